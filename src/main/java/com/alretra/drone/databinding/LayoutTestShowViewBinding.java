/*
 * Holds direct references to the 127 text views of the layout_test_show_view layout, so callers
 * can read or set their text without searching the tree each time. A caller gets an instance in
 * one of two ways: inflate the layout through one of the two inflate methods, or pass an already
 * inflated tree to bind. Both paths end in bind, which resolves every id once and hands all the
 * views to the private constructor. If any one id is absent from the tree, bind throws a
 * NullPointerException naming that id and no instance is created, so every field of a returned
 * object is non-null. Nothing here changes after construction, and there is no other shared state.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alretra.drone.R;

/**
 * An instance exists only after all 127 lookups in bind have succeeded, because the constructor is
 * private and bind is its only caller in this class. Implementing ViewBinding lets generic code
 * reach the root through getRoot without knowing the concrete layout type.
 */
public final class LayoutTestShowViewBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
   * any other type fails with ClassCastException before this field is set. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is a child view found by id in bind. Each is final, assigned exactly
   * once in the constructor, and never null in a constructed object, because bind rejects a
   * missing view before construction. The fields point into the same tree as rootView, so
   * re-inflating the layout needs a new binding; an old binding keeps pointing at the old views.
   */
  @NonNull
  public final AppCompatTextView AFreSwitchValue;

  /**
   * The conversion from id to field name only changes the letter after each underscore, so ids
   * that start with a capital, such as AFreSwitchValue and ETimeMotorStatusValue, keep their
   * leading capital as field names.
   */
  @NonNull
  public final AppCompatTextView ETimeMotorStatusValue;

  @NonNull
  public final AppCompatTextView FPVRate;

  @NonNull
  public final AppCompatTextView ITErrorCodeValue;

  @NonNull
  public final AppCompatTextView KXWMCSValue;

  @NonNull
  public final AppCompatTextView RFreSwitchValue;

  @NonNull
  public final AppCompatTextView RUSBErrorCodeValue;

  /**
   * Some field names are their layout ids converted from snake_case to camelCase. bind looks up
   * R.id.abs_pressure and stores the result here as absPressure; the same rule turns diff_pressure
   * into diffPressure. Searching the layout for the field name alone will not find these views.
   */
  @NonNull
  public final AppCompatTextView absPressure;

  @NonNull
  public final AppCompatTextView accZValue;

  @NonNull
  public final AppCompatTextView agcValue0Text;

  /**
   * ageStatusArm1Value through ageStatusArm4Value are four separate views with four separate ids.
   * Nothing in the code groups them beyond their adjacent positions in the constructor and in
   * bind.
   */
  @NonNull
  public final AppCompatTextView ageStatusArm1Value;

  @NonNull
  public final AppCompatTextView ageStatusArm2Value;

  @NonNull
  public final AppCompatTextView ageStatusArm3Value;

  @NonNull
  public final AppCompatTextView ageStatusArm4Value;

  @NonNull
  public final AppCompatTextView ageTimesValue;

  @NonNull
  public final AppCompatTextView appcode;

  /**
   * attiQuat comes from atti_quat, which has no digit, and the next three come from atti_quat1 to
   * atti_quat3. The id without a suffix is a distinct view of its own, not another name for
   * atti_quat1.
   */
  @NonNull
  public final AppCompatTextView attiQuat;

  @NonNull
  public final AppCompatTextView attiQuat1;

  @NonNull
  public final AppCompatTextView attiQuat2;

  @NonNull
  public final AppCompatTextView attiQuat3;

  @NonNull
  public final AppCompatTextView bAvoidance;

  @NonNull
  public final AppCompatTextView batCoulomVerValue;

  @NonNull
  public final AppCompatTextView batEStatusText;

  @NonNull
  public final AppCompatTextView batFcc;

  /**
   * batLog1KT to batLog4KT keep their id spelling exactly, including the upper-case KT suffix,
   * because those ids contain no underscores to convert.
   */
  @NonNull
  public final AppCompatTextView batLog1KT;

  @NonNull
  public final AppCompatTextView batLog2KT;

  @NonNull
  public final AppCompatTextView batLog3KT;

  @NonNull
  public final AppCompatTextView batLog4KT;

  @NonNull
  public final AppCompatTextView batPowerValue;

  @NonNull
  public final AppCompatTextView batSelNum;

  @NonNull
  public final AppCompatTextView batteryTypeKt;

  @NonNull
  public final AppCompatTextView bigInterval;

  /**
   * binbotDisKt comes from binbot_disKt. Only the letter after the underscore is raised to upper
   * case; the rest of the id, including the existing Kt, is kept as written.
   */
  @NonNull
  public final AppCompatTextView binbotDisKt;

  @NonNull
  public final AppCompatTextView bottomAvoidance;

  @NonNull
  public final AppCompatTextView cichangLoad;

  /**
   * cichangX, cichangY and cichangZ come from cichang_x, cichang_y and cichang_z. In each, the
   * single letter after the underscore becomes upper case.
   */
  @NonNull
  public final AppCompatTextView cichangX;

  @NonNull
  public final AppCompatTextView cichangY;

  @NonNull
  public final AppCompatTextView cichangZ;

  @NonNull
  public final AppCompatTextView diffPressure;

  @NonNull
  public final AppCompatTextView endtime;

  /**
   * errorsCount1Kt comes from errors_count1Kt. Digits stay where they were, and only the letter
   * after the underscore changes case.
   */
  @NonNull
  public final AppCompatTextView errorsCount1Kt;

  @NonNull
  public final AppCompatTextView fAvoidance;

  @NonNull
  public final AppCompatTextView fctestFlagValue;

  @NonNull
  public final AppCompatTextView fctestTimeValue;

  /**
   * fieldsUpdated comes from fields_updated. It is one of several fields whose id has underscores,
   * so a text search for the field name in the layout misses it.
   */
  @NonNull
  public final AppCompatTextView fieldsUpdated;

  @NonNull
  public final AppCompatTextView gpsPositionStatusValue;

  @NonNull
  public final AppCompatTextView guofangCountKt;

  @NonNull
  public final AppCompatTextView haodianfastcountKt;

  @NonNull
  public final AppCompatTextView icmpNetWorkValue;

  @NonNull
  public final AppCompatTextView imuSensorErrorValue;

  @NonNull
  public final AppCompatTextView indAirs;

  @NonNull
  public final AppCompatTextView isBatteryOldKt;

  @NonNull
  public final AppCompatTextView isBatteryXundianKt;

  @NonNull
  public final AppCompatTextView isModifiedBattery;

  @NonNull
  public final AppCompatTextView isOldKt;

  @NonNull
  public final AppCompatTextView isOverChange;

  @NonNull
  public final AppCompatTextView isUSBConnectValue;

  @NonNull
  public final AppCompatTextView lastAgeDateValue;

  @NonNull
  public final AppCompatTextView lastflytimemsgKT;

  @NonNull
  public final AppCompatTextView lastusemsgKT;

  @NonNull
  public final AppCompatTextView leftAvoidance;

  @NonNull
  public final AppCompatTextView optFlowEnabledValue;

  /**
   * pMCSClassValue and pMCSValue, like rMCSClassValue and rMCSValue further down, are four
   * distinct views. Their mixed lower-then-upper spelling is copied straight from the ids, because
   * none of those ids contains an underscore.
   */
  @NonNull
  public final AppCompatTextView pMCSClassValue;

  @NonNull
  public final AppCompatTextView pMCSValue;

  @NonNull
  public final AppCompatTextView pitchspeed;

  @NonNull
  public final AppCompatTextView pressureAlt;

  @NonNull
  public final AppCompatTextView pyhagorous3ACCValue;

  @NonNull
  public final AppCompatTextView pyhagorous3GYROValue;

  @NonNull
  public final AppCompatTextView rFrebandValue;

  @NonNull
  public final AppCompatTextView rMCSClassValue;

  @NonNull
  public final AppCompatTextView rMCSValue;

  @NonNull
  public final AppCompatTextView realTimeITValue;

  @NonNull
  public final AppCompatTextView realTimeRUSBValue;

  @NonNull
  public final AppCompatTextView restartType;

  /**
   * The rid fields come from ids with a rid_ prefix, such as rid_checkedValue and
   * rid_localReginIDValue. Dropping the underscore and raising the next letter gives
   * ridCheckedValue and ridLocalReginIDValue; the rest of each name, including the capitals in
   * ReginID, is kept as written.
   */
  @NonNull
  public final AppCompatTextView ridCheckedValue;

  @NonNull
  public final AppCompatTextView ridErrorValue;

  @NonNull
  public final AppCompatTextView ridGpsValue;

  @NonNull
  public final AppCompatTextView ridInstalledValue;

  @NonNull
  public final AppCompatTextView ridLocalReginIDValue;

  @NonNull
  public final AppCompatTextView ridModelNameValue;

  @NonNull
  public final AppCompatTextView ridOpeIdValue;

  @NonNull
  public final AppCompatTextView ridOpenValue;

  @NonNull
  public final AppCompatTextView ridReginIDValue;

  @NonNull
  public final AppCompatTextView ridSnValue;

  @NonNull
  public final AppCompatTextView ridStateValue;

  @NonNull
  public final AppCompatTextView ridStatusValue;

  @NonNull
  public final AppCompatTextView ridVerValue;

  @NonNull
  public final AppCompatTextView rightAvoidance;

  @NonNull
  public final AppCompatTextView rollspeed;

  @NonNull
  public final AppCompatTextView skySnrValue;

  @NonNull
  public final AppCompatTextView snrValue;

  @NonNull
  public final AppCompatTextView starttime;

  /**
   * The nine state fields, stateAlt through stateZacc, come from the ids state_alt through
   * state_zacc. bind looks them up in the same alphabetical order in which they are declared here.
   */
  @NonNull
  public final AppCompatTextView stateAlt;

  @NonNull
  public final AppCompatTextView stateLat;

  @NonNull
  public final AppCompatTextView stateLon;

  @NonNull
  public final AppCompatTextView stateVx;

  @NonNull
  public final AppCompatTextView stateVy;

  @NonNull
  public final AppCompatTextView stateVz;

  @NonNull
  public final AppCompatTextView stateXacc;

  @NonNull
  public final AppCompatTextView stateYacc;

  @NonNull
  public final AppCompatTextView stateZacc;

  @NonNull
  public final AppCompatTextView temperature;

  /**
   * timeUsec2 comes from time_usec2. The trailing digit makes it a view separate from timeUsec,
   * not a second name for the same view.
   */
  @NonNull
  public final AppCompatTextView timeUsec;

  @NonNull
  public final AppCompatTextView timeUsec2;

  /**
   * The five tofLog fields keep their ids unchanged, since those ids contain no underscores.
   */
  @NonNull
  public final AppCompatTextView tofLogForwardKT;

  @NonNull
  public final AppCompatTextView tofLogLeftKT;

  @NonNull
  public final AppCompatTextView tofLogRearKT;

  @NonNull
  public final AppCompatTextView tofLogRightKT;

  @NonNull
  public final AppCompatTextView tofLogTopKT;

  @NonNull
  public final AppCompatTextView topAvoidance;

  @NonNull
  public final AppCompatTextView trueAirs;

  @NonNull
  public final AppCompatTextView tvAgcvalue1;

  @NonNull
  public final AppCompatTextView tvBatteryAbnormalityInfo;

  @NonNull
  public final AppCompatTextView tvSkyAgc0;

  @NonNull
  public final AppCompatTextView tvSkyAgc1;

  @NonNull
  public final AppCompatTextView useNonOriginalChargerTimesText;

  /**
   * xacc, yacc and zacc are distinct from stateXacc, stateYacc and stateZacc. The latter come from
   * ids with a state_ prefix and are separate views in the same layout.
   */
  @NonNull
  public final AppCompatTextView xacc;

  @NonNull
  public final AppCompatTextView xgyro;

  @NonNull
  public final AppCompatTextView xmag;

  @NonNull
  public final AppCompatTextView xudiancountKt;

  @NonNull
  public final AppCompatTextView yacc;

  @NonNull
  public final AppCompatTextView yawspeed;

  @NonNull
  public final AppCompatTextView ygyro;

  @NonNull
  public final AppCompatTextView ymag;

  @NonNull
  public final AppCompatTextView zacc;

  @NonNull
  public final AppCompatTextView zgyro;

  @NonNull
  public final AppCompatTextView zmag;

  /**
   * Stores each argument as given and checks nothing, relying on bind to have rejected nulls
   * already. All 127 view parameters share one type, so the compiler cannot catch two of them
   * passed in swapped order. The call in bind must list them in exactly this order, or a field
   * would silently hold the wrong view.
   */
  private LayoutTestShowViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView AFreSwitchValue, @NonNull AppCompatTextView ETimeMotorStatusValue,
      @NonNull AppCompatTextView FPVRate, @NonNull AppCompatTextView ITErrorCodeValue,
      @NonNull AppCompatTextView KXWMCSValue, @NonNull AppCompatTextView RFreSwitchValue,
      @NonNull AppCompatTextView RUSBErrorCodeValue, @NonNull AppCompatTextView absPressure,
      @NonNull AppCompatTextView accZValue, @NonNull AppCompatTextView agcValue0Text,
      @NonNull AppCompatTextView ageStatusArm1Value, @NonNull AppCompatTextView ageStatusArm2Value,
      @NonNull AppCompatTextView ageStatusArm3Value, @NonNull AppCompatTextView ageStatusArm4Value,
      @NonNull AppCompatTextView ageTimesValue, @NonNull AppCompatTextView appcode,
      @NonNull AppCompatTextView attiQuat, @NonNull AppCompatTextView attiQuat1,
      @NonNull AppCompatTextView attiQuat2, @NonNull AppCompatTextView attiQuat3,
      @NonNull AppCompatTextView bAvoidance, @NonNull AppCompatTextView batCoulomVerValue,
      @NonNull AppCompatTextView batEStatusText, @NonNull AppCompatTextView batFcc,
      @NonNull AppCompatTextView batLog1KT, @NonNull AppCompatTextView batLog2KT,
      @NonNull AppCompatTextView batLog3KT, @NonNull AppCompatTextView batLog4KT,
      @NonNull AppCompatTextView batPowerValue, @NonNull AppCompatTextView batSelNum,
      @NonNull AppCompatTextView batteryTypeKt, @NonNull AppCompatTextView bigInterval,
      @NonNull AppCompatTextView binbotDisKt, @NonNull AppCompatTextView bottomAvoidance,
      @NonNull AppCompatTextView cichangLoad, @NonNull AppCompatTextView cichangX,
      @NonNull AppCompatTextView cichangY, @NonNull AppCompatTextView cichangZ,
      @NonNull AppCompatTextView diffPressure, @NonNull AppCompatTextView endtime,
      @NonNull AppCompatTextView errorsCount1Kt, @NonNull AppCompatTextView fAvoidance,
      @NonNull AppCompatTextView fctestFlagValue, @NonNull AppCompatTextView fctestTimeValue,
      @NonNull AppCompatTextView fieldsUpdated, @NonNull AppCompatTextView gpsPositionStatusValue,
      @NonNull AppCompatTextView guofangCountKt, @NonNull AppCompatTextView haodianfastcountKt,
      @NonNull AppCompatTextView icmpNetWorkValue, @NonNull AppCompatTextView imuSensorErrorValue,
      @NonNull AppCompatTextView indAirs, @NonNull AppCompatTextView isBatteryOldKt,
      @NonNull AppCompatTextView isBatteryXundianKt, @NonNull AppCompatTextView isModifiedBattery,
      @NonNull AppCompatTextView isOldKt, @NonNull AppCompatTextView isOverChange,
      @NonNull AppCompatTextView isUSBConnectValue, @NonNull AppCompatTextView lastAgeDateValue,
      @NonNull AppCompatTextView lastflytimemsgKT, @NonNull AppCompatTextView lastusemsgKT,
      @NonNull AppCompatTextView leftAvoidance, @NonNull AppCompatTextView optFlowEnabledValue,
      @NonNull AppCompatTextView pMCSClassValue, @NonNull AppCompatTextView pMCSValue,
      @NonNull AppCompatTextView pitchspeed, @NonNull AppCompatTextView pressureAlt,
      @NonNull AppCompatTextView pyhagorous3ACCValue, @NonNull AppCompatTextView pyhagorous3GYROValue,
      @NonNull AppCompatTextView rFrebandValue, @NonNull AppCompatTextView rMCSClassValue,
      @NonNull AppCompatTextView rMCSValue, @NonNull AppCompatTextView realTimeITValue,
      @NonNull AppCompatTextView realTimeRUSBValue, @NonNull AppCompatTextView restartType,
      @NonNull AppCompatTextView ridCheckedValue, @NonNull AppCompatTextView ridErrorValue,
      @NonNull AppCompatTextView ridGpsValue, @NonNull AppCompatTextView ridInstalledValue,
      @NonNull AppCompatTextView ridLocalReginIDValue, @NonNull AppCompatTextView ridModelNameValue,
      @NonNull AppCompatTextView ridOpeIdValue, @NonNull AppCompatTextView ridOpenValue,
      @NonNull AppCompatTextView ridReginIDValue, @NonNull AppCompatTextView ridSnValue,
      @NonNull AppCompatTextView ridStateValue, @NonNull AppCompatTextView ridStatusValue,
      @NonNull AppCompatTextView ridVerValue, @NonNull AppCompatTextView rightAvoidance,
      @NonNull AppCompatTextView rollspeed, @NonNull AppCompatTextView skySnrValue,
      @NonNull AppCompatTextView snrValue, @NonNull AppCompatTextView starttime,
      @NonNull AppCompatTextView stateAlt, @NonNull AppCompatTextView stateLat,
      @NonNull AppCompatTextView stateLon, @NonNull AppCompatTextView stateVx,
      @NonNull AppCompatTextView stateVy, @NonNull AppCompatTextView stateVz,
      @NonNull AppCompatTextView stateXacc, @NonNull AppCompatTextView stateYacc,
      @NonNull AppCompatTextView stateZacc, @NonNull AppCompatTextView temperature,
      @NonNull AppCompatTextView timeUsec, @NonNull AppCompatTextView timeUsec2,
      @NonNull AppCompatTextView tofLogForwardKT, @NonNull AppCompatTextView tofLogLeftKT,
      @NonNull AppCompatTextView tofLogRearKT, @NonNull AppCompatTextView tofLogRightKT,
      @NonNull AppCompatTextView tofLogTopKT, @NonNull AppCompatTextView topAvoidance,
      @NonNull AppCompatTextView trueAirs, @NonNull AppCompatTextView tvAgcvalue1,
      @NonNull AppCompatTextView tvBatteryAbnormalityInfo, @NonNull AppCompatTextView tvSkyAgc0,
      @NonNull AppCompatTextView tvSkyAgc1, @NonNull AppCompatTextView useNonOriginalChargerTimesText,
      @NonNull AppCompatTextView xacc, @NonNull AppCompatTextView xgyro,
      @NonNull AppCompatTextView xmag, @NonNull AppCompatTextView xudiancountKt,
      @NonNull AppCompatTextView yacc, @NonNull AppCompatTextView yawspeed,
      @NonNull AppCompatTextView ygyro, @NonNull AppCompatTextView ymag,
      @NonNull AppCompatTextView zacc, @NonNull AppCompatTextView zgyro,
      @NonNull AppCompatTextView zmag) {
    // Each line here writes a different final field, so the order of the assignments has no effect
    // beyond matching the declaration order for readability.
    this.rootView = rootView;
    this.AFreSwitchValue = AFreSwitchValue;
    this.ETimeMotorStatusValue = ETimeMotorStatusValue;
    this.FPVRate = FPVRate;
    this.ITErrorCodeValue = ITErrorCodeValue;
    this.KXWMCSValue = KXWMCSValue;
    this.RFreSwitchValue = RFreSwitchValue;
    this.RUSBErrorCodeValue = RUSBErrorCodeValue;
    this.absPressure = absPressure;
    this.accZValue = accZValue;
    this.agcValue0Text = agcValue0Text;
    this.ageStatusArm1Value = ageStatusArm1Value;
    this.ageStatusArm2Value = ageStatusArm2Value;
    this.ageStatusArm3Value = ageStatusArm3Value;
    this.ageStatusArm4Value = ageStatusArm4Value;
    this.ageTimesValue = ageTimesValue;
    this.appcode = appcode;
    this.attiQuat = attiQuat;
    this.attiQuat1 = attiQuat1;
    this.attiQuat2 = attiQuat2;
    this.attiQuat3 = attiQuat3;
    this.bAvoidance = bAvoidance;
    this.batCoulomVerValue = batCoulomVerValue;
    this.batEStatusText = batEStatusText;
    this.batFcc = batFcc;
    this.batLog1KT = batLog1KT;
    this.batLog2KT = batLog2KT;
    this.batLog3KT = batLog3KT;
    this.batLog4KT = batLog4KT;
    this.batPowerValue = batPowerValue;
    this.batSelNum = batSelNum;
    this.batteryTypeKt = batteryTypeKt;
    this.bigInterval = bigInterval;
    this.binbotDisKt = binbotDisKt;
    this.bottomAvoidance = bottomAvoidance;
    this.cichangLoad = cichangLoad;
    this.cichangX = cichangX;
    this.cichangY = cichangY;
    this.cichangZ = cichangZ;
    this.diffPressure = diffPressure;
    this.endtime = endtime;
    this.errorsCount1Kt = errorsCount1Kt;
    this.fAvoidance = fAvoidance;
    this.fctestFlagValue = fctestFlagValue;
    this.fctestTimeValue = fctestTimeValue;
    this.fieldsUpdated = fieldsUpdated;
    this.gpsPositionStatusValue = gpsPositionStatusValue;
    this.guofangCountKt = guofangCountKt;
    this.haodianfastcountKt = haodianfastcountKt;
    this.icmpNetWorkValue = icmpNetWorkValue;
    this.imuSensorErrorValue = imuSensorErrorValue;
    this.indAirs = indAirs;
    this.isBatteryOldKt = isBatteryOldKt;
    this.isBatteryXundianKt = isBatteryXundianKt;
    this.isModifiedBattery = isModifiedBattery;
    this.isOldKt = isOldKt;
    this.isOverChange = isOverChange;
    this.isUSBConnectValue = isUSBConnectValue;
    this.lastAgeDateValue = lastAgeDateValue;
    this.lastflytimemsgKT = lastflytimemsgKT;
    this.lastusemsgKT = lastusemsgKT;
    this.leftAvoidance = leftAvoidance;
    this.optFlowEnabledValue = optFlowEnabledValue;
    this.pMCSClassValue = pMCSClassValue;
    this.pMCSValue = pMCSValue;
    this.pitchspeed = pitchspeed;
    this.pressureAlt = pressureAlt;
    this.pyhagorous3ACCValue = pyhagorous3ACCValue;
    this.pyhagorous3GYROValue = pyhagorous3GYROValue;
    this.rFrebandValue = rFrebandValue;
    this.rMCSClassValue = rMCSClassValue;
    this.rMCSValue = rMCSValue;
    this.realTimeITValue = realTimeITValue;
    this.realTimeRUSBValue = realTimeRUSBValue;
    this.restartType = restartType;
    this.ridCheckedValue = ridCheckedValue;
    this.ridErrorValue = ridErrorValue;
    this.ridGpsValue = ridGpsValue;
    this.ridInstalledValue = ridInstalledValue;
    this.ridLocalReginIDValue = ridLocalReginIDValue;
    this.ridModelNameValue = ridModelNameValue;
    this.ridOpeIdValue = ridOpeIdValue;
    this.ridOpenValue = ridOpenValue;
    this.ridReginIDValue = ridReginIDValue;
    this.ridSnValue = ridSnValue;
    this.ridStateValue = ridStateValue;
    this.ridStatusValue = ridStatusValue;
    this.ridVerValue = ridVerValue;
    this.rightAvoidance = rightAvoidance;
    this.rollspeed = rollspeed;
    this.skySnrValue = skySnrValue;
    this.snrValue = snrValue;
    this.starttime = starttime;
    this.stateAlt = stateAlt;
    this.stateLat = stateLat;
    this.stateLon = stateLon;
    this.stateVx = stateVx;
    this.stateVy = stateVy;
    this.stateVz = stateVz;
    this.stateXacc = stateXacc;
    this.stateYacc = stateYacc;
    this.stateZacc = stateZacc;
    this.temperature = temperature;
    this.timeUsec = timeUsec;
    this.timeUsec2 = timeUsec2;
    this.tofLogForwardKT = tofLogForwardKT;
    this.tofLogLeftKT = tofLogLeftKT;
    this.tofLogRearKT = tofLogRearKT;
    this.tofLogRightKT = tofLogRightKT;
    this.tofLogTopKT = tofLogTopKT;
    this.topAvoidance = topAvoidance;
    this.trueAirs = trueAirs;
    this.tvAgcvalue1 = tvAgcvalue1;
    this.tvBatteryAbnormalityInfo = tvBatteryAbnormalityInfo;
    this.tvSkyAgc0 = tvSkyAgc0;
    this.tvSkyAgc1 = tvSkyAgc1;
    this.useNonOriginalChargerTimesText = useNonOriginalChargerTimesText;
    this.xacc = xacc;
    this.xgyro = xgyro;
    this.xmag = xmag;
    this.xudiancountKt = xudiancountKt;
    this.yacc = yacc;
    this.yawspeed = yawspeed;
    this.ygyro = ygyro;
    this.ymag = ymag;
    this.zacc = zacc;
    this.zgyro = zgyro;
    // This is the last assignment. A field added to the class also needs a constructor parameter
    // and an assignment here; otherwise Java rejects the class, because a final field would be
    // left unassigned.
    this.zmag = zmag;
  }

  /**
   * Returns the root that was passed to bind. The return type narrows ViewBinding's View to
   * LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The layout root therefore gets no LayoutParams from a container and
   * is not attached anywhere. The caller must put getRoot() into a view hierarchy itself, for
   * example by passing it to an Activity's setContentView.
   */
  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false takes the branch of the three-argument inflate that skips
    // addView, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, attaches it to parent. parent may be null only when
   * attachToParent is false. With true and a null parent, parent.addView throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static LayoutTestShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. The inflater still
    // uses a non-null parent to build suitable LayoutParams for the root, and inflate then returns
    // the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_test_show_view, parent, false);
    // Attaching is done by hand after inflation, so root stays the layout root. With
    // attachToParent true, the new view is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view id is missing, the exception is thrown while the
    // inflated root is already attached to parent.
    return bind(root);
  }

  /**
   * Resolves each of the 127 view ids under rootView, in the order written, and builds the binding
   * only if all of them are found. rootView must have every id among its descendants, and the cast
   * at the end also requires it to be a LinearLayout. It is the method both inflate overloads end
   * in, and callers may use it directly for a tree that was inflated elsewhere.
   */
  @NonNull
  public static LayoutTestShowViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed. The code after the block turns that id into the error message.
    int id;
    // The labelled block gives every failed lookup a single exit. Each null check breaks out to
    // the error path below, and the only normal way out is the return at the end of the block.
    missingId: {
      // Each step sets id before its lookup, never after. If that order were swapped, the error
      // message would name the previous view, which was found, instead of the missing one.
      id = R.id.AFreSwitchValue;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches rather than throwing. That is why each result is checked by hand
      // before moving on.
      AppCompatTextView AFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (AFreSwitchValue == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. A view's position in this
      // sequence therefore decides which missing id is reported when several are absent.
      id = R.id.ETimeMotorStatusValue;
      AppCompatTextView ETimeMotorStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (ETimeMotorStatusValue == null) {
        break missingId;
      }

      // This one id is read from com.exo.flyblackhawk.R instead of the R class imported at the top
      // of the file. The lookup, null check and field are otherwise handled like all the others,
      // so a change to this view's id has to be made against that class.
      id = com.exo.flyblackhawk.R.id.FPVRate;
      AppCompatTextView FPVRate = ViewBindings.findChildViewById(rootView, id);
      if (FPVRate == null) {
        break missingId;
      }

      id = R.id.ITErrorCodeValue;
      AppCompatTextView ITErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (ITErrorCodeValue == null) {
        break missingId;
      }

      id = R.id.KXWMCSValue;
      AppCompatTextView KXWMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (KXWMCSValue == null) {
        break missingId;
      }

      id = R.id.RFreSwitchValue;
      AppCompatTextView RFreSwitchValue = ViewBindings.findChildViewById(rootView, id);
      if (RFreSwitchValue == null) {
        break missingId;
      }

      id = R.id.RUSBErrorCodeValue;
      AppCompatTextView RUSBErrorCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (RUSBErrorCodeValue == null) {
        break missingId;
      }

      // R.id.abs_pressure is stored in the local absPressure, which is then passed to the
      // constructor under that name. If a layout id is renamed, the R.id reference here must
      // follow it; the local and field names may stay as they are, as long as the constructor call
      // still lists them in order.
      id = R.id.abs_pressure;
      AppCompatTextView absPressure = ViewBindings.findChildViewById(rootView, id);
      if (absPressure == null) {
        break missingId;
      }

      id = R.id.accZValue;
      AppCompatTextView accZValue = ViewBindings.findChildViewById(rootView, id);
      if (accZValue == null) {
        break missingId;
      }

      id = R.id.agcValue0Text;
      AppCompatTextView agcValue0Text = ViewBindings.findChildViewById(rootView, id);
      if (agcValue0Text == null) {
        break missingId;
      }

      id = R.id.ageStatusArm1Value;
      AppCompatTextView ageStatusArm1Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm1Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm2Value;
      AppCompatTextView ageStatusArm2Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm2Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm3Value;
      AppCompatTextView ageStatusArm3Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm3Value == null) {
        break missingId;
      }

      id = R.id.ageStatusArm4Value;
      AppCompatTextView ageStatusArm4Value = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusArm4Value == null) {
        break missingId;
      }

      id = R.id.ageTimesValue;
      AppCompatTextView ageTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (ageTimesValue == null) {
        break missingId;
      }

      id = R.id.appcode;
      AppCompatTextView appcode = ViewBindings.findChildViewById(rootView, id);
      if (appcode == null) {
        break missingId;
      }

      // atti_quat is looked up before atti_quat1 to atti_quat3. Because the four are separate ids,
      // a layout that defines only the numbered ones fails at this step.
      id = R.id.atti_quat;
      AppCompatTextView attiQuat = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat == null) {
        break missingId;
      }

      id = R.id.atti_quat1;
      AppCompatTextView attiQuat1 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat1 == null) {
        break missingId;
      }

      id = R.id.atti_quat2;
      AppCompatTextView attiQuat2 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat2 == null) {
        break missingId;
      }

      id = R.id.atti_quat3;
      AppCompatTextView attiQuat3 = ViewBindings.findChildViewById(rootView, id);
      if (attiQuat3 == null) {
        break missingId;
      }

      id = R.id.bAvoidance;
      AppCompatTextView bAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bAvoidance == null) {
        break missingId;
      }

      id = R.id.batCoulomVerValue;
      AppCompatTextView batCoulomVerValue = ViewBindings.findChildViewById(rootView, id);
      if (batCoulomVerValue == null) {
        break missingId;
      }

      id = R.id.batEStatusText;
      AppCompatTextView batEStatusText = ViewBindings.findChildViewById(rootView, id);
      if (batEStatusText == null) {
        break missingId;
      }

      id = R.id.batFcc;
      AppCompatTextView batFcc = ViewBindings.findChildViewById(rootView, id);
      if (batFcc == null) {
        break missingId;
      }

      id = R.id.batLog1KT;
      AppCompatTextView batLog1KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog1KT == null) {
        break missingId;
      }

      id = R.id.batLog2KT;
      AppCompatTextView batLog2KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog2KT == null) {
        break missingId;
      }

      id = R.id.batLog3KT;
      AppCompatTextView batLog3KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog3KT == null) {
        break missingId;
      }

      id = R.id.batLog4KT;
      AppCompatTextView batLog4KT = ViewBindings.findChildViewById(rootView, id);
      if (batLog4KT == null) {
        break missingId;
      }

      id = R.id.batPowerValue;
      AppCompatTextView batPowerValue = ViewBindings.findChildViewById(rootView, id);
      if (batPowerValue == null) {
        break missingId;
      }

      id = R.id.batSelNum;
      AppCompatTextView batSelNum = ViewBindings.findChildViewById(rootView, id);
      if (batSelNum == null) {
        break missingId;
      }

      id = R.id.batteryTypeKt;
      AppCompatTextView batteryTypeKt = ViewBindings.findChildViewById(rootView, id);
      if (batteryTypeKt == null) {
        break missingId;
      }

      id = R.id.bigInterval;
      AppCompatTextView bigInterval = ViewBindings.findChildViewById(rootView, id);
      if (bigInterval == null) {
        break missingId;
      }

      id = R.id.binbot_disKt;
      AppCompatTextView binbotDisKt = ViewBindings.findChildViewById(rootView, id);
      if (binbotDisKt == null) {
        break missingId;
      }

      id = R.id.bottomAvoidance;
      AppCompatTextView bottomAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (bottomAvoidance == null) {
        break missingId;
      }

      // The three cichang ids, like the state and time ids further down, use underscores, so their
      // R.id names differ from the locals they are stored in.
      id = R.id.cichang_load;
      AppCompatTextView cichangLoad = ViewBindings.findChildViewById(rootView, id);
      if (cichangLoad == null) {
        break missingId;
      }

      id = R.id.cichang_x;
      AppCompatTextView cichangX = ViewBindings.findChildViewById(rootView, id);
      if (cichangX == null) {
        break missingId;
      }

      id = R.id.cichang_y;
      AppCompatTextView cichangY = ViewBindings.findChildViewById(rootView, id);
      if (cichangY == null) {
        break missingId;
      }

      id = R.id.cichang_z;
      AppCompatTextView cichangZ = ViewBindings.findChildViewById(rootView, id);
      if (cichangZ == null) {
        break missingId;
      }

      id = R.id.diff_pressure;
      AppCompatTextView diffPressure = ViewBindings.findChildViewById(rootView, id);
      if (diffPressure == null) {
        break missingId;
      }

      id = R.id.endtime;
      AppCompatTextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.errors_count1Kt;
      AppCompatTextView errorsCount1Kt = ViewBindings.findChildViewById(rootView, id);
      if (errorsCount1Kt == null) {
        break missingId;
      }

      id = R.id.fAvoidance;
      AppCompatTextView fAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (fAvoidance == null) {
        break missingId;
      }

      id = R.id.fctestFlagValue;
      AppCompatTextView fctestFlagValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestFlagValue == null) {
        break missingId;
      }

      id = R.id.fctestTimeValue;
      AppCompatTextView fctestTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fctestTimeValue == null) {
        break missingId;
      }

      id = R.id.fields_updated;
      AppCompatTextView fieldsUpdated = ViewBindings.findChildViewById(rootView, id);
      if (fieldsUpdated == null) {
        break missingId;
      }

      id = R.id.gpsPositionStatusValue;
      AppCompatTextView gpsPositionStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (gpsPositionStatusValue == null) {
        break missingId;
      }

      id = R.id.guofangCountKt;
      AppCompatTextView guofangCountKt = ViewBindings.findChildViewById(rootView, id);
      if (guofangCountKt == null) {
        break missingId;
      }

      id = R.id.haodianfastcountKt;
      AppCompatTextView haodianfastcountKt = ViewBindings.findChildViewById(rootView, id);
      if (haodianfastcountKt == null) {
        break missingId;
      }

      id = R.id.icmpNetWorkValue;
      AppCompatTextView icmpNetWorkValue = ViewBindings.findChildViewById(rootView, id);
      if (icmpNetWorkValue == null) {
        break missingId;
      }

      id = R.id.imuSensorErrorValue;
      AppCompatTextView imuSensorErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (imuSensorErrorValue == null) {
        break missingId;
      }

      // ind_airs, and true_airs further down, are stored with the underscore removed as indAirs
      // and trueAirs. Each is required on its own; finding one says nothing about the other.
      id = R.id.ind_airs;
      AppCompatTextView indAirs = ViewBindings.findChildViewById(rootView, id);
      if (indAirs == null) {
        break missingId;
      }

      id = R.id.isBatteryOldKt;
      AppCompatTextView isBatteryOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryOldKt == null) {
        break missingId;
      }

      id = R.id.isBatteryXundianKt;
      AppCompatTextView isBatteryXundianKt = ViewBindings.findChildViewById(rootView, id);
      if (isBatteryXundianKt == null) {
        break missingId;
      }

      id = R.id.isModifiedBattery;
      AppCompatTextView isModifiedBattery = ViewBindings.findChildViewById(rootView, id);
      if (isModifiedBattery == null) {
        break missingId;
      }

      id = R.id.isOldKt;
      AppCompatTextView isOldKt = ViewBindings.findChildViewById(rootView, id);
      if (isOldKt == null) {
        break missingId;
      }

      id = R.id.isOverChange;
      AppCompatTextView isOverChange = ViewBindings.findChildViewById(rootView, id);
      if (isOverChange == null) {
        break missingId;
      }

      id = R.id.isUSBConnectValue;
      AppCompatTextView isUSBConnectValue = ViewBindings.findChildViewById(rootView, id);
      if (isUSBConnectValue == null) {
        break missingId;
      }

      id = R.id.lastAgeDateValue;
      AppCompatTextView lastAgeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastAgeDateValue == null) {
        break missingId;
      }

      id = R.id.lastflytimemsgKT;
      AppCompatTextView lastflytimemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastflytimemsgKT == null) {
        break missingId;
      }

      id = R.id.lastusemsgKT;
      AppCompatTextView lastusemsgKT = ViewBindings.findChildViewById(rootView, id);
      if (lastusemsgKT == null) {
        break missingId;
      }

      id = R.id.leftAvoidance;
      AppCompatTextView leftAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (leftAvoidance == null) {
        break missingId;
      }

      id = R.id.optFlowEnabledValue;
      AppCompatTextView optFlowEnabledValue = ViewBindings.findChildViewById(rootView, id);
      if (optFlowEnabledValue == null) {
        break missingId;
      }

      id = R.id.pMCSClassValue;
      AppCompatTextView pMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSClassValue == null) {
        break missingId;
      }

      id = R.id.pMCSValue;
      AppCompatTextView pMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (pMCSValue == null) {
        break missingId;
      }

      id = R.id.pitchspeed;
      AppCompatTextView pitchspeed = ViewBindings.findChildViewById(rootView, id);
      if (pitchspeed == null) {
        break missingId;
      }

      id = R.id.pressure_alt;
      AppCompatTextView pressureAlt = ViewBindings.findChildViewById(rootView, id);
      if (pressureAlt == null) {
        break missingId;
      }

      id = R.id.pyhagorous3ACCValue;
      AppCompatTextView pyhagorous3ACCValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3ACCValue == null) {
        break missingId;
      }

      id = R.id.pyhagorous3GYROValue;
      AppCompatTextView pyhagorous3GYROValue = ViewBindings.findChildViewById(rootView, id);
      if (pyhagorous3GYROValue == null) {
        break missingId;
      }

      id = R.id.rFrebandValue;
      AppCompatTextView rFrebandValue = ViewBindings.findChildViewById(rootView, id);
      if (rFrebandValue == null) {
        break missingId;
      }

      id = R.id.rMCSClassValue;
      AppCompatTextView rMCSClassValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSClassValue == null) {
        break missingId;
      }

      id = R.id.rMCSValue;
      AppCompatTextView rMCSValue = ViewBindings.findChildViewById(rootView, id);
      if (rMCSValue == null) {
        break missingId;
      }

      id = R.id.realTimeITValue;
      AppCompatTextView realTimeITValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeITValue == null) {
        break missingId;
      }

      id = R.id.realTimeRUSBValue;
      AppCompatTextView realTimeRUSBValue = ViewBindings.findChildViewById(rootView, id);
      if (realTimeRUSBValue == null) {
        break missingId;
      }

      id = R.id.restart_type;
      AppCompatTextView restartType = ViewBindings.findChildViewById(rootView, id);
      if (restartType == null) {
        break missingId;
      }

      // From here on the ids carry a rid_ prefix. A layout missing the whole group fails at
      // rid_checkedValue, the first of them, because bind stops at the first null.
      id = R.id.rid_checkedValue;
      AppCompatTextView ridCheckedValue = ViewBindings.findChildViewById(rootView, id);
      if (ridCheckedValue == null) {
        break missingId;
      }

      id = R.id.rid_errorValue;
      AppCompatTextView ridErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (ridErrorValue == null) {
        break missingId;
      }

      id = R.id.rid_gpsValue;
      AppCompatTextView ridGpsValue = ViewBindings.findChildViewById(rootView, id);
      if (ridGpsValue == null) {
        break missingId;
      }

      id = R.id.rid_installedValue;
      AppCompatTextView ridInstalledValue = ViewBindings.findChildViewById(rootView, id);
      if (ridInstalledValue == null) {
        break missingId;
      }

      id = R.id.rid_localReginIDValue;
      AppCompatTextView ridLocalReginIDValue = ViewBindings.findChildViewById(rootView, id);
      if (ridLocalReginIDValue == null) {
        break missingId;
      }

      id = R.id.rid_modelNameValue;
      AppCompatTextView ridModelNameValue = ViewBindings.findChildViewById(rootView, id);
      if (ridModelNameValue == null) {
        break missingId;
      }

      id = R.id.rid_opeIdValue;
      AppCompatTextView ridOpeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (ridOpeIdValue == null) {
        break missingId;
      }

      id = R.id.rid_openValue;
      AppCompatTextView ridOpenValue = ViewBindings.findChildViewById(rootView, id);
      if (ridOpenValue == null) {
        break missingId;
      }

      id = R.id.rid_reginIDValue;
      AppCompatTextView ridReginIDValue = ViewBindings.findChildViewById(rootView, id);
      if (ridReginIDValue == null) {
        break missingId;
      }

      id = R.id.rid_snValue;
      AppCompatTextView ridSnValue = ViewBindings.findChildViewById(rootView, id);
      if (ridSnValue == null) {
        break missingId;
      }

      id = R.id.rid_stateValue;
      AppCompatTextView ridStateValue = ViewBindings.findChildViewById(rootView, id);
      if (ridStateValue == null) {
        break missingId;
      }

      id = R.id.rid_statusValue;
      AppCompatTextView ridStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (ridStatusValue == null) {
        break missingId;
      }

      id = R.id.rid_verValue;
      AppCompatTextView ridVerValue = ViewBindings.findChildViewById(rootView, id);
      if (ridVerValue == null) {
        break missingId;
      }

      id = R.id.rightAvoidance;
      AppCompatTextView rightAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (rightAvoidance == null) {
        break missingId;
      }

      id = R.id.rollspeed;
      AppCompatTextView rollspeed = ViewBindings.findChildViewById(rootView, id);
      if (rollspeed == null) {
        break missingId;
      }

      id = R.id.skySnrValue;
      AppCompatTextView skySnrValue = ViewBindings.findChildViewById(rootView, id);
      if (skySnrValue == null) {
        break missingId;
      }

      id = R.id.snrValue;
      AppCompatTextView snrValue = ViewBindings.findChildViewById(rootView, id);
      if (snrValue == null) {
        break missingId;
      }

      id = R.id.starttime;
      AppCompatTextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }

      // The state_ lookups run alt, lat, lon, then vx, vy, vz, then xacc, yacc, zacc. A layout
      // missing several of them reports only the earliest one in this order.
      id = R.id.state_alt;
      AppCompatTextView stateAlt = ViewBindings.findChildViewById(rootView, id);
      if (stateAlt == null) {
        break missingId;
      }

      id = R.id.state_lat;
      AppCompatTextView stateLat = ViewBindings.findChildViewById(rootView, id);
      if (stateLat == null) {
        break missingId;
      }

      id = R.id.state_lon;
      AppCompatTextView stateLon = ViewBindings.findChildViewById(rootView, id);
      if (stateLon == null) {
        break missingId;
      }

      id = R.id.state_vx;
      AppCompatTextView stateVx = ViewBindings.findChildViewById(rootView, id);
      if (stateVx == null) {
        break missingId;
      }

      id = R.id.state_vy;
      AppCompatTextView stateVy = ViewBindings.findChildViewById(rootView, id);
      if (stateVy == null) {
        break missingId;
      }

      id = R.id.state_vz;
      AppCompatTextView stateVz = ViewBindings.findChildViewById(rootView, id);
      if (stateVz == null) {
        break missingId;
      }

      id = R.id.state_xacc;
      AppCompatTextView stateXacc = ViewBindings.findChildViewById(rootView, id);
      if (stateXacc == null) {
        break missingId;
      }

      id = R.id.state_yacc;
      AppCompatTextView stateYacc = ViewBindings.findChildViewById(rootView, id);
      if (stateYacc == null) {
        break missingId;
      }

      id = R.id.state_zacc;
      AppCompatTextView stateZacc = ViewBindings.findChildViewById(rootView, id);
      if (stateZacc == null) {
        break missingId;
      }

      id = R.id.temperature;
      AppCompatTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // time_usec and time_usec2 are looked up separately. A layout that defines only one of the
      // two still fails bind, at whichever of them is missing.
      id = R.id.time_usec;
      AppCompatTextView timeUsec = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec == null) {
        break missingId;
      }

      id = R.id.time_usec2;
      AppCompatTextView timeUsec2 = ViewBindings.findChildViewById(rootView, id);
      if (timeUsec2 == null) {
        break missingId;
      }

      id = R.id.tofLogForwardKT;
      AppCompatTextView tofLogForwardKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogForwardKT == null) {
        break missingId;
      }

      id = R.id.tofLogLeftKT;
      AppCompatTextView tofLogLeftKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogLeftKT == null) {
        break missingId;
      }

      id = R.id.tofLogRearKT;
      AppCompatTextView tofLogRearKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRearKT == null) {
        break missingId;
      }

      id = R.id.tofLogRightKT;
      AppCompatTextView tofLogRightKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogRightKT == null) {
        break missingId;
      }

      id = R.id.tofLogTopKT;
      AppCompatTextView tofLogTopKT = ViewBindings.findChildViewById(rootView, id);
      if (tofLogTopKT == null) {
        break missingId;
      }

      id = R.id.topAvoidance;
      AppCompatTextView topAvoidance = ViewBindings.findChildViewById(rootView, id);
      if (topAvoidance == null) {
        break missingId;
      }

      id = R.id.true_airs;
      AppCompatTextView trueAirs = ViewBindings.findChildViewById(rootView, id);
      if (trueAirs == null) {
        break missingId;
      }

      id = R.id.tvAgcvalue1;
      AppCompatTextView tvAgcvalue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgcvalue1 == null) {
        break missingId;
      }

      id = R.id.tvBatteryAbnormalityInfo;
      AppCompatTextView tvBatteryAbnormalityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryAbnormalityInfo == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc0;
      AppCompatTextView tvSkyAgc0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc0 == null) {
        break missingId;
      }

      id = R.id.tvSkyAgc1;
      AppCompatTextView tvSkyAgc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkyAgc1 == null) {
        break missingId;
      }

      id = R.id.useNonOriginalChargerTimesText;
      AppCompatTextView useNonOriginalChargerTimesText = ViewBindings.findChildViewById(rootView, id);
      if (useNonOriginalChargerTimesText == null) {
        break missingId;
      }

      // The last block of lookups runs from xacc to zmag. Because every earlier view must be found
      // first, a missing zmag is reported only when all 126 views before it exist.
      id = R.id.xacc;
      AppCompatTextView xacc = ViewBindings.findChildViewById(rootView, id);
      if (xacc == null) {
        break missingId;
      }

      id = R.id.xgyro;
      AppCompatTextView xgyro = ViewBindings.findChildViewById(rootView, id);
      if (xgyro == null) {
        break missingId;
      }

      id = R.id.xmag;
      AppCompatTextView xmag = ViewBindings.findChildViewById(rootView, id);
      if (xmag == null) {
        break missingId;
      }

      id = R.id.xudiancountKt;
      AppCompatTextView xudiancountKt = ViewBindings.findChildViewById(rootView, id);
      if (xudiancountKt == null) {
        break missingId;
      }

      id = R.id.yacc;
      AppCompatTextView yacc = ViewBindings.findChildViewById(rootView, id);
      if (yacc == null) {
        break missingId;
      }

      id = R.id.yawspeed;
      AppCompatTextView yawspeed = ViewBindings.findChildViewById(rootView, id);
      if (yawspeed == null) {
        break missingId;
      }

      id = R.id.ygyro;
      AppCompatTextView ygyro = ViewBindings.findChildViewById(rootView, id);
      if (ygyro == null) {
        break missingId;
      }

      id = R.id.ymag;
      AppCompatTextView ymag = ViewBindings.findChildViewById(rootView, id);
      if (ymag == null) {
        break missingId;
      }

      id = R.id.zacc;
      AppCompatTextView zacc = ViewBindings.findChildViewById(rootView, id);
      if (zacc == null) {
        break missingId;
      }

      id = R.id.zgyro;
      AppCompatTextView zgyro = ViewBindings.findChildViewById(rootView, id);
      if (zgyro == null) {
        break missingId;
      }

      // This is the final lookup. After this null check every local is non-null, which is what
      // makes the constructor's @NonNull parameters hold.
      id = R.id.zmag;
      AppCompatTextView zmag = ViewBindings.findChildViewById(rootView, id);
      if (zmag == null) {
        break missingId;
      }

      // Reached only when all 127 lookups returned non-null. The cast to LinearLayout is checked
      // at runtime: a root of any other type throws ClassCastException here, even though every
      // child was found. The arguments must match the constructor's parameters one for one, in the
      // same order.
      return new LayoutTestShowViewBinding((LinearLayout) rootView, AFreSwitchValue,
          ETimeMotorStatusValue, FPVRate, ITErrorCodeValue, KXWMCSValue, RFreSwitchValue,
          RUSBErrorCodeValue, absPressure, accZValue, agcValue0Text, ageStatusArm1Value,
          ageStatusArm2Value, ageStatusArm3Value, ageStatusArm4Value, ageTimesValue, appcode,
          attiQuat, attiQuat1, attiQuat2, attiQuat3, bAvoidance, batCoulomVerValue, batEStatusText,
          batFcc, batLog1KT, batLog2KT, batLog3KT, batLog4KT, batPowerValue, batSelNum, batteryTypeKt,
          bigInterval, binbotDisKt, bottomAvoidance, cichangLoad, cichangX, cichangY, cichangZ,
          diffPressure, endtime, errorsCount1Kt, fAvoidance, fctestFlagValue, fctestTimeValue,
          fieldsUpdated, gpsPositionStatusValue, guofangCountKt, haodianfastcountKt, icmpNetWorkValue,
          imuSensorErrorValue, indAirs, isBatteryOldKt, isBatteryXundianKt, isModifiedBattery,
          isOldKt, isOverChange, isUSBConnectValue, lastAgeDateValue, lastflytimemsgKT, lastusemsgKT,
          leftAvoidance, optFlowEnabledValue, pMCSClassValue, pMCSValue, pitchspeed, pressureAlt,
          pyhagorous3ACCValue, pyhagorous3GYROValue, rFrebandValue, rMCSClassValue, rMCSValue,
          realTimeITValue, realTimeRUSBValue, restartType, ridCheckedValue, ridErrorValue, ridGpsValue,
          ridInstalledValue, ridLocalReginIDValue, ridModelNameValue, ridOpeIdValue, ridOpenValue,
          ridReginIDValue, ridSnValue, ridStateValue, ridStatusValue, ridVerValue, rightAvoidance,
          rollspeed, skySnrValue, snrValue, starttime, stateAlt, stateLat, stateLon, stateVx,
          stateVy, stateVz, stateXacc, stateYacc, stateZacc, temperature, timeUsec, timeUsec2,
          tofLogForwardKT, tofLogLeftKT, tofLogRearKT, tofLogRightKT, tofLogTopKT, topAvoidance,
          trueAirs, tvAgcvalue1, tvBatteryAbnormalityInfo, tvSkyAgc0, tvSkyAgc1,
          useNonOriginalChargerTimesText, xacc, xgyro, xmag, xudiancountKt, yacc, yawspeed, ygyro,
          ymag, zacc, zgyro, zmag);
    }
    // Reached only through a break, with id holding the first missing view's id in lookup order;
    // views missing after it are not reported. getResourceName turns the int into the full
    // resource name, of the form package:id/rid_gpsValue when rid_gpsValue is absent, so the
    // message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    // Nothing found so far has been stored anywhere, so no cleanup is needed before the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
