/*
 * Hosts the in-flight controls for one drone model. Click handlers check the drone's connection,
 * clock sync, recording and camera state, then pass requests on through editorToolChanged or the
 * VSFOptionListener. A set of per-mode flags picks which stop request one stop tap sends. The two
 * runningMode overloads and showModeView decide between the mode-running layout and the mode-close
 * layout. camHandler delays a camera tick after the photo/video buttons are disabled.
 */
package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Looper
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Takes callbacks from map, camera-settings, drawing, follow-mode and surround-mode components;
 * initDetection registers this instance with the three drawing and follow views.
 */
class H717VSFragment : BaseFragment<BasePresenter?, H717vsFragmentBinding?>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    /**
     * Passed with the screen and play sizes to the debug fragment on each debug tick.
     */
    private var ffDecode = false
    /**
     * These mode flags set the order of onStopModeClick's checks, and any of them forces the
     * running layout in runningMode(Boolean, Int).
     */
    private var isFullScenery = false
    private var isEllipse = false
    private var isSceneryVideo = false
    private var isRoket = false
    private var isGoAway = false
    private var isDrift = false
    private var isMasterLens = false
    private var isRangeMode = false
    private var isDetectionMode = false
    private var isDelayMode = false
    private var isBeginnerMode = false
    private var isOriginalityModeClick = false
    private var gzDeveloperMode = false
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    private var playWidth = 0
    private var playHeight = 0
    /**
     * Last mode number stored by runningMode(Boolean, Int); the one-argument overload leaves it
     * unchanged.
     */
    var airMode = 0

    // bottom  ui
    var modeChooseDialog: VSFModeChooseDialog? = null
    /**
     * True while modeRunningLay is shown; showModeView does nothing while this is true.
     */
    var runningMode = false // 是否执行模式动作
    private var listener: VSFOptionListener? = null // 本控件所要回调的监听器
    /**
     * choosePicFollow compares this against 19, 11, 20, 30 and 22 to decide whether to skip the
     * image-follow prompt.
     */
    private var originalityType = 1

    //虚照跟随飞行
    private var isPicGZRuning = false
    /**
     * Stays 100 unless test mode is on when initDetection runs; then the stored preference
     * replaces it.
     */
    private var maxDetectLimixTExit = 100
    /**
     * Uses the main looper so the delayed camera tick runs on the UI thread.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    private val camRunnable = Runnable { camRunnableTick(this@H717VSFragment) }
    /**
     * Guards run in order: taps within 1500 ms are dropped, then the user is told about no link or
     * no clock sync. These reads use !!, so airConnectionStatus and airBaseParameters must not be
     * null here.
     */
    private fun onCameraModeClick(it: H717VSFragment, v: View?) {
        if (Utils.isCameraChangeFastClick2(1500)) return
        val connection = it.drone.airConnectionStatus?.isAirConnection!!
        if (!connection) {
            val content = it.getString(R.string.disconnected)
            it.noticeTip(content, AnimMessage.SUGGEST_TYPE, 2000)
            return
        }
        if (!it.drone.airBaseParameters?.isSyncTimeSuccess_heart!!) {
            // 时钟没有同步成功
            val content = it.getString(R.string.cam_tip11)
            it.noticeTip(content, AnimMessage.SUGGEST_TYPE, 2000)
            return
        }
        // In camera mode 0 the photo/video buttons are disabled, and camRunnable is posted 1500 ms
        // later, the same span as the fast-click guard.
        if (it.drone.hCamera?.getCameraMode() == 0) {
            it.cameraPhotosOrVideoBtEnable(false)
            it.camHandler.postDelayed(it.camRunnable, 1500)
        }
        // NONE is sent before selectPhotoVideo, the same reset-then-select order used when
        // stopping beginner mode.
        it.editorToolChanged(Common.EditorTools.NONE)
        it.editorToolChanged(Common.EditorTools.selectPhotoVideo)
        if (it.drone.hCamera?.cameraMode == 0) {
            // 延时拍照模式下退出拍照设置
            if (it.drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                val droneEvent = it.drone.events
                droneEvent?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, "")
            }
        }
    }

    /**
     * Shows a tip and refuses while recording or while the camera timer is ongoing. It returns
     * silently during detection or when usAirUSB is 1. Otherwise it clears appSetCamZoom before
     * showing camera settings both through the listener and locally.
     */
    private fun onCameraSetClick(it: H717VSFragment, v: View?) {
        if (it.drone.airMode.isRecord()) {
            val content = it.getString(R.string.full_scenery_tips4)
            it.noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (it.drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            val content = it.getString(R.string.zino_album_tip3)
            it.noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        if (it.drone.airMode.isDetectRunning) return
        if (it.drone.airHeartBeat?.usAirUSB == 1) return
        it.drone.hCamera?.appSetCamZoom = false
        it.listener?.showCameraSet()
        it.showCameraSet()
    }

    private fun onCloseFullscreenClick(it: H717VSFragment, v: View?) {
        it.listener?.closeFullscreen(false)
    }

    private fun onModeMenuClick(it: H717VSFragment, v: View?) {
        // Uses the key "clickMenu" with a 2000 ms window, so repeated taps within two seconds open
        // the dialog once.
        if (Utils.isFastClick("clickMenu", 2000)) return
        it.showModeDialog()
        it.showModeView(true)
    }

    /**
     * Only the first matching branch runs, and each one returns. Only when nothing matches does it
     * send STOP_ALLMODE and reset the layout.
     */
    private fun onStopModeClick(it: H717VSFragment, v: View?) {
        LogX.e("=====modeRunningLay=停止模式=======")
        if (it.drone.airMode.isBeginnerMode()) { //停止新手模式
            // Beginner mode can only be stopped with a good GPS signal; otherwise a tip is shown
            // and nothing is sent.
            if (it.app.drone.airGPS.isGpsSignalGood) {
                // 停止新手模式
                it.editorToolChanged(Common.EditorTools.NONE)
                it.editorToolChanged(Common.EditorTools.stopBeginnerMode)
            } else {
                // GPS 信号较弱，禁止退出新手模式
                val content = it.getString(R.string.exit_beginnermode_forbid_poorgps)
                it.noticeTip(content, AnimMessage.SUGGEST_TYPE, 3000)
            }
            return
        }
        // Matches the detection flag or one of the listed airCurrentMode values. Example: mode 20
        // with isRangeMode true sends stopDetectionMode and then stopRangeMode, and also
        // stopDelayMode if image wrapping is active.
        if (it.isDetectionMode == true || it.drone.airMode.airCurrentMode == 15 || it.drone.airMode.airCurrentMode == 19 || it.drone.airMode.airCurrentMode == 11 || it.drone.airMode.airCurrentMode == 20 || it.drone.airMode.airCurrentMode == 30 || it.drone.airMode.airCurrentMode == 22) {
            it.editorToolChanged(Common.EditorTools.stopDetectionMode) //停止探测模式
            if (it.drone.airMode.isImageWrapping()) { //停止延时模式
                it.editorToolChanged(Common.EditorTools.stopDelayMode)
            }
            if (it.isOriginalityModeClick == true) { //停止虚照飞行模式
                it.editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
            }
            if (it.isRangeMode == true) { //停止冲浪模式
                it.editorToolChanged(Common.EditorTools.stopRangeMode)
            }
            return
        }
        // Stopping originality mode also stops range mode when both flags are set.
        if (it.isOriginalityModeClick == true) { //停止虚照飞行模式
            it.editorToolChanged(Common.EditorTools.stopOriginalityModeClick)
            if (it.isRangeMode == true) { //停止冲浪模式
                it.editorToolChanged(Common.EditorTools.stopRangeMode)
            }
            return
        }
        if (it.isDelayMode == true) { //停止延时模式
            it.editorToolChanged(Common.EditorTools.stopDelayMode)
            return
        }
        if (it.isFullScenery == true) { //停止全景模式
            it.editorToolChanged(Common.EditorTools.stopFullSceneryMode)
            return
        }
        if (it.isEllipse == true) { //停止环绕模式
            it.editorToolChanged(Common.EditorTools.stopEllipseMode)
            return
        }
        if (it.isSceneryVideo == true) { //停止检景模式
            it.editorToolChanged(Common.EditorTools.stopSceneryVideo)
            return
        }
        if (it.isRoket == true) { //停止上升模式
            it.editorToolChanged(Common.EditorTools.stopRoket)
            return
        }
        if (it.isGoAway == true) { //停止远离模式
            it.editorToolChanged(Common.EditorTools.stopGoAway)
            return
        }
        if (it.isMasterLens == true) { //停止镜动模式
            it.editorToolChanged(Common.EditorTools.stopMasterLens)
            return
        }
        if (it.isRangeMode == true) { //停止冲浪模式
            it.editorToolChanged(Common.EditorTools.stopRangeMode)
            return
        }
        if (it.isDrift == true) { //停止漂移模式
            it.editorToolChanged(Common.EditorTools.stopDrift)
            return
        }
        // Checks the drone's own image-wrapping state after all the local flags, so it catches
        // delay mode even when isDelayMode is false.
        if (it.drone.airMode.isImageWrapping()) { //停止延时模式
            it.editorToolChanged(Common.EditorTools.stopDelayMode)
            return
        }
        it.editorToolChanged(Common.EditorTools.STOP_ALLMODE)
        it.mVBind?.modeRunningLay?.visibility = View.GONE
        // runningMode is cleared before showModeView(false), so the close layout becomes visible.
        it.runningMode = false
        it.showModeView(false)
    }

    /**
     * Does nothing unless test mode is on; the ?. skips the call while debugFragment is null.
     */
    private fun onDebugTick(it: H717VSFragment) {
        if (it.isTestMode()) it.debugFragment?.setItImageInfo(
            it.vsfScreenWidth,
            it.vsfScreenHeight,
            it.playWidth,
            it.playHeight,
            it.ffDecode
        )
    }

    /**
     * Reads the detection preferences and registers this instance as a listener. It uses mVBind!!,
     * so it must run after the binding exists.
     */
    private fun initDetection() {
        gzDeveloperMode = PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)
        if (isTestMode()) {
            //测试模式
            maxDetectLimixTExit = PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
        }
        mVBind!!.vsfFingerDrawView.setFingerDrawListener(this)
        mVBind!!.vsfCreativityDrawView.setCreativityDrawListener(this)
        mVBind!!.vsfViewFollowModeSelect.setOnModeListener(this)
    }

    fun choosePicFollow() {
        isPicGZRuning = true
        if (originalityType == 19 && originalityType == 11 && originalityType == 20 && originalityType == 30 && originalityType == 22
        ) {
            val content = getString(R.string.zino_gz_tips1)
            noticeTip(content, AnimMessage.SUGGEST_TYPE, 5000)
        }
        // If the SHOW_IMAG_FOLLOW preference is false and the type is not in the listed set, it
        // shows the prompt and stops there. Example: type 1 shows the prompt, while type 19 goes
        // straight to goImageFollow.
        if (!PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)) {
            if (originalityType != 19 && originalityType != 11 && originalityType != 20 && originalityType != 30 && originalityType != 22
            ) { //这些模式下不弹出虚照跟随提示
                showImageFollowMe()
                return
            }
        }
        goImageFollow()
    }

    /**
     * Any active mode flag forces mRunning to true. Example: with isEllipse set,
     * runningMode(false, 3) still shows modeRunningLay and stores airMode = 3.
     */
    fun runningMode(mRunning: Boolean, mode: Int) {
        var mRunning = mRunning
        if (isOriginalityModeClick || isDetectionMode || isDelayMode || isFullScenery || isEllipse || isSceneryVideo || isRoket || isGoAway || isDrift || isMasterLens || isBeginnerMode || isRangeMode) {
            mRunning = true
        }
        airMode = mode
        if (mRunning) {
            mVBind?.modeRunningLay?.visibility = View.VISIBLE
            mVBind?.modeCloseLay?.visibility = View.GONE
        } else {
            mVBind?.modeRunningLay?.visibility = View.GONE
            // Clears runningMode first, because showModeView acts only when not running; that lets
            // it reveal the close layout.
            if (runningMode) {
                runningMode = mRunning
                showModeView(false)
            }
        }
        runningMode = mRunning
    }

    /**
     * Only the detection and master-lens flags force the running state here, and the layouts are
     * reached through mVBind!!.
     */
    fun runningMode(mRunning: Boolean) {
        var mRunning = mRunning
        if (isDetectionMode || isMasterLens) {
            mRunning = true
        }
        if (mRunning) {
            mVBind!!.modeRunningLay.visibility = View.VISIBLE
            mVBind!!.modeCloseLay.visibility = View.GONE
        } else {
            mVBind!!.modeRunningLay.visibility = View.GONE
            if (runningMode) {
                runningMode = mRunning
                showModeView(false)
            }
        }
        runningMode = mRunning
    }

    /**
     * show = true hides the running layout and leaves the close layout unchanged; show = false
     * also makes the close layout visible.
     */
    fun showModeView(show: Boolean) {
        if (!runningMode) {
            mVBind!!.modeRunningLay.visibility = View.GONE
            if (!show) mVBind!!.modeCloseLay.visibility = View.VISIBLE
        }
    }

    private fun showModeDialog() {
        // Opens the mode dialog and then hides the left view.
        modeChooseDialog()
        hintLeftView(true)
    }

    /**
     * Read by onDebugTick; stays null until assigned, and while it is null the debug update is
     * skipped.
     */
    private var debugFragment: DebugFragment? = null
}
