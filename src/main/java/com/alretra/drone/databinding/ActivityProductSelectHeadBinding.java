/*
 * Binds the activity_product_select_head layout, whose root is a PercentRelativeLayout, to its two
 * TextViews tipsOne and tipsTow. inflate always hands its result to bind. bind checks tipsOne
 * first and tipsTow second, throwing a NullPointerException with the resource name of the first
 * one absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class ActivityProductSelectHeadBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView tipsOne;

  @NonNull
  public final TextView tipsTow;

  private ActivityProductSelectHeadBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView tipsOne, @NonNull TextView tipsTow) {
    this.rootView = rootView;
    this.tipsOne = tipsOne;
    this.tipsTow = tipsTow;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSelectHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSelectHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_product_select_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSelectHeadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tipsOne;
      TextView tipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tipsOne == null) {
        break missingId;
      }

      id = R.id.tipsTow;
      TextView tipsTow = ViewBindings.findChildViewById(rootView, id);
      if (tipsTow == null) {
        break missingId;
      }

      // The cast assumes the layout root is a PercentRelativeLayout; any other root type throws
      // ClassCastException here, after both children were already found.
      return new ActivityProductSelectHeadBinding((PercentRelativeLayout) rootView, tipsOne,
          tipsTow);
    }
    // If both TextViews are absent, id is R.id.tipsOne, because the first break leaves the block
    // before tipsTow is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
