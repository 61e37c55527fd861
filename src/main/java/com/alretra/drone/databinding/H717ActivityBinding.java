/*
 * Turns the h717_activity layout into one object that holds a typed reference to each required
 * child view, so callers use fields instead of repeated id lookups. inflate builds the view tree
 * and passes its root to bind. bind looks up every required child by id in a fixed order, wraps
 * the included bz_layout in its own BizhangLayoutBinding, and only then calls the private
 * constructor, which stores each reference in a final field. If a required child is absent, bind
 * stops at the first one and throws an exception that names its id, so a partly filled binding is
 * never returned. getRoot returns the same root view that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView;
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout;
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout;
import com.alretra.drone.R;
import com.alretra.drone.h717A.view.FollowModeSelectView;
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView;
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView;
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView;
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout;
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2;
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView;
import com.alretra.drone.alretraDrone.view.widgets.NotifyView;
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView;
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView;
import com.alretra.drone.widgets.CircularProgressView;
import com.alretra.drone.widgets.VerticalSeekBar;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Holds view references and nothing else: it registers no listeners and keeps no state beyond its
 * final fields. Instances come only from bind, because the constructor is private.
 */
public final class H717ActivityBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to PercentFrameLayout, and the value getRoot returns. The public
   * field rootView holds the very same object, because bind passes the root twice: once as this
   * argument and once, through its local rootView_, as the rootView argument.
   */
  @NonNull
  private final PercentFrameLayout rootView_;

  /**
   * This is the first id bind looks up, so a tree that lacks it fails before any other lookup is
   * tried.
   */
  @NonNull
  public final VerticalSeekBar EVSeek;

  @NonNull
  public final VerticalSeekBar EVSeekDef;

  @NonNull
  public final PercentLinearLayout SlidingDrawerRight;

  @NonNull
  public final AppCompatTextView airNameText;

  /**
   * This is a nested binding, not a view. BizhangLayoutBinding.bind builds it over the view with
   * id bz_layout, and its own fields reach the views inside that included layout.
   */
  @NonNull
  public final BizhangLayoutBinding bzLayout;

  @NonNull
  public final FilletFrameLayout cameraCircleLay;

  @NonNull
  public final FrameLayout cameraSettingFrag;

  @NonNull
  public final TextView cameraShutter;

  @NonNull
  public final TextView cameraZoom;

  @NonNull
  public final ImageView cancelFocus;

  @NonNull
  public final RelativeLayout centerFocusLay;

  @NonNull
  public final TextView centerLock;

  /**
   * bind finds this one through com.lxj.feedback.R.id.container, while most fields here use ids
   * from com.exo.flyblackhawk.R. The lookup succeeds only if that constant equals the id actually
   * present in the tree.
   */
  @NonNull
  public final PercentRelativeLayout container;

  @NonNull
  public final FrameLayout containerItemDetail;

  @NonNull
  public final PercentFrameLayout contextLay;

  @NonNull
  public final CircularProgressView cpvDelayCamProgress;

  @NonNull
  public final CreativityDrawView creativityDrawView;

  @NonNull
  public final FrameLayout debugFrag;

  @NonNull
  public final PercentFrameLayout delayCamLay;

  @NonNull
  public final DelayStatusView delayShow;

  @NonNull
  public final DelayStatusView delayShowFullPic;

  @NonNull
  public final RelativeLayout detetionTest;

  @NonNull
  public final FingerDrawViewV2 fingerDrawView;

  @NonNull
  public final LineChartView flCalHistogramChart;

  @NonNull
  public final FrameLayout flCalHistogramRoot;

  @NonNull
  public final ImageView focusCenter;

  @NonNull
  public final RelativeLayout focusLay;

  @NonNull
  public final ImageView focusTouch;

  @NonNull
  public final FrameLayout fragmentOptionHeadView;

  @NonNull
  public final PercentFrameLayout globalCalibFrame;

  @NonNull
  public final ImageView globalLine;

  @NonNull
  public final FrameLayout h501mOptionHeadDataFragment;

  @NonNull
  public final FrameLayout h501mOptionLeftFragment;

  @NonNull
  public final FrameLayout h501mOptionRightFragment;

  @NonNull
  public final FrameLayout h501mOptionRightLocationshowFragment;

  @NonNull
  public final PercentFrameLayout h717HScreen;

  @NonNull
  public final FrameLayout h717VScreen;

  @NonNull
  public final FrameLayout hbsSwitchs;

  @NonNull
  public final FrameLayout alretra501FiveModeDialog;

  @NonNull
  public final TextView alretraCommTitle;

  @NonNull
  public final PercentRelativeLayout alretraDelayCamProgress;

  @NonNull
  public final PercentFrameLayout alretraFirstShowBg;

  @NonNull
  public final FrameLayout alretraPlayCamera;

  @NonNull
  public final PercentFrameLayout alretraWaypointDialogLay;

  @NonNull
  public final ImageView alretraZinoGridLine;

  @NonNull
  public final ImageView imgCalHistogramclose;

  @NonNull
  public final ImageView imgMaintenancePrompt;

  @NonNull
  public final ImageView imgPTZAngle;

  /**
   * bind reads this id from this package's R class. It does the same for notifyLayout,
   * progressBar2, rlCPV and slidingDrawerContentRoot, unlike the neighbouring fields.
   */
  @NonNull
  public final ImageView imgPTZAngleBg;

  @NonNull
  public final LinearLayout llPTZAngle;

  @NonNull
  public final ImageView lockRes;

  @NonNull
  public final CircleFrameLayout mapview;

  @NonNull
  public final AppCompatTextView masterLensTip;

  @NonNull
  public final PercentFrameLayout modeDialogView;

  @NonNull
  public final LinearLayout noitceLayout;

  @NonNull
  public final NotifyView notifyLayout;

  @NonNull
  public final PercentFrameLayout originalityLay;

  @NonNull
  public final PercentFrameLayout otherLay;

  @NonNull
  public final ParkingControlView parkingLay;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final CircleFrameLayout radarAir;

  @NonNull
  public final RaderShowView radarBg;

  @NonNull
  public final CircleFrameLayout radarButton;

  @NonNull
  public final ImageView radarChange;

  @NonNull
  public final ImageView radarChangeMap;

  @NonNull
  public final RadarSuperView radarPlane;

  @NonNull
  public final RelativeLayout rlCPV;

  @NonNull
  public final RelativeLayout rlCalHistogramRoot;

  /**
   * This is the same object as rootView_ and as the value of getRoot, only exposed as a public
   * field. Changing one of these paths in bind without the other would split them apart.
   */
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final H501mCloundControlView setCameraLay;

  @NonNull
  public final Button showLogInfo;

  @NonNull
  public final FrameLayout showLogInfoLay;

  @NonNull
  public final ImageView slideButtonLeft;

  @NonNull
  public final FrameLayout slidingDrawerContent;

  @NonNull
  public final PercentLinearLayout slidingDrawerContentRoot;

  @NonNull
  public final CircleFrameLayout switchCircleLay;

  @NonNull
  public final ImageView thumbnailChange;

  @NonNull
  public final ImageView thumbnailMapChange;

  @NonNull
  public final TextView timerCamera;

  @NonNull
  public final RelativeLayout touchFocusLay;

  @NonNull
  public final TextView tvDelayCamProgress;

  @NonNull
  public final AppCompatTextView tvPTZAngle;

  @NonNull
  public final TextView tvRIDSN;

  @NonNull
  public final RelativeLayout useAirNameRoot;

  @NonNull
  public final ImageView videoBg;

  @NonNull
  public final FollowModeSelectView viewFollowModeSelect;

  /**
   * The last id bind checks. A binding that exists at all means every field above was found with
   * its declared type.
   */
  @NonNull
  public final FrameLayout virtualRockerView;

  /**
   * Only stores its arguments and runs no null checks of its own, so the non-null guarantee on
   * each field rests on bind having checked each lookup first. The arguments must match the call
   * in bind position by position. Many neighbours share a type (FrameLayout, ImageView,
   * PercentFrameLayout), so a swapped pair would still compile and put views into the wrong
   * fields.
   */
  private H717ActivityBinding(@NonNull PercentFrameLayout rootView_, @NonNull VerticalSeekBar EVSeek,
      @NonNull VerticalSeekBar EVSeekDef, @NonNull PercentLinearLayout SlidingDrawerRight,
      @NonNull AppCompatTextView airNameText, @NonNull BizhangLayoutBinding bzLayout,
      @NonNull FilletFrameLayout cameraCircleLay, @NonNull FrameLayout cameraSettingFrag,
      @NonNull TextView cameraShutter, @NonNull TextView cameraZoom, @NonNull ImageView cancelFocus,
      @NonNull RelativeLayout centerFocusLay, @NonNull TextView centerLock,
      @NonNull PercentRelativeLayout container, @NonNull FrameLayout containerItemDetail,
      @NonNull PercentFrameLayout contextLay, @NonNull CircularProgressView cpvDelayCamProgress,
      @NonNull CreativityDrawView creativityDrawView, @NonNull FrameLayout debugFrag,
      @NonNull PercentFrameLayout delayCamLay, @NonNull DelayStatusView delayShow,
      @NonNull DelayStatusView delayShowFullPic, @NonNull RelativeLayout detetionTest,
      @NonNull FingerDrawViewV2 fingerDrawView, @NonNull LineChartView flCalHistogramChart,
      @NonNull FrameLayout flCalHistogramRoot, @NonNull ImageView focusCenter,
      @NonNull RelativeLayout focusLay, @NonNull ImageView focusTouch,
      @NonNull FrameLayout fragmentOptionHeadView, @NonNull PercentFrameLayout globalCalibFrame,
      @NonNull ImageView globalLine, @NonNull FrameLayout h501mOptionHeadDataFragment,
      @NonNull FrameLayout h501mOptionLeftFragment, @NonNull FrameLayout h501mOptionRightFragment,
      @NonNull FrameLayout h501mOptionRightLocationshowFragment,
      @NonNull PercentFrameLayout h717HScreen, @NonNull FrameLayout h717VScreen,
      @NonNull FrameLayout hbsSwitchs, @NonNull FrameLayout alretra501FiveModeDialog,
      @NonNull TextView alretraCommTitle, @NonNull PercentRelativeLayout alretraDelayCamProgress,
      @NonNull PercentFrameLayout alretraFirstShowBg, @NonNull FrameLayout alretraPlayCamera,
      @NonNull PercentFrameLayout alretraWaypointDialogLay, @NonNull ImageView alretraZinoGridLine,
      @NonNull ImageView imgCalHistogramclose, @NonNull ImageView imgMaintenancePrompt,
      @NonNull ImageView imgPTZAngle, @NonNull ImageView imgPTZAngleBg,
      @NonNull LinearLayout llPTZAngle, @NonNull ImageView lockRes, @NonNull CircleFrameLayout mapview,
      @NonNull AppCompatTextView masterLensTip, @NonNull PercentFrameLayout modeDialogView,
      @NonNull LinearLayout noitceLayout, @NonNull NotifyView notifyLayout,
      @NonNull PercentFrameLayout originalityLay, @NonNull PercentFrameLayout otherLay,
      @NonNull ParkingControlView parkingLay, @NonNull ProgressBar progressBar2,
      @NonNull CircleFrameLayout radarAir, @NonNull RaderShowView radarBg,
      @NonNull CircleFrameLayout radarButton, @NonNull ImageView radarChange,
      @NonNull ImageView radarChangeMap, @NonNull RadarSuperView radarPlane,
      @NonNull RelativeLayout rlCPV, @NonNull RelativeLayout rlCalHistogramRoot,
      @NonNull PercentFrameLayout rootView, @NonNull MapScaleView scaleView,
      @NonNull H501mCloundControlView setCameraLay, @NonNull Button showLogInfo,
      @NonNull FrameLayout showLogInfoLay, @NonNull ImageView slideButtonLeft,
      @NonNull FrameLayout slidingDrawerContent,
      @NonNull PercentLinearLayout slidingDrawerContentRoot,
      @NonNull CircleFrameLayout switchCircleLay, @NonNull ImageView thumbnailChange,
      @NonNull ImageView thumbnailMapChange, @NonNull TextView timerCamera,
      @NonNull RelativeLayout touchFocusLay, @NonNull TextView tvDelayCamProgress,
      @NonNull AppCompatTextView tvPTZAngle, @NonNull TextView tvRIDSN,
      @NonNull RelativeLayout useAirNameRoot, @NonNull ImageView videoBg,
      @NonNull FollowModeSelectView viewFollowModeSelect, @NonNull FrameLayout virtualRockerView) {
    // Stores the root that backs getRoot before any named child view is stored.
    this.rootView_ = rootView_;
    this.EVSeek = EVSeek;
    this.EVSeekDef = EVSeekDef;
    this.SlidingDrawerRight = SlidingDrawerRight;
    this.airNameText = airNameText;
    // bzLayout is already a complete BizhangLayoutBinding at this point, so the views of the
    // included layout were resolved while bind ran, not here.
    this.bzLayout = bzLayout;
    this.cameraCircleLay = cameraCircleLay;
    this.cameraSettingFrag = cameraSettingFrag;
    this.cameraShutter = cameraShutter;
    this.cameraZoom = cameraZoom;
    this.cancelFocus = cancelFocus;
    this.centerFocusLay = centerFocusLay;
    this.centerLock = centerLock;
    this.container = container;
    this.containerItemDetail = containerItemDetail;
    this.contextLay = contextLay;
    this.cpvDelayCamProgress = cpvDelayCamProgress;
    this.creativityDrawView = creativityDrawView;
    this.debugFrag = debugFrag;
    this.delayCamLay = delayCamLay;
    this.delayShow = delayShow;
    this.delayShowFullPic = delayShowFullPic;
    this.detetionTest = detetionTest;
    this.fingerDrawView = fingerDrawView;
    this.flCalHistogramChart = flCalHistogramChart;
    this.flCalHistogramRoot = flCalHistogramRoot;
    this.focusCenter = focusCenter;
    this.focusLay = focusLay;
    this.focusTouch = focusTouch;
    this.fragmentOptionHeadView = fragmentOptionHeadView;
    this.globalCalibFrame = globalCalibFrame;
    this.globalLine = globalLine;
    this.h501mOptionHeadDataFragment = h501mOptionHeadDataFragment;
    this.h501mOptionLeftFragment = h501mOptionLeftFragment;
    this.h501mOptionRightFragment = h501mOptionRightFragment;
    this.h501mOptionRightLocationshowFragment = h501mOptionRightLocationshowFragment;
    this.h717HScreen = h717HScreen;
    this.h717VScreen = h717VScreen;
    this.hbsSwitchs = hbsSwitchs;
    this.alretra501FiveModeDialog = alretra501FiveModeDialog;
    this.alretraCommTitle = alretraCommTitle;
    this.alretraDelayCamProgress = alretraDelayCamProgress;
    this.alretraFirstShowBg = alretraFirstShowBg;
    this.alretraPlayCamera = alretraPlayCamera;
    this.alretraWaypointDialogLay = alretraWaypointDialogLay;
    this.alretraZinoGridLine = alretraZinoGridLine;
    this.imgCalHistogramclose = imgCalHistogramclose;
    this.imgMaintenancePrompt = imgMaintenancePrompt;
    this.imgPTZAngle = imgPTZAngle;
    this.imgPTZAngleBg = imgPTZAngleBg;
    this.llPTZAngle = llPTZAngle;
    this.lockRes = lockRes;
    this.mapview = mapview;
    this.masterLensTip = masterLensTip;
    this.modeDialogView = modeDialogView;
    this.noitceLayout = noitceLayout;
    this.notifyLayout = notifyLayout;
    this.originalityLay = originalityLay;
    this.otherLay = otherLay;
    this.parkingLay = parkingLay;
    this.progressBar2 = progressBar2;
    this.radarAir = radarAir;
    this.radarBg = radarBg;
    this.radarButton = radarButton;
    this.radarChange = radarChange;
    this.radarChangeMap = radarChangeMap;
    this.radarPlane = radarPlane;
    this.rlCPV = rlCPV;
    this.rlCalHistogramRoot = rlCalHistogramRoot;
    // Receives the same object that was stored in rootView_ at the start of this constructor.
    this.rootView = rootView;
    this.scaleView = scaleView;
    this.setCameraLay = setCameraLay;
    this.showLogInfo = showLogInfo;
    this.showLogInfoLay = showLogInfoLay;
    this.slideButtonLeft = slideButtonLeft;
    this.slidingDrawerContent = slidingDrawerContent;
    this.slidingDrawerContentRoot = slidingDrawerContentRoot;
    this.switchCircleLay = switchCircleLay;
    this.thumbnailChange = thumbnailChange;
    this.thumbnailMapChange = thumbnailMapChange;
    this.timerCamera = timerCamera;
    this.touchFocusLay = touchFocusLay;
    this.tvDelayCamProgress = tvDelayCamProgress;
    this.tvPTZAngle = tvPTZAngle;
    this.tvRIDSN = tvRIDSN;
    this.useAirNameRoot = useAirNameRoot;
    this.videoBg = videoBg;
    this.viewFollowModeSelect = viewFollowModeSelect;
    this.virtualRockerView = virtualRockerView;
  }

  /**
   * Returns the root as PercentFrameLayout, a narrower type than the View that ViewBinding
   * declares, so callers can use it as that layout without a cast.
   */
  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Form for when there is no parent. It inflates with a null parent and without attaching, so the
   * root gets no layout params from a parent, and the caller must add it to a view hierarchy
   * itself.
   */
  @NonNull
  public static H717ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static H717ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. When it
    // attaches, LayoutInflater.inflate returns the parent rather than the inflated root, and bind
    // would then search the wrong view. Passing parent still lets the root's layout params be
    // built for that parent.
    View root = inflater.inflate(R.layout.h717_activity, parent, false);
    // attachToParent only decides whether addView runs; it does not change how the tree is
    // inflated.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the root stays attached to parent
      // even though no binding is returned.
      parent.addView(root);
    }
    // bind does all lookups and checks, and any exception it throws passes straight out of
    // inflate.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one created by inflate. The root must
   * be a PercentFrameLayout, and each id must lead to a view of the type declared for it.
   * Otherwise assigning the generic lookup result throws ClassCastException, not the
   * NullPointerException below.
   */
  @NonNull
  public static H717ActivityBinding bind(@NonNull View rootView) {
    // Every required child is looked up in order; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    // The label shares its name with the String declared after the block, which Java allows
    // because labels and variables live in separate namespaces. The block ends in a return, so the
    // code after it runs only through a break.
    missingId: {
      // Each step writes id first and searches second, so at any break id names the view just
      // found missing. For example, if EVSeek and EVSeekDef are found but SlidingDrawerRight is
      // not, id holds SlidingDrawerRight's id at the break, and the exception message ends with
      // that resource's name.
      id = com.exo.flyblackhawk.R.id.EVSeek;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when nothing matches.
      VerticalSeekBar EVSeek = ViewBindings.findChildViewById(rootView, id);
      // null is the only failure checked. A view that exists but is hidden or gone still counts as
      // found.
      if (EVSeek == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.EVSeekDef;
      VerticalSeekBar EVSeekDef = ViewBindings.findChildViewById(rootView, id);
      if (EVSeekDef == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.SlidingDrawerRight;
      PercentLinearLayout SlidingDrawerRight = ViewBindings.findChildViewById(rootView, id);
      if (SlidingDrawerRight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airNameText;
      AppCompatTextView airNameText = ViewBindings.findChildViewById(rootView, id);
      if (airNameText == null) {
        break missingId;
      }

      // Fetched as a plain View because it is not stored directly; it is handed to
      // BizhangLayoutBinding for its own binding.
      id = com.exo.flyblackhawk.R.id.bz_layout;
      View bzLayout = ViewBindings.findChildViewById(rootView, id);
      if (bzLayout == null) {
        break missingId;
      }
      // Bound at once, inside the block. Anything this call throws for the included layout's own
      // missing views leaves bind without reaching the message at the end.
      BizhangLayoutBinding binding_bzLayout = BizhangLayoutBinding.bind(bzLayout);

      id = com.exo.flyblackhawk.R.id.cameraCircleLay;
      FilletFrameLayout cameraCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCircleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraSettingFrag;
      FrameLayout cameraSettingFrag = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettingFrag == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraShutter;
      TextView cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cameraZoom;
      TextView cameraZoom = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoom == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cancelFocus;
      ImageView cancelFocus = ViewBindings.findChildViewById(rootView, id);
      if (cancelFocus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.centerFocusLay;
      RelativeLayout centerFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (centerFocusLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.centerLock;
      TextView centerLock = ViewBindings.findChildViewById(rootView, id);
      if (centerLock == null) {
        break missingId;
      }

      // The only lookup that uses com.lxj.feedback.R. Its value is matched against the ids in this
      // tree like any other, so it succeeds only if that constant equals the id present there.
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

      id = com.exo.flyblackhawk.R.id.contextLay;
      PercentFrameLayout contextLay = ViewBindings.findChildViewById(rootView, id);
      if (contextLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cpvDelayCamProgress;
      CircularProgressView cpvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvDelayCamProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.creativityDrawView;
      CreativityDrawView creativityDrawView = ViewBindings.findChildViewById(rootView, id);
      if (creativityDrawView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.debugFrag;
      FrameLayout debugFrag = ViewBindings.findChildViewById(rootView, id);
      if (debugFrag == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayCamLay;
      PercentFrameLayout delayCamLay = ViewBindings.findChildViewById(rootView, id);
      if (delayCamLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayShow;
      DelayStatusView delayShow = ViewBindings.findChildViewById(rootView, id);
      if (delayShow == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.delayShowFullPic;
      DelayStatusView delayShowFullPic = ViewBindings.findChildViewById(rootView, id);
      if (delayShowFullPic == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.detetionTest;
      RelativeLayout detetionTest = ViewBindings.findChildViewById(rootView, id);
      if (detetionTest == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.fingerDrawView;
      FingerDrawViewV2 fingerDrawView = ViewBindings.findChildViewById(rootView, id);
      if (fingerDrawView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flCalHistogramChart;
      LineChartView flCalHistogramChart = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramChart == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flCalHistogramRoot;
      FrameLayout flCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCalHistogramRoot == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.focusCenter;
      ImageView focusCenter = ViewBindings.findChildViewById(rootView, id);
      if (focusCenter == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.focusLay;
      RelativeLayout focusLay = ViewBindings.findChildViewById(rootView, id);
      if (focusLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.focusTouch;
      ImageView focusTouch = ViewBindings.findChildViewById(rootView, id);
      if (focusTouch == null) {
        break missingId;
      }

      // Ids with underscores, such as fragment_option_head_view, are stored in camel-case fields,
      // but the lookup always uses the underscored constant.
      id = com.exo.flyblackhawk.R.id.fragment_option_head_view;
      FrameLayout fragmentOptionHeadView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOptionHeadView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.globalCalibFrame;
      PercentFrameLayout globalCalibFrame = ViewBindings.findChildViewById(rootView, id);
      if (globalCalibFrame == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.globalLine;
      ImageView globalLine = ViewBindings.findChildViewById(rootView, id);
      if (globalLine == null) {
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

      // Each lookup is independent of nesting: h717HScreen and h717VScreen are each found anywhere
      // below the root. Moving a view between containers in the layout therefore needs no change
      // here, as long as its id and type stay the same.
      id = com.exo.flyblackhawk.R.id.h717HScreen;
      PercentFrameLayout h717HScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717HScreen == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.h717VScreen;
      FrameLayout h717VScreen = ViewBindings.findChildViewById(rootView, id);
      if (h717VScreen == null) {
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

      id = com.exo.flyblackhawk.R.id.alretraCommTitle;
      TextView alretraCommTitle = ViewBindings.findChildViewById(rootView, id);
      if (alretraCommTitle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraDelayCamProgress;
      PercentRelativeLayout alretraDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (alretraDelayCamProgress == null) {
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

      id = com.exo.flyblackhawk.R.id.alretraWaypointDialogLay;
      PercentFrameLayout alretraWaypointDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraWaypointDialogLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraZinoGridLine;
      ImageView alretraZinoGridLine = ViewBindings.findChildViewById(rootView, id);
      if (alretraZinoGridLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgCalHistogramclose;
      ImageView imgCalHistogramclose = ViewBindings.findChildViewById(rootView, id);
      if (imgCalHistogramclose == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgMaintenancePrompt;
      ImageView imgMaintenancePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imgMaintenancePrompt == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgPTZAngle;
      ImageView imgPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngle == null) {
        break missingId;
      }

      // Uses this package's R rather than com.exo.flyblackhawk.R, as the lookups for notifyLayout,
      // progressBar2, rlCPV and slidingDrawerContentRoot also do.
      id = R.id.imgPTZAngleBg;
      ImageView imgPTZAngleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPTZAngleBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.llPTZAngle;
      LinearLayout llPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (llPTZAngle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lockRes;
      ImageView lockRes = ViewBindings.findChildViewById(rootView, id);
      if (lockRes == null) {
        break missingId;
      }

      // A view with id mapview that is not a CircleFrameLayout fails at this assignment with
      // ClassCastException, before the null check runs.
      id = com.exo.flyblackhawk.R.id.mapview;
      CircleFrameLayout mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.masterLensTip;
      AppCompatTextView masterLensTip = ViewBindings.findChildViewById(rootView, id);
      if (masterLensTip == null) {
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

      id = com.exo.flyblackhawk.R.id.parkingLay;
      ParkingControlView parkingLay = ViewBindings.findChildViewById(rootView, id);
      if (parkingLay == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarAir;
      CircleFrameLayout radarAir = ViewBindings.findChildViewById(rootView, id);
      if (radarAir == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarBg;
      RaderShowView radarBg = ViewBindings.findChildViewById(rootView, id);
      if (radarBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarButton;
      CircleFrameLayout radarButton = ViewBindings.findChildViewById(rootView, id);
      if (radarButton == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarChange;
      ImageView radarChange = ViewBindings.findChildViewById(rootView, id);
      if (radarChange == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarChangeMap;
      ImageView radarChangeMap = ViewBindings.findChildViewById(rootView, id);
      if (radarChangeMap == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.radarPlane;
      RadarSuperView radarPlane = ViewBindings.findChildViewById(rootView, id);
      if (radarPlane == null) {
        break missingId;
      }

      id = R.id.rlCPV;
      RelativeLayout rlCPV = ViewBindings.findChildViewById(rootView, id);
      if (rlCPV == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.rlCalHistogramRoot;
      RelativeLayout rlCalHistogramRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlCalHistogramRoot == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a PercentFrameLayout is caught
      // only after every lookup above has succeeded, and then raises ClassCastException rather
      // than the missing-view error. The lookups below still search the original rootView
      // parameter.
      PercentFrameLayout rootView_ = (PercentFrameLayout) rootView;

      id = com.exo.flyblackhawk.R.id.scaleView;
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.setCameraLay;
      H501mCloundControlView setCameraLay = ViewBindings.findChildViewById(rootView, id);
      if (setCameraLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showLogInfo;
      Button showLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfo == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showLogInfoLay;
      FrameLayout showLogInfoLay = ViewBindings.findChildViewById(rootView, id);
      if (showLogInfoLay == null) {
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

      id = R.id.slidingDrawerContentRoot;
      PercentLinearLayout slidingDrawerContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (slidingDrawerContentRoot == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.switchCircleLay;
      CircleFrameLayout switchCircleLay = ViewBindings.findChildViewById(rootView, id);
      if (switchCircleLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.thumbnailChange;
      ImageView thumbnailChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailChange == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.thumbnailMapChange;
      ImageView thumbnailMapChange = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapChange == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.timerCamera;
      TextView timerCamera = ViewBindings.findChildViewById(rootView, id);
      if (timerCamera == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.touchFocusLay;
      RelativeLayout touchFocusLay = ViewBindings.findChildViewById(rootView, id);
      if (touchFocusLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvDelayCamProgress;
      TextView tvDelayCamProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayCamProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvPTZAngle;
      AppCompatTextView tvPTZAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTZAngle == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvRIDSN;
      TextView tvRIDSN = ViewBindings.findChildViewById(rootView, id);
      if (tvRIDSN == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.useAirNameRoot;
      RelativeLayout useAirNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (useAirNameRoot == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.videoBg;
      ImageView videoBg = ViewBindings.findChildViewById(rootView, id);
      if (videoBg == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.viewFollowModeSelect;
      FollowModeSelectView viewFollowModeSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewFollowModeSelect == null) {
        break missingId;
      }

      // The last lookup. Once it passes, no further check runs before construction.
      id = com.exo.flyblackhawk.R.id.virtualRockerView;
      FrameLayout virtualRockerView = ViewBindings.findChildViewById(rootView, id);
      if (virtualRockerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the cast worked, so every constructor
      // argument is non-null. The root goes in twice: the cast parameter fills rootView_, and the
      // local rootView_ fills the rootView field, so both fields point to one object.
      return new H717ActivityBinding((PercentFrameLayout) rootView, EVSeek, EVSeekDef,
          SlidingDrawerRight, airNameText, binding_bzLayout, cameraCircleLay, cameraSettingFrag,
          cameraShutter, cameraZoom, cancelFocus, centerFocusLay, centerLock, container,
          containerItemDetail, contextLay, cpvDelayCamProgress, creativityDrawView, debugFrag,
          delayCamLay, delayShow, delayShowFullPic, detetionTest, fingerDrawView, flCalHistogramChart,
          flCalHistogramRoot, focusCenter, focusLay, focusTouch, fragmentOptionHeadView,
          globalCalibFrame, globalLine, h501mOptionHeadDataFragment, h501mOptionLeftFragment,
          h501mOptionRightFragment, h501mOptionRightLocationshowFragment, h717HScreen, h717VScreen,
          hbsSwitchs, alretra501FiveModeDialog, alretraCommTitle, alretraDelayCamProgress,
          alretraFirstShowBg, alretraPlayCamera, alretraWaypointDialogLay, alretraZinoGridLine,
          imgCalHistogramclose, imgMaintenancePrompt, imgPTZAngle, imgPTZAngleBg, llPTZAngle,
          lockRes, mapview, masterLensTip, modeDialogView, noitceLayout, notifyLayout, originalityLay,
          otherLay, parkingLay, progressBar2, radarAir, radarBg, radarButton, radarChange,
          radarChangeMap, radarPlane, rlCPV, rlCalHistogramRoot, rootView_, scaleView, setCameraLay,
          showLogInfo, showLogInfoLay, slideButtonLeft, slidingDrawerContent, slidingDrawerContentRoot,
          switchCircleLay, thumbnailChange, thumbnailMapChange, timerCamera, touchFocusLay,
          tvDelayCamProgress, tvPTZAngle, tvRIDSN, useAirNameRoot, videoBg, viewFollowModeSelect,
          virtualRockerView);
    }
    // Runs only after a break. getResourceName turns the numeric id into a package:type/entry
    // name, so the message names the layout id rather than a number. An id with no resource entry
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException. Callers that catch failures
    // of bind or inflate must catch this type, and ClassCastException for a wrong view type or
    // root type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
