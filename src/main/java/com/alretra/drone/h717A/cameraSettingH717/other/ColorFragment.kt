/*
 * A camera color-style picker: each of four buttons sends a color-mode code to the drone under the
 * color component, and the highlighted button changes only when the drone reports its camera
 * status back, not on the click itself. The fragment registers as a drone event listener when its
 * view is built and unregisters in onDestroy. Between those two calls, H_DELAY_CAM_STATUS events
 * read the camera's current color and pass it to setSelectColor. The matte button is hidden at
 * creation, so only three choices show even though all four are wired.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter
import com.bridalor.drone.bean.H717CameraParamenter

class ColorFragment : Fragment(), AlretraDroneInterfaces.OnDroneListener {

    private var app : AlretraDroneApplication? = null
    // 无人机对象
    private var drone: AlretraDrone? = null
    /**
     * Read once from preferences in onCreateView and default to false when the keys are absent.
     */
    private var isDeveloperMode = false
    private var isDeveloperTest = false
    /**
     * Assigned in onCreateView; setSelectColor reads it, so a status event must not reach this
     * fragment before the view exists, or the lateinit access throws.
     */
    lateinit internal var mView: View

    /**
     * Both stay -1 for the fragment's whole life, and as an ARGB int that is opaque white, so
     * selected and unselected text look the same. Only the pressed or normal background drawable
     * marks the current choice.
     */
    private var selectColor : Int = -1
    private var noSelectColor : Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_717a_color_fragment, container, false)

        //常量及对象
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        // The cast on the line above throws if the application is another type. The drone may be
        // null, and every later use is a safe call, so with no drone there is no listener and
        // clicks send nothing.
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        isDeveloperTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)

        // Matte is hidden and ordinary is forced visible whatever the layout declares, which
        // leaves matte reachable only through a status value.
        mView.findViewById<TextView>(R.id.miniProMatte).visibility = View.GONE
        mView.findViewById<TextView>(R.id.miniProOrdinary).visibility = View.VISIBLE


        // Each tap sends the color component code plus the chosen mode. The highlight is left
        // alone here and waits for the drone's status event, so the screen shows what the camera
        // reports rather than what was tapped.
        mView.findViewById<TextView>(R.id.miniProOrdinary).setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value)
            }
        })
        mView.findViewById<TextView>(R.id.miniProFineDay)?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value)
            }
        })
        mView.findViewById<TextView>(R.id.miniProArchitecture)?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value)
            }
        })
        mView.findViewById<TextView>(R.id.miniProMatte)?.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_COLOR.value, CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value)
            }
        })


        return mView
    }

    /**
     * Matches the value against the four known modes, paints that button with the pressed drawable
     * and selectColor, and paints the other three normal. For example, SUNNY makes miniProFineDay
     * pressed and resets the rest. A value matching none of the four changes nothing, so the
     * previous highlight stays.
     */
    fun setSelectColor(colorParam: Int)
    {
        if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_NOR.value)
        {
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setTextColor(selectColor)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setTextColor(noSelectColor)
        }
        else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_SUNNY.value)
        {
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setTextColor(selectColor)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setTextColor(noSelectColor)
        }
        else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_BUILDING.value)
        {
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setTextColor(selectColor)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setTextColor(noSelectColor)
        }
        else if (colorParam == CameraParamenter.HBS_IMAGE_COLOR.HBS_IMAGE_COLOR_MATTE.value)
        {
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProOrdinary)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProFineDay)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
            mView.findViewById<TextView>(R.id.miniProArchitecture)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)
            mView.findViewById<TextView>(R.id.miniProMatte)?.setTextColor(selectColor)
        }
    }

    /**
     * The drone parameter shadows the field, so the camera is read from the instance that raised
     * the event. Every other event type is ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS)
        {
            var camera = drone?.hCamera
            // The !! throws if the status event arrives while hCamera is still null.
            setSelectColor(camera!!.colorCam)
        }
    }

    override fun onDestroy() {
        // This pairs with addDroneListener in onCreateView. Without it the drone would keep this
        // fragment and go on calling setSelectColor on a stale view.
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Logs the pair at error level, then sends it through sendMsgAPIH517A. If the drone or that
     * API object is null, the send silently does nothing.
     */
    private fun sendSettingparam(type: Int, value: Int)
    {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
