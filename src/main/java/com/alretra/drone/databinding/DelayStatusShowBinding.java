/*
 * Exposes the delay_status_show layout: two AppCompatTextViews, a ProgressBar and a LinearLayout
 * under a LinearLayout root. inflate builds the root, and bind looks up the four children by id.
 * bind returns a holder only when all four are present, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DelayStatusShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView delayNum;

  /**
   * delayProgress is a plain ProgressBar. The binding only hands out the reference and sets no
   * range or value on it.
   */
  @NonNull
  public final ProgressBar delayProgress;

  @NonNull
  public final AppCompatTextView delayTime;

  @NonNull
  public final LinearLayout timeLay;

  private DelayStatusShowBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView delayNum,
      @NonNull ProgressBar delayProgress, @NonNull AppCompatTextView delayTime,
      @NonNull LinearLayout timeLay) {
    this.rootView = rootView;
    this.delayNum = delayNum;
    this.delayProgress = delayProgress;
    this.delayTime = delayTime;
    this.timeLay = timeLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelayStatusShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayStatusShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delay_status_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayStatusShowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in the order delayNum, delayProgress, delayTime, timeLay. For example, with
    // delayNum present and delayProgress absent, id holds delayProgress's id at the break and
    // delayTime is never searched.
    missingId: {
      id = com.exo.flyblackhawk.R.id.delayNum;
      AppCompatTextView delayNum = ViewBindings.findChildViewById(rootView, id);
      if (delayNum == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayProgress;
      ProgressBar delayProgress = ViewBindings.findChildViewById(rootView, id);
      if (delayProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayTime;
      AppCompatTextView delayTime = ViewBindings.findChildViewById(rootView, id);
      if (delayTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timeLay;
      LinearLayout timeLay = ViewBindings.findChildViewById(rootView, id);
      if (timeLay == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after the four lookups. A root of another type
      // fails with ClassCastException rather than with the missing-view message.
      return new DelayStatusShowBinding((LinearLayout) rootView, delayNum, delayProgress, delayTime,
          timeLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
