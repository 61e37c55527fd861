/*
 * Starts the selected creative flight mode when the user confirms it. creativityGO reads
 * originalityType to choose a branch, then checks the camera's recording state and the drone's
 * altitude. If both checks pass, it asks the presenter to begin detection with the matching
 * OriginalityMode and a per-mode parameter, and for V2 detection it also sends the target
 * position. It then sets the user action and clears two drone flags. The mode and parameter fields
 * must be set before creativityGO runs, and clickGo afterwards tells whether that call started a
 * mode.
 */
package com.alretra.drone.h717A

import android.view.View
import com.briverel.hubsanlib.commonwidget.percent.PercentFrameLayout
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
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
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * Acts as the View for H717AContract and as the callback target for many map, mode, camera, video,
 * study and drawing components, so several fragments and views call into this one activity;
 * creativityGO is one of those overridden callbacks.
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener,
        FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener,
        OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener,
        BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener,
        WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener,
         RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener,FollowModeSelectView.OnFollowModeClickListener {

    /**
     * Every detectOption and sendDetectPosition call in creativityGO goes through this presenter;
     * being lateinit, it must be assigned before creativityGO runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hpresenter: H717APresenter
    /**
     * creativityGO reads the camera mode, recording flag, altitude and detection target from this
     * object, and sends the recording-mode command through it; it is public lateinit, so it must
     * be assigned before first use.
     */
    lateinit var drone: AlretraDrone
    /**
     * creativityGO clears isDetectioning and isGZRuning through app.drone, which it reaches
     * separately from the drone field.
     */
    private lateinit var app: AlretraDroneApplication
    /**
     * Nullable, and branch 17 calls startDelayMode with a safe call, so when this is null the
     * layout is still hidden and the user action still set, but no delay mode starts.
     */
    private var delayCamFragment: DelayCamFragment? = null

    /**
     * Passed as the third detectOption argument only by the ELLIPSE branch (originalityType 19).
     */
    private var ellipseTurn: Int = 0
    /**
     * Shared by three branches (11, 20 and 30), so one stored value feeds CLIMB_TO_SKY_DIGICAM,
     * GO_AWAY and GREAT_MASTER_LENS alike.
     */
    private var rocketDistance: Int = 0

    /**
     * Passed as the detectOption parameter only by the DRIFT_DIGICAM branch (originalityType 22).
     */
    private var flickMode: Int = 0
    /**
     * Selects the branch in creativityGO; any value other than 19, 11, 20, 30, 22 or 17 makes that
     * call do nothing but reset clickGo.
     */
    private var originalityType: Int = 0

    /**
     * True only after a creativityGO call that passed every check and started a mode.
     */
    private var clickGo: Boolean = false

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
                        ellipseTurn, 0F, 0)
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
                    rocketDistance, 0F, 0)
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
                        rocketDistance, 0F, 0)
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
                    rocketDistance, 0F, 0)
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
                        flickMode, 0F, 0)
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

}
