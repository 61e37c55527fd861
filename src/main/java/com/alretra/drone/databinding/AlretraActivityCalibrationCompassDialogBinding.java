/*
 * Binds a compass calibration dialog layout with a RelativeLayout root to its cancel image, title,
 * calibration text and calibration image. Inflating goes through bind, which looks up four
 * children by ID and uses the root itself for the alretraCalibreteLays field, so getRoot and that
 * field return the same view. A missing child aborts with an exception naming its ID.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

@SuppressWarnings("ALL")
public final class AlretraActivityCalibrationCompassDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calibartionCancel;

  @NonNull
  public final TextView calibartionHorizintalTitle;

  /**
   * Typed as AppCompatTextView; a view of some other class under this ID makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView alretraCalibrationText;

  /**
   * The same object as rootView, set from the root in bind and not from a lookup.
   */
  @NonNull
  public final RelativeLayout alretraCalibreteLays;

  @NonNull
  public final ImageView alretraH216ACalibartion;

  private AlretraActivityCalibrationCompassDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calibartionCancel, @NonNull TextView calibartionHorizintalTitle,
      @NonNull AppCompatTextView alretraCalibrationText,
      @NonNull RelativeLayout alretraCalibreteLays, @NonNull ImageView alretraH216ACalibartion) {
    this.rootView = rootView;
    this.calibartionCancel = calibartionCancel;
    this.calibartionHorizintalTitle = calibartionHorizintalTitle;
    this.alretraCalibrationText = alretraCalibrationText;
    this.alretraCalibreteLays = alretraCalibreteLays;
    this.alretraH216ACalibartion = alretraH216ACalibartion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the dialog root and not the parent;
    // attaching, when requested, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.alretra_activity_calibration_compass_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraActivityCalibrationCompassDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.calibartionCancel;
      ImageView calibartionCancel = ViewBindings.findChildViewById(rootView, id);
      if (calibartionCancel == null) {
        break missingId;
      }

      id = R.id.calibartionHorizintalTitle;
      TextView calibartionHorizintalTitle = ViewBindings.findChildViewById(rootView, id);
      if (calibartionHorizintalTitle == null) {
        break missingId;
      }

      id = R.id.alretraCalibrationText;
      AppCompatTextView alretraCalibrationText = ViewBindings.findChildViewById(rootView, id);
      if (alretraCalibrationText == null) {
        break missingId;
      }

      // This cast runs before the last lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when alretraH216ACalibartion is missing; id is left unchanged by
      // this step.
      RelativeLayout alretraCalibreteLays = (RelativeLayout) rootView;

      id = R.id.alretraH216ACalibartion;
      ImageView alretraH216ACalibartion = ViewBindings.findChildViewById(rootView, id);
      if (alretraH216ACalibartion == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root is passed both as rootView and as
      // alretraCalibreteLays.
      return new AlretraActivityCalibrationCompassDialogBinding((RelativeLayout) rootView,
          calibartionCancel, calibartionHorizintalTitle, alretraCalibrationText,
          alretraCalibreteLays, alretraH216ACalibartion);
    }
    // If alretraCalibrationText is missing, id still holds R.id.alretraCalibrationText and the
    // message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
