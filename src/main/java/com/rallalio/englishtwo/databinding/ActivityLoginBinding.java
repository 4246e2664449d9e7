/*
 * Wraps activity_login, whose only required view is a FragmentContainerView under a
 * ConstraintLayout root; bind fails fast if that container is absent.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one view bind requires, looked up under the id garden_nav_fragment.
   */
  @NonNull
  public final FragmentContainerView gardenNavFragment;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView gardenNavFragment) {
    this.rootView = rootView;
    this.gardenNavFragment = gardenNavFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand returns the layout root itself; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block keeps the same shape: a break leaves id set for the
    // message below.
    missingId: {
      id = R.id.garden_nav_fragment;
      FragmentContainerView gardenNavFragment = rootView.findViewById(id);
      if (gardenNavFragment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must receive this layout's root view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, gardenNavFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
