/*
 * Wraps an inflated filter item layout whose root is a LinearLayout and holds typed references to
 * its filter image, its name text and its selection image. Callers either use one of the two
 * inflate methods, which both end in bind, or pass a view they have already inflated straight to
 * bind. bind looks up each child by ID and builds the object only once all three are found, so
 * every public field is non-null for the life of the binding.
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
public final class Alretra501VideoPhotoFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView v2PhotoEditorFilterImg;

  @NonNull
  public final TextView v2PhotoEditorFilterName;

  @NonNull
  public final ImageView v2PhotoEditorFilterSelected;

  /**
   * Private, so instances come only from bind, which has already checked every child view.
   */
  private Alretra501VideoPhotoFilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView v2PhotoEditorFilterImg, @NonNull TextView v2PhotoEditorFilterName,
      @NonNull ImageView v2PhotoEditorFilterSelected) {
    this.rootView = rootView;
    this.v2PhotoEditorFilterImg = v2PhotoEditorFilterImg;
    this.v2PhotoEditorFilterName = v2PhotoEditorFilterName;
    this.v2PhotoEditorFilterSelected = v2PhotoEditorFilterSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because an inflater that attaches returns the
    // parent and bind would then search and cast the wrong view; the addView below does the
    // attaching instead, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.alretra_501_video_photo_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoPhotoFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Lookups run in field order, so if both the image and the name are missing, the image's ID is
    // the one reported.
    missingId: {
      id = R.id.v2_photo_editor_filter_img;
      ImageView v2PhotoEditorFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterImg == null) {
        break missingId;
      }

      id = R.id.v2_photo_editor_filter_name;
      TextView v2PhotoEditorFilterName = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterName == null) {
        break missingId;
      }

      id = R.id.v2_photo_editor_filter_selected;
      ImageView v2PhotoEditorFilterSelected = ViewBindings.findChildViewById(rootView, id);
      if (v2PhotoEditorFilterSelected == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new Alretra501VideoPhotoFilterItemBinding((LinearLayout) rootView, v2PhotoEditorFilterImg,
          v2PhotoEditorFilterName, v2PhotoEditorFilterSelected);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
