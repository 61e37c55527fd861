/*
 * Wraps a small layout of four ProgressBar views in a typed holder. inflate builds the tree from
 * the layout resource and always passes it to bind. bind resolves the bars in the order bottom,
 * up, left, right and fails on the first one that is absent. The right-hand binding repeats this
 * shape with its own ids and layout, so binding one never touches the other's views.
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
 * All four bar fields are final and filled once by the private constructor, so a holder stays tied
 * to the tree it was bound to. Binding a new inflation gives a new holder.
 */
public final class AlretraRecordJoystickLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alretraProgressBarLeftBottom;

  @NonNull
  public final ProgressBar alretraProgressBarLeftUp;

  @NonNull
  public final ProgressBar alretraProgressBarLeftleft;

  @NonNull
  public final ProgressBar alretraProgressBarLeftright;

  private AlretraRecordJoystickLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alretraProgressBarLeftBottom,
      @NonNull ProgressBar alretraProgressBarLeftUp,
      @NonNull ProgressBar alretraProgressBarLeftleft,
      @NonNull ProgressBar alretraProgressBarLeftright) {
    this.rootView = rootView;
    this.alretraProgressBarLeftBottom = alretraProgressBarLeftBottom;
    this.alretraProgressBarLeftUp = alretraProgressBarLeftUp;
    this.alretraProgressBarLeftleft = alretraProgressBarLeftleft;
    this.alretraProgressBarLeftright = alretraProgressBarLeftright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout parameters. Attaching
    // is left to the next step, where a null parent with attachToParent true ends in
    // NullPointerException.
    View root = inflater.inflate(R.layout.alretra_record_joystick_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordJoystickLeftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.alretraProgressBarLeftBottom;
      // Each lookup result is cast to ProgressBar on assignment. A view of another class under one
      // of these ids therefore throws ClassCastException rather than being reported as missing.
      ProgressBar alretraProgressBarLeftBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftBottom == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftUp;
      ProgressBar alretraProgressBarLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftUp == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftleft;
      ProgressBar alretraProgressBarLeftleft = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftleft == null) {
        break missingId;
      }

      id = R.id.alretraProgressBarLeftright;
      ProgressBar alretraProgressBarLeftright = ViewBindings.findChildViewById(rootView, id);
      if (alretraProgressBarLeftright == null) {
        break missingId;
      }

      // This return is reached only when all four lookups succeed. The root cast requires a
      // LinearLayout at the top of the layout.
      return new AlretraRecordJoystickLeftBinding((LinearLayout) rootView,
          alretraProgressBarLeftBottom, alretraProgressBarLeftUp, alretraProgressBarLeftleft,
          alretraProgressBarLeftright);
    }
    // For example, if the bottom and up bars exist but alretraProgressBarLeftleft does not, id
    // still holds that id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
