/*
 * Binds the h517a_air_ohter_setting layout to a RelativeLayout root and seven children: two
 * ImageView toggles, a ScrollView, a FrameLayout, two TextViews and a LinearLayout. inflate
 * creates the view tree and hands it to bind. bind checks each id in turn and either returns a
 * fully filled binding or throws naming the first absent view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517aAirOhterSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mapCalibrationRadioIsOpen;

  @NonNull
  public final ImageView mapCenterRadioIsOpen;

  @NonNull
  public final ScrollView mapSetView;

  @NonNull
  public final FrameLayout mapTypeFragment;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout tofLay;

  /**
   * Receives only references that bind has already checked for null.
   */
  private H517aAirOhterSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mapCalibrationRadioIsOpen, @NonNull ImageView mapCenterRadioIsOpen,
      @NonNull ScrollView mapSetView, @NonNull FrameLayout mapTypeFragment,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout tofLay) {
    this.rootView = rootView;
    this.mapCalibrationRadioIsOpen = mapCalibrationRadioIsOpen;
    this.mapCenterRadioIsOpen = mapCenterRadioIsOpen;
    this.mapSetView = mapSetView;
    this.mapTypeFragment = mapTypeFragment;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tofLay = tofLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and unparented. The caller is responsible for placing getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aAirOhterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which is
    // what bind and the cast to RelativeLayout expect.
    View root = inflater.inflate(R.layout.h517a_air_ohter_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aAirOhterSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block stands in for repeated throw statements. Every failed lookup breaks to the
    // single throw below with id still holding the failing constant.
    missingId: {
      id = R.id.mapCalibrationRadioIsOpen;
      ImageView mapCalibrationRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioIsOpen == null) {
        break missingId;
      }

      // This id and the next two are taken from com.exo.flyblackhawk.R, while the rest use
      // com.alretra.drone.R. Each lookup needs a view under the exact value its constant holds.
      id = com.exo.flyblackhawk.R.id.mapCenterRadioIsOpen;
      ImageView mapCenterRadioIsOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioIsOpen == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tofLay;
      LinearLayout tofLay = ViewBindings.findChildViewById(rootView, id);
      if (tofLay == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      return new H517aAirOhterSettingBinding((RelativeLayout) rootView, mapCalibrationRadioIsOpen,
          mapCenterRadioIsOpen, mapSetView, mapTypeFragment, textView1, textView2, tofLay);
    }
    // If the failing id has no name in these resources, getResourceName throws
    // Resources.NotFoundException rather than this NullPointerException being raised.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
