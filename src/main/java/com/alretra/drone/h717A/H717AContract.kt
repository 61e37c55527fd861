/*
 * Declares the contract between the H717A screen and its presenter as two nested interfaces that
 * hold no code of their own. Presenter gathers the calls a screen can make: send calls carrying
 * gimbal, detection and mode parameters, start, stop, suspend and recover calls for each mode, and
 * check calls that return Boolean. View gathers what a presenter can push back: drone events,
 * telemetry setters, show and hint methods for each mode, and Boolean success callbacks. View is
 * typed against Presenter through BaseView<Presenter>. Default arguments declared here apply to
 * every implementation.
 */
package com.alretra.drone.h717A

import android.os.Message

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.alretra.drone.alretraDrone.BasePresenter
import com.alretra.drone.alretraDrone.BaseView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import com.bridalor.drone.bean.DetectStatusBean

/**
 * Has no members or state besides the nested interfaces, which callers name as
 * H717AContract.Presenter and H717AContract.View.
 */
open class H717AContract {
    /**
     * Extends BasePresenter, so an implementation must satisfy that base as well as the methods
     * listed here.
     */
    interface Presenter : BasePresenter {
        /**
         * Read-only from the contract's side: an implementation supplies it as a val or a getter,
         * and callers cannot assign it.
         */
        val isGPSMode: Boolean

        fun sendCloudPlatform(angle: Int)

        fun sendCloudPlatformClick(angle: Int)

        /**
         * The rectangle overload takes two corner points, videoWidth, videoHeight and a Long
         * track_flag. Six Ints and a Long select this overload, while a TargetPositionV2, two Ints
         * and an Int select the one below.
         */
        fun sendDetectPosition(startX: Int, startY: Int, endX: Int, endY: Int, videoWidth: Int, videoHeight: Int, track_flag: Long)

        /**
         * position is nullable, so an implementation has to handle a call that carries no target.
         */
        fun sendDetectPosition(position: TargetPositionV2?, midX: Int, midY: Int, track_flag: Int)

        fun sendDetectPositionTest(status: Int)

        /**
         * The order of the pairs differs: effective_range_s comes before effective_range_v, but
         * point_dis_v comes before point_dis_s. Passing both pairs in the same order swaps the
         * point distances, and because all four are Float it still compiles.
         */
        fun sendShowLinePre(effective_range_s: Float, effective_range_v: Float, point_dis_v: Float, point_dis_s: Float)

        fun sendShowLineStart()

        fun sendShowLineStop()

        fun sendShowLineSuspend()

        fun sendShowLineRecover()

        fun sendFullSceneryStart()

        fun sendFullSceneryStop()

        fun sendFullScenerySpeed(scenerySpeed: Float)

        fun sendFullSceneryAngle(sceneryAngle: Float)

        fun sendShowRangeStart(effective_range_s: Float)

        fun sendShowRangeStop()

        fun sendShowRangeSuspend()

        fun sendShowRangeRecover()

        fun sendEllipseTurn(type_turn: Int)

        fun sendEllipseStart()

        fun sendEllipseStop()

        /**
         * Shares its parameter list with sendRocketPosition and sendGoAwaytPosition, so the same
         * four values can be passed to whichever of these a caller uses.
         */
        fun sendEllipsePosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int)

        fun sendRocketStart(action_height: Int)

        fun sendRocketStop()

        fun sendRocketPosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int)

        fun sendGoAwayStart(goaway_vel: Int)

        fun sendGoAwayStop()

        fun sendGoAwaytPosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int)

        fun setBearing(bearing: Float)

        fun setCameraZoom(scale: Float)

        fun checkCanGZ(): Boolean

        fun lowBatteryNumber(): Boolean

        fun setMode(mode: Int)

        fun findAriLoction()

        fun showGuideOver()

        fun focusChangeCam(isCamLandscape: Boolean)

        fun setFollowType(followType: Int)

        fun switchPlay()

        /**
         * Accepts null, and getGFocusMark may return null, so code that reads the focus marker
         * must handle the case where there is none.
         */
        fun setGmapcameraFocus(focusPoint: Marker?)

        fun getGFocusMark(): Marker?

        fun isOpenDrawer()

        fun showDelayTips(type: Int)

        fun showFullSceneryPicTips()

        fun dismisDialog()

        /**
         * Returns its Boolean directly. This is separate from View.startFollowCallBack(isSuccess),
         * which carries a Boolean result the other way, and startSurround pairs with
         * startSurroundCallBack in the same way.
         */
        fun startFollow(): Boolean

        fun disChooseFollowTypeWDialog()

        fun cancelFollow()

        fun option(type: Common.EditorTools)

        fun vibrate()

        fun setShowdSurroundnDialog(surroundnDialog: Boolean)

        fun startSurround(): Boolean

        fun setSurroundType(surroundTye: Int)

        fun setSurroundMapPoint(clat: Float, clon: Float)

        fun centerSurround()

        fun setSpeedSurround(surroundSpeed: Float)

        fun setSurroundRadio(surroundRadio: Int)

        fun suspendSurroundMode()

        fun reStartSurround()

        fun stopDCamSurround()

        fun cancelSurround()

        /**
         * param2 and mode default to 0f and 0. Under Kotlin's rules, overriding implementations
         * inherit these defaults and cannot declare their own, so detectOption(c, p, 1f) always
         * passes param2 = 0f and mode = 0. intP is a Short, so a value computed as an Int needs
         * toShort().
         */
        fun detectOption(commend: Int, intP: Short, param1: Float, param2: Float = 0f, mode: Int = 0)

        /**
         * View declares a function with the same name that takes an extra type argument. The two
         * are separate methods on separate interfaces.
         */
        fun startOrStopDetectionMode(isStartDetection: Boolean)

        /**
         * permit defaults to 0 under the same inherited-default rule, so a three-argument call
         * passes permit = 0.
         */
        fun detectSpeedOption(commend: Int, intP: Short, param1: Float, permit: Int = 0)

        fun isParking(flag: Boolean)

        fun setisSendWaypoint(flag: Boolean)

        fun setSpeedWaypoint(waypointSpeed: Float)

        /**
         * item is nullable, so an implementation must accept a call with no item.
         */
        fun deleteWaypoint(item: H501MMissionItem?)

        fun deleteAllWaypoint()

        fun suspendWaypoint()

        fun reStartWaypoint()

        fun cancelWaypoint()

        fun backToAlternatePoint(alternatePointDist: Int)

        fun onResume()

        /**
         * Takes eight values by position, and delay_start is the only Float. Because the rest are
         * all Int, swapping two of them, such as take_time and timer, compiles without any error.
         */
        fun startDelayMode(picCount: Int, timeCount: Int, delay_start: Float, delay_count: Int, take_time: Int, timer: Int, p1: Int, p2: Int)

        /**
         * newPath may be null as well as empty, and an implementation must handle both.
         */
        fun onPathFinished(newPath: List<LatLng>?)

        fun reEditLine()

        fun startExhaustionMode(flag: Boolean)

        fun addFocus(selectPos: LatLng)

        /**
         * The point is nullable but the result is not, so an implementation must still return an
         * H501MMissionItem when given a null point.
         */
        fun addOneWayPoint(p0: LatLng?): H501MMissionItem

        fun recordOneWapoint(mLastItem: Waypointh501m?): H501MMissionItem

        fun checkCanPark(): Boolean

        fun checkCanLineMode(): Boolean

        fun checkCanRangeMode(): Boolean

        fun startFullSceneryPic(value: Int)

        fun destroy()

        fun onTouchListener()

        fun startWaypointHis()

        fun toSetting(tab: String): Boolean

        fun dealCalibration(twoHex: Double, nearestFlyHeight: Double)

        fun recordUserBehavior(type: Int)

        fun uploadWaypointHis(type: Int)

        fun toCalibrationSetting()

        fun toSettingCamera()
    }

    /**
     * The type argument ties every View implementation to this contract's Presenter rather than to
     * any other BasePresenter.
     */
    interface View : BaseView<Presenter> {
        /**
         * mObject is typed Any?, so an implementation has to check its runtime type, and allow for
         * null, before using it.
         */
        fun onDroneViewEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObject: Any?)

        fun setAirLatLon(airlatlon: String)

        fun setSrroundAriRadiusData(radius: Double)

        fun setSrroundAriRadiusDataShow(radius: Float, r: Float)

        fun setSurrowAirHight(height: Float)

        fun setFollowGpsSign(i: Float)

        fun setFollowAirHight(height: Float)

        fun setFollowAirDistance(distance: Double)

        fun setWaypointAirHight(waypoint_MaxHight: Float)

        fun setSpeakAirhight(v: String, n: String)

        fun setMaxSpeek(waypointMinSpeek: Float)

        fun setBatteryView(voltage_battery: Int, line: Int)

        fun setGPSNum(gpsNum: Int)

        fun setNewCloundBall(distance: Int)

        fun setHNAValueAlretraHeight(value: String, valueT: String)

        fun setPTZAnglePosition()

        fun setAttitude(roll: Float, pitch: Float, yaw: Float, bearing: Float)

        fun setBarometerHeight(hibt: Float)

        /**
         * The widths are mixed: two Longs, an Int and then a Short, given in that order. A Short
         * computed from Int arithmetic needs an explicit toShort().
         */
        fun setELE(s_gps_e: Long, r_gps_e: Long, barometre: Int, es: Short)

        fun setCloundBall(distance: Int)

        fun setHeadModel(modeType: Int)

        fun switchFocalData(currentFocalTimes: Double)

        fun isExhaustionMode(show: Boolean, result: Boolean)

        fun isShowGridLine(show: Boolean)

        fun agoraStateMessage(status: Int)

        fun setFragmentBgStatus(startOpti: Boolean, windOpti: Int)

        fun setCloudAngle(cloudAngle: Int)

        fun closeAllModeDialog()

        fun dismissModeDialog()

        /**
         * Shares its name with Presenter's isOpenDrawer, which takes no arguments. They are
         * unrelated methods on different interfaces.
         */
        fun isOpenDrawer(start: Boolean, show: Boolean)

        fun hintFollow(status: Int)

        fun hintSurround(status: Int)

        fun hintWaypoint()

        fun hintRockmapSecondeView()

        fun addGPStoMapLocation(lat: Double, lon: Double)

        fun toWayPointLocation(lat: Double, lon: Double)

        fun isCalibrationWrong(warn: Boolean)

        fun addMMarkerMap(clat: Double, clon: Double, speed: Double, isPark: Boolean)

        fun updateLineModeMap(latitude: Double, longitude: Double)

        fun updateSDCamModeMap(latitude: Double, longitude: Double)

        fun updateMap(newLatLngs: List<LatLng>)

        fun updateDistanceToFirst(latLng: LatLng)

        fun cleanLineModeMap()

        fun closeAirTimer(timerShow: Boolean)

        fun updateFullSceneryPic(elapsedFormat: String, num: Int)

        fun updatAirNameText(airName: String)

        fun refreshTOF()

        fun showFollowModeView(status: Int)

        fun showSurroundModeView(status: Int)

        fun switchFollowMode()

        fun updateDetectPosition()

        fun showCamShutter()

        fun showRecTime(isRecord: Boolean)

        fun updateTimerCamera(timerCam: Boolean)

        fun updateAvoidanceView()

        fun showCameraSet()

        fun cancelCameraSet()

        fun cameraParamenter()

        fun cancelFullScreen()

        fun showCalHistogram()

        fun setCalHistogram(calHistogramArray: CalHistogramBean)

        fun cancelFrameDrawView()

        fun surroundSuspend(isNotHave: Boolean)

        fun waypointSuspend(isNotHave: Boolean)

        fun setLockFly(lock_or_unlock: Int)

        fun setUplaodStatu(b: Boolean)

        fun clearWaypointLine()

        fun setRightFragment(result: Int, windOpti: Int)

        fun videoWifiSignal(type: Int)

        fun fkParkPosition()

        fun startPark()

        fun stopPark()

        fun showPromptTipsView(lastSaveTime: String)

        fun fkDetectStatus(status: DetectStatusBean)

        fun detectModeRunning(isRunning: Boolean)

        /**
         * type defaults to 0 and implementations inherit that default, so
         * startOrStopDetectionMode(true) passes type = 0.
         */
        fun startOrStopDetectionMode(isStart: Boolean, type: Int = 0)

        fun quickParkMode()

        fun removeItemDetail()

        fun hintLeftRightView(rollPitch: Boolean)

        fun relaySettingCloud(distance: Boolean)

        fun connectRemote()

        fun setSwitchViewOpt()

        fun setWifiState(wifiState: Int, ssid: String?)

        fun masterLensStartSuccess(flag: Boolean)

        fun ellipseStartSuccess(flag: Boolean)

        fun rocketStartSuccess(flag: Boolean)

        fun delayDigicamSuccess(flag: Boolean)

        fun setTopRotateIcon(aflag: Boolean)

        fun setRemoteIconIcon(remoteMode: Int)

        fun remoteTypeChange(change: Boolean)

        fun openOrCloseRocker(result: Boolean, type: Int)

        fun setAlretraTopRockerLatLon(powerStr: String)

        fun setRockerData()

        fun setRemoteSignalImg(num: Int)

        fun setAlretraCameraRecTime(camRecTime: String)

        fun isShow4GSet(b: Boolean)

        fun isShow4GIT(flag: Boolean)

        fun autoParkStatus(result: Int)

        fun camZoomUpdate()

        fun setCameraType(resultType: Int)

        fun removeNiticeMessage(messAnim: AnimMessage)

        fun setWaypointSpeekSuccess(isSuccess: Boolean)

        fun restartCalback(isSuccess: Boolean)

        fun supentCalback(isSuccess: Boolean)

        fun switchMap()

        fun fullSceneryVideoStarted(state: Boolean)

        fun fullSceneryPicRunning(started: Boolean)

        fun selectMap()

        fun setWaypointSpeektNextPoint(speit: Float, nextPoint: Int)

        fun choosePicFollow()

        fun selectPlayCamera()

        fun startWaypointHisResult(success: Boolean)

        fun uploadWaypointHisResult(success: Boolean)

        fun mFinish()

        /**
         * The shorter overload has no autoRemove parameter, so the implementation decides what
         * happens to removal. The longer form takes autoRemove between tipType and showState.
         */
        fun commNiticeMessage(str: String, tipType: Int, showState: Int)

        fun commNiticeMessage(tipContent: String, tipType: Int, autoRemove: Int, showState: Int)

        fun startFollowCallBack(isSuccess: Boolean)

        fun cancelFollowCallBack(isSuccess: Boolean)

        /**
         * Takes the same Air4GData as onDrone4GHeartbeat, so an implementation tells the two apart
         * only by which method is called.
         */
        fun isOpen4GHeartbeat(air4GData: Air4GData)

        fun onDrone4GHeartbeat(air4GData: Air4GData)

        /**
         * Receives a raw android.os.Message, so the implementation reads its fields itself;
         * nothing in the signature fixes which fields carry data.
         */
        fun receiveInstructions(msg: Message)

        fun sendWayPointResult(b: Boolean)

        fun showSlidingDrawerRight(show: Boolean)

        fun showRightMapHistoryView(show: Boolean)

        fun dismissRightOption()

        fun startLineModeResult(success: Boolean)

        fun startSurroundCallBack(isSuccess: Boolean)

        fun cancelSurroundCallBack(isSuccess: Boolean)

        fun cancelWayPointCallBack(isSuccess: Boolean)

        fun enableCameraPhotosOrVideo(isEnable: Boolean)

        fun isGestureDetection(enableRecord: Boolean)
        fun editorToolChanged(tool: Common.EditorTools)
        fun showStatusList()

        fun focusLock(takePhoto: Int)

        fun isDelayCamRUn(mProgress: Int)

        fun showForbidAreaTips()

        fun showAbnormalData()

        fun updateHomeMarker(latitude: Double, longitude: Double)

        /**
         * isSuppurt4G is an Int rather than a Boolean, so more than two states can be passed.
         */
        fun setRIDInspectStutas(takeOff: Boolean, isSuppurt4G: Int)

        fun updateDelayCamShow(countStr: String, pollingStr: String, progress: Int, valueNum: Int)

        fun beginnerStartSuccess(isSuccess: Boolean)

        fun showSelectModle(enableV: Boolean)

        fun setairConnectionStatusView(status: Int)

        fun driftStartSuccess(flag: Boolean)

        fun goAwayStartSuccess(flag: Boolean)

        fun rangeModeStartSuccess(rangeModeStart: Boolean)

        fun closeLineModeTwo()

        fun showLineModeView()

        fun showWaypointModeView()

        fun showWaypointHisModeView(status: Int)

        fun showRangeModeView()

        fun showStudy(enabViewActivityTask: Boolean)

        /**
         * Overloaded with a form that also takes textStr; this one carries only the show flag.
         */
        fun showWaitDialogLay(show: Boolean)

        fun showWaitDialogLay(show: Boolean, textStr: String)

        fun showFSceneryPicDialog()

        fun showGlobalHorCalib()

        fun stepTwoSurround()

        fun cloundFineTuning()

        fun fnStopAllMode()

        fun againLoginRTM()

        fun showRIDSN4OQC()
    }
}
