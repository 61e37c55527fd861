/*
 * Holds the screen state, timers and touch handling of a fragment tied to an H717AActivity and the
 * app's AlretraDrone. Instances are meant to come from newInstance, which passes the activity and
 * application to the secondary constructor and stores the picture size in the arguments bundle.
 * The lateinit references mActivity, app and drone are set only by that constructor, so every
 * runnable or method that reads them needs it to have run first. Several main-looper Handlers
 * drive self-reposting runnables that share plain fields with the rest of the class. These include
 * the gimbal-centering poll, the lost-counter tick and the long-press ball stepping, and every
 * read and write of those fields happens on the UI thread.
 */
package com.alretra.drone.h717A.vs

import android.graphics.drawable.AnimationDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.H717AActivity
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.h717A.vs.dialog.VSFModeChooseDialog
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseFollowTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.H501MChooseSurroundTypeDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.alretra.drone.widgets.notice.VSNoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.Joystick
import java.util.ArrayList

/**
 * Implements the callback interfaces of the map-type, camera-setting, finger-draw,
 * creativity-draw, follow-mode and surround-mode components, so a single instance can be handed to
 * each of them as its listener.
 */
class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding> ,
        EditMapTypeFragment. RockMapTypeListener, CameraSetBaseFragment. CameraSetListener, FingerDrawViewListener,CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Left uninitialised by the no-argument constructor; reading any of these three before the
     * two-argument constructor assigns them throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: H717AActivity
    private lateinit var app : AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    /**
     * Nullable, so passing null to setListener detaches the current listener, and callers must
     * handle a null result from getListener.
     */
    private var listener : VSFOptionListener? = null

    fun getListener(): VSFOptionListener? {
        return listener
    }

    fun setListener(listener: VSFOptionListener?) {
        this.listener = listener
    }

    private var showCount = 0


    fun getShowCount(): Int {
        return showCount
    }

    fun setShowCount(showCount: Int) {
        this.showCount = showCount
    }

    private var landType = 0

    fun getLandType(): Int {
        return landType
    }

    fun setLandType(landType: Int) {
        this.landType = landType
    }



    //mode choose dialog
    private var modeChooseDialog: VSFModeChooseDialog? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var debugFragment: DebugFragment? = null

    private var airMode = 0
    private var WifiState = 0
    private var VideoWifiState = 0
    private var playWidth = 0 // 显示画面的宽高
    private var playHeight = 0
    var ALRETRA_WIFI_STATU_10 = 0
    var ALRETRA_WIFI_STATU_30 = 0

    private var isMasterLens = false

    private var cameraType = 0

    private var gzType = 0
    private var startY = 0
    private var startYFocal = 0
    private var yTemp = 0
    private var y2Temp = 0
    private var xTemp = 0
    private var x2Temp = 0
    private var overCountTip = 0

    private var overCountExt = 0
    private var isPressing = false

    private var isLongClicking = false

    private var lastServoRaw = 0

    private var speekLastServoRaw = 0

    private var ffDecode = false

    private var isGZing = false

    private var chooseFollowType = 0


    private var isDetectionMode = false


    private var runningMode = false
    // VS Function
    private var vsfScreenHeight = 0
    private var vsfScreenHeight96 = 0
    private var vsfScreenWidth = 0
    private var vsfDetect96Height = 0
    private var vsfScale = 0f
    private var touchX = 0f
    private var touchY = 0f
    private var trackDrawArea: FocusRelativeLayout? = null
    // 画笔区域的宽度
    private var paintableAreaRealWidth = 0
    // 画笔区域的高度
    private var paintableAreaRealHeight = 0
    // 画笔区域的控件宽度
    private var paintableAreaWidth = 480
    // 画笔区域的控件高度
    private var paintableAreaHeight = 720
    // 画笔区域的最大宽度
    private var paintableAreaMaxWidth = 0
    // 画笔区域的最小宽度
    private var paintableAreaMinWidth = 0
    // 画笔区域的最大高度
    private var paintableAreaMaxHeight = 0
    // 画笔区域的最小高度
    private var paintableAreaMinHeight = 0
    // 绘制点框的大小
    private var focusWidth = 360
    // 绘制点框的大小 中心框
    private var focusCenterWidth = 0
    // 绘制点框的大小 取消框
    private var focusCancelWidth = 0


    // detect
    private var selectMenuItem = 1
    private var forwardClickMode = 1
    private var camOtherFrag: VSCamOtherFragment? = null
    private var lockBtnRunning = false
    private var pjDetectTime: Long = 0
    private var pjSurfaceTime2: Long = 0

    // 停止检测的时间
    private var privTimeTask: Long = 0
    private var tCount = 30
    private var tSurfaceCount = 70
    private var positons = ArrayList<TargetPositionV2>()


    private var vibrate = true

    // 启动检测的时间
    private var totalDetectTime: Long = 0
    private var totalSurfaceTime2: Long = 0

    private var tempBatteryVoltage = -1
    // 是否开启侦测
    private var detectRunningV2 = false

    // originality type
    private var originalityType = 1
    // hand control
    private var joystick: Joystick? = null


    // 物体识别 目标位置
    private var targetPosition: TargetPosition? = null


    private var flickMode = 0
    private var hadDraw = false
    // 识别目标时长
    private var maxDetectLimixTExit = 100
    // 识别目标时长
    private var maxDetectLimixTTip = 50
    // 识别目标时长  置空
    private var maxDetectSurfaceLimixT = 100
    private var imgWidthTemp = 0
    private var imgHeightTemp = 0
    private var dealTime: Long = 0
    private var dealTime2Temp: Long = 0
    private var remoteSignalType = -1
    private var remoteModeType = 0
    private var isFullScreen = false
    private var avoidanceChange = -1
    private var avoidClose = 0
    private var avod: AvoidanceShow? = null

    private var isSceneryVideo = false

    // 环拍视频大小界面显示
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null


    private var showLatlon = false

    // 发送停止指令
    private var sendCancle817C = false
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    private var isMaintenanceDevice = false
    private var gzDeveloperMode = false
    private var relaysettingC = false
    private var isBeginnerMode = false
    private var beginnerRunning = false
    private var isPicGZRuning = false
    private var isDelayMode = false

    private var isGoAway = false
    private var goAwayRunning = false
    private var isRangeMode = false
    private var rangeModeRunning = false
    private var isEllipse = false
    private var ellipseRunning = false
    private var isRoket = false
    private var roketRunning = false
    private var isDrift = false
    private var driftRunning = false
    private var rocketDistance = 10
    private var driftType = 10
    private var ellipseTurn = 1



    private var angelDev = 0f
    private var phoneGPSNumber = 0f
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airDistance = 0.0
    private var airHeight = 0.0f
    private var airRadius = 0.0
    private var airIsConnection = false

    //环绕模式对话框
    private var chooseSurroundType = 0
    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null
    private var surrowDialogFragment: SurroundModeDialogFragment? = null

    var showingSurroundDialog = false

    //跟随模式对话框
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null
    private var followModeDialogFragment: FollowModeDialogFragment? = null

    var showingFollowDialog = false

    private var isFullScenery = false
    var fullScenerySetAngle = 90f
    var fullScenerySetSpeed = 10f

    private var autoVideoSize = 50

    private var typeTemp = 1
    private var isModeTime = false

    var showStepTwo = false

    private var lostCount = 0

    private var bgHight = 0
    private var bgHightFocal = 0
    private var ballHight = 0
    private var ballHightFocal = 0

    private var translationYCurren = 0f

    private var downTimem : Long = 0

    private var closeTime = 0


    /**
     * Both are created at construction time, so the same runnable object can later be passed to
     * removeCallbacks to cancel a pending timeout.
     */
    private var lostHandler = Handler(Looper.getMainLooper())

    private var lostRunnable = Runnable {
        onLostTimeout()
    }

    /**
     * Runs when delayDrawRunnable fires. It marks detection as running, and only when flickMode is
     * 0 does it also call fingerDrawEnableAndClean(1, false); any other flickMode leaves the
     * drawing layer untouched.
     */
    private fun onDelayDrawTimeout() {
        detectRunningV2 = true
        if (flickMode == 0)
            fingerDrawEnableAndClean(1, false)
    }

    private var delayDrawing = false
    /**
     * Posting delayDrawRunnable here delays onDelayDrawTimeout; removing it from this handler
     * before it fires keeps detectRunningV2 unchanged.
     */
    private var delayDrawHandler = Handler(Looper.getMainLooper())
    private var delayDrawRunnable = Runnable {
        onDelayDrawTimeout()
    }

    private var timerShow = false

    var airDetectStatus = -1

    var canShowGo = true


    var tipFllowDialog:CommonDialog? = null

    var tipImageWrappingDialog:CommonDialog? = null

    var isLost = false

    var isCalibrationWrong = false

    private var isOriginalityModeClick = false

    private var isOpenLeft = false

    private var isClickAVBt_open = false

    private var isClickAVBt_close = false

    private var topRotateRunning = false

    // 云台归中结束后, 清除 GZ 运行状态
    private var setRockerTimerHander = Handler(Looper.getMainLooper())
    /**
     * Polls every 500 ms and ends only after one full interval in which isGZing stayed false. For
     * example, if isGZing is true at t=0, the run at t=0 clears it and reposts for t=500; if
     * nothing sets it again, the run at t=500 clears isGZRuning on the drone parameters and stops.
     * removeCallbacksAndMessages(null) also drops any duplicate posts of this runnable, so
     * overlapping loops end together.
     */
    private var setRockerTimerRun = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                app.drone.airBaseParameters.isGZRuning = false
            } else {
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500)
            }
        }
    }

    /**
     * Exposes the handler so other code can post to or clear it; clearing it with
     * removeCallbacksAndMessages stops the poll without resetting isGZRuning.
     */
    fun getSetRockerTimerHander(): Handler {
        return setRockerTimerHander
    }


    private var mVSFHandler : VSFHandler? = null

    private var mVSFDetectHandler : VSFDetectHandler? = null

    private var clickDeBugTime = 0L

    private var lastDeBugX = 0

    private var lastDeBugY = 0

    private var masterLensShowGo = false

    private var masterLensRunning = false

    private var mMyDetetionHandler: MyHandlerDetectin? = null

    private var sysTimeTemp = 0L

    /**
     * Each of these runnables only forwards to a method of this class, so the timing lives in the
     * handler posts and the behaviour lives in the named method.
     */
    private val camHandler = Handler(Looper.getMainLooper())

    private val camRunnable = Runnable {
        onCamTick()
    }

    private val longPressHandler = Handler(Looper.getMainLooper())

    private val longPressRunnable = Runnable {
        onLongPressTimeout()
    }

    /**
     * The Boolean returned by the forwarded method becomes the listener's result, which tells
     * Android whether the touch event was consumed.
     */
    private var onBallTouchListener = View.OnTouchListener { view, event ->
        onBallTouch(view, event)
    }

    private val upLongPressHandler = Handler(Looper.getMainLooper())

    private var isUplongClickType = true

    /**
     * isUplongClickType picks the direction. When the drone is not detecting, one tick sets the
     * screen-touch flag, sets a speed value of 3500 for one direction or 5500 for the other, sends
     * it once and does not repost. While detecting, each tick moves translationYCurren by one and
     * clamps it to the range 0 to bgHight-ballHight. It then moves the ball, sends the static
     * position and reposts after 10 ms, roughly 100 steps a second. For example, with bgHight 200
     * and ballHight 40, the range is 0..160, and travelling the full length takes about 1.6 s.
     */
    private val upLongPressRunnable = object : Runnable {
        override fun run() {
            LogX.e("H717VSFragment ACTION_POINTER_DOWN--------------长按")
            if (isUplongClickType) {
                // If airBaseParameters is null the safe call yields null and the !! throws
                // NullPointerException, so this runnable assumes the parameters object exists.
                if (!drone.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(3500)
                    sentCloundSpeek()
                } else {
                    // Clamping after the step keeps the ball inside its track even if
                    // translationYCurren starts out of range.
                    translationYCurren -= 1
                    if (translationYCurren < 0f) {
                        translationYCurren = 0f
                    }
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight-ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            } else {
                if (!drone.airBaseParameters?.isDetectioning!!) {
                    H501mCloundControlView.isScreenToach = true
                    drone?.airBaseParameters?.setYtScreenTouchSpeedValue(5500)
                    sentCloundSpeek()
                } else {
                    translationYCurren += 1
                    if (translationYCurren > (bgHight-ballHight).toFloat()) {
                        translationYCurren = (bgHight-ballHight).toFloat()
                    }
                    setBallPosition(translationYCurren)
                    sentCloundStatic(translationYCurren, (bgHight-ballHight).toFloat())
                    upLongPressHandler.postDelayed(this, 10)
                }
            }
        }
    }

    /**
     * The up and down buttons use separate listeners, so each can start its own gesture handling
     * through onCameraUpTouch or onCameraDownTouch.
     */
    private var cameraUpTouchListener = View.OnTouchListener { view, event ->
        onCameraUpTouch(view, event)
    }

    private var cameraDownTouchListener = View.OnTouchListener { view, event ->
        onCameraDownTouch(view, event)
    }

    private var maxZoom = 3.0

    private var minZoom = 1.0

    private var onCameraFocalTouchListener = View.OnTouchListener { view, event ->
        onCameraFocalTouch(view, event)
    }

    private var isShowFollowTip = true

    private var parameterUnit = -1

    private var isShowITWrapping = false

    /**
     * Shared general touch listener; its result comes from onTouch with the same consumed-event
     * meaning as the other listeners.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        onTouch(view, event)
    }

    private var tempSpeak = ""

    private var tempAirhight = ""

    private var tempHNAValue = ""
    private var tempZoom = 0.0

    private var tempTimerCamTime = 0

    private val zoomHandler = Handler(Looper.getMainLooper())

    private val zoomRunnable = Runnable {
        onZoomTick()
    }

    private var totalPart = 100

    private var showingFocalView = true

    private var frameAnim : AnimationDrawable? = null

    private var tempBatteryVlaue = 0

    private var showCamSet = false

    private var showingCamSet = false

    private var currentMode = 1

    private var tempGps = -1

    private var clickGo = false
    private var clickCancel = false


    private var locationManager: LocationManager? = null

    private var pitch: Float? = null

    private var roll: Float? = null

    private var yaw: Float? = null

    private var latitudeSize:Double? = null

    private var userSetZoom = 0.0

    private var cSTypeWDigShowing = false

    private var cFTypeWDigShowing = false


    //设置缩放
    private var zoomSize : Float? = null


    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null

    private var sendDetectThread: Thread? = null

    private var backStr = "backStr"

    private var count = 0

    private var count2 = 0

    private var tipMasterLensDialog: CommonDialog? = null

    private var positonsTemp = ArrayList<TargetPositionV2>()

    /**
     * Main-looper handler, so the lost counter is only ever changed on the UI thread together with
     * the other fields.
     */
    private val checkLostHandler = Handler(Looper.getMainLooper())

    // 每 200ms 计数一次, 超过 10 次时重置计数, 画线模式下清除画线
    private val checkLostRunnable = object : Runnable {
        // Since the check is lostCount > 10, the reset happens on the 11th tick after lostCount
        // was 0, about 2.2 s later. Any other write that sets lostCount back to 0 postpones it.
        // The drawing is cleared only when originalityType is 21. The runnable reposts itself
        // unconditionally, so it keeps ticking until its callbacks are removed from
        // checkLostHandler.
        override fun run() {
            lostCount += 1
            if (lostCount > 10) {
                if (originalityType == 21) {
                    fingerDrawEnableAndClean(102, true)
                }
                lostCount = 0
            }
            checkLostHandler.postDelayed(this, 200)
        }
    }




    /**
     * Android recreates fragments through the no-argument constructor, and that path leaves
     * mActivity, app and drone unset; only the arguments bundle is restored.
     */
    constructor() : super()

    /**
     * Chains to the no-argument constructor first, then caches the drone from the application so
     * later code can read drone directly instead of going through app.
     */
    constructor(activity: H717AActivity, mApp : AlretraDroneApplication) : this() {
        mActivity = activity
        app = mApp
        drone = mApp.drone
    }

    companion object {

        /**
         * Holds the instance built by the latest newInstance call; each call replaces it, and
         * being private to the companion, it is reachable only from this class.
         */
        private var mFragment: H717VSFragment? = null



        /***
         * 新建一个Fragment对象
         */
        fun newInstance(activity: H717AActivity, picWidth:Int, picHeight:Int,mApp: AlretraDroneApplication):  H717VSFragment {
            // Builds through the two-argument constructor so the lateinit references are set
            // before the fragment is used.
            mFragment = H717VSFragment(activity, mApp)
            val bundle = Bundle()
            // The picture width and height travel in the arguments bundle under the keys
            // VSF_PIC_WIDTH and VSF_PIC_HEIGHT. Unlike the constructor fields, this bundle
            // survives recreation of the fragment.
            bundle.putInt("VSF_PIC_WIDTH", picWidth)
            bundle.putInt("VSF_PIC_HEIGHT", picHeight)
            // setArguments must be called before the fragment is attached; the Android fragment
            // classes throw IllegalStateException if arguments are set once the fragment is added
            // and its state has been saved.
            mFragment!!.setArguments(bundle)
            return mFragment as H717VSFragment
        }
    }




}
