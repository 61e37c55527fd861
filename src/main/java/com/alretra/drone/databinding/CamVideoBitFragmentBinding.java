/*
 * Binds the cam_video_bit_fragment layout: seven required child views become final typed fields,
 * with the seek bar as the library IndicatorSeekBar. The root LinearLayout is returned by getRoot.
 * inflate always inflates detached, attaches only on request, then hands the root to bind. bind
 * checks the ids in order and either constructs the instance or throws, naming the first id not
 * found.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

public final class CamVideoBitFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final ImageView videoBitAdd;

  /**
   * CamVideoBitH817FragmentBinding binds the same R.id.videoBitBar as a platform SeekBar, so each
   * layout decides which class sits under this shared id.
   */
  @NonNull
  public final IndicatorSeekBar videoBitBar;

  @NonNull
  public final TextView videoBitDefault;

  @NonNull
  public final ImageView videoBitDes;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final TextView videoBitValue;

  private CamVideoBitFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull ImageView videoBitAdd,
      @NonNull IndicatorSeekBar videoBitBar, @NonNull TextView videoBitDefault,
      @NonNull ImageView videoBitDes, @NonNull LinearLayout videoBitLay,
      @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.videoBitAdd = videoBitAdd;
    this.videoBitBar = videoBitBar;
    this.videoBitDefault = videoBitDefault;
    this.videoBitDes = videoBitDes;
    this.videoBitLay = videoBitLay;
    this.videoBitValue = videoBitValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamVideoBitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoBitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself. Attaching is done by hand
    // below only when asked for.
    View root = inflater.inflate(R.layout.cam_video_bit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoBitFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // camScaleView is checked first. If several ids are missing and it is one of them, it is the
      // one reported.
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.videoBitAdd;
      ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (videoBitAdd == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      IndicatorSeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBitBar == null) {
        break missingId;
      }

      id = R.id.videoBitDefault;
      TextView videoBitDefault = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDefault == null) {
        break missingId;
      }

      id = R.id.videoBitDes;
      ImageView videoBitDes = ViewBindings.findChildViewById(rootView, id);
      if (videoBitDes == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitValue;
      TextView videoBitValue = ViewBindings.findChildViewById(rootView, id);
      if (videoBitValue == null) {
        break missingId;
      }

      // Reachable only when none of the seven lookups broke out. The cast requires the layout's
      // top element to be a LinearLayout.
      return new CamVideoBitFragmentBinding((LinearLayout) rootView, camScaleView, videoBitAdd,
          videoBitBar, videoBitDefault, videoBitDes, videoBitLay, videoBitValue);
    }
    // id still holds the failed id, because each assignment comes before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
