/*
 * Binds the long-exposure settings layout: a LinearLayout root holding a scroll view, a container,
 * an IndicatorSeekBar, open and close text choices, decrease and increase images and two value
 * texts. inflate builds the tree from the layout resource and passes it to bind, and bind can also
 * wrap a tree that already exists. bind finds each child by id in a fixed order, constructs the
 * object only if all nine are present, and otherwise throws with the resource name of the first
 * one it could not find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * All public fields are final and point into the tree that getRoot returns; they are set once and
 * never replaced.
 */
public final class CamLongExposureFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CLongExposureAdd;

  @NonNull
  public final ImageView CLongExposureDes;

  @NonNull
  public final TextView CLongExposureValue;

  @NonNull
  public final ScrollView camScaleView;

  /**
   * Typed as the library IndicatorSeekBar rather than the platform SeekBar, so the layout must
   * declare that widget class for this id.
   */
  @NonNull
  public final IndicatorSeekBar longExposureBar;

  /**
   * Declared as AppCompatTextView, so the layout's element for this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatTextView longExposureClose;

  @NonNull
  public final LinearLayout longExposureLay;

  @NonNull
  public final AppCompatTextView longExposureOpen;

  @NonNull
  public final TextView longExposureValue;

  /**
   * Private; every argument has passed a null check in bind before this runs.
   */
  private CamLongExposureFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CLongExposureAdd, @NonNull ImageView CLongExposureDes,
      @NonNull TextView CLongExposureValue, @NonNull ScrollView camScaleView,
      @NonNull IndicatorSeekBar longExposureBar, @NonNull AppCompatTextView longExposureClose,
      @NonNull LinearLayout longExposureLay, @NonNull AppCompatTextView longExposureOpen,
      @NonNull TextView longExposureValue) {
    this.rootView = rootView;
    this.CLongExposureAdd = CLongExposureAdd;
    this.CLongExposureDes = CLongExposureDes;
    this.CLongExposureValue = CLongExposureValue;
    this.camScaleView = camScaleView;
    this.longExposureBar = longExposureBar;
    this.longExposureClose = longExposureClose;
    this.longExposureLay = longExposureLay;
    this.longExposureOpen = longExposureOpen;
    this.longExposureValue = longExposureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamLongExposureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params, by passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamLongExposureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation and is applied separately by addView, so a non-null
    // parent can still shape layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.cam_long_exposure_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamLongExposureFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to exactly the missing
    // view's id for the message below.
    missingId: {
      id = R.id.CLongExposureAdd;
      ImageView CLongExposureAdd = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureAdd == null) {
        break missingId;
      }

      id = R.id.CLongExposureDes;
      ImageView CLongExposureDes = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureDes == null) {
        break missingId;
      }

      id = R.id.CLongExposureValue;
      TextView CLongExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (CLongExposureValue == null) {
        break missingId;
      }

      // Most ids here come from the imported R class, but camScaleView and longExposureLay are
      // read from a second one; the names must exist in both places used, or this file will not
      // compile.
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = R.id.longExposureBar;
      IndicatorSeekBar longExposureBar = ViewBindings.findChildViewById(rootView, id);
      if (longExposureBar == null) {
        break missingId;
      }

      id = R.id.longExposureClose;
      AppCompatTextView longExposureClose = ViewBindings.findChildViewById(rootView, id);
      if (longExposureClose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.longExposureLay;
      LinearLayout longExposureLay = ViewBindings.findChildViewById(rootView, id);
      if (longExposureLay == null) {
        break missingId;
      }

      id = R.id.longExposureOpen;
      AppCompatTextView longExposureOpen = ViewBindings.findChildViewById(rootView, id);
      if (longExposureOpen == null) {
        break missingId;
      }

      id = R.id.longExposureValue;
      TextView longExposureValue = ViewBindings.findChildViewById(rootView, id);
      if (longExposureValue == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the bound root is of another
      // type, even after all lookups succeed.
      return new CamLongExposureFragmentBinding((LinearLayout) rootView, CLongExposureAdd,
          CLongExposureDes, CLongExposureValue, camScaleView, longExposureBar, longExposureClose,
          longExposureLay, longExposureOpen, longExposureValue);
    }
    // For example, a layout without the longExposureOpen view reaches this line after six
    // successful lookups and reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
