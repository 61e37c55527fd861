/*
 * Binds the activity_pic_preview layout to seventeen public final fields: image and text views,
 * nested layouts, a RadioGroup with two RadioButtons, and a ViewPager2. The inflate overloads
 * inflate without attaching, optionally add the root to the parent, and then pass it to bind. bind
 * finds sixteen children by id in field order and takes the last field, rlPreviewRoot, from the
 * root itself instead of searching for it. If any child is missing, bind throws a
 * NullPointerException with that child's resource name, and no partial binding is ever returned.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alretra.drone.R;

public final class ActivityPicPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here this view is required, so a layout variant without it makes bind throw.
   */
  @NonNull
  public final FrameLayout flDownLoadView;

  @NonNull
  public final ImageView hDelete;

  @NonNull
  public final ImageView hDowload;

  @NonNull
  public final ImageView hDowloadList;

  /**
   * bind looks up this group and both RadioButtons separately by id, so it checks no parent-child
   * link between them.
   */
  @NonNull
  public final RadioGroup alretraShareTitleGroup;

  @NonNull
  public final ImageView picBack;

  @NonNull
  public final RelativeLayout picBoomLay;

  @NonNull
  public final RelativeLayout picBoomLay2;

  @NonNull
  public final RadioButton picBt;

  @NonNull
  public final TextView picCancel;

  @NonNull
  public final TextView picSelect;

  @NonNull
  public final TextView picSelectAll;

  @NonNull
  public final LinearLayout picSelectLay;

  /**
   * Points to the same object as the private rootView; bind casts the root for it instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlPreviewRoot;

  @NonNull
  public final TextView tvSelectItemCount;

  @NonNull
  public final RadioButton videoBt;

  /**
   * The binding only holds this ViewPager2; it sets no adapter or page callback.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private ActivityPicPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDownLoadView, @NonNull ImageView hDelete, @NonNull ImageView hDowload,
      @NonNull ImageView hDowloadList, @NonNull RadioGroup alretraShareTitleGroup,
      @NonNull ImageView picBack, @NonNull RelativeLayout picBoomLay,
      @NonNull RelativeLayout picBoomLay2, @NonNull RadioButton picBt, @NonNull TextView picCancel,
      @NonNull TextView picSelect, @NonNull TextView picSelectAll,
      @NonNull LinearLayout picSelectLay, @NonNull RelativeLayout rlPreviewRoot,
      @NonNull TextView tvSelectItemCount, @NonNull RadioButton videoBt,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flDownLoadView = flDownLoadView;
    this.hDelete = hDelete;
    this.hDowload = hDowload;
    this.hDowloadList = hDowloadList;
    this.alretraShareTitleGroup = alretraShareTitleGroup;
    this.picBack = picBack;
    this.picBoomLay = picBoomLay;
    this.picBoomLay2 = picBoomLay2;
    this.picBt = picBt;
    this.picCancel = picCancel;
    this.picSelect = picSelect;
    this.picSelectAll = picSelectAll;
    this.picSelectLay = picSelectLay;
    this.rlPreviewRoot = rlPreviewRoot;
    this.tvSelectItemCount = tvSelectItemCount;
    this.videoBt = videoBt;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; inflate never attaches the view itself, and attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Sixteen lookups run in field order and the first missing one ends the block. With both
    // hDelete and viewpager absent, only hDelete is reported.
    missingId: {
      id = R.id.flDownLoadView;
      FrameLayout flDownLoadView = ViewBindings.findChildViewById(rootView, id);
      if (flDownLoadView == null) {
        break missingId;
      }

      id = R.id.hDelete;
      ImageView hDelete = ViewBindings.findChildViewById(rootView, id);
      if (hDelete == null) {
        break missingId;
      }

      id = R.id.hDowload;
      ImageView hDowload = ViewBindings.findChildViewById(rootView, id);
      if (hDowload == null) {
        break missingId;
      }

      id = R.id.hDowloadList;
      ImageView hDowloadList = ViewBindings.findChildViewById(rootView, id);
      if (hDowloadList == null) {
        break missingId;
      }

      id = R.id.alretraShareTitleGroup;
      RadioGroup alretraShareTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareTitleGroup == null) {
        break missingId;
      }

      id = R.id.picBack;
      ImageView picBack = ViewBindings.findChildViewById(rootView, id);
      if (picBack == null) {
        break missingId;
      }

      id = R.id.picBoomLay;
      RelativeLayout picBoomLay = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay == null) {
        break missingId;
      }

      id = R.id.picBoomLay2;
      RelativeLayout picBoomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (picBoomLay2 == null) {
        break missingId;
      }

      id = R.id.picBt;
      RadioButton picBt = ViewBindings.findChildViewById(rootView, id);
      if (picBt == null) {
        break missingId;
      }

      id = R.id.picCancel;
      TextView picCancel = ViewBindings.findChildViewById(rootView, id);
      if (picCancel == null) {
        break missingId;
      }

      id = R.id.picSelect;
      TextView picSelect = ViewBindings.findChildViewById(rootView, id);
      if (picSelect == null) {
        break missingId;
      }

      id = R.id.picSelectAll;
      TextView picSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (picSelectAll == null) {
        break missingId;
      }

      id = R.id.picSelectLay;
      LinearLayout picSelectLay = ViewBindings.findChildViewById(rootView, id);
      if (picSelectLay == null) {
        break missingId;
      }

      // The root is not searched for: rootView itself is cast and used, and this throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlPreviewRoot = (RelativeLayout) rootView;

      id = R.id.tvSelectItemCount;
      TextView tvSelectItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItemCount == null) {
        break missingId;
      }

      id = R.id.videoBt;
      RadioButton videoBt = ViewBindings.findChildViewById(rootView, id);
      if (videoBt == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as rlPreviewRoot, so both
      // fields refer to the same RelativeLayout.
      return new ActivityPicPreviewBinding((RelativeLayout) rootView, flDownLoadView, hDelete,
          hDowload, hDowloadList, alretraShareTitleGroup, picBack, picBoomLay, picBoomLay2, picBt,
          picCancel, picSelect, picSelectAll, picSelectLay, rlPreviewRoot, tvSelectItemCount,
          videoBt, viewpager);
    }
    // Reached only through a break, so id names a child that was absent; getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
