/*
 * Gives typed access to one row of the upload_record_list_item layout: a LinearLayout root with
 * six text views, an inner LinearLayout and two image views. inflate with a parent and
 * attachToParent false gives a row sized for that parent but not added to it. bind can also be
 * called on a row view that already exists, and it returns fresh references to the same children.
 * A binding is created only after all nine children are found, so every field is non-null.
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

public final class UploadRecordListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These capitalised field names match their layout ids as written; R.id.RecordListItemAddress
   * maps to this field unchanged.
   */
  @NonNull
  public final TextView RecordListItemAddress;

  @NonNull
  public final TextView RecordListItemDate;

  @NonNull
  public final TextView RecordListItemDis;

  @NonNull
  public final LinearLayout RecordListItemLay;

  @NonNull
  public final TextView RecordListItemMaxHeight;

  @NonNull
  public final TextView RecordListItemTime;

  @NonNull
  public final ImageView RecordMainListItemPic;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Unlike the fields above, this one is camel-cased from its id, tv_delete.
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * Takes the root plus nine children in the order bind resolves them, and stores each one as
   * given.
   */
  private UploadRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView RecordListItemAddress, @NonNull TextView RecordListItemDate,
      @NonNull TextView RecordListItemDis, @NonNull LinearLayout RecordListItemLay,
      @NonNull TextView RecordListItemMaxHeight, @NonNull TextView RecordListItemTime,
      @NonNull ImageView RecordMainListItemPic, @NonNull ImageView ivSelect,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.RecordListItemAddress = RecordListItemAddress;
    this.RecordListItemDate = RecordListItemDate;
    this.RecordListItemDis = RecordListItemDis;
    this.RecordListItemLay = RecordListItemLay;
    this.RecordListItemMaxHeight = RecordListItemMaxHeight;
    this.RecordListItemTime = RecordListItemTime;
    this.RecordMainListItemPic = RecordMainListItemPic;
    this.ivSelect = ivSelect;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root's layout_ attributes are dropped until the row is added to a
    // container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so root is always the row itself, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.upload_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadRecordListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out so its id can be reported.
    int id;
    // Nine lookups run in field order. If only tv_delete is absent, the first eight succeed, id
    // ends as R.id.tv_delete, and the message names tv_delete rather than tvDelete.
    missingId: {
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

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to this layout's root type. A ClassCastException here
      // comes only after all nine children were found.
      return new UploadRecordListItemBinding((LinearLayout) rootView, RecordListItemAddress,
          RecordListItemDate, RecordListItemDis, RecordListItemLay, RecordListItemMaxHeight,
          RecordListItemTime, RecordMainListItemPic, ivSelect, tvDelete);
    }
    // Reached only through a break, with id set by the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
