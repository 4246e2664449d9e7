/*
 * Binds one item of the main list layout, keeping a background image, an icon, a title text and a
 * mark image as final fields. inflate builds R.layout.main_item and passes the root to bind; a
 * list adapter may instead call bind on a view it already has. bind throws on the first view it
 * cannot find, naming that view by its resource name, so every field of an instance is non-null.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallalio.englishtwo.R;

public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgImageView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView vipMark;

  private MainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgImageView, @NonNull ImageView image, @NonNull TextView titleName,
      @NonNull ImageView vipMark) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.image = image;
    this.titleName = titleName;
    this.vipMark = vipMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater give the root layout parameters that suit the container
    // it will live in, even when attachToParent is false and the caller attaches it later.
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order bgImageView, image, titleName, vipMark. If image and vipMark are both
    // missing, only image is named.
    missingId: {
      id = R.id.bgImageView;
      // The view with this id must be a ShapeableImageView from Material Components; a plain
      // ImageView carrying this id would throw ClassCastException at this assignment.
      ShapeableImageView bgImageView = rootView.findViewById(id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.vipMark;
      ImageView vipMark = rootView.findViewById(id);
      if (vipMark == null) {
        break missingId;
      }

      // All four views were found by this point. The root itself must be a ConstraintLayout, or
      // the cast throws.
      return new MainItemBinding((ConstraintLayout) rootView, bgImageView, image, titleName,
          vipMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
