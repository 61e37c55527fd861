/*
 * Binds the act_first_open_app layout: a FrameLayout root, exposed also as frameFirstOpenRoot,
 * that holds the fragments of the first-run flow. bind does no child lookups.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class ActFirstOpenAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameFirstOpenRoot;

  /**
   * frameFirstOpenRoot receives the same object as rootView, so both fields name one view.
   */
  private ActFirstOpenAppBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameFirstOpenRoot) {
    this.rootView = rootView;
    this.frameFirstOpenRoot = frameFirstOpenRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. A true attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.act_first_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstOpenAppBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields. The
    // check fails at once with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so the only failure left is a ClassCastException when the root is
    // not a FrameLayout.
    FrameLayout frameFirstOpenRoot = (FrameLayout) rootView;

    return new ActFirstOpenAppBinding((FrameLayout) rootView, frameFirstOpenRoot);
  }
}
