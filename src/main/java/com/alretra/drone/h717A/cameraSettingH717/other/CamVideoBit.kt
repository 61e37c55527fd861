/*
 * Shows and edits the camera video bit rate through a seek bar, plus and minus buttons and a
 * default button. Every edit first writes FPV_DATA and then calls setVideoRate, which sends the
 * value to the drone camera and mirrors it in the value label and the bar. The start value is read
 * from the drone's camera state when the view is built, and again on each connection event. Those
 * events arrive through the drone listener that is registered in onCreateView and removed in
 * onDestroy.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class CamVideoBit : Fragment(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    /**
     * Bounds used by the plus and minus buttons; FPV_DATA_MAX is also the bar's maximum.
     */
    private var FPV_DATA_MIN = 10
    private var FPV_DATA_MAX = 200
    /**
     * Last chosen rate, which setVideoRate both sends and displays.
     */
    private var FPV_DATA: Int = 0
    private var drone: AlretraDrone? = null
    internal lateinit var mView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_video_bit_h817_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // The listener is added only when a drone with events exists; onDestroy removes it under
        // the same check.
        if (drone != null && drone!!.events != null)
            drone!!.events.addDroneListener(this)

        // The max is set before any progress is assigned, so a rate above the SeekBar default
        // maximum of 100 is not clamped.
        mView.findViewById<SeekBar>(R.id.videoBitBar).max = FPV_DATA_MAX
        mView.findViewById<TextView>(R.id.tvFPVDataMax).text = FPV_DATA_MAX.toString()

        // setVideoRate then sends this camera value back and fills the label and bar with it.
        FPV_DATA = drone?.hCamera?.videoBitRate ?: FPV_DATA

        setVideoRate()

        var imageView: ImageView?
        imageView = mView.findViewById(R.id.videoBitAdd)
        if (imageView != null) {
            imageView.setOnClickListener {
                // Steps up from the rate the camera reports, not from FPV_DATA: 150 becomes 151,
                // while 200 stays 200.
                val bitRate = drone?.hCamera?.videoBitRate as Int

                FPV_DATA = if (bitRate < FPV_DATA_MAX) {
                    bitRate + 1
                } else {
                    FPV_DATA_MAX
                }
                setVideoRate()
            }
        }

        imageView = mView.findViewById(R.id.videoBitDes)
        if (imageView != null) {
            imageView.setOnClickListener {
                val bitRate = drone?.hCamera?.videoBitRate as Int

                // At or below 10 the value is held at 10; otherwise it drops by one from the rate
                // the camera reports, e.g. 120 becomes 119.
                FPV_DATA = if (bitRate <= FPV_DATA_MIN) {
                    FPV_DATA_MIN
                } else {
                    bitRate - 1
                }
                setVideoRate()
            }
        }

        var textView: TextView? = mView.findViewById(R.id.videoBitDefault)
        if (textView != null) {
            textView.setOnClickListener {
                // The default button always sends 100.
                FPV_DATA = 100
                setVideoRate()
            }
        }

        val seekBar = mView.findViewById<SeekBar>(R.id.videoBitBar)
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                // Sending happens only when the finger is lifted, so one drag sends one command.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    FPV_DATA = seekBar.progress
                    setVideoRate()
                }
            })
        }

        return mView
    }

    /**
     * Sends first and then updates the views; assigning progress fires onProgressChanged, which is
     * empty, so nothing is sent twice.
     */
    private fun setVideoRate() {
        sendSettingparam(H717CameraParamenter.CamComp.ALRETRA_ZINO3_COMP_CAM_BITRATE.value, FPV_DATA)

        var textView: TextView? = mView.findViewById(R.id.videoBitValue)
        if (textView != null) {
            textView.text = "$FPV_DATA"
        }
        val seekBar: SeekBar? = mView.findViewById(R.id.videoBitBar)
        if (seekBar != null) {
            seekBar.progress = FPV_DATA
        }
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, message: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_CONNECTION) {
            // A connection refresh only updates the views and sends nothing back to the camera.
            FPV_DATA = drone?.hCamera!!.videoBitRate
            val textView: TextView? = mView.findViewById(R.id.videoBitValue)
            if (textView != null)
                textView.text = "$FPV_DATA"
            val seekBar: SeekBar? = mView.findViewById(R.id.videoBitBar)
            if (seekBar != null)
                seekBar.progress = FPV_DATA
        }
    }

    override fun onDestroy() {
        if (drone != null && drone!!.events != null)
            drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * tips
     * @param message
     * @param duration
     */
    fun commNotify(message: String, duration: Int) {
        // Posts the message as a suggestion-type tip event through the drone's event bus.
        val info = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app?.drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, info)
    }

    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // The safe calls mean nothing is sent when there is no drone or no message API.
        drone?.sendMsgAPIH517A?.sendCameraParameter(type, value)
    }
}
