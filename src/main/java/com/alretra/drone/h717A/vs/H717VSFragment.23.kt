/*
 * A fragment that links the H717 activity's live-video screen to drone detection, follow and
 * surround modes, using callbacks from drawing, follow-mode and camera-setting views. Mode
 * commands and target positions go out through the optional VSFOptionListener; when it is null,
 * those calls do nothing. Detection timing results come back as messages on a main-looper handler,
 * which updates the debug panel and shows warnings. While isDetectionMode is true, a background
 * thread keeps sending the latest target box, so that flag both starts the sending and stops it.
 */
package com.alretra.drone.h717A.vs

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.h717A.view.FollowModeSelectView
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
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>()
    , EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener{

    companion object{

        /**
         * Holds the most recently created instance; each newInstance call replaces it.
         */
        private var mFragment : H717VSFragment?=null

        fun newInstance(activity: H717AActivity, picWidth: Int, picHeight: Int, mApp: AlretraDroneApplication): H717VSFragment? {
            mFragment = H717VSFragment(activity,mApp)
            val bundle = Bundle()
            // The picture size goes in the arguments bundle under these two keys, so it can be
            // read again when the fragment is recreated.
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            mFragment!!.arguments = bundle
            return mFragment
        }
    }

    private lateinit var app: AlretraDroneApplication
    private var listener: VSFOptionListener? = null
    private lateinit var drone: AlretraDrone
    /**
     * A value of 21 is the only one on which the start-surround and start-follow callbacks act.
     */
    private var originalityType = 1
    /**
     * Lower bound for the pjSurfaceTime2 warning check; with the default of 100, only averages
     * from 101 to 999 can trigger it.
     */
    private var maxDetectSurfaceLimixT = 100
    private var hadDraw = false
    private var clickGo = false
    private var dealTime = 0L
    private var pjDetectTime = 0L
    private var pjSurfaceTime2 = 0L
    /**
     * Lets the obstacle-avoidance speed tip appear at most once for this fragment.
     */
    private var isShowFollowTip = true
    private var debugFragment: DebugFragment? = null
    /**
     * Frame size passed with every detect-position send, so the receiver can scale the box
     * coordinates.
     */
    private var playWidth: Int = 0
    private var playHeight: Int = 0
    private var isDetectionMode = false
    private var overCountTip = 0
    private var overCountExt = 0

    fun setCloudAngle(mOb: Int) {
        var value = mOb
        // values above 9000 are negative angles sent as unsigned 16-bit
        if (value > 9000) value -= 65536
        // Only the lower end is clamped, so readings from -1500 to 9000 are shown. For example,
        // 65000 becomes -536, which shows as "-5°" with rotation 365.36, and 64000 becomes -1536,
        // which is clamped to "-15°".
        var angle = value
        if (value < -1500) angle = -1500
        mVBind.tvPTZAngle.text = (angle / 100f).toInt().toString() + "°"
        mVBind.imgPTZAngle.rotation = (360 - (angle / 100.0f))
    }

    private fun remoteDirectiontips(){
    }


    override fun setSurroundSpeed(speed: Int) {
        listener?.setVSFSurroundSpeed(speed)
    }

    override fun startSurroundMode(speed: Int) {
        // The go flag is cleared on every call, even when the mode type is not 21.
        clickGo = false
        if (originalityType == 21) {
            listener?.startVSFSurroundMode()
            if (AirType.isDetectV2(drone)) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                // Before the current V2 target box is resent, it is marked as custom so the
                // receiver treats it as a user-chosen target.
                targetPositionV2.custom = 1
                listener?.sendDetectPosition(targetPositionV2, playWidth, playHeight, 5)
            }
            H517Constant.setCUserAction(H517Constant.UserAction.UA_ImageFollow.value)
            // Both flags are cleared after the handoff, so detection and the isGZRuning state stop
            // once the image-follow action is set.
            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }
    override fun startFollowMode() {
        clickGo = false
        if (isShowFollowTip){
            val airMode = drone.airMode
            // The tip is shown only while avoidanceStatus is 2; after it appears once, the check
            // is skipped on later calls.
            if (airMode?.avoidanceStatus!! == 2){
                val tip = getString(R.string.maxspeed_under_obs_around)
                noticeTip(tip, AnimMessage.SUGGEST_TYPE, 5000)
                isShowFollowTip = false
            }
        }

        if (originalityType == 21) {
            listener?.startVSFFollowMode(detectMode)
            if (AirType.isDetectV2(drone)) {
                val targetPositionV2 = drone.airMode.detectMode.targetPositionV2
                targetPositionV2.custom = 1
                listener?.sendDetectPosition(targetPositionV2, playWidth, playHeight, 5)
            }
            H517Constant.setCUserAction(H517Constant.UserAction.UA_ImageFollow.value)
            app.drone.airBaseParameters.isDetectioning = false
            app.drone.airBaseParameters.isGZRuning = false
        }
    }

    override fun onFollowPause() {
        listener?.onVSFFollowPause(detectMode)
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    inner class VSFHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * A weak reference keeps a queued message from holding the activity in memory.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }

    private var airMode:Int = 0
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            // If the activity has already been collected, the message is dropped without any work.
            if (mActivityReference.get() == null) {
                return
            }
            if (msg.what == H517Constant.DETETION_WHAT_1) {
                dealDetectionPosition()
                // Debug logging runs only in test mode and with the DETECT_LOG preference turned
                // on.
                if (isTestMode && PreferencesUtils.getInstance()
                        .getBoolean("DETECT_LOG", false)
                ) {
                    // Messages of this kind must carry a HandlerResult; any other object makes the
                    // cast throw.
                    val handlerResult = msg.obj as HandlerResult
                    // Each log key has its own one-second throttle, so each debug line updates at
                    // most once per second, however often detection results arrive.
                    if (Utils.isFastClick("detectLog3", 1000)) {

                    } else {
                        debugFragment?.detectLog3(handlerResult.result_a)
                    }
                    if (Utils.isFastClick("detectLog2", 1000)) {

                    } else {
                        debugFragment?.detectLog2(handlerResult.result_b)
                    }
                    if (Utils.isFastClick("detectLog", 1000)) {

                    } else {
                        if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                        ) {
                            debugFragment?.detectLog(
                                dealTime,
                                pjDetectTime,
                                dealTime2Temp,
                                pjSurfaceTime2,
                                overCountExt,
                                overCountTip
                            )
                        }
                    }
                }
            } else if (msg.what == H517Constant.DETETION_WHAT_2) {
                // Messages of this kind must carry a Long timing value, which pinjun2 uses to
                // update the average.
                val dealTime2 = msg.obj as Long
                pinjun2(dealTime2)
                if (maxDetectSurfaceLimixT + 1 <= pjSurfaceTime2 && pjSurfaceTime2 < 1000) {
                    if (isDetectionMode && hadDraw) {
                        // The warning needs detection mode, a drawn box and an average inside the
                        // window. Even then, isCheckGZFastTips with 10000 limits how often the
                        // warning can repeat.
                        if (!Utils.isCheckGZFastTips(10000)) {
                            val tip = getString(R.string.detection_error_1)
                            noticeTip(tip, AnimMessage.WARNING_TYPE, 5000)
                        }

                    }

                } else {
                }

            }
        }
    }

    inner class SendDetectDataThread : Thread() {
        override fun run() {
            // The loop reads isDetectionMode again before each send, so turning the flag off stops
            // the thread after at most one more sleep.
            while (isDetectionMode) {
                listener?.sendDetectPosition2(
                    xTemp, yTemp, x2Temp, y2Temp,
                    imgWidthTemp, imgHeightTemp, sysTimeTemp
                )
                sleep(Constants.detect_time)
            }
            // Clearing the reference when the loop ends lets a new sender thread be created the
            // next time detection starts.
            sendDetectThread = null

        }
    }

}
