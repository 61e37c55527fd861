/*
 * Holds typed references to the views of the radar_show_layout resource, so callers avoid repeated
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind finds the
 * five required views below the root and builds the holder, and it can also be called alone on a
 * tree inflated elsewhere. The root must be a FrameLayout. All references are fixed at
 * construction, so the holder is tied to that one tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RadarShowLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot so callers can set it as content or add it to a
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgRadarFrame;

  @NonNull
  public final RelativeLayout keepoutReal;

  @NonNull
  public final FrameLayout radarFrame;

  @NonNull
  public final FrameLayout radarFrame2;

  @NonNull
  public final FrameLayout radarFrame3;

  private RadarShowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgRadarFrame, @NonNull RelativeLayout keepoutReal,
      @NonNull FrameLayout radarFrame, @NonNull FrameLayout radarFrame2,
      @NonNull FrameLayout radarFrame3) {
    this.rootView = rootView;
    this.imgRadarFrame = imgRadarFrame;
    this.keepoutReal = keepoutReal;
    this.radarFrame = radarFrame;
    this.radarFrame2 = radarFrame2;
    this.radarFrame3 = radarFrame3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params that match it, and
    // attaching happens separately below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.radar_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if keepout_real is absent, the exception names it and radar_frame is
    // never searched.
    missingId: {
      id = R.id.imgRadarFrame;
      ImageView imgRadarFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgRadarFrame == null) {
        break missingId;
      }

      id = R.id.keepout_real;
      RelativeLayout keepoutReal = ViewBindings.findChildViewById(rootView, id);
      if (keepoutReal == null) {
        break missingId;
      }

      id = R.id.radar_frame;
      FrameLayout radarFrame = ViewBindings.findChildViewById(rootView, id);
      if (radarFrame == null) {
        break missingId;
      }

      id = R.id.radar_frame_2;
      FrameLayout radarFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (radarFrame2 == null) {
        break missingId;
      }

      id = R.id.radar_frame_3;
      FrameLayout radarFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (radarFrame3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it is reached
      // only after all five views were found.
      return new RadarShowLayoutBinding((FrameLayout) rootView, imgRadarFrame, keepoutReal,
          radarFrame, radarFrame2, radarFrame3);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
