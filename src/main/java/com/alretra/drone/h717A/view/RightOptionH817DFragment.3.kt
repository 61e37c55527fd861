/*
 * Turns taps on the flight screen's right-side option panel into a tool choice through setTool, a
 * slide-in panel, or a notice through commNotify. Most handlers do nothing while the
 * "H501M_ROCKER_DOING" preference is true. Otherwise they set the tool to NONE before choosing the
 * next one, so the old tool is cleared first. The camera handler checks the link, USB state and
 * time sync in that order. It then shows a progress bar and schedules camRunnable on camHandler,
 * which reads the camera mode to decide when camProgressRunnable runs. The album button state is
 * cached in canInAlbum, so albumBtEnable changes the view only when that state flips.
 */
package com.alretra.drone.h717A.view

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.MAVLink.enums.MAV_CAMERA_STATUS
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.AirBaseParameters
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Right option panel: the option-button click handlers for the camera, drawing,
 * waypoint and mission tools, and the camera album button state.
 */
class RightOptionH817DFragment : BaseRightFragment(), AlretraDroneInterfaces.OnDroneListener {

    /**
     * Mirrors whether the album button is enabled; albumBtEnable compares against it, so a
     * repeated request for the same state does nothing.
     */
    var canInAlbum = false
    /**
     * Time-lapse status that onCameraClick compares with the DelayCamCurrentStatus values to
     * choose the suspend, restart or photo/video tool.
     */
    private var delayStatus = 0

    /**
     * Several handlers end a safe-call chain with !!, so they expect this and the objects they
     * reach to be non-null when tapped.
     */
    private var drone: AlretraDrone? = null
    /**
     * Layout root read by the handlers through safe calls, so while it is null their view updates
     * do nothing; setLeftWaypointText uses getView() instead.
     */
    private var view: View? = null

    /**
     * Runs on the main looper, so the posted runnable may touch views.
     */
    private val camHandler = Handler(Looper.getMainLooper())
    /**
     * Posted 1500 ms after a photo tap while the camera is idle. In time-lapse mode the progress
     * runnable runs at once. In multi-frame mode the bar is shown and the runnable waits 1000 ms.
     * Any other mode does nothing.
     */
    private val camRunnable = Runnable {
        if (AirType.isDetectCam_TIMELAPSE(AirBaseParameters.allCamparam) ||
            AirType.isCameraDelayMode(drone)
        ) {
            //延时摄影
            camProgressRunnable.run()
        } else if (AirType.isDetectCam_FPSVIDEO(AirBaseParameters.allCamparam) ||
            AirType.isCameraMultMode(drone)
        ) {
            //多帧录像
            requireView().findViewById<ProgressBar>(R.id.cameraPhotoProgress).visibility =
                View.VISIBLE
            camProgressHandler.postDelayed(camProgressRunnable, 1000)
        }
    }

    /**
     * Second main-thread handler, kept apart from camHandler, that schedules camProgressRunnable.
     */
    private val camProgressHandler = Handler(Looper.getMainLooper())


    private fun onCameraClick(v: View) {
        // A tap that Utils.isCameraChangeFastClick2(1500) flags as too soon after the last one is
        // dropped with no notice.
        if (Utils.isCameraChangeFastClick2(1500)) return
        // Each failed precondition shows a 3000 ms notice and stops. The order is link, then USB,
        // then time sync.
        if (!drone?.airConnectionStatus?.isAirConnection()!!) {
            commNotify(getString(R.string.disconnected), 3000)
            return
        }
        // A USB value of 1 blocks capture.
        if (drone?.airHeartBeat?.getUsAirUSB() == 1) {
            commNotify(getString(R.string.canmera_tip1), 3000)
            return
        }
        if (!drone?.airBaseParameters?.isSyncTimeSuccess_heart()!!) {
            commNotify(getString(R.string.cam_tip11), 3000)
            return
        }
        // Camera mode 0 is the photo path; other modes skip the progress bar and go straight to
        // the tool choice below.
        if (drone?.hCamera?.getCameraMode() == 0) {
            //拍照 显示进度条
            view?.findViewById<ProgressBar>(R.id.cameraPhotoProgress)?.visibility =
                View.VISIBLE

            //判断拍摄状态是否为空闲
            if (drone?.sdCardStatus?.getHbsShootStatus()
                == MAV_CAMERA_STATUS.HBS_SHOOT_STATUS.HBS_SHOOT_STATUS_NONE.value
            ) {
                // The capture buttons are disabled before the delayed mode check is posted.
                cameraPhotosOrVideoBtEnable(false)
                camHandler.postDelayed(camRunnable, 1500)
            } else {
                //图像获取中，不允许再进行拍照操作
                cameraPhotosOrVideoBtEnable(false)
                // When the shoot status is not idle, camRunnable is skipped and only the progress
                // runnable is scheduled, 1000 ms out.
                camProgressHandler.postDelayed(camProgressRunnable, 1000)
            }
        }
        val delayStating = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_starting.value
        val delayPause = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_pause.value
        val delayStop = H717CameraParamenter.DelayCamCurrentStatus.cam_tlapse_status_nostart.value
        // The photo steps above have already run. Only the tool change is skipped while a
        // time-lapse is starting in air mode 22.
        if (delayStatus == delayStating && drone?.airMode?.getAirCurrentMode() == 22) {
            return
        }
        setTool(Common.EditorTools.NONE)
        // Example: delayStatus equal to the pause value selects restartDelayMode. Any value other
        // than starting or pause falls to the photo/video selector.
        when (delayStatus) {
            delayStating -> setTool(Common.EditorTools.delayCamSuspend)
            delayPause -> setTool(Common.EditorTools.restartDelayMode)
            else -> {
                setTool(Common.EditorTools.selectPhotoVideo)
                // Photo mode with the time-lapse snap mode also sends ALRETRA_EXIT_PICTURE_SETTING
                // with an empty payload.
                if (drone?.hCamera?.cameraMode == 0
                    && drone?.hCamera?.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_TLAPSE.value
                ) drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING, ""
                )
            }
        }

    }

    /**
     * Uses a longer 2000 ms repeat guard than the camera button and also obeys the rocker
     * preference.
     */
    private fun onPreviewPicClick(v: View) {
        if (Utils.isCameraChangeFastClick2(2000)) return
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.PreviewPic)
        }

    }

    /**
     * The slide-in animation is attached only when the panel is GONE, so a panel that is already
     * shown does not replay it. makeInAnimation with false slides in from the right.
     */
    private fun onWayDrawClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraWayDraw)?.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Same show-panel pattern as onWayDrawClick, for the delete-point panel.
     */
    private fun onDeletePointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraDeletPiont)?.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Same show-panel pattern, for the guide-point panel.
     */
    private fun onGuidePointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.getVisibility() == View.GONE) {
                view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.setAnimation(
                    AnimationUtils.makeInAnimation(
                        getActivity(), false
                    )
                )
            }
            view?.findViewById<PercentLinearLayout>(R.id.alretraGuidePiont)?.setVisibility(View.VISIBLE)
        }

    }

    private fun onDrawClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            // In waypoint mode the draw tool is refused with a 1000 ms notice; the marker, clear,
            // trash and lighthouse handlers apply the same rule.
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.DRAW)
            }
        }

    }

    private fun onMarkerClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.MARKER)
            }
        }

    }

    private fun onClearMissionClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                // Clearing goes through a confirmation step instead of selecting a tool.
                doClearMissionConfirmation()
            }
        }

    }

    private fun onTrashClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.TRASH)
            }
        }

    }

    /**
     * No waypoint-mode check here, unlike the editing tools.
     */
    private fun onStartWaypointClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            setTool(Common.EditorTools.StartWaypoint)
        }

    }

    private fun onLighthouseClick(v: View) {
        if (!PreferencesUtils.getInstance()
                .getBoolean("H501M_ROCKER_DOING", false)
        ) {
            setTool(Common.EditorTools.NONE)
            if (drone?.airMode?.isWaypointMode()!!) {
                commNotify(getString(R.string.h501m_on_waypoint_forbidden), 1000)
            } else {
                setTool(Common.EditorTools.LIGHTHOUSE)
            }
        }

    }

    /**
     * Unlike the other tool handlers, it ignores the rocker preference.
     */
    private fun onUploadWaypointClick(v: View) {
        setTool(Common.EditorTools.NONE)
        setTool(Common.EditorTools.uploadWaypoint)

    }

    private fun onScreenSwitchClick(v: View) {
        // When listener is null, the tap does nothing.
        listener?.showScreenSwitching()

    }

    /**
     * the left waypoint indicator text
     */
    private fun setLeftWaypointText(start: Boolean) {
        // True shows the drone text and false the stop text. getView()!! requires the fragment's
        // view to exist when this is called.
        if (start) {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint)
                .setText(getString(R.string.alretra_501_waypoint_drone))
        } else {
            getView()!!.findViewById<TextView>(R.id.leftWaypoint)
                .setText(getString(R.string.alretra_501_waypoint_stop))
        }
    }

    /**
     * Returns at once for the drone types matched by isDetect817DorC9or717D, leaving the button as
     * it is. Example: with canInAlbum false, enable=true sets the button enabled, alpha to 1 and
     * the flag to true. A second enable=true changes nothing, and enable=false then dims the
     * button to 0.5.
     */
    override fun albumBtEnable(enable: Boolean) {
        if (AirType.isDetect817DorC9or717D(drone)) return
        if (enable && !canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = true
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 1f
            canInAlbum = true
        } else if (!enable && canInAlbum) {
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.isEnabled = false
            view?.findViewById<ImageView>(R.id.cameraPreviewPic)?.alpha = 0.5f
            canInAlbum = false
        }
    }

}
