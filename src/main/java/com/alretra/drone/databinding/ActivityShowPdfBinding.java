/*
 * Binds the views of the activity_show_pdf layout. inflate creates the tree, and bind looks up the
 * default image and the RecyclerView below the root, then stores them with the root in final
 * fields. llWebInfo is not looked up; it is the root itself, so llWebInfo and getRoot() return the
 * same FrameLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivityShowPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final FrameLayout llWebInfo;

  @NonNull
  public final RecyclerView rvHandout;

  private ActivityShowPdfBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDefault,
      @NonNull FrameLayout llWebInfo, @NonNull RecyclerView rvHandout) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.llWebInfo = llWebInfo;
    this.rvHandout = rvHandout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root and not the parent.
    // Attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_default;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      // The child lookups search below the root, so this field is the root cast instead. A root
      // that is not a FrameLayout throws ClassCastException here rather than the missing-view
      // error.
      FrameLayout llWebInfo = (FrameLayout) rootView;

      id = R.id.rv_handout;
      RecyclerView rvHandout = ViewBindings.findChildViewById(rootView, id);
      if (rvHandout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what lets every stored field be
      // non-null.
      return new ActivityShowPdfBinding((FrameLayout) rootView, ivDefault, llWebInfo, rvHandout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
