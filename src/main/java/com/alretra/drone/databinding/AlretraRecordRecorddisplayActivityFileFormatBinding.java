/*
 * Turns one inflated screen layout into an object with a typed, final field for each of its
 * required child views, so calling code reads widgets from fields instead of searching the view
 * tree itself. Control runs one way: an inflate overload inflates the layout, attaches it to a
 * parent if asked, and hands the root to bind(). bind() looks up every child by id in a fixed
 * order, stops at the first one that is absent, and otherwise passes all of them by position to
 * the private constructor. Once built, the object holds only these references and shares no other
 * state. Binding either returns a complete object or throws; it never returns a partly filled one.
 */
package com.alretra.drone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briverel.hubsanlib.commonwidget.stickyscroll.StickyScrollView;
import com.alretra.drone.R;

public final class AlretraRecordRecorddisplayActivityFileFormatBinding implements ViewBinding {

    /**
     * The view that was handed to bind(), stored after the cast to FrameLayout. It is private, so
     * callers reach it only through getRoot(). It is the one view in the tree that the lookups
     * never match, because findChildViewById searches only beneath the view it is given.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field has the same name as the id it is looked up by, capitals included, so
     * RSServiceVersionKt is found through com.exo.flyblackhawk.R.id.RSServiceVersionKt. It and the
     * next three fields are typed AppCompatTextView. The layout element must be that class or a
     * subclass; otherwise the assignment in bind() throws ClassCastException instead of the
     * missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatTextView RSServiceVersionKt;

    @NonNull
    public final AppCompatTextView RSVersionKt;

    @NonNull
    public final AppCompatTextView RWServiceVersionKt;

    @NonNull
    public final AppCompatTextView RWVersionKt;

    /**
     * A LinearLayout whose id comes from the imported com.alretra.drone.R, while the fields on
     * either side use com.exo.flyblackhawk.R. The two classes are separate id tables, so the
     * lookup in bind() has to name the class whose id value the inflated layout actually carries.
     */
    @NonNull
    public final LinearLayout RecordShowFunctionKey;

    @NonNull
    public final AppCompatTextView airAirStatusText;

    @NonNull
    public final AppCompatTextView airAutopilotVerText;

    @NonNull
    public final AppCompatTextView airBatteryStatusText;

    /**
     * Another id read from com.alretra.drone.R rather than com.exo.flyblackhawk.R, even though the
     * air-prefixed fields around it all use the latter class.
     */
    @NonNull
    public final AppCompatTextView airCrashInfoText;

    /**
     * First of four same-typed siblings, airEle1Text to airEle4Text, that differ only by digit.
     * bind() looks them up in the order 1, 2, 3, 4, and the constructor receives them in that same
     * order. Because all four are AppCompatTextView, swapping two arguments would still compile
     * and would silently store one widget under the other's name.
     */
    @NonNull
    public final AppCompatTextView airEle1Text;

    @NonNull
    public final AppCompatTextView airEle2Text;

    @NonNull
    public final AppCompatTextView airEle3Text;

    @NonNull
    public final AppCompatTextView airEle4Text;

    @NonNull
    public final AppCompatTextView airGPSStatusText;

    @NonNull
    public final AppCompatTextView airGpsLatText;

    @NonNull
    public final AppCompatTextView airLockKt;

    @NonNull
    public final AppCompatTextView airMorotStatusStrText;

    @NonNull
    public final AppCompatTextView airPictureVerText;

    @NonNull
    public final AppCompatTextView airPitchText;

    @NonNull
    public final AppCompatTextView airRemoteVersionKt;

    @NonNull
    public final AppCompatTextView airRollText;

    @NonNull
    public final AppCompatTextView airServiceAutopilotVerText;

    @NonNull
    public final AppCompatTextView airServicePictureVerText;

    @NonNull
    public final AppCompatTextView airServiceRemoteVersionKt;

    @NonNull
    public final AppCompatTextView airServiceYunTaiVerText;

    @NonNull
    public final AppCompatTextView airTemplatesText;

    @NonNull
    public final AppCompatTextView airYawText;

    @NonNull
    public final AppCompatTextView airYunTaiVerText;

    @NonNull
    public final AppCompatTextView airYuntaiStatusText;

    /**
     * Field and id are both spelled in lower case as airtype. Names are copied as they stand and
     * not recased. That is also why this field sorts after airYuntaiStatusText: a lower-case t
     * comes after every capital letter.
     */
    @NonNull
    public final AppCompatTextView airtype;

    @NonNull
    public final AppCompatTextView appversion;

    @NonNull
    public final AppCompatTextView apsTime;

    @NonNull
    public final AppCompatTextView avoidanceSetKt;

    @NonNull
    public final AppCompatTextView batCapacityKt;

    @NonNull
    public final AppCompatTextView batErrorCntValue;

    @NonNull
    public final AppCompatTextView batSerialNum;

    @NonNull
    public final AppCompatTextView batVer;

    @NonNull
    public final AppCompatTextView batteryCom;

    /**
     * The id here is battery_control; only the Java name is camelCased. A search of the layout for
     * batteryControl therefore finds nothing. The same mapping, where an underscore followed by a
     * letter becomes a capital, applies to every field whose id contains underscores.
     */
    @NonNull
    public final AppCompatTextView batteryControl;

    @NonNull
    public final AppCompatTextView batteryLongUnunseKt;

    @NonNull
    public final AppCompatTextView batteryUseTime;

    @NonNull
    public final AppCompatTextView beginnerModeKt;

    @NonNull
    public final AppCompatTextView biggerBatteryErrorText;

    @NonNull
    public final AppCompatTextView bitrate4GKt;

    /**
     * Bound from the id control_mode, following the same underscore-to-capital mapping as
     * batteryControl.
     */
    @NonNull
    public final AppCompatTextView controlMode;

    /**
     * copyActionEmail through copybatSerialNum are seven AppCompatTextView fields.
     * copybatSerialNum has a lower-case b, so in ASCII order it sorts after copyUserEmail (U is
     * 85, b is 98). That placement is repeated in the parameters, the lookups and the constructor
     * arguments.
     */
    @NonNull
    public final AppCompatTextView copyActionEmail;

    @NonNull
    public final AppCompatTextView copyAirGpsLat;

    @NonNull
    public final AppCompatTextView copyAirSn;

    @NonNull
    public final AppCompatTextView copyHomeLat;

    @NonNull
    public final AppCompatTextView copyRemoteSn;

    @NonNull
    public final AppCompatTextView copyUserEmail;

    @NonNull
    public final AppCompatTextView copybatSerialNum;

    @NonNull
    public final AppCompatTextView currentBatteryErrorText;

    /**
     * dianji1 to dianji4 are bound from the ids dianji_1 to dianji_4. An underscore before a digit
     * is simply dropped, so dianji_1 becomes dianji1. All four are AppCompatTextView and are
     * passed to the constructor in digit order.
     */
    @NonNull
    public final AppCompatTextView dianji1;

    @NonNull
    public final AppCompatTextView dianji2;

    @NonNull
    public final AppCompatTextView dianji3;

    @NonNull
    public final AppCompatTextView dianji4;

    @NonNull
    public final AppCompatTextView dianyaText;

    @NonNull
    public final AppCompatTextView disconnectionBehavior;

    /**
     * Bound from errors_count2Kt. The underscore is removed and the letter after it capitalised,
     * while the 2Kt tail is kept unchanged.
     */
    @NonNull
    public final AppCompatTextView errorsCount2Kt;

    @NonNull
    public final AppCompatTextView exhaustionModeKt;

    @NonNull
    public final AppCompatTextView fchwVersion;

    /**
     * fenya1 to fenya4 map to fenya_1 to fenya_4 in the same way as the dianji group. As with that
     * group, their order in bind() and in the constructor must stay matched, because swapping
     * same-typed neighbours raises no compile error.
     */
    @NonNull
    public final AppCompatTextView fenya1;

    @NonNull
    public final AppCompatTextView fenya2;

    @NonNull
    public final AppCompatTextView fenya3;

    @NonNull
    public final AppCompatTextView fenya4;

    @NonNull
    public final AppCompatTextView fillLightSetKt;

    /**
     * A FrameLayout found beneath the root. findChildViewById searches only the children of the
     * view passed to bind(), so this field and getRoot() are never the same object, even if the
     * root element carries this id too.
     */
    @NonNull
    public final FrameLayout flRecordRoot;

    @NonNull
    public final AppCompatTextView flyNumberKt;

    @NonNull
    public final AppCompatTextView glQualityKt;

    @NonNull
    public final AppCompatTextView glStatusKt;

    /**
     * A FrameLayout container. This class only exposes it; it places nothing inside it and sets
     * nothing on it.
     */
    @NonNull
    public final FrameLayout gmapLayout;

    @NonNull
    public final AppCompatTextView gpsError;

    @NonNull
    public final AppCompatTextView gpsError2;

    /**
     * Declared as plain TextView, not AppCompatTextView, so any TextView subclass in the layout
     * satisfies the cast. The same looser type is used for recordBatteryValue, recordGPSnumber,
     * several recordShow fields such as recordShowAddress and recordShowDate, returnBackOptionkt,
     * userBehaviorSpinners, userLookHand and userLookVersion.
     */
    @NonNull
    public final TextView graphSpinners;

    @NonNull
    public final AppCompatTextView has4GKt;

    /**
     * historyError and historyFangdian are bound from history_error and history_fangdian, two more
     * ids whose underscores disappear only in the Java names.
     */
    @NonNull
    public final AppCompatTextView historyError;

    @NonNull
    public final AppCompatTextView historyFangdian;

    @NonNull
    public final AppCompatTextView homeLatText;

    /**
     * A FrameLayout that is looked up like every other child. Because it is part of the binding,
     * the layout must always contain it, or bind() fails.
     */
    @NonNull
    public final FrameLayout alretraBleDialogLay;

    /**
     * alretraRecordJoystickLeftLog, alretraRecordJoystickLeftOne and alretraRecordJoystickLeftTwo are
     * three LinearLayouts that sort as Log, One, Two. That order is repeated in every list in this
     * class.
     */
    @NonNull
    public final LinearLayout alretraRecordJoystickLeftLog;

    @NonNull
    public final LinearLayout alretraRecordJoystickLeftOne;

    @NonNull
    public final LinearLayout alretraRecordJoystickLeftTwo;

    /**
     * An ImageView whose id, like RecordShowFunctionKey's, is read from com.alretra.drone.R. The
     * similarly named rlOpenTestInfo is read from com.exo.flyblackhawk.R, so the two depend on
     * different resource classes.
     */
    @NonNull
    public final ImageView imgOpenTestInfo;

    @NonNull
    public final AppCompatTextView imuKt;

    @NonNull
    public final AppCompatTextView isFallKt;

    @NonNull
    public final AppCompatTextView isHeadModeKt;

    @NonNull
    public final AppCompatTextView isKill;

    @NonNull
    public final AppCompatTextView isPowerOffKt;

    /**
     * Bound from iv_dv_view. Both underscores are removed and the letters after them capitalised.
     */
    @NonNull
    public final ImageView ivDvView;

    @NonNull
    public final AppCompatTextView jdHeightText;

    @NonNull
    public final ImageView joystickTypeKt;

    /**
     * Holds a nested binding object, not a view. bind() finds the included element under
     * com.alretra.drone.R.id.layout_record_joystick_right as a plain View and passes it to
     * AlretraRecordJoystickRightBinding.bind. The widgets inside that include are therefore reached
     * through this field and then that class's own fields.
     */
    @NonNull
    public final AlretraRecordJoystickRightBinding layoutRecordJoystickRight;

    @NonNull
    public final LinearLayout llIsWindOrGpsError;

    /**
     * Its id comes from com.alretra.drone.R, while the LinearLayouts llIsWindOrGpsError,
     * llTestShowDataView and llTestShowView around it use com.exo.flyblackhawk.R.
     */
    @NonNull
    public final LinearLayout llRecordJoyLog;

    @NonNull
    public final LinearLayout llTestShowDataView;

    @NonNull
    public final LinearLayout llTestShowView;

    /**
     * logCrashInfo is an AppCompatTextView and logCrashInfoRoot a LinearLayout. They are separate
     * lookups, and the shorter name sorts first because it is a prefix of the longer one.
     */
    @NonNull
    public final AppCompatTextView logCrashInfo;

    @NonNull
    public final LinearLayout logCrashInfoRoot;

    /**
     * mapShowType is an ImageView and mapShowTypeLay a LinearLayout. As with logCrashInfo, the
     * prefix name comes first in every list.
     */
    @NonNull
    public final ImageView mapShowType;

    @NonNull
    public final LinearLayout mapShowTypeLay;

    @NonNull
    public final AppCompatTextView movingTakeOffKt;

    @NonNull
    public final AppCompatTextView phoneSignal4GKt;

    @NonNull
    public final AppCompatTextView plat;

    /**
     * A ProgressBar whose id comes from com.alretra.drone.R. The layout must hold a ProgressBar or
     * a subclass under that id.
     */
    @NonNull
    public final ProgressBar progressBar1;

    /**
     * pw1002Version is looked up through com.exo.flyblackhawk.R, while its neighbour
     * pw1002VersionTitle is looked up through com.alretra.drone.R. The two fields of this pair
     * therefore depend on different resource classes.
     */
    @NonNull
    public final AppCompatTextView pw1002Version;

    @NonNull
    public final AppCompatTextView pw1002VersionTitle;

    /**
     * recordBatteryImage is an ImageView and recordBatteryValue a plain TextView. They are bound
     * independently, and either one being absent fails the whole bind.
     */
    @NonNull
    public final ImageView recordBatteryImage;

    @NonNull
    public final TextView recordBatteryValue;

    /**
     * Typed as StickyScrollView from com.briverel.hubsanlib.commonwidget.stickyscroll, the only widget
     * type here that is not from android.widget or androidx. The layout must declare that class or
     * a subclass for the assignment in bind() to succeed.
     */
    @NonNull
    public final StickyScrollView recordDebugModelLay;

    @NonNull
    public final TextView recordGPSnumber;

    /**
     * recordHDWifi and recordJoystickWifi are both ImageViews with ids from
     * com.exo.flyblackhawk.R. Capital H sorts before capital J, which fixes their order.
     */
    @NonNull
    public final ImageView recordHDWifi;

    @NonNull
    public final ImageView recordJoystickWifi;

    /**
     * A FrameLayout whose id is read from com.alretra.drone.R. Like the other containers, it is
     * exposed by this class but not filled by it.
     */
    @NonNull
    public final FrameLayout recordShareFragment;

    /**
     * Several recordShow fields (recordShowAddress, recordShowDate, recordShowDis,
     * recordShowFastForward, recordShowHeight, recordShowSpeed) are plain TextView. Others in the
     * same group, such as recordShowAirLatLng and recordShowAllTime, are AppCompatTextView. Moving
     * an element between those classes in the layout requires changing the declared type here to
     * keep the cast valid.
     */
    @NonNull
    public final TextView recordShowAddress;

    @NonNull
    public final AppCompatTextView recordShowAirLatLng;

    @NonNull
    public final ImageView recordShowAirLocation;

    @NonNull
    public final AppCompatTextView recordShowAllDis;

    @NonNull
    public final AppCompatTextView recordShowAllTime;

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

    /**
     * Spelled exactly as its id, recordShowLeftArroe. A search of the layout has to use this
     * spelling to find the element this field is bound to.
     */
    @NonNull
    public final ImageView recordShowLeftArroe;

    @NonNull
    public final ImageView recordShowPic;

    @NonNull
    public final ImageView recordShowRightArrow;

    /**
     * A SeekBar, the only field of that type. This class exposes it but attaches no listener and
     * sets no range.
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
    public final AppCompatTextView remoteSnText;

    /**
     * Bound from remotecrol_battery. The name is kept as spelled, with only the underscore turned
     * into a capital B.
     */
    @NonNull
    public final AppCompatTextView remotecrolBattery;

    /**
     * A plain TextView whose name ends in lower-case kt, matching its id returnBackOptionkt,
     * unlike the many fields that end in Kt.
     */
    @NonNull
    public final TextView returnBackOptionkt;

    @NonNull
    public final AppCompatTextView returnHeightKt;

    /**
     * The only RelativeLayout field. Its id is from com.exo.flyblackhawk.R, even though
     * imgOpenTestInfo uses com.alretra.drone.R.
     */
    @NonNull
    public final RelativeLayout rlOpenTestInfo;

    @NonNull
    public final AppCompatTextView rw1002Version;

    /**
     * Bound from sensors_healthKt, and sensorsPresentKt below is bound from sensors_presentKt. The
     * Kt tails survive the underscore-to-capital mapping.
     */
    @NonNull
    public final AppCompatTextView sensorsHealthKt;

    @NonNull
    public final AppCompatTextView sensorsPresentKt;

    @NonNull
    public final AppCompatTextView signal4GKt;

    @NonNull
    public final AppCompatTextView snText;

    /**
     * strongWindKt and strongWindKt2 are two separate ids and two separate lookups. The second is
     * not derived from the first.
     */
    @NonNull
    public final AppCompatTextView strongWindKt;

    @NonNull
    public final AppCompatTextView strongWindKt2;

    @NonNull
    public final AppCompatTextView timeStampText;

    @NonNull
    public final AppCompatTextView tofBottomKt;

    @NonNull
    public final AppCompatTextView tofReflectionIntensity;

    @NonNull
    public final AppCompatTextView tofStatusKt;

    @NonNull
    public final AppCompatTextView tofVersionKt;

    @NonNull
    public final AppCompatTextView totalFlyTime;

    @NonNull
    public final AppCompatTextView tv4GLog;

    @NonNull
    public final AppCompatTextView tvActionEmail;

    @NonNull
    public final AppCompatTextView tvActivationTime;

    /**
     * tvEle1Log to tvEle4Log, like airEle1Text to airEle4Text, are same-typed siblings whose digit
     * order in bind() and in the constructor must match.
     */
    @NonNull
    public final AppCompatTextView tvEle1Log;

    @NonNull
    public final AppCompatTextView tvEle2Log;

    @NonNull
    public final AppCompatTextView tvEle3Log;

    @NonNull
    public final AppCompatTextView tvEle4Log;

    @NonNull
    public final AppCompatTextView tvIsSecondPhone;

    /**
     * tvPitchLog, tvRollLog and tvYawLog are separate AppCompatTextView lookups. tvUserEmail sits
     * between tvRollLog and tvYawLog, because ordering follows the names, not any grouping.
     */
    @NonNull
    public final AppCompatTextView tvPitchLog;

    @NonNull
    public final AppCompatTextView tvRollLog;

    @NonNull
    public final AppCompatTextView tvUserEmail;

    @NonNull
    public final AppCompatTextView tvYawLog;

    /**
     * type1, type2 and type3 are ImageViews bound in digit order. All three share a type, so only
     * their order ties each field to its id.
     */
    @NonNull
    public final ImageView type1;

    @NonNull
    public final ImageView type2;

    @NonNull
    public final ImageView type3;

    @NonNull
    public final AppCompatTextView typeUse4GKt;

    @NonNull
    public final AppCompatTextView uRockTypeKt;

    @NonNull
    public final AppCompatTextView use4GKt;

    @NonNull
    public final AppCompatTextView useOriginalChargerText;

    @NonNull
    public final AppCompatTextView userActionKt;

    /**
     * userBehaviorSpinners is a plain TextView and userBehaviorSpinnersLay a FrameLayout. They are
     * looked up independently from com.exo.flyblackhawk.R.
     */
    @NonNull
    public final TextView userBehaviorSpinners;

    @NonNull
    public final FrameLayout userBehaviorSpinnersLay;

    /**
     * userLookHand and userLookVersion come from user_look_hand and user_look_version. These are
     * the last ids in the class that contain underscores.
     */
    @NonNull
    public final TextView userLookHand;

    @NonNull
    public final TextView userLookVersion;

    @NonNull
    public final AppCompatTextView volDiffDtValue;

    @NonNull
    public final AppCompatTextView windOptionText;

    /**
     * Every parameter is positional, and many neighbours share the type AppCompatTextView, so the
     * compiler catches a missing argument but not two swapped ones. Parameters follow the ASCII
     * order of the field names, capitals before lower case, which is also the order of the field
     * declarations, the lookups in bind() and the arguments at its return. Adding a view means
     * inserting it at the same place in all of those lists and in the assignments below.
     */
    private AlretraRecordRecorddisplayActivityFileFormatBinding(@NonNull FrameLayout rootView,
                                                              @NonNull AppCompatTextView RSServiceVersionKt, @NonNull AppCompatTextView RSVersionKt,
                                                              @NonNull AppCompatTextView RWServiceVersionKt, @NonNull AppCompatTextView RWVersionKt,
                                                              @NonNull LinearLayout RecordShowFunctionKey, @NonNull AppCompatTextView airAirStatusText,
                                                              @NonNull AppCompatTextView airAutopilotVerText,
                                                              @NonNull AppCompatTextView airBatteryStatusText,
                                                              @NonNull AppCompatTextView airCrashInfoText, @NonNull AppCompatTextView airEle1Text,
                                                              @NonNull AppCompatTextView airEle2Text, @NonNull AppCompatTextView airEle3Text,
                                                              @NonNull AppCompatTextView airEle4Text,
                                                              @NonNull AppCompatTextView airGPSStatusText, @NonNull AppCompatTextView airGpsLatText,
                                                              @NonNull AppCompatTextView airLockKt,
                                                              @NonNull AppCompatTextView airMorotStatusStrText,
                                                              @NonNull AppCompatTextView airPictureVerText, @NonNull AppCompatTextView airPitchText,
                                                              @NonNull AppCompatTextView airRemoteVersionKt, @NonNull AppCompatTextView airRollText,
                                                              @NonNull AppCompatTextView airServiceAutopilotVerText,
                                                              @NonNull AppCompatTextView airServicePictureVerText,
                                                              @NonNull AppCompatTextView airServiceRemoteVersionKt,
                                                              @NonNull AppCompatTextView airServiceYunTaiVerText,
                                                              @NonNull AppCompatTextView airTemplatesText,
                                                              @NonNull AppCompatTextView airYawText,
                                                              @NonNull AppCompatTextView airYunTaiVerText,
                                                              @NonNull AppCompatTextView airYuntaiStatusText, @NonNull AppCompatTextView airtype,
                                                              @NonNull AppCompatTextView appversion, @NonNull AppCompatTextView apsTime,
                                                              @NonNull AppCompatTextView avoidanceSetKt,
                                                              @NonNull AppCompatTextView batCapacityKt,
                                                              @NonNull AppCompatTextView batErrorCntValue,
                                                              @NonNull AppCompatTextView batSerialNum, @NonNull AppCompatTextView batVer,
                                                              @NonNull AppCompatTextView batteryCom,
                                                              @NonNull AppCompatTextView batteryControl,
                                                              @NonNull AppCompatTextView batteryLongUnunseKt,
                                                              @NonNull AppCompatTextView batteryUseTime,
                                                              @NonNull AppCompatTextView beginnerModeKt,
                                                              @NonNull AppCompatTextView biggerBatteryErrorText,
                                                              @NonNull AppCompatTextView bitrate4GKt, @NonNull AppCompatTextView controlMode,
                                                              @NonNull AppCompatTextView copyActionEmail, @NonNull AppCompatTextView copyAirGpsLat,
                                                              @NonNull AppCompatTextView copyAirSn, @NonNull AppCompatTextView copyHomeLat,
                                                              @NonNull AppCompatTextView copyRemoteSn,
                                                              @NonNull AppCompatTextView copyUserEmail,
                                                              @NonNull AppCompatTextView copybatSerialNum,
                                                              @NonNull AppCompatTextView currentBatteryErrorText,
                                                              @NonNull AppCompatTextView dianji1, @NonNull AppCompatTextView dianji2,
                                                              @NonNull AppCompatTextView dianji3, @NonNull AppCompatTextView dianji4,
                                                              @NonNull AppCompatTextView dianyaText,
                                                              @NonNull AppCompatTextView disconnectionBehavior,
                                                              @NonNull AppCompatTextView errorsCount2Kt,
                                                              @NonNull AppCompatTextView exhaustionModeKt,
                                                              @NonNull AppCompatTextView fchwVersion, @NonNull AppCompatTextView fenya1,
                                                              @NonNull AppCompatTextView fenya2, @NonNull AppCompatTextView fenya3,
                                                              @NonNull AppCompatTextView fenya4, @NonNull AppCompatTextView fillLightSetKt,
                                                              @NonNull FrameLayout flRecordRoot, @NonNull AppCompatTextView flyNumberKt,
                                                              @NonNull AppCompatTextView glQualityKt,
                                                              @NonNull AppCompatTextView glStatusKt, @NonNull FrameLayout gmapLayout,
                                                              @NonNull AppCompatTextView gpsError, @NonNull AppCompatTextView gpsError2,
                                                              @NonNull TextView graphSpinners, @NonNull AppCompatTextView has4GKt,
                                                              @NonNull AppCompatTextView historyError,
                                                              @NonNull AppCompatTextView historyFangdian,
                                                              @NonNull AppCompatTextView homeLatText,
                                                              @NonNull FrameLayout alretraBleDialogLay,
                                                              @NonNull LinearLayout alretraRecordJoystickLeftLog,
                                                              @NonNull LinearLayout alretraRecordJoystickLeftOne,
                                                              @NonNull LinearLayout alretraRecordJoystickLeftTwo,
                                                              @NonNull ImageView imgOpenTestInfo, @NonNull AppCompatTextView imuKt,
                                                              @NonNull AppCompatTextView isFallKt, @NonNull AppCompatTextView isHeadModeKt,
                                                              @NonNull AppCompatTextView isKill, @NonNull AppCompatTextView isPowerOffKt,
                                                              @NonNull ImageView ivDvView, @NonNull AppCompatTextView jdHeightText,
                                                              @NonNull ImageView joystickTypeKt,
                                                              @NonNull AlretraRecordJoystickRightBinding layoutRecordJoystickRight,
                                                              @NonNull LinearLayout llIsWindOrGpsError,
                                                              @NonNull LinearLayout llRecordJoyLog,
                                                              @NonNull LinearLayout llTestShowDataView,
                                                              @NonNull LinearLayout llTestShowView, @NonNull AppCompatTextView logCrashInfo,
                                                              @NonNull LinearLayout logCrashInfoRoot, @NonNull ImageView mapShowType,
                                                              @NonNull LinearLayout mapShowTypeLay, @NonNull AppCompatTextView movingTakeOffKt,
                                                              @NonNull AppCompatTextView phoneSignal4GKt, @NonNull AppCompatTextView plat,
                                                              @NonNull ProgressBar progressBar1, @NonNull AppCompatTextView pw1002Version,
                                                              @NonNull AppCompatTextView pw1002VersionTitle,
                                                              @NonNull ImageView recordBatteryImage,
                                                              @NonNull TextView recordBatteryValue,
                                                              @NonNull StickyScrollView recordDebugModelLay,
                                                              @NonNull TextView recordGPSnumber, @NonNull ImageView recordHDWifi,
                                                              @NonNull ImageView recordJoystickWifi,
                                                              @NonNull FrameLayout recordShareFragment,
                                                              @NonNull TextView recordShowAddress,
                                                              @NonNull AppCompatTextView recordShowAirLatLng,
                                                              @NonNull ImageView recordShowAirLocation,
                                                              @NonNull AppCompatTextView recordShowAllDis,
                                                              @NonNull AppCompatTextView recordShowAllTime, @NonNull ImageView recordShowBack,
                                                              @NonNull TextView recordShowDate, @NonNull TextView recordShowDis,
                                                              @NonNull TextView recordShowFastForward,
                                                              @NonNull TextView recordShowHeight, @NonNull ImageView recordShowIsJoystick,
                                                              @NonNull ImageView recordShowIsPlay,
                                                              @NonNull AppCompatTextView recordShowJoystickLatLng,
                                                              @NonNull ImageView recordShowLeftArroe, @NonNull ImageView recordShowPic,
                                                              @NonNull ImageView recordShowRightArrow,
                                                              @NonNull SeekBar recordShowSeekBar, @NonNull ImageView recordShowShare,
                                                              @NonNull TextView recordShowSpeed,
                                                              @NonNull LinearLayout recordShowTitleLay,
                                                              @NonNull AppCompatTextView remoteSnText,
                                                              @NonNull AppCompatTextView remotecrolBattery,
                                                              @NonNull TextView returnBackOptionkt,
                                                              @NonNull AppCompatTextView returnHeightKt,
                                                              @NonNull RelativeLayout rlOpenTestInfo,
                                                              @NonNull AppCompatTextView rw1002Version,
                                                              @NonNull AppCompatTextView sensorsHealthKt,
                                                              @NonNull AppCompatTextView sensorsPresentKt,
                                                              @NonNull AppCompatTextView signal4GKt, @NonNull AppCompatTextView snText,
                                                              @NonNull AppCompatTextView strongWindKt,
                                                              @NonNull AppCompatTextView strongWindKt2,
                                                              @NonNull AppCompatTextView timeStampText,
                                                              @NonNull AppCompatTextView tofBottomKt,
                                                              @NonNull AppCompatTextView tofReflectionIntensity,
                                                              @NonNull AppCompatTextView tofStatusKt,
                                                              @NonNull AppCompatTextView tofVersionKt,
                                                              @NonNull AppCompatTextView totalFlyTime, @NonNull AppCompatTextView tv4GLog,
                                                              @NonNull AppCompatTextView tvActionEmail,
                                                              @NonNull AppCompatTextView tvActivationTime,
                                                              @NonNull AppCompatTextView tvEle1Log,
                                                              @NonNull AppCompatTextView tvEle2Log,
                                                              @NonNull AppCompatTextView tvEle3Log,
                                                              @NonNull AppCompatTextView tvEle4Log,
                                                              @NonNull AppCompatTextView tvIsSecondPhone,
                                                              @NonNull AppCompatTextView tvPitchLog,
                                                              @NonNull AppCompatTextView tvRollLog, @NonNull AppCompatTextView tvUserEmail,
                                                              @NonNull AppCompatTextView tvYawLog, @NonNull ImageView type1,
                                                              @NonNull ImageView type2, @NonNull ImageView type3,
                                                              @NonNull AppCompatTextView typeUse4GKt,
                                                              @NonNull AppCompatTextView uRockTypeKt, @NonNull AppCompatTextView use4GKt,
                                                              @NonNull AppCompatTextView useOriginalChargerText,
                                                              @NonNull AppCompatTextView userActionKt,
                                                              @NonNull TextView userBehaviorSpinners,
                                                              @NonNull FrameLayout userBehaviorSpinnersLay,
                                                              @NonNull TextView userLookHand, @NonNull TextView userLookVersion,
                                                              @NonNull AppCompatTextView volDiffDtValue,
                                                              @NonNull AppCompatTextView windOptionText) {
        // The parameters are stored unchanged, in the same order. Nothing is copied, wrapped or
        // checked here, because bind() has already rejected every null.
        this.rootView = rootView;
        this.RSServiceVersionKt = RSServiceVersionKt;
        this.RSVersionKt = RSVersionKt;
        this.RWServiceVersionKt = RWServiceVersionKt;
        this.RWVersionKt = RWVersionKt;
        this.RecordShowFunctionKey = RecordShowFunctionKey;
        this.airAirStatusText = airAirStatusText;
        this.airAutopilotVerText = airAutopilotVerText;
        this.airBatteryStatusText = airBatteryStatusText;
        this.airCrashInfoText = airCrashInfoText;
        this.airEle1Text = airEle1Text;
        this.airEle2Text = airEle2Text;
        this.airEle3Text = airEle3Text;
        this.airEle4Text = airEle4Text;
        this.airGPSStatusText = airGPSStatusText;
        this.airGpsLatText = airGpsLatText;
        this.airLockKt = airLockKt;
        this.airMorotStatusStrText = airMorotStatusStrText;
        this.airPictureVerText = airPictureVerText;
        this.airPitchText = airPitchText;
        this.airRemoteVersionKt = airRemoteVersionKt;
        this.airRollText = airRollText;
        this.airServiceAutopilotVerText = airServiceAutopilotVerText;
        this.airServicePictureVerText = airServicePictureVerText;
        this.airServiceRemoteVersionKt = airServiceRemoteVersionKt;
        this.airServiceYunTaiVerText = airServiceYunTaiVerText;
        this.airTemplatesText = airTemplatesText;
        this.airYawText = airYawText;
        this.airYunTaiVerText = airYunTaiVerText;
        this.airYuntaiStatusText = airYuntaiStatusText;
        this.airtype = airtype;
        this.appversion = appversion;
        this.apsTime = apsTime;
        this.avoidanceSetKt = avoidanceSetKt;
        this.batCapacityKt = batCapacityKt;
        this.batErrorCntValue = batErrorCntValue;
        this.batSerialNum = batSerialNum;
        this.batVer = batVer;
        this.batteryCom = batteryCom;
        this.batteryControl = batteryControl;
        this.batteryLongUnunseKt = batteryLongUnunseKt;
        this.batteryUseTime = batteryUseTime;
        this.beginnerModeKt = beginnerModeKt;
        this.biggerBatteryErrorText = biggerBatteryErrorText;
        this.bitrate4GKt = bitrate4GKt;
        this.controlMode = controlMode;
        this.copyActionEmail = copyActionEmail;
        this.copyAirGpsLat = copyAirGpsLat;
        this.copyAirSn = copyAirSn;
        this.copyHomeLat = copyHomeLat;
        this.copyRemoteSn = copyRemoteSn;
        this.copyUserEmail = copyUserEmail;
        this.copybatSerialNum = copybatSerialNum;
        this.currentBatteryErrorText = currentBatteryErrorText;
        // Each field is assigned from the parameter of the same name, so a dianji or fenya widget
        // ends up in the wrong field only if the argument order in bind() differs from this
        // parameter order.
        this.dianji1 = dianji1;
        this.dianji2 = dianji2;
        this.dianji3 = dianji3;
        this.dianji4 = dianji4;
        this.dianyaText = dianyaText;
        this.disconnectionBehavior = disconnectionBehavior;
        this.errorsCount2Kt = errorsCount2Kt;
        this.exhaustionModeKt = exhaustionModeKt;
        this.fchwVersion = fchwVersion;
        this.fenya1 = fenya1;
        this.fenya2 = fenya2;
        this.fenya3 = fenya3;
        this.fenya4 = fenya4;
        this.fillLightSetKt = fillLightSetKt;
        this.flRecordRoot = flRecordRoot;
        this.flyNumberKt = flyNumberKt;
        this.glQualityKt = glQualityKt;
        this.glStatusKt = glStatusKt;
        this.gmapLayout = gmapLayout;
        this.gpsError = gpsError;
        this.gpsError2 = gpsError2;
        this.graphSpinners = graphSpinners;
        this.has4GKt = has4GKt;
        this.historyError = historyError;
        this.historyFangdian = historyFangdian;
        this.homeLatText = homeLatText;
        this.alretraBleDialogLay = alretraBleDialogLay;
        this.alretraRecordJoystickLeftLog = alretraRecordJoystickLeftLog;
        this.alretraRecordJoystickLeftOne = alretraRecordJoystickLeftOne;
        this.alretraRecordJoystickLeftTwo = alretraRecordJoystickLeftTwo;
        this.imgOpenTestInfo = imgOpenTestInfo;
        this.imuKt = imuKt;
        this.isFallKt = isFallKt;
        this.isHeadModeKt = isHeadModeKt;
        this.isKill = isKill;
        this.isPowerOffKt = isPowerOffKt;
        this.ivDvView = ivDvView;
        this.jdHeightText = jdHeightText;
        this.joystickTypeKt = joystickTypeKt;
        // Stores the nested binding object that bind() built, not the raw included View.
        this.layoutRecordJoystickRight = layoutRecordJoystickRight;
        this.llIsWindOrGpsError = llIsWindOrGpsError;
        this.llRecordJoyLog = llRecordJoyLog;
        this.llTestShowDataView = llTestShowDataView;
        this.llTestShowView = llTestShowView;
        this.logCrashInfo = logCrashInfo;
        this.logCrashInfoRoot = logCrashInfoRoot;
        this.mapShowType = mapShowType;
        this.mapShowTypeLay = mapShowTypeLay;
        this.movingTakeOffKt = movingTakeOffKt;
        this.phoneSignal4GKt = phoneSignal4GKt;
        this.plat = plat;
        this.progressBar1 = progressBar1;
        this.pw1002Version = pw1002Version;
        this.pw1002VersionTitle = pw1002VersionTitle;
        this.recordBatteryImage = recordBatteryImage;
        this.recordBatteryValue = recordBatteryValue;
        this.recordDebugModelLay = recordDebugModelLay;
        this.recordGPSnumber = recordGPSnumber;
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
        this.remoteSnText = remoteSnText;
        this.remotecrolBattery = remotecrolBattery;
        this.returnBackOptionkt = returnBackOptionkt;
        this.returnHeightKt = returnHeightKt;
        this.rlOpenTestInfo = rlOpenTestInfo;
        this.rw1002Version = rw1002Version;
        this.sensorsHealthKt = sensorsHealthKt;
        this.sensorsPresentKt = sensorsPresentKt;
        this.signal4GKt = signal4GKt;
        this.snText = snText;
        this.strongWindKt = strongWindKt;
        this.strongWindKt2 = strongWindKt2;
        this.timeStampText = timeStampText;
        this.tofBottomKt = tofBottomKt;
        this.tofReflectionIntensity = tofReflectionIntensity;
        this.tofStatusKt = tofStatusKt;
        this.tofVersionKt = tofVersionKt;
        this.totalFlyTime = totalFlyTime;
        this.tv4GLog = tv4GLog;
        this.tvActionEmail = tvActionEmail;
        this.tvActivationTime = tvActivationTime;
        this.tvEle1Log = tvEle1Log;
        this.tvEle2Log = tvEle2Log;
        this.tvEle3Log = tvEle3Log;
        this.tvEle4Log = tvEle4Log;
        this.tvIsSecondPhone = tvIsSecondPhone;
        this.tvPitchLog = tvPitchLog;
        this.tvRollLog = tvRollLog;
        this.tvUserEmail = tvUserEmail;
        this.tvYawLog = tvYawLog;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.typeUse4GKt = typeUse4GKt;
        this.uRockTypeKt = uRockTypeKt;
        this.use4GKt = use4GKt;
        this.useOriginalChargerText = useOriginalChargerText;
        this.userActionKt = userActionKt;
        this.userBehaviorSpinners = userBehaviorSpinners;
        this.userBehaviorSpinnersLay = userBehaviorSpinnersLay;
        this.userLookHand = userLookHand;
        this.userLookVersion = userLookVersion;
        this.volDiffDtValue = volDiffDtValue;
        this.windOptionText = windOptionText;
    }

    /**
     * Returns the same FrameLayout on every call. When the single-argument inflate was used, this
     * root is detached, and it is the view a caller passes to setContentView or adds to a
     * container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and leaves the root detached. With no parent, LayoutInflater has
     * nothing to build LayoutParams from, so layout_ attributes on the layout's top element are
     * not turned into LayoutParams.
     */
    @NonNull
    public static AlretraRecordRecorddisplayActivityFileFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws NullPointerException after inflation. The returned binding's
     * root is always the inflated layout, never parent.
     */
    @NonNull
    public static AlretraRecordRecorddisplayActivityFileFormatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false, so the inflater uses it only to create
        // LayoutParams for the root and returns the layout root itself rather than parent. bind()
        // needs that layout root.
        View root = inflater.inflate(R.layout.alretra_record_recorddisplay_activity_file_format, parent, false);
        // Attaching is a separate step so that the view kept in root is always the layout's own
        // top element. addView keeps the LayoutParams the inflater already set from parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind() runs after attaching. If a lookup fails while attachToParent was true, the root
        // has already been added to parent and stays there when the exception propagates.
        return bind(root);
    }

    /**
     * Wires an already-inflated tree and inflates nothing itself. It therefore also accepts a tree
     * inflated by other means, as long as that tree holds every id below the root and the root is
     * a FrameLayout. Each call builds a new instance; earlier bindings of the same tree are
     * unaffected.
     */
    @NonNull
    public static AlretraRecordRecorddisplayActivityFileFormatBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one aborts binding with its resource name.
        int id;
        // The label and the String declared after the block share the name missingId without
        // conflict, because Java keeps statement labels and local variables in separate
        // namespaces. id is declared outside the block so that, after any break, it still holds
        // the id that failed. Every step assigns id before its lookup, which is what lets the
        // error name the right view.
        missingId: {
            // Lookups run in the same ASCII name order as the fields. This first one also catches
            // a root that is not a ViewGroup: findChildViewById then returns null for every id, so
            // binding stops here and the message names RSServiceVersionKt, whatever the real shape
            // of the tree.
            id = com.exo.flyblackhawk.R.id.RSServiceVersionKt;
            // findChildViewById is generic in its return type, so the result is cast to
            // AppCompatTextView at this assignment. A view of an unrelated class with this id
            // throws ClassCastException here instead of breaking out. The search visits the root's
            // children in order, depth-first, so if the same id appears twice, the first one in
            // that order is bound.
            AppCompatTextView RSServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant carries this id. Breaking here leaves id set to
            // com.exo.flyblackhawk.R.id.RSServiceVersionKt, and the code after the block turns
            // that into the error message.
            if (RSServiceVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.RSVersionKt;
            AppCompatTextView RSVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RSVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.RWServiceVersionKt;
            AppCompatTextView RWServiceVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RWServiceVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.RWVersionKt;
            AppCompatTextView RWVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (RWVersionKt == null) {
                break missingId;
            }

            // The first lookup that uses com.alretra.drone.R instead of com.exo.flyblackhawk.R.
            // findChildViewById compares id values, not class names, so this step matches only if
            // the inflated layout carries the value defined in this class.
            id = R.id.RecordShowFunctionKey;
            LinearLayout RecordShowFunctionKey = ViewBindings.findChildViewById(rootView, id);
            if (RecordShowFunctionKey == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airAirStatusText;
            AppCompatTextView airAirStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airAirStatusText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airAutopilotVerText;
            AppCompatTextView airAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
            if (airAutopilotVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airBatteryStatusText;
            AppCompatTextView airBatteryStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airBatteryStatusText == null) {
                break missingId;
            }

            // Again com.alretra.drone.R. A break here makes getResourceName report
            // airCrashInfoText's id as resolved by the root's Resources.
            id = R.id.airCrashInfoText;
            AppCompatTextView airCrashInfoText = ViewBindings.findChildViewById(rootView, id);
            if (airCrashInfoText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airEle1Text;
            AppCompatTextView airEle1Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle1Text == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airEle2Text;
            AppCompatTextView airEle2Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle2Text == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airEle3Text;
            AppCompatTextView airEle3Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle3Text == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airEle4Text;
            AppCompatTextView airEle4Text = ViewBindings.findChildViewById(rootView, id);
            if (airEle4Text == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airGPSStatusText;
            AppCompatTextView airGPSStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airGPSStatusText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airGpsLatText;
            AppCompatTextView airGpsLatText = ViewBindings.findChildViewById(rootView, id);
            if (airGpsLatText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airLockKt;
            AppCompatTextView airLockKt = ViewBindings.findChildViewById(rootView, id);
            if (airLockKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airMorotStatusStrText;
            AppCompatTextView airMorotStatusStrText = ViewBindings.findChildViewById(rootView, id);
            if (airMorotStatusStrText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airPictureVerText;
            AppCompatTextView airPictureVerText = ViewBindings.findChildViewById(rootView, id);
            if (airPictureVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airPitchText;
            AppCompatTextView airPitchText = ViewBindings.findChildViewById(rootView, id);
            if (airPitchText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airRemoteVersionKt;
            AppCompatTextView airRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (airRemoteVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airRollText;
            AppCompatTextView airRollText = ViewBindings.findChildViewById(rootView, id);
            if (airRollText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airServiceAutopilotVerText;
            AppCompatTextView airServiceAutopilotVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServiceAutopilotVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airServicePictureVerText;
            AppCompatTextView airServicePictureVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServicePictureVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airServiceRemoteVersionKt;
            AppCompatTextView airServiceRemoteVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (airServiceRemoteVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airServiceYunTaiVerText;
            AppCompatTextView airServiceYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
            if (airServiceYunTaiVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airTemplatesText;
            AppCompatTextView airTemplatesText = ViewBindings.findChildViewById(rootView, id);
            if (airTemplatesText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airYawText;
            AppCompatTextView airYawText = ViewBindings.findChildViewById(rootView, id);
            if (airYawText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airYunTaiVerText;
            AppCompatTextView airYunTaiVerText = ViewBindings.findChildViewById(rootView, id);
            if (airYunTaiVerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airYuntaiStatusText;
            AppCompatTextView airYuntaiStatusText = ViewBindings.findChildViewById(rootView, id);
            if (airYuntaiStatusText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.airtype;
            AppCompatTextView airtype = ViewBindings.findChildViewById(rootView, id);
            if (airtype == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.appversion;
            AppCompatTextView appversion = ViewBindings.findChildViewById(rootView, id);
            if (appversion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.apsTime;
            AppCompatTextView apsTime = ViewBindings.findChildViewById(rootView, id);
            if (apsTime == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.avoidanceSetKt;
            AppCompatTextView avoidanceSetKt = ViewBindings.findChildViewById(rootView, id);
            if (avoidanceSetKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batCapacityKt;
            AppCompatTextView batCapacityKt = ViewBindings.findChildViewById(rootView, id);
            if (batCapacityKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batErrorCntValue;
            AppCompatTextView batErrorCntValue = ViewBindings.findChildViewById(rootView, id);
            if (batErrorCntValue == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batSerialNum;
            AppCompatTextView batSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (batSerialNum == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batVer;
            AppCompatTextView batVer = ViewBindings.findChildViewById(rootView, id);
            if (batVer == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batteryCom;
            AppCompatTextView batteryCom = ViewBindings.findChildViewById(rootView, id);
            if (batteryCom == null) {
                break missingId;
            }

            // The resource id is battery_control, while the local variable and field are
            // batteryControl. This step is where the two spellings are tied together.
            id = com.exo.flyblackhawk.R.id.battery_control;
            AppCompatTextView batteryControl = ViewBindings.findChildViewById(rootView, id);
            if (batteryControl == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batteryLongUnunseKt;
            AppCompatTextView batteryLongUnunseKt = ViewBindings.findChildViewById(rootView, id);
            if (batteryLongUnunseKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.batteryUseTime;
            AppCompatTextView batteryUseTime = ViewBindings.findChildViewById(rootView, id);
            if (batteryUseTime == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.beginnerModeKt;
            AppCompatTextView beginnerModeKt = ViewBindings.findChildViewById(rootView, id);
            if (beginnerModeKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.biggerBatteryErrorText;
            AppCompatTextView biggerBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
            if (biggerBatteryErrorText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.bitrate4GKt;
            AppCompatTextView bitrate4GKt = ViewBindings.findChildViewById(rootView, id);
            if (bitrate4GKt == null) {
                break missingId;
            }

            // control_mode feeds controlMode. As with battery_control, the id keeps its
            // underscore.
            id = com.exo.flyblackhawk.R.id.control_mode;
            AppCompatTextView controlMode = ViewBindings.findChildViewById(rootView, id);
            if (controlMode == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyActionEmail;
            AppCompatTextView copyActionEmail = ViewBindings.findChildViewById(rootView, id);
            if (copyActionEmail == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyAirGpsLat;
            AppCompatTextView copyAirGpsLat = ViewBindings.findChildViewById(rootView, id);
            if (copyAirGpsLat == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyAirSn;
            AppCompatTextView copyAirSn = ViewBindings.findChildViewById(rootView, id);
            if (copyAirSn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyHomeLat;
            AppCompatTextView copyHomeLat = ViewBindings.findChildViewById(rootView, id);
            if (copyHomeLat == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyRemoteSn;
            AppCompatTextView copyRemoteSn = ViewBindings.findChildViewById(rootView, id);
            if (copyRemoteSn == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copyUserEmail;
            AppCompatTextView copyUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (copyUserEmail == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.copybatSerialNum;
            AppCompatTextView copybatSerialNum = ViewBindings.findChildViewById(rootView, id);
            if (copybatSerialNum == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.currentBatteryErrorText;
            AppCompatTextView currentBatteryErrorText = ViewBindings.findChildViewById(rootView, id);
            if (currentBatteryErrorText == null) {
                break missingId;
            }

            // dianji_1 to dianji_4 are looked up in digit order. If dianji_3 is absent, the first
            // two lookups have already succeeded, id now holds dianji_3's value, and the message
            // names dianji_3.
            id = com.exo.flyblackhawk.R.id.dianji_1;
            AppCompatTextView dianji1 = ViewBindings.findChildViewById(rootView, id);
            if (dianji1 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.dianji_2;
            AppCompatTextView dianji2 = ViewBindings.findChildViewById(rootView, id);
            if (dianji2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.dianji_3;
            AppCompatTextView dianji3 = ViewBindings.findChildViewById(rootView, id);
            if (dianji3 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.dianji_4;
            AppCompatTextView dianji4 = ViewBindings.findChildViewById(rootView, id);
            if (dianji4 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.dianyaText;
            AppCompatTextView dianyaText = ViewBindings.findChildViewById(rootView, id);
            if (dianyaText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.disconnectionBehavior;
            AppCompatTextView disconnectionBehavior = ViewBindings.findChildViewById(rootView, id);
            if (disconnectionBehavior == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.errors_count2Kt;
            AppCompatTextView errorsCount2Kt = ViewBindings.findChildViewById(rootView, id);
            if (errorsCount2Kt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.exhaustionModeKt;
            AppCompatTextView exhaustionModeKt = ViewBindings.findChildViewById(rootView, id);
            if (exhaustionModeKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fchwVersion;
            AppCompatTextView fchwVersion = ViewBindings.findChildViewById(rootView, id);
            if (fchwVersion == null) {
                break missingId;
            }

            // fenya_1 to fenya_4 follow the same pattern as the dianji group. A break in this run
            // reports the fenya_ id that failed, because id is reassigned before each lookup.
            id = com.exo.flyblackhawk.R.id.fenya_1;
            AppCompatTextView fenya1 = ViewBindings.findChildViewById(rootView, id);
            if (fenya1 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fenya_2;
            AppCompatTextView fenya2 = ViewBindings.findChildViewById(rootView, id);
            if (fenya2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fenya_3;
            AppCompatTextView fenya3 = ViewBindings.findChildViewById(rootView, id);
            if (fenya3 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fenya_4;
            AppCompatTextView fenya4 = ViewBindings.findChildViewById(rootView, id);
            if (fenya4 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.fillLightSetKt;
            AppCompatTextView fillLightSetKt = ViewBindings.findChildViewById(rootView, id);
            if (fillLightSetKt == null) {
                break missingId;
            }

            // flRecordRoot is searched among the descendants of rootView. If the FrameLayout root
            // itself carried this id and nothing below it did, this lookup would return null and
            // binding would stop here.
            id = com.exo.flyblackhawk.R.id.flRecordRoot;
            FrameLayout flRecordRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRecordRoot == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.flyNumberKt;
            AppCompatTextView flyNumberKt = ViewBindings.findChildViewById(rootView, id);
            if (flyNumberKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.glQualityKt;
            AppCompatTextView glQualityKt = ViewBindings.findChildViewById(rootView, id);
            if (glQualityKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.glStatusKt;
            AppCompatTextView glStatusKt = ViewBindings.findChildViewById(rootView, id);
            if (glStatusKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gmapLayout;
            FrameLayout gmapLayout = ViewBindings.findChildViewById(rootView, id);
            if (gmapLayout == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gpsError;
            AppCompatTextView gpsError = ViewBindings.findChildViewById(rootView, id);
            if (gpsError == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.gpsError2;
            AppCompatTextView gpsError2 = ViewBindings.findChildViewById(rootView, id);
            if (gpsError2 == null) {
                break missingId;
            }

            // The target type here is TextView, so an AppCompatTextView or any other TextView
            // subclass in the layout satisfies this assignment.
            id = com.exo.flyblackhawk.R.id.graphSpinners;
            TextView graphSpinners = ViewBindings.findChildViewById(rootView, id);
            if (graphSpinners == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.has4GKt;
            AppCompatTextView has4GKt = ViewBindings.findChildViewById(rootView, id);
            if (has4GKt == null) {
                break missingId;
            }

            // history_error, and history_fangdian in the next step, both contain underscores that
            // the field names drop.
            id = com.exo.flyblackhawk.R.id.history_error;
            AppCompatTextView historyError = ViewBindings.findChildViewById(rootView, id);
            if (historyError == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.history_fangdian;
            AppCompatTextView historyFangdian = ViewBindings.findChildViewById(rootView, id);
            if (historyFangdian == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.homeLatText;
            AppCompatTextView homeLatText = ViewBindings.findChildViewById(rootView, id);
            if (homeLatText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.alretraBleDialogLay;
            FrameLayout alretraBleDialogLay = ViewBindings.findChildViewById(rootView, id);
            if (alretraBleDialogLay == null) {
                break missingId;
            }

            // The three alretraRecordJoystickLeft LinearLayouts are checked one after another in
            // Log, One, Two order. An absent Two is reported only after Log and One have both been
            // found.
            id = com.exo.flyblackhawk.R.id.alretraRecordJoystickLeftLog;
            LinearLayout alretraRecordJoystickLeftLog = ViewBindings.findChildViewById(rootView, id);
            if (alretraRecordJoystickLeftLog == null) {
                break missingId;
            }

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

            // Read from com.alretra.drone.R and typed ImageView, so the element this id names in
            // the layout must be an ImageView or a subclass.
            id = R.id.imgOpenTestInfo;
            ImageView imgOpenTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (imgOpenTestInfo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.imuKt;
            AppCompatTextView imuKt = ViewBindings.findChildViewById(rootView, id);
            if (imuKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.isFallKt;
            AppCompatTextView isFallKt = ViewBindings.findChildViewById(rootView, id);
            if (isFallKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.isHeadModeKt;
            AppCompatTextView isHeadModeKt = ViewBindings.findChildViewById(rootView, id);
            if (isHeadModeKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.isKill;
            AppCompatTextView isKill = ViewBindings.findChildViewById(rootView, id);
            if (isKill == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.isPowerOffKt;
            AppCompatTextView isPowerOffKt = ViewBindings.findChildViewById(rootView, id);
            if (isPowerOffKt == null) {
                break missingId;
            }

            // iv_dv_view feeds ivDvView. A search for ivDvView in the layout finds nothing,
            // because the id keeps its underscores.
            id = com.exo.flyblackhawk.R.id.iv_dv_view;
            ImageView ivDvView = ViewBindings.findChildViewById(rootView, id);
            if (ivDvView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.jdHeightText;
            AppCompatTextView jdHeightText = ViewBindings.findChildViewById(rootView, id);
            if (jdHeightText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.joystickTypeKt;
            ImageView joystickTypeKt = ViewBindings.findChildViewById(rootView, id);
            if (joystickTypeKt == null) {
                break missingId;
            }

            // The included layout is found as a plain View because only its nested binding uses
            // it. The null check covers the include as a whole, before any of its inner views are
            // examined.
            id = R.id.layout_record_joystick_right;
            View layoutRecordJoystickRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecordJoystickRight == null) {
                break missingId;
            }
            // Inner views of the include are checked by AlretraRecordJoystickRightBinding.bind, not
            // by this method. Whatever that call throws propagates out of this bind() unchanged,
            // and no outer binding is built. The result is kept here so the constructor receives
            // the nested binding in place of the raw View.
            AlretraRecordJoystickRightBinding binding_layoutRecordJoystickRight = AlretraRecordJoystickRightBinding.bind(layoutRecordJoystickRight);

            id = com.exo.flyblackhawk.R.id.llIsWindOrGpsError;
            LinearLayout llIsWindOrGpsError = ViewBindings.findChildViewById(rootView, id);
            if (llIsWindOrGpsError == null) {
                break missingId;
            }

            // One of the few ids taken from com.alretra.drone.R. The LinearLayout lookups on either
            // side use com.exo.flyblackhawk.R.
            id = R.id.llRecordJoyLog;
            LinearLayout llRecordJoyLog = ViewBindings.findChildViewById(rootView, id);
            if (llRecordJoyLog == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.llTestShowDataView;
            LinearLayout llTestShowDataView = ViewBindings.findChildViewById(rootView, id);
            if (llTestShowDataView == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.llTestShowView;
            LinearLayout llTestShowView = ViewBindings.findChildViewById(rootView, id);
            if (llTestShowView == null) {
                break missingId;
            }

            // logCrashInfo is checked before logCrashInfoRoot, following name order, even though
            // the names suggest one sits inside the other in the layout.
            id = com.exo.flyblackhawk.R.id.logCrashInfo;
            AppCompatTextView logCrashInfo = ViewBindings.findChildViewById(rootView, id);
            if (logCrashInfo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.logCrashInfoRoot;
            LinearLayout logCrashInfoRoot = ViewBindings.findChildViewById(rootView, id);
            if (logCrashInfoRoot == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.mapShowType;
            ImageView mapShowType = ViewBindings.findChildViewById(rootView, id);
            if (mapShowType == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.mapShowTypeLay;
            LinearLayout mapShowTypeLay = ViewBindings.findChildViewById(rootView, id);
            if (mapShowTypeLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.movingTakeOffKt;
            AppCompatTextView movingTakeOffKt = ViewBindings.findChildViewById(rootView, id);
            if (movingTakeOffKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.phoneSignal4GKt;
            AppCompatTextView phoneSignal4GKt = ViewBindings.findChildViewById(rootView, id);
            if (phoneSignal4GKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.plat;
            AppCompatTextView plat = ViewBindings.findChildViewById(rootView, id);
            if (plat == null) {
                break missingId;
            }

            // progressBar1 comes from com.alretra.drone.R and must be a ProgressBar or a subclass
            // for the assignment to succeed.
            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // pw1002Version uses com.exo.flyblackhawk.R, while the next step, pw1002VersionTitle,
            // uses com.alretra.drone.R. Each must match the class that owns the id in the inflated
            // layout.
            id = com.exo.flyblackhawk.R.id.pw1002Version;
            AppCompatTextView pw1002Version = ViewBindings.findChildViewById(rootView, id);
            if (pw1002Version == null) {
                break missingId;
            }

            id = R.id.pw1002VersionTitle;
            AppCompatTextView pw1002VersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (pw1002VersionTitle == null) {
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

            // The result is cast to StickyScrollView from the library package imported above, so
            // the layout must use that class or a subclass for this id.
            id = com.exo.flyblackhawk.R.id.recordDebugModelLay;
            StickyScrollView recordDebugModelLay = ViewBindings.findChildViewById(rootView, id);
            if (recordDebugModelLay == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.recordGPSnumber;
            TextView recordGPSnumber = ViewBindings.findChildViewById(rootView, id);
            if (recordGPSnumber == null) {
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

            // recordShareFragment is a FrameLayout from com.alretra.drone.R. It is the last lookup
            // in this method to use that class; every later step uses com.exo.flyblackhawk.R.
            id = R.id.recordShareFragment;
            FrameLayout recordShareFragment = ViewBindings.findChildViewById(rootView, id);
            if (recordShareFragment == null) {
                break missingId;
            }

            // The recordShow lookups start here and mix TextView, AppCompatTextView, ImageView,
            // SeekBar and LinearLayout targets. Each assignment casts to its own declared type, so
            // a type mismatch fails at the step for that particular id.
            id = com.exo.flyblackhawk.R.id.recordShowAddress;
            TextView recordShowAddress = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAddress == null) {
                break missingId;
            }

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
            AppCompatTextView recordShowAllDis = ViewBindings.findChildViewById(rootView, id);
            if (recordShowAllDis == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.recordShowAllTime;
            AppCompatTextView recordShowAllTime = ViewBindings.findChildViewById(rootView, id);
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

            // The SeekBar lookup. A view of another class with this id throws ClassCastException
            // at this assignment instead of reaching the null check.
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

            id = com.exo.flyblackhawk.R.id.remoteSnText;
            AppCompatTextView remoteSnText = ViewBindings.findChildViewById(rootView, id);
            if (remoteSnText == null) {
                break missingId;
            }

            // remotecrol_battery feeds remotecrolBattery.
            id = com.exo.flyblackhawk.R.id.remotecrol_battery;
            AppCompatTextView remotecrolBattery = ViewBindings.findChildViewById(rootView, id);
            if (remotecrolBattery == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.returnBackOptionkt;
            TextView returnBackOptionkt = ViewBindings.findChildViewById(rootView, id);
            if (returnBackOptionkt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.returnHeightKt;
            AppCompatTextView returnHeightKt = ViewBindings.findChildViewById(rootView, id);
            if (returnHeightKt == null) {
                break missingId;
            }

            // The cast target is RelativeLayout, the only one in this method.
            id = com.exo.flyblackhawk.R.id.rlOpenTestInfo;
            RelativeLayout rlOpenTestInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlOpenTestInfo == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.rw1002Version;
            AppCompatTextView rw1002Version = ViewBindings.findChildViewById(rootView, id);
            if (rw1002Version == null) {
                break missingId;
            }

            // sensors_healthKt, and sensors_presentKt in the next step, keep their Kt tails; only
            // the underscore changes in the Java names.
            id = com.exo.flyblackhawk.R.id.sensors_healthKt;
            AppCompatTextView sensorsHealthKt = ViewBindings.findChildViewById(rootView, id);
            if (sensorsHealthKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.sensors_presentKt;
            AppCompatTextView sensorsPresentKt = ViewBindings.findChildViewById(rootView, id);
            if (sensorsPresentKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.signal4GKt;
            AppCompatTextView signal4GKt = ViewBindings.findChildViewById(rootView, id);
            if (signal4GKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.snText;
            AppCompatTextView snText = ViewBindings.findChildViewById(rootView, id);
            if (snText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.strongWindKt;
            AppCompatTextView strongWindKt = ViewBindings.findChildViewById(rootView, id);
            if (strongWindKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.strongWindKt2;
            AppCompatTextView strongWindKt2 = ViewBindings.findChildViewById(rootView, id);
            if (strongWindKt2 == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.timeStampText;
            AppCompatTextView timeStampText = ViewBindings.findChildViewById(rootView, id);
            if (timeStampText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tofBottomKt;
            AppCompatTextView tofBottomKt = ViewBindings.findChildViewById(rootView, id);
            if (tofBottomKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tofReflectionIntensity;
            AppCompatTextView tofReflectionIntensity = ViewBindings.findChildViewById(rootView, id);
            if (tofReflectionIntensity == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tofStatusKt;
            AppCompatTextView tofStatusKt = ViewBindings.findChildViewById(rootView, id);
            if (tofStatusKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tofVersionKt;
            AppCompatTextView tofVersionKt = ViewBindings.findChildViewById(rootView, id);
            if (tofVersionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.totalFlyTime;
            AppCompatTextView totalFlyTime = ViewBindings.findChildViewById(rootView, id);
            if (totalFlyTime == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tv4GLog;
            AppCompatTextView tv4GLog = ViewBindings.findChildViewById(rootView, id);
            if (tv4GLog == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvActionEmail;
            AppCompatTextView tvActionEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvActionEmail == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvActivationTime;
            AppCompatTextView tvActivationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActivationTime == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvEle1Log;
            AppCompatTextView tvEle1Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle1Log == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvEle2Log;
            AppCompatTextView tvEle2Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle2Log == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvEle3Log;
            AppCompatTextView tvEle3Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle3Log == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvEle4Log;
            AppCompatTextView tvEle4Log = ViewBindings.findChildViewById(rootView, id);
            if (tvEle4Log == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvIsSecondPhone;
            AppCompatTextView tvIsSecondPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvIsSecondPhone == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvPitchLog;
            AppCompatTextView tvPitchLog = ViewBindings.findChildViewById(rootView, id);
            if (tvPitchLog == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvRollLog;
            AppCompatTextView tvRollLog = ViewBindings.findChildViewById(rootView, id);
            if (tvRollLog == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvUserEmail;
            AppCompatTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUserEmail == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.tvYawLog;
            AppCompatTextView tvYawLog = ViewBindings.findChildViewById(rootView, id);
            if (tvYawLog == null) {
                break missingId;
            }

            // type1, type2 and type3 are looked up in digit order as ImageViews. An absent type2
            // is reported after type1 has been found and before type3 is tried.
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

            id = com.exo.flyblackhawk.R.id.typeUse4GKt;
            AppCompatTextView typeUse4GKt = ViewBindings.findChildViewById(rootView, id);
            if (typeUse4GKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.uRockTypeKt;
            AppCompatTextView uRockTypeKt = ViewBindings.findChildViewById(rootView, id);
            if (uRockTypeKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.use4GKt;
            AppCompatTextView use4GKt = ViewBindings.findChildViewById(rootView, id);
            if (use4GKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.useOriginalChargerText;
            AppCompatTextView useOriginalChargerText = ViewBindings.findChildViewById(rootView, id);
            if (useOriginalChargerText == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.userActionKt;
            AppCompatTextView userActionKt = ViewBindings.findChildViewById(rootView, id);
            if (userActionKt == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.userBehaviorSpinners;
            TextView userBehaviorSpinners = ViewBindings.findChildViewById(rootView, id);
            if (userBehaviorSpinners == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.userBehaviorSpinnersLay;
            FrameLayout userBehaviorSpinnersLay = ViewBindings.findChildViewById(rootView, id);
            if (userBehaviorSpinnersLay == null) {
                break missingId;
            }

            // user_look_hand, and user_look_version in the next step, are the last underscore ids.
            // Their fields are userLookHand and userLookVersion.
            id = com.exo.flyblackhawk.R.id.user_look_hand;
            TextView userLookHand = ViewBindings.findChildViewById(rootView, id);
            if (userLookHand == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.user_look_version;
            TextView userLookVersion = ViewBindings.findChildViewById(rootView, id);
            if (userLookVersion == null) {
                break missingId;
            }

            id = com.exo.flyblackhawk.R.id.volDiffDtValue;
            AppCompatTextView volDiffDtValue = ViewBindings.findChildViewById(rootView, id);
            if (volDiffDtValue == null) {
                break missingId;
            }

            // The last lookup. If it passes, every local is non-null and control reaches the
            // return below.
            id = com.exo.flyblackhawk.R.id.windOptionText;
            AppCompatTextView windOptionText = ViewBindings.findChildViewById(rootView, id);
            if (windOptionText == null) {
                break missingId;
            }

            // The cast to FrameLayout happens only after all lookups succeed. A ViewGroup root of
            // another class that contains every id therefore passes all the null checks and then
            // throws ClassCastException here. The arguments follow the constructor's parameter
            // order one to one, with the nested binding, not the included View, in the
            // layoutRecordJoystickRight position.
            return new AlretraRecordRecorddisplayActivityFileFormatBinding((FrameLayout) rootView,
                    RSServiceVersionKt, RSVersionKt, RWServiceVersionKt, RWVersionKt,
                    RecordShowFunctionKey, airAirStatusText, airAutopilotVerText, airBatteryStatusText,
                    airCrashInfoText, airEle1Text, airEle2Text, airEle3Text, airEle4Text, airGPSStatusText,
                    airGpsLatText, airLockKt, airMorotStatusStrText, airPictureVerText, airPitchText,
                    airRemoteVersionKt, airRollText, airServiceAutopilotVerText, airServicePictureVerText,
                    airServiceRemoteVersionKt, airServiceYunTaiVerText, airTemplatesText, airYawText,
                    airYunTaiVerText, airYuntaiStatusText, airtype, appversion, apsTime, avoidanceSetKt,
                    batCapacityKt, batErrorCntValue, batSerialNum, batVer, batteryCom, batteryControl,
                    batteryLongUnunseKt, batteryUseTime, beginnerModeKt, biggerBatteryErrorText,
                    bitrate4GKt, controlMode, copyActionEmail, copyAirGpsLat, copyAirSn, copyHomeLat,
                    copyRemoteSn, copyUserEmail, copybatSerialNum, currentBatteryErrorText, dianji1,
                    dianji2, dianji3, dianji4, dianyaText, disconnectionBehavior, errorsCount2Kt,
                    exhaustionModeKt, fchwVersion, fenya1, fenya2, fenya3, fenya4, fillLightSetKt,
                    flRecordRoot, flyNumberKt, glQualityKt, glStatusKt, gmapLayout, gpsError, gpsError2,
                    graphSpinners, has4GKt, historyError, historyFangdian, homeLatText, alretraBleDialogLay,
                    alretraRecordJoystickLeftLog, alretraRecordJoystickLeftOne, alretraRecordJoystickLeftTwo,
                    imgOpenTestInfo, imuKt, isFallKt, isHeadModeKt, isKill, isPowerOffKt, ivDvView,
                    jdHeightText, joystickTypeKt, binding_layoutRecordJoystickRight, llIsWindOrGpsError,
                    llRecordJoyLog, llTestShowDataView, llTestShowView, logCrashInfo, logCrashInfoRoot,
                    mapShowType, mapShowTypeLay, movingTakeOffKt, phoneSignal4GKt, plat, progressBar1,
                    pw1002Version, pw1002VersionTitle, recordBatteryImage, recordBatteryValue,
                    recordDebugModelLay, recordGPSnumber, recordHDWifi, recordJoystickWifi,
                    recordShareFragment, recordShowAddress, recordShowAirLatLng, recordShowAirLocation,
                    recordShowAllDis, recordShowAllTime, recordShowBack, recordShowDate, recordShowDis,
                    recordShowFastForward, recordShowHeight, recordShowIsJoystick, recordShowIsPlay,
                    recordShowJoystickLatLng, recordShowLeftArroe, recordShowPic, recordShowRightArrow,
                    recordShowSeekBar, recordShowShare, recordShowSpeed, recordShowTitleLay, remoteSnText,
                    remotecrolBattery, returnBackOptionkt, returnHeightKt, rlOpenTestInfo, rw1002Version,
                    sensorsHealthKt, sensorsPresentKt, signal4GKt, snText, strongWindKt, strongWindKt2,
                    timeStampText, tofBottomKt, tofReflectionIntensity, tofStatusKt, tofVersionKt,
                    totalFlyTime, tv4GLog, tvActionEmail, tvActivationTime, tvEle1Log, tvEle2Log,
                    tvEle3Log, tvEle4Log, tvIsSecondPhone, tvPitchLog, tvRollLog, tvUserEmail,
                    tvYawLog, type1, type2, type3, typeUse4GKt, uRockTypeKt, use4GKt,
                    useOriginalChargerText, userActionKt, userBehaviorSpinners, userBehaviorSpinnersLay,
                    userLookHand, userLookVersion, volDiffDtValue, windOptionText);
        }
        // Reached only through a break. getResourceName turns the last id tried into
        // package:type/entry form, so a missing plat view gives a name ending in :id/plat, which
        // matches the entry as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the fixed prefix and the
        // resource name. No partially built binding is returned or kept.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
