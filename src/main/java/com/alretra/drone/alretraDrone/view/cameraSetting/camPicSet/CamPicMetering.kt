/*
 * Shows three metering-mode buttons for the drone camera and keeps their highlight in step with
 * the mode the drone reports. A tap only sends a metering-mode parameter through sendSettingparam.
 * The highlight changes later, when the drone event bus delivers a camera-parameter event and
 * onDroneEvent passes the reported mode to setSelecMetering. The fragment registers itself as a
 * drone listener while it builds its view and unregisters in onDestroy. It reaches the drone only
 * through the instance held by the application object.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class CamPicMetering :  Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app : AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    /**
     * Both colors are -0x1, with every bit set, which Android reads as opaque white. Selected and
     * unselected labels therefore share a text color, and only the background drawable tells them
     * apart.
     */
    private var selectColor:Int =  -0x1
    private var noSelectColor: Int = -0x1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.cam_pic_metering_fragment, container, false)

        // The cast to the nullable type still throws if the application object is of another
        // class. app!! then throws if it is null, so a missing application fails here rather than
        // at a later call.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // mView is assigned before this registration, so an event that arrives at once can use the
        // lateinit view without an uninitialized-property error.
        drone?.events?.addDroneListener(this)


        var meteringMode1 = mView.findViewById<TextView>(R.id.meteringMode1)
        // If the layout has no view with this id, the button is skipped instead of crashing.
        if (null != meteringMode1) {
            // All three buttons send the same component id with a different mode value. No local
            // state changes here, so the highlight waits for the drone to report the new mode.
            meteringMode1.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.getValue(), CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.getValue())
            }
        }

        var meteringMode2 = mView.findViewById<TextView>(R.id.meteringMode2)
        if (null != meteringMode2) {
            meteringMode2.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.getValue(), CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.getValue())
            }
        }

        var meteringMode3 = mView.findViewById<TextView>(R.id.meteringMode3)
        if (null != meteringMode3) {
            meteringMode3.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_METERING_MODE.getValue(), CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.getValue())
            }
        }

        return mView
    }

    /**
     * Gives exactly one of the three buttons the pressed drawable and the other two the normal
     * one. For example, the bottom mode's value lights meteringMode2 and resets meteringMode1 and
     * meteringMode3. A value that matches none of the three modes leaves every button as it was.
     */
    private fun setSelecMetering(metering: Int) {
        if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_AVERAGE.getValue()) {
            // Each id is looked up twice, once for the background and once for the text color, and
            // both lookups return the same view.
            var meteringModeBG1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringModeBG1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var meteringMode1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringMode1?.setTextColor(selectColor)

            var meteringModeBG2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringModeBG2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringMode2?.setTextColor(noSelectColor)

            var meteringModeBG3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringModeBG3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringMode3?.setTextColor(noSelectColor)
        } else if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_BOTTOM.getValue()) {
            var meteringModeBG1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringModeBG1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringMode1?.setTextColor(noSelectColor)

            var meteringModeBG2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringModeBG2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var meteringMode2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringMode2?.setTextColor(selectColor)

            var meteringModeBG3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringModeBG3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringMode3?.setTextColor(noSelectColor)
        } else if (metering == CameraParamenter.CamMeteringMode.METERING_MODE_CENTRE.getValue()) {
            var meteringModeBG1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringModeBG1?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode1 = mView.findViewById<TextView>(R.id.meteringMode1)
            meteringMode1?.setTextColor(noSelectColor)

            var meteringModeBG2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringModeBG2?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var meteringMode2 = mView.findViewById<TextView>(R.id.meteringMode2)
            meteringMode2?.setTextColor(noSelectColor)

            var meteringModeBG3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringModeBG3?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var meteringMode3 = mView.findViewById<TextView>(R.id.meteringMode3)
            meteringMode3?.setTextColor(selectColor)
        }
    }

    //Drone
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, payload: Any?) {
        // Every other event type, and a null event, is ignored.
        when(event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Reads the mode from the drone passed with the event, which shadows the field.
                // hCamera!! throws if that camera object is missing, and a null drone ends in the
                // same exception.
                setSelecMetering(drone?.hCamera!!.meteringMode)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onCreateView so the shared bus stops calling into this
        // fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        // Wraps the text as a suggestion-type notice and posts it on the drone event bus as a tips
        // event for whichever listener displays notices. Nothing is posted when app, its drone or
        // its events are null.
        var nBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, nBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the component id and value at error level before sending them.
        LogX.e("=========相机设置====" + "type:" + type + " value:" + value)
        // Does nothing when the drone or its sendMsgAPIH517A sender is null.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value);
    }
}
