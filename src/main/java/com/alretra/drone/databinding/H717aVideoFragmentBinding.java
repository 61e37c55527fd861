/*
 * Holds typed references to the views of the h717a_video_fragment layout: a RelativeLayout root
 * with two groups, each holding a placeholder image and a video surface, one a SurfaceView and one
 * a TextureView. Callers get an instance from either inflate overload or from bind on a view that
 * is already inflated. Both inflate paths end in bind, which resolves every child id and only then
 * calls the private constructor. The fields are final, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H717aVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView default4GBg;

  @NonNull
  public final ImageView defaultUSBBg;

  @NonNull
  public final RelativeLayout fl4GRootLayout;

  @NonNull
  public final RelativeLayout flUSBRootLayout;

  @NonNull
  public final SurfaceView sv4GVideoLayout;

  @NonNull
  public final TextureView tvUSBVideoLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private H717aVideoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView default4GBg,
      @NonNull ImageView defaultUSBBg, @NonNull RelativeLayout fl4GRootLayout,
      @NonNull RelativeLayout flUSBRootLayout, @NonNull SurfaceView sv4GVideoLayout,
      @NonNull TextureView tvUSBVideoLayout) {
    this.rootView = rootView;
    this.default4GBg = default4GBg;
    this.defaultUSBBg = defaultUSBBg;
    this.fl4GRootLayout = fl4GRootLayout;
    this.flUSBRootLayout = flUSBRootLayout;
    this.sv4GVideoLayout = sv4GVideoLayout;
    this.tvUSBVideoLayout = tvUSBVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H717aVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when attachToParent is false; a true
   * attachToParent needs a non-null parent because addView is called on it.
   */
  @NonNull
  public static H717aVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means the view handed to bind is always the
    // inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.h717a_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H717aVideoFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id being looked up; for example, a missing defaultUSBBg leaves id at
    // R.id.defaultUSBBg.
    missingId: {
      id = R.id.default4GBg;
      ImageView default4GBg = ViewBindings.findChildViewById(rootView, id);
      if (default4GBg == null) {
        break missingId;
      }

      id = R.id.defaultUSBBg;
      ImageView defaultUSBBg = ViewBindings.findChildViewById(rootView, id);
      if (defaultUSBBg == null) {
        break missingId;
      }

      id = R.id.fl4GRootLayout;
      RelativeLayout fl4GRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (fl4GRootLayout == null) {
        break missingId;
      }

      id = R.id.flUSBRootLayout;
      RelativeLayout flUSBRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (flUSBRootLayout == null) {
        break missingId;
      }

      id = R.id.sv4GVideoLayout;
      SurfaceView sv4GVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sv4GVideoLayout == null) {
        break missingId;
      }

      id = R.id.tvUSBVideoLayout;
      TextureView tvUSBVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvUSBVideoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException even when all six children were found.
      return new H717aVideoFragmentBinding((RelativeLayout) rootView, default4GBg, defaultUSBBg,
          fl4GRootLayout, flUSBRootLayout, sv4GVideoLayout, tvUSBVideoLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
