/*
 * Binds the dialog_record_line_chart layout to typed fields: a hellocharts LineChartView, a close
 * image and four text views under a LinearLayout root. Callers may inflate a new tree or bind one
 * they already have. Either way bind resolves all six children before any field is set, so a built
 * instance never holds a null view. A required view that is absent raises an exception naming its
 * resource, not a half-filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class DialogRecordLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView graphSpinners;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private DialogRecordLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView graphSpinners, @NonNull ImageView ivClose, @NonNull LineChartView lineChart,
      @NonNull TextView tvMsgNum, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.graphSpinners = graphSpinners;
    this.ivClose = ivClose;
    this.lineChart = lineChart;
    this.tvMsgNum = tvMsgNum;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so the return
    // value is always the inflated root and never the container.
    View root = inflater.inflate(R.layout.dialog_record_line_chart, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordLineChartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first. A break therefore leaves the ID of the first
    // missing view, and the message built below names that view. If tvMsgNum is absent, for
    // example, tvStartTime and tvTitle are never searched for.
    missingId: {
      id = com.exo.flyblackhawk.R.id.graphSpinners;
      TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
      if (graphSpinners == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tvMsgNum;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up: the layout's top element must be a LinearLayout or this
      // cast throws.
      return new DialogRecordLineChartBinding((LinearLayout) rootView, graphSpinners, ivClose,
          lineChart, tvMsgNum, tvStartTime, tvTitle);
    }
    // Reached only through a break, so id always holds the ID of a view that findChildViewById did
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
