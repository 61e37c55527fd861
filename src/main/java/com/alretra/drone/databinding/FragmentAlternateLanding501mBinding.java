/*
 * Binding of fragment_alternate_landing_501m: back image, clear text and the list of saved
 * alternate landing batches.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Wraps R.layout.fragment_alternate_landing_501m, a LinearLayout root with three child views.
 * Instances are built only through bind, either directly or from inflate.
 */
public final class FragmentAlternateLanding501mBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWaypointListBack;

  @NonNull
  public final RecyclerView rvAlternateLanding;

  @NonNull
  public final TextView tvClearAlternatePlanning;

  /**
   * Stores what bind found. The fields are final with no setters, so they cannot be pointed at
   * other views later.
   */
  private FragmentAlternateLanding501mBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWaypointListBack, @NonNull RecyclerView rvAlternateLanding,
      @NonNull TextView tvClearAlternatePlanning) {
    this.rootView = rootView;
    this.imgWaypointListBack = imgWaypointListBack;
    this.rvAlternateLanding = rvAlternateLanding;
    this.tvClearAlternatePlanning = tvClearAlternatePlanning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlternateLanding501mBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added as the last child of parent. parent must then
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAlternateLanding501mBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_alternate_landing_501m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks imgWaypointListBack, then rvAlternateLanding, then tvClearAlternatePlanning, and breaks
   * to the error path at the first one that is absent.
   */
  @NonNull
  public static FragmentAlternateLanding501mBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgWaypointListBack;
      ImageView imgWaypointListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgWaypointListBack == null) {
        break missingId;
      }

      id = R.id.rvAlternateLanding;
      RecyclerView rvAlternateLanding = ViewBindings.findChildViewById(rootView, id);
      if (rvAlternateLanding == null) {
        break missingId;
      }

      id = R.id.tvClearAlternatePlanning;
      TextView tvClearAlternatePlanning = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAlternatePlanning == null) {
        break missingId;
      }

      return new FragmentAlternateLanding501mBinding((LinearLayout) rootView, imgWaypointListBack,
          rvAlternateLanding, tvClearAlternatePlanning);
    }
    // Example: a layout lacking only rvAlternateLanding passes the first check and breaks with id
    // equal to R.id.rvAlternateLanding. That resource name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
