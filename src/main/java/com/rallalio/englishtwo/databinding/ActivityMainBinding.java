/*
 * Binds activity_main, a DrawerLayout that includes two sub-layouts. Instead of plain views it
 * holds a LayoutLeftMenuBinding and a LayoutMainBinding, each built by that class's own bind from
 * the included view.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Nested binding for the included left menu, giving access to its views through its own fields.
   */
  @NonNull
  public final LayoutLeftMenuBinding leftMenu;

  @NonNull
  public final LayoutMainBinding mainLayout;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutLeftMenuBinding leftMenu,
      @NonNull LayoutMainBinding mainLayout) {
    this.rootView = rootView;
    this.leftMenu = leftMenu;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leftMenu;
      // Looked up as a plain View and handed to the nested bind rather than cast here.
      View leftMenu = rootView.findViewById(id);
      if (leftMenu == null) {
        break missingId;
      }
      // The menu is bound before mainLayout is even looked up, so any failure inside this call
      // happens first.
      LayoutLeftMenuBinding binding_leftMenu = LayoutLeftMenuBinding.bind(leftMenu);

      id = R.id.mainLayout;
      View mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }
      LayoutMainBinding binding_mainLayout = LayoutMainBinding.bind(mainLayout);

      // Casts the root to DrawerLayout, so bind must be given this layout's root.
      return new ActivityMainBinding((DrawerLayout) rootView, binding_leftMenu, binding_mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
