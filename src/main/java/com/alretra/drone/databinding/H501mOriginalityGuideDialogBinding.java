/*
 * Binds a dialog layout whose root is a PercentLinearLayout, exposing four TextViews and a
 * CustomVideoView. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each required child by id and builds the object only if all five exist; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;
import com.alretra.drone.widgets.CustomVideoView;

public final class H501mOriginalityGuideDialogBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView getIt;

  @NonNull
  public final TextView guideDetail;

  @NonNull
  public final TextView noShow;

  @NonNull
  public final CustomVideoView originalityVideoView;

  @NonNull
  public final TextView typeTitle;

  private H501mOriginalityGuideDialogBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView getIt, @NonNull TextView guideDetail, @NonNull TextView noShow,
      @NonNull CustomVideoView originalityVideoView, @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.getIt = getIt;
    this.guideDetail = guideDetail;
    this.noShow = noShow;
    this.originalityVideoView = originalityVideoView;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mOriginalityGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOriginalityGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null because the root is then added to it here.
    View root = inflater.inflate(R.layout.h501m_originality_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a PercentLinearLayout, which the cast checks only after all five
   * lookups succeed; every id here comes from this package's R.
   */
  @NonNull
  public static H501mOriginalityGuideDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The lookup order decides which id is reported: with getIt and guideDetail present but noShow
    // absent, id is R.id.noShow at the break.
    missingId: {
      id = R.id.getIt;
      TextView getIt = ViewBindings.findChildViewById(rootView, id);
      if (getIt == null) {
        break missingId;
      }

      id = R.id.guideDetail;
      TextView guideDetail = ViewBindings.findChildViewById(rootView, id);
      if (guideDetail == null) {
        break missingId;
      }

      id = R.id.noShow;
      TextView noShow = ViewBindings.findChildViewById(rootView, id);
      if (noShow == null) {
        break missingId;
      }

      id = R.id.originalityVideoView;
      CustomVideoView originalityVideoView = ViewBindings.findChildViewById(rootView, id);
      if (originalityVideoView == null) {
        break missingId;
      }

      id = R.id.typeTitle;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the four TextView arguments share a type, so
      // their order must match the constructor's parameters.
      return new H501mOriginalityGuideDialogBinding((PercentLinearLayout) rootView, getIt,
          guideDetail, noShow, originalityVideoView, typeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
