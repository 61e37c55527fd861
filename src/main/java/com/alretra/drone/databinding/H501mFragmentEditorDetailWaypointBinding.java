/*
 * Binds the views of the h501m_fragment_editor_detail_waypoint layout to typed, non-null fields.
 * The fields are text views, three SeekBarWithText controls, a SpinnerSelfSelect, and title views,
 * under an ASRelativeLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves ten children by id in a fixed order and builds the instance only when all
 * are present. The first id that finds nothing raises a NullPointerException carrying that
 * resource's name. Field names follow the ids, with snake_case ids such as title_div becoming
 * camelCase fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.SeekBarWithText.SeekBarWithText;
import com.alretra.drone.widgets.spinners.SpinnerSelfSelect;

import me.dreamheart.autoscalinglayout.ASRelativeLayout;

public final class H501mFragmentEditorDetailWaypointBinding implements ViewBinding {
  /**
   * Holds the view bind received. It is cast to ASRelativeLayout only after all ten lookups
   * succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final ASRelativeLayout rootView;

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

  /**
   * Typed as plain View, so any kind of view with the id title_div satisfies the lookup.
   */
  @NonNull
  public final View titleDiv;

  @NonNull
  public final LinearLayout titleRect;

  @NonNull
  public final SeekBarWithText waypointDelay;

  @NonNull
  public final SeekBarWithText waypointSpeed;

  private H501mFragmentEditorDetailWaypointBinding(@NonNull ASRelativeLayout rootView,
      @NonNull TextView DistanceValue, @NonNull TextView WaypointIndex,
      @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
      @NonNull TextView alretraFlySpeedText, @NonNull SpinnerSelfSelect spinnerWaypointType,
      @NonNull View titleDiv, @NonNull LinearLayout titleRect,
      @NonNull SeekBarWithText waypointDelay, @NonNull SeekBarWithText waypointSpeed) {
    this.rootView = rootView;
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
  public static H501mFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mFragmentEditorDetailWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below only when attachToParent is
    // true. Passing parent still lets the inflater create layout params of the parent's type for
    // the root.
    View root = inflater.inflate(R.layout.h501m_fragment_editor_detail_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mFragmentEditorDetailWaypointBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // For example, if title_rect is absent, the six earlier lookups and title_div succeed, and the
    // error names R.id.title_rect.
    missingId: {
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

      // The resource id is title_div while the field is titleDiv. A maintainer renaming the id in
      // the layout must change this line, not the field name.
      id = R.id.title_div;
      View titleDiv = ViewBindings.findChildViewById(rootView, id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.title_rect;
      LinearLayout titleRect = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all ten lookups returned views. The root is never searched by id; it is
      // the view passed to bind.
      return new H501mFragmentEditorDetailWaypointBinding((ASRelativeLayout) rootView,
          DistanceValue, WaypointIndex, WaypointType, altitudeView, alretraFlySpeedText,
          spinnerWaypointType, titleDiv, titleRect, waypointDelay, waypointSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
