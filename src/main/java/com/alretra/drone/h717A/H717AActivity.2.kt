/*
 * Runs the flight screen for one drone family and ties the drone, its presenter and many fragments
 * together through the listener interfaces it implements. Anonymous listener objects turn inputs
 * into calls: gestures on the video, drags on the EV seek bar, clicks in the 4G info dialog and
 * callbacks from the vertical-screen fragment. Most of them forward to hpresenter, the map
 * fragment or the video fragment. Main-looper handlers run timers for RTM logout, lost-target
 * cleanup, the rocker state and delayed UI resets. They share flags such as airIsConnection,
 * windowsTag and isGZing. drone, hpresenter and app are lateinit and must be assigned before any
 * of these listeners or timers fire.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.Communication4G.view.Module4GInfoDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.RID.ui.RIDInspectDialog
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.flysch.utils.videoview.JZUtils
import com.alretra.drone.flysch.utils.videoview.Jzvd
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.h717A.vs.VSFOptionListener
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType
import java.util.ArrayList

/**
 * Fragments and the presenter call back into this activity through the interfaces listed here, so
 * changing a signature here means changing the matching fragment or contract as well.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback,
    H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
    ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
    EditMapTypeFragment.RockMapTypeListener, OnMapInteraction,
    GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
    MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener,
    FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
    WaypointModeDialogFragment.WaypointModeDialogListener,
    WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener,
    VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
    RaderShowView.CompassRotateCallBack,
    CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Read by the gesture listener, the 4G dialog listener and rtmHandler; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var drone: AlretraDrone
    /**
     * Most callbacks in h717VSOptionListener forward straight to this presenter, and
     * closeFullscreen reads and sets its vertical-screen state.
     */
    private lateinit var hpresenter: H717APresenter


    /**
     * These three flags record which 30-second 4G notice is on screen so that it can be removed
     * later; the 4G dialog listener sets them, and type 1 clears the close tip after removing its
     * notice.
     */
    private var ISSHOW_ONLY_4G_SERIES_CLOSE_TIP = false
    private var ISSHOW_ONLY_4G_SERIES_INIT_TIP = false
    private var ISSHOW_INITIALIZING_4G = false


    var module4GInfoDialog: Module4GInfoDialog? = null
    /**
     * Gates focusShow and fullScreenGesture: with no connection a tap never shows the focus view,
     * but a full-screen gesture always toggles.
     */
    private var airIsConnection = false

    private var playHeight = 0
    private var playWidth = 0

    /**
     * Set to true by onDisconnectionStatusView and reset to false by vbgsDelayedRunnable 3000 ms
     * later.
     */
    private var showingVideoBackgroun = false  // 是否正在显示背景界面
    private var videoFragment: VideoFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var screenWidth = 0

    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private val vbgsDelayedRunnable = Runnable {
        if (showingVideoBackgroun) {
            showingVideoBackgroun = false
        }
    }


    /**
     * Cleared by stopMode(1), which also stops range mode through the presenter and removes its
     * view.
     */
    private var rangeModeRunning = false

    private var modeFragment: ModeFragment? = null

    private var currentMode = 1
    private lateinit var app: AlretraDroneApplication
    private var isGZing = false
    private var isPicGZRuning = false
    private var beginnerRunning = false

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
            if (getDetectRunningV2()) {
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
                if (isShowViewDialog || Utils.isFastClick_fwUpdate(500)) {
                    return
                }
                // The focus flag is set and the camera message is sent before the focus marker is
                // drawn at the tapped x and y.
                setFocusShowing(true)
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

    private var needdelayCamShowFinish = true
    private var needdelayCamTimer = true
    private var delayCamHandler = Handler(Looper.getMainLooper())
    /**
     * Clears needdelayCamTimer when it runs from delayCamHandler.
     */
    private var delayCamRunnable = Runnable {
        needdelayCamTimer = false
    }
    private var firstShowSDCam = true
    private var rocketDistance = 10
    private var driftType = 10
    private var ellipseTurn = 1
    private var photometricLock = true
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
     * Implements no members, so every event of RIDInspectDialogEvent falls back to the interface's
     * default bodies.
     */
    private var mRIDInspectDialogEvent: RIDInspectDialog.RIDInspectDialogEvent = object : RIDInspectDialog.RIDInspectDialogEvent {}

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

    private var article: String? = ""
    private var distance: String? = ""
    private var speed: String? = ""

    private var firstShowLine = true
    /**
     * 1 means the small window holds the camera circle, and closeFullscreen then calls selectMap.
     * Any other value means the small window is the map view, and selectPlayCamera runs instead.
     */
    var windowsTag = 2
    private var isShowFollowTip = true


    /**
     * Returns false, so touches are never consumed and the view's normal handling still runs.
     */
    private val onTouchListener: View.OnTouchListener = View.OnTouchListener { _, _ ->
        false
    }


    /**
     * The request codes are distinct, so activity results for account picking, authorization and
     * Play Services can be told apart.
     */
    private val PREF_ACCOUNT_NAME = "accountName"
    private val REQUEST_ACCOUNT_PICKER = 5000
    private val REQUEST_AUTHORIZATION = 5001
    private val REQUEST_GOOGLE_PLAY_SERVICES = 5002
    private var positons: ArrayList<TargetPositionV2> = ArrayList()
    private var vibrate = true
    private var originalityType = 1
    private var maxDetectLimixTExit = 100
    private var maxDetectLimixTTip = 50
    private var maxDetectSurfaceLimixT = 100
    private var tCount = 30
    private var tSurfaceCount = 70
    private var backStr = "backStr"
    private var detectLimitHeight = 4
    /**
     * Takes screenWidth's value when the object is built, which is 0 from its initializer; later
     * assignments to screenWidth do not carry over.
     */
    private var screenWidth96 = screenWidth
    private var lastServoRaw: Int = 0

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

    /**
     * Declared after rtmHandler but only read when a message is handled, so it is already
     * initialized by then.
     */
    private var rtmLoginTimeout = 0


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
     * Constructed with this activity; delayDrawRunnable drops every pending message and callback
     * on it.
     */
    private var mMyDetetionHandler = MyHandlerDetectin(this)
    private var lostHandler = Handler(Looper.getMainLooper())
    /**
     * A one-shot form of the lost-target reset: it cleans the finger drawing when originalityType
     * is 21 and does not repost itself.
     */
    private var lostRunnable = Runnable {
        if (originalityType == 21) {
            fingerDrawEnableAndClean(10, true)
        }
    }
    private var delayDrawHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the focus view and clears all pending work on mMyDetetionHandler in one step, so no
     * detection message arrives after the focus UI is gone.
     */
    private var delayDrawRunnable = Runnable {
        setFocusShowing(false)
        mMyDetetionHandler.removeCallbacksAndMessages(null)
    }
    var setRockerTimerHander = Handler(Looper.getMainLooper())
    /**
     * Acts as a watchdog. Each run checks isGZing, clears it and reposts itself 500 ms later. If
     * nothing sets isGZing again before the next run, the run removes the handler's callbacks and
     * tells the drone setGZRuning(false). A caller that sets isGZing at time 0 therefore turns the
     * state off between 500 and 1000 ms later.
     */
    private var setRockerTimerRun: Runnable = object : Runnable {
        override fun run() {
            if (!isGZing) {
                setRockerTimerHander.removeCallbacksAndMessages(null)
                app.drone.airBaseParameters.setGZRuning(false)
            } else {
                isGZing = false
                setRockerTimerHander.postDelayed(this, 500)
            }
        }
    }
    private var positonsTemp = ArrayList<TargetPositionV2>()
    private var canShowGo = true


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
                hpresenter.setVerticalScreen(false)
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

        override fun sendDetectPosition2(temp: Int, x2: Int, y2: Int, y: Int, playWidth: Int, PlayHeight: Int, startTime: Long) {
            hpresenter.sendDetectPosition2(temp, x2, y2, y, playWidth, PlayHeight, startTime)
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

}
