/*
 * Lets the user pick the camera's still-photo format (JPG, RAW or RAW+JPG) and shows which format
 * the camera reports. onCreateView binds the layout, takes the drone from the application,
 * registers for drone events and decides which format buttons to show. A tap only sends the chosen
 * format code to the camera. The buttons are restyled later, when a camera-parameter event arrives
 * and setStatus reads hCamera.pic_fmt. onDestroy removes the listener that onCreateView added.
 */
package com.alretra.drone.h717A.cameraSettingH717.camPicSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.CamPicSettingFormatFragmentBinding
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * One instance serves as both the drone event listener and the click handler for all three format
 * buttons.
 */
class CamPicFomateFragment : Fragment() ,
    AlretraDroneInterfaces.OnDroneListener, View.OnClickListener {
    /**
     * Set in onCreateView and never cleared here. Every access uses ?., so calls made before
     * inflation change nothing.
     */
    private var mVDBind: CamPicSettingFormatFragmentBinding? = null
    /**
     * setStatus uses app!!, so it relies on onCreateView having run first.
     */
    private var app: AlretraDroneApplication? = null
    /**
     * Assigned only in onCreateView. Sends and status checks use the drone that was present at
     * that moment.
     */
    private var drone: AlretraDrone? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.mVDBind = CamPicSettingFormatFragmentBinding.inflate(inflater)
        // The app!! on the next line throws if the cast yields null.
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // Registering here means camera-parameter events can restyle the buttons. Until the first
        // event arrives, they keep their layout styling.
        drone?.events?.addDroneListener(this);
        mVDBind?.typeJPG?.setOnClickListener(this)
        // The developer-tester preference overrides the airframe check, so testers see both RAW
        // options on any drone. With the flag off on other airframes, the RAW buttons are hidden
        // and get no click listener.
        if (PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
            mVDBind?.typeRawJpg?.visibility = View.VISIBLE
            mVDBind?.typeRawJpg?.setOnClickListener(this)
            mVDBind?.typeRaw?.visibility = View.VISIBLE
            mVDBind?.typeRaw?.setOnClickListener(this)
        } else {
            //817DR或717DR支持JRAW和RAW模式
            if (AirType.is817DRor717DRPlaneType(drone)) {
                mVDBind?.typeRawJpg?.visibility = View.VISIBLE
                mVDBind?.typeRawJpg?.setOnClickListener(this)
                mVDBind?.typeRaw?.visibility = View.VISIBLE
                mVDBind?.typeRaw?.setOnClickListener(this)
            } else {
                //隐藏JRAW和RAW模式
                mVDBind?.typeRawJpg?.visibility = View.GONE
                mVDBind?.typeRaw?.visibility = View.GONE
            }
        }

        return mVDBind?.root

    }

    /**
     * Views are compared by identity with the binding's buttons, and any other view is ignored.
     * Every branch sends the same component id, ALRETRA_ZINO3_COMP_CAM_PIC_FMT, with a different
     * format value.
     */
    override fun onClick(v: View) {
        if (v === mVDBind?.typeJPG) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value
            )
        } else if (v === mVDBind?.typeRaw) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value
            )
        } else if (v === mVDBind?.typeRawJpg) {
            sendSettingparam(
                H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_PIC_FMT.value,
                H717CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value
            )
        }
    }

    /**
     * Only ALRETRA_ZINO_CAMERA_PARAMENTER triggers a refresh. The drone argument and payload are
     * ignored, and setStatus reads the fragment's own drone field.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        `object`: Any?
    ) {
        if (event === AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            setStatus()
        }


    }

    /**
     * Highlights the button whose format equals pic_fmt: pressed drawable with home_test_press
     * text, while the others get the normal drawable with white text. For example, pic_fmt equal
     * to PIC_FORMAT_RAW's value presses RAW and resets JPG. If pic_fmt matches no format, nothing
     * changes.
     */
    private fun setStatus() {
        if (drone != null && drone?.hCamera != null) {
            if (H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_JPG.value == drone?.hCamera?.pic_fmt) {
                mVDBind?.typeJPG?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.cam_parameter_button_press
                )
                mVDBind?.typeJPG?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                mVDBind?.typeRaw?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
                mVDBind?.typeRaw?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                // RAW+JPG is reset on 817DR/717DR airframes and for developer testers, who see it
                // on any airframe.
                if (AirType.is817DRor717DRPlaneType(drone) || PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
                    mVDBind?.typeRawJpg?.background = ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
                    mVDBind?.typeRawJpg?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                }
            } else if (H717CameraParamenter.CAM_PIC_FMT_E.PIC_FORMAT_RAW.value == (drone?.hCamera?.pic_fmt)) {
                mVDBind?.typeJPG?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
                mVDBind?.typeJPG?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                mVDBind?.typeRaw?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.cam_parameter_button_press
                )
                mVDBind?.typeRaw?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                if (AirType.is817DRor717DRPlaneType(drone) || PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)) {
                    mVDBind?.typeRawJpg?.background = ContextCompat.getDrawable(
                        app!!,
                        R.drawable.zino_rec_parameter_button_normal
                    )
                    mVDBind?.typeRawJpg?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                }
            } else if (H717CameraParamenter.CAM_PIC_FMT_E.VPS_PIC_FMT_RJPG.value == (drone?.hCamera?.pic_fmt)) {
                // This branch restyles all three buttons with no airframe check.
                mVDBind?.typeJPG?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
                mVDBind?.typeJPG?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                mVDBind?.typeRaw?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.zino_rec_parameter_button_normal
                )
                mVDBind?.typeRaw?.setTextColor(ContextCompat.getColor(app!!, R.color.white))
                mVDBind?.typeRawJpg?.background = ContextCompat.getDrawable(
                    app!!,
                    R.drawable.cam_parameter_button_press
                )
                mVDBind?.typeRawJpg?.setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            }
        }
    }

    override fun onDestroy() {
        // Pairs with addDroneListener in onCreateView, so this fragment stops receiving drone
        // events once destroyed.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Wraps the message in a SUGGEST_TYPE NotifyBean and posts it as a ALRETRA_ZINO_TIPS event. It
     * reads app.drone rather than the drone field. It does nothing when app or its drone is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(
            message,
            AnimMessage.SUGGEST_TYPE, duration
        )
        if (app != null && app!!.drone != null) {
            app!!.drone!!.events?.notifyDroneEvent(
                AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,
                notifyBean
            )
        }
    }
    /**
     * Logs the pair, then sends it. If drone or sendMsgAPIH517A is null, the send is dropped
     * silently, and because restyling waits for a camera event, the buttons also stay as they
     * were.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
            if (drone != null && drone!!.sendMsgAPIH517A != null) {
                drone!!.sendMsgAPIH517A!!.sendCameraParameterH717(type, value)
            }
    }


}
