/*
 * Turns target boxes from the tracker into on-screen boxes and watches how long tracking takes.
 * dealDetectionPosition reads targetPosition and scales its corners from the video frame to screen
 * pixels. It draws them on the view chosen by gzType and moves originality modes to their second
 * step once a box appears. pinjun and pinjun2 keep rolling averages of tracking and display times.
 * pjDetectTime then drives consecutive-overload counters that send a load flag to the drone and
 * can end detection mode. The three Handlers run their runnables on the main looper.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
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
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter

/**
 * Implements many fragment and view listener interfaces so those components can call back into
 * this activity; the state below is shared between those callbacks, the runnables and
 * dealDetectionPosition.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
        H501MGestureMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
        BaseRightFragment.RightOptionListener,
        H117SRockMapDataFragment.RockMapDataListener,
        EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
        GoogleEditorMapFragment.GOnCameraCoordListener,
        H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
        FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener,
        LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener,
        CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    private lateinit var app: AlretraDroneApplication
    private var dealTime = 0L
    private var debugFragment: DebugFragment? = null
    /**
     * These running flags are tested together in dealDetectionPosition: only when all of them and
     * isDetectionMode are false does it call startOrStopDetectionMode(false, 18).
     */
    private var delayDigicamRunning = false
    private var detectRunningV2 = false
    private var driftRunning = false
    private var ellipseRunning = false
    private var goAwayRunning = false
    /**
     * Selects the box target in dealDetectionPosition: 0 uses FingerDrawViewV2, 1 uses
     * CreativityDrawView, and any other value draws nothing and disables neither view.
     */
    private var gzType = 0
    private var isLost = false
    private var isOriginalityModeClick = false
    private var masterLensRunning = false
    private var masterLensShowGo = false
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var roketRunning = false
    /**
     * Read but never cleared in dealDetectionPosition, so while it stays true every non-empty box
     * re-runs the matching step-two call.
     */
    private var showStepTwo = false
    internal var videoFragment: VideoFragment? = null
    private var originalityType = 0
    /**
     * Both are used as the target area for coordinate scaling and as clamp bounds, so they must
     * hold the real screen size before boxes arrive.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Counts consecutive calls of dealDetectionPosition whose average tracking time is in the
     * overload range; any other call resets it to 0.
     */
    private var overCountExt = 0
    private var overCountTip = 0
    /**
     * Video frame size that tracker coordinates are given in; the default is 1280 by 720.
     */
    private var playWidth = 1280
    private var playHeight = 720
    private var isDetectionMode = false
    private lateinit var targetPosition: TargetPosition
    /**
     * Set true on every box; setRockerTimerRun clears it one second after the first box of a run,
     * so the timer is re-armed about once per second while boxes keep coming.
     */
    private var isGZing = false  //是否正在绘制跟踪图标

    internal lateinit var drone: AlretraDrone
    private lateinit var hpresenter: H717APresenter

    //定时器
    var setRockerTimerHander: Handler = Handler(Looper.getMainLooper())

    // 跟踪超时后重置跟踪状态
    var setRockerTimerRun: Runnable = Runnable {
        isGZing = false
    }

    // 丢失分支
    var lostHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs only if isLost is still true when it fires; for originalityType 1 or 21 it also queues
     * delayDrawRunnable half a second after the tip appears.
     */
    var lostRunnable: Runnable = Runnable {
        if (isLost) {
            videoFragment?.stopThread()
            if (originalityType == 1 || originalityType == 21) {
                noticeTip(getString(R.string.h_gz_error_2), AnimMessage.SUGGEST_TYPE, 3000)
                delayDrawHandler.postDelayed(delayDrawRunnable, 500)
            }
        }
    }

    //延迟绘制框线
    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())
    private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(3, true)
        // Drops any other pending posts on this handler, so repeated losses end in a single
        // clean-up rather than several.
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Updated only by pinjun at the end of each sample window and cleared when a box arrives with
     * y2 equal to 0.
     */
    private var pjDetectTime = 0L  //解码平均耗时
    private var totalDetectTime = 0L  //解码累计耗时

    private var count = 0
    /**
     * pjDetectTime must be at least 101 and below 1500 to count towards the tip and at least 121
     * and below 1500 to count towards exit, so an exit-range average also counts towards the tip.
     */
    private var maxDetectLimixTTip = 100  //丢锁能忍受的软解码最大阀值
    private var maxDetectLimixTExit = 120  //丢锁退出能忍受的软解码最大阀值
    /**
     * Number of tracking samples averaged per window in pinjun.
     */
    private var tCount = 20 //丢脸检测frame 次数

    private var pjSurfaceTime2 = 0L  //显示解码帧平均耗时
    private var totalSurfaceTime2 = 0L
    private var count2 = 0  //计数器
    var dealTime2Temp = 0L  //显示解码帧最近一次耗时
    /**
     * Number of display samples averaged per window in pinjun2.
     */
    private var tSurfaceCount = 200 //显示解码帧测试周期计数

    fun dealDetectionPosition() {
        if (!isDetectionMode && !detectRunningV2 && !ellipseRunning && !roketRunning &&
                !goAwayRunning && !driftRunning && !delayDigicamRunning && !masterLensRunning) {
            startOrStopDetectionMode(false, 18)
        }
        // Arms the one-second reset only at the start of a run, so later boxes inside that second
        // do not push it back.
        if (!isGZing) {
            setRockerTimerHander.removeCallbacksAndMessages(null)
            setRockerTimerHander.postDelayed(setRockerTimerRun, 1000)
        }
        isGZing = true
        // A box with y2 of 0 is treated as empty: the averages are cleared, so the overload
        // counters below reset in this same call.
        if (targetPosition.y2 == 0) {
            pjDetectTime = 0L
            totalDetectTime = 0L
        } else {
            // Once a real box exists, the drawing views stop taking touches unless clickCancel is
            // set.
            if (!clickCancel) {
                when (gzType) {
                    0 -> fingerDrawEnable(false, 6)
                    1 -> creativityDrawEnable(false, 6)
                }
            }
            // Each originality type shows originalityLay and advances orgVideoMemuDialog; if the
            // dialog is null only the layout changes.
            if (originalityType == 11 && showStepTwo) { //点着判断
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.rocketStepTwo()
            }
            if (originalityType == 19 && showStepTwo) { //椭圆判断
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.ellipseStepTwo()
            }
            if (originalityType == 20 && showStepTwo) { //远离判断
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goawayStepTwo()
            }
            if (originalityType == 22 && showStepTwo) { //飘移判断
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goDriftStepTwo()
            }
        }
        // The frame is scaled to fill the screen height and centred horizontally. Example: screen
        // 2340x1080 and frame 1280x720 give multiple 1.5, scaled width 1920 and space 210, so x1 =
        // 100 maps to 360 and y1 = 200 maps to 300.
        val multiple = screenHeight / playHeight.toFloat()
        val space = (screenWidth - playWidth * multiple) / 2
        var newX1 = (targetPosition.x1 * multiple + space).toInt()
        var newY1 = (targetPosition.y1 * multiple).toInt()
        var newX2 = (targetPosition.x2 * multiple + space).toInt()
        var newY2 = (targetPosition.y2 * multiple).toInt()
        // Each corner is clamped on its own to 0..screenWidth-1 and 0..screenHeight-1, which trims
        // boxes that reach into the side bars or past the frame.
        if (newX1 < 0) {
            newX1 = 0
        } else if (newX1 > screenWidth - 1) {
            newX1 = screenWidth - 1
        }
        if (newY1 < 0) {
            newY1 = 0
        } else if (newY1 > screenHeight - 1) {
            newY1 = screenHeight - 1
        }
        if (newX2 < 0) {
            newX2 = 0
        } else if (newX2 > screenWidth - 1) {
            newX2 = screenWidth - 1
        }
        if (newY2 < 0) {
            newY2 = 0
        } else if (newY2 > screenHeight - 1) {
            newY2 = screenHeight - 1
        }
        /**坐标调试日志*/
        if (isTestMode() && !Utils.isFastClick("detectLog6", 1000)) {
            if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                debugFragment?.detectLog6("跟踪库返回的坐标： x1 = ${targetPosition.x1} y1 = ${targetPosition.y1}" +
                        " x2 = ${targetPosition.x2} y2 = ${targetPosition.y2}" +
                        " \n 转换后的坐标：" + " picX = $newX1 picY = $newY1 picX2 = $newX2 picY2 = $newY2")
            }
        }
        when (gzType) {
            0 -> findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setPositon(newX1, newY1, newX2, newY2)
            1 -> {
                // For originalityType 30 with masterLensShowGo set, the tracker box is ignored and
                // a fixed 60x60 box centred on the screen is drawn instead.
                if (originalityType == 30) {
                    if (masterLensShowGo) {
                        val x1 = screenWidth / 2 - 30
                        val y1 = screenHeight / 2 - 30
                        val x2 = screenWidth / 2 + 30
                        val y2 = screenHeight / 2 + 30
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(x1, y1, x2, y2)
                    } else {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(newX1, newY1, newX2, newY2)
                    }
                } else {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(newX1, newY1, newX2, newY2)
                }
            }
        }
        // Both counters need isDetectionMode, so they stay at 0 outside detection mode whatever
        // the average is.
        if (maxDetectLimixTExit + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountExt += 1
        } else {
            overCountExt = 0
        }
        if (maxDetectLimixTTip + 1 <= pjDetectTime && pjDetectTime < 1500 && isDetectionMode) {
            overCountTip += 1
        } else {
            overCountTip = 0
        }
        // Exit takes priority: six consecutive exit-range calls send the flag with value 1, show
        // the warning and stop detection mode with code 23, unless Utils.isCheckGZFastTips2
        // returns true for the 15-second window.
        if (overCountExt > 5) {
            if (!Utils.isCheckGZFastTips2(15 * 1000)) {
                // The same flag goes through delayCam717 while the air mode is image wrapping, and
                // through the presenter's detectOption otherwise; the fourth argument carries the
                // flag.
                if (drone.airMode.isImageWrapping) {
                    drone.sendMsgAPIH517A.delayCam717(0, 0, 0f, 1, 0, 0,
                            H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value,
                            H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value)
                } else {
                    hpresenter.detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            1f, 0f, getDetectMode())
                }
                noticeTip(getString(R.string.automatically_exited), AnimMessage.WARNING_TYPE, 10000)
                startOrStopDetectionMode(false, 23)
            }
        } else {
            if (overCountTip > 5) {
                if (!Utils.isCheckGZFastTips3(15 * 1000)) {
                    // The tip path sends the flag only while the drone reports detection in
                    // progress, and unlike the exit path it leaves detection mode running.
                    if (app.drone.airBaseParameters.isDetectioning) {
                        noticeTip(getString(R.string.h_gz_error_9), AnimMessage.WARNING_TYPE, 5000)
                        if (drone.airMode.isImageWrapping) {
                            drone.sendMsgAPIH517A.delayCam717(0, 0, 0f, 1, 0, 0,
                                    H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value,
                                    H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value)
                        } else {
                            hpresenter.detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 1f, 0f, getDetectMode())
                        }
                    }
                }
            } else {
                // With no overload, a flag value of 0 is sent at most once per two seconds, which
                // keys on detect_t.
                if (!Utils.isFastClick("detect_t", 2 * 1000)) {
                    if (drone.airMode.isImageWrapping) {
                        drone.sendMsgAPIH517A.delayCam717(0, 0, 0f, 0, 0, 0,
                                H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value,
                                H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_APPCPU.value)
                    } else {
                        hpresenter.detectOption(H517Constant.DetectOption.HEIGHT_LOAD.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
                    }
                }
            }
        }
    }



    /**
     * Reads the follow-mode view on each call: conductMode 0 gives 0 when followingMode is 0 and 2
     * otherwise; any other conductMode gives 1.
     */
    private fun getDetectMode(): Int {
        val type: Int
        if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).conductMode == 0) {
            type = if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).followingMode == 0) 0 else 2
        } else {
            type = 1
        }
        return type
    }

    /**
     * When true, dealDetectionPosition leaves the drawing views enabled while boxes arrive.
     */
    private var clickCancel = false

    /**统计跟踪平均耗时*/
    private fun pinjun(dealTime: Long) {
        // The first tCount calls are summed, and the next call closes the window without adding
        // its own sample. Twenty samples totalling 2600 give an average of 130, which is in the
        // exit range. A total of 5000 or more keeps the previous average.
        count++
        if (count < tCount + 1) {
            totalDetectTime += dealTime
        } else {
            if (totalDetectTime < 5000) {
                pjDetectTime = totalDetectTime / tCount
            }
            totalDetectTime = 0L
            count = 0
        }
    }

    /**显示解码帧耗时打印*/
    private fun pinjun2(dealTime2: Long) {
        // The newest value is kept apart from the average so the debug log can show both.
        dealTime2Temp = dealTime2
        count2++
        if (count2 < tSurfaceCount + 1) {
            totalSurfaceTime2 += dealTime2
        } else {
            // No upper cap here, unlike pinjun; the sample that closes the window is dropped.
            pjSurfaceTime2 = totalSurfaceTime2 / tSurfaceCount
            totalSurfaceTime2 = 0L
            count2 = 0
        }
        if (isTestMode() && !Utils.isFastClick("detectLog", 1000)) {
            if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                // dealTime here is the activity field, not a parameter of this method.
                debugFragment?.detectLog(dealTime, pjDetectTime, dealTime2Temp, pjSurfaceTime2, overCountExt, overCountTip)
            }
        }
    }

}
