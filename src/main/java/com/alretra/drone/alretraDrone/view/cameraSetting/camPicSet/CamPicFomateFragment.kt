/*
 * Lets the user pick the drone camera's photo format, JPG or RAW. The fragment registers itself as
 * a drone event listener when its view is created and removes itself in onDestroy. A click sends a
 * camera parameter to the drone. A RAW request is refused with a tip when the current resolution
 * or frame rate rules it out. The buttons are not highlighted from the click itself: they change
 * only when a camera parameter event arrives and setStatus reads the drone's reported format.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camPicSet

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
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class CamPicFomateFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {

    /**
     * Assigned in onCreateView, and every click and status update reads it, so none of them may
     * run before the view exists.
     */
    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mView = inflater.inflate(R.layout.cam_pic_setting_format_fragment, container, false)

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        if (drone != null && drone!!.events != null) {
            drone!!.events?.addDroneListener(this)
        }

        mView.findViewById<TextView>(R.id.typeJPG).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.typeRaw).setOnClickListener(this)

        return mView
    }

    override fun onClick(v: View) {
        // Matches the clicked view against the two buttons, looked up again by id in this
        // fragment's inflated layout.
        if (v == mView.findViewById<TextView>(R.id.typeJPG)) {
            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value,
                CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value)
        }
        else if (v == mView.findViewById<TextView>(R.id.typeRaw)) {
            var res = ""

            // There are two rule sets. Older aircraft compare hCamera.resolution against three
            // high-frame-rate modes. Newer aircraft only check whether sdCardStatus.camFPS is
            // 120fps. A match shows the tip and returns before any parameter is sent.
            if (!AirType.isNewRESFPSAgreementAir(drone)) {
                if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value) {
                    res = resources.getString(R.string.camera_tip3)
                    commNotify(res, 1000)
                    return
                } else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value) {
                    res = resources.getString(R.string.camera_tip3)
                    commNotify(res, 1000)
                    return
                }

                //1080P120Hz不支持raw
                else if (drone?.hCamera?.resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value) {
                    res = resources.getString(R.string.camera_tip3)
                    commNotify(res, 1000)
                    return
                }
            } else {
                //120fps不支持raw
                val disable = drone?.sdCardStatus?.camFPS == H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value
                if (disable) {
                    res = resources.getString(R.string.camera_tip3)
                    commNotify(res, 1000)
                    return
                }
            }

            sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_PICFORMAT.value,
                CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value)
        }
    }

    /**
     * Only camera parameter events refresh the buttons. The drone argument is ignored in favour of
     * the field set at creation.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, o: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            setStatus()
        }
    }

    /**
     * 设置tab选中页面状态
     */
    private fun setStatus() {

        // JPG is tested against the CameraParamenter constant and RAW against the
        // H717CameraParamenter one. A format that matches neither leaves both buttons as they
        // were. Until the first event arrives, neither button is highlighted.
        val isJPG = drone?.hCamera?.format == CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value

        if (isJPG) {
            with(mView.findViewById<TextView>(R.id.typeJPG)) {
                // The application serves as the Context for resource lookups, so the styling does
                // not depend on the fragment being attached.
                background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
            with(mView.findViewById<TextView>(R.id.typeRaw)) {
                background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
                setTextColor(ContextCompat.getColor(app!!, R.color.white))
            }
        } else {
            val isRaw = drone?.hCamera?.format == H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value
            if (isRaw) {

                with(mView.findViewById<TextView>(R.id.typeJPG)) {
                    background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
                    setTextColor(ContextCompat.getColor(app!!, R.color.white))
                }
                with(mView.findViewById<TextView>(R.id.typeRaw)) {
                    background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
                    setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                }
            }

        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreateView, so the drone stops calling back into this
        // fragment.
        if (drone != null && drone!!.events != null) {
            drone!!.events?.removeDroneListener(this)
        }
        super.onDestroy()
    }

    /**
     * 发送提示
     *
     * @param message  提示内容
     * @param duration 展示时间
     */
    fun commNotify(message: String, duration: Int) {
        // The tip is not shown here. It is posted as a ALRETRA_ZINO_TIPS event carrying the bean,
        // for whichever listener displays notices. If the app, drone or events are null, it is
        // silently dropped.
        val bean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null && app!!.drone != null && app!!.drone!!.events != null) {
            app!!.drone!!.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, bean
            )
        }
    }


    private fun sendSettingparam(type: Int, value: Int) {
        // Every outgoing setting is logged with its type and value.
        LogX.e("=========相机设置====type:$type value:$value")
        if (drone != null) {
            // Does nothing when sendMsgAPIH517A is null. The button highlight changes only when
            // the drone reports the new format back through onDroneEvent.
            drone!!.sendMsgAPIH517A?.sendCameraParameter(type, value)
        }
    }
}
