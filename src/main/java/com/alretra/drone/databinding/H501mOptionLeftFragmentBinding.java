/*
 * Gives typed, final references to the left-side option layout: a percent-based relative root
 * holding image controls, a progress bar and a nested container. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and then hands the root to bind. bind resolves
 * eight child ids in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws an exception naming the first id that was absent.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mOptionLeftFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to PercentRelativeLayout only after all lookups succeed. A root of another
   * type therefore passes every check and then fails with ClassCastException.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView bzFasterOp;

  @NonNull
  public final ProgressBar bzFasterProgress;

  @NonNull
  public final RelativeLayout bzFasterRoot;

  @NonNull
  public final ImageView alretraLeftRocker;

  @NonNull
  public final ImageView alretraVirtualRocker;

  @NonNull
  public final PercentLinearLayout leftBtn;

  @NonNull
  public final ImageView leftIsUnLock;

  @NonNull
  public final ImageView liveOpt;

  /**
   * Only bind calls this constructor, once every child has been found. It simply stores the views.
   */
  private H501mOptionLeftFragmentBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView bzFasterOp, @NonNull ProgressBar bzFasterProgress,
      @NonNull RelativeLayout bzFasterRoot, @NonNull ImageView alretraLeftRocker,
      @NonNull ImageView alretraVirtualRocker, @NonNull PercentLinearLayout leftBtn,
      @NonNull ImageView leftIsUnLock, @NonNull ImageView liveOpt) {
    this.rootView = rootView;
    this.bzFasterOp = bzFasterOp;
    this.bzFasterProgress = bzFasterProgress;
    this.bzFasterRoot = bzFasterRoot;
    this.alretraLeftRocker = alretraLeftRocker;
    this.alretraVirtualRocker = alretraVirtualRocker;
    this.leftBtn = leftBtn;
    this.leftIsUnLock = leftIsUnLock;
    this.liveOpt = liveOpt;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload uses no parent, so the root is neither attached nor given container layout
   * params.
   */
  @NonNull
  public static H501mOptionLeftFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOptionLeftFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so that inflate returns the layout root and not the parent;
    // bind must search and cast that root.
    View root = inflater.inflate(R.layout.h501m_option_left_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H501mOptionLeftFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break leaves this block with id still holding the value whose lookup failed. The return at
    // the end of the block is the only normal way out.
    missingId: {
      id = com.exo.flyblackhawk.R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bzFasterProgress;
      ProgressBar bzFasterProgress = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bzFasterRoot;
      RelativeLayout bzFasterRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterRoot == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraLeftRocker;
      ImageView alretraLeftRocker = ViewBindings.findChildViewById(rootView, id);
      if (alretraLeftRocker == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraVirtualRocker;
      ImageView alretraVirtualRocker = ViewBindings.findChildViewById(rootView, id);
      if (alretraVirtualRocker == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.leftBtn;
      PercentLinearLayout leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.liveOpt;
      ImageView liveOpt = ViewBindings.findChildViewById(rootView, id);
      if (liveOpt == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups found their views.
      return new H501mOptionLeftFragmentBinding((PercentRelativeLayout) rootView, bzFasterOp,
          bzFasterProgress, bzFasterRoot, alretraLeftRocker, alretraVirtualRocker, leftBtn,
          leftIsUnLock, liveOpt);
    }
    // If the id has no entry in rootView's resources, getResourceName throws
    // Resources.NotFoundException before the NullPointerException below can be thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
