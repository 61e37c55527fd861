/*
 * Gives typed access to the views of the dialog_promotional_activities layout, so callers do not
 * look them up by ID again. Both inflate overloads end in bind. bind finds each required child,
 * stops at the first one that is absent, and passes the views it found to the private constructor.
 * The final fields then point into the single view tree whose root getRoot returns.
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

public final class DialogPromotionalActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityImg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoPrompts;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvJoinActivity;

  private DialogPromotionalActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityImg, @NonNull ImageView ivClose, @NonNull ImageView ivNoPrompts,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvJoinActivity) {
    this.rootView = rootView;
    this.ivActivityImg = ivActivityImg;
    this.ivClose = ivClose;
    this.ivNoPrompts = ivNoPrompts;
    this.rlBtn = rlBtn;
    this.tvJoinActivity = tvJoinActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater resolves the root's layout_* attributes against no
    // container, and the new view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root; with true it would return parent, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_promotional_activities, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionalActivitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found.
    // Lookups run in field order and the first miss skips the rest.
    missingId: {
      id = R.id.ivActivityImg;
      ImageView ivActivityImg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoPrompts;
      ImageView ivNoPrompts = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPrompts == null) {
        break missingId;
      }

      id = R.id.rlBtn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tvJoinActivity;
      TextView tvJoinActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinActivity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DialogPromotionalActivitiesBinding((RelativeLayout) rootView, ivActivityImg,
          ivClose, ivNoPrompts, rlBtn, tvJoinActivity);
    }
    // getResourceName returns the full package:type/entry name, so a missing ivClose gives a
    // message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
