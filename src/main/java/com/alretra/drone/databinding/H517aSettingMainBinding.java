/*
 * Holds typed references to the views of the h517a_setting_main layout, so callers can reach each
 * child without their own findViewById calls. Callers enter through one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly when a view
 * tree already exists. bind looks up thirty-three children by id in a fixed order. It then builds
 * the binding with all of them, or throws on the first one it cannot find, so a returned instance
 * never holds a null field. The root must be a PercentRelativeLayout because bind casts it, and
 * instances keep no state beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Viewbinding德 设置界面的Main
 */
public final class H517aSettingMainBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to PercentRelativeLayout. It is private
   * and reached only through getRoot, so the root's type is fixed by this class.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor from the lookups in bind. None is
   * null in a built instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView batteryImage;

  @NonNull
  public final LinearLayout batteryImgLay;

  @NonNull
  public final LinearLayout batteryLay;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final TextView bg;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final LinearLayout flightImageLay;

  /**
   * This is typed as LinearLayout, like the other fields ending in RBtn, because that is the type
   * bind assigns the lookup result to. If the layout gives this id a view of another type, bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout flightParameterSettingsRBtn;

  @NonNull
  public final TextView flightText;

  @NonNull
  public final FrameLayout hbsSettingFLy;

  @NonNull
  public final LinearLayout leftView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final LinearLayout mapImageLay;

  @NonNull
  public final LinearLayout mapSettingsRBtn;

  @NonNull
  public final TextView mapText;

  @NonNull
  public final ImageView otherImage;

  @NonNull
  public final LinearLayout otherImageLay;

  @NonNull
  public final LinearLayout otherSettingsRBtn;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final ImageView relayImage;

  @NonNull
  public final LinearLayout relayImageLay;

  @NonNull
  public final TextView relayText;

  @NonNull
  public final LinearLayout relaysettingsRBtn;

  @NonNull
  public final LinearLayout remoteControlSettingsRBtn;

  @NonNull
  public final ImageView remoteImage;

  @NonNull
  public final LinearLayout remoteImageLay;

  @NonNull
  public final TextView remoteText;

  @NonNull
  public final ImageView setCloundImage;

  @NonNull
  public final LinearLayout setCloundImageLay;

  @NonNull
  public final LinearLayout setCloundLay;

  @NonNull
  public final TextView setCloundText;

  @NonNull
  public final ScrollView setScroll;

  /**
   * settingView and hbsSettingFLy are looked up through com.alretra.drone.R.id, while every other
   * id comes from com.exo.flyblackhawk.R.id. Each must resolve to the id the inflated layout
   * actually assigns, or bind reports that view as missing.
   */
  @NonNull
  public final PercentLinearLayout settingView;

  /**
   * The constructor is private, so instances only come from bind. Its parameters follow the same
   * order in which bind resolves the views, so adding or removing a view means changing the field,
   * this parameter list and bind together.
   */
  private H517aSettingMainBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView batteryImage, @NonNull LinearLayout batteryImgLay,
      @NonNull LinearLayout batteryLay, @NonNull TextView batteryText, @NonNull TextView bg,
      @NonNull ImageView flightImage, @NonNull LinearLayout flightImageLay,
      @NonNull LinearLayout flightParameterSettingsRBtn, @NonNull TextView flightText,
      @NonNull FrameLayout hbsSettingFLy, @NonNull LinearLayout leftView,
      @NonNull ImageView mapImage, @NonNull LinearLayout mapImageLay,
      @NonNull LinearLayout mapSettingsRBtn, @NonNull TextView mapText,
      @NonNull ImageView otherImage, @NonNull LinearLayout otherImageLay,
      @NonNull LinearLayout otherSettingsRBtn, @NonNull TextView otherText,
      @NonNull ImageView relayImage, @NonNull LinearLayout relayImageLay,
      @NonNull TextView relayText, @NonNull LinearLayout relaysettingsRBtn,
      @NonNull LinearLayout remoteControlSettingsRBtn, @NonNull ImageView remoteImage,
      @NonNull LinearLayout remoteImageLay, @NonNull TextView remoteText,
      @NonNull ImageView setCloundImage, @NonNull LinearLayout setCloundImageLay,
      @NonNull LinearLayout setCloundLay, @NonNull TextView setCloundText,
      @NonNull ScrollView setScroll, @NonNull PercentLinearLayout settingView) {
    this.rootView = rootView;
    this.batteryImage = batteryImage;
    this.batteryImgLay = batteryImgLay;
    this.batteryLay = batteryLay;
    this.batteryText = batteryText;
    this.bg = bg;
    this.flightImage = flightImage;
    this.flightImageLay = flightImageLay;
    this.flightParameterSettingsRBtn = flightParameterSettingsRBtn;
    this.flightText = flightText;
    this.hbsSettingFLy = hbsSettingFLy;
    this.leftView = leftView;
    this.mapImage = mapImage;
    this.mapImageLay = mapImageLay;
    this.mapSettingsRBtn = mapSettingsRBtn;
    this.mapText = mapText;
    this.otherImage = otherImage;
    this.otherImageLay = otherImageLay;
    this.otherSettingsRBtn = otherSettingsRBtn;
    this.otherText = otherText;
    this.relayImage = relayImage;
    this.relayImageLay = relayImageLay;
    this.relayText = relayText;
    this.relaysettingsRBtn = relaysettingsRBtn;
    this.remoteControlSettingsRBtn = remoteControlSettingsRBtn;
    this.remoteImage = remoteImage;
    this.remoteImageLay = remoteImageLay;
    this.remoteText = remoteText;
    this.setCloundImage = setCloundImage;
    this.setCloundImageLay = setCloundImageLay;
    this.setCloundLay = setCloundLay;
    this.setCloundText = setCloundText;
    this.setScroll = setScroll;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the root gets no layout params from a parent and is
   * not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static H517aSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can still build the root's
    // layout params from it without attaching the root. The returned view is then the layout's own
    // root rather than parent, which is what bind must receive for its cast to succeed.
    View root = inflater.inflate(R.layout.h517a_setting_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a required child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * bind works on any existing view tree whose root is a PercentRelativeLayout and that contains
   * all thirty-three ids. It throws NullPointerException naming the first missing id, or
   * ClassCastException if the root or a found view has a different type.
   */
  @NonNull
  public static H517aSettingMainBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one leaves the block with its id.
    int id;
    // The order of the lookups decides which id is reported when several views are absent. For
    // example, if both bg and mapText are missing, id holds the bg id at the break, so the message
    // names bg and never reaches mapText.
    missingId: {
      id = com.exo.flyblackhawk.R.id.batteryImage;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Assigning the result to ImageView performs the cast, so a view
      // of another type under this id throws here instead of breaking out of the block.
      ImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryImgLay;
      LinearLayout batteryImgLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryImgLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryLay;
      LinearLayout batteryLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryText;
      TextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flightImage;
      ImageView flightImage = ViewBindings.findChildViewById(rootView, id);
      if (flightImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flightImageLay;
      LinearLayout flightImageLay = ViewBindings.findChildViewById(rootView, id);
      if (flightImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flightParameterSettingsRBtn;
      LinearLayout flightParameterSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (flightParameterSettingsRBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flightText;
      TextView flightText = ViewBindings.findChildViewById(rootView, id);
      if (flightText == null) {
        break missingId;
      }

      // Unlike the ids around it, this one comes from com.alretra.drone.R.
      id = R.id.hbsSettingFLy;
      FrameLayout hbsSettingFLy = ViewBindings.findChildViewById(rootView, id);
      if (hbsSettingFLy == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.leftView;
      LinearLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapImageLay;
      LinearLayout mapImageLay = ViewBindings.findChildViewById(rootView, id);
      if (mapImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapSettingsRBtn;
      LinearLayout mapSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingsRBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapText;
      TextView mapText = ViewBindings.findChildViewById(rootView, id);
      if (mapText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherImage;
      ImageView otherImage = ViewBindings.findChildViewById(rootView, id);
      if (otherImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherImageLay;
      LinearLayout otherImageLay = ViewBindings.findChildViewById(rootView, id);
      if (otherImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherSettingsRBtn;
      LinearLayout otherSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingsRBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherText;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.relayImage;
      ImageView relayImage = ViewBindings.findChildViewById(rootView, id);
      if (relayImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.relayImageLay;
      LinearLayout relayImageLay = ViewBindings.findChildViewById(rootView, id);
      if (relayImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.relayText;
      TextView relayText = ViewBindings.findChildViewById(rootView, id);
      if (relayText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.relaysettingsRBtn;
      LinearLayout relaysettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaysettingsRBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteControlSettingsRBtn;
      LinearLayout remoteControlSettingsRBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlSettingsRBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteImage;
      ImageView remoteImage = ViewBindings.findChildViewById(rootView, id);
      if (remoteImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteImageLay;
      LinearLayout remoteImageLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.remoteText;
      TextView remoteText = ViewBindings.findChildViewById(rootView, id);
      if (remoteText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCloundImage;
      ImageView setCloundImage = ViewBindings.findChildViewById(rootView, id);
      if (setCloundImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCloundImageLay;
      LinearLayout setCloundImageLay = ViewBindings.findChildViewById(rootView, id);
      if (setCloundImageLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCloundLay;
      LinearLayout setCloundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCloundLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCloundText;
      TextView setCloundText = ViewBindings.findChildViewById(rootView, id);
      if (setCloundText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setScroll;
      ScrollView setScroll = ViewBindings.findChildViewById(rootView, id);
      if (setScroll == null) {
        break missingId;
      }

      id = R.id.settingView;
      PercentLinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A missing child is therefore
      // reported before a root of the wrong type would be.
      return new H517aSettingMainBinding((PercentRelativeLayout) rootView, batteryImage,
          batteryImgLay, batteryLay, batteryText, bg, flightImage, flightImageLay,
          flightParameterSettingsRBtn, flightText, hbsSettingFLy, leftView, mapImage, mapImageLay,
          mapSettingsRBtn, mapText, otherImage, otherImageLay, otherSettingsRBtn, otherText,
          relayImage, relayImageLay, relayText, relaysettingsRBtn, remoteControlSettingsRBtn,
          remoteImage, remoteImageLay, remoteText, setCloundImage, setCloundImageLay, setCloundLay,
          setCloundText, setScroll, settingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the method either gets through the whole block and
    // returns, or ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
