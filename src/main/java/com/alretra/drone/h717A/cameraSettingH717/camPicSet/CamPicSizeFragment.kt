/*
 * Shows two picture-ratio buttons, sends the chosen ratio to the camera and highlights whichever
 * ratio the camera reports back. A click only sends a command. The highlight changes when a
 * camera-parameter event arrives and the reported ratio differs from the last one applied. The
 * fragment subscribes to drone events when its view is created and unsubscribes in onDestroy, so
 * the view is only updated between those two points.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class CamPicSizeFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Last picture ratio applied to the buttons. It starts at -1, so the first reported ratio
     * other than -1 causes a repaint. It becomes null when the drone or hCamera is null, and a
     * later non-null ratio then differs and repaints again.
     */
    private var tempRatioTemp :Int? = -1
    /**
     * Inflates the layout, takes the drone from the application object and subscribes to its
     * events before wiring both buttons to this fragment's onClick.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.cam_pic_setting_size_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        mView.findViewById<TextView>(R.id.size169).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.size43).setOnClickListener(this)
        return mView
    }

    override fun onClick(v: View) {
        // Compares the clicked view with views looked up again in mView. For the picture-ratio
        // component, size169 sends value 1 and size43 sends value 0.
        if (v == mView.findViewById<TextView>(R.id.size169)){
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value,1)
        }else if (v == mView.findViewById<TextView>(R.id.size43)){
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_RATIO.value,0)
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER->{
                // Repaints only when the reported ratio differs from tempRatioTemp. For example,
                // -1 followed by 0 repaints once, and further reports of 0 are ignored. setStatus
                // reads the fragment's drone field, not this parameter.
                if(tempRatioTemp != drone?.hCamera?.picratio){
                    setStatus()
                    tempRatioTemp = drone?.hCamera?.picratio
                }
            }
            else -> {}
        }
    }
    /**
     * Highlights size43 when picratio equals the 4:3 enum value and size169 when it equals the
     * 16:9 value. For any other value, or a null camera, both buttons keep their current look.
     */
    private fun setStatus(){
        val cameraPicFormat = drone?.hCamera
        if (cameraPicFormat != null && H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_4_3.value == cameraPicFormat.picratio) {
            mView.findViewById<TextView>(R.id.size43).background=ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            mView.findViewById<TextView>(R.id.size43).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            mView.findViewById<TextView>(R.id.size169).background=ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.size169).setTextColor(ContextCompat.getColor(app!!, R.color.white))
        }else{
            val cameraPicFormat = drone?.hCamera
            if (cameraPicFormat != null && H717CameraParamenter.VPS_PIC_RATIO_E.VPS_PIC_RATIO_16_9.value == cameraPicFormat.picratio) {
                mView.findViewById<TextView>(R.id.size43).background=ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
                mView.findViewById<TextView>(R.id.size43).setTextColor(ContextCompat.getColor(app!!, R.color.white))
                mView.findViewById<TextView>(R.id.size169).background=ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                mView.findViewById<TextView>(R.id.size169).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
        }
    }


    /**
     * Reads the string through the application's resources rather than the fragment's, so it does
     * not depend on the fragment being attached.
     */
    private fun getResString(resId: Int): String {
        return AlretraDroneApplication.getApplication().resources.getString(resId)
    }


    /**
     * Unregisters before super.onDestroy so that drone events stop reaching this fragment.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and posts it on the drone's event bus as a
     * tips event. Nothing is posted if the application or drone is null.
     */
    fun commNotify(message: String, duration: Int) {
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
       app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean)
    }
    /**
     * Logs the component and value, then sends them as one camera parameter. The send is skipped
     * when the drone or its sendMsgAPIH517A is null.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
