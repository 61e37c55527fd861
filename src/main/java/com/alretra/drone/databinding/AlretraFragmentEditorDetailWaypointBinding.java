/*
 * Binds a detail layout whose root is an ASRelativeLayout, giving typed access to its labels,
 * three SeekBarWithText controls, a SpinnerSelfSelect and title views. Both inflate overloads
 * inflate the layout and pass its root to bind, which checks eleven children in a fixed order
 * before calling the private constructor. A missing child aborts with an exception naming its id.
 * A partly built binding therefore never exists, and all public fields are final and non-null.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.SeekBarWithText.SeekBarWithText;
import com.alretra.drone.widgets.spinners.SpinnerSelfSelect;

import me.dreamheart.autoscalinglayout.ASRelativeLayout;

public final class AlretraFragmentEditorDetailWaypointBinding implements ViewBinding {
  /**
   * The root is held as ASRelativeLayout so getRoot can return that type without a cast at the
   * call site.
   */
  @NonNull
  private final ASRelativeLayout rootView;

  @NonNull
  public final TextView DistanceLabel;

  @NonNull
  public final TextView DistanceValue;

  @NonNull
  public final TextView WaypointIndex;

  @NonNull
  public final TextView WaypointType;

  @NonNull
  public final SeekBarWithText altitudeView;

  @NonNull
  public final TextView alretraFlySpeedText;

  @NonNull
  public final SpinnerSelfSelect spinnerWaypointType;

  @NonNull
  public final View titleDiv;

  @NonNull
  public final RelativeLayout titleRect;

  /**
   * waypointDelay and waypointSpeed share the SeekBarWithText type with altitudeView, so the three
   * are told apart only by their ids.
   */
  @NonNull
  public final SeekBarWithText waypointDelay;

  @NonNull
  public final SeekBarWithText waypointSpeed;

  /**
   * Only bind calls this, after every argument has been found, so the constructor stores them
   * without further checks.
   */
  private AlretraFragmentEditorDetailWaypointBinding(@NonNull ASRelativeLayout rootView,
      @NonNull TextView DistanceLabel, @NonNull TextView DistanceValue,
      @NonNull TextView WaypointIndex, @NonNull TextView WaypointType,
      @NonNull SeekBarWithText altitudeView, @NonNull TextView alretraFlySpeedText,
      @NonNull SpinnerSelfSelect spinnerWaypointType, @NonNull View titleDiv,
      @NonNull RelativeLayout titleRect, @NonNull SeekBarWithText waypointDelay,
      @NonNull SeekBarWithText waypointSpeed) {
    this.rootView = rootView;
    this.DistanceLabel = DistanceLabel;
    this.DistanceValue = DistanceValue;
    this.WaypointIndex = WaypointIndex;
    this.WaypointType = WaypointType;
    this.altitudeView = altitudeView;
    this.alretraFlySpeedText = alretraFlySpeedText;
    this.spinnerWaypointType = spinnerWaypointType;
    this.titleDiv = titleDiv;
    this.titleRect = titleRect;
    this.waypointDelay = waypointDelay;
    this.waypointSpeed = waypointSpeed;
  }

  @Override
  @NonNull
  public ASRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentEditorDetailWaypointBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the parent, if given, only shapes the root's
    // layout parameters. addView below attaches it when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.alretra_fragment_editor_detail_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentEditorDetailWaypointBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the break leaves the id of the view that failed. A
    // layout missing only waypointSpeed passes ten checks and reports that last id.
    missingId: {
      id = R.id.DistanceLabel;
      TextView DistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (DistanceLabel == null) {
        break missingId;
      }

      id = R.id.DistanceValue;
      TextView DistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (DistanceValue == null) {
        break missingId;
      }

      id = R.id.WaypointIndex;
      TextView WaypointIndex = ViewBindings.findChildViewById(rootView, id);
      if (WaypointIndex == null) {
        break missingId;
      }

      id = R.id.WaypointType;
      TextView WaypointType = ViewBindings.findChildViewById(rootView, id);
      if (WaypointType == null) {
        break missingId;
      }

      id = R.id.altitudeView;
      SeekBarWithText altitudeView = ViewBindings.findChildViewById(rootView, id);
      if (altitudeView == null) {
        break missingId;
      }

      id = R.id.alretraFlySpeedText;
      TextView alretraFlySpeedText = ViewBindings.findChildViewById(rootView, id);
      if (alretraFlySpeedText == null) {
        break missingId;
      }

      id = R.id.spinnerWaypointType;
      SpinnerSelfSelect spinnerWaypointType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWaypointType == null) {
        break missingId;
      }

      id = R.id.title_div;
      View titleDiv = ViewBindings.findChildViewById(rootView, id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.title_rect;
      RelativeLayout titleRect = ViewBindings.findChildViewById(rootView, id);
      if (titleRect == null) {
        break missingId;
      }

      id = R.id.waypointDelay;
      SeekBarWithText waypointDelay = ViewBindings.findChildViewById(rootView, id);
      if (waypointDelay == null) {
        break missingId;
      }

      id = R.id.waypointSpeed;
      SeekBarWithText waypointSpeed = ViewBindings.findChildViewById(rootView, id);
      if (waypointSpeed == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not an ASRelativeLayout throws
      // ClassCastException only after all eleven children are found.
      return new AlretraFragmentEditorDetailWaypointBinding((ASRelativeLayout) rootView,
          DistanceLabel, DistanceValue, WaypointIndex, WaypointType, altitudeView,
          alretraFlySpeedText, spinnerWaypointType, titleDiv, titleRect, waypointDelay,
          waypointSpeed);
    }
    // The entry name for id is read so the message shows a readable resource name instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
