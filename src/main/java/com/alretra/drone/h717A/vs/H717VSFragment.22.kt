/*
 * Handles the creative-shot controls for the H717 drone. It reacts to the draw, cancel and go
 * callbacks from the drawing views, checks the camera, recording and altitude state of `drone`,
 * and then sends detect commands through the nullable `listener` host. `originalityType` picks the
 * shot, and `ellipseTurn`, `rocketDistance` or `flickMode` supply the float parameter sent with
 * it. `app` and `drone` are `lateinit` and must be assigned before `creativityGO` runs; otherwise
 * Kotlin throws `UninitializedPropertyAccessException`. When `listener` is null, every command is
 * dropped without an error.
 */
package com.alretra.drone.h717A.vs

import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H717vsFragmentBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.myinterface.CreativityDrawViewListener
import com.alretra.drone.alretraDrone.myinterface.FingerDrawViewListener
import com.alretra.drone.alretraDrone.view.cameraSetting.CameraSetBaseFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.FollowModeDialogFragment
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.SurroundModeDialogFragment
import com.alretra.drone.alretraDrone.view.waypoint.EditMapTypeFragment
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class H717VSFragment : BaseFragment<BasePresenter, H717vsFragmentBinding>(),
    EditMapTypeFragment.RockMapTypeListener, CameraSetBaseFragment.CameraSetListener,
    FingerDrawViewListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener,
    SurroundModeDialogFragment.SurroundModeDialogListener, FollowModeDialogFragment.FollowModeDialogListener {

    /**
     * Set to true only by `creativityCancel`, when the user abandons the drawn selection.
     */
    private var clickCancel: Boolean = false
    /**
     * Reset to false at the start of every `creativityGO` and set to true only once a BEGIN
     * command is sent. If it is still false afterwards, the shot was refused (recording or too
     * low) or the type matched no branch.
     */
    private var clickGo: Boolean = false
    /**
     * Sent as the float parameter of the DRIFT_DIGICAM shot (type 22); for example, 2 is sent as
     * 2.0f.
     */
    private var flickMode: Int = 0
    /**
     * Gates `creativityDrawing`: only when this is true does drawing ask the host for
     * `optVideoFragment(0)`.
     */
    private var isGZing: Boolean = false
    private var listener: VSFOptionListener? = null
    /**
     * `playWidth` and this field are passed with the V2 target position to `sendDetectPosition` as
     * the frame size.
     */
    private var playHeight: Int = 0
    private var playWidth: Int = 0
    /**
     * The default of 1 matches no branch in `creativityGO`, so Go does nothing until this is set
     * to 19, 11, 20, 30 or 22.
     */
    private var originalityType: Int = 1
    /**
     * Cleared by `creativityCancel`.
     */
    private var canShowGo: Boolean = true
    /**
     * Default 10, sent as 10.0f for shot types 11, 20 and 30.
     */
    private var rocketDistance: Int = 10
    /**
     * Default 1, sent as 1.0f for the ellipse shot (type 19).
     */
    private var ellipseTurn: Int = 1
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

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
            mVBind.vsfCreativityDrawView.pointShow = true
            mVBind.vsfCreativityDrawView.setPositon(left, top, right, bottom)

        }

    }

}
