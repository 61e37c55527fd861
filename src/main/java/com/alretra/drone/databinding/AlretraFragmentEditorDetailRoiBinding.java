/*
 * Binds a detail layout with a RelativeLayout root, exposing three TextViews, a SeekBarWithText, a
 * SpinnerSelfSelect, a plain View and a nested RelativeLayout. Either inflate overload inflates
 * the layout and hands the root to bind. Bind looks up all seven children, then either builds the
 * binding through the private constructor or throws, naming the first missing id. Once built,
 * every public field is final and non-null, so callers can wire listeners directly.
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

public final class AlretraFragmentEditorDetailRoiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the capitalisation of their layout ids, so DistanceLabel and the two Waypoint
   * fields start upper-case, unlike the rest.
   */
  @NonNull
  public final TextView DistanceLabel;

  @NonNull
  public final TextView WaypointIndex;

  @NonNull
  public final TextView WaypointType;

  @NonNull
  public final SeekBarWithText altitudeView;

  @NonNull
  public final SpinnerSelfSelect spinnerWaypointType;

  /**
   * This field is typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View titleDiv;

  @NonNull
  public final RelativeLayout titleRect;

  private AlretraFragmentEditorDetailRoiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView DistanceLabel, @NonNull TextView WaypointIndex,
      @NonNull TextView WaypointType, @NonNull SeekBarWithText altitudeView,
      @NonNull SpinnerSelfSelect spinnerWaypointType, @NonNull View titleDiv,
      @NonNull RelativeLayout titleRect) {
    this.rootView = rootView;
    this.DistanceLabel = DistanceLabel;
    this.WaypointIndex = WaypointIndex;
    this.WaypointType = WaypointType;
    this.altitudeView = altitudeView;
    this.spinnerWaypointType = spinnerWaypointType;
    this.titleDiv = titleDiv;
    this.titleRect = titleRect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentEditorDetailRoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentEditorDetailRoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so the parent only contributes layout parameters.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_fragment_editor_detail_roi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentEditorDetailRoiBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The seven ids are checked in declaration order. For example, if both altitudeView and
    // title_rect are absent, the exception names the altitudeView id because it is reached first.
    missingId: {
      id = R.id.DistanceLabel;
      TextView DistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (DistanceLabel == null) {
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

      id = R.id.spinnerWaypointType;
      SpinnerSelfSelect spinnerWaypointType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWaypointType == null) {
        break missingId;
      }

      id = R.id.title_div;
      // findChildViewById searches the views beneath rootView, not rootView itself, so an id set
      // only on the root does not count.
      View titleDiv = ViewBindings.findChildViewById(rootView, id);
      if (titleDiv == null) {
        break missingId;
      }

      id = R.id.title_rect;
      RelativeLayout titleRect = ViewBindings.findChildViewById(rootView, id);
      if (titleRect == null) {
        break missingId;
      }

      return new AlretraFragmentEditorDetailRoiBinding((RelativeLayout) rootView, DistanceLabel,
          WaypointIndex, WaypointType, altitudeView, spinnerWaypointType, titleDiv, titleRect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
