/*
 * Binds the views of the h501m_five_mode_dialog layout to eleven typed, non-null fields whose root
 * is a PercentRelativeLayout. Both inflate overloads inflate the layout and pass the root to bind.
 * bind looks up ten children by id in a fixed order and builds the instance through the private
 * constructor only when all are found. The first missing child ends the call with a
 * NullPointerException naming its resource. Some ids are read from com.exo.flyblackhawk.R rather
 * than com.alretra.drone.R, so those lookups use the values that class holds. alretraModeLayout is
 * the root view itself, not a child.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mFiveModeDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind. It is the same object that alretraModeLayout refers to, so both
   * fields always point at one view.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView alretraMenuFollowBtn;

  @NonNull
  public final ImageView alretraMenuRockerBtn;

  @NonNull
  public final ImageView alretraMenuRockerBtnOpen;

  @NonNull
  public final ImageView alretraMenuSurroundBtn;

  @NonNull
  public final ImageView alretraMenuWaypointBtn;

  /**
   * Not found by id: bind assigns the root view here, so this field can never be reported missing.
   */
  @NonNull
  public final PercentRelativeLayout alretraModeLayout;

  @NonNull
  public final ImageView imgExhaustionMode;

  @NonNull
  public final PercentLinearLayout modeCloseLay;

  @NonNull
  public final PercentLinearLayout modeOpenLay;

  @NonNull
  public final ImageView modeRunning;

  @NonNull
  public final PercentLinearLayout modeRunningLay;

  private H501mFiveModeDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView alretraMenuFollowBtn, @NonNull ImageView alretraMenuRockerBtn,
      @NonNull ImageView alretraMenuRockerBtnOpen, @NonNull ImageView alretraMenuSurroundBtn,
      @NonNull ImageView alretraMenuWaypointBtn,
      @NonNull PercentRelativeLayout alretraModeLayout, @NonNull ImageView imgExhaustionMode,
      @NonNull PercentLinearLayout modeCloseLay, @NonNull PercentLinearLayout modeOpenLay,
      @NonNull ImageView modeRunning, @NonNull PercentLinearLayout modeRunningLay) {
    this.rootView = rootView;
    this.alretraMenuFollowBtn = alretraMenuFollowBtn;
    this.alretraMenuRockerBtn = alretraMenuRockerBtn;
    this.alretraMenuRockerBtnOpen = alretraMenuRockerBtnOpen;
    this.alretraMenuSurroundBtn = alretraMenuSurroundBtn;
    this.alretraMenuWaypointBtn = alretraMenuWaypointBtn;
    this.alretraModeLayout = alretraModeLayout;
    this.imgExhaustionMode = imgExhaustionMode;
    this.modeCloseLay = modeCloseLay;
    this.modeOpenLay = modeOpenLay;
    this.modeRunning = modeRunning;
    this.modeRunningLay = modeRunningLay;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H501mFiveModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFiveModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below only on request. The parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.h501m_five_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFiveModeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // id tracks the lookup in progress, so a break reports the first missing view. For example, if
    // modeOpenLay is absent, the error names that id, and modeRunning and modeRunningLay are never
    // searched.
    missingId: {
      id = R.id.alretraMenuFollowBtn;
      ImageView alretraMenuFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuFollowBtn == null) {
        break missingId;
      }

      id = R.id.alretraMenuRockerBtn;
      ImageView alretraMenuRockerBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtn == null) {
        break missingId;
      }

      // This id comes from com.exo.flyblackhawk.R while its neighbours come from
      // com.alretra.drone.R. The search finds whatever child carries the value held in that class.
      id = com.exo.flyblackhawk.R.id.alretraMenuRockerBtnOpen;
      ImageView alretraMenuRockerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtnOpen == null) {
        break missingId;
      }

      id = R.id.alretraMenuSurroundBtn;
      ImageView alretraMenuSurroundBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuSurroundBtn == null) {
        break missingId;
      }

      id = R.id.alretraMenuWaypointBtn;
      ImageView alretraMenuWaypointBtn = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuWaypointBtn == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups run. A root that is not a
      // PercentRelativeLayout therefore throws ClassCastException even if the later children
      // exist.
      PercentRelativeLayout alretraModeLayout = (PercentRelativeLayout) rootView;

      // The last five lookups all take their ids from com.exo.flyblackhawk.R, and each still
      // breaks to the shared error with that id.
      id = com.exo.flyblackhawk.R.id.imgExhaustionMode;
      ImageView imgExhaustionMode = ViewBindings.findChildViewById(rootView, id);
      if (imgExhaustionMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeCloseLay;
      PercentLinearLayout modeCloseLay = ViewBindings.findChildViewById(rootView, id);
      if (modeCloseLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeOpenLay;
      PercentLinearLayout modeOpenLay = ViewBindings.findChildViewById(rootView, id);
      if (modeOpenLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeRunning;
      ImageView modeRunning = ViewBindings.findChildViewById(rootView, id);
      if (modeRunning == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeRunningLay;
      PercentLinearLayout modeRunningLay = ViewBindings.findChildViewById(rootView, id);
      if (modeRunningLay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and alretraModeLayout are passed as the
      // same object.
      return new H501mFiveModeDialogBinding((PercentRelativeLayout) rootView, alretraMenuFollowBtn,
          alretraMenuRockerBtn, alretraMenuRockerBtnOpen, alretraMenuSurroundBtn,
          alretraMenuWaypointBtn, alretraModeLayout, imgExhaustionMode, modeCloseLay, modeOpenLay,
          modeRunning, modeRunningLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
