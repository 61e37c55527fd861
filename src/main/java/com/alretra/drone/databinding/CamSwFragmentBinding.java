/*
 * Collects the eleven required child views of cam_sw_fragment into final typed fields and keeps
 * the root LinearLayout for getRoot. There is one way to build an instance: inflate delegates to
 * bind, and bind verifies every id before calling the private constructor. If an id is absent,
 * bind throws with the name of the first one missing. The auto and manual views are held only as
 * plain View, and videoBitBar uses the library IndicatorSeekBar rather than the platform SeekBar.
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

public final class CamSwFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CSwAdd;

  @NonNull
  public final ImageView CSwDes;

  @NonNull
  public final TextView CSwValue;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View auto;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final View manual;

  @NonNull
  public final TextView seekBarValue;

  @NonNull
  public final LinearLayout swLayt;

  @NonNull
  public final ImageView switchImg;

  /**
   * From the hubsanlib widget package, not android.widget, so the layout has to declare this
   * class, or a subclass of it, under this id.
   */
  @NonNull
  public final IndicatorSeekBar videoBitBar;

  @NonNull
  public final LinearLayout videoBitLay;

  private CamSwFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView CSwAdd,
      @NonNull ImageView CSwDes, @NonNull TextView CSwValue, @NonNull View auto,
      @NonNull ScrollView camScaleView, @NonNull View manual, @NonNull TextView seekBarValue,
      @NonNull LinearLayout swLayt, @NonNull ImageView switchImg,
      @NonNull IndicatorSeekBar videoBitBar, @NonNull LinearLayout videoBitLay) {
    this.rootView = rootView;
    this.CSwAdd = CSwAdd;
    this.CSwDes = CSwDes;
    this.CSwValue = CSwValue;
    this.auto = auto;
    this.camScaleView = camScaleView;
    this.manual = manual;
    this.seekBarValue = seekBarValue;
    this.swLayt = swLayt;
    this.switchImg = switchImg;
    this.videoBitBar = videoBitBar;
    this.videoBitLay = videoBitLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamSwFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSwFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cam_sw_fragment, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The view is already fully inflated, so bind sees
      // the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSwFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.CSwAdd;
      ImageView CSwAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSwAdd == null) {
        break missingId;
      }

      id = R.id.CSwDes;
      ImageView CSwDes = ViewBindings.findChildViewById(rootView, id);
      if (CSwDes == null) {
        break missingId;
      }

      id = R.id.CSwValue;
      TextView CSwValue = ViewBindings.findChildViewById(rootView, id);
      if (CSwValue == null) {
        break missingId;
      }

      // A missing auto or manual id fails the whole bind like any other, because no view here is
      // optional.
      id = R.id.auto;
      View auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.manual;
      View manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.seekBarValue;
      TextView seekBarValue = ViewBindings.findChildViewById(rootView, id);
      if (seekBarValue == null) {
        break missingId;
      }

      id = R.id.swLayt;
      LinearLayout swLayt = ViewBindings.findChildViewById(rootView, id);
      if (swLayt == null) {
        break missingId;
      }

      id = R.id.switchImg;
      ImageView switchImg = ViewBindings.findChildViewById(rootView, id);
      if (switchImg == null) {
        break missingId;
      }

      id = R.id.videoBitBar;
      // The generic lookup is cast to IndicatorSeekBar on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of taking the missing-id path.
      IndicatorSeekBar videoBitBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBitBar == null) {
        break missingId;
      }

      id = R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      // Reached once all eleven are found. The root itself is not looked up by id, only cast.
      return new CamSwFragmentBinding((LinearLayout) rootView, CSwAdd, CSwDes, CSwValue, auto,
          camScaleView, manual, seekBarValue, swLayt, switchImg, videoBitBar, videoBitLay);
    }
    // Reports only the first missing id, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
