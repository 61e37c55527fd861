/*
 * Binds the contrast-settings layout, whose LinearLayout root holds a scroll view, two containers,
 * a seek bar, a pair of step images and two text views, to typed final fields. inflate builds the
 * view tree from the layout resource and hands it to bind, while bind alone can also wrap a tree
 * that already exists. Every field is filled exactly once in bind; if any child is absent, no
 * instance is created and an exception names the missing id instead.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

public final class CamConstrucFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CContactAdd;

  @NonNull
  public final SeekBar CContactBar;

  @NonNull
  public final TextView CContactDefault;

  @NonNull
  public final ImageView CContactDes;

  @NonNull
  public final TextView CContactValue;

  @NonNull
  public final RelativeLayout CSContactLay;

  @NonNull
  public final LinearLayout CSContactLay2;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Only reachable from bind, after each view has passed its null check, so all fields are
   * non-null for the life of the object.
   */
  private CamConstrucFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CContactAdd, @NonNull SeekBar CContactBar,
      @NonNull TextView CContactDefault, @NonNull ImageView CContactDes,
      @NonNull TextView CContactValue, @NonNull RelativeLayout CSContactLay,
      @NonNull LinearLayout CSContactLay2, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CContactAdd = CContactAdd;
    this.CContactBar = CContactBar;
    this.CContactDefault = CContactDefault;
    this.CContactDes = CContactDes;
    this.CContactValue = CContactValue;
    this.CSContactLay = CSContactLay;
    this.CSContactLay2 = CSContactLay2;
    this.camScaleView = camScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamConstrucFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cam_construc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamConstrucFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; for example, if both CContactDes and
    // camScaleView were absent, only CContactDes would be reported.
    missingId: {
      id = com.exo.flyblackhawk.R.id.CContactAdd;
      ImageView CContactAdd = ViewBindings.findChildViewById(rootView, id);
      if (CContactAdd == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContactBar;
      SeekBar CContactBar = ViewBindings.findChildViewById(rootView, id);
      if (CContactBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContactDefault;
      TextView CContactDefault = ViewBindings.findChildViewById(rootView, id);
      if (CContactDefault == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContactDes;
      ImageView CContactDes = ViewBindings.findChildViewById(rootView, id);
      if (CContactDes == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CContactValue;
      TextView CContactValue = ViewBindings.findChildViewById(rootView, id);
      if (CContactValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSContactLay;
      RelativeLayout CSContactLay = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay == null) {
        break missingId;
      }

      // Unlike its neighbours, this id comes from the R class imported at the top of the file.
      id = R.id.CSContactLay2;
      LinearLayout CSContactLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSContactLay2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // The unchecked cast assumes the root of the layout is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new CamConstrucFragmentBinding((LinearLayout) rootView, CContactAdd, CContactBar,
          CContactDefault, CContactDes, CContactValue, CSContactLay, CSContactLay2, camScaleView);
    }
    // id still holds the failing lookup's id because each step assigns it before searching, which
    // is what makes this message point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
