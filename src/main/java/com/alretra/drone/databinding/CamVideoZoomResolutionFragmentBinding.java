/*
 * Binds the cam_video_zoom_resolution_fragment layout to a holder of nine typed child views plus
 * its LinearLayout root. The inflate overloads create the tree and optionally attach it to a
 * parent, then delegate to bind. bind walks the required ids in order and fails fast with a named
 * error on the first absent one. Fields are final once built, so the holder describes one inflated
 * tree.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Callers use the public fields directly, and getRoot for the top view.
 */
public final class CamVideoZoomResolutionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final TextView k430fps;

  @NonNull
  public final ImageView k4Img;

  @NonNull
  public final LinearLayout k4SetLay;

  @NonNull
  public final TextView k4Text;

  @NonNull
  public final TextView k4Text2;

  @NonNull
  public final RelativeLayout k4lay;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  @NonNull
  public final LinearLayout zinoResolutionRadioBtn;

  /**
   * Reachable only from bind, so all fields are non-null by construction.
   */
  private CamVideoZoomResolutionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView k430fps, @NonNull ImageView k4Img,
      @NonNull LinearLayout k4SetLay, @NonNull TextView k4Text, @NonNull TextView k4Text2,
      @NonNull RelativeLayout k4lay, @NonNull LinearLayout zinoRecResolutionLay,
      @NonNull LinearLayout zinoResolutionRadioBtn) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.k430fps = k430fps;
    this.k4Img = k4Img;
    this.k4SetLay = k4SetLay;
    this.k4Text = k4Text;
    this.k4Text2 = k4Text2;
    this.k4lay = k4lay;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
    this.zinoResolutionRadioBtn = zinoResolutionRadioBtn;
  }

  /**
   * Same view bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated tree unattached, with layout params not tied to any container.
   */
  @NonNull
  public static CamVideoZoomResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required in that case.
   */
  @NonNull
  public static CamVideoZoomResolutionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.cam_video_zoom_resolution_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose subtree holds all nine ids. The cast at the end runs
   * only after every lookup has passed.
   */
  @NonNull
  public static CamVideoZoomResolutionFragmentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so that the failure path can report which one was missing.
    int id;
    // A break from any check skips the return and falls through to the throw.
    missingId: {
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // Each lookup searches rootView's descendants and casts to the declared type, so a same-id
      // view of another class causes a cast error.
      id = com.exo.flyblackhawk.R.id.k430fps;
      TextView k430fps = ViewBindings.findChildViewById(rootView, id);
      if (k430fps == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.k4Img;
      ImageView k4Img = ViewBindings.findChildViewById(rootView, id);
      if (k4Img == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.k4SetLay;
      LinearLayout k4SetLay = ViewBindings.findChildViewById(rootView, id);
      if (k4SetLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.k4Text;
      TextView k4Text = ViewBindings.findChildViewById(rootView, id);
      if (k4Text == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.k4Text2;
      TextView k4Text2 = ViewBindings.findChildViewById(rootView, id);
      if (k4Text2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.k4lay;
      RelativeLayout k4lay = ViewBindings.findChildViewById(rootView, id);
      if (k4lay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      // Last check, so a missing zinoResolutionRadioBtn is reported only when all eight earlier
      // views were found.
      id = R.id.zinoResolutionRadioBtn;
      LinearLayout zinoResolutionRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (zinoResolutionRadioBtn == null) {
        break missingId;
      }

      // Nine views are passed in constructor order. Several are TextView or LinearLayout, so a
      // mix-up would still compile.
      return new CamVideoZoomResolutionFragmentBinding((LinearLayout) rootView, camScaleView,
          k430fps, k4Img, k4SetLay, k4Text, k4Text2, k4lay, zinoRecResolutionLay,
          zinoResolutionRadioBtn);
    }
    // getResourceName gives the id's package:type/name form for the error text, and throws its own
    // exception for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
