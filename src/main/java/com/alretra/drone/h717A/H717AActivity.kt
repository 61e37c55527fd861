/*
 * Holds the state of the H717A flight screen: the drone handle, the presenter, the fragments and
 * dialogs it shows, and flags for which flight mode or panel is active. It implements many
 * listener and callback interfaces, so one instance can be handed to those fragments, dialogs and
 * views as their listener. Two loops run on the main thread from here. One re-checks every three
 * seconds whether the drone's GPS should use a virtual position. The other sends a message with
 * what = 1 to rtmHandler every second. Each loop re-posts itself and reads lateinit fields, so
 * those fields must be assigned before the loop is first posted.
 */
package com.alretra.drone.h717A

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import com.dordalix.hbsdrone.picDetection.TargetPosition
import com.google.gson.Gson
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.RID.ui.RIDInspectDialog
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.view.modeView.OriginalityVideoDialogH717Fragment
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SAireAttitudeFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.joystick.H717ARCFragment
import com.alretra.drone.alretraDrone.view.optionFragment.DebugFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.GlobalHorFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FullSceneryPicFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.LineModeDialogStepTwoFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.RangeModeDialogFragment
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
import com.alretra.drone.alretraDrone.view.widgets.FocusRelativeLayout
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.NoticeAnimationManager
import com.bridalor.drone.AlretraDrone
import com.bridalio.dialog.OpenAudioDialog
import com.bridalio.dialog.YoutobeHelpDialog
import lecho.lib.hellocharts.model.LineChartData

// Declares the activity's state fields and a periodic runnable that keeps the virtual
// GPS position in step with location settings and permissions.
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener,
    H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener,
    GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,VideoFragment.VideoFragmentListener,
    LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener,
    CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Null until assigned, so every read must allow for the null case.
     */
    private var app: AlretraDroneApplication? = null
    private var gzDeveloperMode = false
    private var gzType = 0
    private var isGZing = false
    private var isPicGZRuning = false
    private var dealTime: Long = 0
    private var dealTime2Temp: Long = 0
    private var leftMargin = 40
    private var topMargin = 0
    private var widthT = 0f
    /**
     * Null until set, so readers must test for null rather than rely on a zero default as they can
     * with widthT.
     */
    private var zoomSize: Float? = null
    private var rtmLoginTimeout = 0
    private var globalHorShow = false
    private var isOriginalityModeClick = false
    /**
     * Null until the dialog is created; like the other dialog and fragment fields below, it stays
     * null until some path assigns it.
     */
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null
    private var currentMode = 0
    private var addLon = 0.0
    private var addLat = 0.0
    private var firstShowLine = true
    /**
     * Both are lateinit. Reading drone or videoFragment before assignment throws
     * UninitializedPropertyAccessException. isVirtualPositionRun reads drone, so that runnable
     * must only be posted after drone is set.
     */
    lateinit var drone: AlretraDrone
    lateinit var videoFragment: VideoFragment
    private var ffDecode = false
    /**
     * Also lateinit and private: any presenter call made before assignment throws.
     */
    private lateinit var hpresenter: H717APresenter
    private var rightOptionFragment: BaseRightFragment? = null
    private var modeFragment: ModeFragment? = null
    private var showCamSet = false
    private var showPicSetting = false
    private var showStepTwo = false
    private var flyOptionFragment: FlyOptionFragment? = null
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var rangeModeFragment: RangeModeDialogFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var studyFragment: H501MStudyFragment? = null
    private var itemDetailFragment: MissionDetailFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var cameraSettingFragment: CameraSetBaseFragment? = null
    private var rcFragment: H717ARCFragment? = null
    private var debugFragment: DebugFragment? = null
    private var avod: AvoidanceShow? = null
    /**
     * These mode flags are public vars, so code outside this class can read and change them. Each
     * starts false, so no mode is marked running when the activity is created. ellipseRunning sits
     * among them but is private.
     */
    var delayCamRunning = false
    var driftRunning = false
    private var ellipseRunning = false
    var goAwayRunning = false
    var isLineFly = false
    var beginnerRunning = false
    var masterLensRunning = false
    var detectRunningV2 = false
    var rangeModeRunning = false
    var roketRunning = false
    var delayDigicamRunning = false
    var fullSceneryVideoRunning = false
    private var isFullScreen = false

    /**
     * They start at 0 and 0f, so any size computed from them is zero until they are assigned.
     */
    private var minWindowWidth = 0
    private var minWindowHeight = 0
    private var minWindowRadius = 0f

    /**
     * Null until assigned, so no editor tool is set when the activity is created.
     */
    private var currentEditorTool: Common.EditorTools? = null
    private var showingLine = false
    private var showingFollowDialog = false
    private var showingSurroundDialog = false
    private var showingWaypointDialog = false
    private var showingVideoBackgroun = false
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var lineModeStepTwo: LineModeDialogStepTwoFragment? = null
    private var waypointDialogFragment: WaypointModeDialogFragment? = null
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null
    private var tagX = 0
    private var tagY = 0
    private var tagRadius = 0
    private var lastX = 0
    private var lastY = 0
    private var isActive = false
    private var isLost = false
    private var vibrate = true
    private var angelDev = 0f
    private var airDetectStatus = 0
    private var clickDeBugTime: Long = 0
    private var modeChooseDialog: ModeChooseDialog? = null
    private var tipFllowDialog: CommonDialog? = null
    private var notOpenTipsDialog: CommonDialog? = null
    private var tipMasterLensDialog: CommonDialog? = null
    private var fSceneryPicFragment: FullSceneryPicFragment? = null
    private var globalC: GlobalHorFragment? = null
    private var rocketDistance = 0
    private var driftType = 0
    private var ellipseTurn = 0
    private var switchBlackkBg: Drawable? = null
    private var privTimeTask: Long = 0
    private var airIsConnection = false
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    private var isMaintenanceDevice = false
    private var remoteTypeChangeOne = false
    private var lastServoRaw = 0
    private var speekLastServoRaw = 0
    private var noticeAnimationManager: NoticeAnimationManager? = null
    private var agentDevicePromptTipsDialog: CommonDialog? = null
    private var targetPosition: TargetPosition? = null
    /**
     * Lateinit: any login call made through it before assignment throws.
     */
    private lateinit var rtmLoginUtil: RTMLoginUtil
    /**
     * Null until a launcher is assigned. The Activity Result API requires
     * registerForActivityResult to be called before the activity reaches the started state, so any
     * assignment must happen early in the lifecycle.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    private var helpdialogs: YoutobeHelpDialog? = null
    private var dialogs: OpenAudioDialog? = null
    private var module4GInfoDialog: Module4GInfoDialog? = null
    private var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener? = null
    private var initializing4GDialog: CommonDialog? = null
    private var temporaryNoflyTipsDialog: CommonDialog? = null

    /**
     * The ISSHOW_ fields are public mutable vars despite their constant-style names, and each
     * starts false.
     */
    var tempProcessCam = 0
    var tempTimerCamTime = 0
    var ISSHOW_INITIALIZING_4G = false
    var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false
    var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
    private var playWidth = 0
    private var playHeight = 0
    private var test = 0
    private var count = 0
    private var fullScreen = false
    private var quitAutoPark = false
    /**
     * An Int starting at 1 rather than a Boolean, so it can hold more than two states.
     */
    private var isFirstEnter = 1
    private var firstLifeCycle = 0
    private var autoVideoSize = 50

    private var delayCamFragment: DelayCamFragment? = null
    private var needdelayCamShowFinish = true
    private var needdelayCamTimer = true
    /**
     * Null until assigned, unlike the handlers that are created during field initialization.
     */
    private var delayCamHandler: Handler? = null
    private var delayCamRunnable: Runnable? = null
    private var firstShowSDCam = true

    var parkY = 0
    var parkY2 = 0
    var focusCamLock = false
    var focusCamLockAuto = false
    var focusWidth = 0
    var focusCenterWidth = 0
    var focusCancelWidth = 0
    var clickCancel = false
    var focusShowing = false
    private var focusArea: FocusRelativeLayout? = null
    private var tipImageWrappingDialog: CommonDialog? = null
    private var mNeedRestartAppTipsDialog: CommonDialog? = null
    private var wifiAndBluetoothTipsDialog: CommonDialog? = null
    private var clickGo = false
    private var latitudeSize: Double? = null
    private var timerShow = false
    var screenWidth = 0
    var screenHeight = 0
    private var airName = ""
    /**
     * Created during construction on the main looper, so isVirtualPositionRun always runs on the
     * UI thread.
     */
    private var isVirtualPositionHandler = Handler(Looper.getMainLooper())
    // Every 3 s, use a virtual position whenever GPS is off or location permission is missing
    private var isVirtualPositionRun: Runnable = object : Runnable {
        override fun run() {
            drone.airGPS
                .setVirtualPosition(!Utils.gpsIsOpen(activity) || !Utils.hasLocationPermissions(activity))
            // Each run re-posts itself, so the loop continues until removeCallbacks is called with
            // this runnable. Posting it a second time without removing it first starts a second
            // chain and doubles the check rate.
            isVirtualPositionHandler().postDelayed(this, 3000)
        }
    }
    /**
     * One Gson instance is built with the activity; a Gson can be reused across conversions.
     */
    private var gson = Gson()

    private var rockerStatus = false
    private var isOpenVirtualRocker = false
    private var isOnRadarView = false

    private var article = ""
    private var distance = ""
    private var speed = ""
    private var windowsTag = 0
    private var isShowFollowTip = true
    /**
     * This handler is created eagerly, but vbgsDelayedRunnable is lateinit, so the runnable must
     * be assigned before it is posted here.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private lateinit var vbgsDelayedRunnable: Runnable
    /**
     * Lateinit: attaching or calling it before assignment throws.
     */
    private lateinit var onTouchListener: View.OnTouchListener
    private var cloundMoveListener: CloundMoveListener? = null
    private var photometricLock = true
    private var EVSeekNoDone = true
    private var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener? = null
    private var originalityType = 0

    /**
     * Main-looper handler that drives the one-second tick of loginRtmRunnable.
     */
    private val loginRtmHandler = Handler(Looper.getMainLooper())
    private val loginRtmRunnable: Runnable = object : Runnable {
        override fun run() {
            // A new Message carrying what = 1 is built on every tick, and rtmHandler receives it
            // under that code. For example, after five seconds of running, five such messages have
            // been sent.
            val msg = Message()
            msg.what = 1
            rtmHandler.sendMessage(msg)
            // sendMessage runs before the re-post, so the first message goes out as soon as the
            // runnable first runs, not a second later. The 1000 ms re-post keeps the tick going
            // until the callbacks are removed from loginRtmHandler.
            loginRtmHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Lateinit but read by loginRtmRunnable on every tick, so it must be assigned before that
     * runnable is first posted; otherwise the first tick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rtmHandler: Handler

    /**
     * Both lateinit: they must be assigned before any post or removal uses them.
     */
    private lateinit var checkLostHandler: Handler
    private lateinit var checkLostRunnable: Runnable

    /**
     * These are instance vals rather than companion constants. The three request codes 2, 3 and 4
     * differ from one another.
     */
    private val PREF_ACCOUNT_NAME = "accountName"
    private val REQUEST_ACCOUNT_PICKER = 2
    private val REQUEST_AUTHORIZATION = 3
    private val REQUEST_GOOGLE_PLAY_SERVICES = 4

    private var pjDetectTime: Long = 0
    private var totalDetectTime: Long = 0
    private var pjSurfaceTime2: Long = 0
    private var totalSurfaceTime2: Long = 0
    private var count2 = 0
    private var h717VSFragment: H717VSFragment? = null

    var lastDeBugX = 0
    var lastDeBugY = 0
    private var isDetectionMode = false
    private var isDeveloperTest = false

    private var sendCancle817C = false
    private var mRIDInspectDialog: RIDInspectDialog? = null
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent? = null
    private var masterLensShowGo = false

    /**
     * Declared nullable but starting as an empty list, while positonsTemp is non-null. Because the
     * type allows null, readers of positons must still handle null if it is ever set so.
     */
    var positons : java.util.ArrayList<TargetPositionV2>? = java.util.ArrayList()

    /**
     * These handlers start null and are created later, so calls on them must allow for null until
     * then.
     */
    private var mMyHandler: MyHandler? = null
    private var parkHandler: MyparkHandler? = null
    private var mMyDetetionHandler: MyHandlerDetectin? = null
    private var lostHandler: Handler? = null
    private var lostRunnable: Runnable? = null

    private var parkStatus = 0
    private var parkX = 0
    private var parkX2 = 0

    private var detect96Width = 0
    private var detect96WidthPark = 0
    private var overCountTip = 0
    private var overCountExt = 0
    /**
     * Initial limits: the exit limit starts at twice the tip limit (200 against 100), while tCount
     * and tSurfaceCount start at 0.
     */
    private var maxDetectLimixTExit = 200
    private var maxDetectLimixTTip = 100
    private var maxDetectSurfaceLimixT = 100
    private var tCount = 0

    private var tSurfaceCount = 0
    private var backStr: String? = null
    private var detectLimitHeight = 3
    private var screenWidth96 = 0

    private var mChartData: LineChartData? = null

    private var isDeveloperMode = false

    var isFSceneryPicModeRunning = false

    private var isRequestRTCToken = false
    private var isRequestRTMToken = false

    /**
     * Both flags start false; the delay-draw handler and runnable below stay null until assigned.
     */
    private var delayDrawing = false
    private var hadDraw = false
    private var delayDrawHandler: Handler? = null
    private var delayDrawRunnable: Runnable? = null

    private var lostCount = 0
    /**
     * Null until assigned, so timer posts and removals through them need a null check.
     */
    private var setRockerTimerHander: Handler? = null
    private var setRockerTimerRun: Runnable? = null

    var positonsTemp  = java.util.ArrayList<TargetPositionV2>()

    private var isDelayModeClick = false
    private var isFSceneryPicModeClick = false

    private var canShowGo = true

    var flickMode = 0
    var closeTime = 0
    private var isTipSwitchUseVirtualJoystick = false

    /**
     * Null until a listener is assigned, so calls through it need a null check.
     */
    private var h717VSOptionListener: H717VSOptionListener? = null
}
