/*
 * Drives the H717A main screen's gimbal pitch control and its flight mode picker. Each request
 * goes either to the H717VSFragment or to the right option and debug panels, depending on
 * is717VsView. Drag, position and drone reports all meet in lastServoRaw, which is sent with
 * sendCloudData and mirrored on the right panel's ball. The speed helper resends that stored
 * angle, so the angle must already be current. The mode dialog is built once and shown again on
 * demand, and each choice opens the matching mode panel and switches the fly mode.
 */
package com.alretra.drone.h717A

import android.text.TextUtils
import com.alretra.drone.Communication4G.utils.RTMLoginUtil
import com.alretra.drone.R
import com.alretra.drone.h717A.view.FollowModeSelectView
import com.alretra.drone.h717A.vs.H717VSFragment
import com.alretra.drone.alretra117S.view.optionFragment.H117SRockMapDataFragment
import com.alretra.drone.alretraDrone.BaseActivity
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
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog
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
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

/**
 * H717A 主界面
 */
class H717AActivity : BaseActivity(), H717AContract.View, RTMLoginUtil.RTMLoginCallback, H501MGestureMapFragment.OnPathFinishedListener, FlyOptionFragment.FlyOptionListener, ModeFragment.ModeListener, BaseRightFragment.RightOptionListener, H117SRockMapDataFragment.RockMapDataListener, EditMapTypeFragment.RockMapTypeListener, OnMapInteraction, GoogleEditorMapFragment.GOnCameraCoordListener, H501MStudyFragment.OnStudyVoerListener, MissionDetailFragment.OnWayPointTypeChangeListener, BaseHeadFragment.HeadDataListener, GoogleMapFragment.GoogleMapFragmentListener, FollowModeDialogFragment.FollowModeDialogListener, SurroundModeDialogFragment.SurroundModeDialogListener, WaypointModeDialogFragment.WaypointModeDialogListener, WaypointHisModeDialogFragment.WaypointHisModeDialogListener, FingerDrawViewListener, VideoFragment.VideoFragmentListener, LineModeDialogFragment.LineModeDialogListener, RaderShowView.CompassRotateCallBack, CameraSetBaseFragment.CameraSetListener, CreativityDrawViewListener, FollowModeSelectView.OnFollowModeClickListener {
    /**
     * Must be assigned before any gimbal speed or fine tuning call, since those read
     * drone.airBaseParameters and a lateinit read before assignment throws.
     */
    lateinit  var drone: AlretraDrone; //航拍飞机无人机对象
    /**
     * Reset to false after any choice that is not a follow-up mode.
     */
    private var globalHorShow: Boolean = false  //为 true 时不弹出模式选择对话框
    private var rightOptionFragment: BaseRightFragment? = null
    private var gestureMapFragment: H501MGestureMapFragment? = null
    private var isMaintenanceDevice = false                 //是否是调试设置
    private var debugFragment: DebugFragment? = null
    private var h717VSFragment: H717VSFragment? = null
    var modeChooseDialog: ModeChooseDialog? = null  //模式选择窗口
    /**
     * Current gimbal angle shared by the drag, position and report handlers; the drag handlers
     * clamp it to the Constants cloud angle range.
     */
    private var lastServoRaw: Int = 0               //最后一次设置的云台数据
    private var speekLastServoRaw: Int = 0               //最后一次由 setNewCloundBall 设置的云台数据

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

            rightOptionFragment?.setBall(output_raw, Constants.maxCloundAngle - Constants.minCloundAngle)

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
          rightOptionFragment?.setBall(outputRaw, Constants.maxCloundAngle - Constants.minCloundAngle)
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
                    // mode; MANUAL only switches, and an unmatched string does neither.
                    when (it) {
                        ModeChooseDialog.FOLLOW_POINT -> {
                            showFollowModeFragment()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_FOLLOW_ME)
                        }
                        ModeChooseDialog.SURROUND -> {
                            showModeFragment(SurroundFragment())
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_SURROUND)
                        }
                        ModeChooseDialog.RECORDER -> {
                            showModeFragment(StudyFragment())
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_STUDY)
                        }
                        ModeChooseDialog.WAYPOINT -> {
                            //显示航点弹窗
                            showWaypointFragment()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_WAYPOINT)
                        }
                        ModeChooseDialog.WAYPOINT_HISTORY -> {
                            showWaypointHisFragment()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_WAYPOINT_HISTORY)
                        }

                        ModeChooseDialog.LINE -> {
                            showLineModeFragment()
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_LINE)
                        }
                        ModeChooseDialog.MANUAL -> {
                            rightOptionFragment?.switchFlyMode(DroneMode.FLY_MODE_MANUAL)
                        }


                    }
                    //隐藏模式弹窗
                    if (!modeChooseDialog?.isFollowUpMode!!) {
                        globalHorShow = false;
                        hintLeftView()
                    }
                }

            }
        }
        // The animation and show are applied on every call, not only at creation.
        modeChooseDialog?.window?.setWindowAnimations(R.style.mode_select_anim)
        modeChooseDialog?.show(this)

        // Replaced on every call; dismissing the dialog sets isSensorListener back to true.
        modeChooseDialog?.setOnDismissListener {

            isSensorListener = true
        }
    }





}
