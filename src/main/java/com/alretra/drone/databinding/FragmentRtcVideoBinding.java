/*
 * Binds a layout whose root is a FrameLayout with one required child FrameLayout, flRemote. bind
 * looks the child up and throws, naming the id, when it is absent; otherwise it wraps the root and
 * the child.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class FragmentRtcVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the id fl_remote, so renaming that id in the layout requires changing bind as
   * well.
   */
  @NonNull
  public final FrameLayout flRemote;

  private FragmentRtcVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRemote) {
    this.rootView = rootView;
    this.flRemote = flRemote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRtcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rtc_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtcVideoBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the check and the throw sit inline, and id is
    // needed only for the message.
    int id = R.id.fl_remote;
    FrameLayout flRemote = ViewBindings.findChildViewById(rootView, id);
    if (flRemote == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentRtcVideoBinding((FrameLayout) rootView, flRemote);
  }
}
