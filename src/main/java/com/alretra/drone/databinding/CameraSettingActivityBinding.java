/*
 * Builds a typed holder for the camera settings layout, with direct references to its header
 * icons, title bar views, frame container and background views. Callers get an instance from one
 * of the inflate overloads, which create the view tree and pass it to bind, or they call bind
 * directly on a tree inflated elsewhere. bind looks up every child by id in a fixed order and
 * either returns a fully populated holder or throws, so a returned instance never holds a null
 * field. The holder keeps no state beyond these final references and does not modify the views it
 * holds.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.alretra.drone.R;

/**
 * Instances are created only through bind, because the constructor is private, and every public
 * field is assigned once and never changes afterward.
 */
public final class CameraSettingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface returns the concrete
   * PercentFrameLayout type.
   */
  @NonNull
  private final PercentFrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView camOtherSet;

  @NonNull
  public final ImageView camOtherSetLine;

  @NonNull
  public final ImageView camPicSet;

  @NonNull
  public final ImageView camPicSetLine;

  @NonNull
  public final ImageView camVideoSet;

  @NonNull
  public final ImageView camVideoSetLine;

  @NonNull
  public final RelativeLayout defualHeadLay;

  @NonNull
  public final View dismissView;

  @NonNull
  public final FrameLayout fragmentLay;

  @NonNull
  public final ImageView parameterBack;

  @NonNull
  public final TextView parameterTitle;

  @NonNull
  public final RelativeLayout parameterTitleLay;

  @NonNull
  public final PercentLinearLayout zinoRecSettingTitleLay;

  /**
   * Takes the root and each child exactly as bind found them, in the same order as bind's lookups,
   * so adding a view means extending this parameter list, the fields and the final constructor
   * call in bind together.
   */
  private CameraSettingActivityBinding(@NonNull PercentFrameLayout rootView, @NonNull View bg,
      @NonNull ImageView camOtherSet, @NonNull ImageView camOtherSetLine,
      @NonNull ImageView camPicSet, @NonNull ImageView camPicSetLine,
      @NonNull ImageView camVideoSet, @NonNull ImageView camVideoSetLine,
      @NonNull RelativeLayout defualHeadLay, @NonNull View dismissView,
      @NonNull FrameLayout fragmentLay, @NonNull ImageView parameterBack,
      @NonNull TextView parameterTitle, @NonNull RelativeLayout parameterTitleLay,
      @NonNull PercentLinearLayout zinoRecSettingTitleLay) {
    this.rootView = rootView;
    this.bg = bg;
    this.camOtherSet = camOtherSet;
    this.camOtherSetLine = camOtherSetLine;
    this.camPicSet = camPicSet;
    this.camPicSetLine = camPicSetLine;
    this.camVideoSet = camVideoSet;
    this.camVideoSetLine = camVideoSetLine;
    this.defualHeadLay = defualHeadLay;
    this.dismissView = dismissView;
    this.fragmentLay = fragmentLay;
    this.parameterBack = parameterBack;
    this.parameterTitle = parameterTitle;
    this.parameterTitleLay = parameterTitleLay;
    this.zinoRecSettingTitleLay = zinoRecSettingTitleLay;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: no parent-derived layout parameters are applied and
   * nothing is attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attaching is
    // forced off here so the returned View is the layout root itself, which is what bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.camera_setting_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is still reported even when the root was
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a PercentFrameLayout and contains all fourteen child ids; the
   * root is cast only at construction, so another root type passes every lookup and then fails
   * with ClassCastException.
   */
  @NonNull
  public static CameraSettingActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break out of this labeled block leaves id naming
    // exactly the view that failed and skips all later lookups; only the final return leaves the
    // method normally.
    missingId: {
      // The ids in this method are read from com.exo.flyblackhawk.R while the layout is inflated
      // from com.alretra.drone.R, so the layout's views must carry these same id values for the
      // lookups to match.
      id = com.exo.flyblackhawk.R.id.bg;
      // The search covers the views below rootView; the root itself is never a candidate.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camOtherSet;
      ImageView camOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camOtherSetLine;
      ImageView camOtherSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camOtherSetLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camPicSet;
      ImageView camPicSet = ViewBindings.findChildViewById(rootView, id);
      if (camPicSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camPicSetLine;
      ImageView camPicSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camPicSetLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camVideoSet;
      ImageView camVideoSet = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSet == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.camVideoSetLine;
      ImageView camVideoSetLine = ViewBindings.findChildViewById(rootView, id);
      if (camVideoSetLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.defualHeadLay;
      RelativeLayout defualHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (defualHeadLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.dismissView;
      View dismissView = ViewBindings.findChildViewById(rootView, id);
      if (dismissView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fragmentLay;
      FrameLayout fragmentLay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterBack;
      ImageView parameterBack = ViewBindings.findChildViewById(rootView, id);
      if (parameterBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterTitle;
      TextView parameterTitle = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterTitleLay;
      RelativeLayout parameterTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterTitleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zinoRecSettingTitleLay;
      PercentLinearLayout zinoRecSettingTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (zinoRecSettingTitleLay == null) {
        break missingId;
      }

      // Every argument is non-null here, because any failed lookup above breaks out before this
      // point.
      return new CameraSettingActivityBinding((PercentFrameLayout) rootView, bg, camOtherSet,
          camOtherSetLine, camPicSet, camPicSetLine, camVideoSet, camVideoSetLine, defualHeadLay,
          dismissView, fragmentLay, parameterBack, parameterTitle, parameterTitleLay,
          zinoRecSettingTitleLay);
    }
    // Example: if bg and camPicSet are both absent, the first check breaks with id still set to
    // bg's id, so only bg is named; getResourceName gives that id in the "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial holder keeps the @NonNull fields accurate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
