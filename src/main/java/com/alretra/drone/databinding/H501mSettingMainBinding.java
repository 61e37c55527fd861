/*
 * Gives typed access to the views of layout R.layout.h501m_setting_main, so callers do not need
 * repeated findViewById calls. Either inflate overload inflates the layout and passes the new root
 * to bind. bind looks up each required child by id, and only when all of them are found does it
 * call the private constructor, which stores them in public final fields. A missing view aborts
 * with a NullPointerException that names its resource, so an instance never exists with a null
 * field. The root, returned by getRoot, must be a PercentRelativeLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Meets the ViewBinding contract by returning the root captured in bind; every field is assigned
 * once in the constructor and never changes, and the class holds no listeners or other state.
 */
public final class H501mSettingMainBinding implements ViewBinding {
  /**
   * The exact view passed to bind, exposed only through getRoot; it is typed PercentRelativeLayout
   * because bind casts to that type, so callers of getRoot need no cast of their own.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Each public field below is the non-null result of one lookup in bind, and its declared type is
   * the type the found view must have for that assignment to succeed.
   */
  @NonNull
  public final TextView bg;

  @NonNull
  public final ImageView flightImage;

  @NonNull
  public final LinearLayout flightImageLay;

  /**
   * The five fields ending in RBtn are LinearLayouts, not buttons; this class attaches no click
   * handling to them or to any other view.
   */
  @NonNull
  public final LinearLayout flightParameterSettingsRBtn;

  @NonNull
  public final TextView flightText;

  /**
   * A FrameLayout, unlike the LinearLayout rows around it; its id, like settingView's, is resolved
   * through this package's R class in bind.
   */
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
  public final PercentLinearLayout settingView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. Many parameters share the LinearLayout, TextView or ImageView type, so the
   * argument order in bind must match this list exactly: a swapped pair still compiles but binds
   * the wrong views.
   */
  private H501mSettingMainBinding(@NonNull PercentRelativeLayout rootView, @NonNull TextView bg,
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
      @NonNull PercentLinearLayout settingView) {
    this.rootView = rootView;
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
    this.settingView = settingView;
  }

  /**
   * Returns the same object bind received, with the narrower PercentRelativeLayout return type in
   * place of View.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a parent, so the
   * caller must add getRoot() to a container.
   */
  @NonNull
  public static H501mSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so the parent is used only to build layout params and
   * the returned view is the layout's own root, not parent. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static H501mSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_setting_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws only after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, provided its root is a PercentRelativeLayout;
   * otherwise the final cast throws ClassCastException. Each found child must also be an instance
   * of its local variable's type, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public static H501mSettingMainBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block, leaving its id for the error message.
    int id;
    // id is declared outside the labeled block so the value from the failed lookup survives the
    // break. Lookups run in character order of the field names, so if a layout lacks both mapText
    // and relayText, the error names mapText.
    missingId: {
      id = com.exo.flyblackhawk.R.id.bg;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // returns null when no view has this id.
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

      // This id and settingView's come from this package's R class, while the others come from
      // com.exo.flyblackhawk.R; all of them are plain ints matched against the ids in the inflated
      // tree.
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

      id = R.id.settingView;
      PercentLinearLayout settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups have succeeded.
      return new H501mSettingMainBinding((PercentRelativeLayout) rootView, bg, flightImage,
          flightImageLay, flightParameterSettingsRBtn, flightText, hbsSettingFLy, leftView,
          mapImage, mapImageLay, mapSettingsRBtn, mapText, otherImage, otherImageLay,
          otherSettingsRBtn, otherText, relayImage, relayImageLay, relayText, relaysettingsRBtn,
          remoteControlSettingsRBtn, remoteImage, remoteImageLay, remoteText, setCloundImage,
          setCloundImageLay, setCloundLay, setCloundText, settingView);
    }
    // Reached only through a break. getResourceName turns the int into the form
    // package:type/entry, so a missing flightText gives "Missing required view with ID:
    // <package>:id/flightText".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
