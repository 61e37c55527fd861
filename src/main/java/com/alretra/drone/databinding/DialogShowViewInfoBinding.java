/*
 * Maps the dialog_show_view_info layout onto fields for a close image, an inner LinearLayout, a
 * RecyclerView and a text view, all under a RelativeLayout root. inflate creates the tree and bind
 * looks up the four children in order. A binding exists only when all four are found. The first
 * absent view ends bind with an exception that carries that view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class DialogShowViewInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVideoInfoClose;

  @NonNull
  public final LinearLayout rlVideoInfoRoot;

  @NonNull
  public final RecyclerView rvVideoInfo;

  @NonNull
  public final TextView tvVideoInfoSeve;

  private DialogShowViewInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVideoInfoClose, @NonNull LinearLayout rlVideoInfoRoot,
      @NonNull RecyclerView rvVideoInfo, @NonNull TextView tvVideoInfoSeve) {
    this.rootView = rootView;
    this.imgVideoInfoClose = imgVideoInfoClose;
    this.rlVideoInfoRoot = rlVideoInfoRoot;
    this.rvVideoInfo = rvVideoInfo;
    this.tvVideoInfoSeve = tvVideoInfoSeve;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form returns an unattached root whose XML layout params have been left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the new root, so bind
    // receives the dialog tree and not the container.
    View root = inflater.inflate(R.layout.dialog_show_view_info, parent, false);
    // parent is required whenever attachToParent is true, because it is used without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowViewInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that a break leaves the ID of the missing view. If
    // rvVideoInfo is absent, the lookup for tvVideoInfoSeve never runs.
    missingId: {
      id = R.id.imgVideoInfoClose;
      ImageView imgVideoInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoInfoClose == null) {
        break missingId;
      }

      id = R.id.rlVideoInfoRoot;
      LinearLayout rlVideoInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoInfoRoot == null) {
        break missingId;
      }

      id = R.id.rvVideoInfo;
      RecyclerView rvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvVideoInfoSeve;
      TextView tvVideoInfoSeve = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfoSeve == null) {
        break missingId;
      }

      // The root is taken as given and cast: the layout must have a RelativeLayout on top, or this
      // throws ClassCastException.
      return new DialogShowViewInfoBinding((RelativeLayout) rootView, imgVideoInfoClose,
          rlVideoInfoRoot, rvVideoInfo, tvVideoInfoSeve);
    }
    // The message ends with the resource's type/entry part, for example id/rvVideoInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
