/*
 * Binds the send_record_list_dialog layout: a RelativeLayout root holding cancel and confirm text
 * views, a title and content, an image, a LinearLayout, a DelSlideListView and a tvNoData view.
 * Callers inflate or bind once, then work only through these final fields, which are never null
 * after a successful bind. A layout that lacks any of the eight ids is rejected in bind with a
 * NullPointerException naming that id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.widgets.swipe.DelSlideListView;

public final class SendRecordListDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alretraCommonCancel;

  @NonNull
  public final TextView alretraCommonConfirm;

  @NonNull
  public final AppCompatTextView alretraCommonContent;

  @NonNull
  public final AppCompatTextView alretraCommonTitle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * The node with id recordFlyList must be a DelSlideListView or a subclass. Assigning the result
   * of findChildViewById to this type makes a different class fail with ClassCastException during
   * bind.
   */
  @NonNull
  public final DelSlideListView recordFlyList;

  @NonNull
  public final TextView tvNoData;

  private SendRecordListDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alretraCommonCancel, @NonNull TextView alretraCommonConfirm,
      @NonNull AppCompatTextView alretraCommonContent,
      @NonNull AppCompatTextView alretraCommonTitle, @NonNull ImageView imageView3,
      @NonNull LinearLayout llDialog, @NonNull DelSlideListView recordFlyList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.alretraCommonCancel = alretraCommonCancel;
    this.alretraCommonConfirm = alretraCommonConfirm;
    this.alretraCommonContent = alretraCommonContent;
    this.alretraCommonTitle = alretraCommonTitle;
    this.imageView3 = imageView3;
    this.llDialog = llDialog;
    this.recordFlyList = recordFlyList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRecordListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent and no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRecordListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by hand below so the new root is
    // available to bind either way. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.send_record_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRecordListDialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the block is left with id still holding that lookup's value. For
    // example, if only imageView3 and tvNoData are missing, the error names imageView3, because it
    // is checked first.
    missingId: {
      id = R.id.alretraCommonCancel;
      TextView alretraCommonCancel = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonCancel == null) {
        break missingId;
      }

      id = R.id.alretraCommonConfirm;
      TextView alretraCommonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonConfirm == null) {
        break missingId;
      }

      id = R.id.alretraCommonContent;
      AppCompatTextView alretraCommonContent = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonContent == null) {
        break missingId;
      }

      id = R.id.alretraCommonTitle;
      AppCompatTextView alretraCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommonTitle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recordFlyList;
      DelSlideListView recordFlyList = ViewBindings.findChildViewById(rootView, id);
      if (recordFlyList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SendRecordListDialogBinding((RelativeLayout) rootView, alretraCommonCancel,
          alretraCommonConfirm, alretraCommonContent, alretraCommonTitle, imageView3, llDialog,
          recordFlyList, tvNoData);
    }
    // The resource name is resolved through the root's own Resources, so the message shows the
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
