/*
 * Shows and edits the camera's CCT setting (the ALRETRA_COMP_CAM_CCT component) through a slider,
 * plus/minus step buttons and auto/manual buttons. The controls start from the drone's cached
 * hCamera values. Every user change goes straight to the drone through sendSettingValue, together
 * with the current mode flag. While the fragment is alive it listens to drone events, and each
 * camera-parameter event runs setStatus, which either mirrors the camera's reported value or
 * resends the local one. swValue is the shared state that the slider, the step buttons and
 * setStatus all read and write.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamSwFragmentBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class SwFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mVDBind: CamSwFragmentBinding? = null
    /**
     * Mode flag sent with every setting, 0 for manual and 1 for auto. It starts at 0 and only
     * onClick changes it.
     */
    private var swStatus = 0
    private var swValue = 0f
    /**
     * Bounds for the slider and for the step buttons, so a step never takes swValue outside
     * 20..80.
     */
    private var SEEK_MAX_VALUE = 80f
    private var SEEK_MIN_VALUE = 20f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = CamSwFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // Registered here and removed in onDestroy, so camera events reach onDroneEvent for the
        // fragment's whole life.
        drone?.events?.addDroneListener(this)
        // The !! throws if the drone or its camera state is null, so this view needs the camera
        // model to exist when it is created.
        swValue = drone?.hCamera?.swValue!!.toFloat()
        mVDBind?.videoBitBar?.setProgress(swValue)
        mVDBind?.CSwValue?.text = (swValue * 100).toInt().toString()
        mVDBind?.seekBarValue?.text = (swValue * 100).toInt().toString()
        setStatus()
        mVDBind?.auto?.setOnClickListener(this)
        mVDBind?.manual?.setOnClickListener(this)
        mVDBind?.videoBitBar?.min = SEEK_MIN_VALUE
        mVDBind?.videoBitBar?.max = SEEK_MAX_VALUE
        // Dragging sends a setting on every progress change, and releasing sends the final value
        // once more.
        mVDBind?.videoBitBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                val value = seekParams?.seekBar?.progress!!
                swValue = value.toFloat()
                setSwValues()
                mVDBind?.seekBarValue?.text = (value * 100).toString()
                mVDBind?.CSwValue?.text = (value*100).toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val value = seekBar?.progress
                swValue = value?.toFloat()!!
                setSwValues()
            }
        })
        // Steps down by one and clamps to the bounds. For example, swValue 20 gives 19, which is
        // clamped back to 20, falls into the middle branch and stays 20, yet is still sent. The
        // slider and labels are not touched here.
        mVDBind?.CSwDes?.setOnClickListener { v: View? ->
            var ldSwValue = swValue
            ldSwValue -= 1f
            if (ldSwValue >= SEEK_MAX_VALUE) ldSwValue = SEEK_MAX_VALUE
            if (ldSwValue <= SEEK_MIN_VALUE) ldSwValue = SEEK_MIN_VALUE
            if (ldSwValue >= SEEK_MAX_VALUE) {
                swValue = SEEK_MAX_VALUE
            } else if (ldSwValue >= 1 && ldSwValue <= SEEK_MAX_VALUE - 1) {
                swValue = ldSwValue
            } else if (ldSwValue < 1) {
                swValue = SEEK_MIN_VALUE
            }
            setSwValues()
        }
        // Mirrors the decrement handler upward. From 79 the sum is 80, which takes the first
        // branch and sets swValue to exactly 80.
        mVDBind?.CSwAdd?.setOnClickListener { v: View? ->
            var ldSwValue = swValue
            ldSwValue += 1f
            if (ldSwValue >= SEEK_MAX_VALUE) ldSwValue = SEEK_MAX_VALUE
            if (ldSwValue <= SEEK_MIN_VALUE) ldSwValue = SEEK_MIN_VALUE
            if (ldSwValue >= SEEK_MAX_VALUE) {
                swValue = SEEK_MAX_VALUE
            } else if (ldSwValue >= 1 && ldSwValue <= SEEK_MAX_VALUE - 1) {
                swValue = ldSwValue
            } else if (ldSwValue < 1) {
                swValue = SEEK_MIN_VALUE
            }
            setSwValues()
        }
        return mVDBind?.root!!
    }

    /**
     * Sends swValue truncated to Int (45.7 becomes 45) with whatever mode swStatus currently
     * holds.
     */
    private fun setSwValues() {
        sendSettingValue(
            H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
            swStatus,
            swValue.toInt()
        )
    }

    /**
     * Switching to manual sends the camera's own last reported value instead of swValue, so the
     * camera keeps its current setting. Switching to auto sends 0 as the value.
     */
    override fun onClick(v: View?) {
        if (v == mVDBind?.manual) {
            swStatus = 0
            sendSettingValue(
                H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                swStatus,
                drone?.hCamera?.swValue!!
            )
        } else if (v == mVDBind?.auto) {
            swStatus = 1
            sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value, swStatus, 0)
        }
    }

    /**
     * Only camera-parameter events matter here. setStatus runs unless Utils.isFastClick with key
     * "setStatus" and 1000 ms returns true.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, `object`: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                if (!Utils.isFastClick("setStatus", 1000))
                    setStatus()
            }
            else -> {}
        }
    }

    /**
     * Syncs the controls with the camera's reported mode, read from hCamera.swStatus rather than
     * the local swStatus field.
     */
    private fun setStatus() {
        // swStatus 1 is auto mode: the slider is locked and only mirrors the camera's value
        if (drone?.hCamera?.swStatus == 1) {
            mVDBind?.videoBitBar?.isEnabled = false
            mVDBind?.swLayt?.alpha = 0.5f
            mVDBind?.switchImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_auto_button
                )
            )
            // A positive camera value is copied into swValue and shown multiplied by 100. Zero or
            // less shows N/A with the slider at 0, while swValue falls back to the minimum, so a
            // later plus step starts from 20 and gives 21.
            if (drone?.hCamera?.swValue!! > 0) {
                swValue = drone?.hCamera?.swValue!!.toFloat()
                mVDBind?.videoBitBar?.setProgress(swValue)
                mVDBind?.CSwValue?.text = (swValue * 100).toInt().toString()
                mVDBind?.seekBarValue?.text = (swValue * 100).toInt().toString()

            } else {
                swValue = SEEK_MIN_VALUE
                mVDBind?.videoBitBar?.setProgress(0f)
                mVDBind?.CSwValue?.text = "N/A"
                mVDBind?.seekBarValue?.text = "N/A"
            }
        } else {
            mVDBind?.videoBitBar?.isEnabled = true
            mVDBind?.swLayt?.alpha = 1f
            mVDBind?.switchImg?.setImageDrawable(
                ContextCompat.getDrawable(
                    app!!,
                    R.drawable.camera_setting_m_button
                )
            )
            // In manual mode, a local value that differs from the camera's is pushed again instead
            // of being overwritten in the view. The isFastClick check with key "swSet2" and 200 ms
            // gates these resends.
            if (swValue != drone?.hCamera?.swValue!!.toFloat()) {
                if (!Utils.isFastClick("swSet2", 200))
                    sendSettingValue(
                        H717CameraParamenter.CamComp.ALRETRA_COMP_CAM_CCT.value,
                        swStatus,
                        swValue.toInt()
                    )
            } else {
                // When both values agree, the display refreshes from the camera with the same
                // positive and N/A rules as the auto branch.
                if (drone?.hCamera?.swValue!! > 0) {
                    swValue = drone?.hCamera?.swValue!!.toFloat()
                    mVDBind?.videoBitBar?.setProgress(swValue)
                    mVDBind?.CSwValue?.text = (swValue * 100).toInt().toString()
                    mVDBind?.seekBarValue?.text = (swValue * 100).toInt().toString()

                } else {
                    swValue = SEEK_MIN_VALUE
                    mVDBind?.videoBitBar?.setProgress(0f)
                    mVDBind?.CSwValue?.text = "N/A"
                    mVDBind?.seekBarValue?.text = "N/A"
                }
            }
        }
    }

    /**
     * Removes the listener added in onCreateView, so the drone stops calling back into this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Logs the three parameters, then passes them to the drone's sendCameraValueH717. Nothing is
     * sent when drone or sendMsgAPIH517A is null.
     */
    private fun sendSettingValue(type: Int, atuo: Int, value: Int) {
        LogX.e("=========相机设置====type:$type atuo:$atuo value:$value")
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, atuo, value)
    }
}
