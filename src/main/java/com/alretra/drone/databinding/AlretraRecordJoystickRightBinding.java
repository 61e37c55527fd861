/*
 * Wraps a LinearLayout holding four ProgressBar views in an immutable holder of typed references.
 * Both inflate overloads end in bind. bind checks the bars in the order bottom, up, left, right
 * and builds the holder only when none is missing. It uses separate ids and a separate layout from
 * the left-hand binding, so the two holders share no state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * The private constructor is the only place the fields are assigned, and only bind calls it. A
 * holder therefore always comes with all four bars present.
 */
public final class AlretraRecordJoystickRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alretraProgressBarRightBottom;

  @NonNull
  public final ProgressBar alretraProgressBarRightUp;

  @NonNull
  public final ProgressBar alretraProgressBarRightleft;

  @NonNull
  public final ProgressBar alretraProgressBarRightright;

  private AlretraRecordJoystickRightBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alretraProgressBarRightBottom,
      @NonNull ProgressBar alretraProgressBarRightUp,
      @NonNull ProgressBar alretraProgressBarRightleft,
      @NonNull ProgressBar alretraProgressBarRightright) {
    this.rootView = rootView;
    this.alretraProgressBarRightBottom = alretraProgressBarRightBottom;
    this.alretraProgressBarRightUp = alretraProgressBarRightUp;
    this.alretraProgressBarRightleft = alretraProgressBarRightleft;
    this.alretraProgressBarRightright = alretraProgressBarRightright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false here, while still passing parent, gives the root parent-derived
    // layout parameters without adding it. The add below runs only for attachToParent true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.alretra_record_joystick_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordJoystickRightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alretraProgressBarRightBottom;
      // The generic lookup returns the found view cast to ProgressBar. A non-ProgressBar under
      // this id throws ClassCastException at this assignment, not the missing-view exception.
      ProgressBar alretraProgressBarRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightBottom == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightUp;
      ProgressBar alretraProgressBarRightUp = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightUp == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightleft;
      ProgressBar alretraProgressBarRightleft = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightleft == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarRightright;
      ProgressBar alretraProgressBarRightright = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarRightright == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a layout with another top element type fails here
      // with ClassCastException.
      return new AlretraRecordJoystickRightBinding((LinearLayout) rootView,
          alretraProgressBarRightBottom, alretraProgressBarRightUp, alretraProgressBarRightleft,
          alretraProgressBarRightright);
    }
    // The first failed lookup decides the message. For example, if the bottom bar exists but
    // alretraProgressBarRightUp does not, only that id is named and the later two are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
