/*
 * Drives the flight overlay of the H717A screen: stick percentages, speed and height text,
 * latitude/longitude text, the shutter flash, recording time, camera tools and the lock state of
 * flyOptionView. Callers on any thread use the public setters, which only post Messages.
 * VSFHandler then applies them to the views on its own looper. Editor tool, map type and camera
 * callbacks are forwarded to the VSFOptionListener after local filtering. Flags such as
 * showLatlon, isDetectionMode and currentMode are shared between the setters, the handler and the
 * callbacks. onResume must run before the stick readouts can show anything, because it loads
 * showLatlon.
 */
package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Message
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick
import java.lang.ref.WeakReference

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(), EditMapTypeFragment.RockMapTypeListener,
        CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
        FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Loaded in onResume from "SHOW_LATITUDE_LONGITUDE". While false, handlerSetRockerData returns
     * at once and the lat/lon branch of the handler leaves the stick readouts alone.
     */
    private var showLatlon = false
    private var tempTimerCamTime = 0
    var isModeTime = false
    /**
     * -1 marks "not loaded yet", so the first onResume refreshes the units unless the stored value
     * is itself -1.
     */
    private var parameterUnit = -1

    private var debugFragment: DebugFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var listener: VSFOptionListener? = null
    /**
     * Every setter posts with a safe call, so until this is assigned, posted updates are silently
     * dropped.
     */
    private var mVSFHandler: VSFHandler? = null

    private var currentMode = 1
    private var airMode = 0

    private var isFullScreen = false
    private var runningMode = false
    private var isOriginalityModeClick = false//原创模式
    private var isMasterLens = false
    private var masterLensRunning = false
    private var isDetectionMode = false

    /**
     * closeAllModeDialog backs out only of a dialog whose flag is true.
     */
    private var showingFollowDialog = false
    private var showingSurroundDialog = false

    private lateinit var  mActivity: H717AActivity
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone
    private var airIsConnection = false
    private var joystick: Joystick? = null

    /**
     * 设置飞机速度
     */
    fun setSpeakAirhight(vx: String, dist: String) {
        // Speed and height go out as two messages posted in this order, and each is handled by its
        // own branch in VSFHandler.
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_206
        message.obj = vx
        mVSFHandler?.sendMessage(message)

        val message2 = Message()
        message2.what = H517Constant.ROCKER_WHAT_207
        message2.obj = dist
        mVSFHandler?.sendMessage(message2)
    }

    fun setRockerData() {
        // The message carries no payload, so the handler reads the joystick values when it runs,
        // not when the message is posted.
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_209
        mVSFHandler?.sendMessage(message)
    }


    fun refreshTOF(){
        debugFragment?.refreshTOF()
    }

    fun setAlretraTopRockerLatLon(latlonstr: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_203
        message.obj = latlonstr
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 遥杆值处理
     */
    private fun handlerSetRockerData(throttleRaw: Int, rudderRaw: Int, elevatorRaw: Int, aileronRaw: Int) {

        // Nothing is drawn unless the coordinate/stick display is switched on in preferences.
        if (!showLatlon) {
            return
        }

        // Raw values are scaled by 0.1 and truncated toward zero. For example, throttleRaw 735
        // gives 73.5, shown as "73%". Throttle has no dead zone.
        mVBind.alretraRockerThrottle.text = "${(throttleRaw * 0.1).toInt()}%"

        // Dead zone: a magnitude under 50 shows "0%". For example, rudder -40 gives "0%", while
        // -125 gives -12.5, truncated and shown as "-12%".
        if (Math.abs(drone.joystick?.rudderRaw!!) < 50) {
            mVBind.alretraRockerRudder.text = "0%"
        } else {
            mVBind.alretraRockerRudder.text = "${(rudderRaw * 0.1).toInt()}%"
        }
        if (Math.abs(drone.joystick?.elevatorRaw!!) < 50) {
            mVBind.alretraRockerElevator.text = "0%"
        } else {
            mVBind.alretraRockerElevator.text = "${(elevatorRaw * 0.1).toInt()}%"
        }
        if (Math.abs(drone.joystick?.aileronRaw!!) < 50) {
            mVBind.alretraRockerAileron.text = "0%"
        } else {
            mVBind.alretraRockerAileron.text = "${(aileronRaw * 0.1).toInt()}%"
        }

    }

    /**
     * 锁定变量开关
     */
    fun setLockFly(status: Int) {

        // The lock status travels in arg1, so no object is allocated for it.
        val message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_301
        message.arg1 = status
        mVSFHandler?.sendMessage(message)
    }

    /**
     * 关闭所有对话框
     */
    fun closeAllModeDialog() {
        if (showingFollowDialog) {
            backFollow();
        }
        if (showingSurroundDialog) {
            backSurround()
        }
    }

    /**
     * 相机状态栏设置
     */
    fun setRightFragment(window: Int, mode: Int) {

        // Stored before the branching below, so currentMode always holds the latest mode even when
        // nothing else changes.
        currentMode = mode

        // Grid lines are shown only for window 2; every other window value hides them.
        if (window == 2) {
            isShowGridLine(true)
        } else {
            isShowGridLine(false)
        }
        // Modes 3, 4, 5, 11, 12, 14 and 31 count as running: isModeTime becomes true and
        // runningMode(true, mode) is called. Any other mode, such as 1, clears isModeTime and
        // reports not running, unless detection mode is active, in which case runningMode is
        // skipped.
        when (currentMode) {
            3, 4, 5, 11, 12, 14, 31 -> {
                modeButtonStatu(2)
                runningMode(true, currentMode)
            }

            else -> {
                modeButtonStatu(1)
                if (!isDetectionMode)
                    runningMode(false, currentMode)
            }

        }
        // Tool visibility is updated last, using the same window and mode.
        currentStatus(window, mode)

    }

    fun currentStatus(window: Int, mode: Int) {
        // Window 1 hides the tools and the recording time. Any other window shows them, and shows
        // the recording time only while the drone reports recording.
        if (window == 1) {
            showCameraLeftTools(false)
        } else {
            showCameraLeftTools(true)
            if (drone.airMode.isRecord) {
                showRecTime(true)
            }
        }
    }

    private fun showCameraLeftTools(show: Boolean) {
        if (show) {
            // In full screen a show request does nothing, while a hide request always applies.
            if (!mActivity.fullScreen) {
                mVBind.cameraLeftTools.visibility = View.VISIBLE
                mVBind.alretraPhotoLay.visibility = View.VISIBLE
            }
        } else {
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.alretraPhotoLay.visibility = View.GONE
            showRecTime(false)
        }
    }

    fun modeButtonStatu(type: Int) {
        // Types other than 1 or 2 leave isModeTime unchanged.
        when (type) {
            1 -> isModeTime = false
            2 -> isModeTime = true
        }
    }

    /**
     * 快门效果动画
     */
    fun showCamShutter() {

        if (mVBind.cameraShutter.visibility == View.GONE) {
            mVBind.cameraShutter.visibility = View.VISIBLE
        }
        val message = Message()
        message.what = H517Constant.VSF_CON_WHAT_103

        // The flash appears at once and is hidden by VSF_CON_WHAT_103 200 ms later. Repeated calls
        // each queue their own hide.
        mVSFHandler?.sendMessageDelayed(message, 200)
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates it. The weak
     * reference lets the fragment be collected while messages are still queued, and any message
     * arriving after that is ignored.
     */
    class VSFHandler(ref: H717VSFragment) : Handler() {
        private val mReference: WeakReference<H717VSFragment> = WeakReference(ref)

        override fun handleMessage(msg: Message) {
            val mFragment = mReference.get()
            if (mFragment != null) {
                when (msg.what) {
                    H517Constant.VSF_CON_WHAT_103 -> mFragment.mVBind.cameraShutter.visibility = View.GONE
                    // Window 1 shows the coordinate string. Other windows blank it and, when the
                    // readouts are enabled, reset all four sticks to "0%".
                    H517Constant.ROCKER_WHAT_203 -> if (mFragment.mActivity.windowsTag == 1) {
                        mFragment.mVBind.alretraRockerLatlocfield.text = msg.obj as String
                    } else {
                        mFragment.mVBind.alretraRockerLatlocfield.text = ""
                        if (mFragment.showLatlon) {
                            mFragment.mVBind.alretraRockerRudder.text = "0%"
                            mFragment.mVBind.alretraRockerElevator.text = "0%"
                            mFragment.mVBind.alretraRockerAileron.text = "0%"
                            mFragment.mVBind.alretraRockerThrottle.text = "0%"
                        }
                    }
                    H517Constant.ROCKER_WHAT_206 -> {
                        val vxStr = msg.obj as String
                        mFragment.setSpeakView(vxStr)
                    }
                    H517Constant.ROCKER_WHAT_207 -> {
                        val distStr = msg.obj as String
                        mFragment.setAirhightView(distStr)
                    }
                    H517Constant.ROCKER_WHAT_208 -> {
                        val hnAstr = msg.obj as String
                        mFragment.setHNAValueView(hnAstr)
                    }
                    H517Constant.ROCKER_WHAT_209 -> {
                        // The joystick values are read here, at handling time, from the drone.
                        mFragment.handlerSetRockerData(
                                mFragment.drone.joystick?.throttleRaw!!,
                                mFragment.drone.joystick?.rudderRaw!!,
                                mFragment.drone.joystick?.elevatorRaw!!,
                                mFragment.drone.joystick?.aileronRaw!!
                        )
                    }
                    H517Constant.FLYOPTION_WHAT_301 -> {
                        val status = msg.arg1
                        // Status 1 calls attemptToLock(false); every other status calls
                        // attemptToLock(true).
                        if (status == 1) {
                            mFragment.mVBind.flyOptionView.attemptToLock(false)

                        } else {
                            mFragment.mVBind.flyOptionView.attemptToLock(true)
                        }
                    }
                }
            }
        }

    }

    fun setHNAValueView(dist: String) {
        mVBind.alretraRockerHnA.text = dist

    }

    //设置航高和航向的值
    fun setAirhightView(dist: String) {
        if (mActivity != null) {
            // Shares alretraRockerHnA with setHNAValueView, but writes only while the text does not
            // contain the h717A_hna string. Once that text is present, height updates leave it in
            // place.
            if (mVBind.alretraRockerHnA.text.toString().contains(mActivity.getString(R.string.h717A_hna)).not()) {
                mVBind.alretraRockerHnA.text = dist
            }
        }

    }

    //设置飞机速度的值
    fun setSpeakView(speed: String) {
        if (mActivity != null) {
            // Writes the speed only while the current text does not contain the h717A_speed
            // string.
            if (mVBind.alretraRockerSpeakUnit.text.toString().contains(mActivity.getString(R.string.h717A_speed)).not()) {
                mVBind.alretraRockerSpeakUnit.text = speed
            }
        }

    }

    fun setAlretraCameraRecTime(recTime: String) {
        // Skips the write when the text is unchanged.
        if (mVBind.alretraCameraRecTime.text != recTime) {
            mVBind.alretraCameraRecTime.text = recTime
        }
    }

    /**
     * 是否显示当前录像时间
     *
     * @param show
     */
    fun showRecTime(show: Boolean) {
        if (show) {
            // Only GONE to VISIBLE and VISIBLE to GONE are changed; an INVISIBLE layout is left as
            // it is.
            if (mVBind.alretraRecTimeLay.visibility == View.GONE) {
                mVBind.alretraRecTimeLay.visibility = View.VISIBLE
            }
        } else {
            if (mVBind.alretraRecTimeLay.visibility === View.VISIBLE) {
                mVBind.alretraRecTimeLay.visibility = View.GONE
            }
        }
    }

    override fun editorToolChanged(tool: Common.EditorTools) {

        // Stopping detection is handled entirely here and never reaches the listener. The user
        // action is set to cancel image follow only when detection was on and the drone's current
        // mode is not 4.
        if (tool == Common.EditorTools.stopDetectionMode) {
            if (isDetectionMode && drone.airMode.airCurrentMode != 4) {
                H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
            }
            startOrStopDetectionMode(false, 12)
            return

        } else if (tool == Common.EditorTools.PreviewPic) {
            // Previews are ignored during detection, and videoOrPic is ignored while an
            // originality mode or master lens is running. These early returns come before
            // removeVSFItemDetail, so the detail view stays open.
            if (isDetectionMode) {
                return
            }
        } else if (tool == Common.EditorTools.videoOrPic) {
            if (isOriginalityModeClick) {
                return
            }
            if (masterLensRunning) {
                return
            }

        }
        listener?.removeVSFItemDetail()
        // NONE only hides the mode selector and is not forwarded. stopMasterLens ends detection
        // with code 24 before the listener hears of it.
        if (tool === Common.EditorTools.NONE) {
            showSelectModle(false)

        } else if (tool === Common.EditorTools.stopMasterLens) {
            startOrStopDetectionMode(false, 24)
            listener?.editToolChanged(tool)

        } else {
            listener?.editToolChanged(tool)
        }
        // This second pass repeats the code-24 stop for stopMasterLens when isMasterLens is set,
        // and removes the originality fragment for each originality stop tool.
        when (tool) {
            Common.EditorTools.stopMasterLens -> {
                if (isMasterLens) {
                    startOrStopDetectionMode(false, 24)
                }
            }
            Common.EditorTools.stopEllipseMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopRoket -> removeOriginalityFrag(0)
            Common.EditorTools.stopGoAway -> removeOriginalityFrag(0)
            Common.EditorTools.stopRangeMode -> removeOriginalityFrag(0)
            Common.EditorTools.stopDrift -> removeOriginalityFrag(0)
            Common.EditorTools.stopSceneryVideo -> removeOriginalityFrag(0)
            else -> {}
        }
    }

    override fun maptype(type: Int) {
        // The map type is persisted before it is forwarded, so onResume can restore it.
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        listener?.setMapType(type)
    }


    override fun findLocationClick(type: Int) {
        findLocation(type)
    }

    private val onTouchListener = View.OnTouchListener { v, event ->
        listener?.onTouchListener()
        if (editMapTypeFragment != null) {
            childFragmentManager.beginTransaction().remove(editMapTypeFragment!!).commitAllowingStateLoss()
        }
        mVBind.slidingDrawerContent.visibility = View.GONE
        mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        false
    }

    fun onDisconnectionStatus() {
        // A running camera timer is hidden and its count reset only if it was visible.
        if (mVBind.timerCamera.visibility == View.VISIBLE) {
            mVBind.timerCamera.visibility = View.GONE
            tempTimerCamTime = 0
        }
        disconnectionStatus()
        airIsConnection = false
        mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_click)
        // Coordinates are zeroed rather than cleared, so readers see 0.0/0.0 after a disconnect.
        app.freshcoordinate.run {
            lat = 0.0
            lon = 0.0
        }

        drone.airConnectionStatus.airConnection = false
        // Connection-derived drone state is reset: versions and serials are emptied, and record,
        // return, surround, follow and waypoint flags are cleared. A later connection therefore
        // starts from defaults.
        drone.apply {
            air4GData.resetSignalParameters(6)
            avoidanceData.avoidanceTargetSystem = H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value
            airBaseParameters.tmepAirSN = ""
            airBaseParameters.activationSN = ""
            airMode.isRecord = false
            airConnectionStatus.receiveBSSID = false
            airMode.run {
                returnBackMode = false
                surroundFly = false
                followMode = false
                waypointMode = false
            }
            airBaseParameters.run {
                autopilotVer = ""
                cloudVersion = ""
                airBaseVersion = ""
            }
            relayHeartBeat.remotoBaseVersion = ""
            compassCalibration.horizontalCalibration = false
        }

        showRecTime(false)
        drone.hCamera.cameraVessionID = 0
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        // Detection is stopped with code 11 only if it was running.
        if(isDetectionMode) startOrStopDetectionMode(false,11)

        listener?.onDisconnectionStatusView()

    }

    fun showSlidingDrawerRight(show: Boolean) {
        if (show) {
            // The right drawer appears only for window 1. In full screen its slide button is
            // disabled.
            if (mActivity.windowsTag == 1) {
                mVBind.SlidingDrawerRight.visibility = View.VISIBLE
                if (isFullScreen) {
                    showSlidingDrawerRightEnable(false)
                } else {
                    showSlidingDrawerRightEnable(true)
                }
            } else {
                mVBind.SlidingDrawerRight.visibility = View.GONE
            }
        } else {
            mVBind.SlidingDrawerRight.visibility = View.GONE
        }
    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        mVBind.slideButtonLeft.isEnabled = show
    }

    override fun onResume() {
        LogX.e("H717VSFragment onResume")
        super.onResume()
        // Map type 1 is used when no value has been saved.
        maptype(PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1))

        val tempP = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        // Units are refreshed only when the stored unit differs from the last one applied.
        if (tempP != parameterUnit)
        {
            parameterUnit = tempP
            updateUnit()
        }
        // Read after the unit refresh, so the readouts follow the preference from this resume on.
        showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
    }

    private fun updateUnit() {
        // All three readouts are reset to "0.0". The speed and height writes are skipped if their
        // views already contain the label text.
        setSpeakView("0.0")
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

}
