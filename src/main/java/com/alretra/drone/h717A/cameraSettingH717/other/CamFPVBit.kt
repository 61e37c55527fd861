/*
 * Shows and changes the FPV video bit rate of the connected camera: the user can step it up or
 * down, reset it, or drag a seek bar, and the shown value follows what the drone reports. On
 * creation the fragment registers as a drone listener, picks the allowed range from the aircraft
 * type, and shows the camera's current rate clamped into that range. Every user change is sent
 * through sendSettingparam and shown at once, while camera parameter events feed the reported rate
 * back through setvideoRate. The listener is removed again in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamFPVBit : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var seekbarExposureTag = false
    /**
     * Set when the seek bar is released, so that setvideoRate ignores reported rates until the
     * drone reports the value just requested.
     */
    private var setvideoRateing = false
    /**
     * Last rate chosen or accepted by this screen; the step, default and seek bar handlers all
     * write it before sending.
     */
    private var FPV_DATA = 1
    private var bitMin = 1
    private var bitMax = 20

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mView =
            inflater.inflate(R.layout.cam_pfv_bit_fragment, container, false)

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // Aircraft that pass AirType.isCamFPVBit accept 1 to 20, and all others are limited to 1
        // to 8.
        if (AirType.isCamFPVBit(drone)) {
            bitMin = 1
            bitMax = 20
        } else {
            bitMin = 1
            bitMax = 8
        }
        //码率设置
        if (drone?.hCamera!!.getFPVBitRate() > bitMax) {
            setvideoRate(bitMax)
        } else if (drone?.hCamera!!.getFPVBitRate() < bitMin) {
            setvideoRate(bitMin)
        } else {
            setvideoRate(drone?.hCamera!!.getFPVBitRate())
        }
        mView.findViewById<ImageView>(R.id.videoBitAdd)?.setOnClickListener {
            // Steps up from the rate the drone currently reports and holds at bitMax, so on the 1
            // to 8 range 7 becomes 8 and 8 stays 8.
            val bitRate = drone?.hCamera?.getFPVBitRate() as Int
            FPV_DATA = if (bitRate >= bitMax) {

                bitMax
            } else {
                bitRate + 1
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value,
                FPV_DATA
            )
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
        }
        mView.findViewById<ImageView>(R.id.videoBitDes)?.setOnClickListener {
            // Holds at bitMin when FPV_DATA is already at or below it; otherwise it steps
            // down from FPV_DATA, the value this screen last set or accepted.
            FPV_DATA = if (FPV_DATA <= bitMin) {
                bitMin
            } else {
                FPV_DATA - 1
            }
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value,
                FPV_DATA
            )
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
        }
        mView.findViewById<TextView>(R.id.videoBitDefault)?.setOnClickListener {
            // Sends a fixed rate of 8, which lies inside both the 1 to 8 and the 1 to 20 range.
            FPV_DATA = 8
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value,
                FPV_DATA
            )

            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
        }
        // Limits the seek bar to the same range chosen above for the aircraft type.
        mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.min = bitMin.toFloat()
        mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.max = bitMax.toFloat()
        mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)
            ?.onSeekChangeListener = object : OnSeekChangeListener {
            // Only updates the label while dragging; nothing is sent until the finger is lifted.
            override fun onSeeking(seekParams: SeekParams) {
                mView.findViewById<TextView>(R.id.videoBitValue)?.text =
                    seekParams.progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Marks a pending request, so events that still report the old rate do not move
                // the bar back while the drone applies the new one.
                setvideoRateing = true
                FPV_DATA = seekBar.progress
                sendSettingparam(
                    H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_FPV_BITRATE.value,
                    FPV_DATA
                )
                seekbarExposureTag = true
                mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
            }
        }

        return mView

    }

    @SuppressLint("SetTextI18n")
    private fun setvideoRate(level: Int) {
        if (FPV_DATA == level || !setvideoRateing) {
            setvideoRateing = false
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = level.toString()
            FPV_DATA = level
            mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.progress = level
        }
    }

    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        param: Any?
    ) {
        when (event) {
            // Camera parameter updates read the reported rate again and clamp it the same way as
            // on creation; all other events are ignored.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                if (drone?.hCamera!!.getFPVBitRate() > bitMax) {
                    setvideoRate(bitMax)
                } else if (drone?.hCamera!!.getFPVBitRate() < bitMin) {
                    setvideoRate(bitMin)
                } else {
                    setvideoRate(drone?.hCamera!!.getFPVBitRate())
                }
            }
            else -> {

            }
        }

    }

    override fun onDestroy() {
        // 页面被销毁的时候需要移除监听器
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Posts a suggestion-type tip with the given message and duration as a drone event, for any
     * listeners that handle tips.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyDroneEvents = AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(notifyDroneEvents, notifyBean)
    }

    /**
     * 发送消息
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        // Does nothing when there is no drone or no sender, since both are reached with safe
        // calls.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
