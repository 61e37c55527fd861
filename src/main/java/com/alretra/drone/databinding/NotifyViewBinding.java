/*
 * Wraps R.layout.notify_view, whose only bound view is its LinearLayout root. That root is exposed
 * both by getRoot and by the public notifyView field. bind performs no child lookups, so it never
 * fails over a missing id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;

public final class NotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout notifyView;

  private NotifyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout notifyView) {
    this.rootView = rootView;
    this.notifyView = notifyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. This check is the only guard, giving a
    // null argument a NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // notifyView is the root itself, cast rather than searched for; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout notifyView = (LinearLayout) rootView;

    return new NotifyViewBinding((LinearLayout) rootView, notifyView);
  }
}
