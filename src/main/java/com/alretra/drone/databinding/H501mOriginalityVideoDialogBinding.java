/*
 * Gives typed access to every required view in the h501m_originality_video_dialog layout, whose
 * root is a PercentRelativeLayout. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and hands the root to bind. bind looks up each view id in
 * turn and calls the private constructor only when all of them are found. If any view is missing,
 * bind throws an exception that names it. All fields are final and set once in the constructor, so
 * a binding never changes after creation and holds no other state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;

/**
 * Instances can only come from bind, because the constructor is private, so every public field is
 * guaranteed non-null once a caller holds a binding.
 */
public final class H501mOriginalityVideoDialogBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final PercentRelativeLayout circleLay;

  @NonNull
  public final TextView circleT;

  @NonNull
  public final TextView circleTurnLeft;

  @NonNull
  public final TextView circleTurnRight;

  @NonNull
  public final ImageView des;

  @NonNull
  public final ImageView disAdd;

  @NonNull
  public final ImageView disDes;

  @NonNull
  public final SeekBar distanBar;

  @NonNull
  public final TextView distanText;

  @NonNull
  public final TextView distanValue;

  @NonNull
  public final TextView ellipseMode;

  /**
   * flickLay and the three Ahead/Left/Right rows below are each looked up by their own id under
   * the root; none of these fields is found through another field.
   */
  @NonNull
  public final LinearLayout flickLay;

  @NonNull
  public final TextView goAway;

  @NonNull
  public final TextView goDriftMode;

  @NonNull
  public final TextView helixArticle;

  @NonNull
  public final TextView helixCamera;

  @NonNull
  public final TextView helixDistanceSpeed;

  @NonNull
  public final TextView helixGO;

  @NonNull
  public final PercentRelativeLayout helixLay;

  @NonNull
  public final TextView helixLeft;

  @NonNull
  public final TextView helixRight;

  @NonNull
  public final SeekBar helixSeekbar;

  @NonNull
  public final SeekBar helixSeekbarSpeed;

  @NonNull
  public final ImageView imgAheadFlickLable;

  @NonNull
  public final ImageView imgLeftFlickLable;

  @NonNull
  public final ImageView imgRightFlickLable;

  @NonNull
  public final LinearLayout llAheadFlick;

  @NonNull
  public final LinearLayout llLeftFlick;

  @NonNull
  public final LinearLayout llRightFlick;

  @NonNull
  public final ImageView menuBack;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final LinearLayout menuLay;

  @NonNull
  public final TextView menuTest;

  @NonNull
  public final TextView menuTest2;

  @NonNull
  public final TextView minSpeek;

  @NonNull
  public final TextView rocketCamera;

  @NonNull
  public final PercentRelativeLayout rocketLay;

  @NonNull
  public final AppCompatTextView tvAheadFlickTitle;

  @NonNull
  public final AppCompatTextView tvLeftFlickTitle;

  @NonNull
  public final AppCompatTextView tvRightFlickTitle;

  /**
   * The parameter order must match the argument list at the single call in bind exactly, because
   * many parameters share a type (for example many TextViews). Swapping two of them would compile
   * but store the wrong view in a field.
   */
  private H501mOriginalityVideoDialogBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView add, @NonNull PercentRelativeLayout circleLay, @NonNull TextView circleT,
      @NonNull TextView circleTurnLeft, @NonNull TextView circleTurnRight, @NonNull ImageView des,
      @NonNull ImageView disAdd, @NonNull ImageView disDes, @NonNull SeekBar distanBar,
      @NonNull TextView distanText, @NonNull TextView distanValue, @NonNull TextView ellipseMode,
      @NonNull LinearLayout flickLay, @NonNull TextView goAway, @NonNull TextView goDriftMode,
      @NonNull TextView helixArticle, @NonNull TextView helixCamera,
      @NonNull TextView helixDistanceSpeed, @NonNull TextView helixGO,
      @NonNull PercentRelativeLayout helixLay, @NonNull TextView helixLeft,
      @NonNull TextView helixRight, @NonNull SeekBar helixSeekbar,
      @NonNull SeekBar helixSeekbarSpeed, @NonNull ImageView imgAheadFlickLable,
      @NonNull ImageView imgLeftFlickLable, @NonNull ImageView imgRightFlickLable,
      @NonNull LinearLayout llAheadFlick, @NonNull LinearLayout llLeftFlick,
      @NonNull LinearLayout llRightFlick, @NonNull ImageView menuBack,
      @NonNull ImageView menuClose, @NonNull LinearLayout menuLay, @NonNull TextView menuTest,
      @NonNull TextView menuTest2, @NonNull TextView minSpeek, @NonNull TextView rocketCamera,
      @NonNull PercentRelativeLayout rocketLay, @NonNull AppCompatTextView tvAheadFlickTitle,
      @NonNull AppCompatTextView tvLeftFlickTitle,
      @NonNull AppCompatTextView tvRightFlickTitle) {
    // No null checks are done here; the constructor relies on bind having already stopped at the
    // first missing view.
    this.rootView = rootView;
    this.add = add;
    this.circleLay = circleLay;
    this.circleT = circleT;
    this.circleTurnLeft = circleTurnLeft;
    this.circleTurnRight = circleTurnRight;
    this.des = des;
    this.disAdd = disAdd;
    this.disDes = disDes;
    this.distanBar = distanBar;
    this.distanText = distanText;
    this.distanValue = distanValue;
    this.ellipseMode = ellipseMode;
    this.flickLay = flickLay;
    this.goAway = goAway;
    this.goDriftMode = goDriftMode;
    this.helixArticle = helixArticle;
    this.helixCamera = helixCamera;
    this.helixDistanceSpeed = helixDistanceSpeed;
    this.helixGO = helixGO;
    this.helixLay = helixLay;
    this.helixLeft = helixLeft;
    this.helixRight = helixRight;
    this.helixSeekbar = helixSeekbar;
    this.helixSeekbarSpeed = helixSeekbarSpeed;
    this.imgAheadFlickLable = imgAheadFlickLable;
    this.imgLeftFlickLable = imgLeftFlickLable;
    this.imgRightFlickLable = imgRightFlickLable;
    this.llAheadFlick = llAheadFlick;
    this.llLeftFlick = llLeftFlick;
    this.llRightFlick = llRightFlick;
    this.menuBack = menuBack;
    this.menuClose = menuClose;
    this.menuLay = menuLay;
    this.menuTest = menuTest;
    this.menuTest2 = menuTest2;
    this.minSpeek = minSpeek;
    this.rocketCamera = rocketCamera;
    this.rocketLay = rocketLay;
    this.tvAheadFlickTitle = tvAheadFlickTitle;
    this.tvLeftFlickTitle = tvLeftFlickTitle;
    this.tvRightFlickTitle = tvRightFlickTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    // Callers use this view when placing the dialog content on screen; the typed child fields all
    // live beneath it.
    return rootView;
  }

  @NonNull
  public static H501mOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout parameters have no container to resolve
    // against until the caller adds the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mOriginalityVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only supplies layout parameters,
    // and attaching happens separately below, so the returned root is always the inflated layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.h501m_originality_video_dialog, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout that lacks a required id fails here, inside
    // inflate, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static H501mOriginalityVideoDialogBinding bind(@NonNull View rootView) {
    // id always holds the id currently being searched for, so after a break it identifies the
    // first view that was not found.
    int id;
    // Every break out of this labeled block skips the constructor call and lands on the exception
    // at the end. The checks run in declaration order, so if both circleLay and helixLay were
    // absent, the message would name circleLay.
    missingId: {
      id = R.id.add;
      // findChildViewById searches the descendants of rootView and returns null when nothing has
      // the id. Its generic result is cast to the declared type, so a view of a different class
      // under this id raises ClassCastException instead of the missing-view exception.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.circleLay;
      PercentRelativeLayout circleLay = ViewBindings.findChildViewById(rootView, id);
      if (circleLay == null) {
        break missingId;
      }

      id = R.id.circleT;
      TextView circleT = ViewBindings.findChildViewById(rootView, id);
      if (circleT == null) {
        break missingId;
      }

      id = R.id.circleTurnLeft;
      TextView circleTurnLeft = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnLeft == null) {
        break missingId;
      }

      id = R.id.circleTurnRight;
      TextView circleTurnRight = ViewBindings.findChildViewById(rootView, id);
      if (circleTurnRight == null) {
        break missingId;
      }

      id = R.id.des;
      ImageView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.disAdd;
      ImageView disAdd = ViewBindings.findChildViewById(rootView, id);
      if (disAdd == null) {
        break missingId;
      }

      id = R.id.disDes;
      ImageView disDes = ViewBindings.findChildViewById(rootView, id);
      if (disDes == null) {
        break missingId;
      }

      id = R.id.distanBar;
      // SeekBar lookups follow the same rule as the others: a missing seek bar aborts the whole
      // binding, with no fallback value.
      SeekBar distanBar = ViewBindings.findChildViewById(rootView, id);
      if (distanBar == null) {
        break missingId;
      }

      id = R.id.distanText;
      TextView distanText = ViewBindings.findChildViewById(rootView, id);
      if (distanText == null) {
        break missingId;
      }

      id = R.id.distanValue;
      TextView distanValue = ViewBindings.findChildViewById(rootView, id);
      if (distanValue == null) {
        break missingId;
      }

      id = R.id.ellipseMode;
      TextView ellipseMode = ViewBindings.findChildViewById(rootView, id);
      if (ellipseMode == null) {
        break missingId;
      }

      id = R.id.flickLay;
      LinearLayout flickLay = ViewBindings.findChildViewById(rootView, id);
      if (flickLay == null) {
        break missingId;
      }

      id = R.id.goAway;
      TextView goAway = ViewBindings.findChildViewById(rootView, id);
      if (goAway == null) {
        break missingId;
      }

      id = R.id.goDriftMode;
      TextView goDriftMode = ViewBindings.findChildViewById(rootView, id);
      if (goDriftMode == null) {
        break missingId;
      }

      id = R.id.helixArticle;
      TextView helixArticle = ViewBindings.findChildViewById(rootView, id);
      if (helixArticle == null) {
        break missingId;
      }

      id = R.id.helixCamera;
      TextView helixCamera = ViewBindings.findChildViewById(rootView, id);
      if (helixCamera == null) {
        break missingId;
      }

      id = R.id.helixDistanceSpeed;
      TextView helixDistanceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (helixDistanceSpeed == null) {
        break missingId;
      }

      id = R.id.helixGO;
      TextView helixGO = ViewBindings.findChildViewById(rootView, id);
      if (helixGO == null) {
        break missingId;
      }

      id = R.id.helixLay;
      PercentRelativeLayout helixLay = ViewBindings.findChildViewById(rootView, id);
      if (helixLay == null) {
        break missingId;
      }

      id = R.id.helixLeft;
      TextView helixLeft = ViewBindings.findChildViewById(rootView, id);
      if (helixLeft == null) {
        break missingId;
      }

      id = R.id.helixRight;
      TextView helixRight = ViewBindings.findChildViewById(rootView, id);
      if (helixRight == null) {
        break missingId;
      }

      id = R.id.helixSeekbar;
      SeekBar helixSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (helixSeekbar == null) {
        break missingId;
      }

      id = R.id.helixSeekbarSpeed;
      SeekBar helixSeekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (helixSeekbarSpeed == null) {
        break missingId;
      }

      id = R.id.imgAheadFlickLable;
      ImageView imgAheadFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAheadFlickLable == null) {
        break missingId;
      }

      id = R.id.imgLeftFlickLable;
      ImageView imgLeftFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftFlickLable == null) {
        break missingId;
      }

      id = R.id.imgRightFlickLable;
      ImageView imgRightFlickLable = ViewBindings.findChildViewById(rootView, id);
      if (imgRightFlickLable == null) {
        break missingId;
      }

      id = R.id.llAheadFlick;
      LinearLayout llAheadFlick = ViewBindings.findChildViewById(rootView, id);
      if (llAheadFlick == null) {
        break missingId;
      }

      id = R.id.llLeftFlick;
      LinearLayout llLeftFlick = ViewBindings.findChildViewById(rootView, id);
      if (llLeftFlick == null) {
        break missingId;
      }

      id = R.id.llRightFlick;
      LinearLayout llRightFlick = ViewBindings.findChildViewById(rootView, id);
      if (llRightFlick == null) {
        break missingId;
      }

      id = R.id.menuBack;
      ImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menuClose;
      ImageView menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.menuLay;
      LinearLayout menuLay = ViewBindings.findChildViewById(rootView, id);
      if (menuLay == null) {
        break missingId;
      }

      id = R.id.menuTest;
      TextView menuTest = ViewBindings.findChildViewById(rootView, id);
      if (menuTest == null) {
        break missingId;
      }

      id = R.id.menuTest2;
      TextView menuTest2 = ViewBindings.findChildViewById(rootView, id);
      if (menuTest2 == null) {
        break missingId;
      }

      id = R.id.minSpeek;
      TextView minSpeek = ViewBindings.findChildViewById(rootView, id);
      if (minSpeek == null) {
        break missingId;
      }

      id = R.id.rocketCamera;
      TextView rocketCamera = ViewBindings.findChildViewById(rootView, id);
      if (rocketCamera == null) {
        break missingId;
      }

      id = R.id.rocketLay;
      PercentRelativeLayout rocketLay = ViewBindings.findChildViewById(rootView, id);
      if (rocketLay == null) {
        break missingId;
      }

      id = R.id.tvAheadFlickTitle;
      // AppCompatTextView is requested here, not plain TextView, so the inflated view under this
      // id must be an AppCompatTextView or a subclass of it.
      AppCompatTextView tvAheadFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAheadFlickTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftFlickTitle;
      AppCompatTextView tvLeftFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFlickTitle == null) {
        break missingId;
      }

      id = R.id.tvRightFlickTitle;
      AppCompatTextView tvRightFlickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFlickTitle == null) {
        break missingId;
      }

      // Only after all 41 lookups succeed is rootView itself cast. A root that is not a
      // PercentRelativeLayout therefore fails with ClassCastException at this point, even when
      // every child was found.
      return new H501mOriginalityVideoDialogBinding((PercentRelativeLayout) rootView, add,
          circleLay, circleT, circleTurnLeft, circleTurnRight, des, disAdd, disDes, distanBar,
          distanText, distanValue, ellipseMode, flickLay, goAway, goDriftMode, helixArticle,
          helixCamera, helixDistanceSpeed, helixGO, helixLay, helixLeft, helixRight, helixSeekbar,
          helixSeekbarSpeed, imgAheadFlickLable, imgLeftFlickLable, imgRightFlickLable, llAheadFlick,
          llLeftFlick, llRightFlick, menuBack, menuClose, menuLay, menuTest, menuTest2, minSpeek,
          rocketCamera, rocketLay, tvAheadFlickTitle, tvLeftFlickTitle, tvRightFlickTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example an entry
    // of id/helixGO. An id that is unknown to the resources would throw
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to handle it, and
    // a missing view crashes at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
