/*
 * Binds the imu_calibration layout to eleven typed fields: a LinearLayout root and ten descendants
 * found by id. inflate creates the tree from the layout and passes its root to bind. bind looks
 * the views up in declaration order and either returns the holder or throws a NullPointerException
 * naming the first absent id. Every field is required, so the layout must contain all ten ids
 * under one LinearLayout root.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ImuCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airPic;

  /**
   * A LinearLayout nested inside the root, distinct from getRoot(); finishLay is another such
   * container.
   */
  @NonNull
  public final LinearLayout calibartionLay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView ctitle;

  @NonNull
  public final ProgressBar delayProgress;

  @NonNull
  public final Button finishBt;

  @NonNull
  public final LinearLayout finishLay;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView processText;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView text2;

  /**
   * Private; all eleven arguments come from bind, after their null checks.
   */
  private ImuCalibrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView airPic,
      @NonNull LinearLayout calibartionLay, @NonNull ImageView close, @NonNull TextView ctitle,
      @NonNull ProgressBar delayProgress, @NonNull Button finishBt, @NonNull LinearLayout finishLay,
      @NonNull ImageView processText, @NonNull Button startBtn, @NonNull TextView text2) {
    this.rootView = rootView;
    this.airPic = airPic;
    this.calibartionLay = calibartionLay;
    this.close = close;
    this.ctitle = ctitle;
    this.delayProgress = delayProgress;
    this.finishBt = finishBt;
    this.finishLay = finishLay;
    this.processText = processText;
    this.startBtn = startBtn;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImuCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImuCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.imu_calibration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImuCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The id constants here come from two R classes, com.exo.flyblackhawk.R and
      // com.alretra.drone.R. findChildViewById matches only the integer, so each constant must
      // equal the id actually set in the inflated layout.
      id = com.exo.flyblackhawk.R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      id = R.id.calibartionLay;
      LinearLayout calibartionLay = ViewBindings.findChildViewById(rootView, id);
      if (calibartionLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ctitle;
      TextView ctitle = ViewBindings.findChildViewById(rootView, id);
      if (ctitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayProgress;
      ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
      if (delayProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.finishBt;
      Button finishBt = ViewBindings.findChildViewById(rootView, id);
      if (finishBt == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.finishLay;
      LinearLayout finishLay = ViewBindings.findChildViewById(rootView, id);
      if (finishLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.processText;
      ImageView processText = ViewBindings.findChildViewById(rootView, id);
      if (processText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.startBtn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast requires the root to be a
      // LinearLayout.
      return new ImuCalibrationBinding((LinearLayout) rootView, airPic, calibartionLay, close,
          ctitle, delayProgress, finishBt, finishLay, processText, startBtn, text2);
    }
    // id is the last value assigned before the break. For example, if startBtn is missing, eight
    // lookups succeed, the message names startBtn, and text2 is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
