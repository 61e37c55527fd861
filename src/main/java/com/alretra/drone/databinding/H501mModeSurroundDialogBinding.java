/*
 * Binds the R.layout.h501m_mode_surround_dialog layout to 27 typed public fields plus its
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind searches the root once
 * for each child, in the same alphabetical order as the fields, and stops at the first id it
 * cannot find. Only when every lookup succeeds does it call the private constructor, which copies
 * the views into final fields. Callers therefore either get an object whose fields are all
 * non-null or an exception naming the missing resource.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

public final class H501mModeSurroundDialogBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; every field below refers to a descendant of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, it is public, final and assigned once in the constructor. It is never
   * null, because bind throws before construction if any view is missing.
   */
  @NonNull
  public final AppCompatTextView ariHight;

  @NonNull
  public final AppCompatTextView ariHightThree;

  @NonNull
  public final AppCompatTextView ariHightTwo;

  @NonNull
  public final AppCompatButton centerMode;

  @NonNull
  public final AppCompatButton currentPlace;

  /**
   * bind fills this from the id fragment_option_head_view; the field name is the underscored id
   * written in camelCase.
   */
  @NonNull
  public final PercentRelativeLayout fragmentOptionHeadView;

  /**
   * The platform android.widget.SeekBar, unlike the other view classes in this binding, which come
   * from AppCompat or the percent layout package.
   */
  @NonNull
  public final SeekBar alretraMapSeekbar;

  @NonNull
  public final AppCompatButton leftBtn;

  @NonNull
  public final AppCompatButton mapPlace;

  @NonNull
  public final ImageView modedialogBack;

  @NonNull
  public final AppCompatTextView modedialogTitle;

  @NonNull
  public final AppCompatTextView nextOne;

  @NonNull
  public final AppCompatTextView radius;

  @NonNull
  public final AppCompatTextView radiusTwo;

  @NonNull
  public final AppCompatButton rightBtn;

  @NonNull
  public final AppCompatButton rockPlace;

  @NonNull
  public final AppCompatTextView rockPlaceTips;

  @NonNull
  public final AppCompatTextView setSpeed;

  @NonNull
  public final ImageView shutdown;

  @NonNull
  public final AppCompatButton startSurround;

  /**
   * The three PercentLinearLayout fields share a type and are declared alphabetically as
   * stepthree, steptone, steptwo, the same order used in the constructor and in bind.
   */
  @NonNull
  public final PercentLinearLayout stepthree;

  @NonNull
  public final PercentLinearLayout steptone;

  @NonNull
  public final PercentLinearLayout steptwo;

  @NonNull
  public final AppCompatTextView surroundTime;

  @NonNull
  public final AppCompatButton suspendMode;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textViewmap;

  /**
   * Takes the root plus 27 children. Twelve are AppCompatTextView and eight are AppCompatButton,
   * so swapping two arguments of the same type still compiles and silently points a field at the
   * wrong view. Being private, it is reached only from bind.
   */
  private H501mModeSurroundDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView ariHight, @NonNull AppCompatTextView ariHightThree,
      @NonNull AppCompatTextView ariHightTwo, @NonNull AppCompatButton centerMode,
      @NonNull AppCompatButton currentPlace,
      @NonNull PercentRelativeLayout fragmentOptionHeadView, @NonNull SeekBar alretraMapSeekbar,
      @NonNull AppCompatButton leftBtn, @NonNull AppCompatButton mapPlace,
      @NonNull ImageView modedialogBack, @NonNull AppCompatTextView modedialogTitle,
      @NonNull AppCompatTextView nextOne, @NonNull AppCompatTextView radius,
      @NonNull AppCompatTextView radiusTwo, @NonNull AppCompatButton rightBtn,
      @NonNull AppCompatButton rockPlace, @NonNull AppCompatTextView rockPlaceTips,
      @NonNull AppCompatTextView setSpeed, @NonNull ImageView shutdown,
      @NonNull AppCompatButton startSurround, @NonNull PercentLinearLayout stepthree,
      @NonNull PercentLinearLayout steptone, @NonNull PercentLinearLayout steptwo,
      @NonNull AppCompatTextView surroundTime, @NonNull AppCompatButton suspendMode,
      @NonNull AppCompatTextView textView6, @NonNull AppCompatTextView textViewmap) {
    this.rootView = rootView;
    this.ariHight = ariHight;
    this.ariHightThree = ariHightThree;
    this.ariHightTwo = ariHightTwo;
    this.centerMode = centerMode;
    this.currentPlace = currentPlace;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.alretraMapSeekbar = alretraMapSeekbar;
    this.leftBtn = leftBtn;
    this.mapPlace = mapPlace;
    this.modedialogBack = modedialogBack;
    this.modedialogTitle = modedialogTitle;
    this.nextOne = nextOne;
    this.radius = radius;
    this.radiusTwo = radiusTwo;
    this.rightBtn = rightBtn;
    this.rockPlace = rockPlace;
    this.rockPlaceTips = rockPlaceTips;
    this.setSpeed = setSpeed;
    this.shutdown = shutdown;
    this.startSurround = startSurround;
    this.stepthree = stepthree;
    this.steptone = steptone;
    this.steptwo = steptwo;
    this.surroundTime = surroundTime;
    this.suspendMode = suspendMode;
    this.textView6 = textView6;
    this.textViewmap = textViewmap;
  }

  /**
   * Returns the same view passed to bind, so the tree it heads is the one all 27 fields point
   * into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must place the returned root into a
   * container itself.
   */
  @NonNull
  public static H501mModeSurroundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root that bind casts. When
   * attachToParent is true, it appends that root as the last child of parent. A null parent is
   * accepted only when attachToParent is false.
   */
  @NonNull
  public static H501mModeSurroundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h501m_mode_surround_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, whether inflated here or elsewhere. The lookups run in field order and stop
   * at the first null, so at most one missing id is reported per call. No object is created and
   * nothing is changed on rootView when a lookup fails. A child that exists but has a different
   * class than its local variable throws ClassCastException instead.
   */
  @NonNull
  public static H501mModeSurroundDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The ids in this method come from com.exo.flyblackhawk.R, except the last one.
      id = com.exo.flyblackhawk.R.id.ariHight;
      AppCompatTextView ariHight = ViewBindings.findChildViewById(rootView, id);
      if (ariHight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ariHightThree;
      AppCompatTextView ariHightThree = ViewBindings.findChildViewById(rootView, id);
      if (ariHightThree == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.ariHightTwo;
      AppCompatTextView ariHightTwo = ViewBindings.findChildViewById(rootView, id);
      if (ariHightTwo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.centerMode;
      AppCompatButton centerMode = ViewBindings.findChildViewById(rootView, id);
      if (centerMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.currentPlace;
      AppCompatButton currentPlace = ViewBindings.findChildViewById(rootView, id);
      if (currentPlace == null) {
        break missingId;
      }

      // The only underscored id in this layout; its view is stored as fragmentOptionHeadView.
      id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
      PercentRelativeLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraMapSeekbar;
      SeekBar alretraMapSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (alretraMapSeekbar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.leftBtn;
      AppCompatButton leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapPlace;
      AppCompatButton mapPlace = ViewBindings.findChildViewById(rootView, id);
      if (mapPlace == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modedialogBack;
      ImageView modedialogBack = ViewBindings.findChildViewById(rootView, id);
      if (modedialogBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modedialogTitle;
      AppCompatTextView modedialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (modedialogTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.nextOne;
      AppCompatTextView nextOne = ViewBindings.findChildViewById(rootView, id);
      if (nextOne == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radius;
      AppCompatTextView radius = ViewBindings.findChildViewById(rootView, id);
      if (radius == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radiusTwo;
      AppCompatTextView radiusTwo = ViewBindings.findChildViewById(rootView, id);
      if (radiusTwo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rightBtn;
      AppCompatButton rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rockPlace;
      AppCompatButton rockPlace = ViewBindings.findChildViewById(rootView, id);
      if (rockPlace == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rockPlaceTips;
      AppCompatTextView rockPlaceTips = ViewBindings.findChildViewById(rootView, id);
      if (rockPlaceTips == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setSpeed;
      AppCompatTextView setSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.shutdown;
      ImageView shutdown = ViewBindings.findChildViewById(rootView, id);
      if (shutdown == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.startSurround;
      AppCompatButton startSurround = ViewBindings.findChildViewById(rootView, id);
      if (startSurround == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.stepthree;
      PercentLinearLayout stepthree = ViewBindings.findChildViewById(rootView, id);
      if (stepthree == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.steptone;
      PercentLinearLayout steptone = ViewBindings.findChildViewById(rootView, id);
      if (steptone == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.steptwo;
      PercentLinearLayout steptwo = ViewBindings.findChildViewById(rootView, id);
      if (steptwo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.surroundTime;
      AppCompatTextView surroundTime = ViewBindings.findChildViewById(rootView, id);
      if (surroundTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.suspendMode;
      AppCompatButton suspendMode = ViewBindings.findChildViewById(rootView, id);
      if (suspendMode == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.textView6;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Unlike the 26 lookups above, this id is taken from the imported R.
      id = R.id.textViewmap;
      AppCompatTextView textViewmap = ViewBindings.findChildViewById(rootView, id);
      if (textViewmap == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, because the
      // compiler cannot catch swaps between views of the same type.
      return new H501mModeSurroundDialogBinding((RelativeLayout) rootView, ariHight, ariHightThree,
          ariHightTwo, centerMode, currentPlace, fragmentOptionHeadView, alretraMapSeekbar, leftBtn,
          mapPlace, modedialogBack, modedialogTitle, nextOne, radius, radiusTwo, rightBtn,
          rockPlace, rockPlaceTips, setSpeed, shutdown, startSurround, stepthree, steptone,
          steptwo, surroundTime, suspendMode, textView6, textViewmap);
    }
    // Reached only via break, with id still set to the failed lookup. For example, if the first 20
    // children are found but stepthree is not, the message carries stepthree's resource name, and
    // steptone through textViewmap are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
