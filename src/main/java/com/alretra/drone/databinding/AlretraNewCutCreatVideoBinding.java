/*
 * Gives typed access to the views of R.layout.alretra_new_cut_creat_video, whose root must be a LinearLayout. bind
 * looks the children up in a fixed order; the first missing id is reported in the exception.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class AlretraNewCutCreatVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so this field and getRoot refer to the
   * same LinearLayout object.
   */
  @NonNull
  public final LinearLayout flCutCreatVideoRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recycleResource;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private AlretraNewCutCreatVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flCutCreatVideoRoot, @NonNull ImageView imgBack, @NonNull RecyclerView recycleResource, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCutCreatVideoRoot = flCutCreatVideoRoot;
    this.imgBack = imgBack;
    this.recycleResource = recycleResource;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlretraNewCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlretraNewCutCreatVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the return value is this layout's root, the view bind
    // expects. The attach flag is honoured on the next line, and then parent must be non-null.
    View root = inflater.inflate(R.layout.alretra_new_cut_creat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the root as it is, then resolves the four children in order; the first lookup that
   * returns null ends the search.
   */
  @NonNull
  public static AlretraNewCutCreatVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout flCutCreatVideoRoot = (LinearLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The resource id is recycle_resource while the field is recycleResource; an error message
      // shows the id name, not the field name.
      id = R.id.recycle_resource;
      RecyclerView recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as flCutCreatVideoRoot.
      return new AlretraNewCutCreatVideoBinding((LinearLayout) rootView, flCutCreatVideoRoot, imgBack, recycleResource, tvRight, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
