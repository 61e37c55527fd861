/*
 * Binds the show_video_activity layout, a FrameLayout holding a JzvdStd player plus a back image
 * and a title text view. inflate creates the tree and bind resolves the three children once. The
 * player and controls are then used through the fields, and getRoot supplies the view to display.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

public final class ShowVideoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The jcVideo node must be a JzvdStd or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final JzvdStd jcVideo;

  @NonNull
  public final ImageView videoviewBack;

  @NonNull
  public final TextView videoviewTitle;

  private ShowVideoActivityBinding(@NonNull FrameLayout rootView, @NonNull JzvdStd jcVideo,
      @NonNull ImageView videoviewBack, @NonNull TextView videoviewTitle) {
    this.rootView = rootView;
    this.jcVideo = jcVideo;
    this.videoviewBack = videoviewBack;
    this.videoviewTitle = videoviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. The manual addView only runs when attachToParent is true, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.show_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first missing child, leaving its id in id for the error message.
    missingId: {
      id = R.id.jcVideo;
      JzvdStd jcVideo = ViewBindings.findChildViewById(rootView, id);
      if (jcVideo == null) {
        break missingId;
      }

      id = R.id.videoviewBack;
      ImageView videoviewBack = ViewBindings.findChildViewById(rootView, id);
      if (videoviewBack == null) {
        break missingId;
      }

      id = R.id.videoviewTitle;
      TextView videoviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoviewTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ShowVideoActivityBinding((FrameLayout) rootView, jcVideo, videoviewBack,
          videoviewTitle);
    }
    // The message uses the full resource name of the missing id, so for a missing back image it
    // names videoviewBack rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
