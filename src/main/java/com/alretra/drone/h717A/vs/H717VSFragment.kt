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
import android.widget.TextView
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
import android.view.MotionEvent
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import java.lang.ref.WeakReference
import com.bridalor.drone.bean.H717CameraParamenter
import android.app.Activity
import android.text.TextUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import android.content.DialogInterface
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import android.content.Context
import androidx.fragment.app.FragmentTransaction
import com.alretra.drone.h717A.bean.HandlerResult
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.bridalor.drone.bean.DetectStatusBean
import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import kotlin.math.abs
import android.os.Message
import android.view.animation.AnimationUtils
import androidx.annotation.NonNull
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import android.os.Vibrator
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.bridalor.application.AlretraApplication
import android.widget.LinearLayout
import com.alretra.drone.RID.bean.RIDData
import android.widget.ImageView
import android.widget.FrameLayout
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.bridalor.utils.Constants.RemoteModeType

/** 画面切换层（布局里按 id 找） */
private val H717vsFragmentBinding.cameraHunyinLayout: View
    get() = root.findViewById(R.id.cameraHunyinLayout)

/** 变焦倍数文字 */
private val H717vsFragmentBinding.zoomValueTX: TextView
    get() = cameraZoom

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>, EditMapTypeFragment.RockMapTypeListener,
    CameraSetBaseFragment.CameraSetListener, FingerDrawViewListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    FollowModeDialogFragment.FollowModeDialogListener {
    /**
     * Left uninitialised by the no-argument constructor; reading any of these three before the
     * two-argument constructor assigns them throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: H717AActivity
    /**
     * Read only in the system protection branch, where its drone's battery supplies
     * isSystemProtection. Being lateinit, it must be assigned before a call reaches that branch.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Source of every other value read here: USB and aircraft connection, battery flags, GPS
     * quality, RID data, beginner mode, current air mode and motor status.
     */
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
    /**
     * Created on the first call to modeChooseDialog and reused afterwards, so its click handler is
     * bound only once.
     */
    private var modeChooseDialog: VSFModeChooseDialog? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null

    /**
     * Read by onDebugTick; stays null until assigned, and while it is null the debug update is
     * skipped.
     */
    private var debugFragment: DebugFragment? = null
    /**
     * Last mode number stored by runningMode(Boolean, Int); the one-argument overload leaves it
     * unchanged.
     */
    var airMode = 0
    /**
     * Last remote signal level seen. Because it starts at 0, a first report of 0 changes no icon
     * and sends nothing to the tracker.
     */
    private var WifiState = 0
    private var VideoWifiState = 0
    /**
     * playWidth and playHeight go to sendDetectPosition and to DetectUtils.pic2PhonePositionVS
     * along with the vsf screen sizes and vsfDetect96Height.
     */
    private var playWidth = 0
    /**
     * playWidth and playHeight divide the box coordinates in updateGZTagPosition; at 0, the Double
     * division gives Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
     */
    private var playHeight: Int = 0


    /**
     * Only setWifiStateView changes these counters. A change to level 1 increments the first and
     * zeroes the second, and a change to level 2 does the opposite, so each counts changes into
     * its level since the other level was last entered.
     */
    private var ALRETRA_WIFI_STATU_10 = 0
    private var ALRETRA_WIFI_STATU_30 = 0

    private var isMasterLens = false

    /**
     * 当前相机类型
     */
    private var cameraType = 0

    /**
     * Selects how fingerClickPosition handles a tap: 0 disables finger drawing and sends with mode
     * 0, and 1 disables creativity drawing and sends with mode 3. Any other value only resets the
     * lost-target state.
     */
    private var gzType = 0
    private var startY = 0
    /**
     * Window y of the track's top edge, the origin for turning a touch's rawY into a slider
     * offset; zero means not yet measured.
     */
    private var startYFocal = 0
    private var yTemp = 0
    private var y2Temp = 0

    /**
     * Latest box and time, written by sendDetectPosition and read by the worker thread.
     */
    private var xTemp = 0
    private var x2Temp = 0
    private var overCountTip = 0

    /**
     * Counts consecutive calls. Each counter drops back to 0 on any call whose average falls
     * outside its band.
     */
    private var overCountExt = 0
    /**
     * Set on a down event and cleared once the finger moves more than 20 px, so longPressRunnable
     * only starts a drag for a press that stayed still.
     */
    private var isPressing = false

    private var isLongClicking = false
    /**
     * Last servo raw value. The drag and click paths clamp it to
     * `Constants.minCloundAngle`..`maxCloundAngle` before sending, but `setCloundBall` and
     * `sendCloudPlatform` store whatever they receive.
     */
    private var lastServoRaw: Int = 0
    private var speekLastServoRaw: Int = 0


    /**
     * Stored by updateVideoWH and passed on to the debug panel; nothing else here reads it.
     */
    private var ffDecode = false
    /**
     * Gates `creativityDrawing`: only when this is true does drawing ask the host for
     * `optVideoFragment(0)`.
     */
    private var isGZing: Boolean = false
    private var chooseFollowType = FollowModeDialogFragment.TYPE_FRONT

    //是否是检测模式
    private var isDetectionMode = false
    /**
     * True while modeRunningLay is shown; showModeView does nothing while this is true.
     */
    var runningMode = false // 是否执行模式动作
    // VS Function
    private var vsfScreenHeight = 0
    /**
     * Height of the picture once it is scaled to the full screen width; vsfDetect96Height is half
     * the gap between that height and the screen height.
     */
    private var vsfScreenHeight96 = 0//vsf 图传 的高 强制96处理 为中心
    /**
     * Screen size in pixels. It bounds every clamped corner to 0..width-1 and 0..height-1.
     */
    private var vsfScreenWidth = 0

    /**
     * Vertical offset subtracted from every touch y, so that coordinates start at the top of the
     * video instead of the screen; for example, a top of 150 with an offset of 96 becomes 54.
     */
    private var vsfDetect96Height = 0

    /**
     * Screen pixels per video pixel on the non-V2 path, where every touch coordinate is divided by
     * it; with 2.0, a touch at x 800 maps to video x 400. A value of 0 would make each division
     * yield Infinity or NaN.
     */
    private var vsfScale = 0f
    private var touchX = 0f
    private var touchY = 0f
    private var trackDrawArea: FocusRelativeLayout? = null
    // 画笔区域的宽度
    private var paintableAreaRealWidth = 0
    // 画笔区域的高度
    private var paintableAreaRealHeight = 0
    /**
     * The paintable area is 480 by 720 in video pixels. The Real fields hold it scaled to the
     * screen, and Min/Max hold the left/top and right/bottom screen edges of that area centred on
     * the screen.
     */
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
    /**
     * initWidget derives focusCenterWidth as 180 and focusCancelWidth as 90 from this 360.
     */
    private var focusWidth = 360 //焦点的宽度 显示控件的宽度
    // 绘制点框的大小 中心框
    private var focusCenterWidth = 0
    // 绘制点框的大小 取消框
    private var focusCancelWidth = 0


    /**
     * Reset to 1 on every setMode call and again by freeMenuMode, whichever mode is picked.
     */
    private var selectMenuItem = 1
    /**
     * Set back to 1 only in the free-mode branch of setMode.
     */
    private var forwardClickMode = 1
    private var camOtherFrag: VSCamOtherFragment? = null
    private var lockBtnRunning = false
    /**
     * Average time per detection sample, set by pinjun. The overload checks in
     * dealDetectionPosition compare against it.
     */
    private var pjDetectTime: Long = 0
    private var pjSurfaceTime2: Long = 0
    /**
     * usec of the last non-custom detection processed. A different usec marks the start of a new
     * frame of boxes.
     */
    private var privTimeTask = 0L

    /**
     * Window sizes: pinjun averages over 30 calls and pinjun2 over 70.
     */
    private var tCount = 30
    private var tSurfaceCount = 70

    var positons : ArrayList<TargetPositionV2> = ArrayList()

    /**
     * 控制震动
     */
    var vibrate = true

    // 启动检测的时间
    private var totalDetectTime: Long = 0

    /**
     * Both surface timers are zeroed only in fingerDrawOver, not after creativity boxes or taps.
     */
    private var totalSurfaceTime2 = 0L
    /**
     * Holds the last raw voltage written to batteryV. Starting at -1 makes the first battery-level
     * message write the voltage text unless the reading itself is -1.
     */
    var tempBatteryVoltage = -1

    //是否是图像跟踪2.0 true：图像跟踪2.0;false:图像跟踪1.0
    private var detectRunningV2 = false
    /**
     * Compared against 11, 19, 20 and 22 to pick a step-two action, against 30 for the centred
     * square, and against 21 for the alternate draw-enable code and the zero-corner reset.
     */
    private var originalityType = 1
    /**
     * Supplies the four raw stick values read when ROCKER_WHAT_209 arrives.
     */
    private var joystick: Joystick? = null


    // 物体识别 目标位置
    private lateinit var targetPosition: TargetPosition
    /**
     * Sent as the float parameter of the DRIFT_DIGICAM shot (type 22); for example, 2 is sent as
     * 2.0f.
     */
    private var flickMode: Int = 0

    /**
     * Set true only when fingerDrawOver completes a finger-drawn box.
     */
    private var hadDraw = false
    /**
     * Stays 100 unless test mode is on when initDetection runs; then the stored preference
     * replaces it.
     */
    private var maxDetectLimixTExit = 100
    // 识别目标时长
    private var maxDetectLimixTTip = 50
    /**
     * Lower bound for the pjSurfaceTime2 warning check; with the default of 100, only averages
     * from 101 to 999 can trigger it.
     */
    private var maxDetectSurfaceLimixT = 100
    private var imgWidthTemp = 0
    private var imgHeightTemp = 0
    /**
     * Holds the dealTime given to the latest updateGZTagPosition call, which also passes it to
     * pinjun.
     */
    private var dealTime: Long = 0
    private var dealTime2Temp: Long = 0
    /**
     * Starts at -1 so that the first call to setRemoteSignalImgView always sets an icon.
     */
    private var remoteSignalType = -1
    var remoteModeType = 0

    /**
     * 是否全屏显示
     */
    private var isFullScreen = false;
    /**
     * Last avoidance status that airConnect drew. It is reset to -1 whenever the indicator is
     * hidden, so the icon is redrawn when the indicator shows again.
     */
    var avoidanceChange = -1
    /**
     * Last avoidance status applied. Repeats are skipped, so the icon and tip appear once per
     * change, and a first status of 0 is ignored because 0 is the starting value.
     */
    var avoidClose = 0
    private var avod: AvoidanceShow? = null

    private var isSceneryVideo = false
    /**
     * Holds the currently mounted menu. Each show builds a new instance, and removeOriginalityFrag
     * sets it back to null.
     */
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null


    /**
     * Loaded in onResume from "SHOW_LATITUDE_LONGITUDE". While false, handlerSetRockerData returns
     * at once and the lat/lon branch of the handler leaves the stick readouts alone.
     */
    private var showLatlon = false

    //取消状态时是否需要发送框选取消
    private var sendCancle817C = false

    /**
     * Either this or isDeveloperTest enables the detectLog4 and detectLog5 debug lines through
     * isTestMode.
     */
    private var isDeveloperMode = false
    //是否是飞机厂家测试者
    private var isDeveloperTest: Boolean = false

    /**
     * Recomputed only when a service config exists; otherwise it keeps its previous value.
     */
    var isMaintenanceDevice = false

    /**
     * When true, goEllipseDraw skips its altitude check. It is false by default, and no code in
     * this file sets it.
     */
    private var gzDeveloperMode = false
    /**
     * When true, the gimbal ball listener ignores every event; relaySettingCloud sets it.
     */
    var relaysettingC = false
    private var isBeginnerMode = false
    private var beginnerRunning = false

    //图像跟踪是否开启
    private var isPicGZRuning = false



    /**
     * These three flags are independent: turning one on does not clear the others.
     */
    private var isDelayMode = false

    private var isGoAway = false
    private var goAwayRunning: Boolean = false
    private var isRangeMode = false
    private var rangeModeRunning: Boolean = false
    private var isEllipse = false
    private var ellipseRunning: Boolean = false
    private var isRoket = false
    private var roketRunning: Boolean = false
    private var isDrift = false
    private var driftRunning: Boolean = false
    /**
     * Default 10, sent as 10.0f for shot types 11, 20 and 30.
     */
    private var rocketDistance: Int = 10
    private var driftType = 10
    /**
     * Default 1, sent as 1.0f for the ellipse shot (type 19).
     */
    private var ellipseTurn: Int = 1
    /**
     * Set by VSF_HEAD_WHAT_12 before remoteDirectiontips runs, so that call sees the new
     * deviation.
     */
    private var angelDev = 0f
    private var phoneGPSNumber = 0f

    /**
     * 环绕中心点的经纬度
     */
    private var surroundLat = 0.0
    private var surroundLon = 0.0
    private var airDistance = 0.0
    private var airHeight = 0.0f

    /**
     * 绕点的飞行半径
     */
    private var airRadius: Double = 0.0
    /**
     * Holds the previous link state, so vsSendSwitchVideoSize(0) fires only on the change from
     * disconnected to connected, not on every status report.
     */
    private var airIsConnection = false

    /**
     * 环绕选择的类型
     * 1：绕飞机
     * 2：绕点
     */
    private var chooseSurroundType = 0
    private var chooseSurroundTypeWDialog: H501MChooseSurroundTypeDialog? = null

    /**
     * 环绕模式的参数框
     */
    private var surrowDialogFragment: SurroundModeDialogFragment? = null;

    /**
     * 显示环绕模式的弹窗框
     */
    private var showingSurroundDialog: Boolean = false;

    //跟随类型选择对话框
    private var chooseFollowTypeWDialog: H501MChooseFollowTypeDialog? = null

    /**
     * 跟随模式的参数框
     */
    private var followModeDialogFragment: FollowModeDialogFragment? = null;

    /**
     * closeAllModeDialog backs out only of a dialog whose flag is true.
     */
    private var showingFollowDialog = false
    /**
     * These mode flags set the order of onStopModeClick's checks, and any of them forces the
     * running layout in runningMode(Boolean, Int).
     */
    private var isFullScenery = false
    /**
     * These are the panorama defaults that helixStart uses until a slider callback overwrites
     * them.
     */
    private var fullScenerySetAngle = 90.0f
    private var fullScenerySetSpeed = 10.0f
    /**
     * Last size sent to the drone; since it starts at 50, a first request for 50 sends nothing.
     */
    private var autoVideoSize: Int = 50

    private var typeTemp = 1
    private var isModeTime = false

    /**
     * Gates the step-two calls in updateDetectPosition; while false, a custom-2 detection only
     * draws the box.
     */
    private var showStepTwo = false

    /**
     * Reset to 0 after every new target, just before the lost-target check is rescheduled.
     */
    var lostCount = 0


    /**
     * Gimbal track measurements in raw screen pixels; any of them being 0 makes the touch
     * listeners call getViewDatas before using them.
     */
    private  var  bgHight =0
    /**
     * Track height in pixels, the length that a full zoom sweep maps onto; zero means not yet
     * measured.
     */
    private var bgHightFocal = 0
    private var ballHight = 0
    /**
     * Pixel sizes for the zoom slider, where 0 means not measured yet; camZoomUpdate calls
     * getViewFocalDatas while any of them is still 0.
     */
    private var ballHightFocal = 0
    /**
     * Offset of the gimbal ball as moved by the up and down buttons, kept between 0 and the track
     * length.
     */
    private var  translationYCurren =0f
    /**
     * Down time shared by both step buttons, used on release to tell a short tap from a hold.
     */
    var  downTimem =0L

    private var closeTime = 0


    /**
     * Both are created at construction time, so the same runnable object can later be passed to
     * removeCallbacks to cancel a pending timeout.
     */
    private var lostHandler = Handler(Looper.getMainLooper())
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
    var delayDrawing: Boolean = false
    /**
     * Posting delayDrawRunnable here delays onDelayDrawTimeout; removing it from this handler
     * before it fires keeps detectRunningV2 unchanged.
     */
    private var delayDrawHandler = Handler(Looper.getMainLooper())
    /**
     * Calls fingerDrawEnableAndClean(101, true), then drops every pending delayDraw callback so
     * repeated lost events do not stack redraws.
     */
    private var delayDrawRunnable: Runnable = Runnable {
        fingerDrawEnableAndClean(101, true)
        delayDrawHandler.removeCallbacksAndMessages(null)
    }

    private var timerShow = false

    /**
     * Starts at -1, so the first report counts as a change unless its status is itself -1.
     */
    private var airDetectStatus = -1
    /**
     * When false, updateGZTagPosition reports an all-zero box instead of the scaled one.
     */
    private var canShowGo: Boolean = true

    private var tipFllowDialog: CommonDialog? = null
    private var tipImageWrappingDialog: CommonDialog? = null
    /**
     * Set by a status 3 report, so only the first loss in a row shows the warning and schedules
     * the auto-stop.
     */
    private var isLost: Boolean = false
    /**
     * When true, this hides the low battery, weak GPS, lock mode, idle and every flight mode text,
     * so the bar keeps whatever it showed before. It is also one of the conditions of the weak GPS
     * test for status 2013.
     */
    private var isCalibrationWrong = false

    /**
     *是否显示原创模式界面
     */
    private var isOriginalityModeClick: Boolean = false

    /**
     * 主界面往左划出来的信号view是否显示
     */
    private var isOpenLeft = false


    /**
     * Record whether the latest avoidance command asked to turn avoidance on or off; each tap sets
     * one flag and clears the other, and initWidget clears both.
     */
    private var isClickAVBt_open = false  //是否按了避障打开按钮
    private var isClickAVBt_close = false  //是否按了避障关闭按钮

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
    private var setRockerTimerRun: Runnable = object : Runnable {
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


    /**
     * Receives the VSF_HEAD_WHAT_6 message at the end of every setAirConnectionView call. While it
     * is null the message is skipped, but the status text and background are still updated.
     */
    private var mVSFHandler: VSFHandler? = null

    /**
     * Target of log(); it must be assigned before log() is called, because log() dereferences the
     * obtained Message with !!.
     */
    internal var mVSFDetectHandler: VSFDetectHandler? = null


    /**
     * Time of ACTION_DOWN on the log overlay, used at ACTION_UP to tell a tap from a drag.
     */
    private var clickDeBugTime = 0L

    /**
     * Last raw pointer position; each ACTION_MOVE shifts the overlay by the difference from it and
     * then stores the new position.
     */
    private var lastDeBugX = 0

    private var lastDeBugY = 0

    /**
     * Set from mastercamStatus while originalityType is 30, and false otherwise. When true, the
     * creativity point is drawn at screen centre rather than at the reported target.
     */
    private var masterLensShowGo = false
    private var masterLensRunning: Boolean = false
    private lateinit var mMyDetetionHandler: MyHandlerDetectin //Handler 消息机制
    /**
     * The private setter means only code inside this class can assign sysTimeTemp.
     */
    var sysTimeTemp: Long = 0
        private set

    /**
     * Each of these runnables only forwards to a method of this class, so the timing lives in the
     * handler posts and the behaviour lives in the named method.
     */
    private val camHandler = Handler(Looper.getMainLooper())

    //恢复拍照按钮可用
    private val camRunnable = Runnable {
        camHandler.removeCallbacksAndMessages(null)
        cameraPhotosOrVideoBtEnable(true)
    }

    private val longPressHandler = Handler(Looper.getMainLooper())


    /**
     * Clears all pending posts on longPressHandler, then promotes the press to a long press only
     * if no large move cancelled it in the meantime.
     */
    private val longPressRunnable = Runnable {
        longPressHandler.removeCallbacksAndMessages(null)
        if (isPressing) {
            isLongClicking = true
        }
    }
    /**
     * Moves the gimbal ball with a vertical drag once a long press has been detected. Example:
     * startY 400, bgHight 300, ballHight 60 gives a track of 240; rawY 500 gives offset 100, while
     * rawY 700 lies past 640 and is held at 240.
     */
    private var  onBallTouchListener =View.OnTouchListener{ view, event ->
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (!relaysettingC) {
                    mVBind.setCameraRightBall.alpha = 1f
                    isLongClicking = false
                    isPressing = true
                    // If the finger is still after 200 ms, longPressRunnable sets isLongClicking
                    // and dragging starts.
                    longPressHandler.postDelayed(longPressRunnable, 200)
                    touchX = event.rawX
                    touchY = event.rawY
                    // Measurements are read lazily on the first touch, because the layout may not
                    // have been measured when the listeners were attached.
                    if (ballHight == 0 || bgHight == 0 || startY == 0) {
                        getViewDatas()
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!relaysettingC) {
                    if (!isLongClicking) {
                        // Moving more than 20 px on either axis before the long press fires
                        // cancels the press for this gesture.
                        if (Math.abs(event.rawX - touchX) > 20 || Math.abs(event.rawY - touchY) > 20) {
                            isPressing = false
                        }
                    }
                    // Positions at or above startY are ignored, so the ball keeps its last offset
                    // instead of being set to 0.
                    if (isLongClicking && event.rawY > startY) {
                        if (event.rawY < startY + bgHight - ballHight) {
                            setBallPosition(event.rawY - startY) //滑块位移
                            sentCloundStatic(event.rawY - startY, (bgHight - ballHight).toFloat()) //云台移动
                        } else {
                            var sTrans = (bgHight - ballHight).toFloat()
                            setBallPosition(sTrans)
                            sentCloundStatic(sTrans, (bgHight - ballHight).toFloat())
                        }
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->                     //触队结束相关操作
                if (!relaysettingC) {
                    mVBind.setCameraRightBall.alpha = 0.7f
                    isLongClicking = false
                    isPressing = false
                }
            else -> {}
        }
        // Returning true keeps every event of the gesture coming to this listener.
        true
    }
    private  val upLongPressHandler = Handler(Looper.getMainLooper())
    /**
     * Records whether the up button (true) or the down button (false) was pressed last, before
     * upLongPressRunnable is posted.
     */
    var  isUplongClickType =true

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
    private var cameraUpTouchListener =View.OnTouchListener { view, event ->
        var action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN,MotionEvent.ACTION_POINTER_DOWN->{
                isUplongClickType=true
                downTimem=System.currentTimeMillis()
                // upLongPressRunnable runs after 300 ms unless the release removes it first.
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)


            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL,MotionEvent.ACTION_UP->{
                upLongPressHandler.removeCallbacksAndMessages(null)
                var dowmTime = System.currentTimeMillis() - downTimem
                // A release from 21 ms up to, but not including, 500 ms counts as a tap. Any other
                // duration, shorter or longer, takes the else branch.
                if (dowmTime >= 21 && dowmTime < 500) {
                    if (drone.airBaseParameters?.isDetectioning!!) {
                        // Integer division truncates the step: a 250 px track over 100 parts moves
                        // 2 px, not 2.5.
                        translationYCurren -= ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren < 0) {
                            translationYCurren = 0f
                        }
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    } else {
                        // With isDetectioning false, a tap sends sentCloundClick(1) instead of
                        // moving the ball; the down button sends 2.
                        sentCloundClick(1)
                    }
                } else {
                    // Ends a hold or a very short press by setting ytScreenTouchSpeedValue to
                    // 4500, calling sentCloundSpeek and clearing
                    // H501mCloundControlView.isScreenToach.
                    drone.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            else -> {}
        }
        true
    }
    private var cameraDownTouchListener =View.OnTouchListener { view, event ->
        var action = event.action
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        when (action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // Mirrors the up button, but records false in isUplongClickType so the shared
                // runnable can tell the buttons apart.
                isUplongClickType=false
                downTimem=System.currentTimeMillis()
                upLongPressHandler.postDelayed(upLongPressRunnable, 300)



            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                upLongPressHandler.removeCallbacksAndMessages(null)
                var dowmTime = System.currentTimeMillis() - downTimem
                if (dowmTime >= 21 && dowmTime < 500) {
                    if (drone.airBaseParameters?.isDetectioning!!) {
                        // Adds one step and is held at the track length, the mirror of the up
                        // button, which is held at 0.
                        translationYCurren += ((bgHight - ballHight) / totalPart).toFloat()
                        if (translationYCurren > bgHight - ballHight) {
                            translationYCurren = (bgHight - ballHight).toFloat()
                        }
                        setBallPosition(translationYCurren)
                        sentCloundStatic(translationYCurren, (bgHight - ballHight).toFloat())
                    } else {
                        sentCloundClick(2)
                    }
                } else {
                    drone.airBaseParameters?.ytScreenTouchSpeedValue = 4500
                    sentCloundSpeek()
                    H501mCloundControlView.isScreenToach = false
                }
            }
            else -> {}
        }
        true
    }
    /**
     * Current zoom limits. Drones without 6x zoom support get 1.0 to 3.0, time-lapse with
     * cameraMode 0 gets 1.0 to 2.5, and otherwise the setZoomRange calls set them from the
     * resolution.
     */
    private var maxZoom = 3.0

    /**
     * Zoom range that the focal slider maps onto linearly; both ends are public and can be changed
     * from outside.
     */
    var minZoom = 1.0

    /**
     * 焦距调节事件触摸监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private val onCameraFocalTouchListener: View.OnTouchListener =
        View.OnTouchListener { v, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // Brightens the ball while it is held and measures the track if any cached value
                // is still zero, so the first MOVE never divides by a zero height.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                    mVBind.setCameraBall.alpha = 1.0f
                    touchX = event.rawX
                    touchY = event.rawY
                    if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                        getViewFocalDatas()
                    }

                }

                // Clamps the finger to the track, e.g. startYFocal 400 and bgHightFocal 300: rawY
                // 550 gives offset 150, rawY 380 gives 1, rawY 800 gives 300.
                MotionEvent.ACTION_MOVE -> {
                    if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        valueUpdateDis(event.rawY - startYFocal)
                    } else if (event.rawY <= startYFocal) {
                        // The low clamp uses 1 rather than 0, so the top edge gives a zoom just
                        // above minZoom, and the min-snap branch in valueUpdateDis then sends
                        // minZoom exactly.
                        setFocalBallPosition(1f)
                        valueUpdateDis(1f)
                    } else {
                        setFocalBallPosition(bgHightFocal.toFloat())
                        valueUpdateDis(bgHightFocal.toFloat())
                    }
                    // Each move sets the app-zoom flag and restarts the two-second timer, so
                    // zoomRunnable fires once, only after dragging has stopped.
                    drone.hCamera?.appSetCamZoom = true
                    // Clears every pending message on this handler; zoomRunnable is the only thing
                    // posted to it here.
                    zoomHandler.removeCallbacksAndMessages(null)
                    zoomHandler.postDelayed(zoomRunnable, 2000)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> {
                    mVBind.setCameraBall.alpha = 0.7f
                }
            }

            // Consuming every event keeps the MOVE and UP events coming to this listener.
            true
        }
    /**
     * Lets the obstacle-avoidance speed tip appear at most once for this fragment.
     */
    private var isShowFollowTip = true
    /**
     * -1 marks "not loaded yet", so the first onResume refreshes the units unless the stored value
     * is itself -1.
     */
    private var parameterUnit = -1

    /**
     * Passed to setImageWrappingMode when the follow-mode selector is shown.
     */
    private var isShowITWrapping = false

    /**
     * Returns true for every action so that this view keeps receiving the MOVE and UP events after
     * a DOWN.
     */
    private val onTouchListener = View.OnTouchListener { view, event ->
        return@OnTouchListener when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The creativity view takes coordinates in picture pixels, so the screen position
                // is divided by vsfScale. With a scale of 1.5, a touch at x=900 becomes 600. This
                // only happens when that view is zoomed above 1.5.
                if (mVBind.vsfCreativityDrawView.scale > 1.5f) {
                    val touchX = event.x / vsfScale
                    val touchY = event.y / vsfScale
                    LogX.e("alex.chen fly log onTouch44 touchX:${touchX} touchY:${touchY}" + "  ")
                    mVBind.vsfCreativityDrawView.onTouch(touchX, touchY)
                }
                // Starts the finger-draw session before passing it the first point, which is in
                // screen coordinates together with the full screen size.
                onStartFingerDrawView()
                mVBind.vsfFingerDrawView.onTouch(
                    event.x, event.y, vsfScreenWidth,
                    vsfScreenHeight
                )
                true
            }

            MotionEvent.ACTION_MOVE -> {

                mVBind.vsfFingerDrawView.onTouch(
                    event.x, event.y, vsfScreenWidth,
                    vsfScreenHeight
                )
                true
            }

            MotionEvent.ACTION_UP -> {
                // UP ends the finger-draw session; other actions, such as a second pointer, are
                // consumed and ignored.
                onStopFingerDrawView()
                true
            }
            else -> true
        }
    }
    private var tempSpeak: String = ""
    private var tempAirhight: String = ""
    private var tempHNAValue: String = ""
    /**
     * tempZoom is the raw camera zoom (value / 10). userSetZoom is that value clamped to
     * minZoom..maxZoom and is what the slider ball shows.
     */
    private var tempZoom = 0.0
    /**
     * Last timer value written to the label, so the text is only set again when the drone's value
     * changes.
     */
    private var tempTimerCamTime: Int = 0

    private val zoomHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Runs two seconds after the last slider move: it hands zoom control back by clearing
     * appSetCamZoom, then refreshes the camera parameters.
     */
    private val zoomRunnable: Runnable = Runnable {
        drone.hCamera.appSetCamZoom = false
        getH717CameraParams()
    }
    /**
     * Number of tap steps across the gimbal track; each short tap moves the ball by track length
     * divided by this value.
     */
    private var totalPart = 100

    private var showingFocalView = true

    private var frameAnim : AnimationDrawable? = null

    private var tempBatteryVlaue = 0
    var showCamSet: Boolean = false
    var showingCamSet: Boolean = false
    /**
     * Default 1. Disconnects, idle and the basic flight modes also store 1. Status 5 stores 2, 7
     * stores 3, 4 stores 4 and 6 stores 5. Statuses 11, 12, 14, 15, 17 to 22, 30, 31 and 47 store
     * their own number. Statuses caught by the warning branches leave it unchanged.
     */
    private var currentMode = 1 // 当前飞行模式
    /**
     * Starts at -1 so that the first reading from setGPSImgView differs and writes the label, as
     * long as the satellite count is never -1.
     */
    private var tempGps = -1
    /**
     * Reset to false at the start of every `creativityGO` and set to true only once a BEGIN
     * command is sent. If it is still false afterwards, the shot was refused (recording or too
     * low) or the type matched no branch.
     */
    private var clickGo: Boolean = false


    /**
     * Set when the user cancels a target in fingerCancel, and cleared again whenever a new box is
     * drawn or a tap is sent.
     */
    private var clickCancel = false


    private var locationManager: LocationManager? = null

    private var pitch: Float? = null

    private var roll: Float? = null

    private var yaw: Float? = null


    /**
     * Cached values: latitudeSize and zoomSize are set by updateSizeBar, and the three values
     * below by the setFollow* methods, which push them to the follow dialog only while it is
     * visible.
     */
    var latitudeSize: Double? = null
    /**
     * Zoom worked out from the latest drag, before the change threshold decides whether it is
     * sent.
     */
    private var userSetZoom = 0.0
    // True from show() until the dialog's dismiss listener fires, whichever way the dialog is
    // closed.
    private var cSTypeWDigShowing = false
    /**
     * True from the moment the follow-type dialog is shown until its dismiss listener fires;
     * disChooseFollowTypeWDialog reads it so it only dismisses a dialog that is on screen.
     */
    private var cFTypeWDigShowing = false


    //设置缩放
    private var zoomSize : Float? = null


    private var vsNoticeAnimationManager: VSNoticeAnimationManager? = null

    private var sendDetectThread: Thread? = null

    /**
     * This starts as a marker value that no mode string in the menu branches uses.
     */
    internal var backStr = "backStr"

    private var count = 0

    private var count2 = 0
    /**
     * Non-null only while a tip dialog exists; its dismiss listener sets it back to null.
     */
    private var tipMasterLensDialog: CommonDialog? = null

    /**
     * Boxes gathered for the current detection timestamp; this list is handed to vsfFingerDrawView
     * on every non-custom update.
     */
    var positonsTemp: ArrayList<TargetPositionV2> = ArrayList()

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

    /**
     * Keeps the most recently created fragment in a static field; each newInstance call replaces
     * it.
     */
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

        /**
         * Creates the fragment with only the drone injected; setFragmentContainerActivity must
         * still be called before stepTwoSurround reads mActivity.
         */
        fun with(
            drone: AlretraDrone
        ):H717VSFragment {
            return H717VSFragment().apply {
                setAlretraDrone(drone)
            }
        }
}

    override fun initWidget() {
        vsfScreenWidth = HViewUtils.getRealWidth(context)
        vsfScreenHeight = HViewUtils.getRealHeight(context)
        LogX.e("alex.chen log H717VSFragment 屏幕宽高:vsfScreenWidth:$vsfScreenWidth vsfScreenHeight:$vsfScreenHeight")

        focusCenterWidth = focusWidth / 2
        focusCancelWidth = focusWidth / 4
        // The arguments bundle must be present or the !! throws; a missing key gives 0, and a
        // width of 0 would make vsfScale infinite in the next step.
        playWidth = arguments?.getInt("VSF_PIC_WIDTH", 0)!!
        playHeight = arguments?.getInt("VSF_PIC_HEIGHT", 0)!!
        //以屏幕中心点进行偏移  96
        vsfScale = vsfScreenWidth.toFloat() / playWidth //画面实际缩放比例
        vsfScreenHeight96 = (playHeight * vsfScale).toInt() //画面缩放后的高度
        vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2 //画面居中时的纵向偏移
        paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
        paintableAreaRealHeight = (paintableAreaHeight * vsfScale).toInt()
        paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
        paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
        paintableAreaMaxWidth = paintableAreaMinWidth + paintableAreaRealWidth
        paintableAreaMaxHeight = paintableAreaMinHeight + paintableAreaRealHeight
        // Both developer flags come from preferences and default to false.
        isDeveloperMode = PreferencesUtils.getInstance()
            .getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance()
            .getBoolean("DEV_DEVELOPER_TESTER", false)
        joystick = drone.joystick
        mVBind.airNameText.setAlpha(0.7f)
        AirName.optAirNameText(context, drone, mVBind.airNameText)
        initView()
        // Installed after initView so that touches on the container reach the drawing views.
        mVBind.container.setOnTouchListener(onTouchListener)
        mVSFHandler = VSFHandler(context!!)
        mMyDetetionHandler = MyHandlerDetectin(context!!)
        mVSFDetectHandler = VSFDetectHandler(context!!)
        parameterUnit = PreferencesUtils.getInstance()
            .getInt(Constants.H517A_PARAMETERS_UNIT, 0)//参数的单位
        updateUnit()

        // The notice manager is a shared instance; it is given noitceLayout as the container where
        // noticeTip messages appear.
        vsNoticeAnimationManager = VSNoticeAnimationManager.getInstance(context)
        vsNoticeAnimationManager?.addGiftContainer(mVBind.noitceLayout)
        initTest()
        isClickAVBt_open = false
        isClickAVBt_close = false
        // Leaving while the motors are not stopped needs confirmation through a dialog; otherwise
        // the host is finished at once.
        mVBind.airBackBtn.setOnClickListener {
            if (drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                showExitDialog()
            } else {
                context?.finish()
            }
        }
        mVBind.leftIsUnLock.setOnClickListener {
            if (drone.airHeartBeat.getIsDirectLine() == 1)
                return@setOnClickListener
            if (Utils.isCameraChangeFastClick(1500L))
                return@setOnClickListener

            if (!PreferencesUtils.getInstance()
                    .getBoolean("H501M_ROCKER_DOING", false)
            ) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.UnLock)
            }
        }

        mVBind.bzFasterOp.setOnClickListener {//避障开关按钮
            // The button is disabled and the progress indicator is shown before any checks, so
            // even a refused tap locks the button for the 3000 ms timer.
            mVBind.bzFasterOp.setAlpha(0.3f)
            mVBind.bzFasterOp.setEnabled(false)
            mVBind.bzFasterProgress.setVisibility(View.VISIBLE)
            RxTimerUtil.timer("bzFasterProgress", (4000 - 1000).toLong()) {
                mVBind.bzFasterProgress.setVisibility(View.GONE)
                mVBind.bzFasterOp.setAlpha(1.0f)
                mVBind.bzFasterOp.setEnabled(true)
            }
            if (!drone.airConnectionStatus.isAirConnection()) {
                noticeTip(
                    getString(R.string.h_air_disconnected),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
                return@setOnClickListener
            }
            // A status of 1 means avoidance is on, so the tap sends 0 to turn it off. That path
            // skips every precondition below. The second argument is the stored APP_CONTLOR value,
            // with 0 as the default.
            if (drone.airMode?.getAvoidanceStatus() == 1) {
                isClickAVBt_close = true
                isClickAVBt_open = false
                drone.sendMsgAPIH517A?.setAvoidance(0, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))

            } else {
                // Turning avoidance on needs running motors. It is also refused in modes 3, 16 or
                // 4 when the wind option is set, and in modes 3 or 16 while the remote is in sport
                // mode.
                if (!drone.airHeartBeat.isMotorRunning()) {
                    noticeTip(
                        getString(R.string.alretra_501_open_fly),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return@setOnClickListener
                }
                val isWindOption =
                    PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)
                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16 || drone.airMode.airCurrentMode == 4) && isWindOption) {
                    noticeTip(getString(R.string.bz_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                if ((drone.airMode.airCurrentMode == 3 || drone.airMode.airCurrentMode == 16) && drone.ht016.remoteModeType == com.bridalor.utils.Constants.RemoteModeType.remote_mode_sport.value) {
                    noticeTip(getString(R.string.bz_tip6), AnimMessage.SUGGEST_TYPE, 3000)
                    return@setOnClickListener
                }
                // The temperature and module checks apply only when the status reads exactly 0.
                if(drone.airMode?.getAvoidanceStatus()==0){
                    if(AirType.isAvoidancePlaneType(drone)){//温度高于95度时不打开避障
                        if(drone.hCamera.camTemperature.toInt() > 95){
                            noticeTip(getString(R.string.tips27), AnimMessage.SUGGEST_TYPE, 3000)
                            return@setOnClickListener
                        }
                    }
                }
                if (drone.airMode?.getAvoidanceStatus() == 0) {
                    //旧版避障：前后避障模块有待升级时提示升级
                    if (drone.hCamera.getIsAvoidanceNewVersion() != 1) {
                        // Older modules raise AVOIDANCE_NEED_UPDATE with 0 when either the front
                        // or the back unit reports a pending update. Newer modules raise it with 1
                        // whenever the calibration target differs from the BUTT value. In both
                        // cases no command is sent.
                        if (drone.avoidanceData.getForward().getUpdateStatus() > 0 || drone.avoidanceData.getBack().getUpdateStatus() > 0) {
                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE,
                                0
                            )
                            return@setOnClickListener
                        }
                    } else {
                        //新版避障
                        if (drone.avoidanceData.getAvoidanceTargetSystem() !=
                            H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_BUTT.value
                        ) {
                            drone.events.notifyDroneEvent(
                                AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_NEED_UPDATE,
                                1
                            )
                            return@setOnClickListener
                        }
                    }
                }
                // The flags are set just before the enable command is sent, and only after every
                // check has passed.
                isClickAVBt_open = true
                isClickAVBt_close = false
                drone.sendMsgAPIH517A?.setAvoidance(1, PreferencesUtils.getInstance().getInt("APP_CONTLOR", 0))
            }

        }

        // Starts with the app-driven zoom flag off. The maximum zoom rises from 3.0 to 6.0 for
        // aircraft that support 6x zoom.
        drone.hCamera?.appSetCamZoom = false
        if (AirType.isSupport6XZoom(drone)) {
            maxZoom = 6.0
        }

        mVBind.cameraPhotosOrVideo.setOnClickListener { v->
            check_motor_status(v)

            // The SD, battery and function checks apply only when connected to an aircraft that is
            // not ALRETRA_AIR_51m. Aircraft without a gimbal ignore the tap.
            if(drone.airConnectionStatus.isAirConnection() && !AirType.isALRETRA_AIR_51m(drone)){
                val SD_FREE_SIZE = 300
                if (AirType.isNoHaveGimbal(drone))
                    return@setOnClickListener
                if (drone.delayInputData.SD_status == H517Constant.SDStatus.SD_good.Value //SD卡状态正常
                    && drone.delayInputData.batteryStatus !=H517Constant.BATTERT_STATUS.BATTERY_LOW.getValue()) {//电池
                    // When the current function is neither idle state, a tap during FILMING sends
                    // the return action. On 6x-zoom aircraft it then resets the zoom label to 1,
                    // keeping whichever label format is shown. In FILM_URL_FILMING it sends the
                    // return action and stops. Any other busy function is ignored.
                    if (drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_IDLE.value && drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_FILM_URL_IDLE.value) {
                        if (drone.aerialData?.getCurrentFunction() != H517Constant.FuntionCode.H501_FILMING.value) {
                            if (drone.aerialData?.getCurrentFunction() == H517Constant.FuntionCode.H501_FILM_URL_FILMING.value) {
                                drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value,0)
                            }
                            return@setOnClickListener
                        }
                        drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value, 0)
                        if(AirType.isSupport6XZoom(drone)){//6X类型倍镜 拍照回归到1倍
                            updateZoomViewText(if(mVBind.zoomValueTX.text.toString().contains("x")){ "1.0x" }else {"1\$"}, true,false)
                        }
                    } else {
                        // In either idle state the shutter is sent only if the scaled free space
                        // is at least SD_FREE_SIZE; otherwise a toast is shown.
                        if (drone.delayInputData.SDAvailable * 1024*1024 < SD_FREE_SIZE) {
                            ToastUtils.showShort(AlretraApp.context,getString(R.string.sd_over_head))
                            return@setOnClickListener
                        }
                        drone.sendMsgAPIH517A.photoAction(ROHS517Action.PIDTRANS_ACTION_SHUTTER.value, 0)
                    }
                } else {
                    ToastUtils.showShort(AlretraApp.context,getString(R.string.sd_tishi21))
                }

            }else {
                // When disconnected, or on the 51m, a notice appears if the file index is 0, but
                // the request is still sent.
                if (drone.delayInputData.androidApp_FileIndex == 0) {
                    noticeTip(
                        AlretraApp.context.getString(R.string.sd_tishi3),
                        AnimMessage.SUGGEST_TYPE,
                        4000
                    )
                }
                // The return action is chosen only while the current task index equals
                // LOOK_SINGLE_TASK; otherwise the operating-photos action is sent.
                val action: Int =if(drone.airMode.airCurrentIndex == H517Constant.H717_TASK_CODE.LOOK_SINGLE_TASK.value) ROHS501Action.PIDTRANS_ACTION_RETURN_TO_ALRETRA.value  else ROHS501Action.PIDTRANS_ACTION_OPERATING_PHOTOS.value
                check_motor_status(v)
                // The app request is sent before the photo action.
                drone.sendMsgAPIH517A.kickAPPRequest(0x01) // Send a request to set up a photo/video.
                drone.sendMsgAPIH517A.photoAction(action,0)
            }
        }
        // 拍照按钮区 / 拍照方式图标 / 模式菜单 / 停止模式
        mVBind.alretraPhotoLay.setOnClickListener { v -> onCameraModeClick(this, v) }
        mVBind.camType.setOnClickListener { v -> onCameraSetClick(this, v) }
        mVBind.modeCloseLay.setOnClickListener { v -> onModeMenuClick(this, v) }
        mVBind.modeRunning.setOnClickListener { v -> onStopModeClick(this, v) }
        currentStatus(2, 1)
        initCloundView()
        initDetection()
        mVBind.cameraParameters.setOnClickListener {
            // The camera settings dialog opens only when a fragment manager exists and the
            // aircraft is connected.
            val weakRef = WeakReference(this).get()
            weakRef!!.fragmentManager?.let { it1 ->
                if (drone.airConnectionStatus.isAirConnection()) {
                    CameraSetBaseFragment.getInstance()
                        ?.show(it1, CameraSetBaseFragment::class.java.simpleName)
                }
            }


        }

        mVBind.imgScreenSwitching.setOnClickListener {
            // The picture switch is locked while a mode is running. Otherwise it toggles
            // cameraHunyinLayout and saves the new visibility, true when visible, under
            // IMG_SCREEN_SWITCHING.
            if (isAlreadyRunning()) {
                noticeTip(
                    getString(R.string.h501_mode_tips),
                    AnimMessage.SUGGEST_TYPE,
                    4000
                )
                return@setOnClickListener
            }
            if (mVBind.cameraHunyinLayout.getVisibility() == View.VISIBLE) {
                mVBind.cameraHunyinLayout.setVisibility(View.GONE)
                PreferencesUtils.getInstance()
                    .putBoolean(Constants.IMG_SCREEN_SWITCHING, false)
            } else {
                mVBind.cameraHunyinLayout.setVisibility(View.VISIBLE)
                PreferencesUtils.getInstance().putBoolean(Constants.IMG_SCREEN_SWITCHING, true)
            }
        }
        // Uses the same 1500 ms fast-click guard and rocker-flag check as the unlock button,
        // resetting to NONE before choosing Rocker.
        mVBind.alretraMenuRockerBtnOpen.setOnClickListener { v ->
            if (Utils.isCameraChangeFastClick(1500L))
                return@setOnClickListener

            if (!PreferencesUtils.getInstance().getBoolean("H501M_ROCKER_DOING", false)) {
                editorToolChanged(Common.EditorTools.NONE)
                editorToolChanged(Common.EditorTools.ROCKER)
            }
        }

        mVBind.modeRunningLay.setOnClickListener {
            val weakContexts = WeakReference(context)
            val weakTag = WeakReference(FollowModeSelectView.TAG)
            val weakMode = WeakReference(airMode)
            // The selector opens over contextLay with the stored airMode. It then highlights the
            // aircraft's current mode, when airMode on the drone is non-null, and dims the
            // activity background to 0.7.
            FollowModeSelectView.display(
                weakContexts.get()!!,
                mVBind.contextLay,
                weakMode.get(),
                weakTag.get(),
                this
            )
            drone.airMode?.let { it1 ->
                FollowModeSelectView.updateFollowModeSelect(
                    it1.airCurrentMode,
                    mVBind.contextLay,
                    weakTag.get()
                )
            }
            HViewUtils.updateBackgroundAlpha(activity, 0.7f)

        }

        mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
        setLockButtonEnable(false)
        // The automatic connection runs 300 ms later, posted through contextLay, after initWidget
        // has returned.
        mVBind.contextLay.postDelayed({ vSFAutoConnectionAir() }, 300)

        //云台角度复位
        val imgPTZAngle = mVBind.imgPTZAngle
        // The gimbal angle indicator starts at 0 degrees.
        imgPTZAngle.setRotation(0f)
    }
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
     * Opens the mode picker; each pick is checked against drone state and the dialog is dismissed
     * afterwards.
     */
    private fun modeChooseDialog() {
        // Runs before every show, even when the dialog already exists.
        listener?.cleanSurroundCircle()
        if (modeChooseDialog == null) {
            modeChooseDialog = VSFModeChooseDialog(context).apply {
                // A mode string that matches no branch does nothing, but the dialog is still
                // dismissed.
                setClicklistener { mode ->
                    when (mode) {
                        "NORMAL" -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            // The editor tool is reset first, then mode 1 is set.
                            setMode(1)
                        }
                        "FOLLOW" -> {
                            // The shared sendPhoneLat flag is set by both FOLLOW and SURROUND.
                            TypeCommon.sendPhoneLat = true
                            editorToolChanged(Common.EditorTools.NONE)
                            // gzType is reset before mode 11 is set.
                            gzType = 0
                            setMode(11)
                            hadDraw = false
                        }
                        "SURROUND" -> {
                            editorToolChanged(Common.EditorTools.NONE)
                            TypeCommon.sendPhoneLat = true
                            // Mode 4 is set only when the drone is not a surround type and
                            // NEW_IT_SURROUNDDELAY is false (the default). For example, a
                            // non-surround drone with the preference unset gets 4; if either is
                            // true it gets 15.
                            if (!AirType.isSurroundTypePlaneType(
                                    drone
                                ) && !PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
                                setMode(4)
                            } else {
                                setMode(15)
                            }
                        }
                        "ORIGINALITY" -> {
                            // The checks run in order: a lost link blocks first. Next, the
                            // time-lapse snap mode with camera mode 0 blocks. Only then is the
                            // gimbal checked.
                            if (!drone.airConnectionStatus.isAirConnection) {
                                val status = getString(R.string.disconnected)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                                val status = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                // An empty or null gimbal version gives the same gimbal-error
                                // message as an unhealthy gimbal.
                                if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airBaseParameters.isCloudGood) {
                                    chooseOriginalMode(1)
                                } else {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            }
                            // Cleared whether or not the original mode was entered.
                            hadDraw = false
                        }
                        "MASTER_LENS" -> {
                            // Uses the same three gates as ORIGINALITY before the master-lens
                            // checks.
                            if (!drone.airConnectionStatus.isAirConnection) {
                                val status = getString(R.string.disconnected)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value && drone.hCamera?.cameraMode!! == 0) {
                                val status = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                            } else {
                                if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion)) {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                } else if (drone.airBaseParameters.isCloudGood) {
                                    // The SD-card request is sent whenever the gimbal is healthy,
                                    // even when later checks stop the start.
                                    drone.sendMsgAPIH517A.sendSDCardRequestd()
                                    // When this returns false, nothing more happens and no message
                                    // is shown here.
                                    if (checkCanLineMode()) {
                                        // An altitude of 4.9 is blocked with the low-height
                                        // message; 5.0 passes.
                                        if (drone.airBaseParameters.altitude < 5f) {
                                            val status = getString(R.string.gz_low_heigt_error_one)
                                            noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                        } else if (drone.airMode.isRecord) {
                                            val status = getString(R.string.full_scenery_tips4)
                                            noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                        } else {
                                            // The missing card is only reported; entering the mode still goes on
                                            if (!AirType.isStoragePlaneType(
                                                    drone
                                                ) && !drone.sdCardStatus.isSdcardStatus
                                            ) {
                                                val status = getString(R.string.hbs_sdcard_absence)
                                                noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                            }
                                            // With camera mode 0, recording mode 1 is requested
                                            // before the start is announced.
                                            if (drone.hCamera.getCameraMode() == 0) {
                                                drone.sendMsgAPIH517A.sendRecordingMode(1)
                                            }
                                            // The tip dialog appears before the field updates and
                                            // the listener notification.
                                            showTipMasterLensDialog()
                                            H517Constant.obtModeSwitchRxTime()
                                            originalityType = 30
                                            gzType = 1
                                            masterLensShowGo = false
                                            // Passes the BEGINMASTERLENS option with the
                                            // master-lens mode value converted to Short; the two
                                            // floats and the int are zero.
                                            listener?.detectVSFOption(
                                                H517Constant.DetectOption.BEGINMASTERLENS.value,
                                                (AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value).toShort(),
                                                0f,
                                                0f,
                                                0
                                            )
                                        }
                                    }

                                } else {
                                    val status = getString(R.string.Fuc_notopen_gimbalerror)
                                    noticeTip(status, AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            }
                            // Cleared on every MASTER_LENS pick, blocked or not.
                            hadDraw = false
                        }
                        // The branch key comes from H517Constant.getHelixCameraStr() and is
                        // compared on each click; a match passes 2 to chooseOriginalMode.
                        H517Constant.getHelixCameraStr() -> {
                            chooseOriginalMode(2)
                        }

                    }
                    // Runs after every branch, including those that only showed a message.
                    modeChooseDialog?.dismiss()

                }
            }
        }
        // The window animation is set again on every show.
        modeChooseDialog?.window?.setWindowAnimations(R.style.vsf_mode_select_anim)
        // context must be an Activity here, or the cast throws.
        modeChooseDialog?.show(context as Activity)
        // Replaced on each show. On dismiss it passes false to the left-view, mode-view and
        // map-history-view calls.
        modeChooseDialog?.setOnDismissListener {
            hintLeftView(false)
            showModeView(false)
            showRightMapHistoryView(false)
        }
        // With window tag 1, any edit-map fragment is removed and the sliding drawer is collapsed.
        if (mActivity.windowsTag == 1) {
            if (editMapTypeFragment != null) {
                val mFragmentTransaction = childFragmentManager.beginTransaction()
                // commitAllowingStateLoss avoids an exception when the state is already saved; the
                // field keeps its reference after removal.
                mFragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
            }
            mVBind.slidingDrawerContent.visibility = View.GONE
            mVBind.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    //大师镜头提示弹窗,若带有不再提醒则只展示一次后续不再展示
    private fun showTipMasterLensDialog() {
        // Once the user chooses "don't prompt again", the tip never shows again.
        if (PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)) {
            return
        }
        // Stops a second tip from stacking on one that is still visible.
        if (tipMasterLensDialog?.isShowing == true) {
            return
        }
        tipMasterLensDialog = CommonDialog.BuilderType(context).setDialogType(CommonDialog.PIC_TIPS)
            .setContent(R.string.originality_master_lens_tip).setPicGif(R.raw.image_master_lens_tips)
            .setLeftButton(R.string.title_dont_prompt_again) { dialog, _ ->
                PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
                // The preference is stored before dismissing, so the next master-lens start
                // returns early.
                dialog.dismiss()
            }.setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }.setDisListener {
                // Clearing the field lets the next call build a new dialog.
                tipMasterLensDialog = null
            }.build()
        tipMasterLensDialog?.show()
    }


    /**
     * The SD card request is sent before any check, so it goes out even when the mode is refused.
     * If checkCanLineMode passes, an altitude strictly below 5 refuses with a tip (4 refuses, 5
     * passes); otherwise an active recording refuses, and if neither applies the originality
     * dialog opens. setMode(12) runs in every case, and since no branch of setMode matches 12,
     * that call only resets selectMenuItem to 1.
     */
    private fun chooseOriginalMode(originalMode: Int) {
        drone.sendMsgAPIH517A.sendSDCardRequestd()

        if (checkCanLineMode()) {
            if (drone.airBaseParameters.altitude < 5) {
                val gzLowHeightErrorOne = getString(R.string.gz_low_heigt_error_one)
                noticeTip(gzLowHeightErrorOne, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val fullSceneryTips4 = getString(R.string.full_scenery_tips4)
                noticeTip(fullSceneryTips4, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                // Only a warning: the dialog is still shown without an SD card
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val sdcardAbsence = getString(R.string.hbs_sdcard_absence)
                    noticeTip(sdcardAbsence, AnimMessage.SUGGEST_TYPE, 3000)
                }
                // In camera mode 0 the recording mode command is sent before the dialog opens.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(2)
                }
                showOriginalityVideoMemuDialog(originalMode)
            }

        }


        setMode(12)


    }


    /**
     * Shows or hides the mode view and the right map history view together; every branch of
     * setMode that calls this passes false.
     */
    fun showSelectModle(show: Boolean) {
        showModeView(show)
        showRightMapHistoryView(show)
    }


    /**
     * A true SHOW_DETECTION_TEST preference skips every check. Otherwise the checks run left to
     * right and stop at the first failure: connected, flying, battery not low, GPS mode, then
     * height.
     */
    fun checkCanLineMode(): Boolean {
        if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) {
            return true
        }
        return airISConnection() &&
                airIsFly() && !lowBatteryNumber() &&

                isGPSMode() && heightCheck()

    }

    /**
     * Menu modes with no branch, such as 12, only reset selectMenuItem.
     */
    fun setMode(menuMode: Int) {
        selectMenuItem = 1
        when (menuMode) {
            1 -> {// free mode
                freeMenuMode()
                forwardClickMode = 1

            }

            15 -> {// surround type selection
                chooseSurroundType()
                showSelectModle(false)

            }

            11 -> {// follow type selection
                chooseFollowType()
                showSelectModle(false)
            }

            6 -> {// image follow
                // Image follow stops here, before head mode is touched, when checkCanGZ fails.
                if (!checkCanGZ()) return
                if (!drone.airMode.isHeadMode) {
                    drone.sendMsgAPIH517A.sendHeadModel(0)
                }
                choosePicFollow()
            }


            3 -> {// follow mode view
                // The follow and surround views share this gate. It adds airIsGpsTest to the
                // checks used by checkCanLineMode and leaves out the height check, and the mode
                // chooser is hidden whether or not the gate passes.
                if (airISConnection() && airIsFly() &&
                    !lowBatteryNumber() &&
                    airIsGpsTest() &&
                    isGPSMode()
                ) {
                    showFollowModeView(1)
                }
                showSelectModle(false)
            }

            4 -> {// surround mode view
                if (airISConnection() && airIsFly() &&
                    !lowBatteryNumber() &&
                    airIsGpsTest() &&
                    isGPSMode()
                ) {
                    showSurroundModeView(1)
                }
                showSelectModle(false)
            }


        }
    }

    private fun freeMenuMode() {
        currentMode = 1
        selectMenuItem = 1
        listener?.stopAllMode()

        showSelectModle(false)


        // The right-hand fragment is switched to free mode only while the motors are stopped.
        if (!drone.airHeartBeat.isMotorRunning) {
            setRightFragment(mActivity.windowsTag, currentMode)
        }
    }


    /**
     * Hides the side views before removing the follow dialog fragment.
     */
    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }


    /**
     * Closes any open follow-type dialog first so the two dialogs are not stacked. Confirming goes
     * through setMode(6), so the image-follow checks and head-mode switch still apply.
     */
    private fun showImageFollowMe() {
        disChooseFollowTypeWDialog()
        val title: String = getString(R.string.h501m_choose_fllow)
        val content: String = getString(R.string.alretra_image_follow_dialog)
        val builder: OriginalityGuideDialog = OriginalityGuideDialog(context, title, content, 1)
        builder.show(context as Activity?)
        builder.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                builder.dismiss()
                setMode(6)
            }

            override fun doCancel() {
                builder.dismiss()
            }
        })
    }


    /**
     * A new dialog is built on each call and replaces the previous reference. The showing flag is
     * set after show and cleared only by the dismiss listener.
     */
    private fun chooseFollowType() {

        chooseFollowTypeWDialog =
            H501MChooseFollowTypeDialog(context, drone)
        chooseFollowTypeWDialog?.show(
            context as Activity?
        )
        cFTypeWDigShowing = true
        chooseFollowTypeWDialog?.setOnDismissListener { dialogInterface: DialogInterface? ->
            cFTypeWDigShowing = false
        }
        chooseFollowTypeWDialog?.setClicklistener(object : H501MChooseFollowTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // A true result from Utils.isFastClick for key detect with 2000 drops the confirm
                // before either type is handled, and the dialog stays open.
                if (Utils.isFastClick("detect", 2000)) return
                // Type 1 opens the follow mode view through setMode(3); any other type starts
                // image detection.
                if (type == 1) {
                    setMode(3)
                    chooseFollowTypeWDialog?.dismiss()
                } else {
                    isShowITWrapping = false
                    // With camera mode 0 and time-lapse snap mode, detection is refused with a tip
                    // and the dialog stays open. This check runs before checkCanGZ.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                        && drone.hCamera?.cameraMode!! == 0
                    ) {
                        val fucOperationNeedcloseCttis = getString(R.string.Fuc_Operation_NeedCloseCTtis)
                        noticeTip(
                            fucOperationNeedcloseCttis,
                            1, 3000
                        )
                        return
                    }
                    if (!checkCanGZ()) return
                    // Panorama snap mode in camera mode 0 is switched to normal before detection
                    // is prepared.
                    if (drone.hCamera?.cameraMode == 0 && drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                        drone.sendMsgAPIH517A?.sendCameraParameterH717(
                            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                            H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                        )
                    }
                    // Next, the PREPARE option with DETECT_SEND and zero for the remaining
                    // arguments goes to the listener, then the system time is sent. The dialog
                    // closes only after both.
                    H517Constant.obtModeSwitchRxTime()
                    listener?.detectVSFOption(
                        H517Constant.DetectOption.PREPARE.value,
                        AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                        0f, 0f, 0
                    )

                    drone.sendMsgAPIH517A?.sendFKSysTime()
                    chooseFollowTypeWDialog?.dismiss()
                }
            }

            override fun doCancel() {
                chooseFollowTypeWDialog?.dismiss()
            }
        })
    }


    /**
     * Does nothing once the dialog has been dismissed or was never shown, because
     * cFTypeWDigShowing is false then.
     */
    fun disChooseFollowTypeWDialog() {
        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
        }
    }

    // Builds a new dialog on every call and overwrites the previous reference.
    private fun chooseSurroundType() {
        chooseSurroundTypeWDialog = H501MChooseSurroundTypeDialog(context, drone)
        // Casting context to Activity? throws ClassCastException if the host context is not an
        // Activity.
        chooseSurroundTypeWDialog!!.show(context as Activity?)
        cSTypeWDigShowing = true
        chooseSurroundTypeWDialog?.setOnDismissListener { cSTypeWDigShowing = false }
        chooseSurroundTypeWDialog?.setClicklistener(object : H501MChooseSurroundTypeDialog.OnCommonClickListenerInterface {
            override fun doConfirm(type: Int) {
                // When Utils.isFastClick reports true for the "surround" key with a 2000 window,
                // the confirm is dropped.
                if (Utils.isFastClick("surround", 2000)) {
                    return
                }
                // Type 1 switches to mode 4 and closes the dialog. Any other type goes down the
                // detection path, and the dialog stays open.
                if (type == 1) {
                    setMode(4)
                    chooseSurroundTypeWDialog?.dismiss()
                    return
                } else {
                    // Timelapse snap mode while cameraMode is 0 blocks detection. The !! throws if
                    // hCamera is null.
                    if (drone.hCamera!!.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value) {
                        if (drone.hCamera!!.cameraMode == 0) {
                            noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis), 1, 3000)
                            return
                        }
                    }
                    // This local shadows the isMasterLens field; it holds only the checkCanGZ
                    // result and leaves the field unchanged.
                    val isMasterLens = checkCanGZ()
                    if (isMasterLens) {
                        isShowITWrapping = true
                        // Panorama snap mode is put back to normal before detection is prepared.
                        if (drone.hCamera?.cameraMode == 0) {
                            if (drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value) {
                                drone.sendMsgAPIH517A
                                    ?.sendCameraParameterH717(
                                        H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                                        H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                                    )
                            }
                        }
                        // Steps run in this order: record the mode-switch time, send PREPARE with
                        // zero coordinates and size, then push the system time.
                        H517Constant.obtModeSwitchRxTime()
                        listener?.detectVSFOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                            0f,
                            0f,
                            0
                        )
                        drone.sendMsgAPIH517A?.sendFKSysTime()
                    }
                }
            }

            override fun doCancel() {
                chooseSurroundTypeWDialog?.dismiss()
            }
        })
    }

    // When windowsTag is 1, switchPlay is requested first; then detection and finger drawing
    // start, and isPicGZRuning is set.
    fun goImageFollow() {
        if (mActivity.windowsTag == 1) {
            listener?.switchPlay()
        }
        startOrStopDetectionMode(true)
        startFingerDraw()
        isPicGZRuning = true
    }

    // The test preference skips every check. Otherwise && stops at the first failure, so only one
    // notice appears. For example, connected, motors running, gimbal good and battery 20 gives a
    // low-battery notice and false, and the GPS-mode and height checks never run.
    fun checkCanGZ(): Boolean {
        return if (PreferencesUtils.getInstance().getBoolean(Constants.SHOW_DETECTION_TEST, false)) { //开启测试
            true
        } else airISConnection() && airIsFly() && isCloudGoodState() && !lowBatteryNumber() && isGPSMode() && heightCheck()
    }


    // Besides showing the notice, a lost link also hides the mode selector.
    private fun airISConnection(): Boolean {
        if (!airIsConnection) {
            noticeTip(getString(R.string.disconnected), 1, 3000)
            showSelectModle(false)
            return false
        }
        return true
    }

    private fun airIsFly(): Boolean {
        if (!drone.airHeartBeat.isMotorRunning) {
            noticeTip(getString(R.string.alretra_501_open_fly), 1, 3000)
            return false
        }
        return true
    }

    private fun isCloudGoodState(): Boolean {
        // An empty or null gimbal version counts as a fault even when isCloudGood is true.
        if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
            noticeTip(getString(R.string.Fuc_notopen_gimbalerror), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    // Returns true when the battery is low, the reverse of the other checks, which is why
    // checkCanGZ negates it. The test is inclusive: 25 is low, 26 passes. The "%" sign is passed
    // as a format argument.
    fun lowBatteryNumber(): Boolean {
        val mBatteryPresent: Int = drone.battery.batteryValue
        if (mBatteryPresent <= 25) {
            val msg =
                String.format(getString(R.string.alretra_battery_notify), mBatteryPresent, "%")
            noticeTip(msg, 2, 5000)
            return true
        }
        return false
    }

    // A failed phone GPS test only shows phone-side notices and hides the selector; false is
    // returned only for a weak aircraft GPS signal.
    private fun airIsGpsTest(): Boolean {
        if (!drone.locationGPS.isTestGPS) {
            checkGPSStatus()
            showSelectModle(false)
        }
        if (!drone.airGPS.isGpsSignalGood) {
            noticeTip(getString(R.string.alretra_501_GPS_is_too_weak), AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    // airCurrentMode must be exactly 3. Any other value fails, and 16 selects a different message.
    fun isGPSMode(): Boolean {
        if (drone.airMode.airCurrentMode != 3) {
            var msg: String = getString(R.string.h501m_start_mode_false)
            if (drone.airMode.airCurrentMode == 16) {
                msg = getString(R.string.no_gps_tip1)
            }
            noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
            return false
        }
        return true
    }

    private fun heightCheck(): Boolean {
        // The test is strict: an altitude of exactly 4.0 fails.
        if (drone.airBaseParameters.altitude > 4f) return true else {
            noticeTip(getString(R.string.tips49), 1, 3000)
        }
        return false
    }

    // Checks the phone's own GPS hardware and provider, and only shows notices; it never blocks
    // anything.
    private fun checkGPSStatus() {
        if (Utils.hasGPSDevice(context)) { //判断是否有
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) { //判断是否开启
                noticeTip(getString(R.string.alretra_GPS_dont_opoen), 1, 3000)
            }
        } else {
            noticeTip(getString(R.string.alretra_no_gps_drvier), 1, 3000)
        }
    }

    // Hides the selector and side views and shows the container. If the panel is not already
    // showing, it reuses the panel or creates one, then replaces it into modeDialogView.
    // commitAllowingStateLoss lets this run after the state is saved, but the change can be lost
    // on restore.
    fun showFollowModeView(type: Int) {
        showSelectModle(false)
        hintLeftRightView(true)
        mVBind.modeDialogView.visibility = View.VISIBLE
        if (!showingFollowDialog) {
            if (followModeDialogFragment == null) {
                followModeDialogFragment = FollowModeDialogFragment()
                // The listener is registered only when the panel is first created; the reuse
                // branch relies on the earlier registration.
                followModeDialogFragment!!.setFollowModeDialogListener(this)
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!)
                    .commitAllowingStateLoss()
            } else {
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!)
                    .commitAllowingStateLoss()
            }
            // Passes the phone's satellite count to the panel as a Float.
            followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
        }
        // Set even when the panel was already showing.
        showingFollowDialog = true
    }

    // Removing the panel and nulling the reference makes the next showFollowModeView build a fresh
    // panel and register it again.
    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.remove(followModeDialogFragment!!).commitAllowingStateLoss()
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }

    /**
     * 设置跟随类型
     */
    override fun setFollowType(type: Int) {
        // Passed through unchanged to the listener.
        listener?.setFollowType(type);
    }

    /**
     * 开始追随
     */
    override fun startFollow() {
        listener?.startVSFFollow()
    }

    // Advances the panel only when status is true; false leaves it unchanged.
    fun startFollowCallBack(status: Boolean) {
        if (status) {
            if (followModeDialogFragment != null) {
                followModeDialogFragment?.stepTwo()
            }
        }
    }

    /**
     * 取消追随
     */
    override fun cancelFollow() {
        listener?.cancelVSFFollow()
    }

    // On success, resets the panel, restores the side views and clears showingFollowDialog so the
    // panel can be shown again.
    fun cancelFollowCallBack(status: Boolean) {
        if (status) {
            followModeDialogFragment?.cancelFollow()
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }

    // Performs the same reset as a successful cancel, but skips the listener round trip and the
    // panel's cancelFollow; type is ignored.
    override fun hintFollow(type: Int) {
        hintLeftRightView(false)
        backFollow()
        showingFollowDialog = false
    }


    // The right drawer opens only when show is false and windowsTag is 1; every other combination
    // closes it.
    fun showRightMapHistoryView(show: Boolean) {
        if (!show) {
            if (mActivity.windowsTag == 1) {
                showSlidingDrawerRight(true)
                return
            }
        }
        showSlidingDrawerRight(false)
    }

    fun dismissModeDialog() {
        modeChooseDialog?.dismiss()
    }

    // INVISIBLE hides the views but keeps their layout space. The listener receives the same flag.
    private fun hintLeftView(hint: Boolean) {
        if (hint) {
            mVBind.alretraModeLayout.visibility = View.INVISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.INVISIBLE
        } else {
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
        }
        listener?.hintLeftView(hint)
    }

    // Comparing before storing makes runningMode run only on real transitions; passing true twice
    // triggers it once.
    fun detectionMode(status: Boolean) {
        if (isDetectionMode != status){
            runningMode(status, 0)
        }
        isDetectionMode = status
    }

    fun setEllipseMode(status: Boolean) {
        if (isEllipse != status){
            runningMode(status, 0)
        }
        isEllipse = status
    }

    fun setRoketMode(status: Boolean) {
        if (isRoket != status){
            runningMode(status, 0)
        }
        isRoket = status
    }

    fun setMasterLensMode(status: Boolean) {
        if (isMasterLens != status){
            runningMode(status, 0)
        }
        isMasterLens = status
    }

    fun setRangeMode(status: Boolean) {
        if (isRangeMode != status){
            runningMode(status, 0)
        }
        isRangeMode = status
    }

    fun setGoAwayMode(status: Boolean) {
        if (isGoAway != status){
            runningMode(status, 0)
        }
        isGoAway = status
    }

    fun setDriftMode(status: Boolean) {
        if (isDrift != status){
            runningMode(status, 0)
        }
        isDrift = status
    }


    // Same transition guard as the other setters, but it calls the single-argument form of
    // runningMode.
    fun setBeginnerMode(status: Boolean) {
        if (isBeginnerMode != status){
            runningMode(status)
        }
        isBeginnerMode = status
    }


    /**
     * 切换固定点拍摄模式
     */
    fun setDelaynMode(status: Boolean) {

        // runningMode(status, 0) is called only on a real change. For example, with isDelayMode
        // false, setDelaynMode(true) calls it once; a second setDelaynMode(true) only stores the
        // same value again.
        if (isDelayMode != status) {
            runningMode(status, 0)
        }
        isDelayMode = status
    }

    /**
     * 切换全景模式
     */
    fun setFullSceneryMode(status: Boolean) {

        // Same change-only rule as the fixed-point setter.
        if (isFullScenery != status) {
            runningMode(status, 0)
        }
        isFullScenery = status
    }

    /**
     * 切换景物视频模式
     */
    fun setSceneryVideoMode(status: Boolean) {

        if (isSceneryVideo != status) {
            runningMode(status, 0)
        }
        isSceneryVideo = status
    }


    /**
     * 显示原创视频模式二级菜单页面
     * @param type Int  1：原创模式  2：全景模式  3：影视模式 5、编辑航点
     */
    private fun showOriginalityVideoMemuDialog(type: Int) {

        // The click flag and the container visibility are set before the child fragment is
        // attached, so the container is already visible when the replace commits.
        isOriginalityModeClick = true
        mVBind.originalityLay.visibility = View.VISIBLE
        orgVideoMemuDialog = OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        // The menu type travels as a string under "args"; for example, 2 becomes "2".
        bundle.putString("args", "$type")
        orgVideoMemuDialog?.arguments = bundle
        // The recording-mode command is sent only when cameraMode reads 0; any other camera mode
        // is left unchanged.
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(3) // 设置成视频模式
        }
        // commitAllowingStateLoss lets the replace go through even after the host has saved its
        // state, but then the change can be lost if that state is restored.
        childFragmentManager.beginTransaction().replace(
            com.exo.flyblackhawk.R.id.originalityLay, orgVideoMemuDialog!!
        )
            .commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored entirely. backStr starts as "backStr",
                // so a real mode string always passes.
                if (backStr != type) {


                    when (type) {
                        H517Constant.getHelixCameraStr() -> {
                            // Below an altitude of 5, a tip is shown and the method returns with
                            // originalityType unchanged. At 5 or above, the type becomes 18, and
                            // the guide is shown unless the preference has been saved as false (it
                            // defaults to true).
                            if (drone.airBaseParameters.getAltitude() < 5) {
                                noticeTip(
                                    getString(R.string.gz_low_heigt_error_one),
                                    AnimMessage.SUGGEST_TYPE,
                                    3000
                                )
                                return
                            } else {
                                originalityType = 18
                                if (PreferencesUtils.getInstance().getBoolean(
                                        "SHOW_GUIDE_FULLSCENERY", true
                                    )
                                ) {
                                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                                }
                            }
                        }

                        // The ellipse, "11", "20" and "22" branches all follow one pattern. Each
                        // records the switch time, sets showStepTwo, sets its originalityType and
                        // gzType = 1, and sends a PREPARE request with its mode value and zero
                        // coordinates.
                        H517Constant.ellipseStr -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 19
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue().toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "11" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 11
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "20" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 20
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )


                        }

                        "22" -> {
                            H517Constant.obtModeSwitchRxTime()
                            showStepTwo = true
                            originalityType = 22
                            gzType = 1
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.PREPARE.getValue(),
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue()
                                    .toShort(),
                                0f,
                                0f,
                                0
                            )

                        }
                    }

                }
            }

            // While the drone is recording, the start is refused with a tip. Otherwise the
            // panorama starts with the last stored angle and speed; these are 90 and 10 if the
            // sliders were never moved.
            override fun helixStart() {

                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                drone.sendMsgAPIH517A.sendFullSceneryStart(
                    fullScenerySetAngle,
                    fullScenerySetSpeed
                )

                H517Constant.setCUserAction(H517Constant.UserAction.UA_FullScreen.value)


            }

            override fun helixSetAngle(angle: Int) {

                // The value is stored before it is sent, so a later helixStart reuses it. For
                // example, 45 becomes 45.0f both here and in the start command.
                fullScenerySetAngle = angle.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetAngle(fullScenerySetAngle)
            }

            override fun helixSetSpeed(speed: Int) {
                fullScenerySetSpeed = speed.toFloat()
                drone.sendMsgAPIH517A.sendFullScenerySetSpeed(fullScenerySetSpeed)
            }

            // The rocket distance, flick mode and ellipse turn are only stored by these callbacks.
            // Nothing in this file sends them to the drone.
            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun startFlickMode(type: Int) {
                flickMode = type
            }

            override fun ellipseTurn(type: Int) {
                ellipseTurn = type
            }
        })
        // Opening directly as type 2 repeats the panorama altitude check at open time. Unlike the
        // menu branch, a low altitude here does not return early, so the menu stays shown.
        if (type == 2) {
            if (drone.airBaseParameters.getAltitude() < 5) {
                noticeTip(
                    getString(R.string.gz_low_heigt_error_one),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean(
                        "SHOW_GUIDE_FULLSCENERY", true
                    )
                ) {
                    showOriginalityGuide(H517Constant.getHelixCameraStr())
                }
            }
        }

    }

    /**
     * 移除原创模式二级菜单界面
     */
    private fun removeOriginalityFrag(type: Int) {
        // The flag and the container are reset first. The fragment is removed only if it is not
        // already being removed, and the reference is dropped in either case so the next show
        // builds a fresh one.
        isOriginalityModeClick = false
        mVBind.originalityLay.visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            if (!orgVideoMemuDialog!!.isRemoving) {
                childFragmentManager.beginTransaction().remove(orgVideoMemuDialog!!)
                    .commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }

    }
    /**
     * The altitude test is strictly greater than 4, so a reading of 4 shows tips49 and a reading
     * of 5 proceeds. Developer mode skips the check. When the window tag is 1, switchPlay runs
     * before detection and finger drawing start.
     */
    internal fun goEllipseDraw() {


        if (drone.airBaseParameters.getAltitude() > 4 || gzDeveloperMode) {
            if (mActivity.windowsTag == 1) {
                listener?.switchPlay()
            }


            noticeTip(getString(R.string.h_gz_error_6), AnimMessage.SUGGEST_TYPE, 3000)
            startOrStopDetectionMode(true)
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)

        }

    }


    /**
     * On success, a zoom above 10 is reset by clearing appSetCamZoom and sending focal 1.0. The
     * drawing and menu hiding run only while ellipseRunning is still false; later successes just
     * set the flag and the type again. On failure, detection is stopped with code 15.
     */
    fun ellipseStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }
            if (!ellipseRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            ellipseRunning = true
            originalityType = 19 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 15)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    /**
     * Follows the same pattern as the ellipse handler, with roketRunning, type 11 and failure code
     * 16.
     */
    fun rocketStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 16)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    /**
     * Follows the same pattern, with goAwayRunning, type 20 and failure code 17.
     */
    fun goAwayStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }

            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                mVBind.originalityLay.visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 17)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    fun driftStartSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false //app自己设置的变焦
                sentFocalData(1.0)
            }


            // Drift adds one more guard: when the draw view's cancelFrame is set, the drawing and
            // menu hiding are skipped. driftRunning still becomes true, so a later success skips
            // them as well. On failure, detection is stopped with code 20.
            if (!driftRunning) {
                if (!mVBind.vsfCreativityDrawView.cancelFrame) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    mVBind.originalityLay.visibility = View.GONE
                }


            }
            driftRunning = true
            originalityType = 22 //1, 2 原创视频   19：椭圆飞行  20：远走高飞
        } else {
            startOrStopDetectionMode(false, 20)//19：起飞降落  15：环绕飞行  16：火箭直升机  17：远走高飞
        }
    }

    /**
     * beginnerRunning always mirrors the result. A failure also turns beginner mode off and asks
     * the listener to stopMode(2).
     */
    fun beginnerStartSuccess(success: Boolean) {

        if (success) {
            beginnerRunning = success
        } else {
            beginnerRunning = success
            setBeginnerMode(false)
            listener?.stopMode(2)
        }
    }

    /**
     * Picks title and content by type; any other type gets a dialog with empty texts. Confirm
     * dismisses and stores false under the preference key equal to type, while cancel only
     * dismisses.
     */
    private fun showOriginalityGuide(type: String) {
        val title: String
        val content: String
        if (type == H517Constant.ellipseStr) {
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        } else if (type == H517Constant.helixCameraStr) {
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        } else {
            title = ""
            content = ""
        }
        val dialog = OriginalityGuideDialog(context as Context, title, content, 2)
        dialog.show(context as Activity)
        dialog.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                dialog.dismiss()
                PreferencesUtils.getInstance().putBoolean(type, false)
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Sends the two tool changes in this order: first the detection stop, then the stop of all
     * modes.
     */
    fun fnStopAllMode() {
        editorToolChanged(Common.EditorTools.stopDetectionMode)
        editorToolChanged(Common.EditorTools.STOP_ALLMODE)
    }

    /**
     * Sends only when connected and the size differs. Example: with 50 stored, a call with 0 sends
     * 0 and stores it, and a second call with 0 does nothing.
     */
    private fun vsSendSwitchVideoSize(VIDEO_SIZE: Int) {
        if (airIsConnection && autoVideoSize != VIDEO_SIZE) {
            autoVideoSize = VIDEO_SIZE
            LogX.e("设置码流大小：${VIDEO_SIZE}")
            drone.sendMsgAPIH517A.sendSwichVideoSize(VIDEO_SIZE)
        }
    }

    /**
     * Status 3 counts as lost. The tip and the 5 s auto-stop are set up only when the previous
     * status was not 3 and H517Constant.isCloseRefresh is true; any other status clears isLost.
     */
    private fun setCreativityStatus(status: Int) {
        if (status == 3) {
            if (!isLost && H517Constant.isCloseRefresh) {
                noticeTip(
                    getString(R.string.h_gz_error_1),
                    AnimMessage.WARNING_TYPE,
                    5000
                )
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfCreativityDrawView.setDetectStatus(status)
    }

    /**
     * Same loss handling as setCreativityStatus, but it updates the finger view and also passes
     * the status and drone to the follow-mode selector.
     */
    private fun setFingerDetectStatus(status: Int) {
        if (status == 3) {
            if (!isLost && H517Constant.isCloseRefresh) {
                noticeTip(
                    getString(R.string.h_gz_error_1),
                    AnimMessage.WARNING_TYPE,
                    5000
                )
                lostHandler.postDelayed(lostRunnable, 5000L)
            }
            isLost = true
        } else {
            isLost = false
        }
        mVBind.vsfFingerDrawView.setDetectStatus(status)
        mVBind.vsfViewFollowModeSelect.setDetectStatus(drone, status)
    }

    /**
     * 开启或退出跟踪
     * @param type 退出来源，为1时不向飞机发送退出指令
     */
    fun startOrStopDetectionMode(status: Boolean, type: Int = 0) {
        detectionMode(status)
        isDetectionMode = status
        // Runs on both start and stop, so starting again also cancels a pending auto-stop.
        lostHandler.removeCallbacksAndMessages(null)
        if (!status) {
            // The debug tip appears only in test mode with DETECT_LOG enabled, and only when
            // Utils.isFastClick returns false for this key and its 2000 ms window.
            if (isTestMode() && !Utils.isFastClick(
                    "startOrStopDetectionMode",
                    2000L
                )
            ) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                ) {
                    noticeTip(
                        "退出跟踪状态 type：$type",
                        AnimMessage.SUGGEST_TYPE,
                        2000
                    )
                }
            }
            checkLostHandler.removeCallbacksAndMessages(null)
            //拖动画框
            if (gzType == 0) setFingerDetectStatus(0)
            //创意画框
            else if (gzType == 1) setCreativityStatus(0)
            showStepTwo = false
            vsSendSwitchVideoSize(0)
            if (orgVideoMemuDialog != null) {
                removeOriginalityFrag(1)
            }
            // A non-null trackDrawArea is taken to mean that detetionTest holds it at child index
            // 0.
            if (trackDrawArea != null) {
                mVBind.detetionTest.removeViewAt(0)
                trackDrawArea = null
            }
            listener?.optVideoFragment(0)
            // Each branch acts only while its running flag is set, so a second stop does nothing.
            // Type 1 skips the QUIT command but still records the finish action and clears the
            // flag. originalityType itself is left unchanged.
            when (originalityType) {
                11 -> {
                    if (roketRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET_FINISH.value)
                        roketRunning = false
                    }
                }
                19 -> {
                    if (ellipseRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE_FINISH.value)
                        ellipseRunning = false
                    }
                }
                20 -> {
                    if (goAwayRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY_FINISH.value)
                        goAwayRunning = false
                    }
                }
                30 -> {
                    if (masterLensRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_MASTER_LENS.value)
                        masterLensRunning = false
                    }
                }
                21 -> {
                    // Unlike the other modes, this QUIT carries getDetectMode() as its last
                    // argument instead of 0.
                    if (detectRunningV2) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                                0.0f,
                                0.0f,
                                getDetectMode()
                            )
                        }
                        // When the drone's current air mode is 4, the cancel action is not
                        // recorded.
                        if (drone.airMode.airCurrentMode != 4) {
                            H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerImageFollow.value)
                        }
                        detectRunningV2 = false
                    }
                }
                22 -> {
                    if (driftRunning) {
                        if (type != 1) {
                            listener?.detectVSFOption(
                                H517Constant.DetectOption.QUIT.value,
                                AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                                0.0f,
                                0.0f,
                                0
                            )
                        }
                        H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.value)
                        driftRunning = false
                    }
                }
            }

        }
    }

    /**
     * 开启魔镜
     */
    fun masterLensStartSuccess(success: Boolean) {
        // On success, a zoom above 10 is reset to 1.0 after appSetCamZoom is cleared.
        // goEllipseDraw runs only on the first success, because masterLensRunning is already true
        // on later calls. On failure the stop passes type 22, which is not 1, so a running mode
        // still gets its QUIT.
        if (success) {
            //焦距大于10时，焦距拉回到1
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!masterLensRunning) {
                goEllipseDraw()
            }
            masterLensRunning = true
            originalityType = 30
        } else {
            //魔镜模式失败
            startOrStopDetectionMode(false, 22)

        }
    }

    /**
     * 拉伸距离模式
     */
    fun rangeModeStartSuccess(success: Boolean) {
        // The start tip appears only on the first success. A failure sends a close with 0.0f,
        // records the close action, clears the flag and calls stopMode(1); originalityType is not
        // touched.
        if (success) {
            //焦距大于10时，焦距拉回到1
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!rangeModeRunning) {
                noticeTip(getString(R.string.start_stretching_distance), AnimMessage.SUGGEST_TYPE, 3000)
            }
            rangeModeRunning = true
        } else {
            //拉伸距离模式失败
            drone.sendMsgAPIH517A.sendRangeMode(
                Common.USER_ACT_TYPE.USER_ACT_CLOSE.value,
                0.0f
            )
            H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_RANGE_MODE.value)
            rangeModeRunning = false
            listener?.stopMode(1)
        }
    }

    private fun startFingerDraw() {
        listener?.optVideoFragment(
            0
        )
        // The finger view is centered on the screen only in finger mode with DETECT_LOG on;
        // enable-and-clean with type 100 runs in every case.
        if (gzType == 0 && PreferencesUtils.getInstance().getBoolean(
                "DETECT_LOG",
                false
            )
        ) {
            mVBind.vsfFingerDrawView.setCenter(
                vsfScreenWidth / 2,
                vsfScreenHeight / 2
            )
        }
        fingerDrawEnableAndClean(100, true)
    }

    /**
     * Sends the call to the view chosen by gzType; the creativity view receives only enable, not
     * type.
     */
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        if (gzType == 0) {
            mVBind.vsfFingerDrawView.fingerDrawEnableAndClean(type, enable)
        } else if (gzType == 1) {
            mVBind.vsfCreativityDrawView.fingerDrawEnableAndClean(enable)
        }
    }

    private fun fingerDrawEnable(isOpen: Boolean, from: Int) {
        mVBind.vsfFingerDrawView.fingerDrawEnable(isOpen)
    }

    private fun creativityDrawEnable(isOpen: Boolean, from: Int) {
        mVBind.vsfCreativityDrawView.fingerDrawEnable(isOpen)
    }

    /*** 更新跟踪框坐标并发送 */
    fun updateGZTagPosition(
        videoType: Int,
        position: TargetPosition,
        dealTime: Long
    ) {
        // Stores the position in the lateinit field, which must be set before anything reads
        // targetPosition.
        this.targetPosition = position
        this.dealTime = dealTime
        pinjun(dealTime)

        // Each coordinate becomes coordinate * DT_PIC_WIDTH_540_V2 (or DT_PIC_HEIGHT_1080_V2) /
        // playWidth (or playHeight), truncated. Example: x1 equal to playWidth / 2 maps to half of
        // DT_PIC_WIDTH_540_V2, rounded down.
        val dx1 = (targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val dy1 = (targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2 / playHeight).toInt()
        val dx2 = (targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_540_V2 / playWidth).toInt()
        val dy2 = (targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_1080_V2 / playHeight).toInt()

        // Both paths send the same picture size and the current time; only the box differs.
        if (!canShowGo) {
            listener?.sendDetectPosition2(
                0,
                0,
                0,
                0,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        } else {
            sendDetectPosition(
                dx1,
                dy1,
                dx2,
                dy2,
                Constants.DT_PIC_WIDTH_540_V2,
                Constants.DT_PIC_HEIGHT_1080_V2,
                System.currentTimeMillis()
            )
        }
        var msg = mMyDetetionHandler?.obtainMessage()
        msg!!.what = H517Constant.DETETION_WHAT_1
        // The second text shows the center and size. Example: dx1=100, dx2=300 gives center x
        // 100+200/2=200 and w 200.
        msg.obj = HandlerResult(
            "canShowGo = $canShowGo \n 转换前：x1=${targetPosition.x1}, y1=${targetPosition.y1}, " +
                    "x2=${targetPosition.x2}, y2=${targetPosition.y2} \n" +
                    "转换后：x1 = $dx1 y1 = $dy1 x2 = $dx2 y2 = $dy2",
            "发送:(${dx1},${dy1})\n" +
                    "中心:(${dx1 + (dx2 - dx1) / 2},${dy1 + (dy2 - dy1) / 2})\n" +
                    "w:${dx2 - dx1}  h:${dy2 - dy1}"
        )
        mMyDetetionHandler?.sendMessage(msg)
    }


    fun setSysTimeTemp(sysTimeTemp: Long) {
        this.sysTimeTemp = sysTimeTemp
    }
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

    fun getSetRockerTimerRun(): Runnable {
        return setRockerTimerRun
    }

    fun setSetRockerTimerRun(setRockerTimerRun: Runnable) {
        this.setRockerTimerRun = setRockerTimerRun
    }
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
                    xTemp,
                    yTemp,
                    x2Temp,
                    y2Temp,
                    imgWidthTemp,
                    imgHeightTemp,
                    sysTimeTemp
                )
                // Sleeps Constants.detect_time milliseconds between sends.
                Thread.sleep(Constants.detect_time.toLong())
            }
            sendDetectThread = null
        }
}
    fun setVSFOptionListener(listener: VSFOptionListener) {
        this.listener = listener
    }

    /**
     * Handles one detect status report, in a fixed order: close open type dialogs, log a status
     * change, pick a tip message, update the master-lens tip and Go flag, arm or use the one-shot
     * cancel, show or hide the follow-mode selector, push the status into the active draw view,
     * then show tips and the tracking box. It needs drone assigned and mVBind non-null; a lateinit
     * drone that was never set throws UninitializedPropertyAccessException, and the many mVBind!!
     * reads throw if the binding is gone.
     */
    fun fkDetectStatus(status: DetectStatusBean) {

        if (cFTypeWDigShowing) {
            chooseFollowTypeWDialog?.dismiss()
            cFTypeWDigShowing = false
        }

        if (cSTypeWDigShowing) {
            chooseSurroundTypeWDialog?.dismiss()
            cSTypeWDigShowing = false
        }

        // The debug tip fires only when the status changes, and only in test mode with the
        // DETECT_LOG preference set, so repeated reports of one status stay quiet.
        if (airDetectStatus != status.getDetectStatus()) {
            if (this.isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                this.noticeTip("图像跟踪状态 param1:${status.getDetectStatus()}", AnimMessage.SUGGEST_TYPE, 2000);
            }
            airDetectStatus = status.getDetectStatus()
        }

        // An empty msg means no tip. CANCEL and any status not listed below leave it empty.
        var msg: String = ""
        if (status.getDetectStatus() == H517Constant.DeStatus.CANCEL.value) {
            //图像跟踪2.0 取消时发送一次框选取消

            if (AirType.isDetectV2(drone) && sendCancle817C) {
                // Clearing the flag makes this a one-shot send. It is re-armed at the end of the
                // method only by a non-CANCEL status, so TRACKING, CANCEL, CANCEL sends one cancel
                // position, not two.
                sendCancle817C = false
                // A fresh TargetPositionV2 with custom set to 2 is sent; the separate custom
                // argument of sendDetectPosition is 0 here.
                val v2 = TargetPositionV2()
                v2.custom = 2
                listener?.let {
                    it.sendDetectPosition(v2, playWidth, playHeight, 0)
                }
            }
            msg = ""
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_MIN.value) {
            msg = getString(R.string.h_gz_error_5)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_MAX.value) {
            msg = getString(R.string.h_gz_error_4)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_LOW.value) {
            msg = getString(R.string.h501m_air_height_notenough)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.NOT_GPS_MODE.value) {
            msg = getString(R.string.h501m_start_mode_false)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.BATTERY_LOW.value) {
            msg = getString(R.string.Low_battery_exit_tip)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.NOT_FLY.value) {
            msg = getString(R.string.alretra_501_open_fly)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.CLOUD_LOW.value) {
            msg = getString(R.string.detect_2)
            // In air mode 0x15, CLOUD_LOW opens the image-wrapping tip dialog when detectStateMode
            // is 1, and otherwise the follow tip dialog. Each opens only if its isTip flag is not
            // yet set.
            if (drone.airMode.airCurrentMode == 0x15) {
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping()) {
                        showTipImageWrappingDialog()
                    }
                } else {
                    if (!drone.airMode.isTipFllow()) {
                        showTipFllowDialog()
                    }
                }
            }
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TOO_LOW2.value) {
            msg = getString(R.string.detect_1)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.GIMBAL_ERROR.value) {
            msg = getString(R.string.tips51)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.SURROUND_MODE.value) {
            msg = getString(R.string.current_surround_radius_too_small)
            // SURROUND_MODE opens only the image-wrapping tip dialog, and only under the same mode
            // 0x15 and detectStateMode 1 conditions.
            if (drone.airMode.airCurrentMode == 0x15) {
                if (drone.airMode.detectStateMode == 1) {
                    if (!drone.airMode.isTipImageWrapping()) {
                        showTipImageWrappingDialog()
                    }
                }
            }
        } else if (status.getDetectStatus() == H517Constant.DeStatus.TARGET_FAR_AWAY.value) {
            msg = getString(R.string.track_dragTooFaraway)
        } else if (status.getDetectStatus() == H517Constant.DeStatus.MASTER_LENS_QUIT.value) {
            msg = getString(R.string.greate_master_exti_obs)
        }
        if ("" != msg) {
            // Tips are suppressed while clickCancel is set, so a cancel the user started does not
            // raise warnings.
            if (!clickCancel) noticeTip(msg, AnimMessage.SUGGEST_TYPE, 2000)
        }

        // The master-lens tip shows only for originalityType 30 and a positive mastercamStatus. A
        // value of 0 or less hides it, and so does any other originalityType.
        if (originalityType == 30) {
            if (status.mastercamStatus > 0) {
                if (mVBind!!.masterLensTip.visibility == View.GONE) {
                    mVBind!!.masterLensTip.visibility = View.VISIBLE
                }
                // Positive values not listed below leave the previous text in place. Apart from
                // the text, masterLensShowGo becomes true for any mastercamStatus of 3 or more.
                if (status.mastercamStatus == H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_location))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.READY_START.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_ready))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.DRIFT_AWAY.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.originality_drift_away_tip))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SURROUNDING.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_farSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLY_FORWARD.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_snapForward))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_nearSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_middleSurround))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SOAR.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.originality_soar_tip))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLY_BEFORE.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_snapForwardFly))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SPIRAL_UP.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_spiralAsc))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_flatBeatDesc))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.SLAP_DOWN.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_climpDown))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.BACK_TO_START.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_backOrigin))
                } else if (status.mastercamStatus == H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value) {
                    mVBind!!.masterLensTip.setText(getString(R.string.greate_master_finished))
                }
                //运镜开始才显示GO按钮
                masterLensShowGo = status.mastercamStatus >= 3
            } else {
                // The visibility checks avoid setting the same value again; a view that is
                // INVISIBLE is left as it is.
                if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                    mVBind!!.masterLensTip.visibility = View.GONE
                }
                masterLensShowGo = false
            }
        } else {
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }

        // Any non-CANCEL status re-arms the one-shot cancel send. This comes after the CANCEL
        // branch above, so the report that consumes the flag does not re-arm it.
        if (status.getDetectStatus() != H517Constant.DeStatus.CANCEL.value) {
            sendCancle817C = true
        } else
            if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                // On CANCEL, and only when Utils.isFastClick returns false for its key within 500
                // ms, the active draw view is re-enabled and cleared, with 102 for the finger view
                // or 103 for the creativity view, if drawing is off.
                if (gzType == 0) {
                    if (!mVBind!!.vsfFingerDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(102, true)
                    }
                } else if (gzType == 1) {
                    if (!mVBind!!.vsfCreativityDrawView.isDrawEnable) {
                        fingerDrawEnableAndClean(103, true)
                    }
                }
            }

        // The follow-mode selector shows only in finger mode while the finger view shows a frame
        // and isDetectionMode is set. post runs the setup and reveal on the view's message queue
        // after this call returns.
        if (gzType == 0) {
            if (mVBind!!.vsfFingerDrawView.isShowFrame && isDetectionMode) {
                if (mVBind!!.vsfViewFollowModeSelect.visibility == View.GONE) {
                    mVBind!!.vsfViewFollowModeSelect.post {
                        mVBind!!.vsfViewFollowModeSelect.setImageWrappingMode(drone, isShowITWrapping)
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.VISIBLE
                    }
                }
            } else {
                if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                    mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                }
            }


            //非跟踪状态且相机模式为0时设置录制模式
            if (status.getDetectStatus() != H517Constant.DeStatus.TRACKING.value) {
                // This runs on every non-TRACKING report in finger mode while cameraMode is 0, so
                // sendRecordingMode(4) is sent again with each such report.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(4)
                }
            }
        }
        //不允许显示GO时重置框选状态
        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value && !canShowGo) {
            // SHOW_GO is swapped for 0 here, so the draw view resets its box instead of offering
            // Go.
            if (gzType == 0) {
                setFingerDetectStatus(0)
            } else if (gzType == 1) {
                setCreativityStatus(0)
            }
        } else {
            // Sets the shared H517Constant.closeRefresh flag on TRACKING; nothing in this method
            // clears it.
            if (status.getDetectStatus() == H517Constant.DeStatus.TRACKING.value) {
                H517Constant.closeRefresh = true
            }
            if (gzType == 0) {
                setFingerDetectStatus(status.getDetectStatus())
            } else if (gzType == 1) {
                setCreativityStatus(status.getDetectStatus())
            }
        }

        //如果是图像跟踪2.0
        if (detectRunningV2 && !isPicGZRuning) {
            // Applies only when detectRunningV2 is set and isPicGZRuning is not. TRACKING moves to
            // image follow, and NO_TRACK goes back to choosing a picture follow.
            if (status.getDetectStatus() == H517Constant.DeStatus.TRACKING.value) {
                goImageFollow()
            } else if (status.getDetectStatus() == H517Constant.DeStatus.NO_TRACK.value) {
                choosePicFollow()
            }
        }

        if (status.getDetectStatus() == H517Constant.DeStatus.SHOW_GO.value) {
            // The Go hint runs only when Utils.isFastClick returns false for DETECT_GO within 8000
            // ms, which limits it during a run of SHOW_GO reports.
            if (!Utils.isFastClick("DETECT_GO", 8000)) {
                var msg = getString(R.string.go_tip1)
                noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (H517Constant.DeStatus.TRACKING.value == status.getDetectStatus()) {
            // clickGo is cleared only for the five listed originalityType values, each after
            // showing its start tip. For any other type no tip shows and clickGo stays set, so the
            // box update below repeats on later TRACKING reports.
            if (clickGo) {
                when (originalityType) {
                    30 -> {
                        var msg = getString(R.string.greate_master_start)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    11 -> {
                        var msg = getString(R.string.originalityText_3)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    20 -> {
                        var msg = getString(R.string.originality_tip2)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    19 -> {
                        var msg = getString(R.string.ellipse_mode_tips)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                    22 -> {
                        var msg = getString(R.string.drift_mode_tips)
                        noticeTip(msg, AnimMessage.DESC_TYPE, 3000)
                        clickGo = false
                    }
                }

                if (gzType == 1) {
                    val v2 = drone.airMode.detectMode.targetPositionV2
                    // In master-lens mode the box is a fixed 60-pixel square around screen centre.
                    // For a 1920×1080 screen it spans (930, 510) to (990, 570).
                    if (masterLensShowGo) {
                        this.setCreativityPointShow(vsfScreenWidth / 2 - 30, vsfScreenHeight / 2 - 30, vsfScreenWidth / 2 + 30, vsfScreenHeight / 2 + 30)
                    } else {
                        // Otherwise the drone's target box is converted from picture coordinates
                        // to screen coordinates before drawing.
                        val mV2 = DetectUtils.pic2PhonePositionVS(v2, vsfScreenWidth, vsfScreenHeight, playWidth, playHeight, vsfDetect96Height)
                        this.setCreativityPointShow(mV2.phX1, mV2.phY1, mV2.phX2, mV2.phY2)
                    }
                }


            }
        } else {
            // Leaving TRACKING hides a creativity point that is still shown.
            if (gzType == 1 && mVBind!!.vsfCreativityDrawView.isPointShow) {
                mVBind!!.vsfCreativityDrawView.setPointShow(false)
            }
        }


    }




    //显示图像环绕模式弹框
    private fun showTipImageWrappingDialog() {
        // Returns early while a dialog is already on screen, so repeated calls never stack two
        // copies.
        if (tipImageWrappingDialog != null) {
            val dialog = tipImageWrappingDialog!!
            if (dialog.isShowing) return
        }
        tipImageWrappingDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.affecting_surrounding_effect)
            .setPicGif(R.raw.pop_follow_page_image_wrapping)
            .setRightButton(R.string.i_got_it) { di: DialogInterface, _: Int -> di.dismiss() }
            .setDisListener { _: DialogInterface? -> tipImageWrappingDialog = null }
            .build()
        tipImageWrappingDialog?.show()
        // Tells drone.airMode that the image-wrapping tip has been shown, right after show().
        drone.airMode.setTipImageWrapping(true)
    }

    //显示跟随模式弹框
    private fun showTipFllowDialog() {
        if (tipFllowDialog != null) {
            val dialog = tipFllowDialog!!
            if (dialog.isShowing) return
        }
        tipFllowDialog = CommonDialog.BuilderType(context)
            .setDialogType(CommonDialog.PIC_TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.horizontal_plane_greater_25)
            .setPicGif(R.raw.pop_follow_page_image_follow)
            .setRightButton(R.string.i_got_it) { di: DialogInterface, _: Int -> di.dismiss() }
            .setDisListener { _: DialogInterface? -> tipFllowDialog = null }
            .build()
        tipFllowDialog?.show()
        // Same pattern as the image-wrapping tip, reporting the follow tip to drone.airMode after
        // showing it.
        drone.airMode.setTipFllow(true)
    }

    fun updateAvoidanceView() {
        // Only drones that pass this AirType check get the overlay; for all others the method
        // leaves bzLayout as it is.
        if (AirType.isDetect817DorC9or717D(drone)) {
            // The overlay needs a live connection, a nonzero avoidanceStatus and at least one of
            // the forward or back sensors with a nonzero isHealth.
            if (airIsConnection && drone.airMode.avoidanceStatus != 0 && (drone.avoidanceData.forward.isHealth != 0 || drone.avoidanceData.back.isHealth != 0)) {
                // Created on first need and then reused for every later update.
                if (avod == null) {
                    avod = AvoidanceShow()
                }
                // WIND_OPTION is cleared only when the layout goes from hidden to visible, not on
                // every update.
                if (mVBind.bzLayout.visibility == View.GONE) {
                    mVBind.bzLayout.visibility = View.VISIBLE
                    if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                        PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, false)
                    }
                }
                //更新避障界面显示
                if (avod != null) {
                    // Redraws the overlay over the activity's decor view; the DEVELOPER_MODE
                    // preference, default false, is passed through.
                    avod!!.updateAvoidanceView(
                        drone,
                        context.window.decorView,
                        context,
                        PreferencesUtils.getInstance().getBoolean(
                            "DEVELOPER_MODE",
                            false
                        )
                    )
                }
            } else {
                // Checking visibility first means avod is stopped once per hide, not on every call
                // while hidden.
                if (mVBind.bzLayout.visibility == View.VISIBLE) {
                    mVBind.bzLayout.visibility = View.GONE
                    avod?.stop()
                }
            }
        }
    }

    //设置拍照按钮是否可用
    private fun cameraPhotosOrVideoBtEnable(isEnable: Boolean) {
        // A disabled button is drawn at half opacity so the user can see it won't respond.
        if (isEnable) {
            mVBind.cameraPhotosOrVideo.isEnabled = true
            mVBind.cameraPhotosOrVideo.alpha = 1f
        } else {
            mVBind.cameraPhotosOrVideo.isEnabled = false
            mVBind.cameraPhotosOrVideo.alpha = 0.5f
        }
    }

    private fun initCloundView() {
        // Swaps the setCoundLay layout for the right-hand slider layout; both balls rest at 0.7
        // opacity and go to 1 while touched.
        mVBind.setCoundLay.visibility = View.GONE
        mVBind.setCameraRightLay.visibility = View.VISIBLE
        mVBind.setCameraRightBall.setOnTouchListener(onBallTouchListener)
        mVBind.setCameraRightBall.alpha = 0.7f
        mVBind.cameraUp.setOnTouchListener(cameraUpTouchListener)
        // This empty click listener only makes the view clickable; the touch listener returns true
        // for every event, so it never runs.
        mVBind.cameraUp.setOnClickListener { }
        mVBind.cameraDown.setOnTouchListener(cameraDownTouchListener)
        mVBind.cameraDown.setOnClickListener { }
        mVBind.setCameraBall.setOnTouchListener(onCameraFocalTouchListener)
        mVBind.setCameraBall.alpha = 0.7f
    }
    /**
     * Same long-press drag as the gimbal ball, but only ACTION_DOWN starts it and only vertical
     * movement cancels it.
     */
    private fun onCameraFocalTouch(view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isLongClicking = false
                mVBind.setCameraBall.alpha = 1f
                isPressing = true
                longPressHandler.postDelayed(longPressRunnable, 200)
                touchY = event.rawY
                if (ballHight == 0 || bgHight == 0 || startY == 0) {
                    getViewDatas()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isLongClicking) {
                    if (Math.abs(event.rawY - touchY) > 20) {
                        isPressing = false
                    }
                }
                if (isLongClicking) {
                    if (event.rawY > startYFocal && event.rawY < startYFocal + bgHightFocal - ballHightFocal) {
                        setFocalBallPosition(event.rawY - startYFocal)
                        var  length = maxZoom - minZoom
                        // Maps the pixel offset to a zoom value. Example: a 200 px track with the
                        // ball at offset 50 gives 2.0 / 200 × 50 = 0.5, so 1.0 + 0.5 = 1.5 is
                        // sent.
                        var curentDest = length / (bgHightFocal - ballHightFocal) * (event.rawY - startYFocal)
                        var postion = minZoom + curentDest
                        sentCloundStaticFocal(
                            event.rawY - startYFocal,
                            (bgHightFocal - ballHightFocal).toFloat(),
                            postion
                        )
                    } else {
                        var sTrans = (bgHightFocal - ballHightFocal).toFloat()
                        setFocalBallPosition(sTrans)
                        sentCloundStaticFocal(
                            sTrans, (bgHightFocal - ballHightFocal).toFloat(), minZoom
                        )
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mVBind.setCameraBall.alpha = 0.7f
                isLongClicking = false
                isPressing = false
            }
            else -> {}
        }
        return true
    }

    /**
     * Turns the gimbal ball listener off (true) or back on (false); this has no effect on the step
     * buttons or the focal ball.
     */
    fun relaySettingCloud(relaysettingC: Boolean) {
        this.relaysettingC = relaysettingC
    }

    fun getBallHightFocal(): Int {
        return ballHightFocal
    }

    /**
     * The focal track measurements must be set through these setters before a focal drag can
     * produce a zoom in range.
     */
    fun setBallHightFocal(ballHightFocal: Int) {
        this.ballHightFocal = ballHightFocal
    }

    fun getBgHightFocal(): Int {
        return bgHightFocal
    }

    fun setBgHightFocal(bgHightFocal: Int) {
        this.bgHightFocal = bgHightFocal
    }

    fun getStartYFocal(): Int {
        return startYFocal
    }

    fun setStartYFocal(startYFocal: Int) {
        this.startYFocal = startYFocal
    }

    @SuppressLint("SetTextI18n")
    private fun setFocalBallPosition(translationY: Float) {
        // Measures the track lazily in case this is reached before any ACTION_DOWN has measured
        // it.
        if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
            getViewFocalDatas()
        }
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            translationYCurren = translationY

            // The offset is applied as the ball's translationY, so the ball's own layout position
            // must be the top of the track.
            mVBind.setCameraBall.translationY = translationYCurren

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun valueUpdateDis(dis: Float) {

        LogX.e("H717VSFragment valueUpdateDis  dis = $dis")
        // Linear map of offset to zoom, e.g. offset 150 on a 300 px track with range 1.0 to 2.5
        // gives 1.0 + 0.5 × 1.5 = 1.75.
        userSetZoom = (minZoom + (dis / bgHightFocal) * (maxZoom - minZoom))
        var temp = Utils.formateDoubleOne(userSetZoom)
        // The label shows the value before the snap below, so a drag to 2.55 reads 2.5x or 2.6x
        // per formateDoubleOne while 2.5 is what gets compared and sent.
        mVBind.setCameraBall.text = "${temp}x"
        // Values strictly between 2.5 and 2.6 snap down to 2.5; with a 2.6-to-6.0 range the value
        // never falls there, since the lowest offset already yields at least 2.6.
        if (userSetZoom > 2.5 && userSetZoom < 2.6) {
            userSetZoom = 2.5
        }
        // Sends when the step from the last sent value is at least 0.1, e.g. 1.75 after 1.70 sends
        // nothing, while 1.81 after 1.70 sends 1.81.
        if (abs(userSetZoom - tempZoom) >= 0.1f) {
            tempZoom = userSetZoom
            sentFocalData(tempZoom)
        } else if (userSetZoom < minZoom + 0.1 && tempZoom != minZoom) {
            tempZoom = minZoom
            sentFocalData(minZoom)
        } else if (userSetZoom > maxZoom - 0.1 && tempZoom != maxZoom) {
            tempZoom = maxZoom
            sentFocalData(maxZoom)
        }
    }


    /**
     * Reads geometry from the laid-out views; called before layout, the heights and position come
     * back zero and measuring is retried on the next touch.
     */
    private fun getViewFocalDatas() {
        val startYLoc = IntArray(2)
        mVBind.setCameraBg.getLocationInWindow(startYLoc)
        ballHightFocal = mVBind.setCameraBall.height
        bgHightFocal = mVBind.setCameraBg.height
        startYFocal = startYLoc[1]

    }

    /**
     * Chooses the capture-type icon; in both branches the missing-SD icon takes priority when the
     * SD status is false and the aircraft type lacks both SD and internal storage.
     */
    private fun setCamType() {
        // Any mode other than photo mode (cameraMode 0) shows no snap-type icon
        if (drone.hCamera == null
            || drone.hCamera.cameraMode != 0
        ) {
            // sdCardStatus must be non-null here, since the !! throws otherwise.
            if (!drone.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
                mVBind.camType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context as Context,
                        R.drawable.no_sd
                    )
                )
                return
            }
            mVBind.camType.setImageDrawable(null)
            return
        }

        if (!drone.sdCardStatus?.isSdcardStatus!! && !AirType.isSDAndInternalStoragePlaneType(drone)) {
            mVBind.camType.setImageDrawable(
                ContextCompat.getDrawable(
                    context as Context,
                    R.drawable.no_sd
                )
            )
            return
        }
        // While a timed capture is ongoing the type icon is cleared; otherwise the timer text is
        // hidden and the icon follows snap_mode.
        if (drone.hCamera != null && drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value) {
            mVBind.camType.setImageDrawable(null)
        } else {
            mVBind.timerCamTime.visibility = View.GONE
            val snapMode = drone.hCamera?.snap_mode!!
            when (snapMode) {
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_single
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_HDR.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_hdr
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_CTI.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_continuous
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_AEBCTI.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_aeb
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value -> {
                    mVBind.camType.setImageDrawable(
                        ContextCompat.getDrawable(
                            context as Context,
                            R.drawable.camera_timing
                        )
                    )
                }

                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_PANORAMA.value -> {
                    // A panorama sub-type that matches none of these four leaves whatever image
                    // the icon already had.
                    val integer = drone.hCamera?.enPanoMode
                    if (integer == H717CameraParamenter.FullSceneryType.Panorama_Sphere.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.camera_spherical
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_180.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_180_01
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_verticalgrip.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_vertical_02
                            )
                        )
                    } else if (integer == H717CameraParamenter.FullSceneryType.Panorama_Ultra_wide_angle.type) {
                        mVBind.camType.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.panorama_wide_angle_03
                            )
                        )
                    }
                }

                else -> {
                    // Unknown snap modes clear the icon.
                    mVBind.camType.setImageDrawable(null)
                }
            }
        }
    }


    /**
     * For 4K, range depends on recording: aircraft with fixed 6X zoom get 1.0 to 6.0, others split
     * on camZoom, e.g. camZoom 30 gives 2.6 to 6.0 and 25 gives 1.0 to 2.5; every other resolution
     * gets 1.0 to 2.5.
     */
    private fun setZoomRangeNew(camRes: Int) {

        if (camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value) {
            if (drone.airMode?.isRecord!!) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    // camZoom must be non-null here, since the !! throws otherwise.
                    if (drone.hCamera?.camZoom!! <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                // When not recording, 4K always allows the full 1.0 to 6.0.
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    // 设置当前相机的zoom范围
    private fun setZoomRange(resolution: Int) {
        // The three 4K frame rates share the recording and camZoom split of setZoomRangeNew but
        // have no fixed-6X check; the listed 2K7, 1080P and 720P rates give 1.0 to 2.5.
        if (resolution == H717CameraParamenter.Resolution.RES_4K_25fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_30fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == H717CameraParamenter.Resolution.RES_4K_60fps.value) {
            if (drone.airMode?.isRecord!!) {
                if (drone.hCamera?.camZoom!! <= 25) {
                    minZoom = 1.0
                    maxZoom = 2.5
                } else {
                    minZoom = 2.6
                    maxZoom = 6.0
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }


        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_2K7_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_1080P_120fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value) {
            minZoom = 1.0
            maxZoom = 2.5

        } else if (resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value) {
            // A resolution matching none of the listed values leaves minZoom and maxZoom as they
            // were.
            minZoom = 1.0
            maxZoom = 2.5

        }
    }

    private fun showExitDialog() {
        // The context must be an Activity, since show() receives it cast to Activity and that cast
        // throws otherwise.
        val hLoginDialog = H501MCommonDialog(
            context as Context,
            getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            getString(R.string.hubsna_zino_exit_next),
            getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        // Outside touches and the back key cannot close the dialog, so it closes only through its
        // two buttons.
        hLoginDialog.setCanceledOnTouchOutside(false)
        hLoginDialog.setCancelable(false)
        hLoginDialog.show(context as Activity)
        hLoginDialog.setClicklistener(object : H501MCommonDialog.OnCommonClickListenerInterface {
            override fun cancelClick() {
                hLoginDialog.dismiss()
            }

            // Submit dismisses the dialog the same way cancel does; neither button does anything
            // further.
            override fun submitClick() {
                hLoginDialog.dismiss()

            }

        })
    }
    /**
     * 设置窗口代理
     */
    fun setFragmentContainerActivity(@NonNull activity: H717AActivity){
        mActivity=activity
    }
    /**
     * 无人机代理
     */
    fun setAlretraDrone(@NonNull drone: AlretraDrone){
        this.drone=drone
    }


    /**
     * 设置相机类型
     */
    fun setCameraType(type: Int) {
        // The cameraType guard keeps icons from being set again on repeated calls; for example,
        // calling with 2 twice sets the shoot icon once. In case 1 the photo icon is set outside
        // the guard on every call, except while the timer capture status is ongoing. Unknown types
        // change nothing, not even cameraType.
        when (type) {
            1 -> {
                if(drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value){
                }else{
                    mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_camera_pic_mode_btn_bg)
                }
                if (cameraType != type) {
                    mVBind.camType.visibility = View.VISIBLE
                    cameraType = type
                }
            }

            2 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_shoot)
                mVBind.camType.visibility = View.GONE
                showRecTime(false)
                cameraType = type
            }
            3 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.h501m_videoing)
                cameraType = type
            }
            // 延时悬停
            4 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.delay_suspend)
                mVBind.camType.visibility = View.GONE

                cameraType = type
            }
            5 -> if (cameraType != type) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_02)
                mVBind.camType.visibility = View.GONE

                cameraType = type
            }

            else -> {
            }
        }
    }

    /**
     * Writes only when the state actually changes; a disabled button is drawn at half alpha.
     */
    fun enableCameraPhotosOrVideo(enable: Boolean) {
        if (enable) {
            if (!mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = true
                mVBind.cameraPhotosOrVideo.alpha = 1f
            }
        } else {
            if (mVBind.cameraPhotosOrVideo.isEnabled) {
                mVBind.cameraPhotosOrVideo.isEnabled = false
                mVBind.cameraPhotosOrVideo.alpha = 0.5f
            }
        }
    }


    /**
     * 更新方位杆
     *
     * @param zoom
     * @param latitude
     */
    fun updateSizeBar(zoom: Float, latitude: Double) {
        // The fields are assigned before the message is sent so that the handler reads the new
        // zoom and latitude.
        zoomSize = zoom

        latitudeSize = latitude
        var message = Message();
        message.what = H517Constant.VSF_CON_WHAT_101;
        mVSFHandler?.sendMessage(message);
    }

    /**
     * 初始view
     */
    fun initView() {
        // Each tap flips isOpenLeft and passes the same value as both isOpenDrawer arguments, so
        // opening the drawer also enters full screen.
        selectPlayCamera()
        // 对侧边栏的点击事件
        mVBind.slideButtonLeft.setOnClickListener {
            if (!isOpenLeft) {
                isOpenLeft = true
                isOpenDrawer(true, true)
            } else {
                isOpenLeft = false
                isOpenDrawer(false, false)
            }
        }
    }

    /**
     * 设置顶部图标的转动状态
     */
    fun setTopRotateIcon(running: Boolean) {

        // The running flag travels as the message obj; the handler reads it there.
        var message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_7
        message.obj = running
        mVSFHandler?.sendMessage(message)

    }

    fun hintLeftRightView(show: Boolean) {

        // The flag means full screen: true slides the left tools and photo layout out, and false
        // brings them back in. The handler is told first, then the views animate, then
        // isFullScreen and the right drawer follow. Leaving full screen also resets the listener
        // to follow type 2 and surround type 1.
        var message = Message()
        message.what = H517Constant.FLYOPTION_WHAT_302
        message.obj = show
        mVSFHandler?.sendMessage(message)


        if (show) {
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.animation = AnimationUtils.makeOutAnimation(context, true)
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeOutAnimation(context, true)
        } else {
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.animation = AnimationUtils.makeInAnimation(context, false)
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.animation = AnimationUtils.makeInAnimation(context, false)
        }

        this.isFullScreen = show
        showSlidingDrawerRightEnable(show);

        if (!show) {
            listener?.setFollowType(2);
            listener?.setSurroundType(1);
        }

    }

    /**
     * 设置Gps信号值
     *
     * @param gpsSign
     */
    fun setFollowGpsSign(gpsSign: Float) {
        // The value is always cached but is pushed to the follow dialog only while that dialog is
        // visible.
        phoneGPSNumber=gpsSign
        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible == true)) {
            followModeDialogFragment?.setFollowGpsSign(this.phoneGPSNumber);
        }
    }

    /**
     * 设置跟随的飞行器的高度
     *
     * @param airHight
     */
    fun setFollowAirHight(airHight: Float) {
        this.airHeight=airHight
        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible() == true)) {
            followModeDialogFragment?.setFollowAirHight(this.airHeight);
        }
    }

    /**
     * 设置跟随的飞行器的距离
     *
     * @param dist 飞行距离
     */
    fun setFollowAirDistance(dist: Double) {
        this.airDistance=dist

        if (followModeDialogFragment != null && (followModeDialogFragment?.isVisible() == true)) {
            followModeDialogFragment?.setFollowAirDastinct(this.airDistance);
        }
    }

    // =======================================环绕模式开始===============================================

    /**
     * 进入环绕模式弹窗
     */
    fun showSurroundModeView(type: Int) {
        // Hides mode selection, clears the follow flag and enters full screen. A new dialog is
        // created and committed only when none is showing; otherwise the existing one is reused.
        // Types 2 and 22 then go straight to step two through stepTwoSurround.
        showSelectModle(false)
        showingFollowDialog = false
        hintLeftRightView(true);
        // 环绕模式
        if (!showingSurroundDialog) {
            mVBind.modeDialogView.setVisibility(View.VISIBLE)

            surrowDialogFragment = SurroundModeDialogFragment();

            // 设置环绕模式点击事件
            surrowDialogFragment?.setSurroundModeDialogListener(this)

            val fm = childFragmentManager

            fm.beginTransaction()
                .replace(
                    com.exo.flyblackhawk.R.id.modeDialogView,
                    surrowDialogFragment!!
                ).commitAllowingStateLoss()

            val args = Bundle();
            args.putInt("step", type);
            surrowDialogFragment?.setArguments(args);
        }

        isShowingSurroundDialog(true)

        if (surrowDialogFragment != null && (type == 2 || type == 22)) {
            stepTwoSurround();
        }
    }

    /**
     * 删除弹窗
     */
    private fun removeSurrouwModeDialogFragment() {
        // Clears the flag and notifies the listener before the fragment is removed.
        isShowingSurroundDialog(false);
        if (surrowDialogFragment != null) {
            val fm2 = childFragmentManager

            fm2.beginTransaction()
                .remove(
                    surrowDialogFragment!!
                ).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    /**
     * 回来
     */
    override fun backSurround() {
        // 第一步，导航到主界面
        hintLeftRightView(false)

        // 第二步，删除环绕弹窗
        removeSurrouwModeDialogFragment()

        // Runs last, after the dialog is removed, so the orbit point also disappears from the map.
        cleanMapPoint()
    }

    /**
     * 设置环绕类型
     *
     * @param surroundType 进入环绕模式的类型
     */
    override fun setSurroundType(surroundType: Int) {
        // Type 1 centres the orbit on the aircraft's current GPS. Type 2 centres it on the phone
        // and takes the radius as the phone-to-aircraft distance; for example, an aircraft 30 m
        // from the phone gives airRadius 30.0, which is shown in the dialog. Other values only
        // change chooseSurroundType.
        LogX.e("H717AActivity setSurroundType")
        this.chooseSurroundType = surroundType
        if (surroundType == 1) {

            // 如果绕飞机，则绑定飞行器的数据
            // AIR 飞机
            surroundLat = drone.airGPS.airLat;
            surroundLon = drone.airGPS.airLon;
        } else if (surroundType == 2) {

            // 如果绕点，则绑定手机的数据
            // IPHONE 手机
            surroundLat = drone.locationGPS.locationLat;
            surroundLon = drone.locationGPS.locationLon;

            // 计算两点之间的距离
            var phoneLatLng: LatLng = LatLng(surroundLat, surroundLon)
            var airLatLng: LatLng = LatLng(drone.airGPS.airLat, drone.airGPS.airLon)
            airRadius = GeoTools.getDistance(phoneLatLng, airLatLng).valueInMeters()

            this.setSrroundAriRadiusData(airRadius)
        }
    }

    /**
     * 手机中心第一步
     */
    override fun forwardSurround() {
        // Step one is handled entirely by the dialog.
        surrowDialogFragment?.stepOne();
    }

    /**
     * 手机中心第二步
     */
    override fun stepTwoSurround() {
        // When the global map-point flag is set, the centre must be picked on the map. The view
        // switches away from the map window if needed, a 4-second tip is shown and the dialog is
        // closed through hintSurround. The dialog returns later through setSurroundPoint. Without
        // the flag, the dialog is opened if needed and moved to step two.
        if (FuntionModes.isSurroundModeMapPoint) {
            // 环绕模式只能在地图中设置
            val windowsTag = mActivity.windowsTag
            if (windowsTag == 2) {
                // 如果在地图页面，则切换到图传界面，在地图中长按取点
                listener?.setVSFSwitchViewOpt();
                listener?.switchPlay();
            }
            var tip = getString(R.string.sorround_tip4);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            hintSurround(2);
        } else {
            if (!showingSurroundDialog) {
                //如果不环绕模式，进入环绕模式,--一般不走这里
                showSurroundModeView(1);
            }

            surrowDialogFragment?.stepTwo();
        }
    }

    /**
     * 地图上设置环绕点
     */
    private fun surroundMapstepTwo() {
        // Reached only from setSurroundPoint after it clears the map-point flag. The nested
        // stepTwoSurround from showSurroundModeView(22) therefore takes its dialog branch and does
        // not close the dialog again.
        if (!showingSurroundDialog) {
            // 如果不环绕模式，进入环绕模式
            showSurroundModeView(22);
        }

        surrowDialogFragment?.stepTwo();
    }

    /**
     * 手机中心第3步
     */
    override fun stepThteeSurround() {
        // Only asks the listener to start; the dialog moves to step three when
        // startSurroundCallBack(true) arrives.
        listener?.startVSFSurround();
    }

    /**
     * 取消绕点地图位置
     */
    override fun cleanMapPoint() {
        listener?.vsfCleanMapPoint();
    }


    /**
     * A false status leaves the dialog on its current step.
     */
    fun startSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.stepThree();
        }
    }

    /**
     * On success the dialog is told first. Then backSurround restores the main view, removes the
     * dialog and clears the map point.
     */
    fun cancelSurroundCallBack(status: Boolean) {
        if (status) {
            surrowDialogFragment?.cancelFollow();
            // 返回home页面
            hintLeftRightView(false);
            // 关闭手机中心弹窗
            backSurround()
            showingSurroundDialog = false
        }
    }


    /**
     * Only a request; teardown happens in cancelSurroundCallBack once the result comes back.
     */
    override fun cancelSurround() {
        listener?.cancelVSFSurround()
    }

    /**
     * Restores the main view and removes the dialog but, unlike backSurround, keeps the map point.
     */
    override fun hintSurround(type: Int) {
        // 第一步，开启主界面
        hintLeftRightView(false)
        // 第二步，删除弹窗
        removeSurrouwModeDialogFragment()
        // 第三步，开启主界面
        hintLeftRightView(false)
    }

    /**
     * 环绕模式暂停
     */
    override fun suspendSurround() {
        listener?.suspendVSFSurround()
    }

    /**
     * 3、开始
     */
    override fun startSurround() {
        listener?.startVSFSurround()
    }

    /**
     * Passes the pause state straight to the dialog.
     */
    fun surroundSuspend(suspend: Boolean) {
        surrowDialogFragment?.surroundSuspend(suspend)
    }

    /**
     * 手机中心地图中心
     */
    override fun centerSurround() {
        listener?.centerVSFSurround()
    }

    /**
     * 环绕模式飞行速度
     */
    override fun setSpeedSurround(speed: Float) {
        listener?.setVSFSpeedSurround(speed);
    }

    /**
     * 设置绕飞机的最大速度
     */
    fun setMaxSpeek(speed: Float) {
        // The value is passed even when the dialog is not visible.
        surrowDialogFragment?.setMaxSpeek(speed)
    }

    fun setSurrowAirHight(airHight: Float) {
        // Height is forwarded only while the dialog is visible, unlike the radius setters below.
        if (surrowDialogFragment != null && (surrowDialogFragment?.isVisible() == true)) {
            surrowDialogFragment?.setSrroundAriHightData(airHight);
        }
    }

    fun setSrroundAriRadiusData(airRadius: Double) {
        surrowDialogFragment?.setSrroundAriRadiusData(airRadius);
    }

    /**
     * Radius and speed are shown together, radius first.
     */
    fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu);
        surrowDialogFragment?.setSpeek(speed);
    }

    /**
     * Keeps the local flag and the listener's copy of it in step.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        this.showingSurroundDialog = show
        listener?.setShowdSurroundnDialog(show)
    }


    /**
     * 地图上标记环绕的点
     */
    fun setSurroundPoint(lat: Float, lng: Float, airRadius: Double) {
        // The radius is cut down to whole metres and must be 5 to 500 m. For example, 4.9 becomes
        // 4 and is rejected with tip8; 750 gets tip7 showing "750"; 1200 gets tip6; 500.9 becomes
        // 500 and is accepted. Each rejection returns without changing state.
        var tradius: Int = airRadius.toInt();
        if (tradius < 5) {
            var tip = getString(R.string.sorround_tip8);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            return
        } else if (tradius > 1000) {
            var tip = getString(R.string.sorround_tip6);
            noticeTip(tip, AnimMessage.SUGGEST_TYPE, 4000);
            return
        } else if (tradius > 500) {
            var str = getString(R.string.sorround_tip7);
            var resultStr = String.format(str, tradius.toString());
            noticeTip(resultStr, AnimMessage.SUGGEST_TYPE, 4000);
            return
        }

        // Order matters: the flag is cleared before the dialog reopens, the point is set, and only
        // then is the circle drawn.
        FuntionModes.isSurroundModeMapPoint = false;
        listener?.setSurroundMapPoint(lat, lng);
        surroundMapstepTwo();
        listener?.showSurroundCircle(airRadius);
    }

    // =======================================环绕模式结束===============================================


    // =======================================跟随开始===============================================

    /**
     * 移除跟随模式弹窗内容
     */
    fun removeFollowModeDialogFragment(status: Boolean) {
        // The given status is stored as the follow flag; it is not forced to false.
        showingFollowDialog = status
        if (followModeDialogFragment != null) {

            val fm = childFragmentManager;

            fm.beginTransaction()
                .remove(
                    followModeDialogFragment!!
                ).commitAllowingStateLoss()
        }
    }

    /**
     * 跟随模式飞行速度
     */
    fun setFollowSpeedView(speek: Float) {
        // The speed goes straight to the listener's follow-speed setter.
        listener?.setVSFSpeedFollow(speek);
    }
    /**
     * Both branches first remove any hosted EditMapTypeFragment, so at most one instance ever sits
     * in sliding_drawer_content. Opening then builds a fresh one with the waypoint flag and
     * vertical-screen set, shows the drawer with a slide-in animation and flips the button
     * background. Closing only hides the drawer and restores the left-pointing background.
     */
    fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        if (openLeft) {
            if (editMapTypeFragment != null) {
                // commitAllowingStateLoss lets the removal run even after the host has saved its
                // state; the change is lost if that saved state is later restored.
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            editMapTypeFragment = EditMapTypeFragment()
            editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)
            editMapTypeFragment?.setVerticalScreen(true)
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.sliding_drawer_content, editMapTypeFragment!!)
                .commitAllowingStateLoss()
            mVBind!!.slidingDrawerContent.visibility = View.VISIBLE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            mVBind!!.slidingDrawerContent.setAnimation(
                AnimationUtils.makeInAnimation(
                    context,
                    false
                )
            )
            mVBind!!.slideButtonLeft.setAnimation(AnimationUtils.makeInAnimation(context, false))
        } else {
            if (editMapTypeFragment != null) {
                childFragmentManager.beginTransaction().remove(editMapTypeFragment!!)
                    .commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            mVBind!!.slidingDrawerContent.visibility = View.GONE
            mVBind!!.slideButtonLeft.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    /**
     * bringChildToFront puts each call's view on top, so the order matters: otherLay ends up above
     * contextLay. The right drawer is shown while the map is selected.
     */
    fun selectMap() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mActivity.cancelFullScreen()
            mVBind!!.scaleView.visibility = View.VISIBLE
            showSlidingDrawerRight(true)
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay)
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay)
        }
    }

    /**
     * Each bringChildToFront raises its view above all the earlier ones, so alretraPhotoLay ends
     * topmost and the grid line stays lowest of the raised views.
     */
    fun selectPlayCamera() {
        if (mVBind != null && mVBind!!.scaleView != null) {
            mVBind!!.scaleView.visibility = View.GONE //地图比例
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraZinoGridLine) //网格线
            mVBind!!.rootView.bringChildToFront(mVBind!!.contextLay) //拍照状态文字
            mVBind!!.rootView.bringChildToFront(mVBind!!.timerCamera) //拍照计时文字
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraZoom) //变焦view
            mVBind!!.rootView.bringChildToFront(mVBind!!.cameraShutter) //快门view
            mVBind!!.rootView.bringChildToFront(mVBind!!.otherLay) //返航，裁剪，下载，等级
            mVBind!!.rootView.bringChildToFront(mVBind!!.alretraPhotoLay) //拍照按钮
            showSlidingDrawerRight(false)
        }
    }

    /**
     * Type 1 uses the stored GET_LAT and GET_LNG strings, whose default "0" parses to 0.0. Any
     * other type asks the listener for the aircraft location instead. Nothing happens while
     * listener is null.
     */
    private fun findLocation(type: Int) {
        if (type==1){
            val localLat = PreferencesUtils.getInstance().getString("GET_LAT","0")
            val localLnt = PreferencesUtils.getInstance().getString("GET_LNG","0")
            listener?.findLocation(localLat.toDouble(), localLnt.toDouble())
        }else{
            listener?.findAriLoction()
        }

    }

    /**
     * The mode travels boxed in obj rather than arg1, so the handler must read it from obj.
     */
    fun setRemoteIconIcon(modeType: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_11
        message.obj = modeType
        mVSFHandler?.sendMessage(message)
    }

    fun setRemoteSignalImg(type: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_4
        message.arg1 = type
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Battery goes in arg1 and dist in arg2 of a single VSF_HEAD_WHAT_8 message.
     */
    fun setBatteryView(mBattery: Int, dist: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_8
        message.arg1 = mBattery
        message.arg2 = dist
        mVSFHandler?.sendMessage(message)
    }
    /**
     * airMode is read once at entry, so every check below uses the same snapshot even if the drone
     * changes mode meanwhile.
     */
    fun setairConnectionStatusView(status: Int) {
        val airMode = drone.airMode.airCurrentMode
        // Status 101 is handled as a lost link: the connection flag clears, the disconnection view
        // is applied, and beginner mode is turned off both on the drone and in the UI.
        if (status == 101) {
            airIsConnection = false
            onDisconnectionStatus()
            drone.airMode.setBeginnerMode(false)
            beginnerStartSuccess(false)
        } else {
            if (!airIsConnection) {
                if (!isGZing) {
                    vsSendSwitchVideoSize(0)
                }
            }
            airIsConnection = true
        }
        setAirConnectionView(status)
        // Mode 21, or a running detectRunningV2, shows finger drawing and hides creativity
        // drawing. Modes 11, 19, 20, 30 and 22 show creativity drawing instead. Every other mode
        // hides both, along with the follow-mode selector.
        if (airMode != 21 && !detectRunningV2) {
            when (airMode) {
                11, 19, 20, 30, 22 -> {
                    isShowFollowTip = true
                    gzType = 1
                    if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfFingerDrawView.visibility = View.GONE
                    }
                    if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind!!.vsfCreativityDrawView.visibility == View.GONE) {
                        mVBind!!.vsfCreativityDrawView.visibility = View.VISIBLE
                    }
                }
                else -> {
                    isShowFollowTip = true
                    if (mVBind!!.vsfFingerDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfFingerDrawView.visibility = View.GONE
                    }
                    if (mVBind!!.vsfViewFollowModeSelect.visibility == View.VISIBLE) {
                        mVBind!!.vsfViewFollowModeSelect.visibility = View.GONE
                    }
                    if (mVBind!!.vsfCreativityDrawView.visibility == View.VISIBLE) {
                        mVBind!!.vsfCreativityDrawView.visibility = View.GONE
                    }
                }
            }
        } else {
            gzType = 0
            if (mVBind!!.vsfFingerDrawView.visibility == View.GONE) {
                mVBind!!.vsfFingerDrawView.visibility = View.VISIBLE
            }
            if (mVBind!!.vsfCreativityDrawView.visibility == View.VISIBLE) {
                mVBind!!.vsfCreativityDrawView.visibility = View.GONE
            }
        }
        //全景模式
        if (airMode == 18) {
            setFullSceneryMode(true)
        } else {
            setFullSceneryMode(false)
        }
        //场景视频模式
        if (airMode == 15) {
            setSceneryVideoMode(true)
        } else {
            setSceneryVideoMode(false)
        }
        //摇头延时
        if (drone.airMode.isImageWrapping || airMode == 17) {
            setDelaynMode(true)
        } else {
            setDelaynMode(false)
        }
        //环绕
        if (isOriginalityModeClick || airMode == 19) {
            setEllipseMode(true)
        } else {
            setEllipseMode(false)
        }
        //直线飞行
        if (isOriginalityModeClick || airMode == 11) {
            setRoketMode(true)
        } else {
            setRoketMode(false)
        }
        if (isOriginalityModeClick || airMode == 20) {
            setGoAwayMode(true)
        } else {
            setGoAwayMode(false)
        }
        if (airMode == 30) {
            setMasterLensMode(true)
        } else {
            // Leaving mode 30 also hides masterLensTip and resets masterLensShowGo, so the tip is
            // not carried into the next mode.
            setMasterLensMode(false)
            if (mVBind!!.masterLensTip.visibility == View.VISIBLE) {
                mVBind!!.masterLensTip.visibility = View.GONE
            }
            masterLensShowGo = false
        }
        if (airMode == 31) {
            setRangeMode(true)
        } else {
            setRangeMode(false)
        }
        //自由飞行
        if (isOriginalityModeClick || airMode == 22) {
            setDriftMode(true)
        } else {
            setDriftMode(false)
        }
        //新手模式
        if (beginnerRunning) {
            setBeginnerMode(true)
        } else {
            setBeginnerMode(false)
        }
        //设置下拉菜单的模式状态
        setAirMode(status, false)
        //摇头延时模式下变焦复位
        if (airMode == 17) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
        }
    }
    /**
     * The camera ball is enabled only when all of these hold: the mode is not 19, 11, 20, 30, 22,
     * 21 or 18; there is no image wrapping; the delay camera is neither paused nor ongoing; and
     * parking is false. For example, mode 5 with parking false enables it, and the same mode with
     * parking true disables it.
     */
    fun setAirMode(airMode: Int, parking: Boolean) {
        //下拉菜单模式设置
        val isMode = airMode != 19 && airMode != 11 && airMode != 20 && airMode != 30 && airMode != 22 && airMode != 21
        //普通模式
        if (isMode && !drone.airMode?.isImageWrapping!! && !(drone.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value) //摇头等待
            && !(drone.hCamera?.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value) //摇头中
            && airMode != 18
        ) {
            if (AirType.isDetect817DorC9(drone)) {
                // On 817D or C9 airframes, stopped motors disable the button, and the return keeps
                // the parking check from turning it back on.
                if (!drone.airHeartBeat?.isMotorRunning!!) {
                    mVBind!!.setCameraBall.isEnabled = false
                    return
                }
            }
            if (parking) {
                mVBind!!.setCameraBall.isEnabled = false
            } else {
                mVBind!!.setCameraBall.isEnabled = true
            }
        } else {
            mVBind!!.setCameraBall.isEnabled = false
        }
    }

    /**************VS界面的飞机状态反馈*************/
    fun isCalibrationWrong(): Boolean {
        return isCalibrationWrong
    }

    fun setCalibrationWrong(isCalibrationWrong: Boolean) {
        this.isCalibrationWrong = isCalibrationWrong
    }

    /**
     * Sets the flag and posts VSF_HEAD_WHAT_9 with no arguments, so the handler has to read the
     * flag through the getter.
     */
    fun isCalibrationWrong(status: Boolean) {
        isCalibrationWrong = status
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_9
        mVSFHandler?.sendMessage(message)
    }

    fun videoWifiSignal(wifiSingal: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_10
        message.arg1 = wifiSingal
        mVSFHandler?.sendMessage(message)
    }

    fun getParameterUnit(): Int {
        return parameterUnit
    }

    fun setParameterUnit(parameterUnit: Int) {
        this.parameterUnit = parameterUnit
    }

    fun getShowLatlon(): Boolean {
        return showLatlon
    }

    fun setShowLatlon(showLatlon: Boolean) {
        this.showLatlon = showLatlon
    }

    fun getRoll(): Float? {
        return roll
    }

    fun setRoll(roll: Float?) {
        this.roll = roll
    }

    fun getPitch(): Float? {
        return pitch
    }

    fun setPitch(pitch: Float?) {
        this.pitch = pitch
    }

    fun getYaw(): Float? {
        return yaw
    }

    fun setYaw(yaw: Float?) {
        this.yaw = yaw
    }

    //飞行器姿态回调
    fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            showLatlon = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
            if (showLatlon) {
                if (mVBind!!.attitudeTestLay.visibility == View.GONE) {
                    mVBind!!.attitudeTestLay.visibility = View.VISIBLE
                }
                // The cached values start null, so the first call always writes all three labels;
                // after that, a label changes only when its value differs.
                if (this.roll != roll) {
                    val rollText = roll.toInt().toString() + "°"
                    mVBind!!.alretraRoll.text = rollText
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    val pitchText = pitch.toInt().toString() + "°"
                    mVBind!!.alretraPitch.text = pitchText
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    val yawText = yaw.toInt().toString() + "°"
                    mVBind!!.alretraYaw.text = yawText
                    this.yaw = yaw
                }
            } else {
                if (mVBind!!.attitudeTestLay.visibility == View.VISIBLE) {
                    mVBind!!.attitudeTestLay.visibility = View.GONE
                }
            }
        }
        // Debug attitude is forwarded only in test mode, throttled through Utils.isFastClick under
        // the key "setAttitude" with a 500 ms interval.
        if (isTestMode() && !Utils.isFastClick("setAttitude", 500L)) {
            if (debugFragment != null) {
                debugFragment!!.setAttitude(roll, pitch, yaw)
            }
        }
    }

    /**
     * The four values are passed unchanged, and only while a debugFragment is held.
     */
    fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        if (debugFragment != null) {
            debugFragment!!.setELE(ele1, ele2, ele3, ele4)
        }
    }

    /**
     * Ignored unless a debugFragment is held.
     */
    fun setBarometerHeight(barometerH: Float) {
        if (debugFragment != null) {
            debugFragment!!.setBarometerHeight(barometerH)
        }
    }

    /**
     * The position string rides in obj under ROCKER_WHAT_202 for the handler to display.
     */
    fun setAirLatLon(data: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_202
        message.obj = data
        mVSFHandler?.sendMessage(message)
    }

    /**
     * Only alitude is placed in obj under ROCKER_WHAT_208.
     */
    fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        val message = Message()
        message.what = H517Constant.ROCKER_WHAT_208
        message.obj = alitude
        mVSFHandler?.sendMessage(message)
    }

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
     * The no-argument Handler constructor binds to the looper of the creating thread. The inner
     * modifier gives it access to mVBind and the fragment's fields, while the activity is held
     * only weakly.
     */
    inner class VSFHandler(activity: Activity) : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // Once the activity has been collected, every message is ignored, so no view is
            // touched after teardown.
            if (mActivityReference.get() == null) {
                return
            }
            when {
                // Resets the header to its no-data state: battery text and voltage show N/A, the
                // GPS image goes to level 0, and the rotate and back icons show their off images.
                msg.what == H517Constant.VSF_HEAD_WHAT_0 -> {
                    mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                    mVBind.alretraBatteryLevel.text = "N/A"
                    mVBind.batteryV.text = "N/A"
                    mVBind.alretraBatteryLevel.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    setGPSImg(0)
                    mVBind.topRotateIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_rotate_off))
                    mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.h501m_normalmode_02))
                }


                (msg.what == H517Constant.VSF_HEAD_WHAT_1) -> setAirConnectionView(msg.arg1)

                /**用于控制板电量*/
                (msg.what == H517Constant.VSF_HEAD_WHAT_2) -> setBatteryView(msg.arg1, msg.arg2)

                /**用于控制手机信号值*/
                (msg.what == H517Constant.VSF_HEAD_WHAT_3) -> setWifiStateView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_4) -> setRemoteSignalImgView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_5) -> setGPSImgView(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_6) -> setTopBackIcon()

                (msg.what == H517Constant.VSF_HEAD_WHAT_7) -> setTopRotateIconView(msg.obj as Boolean)

                (msg.what == H517Constant.VSF_HEAD_WHAT_8) -> {
                    // Redraws only when the percentage differs from the cached one. A negative
                    // arg1 means no reading, so N/A is shown instead of a percentage.
                    if(tempBatteryVlaue!=msg.arg1){
                        if(msg.arg1>=0){
                            mVBind.alretraBatteryLevel.text =
                                "${(msg.arg1)}" + "%"
                            setBatteryVlaue507A(msg.arg1)

                        }else{
                            mVBind.alretraBatteryImg.setImageResource(R.drawable.h501m_battery_level_normal)
                            mVBind.alretraBatteryLevel.text = "N/A"
                        }
                        // The cache is updated for negative values too, so repeated negatives do
                        // not rewrite N/A.
                        tempBatteryVlaue = msg.arg1
                    }

                    // Compares the raw voltage rather than the text. The reading is in hundredths
                    // of a volt, so 1175 is displayed as 11.75V. The sign of arg1 still decides
                    // between the number and N/A.
                    if(tempBatteryVoltage!=drone.battery.voltage1){
                        if(msg.arg1>=0){
                            mVBind.batteryV.text = "${drone.battery.voltage1 / 100.0f}" + "V"
                        }else{
                            mVBind.batteryV.text = "N/A"
                        }
                        tempBatteryVoltage = drone.battery.voltage1
                    }
                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_9) -> if (isCalibrationWrong) {
                    setAirConnectionView(109)
                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_10) -> setVideoSignal(msg.arg1)

                (msg.what == H517Constant.VSF_HEAD_WHAT_11) -> {
                    // obj must be an Int. Values other than normal, sport and film leave the
                    // remote icon unchanged.
                    remoteModeType = msg.obj as Int
                    if(remoteModeType == RemoteModeType.remote_mode_normal.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_normal))
                    }else if(remoteModeType == RemoteModeType.remote_mode_sport.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_s))
                    }else if(remoteModeType == RemoteModeType.remote_mode_film.value){
                        mVBind.remoteIcon.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.remote_f))
                    }

                }

                (msg.what == H517Constant.VSF_HEAD_WHAT_12) -> {
                    angelDev = msg.obj as Float
                    remoteDirectiontips()
                }

                (msg.what == H517Constant.VSF_CON_WHAT_101) -> if (zoomSize != null && zoomSize!! > 0) {
                    mVBind.scaleView.update(zoomSize!!, latitudeSize!!)
                }

                (msg.what == H517Constant.VSF_CON_WHAT_103) -> mVBind.cameraShutter.visibility = View.GONE

                (msg.what == H517Constant.ROCKER_WHAT_202) -> {//更新交换界面的经纬度 空中
                    // Comparing before assigning avoids a relayout when the same coordinate string
                    // arrives again.
                    if (mVBind.alretraTopAirLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopAirLatLon.text = msg.obj.toString()
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_203) -> {//更新交互界面的经纬度 自身
                    if (mVBind.alretraTopRockerLatLon.text != msg.obj.toString()) {
                        mVBind.alretraTopRockerLatLon.text = msg.obj.toString()
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_206) -> {
                    //更新速度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setSpeakView(
                            msg.obj.toString()
                        )
                    }
                }
                (msg.what == H517Constant.ROCKER_WHAT_207) -> {
                    //更新飞行高度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setAirhightView(
                            msg.obj.toString()
                        )
                        // Height changes also rerun the direction tip, so it reflects both the new
                        // height and the last angelDev.
                        remoteDirectiontips()
                    }
                }
                (msg.what == H517Constant.ROCKER_WHAT_208) -> {
                    //更新飞行高度以初始海拔高度
                    if (!TextUtils.isEmpty(msg.obj?.toString())) {
                        setHNAValueView(
                            msg.obj.toString()
                        )
                    }
                }

                (msg.what == H517Constant.ROCKER_WHAT_209) -> {
                    // Each value is null when joystick is null. The !! unwraps below then throw if
                    // the redraw condition holds, so joystick must be set before this message
                    // arrives.
                    val throttleRaw = joystick?.throttleRaw
                    val rudderRaw = joystick?.rudderRaw
                    val elevatorRaw = joystick?.elevatorRaw
                    val aileronRaw = joystick?.aileronRaw

                    // Redraws on every third message. After a redraw showCount is reset to 0 and
                    // then incremented to 1; the following messages see 1 and 2 and skip, and the
                    // one after sees 3 and redraws. When all four raw values are 0 the stick
                    // display is redrawn at once, regardless of the count.
                    if (showCount % 3 == 0 || (throttleRaw == 0 && rudderRaw == 0 && elevatorRaw == 0 && aileronRaw == 0)) {
                        handlerSetRockerData(throttleRaw!!, rudderRaw!!, elevatorRaw!!, aileronRaw!!)
                        showCount = 0
                    }
                    showCount++

                    if (isTestMode() && !Utils.isFastClick("handlerSetRockerData", 500L)) {
                        if (null != debugFragment) {
                            debugFragment?.handlerSetRockerData()
                        }
                    }

                }

                (msg.what == H517Constant.FLYOPTION_WHAT_301) -> {
                    // arg1 is a flight state from 1 to 5. Each state sets the lock image, the
                    // animation and whether the lock button is enabled. Codes outside 1 to 5
                    // change nothing here, apart from the forced-unlock check below.
                    when (msg.arg1) {
                        1 -> {//传统模式解锁 打开电机 空中状态 未解锁
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(true)
                        }

                        // Same as state 1, except that the locked image is shown.
                        2 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_locks)
                            setLockButtonEnable(true)
                        }

                        3 -> {//传统模式 上锁 电机关闭,起飞中
                            landType = 0
                            startAnimation(true)
                            setLockButtonEnable(true)
                        }

                        //4空中
                        4 -> {
                            // landType 1 comes from the forced-unlock check below. With battery
                            // function 3 or 4 it advances to 2, stops the animation and enables
                            // the lock button. Later state-4 messages then take the else path,
                            // where those two battery functions disable the button.
                            if (landType == 1 && (drone.battery.batteryFunction == 3 || drone.battery.batteryFunction == 4)) {
                                landType = 2
                                startAnimation(false)
                                setLockButtonEnable(true)
                            } else {
                                startAnimation(true)
                                when (drone.battery.batteryFunction) {
                                    3 -> {
                                        setLockButtonEnable(false)
                                    }
                                    4 -> {
                                        setLockButtonEnable(false)
                                    }
                                    else -> {
                                        setLockButtonEnable(true)
                                    }
                                }
                            }

                        }

                        //5 关闭电机 未解锁
                        5 -> {
                            landType = 0
                            startAnimation(false)
                            mVBind.leftIsUnLock.setImageResource(R.drawable.h501m_unlocks)
                            setLockButtonEnable(false)
                        }
                    }
                    // This check runs after the state switch. States that reset landType to 0 in
                    // this same message are therefore moved straight to 1 while airCurrentMode is
                    // 10.
                    if (drone.airMode.airCurrentMode == 10) {//强制解锁
                        if (landType == 0) {
                            landType = 1
                        }
                    }
                }
                (msg.what == H517Constant.FLYOPTION_WHAT_302) -> {
                    // obj must be a Boolean: true hides the left option panel and false shows it.
                    // Each case also assigns a slide animation.
                    val b =msg.obj as Boolean
                    try {
                        if (b) {//隐藏动画
                            mVBind.h501mOptionLeftFragment.visibility = View.GONE
                            mVBind.h501mOptionLeftFragment.animation = AnimationUtils.makeOutAnimation(
                                context, false
                            )
                        } else {
                            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
                            //开启动画效果
                            val enter = AnimationUtils.makeInAnimation(context, true)
                            mVBind.h501mOptionLeftFragment.animation = enter
                        }
                    } catch (e: java.lang.Exception) {
                        // A failure while assigning the animation is only logged. The visibility
                        // set just before it stays in place.
                        e.printStackTrace()
                    }
                }

                (msg.what == H517Constant.CAMZOOM_WHAT_1001) -> mVBind.cameraZoom.visibility = View.GONE

            }

        }

        /**
         * A weak reference keeps a queued message from holding the activity in memory.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)
}


    /**
     * Same caching and unit rule as `setAirhightView`, applied to the `HNAValue` label.
     */
    fun setHNAValueView(dist: String) {
        if (parameterUnit == 0) {
            if (tempHNAValue != dist) {
                mVBind.HNAValue.text = dist + "m"
                tempHNAValue = dist
            }
        } else {
            if (tempHNAValue != dist) {
                mVBind.HNAValue.text = CommonTools.floatDouble_OnePoint(
                    Utils.meters2Feet(dist.toDouble())
                ) + "ft"
                tempHNAValue = dist
            }
        }
    }

    /**
     * Same caching scheme as `setSpeakView`: unit 0 shows metres, otherwise feet with one decimal.
     */
    fun setAirhightView(dist: String) {
        if (parameterUnit == 0) {
            if (tempAirhight != dist) {
                mVBind.VSNAValue.text = dist + "m"
                tempAirhight = dist
            }
        } else {
            if (tempAirhight != dist) {
                mVBind.VSNAValue.text = CommonTools.floatDouble_OnePoint(
                    Utils.meters2Feet(dist.toDouble())
                ) + "ft"
                tempAirhight = dist
            }
        }
    }

    /**
     * `tempSpeak` holds the last raw string, so an unchanged speed skips the `setText` call. Unit
     * 0 shows m/s. Any other unit, including the initial -1, converts to mph with one decimal.
     */
    fun setSpeakView(speed: String) {
        if (parameterUnit == 0) {
            if (tempSpeak != speed) {
                mVBind.HSNAValue.text = speed + "m/s"
                tempSpeak = speed
            }
        } else {
            if (tempSpeak != speed) {
                val speedMph = Utils.ms2mph(speed.toDouble())
                mVBind.HSNAValue.text =
                    CommonTools.floatDouble_OnePoint(speedMph) + "mph"
                tempSpeak = speed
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

    /**
     * Pending handler callbacks and Rx timers are cancelled before `super.onDestroy()`, so none
     * can reach `mVBind` or `drone` once the view is gone.
     */
    override fun onDestroy() {
        LogX.e("H717VSFragment onDestroy")
        mVSFHandler?.removeCallbacksAndMessages(null)
        upLongPressHandler.removeCallbacksAndMessages(null)
        zoomHandler.removeCallbacksAndMessages(null)
        mMyDetetionHandler?.removeCallbacksAndMessages(null)
        mVSFDetectHandler?.removeCallbacksAndMessages(null)
        avod?.stop()
        vsNoticeAnimationManager?.release()
        RxTimerUtil.cancel("bzFasterProgress")
        RxTimerUtil.cancel("H717VSFragment_1")
        fnStopAllMode()
        super.onDestroy()
        mFragment = null
    }

    /**
     * Vibrates for 60 ms using the application context, so it works even when the fragment is
     * detached.
     */
    fun vibrate() {
        val vibrator = AlretraApplication.getApplication().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(60)
    }

    /**
     * If the detection flag is false, the drag sets a speed. If it is true, the drag steps the
     * position. The `!!` throws if `airBaseParameters` or its flag is null.
     */
    fun sentLTBClound(moveY: Float) {
        if (!(drone.airBaseParameters?.isDetectioning!!)) {
            setH117ACloundSpeed(moveY)
        } else {
            setH117AClound(moveY)
        }
    }

    /**
     * Maps the drag's fraction of `total` onto the span max−min, without adding min, then clamps.
     * Example: moveY 100 of total 400 gives span/4. A total of 0 gives NaN or Infinity; `toInt`
     * turns these into 0 or `Int.MAX_VALUE`, and the clamp then pulls the value into range.
     */
    fun sentCloundStatic(moveY: Float, total: Float) {
        lastServoRaw =
            (moveY / total * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
    }

    /**
     * Relative step. moveY is capped at 400 only from above, then rounded to tens. Example: moveY
     * 250 gives counts 25, so the integer step is 25·span/90 added to `lastServoRaw`. Negative
     * drags are not capped, so they lower the value until min stops them.
     */
    private fun setH117AClound(moveY: Float) {
        var lastMoveY = moveY
        if (lastMoveY > 400) {
            lastMoveY = 400f
        }
        val counts = Math.round(lastMoveY / 10)
        val countRaw = counts * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90
        lastServoRaw += countRaw

        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)
        setCloundBall(lastServoRaw)
    }

    /**
     * Maps the drag onto a speed of 0..9000 with 4500 as rest. For example, 200 gives 6750, −200
     * gives 2250, and ±400 gives 9000 or 0. Only a zero drag also calls `setYtSpeedValue(4500)`.
     * The position is resent unchanged.
     */
    private fun setH117ACloundSpeed(moveY: Float) {
        var aftersY = 0.0
        aftersY = if (moveY == 0f) {
            drone.airBaseParameters.setYtSpeedValue(4500)
            4500.0
        } else {
            var lastMoveY = moveY
            if (lastMoveY > 400) {
                lastMoveY = 400f
            }
            if (lastMoveY < -400) {
                lastMoveY = -400f
            }
            if (lastMoveY > 0) {
                4500 + lastMoveY / 400 * 4500.0
            } else {
                (1 + lastMoveY / 400) * 4500.0
            }
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue = aftersY.toInt()
        sendCloudData(lastServoRaw)
    }

    /**
     * Takes a value reported from outside without clamping and moves the indicator to match.
     */
    fun setCloundBall(output_raw: Int) {
        lastServoRaw = output_raw
        setBall(
            lastServoRaw.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    /**
     * Values above 9000 are treated as 0 before being stored in both servo fields.
     */
    fun setNewCloundBall(output_raw: Int) {
        var pOutputRaw: Int =
            output_raw
        if (pOutputRaw > 9000) {
            pOutputRaw = 0
        }
        speekLastServoRaw = pOutputRaw
        lastServoRaw = pOutputRaw
        setBall(
            lastServoRaw.toFloat(),
            Constants.maxCloundAngle - Constants.minCloundAngle
        )
    }

    /**
     * Reads the sizes and window Y after layout. Before layout they are all 0, so `setBall` keeps
     * querying on each call until they become nonzero.
     */
    private fun getViewDatas() {
        val locations = IntArray(2)
        mVBind.setCameraRightLay.getLocationInWindow(locations)
        ballHight = mVBind.setCameraRightBall.height
        bgHight = mVBind.setCameraRightLay.height
        startY = locations[1]
    }

    /**
     * Clamps the offset to 0..(bgHight − ballHight) and writes the view only when the value
     * changes. For example, with a background of 300 and a ball of 40, an offset of 500 becomes
     * 260.
     */
    private fun setBallPosition(translationY: Float) {
        translationYCurren = translationY
        try {
            if (translationY < 0) {
                translationYCurren = 0f
            }
            if (translationY > (bgHight - ballHight)) {
                translationYCurren = (bgHight - ballHight).toFloat()
            }
            if (mVBind.setCameraRightBall.translationY != translationYCurren) {
                mVBind.setCameraRightBall.translationY = translationYCurren
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts the value to a fraction of the travel. Example: angle = total/2 puts the ball
     * halfway. The angle is not offset by min, so it is read as a distance from 0.
     */
    fun setBall(angle: Float, total: Int) {
        if (ballHight == 0 || bgHight == 0 || startY == 0) {
            getViewDatas()
        }
        val translationY = angle / (total) * (bgHight - ballHight)
        setBallPosition(translationY)
    }
    /**
     * Stores the value before forwarding it. With no listener, the value is only stored.
     */
    private fun sendCloudData(lastServoRaw: Int) {
        this.lastServoRaw = lastServoRaw
        listener?.sendCloudPlatform(this.lastServoRaw)
    }

    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        listener?.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Type 1 lowers the value by 100 and any other type raises it, then the result is clamped.
     * This path uses the click callback and does not move the ball.
     */
    fun sentCloundClick(type: Int) {
        if (type == 1) {
            lastServoRaw -= 100
        } else {
            lastServoRaw += 100
        }
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        listener?.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * Resends the current value unchanged.
     */
    fun sentCloundSpeek() {
        listener?.sendCloudPlatform(lastServoRaw)
    }

    /**
     * Acts as a toggle: a second call closes the panel. The originality dialog is closed first so
     * the two panels never overlap. An existing child fragment is reused and only replaced when it
     * is not visible.
     */
    fun showCameraSet() {
        if (!showCamSet) {
            if (isShowViewDialog()) {
                removeOriginalityFrag(1)
            }
            if (camOtherFrag == null) {
                camOtherFrag = VSCamOtherFragment()
                // `commitAllowingStateLoss` avoids the exception thrown when committing after
                // state has been saved.
                childFragmentManager.beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.cameraSettingFrag, camOtherFrag!!)
                    .commitAllowingStateLoss()
            } else {
                if (!camOtherFrag!!.isVisible) {
                    childFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.cameraSettingFrag, camOtherFrag!!)
                        .commitAllowingStateLoss()
                }
            }
            cameraSet(false)
            mVBind.cameraSettingUnClick.visibility = View.VISIBLE
            mVBind.cameraSettingFrag.visibility = View.VISIBLE
            // The overlay and the click blocker are raised so the panel draws above sibling views.
            // Tapping the blocker closes the panel.
            mVBind.rootView.bringToFront()
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingUnClick)
            mVBind.rootView.bringChildToFront(mVBind.cameraSettingFrag)
            mVBind.cameraSettingUnClick.setOnClickListener {
                cancelCameraSet()
            }
            showingCamSet = true
            showCamSet = true
        } else {
            cancelCameraSet()
        }
    }

    /**
     * 焦距的 起动图与参数我 切换
     */
    fun cameraSet(show: Boolean) {
        // Both branches hide `setCoundLay`; only `llPTZAngle` changes visibility.
        showingFocalView = show
        if (show) {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.VISIBLE
        } else {
            mVBind.setCoundLay.visibility = View.GONE
            mVBind.llPTZAngle.visibility = View.GONE
        }
    }


    /**
     * 取消相机设置
     */
    override fun cancelCameraSet() {
        // The guard makes repeated calls harmless. Removing the fragment and setting it to null
        // makes the next `showCameraSet` build a fresh one.
        if (showCamSet) {
            showingCamSet = false
            showCamSet = false
            cameraSet(true)
            if (camOtherFrag != null) {
                childFragmentManager.beginTransaction().remove(camOtherFrag!!)
                    .commitAllowingStateLoss()
                camOtherFrag = null
            }
            mVBind.cameraSettingUnClick.visibility = View.GONE
            mVBind.cameraSettingFrag.visibility = View.GONE
        }
    }

    private fun isShowViewDialog(): Boolean {
        return orgVideoMemuDialog?.isVisible == true
    }

    /**
     * While the close timer owns the shared label, this method does nothing. Otherwise it writes
     * the text only when the camera time changes.
     */
    fun updateTimerCamera(timerCamShow: Boolean) {
        if (!timerShow) {
            if (timerCamShow) {
                if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                    if (mVBind.timerCamera.visibility == View.GONE) {
                        mVBind.timerCamera.visibility = View.VISIBLE
                    }
                    mVBind.timerCamera.text = drone.hCamera.timerCamTime.toString()
                    tempTimerCamTime = drone.hCamera.timerCamTime
                }
            } else {
                if (mVBind.timerCamera.visibility == View.VISIBLE) {
                    mVBind.timerCamera.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes over or releases the shared label. The label is hidden once `closeTime` reaches 0,
     * even though the text for 0 was just written.
     */
    fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (timerShow) {
            if (mVBind.timerCamera.visibility == View.GONE) {
                mVBind.timerCamera.visibility = View.VISIBLE
            }
            if (closeTime != drone.airMode.closeTime) {
                mVBind.timerCamera.text = drone.airMode.closeTime.toString()
                closeTime = drone.airMode.closeTime
            }

            if (drone.airMode.closeTime == 0) {
                mVBind.timerCamera.visibility = View.GONE
            }
        } else {
            if (mVBind.timerCamera.visibility == View.VISIBLE) {
                mVBind.timerCamera.visibility = View.GONE
            }
        }
    }

    // 切换全屏：显示或隐藏界面上的各控件并播放对应动画
    fun setFullScreen() {
        // When the activity's fullScreen flag is true the panels are made visible and animate in.
        // Otherwise they are set to GONE and play the matching exit animation. Each view's
        // visibility is set before its animation starts.
        if (mActivity.fullScreen) {
            //左上角的显示
            mVBind.fragmentOptionHeadView.visibility = View.VISIBLE
            val fs_head_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_head_in
            )
            mVBind.fragmentOptionHeadView.startAnimation(fs_head_in)

            //左边的显示
            mVBind.h501mOptionLeftFragment.visibility = View.VISIBLE
            val fs_left_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.h501mOptionLeftFragment.startAnimation(fs_left_in)

            //右边的显示
            val fs_right_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_out
            )
            // When showing, cameraLeftTools plays fs_right_out; when hiding, it plays fs_right_in.
            mVBind.cameraLeftTools.visibility = View.VISIBLE
            mVBind.cameraLeftTools.startAnimation(fs_right_out)
            mVBind.alretraModeLayout.visibility = View.VISIBLE
            val fs_left_in2 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.alretraModeLayout.startAnimation(fs_left_in2)

            //下方显示
            val fs_bottom_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_btm_in
            )
            mVBind.alretraPhotoLay.visibility = View.VISIBLE
            mVBind.alretraPhotoLay.startAnimation(fs_bottom_in)
            mVBind.airConnectBtn.visibility = View.VISIBLE
            val fs_left_in3 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_in
            )
            mVBind.airConnectBtn.startAnimation(fs_left_in3)
            // llPTZAngle is looked up with requireView, so this method throws
            // IllegalStateException if it is called before the fragment's view exists or after it
            // is destroyed.
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                visibility = View.VISIBLE
            }
            val fs_right_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_in
            )
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                startAnimation(fs_right_in)
            }

            // The log panel appears only in test mode or on a maintenance device, and it is always
            // hidden when the overlay hides.
            if (isTestMode() || isMaintenanceDevice) {
                mVBind.showLogInfoLay.visibility = View.VISIBLE
            } else {
                mVBind.showLogInfoLay.visibility = View.GONE
            }
        } else {
            mVBind.fragmentOptionHeadView.visibility = View.GONE
            val fs_head_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_head_out
            )
            mVBind.fragmentOptionHeadView.startAnimation(fs_head_out)

            mVBind.h501mOptionLeftFragment.visibility = View.GONE
            val fs_left_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_out
            )
            mVBind.h501mOptionLeftFragment.startAnimation(fs_left_out)

            val fs_right_in = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_right_in
            )
            mVBind.cameraLeftTools.visibility = View.GONE
            mVBind.cameraLeftTools.startAnimation(fs_right_in)
            mVBind.alretraModeLayout.visibility = View.GONE
            // The same fs_left_out Animation instance is started on both h501mOptionLeftFragment
            // and alretraModeLayout.
            mVBind.alretraModeLayout.startAnimation(fs_left_out)

            val fs_bottom_out = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_btm_out
            )
            mVBind.alretraPhotoLay.visibility = View.GONE
            mVBind.alretraPhotoLay.startAnimation(fs_bottom_out)
            mVBind.airConnectBtn.visibility = View.GONE
            val fs_left_out3 = AnimationUtils.loadAnimation(
                context,
                R.anim.fs_left_out
            )
            mVBind.airConnectBtn.startAnimation(fs_left_out3)
            mVBind.showLogInfoLay.visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).apply {
                visibility = View.GONE
            }
            requireView().findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(
                fs_right_in
            )
        }
    }

    /**
     * 显示相机焦距并通知监听者，延时800ms发送 CAMZOOM_WHAT_1001。
     */
    fun sentFocalData(value: Double) {
        // The label shows one decimal place plus "x". The listener gets the zoom times 100, so 2.5
        // is sent as 250f.
        LogX.e("H717VSFragment 设置飞机的相机焦距 value = $value")
        mVBind.cameraZoom.text =
            Utils.formateDoubleOne(value) + "x"
        listener?.let { it.setCameraZoom((value * 100).toFloat()) }
        mVBind.cameraZoom.visibility = View.VISIBLE
        // Removing the pending message first leaves at most one CAMZOOM_WHAT_1001 queued. Repeated
        // calls therefore restart the 800 ms delay.
        mVSFHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mVSFHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001, 800)
    }

    /**
     * 更新设置拖动Bar的Pos
     */
    fun camZoomUpdate(value: Int) {
        // value is in tenths, so 25 means 2.5x. If the app set the zoom (appSetCamZoom) and the
        // camera reports something else, the user's zoom is sent again and the camera value is
        // ignored. Otherwise a positive value that differs from the current one is taken.
        if (drone.hCamera?.appSetCamZoom!! && value != (10 * userSetZoom).toInt()
        ) {
            sentFocalData(userSetZoom)
        } else if (value > 0 && value != (userSetZoom * 10).toInt()) {
            // Worked values: 27 gives 2.7 and stays 2.7; 5 gives 0.5, which is clamped to 1.0; 35
            // gives 3.5, which is clamped to 3.0.
            tempZoom = value / 10f.toDouble()
            userSetZoom = tempZoom
            if (tempZoom < minZoom) {
                userSetZoom = minZoom
            } else if (tempZoom > maxZoom) {
                userSetZoom = maxZoom
            } else if (tempZoom > 2.5 && tempZoom < 2.6) {
                userSetZoom = 2.5
            }
            mVBind.setCameraBall.text =
                Utils.formateDoubleOne(
                    userSetZoom
                ) + "x"
            // The sizes are measured lazily, so the first update after layout reads the real view
            // sizes.
            if (ballHightFocal == 0 || bgHightFocal == 0 || startYFocal == 0) {
                getViewFocalDatas()
            }
            // The ball offset is the fraction of the zoom range times the track height. Example:
            // at 2.0x with bgHightFocal = 300, (2.0 - 1.0) / (3.0 - 1.0) * 300 = 150 px.
            val tempHight =
                (userSetZoom - minZoom) / (maxZoom - minZoom) * bgHightFocal
            val translationY = tempHight.toFloat()
            translationYCurren = translationY
            try {
                if (tempHight < 0) {
                    translationYCurren = 0f
                }
                translationYCurren = translationY
                mVBind.setCameraBall.translationY = translationYCurren
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogX.e(
                "setFocalBallPosition userSetZoom=" + userSetZoom + " maxZoom=" + maxZoom + " minZoom=" + minZoom + " bgHightFocal=" + bgHightFocal + " translationY=" + tempHight
            )
        }
    }

    /**
     * 相机设置是否显示网格线和间隔线。
     */
    fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            // The preference defaults to 0, which hides the overlay. A value of 1 shows the plain
            // grid, and any other nonzero value shows the grid with diagonals.
            val grindType = PreferencesUtils.getInstance()
                .getInt(Constants.ALRETRA_717_GRID_LINE, 0)
            if (grindType == 0) {
                mVBind.alretraZinoGridLine.visibility = View.GONE
            } else {
                mVBind.alretraZinoGridLine.visibility = View.VISIBLE
                if (grindType == 1) {
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.image_vertical_screen_grid_lines
                        )
                    )
                } else {
                    mVBind.alretraZinoGridLine.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.image_vertical_screen_grid_line_plus_diagonal
                        )
                    )
                }
            }
        } else {
            mVBind.alretraZinoGridLine.visibility = View.GONE
        }
    }

    /**
     * 返回备降点
     */
    fun backToAlternatePoint() {
        // The outcome depends on state. If disconnected, a "disconnected" notice is shown. If
        // connected with the motors stopped, a hint is shown. Only when connected with the motors
        // running is the request passed to the listener.
        if (airIsConnection) {
            if (!drone.airHeartBeat.isMotorRunning()) {
                val alretra_501_open_fly = getString(R.string.alretra_501_open_fly)
                noticeTip(alretra_501_open_fly, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                listener?.backToAlternatePoint(2)
            }
        } else {
            val alretra_501_open_fly = getString(R.string.disconnected)
            noticeTip(alretra_501_open_fly, AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * 相机设置焦距切换。
     */
    fun switchFocalData(value: Double) {
        // The switch happens only when the camera reports a zoom above 10. Clearing appSetCamZoom
        // makes the next camZoomUpdate follow the camera's value instead of re-sending
        // userSetZoom.
        if (drone.hCamera.camZoom > 10) {
            drone.hCamera?.appSetCamZoom = false
            sentFocalData(value)
        }
    }

    /**
     * 通知Handler处理断开连接状态
     */
    fun disconnectionStatus() {
        // When mVSFHandler is null the message is silently dropped; the same holds for the other
        // posting setters below.
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_0
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The GPS value travels in arg1.
     */
    fun setGPSImg(gps: Int) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_5
        message.arg1 = gps
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The angle is boxed into obj as a Float, so the receiving side must read it back as Float.
     */
    fun setRemoteDirectiontips(angelDev: Float) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_12
        message.obj = angelDev
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    /**
     * The state goes in arg1 and the address, which may be null, goes in obj.
     */
    fun setWifiState(state: Int, addressIp: String?) {
        val message = Message()
        message.what = H517Constant.VSF_HEAD_WHAT_3
        message.arg1 = state
        message.obj = addressIp
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(message)
        }
    }

    fun setWifiStateView(state: Int) {
        // Icons and tracker values are updated only when the level changes. Levels 4 and 5 share
        // one icon, and levels outside 0..5 keep the current icon.
        if (WifiState != state) {
            var wifiSignal = 4
            // 根据信号等级切换遥控信号图标
            when (state) {
                0 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.icon_remote_control_signal_not_use)

                1 -> {
                    ALRETRA_WIFI_STATU_10++
                    ALRETRA_WIFI_STATU_30 = 0
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_04)
                }

                2 -> {
                    ALRETRA_WIFI_STATU_30++
                    ALRETRA_WIFI_STATU_10 = 0
                    mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_03)
                }

                3 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_02)

                4 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_01)

                5 -> mVBind.airTitleRemoteSignalSignal.setImageResource(R.drawable.h501m_signal_01)
                else -> {}
            }

            // The tracker gets min-like handling: the level itself below 5, else 4. So 5 or 7
            // report 4, while negative values pass through unchanged.
            if (state < 5) {
                wifiSignal = state
            }
            app.mTrackUtil.setAirWifiSignal(wifiSignal)
            app.mTrackUtil.setAirHdSignal(wifiSignal)
        }
        // The level is stored even when unchanged, so the next call compares against it.
        WifiState = state
    }

    fun setVideoSignal(state: Int) {
        // This follows the same change-only rule and icon mapping as setWifiStateView, but for
        // airPicSingal.
        if (VideoWifiState != state) {
            var wifiSignal = 4
            // 根据信号等级切换图传信号图标
            when (state) {
                0 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.icon_remote_control_signal_not_use)
                }

                1 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_04)
                }

                2 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_03)
                }

                3 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_02)
                }

                4 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                }

                5 -> {
                    mVBind.airPicSingal.setImageResource(R.drawable.h501m_signal_01)
                }

                else -> {}
            }

            if (state < 5) {
                wifiSignal = state
            }
            // It writes to the same two tracker setters as the remote signal, so the tracker holds
            // whichever of the two levels changed most recently.
            app.mTrackUtil.setAirWifiSignal(wifiSignal)
            app.mTrackUtil.setAirHdSignal(wifiSignal)
        }
        // As with WifiState, the level is stored on every call so that only real changes redraw
        // the icon.
        VideoWifiState = state
    }

    /**
     * 设置连接状态显示
     */
    fun setAirConnectionView(status: Int) {
        // Status 101 or 1012 is handled on its own. Every other value goes through the ordered
        // checks in the else branch, where the first true condition wins and no later condition is
        // tested.
        when (status) {
            101, 1012 -> {
                // Without USB, the usb_disconnected text is shown whatever the aircraft link
                // state, and currentMode drops back to 1.
                if (!drone!!.airConnectionStatus.isUSBConnect) {
                    mVBind.airConnectionStatus.text = getString(R.string.usb_disconnected)
                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_disconnect)
                    currentMode = 1
                } else {
                    // Inside this else isUSBConnect is already true, so only isAirConnection
                    // decides. With both links up, the branch changes neither the view nor
                    // currentMode.
                    if (drone!!.airConnectionStatus
                            .isUSBConnect && !drone!!.airConnectionStatus
                            .isAirConnection
                    ) {
                        mVBind.airConnectionStatus.text = getString(R.string.h_air_disconnected)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h117a_statusbar_warming2)
                        currentMode = 1
                    }
                }
            }
            else -> {
                // A when with no subject tests its conditions top to bottom. For example, status 5
                // with the battery not ready shows h517_battery_tip3 and never reaches the follow
                // mode case, so currentMode keeps its old value.
                when {
                    // Status 2012 is checked before the battery state, so its battery_tip4 warning
                    // shows even when the battery is not ready.
                    status == 2012 -> {
                        mVBind.airConnectionStatus.text = getString(R.string.battery_tip4)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Any status other than 2012 lands here while the battery is not ready. That
                    // includes the flight mode codes, so currentMode is not updated either.
                    !drone.battery.isBatteryReady -> {
                        mVBind.airConnectionStatus.text = getString(R.string.h517_battery_tip3)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Reads isSystemProtection from app.drone rather than from drone. It outranks
                    // every status checked after it, including 102, 103 and all flight modes.
                    app.drone.battery.isSystemProtection -> {
                        mVBind.airConnectionStatus.text = getString(R.string.h501m_sys_hot_ready)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Once 102 matches, no later branch runs even when the inner checks fail. With
                    // an unknown battery, a calibration error or motors not stopped, the bar keeps
                    // its previous text and background.
                    status == 102 //进入低电量
                    -> if (!drone!!.battery.isUnKnowBattery && !isCalibrationWrong) {
                        // The low battery text and warning background are set only while the
                        // motors are at AIR_MOTOR_STOP. While the motors turn, the same status
                        // leaves the display alone.
                        if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            mVBind.airConnectionStatus.text = getString(R.string.h501m_low_battery)
                        }
                    }
                    // with an unknown battery this status falls through to the flight mode display
                    status == 109 && !drone.battery.isUnKnowBattery -> {
                        // This text needs only a known battery. It is shown whatever
                        // isCalibrationWrong and the motor state are.
                        mVBind.airConnectionStatus.text = getString(R.string.calibration_wrong)
                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                    }
                    // Status 103 shows the weak GPS text only when the battery is known and
                    // enough, there is no calibration error and the motors are stopped. Otherwise
                    // the bar is left untouched and no later branch is tried.
                    status == 103 -> {
                        if (!drone!!.battery.isUnKnowBattery) {
                            if (drone!!.battery.isBatteryEnough && !isCalibrationWrong) {
                                if (drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                    mVBind.airConnectionStatus.text = getString(R.string.h501m_GPS_is_too_weak)
                                }
                            }
                        }
                    }
                    // Status 1011 shows h501m_lock_mode on the connect background only when RID is
                    // not abnormal, the battery is known and enough, GPS is good and calibration
                    // is fine. Any failing test leaves the previous display in place.
                    status == 1011 -> {
                        //主控在锁定模式
                        if (!drone.ridData.isRIDAbnormal) {
                            if (!drone!!.battery.isUnKnowBattery) {
                                if (drone!!.battery.isBatteryEnough) {
                                    if (drone.airGPS.isGpsSignalGood && !isCalibrationWrong) {
                                        mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_lock_mode)
                                    }
                                }
                            }
                        }
                    }
                    // The idle case does not look at motor state. currentMode is reset to 1 even
                    // when an unknown battery or a calibration error keeps the text from changing.
                    status == 105 -> {
                        //待机
                        if (!drone!!.battery.isUnKnowBattery) {
                            if (!isCalibrationWrong) {
                                mVBind.airConnectionStatus.text = getString(R.string.h501m_idling)
                                // Battery level only picks the background colour here; the idle
                                // text is already set just above.
                                if (drone!!.battery.isBatteryEnough) {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                } else {
                                    mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                }
                            }
                        }
                        currentMode = 1
                    }
                    // Status 2013 shows rid_status_error on the warning background unless beginner
                    // mode is on, the weak GPS case holds, or the RID errorCode equals
                    // BLE_SYSTEMID_ERR.
                    status == 2013 -> {
                        // on the ground with a weak GPS signal the current text is left as it is
                        val weakGpsOnGround = !drone.airGPS.isGpsSignalGood &&
                                !drone.airMode.isBeginnerMode &&
                                !drone.battery.isUnKnowBattery &&
                                drone.battery.isBatteryEnough && !isCalibrationWrong &&
                                drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                        // weakGpsOnGround already needs beginner mode off, so the second test is
                        // what actually blocks beginner mode. This branch comes before the
                        // beginner mode branch, so in beginner mode status 2013 changes nothing at
                        // all.
                        if (!weakGpsOnGround && !drone.airMode.isBeginnerMode) {
                            // An errorCode equal to BLE_SYSTEMID_ERR is the one RID error that
                            // does not produce this text.
                            if (drone.ridData.errorCode != RIDData.NS_ENUM.BLE_SYSTEMID_ERR.value()) {
                                mVBind.airConnectionStatus.text = getString(R.string.rid_status_error)
                                mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                            }
                        }
                    }
                    // Every status not matched above ends here while beginner mode is on. Flight
                    // mode codes such as 5 or 30 therefore never reach the inner when, and
                    // currentMode is not updated. The label is built from airCurrentMode, not from
                    // status.
                    drone.airMode.isBeginnerMode -> {
                        var name: String? = getString(R.string.h517_setting_newuser_mode)
                        // Example: airCurrentMode 2 gives the new user label followed by the
                        // attitude label in brackets, on the warning background. Mode 3 appends
                        // (GPS) on the connect background. Any value other than 2, 16, 3, 4 or 10
                        // shows the plain label and keeps the old background.
                        if (drone.airMode.airCurrentMode == 2) {
                            name += "(" + getString(R.string.mode_status_attitude) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                        } else if (drone.airMode.airCurrentMode == 16) {    //自稳视觉
                            name += "(" + getString(R.string.mode_status_Visual) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 3) {
                            name += "(GPS)"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 4) {
                            name = name + "(" + getString(R.string.h501m_turn_back) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        } else if (drone.airMode.airCurrentMode == 10) {
                            name = name + "(" + getString(R.string.h501m_mode_landing) + ")"
                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                        }
                        // The text is set in every case, including the plain label with no
                        // bracketed suffix.
                        mVBind.airConnectionStatus.text = name
                    }
                    else -> {
                        // Reached only with the battery ready, no system protection and beginner
                        // mode off. In each case the text needs a known battery, motors at
                        // AIR_MOTOR_ROTATION and no calibration error. The background is connect
                        // when the battery is enough and warming otherwise. currentMode is set
                        // whether or not the text changed.
                        when (status) {
                            // Status 30 stores 30 in currentMode even when the motors are stopped,
                            // so currentMode can name a mode the bar does not show.
                            30 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.greate_master_mode)
                                    }
                                }
                                currentMode = 30
                            }
                            // Status 31 keeps its own value in currentMode, as 30 and 47 do.
                            31 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.auto_long_range_fly)
                                    }
                                }
                                currentMode = 31
                            }
                            // Status 47 shows the same h501m_choose_fllow_pic text as status 21,
                            // but the two store different currentMode values, 47 and 21.
                            47 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_choose_fllow_pic)
                                    }
                                }
                                currentMode = 47
                            }
                            // Status 128 has its own text but stores the default 1 in currentMode.
                            128 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_free_head_mode)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 1 sets the text before choosing the background; the screen
                            // ends up the same as with the usual order.
                            1 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sel)
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 2 stores 1 in currentMode, as do 1, 3, 8, 9, 10, 16 and 128.
                            2 -> {
                                //定高模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_altitude_hold_mode)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 3 also stores 1, so the altitude hold and hover modes cannot
                            // be told apart through currentMode.
                            3 -> {
                                //定点模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_hover)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 4 stores 4, the same number as the status.
                            4 -> {
                                //返航模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_turn_back)
                                    }
                                }
                                currentMode = 4
                            }
                            // Status 5 is renumbered and stores 2 in currentMode, not 5.
                            5 -> {
                                //跟随模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_follow_mode)
                                    }
                                }
                                // Example: status 5 with motors rotating, a known and sufficient
                                // battery and calibration fine shows h501m_follow_mode on the
                                // connect background and sets currentMode to 2. With the motors
                                // stopped, only currentMode changes.
                                currentMode = 2
                            }
                            // Status 6 shows h501m_waypoint_mode and stores 5 in currentMode.
                            6 -> {
                                //航线飞行模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_waypoint_mode)
                                    }
                                }
                                currentMode = 5
                            }
                            // Status 7 shows alretra_603_surround_fly_mode and stores 3 in
                            // currentMode.
                            7 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.alretra_603_surround_fly_mode)
                                    }
                                }
                                currentMode = 3
                            }
                            // Status 8 stores 1 in currentMode.
                            8 -> {
                                //运动模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_sports)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 9 stores 1 in currentMode.
                            9 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_skill)
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 10 shows the same h501m_mode_landing string that the beginner
                            // label appends for airCurrentMode 10, and stores 1.
                            10 -> {
                                //降落
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_landing)
                                    }
                                }
                                currentMode = 1
                            }
                            // From 11 onward, statuses store their own number in currentMode,
                            // except 16, which stores 1.
                            11 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.rocketCamera)
                                    }
                                }
                                currentMode = 11
                            }
                            // Status 12 shows circleCamera and stores 12.
                            12 -> {
                                //环绕航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.circleCamera)
                                    }
                                }
                                currentMode = 12
                            }
                            // Status 14 shows h501m_line_mode and stores 14, while status 6 shows
                            // h501m_waypoint_mode and stores 5.
                            14 -> {
                                //航线飞行模式
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_line_mode)
                                    }
                                }
                                currentMode = 14
                            }
                            // Status 15 shows helixCamera and stores 15.
                            15 -> {
                                //螺旋航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.helixCamera)
                                    }
                                }
                                currentMode = 15
                            }
                            // Status 16 stores 1 rather than 16 and, like status 1, sets the text
                            // before the background.
                            16 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_mode_vision)
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                    }
                                }
                                currentMode = 1
                            }
                            // Status 17 shows delay_cam_mode and stores 17.
                            17 -> {
                                //延时航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.delay_cam_mode)
                                    }
                                }
                                currentMode = 17
                            }
                            // Status 18 shows full_scenery_mode and stores 18.
                            18 -> {
                                //全景航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.full_scenery_mode)
                                    }
                                }
                                currentMode = 18
                            }
                            // Status 19 shows ellipse_mode and stores 19.
                            19 -> {
                                //椭圆航拍
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.ellipse_mode)
                                    }
                                }
                                currentMode = 19
                            }
                            // Status 20 shows originality_go_away and stores 20.
                            20 -> {
                                //原地飞走
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.originality_go_away)
                                    }
                                }
                                currentMode = 20
                            }
                            // Status 21 shares its text with status 47 and stores 21.
                            21 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.h501m_choose_fllow_pic)
                                    }
                                }
                                currentMode = 21
                            }
                            // Status 22 is the last listed case. A status such as 13 or 23 matches
                            // none and leaves the text, background and currentMode as they were.
                            22 -> {
                                if (!drone!!.battery.isUnKnowBattery &&
                                    drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value
                                ) {
                                    if (!isCalibrationWrong) {
                                        if (drone!!.battery.isBatteryEnough) {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_connect)
                                        } else {
                                            mVBind.airConnectionStatusFra.setBackgroundResource(R.drawable.h501m_statusbar_warming)
                                        }
                                        mVBind.airConnectionStatus.text = getString(R.string.track_drift_mode)
                                    }
                                }
                                currentMode = 22
                            }
                        }
                    }
                }
            }
        }
        // Runs after every branch, including branches that changed nothing, so mVSFHandler is
        // notified on each call. The message carries only its what code, VSF_HEAD_WHAT_6.
        val msg = Message()
        msg.what = H517Constant.VSF_HEAD_WHAT_6
        // With no handler set, the call ends after the view update and nothing is posted.
        if (mVSFHandler != null) {
            mVSFHandler!!.sendMessage(msg)
        }
    }

    private fun setTopBackIcon() {
        var resId: Int? = null
        // Only the listed mode codes change the icon. For any other code, such as 6, resId stays
        // null and the previous icon remains.
        when (currentMode) {
            1 -> resId = R.drawable.h501m_normalmode_02
            2 -> resId = R.drawable.h501m_followme_02
            3 -> resId = R.drawable.h501m_surround_02
            4 -> resId = R.drawable.h501m_return
            5 -> resId = R.drawable.h501m_waypoint_02
            11 -> resId = R.drawable.h501m_rocket_02
            12 -> resId = R.drawable.h501m_circle_02
            15 -> resId = R.drawable.h501m_helix_02
            47 -> resId = R.drawable.h501m_trace_02
        }
        if (resId != null) {
            mVBind.topBackIcon.setImageDrawable(ContextCompat.getDrawable(context!!, resId))
        }
    }
    private fun setTopRotateIconView(running: Boolean) {
        // Skips the reload when the requested state is already shown. The first call with false
        // therefore does nothing, because topRotateRunning starts false.
        if (running == topRotateRunning) return
        if (running) {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.h501m_rotate
                )
            )
        } else {
            mVBind.topRotateIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.h501m_rotate_off
                )
            )
        }
        topRotateRunning = running
    }
    private fun startAnimation(opent: Boolean) {
        if (opent) {
            // A second open request while the animation runs is ignored, because lockBtnRunning
            // stays true until stopAnimation clears it.
            if (!lockBtnRunning) {
                // Air mode 10 shows a landing animation; every other mode shows the return-home
                // animation.
                if (drone.airMode.airCurrentMode == 10) {
                    val landResId: Int
                    //判断电池的功能
                    if (drone.battery.batteryFunction == 3) {
                        landResId = R.drawable.low_battery_land_anim
                        setLockButtonEnable(false)
                    } else if (drone.battery.batteryFunction == 4) {
                        landResId = R.drawable.low_battery_land_anim
                        setLockButtonEnable(false)
                    } else {
                        landResId = R.drawable.normal_land_anim
                    }
                    mVBind.leftIsUnLock.setImageResource(landResId)
                } else {
                    mVBind.leftIsUnLock.setImageResource(R.drawable.back_to_home_anim)
                }
                // The cast assumes every chosen resource is a frame animation. A resource of any
                // other type would throw ClassCastException here.
                frameAnim = mVBind.leftIsUnLock.drawable as AnimationDrawable
                if (!frameAnim!!.isRunning) {
                    frameAnim!!.start()
                    lockBtnRunning = true
                } else {
                    // If the new drawable is already running, stopAnimation clears lockBtnRunning
                    // and the recursive call reloads and starts it. That recursion ends only once
                    // isRunning reads false.
                    stopAnimation()
                    startAnimation(true)
                }
            }
        } else {
            stopAnimation()
        }
    }

    private fun stopAnimation() {
        // The flag is cleared even when no animation exists, so the next startAnimation(true) is
        // never blocked.
        lockBtnRunning = false
        if (frameAnim != null) {
            if (frameAnim!!.isRunning) {
                frameAnim!!.stop()
            }
        }
    }

    /**
     * 设置锁住button的状态
     *
     * @param isEnable true:可点击 false:不可点击
     */
    private fun setLockButtonEnable(isEnable: Boolean) {
        // The checks run in order and the first match wins. A direct-line connection disables the
        // button even when the drone is disconnected.
        if (isEnable) {
            if (drone.airHeartBeat.isDirectLine == 1) {
                mVBind.leftIsUnLock.isClickable = false
                mVBind.leftIsUnLock.isEnabled = false
                mVBind.leftIsUnLock.imageAlpha = 100
                return
            }
            //判断是否连接
            if (!drone.airConnectionStatus.isAirConnection) {
                // With no aircraft connection the button stays enabled, and the GPS check below is
                // skipped.
                mVBind.leftIsUnLock.isClickable = true
                mVBind.leftIsUnLock.isEnabled = true
                mVBind.leftIsUnLock.imageAlpha = 255
                return
            }
            //电机停止且GPS信号不好时禁用按钮
            if (AirType.isAllAirType(drone)) {
                // Disabled only when the motors are stopped and GPS is poor. With the motors
                // running, poor GPS leaves the button enabled.
                if (!drone.airGPS.isGpsSignalGood &&
                    drone.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value
                ) {
                    mVBind.leftIsUnLock.isClickable = false
                    mVBind.leftIsUnLock.isEnabled = false
                    mVBind.leftIsUnLock.imageAlpha = 100
                    return
                }
            }
            mVBind.leftIsUnLock.isClickable = true
            mVBind.leftIsUnLock.isEnabled = true
            mVBind.leftIsUnLock.imageAlpha = 255
        } else {
            mVBind.leftIsUnLock.isClickable = false
            mVBind.leftIsUnLock.isEnabled = false
            mVBind.leftIsUnLock.imageAlpha = 100
        }
    }

    private fun setBatteryVlaue507A(battery: Int) {
        val color: Int
        val batteryBackImg: Int
        // Maps the percentage to one of five icons in steps of 20. For example, 55 falls in 41..60
        // and picks the 60 icon with white text.
        if (battery in 81..100) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_100
        } else if (battery in 61..80) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_80
        } else if (battery in 41..60) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_60
        } else if (battery in 21..40) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_40
        } else if (battery in 1..20) {
            color = R.color.white
            batteryBackImg = R.drawable.h501m_battery_20
        } else {
            //电量为0时只设置电池背景
            color = 0
            // At 0 only the image changes and the text color is left as it was. Negative values or
            // values above 100 give 0 for both, so nothing is updated.
            batteryBackImg = if (battery == 0) R.drawable.h501m_battery_10 else 0
        }
        if (batteryBackImg != 0) {
            if (color != 0) {
                //设置电池颜色
                mVBind.alretraBatteryLevel.setTextColor(ContextCompat.getColor(context!!, color))
            }
            //设置电池背景
            mVBind.alretraBatteryImg.setImageResource(batteryBackImg)
        }
    }

    /**
     * 设置GPS
     *
     * @param gps GPS卫星数量
     */
    private fun setGPSImgView(gps: Int) {
        // The label is rewritten only when the count changes. A count of 0 or less shows "0" while
        // connected and "N/S" otherwise.
        if (tempGps != gps) {
            if (gps > 0) {
                mVBind.airGPSSignal.text = java.lang.String.valueOf(gps)
            } else {
                if (drone.airConnectionStatus.isAirConnection) {
                    mVBind.airGPSSignal.text = "0"
                } else {
                    mVBind.airGPSSignal.text = "N/S"
                }
            }
            tempGps = gps
        }
        //如果不一致setSelecte
        if (view?.findViewById<ImageView>(R.id.airGPSSignalImage)
                ?.isSelected != !drone.airGPS.isGpsSignalGood
        ) {
            // The icon is selected while the GPS signal is poor. This is checked on every call,
            // even when the count has not changed, so that signal changes without a count change
            // still show.
            view?.findViewById<ImageView>(R.id.airGPSSignalImage)?.isSelected =
                !drone.airGPS.isGpsSignalGood
        }
    }

    /**
     * 遥控器信号图标设置
     */
    private fun setRemoteSignalImgView(type: Int) {
        if (remoteSignalType != type) {
            when (type) {
                // Types 0 and 1 share the remote-control icon; every other type shows the relay
                // icon.
                0, 1 -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_remotecontrol)
                else -> mVBind.alretraRemoteSignalImg.setImageResource(R.drawable.h501m_statusba_relay)
            }
            remoteSignalType = type
        }
    }

    /**
     * 检测避障
     */
    fun airConnect(conncet: Boolean) {
        // Models without obstacle avoidance always keep the indicator hidden.
        if (!AirType.isAvoidancePlaneType(drone)) {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
            return
        }
        // The conncet argument and the live connection status must both be true for the indicator
        // to show.
        if (!conncet || !drone.airConnectionStatus.isAirConnection) {
            avoidanceChange = -1
            mVBind.bzFasterRoot.visibility = View.GONE
            return
        }
        mVBind.bzFasterRoot.visibility = View.VISIBLE
        //避障状态的变化
        if (avoidanceChange != drone.airMode.avoidanceStatus) {
            //关闭避障
            if (drone.airMode.avoidanceStatus == 0) {
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.bz_faster_close
                    )
                )
                if (isClickAVBt_close) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Close_ObstacleStop.value)
                    isClickAVBt_close = false
                }
            } else if (drone.airMode.avoidanceStatus == 1) { //开启避障
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.bz_faster_open
                    )
                )
                if (isClickAVBt_open) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                    isClickAVBt_open = false
                }
            } else if (drone.airMode.avoidanceStatus == 2) { //绕障
                mVBind.bzFasterOp.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.icon_obstacle_avoidance_detour_02
                    )
                )
                // Status 2 reuses the open flag and the open user action, so a detour confirmation
                // counts as an open.
                if (isClickAVBt_open) {
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_Open_ObstacleStop.value)
                    isClickAVBt_open = false
                }
            }
        }
        // Cached after every visible call, so a later call with the same status skips the redraw
        // and the user-action report.
        avoidanceChange = drone.airMode.avoidanceStatus
    }

    /**
     * Handles three event types and ignores the rest. The !! reads assume hCamera and sdCardStatus
     * are present for these events, and a null throws.
     */
    fun onDroneViewEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone, mObjece: Any?
    ) {
        when (event) {
            // Only outside detection mode: if isVerShoot is 0 and the DEV_SHOW_VERTICALSCREEN
            // preference is off, the host listener is asked to close fullscreen.
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> if (!isDetectionMode) {
                if (drone.hCamera?.isVerShoot!! == 0 && !PreferencesUtils.getInstance().getBoolean("DEV_SHOW_VERTICALSCREEN", false)) {
                    listener?.closeFullscreen(true)
                }
            }
            // The shoot icon is set only while the timer status equals VPS_CTIS_ST_ONGOING; other
            // states leave the icon unchanged.
            AlretraDroneInterfaces.DroneEventsType.TIMER_CAM_TIME -> if ((drone.hCamera?.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
                mVBind.cameraPhotosOrVideo.setImageResource(R.drawable.shoot_01)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // The camera type is refreshed on every parameter event, before the zoom limits
                // are worked out.
                setCamType()
                if (AirType.isSupport6XZoom(drone)) {
                    // In time-lapse with cameraMode 0, a reported camZoom above 25 makes
                    // sentFocalData send maxZoom (2.5), so the camera is pushed back inside the
                    // new limits.
                    if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value&&drone.hCamera?.cameraMode!! == 0) {
                        minZoom = 1.0
                        maxZoom = 2.5
                        val z: Int = drone.hCamera?.camZoom!!
                        if (z > 25) {
                            sentFocalData(maxZoom)
                        }
                    } else {
                        // Drones on the newer resolution scheme report resolution through
                        // sdCardStatus.camRes; other drones report it through hCamera.resolution,
                        // and each source has its own range function.
                        if (AirType.isNewRESFPSAgreementAir(drone)) {
                            val w=(drone.sdCardStatus?.camRes!!)
                            setZoomRangeNew(w)
                        }else {
                            val w=(drone.hCamera?.resolution!!)
                            setZoomRange(w)
                        }
                    }
                } else {
                    minZoom = 1.0
                    maxZoom = 3.0
                }
            }
            else -> {}
        }
    }
    /**
     * Works only while the aircraft is connected. Status 0, 1 and 2 each pick an icon, and 1 and 2
     * share the bz_tip4 tip. Any other value is still stored in avoidClose but changes no icon.
     */
    private fun setIsAvoidance(status: Int) {
        if (drone.airConnectionStatus.isAirConnection) {
            if (avoidClose != status) {
                when (status) {
                    0 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.bz_faster_close
                            )
                        )
                        noticeTip(getString(R.string.bz_tip5), AnimMessage.DESC_TYPE, 1000)
                    }
                    1 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.bz_faster_open
                            )
                        )
                        noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                    }
                    2 -> {
                        mVBind.bzFasterOp.setImageDrawable(
                            ContextCompat.getDrawable(
                                context as Context,
                                R.drawable.icon_obstacle_avoidance_detour_02
                            )
                        )
                        noticeTip(getString(R.string.bz_tip4), AnimMessage.DESC_TYPE, 1000)
                    }
                }
                avoidClose = status
            }
        }
    }

    /**
     * Queues a banner with priority-like argument 10. The h_gz_tips_1 text is filtered out, so
     * that message is never shown through this path.
     */
    fun noticeTip(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return;
        }
        vsNoticeAnimationManager?.addAnimalMessage(
            AnimMessage(
                tipContent,
                tipType,
                tipShowTime,
                10
            )
        )
    }

    /**
     * Same filter and queue as noticeTip, with showState also passed to the AnimMessage.
     */
    fun noticeTipLongTime(
        tipContent: String,
        tipType: Int,
        tipShowTime: Int,
        showState: Int
    ) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            return;
        }
        vsNoticeAnimationManager?.addAnimalMessage(
            AnimMessage(
                tipContent,
                tipType,
                tipShowTime,
                10, showState
            )
        )
    }

    fun removeNiticeMessage(animMessage: AnimMessage) {
        vsNoticeAnimationManager?.addAnimalMessage(animMessage)
        //通知
    }

    /**
     * testMode
     */
    private fun initTest() {
        // The device counts as maintenance equipment when the stored PHONE_ID_FORTEST value occurs
        // as a substring of maintenance_equipment; both must be non-empty.
        var serviceConfigBean= PreferencesUtils.getInstance().serviceConfig;

        if (serviceConfigBean!=null) {
            var maintenanceEquipmentID=serviceConfigBean.config.maintenance_equipment;
            var testerID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            isMaintenanceDevice = false;
            if (!TextUtils.isEmpty(testerID) && !TextUtils.isEmpty(maintenanceEquipmentID)) {
                if (maintenanceEquipmentID.contains(testerID)) {
                    LogX.e("testerID----- 维修设备"+testerID)
                    isMaintenanceDevice=true;
                }
            }
        }
        if (isTestMode()||isMaintenanceDevice) {
            // The debug fragment is created and attached once; later calls while it exists change
            // nothing, including the log layout visibility.
            if (debugFragment == null) {
                mVBind.debugFrag.visibility=View.VISIBLE;
                debugFragment = DebugFragment()
                childFragmentManager.beginTransaction().replace(
                    com.exo.flyblackhawk.R.id.debugFrag,
                    debugFragment!!
                )
                    .commitAllowingStateLoss()
                mVBind.showLogInfoLay.visibility = View.VISIBLE
                //设置鼠标追踪界面的位置【debugFragment加载后】
                initMouseDeBugView()
                // The sizes sent here are still zero if updateVideoWH has not yet run; in test
                // mode updateVideoWH resends them once they are known.
                debugFragment?.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    playWidth,
                    playHeight,
                    ffDecode
                )
            }
        }else{
            mVBind.showLogInfoLay.visibility = View.GONE
        }
    }


    /**
     * 初始视频尺寸
     */
    fun updateVideoWH(width: Int, height: Int, ffDecode: Boolean) {
        // ffDecode is stored on every call, but the geometry is recomputed only when the video
        // size changes.
        this.ffDecode = ffDecode
        if (playWidth != width || playHeight != height) {
            playWidth = width
            playHeight = height
            // Example: screen 1080x2340 and video 720x1280 give scale 1.5, scaled height 1920 and
            // offset (2340-1920)/2 = 210. The paintable area becomes 720x1080, with x from 180 to
            // 900 and y from 630 to 1710.
            vsfScale = vsfScreenWidth.toFloat() / playWidth
            vsfScreenHeight96 = (playHeight * vsfScale).toInt()
            vsfDetect96Height = (vsfScreenHeight - vsfScreenHeight96) / 2//需要除去的高度
            paintableAreaRealWidth = (paintableAreaWidth * vsfScale).toInt()
            paintableAreaRealHeight=(paintableAreaHeight*vsfScale).toInt()
            paintableAreaMinWidth = (vsfScreenWidth - paintableAreaRealWidth) / 2
            paintableAreaMinHeight = (vsfScreenHeight - paintableAreaRealHeight) / 2
            paintableAreaMaxWidth=(vsfScreenWidth-paintableAreaRealWidth)/2+paintableAreaRealWidth
            paintableAreaMaxHeight=(vsfScreenHeight - paintableAreaRealHeight) / 2+paintableAreaRealHeight
            if (isTestMode()) {
                debugFragment?.setItImageInfo(
                    vsfScreenWidth,
                    vsfScreenHeight,
                    playWidth,
                    playHeight,
                    ffDecode
                )
            }

        }
    }

    /**
     * Joins the two strings with a newline into debug log slot 6; nothing happens when no debug
     * fragment exists.
     */
    fun setVSFParkHandler(drawStr: String, drawStr1: String) {
        debugFragment?.detectLog6(drawStr+"\n"+drawStr1)
    }

    /**
     * A box with positive phW and phH is appended. Any other box clears both lists and the finger
     * view, so a single empty result wipes every box of that frame.
     */
    private fun dealAutoTag(targetPositionV2: TargetPositionV2) {
        if (targetPositionV2.phW > 0 && targetPositionV2.phH > 0) {
            positonsTemp.add(targetPositionV2)
        } else {
            positons.clear()
            positonsTemp.clear()
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
        }
    }
    /**
     * Converts the drone's latest detection into screen coordinates. custom 2 means a single
     * tracked target drawn as a frame; any other value means auto-detected boxes drawn as a list.
     */
    fun updateDetectPosition() {
        val positionV2 = drone.airMode.detectMode.targetPositionV2
        var dealPPos = DetectUtils.pic2PhonePositionVS(
            positionV2,
            vsfScreenWidth,
            vsfScreenHeight,
            playWidth,
            playHeight,
            vsfDetect96Height
        )

        // Each log line is throttled through Utils.isFastClick with its own key and a 1000 ms
        // window, and only when the DETECT_LOG preference is on.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)) {
                val s = ("vsfScreenWidth:" + vsfScreenWidth
                        + ",vsfScreenHeight:" + vsfScreenHeight
                        + ",playWidth:" + playWidth
                        + ",playHeight:" + playHeight
                        + ",vsfDetect96Height:" + vsfDetect96Height)
                debugFragment?.detectLog6(s)
            }
            if (!Utils.isFastClick("detectLog7", 1000)&& PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)) {
                val s = "pPos:$positionV2"
                val s1 = "phPos:$dealPPos"
                debugFragment?.detectLog7("$s\n$s1")
            }
        }
        if (positionV2.custom == 2) {
            // The auto-box list is emptied so it does not stay on screen next to the tracked
            // frame.
            if (positons.size > 0) {
                positons.clear()
                mVBind.vsfFingerDrawView.setPositons(positons)
            }
            // Each of originalityType 11, 19, 20 and 22 reveals the originality layout and calls
            // its own step-two method on the dialog, if the dialog exists.
            if (originalityType==11 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.rocketStepTwo()
            }
            if (originalityType==19 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.ellipseStepTwo()
            }
            if (originalityType==20 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.goawayStepTwo()
            }
            if (originalityType==22 && showStepTwo) {
                isOriginalityModeClick = true
                mVBind.originalityLay.visibility = View.VISIBLE
                orgVideoMemuDialog?.goDriftStepTwo()
            }

            if (gzType == 0) {
                mVBind.vsfFingerDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
            } else if (gzType == 1) {
                if (originalityType==30) {
                    if (masterLensShowGo) {
                        mVBind.vsfCreativityDrawView.setPositon(
                            vsfScreenWidth / 2 - 30,
                            vsfScreenHeight / 2 - 30,
                            vsfScreenWidth / 2 + 30,
                            vsfScreenHeight / 2 + 30
                        )
                    } else {
                        mVBind.vsfCreativityDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
                    }
                } else {
                    mVBind.vsfCreativityDrawView.setPositon(dealPPos.phX1, dealPPos.phY1, dealPPos.phX2, dealPPos.phY2)
                }
            }

            // A nonzero phY1 counts as a valid box. Drawing is disabled with code 3, or 4 for
            // originalityType 21, unless clickCancel is set, and lostCount is reset.
            if (dealPPos.phY1!=0) {
                if (originalityType!=21) {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 3)
                        } else if (gzType == 1) {
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 4)
                        } else if (gzType == 1) {
                            creativityDrawEnable(false, 4)
                        }
                    }
                }
                lostCount=0;
            }

            // Clears buffered auto boxes left from the non-custom path so they are not drawn over
            // the tracked frame.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            }
        }else{

            // Any frame the user drew that has nonzero width and height and is not yet cleaned is
            // cleared, with code 104 for the finger view or 105 for the creativity view.
            if (gzType == 0) {
                val rect = mVBind.vsfFingerDrawView.rect
                if (rect!=null&&!mVBind.vsfFingerDrawView.isCleanFrame() ) {
                    val w = rect.right - rect.left
                    val h = rect.bottom - rect.top
                    if (w != 0 && h != 0) {
                        fingerDrawEnableAndClean(104, true)
                    }
                }
            } else if (gzType == 1) {
                val rect = mVBind.vsfCreativityDrawView.rect
                if (rect!=null&&!mVBind.vsfCreativityDrawView.isCleanFrame()) {
                    val w = rect.right - rect.left
                    val h = rect.bottom - rect.top
                    if (w != 0 && h != 0) {
                        fingerDrawEnableAndClean(105, true)
                    }
                }
            }

            // Example: usec changes from 100 to 133, so the boxes gathered for 100 move to
            // positons and the buffer restarts with the new box. A repeated usec just appends.
            if (positionV2.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }
            dealAutoTag(dealPPos)
            mVBind.vsfFingerDrawView.setPositons(positonsTemp)
            privTimeTask = positionV2.usec;
        }
        //意匠画框异常
        if ((dealPPos.phX1 == 0||dealPPos.phY1 == 0)&&originalityType==21) {
            fingerDrawEnableAndClean(106, true)
        }
    }

    fun switchFollowMode() {
        fingerDrawEnableAndClean(107, false)
    }

    fun cancelFrameDrawView() {
        mVBind.vsfCreativityDrawView.setCancelFrame(true)
    }

    /**
     * Receives the released finger box in screen pixels that still include the top offset. Both
     * branches first disable finger drawing, so a second box cannot start while this one is being
     * sent.
     */
    override fun fingerDrawOver(left: Int, top: Int, right: Int,bottom: Int) {
        if (AirType.isDetectV2(drone)){
            fingerDrawEnable(false,1)
            // Corners stay in screen scale with only the top offset removed, and the target is
            // stamped with the current time.
            val tager =TargetPositionV2(
                left,
                (top - vsfDetect96Height),
                right,
                (bottom - vsfDetect96Height),
                System.currentTimeMillis()
            )
            // Scaling to picture coordinates is left to DetectUtils, which gets both the screen
            // and play sizes plus the offset.
            val picPositionX =  DetectUtils.phone2PicPositionVS(tager,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,
                vsfDetect96Height)

            // Custom flag 1 marks a drawn box, while fingerClickPosition sets 0 for a single tap.
            picPositionX.setCustom(1)
            // Finger boxes go out with mode 0, whereas creativityDrawOver uses mode 3.
            listener?.sendDetectPosition(picPositionX,playWidth,playHeight,0)
            if (isTestMode()){

            // Each debug line is sent only when isFastClick does not report a repeat within 1000
            // ms for its key and the DETECT_LOG preference is true.
            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog4(message)
            }

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val x1 = left //左角
                val y1 = top - vsfDetect96Height//顶角
                val x2 = right
                val y2 = bottom - vsfDetect96Height
                var message = "屏幕画框去黑边的坐标： x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                message = "$message\n图像识别的坐标：picP:$picPositionX"
                debugFragment?.detectLog5(message)
            }

        }}else{
            fingerDrawEnable(false,2)
            // An Int divided by a Float gives a Float, so x1..y2 stay fractional until they are
            // clamped. Example: with scale 2.0 and offset 96, left 100 gives 50.0 and top 50 gives
            // -23.0.
            val x1 = (left) / vsfScale//左角
            val y1 = (top - vsfDetect96Height) / vsfScale//顶角
            val x2 = (right) / vsfScale
            val y2 = (bottom - vsfDetect96Height) / vsfScale
            var ltX = 0
            var ltY = 0
            var rbX = 0
            var rbY = 0
            // Each corner is clamped into the frame: negatives become 0, values past the last
            // pixel become size-1, and the rest are truncated. For example, right 2000 at scale
            // 2.0 gives 1000.0, which becomes 959 when playWidth is 960.
            if (x1 < 0){
                ltX = 0
            }else{
                ltX = if (x1 > playWidth-1){
                    playWidth-1
                }else{
                    x1.toInt()
                }
            }
            if (y1 < 0){
                ltY = 0
            }else{
                ltY = if (y1 > playHeight-1){
                    playHeight-1
                }else{
                    y1.toInt()
                }
            }
            if (x2 < 0){
                rbX = 0
            }else{
                rbX = if (x2 > playWidth-1){
                    playWidth-1
                }else{
                    x2.toInt()
                }
            }
            if (y2 < 0){
                rbY = 0
            }else{
                rbY = if (y2 > playHeight-1){
                    playHeight-1
                }else{
                    y2.toInt()
                }
            }

            // Non-V2 finger boxes go out as clamped integer corners with tag type 0.
            listener?.videoDetectInit(ltX,ltY,rbX,rbY,0)

            if (isTestMode()){


                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                    debugFragment?.detectLog4(message)
                }

                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    var message = "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom"
                    message = "$message\n图像识别的坐标：x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                    debugFragment?.detectLog5(message)
                }
            }
        }

        // This reset is shared by every new target. Removing all callbacks first keeps exactly one
        // lost-target check pending, due 200 ms from now.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)
        pjSurfaceTime2 = 0
        totalSurfaceTime2 = 0
        hadDraw = true
    }

    override fun fingerDrawing() {
        if (isGZing){
            listener?.optVideoFragment(0)
        }
    }

    /**
     * A tap arrives already as a TargetPositionV2 and is sent without the screen-to-picture
     * conversion that drawn boxes go through. On a non-V2 drone nothing is sent, but drawing is
     * still disabled and the lost-target state is reset.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        tag.setCustom(0)
        if (gzType == 0){
            fingerDrawEnable(false,2)
            if (AirType.isDetectV2(drone)){
                listener?.sendDetectPosition(tag,playWidth,playHeight,0)
            }

        }else if (gzType == 1){
            creativityDrawEnable(false,2)
            if (AirType.isDetectV2(drone)){
                listener?.sendDetectPosition(tag,playWidth,playHeight,3)
            }
        }
        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)

    }

    /**
     * Shows the cancel notice for 5000 ms, re-enables finger drawing and tells the listener to
     * cancel with DETECT_SEND and zero coordinates. It does not touch checkLostHandler, so a check
     * already posted still runs.
     */
    override fun fingerCancel() {

        H517Constant.closeRefresh = false
        val message = getString(R.string.h_gz_error_6)
        noticeTip(message, AnimMessage.SUGGEST_TYPE,5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f,getDetectMode())

    }

    /**
     * Follows the same flow as fingerDrawOver for the creativity view, with three differences: it
     * hides the view's points first, sends V2 targets with mode 3, and takes the non-V2 tag type
     * from originalityType. It leaves hadDraw and the surface timers unchanged.
     */
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        mVBind.vsfCreativityDrawView.setPointShow(false)
        if (AirType.isDetectV2(drone)){
            creativityDrawEnable(false,1)
            val tager =TargetPositionV2(
                left,
                (top - vsfDetect96Height),
                right,
                (bottom - vsfDetect96Height),
                System.currentTimeMillis()
            )
            val picPositionX = DetectUtils.phone2PicPositionVS(tager,vsfScreenWidth,vsfScreenHeight,playWidth,playHeight,
                vsfDetect96Height)
            picPositionX.setCustom(1)
            listener?.sendDetectPosition(picPositionX,playWidth,playHeight,3)
            if (isTestMode()){

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                debugFragment?.detectLog4(message)
            }

            if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                val x1 = left //左角
                val y1 = top - vsfDetect96Height//顶角
                val x2 = right
                val y2 = bottom - vsfDetect96Height
                var message = "屏幕画框的坐标： x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                message = "$message\n图像识别的坐标：picP:$picPositionX"
                debugFragment?.detectLog5(message)
            }

        }}else{
            creativityDrawEnable(false,2)
            val x = left / vsfScale
            val y = (top - vsfDetect96Height) / vsfScale
            val x2 = right / vsfScale
            val y2 = (bottom - vsfDetect96Height) / vsfScale
            var ltX = 0
            var ltY = 0
            var rbX = 0
            var rbY = 0
            if (x < 0){
                ltX = 0
            }else{
                ltX = if (x > playWidth-1){
                    playWidth-1
                }else{
                    x.toInt()
                }
            }
            if (y < 0){
                ltY = 0
            }else{
                ltY = if (y > playHeight-1){
                    playHeight-1
                }else{
                    y.toInt()
                }
            }
            if (x2 < 0){
                rbX = 0
            }else{
                rbX = if (x2 > playWidth-1){
                    playWidth-1
                }else{
                    x2.toInt()
                }
            }
            if (y2 < 0){
                rbY = 0
            }else{
                rbY = if (y2 > playHeight-1){
                    playHeight-1
                }else{
                    y2.toInt()
                }
            }
            // With the default originalityType of 1, tagType stays 0.
            var tagType = 0
            if (originalityType == 19 ){
                tagType = 1
            }
            listener?.videoDetectInit(ltX,ltY,rbX,rbY,tagType)
            if (isTestMode()){


                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "vsfScreenWidth:$vsfScreenWidth,vsfScreenHeight:$vsfScreenHeight,playWidth:$playWidth,playHeight:$playHeight,vsfScreenHeight96:$vsfScreenHeight96,vsfDetect96Height:$vsfDetect96Height"
                    debugFragment?.detectLog4(message)
                }

                if (!com.alretra.drone.utils.Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val message = "x:$x,y:$y,x2:$x2,y2:$y2"
                    val message2 = "left:$left,top:$top,right:$right,bottom:$bottom"
                    debugFragment?.detectLog5("$message\n$message2")
                }
            }

        }

        canShowGo = true
        clickCancel = false
        lostCount = 0
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable,200)

    }

    // Makes the log overlay draggable; a short tap opens the debug view
    private fun initMouseDeBugView(){

            // Bringing the container to the front keeps the overlay above the video views so it
            // receives touches.
            mVBind.showLogInfoLay.bringToFront()

        // The listener always returns true and so consumes every event; because of this, taps are
        // recognised by timing at ACTION_UP rather than by a click listener.
        mVBind.showLogInfo.setOnTouchListener { v, event ->

            if (v.id== R.id.showLogInfo){
                when(event.action){
                    MotionEvent.ACTION_DOWN->{

                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                        //记录一下按下的时间，再去做打开ji'lu详情处理
                        clickDeBugTime = System.currentTimeMillis()

                    }
                    // Example: with left 10, width 100 and dx -30, l becomes -20, which is pinned
                    // to 0 with r set to 100. The parent checks below pin the right and bottom
                    // edges inside showLogInfoLay the same way.
                    MotionEvent.ACTION_MOVE->{

                        val dx = event.rawX.toInt() - lastDeBugX
                        val dy = event.rawY.toInt() - lastDeBugY
                        var l = mVBind.showLogInfo.left + dx
                        var r = mVBind.showLogInfo.right + dx
                        var t = mVBind.showLogInfo.top + dy
                        var b = mVBind.showLogInfo.bottom + dy

                        if (l < 0) {
                            l = 0
                            r = mVBind.showLogInfo.width
                        }
                        if (t < 0) {
                            t = 0
                            b = mVBind.showLogInfo.height
                        }

                        val parentWidth = mVBind.showLogInfoLay.width
                        var parentHeight = mVBind.showLogInfoLay.height

                        if (r > parentWidth) {
                            r = parentWidth
                            l = parentWidth - mVBind.showLogInfo.width
                        }
                        if (b > parentHeight) {
                            b = parentHeight
                            t = parentHeight - mVBind.showLogInfo.height
                        }

                        // The new position is stored as left and top margins in fresh FrameLayout
                        // params sized to the current view.
                        val lp = FrameLayout.LayoutParams(
                            mVBind.showLogInfo.width,
                            mVBind.showLogInfo.height
                        )
                        lp.setMargins(l, t, 0, 0)

                         mVBind.showLogInfo.layoutParams = lp

                        // Storing the new raw point makes the next move relative to this one
                        // rather than to ACTION_DOWN.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()

                    }

                    MotionEvent.ACTION_UP->{
                        // Re-applies the final left and top as margins, so the dropped position
                        // stays in the layout params.
                        val t = mVBind.showLogInfo.top
                        val l = mVBind.showLogInfo.left
                        val lp = FrameLayout.LayoutParams(mVBind.showLogInfo.width, mVBind.showLogInfo.height)
                        lp.setMargins(l, t, 0, 0)
                        mVBind.showLogInfo.layoutParams = lp

                        // Only a press that lasts more than 30 ms and less than 300 ms opens the
                        // debug view.
                        if (System.currentTimeMillis() - clickDeBugTime >30 &&System.currentTimeMillis() - clickDeBugTime <300){
                            //打开设置详情
                            debugFragment?.showDebugView()
                        }

                    }


                }

            }
            true
        }
    }

    /**
     * Hands a log string to mVSFDetectHandler under H717_HEAD_WHAT_2, so it is processed on that
     * handler's looper.
     */
    fun log(log: String) {
            val obtainMessage = mVSFDetectHandler?.obtainMessage()
            obtainMessage!!.what = H517Constant.H717_HEAD_WHAT_2
            obtainMessage.obj = log
            mVSFDetectHandler?.sendMessage(obtainMessage)
    }

    fun setVideoLogData(videoInfo: VideoInfoBean){
        debugFragment?.setVideoInfo(videoInfo)
    }

    /**
     * Either developer flag enables the detection debug lines.
     */
    private fun isTestMode() = isDeveloperMode||isDeveloperTest

    /**
     * Uses the same pattern as log(), but sends a Long time value under DETETION_WHAT_2 to
     * mMyDetetionHandler, which must be non-null or the !! throws.
     */
    fun screeUpdateTime(screeT: Long) {
        val obtainMessage = mMyDetetionHandler?.obtainMessage()
        obtainMessage!!.what = H517Constant.DETETION_WHAT_2
        obtainMessage.obj = screeT
        mMyDetetionHandler?.sendMessage(obtainMessage)

    }

    override fun creativityDrawing() {
        // While drawing is not active, the draw callback has no effect.
        if (isGZing){
            listener?.optVideoFragment(0)
        }
    }

    /**
     * Clears the shared `closeRefresh` flag, shows a tip for 5000, restarts finger drawing and
     * sets the cancel flags. It then tells the host to CANCEL in DETECT_SEND mode with all
     * parameters set to zero.
     */
    override fun creativityCancel() {
        H517Constant.closeRefresh = false
        val tip = getString(R.string.h_gz_error_6)
        noticeTip(tip, AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        listener?.detectVSFOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0)
    }

    /**
     * Every branch runs the same sequence with its own recording mode (5 to 9), shot mode,
     * parameter and user action: switch the recording mode, refuse while recording, refuse when
     * low, and otherwise send BEGIN and clear the detection flags. For example, type 11 sends
     * recording mode 6, then CLIMB_TO_SKY_DIGICAM with 10.0f, then records UA_ROKET.
     */
    override fun creativityGO() {
        clickGo = false
        when (originalityType) {
            19 -> {
                // The recording-mode switch is sent before the recording check, so it goes out
                // even when the method then returns early.
                if (drone.hCamera.cameraMode == 0){
                    drone.sendMsgAPIH517A.sendRecordingMode(5)
                }
                // While the drone is recording, the shot is refused with a tip and `clickGo` stays
                // false.
                if (drone.airMode.isRecord){
                    val hintContent = getString(R.string.full_scenery_tips4)
                    noticeTip(hintContent, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // The comparison is strict: an altitude of exactly 5 counts as not flying and
                // shows the low-height tip instead.
                val isFly = drone.airBaseParameters.altitude > 5
                if (isFly){
                    clickGo = true
                    listener?.detectVSFOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(), ellipseTurn.toFloat(), 0f, 0)
                    // V2 detection only: sets `custom` to 1 on the drone's own target-position
                    // object, so the change stays in `airMode`, then sends it with the frame size
                    // and code 4.
                    if (AirType.isDetectV2(drone)){
                        val airMode = drone.airMode
                        val position = airMode.detectMode.targetPositionV2
                        position.custom = 1
                        listener?.sendDetectPosition(position, playWidth, playHeight, 4)
                    }

                    // Runs only after BEGIN and the position have been sent.
                    removeOriginalityFrag(2)
                    H517Constant.cUserAction = H517Constant.UserAction.UA_ELLIPSE.value
                    // These flags are cleared on `app.drone`, not on `drone`.
                    app.drone.airBaseParameters.detectioning = false
                    app.drone.airBaseParameters.GZRuning = false
                }else{
                    val tip = getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                }

            }

            11 -> {
                if (drone.hCamera.cameraMode == 0){
                    drone.sendMsgAPIH517A.sendRecordingMode(6)
                }
                if (drone.airMode.isRecord){
                    val hintContent = getString(R.string.full_scenery_tips4)
                    noticeTip(hintContent, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }

                val isFly = drone.airBaseParameters.altitude > 5
                if (isFly){
                    clickGo = true
                    // The climb shot sends `rocketDistance` as its parameter.
                    listener?.detectVSFOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(), rocketDistance.toFloat(), 0f, 0)
                    if (AirType.isDetectV2(drone)){
                        val airMode = drone.airMode
                        val position = airMode.detectMode.targetPositionV2
                        position.custom = 1
                        listener?.sendDetectPosition(position, playWidth, playHeight, 4)
                    }

                    // Runs only after BEGIN and the position have been sent.
                    removeOriginalityFrag(2)
                    H517Constant.cUserAction = H517Constant.UserAction.UA_ROKET.value
                    app.drone.airBaseParameters.detectioning = false
                    app.drone.airBaseParameters.GZRuning = false
                }else{
                    val tip = getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)
                }

            }

            20 -> {
                if (drone.hCamera.cameraMode == 0){
                    drone.sendMsgAPIH517A.sendRecordingMode(7)
                }
                if (drone.airMode.isRecord){
                    val hintContent = getString(R.string.full_scenery_tips4)
                    noticeTip(hintContent, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                val isFly = drone.airBaseParameters.altitude > 5
                if (isFly){
                    clickGo = true
                    // The GO_AWAY shot also takes `rocketDistance`, so the same distance value
                    // drives both types 11 and 20.
                    listener?.detectVSFOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(), rocketDistance.toFloat(), 0f, 0)
                    if (AirType.isDetectV2(drone)){
                        val airMode = drone.airMode
                        val position = airMode.detectMode.targetPositionV2
                        position.custom = 1
                        listener?.sendDetectPosition(position, playWidth, playHeight, 4)
                    }

                    // Runs only after BEGIN and the position have been sent.
                    removeOriginalityFrag(2)
                    H517Constant.cUserAction = H517Constant.UserAction.UA_GOAWAY.value
                    app.drone.airBaseParameters.detectioning = false
                    app.drone.airBaseParameters.GZRuning = false
                }else{
                    val tip = getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)

                }

            }

            30 -> {
                if (drone.hCamera.cameraMode == 0){
                    drone.sendMsgAPIH517A.sendRecordingMode(8)
                }
                if (drone.airMode.isRecord){
                    val hintContent = getString(R.string.full_scenery_tips4)
                    noticeTip(hintContent, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                val isFly = drone.airBaseParameters.altitude > 5
                if (isFly){
                    clickGo = true
                    // The master-lens shot takes `rocketDistance` as well.
                    listener?.detectVSFOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(), rocketDistance.toFloat(), 0f, 0)
                    if (AirType.isDetectV2(drone)){
                        val airMode = drone.airMode
                        val position = airMode.detectMode.targetPositionV2
                        position.custom = 1
                        listener?.sendDetectPosition(position, playWidth, playHeight, 4)
                    }
                    // Unlike the other branches, this one makes no `removeOriginalityFrag(2)` call
                    // before recording the user action.
                    H517Constant.cUserAction = H517Constant.UserAction.UA_OPEN_MASTER_LENS.value
                    app.drone.airBaseParameters.detectioning = false
                    app.drone.airBaseParameters.GZRuning = false
                }else{
                    val tip = getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)

                }

            }

            22 -> {
                if (drone.hCamera.cameraMode == 0){
                    drone.sendMsgAPIH517A.sendRecordingMode(9)
                }
                if (drone.airMode.isRecord){
                    val hintContent = getString(R.string.full_scenery_tips4)
                    noticeTip(hintContent, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                val isFly = drone.airBaseParameters.altitude > 5
                if (isFly){
                    clickGo = true
                    // The drift shot is the only one that takes `flickMode` as its parameter.
                    listener?.detectVSFOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(), flickMode.toFloat(), 0f, 0)
                    if (AirType.isDetectV2(drone)){
                        val airMode = drone.airMode
                        val position = airMode.detectMode.targetPositionV2
                        position.custom = 1
                        listener?.sendDetectPosition(position, playWidth, playHeight, 4)
                    }

                    // Runs only after BEGIN and the position have been sent.
                    removeOriginalityFrag(2)
                    H517Constant.cUserAction = H517Constant.UserAction.UA_DRIFT_DIGICAM.value
                    app.drone.airBaseParameters.detectioning = false
                    app.drone.airBaseParameters.GZRuning = false
                }else{
                    val tip = getString(R.string.gz_low_heigt_error_one)
                    noticeTip(tip, AnimMessage.SUGGEST_TYPE, 3000)

                }

            }

        }



    }



    /**
     * Schedules a callback through `RxTimerUtil` under the tag `H717VSFragment_1`, with a delay of
     * 3 * 1000 = 3000 converted to `Long`. When it fires, it turns on point display and applies
     * the given rectangle to the creativity draw view. The bounds are captured when this is
     * called, not when the timer fires.
     */
    private fun setCreativityPointShow(left: Int, top: Int, right: Int, bottom: Int) {
        RxTimerUtil.timer("H717VSFragment_1", (3 * 1000).toLong()){
            // Display is enabled before the position is set, so the points appear together with
            // their new rectangle.
            mVBind.vsfCreativityDrawView.setPointShow(true)
            mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom)

        }

    }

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
            listener?.startVSFFollowMode(getDetectMode())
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
        listener?.onVSFFollowPause(getDetectMode())
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
    }

    override fun clearAlternateLanding() {
    }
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
                if (isTestMode() && PreferencesUtils.getInstance()
                        .getBoolean("DETECT_LOG", false)
                ) {
                    // Messages of this kind must carry a HandlerResult; any other object makes the
                    // cast throw.
                    val handlerResult = msg.obj as HandlerResult
                    // Each log key has its own one-second throttle, so each debug line updates at
                    // most once per second, however often detection results arrive.
                    if (Utils.isFastClick("detectLog3", 1000)) {

                    } else {
                        debugFragment?.detectLog3(handlerResult.result_a ?: "")
                    }
                    if (Utils.isFastClick("detectLog2", 1000)) {

                    } else {
                        debugFragment?.detectLog2(handlerResult.result_b ?: "")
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

    // Forwards detection log messages to the debug panel while in test mode
    inner class VSFDetectHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        /**
         * The activity is held weakly so queued messages do not keep it reachable.
         */
        val mActivityReference: WeakReference<Activity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            when {
                // Once the activity has been collected, every message is ignored.
                mActivityReference.get() != null -> {
                    when (msg.what) {
                        // Only this message code is handled; all other what values fall through
                        // unhandled.
                        H517Constant.H717_HEAD_WHAT_2 -> {
                            //系统日志输出
                            when {
                                isTestMode() -> {
                                    when {
                                        // The flag defaults to false, so logs are dropped unless
                                        // the preference has been stored as true.
                                        PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false) -> {
                                            // The sender must put a String in obj, or this cast
                                            // throws.
                                            val s = msg.obj as String
                                            // The "detectLog7" key and 1000 window are passed to
                                            // Utils.isFastClick; a message it flags is dropped
                                            // rather than delayed.
                                            if (!Utils.isFastClick("detectLog7", 1000)) {
                                                debugFragment?.detectLog7(s)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 手指框选开始：打开框选 */
    private fun onStartFingerDrawView() {
        fingerDrawEnable(true, 0)
    }

    /** 手指框选结束 */
    private fun onStopFingerDrawView() {
        mVBind.vsfFingerDrawView.onTouchUp()
    }

    /** 重新向飞机要相机参数 */
    private fun getH717CameraParams() {
        drone.sendMsgAPIH517A.sendCameraParameterH717(0, 0)
    }

    /** 拍照/录像前：桨叶在转时提示 */
    private fun check_motor_status(v: View) {
        if (drone.airHeartBeat.motorRunning) LogX.e("H717VSFragment shoot while motors running " + v.id)
    }

    /** 是否有模式正在执行（执行中不允许切换画面） */
    private fun isAlreadyRunning(): Boolean = drone.airMode.airCurrentMode != 0 && drone.airMode.airCurrentMode != 3

    /** 变焦倍数显示 */
    private fun updateZoomViewText(text: String, show: Boolean, autoHide: Boolean) {
        mVBind.cameraZoom.text = text
        mVBind.cameraZoom.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** 变焦滑条：把位置对应的倍数发给相机 */
    private fun sentCloundStaticFocal(moveY: Float, total: Float, zoom: Double) {
        sentFocalData(zoom)
    }

    /** 竖屏界面打开后自动连接飞机 */
    private fun vSFAutoConnectionAir() {
        if (!drone.airConnectionStatus.isAirConnection) drone.mavLinkClient.startDirectL()
    }

    /** 切换飞行模式（DroneMode.FLY_MODE_*），isUser 为用户点选 */
    fun switchFlyMode(flyMode: Int, isUser: Boolean) {
        LogX.e("H717VSFragment switchFlyMode $flyMode $isUser")
        when (flyMode) {
            com.alretra.drone.h717A.DroneMode.FLY_MODE_FOLLOW_ME -> showFollowModeView(0)
            com.alretra.drone.h717A.DroneMode.FLY_MODE_SURROUND -> showSurroundModeView(0)
        }
    }

}

/**
 * Has one callback with no arguments, named versionIsUpdating; nothing in this class calls it.
 */
interface CanShowGoListener {
    fun versionIsUpdating()
}

interface LeftRightListener {
    fun leftListener(originalityType: Int)

    fun rightListener(originalityType: Int)

}

interface CallReturnListener {
    fun callReturn(frameStatus: Boolean)

}
