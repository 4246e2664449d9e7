/*
 * Binds the login dialog layout: it finds four text views under the root and keeps them in final
 * fields for direct use. inflate builds R.layout.login_dialog and passes its root to bind, which
 * checks each id in order and throws a NullPointerException that names the first id it cannot
 * find. The root must be a ConstraintLayout, because both the field and the cast in bind require
 * it.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phoneLogin;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wxLogin;

  private LoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView phoneLogin,
      @NonNull TextView qqLogin, @NonNull TextView title, @NonNull TextView wxLogin) {
    this.rootView = rootView;
    this.phoneLogin = phoneLogin;
    this.qqLogin = qqLogin;
    this.title = title;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. When it is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order phoneLogin, qqLogin, title, wxLogin decides which id is reported: with qqLogin and
    // wxLogin both absent, the message names qqLogin.
    missingId: {
      id = R.id.phoneLogin;
      TextView phoneLogin = rootView.findViewById(id);
      if (phoneLogin == null) {
        break missingId;
      }

      id = R.id.qqLogin;
      TextView qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      // title is looked up only within rootView's subtree, so a view with this id elsewhere on
      // screen does not satisfy the check.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      TextView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // root is some other class.
      return new LoginDialogBinding((ConstraintLayout) rootView, phoneLogin, qqLogin, title,
          wxLogin);
    }
    // getResourceName turns the integer id into a readable name for the message; the id in
    // question is the one that made the block break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
