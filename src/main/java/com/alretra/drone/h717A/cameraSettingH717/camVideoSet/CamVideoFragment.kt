/*
 * Shows a normal/zoom video-mode switch and, inside contentFrag, the child fragment holding that
 * mode's settings. On view creation it reads the camera's current video mode, highlights the
 * matching icon and loads either CamVideoZoomResFragment or CamVideoResolutionFragment. Tapping an
 * icon only sends the mode to the camera. The screen switches when a delayed camera-status event
 * reports a mode different from currentChoose. Drone events are received from onCreateView until
 * onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class CamVideoFragment : BaseCamVideoSet(), AlretraDroneInterfaces.OnDroneListener {
    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Video mode currently shown. Each status event is compared against it, so the child fragment
     * is replaced only when the mode really changes.
     */
    private var currentChoose:Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.cam_video_setting_fragment_717, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        drone?.events?.addDroneListener(this)

        // The camera must already report a video mode here, because the value is forced non-null.
        // Any value other than the zoom mode is handled as normal mode.
        currentChoose = drone?.hCamera?.videoMode!!
        if(H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == currentChoose){
            // Clears both icons first so that only the icon for the current mode ends up selected.
            chooseReset()
            mView.findViewById<ImageView>(R.id.camVideoZoom).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_zoom_selected) })
            val fragment = CamVideoZoomResFragment()
            // commitAllowingStateLoss lets the replacement run even after the host's state has
            // been saved, but that transaction is then not restored with the state.
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        }else{
            chooseReset()
            mView.findViewById<ImageView>(R.id.camVideoNormal).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_normal_mode_selected) })
            val fragment = CamVideoResolutionFragment()
            childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
        }


        // These clicks only request the mode. The icons and child fragment change once a status
        // event reports the new mode.
        mView.findViewById<ImageView>(R.id.camVideoNormal).setOnClickListener {
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_NORMAL.value)
        }
        mView.findViewById<ImageView>(R.id.camVideoZoom).setOnClickListener {
            sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_VIDEO_MODE.value,H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value)
        }


        return mView
    }
    /**
     * Resets both mode icons to their unselected drawables. Every selection path calls this before
     * marking one icon as selected.
     */
    private fun chooseReset () {
        mView.findViewById<ImageView>(R.id.camVideoNormal).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_normal_mode) })
        mView.findViewById<ImageView>(R.id.camVideoZoom).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_zoom) })
    }
    fun parameterBack() {
        mView.findViewById<PercentLinearLayout>(R.id.zinoRecSettingTitleLay).visibility = View.VISIBLE
        mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE
    }
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when(event){
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS ->{
               // For example, if currentChoose holds the zoom value and the event reports normal,
               // the normal icon becomes selected and CamVideoResolutionFragment replaces the zoom
               // fragment. Equal values cause no change.
               if (currentChoose != drone?.hCamera?.videoMode!!) {
                   if(H717CameraParamenter.VPS_VIDEO_MODE_E.VPS_VIDEO_MODE_ZOOM.value == drone?.hCamera?.videoMode!!){
                       chooseReset()
                       mView.findViewById<ImageView>(R.id.camVideoZoom).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_zoom_selected) })
                       val fragment = CamVideoZoomResFragment()
                       childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
                   }else{
                       chooseReset()
                       mView.findViewById<ImageView>(R.id.camVideoNormal).setImageDrawable(app?.let { ContextCompat.getDrawable(it, R.drawable.icon_normal_mode_selected) })
                       val fragment = CamVideoResolutionFragment()
                       childFragmentManager.beginTransaction().replace(com.exo.flyblackhawk.R.id.contentFrag, fragment).commitAllowingStateLoss()
                   }
                   // Recorded after the swap so the next event reporting the same mode is ignored.
                   currentChoose =drone?.hCamera?.videoMode!!
               }
            }

            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER->{
               // Passes the reported video mode to setStatus. The drone and hCamera must be
               // non-null for this event.
               setStatus(drone?.hCamera?.videoMode!!)
            }
            else -> {}
        }
    }
    private fun setStatus(videoMode:Int){
    }

    /**
     * Uses the fragment's own resources, so the fragment must be attached when this is called.
     */
    private fun getResString(resId: Int): String {
        return resources.getString(resId)
    }


    /**
     * Unregisters before destruction so that events no longer touch mView or childFragmentManager.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Logs the component and value, then sends one camera parameter. Nothing is sent if the drone
     * or its sendMsgAPIH517A is null.
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        drone?.sendMsgAPIH517A?.sendCameraParameterH717(type, value)
    }
}
