/*
 * Shows the camera's dark (night) mode setting as an Auto/Manual pair with a manual gain control,
 * and sends every change to the drone as a camera parameter. The fragment registers itself as a
 * drone event listener when its view is created and removes itself in onDestroy. Camera parameter
 * events drive the UI through setSelectDarkMode, which picks the highlighted button and seeds the
 * gain slider. User actions (the minus and plus buttons, the slider, Auto and Manual) all end in
 * sendSettingparam, and the UI is redrawn only when the drone next reports its parameters.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS
import com.bridalor.drone.bean.CameraParamenter.CamComp.COMP_CAM_NIGHT_MODE
import com.bridalor.drone.bean.CameraParamenter.CamComp.ALRETRA_COMP_CAM_AGAIN
import com.bridalor.drone.bean.CameraParamenter.DarkMode
import com.bridalor.drone.bean.CameraParamenter.Resolution
import com.bridalor.drone.bean.CameraParamenter.SHETTERMODE.AE_MODE_ON
import com.bridalor.drone.bean.H717CameraParamenter.HBS_FPS_E
import com.bridalor.utils.AirType
import com.bridalor.utils.Constants

/**
 * The fragment is its own OnDroneListener, so onDroneEvent runs for every event the drone's event
 * hub dispatches while it is registered.
 */
class CamDarkmode : Fragment(),AlretraDroneInterfaces.OnDroneListener{
    internal lateinit var mView: View
    private var selectColor: Int = -0x1
    /**
     * Set once the slider has been seeded from the drone's gain; cleared whenever dark mode is
     * reported closed, so the next opening seeds it again.
     */
    private var isDarkFirstParameter = false
    private var noSelectColor = -0x1
    private var drone: AlretraDrone? = null
    private var seekbarExposureTag = false
    /**
     * Local copy of the manual gain, kept between 1 and 32 by the buttons. The slider shows it as
     * progress gainValue-1.
     */
    private var gainValue: Int = 1
    private var app: AlretraDroneApplication? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.cam_dark_mode_fragment, container, false)

        //注册监听接口
        app = (AlretraDroneApplication.getApplication() as AlretraDroneApplication?)
        drone = app!!.drone
        // Paired with removeDroneListener in onDestroy; without that removal the drone would keep
        // calling back into a destroyed fragment.
        drone?.events?.addDroneListener(this)

        val darkModeDes = mView.findViewById<ImageView>(R.id.darkModeDes)
        darkModeDes?.setOnClickListener {
            // Minus button: at 1 or below the gain is clamped to 1 and that value is still sent.
            // Example: gain 5 becomes 4 and the slider progress becomes 3.
            if(gainValue > 1){
                gainValue--
                mView.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress = gainValue-1
            }else{
                gainValue = 1
            }

            sendSettingparam(ALRETRA_COMP_CAM_AGAIN.value, gainValue)




        }

        val darkModeAdd = mView.findViewById<ImageView>(R.id.darkModeAdd)
       darkModeAdd?.setOnClickListener {
            var data = gainValue
            LogX.e("data="+data)
            // Plus button: only increments below 32, so at 32 nothing is sent. Example: gain 31
            // becomes 32, is sent, and the slider progress is set to 31.
            if(gainValue < 32){
                data++
                gainValue = data
                LogX.e("data2="+data)
                sendSettingparam(ALRETRA_COMP_CAM_AGAIN.value, gainValue)
                mView.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress = data-1
            }
        }


        val seekbar = mView.findViewById<SeekBar>(R.id.darkModeSeekbar)
        seekbar?.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            //触碰SeekBar
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            //停止拖动调用此函数
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is zero-based and gain starts at 1, so progress 0 is sent as gain 1.
                // The value is sent only when the drag ends, not on every step.
                val data = seekBar.progress+1
                LogX.e("===stop:$data")
                sendSettingparam(ALRETRA_COMP_CAM_AGAIN.value, data)

                seekbarExposureTag = true
                gainValue = data;
                mView.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text = data.toString()
            }

            //拖动进度条调用
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                val data = progress
                LogX.e("===onProgressChanged:$progress")
                // While dragging, only the label changes, showing progress+1 so it matches the
                // gain that will be sent on release.
                mView.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text = (data+1).toString()
            }
        })

        val auto = mView.findViewById<TextView>(R.id.darkModeAuto)
        auto?.setOnClickListener {
            // Auto sends night mode 0; the buttons are not recoloured here but when the drone
            // reports its parameters back.
            sendSettingparam(COMP_CAM_NIGHT_MODE.value, 0)

        }

        val manual = mView.findViewById<TextView>(R.id.darkModeManual)
        manual?.setOnClickListener {
            // These two values are only logged; the checks below read the camera state again.
            if (drone?.hCamera == null) return@setOnClickListener
            val curResolution: Int = drone?.hCamera!!.resolution
            val curAeMode: Int = drone?.hCamera!!.aeMode
            LogX.e("====相机设置 resolution:$curResolution aeMode:$curAeMode")


            var isModeFPS = false
            // Drones on the newer resolution/FPS protocol report the frame rate in
            // sdCardStatus.camFPS. Other drones encode it in the resolution value, hence the two
            // separate lists of high-frame-rate cases.
            if(AirType.isNewRESFPSAgreementAir(drone)){
                val type120 = drone?.sdCardStatus?.camFPS == HBS_FPS_E.HBS_FPS_120FPS.value
                val type60 = drone?.sdCardStatus?.camFPS == HBS_FPS_E.HBS_FPS_60FPS.value
                val type50 = drone?.sdCardStatus?.camFPS == HBS_FPS_E.HBS_FPS_50FPS.value
                val type48 = drone?.sdCardStatus?.camFPS == HBS_FPS_E.HBS_FPS_48FPS.value

                isModeFPS = type120 || type60 || type50 || type48

            }else{
                val type1 = drone?.hCamera!!.resolution == Resolution.RESOLUTION_4K_60fps.value
                val type2 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_2K7_60fps.value
                val type3 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_1080P_60fps.value
                val type4 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_720P_60fps.value
                val type5 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_720P_120fps.value
                val type6 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_720P_200fps.value
                val type7 =  drone?.hCamera!!.resolution ==  Resolution.RESOLUTION_1080P_120fps.value

                isModeFPS = type1 || type2 || type3 || type4 || type5 || type6 || type7
            }

            //RESOLUTION_720P_200fps
            //RESOLUTION_720P_120fps
            //RESOLUTION_1080P_120fps
            //RESOLUTION_4K_60fps
            //RESOLUTION_2K7_60fps
            //RESOLUTION_1080P_60fps
            //RESOLUTION_720P_60fps
            if(isModeFPS){
                val darkModeTips2 = resources.getString(R.string.camera_tip2)
                commNotify(darkModeTips2, 1000)
                return@setOnClickListener
            }

            // With auto exposure on, manual dark mode is likewise refused with its own tip.
            if (drone?.hCamera!!.aeMode == AE_MODE_ON.value) {
                val darkModeTips2 = resources.getString(R.string.dark_mode_text2)
                commNotify(darkModeTips2, 1000)
                return@setOnClickListener
            }

            // True when there is no ht016 or its remote mode is not film mode. The tip is shown
            // but the request still goes ahead, unlike the two checks above.
            if ((drone?.ht016 == null || (drone?.ht016!= null && drone?.ht016?.remoteModeType != Constants.RemoteModeType.remote_mode_film.value))) {
                val darkModeTips1 = resources.getString(R.string.mode_tips)
                commNotify(darkModeTips1, 1000)
            }
            val darkModeTips = resources.getString(R.string.status_list_text28)
            commNotify(darkModeTips, 1000)
            // Night mode 1 is sent only after all the refusals above have been passed.
            sendSettingparam(COMP_CAM_NIGHT_MODE.value, 1)

        }

        return this.mView
    }

    /**
     * Receives the drone's current darkMode value. Only the OPEN value selects Manual; any other
     * value is drawn as Auto.
     */
    private fun setSelectDarkMode(isoParam: Int) {
        if (isoParam == DarkMode.CAM_DARK_MODE_OPEN.value) {
            mView.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)

            mView.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(selectColor)
            mView.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

            // Uses the drone's reported gain to seed the slider, but setDarkModeSeekBarValue
            // applies it only once per opening.
            val dataValue = drone?.hCamera?.darkModeGain as Int
            mView.findViewById<LinearLayout> (R.id.darkModeManualLay)?.visibility = View.VISIBLE
            setDarkModeSeekBarValue(dataValue)
        } else {
            // Resetting the flag here means the next switch to Manual reloads the gain from the
            // drone.
            isDarkFirstParameter = false
            mView.findViewById<LinearLayout>(R.id.darkModeManualLay)?.visibility = View.GONE

            mView.findViewById<TextView>(R.id.darkModeAuto)?.setTextColor(selectColor)
            mView.findViewById<TextView>(R.id.darkModeAuto)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_pressed)

            mView.findViewById<TextView>(R.id.darkModeManual)?.setTextColor(noSelectColor)
            mView.findViewById<TextView>(R.id.darkModeManual)?.setBackgroundResource(R.drawable.zino_rec_parameter_button_normal)
        }
    }


    private fun setDarkModeSeekBarValue(data: Int) {
        // Later camera parameter events would otherwise overwrite gainValue and the slider each
        // time, undoing the user's pending changes.
        if (!isDarkFirstParameter) {
            isDarkFirstParameter = true
            gainValue = data
            mView.findViewById<SeekBar>(R.id.darkModeSeekbar)?.progress = gainValue-1
            mView.findViewById<TextView>(R.id.darkModeSeekbarValue)?.text = gainValue.toString()
        }
    }

    override fun onDroneEvent(param: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (param) {
            // Only camera parameter events are handled; the drone passed in here is the one that
            // raised the event, not the field.
            ALRETRA_ZINO_CAMERA_PARAMENTER ->{
                setSelectDarkMode(drone?.hCamera!!.darkMode)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }


    /**
     * Wraps the text as a suggestion-type NotifyBean and posts it through the drone event hub as
     * ALRETRA_ZINO_TIPS, so whichever listener displays tips shows it.
     */
    fun commNotify(text : String,timerTime : Int) {
        var notifyData = NotifyBean( text, AnimMessage.SUGGEST_TYPE,timerTime)
        app?.drone?.events?.notifyDroneEvent(ALRETRA_ZINO_TIPS,notifyData)
    }

    //发送相机参数设置
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:" + type + " value:" + value)
        // type is the camera component code (gain or night mode) and value its setting; nothing is
        // sent when the drone or its sender is null.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
