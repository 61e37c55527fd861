/*
 * Takes tracking boxes from a detection library, scales and clamps them from image space onto the
 * screen, and passes them to the finger or creativity draw view, chosen by gzType. The averaged
 * detection time (pjDetectTime) drives two counters of consecutive overloaded calls. These first
 * warn and then leave detection mode, while a HEIGHT_LOAD option is reported to the
 * VSFOptionListener. sendDetectPosition stores the newest box in plain fields, and
 * SendDetectDataThread keeps forwarding them while isDetectionMode stays true. Main-looper
 * handlers schedule the rocker timer, the lost-target notice and a delayed redraw of the finger
 * view.
 */
package com.alretra.drone.h717A.vs

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone

/**
 * Implements several view and dialog listener interfaces so those components can call back into
 * it. Detection and drawing state lives in fields, and some of them are also read by
 * SendDetectDataThread.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    private lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var listener: VSFOptionListener? = null
    /**
     * Screen size in pixels. It bounds every clamped corner to 0..width-1 and 0..height-1.
     */
    private var vsfScreenWidth = 0
    private var vsfScreenHeight = 0
    /**
     * Multiplies image coordinates. With a scale of 2.0, an image x of 100 maps to 200 on screen.
     */
    private var vsfScale = 0f

    private lateinit var targetPosition: TargetPosition
    var lostHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Acts only while isLost is true. It notifies the listener with 0 and, for originality types 1
     * and 21, shows a three-second suggestion and queues delayDrawRunnable 500 ms later.
     */
    var lostRunnable: Runnable = Runnable {
        if (isLost) {
            listener?.optVideoFragment(0)
            when (originalityType) {
                1, 21 -> {
                    val mMessage: String = getString(R.string.h_gz_error_2)
                    noticeTip(mMessage, AnimMessage.SUGGEST_TYPE, 3 * 1000)
                    delayDrawHandler.postDelayed(delayDrawRunnable, 500)
                }
            }
        }
    }

    var trackDrawArea: FocusRelativeLayout? = null
    private var debugFragment: DebugFragment? = null
    /**
     * Vertical offset added to every scaled y coordinate before clamping.
     */
    private var vsfDetect96Height = 0
    private var isDetectionMode = false
    private var detectRunningV2 = false
    /**
     * Average time per detection sample, set by pinjun. The overload checks in
     * dealDetectionPosition compare against it.
     */
    private var pjDetectTime: Long = 0
    var dealTime2Temp: Long = 0
    private var pjSurfaceTime2: Long = 0
    private var totalDetectTime: Long = 0
    private var totalSurfaceTime2: Long = 0
    private var gzType = 0
    var delayDrawing: Boolean = false
    private var showStepTwo: Boolean = false
    private var isOriginalityModeClick: Boolean = false
    private var masterLensShowGo: Boolean = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    /**
     * Window sizes: pinjun averages over 30 calls and pinjun2 over 70.
     */
    private var tCount = 30
    private var count = 0
    private var count2 = 0
    private var tSurfaceCount = 70

    /**
     * Counts consecutive calls. Each counter drops back to 0 on any call whose average falls
     * outside its band.
     */
    private var overCountExt = 0
    private var overCountTip = 0
    /**
     * The exit band starts at 101 ms and the tip band at 51 ms. Both end below 1500 ms.
     */
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50

    private var dealTime: Long = 0
    private var clickCancel = false
    private var isPicGZRuning: Boolean = false


    fun setSysTimeTemp(sysTimeTemp: Long) {
        this.sysTimeTemp = sysTimeTemp
    }

    var typeTemp = 1
    /**
     * Only records the newest box and time, which the worker picks up on its next pass. While
     * sendDetectThread is non-null, no second worker is started.
     */
    fun sendDetectPosition(x: Int, y: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
        xTemp = x
        yTemp = y
        x2Temp = x2
        y2Temp = y2
        imgWidthTemp = imgWidth
        imgHeightTemp = imgHeight
        sysTimeTemp = sysTime
        typeTemp = 1
        if (sendDetectThread == null) {
            sendDetectThread = SendDetectDataThread()
            sendDetectThread!!.start()
        }
    }

    var sendCancle817C = false
    fun dealDetectionPosition() {
        // Arriving with detection off calls startOrStopDetectionMode(false, 18) first.
        if (!isDetectionMode) {
            startOrStopDetectionMode(false, 18)
        }

        // The rocker timer is armed for one second only when tracking starts. Removing pending
        // callbacks first keeps at most one run queued.
        if (!isGZing) {
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)
        }
        isGZing = true

        // A y2 of 0 counts as no box. The average and running total are cleared so an old average
        // cannot trip the overload checks.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0
            totalDetectTime = 0
        } else {
            // While a box exists, the draw view matching gzType is disabled unless clickCancel is
            // set.
            if (!clickCancel) {
                if (gzType == 0) {
                    fingerDrawEnable(false, 6)
                } else if (gzType == 1) {
                    creativityDrawEnable(false, 6)
                }
            }
            // For originality types 11, 19, 20 and 22 with showStepTwo set, the originality layout
            // is shown and the dialog is moved to that type's step two.
            if (originalityType == 11) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.rocketStepTwo()
                }
            }

            if (originalityType == 19) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.ellipseStepTwo()
                }
            }
            if (originalityType == 20) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goawayStepTwo()
                }
            }
            if (originalityType == 22) {
                if (showStepTwo) {
                    isOriginalityModeClick = true
                    mVBind.originalityLay.visibility = View.VISIBLE
                    orgVideoMemuDialog?.goDriftStepTwo()
                }
            }
        }
        // Maps image to screen by multiplying by vsfScale and adding vsfDetect96Height to y. With
        // y1 = 50, scale 2.0 and offset 96, the result is 196. An x2 of 1000 at scale 2.0 gives
        // 2000, which is clamped to 1919 on a 1920-wide screen.
        var px2: Int = (targetPosition.x2 * vsfScale).toInt()
        var py2: Int = (targetPosition.y2 * vsfScale + vsfDetect96Height).toInt()
        var px: Int = (targetPosition.x1 * vsfScale).toInt()
        var py: Int = (targetPosition.y1 * vsfScale + vsfDetect96Height).toInt()
        // Each corner is clamped on its own, so a box partly off screen is squeezed against the
        // edge.
        if (px < 0) {
            px = 0
        } else if (px > vsfScreenWidth - 1) {
            px = vsfScreenWidth - 1
        }
        if (py < 0) {
            py = 0
        } else if (py > vsfScreenHeight - 1) {
            py = vsfScreenHeight - 1
        }
        if (px2 < 0) {
            px2 = 0
        } else if (px2 > vsfScreenWidth - 1) {
            px2 = vsfScreenWidth - 1
        }
        if (py2 < 0) {
            py2 = 0
        } else if (py2 > vsfScreenHeight - 1) {
            py2 = vsfScreenHeight - 1
        }

        // Logs at most once per second, and only in test mode with the DETECT_LOG preference set.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    debugFragment?.detectLog6(
                        "跟踪库返回的坐标：" + " x1 = " + targetPosition.x1 + " y1 = " + targetPosition.y1 + " x2 = " + targetPosition.x2 + " y2 = " + targetPosition.y2 +
                                " \n 转换后的坐标：" + " picX = " + px + " picY = " + py + " picX2 = " + px2 + " picY2 = " + py2
                    )
                }
            }
        }

        // gzType 0 draws on the finger view and 1 on the creativity view. Any other value draws
        // nothing.
        if (gzType == 0) {
            mVBind.vsfFingerDrawView.setPositon(px, py, px2, py2)
        } else if (gzType == 1) {
            if (originalityType == 30) {
                if (!masterLensShowGo) {
                    mVBind.vsfCreativityDrawView.setPositon(px, py, px2, py2)
                } else {
                    // Fixed 60x60 box centred on the screen
                    val x1 = vsfScreenWidth / 2 - 30
                    val y1 = vsfScreenHeight / 2 - 30
                    val x2 = vsfScreenWidth / 2 + 30
                    val y2 = vsfScreenHeight / 2 + 30
                    mVBind.vsfCreativityDrawView.setPositon(x1, y1, x2, y2)
                }
            } else {
                mVBind.vsfCreativityDrawView.setPositon(px, py, px2, py2)
            }
        }
        // Climbs while the average is within 101..1499 ms and detection is on. An average of 120
        // ms over six successive calls brings it to 6, which takes the exit branch.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountExt++
        } else {
            overCountExt = 0
        }
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountTip++
        } else {
            overCountTip = 0
        }
        // Exit is checked before tip. Because the tip band contains the exit band, overCountTip is
        // also above 5 whenever overCountExt is, so exit wins. Each branch fires at most once per
        // 15 seconds.
        if (overCountExt > 5) {
            // Reports load 1.0f, shows a ten-second warning and stops detection.
            if (!Utils.isCheckGZFastTips2(15 * 1000)) {
                listener?.detectVSFOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1.0f, 0F, getDetectMode()
                )
                val mMessage: String = getString(R.string.automatically_exited)
                noticeTip(mMessage, AnimMessage.WARNING_TYPE, 10 * 1000)
                startOrStopDetectionMode(false, 23)
            }
        } else if (overCountTip > 5) {
            // The warning appears only while the drone reports detection active. Load is still
            // reported as 1.0f, but detection stays on.
            if (!Utils.isCheckGZFastTips3(15 * 1000)) {
                if (app.drone.airBaseParameters.isDetectioning) {
                    val mMessage: String = getString(R.string.h_gz_error_9)
                    noticeTip(mMessage, AnimMessage.WARNING_TYPE, 5 * 1000)
                    listener?.detectVSFOption(
                        H517Constant.DetectOption.HEIGHT_LOAD.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1.0f, 0F, getDetectMode()
                    )
                }
            }
        } else {
            // In the normal case, load 0 is reported at most every two seconds.
            if (!Utils.isFastClick("detect_t", 2000)) {
                listener?.detectVSFOption(
                    H517Constant.DetectOption.HEIGHT_LOAD.value,
                    AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0F, 0F, getDetectMode()
                )
            }
        }
    }

    /**
     * A nonzero conductMode gives 1. Otherwise, followingMode 0 gives 0 and any other value gives
     * 2.
     */
    private fun getDetectMode(): Int {
        return if (mVBind.vsfViewFollowModeSelect.conductMode == 0) {
            if (mVBind.vsfViewFollowModeSelect.followingMode == 0) 0 else 2
        } else {
            1
        }
    }

    /**
     * Adds dealTime on the first 30 calls. The 31st call is not added; it divides the total by 30
     * and resets both total and count. For example, 30 samples of 40 ms total 1200 and give an
     * average of 40. A total of 5000 or more keeps the previous average.
     */
    private fun pinjun(dealTime: Long) {
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0
            count = 0
        }
    }

    /**
     * Uses the same scheme over 70 samples, with no cap on the total. The raw latest value is kept
     * in dealTime2Temp for the log.
     */
    private fun pinjun2(dealTime2: Long) {
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0
            count2 = 0
        }

        // The log is passed the field dealTime, not this method's parameter.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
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
    }

    var setRockerTimerHander: Handler = Handler(Looper.getMainLooper())

    fun getSetRockerTimerRun(): Runnable {
        return setRockerTimerRun
    }

    fun setSetRockerTimerRun(setRockerTimerRun: Runnable) {
        this.setRockerTimerRun = setRockerTimerRun
    }

    var airDetectStatus = -1
    /**
     * When running, a zoom above 10 is set back to 1.0 first. goImageFollow is called only when
     * switching from not running. originalityType becomes 21 so the lost-target notice applies.
     * When stopping, detection is turned off, the drone detect state is set to 0 and isPicGZRuning
     * is cleared. Both paths end with detectionMode(running).
     */
    fun detectModeRunning(running: Boolean) {
        if (running) {
            if (drone.hCamera.camZoom > 10) {
                if (drone.hCamera != null) {
                    drone.hCamera.appSetCamZoom = false
                }
                sentFocalData(1.0)
            }
            if (!detectRunningV2) {
                goImageFollow()
            }
            detectRunningV2 = true
            originalityType = 21
        } else {
            detectRunningV2 = false
            startOrStopDetectionMode(false, 19)
            drone.airMode.setDetectStateMode(0)
            isPicGZRuning = false
        }
        detectionMode(running)
    }

    private var sendDetectThread: Thread? = null

    // Keeps sending the latest detection box while detection mode is on
    inner class SendDetectDataThread : Thread() {
        /**
         * Exits as soon as isDetectionMode is false, then clears the reference so the next
         * sendDetectPosition starts a new thread. If no new box has arrived, the same values are
         * sent again each period.
         */
        override fun run() {
            while (isDetectionMode) {
                getListener()?.sendDetectPosition2(
                    getXTemp(),
                    getYTemp(),
                    getX2Temp(),
                    getY2Temp(),
                    getImgWidthTemp(),
                    getImgHeightTemp(),
                    getSysTimeTemp()
                )
                // Sleeps Constants.detect_time milliseconds between sends.
                Thread.sleep(Constants.detect_time)
            }
            setSendDetectThread(null)
        }
    }

    /**
     * Latest box and time, written by sendDetectPosition and read by the worker thread.
     */
    private var xTemp = 0

    private var yTemp = 0

    private var x2Temp = 0

    private var y2Temp = 0

    private var imgWidthTemp = 0

    private var imgHeightTemp = 0

    private var sysTimeTemp = 0L


    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Calls fingerDrawEnableAndClean(101, true), then drops every pending delayDraw callback so
     * repeated lost events do not stack redraws.
     */
    private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(101, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Gates lostRunnable; nothing happens unless it is true.
     */
    private var isLost = false
    /**
     * Selects the step-two and lost-target behaviour; detectModeRunning sets it to 21.
     */
    private var originalityType = 1
    /**
     * Set by the first tracked box, so the rocker timer is armed only on that call.
     */
    private var isGZing = false
}
