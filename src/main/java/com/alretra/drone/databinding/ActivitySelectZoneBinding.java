/*
 * Binds the views of the activity_select_zone layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds the header include and the list below that root
 * and wraps them, with the root, in one object of final fields. The header include is bound
 * through NormalHeadBinding, so its own children are reachable as one nested binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class ActivitySelectZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalHeadBinding normalHeadLayout;

  @NonNull
  public final ListView zoneList;

  private ActivitySelectZoneBinding(@NonNull LinearLayout rootView,
      @NonNull NormalHeadBinding normalHeadLayout, @NonNull ListView zoneList) {
    this.rootView = rootView;
    this.normalHeadLayout = normalHeadLayout;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the root gets layout params from the parent and
    // the call returns that root rather than the parent. The addView below then attaches it, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectZoneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.normalHeadLayout;
      View normalHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalHeadLayout == null) {
        break missingId;
      }
      // The found include root is handed to the nested binding, and this method does not catch any
      // failure raised there.
      NormalHeadBinding binding_normalHeadLayout = NormalHeadBinding.bind(normalHeadLayout);

      id = R.id.zoneList;
      ListView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      return new ActivitySelectZoneBinding((LinearLayout) rootView, binding_normalHeadLayout,
          zoneList);
    }
    // id still holds the lookup that failed. For example, with the header present but zoneList
    // absent, the message names zoneList and not the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
