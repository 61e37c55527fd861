/*
 * Turns one inflated row of the history list into a holder of typed view references. inflate
 * expands the row layout and always passes the result to bind. bind looks up eight required
 * children in a fixed order, stops at the first absent one, and otherwise wraps them with the row
 * root. The holder is immutable, so a caller can create it once per row view and reuse its fields
 * instead of searching by id each time.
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
import com.alretra.drone.widgets.swipe.ScrollLinerLayout;

/**
 * The fields are public and final and are set only in the private constructor that bind calls.
 * Most keep the capitalised spelling of their layout ids, while tv_delete becomes tvDelete.
 */
public final class AlretraRecordHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final ScrollLinerLayout rootView;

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
  public final TextView tvDelete;

  private AlretraRecordHistoryListItemBinding(@NonNull ScrollLinerLayout rootView,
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
  public ScrollLinerLayout getRoot() {
    // Returns the ScrollLinerLayout type itself rather than a plain View, so callers can use its
    // own methods without casting.
    return rootView;
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent, so layout parameters come from parent, but the
    // inflater never attaches it. addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_record_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlretraRecordHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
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

      // The lookup is generic, so the result is cast to TextView on assignment. If the view found
      // under this id is some other class, a ClassCastException is thrown instead of taking the
      // missing-view path.
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast to ScrollLinerLayout. A row whose top element is another type throws
      // ClassCastException even after all eight children were found.
      return new AlretraRecordHistoryListItemBinding((ScrollLinerLayout) rootView,
          RecordListItemAddress, RecordListItemDate, RecordListItemDis, RecordListItemLay,
          RecordListItemMaxHeight, RecordListItemTime, RecordMainListItemPic, tvDelete);
    }
    // id is left at the lookup that failed, and getResourceName turns it into the
    // package-qualified name put in the exception message. For example, if only the first two
    // views were found, the message names the id RecordListItemDis in the form
    // package:id/RecordListItemDis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
