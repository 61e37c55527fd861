/*
 * Wraps a list-row layout whose RelativeLayout root holds three TextViews looked up by id.
 * Instances are built only by bind, reached directly or through either inflate overload. Their
 * final fields are never null once construction succeeds, so a row can be filled without further
 * lookups.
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

public final class AlretraFragmentBluetoothListitemDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textDeviceAddress;

  @NonNull
  public final TextView textDeviceName;

  @NonNull
  public final TextView textRssi;

  private AlretraFragmentBluetoothListitemDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textDeviceAddress, @NonNull TextView textDeviceName,
      @NonNull TextView textRssi) {
    this.rootView = rootView;
    this.textDeviceAddress = textDeviceAddress;
    this.textDeviceName = textDeviceName;
    this.textRssi = textRssi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps one path through bind whether or not the
    // caller attaches. With true, parent must be non-null.
    View root = inflater.inflate(R.layout.alretra_fragment_bluetooth_listitem_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentBluetoothListitemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The ids are checked in the order textDeviceAddress, textDeviceName, then textRssi. The first
    // null breaks out, so only that one is reported even if later ones are also absent.
    missingId: {
      id = R.id.text_device_address;
      TextView textDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceAddress == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      TextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_rssi;
      TextView textRssi = ViewBindings.findChildViewById(rootView, id);
      if (textRssi == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though every
      // child was found.
      return new AlretraFragmentBluetoothListitemDeviceBinding((RelativeLayout) rootView,
          textDeviceAddress, textDeviceName, textRssi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
