/*
 * Holds typed references to the views of the h517a_setting_map_ransfer layout, whose root is a
 * RelativeLayout. The inflate methods inflate the layout and pass its root to bind; bind can also
 * be called on an existing tree. bind looks up fourteen children in a fixed order and either
 * returns a binding with all of them set, or throws NullPointerException naming the first id it
 * could not find.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Viewbinding德 设置界面的地图设置
 */
public final class H517aSettingMapRansferBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and it is returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the lookup result to IndicatorSeekBar, so the layout must use that class or a
   * subclass under this id, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar alretraMapSeekbar;

  @NonNull
  public final RadioButton insideNo;

  @NonNull
  public final LinearLayout insideNoLay;

  @NonNull
  public final RadioButton insideYes;

  @NonNull
  public final LinearLayout insideYesLay;

  @NonNull
  public final ImageView isLngLatShow;

  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  @NonNull
  public final TextView mapModeSpiner;

  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final FrameLayout mapTypeFragment;

  @NonNull
  public final RadioGroup radioGroupMap;

  @NonNull
  public final LinearLayout showLngLatLay;

  @NonNull
  public final TextView textView1;

  /**
   * The constructor is private and fed only by bind, in the same order as the lookups. None of its
   * arguments can be null, because bind throws before reaching it.
   */
  private H517aSettingMapRansferBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorSeekBar alretraMapSeekbar, @NonNull RadioButton insideNo,
      @NonNull LinearLayout insideNoLay, @NonNull RadioButton insideYes,
      @NonNull LinearLayout insideYesLay, @NonNull ImageView isLngLatShow,
      @NonNull ImageView mapCalibrationRadioIsOpen, @NonNull ImageView mapCenterRadioIsOpen,
      @NonNull TextView mapModeSpiner, @NonNull ScrollView mapSetView,
      @NonNull FrameLayout mapTypeFragment, @NonNull RadioGroup radioGroupMap,
      @NonNull LinearLayout showLngLatLay, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.insideNo = insideNo;
    this.insideNoLay = insideNoLay;
    this.insideYes = insideYes;
    this.insideYesLay = insideYesLay;
    this.isLngLatShow = isLngLatShow;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapModeSpiner = mapModeSpiner;
    this.mapSetView = mapSetView;
    this.mapTypeFragment = mapTypeFragment;
    this.radioGroupMap = radioGroupMap;
    this.showLngLatLay = showLngLatLay;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only for the root's layout params
    // and returns the layout's own root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.h517a_setting_map_ransfer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingMapRansferBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one leaves the block with its id.
    int id;
    // The lookup order decides which id is reported: if both insideNo and textView1 are absent,
    // the break happens at insideNo and the message names it.
    missingId: {
      id = com.exo.flyblackhawk.R.id.alretraMapSeekbar;
      IndicatorSeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.insideNo;
      RadioButton insideNo = ViewBindings.findChildViewById(rootView, id);
      if (insideNo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.insideNoLay;
      LinearLayout insideNoLay = ViewBindings.findChildViewById(rootView, id);
      if (insideNoLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.insideYes;
      RadioButton insideYes = ViewBindings.findChildViewById(rootView, id);
      if (insideYes == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.insideYesLay;
      LinearLayout insideYesLay = ViewBindings.findChildViewById(rootView, id);
      if (insideYesLay == null) {
        break missingId;
      }

      // isLngLatShow, mapCalibrationRadioIsOpen, mapModeSpiner, radioGroupMap and textView1 take
      // their ids from com.alretra.drone.R, and the rest from com.exo.flyblackhawk.R. Each id must
      // match the one the inflated layout assigns.
      id = R.id.isLngLatShow;
      ImageView isLngLatShow = ViewBindings.findChildViewById(rootView, id);
      if (isLngLatShow == null) {
        break missingId;
      }

      id = R.id.mapCalibrationRadioIsOpen;
      ImageView mapCalibrationRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioIsOpen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapCenterRadioIsOpen;
      ImageView mapCenterRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioIsOpen == null) {
        break missingId;
      }

      id = R.id.mapModeSpiner;
      TextView mapModeSpiner = ViewBindings.findChildViewById(rootView, id);
      if (mapModeSpiner == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapSetView;
      ScrollView mapSetView = ViewBindings.findChildViewById(rootView, id);
      if (mapSetView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapTypeFragment;
      FrameLayout mapTypeFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapTypeFragment == null) {
        break missingId;
      }

      id = R.id.radioGroupMap;
      RadioGroup radioGroupMap = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMap == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showLngLatLay;
      LinearLayout showLngLatLay = ViewBindings.findChildViewById(rootView, id);
      if (showLngLatLay == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups have succeeded, so a missing child is
      // reported before a wrong root type.
      return new H517aSettingMapRansferBinding((RelativeLayout) rootView, alretraMapSeekbar,
          insideNo, insideNoLay, insideYes, insideYesLay, isLngLatShow,
          mapCalibrationRadioIsOpen, mapCenterRadioIsOpen, mapModeSpiner, mapSetView,
          mapTypeFragment, radioGroupMap, showLngLatLay, textView1);
    }
    // The numeric id is converted to its resource name for the message.
    // Resources.NotFoundException is thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
