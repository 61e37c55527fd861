/*
 * Gives typed references to the right option layout, which exposes its root and a single child
 * container. bind performs one lookup: it either throws an exception naming the missing id or
 * casts the root and builds the binding.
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

public final class H501mOptionRightFragmentBinding implements ViewBinding {
  @NonNull
  private final PercentLinearLayout rootView;

  @NonNull
  public final PercentLinearLayout rightRootView;

  private H501mOptionRightFragmentBinding(@NonNull PercentLinearLayout rootView,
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
  public static H501mOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root rather than the parent. The
    // layout is then added to parent only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.h501m_option_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOptionRightFragmentBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; the id is checked directly.
    PercentLinearLayout rightRootView = ViewBindings.findChildViewById(rootView,
        com.exo.flyblackhawk.R.id.rightRootView);
    if (rightRootView == null) {
      String missingId = rootView.getResources().getResourceName(com.exo.flyblackhawk.R.id.rightRootView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a PercentLinearLayout; any other type throws
    // ClassCastException even though the lookup succeeded.
    return new H501mOptionRightFragmentBinding((PercentLinearLayout) rootView, rightRootView);
  }
}
