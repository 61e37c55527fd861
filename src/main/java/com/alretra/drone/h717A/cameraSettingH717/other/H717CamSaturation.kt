/*
 * Shows and changes the camera saturation of the connected aircraft through a slider, minus and
 * plus buttons and a default button. onCreateView takes the drone from the application, registers
 * this fragment as a drone listener, picks the slider range from the aircraft type and loads the
 * drone's current saturation. Every control writes its choice into camSaturation and then calls
 * setSaturationValues, which sends the value to the camera and refreshes the label and slider. The
 * listener is removed again in onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

class H717CamSaturation : Fragment(), AlretraDroneInterfaces.OnDroneListener {


    internal lateinit var mView: View

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    /**
     * Value last chosen in the UI and sent by setSaturationValues; the 1.0f start is replaced by
     * the drone's reading in initData.
     */
    private var camSaturation = 1.0f
    /**
     * Slider bounds and reset value; onCreateView always reassigns them by aircraft type, and
     * these 1..10 figures with default 5 are the ones the final else branch keeps.
     */
    private var SEEK_MAX_VALUE = 10.0f
    private var SEEK_MIN_VALUE = 1.0f
    private var SEEK_DEFAULT_VALUE = 5.0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.h717_cam_saturation_fragment, container, false)

        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // Registration here is paired with removal in onDestroy.
        if (null != drone) {
            drone!!.events?.addDroneListener(this)
        }

        // Slider range and default depend on the aircraft type
        if (AirType.is817DRor717DRPlaneType(drone)) {
            SEEK_MAX_VALUE = 100.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 50.0f
        } else if (AirType.is717CKor817Cor717CPType(drone)) {
            SEEK_MAX_VALUE = 255.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 128.0f
        } else {
            SEEK_MAX_VALUE = 10.0f
            SEEK_MIN_VALUE = 1.0f
            SEEK_DEFAULT_VALUE = 5.0f
        }
        // Bounds are applied before initData puts the drone's current value on the slider, and the
        // end labels show them as whole numbers.
        mView.findViewById<IndicatorSeekBar>(R.id.CSaturationBar).min = SEEK_MIN_VALUE
        mView.findViewById<IndicatorSeekBar>(R.id.CSaturationBar).max = SEEK_MAX_VALUE
        mView.findViewById<TextView>(R.id.tvSaturationMinValue).text = SEEK_MIN_VALUE.toInt().toString()
        mView.findViewById<TextView>(R.id.tvSaturationMaxValue).text = SEEK_MAX_VALUE.toInt().toString()

        initData()

        mView.findViewById<ImageView>(R.id.CSaturationDes)?.setOnClickListener {
            // Each step starts from the saturation the drone reports, not from camSaturation, so
            // the reading is first clamped into the range and then lowered by one; with range
            // 1..100 a reading of 1 becomes 0 and falls back to the minimum 1, while 50 gives 49.
            var sat_value = drone!!.hCamera!!.saturation!!.toFloat()
            if (sat_value >= SEEK_MAX_VALUE) {
                sat_value = SEEK_MAX_VALUE
            }
            if (sat_value <= SEEK_MIN_VALUE) {
                sat_value = SEEK_MIN_VALUE
            }
            sat_value -= 1f
            if (sat_value >= SEEK_MAX_VALUE) {
                camSaturation = SEEK_MAX_VALUE
            } else if (sat_value >= SEEK_MIN_VALUE && sat_value <= SEEK_MAX_VALUE - 1f) {
                camSaturation = sat_value
            } else if (sat_value < SEEK_MIN_VALUE) {
                camSaturation = SEEK_MIN_VALUE
            }
            setSaturationValues()
        }
        mView.findViewById<ImageView>(R.id.CSaturationAdd)?.setOnClickListener {
            // Same clamping as the minus button but raised by one: on 1..255 a reading of 255
            // becomes 256 and is held at 255, and 254 becomes 255, which also takes the first
            // branch.
            var sat_value = drone!!.hCamera!!.saturation!!.toFloat()
            if (sat_value >= SEEK_MAX_VALUE) {
                sat_value = SEEK_MAX_VALUE
            }
            if (sat_value <= SEEK_MIN_VALUE) {
                sat_value = SEEK_MIN_VALUE
            }
            sat_value += 1f
            if (sat_value >= SEEK_MAX_VALUE) {
                camSaturation = SEEK_MAX_VALUE
            } else if (sat_value >= SEEK_MIN_VALUE && sat_value <= SEEK_MAX_VALUE - 1f) {
                camSaturation = sat_value
            } else if (sat_value < SEEK_MIN_VALUE) {
                camSaturation = SEEK_MIN_VALUE
            }
            setSaturationValues()
        }

        mView.findViewById<IndicatorSeekBar>(R.id.CSaturationBar)?.setOnSeekChangeListener(object : OnSeekChangeListener {
            // While dragging, only the seekBarValue text follows the thumb; nothing is sent until
            // the touch ends.
            override fun onSeeking(seekParams: SeekParams?) {
                val params = seekParams?.seekBar?.progress
                mView.findViewById<TextView>(R.id.seekBarValue)?.text = "$params"
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // The final thumb position is committed and sent once, on release.
                camSaturation = seekBar!!.progress.toFloat()
                setSaturationValues()
            }
        })
        mView.findViewById<TextView>(R.id.CSaturationDefault)?.setOnClickListener {
            // Resets to the type's default, for example 128 for types matched by
            // is717CKor817Cor717CPType.
            camSaturation = SEEK_DEFAULT_VALUE
            setSaturationValues()
        }
        return mView
    }

    /**
     * Requires drone, its hCamera and saturation to be non-null; shows the reading as a whole
     * number and moves the slider to it without sending anything to the camera.
     */
    private fun initData() {
        camSaturation = drone!!.hCamera!!.saturation!!.toFloat() //照片饱和度
        mView.findViewById<TextView>(R.id.CSaturationValue)?.text = "${camSaturation.toInt()}"
        mView.findViewById<IndicatorSeekBar>(R.id.CSaturationBar)?.setProgress(camSaturation)
    }

    /**
     * Sends camSaturation truncated to an integer under the saturation component code, then
     * mirrors the same value in the label and slider so the UI matches what was sent.
     */
    private fun setSaturationValues() {
        sendSettingparam(
            H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_SATURATION.value,
            camSaturation.toInt()
        )
        mView.findViewById<TextView>(R.id.CSaturationValue)?.text = "${camSaturation.toInt()}"
        mView.findViewById<IndicatorSeekBar>(R.id.CSaturationBar)?.setProgress(camSaturation)
    }


    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {

        // No event is handled; every event falls through to the empty else branch.
        when (event) {


            else -> {
            }
        }
    }


    override fun onDestroy() {
        if (drone != null)
            drone!!.events?.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Posts the message as a suggestion-type tip event through the drone's events; the safe calls
     * make it do nothing when app, drone or events is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean =
            NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // The third argument is fixed at 0; the call is skipped when drone or sendMsgAPIH517A is
        // null.
        drone?.sendMsgAPIH517A?.sendCameraValueH717(type, value, 0)
    }

}
