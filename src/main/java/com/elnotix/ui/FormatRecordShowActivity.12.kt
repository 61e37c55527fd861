/*
 * Holds the flight-record data behind a screen that also acts as a map-ready, location,
 * share-tool, click and long-click callback, keeping one nullable list per recorded value plus
 * joystick progress bars, replay timers and a thread pool. setDefauleValue brings the screen back
 * to an empty state: it empties every list in place and sets all eight joystick bars to zero, so
 * the same list objects can be filled again for the next record. onDestroy tears down the rest in
 * a fixed order: pending handler messages first, then the four replay timers, then the framework
 * teardown, and last the thread pool. Nothing here creates a list; lists that were never created
 * stay null and are skipped.
 */
package com.elnotix.ui

import android.view.View
import android.widget.ProgressBar
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.activities.home.CommActivity
import com.elnotix.bean.LeftXYValue
import com.elnotix.bean.RightXYValue
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.TraceRePlayTimer
import java.util.concurrent.ExecutorService

// Members used here that are declared elsewhere in the class:
//   private var tofLogLeftData: MutableList<String>?
//   private var tofLogRightData: MutableList<String>?
//   private var tofLogTopData: MutableList<String>?
//   private var realTimeITData: MutableList<String>?
//   private var realTimeRUSBData: MutableList<String>?
//   private var has4GData: MutableList<String>?
//   private var use4GData: MutableList<String>?
//   private var signal4GData: MutableList<String>?
//   private var phoneSignal4GData: MutableList<String>?
//   private var typeUse4GData: MutableList<String>?
//   private var bitrate4GData: MutableList<String>?
//   private var exhaustionModeData: MutableList<String>?
//   private var airLockData: MutableList<String>?
//   private var movingTakeOffData: MutableList<String>?
//   private var beginnerModeData: MutableList<String>?
//   private var disconnectionBehaviorData: MutableList<String>?
//   private var batteryLongUnUsed: MutableList<String>?
class FormatRecordShowActivity : CommActivity(),
    LocationSource.OnLocationChangedListener, LocationSource, LocationListener,
    FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Eight joystick bars, four directions for each of the left and right sticks; setDefauleValue
     * sets all eight to 0, but only when alretraProgressBarLeftUp is non-null.
     */
    private var alretraProgressBarLeftleft: ProgressBar? = null
    private var alretraProgressBarLeftright: ProgressBar? = null
    private var alretraProgressBarLeftUp: ProgressBar? = null
    private var alretraProgressBarLeftBottom: ProgressBar? = null
    private var alretraProgressBarRightleft: ProgressBar? = null
    private var alretraProgressBarRightright: ProgressBar? = null
    private var alretraProgressBarRightUp: ProgressBar? = null
    private var alretraProgressBarRightBottom: ProgressBar? = null

    /**
     * The LatLng lists are emptied in place by setDefauleValue and are never reassigned here, so
     * any other holder of the same list reference also sees it empty afterwards.
     */
    private var allJoystickLatLng: MutableList<LatLng>? = null
    private var gallAirLatLng: MutableList<LatLng>? = null
    /**
     * Like the other MutableList<String> fields, this one starts null and stays null until it is
     * assigned outside setDefauleValue and onDestroy; setDefauleValue leaves a null list
     * untouched.
     */
    private var allHeight: MutableList<String>? = null
    private var allBattery: MutableList<String>? = null
    private var allGPSNumber: MutableList<String>? = null
    private var allWifiSignal: MutableList<String>? = null
    private var allHdSignal: MutableList<String>? = null
    private var allSpeed: MutableList<String>? = null
    private var allDistance: MutableList<String>? = null
    /**
     * Stick position lists typed with RightXYValue and LeftXYValue; setDefauleValue empties them
     * the same way as the String lists, with no per-element handling.
     */
    private var allRightXY: MutableList<RightXYValue>? = null
    private var allLeftXY: MutableList<LeftXYValue>? = null

    /**
     * Replay timer that onDestroy stops through stopTrace; a null timer is skipped by the safe
     * call.
     */
    private var mRePlay: TraceRePlayTimer? = null
    /**
     * Two separate RePlayDelayTimer instances; onDestroy stops mRePlayFlightAttitude before
     * mRePlayMotorValue, and both calls are skipped when the field is null.
     */
    private var mRePlayMotorValue: RePlayDelayTimer? = null
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    /**
     * Executor that onDestroy shuts down with shutdownNow as its very last step, after
     * super.onDestroy has returned.
     */
    private var mThreadPool: ExecutorService? = null


    /**
     * timeStamps is cleared near the end of setDefauleValue, after the joystick bars have been
     * reset, like every other list in that method.
     */
    private var timeStamps: MutableList<String>? = null
    private var aspTimeDatas: MutableList<String>? = null
    private var FPVRateDatas: MutableList<String>? = null
    private var bigIntervalNumDatas: MutableList<String>? = null
    /**
     * The rid_ and brid_ lists hold Int rather than String, but setDefauleValue clears them the
     * same way, since clear and size do not depend on the element type.
     */
    private var rid_installedDatas: MutableList<Int>? = null
    private var rid_openDatas: MutableList<Int>? = null
    private var rid_checkedDatas: MutableList<Int>? = null
    private var rid_reginIDDatas: MutableList<Int>? = null
    private var brid_localReginIDDatas: MutableList<Int>? = null
    private var rid_modelNameDatas: MutableList<String>? = null
    private var rid_verDatas: MutableList<String>? = null
    private var rid_snDatas: MutableList<String>? = null
    private var rid_opeIdDatas: MutableList<String>? = null
    private var rid_errorDatas: MutableList<Int>? = null
    private var rid_stateDatas: MutableList<Int>? = null
    private var rid_gpsDatas: MutableList<Int>? = null
    private var rid_statusDatas: MutableList<Int>? = null
    private var isUSBConnects: MutableList<String>? = null
    private var uRockType: MutableList<String>? = null
    private var isHeadMode: MutableList<String>? = null
    private var powAct: MutableList<String>? = null
    private var batteryFunction: MutableList<String>? = null
    private var isBatteryXundian: MutableList<String>? = null
    private var isBatteryOld: MutableList<String>? = null
    private var isOld: MutableList<String>? = null
    private var xudiancount: MutableList<String>? = null
    private var haodianfastcount: MutableList<String>? = null
    private var guofangCount: MutableList<String>? = null
    private var strongWind: MutableList<String>? = null
    private var volMathchMax: MutableList<String>? = null
    private var volMathchBigger: MutableList<String>? = null
    private var sensors_present: MutableList<String>? = null
    private var sensors_health: MutableList<String>? = null
    private var errors_count1: MutableList<String>? = null
    private var errors_count2: MutableList<String>? = null
    private var flyTime: MutableList<String>? = null
    private var isOVerchange: MutableList<String>? = null
    private var fAvoidanceData: MutableList<String>? = null
    private var bAvoidanceData: MutableList<String>? = null
    private var leftAvoData: MutableList<String>? = null
    private var rightAvoData: MutableList<String>? = null
    private var topAvoData: MutableList<String>? = null
    private var bootomAvoData: MutableList<String>? = null
    private var tofLogForwardData: MutableList<String>? = null
    private var tofLogRearData: MutableList<String>? = null
    private var ciChangX: MutableList<String>? = null
    private var ciChangY: MutableList<String>? = null
    private var ciChangZ: MutableList<String>? = null
    private var gpsStatus: MutableList<String>? = null
    private var morotStr: MutableList<String>? = null
    private var errorGim: MutableList<String>? = null
    private var batteryStatus: MutableList<String>? = null
    private var volDiffDtStatus: MutableList<String>? = null
    private var batErrorCntStatus: MutableList<String>? = null
    private var accZStatus: MutableList<String>? = null
    private var pyhagorous3_ACCStatus: MutableList<String>? = null
    private var pyhagorous3_GYROStatus: MutableList<String>? = null
    private var optFlowEnabledStatus: MutableList<String>? = null
    private var imuSensorErrorStatus: MutableList<String>? = null
    private var gpsPositionStatus: MutableList<String>? = null
    private var airStatus: MutableList<String>? = null
    private var sensorStatus: MutableList<String>? = null
    private var yuntaiStatusList: MutableList<String>? = null
    private var altitudeLocals: MutableList<String>? = null
    private var voltages: MutableList<String>? = null
    private var ciChangLoad: MutableList<String>? = null
    private var morotA: MutableList<String>? = null
    private var morotB: MutableList<String>? = null
    private var morotC: MutableList<String>? = null
    private var morotD: MutableList<String>? = null
    /**
     * Two separate LatLng lists; setDefauleValue empties both, so a later record starts with
     * neither list holding a point.
     */
    private var homeLatLng: MutableList<LatLng>? = null
    private var alternhomeLatLng: MutableList<LatLng>? = null
    private var batPowerList: MutableList<String>? = null
    private var rMCSClassList: MutableList<String>? = null
    private var pMCSClassList: MutableList<String>? = null
    private var snrValueList: MutableList<String>? = null
    private var icmpNetWorkList: MutableList<String>? = null
    private var skySnrList: MutableList<String>? = null
    private var rMCSValueList: MutableList<String>? = null
    private var pMCSValueList: MutableList<String>? = null
    private var KXWMCSList: MutableList<String>? = null
    private var batSNList: MutableList<String>? = null
    private var abnormalPowerList: MutableList<String>? = null
    /**
     * GpsInterfs holds Int values, and setDefauleValue clears it with the same guard as the String
     * lists.
     */
    private var GpsInterfs: MutableList<Int>? = null
    private var batCapacity: MutableList<String>? = null
    private var returnHeight: MutableList<String>? = null
    private var fillLightSet: MutableList<String>? = null
    private var airTemplates: MutableList<String>? = null
    private var antiWindSet: MutableList<String>? = null
    private var avoidanceSet: MutableList<String>? = null
    private var binbot_dis: MutableList<String>? = null
    private var airPitch: MutableList<String>? = null
    private var airRoll: MutableList<String>? = null
    private var airYaw: MutableList<String>? = null
    private var tofStatus: MutableList<String>? = null
    private var tofbottooms: MutableList<String>? = null
    private var tofReflection: MutableList<String>? = null
    private var glStatus: MutableList<String>? = null
    private var glQualitys: MutableList<String>? = null
    private var returnBackClose: MutableList<String>? = null
    private var airMac: MutableList<String>? = null
    private var batteryV: MutableList<String>? = null
    private var usbConStatus: MutableList<String>? = null
    private var batteryUseTimes: MutableList<String>? = null
    private var batteryType: MutableList<String>? = null
    private var imTemperature: MutableList<String>? = null
    private var batteryCo: MutableList<String>? = null
    private var fkFiremwareV: MutableList<String>? = null
    private var batteryNoReady: MutableList<String>? = null
    private var userActions: MutableList<String>? = null
    private var remoteType: MutableList<String>? = null
    private var rFreband: MutableList<String>? = null
    /**
     * Created together with the activity and never null, so onDestroy calls
     * removeCallbacksAndMessages on it directly, without a safe call.
     */
    private val showWDialogHandler: ShowWDialogHandler = ShowWDialogHandler()
    /**
     * Fourth replay timer, of type Log4GRePlayDelayTimer; onDestroy stops it right after the two
     * RePlayDelayTimer instances.
     */
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null

    /**
     * Empties every data list and zeroes the joystick bars without creating or replacing any
     * object, so callers keep working with the same list instances. Each list follows the same
     * pattern: a null or empty list is skipped, and a list with entries is cleared. For example,
     * if allHeight holds 300 entries and airPitch is null, allHeight ends with size 0 and airPitch
     * stays null. The timers, the handler and the thread pool are left alone, so a replay that is
     * still running keeps its own state.
     */
    private fun setDefauleValue() {
        // The safe call skips a null list, and clearing an empty list changes nothing, so this
        // unguarded call ends in the same state as the guarded clears below.
        allLeftXY?.clear()

        // Elvis binds tighter than >, so the test reads (size ?: 0) > 0. A null list gives 0 > 0,
        // which is false, and clear is skipped. A list of 5 entries gives 5 > 0, which is true,
        // and the list is emptied.
        if (gallAirLatLng?.size ?: 0 > 0) {
            gallAirLatLng?.clear()
        }
        if (allHeight?.size ?: 0 > 0) {
            allHeight?.clear()
        }
        if (allBattery?.size ?: 0 > 0) {
            allBattery?.clear()
        }
        if (allGPSNumber?.size ?: 0 > 0) {
            allGPSNumber?.clear()
        }
        if (allWifiSignal?.size ?: 0 > 0) {
            allWifiSignal?.clear()
        }
        if (allHdSignal?.size ?: 0 > 0) {
            allHdSignal?.clear()
        }
        if (allDistance?.size ?: 0 > 0) {
            allDistance?.clear()
        }
        if (allLeftXY?.size ?: 0 > 0) {
            allLeftXY?.clear()
        }
        if (allRightXY?.size ?: 0 > 0) {
            allRightXY?.clear()
        }
        if (allSpeed?.size ?: 0 > 0) {
            allSpeed?.clear()
        }
        if (airPitch?.size ?: 0 > 0) {
            airPitch?.clear()
        }
        if (airRoll?.size ?: 0 > 0) {
            airRoll?.clear()
        }
        if (airYaw?.size ?: 0 > 0) {
            airYaw?.clear()
        }

        // The obstacle and TOF distance lists that follow are cleared one by one with the same
        // size guard; the order of clears does not change the result, because none of them reads
        // another list.
        if (fAvoidanceData?.size ?: 0 > 0) {
            fAvoidanceData?.clear()
        }

        if (bAvoidanceData?.size ?: 0 > 0) {
            bAvoidanceData?.clear()
        }

        if (leftAvoData?.size ?: 0 > 0) {
            leftAvoData?.clear()
        }

        if (rightAvoData?.size ?: 0 > 0) {
            rightAvoData?.clear()
        }

        if (topAvoData?.size ?: 0 > 0) {
            topAvoData?.clear()
        }

        if (bootomAvoData?.size ?: 0 > 0) {
            bootomAvoData?.clear()
        }

        if (tofLogForwardData?.size ?: 0 > 0) {
            tofLogForwardData?.clear()
        }

        if (tofLogRearData?.size ?: 0 > 0) {
            tofLogRearData?.clear()
        }

        // tofLogLeftData, tofLogRightData, tofLogTopData and the 4G and mode lists that follow are
        // declared elsewhere in the class but are reset here with the same null-and-size guard.
        if (tofLogLeftData?.size ?: 0 > 0) {
            tofLogLeftData?.clear()
        }

        if (tofLogRightData?.size ?: 0 > 0) {
            tofLogRightData?.clear()
        }

        if (tofLogTopData?.size ?: 0 > 0) {
            tofLogTopData?.clear()
        }

        if (realTimeITData?.size ?: 0 > 0) {
            realTimeITData?.clear()
        }

        if (realTimeRUSBData?.size ?: 0 > 0) {
            realTimeRUSBData?.clear()
        }

        // The six 4G-related lists are each cleared on their own, so a null entry among them does
        // not stop the others from being emptied.
        if (has4GData?.size ?: 0 > 0) {
            has4GData?.clear()
        }

        if (use4GData?.size ?: 0 > 0) {
            use4GData?.clear()
        }

        if (signal4GData?.size ?: 0 > 0) {
            signal4GData?.clear()
        }

        if (phoneSignal4GData?.size ?: 0 > 0) {
            phoneSignal4GData?.clear()
        }

        if (typeUse4GData?.size ?: 0 > 0) {
            typeUse4GData?.clear()
        }

        if (bitrate4GData?.size ?: 0 > 0) {
            bitrate4GData?.clear()
        }

        if (exhaustionModeData?.size ?: 0 > 0) {
            exhaustionModeData?.clear()
        }

        if (airLockData?.size ?: 0 > 0) {
            airLockData?.clear()
        }

        if (movingTakeOffData?.size ?: 0 > 0) {
            movingTakeOffData?.clear()
        }

        if (beginnerModeData?.size ?: 0 > 0) {
            beginnerModeData?.clear()
        }

        if (disconnectionBehaviorData?.size ?: 0 > 0) {
            disconnectionBehaviorData?.clear()
        }

        if (ciChangX?.size ?: 0 > 0) {
            ciChangX?.clear()
        }

        if (ciChangY?.size ?: 0 > 0) {
            ciChangY?.clear()
        }

        if (ciChangZ?.size ?: 0 > 0) {
            ciChangZ?.clear()
        }

        if (gpsStatus?.size ?: 0 > 0) {
            gpsStatus?.clear()
        }

        if (morotStr?.size ?: 0 > 0) {
            morotStr?.clear()
        }
        if (errorGim?.size ?: 0 > 0) {
            errorGim?.clear()
        }
        if (batteryStatus?.size ?: 0 > 0) {
            batteryStatus?.clear()
        }
        if (airStatus?.size ?: 0 > 0) {
            airStatus?.clear()
        }
        if (sensorStatus?.size ?: 0 > 0) {
            sensorStatus?.clear()
        }
        if (yuntaiStatusList?.size ?: 0 > 0) {
            yuntaiStatusList?.clear()
        }
        // allJoystickLatLng is cleared here, in the middle of the method, rather than next to the
        // other LatLng lists; the final state is the same either way.
        if (allJoystickLatLng?.size ?: 0 > 0) {
            allJoystickLatLng?.clear()
        }
        if (ciChangLoad?.size ?: 0 > 0) {
            ciChangLoad?.clear()
        }
        if (morotA?.size ?: 0 > 0) {
            morotA?.clear()
        }
        if (morotB?.size ?: 0 > 0) {
            morotB?.clear()
        }
        if (morotC?.size ?: 0 > 0) {
            morotC?.clear()
        }
        if (morotD?.size ?: 0 > 0) {
            morotD?.clear()
        }
        if (rFreband?.size ?: 0 > 0) {
            rFreband?.clear()
        }
        if (rMCSValueList?.size ?: 0 > 0) {
            rMCSValueList?.clear()
        }

        if (pMCSValueList?.size ?: 0 > 0) {
            pMCSValueList?.clear()
        }

        if (snrValueList?.size ?: 0 > 0) {
            snrValueList?.clear()
        }

        if (skySnrList?.size ?: 0 > 0) {
            skySnrList?.clear()
        }

        if (KXWMCSList?.size ?: 0 > 0) {
            KXWMCSList?.clear()
        }
        if (batSNList?.size ?: 0 > 0) {
            batSNList?.clear()
        }

        if (icmpNetWorkList?.size ?: 0 > 0) {
            icmpNetWorkList?.clear()
        }
        if (abnormalPowerList?.size ?: 0 > 0) {
            abnormalPowerList?.clear()
        }
        if (rMCSClassList?.size ?: 0 > 0) {
            rMCSClassList?.clear()
        }
        if (pMCSClassList?.size ?: 0 > 0) {
            pMCSClassList?.clear()
        }
        if (batPowerList?.size ?: 0 > 0) {
            batPowerList?.clear()
        }
        if (homeLatLng?.size ?: 0 > 0) {
            homeLatLng?.clear()
        }

        if (alternhomeLatLng?.size ?: 0 > 0) {
            alternhomeLatLng?.clear()
        }
        if (voltages?.size ?: 0 > 0) {
            voltages?.clear()
        }
        if (isUSBConnects?.size ?: 0 > 0) {
            isUSBConnects?.clear()
        }
        if (uRockType?.size ?: 0 > 0) {
            uRockType?.clear()
        }
        if (isHeadMode?.size ?: 0 > 0) {
            isHeadMode?.clear()
        }
        if (powAct?.size ?: 0 > 0) {
            powAct?.clear()
        }
        if (batteryFunction?.size ?: 0 > 0) {
            batteryFunction?.clear()
        }
        if (isBatteryXundian?.size ?: 0 > 0) {
            isBatteryXundian?.clear()
        }
        if (isBatteryOld?.size ?: 0 > 0) {
            isBatteryOld?.clear()
        }
        if (isOld?.size ?: 0 > 0) {
            isOld?.clear()
        }
        // batteryLongUnUsed is one of the lists declared elsewhere in the class, and it gets the
        // same guarded clear as the fields listed at the top.
        if (batteryLongUnUsed?.size ?: 0 > 0) {
            batteryLongUnUsed?.clear()
        }
        if (guofangCount?.size ?: 0 > 0) {
            guofangCount?.clear()
        }
        if (volMathchMax?.size ?: 0 > 0) {
            volMathchMax?.clear()
        }
        if (volMathchBigger?.size ?: 0 > 0) {
            volMathchBigger?.clear()
        }
        if (xudiancount?.size ?: 0 > 0) {
            xudiancount?.clear()
        }
        if (haodianfastcount?.size ?: 0 > 0) {
            haodianfastcount?.clear()
        }
        if (sensors_present?.size ?: 0 > 0) {
            sensors_present?.clear()
        }
        if (sensors_health?.size ?: 0 > 0) {
            sensors_health?.clear()
        }
        if (errors_count1?.size ?: 0 > 0) {
            errors_count1?.clear()
        }
        if (errors_count2?.size ?: 0 > 0) {
            errors_count2?.clear()
        }
        if (flyTime?.size ?: 0 > 0) {
            flyTime?.clear()
        }
        if (tofStatus?.size ?: 0 > 0) {
            tofStatus?.clear()
        }
        if (tofbottooms?.size ?: 0 > 0) {
            tofbottooms?.clear()
        }
        if (tofReflection?.size ?: 0 > 0) {
            tofReflection?.clear()
        }
        if (glStatus?.size ?: 0 > 0) {
            glStatus?.clear()
        }
        if (glQualitys?.size ?: 0 > 0) {
            glQualitys?.clear()
        }
        if (batteryUseTimes?.size ?: 0 > 0) {
            batteryUseTimes?.clear()
        }
        if (batteryCo?.size ?: 0 > 0) {
            batteryCo?.clear()
        }
        if (aspTimeDatas?.size ?: 0 > 0) {
            aspTimeDatas?.clear()
        }
        if (FPVRateDatas?.size ?: 0 > 0) {
            FPVRateDatas?.clear()
        }
        if (bigIntervalNumDatas?.size ?: 0 > 0) {
            bigIntervalNumDatas?.clear()
        }
        // The rid_ Int lists are reset in an order that differs from their declaration order,
        // which has no effect on the result.
        if (rid_errorDatas?.size ?: 0 > 0) {
            rid_errorDatas?.clear()
        }
        if (rid_gpsDatas?.size ?: 0 > 0) {
            rid_gpsDatas?.clear()
        }
        if (rid_installedDatas?.size ?: 0 > 0) {
            rid_installedDatas?.clear()
        }
        if (rid_statusDatas?.size ?: 0 > 0) {
            rid_statusDatas?.clear()
        }
        if (rid_checkedDatas?.size ?: 0 > 0) {
            rid_checkedDatas?.clear()
        }
        if (rid_openDatas?.size ?: 0 > 0) {
            rid_openDatas?.clear()
        }
        if (rid_reginIDDatas?.size ?: 0 > 0) {
            rid_reginIDDatas?.clear()
        }
        if (brid_localReginIDDatas?.size ?: 0 > 0) {
            brid_localReginIDDatas?.clear()
        }
        if (rid_modelNameDatas?.size ?: 0 > 0) {
            rid_modelNameDatas?.clear()
        }
        if (rid_verDatas?.size ?: 0 > 0) {
            rid_verDatas?.clear()
        }
        if (rid_snDatas?.size ?: 0 > 0) {
            rid_snDatas?.clear()
        }
        if (rid_opeIdDatas?.size ?: 0 > 0) {
            rid_opeIdDatas?.clear()
        }
        if (rid_stateDatas?.size ?: 0 > 0) {
            rid_stateDatas?.clear()
        }
        if (usbConStatus?.size ?: 0 > 0) {
            usbConStatus?.clear()
        }
        if (batteryV?.size ?: 0 > 0) {
            batteryV?.clear()
        }
        if (airMac?.size ?: 0 > 0) {
            airMac?.clear()
        }
        if (returnBackClose?.size ?: 0 > 0) {
            returnBackClose?.clear()
        }
        if (batteryType?.size ?: 0 > 0) {
            batteryType?.clear()
        }
        if (fkFiremwareV?.size ?: 0 > 0) {
            fkFiremwareV?.clear()
        }
        if (imTemperature?.size ?: 0 > 0) {
            imTemperature?.clear()
        }
        if (batteryNoReady?.size ?: 0 > 0) {
            batteryNoReady?.clear()
        }
        if (userActions?.size ?: 0 > 0) {
            userActions?.clear()
        }
        if (remoteType?.size ?: 0 > 0) {
            remoteType?.clear()
        }
        if (isOVerchange?.size ?: 0 > 0) {
            isOVerchange?.clear()
        }
        if (strongWind?.size ?: 0 > 0) {
            strongWind?.clear()
        }
        if (altitudeLocals?.size ?: 0 > 0) {
            altitudeLocals?.clear()
        }

        // The joystick bars are bound together, so the left-up bar stands in for all of them
        if (alretraProgressBarLeftUp != null) {
            // The other seven bars are dereferenced with !!, so they must be non-null whenever
            // left-up is non-null. Otherwise a NullPointerException ends the method here, and
            // every list cleared after this block keeps its entries.
            alretraProgressBarLeftUp!!.progress = 0
            // kotlin.math.abs(0) is 0, so every bar ends at progress 0, whether it is set directly
            // or through abs.
            alretraProgressBarLeftBottom!!.progress = kotlin.math.abs(0)
            alretraProgressBarLeftright!!.progress = 0
            alretraProgressBarLeftleft!!.progress = kotlin.math.abs(0)
            alretraProgressBarRightUp!!.progress = 0
            alretraProgressBarRightBottom!!.progress = kotlin.math.abs(0)
            alretraProgressBarRightright!!.progress = 0
            alretraProgressBarRightleft!!.progress = kotlin.math.abs(0)
        }
        // These clears run after the bar reset, so they depend on the block above finishing
        // without an exception.
        if (batCapacity?.size ?: 0 > 0) {
            batCapacity?.clear()
        }
        if (returnHeight?.size ?: 0 > 0) {
            returnHeight?.clear()
        }
        if (fillLightSet?.size ?: 0 > 0) {
            fillLightSet?.clear()
        }
        if (airTemplates?.size ?: 0 > 0) {
            airTemplates?.clear()
        }
        if (avoidanceSet?.size ?: 0 > 0) {
            avoidanceSet?.clear()
        }
        if (antiWindSet?.size ?: 0 > 0) {
            antiWindSet?.clear()
        }
        if (binbot_dis?.size ?: 0 > 0) {
            binbot_dis?.clear()
        }
        if (GpsInterfs?.size ?: 0 > 0) {
            GpsInterfs?.clear()
        }
        // timeStamps is emptied along with the status lists that follow it, so after
        // setDefauleValue every list checked here has size 0 or is still null.
        if (timeStamps?.size ?: 0 > 0) {
            timeStamps?.clear()
        }
        if (volDiffDtStatus?.size ?: 0 > 0) {
            volDiffDtStatus?.clear()
        }
        if (batErrorCntStatus?.size ?: 0 > 0) {
            batErrorCntStatus?.clear()
        }
        if (accZStatus?.size ?: 0 > 0) {
            accZStatus?.clear()
        }
        if (pyhagorous3_ACCStatus?.size ?: 0 > 0) {
            pyhagorous3_ACCStatus?.clear()
        }
        if (pyhagorous3_GYROStatus?.size ?: 0 > 0) {
            pyhagorous3_GYROStatus?.clear()
        }
        if (optFlowEnabledStatus?.size ?: 0 > 0) {
            optFlowEnabledStatus?.clear()
        }
        if (imuSensorErrorStatus?.size ?: 0 > 0) {
            imuSensorErrorStatus?.clear()
        }
        if (gpsPositionStatus?.size ?: 0 > 0) {
            gpsPositionStatus?.clear()
        }

    }


    /**
     * Stops the work that could touch the activity after it is gone: first queued handler work,
     * then the four replay timers, then the framework's own teardown, and finally the executor.
     */
    override fun onDestroy() {
        // A null token removes every pending callback and message on this handler, so no queued
        // dialog work runs after this point.
        showWDialogHandler.removeCallbacksAndMessages(null)
        // Each timer is stopped through a safe call, so a timer that was never created is skipped,
        // and the remaining timers are still stopped.
        mRePlay?.stopTrace()
        mRePlayFlightAttitude?.stopTrace()
        mRePlayMotorValue?.stopTrace()
        mRePlayLog4GInfo?.stopTrace()
        // super.onDestroy runs after the timers are stopped and before the pool shutdown, so pool
        // tasks may still be running while the framework tears the activity down.
        super.onDestroy()
        // shutdownNow interrupts running tasks and drops queued ones without running them, but it
        // does not wait for them to finish, so a task may still be ending briefly after onDestroy
        // returns.
        mThreadPool?.shutdownNow()

    }
}
