/*
 * Wraps the view tree of the fragment_pic_preview layout, a FrameLayout holding a list and a
 * second FrameLayout. inflate builds the tree unattached, attaches it when asked, and calls bind.
 * bind reuses the cast root as one field and finds the other two by id. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentPicPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind stores the cast root here instead of searching.
   */
  @NonNull
  public final FrameLayout rootPicPreview;

  @NonNull
  public final RecyclerView rvPicPreview;

  @NonNull
  public final FrameLayout stickyPicPreview;

  private FragmentPicPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootPicPreview, @NonNull RecyclerView rvPicPreview,
      @NonNull FrameLayout stickyPicPreview) {
    this.rootView = rootView;
    this.rootPicPreview = rootPicPreview;
    this.rvPicPreview = rvPicPreview;
    this.stickyPicPreview = stickyPicPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.fragment_pic_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException before either lookup.
      FrameLayout rootPicPreview = (FrameLayout) rootView;

      id = R.id.rvPicPreview;
      RecyclerView rvPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (rvPicPreview == null) {
        break missingId;
      }

      id = R.id.stickyPicPreview;
      // A view with this id that is not a FrameLayout throws ClassCastException rather than the
      // missing-id error.
      FrameLayout stickyPicPreview = ViewBindings.findChildViewById(rootView, id);
      if (stickyPicPreview == null) {
        break missingId;
      }

      return new FragmentPicPreviewBinding((FrameLayout) rootView, rootPicPreview, rvPicPreview,
          stickyPicPreview);
    }
    // Only reachable by a break, so id is the child that was missing, turned into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
