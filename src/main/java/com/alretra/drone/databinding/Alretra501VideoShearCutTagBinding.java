/*
 * Binds an inflated cut tag layout with a RelativeLayout root to its cut segment image and its
 * length text. Both inflate methods inflate the same layout and hand the result to bind. bind
 * finds the two children by ID and builds the binding only when both exist; otherwise it throws
 * with the ID of the first one missing.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

@SuppressWarnings("ALL")
public final class Alretra501VideoShearCutTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cutSegView;

  @NonNull
  public final TextView ve2CutMomentTagLength;

  private Alretra501VideoShearCutTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cutSegView, @NonNull TextView ve2CutMomentTagLength) {
    this.rootView = rootView;
    this.cutSegView = cutSegView;
    this.ve2CutMomentTagLength = ve2CutMomentTagLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so it returns the tag root itself; the view
    // is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alretra_501_video_shear_cut_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Alretra501VideoShearCutTagBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.cut_seg_view;
      ImageView cutSegView = ViewBindings.findChildViewById(rootView, id);
      if (cutSegView == null) {
        break missingId;
      }

      id = R.id.ve2_cut_moment_tag_length;
      TextView ve2CutMomentTagLength = ViewBindings.findChildViewById(rootView, id);
      if (ve2CutMomentTagLength == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a RelativeLayout.
      return new Alretra501VideoShearCutTagBinding((RelativeLayout) rootView, cutSegView,
          ve2CutMomentTagLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
