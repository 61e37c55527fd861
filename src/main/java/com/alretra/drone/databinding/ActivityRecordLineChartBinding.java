/*
 * Binds the activity_record_line_chart layout to typed fields: a LinearLayout root holding a
 * LineChartView from the hellocharts library and a NormalTitleBar. Both inflate overloads end in
 * bind. bind finds the two children by id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.NormalTitleBar;
import com.alretra.drone.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class ActivityRecordLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final NormalTitleBar ntbEquipment;

  private ActivityRecordLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChartView lineChart, @NonNull NormalTitleBar ntbEquipment) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ntbEquipment = ntbEquipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordLineChartBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The layout id is line_chart while the field is lineChart, so searching the layout for a
      // lineChart id finds nothing. If this view is missing, the error names line_chart.
      id = R.id.line_chart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ntbEquipment;
      NormalTitleBar ntbEquipment = ViewBindings.findChildViewById(rootView, id);
      if (ntbEquipment == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked beforehand; a different root type throws
      // ClassCastException after both lookups succeed.
      return new ActivityRecordLineChartBinding((LinearLayout) rootView, lineChart, ntbEquipment);
    }
    // getResourceName gives the full package:id/name form of whichever id failed, either
    // line_chart or ntbEquipment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
