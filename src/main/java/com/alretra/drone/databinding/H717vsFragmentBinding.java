/*
 * Binds the views of the h717vs_fragment layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up every child by its resource id in a fixed order, stops at the first one that
 * is absent and throws with that id's resource name; only when all are found does it call the
 * private constructor, so a finished instance never holds a null view. The root itself is cast to
 * PercentFrameLayout rather than looked up, and is stored twice, in rootView_ for getRoot and in
 * the public rootView field. An instance keeps only these references and has no other state or
 * behaviour.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.FollowModeSelectView;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;

/**
 * Implementing ViewBinding lets generic code that only knows the interface reach the root through
 * getRoot. Every field is final and set once by the private constructor, so a binding always
 * describes exactly the view tree it was built from; re-inflating the layout needs a new binding.
 */
public final class H717vsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind hands the constructor the same cast root object for this field and
   * for the public rootView field, so the two references always point at one view.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view at this id must be an
   * AppCompatTextView or a subclass. A view of another class under the same id still passes the
   * null check in bind but then fails with a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView HNAValue;

  @NonNull
  public final AppCompatTextView HSNAValue;

  /**
   * The field type fixes the class the layout must declare at this id; bind checks it only through
   * the cast made when the looked-up view is assigned to its typed local.
   */
  @NonNull
  public final PercentLinearLayout LatLonshowLay;

  /**
   * Found through R.id.SlidingDrawerRight, spelt exactly like the field, leading capital included;
   * the field, the id and the local in bind share one name.
   */
  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final AppCompatTextView VSNAValue;

  @NonNull
  public final PercentLinearLayout airBackBtn;

  /**
   * Held as a RelativeLayout, so callers only get container-level access here; the child views
   * inside it, if any, are not separately reachable unless they have their own fields.
   */
  @NonNull
  public final RelativeLayout airConnectBtn;

  @NonNull
  public final AppCompatTextView airConnectionStatus;

  /**
   * A plain FrameLayout, so any FrameLayout subclass placed at this id in the layout also
   * satisfies the cast in bind.
   */
  @NonNull
  public final FrameLayout airConnectionStatusFra;

  @NonNull
  public final AppCompatTextView airGPSSignal;

  @NonNull
  public final ImageView airGPSSignalImage;

  @NonNull
  public final AppCompatTextView airNameText;

  @NonNull
  public final ImageView airPicSingal;

  @NonNull
  public final ImageView airTitleRemoteSignalSignal;

  @NonNull
  public final LinearLayout attitudeTestLay;

  @NonNull
  public final PercentLinearLayout batteryBtn;

  @NonNull
  public final AppCompatTextView batteryV;

  /**
   * bottom1 to bottom5 each pair with a bottomNText label and a bottomLayN container further down.
   * All fifteen views are required, so deleting any one of them from the layout makes bind throw
   * instead of returning a binding with a gap.
   */
  @NonNull
  public final ImageView bottom1;

  /**
   * Typed as plain TextView, unlike the AppCompatTextView fields, so any TextView subclass
   * satisfies the cast at this id.
   */
  @NonNull
  public final TextView bottom1Text;

  @NonNull
  public final ImageView bottom2;

  @NonNull
  public final TextView bottom2Text;

  @NonNull
  public final ImageView bottom3;

  @NonNull
  public final TextView bottom3Text;

  @NonNull
  public final ImageView bottom4;

  @NonNull
  public final TextView bottom4Text;

  @NonNull
  public final ImageView bottom5;

  @NonNull
  public final TextView bottom5Text;

  /**
   * bottomLay1 to bottomLay5 are looked up after all ten bottomN and bottomNText views, because
   * bind walks the fields in their declared order, not in the order the widgets sit in the layout.
   */
  @NonNull
  public final RelativeLayout bottomLay1;

  @NonNull
  public final RelativeLayout bottomLay2;

  @NonNull
  public final RelativeLayout bottomLay3;

  @NonNull
  public final RelativeLayout bottomLay4;

  @NonNull
  public final RelativeLayout bottomLay5;

  /**
   * bzFasterOp, bzFasterProgress and bzFasterRoot are found one after another in bind; if more
   * than one is missing, the exception names bzFasterOp first.
   */
  @NonNull
  public final ImageView bzFasterOp;

  /**
   * The only ProgressBar field; the layout must place a ProgressBar or subclass at this id for the
   * cast in bind to hold.
   */
  @NonNull
  public final ProgressBar bzFasterProgress;

  @NonNull
  public final PercentRelativeLayout bzFasterRoot;

  /**
   * The only ConstraintLayout field, so the layout depends on the androidx ConstraintLayout
   * library being present at runtime as well as on the percent widgets.
   */
  @NonNull
  public final ConstraintLayout bzLayout;

  @NonNull
  public final ImageView camType;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final PercentLinearLayout cameraLeftTools;

  @NonNull
  public final ImageView cameraParameters;

  @NonNull
  public final ImageView cameraPhotosOrVideo;

  /**
   * A container typed as FrameLayout; bind checks only that the view exists and has this class,
   * and places nothing inside it.
   */
  @NonNull
  public final FrameLayout cameraSettingFrag;

  /**
   * Typed as plain View, the widest type used, so whatever view class the layout declares at this
   * id passes the cast in bind.
   */
  @NonNull
  public final View cameraSettingUnClick;

  /**
   * A plain TextView rather than an ImageView like cameraUp and cameraDown beside it; code writing
   * to it must use TextView methods.
   */
  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageView cancelFocus;

  /**
   * Held as PercentRelativeLayout; a layout that swaps this for an ordinary RelativeLayout at the
   * same id would throw ClassCastException in bind.
   */
  @NonNull
  public final PercentRelativeLayout cav;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  /**
   * The field name container is an ordinary identifier here; it is found through R.id.container
   * like every other field.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final PercentFrameLayout contextLay;

  /**
   * Required like every other view: bind makes no exception for any view, so this FrameLayout must
   * exist in every layout variant the resource resolves to.
   */
  @NonNull
  public final FrameLayout debugFrag;

  /**
   * One of several PercentFrameLayout fields; each must still be a distinct id, since a duplicated
   * id would make the lookup return one view for two fields.
   */
  @NonNull
  public final PercentFrameLayout delayCamLay;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  /**
   * Looked up after focusTouch and before h501mOptionLeftFragment, following the declared field
   * order.
   */
  @NonNull
  public final PercentLinearLayout fragmentOptionHeadView;

  /**
   * Despite the name, bind stores a PercentLinearLayout here, not a fragment object; the field is
   * used through that view type only.
   */
  @NonNull
  public final PercentLinearLayout h501mOptionLeftFragment;

  /**
   * The alretra-prefixed fields form the longest run of lookups in bind, from alretraBatteryImg to
   * alretraZinoGridLine.
   */
  @NonNull
  public final ImageView alretraBatteryImg;

  @NonNull
  public final AppCompatTextView alretraBatteryLevel;

  @NonNull
  public final AppCompatTextView alretraCameraRecTime;

  @NonNull
  public final ImageView alretraMenuRockerBtnOpen;

  @NonNull
  public final PercentRelativeLayout alretraModeLayout;

  @NonNull
  public final PercentLinearLayout alretraPhotoLay;

  @NonNull
  public final ImageView alretraPicSingalImg;

  @NonNull
  public final AppCompatTextView alretraPitch;

  @NonNull
  public final PercentLinearLayout alretraRecTimeLay;

  @NonNull
  public final ImageView alretraRemoteSignalImg;

  /**
   * alretraRockerAileron, alretraRockerElevator, alretraRockerRudder and alretraRockerThrottle are
   * four separate AppCompatTextView fields; each needs its own id in the layout and each is
   * checked separately.
   */
  @NonNull
  public final AppCompatTextView alretraRockerAileron;

  @NonNull
  public final AppCompatTextView alretraRockerElevator;

  @NonNull
  public final AppCompatTextView alretraRockerRudder;

  @NonNull
  public final AppCompatTextView alretraRockerThrottle;

  /**
   * Together with alretraPitch and alretraYaw this makes three AppCompatTextView fields that are
   * found at different points of bind because of the declared order.
   */
  @NonNull
  public final AppCompatTextView alretraRoll;

  @NonNull
  public final AppCompatTextView alretraTopAirLatLon;

  @NonNull
  public final AppCompatTextView alretraTopRockerLatLon;

  @NonNull
  public final AppCompatTextView alretraYaw;

  @NonNull
  public final ImageView alretraZinoGridLine;

  /**
   * imgPTZAngle, imgPTZAngleBg, llPTZAngle and tvPTZAngle are four fields with different types:
   * two ImageViews, a LinearLayout and an AppCompatTextView, each checked by its own cast.
   */
  @NonNull
  public final ImageView imgPTZAngle;

  @NonNull
  public final ImageView imgPTZAngleBg;

  @NonNull
  public final ImageView imgScreenSwitching;

  @NonNull
  public final ImageView leftIsUnLock;

  /**
   * A plain LinearLayout, unlike the many PercentLinearLayout fields, so a PercentLinearLayout
   * placed here would still pass the cast since it is a LinearLayout subclass.
   */
  @NonNull
  public final LinearLayout llPTZAngle;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final PercentLinearLayout modeCloseLay;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final ImageView modeRunning;

  @NonNull
  public final PercentLinearLayout modeRunningLay;

  /**
   * Bound through R.id.noitceLayout with that exact spelling; correcting the spelling of the id in
   * the layout alone would make bind throw for a missing view.
   */
  @NonNull
  public final LinearLayout noitceLayout;

  /**
   * A project view class; the layout must name NotifyView or a subclass at this id, or the cast in
   * bind fails.
   */
  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final ImageView remoteIcon;

  @NonNull
  public final PercentLinearLayout remoteLay;

  @NonNull
  public final PercentLinearLayout rockLay;

  /**
   * Public twin of rootView_: bind never looks up an id of this name but passes the cast root
   * object, so this field is always the same view that getRoot returns.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  /**
   * A project MapScaleView; like every custom view here, its class must load when the layout is
   * inflated, before bind runs.
   */
  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final TextView setCameraBall;

  @NonNull
  public final ImageView setCameraBg;

  @NonNull
  public final PercentRelativeLayout setCameraFocal;

  @NonNull
  public final RelativeLayout setCameraFocalLay;

  @NonNull
  public final ImageView setCameraRightBall;

  @NonNull
  public final ImageView setCameraRightBg;

  @NonNull
  public final RelativeLayout setCameraRightLay;

  @NonNull
  public final PercentRelativeLayout setCoundLay;

  /**
   * The only Button field; the view at this id must be a Button or subclass.
   */
  @NonNull
  public final Button showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  /**
   * The only field whose name differs from its id: bind finds it through
   * R.id.sliding_drawer_content, so searches for an id named slidingDrawerContent will find
   * nothing.
   */
  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final TextView timerCamTime;

  @NonNull
  public final TextView timerCamera;

  /**
   * top1 to top5 mirror bottom1 to bottom5: each ImageView pairs with a topNText TextView and a
   * topLayN RelativeLayout, all fifteen required.
   */
  @NonNull
  public final ImageView top1;

  @NonNull
  public final TextView top1Text;

  @NonNull
  public final ImageView top2;

  @NonNull
  public final TextView top2Text;

  @NonNull
  public final ImageView top3;

  @NonNull
  public final TextView top3Text;

  @NonNull
  public final ImageView top4;

  @NonNull
  public final TextView top4Text;

  @NonNull
  public final ImageView top5;

  @NonNull
  public final TextView top5Text;

  @NonNull
  public final ImageView topBackIcon;

  @NonNull
  public final PercentLinearLayout topBackLayout;

  /**
   * topLay1 to topLay5 come after topBackLayout in the lookup order and before topOne.
   */
  @NonNull
  public final RelativeLayout topLay1;

  @NonNull
  public final RelativeLayout topLay2;

  @NonNull
  public final RelativeLayout topLay3;

  @NonNull
  public final RelativeLayout topLay4;

  @NonNull
  public final RelativeLayout topLay5;

  /**
   * topOne, topTwo and topThree are all PercentLinearLayout; bind looks up topThree before topTwo
   * because it follows the declared field order, which is alphabetical here.
   */
  @NonNull
  public final PercentLinearLayout topOne;

  @NonNull
  public final ImageView topRotateIcon;

  @NonNull
  public final PercentLinearLayout topRotateLayout;

  @NonNull
  public final PercentLinearLayout topThree;

  @NonNull
  public final PercentLinearLayout topTwo;

  @NonNull
  public final RelativeLayout touchFocusLay;

  @NonNull
  public final AppCompatTextView tvPTZAngle;

  /**
   * vsfCreativityDrawView, vsfFingerDrawView and vsfViewFollowModeSelect are the last three
   * lookups in bind and all use project view classes.
   */
  @NonNull
  public final CreativityDrawView vsfCreativityDrawView;

  @NonNull
  public final FingerDrawViewV2 vsfFingerDrawView;

  @NonNull
  public final FollowModeSelectView vsfViewFollowModeSelect;

  /**
   * Private, so bind is the only way to build a binding; it calls this only after every lookup
   * returned non-null, which is what makes the NonNull annotations on all the fields hold.
   */
  private H717vsFragmentBinding(@NonNull PercentFrameLayout rootView_,
      @NonNull AppCompatTextView HNAValue, @NonNull AppCompatTextView HSNAValue,
      @NonNull PercentLinearLayout LatLonshowLay,
      @NonNull PercentLinearLayout SlidingDrawerRight, @NonNull AppCompatTextView VSNAValue,
      @NonNull PercentLinearLayout airBackBtn, @NonNull RelativeLayout airConnectBtn,
      @NonNull AppCompatTextView airConnectionStatus,
      @NonNull FrameLayout airConnectionStatusFra, @NonNull AppCompatTextView airGPSSignal,
      @NonNull ImageView airGPSSignalImage, @NonNull AppCompatTextView airNameText,
      @NonNull ImageView airPicSingal, @NonNull ImageView airTitleRemoteSignalSignal,
      @NonNull LinearLayout attitudeTestLay, @NonNull PercentLinearLayout batteryBtn,
      @NonNull AppCompatTextView batteryV, @NonNull ImageView bottom1,
      @NonNull TextView bottom1Text, @NonNull ImageView bottom2, @NonNull TextView bottom2Text,
      @NonNull ImageView bottom3, @NonNull TextView bottom3Text, @NonNull ImageView bottom4,
      @NonNull TextView bottom4Text, @NonNull ImageView bottom5, @NonNull TextView bottom5Text,
      @NonNull RelativeLayout bottomLay1, @NonNull RelativeLayout bottomLay2,
      @NonNull RelativeLayout bottomLay3, @NonNull RelativeLayout bottomLay4,
      @NonNull RelativeLayout bottomLay5, @NonNull ImageView bzFasterOp,
      @NonNull ProgressBar bzFasterProgress, @NonNull PercentRelativeLayout bzFasterRoot,
      @NonNull ConstraintLayout bzLayout, @NonNull ImageView camType, @NonNull ImageView cameraDown,
      @NonNull PercentLinearLayout cameraLeftTools, @NonNull ImageView cameraParameters,
      @NonNull ImageView cameraPhotosOrVideo, @NonNull FrameLayout cameraSettingFrag,
      @NonNull View cameraSettingUnClick, @NonNull TextView cameraShutter,
      @NonNull ImageView cameraUp, @NonNull TextView cameraZoom, @NonNull ImageView cancelFocus,
      @NonNull PercentRelativeLayout cav, @NonNull RelativeLayout centerFocusLay,
      @NonNull TextView centerLock, @NonNull PercentRelativeLayout container,
      @NonNull PercentFrameLayout contextLay, @NonNull FrameLayout debugFrag,
      @NonNull PercentFrameLayout delayCamLay, @NonNull RelativeLayout detetionTest,
      @NonNull ImageView focusCenter, @NonNull RelativeLayout focusLay,
      @NonNull ImageView focusTouch, @NonNull PercentLinearLayout fragmentOptionHeadView,
      @NonNull PercentLinearLayout h501mOptionLeftFragment,
      @NonNull ImageView alretraBatteryImg, @NonNull AppCompatTextView alretraBatteryLevel,
      @NonNull AppCompatTextView alretraCameraRecTime,
      @NonNull ImageView alretraMenuRockerBtnOpen,
      @NonNull PercentRelativeLayout alretraModeLayout,
      @NonNull PercentLinearLayout alretraPhotoLay, @NonNull ImageView alretraPicSingalImg,
      @NonNull AppCompatTextView alretraPitch, @NonNull PercentLinearLayout alretraRecTimeLay,
      @NonNull ImageView alretraRemoteSignalImg, @NonNull AppCompatTextView alretraRockerAileron,
      @NonNull AppCompatTextView alretraRockerElevator,
      @NonNull AppCompatTextView alretraRockerRudder,
      @NonNull AppCompatTextView alretraRockerThrottle, @NonNull AppCompatTextView alretraRoll,
      @NonNull AppCompatTextView alretraTopAirLatLon,
      @NonNull AppCompatTextView alretraTopRockerLatLon,
      @NonNull AppCompatTextView alretraYaw, @NonNull ImageView alretraZinoGridLine,
      @NonNull ImageView imgPTZAngle, @NonNull ImageView imgPTZAngleBg,
      @NonNull ImageView imgScreenSwitching, @NonNull ImageView leftIsUnLock,
      @NonNull LinearLayout llPTZAngle, @NonNull ImageView lockRes,
      @NonNull AppCompatTextView masterLensTip, @NonNull PercentLinearLayout modeCloseLay,
      @NonNull PercentFrameLayout modeDialogView, @NonNull ImageView modeRunning,
      @NonNull PercentLinearLayout modeRunningLay, @NonNull LinearLayout noitceLayout,
      @NonNull NotifyView notifyLayout, @NonNull PercentFrameLayout originalityLay,
      @NonNull PercentFrameLayout otherLay, @NonNull ImageView remoteIcon,
      @NonNull PercentLinearLayout remoteLay, @NonNull PercentLinearLayout rockLay,
      @NonNull PercentFrameLayout rootView, @NonNull MapScaleView scaleView,
      @NonNull TextView setCameraBall, @NonNull ImageView setCameraBg,
      @NonNull PercentRelativeLayout setCameraFocal, @NonNull RelativeLayout setCameraFocalLay,
      @NonNull ImageView setCameraRightBall, @NonNull ImageView setCameraRightBg,
      @NonNull RelativeLayout setCameraRightLay, @NonNull PercentRelativeLayout setCoundLay,
      @NonNull Button showLogInfo, @NonNull FrameLayout showLogInfoLay,
      @NonNull ImageView slideButtonLeft, @NonNull FrameLayout slidingDrawerContent,
      @NonNull TextView timerCamTime, @NonNull TextView timerCamera, @NonNull ImageView top1,
      @NonNull TextView top1Text, @NonNull ImageView top2, @NonNull TextView top2Text,
      @NonNull ImageView top3, @NonNull TextView top3Text, @NonNull ImageView top4,
      @NonNull TextView top4Text, @NonNull ImageView top5, @NonNull TextView top5Text,
      @NonNull ImageView topBackIcon, @NonNull PercentLinearLayout topBackLayout,
      @NonNull RelativeLayout topLay1, @NonNull RelativeLayout topLay2,
      @NonNull RelativeLayout topLay3, @NonNull RelativeLayout topLay4,
      @NonNull RelativeLayout topLay5, @NonNull PercentLinearLayout topOne,
      @NonNull ImageView topRotateIcon, @NonNull PercentLinearLayout topRotateLayout,
      @NonNull PercentLinearLayout topThree, @NonNull PercentLinearLayout topTwo,
      @NonNull RelativeLayout touchFocusLay, @NonNull AppCompatTextView tvPTZAngle,
      @NonNull CreativityDrawView vsfCreativityDrawView,
      @NonNull FingerDrawViewV2 vsfFingerDrawView,
      @NonNull FollowModeSelectView vsfViewFollowModeSelect) {
    // Each parameter goes to the field of the same name and nothing is checked here; the checks
    // all happen in bind before this runs.
    this.rootView_ = rootView_;
    this.HNAValue = HNAValue;
    this.HSNAValue = HSNAValue;
    this.LatLonshowLay = LatLonshowLay;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.VSNAValue = VSNAValue;
    this.airBackBtn = airBackBtn;
    this.airConnectBtn = airConnectBtn;
    this.airConnectionStatus = airConnectionStatus;
    this.airConnectionStatusFra = airConnectionStatusFra;
    this.airGPSSignal = airGPSSignal;
    this.airGPSSignalImage = airGPSSignalImage;
    this.airNameText = airNameText;
    this.airPicSingal = airPicSingal;
    this.airTitleRemoteSignalSignal = airTitleRemoteSignalSignal;
    this.attitudeTestLay = attitudeTestLay;
    this.batteryBtn = batteryBtn;
    this.batteryV = batteryV;
    this.bottom1 = bottom1;
    this.bottom1Text = bottom1Text;
    this.bottom2 = bottom2;
    this.bottom2Text = bottom2Text;
    this.bottom3 = bottom3;
    this.bottom3Text = bottom3Text;
    this.bottom4 = bottom4;
    this.bottom4Text = bottom4Text;
    this.bottom5 = bottom5;
    this.bottom5Text = bottom5Text;
    this.bottomLay1 = bottomLay1;
    this.bottomLay2 = bottomLay2;
    this.bottomLay3 = bottomLay3;
    this.bottomLay4 = bottomLay4;
    this.bottomLay5 = bottomLay5;
    this.bzFasterOp = bzFasterOp;
    this.bzFasterProgress = bzFasterProgress;
    this.bzFasterRoot = bzFasterRoot;
    this.bzLayout = bzLayout;
    this.camType = camType;
    this.cameraDown = cameraDown;
    this.cameraLeftTools = cameraLeftTools;
    this.cameraParameters = cameraParameters;
    this.cameraPhotosOrVideo = cameraPhotosOrVideo;
    this.cameraSettingFrag = cameraSettingFrag;
    this.cameraSettingUnClick = cameraSettingUnClick;
    this.cameraShutter = cameraShutter;
    this.cameraUp = cameraUp;
    this.cameraZoom = cameraZoom;
    this.cancelFocus = cancelFocus;
    this.cav = cav;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.container = container;
    this.contextLay = contextLay;
    this.debugFrag = debugFrag;
    this.delayCamLay = delayCamLay;
    this.detetionTest = detetionTest;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.alretraBatteryImg = alretraBatteryImg;
    this.alretraBatteryLevel = alretraBatteryLevel;
    this.alretraCameraRecTime = alretraCameraRecTime;
    this.alretraMenuRockerBtnOpen = alretraMenuRockerBtnOpen;
    this.alretraModeLayout = alretraModeLayout;
    this.alretraPhotoLay = alretraPhotoLay;
    this.alretraPicSingalImg = alretraPicSingalImg;
    this.alretraPitch = alretraPitch;
    this.alretraRecTimeLay = alretraRecTimeLay;
    this.alretraRemoteSignalImg = alretraRemoteSignalImg;
    this.alretraRockerAileron = alretraRockerAileron;
    this.alretraRockerElevator = alretraRockerElevator;
    this.alretraRockerRudder = alretraRockerRudder;
    this.alretraRockerThrottle = alretraRockerThrottle;
    this.alretraRoll = alretraRoll;
    this.alretraTopAirLatLon = alretraTopAirLatLon;
    this.alretraTopRockerLatLon = alretraTopRockerLatLon;
    this.alretraYaw = alretraYaw;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.imgScreenSwitching = imgScreenSwitching;
    this.leftIsUnLock = leftIsUnLock;
    this.llPTZAngle = llPTZAngle;
    this.lockRes = lockRes;
    this.masterLensTip = masterLensTip;
    this.modeCloseLay = modeCloseLay;
    this.modeDialogView = modeDialogView;
    this.modeRunning = modeRunning;
    this.modeRunningLay = modeRunningLay;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.remoteIcon = remoteIcon;
    this.remoteLay = remoteLay;
    this.rockLay = rockLay;
    // Receives the same object as rootView_ above, because bind passes the cast root for both
    // parameters.
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.setCameraBall = setCameraBall;
    this.setCameraBg = setCameraBg;
    this.setCameraFocal = setCameraFocal;
    this.setCameraFocalLay = setCameraFocalLay;
    this.setCameraRightBall = setCameraRightBall;
    this.setCameraRightBg = setCameraRightBg;
    this.setCameraRightLay = setCameraRightLay;
    this.setCoundLay = setCoundLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.timerCamTime = timerCamTime;
    this.timerCamera = timerCamera;
    this.top1 = top1;
    this.top1Text = top1Text;
    this.top2 = top2;
    this.top2Text = top2Text;
    this.top3 = top3;
    this.top3Text = top3Text;
    this.top4 = top4;
    this.top4Text = top4Text;
    this.top5 = top5;
    this.top5Text = top5Text;
    this.topBackIcon = topBackIcon;
    this.topBackLayout = topBackLayout;
    this.topLay1 = topLay1;
    this.topLay2 = topLay2;
    this.topLay3 = topLay3;
    this.topLay4 = topLay4;
    this.topLay5 = topLay5;
    this.topOne = topOne;
    this.topRotateIcon = topRotateIcon;
    this.topRotateLayout = topRotateLayout;
    this.topThree = topThree;
    this.topTwo = topTwo;
    this.touchFocusLay = touchFocusLay;
    this.tvPTZAngle = tvPTZAngle;
    this.vsfCreativityDrawView = vsfCreativityDrawView;
    this.vsfFingerDrawView = vsfFingerDrawView;
    this.vsfViewFollowModeSelect = vsfViewFollowModeSelect;
  }

  /**
   * Returns the cast root, never null for a binding built by bind.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent with attachToParent false, so the root is inflated without parent layout
   * parameters and stays unattached; a caller adding it to a container later supplies the layout
   * parameters itself.
   */
  @NonNull
  public static H717vsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. With attachToParent true a non-null parent is needed: a
   * null parent makes parent.addView throw a NullPointerException before any binding is attempted.
   */
  @NonNull
  public static H717vsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; handing it the
    // parent still lets it build layout parameters from that parent for the new root.
    View root = inflater.inflate(R.layout.h717vs_fragment, parent, false);
    // Attaching here, before bind, means a bind failure leaves the root already added to the
    // parent; a caller that catches the exception may need to remove it again.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the same lookup and failure rules apply whether the
    // caller inflates or binds an existing view.
    return bind(root);
  }

  /**
   * Accepts a root that was already inflated, for example one created by a fragment or activity,
   * and fails if any required child is absent. The root must itself be a PercentFrameLayout, since
   * it is cast rather than looked up, and the lookups search its descendants rather than matching
   * the root's own id.
   */
  @NonNull
  public static H717vsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the same exit code with one break,
    // leaving id set to the resource it was looking for at that moment.
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it holds the id of
      // the view that was not found, and earlier successful lookups do not affect the message.
      id = R.id.HNAValue;
      // ViewBindings.findChildViewById returns a generic result, so the cast to the local's type
      // happens on this assignment: a view of the wrong class under this id throws
      // ClassCastException here, while a missing view yields null.
      AppCompatTextView HNAValue = ViewBindings.findChildViewById(rootView, id);
      // On the first null the method stops searching. For example, if both bottom3Text and top1
      // are missing, bind breaks at bottom3Text, never looks up top1, and the exception names only
      // bottom3Text.
      if (HNAValue == null) {
        break missingId;
      }

      id = R.id.HSNAValue;
      AppCompatTextView HSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (HSNAValue == null) {
        break missingId;
      }

      id = R.id.LatLonshowLay;
      PercentLinearLayout LatLonshowLay = ViewBindings.findChildViewById(rootView, id);
      if (LatLonshowLay == null) {
        break missingId;
      }

      id = R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = R.id.VSNAValue;
      AppCompatTextView VSNAValue = ViewBindings.findChildViewById(rootView, id);
      if (VSNAValue == null) {
        break missingId;
      }

      id = R.id.airBackBtn;
      PercentLinearLayout airBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (airBackBtn == null) {
        break missingId;
      }

      id = R.id.airConnectBtn;
      RelativeLayout airConnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (airConnectBtn == null) {
        break missingId;
      }

      id = R.id.airConnectionStatus;
      AppCompatTextView airConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatus == null) {
        break missingId;
      }

      id = R.id.airConnectionStatusFra;
      FrameLayout airConnectionStatusFra = ViewBindings.findChildViewById(rootView, id);
      if (airConnectionStatusFra == null) {
        break missingId;
      }

      id = R.id.airGPSSignal;
      AppCompatTextView airGPSSignal = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignal == null) {
        break missingId;
      }

      id = R.id.airGPSSignalImage;
      ImageView airGPSSignalImage = ViewBindings.findChildViewById(rootView, id);
      if (airGPSSignalImage == null) {
        break missingId;
      }

      id = R.id.airNameText;
      AppCompatTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      id = R.id.airPicSingal;
      ImageView airPicSingal = ViewBindings.findChildViewById(rootView, id);
      if (airPicSingal == null) {
        break missingId;
      }

      id = R.id.airTitleRemoteSignalSignal;
      ImageView airTitleRemoteSignalSignal = ViewBindings.findChildViewById(rootView, id);
      if (airTitleRemoteSignalSignal == null) {
        break missingId;
      }

      id = R.id.attitudeTestLay;
      LinearLayout attitudeTestLay = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTestLay == null) {
        break missingId;
      }

      id = R.id.batteryBtn;
      PercentLinearLayout batteryBtn = ViewBindings.findChildViewById(rootView, id);
      if (batteryBtn == null) {
        break missingId;
      }

      id = R.id.batteryV;
      AppCompatTextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.bottom1;
      ImageView bottom1 = ViewBindings.findChildViewById(rootView, id);
      if (bottom1 == null) {
        break missingId;
      }

      id = R.id.bottom1Text;
      TextView bottom1Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom1Text == null) {
        break missingId;
      }

      id = R.id.bottom2;
      ImageView bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.bottom2Text;
      TextView bottom2Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom2Text == null) {
        break missingId;
      }

      id = R.id.bottom3;
      ImageView bottom3 = ViewBindings.findChildViewById(rootView, id);
      if (bottom3 == null) {
        break missingId;
      }

      id = R.id.bottom3Text;
      TextView bottom3Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom3Text == null) {
        break missingId;
      }

      id = R.id.bottom4;
      ImageView bottom4 = ViewBindings.findChildViewById(rootView, id);
      if (bottom4 == null) {
        break missingId;
      }

      id = R.id.bottom4Text;
      TextView bottom4Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom4Text == null) {
        break missingId;
      }

      id = R.id.bottom5;
      ImageView bottom5 = ViewBindings.findChildViewById(rootView, id);
      if (bottom5 == null) {
        break missingId;
      }

      id = R.id.bottom5Text;
      TextView bottom5Text = ViewBindings.findChildViewById(rootView, id);
      if (bottom5Text == null) {
        break missingId;
      }

      id = R.id.bottomLay1;
      RelativeLayout bottomLay1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay1 == null) {
        break missingId;
      }

      id = R.id.bottomLay2;
      RelativeLayout bottomLay2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay2 == null) {
        break missingId;
      }

      id = R.id.bottomLay3;
      RelativeLayout bottomLay3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay3 == null) {
        break missingId;
      }

      id = R.id.bottomLay4;
      RelativeLayout bottomLay4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay4 == null) {
        break missingId;
      }

      id = R.id.bottomLay5;
      RelativeLayout bottomLay5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay5 == null) {
        break missingId;
      }

      id = R.id.bzFasterOp;
      ImageView bzFasterOp = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterOp == null) {
        break missingId;
      }

      id = R.id.bzFasterProgress;
      ProgressBar bzFasterProgress = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterProgress == null) {
        break missingId;
      }

      id = R.id.bzFasterRoot;
      PercentRelativeLayout bzFasterRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzFasterRoot == null) {
        break missingId;
      }

      id = R.id.bzLayout;
      ConstraintLayout bzLayout = ViewBindings.findChildViewById(rootView, id);
      if (bzLayout == null) {
        break missingId;
      }

      id = R.id.camType;
      ImageView camType = ViewBindings.findChildViewById(rootView, id);
      if (camType == null) {
        break missingId;
      }

      id = R.id.cameraDown;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = R.id.cameraLeftTools;
      PercentLinearLayout cameraLeftTools = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeftTools == null) {
        break missingId;
      }

      id = R.id.cameraParameters;
      ImageView cameraParameters = ViewBindings.findChildViewById(rootView, id);
      if (cameraParameters == null) {
        break missingId;
      }

      id = R.id.cameraPhotosOrVideo;
      ImageView cameraPhotosOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotosOrVideo == null) {
        break missingId;
      }

      id = R.id.cameraSettingFrag;
      FrameLayout cameraSettingFrag = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingFrag == null) {
        break missingId;
      }

      id = R.id.cameraSettingUnClick;
      View cameraSettingUnClick = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingUnClick == null) {
        break missingId;
      }

      id = R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.cameraUp;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      id = R.id.cameraZoom;
      TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      id = R.id.cancelFocus;
      ImageView cancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocus == null) {
        break missingId;
      }

      id = R.id.cav;
      PercentRelativeLayout cav = ViewBindings.findChildViewById(rootView, id);
      if (cav == null) {
        break missingId;
      }

      id = R.id.centerFocusLay;
      RelativeLayout centerFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (centerFocusLay == null) {
        break missingId;
      }

      id = R.id.centerLock;
      TextView centerLock = ViewBindings.findChildViewById(rootView, id);
      if (centerLock == null) {
        break missingId;
      }

      id = R.id.container;
      PercentRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      id = R.id.debugFrag;
      FrameLayout debugFrag = ViewBindings.findChildViewById(rootView, id);
      if (debugFrag == null) {
        break missingId;
      }

      id = R.id.delayCamLay;
      PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
      if (delayCamLay == null) {
        break missingId;
      }

      id = R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = R.id.focusCenter;
      ImageView focusCenter = ViewBindings.findChildViewById(rootView, id);
      if (focusCenter == null) {
        break missingId;
      }

      id = R.id.focusLay;
      RelativeLayout focusLay = ViewBindings.findChildViewById(rootView, id);
      if (focusLay == null) {
        break missingId;
      }

      id = R.id.focusTouch;
      ImageView focusTouch = ViewBindings.findChildViewById(rootView, id);
      if (focusTouch == null) {
        break missingId;
      }

      id = R.id.fragmentOptionHeadView;
      PercentLinearLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = R.id.h501mOptionLeftFragment;
      PercentLinearLayout h501mOptionLeftFragment = ViewBindings.findChildViewById(rootView, id);
      if (h501mOptionLeftFragment == null) {
        break missingId;
      }

      id = R.id.alretraBatteryImg;
      ImageView alretraBatteryImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryImg == null) {
        break missingId;
      }

      id = R.id.alretraBatteryLevel;
      AppCompatTextView alretraBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (alretraBatteryLevel == null) {
        break missingId;
      }

      id = R.id.alretraCameraRecTime;
      AppCompatTextView alretraCameraRecTime = ViewBindings.findChildViewById(rootView, id);
      if (alretraCameraRecTime == null) {
        break missingId;
      }

      id = R.id.alretraMenuRockerBtnOpen;
      ImageView alretraMenuRockerBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (alretraMenuRockerBtnOpen == null) {
        break missingId;
      }

      id = R.id.alretraModeLayout;
      PercentRelativeLayout alretraModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (alretraModeLayout == null) {
        break missingId;
      }

      id = R.id.alretraPhotoLay;
      PercentLinearLayout alretraPhotoLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraPhotoLay == null) {
        break missingId;
      }

      id = R.id.alretraPicSingalImg;
      ImageView alretraPicSingalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraPicSingalImg == null) {
        break missingId;
      }

      id = R.id.alretraPitch;
      AppCompatTextView alretraPitch = ViewBindings.findChildViewById(rootView, id);
      if (alretraPitch == null) {
        break missingId;
      }

      id = R.id.alretraRecTimeLay;
      PercentLinearLayout alretraRecTimeLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecTimeLay == null) {
        break missingId;
      }

      id = R.id.alretraRemoteSignalImg;
      ImageView alretraRemoteSignalImg = ViewBindings.findChildViewById(rootView, id);
      if (alretraRemoteSignalImg == null) {
        break missingId;
      }

      id = R.id.alretraRockerAileron;
      AppCompatTextView alretraRockerAileron = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerAileron == null) {
        break missingId;
      }

      id = R.id.alretraRockerElevator;
      AppCompatTextView alretraRockerElevator = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerElevator == null) {
        break missingId;
      }

      id = R.id.alretraRockerRudder;
      AppCompatTextView alretraRockerRudder = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerRudder == null) {
        break missingId;
      }

      id = R.id.alretraRockerThrottle;
      AppCompatTextView alretraRockerThrottle = ViewBindings.findChildViewById(rootView, id);
      if (alretraRockerThrottle == null) {
        break missingId;
      }

      id = R.id.alretraRoll;
      AppCompatTextView alretraRoll = ViewBindings.findChildViewById(rootView, id);
      if (alretraRoll == null) {
        break missingId;
      }

      id = R.id.alretraTopAirLatLon;
      AppCompatTextView alretraTopAirLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopAirLatLon == null) {
        break missingId;
      }

      id = R.id.alretraTopRockerLatLon;
      AppCompatTextView alretraTopRockerLatLon = ViewBindings.findChildViewById(rootView, id);
      if (alretraTopRockerLatLon == null) {
        break missingId;
      }

      id = R.id.alretraYaw;
      AppCompatTextView alretraYaw = ViewBindings.findChildViewById(rootView, id);
      if (alretraYaw == null) {
        break missingId;
      }

      id = R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = R.id.imgPTZAngle;
      ImageView imgPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngle == null) {
        break missingId;
      }

      id = R.id.imgPTZAngleBg;
      ImageView imgPTZAngleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngleBg == null) {
        break missingId;
      }

      id = R.id.imgScreenSwitching;
      ImageView imgScreenSwitching = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSwitching == null) {
        break missingId;
      }

      id = R.id.leftIsUnLock;
      ImageView leftIsUnLock = ViewBindings.findChildViewById(rootView, id);
      if (leftIsUnLock == null) {
        break missingId;
      }

      id = R.id.llPTZAngle;
      LinearLayout llPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (llPTZAngle == null) {
        break missingId;
      }

      id = R.id.lockRes;
      ImageView lockRes = ViewBindings.findChildViewById(rootView, id);
      if (lockRes == null) {
        break missingId;
      }

      id = R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
        break missingId;
      }

      id = R.id.modeCloseLay;
      PercentLinearLayout modeCloseLay = ViewBindings.findChildViewById(rootView, id);
      if (modeCloseLay == null) {
        break missingId;
      }

      id = R.id.modeDialogView;
      PercentFrameLayout modeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (modeDialogView == null) {
        break missingId;
      }

      id = R.id.modeRunning;
      ImageView modeRunning = ViewBindings.findChildViewById(rootView, id);
      if (modeRunning == null) {
        break missingId;
      }

      id = R.id.modeRunningLay;
      PercentLinearLayout modeRunningLay = ViewBindings.findChildViewById(rootView, id);
      if (modeRunningLay == null) {
        break missingId;
      }

      id = R.id.noitceLayout;
      LinearLayout noitceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noitceLayout == null) {
        break missingId;
      }

      id = R.id.notifyLayout;
      NotifyView notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.originalityLay;
      PercentFrameLayout originalityLay = ViewBindings.findChildViewById(rootView, id);
      if (originalityLay == null) {
        break missingId;
      }

      id = R.id.otherLay;
      PercentFrameLayout otherLay = ViewBindings.findChildViewById(rootView, id);
      if (otherLay == null) {
        break missingId;
      }

      id = R.id.remoteIcon;
      ImageView remoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (remoteIcon == null) {
        break missingId;
      }

      id = R.id.remoteLay;
      PercentLinearLayout remoteLay = ViewBindings.findChildViewById(rootView, id);
      if (remoteLay == null) {
        break missingId;
      }

      id = R.id.rockLay;
      PercentLinearLayout rockLay = ViewBindings.findChildViewById(rootView, id);
      if (rockLay == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, after rockLay, so a root that is not a
      // PercentFrameLayout throws ClassCastException only once all lookups before it succeeded; an
      // earlier missing view is still reported first as a NullPointerException.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      // Lookups after the root cast run on the same root; the local rootView_ is not used to
      // search, only passed on to the constructor.
      id = R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.setCameraBall;
      TextView setCameraBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBall == null) {
        break missingId;
      }

      id = R.id.setCameraBg;
      ImageView setCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraBg == null) {
        break missingId;
      }

      id = R.id.setCameraFocal;
      PercentRelativeLayout setCameraFocal = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocal == null) {
        break missingId;
      }

      id = R.id.setCameraFocalLay;
      RelativeLayout setCameraFocalLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraFocalLay == null) {
        break missingId;
      }

      id = R.id.setCameraRightBall;
      ImageView setCameraRightBall = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBall == null) {
        break missingId;
      }

      id = R.id.setCameraRightBg;
      ImageView setCameraRightBg = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightBg == null) {
        break missingId;
      }

      id = R.id.setCameraRightLay;
      RelativeLayout setCameraRightLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraRightLay == null) {
        break missingId;
      }

      id = R.id.setCoundLay;
      PercentRelativeLayout setCoundLay = ViewBindings.findChildViewById(rootView, id);
      if (setCoundLay == null) {
        break missingId;
      }

      // The Button type is checked by the cast on this assignment; if the layout holds another
      // TextView class at this id, the call fails even though a view was found.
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

      id = R.id.slideButtonLeft;
      ImageView slideButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (slideButtonLeft == null) {
        break missingId;
      }

      // The id here is sliding_drawer_content while the local is slidingDrawerContent; if the
      // exception names this id, look for the underscore form in the layout.
      id = R.id.sliding_drawer_content;
      FrameLayout slidingDrawerContent = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContent == null) {
        break missingId;
      }

      id = R.id.timerCamTime;
      TextView timerCamTime = ViewBindings.findChildViewById(rootView, id);
      if (timerCamTime == null) {
        break missingId;
      }

      id = R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      id = R.id.top1;
      ImageView top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.top1Text;
      TextView top1Text = ViewBindings.findChildViewById(rootView, id);
      if (top1Text == null) {
        break missingId;
      }

      id = R.id.top2;
      ImageView top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.top2Text;
      TextView top2Text = ViewBindings.findChildViewById(rootView, id);
      if (top2Text == null) {
        break missingId;
      }

      id = R.id.top3;
      ImageView top3 = ViewBindings.findChildViewById(rootView, id);
      if (top3 == null) {
        break missingId;
      }

      id = R.id.top3Text;
      TextView top3Text = ViewBindings.findChildViewById(rootView, id);
      if (top3Text == null) {
        break missingId;
      }

      id = R.id.top4;
      ImageView top4 = ViewBindings.findChildViewById(rootView, id);
      if (top4 == null) {
        break missingId;
      }

      id = R.id.top4Text;
      TextView top4Text = ViewBindings.findChildViewById(rootView, id);
      if (top4Text == null) {
        break missingId;
      }

      id = R.id.top5;
      ImageView top5 = ViewBindings.findChildViewById(rootView, id);
      if (top5 == null) {
        break missingId;
      }

      id = R.id.top5Text;
      TextView top5Text = ViewBindings.findChildViewById(rootView, id);
      if (top5Text == null) {
        break missingId;
      }

      id = R.id.topBackIcon;
      ImageView topBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (topBackIcon == null) {
        break missingId;
      }

      id = R.id.topBackLayout;
      PercentLinearLayout topBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBackLayout == null) {
        break missingId;
      }

      id = R.id.topLay1;
      RelativeLayout topLay1 = ViewBindings.findChildViewById(rootView, id);
      if (topLay1 == null) {
        break missingId;
      }

      id = R.id.topLay2;
      RelativeLayout topLay2 = ViewBindings.findChildViewById(rootView, id);
      if (topLay2 == null) {
        break missingId;
      }

      id = R.id.topLay3;
      RelativeLayout topLay3 = ViewBindings.findChildViewById(rootView, id);
      if (topLay3 == null) {
        break missingId;
      }

      id = R.id.topLay4;
      RelativeLayout topLay4 = ViewBindings.findChildViewById(rootView, id);
      if (topLay4 == null) {
        break missingId;
      }

      id = R.id.topLay5;
      RelativeLayout topLay5 = ViewBindings.findChildViewById(rootView, id);
      if (topLay5 == null) {
        break missingId;
      }

      id = R.id.topOne;
      PercentLinearLayout topOne = ViewBindings.findChildViewById(rootView, id);
      if (topOne == null) {
        break missingId;
      }

      id = R.id.topRotateIcon;
      ImageView topRotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (topRotateIcon == null) {
        break missingId;
      }

      id = R.id.topRotateLayout;
      PercentLinearLayout topRotateLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRotateLayout == null) {
        break missingId;
      }

      id = R.id.topThree;
      PercentLinearLayout topThree = ViewBindings.findChildViewById(rootView, id);
      if (topThree == null) {
        break missingId;
      }

      id = R.id.topTwo;
      PercentLinearLayout topTwo = ViewBindings.findChildViewById(rootView, id);
      if (topTwo == null) {
        break missingId;
      }

      id = R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = R.id.tvPTZAngle;
      AppCompatTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      // Each of these three custom views needs its class present at inflation time; a failure
      // there happens in the inflater before bind is reached.
      id = R.id.vsfCreativityDrawView;
      CreativityDrawView vsfCreativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfCreativityDrawView == null) {
        break missingId;
      }

      id = R.id.vsfFingerDrawView;
      FingerDrawViewV2 vsfFingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (vsfFingerDrawView == null) {
        break missingId;
      }

      // The last lookup; reaching the end of the block without a break means every field below is
      // non-null.
      id = R.id.vsfViewFollowModeSelect;
      FollowModeSelectView vsfViewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (vsfViewFollowModeSelect == null) {
        break missingId;
      }

      // The first argument casts the root again while rootView_, the same object cast earlier,
      // fills the public rootView parameter; both end up naming one view. The argument list
      // follows the constructor parameter order exactly, so any new field must be added in the
      // same position in the constructor, in its assignments and in this call.
      return new H717vsFragmentBinding((PercentFrameLayout) rootView, HNAValue, HSNAValue,
          LatLonshowLay, SlidingDrawerRight, VSNAValue, airBackBtn, airConnectBtn,
          airConnectionStatus, airConnectionStatusFra, airGPSSignal, airGPSSignalImage, airNameText,
          airPicSingal, airTitleRemoteSignalSignal, attitudeTestLay, batteryBtn, batteryV, bottom1,
          bottom1Text, bottom2, bottom2Text, bottom3, bottom3Text, bottom4, bottom4Text, bottom5,
          bottom5Text, bottomLay1, bottomLay2, bottomLay3, bottomLay4, bottomLay5, bzFasterOp,
          bzFasterProgress, bzFasterRoot, bzLayout, camType, cameraDown, cameraLeftTools,
          cameraParameters, cameraPhotosOrVideo, cameraSettingFrag, cameraSettingUnClick,
          cameraShutter, cameraUp, cameraZoom, cancelFocus, cav, centerFocusLay, centerLock,
          container, contextLay, debugFrag, delayCamLay, detetionTest, focusCenter, focusLay,
          focusTouch, fragmentOptionHeadView, h501mOptionLeftFragment, alretraBatteryImg,
          alretraBatteryLevel, alretraCameraRecTime, alretraMenuRockerBtnOpen, alretraModeLayout,
          alretraPhotoLay, alretraPicSingalImg, alretraPitch, alretraRecTimeLay, alretraRemoteSignalImg,
          alretraRockerAileron, alretraRockerElevator, alretraRockerRudder, alretraRockerThrottle,
          alretraRoll, alretraTopAirLatLon, alretraTopRockerLatLon, alretraYaw, alretraZinoGridLine,
          imgPTZAngle, imgPTZAngleBg, imgScreenSwitching, leftIsUnLock, llPTZAngle, lockRes,
          masterLensTip, modeCloseLay, modeDialogView, modeRunning, modeRunningLay, noitceLayout,
          notifyLayout, originalityLay, otherLay, remoteIcon, remoteLay, rockLay, rootView_,
          scaleView, setCameraBall, setCameraBg, setCameraFocal, setCameraFocalLay,
          setCameraRightBall, setCameraRightBg, setCameraRightLay, setCoundLay, showLogInfo,
          showLogInfoLay, slideButtonLeft, slidingDrawerContent, timerCamTime, timerCamera, top1,
          top1Text, top2, top2Text, top3, top3Text, top4, top4Text, top5, top5Text, topBackIcon,
          topBackLayout, topLay1, topLay2, topLay3, topLay4, topLay5, topOne, topRotateIcon,
          topRotateLayout, topThree, topTwo, touchFocusLay, tvPTZAngle, vsfCreativityDrawView,
          vsfFingerDrawView, vsfViewFollowModeSelect);
    }
    // Reached only through a break, so id is the first missing view's id. getResourceName turns it
    // into the full package:type/entry name, ending in, say, id/bottom3Text, which identifies the
    // missing view without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown rather than returning null, so a
    // caller never receives a partial binding; callers that can tolerate a missing view must catch
    // it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
