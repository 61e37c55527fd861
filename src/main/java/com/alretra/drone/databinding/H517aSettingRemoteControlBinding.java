/*
 * Binds the views of the h517a_setting_remote_control layout, so callers get typed, non-null
 * references instead of making repeated findViewById calls. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each of the 32 required child IDs in a fixed
 * order, then passes them, with the root cast to RelativeLayout, to the private constructor. If
 * any ID is absent, bind stops at that ID and throws a NullPointerException naming it, so every
 * binding that is returned has all fields set. An instance holds only references into one inflated
 * tree and never changes them after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Every public field is final and set once by the constructor, so a binding stays tied to the tree
 * it was built from; inflating again yields a new binding rather than updating these fields.
 */
public final class H517aSettingRemoteControlBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout airEmergencyStopModeLayout;

  @NonNull
  public final AppCompatTextView airEmergencyStopModeSpiner;

  @NonNull
  public final LinearLayout disconnectionBehaviorContent;

  @NonNull
  public final RelativeLayout disconnectionBehaviorSwitch;

  @NonNull
  public final AppCompatTextView disconnectionBehaviorTip;

  @NonNull
  public final LinearLayout fnLayout;

  /**
   * Typed as a plain View rather than a widget subclass, so callers get only generic View
   * operations, such as visibility and layout params, without a cast.
   */
  @NonNull
  public final View fnLine;

  @NonNull
  public final TextView fnSpiner;

  @NonNull
  public final LinearLayout fpvModeTipContext;

  @NonNull
  public final ProgressBar hoverProgress;

  /**
   * Views nested inside this ScrollView are still held as direct fields, so callers never need to
   * walk the hierarchy to reach them.
   */
  @NonNull
  public final ScrollView hubsanbleScrollview;

  @NonNull
  public final ImageView isAirEmergencyStopMode;

  @NonNull
  public final ImageView isImageStabilization;

  @NonNull
  public final AppCompatTextView isImageStabilizationTip;

  @NonNull
  public final ImageView isNeedGps;

  @NonNull
  public final TextView isNeedGpsTip;

  @NonNull
  public final RelativeLayout llAirEmergencyStopMode;

  @NonNull
  public final LinearLayout llGPSSafe;

  @NonNull
  public final LinearLayout llImageStabilization;

  @NonNull
  public final TextView remoteControlModel;

  @NonNull
  public final TextView remoteControlNetwork;

  @NonNull
  public final LinearLayout remoteControlToAir;

  /**
   * A FrameLayout here, while the remote-mode binding types a view with the same ID name as a
   * TextView; each class casts to whatever its own layout declares.
   */
  @NonNull
  public final FrameLayout remoteMode;

  @NonNull
  public final ProgressBar returnProgress;

  @NonNull
  public final RelativeLayout rlDisconnectionBehavior;

  @NonNull
  public final LinearLayout rockSetting;

  @NonNull
  public final AppCompatTextView tvHover;

  @NonNull
  public final AppCompatTextView tvReturn;

  @NonNull
  public final View vAirEmergencyStopModeLine;

  @NonNull
  public final View vGPSSafe;

  @NonNull
  public final View vImageStabilizationLine;

  @NonNull
  public final View wifiSetLine;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null; the arguments are stored here without further checks.
   */
  private H517aSettingRemoteControlBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout airEmergencyStopModeLayout,
      @NonNull AppCompatTextView airEmergencyStopModeSpiner,
      @NonNull LinearLayout disconnectionBehaviorContent,
      @NonNull RelativeLayout disconnectionBehaviorSwitch,
      @NonNull AppCompatTextView disconnectionBehaviorTip, @NonNull LinearLayout fnLayout,
      @NonNull View fnLine, @NonNull TextView fnSpiner, @NonNull LinearLayout fpvModeTipContext,
      @NonNull ProgressBar hoverProgress, @NonNull ScrollView hubsanbleScrollview,
      @NonNull ImageView isAirEmergencyStopMode, @NonNull ImageView isImageStabilization,
      @NonNull AppCompatTextView isImageStabilizationTip, @NonNull ImageView isNeedGps,
      @NonNull TextView isNeedGpsTip, @NonNull RelativeLayout llAirEmergencyStopMode,
      @NonNull LinearLayout llGPSSafe, @NonNull LinearLayout llImageStabilization,
      @NonNull TextView remoteControlModel, @NonNull TextView remoteControlNetwork,
      @NonNull LinearLayout remoteControlToAir, @NonNull FrameLayout remoteMode,
      @NonNull ProgressBar returnProgress, @NonNull RelativeLayout rlDisconnectionBehavior,
      @NonNull LinearLayout rockSetting, @NonNull AppCompatTextView tvHover,
      @NonNull AppCompatTextView tvReturn, @NonNull View vAirEmergencyStopModeLine,
      @NonNull View vGPSSafe, @NonNull View vImageStabilizationLine, @NonNull View wifiSetLine) {
    this.rootView = rootView;
    this.airEmergencyStopModeLayout = airEmergencyStopModeLayout;
    this.airEmergencyStopModeSpiner = airEmergencyStopModeSpiner;
    this.disconnectionBehaviorContent = disconnectionBehaviorContent;
    this.disconnectionBehaviorSwitch = disconnectionBehaviorSwitch;
    this.disconnectionBehaviorTip = disconnectionBehaviorTip;
    this.fnLayout = fnLayout;
    this.fnLine = fnLine;
    this.fnSpiner = fnSpiner;
    this.fpvModeTipContext = fpvModeTipContext;
    this.hoverProgress = hoverProgress;
    this.hubsanbleScrollview = hubsanbleScrollview;
    this.isAirEmergencyStopMode = isAirEmergencyStopMode;
    this.isImageStabilization = isImageStabilization;
    this.isImageStabilizationTip = isImageStabilizationTip;
    this.isNeedGps = isNeedGps;
    this.isNeedGpsTip = isNeedGpsTip;
    this.llAirEmergencyStopMode = llAirEmergencyStopMode;
    this.llGPSSafe = llGPSSafe;
    this.llImageStabilization = llImageStabilization;
    this.remoteControlModel = remoteControlModel;
    this.remoteControlNetwork = remoteControlNetwork;
    this.remoteControlToAir = remoteControlToAir;
    this.remoteMode = remoteMode;
    this.returnProgress = returnProgress;
    this.rlDisconnectionBehavior = rlDisconnectionBehavior;
    this.rockSetting = rockSetting;
    this.tvHover = tvHover;
    this.tvReturn = tvReturn;
    this.vAirEmergencyStopModeLine = vAirEmergencyStopModeLine;
    this.vGPSSafe = vGPSSafe;
    this.vImageStabilizationLine = vImageStabilizationLine;
    this.wifiSetLine = wifiSetLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams; use
    // the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root; attaching, when requested, happens below through addView.
    View root = inflater.inflate(R.layout.h517a_setting_remote_control, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true; the one-argument
      // overload passes null together with false, so it never reaches this line.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an ID is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static H517aSettingRemoteControlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Each lookup writes its ID into id before searching and breaks out on null, so after the
    // block id holds exactly the ID that failed. For example, if airEmergencyStopModeSpiner is
    // absent, id stays R.id.airEmergencyStopModeSpiner and none of the later IDs are looked up.
    missingId: {
      id = R.id.airEmergencyStopModeLayout;
      // findChildViewById searches the views under rootView and is generic, so the LinearLayout
      // type comes from this declaration; a view with this ID but of another type fails with a
      // ClassCastException here, not with the missing-view error.
      LinearLayout airEmergencyStopModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (airEmergencyStopModeLayout == null) {
        break missingId;
      }

      id = R.id.airEmergencyStopModeSpiner;
      AppCompatTextView airEmergencyStopModeSpiner = ViewBindings.findChildViewById(rootView, id);
      if (airEmergencyStopModeSpiner == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorContent;
      LinearLayout disconnectionBehaviorContent = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorContent == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorSwitch;
      RelativeLayout disconnectionBehaviorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorSwitch == null) {
        break missingId;
      }

      id = R.id.disconnectionBehaviorTip;
      AppCompatTextView disconnectionBehaviorTip = ViewBindings.findChildViewById(rootView, id);
      if (disconnectionBehaviorTip == null) {
        break missingId;
      }

      id = R.id.fnLayout;
      LinearLayout fnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fnLayout == null) {
        break missingId;
      }

      id = R.id.fnLine;
      // Declared as a plain View, so a view of any class carrying this ID passes the lookup.
      View fnLine = ViewBindings.findChildViewById(rootView, id);
      if (fnLine == null) {
        break missingId;
      }

      id = R.id.fnSpiner;
      TextView fnSpiner = ViewBindings.findChildViewById(rootView, id);
      if (fnSpiner == null) {
        break missingId;
      }

      id = R.id.fpvModeTipContext;
      LinearLayout fpvModeTipContext = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeTipContext == null) {
        break missingId;
      }

      id = R.id.hoverProgress;
      ProgressBar hoverProgress = ViewBindings.findChildViewById(rootView, id);
      if (hoverProgress == null) {
        break missingId;
      }

      id = R.id.hubsanbleScrollview;
      ScrollView hubsanbleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hubsanbleScrollview == null) {
        break missingId;
      }

      id = R.id.isAirEmergencyStopMode;
      ImageView isAirEmergencyStopMode = ViewBindings.findChildViewById(rootView, id);
      if (isAirEmergencyStopMode == null) {
        break missingId;
      }

      id = R.id.isImageStabilization;
      ImageView isImageStabilization = ViewBindings.findChildViewById(rootView, id);
      if (isImageStabilization == null) {
        break missingId;
      }

      id = R.id.isImageStabilizationTip;
      AppCompatTextView isImageStabilizationTip = ViewBindings.findChildViewById(rootView, id);
      if (isImageStabilizationTip == null) {
        break missingId;
      }

      id = R.id.isNeedGps;
      ImageView isNeedGps = ViewBindings.findChildViewById(rootView, id);
      if (isNeedGps == null) {
        break missingId;
      }

      id = R.id.isNeedGpsTip;
      TextView isNeedGpsTip = ViewBindings.findChildViewById(rootView, id);
      if (isNeedGpsTip == null) {
        break missingId;
      }

      id = R.id.llAirEmergencyStopMode;
      RelativeLayout llAirEmergencyStopMode = ViewBindings.findChildViewById(rootView, id);
      if (llAirEmergencyStopMode == null) {
        break missingId;
      }

      id = R.id.llGPSSafe;
      LinearLayout llGPSSafe = ViewBindings.findChildViewById(rootView, id);
      if (llGPSSafe == null) {
        break missingId;
      }

      id = R.id.llImageStabilization;
      LinearLayout llImageStabilization = ViewBindings.findChildViewById(rootView, id);
      if (llImageStabilization == null) {
        break missingId;
      }

      id = R.id.remoteControlModel;
      TextView remoteControlModel = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlModel == null) {
        break missingId;
      }

      id = R.id.remoteControlNetwork;
      TextView remoteControlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlNetwork == null) {
        break missingId;
      }

      // This ID is read from com.exo.flyblackhawk.R rather than com.alretra.drone.R; the lookup
      // only needs an ID value that matches a view in this inflated tree.
      id = com.exo.flyblackhawk.R.id.remoteControlToAir;
      LinearLayout remoteControlToAir = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlToAir == null) {
        break missingId;
      }

      id = R.id.remoteMode;
      FrameLayout remoteMode = ViewBindings.findChildViewById(rootView, id);
      if (remoteMode == null) {
        break missingId;
      }

      id = R.id.returnProgress;
      ProgressBar returnProgress = ViewBindings.findChildViewById(rootView, id);
      if (returnProgress == null) {
        break missingId;
      }

      id = R.id.rlDisconnectionBehavior;
      RelativeLayout rlDisconnectionBehavior = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnectionBehavior == null) {
        break missingId;
      }

      // As with remoteControlToAir, this ID comes from com.exo.flyblackhawk.R.
      id = com.exo.flyblackhawk.R.id.rockSetting;
      LinearLayout rockSetting = ViewBindings.findChildViewById(rootView, id);
      if (rockSetting == null) {
        break missingId;
      }

      id = R.id.tvHover;
      AppCompatTextView tvHover = ViewBindings.findChildViewById(rootView, id);
      if (tvHover == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      AppCompatTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.vAirEmergencyStopModeLine;
      View vAirEmergencyStopModeLine = ViewBindings.findChildViewById(rootView, id);
      if (vAirEmergencyStopModeLine == null) {
        break missingId;
      }

      id = R.id.vGPSSafe;
      View vGPSSafe = ViewBindings.findChildViewById(rootView, id);
      if (vGPSSafe == null) {
        break missingId;
      }

      id = R.id.vImageStabilizationLine;
      View vImageStabilizationLine = ViewBindings.findChildViewById(rootView, id);
      if (vImageStabilizationLine == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all 32 views were found.
      id = R.id.wifiSetLine;
      View wifiSetLine = ViewBindings.findChildViewById(rootView, id);
      if (wifiSetLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly: swapping two of the same
      // type, such as two of the plain View lines, still compiles but binds fields to the wrong
      // views.
      return new H517aSettingRemoteControlBinding((RelativeLayout) rootView,
          airEmergencyStopModeLayout, airEmergencyStopModeSpiner, disconnectionBehaviorContent,
          disconnectionBehaviorSwitch, disconnectionBehaviorTip, fnLayout, fnLine, fnSpiner,
          fpvModeTipContext, hoverProgress, hubsanbleScrollview, isAirEmergencyStopMode,
          isImageStabilization, isImageStabilizationTip, isNeedGps, isNeedGpsTip,
          llAirEmergencyStopMode, llGPSSafe, llImageStabilization, remoteControlModel,
          remoteControlNetwork, remoteControlToAir, remoteMode, returnProgress,
          rlDisconnectionBehavior, rockSetting, tvHover, tvReturn, vAirEmergencyStopModeLine,
          vGPSSafe, vImageStabilizationLine, wifiSetLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers aren't forced to catch it; a layout that lacks
    // a required view therefore fails at bind time rather than on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
