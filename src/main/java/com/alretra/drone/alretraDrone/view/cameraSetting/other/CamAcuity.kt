/*
 * Lets the user set camera sharpness, from 0 to 6 with a default of 3, using minus, plus and
 * default buttons and a seek bar. On creation it reads the camera's current sharpness and sends it
 * straight back through setSharpnessValues. Every button path shares that method to send the
 * value, show it and move the bar. The fragment is a drone listener for its lifetime but reacts to
 * no event.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.CamAcutyFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter

class CamAcuity : Fragment(), OnDroneListener {
    private var mVDBind: CamAcutyFragmentBinding? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDBind = CamAcutyFragmentBinding.inflate(inflater)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }

        // If the drone or its camera is null, the current value is kept, so the view can be built
        // without camera state.
        cam_shappness = drone?.hCamera?.sharpness ?: cam_shappness

        setSharpnessValues()
        mVDBind?.CSharpnessDes?.setOnClickListener {
            // Both buttons step from the camera's reported sharpness, and from cam_shappness only
            // when no camera state is available.
            val sharpness = drone?.hCamera?.sharpness ?: cam_shappness
            when {
                // The first branch covers 1 and up, so the second runs only for values below 1: a
                // reported 4 gives 3, and a reported 0 stays 0.
                sharpness >= 1 -> {
                    cam_shappness = sharpness - 1
                }
                sharpness <= 1 -> {
                    cam_shappness = 0
                }
            }
            setSharpnessValues()
        }
        mVDBind?.CSharpnessAdd?.setOnClickListener {
            val sharpness = drone?.hCamera?.sharpness ?: cam_shappness
            when {
                // Steps up to at most 6: 5 gives 6, and 6 or more gives 6.
                sharpness <= 5 -> {
                    cam_shappness = sharpness + 1
                }
                else -> cam_shappness = 6
            }
            setSharpnessValues()
        }
        mVDBind?.CSharpnessBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Updates the label on every progress change, including changes that
                // setSharpnessValues makes in code.
                mVDBind?.CSharpnessValue?.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only releasing the bar sends a value, so positions passed during the drag are
                // shown but not sent.
                cam_shappness = seekBar.progress
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value, cam_shappness)
                mVDBind?.CSharpnessValue?.text = cam_shappness.toString()
            }

        })
        mVDBind?.CSharpnessDefault?.setOnClickListener { cam_shappness = 3;setSharpnessValues() }
        return mVDBind?.root
    }

    private var cam_shappness = 0

    private fun setSharpnessValues() {
        // Sends the value first, then shows it; the bar progress equals the level with no offset.
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SHARPNESS.value, cam_shappness)
        mVDBind?.CSharpnessValue?.text = cam_shappness.toString()
        mVDBind?.CSharpnessBar?.progress = cam_shappness
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (event) {
            // Camera parameter events arrive here but change nothing.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
            }
            else -> {
            }
        }
    }
    override fun onDestroy() {
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        super.onDestroy()

    }
    /**
     * Wraps the message in a suggestion-type NotifyBean and posts it as a tips event; it does
     * nothing if the app, drone or events is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notify: Any = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null) {
            if (app!!.drone != null && app!!.drone!!.events != null) {
                app!!.drone!!.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notify)
            }
        }
    }
    /*
    *发送相机参数设置指令
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // When the drone or its sender is null, the value is dropped silently, while the label and
        // bar still change.
        if (drone != null && drone!!.sendMsgAPIH517A != null)
            drone!!.sendMsgAPIH517A.sendCameraParameter(type, value)
    }
}
