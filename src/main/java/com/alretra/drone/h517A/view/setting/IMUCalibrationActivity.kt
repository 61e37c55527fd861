/*
 * Shows a full-window screen that walks the user through an IMU calibration driven by drone
 * events. The start button only sends the calibration command. Progress then arrives as
 * IMU_CALIBRATION events: each one reads imuStatus from the drone's compassCalibration and
 * switches the view to the matching step (instruction text, numbered image, aircraft image,
 * progress value) or to the finish layout. Failure acknowledgements appear as a toast. The
 * listener is registered in onCreate and removed in onDestroy, so the drone field must be set
 * before the first event and stay non-null until destroy.
 */
package com.alretra.drone.h517A.view.setting

import android.os.Bundle
import android.os.PersistableBundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonStauts
import com.bridalor.utils.AirImage

class IMUCalibrationActivity : CommActivity(),AlretraDroneInterfaces.OnDroneListener {

    /**
     * Taken from the application object in onCreate and passed to every AirImage call; onCreate
     * and onDestroy dereference it with !!, so a missing drone throws there.
     */
    private var drone: AlretraDrone? = null
    /**
     * The `as` cast throws ClassCastException if the application object is not a
     * AlretraDroneApplication; the reference is kept only for the failure toast.
     */
    private var app: AlretraDroneApplication ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar is hidden again whenever the window regains focus and on each touch handled by
        // onTouchListener.
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.imu_calibration_new)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app?.drone
        // Pairs with removeDroneListener in onDestroy; every status update reaches this screen
        // only through this registration.
        drone!!.events.addDroneListener(this)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1, -1)
        val params = getWindow().getAttributes()
        // alpha 1.0 keeps the window fully opaque, and 1.0 is the highest dim amount.
        params.alpha = 1.0f
        params.dimAmount = 1.0f
        getWindow().setAttributes(params)
        // Both close paths just finish the activity; listener cleanup is left to onDestroy.
        findViewById<ImageView>(R.id.close).setOnClickListener { v: View? ->
            finish()
        }
        // Pressing start changes nothing on screen by itself; the view moves on only when an
        // IMU_CALIBRATION event reports a new status. If sendMsgAPIH517A is null, the safe call
        // sends nothing.
        findViewById<Button>(R.id.startBtn).setOnClickListener { v: View? ->
            drone?.sendMsgAPIH517A?.imuCalibration()
        }
        findViewById<Button>(R.id.finishBt).setOnClickListener { v: View? -> finish() }
        // The initial aircraft image is the same one used for the first step.
        AirImage.optYuntaiCalibrationImage01(this, drone, findViewById<ImageView>(R.id.airPic))
    }

    /**
     * Shown for the prepare status. It hides the start button and intro text, and makes the title
     * INVISIBLE so it keeps its layout space. It then shows the step counter at image 01 with
     * progress 1.
     */
    private fun status1() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_nor)
        AirImage.optYuntaiCalibrationImage01(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_01))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 1
    }

    /**
     * Shown for the nor status; its display is the same as status1, so prepare and nor both appear
     * as step 1.
     */
    private fun status2() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_nor)
        AirImage.optYuntaiCalibrationImage01(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_01))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 1
    }
    /**
     * Shown for the left status: left text, aircraft image 02, counter 02, progress 2.
     */
    private fun status3() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_left)
        AirImage.optYuntaiCalibrationImage02(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_02))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 2
    }
    /**
     * Shown for the right status: right text, image 03, progress 3.
     */
    private fun status4() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_right)
        AirImage.optYuntaiCalibrationImage03(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_03))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 3
    }
    /**
     * Shown for the back status: rear text, image 04, progress 4.
     */
    private fun status5() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_rear)
        AirImage.optYuntaiCalibrationImage04(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_04))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 4
    }
    /**
     * Shown for the obover status: above text, image 05, progress 5.
     */
    private fun status6() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_above)
        AirImage.optYuntaiCalibrationImage05(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_05))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 5
    }
    /**
     * Shown for the forward status: front text, image 06, progress 6, the last numbered step
     * before finish.
     */
    private fun status7() {
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<Button?>(R.id.startBtn).visibility = View.GONE
        findViewById<AppCompatTextView?>(R.id.text1).visibility = View.GONE
        findViewById<TextView?>(R.id.ctitle).visibility = View.INVISIBLE
        findViewById<ImageView?>(R.id.processText).visibility = View.VISIBLE
        findViewById<ProgressBar?>(R.id.delayProgress).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).visibility = View.VISIBLE
        findViewById<AppCompatTextView?>(R.id.step_notice).text = getString(R.string.sixSideCal_front)
        AirImage.optYuntaiCalibrationImage06(this, drone, findViewById<ImageView>(R.id.airPic))
        findViewById<ImageView>(R.id.processText).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.image_number_06))
        findViewById<ProgressBar?>(R.id.delayProgress).progress = 6
    }

    /**
     * Unregisters before super.onDestroy so no further events reach a destroyed activity; the !!
     * throws if drone was never set.
     */
    override fun onDestroy() {
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Nothing is written to outState and super is not called, so the base class saves no state
     * here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Overrides the two-argument restore variant with an empty body, so nothing is restored
     * through it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {

    }

    /**
     * Focus changes, for example after a dialog or returning from another app, can bring the
     * navigation bar back, so it is hidden again on each regain.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            Utils.hideNavigationBar(this)
        }
    }


    /**
     * Returns false, so the touch is not consumed and still reaches the view's normal handling.
     */
    private val onTouchListener = View.OnTouchListener { v: View?, event: MotionEvent? ->
        Utils.hideNavigationBar(this@IMUCalibrationActivity)
        false
    }

    /**
     * Inside this method `drone` is the parameter passed with the event, not the field, so the
     * status is read from the sender's object.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        // A when used as a statement needs no else; every event type other than the two below is
        // ignored.
        when(event){
            AlretraDroneInterfaces.DroneEventsType.IMU_CALIBRATION ->{
                // The value is null when drone or compassCalibration is null. No branch then
                // matches and the screen stays as it is.
                var value = drone?.compassCalibration?.imuStatus
                // Status-to-screen mapping: prepare→status1, nor→status2, left→status3,
                // right→status4, back→status5, obover→status6, forward→status7. Any value outside
                // these and finish is ignored.
                if(value == CommonStauts.ImuStatus.prepare.value){
                    status1()
                }else if(value == CommonStauts.ImuStatus.nor.value){
                    status2()
                }else if(value == CommonStauts.ImuStatus.left.value){
                    status3()
                }else if(value == CommonStauts.ImuStatus.right.value){
                    status4()
                }else if(value == CommonStauts.ImuStatus.back.value){
                    status5()
                }else if(value == CommonStauts.ImuStatus.obover.value){
                    status6()
                }else if(value == CommonStauts.ImuStatus.forward.value){
                    status7()
                }
                else if(value == CommonStauts.ImuStatus.finish.value){
                    // On finish, the calibration layout is removed and the finish layout with its
                    // own finish button is shown.
                    findViewById<LinearLayout?>(R.id.finishLay).visibility = View.VISIBLE
                    findViewById<LinearLayout?>(R.id.calibartion_Lay).visibility = View.GONE
                }

            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_FALSE_ACK -> {
                // For a null mObjece, Kotlin's toString on Any? yields the text "null". Nothing is
                // shown if app or toastUtil is null.
                app?.toastUtil?.showToast(this,mObjece.toString())
            }
            else -> {}
        }
    }

}
