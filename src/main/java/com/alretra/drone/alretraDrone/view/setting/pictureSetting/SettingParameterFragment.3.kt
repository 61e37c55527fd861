/*
 * Turns button clicks into camera resolution commands for the connected drone. Each handler reads
 * the current mode from drone.hCamera.resolution and picks a new resolution code, then passes it
 * to sendSettingparam with the COMP_CAM_RESOLUTION component id. Size buttons keep the current
 * frame-rate family where a rule matches, and the 30/60 fps buttons keep the frame size and change
 * only the rate. The nullable drone field is the only state the handlers share, and no handler
 * depends on another having run first.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.AirType

// Click handlers that pick and send the camera resolution.
class SettingParameterFragment : Fragment() {
    /**
     * Every handler reads camera and connection state through this reference; while it is null,
     * each resolution comparison made through a ?. chain is false.
     */
    private var drone: AlretraDrone? = null

    /**
     * Posts the exit-camera-parameter event with CommonNotify.DEFAUL through the drone's event
     * hub; the safe calls make this a no-op when drone or events is null.
     */
    private fun onExitCameraClick(v: View?) {
        drone?.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_EXIT_CAMERA_PARAMENTER,
                CommonNotify.DEFAUL
            )
    }

    /**
     * Starts from 4K_60fps and falls back to 4K_30fps when the current mode is 2K7, 1080P or 720P
     * at 30fps. For example, 1080P_30fps sends 4K_30fps and 2K7_60fps sends 4K_60fps.
     */
    private fun onResolution4k60Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_60fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value || AirType.isH717Type(drone)) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Same scheme as the 4K handler, defaulting to 2K7_60fps. The 30fps list checks 4K_30fps
     * instead of 2K7_30fps, so 4K_30fps sends 2K7_30fps, while 4K_60fps keeps the default.
     */
    private fun onResolution2k760Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value || AirType.isH717Type(drone)) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Defaults to 1080P_30fps and moves up to 1080P_60fps only when the current mode is one of the
     * four 60fps resolutions, so 4K_30fps sends 1080P_30fps.
     */
    private fun onResolution1080p60Click(v: View) {
        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
        }

        // The 120fps check sits outside the chain but cannot clash with it, because the resolution
        // values are distinct. 720P_120fps therefore skips every branch above and ends as
        // 1080P_120fps.
        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value
        }
        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Mirror of the 1080P handler: any 60fps mode sends 720P_60fps, 1080P_120fps sends
     * 720P_120fps, and everything else, including 720P_200fps, sends 720P_30fps.
     */
    private fun onResolution720p60Click(v: View) {

        var resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_30fps.value

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
        }

        if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            resolutionValue = CameraParamenter.Resolution.RESOLUTION_720P_120fps.value
        }

        sendSettingparam(
            CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
            resolutionValue
        )
    }

    /**
     * Keeps the frame size and drops the rate to 30fps. A mode already at 30fps, or a null
     * resolution, matches no branch, so nothing is sent.
     */
    private fun onTo30FpsClick(v: View) {
        val currentResolution = drone?.hCamera?.resolution

        when (currentResolution) {
            CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_4K_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_4K_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value
                )
            }

            // High-rate modes drop straight to 30fps rather than 60, so 1080P_120fps sends
            // 1080P_30fps.
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }

            // The 200fps mode exists only at 720P here and goes to 720P_30fps.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_30fps.value
                )
            }
        }
    }

    /**
     * Raises the rate to 60fps at the same size, but first checks the exposure mode and shutter
     * speed, and can stop before sending anything.
     */
    private fun onTo60FpsClick(v: View) {

        val currentResolution = drone?.hCamera?.resolution
        // Logs the current resolution and shutter speed at error level through LogX; the shutter
        // value read here is used only for logging.
        LogX.e("pic setting type=$currentResolution")
        val shutter = drone?.hCamera?.shutterSpeed

        LogX.e("shutter speed $shutter")

        val isConnect: Boolean? = drone?.airConnectionStatus?.isAirConnection
        isConnect!!

        // In shutter-priority mode a shutter value below 10 blocks the switch to 60 fps
        if (isConnect && drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_SHUTTER_PRIO.value && drone?.hCamera?.shutterSpeed?.toInt()!! < 10) {
            // Shows the shutter_tip2 string through commNotify with 1000 and returns, so no
            // resolution command is sent.
            commNotify(resources.getString(R.string.shutter_tip2), 1000)
            return
        }

        // 30fps modes step up to 60fps at the same size. A mode already at 60fps matches no branch
        // and sends nothing.
        when (currentResolution) {
            CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_4K_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_4K_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value
                )
            }

            // Higher-rate modes step down to 60fps, so this button lowers 1080P_120fps to
            // 1080P_60fps.
            CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value
                )
            }

            CameraParamenter.Resolution.RESOLUTION_720P_120fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }

            // 720P_200fps also lands on 720P_60fps, the same target as 720P_120fps.
            CameraParamenter.Resolution.RESOLUTION_720P_200fps.value -> {
                sendSettingparam(
                    CameraParamenter.CamComp.COMP_CAM_RESOLUTION.value,
                    CameraParamenter.Resolution.RESOLUTION_720P_60fps.value
                )
            }
        }
    }

}
