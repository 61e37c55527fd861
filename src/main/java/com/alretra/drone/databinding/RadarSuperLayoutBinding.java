/*
 * Gives typed access to the three views of radar_super_layout: the plane_head group, its frame and
 * its light image. inflate builds the tree and calls bind, which searches below the root for each
 * id in order and fails fast on the first absent one. Callers then reach the views through the
 * public final fields, and the FrameLayout root through getRoot.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class RadarSuperLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout planeHead;

  @NonNull
  public final FrameLayout planeHeadFrame;

  @NonNull
  public final ImageView planeHeadLight;

  private RadarSuperLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout planeHead, @NonNull FrameLayout planeHeadFrame,
      @NonNull ImageView planeHeadLight) {
    this.rootView = rootView;
    this.planeHead = planeHead;
    this.planeHeadFrame = planeHeadFrame;
    this.planeHeadLight = planeHeadLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSuperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. If attachToParent is true with a null
    // parent, addView throws a NullPointerException. If it is false, the root is returned detached
    // and the caller must add it.
    View root = inflater.inflate(R.layout.radar_super_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSuperLayoutBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so the
    // root's own id never satisfies a lookup.
    missingId: {
      id = R.id.plane_head;
      LinearLayout planeHead = ViewBindings.findChildViewById(rootView, id);
      if (planeHead == null) {
        break missingId;
      }

      id = R.id.plane_head_frame;
      FrameLayout planeHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (planeHeadFrame == null) {
        break missingId;
      }

      id = R.id.plane_head_light;
      ImageView planeHeadLight = ViewBindings.findChildViewById(rootView, id);
      if (planeHeadLight == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a FrameLayout.
      return new RadarSuperLayoutBinding((FrameLayout) rootView, planeHead, planeHeadFrame,
          planeHeadLight);
    }
    // Reached only through a break, so id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
