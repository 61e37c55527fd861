/*
 * Gives typed access to the views of layout R.layout.h501m_setting_map_ransfer, a RelativeLayout
 * tree holding radio buttons, radio groups, a seek bar, image views and container rows. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds every required
 * child by id in a fixed order, and only then calls the private constructor to fill the public
 * final fields. A missing child stops binding with a NullPointerException naming its resource, so
 * no instance has a null field, and getRoot returns the RelativeLayout that bind received.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Instances hold only view references, set once in the constructor; there are no listeners or
 * state of their own.
 */
public final class H501mSettingMapRansferBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed view to that type; a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * LngLatClose and LngLatShow come first because fields, parameters and lookups all follow
   * character order, in which uppercase letters sort before lowercase.
   */
  @NonNull
  public final RadioButton LngLatClose;

  @NonNull
  public final RadioButton LngLatShow;

  @NonNull
  public final ImageView add;

  @NonNull
  public final SeekBar alretraMapSeekbar;

  @NonNull
  public final RadioButton insideNo;

  @NonNull
  public final LinearLayout insideNoLay;

  @NonNull
  public final RadioButton insideYes;

  @NonNull
  public final LinearLayout insideYesLay;

  /**
   * Each Open/Close pair is two separate RadioButton fields; which group enforces one checked
   * button at a time is decided by the layout and is not checked here.
   */
  @NonNull
  public final RadioButton mapCalibrationRadioClose;

  @NonNull
  public final RadioButton mapCalibrationRadioOpen;

  @NonNull
  public final RadioButton mapCenterRadioClose;

  @NonNull
  public final RadioButton mapCenterRadioOpen;

  @NonNull
  public final RadioButton mapGuideRadioClose;

  @NonNull
  public final RadioButton mapGuideRadioOpen;

  @NonNull
  public final ScrollView mapSetView;

  /**
   * A FrameLayout container that this class only exposes; nothing here places a fragment or any
   * child into it.
   */
  @NonNull
  public final FrameLayout mapTypeFragment;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroupMap;

  @NonNull
  public final ImageView reduce;

  @NonNull
  public final LinearLayout setMapType;

  @NonNull
  public final LinearLayout showLngLatLay;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id, and the
   * assignment cast cannot fail for it.
   */
  @NonNull
  public final View showLngLatLine;

  @NonNull
  public final TextView textView1;

  /**
   * Private and reached only from bind after every null check. Ten parameters are RadioButtons, so
   * the argument order in bind must follow this list exactly: a swapped pair compiles but binds
   * the wrong buttons.
   */
  private H501mSettingMapRansferBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton LngLatClose, @NonNull RadioButton LngLatShow, @NonNull ImageView add,
      @NonNull SeekBar alretraMapSeekbar, @NonNull RadioButton insideNo,
      @NonNull LinearLayout insideNoLay, @NonNull RadioButton insideYes,
      @NonNull LinearLayout insideYesLay, @NonNull RadioButton mapCalibrationRadioClose,
      @NonNull RadioButton mapCalibrationRadioOpen, @NonNull RadioButton mapCenterRadioClose,
      @NonNull RadioButton mapCenterRadioOpen, @NonNull RadioButton mapGuideRadioClose,
      @NonNull RadioButton mapGuideRadioOpen, @NonNull ScrollView mapSetView,
      @NonNull FrameLayout mapTypeFragment, @NonNull RadioGroup radioGroup1,
      @NonNull RadioGroup radioGroupMap, @NonNull ImageView reduce,
      @NonNull LinearLayout setMapType, @NonNull LinearLayout showLngLatLay,
      @NonNull View showLngLatLine, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.LngLatClose = LngLatClose;
    this.LngLatShow = LngLatShow;
    this.add = add;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.insideNo = insideNo;
    this.insideNoLay = insideNoLay;
    this.insideYes = insideYes;
    this.insideYesLay = insideYesLay;
    this.mapCalibrationRadioClose = mapCalibrationRadioClose;
    this.mapCalibrationRadioOpen = mapCalibrationRadioOpen;
    this.mapCenterRadioClose = mapCenterRadioClose;
    this.mapCenterRadioOpen = mapCenterRadioOpen;
    this.mapGuideRadioClose = mapGuideRadioClose;
    this.mapGuideRadioOpen = mapGuideRadioOpen;
    this.mapSetView = mapSetView;
    this.mapTypeFragment = mapTypeFragment;
    this.radioGroup1 = radioGroup1;
    this.radioGroupMap = radioGroupMap;
    this.reduce = reduce;
    this.setMapType = setMapType;
    this.showLngLatLay = showLngLatLay;
    this.showLngLatLine = showLngLatLine;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and has no layout params from a parent, so the caller
   * must add getRoot() to a container.
   */
  @NonNull
  public static H501mSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false and then adds the view manually, so the binding's root
   * is the layout root rather than parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static H501mSettingMapRansferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_setting_map_ransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root is already inside parent.
    return bind(root);
  }

  /**
   * Usable on any inflated tree whose root is a RelativeLayout. Each found view must match its
   * declared type, because the generic lookup result is cast on assignment and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public static H501mSettingMapRansferBinding bind(@NonNull View rootView) {
    // The first view not found breaks out of the block, leaving its id for the error message.
    int id;
    // id lives outside the labeled block so the failing lookup's value reaches the throw. If both
    // insideNo and reduce are absent, insideNo is checked first and is the one reported.
    missingId: {
      id = com.exo.flyblackhawk.R.id.LngLatClose;
      RadioButton LngLatClose = ViewBindings.findChildViewById(rootView, id);
      if (LngLatClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.LngLatShow;
      RadioButton LngLatShow = ViewBindings.findChildViewById(rootView, id);
      if (LngLatShow == null) {
        break missingId;
      }

      // This id is taken from com.lxj.feedback.R, and radioGroupMap and textView1 use this
      // package's R, while the rest use com.exo.flyblackhawk.R; each is an int matched against ids
      // in the inflated tree.
      id = com.lxj.feedback.R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraMapSeekbar;
      SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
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

      id = com.exo.flyblackhawk.R.id.mapCalibrationRadioClose;
      RadioButton mapCalibrationRadioClose = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapCalibrationRadioOpen;
      RadioButton mapCalibrationRadioOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCalibrationRadioOpen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapCenterRadioClose;
      RadioButton mapCenterRadioClose = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapCenterRadioOpen;
      RadioButton mapCenterRadioOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterRadioOpen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapGuideRadioClose;
      RadioButton mapGuideRadioClose = ViewBindings.findChildViewById(rootView, id);
      if (mapGuideRadioClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapGuideRadioOpen;
      RadioButton mapGuideRadioOpen = ViewBindings.findChildViewById(rootView, id);
      if (mapGuideRadioOpen == null) {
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

      id = com.exo.flyblackhawk.R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroupMap;
      RadioGroup radioGroupMap = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMap == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.reduce;
      ImageView reduce = ViewBindings.findChildViewById(rootView, id);
      if (reduce == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setMapType;
      LinearLayout setMapType = ViewBindings.findChildViewById(rootView, id);
      if (setMapType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showLngLatLay;
      LinearLayout showLngLatLay = ViewBindings.findChildViewById(rootView, id);
      if (showLngLatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showLngLatLine;
      View showLngLatLine = ViewBindings.findChildViewById(rootView, id);
      if (showLngLatLine == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded.
      return new H501mSettingMapRansferBinding((RelativeLayout) rootView, LngLatClose, LngLatShow,
          add, alretraMapSeekbar, insideNo, insideNoLay, insideYes, insideYesLay,
          mapCalibrationRadioClose, mapCalibrationRadioOpen, mapCenterRadioClose, mapCenterRadioOpen,
          mapGuideRadioClose, mapGuideRadioOpen, mapSetView, mapTypeFragment, radioGroup1,
          radioGroupMap, reduce, setMapType, showLngLatLay, showLngLatLine, textView1);
    }
    // getResourceName yields package:type/entry, so a missing textView1 gives "Missing required
    // view with ID: <package>:id/textView1".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means inflate and bind never return a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
