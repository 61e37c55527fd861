/*
 * Lets the user turn the drone camera's long-exposure mode on or off and pick its value with a
 * seek bar or plus/minus buttons, sending each change to the camera through sendSettingValue. The
 * fragment listens for drone events, and on each camera-parameter event setStatus redraws the
 * controls from drone.hCamera. Local state longExposureValue holds the shown value. userSetting
 * marks that the user has sent a change the camera may not yet report. The listener added in
 * onCreateView is removed in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamLongExposureFragmentBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.drone.bean.HCamera

class CamLongExposureFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener  {

    private var app : AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mVDBind :CamLongExposureFragmentBinding? = null
    /**
     * Value shown on the bar and labels and sent by setLongExposureValues; the plus/minus buttons
     * keep it within SEEK_MIN_VALUE..SEEK_MAX_VALUE.
     */
    private var longExposureValue = 0
    /**
     * Set true by every user action except Close, which clears it; setStatus clears it only when,
     * outside long-exposure mode, the camera reports a value equal to longExposureValue.
     */
    private var userSetting  = false


    private var SEEK_MIN_VALUE = 0
    private var SEEK_MAX_VALUE = 100

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mVDBind = CamLongExposureFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // Registered before setStatus so that later camera-parameter events refresh the controls;
        // onDestroy removes it again.
        drone?.events?.addDroneListener(this)
        setStatus()
        mVDBind?.longExposureClose?.setOnClickListener(this)
        mVDBind?.longExposureOpen?.setOnClickListener(this)

        mVDBind?.longExposureBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {}

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // Sends only when the drag ends, so a drag produces one command rather than one per
            // step.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                longExposureValue = seekBar?.progress!!
                userSetting = true
                setLongExposureValues()
            }
        })

        // A bar range of 0..100 matches the bounds the plus/minus handlers clamp to.
        mVDBind?.longExposureBar?.min = SEEK_MIN_VALUE.toFloat()
        mVDBind?.longExposureBar?.max = SEEK_MAX_VALUE.toFloat()

        // Steps down by one and clamps. From 50 the value becomes 49. From 1, pos is 0, which is
        // below 1, so the value becomes SEEK_MIN_VALUE 0.
        mVDBind?.CLongExposureDes?.setOnClickListener{
            var pos = longExposureValue - 1
            if (pos >= SEEK_MAX_VALUE) {
                pos = SEEK_MAX_VALUE
            }
            if (pos <= SEEK_MIN_VALUE) {
                pos = SEEK_MIN_VALUE
            }

            if (pos >= SEEK_MAX_VALUE) {
                longExposureValue = SEEK_MAX_VALUE
            } else if ((pos >= 1) && (pos <= SEEK_MAX_VALUE - 1)) {
                longExposureValue = pos
            } else if (pos < 1) {
                longExposureValue = SEEK_MIN_VALUE
            }
            userSetting = true
            setLongExposureValues()
        }

        // Steps up by one and clamps. From 99, pos 100 reaches SEEK_MAX_VALUE and is kept as 100.
        // From 100, pos 101 is clamped back to 100.
        mVDBind?.CLongExposureAdd?.setOnClickListener{
            var pos = longExposureValue + 1
            if (pos >= SEEK_MAX_VALUE) {
                pos = SEEK_MAX_VALUE
            }
            if (pos <= SEEK_MIN_VALUE) {
                pos = SEEK_MIN_VALUE
            }

            if (pos >= SEEK_MAX_VALUE) {
                longExposureValue = SEEK_MAX_VALUE
            } else if ((pos >= 1) && (pos <= SEEK_MAX_VALUE - 1)) {
                longExposureValue = pos
            } else if (pos < 1) {
                longExposureValue = SEEK_MIN_VALUE
            }
            userSetting = true
            setLongExposureValues()
        }


        return mVDBind?.root!!
    }




    /**
     * Long-exposure command with param1 1 and the current local value as param2.
     */
    private fun setLongExposureValues() {
        sendSettingValue(
            H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,
            1,
            longExposureValue
        )
    }

    /**
     * Close sends param1 0 and Open sends param1 1, both with a fixed param2 of 50;
     * longExposureValue is left unchanged here.
     */
    override fun onClick(view: View?) {
        if (view == mVDBind?.longExposureClose) {
            userSetting = false
            sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 0, 50)
        } else if (view == mVDBind?.longExposureOpen) {
            userSetting = true
            sendSettingValue(H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value, 1, 50)
        }
    }


    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, extra: Any?) {

        if (event == DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            setStatus()
        }
    }


    /**
     * Compares drone.hCamera's snap_mode with the long-exposure snap mode. When they match, the
     * bar is enabled, Open is highlighted and the camera's value is shown. Otherwise the panel
     * drops to half alpha, the bar is disabled and Close is highlighted.
     */
    private fun setStatus() {
        val camera: HCamera? = drone?.hCamera
        if (camera != null &&  camera.snap_mode == H717CameraParamenter.CamSnapMode.VPS_SNAP_MODE_LONG_EXPOSURE.value) {
            mVDBind?.longExposureBar?.isEnabled = true
            mVDBind?.longExposureLay?.alpha = 1.0f
            mVDBind?.longExposureClose?.isSelected = false
            mVDBind?.longExposureClose?.setBackgroundResource(R.drawable.shape_super_light_btn_bg)
            mVDBind?.longExposureOpen?.isSelected = true
            mVDBind?.longExposureOpen?.setBackgroundResource(R.drawable.shape_super_light_select_btn_bg)
            // A camera value of 0 or less shows "N/A" and resets both the local value and the bar
            // to 0.
            if ((camera.longExposureValue > 0)) {
                longExposureValue = camera.longExposureValue
                mVDBind?.longExposureBar?.setProgress(longExposureValue.toFloat())
                mVDBind?.CLongExposureValue?.text = longExposureValue.toString()
                mVDBind?.longExposureValue?.text = longExposureValue.toString()

            } else {
                longExposureValue = SEEK_MIN_VALUE
                mVDBind?.longExposureBar?.setProgress(0f)
                mVDBind?.CLongExposureValue?.text = "N/A"
                mVDBind?.longExposureValue?.text = "N/A"
            }
        } else {
            mVDBind?.longExposureBar?.isEnabled = false
            mVDBind?.longExposureLay?.alpha = 0.5f
            mVDBind?.longExposureClose?.isSelected = true
            mVDBind?.longExposureClose?.setBackgroundResource(R.drawable.shape_super_light_select_btn_bg)
            mVDBind?.longExposureOpen?.isSelected = false
            mVDBind?.longExposureOpen?.setBackgroundResource(R.drawable.shape_super_light_btn_bg)

            // Without a pending user change, the panel mirrors the camera's stored value even
            // while it is disabled.
            if (!userSetting) {
                if (camera != null && camera.longExposureValue > 0
                ) {
                    longExposureValue = camera.longExposureValue
                    mVDBind?.longExposureBar?.setProgress(longExposureValue.toFloat())
                    mVDBind?.CLongExposureValue?.text = longExposureValue.toString()

                    mVDBind?.longExposureValue?.text = longExposureValue.toString()
                } else {
                    longExposureValue = SEEK_MIN_VALUE
                    mVDBind?.longExposureBar?.setProgress(0f)
                    mVDBind?.CLongExposureValue?.text = "N/A"

                    mVDBind?.longExposureValue?.text = "N/A"
                }
            } else {
                // Resend the user's value until the camera reports it back
                if (camera?.longExposureValue != longExposureValue) {
                    // The resend is skipped whenever Utils.isFastClick returns true for this key
                    // and 200.
                    if (!Utils.isFastClick("superLightSet2", 200)) {
                        sendSettingValue(
                            H717CameraParamenter.CamComp.ALRETRA_COMP_LONG_EXPOSURE.value,
                            1,
                            longExposureValue
                        )
                    }
                } else {
                    // The camera now matches the user's value, so later events go back to
                    // mirroring the camera.
                    userSetting = false
                }
            }
        }
    }


    override fun onDestroy() {
        // Pairs with the registration in onCreateView, so events stop reaching this fragment once
        // it is destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()

    }

    /**
     * Logs each command, then forwards the three ints to sendCameraValueH717; nothing is sent
     * while drone is null.
     */
    private fun sendSettingValue(type: Int, param1: Int, param2: Int) {
        LogX.e("=========相机设置====type:$type param1:$param1 param2:$param2")
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, param1, param2)
    }

}
