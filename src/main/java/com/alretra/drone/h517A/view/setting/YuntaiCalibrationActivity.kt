/*
 * Runs a full-screen gimbal advanced calibration screen in either a standard or a horizontal mode,
 * chosen by the "type" intent extra. The activity listens for drone events, and each calibration
 * status event replaces the cached CloudSetBean, which sets the tip text, the start button label
 * and how both buttons behave. Start posts a runnable that polls every 100 ms until the FPV stream
 * is on and then sends the calibration command. Close, or start after a finished calibration,
 * posts a runnable that polls until the stream is off or the link drops, then finishes.
 * Temperature and axis events only refresh the read-outs.
 */
package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.utils.AirImage

class YuntaiCalibrationActivity : CommActivity(), AlretraDroneInterfaces.OnDroneListener {
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * 2 selects the horizontal advanced calibration; any other value, including the default of 1,
     * selects the standard advanced one.
     */
    private var type = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_yuntai_calibration)
        type = intent.getIntExtra("type", 1)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Events arrive through onDroneEvent from here until onDestroy removes the listener.
        drone!!.events.addDroneListener(this)
        val win = window
        val lp = win.attributes
        // Full opacity and full dim amount, with the layout below filling the screen in both
        // directions.
        lp.alpha = 1f
        lp.dimAmount = 1f
        win.attributes = lp

        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        if(type == 2){
            findViewById<TextView>(R.id.ctitle).text = getString(R.string.ptz_horizontal_advanced_calibration)
            findViewById<TextView>(R.id.tvHorizontalAdvancedCalibrationTip).visibility = View.VISIBLE
        }else{
            findViewById<TextView>(R.id.ctitle).text = getString(R.string.ptz_advanced_calibration)
            findViewById<TextView>(R.id.tvHorizontalAdvancedCalibrationTip).visibility = View.GONE
        }
        AirImage.optYuntaiCalibrationImage01(this,drone, findViewById<ImageView>(R.id.airPic))
        // With the link down, this stops any close polling and finishes at once. While a
        // calibration is running (state 0) it refuses with a toast. Otherwise it shows the spinner
        // and waits for the stream to turn off before closing.
        findViewById<ImageView>(R.id.close).setOnClickListener {
            if(!drone!!.airConnectionStatus.isAirConnection()){
                showProgressBar(false)
                handler.removeCallbacksAndMessages(null)
                finish()
                return@setOnClickListener
            }
            // Before the first calibration event cloudSetBean is null, so this compares null with
            // 0f, which is false, and closing goes ahead.
            if(cloudSetBean?.state == 0f){
                showShortToast(getString(R.string.alretra_603_coordinates_ing))
                return@setOnClickListener
            }
            showProgressBar(true)

            handler.postDelayed(rqOffRunnable,100)
        }
        findViewById<Button>(R.id.startBtn).setOnClickListener {
            if(!drone!!.airConnectionStatus.isAirConnection()){
                showProgressBar(false)
                app?.toastUtil?.showToast(activity, getString(R.string.disconnected))
                handler2.removeCallbacksAndMessages(null)
                return@setOnClickListener
            }
            // State 1 means the last calibration succeeded and the button then reads as "over", so
            // a press leaves the screen through the stream-off path instead of calibrating again.
            if (cloudSetBean?.state == 1f){
                showProgressBar(true)
                handler.postDelayed(rqOffRunnable,100)
                return@setOnClickListener
            }

            showProgressBar(true)
            // Any other state, including null and failure (2), starts or restarts calibration.
            handler2.postDelayed(rqOnRunnable,100)

        }
        findViewById<ImageView>(R.id.close).isEnabled = true
        findViewById<Button>(R.id.startBtn).isEnabled = true
    }

    override fun onDestroy() {
        drone!!.events.removeDroneListener(this)
        handler.removeCallbacksAndMessages(null)
        handler2.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Utils.hideNavigationBar(activity)
        }
    }

    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS->{
                // The bean is stored before the type filter below, so events for other calibration
                // types still replace the state that the button handlers read.
                cloudSetBean = mObjece as CloudSetBean
                if(cloudSetBean == null)return
                // Only the advanced and advanced-horizontal calibration types update this screen.
                if (cloudSetBean?.type != H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value &&  cloudSetBean?.type !=H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value)
                    return
                // Success and failure both re-enable the start button, which the in-progress
                // branch disabled.
                if (cloudSetBean!!.state == 1f) {
                    LogX.e("YuntaiCalibrationActivity 校准成功")
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).visibility = View.VISIBLE
                    if(type == 2){
                        findViewById<TextView>(R.id.tvYuntaiCalibrationTip).text = getString(R.string.gimbal_hor_advance_cal_complent).toString()
                    }else{
                        findViewById<TextView>(R.id.tvYuntaiCalibrationTip).text = getString(R.string.advanced_set_calibra_temperature_tip1).toString()
                    }
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).setTextColor(ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.red))
                    findViewById<Button>(R.id.startBtn).text = getString(R.string.alretra_horizontal_calibration_over).toString()
                    findViewById<Button>(R.id.startBtn).isEnabled = true

                }else if (cloudSetBean!!.state == 2f) {
                    LogX.e("YuntaiCalibrationActivity 校准失败")
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).text = getString(R.string.h501m_horizontal_calibration_false).toString()
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).setTextColor(ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.red))
                    findViewById<Button>(R.id.startBtn).text = getString(R.string.ptz_advanced_calibration_tip4).toString()
                    findViewById<Button>(R.id.startBtn).isEnabled = true
                }else if(cloudSetBean!!.state == 0f){
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).text = "${cloudSetBean!!.progress.toInt().toString()} / ${cloudSetBean!!.totalProgress.toInt()}"
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).setTextColor(ContextCompat.getColor(AlretraDroneApplication.application!!, R.color.home_test))
                    // A progress value at or above the total means nothing has counted down yet,
                    // so the label shows 0%.
                    if(cloudSetBean!!.progress >= cloudSetBean!!.totalProgress) {
                        LogX.e("YuntaiCalibrationActivity 开始校准0%")
                        findViewById<Button>(R.id.startBtn).text =  getString(R.string.ptz_advanced_calibration_tip3) + " 0%"
                    }else {
                        LogX.e("YuntaiCalibrationActivity 校准中 totalProgress = "+cloudSetBean!!.totalProgress.toInt()+"   cloudSetBean!!.progress = " + cloudSetBean!!.progress.toInt())
                        // progress counts down from totalProgress, so the done share is the remaining gap
                        val percentage = (cloudSetBean!!.totalProgress - cloudSetBean!!.progress).toFloat()/ cloudSetBean!!.totalProgress
                        // For example, with total 60 and progress 45 the result is (60 - 45) / 60
                        // = 0.25, which gives 25. toInt truncates, so 0.999 shows as 99.
                        val progress = (percentage * 100).toInt()
                        LogX.e("YuntaiCalibrationActivity 校准中 percentage = "+percentage+"  progress = " + progress)
                        findViewById<Button>(R.id.startBtn).text =  getString(R.string.ptz_advanced_calibration_tip3) + " " + progress + "%"
                    }
                    findViewById<Button>(R.id.startBtn).isEnabled = false
                }else{
                    // Any unrecognised state hides the tip but leaves the button label and enabled
                    // state unchanged.
                    findViewById<TextView>(R.id.tvYuntaiCalibrationTip).visibility = View.GONE
                }

            }
            DroneEventsType.H_DELAY_CAM_STATUS -> {
                // The camera temperature is scaled by 0.9 and truncated, so a reading of 50 shows
                // as "CPU:45 ℃".
                findViewById<AppCompatTextView>(R.id.tvCPUTemperatrueParameter).text =
                    "CPU:" + ((drone?.hCamera?.camTemperature!! * 0.9).toInt()) + " ℃"
            }

            // The gimbal temperature is read from the base parameters whenever a soft-version
            // event arrives.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION->{
                findViewById<AppCompatTextView>(R.id.tvYTTemperatrueParameter).text =
                    "Gimbal:" + drone?.airBaseParameters?.ytTemperatrue!! + " ℃"
            }
            // The X, Y and Z axis values are shown as received from gimblalBean.
            DroneEventsType.GIMBLALCAL_BUS->{
                findViewById<AppCompatTextView>(R.id.tvXParameter).text =
                    "X:" + drone?.gimblalBean?.axis_x!!
                findViewById<AppCompatTextView>(R.id.tvYParameter).text =
                    "Y:" + drone?.gimblalBean?.axis_y!!
                findViewById<AppCompatTextView>(R.id.tvZParameter).text =
                    "Z:" + drone?.gimblalBean?.axis_z!!

            }
            else -> {}
        }
    }

    /**
     * Counts stream-on polls. On the 11th poll, about 1.1 s in, the stream-on request is sent
     * again and the count restarts. The count is not cleared when the loop ends.
     */
    var rqOnCount = 0
    /**
     * Carries only rqOnRunnable, so clearing it with removeCallbacksAndMessages(null) stops just
     * the start loop.
     */
    private val handler2 = Handler(Looper.getMainLooper())
    // Waits for the FPV stream to be on, then starts the advanced calibration
    private val rqOnRunnable = object : Runnable {
        override fun run() {
            // A dropped link ends the loop and hides the spinner; no command is sent.
            if(!drone!!.airConnectionStatus.isAirConnection()){
                showProgressBar(false)
                app?.toastUtil?.showToast(activity, resources.getString(R.string.disconnected))
                handler2.removeCallbacksAndMessages(null)
                return
            }
            // The calibration command is sent once, and then polling stops. Later progress comes
            // back through ALRETRA_YUNTAI_CALIBRATION_BUS events.
            if (drone?.airBaseParameters!!.isFPVStreamOn) {
                showProgressBar(false)
                if (type == 2) {
                    drone?.sendMsgAPIH517A?.sendYunTaiAdvancedCalibration(
                        H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED_HOR.value
                    )
                } else {
                    drone?.sendMsgAPIH517A?.sendYunTaiAdvancedCalibration(
                        H517Constant.GIMBAL_CAL.GIMBAL_CAL_ADVANCED.value
                    )
                }
                handler2.removeCallbacksAndMessages(null)
                return
            }
            rqOnCount++
            if (rqOnCount > 10) {
                rqOnCount = 0
                drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_ON.value)
            }
            // The same runnable reposts itself every 100 ms until one of the exits above clears
            // the handler.
            handler2.postDelayed(this, 100)
        }
    }
    /**
     * Counts stream-off polls; like rqOnCount, the stream-off request is sent again on every 11th
     * poll.
     */
    var rqOffCount = 0
    /**
     * Carries only rqOffRunnable. Close and the finished-state start press both post onto it, and
     * the disconnected close path and onDestroy clear it.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Waits for the FPV stream to be off (or the link to drop), then closes the screen
    private val rqOffRunnable = object : Runnable {
        override fun run() {
            // Either the stream is already off or the link is gone; both cases close the screen.
            if (!drone?.airBaseParameters!!.isFPVStreamOn || !drone!!.airConnectionStatus.isAirConnection()) {
                showProgressBar(false)
                handler.removeCallbacksAndMessages(null)
                finish()
                return
            }
            rqOffCount++
            if (rqOffCount > 10) {
                rqOffCount = 0
                drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
            }

            handler.postDelayed(this, 100)
        }
    }
    /**
     * Holds the latest calibration status. State 0 is treated as in progress, 1 as success and 2
     * as failure. It stays null until the first calibration event arrives.
     */
    private var cloudSetBean: CloudSetBean? = null
    /**
     * Shows the spinner while a poll loop runs; every exit path of both loops hides it again.
     */
    fun showProgressBar(isShow: Boolean) {
        findViewById<ProgressBar>(R.id.pbYTCalibratProcessBar).visibility =
            if (isShow) View.VISIBLE else View.GONE
    }
}
