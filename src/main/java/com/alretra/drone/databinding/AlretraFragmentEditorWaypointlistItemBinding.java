/*
 * Binds one row of a list: a RelativeLayout with four TextViews looked up by id. Rows come from
 * either inflate overload, or from bind on an existing view. Every path goes through bind, so a
 * row missing any of the four texts fails at once rather than when it is filled.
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

public final class AlretraFragmentEditorWaypointlistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTime;

  /**
   * The field is spelled txtWaypiontitem to match the layout id txt_waypiontitem. Renaming the id
   * without updating bind leaves bind referring to an R.id constant that no longer exists.
   */
  @NonNull
  public final TextView txtWaypiontitem;

  private AlretraFragmentEditorWaypointlistItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtDistance, @NonNull TextView txtNum, @NonNull TextView txtTime,
      @NonNull TextView txtWaypiontitem) {
    this.rootView = rootView;
    this.txtDistance = txtDistance;
    this.txtNum = txtNum;
    this.txtTime = txtTime;
    this.txtWaypiontitem = txtWaypiontitem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with the parent only supplying layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.alretra_fragment_editor_waypointlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentEditorWaypointlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run txt_distance, txt_num, txt_time, then txt_waypiontitem. The first null stops the
    // rest, so only one missing id is reported per failure.
    missingId: {
      id = R.id.txt_distance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_waypiontitem;
      TextView txtWaypiontitem = ViewBindings.findChildViewById(rootView, id);
      if (txtWaypiontitem == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes all four lookups and then fails here with
      // ClassCastException.
      return new AlretraFragmentEditorWaypointlistItemBinding((RelativeLayout) rootView, txtDistance,
          txtNum, txtTime, txtWaypiontitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
