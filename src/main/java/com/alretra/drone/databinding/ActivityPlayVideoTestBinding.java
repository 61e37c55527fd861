/*
 * Binds the activity_play_video_test layout to typed fields; its PercentFrameLayout root holds a
 * SurfaceView and two CircleFrameLayouts. Inflation always goes through bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one missing. Otherwise
 * it returns a binding in which the root appears under two fields.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout;

public final class ActivityPlayVideoTestBinding implements ViewBinding {
  @NonNull
  private final PercentFrameLayout rootView_;

  @NonNull
  public final CircleFrameLayout cameraCircleLay;

  @NonNull
  public final SurfaceView decode;

  @NonNull
  public final CircleFrameLayout mapview;

  @NonNull
  public final PercentFrameLayout rootView;

  private ActivityPlayVideoTestBinding(@NonNull PercentFrameLayout rootView_,
      @NonNull CircleFrameLayout cameraCircleLay, @NonNull SurfaceView decode,
      @NonNull CircleFrameLayout mapview, @NonNull PercentFrameLayout rootView) {
    this.rootView_ = rootView_;
    this.cameraCircleLay = cameraCircleLay;
    this.decode = decode;
    this.mapview = mapview;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPlayVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // cameraCircleLay and mapview are looked up with ids from another package's R class, while
      // decode and the layout use this module's R. Each lookup succeeds only if that id matches
      // the one used in the inflated layout.
      id = com.exo.flyblackhawk.R.id.cameraCircleLay;
      CircleFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = R.id.decode;
      SurfaceView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapview;
      CircleFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      // No lookup is made for the public rootView field. The root is cast again and reused, so
      // rootView_ and rootView are one object.
      PercentFrameLayout rootLayout = (PercentFrameLayout) rootView;

      return new ActivityPlayVideoTestBinding((PercentFrameLayout) rootView, cameraCircleLay,
          decode, mapview, rootLayout);
    }
    // If both CircleFrameLayouts are missing, id is the cameraCircleLay id, since that check runs
    // and breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
