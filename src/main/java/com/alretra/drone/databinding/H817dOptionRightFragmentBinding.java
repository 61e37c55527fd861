/*
 * Binds the h817d_option_right_fragment layout, whose PercentLinearLayout root holds one required
 * child with id rightRootView. inflate creates the tree detached, adds it to the parent only on
 * request, and passes it to bind. bind throws with the id's name if the child is missing;
 * otherwise it casts the root and stores both views.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

public final class H817dOptionRightFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout rightRootView;

  private H817dOptionRightFragmentBinding(@NonNull PercentLinearLayout rootView,
      @NonNull PercentLinearLayout rightRootView) {
    this.rootView = rootView;
    this.rightRootView = rightRootView;
  }

  @Override
  @NonNull
  public PercentLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H817dOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H817dOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the view passed to bind is the layout's own root,
    // which bind then casts.
    View root = inflater.inflate(R.layout.h817d_option_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H817dOptionRightFragmentBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; its id comes from com.exo.flyblackhawk.R, not from
    // the imported R used for the layout.
    PercentLinearLayout rightRootView = ViewBindings.findChildViewById(rootView,
        com.exo.flyblackhawk.R.id.rightRootView);
    if (rightRootView == null) {
      String missingId = rootView.getResources()
          .getResourceName(com.exo.flyblackhawk.R.id.rightRootView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a PercentLinearLayout, distinct from the rightRootView child found
    // above.
    return new H817dOptionRightFragmentBinding((PercentLinearLayout) rootView, rightRootView);
  }
}
