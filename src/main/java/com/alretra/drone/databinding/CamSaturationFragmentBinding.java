/*
 * Wraps the cam_saturation_fragment layout in an object with one final, typed, non-null field for
 * each required child view, so callers reach the views without repeated lookups. Both inflate
 * overloads end in bind, which looks up each id in a fixed order. It then either builds the
 * instance through the private constructor or throws, naming the first id it could not find. The
 * root is kept privately and returned by getRoot, and no field changes after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamSaturationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CSSaturationLay;

  @NonNull
  public final LinearLayout CSSaturationLay2;

  @NonNull
  public final ImageView CSaturationAdd;

  @NonNull
  public final SeekBar CSaturationBar;

  @NonNull
  public final TextView CSaturationDefault;

  @NonNull
  public final ImageView CSaturationDes;

  @NonNull
  public final TextView CSaturationValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Private, so the all-present check in bind is the only path to an instance and every field
   * refers to a real view.
   */
  private CamSaturationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSaturationLay, @NonNull LinearLayout CSSaturationLay2,
      @NonNull ImageView CSaturationAdd, @NonNull SeekBar CSaturationBar,
      @NonNull TextView CSaturationDefault, @NonNull ImageView CSaturationDes,
      @NonNull TextView CSaturationValue, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CSSaturationLay = CSSaturationLay;
    this.CSSaturationLay2 = CSSaturationLay2;
    this.CSaturationAdd = CSaturationAdd;
    this.CSaturationBar = CSaturationBar;
    this.CSaturationDefault = CSaturationDefault;
    this.CSaturationDes = CSaturationDes;
    this.CSaturationValue = CSaturationValue;
    this.camScaleView = camScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSaturationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, even when attaching is wanted, so the returned value is
    // the inflated root rather than the parent. Passing parent still lets it supply the root's
    // layout params. A true attachToParent reaches parent.addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.cam_saturation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSaturationFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked in constructor order. For example, if CSSaturationLay is found but
      // CSSaturationLay2 is not, id holds R.id.CSSaturationLay2 at the break, so that name is
      // reported.
      id = R.id.CSSaturationLay;
      RelativeLayout CSSaturationLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay == null) {
        break missingId;
      }

      id = R.id.CSSaturationLay2;
      LinearLayout CSSaturationLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSaturationLay2 == null) {
        break missingId;
      }

      id = R.id.CSaturationAdd;
      ImageView CSaturationAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationAdd == null) {
        break missingId;
      }

      id = R.id.CSaturationBar;
      SeekBar CSaturationBar = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationBar == null) {
        break missingId;
      }

      id = R.id.CSaturationDefault;
      TextView CSaturationDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDefault == null) {
        break missingId;
      }

      id = R.id.CSaturationDes;
      ImageView CSaturationDes = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationDes == null) {
        break missingId;
      }

      id = R.id.CSaturationValue;
      TextView CSaturationValue = ViewBindings.findChildViewById(rootView, id);
      if (CSaturationValue == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the given
      // root is not a LinearLayout.
      return new CamSaturationFragmentBinding((LinearLayout) rootView, CSSaturationLay,
          CSSaturationLay2, CSaturationAdd, CSaturationBar, CSaturationDefault, CSaturationDes,
          CSaturationValue, camScaleView);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, and no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
