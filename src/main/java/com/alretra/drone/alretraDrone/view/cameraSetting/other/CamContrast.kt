/*
 * Shows a contrast control for the drone camera and sends every change straight to the camera. On
 * creation it registers as a drone listener and seeds cam_contact from hCamera. The minus and plus
 * buttons and the reset label change cam_contact and go through setContactValues, which keeps the
 * label, the bar and the camera in step. The bar works in steps of ten, so its progress is the
 * value divided by ten. The listener added here is removed in onDestroy.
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

class CamContrast : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var mView: View
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null
    /**
     * Last contrast value sent to the camera; the buttons keep it between 0 and 250.
     */
    private var cam_contact: Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_construc_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        // The starting value comes from the drone's camera state, and setContactValues sends it
        // back at once and positions the bar.
        cam_contact = drone?.hCamera?.constrast as Int
        setContactValues()

        val decrement = mView.findViewById<ImageView>(R.id.CContactDes)
        decrement?.setOnClickListener(View.OnClickListener {
            // Steps down from hCamera's contrast, not from cam_contact: 35 gives 25, and anything
            // under 10 gives 0.
            var contact: Int = drone?.hCamera?.constrast as Int
            if (contact >= 10) {
                cam_contact = contact - 10
            } else if (contact <= 10) {
                cam_contact = 0
            }
            setContactValues()
        })

        val add = mView.findViewById<ImageView>(R.id.CContactAdd)
        add?.setOnClickListener(View.OnClickListener {
            var contact: Int = drone?.hCamera?.constrast as Int
            // Upper cap is 250: 235 gives 245, 240 gives 250, and 245 also gives 250.
            if (contact <= 240) {
                contact += 10
                cam_contact = contact
            } else {
                cam_contact = 250
            }
            setContactValues()
        })

        val numBar = mView.findViewById<SeekBar>(R.id.CContactBar)
        numBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires whenever progress changes, including when setContactValues assigns it, and
            // writes the step value: progress 3 shows 30 even if cam_contact is 35.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                val contactValue = mView.findViewById<TextView>(R.id.CContactValue)
                contactValue?.setText((i * 10).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // Sends only on release, so one drag issues one command; progress 7 sends and shows
            // 70.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val progress = seekBar.progress
                cam_contact = progress * 10
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,cam_contact)

                val contactValue = mView.findViewById<TextView>(R.id.CContactValue)
                contactValue?.setText(cam_contact.toString())
            }
        })

        //重置
        val saturationDefault = mView.findViewById<TextView>(R.id.CContactDefault)
        saturationDefault?.setOnClickListener {
            // Default contrast of 60 puts the bar at progress 6.
            cam_contact = 60
            setContactValues()
        }
        return mView
    }

    /**
     * Sends cam_contact first, then updates label and bar; it uses mView, so it only works after
     * onCreateView has run.
     */
    fun setContactValues() {
        sendSettingparam(CameraParamenter.CamComp.COMP_CAM_CONTRAST.value,cam_contact)
        val contact = mView.findViewById<TextView>(R.id.CContactValue)
        contact?.setText(cam_contact.toString())

        val numBar = mView.findViewById<SeekBar>(R.id.CContactBar)
        numBar?.progress = cam_contact / 10
    }

    /**
     * Null events are ignored; the camera-parameter event is matched but does nothing, so drone
     * events never refresh this screen.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event == null) return
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and broadcasts it as a ALRETRA_ZINO_TIPS
     * event through the drone's event bus.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Safe calls mean nothing is sent while drone or its sender is null, though the value is
        // still logged.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
