/*
 * Runs the drone flight screen, holding the drone handle and presenter and receiving callbacks
 * from many map, mode, option, video and camera components. onResume restores screen orientation
 * and map settings. After the first start, each return from the background re-checks the
 * virtual-position flag and logs a foreground event. onStop clears the active flag only when the
 * whole app has left the foreground, so onResume and onStop together detect background and
 * foreground switches. onDestroy tears down sockets, handlers, dialogs, bitmaps and shared static
 * flags before calling super, and the touch-focus routine places a focus frame around a tapped
 * point and sends a camera command.
 */
package com.alretra.drone.h717A

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.ExpAirResultBus
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointHisMode.WaypointHisModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.WaypointModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.alretraDrone.view.study.H501MStudyFragment
import com.alretra.drone.alretraDrone.view.video.VideoFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleMapFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.waypoint.MissionDetailFragment
import com.alretra.drone.alretraDrone.view.widgets.CloundMoveListener
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.service.VideoLocalSocket
import com.bridalor.service.VideoSocketClient
import com.bridalor.utils.AirType
import com.bridalio.LiveStreamModel
import com.bridalio.utils.CreateBroadcast

/**
 * Implements every listener interface named here, so callbacks from all of these fragments and
 * views arrive at this one activity.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener
    , BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener
    , OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener
    , MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener
    , FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener
    , WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener
    , VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener
    , CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener{
    // Must be assigned before onResume, onPause or onDestroy runs, because each of them
    // dereferences it; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var drone: AlretraDrone

    // Set true in onResume and cleared in onStop only when app.isForegroundMethod() returns false,
    // so it stays true while another screen of the same app covers this one.
    private var isActive = false

    // Its pending callbacks are dropped in onDestroy.
    private val isVirtualPositionHandler = Handler(Looper.getMainLooper())

    /**
     * 在 onResume 至 onStop 过程中，只要激活，这个计数会增加
     */
    private var firstLifeCycle = 0
    private var cloundMoveListener: CloundMoveListener? = null
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    // Used by onStop for the foreground check and by onDestroy to stop the joystick sending
    // thread, so it must be initialized before either runs.
    private lateinit var app: AlretraDroneApplication

    // Receives onResume and recordUserBehavior calls during the lifecycle; destroy is called on it
    // in onDestroy.
    private lateinit var hpresenter: H717APresenter
    private var avod: AvoidanceShow? = null
    // Combined with showPicSetting in onPause to decide whether all modes are stopped; reset to
    // false in onDestroy.
    private var isDetectionMode = false
    private var mMyHandler: MyHandler? = null
    private var noticeAnimationManager: NoticeAnimationManager? = null
    // Reset to false on every resume, so onPause stops modes only if this was set true after the
    // latest resume.
    private var showPicSetting = false
    private var showingFollowDialog = false
    var videoFragment: VideoFragment? = null
    private var wifiAndBluetoothTipsDialog: CommonDialog? = null
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private var vibrate = false
    private val checkLostHandler = Handler(Looper.getMainLooper())
    // onDestroy calls removeCallbacksAndMessages on it unconditionally, so it must be initialized
    // before the activity is destroyed.
    private lateinit var mMyDetetionHandler: MyHandlerDetectin
    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())
    private var setRockerTimerHander: Handler = Handler(Looper.getMainLooper())

    private var gestureMapFragment: H501MGestureMapFragment? = null


    override fun onResume() {
        LogX.e("H717AActivity onResume")
        super.onResume()
        // Clears the shared update and album flags each time this screen returns to the front.
        TypeCommon.isInUpdate = false
        TypeCommon.isInAblum = false
        showPicSetting = false
        Utils.addFlagsOrClearFlags(this@H717AActivity, true)
        // Orientation is set only when is717VsView() is false: with the preference off (default)
        // it is locked landscape, and with it on the sensor may pick either landscape direction.
        if (!is717VsView()) {
            requestedOrientation =
                if (!PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false))
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        videoFragment?.isPlayVideo()
        hpresenter.onResume()
        //地图类型
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))

        setMapLineSeekBar()
        // The calibration switch is read from preferences on every resume and defaults to off when
        // the key is missing.
        if (PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_207s", false)) {
            setTopMapCalibration(true)
        } else {
            setTopMapCalibration(false)
        }

        //检测是否在前台
        if (!isActive) {
            isActive = true
            // Prefix increment: the first resume makes the count 1 and skips this block, and each
            // later switch of isActive from false to true gives 2, 3 and so on, which counts as a
            // return from the background.
            if (++firstLifeCycle > 1) {
                LogX.e("H717AActivity 从后台唤醒，进入前台")
                // Virtual position is flagged true when GPS is off, a virtual or double location
                // source is detected, or location permission is missing; otherwise it is false.
                drone.airGPS.setVirtualPosition(
                    (!Utils.gpsIsOpen(activity)//没有开启定位
                                || Utils.isOpenVirtualPosition(activity)
                                || Utils.isDoubleOpen(activity))
                            || !Utils.hasLocationPermissions(activity)//定位权限
                )

                // Missing location permission after coming back from the background triggers the
                // restart-app prompt.
                if (!Utils.hasLocationPermissions(activity)){
                    showNeedRestartAppTips()
                }

                hpresenter.recordUserBehavior(H517Constant.UserAction.UA_APP_BACK_TO_FOREGROUND.value)
            }
        }
    }

    // onStop also fires when another activity of this app covers this screen, so the app-level
    // check keeps isActive true in that case and the next resume is not counted as a return from
    // the background.
    override fun onStop() {
        LogX.e("H717AActivity onStop")
        super.onStop()
        Utils.addFlagsOrClearFlags(this@H717AActivity, false)
        /**
         * 检测是否进入后台
         */
        if (!app.isForegroundMethod()) {
            LogX.e("H717AActivity 进入后台")
            isActive = false
            hpresenter.recordUserBehavior(H517Constant.UserAction.UA_APP_ENTERS_THE_BACKGROUND.value)
        }
    }


    override fun onPause() {
        LogX.e("H717AActivity onPause")
        super.onPause()
        // Joystick data is reset on every pause, whatever mode is active.
        drone.joystick.resetJoystickData(5)
        // For drones other than DetectV2, leaving the screen while both the picture-setting and
        // detection flags are set stops all modes.
        if(!AirType.isDetectV2(drone)){
            if (showPicSetting && isDetectionMode) {
                fnStopAllMode()
            }
        }
    }



    // Scans the running processes for one whose name equals this package and whose importance is
    // IMPORTANCE_FOREGROUND; a null process list or no match returns false.
    fun isAppOnForeground(): Boolean {
        // Returns a list of application processes that are running on the device
        val activityManager = applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val packageName = applicationContext.packageName
        val appProcesses: List<ActivityManager.RunningAppProcessInfo> =
            activityManager.runningAppProcesses ?: return false
        for (appProcess in appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName == packageName
                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            ) {
                return true
            }
        }
        return false
    }



    private fun setMapLineSeekBar() {
        gestureMapFragment?.resetTolreance()
    }


    // Unregistered in onDestroy when it is non-null.
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    // Each call builds a new map fragment and replaces whatever the container held, so the field
    // always points at the latest instance.
    override fun switchMap() {
        gestureMapFragment = H501MGestureMapFragment()

        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the transaction may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.mapview, gestureMapFragment!!).commitAllowingStateLoss()
        gestureMapFragment!!.setOnPathFinishedListener(this)
    }

    override fun onDestroy() {
        LogX.e("H717AActivity onDestroy")

        // RTM logout is the first teardown step, before dialogs and sockets are released.
        logoutRTM(6)
        wifiAndBluetoothTipsDialog?.dismiss()

        //停止接收
        H517Constant.isReceiveRefresh = true
        VideoSocketClient.getInstance().stopVideoUdop()

        AirModeConstantH501M.isInControlView = false
        FuntionModes.isSurroundModeMapPoint = false

        //************FPV functionality********************//
        VideoLocalSocket.getInstance().stopRunning()
        // Clearing with null removes every pending callback and message for the handler, so no
        // delayed task runs after destruction.
        checkLostHandler.removeCallbacksAndMessages(null)
        delayCamHandler.removeCallbacksAndMessages(null)

        // Puts these three preference flags into fixed values each time the screen is destroyed.
        PreferencesUtils.getInstance()
            .putBoolean(Constants.WIND_OPTION, false)
            .putBoolean(Constants.ALRETRA_IS_PLAY_H517A, true)
            .putBoolean(Constants.ALRETRA_ZION_GRID_LINE, false)
        // The live broadcast is completed only when a broadcast object exists and a non-empty RTMP
        // address is set.
        if (CreateBroadcast.broadcast != null && !TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
            CreateBroadcast.broadcast.completeLive(this@H717AActivity)
        }
        USBConstant.openFpvCalculation = false
        app.getmUDPthread().stopSendJoystickThread()
        drone.lifeHandler.setZinoInControl(false)
        drone.airBaseParameters.setRemoteSNError(false)
        noticeAnimationManager?.release()

        app.drone.commonButtonStatus.deletePageValue(2)

        //******************Need to be cleared****************************//
        setRockerTimerHander.removeCallbacksAndMessages(null)
        showingFollowDialog = false
        // Resets the surround dialog state together with the follow dialog flag above.
        isShowingSurroundDialog(false)
        hpresenter.destroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        registerActivity?.unregister()

        // 回收云台与停机控件的图片资源
        val cloundView = findViewById<H501mCloundControlView>(R.id.setCameraLay)
        // Frees the gimbal control bitmaps; the parking view below is looked up with a safe call,
        // so a missing parking view is skipped.
        cloundView.recycleBitmap()

        val parkingLay = findViewById<ParkingControlView>(R.id.parkingLay)
        parkingLay?.recycleBitmap()

        mMyDetetionHandler.removeCallbacksAndMessages(null)
        isDetectionMode = false
        vbgsDelayedHandler.removeCallbacksAndMessages(null)

        /**
         * 停止接收
         */
        VideoSocketClient.getInstance().stopVideoUdop()
        delayDrawHandler.removeCallbacksAndMessages(null)
        isVirtualPositionHandler.removeCallbacksAndMessages(null)
        avod?.stop()
        drone.gpsManager.closeLocation()
        drone.air4GData.resetParameters()
        Utils.fastClickMap.clear()
        // Cancels the timer registered under this string key.
        RxTimerUtil.cancel("H717AActivity_1")
        // Posts an empty ExpAirResultBus as a sticky event before the activity finishes
        // destroying.
        RxBus.getDefault().postSticky(ExpAirResultBus())
        // super.onDestroy runs only after all cleanup above has finished.
        super.onDestroy()

        // System.gc only requests a collection; the runtime may ignore it.
        System.gc()
    }



    private fun initsetCameraFrame() {
        val viewCucCloundControl = findViewById<H501mCloundControlView>(R.id.setCameraLay)
        // Passes the current listener, which may still be null, and the drone to the gimbal
        // control view.
        viewCucCloundControl.setCloundMoveListener(cloundMoveListener, drone)
    }


    // True only when the dialog exists and is visible; a null dialog gives false.
    private fun isShowViewDialog(): Boolean = if (orgVideoMemuDialog?.isVisible == true) true else false

    private var delayCamHandler: Handler = Handler(Looper.getMainLooper())
    // Side lengths used by showFochView to size the touch frame, cancel button and center lock
    // marker.
    private var focusWidth = 0
    private var focusCenterWidth = 0
    private var focusCancelWidth = 0
    // Chooses which frame is shown and whether a tap sends a focus position or resets metering
    // through vps_blc_mode_default.
    private var photometricLock = false

    /**
     * 焦点框
     * 参数 xScreenPos x坐标
     * 参数 yScreenPos y坐标
     */
    private fun showFochView(xScreenPos: Float, yScreenPos: Float) {
        // Any previous focus area is removed first, so each tap starts from a cleared frame.
        removeFocusArea()
        // Continues only in auto exposure mode; a null hCamera or aeMode makes the !! throw a
        // NullPointerException.
        if (H717CameraParamenter.VPS_AE_MODE_E.VPS_AE_MODE_AUTO.value != drone.hCamera?.aeMode!!) return
        val h717HScreen = findViewById<PercentFrameLayout>(R.id.h717HScreen)
        // Raising the focus layer keeps the frame drawn above the other children of the screen
        // layout.
        h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.focusLay))
        findViewById<RelativeLayout>(R.id.focusLay).visibility = View.VISIBLE
        // When the tap is outside the allowed area, the container stays visible but both frames
        // are hidden and no camera command is sent.
        if (!checkFocusIsInArea(xScreenPos, yScreenPos)) {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.GONE
            return
        }
        if (photometricLock) {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.GONE
        }
        // Centers the square frame on the tap: with focusWidth 120 and a tap at (500, 300), the
        // margins become left 440 and top 240.
        val layoutParamsFO = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        layoutParamsFO.leftMargin = (xScreenPos - focusWidth / 2.0).toInt()
        layoutParamsFO.topMargin = (yScreenPos - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.focusTouch).layoutParams = layoutParamsFO
        val layoutParamsCancel = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        // Places the cancel button in the frame's top-right corner: with focusCancelWidth 40 in
        // the same example, left = 500 + 60 - 40 = 520 and top = 240.
        layoutParamsCancel.leftMargin = (xScreenPos + focusWidth / 2.0 - focusCancelWidth).toInt()
        layoutParamsCancel.topMargin = (yScreenPos - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.cancelFocus).layoutParams = layoutParamsCancel

        val layoutParamsCenter = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        // Centers the lock marker on the tap: with focusCenterWidth 60, the margins become left
        // 470 and top 270.
        layoutParamsCenter.leftMargin = (xScreenPos - focusCenterWidth / 2.0).toInt()
        layoutParamsCenter.topMargin = (yScreenPos - focusCenterWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.lockRes).layoutParams = layoutParamsCenter
        // The frame is positioned in both branches, but only the unlocked branch sends the tapped
        // position to the camera.
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(xScreenPos, yScreenPos)
        }
    }


    /**
     * 设备震动
     */
    private fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator //震动60ms
        // Vibrates once for 60 milliseconds through the application-level vibrator service.
        vibrator.vibrate(60)
    }

    /**
     * 云台控制：检测中调用 setH117AClound，否则调用 setH117ACloundSpeed
     */
    private fun sentClound(xIncrement: Float) {
        // While detection is running the increment goes to setH117AClound; otherwise it is sent as
        // a speed through setH117ACloundSpeed.
        val isDetectioning = drone.airBaseParameters.isDetectioning
        if (!isDetectioning) setH117ACloundSpeed(xIncrement) else setH117AClound(xIncrement)
    }


}
