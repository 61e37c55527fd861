/*
 * Binds the views of h517a_setting_remote_mode, whose root is a LinearLayout and which includes
 * three IndicatorSeekBar widgets from the hubsanlib library. Inflation and lookup follow the same
 * path as the remote-control binding: inflate builds the tree, and bind looks up 14 required IDs
 * in a fixed order. The first missing ID ends the search with a NullPointerException naming it,
 * and otherwise the private constructor stores all 14 views as final fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H517aSettingRemoteModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cloudDefault;

  /**
   * courseBar, horizintalBar and verticalBar share the IndicatorSeekBar type, so the compiler
   * accepts them in any order; only the argument order in bind keeps each field on its own view.
   */
  @NonNull
  public final IndicatorSeekBar courseBar;

  @NonNull
  public final IndicatorSeekBar horizintalBar;

  @NonNull
  public final ScrollView hremodeScrollview;

  @NonNull
  public final ImageView isUnlockTakeOff;

  @NonNull
  public final AppCompatTextView isUnlockTakeOffTip;

  @NonNull
  public final LinearLayout llUnlockTakeOff;

  @NonNull
  public final TextView operatingModeSpinner;

  @NonNull
  public final LinearLayout remoteFeel;

  @NonNull
  public final View remoteFeelLine;

  /**
   * A TextView here, though the remote-control binding types a view with the same ID name as a
   * FrameLayout.
   */
  @NonNull
  public final TextView remoteMode;

  @NonNull
  public final FrameLayout settingRemodeFarme;

  @NonNull
  public final View vUnlockTakeOffLine;

  @NonNull
  public final IndicatorSeekBar verticalBar;

  /**
   * Private; reached only from bind, after every lookup has succeeded.
   */
  private H517aSettingRemoteModeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cloudDefault, @NonNull IndicatorSeekBar courseBar,
      @NonNull IndicatorSeekBar horizintalBar, @NonNull ScrollView hremodeScrollview,
      @NonNull ImageView isUnlockTakeOff, @NonNull AppCompatTextView isUnlockTakeOffTip,
      @NonNull LinearLayout llUnlockTakeOff, @NonNull TextView operatingModeSpinner,
      @NonNull LinearLayout remoteFeel, @NonNull View remoteFeelLine, @NonNull TextView remoteMode,
      @NonNull FrameLayout settingRemodeFarme, @NonNull View vUnlockTakeOffLine,
      @NonNull IndicatorSeekBar verticalBar) {
    this.rootView = rootView;
    this.cloudDefault = cloudDefault;
    this.courseBar = courseBar;
    this.horizintalBar = horizintalBar;
    this.hremodeScrollview = hremodeScrollview;
    this.isUnlockTakeOff = isUnlockTakeOff;
    this.isUnlockTakeOffTip = isUnlockTakeOffTip;
    this.llUnlockTakeOff = llUnlockTakeOff;
    this.operatingModeSpinner = operatingModeSpinner;
    this.remoteFeel = remoteFeel;
    this.remoteFeelLine = remoteFeelLine;
    this.remoteMode = remoteMode;
    this.settingRemodeFarme = settingRemodeFarme;
    this.vUnlockTakeOffLine = vUnlockTakeOffLine;
    this.verticalBar = verticalBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingRemoteModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies LayoutParams, and addView below
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.h517a_setting_remote_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingRemoteModeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing ID. For example, a
    // missing verticalBar means all 13 earlier views were found first.
    missingId: {
      // Most IDs in this method come from com.exo.flyblackhawk.R, while isUnlockTakeOffTip and
      // remoteMode use com.alretra.drone.R; either works as long as the value matches a view in the
      // inflated tree.
      id = com.exo.flyblackhawk.R.id.cloudDefault;
      TextView cloudDefault = ViewBindings.findChildViewById(rootView, id);
      if (cloudDefault == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.courseBar;
      IndicatorSeekBar courseBar = ViewBindings.findChildViewById(rootView, id);
      if (courseBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.horizintalBar;
      IndicatorSeekBar horizintalBar = ViewBindings.findChildViewById(rootView, id);
      if (horizintalBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hremodeScrollview;
      ScrollView hremodeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hremodeScrollview == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.isUnlockTakeOff;
      ImageView isUnlockTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (isUnlockTakeOff == null) {
        break missingId;
      }

      id = R.id.isUnlockTakeOffTip;
      AppCompatTextView isUnlockTakeOffTip = ViewBindings.findChildViewById(rootView, id);
      if (isUnlockTakeOffTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.llUnlockTakeOff;
      LinearLayout llUnlockTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockTakeOff == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.operatingModeSpinner;
      TextView operatingModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (operatingModeSpinner == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteFeel;
      LinearLayout remoteFeel = ViewBindings.findChildViewById(rootView, id);
      if (remoteFeel == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteFeelLine;
      View remoteFeelLine = ViewBindings.findChildViewById(rootView, id);
      if (remoteFeelLine == null) {
        break missingId;
      }

      id = R.id.remoteMode;
      TextView remoteMode = ViewBindings.findChildViewById(rootView, id);
      if (remoteMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.settingRemodeFarme;
      FrameLayout settingRemodeFarme = ViewBindings.findChildViewById(rootView, id);
      if (settingRemodeFarme == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.vUnlockTakeOffLine;
      View vUnlockTakeOffLine = ViewBindings.findChildViewById(rootView, id);
      if (vUnlockTakeOffLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.verticalBar;
      IndicatorSeekBar verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      // The unchecked cast requires rootView to be a LinearLayout; calling bind on any other root
      // type throws a ClassCastException even after every lookup has succeeded.
      return new H517aSettingRemoteModeBinding((LinearLayout) rootView, cloudDefault, courseBar,
          horizintalBar, hremodeScrollview, isUnlockTakeOff, isUnlockTakeOffTip, llUnlockTakeOff,
          operatingModeSpinner, remoteFeel, remoteFeelLine, remoteMode, settingRemodeFarme,
          vUnlockTakeOffLine, verticalBar);
    }
    // Reached only through a break; the message names the first missing view ID, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
