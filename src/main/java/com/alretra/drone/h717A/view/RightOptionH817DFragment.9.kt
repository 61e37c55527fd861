/*
 * Right-side camera options panel for the 817D camera that reacts to drone status: setAirMode
 * enables or disables the setCameraBall control from the flight mode and camera state, and resets
 * zoom to 1.0 when it cannot be used. The two zoom-range helpers write the shared minZoom and
 * maxZoom fields from the current resolution, recording state and zoom, so those fields are only
 * current after one of them has run. update817DTemperature scales the camera and battery readings
 * and picks a coloured temperature icon. All view updates go through rootView and read live values
 * from drone.
 */
package com.alretra.drone.h717A.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.optionFragment.rightFragment.BaseRightFragment
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter.HBS_RES_E
import com.bridalor.drone.bean.H717CameraParamenter.Resolution.*
import com.bridalor.utils.AirType

/**
 * 817D相机
 *
 */
class RightOptionH817DFragment : BaseRightFragment(),
                                 AlretraDroneInterfaces.OnDroneListener{

    /**
     * Used as the Context when loading the temperature drawables.
     */
    private lateinit var app: AlretraDroneApplication

    /**
     * Null-safe calls on this view make the view updates no-ops while it is null.
     */
    private var rootView: View? = null
    private var drone: AlretraDrone? = null

    /**
     * When true, setAirMode always enables setCameraBall and skips the flight-mode checks.
     */
    private var isLongExposure = false

    var batteryTemperature: Int = 0
    var cpuTemperature: Int = 0



    /**
     * Both branches share the zoom reset: if the control is unusable, or long exposure is on, and
     * camZoom is above 10, the listener gets a focal value of 1.0, at most once per second via the
     * "sentFocalData" click throttle.
     */
    override fun setAirMode(airMode: Int, parking: Boolean) {
        if (isLongExposure) {
            rootView?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = true
            if (!Utils.isFastClick("sentFocalData", 1000)) {
                if (drone!!.hCamera.camZoom > 10) {
                    listener?.sentFocalData(1.0)
                }
            }
        } else {
            // The control stays enabled only if airMode is none of the listed values, image
            // wrapping is off, time-lapse is neither paused nor ongoing, and isVerShoot is not 1.
            var btnStatus = (airMode != 19
                    && airMode != 11
                    && airMode != 20
                    && airMode != 30
                    && airMode != 22
                    && airMode != 21
                    && !drone!!.airMode.isImageWrapping
                    && drone?.hCamera?.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_PAUSED.value
                    && drone?.hCamera?.delayCamStatus != H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_ONGOING.value
                    && drone?.hCamera?.isVerShoot != 1 && airMode != 18)

            // On 817D or C9 airframes the motors must also be running.
            if (AirType.isDetect817DorC9(drone)) {
                btnStatus = btnStatus && (drone!!.airHeartBeat.isMotorRunning)
            }
            // Parking always disables the control, whatever the checks above gave.
            if (parking) { btnStatus = false }
            rootView?.findViewById<TextView>(R.id.setCameraBall)?.isEnabled = btnStatus
            if (!btnStatus){
                if (!Utils.isFastClick("sentFocalData", 1000)) {
                    if (drone!!.hCamera.camZoom > 10) {
                        listener?.sentFocalData(1.0)
                    }
                }
            }
        }
    }

    /**
     * 参数设置
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Each setting is logged with its type and value, then passed unchanged to the SDK's H717
        // camera parameter call.
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }

    /**
     * Shared zoom limits that the range helpers overwrite; the defaults hold until one of them
     * runs.
     */
    private var minZoom = 1.0
    private var maxZoom = 3.0
    /**
     * Same rules as setZoomRange, keyed on an HBS_RES_E value: only 4K can go to 6.0, and every
     * other resolution is capped at 1.0–2.5.
     */
    private fun setZoomRangeNew(camRes: Int) {
        if (camRes == HBS_RES_E.HBS_RES_4K.value) {
            // While recording without 6X fixed-zoom support, the range is split at camZoom 25, so
            // the range cannot span both segments.
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {  //拉框录像时, 不支持固换
                    // Example: recording 4K without 6X support and camZoom 30 takes the else
                    // branch, giving 2.6–6.0; camZoom 20 gives 1.0–2.5.
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                // Not recording: the full 1.0–6.0 range is allowed.
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else {
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    /**
     * Keyed on a resolution-and-frame-rate value; the three 4K rates repeat the same recording
     * logic, and all 2.7K, 1080P and 720P rates give 1.0–2.5.
     */
    private fun setZoomRange(resolution: Int){
        if (resolution == RES_4K_25fps.value) { //4K 25帧
            if (drone!!.airMode.isRecord) { //拉框录像支持固换6X
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {  //拉框录像时, 不支持固换
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }

        } else if (resolution == RES_4K_30fps.value) { //4K 30帧
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        }else if (resolution == RES_4K_60fps.value) { //4K 60帧
            if (drone!!.airMode.isRecord) {
                if (AirType.isSupport6XFixedZoom(drone)) {
                    minZoom = 1.0
                    maxZoom = 6.0
                } else {
                    if (drone!!.hCamera.camZoom <= 25) {
                        minZoom = 1.0
                        maxZoom = 2.5
                    } else {
                        minZoom = 2.6
                        maxZoom = 6.0
                    }
                }
            } else {
                minZoom = 1.0
                maxZoom = 6.0
            }
        } else if (resolution == RES_2K7_25fps.value) { //2.7K 25帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_2K7_30fps.value) { //2.7K 30帧
            minZoom = 1.0
            maxZoom = 2.5
        }  else if (resolution == RES_2K7_60fps.value) { //2.7K 60帧
            minZoom = 1.0
            maxZoom = 2.5
        }  else if (resolution == RES_1080P_25fps.value) { //1080 25帧
            minZoom = 1.0
            maxZoom = 2.5
        }else if (resolution == RES_1080P_30fps.value) { //1080 30帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_60fps.value) { //1080 60帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_90fps.value) { //1080 90帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_1080P_120fps.value) { //1080 120帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_25fps.value) { //720 25帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_30fps.value) { //720 30帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_60fps.value) { //720 60帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_90fps.value) { //720 90帧
            minZoom = 1.0
            maxZoom = 2.5
        } else if (resolution == RES_720P_120fps.value) { //720 120帧
            minZoom = 1.0
            maxZoom = 2.5
        }
    }


    /**
     * Both temperatures are scaled by 0.9 and truncated toward zero, so a reading of 47 becomes
     * 42.3 and is stored as 42.
     */
    private fun update817DTemperature() {
        cpuTemperature = (drone?.hCamera?.camTemperature?.times(0.9))?.toInt()!!
        batteryTemperature = (drone?.battery?.temperature?.times(0.9))?.toInt()!!

        // Only the camera value is shown; batteryTemperature is computed and stored but not shown
        // here.
        rootView?.findViewById<TextView>(R.id.temperatureText)?.text = "${cpuTemperature}${"°"}"
        // Icon bands: up to 40 green, 41–60 yellow, 61–86 orange, above 86 red; for example a raw
        // 95 becomes 85 and shows orange.
        when (cpuTemperature) {
            in Int.MIN_VALUE..40 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_green
                    )
            )
            in 41..60 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_yellow
                    )
            )
            in 61..86 -> rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                    ContextCompat.getDrawable(
                            app,
                            R.drawable.image_home_page_cpu_temperature_orange
                    )
            )
            else -> {
                // Reached for any scaled value above 86, for example a raw 100 gives 90.
                rootView?.findViewById<ImageView>(R.id.temperatureImg)?.setImageDrawable(
                        ContextCompat.getDrawable(
                                app,
                                R.drawable.image_home_page_cpu_temperature_red
                        )
                )
            }
        }
    }
}
