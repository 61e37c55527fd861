/*
 * Gives typed access to the views of R.layout.act_fly_school_media_pager, whose root must be a FrameLayout. bind
 * looks the children up in a fixed order; the first missing id is reported in the exception.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * Exposes the back and share images, the video player, the picture pager and its indicator. The
 * constructor is private, so instances come from inflate or bind.
 */
public final class ActFlySchoolMediaPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the same cast as rootView, so both fields refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout flFlySchoolMediaRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final JzvdStd jcsFlySchoolVideoPager;

  @NonNull
  public final LinearLayout llPicPagerIndicator;

  @NonNull
  public final ViewPager vpFlySchoolPicPager;

  /**
   * Called only from bind, once every lookup has produced a non-null view.
   */
  private ActFlySchoolMediaPagerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFlySchoolMediaRoot, @NonNull ImageView imgBack, @NonNull ImageView imgShare, @NonNull JzvdStd jcsFlySchoolVideoPager, @NonNull LinearLayout llPicPagerIndicator, @NonNull ViewPager vpFlySchoolPicPager) {
    this.rootView = rootView;
    this.flFlySchoolMediaRoot = flFlySchoolMediaRoot;
    this.imgBack = imgBack;
    this.imgShare = imgShare;
    this.jcsFlySchoolVideoPager = jcsFlySchoolVideoPager;
    this.llPicPagerIndicator = llPicPagerIndicator;
    this.vpFlySchoolPicPager = vpFlySchoolPicPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.act_fly_school_media_pager, parent, false);
    // true with a null parent fails here, since addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFlySchoolMediaPagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. After a break it is the value handed to getResourceName.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before the missing-id path can run.
      FrameLayout flFlySchoolMediaRoot = (FrameLayout) rootView;

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.jcsFlySchoolVideoPager;
      // The generic lookup is cast to JzvdStd on assignment. A view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      JzvdStd jcsFlySchoolVideoPager = ViewBindings.findChildViewById(rootView, id);
      if (jcsFlySchoolVideoPager == null) {
        break missingId;
      }

      id = R.id.llPicPagerIndicator;
      LinearLayout llPicPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llPicPagerIndicator == null) {
        break missingId;
      }

      id = R.id.vpFlySchoolPicPager;
      // Reached only when the four lookups before it found their views.
      ViewPager vpFlySchoolPicPager = ViewBindings.findChildViewById(rootView, id);
      if (vpFlySchoolPicPager == null) {
        break missingId;
      }

      // Casting rootView again cannot fail at this point, because the same object was already cast
      // at the top of the block.
      return new ActFlySchoolMediaPagerBinding((FrameLayout) rootView, flFlySchoolMediaRoot, imgBack, imgShare, jcsFlySchoolVideoPager, llPicPagerIndicator, vpFlySchoolPicPager);
    }
    // Only a break reaches this. With imgShare and llPicPagerIndicator both absent, imgShare is
    // checked first, so it is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
