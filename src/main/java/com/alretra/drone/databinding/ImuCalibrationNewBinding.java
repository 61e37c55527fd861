/*
 * Binds the imu_calibration_new layout to thirteen typed fields: the LinearLayout root and twelve
 * descendants. inflate builds the tree and passes its root to bind, which checks each id in a
 * fixed order and throws on the first missing one. The field set matches ImuCalibrationBinding
 * plus stepNotice and text1, with text2 here typed as AppCompatTextView instead of TextView.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ImuCalibrationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView airPic;

  /**
   * Held under the field name calibartionLay, but looked up in bind through the id
   * calibartion_Lay.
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

  @NonNull
  public final ImageView processText;

  @NonNull
  public final Button startBtn;

  /**
   * Filled from the id step_notice; the field name and the resource name differ.
   */
  @NonNull
  public final AppCompatTextView stepNotice;

  @NonNull
  public final AppCompatTextView text1;

  /**
   * The view under this id must be an AppCompatTextView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView text2;

  /**
   * Private; the only caller is bind, which passes views already checked for null.
   */
  private ImuCalibrationNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView airPic,
      @NonNull LinearLayout calibartionLay, @NonNull ImageView close, @NonNull TextView ctitle,
      @NonNull ProgressBar delayProgress, @NonNull Button finishBt, @NonNull LinearLayout finishLay,
      @NonNull ImageView processText, @NonNull Button startBtn,
      @NonNull AppCompatTextView stepNotice, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2) {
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
    this.stepNotice = stepNotice;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImuCalibrationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImuCalibrationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.imu_calibration_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImuCalibrationNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are taken from both com.exo.flyblackhawk.R and com.alretra.drone.R. Each integer must
      // match the id on the corresponding view in the inflated layout, or the lookup returns null.
      id = com.exo.flyblackhawk.R.id.airPic;
      ImageView airPic = ViewBindings.findChildViewById(rootView, id);
      if (airPic == null) {
        break missingId;
      }

      // The id name differs from the field name, so renaming one does not rename the other.
      id = com.exo.flyblackhawk.R.id.calibartion_Lay;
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

      // Same split between the id name step_notice and the field stepNotice.
      id = com.exo.flyblackhawk.R.id.step_notice;
      AppCompatTextView stepNotice = ViewBindings.findChildViewById(rootView, id);
      if (stepNotice == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeeded; the cast requires a LinearLayout root.
      return new ImuCalibrationNewBinding((LinearLayout) rootView, airPic, calibartionLay, close,
          ctitle, delayProgress, finishBt, finishLay, processText, startBtn, stepNotice, text1,
          text2);
    }
    // For example, a layout lacking text2 passes eleven lookups and then reports text2 by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
