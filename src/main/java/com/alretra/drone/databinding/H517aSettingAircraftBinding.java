/*
 * Gives typed access to every view of the h517a_setting_aircraft layout, so callers can use them
 * without repeating id lookups. A caller either calls inflate, which builds the layout and passes
 * the new tree to bind, or calls bind directly on a tree that is already inflated. bind looks up
 * each required id in a fixed order and hands all the views it found to the private constructor,
 * which stores them in public final fields. The first missing id makes bind throw, so a binding
 * that is returned always has every field set. An instance keeps no other state, and its fields
 * never change after construction.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;
import com.alretra.drone.R;

/**
 * Implements ViewBinding, whose only method here is getRoot. All other access to views goes
 * through the public final fields. These can be relied on to be non-null, because bind never
 * builds an instance while a lookup result is null.
 */
public final class H517aSettingAircraftBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the same object that was passed to bind, cast to
   * RelativeLayout there. The field is private, and getRoot is its only reader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor sets each public field below exactly once, from the local of the same name in
   * bind. The field order, the constructor's parameter order and bind's lookup order all match.
   */
  @NonNull
  public final ProgressBar aFCloseProgress;

  @NonNull
  public final TextView advancedSettings;

  @NonNull
  public final ProgressBar airStopProgress;

  /**
   * Bound only as the ScrollView itself. Views nested inside it are still reached by their own
   * lookups, because the search covers the whole tree under the root.
   */
  @NonNull
  public final ScrollView aircraftScrollView;

  @NonNull
  public final TextView appControl;

  /**
   * Only the FrameLayout container is held here. Views that other code adds into it later are not
   * reachable through this binding.
   */
  @NonNull
  public final FrameLayout aricraftFragment;

  @NonNull
  public final LinearLayout assistedFlightLay;

  @NonNull
  public final TextView assistedFlightTip;

  @NonNull
  public final TextView batteryCycleNumber;

  @NonNull
  public final LinearLayout batteryCycleNumberLay;

  /**
   * Declared as plain View, so any widget class under this id satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View batteryCycleNumberLine;

  @NonNull
  public final View batteryLine;

  @NonNull
  public final TextView batteryVersion;

  @NonNull
  public final LinearLayout batteryVersionLay;

  @NonNull
  public final View batteryVersionLine;

  @NonNull
  public final ProgressBar bypassProgress;

  @NonNull
  public final LinearLayout bzOperateContent;

  /**
   * Has the same type as the root but is a separate field looked up by its own id. getRoot returns
   * rootView, never this view.
   */
  @NonNull
  public final RelativeLayout bzOperateRoot;

  /**
   * Typed AppCompatTextView. The view under this id must be that class or a subclass, or bind
   * fails with a cast error rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView callCalibrationGeomagnetic;

  @NonNull
  public final TextView cancelBindingStstus;

  @NonNull
  public final TextView cloudVersion;

  @NonNull
  public final TextView compassContent;

  @NonNull
  public final AppCompatTextView compassHorizontalCalibration;

  @NonNull
  public final LinearLayout compassLay;

  @NonNull
  public final TextView compassText;

  @NonNull
  public final TextView describBindingStstus;

  @NonNull
  public final LinearLayout glLay;

  @NonNull
  public final ImageView glOption;

  @NonNull
  public final TextView glQuality;

  @NonNull
  public final LinearLayout glQualityLay;

  @NonNull
  public final TextView glTip;

  /**
   * Typed EditText, so the layout must put an EditText (or a subclass) under this id. A plain
   * TextView would pass the null check and then fail the cast in bind.
   */
  @NonNull
  public final EditText gpsTestTimeout;

  @NonNull
  public final View horCalLine;

  @NonNull
  public final LinearLayout hsmLay;

  @NonNull
  public final ImageView hsmOption;

  @NonNull
  public final TextView hsmTip;

  @NonNull
  public final LinearLayout hubsnaAirVersion;

  @NonNull
  public final ImageView imgAFLable;

  @NonNull
  public final ImageView imgAFTipLable;

  @NonNull
  public final LinearLayout imgAssistedFlightLay;

  @NonNull
  public final AppCompatTextView imuCalibration;

  @NonNull
  public final TextView imuContent;

  @NonNull
  public final LinearLayout imuLay;

  @NonNull
  public final View imuLine;

  @NonNull
  public final LinearLayout imuTLay;

  @NonNull
  public final TextView imuTemperature;

  @NonNull
  public final TextView imuText;

  @NonNull
  public final ImageView isCloseCourseLamp;

  @NonNull
  public final ImageView isCloseESCTip;

  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final View lightLine;

  @NonNull
  public final TextView lightSpiner;

  @NonNull
  public final LinearLayout llApron;

  @NonNull
  public final LinearLayout llRemotelyRID;

  @NonNull
  public final ImageView lowBatteryImage;

  @NonNull
  public final LinearLayout lowBatteryLay;

  @NonNull
  public final TextView lowBatteryTip;

  @NonNull
  public final LinearLayout miniReturnHeightLay;

  @NonNull
  public final View miniReturnline;

  @NonNull
  public final ImageView openAutoPark;

  @NonNull
  public final LinearLayout otherAuthentication;

  @NonNull
  public final TextView otherAuthenticationStatus;

  @NonNull
  public final LinearLayout otherSetting;

  @NonNull
  public final TextView parameterSpinners;

  @NonNull
  public final LinearLayout powerLay;

  @NonNull
  public final View powerLine;

  @NonNull
  public final ImageView powerOption;

  @NonNull
  public final LinearLayout powerSetLay;

  @NonNull
  public final TextView powerTip;

  @NonNull
  public final LinearLayout qsmLay;

  @NonNull
  public final ImageView qsmOption;

  @NonNull
  public final TextView qsmTip;

  @NonNull
  public final TextView settingAirModel517a;

  @NonNull
  public final TextView showGPSPrecision;

  /**
   * Typed Spinner. Any adapter or selection state belongs to the Spinner object itself; the
   * binding only holds the reference.
   */
  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView startBinding;

  @NonNull
  public final TextView startGPSTest;

  @NonNull
  public final TextView tly;

  @NonNull
  public final AppCompatTextView tlyCalibration;

  @NonNull
  public final LinearLayout tlyLay;

  @NonNull
  public final View tlyLine;

  @NonNull
  public final LinearLayout tofLay;

  @NonNull
  public final ImageView tofOption;

  @NonNull
  public final TextView tofTip;

  /**
   * The type comes from a widget library outside the platform. The class declared in the layout
   * must be this class or a subclass for bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar turnBackHeightSeekBar;

  @NonNull
  public final AppCompatTextView tvAFCloseBtn;

  @NonNull
  public final AppCompatTextView tvAirStopBtn;

  @NonNull
  public final AppCompatTextView tvBypassBtn;

  @NonNull
  public final View vAFBtnLine1;

  @NonNull
  public final View vAFBtnLine2;

  @NonNull
  public final LinearLayout waypointParameterSetting517;

  @NonNull
  public final LinearLayout windLay;

  @NonNull
  public final ImageView windOption;

  @NonNull
  public final TextView windTip;

  @NonNull
  public final TextView zhinanzhen;

  @NonNull
  public final LinearLayout zhinanzhenLay;

  @NonNull
  public final View zhinanzhenLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores references and checks nothing. Many parameters share a type
   * (TextView, LinearLayout, View), so if two arguments in bind's call were swapped the code would
   * still compile and the wrong views would be bound silently.
   */
  private H517aSettingAircraftBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar aFCloseProgress, @NonNull TextView advancedSettings,
      @NonNull ProgressBar airStopProgress, @NonNull ScrollView aircraftScrollView,
      @NonNull TextView appControl, @NonNull FrameLayout aricraftFragment,
      @NonNull LinearLayout assistedFlightLay, @NonNull TextView assistedFlightTip,
      @NonNull TextView batteryCycleNumber, @NonNull LinearLayout batteryCycleNumberLay,
      @NonNull View batteryCycleNumberLine, @NonNull View batteryLine,
      @NonNull TextView batteryVersion, @NonNull LinearLayout batteryVersionLay,
      @NonNull View batteryVersionLine, @NonNull ProgressBar bypassProgress,
      @NonNull LinearLayout bzOperateContent, @NonNull RelativeLayout bzOperateRoot,
      @NonNull AppCompatTextView callCalibrationGeomagnetic, @NonNull TextView cancelBindingStstus,
      @NonNull TextView cloudVersion, @NonNull TextView compassContent,
      @NonNull AppCompatTextView compassHorizontalCalibration, @NonNull LinearLayout compassLay,
      @NonNull TextView compassText, @NonNull TextView describBindingStstus,
      @NonNull LinearLayout glLay, @NonNull ImageView glOption, @NonNull TextView glQuality,
      @NonNull LinearLayout glQualityLay, @NonNull TextView glTip, @NonNull EditText gpsTestTimeout,
      @NonNull View horCalLine, @NonNull LinearLayout hsmLay, @NonNull ImageView hsmOption,
      @NonNull TextView hsmTip, @NonNull LinearLayout hubsnaAirVersion,
      @NonNull ImageView imgAFLable, @NonNull ImageView imgAFTipLable,
      @NonNull LinearLayout imgAssistedFlightLay, @NonNull AppCompatTextView imuCalibration,
      @NonNull TextView imuContent, @NonNull LinearLayout imuLay, @NonNull View imuLine,
      @NonNull LinearLayout imuTLay, @NonNull TextView imuTemperature, @NonNull TextView imuText,
      @NonNull ImageView isCloseCourseLamp, @NonNull ImageView isCloseESCTip,
      @NonNull LinearLayout lightLayout, @NonNull View lightLine, @NonNull TextView lightSpiner,
      @NonNull LinearLayout llApron, @NonNull LinearLayout llRemotelyRID,
      @NonNull ImageView lowBatteryImage, @NonNull LinearLayout lowBatteryLay,
      @NonNull TextView lowBatteryTip, @NonNull LinearLayout miniReturnHeightLay,
      @NonNull View miniReturnline, @NonNull ImageView openAutoPark,
      @NonNull LinearLayout otherAuthentication, @NonNull TextView otherAuthenticationStatus,
      @NonNull LinearLayout otherSetting, @NonNull TextView parameterSpinners,
      @NonNull LinearLayout powerLay, @NonNull View powerLine, @NonNull ImageView powerOption,
      @NonNull LinearLayout powerSetLay, @NonNull TextView powerTip, @NonNull LinearLayout qsmLay,
      @NonNull ImageView qsmOption, @NonNull TextView qsmTip,
      @NonNull TextView settingAirModel517a, @NonNull TextView showGPSPrecision,
      @NonNull Spinner spinner2, @NonNull TextView startBinding, @NonNull TextView startGPSTest,
      @NonNull TextView tly, @NonNull AppCompatTextView tlyCalibration,
      @NonNull LinearLayout tlyLay, @NonNull View tlyLine, @NonNull LinearLayout tofLay,
      @NonNull ImageView tofOption, @NonNull TextView tofTip,
      @NonNull IndicatorSeekBar turnBackHeightSeekBar, @NonNull AppCompatTextView tvAFCloseBtn,
      @NonNull AppCompatTextView tvAirStopBtn, @NonNull AppCompatTextView tvBypassBtn,
      @NonNull View vAFBtnLine1, @NonNull View vAFBtnLine2,
      @NonNull LinearLayout waypointParameterSetting517, @NonNull LinearLayout windLay,
      @NonNull ImageView windOption, @NonNull TextView windTip, @NonNull TextView zhinanzhen,
      @NonNull LinearLayout zhinanzhenLay, @NonNull View zhinanzhenLine) {
    // rootView is kept only for getRoot; it is the tree in which every other view was searched.
    this.rootView = rootView;
    // Each field takes the argument of the same name. There is no null test here, so the @NonNull
    // promise on the fields depends entirely on bind.
    this.aFCloseProgress = aFCloseProgress;
    this.advancedSettings = advancedSettings;
    this.airStopProgress = airStopProgress;
    this.aircraftScrollView = aircraftScrollView;
    this.appControl = appControl;
    this.aricraftFragment = aricraftFragment;
    this.assistedFlightLay = assistedFlightLay;
    this.assistedFlightTip = assistedFlightTip;
    this.batteryCycleNumber = batteryCycleNumber;
    this.batteryCycleNumberLay = batteryCycleNumberLay;
    this.batteryCycleNumberLine = batteryCycleNumberLine;
    this.batteryLine = batteryLine;
    this.batteryVersion = batteryVersion;
    this.batteryVersionLay = batteryVersionLay;
    this.batteryVersionLine = batteryVersionLine;
    this.bypassProgress = bypassProgress;
    this.bzOperateContent = bzOperateContent;
    this.bzOperateRoot = bzOperateRoot;
    this.callCalibrationGeomagnetic = callCalibrationGeomagnetic;
    this.cancelBindingStstus = cancelBindingStstus;
    this.cloudVersion = cloudVersion;
    this.compassContent = compassContent;
    this.compassHorizontalCalibration = compassHorizontalCalibration;
    this.compassLay = compassLay;
    this.compassText = compassText;
    this.describBindingStstus = describBindingStstus;
    this.glLay = glLay;
    this.glOption = glOption;
    this.glQuality = glQuality;
    this.glQualityLay = glQualityLay;
    this.glTip = glTip;
    this.gpsTestTimeout = gpsTestTimeout;
    this.horCalLine = horCalLine;
    this.hsmLay = hsmLay;
    this.hsmOption = hsmOption;
    this.hsmTip = hsmTip;
    this.hubsnaAirVersion = hubsnaAirVersion;
    this.imgAFLable = imgAFLable;
    this.imgAFTipLable = imgAFTipLable;
    this.imgAssistedFlightLay = imgAssistedFlightLay;
    this.imuCalibration = imuCalibration;
    this.imuContent = imuContent;
    this.imuLay = imuLay;
    this.imuLine = imuLine;
    this.imuTLay = imuTLay;
    this.imuTemperature = imuTemperature;
    this.imuText = imuText;
    this.isCloseCourseLamp = isCloseCourseLamp;
    this.isCloseESCTip = isCloseESCTip;
    this.lightLayout = lightLayout;
    this.lightLine = lightLine;
    this.lightSpiner = lightSpiner;
    this.llApron = llApron;
    this.llRemotelyRID = llRemotelyRID;
    this.lowBatteryImage = lowBatteryImage;
    this.lowBatteryLay = lowBatteryLay;
    this.lowBatteryTip = lowBatteryTip;
    this.miniReturnHeightLay = miniReturnHeightLay;
    this.miniReturnline = miniReturnline;
    this.openAutoPark = openAutoPark;
    this.otherAuthentication = otherAuthentication;
    this.otherAuthenticationStatus = otherAuthenticationStatus;
    this.otherSetting = otherSetting;
    this.parameterSpinners = parameterSpinners;
    this.powerLay = powerLay;
    this.powerLine = powerLine;
    this.powerOption = powerOption;
    this.powerSetLay = powerSetLay;
    this.powerTip = powerTip;
    this.qsmLay = qsmLay;
    this.qsmOption = qsmOption;
    this.qsmTip = qsmTip;
    this.settingAirModel517a = settingAirModel517a;
    this.showGPSPrecision = showGPSPrecision;
    this.spinner2 = spinner2;
    this.startBinding = startBinding;
    this.startGPSTest = startGPSTest;
    this.tly = tly;
    this.tlyCalibration = tlyCalibration;
    this.tlyLay = tlyLay;
    this.tlyLine = tlyLine;
    this.tofLay = tofLay;
    this.tofOption = tofOption;
    this.tofTip = tofTip;
    this.turnBackHeightSeekBar = turnBackHeightSeekBar;
    this.tvAFCloseBtn = tvAFCloseBtn;
    this.tvAirStopBtn = tvAirStopBtn;
    this.tvBypassBtn = tvBypassBtn;
    this.vAFBtnLine1 = vAFBtnLine1;
    this.vAFBtnLine2 = vAFBtnLine2;
    this.waypointParameterSetting517 = waypointParameterSetting517;
    this.windLay = windLay;
    this.windOption = windOption;
    this.windTip = windTip;
    this.zhinanzhen = zhinanzhen;
    this.zhinanzhenLay = zhinanzhenLay;
    this.zhinanzhenLine = zhinanzhenLine;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the root of the inflated layout. If
   * the caller used inflate without attaching, it must add this view to a parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root comes back
   * detached. With no parent, the inflater cannot build LayoutParams from the root's layout_
   * attributes, so those attributes are ignored.
   */
  @NonNull
  public static H517aSettingAircraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent, even when attachToParent is false, lets
   * the inflater build LayoutParams for the root from that parent.
   */
  @NonNull
  public static H517aSettingAircraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.h517a_setting_aircraft, parent, false);
    // parent is marked @Nullable, but attachToParent true with a null parent throws
    // NullPointerException at addView. Attaching therefore needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception propagates while the root is
    // still attached to parent.
    return bind(root);
  }

  /**
   * Finds every required child of rootView and returns a binding only when all are found. The
   * lookup order decides which id the exception names when several are missing, because only the
   * first miss is reported.
   */
  @NonNull
  public static H517aSettingAircraftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path
    // below, with id still holding the failing value. The block's only normal exit is the return
    // statement, so reaching the code after the block always means a view was missing.
    missingId: {
      // findChildViewById searches the views below rootView for this id and returns null if none
      // matches. Its result is generic, so assigning it to a ProgressBar inserts a cast. A view of
      // another class under this id fails with ClassCastException here, not with the missing-view
      // error.
      id = com.exo.flyblackhawk.R.id.aFCloseProgress;
      ProgressBar aFCloseProgress = ViewBindings.findChildViewById(rootView, id);
      if (aFCloseProgress == null) {
        break missingId;
      }

      // This id comes from the R class imported at the top, while most lookups use the fully
      // qualified R class of another package. The lookup compares only the integer, so each
      // constant must equal the value the inflated layout assigned to that view.
      id = R.id.advancedSettings;
      TextView advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airStopProgress;
      ProgressBar airStopProgress = ViewBindings.findChildViewById(rootView, id);
      if (airStopProgress == null) {
        break missingId;
      }

      // The ScrollView is found like any other descendant. The lookups that follow still reach
      // views inside it, because each search goes down the whole tree.
      id = com.exo.flyblackhawk.R.id.aircraftScrollView;
      ScrollView aircraftScrollView = ViewBindings.findChildViewById(rootView, id);
      if (aircraftScrollView == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.appControl;
      TextView appControl = ViewBindings.findChildViewById(rootView, id);
      if (appControl == null) {
        break missingId;
      }

      // Only the FrameLayout container itself is looked up here.
      id = com.exo.flyblackhawk.R.id.aricraftFragment;
      FrameLayout aricraftFragment = ViewBindings.findChildViewById(rootView, id);
      if (aricraftFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.assistedFlightLay;
      LinearLayout assistedFlightLay = ViewBindings.findChildViewById(rootView, id);
      if (assistedFlightLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.assistedFlightTip;
      TextView assistedFlightTip = ViewBindings.findChildViewById(rootView, id);
      if (assistedFlightTip == null) {
        break missingId;
      }

      id = R.id.batteryCycleNumber;
      TextView batteryCycleNumber = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumber == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryCycleNumberLay;
      LinearLayout batteryCycleNumberLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumberLay == null) {
        break missingId;
      }

      // The local is typed View, so no cast can fail at this lookup; only a missing id stops bind
      // here.
      id = com.exo.flyblackhawk.R.id.batteryCycleNumberLine;
      View batteryCycleNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryCycleNumberLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryLine;
      View batteryLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryLine == null) {
        break missingId;
      }

      id = R.id.batteryVersion;
      TextView batteryVersion = ViewBindings.findChildViewById(rootView, id);
      if (batteryVersion == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryVersionLay;
      LinearLayout batteryVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (batteryVersionLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryVersionLine;
      View batteryVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (batteryVersionLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bypassProgress;
      ProgressBar bypassProgress = ViewBindings.findChildViewById(rootView, id);
      if (bypassProgress == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.bzOperateContent;
      LinearLayout bzOperateContent = ViewBindings.findChildViewById(rootView, id);
      if (bzOperateContent == null) {
        break missingId;
      }

      // A RelativeLayout found by its own id. It is kept apart from rootView, which is cast
      // separately at the end of bind.
      id = R.id.bzOperateRoot;
      RelativeLayout bzOperateRoot = ViewBindings.findChildViewById(rootView, id);
      if (bzOperateRoot == null) {
        break missingId;
      }

      // The resource name has an underscore that the local and the field drop. The error message
      // reports the resource name, so searching the layout for the field's spelling will not find
      // it.
      id = com.exo.flyblackhawk.R.id.callCalibration_geomagnetic;
      AppCompatTextView callCalibrationGeomagnetic = ViewBindings.findChildViewById(rootView, id);
      if (callCalibrationGeomagnetic == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cancelBindingStstus;
      TextView cancelBindingStstus = ViewBindings.findChildViewById(rootView, id);
      if (cancelBindingStstus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.cloudVersion;
      TextView cloudVersion = ViewBindings.findChildViewById(rootView, id);
      if (cloudVersion == null) {
        break missingId;
      }

      id = R.id.compassContent;
      TextView compassContent = ViewBindings.findChildViewById(rootView, id);
      if (compassContent == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.compassHorizontalCalibration;
      AppCompatTextView compassHorizontalCalibration = ViewBindings.findChildViewById(rootView, id);
      if (compassHorizontalCalibration == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.compassLay;
      LinearLayout compassLay = ViewBindings.findChildViewById(rootView, id);
      if (compassLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.compassText;
      TextView compassText = ViewBindings.findChildViewById(rootView, id);
      if (compassText == null) {
        break missingId;
      }

      id = R.id.describBindingStstus;
      TextView describBindingStstus = ViewBindings.findChildViewById(rootView, id);
      if (describBindingStstus == null) {
        break missingId;
      }

      // An example of lookup order: if both glLay and tofLay were missing, bind would break out
      // here and report only glLay, because this lookup runs before the tofLay one.
      id = R.id.glLay;
      LinearLayout glLay = ViewBindings.findChildViewById(rootView, id);
      if (glLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.glOption;
      ImageView glOption = ViewBindings.findChildViewById(rootView, id);
      if (glOption == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.glQuality;
      TextView glQuality = ViewBindings.findChildViewById(rootView, id);
      if (glQuality == null) {
        break missingId;
      }

      id = R.id.glQualityLay;
      LinearLayout glQualityLay = ViewBindings.findChildViewById(rootView, id);
      if (glQualityLay == null) {
        break missingId;
      }

      id = R.id.glTip;
      TextView glTip = ViewBindings.findChildViewById(rootView, id);
      if (glTip == null) {
        break missingId;
      }

      // Typed EditText. A TextView that is not an EditText would pass the null check but fail the
      // implicit cast on this line.
      id = com.exo.flyblackhawk.R.id.gpsTestTimeout;
      EditText gpsTestTimeout = ViewBindings.findChildViewById(rootView, id);
      if (gpsTestTimeout == null) {
        break missingId;
      }

      // The resource name is hor_cal_line, while the field is horCalLine. The error message would
      // show the underscored name.
      id = com.exo.flyblackhawk.R.id.hor_cal_line;
      View horCalLine = ViewBindings.findChildViewById(rootView, id);
      if (horCalLine == null) {
        break missingId;
      }

      id = R.id.hsmLay;
      LinearLayout hsmLay = ViewBindings.findChildViewById(rootView, id);
      if (hsmLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.hsmOption;
      ImageView hsmOption = ViewBindings.findChildViewById(rootView, id);
      if (hsmOption == null) {
        break missingId;
      }

      id = R.id.hsmTip;
      TextView hsmTip = ViewBindings.findChildViewById(rootView, id);
      if (hsmTip == null) {
        break missingId;
      }

      id = R.id.hubsnaAirVersion;
      LinearLayout hubsnaAirVersion = ViewBindings.findChildViewById(rootView, id);
      if (hubsnaAirVersion == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgAFLable;
      ImageView imgAFLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAFLable == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imgAFTipLable;
      ImageView imgAFTipLable = ViewBindings.findChildViewById(rootView, id);
      if (imgAFTipLable == null) {
        break missingId;
      }

      id = R.id.imgAssistedFlightLay;
      LinearLayout imgAssistedFlightLay = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistedFlightLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imuCalibration;
      AppCompatTextView imuCalibration = ViewBindings.findChildViewById(rootView, id);
      if (imuCalibration == null) {
        break missingId;
      }

      // The lookups read their ids from the two R classes in an irregular mix. Changing which
      // class a line uses changes nothing at runtime as long as both give this name the same
      // integer.
      id = R.id.imuContent;
      TextView imuContent = ViewBindings.findChildViewById(rootView, id);
      if (imuContent == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imuLay;
      LinearLayout imuLay = ViewBindings.findChildViewById(rootView, id);
      if (imuLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imuLine;
      View imuLine = ViewBindings.findChildViewById(rootView, id);
      if (imuLine == null) {
        break missingId;
      }

      id = R.id.imuTLay;
      LinearLayout imuTLay = ViewBindings.findChildViewById(rootView, id);
      if (imuTLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.imuTemperature;
      TextView imuTemperature = ViewBindings.findChildViewById(rootView, id);
      if (imuTemperature == null) {
        break missingId;
      }

      id = R.id.imuText;
      TextView imuText = ViewBindings.findChildViewById(rootView, id);
      if (imuText == null) {
        break missingId;
      }

      // ImageView locals accept any ImageView subclass, including AppCompat variants. Only an
      // unrelated class would throw.
      id = R.id.isCloseCourseLamp;
      ImageView isCloseCourseLamp = ViewBindings.findChildViewById(rootView, id);
      if (isCloseCourseLamp == null) {
        break missingId;
      }

      id = R.id.isCloseESCTip;
      ImageView isCloseESCTip = ViewBindings.findChildViewById(rootView, id);
      if (isCloseESCTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lightLayout;
      LinearLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lightLine;
      View lightLine = ViewBindings.findChildViewById(rootView, id);
      if (lightLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lightSpiner;
      TextView lightSpiner = ViewBindings.findChildViewById(rootView, id);
      if (lightSpiner == null) {
        break missingId;
      }

      id = R.id.llApron;
      LinearLayout llApron = ViewBindings.findChildViewById(rootView, id);
      if (llApron == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.llRemotelyRID;
      LinearLayout llRemotelyRID = ViewBindings.findChildViewById(rootView, id);
      if (llRemotelyRID == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryImage;
      ImageView lowBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryLay;
      LinearLayout lowBatteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.lowBatteryTip;
      TextView lowBatteryTip = ViewBindings.findChildViewById(rootView, id);
      if (lowBatteryTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.miniReturnHeightLay;
      LinearLayout miniReturnHeightLay = ViewBindings.findChildViewById(rootView, id);
      if (miniReturnHeightLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.miniReturnline;
      View miniReturnline = ViewBindings.findChildViewById(rootView, id);
      if (miniReturnline == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.openAutoPark;
      ImageView openAutoPark = ViewBindings.findChildViewById(rootView, id);
      if (openAutoPark == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherAuthentication;
      LinearLayout otherAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthentication == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherAuthenticationStatus;
      TextView otherAuthenticationStatus = ViewBindings.findChildViewById(rootView, id);
      if (otherAuthenticationStatus == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.otherSetting;
      LinearLayout otherSetting = ViewBindings.findChildViewById(rootView, id);
      if (otherSetting == null) {
        break missingId;
      }

      // Declared TextView, so any TextView subclass placed under this id, including a Button,
      // binds here.
      id = com.exo.flyblackhawk.R.id.parameterSpinners;
      TextView parameterSpinners = ViewBindings.findChildViewById(rootView, id);
      if (parameterSpinners == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.powerLay;
      LinearLayout powerLay = ViewBindings.findChildViewById(rootView, id);
      if (powerLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.powerLine;
      View powerLine = ViewBindings.findChildViewById(rootView, id);
      if (powerLine == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.powerOption;
      ImageView powerOption = ViewBindings.findChildViewById(rootView, id);
      if (powerOption == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.powerSetLay;
      LinearLayout powerSetLay = ViewBindings.findChildViewById(rootView, id);
      if (powerSetLay == null) {
        break missingId;
      }

      id = R.id.powerTip;
      TextView powerTip = ViewBindings.findChildViewById(rootView, id);
      if (powerTip == null) {
        break missingId;
      }

      id = R.id.qsmLay;
      LinearLayout qsmLay = ViewBindings.findChildViewById(rootView, id);
      if (qsmLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.qsmOption;
      ImageView qsmOption = ViewBindings.findChildViewById(rootView, id);
      if (qsmOption == null) {
        break missingId;
      }

      id = R.id.qsmTip;
      TextView qsmTip = ViewBindings.findChildViewById(rootView, id);
      if (qsmTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.settingAirModel517a;
      TextView settingAirModel517a = ViewBindings.findChildViewById(rootView, id);
      if (settingAirModel517a == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.showGPSPrecision;
      TextView showGPSPrecision = ViewBindings.findChildViewById(rootView, id);
      if (showGPSPrecision == null) {
        break missingId;
      }

      // Spinner lookup; the widget must be a Spinner or a subclass of it.
      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.startBinding;
      TextView startBinding = ViewBindings.findChildViewById(rootView, id);
      if (startBinding == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.startGPSTest;
      TextView startGPSTest = ViewBindings.findChildViewById(rootView, id);
      if (startGPSTest == null) {
        break missingId;
      }

      id = R.id.tly;
      TextView tly = ViewBindings.findChildViewById(rootView, id);
      if (tly == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tlyCalibration;
      AppCompatTextView tlyCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tlyCalibration == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tlyLay;
      LinearLayout tlyLay = ViewBindings.findChildViewById(rootView, id);
      if (tlyLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tlyLine;
      View tlyLine = ViewBindings.findChildViewById(rootView, id);
      if (tlyLine == null) {
        break missingId;
      }

      id = R.id.tofLay;
      LinearLayout tofLay = ViewBindings.findChildViewById(rootView, id);
      if (tofLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tofOption;
      ImageView tofOption = ViewBindings.findChildViewById(rootView, id);
      if (tofOption == null) {
        break missingId;
      }

      id = R.id.tofTip;
      TextView tofTip = ViewBindings.findChildViewById(rootView, id);
      if (tofTip == null) {
        break missingId;
      }

      // A library widget type. The layout's element class must match it, or the cast inserted for
      // this assignment throws before the null check is reached.
      id = com.exo.flyblackhawk.R.id.turnBackHeightSeekBar;
      IndicatorSeekBar turnBackHeightSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (turnBackHeightSeekBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvAFCloseBtn;
      AppCompatTextView tvAFCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAFCloseBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvAirStopBtn;
      AppCompatTextView tvAirStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvAirStopBtn == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.tvBypassBtn;
      AppCompatTextView tvBypassBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBypassBtn == null) {
        break missingId;
      }

      // Both vAFBtnLine locals are plain View, so these two lookups can fail only by being absent.
      id = com.exo.flyblackhawk.R.id.vAFBtnLine1;
      View vAFBtnLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.vAFBtnLine2;
      View vAFBtnLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vAFBtnLine2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.waypointParameterSetting517;
      LinearLayout waypointParameterSetting517 = ViewBindings.findChildViewById(rootView, id);
      if (waypointParameterSetting517 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.windLay;
      LinearLayout windLay = ViewBindings.findChildViewById(rootView, id);
      if (windLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.windOption;
      ImageView windOption = ViewBindings.findChildViewById(rootView, id);
      if (windOption == null) {
        break missingId;
      }

      id = R.id.windTip;
      TextView windTip = ViewBindings.findChildViewById(rootView, id);
      if (windTip == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.zhinanzhen;
      TextView zhinanzhen = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhen == null) {
        break missingId;
      }

      id = R.id.zhinanzhenLay;
      LinearLayout zhinanzhenLay = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhenLay == null) {
        break missingId;
      }

      // Last lookup. If it passes, every local above is non-null and the constructor can run.
      id = R.id.zhinanzhenLine;
      View zhinanzhenLine = ViewBindings.findChildViewById(rootView, id);
      if (zhinanzhenLine == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child is found. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error. The
      // arguments must follow the constructor's parameter order one for one.
      return new H517aSettingAircraftBinding((RelativeLayout) rootView, aFCloseProgress,
          advancedSettings, airStopProgress, aircraftScrollView, appControl, aricraftFragment,
          assistedFlightLay, assistedFlightTip, batteryCycleNumber, batteryCycleNumberLay,
          batteryCycleNumberLine, batteryLine, batteryVersion, batteryVersionLay, batteryVersionLine,
          bypassProgress, bzOperateContent, bzOperateRoot, callCalibrationGeomagnetic,
          cancelBindingStstus, cloudVersion, compassContent, compassHorizontalCalibration,
          compassLay, compassText, describBindingStstus, glLay, glOption, glQuality, glQualityLay,
          glTip, gpsTestTimeout, horCalLine, hsmLay, hsmOption, hsmTip, hubsnaAirVersion, imgAFLable,
          imgAFTipLable, imgAssistedFlightLay, imuCalibration, imuContent, imuLay, imuLine, imuTLay,
          imuTemperature, imuText, isCloseCourseLamp, isCloseESCTip, lightLayout, lightLine,
          lightSpiner, llApron, llRemotelyRID, lowBatteryImage, lowBatteryLay, lowBatteryTip,
          miniReturnHeightLay, miniReturnline, openAutoPark, otherAuthentication,
          otherAuthenticationStatus, otherSetting, parameterSpinners, powerLay, powerLine,
          powerOption, powerSetLay, powerTip, qsmLay, qsmOption, qsmTip, settingAirModel517a,
          showGPSPrecision, spinner2, startBinding, startGPSTest, tly, tlyCalibration, tlyLay,
          tlyLine, tofLay, tofOption, tofTip, turnBackHeightSeekBar, tvAFCloseBtn, tvAirStopBtn,
          tvBypassBtn, vAFBtnLine1, vAFBtnLine2, waypointParameterSetting517, windLay, windOption,
          windTip, zhinanzhen, zhinanzhenLay, zhinanzhenLine);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName turns it into package:type/entry form, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name: for a layout without spinner2 it ends in id/spinner2.
    // Because of this throw, bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
