/*
 * Wraps the inflated cam_pic_setting_size_fragment layout and exposes a ScrollView, two TextViews
 * and a container as typed fields. Both inflate overloads hand the new root to bind, which
 * requires all four children and a LinearLayout root before it builds the binding.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Created only through bind, which either returns a binding with all four fields set or throws.
 */
public final class CamPicSettingSizeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * size169 and size43 are plain TextViews. bind attaches no listeners and sets no selection state
   * on them.
   */
  @NonNull
  public final TextView size169;

  @NonNull
  public final TextView size43;

  @NonNull
  public final LinearLayout zinoRecResolutionLay;

  /**
   * Private, and it performs no checks: bind guarantees the four children are non-null before
   * calling it.
   */
  private CamPicSettingSizeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull TextView size169, @NonNull TextView size43,
      @NonNull LinearLayout zinoRecResolutionLay) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.size169 = size169;
    this.size43 = size43;
    this.zinoRecResolutionLay = zinoRecResolutionLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root and give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root comes back for bind, then attaches
    // it manually if asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cam_pic_setting_size_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPicSettingSizeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.size169;
      TextView size169 = ViewBindings.findChildViewById(rootView, id);
      if (size169 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.size43;
      TextView size43 = ViewBindings.findChildViewById(rootView, id);
      if (size43 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecResolutionLay;
      LinearLayout zinoRecResolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecResolutionLay == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a wrong root type throws
      // ClassCastException only when every child exists.
      return new CamPicSettingSizeFragmentBinding((LinearLayout) rootView, camScaleView, size169,
          size43, zinoRecResolutionLay);
    }
    // The numeric id of the failed lookup becomes a resource name for the message. If it is not a
    // known resource, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
