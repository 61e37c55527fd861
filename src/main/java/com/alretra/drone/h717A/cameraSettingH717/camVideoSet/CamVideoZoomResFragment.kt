/*
 * Shows the zoom-mode video resolution panel and keeps it in step with the camera's reported
 * state. Once the first layout pass has measured the parameter list, the fragment registers for
 * drone events. Each camera-parameter or delay-status event that reports zoom video mode
 * highlights the 4K row and expands the list. The listener is removed in onDestroy. The helper
 * methods post a tip through the drone event bus and forward a type/value pair to the camera.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.HiddenAnimUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.H717CameraParamenter

class CamVideoZoomResFragment: Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener{
    private var app: AlretraDroneApplication? = null
    internal lateinit var mView: View
    private var drone: AlretraDrone? = null
    /**
     * Measured height of the k4SetLay list, filled in by the post callback; it stays 0 until that
     * layout pass runs, and setStatus expands the list to two thirds of it.
     */
    private var parameViewHeight: Int = 0
    /**
     * Last resolution reported while the camera was in zoom mode; -1 until such an event arrives.
     */
    var resolution = -1
    private var currentChoose = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_video_zoom_resolution_fragment, container, false)
        app = AlretraDroneApplication.application as AlretraDroneApplication
        drone = app!!.drone
        // Posting defers the height read until the view has been laid out, since height is 0
        // before that; registering the listener in the same callback means events reach setStatus
        // only after the height is known.
        mView.findViewById<LinearLayout>(R.id.k4SetLay).post(Runnable {
            parameViewHeight = mView.findViewById<LinearLayout>(R.id.k4SetLay).height
            println("状态列表高度2：" + mView.findViewById<LinearLayout>(R.id.k4SetLay).height +
                    "  sHeight:" + mView.findViewById<LinearLayout>(R.id.k4SetLay).width)
            drone?.events?.addDroneListener(this)
        })
        mView.findViewById<RelativeLayout>(R.id.k4lay).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.k430fps).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View) {
        if (v == mView.findViewById<RelativeLayout>(R.id.k4lay)){
        }else if (v == mView.findViewById<TextView>(R.id.k430fps)){
        }
    }

    /**
     * Both event types are handled identically: the UI is updated and the resolution stored only
     * when videoMode equals the zoom value; other modes and event types are ignored.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event){
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> {
                if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                    setStatus(drone?.hCamera?.resolution!!)
                    resolution = drone?.hCamera?.resolution!!
                }
            }
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                if (H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!) {
                    setStatus(drone?.hCamera?.resolution!!)
                    resolution = drone?.hCamera?.resolution!!
                }
            }
            else -> {}
        }
    }

    //恢复未选中样式
    private fun resetStatus() {
        mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
        mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        mView.findViewById<TextView>(R.id.k430fps).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        val drawable = ContextCompat.getDrawable(AlretraDroneApplication.application,R.drawable.camera_setting_selected_pre)
        // setCompoundDrawables draws with the drawable's current bounds, so without setBounds the
        // icon would have zero size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.findViewById<TextView>(R.id.k430fps).setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * The resolution argument does not choose which row is styled; the 4K row and its 30fps item
     * switch to the pressed color and selected icon on every call.
     */
    private fun setStatus(resolution: Int) {
        //选中底色切换
        mView.findViewById<RelativeLayout>(R.id.k4lay).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
        mView.findViewById<TextView>(R.id.k4Text).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
        mView.findViewById<TextView>(R.id.k4Text2).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

        val drawable = ContextCompat.getDrawable(AlretraDroneApplication.application,R.drawable.camera_setting_selected)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        mView.findViewById<TextView>(R.id.k430fps).setCompoundDrawables(null, null, drawable, null)
        mView.findViewById<TextView>(R.id.k430fps).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))

        //将状态列表展开（若处于隐藏状态）
        if (mView.findViewById<LinearLayout>(R.id.k4SetLay).visibility != View.VISIBLE) {
            HiddenAnimUtils.newInstance(activity, mView.findViewById<LinearLayout>(R.id.k4SetLay), mView.findViewById<ImageView>(R.id.k4Img), (parameViewHeight.toDouble() * 2 / 3).toInt()).toggle(true)
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in the post callback so events stop reaching this fragment
        // once it is destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    //发送提示消息 message:消息内容 duration:显示时长
    fun commNotify(message: String, duration: Int) {
        // The message is wrapped as a suggestion-type notice with the given duration; it is sent
        // only when the drone and its event bus exist.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app?.drone?.events != null) {
            app?.drone?.events?.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, bean)
        }
    }

    //发送参数
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // Nothing is sent when the drone or its message sender is null.
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }



}
