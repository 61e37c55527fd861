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

import android.app.ActivityManager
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
import com.alretra.drone.alretraDrone.view.optionFragment.RightOptionFragment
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
import android.widget.FrameLayout
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.R
import com.alretra.drone.flysch.utils.videoview.JZUtils
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.vs.VSFOptionListener
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.util.ArrayList
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.Communication4G.model.RTMSendMessageBus
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.service.VideoLocalSocket
import com.bridalio.LiveStreamModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.Communication4G.model.GetTokenBean
import com.alretra.drone.Communication4G.model.RTCTokenBus
import com.alretra.drone.Communication4G.model.RTCVideoStateBus
import okhttp3.Headers
import okhttp3.Response
import android.content.ComponentName
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alretra.decode.DataReceive
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import com.alretra.drone.usbmuxd.muxdprotocol.utils.USBConstant
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.bridalor.application.AlretraApplication
import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.bridalor.utils.AirName
import android.view.Gravity
import com.google.android.gms.maps.model.Marker
import com.alretra.drone.h717A.view.RightOptionH817DFragment
import com.alretra.drone.alretraDrone.view.optionFragment.H117MHeadDataFragment
import com.alretra.drone.alretraDrone.view.video.CustomVideoFragment717
import com.alretra.drone.alretraDrone.view.video.FFVideoFragment717
import com.google.android.gms.maps.model.LatLng
import com.alretra.drone.helpers.geoTools.GeoTools
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.bridalor.utils.ParameterUtil
import android.view.animation.AnimationUtils
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m
import androidx.fragment.app.Fragment
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.alretra.drone.alretraDrone.view.mapscaleview.MapScaleView
import com.alretra.drone.alretraDrone.view.widgets.CircleFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.DelayStatusView
import com.alretra.drone.alretraDrone.view.widgets.FilletFrameLayout
import com.alretra.drone.alretraDrone.view.widgets.RadarSuperView
import com.tandong.swichlayout.SwitchLayout
import android.widget.TextView
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.utils.CalHistogramBean
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.Air4GData
import lecho.lib.hellocharts.model.PointValue
import com.alretra.drone.utils.Utility
import com.alretra.drone.alretraDrone.view.widgets.CreativityDrawView
import com.alretra.drone.alretraDrone.view.widgets.FingerDrawViewV2
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import android.content.pm.ActivityInfo
import android.os.Vibrator
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkController
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkingControlView
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.activities.bean.ExpAirResultBus
import com.alretra.drone.alretraDrone.view.widgets.H501mCloundControlView
import com.bridalor.service.VideoSocketClient
import com.bridalio.utils.CreateBroadcast
import android.content.DialogInterface
import com.bridalor.drone.bean.CameraParamenter
import android.accounts.AccountManager
import android.provider.Settings
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.dialogs.NewGuideDialog
import com.alretra.drone.dialogs.StatusListDialog
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.widgets.CircularProgressView
import com.alretra.drone.h717A.cameraSettingH717.CameraSettingFragmentH717A
import com.alretra.drone.widgets.VerticalSeekBar
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.detectionControl.v2.DetectUtils
import com.alretra.drone.h717A.bean.HandlerResult
import com.bridalor.drone.bean.DetectStatusBean
import android.graphics.Rect
import com.alretra.drone.h717A.view.dialog.CPUTemperatureDialog
import com.briverel.hubsanlib.commonutils.TimeUtil
import kotlin.jvm.internal.Ref
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A
import android.graphics.Color
import android.widget.Button
import com.bridalor.drone.bean.CommonNotify
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.view.LineChartView
import com.alretra.drone.activities.WelcomeActivity
import com.alretra.drone.drone.variables.AlternatePointPlanning
import com.elnotix.bean.DataHolder
import java.lang.ref.WeakReference
import lecho.lib.hellocharts.model.ValueShape

class H717AActivity : BaseActivity(),
    H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener,
    FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener,
    BaseRightFragment.RightOptionListener, RightOptionFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener,
    H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
    BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,
    FollowModeSelectView.OnFollowModeClickListener {
    /**
     * app, hpresenter and drone are lateinit, so they must be assigned before any callback below
     * runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * When true, goEllipseDraw skips its altitude check.
     */
    private var gzDeveloperMode = false
    /**
     * Selects the box target in dealDetectionPosition: 0 uses FingerDrawViewV2, 1 uses
     * CreativityDrawView, and any other value draws nothing and disables neither view.
     */
    private var gzType = 0
    /**
     * Set true on every box; setRockerTimerRun clears it one second after the first box of a run,
     * so the timer is re-armed about once per second while boxes keep coming.
     */
    private var isGZing = false  //是否正在绘制跟踪图标
    /**
     * While false, modes 1, 2, 3 and 16 cancel full screen only if the presenter's toggle is open;
     * while true, every non-101 report cancels it.
     */
    private var isPicGZRuning = false
    /**
     * This value and the three fields after it are passed unchanged into debugFragment.detectLog
     * when a DETETION_WHAT_1 message is handled.
     */
    private var dealTime = 0L
    var dealTime2Temp = 0L  //显示解码帧最近一次耗时
    /**
     * Horizontal gap in pixels. It is the small window's left margin in landscape, and it is added
     * to the left offset of the head-data panel and angle readout; for example, a 240 px small
     * window puts the panel at 280.
     */
    private var leftMargin: Int = 40


    /**
     * Top offset in pixels for the small window in both orientations; at 0 the window sits flush
     * with the top of its parent.
     */
    private var topMargin: Int = 0
    private var widthT = 0f

    /**
     * Cached by updateSizeBar just before it posts H717_HEAD_WHAT_1 to mMyHandler, and stays null
     * until the first update outside vertical-screen mode.
     */
    var zoomSize: Float? = null

    /**
     * Declared after rtmHandler but only read when a message is handled, so it is already
     * initialized by then.
     */
    private var rtmLoginTimeout = 0
    /**
     * Reset to false after any choice that is not a follow-up mode.
     */
    private var globalHorShow: Boolean = false  //为 true 时不弹出模式选择对话框

    /**
     * True while the creative menu container is open; cleared by removeOriginalityFrag and by the
     * first successful ellipse start.
     */
    private var isOriginalityModeClick = false
    /**
     * Null until the dialog is created; like the other dialog and fragment fields below, it stays
     * null until some path assigns it.
     */
    private var orgVideoMemuDialog: OriginalityVideoDialogH717Fragment? = null

    /**
     * Mode 5 stops addItemDetail and switchItemDetail from showing a panel.
     */
    private var currentMode = 0
    private var addLon: Double = 0.toDouble()
    /**
     * Last coordinates forwarded to the map, kept to drop repeated fixes. Both start at 0.0, so a
     * first fix of exactly 0,0 matches them and is not forwarded.
     */
    private var addLat: Double = 0.toDouble()
    /**
     * Set to true by every step-two action, and consumed by the next updateLineModeMap call so
     * that the map centres on the aircraft only once.
     */
    var firstShowLine: Boolean = false
    /**
     * creativityGO reads the camera mode, recording flag, altitude and detection target from this
     * object, and sends the recording-mode command through it; it is public lateinit, so it must
     * be assigned before first use.
     */
    lateinit var drone: AlretraDrone
    /**
     * Null until assigned, so the RTC checks below treat a missing fragment as not joined and skip
     * leaving the channel.
     */
    var videoFragment: VideoFragment? = null

    //是否快解码
    private var ffDecode: Boolean = false


    /**
     * Every detectOption and sendDetectPosition call in creativityGO goes through this presenter;
     * being lateinit, it must be assigned before creativityGO runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hpresenter: H717APresenter
    // 右边功能按钮
    private var rightOptionFragment: BaseRightFragment? = null
    // 模式选择
    private var modeFragment: ModeFragment? = null
    /**
     * True while the camera settings panel is open; showCameraSet uses it to decide between
     * opening and closing.
     */
    var showCamSet = false

    /**
     * Holds the presenter's answer to toSetting, true when the camera settings were shown.
     */
    private var showPicSetting = false //是否显示了相机设置，true代表显示了
    /**
     * Read but never cleared in dealDetectionPosition, so while it stays true every non-empty box
     * re-runs the matching step-two call.
     */
    private var showStepTwo = false

    /**
     * These four fragments are only called through null checks or ?., so a status report that
     * arrives before one exists has no effect on it.
     */
    private var flyOptionFragment: FlyOptionFragment? = null


    /**
     * Created on first use in reshowLineModeView and then reused: showLine hides it, a re-edit
     * shows it again, and closeLineDialog removes it.
     */
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var rangeModeFragment: RangeModeDialogFragment? = null
    /**
     * Holds the photometric switch that focusLock turns on and off.
     */
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    /**
     * isOpenDrawer nulls this after every removal, so a non-null value means a drawer panel has
     * been committed and not yet removed.
     */
    private var editMapTypeFragment: EditMapTypeFragment? = null

    // 新手学习教程
    private var studyFragment: H501MStudyFragment? = null

    /**
     * Non-null while a detail panel is open; showItemDetail uses it to choose between adding and
     * replacing, and removeItemDetail clears it.
     */
    private var itemDetailFragment: MissionDetailFragment? = null

    /**
     * Nullable, so the handler's 4G view refresh goes through ?. and is skipped while no head
     * fragment is set.
     */
    private var headDataFragment: BaseHeadFragment? = null
    /**
     * Receives forwarded GPS and waypoint coordinates; while it is null, the safe calls skip
     * forwarding.
     */
    private var gestureMapFragment: H501MGestureMapFragment? = null
    /**
     * Set to a fresh CameraSettingFragmentH717A each time the panel opens; cancelCameraSet calls
     * mOnDestroy on it and then removes it.
     */
    private var cameraSettingFragment: CameraSetBaseFragment? = null
    // 遥控器
    private var rcFragment: H717ARCFragment? = null
    /**
     * Receives detection logs only in test mode with the DETECT_LOG preference on, and nothing is
     * logged while it is null.
     */
    private var debugFragment: DebugFragment? = null
    /**
     * Created on the first update that shows the overlay, stopped when the overlay is hidden, and
     * reused afterwards.
     */
    var avod: AvoidanceShow? = null
    /**
     * These mode flags are public vars, so code outside this class can read and change them. Each
     * starts false, so no mode is marked running when the activity is created. ellipseRunning sits
     * among them but is private.
     */
    var delayCamRunning = false
	private var driftRunning // 漫游模式
			 = false
    /**
     * Guards goEllipseDraw so that only the first successful ellipse callback starts drawing;
     * later successes only set originalityType again.
     */
    private var ellipseRunning = false
	private var goAwayRunning //离我而去
			 = false

    /**
     * While true, onMapClick ignores every tap, so no panel closes and no point is added.
     */
    private var isLineFly = false
    /**
     * Copied to modeFragment.setBeginnerMode on every connected report.
     */
    private var beginnerRunning = false
	private var masterLensRunning //大师镜头
			 = false

    /**
     * This flag tracks whether detection is already running, so repeated true callbacks do not
     * restart image follow.
     */
    private var detectRunningV2: Boolean = false


    /**
     * Cleared by stopMode(1), which also stops range mode through the presenter and removes its
     * view.
     */
    private var rangeModeRunning = false
	private var roketRunning
			 = false
    /**
     * Like the other Running flags, this is set true by its start callback so that a repeated
     * success skips the one-time setup; rangeModeRunning and beginnerRunning are also set back to
     * false here when a start fails.
     */
    private var delayDigicamRunning = false

    //是否全景拍摄中运行
    private var fullSceneryVideoRunning = false
    private var isFullScreen: Boolean = false

    /**
     * Size of the small corner window. selectPlayCamera builds the map window's LayoutParams from
     * it, and selectMapChange derives the panel height from minWindowHeight.
     */
    private var minWindowWidth: Int = 0

    /**
     * The two min-window sizes position the PTZ angle row in PTZAnglePosition; while they are
     * still 0, both the top margin and the head panel height work out to 0.
     */
    private var minWindowHeight = 0
    /**
     * Corner radius given to the map when it is the small window; the full-screen camera container
     * always gets radius 0.
     */
    private var minWindowRadius: Float = 0f
    /**
     * Decides what clicks do: DELETE removes waypoints and the focus, while FOCUS and WAYPOINT add
     * points in onMapClick; null or any other tool adds nothing.
     */
    private var currentEditorTool: Common.EditorTools? = null
    /**
     * Gates updateLineModeMap. It is set at the end of showLine and cleared by cleanLineModeMap,
     * so position updates outside a shown line are dropped.
     */
    private var showingLine: Boolean = false
    /**
     * Stays true while the follow dialog is on screen, so showFollowModeView does not replace it
     * again; removeFollowModeDialogFragment is the one place that resets it.
     */
    private var showingFollowDialog = false
    /**
     * Guards showSurroundModeView so a second SurroundModeDialogFragment is not created while one
     * is already shown.
     */
    private var showingSurroundDialog: Boolean = false
    /**
     * Set when the waypoint panel is shown and cleared by removeWaypointModeDialogFragment, even
     * when the removal itself is skipped.
     */
    private var showingWaypointDialog: Boolean = false

    /**
     * When this is true and drone.air4GData.isUse4G() is true, the next heartbeat with 4G on hides
     * the video background.
     */
    private var showingVideoBackgroun = false
    // 跟随开始选择
    private var followModeDialogFragment: FollowModeDialogFragment? = null
    private var surrowDialogFragment: SurroundModeDialogFragment? = null
    private var lineModeStepTwo: LineModeDialogStepTwoFragment? = null
    private var waypointDialogFragment: WaypointModeDialogFragment? = null

    /**
     * Reference to the waypoint history dialog, read by setHNAValueAlretraHeight. When it is null,
     * that altitude update is skipped.
     */
    private var waypointHisModeDialogFragment: WaypointHisModeDialogFragment? = null

    /**
     * Centre of the last parking target in phone pixels, written by fkParkPosition.
     */
    private var tagX: Int = 0
    private var tagY: Int = 0
    private var tagRadius = 0
    /**
     * Raw pointer position for the histogram overlay drag, updated on ACTION_DOWN and after each
     * ACTION_MOVE.
     */
    private var lastX = 0
    private var lastY = 0

    // Set true in onResume and cleared in onStop only when app.isForegroundMethod() returns false,
    // so it stays true while another screen of the same app covers this one.
    private var isActive = false

	/**
	 * Marks that the lost warning has already been given. This way the tip and the delayed
	 * lostRunnable fire once per loss, not on every repeated status 3.
	 */
	private var isLost = false
    private var vibrate = false
    /**
     * Latest angel value from currentCompassAngle.
     */
    private var angelDev=0f
    // Last detectStatus seen, kept so the test-mode log notice fires only when the status changes,
    // not on every report.
    private var airDetectStatus: Int = 0
    /**
     * Time of ACTION_DOWN on the debug button; ACTION_UP uses it to tell a tap from a drag.
     */
    private var clickDeBugTime: Long = 0
	/**
	 * Nullable, so the dismiss at the end of onModeChosen is a safe call and does nothing when no
	 * dialog was created.
	 */
	private var modeChooseDialog: ModeChooseDialog? = null
    private var tipFllowDialog: CommonDialog? = null
    private var notOpenTipsDialog: CommonDialog? = null

    /**
     * Holds the tip dialog while it is open; `onTipDismiss` resets it to null so the next call
     * builds a fresh dialog.
     */
    private var tipMasterLensDialog: CommonDialog? = null
    private var fSceneryPicFragment: FullSceneryPicFragment? = null
    private var globalC: GlobalHorFragment? = null
    /**
     * Shared by three branches (11, 20 and 30), so one stored value feeds CLIMB_TO_SKY_DIGICAM,
     * GO_AWAY and GREAT_MASTER_LENS alike.
     */
    private var rocketDistance: Int = 0
    private var driftType = 10

    /**
     * Passed as the third detectOption argument only by the ELLIPSE branch (originalityType 19).
     */
    private var ellipseTurn: Int = 0
    /**
     * Loaded once in initView and set as the hbsSwitchs background when the map is chosen; the
     * background is set to null when video is chosen.
     */
    private var switchBlackkBg: Drawable?=null
    /**
     * Timestamp (usec) of the last unlocked detection, used to tell a new frame from another box
     * of the same frame.
     */
    private var privTimeTask: Long = 0
    /**
     * Connection state from the previous report, so the switch from disconnected to connected can
     * be detected; it also gates the resolution block.
     */
    private var airIsConnection = false

    // 姿态信息
    private var aireAttitudeFragment: H117SAireAttitudeFragment? = null
    /**
     * When true, setELE and setBarometerHeight still forward their diagnostic values while test
     * mode is off.
     */
    private var isMaintenanceDevice = false
    // Set only through remoteTypeChange, and read and reset only when the joystick is next opened
    // in touchRockerOne(true).
    private var remoteTypeChangeOne = false// 遥控类型已改变，需重建摇杆界面
    /**
     * Current gimbal angle shared by the drag, position and report handlers; the drag handlers
     * clamp it to the Constants cloud angle range.
     */
    private var lastServoRaw: Int = 0               //最后一次设置的云台数据
    private var speekLastServoRaw: Int = 0               //最后一次由 setNewCloundBall 设置的云台数据
    /**
     * Stays null until onViewReady, so a non-VS notice sent earlier reaches no manager because of
     * the safe calls.
     */
    private var noticeAnimationManager: NoticeAnimationManager? = null
    /**
     * Keeps the last agent warning dialog so a second one is not built while it is still showing;
     * it is null until the first one is built.
     */
    private var agentDevicePromptTipsDialog: CommonDialog? = null

    private lateinit var targetPosition: TargetPosition
    /**
     * Null until loginRTM runs, and replaced on every loginRTM call; while it is null, logoutRTM
     * logs nothing out.
     */
    private var rtmLoginUtil: RTMLoginUtil? = null
    /**
     * Null until a launcher is assigned. The Activity Result API requires
     * registerForActivityResult to be called before the activity reaches the started state, so any
     * assignment must happen early in the lifecycle.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Created lazily on first use and then reused, so repeated requests show the same dialog
     * instance.
     */
    var helpdialogs: YoutobeHelpDialog? = null
    /**
     * Created on the first permission grant in setLiveOpt and reused on later grants, so setinit()
     * runs again on the same instance each time.
     */
    var dialogs: OpenAudioDialog? = null
    /**
     * Null until a caller stores a dialog through setModule4GInfoDialog; the accessors at the end
     * only read and write this reference.
     */
    private var module4GInfoDialog: Module4GInfoDialog? = null

    /**
     * Dispatches on the dialog's type code. 0 dismisses the dialog if it is showing. 1 removes the
     * close tip if it is flagged. 2 and 4 show 3-second suggestions. 3 shows a 30-second init
     * notice and then the initializing dialog. 5 shows a 30-second close tip and flags it. Other
     * codes are ignored.
     */
    private var module4GInfoDialogListener: Module4GInfoDialog.Module4GInfoDialogListener = object : Module4GInfoDialog.Module4GInfoDialogListener {
        override fun module4GInfoDialogOnClick(type: Int) {
            when (type) {
                1 -> if (ISSHOW_ONLY_4G_SERIES_CLOSE_TIP) {
                    removeNoticeTip(getString(R.string.only_4g_series_close_tip), AnimMessage.DESC_TYPE, 0)
                    ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
                }

                0 -> if (module4GInfoDialog != null && module4GInfoDialog!!.isShowing) {
                    module4GInfoDialog!!.dismiss()
                }

                2 -> noticeTip(getString(R.string.agora_4g_forbidclose_rt_signalweak_tip2), AnimMessage.SUGGEST_TYPE, 3000)
                3 -> {
                    // AirType.isSetShow4GPlaneType(drone) picks which 30-second notice is shown
                    // and which flag is set, so later removal must look at the matching flag.
                    if (AirType.isSetShow4GPlaneType(drone)) {
                        noticeTip(getString(R.string.only_4g_series_init_tip), AnimMessage.DESC_TYPE, 30 * 1000)
                        ISSHOW_ONLY_4G_SERIES_INIT_TIP = true
                    } else {
                        noticeTip(getString(R.string.Initializing_4G), AnimMessage.DESC_TYPE, 30 * 1000)
                        ISSHOW_INITIALIZING_4G = true
                    }
                    showInitializing4GDialog()
                }
                4 -> noticeTip(getString(R.string.agora_4g_forbid_open_inflying), AnimMessage.SUGGEST_TYPE, 3000)
                5 -> {
                    noticeTip(getString(R.string.only_4g_series_close_tip), AnimMessage.DESC_TYPE, 30 * 1000)
                    ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = true
                }
            }
        }

        override fun showToast(msg: String) {
            showShortToast(msg)
        }
    }
    private var initializing4GDialog: CommonDialog? = null
    private var temporaryNoflyTipsDialog: CommonDialog? = null
    // Last percentage drawn on the processing ring, so equal repeated values skip the redraw; it
    // is reset to 0 whenever the ring is hidden so the next value always redraws.
    private var tempProcessCam = 0
    /**
     * Last camera timer value shown. Starting at 0, a first reported value of 0 is never written
     * as text.
     */
    private var tempTimerCamTime = 0
    private var ISSHOW_INITIALIZING_4G = false


    /**
     * 提示仅支持4G系列的信息
     */
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false // 是否显示初始的提示


    /**
     * These three flags record which 30-second 4G notice is on screen so that it can be removed
     * later; the 4G dialog listener sets them, and type 1 clears the close tip after removing its
     * notice.
     */
    private var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false

    /**
     * Current live-video size. The resolution logic compares it with 720x480 and 1280x720, and a 0
     * in either value stops the fpv480 and fallback fpv720 requests.
     */
    private var playWidth: Int = 0
    /**
     * The screen and play sizes are only forwarded to the debug fragment in test mode, together
     * with ffDecode.
     */
    private var playHeight = 0
    private var test = 0
    private var count = 0

    /**
     * True while the surrounding panels are hidden.
     */
    var fullScreen = false
    /**
     * Cleared whenever a report arrives in a mode other than 4 or 10.
     */
    private var quitAutoPark = false
    /**
     * Counts selectPlayCamera calls starting at 1. The scale animation runs only when the count is
     * above 1, so the first layout is applied without animation.
     */
    private var isFirstEnter = 1

    /**
     * 在 onResume 至 onStop 过程中，只要激活，这个计数会增加
     */
    private var firstLifeCycle = 0

	/**
	 * Starts at 50, so the first sendSwichVideoSize(0) differs from it and is sent. A request for
	 * 50 before any change is dropped as a duplicate.
	 */
	private var autoVideoSize = 50
    /**
     * Nullable, and branch 17 calls startDelayMode with a safe call, so when this is null the
     * layout is still hidden and the user action still set, but no delay mode starts.
     */
    private var delayCamFragment: DelayCamFragment? = null
    // Armed by any progress below 100 and consumed at 100, so the completion tip shows once per
    // run and not on every repeated 100 update.
    private var needdelayCamShowFinish = false
    // One-shot guard for posting delayCamRunnable; it is cleared before posting so a stream of 100
    // updates schedules the runnable only once.
    private var needdelayCamTimer = false
    /**
     * Null until assigned, unlike the handlers that are created during field initialization.
     */
    private var delayCamHandler: Handler? = null

    // Hides the delay-camera processing progress once it is still showing after the wait.
    var delayCamRunnable: Runnable = Runnable {
        if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.VISIBLE) {
            findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.GONE
            tempProcessCam = 0
        }
    }
    // When true, the next forwarded map update also centres the map on the aircraft; it is then
    // cleared so later updates leave the camera where the user put it.
    private var firstShowSDCam = false
    var parkY : Int=0
    var parkY2 : Int=0
    /**
     * focusCamLock and focusCamLockAuto are only read here, by the lockRes and centerLock
     * handlers, to choose between sending 0 and 1.
     */
    var focusCamLock = false
    /**
     * Center exposure lock, used only in photometric mode and shown on the focusCenter icon.
     */
    private var focusCamLockAuto: Boolean = false


    // Set only in the landscape branch, as a third, a sixth and a twelfth of screenHeight; with a
    // height of 1080 that gives 360, 180 and 90 (integer division).
    private var focusWidth: Int = 0
    private var focusCenterWidth: Int = 0
    private var focusCancelWidth: Int = 0

    /**
     * Set by fingerCancel and cleared by a new pick; while true, locked updates still draw the box
     * but do not disable drawing.
     */
    var clickCancel: Boolean = false
    var focusShowing = false
    /**
     * The overlay marking the allowed focus region. It is non-null only while it sits at index 0
     * of focusLay.
     */
    private var focusArea: FocusRelativeLayout? = null
    private var tipImageWrappingDialog: CommonDialog? = null


    /**
     * Non-null only while a restart dialog exists; the dismiss listener clears it so a later call
     * can build a fresh one.
     */
    private var mNeedRestartAppTipsDialog: CommonDialog? = null
    private var wifiAndBluetoothTipsDialog: CommonDialog? = null

    /**
     * clickGo is set only when a box finishes in the mode that shows delayCamLay; clickCancel is
     * set by creativityCancel and cleared by the next accepted box.
     */
    private var clickGo = false
    private var latitudeSize: Double? = null
    private var timerShow = false
    // In portrait these keep the values passed in; in landscape setCameraDefult sorts them so
    // screenWidth is always the longer side.
    private var screenWidth: Int = 0
    /**
     * Both are used as the target area for coordinate scaling and as clamp bounds, so they must
     * hold the real screen size before boxes arrive.
     */
    private var screenHeight = 0
    private var airName = ""
    /**
     * Created during construction on the main looper, so virtualPositionRun always runs on the
     * UI thread.
     */
    private var virtualPositionHandler = Handler(Looper.getMainLooper())
    var virtualPositionRun: Runnable = Runnable {
        LogX.e("1.0.0 isVirtualPositionRun")
        val isVirtualPositionOpen = !(Utils.gpsIsOpen(activity) && !Utils.isOpenVirtualPosition(activity)
                && !Utils.isDoubleOpen(activity) && Utils.hasLocationPermissions(activity))
        drone!!.airGPS.setVirtualPosition(isVirtualPositionOpen)

        // After 99 ms, the drone is passed to the handler as a MESSAGE_GOOGLE_MAP_UPDATE1 message,
        // but only when location permissions are held.
        if (mMyHandler != null && Utils.hasLocationPermissions(activity)) {
            mMyHandler!!.sendMessageDelayed(mMyHandler!!.obtainMessage(MESSAGE_GOOGLE_MAP_UPDATE1, drone!!), 99L)
        }

    }

    /**
     * One parser instance is shared by both token responses, which are read into the same
     * GetTokenBean type.
     */
    var gson: Gson = Gson()
    // Keeps the last result passed to openOrCloseRocker.
    private var rockerStatus = false//true 点击摇杆，false 没有点击
    /**
     * Set once this activity has handled the open-rocker branch, so a rocker the user later closes
     * is not reopened; cleared whenever the closing branch runs.
     */
    private var isOpenVirtualRocker: Boolean = false
    /**
     * True while the radar overlay is raised above the small window. change2RadarView toggles it,
     * and initTopView reads it without changing it.
     */
    private var isOnRadarView = false

    private var article: String? = ""
    private var distance: String? = ""
    private var speed: String? = null
    /**
     * 1 means the small window holds the camera circle, and closeFullscreen then calls selectMap.
     * Any other value means the small window is the map view, and selectPlayCamera runs instead.
     */
    var windowsTag = 2
    /**
     * One-shot flag: startFollowMode clears it after it shows the obstacle warning once, so the
     * warning comes back only when something sets it to true again.
     */
    private var isShowFollowTip = false // 是否显示（新）跟随拍摄前障碍物感知近的提示

    /**
     * Main-looper handler used only for the background debounce. Clearing all of its callbacks
     * therefore cancels only a pending background update.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())

    // Applies the last requested video background state once it has been stable for the delay
    private val vbgsDelayedRunnable = Runnable {
        // isUse4G is read again at run time, so 4G hides the image even when a show request was
        // queued earlier.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        if (showingVideoBackgroun) {
            if (drone.air4GData.isUse4G()) {
                findViewById<ImageView>(R.id.videoBg).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.videoBg).visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.videoBg).visibility = View.GONE
        }
    }
    /**
     * Delegates to handleOnTouch, which returns false, so the touched view still handles the event
     * itself.
     */
    private val onTouchListener = View.OnTouchListener { view, event -> handleOnTouch(this, view, event) }

    /**
     * Routes gestures on the video area either to h717VSFragment, when is717VsView is true, or to
     * this activity's own handlers.
     */
    private var cloundMoveListener: CloundMoveListener? = object : CloundMoveListener {
        override fun fullScreenGesture() {
            val airCurrentMode = drone.airMode.airCurrentMode
            // The operators group as !airIsConnection || (!isPicGZRuning && mode in {1,2,3}) ||
            // mode == 16. When disconnected, the screen always toggles. When connected with mode 2
            // it toggles only while isPicGZRuning is false. Mode 16 toggles whatever the flag is.
            // airCurrentMode is read before the check, so drone must be set even when
            // disconnected.
            if (!airIsConnection || !isPicGZRuning && (airCurrentMode == 3 || airCurrentMode == 2 || airCurrentMode == 1) || airCurrentMode == 16) {
                setFullScreen()
            }
        }

        // The order of the early returns matters. In full screen a tap only leaves full screen. A
        // running V2 detection or a missing connection drops the tap before any video info is
        // copied.
        override fun focusShow(x: Float, y: Float) {
            if (fullScreen) {
                setFullScreen()
                return
            }
            if (detectRunningV2) {
                return
            }
            if (!airIsConnection) return
            // Copies the decoded stream size into the static H717CameraParamenter fields before
            // the focus view is drawn; if videoInfo is null, the previous values stay.
            val info = app.videoDecode.videoInfo
            if (null != info) {
                H717CameraParamenter.videoWidth = info.width
                H717CameraParamenter.videoHeight = info.height
                LogX.e("视频信息："+info.toString())
            }
            if (!is717VsView) {
                // A true result from the 500 ms fast-click check, or an open view dialog, drops
                // the tap, so repeated taps do not resend the camera message.
                if (isShowViewDialog() || Utils.isFastClick_fwUpdate(500)) {
                    return
                }
                // The focus flag is set and the camera message is sent before the focus marker is
                // drawn at the tapped x and y.
                focusShowing = true
                send_VSF_CON_104()
                showFochView(x, y)
            }
        }

        // The drag distance goes to the vertical-screen fragment's sender when is717VsView is
        // true, and to sentClound otherwise; nothing is sent if that fragment is null.
        override fun OnMoved(dis: Float) {
            if (is717VsView) {
                if (h717VSFragment != null) h717VSFragment!!.sentLTBClound(dis)
            } else {
                sentClound(dis)
            }
        }

        // Gives haptic feedback on touch down, using the fragment's vibrate in vertical view.
        override fun OnDown() {
            if (is717VsView) {
                if (h717VSFragment != null) h717VSFragment!!.vibrate()
            } else {
                vibrate()
            }
        }
    }
    // Chooses which frame is shown and whether a tap sends a focus position or resets metering
    // through vps_blc_mode_default.
    private var photometricLock = false
    /**
     * False while the EV bar is being dragged and true after release. Each callback sets the flag
     * before send_VSF_CON_104, so anything the send reads sees the new value. A full drag
     * therefore sends on touch start, on every progress step and on release.
     */
    var EVSeekNoDone = true
    private var EVSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            EVSeekNoDone = false
            send_VSF_CON_104()
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            EVSeekNoDone = false
            send_VSF_CON_104()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            EVSeekNoDone = true
            send_VSF_CON_104()
        }
    }

    /**
     * Flight-mode code checked by the tip filter in both commNiticeMessage overloads; the click
     * handler reads the flags below together with drone.airMode.airCurrentMode.
     */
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
     * Only messages with what == 1 are handled. While the drone is disconnected, each such message
     * raises rtmLoginTimeout. On the 300th consecutive one the counter is zeroed, RTM is logged
     * out with code 3 and the timeout runnable is removed. Any connected message resets the count,
     * so 299 disconnected messages followed by one connected message start again from zero.
     */
    private val rtmHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                if (!drone.airConnectionStatus?.isAirConnection()!!) {
                    //未连接时，计数达到上限后登出RTM
                    rtmLoginTimeout++
                    if (rtmLoginTimeout >= 300) {
                        rtmLoginTimeout = 0
                        logoutRTM(3)
                        removeRTMLoginTimeoutRunnable()
                    }
                } else {
                    //连接存在时
                    resetRTMLoginTimeout()
                }
            }
            super.handleMessage(msg)
        }
    }

    // Bound to the main looper, so checkLostRunnable runs on the main thread, the same thread on
    // which fingerDrawOver resets lostCount and reposts it.
    private val checkLostHandler = Handler(Looper.getMainLooper())
    /**
     * Each run raises lostCount and reposts itself 200 ms later, so once posted it keeps ticking
     * until its callbacks are removed. When lostCount passes 10, which takes eleven ticks from
     * zero or about 2.2 s, drawing is reset with fingerDrawEnableAndClean(10, true) if
     * originalityType is 21, and the count starts over.
     */
    private val checkLostRunnable: Runnable = object : Runnable {
        override fun run() {
            lostCount++
            if (lostCount > 10) {
                if (originalityType == 21) {
                    fingerDrawEnableAndClean(10, true)
                }
                lostCount = 0
            }
            checkLostHandler.postDelayed(this, 200)
        }
    }


    /**
     * The request codes are distinct, so activity results for account picking, authorization and
     * Play Services can be told apart.
     */
    private val PREF_ACCOUNT_NAME = "accountName"
    private val REQUEST_ACCOUNT_PICKER = 5000
    private val REQUEST_AUTHORIZATION = 5001
    private val REQUEST_GOOGLE_PLAY_SERVICES: Int = 0

    /**
     * Updated only by pinjun at the end of each sample window and cleared when a box arrives with
     * y2 equal to 0.
     */
    private var pjDetectTime = 0L  //解码平均耗时
    private var totalDetectTime = 0L  //解码累计耗时
    /**
     * Holds the average that pinjun2 updates from DETETION_WHAT_2 payloads, and is compared
     * against maxDetectSurfaceLimixT.
     */
    private var pjSurfaceTime2 = 0L
    private var totalSurfaceTime2: Long = 0L
    private var count2 = 0  //计数器
    /**
     * When is717VsView() is true, status reports go to this fragment, and the per-mode overlay and
     * button updates in this class are skipped.
     */
    private var h717VSFragment: H717VSFragment? = null
    /**
     * Raw pointer position for the debug button drag, kept apart from lastX and lastY so the two
     * overlays' drags never share state.
     */
    private var lastDeBugX = 0
    private var lastDeBugY = 0
    /**
     * Together with hadDraw, gates the DETETION_WHAT_2 warning: both must be true for noticeTip to
     * fire.
     */
    private var isDetectionMode:Boolean = false

    /**
     * isTestMode() is true when either this flag or isDeveloperMode is set; it gates debug image
     * info and detect logging.
     */
    private var isDeveloperTest: Boolean = false
    // Set by every non-CANCEL report and cleared after one cancel position is sent, so a run of
    // CANCEL reports sends the cancel command at most once.
    private var sendCancle817C = false
    /**
     * Reused by toRIDInspect, which returns early while this instance is still showing.
     */
    var mRIDInspectDialog: RIDInspectDialog? = null

    /**
     * Check goes to the presenter, settings opens RemoteIDSettingActivity, and cancel does
     * nothing.
     */
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent = object : RIDInspectDialog.RIDInspectDialogEvent{
        override fun diaCheck() {
            hpresenter.checkRIDInspect()
        }

        override fun diaGoSetting() {
            var intent = Intent()
            // An explicit package and class name, so the intent starts that one activity directly.
            var cn = ComponentName("com.alretra.drone",
                "com.alretra.drone.RID.ui.RemoteIDSettingActivity")
            intent.setComponent(cn)
            startActivity(intent)
        }

        override fun diaCancel() {
        }

    }
    // True while the master-lens stage is 3 or higher; it then pins the creativity box to a fixed
    // square at screen centre instead of the reported target box.
    private var masterLensShowGo = false

    /**
     * Declared nullable but starting as an empty list, while positonsTemp is non-null. Because the
     * type allows null, readers of positons must still handle null if it is ever set so.
     */
    var positons : java.util.ArrayList<TargetPositionV2> = java.util.ArrayList()

    /**
     * These handlers start null and are created later, so calls on them must allow for null until
     * then.
     */
    private var mMyHandler: MyHandler? = null
    /**
     * May be null; fkParkPosition posts its follow-up message only when a handler is set.
     */
    private var parkHandler: MyparkHandler? = null
    /** 降落时按画面中停机标志的位置控制摇杆；直接下降（parkFinish）转快降模式 */
    private var parkController: ParkController? = null
    private val parkFinished = object : ParkController.PCListener { override fun parkFinish(type: Int) { if (parkController != null) quickParkMode() } }
    // onDestroy calls removeCallbacksAndMessages on it unconditionally, so it must be initialized
    // before the activity is destroyed.
    private lateinit var mMyDetetionHandler: MyHandlerDetectin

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

    private var parkStatus = 0

    /**
     * parkX/parkY/parkX2/parkY2 hold the detected landing box in detection-picture coordinates
     * (DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2), and they are sent to the presenter as is.
     */
    var parkX : Int=0
    private var parkX2 = 0

    /**
     * Subtracted from left and right on the V2 path before conversion; top and bottom are not
     * shifted.
     */
    private var detect96Width = 0//画面水平偏移量
    /**
     * Together with screenWidth96, sets the target width used when pic2PhonePosition scales
     * detection coordinates.
     */
    private var detect96WidthPark: Int = 0
    private var overCountTip = 0
    /**
     * Counts consecutive calls of dealDetectionPosition whose average tracking time is in the
     * overload range; any other call resets it to 0.
     */
    private var overCountExt = 0
    /**
     * Initial limits: the exit limit starts at twice the tip limit (200 against 100), while tCount
     * and tSurfaceCount start at 0.
     */
    private var maxDetectLimixTExit = 200
    /**
     * pjDetectTime must be at least 101 and below 1500 to count towards the tip and at least 121
     * and below 1500 to count towards exit, so an exit-range average also counts towards the tip.
     */
    private var maxDetectLimixTTip = 100  //丢锁能忍受的软解码最大阀值
    private var maxDetectSurfaceLimixT:Int = 0
    /**
     * Number of tracking samples averaged per window in pinjun.
     */
    private var tCount = 20 //丢脸检测frame 次数
    /**
     * Number of display samples averaged per window in pinjun2.
     */
    private var tSurfaceCount = 200 //显示解码帧测试周期计数
    private var backStr: String? = null
    /**
     * Set from AirName.optAirNameText's return value in onViewReady.
     */
    private var detectLimitHeight = 0

    /**
     * Filled by updateVideoWH: widthT is the video width scaled to fill the screen height, and
     * screenWidth96 is its integer part. detect96Width and detect96WidthPark both hold the margin
     * on each side. Example: a 2400x1080 screen with 1920x1080 video gives widthT = 1080*1920/1080
     * = 1920 and margins of (2400-1920)/2 = 240.
     */
    private var screenWidth96: Int = 0
    /**
     * Holds the chart model last built by setCalhistogramData, which replaces it on every call.
     */
    private var mChartData: LineChartData? = null


	/**
	 * If either this or isDeveloperTest is true, the DELAYCAM branch skips the air-link check and
	 * only keeps the timelapse check.
	 */
	private var isDeveloperMode = false
    // While true, a stop status from isDelayCamRUn leaves delayShow visible, and
    // updateFullSceneryPic may reveal its own overlay.
    private var isFSceneryPicModeRunning = false

    /**
     * Set after the RTC token event is posted, so later heartbeats post no duplicate. Only
     * agoraStateMessage clears it.
     */
    var isRequestRTCToken = false

    /**
     * Set after requestRTMToken is called from a heartbeat, and cleared only by agoraStateMessage.
     * Both flags follow the same latch rule.
     */
    var isRequestRTMToken = false

    /**
     * Both flags start false; the delay-draw handler and runnable below stay null until assigned.
     */
    private var delayDrawing = false
	/**
	 * Cleared by the ORIGINALITY and MASTER_LENS branches even when a check fails, but by FOLLOW
	 * only after its 4G check passes.
	 */
	private var hadDraw = false

    //延迟绘制框线
    private var delayDrawHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Hides the focus view and clears all pending work on mMyDetetionHandler in one step, so no
     * detection message arrives after the focus UI is gone.
     */
    private var delayDrawRunnable = Runnable {
        focusShowing = false
        mMyDetetionHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Reset to 0 on each pick and whenever a locked detection has a nonzero phY1, so it grows only
     * while locked updates with a box are absent.
     */
    private var lostCount: Int = 0
    /**
     * Null until assigned, so timer posts and removals through them need a null check.
     */
    private var setRockerTimerHander: Handler? = null
    /**
     * Acts as a watchdog. Each run checks isGZing, clears it and reposts itself 500 ms later. If
     * nothing sets isGZing again before the next run, the run removes the handler's callbacks and
     * tells the drone setGZRuning(false). A caller that sets isGZing at time 0 therefore turns the
     * state off between 500 and 1000 ms later.
     */
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander?.removeCallbacksAndMessages(null)
                app.drone.airBaseParameters.setGZRuning(false)
            } else {
                isGZing = false
                setRockerTimerHander?.postDelayed(this, 500)
            }
        }
    }
    /**
     * Collects boxes that share one detection timestamp (tag.usec); it is the list handed to the
     * finger-draw view in the unlocked branch.
     */
    var positonsTemp: ArrayList<TargetPositionV2> = ArrayList()
    // In the shown code this is only ever cleared. Together with delayCamRunning it decides
    // whether updateSDCamModeMap forwards coordinates to the map.
    private var isDelayModeClick = false

    //是否点击了全景照片相机开启按钮
    private var isFSceneryPicModeClick = false

    // While false, updateGZTagPosition sends a box of zeros instead of the scaled coordinates; a
    // finished draw sets it to true.
    private var canShowGo: Boolean = false

    /**
     * Passed as the detectOption parameter only by the DRIFT_DIGICAM branch (originalityType 22).
     */
    private var flickMode: Int = 0


    /**
     * Last air-mode close time written to the timerCamera text, kept so the text is only rewritten
     * when the drone reports a different value.
     */
    var closeTime = 0
    /**
     * One-shot latch for the switch-to-virtual-joystick tip: set when the tip plays, cleared once
     * a relay connection is seen again.
     */
    private var isTipSwitchUseVirtualJoystick: Boolean = false


    /**
     * Bridges H717VSFragment back to this activity. Most methods forward to hpresenter unchanged.
     * Map calls are skipped when gestureMapFragment is null, except findLocation, which needs the
     * map fragment to be present.
     */
    private var h717VSOptionListener: VSFOptionListener = object : VSFOptionListener {
        override fun editToolChanged(tools: Common.EditorTools) {
            editorToolChanged(tools)
        }

        // Does anything only while the presenter is in vertical screen. It restores the action bar
        // and the full-screen orientation, shows the horizontal layout and hides the vertical one.
        // It then clears the presenter flag, tells the video fragment, removes the visible
        // vertical fragment, resets the camera and finally reselects the map or the camera from
        // windowsTag.
        override fun closeFullscreen(isHintTip: Boolean) {
            if (hpresenter.isVerticalScreen) {
                Jzvd.showSupportActionBar(activity!!)
                JZUtils.setRequestedOrientation(activity!!, Jzvd.FULLSCREEN_ORIENTATION)
                (findViewById<View>(R.id.h717HScreen) as PercentFrameLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.h717VScreen) as FrameLayout).visibility = View.GONE
                // The presenter flag is cleared before the fragment and window steps below, so
                // anything they query already sees horizontal mode.
                hpresenter.isVerticalScreen = false
                if (videoFragment != null) {
                    videoFragment!!.setScreenMode(false)
                }
                if (h717VSFragment != null) {
                    if (h717VSFragment!!.isVisible) {
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity state has been saved, where commit would throw
                        // IllegalStateException.
                        supportFragmentManager.beginTransaction().remove(h717VSFragment!!).commitAllowingStateLoss()
                    }
                }
                setCameraDefult()
                if (windowsTag == 1) {
                    selectMap()
                } else {
                    selectPlayCamera()
                }
                if (isHintTip) noticeTip(getString(R.string.verit_shoot_exit), AnimMessage.DESC_TYPE, 3000)
            }
        }

        override fun setFollowType(type: Int) {
            hpresenter.setFollowType(type)
        }

        override fun setSurroundType(type: Int) {
            hpresenter.setSurroundType(type)
        }

        override fun setSurroundMapPoint(latitude: Float, longitude: Float) {
            hpresenter.setSurroundMapPoint(latitude, longitude)
        }

        override fun showSurroundCircle(radius: Double) {
            if (gestureMapFragment != null) gestureMapFragment!!.showSurroundCircle(radius)
        }

        override fun findLocation(lat: Double, lng: Double) {
            gestureMapFragment!!.findLocation(lat, lng)
        }

        override fun findAriLoction() {
            hpresenter.findAriLoction()
        }

        override fun onTouchListener() {
            hpresenter.onTouchListener()
        }

        override fun option(mTool: Common.EditorTools) {
            hpresenter.option(mTool)
        }

        override fun sendCloudPlatform(servoRaw: Int) {
            hpresenter.sendCloudPlatform(servoRaw)
        }

        override fun sendCloudPlatformClick(servoRaw: Int) {
            hpresenter.sendCloudPlatformClick(servoRaw)
        }

        override fun setCameraZoom(zoom: Float) {
            hpresenter.setCameraZoom(zoom)
        }

        override fun backToAlternatePoint(type: Int) {
            hpresenter.backToAlternatePoint(type)
        }

        override fun setMapType(mapType: Int) {
            if (gestureMapFragment != null) gestureMapFragment!!.setMapType(mapType)
        }

        // Builds the top view and then raises the vertical layout above it, so the vertical screen
        // stays on top.
        override fun showCameraSet() {
            initTopView()
            val view = findViewById<FrameLayout>(R.id.h717VScreen)
            view.bringToFront()
        }

        // Hiding always hides the small window, the radar views and the thumbnail switch.
        // Restoring depends on the thumbnailMapChange tag. If the tag is "hide", the small window
        // and radar come back and the switch is hidden; otherwise the reverse. The small window is
        // cameraCircleLay when windowsTag is 1 and mapview otherwise.
        override fun hintLeftView(isHint: Boolean) {
            if (isHint) {
                (findViewById<View>(R.id.hbsSwitchs) as FrameLayout).visibility = View.INVISIBLE
                if (windowsTag == 1) {
                    findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.mapview).visibility = View.GONE
                }
                findViewById<View>(R.id.radarButton).visibility = View.GONE
                findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
                findViewById<View>(R.id.radarAir).visibility = View.GONE
                findViewById<View>(R.id.radarBg).visibility = View.GONE
                findViewById<View>(R.id.radarPlane).visibility = View.GONE
            } else {
                (findViewById<View>(R.id.hbsSwitchs) as FrameLayout).visibility = View.VISIBLE
                // The tag is compared with the string "hide" by value, so a null or different tag
                // takes the else branch and leaves the small window hidden.
                if (findViewById<View>(R.id.thumbnailMapChange).tag == "hide") {
                    if (windowsTag == 1) {
                        findViewById<View>(R.id.cameraCircleLay).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(R.id.mapview).visibility = View.VISIBLE
                    }
                    findViewById<View>(R.id.radarButton).visibility = View.VISIBLE
                    findViewById<View>(R.id.radarAir).visibility = View.VISIBLE
                    findViewById<View>(R.id.radarBg).visibility = View.VISIBLE
                    findViewById<View>(R.id.radarPlane).visibility = View.VISIBLE
                    findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
                } else {
                    if (windowsTag == 1) {
                        findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.mapview).visibility = View.GONE
                    }
                    findViewById<View>(R.id.radarButton).visibility = View.GONE
                    findViewById<View>(R.id.radarAir).visibility = View.GONE
                    findViewById<View>(R.id.radarBg).visibility = View.GONE
                    findViewById<View>(R.id.radarPlane).visibility = View.GONE
                    findViewById<View>(R.id.thumbnailMapChange).visibility = View.VISIBLE
                }
            }
        }

        override fun cleanSurroundCircle() {
            if (gestureMapFragment != null) gestureMapFragment!!.cleanSurroundCircle()
        }

        override fun switchPlay() {
            hpresenter.switchPlay()
        }

        override fun stopAllMode() {
            hpresenter.stopAllMode()
        }

        override fun vsfCleanLineModeMap() {
            cleanLineModeMap()
        }

        override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
            if (gestureMapFragment != null) gestureMapFragment!!.updateSDCamModeMap(mLat, mLon)
        }

        override fun airToCenter() {
            if (gestureMapFragment != null) gestureMapFragment!!.airToCenter()
        }

        override fun deleteAllWaypoint() {
            hpresenter.deleteAllWaypoint()
        }

        override fun removeVSFItemDetail() {
            removeItemDetail()
            hpresenter.mission?.clearSelection()
        }

        override fun setVSFSwitchViewOpt() {
            setSwitchViewOpt()
        }

        override fun optVideoFragment(type: Int) {
            if (type == 0) {
                if (videoFragment != null) videoFragment!!.stopThread()
            }
        }

        override fun vsfCleanMapPoint() {
            cleanMapPoint()
        }

        // Callbacks are removed before reposting, so each call restarts the 3000 ms window;
        // repeated disconnect events keep showingVideoBackgroun true until 3 s after the last one.
        override fun onDisconnectionStatusView() {
            vbgsDelayedHandler.removeCallbacksAndMessages(null)
            showingVideoBackgroun = true
            vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
        }

        override fun startVSFFollow() {
            hpresenter.startFollow()
        }

        override fun cancelVSFFollow() {
            hpresenter.cancelFollow()
        }

        override fun startVSFSurround() {
            hpresenter.startSurround()
        }

        override fun cancelVSFSurround() {
            hpresenter.cancelSurround()
        }

        override fun suspendVSFSurround() {
            hpresenter.suspendSurroundMode()
        }

        override fun centerVSFSurround() {
            hpresenter.centerSurround()
        }

        override fun setVSFSpeedSurround(value: Float) {
            hpresenter.setSpeedSurround(value)
        }

        override fun setShowdSurroundnDialog(isShow: Boolean) {
            hpresenter.setShowdSurroundnDialog(isShow)
        }

        override fun setVSFSpeedFollow(mSpeed: Float) {
            hpresenter.detectSpeedOption(H517Constant.DetectOption.RESTART.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), mSpeed, detectMode)
        }

        override fun setVSFSurroundSpeed(value: Int) {
            // Restarts detection with the new speed; the Int speed is converted to Float and mode
            // 1 is always passed.
            hpresenter.detectSpeedOption(H517Constant.DetectOption.RESTART.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), value.toFloat(), 1)
        }

        override fun onVSFFollowPause(mode: Int) {
            // These wrappers send detectOption with DETECT_SEND and both numeric values set to 0f,
            // using PAUSE or BEGIN as the search field.
            hpresenter.detectOption(H517Constant.DetectOption.PAUSE.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, mode)
        }

        override fun startVSFSurroundMode() {
            hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 1)
        }

        override fun startVSFFollowMode(mode: Int) {
            hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, mode)
        }

        override fun sendDetectPosition(position: TargetPositionV2, playWidth: Int, playHeight: Int, isUnDetect: Int) {
            hpresenter.sendDetectPosition(position, playWidth, playHeight, isUnDetect)
        }

        override fun sendDetectPosition2(x1: Int, y1: Int, x2: Int, y2: Int, imgWidth: Int, imgHeight: Int, sysTime: Long) {
            hpresenter.sendDetectPosition2(x1, y1, x2, y2, imgWidth, imgHeight, sysTime)
        }

        override fun detectVSFSpeedOption(searchField: Int, mRun: Short, value: Float, mode: Int) {
            hpresenter.detectSpeedOption(searchField, mRun, value, mode)
        }

        override fun detectVSFOption(searchField: Int, mRun: Short, prepentCamera: Float, value: Float, mode: Int) {
            hpresenter.detectOption(searchField, mRun, prepentCamera, value, mode)
        }

        // Skipped if videoFragment is null, so detection sizing then never reaches the video view.
        override fun videoDetectInit(playWidth: Int, playHeight: Int, screenWidth: Int, screenHeight: Int, mode: Int) {
            if (videoFragment != null) videoFragment!!.gzInit(playWidth, playHeight, screenWidth, screenHeight, mode)
        }

        // Type 2 clears the beginner flag and its mode view. Type 1 tells the presenter to stop
        // range mode, clears the flag, removes the originality fragment 1 and hides the range
        // view. Other types do nothing.
        override fun stopMode(type: Int) {
            when (type) {
                2 -> {
                    beginnerRunning = false
                    if (modeFragment != null) modeFragment!!.setBeginnerMode(false)
                }
                1 -> {
                    hpresenter.sendShowRangeStop()
                    rangeModeRunning = false
                    removeOriginalityFrag(1)
                    hintRangeModeView()
                }
            }
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, false)
    }

    @SuppressLint("CheckResult", "ShowToast")
    override fun onCreate(savedInstanceState: Bundle?) {
        LogX.e("H717AActivity onCreate");
        hideNavigationBar()
        super.onCreate(savedInstanceState)
        app = application as AlretraDroneApplication
        drone = app.drone
        // Global statics that other screens read to know the control view is active.
        AirModeConstantH501M.isInControlView = true
        Utils.ALRETRA_AOA_APP_IS_START = 1

        // Overwrites the four alternate coordinate keys with empty strings on every start, so
        // values from an earlier session are not reused.
        val ep = PreferencesUtils.getInstance()
        ep.putString("ALTERNATE_LAT", "")
            .putString("ALTERNATE_LNG", "")
            .putString("ALTERNATE_LAT_REAL", "")
            .putString("ALTERNATE_LNG_REAL", "")
        TypeCommon.isInAblum = false
        drone.airMode?.currentBackType = 0
        TypeCommon.sendPhoneLat = true

        // The layout must exist before the presenter and initView touch views.
        setContentView(R.layout.h717_activity)
        Utils.addFlagsOrClearFlags(this, true)
        hpresenter = H717APresenter(this, this)
        // The joystick sending thread is started only when the UDP thread's exit flag is false.
        if (!app.getmUDPthread().isExitUDPSendJoystick) {
            app.getmUDPthread().startSendJoystickThread()
        }
        mMyHandler = MyHandler(this)
        mMyDetetionHandler = MyHandlerDetectin(this) // 手机跟踪的框：updateGZTagPosition 交给它更新画面
        app.drone.commonButtonStatus.addPageValue(2)
        LogX.e("USB是否连接   " + drone!!.airConnectionStatus.isUSBConnect)
        drone!!.mavLinkClient.startDirectL()
        PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        drone.lifeHandler.setZinoInControl(true)

        VideoLocalSocket.getInstance().stopRunning()
        parkHandler = MyparkHandler(this)

        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)




        // Sticky, so a LiveResultBus posted before this subscription still arrives. The live
        // indicator follows LiveStreamModel.rtmpAddress on every event. An empty result stops
        // there, and the four control strings are swallowed. Any other text is shown as a
        // suggestion notice for 3000 ms. Example: "deleteBroad" while rtmpAddress is set calls
        // showLive(true) and then showLive(false).
        addSubscription(
            RxBus.getDefault().toObservableSticky(LiveResultBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->
                    if (bus == null) {
                        return@subscribe
                    }
                    if (!TextUtils.isEmpty(LiveStreamModel.rtmpAddress)) {
                        this@H717AActivity.flyOptionFragment?.showLive(true)
                    } else {
                        this@H717AActivity.flyOptionFragment?.showLive(false)
                    }
                    if (TextUtils.isEmpty(bus.result)) {
                        return@subscribe
                    }

                    when (bus.result) {
                        "loginYoutube" -> return@subscribe
                        "deleteBroad" -> {
                            this@H717AActivity.flyOptionFragment?.showLive(false)
                            return@subscribe
                        }
                        "resetloginYoutube" -> return@subscribe
                        "getResultsFromApi" -> return@subscribe
                    }
                    this@H717AActivity.noticeTip(bus.result, AnimMessage.SUGGEST_TYPE, 3000)
                }
        )

        // 返回后检查GPS是否已打开
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // 要去获取是否打开
                val mLocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                // 先判断当前操作 是否打开
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    LogX.e("-----定位已打开的处理-----")
                    drone.gpsManager.openLocation()
                } else {
                    LogX.e("-----定位依然没有打开的处理-----")
                }

            }
        }
        // 打开定位
        if (Utils.hasLocationPermissions(activity)) drone.gpsManager.openLocation()

        initView()
        findViewById<View>(R.id.rootView).post { onViewReady(this) }

        // The RTM token is requested only when a current SN is known; otherwise no request is made
        // from onCreate.
        if (!TextUtils.isEmpty(drone.air4GData.currentSN) && !isRequestRTMToken) {
            requestRTMToken(1)
            isRequestRTMToken = true
        }

        initRTMRxbusObservable()
        initRTCRxbusObservable()
        initRTCStateRxbusObservable()

        // The first delayed recheck runs 3000 ms after creation, so settings changed around
        // startup are picked up.
        virtualPositionHandler.postDelayed(virtualPositionRun, 3000)
        // 定位未打开、已开启虚拟位置或没有定位权限时，使用虚拟位置
        val isVirtualPositionOpen = !(Utils.gpsIsOpen(activity) && !Utils.isOpenVirtualPosition(activity)
                && !Utils.isDoubleOpen(activity) && Utils.hasLocationPermissions(activity))
        drone!!.airGPS.setVirtualPosition(isVirtualPositionOpen)

    }


    /**
     * The type argument is only logged. Each part logs in only while its flag is 0 and is then set
     * to 1. A repeated call therefore skips parts already at 1 or 2, though it still replaces
     * rtmLoginUtil.
     */
    private fun loginRTM(type: Int) {
        LogX.e("luca.zhong log loginRTM type:" + type)
        rtmLoginUtil = RTMLoginUtil(this@H717AActivity, this@H717AActivity)

        if (drone != null && drone.air4GData.isLoginRtmPlane == 0) {
            rtmLoginUtil!!.doRTMLoginPhone(drone.air4GData.currentSN)
            drone.air4GData.isLoginRtmPlane = 1
        }
        if (drone != null && drone.air4GData.isLoginRtmJoystic == 0) {
            rtmLoginUtil!!.doRTMLoginJoystick(drone.air4GData.currentSN)
            drone.air4GData.isLoginRtmJoystic = 1
        }

        // Records the attempt in the drone's 4G log, whether or not any login was issued.
        drone.air4GData.set4GLogInfo("LOG:RTM登录")
    }

    /**
     * Logs out only the parts whose flag is 2 and resets them to 0. A part still at 1 keeps its
     * flag. The login timeout runnable is removed in every case.
     */
    private fun logoutRTM(type: Int) {
        LogX.e("luca.zhong log logoutRTM type:" + type)

        if (rtmLoginUtil != null) {
            if (drone != null && drone.air4GData.isLoginRtmPlane == 2) {
                rtmLoginUtil!!.doRTMLogoutPhone()
                drone.air4GData.isLoginRtmPlane = 0
            }
        }
        // Unlike the plane branch, this one has no drone check; drone is lateinit and set in
        // onCreate.
        if (rtmLoginUtil != null) {
            if (drone.air4GData.isLoginRtmJoystic == 2) {
                rtmLoginUtil!!.doRTMLogoutJoystick()
                drone.air4GData.isLoginRtmJoystic = 0
            }
        }

        // 要移除超时runnable
        removeRTMLoginTimeoutRunnable()

        drone.air4GData.set4GLogInfo("LOG:RTM登出")
    }

    /**
     * Forwards every RTMSendMessageBus to onRtmSendMessage on the main thread. Being sticky, the
     * last message posted before subscribing is delivered too.
     */
    private fun initRTMRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTMSendMessageBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bus ->

                    onRtmBusEvent(this,bus)
                }
        )
    }

    /**
     * A private function in the companion object can still read and write the activity's private
     * fields, such as isRequestRTMToken, through the activity passed in as a parameter.
     */
    companion object {
        const val MESSAGE_GOOGLE_MAP_UPDATE1 = 1001

        /**
         * 处理RTM总线事件：测试模式下提示，更新RTM登录状态，需要时重新请求token，并写入4G日志
         */
        private fun onRtmBusEvent(activity: H717AActivity, rtmSendMessageBus: RTMSendMessageBus?) {
            // A null event does nothing, because this if has no else branch.
            if (rtmSendMessageBus != null)
                // Only errorType values 1, 2, 3 and 4 have a branch. The when has no else, so any
                // other value is silently ignored.
                when (rtmSendMessageBus.errorType) { //遥控器接收到的消息类型
                    4 -> {//遥控器收到错误信息回调
                        // In status events only codes 1 to 5 act. Every test-mode tip in this
                        // handler lasts 3000 ms and uses AnimMessage.DESC_TYPE.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            1 -> {//遥控器未连接登陆过了
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户未连接", AnimMessage.DESC_TYPE, 3000)

                                // A token is requested only when all three conditions hold:
                                // currentSN is non-empty, isHas4G is true and isOnoff4G is true.
                                // The log line below is written either way.
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()) {
                                    if (activity.drone.air4GData.isHas4G) {
                                        if (activity.drone.air4GData.isOnoff4G) {
                                            // 遥控器主动去登陆连接
                                            activity.requestRTMToken(3)
                                        }
                                    }
                                }
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户未连接")
                            }
                            // Code 2 only shows a test-mode tip. It sets no flag and writes no log
                            // line.
                            2 -> {//遥控器正在登陆报错
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户正在登录...", AnimMessage.DESC_TYPE, 3000)
                            }
                            // Codes 3 and 4 leave the login flags untouched. They only show a tip
                            // and append a log line.
                            3 -> {//遥控器已连接
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：已连接", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM已连接")
                            }
                            4 -> {//遥控器正在重连
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户正在重连", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户正在重连")
                            }
                            // The kicked case uses the same three-part guard as code 1. If
                            // currentSN is empty or 4G is absent or switched off, only the log
                            // line at the end runs.
                            5 -> {//遥控器被踢出
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：用户被踢出", AnimMessage.DESC_TYPE, 3000)
                                //飞机与遥控器断开 无WiFi 有4G 则进行登陆
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()) {
                                    if (activity.drone.air4GData.isHas4G) {
                                        if (activity.drone.air4GData.isOnoff4G)
                                            // isRelayConnection chooses between re-login and
                                            // logout only. Over a relay connection the activity
                                            // logs out with 1 and then requests a token with 4.
                                            // Otherwise it logs out with 2 and requests nothing.
                                            if (activity.drone.airConnectionStatus?.isRelayConnection!!) {
                                                // 飞机主动去发送token
                                                activity.logoutRTM(1)
                                                activity.requestRTMToken(4)
                                            } else {
                                                //其他方式下踢 不做登陆 做注销
                                                activity.logoutRTM(2)
                                            }
                                    }
                                }
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM用户被提出")
                            }
                        }
                    }
                    2 -> {//发送信息错误回调
                        // Most send-error codes only show a tip. Code 102 may start a token
                        // request, and codes 3 and 4 refresh the 4G views.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            101 -> {//未初始化SDK

                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000)
                            }
                            102 -> {//发送者未登录
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送者未登录", AnimMessage.DESC_TYPE, 3000)

                                // isRequestRTMToken stops repeated sender-not-logged-in errors
                                // from each starting a new token request. Once this branch sets
                                // the flag to true, nothing in this handler sets it back.
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not()
                                        && activity.isRequestRTMToken.not())
                                    // A request is made if either side's login flag is 0, which is
                                    // the value the failure and token-expired branches write. For
                                    // example, isLoginRtmPlane at 2 with isLoginRtmJoystic at 0
                                    // still requests a token, while both at 2 does not.
                                    if (activity.drone.air4GData.isLoginRtmPlane == 0 || activity.drone.air4GData.isLoginRtmJoystic == 0) {
                                        activity.requestRTMToken(7)
                                        activity.isRequestRTMToken = true
                                    }
                            }
                            // Codes 7, 1, 5, 2 and 6 only show test-mode tips. They set no state
                            // and write no log line.
                            7 -> {//消息为空或者超出32KB
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：消息为空或者超出32KB", AnimMessage.DESC_TYPE, 3000)
                            }
                            1 -> {//发送错误
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送失败", AnimMessage.DESC_TYPE, 3000)
                            }
                            5 -> {//发送频繁
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送太频繁", AnimMessage.DESC_TYPE, 3000)
                            }
                            2 -> {//发送超时
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：发送超时", AnimMessage.DESC_TYPE, 3000)
                            }
                            3 -> {//对方离线
                                //1秒内只刷新一次4G数据显示
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000L)) {
                                    // Both targets are nullable, so a missing head fragment or 4G
                                    // info dialog skips its own refresh only.
                                    activity.headDataFragment?.set4GViewData(activity.drone.air4GData)
                                    activity.module4GInfoDialog?.set4GDataView(activity.drone.air4GData)
                                }
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：对方离线。", AnimMessage.DESC_TYPE, 3000)
                            }
                            // This case uses the same isFastClick key as code 3, so the two cases
                            // share one one-second window. For example, a code 3 at 0 ms followed
                            // by a code 4 at 400 ms refreshes the views only once.
                            4 -> {//对方离线，但服务器缓存
                                //1秒内只刷新一次4G数据显示
                                if (!Utils.isFastClick("onDrone4GHeartbeat", 1000L)) {
                                    activity.headDataFragment?.set4GViewData(activity.drone.air4GData)
                                    activity.module4GInfoDialog?.set4GDataView(activity.drone.air4GData)
                                }

                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：对方离线，但服务器缓存", AnimMessage.DESC_TYPE, 3000)
                            }
                            6 -> {//无效的用户ID
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：无效的用户ID", AnimMessage.DESC_TYPE, 3000)
                            }
                        }
                    }
                    1 -> {//登陆结果回调
                        // Login results record the outcome for each side. loginType 1 updates
                        // isLoginRtmPlane and loginType 2 updates isLoginRtmJoystic. The flag
                        // becomes 0 after a failure or expiry and 2 after a success or duplicate
                        // login. Any other loginType leaves both flags unchanged, though the
                        // timeout and token steps still run.
                        when (rtmSendMessageBus.errorInfo.errorCode) {
                            101 -> {//未初始化SDK
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：SDK未完成初始化", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTMSDK未完成初始化")
                            }
                            // A failed login clears that side's flag, removes the pending
                            // login-timeout runnable, and asks for a new token with 2, but only
                            // when currentSN is non-empty.
                            1, 2, 3, 4, 9 -> {//登录失败
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录失败", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 0
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 0
                                activity.removeRTMLoginTimeoutRunnable()
                                //valid请求服务器
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not())
                                    activity.requestRTMToken(2)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登录失败")
                            }
                            // Example: errorCode 6 with loginType 2 sets isLoginRtmJoystic to 0
                            // and removes the timeout runnable. It then requests a token with 9 if
                            // currentSN is non-empty, and writes the expired-token log line. The
                            // steps match the failure branch; only the token argument and the
                            // messages differ.
                            5, 6, 7 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：Token已过期", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 0
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 0
                                //valid请求服务器
                                activity.removeRTMLoginTimeoutRunnable()
                                if (TextUtils.isEmpty(activity.drone.air4GData.currentSN).not())
                                    activity.requestRTMToken(9)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTMToken已过期")
                            }
                            // Code 10 sets no flag, touches no timeout and requests no token, so
                            // this branch starts no new login.
                            10 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录或登出过于频繁", AnimMessage.DESC_TYPE, 3000)
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登陆或登出过于频繁")
                            }
                            // A duplicate login is handled as logged in. It sets the side's flag
                            // to 2 and calls resetRTMLoginTimeout, just as code 0 does.
                            8 -> {
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：已登录 重复登录", AnimMessage.DESC_TYPE, 3000)
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 2
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 2
                                //登陆成功 回调登陆成功设置回调标志 取消超时任何
                                activity.resetRTMLoginTimeout()
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM已登录，重复登录")
                            }
                            // Success writes 2 to the side's flag. This keeps code 102 from
                            // requesting a token for that side.
                            0 -> {//登陆成功回调
                                if (activity.isTestMode())
                                    activity.noticeTip("RTM ：登录成功", AnimMessage.DESC_TYPE, 3000)
                                //登陆成功 回调登陆成功设置回调标志 取消超时任何
                                if (rtmSendMessageBus.loginType == 1)
                                    activity.drone.air4GData.isLoginRtmPlane = 2
                                else if (rtmSendMessageBus.loginType == 2)
                                    activity.drone.air4GData.isLoginRtmJoystic = 2
                                activity.resetRTMLoginTimeout()
                                activity.drone.air4GData.set4GLogInfo("LOG:RTM登录成功")
                            }
                        }
                    }
                    // The token is requested for the channel carried in the event, through SamApi
                    // with an anonymous OkHttpUtil.OnDataListener.
                    3 -> {//按频道名请求RTM token
                        SamApi.getRTMToken(activity, object : OkHttpUtil.OnDataListener {
                            override fun onResponse(url: String?, json: String?, headers: Headers, response: Response) {
                            }

                            override fun onFailure(url: String?, error: String?) {
                            }
                        }, rtmSendMessageBus.channelName)
                    }
                }
        }

        @JvmStatic
        private fun onDrawerClick(owner: H717AActivity, view: View) {
            // The presenter decides whether the drawer opens.
            owner.hpresenter.isOpenDrawer()
        }

        /**
         * Handled in priority order. A "show" tag ignores the click, radar view switches back, and
         * a non-V2 detection mode shows a tip and stops. While globalHorShow is set nothing
         * happens. Otherwise drift, go-away and master-lens are each blocked by their running flag
         * or their mode code. For example, driftRunning false with airCurrentMode 22 still gives
         * the drift tip, and only when every check passes does the presenter switch play.
         */
        @JvmStatic
        private fun onMapChangeClick(owner: H717AActivity, view: View) {
            if (owner.findViewById<ImageView>(R.id.thumbnailMapChange).tag == "show") {
                return
            }
            if (owner.isOnRadarView) {
                owner.change2RadarView()
            } else {
                if (!AirType.isDetectV2(owner.drone) && owner.isDetectionMode) {
                    // Even here the master-lens state picks which of the two tips is shown.
                    if (!owner.masterLensRunning && owner.drone.airMode.airCurrentMode != 30) {
                        owner.noticeTip(owner.getString(R.string.h_detectioning_mode), AnimMessage.SUGGEST_TYPE, 3000)
                    } else {
                        owner.noticeTip(owner.getString(R.string.originality_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                    }
                    return
                } else {
                    if (!owner.globalHorShow) {
                        if (!owner.driftRunning && owner.drone.airMode.airCurrentMode != 22) {
                            if (!owner.goAwayRunning && owner.drone.airMode.airCurrentMode != 20) {
                                // 大师镜头
                                if (!owner.masterLensRunning && owner.drone.airMode.airCurrentMode != 30) {
                                    owner.hpresenter.switchPlay()
                                } else {
                                    owner.noticeTip(owner.getString(R.string.originality_tip7), AnimMessage.SUGGEST_TYPE, 3000)
                                }
                            } else {
                                owner.noticeTip(owner.getString(R.string.originality_tip1), AnimMessage.SUGGEST_TYPE, 3000)
                            }
                        } else {
                            owner.noticeTip(owner.getString(R.string.track_notswitchmapmodeindrift), AnimMessage.SUGGEST_TYPE, 3000)
                        }
                    }
                    return
                }
            }
        }

        /**
         * The image's tag holds the toggle state. A null tag means the small state, so a click
         * sets the tag to true and passes 2. Any non-null tag resets it to null and passes 1.
         */
        @JvmStatic
        private fun onRadarEnlargeClick(owner: H717AActivity, view: View) {
            if (owner.findViewById<ImageView>(R.id.radarChangeMap).tag == null) {
                owner.findViewById<ImageView>(R.id.radarChangeMap).setImageResource(R.drawable.radar_shrink_new)
                owner.findViewById<ImageView>(R.id.radarChangeMap).tag = true
                owner.gestureMapFragment?.radarChangeMap(2)
            } else {
                owner.findViewById<ImageView>(R.id.radarChangeMap).setImageResource(R.drawable.radar_enlarge_new)
                owner.findViewById<ImageView>(R.id.radarChangeMap).tag = null
                owner.gestureMapFragment?.radarChangeMap(1)
            }
        }

        /**
         * Both map-select views share one handler.
         */
        @JvmStatic
        private fun onMapSelectFirst(owner: H717AActivity, view: View) {
            owner.selectMapChange()
        }

        @JvmStatic
        private fun onMapSelectSecond(owner: H717AActivity, view: View) {
            owner.selectMapChange()
        }

        @JvmStatic
        private fun onViewReady(owner: H717AActivity) {
            // Width and height are only non-zero after rootView has been measured, which is why
            // this runs from a layout callback and not at creation.
            owner.setCameraDefult(owner.findViewById<PercentFrameLayout>(R.id.rootView).width, owner.findViewById<PercentFrameLayout>(R.id.rootView).height)
            owner.hpresenter.switchPlay()
            owner.findViewById<PercentRelativeLayout>(R.id.container).setOnTouchListener(owner.onTouchListener)
            // The select mode is saved into airName before the model name on the same parameters
            // object is overwritten on the next line.
            owner.airName = owner.drone.airBaseParameters.airSelectMode
            owner.drone.airBaseParameters?.setModelName("")
            owner.findViewById<AppCompatTextView>(R.id.airNameText).alpha = 0.7f
            owner.detectLimitHeight = AirName.optAirNameText(owner.activity, owner.drone, owner.findViewById<AppCompatTextView>(R.id.airNameText))
            if (Constants.isForeign()) {
                owner.showPromptTips()
            } else {
                owner.findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
            }

            // Only one startup tip is shown. The not-open tip comes first, then the temporary
            // no-fly preference, and otherwise the Wi-Fi/Bluetooth tip. Test mode skips the first
            // two.
            if (owner.isTipAirNotOpen() && !owner.isTestMode()) {
                owner.showNotOpenTips()
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEMPORARY_NOFLY", false) && !owner.isTestMode()) {
                owner.showTemporaryNoflyTips()
            } else {
                owner.showWifiAndBluetoothTips()
            }
            owner.hpresenter.setupView()
            // The notice manager is bound here to noticeLayout, the same container that
            // commNiticeMessage brings to the front.
            owner.noticeAnimationManager = NoticeAnimationManager.getInstance(owner)
            owner.noticeAnimationManager?.addGiftContainer(owner.findViewById<LinearLayout>(R.id.noitceLayout))
            owner.initTest()
            owner.initMouseView()
        }
}

    /**
     * First step of the login chain. The request is keyed by the current SN plus "_phone", so SN
     * "X1" becomes "X1_phone". The type argument is only logged, and retries always pass 5.
     */
    private fun requestRTMToken(type: Int) {
        LogX.e("tester log requestRTMToken type:$type")
        SamApi.getRTMToken(this, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, phoneJson: String, headers: Headers, response: Response) {
                val getTokenBean = gson.fromJson(phoneJson, GetTokenBean::class.java)
                // Only code 100 stores the token and advances. Any other code stops the chain
                // here, with nothing stored and no retry, because retries happen only in
                // onFailure.
                if (getTokenBean.code == 100) {
                    PreferencesUtils.getInstance().putString("RTM_USER_TOKEN", getTokenBean.data)
                    requestRTMJoysticToken()
                }
            }

            override fun onFailure(url: String, error: String) {
                // Retries the whole phone request after 3000 ms on the main looper. It repeats for
                // as long as failures keep arriving until the screen is destroyed; each retry logs type 5.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isDestroyed) requestRTMToken(5)
                }, 3000)
            }
        }, drone.air4GData.getCurrentSN() + "_phone")
        // Re-entering this method on every retry means this log entry is written once per attempt,
        // not once per login.
        drone.air4GData.set4GLogInfo("LOG:RTM请求Token")
    }

    /**
     * Second step, reached only after the phone token was stored. It uses the "_joystic" suffix
     * and stores its result under its own key. A success here is the only path to loginRTM(1) in
     * this class. A failure repeats this step alone, leaving the stored phone token in place.
     */
    private fun requestRTMJoysticToken() {
        SamApi.getRTMToken(this, object : OkHttpUtil.OnDataListener {
            override fun onResponse(url: String, joystickJson: String, headers: Headers, response: Response) {
                val getTokenJoystickBean = gson.fromJson(joystickJson, GetTokenBean::class.java)
                if (getTokenJoystickBean.code == 100) {
                    PreferencesUtils.getInstance().putString("RTM_JOYSTIC_USER_TOKEN", getTokenJoystickBean.data)
                    loginRTM(1)
                }
            }

            override fun onFailure(url: String, error: String) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (!isDestroyed) requestRTMJoysticToken()
                }, 3000)
            }
        }, drone.air4GData.getCurrentSN() + "_joystic")
    }

    /**
     * Sticky subscription, so the most recent RTCTokenBus is delivered even if it was posted
     * before subscribing, and again on each new post. Handling happens on the main thread. Codes
     * other than 1 and 2 are ignored apart from the log line.
     */
    private fun initRTCRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTCTokenBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rtcTokenBus ->
                    if (rtcTokenBus == null) return@subscribe
                    drone.air4GData.set4GLogInfo("LOG:RTC请求Token")
                    when (rtcTokenBus.code) {
                        // Code 1 uses the bus's own sn both for the request and for the upload.
                        // This is the branch fed by the reconnection post in the state observer.
                        1 -> SamApi.getRTCToken(this, rtcTokenBus.sn, object : OkHttpUtil.OnDataListener {
                            override fun onResponse(url: String, token: String, headers: Headers, response: Response) {
                                drone.air4GData.set4GLogInfo("LOG:RTC发送Token")
                                drone.rtcNetUtil.upToken(rtcTokenBus.sn, token)
                            }

                            // Failure callbacks here do nothing, so a failed RTC token fetch is
                            // not retried by this class.
                            override fun onFailure(url: String, error: String) {
                            }
                        })
                        2 -> {
                            // Code 2 passes the whole bus object to the request and uploads the
                            // token under the drone's current SN, not under a bus field.
                            SamApi.getRTCToken(this, rtcTokenBus.sn, object : OkHttpUtil.OnDataListener {
                                override fun onResponse(url: String, token: String, headers: Headers, response: Response) {
                                    drone.air4GData.set4GLogInfo("LOG:RTC发送Token")
                                    drone.rtcNetUtil.upToken(drone.air4GData.getCurrentSN(), token)
                                }

                                override fun onFailure(url: String, error: String) {
                                }
                            })
                        }
                    }
                })
    }

    /**
     * Sticky subscription for video and connection state events. It can request a fresh token and,
     * in test mode only, shows notices describing each event.
     */
    private fun initRTCStateRxbusObservable() {
        addSubscription(RxBus.getDefault().toObservableSticky(RTCVideoStateBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { rtcVideoStateBus ->
                    if (rtcVideoStateBus == null) return@subscribe
                    // Requires type 2 and reason 8, which the notice table below labels as an
                    // invalid token for connection events. The 4G switch must be on, 4G must be in
                    // use and the current SN must be non-empty. The posted RTCTokenBus(1) is
                    // delivered to the token observer above, which fetches the token and uploads
                    // it.
                    if (rtcVideoStateBus.type == 2 && rtcVideoStateBus.reason == 8) {
                        if (drone.air4GData.isOnoff4G()) {
                            if (drone.air4GData.isUse4G()) {
                                if (!TextUtils.isEmpty(drone.air4GData.getCurrentSN())) {
                                    val tokenBus = RTCTokenBus(1)
                                    tokenBus.sn = drone.air4GData.getCurrentSN()
                                    RxBus.getDefault().postSticky(tokenBus)
                                    isRequestRTCToken = true
                                }
                            }
                        }
                    }
                    // The token re-request above runs whether or not test mode is on; only these
                    // notices depend on it. One event can show two notices, one for state and one
                    // for reason, each for 3000 ms. Values with no matching branch show nothing.
                    if (isTestMode()) {
                        when (rtcVideoStateBus.type) {
                            // Video events: state 2 and any state above 4 have no notice, while
                            // reasons 0 through 9 all have one.
                            1 -> { // video state change
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip("RTC ：视频开始！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    0 -> {
                                        noticeTip("RTC ：视频停止！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：视频冻结！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：视频无法启动！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip("RTC ：内部原因！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    1 -> {
                                        noticeTip("RTC ：网络拥堵！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：网络恢复！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：本地用户停止接收远程视频或禁用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：本地用户恢复接收远程视频或启用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：远程用户停止接收远程视频或禁用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    6 -> {
                                        noticeTip("RTC ：远程用户恢复接收远程视频或启用视频模块！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    7 -> {
                                        noticeTip("RTC ：远程用户离开频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    8 -> {
                                        noticeTip("RTC ：由于网络状况不佳，远程媒体流会回退到仅音频流！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    9 -> {
                                        noticeTip("RTC ：由于网络条件改善之后，远程媒体流切回视频流！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                            }
                            // Connection events: states 1 through 5 and reasons 0 through 14 are
                            // covered except reason 9, which shows no notice.
                            2 -> { // connection state change
                                when (rtcVideoStateBus.state) {
                                    1 -> {
                                        noticeTip("RTC ：断开连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：连接中！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：已连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：正在重连！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：无法加入！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                                when (rtcVideoStateBus.reason) {
                                    0 -> {
                                        noticeTip("RTC ：正在连接到Agora服务器！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    1 -> {
                                        noticeTip("RTC ：加入成功！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    2 -> {
                                        noticeTip("RTC ：SDK与Agora服务器中断！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    3 -> {
                                        noticeTip("RTC ：Agora服务器禁止与SDK连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    4 -> {
                                        noticeTip("RTC ：SDK无法加入频道超过20分钟，并停止重新连接到频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    5 -> {
                                        noticeTip("RTC ：离开频道！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    6 -> {
                                        noticeTip("RTC ：APPID无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    7 -> {
                                        noticeTip("RTC ：频道名无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    8 -> {
                                        noticeTip("RTC ：token无效！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    10 -> {
                                        noticeTip("RTC ：Agora服务器拒接连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    11 -> {
                                        noticeTip("RTC ：由于SDK已设置代理服务器，连接已更改为重新连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    12 -> {
                                        noticeTip("RTC ：当SDK连接失败时，续订令牌操作将使其连接！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    13 -> {
                                        noticeTip("RTC ：SDK客户端的IP地址已更改！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                    14 -> {
                                        noticeTip("RTC ：SDK与Agora边缘服务器之间的连接保持活动超时！", AnimMessage.DESC_TYPE, 3000)
                                    }
                                }
                            }
                        }
                    }
                })
    }

    /**
     * Type 1 sets the plane login flag and type 2 sets the joystick flag, both to 2. Any other
     * type sets neither flag but still restarts the one-second tick.
     */
    override fun onRTMLoginSuccess(type: Int) {
        LogX.e("tester log onRTMLoginSuccess type:$type")
        when (type) {
            1 -> {
                drone.air4GData.setIsLoginRtmPlane(2)
            }
            2 -> {
                drone.air4GData.setIsLoginRtmJoystic(2)
            }
        }
        resetRTMLoginTimeout()
    }

    /**
     * Removing before posting keeps at most one pending copy of the runnable. For example, plane
     * and joystick successes each call this method, and the second call cancels the first's
     * pending post, so the tick stays at one per second. Without the removal it would run at two
     * per second.
     */
    private fun resetRTMLoginTimeout() {
        rtmLoginTimeout = 0
        removeRTMLoginTimeoutRunnable()
        loginRtmHandler.postDelayed(loginRtmRunnable, 1000)
    }

    /**
     * Cancels only pending posts. Because the runnable and its callers all run on the main looper,
     * this cannot interleave with a run that is in progress.
     */
    private fun removeRTMLoginTimeoutRunnable() {
        loginRtmHandler.removeCallbacks(loginRtmRunnable)
    }

    /**
     * A failure is only logged: no retry, no flag change, and the tick is left as it was.
     */
    override fun onRTMLoginFailure(type: Int) {
        LogX.e("tester log onRTMLoginFailure type:$type")
    }

    /**
     * Returns whatever the setter last stored, or null.
     */
    fun getModule4GInfoDialog(): Module4GInfoDialog? {
        return module4GInfoDialog
    }

    fun setModule4GInfoDialog(module4GInfoDialog: Module4GInfoDialog?) {
        this.module4GInfoDialog = module4GInfoDialog
    }

    /**
     * A fresh Module4GInfoDialog replaces the field on each call unless the previous one is still
     * showing.
     */
    override fun toSet4GModule() {
        if (this.module4GInfoDialog != null && this.module4GInfoDialog!!.isShowing) {
            return
        }
        // Only plane types accepted by AirType.isSetShow4GPlaneType get the link tip, passed 10000
        // as its time argument, compared with 3000 for the vertical-screen exit tip.
        if (AirType.isSetShow4GPlaneType(this.drone)){
            val string = this.getString(R.string.rk_4g_link_tip)
            noticeTip(string, AnimMessage.DESC_TYPE, 10000)
        }
        this.module4GInfoDialog = Module4GInfoDialog(this, module4GInfoDialogListener)
        this.module4GInfoDialog!!.show(this)
    }

    override fun toRIDInspect() {
        if (this.mRIDInspectDialog != null && this.mRIDInspectDialog!!.isShowing) {
            return
        }
        this.mRIDInspectDialog = RIDInspectDialog(this, mRIDInspectDialogEvent)
        this.mRIDInspectDialog!!.show(this)
    }

    /**
     * Does nothing if the head fragment has not been created yet.
     */
    override fun setRIDInspectStutas(isShow: Boolean, status: Int) {
        headDataFragment?.setRIDInspectStutas(isShow, status)
    }

    private fun showInitializing4GDialog() {
        if (this.initializing4GDialog != null && this.initializing4GDialog!!.isShowing) {
            return
        }
        // The dismiss listener sets the field back to null, so once the user taps the button the
        // next call builds a new dialog.
        this.initializing4GDialog = CommonDialog.BuilderType(this.activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(R.string.hbs_4g_manual)
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
            }
            .setDisListener { dialogInterface ->
                this.initializing4GDialog = null
            }
            .build()
        this.initializing4GDialog?.show()
    }

    //角度发生改变回调
    override fun currentCompassAngle(compassRotate: Float, angel: Float) {
        // The compass rotation goes to airBaseParameters only when that is non-null, while angel
        // is kept for the remote-direction tip.
        drone.airBaseParameters?.setCurrentCompassAngle(compassRotate.toInt())

        angelDev=angel
        if(is717VsView())
        {
            h717VSFragment?.setRemoteDirectiontips(angelDev)
        }else{
            remoteDirectiontips()
        }
    }

    override fun toSettingCamera() {
        // Camera settings stay closed while the delay-camera fragment is visible.
        if (delayCamFragment != null && delayCamFragment!!.isVisible) {
            return
        }
        if (delayCamRunning || isFSceneryPicModeRunning) {
            return
        }
        hpresenter.toSettingCamera()
    }
    override fun toSetting(todo: String) {
        // Nothing happens while Utils.isForeground reports DroneSettingActivity in front, so a
        // second settings screen is not opened over it.
        if (Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.view.setting.DroneSettingActivity")) {
            return
        }
        showPicSetting = hpresenter.toSetting(todo)
    }

    /**
     * Every touch reaching the activity is consumed, and each ACTION_DOWN also clears the item
     * detail and hides the navigation bar.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            removeItemDetail()
            Utils.hideNavigationBar(this)
        }
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the motors not stopped, back only opens the non-cancelable exit dialog and
            // returns true, so the screen cannot be left directly.
            if (drone.airMode.getMotorStatus() != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.getValue()) {
                showExitDialog()
                return true
            }
            // In vertical screen, back restores the landscape layout instead of exiting, so a
            // second back is needed to finish.
            if (hpresenter.isVerticalScreen) {//竖屏的处理方式
                Jzvd.showSupportActionBar(activity!!)
                JZUtils.setRequestedOrientation(activity!!, Jzvd.FULLSCREEN_ORIENTATION)

                (findViewById<View>(R.id.h717HScreen) as PercentFrameLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.h717VScreen) as FrameLayout).visibility = View.GONE
                // The flag is cleared before setScreenMode and the view choice below, so that
                // is717VsView-style routing sees landscape mode again.
                hpresenter.isVerticalScreen = false
                videoFragment?.setScreenMode(false)

                // commitAllowingStateLoss lets the removal go through even if the activity state
                // has already been saved.
                if(h717VSFragment!=null && h717VSFragment!!.isVisible)
                {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.remove(h717VSFragment!!).commitAllowingStateLoss()
                }

                setCameraDefult()

                if(windowsTag==1)
                    selectMap()
                else
                    selectPlayCamera()
                val string = this.getString(R.string.verit_shoot_exit)
                noticeTip(string, AnimMessage.DESC_TYPE, 3000)
            } else {
                // Landscape mode with stopped motors ends the screen through the delayed mFinish.
                mFinish()
            }
            // Back is always consumed here, so super.onKeyDown only ever sees other keys.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Neither an outside touch nor the back key can dismiss the dialog, so only its buttons,
     * handled by ShowExitDialogListener, close it.
     */
    private fun showExitDialog() {
        val exitDialog = H501MCommonDialog(
            this@H717AActivity,
            getString(R.string.hubsna_zino_exit_title),
            getString(R.string.hubsna_zino_exit_content),
            resources?.getString(R.string.hubsna_zino_exit_next),
            resources?.getString(R.string.cancel),
            R.drawable.alretra_zino_exit_pic,
            R.drawable.alretra_lock_logo
        )
        exitDialog.setCanceledOnTouchOutside(false)
        exitDialog.setCancelable(false)
        exitDialog.show(this)
        exitDialog.setClicklistener(ExitDialogClickListener(exitDialog, this))
    }

    /**
     * After 500 ms on the main looper, DataReceive decoding is switched off first and the activity
     * is then finished.
     */
    override fun mFinish() {
        Handler(Looper.getMainLooper()).postDelayed({
            DataReceive.getInstance().setIsNeedDecoding(false)
            finish()
        }, 500)
    }

    /**
     * Same routing as the other display calls: the vertical fragment when its view is active,
     * otherwise the right option fragment.
     */
    override fun setCameraType(type: Int) {
        if(is717VsView())
        {
            h717VSFragment?.setCameraType(type)
        }else{
            rightOptionFragment?.setCameraType(type)
        }
    }

    override fun enableCameraPhotosOrVideo(enable: Boolean) {
        if(is717VsView())
        {
            h717VSFragment?.enableCameraPhotosOrVideo(enable)
        }else{
            rightOptionFragment?.enablecameraPhotosOrVideo(enable)
        }
    }

    /**
     * In vertical mode the values go straight to h717VSFragment; otherwise, for example zoom 15
     * and latitude 22.5, they are stored in zoomSize and latitudeSize and an H717_HEAD_WHAT_1
     * message is sent to mMyHandler.
     */
    override fun updateSizeBar(zoom: Float, latitude: Double) {

        if(is717VsView())
        {
            h717VSFragment?.updateSizeBar(zoom,latitude)
        }else{
            zoomSize=zoom
            latitudeSize=latitude
            // The !! requires mMyHandler to exist before the first update outside vertical mode.
            var message: Message = mMyHandler!!.obtainMessage()
            message.what = H517Constant.H717_HEAD_WHAT_1
            mMyHandler?.sendMessage(message)
        }

    }


    /**
     * Dragging a map marker clears the presenter's send-waypoint flag.
     */
    override fun onGMarkerDrag() {
        this.hpresenter.setisSendWaypoint(false)
    }

    /**
     * The order is joystick, camera frame, detection and option setup, then camera sizing from the
     * real screen size; map and video follow only after the 300 ms delay below.
     */
    fun initView() {
        if (LiveStreamModel.liveStreamModel != null) {
            LiveStreamModel.liveStreamModel.setInit()
        }
        switchBlackkBg=ContextCompat.getDrawable(this,R.drawable.h501m_switch_blackk_bg)
        initJoystick()
        initsetCameraFrame()
        initDetection()
        initOption()
        setCameraDefult(HViewUtils.getRealWidth(activity),HViewUtils.getRealHeight(activity))
        findViewById<PercentFrameLayout>(R.id.contextLay).postDelayed({
            LogX.e("contextLay.post=============================" + " screenWidth:" + HViewUtils.getRealWidth(this) + " " + findViewById<PercentFrameLayout>(R.id.contextLay).width + " height" + findViewById<PercentFrameLayout>(R.id.contextLay).height)
            val screenWidthTemp = HViewUtils.getRealWidth(this)
            NotchUtils.hasNotchScreen(this) //判断该手机是否是异型屏
            // When the real screen width differs from the laid-out contextLay width, for example
            // 2340 against 2260, the status bar height is saved under BARHEIGHT; equal widths save
            // 0.
            if (HViewUtils.getRealWidth(this) != findViewById<PercentFrameLayout>(R.id.contextLay).width) {
                val result = HViewUtils.getStatusBarHeight(this)
                LogX.e("异型屏 获取顶部statusBar高度：" + result)
                PreferencesUtils.getInstance().putInt("BARHEIGHT", result)
            } else {
                PreferencesUtils.getInstance().putInt("BARHEIGHT", 0)
            }
            LogX.e("contextLay.post=============================" + "screenWidthTemp:" + screenWidthTemp + " widht:" + findViewById<PercentFrameLayout>(R.id.contextLay).width)
            hideNavigationBar()
            // Map and video are created only here, after the bar height is stored and the
            // navigation bar is hidden.
            initMap()
            initVideo()
                                           },300)

        findViewById<FrameLayout>(R.id.hbsSwitchs).setOnClickListener {
            val hbsSwitchs = findViewById<FrameLayout>(R.id.hbsSwitchs)

            // The tag holds the current choice: from SWITCH_MAP the control goes to video,
            // clearing the background and resuming playback, and otherwise it pauses video, shows
            // the map and sets useCountDVR to -1.
            if(hbsSwitchs.tag==SWITCH_MAP)
            {
                hbsSwitchs.background=null
                hbsSwitchs.tag=SWITCH_VIDEO
                showSelectModle(false)
                setCameraDefult()
                videoFragment?.videoResume()
                selectPlayCamera()
            }else{
                hbsSwitchs.background=switchBlackkBg
                hbsSwitchs.tag=SWITCH_MAP
                videoFragment?.videoPause()
                selectMap()
                useCountDVR = -1
            }
        }

        findViewById<ImageView>(R.id.slideButtonLeft).setOnClickListener { view ->
            val hbsSwitchs = findViewById<FrameLayout>(R.id.hbsSwitchs)
            // The screenshot list opens or closes to match the new visibility of hbsSwitchs.
            hbsSwitchs.visibility = if(hbsSwitchs.visibility==View.VISIBLE) View.GONE else View.VISIBLE
            if(hbsSwitchs.visibility==View.VISIBLE) opensSceranShotList() else closesSceranShotList()
        }

        showSelectModle(false)

        findViewById<ImageView>(R.id.radarChangeMap).setOnClickListener {
            val radarChangeMap = findViewById<ImageView>(R.id.radarChangeMap)

            // A tag that is still null counts as SHOW_MAP, so the first tap switches to the radar
            // view and stores SHOW_RADAR.
            val tag=if(radarChangeMap.tag ==null) SHOW_MAP else radarChangeMap.tag as Int
            if(tag== SHOW_MAP)
            {
                change2RadarView()

                radarChangeMap.tag = SHOW_RADAR
                DroneRadarMapUtil.droneMovement(SHOW_RADAR)
            }else{
                changeMap(mapViewDefault)
                radarChangeMap.tag = SHOW_MAP
                droneMovement(SHOW_MAP)
            }
        }

        findViewById<ImageView>(R.id.thumbnailChange).setOnClickListener { thumbnailSceranShow() }
        findViewById<ImageView>(R.id.thumbnailMapChange).setOnClickListener {  thumbnailChangeMap() }
        // The radar view is shown first, and setListener(this) sends its compass rotation to
        // currentCompassAngle.
        change2RadarView()
        findViewById<RaderShowView>(R.id.radarBg).setListener(this)

        focusInit()


        // FPV calculation is switched on and its length counter is reset to 0 each time the view
        // is built.
        USBConstant.openFpvCalculation = true
        H517Constant.fpvDataLength = 0
        findViewById<PercentFrameLayout>(R.id.rootView).postDelayed({
            // The 4G initializing dialog appears only when the stored module status is -1 and the
            // plane type supports 4G.
            if (PreferencesUtils.getInstance().getModuleOpenStatus() == -1 && AirType.isSetShow4GPlaneType(drone)) showInitializing4GDialog()

            // The RID check runs only above API 25, for 4G plane types, when the stored RID status
            // is 0 and 4G is not initializing.
            if (Build.VERSION.SDK_INT > 25 && AirType.isSetShow4GPlaneType(drone) && PreferencesUtils.getInstance().getRIDStatus() == 0 && !PreferencesUtils.getInstance().get4GInitializing()) {
                toRIDInspect()
            }
        }, 300)

        val imgPTZAngle = findViewById<ImageView>(R.id.imgPTZAngle)
        // The gimbal angle image is reset to 0 degrees before PTZAnglePosition runs.
        imgPTZAngle.setRotation(0f)
        PTZAnglePosition()
    }

    /**
     * Asks for the audio permissions first. Only after a grant is the dialog built or reused, then
     * initialised and shown. A denial opens the go-to-settings dialog instead.
     */
    override fun setLiveOpt() {
        PermissionReq.with(this).permissions(*audioPermissions).result(object :
                ResultListener() {
            override fun onGranted() {
                if (dialogs == null) {
                    dialogs = OpenAudioDialog(h717AActivity)
                }
                dialogs!!.setinit()
                dialogs!!.show()
            }

            override fun onDenied() {
                PermissionUtil.showGoSetDialog(h717AActivity, 7)
            }
        }).request()
    }

    /**
     * A stored grid setting of 1 gives the plain grid, and any other value, 0 included, gives the
     * grid with diagonals. This means showing always shows a grid here, while setGridLine below
     * hides it for 0. The VS fragment is told of both show and hide.
     */
    override fun isShowGridLine(isShow: Boolean) {
        if (isShow) {
            // 网格线
            if (PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0) == 1) {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)) }
            } else {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_line_plus_diagonal)) }
            }
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.VISIBLE }
            // The top view is refreshed only in the activity's own layout, because the VS fragment
            // draws its own.
            if(!is717VsView()){
                initTopView()
            }
        } else {
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
        }
        if (is717VsView()) {
            h717VSFragment?.isShowGridLine(isShow)
        }
    }

    /**
     * Unlike isShowGridLine, a stored value of 0 always hides the grid whatever isTopTop is. For
     * example, setting 2 with isTopTop true shows the diagonal grid, and setting 1 with isTopTop
     * false hides it.
     */
    private fun setGridLine(isTopTop: Boolean) {
        val socketSetting: Int = PreferencesUtils.getInstance().getInt(Constants.ALRETRA_717_GRID_LINE, 0)
        if (socketSetting != 0) {
            if (isTopTop) {
                // 网格线
                if (socketSetting == 1) {
                    findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines)) }
                } else {
                    findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_line_plus_diagonal)) }
                }
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.VISIBLE }
                if(!is717VsView()){
                    initTopView()
                }
            } else {
                findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
            }
        } else {
            findViewById<ImageView>(R.id.alretraZinoGridLine)?.let { it.visibility = View.GONE }
        }
    }

    /**
     * Filters out one specific tip unless its mode and image-wrapping conditions hold, then routes
     * the message. The VS fragment gets it directly, while the own layout queues it on the notice
     * manager.
     */
    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            // Only shown in these modes while image wrapping is on
            if (originalityType != 19 && originalityType != 11 && originalityType != 20 && originalityType != 30
                    && originalityType != 22) {
                return
            }
            if (!drone.airMode.isImageWrapping) {
                return
            }
        }
        if (is717VsView()) {
            h717VSFragment?.noticeTip(tipContent, tipType, tipShowTime)
        } else {
            // Raises otherLay within the screen, then noticeLayout within otherLay. Both steps are
            // needed so the notice stack draws above the sibling views at each level.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<LinearLayout>(R.id.noitceLayout))
            noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10))
        }
    }

    /**
     * Same routing as the three-argument overload, but it passes showState through. Its mode list
     * for the filtered tip does not include 30.
     */
    override fun commNiticeMessage(tipContent: String, tipType: Int, tipShowTime: Int, showState: Int) {
        if (tipContent == getString(R.string.h_gz_tips_1)) {
            // Only shown in these modes while image wrapping is on
            if (originalityType != 19 && originalityType != 11 && originalityType != 20 && originalityType != 22) {
                return
            }
            if (!drone.airMode.isImageWrapping) {
                return
            }
        }
        if (is717VsView()) {
            h717VSFragment?.noticeTipLongTime(tipContent, tipType, tipShowTime, showState)
        } else {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<LinearLayout>(R.id.noitceLayout))
            noticeAnimationManager?.addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10, showState))
        }
    }

    /**
     * Routing depends on is717VsView() when this is called, not when the message was added.
     */
    override fun removeNiticeMessage(animMessage: AnimMessage) {
        if (is717VsView()) {
            h717VSFragment?.removeNiticeMessage(animMessage)
        } else {
            noticeAnimationManager?.removeView(animMessage)
        }
    }

    override fun showStudy(show: Boolean) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.let { it.visibility = View.VISIBLE }
            addStudyFragment()
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.let { it.visibility = View.GONE }
            // Once the study overlay closes, the GPS tips follow.
            removerStudyFragment()
            openGPSTips()
        }
    }


    /**
     * Uses add rather than replace, so the null check is the only thing that stops a second map
     * from being stacked in the same container. commitAllowingStateLoss lets the commit go through
     * even after the state has been saved, but the transaction can then be lost if the activity is
     * restored.
     */
    private fun initMap() {
        if (gestureMapFragment == null) {
            gestureMapFragment = H501MGestureMapFragment()
            supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.mapview, gestureMapFragment!!)
                .commitAllowingStateLoss()

            gestureMapFragment!!.setOnPathFinishedListener(this)
        }
    }

    /**
     * Adds the joystick fragment once; calling this again while rcFragment is non-null does
     * nothing.
     */
    private fun initJoystick() {
        if (rcFragment == null) {
            rcFragment = H717ARCFragment()
            supportFragmentManager.beginTransaction()
                .add(com.exo.flyblackhawk.R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
        }

    }

    /**
     * Uses replace for each container, so any fragment already in a container is swapped out. The
     * head and right panels are created as their concrete H117M and H817D types but stored under
     * their base types, and listeners are attached only to these two.
     */
    private fun initOption() {
        if (headDataFragment == null) {
            headDataFragment = H117MHeadDataFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.fragment_option_head_view, headDataFragment!!)
                .commitAllowingStateLoss()
            headDataFragment?.setHeadDataListener(this)
        }

        if (aireAttitudeFragment == null) {
            aireAttitudeFragment = H117SAireAttitudeFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_head_data_fragment, aireAttitudeFragment!!)
                .commitAllowingStateLoss()
        }

        if (flyOptionFragment == null) {
            flyOptionFragment = FlyOptionFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, flyOptionFragment!!)
                .commitAllowingStateLoss()
        }
        if (rightOptionFragment == null) {
            rightOptionFragment = RightOptionH817DFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_fragment, rightOptionFragment!!)
                .commitAllowingStateLoss()
            rightOptionFragment?.setRightOptionListener(this)
        }
        if (rockMapDataFragment == null) {
            rockMapDataFragment = H117SRockMapDataFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment, rockMapDataFragment!!)
                .commitAllowingStateLoss()
        }

        if (modeFragment == null) {
            modeFragment = ModeFragment()
            supportFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.alretra_501_five_mode_dialog, modeFragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun setPTZAnglePosition() {
        PTZAnglePosition()
    }

    /**
     * Sizes the head data panel and places the PTZ angle row directly above it, both anchored to
     * the bottom. Example: minWindowHeight 300 gives topMargin 200, and the panel height becomes
     * 100 when latitude and longitude are hidden. The left offset is leftMargin plus
     * minWindowWidth, unless the thumbnail switch is tagged "show", in which case the thumbnail's
     * width is used. The -1 and -2 sizes mean match_parent and wrap_content.
     */
    private fun PTZAnglePosition() {
        val showLatLng = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        var topMargin = (minWindowHeight / 1.5).toInt()
        if (findViewById<ImageView>(R.id.thumbnailMapChange).tag != "show") {
            val headParams = FrameLayout.LayoutParams(-1, -1)
            headParams.leftMargin = leftMargin + minWindowWidth
            (if (!showLatLng) topMargin / 2 else topMargin).also { headParams.height = it }
            headParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = headParams

            val llPTZAngle = FrameLayout.LayoutParams(-2, -2)
            llPTZAngle.leftMargin = leftMargin + minWindowWidth
            // Setting the bottom margin equal to the panel height keeps the angle row from
            // overlapping the head data.
            llPTZAngle.bottomMargin = headParams.height
            llPTZAngle.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = llPTZAngle
        } else {
            val headParams = FrameLayout.LayoutParams(-1, -1)
            headParams.leftMargin = leftMargin + findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width
            (if (!showLatLng) topMargin / 2 else topMargin).also { headParams.height = it }
            headParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = headParams

            val llPTZAngle = FrameLayout.LayoutParams(-2, -2)
            llPTZAngle.leftMargin = leftMargin + findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width
            llPTZAngle.bottomMargin = headParams.height
            llPTZAngle.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = llPTZAngle
        }
    }

    // 视频播放部分，按解码方式选择播放fragment
    private fun initVideo() {
        // The decoder choice is made only when the fragment is created. CustomVideoFragment717 is
        // used when hardware decoding applies, and FFVideoFragment717 when software decoding
        // applies. ffDecode keeps that choice for the debug fragment.
        if (videoFragment == null) {
            if (!Utils.usSoftwareDecode(drone)) {
                videoFragment = CustomVideoFragment717()
                ffDecode = false
                LogX.e("decode meidocodec=============================")
            } else {
                videoFragment = FFVideoFragment717()
                ffDecode = true
                LogX.e("decode so decode=============================")
            }
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.alretraPlayCamera, videoFragment!!)
                .commitAllowingStateLoss()
        }
        // Forwards the screen and play sizes only in test mode, and only when a debug fragment
        // exists.
        if (isTestMode()) {
            if (debugFragment != null) {
                debugFragment!!.setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
            }
        }

    }

    private fun addStudyFragment() {
        if (studyFragment == null) {
            // Brings h717HScreen to the front, then otherLay within it, then alretraFirstShowBg
            // within otherLay, so the tutorial draws above every sibling layer.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById(R.id.alretraFirstShowBg))

            studyFragment = H501MStudyFragment()
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.alretraFirstShowBg, studyFragment as H501MStudyFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Hides the tutorial container and removes the fragment. Nulling the field lets
     * addStudyFragment create a new one later, and initTopView then rebuilds the top area.
     */
    private fun removerStudyFragment() {
        if (studyFragment != null) {
            findViewById<PercentFrameLayout>(R.id.alretraFirstShowBg)?.setVisibility(View.GONE)

            supportFragmentManager.beginTransaction().remove(studyFragment!!).commitAllowingStateLoss()
            studyFragment = null
            initTopView()
        }
    }

    // 视频学习完成 初始化其它参数
    override fun onStudyOver() {
        // The tutorial is removed first, then 1 is stored under ALRETRA_FIRST_207s_START, and only
        // then do the guide dialog and the GPS tips appear.
        removerStudyFragment()
        PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_207s_START", 1)
        showGuideDialog()
        openGPSTips()
    }

    // 设置google地图镜头停止在哪个点
    override fun setGmapcameraFocus(marker: Marker) {
        hpresenter.setGmapcameraFocus(marker)
    }

    override fun getGFocusMark(): Marker? {
        return hpresenter.getGFocusMark()
    }

    /**
     * The rotate icon lives in the VS fragment or the head data fragment, depending on which
     * layout is active.
     */
    override fun setTopRotateIcon(running: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.setTopRotateIcon(running)
        } else {
            this.headDataFragment?.setTopRotateIcon(running)
        }

    }

    // 跟随选择框
    override fun showFollowModeView(type: Int) {
        // The type argument is used only on the VS path; the regular path shows the same dialog
        // for any type.
        if (is717VsView()) {
            this.h717VSFragment?.showFollowModeView(type)
        } else {
            // Closes the mode selector and the surround dialog and calls hintLeftRightView(true);
            // backFollow later reverses this with false.
            showSelectModle(false)
            isShowingSurroundDialog(false)
            hintLeftRightView(true)
            findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
            // 跟随选择框已显示时不重复添加
            if (!showingFollowDialog) {
                // Reuses an existing dialog fragment instead of creating a new one, and the
                // listener is attached only at creation. Both branches then replace the same
                // container.
                if (followModeDialogFragment == null) {
                    followModeDialogFragment = FollowModeDialogFragment()
                    followModeDialogFragment!!.setFollowModeDialogListener(this)
                    supportFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
                } else {
                    supportFragmentManager.beginTransaction()
                        .replace(com.exo.flyblackhawk.R.id.modeDialogView, followModeDialogFragment!!).commitAllowingStateLoss()
                }
                // The GPS satellite count is passed as a float each time the dialog is shown.
                followModeDialogFragment?.setFollowGpsSign(app.localLatLon.localGPSNumber.toFloat())
            }
            // Set even when the dialog was already showing, so the flag stays true until removal.
            showingFollowDialog = true
        }

    }

    override fun backFollow() {
        hintLeftRightView(false)
        removeFollowModeDialogFragment()
    }


    /**
     * Resets showingFollowDialog even when no fragment exists, so a later showFollowModeView
     * always starts a fresh transaction.
     */
    private fun removeFollowModeDialogFragment() {
        if (followModeDialogFragment != null) {
            supportFragmentManager.beginTransaction().remove(followModeDialogFragment!!).commitAllowingStateLoss()
            followModeDialogFragment = null
        }
        showingFollowDialog = false
    }


    override fun setFollowType(type: Int) {
        hpresenter.setFollowType(type)
    }

    // 开始跟随
    override fun startFollow() {
        hpresenter.startFollow()
    }

    /**
     * On the regular path, only success moves the dialog to its second step; a false status leaves
     * the dialog unchanged.
     */
    override fun startFollowCallBack(status: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.startFollowCallBack(status)
        } else {
            if (status) {
                followModeDialogFragment?.stepTwo()
            }
        }
    }

    // 关闭跟随
    override fun cancelFollow() {
        hpresenter.cancelFollow()
    }

    /**
     * On success, the dialog's cancelFollow must run before backFollow, because backFollow nulls
     * followModeDialogFragment and would turn the ?. call into a no-op.
     */
    override fun cancelFollowCallBack(status: Boolean) {
        if (is717VsView()) {
            this.h717VSFragment?.cancelFollowCallBack(status)
        } else {
            if (status) {
                followModeDialogFragment?.cancelFollow()
                hintLeftRightView(false)
                backFollow()
                showingFollowDialog = false
            }
        }
    }

    /**
     * Only type 1 in the VS view goes to the VS fragment. Any other case closes the regular follow
     * dialog; for example, type 2 in the VS view still calls backFollow.
     */
    override fun hintFollow(type: Int) {
        if (type == 1 && is717VsView()) {
            this.h717VSFragment?.hintFollow(type)
        } else {
            hintLeftRightView(false)
            backFollow()
            showingFollowDialog = false
        }
    }
    /**
     * Leaves surround setup entirely: restores the side panels, detaches the dialog and clears the
     * circle drawn on the map.
     */
    override fun backSurround() {
        hintLeftRightView(false)
        removeSurrouwModeDialogFragment()
        cleanMapPoint()
    }

    override fun setSurroundType(type: Int) {
        LogX.e("H717AActivity setSurroundType")
        hpresenter.setSurroundType(type)
    }

    override fun forwardSurround() {
        surrowDialogFragment?.stepOne()
    }

    override fun stepThteeSurround() {
        hpresenter.startSurround()
    }

    override fun cancelSurround() {
        // Stores the cancel action in the shared H517Constant user-action field before the
        // presenter is asked to cancel.
        H517Constant.cUserAction = H517Constant.UserAction.UA_CancerSurround.value
        hpresenter.cancelSurround()
    }

    override fun suspendSurround() {
        hpresenter.suspendSurroundMode()
    }

    override fun startSurround() {
        hpresenter.reStartSurround()
    }

    override fun centerSurround() {
        hpresenter.centerSurround()
    }

    override fun setSpeedSurround(speed: Float) {
        hpresenter.setSpeedSurround(speed)
    }

    /**
     * The same show flag is passed to every panel, stored in isFullScreen and used for the right
     * sliding drawer, while the mode button gets its inverse. When show is false, the presenter's
     * follow type is reset to 2 and its surround type to 1, so these values are always sent on the
     * way back to the normal layout.
     */
    override fun hintLeftRightView(show: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.hintLeftRightView(show)
        } else {
            flyOptionFragment?.hintLeft(show)
            rightOptionFragment?.hintRight(show)
            rockMapDataFragment?.isFullScreen(show)
            isFullScreen = show
            showSlidingDrawerRightEnable(show)
            modeFragment?.opentBtnEnable(!show)
            if (!show) {
                hpresenter.setFollowType(2)
                hpresenter.setSurroundType(1)
            }
        }
    }

    override fun setFollowGpsSign(gpsSign: Float) {
        if (is717VsView()) {
            h717VSFragment?.setFollowGpsSign(gpsSign)
        } else {
            // Readouts are forwarded only while the follow dialog is visible; values that arrive
            // while it is hidden are dropped, not kept.
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowGpsSign(gpsSign)
            }
        }
    }

    override fun setFollowAirHight(airHight: Float) {
        if (is717VsView()) {
            h717VSFragment?.setFollowAirHight(airHight)
        } else {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirHight(airHight)
            }
        }
    }

    override fun setFollowAirDistance(dist: Double) {
        if (is717VsView()) {
            h717VSFragment?.setFollowAirDistance(dist)
        } else {
            if (followModeDialogFragment?.isVisible == true) {
                followModeDialogFragment?.setFollowAirDastinct(dist)
            }
        }
    }

    /**
     * Closes the mode selector, clears the follow flag and switches to the layout with the panels
     * hidden. The dialog fragment is built only when none is showing, and the requested step
     * travels to it in the "step" argument.
     */
    override fun showSurroundModeView(type: Int) {
        showSelectModle(false);
        showingFollowDialog = false
        hintLeftRightView(true)
        if (!showingSurroundDialog) {
            findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
            surrowDialogFragment = SurroundModeDialogFragment()
            surrowDialogFragment!!.setSurroundModeDialogListener(this)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, surrowDialogFragment!!).commitAllowingStateLoss()
            val bundle = Bundle()
            bundle.putInt("step", type)
            surrowDialogFragment?.setArguments(bundle)
        }
        isShowingSurroundDialog(true)
        // Types 2 and 22 go straight to step two; surroundMapstepTwo, for example, passes 22 after
        // a valid map point.
        if (surrowDialogFragment != null && (type == 2 || type == 22)) {
            stepTwoSurround()
        }
    }

    /**
     * With isSurroundModeMapPoint set, the centre is to be tapped on the map: the view may be
     * switched, a tip is shown for 4000 ms, and hintSurround(2) takes the dialog down. Otherwise
     * the dialog is opened at step 1 if needed and advanced to step two.
     */
    override fun stepTwoSurround() {
        if (FuntionModes.isSurroundModeMapPoint) {
            if (windowsTag === 2) {
                setSwitchViewOpt()
                hpresenter.switchPlay()
            }
            val string = getString(R.string.sorround_tip4)
            commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
            hintSurround(2)
        } else {
            if (!showingSurroundDialog) {
                showSurroundModeView(1)
            }
            surrowDialogFragment?.stepTwo()
        }
    }

    /**
     * Runs once a map-picked centre has passed the radius checks, and reopens the dialog directly
     * at step two when it is not showing.
     */
    private fun surroundMapstepTwo() {
        if (!showingSurroundDialog) {
            showSurroundModeView(22)
        }
        surrowDialogFragment?.stepTwo()
    }

    /**
     * The flag is cleared whether or not a fragment existed; the surrowDialogFragment reference
     * itself stays set after the remove transaction.
     */
    private fun removeSurrouwModeDialogFragment() {
        isShowingSurroundDialog(false)
        if (surrowDialogFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(surrowDialogFragment!!).commitAllowingStateLoss()
        }
        showingSurroundDialog = false
    }

    override fun supentCalback(status: Boolean) {
        surrowDialogFragment?.setSuspendText(status)
    }

    override fun restartCalback(status: Boolean) {
        surrowDialogFragment?.setRestart(status)
    }

    /**
     * Only a successful cancel (status true) tears down the dialog and panels; a false status
     * leaves the screen unchanged.
     */
    override fun cancelSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.cancelSurroundCallBack(status)
        } else {
            if (status) {
                surrowDialogFragment?.cancelFollow()
                hintLeftRightView(false)
                backSurround()
                showingSurroundDialog = false
            }
        }
    }

    /**
     * A false status leaves the dialog at its current step; only true advances it to step three.
     */
    override fun startSurroundCallBack(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.startSurroundCallBack(status)
        } else {
            if (status) {
                surrowDialogFragment?.stepThree()
            }
        }
    }

    override fun setMaxSpeek(speed: Float) {
        if (is717VsView()) {
            h717VSFragment?.setMaxSpeek(speed)
        } else {
            surrowDialogFragment?.setMaxSpeek(speed)
        }
    }

    /**
     * The tapped coordinates are shifted by the drone's latitude and longitude difference values,
     * added as floats through ParameterUtil.addFloat. The distance from that point to the
     * aircraft's current position becomes the orbit radius.
     */
    override fun setSurroundPoint(lat: Double, lng: Double) {
        val surroundLat = ParameterUtil.addFloat(lat.toFloat(), drone.locationGPS.getDifferenceLat().toFloat())
        val surroundLng = ParameterUtil.addFloat(lng.toFloat(), drone.locationGPS.getDifferenceLon().toFloat())
        val latLng = LatLng(surroundLat.toDouble(), surroundLng.toDouble())
        val airLat = drone.airGPS.getAirLat()
        val airLon = drone.airGPS.getAirLon()
        val airLatLng = LatLng(airLat, airLon)
        val distance = GeoTools.getDistance(latLng, airLatLng)
        val valueMeter = distance.valueInMeters()
        LogX.e("飞行半径：" + valueMeter)
        if (is717VsView()) {
            h717VSFragment?.setSurroundPoint(surroundLat, surroundLng, valueMeter)
        } else {
            // Only radii from 5 m up to 500 m are accepted
            val surrowRaius = valueMeter.toInt()
            if (surrowRaius < 5) {
                val string = getString(R.string.sorround_tip8)
                commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
                return
            } else {
                if (surrowRaius > 1000) {
                    val string = getString(R.string.sorround_tip6)
                    commNiticeMessage(string, AnimMessage.SUGGEST_TYPE, 4000)
                    return
                } else {
                    if (surrowRaius > 500) {
                        val string = getString(R.string.sorround_tip7)
                        commNiticeMessage(String.format(string, surrowRaius.toString()), AnimMessage.SUGGEST_TYPE, 4000)
                        return
                    } else {
                        // Clearing the flag sends a later stepTwoSurround down the dialog branch
                        // instead of asking for another map tap.
                        FuntionModes.isSurroundModeMapPoint = false
                        hpresenter.setSurroundMapPoint(surroundLat, surroundLng)
                        surroundMapstepTwo()
                        // The circle uses the unrounded metre value, not the truncated integer
                        // that was checked.
                        gestureMapFragment?.showSurroundCircle(valueMeter)
                    }
                }
            }
        }
    }

    override fun cleanMapPoint() {
        gestureMapFragment?.cleanSurroundCircle()
    }

    /**
     * Only type 1 is sent to the VS fragment; type 2, which comes from stepTwoSurround, always
     * takes the else branch and detaches the dialog, even in the VS layout.
     */
    override fun hintSurround(type: Int) {
        if (type == 1 && is717VsView()) {
            h717VSFragment?.hintSurround(type)
        } else {
            hintLeftRightView(false)
            removeSurrouwModeDialogFragment()
            hintLeftRightView(false)
        }
    }

    /**
     * Passes the suspended state to whichever surround view is active so its controls match the
     * aircraft.
     */
    override fun surroundSuspend(suspend: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.surroundSuspend(suspend)
        } else {
            surrowDialogFragment?.surroundSuspend(suspend)
        }
    }

    override fun setSurrowAirHight(airHight: Float) {
        if (is717VsView()) {
            h717VSFragment?.setSurrowAirHight(airHight)
        } else {
            // As with follow readouts, height is shown only while the surround dialog is visible.
            if (surrowDialogFragment?.isVisible == true) {
                surrowDialogFragment?.setSrroundAriHightData(airHight)
            }
        }
    }

    /**
     * Unlike the height readout, the radius is forwarded without a visibility check, so it reaches
     * the dialog fragment even while that fragment is not visible.
     */
    override fun setSrroundAriRadiusData(airRadius: Double) {
        if (is717VsView()) {
            h717VSFragment?.setSrroundAriRadiusData(airRadius)
        } else {
            surrowDialogFragment?.setSrroundAriRadiusData(airRadius)
        }
    }

    /**
     * The VS fragment takes radius and speed in one call, while the surround dialog takes them in
     * two separate calls. The safe calls make this a no-op when the chosen target has not been
     * created.
     */
    override fun setSrroundAriRadiusDataShow(radiu: Float, speed: Float) {
        if (is717VsView()) {
            h717VSFragment?.setSrroundAriRadiusDataShow(radiu, speed)
        } else {
            surrowDialogFragment?.setSrroundAriRadiusDataShow(radiu)
            surrowDialogFragment?.setSpeek(speed)
        }
    }

    /**
     * Use this rather than assigning the field directly, otherwise the presenter keeps a stale
     * surround flag.
     */
    private fun isShowingSurroundDialog(show: Boolean) {
        showingSurroundDialog = show
        hpresenter.setShowdSurroundnDialog(show)
    }

    /**
     * modeDialogView holds one panel at a time, so the surround flag is cleared here both locally
     * and in the presenter before the waypoint flag is set.
     */
    override fun showWaypointModeView() {
        showSelectModle(false)
        isShowingSurroundDialog(false)
        showingWaypointDialog = true
        hintLeftRightView(true)
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        // The instance is created once and reused, so its listener is attached only on first show;
        // replace swaps out whichever panel currently sits in the container.
        // commitAllowingStateLoss lets the swap run even after state has been saved.
        if (waypointDialogFragment == null) {
            waypointDialogFragment = WaypointModeDialogFragment()
            waypointDialogFragment!!.setWaypointModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * 航点编辑（模式列表的“航点”）：地图作主窗口（如同点一下小窗），右侧显示航线工具行（绘制、删除、飞航线、上传，
     * 按钮为“开始”），即 currentStatus 的模式 2
     */
    private fun showWaypointFragment() {
        findViewById<View>(R.id.mapview).visibility = View.VISIBLE // 模式列表打开时收起了小窗地图
        if (windowsTag != 1) findViewById<FrameLayout>(R.id.hbsSwitchs).performClick()
        setRightFragment(1, if (reportedMode == 5) reportedMode else 2) // 飞机航点飞行中（5）：航点按钮仍为停止
    }

    override fun cancelWaypoint() {
        hpresenter.cancelWaypoint()
    }

    /**
     * backWaypoint already passes false to hintLeftRightView before removing the panel.
     */
    override fun hintWaypoint() {
        backWaypoint()
        hintLeftRightView(false)
    }

    private fun backWaypoint() {
        hintLeftRightView(false)
        removeWaypointModeDialogFragment()
    }

    /**
     * 移除航点模式界面
     */
    private fun removeWaypointModeDialogFragment() {
        // Removal is skipped while the activity is not in the foreground, which is checked by its
        // class name. The reference is kept either way, so the next showWaypointModeView reuses
        // the same instance.
        if (waypointDialogFragment != null && Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h717A.H717AActivity")) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(waypointDialogFragment!!).commitAllowingStateLoss()
        }
        // Cleared unconditionally, so the flag reflects that the panel was dismissed even if the
        // transaction did not run.
        this.showingWaypointDialog = false
    }

    override fun suspendWaypoint() {
        hpresenter.suspendWaypoint()
    }

    override fun startWaypoint() {
        hpresenter.reStartWaypoint()
    }

    /**
     * Presenter results are relayed to the panel only if it has been created.
     */
    override fun waypointSuspend(status: Boolean) {
        waypointDialogFragment?.waypointSuspend(status)
    }

    override fun setSpeedWaypoint(speed: Float) {
        hpresenter.setSpeedWaypoint(speed)
    }

    override fun setWaypointSpeekSuccess(status: Boolean) {
        waypointDialogFragment?.setSpeekSuccess(status)
    }

    /**
     * Altitude updates are dropped unless the panel exists and is currently visible; the null
     * check above keeps the `!!` from throwing.
     */
    override fun setWaypointAirHight(airHight: Float) {
        if (waypointDialogFragment != null) {
            if (waypointDialogFragment?.isVisible!!)
                waypointDialogFragment?.setAriHightData(airHight)
        }
    }

    override fun setWaypointSpeektNextPoint(speek: Float, nextPoint: Int) {
        waypointDialogFragment?.setSpeek(speek, nextPoint)
    }

    /**
     * Only a successful cancel closes the panel; on failure it stays open so the user can act
     * again.
     */
    override fun cancelWayPointCallBack(status: Boolean) {
        if (status) {
            backWaypoint()
        }
    }

    /**
     * 显示航点模式操作界面
     */
    override fun showWaypointHisModeView(step: Int) {
        // Unlike showWaypointModeView, this leaves the surround and waypoint flags untouched.
        showSelectModle(false)
        hintLeftRightView(true)
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        if (waypointHisModeDialogFragment == null) {
            waypointHisModeDialogFragment = WaypointHisModeDialogFragment()
            waypointHisModeDialogFragment!!.setWaypointHisModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * backWaypointHis already passes false to hintLeftRightView before removing the panel.
     */
    override fun hintWaypointHis() {
        backWaypointHis()
        hintLeftRightView(false)
    }

    override fun backWaypointHis() {
        hintLeftRightView(false)
        removeWaypointHisDialogFragment()
    }

    /**
     * 移除航点模式界面
     */
    private fun removeWaypointHisDialogFragment() {
        // Unlike the waypoint panel, removal here is not gated on the activity being in the
        // foreground.
        if (waypointHisModeDialogFragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(waypointHisModeDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * Synchronous: the presenter builds a mission item from lastPoint, which may be null, and the
     * panel receives it as the return value.
     */
    override fun addWapointHis(lastPoint: Waypointh501m?): H501MMissionItem {
        return hpresenter.recordOneWapoint(lastPoint)
    }

    override fun deletWaypoint(item: H501MMissionItem) {
        hpresenter.deleteWaypoint(item)
    }

    /**
     * Same gate as the altitude updates: only a created and visible panel receives the distance.
     */
    override fun updateDistanceToFirst(airLatLng: LatLng) {
        if (waypointHisModeDialogFragment != null) {
            if (waypointHisModeDialogFragment?.isVisible!!)
                waypointHisModeDialogFragment?.updateDistanceToFirst(airLatLng)
        }
    }

    override fun uploadWaypointHis(type: Int) {
        hpresenter.uploadWaypointHis(type)
    }

    override fun uploadWaypointHisResult(success: Boolean) {
        waypointHisModeDialogFragment?.uploadResult(success)
    }

    override fun startWaypointHis() {
        hpresenter.startWaypointHis()
    }

    /**
     * The result reaches the panel first so it can react, and the panel is then closed only when
     * the start succeeded.
     */
    override fun startWaypointHisResult(succeess: Boolean) {
        waypointHisModeDialogFragment?.startWaypointHisResult(succeess)
        if (succeess) {
            hintWaypointHis()
        }
    }

    override fun isOpenDrawer(openLeft: Boolean, isOpenWaypointh: Boolean) {
        // Opening always discards any existing drawer fragment and builds a new one, so the
        // isOpenWaypointh value and the horizontal layout setting apply to a fresh instance each
        // time.
        if (openLeft) {
            if (editMapTypeFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            if (editMapTypeFragment == null) {
                editMapTypeFragment = EditMapTypeFragment()
                editMapTypeFragment!!.setOpenWaypointh(isOpenWaypointh)

                editMapTypeFragment?.setVerticalScreen(false)

                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(com.exo.flyblackhawk.R.id.sliding_drawer_content, editMapTypeFragment!!).commitAllowingStateLoss()
            }
            // Shows the container and switches the slide button's background; makeInAnimation with
            // false gives both views a slide-in from the right.
            findViewById<FrameLayout>(R.id.sliding_drawer_content)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.slideButtonLeft)?.setBackgroundResource(R.drawable.h501m_bar_right_bg)
            findViewById<FrameLayout>(R.id.sliding_drawer_content).animation = AnimationUtils.makeInAnimation(this, false)
            findViewById<ImageView>(R.id.slideButtonLeft).animation = AnimationUtils.makeInAnimation(this, false)
        } else {
            // Closing removes and nulls the fragment, hides the container and restores the button
            // background, with no animation.
            if (editMapTypeFragment != null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(editMapTypeFragment!!).commitAllowingStateLoss()
                editMapTypeFragment = null
            }
            findViewById<FrameLayout>(R.id.sliding_drawer_content)?.visibility = View.GONE
            findViewById<ImageView>(R.id.slideButtonLeft)?.setBackgroundResource(R.drawable.h501m_bar_left_bg)
        }
    }

    override fun showLineModeView() {
        showSelectModle(false)
        hintLeftRightView(true)
        // Reset to null so each call builds a new line panel with this activity as its listener,
        // discarding the state of any earlier instance.
        lineDialogFragment = null
        findViewById<PercentFrameLayout>(R.id.modeDialogView).visibility = View.VISIBLE
        if (lineDialogFragment == null) {
            lineDialogFragment = LineModeDialogFragment()
            lineDialogFragment!!.setLineModeDialogListener(this)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!).commitAllowingStateLoss()
        } else {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!).commitAllowingStateLoss()
        }
    }

    /**
     * The range panel goes into originalityLay rather than modeDialogView, and a new instance is
     * built on every call.
     */
    override fun showRangeModeView() {
        isOriginalityModeClick = true
        showSelectModle(false)
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
        rangeModeFragment = RangeModeDialogFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(com.exo.flyblackhawk.R.id.originalityLay, rangeModeFragment!!).commitAllowingStateLoss()
        // The listener is attached right after the commit is queued.
        rangeModeFragment?.setRangeModeDialogListener(object : RangeModeDialogFragment.RangeModeDialogListener {

            override fun goRange(height: Float) {
                // A range start is sent only when the presenter's check passes; otherwise the tap
                // is ignored without feedback.
                if (hpresenter.checkCanRangeMode())
                    hpresenter.sendShowRangeStart(height)
            }

            // The type argument is ignored; removeOriginalityFrag(0) runs first, then the range
            // panel is hidden.
            override fun closeRangeDialog(type: String) {
                removeOriginalityFrag(0)
                hintRangeModeView()
            }
        })
    }

    /**
     * Clears the range flag, hides the container and removes the fragment, while the fragment
     * reference itself is kept.
     */
    private fun hintRangeModeView() {
        isOriginalityModeClick = false
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
        if (rangeModeFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(rangeModeFragment!!).commitAllowingStateLoss()
        }
    }
    fun reshowLineModeView() {
        showSelectModle(false)
        hintLeftRightView(true)
        findViewById<View>(R.id.modeDialogView).visibility = View.VISIBLE

        // The first call builds the dialog, registers this activity as its listener and puts it
        // into modeDialogView; later calls only un-hide the existing instance.
        if (lineDialogFragment == null) {
            lineDialogFragment = LineModeDialogFragment()
            lineDialogFragment!!.let {
                if (it is LineModeDialogFragment) {
                    it.setLineModeDialogListener(this)
                }
            }
            // commitAllowingStateLoss avoids the IllegalStateException that commit throws after
            // onSaveInstanceState, but the transaction may be lost if the activity is recreated.
            supportFragmentManager
                    .beginTransaction()
                    .replace(com.exo.flyblackhawk.R.id.modeDialogView, lineDialogFragment!!)
                    .commitAllowingStateLoss()
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .show(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The "start" type keeps the drawn line on the map for the flight; any other type, such as
     * "exit", clears it first.
     */
    override fun closeLineDialog(type: String) {
        if ("start" != type) {
            cleanLineModeMap()
        }
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .remove(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * The order of steps matters here. The old line is cleared, the step-one dialog is hidden but
     * kept for re-editing, and step two is shown. Only then are the parameters sent and
     * showingLine set, so that later map updates are drawn. Each string is parsed with toFloat,
     * which throws NumberFormatException if it is not numeric. The parsed values reach the
     * presenter in the order rticle, speed, height, distance.
     */
    override fun showLine(rticle: String, distance: String, height: String, speed: String) {
        cleanLineModeMap()
        hintLeftRightView(false)
        if (lineDialogFragment != null) {
            supportFragmentManager
                    .beginTransaction()
                    .hide(lineDialogFragment!!)
                    .commitAllowingStateLoss()
        }
        showLineModeStepTwoDialog()
        if (windowsTag == 2) {
            setSwitchViewOpt()
            hpresenter.switchPlay()
        }
        hpresenter.sendShowLinePre(rticle.toFloat(), speed.toFloat(), height.toFloat(), distance.toFloat())
        showingLine = true
    }

    /**
     * Each call creates a new step-two fragment that replaces whatever occupies originalityLay.
     * The click listener is attached after the transaction is queued.
     */
    private fun showLineModeStepTwoDialog() {
        isOriginalityModeClick = true
        findViewById<View>(R.id.originalityLay).visibility = View.VISIBLE
        lineModeStepTwo = LineModeDialogStepTwoFragment()

        supportFragmentManager
                .beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.originalityLay, lineModeStepTwo as Fragment)
                .commitAllowingStateLoss()

        if (lineModeStepTwo != null) {
            lineModeStepTwo!!.setClicklistener(object : LineModeDialogStepTwoFragment.LineStepTwoFragmentInterface {
                // Passing "exit" makes closeLineDialog wipe the line from the map and remove the
                // step-one dialog.
                override fun lmClose() {
                    closeLineDialog("exit")
                    isOriginalityModeClick = false
                    findViewById<View>(R.id.originalityLay).visibility = View.GONE
                    firstShowLine = true
                }

                // Re-opens the hidden step-one dialog with its previous inputs and asks the
                // presenter to re-edit the line.
                override fun lineReEdit() {
                    reshowLineModeView()
                    isOriginalityModeClick = false
                    findViewById<View>(R.id.originalityLay).visibility = View.GONE
                    hpresenter.reEditLine()
                    firstShowLine = true
                }

                // The panel stays visible here. It is hidden only when startLineModeResult(true)
                // or closeLineModeTwo arrives.
                override fun lineStart() {
                    hpresenter.sendShowLineStart()
                    H517Constant.setCUserAction(H517Constant.UserAction.UA_LineFly.value)
                    firstShowLine = true
                }

            })
        }
    }

    /**
     * Passing "start" closes the dialog but keeps the line on the map while the aircraft flies it.
     */
    override fun closeLineModeTwo() {
        isOriginalityModeClick = false
        findViewById<View>(R.id.originalityLay).visibility = View.GONE
        closeLineDialog("start")
    }

    /**
     * For example, after showLine the first update at (22.5, 113.9) draws the line and calls
     * airToCenter, then resets firstShowLine. Later updates only redraw the line.
     */
    override fun updateLineModeMap(mLat: Double, mLon: Double) {
        if (showingLine) {
            gestureMapFragment?.updateLineModeMap(mLat, mLon)
            if (firstShowLine) {
                gestureMapFragment?.airToCenter()
                firstShowLine = false
            }
        }
    }

    override fun cleanLineModeMap() {
        showingLine = false
        gestureMapFragment?.cleanLineModeMap()
    }

    /**
     * On failure the step-two panel stays open so the user can retry or close it.
     */
    override fun startLineModeResult(success: Boolean) {
        if (success) {
            isOriginalityModeClick = false
            findViewById<View>(R.id.originalityLay).visibility = View.GONE
        }
    }

    /**
     * The first call uses the real screen size. The posted block runs after layout and re-applies
     * the size using the measured rootView dimensions.
     */
    private fun setCameraDefult() {
        setCameraDefult(HViewUtils.getRealWidth(activity), HViewUtils.getRealHeight(activity))
        // Re-apply with the measured root view size once layout is done
        findViewById<View>(R.id.rootView).post {
            if (hpresenter.isVerticalScreen)
                setCameraDefult(findViewById<View>(R.id.rootView).width, findViewById<View>(R.id.rootView).height)
            else
                setCameraDefult(findViewById<View>(R.id.rootView).width, findViewById<View>(R.id.rootView).height)
        }
    }

    /**
     * 根据屏幕尺寸设置缩小窗口、雷达及切换按钮的布局参数
     */
    private fun setCameraDefult(width: Int, height: Int) {
        screenWidth = width
        screenHeight = height

        if (hpresenter.isVerticalScreen) {
            // The on-screen size notice appears only in test mode; the log line below is written
            // every time.
            if (Utils.isTestMode()) {
                noticeTip("屏幕宽高:width:" + (screenWidth) + "  height:" + screenHeight, 1, 3000)
            }
            LogX.e("屏幕宽高:screenWidth:" + (screenWidth) + " screenHeight:" + screenHeight)

            leftMargin = 0
            //底图缩小后的窗口相关设置
            minWindowRadius = 35f
            topMargin = resources.getDimension(R.dimen.dp45).toInt()//距离顶部的距离

            minWindowWidth = resources.getDimension(R.dimen.dp120).toInt()
            minWindowHeight = resources.getDimension(R.dimen.dp120).toInt()

            // In portrait every overlay uses the same minWindowWidth x minWindowHeight box,
            // aligned right at topMargin, so the overlays sit on top of each other in one corner.
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            val radarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//雷达的布局参数
            val radarPointLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//飞机的布局参数
            val switchBtnLp = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp53).toInt())//切换按钮的布局参数

            switchLayLp.topMargin = topMargin
            switchLayLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).layoutParams = switchLayLp
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setVerticalScreen(true)

            radarLp.topMargin = topMargin
            radarLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.radarButton).layoutParams = radarLp
            findViewById<CircleFrameLayout>(R.id.radarButton).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarButton).setVerticalScreen(true)

            findViewById<RaderShowView>(R.id.radarBg).layoutParams = radarLp //雷达背景的布局参数
            findViewById<RaderShowView>(R.id.radarBg).setmRadius(minWindowRadius)//设置大小
            findViewById<RaderShowView>(R.id.radarBg).setVerticalScreen(true)
            // The background is resized from the window height; this happens after its layout
            // params are set.
            findViewById<RaderShowView>(R.id.radarBg).resetSize(minWindowHeight)
            radarPointLp.topMargin = topMargin
            radarPointLp.gravity = Gravity.RIGHT
            findViewById<RadarSuperView>(R.id.radarPlane).layoutParams = radarPointLp //雷达飞机的布局参数
            findViewById<RadarSuperView>(R.id.radarPlane).setmRadius(minWindowRadius)//设置大小
            findViewById<RadarSuperView>(R.id.radarPlane).setVerticalScreen(true)
            // Links the plane view to the background view. This runs after both have their layout
            // params and radius.
            findViewById<RaderShowView>(R.id.radarBg).resetSuperView(findViewById<RadarSuperView>(R.id.radarPlane))

            switchBtnLp.topMargin = topMargin
            switchBtnLp.gravity = Gravity.RIGHT
            findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams = switchBtnLp//切换底图与画中画位置 的按钮


            val airRadarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//空投的布局参数
            airRadarLp.topMargin = topMargin
            airRadarLp.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.radarAir).layoutParams = airRadarLp //空投雷达的布局参数
            findViewById<CircleFrameLayout>(R.id.radarAir).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarAir).setVerticalScreen(true)


            val btnTmpLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//切换按钮的布局参数
            btnTmpLp.gravity = Gravity.RIGHT
            btnTmpLp.topMargin = topMargin
            findViewById<FrameLayout>(R.id.hbsSwitchs).layoutParams = btnTmpLp//包含切换按钮跟按钮上面的透明视图的容器

            findViewById<ImageView>(R.id.thumbnailChange).setImageResource(R.drawable.btn_thumbnail_verit)//画中画/底图切换按钮
            findViewById<ImageView>(R.id.thumbnailMapChange).setImageResource(R.drawable.image_map_portrait_mode)

        } else {
            // Sorts the sides so a portrait-shaped input still lays out as landscape, e.g. width
            // 1080 and height 1920 become screenWidth 1920 and screenHeight 1080.
            screenWidth = if (width > height) width else height
            screenHeight = if (width > height) height else width
            focusWidth = screenHeight / 3
            focusCenterWidth = focusWidth / 2
            focusCancelWidth = focusCenterWidth / 2

            leftMargin = screenWidth / 50

            //底图缩小后的窗口相关设置
            minWindowRadius = 20f
            // The locals hide the fields of the same name and are then copied into them. With
            // 1920x1080: topMargin 810, window 384x270, and 810 + 270 = 1080, so the window
            // touches the bottom edge.
            val topMargin = (screenHeight * 0.75).toInt()//距离顶部的距离
            this.topMargin = topMargin

            val minWindowWidth = (screenWidth * 0.2).toInt()
            this.minWindowWidth = minWindowWidth
            val minWindowHeight = (screenHeight * 0.25).toInt()
            this.minWindowHeight = minWindowHeight

            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            val radarLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//雷达的布局参数
            // The plane view is 200 px bigger each way and moved 100 px up and left, so it shares
            // a centre with the radar background. For 1920x1080 it is 584x470 at left -62 and top
            // 710. Centre x is -62 + 292 = 230, which equals the background's 38 + 192 = 230.
            val radarPointLp = FrameLayout.LayoutParams(minWindowWidth + 200, minWindowHeight + 200)//飞机的布局参数
            val switchBtnLp = FrameLayout.LayoutParams(resources.getDimension(R.dimen.dp60).toInt(), resources.getDimension(R.dimen.dp53).toInt())//切换按钮的布局参数

            switchLayLp.leftMargin = leftMargin
            switchLayLp.topMargin = topMargin
            radarPointLp.leftMargin = leftMargin - 100
            radarPointLp.topMargin = topMargin - 100
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).setVerticalScreen(false)
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).layoutParams = switchLayLp
            // switchCircleLay and radarButton get the very same LayoutParams object, so the
            // gravity set here sits on that one shared instance.
            switchLayLp.gravity = Gravity.TOP
            findViewById<CircleFrameLayout>(R.id.radarButton).layoutParams = switchLayLp
            findViewById<CircleFrameLayout>(R.id.radarButton).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarButton).setVerticalScreen(false)
            radarLp.leftMargin = leftMargin
            radarLp.topMargin = topMargin
            findViewById<RaderShowView>(R.id.radarBg).layoutParams = radarLp //雷达背景的布局参数
            findViewById<RadarSuperView>(R.id.radarPlane).layoutParams = radarPointLp //雷达飞机的布局参数
            findViewById<RaderShowView>(R.id.radarBg).setmRadius(minWindowRadius)
            findViewById<RaderShowView>(R.id.radarBg).setVerticalScreen(false)
            findViewById<RaderShowView>(R.id.radarBg).resetSize(minWindowHeight)
            // The switch button gets a left margin and BOTTOM gravity but no top margin, so it is
            // placed by the bottom edge, not by topMargin.
            switchBtnLp.leftMargin = leftMargin
            switchBtnLp.gravity = Gravity.BOTTOM
            findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams = switchBtnLp//切换底图与画中画位置 的按钮
            findViewById<RadarSuperView>(R.id.radarPlane).setmRadius(minWindowRadius)
            findViewById<RadarSuperView>(R.id.radarPlane).setVerticalScreen(false)
            findViewById<RaderShowView>(R.id.radarBg).resetSuperView(findViewById<RadarSuperView>(R.id.radarPlane))

            // The air-drop window takes 30% of each side and starts at 70% of the height, e.g.
            // 576x324 at top 756 on 1920x1080, which ends at 1080. It is hidden a few lines below
            // anyway.
            val airRadarWidth = (screenWidth * 0.3).toInt()//空投的宽度
            val airRadarHeight = (screenHeight * 0.3).toInt()//空投的高度
            val airRadarMarginTop = (screenHeight * 0.7).toInt()//高度
            val airRadarLp = FrameLayout.LayoutParams(airRadarWidth, airRadarHeight)//空投的布局参数
            airRadarLp.leftMargin = leftMargin
            airRadarLp.topMargin = airRadarMarginTop
            findViewById<CircleFrameLayout>(R.id.radarAir).layoutParams = airRadarLp //空投雷达的布局参数
            findViewById<CircleFrameLayout>(R.id.radarAir).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.radarAir).setVerticalScreen(false)

            // No margin or gravity is set here, so in landscape this container keeps FrameLayout's
            // default top-start position.
            val btnLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//切换按钮的布局参数
            findViewById<FrameLayout>(R.id.hbsSwitchs).layoutParams = btnLp//包含切换按钮跟按钮上面的透明视图的容器

            findViewById<ImageView>(R.id.thumbnailChange).setImageResource(R.drawable.btn_thumbnail)//画中画/底图切换按钮
            findViewById<ImageView>(R.id.thumbnailMapChange).setImageResource(R.drawable.image_map)
        }


        // Runs after both branches, so the air-drop radar is always hidden when this method
        // returns.
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE//隐藏空投雷达

        // Setting a new listener replaces the old one, so repeated calls still leave a single
        // click handler.
        findViewById<ImageView>(R.id.radarChange).setOnClickListener { change2RadarView() }
    }

    /**
     * 展示底图的时候 要获取屏幕的全部尺寸
     */
    override fun selectMap() {
        cancelFullScreen()
        windowsTag = 1
        // The tag is written to preferences on every call, not just on the first one.
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)
        findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE//切换视频与地图的 按钮控件的隐藏
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.GONE

        // The gimbal angle row and air-drop radar are hidden and the scale bar shown, whichever
        // orientation is in use.
        findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.GONE
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        findViewById<MapScaleView>(R.id.scaleView).visibility = View.VISIBLE

        if (hpresenter.isVerticalScreen) {
            //竖屏设置
            //底图全屏设置
            var mapnewLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)//底图全屏

            // MATCH_PARENT with radius 0 gives the map a square-cornered full-screen view.
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = mapnewLp
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(0f)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(true)


            //远程遥控切换布局的设置
            val videoLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//视频的布局参数
            videoLp.gravity = Gravity.RIGHT
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = videoLp


            // The video fragment is told the small-window size so it can fit its content to the
            // new box.
            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            //远程遥控切换模式按钮与整个布局跟父布局顶部的距离设置
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            switchLayLp.topMargin = topMargin//要显示的距离
            switchLayLp.gravity = Gravity.RIGHT
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = (switchLayLp)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(minWindowRadius)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(true)

            // bringToFront moves the map to the top of its parent's children. The screen layer is
            // raised afterwards, so where they share a parent the controls end up above the
            // full-screen map.
            findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()

            initTopView()


            //将竖屏布局放到最上面
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()


            // The portrait fragment gets the map choice only while is717VsView() reports it is in
            // use.
            if (is717VsView()) {
                h717VSFragment?.selectMap()
            }


        } else {
            //底图全屏设置
            var mapnewLp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)//底图全屏
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = mapnewLp
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(0f)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(false)

            //远程遥控切换布局的设置
            val videoLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//视频的布局参数
            // In landscape the video box has no margins or gravity; the camera container below
            // carries leftMargin and topMargin.
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = videoLp

            videoFragment?.setMinWindow(minWindowWidth, minWindowHeight)

            //远程遥控切换模式按钮与整个布局跟父布局顶部的距离设置
            val switchLayLp = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)//远程遥控切换布局的布局参数
            switchLayLp.leftMargin = leftMargin
            switchLayLp.topMargin = topMargin//要显示的距离
            switchLayLp.gravity = Gravity.TOP
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = switchLayLp
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(minWindowRadius)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(false)

            // The map is raised first and the landscape layer after it, so the controls are drawn
            // above the map.
            findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()

            //将横屏布局及其中的控件放到最上面
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            // Each bringChildToFront moves that child to the top of the layer, so the call order
            // sets the stacking order and otherLay, raised last, ends up uppermost.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.fragment_option_head_view))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<DelayStatusView>(R.id.delayShow))

            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.debugFrag))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<RelativeLayout>(R.id.useAirNameRoot))

            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.flCalHistogramRoot))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            // initTopView runs in both branches, after the stacking is done.
            initTopView()
        }
        // The switch container gets the transparent background in both orientations.
        findViewById<FrameLayout>(R.id.hbsSwitchs).setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
        // The first call only sets the layout. Later calls run the map scale animation with a
        // value of 600 and add a listener to the animation that call leaves on the view.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(findViewById<CircleFrameLayout>(R.id.mapview), false, null, 600)
            findViewById<CircleFrameLayout>(R.id.mapview).animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(arg0: Animation) {

                }

                override fun onAnimationRepeat(arg0: Animation) {

                }

                override fun onAnimationEnd(arg0: Animation) {
                    // Clears the finished animation from the map so it is not kept on the view.
                    findViewById<CircleFrameLayout>(R.id.mapview).clearAnimation()
                }
            })
        }
        // Counted on every call whether or not the animation ran, so only the very first call
        // skips it.
        isFirstEnter++
    }


    /**
     * Toggles between the expanded small window with its radar widgets and a collapsed thumbnail,
     * based on the thumbnailMapChange tag. A tag of "show" expands the window and stores "hide";
     * any other value, including no tag, collapses it and stores "show". In both cases the
     * head-data panel and angle readout are re-anchored to the bottom, just right of whichever
     * element is visible.
     */
    private fun selectMapChange() {
        // The panel is taller when the latitude/longitude display is switched on. With
        // minWindowHeight 300, the height is 300/1.5 = 200 when on and 300/1.5/2 = 100 when off.
        val isSwitch = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        val height: Int
        if (isSwitch) {
            height = (minWindowHeight / 1.5).toInt()
        } else {
            height = (minWindowHeight / 1.5 / 2.toDouble()).toInt()
        }
        // Expand branch: restore whichever view windowsTag places in the small window (the camera
        // only when it is 1, otherwise the map), show the radar widgets and hide the thumbnail.
        if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "show") {
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.VISIBLE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.VISIBLE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.VISIBLE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).tag = "hide"
            // A MATCH_PARENT width with a left margin stretches the panel from just right of the
            // small window to the far edge; the explicit height then replaces the MATCH_PARENT
            // height.
            val mapH717ALayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mapH717ALayoutParams.leftMargin =  minWindowWidth+leftMargin
            mapH717ALayoutParams.height = height
            mapH717ALayoutParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = mapH717ALayoutParams

            val angleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            angleParams.leftMargin = minWindowWidth + leftMargin
            // A bottom margin equal to the panel height stacks the angle readout directly on top
            // of the panel.
            angleParams.bottomMargin = mapH717ALayoutParams.height
            angleParams.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = angleParams
        } else {
            // Collapse branch: the mirror of the expand branch. It hides the small window and
            // radar widgets and offsets from the thumbnail's width instead; for example, a 60 px
            // thumbnail gives a left margin of 60 + 40 = 100.
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.thumbnailMapChange).tag = "show"
            val mapH717ALayoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            mapH717ALayoutParams.leftMargin = findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width + leftMargin
            mapH717ALayoutParams.height = height
            mapH717ALayoutParams.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = mapH717ALayoutParams

            val angleParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            angleParams.leftMargin = findViewById<ImageView>(R.id.thumbnailMapChange).layoutParams.width + leftMargin
            angleParams.bottomMargin = mapH717ALayoutParams.height
            angleParams.gravity = Gravity.BOTTOM
            findViewById<LinearLayout>(R.id.llPTZAngle).layoutParams = angleParams
        }
    }


    /**
     * Makes the camera feed the full-screen view and moves the map into the small window, saving
     * windowsTag 2 under SHOW_WINDOW_TAG. Portrait pins the map to the top-right through
     * Gravity.RIGHT, and landscape places it leftMargin from the left. In both cases the camera
     * container is raised first, and initTopView then puts the radar or small-window layers back
     * above it.
     */
    override fun selectPlayCamera() {
        windowsTag = 2
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)
        findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.VISIBLE
        // The scale bar is hidden while the map occupies the small window.
        findViewById<MapScaleView>(R.id.scaleView).visibility = View.GONE
        if (hpresenter.isVerticalScreen) {
            val lp1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = lp1
            // closeMinWindow is called on the video fragment only after its container has been set
            // to full size; a null fragment skips the call.
            videoFragment?.closeMinWindow()
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = lp
            // Radius 0 gives the full-screen camera square corners, while the map window keeps
            // minWindowRadius.
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(0f)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(true)
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(true)
            val lp2 = FrameLayout.LayoutParams(minWindowWidth,minWindowHeight)
            lp2.topMargin = topMargin
            lp2.gravity = Gravity.RIGHT
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = lp2
            // Order matters here. The camera container is raised first, initTopView then raises
            // the small window or radar above it, and the portrait overlay container h717VScreen
            // is raised last.
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
            initTopView()
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
            val is717VsView = is717VsView()
            // The portrait fragment gets its own selectPlayCamera call only when is717VsView()
            // returns true.
            if (is717VsView) {
                h717VSFragment?.selectPlayCamera()
            }
        } else {
            val lp1 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FrameLayout>(R.id.alretraPlayCamera).layoutParams = lp1
            videoFragment?.closeMinWindow()
            val lp3 = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).layoutParams = lp3
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setmRadius(0f)
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).setVerticalScreen(false)
            findViewById<CircleFrameLayout>(R.id.mapview).setmRadius(minWindowRadius)
            findViewById<CircleFrameLayout>(R.id.mapview).setVerticalScreen(false)
            val lp2 = FrameLayout.LayoutParams(minWindowWidth, minWindowHeight)
            lp2.leftMargin = leftMargin
            lp2.topMargin = topMargin
            findViewById<CircleFrameLayout>(R.id.mapview).layoutParams = lp2
            findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()

            // In landscape the overlay container is raised first, then each of its children in
            // turn, so the final stacking inside h717HScreen follows this list with otherLay on
            // top. Reordering these lines changes which overlay covers which.
            val h717HScreen = findViewById<PercentFrameLayout>(R.id.h717HScreen)
            h717HScreen.bringToFront()
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.focusLay))
            h717HScreen.bringChildToFront(findViewById<ImageView>(R.id.alretraZinoGridLine))
            h717HScreen.bringChildToFront(findViewById<ImageView>(R.id.globalLine))
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.detetionTest))
            h717HScreen.bringChildToFront(findViewById<View>(R.id.bz_layout))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.fragment_option_head_view))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment))
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.timerCamera))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.cameraZoom))
            h717HScreen.bringChildToFront(findViewById<TextView>(R.id.cameraShutter))
            h717HScreen.bringChildToFront(findViewById<DelayStatusView>(R.id.delayShow))
            h717HScreen.bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.debugFrag))
            h717HScreen.bringChildToFront(findViewById<RelativeLayout>(R.id.useAirNameRoot))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            // Unlike the portrait branch, initTopView runs here after the overlay container has
            // been raised.
            initTopView()
        }
        // Skipped on the first call, while isFirstEnter is still 1; later calls animate the camera
        // container over 600 ms.
        if (isFirstEnter > 1) {
            SwitchLayout.ScaleBigLeftTop(findViewById<FrameLayout>(R.id.alretraPlayCamera), false, null, 600)
        }
        // This runs after initTopView, so it overrides the GONE that initTopView sets on radarAir
        // when the radar is not raised.
        findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
        isFirstEnter++
        findViewById<FrameLayout>(R.id.hbsSwitchs).setBackgroundResource(R.drawable.h501m_switch_transparent_bg)
    }

    /**
     * Toggles the radar overlay. The screen container for the current orientation is raised first.
     * Then, depending on the previous isOnRadarView value, either the small window and its buttons
     * or the radar layers are raised above it. radarChange shows radar_fpv_new only while the
     * radar is up with windowsTag 1.
     */
    private fun change2RadarView() {
        val is717VsView = is717VsView()
        if (is717VsView) {
            findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
        } else {
            val h717HScreen = findViewById<PercentFrameLayout>(R.id.h717HScreen)
            h717HScreen.bringToFront()
            h717HScreen.bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            h717HScreen.bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
        }

        // Leaving radar: raise the view that windowsTag puts in the small window, then the switch,
        // radar button and thumbnail above it. radarChangeMap is shown only when the map is the
        // small window.
        if (isOnRadarView) {
            isOnRadarView = false
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            }
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        } else {
            // Entering radar: radarAir is shown only if the small window is expanded (thumbnail
            // tag "hide"). The radar background and plane are raised before the buttons, so the
            // buttons end up above them.
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_fpv_new)
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
            }
            findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            }
            isOnRadarView = true
            findViewById<RaderShowView>(R.id.radarBg).bringToFront()
            findViewById<RadarSuperView>(R.id.radarPlane).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarAir).bringToFront()
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
            findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
        }
    }

    /**
     * Reapplies the current radar or small-window layering without changing isOnRadarView. Each
     * branch matches the corresponding branch of change2RadarView, so a change to one ordering
     * must be made in both methods.
     */
    private fun initTopView() {
        if (isOnRadarView) { //气泡不显示
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_fpv_new)
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
            }
            findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            }
            findViewById<RaderShowView>(R.id.radarBg).bringToFront()
            findViewById<RadarSuperView>(R.id.radarPlane).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarAir).bringToFront()
            findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
            findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
            findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
        } else { //气泡现实 -主界面
            if (windowsTag == 1) {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.GONE
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            } else {
                findViewById<ImageView>(R.id.radarChange).setImageResource(R.drawable.radar_radar_new)
                findViewById<ImageView>(R.id.radarChangeMap).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.mapview).bringToFront()
                findViewById<CircleFrameLayout>(R.id.switchCircleLay).bringToFront()
                findViewById<CircleFrameLayout>(R.id.radarButton).bringToFront()
                findViewById<ImageView>(R.id.thumbnailMapChange).bringToFront()
            }
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
        }
    }


    /**
     * Forwards a GPS fix to the map only when it differs from the last stored one. The stored
     * values are updated whenever the fix differs, even if gestureMapFragment is null and nothing
     * is forwarded.
     */
    override fun addGPStoMapLocation(lat: Double, lon: Double) {
        if (lat != addLat || addLon != lon) {
            gestureMapFragment?.addGPStoMapLocation(lat, lon)
            addLat = lat
            addLon = lon
        }
    }

    /**
     * Passes the waypoint position straight to the map fragment without the duplicate check used
     * for GPS fixes; nothing happens while gestureMapFragment is null.
     */
    override fun toWayPointLocation(latitude: Double, longitude: Double) {
        gestureMapFragment?.findWaypointLoation(latitude, longitude)
    }

    // Type 1 centres the map on the stored location; any other type asks the presenter for the aircraft position.
    private fun findLocation(type:Int) {
        if(type == 1) {
            val lat = PreferencesUtils.getInstance().getString("GET_LAT", "0").toDouble()
            val lon = PreferencesUtils.getInstance().getString("GET_LNG", "0").toDouble()
            // The !! throws NullPointerException if the gesture map fragment has not been
            // assigned.
            gestureMapFragment!!.findLocation(lat, lon)
        }else{
            hpresenter.findAriLoction()
        }
    }

    /**
     * Hands the drawn path to the presenter and then turns map scrolling back on, because
     * isGestureDetection(true) turned it off.
     */
    override fun onPathFinished(path: List<LatLng>?) {
        hpresenter.onPathFinished(path)
        if (gestureMapFragment != null) {
            gestureMapFragment!!.isScrollGestures(true)
        }
    }

    /**
     * Same routing as ongmapItemClick: with DELETE the item is deleted, otherwise the tool is
     * first changed to NONE through editorToolChanged and then the item's detail panel opens.
     */
    fun onItemClick(item: H501MMissionItem) {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            hpresenter.deleteWaypoint(item)
        } else {
            editorToolChanged(Common.EditorTools.NONE)
            showItemDetail(item)
        }
    }

    private fun showItemDetail(item: H501MMissionItem) {
        if (itemDetailFragment == null) {
            addItemDetail(item)
        } else {
            switchItemDetail(item)
        }
    }

    private fun addItemDetail(item: H501MMissionItem) {
        // No panel is added while surround-mode map points are active or the mode is 5;
        // itemDetailFragment stays null, so the next click tries to add a panel again.
        if (FuntionModes.isSurroundModeMapPoint || currentMode == 5) {
            return
        }

        // Each mission item supplies its own detail fragment, which becomes the tracked panel.
        itemDetailFragment = item.detailFragment
        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state; the change can then be lost if that state is restored.
        supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.containerItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
    }

    override fun ongmapItemClick(item: H501MMissionItem?) {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            hpresenter.deleteWaypoint(item)
        } else {
            editorToolChanged(Common.EditorTools.NONE)
            showItemDetail(item!!)
        }
    }

    /**
     * Passes the bearing reported by the editor map camera straight to the presenter.
     */
    override fun coordValue(bearing: Float) {
        hpresenter.setBearing(bearing)
    }

    /**
     * Replaces the open panel in the same container; in mode 5 the old panel stays and
     * itemDetailFragment keeps pointing at it.
     */
    fun switchItemDetail(item: H501MMissionItem) {
        if(currentMode != 5) {
            itemDetailFragment = item.detailFragment
            supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.containerItemDetail, itemDetailFragment!!).commitAllowingStateLoss()
        }
    }

    override fun removeItemDetail() {
        itemDetailFragment?.let {
            // When the current layout has no containerItemDetail, the panel is closed with
            // dismiss() instead of a fragment transaction.
            if(findViewById<FrameLayout>(R.id.containerItemDetail) == null){
                itemDetailFragment!!.dismiss()
            }else{
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            // Cleared in both branches so that the next showItemDetail adds a fresh panel.
            itemDetailFragment = null
        }
    }
    fun isLineFly() = isLineFly

    fun setLineFly(isLineFly:Boolean){
        this.isLineFly = isLineFly
    }

    /**
     * Enabling gesture detection also turns map scrolling off, and onPathFinished turns it back
     * on; passing false leaves the scroll setting unchanged.
     */
    override fun isGestureDetection(enable: Boolean) {
        if (gestureMapFragment!=null) gestureMapFragment!!.isGestureDetection(enable)
        if(enable){
            if (gestureMapFragment!=null) gestureMapFragment!!.isScrollGestures(false)
        }
    }

    override fun setRemoteIconIcon(modeType: Int) {
        if(is717VsView()) {
            // The icon is updated only when modeType differs from the panel's current
            // remoteModeType; if the panel is null, the ?. call does nothing.
            if (h717VSFragment == null ||  modeType != h717VSFragment!!.remoteModeType ) {
                h717VSFragment?.setRemoteIconIcon(modeType)
            }
        }else {
            if (headDataFragment == null ||  modeType != headDataFragment!!.remoteModeType ) {
                headDataFragment?.setRemoteIconIcon(modeType)
            }
        }
    }

    /**
     * Outside line flight, every tap first closes the detail panel. FOCUS then adds a focus point.
     * WAYPOINT adds a waypoint and clears the waypoint-history flag. Other tools do nothing more.
     */
    override fun onMapClick(point: LatLng) {
        if(!isLineFly) {
            removeItemDetail()
            when (currentEditorTool) {
                Common.EditorTools.FOCUS -> hpresenter.addFocus(point)
                Common.EditorTools.WAYPOINT -> {
                    hpresenter.addOneWayPoint(point)
                    drone.commonButtonStatus.setWaypointHistory(false)
                }
                else -> {

                }
            }
        }
    }


    /**
     * Only the DELETE tool removes the focus: it disables the camera focus, zeroes the stored
     * focus coordinates and passes false to setisSendWaypoint.
     */
    override fun onFocusClick() {
        if (currentEditorTool == Common.EditorTools.DELETE) {
            app.cameraFocus.disable()
            app.localLatLon.focusLat = 0.0
            app.localLatLon.focusLon = 0.0
            hpresenter.setisSendWaypoint(false)
        }
    }

    /**
     * The picked coordinate goes to the presenter for calibration, and then the top calibration
     * map is turned off.
     */
    override fun onLatLonClick(lat: Double, lon: Double) {
        hpresenter.dealCalibration(lat, lon)
        setTopMapCalibration(false)
    }


    /**
     * Moves the aircraft marker on the map and, if this layout contains the radar view, also
     * updates the plane position on it.
     */
    override fun addMMarkerMap(lat: Double, lon: Double, rotate: Double, isSelect: Boolean) {
        if (gestureMapFragment!=null) gestureMapFragment!!.addMMarkerMap(lat, lon, rotate, isSelect)
        val radar = findViewById<RaderShowView>(R.id.radarBg)
        if (radar != null) radar.setPlaneLocation(lat, lon)
    }

    override fun showCalHistogram() {
        initMouseView()
    }

    /**
     * Does nothing unless isShow is set and histogramArray is non-null. Each bin becomes a chart
     * point at (index, value), so [3, 7] gives (0, 3) and (1, 7).
     */
    override fun setCalHistogram(calHistogramArray: CalHistogramBean) {
        if (!calHistogramArray.isShow) {
            return
        }
        val histogramArray = calHistogramArray.histogramArray ?: return
        val list: MutableList<PointValue> = ArrayList()
        for (index in histogramArray.indices) {
            list.add(PointValue(index.toFloat(), histogramArray[index].toFloat()))
        }
        setCalhistogramData(list)
    }

    /**
     * In the VS layout every event is forwarded to h717VSFragment; otherwise only VIDEO_LOG_DATA
     * is handled and all other events are ignored.
     */
    override fun onDroneViewEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any?) {
        if(is717VsView()){
            h717VSFragment?.onDroneViewEvent(event, drone, mObjece)
        }else {
            when (event) {
                AlretraDroneInterfaces.DroneEventsType.VIDEO_LOG_DATA -> {
                    // Video statistics are only shown in test mode, at most once a second.
                    if (isTestMode() && !Utils.isFastClick("setVideoInfo", 1000L)) {
                        // The cast throws ClassCastException if the payload is not a
                        // VideoInfoBean.
                        val bean = mObjece as VideoInfoBean
                        if (is717VsView()) {
                            h717VSFragment?.setVideoLogData(bean)
                        } else {
                            debugFragment?.setVideoInfo(bean)
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    // Shows the small windows again and moves the head data panel beside them.
    override fun setSwitchViewOpt() {
        // The thumbnail tag holds the state: "show" means the small windows are hidden. It is set
        // to "hide" below, so a second call does nothing.
        if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "show") {
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.VISIBLE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.VISIBLE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.VISIBLE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.VISIBLE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).tag = "hide"
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // The panel starts leftMargin pixels to the right of the small window, for example 300
            // + 40 = 340.
            params.leftMargin = minWindowWidth + leftMargin
            // The height is minWindowHeight divided by 1.5 and truncated, so 300 gives 200; the
            // panel sits at the bottom.
            params.height = (minWindowHeight / 1.5).toInt()
            params.gravity = Gravity.BOTTOM
            findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).layoutParams = params
        }
    }

    override fun isOpen4GHeartbeat(air4GData: Air4GData) {
        // For aircraft types where 4G settings are shown, visibility follows the stored
        // preference, which defaults to true. For other types, the head panel shows its 4G view
        // according to whether the heartbeat reports 4G.
        if (AirType.isSetShow4GPlaneType(drone)) {
            isShow4GSet(PreferencesUtils.getInstance().getBoolean("SET_SHOW_4G_PARAMETER", true))
        } else {
            headDataFragment?.set4GViewShow(air4GData.isHas4G)
        }
    }

    /**
     * Does nothing unless a serial number is known; TextUtils.isEmpty also treats null as empty.
     */
    override fun againLoginRTM() {
        if (!TextUtils.isEmpty(drone.air4GData.currentSN)) {
            requestRTMToken(8)
        }
    }

    /**
     * Every listed state clears both request latches. States 1 and 2 also log out of RTM and leave
     * the RTC channel. State 0 does that and also clears the stored serial number and resets
     * air4GData. State 3 only clears the latches, and any other value is ignored.
     */
    override fun agoraStateMessage(state : Int) {
        when (state) {
            3 -> {
                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            1,
            2 ->{
                //判断RTM当前登录状态，退出登录
                if (drone.air4GData.isLoginRtmPlane == 2 ||
                    drone.air4GData.isLoginRtmJoystic  == 2) {
                    logoutRTM(5)
                }
                //判断RTC当前频道，退出
                if (videoFragment?.isJoined() ?: false) {
                    videoFragment?.rtcLeaveChannel(2)
                }

                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    isRequestRTMToken = false
                }
            }
            0 ->{
                // Writes the empty value only when something is stored, so repeated state-0 calls
                // do no extra writes.
                if (!TextUtils.isEmpty(PreferencesUtils.getInstance()
                        .getString("COMMUNICATION_4G_RECORD_SN", ""))
                ) {
                    LogX.e("sam.lee log agoraStateMessage 清除本地存储的SN码")
                    PreferencesUtils.getInstance().putString("COMMUNICATION_4G_RECORD_SN", "")
                }
                //判断RTM当前登录状态，退出登录
                if (drone.air4GData.isLoginRtmPlane == 2 ||
                    drone.air4GData.isLoginRtmJoystic == 2) {
                    LogX.e("sam.lee log agoraStateMessage 退出RTM登录")
                    logoutRTM(4)
                }
                //判断RTC当前频道，退出
                if (videoFragment?.isJoined() == true) {
                    LogX.e("sam.lee log agoraStateMessage 退出RTC通道")
                    videoFragment?.rtcLeaveChannel(1)
                }

                //将token请求状态置为false，可以再次请求
                if (isRequestRTCToken) {
                    LogX.e("sam.lee log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTCToken = false
                }
                if (isRequestRTMToken) {
                    LogX.e("sam.lee log agoraStateMessage RTCtoken 请求重置")
                    isRequestRTMToken = false
                }
                // Runs after the checks above have read the login flags from drone.air4GData.
                drone.air4GData.resetParameters()
            }

        }
    }

    /**
     * Does nothing while headDataFragment is null.
     */
    override fun isShow4GSet(isShow: Boolean) {
        headDataFragment?.set4GViewShow(isShow)
    }

    /**
     * 4G心跳信息
     */

    override fun onDrone4GHeartbeat(air4GData: Air4GData) {
        // The view refresh is skipped when Utils.isFastClick reports an earlier call under the
        // same key within 800 ms. The token and login logic below still runs on every heartbeat.
        if (!Utils.isFastClick("onDrone4GHeartbeat", 800L)) {
            headDataFragment?.set4GViewData(air4GData)
            module4GInfoDialog?.set4GDataView(air4GData)
        }

        if (air4GData.isOnoff4G) {
            if (!TextUtils.isEmpty(air4GData.currentSN)) {
                //1.请求RTC Token
                if (!isRequestRTCToken) {
                    //不为空的时候，判断是否请求是否需要请求Token
                    val bus = RTCTokenBus(1)
                    // The event is posted sticky, so a subscriber that registers later still
                    // receives the latest request.
                    bus.sn = air4GData.currentSN
                    RxBus.getDefault().postSticky(bus)
                    isRequestRTCToken = true
                }
                //2.RTM判断，进行登录
                if (!isRequestRTMToken) {
                    // RTM is requested only when the plane or joystick flag is 0. If both are
                    // non-zero, the latch stays false and the check repeats on each heartbeat.
                    if (drone.air4GData.isLoginRtmPlane == 0 ||
                        drone.air4GData.isLoginRtmJoystic == 0) {
                        requestRTMToken(6)
                        isRequestRTMToken = true
                    }
                }
            }
            if (drone.air4GData.isUse4G() && showingVideoBackgroun) {
                showVideoBackground(false)
            }
        } else {
            //4G关闭时，按状态0处理，退出登录并重置
            agoraStateMessage(0)
        }

    }

    /**
     * Removes the only-4G-series notice at most once, because the flag is cleared after removal.
     * The header is updated on every call.
     */
    override fun isShow4GIT(isShow: Boolean) {
        //显示4G图标时，移除仅支持4G系列的初始提示
        if (isShow) {
            if (AirType.isSetShow4GPlaneType(drone) && ISSHOW_ONLY_4G_SERIES_INIT_TIP) {
                removeNoticeTip(getString(R.string.only_4g_series_init_tip),AnimMessage.DESC_TYPE, 0)
                ISSHOW_ONLY_4G_SERIES_INIT_TIP = false  //提示只移除一次
            }
        }

        headDataFragment?.isShow4GIT(isShow)
    }

    /**
     * Status 0 always clears the relay flag; any other value copies the repeater-connection flag
     * into it, so everything below reads the derived flag.
     */
    override fun setRemoteSignalImg(status: Int) {
        if (status == 0) {
            drone.airConnectionStatus.isRelayConnection = false
            // Reset the 4G signal values unless auto mode is waiting without a relay link
            if ((drone.air4GData.use4GState != H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value
                    || drone.airConnectionStatus?.isRelayConnection!!)
                    && !drone.air4GData.isUse4G) {
                // Because the relay flag was cleared just above, this runs only when the 4G state
                // is not auto and 4G is not in use.
                drone.air4GData.resetSignalParameters(3)
            }
            // Passes the key and 800 to Utils.isFastClick so closely spaced updates do not redraw
            // the header and the 4G dialog each time.
            if (!Utils.isFastClick("setRemoteSignalImg", 800)) {
                headDataFragment?.set4GViewData(drone.air4GData)
                module4GInfoDialog?.set4GDataView(drone.air4GData)
            }
        } else {
            drone.airConnectionStatus.isRelayConnection = drone.airConnectionStatus.isRepeaterConnection
        }
        // The tracker receives the relay flag converted by Utils.boolean2IntStr, and gets it on
        // every call, either branch.
        app.mTrackUtil.setIsUSB(Utils.boolean2IntStr(drone.airConnectionStatus.isRelayConnection))
        if (!drone.airConnectionStatus.isRelayConnection) {
            // Plays at most once per loss of the relay link, and only in auto 4G mode; the tip
            // stays up for 10 * 1000 ms.
            if (!isTipSwitchUseVirtualJoystick) {
                if (drone.air4GData.use4GState == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.value) {
                    val tip = getString(R.string.switch_use_virtual_joystick_tip)
                    noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                    // Utils.isLunarSetting selects the _cn or _en sound; the same choice is made
                    // for every voice tip in this file.
                    if (Utils.isLunarSetting()) {
                        Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_cn)
                    } else {
                        Utility.playSound(app, R.raw.switch_use_virtual_joystick_tip_en)
                    }
                    isTipSwitchUseVirtualJoystick = true
                }
            }
        } else {
            isTipSwitchUseVirtualJoystick = false
        }
        // The rocker is hidden and closed when a relay link exists or the 4G state is anything but
        // open. Example: relay false and state OPEN give the else branch, which shows the view and
        // opens the rocker on the first such call only.
        if (drone.airConnectionStatus.isRelayConnection
                || drone.air4GData.use4GState != H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.value) {
            if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.VISIBLE) {
                findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.GONE
            }
            // The closed tip plays only if the presenter reports the rocker open, so repeated
            // updates do not repeat the tip.
            if (hpresenter.isToggleOpen()) {
                hpresenter.openOrCloseRocker(false, 0)
                val tip = getString(R.string.virtual_joystick_closeed_tip)
                noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
                }
            }
            isOpenVirtualRocker = false
        } else {
            if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.GONE) {
                findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.VISIBLE
            }
            // Both checks are needed: the presenter toggle alone would reopen a rocker the user
            // closed, and the flag alone would not notice an already-open toggle.
            if (!hpresenter.isToggleOpen() && !isOpenVirtualRocker) {
                hpresenter.openOrCloseRocker(true, 0)
                val tip = getString(R.string.virtual_joystick_opened_tip)
                noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
                if (Utils.isLunarSetting()) {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_cn)
                } else {
                    Utility.playSound(app, R.raw.virtual_joystick_opened_tip_en)
                }
                // Joystick values are reset right after opening, with the argument 10 passed
                // unchanged.
                drone.joystick.resetJoystickData(10)
            }
            isOpenVirtualRocker = true
        }
        // Only one of the two views gets the status, chosen by is717VsView; a null fragment
        // silently drops it.
        if (is717VsView()) {
            h717VSFragment?.setRemoteSignalImg(status)
        } else {
            headDataFragment?.setRemoteSignalImg(status)
        }
    }

    /**
     * Forces the rocker view hidden and the rocker closed, with the same tip as
     * setRemoteSignalImg. It leaves the tip latch alone, so the switch tip may still play later.
     */
    override fun connectRemote() {
        if (findViewById<FrameLayout>(R.id.virtualRockerView).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.virtualRockerView).visibility = View.GONE
        }
        if (hpresenter.isToggleOpen()) {
            hpresenter.openOrCloseRocker(false, 0)
            val tip = getString(R.string.virtual_joystick_closeed_tip)
            noticeTip(tip, AnimMessage.DESC_TYPE, 10 * 1000)
            if (Utils.isLunarSetting()) {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_cn)
            } else {
                Utility.playSound(app, R.raw.virtual_joystick_closeed_tip_en)
            }
        }
        isOpenVirtualRocker = false
    }

    /**
     * Routes battery level and distance to the same view setRemoteSignalImg uses, and does nothing
     * if that fragment is null.
     */
    override fun setBatteryView(mBattery: Int, dist: Int) {
        if (is717VsView()) {
            h717VSFragment?.setBatteryView(mBattery,dist)
        } else {
            headDataFragment?.setBatteryView(mBattery, dist)
        }
    }

    /** 飞机上次报的模式（按 setRightFragment 的模式号） */
    private var reportedMode = 0

    /**
     * Called with each status report, where 101 means disconnected. Steps run in a fixed order:
     * full screen, then the VS fragment or the local overlays and mode buttons, then the
     * resolution request, then parking, and setTrackMode last.
     */
    override fun setairConnectionStatusView(status: Int) {
        // Read once, so every branch below works on the same mode even if the drone updates it
        // during this call.
        val airCurrentMode = drone.airMode.airCurrentMode

        //101 表示飞机断开连接
        if (status != 101) {
            // For example, any status except 101 in mode 2 leaves full screen as it is unless
            // hpresenter.isToggleOpen is true; in mode 5 full screen is always cancelled.
            if (!isPicGZRuning && (airCurrentMode == 3 || airCurrentMode == 2 ||
                            airCurrentMode == 1 || airCurrentMode == 16)) {
                if (hpresenter.isToggleOpen()) {
                    cancelFullScreen()
                }
            } else {
                cancelFullScreen()
            }
            // 飞机报的模式变了：模式角标、模式面板与右侧面板跟随（模式号按 setRightFragment 的读者：跟随 3、环绕 4、航点飞行 5，
            // 普通飞行与返航 1）；只在飞机报的模式变化时换，用户打开的航点编辑（2）在飞机悬停时保留。航点飞行面板随航点飞行打开、结束时关闭
            val shownMode = when (airCurrentMode) { 5 -> 3; 6 -> 5; 7 -> 4; 1, 2, 3, 4, 8, 9, 10, 16, 128 -> 1; else -> airCurrentMode }
            if (shownMode != reportedMode) {
                // 飞机离开创意拍摄或环绕延时（17）模式（拍完或退出）：结束画框与识别，不再发 QUIT
                if (reportedMode in intArrayOf(11, 15, 17, 19, 20, 22, 30) && isDetectionMode) startOrStopDetectionMode(false, 1)
                reportedMode = shownMode
                if (shownMode != 5 && showingWaypointDialog) backWaypoint()
                setRightFragment(windowsTag, shownMode)
                if (shownMode == 5 && !is717VsView()) showWaypointModeView()
            }
        }

        if (is717VsView()) {
            h717VSFragment?.setairConnectionStatusView(status)
        } else {

            // In modes 16, 2, 3 and 17, or while image wrapping is on, the delay-camera fragment
            // stays; in any other mode a visible one is removed.
            if (airCurrentMode == 16
                    || airCurrentMode == 2
                    ||
                    airCurrentMode == 3
                    ||
                    airCurrentMode == 17
            ) {
            } else {
                if (drone.airMode.isImageWrapping) {
                } else if (delayCamFragment != null) {
                    if (delayCamFragment!!.isVisible) {
                        // The container is hidden before the fragment is removed;
                        // commitAllowingStateLoss lets the removal go through even if the activity
                        // state was already saved.
                        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
                        supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
                        delayCamFragment = null
                    }

                }

            }

            if (status == 101) {
                // On disconnect, the connection flag, the fly-option fragment and beginner mode
                // are all reset, so the next connected report counts as a fresh connection.
                airIsConnection = false
                onDisconnectionStatus()
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.airConnect(false)
                }
                drone.airMode.isBeginnerMode = false
                beginnerStartSuccess(false)
            } else {
                //飞机开机状态

                if (!airIsConnection) {
                    //飞机开启连接成功
                    if (!isGZing) {
                        // Runs only on the first connected report after a disconnect, because
                        // airIsConnection is set to true right after this check.
                        sendSwichVideoSize(0)
                    }
                }
                airIsConnection = true
                if (flyOptionFragment != null) {
                    flyOptionFragment!!.airConnect(true)
                }
            }

            if (headDataFragment != null) {
                headDataFragment!!.setairConnectionStatusView(status)
            }

            // Chooses one of three overlay states. Mode 19 sets gzType to 1 and shows only the
            // creativity view; mode 5 hides all three views; mode 21 sets gzType to 0, shows the
            // finger-draw view and hides the creativity view.
            if (airCurrentMode != 21 && !detectRunningV2) {
                if (airCurrentMode == 11
                        || airCurrentMode == 19
                        ||
                        airCurrentMode == 20
                        || airCurrentMode == 30
                        || airCurrentMode == 22
                        ||
                        drone.airMode.isImageWrapping) {
                    gzType = 1
                    isShowFollowTip = true
                    if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.VISIBLE) {
                        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.GONE
                    }

                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }

                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.GONE) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.VISIBLE
                    }

                } else {
                    // isShowFollowTip is set in both sub-branches but not when mode 21 or
                    // detectRunningV2 is active.
                    isShowFollowTip = true
                    if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.VISIBLE) {
                        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.GONE
                    }

                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }

                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.VISIBLE) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.GONE
                    }
                }

            } else {
                gzType = 0

                if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility == View.GONE) {
                    findViewById<FingerDrawViewV2>(R.id.fingerDrawView).visibility = View.VISIBLE
                }

                if (findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility == View.VISIBLE) {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).visibility = View.GONE
                }
            }


            //原创模式
            if (isOriginalityModeClick) {
                // Mode buttons are set on every connected report, so each button always matches
                // the latest mode and click flags.
                modeFragment?.setModeViewClick(true)
            } else {
                modeFragment?.setModeViewClick(false)
            }

            //延时模式
            if (isDelayModeClick || airCurrentMode == 17) {
                // The delay button stays lit if the user picked it or if the aircraft reports mode
                // 17 by itself.
                modeFragment?.setDelaynMode(true)
                if (airCurrentMode == 17) {
                    // A zoom of 12 in mode 17 is reset with sentFocalData(1.0) and appSetCamZoom
                    // cleared; a zoom of exactly 10 is left alone.
                    if (drone.hCamera.camZoom > 10) {
                        drone.hCamera?.appSetCamZoom = false
                        sentFocalData( 1.0)
                    }
                }
            } else {
                // Leaving delay mode stops the presenter's surround, turns off image wrapping, and
                // removes the delay fragment if the field is set or its container is still
                // visible.
                hpresenter.stopDCamSurround()
                modeFragment?.setDelaynMode(false)
                drone.airMode.setImageWrapping(false)
                if (delayCamFragment != null || findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                    removeCamFrag(0)

                }
            }
            //全景模式
            if (isFSceneryPicModeClick || airCurrentMode == 18) {
                modeFragment?.setFullSceneryMode(true)
            } else {
                modeFragment?.setFullSceneryMode(false)
            }

            // Each button below is lit only when the mode equals its own value, so at most one of
            // them is on at a time.
            if (airCurrentMode == 19) {
                modeFragment?.setEllipseMode(true)
            } else {
                modeFragment?.setEllipseMode(false)
            }

            //火箭
            if (airCurrentMode == 11) {
                modeFragment?.setRoketMode(true)
            } else {
                modeFragment?.setRoketMode(false)
            }

            if (airCurrentMode == 20) {
                modeFragment?.setGoAwayMode(true)
            } else {
                modeFragment?.setGoAwayMode(false)
            }

            if (airCurrentMode == 30) {
                modeFragment?.setMasterLensMode(true)
            } else {
                modeFragment?.setMasterLensMode(false)
                // Outside mode 30 the tip text is hidden and masterLensShowGo is reset.
                if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) {
                    findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                }
                masterLensShowGo = false
            }
            if (airCurrentMode == 31) {
                modeFragment?.setRangeMode(true)
            } else {
                modeFragment?.setRangeMode(false)
            }
            //漂移
            if (airCurrentMode == 22) {
                modeFragment?.setDriftMode(true)
            } else {
                modeFragment?.setDriftMode(false)
            }
            if (airCurrentMode == 15) {
                modeFragment?.setSceneryVideoMode(true)
            } else {
                modeFragment?.setSceneryVideoMode(false)
            }

            if (beginnerRunning) {
                modeFragment?.setBeginnerMode(true)
            } else {
                modeFragment?.setBeginnerMode(false)
            }
            // Gets the raw status together with the presenter's auto-parking flag.
            rightOptionFragment?.setAirMode(status, hpresenter.isAutoParking)
        }
        //按当前模式和相机分辨率切换图传分辨率
        if (AirType.isDetect817DorC9or717D(drone) && airIsConnection) {
            // Resolution requests are skipped for aircraft matching is817DRor717DRPlaneType and
            // when isVerShoot equals 1.
            if (!AirType.is817DRor717DRPlaneType(drone)) {
                if (drone.hCamera.isVerShoot != 1) {
                    if (airCurrentMode == 21
                            || airCurrentMode == 19 ||
                            airCurrentMode == 11
                            || airCurrentMode == 20 || airCurrentMode == 30
                            || airCurrentMode == 22
                            || drone.airMode.isImageWrapping) {
                        // Mode 30: with a camera set to any 720P frame rate and a play size of
                        // 720x480, fpv720 is requested; with any other resolution and a play size
                        // of 1280x720 or 720x480, fpv1080 is requested.
                        if (airCurrentMode == 30) {
                            if ((drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value)) {
                                // Each request in this block also requires
                                // Utils.isFastClick("fpvRes", 200) to return false, and every
                                // branch uses the same key.
                                if ((playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                                }
                            } else {
                                if ((playWidth == 1280) && (playHeight == 720)
                                        || (playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
                                }
                            }
                        } else {
                            // In the other listed modes, fpv480 is requested when the play size is
                            // known and neither value is already 720 or 480.
                            if (playWidth != 720 && playHeight != 480 && playWidth != 0 && playHeight != 0
                                    && !Utils.isFastClick("fpvRes", 200)) {
                                //这里发送的是fpv  480的比例
                                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv480.value)
                            }
                        }
                    } else {
                        // Outside those modes, when the aircraft is not auto-parking and
                        // checkCanPark() is false, the same 720P-or-1080 choice as in mode 30
                        // applies.
                        if (!hpresenter.isAutoParking && !hpresenter.checkCanPark()) {
                            if ((drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_25fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_30fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_60fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_90fps.value)
                                    || (drone.hCamera?.resolution == H717CameraParamenter.Resolution.RES_720P_120fps.value)) {
                                if ((playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                                }
                            } else {
                                if ((playWidth == 1280) && (playHeight == 720)
                                        || (playWidth == 720) && (playHeight == 480) && !Utils.isFastClick("fpvRes", 200)) {
                                    drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv1080.value)
                                }
                            }
                        } else {
                            // Otherwise, for a known play size other than 1280x720, fpv720 is
                            // requested.
                            if (playWidth != 1280 && playHeight != 720 && playWidth != 0 && playHeight != 0
                                    && !Utils.isFastClick("fpvRes", 200)) {
                                drone.sendMsgAPIH517A?.sendCameraParameterH717(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_RES.value, H717CameraParamenter.COMP_FPV_RES.fpv720.value)
                            }
                        }
                    }

                }
            }
        }

        if (airCurrentMode != 4 && airCurrentMode != 10) {
            quitAutoPark = false
            // When a report arrives in any mode other than 4 or 10 while the presenter still
            // reports auto-parking, stopPark runs before quickParkMode.
            if (hpresenter.isAutoParking) {
                stopPark()//自动停车异常停止
                quickParkMode()
            }
        }
        // Runs on every report, including those sent to the VS fragment.
        setTrackMode(status)
    }

    /**
     * Turns the head-mode code into the status string for the track utility. Each listed value
     * maps to its own decimal text, except 47, which shares "21". Any value not listed leaves the
     * status unchanged. 128 still fits in a Short, so it matches its case.
     */
    private fun setTrackMode(airHeadMode: Int) {
        val s = airHeadMode.toShort()
        when {
            s == 0.toShort() -> app.mTrackUtil.setAirStatus("0")
            s == 21.toShort() || s == 47.toShort() -> app.mTrackUtil.setAirStatus("21")
            s == 1.toShort() -> app.mTrackUtil.setAirStatus("1")
            s == 2.toShort() -> app.mTrackUtil.setAirStatus("2")
            s == 3.toShort() -> app.mTrackUtil.setAirStatus("3")
            s == 4.toShort() -> app.mTrackUtil.setAirStatus("4")
            s == 5.toShort() -> app.mTrackUtil.setAirStatus("5")
            s == 6.toShort() -> app.mTrackUtil.setAirStatus("6")
            s == 7.toShort() -> app.mTrackUtil.setAirStatus("7")
            s == 8.toShort() -> app.mTrackUtil.setAirStatus("8")
            s == 9.toShort() -> app.mTrackUtil.setAirStatus("9")
            s == 10.toShort() -> app.mTrackUtil.setAirStatus("10")
            s == 11.toShort() -> app.mTrackUtil.setAirStatus("11")
            s == 12.toShort() -> app.mTrackUtil.setAirStatus("12")
            s == 13.toShort() -> app.mTrackUtil.setAirStatus("13")
            s == 14.toShort() -> app.mTrackUtil.setAirStatus("14")
            s == 128.toShort() -> app.mTrackUtil.setAirStatus("128")
            s == 15.toShort() -> app.mTrackUtil.setAirStatus("15")
            s == 16.toShort() -> app.mTrackUtil.setAirStatus("16")
            s == 17.toShort() -> app.mTrackUtil.setAirStatus("17")
            s == 18.toShort() -> app.mTrackUtil.setAirStatus("18")
            s == 19.toShort() -> app.mTrackUtil.setAirStatus("19")
            s == 20.toShort() -> app.mTrackUtil.setAirStatus("20")
            s == 30.toShort() -> app.mTrackUtil.setAirStatus("30")
            s == 31.toShort() -> app.mTrackUtil.setAirStatus("31")
            s == 22.toShort() -> app.mTrackUtil.setAirStatus("22")
        }
    }

    /**
     * Sends the calibration flag to whichever view layout is active. toCalibration below asks the
     * presenter for the status list, whose buttons start the calibrations.
     */
    override fun isCalibrationWrong(status: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.isCalibrationWrong(status)
        } else {
            headDataFragment?.isCalibrationWrong(status)
        }
    }

    override fun toCalibration() {
        hpresenter.toCalibrationSetting()
    }

    /** 飞机状态列表；其中的校准请求在关闭后发给飞机 */
    override fun showStatusList() {
        StatusListDialog(this).apply {
            setOnDismissListener { mDismiss(); hpresenter.callCalibration(); callNewGuide() }
            show(this@H717AActivity)
        }
    }

    override fun setGPSNum(number: Int) {
        if (is717VsView()) {
            h717VSFragment?.setGPSImg(number)
        } else {
            headDataFragment?.setGPSImg(number)
        }
    }

    /**
     * Wi-Fi state is ignored while the 4G indicator is shown, so it cannot overwrite the 4G
     * display.
     */
    override fun setWifiState(i: Int, mBSSID: String?) {
        if (!drone.air4GData.isShow4G()) {
            if (is717VsView()) {
                h717VSFragment?.setWifiState(i, mBSSID)
            } else {
                headDataFragment?.setWifiState(i, mBSSID)
            }
        }
    }

    /**
     * The background is requested for a signal of zero or less, but never while 4G is in use. The
     * signal value itself is only forwarded to the views when the 4G indicator is hidden.
     */
    override fun videoWifiSignal(wifiSingal: Int) {
        if (drone.air4GData.isUse4G()) {
            showVideoBackground(false)
        } else {
            showVideoBackground(wifiSingal <= 0)
        }
        if (!drone.air4GData.isShow4G()) {
            if (is717VsView()) {
                h717VSFragment?.videoWifiSignal(wifiSingal)
            } else {
                headDataFragment?.videoWifiSignal(wifiSingal)
            }
        }
    }

    /**
     * Debounces background changes. A repeated request with the same state returns early, so it
     * does not restart the timer. A change cancels any pending update and schedules a new one
     * after 3000 ms. If the signal drops and recovers within 3 s, the runnable still runs, but it
     * applies the final false state, so the image stays hidden.
     */
    private fun showVideoBackground(show: Boolean) {
        if (showingVideoBackgroun == show) {
            return
        }
        showingVideoBackgroun = show
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000L)
    }

    override fun setAttitude(roll: Float, pitch: Float, yaw: Float, rotates: Float) {
        app.mTrackUtil.setAttitudeValue("$pitch", "$roll", "$yaw") // 飞行记录的姿态
        // The radar view gets roll, pitch and yaw in both layouts. Only the fragments below depend
        // on is717VsView.
        findViewById<RaderShowView>(R.id.radarBg)?.setRollAngle(roll)
        findViewById<RaderShowView>(R.id.radarBg)?.setPitchAngle(pitch)
        findViewById<RaderShowView>(R.id.radarBg)?.setYawAngle(yaw)
        if (is717VsView()) {
            h717VSFragment?.setAttitude(roll, pitch, yaw, rotates)
        }else {
            rockMapDataFragment?.setAttitude(roll, pitch, yaw)
            aireAttitudeFragment?.setAttitude(roll, pitch, yaw)
            // The debug panel is updated only in test mode, and only when Utils.isFastClick
            // returns false for the "setAttitude" key with a 500 ms argument.
            if (isTestMode() && !Utils.isFastClick("setAttitude", 500L)) {
                debugFragment?.setAttitude(roll, pitch, yaw)
            }
        }
    }

    override fun setCloudAngle(mOb: Int) {
        if (is717VsView()) {
            h717VSFragment?.setCloudAngle(mOb)
        }else {
            // Raw values above 9000 are treated as wrapped 16-bit negatives, and angles below
            // -1500 are clamped. Example: 65000 becomes -536. The text shows -5.36 truncated to
            // "-5°", and the image rotation is 360 - (-5.36) = 365.36. Example: 64000 becomes
            // -1536, is clamped to -1500, shows "-15°" and rotates to 375.
            val angle = if(mOb > 9000) mOb - 65536 else mOb
            val clamped: Int = if (angle < -1500) -1500 else angle
            findViewById<AppCompatTextView>(R.id.tvPTZAngle).text =
                "" + (clamped / 100.0f).toInt() + "°"
            findViewById<ImageView>(R.id.imgPTZAngle).rotation = 360 - clamped / 100.0f
        }
    }

    override fun setELE(ele1: Long, ele2: Long, ele3: Int, ele4: Short) {
        // Electrical readings are dropped unless test mode is on or the device is a maintenance
        // device. The isFastClick key "setELE" then decides whether this reading is forwarded.
        if (!isTestMode() && !isMaintenanceDevice) {
            return
        }
        if (!Utils.isFastClick("setELE", 500L)) {
            if (is717VsView()) {
                h717VSFragment?.setELE(ele1, ele2, ele3, ele4)
            }else {
                debugFragment?.setELE(ele1, ele2, ele3, ele4)
            }
        }
    }

    override fun setBarometerHeight(barometerH: Float) {
        // Uses the same gate as setELE, with its own "setBarometerHeight" key for isFastClick.
        if (!isTestMode() && !isMaintenanceDevice) {
            return
        }
        if (!Utils.isFastClick("setBarometerHeight", 500L)) {
            if (is717VsView()) {
                h717VSFragment?.setBarometerHeight(barometerH)
            }else {
                debugFragment?.setBarometerHeight(barometerH)
            }
        }
    }

    /**
     * Only the mode fragment takes this flag pair, so the same call covers both layouts.
     */
    override fun isExhaustionMode(isShow: Boolean, isTurn: Boolean) {
        modeFragment?.opentBtnShow(isShow, isTurn)
    }

    /**
     * In the older layout the position string goes to the attitude fragment's top area.
     */
    override fun setAirLatLon(data: String) {
        if (is717VsView()) {
            h717VSFragment?.setAirLatLon(data)
        }else {
            aireAttitudeFragment?.setAlretraTopAirLatLon(data)
        }
    }

    /**
     * In the older layout the second altitude string also goes to the waypoint history dialog when
     * one is held, and the first goes to the attitude fragment.
     */
    override fun setHNAValueAlretraHeight(alitude: String, alitudeT: String) {
        if (is717VsView()) {
            h717VSFragment?.setHNAValueAlretraHeight(alitude, alitudeT)
        }else {
            waypointHisModeDialogFragment?.let {
                if (it != null) {
                    it.setAirHight(alitudeT)
                }
            }
            aireAttitudeFragment?.setHNAValue(alitude)
        }
    }

    /**
     * The radar distance is updated in both layouts. remoteDirectiontips runs only in the older
     * layout, after the speed and height text are set.
     */
    override fun setSpeakAirhight(vx: String, dist: String) {
        findViewById<RaderShowView>(R.id.radarBg)?.setDistance(dist)
        if (is717VsView()) {
            h717VSFragment?.setSpeakAirhight(vx, dist)
        }else {
            aireAttitudeFragment?.setSpeak(vx)
            aireAttitudeFragment?.setAirhight(dist)
            remoteDirectiontips()
        }
    }

    /**
     * In the older layout the flag is sent to both the map-data fragment and the mode fragment, so
     * their mode views show or hide together.
     */
    override fun showSelectModle(result: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.showSelectModle(result)
        }else {
            rockMapDataFragment?.isShowModeView(result)
            modeFragment?.showModeView(result)
        }
    }






    // The help overlay and right drawer appear only when show is false and the map window (1) is
    // current. For example, show = true hides both in any window, and show = false with windowsTag
    // = 2 also hides both.
    override fun showRightMapHistoryView(show: Boolean) {
        if (!show && windowsTag == 1) {//显示编辑窗口
            rockMapDataFragment?.showMapHalp(true)
            showSlidingDrawerRight(true)
        } else {
            rockMapDataFragment?.showMapHalp(false)
            showSlidingDrawerRight(false)
        }
    }

    override fun setMode(mode: Int) {
        hpresenter.setMode(mode)
    }

    //是否开启摇杆
    override fun openOrCloseRocker(result:Boolean,type:Int) {
        // Recorded before branching, so the field holds the request even if the fragments are not
        // attached.
        this.rockerStatus = result
        if (result) {
            openRocker(type)
        } else {
            closeRocker(type)
        }
    }

    // Attaches or shows the joystick fragment and then switches on the virtual rocker in the
    // fly-option fragment.
    private fun openRocker(type:Int) {
        setOpenRockerView(true)
        touchRockerOne(true)
        flyOptionFragment?.showVirtualRocker(true)
        flyOptionFragment?.openVirtualRocker(true)

    }

    // A type of 0 also hides the virtual rocker button; any other type leaves it visible but
    // switched off.
    private fun closeRocker(type:Int) {
        setOpenRockerView(false)
        touchRockerOne(false)
        if(type == 0){
            flyOptionFragment?.showVirtualRocker(false)
        }else{
            flyOptionFragment?.showVirtualRocker(true)
        }
        flyOptionFragment?.openVirtualRocker(false)

    }

    private fun setOpenRockerView(isOpen: Boolean) {
        flyOptionFragment?.openVirtualRocker(isOpen)
    }

    //设置遥控器摇杆控制显示界面
    private fun touchRockerOne(open: Boolean) {
        if (open) {
            if (remoteTypeChangeOne) {
                // The old fragment is removed and the field cleared, so the null check below makes
                // a new one for the new remote type.
                supportFragmentManager.beginTransaction().remove(rcFragment!!).commitAllowingStateLoss()
                remoteTypeChangeOne = false
                rcFragment = null
            }
            if (rcFragment == null) {
                rcFragment = H717ARCFragment()
                // commitAllowingStateLoss lets these transactions run after the activity state is
                // saved, but the change may then be lost if the state is restored.
                supportFragmentManager
                        .beginTransaction().add(com.exo.flyblackhawk.R.id.virtualRockerView, rcFragment!!).commitAllowingStateLoss()
            }
            if (rcFragment!!.isHidden) {
                supportFragmentManager.beginTransaction().show(rcFragment!!).commitAllowingStateLoss()
            }
        } else {
            if (rcFragment != null) {
                // A failure while hiding is only logged, so closing the joystick never stops the
                // rest of closeRocker.
                try {
                    if (rcFragment!!.isVisible) {
                        supportFragmentManager.beginTransaction().hide(rcFragment!!).commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    LogX.e(e.message)
                }
            }

        }

    }

    // Only records the change; nothing is rebuilt until the joystick is next opened.
    override fun remoteTypeChange(change:Boolean) {
        this.remoteTypeChangeOne = change
    }






    override fun setLockFly(status: Int) {

        if (is717VsView()) {
            h717VSFragment?.setLockFly(status)
        } else {
            flyOptionFragment?.setLockFly(status)
            // The album button is enabled only when status is 1.
            rightOptionFragment?.albumBtEnable(status == 1)
        }
    }

    // In the VS layout the fragment closes its own dialogs; otherwise each dialog shown here is
    // closed through its back action.
    override fun closeAllModeDialog() {
        if (is717VsView()) {
            h717VSFragment?.closeAllModeDialog()
        } else {
            if (showingFollowDialog)
                backFollow()

            if (showingSurroundDialog)
                backSurround()

            if (showingWaypointDialog)
                backWaypoint()
        }

    }

    override fun clearWaypointLine() {
        this.gestureMapFragment!!.clearWaypointLine()
    }

    // Mode and window are stored and saved before the VS check, so both layouts keep the same
    // values in SHOW_WINDOW_TAG.
    override fun setRightFragment(window: Int, mode: Int) {
        this.currentMode = mode
        this.windowsTag = window
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", windowsTag)//保存当前控件标记
        if (is717VsView()) {
            h717VSFragment?.setRightFragment(windowsTag, currentMode)
        } else {
            // The camera window turns on grid lines and hides map help. The photometric and
            // air-head controls appear only when the camera settings panel is not open, and any
            // other window hides all three.
            if (windowsTag == 2) {//相机
                setGridLine(true)
                rockMapDataFragment?.showMapHalp(false)
                if (!showCamSet) {
                    rockMapDataFragment?.showPhotometric(true)
                }
                if (!showCamSet) {
                    rockMapDataFragment?.showSetAirHead(true)
                }
            } else {
                setGridLine(false)
                rockMapDataFragment?.showMapHalp(true)
                rockMapDataFragment?.showPhotometric(false)
                rockMapDataFragment?.showSetAirHead(false)
            }

            //以下模式按运行中的模式显示
            if (currentMode == 3
                    || currentMode == 4
                    || currentMode == 5
                    || 11 == currentMode
                    || 12 == currentMode
                    || 15 == currentMode
                    || 18 == currentMode
                    || 14 == currentMode
                    || 17 == currentMode
                    || 19 == currentMode
                    || 20 == currentMode
                    || 21 == currentMode
                    || 22 == currentMode
                    || 30 == currentMode
                    || 31 == currentMode
                    || 47 == currentMode) {
                flyOptionFragment?.modeButtonStatu(2)
                modeFragment?.runningMode(true, currentMode)
            } else {
                flyOptionFragment?.modeButtonStatu(1)
                modeFragment?.runningMode(false, currentMode)
            }
            rockMapDataFragment?.setModeImage(currentMode)
            rightOptionFragment?.currentStatus(windowsTag, currentMode)
        }

    }


    override fun dismissRightOption() {
        rightOptionFragment?.dismissAllSecondView()
    }

    // The wait layer is hidden first so the result notice is not covered; success stays for 5000
    // ms and failure for 3000 ms.
    override fun sendWayPointResult(result: Boolean) {
        showWaitDialogLay(false)
        if (result) {
            noticeTip(getString(R.string.tip_send_successfully), AnimMessage.DESC_TYPE, 5000)
        } else {
            noticeTip(getString(R.string.tip_send_fail), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }


    // Raising otherLay inside the screen and then the dialog inside otherLay puts the dialog above
    // its siblings at both levels; hiding only sets GONE and leaves that order as it is.
    override fun showWaitDialogLay(show: Boolean) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay))
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.VISIBLE
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.GONE
        }
    }

    override fun showWaitDialogLay(show: Boolean, textStr: String) {
        if (show) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.otherLay))
            findViewById<PercentFrameLayout>(R.id.otherLay).bringChildToFront(findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay))
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.VISIBLE
            findViewById<TextView>(R.id.alretraCommTitle).text = textStr
        } else {
            findViewById<PercentFrameLayout>(R.id.alretraWaypointDialogLay).visibility = View.GONE
            // Hiding puts back the default title, so a later one-argument call shows the default
            // text rather than the last custom one.
            findViewById<TextView>(R.id.alretraCommTitle).text = getString(R.string.alretra_603_coordinates_ing)
        }
    }


    // The shutter view is shown at once, and the handler gets a message 200 ms later.
    override fun showCamShutter() {
        if (is717VsView()) {
            h717VSFragment?.showCamShutter()
        } else {
            if (findViewById<TextView>(R.id.cameraShutter).visibility == View.GONE) {
                findViewById<TextView>(R.id.cameraShutter).visibility = View.VISIBLE
            }
            val msg = mMyHandler?.obtainMessage()
            msg!!.what = H517Constant.VSF_CON_WHAT_103
            mMyHandler?.sendMessageDelayed(msg, 200)
        }
    }

    override fun setUplaodStatu(enable: Boolean) {
        rightOptionFragment?.setUplaodStatu(enable)
    }

    override fun setAlretraCameraRecTime(recTime: String) {
        if (is717VsView()) {
            h717VSFragment?.setAlretraCameraRecTime(recTime)
        } else {
            rightOptionFragment?.setAlretraCameraRecTime(recTime)
        }
    }

    override fun showRecTime(show: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.showRecTime(show)
        } else {
            rightOptionFragment?.showRecTime(show)
        }
    }


    // The type is saved before it is applied, so it is stored even when the map fragment is not
    // attached.
    override fun maptype(type: Int) {
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, type)
        gestureMapFragment?.setMapType(type)
    }

    override fun findLocationClick(type: Int) {
        /**
         * 定位
         */
        findLocation(type)
    }

    override fun setHeadModel(status: Int) {
        rockMapDataFragment?.showhubsanHeadImage(status)
    }

    override fun setRockerData() {
        if (is717VsView()) {
            h717VSFragment?.setRockerData()
        } else {
            aireAttitudeFragment?.setRockerData()
            // In test mode the debug fragment also gets the joystick data, after the attitude
            // fragment.
            if (isTestMode()) {
                debugFragment?.handlerSetRockerData()
            }
        }

    }

    override fun setAlretraTopRockerLatLon(latlonstr: String) {
        // Returns without forwarding whenever Utils.isFastClick reports true for this key with a
        // 500 argument, which drops updates that arrive too close together.
        if (Utils.isFastClick("setAlretraTopRockerLatLon", 500))
            return
        if (is717VsView()) {
            h717VSFragment?.setAlretraTopRockerLatLon(latlonstr)
        } else {
            aireAttitudeFragment?.setAlretraTopRockerLatLon(latlonstr)
        }
    }


    /**
     * Order matters at the end. Detection and creative modes are stopped before the
     * originalityMode flags are cleared, and the handler queue is emptied before the runnable is
     * posted again. Example: disconnects at 0 s and at 2 s leave showingVideoBackgroun true until
     * 5 s, because the first pending runnable is removed.
     */
    private fun onDisconnectionStatus() {
        // The label is hidden and its counter zeroed only when the label was showing; otherwise
        // tempTimerCamTime keeps its value.
        if (findViewById<TextView>(R.id.timerCamera).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
            tempTimerCamTime = 0
        }
        headDataFragment?.disconnectionStatus()
        rightOptionFragment?.onDisconnection()
        airIsConnection = false
        // avod?.stop() runs only when the avoidance layout was visible.
        if (findViewById<View>(R.id.bz_layout).visibility == View.VISIBLE) {
            findViewById<View>(R.id.bz_layout).visibility = View.GONE
            avod?.stop()
        }
        app.freshcoordinate.lat = 0.0
        app.freshcoordinate.lon = 0.0
        drone.airConnectionStatus.airConnection = false
        drone.air4GData.resetSignalParameters(4)
        drone.avoidanceData.avoidanceTargetSystem = H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.value

        // Serials, version strings and mode flags are emptied so values from the previous
        // connection are not kept.
        drone.airBaseParameters.tmepAirSN = ""
        drone.airBaseParameters.batSN = ""
        drone.airBaseParameters.tmepBatSN = ""
        drone.airBaseParameters.activationSN = ""

        drone.airMode.record = false
        drone.airConnectionStatus.receiveBSSID = false

        drone.airMode.returnBackMode = false
        drone.airMode.surroundFly = false
        drone.airMode.followMode = false
        drone.airMode.waypointMode = false

        drone.airBaseParameters.autopilotVer = ""
        drone.airBaseParameters.cloudVersion = ""
        drone.airBaseParameters.airBaseVersion = ""
        drone.relayHeartBeat.remotoBaseVersion = ""

        drone.compassCalibration.horizontalCalibration = false
        rightOptionFragment?.showRecTime(false)

        drone.hCamera.cameraVessionID = 0
        drone.hCamera.delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
        isDelayCamRUn(-1)
        fullSceneryCamOnDisC(-1)

        // Any one of these eight flags is enough to trigger the stop call; if all are false, the
        // call is skipped.
        if (isDetectionMode|| detectRunningV2 || ellipseRunning || roketRunning || goAwayRunning || driftRunning || delayDigicamRunning || masterLensRunning)
            startOrStopDetectionMode(false,11)
        // Both creative-mode running flags end up false whether or not the stop call above ran.
        drone.airMode.originalityMode.let {
            it.fullSceneryCamRunning = false
            it.delayCamRunning = false
        }
        // Clearing all pending callbacks first means each disconnection restarts the 3000 ms
        // window instead of stacking runnables.
        vbgsDelayedHandler.removeCallbacksAndMessages(null)
        showingVideoBackgroun = true
        vbgsDelayedHandler.postDelayed(vbgsDelayedRunnable, 3000)
    }


    /**
     * Any touch hides the drawer content, restores the left button background, closes the line
     * dialog keyboard and navigation bar, and removes the map-type editor fragment.
     */
    private fun handleOnTouch(activity: H717AActivity, v: View, event: MotionEvent): Boolean {
        // The presenter is notified before any views change.
        activity.hpresenter.onTouchListener()
        activity.findViewById<FrameLayout>(R.id.sliding_drawer_content).visibility = View.GONE
        activity.findViewById<ImageView>(R.id.slideButtonLeft).setBackgroundResource(R.drawable.h501m_bar_left_bg)
        if (activity.lineDialogFragment != null) {
            activity.lineDialogFragment?.closeKeybord()
            activity.hideNavigationBar()
        }
        if (activity.editMapTypeFragment != null)
            // commitAllowingStateLoss lets the removal go through after the activity state has
            // been saved, where commit would throw.
            activity.supportFragmentManager.beginTransaction().remove(activity.editMapTypeFragment!!).commitAllowingStateLoss()
        return false
    }

    override fun hintRockmapSecondeView() {
        rockMapDataFragment?.dismissRockMapOption()
    }

    /**
     * When is717VsView() is true, h717VSFragment owns the drawer and none of this activity's
     * layout is touched.
     */
    override fun showSlidingDrawerRight(show: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.showSlidingDrawerRight(show)
        } else {
            if (show) {
                // Raising contextLay inside h717HScreen and then SlidingDrawerRight inside
                // contextLay puts the drawer above its siblings at both levels. Raising only the
                // inner child would leave it under other views in h717HScreen.
                findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<View>(R.id.contextLay))
                findViewById<PercentFrameLayout>(R.id.contextLay).bringChildToFront(findViewById<View>(R.id.SlidingDrawerRight))
                findViewById<PercentLinearLayout>(R.id.SlidingDrawerRight).visibility = View.VISIBLE
                // In full screen the drawer is shown but slideButtonLeft is disabled; otherwise
                // the button is enabled.
                if (isFullScreen)
                    showSlidingDrawerRightEnable(false)
                 else
                    showSlidingDrawerRightEnable(true)
            } else {
                findViewById<PercentLinearLayout>(R.id.SlidingDrawerRight).visibility = View.GONE
            }
        }
    }

    private fun showSlidingDrawerRightEnable(show: Boolean) {
        findViewById<ImageView>(R.id.slideButtonLeft).isEnabled = show
    }
    override fun editorToolChanged(tool: Common.EditorTools) {
        currentEditorTool = tool
        // This chain decides only whether hpresenter.option receives the tool; the when block
        // below runs for every tool either way. videoOrPic is withheld while an originality or
        // creative mode is active, while the delay camera fragment is visible, or while image
        // wrapping is on with airCurrentMode 17. PreviewPic is withheld while detection mode is
        // on.
        if (tool == Common.EditorTools.stopDetectionMode){
            // The cancel user action is recorded only when detection mode was on and
            // airCurrentMode is not 4. Detection mode is stopped for this tool in every case.
            if (isDetectionMode){
                if (drone.airMode.airCurrentMode != 4)
                    H517Constant.cUserAction = H517Constant.UserAction.UA_CancerImageFollow.value
            }
            startOrStopDetectionMode(false,12)
        }else if ((tool == Common.EditorTools.PreviewPic) && isDetectionMode){

        }else if ((tool == Common.EditorTools.videoOrPic) && isOriginalityModeClick){

        }else if ((tool == Common.EditorTools.videoOrPic) && (masterLensRunning || ellipseRunning || roketRunning || goAwayRunning || driftRunning)) {

        } else if (tool == Common.EditorTools.videoOrPic && delayCamFragment != null && delayCamFragment?.isVisible!!) {

        } else if (tool == Common.EditorTools.videoOrPic && drone.airMode.airCurrentMode == 17 && drone.airMode.isImageWrapping ) {

        } else {
            // Never reached for stopDetectionMode, because the first branch handles that tool.
            hpresenter.option(tool)
        }
        when (tool) {
            Common.EditorTools.MODE -> {
                // A second MODE tap within 2000 ms returns before the dialog opens, but the
                // presenter has already received the tool by then.
                if (Utils.isFastClick("clickMenu", 2000))
                    return
                showModeDialog()
                showSelectModle(true)
            }
            Common.EditorTools.stopDelayMode -> {
                removeCamFrag(0)
                isDelayModeClick = false
            }
            Common.EditorTools.delayCamSuspend ->{
                // Both suspending and restarting the delay camera set clickGo, and only while
                // image wrapping is active.
                if (drone.airMode.isImageWrapping) {
                    clickGo = true
                }
            }
            Common.EditorTools.restartDelayMode ->{
                if (drone.airMode.isImageWrapping) {
                    clickGo = true
                }
            }
            Common.EditorTools.stopFullSceneryMode -> {
                removefSceneryPicFrag(0)
            }
            Common.EditorTools.stopOriginalityModeClick -> {
                removeOriginalityFrag(0)
            }
            Common.EditorTools.stopEllipseMode -> {
                removeOriginalityFrag(0)
            }
            Common.EditorTools.stopRoket -> {
                removeOriginalityFrag(0)
            }
            Common.EditorTools.stopGoAway -> {
                removeOriginalityFrag(0)
            }
            // Unlike the other stop tools, master lens stops through startOrStopDetectionMode
            // rather than removeOriginalityFrag.
            Common.EditorTools.stopMasterLens -> {
                startOrStopDetectionMode(false,24)
            }
            Common.EditorTools.stopDrift -> {
                removeOriginalityFrag(0)
            }
            Common.EditorTools.stopSceneryVideo -> {
                removeOriginalityFrag(0)
            }
            Common.EditorTools.stopBeginnerMode -> {
                // The stop command goes straight through the drone API, and the matching user
                // action code is recorded.
                drone.sendMsgAPIH517A.sendStopBeginnerMode()
                H517Constant.cUserAction = H517Constant.UserAction.FlyRecord_UserAction_stop_BeginnerMode.value
            }
            Common.EditorTools.stopRangeMode -> {
                // Range mode also hides its own view after the fragment is removed.
                removeOriginalityFrag(0)
                hintRangeModeView()
                rangeModeRunning = false
            }
            else -> {
            }
        }
    }

    override fun startExhaustionModeView() {
        // Always passes true to the presenter.
        hpresenter.startExhaustionMode(true)
    }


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
        callNewGuide()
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
        if (!app.isForegroundMethod) {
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
        subscriptions.clear()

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
        delayCamHandler?.removeCallbacksAndMessages(null)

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
        setRockerTimerHander?.removeCallbacksAndMessages(null)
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
        virtualPositionHandler.removeCallbacksAndMessages(null)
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

    /**
     * Maps a drag position to an absolute angle: the fraction moveY/total scales the full angle
     * span, so half the track gives half the span, which is then clamped, stored and sent.
     */
    override fun sentCloundStatic(moveY: Float, total: Float) {
            lastServoRaw = (moveY / total  * (Constants.maxCloundAngle - Constants.minCloundAngle)).toInt()
            if (lastServoRaw > Constants.maxCloundAngle) {
                lastServoRaw = Constants.maxCloundAngle
            }
            if (lastServoRaw < Constants.minCloundAngle) {
                lastServoRaw = Constants.minCloundAngle
            }
            sendCloudData(lastServoRaw)
    }


    private fun setH117AClound(moveY: Float) {
        // Relative step: moveY is capped at 400 from above only, divided by 10 and rounded, then
        // scaled by span/90 with integer division; moveY 250 gives 25 steps, which adds 50 if the
        // span is 180.
        val i = (Math.round((if (moveY > 400f) 400f else moveY) / 10f) * (Constants.maxCloundAngle - Constants.minCloundAngle) / 90)
        lastServoRaw += i
        if (lastServoRaw > Constants.maxCloundAngle) {
            lastServoRaw = Constants.maxCloundAngle
        }
        if (lastServoRaw < Constants.minCloundAngle) {
            lastServoRaw = Constants.minCloundAngle
        }
        sendCloudData(lastServoRaw)

        // Runs after the send so the right panel ball shows the clamped value, and it rewrites
        // lastServoRaw with that same number.
        setCloundBall(lastServoRaw)
    }

    private fun setH117ACloundSpeed(moveY: Float) {
        var speed = 4500.0
        var vY = moveY
        // Maps the drag to a touch speed around 4500: vY is clamped to ±400, with positive values
        // giving 4500 to 9000 and negative ones 0 to 4500, so vY 200 gives 6750 and vY -200 gives
        // 2250.
        if (vY != 0f) {
            if (vY > 400f) {
                vY = 400f
            }
            if (vY < -400f) {
                vY = -400f
            }
            if (vY > 0) {
                speed = 4500 + vY / 400f * 4500.0
            } else {
                speed = (1 + vY / 400f) * 4500.0
            }
        } else {
            // A zero drag also resets ytSpeedValue, while speed keeps its 4500 default for the
            // touch value.
            drone.airBaseParameters.ytSpeedValue = 4500
        }
        drone.airBaseParameters.ytScreenTouchSpeedValue=speed.toInt();
        // Resends the unchanged angle so the new touch speed reaches the drone together with the
        // current position.
        sendCloudData(lastServoRaw)

    }


    override fun relaySettingCloud(relaysettingC: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.relaySettingCloud(relaysettingC)
        } else {
             rightOptionFragment?.relaySettingCloud(relaysettingC)
        }

    }

    override fun cloundFineTuning() {

        // Only the right option panel gets the fine tuning value, even when the VS view is shown.
        val cloundFineTuning = drone.airBaseParameters.cloundFineTuning
        rightOptionFragment?.setCloundFineTuning(cloundFineTuning)
    }

    override fun setCloundBall(output_raw: Int) {
        lastServoRaw = output_raw

            rightOptionFragment?.setBall(output_raw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)

    }

      override fun setNewCloundBall(output_raw: Int) {
      // In the VS view the value is passed on whole and lastServoRaw is left untouched.
      if (is717VsView()) {
        h717VSFragment?.setNewCloundBall(output_raw);
      }else{
          var outputRaw = output_raw
          // Raw values above 9000 are treated as 0, so 9100 puts the ball at 0 and stores 0 in
          // both fields.
          if(outputRaw>9000) outputRaw = 0
          speekLastServoRaw=outputRaw
          lastServoRaw = outputRaw
          rightOptionFragment?.setBall(outputRaw.toFloat(), Constants.maxCloundAngle - Constants.minCloundAngle)
      }
    }

    override fun refreshTOF() {

        // Runs only in test mode or on a maintenance device, and only when Utils.isFastClick with
        // the "refreshTOF" key and 1000 ms returns false.
        if ((isTestMode() || isMaintenanceDevice) && !Utils.isFastClick("refreshTOF", 1000L)) {
            if (is717VsView()) {
                h717VSFragment?.refreshTOF();
            } else {
                debugFragment?.refreshTOF();
            }

        }
    }

    private fun showModeDialog() {
        // While globalHorShow is true nothing opens; otherwise hintLeftView(true) follows the
        // dialog.
        if (!globalHorShow) {
            modeChooseDialog()
            hintLeftView(true)
        }
    }

    /**
     * 多种模式选择的对话框
     */
    private fun modeChooseDialog() {
        // Any surround circle on the gesture map is cleared before each showing.
        gestureMapFragment?.cleanSurroundCircle() //清空环绕圈
        //初始化，显示窗口
        if (modeChooseDialog == null) {
            modeChooseDialog = ModeChooseDialog(this)
            modeChooseDialog?.setClicklistener {
                if (is717VsView()) {
                    // In the VS view the chosen string is mapped with DroneMode.getFlyModeA and
                    // switched there; the empty check below applies only to the other view.
                    val flyModel = DroneMode.getFlyModeA(it)
                    h717VSFragment?.switchFlyMode(flyModel, true)
                } else {
                    if (TextUtils.isEmpty(it)) return@setClicklistener;
                    // Each choice opens its panel first and then switches the right panel's fly
                    // mode; MANUAL only switches; other keys (camera modes) go to onModeChosen.
                    when (it) {
                        ModeChooseDialog.FOLLOW_POINT -> {
                            showFollowModeView(0)
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_FOLLOW_ME)
                        }
                        ModeChooseDialog.SURROUND -> {
                            showSurroundModeView(1)
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_SURROUND)
                        }
                        ModeChooseDialog.RECORDER -> {
                            showStudy(true)
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_STUDY)
                        }
                        ModeChooseDialog.WAYPOINT -> {
                            //显示航点弹窗
                            showWaypointFragment()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_WAYPOINT)
                        }
                        ModeChooseDialog.WAYPOINT_HISTORY -> {
                            showWaypointHisModeView(0)
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_WAYPOINT_HISTORY)
                        }

                        ModeChooseDialog.LINE -> {
                            showLineModeView()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_LINE)
                        }
                        ModeChooseDialog.MANUAL -> {
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_MANUAL)
                        }
                        else -> onModeChosen(it)


                    }
                    //隐藏模式弹窗
                    if (!modeChooseDialog?.isFollowUpMode!!) {
                        globalHorShow = false;
                        hintLeftView(false)
                    }
                }

            }
        }
        // The animation and show are applied on every call, not only at creation.
        modeChooseDialog?.window?.setWindowAnimations(R.style.mode_select_anim)
        modeChooseDialog?.show(this)

        // Replaced on every call; dismissing the dialog sets isSensorListener back to true and
        // brings back the left tools and the small window (onModeChooseDismiss).
        modeChooseDialog?.setOnDismissListener {

            isSensorListener = true
            onModeChooseDismiss(it)
        }
    }

	// Handles the key chosen in the mode dialog, then closes the dialog.
	private fun onModeChosen(key: String?) {
		// Keys that match no branch, including null, fall through to the dismiss below.
		when (key) {
			"NORMAL" -> {
				editorToolChanged(Common.EditorTools.NONE)
				setMode(1)
			}
			"ORIGINALITY" -> {
				// The checks run in a fixed order: link, 4G unless in test mode, timelapse snap in
				// camera mode 0, gimbal, vertical shot; only the first failure shows a notice.
				if (!drone.airConnectionStatus.isAirConnection) {
					noticeTip(getString(R.string.disconnected),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					// If air4GData is null, the safe call gives null and !! throws a
					// NullPointerException, so this branch expects 4G data to be present.
					if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
						noticeTip(
							getString(R.string.agora_4g_no_feature_tip),
							AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						// Both conditions must hold: a timelapse snap mode with cameraMode 0
						// blocks the mode, while a timelapse snap mode with cameraMode 1 passes.
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							// TextUtils.isEmpty is also true for a null cloudVersion, so a missing
							// version blocks the mode just like a bad gimbal flag.
							if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
								noticeTip(getString(R.string.Fuc_notopen_gimbalerror),
									AnimMessage.SUGGEST_TYPE, 3000)
							} else {
								if (drone.hCamera.isVerShoot == 1) {
									// This notice stays up for 5000 ms, longer than the 3000 ms
									// used for the other notices.
									noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.SUGGEST_TYPE, 5000)
								} else {
									chooseOriginalMode(1)
								}
							}
						}
					}
				}
				hadDraw = false
			}
			"LINE" -> chooseLineMode()
			// The branch value comes from a call made at run time; if it ever equals a literal key
			// listed above, that earlier branch wins.
			H517Constant.getHelixCameraStr() -> chooseOriginalMode(2)
			"MASTER_LENS" -> {
				if (!drone.airConnectionStatus.isAirConnection) {
					noticeTip(getString(R.string.disconnected),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
						noticeTip(
							getString(R.string.agora_4g_no_feature_tip),
							AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							if (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood) {
								noticeTip(getString(R.string.Fuc_notopen_gimbalerror),
									AnimMessage.SUGGEST_TYPE, 3000)
							} else {

								if (drone.hCamera.isVerShoot == 1) {
									noticeTip(getString(R.string.Fuc_notopen_vershot), AnimMessage.SUGGEST_TYPE, 5000)
								} else {
									// The SD card request goes out before checkCanLineMode is
									// asked, so it is sent even when that check then fails.
									drone.sendMsgAPIH517A.sendSDCardRequestd()
									if (hpresenter.checkCanLineMode()) {
										// Strict less-than: an altitude of 4.9 is rejected and 5.0
										// goes on.
										if (drone.airBaseParameters.getAltitude() < 5f) {
											noticeTip(getString(R.string.gz_low_heigt_error_one),
												AnimMessage.SUGGEST_TYPE, 3000)
										} else if (drone.airMode.isRecord) {
											noticeTip(getString(R.string.full_scenery_tips4),
												AnimMessage.SUGGEST_TYPE, 3000)
										} else {
											// This notice does not stop the flow; the dialog, the
											// state updates and the prepare call below still run
											// without an SD card.
											if (!AirType.isStoragePlaneType(drone)
												&& !drone.sdCardStatus.isSdcardStatus) {
												noticeTip(getString(R.string.hbs_sdcard_absence),
													AnimMessage.SUGGEST_TYPE, 3000)
											}
											// The recording-mode request is sent only when the
											// camera is in mode 0; in any other camera mode it is
											// skipped.
											if(drone.hCamera.getCameraMode() == 0) {
												drone.sendMsgAPIH517A.sendRecordingMode(12)
											}
											showTipMasterLensDialog()
											H517Constant.obtModeSwitchRxTime()
											originalityType = 30
											gzType = 1
											masterLensShowGo = false
											// Ends the MASTER_LENS setup by asking the presenter
											// for the PREPARE step of the great-master-lens mode,
											// passing zero for the remaining numeric arguments.
											hpresenter.detectOption(H517Constant.DetectOption.PREPARE.value,
												AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
												0f, 0f, 0)
										}
									}

								}
							}
						}

					}
				}
				hadDraw = false
			}
			"DELAYCAM" -> {
				// In normal use the link must be up first; developer mode or developer test skips
				// that check.
				if (!isDeveloperMode && !isDeveloperTest) {
					if (!drone.airConnectionStatus.isAirConnection) {
						noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
								drone.hCamera?.cameraMode!! == 0) {
							noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
									AnimMessage.SUGGEST_TYPE, 3000)
						} else {
							chooseDelayCamMode()
						}
					}
				} else {
					if (drone.hCamera?.snap_mode!! == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value &&
							drone.hCamera?.cameraMode!! == 0) {
						noticeTip(getString(R.string.Fuc_Operation_NeedCloseCTtis),
								AnimMessage.SUGGEST_TYPE, 3000)
					} else {
						chooseDelayCamMode()
					}
				}
			}
			"FULLSCENERY" -> {
				chooseFullScreenPicMode()
			}
			"SURROUND" -> {
				editorToolChanged(Common.EditorTools.NONE)
				// Set before setMode, so the mode switch runs with the flag already true.
				TypeCommon.sendPhoneLat = true
				// The preference defaults to false; for example, a plane type without surround
				// support and no stored flag goes to setMode(4).
				if(AirType.isSurroundTypePlaneType(drone) ||
					PreferencesUtils.getInstance().getBoolean("NEW_IT_SURROUNDDELAY", false)) {
					setMode(15)
				} else {
					setMode(4)
				}
			}
			"WAYPOINT" -> {
				// Waypoint and follow modes check only the 4G gate, not the air-link status.
				if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
					noticeTip(
						getString(R.string.agora_4g_no_feature_tip),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					editorToolChanged(Common.EditorTools.NONE)
					setMode(10)
				}
			}
			"FOLLOW" -> {
				if (drone.air4GData?.isOnoff4G!! && (!isTestMode())){
					noticeTip(
						getString(R.string.agora_4g_no_feature_tip),
						AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					TypeCommon.sendPhoneLat = true
					editorToolChanged(Common.EditorTools.NONE)
					gzType = 0
					setMode(11)
					hadDraw = false
				}
			}
			"RANGE_MOD" -> {
				editorToolChanged(Common.EditorTools.NONE)
				setMode(16)
			}
		}
		// Runs after every branch, so the dialog closes whether the mode started or a notice was
		// shown.
		modeChooseDialog?.dismiss()
	}


    /**
     * Hides the left view, the mode selection and the right map history view when the mode dialog
     * closes.
     */
    private fun onModeChooseDismiss(di: DialogInterface) {
        hintLeftView(false)
        showSelectModle(false)
        showRightMapHistoryView(false)
    }

    /**
     * Only one of the two mode dialogs is dismissed: the local one in the normal view, or the
     * fragment's own one in the VS view.
     */
    override fun dismissModeDialog() {
        if (!is717VsView()) {
            modeChooseDialog?.dismiss()
        } else {
            h717VSFragment?.dismissModeDialog()
        }
    }

    // 母镜头 提示
    private fun showTipMasterLensDialog() {
        // This flag is written only by `onTipLeftClick`; once it is true, the tip is never shown
        // again.
        val isNotTips: Boolean = PreferencesUtils.getInstance().getBoolean("NOTTIP_TIPMASTERLENS", false)
        if (isNotTips) {
            return
        }
        // Stops a second tip dialog from being stacked on top of one that is already showing.
        if (tipMasterLensDialog != null && tipMasterLensDialog!!.isShowing) {
            return
        }
        // The left button saves the opt-out, the right button only closes the dialog, and the
        // dismiss listener releases the field.
        val dialog: CommonDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TIPS)
                .setContent(R.string.originality_master_lens_tip)
                .setPicGif(R.raw.image_master_lens_tips)
                .setLeftButton(R.string.title_dont_prompt_again, this::onTipLeftClick)
                .setRightButton(R.string.i_got_it, this::onTipRightClick)
                .setDisListener { given0: DialogInterface -> onTipDismiss(given0) }
                .build()
        tipMasterLensDialog = dialog
        tipMasterLensDialog?.show()
    }

    /**
     * The preference is written before the dialog is dismissed, so the opt-out persists even if
     * dismissal fails.
     */
    private fun onTipLeftClick(di: DialogInterface, i: Int) {
        PreferencesUtils.getInstance().putBoolean("NOTTIP_TIPMASTERLENS", true)
        di.dismiss()
    }

    private fun onTipRightClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Runs after either button closes the dialog, and also when it is cancelled another way.
     */
    private fun onTipDismiss(di: DialogInterface) {
        tipMasterLensDialog = null
    }

    /**
     * Returns nothing and always ends with `setMode(12)`, whether or not the checks pass. For
     * example, at an altitude of 3.2, the low-height tip is shown and no menu dialog opens, but
     * mode 12 is still set.
     */
    private fun chooseOriginalMode(type: Int) {
        // The SD card request goes out before any check, even if the checks that follow fail.
        drone.sendMsgAPIH517A.sendSDCardRequestd()
        if (hpresenter.checkCanLineMode()) {
            // Altitude is tested before recording state, so a drone that is low and also recording
            // shows only the low-height tip.
            if (drone.airBaseParameters.altitude < 5f) {
                val str = getString(R.string.gz_low_heigt_error_one)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else if (drone.airMode.isRecord) {
                val str = getString(R.string.full_scenery_tips4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            } else {
                // A missing SD card is only reported; the mode is still entered
                if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                    val str = getString(R.string.hbs_sdcard_absence)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
                // The recording-mode command is sent only when `cameraMode` is 0; any other value
                // is left unchanged.
                if (drone.hCamera.cameraMode == 0) {
                    drone.sendMsgAPIH517A.sendRecordingMode(13)
                }
                showOriginalityVideoMemuDialog(type)
            }
        }
        setMode(12)
    }

    /**
     * Because every later check is guarded by `flag`, at most one notice appears. Unlike the other
     * choosers, `setMode(14)` runs only when all checks pass.
     */
    private fun chooseFullScreenPicMode() {
        var flag: Boolean = true
        if (!drone.airConnectionStatus.isAirConnection) {
            flag = false
            val str = getString(R.string.disconnected)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }

        if (flag && !AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                flag = false
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }


        if (flag) {
            // A RAW photo format blocks the mode.
            if (drone.hCamera.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value) {
                flag = false
                val str = getString(R.string.camera_tip4)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }

        }

        // Drones on the newer agreement report resolution and frame rate as separate values, and
        // both must match. For example, a 1080P resolution at any frame rate other than 30 fails
        // and shows `delay_cam_tips8`.
        if (AirType.isNewRESFPSAgreementAir(drone)) {
            val hbs_fps = drone.sdCardStatus.camFPS
            val is1080p30fps: Boolean = (drone.sdCardStatus.camRes == H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value) && hbs_fps == H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value
            if (flag && !is1080p30fps) {
                flag = false
                val str = getString(R.string.delay_cam_tips8)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }

        } else {
            // A null camera or a null resolution counts as a failure, not as a match.
            val resolution = drone.hCamera?.resolution
            if (flag) {
                if (resolution == null || CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value != resolution) {
                    flag = false
                    val str = getString(R.string.delay_cam_tips8)
                    noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }

        if (flag) {
            // The mode is blocked when the AE mode equals shutter priority.
            val isInvalEShetare: Boolean = drone.hCamera?.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value
            if (isInvalEShetare) {
                flag = false
                val str = getString(R.string.h517_tip31)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }

        if (flag) {
            // When the presenter is not in GPS mode, this method shows no notice of its own.
            if (!(hpresenter.isGPSMode)) {
                flag = false
            }
        }

        if (flag) {
            hpresenter.showFullSceneryPicTips()
            setMode(14)
        }
    }

    /**
     * The disconnect tip is shown even though `flag` starts as false, and then the later checks
     * are all skipped. `setMode(13)` always runs at the end.
     */
    private fun chooseDelayCamMode() {

        val isConn: Boolean = drone.airConnectionStatus.isAirConnection
        if (!isConn) {
            val str = getString(R.string.disconnected)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        var flag: Boolean = isConn
        // Detect V2 drones and storage-plane types skip the SD card check entirely.
        if (!AirType.isDetectV2(drone) && flag && !AirType.isStoragePlaneType(drone)) {
            if (!drone.sdCardStatus.isSdcardStatus) {
                flag = false
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
        if (flag && (drone.airMode.isRecord)) {
            flag = false
            val str = getString(R.string.full_scenery_tips4)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }

        // An empty gimbal version string or an unhealthy gimbal blocks the mode.
        if (flag && (TextUtils.isEmpty(drone.airBaseParameters.cloudVersion) || !drone.airBaseParameters.isCloudGood)) {
            flag = false
            val str = getString(R.string.Fuc_notopen_gimbalerror)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // Vertical shooting is detected by a byte value of 0x01, and its notice stays up for 5000
        // ms instead of 3000.
        if (flag && drone.hCamera.isVerShoot == 0x01) {
            flag = false
            val str = getString(R.string.Fuc_notopen_vershot)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 5000)
        }
        if (flag && (drone.hCamera.timerCamStatus == H717CameraParamenter.VPS_CTIS_ST_E.VPS_CTIS_ST_ONGOING.value)) {
            flag = false
            val str = getString(R.string.Fuc_Operation_NeedCloseCTtis)
            noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
        }
        // The delay camera dialog opens only when every check above has passed.
        if (flag) {
            delayCamDialog()
        }
        setMode(13)

    }

    private fun chooseLineMode() {
        // The editor tool is reset before the line-mode check, so it is cleared even when line
        // mode is refused.
        editorToolChanged(Common.EditorTools.NONE)
        if (hpresenter.checkCanLineMode()) {
            // Passes 7 to `setMode`; this happens only when the presenter allows line mode.
            setMode(6 + 1)
            // A missing SD card only triggers a notice, because the mode has already been set on
            // the line above.
            if (!AirType.isStoragePlaneType(drone) && !drone.sdCardStatus.isSdcardStatus) {
                val str = getString(R.string.hbs_sdcard_absence)
                noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
            }
        }
    }

    /**
     * 隐藏或恢复左侧控件及小窗地图、雷达视图
     *
     * @param isHint
     */
    private fun hintLeftView(isHint: Boolean) {
        // Hiding uses INVISIBLE for the left controls, so they keep their layout space, and GONE
        // for the small window and radar views.
        if (isHint) {
            findViewById<View>(R.id.alretra_501_five_mode_dialog).visibility = View.INVISIBLE
            findViewById<View>(R.id.h501m_option_left_fragment).visibility = View.INVISIBLE
            findViewById<View>(R.id.hbsSwitchs).visibility = View.INVISIBLE
            // Only the view currently used as the small window is touched, chosen by windowsTag.
            if (windowsTag == 1)
                findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
            else
                findViewById<View>(R.id.mapview).visibility = View.GONE
            findViewById<View>(R.id.radarButton).visibility = View.GONE
            findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<View>(R.id.radarAir).visibility = View.GONE
            findViewById<View>(R.id.radarBg).visibility = View.GONE
            findViewById<View>(R.id.radarPlane).visibility = View.GONE
        } else {
            findViewById<View>(R.id.alretra_501_five_mode_dialog).visibility = View.VISIBLE
            findViewById<View>(R.id.h501m_option_left_fragment).visibility = View.VISIBLE
            findViewById<View>(R.id.hbsSwitchs).visibility = View.VISIBLE
            // The "hide" tag on thumbnailMapChange decides whether the small window and radar come
            // back. With the tag set they are shown and the toggle is hidden; otherwise they stay
            // collapsed and only the toggle button is shown.
            if (findViewById<View>(R.id.thumbnailMapChange).tag == "hide"
            ) {
                if (windowsTag == 1)
                    findViewById<View>(R.id.cameraCircleLay).visibility = View.VISIBLE
                else
                    findViewById<View>(R.id.mapview).visibility = View.VISIBLE

                findViewById<View>(R.id.radarButton).visibility = View.VISIBLE
                findViewById<View>(R.id.radarAir).visibility = View.VISIBLE
                findViewById<View>(R.id.radarBg).visibility = View.VISIBLE
                findViewById<View>(R.id.radarPlane).visibility = View.VISIBLE
                findViewById<View>(R.id.thumbnailMapChange).visibility = View.GONE
            } else {
                if (windowsTag == 1)
                    findViewById<View>(R.id.cameraCircleLay).visibility = View.GONE
                else
                    findViewById<View>(R.id.mapview).visibility = View.GONE
                findViewById<View>(R.id.radarButton).visibility = View.GONE
                findViewById<View>(R.id.radarAir).visibility = View.GONE
                findViewById<View>(R.id.radarBg).visibility = View.GONE
                findViewById<View>(R.id.radarPlane).visibility = View.GONE
                findViewById<View>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            }
        }
    }

    /** 设置页或状态列表的“新手引导”：回到飞行界面时读一次并显示 */
    private fun callNewGuide() {
        if (PreferencesUtils.getInstance().getBoolean(Constants.H517A_USER_NEW_GUIDE, false)) {
            PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, false)
            showGuideDialog()
        }
    }

    private fun showGuideDialog() {
        // The guide content depends on the drone's current airSelectMode, and the presenter learns
        // of the dismissal through showGuideOver.
        val guideDialog = NewGuideDialog(this, app.drone.airBaseParameters.airSelectMode)
        guideDialog.setOnDismissListener { hpresenter.showGuideOver() }
        guideDialog.show(this)
    }

    // 定位服务未开启时提示用户去设置页开启
    private fun openGPSTips() {
        // The prompt is limited to API level M and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkGPSIsOpen()) {
                val gpsDialog = MapChooseDialog(
                    this, getString(R.string.title_alert), getString(R.string.alretra_GPS_dont_opoen), getString(R.string.go_to_setting), getString(
                        R.string.cancel
                    ), 0
                )
                gpsDialog.show(this)
                gpsDialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
                    override fun doConfirm() {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // If registerActivity was never set, the safe call launches nothing but
                        // the dialog is still dismissed.
                        registerActivity?.launch(intent)
                        gpsDialog.dismiss()
                    }

                    override fun doCancel() {
                        gpsDialog.dismiss()
                    }
                })
            }
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        // When the device has no GPS hardware, a 3-second suggestion notice is shown and true is
        // returned, so openGPSTips shows no settings dialog.
        if (Utils.hasGPSDevice(this)) {
            val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            val hintGps = getString(R.string.alretra_no_gps_drvier)
            noticeTip(hintGps, AnimMessage.SUGGEST_TYPE, 3000)
            return true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_PLAY_SERVICES || requestCode == REQUEST_ACCOUNT_PICKER || requestCode == REQUEST_AUTHORIZATION) {
            if (requestCode == REQUEST_GOOGLE_PLAY_SERVICES) {

            } else if (requestCode == REQUEST_ACCOUNT_PICKER) {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    val accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    if (accountName != null) {
                        val settings = getPreferences(Context.MODE_PRIVATE)
                        val editor = settings.edit()
                        editor.putString(PREF_ACCOUNT_NAME, accountName)
                        editor.apply()
                    }
                }
            }
        }
    }

    /**
     * 显示跟我拍选择框
     */
    private fun showImageFollowMe() {
        // Any open follow-type dialog is closed through the presenter before the image-follow
        // guide dialog (type 1) is shown.
        hpresenter.disChooseFollowTypeWDialog()
        val title = this.getString(R.string.h501m_choose_fllow)
        val content = this.getString(R.string.alretra_image_follow_dialog)
        val mDialog = OriginalityGuideDialog(this, title, content, 1)
        mDialog.show(this)
        mDialog.setClicklistener(ImageFollowMeClickListener(mDialog, this))
    }

    private fun sendCloudData(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Stores the value before sending, so later step presses in sentCloundClick start from this
     * position.
     */
    fun sendCloudPlatform(lastServo_raw: Int) {
        lastServoRaw = lastServo_raw
        hpresenter.sendCloudPlatform(lastServo_raw)
    }

    /**
     * Type 1 moves the gimbal down by 100 raw units, and any other type moves it up by 100. The
     * result is then clamped to [minCloundAngle, maxCloundAngle]. For example, if lastServoRaw is
     * 50 below maxCloundAngle, pressing up stores maxCloundAngle rather than max + 50.
     */
    override fun sentCloundClick(type: Int) {
        val tmpCloud: Int
        val downSpeed = 100
        tmpCloud = if (type == 1) {
            lastServoRaw - downSpeed
        } else {
            lastServoRaw + downSpeed
        }
        // The upper clamp is applied first and the lower clamp second, so the lower bound wins if
        // both apply.
        lastServoRaw = if (tmpCloud > Constants.maxCloundAngle) Constants.maxCloundAngle else tmpCloud
        lastServoRaw = if (lastServoRaw < Constants.minCloundAngle) Constants.minCloundAngle else lastServoRaw
        hpresenter.sendCloudPlatformClick(lastServoRaw)
    }

    /**
     * Resends the stored value unchanged through the non-click send path.
     */
    override fun sentCloundSpeek() {
        hpresenter.sendCloudPlatform(lastServoRaw)
    }
    /**************************************自动降落***************************************************/
    /***********************************停图模式降落**************************************************/
    override fun startPark() {
        // Guarded by isDetectionMode, so a repeated start while detection is active does nothing.
        if (!isDetectionMode) {
            // Detection needs the video as the main view, so when the map is the main view
            // (windowsTag 1) the presenter swaps them first.
            if (windowsTag == 1)//地图转视频
                hpresenter.switchPlay()
            startOrStopDetectionMode(true)
            // The parking overlay is given the full screen size, which matches the screen scaling
            // used for tagX/tagY in updateParkPosition.
            findViewById<ParkingControlView>(R.id.parkingLay).setParkLayListener(screenWidth, screenHeight)
            if (videoFragment != null) {
                videoFragment!!.parkInit()
            }
            hpresenter.isParking(true)
            if (rightOptionFragment != null) {
                // The right panel refreshes its mode display using the presenter's isAutoParking
                // flag, which was just set by isParking(true).
                rightOptionFragment!!.setAirMode(drone.airMode.airCurrentMode, hpresenter.isAutoParking)
            }
            commNiticeMessage(this.getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }
    /**
     * 更新降落位置
     */
    override fun updateParkPosition(videoType: Int, position: ParkPosition, dealTime: Long) {
        // Drones matching AirType.isDetectV2 return immediately, so they send nothing and post no
        // park messages.
        if (AirType.isDetectV2(drone)) {//不支持降落功能
            return
        }
        // opt_code 1 means a target was found. tagX = screenWidth * c_x / playWidth, so with
        // screenWidth 1920, playWidth 640 and c_x 320, tagX is 960. The box corners are c_x ±
        // radius and c_y ± radius, rescaled from the play size to the detection-picture size.
        if (position.opt_code == 1) {//正常识别位置
            tagX = (screenWidth.toDouble() * position.c_x / playWidth).toInt()
            tagY = (screenHeight.toDouble() * position.c_y / playHeight).toInt()

            parkX = ((position.c_x - position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkX2 = ((position.c_x + position.radius).toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            parkY = ((position.c_y - position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            parkY2 = ((position.c_y + position.radius).toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // PARK_WHAT_2 is posted only when centre and radius are all positive, so a result with
            // opt_code 1 and a zero radius still updates the box but posts no message.
            if (position.c_x > 0 && position.c_y > 0 && position.radius > 0) {
                val message = parkHandler?.obtainMessage()
                message!!.what = H517Constant.PARK_WHAT_2
                parkHandler?.sendMessage(message)
            }
        } else {//未识别到位置
            parkX = 0
            parkX2 = 0
            parkY = 0
            parkY2 = 0
            val message = parkHandler?.obtainMessage()
            message!!.what = H517Constant.PARK_WHAT_3
            parkHandler?.sendMessage(message)
        }
        // Sent on every call that gets past the isDetectV2 check, including the all-zero box. It
        // is stamped with the current time rather than dealTime.
        hpresenter.sendDetectPosition(parkX, parkY, parkX2, parkY2, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, System.currentTimeMillis())

        // PARK_WHAT_1 carries a text of the position and dealTime; dealTime is used only here.
        val message = parkHandler?.obtainMessage()
        message!!.what = H517Constant.PARK_WHAT_1
        message.obj = "position = " + position + " time = " + dealTime
        parkHandler?.sendMessage(message)
    }

    /**
     * 停止降落流程
     */
    override fun stopPark() {
        // Presenter and video teardown happen only while the presenter reports auto parking. The
        // overlay hide and the QUIT command below always run.
        if (hpresenter.isAutoParking) {
            hpresenter.isParking(false)
            if (videoFragment != null) {
                videoFragment!!.stopPark()
            }
        }
        findViewById<ParkingControlView>(R.id.parkingLay).setVisibility(View.GONE)
        parkController?.stopPark(0)
        parkController = null
        // Sends QUIT for the AUTO_PARK_SEND mode with zero coordinates and zero last argument.
        hpresenter.detectOption(H517Constant.DetectOption.QUIT.value, AirModeConstantH501M.OriginalityMode.AUTO_PARK_SEND.value.toShort(), 0f, 0f, 0)
        quitAutoPark = true

    }

    /**
     * 快降模式
     */
    override fun quickParkMode() {
        // The running flag is cleared through the application's drone before the park-down speed
        // is set and detection mode 14 is stopped with false.
        app.drone.airBaseParameters.setGZRuning(false)
        drone.airBaseParameters.setParkDownSpeek(-1)
        startOrStopDetectionMode(false, 14)
    }

    override fun updateHomeMarker(latitude: Double, longitude: Double) {
        gestureMapFragment?.updateHomeMarker(latitude, longitude)
        // findViewById returns null when no radarBg view is in the current layout, and the safe
        // call then skips setting the radar home location.
        val view = findViewById<RaderShowView>(R.id.radarBg)
        view?.setHomeLocation(latitude, longitude)
    }

    /**
     * 检查本机是否为维修设备，测试模式或维修设备时显示调试日志界面
     */
    private fun initTest() {
        val serviceConfig = PreferencesUtils.getInstance().serviceConfig
        if (serviceConfig != null) {

            val maintenance_equipment = serviceConfig.config.maintenance_equipment

            // The empty default makes the isEmpty check fail, so a device with no stored test
            // phone ID is never treated as a maintenance device.
            val tPhoneID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
            // The flag is reset only when a service config exists; with a null config the previous
            // value is kept.
            isMaintenanceDevice = false
            // contains is a substring match, so an equipment string "A123,B456" also matches a
            // stored ID "123".
            if (!TextUtils.isEmpty(tPhoneID) && !TextUtils.isEmpty(maintenance_equipment) && maintenance_equipment.contains(tPhoneID)) {
                LogX.e("testerID----- 维修设备$tPhoneID")
                isMaintenanceDevice = true
            }
        }
        // Either test mode or a maintenance device is enough to show the log layout.
        if (isTestMode() || isMaintenanceDevice) {
            if (debugFragment == null) {
                debugFragment = DebugFragment()
                // commitAllowingStateLoss lets the add go through even after the activity state
                // was saved, at the risk of the add being lost on restore.
                supportFragmentManager.beginTransaction().add(com.exo.flyblackhawk.R.id.debugFrag, debugFragment!!).commitAllowingStateLoss()
                findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.VISIBLE
                initMouseDeBugView()
            }
        } else
            findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE
    }

    //TODO 定时拍初始化
    private fun delayCamDialog() {
        // Image wrapping is turned off before the panel is shown; nothing in this method turns it
        // back on.
        drone.airMode.imageWrapping = false
        // Focus is switched here when the panel opens, and again before each mode starts, after
        // that mode's checks pass.
        hpresenter.focusChangeCam(true)
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.VISIBLE
        delayCamFragment = DelayCamFragment()
        // replace takes out any fragment already in the layout, so reopening the panel never
        // stacks two instances; commitAllowingStateLoss does not throw once state is saved, but
        // the change can be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(
                com.exo.flyblackhawk.R.id.delayCamLay, delayCamFragment!!
        ).commitAllowingStateLoss()
        // The listener is set on the instance just committed, so callbacks always belong to the
        // panel that is visible now.
        delayCamFragment?.setClicklistener(object : DelayCamFragment.OnCommonClickListenerInterface {
            // Going back stops the surround run first and then clears the drawn line-mode path
            // from the map.
            override fun onDelayBack() {
                hpresenter.stopDCamSurround()
                cleanLineModeMap()
            }

            override fun selectCamMode(type: Int) {
                // With 4G on, every type except TIPSFREEDELAYCAM is refused unless isTestMode is
                // true, in which case the checks below still run.
                if (drone.air4GData.isOnoff4G && type != ViewConstant.TIPSFREEDELAYCAM) {
                    if (isTestMode()){
                        //nothing todo
                    }else{
                        val tips = getString(R.string.agora_4g_no_feature_tip)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                }
                // Only the surround type runs the full set of checks and starts at once; any other
                // type falls through to showDelayTips alone.
                if (type == ViewConstant.NEWTIPSRROUNDDELAYCAM) {
                    if (!drone.airConnectionStatus.isAirConnection) {
                        val tips = getString(R.string.disconnected)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // Storage plane types skip the SD-card presence check.
                    if (!AirType.isStoragePlaneType(drone)&&!drone.sdCardStatus.isSdcardStatus) {
                        val tips = getString(R.string.hbs_sdcard_absence)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (drone.airMode.isRecord) {
                        val tips = getString(R.string.full_scenery_tips4)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // On these models the camera must not be in mode 1; in that case the user is
                    // told to switch to snap mode.
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.hCamera.cameraMode == 1) {
                            val strError = getString(R.string.Fuc_Operation_NeedSnapMode)
                            noticeTip(strError, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // lowBatteryNumber returning true stops the start; any message is left to the
                    // presenter.
                    if (hpresenter.lowBatteryNumber()){
                        return//电量不足
                    }

                    // Drones with both SD and internal storage check only the free space of the
                    // store selected now; for example, internal selected with drone_surplus 420 is
                    // refused, because the test is <=, while 421 passes.
                    if(AirType.isSDAndInternalStoragePlaneType(drone)){//只有空余大于420 那么才允许开启延时摄影 如果小于420 那么就不允许任何功能
                        if (drone.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value){
                            if (drone.sdCardStatus.drone_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }else{
                            if (drone.sdCardStatus.sd_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }else{
                        // Other drones are also refused when sdStatus is 7, whatever the free
                        // space.
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            // Only the tip text differs by model; the refusal is the same.
                            val tips = if (AirType.isDetect817DorC9(drone)){
                                getString(R.string.download_error_sdcard_not_free_817D)
                            }else{
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // GPS mode and altitude are required unless type equals the Free value.
                    if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value){
                        if (!hpresenter.isGPSMode) return
                        // An altitude of 4 is refused and 5 passes, because the test is strictly
                        // below 5.
                        if (drone.airBaseParameters.altitude < 5){
                            val tips = getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    hpresenter.focusChangeCam(true)
                    hpresenter.showDelayTips(type)
                    //选择模式了就隐藏
                    delayCamFragment?.parameterMode()
                    findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
                    H517Constant.obtModeSwitchRxTime()
                    originalityType = 17
                    gzType = 1
                    // Surround enters with every numeric parameter zero, the image photography
                    // type and the enter action; the actual values come later through other
                    // callbacks.
                    hpresenter.startDelayMode(0, 0, 0f, 0,0,0, H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value, H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.value)
                    return
                }
                // Types other than surround only get their tip at this point, with none of the
                // checks above.
                hpresenter.showDelayTips(type)
            }

            override fun startDelayMode(
                shutterSpeed: Int,
                videoLength: Int,
                speed: Float,
                radius: Int,
                turnDirection: Int,
                yaw: Int,
                type: Int,
                action: Int
            ) {
                // Connection and recording checks apply to every type, the image type included.
                if (!drone.airConnectionStatus.isAirConnection) {
                    val tips = getString(R.string.disconnected)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airMode.isRecord) {
                    val tips = getString(R.string.full_scenery_tips4)
                    noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                // The image type skips every check from here to the end of the block, including
                // the focus switch, and goes straight to the presenter.
                if (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value) {
                    if (!AirType.isStoragePlaneType(drone)&&!drone.sdCardStatus.isSdcardStatus) {
                        val tips = getString(R.string.hbs_sdcard_absence)
                        noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (AirType.isDetect817DorC9or717D(drone)) {
                        if (drone.hCamera.cameraMode == 1) {
                            val strError = getString(R.string.Fuc_Operation_NeedSnapMode)
                            noticeTip(strError, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    if (hpresenter.lowBatteryNumber()){
                        return//电量不足
                    }
                    // Same storage rule as in selectCamMode: a value of 420 or less in the
                    // selected store refuses the start.
                    if(AirType.isSDAndInternalStoragePlaneType(drone)){//只有空余大于420 那么才允许开启延时摄影 如果小于420 那么就不允许任何功能
                        if (drone.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value){
                            if (drone.sdCardStatus.drone_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }else{
                            if (drone.sdCardStatus.sd_surplus <= 420){
                                val tips = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        }
                    }else{
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            val tips = if (AirType.isDetect817DorC9(drone)){
                                getString(R.string.download_error_sdcard_not_free_817D)
                            }else{
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // The Free and image types both skip the GPS and altitude checks; all other
                    // types need GPS mode and an altitude of at least 5.
                    if ((type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_Free.value) && (type != H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value)){
                        if (!hpresenter.isGPSMode) return
                        if (drone.airBaseParameters.altitude < 5){
                            val tips = getString(R.string.gz_low_heigt_error_one)
                            noticeTip(tips, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    // Focus is switched only for types that are not image, and only after every
                    // check has passed.
                    hpresenter.focusChangeCam(true)
                }
                // The panel's parameters are passed on unchanged; no value is clamped or converted
                // here.
                hpresenter.startDelayMode(
                    shutterSpeed,
                    videoLength,
                    speed,
                    radius,turnDirection,yaw,

                    type,
                    action
                )
            }

            // Marks that a radius has been set, then hands it to the presenter as it was received.
            override fun setSurroundRadio(radio: Int) {
                firstShowSDCam = true
                hpresenter.setSurroundRadio(radio)
            }
        })
        // Set only after setup has finished; the stabilization tip below does not affect it.
        isDelayModeClick = true

        // The tip follows the stored stabilization preference, which counts as on when it was
        // never saved; it uses the description style and stays 5000 rather than the 3000 used for
        // refusals.
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)) {
                val tips = getString(R.string.Timelapse_image_stability_openedtip)
                noticeTip(tips, AnimMessage.DESC_TYPE, 5000)
            } else {
                val tips = getString(R.string.Timelapse_image_stability_closedtip)
                noticeTip(tips, AnimMessage.DESC_TYPE, 5000)
            }
        }
    }

    // Type 1 only hides the container and keeps the fragment attached; any other value also
    // removes the fragment with commitAllowingStateLoss and nulls the reference. Every call clears
    // isDelayModeClick and tells the presenter the camera focus change is off.
    private fun removeCamFrag(type: Int) {
        hpresenter.focusChangeCam(false)
        isDelayModeClick = false
        if (type != 1 && delayCamFragment != null) {
            supportFragmentManager.beginTransaction().remove(delayCamFragment!!).commitAllowingStateLoss()
            delayCamFragment = null
        }
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
    }



    // Always refreshes the status view, then uses process to detect the end of a run. A sequence
    // 40, 90, 100, 100 shows the finish tip once at the first 100, because only a value below 100
    // re-arms needdelayCamShowFinish.
    override fun updateDelayCamShow(timeStr: String, numberStr: String, process: Int, processCam: Int) {
        findViewById<DelayStatusView>(R.id.delayShow).setDelayStatusH717(timeStr, numberStr, process)
        if (process == 100 && needdelayCamShowFinish) {
            val string = getString(R.string.delay_cam_tips5)
            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
            needdelayCamShowFinish = false
        }
        if (process < 100) {
            needdelayCamShowFinish = true
        }
        // At 100 the capture is done and processCam reports the camera's processing stage, drawn
        // by showDelayCamProcess.
        if (process == 100) {
            showDelayCamProcess(processCam)
            if (needdelayCamTimer) {
                needdelayCamTimer = false
                // Wait time scales with the total number of time-lapse frames.
                delayCamHandler?.postDelayed(delayCamRunnable, (drone.hCamera.delayTotalNumble / 125.0 * 85.0 * 1000).toLong())
            }
        }
    }

    // Below 100 it shows the ring and updates it only when the value changed; at exactly 100 it
    // hides the ring. Values above 100 change nothing.
    private fun showDelayCamProcess(processCam: Int) {
        if (processCam < 100) {
            if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.GONE) {
                findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.VISIBLE
            }
            if (tempProcessCam != processCam) {
                findViewById<CircularProgressView>(R.id.cpvDelayCamProgress).setProgress(processCam)
                findViewById<TextView>(R.id.tvDelayCamProgress).text = processCam.toString() + "%"
                tempProcessCam = processCam
            }
        }
        if (processCam == 100) {
            if (findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility == View.VISIBLE) {
                findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility = View.GONE
                tempProcessCam = 0
            }
        }
    }
    // Maps the camera's time-lapse status onto the UI. Starting and paused both count as running,
    // nostart ends a run, and -1, a value separate from the three named statuses, forces a full
    // reset.
    override fun isDelayCamRUn(isRunning: Int) {
        val cam_tlapse_status_starting: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val cam_tlapse_status_pause: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val cam_tlapse_status_nostart: Int = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        if (isRunning == cam_tlapse_status_starting || isRunning == cam_tlapse_status_pause) {
            delayCamRunning = true
            drone.airMode.originalityMode.setDelayCamRunning(true)
            findViewById<DelayStatusView>(R.id.delayShow).visibility = View.VISIBLE
            // Raises the status view above its siblings in h717HScreen so other overlays do not
            // cover it.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.delayShow))
            if (rightOptionFragment != null) {
                rightOptionFragment!!.isDelayCamRunning(isRunning)
            }
            isDelayModeClick = false
            if (findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                // Type 1 hides the picker but keeps delayCamFragment attached while the run goes
                // on.
                removeCamFrag(1)
            }
        } else if (isRunning == cam_tlapse_status_nostart) {
            // Acts only on the change from running, so repeated nostart reports do nothing.
            if (delayCamRunning) {
                if (modeFragment != null) {
                    modeFragment!!.setDelaynMode(false)
                }
                delayCamRunning = false
                drone.airMode.originalityMode.setDelayCamRunning(false)
                // The status view stays up while full-scenery mode is flagged as running.
                if (!isFSceneryPicModeRunning) {
                    findViewById<DelayStatusView>(R.id.delayShow).visibility = View.GONE
                    findViewById<DelayStatusView>(R.id.delayShow).setGoneDelayView()
                }
                if (rightOptionFragment != null) {
                    rightOptionFragment!!.isDelayCamRunning(isRunning)
                }
            }
        } else if (isRunning == -1) {
            if (modeFragment != null) {
                modeFragment!!.setDelaynMode(false)
            }
            delayCamRunning = false
            findViewById<DelayStatusView>(R.id.delayShow).visibility = View.GONE
            findViewById<DelayStatusView>(R.id.delayShow).setGoneDelayView()
            if (rightOptionFragment != null) {
                rightOptionFragment!!.isDelayCamRunning(isRunning)
            }
            // The fragment is removed if it still exists or if its container is still visible,
            // which covers a container left visible after type 1 hid nothing.
            if (delayCamFragment != null || findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility == View.VISIBLE) {
                removeCamFrag(0)
            }
            drone.airMode.originalityMode.setDelayCamRunning(false)
        }
    }

    // Coordinates are dropped unless a time-lapse is running or its mode was picked. When they are
    // forwarded, the map centres on the aircraft only on the first update after firstShowSDCam is
    // set.
    override fun updateSDCamModeMap(mLat: Double, mLon: Double) {
        if (!delayCamRunning && !isDelayModeClick) {
            return
        } else {
            if (gestureMapFragment != null) {
                gestureMapFragment!!.updateSDCamModeMap(mLat, mLon)
            }
            if (firstShowSDCam) {
                if (gestureMapFragment != null) {
                    gestureMapFragment!!.airToCenter()
                }
                firstShowSDCam = false
            }
        }
    }

    override fun showFSceneryPicDialog() {
        fSceneryPicDialog()
    }

    // Shows the shared container, puts a new FullSceneryPicFragment into it, and attaches the
    // start handler. Each failed check shows a 3000 ms suggestion tip, or returns silently for GPS
    // and battery checks that the presenter handles, and then returns before startFullSceneryPic
    // runs.
    private fun fSceneryPicDialog() {
        findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.VISIBLE
        fSceneryPicFragment = FullSceneryPicFragment()
        supportFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.delayCamLay, fSceneryPicFragment!!).commitAllowingStateLoss()
        if (fSceneryPicFragment != null) {
            fSceneryPicFragment!!.setClicklistener(object : FullSceneryPicFragment.OnCommonClickListenerInterface {
                override fun startFullSceneryPicMode(type: Int) {
                    // Order of checks: not recording, GPS mode, battery, altitude of at least 5,
                    // then free storage.
                    if (drone.airMode.isRecord()) {
                        //不能拍照
                        val string = getString(R.string.full_scenery_tips4)
                        noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    if (hpresenter.isGPSMode.not()) return
                    if (hpresenter.lowBatteryNumber()) return
                    if (drone.airBaseParameters.altitude < 5) {
                        val string = getString(R.string.gz_low_heigt_error_one)
                        noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                        return
                    }
                    // For planes with both SD and internal storage, the free space is checked on
                    // whichever store is selected; otherwise the SD card is checked, and an
                    // sdStatus of 7 also blocks.
                    if (AirType.isSDAndInternalStoragePlaneType(drone)) {
                        if (drone.sdCardStatus != null && drone.sdCardStatus.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
                            if (drone.sdCardStatus.drone_surplus <= 420) {
                                val string = getString(R.string.download_error_sdcard_not_free_817D)
                                noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                                return
                            }
                        } else if (drone.sdCardStatus.sd_surplus <= 420) {
                            val string = getString(R.string.download_error_sdcard_not_free_817D)
                            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    } else {
                        if (drone.sdCardStatus.sd_surplus <= 420 || drone.sdCardStatus.sdStatus == 7) {
                            // The message text depends only on the plane type; the blocking
                            // condition is the same.
                            val string: String = if (AirType.isDetect817DorC9(drone)) {
                                getString(R.string.download_error_sdcard_not_free_817D)
                            } else {
                                getString(R.string.download_error_sdcard_not_free)
                            }
                            noticeTip(string, AnimMessage.SUGGEST_TYPE, 3000)
                            return
                        }
                    }
                    hpresenter.startFullSceneryPic(type)
                }
            })
        }
        // Marks the mode as picked. Running state is tracked separately in
        // isFSceneryPicModeRunning.
        isFSceneryPicModeClick = true
    }

    // The type argument is not read; the call does nothing if no fragment is shown, otherwise it
    // hides the container and removes the fragment.
    private fun removefSceneryPicFrag(type: Int) {
        if (fSceneryPicFragment != null) {
            findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(fSceneryPicFragment!!).commitAllowingStateLoss()
            fSceneryPicFragment = null
        }
    }

    // The view is always updated, but it is shown and raised only while the mode is flagged
    // running and the view is not yet visible, so raising happens once and not on every update.
    override fun updateFullSceneryPic(numbStr: String, toInt: Int) {
        findViewById<DelayStatusView>(R.id.delayShowFullPic).updateFullScenery(numbStr, toInt)
        if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility != View.VISIBLE && (isFSceneryPicModeRunning)) {
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById(R.id.delayShowFullPic))
            findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.VISIBLE
        }
    }

    /**
     * Presenter callback for the full-scenery photo run. Both branches copy the local running flag
     * to drone.airMode.originalityMode. Both also end by clearing the click flag and removing the
     * photo menu, so the menu closes whether the run started or stopped.
     */
    override fun fullSceneryPicRunning(started: Boolean) {
        if (started) {
            isFSceneryPicModeRunning = true
            drone.airMode.originalityMode.isFullSceneryCamRunning = true
            // The delay view is raised and shown only when it is hidden, so repeated start
            // callbacks leave the layout order alone; bringChildToFront puts it above its siblings
            // in h717HScreen.
            if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.GONE) {
                findViewById<PercentFrameLayout>(R.id.h717HScreen)
                    .bringChildToFront(findViewById<DelayStatusView>(R.id.delayShowFullPic))
                findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.VISIBLE
            }
        } else {
            //检测V2机型恢复普通拍照模式
            if (AirType.isDetectV2(drone)) {
                // Only detect-V2 aircraft have their camera set back to normal snap mode when the
                // run ends.
                drone.sendMsgAPIH517A?.sendCameraParameterH717(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                    H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
                )
            }
            isFSceneryPicModeRunning = false
            drone.airMode.originalityMode.isFullSceneryCamRunning = false
            // The view is hidden and setGoneDelayView is called only if it was visible, so a stop
            // without a prior start changes nothing on screen.
            if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.VISIBLE) {
                findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.GONE
                findViewById<DelayStatusView>(R.id.delayShowFullPic).setGoneDelayView()
            }
        }
        //移除操作框显示状态和在执行中的状态
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    //全景照片中检测到相机不在线处理
    private fun fullSceneryCamOnDisC(status: Int) {
        // Same teardown as the stop branch of fullSceneryPicRunning, except the camera snap mode
        // is not reset.
        isFSceneryPicModeRunning = false
        drone.airMode.originalityMode.isFullSceneryCamRunning = false
        if (findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility == View.VISIBLE) {
            findViewById<DelayStatusView>(R.id.delayShowFullPic).visibility = View.GONE
            findViewById<DelayStatusView>(R.id.delayShowFullPic).setGoneDelayView()
        }
        //移除操作框显示状态和在执行中的状态
        isFSceneryPicModeClick = false
        removefSceneryPicFrag(1)
    }

    /**
     * Opens the creative menu fragment and passes type to it as the string argument "args". Type 2
     * also runs the helix altitude check right away, the same check as choosing helix inside the
     * menu.
     */
    private fun showOriginalityVideoMemuDialog(type: Int) {
        //当前正在执行其中动作
        isOriginalityModeClick = true

        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
        orgVideoMemuDialog =
            OriginalityVideoDialogH717Fragment()
        val bundle = Bundle()
        bundle.putString("args", type.toString())
        orgVideoMemuDialog?.arguments = bundle
        // When the camera mode is 0, recording mode 14 is requested before the menu appears.
        if (drone.hCamera.cameraMode == 0) {
            drone.sendMsgAPIH517A.sendRecordingMode(14)
        }

        val ts = supportFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the container; commitAllowingStateLoss lets
        // the commit go through even after state has been saved, though the change is then lost on
        // restore.
        ts.replace(com.exo.flyblackhawk.R.id.originalityLay, orgVideoMemuDialog!!).commitAllowingStateLoss()
        orgVideoMemuDialog?.setClicklistener(object :
            OriginalityVideoDialogH717Fragment.OnCommonClickListenerInterface {
            override fun startFlickMode(type: Int) {
                this@H717AActivity.flickMode = type
            }

            override fun helixStart() {
                // Helix start is refused while recording: the tip shows for 3000 ms and no start
                // command is sent.
                if (drone.airMode.isRecord) {
                    noticeTip(
                        getString(R.string.full_scenery_tips4),
                        AnimMessage.SUGGEST_TYPE,
                        3000
                    )
                    return
                }
                hpresenter.sendFullSceneryStart()
            }

            override fun helixSetAngle(angle: Int) {
                hpresenter.sendFullSceneryAngle(angle.toFloat())
            }

            override fun helixSetSpeed(speed: Int) {
                hpresenter.sendFullScenerySpeed(speed.toFloat())
            }

            override fun ellipseTurn(type: Int) {
                hpresenter.sendEllipseTurn(type)
                ellipseTurn = type
            }

            override fun setRocketDistance(dis: Int) {
                rocketDistance = dis
            }

            override fun selectMode(type: String) {
                // A selection equal to backStr is ignored entirely.
                if (backStr != type) {
                    if (H517Constant.helixCameraStr == type) {
                        // Altitude 4.9 shows the low-height tip and leaves originalityType
                        // unchanged; 5.0 passes and sets it to 18.
                        if (drone.airBaseParameters.altitude < 5.0f) {
                            noticeTip(
                                getString(R.string.gz_low_heigt_error_one),
                                AnimMessage.SUGGEST_TYPE,
                                3000
                            )
                        } else {
                            originalityType = 18
                            // The guide shows unless SHOW_GUIDE_FULLSCENERY has been stored as
                            // false; the default is true, so it shows when the key is absent.
                            if (PreferencesUtils.getInstance()
                                    .getBoolean("SHOW_GUIDE_FULLSCENERY", true)
                            ) {
                                showOriginalityGuide(H517Constant.helixCameraStr)
                            }
                        }
                    } else if (H517Constant.ellipseStr == type) {
                        // The four prepared modes follow the same order: record the switch time,
                        // mark step two, set originalityType and gzType, then send PREPARE with
                        // the mode value as a Short and zeroed parameters.
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 19
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("11" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 11
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("20" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 20
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    } else if ("22" == type) {
                        H517Constant.obtModeSwitchRxTime()
                        showStepTwo = true
                        originalityType = 22
                        gzType = 1
                        hpresenter.detectOption(
                            H517Constant.DetectOption.PREPARE.value,
                            AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                            0.0f, 0.0f, 0
                        )
                    }
                }
            }
        })
        // Type 2 repeats the helix branch of selectMode without going through the backStr check.
        if (type == 2) {
            if (drone.airBaseParameters.altitude < 5.0f) {
                noticeTip(
                    getString(R.string.gz_low_heigt_error_one),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            } else {
                originalityType = 18
                if (PreferencesUtils.getInstance().getBoolean("SHOW_GUIDE_FULLSCENERY", true)) {
                    showOriginalityGuide(H517Constant.helixCameraStr)
                }
            }
        }
    }

    /**
     * Hides the container and removes the fragment unless it is already being removed. The
     * reference is dropped in both cases, so the next show creates a new fragment.
     */
    private fun removeOriginalityFrag(type: Int) {
        isOriginalityModeClick = false
        findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
        if (orgVideoMemuDialog != null) {
            if (!orgVideoMemuDialog!!.isRemoving) {
                val ts = supportFragmentManager.beginTransaction()
                ts.remove(orgVideoMemuDialog!!).commitAllowingStateLoss()
            }
            orgVideoMemuDialog = null
        }
    }

    fun goEllipseDraw() {
        // The threshold is strictly above 4, so altitude 4.5 passes and 4.0 fails, unless
        // developer mode is on.
        if (drone.airBaseParameters.altitude > 4 || gzDeveloperMode) {
            if (windowsTag == 1) {
                hpresenter.switchPlay()
            }
            noticeTip(
                getString(R.string.h_gz_error_6),
                AnimMessage.SUGGEST_TYPE,
                3000
            )
            // Detection mode is turned on before finger drawing starts.
            startOrStopDetectionMode(true)
            startFingerDraw()
        } else {
            noticeTip(getString(R.string.tips49), AnimMessage.SUGGEST_TYPE, 3000)
        }
    }

    /**
     * A true value sets type 18 and closes the menu; false only records the flag.
     */
    override fun fullSceneryVideoStarted(started: Boolean) {
        fullSceneryVideoRunning = started
        if (started) {
            originalityType = 18
            removeOriginalityFrag(1)
        }
    }

    //椭圆模式启动结果回调
    override fun ellipseStartSuccess(success: Boolean) {
        // In the VS view the result is forwarded to h717VSFragment, and none of this activity's
        // state changes.
        if (this.is717VsView()) {
            h717VSFragment?.ellipseStartSuccess(success)
        } else {
            if (success) {
                // A zoom above 10, for example 12, is set back to 1.0 with appSetCamZoom cleared
                // before drawing begins.
                if (drone.hCamera.camZoom > 10) {
                    drone.hCamera?.appSetCamZoom = false
                    sentFocalData(1.0)
                }

                if (!ellipseRunning) {
                    goEllipseDraw()
                    isOriginalityModeClick = false
                    findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
                }
                ellipseRunning = true
                originalityType = 19
            } else {
                // On failure, detection mode is stopped with code 15, and ellipseRunning and
                // originalityType stay as they were.
                startOrStopDetectionMode(false, 15)
            }
        }
    }

    /**
     * Result of a rocket start request. On success, a zoom above 10 is reset by clearing
     * appSetCamZoom and then sending focal 1.0, so camZoom 12 sends 1.0 while camZoom 10 is left
     * alone. On failure it calls startOrStopDetectionMode(false, 16).
     */
    override fun rocketStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.rocketStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // On the first success this starts the ellipse draw, clears the click flag and hides
            // originalityLay; a later success while running only refreshes the flag and
            // originalityType.
            if (!roketRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            roketRunning = true
            originalityType = 11
        } else {
            startOrStopDetectionMode(false, 16)
        }
    }

    /**
     * Same flow as rocketStartSuccess, using goAwayRunning, originalityType 20 and failure type
     * 17.
     */
    override fun goAwayStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.goAwayStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!goAwayRunning) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            goAwayRunning = true
            originalityType = 20
        } else {
            startOrStopDetectionMode(false, 17)
        }
    }

    /**
     * Unlike rocket and go-away, a first success only starts the ellipse draw; originalityLay and
     * isOriginalityModeClick are left unchanged. Failure passes type 22.
     */
    override fun masterLensStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.masterLensStartSuccess(success)
            return
        }
        if (success) {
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
            startOrStopDetectionMode(false, 22)
        }
    }

    /**
     * Range mode neither starts the ellipse draw nor sets originalityType. A first success shows a
     * 3000 ms suggestion tip, then calls removeOriginalityFrag(0) and hintRangeModeView.
     */
    override fun rangeModeStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.rangeModeStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!rangeModeRunning) {
                noticeTip(
                    getString(R.string.start_stretching_distance),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
                removeOriginalityFrag(0)
                hintRangeModeView()
            }
            rangeModeRunning = true
        } else {
            // On failure the presenter is told to stop the range display and the flag is cleared,
            // so the next success shows the tip again; removeOriginalityFrag gets 1 here instead
            // of 0.
            hpresenter.sendShowRangeStop()
            rangeModeRunning = false
            removeOriginalityFrag(1)
            hintRangeModeView()
        }
    }

    /**
     * Same flow as rocketStartSuccess with originalityType 22 and failure type 20, except that the
     * first-time setup also requires creativityDrawView.cancelFrame to be false.
     */
    override fun driftStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.driftStartSuccess(success)
            return
        }
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            // If cancelFrame is true on the first success, the setup is skipped but driftRunning
            // is still set below, so later successes skip it as well.
            if (!driftRunning && !findViewById<CreativityDrawView>(R.id.creativityDrawView).cancelFrame) {
                goEllipseDraw()
                isOriginalityModeClick = false
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.GONE
            }
            driftRunning = true
            originalityType = 22
        } else {
            startOrStopDetectionMode(false, 20)
        }
    }
    /**
     * Has no VS-view hand-off. Like drift, the first ellipse draw needs cancelFrame to be false,
     * and like master lens it leaves originalityLay as it is. Originality type is 17 and failure
     * type is 21.
     */
    override fun delayDigicamSuccess(success: Boolean) {
        if (success) {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(1.0)
            }
            if (!delayDigicamRunning && !findViewById<CreativityDrawView>(R.id.creativityDrawView).cancelFrame) {
                goEllipseDraw()
            }
            delayDigicamRunning = true
            originalityType = 17
        } else {
            startOrStopDetectionMode(false, 21)
        }
    }
    /**
     * Only tracks the running flag; on failure it also calls setBeginnerMode(false) on
     * modeFragment when that fragment exists.
     */
    override fun beginnerStartSuccess(success: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.beginnerStartSuccess(success)
            return
        }
        if (success) {
            beginnerRunning = true
        } else {
            beginnerRunning = false
            // A local copy reads the mutable property once for the null-safe call.
            val modeFragment = modeFragment
            modeFragment?.setBeginnerMode(false)
        }
    }

    /**
     * Acts only for drone types matched by AirType.isDetect817DorC9or717D; for other types
     * bz_layout is not touched.
     */
    override fun updateAvoidanceView() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            // Hide the overlay when the link is down, avoidance is off, or neither front nor back sensor is healthy
            if (!airIsConnection || drone.airMode.avoidanceStatus == 0 ||
                drone.avoidanceData.forward.isHealth == 0 && drone.avoidanceData.back.isHealth == 0
            ) {
                // avod is stopped only on the change from visible to hidden, so repeated hidden
                // updates do nothing.
                if (findViewById<View>(R.id.bz_layout).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.bz_layout).visibility = View.GONE
                    avod?.stop()
                }
                return
            }
            if (avod == null) {
                avod = AvoidanceShow()
            }
            // The WIND_OPTION preference is switched off only at the change from hidden to
            // visible, and only when it is currently true.
            if (findViewById<View>(R.id.bz_layout).visibility == View.GONE) {
                findViewById<View>(R.id.bz_layout).visibility = View.VISIBLE
                if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) {
                    PreferencesUtils.getInstance().putBoolean(Constants.WIND_OPTION, false)
                }
            }
            // Every update that leaves the overlay visible redraws it from the current drone data,
            // the window decor view and the test-mode flag.
            avod?.updateAvoidanceView(drone, this@H717AActivity.window.decorView, this@H717AActivity, isTestMode())
        }
    }

    /**
     * Title and content stay empty for any type other than ellipseStr or helixCameraStr, and such
     * a type maps to checkType 0, the same as ellipse.
     */
    private fun showOriginalityGuide(type: String){
        var title = ""
        var content = ""
        if(type==H517Constant.ellipseStr){
            title = getString(R.string.circleCamera)
            content = getString(R.string.h_rocket_mode_guide_2)
        }else if(type==H517Constant.helixCameraStr){
            title = getString(R.string.helixCamera)
            content = getString(R.string.h_rocket_mode_guide_3)
        }
        val dialog = OriginalityGuideDialog(this,title,content,2)
        dialog.show(this)
        dialog.setClicklistener(object : OriginalityGuideDialog.OnCommonClickListenerInterface {
            // Computed once, when the listener object is created, from the type passed to the
            // dialog.
            private val checkType = when(type){
                H517Constant.ellipseStr->0
                H517Constant.helixCameraStr->1
                else ->0
            }
            override fun onClick(v: View?) {
                v?.let {
                    when(it.id){
                        R.id.originality_cancel->{
                            dialog.dismiss()
                        }
                        R.id.originality_start->{
                            // The checkbox is read before dismiss so that its value is captured
                            // first.
                            val ifCheck = dialog.isCheck()
                            // A checked box marks the guide as not needed for checkType. The
                            // per-type guide preference and the circle-camera reminder then store
                            // the same value, whether it is checked or not.
                            if(ifCheck){
                                PreferencesUtils.setNoNeedGuide(checkType)
                            }
                            dialog.dismiss()
                            when(checkType){
                                0-> PreferencesUtils.setEllipseGuide(ifCheck)
                                1-> PreferencesUtils.setHelixCameraGuide(ifCheck)
                            }
                            // After the choices are saved, the ellipse draw starts and the
                            // startEllipse control is shown.
                            goEllipseDraw()
                            findViewById<View>(R.id.startEllipse).visibility = View.VISIBLE
                            PreferencesUtils.setRemindCircleCamera(ifCheck)
                        }
                    }
                }
            }
        })
    }

    /**
     * Sends four stop tools in order: detection, delay, full scenery, and then STOP_ALLMODE.
     */
    override fun fnStopAllMode() {
        if (is717VsView()) {
            h717VSFragment?.fnStopAllMode()
            return
        } else {
            editorToolChanged(Common.EditorTools.stopDetectionMode)
            editorToolChanged(Common.EditorTools.stopDelayMode)
            editorToolChanged(Common.EditorTools.stopFullSceneryMode)
            editorToolChanged(Common.EditorTools.STOP_ALLMODE)
        }
    }

    /**
     * A second call while the panel is open closes it through cancelCameraSet. Opening the panel
     * first removes any originality dialog when isShowViewDialog is true.
     */
    override fun showCameraSet() {
        if (!showCamSet) {
            if (isShowViewDialog()) {
                removeOriginalityFrag(1)
            }
            showCamSet = true
            cameraSettingFragment = CameraSettingFragmentH717A()

            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state has been saved, where a plain commit would throw.
            supportFragmentManager.beginTransaction().replace(
                com.exo.flyblackhawk.R.id.cameraSettingFrag,
                cameraSettingFragment!!
            ).commitAllowingStateLoss()
            // Hides the air-head setting and the camera-set control in the side fragments while
            // the panel is open; cancelCameraSet restores both.
            rockMapDataFragment?.showSetAirHead(false)
            rightOptionFragment?.cameraSet(false)

            // Raises each parent and then its children in turn: h717HScreen, then contextLay and
            // showLogInfoLay inside it, then container inside contextLay, then the panel and the
            // two right fragments inside container. Because the right fragments are raised last,
            // they stay above the panel.
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringToFront()
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<PercentFrameLayout>(R.id.contextLay))
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
            findViewById<PercentFrameLayout>(R.id.contextLay).bringChildToFront(findViewById<PercentRelativeLayout>(R.id.container))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.cameraSettingFrag))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_right_fragment))
            findViewById<PercentRelativeLayout>(R.id.container).bringChildToFront(findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment))
            rockMapDataFragment?.setShowCamParameterSet(true)
            rockMapDataFragment?.showPhotometric(false)
            rightOptionFragment?.setShowingCamSet(true)
        } else {
            cancelCameraSet()
        }
    }

    /**
     * Does nothing unless the panel is shown, so a second call has no effect. Otherwise it
     * reverses showCameraSet: it restores the side-fragment flags, calls mOnDestroy on the panel
     * before removing it, and shows the photometric control again.
     */
    override fun cancelCameraSet() {

        if (is717VsView()) {
            h717VSFragment?.cancelCameraSet()
            return
        }
        if (showCamSet) {
            rightOptionFragment?.setShowingCamSet(false)
            showCamSet = false
            rockMapDataFragment?.showSetAirHead(true)
            rightOptionFragment?.cameraSet(true)
            if (cameraSettingFragment != null) {
                cameraSettingFragment!!.mOnDestroy()
                supportFragmentManager.beginTransaction().remove(cameraSettingFragment!!)
                    .commitAllowingStateLoss()
            }
            rockMapDataFragment?.setShowCamParameterSet(false)
            rockMapDataFragment?.showPhotometric(true)
        }
    }
    /**
     * Mirrors the camera self-timer into the shared timerCamera view. It does nothing while the
     * air close timer owns that view.
     */
    override fun updateTimerCamera(timerCamShow: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.updateTimerCamera(timerCamShow)
        } else {
            // timerShow is set by closeAirTimer. While it is true, the air countdown takes
            // precedence and camera timer updates are dropped.
            if (!timerShow) {
                if (timerCamShow) {
                    // Skips the write when the value is unchanged. For example, repeated reports
                    // of 3 set the text once, and a change to 2 sets it again.
                    if (tempTimerCamTime != drone.hCamera.timerCamTime) {
                        if (findViewById<TextView>(R.id.timerCamera).visibility == View.GONE) {
                            findViewById<TextView>(R.id.timerCamera).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.timerCamera).text = drone.hCamera.timerCamTime.toString()
                        tempTimerCamTime = drone.hCamera.timerCamTime
                    }
                } else {
                    if (findViewById<TextView>(R.id.timerCamera).visibility == View.VISIBLE) {
                        findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Stores timerShow first so that later updateTimerCamera calls see it, even in the VS branch
     * where no local view is touched.
     */
    override fun closeAirTimer(timerShow: Boolean) {
        this.timerShow = timerShow
        if (is717VsView()) {
            h717VSFragment?.closeAirTimer(timerShow)
        } else {
            if (timerShow) {
                // A close time of 0 hides the text instead of showing "0". Any other value is
                // shown, and cached in closeTime to avoid redundant setText calls.
                if (drone.airMode.closeTime == 0) {
                    findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                } else {
                    if (findViewById<TextView>(R.id.timerCamera).visibility == View.GONE) {
                        findViewById<TextView>(R.id.timerCamera).visibility = View.VISIBLE
                    }
                    if (closeTime != drone.airMode.closeTime) {
                        findViewById<TextView>(R.id.timerCamera).text = drone.airMode.closeTime.toString()
                        closeTime = drone.airMode.closeTime
                    }
                }
            } else {
                if (findViewById<TextView>(R.id.timerCamera).visibility == View.VISIBLE) {
                    findViewById<TextView>(R.id.timerCamera).visibility = View.GONE
                }
            }
        }

    }
    /**
     * Opens horizon calibration only while the air link is up. Otherwise it shows a 3000 ms
     * disconnected notice and returns without touching the views.
     */
    override fun globalSet() {
        if (!drone.airConnectionStatus.isAirConnection) {
            noticeTip(getString(R.string.disconnected), AnimMessage.SUGGEST_TYPE, 3000)
            return
        }
        showGlobalHorCalib()
        // Tapping anywhere on the calibration frame dismisses it. The visibility check makes taps
        // on a frame that is already hidden do nothing.
        findViewById<PercentFrameLayout>(R.id.globalCalibFrame).setOnClickListener {
            if (findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility == View.VISIBLE) {
                removeGlobalHorF()
            }
        }
    }

    override fun showGlobalHorCalib() {
        // With windowsTag equal to 1, the presenter's switchPlay is called before the panel is
        // shown.
        if (windowsTag == 1) {
            hpresenter.switchPlay()
        }
        findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.globalLine)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_landscape_mode_grid_lines))
        findViewById<ImageView>(R.id.globalLine)?.visibility = View.VISIBLE
        if (!is717VsView()) {
            initTopView()
        }
        // A new GlobalHorFragment is created on every call and replaces whatever the frame held.
        // globalC always points at the latest one, so removeGlobalHorF removes the right instance.
        globalC = GlobalHorFragment ()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(com.exo.flyblackhawk.R.id.globalCalibFrame,globalC!!).commitAllowingStateLoss()
        globalHorShow = true
        // The fragment's own close callback takes the same removal path as a tap on the frame.
        globalC?.setClicklistener(object : GlobalHorFragment.GlobalHorFragmentInterface {
            override fun lmClose() {
                removeGlobalHorF()
            }
        })
    }
    /**
     * Does nothing when globalC is null, so a second close request (frame tap plus fragment close)
     * has no effect. Nulling globalC at the end is what makes that hold.
     */
    fun removeGlobalHorF() {
        if (globalC != null) {
            globalHorShow = false
            findViewById<ImageView>(R.id.globalLine)?.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(globalC!!).commitAllowingStateLoss()
            findViewById<PercentFrameLayout>(R.id.globalCalibFrame).visibility = View.GONE
            globalC = null
        }
    }
    /**
     * Sends a backlight-compensation setting to the camera component ALRETRA_ZINO3_COMP_CAM_BLC.
     * type selects the BLC mode and value is its argument, such as 0 or 1 for LOCK.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        drone.sendMsgAPIH517A?.sendCamFocusLock(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value,
                type, value)
    }
    /**
     * Returns metering to the camera default. It marks the focus UI as showing, restarts the hide
     * timer, switches the overlay to the centre layout and sends DEFAULT mode.
     */
    private fun vps_blc_mode_default() {
        focusShowing = true
        send_VSF_CON_104()
        cancelFocus()
        sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
    }
    /**
     * Removing before posting keeps at most one pending VSF_CON_WHAT_104 message, so repeated taps
     * push the 3000 ms deadline back instead of stacking messages.
     */
    private fun send_VSF_CON_104() {
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 3000)
    }
    /**
     * Shows the centre lock layout and hides the touch box.
     */
    private fun cancelFocus() {
        findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.VISIBLE
    }
    /**
     * Places the focus overlay at the screen centre. With auto it uses default centre metering;
     * otherwise it shows the touch box and sends the centre point as a custom metering position.
     */
    override fun photometricFocus(auto: Boolean) {
        val currentX = screenWidth / 2.0f
        val currentY = screenHeight / 2.0f
        // photometricLock is stored before the layout branches below read it, and focusInit later
        // reuses the stored value.
        photometricLock = auto
        removeFocusArea()
        findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<RelativeLayout>(R.id.focusLay))
        findViewById<RelativeLayout>(R.id.focusLay).visibility = View.VISIBLE
        if (photometricLock) {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.touchFocusLay).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.centerFocusLay).visibility = View.GONE
        }
        // The sizes come from focusWidth, focusCancelWidth and focusCenterWidth. On a 2340x1080
        // screen with focusWidth 200, the centre is (1170, 540) and the box's top-left margin is
        // (1070, 440).
        var params: RelativeLayout.LayoutParams
        params = RelativeLayout.LayoutParams(focusWidth, focusWidth)
        params.leftMargin = (currentX - focusWidth / 2.0).toInt()
        params.topMargin = (currentY - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.focusTouch).layoutParams = params
        params = RelativeLayout.LayoutParams(focusCancelWidth, focusCancelWidth)
        // The cancel icon sits inside the box's top-right corner. Its left margin is 1170 + 100 -
        // focusCancelWidth, and its top matches the box top, 440.
        params.leftMargin = (currentX + focusWidth / 2.0 - focusCancelWidth).toInt()
        params.topMargin = (currentY - focusWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.cancelFocus).layoutParams = params
        params = RelativeLayout.LayoutParams(focusCenterWidth, focusCenterWidth)
        params.leftMargin = (currentX - focusCenterWidth / 2.0).toInt()
        params.topMargin = (currentY - focusCenterWidth / 2.0).toInt()
        findViewById<ImageView>(R.id.lockRes).layoutParams = params
        // In auto mode, vps_blc_mode_default already restarts the hide timer. The restart below
        // then replaces that message instead of adding a second one.
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(currentX, currentY)
        }
        mMyHandler?.removeMessages(H517Constant.VSF_CON_WHAT_104)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.VSF_CON_WHAT_104, 3000)
    }
    /**
     * Converts the screen point to camera coordinates and sends it with CUSTOM BLC mode.
     */
    private fun sendCamFocusPosition(currentX: Float, currentY: Float) {
        val tX: Int = xToCamPostion(currentX)
        val tY: Int = yToCamPostion(currentY)
        LogX.e("sendCameraParameter x:" + currentX.toString() + " tX:" + tX.toString() +
                " y:" + currentY.toString() + " tY:" + tY.toString())
        drone.sendMsgAPIH517A?.sendCamFocusParameter(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BLC.value,
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value, tX, tY)
    }

    // Maps a screen x coordinate to the video frame, accounting for the letterboxed preview width
    private fun xToCamPostion(currentX: Float): Int {
        var w: Double
        // Any ratio other than 4:3 is treated as 16:9. The preview width is derived from the
        // screen height, so the preview is assumed to fill the full height.
        w = if (drone.hCamera.picratio != H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            screenHeight.toDouble() * (16.0 / 9)
        } else {
            screenHeight.toDouble() * (4.0 / 3)
        }
        // Example: a 2340x1080 screen at 16:9 gives w = 1920 and a side bar of 210. The centre x
        // 1170 then maps to (1170-210)/1920 = 0.5 of videoWidth, and x = 210 maps to 0.
        return (H717CameraParamenter.videoWidth * (currentX - (screenWidth - w) / 2) / w).toInt()
    }

    /**
     * Sends the initial metering state (default mode, or the screen centre as a custom point) and
     * wires the focus overlay's buttons and EV seek bars.
     */
    private fun focusInit() {
        if (photometricLock) {
            vps_blc_mode_default()
        } else {
            sendCamFocusPosition(screenWidth / 2.0f, screenHeight / 2.0f)
        }
        // Same effect as vps_blc_mode_default: a tap on the cancel icon returns metering to the
        // default mode.
        findViewById<ImageView>(R.id.cancelFocus).setOnClickListener {
            LogX.e("cancelFocus  click 取消")
            focusShowing = true
            send_VSF_CON_104()
            cancelFocus()
            sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_DEFAULT.value, 0)
        }
        // Sends LOCK with 0 when focusCamLock is true and 1 otherwise. The flag is not changed
        // here.
        findViewById<ImageView>(R.id.lockRes).setOnClickListener {
            focusShowing = true
            send_VSF_CON_104()
            if (focusCamLock) {
                LogX.e("cancelFocus  lock 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
            } else {
                LogX.e("cancelFocus  lock 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        // Same LOCK toggle for the centre layout, driven by focusCamLockAuto.
        findViewById<TextView>(R.id.centerLock).setOnClickListener {
            focusShowing = true
            send_VSF_CON_104()
            if (focusCamLockAuto) {
                LogX.e("cancelFocus  lockcenter 解锁")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 0)
            } else {
                LogX.e("cancelFocus  lockcenter 锁定")
                sendSettingparam(H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value, 1)
            }
        }
        // Both EV bars share one listener, so they send through the same handler. If
        // EVSeekBarChangeListener is still null when this runs, neither bar gets a listener.
        findViewById<VerticalSeekBar>(R.id.EVSeek).setOnSeekBarChangeListener(EVSeekBarChangeListener)
        findViewById<VerticalSeekBar>(R.id.EVSeekDef).setOnSeekBarChangeListener(EVSeekBarChangeListener)
    }


    /**
     * Scales a screen y coordinate to the camera's video height with videoHeight * y /
     * screenHeight, truncated toward zero; for example, with screenHeight 1080, a videoHeight of
     * 2160 and y 540, the result is 1080. Both aspect-ratio branches compute the same value.
     */
    private fun yToCamPostion(y: Float): Int {
        var headHeight = if (drone.hCamera.picratio == H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value) {
            H717CameraParamenter.videoHeight * y / screenHeight
        } else {
            H717CameraParamenter.videoHeight * y / screenHeight
        }
        return headHeight.toInt()
    }

    /**
     * Does nothing while the VS view is shown. Otherwise it updates the lock icons from the
     * camera's lock mode. CUSTOM turns photometric mode on. LOCK turns it off and resets whichever
     * lock was active. BUTT toggles the center lock in photometric mode, or the touch lock outside
     * it.
     */
    override fun focusLock(mode: Int) {
        if (!is717VsView()) {
            when (mode) {
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_CUSTOM.value -> {
                    // Entering custom metering clears any center auto-lock, so the center icon
                    // goes back to unlocked.
                    focusCamLockAuto = false
                    if (findViewById<ImageView>(R.id.focusCenter).visibility == View.VISIBLE)
                        findViewById<ImageView>(R.id.focusCenter)
                                .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                    // rockMapDataFragment must already be set, because the !! throws when it is
                    // null.
                    rockMapDataFragment!!.setPhotometricSwitch(true)
                    photometricLock = true
                }
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_LOCK.value -> {
                    // photometricLock still holds the previous mode here, so it picks which
                    // indicator to reset before the flag is cleared further down.
                    if (photometricLock) {
                        focusCamLockAuto = false
                        if (findViewById<ImageView>(R.id.focusCenter).visibility == View.VISIBLE)
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                    } else {
                        focusCamLock = false
                        if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                            findViewById<ImageView>(R.id.focusTouch)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                    }
                    rockMapDataFragment!!.setPhotometricSwitch(false)
                    photometricLock = false
                }
                // BUTT acts as a toggle, flipping the current lock flag and swapping the matching
                // icon between locked and unlocked.
                H717CameraParamenter.VPS_BLC_MODE_E.VPS_BLC_MODE_BUTT.value -> {
                    if (photometricLock) {
                        if (focusCamLockAuto) {
                            focusCamLockAuto = false
                            // Unlike the other branches, this one does not check visibility first,
                            // so the center icon changes even while it is hidden.
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_unlocked))
                        } else {
                            focusCamLockAuto = true
                            findViewById<ImageView>(R.id.focusCenter)
                                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_m_locked))
                        }
                    } else {
                        if (focusCamLock) {
                            focusCamLock = false
                            if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                                findViewById<ImageView>(R.id.focusTouch)
                                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked_pre))
                        } else {
                            focusCamLock = true
                            if (findViewById<ImageView>(R.id.focusTouch).visibility == View.VISIBLE)
                                findViewById<ImageView>(R.id.focusTouch)
                                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.exposure_locked))
                        }
                    }
                }
            }
        }
    }

    /**
     * Treats the video as a 16:9 frame that fills the screen height and is centered horizontally.
     * A tap counts only inside the columns from 2/15 to 13/15 (6/15 to 9/15 when shooting
     * vertically) and the rows from 2/15 to 13/15. For example, on a 2400x1080 screen the video is
     * 1920 wide with a 240 offset, giving left 496, right 1904, top 144 and bottom 936; in
     * vertical shoot, left is 1008 and right is 1392.
     */
    private fun checkFocusIsInArea(dx: Float, dy: Float): Boolean {
        //判断点击坐标是否位于合法区域内，不在区域内时显示对焦区域
        val aspectRatio = 16.0 / 9.0
        val videoWidth = screenHeight * aspectRatio
        val sTemp = (screenWidth - videoWidth) / 2.0
        LogX.e("sTemp=$sTemp")
        val left = (sTemp + (if (drone.hCamera.isVerShoot == 1) 6 else 2) * videoWidth / 15).toInt()
        // Both top and bottom use integer division on screenHeight, so any fractional part is
        // dropped.
        val top = 2 * screenHeight / 15
        val right = (sTemp + (if (drone.hCamera.isVerShoot == 1) 9 else 13) * videoWidth / 15).toInt()
        val bottom = 13 * screenHeight / 15
        // The bounds are strict, and one extra pixel is trimmed on the left and right, so a tap
        // exactly on an edge counts as outside.
        val isIn = dx > left + 1 && dx < right - 1 && dy > top && dy < bottom
        if (!isIn) {
            // The overlay is built only once, so repeated taps outside the area do not stack more
            // overlays; it is inserted at index 0 so that removeFocusArea can find it.
            if (focusArea == null) {
                focusArea = FocusRelativeLayout(this@H717AActivity, left, top, right, bottom)
                findViewById<RelativeLayout>(R.id.focusLay).addView(focusArea, 0)
            }
        } else {
            removeFocusArea()
        }
        LogX.e("sTemp:$sTemp $videoWidth screenWidth:$screenWidth isIn$isIn")
        return isIn
    }

    /**
     * Removes the child at index 0 of focusLay, which relies on the overlay staying the first
     * child since it was added. Calling this with no overlay only clears the field.
     */
    private fun removeFocusArea() {
        if (focusArea != null) {
            findViewById<RelativeLayout>(R.id.focusLay).removeViewAt(0)
        }
        focusArea = null
    }
    /**
     * Exits full screen only, so calling it when not in full screen does nothing.
     */
    override fun cancelFullScreen() {
        if (fullScreen) setFullScreen()
    }
    /**
     * Toggles full screen based on fullScreen and flips the flag at the end of each branch.
     * Leaving restores the panels with slide-in animations. It then restores the small window and
     * radar only if the thumbnail button's tag is "hide"; otherwise it keeps them hidden and shows
     * the button instead. Entering always hides the small window, the radar and the button,
     * whatever the tag. In the VS view the panel animation is delegated to the fragment, but the
     * small window and radar are still handled here.
     */
    private fun setFullScreen() {
        if (fullScreen) {
            if (is717VsView()) {
                h717VSFragment?.setFullScreen()
            } else {
                findViewById<FrameLayout>(R.id.fragment_option_head_view).visibility = View.VISIBLE
                val headIn = AnimationUtils.loadAnimation(this, R.anim.fs_head_in)
                findViewById<FrameLayout>(R.id.fragment_option_head_view).startAnimation(headIn)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).visibility = View.VISIBLE
                val headIn2 = AnimationUtils.loadAnimation(this, R.anim.fs_btm_in)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).visibility = View.VISIBLE
                val headIn3 = AnimationUtils.loadAnimation(this, R.anim.fs_left_in)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).startAnimation(headIn3)
                findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.VISIBLE
                // The PTZ angle bar reuses the animation of the bottom head-data panel, so the two
                // slide together.
                findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).visibility = View.VISIBLE
                val headOut = AnimationUtils.loadAnimation(this, R.anim.fs_right_out)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).startAnimation(headOut)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).visibility = View.VISIBLE
                val headOut2 = AnimationUtils.loadAnimation(this, R.anim.fs_right2_out)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).startAnimation(headOut2)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).visibility = View.VISIBLE
                val headIn4 = AnimationUtils.loadAnimation(this, R.anim.fs_left2_in)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).startAnimation(headIn4)
                findViewById<RelativeLayout>(R.id.useAirNameRoot).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.useAirNameRoot).startAnimation(headIn4)
                // The log panel is only made visible on leaving full screen, and only in test mode
                // or on a maintenance device; in every other case it stays hidden.
                if (isTestMode() || isMaintenanceDevice){
                    findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.VISIBLE
                }else{
                    findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE
                }
            }
            // The thumbnail button's tag records whether the small window should be visible. Only
            // the value "hide" brings the window back; any other tag leaves the button showing
            // instead.
            if (findViewById<ImageView>(R.id.thumbnailMapChange).tag == "hide") {
                if (windowsTag == 1) {
                    findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.VISIBLE
                } else {
                    findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.VISIBLE
                }
                findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.VISIBLE
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.VISIBLE
                findViewById<RaderShowView>(R.id.radarBg).visibility = View.VISIBLE
                findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            } else {
                if (windowsTag == 1) {
                    findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
                } else {
                    findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
                }
                findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
                findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
                findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
                findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
                findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.VISIBLE
            }
            fullScreen = false
        } else {
            if (is717VsView()) {
                h717VSFragment?.setFullScreen()
            } else {
                findViewById<FrameLayout>(R.id.fragment_option_head_view).visibility = View.GONE
                val headIn = AnimationUtils.loadAnimation(this, R.anim.fs_head_out)
                findViewById<FrameLayout>(R.id.fragment_option_head_view).startAnimation(headIn)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).visibility = View.GONE
                val headIn2 = AnimationUtils.loadAnimation(this, R.anim.fs_btm_out)
                findViewById<FrameLayout>(R.id.h501m_option_head_data_fragment).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).visibility = View.GONE
                val headIn3 = AnimationUtils.loadAnimation(this, R.anim.fs_left_out)
                findViewById<FrameLayout>(R.id.h501m_option_left_fragment).startAnimation(headIn3)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).visibility = View.GONE
                val headOut = AnimationUtils.loadAnimation(this, R.anim.fs_right_in)
                findViewById<FrameLayout>(R.id.h501m_option_right_fragment).startAnimation(headOut)
                findViewById<LinearLayout>(R.id.llPTZAngle).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llPTZAngle).startAnimation(headIn2)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).visibility = View.GONE
                val headOut2 = AnimationUtils.loadAnimation(this, R.anim.fs_right2_in)
                findViewById<FrameLayout>(R.id.h501m_option_right_locationshow_fragment).startAnimation(headOut2)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).visibility = View.GONE
                val headIn4 = AnimationUtils.loadAnimation(this, R.anim.fs_left2_out)
                findViewById<FrameLayout>(R.id.alretra_501_five_mode_dialog).startAnimation(headIn4)
                findViewById<RelativeLayout>(R.id.useAirNameRoot).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.useAirNameRoot).startAnimation(headIn4)
                findViewById<FrameLayout>(R.id.showLogInfoLay).visibility = View.GONE

            }
            if (windowsTag == 1) {
                findViewById<FilletFrameLayout>(R.id.cameraCircleLay).visibility = View.GONE
            } else {
                findViewById<CircleFrameLayout>(R.id.mapview).visibility = View.GONE
            }
            findViewById<CircleFrameLayout>(R.id.radarButton).visibility = View.GONE
            findViewById<ImageView>(R.id.thumbnailMapChange).visibility = View.GONE
            findViewById<CircleFrameLayout>(R.id.radarAir).visibility = View.GONE
            findViewById<RaderShowView>(R.id.radarBg).visibility = View.GONE
            findViewById<RadarSuperView>(R.id.radarPlane).visibility = View.GONE
            fullScreen = true
        }
    }
    override fun showYoutobehelp() {
        if (helpdialogs == null) helpdialogs = YoutobeHelpDialog(this)
        helpdialogs!!.show()
    }

    /**
     * Shows the zoom with one decimal and an "x" suffix, and sends the presenter the value times
     * 100, so 2.5 becomes 250.0.
     */
    override fun sentFocalData(value: Double) {
        LogX.e("H717AActivity 设置飞机的相机焦距 value = $value")
        findViewById<TextView>(R.id.cameraZoom).text = "${Utils.formateDoubleOne(value)}x"
        hpresenter.setCameraZoom((value * 100).toFloat())
        findViewById<TextView>(R.id.cameraZoom).visibility = View.VISIBLE
        // Removing any pending message before posting a new one keeps only one delayed message.
        // During rapid zoom changes it fires 800 ms after the last call.
        mMyHandler?.removeMessages(H517Constant.CAMZOOM_WHAT_1001)
        mMyHandler?.sendEmptyMessageDelayed(H517Constant.CAMZOOM_WHAT_1001, 800)
    }

    /**
     * The VS view gets the raw camZoom. Otherwise the right panel shows the long-exposure value in
     * long-exposure snap mode and camZoom in every other mode.
     */
    override fun camZoomUpdate() {
        if (is717VsView()) h717VSFragment?.camZoomUpdate(drone.hCamera.camZoom)
        else if (drone.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
            rightOptionFragment?.updateCamZoomValue(drone.hCamera.getLongExposureValue())
        } else {
            rightOptionFragment?.updateCamZoomValue(drone.hCamera.camZoom)
        }
    }

	/**
	 * In the VS view the fragment handles everything. Otherwise the command needs a connection and
	 * running motors. Each failed check shows a 3 second suggestion tip instead of sending, and
	 * only then is presenter.backToAlternatePoint(2) called.
	 */
	override fun backToAlternatePoint() {
		if (is717VsView()) {
			h717VSFragment?.backToAlternatePoint()
		} else {
			if (airIsConnection) {
				if (!drone.airHeartBeat.isMotorRunning()) {
					val str = getString(R.string.alretra_501_open_fly)
					noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
				} else {
					hpresenter.backToAlternatePoint(2)
				}
			} else {
				val str = getString(R.string.disconnected)
				noticeTip(str, AnimMessage.SUGGEST_TYPE, 3000)
			}
		}
	}

	override fun twForbidAreaTip(msg: String?) {
		noticeTip(msg, AnimMessage.SUGGEST_TYPE, 3000)
	}

	/**
	 * Uses findViewById, so the layout with these three views must already be set. Otherwise the
	 * lookups fail before the listeners are attached.
	 */
	private fun initDetection() {
		// 初始化各个参数
		gzDeveloperMode = PreferencesUtils.getInstance()
			.getBoolean(Constants.SHOW_DETECTION_TEST, false)
		// The maximum tracking time is taken from preferences only when test mode is on.
		if (isTestMode()) {
			maxDetectLimixTExit =
				PreferencesUtils.getInstance().getInt(Constants.MAX_DETECTION_TIME, 100)
		}
		initDetectionSO()
		findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setFingerDrawListener(this)
		findViewById<CreativityDrawView>(R.id.creativityDrawView).setCreativityDrawListener(this)
		findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).setOnModeListener(this)
	}

	private fun initDetectionSO() {
		FileUtils.copySo(this)
	}

	/**
	 * Decides whether image follow starts at once or shows the guide first. Example: the
	 * SHOW_IMAG_FOLLOW preference is false, originalityType is 0 and the aircraft is not image
	 * wrapping, so isPicGZRuning is set and showImageFollowMe runs. Any of those conditions being
	 * true goes straight to goImageFollow.
	 */
	override fun choosePicFollow() {
		//--------原创模式关闭图像跟踪----------//
		if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30 || originalityType == 22 || originalityType == 17) {
			if (drone.airMode.isImageWrapping()) {
				val str = getString(R.string.zino_gz_tips1)
				commNiticeMessage(str, AnimMessage.SUGGEST_TYPE, 5000)
			}
		}
		if (PreferencesUtils.getInstance().getBoolean("SHOW_IMAG_FOLLOW", false)) {
			goImageFollow()
		} else {
			//--------原创模式关闭图像跟踪----------//
			if (originalityType == 19 || originalityType == 11 || originalityType == 20 || originalityType == 30 || originalityType == 22 || originalityType == 17) {
				goImageFollow()
			} else if (drone.airMode.isImageWrapping()) {
				goImageFollow()
			} else {
				//显示引导页
				isPicGZRuning = true
				showImageFollowMe()
			}
		}
	}

	/**
	 * The order matters: the player switch comes first when windowsTag is 1, then detection
	 * starts, then finger drawing is enabled.
	 */
	fun goImageFollow() {
		if (windowsTag == 1) {
			hpresenter.switchPlay()
		}
		startOrStopDetectionMode(true)
		startFingerDraw()
		isPicGZRuning = true
	}
	/**
	 * Skipped while disconnected, and deduplicated against autoVideoSize. Example: autoVideoSize
	 * is 50, so a call with 0 is sent and stored, and a second call with 0 sends nothing. A call
	 * made while disconnected leaves autoVideoSize unchanged, so it can be sent later.
	 */
	fun sendSwichVideoSize(size: Int) {
		if (!airIsConnection) return
		if (autoVideoSize != size) {
			autoVideoSize = size
			LogX.e("设置码流大小：$size")
			drone.sendMsgAPIH517A.sendSwichVideoSize(size)
		}
	}

	/**
	 * Status 3 sets isLost. The warning and the 5 second lostRunnable are posted only on the
	 * change into 3, and only when H517Constant.isCloseRefresh() is true. Any other status clears
	 * isLost. The creativity view always receives the status.
	 */
	private fun setCreativityStatus(status: Int) {
		if (status == 3) {
			if (!isLost && H517Constant.isCloseRefresh()) {
				val h_gz_error_1 = getString(R.string.h_gz_error_1)
				noticeTip(h_gz_error_1, AnimMessage.WARNING_TYPE, 5000)
				//回调
				lostHandler.postDelayed(lostRunnable, 5000)
			}
			isLost = true
		} else {
			isLost = false
		}
		findViewById<CreativityDrawView>(R.id.creativityDrawView).setDetectStatus(status)
	}

	/**
	 * Same lost handling as setCreativityStatus. The status also goes to the follow mode selector
	 * together with the drone.
	 */
	private fun setFingerDetectStatus(status: Int) {
		if (status == 3) {
			if (!isLost && H517Constant.isCloseRefresh()) {
				val h_gz_error_1 = getString(R.string.h_gz_error_1)
				noticeTip(h_gz_error_1, AnimMessage.WARNING_TYPE, 5000)
				lostHandler.postDelayed(lostRunnable, 5000)
			}
			isLost = true
		} else {
			isLost = false
		}
		findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setDetectStatus(status)
		findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).setDetectStatus(drone, status)
	}

	/**
	 * The aircraft parameters and the presenter are updated first, even in the VS view. type 1
	 * suppresses the commands sent to the aircraft but still clears local flags and records user
	 * actions. Example: originalityType 19, ellipseRunning true, type 1: no QUIT is sent,
	 * UA_ELLIPSE_FINISH is recorded and ellipseRunning becomes false.
	 */
	override fun startOrStopDetectionMode(status: Boolean, type: Int) {
		app.drone.airBaseParameters.setDetectioning(status)
		hpresenter.startOrStopDetectionMode(status)
		if (is717VsView()) {
			h717VSFragment?.startOrStopDetectionMode(status, type)
		} else {
			isDetectionMode = status
			modeFragment?.detectionMode(status)
			// Cancels a pending lostRunnable so a timeout from the earlier session does not fire
			// after a start or stop.
			lostHandler.removeCallbacksAndMessages(null) //清除目标丢失的计数
			if (status) {
			} else {
				// The debug tip appears only in test mode, for type other than 1, with the
				// DETECT_LOG preference on. Utils.isFastClick is checked with a 2 second window
				// under this key, so rapid repeated stops do not stack tips.
				if (isTestMode() && type != 1) {
					if (!Utils.isFastClick("startOrStopDetectionMode", 2000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
						noticeTip(
							"退出跟踪状态 type：$type",
							AnimMessage.SUGGEST_TYPE,
							2000
						)
					}
				}
				checkLostHandler.removeCallbacksAndMessages(null)
				if (gzType == 0) {
					setFingerDetectStatus(0)
				} else if (gzType == 1) {
					setCreativityStatus(0)
				}
				showStepTwo = false
				// Sends size 0. sendSwichVideoSize drops it if 0 is already current or the link is
				// down.
				sendSwichVideoSize(0)
				removeOriginalityFrag(1)
				videoFragment?.stopThread()
				// Each branch acts only when its running flag is true, so a repeated stop does not
				// resend QUIT or record the finish action twice.
				when (originalityType) {
					11 -> {
						if (roketRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET_FINISH.getValue())
							roketRunning = false
						}
					}
					17 -> {
						if (delayDigicamRunning) {
							if (type != 1) {
								hpresenter.stopDelayMode()
							}
							H517Constant.setCUserAction(H517Constant.UserAction.Close_Delay_Photography_image.getValue())
							delayDigicamRunning = false
						}
					}
					18 -> {
						if (fullSceneryVideoRunning) {
							if (type != 1) {
								hpresenter.sendFullSceneryStop()
							}
							fullSceneryVideoRunning = false
						}
					}
					19 -> {
						if (ellipseRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE_FINISH.getValue())
							ellipseRunning = false
						}
					}
					20 -> {
						if (goAwayRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY_FINISH.getValue())
							goAwayRunning = false
						}
					}
					21 -> {
						if (detectRunningV2) {
							if (type != 1) {
								// Unlike the other branches, the last argument here is
								// getDetectMode() and not 0.
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.DETECT_SEND.getValue().toShort(),
									0f,
									0f,
									getDetectMode()
								)
							}
							// While the current air mode is 4, no user action is recorded.
							if (drone.airMode.getAirCurrentMode() == 4) {
								//模式4时不记录用户操作
							} else {
								H517Constant.setCUserAction(H517Constant.UserAction.UA_CancerImageFollow.getValue())
							}
							detectRunningV2 = false
						}
					}
					30 -> {
						if (masterLensRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_CLOSE_MASTER_LENS.getValue())
							masterLensRunning = false
						}
					}
					22 -> {
						if (driftRunning) {
							if (type != 1) {
								hpresenter.detectOption(
									H517Constant.DetectOption.QUIT.getValue(),
									AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue().toShort(),
									0f,
									0f,
									0
								)
							}
							H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM_FINISH.getValue())
							driftRunning = false
						}
					}
				}
				// When the presenter reports auto parking, parking is stopped first and
				// quickParkMode is called after that.
				if (hpresenter.isAutoParking) {
					stopPark()
					quickParkMode()
				}
			}
		}
	}

	/**
	 * 开启跟踪的点击事件
	 */
	private fun startFingerDraw() {
		// The video thread is stopped before drawing is enabled. With gzType 0 and DETECT_LOG on,
		// the finger view is centred on the screen, e.g. 1920x1080 gives (960, 540).
		videoFragment?.stopThread()
		if (gzType == 0) {
			if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
				findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setCenter(screenWidth / 2, screenHeight / 2)
			}
		}
		fingerDrawEnableAndClean(
			1,
			true
		)
	}

    // Routes to the VS fragment when that view is shown, otherwise to whichever draw view gzType
    // selects; the creativity view takes no type argument.
    override fun fingerDrawEnableAndClean(type: Int, enable: Boolean) {
        if (is717VsView()) {
            h717VSFragment?.fingerDrawEnableAndClean(type, enable)
        } else {
            when (gzType) {
                0 -> {
                    findViewById<FingerDrawViewV2>(R.id.fingerDrawView).fingerDrawEnableAndClean(type, enable)
                }
                1 -> {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).fingerDrawEnableAndClean(enable)
                }
            }
        }
    }

    private fun fingerDrawEnable(enable: Boolean, from: Int) {
        findViewById<FingerDrawViewV2>(R.id.fingerDrawView).fingerDrawEnable(enable)
    }

    private fun creativityDrawEnable(enable: Boolean, from: Int) {
        findViewById<CreativityDrawView>(R.id.creativityDrawView).fingerDrawEnable(enable)
    }

    // Outside the VS view the time is wrapped in a DETETION_WHAT_2 message and handed to
    // mMyDetetionHandler instead of being handled inline.
    override fun screeUpdateTime(screeT: Long) {
        if (is717VsView()) {
            h717VSFragment?.screeUpdateTime(screeT)
        } else {
            val message = mMyDetetionHandler.obtainMessage()
            message.what = H517Constant.DETETION_WHAT_2
            message.obj = screeT
            mMyDetetionHandler.sendMessage(message)
        }
    }

    // Converts a finished screen box into target coordinates, then restarts lost-target counting;
    // on the rejected path the drawn frame is reset and no state below changes.
    override fun fingerDrawOver(x1Old: Int, y1Old: Int, x2Old: Int, y2Old: Int) {
        // Rejects the draw for non-V2 drones that are not TrackContrastHW when the known play size
        // differs from the detection picture size.
        if (!AirType.isDetectV2(drone) && playWidth != 0 && playHeight != 0 &&
                !AirType.isTrackContrastHW(drone) && (playWidth != Constants.DETECTION_PIC_WIDTH || playHeight != Constants.DETECTION_PIC_HEIGHT)) {
            // The tip is shown at most once per 3000 ms for this key, but the frame is reset on
            // every rejected draw.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(getString(R.string.tips41), AnimMessage.SUGGEST_TYPE, 3000)
            }
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).resetDrawingFrame(1)
            return
        }
        // On the V2 path drawing is disabled before the box is converted, so no second box can be
        // started while this one is sent.
        if (AirType.isDetectV2(drone)) {
            fingerDrawEnable(false, 1)
            // The offset is removed and clamped at 0, so a touch inside the left offset area lands
            // on the picture's left edge; y values are passed through unchanged.
            var x1 = x1Old - detect96Width
            var x2 = x2Old - detect96Width
            if (x1 < 0) {
                x1 = 0
            }
            if (x2 < 0) {
                x2 = 0
            }
            val picP = DetectUtils.phone2PicPosition(TargetPositionV2(x1, y1Old, x2, y2Old,System.currentTimeMillis()), screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2)
            // Marks this position as user-drawn before sending it through the presenter along with
            // three zero arguments.
            picP.custom = 1

            hpresenter.sendDetectPosition(picP, 0, 0, 0)


            // Debug logging needs test mode plus the DETECT_LOG preference, and each log key is
            // throttled to one entry per 1000 ms.
            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:"
                            + playWidth + ",playHeight:" + playHeight + ",screenWidth96:" + screenWidth96 + ",detect96Width:" + detect96Width)
                    if (debugFragment != null) {
                        debugFragment!!.detectLog4(toPutt)
                    }
                }
                if (!Utils.isFastClick("detectLog5", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("屏幕画框去黑边的坐标： x1:" + x1 + ",y1:" + y1Old + ",x2:" + x2 + ",y2:" + y2Old + "\n" + "图像识别的坐标：" + "picP:" + picP)
                    if (debugFragment != null) {
                        debugFragment!!.detectLog5(toPutt)
                    }
                }
            }

        } else {
            fingerDrawEnable(false, 2)
            // The screen height is taken to fit the video, so scale = screenHeight / playHeight
            // and px is the side margin. Example: screen 2340x1080 and play 1280x720 give midH 1.5
            // and px (2340 - 1920) / 2 = 210. A touch at (510, 300) then maps to (200, 200).
            val h = screenHeight.toFloat()
            val midH = h / playHeight
            val px = (screenWidth - playWidth * midH) / 2

            var x1 = (x1Old - px) / midH
            var y1 = y1Old / midH
            var x2 = (x2Old - px) / midH
            var y2 = y2Old / midH

            // Each coordinate is clamped to 0..playWidth-1 or 0..playHeight-1, so a box dragged
            // into the side margins or past an edge still yields valid pixel indices.
            if (x1 < 0) {
                x1 = 0f
            } else if (x1 > playWidth - 1) {
                x1 = playWidth - 1.toFloat()
            }

            if (y1 < 0) {
                y1 = 0f
            } else if (y1 > playHeight - 1) {
                y1 = playHeight - 1.toFloat()
            }

            if (x2 < 0) {
                x2 = 0f
            } else if (x2 > playWidth - 1) {
                x2 = playWidth - 1.toFloat()
            }

            if (y2 < 0) {
                y2 = 0f
            } else if (y2 > playHeight - 1) {
                y2 = playHeight - 1.toFloat()
            }

            // Coordinates are truncated to Int, so fractional pixels are dropped rather than
            // rounded.
            videoFragment?.gzInit(x1.toInt(), y1.toInt(), x2.toInt(), y2.toInt(), 0)

            if (isTestMode()) {
                if (!Utils.isFastClick("detectLog4", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("screenWidth:" + screenWidth + ",screenHeight:" + screenHeight + ",playWidth:"
                            + playWidth + ",playHeight:" + playHeight + ",detect96Width:" + detect96Width)

                    if (debugFragment != null) {
                        debugFragment!!.detectLog4(toPutt)
                    }
                }

                if (!Utils.isFastClick("detectLog5", 1000)
                        && PreferencesUtils.getInstance().getBoolean(
                                "DETECT_LOG",
                                false
                        )
                ) {
                    val toPutt = ("屏幕画框的坐标： x1Old:" + x1Old + ",y1Old:" + y1Old + ",x2Old:" + x2Old + ",y2Old:" + y2Old + "\n" +
                            "图像识别的坐标：" + "x1:" + x1.toInt() + ",y1:" + y1.toInt() + ",x2:" + x2.toInt() + ",y2:" + y2.toInt())
                    if (debugFragment != null) {
                        debugFragment!!.detectLog5(toPutt)
                    }
                }
            }
        }
        // A new draw re-enables sending real coordinates, clears any cancel flag, zeroes the
        // timing totals and restarts lost counting from 0.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        // Any earlier counting chain is cleared first, so repeated draws never stack several
        // runnables that would each raise lostCount every 200 ms.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200)

        pjSurfaceTime2 = 0L
        totalSurfaceTime2 = 0L
        hadDraw = true
    }


    /**
     * 绘图中
     */
    override fun fingerDrawing() {
        // Starting a new box while tracking stops the video fragment's thread.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }

    // Stores the latest position and dealTime before scaling, so the fields always hold the most
    // recent report even when zeros are sent.
    override fun updateGZTagPosition(videoType: Int, position: TargetPosition, dealTime: Long) {
        if (is717VsView()) {
            h717VSFragment?.updateGZTagPosition(videoType, position, dealTime)
        } else {
            targetPosition = position
            this.dealTime = dealTime
            pinjun(dealTime)
            // Scale the tracked box from the play size to the 640x360 detection picture
            val x1 = (targetPosition.x1.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y1 = (targetPosition.y1.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()
            // Example: with playWidth 1280, x1 = 320 becomes 320 * 640 / 1280 = 160; the Double
            // math avoids Int overflow and truncates at the end.
            val x2 = (targetPosition.x2.toDouble() * Constants.DT_PIC_WIDTH_640_V2 / playWidth).toInt()
            val y2 = (targetPosition.y2.toDouble() * Constants.DT_PIC_HEIGHT_360_V2 / playHeight).toInt()

            if (!canShowGo) {
                hpresenter.sendDetectPosition(0,0,0,0,0,0,System.currentTimeMillis())
            } else {
                hpresenter.sendDetectPosition(x1,y1,x2,y2,0,0,System.currentTimeMillis())
            }

            // Two strings are posted as a HandlerResult under DETETION_WHAT_1: the box before and
            // after scaling with canShowGo, and the sent corner, centre, width and height.
            val message = mMyDetetionHandler.obtainMessage()
            message.what = H517Constant.DETETION_WHAT_1
            message.obj = HandlerResult(
                ("canShowGo = " + canShowGo + " \n 转换前：x1=" + targetPosition.x1 + ", y1=" + targetPosition.y1 + ", x2=" + targetPosition.x2 + ", y2=" + targetPosition.y2
                        + " \n转换后：x1 = " + x1 + " y1 = " + y1 + " x2 = " + x2 + " y2 = " + y2),
                ("发送:(" + x1 + "," + y1 + ")"
                        + "\n中心:(" + (x1 + ((x2 - x1) / 2)) + "," + (y1 + ((y2 - y1) / 2)) + ")"
                        + "\nw:" + (x2 - x1) + "  h:" + (y2 - y1))
            )
            mMyDetetionHandler.sendMessage(message)

        }
    }

    fun dealDetectionPosition() {
        if (!isDetectionMode && !detectRunningV2 && !ellipseRunning && !roketRunning &&
                !goAwayRunning && !driftRunning && !delayDigicamRunning && !masterLensRunning) {
            startOrStopDetectionMode(false, 18)
        }
        // Arms the one-second reset only at the start of a run, so later boxes inside that second
        // do not push it back.
        if (!isGZing) {
            setRockerTimerHander?.removeCallbacksAndMessages(null)
            setRockerTimerHander?.postDelayed(setRockerTimerRun, 1000)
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

    override fun detectModeRunning(running: Boolean) {
        // The VS fragment takes the signal instead, and none of the local fields below are changed
        // in that branch.
        if (is717VsView()) {
            h717VSFragment?.detectModeRunning(running)
        } else {
            if (running) {
                // The zoom is reset only when it is above 10. For example, a camZoom of 12 clears
                // appSetCamZoom and sends 1.0, while a camZoom of exactly 10 leaves the camera as
                // it is.
                if (drone.hCamera.camZoom > 10) {
                    drone.hCamera?.appSetCamZoom = false
                    sentFocalData(1.0)
                }
                // Because the check comes before detectRunningV2 is set, only the first true after
                // a stop starts image follow.
                if (!detectRunningV2) {
                    goImageFollow() //进入松手拍照follow模式
                }
                detectRunningV2 = true
                originalityType = 21
            } else {
                detectRunningV2 = false
                // Clearing detectRunningV2 first means the next true callback calls
                // goImageFollow() again.
                startOrStopDetectionMode(false, 19)
                drone.airMode.setDetectStateMode(0) //离开detect模式
                isPicGZRuning = false
            }

            // The mode fragment gets the running state in both the start and stop cases, but only
            // on the non-VS path.
            modeFragment?.detectionMode(running)
        }
    }
    override fun fkDetectStatus(status: DetectStatusBean) {
        // In the VS view the fragment gets the whole report and nothing below runs; if the
        // fragment reference is null, the report is dropped.
        if (is717VsView()) {
            h717VSFragment?.fkDetectStatus(status)
        } else {
            // Only a change of status is logged, and the notice appears only in test mode with the
            // DETECT_LOG preference on; airDetectStatus is still updated in every mode.
            if (airDetectStatus != status.detectStatus) {
                if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    noticeTip("图像跟踪状态 param1:" + status.detectStatus, AnimMessage.SUGGEST_TYPE, 2000)
                }
                airDetectStatus = status.detectStatus
            }

            // Stays empty for CANCEL and for any status not listed below, and an empty string
            // means no notice is shown.
            var noticeStr = ""
            when (status.detectStatus) {
                H517Constant.DeStatus.CANCEL.value -> {
                    // Sends the cancel only for V2-detect aircraft and only once per run of CANCEL
                    // reports. For example, the sequence TRACKING, CANCEL, CANCEL sends one
                    // custom(2) position on the first CANCEL, then the cleared flag blocks the
                    // second.
                    if (AirType.isDetectV2(drone) && sendCancle817C) {
                        sendCancle817C = false
                        //发送取消指令
                        var v = TargetPositionV2().apply { setCustom(2) }
                        hpresenter.sendDetectPosition(v, 0, 0, 0)
                    }
                    noticeStr = ""
                }
                H517Constant.DeStatus.TOO_MIN.value -> noticeStr = getString(R.string.h_gz_error_5)
                H517Constant.DeStatus.TOO_MAX.value -> noticeStr = getString(R.string.h_gz_error_4)
                H517Constant.DeStatus.TOO_LOW.value -> noticeStr = getString(R.string.h501m_air_height_notenough)
                H517Constant.DeStatus.NOT_GPS_MODE.value -> noticeStr = getString(R.string.h501m_start_mode_false)
                H517Constant.DeStatus.BATTERY_LOW.value -> noticeStr = getString(R.string.Low_battery_exit_tip)
                H517Constant.DeStatus.NOT_FLY.value -> noticeStr = getString(R.string.alretra_501_open_fly)
                // Besides the notice, may show a one-time guidance dialog when airCurrentMode is
                // 21: the image-wrapping dialog when detectStateMode is 1, otherwise the follow
                // dialog, each skipped once its airMode tip flag is set.
                H517Constant.DeStatus.CLOUD_LOW.value -> {
                    noticeStr = getString(R.string.detect_2)
                    if (drone.airMode.airCurrentMode == 21) {
                        if (drone.airMode.detectStateMode == 1) {
                            if (!drone.airMode.isTipImageWrapping) {
                                showTipImageWrappingDialog()
                            }
                        } else {
                            if (!drone.airMode.isTipFllow) {
                                showTipFllowDialog()
                            }
                        }
                    }
                }
                H517Constant.DeStatus.TOO_LOW2.value -> noticeStr = getString(R.string.detect_1)
                H517Constant.DeStatus.GIMBAL_ERROR.value -> noticeStr = getString(R.string.tips51)
                // Like CLOUD_LOW, but only the image-wrapping dialog can appear here; there is no
                // follow-dialog branch.
                H517Constant.DeStatus.SURROUND_MODE.value -> {
                    noticeStr = getString(R.string.current_surround_radius_too_small)
                    if (drone.airMode.airCurrentMode == 21) {
                        if (drone.airMode.detectStateMode == 1) {
                            if (!drone.airMode.isTipImageWrapping) {
                                showTipImageWrappingDialog()
                            }
                        }
                    }
                }
                H517Constant.DeStatus.TARGET_FAR_AWAY.value -> noticeStr = getString(R.string.track_dragTooFaraway)
                H517Constant.DeStatus.MASTER_LENS_QUIT.value -> noticeStr = getString(R.string.greate_master_exti_obs)

            }
            // Notices are suppressed while clickCancel is true, even for error statuses.
            if ("" != noticeStr && !clickCancel) {
                noticeTip(noticeStr, AnimMessage.SUGGEST_TYPE, 2000)
            }
            // Per the existing comment, type 30 is the master lens; its tip view is shown only
            // while mastercamStatus is positive, and every other type hides it.
            if (originalityType == 30) {
                //大师镜头 信息显示
                if (status.mastercamStatus > 0) {
                    // The visibility checks before each set avoid redundant view updates when a
                    // report repeats the same state.
                    if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.GONE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.VISIBLE

                    // A stage value matching none of the branches leaves the previous tip text on
                    // screen.
                    when (status.mastercamStatus) {
                        H517Constant.MastercamStatus.POSITION_ADJUSTMENT.value ->  //位置调整
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_location)

                        H517Constant.MastercamStatus.READY_START.value -> //起飞准备
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_ready)

                        H517Constant.MastercamStatus.DRIFT_AWAY.value -> //漂移升空
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.originality_drift_away_tip)

                        H517Constant.MastercamStatus.SURROUNDING.value -> //远景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_farSurround)

                        H517Constant.MastercamStatus.FLY_FORWARD.value -> //追踪向前飞
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_snapForward)

                        H517Constant.MastercamStatus.CLOSE_UP_SURROUND.value -> //近景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_nearSurround)

                        H517Constant.MastercamStatus.ASYMPTOTIC_SURROUND.value-> //中景环绕
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_middleSurround)

                        H517Constant.MastercamStatus.SOAR.value-> //盘旋上升
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.originality_soar_tip)

                        H517Constant.MastercamStatus.FLY_BEFORE.value-> //向前飞行
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_snapForwardFly)

                        H517Constant.MastercamStatus.SPIRAL_UP.value-> //螺旋上升
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_spiralAsc)

                        H517Constant.MastercamStatus.FLAT_BEAT_DOWN.value-> //平拍下降
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_flatBeatDesc)

                        H517Constant.MastercamStatus.SLAP_DOWN.value-> //下降
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_climpDown)

                        H517Constant.MastercamStatus.BACK_TO_START.value -> //返回起点
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_backOrigin)

                        H517Constant.MastercamStatus.EXIT_MASTER_SHOT.value -> //退出大师镜头
                            findViewById<AppCompatTextView>(R.id.masterLensTip).text = getString(R.string.greate_master_finished)
                    }
                    // For example, stage 2 gives false and stage 3 gives true; this decides later
                    // whether the creativity box is pinned to screen centre.
                    masterLensShowGo = status.mastercamStatus >= 3
                } else {
                    if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                    masterLensShowGo = false
                }
            } else {
                if (findViewById<AppCompatTextView>(R.id.masterLensTip).visibility == View.VISIBLE) findViewById<AppCompatTextView>(R.id.masterLensTip).visibility = View.GONE
                masterLensShowGo = false
            }



            // Any status other than CANCEL re-arms the one-shot cancel command sent in the CANCEL
            // branch above.
            if (status.detectStatus != H517Constant.DeStatus.CANCEL.value) {
                sendCancle817C = true
            } else {
                //框准取消
                if (!Utils.isFastClick("FKDETECTSTATUS_CANCEL", 500)) {
                    if (gzType == 0 && !findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isDrawEnable) {
                        fingerDrawEnableAndClean(8, true)
                    } else if (gzType == 1 && !findViewById<CreativityDrawView>(R.id.creativityDrawView).isDrawEnable) {
                        fingerDrawEnableAndClean(9, true)
                    }
                }
            }

            // In finger mode the follow-mode selector follows the finger view's frame: shown while
            // a frame is displayed, hidden otherwise.
            if (gzType == 0) {
                if (findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isShowFrame) {
                    //框准
                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.GONE) {
                        // The show is posted to the view's message queue, so it takes effect after
                        // the current pass instead of immediately.
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).post {
                            findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.VISIBLE
                        }
                    }
                } else {
                    if (findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility == View.VISIBLE) {
                        findViewById<FollowModeSelectView>(R.id.viewFollowModeSelect).visibility = View.GONE
                    }
                }
                // This check runs on every non-TRACKING report while cameraMode is 0, so the
                // recording-mode command is sent again with each such report.
                if (status.detectStatus != H517Constant.DeStatus.TRACKING.value && drone.hCamera.cameraMode == 0) {
                    // 非跟踪状态且相机模式为0时，发送录像模式15
                    drone.sendMsgAPIH517A.sendRecordingMode(15)
                }
            }
            // SHOW_GO is sent on as 0 until canShowGo is set. Every other status goes to the
            // active draw view unchanged, and TRACKING also turns on H517Constant's close-refresh
            // flag first.
            if (status.detectStatus == H517Constant.DeStatus.SHOW_GO.value && !canShowGo) {
                if (gzType == 0) setFingerDetectStatus(0)
                else if (gzType == 1) setCreativityStatus(0)
            } else {
                if (status.detectStatus == H517Constant.DeStatus.TRACKING.value) H517Constant.setCloseRefresh(true)
                if (gzType == 0) setFingerDetectStatus(status.detectStatus)
                else if (gzType == 1) setCreativityStatus(status.detectStatus)
            }
            // Following is driven from here only when detectRunningV2 is set and isPicGZRuning is
            // not: TRACKING starts image follow, and NO_TRACK goes back to choosing a target.
            if (detectRunningV2 && !isPicGZRuning) {
                if (status.detectStatus == H517Constant.DeStatus.TRACKING.value) {
                    goImageFollow()
                } else if (status.detectStatus == H517Constant.DeStatus.NO_TRACK.value) {
                    choosePicFollow()
                }
            }

            if (status.detectStatus == H517Constant.DeStatus.SHOW_GO.value) {
                // The "go" hint is gated by Utils.isFastClick with key DETECT_GO and 8000, so
                // repeated SHOW_GO reports do not show it on every report.
                if (!Utils.isFastClick("DETECT_GO", 8000)) {
                    val go_tip_gz = getString(R.string.go_tip1)
                    noticeTip(go_tip_gz, AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
            // clickGo makes the start tip one-shot: the first TRACKING report after it is set
            // shows the tip for the current originalityType and clears it. For type 17 it stays
            // set until a TRACKING report arrives with isImageWrapping true, and types not listed
            // never clear it here.
            if (H517Constant.DeStatus.TRACKING.value == status.detectStatus) {
                if (clickGo) {
                    when (originalityType) {
                        11 -> {
                            noticeTip(getString(R.string.originalityText_3), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        17 -> {
                            if (drone.airMode.isImageWrapping) {
                                noticeTip(getString(R.string.turn_surround_time_lapse), AnimMessage.DESC_TYPE, 3000)
                                clickGo = false
                            }
                        }
                        19 -> {
                            noticeTip(getString(R.string.ellipse_mode_tips), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        20 -> {
                            noticeTip(getString(R.string.originality_tip2), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        22 -> {
                            noticeTip(getString(R.string.drift_mode_tips), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                        30 -> {
                            noticeTip(getString(R.string.greate_master_start), AnimMessage.DESC_TYPE, 3000)
                            clickGo = false
                        }
                    }
                    // In creativity mode the target box is redrawn only while clickGo is still set
                    // at this point, because the branches above may have just cleared it.
                    if (gzType == 1) {
                        val detectMode = drone.airMode.detectMode
                        val point = detectMode.targetPositionV2
                        if (originalityType == 30) {
                            //大师镜头 要固定成这个框的位置
                            if (masterLensShowGo) {
                                var x1 = (screenWidth / 2) - 30
                                var y1 = (screenHeight / 2) - 30
                                var x2 = (screenWidth / 2) + 30
                                var y2 = (screenHeight / 2) + 30
                                setCreativityPointShow(x1, y1, x2, y2)
                            } else {
                                // Maps the aircraft's target box from detection-picture
                                // coordinates, sized by the DT_PIC_WIDTH_640_V2 and
                                // DT_PIC_HEIGHT_360_V2 constants, to phone coordinates, then draws
                                // it on the creativity view.
                                val point2Phone = DetectUtils.pic2PhonePosition(point, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                                setCreativityPointShow(point2Phone.phX1, point2Phone.phY1, point2Phone.phX2, point2Phone.phY2)
                            }
                        } else {
                            val point2Phone = DetectUtils.pic2PhonePosition(point, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)
                            setCreativityPointShow(point2Phone.phX1, point2Phone.phY1, point2Phone.phX2, point2Phone.phY2)
                        }
                    }
                }
            } else {
                // Any status other than TRACKING hides the creativity target box, so a lost or
                // cancelled track does not leave a stale box on screen.
                if (gzType == 1) {
                    if (findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow) {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow = false
                    }
                }
            }
        }
    }

    /**
     * Stops parking on status 4, but only when the parking control is on screen, so the status has
     * no effect while the view is hidden.
     */
    override fun autoParkStatus(status: Int) {
        if (status == 4) {
            if (findViewById<ParkingControlView>(R.id.parkingLay).visibility == View.VISIBLE) {
                stopPark()
            }
        }

    }

    /**
     * Handles one detection update. It skips listed drone types, lets the VS fragment handle its
     * own view, and otherwise maps the tag from the 640x360 picture to screen coordinates before
     * choosing the locked or unlocked path.
     */
    override fun updateDetectPosition() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            return
        }

        if (is717VsView()) {
            h717VSFragment?.updateDetectPosition()
            return
        }
        val tag = drone.airMode.detectMode.targetPositionV2
        val phoneTag = DetectUtils.pic2PhonePosition(tag, screenWidth96, screenHeight, Constants.DT_PIC_WIDTH_640_V2, Constants.DT_PIC_HEIGHT_360_V2, detect96Width)

        // The diagnostics are written only when test mode is on, the DETECT_LOG preference is set,
        // a debug fragment exists and Utils.isFastClick permits the call under that key's 1000 ms
        // window.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog6", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    var message = ""
                    message += "screenWidth"
                    message += ":"
                    message += "$screenWidth"
                    message += ","
                    message += "screenHeight"
                    message += ":"
                    message += "$screenHeight"
                    message += ","
                    message += "playWidth"
                    message += ":"
                    message += "$playWidth"
                    message += ","
                    message += "playHeight"
                    message += ":"
                    message += "$playHeight"
                    message += ","
                    message += "screenWidth96"
                    message += ":"
                    message += "$screenWidth96"
                    message += ","
                    message += "detect96Width"
                    message += ":"
                    message += "$detect96Width"

                    if (debugFragment != null) {
                        debugFragment!!.detectLog6("${message}")
                    }
                }
            }

            if (!Utils.isFastClick("detectLog7", 1000)) {
                if (PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {

                    val tagMessage = "pPos:${tag}"
                    val phoneTagMessage = "phPos:${phoneTag}"
                    if (debugFragment != null) {
                        debugFragment!!.detectLog7("${tagMessage}\n${phoneTagMessage}")
                    }
                }
            }


        }

        // Locked path: auto-detected boxes are discarded, so only the locked rectangle is drawn.
        if (tag.custom == 2) { // 目标锁定
            if (positons.size > 0) {
                positons.clear()
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positons
            }

            // Each of types 11, 19, 20 and 22 shows the originality layout and calls its own
            // step-two method on the menu dialog, but only while showStepTwo is set; if the dialog
            // is null, only the layout is shown.
            if (originalityType == 11 && showStepTwo) { // 火箭起飞
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.rocketStepTwo()
            }

            if (originalityType == 19 && showStepTwo) { // 椭圆绕捕
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.ellipseStepTwo()
            }

            if (originalityType == 20 && showStepTwo) { // 远望离飞
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goawayStepTwo()
            }

            if (originalityType == 22 && showStepTwo) {
                isOriginalityModeClick = true
                findViewById<PercentFrameLayout>(R.id.originalityLay).visibility = View.VISIBLE
                orgVideoMemuDialog?.goDriftStepTwo()
            }

            if (gzType == 0) {
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
            } else if (gzType == 1) {

                // For type 30 with masterLensShowGo, a fixed 60×60 box centred on the screen
                // replaces the detected one; for example, on 1920×1080 it spans (930,510) to
                // (990,570).
                if (originalityType == 30) {
                    if (masterLensShowGo) {
                        val startX = screenWidth / 2 - 30
                        val startY = screenHeight / 2 - 30
                        val endX = screenWidth / 2 + 30
                        val endY = screenHeight / 2 + 30

                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(startX, startY, endX, endY)
                    } else {
                        findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
                    }

                } else {
                    findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(phoneTag.phX1, phoneTag.phY1, phoneTag.phX2, phoneTag.phY2)
                }
            }

            // A phY1 of 0 is treated as no box, so drawing stays enabled and lostCount is left
            // alone. Type 21 passes code 4 where all other types pass code 3.
            if (phoneTag.phY1 != 0) {
                if (originalityType != 21) {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 3) // 手指绘制
                        } else if (gzType == 1) { //创意绘制
                            creativityDrawEnable(false, 3)
                        }
                    }
                } else {
                    if (!clickCancel) {
                        if (gzType == 0) {
                            fingerDrawEnable(false, 4) // 手指绘制
                        } else if (gzType == 1) { //创意绘制
                            creativityDrawEnable(false, 4)
                        }
                    }
                }

                lostCount = 0
            }

            // Clears the temporary frame list only when it has entries, so the finger view's list
            // is not reassigned on every locked update.
            if (positonsTemp.size > 0) {
                positonsTemp.clear()
                findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
            }

        } else {
            // Unlocked path: a box still drawn on the active view (not cleaned, nonzero width and
            // height) is cleared, with code 4 for finger drawing and 5 for creativity drawing.
            if (gzType == 0) {
                val fingerRect = findViewById<FingerDrawViewV2>(R.id.fingerDrawView).rect
                if (fingerRect != null) {
                    if (!findViewById<FingerDrawViewV2>(R.id.fingerDrawView).isCleanFrame) {
                        val itemViewWidth = fingerRect.right - fingerRect.left
                        val itemViewHeight = fingerRect.bottom - fingerRect.top

                        if (itemViewWidth != 0 && itemViewHeight != 0) {
                            fingerDrawEnableAndClean(4, true)
                        }
                    }
                }
            } else if (gzType == 1) { // 创意绘制
                val creativityRect: Rect? = findViewById<CreativityDrawView>(R.id.creativityDrawView).rect

                if (creativityRect != null) {
                    if (!findViewById<CreativityDrawView>(R.id.creativityDrawView).isCleanFrame) {
                        val itemViewWidth = creativityRect.right - creativityRect.left
                        val itemViewHeight = creativityRect.bottom - creativityRect.top

                        if (itemViewWidth != 0 && itemViewHeight != 0) {
                            fingerDrawEnableAndClean(5, true)
                        }
                    }
                }
            }
            // A new timestamp starts a new frame. For example, boxes A and B at usec 100 then C at
            // usec 200 leave positons = [A, B] and positonsTemp = [C].
            if (tag.usec != privTimeTask) {
                positons.clear()
                positons.addAll(positonsTemp)
                positonsTemp.clear()
            }

            // The mapped box is added after the frame check, so it always belongs to the current
            // frame's list.
            dealAutoTag(phoneTag)
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
            privTimeTask = tag.usec
        }

        // Runs after either branch: for type 21, a mapped box with a zero x or y corner clears the
        // drawing with code 6.
        if (phoneTag.phX1 == 0 || phoneTag.phY1 == 0) {
            if (originalityType == 21) {
                fingerDrawEnableAndClean(6, true)
            }
        }
    }


    /**
     * A box with positive width and height joins the current frame. A box with zero or negative
     * size clears both lists and the finger view, dropping all boxes shown so far.
     */
    private fun dealAutoTag(tag: TargetPositionV2) {
        if (tag.phW > 0 && tag.phH > 0) {
            positonsTemp.add(tag)
        } else {
            positons.clear()
            positonsTemp.clear()
            findViewById<FingerDrawViewV2>(R.id.fingerDrawView).positons = positonsTemp
        }
    }

    /**
     * Handles a user pick. custom is reset to 0 before sending, and only detect-V2 drones get the
     * position, with a final argument of 0 for finger drawing or 3 for creativity drawing.
     */
    override fun fingerClickPosition(tag: TargetPositionV2) {
        tag.custom = 0
        if (gzType == 0) {
            fingerDrawEnable(false, 2) // 手指绘制

            if (AirType.isDetectV2(drone)) {
                hpresenter.sendDetectPosition(tag, 0, 0, 0)
            }
        } else if (gzType == 1) { //创意绘制
            creativityDrawEnable(false, 2)

            if (AirType.isDetectV2(drone)) {
                hpresenter.sendDetectPosition(tag, 0, 0, 3)
            }
        }
        // Re-arms the state that fingerCancel clears, so the next locked update may disable
        // drawing again.
        canShowGo = true
        clickCancel = false
        lostCount = 0
        // Pending callbacks are removed before posting so repeated picks never run two counting
        // loops at once, which would double the rate.
        checkLostHandler.removeCallbacksAndMessages(null)
        checkLostHandler.postDelayed(checkLostRunnable, 200L)
    }

    /**
     * Shows a five-second suggestion, restarts finger drawing and tells the presenter to cancel.
     * clickCancel stops later locked updates from disabling drawing again.
     */
    override fun fingerCancel() {
        H517Constant.closeRefresh = false
        var errorInfoRes = R.string.h_gz_error_6
        val content = getString(errorInfoRes)
        commNiticeMessage(content, AnimMessage.SUGGEST_TYPE, 5000)
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        hpresenter.detectOption(H517Constant.DetectOption.CANCEL.value, AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, getDetectMode())
    }

    override fun showTemperature() {
        CPUTemperatureDialog.showDialog(this)
    }


    /**
     * Returns early while the dialog is showing so taps cannot stack copies. The dismiss listener
     * clears the field, which lets the next call build a new one.
     */
    private fun showTipImageWrappingDialog(){
        if (tipImageWrappingDialog != null && tipImageWrappingDialog!!.isShowing) {
            return
        }
        tipImageWrappingDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.affecting_surrounding_effect)
                .setPicGif(R.raw.pop_follow_page_image_wrapping)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipImageWrappingDialog = null }.build()
        tipImageWrappingDialog?.show()
        // The flag is set as soon as the dialog is shown, not when the user confirms it.
        drone.airMode.tipImageWrapping = true
    }

    /**
     * Uses the same guard and reset as the image-wrapping tip, but with its own field, so both
     * tips can be open together.
     */
    private fun showTipFllowDialog(){
        if (tipFllowDialog != null && tipFllowDialog!!.isShowing) {
            return
        }
        tipFllowDialog = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.PIC_TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.horizontal_plane_greater_25)
                .setPicGif(R.raw.pop_follow_page_image_follow)
                .setRightButton(R.string.i_got_it) { di, _ -> di.dismiss() }
                .setDisListener { tipFllowDialog = null }.build()
        tipFllowDialog?.show()
        // Marks this tip as shown on the aircraft mode state once the dialog is displayed.
        drone.airMode.tipFllow = true
    }

    /**
     * Hides h717HScreen, shows h717VScreen, and fills it with a fresh H717VSFragment; it also
     * resets camera defaults, reselects the play camera and records the switch time.
     */
    override fun showScreenSwitching() {
        Jzvd.showSupportActionBar(this)
        JZUtils.setRequestedOrientation(this, Jzvd.NORMAL_ORIENTATION)
        this.findViewById<PercentFrameLayout>(R.id.h717HScreen).visibility = View.GONE
        this.findViewById<FrameLayout>(R.id.h717VScreen).visibility = View.VISIBLE

        // An old fragment is removed only while visible; the replace below swaps out whatever the
        // container holds anyway.
        if (h717VSFragment != null && h717VSFragment!!.isVisible) {
            val transitionVS = supportFragmentManager.beginTransaction()
            transitionVS.remove(h717VSFragment!!).commitAllowingStateLoss()
        }
        // Set before the new fragment is created, so presenter logic that reads the flag already
        // sees the new mode.
        hpresenter.isVerticalScreen = true
        videoFragment?.setScreenMode(true)
        this.findViewById<FrameLayout>(R.id.h717VScreen).bringToFront()
        h717VSFragment =
            H717VSFragment.newInstance(this, playWidth, playHeight, app)
        // commitAllowingStateLoss does not throw when the activity state is already saved. The
        // transaction runs later, so setListener acts on the fragment instance before it is
        // attached.
        val transitionVS = supportFragmentManager.beginTransaction()
        transitionVS.replace(com.exo.flyblackhawk.R.id.h717VScreen, h717VSFragment!!)
            .commitAllowingStateLoss()
        h717VSFragment?.setListener(h717VSOptionListener)
        setCameraDefult()
        selectPlayCamera()
        // Stores the moment of the switch in a shared static so other code can compare against it.
        Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = System.currentTimeMillis()
    }


    /**
     * Starts parking, then maps drone.airMode.detectMode.parkPosition from the 640x360 detection
     * frame onto the screen and places the parking marker at the box centre.
     */
    override fun fkParkPosition() {
        startParkH817C()
        val position =
            drone.airMode.detectMode.parkPosition
        val targetPositionV2 = DetectUtils.pic2PhonePosition(
            position,
            screenWidth96,
            screenHeight,
            Constants.DT_PIC_WIDTH_640_V2,
            Constants.DT_PIC_HEIGHT_360_V2,
            detect96WidthPark
        )
        // Midpoint of the converted box; for phX1 = 100 and phX2 = 300, tagX = 100 + 200 / 2 =
        // 200, and tagY follows the same way.
        tagX = targetPositionV2.phX1 + (targetPositionV2.phX2 - targetPositionV2.phX1) / 2
        tagY = targetPositionV2.phY1 + (targetPositionV2.phY2 - targetPositionV2.phY1) / 2

        findViewById<ParkingControlView>(R.id.parkingLay).setTagPosition(tagX, tagY, 0)
        // ParkController takes its centre as a sixth of the screen size: it counts in thirds of
        // screen pixels, so the pad centre is handed on in thirds as well.
        parkController?.setPosition(if (position.opt_code == 1) tagX / 3 else 0, tagY / 3) // 0：未识别到
        // The message is obtained from parkHandler itself and queued with what = PARK_WHAT_2 to
        // run one second later.
        var message: Message? = null
        if (parkHandler != null) {
            message = parkHandler!!.obtainMessage()
        }
        if (message != null) {
            message!!.what = H517Constant.PARK_WHAT_2
        }
        if (parkHandler != null) {
            parkHandler!!.sendMessageDelayed(message!!, 1 * 1000L)
        }
        // Debug output goes out only in test mode with the DETECT_LOG preference on, at most once
        // per 1000 ms under the "detectLog2" key.
        if (isTestMode()) {
            if (!Utils.isFastClick("detectLog2", 1000L)) {
                val detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)
                if (detectLog) {
                    if (debugFragment != null) {
                        debugFragment!!.detectLog2(
                            "tagX:" + tagX + "\ntagY" + tagY
                        )
                    }
                }
            }
        }
    }

    /**
     * Forces the snap mode back to VPS_SNAP_MODE_NORMAL in two cases, then hides the delay-camera
     * progress view once the time-lapse state reports idle.
     */
    override fun cameraParamenter() {
        // The first branch applies while delayCamFragment is visible; the second applies when
        // airCurrentMode is 0x11. Both also need cameraMode 0 and a snap mode other than normal,
        // so no command is sent if the mode is already normal.
        if (delayCamFragment != null && delayCamFragment!!.isVisible && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone.hCamera != null && drone.hCamera.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("cameraParamenter 准备进入延时摄影模式")
            sendCamSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        } else if (drone.airMode != null && drone.airMode.airCurrentMode == 0x11 && drone.hCamera != null && drone.hCamera.cameraMode == 0 && drone.hCamera != null && drone.hCamera.snap_mode != H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value) {
            LogX.e("cameraParamenter 延时摄影模式")
            sendCamSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SNAP_MODE.value,
                H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_NORMAL.value
            )
        }

        // Hiding happens only when the view is still visible, so repeated idle reports leave
        // tempProcessCam untouched after the first.
        if (drone.hCamera.delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value) {
            if (this.findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility === View.VISIBLE) {
                this.findViewById<PercentRelativeLayout>(R.id.alretraDelayCamProgress).visibility =
                    View.GONE
                tempProcessCam = 0
            }
        }
    }

    /**
     * Forwards to the fragment when it is shown; otherwise calls fingerDrawEnableAndClean with 7
     * and false.
     */
    override fun switchFollowMode() {
        if (is717VsView()) {
            h717VSFragment?.switchFollowMode()
        } else {
            fingerDrawEnableAndClean(7, false)
        }
    }

    /**
     * Off the fragment path, the value is sent only while camZoom is above 10, and appSetCamZoom
     * is cleared before sentFocalData runs; at 10 or below the call does nothing.
     */
    override fun switchFocalData(value: Double) {
        if (is717VsView()) {
            h717VSFragment?.switchFocalData(value)
        } else {
            if (drone.hCamera.camZoom > 10) {
                drone.hCamera?.appSetCamZoom = false
                sentFocalData(value)
            }
        }

    }

    /**
     * Sets the cancel-frame flag on the creativityDrawView widget when the fragment is not in use.
     */
    override fun cancelFrameDrawView() {
        if (is717VsView()) {
            h717VSFragment?.cancelFrameDrawView()
        } else {
            this.findViewById<CreativityDrawView>(R.id.creativityDrawView).setCancelFrame(true)
        }
    }

    /**
     * Both prompt callbacks forward to the activity's prompt helpers, passing crashTime unchanged.
     */
    override fun showAbnormalData() {
        showPromptTips()
    }

    override fun showPromptTipsView(crashTime: String) {
        initPromptTipsView(crashTime)
    }

    /**
     * 设备维保提示
     */
    private fun showPromptTips() {
        // If the record list or its data is missing, the icon is hidden and no dialog is built.
        if (drone.airBaseParameters?.airAbnormalList != null && drone.airBaseParameters?.airAbnormalList?.data != null) {
            val abnormalList = drone.airBaseParameters?.airAbnormalList?.data
            val crashList = abnormalList?.crash
            if (crashList != null && crashList.size > 0) {//有坠机记录
                // Entry 0 is treated as the newest crash; addtime!! throws if that time is null.
                val crashLastTime = TimeUtil.getDateMills(
                    TimeUtil.dateFormatYMDHMS,
                    getFallRecordTime(crashList[0].addtime!!)
                )
                //代理商设备限制使用天数（默认3天），用于代理商设备（限制使用）提示
                val limitdays = PreferencesUtils.getInstance().getInt("USER_TYPE_AGENT_DEVICE_LIMIT_DAYS", 3) * (24 * 60 * 60 * 1000L)
                val repairList = abnormalList?.repairs
                if (repairList != null && repairList.size > 0) {
                    val repairLastTime = TimeUtil.getDateMills(
                        TimeUtil.dateFormatYMDHMS,
                        getFallRecordTime(repairList[0].addtime!!)
                    )
                    //维修记录时间早于坠机记录时间时设置提示标签
                    if (repairLastTime < crashLastTime) {
                        initPromptTipsView(getFallRecordTime(crashList[0].addtime!!))
                        var index = 0
                        // index is overwritten on every match, so it ends at the highest index
                        // whose crash is newer than the repair. For example, if crashes 0 and 1
                        // are after the repair and crash 2 is before it, index is 1. If nothing
                        // matches, index stays 0.
                        for (i in 0 until crashList.size) {
                            val crashTime = TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(crashList[i].addtime!!)
                            )
                            if (crashTime > repairLastTime) {
                                index = i
                            }
                        }
                        if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)) {//代理商设备
                            initAgentDevicePromptTips(
                                TimeUtil.getDateMills(
                                    TimeUtil.dateFormatYMDHMS,
                                    getFallRecordTime(abnormalList?.crash!![index].addtime!!)
                                ), limitdays
                            )
                        }
                    } else {
                        // A repair at or after the newest crash clears the prompt.
                        findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
                    }
                } else {
                    // With no repair on record, every crash counts toward the prompt.
                    initPromptTipsView(getFallRecordTime(crashList[0].addtime!!))
                    var index = 0
                    for (i in 0 until crashList.size) {
                        val crashTime = TimeUtil.getDateMills(
                            TimeUtil.dateFormatYMDHMS,
                            getFallRecordTime(crashList[i].addtime!!)
                        )
                        // Any positive parsed time matches, so index ends at the last entry whose
                        // time parsed to a value above zero.
                        if (crashTime > 0) {
                            index = i
                        }
                    }
                    if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_AGENT_DEVICE", false)) {//代理商设备
                        initAgentDevicePromptTips(
                            TimeUtil.getDateMills(
                                TimeUtil.dateFormatYMDHMS,
                                getFallRecordTime(abnormalList?.crash!![index].addtime!!)
                            ), limitdays
                        )
                    }
                }
            } else {
                findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE
        }
    }

    /**
     * Removes the record suffix so the string can be parsed with dateFormatYMDHMS; empty input
     * stays empty.
     */
    private fun getFallRecordTime(value: String): String {
        return if (TextUtils.isEmpty(value)) "" else value.replace(".alretraRecord", "")
    }

    private fun initPromptTipsView(crashTime: String) {
        findViewById<ImageView>(R.id.imgMaintenancePrompt).visibility = View.GONE //原先的提示标签隐藏
        // A click passes the newest crash's time string to the presenter.
        findViewById<ImageView>(R.id.imgMaintenancePrompt).setOnClickListener {
            hpresenter.maintenancePromptTips(
                crashTime
            )
        }
    }

    private fun initAgentDevicePromptTips(crashTime: Long, limitdays: Long) {
        // A null dialog counts as not showing, so the first call always builds one.
        val dialogIsShowing = agentDevicePromptTipsDialog?.isShowing ?: false
        if (!dialogIsShowing) {
            // The flag is wrapped in a Ref so the same object reaches onAgentPromptConfirmed from
            // the button lambda.
            val isTimeOut = Ref.BooleanRef()
            // Example: with the 3-day limit, 4 days after the crash the elapsed 345,600,000 ms is
            // more than 259,200,000, so the device counts as timed out.
            isTimeOut.element = System.currentTimeMillis() - crashTime > limitdays
            // The default message states the deadline, which is the crash time plus the limit,
            // formatted back into a date string.
            var msg = String.format(
                getString(R.string.agent_device_prompt_tips1),
                TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, crashTime + limitdays)
            )
            // Once the limit has passed, the deadline message is replaced with the timed-out text.
            if (isTimeOut.element) {
                msg = getString(R.string.agent_device_prompt_tips2)
            }
            // The dialog is stored before it is shown, so the check at the top of this method sees
            // it on later calls.
            agentDevicePromptTipsDialog = CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(msg)
                .setRightButton(R.string.i_got_it) { dialog, which -> onAgentPromptConfirmed(isTimeOut, dialog, which) }
                .setDisListener { dialog -> onAgentPromptDismissed(dialog) }
                .build()
            agentDevicePromptTipsDialog?.show()
        }
    }

    // 手机切割图 识别  跟随  框选无人机后切换左侧功能详情
    override fun creativityDrawOver(left: Int, top: Int, right: Int, bottom: Int) {
        // 画面尺寸与识别尺寸不符时提示并重置画框
        if (AirType.isDetectV2(drone) || (playWidth == 0 || playHeight == 0) || AirType.isTrackContrastHW(
                drone
            ) || ((playWidth == Constants.DETECTION_PIC_WIDTH) && (playHeight == Constants.DETECTION_PIC_HEIGHT))
        ) {
            // A box is accepted for V2 detection, for track-contrast hardware, or when the
            // playback size equals the detection picture size; any other case falls to the else
            // branch, which shows a tip and resets the frame.
            findViewById<CreativityDrawView>(R.id.creativityDrawView).setPointShow(false)
            if (AirType.isDetectV2(drone)) {
                creativityDrawEnable(false, 1)
                // Shifting can go negative, so it is clamped to 0: with detect96Width 40, left 100
                // gives x1 60 and left 30 gives 0.
                val x1 = if (left - detect96Width < 0) 0 else left - detect96Width
                val y1 = top
                val x2 = if (right - detect96Width < 0) 0 else right - detect96Width
                val y2 = bottom
                val originalTargetPositionV2 = TargetPositionV2(
                    x1, y1, x2, y2, System.currentTimeMillis()
                )
                // Rescales the box from the screenWidth96 by screenHeight phone area into the
                // DT_PIC_WIDTH_640_V2 by DT_PIC_HEIGHT_360_V2 picture space.
                val converTargetPositionV2 = DetectUtils.phone2PicPosition(
                    originalTargetPositionV2,
                    screenWidth96,
                    screenHeight,
                    Constants.DT_PIC_WIDTH_640_V2,
                    Constants.DT_PIC_HEIGHT_360_V2
                )
                converTargetPositionV2.custom = 1
                hpresenter.sendDetectPosition(converTargetPositionV2, 0,0,3)

                // Each log key writes at most once per 1000 ms, and only when DETECT_LOG is true;
                // both branches share the detectLog4 and detectLog5 keys.
                if (isTestMode()) {
                    if (!Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,screenWidth96:$screenWidth96,detect96Width:$detect96Width")

                    }
                    if (!Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(
                            "屏幕画框的坐标： left:$left,top:$top,right:$right,bottom:$bottom" + "\n" +
                                    "图像识别的坐标：x1:$x1,y1:$y1,x2:$x2,y2:$y2"
                        )
                    }
                }

            } else {
                creativityDrawEnable(false, 2)
                //画面被等比放大的比例
                val scale = screenHeight.toFloat() / playHeight
                //视频被放大后，两侧被截掉的部分
                val spaceWidth = (screenWidth - playWidth * scale) / 2
                //恢复比例、扣除相关带小数点坐标
                val moveLeft = (left - spaceWidth) / scale
                // The video is scaled to fill the screen height and cropped equally on both sides.
                // For example, screen 2340x1080 and play 1280x720 give scale 1.5, scaled width
                // 1920 and spaceWidth 210, so left 510 maps to 200 and top 300 maps to 200.
                val moveRight = (right - spaceWidth) / scale
                val moveTop = top / scale
                val moveBottom = bottom / scale
                // Each coordinate is clamped to the frame, and toInt truncates. With playWidth
                // 1280, -5 becomes 0 and 1300.4 becomes 1279.
                val x = when {
                    moveLeft < 0 -> {
                        0
                    }
                    moveLeft > playWidth - 1 -> {
                        playWidth - 1
                    }
                    else -> {
                        moveLeft.toInt()
                    }
                }
                val x2 = when {
                    moveRight < 0 -> {
                        0
                    }
                    moveRight > playWidth - 1 -> {
                        playWidth - 1
                    }
                    else -> {
                        moveRight.toInt()
                    }
                }
                // Vertical values need no offset because height fills the screen, so they are only
                // divided by scale and clamped to playHeight - 1.
                val y = when {
                    moveTop < 0 -> {
                        0
                    }
                    moveTop > playHeight - 1 -> {
                        playHeight - 1
                    }
                    else -> {
                        moveTop.toInt()
                    }
                }
                val y2 = when {
                    moveBottom < 0 -> {
                        0
                    }
                    moveBottom > playHeight - 1 -> {
                        playHeight - 1
                    }
                    else -> {
                        moveBottom.toInt()
                    }
                }
                val isTransMode = (originalityType == 19)
                videoFragment?.gzInit(x, y, x2, y2,if(isTransMode) 1 else 0)
                // This log shows the scaled horizontal values beside the raw top and bottom, not
                // the clamped y and y2.
                if (isTestMode()) {
                    if (!Utils.isFastClick("detectLog4", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog4("screenWidth:$screenWidth,screenHeight:$screenHeight,playWidth:$playWidth,playHeight:$playHeight,detect96Width:$detect96Width")

                    }
                    if (!Utils.isFastClick("detectLog5", 1000) && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                        debugFragment?.detectLog5(
                            "x:$x,y:$y,x2:$x2,y2:$y2" + "\n" +
                                    "x1:$moveLeft,y1:$top,x2:$moveRight,y2:$bottom"
                        )
                    }
                }
            }

            //延时摄影模式下直接显示GO界面
            if (originalityType == 17) {
                // The delay layout is shown only when the air mode also reports image wrapping;
                // otherwise a type of 17 changes nothing here.
                if (drone.airMode.isImageWrapping()) {
                    clickGo = true
                    findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility =
                        View.VISIBLE
                }
            }
            // Marks a live track and zeroes the lost counter. removeCallbacksAndMessages(null)
            // drops every pending post on the handler, so only one check chain runs, and the first
            // check fires after 200 ms.
            canShowGo = true
            clickCancel = false
            lostCount = 0
            checkLostHandler.removeCallbacksAndMessages(null)
            checkLostHandler.postDelayed(checkLostRunnable, 200)
        } else {
            // Rejected boxes show the tip for 3000 ms, at most once per 3000 ms under the
            // DRAWOVER_FPVTIP key. The frame is then reset so the user can draw again.
            if (!Utils.isFastClick("DRAWOVER_FPVTIP", 3000)) {
                noticeTip(
                    getString(R.string.tips41),
                    AnimMessage.SUGGEST_TYPE,
                    3000
                )
            }
            findViewById<CreativityDrawView>(R.id.creativityDrawView).resetDrawingFrame()
        }
    }

    // 手机切割图 自动跟随无人机
    override fun creativityDrawing() {
        // Called while the user is still dragging; the video fragment's thread is stopped only
        // when a track is already running.
        if (isGZing) {
            videoFragment?.stopThread()
        }
    }
    /**
     * Re-enables finger drawing, then cancels through one of two paths. In image-wrapping air mode
     * it stops delay capture with the vision-cancel status; otherwise it sends a CANCEL detect
     * option through the presenter. The 5000 ms notice and flag changes happen either way.
     */
    override fun creativityCancel() {
        H517Constant.setCloseRefresh(false)
        commNiticeMessage(
            getString(R.string.h_gz_error_6),
            AnimMessage.SUGGEST_TYPE,
            5000
        )
        startFingerDraw()
        clickCancel = true
        canShowGo = false
        if (drone.airMode.isImageWrapping()) {
            drone.sendMsgAPIH517A.delayCamStop717(
                H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.value,
                H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_CANCEL.value
            )
        } else {
            hpresenter.detectOption(
                H517Constant.DetectOption.CANCEL.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), 0f, 0f, 0
            )
        }
    }

    /**
     * Does nothing while isDetectionMode or quitAutoPark is true. Otherwise it switches playback
     * if windowsTag is 1, enters detection mode, passes the screen size to the parking view, sets
     * parking on the presenter and shows a 2000 ms tip.
     */
    private fun startParkH817C() {
        if(!isDetectionMode&&!quitAutoPark){
            if(windowsTag==1){
                hpresenter.switchPlay()
            }
            startOrStopDetectionMode(true)
            findViewById<ParkingControlView>(R.id.parkingLay).setParkLayListener(screenWidth,screenHeight)
            parkController = ParkController(this, drone, screenWidth, screenHeight, parkFinished, null)
            hpresenter.isParking(true)
            commNiticeMessage(getString(R.string.park_tips1), AnimMessage.SUGGEST_TYPE, 2000)
        }
    }
    /** 初始化降落对话框 */
    private fun initAgentDevicePromptTips() {
        // A BooleanRef lets the button lambda read a mutable flag, and the OK button calls mFinish
        // only when its element is true.
        val isTimeOut = Ref.BooleanRef()
        isTimeOut.element = false
        // Both the OK click and the dismiss listener clear the field, so it never keeps a closed
        // dialog.
        agentDevicePromptTipsDialog = CommonDialog.Builder(this@H717AActivity).setSingleBtnLabel(true)
            .setMessage(resources.getString(R.string.ground_prompt))
            .setIcon(Utils.getDrawableRes(this, "mis_dialog_exclamation_mark_icon"))  // 添加Dialog的图标
            .setPositiveButton(resources.getString(R.string.alert_ok),
                DialogInterface.OnClickListener { di, _ ->
                    di.dismiss()
                    agentDevicePromptTipsDialog = null
                    if (isTimeOut.element) mFinish()
                }).setOnDismissListener { agentDevicePromptTipsDialog = null }
            .setBarColor(resources.getColor(R.color.color_00AAEF)).createDialog()
        // With cancel and outside touches disabled, only the OK button closes the prompt.
        agentDevicePromptTipsDialog?.setCancelable(false)
        agentDevicePromptTipsDialog?.setCanceledOnTouchOutside(false)
        agentDevicePromptTipsDialog?.show()
    }

    /** 发送相机设置H717 */
    private fun sendCamSettingparam(type: Int, value: Int) {
        // Passes type and value unchanged, and because of the safe call nothing is sent while
        // sendMsgAPIH517A is null.
        drone.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    // Starts the selected originality mode once the recording state and altitude checks pass.
    override fun creativityGO() {
        // Reset first, so any early return or failed check leaves clickGo false.
        clickGo = false
        // Numeric branches run in a fixed order: optional recording-mode command, recording abort,
        // altitude gate, begin detection, V2 position, fragment removal, user action, then
        // clearing the flags. Example: type 19 with cameraMode 0, isRecord false and altitude 6
        // sends the recording command, calls detectOption with ELLIPSE and ellipseTurn, and sets
        // clickGo true.
        if (originalityType == 19) {
            // The command is sent only when cameraMode is 0, and it is sent before the isRecord
            // check, so it still goes out when the method then returns on the recording tip.
            if (drone.hCamera.cameraMode == 0)
                drone.sendMsgAPIH517A.sendRecordingMode(0x10)
            if (drone.airMode.isRecord) {
                //视频录制状态，无法执行当前飞行模式
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            // The comparison is strict, so an altitude of exactly 5 fails, shows the low-height
            // tip, and leaves clickGo false.
            if (drone.airBaseParameters.altitude > 5) {
                clickGo = true
                hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value,
                        AirModeConstantH501M.OriginalityMode.ELLIPSE.value.toShort(),
                        ellipseTurn.toFloat(), 0F, 0)
                // Only for V2 detection is custom set to 1 on the object returned by
                // targetPositionV2, which is then sent; on other types detectOption is the only
                // command sent.
                if (AirType.isDetectV2(drone)) {
                    val position = drone.airMode.detectMode.targetPositionV2
                    position.custom = 1
                    hpresenter.sendDetectPosition(position , 0,0,4)
                }
                // Runs after the commands have been dispatched, so the fragment closes only once a
                // mode has actually started.
                removeOriginalityFrag(2)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_ELLIPSE.value)
                // Both flags are cleared after the new mode begins, and they are cleared even on a
                // V2 drone.
                app.drone.airBaseParameters.isDetectioning = false
                app.drone.airBaseParameters.isGZRuning = false
            } else
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
        } else if (originalityType == 11) {
            if (drone.hCamera.cameraMode == 0)
                drone.sendMsgAPIH517A.sendRecordingMode(0x11)
            if (drone.airMode.isRecord) {
                //视频录制状态，无法执行当前飞行模式
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (drone.airBaseParameters.altitude > 5) {
                clickGo = true
                // Same flow as the ELLIPSE branch, but it sends CLIMB_TO_SKY_DIGICAM with
                // rocketDistance as the parameter.
                hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value,
                    AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.value.toShort(),
                    rocketDistance.toFloat(), 0F, 0)
                if (AirType.isDetectV2(drone)) {
                    val position = drone.airMode.detectMode.targetPositionV2
                    position.custom = 1
                    hpresenter.sendDetectPosition(position , 0,0,4)
                }
                removeOriginalityFrag(2)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_ROKET.value)
                app.drone.airBaseParameters.isDetectioning = false
                app.drone.airBaseParameters.isGZRuning = false
            } else
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)

        } else if (originalityType == 20) {
            if (drone.hCamera.cameraMode == 0)
                drone.sendMsgAPIH517A.sendRecordingMode(0x12)
            if (drone.airMode.isRecord) {
                //视频录制状态，无法执行当前飞行模式
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (drone.airBaseParameters.altitude > 5) {
                clickGo = true
                // GO_AWAY also reads rocketDistance, so a value stored for another rocketDistance
                // branch is reused here unless it is changed.
                hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value,
                        AirModeConstantH501M.OriginalityMode.GO_AWAY.value.toShort(),
                        rocketDistance.toFloat(), 0F, 0)
                if (AirType.isDetectV2(drone)) {
                    val position = drone.airMode.detectMode.targetPositionV2
                    position.custom = 1
                    hpresenter.sendDetectPosition(position , 0,0,4)
                }
                removeOriginalityFrag(2)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_GOAWAY.value)
                app.drone.airBaseParameters.isDetectioning = false
                app.drone.airBaseParameters.isGZRuning = false
            } else
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
        }else if(originalityType == 30){//大师镜头
            if (drone.hCamera.cameraMode == 0)
                drone.sendMsgAPIH517A.sendRecordingMode(0x13)
            if (drone.airMode.isRecord) {
                //视频录制状态，无法执行当前飞行模式
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (drone.airBaseParameters.altitude > 5) {
                clickGo = true
                // This branch goes straight from detection to setting the user action, without
                // calling removeOriginalityFrag.
                hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value,
                    AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.value.toShort(),
                    rocketDistance.toFloat(), 0F, 0)
                if (AirType.isDetectV2(drone)) {
                    val position = drone.airMode.detectMode.targetPositionV2
                    position.custom = 1
                    hpresenter.sendDetectPosition(position , 0,0,4)
                }
                H517Constant.setCUserAction(H517Constant.UserAction.UA_OPEN_MASTER_LENS.value)
                app.drone.airBaseParameters.isDetectioning = false
                app.drone.airBaseParameters.isGZRuning = false
            } else
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
        } else if (originalityType == 22) {
            if (drone.hCamera.cameraMode == 0)
                drone.sendMsgAPIH517A.sendRecordingMode(0x14)
            if (drone.airMode.isRecord) {
                //视频录制状态，无法执行当前飞行模式
                noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                return
            }
            if (drone.airBaseParameters.altitude > 5) {
                clickGo = true
                // Only this branch passes flickMode as the detectOption parameter.
                hpresenter.detectOption(H517Constant.DetectOption.BEGIN.value,
                        AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.value.toShort(),
                        flickMode.toFloat(), 0F, 0)
                if (AirType.isDetectV2(drone)) {
                    val position = drone.airMode.detectMode.targetPositionV2
                    position.custom = 1
                    hpresenter.sendDetectPosition(position , 0,0,4)
                }
                removeOriginalityFrag(2)
                H517Constant.setCUserAction(H517Constant.UserAction.UA_DRIFT_DIGICAM.value)
                app.drone.airBaseParameters.isDetectioning = false
                app.drone.airBaseParameters.isGZRuning = false
            } else
                noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
        } else if (originalityType == 17) {
            // Branch 17 sends no recording-mode command and no detectOption; when isImageWrapping
            // is false the method ends with nothing sent and no tip shown.
            if (drone.airMode.isImageWrapping){
                if (drone.airMode.isRecord){
                    noticeTip(getString(R.string.full_scenery_tips4), AnimMessage.SUGGEST_TYPE, 3000)
                    return
                }
                if (drone.airBaseParameters.altitude > 5) {
                    clickGo = true
                    // The delay-camera layout is hidden before startDelayMode is called, so the
                    // hide happens even when delayCamFragment is null.
                    findViewById<PercentFrameLayout>(R.id.delayCamLay).visibility = View.GONE
                    (delayCamFragment?.startDelayMode())
                    H517Constant.setCUserAction(H517Constant.UserAction.Delay_Photography_image.value)
                    if (AirType.isDetectV2(drone)) {
                        val position = drone.airMode.detectMode.targetPositionV2
                        position.custom = 1
                        hpresenter.sendDetectPosition(position , 0,0,4)
                    }
                    app.drone.airBaseParameters.isDetectioning = false
                    app.drone.airBaseParameters.isGZRuning = false
                }else{
                    noticeTip(getString(R.string.gz_low_heigt_error_one), AnimMessage.SUGGEST_TYPE, 3000)
                }
            }
        }
    }

    /**
     * If the creativity view already shows its points, they move at once. Otherwise a 3000 ms
     * timer first turns point display on and then sets the position. For example, the first call
     * with (10, 20, 30, 40) shows those points about three seconds later.
     */
    private fun setCreativityPointShow(x1: Int, y1: Int, x2: Int, y2: Int) {
        if (findViewById<CreativityDrawView>(R.id.creativityDrawView).isPointShow()) {
            findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(x1, y1, x2, y2)
        } else {
            RxTimerUtil.timer("H717AActivity_1", 3000) {
                findViewById<CreativityDrawView>(R.id.creativityDrawView).setPointShow(true)
                findViewById<CreativityDrawView>(R.id.creativityDrawView).setPositon(x1, y1, x2, y2)
            }
        }
    }

    /**
     * Starts visual follow. The avoidance check runs even when originalityType is not 21, but the
     * detect commands and flag resets run only when it is 21.
     */
    override fun startFollowMode() {
        clickGo = false
        if (isShowFollowTip) {
            val avoiStatus = drone.airMode?.avoidanceStatus!!
            // The warning appears only when avoidanceStatus equals 2. It shows as a suggestion for
            // 5000 ms, and isShowFollowTip is cleared so it isn't repeated.
            if (avoiStatus == 2) {
                val msg = getString(R.string.maxspeed_under_obs_around)
                noticeTip(msg, AnimMessage.SUGGEST_TYPE, 5000)
                isShowFollowTip = false
            }
        }

        if (originalityType == 21) {
            // Sends BEGIN with the current detectMode and zero coordinates. startSurroundMode
            // sends the same command but with a fixed last argument of 1.
            hpresenter.detectOption(
                H517Constant.DetectOption.BEGIN.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                0f, 0f,
                detectMode
            )
            // On V2 detect hardware, the drone's own target position is flagged custom and sent
            // back through the presenter right after BEGIN.
            if (AirType.isDetectV2(drone)) {
                val positionV2 = drone.airMode.detectMode.targetPositionV2
                positionV2.isCustom = 1
                hpresenter.sendDetectPosition(positionV2, 0, 0, 5)
            }

            // Marks the user action as image follow and clears the detecting and GZ running flags,
            // so later code sees the flight as started instead of still selecting a target.
            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
            app.drone.airBaseParameters.setDetectioning(false)
            app.drone.airBaseParameters.setGZRuning(false)
        }
    }

    /**
     * Same sequence as startFollowMode's detect branch, but with no obstacle warning and with 1 as
     * the mode argument; speed is not passed on here.
     */
    override fun startSurroundMode(speed: Int) {
        clickGo = false
        if (originalityType == 21) {
            hpresenter.detectOption(
                H517Constant.DetectOption.BEGIN.value,
                AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
                0f, 0f,
                1
            )
            if (AirType.isDetectV2(drone)) {
                val positionV2 = drone.airMode.detectMode.targetPositionV2
                positionV2.isCustom = 1
                hpresenter.sendDetectPosition(positionV2, 0, 0, 5)
            }

            H517Constant.cUserAction = H517Constant.UserAction.UA_ImageFollow.value
            app.drone.airBaseParameters.setDetectioning(false)
            app.drone.airBaseParameters.setGZRuning(false)
        }
    }

    /**
     * Changes surround speed by sending RESTART with the new speed and mode 1, rather than BEGIN.
     */
    override fun setSurroundSpeed(speed: Int) {
        hpresenter.detectSpeedOption(
            H517Constant.DetectOption.RESTART.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(), speed.toFloat(), 1
        )
    }

    /**
     * Pauses with the same DETECT_SEND type and current detectMode that startFollowMode used, with
     * zero coordinates.
     */
    override fun onFollowPause() {
        hpresenter.detectOption(
            H517Constant.DetectOption.PAUSE.value,
            AirModeConstantH501M.OriginalityMode.DETECT_SEND.value.toShort(),
            0f, 0f, detectMode
        )
    }

    private fun initMouseDeBugView() {
        // Brings the log button's container to the top of h717HScreen, so the draggable button is
        // drawn above the other screen layers.
        findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.showLogInfoLay))
        findViewById<Button>(R.id.showLogInfo).setOnTouchListener { v, event ->
            when (v.id) {
                com.exo.flyblackhawk.R.id.showLogInfo -> when (event.action) {
                    // Records where the press started and when, as the reference point for the
                    // first move and for the tap check on release.
                    MotionEvent.ACTION_DOWN -> {
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                        clickDeBugTime = System.currentTimeMillis()
                    }
                    // Moves the button by the pointer delta since the last event, then clamps it
                    // to its container. toX and toY are used only in the clamp checks.
                    MotionEvent.ACTION_MOVE -> {
                        val afterX = event.rawX.toInt()
                        val afterY = event.rawY.toInt()
                        val dx = afterX - lastDeBugX
                        val dy = afterY - lastDeBugY

                        var fromX = findViewById<Button>(R.id.showLogInfo).left + dx
                        var toX = findViewById<Button>(R.id.showLogInfo).right + dx
                        var fromY = findViewById<Button>(R.id.showLogInfo).top + dy
                        var toY = findViewById<Button>(R.id.showLogInfo).bottom + dy
                        // Left and top clamp example: with left 100 and dx -150, fromX is -50, so
                        // it becomes 0 and toX becomes the button width.
                        if (fromX < 0) {
                            fromX = 0
                            toX = findViewById<Button>(R.id.showLogInfo).width
                        }
                        if (fromY < 0) {
                            fromY = 0
                            toY = findViewById<Button>(R.id.showLogInfo).height
                        }
                        // Right and bottom clamp example: with a container 1000 wide, a button 80
                        // wide, right 950 and dx 100, toX is 1050, so fromX becomes 920 and the
                        // button sits flush with the edge.
                        if (toX > findViewById<FrameLayout>(R.id.showLogInfoLay).width) {
                            fromX = findViewById<FrameLayout>(R.id.showLogInfoLay).width - findViewById<Button>(R.id.showLogInfo).width
                        }
                        if (toY > findViewById<FrameLayout>(R.id.showLogInfoLay).height) {
                            fromY = findViewById<FrameLayout>(R.id.showLogInfoLay).height - findViewById<Button>(R.id.showLogInfo).height
                        }
                        // The button is positioned only through margins on fresh FrameLayout
                        // params, so width and height are copied to keep its size.
                        val layoutParams = FrameLayout.LayoutParams(findViewById<Button>(R.id.showLogInfo).width, findViewById<Button>(R.id.showLogInfo).height)
                        layoutParams.setMargins(fromX, fromY, 0, 0)
                        findViewById<Button>(R.id.showLogInfo).layoutParams = layoutParams
                        // Storing the pointer position after each move makes the next delta
                        // relative to this event, not to the original press.
                        lastDeBugX = event.rawX.toInt()
                        lastDeBugY = event.rawY.toInt()
                    }
                    // Rewrites the params from the button's current left and top, so it stays
                    // where the drag left it.
                    MotionEvent.ACTION_UP -> {
                        val fromY = findViewById<Button>(R.id.showLogInfo).top
                        val fromX = findViewById<Button>(R.id.showLogInfo).left

                        val layoutParams = FrameLayout.LayoutParams(findViewById<Button>(R.id.showLogInfo).width, findViewById<Button>(R.id.showLogInfo).height)
                        layoutParams.setMargins(fromX, fromY, 0, 0)
                        findViewById<Button>(R.id.showLogInfo).layoutParams = layoutParams
                        val between = System.currentTimeMillis() - clickDeBugTime
                        // Only a press held for more than 30 ms and less than 300 ms opens the
                        // debug view. For example, down at 1000 and up at 1150 gives 150 and opens
                        // it, while a 500 ms drag does not.
                        if (between > 30L && 300L > between) {
                            debugFragment?.showDebugView()
                        }
                    }
                }
            }
            // Returning true consumes every touch on the button, so the drag and tap logic here is
            // the only handling it gets.
            true
        }
    }

    private fun initMouseView() {
        // In vertical layout the method returns before touching the histogram overlay, so its
        // visibility stays as it was.
        if (is717VsView) { // 717 横竖屏
            return
        }
        // The overlay appears only when the saved preference is true; a missing preference
        // defaults to false and hides it.
        if (PreferencesUtils.getInstance().getBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)) {
            findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.VISIBLE
            findViewById<PercentFrameLayout>(R.id.h717HScreen).bringChildToFront(findViewById<FrameLayout>(R.id.flCalHistogramRoot))
            // Starts the chart with an empty point list, so the chart shows an empty line until
            // data is set.
            setCalhistogramData(ArrayList<PointValue>())
            // The chart itself ignores touches; moving the overlay is done by the
            // rlCalHistogramRoot listener below.
            findViewById<LineChartView>(R.id.flCalHistogramChart).isInteractive = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isZoomEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isScrollEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).isValueTouchEnabled = false
            findViewById<LineChartView>(R.id.flCalHistogramChart).setBackgroundColor(Color.parseColor("#7f000000"))
            // Same drag-and-clamp logic as the debug button, keeping the histogram box inside
            // flCalHistogramRoot, but with no tap detection on release.
            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).setOnTouchListener { v, event ->
                when (v.id) {
                    com.exo.flyblackhawk.R.id.rlCalHistogramRoot -> when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }
                        MotionEvent.ACTION_MOVE -> {
                            val afterX = event.rawX.toInt()
                            val afterY = event.rawY.toInt()
                            val dx = afterX - lastX
                            val dy = afterY - lastY

                            var fromX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).left + dx
                            var toX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).right + dx
                            var fromY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).top + dy
                            var toY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).bottom + dy
                            if (fromX < 0) {
                                fromX = 0
                                toX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width
                            }
                            if (fromY < 0) {
                                fromY = 0
                                toY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height
                            }
                            // If the box's right edge would pass the container's width, its left
                            // margin is set so the box sits flush against that edge.
                            if (toX > findViewById<FrameLayout>(R.id.flCalHistogramRoot).width) {
                                fromX = findViewById<FrameLayout>(R.id.flCalHistogramRoot).width - findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width
                            }
                            if (toY > findViewById<FrameLayout>(R.id.flCalHistogramRoot).height) {
                                fromY = findViewById<FrameLayout>(R.id.flCalHistogramRoot).height - findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height
                            }
                            val layoutParams = FrameLayout.LayoutParams(findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width, findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height)
                            layoutParams.setMargins(fromX, fromY, 0, 0)
                            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).layoutParams = layoutParams
                            lastX = event.rawX.toInt()
                            lastY = event.rawY.toInt()
                        }
                        // Pins the final position as margins so the box stays where the drag
                        // ended.
                        MotionEvent.ACTION_UP -> {
                            val fromY = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).top
                            val fromX = findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).left

                            val layoutParams = FrameLayout.LayoutParams(findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).width, findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).height)
                            layoutParams.setMargins(fromX, fromY, 0, 0)
                            findViewById<RelativeLayout>(R.id.rlCalHistogramRoot).layoutParams = layoutParams
                        }
                    }
                }
                true
            }
            // Closing saves false to the preference so later initMouseView calls keep the overlay
            // hidden, then hides it and raises SHOW_CALHISTOGRAM on drone events with the DEFAUL
            // notify.
            findViewById<ImageView>(R.id.imgCalHistogramclose).setOnClickListener {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_SHOW_CALHISTOGRAM, false)
                findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.GONE
                drone.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.SHOW_CALHISTOGRAM, CommonNotify.DEFAUL)
            }
        } else {
            findViewById<FrameLayout>(R.id.flCalHistogramRoot).visibility = View.GONE
        }
    }

    /**
     * True only in vertical screen mode when at least 300 ms have passed since
     * ALRETRA_CLICK_QUIT_FULLSCREEN_TIME. For example, if that time was 100 ms ago, it returns
     * false even when the screen is vertical.
     */
    private val is717VsView: Boolean
        get() {
            if (hpresenter.isVerticalScreen && System.currentTimeMillis() - Constants.ALRETRA_CLICK_QUIT_FULLSCREEN_TIME >= 300L) {
                return true
            }
            return false
        }

    /**
     * Wraps the points in one line, stores a new LineChartData in mChartData, and assigns it to
     * the chart view, replacing any earlier data.
     */
    private fun setCalhistogramData(subcolumnValueList: List<PointValue>) {
        val lines = ArrayList<Line>()
        lines.add(getCalhistogramLine(subcolumnValueList.toMutableList()))
        mChartData = LineChartData()
        mChartData!!.lines = lines
        findViewById<LineChartView>(R.id.flCalHistogramChart).lineChartData = mChartData
    }
    /**
     * Returns the activity itself, typed as H717AActivity rather than Activity.
     */
    fun getH717AActivity(): H717AActivity {
        return this
    }

    /**
     * Shows the RID serial only on a device flagged as OQC or test whose OQC_TIP_INFO_SERVICE
     * preference is also true; every flag defaults to false when unset. A known serial is drawn in
     * light blue, and an empty or null one falls back to a red placeholder. In no branch is the
     * view hidden again.
     */
    override fun showRIDSN4OQC() {
        if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false) || PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEST_DEVICE", false)) {
            if (PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false)) {
                findViewById<TextView>(R.id.tvRIDSN).visibility = View.VISIBLE
                // drone is lateinit, so reading it before assignment throws
                // UninitializedPropertyAccessException.
                if (!drone.ridData.getRIDSN().isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvRIDSN).text = "RID SN:${drone.ridData.getRIDSN()}"
                    findViewById<TextView>(R.id.tvRIDSN).setTextColor(ContextCompat.getColor(activity, R.color.light_blue))
                } else {
                    findViewById<TextView>(R.id.tvRIDSN).text = "RID SN:未知"
                    findViewById<TextView>(R.id.tvRIDSN).setTextColor(ContextCompat.getColor(activity, R.color.red))
                }
            }
        }
    }

    private fun showNeedRestartAppTips() {
        // Keeps a second call from stacking another dialog over one that is already visible.
        if (mNeedRestartAppTipsDialog != null && mNeedRestartAppTipsDialog!!.isShowing) {
            return
        }
        val restartAppText = activity.getString(R.string.need_restart_app_tips)
        val appName = packageManager.getApplicationLabel(applicationInfo).toString()
        // Replaces every literal "%s" in the resource text with the app label, matching case
        // exactly.
        val finalTips = restartAppText.replace("%s", appName, false)

        mNeedRestartAppTipsDialog = CommonDialog.BuilderType(this@H717AActivity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setTitle(R.string.warm_tip)
            .setContent(finalTips)
            .setRightButton(R.string.ok
            ) { dialog, _ ->
                val intent = Intent(activity, WelcomeActivity::class.java)
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // CLEAR_TASK with NEW_TASK starts WelcomeActivity as the root of a cleared task,
                // so the activities in this task are removed, not just this one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                dialog.dismiss()
            }
            .setDisListener {
                // Runs on every dismissal, including after the OK button, so the field is cleared
                // and mFinish() is called whichever way the dialog closes.
                mNeedRestartAppTipsDialog = null
                mFinish()
            }
            .build()
        mNeedRestartAppTipsDialog?.show()
    }

    fun initViews(view: View) {
    }

    /**
     * In the VS layout the raw size goes straight to the fragment, and the scaling fields are left
     * untouched.
     */
    override fun updateVideoWH(videoType: Int, width: Int, height: Int) {
        if (is717VsView()) {
            h717VSFragment?.updateVideoWH(width, height, ffDecode)
        } else {
            // Recomputes only when the size changes, so repeated frames of the same size do no
            // work. The first real size always counts, because the stored values start at 0.
            if (playWidth != width || playHeight != height) {
                playWidth = width
                playHeight = height
                // A height of 0 makes this float division give Infinity, or NaN when the width is
                // also 0, and those then pass into the toInt conversions below.
                widthT = (screenHeight * 1.0f * width).div(height * 1.0f)

                // The margin is negative when the scaled video is wider than the screen, for
                // example 4:3 video on a narrower screen.
                detect96Width = ((screenWidth - widthT) / 2.0).toInt()
                screenWidth96 = widthT.toInt()
                detect96WidthPark = ((screenWidth - widthT) / 2.0).toInt()
                if (isTestMode()) {
                    debugFragment?.setItImageInfo(screenWidth, screenHeight, playWidth, playHeight, ffDecode)
                }
            }
        }

    }


    private fun isTipAirNotOpen(): Boolean {
        return false
    }

    private fun remoteDirectiontips() {
    }

    private fun setTopMapCalibration(status: Boolean) {
    }

    override val isUseFullScreenMode: Boolean
        get() = true


    /**
     * In the VS layout the text goes straight to the fragment. Otherwise it is posted as
     * H717_HEAD_WHAT_2, so MyHandler handles it on the main thread.
     */
    override fun log(log: String) {
        if (is717VsView()) {
            h717VSFragment?.log(log)
        } else {
            val logMsg = mMyHandler?.obtainMessage()!!
            logMsg.what = H517Constant.H717_HEAD_WHAT_2
            logMsg.obj = log
            if (null != mMyHandler) {
                mMyHandler!!.sendMessage(logMsg)
            }
        }
    }

    override fun clearAlternateLanding() {
        // Requires gestureMapFragment to be set; the !! throws NullPointerException while it is
        // null.
        gestureMapFragment!!.alternateLandingClear()
    }

    override fun alternateLandingItemClick(alternatePointPlanning: AlternatePointPlanning) {
        gestureMapFragment!!.alternateLandingItemClick(alternatePointPlanning)
    }


    override fun onLatLonCancel() {
    }


    override fun updatAirNameText(airName: String) {
    }


    override fun onWaypointTypeChanged(
        newItem: H501MMissionItem?,
        oldItem: H501MMissionItem?,
    ) {
    }

    override fun receiveInstructions(msg: Message) {
    }

    override fun updateMap(newPath: List<LatLng>) {
    }

    /**
     * The reminder appears only if DataHolder's isNoShow is still false and Wi-Fi or Bluetooth is
     * on. Setting isNoShow afterwards suppresses it for the rest of that DataHolder's lifetime.
     */
    private fun showWifiAndBluetoothTips() {
        if (isFinishing) return
        val webAndBluetoothTips =
            !DataHolder.getInstance().isNoShow && (Utils.isOpenWifi(this@H717AActivity) || Utils.isOpenBluetooth(
                this@H717AActivity
            ))
        if (webAndBluetoothTips) {
            // A dialog that already exists is shown again instead of being rebuilt; it is rebuilt
            // only after its dismiss listener has cleared the field.
            if (wifiAndBluetoothTipsDialog == null)
                wifiAndBluetoothTipsDialog =
                    CommonDialog.BuilderType(this@H717AActivity)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.warm_tip)
                        .setContent(R.string.TurnOff_WifiBluetooth_Reminders)
                        .setLeftButton("") { dialog, _ -> dialog.dismiss() }
                        .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
                        .setDisListener { wifiAndBluetoothTipsDialog = null }
                        .build()
            if (null != wifiAndBluetoothTipsDialog)
                wifiAndBluetoothTipsDialog!!.show()
            // the reminder is only shown once
            DataHolder.getInstance().isNoShow = true
        }
    }

    /**
     * Forbidden-area tips reuse the temporary no-fly dialog.
     */
    override fun showForbidAreaTips() {
        showTemporaryNoflyTips()
    }

    private fun showTemporaryNoflyTips() {
        // Returns early while a no-fly dialog is already visible, so only one is ever on screen.
        if (temporaryNoflyTipsDialog != null && temporaryNoflyTipsDialog!!.isShowing)
            return
        temporaryNoflyTipsDialog =
            CommonDialog.BuilderType(this@H717AActivity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.prohibited_from_flying_tip)
                .setRightButton(R.string.i_got_it)
                { dialog, _ ->
                    dialog.dismiss();
                    temporaryNoflyTipsDialog = null;
                    mFinish();
                }
                .setDisListener {
                    temporaryNoflyTipsDialog = null
                    mFinish()
                }
                .build()

        temporaryNoflyTipsDialog?.show()
    }

    /**
     * True when either developer flag is set.
     */
    private fun isTestMode(): Boolean {
        return isDeveloperMode || isDeveloperTest
    }


    /**
     * Same single-instance guard as the other tips; closing it in any way calls mFinish().
     */
    private fun showNotOpenTips() {
        if (notOpenTipsDialog != null && notOpenTipsDialog!!.isShowing)
            return
        notOpenTipsDialog =
            CommonDialog.BuilderType(this@H717AActivity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.zmpr_notopen)
                .setRightButton(R.string.i_got_it) { dialog, _ -> dialog.dismiss() }
                .setDisListener {
                    notOpenTipsDialog = null
                    mFinish()
                }
                .build()
        notOpenTipsDialog?.show()
    }


    override fun setPresenter(presenter: H717AContract.Presenter) {

    }

    /**
     * Builds a hellocharts Line that is white, smoothed with cubic curves and filled with an
     * opaque area. Points and labels are hidden, so only the curve and its fill are drawn. The
     * possibly-null list is passed straight to the Line constructor.
     */
    private fun getCalhistogramLine(mPointValues: MutableList<PointValue>?): Line {
        var line = Line(mPointValues).setColor(Color.WHITE)
            .setShape(ValueShape.CIRCLE).setCubic(true)
            .setStrokeWidth(1).setPointRadius(2).setFilled(true)
            .setHasLabels(false).setAreaTransparency(255).setHasLines(true).setHasPoints(false)
        return line
    }

    override fun setFragmentBgStatus(playing: Boolean, windowsTag: Int) {
    }

    //声明一个弱引用的Handler
    // ---------- 小窗口：视频/地图切换、雷达/地图切换 ----------
    private val SWITCH_MAP = 1
    private val SWITCH_VIDEO = 2
    private val SHOW_MAP = 1
    private val SHOW_RADAR = 2
    private val mapViewDefault = 0
    /** 录像计数，切到地图时置 -1 */
    private var useCountDVR = 0
    /** 模式弹窗关闭后重新响应传感器 */
    private var isSensorListener = false
    /** 图像跟随的识别模式（跟随模式选择框所选），随 BEGIN/PAUSE 一起发给飞机 */
    private val detectMode: Int @JvmName("detectModeNow") get() = getDetectMode()

    private fun opensSceranShotList() {
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.VISIBLE
    }

    private fun closesSceranShotList() {
        findViewById<ImageView>(R.id.thumbnailChange).visibility = View.GONE
    }

    /** 从雷达切回地图 */
    private fun changeMap(mapType: Int) {
        if (isOnRadarView) change2RadarView()
    }

    private fun droneMovement(showType: Int) = DroneRadarMapUtil.droneMovement(showType)

    private fun thumbnailSceranShow() = selectMapChange()

    private fun thumbnailChangeMap() = selectMapChange()

    /** 降落提示框：确定后关闭，超时则退出界面 */
    private fun onAgentPromptConfirmed(isTimeOut: Ref.BooleanRef, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        agentDevicePromptTipsDialog = null
        if (isTimeOut.element) mFinish()
    }

    private fun onAgentPromptDismissed(dialog: DialogInterface) {
        agentDevicePromptTipsDialog = null
    }

    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            // Drops the message once the referenced activity has been garbage collected.
            activity ?: return
            val what: Int = msg.what
            //根据不同线程发送过来的消息，处理UI显示
            if (what == H517Constant.H717_HEAD_WHAT_1) {
                // Updates the scale bar only for a positive zoom; latitudeSize must then be
                // non-null, or the !! throws.
                if (zoomSize != null && zoomSize!! > 0) {
                    findViewById<MapScaleView>(R.id.scaleView).update(zoomSize!!, latitudeSize!!)
                }
            } else if (what == H517Constant.H717_HEAD_WHAT_2) {
                //消息模块
                if (isTestMode() && PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)) {
                    val logMsg = msg.obj as String
                    // Throttles output to at most one line per 1000 ms under the key "detectLog7";
                    // lines arriving in between are discarded, not queued.
                    if (!Utils.isFastClick("detectLog7", 1000)) {
                        debugFragment?.detectLog7(logMsg)
                    }
                }
            } else if (what == H517Constant.VSF_CON_WHAT_103) {
                findViewById<TextView>(R.id.cameraShutter).setVisibility(View.GONE)
            } else if (what == H517Constant.VSF_CON_WHAT_104) {
                // Hides the focus overlay and shows the locked-exposure icon only when
                // EVSeekNoDone is true; otherwise the message is ignored.
                if (EVSeekNoDone) {
                    findViewById<RelativeLayout>(R.id.focusLay).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.focusTouch).setImageDrawable(
                        ContextCompat.getDrawable(
                            AlretraApplication.getApplication(),
                            R.drawable.exposure_locked_pre
                        )
                    )
                    focusShowing = false
                }
            } else if (what == H517Constant.CAMZOOM_WHAT_1001) {
                findViewById<TextView>(R.id.cameraZoom).setVisibility(View.GONE)
            }
        }
    }

    /**
     * The message is ignored once the referenced activity has been collected, and nothing is done
     * for any what outside PARK_WHAT_1..3.
     */
    inner class MyparkHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            //更新视图
            if (null != mActivityReference.get()) {
                when(msg.what){
                    H517Constant.PARK_WHAT_1->{
                        if(isTestMode()){
                            if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                if(!Utils.isFastClick("detectLog6",1000)){
                                    // The String cast happens only inside the logging branch, so a
                                    // non-String payload fails only when test mode and DETECT_LOG
                                    // are both on.
                                    val fdata = msg.obj as String
                                    val fdataMsg = "停机坪返回的数据： position:$fdata"
                                    val viewMsg = "屏幕显示的数据： w:${playWidth} h:${playHeight}  tagX:${this@H717AActivity.tagX}  tagY:${this@H717AActivity.tagY} radius:${this@H717AActivity.tagRadius} "
                                    // Sends the log to the VS fragment or the debug fragment; if
                                    // the chosen fragment is null, the safe call leaves the log
                                    // unwritten.
                                    if(is717VsView()){
                                        this@H717AActivity.h717VSFragment?.setVSFParkHandler(fdataMsg,viewMsg)
                                    }else{
                                        this@H717AActivity.debugFragment?.detectLog6("${fdataMsg}\n${viewMsg}")
                                    }
                                }
                            }
                        }
                        // The tag is drawn only for a positive X. For the listed air types, the
                        // stored X is first shifted by detect96Width and written back: with
                        // tagX 100 and a width w, the tag is placed at 100+w.
                        if(this@H717AActivity.tagX>0){
                            if (AirType.is717CKor817Cor717CPType(drone)) {
                                this@H717AActivity.tagX = this@H717AActivity.tagX+detect96Width
                            }
                            this@H717AActivity.findViewById<ParkingControlView>(R.id.parkingLay).setTagPosition(
                                    this@H717AActivity.tagX, this@H717AActivity.tagY, this@H717AActivity.tagRadius)
                        }
                    }
                    // Syncs overlay visibility with the presenter. It is visible while auto
                    // parking and gone otherwise, and each check avoids setting a state the view
                    // already has.
                    H517Constant.PARK_WHAT_2->{
                        if (hpresenter.isAutoParking) {
                            if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility == View.GONE) {
                                this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.VISIBLE
                            }
                        }else{
                            if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility != View.GONE) {
                                this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.GONE
                            }
                        }
                    }
                    // Hides the parking overlay unconditionally, regardless of presenter state.
                    H517Constant.PARK_WHAT_3->{
                        if (this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility != View.GONE) {
                            this@H717AActivity.findViewById<View>(R.id.parkingLay).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles detection messages on the main thread, skipping them once the referenced activity
     * has been collected.
     */
    inner class MyHandlerDetectin(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            //更新视图
            if (null != mActivityReference.get()) {
                when(msg.what){
                    H517Constant.DETETION_WHAT_1->{
                        if(isTestMode()){
                            if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                // The cast expects a HandlerResult payload for DETETION_WHAT_1;
                                // any other type throws ClassCastException here.
                                val result = msg.obj as HandlerResult
                                // Each log line uses its own isFastClick key, so detectLog3 and
                                // detectLog2 are throttled independently at a 1000 interval.
                                if(!Utils.isFastClick("detectLog3",1000)) {
                                    this@H717AActivity.debugFragment?.detectLog3(result.result_a ?: "")
                                }
                                if(!Utils.isFastClick("detectLog2",1000)) {
                                    this@H717AActivity.debugFragment?.detectLog2(result.result_b ?: "")
                                }
                            }
                        }

                        // Runs on every DETETION_WHAT_1 message, independent of test mode or log
                        // settings. It sits between the raw-result logs and the timing log.
                        this@H717AActivity.dealDetectionPosition() //更新视图
                        if(isTestMode()){
                            if(!Utils.isFastClick("detectLog",1000)) {
                                if(PreferencesUtils.getInstance().getBoolean("DETECT_LOG",false)){
                                    this@H717AActivity.debugFragment?.detectLog(dealTime,pjDetectTime,
                                            dealTime2Temp,pjSurfaceTime2,(overCountExt),(overCountTip))
                                }
                            }
                        }
                    }
                    H517Constant.DETETION_WHAT_2->{
                        // The payload must be a Long, and it is fed into pinjun2 before the
                        // threshold test below reads pjSurfaceTime2.
                        pinjun2(msg.obj as Long)
                        // Warns only when the average is at least the limit plus one and below
                        // 1000. For example, with maxDetectSurfaceLimixT 0, averages from 1 to 999
                        // qualify, while 1000 or more never warn.
                        if(maxDetectSurfaceLimixT+1 <=pjSurfaceTime2 && pjSurfaceTime2 < 1000 && isDetectionMode){
                            if(hadDraw){
                                if(!Utils.isCheckGZFastTips(10*1000)) { //10秒提示一次
                                    // Shows the detection_error_1 text as a warning for 5000 ms,
                                    // only after something has been drawn (hadDraw).
                                    noticeTip(getString(R.string.detection_error_1), AnimMessage.WARNING_TYPE, 5000)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** 竖屏（VS）界面正在显示：与 is717VsView 属性同一判断 */
    @JvmName("is717VsViewNow")
    private fun is717VsView(): Boolean = is717VsView

    /** 直播推流需要的录音权限 */
    private val audioPermissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)

    @get:JvmName("h717AActivityRef")
    private val h717AActivity: H717AActivity
        get() = this

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    /** 订阅随界面销毁一起取消 */
    private fun addSubscription(disposable: io.reactivex.disposables.Disposable?) {
        disposable?.let { subscriptions.add(it) }
    }

    private fun showShortToast(msg: String) {
        ToastUitl.showShort(msg)
    }
}
