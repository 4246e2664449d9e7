/*
 * Gives typed access to the three child views of the main layout and to its root. inflate builds
 * R.layout.layout_main and passes the root to bind, and bind can also wrap a tree the caller
 * inflated itself. An instance exists only when every lookup succeeds; otherwise bind throws and
 * names the first missing view by its resource name.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView menuImg;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout toolBar;

  private LayoutMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView menuImg,
      @NonNull RecyclerView recycleView, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.menuImg = menuImg;
    this.recycleView = recycleView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent.
    // Attaching is left to the next step, so it happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run menuImg, then recycleView, then toolBar. If recycleView and toolBar are both
    // absent, the error names recycleView.
    missingId: {
      id = R.id.menuImg;
      ImageView menuImg = rootView.findViewById(id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMainBinding((ConstraintLayout) rootView, menuImg, recycleView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
