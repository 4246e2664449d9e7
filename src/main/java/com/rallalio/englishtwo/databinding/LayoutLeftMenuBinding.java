/*
 * Holds typed references to the views of the left menu layout so that callers can reach them
 * without searching the tree again. A caller gets an instance in one of two ways: inflate builds
 * R.layout.layout_left_menu and hands its root to bind, or bind is called directly on a tree the
 * caller already has. bind looks up twenty-six child views by id in a fixed order and throws at
 * the first one it cannot find, so an instance exists only when every view was found. All fields
 * are final and are set once in the private constructor, so they keep pointing at the views found
 * at bind time.
 */
package com.rallalio.englishtwo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.englishtwo.R;

public final class LayoutLeftMenuBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. Its type is ConstraintLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final TextView baNumber;

  @NonNull
  public final ConstraintLayout customerLayout;

  @NonNull
  public final ImageView customerMoreImg;

  @NonNull
  public final TextView customerTv;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final ImageView imgSlide1;

  @NonNull
  public final ConstraintLayout linkLayout;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final ConstraintLayout loginCancelLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextView loginOutLayout;

  @NonNull
  public final ConstraintLayout notiRemoveLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersion1;

  @NonNull
  public final ImageFilterView userIcon;

  @NonNull
  public final ImageView versionImg;

  @NonNull
  public final ImageView versionImg1;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final ConstraintLayout vipLayout;

  /**
   * Typed as plain View, so a view of any class carrying this id is accepted; bind checks only
   * that it is present.
   */
  @NonNull
  public final View vipLine;

  @NonNull
  public final ConstraintLayout vipRemoveAd;

  @NonNull
  public final ConstraintLayout zhuxiaozhanghao;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments are stored as given, with no further checks.
   */
  private LayoutLeftMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementLayout, @NonNull TextView baNumber,
      @NonNull ConstraintLayout customerLayout, @NonNull ImageView customerMoreImg,
      @NonNull TextView customerTv, @NonNull ImageView imgSlide, @NonNull ImageView imgSlide1,
      @NonNull ConstraintLayout linkLayout, @NonNull TextView linkTv,
      @NonNull ConstraintLayout loginCancelLayout, @NonNull LinearLayout loginLayout,
      @NonNull TextView loginOutLayout, @NonNull ConstraintLayout notiRemoveLayout,
      @NonNull ConstraintLayout privacyLayout, @NonNull TextView tvExpiredTime,
      @NonNull TextView tvUserName, @NonNull TextView tvVersion, @NonNull TextView tvVersion1,
      @NonNull ImageFilterView userIcon, @NonNull ImageView versionImg,
      @NonNull ImageView versionImg1, @NonNull ConstraintLayout versionLayout,
      @NonNull ConstraintLayout vipLayout, @NonNull View vipLine,
      @NonNull ConstraintLayout vipRemoveAd, @NonNull ConstraintLayout zhuxiaozhanghao) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.baNumber = baNumber;
    this.customerLayout = customerLayout;
    this.customerMoreImg = customerMoreImg;
    this.customerTv = customerTv;
    this.imgSlide = imgSlide;
    this.imgSlide1 = imgSlide1;
    this.linkLayout = linkLayout;
    this.linkTv = linkTv;
    this.loginCancelLayout = loginCancelLayout;
    this.loginLayout = loginLayout;
    this.loginOutLayout = loginOutLayout;
    this.notiRemoveLayout = notiRemoveLayout;
    this.privacyLayout = privacyLayout;
    this.tvExpiredTime = tvExpiredTime;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
    this.userIcon = userIcon;
    this.versionImg = versionImg;
    this.versionImg1 = versionImg1;
    this.versionLayout = versionLayout;
    this.vipLayout = vipLayout;
    this.vipLine = vipLine;
    this.vipRemoveAd = vipRemoveAd;
    this.zhuxiaozhanghao = zhuxiaozhanghao;
  }

  /**
   * Returns the same view that was passed to bind. When the instance came from inflate, this is
   * the top of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout parameters
    // for the root that suit that parent, and the attach is done separately below.
    View root = inflater.inflate(R.layout.layout_left_menu, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants with findViewById. Each result is assigned
   * to a variable of the expected class, so a view that has the right id but a different class
   * raises a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutLeftMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten just before each lookup, so when a break leaves the block it holds the id
    // that failed. If linkTv and tvUserName are both absent, the block breaks at linkTv because
    // that id is checked earlier, and the message names only linkTv.
    missingId: {
      id = R.id.agreementLayout;
      ConstraintLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.baNumber;
      TextView baNumber = rootView.findViewById(id);
      if (baNumber == null) {
        break missingId;
      }

      id = R.id.customerLayout;
      ConstraintLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customerMoreImg;
      ImageView customerMoreImg = rootView.findViewById(id);
      if (customerMoreImg == null) {
        break missingId;
      }

      id = R.id.customerTv;
      TextView customerTv = rootView.findViewById(id);
      if (customerTv == null) {
        break missingId;
      }

      id = R.id.imgSlide;
      ImageView imgSlide = rootView.findViewById(id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.imgSlide1;
      ImageView imgSlide1 = rootView.findViewById(id);
      if (imgSlide1 == null) {
        break missingId;
      }

      id = R.id.linkLayout;
      ConstraintLayout linkLayout = rootView.findViewById(id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.linkTv;
      TextView linkTv = rootView.findViewById(id);
      if (linkTv == null) {
        break missingId;
      }

      id = R.id.loginCancelLayout;
      ConstraintLayout loginCancelLayout = rootView.findViewById(id);
      if (loginCancelLayout == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.loginOutLayout;
      TextView loginOutLayout = rootView.findViewById(id);
      if (loginOutLayout == null) {
        break missingId;
      }

      id = R.id.notiRemoveLayout;
      ConstraintLayout notiRemoveLayout = rootView.findViewById(id);
      if (notiRemoveLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      ConstraintLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.tvExpiredTime;
      TextView tvExpiredTime = rootView.findViewById(id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersion1;
      TextView tvVersion1 = rootView.findViewById(id);
      if (tvVersion1 == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageFilterView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.versionImg;
      ImageView versionImg = rootView.findViewById(id);
      if (versionImg == null) {
        break missingId;
      }

      id = R.id.versionImg1;
      ImageView versionImg1 = rootView.findViewById(id);
      if (versionImg1 == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      ConstraintLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = rootView.findViewById(id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLine;
      View vipLine = rootView.findViewById(id);
      if (vipLine == null) {
        break missingId;
      }

      id = R.id.vipRemoveAd;
      ConstraintLayout vipRemoveAd = rootView.findViewById(id);
      if (vipRemoveAd == null) {
        break missingId;
      }

      id = R.id.zhuxiaozhanghao;
      ConstraintLayout zhuxiaozhanghao = rootView.findViewById(id);
      if (zhuxiaozhanghao == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutLeftMenuBinding((ConstraintLayout) rootView, agreementLayout, baNumber,
          customerLayout, customerMoreImg, customerTv, imgSlide, imgSlide1, linkLayout, linkTv,
          loginCancelLayout, loginLayout, loginOutLayout, notiRemoveLayout, privacyLayout,
          tvExpiredTime, tvUserName, tvVersion, tvVersion1, userIcon, versionImg, versionImg1,
          versionLayout, vipLayout, vipLine, vipRemoveAd, zhuxiaozhanghao);
    }
    // Reached only through a break. The full resource name, such as
    // "com.rallalio.englishtwo:id/linkTv", names the exact view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
