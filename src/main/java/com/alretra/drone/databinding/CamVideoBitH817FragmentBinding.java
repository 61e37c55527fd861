/*
 * Binds the cam_video_bit_h817_fragment layout, holding its eight required child views as final
 * typed fields around a LinearLayout root. Compared with CamVideoBitFragmentBinding, it adds the
 * tvFPVDataMax text view and uses the platform SeekBar for videoBitBar. The inflate overloads
 * inflate detached, optionally attach to the given parent, and pass the root to bind. bind then
 * either builds the instance, whose fields never change after construction, or throws with the
 * first missing id's resource name.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamVideoBitH817FragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView tvFPVDataMax;

  @NonNull
  public final ImageView videoBitAdd;

  /**
   * A platform SeekBar here, so the layout has to place a SeekBar or subclass under this id, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SeekBar videoBitBar;

  @NonNull
  public final TextView videoBitDefault;

  @NonNull
  public final ImageView videoBitDes;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final TextView videoBitValue;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private CamVideoBitH817FragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView tvFPVDataMax,
      @NonNull ImageView videoBitAdd, @NonNull SeekBar videoBitBar,
      @NonNull TextView videoBitDefault, @NonNull ImageView videoBitDes,
      @NonNull LinearLayout videoBitLay, @NonNull TextView videoBitValue) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.tvFPVDataMax = tvFPVDataMax;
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
  public static CamVideoBitH817FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamVideoBitH817FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns the inflated
    // root rather than the parent. That root is what gets attached next and bound.
    View root = inflater.inflate(R.layout.cam_video_bit_h817_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamVideoBitH817FragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // tvFPVDataMax is checked second. If both it and a later id are absent, only tvFPVDataMax is
      // reported.
      id = R.id.tvFPVDataMax;
      TextView tvFPVDataMax = ViewBindings.findChildViewById(rootView, id);
      if (tvFPVDataMax == null) {
        break missingId;
      }

      id = R.id.videoBitAdd;
      ImageView videoBitAdd = ViewBindings.findChildViewById(rootView, id);
      if (videoBitAdd == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      SeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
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

      // Each call creates a new binding, so binding the same root twice gives two objects that
      // refer to the same views.
      return new CamVideoBitH817FragmentBinding((LinearLayout) rootView, camScaleView, tvFPVDataMax,
          videoBitAdd, videoBitBar, videoBitDefault, videoBitDes, videoBitLay, videoBitValue);
    }
    // The message is the fixed prefix followed by the resource name. For example, a missing
    // tvFPVDataMax yields the prefix plus its package:id/tvFPVDataMax name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
