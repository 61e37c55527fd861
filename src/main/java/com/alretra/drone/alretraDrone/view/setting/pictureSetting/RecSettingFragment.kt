/*
 * Shows the drone camera's recording settings and lets the user open, toggle or run each one. init
 * wires a click handler to every settings row. Most rows change nothing themselves: they broadcast
 * an item code on the drone's event bus, or a picture-mode event when the camera is in mode 0. The
 * watermark, raw-video and reset rows send camera parameters directly. The fragment registers as a
 * drone listener in init and unregisters in onDestroy, and each camera-parameter event re-reads
 * the drone's camera object, recomputes which rows are enabled or dimmed, and rewrites every value
 * label, so the labels show the camera's last report rather than the user's last click.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.utils.AirType

/**
 * Implements the drone listener so the event bus can push camera updates here. It keeps no camera
 * values of its own and reads them from the drone's camera object on every refresh.
 */
class RecSettingFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Set in init from the application singleton. commNotify reaches the event bus through this
     * field's drone, not through the drone field below.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * Assigned in onCreateView before init runs, so every view lookup in init and the display
     * helpers depends on inflation having happened first.
     */
    internal lateinit var mView: View
    /**
     * Null until init. Click handlers mostly use safe calls on it, but their "!!" on the camera
     * object throws if the drone is present and its camera is null.
     */
    private var drone: AlretraDrone? = null
    /**
     * EV labels indexed by the camera's ev value, in steps of 0.5. Index 4 is "0" and index 8 is
     * "2", so ev must lie in 0..8 for setEVParma to find a label.
     */
    private val evDatas = arrayListOf("-2", "-1.5", "-1", "-0.5", "0", "0.5", "1", "1.5", "2")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment machinery attaches the returned
        // view itself.
        mView = inflater.inflate(R.layout.zino_rec_setting_fragment, container, false)
        // Must come after inflation, since init looks up every row in mView and registers the
        // listener that later calls the display helpers.
        init()
        return mView
    }

    private fun init() {
        // The cast requires the running Application to be the app's own subclass, or it throws
        // ClassCastException.
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // Registration is paired with removeDroneListener in onDestroy. Without that pairing the
        // event bus would keep calling into this fragment after it is gone.
        drone?.events?.addDroneListener(this)
        // Passing 1 shows the recording list and hides the parameter container, so the fragment
        // always opens on the list.
        swithTable(1)
        // For the aircraft type matched by AirType, the picture format, dark mode and watermark
        // rows and their divider buttons are hidden. Their click handlers below are still attached
        // but cannot be reached while the rows are GONE.
        if (AirType.isH717Type(drone)) {
            mView.findViewById<Button>(R.id.picFormatLine).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.picFormatLay).visibility = View.GONE
            mView.findViewById<Button>(R.id.darkModeLine).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.darkModeLay).visibility = View.GONE
            mView.findViewById<Button>(R.id.watermarkLine).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.watermarkLay).visibility = View.GONE
        }

        // The shutter row and the exposure divider are hidden for every aircraft type.
        // setIsEnabled and setShutterParma still write to them, so they stay consistent if made
        // visible again.
        mView.findViewById<LinearLayout>(R.id.shutterLay).visibility = View.GONE
        mView.findViewById<Button>(R.id.zinoParmaExposureLayLine).visibility = View.GONE
        // The shared layout's contrast title is replaced with the video-specific contrast string.
        mView.findViewById<TextView>(R.id.CContrastTitle).text =
            activity?.getString(R.string.zino_video_setting_contrast)
        // Placeholder label shown until the first camera-parameter event lets setResolutionParma
        // write the real value.
        mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "4K"
        // When connected with cameraMode 0, a click only broadcasts the picture-mode event with 0
        // and opens nothing. In any other mode, or when disconnected, it broadcasts item code 1.
        // Example: disconnected, so code 1 is sent regardless of camera state.
        mView.findViewById<LinearLayout>(R.id.zinoRecResolution).setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.hCamera!!.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(1)
                }
            } else {
                startParamenerFragment(1)
            }
        }
        // Same connection and mode gate as the resolution row, sending item code 2 when it passes
        // through.
        mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.hCamera!!.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(2)
                }
            } else {
                startParamenerFragment(2)
            }
        }

        // Same gate again. This row also sends item code 2.
        mView.findViewById<LinearLayout>(R.id.videoRate).setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.hCamera!!.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(2)
                }
            } else {
                startParamenerFragment(2)
            }
        }

        // Same gate, sending item code 10 for the FPV resolution screen.
        mView.findViewById<LinearLayout>(R.id.FPVRateLay).setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.hCamera!!.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(10)
                }
            } else {
                startParamenerFragment(10)
            }
        }
        // Same gate, sending item code 14, which the list in startParamenerFragment does not name.
        mView.findViewById<LinearLayout>(R.id.videoBitLay).setOnClickListener {
            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.hCamera!!.cameraMode == 0) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_PICTURE_MODE,
                        0
                    )
                } else {
                    startParamenerFragment(14)
                }
            } else {
                startParamenerFragment(14)
            }
        }

        // From here on the parameter rows broadcast their item code without checking connection or
        // camera mode.
        mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).setOnClickListener {
            startParamenerFragment(3)
        }
        mView.findViewById<LinearLayout>(R.id.zinoRecColor).setOnClickListener {
            startParamenerFragment(4)
        }
        mView.findViewById<LinearLayout>(R.id.zinoRecVideoFormat).setOnClickListener {

        }
        mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).setOnClickListener {
            startParamenerFragment(5)
        }

        mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).setOnClickListener {
            startParamenerFragment(6)
        }

        mView.findViewById<LinearLayout>(R.id.CSaturationLay).setOnClickListener {
            startParamenerFragment(7)
        }

        mView.findViewById<LinearLayout>(R.id.CContrastLay).setOnClickListener {
            startParamenerFragment(8)
        }

        mView.findViewById<LinearLayout>(R.id.CAcuityLay).setOnClickListener {
            startParamenerFragment(9)
        }
        mView.findViewById<LinearLayout>(R.id.picFormatLay).setOnClickListener {
            startParamenerFragment(12)
        }

        // Runs only when connected and the motor status equals the stopped value; otherwise the
        // click does nothing. The exit-setting event is broadcast before the format request, so
        // the settings screen closes first.
        mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).setOnClickListener {
            //格式化SD卡

            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_EXIT_PICTURE_SETTING,
                        ""
                    )
                    drone?.events?.notifyDroneEvent(
                        AlretraDroneInterfaces.DroneEventsType.ALRETRA_MANUAL_FORMATTING_SDCARD,
                        ""
                    )
                }
            }


        }
        // Same connected and motors-stopped gate as formatting. The reset component goes straight
        // to the camera through the message API with value 0, and no exit event is sent.
        mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).setOnClickListener {
            //重置相机参数

            if (drone?.airConnectionStatus?.isAirConnection == true) {
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    drone?.sendMsgAPIH517A?.sendCameraParameter(
                        CameraParamenter.CamComp.COMP_CAM_RESET.value,
                        0
                    )

                }
            }
        }
        // Sends 0 when watermarkClose is true and 1 when it is false. The switch icon changes only
        // when the camera's next parameter event lets updateWatermark re-read the flag; "!!"
        // throws if the camera object is null.
        mView.findViewById<LinearLayout>(R.id.watermarkLay).setOnClickListener {
            if (drone?.hCamera?.watermarkClose!!) {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value, 0)
            } else {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value, 1)
            }
        }
        // The dark-mode screen (code 13) opens only when aeMode equals AE_MODE_OFF. Any other AE
        // mode shows a tip for 3000 instead.
        mView.findViewById<LinearLayout>(R.id.darkModeLay).setOnClickListener {
            if (drone?.hCamera!!.aeMode == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
                startParamenerFragment(13)
            } else {
                val string = resources.getString(R.string.dark_mode_text2)
                commNotify(string, 3000)
            }
        }
        // Flips the raw-video mode: a stored SLNRaw of 0 sends 1, and any other value sends 0. The
        // icon follows later through slnRawStatus on the next camera event.
        mView.findViewById<ImageView>(R.id.slnRawSwith).setOnClickListener {
            LogX.e("camera ==========")
            if (drone?.hCamera!!.SLNRaw == 0) {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_VRAW_MODE.value, 1)
            } else {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_VRAW_MODE.value, 0)
            }
        }
        // Codes 15, 16 and 17 below open the EV, metering and grid-line screens. These codes are
        // outside the list in startParamenerFragment.
        mView.findViewById<LinearLayout>(R.id.evLay).setOnClickListener {
            startParamenerFragment(15)
        }
        mView.findViewById<LinearLayout>(R.id.meteringLay).setOnClickListener {
            startParamenerFragment(16)
        }
        mView.findViewById<LinearLayout>(R.id.zinoRecGridLineLay).setOnClickListener {
            startParamenerFragment(17)
        }
        // The grid-line label comes from preferences, not from camera events, so it is filled once
        // here and then again on each grid-line event.
        updateLine()

    }

    /**
     * Reads the stored grid-line choice, defaulting to 0 when none is saved. 0 shows the "close"
     * text and 1 and 2 show their own labels; any other value leaves the label as it was.
     */
    private fun updateLine() {

        when (PreferencesUtils.getInstance()
            .getInt(Constants.ALRETRA_717_GRID_LINE, 0)) {
            0 -> {
                mView.findViewById<TextView>(R.id.gridlinesText)
                    ?.text = getString(R.string.setting_map_calibration_close)
            }
            1 -> {
                mView.findViewById<TextView>(R.id.gridlinesText)
                    ?.text = getString(R.string.zino_video_setting_grid_line)
            }
            2 -> {
                mView.findViewById<TextView>(R.id.gridlinesText)
                    ?.text = getString(R.string.cam_set_text16)
            }
        }
    }

    /**
     * Sets each row's enabled state and opacity from camera mode, recording state, dark mode and
     * motor state. It is a cascade of two early-returning cases and a fallback that dims
     * everything. Example: cameraMode 1, not recording, dark mode closed skips the first case and
     * takes the second, which enables all rows.
     */
    private fun setIsEnabled() {
        // First case: camera mode 0, isRecord exactly false and dark mode closed. A null isRecord
        // skips this case.
        if (drone?.hCamera!!.cameraMode == 0 && drone?.airMode?.isRecord == false) {
            if (drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_CLOSE.value) {
                // In this case the resolution, frame-rate and FPV rows stay enabled but drawn at
                // 0.4. Clicks on them in mode 0 only broadcast the picture-mode event, as wired in
                // init. The video rate and bitrate rows are disabled.
                mView.findViewById<LinearLayout>(R.id.zinoRecResolution).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecResolution).alpha = 0.4f
                mView.findViewById<LinearLayout>(R.id.videoRate).isEnabled = false
                mView.findViewById<LinearLayout>(R.id.videoRate).alpha = 0.4f
                mView.findViewById<LinearLayout>(R.id.videoBitLay).isEnabled = false
                mView.findViewById<LinearLayout>(R.id.videoBitLay).alpha = 0.4f

                mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).alpha = 0.4f
                mView.findViewById<LinearLayout>(R.id.FPVRateLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.FPVRateLay).alpha = 0.4f

                // The motor state sets the opacity of the format and reset rows and the enabled
                // state of the reset row. The format row is enabled when the motors are stopped,
                // and its click handler re-checks the motors anyway.
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = true
                    mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).alpha = 1f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 1f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                } else {
                    mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).alpha =
                        0.4f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).alpha =
                        0.4f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
                }

                // Photo-related rows are fully enabled here, including the watermark and EV rows.
                mView.findViewById<LinearLayout>(R.id.watermarkLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.watermarkLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.evLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.evLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.darkModeLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.darkModeLay).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.slnRawLineLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.slnRawLineLay).alpha = 1f

                mView.findViewById<ImageView>(R.id.slnRawSwith).isEnabled = true

                mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoRecColor).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecColor).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.picFormatLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.picFormatLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).isEnabled =
                    true
                mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.shutterLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.shutterLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.CSaturationLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CSaturationLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.CContrastLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CContrastLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.CAcuityLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CAcuityLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.meteringLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.meteringLay).alpha = 1f
                // Returning stops execution from falling through to the blanket disable at the end
                // of the method.
                return
            }
        }

        // Second case: "!= true" treats a null isRecord as not recording, unlike the "== false"
        // test above.
        if (drone?.airMode?.isRecord != true) {
            // Compared against the OPEN constant, not CLOSE, so any dark-mode value other than
            // open qualifies.
            if (drone?.hCamera!!.darkMode != CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value) {
                mView.findViewById<LinearLayout>(R.id.zinoRecResolution).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecResolution).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.videoRate).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.videoRate).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.videoBitLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.videoBitLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.FPVRateLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.FPVRateLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoRecColor).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecColor).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.shutterLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.shutterLay).alpha = 1f
                // Both maintenance rows are enabled whatever the motor state, and only their
                // opacity reflects it. Their click handlers in init repeat the motors-stopped
                // check before acting.
                mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = true
                if (drone?.airMode?.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                    mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).alpha = 1f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).alpha =
                        1f
                } else {
                    mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).alpha =
                        0.4f
                    mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).alpha =
                        0.4f
                }
                mView.findViewById<LinearLayout>(R.id.CSaturationLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CSaturationLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.CContrastLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CContrastLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.CAcuityLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.CAcuityLay).alpha = 1f
                mView.findViewById<LinearLayout>(R.id.picFormatLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.picFormatLay).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.darkModeLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.darkModeLay).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.slnRawLineLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.slnRawLineLay).alpha = 1f

                mView.findViewById<ImageView>(R.id.slnRawSwith).isEnabled = true

                mView.findViewById<LinearLayout>(R.id.evLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.evLay).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.watermarkLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.watermarkLay).alpha = 1f

                mView.findViewById<LinearLayout>(R.id.meteringLay).isEnabled = true
                mView.findViewById<LinearLayout>(R.id.meteringLay).alpha = 1f
                return
            }
        }

        // Fallback, reached when recording, when dark mode is open, or when isRecord is null and
        // dark mode is open. Most rows are disabled and dimmed to 0.4.
        mView.findViewById<LinearLayout>(R.id.zinoRecResolution).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoRecResolution).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.videoRate).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.videoRate).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.videoBitLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.videoBitLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoRecFrameRate).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.FPVRateLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.FPVRateLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoRecWhiteBalance).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoRecColor).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoRecColor).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoResParmaISOLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoParmaExposureLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.shutterLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.shutterLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.zinoRecSdcardFormatLay).alpha = 0.4f
        // The reset, dark-mode and raw-video rows are disabled only while recording. With dark
        // mode open and no recording they keep whatever state an earlier call gave them.
        if (drone?.airMode?.isRecord == true) {
            mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.zinoRecResetCameraFormatLay).alpha = 0.4f
        }
        mView.findViewById<LinearLayout>(R.id.CSaturationLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.CSaturationLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.CContrastLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.CContrastLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.CAcuityLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.CAcuityLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.picFormatLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.picFormatLay).alpha = 0.4f
        if (drone?.airMode?.isRecord == true) {
            mView.findViewById<LinearLayout>(R.id.darkModeLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.darkModeLay).alpha = 0.4f
        }
        if (drone?.airMode?.isRecord == true) {

            mView.findViewById<LinearLayout>(R.id.slnRawLineLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.slnRawLineLay).alpha = 0.4f

            mView.findViewById<ImageView>(R.id.slnRawSwith).isEnabled = false
        }
        mView.findViewById<LinearLayout>(R.id.evLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.evLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.watermarkLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.watermarkLay).alpha = 0.4f
        mView.findViewById<LinearLayout>(R.id.meteringLay).isEnabled = false
        mView.findViewById<LinearLayout>(R.id.meteringLay).alpha = 0.4f
    }

    /**
     * 1 shows the recording list and hides the parameter container; any other value does the
     * reverse.
     */
    fun swithTable(swith: Int) {
        if (swith == 1) {

            mView.findViewById<LinearLayout>(R.id.zinoRecLay).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.zinoRecParameterLay).visibility = View.GONE

        } else {
            mView.findViewById<LinearLayout>(R.id.zinoRecLay).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.zinoRecParameterLay).visibility = View.VISIBLE
        }
    }

    /**
     * Broadcasts the item code as the payload of the add-camera-parameter event; this fragment
     * opens no screen itself. Codes 14 to 17, sent by the bitrate, EV, metering and grid-line
     * rows, are not in the list below, and 11 is never sent here.
     */
    private fun startParamenerFragment(item: Int) {
        /**
         * 1：分辨率
         * 2：帧率
         * 3：白平衡
         * 4:滤镜色彩
         * 5：ISO参数，包含auto
         * 6：曝光参数，同上
         * 7:饱和度
         * 8：对比度
         * 9：锐度
         * 10：FPV解析度
         * 12：相片格式
         * 13：暗光模式
         */
        drone?.events?.notifyDroneEvent(
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_ADD_CAMERA_PARAMENTER,
            item
        )
    }

    /**
     * The drone parameter shadows the field, so the camera-parameter branch reads from the drone
     * delivered with the event.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            // Every camera-parameter event rebuilds the whole screen. The "!!" on the delivered
            // drone and its camera throw if either is null; after the first "!!", Kotlin
            // smart-casts drone for the remaining lines.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                setIsEnabled()
                setResolutionParma(drone?.hCamera!!.resolution)
                setWhiteBalanceParma(drone!!.hCamera!!.getwBalance())
                setColorParma(drone.hCamera!!.colorStyle)
                // aeMode feeds the ISO, exposure and shutter labels. Each of these tests its own
                // rule against it, with the actual values read from the field drone.
                setISOParma(drone.hCamera!!.aeMode)
                setExposureParma(drone.hCamera!!.aeMode)
                setCSaturation(drone.hCamera!!.saturation)
                setCContrast(drone.hCamera!!.constrast)
                setCAcuity(drone.hCamera!!.sharpness)
                setPicFormat(drone.hCamera!!.format)
                setShutterParma(drone.hCamera!!.aeMode)
                darkModeStatus(drone.hCamera!!.darkMode)
                slnRawStatus(drone.hCamera!!.SLNRaw)
                fpvRate(drone.hCamera!!.fpvRes)
                videoRate(drone.hCamera!!.recbitrateClass)
                updateWatermark()
                setEVParma()
                setMeteringParma()
            }
            // A grid-line event only re-reads the preference, because the choice is stored there
            // rather than on the camera.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_GRID_LINE -> {
                updateLine()
            }

            else -> {}
        }
    }

    /**
     * Maps a resolution code to a label plus a frame-rate key. 30fps codes pass 0, 60fps codes
     * pass 1, and high-speed codes pass their own resolution code. Example:
     * RESOLUTION_1080P_120fps writes "1080P" and passes that code, so setFrameRateParma shows
     * "120FPS". An unknown code leaves both labels unchanged.
     */
    fun setResolutionParma(resolution: Int) {
        if (resolution == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value) {//4k/30
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "4K"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value) {//4k/60
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "4K"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value) {//2.7k/30
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "2.7K"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value) {//2.7k/60
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "2.7K"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value) {//1080/30
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "1080P"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value) {//1080/60
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "1080P"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value) {//720/30
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "720P"
            setFrameRateParma(0)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value) {//720/60
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "720P"
            setFrameRateParma(1)
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "720P"
            setFrameRateParma(
                CameraParamenter.Resolution.RESOLUTION_720P_120fps.value
            )
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "720P"
            setFrameRateParma(
                CameraParamenter.Resolution.RESOLUTION_720P_200fps.value
            )
        } else if (resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            mView.findViewById<TextView>(R.id.zinoResolutionParma).text = "1080P"
            setFrameRateParma(
                CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value
            )
        }
    }

    /**
     * Checks run in order and the first match wins: the two ImgFrameRate constants first, then the
     * high-speed resolution codes. A value that matches none of these leaves the frame-rate label
     * unchanged.
     */
    fun setFrameRateParma(frameRate: Int) {
        if (frameRate == CameraParamenter.ImgFrameRate.FrameRate_30FPS.value) {
            mView.findViewById<TextView>(R.id.zinoFrameRateParma).text = "30FPS"
        } else if (frameRate == CameraParamenter.ImgFrameRate.FrameRate_60FPS.value) {
            mView.findViewById<TextView>(R.id.zinoFrameRateParma).text = "60FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
            mView.findViewById<TextView>(R.id.zinoFrameRateParma).text = "120FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
            mView.findViewById<TextView>(R.id.zinoFrameRateParma).text = "120FPS"
        } else if (frameRate == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
            mView.findViewById<TextView>(R.id.zinoFrameRateParma).text = "200FPS"
        }
    }

    /**
     * Only auto, sunny and cloudy are mapped; any other value keeps the previous label.
     */
    fun setWhiteBalanceParma(whiteBalance: Int) {
        if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value) {
            mView.findViewById<TextView>(R.id.zinoWhiteBalanceParma).text =
                getResString(R.string.zino_video_auto)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value) {
            mView.findViewById<TextView>(R.id.zinoWhiteBalanceParma).text =
                getResString(R.string.zino_video_white_fine_day)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value) {
            mView.findViewById<TextView>(R.id.zinoWhiteBalanceParma).text =
                getResString(R.string.zino_video_white_overcast)
        }
    }

    /**
     * Four colour styles are mapped to labels; any other value keeps the previous label.
     */
    fun setColorParma(whiteBalance: Int) {
        if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) {
            mView.findViewById<TextView>(R.id.zinoColorParma).text =
                getResString(R.string.zino_video_ordinary)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) {
            mView.findViewById<TextView>(R.id.zinoColorParma).text =
                getResString(R.string.zino_video_black_and_white)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) {
            mView.findViewById<TextView>(R.id.zinoColorParma).text =
                getResString(R.string.zino_video_colorful)
        } else if (whiteBalance == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) {
            mView.findViewById<TextView>(R.id.zinoColorParma).text =
                getResString(R.string.zino_video_nostalgia)
        }
    }

    /**
     * With AE off the label reads auto; otherwise it shows the camera's ISO number, or null text
     * if the camera or ISO is absent.
     */
    private fun setISOParma(i: Int) {
        if (i == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            mView.findViewById<TextView>(R.id.zinoResParmaISO)?.text =
                getString(R.string.zino_video_auto)
        } else {
            mView.findViewById<TextView>(R.id.zinoResParmaISO)?.text =
                drone?.hCamera?.ISO?.toString()
        }
    }

    /**
     * Compares against the literal 1, not a named constant. 1 formats the camera's exposure value,
     * which throws if it is null; every other mode shows auto.
     */
    private fun setExposureParma(exposureParma: Int) {
        if (exposureParma == 1) {
            mView.findViewById<TextView>(R.id.zinoParmaExposure)?.text =
                CameraParamenter.fontExposureValue(drone?.hCamera?.exposure!!)
        } else {
            mView.findViewById<TextView>(R.id.zinoParmaExposure)?.text =
                getString(R.string.zino_video_auto)
        }
    }

    /**
     * With AE off the label reads auto. Otherwise the raw shutter speed goes through
     * getShutterSpeed and fontShutterValue and is prefixed with "1/", so a formatted value of
     * "500" shows "1/500".
     */
    private fun setShutterParma(exposureParma: Int) {
        if (exposureParma == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            mView.findViewById<TextView>(R.id.shutterMode)?.text =
                getString(R.string.zino_video_auto)
        } else {
            mView.findViewById<TextView>(R.id.shutterMode)?.text =
                "1/" + CameraParamenter.fontShutterValue(
                    CameraParamenter.getShutterSpeed(drone?.hCamera?.shutterSpeed!!).toFloat()
                )
        }
    }

    /**
     * Saturation, contrast and sharpness are shown as the bare integers the camera reports, with
     * no scaling.
     */
    private fun setCSaturation(i: Int) {
        mView.findViewById<TextView>(R.id.CSaturation)?.text = i.toString()
    }

    private fun setCContrast(i: Int) {
        mView.findViewById<TextView>(R.id.CContrast)?.text = i.toString()
    }

    private fun setCAcuity(i: Int) {
        mView.findViewById<TextView>(R.id.CAcuity)?.text = i.toString()
    }

    /**
     * 1, 2 and 3 map to raw, JPG and raw+JPG; any other value leaves the label unchanged.
     */
    private fun setPicFormat(type: Int) {
        when (type) {

            1 -> mView.findViewById<TextView>(R.id.picFormatText)?.text =
                getString(R.string.zino_pic_raw)
            2 -> mView.findViewById<TextView>(R.id.picFormatText)?.text =
                getString(R.string.zino_pic_jpg)
            3 -> mView.findViewById<TextView>(R.id.picFormatText)?.text =
                getString(R.string.zino_pic_raw_jpg)
        }
    }

    /**
     * Fragment.resources needs the fragment attached to a context and throws IllegalStateException
     * when it is not.
     */
    private fun getResString(string: Int): String {
        return resources.getString(string)
    }

    override fun onDestroy() {
        // Undoes the registration made in init so the event bus stops calling this fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a NotifyBean of the suggest type with the given duration and broadcasts
     * it as a tips event; another listener displays it.
     */
    private fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * Compares against the literal 0: 0 shows the "close" text and any other value shows "open".
     */
    private fun darkModeStatus(isDarkMode: Int) {
        if (isDarkMode == 0) {
            mView.findViewById<TextView>(R.id.darkModeStatus).text =
                resources.getString(R.string.setting_map_calibration_close)
        } else {
            mView.findViewById<TextView>(R.id.darkModeStatus).text =
                resources.getString(R.string.setting_map_calibration_open)
        }
    }

    /**
     * A value of 1 shows the off drawable and every other value shows the on drawable.
     */
    private fun slnRawStatus(isOpen: Int) {
        if (isOpen == 1) {
            mView.findViewById<ImageView>(R.id.slnRawSwith).setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView.findViewById<ImageView>(R.id.slnRawSwith).setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * Only the 720P constant shows the HD label; every other value, including unknown ones, shows
     * the normal label.
     */
    private fun fpvRate(type: Int) {
        if (type == CameraParamenter.CamFPVRes.CAM_FPV_720P.value) {
            mView.findViewById<TextView>(R.id.FPVRate).text =
                resources.getString(R.string.h_fpv_hd)
        } else {
            mView.findViewById<TextView>(R.id.FPVRate).text =
                resources.getString(R.string.fpv_rate_normal)
        }
    }

    /**
     * The bitrate class is passed to String.format as a String, so the format resource needs a
     * %s-style placeholder; a %d placeholder would throw IllegalFormatConversionException.
     */
    private fun videoRate(type: Int) {
        val string = resources.getString(R.string.vedeo_rate)
        val s = String.format(string, type.toString())
        mView.findViewById<TextView>(R.id.videoBitRate).text = s
    }

    /**
     * watermarkClose true shows the on drawable and false shows the off drawable; "!!" throws when
     * the camera or flag is null.
     */
    private fun updateWatermark() {
        if (drone?.hCamera?.watermarkClose!!) {
            mView.findViewById<ImageView>(R.id.watermarkSwitch)
                .setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            mView.findViewById<ImageView>(R.id.watermarkSwitch)
                .setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * Logs the request and sends it straight to the camera with no connection check. The safe
     * calls skip the send silently when the drone or its message API is null.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }

    /**
     * The camera's ev indexes evDatas directly, so ev 5 shows "0.5"; a value outside 0..8 throws
     * IndexOutOfBoundsException.
     */
    private fun setEVParma() {
        mView.findViewById<TextView>(R.id.evData)?.text = evDatas[drone?.hCamera?.ev!!]
    }

    /**
     * Average, bottom and centre metering each have a label; any other mode leaves the label
     * unchanged.
     */
    private fun setMeteringParma() {
        val metering = drone?.hCamera!!.meteringMode
        if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.value) {
            mView.findViewById<TextView>(R.id.meteringText)?.text =
                getString(R.string.cam_metering_text2)
        } else if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.value) {
            mView.findViewById<TextView>(R.id.meteringText)?.text =
                getString(R.string.cam_metering_text3)
        } else if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.value) {
            mView.findViewById<TextView>(R.id.meteringText)?.text =
                getString(R.string.cam_metering_text4)
        }
    }
}
