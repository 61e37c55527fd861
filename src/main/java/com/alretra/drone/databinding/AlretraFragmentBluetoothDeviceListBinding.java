/*
 * Wraps the inflated device-list layout, whose root is a PercentLinearLayout, and keeps direct
 * references to its title text, two images, a button and a ListView. Both inflate overloads end in
 * bind, which checks that all five views exist before the private constructor runs. Every instance
 * therefore has non-null final fields, and callers need no further lookups.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class AlretraFragmentBluetoothDeviceListBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final TextView alretraBTDTitle;

  @NonNull
  public final ImageView alretraBottom;

  @NonNull
  public final Button alretraButtonScan;

  @NonNull
  public final ImageView alretraTop;

  @NonNull
  public final ListView pairedDevices;

  private AlretraFragmentBluetoothDeviceListBinding(@NonNull PercentLinearLayout rootView,
      @NonNull TextView alretraBTDTitle, @NonNull ImageView alretraBottom,
      @NonNull Button alretraButtonScan, @NonNull ImageView alretraTop,
      @NonNull ListView pairedDevices) {
    this.rootView = rootView;
    this.alretraBTDTitle = alretraBTDTitle;
    this.alretraBottom = alretraBottom;
    this.alretraButtonScan = alretraButtonScan;
    this.alretraTop = alretraTop;
    this.pairedDevices = pairedDevices;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root, and attaching
    // happens below instead. A caller passing true must also give a non-null parent.
    View root = inflater.inflate(R.layout.alretra_fragment_bluetooth_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraFragmentBluetoothDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent the message names the
    // earliest one. For example, it names the title id when both the title and the list are
    // missing.
    missingId: {
      id = R.id.alretraBTDTitle;
      TextView alretraBTDTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraBTDTitle == null) {
        break missingId;
      }

      id = R.id.alretraBottom;
      ImageView alretraBottom = ViewBindings.findChildViewById(rootView, id);
      if (alretraBottom == null) {
        break missingId;
      }

      id = R.id.alretraButtonScan;
      Button alretraButtonScan = ViewBindings.findChildViewById(rootView, id);
      if (alretraButtonScan == null) {
        break missingId;
      }

      id = R.id.alretraTop;
      ImageView alretraTop = ViewBindings.findChildViewById(rootView, id);
      if (alretraTop == null) {
        break missingId;
      }

      id = R.id.paired_devices;
      ListView pairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (pairedDevices == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A layout with every id but a different
      // root type therefore fails with ClassCastException, not with the missing-view exception.
      return new AlretraFragmentBluetoothDeviceListBinding((PercentLinearLayout) rootView,
          alretraBTDTitle, alretraBottom, alretraButtonScan, alretraTop, pairedDevices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name, so a layout that no
    // longer matches these fields fails at bind time instead of on later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
