/*
 * Binds the h517a_501_setting_relay_dialog_list layout, whose root is a FrameLayout, to fields for
 * a tips TextView, an inner FrameLayout, a ListView, two Buttons and a ProgressBar. Callers go
 * through inflate or bind. bind resolves all six children before building the instance, so a
 * half-filled binding never exists.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class H517a501SettingRelayDialogListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView connectTips;

  @NonNull
  public final FrameLayout alretraRelayDialogLay;

  @NonNull
  public final ListView alretraRelayListView;

  @NonNull
  public final Button alretraRelayRefresh;

  @NonNull
  public final Button alretraRelayReset;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private, so the only way to get an instance is through bind with a tree that already holds
   * every view.
   */
  private H517a501SettingRelayDialogListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView connectTips, @NonNull FrameLayout alretraRelayDialogLay,
      @NonNull ListView alretraRelayListView, @NonNull Button alretraRelayRefresh,
      @NonNull Button alretraRelayReset, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.connectTips = connectTips;
    this.alretraRelayDialogLay = alretraRelayDialogLay;
    this.alretraRelayListView = alretraRelayListView;
    this.alretraRelayRefresh = alretraRelayRefresh;
    this.alretraRelayReset = alretraRelayReset;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching, if asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.h517a_501_setting_relay_dialog_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H517a501SettingRelayDialogListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups run in field order and stop at the first null. Only one missing view is ever
    // reported, even if several are absent.
    missingId: {
      id = R.id.connectTips;
      TextView connectTips = ViewBindings.findChildViewById(rootView, id);
      if (connectTips == null) {
        break missingId;
      }

      id = R.id.alretraRelayDialogLay;
      FrameLayout alretraRelayDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayDialogLay == null) {
        break missingId;
      }

      id = R.id.alretraRelayListView;
      ListView alretraRelayListView = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayListView == null) {
        break missingId;
      }

      id = R.id.alretraRelayRefresh;
      Button alretraRelayRefresh = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayRefresh == null) {
        break missingId;
      }

      id = R.id.alretraRelayReset;
      Button alretraRelayReset = ViewBindings.findChildViewById(rootView, id);
      if (alretraRelayReset == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The passed root must itself be a FrameLayout for this cast to succeed.
      // alretraRelayDialogLay is a separate FrameLayout found below it, not the root.
      return new H517a501SettingRelayDialogListBinding((FrameLayout) rootView, connectTips,
          alretraRelayDialogLay, alretraRelayListView, alretraRelayRefresh, alretraRelayReset,
          progressBar1);
    }
    // The exception message is the fixed prefix followed by the resolved resource name of the id
    // left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
