/*
 * Binds a layout with a LinearLayout root to six EditText children, giving callers typed final
 * fields for reading and writing their text. inflate builds the tree and passes it to bind, which
 * looks up each ID in order. bind constructs the instance only when all six are found; otherwise
 * it throws with the first absent view's resource name. Every ID here comes from this package's R.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517aSettingFlightDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six fields are final, non-null after bind, and stay tied to the one tree bind received.
   */
  @NonNull
  public final EditText settingDefaultHeight;

  @NonNull
  public final EditText settingMaxHeight;

  @NonNull
  public final EditText settingMaxRadius;

  @NonNull
  public final EditText settingWappointMaxHeight;

  @NonNull
  public final EditText settingWaypointDefaultStayTime;

  @NonNull
  public final EditText settingWaypointStayTime;

  /**
   * Private, and bind is its only caller, so each argument has already been checked for null.
   */
  private H517aSettingFlightDataBinding(@NonNull LinearLayout rootView,
      @NonNull EditText settingDefaultHeight, @NonNull EditText settingMaxHeight,
      @NonNull EditText settingMaxRadius, @NonNull EditText settingWappointMaxHeight,
      @NonNull EditText settingWaypointDefaultStayTime, @NonNull EditText settingWaypointStayTime) {
    this.rootView = rootView;
    this.settingDefaultHeight = settingDefaultHeight;
    this.settingMaxHeight = settingMaxHeight;
    this.settingMaxRadius = settingMaxRadius;
    this.settingWappointMaxHeight = settingWappointMaxHeight;
    this.settingWaypointDefaultStayTime = settingWaypointDefaultStayTime;
    this.settingWaypointStayTime = settingWaypointStayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517aSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the layout is inflated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517aSettingFlightDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root, while parent only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.h517a_setting_flight_data, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517aSettingFlightDataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Example: if the first three EditTexts exist but settingWappointMaxHeight does not, id holds
    // that ID when the break exits, and the exception names it.
    missingId: {
      id = R.id.settingDefaultHeight;
      // A view with this ID that is not an EditText fails with ClassCastException at the
      // assignment, not with the missing-view message.
      EditText settingDefaultHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingDefaultHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxHeight;
      EditText settingMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingMaxRadius;
      EditText settingMaxRadius = ViewBindings.findChildViewById(rootView, id);
      if (settingMaxRadius == null) {
        break missingId;
      }

      id = R.id.settingWappointMaxHeight;
      EditText settingWappointMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (settingWappointMaxHeight == null) {
        break missingId;
      }

      id = R.id.settingWaypointDefaultStayTime;
      EditText settingWaypointDefaultStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointDefaultStayTime == null) {
        break missingId;
      }

      id = R.id.settingWaypointStayTime;
      EditText settingWaypointStayTime = ViewBindings.findChildViewById(rootView, id);
      if (settingWaypointStayTime == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout.
      return new H517aSettingFlightDataBinding((LinearLayout) rootView, settingDefaultHeight,
          settingMaxHeight, settingMaxRadius, settingWappointMaxHeight,
          settingWaypointDefaultStayTime, settingWaypointStayTime);
    }
    // Converts the numeric ID of the absent view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
