/*
 * Keeps a camera-parameter panel's buttons in step with the drone camera's colour, ISO and
 * exposure settings, and sends changed values back to the drone. Each public setter takes a mode
 * value. It gives one button in its group the pressed background and selectColor, and resets the
 * other buttons. For manual ISO or exposure it also shows the child layout and positions its seek
 * bar from the value drone.hCamera currently reports. A seek bar flag gates sending:
 * sendSettingparam forwards the held value (CAM_ISO or CAM_EXPOSURE) through sendMsgAPIH517A only
 * when that flag is set and the held value differs from the camera's.
 */
package com.alretra.drone.alretraDrone.view.setting.pictureSetting

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.CameraParamenter

/**
 * Views are looked up by id on every call rather than cached. Each setter restyles the whole
 * button group it owns, so it can be called repeatedly with the same result.
 */
class SettingParameterFragment  : Fragment(){

    /**
     * Source of the current camera state and the channel for outgoing parameters. The ?. calls are
     * skipped silently when it is null, but the !! and as Int reads in the ISO and exposure
     * setters throw instead.
     */
    private var drone: AlretraDrone? = null


    /**
     * Layout root that every findViewById call searches; while it is null, all button styling is
     * skipped.
     */
    private var rootView: View? = null
    //选中字体颜色
    private var selectColor = -1
    //未选中字体颜色
    private var noSelectColor = -1


    /**
     * Cleared to false whenever the ISO group falls back to its auto styling.
     */
    private var isISOFirstParameter = false

    /**
     * Cleared to false on both exposure paths that apply the auto styling.
     */
    private var isEXPOSUREFirstParameter = false

    // SEEK BAR 标记
    private var seekbarISOTag = false
    // SEEK BAR 标记
    private var seekbarExposureTag = false



    //ISO 实际值
    private var CAM_ISO = 100

    //CAM_EXPOSURE 实际值
    private var CAM_EXPOSURE = 1

    //*****************************  设置颜色值 ************************************

    fun setSelectColor(colorParam: Int) {
        // The four branches differ only in which of the four buttons gets the pressed style. A
        // colorParam that matches no ImgColor value leaves every button as it was.
        if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor)
        } else if (colorParam == CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value) {
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(selectColor)
        }
    }

    //*****************************  设置ISO ************************************

    fun setSelectISO(isoParam: Int) {
        // When isoParam equals the AE_MODE_OFF value, the auto button is highlighted and the
        // manual layout hidden. Otherwise the camera's own ISO decides, and an ISO of 0 or less
        // leaves the group untouched.
        if (isoParam == CameraParamenter.SHETTERMODE.AE_MODE_OFF.value) {
            isISOFirstParameter = false
            rootView?.findViewById<LinearLayout>(R.id.zinoISOManualLay)?.setVisibility(View.GONE)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        } else if (drone?.hCamera?.ISO!! > 0) {
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoISOManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

            // Read again from the camera rather than taken from isoParam, so the seek bar reflects
            // what the drone reports.
            val iso = drone?.hCamera?.ISO as Int
            rootView?.findViewById<LinearLayout>(R.id.zinoISOManualLay)?.setVisibility(View.VISIBLE)

            // The seek bar is positioned before the early return below, so the display updates
            // even when sending is skipped.
            setISOSeekBarValue(iso)

            // 自动曝光模式下 ISO 或曝光值为 0 时不发送参数
            if ((drone?.hCamera?.aeMode == 1)) {
                if (drone?.hCamera?.getISO() == 0 || drone?.hCamera?.exposure == 0){
                    return
                }
            }

            // Example: the camera reports 400, CAM_ISO holds 100 and seekbarISOTag is set, so
            // COMP_CAM_ISO is sent with 100. If the camera already reports 100, nothing is sent.
            if (seekbarISOTag) {
                if (CAM_ISO != iso) {
                    sendSettingparam(CameraParamenter.CamComp.COMP_CAM_ISO.value, CAM_ISO)
                }
                // Clears seekbarExposureTag; seekbarISOTag itself is left as it is.
                seekbarExposureTag = false
            }
        }
    }


    //*****************************  曝光值 ************************************

    fun setSelectExposure(exposureParam: Int) {
        // Holds the camera's raw exposure index once the manual branch reads it; it stays 0 on the
        // auto paths.
        var index = 0
        // Manual styling also requires the camera to report an exposure above 0. Manual mode with
        // an exposure of 0 or less falls to the inner else and looks the same as auto.
        if (exposureParam == CameraParamenter.ExposureMode.CAM_EXPOSURE_MODE_MANUAL.value) {
            if (drone?.hCamera?.exposure!! > 0) {
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(noSelectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setTextColor(selectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

                // Raw index as the camera reports it. fontExposurePosition converts it before it
                // reaches the seek bar, while the comparison below uses the raw index.
                index = drone?.hCamera?.exposure as Int
                rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)?.setVisibility(View.VISIBLE)

                setExposureSeekBarValue(CameraParamenter.fontExposurePosition(index))
                // 自动曝光模式下 ISO 或曝光值为 0 时不发送参数
                if ((drone?.hCamera?.aeMode == 1) && (drone?.hCamera?.getISO() == 0 || drone?.hCamera?.exposure == 0)){
                    return
                }
                if (seekbarExposureTag) {
                    // Example: the camera reports index 5, CAM_EXPOSURE is 1 and the flag is set,
                    // so the value sent is shutterArrValue[1], not the index itself. CAM_EXPOSURE
                    // must therefore stay within that array's bounds.
                    if (CAM_EXPOSURE != index) {
                        sendSettingparam(
                            CameraParamenter.CamComp.COMP_CAM_EXPOSURE.value,
                            CameraParamenter.shutterArrValue[CAM_EXPOSURE]
                        )
                    }
                    // Cleared after the check whether or not a value went out, so later calls send
                    // nothing until the flag is set again.
                    seekbarExposureTag = false
                }
            } else {
                // Applies the same auto styling as the outer else below; if the auto look changes,
                // both paths must be kept matching.
                isEXPOSUREFirstParameter = false
                rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)
                    ?.setVisibility(View.GONE)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(selectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureAuto)
                    ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                    ?.setTextColor(noSelectColor)
                rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                    ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            }
        } else {
            isEXPOSUREFirstParameter = false
            rootView?.findViewById<LinearLayout>(R.id.zinoExposureChildLay)
                ?.setVisibility(View.GONE)
            rootView?.findViewById<TextView>(R.id.zinoExposureAuto)?.setTextColor(selectColor)
            rootView?.findViewById<TextView>(R.id.zinoExposureAuto)
                ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            rootView?.findViewById<TextView>(R.id.zinoExposureManual)?.setTextColor(noSelectColor)
            rootView?.findViewById<TextView>(R.id.zinoExposureManual)
                ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        }
    }



    /**
     * Logs every outgoing type and value pair through LogX.e before sending. If drone or
     * sendMsgAPIH517A is null, the send is skipped but the log line still appears.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("sendCameraParameter type:" + type + " value:" + value + "")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }


    /**
     * Highlights the 30 button among the four frame-rate buttons (200, 120, 30, 60) and resets the
     * other three to the normal style.
     */
    private fun select30Rate() {
        rootView?.findViewById<TextView>(R.id.zinoFrameRate200)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate200)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate120)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate120)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate30)?.setTextColor(selectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate30)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate60)?.setTextColor(noSelectColor)
        rootView?.findViewById<TextView>(R.id.zinoFrameRate60)
            ?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
    }


}
