/*
 * Holds direct, typed references to every view in the record display layout, so the owner can read
 * and update them without repeated lookups. The static inflate methods build the view tree from
 * the layout, optionally attach it to a parent, and hand the root to bind. bind finds each
 * required child by id, wraps the two joystick sub-layouts in their own binding objects, and only
 * then calls the private constructor. Construction is all or nothing: the first missing view stops
 * the lookups and throws, so a returned instance always has every field set. The object keeps no
 * other state, and getRoot returns the same FrameLayout that was passed to bind.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.alretra.drone.R;

/**
 * Every public field is final and set once by the constructor, so a binding keeps pointing at the
 * views found when it was built. If the layout is inflated again, a new binding is needed, because
 * these references stay tied to the old tree. Two fields hold nested binding objects instead of
 * views, which gives grouped access to the joystick sub-layouts.
 */
public final class AlretraRecordRecorddisplayActivityBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, kept private and exposed only through getRoot. bind gets it
   * by casting its argument to FrameLayout, so the layout's outer element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView RSVersion;

  @NonNull
  public final TextView RWVersion;

  /**
   * Named with a leading capital as it stands. The field and the id share that exact spelling, so
   * a rename in the layout has to be carried into this class as well.
   */
  @NonNull
  public final FrameLayout RecordShowFunctionKey;

  @NonNull
  public final TextView airAirStatusText;

  @NonNull
  public final TextView airAutopilotVerText;

  @NonNull
  public final TextView airBatteryStatusText;

  @NonNull
  public final TextView airBssid;

  @NonNull
  public final TextView airCiChangText;

  @NonNull
  public final TextView airGPSStatusText;

  @NonNull
  public final TextView airMac;

  @NonNull
  public final TextView airMorotStatusStrText;

  @NonNull
  public final TextView airMorotStatusText;

  @NonNull
  public final TextView airPictureVerText;

  @NonNull
  public final TextView airPitchText;

  @NonNull
  public final TextView airRemoteVersion;

  @NonNull
  public final TextView airRollText;

  @NonNull
  public final TextView airSensorStatusText;

  @NonNull
  public final TextView airYawText;

  @NonNull
  public final TextView airYunTaiVerText;

  @NonNull
  public final TextView airYuntaiStatusText;

  @NonNull
  public final TextView batteryFunction;

  @NonNull
  public final TextView batteryLongUnunse;

  @NonNull
  public final TextView batteryNoReady;

  @NonNull
  public final TextView batteryRemain;

  @NonNull
  public final TextView batteryType;

  @NonNull
  public final TextView batteryUseTime;

  @NonNull
  public final TextView batteryV;

  @NonNull
  public final TextView btOverChange;

  @NonNull
  public final TextView consumptionCount;

  @NonNull
  public final TextView dianyaText;

  /**
   * The field is camel case while its id is spelled errors_count1 with an underscore. bind maps
   * one to the other at the lookup, so renaming the field alone does not change which view is
   * found.
   */
  @NonNull
  public final TextView errorsCount1;

  @NonNull
  public final TextView errorsCount2;

  @NonNull
  public final TextView fallStr;

  @NonNull
  public final TextView flyContorFirmware;

  @NonNull
  public final TextView flyLog;

  @NonNull
  public final TextView flyLog2;

  @NonNull
  public final TextView flyNumber;

  @NonNull
  public final TextView glQuality;

  @NonNull
  public final TextView glStatus;

  /**
   * A plain FrameLayout found by its own id. It is a separate view from recordGoogleShowMap, and
   * both must exist.
   */
  @NonNull
  public final FrameLayout gmapLayout;

  @NonNull
  public final TextView homeLatText;

  @NonNull
  public final FrameLayout alretraBleDialogLay;

  /**
   * Holds a nested binding, not a view. bind finds the included view by id and passes it to the
   * nested class's bind, so callers reach the left stick's children through that object's own
   * fields.
   */
  @NonNull
  public final AlretraRecordJoystickLeftBinding alretraRecordJoystickLeft;

  /**
   * A LinearLayout looked up directly in this tree by its own id, separately from the nested
   * left-stick binding. This keeps it reachable without going through that binding.
   */
  @NonNull
  public final LinearLayout alretraRecordJoystickLeftOne;

  @NonNull
  public final LinearLayout alretraRecordJoystickLeftTwo;

  /**
   * Nested binding for the right stick, built the same way as the left one from the included view
   * found by id.
   */
  @NonNull
  public final AlretraRecordJoystickRightBinding alretraRecordJoystickRight;

  @NonNull
  public final TextView imu;

  @NonNull
  public final TextView isBatteryOld;

  @NonNull
  public final TextView isBatteryXundian;

  @NonNull
  public final TextView isFall;

  @NonNull
  public final TextView isHeadMode;

  @NonNull
  public final TextView isPowerExc;

  @NonNull
  public final TextView isPowerOff;

  @NonNull
  public final TextView isUSBConnect;

  @NonNull
  public final TextView jdHeightText;

  /**
   * ImageView found by the id spelled joystickType. Like the other image fields, bind checks only
   * that the view exists, not which drawable it shows.
   */
  @NonNull
  public final ImageView joystickType;

  @NonNull
  public final ImageView mapShowType;

  @NonNull
  public final LinearLayout mapShowTypeLay;

  @NonNull
  public final TextView overChangeTimes;

  @NonNull
  public final TextView phoneInfo;

  /**
   * The only ProgressBar in the binding. bind finds it by the id spelled progressBar1 and does no
   * other setup on it.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageView recordBatteryImage;

  @NonNull
  public final TextView recordBatteryValue;

  /**
   * Typed as ScrollView, so the layout element with this id must be a ScrollView or a subclass.
   * Any other class fails bind with a cast error, not with the missing-view message.
   */
  @NonNull
  public final ScrollView recordDebugModelLay;

  @NonNull
  public final TextView recordGPSnumber;

  /**
   * Map view from the Google Maps library. This binding only stores the reference and forwards no
   * lifecycle calls to it, so whatever owns the binding has to drive the map's lifecycle itself.
   */
  @NonNull
  public final MapView recordGoogleShowMap;

  @NonNull
  public final ImageView recordHDWifi;

  @NonNull
  public final ImageView recordJoystickWifi;

  @NonNull
  public final FrameLayout recordShareFragment;

  @NonNull
  public final TextView recordShowAddress;

  /**
   * Typed as AppCompatTextView, which is narrower than the other text fields. Callers can use that
   * class's methods without a cast, but the layout element must then be an AppCompatTextView or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView recordShowAirLatLng;

  @NonNull
  public final ImageView recordShowAirLocation;

  @NonNull
  public final TextView recordShowAllDis;

  @NonNull
  public final TextView recordShowAllTime;

  @NonNull
  public final ImageView recordShowBack;

  @NonNull
  public final TextView recordShowDate;

  @NonNull
  public final TextView recordShowDis;

  @NonNull
  public final TextView recordShowFastForward;

  @NonNull
  public final TextView recordShowHeight;

  @NonNull
  public final ImageView recordShowIsJoystick;

  @NonNull
  public final ImageView recordShowIsPlay;

  @NonNull
  public final AppCompatTextView recordShowJoystickLatLng;

  @NonNull
  public final ImageView recordShowLeftArroe;

  @NonNull
  public final ImageView recordShowPic;

  @NonNull
  public final ImageView recordShowRightArrow;

  /**
   * SeekBar found by id. bind attaches no listener, so its progress and callbacks are left
   * entirely to the owner.
   */
  @NonNull
  public final SeekBar recordShowSeekBar;

  @NonNull
  public final ImageView recordShowShare;

  @NonNull
  public final TextView recordShowSpeed;

  @NonNull
  public final LinearLayout recordShowTitleLay;

  @NonNull
  public final TextView remoteType;

  @NonNull
  public final TextView returnBackClose;

  @NonNull
  public final TextView returnBackOption;

  @NonNull
  public final TextView sensorsHealth;

  @NonNull
  public final TextView sensorsPresent;

  @NonNull
  public final TextView tofBottom;

  @NonNull
  public final TextView tofStatus;

  @NonNull
  public final TextView tofVersion;

  @NonNull
  public final TextView totalFlyTime;

  /**
   * One of three ImageViews under the ids type1, type2 and type3. Each is required on its own, so
   * removing any one of them from the layout makes bind fail.
   */
  @NonNull
  public final ImageView type1;

  @NonNull
  public final ImageView type2;

  @NonNull
  public final ImageView type3;

  @NonNull
  public final TextView uRockType;

  @NonNull
  public final TextView usbConStatus;

  @NonNull
  public final TextView userAction;

  @NonNull
  public final TextView virtualCount;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view. Parameters come in the same order as the fields. Many neighbouring
   * parameters are TextViews, so swapping two arguments in the call from bind would still compile
   * and would silently point fields at the wrong views.
   */
  private AlretraRecordRecorddisplayActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView RSVersion, @NonNull TextView RWVersion,
      @NonNull FrameLayout RecordShowFunctionKey, @NonNull TextView airAirStatusText,
      @NonNull TextView airAutopilotVerText, @NonNull TextView airBatteryStatusText,
      @NonNull TextView airBssid, @NonNull TextView airCiChangText,
      @NonNull TextView airGPSStatusText, @NonNull TextView airMac,
      @NonNull TextView airMorotStatusStrText, @NonNull TextView airMorotStatusText,
      @NonNull TextView airPictureVerText, @NonNull TextView airPitchText,
      @NonNull TextView airRemoteVersion, @NonNull TextView airRollText,
      @NonNull TextView airSensorStatusText, @NonNull TextView airYawText,
      @NonNull TextView airYunTaiVerText, @NonNull TextView airYuntaiStatusText,
      @NonNull TextView batteryFunction, @NonNull TextView batteryLongUnunse,
      @NonNull TextView batteryNoReady, @NonNull TextView batteryRemain,
      @NonNull TextView batteryType, @NonNull TextView batteryUseTime, @NonNull TextView batteryV,
      @NonNull TextView btOverChange, @NonNull TextView consumptionCount,
      @NonNull TextView dianyaText, @NonNull TextView errorsCount1, @NonNull TextView errorsCount2,
      @NonNull TextView fallStr, @NonNull TextView flyContorFirmware, @NonNull TextView flyLog,
      @NonNull TextView flyLog2, @NonNull TextView flyNumber, @NonNull TextView glQuality,
      @NonNull TextView glStatus, @NonNull FrameLayout gmapLayout, @NonNull TextView homeLatText,
      @NonNull FrameLayout alretraBleDialogLay,
      @NonNull AlretraRecordJoystickLeftBinding alretraRecordJoystickLeft,
      @NonNull LinearLayout alretraRecordJoystickLeftOne,
      @NonNull LinearLayout alretraRecordJoystickLeftTwo,
      @NonNull AlretraRecordJoystickRightBinding alretraRecordJoystickRight, @NonNull TextView imu,
      @NonNull TextView isBatteryOld, @NonNull TextView isBatteryXundian, @NonNull TextView isFall,
      @NonNull TextView isHeadMode, @NonNull TextView isPowerExc, @NonNull TextView isPowerOff,
      @NonNull TextView isUSBConnect, @NonNull TextView jdHeightText,
      @NonNull ImageView joystickType, @NonNull ImageView mapShowType,
      @NonNull LinearLayout mapShowTypeLay, @NonNull TextView overChangeTimes,
      @NonNull TextView phoneInfo, @NonNull ProgressBar progressBar1,
      @NonNull ImageView recordBatteryImage, @NonNull TextView recordBatteryValue,
      @NonNull ScrollView recordDebugModelLay, @NonNull TextView recordGPSnumber,
      @NonNull MapView recordGoogleShowMap, @NonNull ImageView recordHDWifi,
      @NonNull ImageView recordJoystickWifi, @NonNull FrameLayout recordShareFragment,
      @NonNull TextView recordShowAddress, @NonNull AppCompatTextView recordShowAirLatLng,
      @NonNull ImageView recordShowAirLocation, @NonNull TextView recordShowAllDis,
      @NonNull TextView recordShowAllTime, @NonNull ImageView recordShowBack,
      @NonNull TextView recordShowDate, @NonNull TextView recordShowDis,
      @NonNull TextView recordShowFastForward, @NonNull TextView recordShowHeight,
      @NonNull ImageView recordShowIsJoystick, @NonNull ImageView recordShowIsPlay,
      @NonNull AppCompatTextView recordShowJoystickLatLng,
      @NonNull ImageView recordShowLeftArroe, @NonNull ImageView recordShowPic,
      @NonNull ImageView recordShowRightArrow, @NonNull SeekBar recordShowSeekBar,
      @NonNull ImageView recordShowShare, @NonNull TextView recordShowSpeed,
      @NonNull LinearLayout recordShowTitleLay, @NonNull TextView remoteType,
      @NonNull TextView returnBackClose, @NonNull TextView returnBackOption,
      @NonNull TextView sensorsHealth, @NonNull TextView sensorsPresent,
      @NonNull TextView tofBottom, @NonNull TextView tofStatus, @NonNull TextView tofVersion,
      @NonNull TextView totalFlyTime, @NonNull ImageView type1, @NonNull ImageView type2,
      @NonNull ImageView type3, @NonNull TextView uRockType, @NonNull TextView usbConStatus,
      @NonNull TextView userAction, @NonNull TextView virtualCount) {
    // Plain assignments with no checks. The non-null promise on each field rests on the null tests
    // in bind, not on anything done here.
    this.rootView = rootView;
    this.RSVersion = RSVersion;
    this.RWVersion = RWVersion;
    this.RecordShowFunctionKey = RecordShowFunctionKey;
    this.airAirStatusText = airAirStatusText;
    this.airAutopilotVerText = airAutopilotVerText;
    this.airBatteryStatusText = airBatteryStatusText;
    this.airBssid = airBssid;
    this.airCiChangText = airCiChangText;
    this.airGPSStatusText = airGPSStatusText;
    this.airMac = airMac;
    this.airMorotStatusStrText = airMorotStatusStrText;
    this.airMorotStatusText = airMorotStatusText;
    this.airPictureVerText = airPictureVerText;
    this.airPitchText = airPitchText;
    this.airRemoteVersion = airRemoteVersion;
    this.airRollText = airRollText;
    this.airSensorStatusText = airSensorStatusText;
    this.airYawText = airYawText;
    this.airYunTaiVerText = airYunTaiVerText;
    this.airYuntaiStatusText = airYuntaiStatusText;
    this.batteryFunction = batteryFunction;
    this.batteryLongUnunse = batteryLongUnunse;
    this.batteryNoReady = batteryNoReady;
    this.batteryRemain = batteryRemain;
    this.batteryType = batteryType;
    this.batteryUseTime = batteryUseTime;
    this.batteryV = batteryV;
    this.btOverChange = btOverChange;
    this.consumptionCount = consumptionCount;
    this.dianyaText = dianyaText;
    this.errorsCount1 = errorsCount1;
    this.errorsCount2 = errorsCount2;
    this.fallStr = fallStr;
    this.flyContorFirmware = flyContorFirmware;
    this.flyLog = flyLog;
    this.flyLog2 = flyLog2;
    this.flyNumber = flyNumber;
    this.glQuality = glQuality;
    this.glStatus = glStatus;
    this.gmapLayout = gmapLayout;
    this.homeLatText = homeLatText;
    this.alretraBleDialogLay = alretraBleDialogLay;
    this.alretraRecordJoystickLeft = alretraRecordJoystickLeft;
    this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
    this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
    this.alretraRecordJoystickRight = alretraRecordJoystickRight;
    this.imu = imu;
    this.isBatteryOld = isBatteryOld;
    this.isBatteryXundian = isBatteryXundian;
    this.isFall = isFall;
    this.isHeadMode = isHeadMode;
    this.isPowerExc = isPowerExc;
    this.isPowerOff = isPowerOff;
    this.isUSBConnect = isUSBConnect;
    this.jdHeightText = jdHeightText;
    this.joystickType = joystickType;
    this.mapShowType = mapShowType;
    this.mapShowTypeLay = mapShowTypeLay;
    this.overChangeTimes = overChangeTimes;
    this.phoneInfo = phoneInfo;
    this.progressBar1 = progressBar1;
    this.recordBatteryImage = recordBatteryImage;
    this.recordBatteryValue = recordBatteryValue;
    this.recordDebugModelLay = recordDebugModelLay;
    this.recordGPSnumber = recordGPSnumber;
    this.recordGoogleShowMap = recordGoogleShowMap;
    this.recordHDWifi = recordHDWifi;
    this.recordJoystickWifi = recordJoystickWifi;
    this.recordShareFragment = recordShareFragment;
    this.recordShowAddress = recordShowAddress;
    this.recordShowAirLatLng = recordShowAirLatLng;
    this.recordShowAirLocation = recordShowAirLocation;
    this.recordShowAllDis = recordShowAllDis;
    this.recordShowAllTime = recordShowAllTime;
    this.recordShowBack = recordShowBack;
    this.recordShowDate = recordShowDate;
    this.recordShowDis = recordShowDis;
    this.recordShowFastForward = recordShowFastForward;
    this.recordShowHeight = recordShowHeight;
    this.recordShowIsJoystick = recordShowIsJoystick;
    this.recordShowIsPlay = recordShowIsPlay;
    this.recordShowJoystickLatLng = recordShowJoystickLatLng;
    this.recordShowLeftArroe = recordShowLeftArroe;
    this.recordShowPic = recordShowPic;
    this.recordShowRightArrow = recordShowRightArrow;
    this.recordShowSeekBar = recordShowSeekBar;
    this.recordShowShare = recordShowShare;
    this.recordShowSpeed = recordShowSpeed;
    this.recordShowTitleLay = recordShowTitleLay;
    this.remoteType = remoteType;
    this.returnBackClose = returnBackClose;
    this.returnBackOption = returnBackOption;
    this.sensorsHealth = sensorsHealth;
    this.sensorsPresent = sensorsPresent;
    this.tofBottom = tofBottom;
    this.tofStatus = tofStatus;
    this.tofVersion = tofVersion;
    this.totalFlyTime = totalFlyTime;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.uRockType = uRockType;
    this.usbConStatus = usbConStatus;
    this.userAction = userAction;
    this.virtualCount = virtualCount;
  }

  /**
   * Satisfies ViewBinding by returning the same FrameLayout that was handed to bind. Every call
   * therefore yields one identical object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a container. It passes null and false, so the inflater builds
   * no layout params from a parent and nothing is attached. The caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A given parent lets the inflater build layout params for the
   * root, while attachToParent alone decides whether the root is added. When attachToParent is
   * true, parent must be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root and not
    // the parent. bind needs that root, because it casts it to FrameLayout and searches the views
    // beneath it.
    View root = inflater.inflate(R.layout.alretra_record_recorddisplay_activity, parent, false);
    // Attaching happens after inflation but before bind. If bind then throws, the root has already
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw. So inflate either returns a complete binding or passes
    // that exception on to the caller.
    return bind(root);
  }

  /**
   * Looks up every child view by id under rootView and builds the binding only if all of them are
   * present. The lookups run in the same order as the field declarations. For example, if both imu
   * and virtualCount are absent, imu is checked first, so its name is the one in the exception.
   * rootView itself is never matched against any id; it is only cast to FrameLayout at the end.
   */
  @NonNull
  public static AlretraRecordRecorddisplayActivityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block. Each failed lookup leaves its value in the local id and breaks out of the
    // block. The success path returns from inside the block, so the code after it runs only when a
    // view was not found.
    missingId: {
      // id is assigned before each lookup, not after. When a null test breaks out, the variable
      // already holds the value of the view that was missing.
      id = R.id.RSVersion;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. Its generic result is cast to the variable's declared type on assignment.
      TextView RSVersion = ViewBindings.findChildViewById(rootView, id);
      if (RSVersion == null) {
        break missingId;
      }

      id = R.id.RWVersion;
      TextView RWVersion = ViewBindings.findChildViewById(rootView, id);
      if (RWVersion == null) {
        break missingId;
      }

      id = R.id.RecordShowFunctionKey;
      FrameLayout RecordShowFunctionKey = ViewBindings.findChildViewById(rootView, id);
      if (RecordShowFunctionKey == null) {
        break missingId;
      }

      // From here on, some ids come from a fully qualified class also named R in another package,
      // while others use the imported R. The lookup and the error path only ever see the int, so
      // the view in the inflated layout must carry that exact value.
      id = com.exo.flyblackhawk.R.id.airAirStatusText;
      TextView airAirStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airAirStatusText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airAutopilotVerText;
      TextView airAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
      if (airAutopilotVerText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airBatteryStatusText;
      TextView airBatteryStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airBatteryStatusText == null) {
        break missingId;
      }

      // Back to the imported R for this id. The two sources alternate through the rest of the
      // method, with no pattern tied to view type.
      id = R.id.airBssid;
      TextView airBssid = ViewBindings.findChildViewById(rootView, id);
      if (airBssid == null) {
        break missingId;
      }

      id = R.id.airCiChangText;
      TextView airCiChangText = ViewBindings.findChildViewById(rootView, id);
      if (airCiChangText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airGPSStatusText;
      TextView airGPSStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airGPSStatusText == null) {
        break missingId;
      }

      // For example, if the layout has no view with this id, the lookups from RSVersion through
      // airGPSStatusText succeed. id then holds this value at the break, and the exception message
      // names it, ending in id/airMac.
      id = R.id.airMac;
      TextView airMac = ViewBindings.findChildViewById(rootView, id);
      if (airMac == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airMorotStatusStrText;
      TextView airMorotStatusStrText = ViewBindings.findChildViewById(rootView, id);
      if (airMorotStatusStrText == null) {
        break missingId;
      }

      id = R.id.airMorotStatusText;
      TextView airMorotStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airMorotStatusText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airPictureVerText;
      TextView airPictureVerText = ViewBindings.findChildViewById(rootView, id);
      if (airPictureVerText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airPitchText;
      TextView airPitchText = ViewBindings.findChildViewById(rootView, id);
      if (airPitchText == null) {
        break missingId;
      }

      id = R.id.airRemoteVersion;
      TextView airRemoteVersion = ViewBindings.findChildViewById(rootView, id);
      if (airRemoteVersion == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airRollText;
      TextView airRollText = ViewBindings.findChildViewById(rootView, id);
      if (airRollText == null) {
        break missingId;
      }

      id = R.id.airSensorStatusText;
      TextView airSensorStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airSensorStatusText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airYawText;
      TextView airYawText = ViewBindings.findChildViewById(rootView, id);
      if (airYawText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airYunTaiVerText;
      TextView airYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
      if (airYunTaiVerText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.airYuntaiStatusText;
      TextView airYuntaiStatusText = ViewBindings.findChildViewById(rootView, id);
      if (airYuntaiStatusText == null) {
        break missingId;
      }

      id = R.id.batteryFunction;
      TextView batteryFunction = ViewBindings.findChildViewById(rootView, id);
      if (batteryFunction == null) {
        break missingId;
      }

      id = R.id.batteryLongUnunse;
      TextView batteryLongUnunse = ViewBindings.findChildViewById(rootView, id);
      if (batteryLongUnunse == null) {
        break missingId;
      }

      id = R.id.batteryNoReady;
      TextView batteryNoReady = ViewBindings.findChildViewById(rootView, id);
      if (batteryNoReady == null) {
        break missingId;
      }

      id = R.id.batteryRemain;
      TextView batteryRemain = ViewBindings.findChildViewById(rootView, id);
      if (batteryRemain == null) {
        break missingId;
      }

      id = R.id.batteryType;
      TextView batteryType = ViewBindings.findChildViewById(rootView, id);
      if (batteryType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryUseTime;
      TextView batteryUseTime = ViewBindings.findChildViewById(rootView, id);
      if (batteryUseTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.batteryV;
      TextView batteryV = ViewBindings.findChildViewById(rootView, id);
      if (batteryV == null) {
        break missingId;
      }

      id = R.id.btOverChange;
      TextView btOverChange = ViewBindings.findChildViewById(rootView, id);
      if (btOverChange == null) {
        break missingId;
      }

      id = R.id.consumptionCount;
      TextView consumptionCount = ViewBindings.findChildViewById(rootView, id);
      if (consumptionCount == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.dianyaText;
      TextView dianyaText = ViewBindings.findChildViewById(rootView, id);
      if (dianyaText == null) {
        break missingId;
      }

      // The resource id is errors_count1 while the local and the field are errorsCount1. The same
      // underscore-to-camel mapping applies to errors_count2 and to sensors_health and
      // sensors_present below.
      id = R.id.errors_count1;
      TextView errorsCount1 = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount1 == null) {
        break missingId;
      }

      id = R.id.errors_count2;
      TextView errorsCount2 = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount2 == null) {
        break missingId;
      }

      id = R.id.fallStr;
      TextView fallStr = ViewBindings.findChildViewById(rootView, id);
      if (fallStr == null) {
        break missingId;
      }

      id = R.id.flyContorFirmware;
      TextView flyContorFirmware = ViewBindings.findChildViewById(rootView, id);
      if (flyContorFirmware == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.flyLog;
      TextView flyLog = ViewBindings.findChildViewById(rootView, id);
      if (flyLog == null) {
        break missingId;
      }

      id = R.id.flyLog2;
      TextView flyLog2 = ViewBindings.findChildViewById(rootView, id);
      if (flyLog2 == null) {
        break missingId;
      }

      id = R.id.flyNumber;
      TextView flyNumber = ViewBindings.findChildViewById(rootView, id);
      if (flyNumber == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.glQuality;
      TextView glQuality = ViewBindings.findChildViewById(rootView, id);
      if (glQuality == null) {
        break missingId;
      }

      id = R.id.glStatus;
      TextView glStatus = ViewBindings.findChildViewById(rootView, id);
      if (glStatus == null) {
        break missingId;
      }

      // gmapLayout and the map view found later are looked up separately. Neither lookup depends
      // on the other, and both must succeed.
      id = com.exo.flyblackhawk.R.id.gmapLayout;
      FrameLayout gmapLayout = ViewBindings.findChildViewById(rootView, id);
      if (gmapLayout == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.homeLatText;
      TextView homeLatText = ViewBindings.findChildViewById(rootView, id);
      if (homeLatText == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraBleDialogLay;
      FrameLayout alretraBleDialogLay = ViewBindings.findChildViewById(rootView, id);
      if (alretraBleDialogLay == null) {
        break missingId;
      }

      // The included sub-layout is fetched as a plain View, because only its id matters here. Its
      // children are resolved by the nested binding in the next statement.
      id = R.id.alretra_record_joystick_left;
      View alretraRecordJoystickLeft = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeft == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Anything it throws leaves this
      // method directly, because only a break reaches the missingId handler, so such a failure
      // does not carry this class's message.
      AlretraRecordJoystickLeftBinding binding_alretraRecordJoystickLeft = AlretraRecordJoystickLeftBinding.bind(alretraRecordJoystickLeft);

      id = com.exo.flyblackhawk.R.id.alretraRecordJoystickLeftOne;
      LinearLayout alretraRecordJoystickLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeftOne == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.alretraRecordJoystickLeftTwo;
      LinearLayout alretraRecordJoystickLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickLeftTwo == null) {
        break missingId;
      }

      // Same two-step pattern as the left stick: find the included view, then build the
      // right-stick binding from it in the next statement.
      id = R.id.alretra_record_joystick_right;
      View alretraRecordJoystickRight = ViewBindings.findChildViewById(rootView, id);
      if (alretraRecordJoystickRight == null) {
        break missingId;
      }
      AlretraRecordJoystickRightBinding binding_alretraRecordJoystickRight = AlretraRecordJoystickRightBinding.bind(alretraRecordJoystickRight);

      id = R.id.imu;
      TextView imu = ViewBindings.findChildViewById(rootView, id);
      if (imu == null) {
        break missingId;
      }

      id = R.id.isBatteryOld;
      TextView isBatteryOld = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryOld == null) {
        break missingId;
      }

      id = R.id.isBatteryXundian;
      TextView isBatteryXundian = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryXundian == null) {
        break missingId;
      }

      id = R.id.isFall;
      TextView isFall = ViewBindings.findChildViewById(rootView, id);
      if (isFall == null) {
        break missingId;
      }

      id = R.id.isHeadMode;
      TextView isHeadMode = ViewBindings.findChildViewById(rootView, id);
      if (isHeadMode == null) {
        break missingId;
      }

      id = R.id.isPowerExc;
      TextView isPowerExc = ViewBindings.findChildViewById(rootView, id);
      if (isPowerExc == null) {
        break missingId;
      }

      id = R.id.isPowerOff;
      TextView isPowerOff = ViewBindings.findChildViewById(rootView, id);
      if (isPowerOff == null) {
        break missingId;
      }

      id = R.id.isUSBConnect;
      TextView isUSBConnect = ViewBindings.findChildViewById(rootView, id);
      if (isUSBConnect == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.jdHeightText;
      TextView jdHeightText = ViewBindings.findChildViewById(rootView, id);
      if (jdHeightText == null) {
        break missingId;
      }

      id = R.id.joystickType;
      ImageView joystickType = ViewBindings.findChildViewById(rootView, id);
      if (joystickType == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.mapShowType;
      ImageView mapShowType = ViewBindings.findChildViewById(rootView, id);
      if (mapShowType == null) {
        break missingId;
      }

      // mapShowType is an ImageView and mapShowTypeLay is a LinearLayout, each with its own id.
      // Both are required, and neither lookup goes through the other.
      id = com.exo.flyblackhawk.R.id.mapShowTypeLay;
      LinearLayout mapShowTypeLay = ViewBindings.findChildViewById(rootView, id);
      if (mapShowTypeLay == null) {
        break missingId;
      }

      id = R.id.overChangeTimes;
      TextView overChangeTimes = ViewBindings.findChildViewById(rootView, id);
      if (overChangeTimes == null) {
        break missingId;
      }

      id = R.id.phoneInfo;
      TextView phoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfo == null) {
        break missingId;
      }

      // Declared as ProgressBar. A view of another class with this id makes the assignment throw
      // ClassCastException instead of breaking to missingId.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordBatteryImage;
      ImageView recordBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (recordBatteryImage == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordBatteryValue;
      TextView recordBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (recordBatteryValue == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordDebugModelLay;
      ScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
      if (recordDebugModelLay == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordGPSnumber;
      TextView recordGPSnumber = ViewBindings.findChildViewById(rootView, id);
      if (recordGPSnumber == null) {
        break missingId;
      }

      // The map view is found here but not created or started. Only the reference is passed on to
      // the constructor.
      id = R.id.recordGoogleShowMap;
      MapView recordGoogleShowMap = ViewBindings.findChildViewById(rootView, id);
      if (recordGoogleShowMap == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordHDWifi;
      ImageView recordHDWifi = ViewBindings.findChildViewById(rootView, id);
      if (recordHDWifi == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordJoystickWifi;
      ImageView recordJoystickWifi = ViewBindings.findChildViewById(rootView, id);
      if (recordJoystickWifi == null) {
        break missingId;
      }

      id = R.id.recordShareFragment;
      FrameLayout recordShareFragment = ViewBindings.findChildViewById(rootView, id);
      if (recordShareFragment == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowAddress;
      TextView recordShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAddress == null) {
        break missingId;
      }

      // The assignment casts to AppCompatTextView. A plain TextView carrying this id would throw
      // ClassCastException here, even though a view with the id exists.
      id = com.exo.flyblackhawk.R.id.recordShowAirLatLng;
      AppCompatTextView recordShowAirLatLng = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAirLatLng == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowAirLocation;
      ImageView recordShowAirLocation = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAirLocation == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowAllDis;
      TextView recordShowAllDis = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAllDis == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowAllTime;
      TextView recordShowAllTime = ViewBindings.findChildViewById(rootView, id);
      if (recordShowAllTime == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowBack;
      ImageView recordShowBack = ViewBindings.findChildViewById(rootView, id);
      if (recordShowBack == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowDate;
      TextView recordShowDate = ViewBindings.findChildViewById(rootView, id);
      if (recordShowDate == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowDis;
      TextView recordShowDis = ViewBindings.findChildViewById(rootView, id);
      if (recordShowDis == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowFastForward;
      TextView recordShowFastForward = ViewBindings.findChildViewById(rootView, id);
      if (recordShowFastForward == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowHeight;
      TextView recordShowHeight = ViewBindings.findChildViewById(rootView, id);
      if (recordShowHeight == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowIsJoystick;
      ImageView recordShowIsJoystick = ViewBindings.findChildViewById(rootView, id);
      if (recordShowIsJoystick == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowIsPlay;
      ImageView recordShowIsPlay = ViewBindings.findChildViewById(rootView, id);
      if (recordShowIsPlay == null) {
        break missingId;
      }

      // Same AppCompatTextView requirement as recordShowAirLatLng.
      id = com.exo.flyblackhawk.R.id.recordShowJoystickLatLng;
      AppCompatTextView recordShowJoystickLatLng = ViewBindings.findChildViewById(rootView, id);
      if (recordShowJoystickLatLng == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowLeftArroe;
      ImageView recordShowLeftArroe = ViewBindings.findChildViewById(rootView, id);
      if (recordShowLeftArroe == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowPic;
      ImageView recordShowPic = ViewBindings.findChildViewById(rootView, id);
      if (recordShowPic == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowRightArrow;
      ImageView recordShowRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordShowRightArrow == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowSeekBar;
      SeekBar recordShowSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (recordShowSeekBar == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowShare;
      ImageView recordShowShare = ViewBindings.findChildViewById(rootView, id);
      if (recordShowShare == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowSpeed;
      TextView recordShowSpeed = ViewBindings.findChildViewById(rootView, id);
      if (recordShowSpeed == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.recordShowTitleLay;
      LinearLayout recordShowTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (recordShowTitleLay == null) {
        break missingId;
      }

      id = R.id.remoteType;
      TextView remoteType = ViewBindings.findChildViewById(rootView, id);
      if (remoteType == null) {
        break missingId;
      }

      id = R.id.returnBackClose;
      TextView returnBackClose = ViewBindings.findChildViewById(rootView, id);
      if (returnBackClose == null) {
        break missingId;
      }

      id = R.id.returnBackOption;
      TextView returnBackOption = ViewBindings.findChildViewById(rootView, id);
      if (returnBackOption == null) {
        break missingId;
      }

      id = R.id.sensors_health;
      TextView sensorsHealth = ViewBindings.findChildViewById(rootView, id);
      if (sensorsHealth == null) {
        break missingId;
      }

      id = R.id.sensors_present;
      TextView sensorsPresent = ViewBindings.findChildViewById(rootView, id);
      if (sensorsPresent == null) {
        break missingId;
      }

      id = R.id.tofBottom;
      TextView tofBottom = ViewBindings.findChildViewById(rootView, id);
      if (tofBottom == null) {
        break missingId;
      }

      id = R.id.tofStatus;
      TextView tofStatus = ViewBindings.findChildViewById(rootView, id);
      if (tofStatus == null) {
        break missingId;
      }

      id = R.id.tofVersion;
      TextView tofVersion = ViewBindings.findChildViewById(rootView, id);
      if (tofVersion == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.totalFlyTime;
      TextView totalFlyTime = ViewBindings.findChildViewById(rootView, id);
      if (totalFlyTime == null) {
        break missingId;
      }

      // type1, type2 and type3 are checked in that order. If all three are missing, only type1 is
      // reported.
      id = com.exo.flyblackhawk.R.id.type1;
      ImageView type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type2;
      ImageView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = com.exo.flyblackhawk.R.id.type3;
      ImageView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.uRockType;
      TextView uRockType = ViewBindings.findChildViewById(rootView, id);
      if (uRockType == null) {
        break missingId;
      }

      id = R.id.usbConStatus;
      TextView usbConStatus = ViewBindings.findChildViewById(rootView, id);
      if (usbConStatus == null) {
        break missingId;
      }

      id = R.id.userAction;
      TextView userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      // This is the last required view. Getting past this null test means every lookup above
      // succeeded and both nested bindings were built.
      id = R.id.virtualCount;
      TextView virtualCount = ViewBindings.findChildViewById(rootView, id);
      if (virtualCount == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only now, after all lookups. If the root is some other
      // class, this cast throws ClassCastException, which, like the other casts, does not become
      // the missing-view message. Arguments follow the constructor's parameter order, with the
      // nested bindings passed in place of the raw joystick views.
      return new AlretraRecordRecorddisplayActivityBinding((FrameLayout) rootView, RSVersion,
          RWVersion, RecordShowFunctionKey, airAirStatusText, airAutopilotVerText,
          airBatteryStatusText, airBssid, airCiChangText, airGPSStatusText, airMac,
          airMorotStatusStrText, airMorotStatusText, airPictureVerText, airPitchText,
          airRemoteVersion, airRollText, airSensorStatusText, airYawText, airYunTaiVerText,
          airYuntaiStatusText, batteryFunction, batteryLongUnunse, batteryNoReady, batteryRemain,
          batteryType, batteryUseTime, batteryV, btOverChange, consumptionCount, dianyaText,
          errorsCount1, errorsCount2, fallStr, flyContorFirmware, flyLog, flyLog2, flyNumber,
          glQuality, glStatus, gmapLayout, homeLatText, alretraBleDialogLay,
          binding_alretraRecordJoystickLeft, alretraRecordJoystickLeftOne, alretraRecordJoystickLeftTwo,
          binding_alretraRecordJoystickRight, imu, isBatteryOld, isBatteryXundian, isFall, isHeadMode,
          isPowerExc, isPowerOff, isUSBConnect, jdHeightText, joystickType, mapShowType,
          mapShowTypeLay, overChangeTimes, phoneInfo, progressBar1, recordBatteryImage,
          recordBatteryValue, recordDebugModelLay, recordGPSnumber, recordGoogleShowMap,
          recordHDWifi, recordJoystickWifi, recordShareFragment, recordShowAddress,
          recordShowAirLatLng, recordShowAirLocation, recordShowAllDis, recordShowAllTime,
          recordShowBack, recordShowDate, recordShowDis, recordShowFastForward, recordShowHeight,
          recordShowIsJoystick, recordShowIsPlay, recordShowJoystickLatLng, recordShowLeftArroe,
          recordShowPic, recordShowRightArrow, recordShowSeekBar, recordShowShare, recordShowSpeed,
          recordShowTitleLay, remoteType, returnBackClose, returnBackOption, sensorsHealth,
          sensorsPresent, tofBottom, tofStatus, tofVersion, totalFlyTime, type1, type2, type3,
          uRockType, usbConStatus, userAction, virtualCount);
    }
    // Reached only through a break, with id holding the value of the failed lookup.
    // getResourceName turns it into a package:type/entry string. If the int is not a resource
    // known to these Resources, this call throws Resources.NotFoundException before any message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, in line with the non-null fields:
    // callers never receive a binding with a null field. The message is the fixed prefix followed
    // by the name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
