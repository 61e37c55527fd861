/*
 * Binds one row of the item_abnormal_maintenance_layout layout: a LinearLayout holding four
 * AppCompatTextView fields. inflate builds the tree and passes the root to bind. bind finds
 * tvExceptionType, tvItemLandingTime, tvItemOperatorName and tvSubmitStatus in that order and
 * throws on the first one that is absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ItemAbnormalMaintenanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvExceptionType;

  @NonNull
  public final AppCompatTextView tvItemLandingTime;

  @NonNull
  public final AppCompatTextView tvItemOperatorName;

  @NonNull
  public final AppCompatTextView tvSubmitStatus;

  /**
   * Private; bind is the only path that creates an instance, so every field is non-null.
   */
  private ItemAbnormalMaintenanceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvExceptionType, @NonNull AppCompatTextView tvItemLandingTime,
      @NonNull AppCompatTextView tvItemOperatorName, @NonNull AppCompatTextView tvSubmitStatus) {
    this.rootView = rootView;
    this.tvExceptionType = tvExceptionType;
    this.tvItemLandingTime = tvItemLandingTime;
    this.tvItemOperatorName = tvItemOperatorName;
    this.tvSubmitStatus = tvSubmitStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the row gets layout params for that parent but is not
   * added to it, which leaves insertion to the caller.
   */
  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the result is the row root rather than parent.
    View root = inflater.inflate(R.layout.item_abnormal_maintenance_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalMaintenanceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvExceptionType;
      AppCompatTextView tvExceptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvExceptionType == null) {
        break missingId;
      }

      id = R.id.tvItemLandingTime;
      AppCompatTextView tvItemLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLandingTime == null) {
        break missingId;
      }

      id = R.id.tvItemOperatorName;
      AppCompatTextView tvItemOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperatorName == null) {
        break missingId;
      }

      id = R.id.tvSubmitStatus;
      AppCompatTextView tvSubmitStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitStatus == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root must be a LinearLayout for the cast.
      return new ItemAbnormalMaintenanceLayoutBinding((LinearLayout) rootView, tvExceptionType,
          tvItemLandingTime, tvItemOperatorName, tvSubmitStatus);
    }
    // Only the first missing id is named; for example, a row without tvSubmitStatus fails after
    // the three earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
