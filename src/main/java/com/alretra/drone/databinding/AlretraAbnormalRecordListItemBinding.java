/*
 * Binds one record list item layout: a LinearLayout root with six text views, an inner
 * LinearLayout and an image. inflate creates the view and forwards it to bind, which resolves the
 * eight children in a fixed order and fails on the first one it cannot find. The resulting object
 * exposes only the root and its final fields, so code using it can read every view without null
 * checks.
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

@SuppressWarnings("ALL")
public final class AlretraAbnormalRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView RecordListItemAddress;

  @NonNull
  public final TextView RecordListItemDate;

  @NonNull
  public final TextView RecordListItemDis;

  /**
   * An inner container, distinct from the root; both are LinearLayouts, but this one is found by
   * ID, while the root is the view passed to bind.
   */
  @NonNull
  public final LinearLayout RecordListItemLay;

  @NonNull
  public final TextView RecordListItemMaxHeight;

  @NonNull
  public final TextView RecordListItemTime;

  @NonNull
  public final ImageView RecordMainListItemPic;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private; bind is the only caller, and it runs only after every argument has been confirmed
   * non-null.
   */
  private AlretraAbnormalRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView RecordListItemAddress, @NonNull TextView RecordListItemDate,
      @NonNull TextView RecordListItemDis, @NonNull LinearLayout RecordListItemLay,
      @NonNull TextView RecordListItemMaxHeight, @NonNull TextView RecordListItemTime,
      @NonNull ImageView RecordMainListItemPic, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.RecordListItemAddress = RecordListItemAddress;
    this.RecordListItemDate = RecordListItemDate;
    this.RecordListItemDis = RecordListItemDis;
    this.RecordListItemLay = RecordListItemLay;
    this.RecordListItemMaxHeight = RecordListItemMaxHeight;
    this.RecordListItemTime = RecordListItemTime;
    this.RecordMainListItemPic = RecordMainListItemPic;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraAbnormalRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraAbnormalRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent; bind then searches and casts the item
    // root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.alretra_abnormal_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraAbnormalRecordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Order matters only for error reporting: with RecordListItemDate and tv_delete both
      // missing, the exception names RecordListItemDate because its check comes first.
      id = R.id.RecordListItemAddress;
      TextView RecordListItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemAddress == null) {
        break missingId;
      }

      id = R.id.RecordListItemDate;
      TextView RecordListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemDate == null) {
        break missingId;
      }

      id = R.id.RecordListItemDis;
      TextView RecordListItemDis = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemDis == null) {
        break missingId;
      }

      id = R.id.RecordListItemLay;
      LinearLayout RecordListItemLay = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemLay == null) {
        break missingId;
      }

      id = R.id.RecordListItemMaxHeight;
      TextView RecordListItemMaxHeight = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemMaxHeight == null) {
        break missingId;
      }

      id = R.id.RecordListItemTime;
      TextView RecordListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (RecordListItemTime == null) {
        break missingId;
      }

      id = R.id.RecordMainListItemPic;
      ImageView RecordMainListItemPic = ViewBindings.findChildViewById(rootView, id);
      if (RecordMainListItemPic == null) {
        break missingId;
      }

      // This resource ID is in snake case, so the field name tvDelete differs from its resource
      // name tv_delete; renaming either side must keep this line in step.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a missing child is reported before a root
      // of the wrong type.
      return new AlretraAbnormalRecordListItemBinding((LinearLayout) rootView, RecordListItemAddress,
          RecordListItemDate, RecordListItemDis, RecordListItemLay, RecordListItemMaxHeight,
          RecordListItemTime, RecordMainListItemPic, tvDelete);
    }
    // id holds the value from the last assignment before the break, which is the ID of the child
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
