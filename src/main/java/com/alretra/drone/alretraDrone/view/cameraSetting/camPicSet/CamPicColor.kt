/*
 * Shows four buttons for the camera's color style, sends the chosen style to the drone, and
 * highlights whichever style the camera reports back. A click on a button only sends a camera
 * parameter. The highlight changes only when the drone later raises a camera-parameter event, and
 * setSelectColor then reads the camera's current colorStyle. The fragment registers itself as a
 * drone event listener when its view is created and unregisters in onDestroy. So the button
 * highlight follows the camera's confirmed state, not the tap.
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

class CamPicColor : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    /**
     * Text colors passed to setTextColor for the highlighted button and for the other three. Both
     * start at -1, and no code here assigns them another value.
     */
    private var selectColor: Int = -1       //选中色
    private var noSelectColor: Int = -1     //非选中色
    /**
     * Set in onCreateView before the listener is registered, so setSelectColor can use it when
     * camera events arrive.
     */
    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    /**
     * Requires the application object to be a AlretraDroneApplication; otherwise the cast or the
     * app!! dereference throws before any button is wired.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.cam_pic_color_fragment, container, false)
        mView = v
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The listener is registered here and removed in onDestroy, so camera events keep reaching
        // this fragment until it is destroyed, not just until its view is destroyed.
        drone?.events?.addDroneListener(this)
        // Each button sends the same COMP_CAM_COLOR_STYLE parameter type, with a different
        // ImgColor value.
        mView.findViewById<TextView>(R.id.zinoOrdinary)?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value)
        }
        mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value)
        }
        mView.findViewById<TextView>(R.id.zinoColorful)?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value)
        }
        mView.findViewById<TextView>(R.id.zinoNostalgia)?.setOnClickListener {
            sendSettingparam(CameraParamenter.CamComp.COMP_CAM_COLOR_STYLE.value, CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value)
        }
        return mView
    }

    /**
     * Gives the button for param the pressed background and selectColor, and gives the other three
     * the normal background and noSelectColor. If param matches none of the four ImgColor values,
     * nothing changes and the previous highlight stays.
     */
    fun setSelectColor(param: Int){
        when(param){
            // Every branch sets all four buttons, so exactly one ends up pressed whatever the
            // earlier state was.
            CameraParamenter.ImgColor.IMGCOLOR_NORMAL.value ->{
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(selectColor!!)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor!!)
            }
            CameraParamenter.ImgColor.IMGCOLOR_BLACK_WHITE.value ->{
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(selectColor!!)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor!!)
            }
            CameraParamenter.ImgColor.IMGCOLOR_BRIGHT.value ->{
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(selectColor!!)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(noSelectColor!!)
            }
            CameraParamenter.ImgColor.IMGCOLOR_NOSTALGIC.value ->{
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoOrdinary)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoBlackAndWhite)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.zinoColorful)?.setTextColor(noSelectColor!!)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
                mView.findViewById<TextView>(R.id.zinoNostalgia)?.setTextColor(selectColor!!)
            }
        }
    }

    /**
     * Events other than the camera-parameter event are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->{
                // Uses the drone passed with the event, not the field. It throws if that drone or
                // its hCamera is null when this event arrives.
                setSelectColor(drone?.hCamera!!.colorStyle)
            }
            else -> {}
        }
    }

    /**
     * Unregistering before super.onDestroy stops later events from reaching setSelectColor on this
     * fragment.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
    /**
     * 通知
     */
    fun commNotify(message: String, duration: Int){
        // Wraps the message as a suggestion-type notice that is shown for the given duration.
        val noticeBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        // Posts the notice as a tips event on the same drone event channel that this fragment
        // listens on; whoever handles ALRETRA_ZINO_TIPS displays it. Nothing is posted if the
        // application's drone or its events is null.
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, noticeBean)
    }
    /**
     * 相机参数设置
     * @param type 参数类型
     * @param value 参数值
     */
    private fun sendSettingparam(type: Int, value: Int) {
        // Logs each outgoing setting at error level, so sent camera parameters show up in the log.
        LogX.e("=========相机设置====type:$type value:$value")
        // Sends nothing if drone or sendMsgAPIH517A is null. The highlight is not changed here,
        // only by the later camera-parameter event.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,value)
    }
}
