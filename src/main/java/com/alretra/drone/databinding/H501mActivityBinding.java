/*
 * Holds typed references to every required view of the h501m_activity layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads,
 * which then delegate to bind, or hands an already inflated tree straight to bind. bind looks up
 * each view by id in a fixed order, casts the root to PercentFrameLayout, and passes everything by
 * position to the private constructor, which only stores the references. If any one lookup fails,
 * no binding is built and a NullPointerException naming the first missing id is thrown. The object
 * keeps no other state: all fields are final and set once.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.AlphaTextView;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawView;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;

/**
 * Implements the ViewBinding contract, whose single method getRoot exposes the top view; every
 * other view is reached through the public final fields below.
 */
public final class H501mActivityBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind stores this same object here and in the
   * public rootView field.
   */
  @NonNull
  private final PercentFrameLayout root;

  /**
   * Each public field is assigned once in the constructor from a lookup in bind that has already
   * been checked against null, so once bind returns none of them is null. The declared type is
   * what bind casts the found view to; if the layout puts a different class under the same id,
   * bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final CircleFrameLayout cameraCircleLay;

  @NonNull
  public final TextView cloudData;

  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final FrameLayout containerItemDetail;

  @NonNull
  public final FrameLayout containerRC;

  @NonNull
  public final PercentFrameLayout contextLay;

  @NonNull
  public final RelativeLayout detetionButton;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final FingerDrawView fingerDrawView;

  @NonNull
  public final FrameLayout fragmentOptionHeadView;

  @NonNull
  public final Button gzparamter;

  @NonNull
  public final FrameLayout h501mOptionHeadDataFragment;

  @NonNull
  public final FrameLayout h501mOptionLeftFragment;

  @NonNull
  public final FrameLayout h501mOptionRightFragment;

  @NonNull
  public final FrameLayout h501mOptionRightLocationshowFragment;

  @NonNull
  public final FrameLayout hbsSwitchs;

  @NonNull
  public final FrameLayout alretra501FiveModeDialog;

  @NonNull
  public final PercentFrameLayout alretraCommDialogLay;

  @NonNull
  public final TextView alretraCommTitle;

  @NonNull
  public final PercentFrameLayout alretraFirstShowBg;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final FrameLayout alretraRockerFrame;

  @NonNull
  public final PercentFrameLayout alretraWaypointDialogLay;

  @NonNull
  public final FrameLayout alretraZinoGridLine;

  /**
   * Typed as CircleFrameLayout like cameraCircleLay and switchCircleLay; its class is whatever the
   * lookup in bind cast it to, not anything its name suggests.
   */
  @NonNull
  public final CircleFrameLayout mapview;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final AlphaTextView originalityGO;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final Button parkStart;

  @NonNull
  public final Button parkStop;

  @NonNull
  public final ParkingControlView parkingLay;

  @NonNull
  public final TextView picdealtTime;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final FrameLayout rockView;

  /**
   * Not looked up by id: this is the root itself, cast in bind, so rootView and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final MapScaleView scaleView;

  /**
   * scaleView and scaleViewZino share the MapScaleView type but come from separate ids, so they
   * are two distinct views.
   */
  @NonNull
  public final MapScaleView scaleViewZino;

  @NonNull
  public final Button sendFirmware;

  @NonNull
  public final H501mCloundControlView setCameraLay;

  @NonNull
  public final ImageView slideButtonLeft;

  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final TextView surfaceTime;

  @NonNull
  public final CircleFrameLayout switchCircleLay;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final TextView wSize;

  /**
   * Only bind calls this constructor, and it passes all 51 arguments by position. Many neighbours
   * share a type, such as the run of FrameLayout parameters, so swapping two in either list still
   * compiles but binds a field to the wrong view. Any added view has to go into this list, the
   * assignments and the call in bind at the same position.
   */
  private H501mActivityBinding(@NonNull PercentFrameLayout root,
      @NonNull PercentLinearLayout SlidingDrawerRight,
      @NonNull CircleFrameLayout cameraCircleLay, @NonNull TextView cloudData,
      @NonNull PercentRelativeLayout container, @NonNull FrameLayout containerItemDetail,
      @NonNull FrameLayout containerRC, @NonNull PercentFrameLayout contextLay,
      @NonNull RelativeLayout detetionButton, @NonNull RelativeLayout detetionTest,
      @NonNull FingerDrawView fingerDrawView, @NonNull FrameLayout fragmentOptionHeadView,
      @NonNull Button gzparamter, @NonNull FrameLayout h501mOptionHeadDataFragment,
      @NonNull FrameLayout h501mOptionLeftFragment,
      @NonNull FrameLayout h501mOptionRightFragment,
      @NonNull FrameLayout h501mOptionRightLocationshowFragment,
      @NonNull FrameLayout hbsSwitchs, @NonNull FrameLayout alretra501FiveModeDialog,
      @NonNull PercentFrameLayout alretraCommDialogLay, @NonNull TextView alretraCommTitle,
      @NonNull PercentFrameLayout alretraFirstShowBg, @NonNull FrameLayout alretraPlayCamera,
      @NonNull FrameLayout alretraRockerFrame,
      @NonNull PercentFrameLayout alretraWaypointDialogLay,
      @NonNull FrameLayout alretraZinoGridLine, @NonNull CircleFrameLayout mapview,
      @NonNull PercentFrameLayout modeDialogView, @NonNull LinearLayout noitceLayout,
      @NonNull NotifyView notifyLayout, @NonNull AlphaTextView originalityGO,
      @NonNull PercentFrameLayout originalityLay, @NonNull PercentFrameLayout otherLay,
      @NonNull Button parkStart, @NonNull Button parkStop, @NonNull ParkingControlView parkingLay,
      @NonNull TextView picdealtTime, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull FrameLayout rockView,
      @NonNull PercentFrameLayout rootView, @NonNull MapScaleView scaleView,
      @NonNull MapScaleView scaleViewZino, @NonNull Button sendFirmware,
      @NonNull H501mCloundControlView setCameraLay, @NonNull ImageView slideButtonLeft,
      @NonNull FrameLayout slidingDrawerContent, @NonNull TextView surfaceTime,
      @NonNull CircleFrameLayout switchCircleLay, @NonNull ImageView videoBg,
      @NonNull TextView wSize) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind having
    // tested each lookup first.
    this.root = root;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.cameraCircleLay = cameraCircleLay;
    this.cloudData = cloudData;
    this.container = container;
    this.containerItemDetail = containerItemDetail;
    this.containerRC = containerRC;
    this.contextLay = contextLay;
    this.detetionButton = detetionButton;
    this.detetionTest = detetionTest;
    this.fingerDrawView = fingerDrawView;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.gzparamter = gzparamter;
    this.h501mOptionHeadDataFragment = h501mOptionHeadDataFragment;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.h501mOptionRightFragment = h501mOptionRightFragment;
    this.h501mOptionRightLocationshowFragment = h501mOptionRightLocationshowFragment;
    this.hbsSwitchs = hbsSwitchs;
    this.alretra501FiveModeDialog = alretra501FiveModeDialog;
    this.alretraCommDialogLay = alretraCommDialogLay;
    this.alretraCommTitle = alretraCommTitle;
    this.alretraFirstShowBg = alretraFirstShowBg;
    this.alretraPlayCamera = alretraPlayCamera;
    this.alretraRockerFrame = alretraRockerFrame;
    this.alretraWaypointDialogLay = alretraWaypointDialogLay;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.mapview = mapview;
    this.modeDialogView = modeDialogView;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityGO = originalityGO;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.parkStart = parkStart;
    this.parkStop = parkStop;
    this.parkingLay = parkingLay;
    this.picdealtTime = picdealtTime;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.rockView = rockView;
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.scaleViewZino = scaleViewZino;
    this.sendFirmware = sendFirmware;
    this.setCameraLay = setCameraLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.surfaceTime = surfaceTime;
    this.switchCircleLay = switchCircleLay;
    this.videoBg = videoBg;
    this.wSize = wSize;
  }

  /**
   * Satisfies ViewBinding. The result is never null, because bind casts the given root instead of
   * looking it up.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return root;
  }

  /**
   * Convenience form with no parent and no attaching. Without a parent the inflater cannot build
   * LayoutParams for the root element, so layout_width and similar attributes on the root tag are
   * not applied until the view is later added somewhere.
   */
  @NonNull
  public static H501mActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false; the false is what keeps the addView step below from
    // running against null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H501mActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the inflater can create matching LayoutParams for the root, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.h501m_activity, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException. The view is attached before bind runs, so if bind then
    // fails the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same whether the view came from here or from an outside inflation.
    return bind(root);
  }

  /**
   * Validates the tree and builds the binding. The argument must be the root of the inflated tree,
   * a PercentFrameLayout holding all the listed descendants, because it is cast rather than
   * searched.
   */
  @NonNull
  public static H501mActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the exception can name the missing view.
    int id;
    // The labeled block replaces one throw per view. Every failed lookup breaks out here, skipping
    // the return, and control falls through to the single throw at the end with id still holding
    // the value that failed.
    missingId: {
      // ViewBindings.findChildViewById walks the children of rootView and returns the first
      // descendant with the id, never rootView itself. Lookups run in this fixed order, so when
      // several views are absent only the first one in this sequence is reported.
      id = com.exo.flyblackhawk.R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraCircleLay;
      CircleFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      // Ids are plain int constants drawn from more than one generated R class; a lookup succeeds
      // only if the inflated layout gave some descendant that exact int value.
      id = R.id.cloudData;
      TextView cloudData = ViewBindings.findChildViewById(rootView, id);
      if (cloudData == null) {
        break missingId;
      }

      id = com.lxj.feedback.R.id.container;
      PercentRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.containerItemDetail;
      FrameLayout containerItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerItemDetail == null) {
        break missingId;
      }

      id = R.id.containerRC;
      FrameLayout containerRC = ViewBindings.findChildViewById(rootView, id);
      if (containerRC == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      // For example, if the layout lacked this view, the lookup returns null and the break fires
      // with id equal to R.id.detetionButton. The thrown message then ends with that id's full
      // resource name, and no later lookup is attempted.
      id = R.id.detetionButton;
      RelativeLayout detetionButton = ViewBindings.findChildViewById(rootView, id);
      if (detetionButton == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fingerDrawView;
      FingerDrawView fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
      FrameLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.gzparamter;
      Button gzparamter = ViewBindings.findChildViewById(rootView, id);
      if (gzparamter == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h501m_option_head_data_fragment;
      FrameLayout h501mOptionHeadDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionHeadDataFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h501m_option_left_fragment;
      FrameLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h501m_option_right_fragment;
      FrameLayout h501mOptionRightFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionRightFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment;
      FrameLayout h501mOptionRightLocationshowFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionRightLocationshowFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hbsSwitchs;
      FrameLayout hbsSwitchs = ViewBindings.findChildViewById(rootView, id);
      if (hbsSwitchs == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretra_501_five_mode_dialog;
      FrameLayout alretra501FiveModeDialog = ViewBindings.findChildViewById(rootView, id);
      if (alretra501FiveModeDialog == null) {
        break missingId;
      }

      // Views are resolved independently; nothing here checks that one sits inside another, so a
      // view moved elsewhere under the root still binds.
      id = R.id.alretraCommDialogLay;
      PercentFrameLayout alretraCommDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommDialogLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraCommTitle;
      TextView alretraCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraFirstShowBg;
      PercentFrameLayout alretraFirstShowBg = ViewBindings.findChildViewById(rootView, id);
      if (alretraFirstShowBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraPlayCamera;
      FrameLayout alretraPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (alretraPlayCamera == null) {
        break missingId;
      }

      id = R.id.alretraRockerFrame;
      FrameLayout alretraRockerFrame = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerFrame == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraWaypointDialogLay;
      PercentFrameLayout alretraWaypointDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointDialogLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraZinoGridLine;
      FrameLayout alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapview;
      CircleFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.modeDialogView;
      PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (modeDialogView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      NotifyView notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.originalityGO;
      AlphaTextView originalityGO = ViewBindings.findChildViewById(rootView, id);
      if (originalityGO == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.originalityLay;
      PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
      if (originalityLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherLay;
      PercentFrameLayout otherLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLay == null) {
        break missingId;
      }

      // parkStart and parkStop are separate Button lookups; the binding only exposes them and
      // attaches no listeners.
      id = R.id.parkStart;
      Button parkStart = ViewBindings.findChildViewById(rootView, id);
      if (parkStart == null) {
        break missingId;
      }

      id = R.id.parkStop;
      Button parkStop = ViewBindings.findChildViewById(rootView, id);
      if (parkStop == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.parkingLay;
      ParkingControlView parkingLay = ViewBindings.findChildViewById(rootView, id);
      if (parkingLay == null) {
        break missingId;
      }

      id = R.id.picdealtTime;
      TextView picdealtTime = ViewBindings.findChildViewById(rootView, id);
      if (picdealtTime == null) {
        break missingId;
      }

      // progressBar1 and progressBar2 share a type, so the distinct id constants are the only
      // thing keeping them apart.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rockView;
      FrameLayout rockView = ViewBindings.findChildViewById(rootView, id);
      if (rockView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, instead of being found by id. A root of another
      // type throws ClassCastException at this point, before the remaining lookups run, and
      // bypasses the missing-view message. The result is passed only as the rootView field, while
      // the constructor's first argument repeats the same cast.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      id = com.exo.flyblackhawk.R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.scaleViewZino;
      MapScaleView scaleViewZino = ViewBindings.findChildViewById(rootView, id);
      if (scaleViewZino == null) {
        break missingId;
      }

      id = R.id.sendFirmware;
      Button sendFirmware = ViewBindings.findChildViewById(rootView, id);
      if (sendFirmware == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraLay;
      H501mCloundControlView setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.slideButtonLeft;
      ImageView slideButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonLeft == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.sliding_drawer_content;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.surfaceTime;
      TextView surfaceTime = ViewBindings.findChildViewById(rootView, id);
      if (surfaceTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.switchCircleLay;
      CircleFrameLayout switchCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (switchCircleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 49 id lookups succeeded.
      id = R.id.wSize;
      TextView wSize = ViewBindings.findChildViewById(rootView, id);
      if (wSize == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object cast twice, so root and rootView end
      // up identical.
      return new H501mActivityBinding((PercentFrameLayout) rootView, SlidingDrawerRight,
          cameraCircleLay, cloudData, container, containerItemDetail, containerRC, contextLay,
          detetionButton, detetionTest, fingerDrawView, fragmentOptionHeadView, gzparamter,
          h501mOptionHeadDataFragment, h501mOptionLeftFragment, h501mOptionRightFragment,
          h501mOptionRightLocationshowFragment, hbsSwitchs, alretra501FiveModeDialog,
          alretraCommDialogLay, alretraCommTitle, alretraFirstShowBg, alretraPlayCamera,
          alretraRockerFrame, alretraWaypointDialogLay, alretraZinoGridLine, mapview, modeDialogView,
          noitceLayout, notifyLayout, originalityGO, originalityLay, otherLay, parkStart, parkStop,
          parkingLay, picdealtTime, progressBar1, progressBar2, rockView, rootView_, scaleView,
          scaleViewZino, sendFirmware, setCameraLay, slideButtonLeft, slidingDrawerContent,
          surfaceTime, switchCircleLay, videoBg, wSize);
    }
    // Reached only through a break. getResourceName turns the int back into a package:type/entry
    // string for the message, and throws Resources.NotFoundException instead if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see a NullPointerException for an incomplete layout; nothing is
    // partially built or returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
