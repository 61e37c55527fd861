/*
 * Shows a saturation control for the drone camera and sends each change to the camera. On creation
 * it registers as a drone listener and reads the current saturation from hCamera. The buttons and
 * reset label change cam_saturation and then call setSaturationValues, which sends it and mirrors
 * it on the label and bar. The seek bar sends its own value directly without touching
 * cam_saturation. The bar holds tenths of the value, and onDestroy removes the listener registered
 * here.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class CamSaturation : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var mView: View
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Value last set by the buttons, reset or start-up read, held between 0 and 250 by the
     * buttons.
     */
    private var cam_saturation: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_saturation_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone =app!!.drone
        drone?.events?.addDroneListener(this)
        // The start-up value is read from the drone's camera state and is sent right back by
        // setSaturationValues.
        cam_saturation = drone?.hCamera?.saturation as Int
        setSaturationValues()

        val decrement = mView.findViewById<ImageView>(R.id.CSaturationDes)
        decrement?.setOnClickListener {
            // Decrement reads hCamera's saturation each time rather than cam_saturation: 42 gives
            // 32, 6 gives 0.
            var saturation: Int = drone?.hCamera?.saturation as Int
            if (saturation >= 10) {
                cam_saturation = saturation - 10
            } else if (saturation <= 10) {
                cam_saturation = 0
            }
            setSaturationValues()
        }

        val add = mView.findViewById<ImageView>(R.id.CSaturationAdd)
        add?.setOnClickListener {
            var saturation: Int = drone?.hCamera?.saturation as Int
            // Adds ten up to a ceiling of 250: 230 gives 240, and 241 or more gives 250.
            if (saturation <= 240) {
                saturation += 10
                cam_saturation = saturation
            } else {
                cam_saturation = 250
            }
            setSaturationValues()
        }

        val numBar = mView.findViewById<SeekBar>(R.id.CSaturationBar)
        numBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs on every progress change, including the assignment in setSaturationValues, and
            // shows progress times ten, so a value of 57 appears as 50.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                val saturationValue = mView.findViewById<TextView>(R.id.CSaturationValue)
                saturationValue?.text = (i * 10).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Only the released position is sent, so a drag issues one command: progress 4 sends
            // 40.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                val value = progress * 10
                // Unlike the buttons, this path leaves cam_saturation unchanged, so it keeps the
                // last button, reset or start-up value.
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SATURATION.value, value)
                val saturationValue = mView.findViewById<TextView>(R.id.CSaturationValue)
                saturationValue?.text = value.toString()
            }
        })

        //重置
        val saturationDefault = mView.findViewById<TextView>(R.id.CSaturationDefault)
        saturationDefault?.setOnClickListener {
            // Reset value 60 maps to bar progress 6.
            cam_saturation = 60
            setSaturationValues()
        }
        return mView
    }

    /**
     * Order is send, then label, then bar; it reads views from mView, so it must run after the
     * layout is inflated.
     */
    private fun setSaturationValues() {
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_SATURATION.value, cam_saturation)
        val saturationValue = mView.findViewById<TextView>(R.id.CSaturationValue)
        saturationValue?.text = cam_saturation.toString()

        val numBar = mView.findViewById<SeekBar>(R.id.CSaturationBar)
        numBar?.progress = cam_saturation / 10
    }

    /**
     * Null events return early; the camera-parameter branch is empty, so no drone event changes
     * this screen.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event == null) return
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
            }
            else -> {}
        }
    }

    /**
     * Undoes the addDroneListener call made in onCreateView.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Builds a suggestion-type NotifyBean and posts it as a ALRETRA_ZINO_TIPS event on the drone's
     * event bus for display elsewhere.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    /**
     * Logs every type and value pair before sending; if drone or sendMsgAPIH517A is null, only the
     * log happens.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
