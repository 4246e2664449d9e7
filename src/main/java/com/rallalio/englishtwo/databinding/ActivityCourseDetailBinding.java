/*
 * Binds the nine required views of activity_course_detail, among them a SeekBar, a RecyclerView
 * and two time labels, to typed fields. bind checks the ids in a fixed order and stops at the
 * first one not found, so the error names only that view even if several are absent. inflate only
 * creates the layout and defers to bind.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ConstraintLayout playLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Only reachable through bind, which has already confirmed every argument is non-null.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgPlay, @NonNull SeekBar musicSeekBar,
      @NonNull ConstraintLayout playLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView title, @NonNull ConstraintLayout toolBar, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgPlay = imgPlay;
    this.musicSeekBar = musicSeekBar;
    this.playLayout = playLayout;
    this.recycleView = recycleView;
    this.title = title;
    this.toolBar = toolBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the layout's root element have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the root's layout params be resolved
    // against the parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation keeps the inflated root, not the parent, as the view handed
      // to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it is the id of the first view not found.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.musicSeekBar;
      SeekBar musicSeekBar = rootView.findViewById(id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.playLayout;
      ConstraintLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is cast to ConstraintLayout.
      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, imgBack, imgPlay,
          musicSeekBar, playLayout, recycleView, title, toolBar, tvCurrentTime, tvEndTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
