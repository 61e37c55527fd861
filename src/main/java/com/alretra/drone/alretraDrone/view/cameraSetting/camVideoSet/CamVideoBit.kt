/*
 * Lets the user set the camera's video recording bitrate class, from 1 to 5, with plus, minus and
 * default buttons and a seek bar. Each user change stores the level in FPV_DATA, sends it through
 * sendSettingparam, and mirrors it in the value text and bar. The fragment becomes a drone
 * listener when its view is created and stops listening in onDestroy. Camera parameter events feed
 * the reported level back through setvideoRate, which a pending drag can hold off.
 */
package com.alretra.drone.alretraDrone.view.cameraSetting.camVideoSet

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
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CameraParamenter

class CamVideoBit : Fragment(), OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    internal lateinit var mView: View

    private var seekbarExposureTag = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.cam_video_bit_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        // Steps up from the camera's reported class and caps it at 5: a reported 3 gives 4, and a
        // reported 5 stays 5. The !! throws if the drone or its camera is null.
        mView.findViewById<ImageView>(R.id.videoBitAdd)?.setOnClickListener {
            FPV_DATA = if (drone?.hCamera?.recbitrateClass!! >= 5) {
                5
            } else {
                drone?.hCamera?.recbitrateClass!! + 1
            }
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
            // The bar sits one below the level, so level 4 puts it at progress 3.
            mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.progress = FPV_DATA - 1
        }
        mView.findViewById<ImageView>(R.id.videoBitDes)?.setOnClickListener {
            // Clamps to 1 when the camera reports 1 or lower; otherwise it steps down from the
            // camera's reported class.
            FPV_DATA = if (drone?.hCamera?.recbitrateClass!! <= 1) {
                1
            } else {
                drone?.hCamera?.recbitrateClass!! - 1
            }
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
            mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.progress = FPV_DATA - 1
        }

        mView.findViewById<TextView>(R.id.videoBitDefault)?.setOnClickListener {
            FPV_DATA = 5
            sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
            mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.progress = FPV_DATA - 1
        }
        mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.onSeekChangeListener = object : OnSeekChangeListener {
            /**
             * 当滑动的时候回调该方法
             *
             * @param seekParams SeekBar的数据集合
             */
            override fun onSeeking(seekParams: SeekParams) {
                mView.findViewById<TextView>(R.id.videoBitValue)?.text = (seekParams.progress + 1).toString()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Marks a drag as pending, so setvideoRate skips camera reports of other levels
                // until one matches the value sent here.
                setvideoRateing = true
                // The bar sits one below the level, so one is added to its progress.
                FPV_DATA = seekBar.progress + 1
                sendSettingparam(CameraParamenter.CamComp.CAM_REC_BITERATE.value, FPV_DATA)
                seekbarExposureTag = true
                mView.findViewById<TextView>(R.id.videoBitValue)?.text = FPV_DATA.toString()
            }
        }



        return mView
    }
    var setvideoRateing= false
    private fun setvideoRate(level: Int){
        // Applies the level unless a drag is pending and the level differs. After dragging to 3, a
        // report of 5 is skipped, while a report of 3 is shown and clears the flag.
        if (!(FPV_DATA!=level&&setvideoRateing)){
            setvideoRateing= false
            mView.findViewById<TextView>(R.id.videoBitValue)?.text = level.toString()
            FPV_DATA = level
            mView.findViewById<IndicatorSeekBar>(R.id.videoBitBar)?.progress = FPV_DATA - 1

        }

    }

    /**
     * Holds the last chosen or accepted level; it is 0 until the first click, drag or camera
     * report sets it.
     */
    private var FPV_DATA = 0

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, data: Any?) {
        when (event) {

            // Reads the level from the drone passed with the event; the !! throws if that drone's
            // camera is null.
            DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER -> setvideoRate(drone?.hCamera!!.recbitrateClass)
            else -> {
            }
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onCreateView, so the drone stops calling back into this
        // fragment.
        if (drone != null && drone!!.events != null) {
            drone!!.events.removeDroneListener(this)
        }
        super.onDestroy()

    }

    /**
     * Wraps the message in a suggestion-type NotifyBean and posts it as a tips event on the
     * drone's event bus. It does nothing if the app, drone or events is null.
     */
    fun commNotify(message: String, duration: Int) {
        val notify: Any = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        if (app != null) {
            if (app!!.drone != null && app!!.drone!!.events != null) {
                app!!.drone!!.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_TIPS, notify)
            }
        }
    }
    /*
    *发送相机参数设置指令
     */
    private fun sendSettingparam(type: Int, value: Int) {
        LogX.e("=========相机设置====type:$type value:$value")
        // When the drone or its sender is null, the setting is dropped silently, but callers still
        // update the UI.
        if (drone != null && drone!!.sendMsgAPIH517A != null)
            drone!!.sendMsgAPIH517A.sendCameraParameter(type, value)
    }
}
