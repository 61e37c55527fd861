/*
 * Hosts the drone flight screen: it implements the contract's view side and many fragment and
 * dialog listener interfaces, and passes user actions to H717APresenter through hpresenter while
 * keeping its own mode flags and fragment references. Editor tool events arrive in
 * editorToolChanged, which first decides whether the presenter gets the tool and then does local
 * UI work such as removing mode fragments or opening the mode dialog. On disconnection,
 * onDisconnectionStatus resets shared state in drone and app, stops any running detection or
 * creative mode, and briefly raises showingVideoBackgroun through a main-looper handler. Touches
 * on registered views go through onTouchListener, which hides the left drawer and closes editing
 * overlays without consuming the event.
 */
package com.alretra.drone.h717A

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.AvoidanceShow
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.OnMapInteraction
import com.alretra.drone.alretraDrone.view.H501MGestureMapFragment
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.FlyOptionFragment
import com.alretra.drone.alretraDrone.view.optionFragment.HeadFragment.BaseHeadFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.DelayCamFragment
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

/**
 * Fragments and dialogs call back into this activity through these listener interfaces, so their
 * events and the drone state meet in one place.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    lateinit var drone: AlretraDrone
    private lateinit var app: AlretraDroneApplication
    private var airIsConnection = false
    private var ellipseRunning = false
    private var driftRunning = false
    private var goAwayRunning = false
    private var roketRunning = false
    private var masterLensRunning = false
    private var delayDigicamRunning = false
    private var isDetectionMode = false
    private var detectRunningV2 = false
    /**
     * True for 3000 ms after each disconnection; onDisconnectionStatus raises it and
     * vbgsDelayedRunnable lowers it.
     */
    private var showingVideoBackgroun = false
    private var isFullScreen = false
    private var isDelayModeClick = false
    private var isOriginalityModeClick = false
    private var clickGo = false
    private lateinit var hpresenter: H717APresenter
    private var rightOptionFragment: BaseRightFragment? = null
    private var rockMapDataFragment: H117SRockMapDataFragment? = null
    private var editMapTypeFragment: EditMapTypeFragment? = null
    private var delayCamFragment: DelayCamFragment? = null
    private var headDataFragment: BaseHeadFragment? = null
    private var lineDialogFragment: LineModeDialogFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    private var avod: AvoidanceShow? = null
    private var tempTimerCamTime = 0
    /**
     * The handler uses the main looper, so vbgsDelayedRunnable changes showingVideoBackgroun on
     * the UI thread.
     */
    private val vbgsDelayedHandler = Handler(Looper.getMainLooper())
    private val vbgsDelayedRunnable = Runnable { showingVideoBackgroun = false }
    /**
     * Delegates to handleOnTouch, which returns false, so the touched view still handles the event
     * itself.
     */
    private val onTouchListener = View.OnTouchListener { view, event -> handleOnTouch(this, view, event) }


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

    /**
     * editorToolChanged sets this first, so it holds the latest tool even when that call returns
     * early on a fast MODE click.
     */
    private var currentEditorTool : Common.EditorTools? =null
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
            }
            else -> {
            }
        }
    }

    override fun startExhaustionModeView() {
        // Always passes true to the presenter.
        hpresenter.startExhaustionMode(true)
    }

}
