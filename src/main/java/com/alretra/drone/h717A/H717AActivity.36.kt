/*
 * Handles the start and stop of detection mode for the H717A flight screen. When is717VsView() is
 * true, the signal goes to the VS fragment and nothing else changes. Otherwise the activity
 * handles it locally. A private flag, detectRunningV2, remembers whether detection is already
 * running, so goImageFollow() is called only when detection first turns on. On stop, the flags are
 * cleared and the drone is told to leave detection before the mode fragment is updated.
 */
package com.alretra.drone.h717A

import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.alretraDrone.view.widgets.RaderShowView
import com.bridalor.drone.AlretraDrone

// Detection-mode callback, the rocker timer runnable holder, and the simple state accessors.
//
// Members used here and declared elsewhere in the class:
//   fun sentFocalData(value: Double)
//   fun goImageFollow()
//   fun startOrStopDetectionMode(status: Boolean, type: Int)
//   private fun is717VsView(): Boolean
class H717AActivity : BaseActivity(),
        H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener,
        ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener,
        GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener,
        MissionDetailFragment.OnWayPointTypeChangeListener, EditMapTypeFragment.RockMapTypeListener, BaseHeadFragment.HeadDataListener,
        GoogleMapFragment.GoogleMapFragmentListener, OnMapInteraction, FollowModeDialogFragment.FollowModeDialogListener,
        WaypointHisModeDialogFragment.WaypointHisModeDialogListener,
        FollowModeSelectView.OnFollowModeClickListener,
        SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener,
        FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
        RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener {
    /**
     * This is lateinit, so it must be assigned before any detectModeRunning callback takes the
     * non-VS path, because that path reads it at once.
     */
    lateinit var drone: AlretraDrone

    /**
     * If this is null while the VS view is active, the safe call drops the detection signal
     * without any other effect.
     */
    private var h717VSFragment: H717VSFragment? = null

    private var modeFragment: ModeFragment? = null

    private var isPicGZRuning = false

    /**
     * This flag tracks whether detection is already running, so repeated true callbacks do not
     * restart image follow.
     */
    private var detectRunningV2: Boolean = false

    private var originalityType = 0

    /**
     * This is lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setRockerTimerRun: Runnable

    var airDetectStatus: Int = 0

    var sendCancle817C: Boolean = false

    var delayDrawing: Boolean = false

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
}
