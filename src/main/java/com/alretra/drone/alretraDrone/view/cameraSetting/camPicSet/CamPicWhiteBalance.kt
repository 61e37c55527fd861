/*
 * Shows three white-balance buttons for the drone camera and highlights the one that matches the
 * value the drone reports. A tap calls sendSettingparam with the white-balance component and the
 * chosen value, and no local state changes. When the drone event bus later delivers a
 * camera-parameter event, onDroneEvent reads the balance from the drone's camera and passes it to
 * setSelectWhiteBalance, which restyles the buttons. The listener is added while the view is built
 * and removed in onDestroy. The view must therefore exist before any event can restyle it.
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

class CamPicWhiteBalance : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View
    /**
     * Both colors hold -0x1, with every bit set, which is opaque white as an ARGB int. The text
     * color is the same in both states, and only the background drawable marks the selection.
     */
    private var selectColor:Int =  -0x1
    private var noSelectColor: Int = -0x1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.cam_pic_white_balance_fragment, container, false)

        // The nullable cast still throws for an application of another class, and app!! throws if
        // the result is null.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // mView is assigned above, so the lateinit view is ready before the first event can reach
        // setSelectWhiteBalance.
        drone?.events?.addDroneListener(this)

        var zinoWhiteBalanceOrdinary = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
        // A layout without this id leaves the button unwired instead of crashing.
        if (null != zinoWhiteBalanceOrdinary) {
            // The ordinary button sends the auto balance value. The fine-day and overcast buttons
            // below send the sunny and cloudy values, all under the same component id.
            zinoWhiteBalanceOrdinary.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value)
            }
        }

        var zinoWhiteBalanceFineDay = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
        if (null != zinoWhiteBalanceFineDay) {
            zinoWhiteBalanceFineDay.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value)
            }
        }

        var zinoWhiteBalanceOvercast = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
        if (null != zinoWhiteBalanceOvercast) {
            zinoWhiteBalanceOvercast.setOnClickListener {
                sendSettingparam(CameraParamenter.CamComp.COMP_CAM_WHITE_BALANCE.getValue(), CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value)
            }
        }

        return mView
    }

    /**
     * Marks exactly one button as pressed and the other two as normal. The auto value lights
     * zinoWhiteBalanceOrdinary, sunny lights zinoWhiteBalanceFineDay and cloudy lights
     * zinoWhiteBalanceOvercast. Any other reported value matches no branch, so the buttons keep
     * their previous look.
     */
    private fun setSelectWhiteBalance(whiteBalance: Int) {
        if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_AUTO.value) {
            // The background and the text color are set through two lookups of the same id, and
            // both return the same view.
            var zinoWhiteBalanceOrdinaryBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinaryBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var zinoWhiteBalanceOrdinary = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinary?.setTextColor(selectColor)

            var zinoWhiteBalanceFineDayBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDayBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceFineDay = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDay?.setTextColor(noSelectColor)

            var zinoWhiteBalanceOvercastBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercastBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceOvercast = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercast?.setTextColor(noSelectColor)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_SUNNY.value) {
            // In the sunny case only the fine-day button gets the pressed drawable, and the
            // ordinary and overcast buttons are reset to normal.
            var zinoWhiteBalanceOrdinaryBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinaryBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceOrdinary = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinary?.setTextColor(noSelectColor)

            var zinoWhiteBalanceFineDayBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDayBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var zinoWhiteBalanceFineDay = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDay?.setTextColor(selectColor)

            var zinoWhiteBalanceOvercastBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercastBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceOvercast = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercast?.setTextColor(noSelectColor)
        } else if (whiteBalance == CameraParamenter.ImgWhiteBalance.IMGWHITEBALANCE_CLOUDY.value) {
            // In the cloudy case only the overcast button is pressed, and the other two are reset
            // to normal.
            var zinoWhiteBalanceOrdinaryBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinaryBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceOrdinary = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOrdinary)
            zinoWhiteBalanceOrdinary?.setTextColor(noSelectColor)

            var zinoWhiteBalanceFineDayBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDayBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            var zinoWhiteBalanceFineDay = mView.findViewById<TextView>(R.id.zinoWhiteBalanceFineDay)
            zinoWhiteBalanceFineDay?.setTextColor(noSelectColor)

            var zinoWhiteBalanceOvercastBG = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercastBG?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            var zinoWhiteBalanceOvercast = mView.findViewById<TextView>(R.id.zinoWhiteBalanceOvercast)
            zinoWhiteBalanceOvercast?.setTextColor(selectColor)
        }
    }

    //Drone
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, payload: Any?) {
        // Only camera-parameter events are handled. All other events, and a null event, fall
        // through to the empty branch.
        when(event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                // Uses the drone argument, which shadows the field. hCamera!! throws if the camera
                // object is missing, and also when the drone argument is null, because the safe
                // call then yields null.
                setSelectWhiteBalance(drone?.hCamera!!.getwBalance())
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        // Unregistering here pairs with the registration in onCreateView, so the bus stops
        // delivering events to this fragment.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    fun commNotify(message: String, duration: Int) {
        // Builds a suggestion-type notice from the message and duration and posts it on the drone
        // event bus as a tips event. Any null among app, its drone or its events skips the post.
        var nBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, nBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        // Logs the component id and value at error level before sending them.
        LogX.e("=========相机设置====" + "type:" + type + " value:" + value)
        // Does nothing when the drone or its sendMsgAPIH517A sender is null. The only visible
        // response to a tap is a later camera-parameter event.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value);
    }
}
