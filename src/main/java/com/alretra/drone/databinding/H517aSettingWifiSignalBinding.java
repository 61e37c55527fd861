/*
 * View binding for h517a_setting_wifi_signal (the H517A image transmission settings page).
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Holds typed references to the views of the h517a_setting_wifi_signal layout. The constructor is
 * private, so instances come only from bind, either called directly or reached through one of the
 * two inflate overloads.
 */
public final class H517aSettingWifiSignalBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top-level element has to be a RelativeLayout or that cast
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null, because bind builds the object only after each
   * lookup has returned a view. Callers therefore need no null checks on any of these fields.
   */
  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final TextView authenSpiner;

  @NonNull
  public final LinearLayout channelSetLay;

  @NonNull
  public final TextView chText;

  @NonNull
  public final ImageView directLineBut;

  @NonNull
  public final TextView directLineTip;

  @NonNull
  public final ImageView fpvHD;

  @NonNull
  public final ProgressBar fpvHdModeProgress;

  /**
   * The field name matches the resource id exactly, capitals included, and bind looks it up as
   * R.id.FPVIsOpen.
   */
  @NonNull
  public final ImageView FPVIsOpen;

  @NonNull
  public final LinearLayout FPVLay;

  @NonNull
  public final ImageView fpvLowLatencyBut;

  @NonNull
  public final LinearLayout fpvLowLatencyLay;

  @NonNull
  public final LinearLayout fpvModeContent;

  @NonNull
  public final LinearLayout fpvModeLay;

  @NonNull
  public final ProgressBar fpvSmoothModeProgress;

  @NonNull
  public final TextView fpvTip;

  @NonNull
  public final LinearLayout fpvTypeLay;

  @NonNull
  public final ProgressBar pbAntiFlicker50hz;

  @NonNull
  public final ProgressBar pbAntiFlicker60hz;

  @NonNull
  public final ProgressBar pbAntiFlickerClose;

  @NonNull
  public final RelativeLayout rlAntiFlickerBtns;

  @NonNull
  public final FrameLayout secondFragment;

  @NonNull
  public final ImageView setShow4GBut;

  @NonNull
  public final LinearLayout setShow4GLay;

  @NonNull
  public final TextView tvAntiFlicker50hz;

  @NonNull
  public final TextView tvAntiFlicker60hz;

  @NonNull
  public final TextView tvAntiFlickerClose;

  @NonNull
  public final TextView tvFpvHdMode;

  @NonNull
  public final TextView tvFpvSmoothMode;

  /**
   * This field and vAFBtnLine2 are typed as plain View, so the lookup accepts any view class at
   * these ids. The other fields need a view of their declared class or a subclass of it.
   */
  @NonNull
  public final View vAFBtnLine1;

  @NonNull
  public final View vAFBtnLine2;

  private H517aSettingWifiSignalBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView aircraftScrollView, @NonNull TextView authenSpiner, @NonNull LinearLayout channelSetLay, @NonNull TextView chText, @NonNull ImageView directLineBut, @NonNull TextView directLineTip, @NonNull ImageView fpvHD, @NonNull ProgressBar fpvHdModeProgress, @NonNull ImageView FPVIsOpen, @NonNull LinearLayout FPVLay, @NonNull ImageView fpvLowLatencyBut, @NonNull LinearLayout fpvLowLatencyLay, @NonNull LinearLayout fpvModeContent, @NonNull LinearLayout fpvModeLay, @NonNull ProgressBar fpvSmoothModeProgress, @NonNull TextView fpvTip, @NonNull LinearLayout fpvTypeLay, @NonNull ProgressBar pbAntiFlicker50hz, @NonNull ProgressBar pbAntiFlicker60hz, @NonNull ProgressBar pbAntiFlickerClose, @NonNull RelativeLayout rlAntiFlickerBtns, @NonNull FrameLayout secondFragment, @NonNull ImageView setShow4GBut, @NonNull LinearLayout setShow4GLay, @NonNull TextView tvAntiFlicker50hz, @NonNull TextView tvAntiFlicker60hz, @NonNull TextView tvAntiFlickerClose, @NonNull TextView tvFpvHdMode, @NonNull TextView tvFpvSmoothMode, @NonNull View vAFBtnLine1, @NonNull View vAFBtnLine2) {
    this.rootView = rootView;
    this.aircraftScrollView = aircraftScrollView;
    this.authenSpiner = authenSpiner;
    this.channelSetLay = channelSetLay;
    this.chText = chText;
    this.directLineBut = directLineBut;
    this.directLineTip = directLineTip;
    this.fpvHD = fpvHD;
    this.fpvHdModeProgress = fpvHdModeProgress;
    this.FPVIsOpen = FPVIsOpen;
    this.FPVLay = FPVLay;
    this.fpvLowLatencyBut = fpvLowLatencyBut;
    this.fpvLowLatencyLay = fpvLowLatencyLay;
    this.fpvModeContent = fpvModeContent;
    this.fpvModeLay = fpvModeLay;
    this.fpvSmoothModeProgress = fpvSmoothModeProgress;
    this.fpvTip = fpvTip;
    this.fpvTypeLay = fpvTypeLay;
    this.pbAntiFlicker50hz = pbAntiFlicker50hz;
    this.pbAntiFlicker60hz = pbAntiFlicker60hz;
    this.pbAntiFlickerClose = pbAntiFlickerClose;
    this.rlAntiFlickerBtns = rlAntiFlickerBtns;
    this.secondFragment = secondFragment;
    this.setShow4GBut = setShow4GBut;
    this.setShow4GLay = setShow4GLay;
    this.tvAntiFlicker50hz = tvAntiFlicker50hz;
    this.tvAntiFlicker60hz = tvAntiFlicker60hz;
    this.tvAntiFlickerClose = tvAntiFlickerClose;
    this.tvFpvHdMode = tvFpvHdMode;
    this.tvFpvSmoothMode = tvFpvSmoothMode;
    this.vAFBtnLine1 = vAFBtnLine1;
    this.vAFBtnLine2 = vAFBtnLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater does not turn
   * the root element's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static H517aSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingWifiSignalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The inflater therefore
    // returns the layout's own root rather than the parent, and the parent only supplies
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.h517a_setting_wifi_signal, parent, false);
    // Attaching is done by hand instead. If attachToParent is true and parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in field order and stops at the first one not found.
   * It inflates nothing, so it also works on a view tree built elsewhere, as long as that tree has
   * this layout's ids and view classes.
   */
  @NonNull
  public static H517aSettingWifiSignalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so the code
    // after the block still knows which id failed.
    int id;
    // Each break missingId leaves this block and falls through to the throw below. The only normal
    // exit from the block is the return at its end.
    missingId: {
      id = R.id.aircraftScrollView;
      // findChildViewById searches rootView's descendants, not rootView itself. The result is cast
      // to the local's type, so a view of another class at this id throws ClassCastException
      // rather than giving null.
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. The same check follows every lookup
      // below.
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = R.id.authenSpiner;
      TextView authenSpiner = ViewBindings.findChildViewById(rootView, id);
      if (authenSpiner == null) {
        break missingId;
      }

      id = R.id.channelSetLay;
      LinearLayout channelSetLay = ViewBindings.findChildViewById(rootView, id);
      if (channelSetLay == null) {
        break missingId;
      }

      id = R.id.chText;
      TextView chText = ViewBindings.findChildViewById(rootView, id);
      if (chText == null) {
        break missingId;
      }

      id = R.id.directLineBut;
      ImageView directLineBut = ViewBindings.findChildViewById(rootView, id);
      if (directLineBut == null) {
        break missingId;
      }

      id = R.id.directLineTip;
      TextView directLineTip = ViewBindings.findChildViewById(rootView, id);
      if (directLineTip == null) {
        break missingId;
      }

      id = R.id.fpvHD;
      ImageView fpvHD = ViewBindings.findChildViewById(rootView, id);
      if (fpvHD == null) {
        break missingId;
      }

      id = R.id.fpvHdModeProgress;
      ProgressBar fpvHdModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvHdModeProgress == null) {
        break missingId;
      }

      id = R.id.FPVIsOpen;
      ImageView FPVIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (FPVIsOpen == null) {
        break missingId;
      }

      id = R.id.FPVLay;
      LinearLayout FPVLay = ViewBindings.findChildViewById(rootView, id);
      if (FPVLay == null) {
        break missingId;
      }

      id = R.id.fpvLowLatencyBut;
      ImageView fpvLowLatencyBut = ViewBindings.findChildViewById(rootView, id);
      if (fpvLowLatencyBut == null) {
        break missingId;
      }

      id = R.id.fpvLowLatencyLay;
      LinearLayout fpvLowLatencyLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvLowLatencyLay == null) {
        break missingId;
      }

      id = R.id.fpvModeContent;
      LinearLayout fpvModeContent = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeContent == null) {
        break missingId;
      }

      id = R.id.fpvModeLay;
      LinearLayout fpvModeLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvModeLay == null) {
        break missingId;
      }

      id = R.id.fpvSmoothModeProgress;
      ProgressBar fpvSmoothModeProgress = ViewBindings.findChildViewById(rootView, id);
      if (fpvSmoothModeProgress == null) {
        break missingId;
      }

      // Example: if the layout has no fpvTip, the fifteen lookups before this one succeed and id
      // is left at R.id.fpvTip. The throw then reports a resource name ending in id/fpvTip.
      id = R.id.fpvTip;
      TextView fpvTip = ViewBindings.findChildViewById(rootView, id);
      if (fpvTip == null) {
        break missingId;
      }

      id = R.id.fpvTypeLay;
      LinearLayout fpvTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (fpvTypeLay == null) {
        break missingId;
      }

      id = R.id.pbAntiFlicker50hz;
      ProgressBar pbAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlicker50hz == null) {
        break missingId;
      }

      id = R.id.pbAntiFlicker60hz;
      ProgressBar pbAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlicker60hz == null) {
        break missingId;
      }

      id = R.id.pbAntiFlickerClose;
      ProgressBar pbAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
      if (pbAntiFlickerClose == null) {
        break missingId;
      }

      id = R.id.rlAntiFlickerBtns;
      RelativeLayout rlAntiFlickerBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlAntiFlickerBtns == null) {
        break missingId;
      }

      id = R.id.secondFragment;
      FrameLayout secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.setShow4GBut;
      ImageView setShow4GBut = ViewBindings.findChildViewById(rootView, id);
      if (setShow4GBut == null) {
        break missingId;
      }

      id = R.id.setShow4GLay;
      LinearLayout setShow4GLay = ViewBindings.findChildViewById(rootView, id);
      if (setShow4GLay == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker50hz;
      TextView tvAntiFlicker50hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker50hz == null) {
        break missingId;
      }

      id = R.id.tvAntiFlicker60hz;
      TextView tvAntiFlicker60hz = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlicker60hz == null) {
        break missingId;
      }

      id = R.id.tvAntiFlickerClose;
      TextView tvAntiFlickerClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFlickerClose == null) {
        break missingId;
      }

      id = R.id.tvFpvHdMode;
      TextView tvFpvHdMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvHdMode == null) {
        break missingId;
      }

      id = R.id.tvFpvSmoothMode;
      TextView tvFpvSmoothMode = ViewBindings.findChildViewById(rootView, id);
      if (tvFpvSmoothMode == null) {
        break missingId;
      }

      id = R.id.vAFBtnLine1;
      // Because the local is a plain View, only absence can fail here, not the view class.
      View vAFBtnLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine1 == null) {
        break missingId;
      }

      id = R.id.vAFBtnLine2;
      View vAFBtnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine2 == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The cast of rootView to RelativeLayout
      // happens here, after the lookups, so a wrong root class shows up only once every id has
      // been found.
      return new H517aSettingWifiSignalBinding((RelativeLayout) rootView, aircraftScrollView, authenSpiner, channelSetLay, chText, directLineBut, directLineTip, fpvHD, fpvHdModeProgress, FPVIsOpen, FPVLay, fpvLowLatencyBut, fpvLowLatencyLay, fpvModeContent, fpvModeLay, fpvSmoothModeProgress, fpvTip, fpvTypeLay, pbAntiFlicker50hz, pbAntiFlicker60hz, pbAntiFlickerClose, rlAntiFlickerBtns, secondFragment, setShow4GBut, setShow4GLay, tvAntiFlicker50hz, tvAntiFlicker60hz, tvAntiFlickerClose, tvFpvHdMode, tvFpvSmoothMode, vAFBtnLine1, vAFBtnLine2);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the view rather than a number. If several ids are missing, only the first in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is the only result for a missing view; the caller never receives a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
