/*
 * Gives typed access to the views of the cam_video_setting_fragment_h817d layout. inflate builds
 * the tree from the resource and can add it to a parent, then bind resolves fourteen required
 * children by id and wraps them, together with the LinearLayout root, in an immutable holder. Some
 * of these ids also appear in the other settings binding, but here several of them have other view
 * types: darkModeLine and videoBitLine are plain View, and the row containers are RelativeLayout.
 * Code written against one binding therefore cannot swap in the other's fields. A missing child
 * stops the bind with an exception that names it.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Fields are assigned once in the constructor and refer to views in a single tree. Binding again
 * after re-inflation yields a fresh instance instead of updating this one.
 */
public final class CamVideoSettingFragmentH817dBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView camScaleView;

  @NonNull
  public final FrameLayout contentFrag;

  /**
   * Typed as plain View, so only View methods are available; callers cannot treat it as a Button
   * here.
   */
  @NonNull
  public final View darkModeLine;

  @NonNull
  public final ImageView ivSaveSubtitles;

  @NonNull
  public final ImageView resolutionLable;

  @NonNull
  public final RelativeLayout resolutionLay;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final RelativeLayout rlSaveSubtitles;

  @NonNull
  public final RelativeLayout sceneryVerticalLay;

  @NonNull
  public final ImageView sceneryVerticalSwitch;

  @NonNull
  public final ImageView videoBitLable;

  @NonNull
  public final RelativeLayout videoBitLay;

  @NonNull
  public final View videoBitLine;

  @NonNull
  public final TextView videoBitRate;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private CamVideoSettingFragmentH817dBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView camScaleView, @NonNull FrameLayout contentFrag,
      @NonNull View darkModeLine, @NonNull ImageView ivSaveSubtitles,
      @NonNull ImageView resolutionLable, @NonNull RelativeLayout resolutionLay,
      @NonNull TextView resolutionText, @NonNull RelativeLayout rlSaveSubtitles,
      @NonNull RelativeLayout sceneryVerticalLay, @NonNull ImageView sceneryVerticalSwitch,
      @NonNull ImageView videoBitLable, @NonNull RelativeLayout videoBitLay,
      @NonNull View videoBitLine, @NonNull TextView videoBitRate) {
    this.rootView = rootView;
    this.camScaleView = camScaleView;
    this.contentFrag = contentFrag;
    this.darkModeLine = darkModeLine;
    this.ivSaveSubtitles = ivSaveSubtitles;
    this.resolutionLable = resolutionLable;
    this.resolutionLay = resolutionLay;
    this.resolutionText = resolutionText;
    this.rlSaveSubtitles = rlSaveSubtitles;
    this.sceneryVerticalLay = sceneryVerticalLay;
    this.sceneryVerticalSwitch = sceneryVerticalSwitch;
    this.videoBitLable = videoBitLable;
    this.videoBitLay = videoBitLay;
    this.videoBitLine = videoBitLine;
    this.videoBitRate = videoBitRate;
  }

  /**
   * Returns the LinearLayout found at the top of the inflated tree. bind's cast guarantees that
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation. The caller must add getRoot to a container before the views are shown.
   */
  @NonNull
  public static CamVideoSettingFragmentH817dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because it is dereferenced for addView.
   */
  @NonNull
  public static CamVideoSettingFragmentH817dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the result is the layout root itself. The parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.cam_video_setting_fragment_h817d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below root, so whether it has just been added to parent makes no difference to
    // the lookups.
    return bind(root);
  }

  /**
   * Requires a root whose subtree contains all fourteen ids and whose own type is LinearLayout.
   * Fourteen checks run before any object is built.
   */
  @NonNull
  public static CamVideoSettingFragmentH817dBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so when a break fires it still holds the failing id for the
    // message.
    int id;
    // Leaving this block early means a required view was not found. Normal completion returns from
    // inside the block, so the throw is reached only on failure.
    missingId: {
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

      // Looked up as View rather than Button, so any view class carrying this id is accepted.
      id = com.exo.flyblackhawk.R.id.darkModeLine;
      View darkModeLine = ViewBindings.findChildViewById(rootView, id);
      if (darkModeLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ivSaveSubtitles;
      ImageView ivSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveSubtitles == null) {
        break missingId;
      }

      // Each lookup casts to the local's declared type. A view that has the id but an incompatible
      // class fails with a cast error instead of reaching the throw below.
      id = R.id.resolutionLable;
      ImageView resolutionLable = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLable == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.resolutionLay;
      RelativeLayout resolutionLay = ViewBindings.findChildViewById(rootView, id);
      if (resolutionLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.resolutionText;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.rlSaveSubtitles;
      RelativeLayout rlSaveSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveSubtitles == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sceneryVerticalLay;
      RelativeLayout sceneryVerticalLay = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sceneryVerticalSwitch;
      ImageView sceneryVerticalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sceneryVerticalSwitch == null) {
        break missingId;
      }

      // Checks stop at the first miss. For example, if videoBitLable and videoBitRate are both
      // absent, only videoBitLable is reported, because it is checked earlier.
      id = R.id.videoBitLable;
      ImageView videoBitLable = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLable == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitLay;
      RelativeLayout videoBitLay = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLay == null) {
        break missingId;
      }

      id = R.id.videoBitLine;
      View videoBitLine = ViewBindings.findChildViewById(rootView, id);
      if (videoBitLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBitRate;
      TextView videoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (videoBitRate == null) {
        break missingId;
      }

      // Parameters must be passed in constructor order. Many share ImageView or RelativeLayout
      // types, so a swap would compile and silently mislabel fields.
      return new CamVideoSettingFragmentH817dBinding((LinearLayout) rootView, camScaleView,
          contentFrag, darkModeLine, ivSaveSubtitles, resolutionLable, resolutionLay,
          resolutionText, rlSaveSubtitles, sceneryVerticalLay, sceneryVerticalSwitch,
          videoBitLable, videoBitLay, videoBitLine, videoBitRate);
    }
    // Converts the numeric id into its package:type/name form so that the message says which view
    // is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
