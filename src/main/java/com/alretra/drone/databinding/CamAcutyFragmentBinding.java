/*
 * Wraps the inflated sharpness-settings layout, a LinearLayout root holding a scroll view, two
 * containers, a seek bar, decrease and increase images and two text views, and exposes each of
 * them as a final field. Callers either inflate the layout through inflate, which then runs bind,
 * or pass an existing view tree to bind directly. bind looks up every child by id and only builds
 * the object when all of them are found, so a live instance always holds non-null views that never
 * change afterwards.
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

public final class CamAcutyFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout CSSharpnessLay;

  @NonNull
  public final LinearLayout CSSharpnessLay2;

  @NonNull
  public final ImageView CSharpnessAdd;

  @NonNull
  public final SeekBar CSharpnessBar;

  @NonNull
  public final TextView CSharpnessDefault;

  @NonNull
  public final ImageView CSharpnessDes;

  @NonNull
  public final TextView CSharpnessValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private CamAcutyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout CSSharpnessLay, @NonNull LinearLayout CSSharpnessLay2,
      @NonNull ImageView CSharpnessAdd, @NonNull SeekBar CSharpnessBar,
      @NonNull TextView CSharpnessDefault, @NonNull ImageView CSharpnessDes,
      @NonNull TextView CSharpnessValue, @NonNull ScrollView camScaleView) {
    this.rootView = rootView;
    this.CSSharpnessLay = CSSharpnessLay;
    this.CSSharpnessLay2 = CSSharpnessLay2;
    this.CSharpnessAdd = CSharpnessAdd;
    this.CSharpnessBar = CSharpnessBar;
    this.CSharpnessDefault = CSharpnessDefault;
    this.CSharpnessDes = CSharpnessDes;
    this.CSharpnessValue = CSharpnessValue;
    this.camScaleView = camScaleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAcutyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand afterwards still lets a
    // non-null parent supply layout params, while attaching stays under the caller's flag;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cam_acuty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamAcutyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, and id still holds the id that failed,
    // so the error names the first missing view in lookup order, not every missing one.
    missingId: {
      // Most ids here are read from a different R class than the layout id; renaming or removing
      // one in either class stops this method from compiling.
      id = com.exo.flyblackhawk.R.id.CSSharpnessLay;
      RelativeLayout CSSharpnessLay = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay == null) {
        break missingId;
      }

      id = R.id.CSSharpnessLay2;
      LinearLayout CSSharpnessLay2 = ViewBindings.findChildViewById(rootView, id);
      if (CSSharpnessLay2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSharpnessAdd;
      ImageView CSharpnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessAdd == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSharpnessBar;
      SeekBar CSharpnessBar = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSharpnessDefault;
      TextView CSharpnessDefault = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDefault == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSharpnessDes;
      ImageView CSharpnessDes = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessDes == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.CSharpnessValue;
      TextView CSharpnessValue = ViewBindings.findChildViewById(rootView, id);
      if (CSharpnessValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException even when every child is present.
      return new CamAcutyFragmentBinding((LinearLayout) rootView, CSSharpnessLay, CSSharpnessLay2,
          CSharpnessAdd, CSharpnessBar, CSharpnessDefault, CSharpnessDes, CSharpnessValue,
          camScaleView);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name,
    // so a missing seek bar is reported by its CSharpnessBar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
