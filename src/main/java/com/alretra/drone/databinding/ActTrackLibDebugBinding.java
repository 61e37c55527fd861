/*
 * Binds the act_track_lib_debug layout (the track-library debug screens): a RelativeLayout root
 * (rlPictureTranRoot) holding the video container, the finger-drawing overlay, the draggable log
 * panel and the track/resolution buttons. bind throws with the id of the first missing view.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;

/**
 * Binds act_track_lib_debug. The root is exposed both privately through getRoot and publicly as
 * rlPictureTranRoot, and twenty-one child views are found by id. The constructor is private, so
 * instances come only from inflate or bind.
 */
public final class ActTrackLibDebugBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout. It is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a constructor argument. The constructor copies rootView into it, so it and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlPictureTranRoot;
  @NonNull
  public final TextView airConnectStatus;
  @NonNull
  public final FrameLayout alretraPlayCamera;
  @NonNull
  public final SeekBar bgTrans;
  @NonNull
  public final TextView controlConnectStatus;
  @NonNull
  public final Button endTrack;
  /**
   * Typed as the project class FingerDrawViewV2. The layout must declare exactly this class under
   * the id, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final FingerDrawViewV2 fingerDrawView;
  @NonNull
  public final Button initTrack;
  @NonNull
  public final TextView itImageTnfo;
  @NonNull
  public final LinearLayout noitceLayout;
  @NonNull
  public final Button showLogInfo;
  @NonNull
  public final FrameLayout showLogInfoLay;
  /**
   * A RelativeLayout child distinct from the root. bind finds it by its own id like the other
   * children.
   */
  @NonNull
  public final RelativeLayout testView;
  @NonNull
  public final TextView tv1080P;
  @NonNull
  public final TextView tv480P;
  @NonNull
  public final TextView tv720P;
  @NonNull
  public final TextView tvTrackFollowLog1;
  @NonNull
  public final TextView tvTrackFollowLog2;
  @NonNull
  public final TextView tvTrackFollowLog3;
  @NonNull
  public final TextView tvTrackFollowLog4;
  @NonNull
  public final TextView tvTrackFollowLog5;
  @NonNull
  public final TextView tvTrackFollowLog7;

  /**
   * Takes the root and twenty-one children in bind's lookup order. rlPictureTranRoot has no
   * parameter of its own and is filled from rootView.
   */
  private ActTrackLibDebugBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView airConnectStatus,
      @NonNull FrameLayout alretraPlayCamera,
      @NonNull SeekBar bgTrans,
      @NonNull TextView controlConnectStatus,
      @NonNull Button endTrack,
      @NonNull FingerDrawViewV2 fingerDrawView,
      @NonNull Button initTrack,
      @NonNull TextView itImageTnfo,
      @NonNull LinearLayout noitceLayout,
      @NonNull Button showLogInfo,
      @NonNull FrameLayout showLogInfoLay,
      @NonNull RelativeLayout testView,
      @NonNull TextView tv1080P,
      @NonNull TextView tv480P,
      @NonNull TextView tv720P,
      @NonNull TextView tvTrackFollowLog1,
      @NonNull TextView tvTrackFollowLog2,
      @NonNull TextView tvTrackFollowLog3,
      @NonNull TextView tvTrackFollowLog4,
      @NonNull TextView tvTrackFollowLog5,
      @NonNull TextView tvTrackFollowLog7) {
    this.rootView = rootView;
    // Aliases the root, so code reading rlPictureTranRoot and code calling getRoot work on one
    // view.
    this.rlPictureTranRoot = rootView;
    this.airConnectStatus = airConnectStatus;
    this.alretraPlayCamera = alretraPlayCamera;
    this.bgTrans = bgTrans;
    this.controlConnectStatus = controlConnectStatus;
    this.endTrack = endTrack;
    this.fingerDrawView = fingerDrawView;
    this.initTrack = initTrack;
    this.itImageTnfo = itImageTnfo;
    this.noitceLayout = noitceLayout;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.testView = testView;
    this.tv1080P = tv1080P;
    this.tv480P = tv480P;
    this.tv720P = tv720P;
    this.tvTrackFollowLog1 = tvTrackFollowLog1;
    this.tvTrackFollowLog2 = tvTrackFollowLog2;
    this.tvTrackFollowLog3 = tvTrackFollowLog3;
    this.tvTrackFollowLog4 = tvTrackFollowLog4;
    this.tvTrackFollowLog5 = tvTrackFollowLog5;
    this.tvTrackFollowLog7 = tvTrackFollowLog7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout parameters.
   */
  @NonNull
  public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTrackLibDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the new root instead of parent. A supplied parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.act_track_lib_debug, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTrackLibDebugBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. After a break its value is the id of the view that could not
    // be found.
    int id;
    // Any null lookup breaks out of this block. The constructor therefore runs only when all
    // twenty-one children exist.
    missingId: {
      id = R.id.airConnectStatus;
      // Lookups go in alphabetical order of the id names. With both endTrack and tv720P absent,
      // endTrack comes first, so it is the one reported.
      TextView airConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectStatus == null) {
        break missingId;
      }

      id = R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.bgTrans;
      SeekBar bgTrans = ViewBindings.findChildViewById(rootView, id);
      if (bgTrans == null) {
        break missingId;
      }

      id = R.id.controlConnectStatus;
      TextView controlConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (controlConnectStatus == null) {
        break missingId;
      }

      id = R.id.endTrack;
      Button endTrack = ViewBindings.findChildViewById(rootView, id);
      if (endTrack == null) {
        break missingId;
      }

      id = R.id.fingerDrawView;
      // The generic lookup is cast to FingerDrawViewV2 on assignment. A view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      id = R.id.initTrack;
      Button initTrack = ViewBindings.findChildViewById(rootView, id);
      if (initTrack == null) {
        break missingId;
      }

      id = R.id.itImageTnfo;
      TextView itImageTnfo = ViewBindings.findChildViewById(rootView, id);
      if (itImageTnfo == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.showLogInfo;
      Button showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
        break missingId;
      }

      id = R.id.testView;
      RelativeLayout testView = ViewBindings.findChildViewById(rootView, id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.tv1080P;
      // Lookups are ordered by the id text, not by the number in it, so tv1080P is checked before
      // tv480P and tv720P.
      TextView tv1080P = ViewBindings.findChildViewById(rootView, id);
      if (tv1080P == null) {
        break missingId;
      }

      id = R.id.tv480P;
      TextView tv480P = ViewBindings.findChildViewById(rootView, id);
      if (tv480P == null) {
        break missingId;
      }

      id = R.id.tv720P;
      TextView tv720P = ViewBindings.findChildViewById(rootView, id);
      if (tv720P == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog1;
      TextView tvTrackFollowLog1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog1 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog2;
      TextView tvTrackFollowLog2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog2 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog3;
      TextView tvTrackFollowLog3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog3 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog4;
      TextView tvTrackFollowLog4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog4 == null) {
        break missingId;
      }

      id = R.id.tvTrackFollowLog5;
      TextView tvTrackFollowLog5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog5 == null) {
        break missingId;
      }

      // The last lookup. Reaching it means the twenty before it all found their views.
      id = R.id.tvTrackFollowLog7;
      TextView tvTrackFollowLog7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFollowLog7 == null) {
        break missingId;
      }

      // The root is cast only after every child was found. A root that is not a RelativeLayout
      // throws ClassCastException here, not the missing-view exception.
      return new ActTrackLibDebugBinding((RelativeLayout) rootView,
          airConnectStatus, alretraPlayCamera, bgTrans, controlConnectStatus, endTrack,
          fingerDrawView, initTrack, itImageTnfo, noitceLayout, showLogInfo, showLogInfoLay,
          testView, tv1080P, tv480P, tv720P, tvTrackFollowLog1, tvTrackFollowLog2,
          tvTrackFollowLog3, tvTrackFollowLog4, tvTrackFollowLog5, tvTrackFollowLog7);
    }
    // Only a break reaches this. getResourceName gives the id in package:id/name form, so the
    // message names the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
