/*
 * Binds the pic_video_fragment layout: the details panel of a photo or video (name, size,
 * dimensions, duration, save time, path) in a pure-scroll refresh layout, with its back button.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds typed references to the pic_video_fragment views. Only bind creates instances, and it does
 * so after every lookup has returned a view.
 */
public final class PicVideoFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to LinearLayout, so a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alretraShareDetaileBack;

  @NonNull
  public final LinearLayout llFilePath;

  @NonNull
  public final LinearLayout llFileRemark;

  @NonNull
  public final LinearLayout llReviewFileDimension;

  @NonNull
  public final LinearLayout llReviewFileName;

  /**
   * Typed as the SmartRefreshLayout class from the com.scwang refresh library. In bind, a view of
   * another class at this id throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlPicVideoInfo;

  @NonNull
  public final TextView tvFileDimension;

  @NonNull
  public final TextView tvFileDuration;

  @NonNull
  public final TextView tvFileSaveTime;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvNotDowloadFileName;

  @NonNull
  public final TextView tvNotDowloadTitle;

  @NonNull
  public final TextView tvReviewFileDimension;

  @NonNull
  public final TextView tvReviewFileName;

  /**
   * Private and reached only from bind, so each argument has already been checked for null.
   */
  private PicVideoFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView alretraShareDetaileBack, @NonNull LinearLayout llFilePath, @NonNull LinearLayout llFileRemark, @NonNull LinearLayout llReviewFileDimension, @NonNull LinearLayout llReviewFileName, @NonNull SmartRefreshLayout srlPicVideoInfo, @NonNull TextView tvFileDimension, @NonNull TextView tvFileDuration, @NonNull TextView tvFileSaveTime, @NonNull TextView tvFileSize, @NonNull TextView tvNotDowloadFileName, @NonNull TextView tvNotDowloadTitle, @NonNull TextView tvReviewFileDimension, @NonNull TextView tvReviewFileName) {
    this.rootView = rootView;
    this.alretraShareDetaileBack = alretraShareDetaileBack;
    this.llFilePath = llFilePath;
    this.llFileRemark = llFileRemark;
    this.llReviewFileDimension = llReviewFileDimension;
    this.llReviewFileName = llReviewFileName;
    this.srlPicVideoInfo = srlPicVideoInfo;
    this.tvFileDimension = tvFileDimension;
    this.tvFileDuration = tvFileDuration;
    this.tvFileSaveTime = tvFileSaveTime;
    this.tvFileSize = tvFileSize;
    this.tvNotDowloadFileName = tvNotDowloadFileName;
    this.tvNotDowloadTitle = tvNotDowloadTitle;
    this.tvReviewFileDimension = tvReviewFileDimension;
    this.tvReviewFileName = tvReviewFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout
    // root. parent, if given, only supplies that root's LayoutParams.
    View root = inflater.inflate(R.layout.pic_video_fragment, parent, false);
    // Attaching is done by hand; with attachToParent true and parent null, this addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so a missing id is reported after the view is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static PicVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw, and id keeps the value of the lookup
    // that failed.
    missingId: {
      id = R.id.alretraShareDetaileBack;
      ImageView alretraShareDetaileBack = ViewBindings.findChildViewById(rootView, id);
      if (alretraShareDetaileBack == null) {
        break missingId;
      }

      id = R.id.llFilePath;
      LinearLayout llFilePath = ViewBindings.findChildViewById(rootView, id);
      if (llFilePath == null) {
        break missingId;
      }

      id = R.id.llFileRemark;
      LinearLayout llFileRemark = ViewBindings.findChildViewById(rootView, id);
      if (llFileRemark == null) {
        break missingId;
      }

      id = R.id.llReviewFileDimension;
      LinearLayout llReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.llReviewFileName;
      LinearLayout llReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (llReviewFileName == null) {
        break missingId;
      }

      // Example: if srlPicVideoInfo is missing, the five lookups before it succeed and id stays
      // R.id.srlPicVideoInfo. The message then names that id, and no later id is checked.
      id = R.id.srlPicVideoInfo;
      SmartRefreshLayout srlPicVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlPicVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvFileDimension;
      TextView tvFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDimension == null) {
        break missingId;
      }

      id = R.id.tvFileDuration;
      TextView tvFileDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDuration == null) {
        break missingId;
      }

      id = R.id.tvFileSaveTime;
      TextView tvFileSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSaveTime == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadFileName;
      TextView tvNotDowloadFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadFileName == null) {
        break missingId;
      }

      id = R.id.tvNotDowloadTitle;
      TextView tvNotDowloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDowloadTitle == null) {
        break missingId;
      }

      id = R.id.tvReviewFileDimension;
      TextView tvReviewFileDimension = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileDimension == null) {
        break missingId;
      }

      id = R.id.tvReviewFileName;
      TextView tvReviewFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewFileName == null) {
        break missingId;
      }

      // Reached only when all 14 lookups succeed. The LinearLayout cast of rootView happens only
      // at this point.
      return new PicVideoFragmentBinding((LinearLayout) rootView, alretraShareDetaileBack, llFilePath, llFileRemark, llReviewFileDimension, llReviewFileName, srlPicVideoInfo, tvFileDimension, tvFileDuration, tvFileSaveTime, tvFileSize, tvNotDowloadFileName, tvNotDowloadTitle, tvReviewFileDimension, tvReviewFileName);
    }
    // Converts the numeric id to its resource name for the message. Only the first missing id in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
