/*
 * Holds typed references to the views of R.layout.h501m_mode_range_dialog: a RelativeLayout root,
 * a LinearLayout, an IndicatorSeekBar and three AppCompatTextView children. inflate creates the
 * tree from the layout resource and always finishes in bind, which can also be called on its own
 * with a view inflated elsewhere. bind checks the five children in field order and either returns
 * a complete binding or throws, so a returned object never holds a null field.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class H501mModeRangeDialogBinding implements ViewBinding {
  /**
   * The top view, exposed through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView goRange;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final IndicatorSeekBar sbRangeHeight;

  @NonNull
  public final AppCompatTextView tvRangeHeightMaxValue;

  @NonNull
  public final AppCompatTextView tvRangeHeightMinValue;

  private H501mModeRangeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView goRange, @NonNull LinearLayout menuLay,
      @NonNull IndicatorSeekBar sbRangeHeight, @NonNull AppCompatTextView tvRangeHeightMaxValue,
      @NonNull AppCompatTextView tvRangeHeightMinValue) {
    this.rootView = rootView;
    this.goRange = goRange;
    this.menuLay = menuLay;
    this.sbRangeHeight = sbRangeHeight;
    this.tvRangeHeightMaxValue = tvRangeHeightMaxValue;
    this.tvRangeHeightMinValue = tvRangeHeightMinValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The root therefore gets no layout params from
   * a container and is not attached to anything.
   */
  @NonNull
  public static H501mModeRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mModeRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false here, the inflater still uses parent to build the root's
    // layout params but returns the layout's own root, which bind needs to cast. Asking to attach
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.h501m_mode_range_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mModeRangeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.goRange;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment instead of yielding null.
      AppCompatTextView goRange = ViewBindings.findChildViewById(rootView, id);
      if (goRange == null) {
        break missingId;
      }

      // Read from com.exo.flyblackhawk.R, while every other id in this method comes from the
      // imported R.
      id = com.exo.flyblackhawk.R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.sbRangeHeight;
      IndicatorSeekBar sbRangeHeight = ViewBindings.findChildViewById(rootView, id);
      if (sbRangeHeight == null) {
        break missingId;
      }

      id = R.id.tvRangeHeightMaxValue;
      AppCompatTextView tvRangeHeightMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHeightMaxValue == null) {
        break missingId;
      }

      id = R.id.tvRangeHeightMinValue;
      AppCompatTextView tvRangeHeightMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeHeightMinValue == null) {
        break missingId;
      }

      return new H501mModeRangeDialogBinding((RelativeLayout) rootView, goRange, menuLay,
          sbRangeHeight, tvRangeHeightMaxValue, tvRangeHeightMinValue);
    }
    // Runs only after a break, so id names the first absent view. If the seek bar is missing, the
    // two text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
