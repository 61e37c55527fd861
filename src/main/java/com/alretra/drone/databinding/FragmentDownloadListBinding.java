/*
 * Binds the fragment_download_list layout: the title row (back, select, cancel, start/pause all,
 * delete) and the list of download tasks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Gives typed access to the seven child views of R.layout.fragment_download_list under a
 * LinearLayout root. The fields follow the alphabetical order of their IDs, and bind checks them
 * in that same order.
 */
public final class FragmentDownloadListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteDownload;

  @NonNull
  public final ImageView imgDownloadListBack;

  @NonNull
  public final ImageView imgDownloadProcessState;

  @NonNull
  public final LinearLayout llDownloadListUse;

  @NonNull
  public final RecyclerView rvDownloadList;

  @NonNull
  public final TextView tvDownloadListCancel;

  @NonNull
  public final TextView tvDownloadListSelect;

  /**
   * Called only from bind, with each view already null-checked; the parameter order matches the
   * field order.
   */
  private FragmentDownloadListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDeleteDownload, @NonNull ImageView imgDownloadListBack, @NonNull ImageView imgDownloadProcessState, @NonNull LinearLayout llDownloadListUse, @NonNull RecyclerView rvDownloadList, @NonNull TextView tvDownloadListCancel, @NonNull TextView tvDownloadListSelect) {
    this.rootView = rootView;
    this.imgDeleteDownload = imgDeleteDownload;
    this.imgDownloadListBack = imgDownloadListBack;
    this.imgDownloadProcessState = imgDownloadProcessState;
    this.llDownloadListUse = llDownloadListUse;
    this.rvDownloadList = rvDownloadList;
    this.tvDownloadListCancel = tvDownloadListCancel;
    this.tvDownloadListSelect = tvDownloadListSelect;
  }

  /**
   * Always returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root and still lets parent
    // create its layout parameters.
    View root = inflater.inflate(R.layout.fragment_download_list, parent, false);
    // Attachment is a separate step so that bind always gets the layout's root; parent must be
    // non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the seven IDs from imgDeleteDownload to tvDownloadListSelect. The first absent one
   * leaves its ID in id and jumps past the return.
   */
  @NonNull
  public static FragmentDownloadListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDeleteDownload;
      ImageView imgDeleteDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteDownload == null) {
        break missingId;
      }

      id = R.id.imgDownloadListBack;
      ImageView imgDownloadListBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadListBack == null) {
        break missingId;
      }

      id = R.id.imgDownloadProcessState;
      ImageView imgDownloadProcessState = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadProcessState == null) {
        break missingId;
      }

      id = R.id.llDownloadListUse;
      LinearLayout llDownloadListUse = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadListUse == null) {
        break missingId;
      }

      id = R.id.rvDownloadList;
      RecyclerView rvDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadList == null) {
        break missingId;
      }

      id = R.id.tvDownloadListCancel;
      TextView tvDownloadListCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadListCancel == null) {
        break missingId;
      }

      id = R.id.tvDownloadListSelect;
      TextView tvDownloadListSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadListSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new FragmentDownloadListBinding((LinearLayout) rootView, imgDeleteDownload, imgDownloadListBack, imgDownloadProcessState, llDownloadListUse, rvDownloadList, tvDownloadListCancel, tvDownloadListSelect);
    }
    // Example: if the layout lacks llDownloadListUse, the three image lookups succeed and the
    // fourth fails. getResourceName then turns R.id.llDownloadListUse into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
