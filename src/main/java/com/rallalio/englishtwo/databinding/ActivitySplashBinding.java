/*
 * Binds the four required views of activity_splash, including a skip text view and a
 * RelativeLayout container, under a ConstraintLayout root. bind checks the ids in order and throws
 * for the first one absent; inflate builds the layout and passes it to bind.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final RelativeLayout splashContainerAD;

  @NonNull
  public final LinearLayout splashLayout;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout logoLayout, @NonNull TextView skipView,
      @NonNull RelativeLayout splashContainerAD, @NonNull LinearLayout splashLayout) {
    this.rootView = rootView;
    this.logoLayout = logoLayout;
    this.skipView = skipView;
    this.splashContainerAD = splashContainerAD;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks up the view, then breaks on null; that order makes the
    // message name the right view.
    missingId: {
      id = R.id.logoLayout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      // Snake_case ids such as skip_view and splash_containerAD map to the camel-case fields
      // skipView and splashContainerAD.
      id = R.id.skip_view;
      TextView skipView = rootView.findViewById(id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.splash_containerAD;
      RelativeLayout splashContainerAD = rootView.findViewById(id);
      if (splashContainerAD == null) {
        break missingId;
      }

      id = R.id.splashLayout;
      LinearLayout splashLayout = rootView.findViewById(id);
      if (splashLayout == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, logoLayout, skipView,
          splashContainerAD, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
