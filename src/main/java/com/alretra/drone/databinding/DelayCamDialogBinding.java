/*
 * Holds the views of the delay_cam_dialog layout: a LinearLayout root with text options, two image
 * views, four IndicatorSeekBar controls and several LinearLayout rows. inflate produces the root
 * and passes it to bind, which resolves all twenty-three children by id in a fixed sequence. bind
 * constructs the holder only after every lookup succeeds, so a binding either has every field set
 * or is never created. A missing id stops the search and throws a NullPointerException naming it.
 * Callers then read or set the public fields directly.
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

public final class DelayCamDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView GOText;

  @NonNull
  public final ImageView delayBack;

  @NonNull
  public final TextView directMode;

  @NonNull
  public final TextView freeMode;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout menuLay;

  /**
   * menuLaySpace is typed only as View, so bind accepts any view class under that id, but callers
   * get no widget-specific methods from it.
   */
  @NonNull
  public final View menuLaySpace;

  @NonNull
  public final LinearLayout optionLay;

  @NonNull
  public final LinearLayout optionLayLock;

  /**
   * parameterBar is held as a ScrollView, unlike the IndicatorSeekBar fields whose names also end
   * in Bar. If the view under that id has another class, the generic lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ScrollView parameterBar;

  @NonNull
  public final LinearLayout parameterLay;

  /**
   * The four IndicatorSeekBar fields come from the hubsanlib commonwidget package. Each is paired
   * with a LinearLayout field of the same stem: radius, shutter, speed and video.
   */
  @NonNull
  public final IndicatorSeekBar radiusBar;

  @NonNull
  public final LinearLayout radiusLay;

  @NonNull
  public final IndicatorSeekBar shutterBar;

  @NonNull
  public final LinearLayout shutterLay;

  @NonNull
  public final IndicatorSeekBar speedBar;

  @NonNull
  public final LinearLayout speedLay;

  @NonNull
  public final TextView tracktMode;

  @NonNull
  public final TextView turnLeft;

  @NonNull
  public final TextView turnRight;

  @NonNull
  public final TextView tvSurroundMode;

  @NonNull
  public final IndicatorSeekBar videoBar;

  @NonNull
  public final LinearLayout videoLay;

  /**
   * The constructor only stores references and is private. bind, its only caller shown, passes
   * only views it has already checked for null.
   */
  private DelayCamDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView GOText,
      @NonNull ImageView delayBack, @NonNull TextView directMode, @NonNull TextView freeMode,
      @NonNull ImageView lock, @NonNull LinearLayout menuLay, @NonNull View menuLaySpace,
      @NonNull LinearLayout optionLay, @NonNull LinearLayout optionLayLock,
      @NonNull ScrollView parameterBar, @NonNull LinearLayout parameterLay,
      @NonNull IndicatorSeekBar radiusBar, @NonNull LinearLayout radiusLay,
      @NonNull IndicatorSeekBar shutterBar, @NonNull LinearLayout shutterLay,
      @NonNull IndicatorSeekBar speedBar, @NonNull LinearLayout speedLay,
      @NonNull TextView tracktMode, @NonNull TextView turnLeft, @NonNull TextView turnRight,
      @NonNull TextView tvSurroundMode, @NonNull IndicatorSeekBar videoBar,
      @NonNull LinearLayout videoLay) {
    this.rootView = rootView;
    this.GOText = GOText;
    this.delayBack = delayBack;
    this.directMode = directMode;
    this.freeMode = freeMode;
    this.lock = lock;
    this.menuLay = menuLay;
    this.menuLaySpace = menuLaySpace;
    this.optionLay = optionLay;
    this.optionLayLock = optionLayLock;
    this.parameterBar = parameterBar;
    this.parameterLay = parameterLay;
    this.radiusBar = radiusBar;
    this.radiusLay = radiusLay;
    this.shutterBar = shutterBar;
    this.shutterLay = shutterLay;
    this.speedBar = speedBar;
    this.speedLay = speedLay;
    this.tracktMode = tracktMode;
    this.turnLeft = turnLeft;
    this.turnRight = turnRight;
    this.tvSurroundMode = tvSurroundMode;
    this.videoBar = videoBar;
    this.videoLay = videoLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root LinearLayout, which is the view made by inflate or the one given to
    // bind. Every child field lies beneath it.
    return rootView;
  }

  @NonNull
  public static DelayCamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelayCamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means bind always receives
    // the layout root. With attach set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.delay_cam_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelayCamDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Suppose the first eleven lookups succeed and radiusBar is absent. At the break, id holds the
    // radiusBar id, the remaining twelve views are never searched, and the message names
    // radiusBar. The order of the assignments therefore decides which view is reported when
    // several are missing.
    missingId: {
      id = com.exo.flyblackhawk.R.id.GOText;
      // findChildViewById returns null when no descendant carries the id. Because its return type
      // is generic, a view of the wrong class under that id surfaces as a ClassCastException here,
      // not on this null path.
      TextView GOText = ViewBindings.findChildViewById(rootView, id);
      if (GOText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayBack;
      ImageView delayBack = ViewBindings.findChildViewById(rootView, id);
      if (delayBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.directMode;
      TextView directMode = ViewBindings.findChildViewById(rootView, id);
      if (directMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.freeMode;
      TextView freeMode = ViewBindings.findChildViewById(rootView, id);
      if (freeMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.menuLaySpace;
      View menuLaySpace = ViewBindings.findChildViewById(rootView, id);
      if (menuLaySpace == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.optionLay;
      LinearLayout optionLay = ViewBindings.findChildViewById(rootView, id);
      if (optionLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.optionLayLock;
      LinearLayout optionLayLock = ViewBindings.findChildViewById(rootView, id);
      if (optionLayLock == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterBar;
      ScrollView parameterBar = ViewBindings.findChildViewById(rootView, id);
      if (parameterBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parameterLay;
      LinearLayout parameterLay = ViewBindings.findChildViewById(rootView, id);
      if (parameterLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radiusBar;
      IndicatorSeekBar radiusBar = ViewBindings.findChildViewById(rootView, id);
      if (radiusBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radiusLay;
      LinearLayout radiusLay = ViewBindings.findChildViewById(rootView, id);
      if (radiusLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutterBar;
      IndicatorSeekBar shutterBar = ViewBindings.findChildViewById(rootView, id);
      if (shutterBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutterLay;
      LinearLayout shutterLay = ViewBindings.findChildViewById(rootView, id);
      if (shutterLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.speedBar;
      IndicatorSeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.speedLay;
      LinearLayout speedLay = ViewBindings.findChildViewById(rootView, id);
      if (speedLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tracktMode;
      TextView tracktMode = ViewBindings.findChildViewById(rootView, id);
      if (tracktMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.turnLeft;
      TextView turnLeft = ViewBindings.findChildViewById(rootView, id);
      if (turnLeft == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.turnRight;
      TextView turnRight = ViewBindings.findChildViewById(rootView, id);
      if (turnRight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvSurroundMode;
      TextView tvSurroundMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSurroundMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBar;
      IndicatorSeekBar videoBar = ViewBindings.findChildViewById(rootView, id);
      if (videoBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoLay;
      LinearLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all children are found. A root of another type
      // therefore passes every lookup and then throws ClassCastException at this point.
      return new DelayCamDialogBinding((LinearLayout) rootView, GOText, delayBack, directMode,
          freeMode, lock, menuLay, menuLaySpace, optionLay, optionLayLock, parameterBar,
          parameterLay, radiusBar, radiusLay, shutterBar, shutterLay, speedBar, speedLay,
          tracktMode, turnLeft, turnRight, tvSurroundMode, videoBar, videoLay);
    }
    // getResourceName turns the int id into its qualified resource name, so the message shows the
    // id's name instead of a raw number. It throws Resources.NotFoundException if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
