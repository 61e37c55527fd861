/*
 * Wraps the cam_video_setting_fragment layout so callers get typed references to its views instead
 * of repeated lookups. The two inflate methods turn the layout resource into a view tree, attach
 * it to a parent if asked, and pass the root to bind. bind looks up fourteen required child views
 * by id in a fixed order. Only when every lookup succeeds does it build the holder, whose public
 * final fields stay fixed for its lifetime. A missing view aborts the whole bind with an exception
 * that names the first absent id.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Each instance refers to views in exactly one inflated tree. The fields never change, so a view
 * that is later swapped out of that tree is not picked up here.
 */
public final class CamVideoSettingFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

  @NonNull
  public final LinearLayout darkModeLay;

  @NonNull
  public final Button darkModeLine;

  @NonNull
  public final TextView darkModeStatus;

  @NonNull
  public final LinearLayout resolutionLay;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final LinearLayout videoBitLay;

  @NonNull
  public final Button videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  @NonNull
  public final LinearLayout videoFormatLay;

  @NonNull
  public final LinearLayout watermarkLay;

  @NonNull
  public final Button watermarkLine;

  @NonNull
  public final ImageView watermarkSwitch;

  /**
   * Private so that bind is the only way to build an instance, which means every field has already
   * passed its null check.
   */
  private CamVideoSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
      @NonNull LinearLayout darkModeLay, @NonNull Button darkModeLine,
      @NonNull TextView darkModeStatus, @NonNull LinearLayout resolutionLay,
      @NonNull TextView resolutionText, @NonNull LinearLayout videoBitLay,
      @NonNull Button videoBitLine, @NonNull TextView videoBitRate,
      @NonNull LinearLayout videoFormatLay, @NonNull LinearLayout watermarkLay,
      @NonNull Button watermarkLine, @NonNull ImageView watermarkSwitch) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
    this.darkModeLay = darkModeLay;
    this.darkModeLine = darkModeLine;
    this.darkModeStatus = darkModeStatus;
    this.resolutionLay = resolutionLay;
    this.resolutionText = resolutionText;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
    this.videoFormatLay = videoFormatLay;
    this.watermarkLay = watermarkLay;
    this.watermarkLine = watermarkLine;
    this.watermarkSwitch = watermarkSwitch;
  }

  /**
   * Returns the same view that was handed to bind, i.e. the layout's top element, not any parent
   * it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against a container and the
   * view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CamVideoSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CamVideoSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built; attach is false so that
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cam_video_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView is harmless, because the lookups search only the subtree
    // below root.
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as it holds every id below and its
   * top element is a LinearLayout.
   */
  @NonNull
  public static CamVideoSettingFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so after a break it still names the lookup that
    // failed and can go into the error message.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw. Only a run in which all
    // fourteen views are found reaches the return.
    missingId: {
      // findChildViewById searches the descendants of rootView. The result is cast to the declared
      // local type, so a view that has this id but a different class fails with a cast error, not
      // a null.
      id = com.exo.flyblackhawk.R.id.camScaleView;
      ScrollView camScaleView = ViewBindings.findChildViewById(rootView, id);
      if (camScaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.contentFrag;
      FrameLayout contentFrag = ViewBindings.findChildViewById(rootView, id);
      if (contentFrag == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeLay;
      LinearLayout darkModeLay = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeLine;
      Button darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.darkModeStatus;
      TextView darkModeStatus = ViewBindings.findChildViewById(rootView, id);
      if (darkModeStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.resolutionLay;
      LinearLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.resolutionText;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitLay;
      LinearLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      // Order only decides which id the error reports. For example, if both videoBitLine and
      // watermarkSwitch are absent, the message names videoBitLine because it is checked first.
      id = R.id.videoBitLine;
      Button videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      id = R.id.videoFormatLay;
      LinearLayout videoFormatLay = ViewBindings.findChildViewById(rootView, id);
      if (videoFormatLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkLay;
      LinearLayout watermarkLay = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkLine;
      Button watermarkLine = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.watermarkSwitch;
      ImageView watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several parameters share a
      // type, so a swap would still compile.
      return new CamVideoSettingFragmentBinding((LinearLayout) rootView, camScaleView, contentFrag,
          darkModeLay, darkModeLine, darkModeStatus, resolutionLay, resolutionText, videoBitLay,
          videoBitLine, videoBitRate, videoFormatLay, watermarkLay, watermarkLine, watermarkSwitch);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable. It throws its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
