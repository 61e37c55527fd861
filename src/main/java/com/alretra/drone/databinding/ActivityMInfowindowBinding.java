/*
 * Wraps a layout whose root is itself the only bound view. bind does no child lookups and can fail
 * only on a null root or one that is not a CustomLayout.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.mInfowindow.CustomLayout;

public final class ActivityMInfowindowBinding implements ViewBinding {
  @NonNull
  private final CustomLayout rootView;

  @NonNull
  public final CustomLayout mapRelativeLayout;

  private ActivityMInfowindowBinding(@NonNull CustomLayout rootView,
      @NonNull CustomLayout mapRelativeLayout) {
    this.rootView = rootView;
    this.mapRelativeLayout = mapRelativeLayout;
  }

  @Override
  @NonNull
  public CustomLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_m_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMInfowindowBinding bind(@NonNull View rootView) {
    // Needed despite the annotation: casting null succeeds in Java, so without this check the
    // binding would hold null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; both getRoot and this field return it.
    CustomLayout mapRelativeLayout = (CustomLayout) rootView;

    return new ActivityMInfowindowBinding((CustomLayout) rootView, mapRelativeLayout);
  }
}
