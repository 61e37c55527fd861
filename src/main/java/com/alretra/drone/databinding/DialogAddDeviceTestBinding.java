/*
 * Binds the dialog_add_device_test layout, whose RelativeLayout root contains an ImageView, a
 * LinearLayout, a RecyclerView and two TextViews. Inflation always goes through bind, which
 * resolves the five children in declaration order and builds the holder only if all are found.
 * Callers get the views as final public fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogAddDeviceTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTestDeviceClose;

  @NonNull
  public final LinearLayout llTestDeviceRoot;

  /**
   * rvTestDevice is handed out exactly as found. Nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvTestDevice;

  @NonNull
  public final TextView tvAddTestDevice;

  @NonNull
  public final TextView tvTestDeviceTitle;

  private DialogAddDeviceTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTestDeviceClose, @NonNull LinearLayout llTestDeviceRoot,
      @NonNull RecyclerView rvTestDevice, @NonNull TextView tvAddTestDevice,
      @NonNull TextView tvTestDeviceTitle) {
    this.rootView = rootView;
    this.imgTestDeviceClose = imgTestDeviceClose;
    this.llTestDeviceRoot = llTestDeviceRoot;
    this.rvTestDevice = rvTestDevice;
    this.tvAddTestDevice = tvAddTestDevice;
    this.tvTestDeviceTitle = tvTestDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The child fields are all descendants of this root, because bind searches only below the view
    // it is given.
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same tree as
    // attaching inside the inflater. The difference is that bind always receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_add_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceTestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Suppose imgTestDeviceClose and llTestDeviceRoot are found but rvTestDevice is absent. At the
    // break, id holds rvTestDevice's id and the error names it, while tvAddTestDevice and
    // tvTestDeviceTitle are never searched.
    missingId: {
      id = R.id.imgTestDeviceClose;
      ImageView imgTestDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (imgTestDeviceClose == null) {
        break missingId;
      }

      id = R.id.llTestDeviceRoot;
      LinearLayout llTestDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTestDeviceRoot == null) {
        break missingId;
      }

      id = R.id.rvTestDevice;
      RecyclerView rvTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvTestDevice == null) {
        break missingId;
      }

      id = R.id.tvAddTestDevice;
      TextView tvAddTestDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTestDevice == null) {
        break missingId;
      }

      id = R.id.tvTestDeviceTitle;
      TextView tvTestDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDeviceTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all five lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new DialogAddDeviceTestBinding((RelativeLayout) rootView, imgTestDeviceClose,
          llTestDeviceRoot, rvTestDevice, tvAddTestDevice, tvTestDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
