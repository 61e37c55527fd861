/*
 * Shows the video camera settings screen and keeps its labels and switches in step with the
 * drone's reported camera parameters. onCreateView inflates the layout, registers the fragment as
 * a drone listener and wires the rows: resolution, bit rate and dark mode each swap a child
 * fragment into contentFrag and hide the scrollable list, while the watermark row sends a camera
 * parameter straight to the drone. parameterBack undoes that swap. When a camera-parameter event
 * arrives, onDroneEvent refreshes the bit rate, dark mode, watermark and resolution views. The
 * listener stays registered until onDestroy.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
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
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Acts as its own drone event listener, so onDroneEvent only receives calls between the
 * addDroneListener in onCreateView and the removeDroneListener in onDestroy.
 */
class CamVideoFragment : Fragment(),AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    /**
     * Filled in onCreateView from the application object and used by commNotify to reach the drone
     * event bus.
     */
    private  var  app: AlretraDroneApplication ?= null
    internal lateinit var mView: View
    /**
     * Set only by setStatus: true while the last legacy update saw dark mode open, so the locked
     * rows are re-enabled only once, when dark mode turns off again.
     */
    var isDarkMode = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // mView must be assigned before the listener is registered below, because every event
        // handler and parameterBack reads this lateinit field and would throw
        // UninitializedPropertyAccessException before inflation.
        mView = inflater.inflate(R.layout.cam_video_setting_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        drone?.events?.addDroneListener(this)
        mView.findViewById<LinearLayout>(R.id.resolutionLay).setOnClickListener {
            // Each settings row first broadcasts CAM_PARAMENTER_SET_INT with a localized title
            // string, then hides the list and shows the container before placing the matching
            // child fragment in it.
            drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    activity?.getString(R.string.cam_set_text17)
            )
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val fragment = CamVideoResolutionFragment()
            // commitAllowingStateLoss commits even after the host state is saved, where commit
            // would throw IllegalStateException. The cost is that this transaction can be lost if
            // the state is restored.
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, fragment)
                .commitAllowingStateLoss()
        }
        mView.findViewById<LinearLayout>(R.id.videoBitLay).setOnClickListener {
            drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    activity?.getString(R.string.video_rate)
            )
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val  bit = CamVideoBit()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, bit)
                .commitAllowingStateLoss()
        }
        mView.findViewById<LinearLayout>(R.id.darkModeLay).setOnClickListener {
            drone?.events?.notifyDroneEvent(
                    AlretraDroneInterfaces.DroneEventsType.CAM_PARAMENTER_SET_INT,
                    activity?.getString(R.string.dark_mode_text1)
            )
            mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.GONE
            mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.VISIBLE
            val  darkmode = CamDarkmode()
            childFragmentManager.beginTransaction().replace(R.id.contentFrag, darkmode)
                .commitAllowingStateLoss()
        }
        mView.findViewById<LinearLayout>(R.id.watermarkLay).setOnClickListener {
            // A true watermarkClose sends 0 and false sends 1. The switch image does not change
            // here; it is redrawn by updateWatermark only when the next camera-parameter event
            // arrives. The !! throws if the drone or hCamera is null.
            if(drone?.hCamera?.watermarkClose!!){
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,0)
            }else{
                sendSettingparam(CameraParamenter.CamComp.ALRETRA_COMP_CAM_STAMP.value,1)
            }
        }

        return mView
    }
   /**
    * Inverse of the row click handlers: it shows the list again and hides contentFrag. Whatever
    * child fragment was placed there stays attached, only hidden.
    */
   fun  parameterBack(){
       mView.findViewById<ScrollView>(R.id.camScaleView).visibility = View.VISIBLE
       mView.findViewById<FrameLayout>(R.id.contentFrag).visibility = View.GONE
   }
    /**
     * Reacts only to the camera-parameter event, reading bit rate and dark mode from the drone
     * passed in, while updateWatermark and the status methods use the drone field. The resolution
     * update runs last, so in the legacy path the dark-mode locking in setStatus overrides the
     * recording-based enabling of the resolution row.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if(event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER){
            drone?.hCamera?.recbitrateClass?.let { local ->
                videoRate(local)
            }

            drone?.hCamera?.darkMode?.let { local ->
                darkModeStatus(local)
            }
            updateWatermark()
            // Drones that pass the AirType check report resolution and frame rate as two separate
            // codes from sdCardStatus. Other drones report one combined code from
            // hCamera.resolution. Only the legacy path applies dark-mode locking.
            if(AirType.isNewRESFPSAgreementAir(drone)){
                setStatusNew(drone?.sdCardStatus?.camRes!!,drone?.sdCardStatus?.camFPS!!)
            }else{
                setStatus(drone?.hCamera?.resolution!!)
            }
        }
    }

    /**
     * 0 shows the "close" string and any other value shows the "open" string, so an unknown
     * nonzero mode reads as open.
     */
    private fun darkModeStatus(isDarkMode: Int) {
        if(isDarkMode == 0){
            mView.findViewById<TextView>(R.id.darkModeStatus).text =  resources.getString(R.string.setting_map_calibration_close)
        }else{
            mView.findViewById<TextView>(R.id.darkModeStatus).text =  resources.getString(R.string.setting_map_calibration_open)
        }
    }

    private fun updateWatermark() {
        if(drone?.hCamera?.watermarkClose!!){
            mView.findViewById<ImageView>(R.id.watermarkSwitch).setImageResource(R.drawable.zino_grid_line_swith_on)
        }else{
            mView.findViewById<ImageView>(R.id.watermarkSwitch).setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * The integer is turned into text and substituted into the vedeo_rate format pattern. For
     * example, type 40 inserts "40" into that pattern.
     */
    private fun videoRate(type: Int) {
       val  string = String.format(resources.getString(R.string.vedeo_rate),type.toString())
        mView.findViewById<TextView>(R.id.videoBitRate).text = string
    }
    /**
     * While recording, the resolution row is disabled and dimmed to half alpha; otherwise it is
     * restored. The label is then chosen by resolution first and frame rate second. For example,
     * camRes 4K with camFPS 30FPS picks cam_set_text18, the same string setStatus uses for
     * RESOLUTION_4K_30fps, so both paths share label resources. A value matching no branch leaves
     * the previous text in place.
     */
    private fun setStatusNew(camRes : Int, camFPS: Int){
        if(drone?.airMode?.isRecord!!){
            mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = 0.5f
        }else{
            mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = true
            mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = 1.0f
        }

        when(camRes){
            H717CameraParamenter.HBS_RES_E.HBS_RES_4K.value->{
                when(camFPS){
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value->{
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text38)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text18)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text28)
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value->{
                    }

                }
            }
            H717CameraParamenter.HBS_RES_E.HBS_RES_2K7.value->{
                when(camFPS){
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value->{
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text39)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text29)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text30)
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value->{
                    }

                }
            }
            H717CameraParamenter.HBS_RES_E.HBS_RES_1080P.value->{
                when(camFPS){
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value->{
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text40)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text32)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text31)
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text33)

                    }

                }
            }
            H717CameraParamenter.HBS_RES_E.HBS_RES_720P.value->{
                when(camFPS){
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_24FPS.value->{
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_25FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text42)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_30FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text34)
                    }

                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_60FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text35)
                    }
                    H717CameraParamenter.HBS_FPS_E.HBS_FPS_120FPS.value->{
                        mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text36)
                    }

                }
            }
        }

    }
    /**
     * Maps the single combined resolution code to a label through a chain of equality checks. For
     * example, RESOLUTION_720P_200fps shows cam_set_text37. A code that matches nothing leaves
     * resolutionText unchanged.
     */
    private fun setStatus(resolution: Int) {
        if(drone?.airMode?.isRecord!!){
            mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = 0.5f
        }else{
            mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = true
            mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = 1.0f
        }
        if( resolution == CameraParamenter.Resolution.RESOLUTION_4K_30fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text18)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_4K_60fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text28)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_2K7_30fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text29)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_2K7_60fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text30)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_1080P_30fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text32)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_1080P_60fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text31)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_1080P_120fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text33)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_720P_30fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text34)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_720P_60fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text35)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_720P_120fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text36)
        }else if( resolution == CameraParamenter.Resolution.RESOLUTION_720P_200fps.value){
            mView.findViewById<TextView>(R.id.resolutionText).text = getResString(R.string.cam_set_text37)
        }
        // Dark mode locks the resolution, bit rate and watermark settings
        if(drone?.hCamera!!.darkMode == CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
            isDarkMode =true
            mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = 0.5f
            mView.findViewById<LinearLayout>(R.id.videoBitLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.videoBitLay).alpha = 0.5f
            mView.findViewById<LinearLayout>(R.id.watermarkLay).isEnabled = false
            mView.findViewById<LinearLayout>(R.id.watermarkLay).alpha = 0.5f
        }else if(isDarkMode){
           if(drone?.hCamera!!.darkMode !=  CameraParamenter.DarkMode.CAM_DARK_MODE_OPEN.value){
               isDarkMode = false
               mView.findViewById<LinearLayout>(R.id.resolutionLay).isEnabled = !drone?.airMode?.isRecord!!
               mView.findViewById<LinearLayout>(R.id.resolutionLay).alpha = if (drone?.airMode?.isRecord!!) 0.5f else 1.0f
               mView.findViewById<LinearLayout>(R.id.videoBitLay).isEnabled = true
               mView.findViewById<LinearLayout>(R.id.videoBitLay).alpha = 1.0f
               mView.findViewById<LinearLayout>(R.id.watermarkLay).isEnabled = true
               mView.findViewById<LinearLayout>(R.id.watermarkLay).alpha = 1.0f
           }
        }

    }


    /**
     * Thin wrapper that resolves a string resource through the fragment's resources, so it needs
     * the fragment to be attached.
     */
    private fun getResString( string: Int): String {
        return  resources.getString(string)
    }

    /**
     * Logs the parameter code and value, then sends them through sendMsgAPIH517A. If the drone or
     * that sender is null, the safe calls make this do nothing.
     */
    private fun sendSettingparam(type : Int, value: Int){
        LogX.e("=========相机设置====type:"+type+" value:"+value)
        drone?.sendMsgAPIH517A?.sendCameraParameter(type,value)
    }

    /**
     * Unregisters before the superclass teardown, so no drone event reaches this fragment once it
     * is destroyed.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
    /**
     * Wraps the message in a NotifyBean with SUGGEST_TYPE and the given duration and broadcasts it
     * as ALRETRA_ZINO_TIPS through app.drone rather than the drone field. It does nothing if either
     * is null.
     */
    fun commNotify(message: String,duration: Int){
        val notify= NotifyBean(message, AnimMessage.SUGGEST_TYPE,duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS,notify)
    }

}
