/*
 * Shows drone telemetry on a debug screen and offers a few test actions. It reads TOF height,
 * optical flow quality, temperatures, battery state and GPS satellite counts from the shared drone
 * object, then writes them as text into views it finds in the fragment's view field. Because both
 * the drone and view fields are nullable, every read and write passes through a safe call, so a
 * missing drone or view just skips the update. onDestroy clears all pending handler messages and
 * detaches the fragment as a drone listener.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.utils.Constants
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    private var drone: AlretraDrone? = null
    private var view: View? = null
    private val yuntaiTestHandler = Handler(Looper.getMainLooper())
    private val daikuanHandler = Handler(Looper.getMainLooper())

    private fun detectTimeClick(fragment: DebugFragment, view: View) {
        // Empty or non-numeric input makes toLong throw NumberFormatException, and
        // Constants.detect_time keeps its previous value.
        Constants.detect_time = fragment.view?.findViewById<EditText>(R.id.detetTime)?.text.toString().toLong()
        LogX.e("间隔时间" + Constants.detect_time)
    }

    private fun sendTimeClick(fragment: DebugFragment, view: View) {
        fragment.drone?.sendMsgAPIH517A?.sendFKSysTime()
    }

    // Copies the video info text to the clipboard on long click
    private fun copyVideoInfoLongClick(
        fragment: DebugFragment,
        view: View
    ): Boolean {
        // If the text view is missing, toString on the null text copies the literal string "null".
        CopyUtils.copyStringToClipBoard(fragment.activity, fragment.view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text.toString())
        ToastUitl.showShort("已复制");
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Dispatches on the id of the seek bar that fired, and only seekBarEx is matched when tracking
     * stops.
     */
    var onBarChange: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (seekBar.id) {
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                when (seekBar.id) {
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                when (seekBar.id) {
                    R.id.seekBarEx -> {
                    }
                }
            }
        }

    internal var mMyHandler: MyHandler? = null

    fun refreshTOF() {
        // Read once and reused for both the combined info text and the tvTOF label.
        val tofVal1 = drone?.tofParameterV2?.bottomDis
        val tofTestText = view?.findViewById<AppCompatTextView>(R.id.tofTestInfo)
        tofTestText?.let {
            val quality = drone?.opticalFlowData?.quality
            val camTemp = drone?.hCamera?.camTemperature
            val flyTemp = drone?.tofParameterV2?.temperature
            val power = drone?.battery?.batteryFunction
            // String concatenation prints null fields as "null", so with no drone every line reads
            // like "高度:null".
            tofTestText.text = "高度:" + tofVal1 + "\n光流质量:" + quality + "\n飞机温度:" + camTemp + "\nTOF温度:" + flyTemp + "\n电量状态:" + power
        }
        val tofTestText2 = view?.findViewById<AppCompatTextView>(R.id.gpsLog)
        tofTestText2?.let {
            val c1 = drone?.airGPS?.count1
            val c2 = drone?.airGPS?.count2
            val c3 = drone?.airGPS?.count3
            // Three cumulative satellite counts at signal-to-noise thresholds of 38, 34 and 30.
            tofTestText2.text = "信噪比>38:" + c1 + "颗\n" + "信噪比>34:" + c2 + "颗\n" + "信噪比>30:" + c3 + "颗"
        }

        val tv6Value = view?.findViewById<AppCompatTextView>(R.id.tvTOF)
        tv6Value?.text = "TOF:"+tofVal1.toString()
        val tvLightFlow = view?.findViewById<AppCompatTextView>(R.id.tvLightFlow)
        tvLightFlow?.text = "Light Flow:"+ drone?.opticalFlowData?.quality
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message, so nothing queued runs after
        // the fragment is gone.
        this.mMyHandler?.removeCallbacksAndMessages(null)
        this.yuntaiTestHandler.removeCallbacksAndMessages(null)
        this.daikuanHandler.removeCallbacksAndMessages(null)
        // Detaching the listener stops drone events from reaching a destroyed fragment.
        this.drone?.events?.removeDroneListener(this)
    }

    fun showDebugView() {
        // This is false when either the view or testView is absent, and the later VISIBLE
        // assignment then does nothing.
        val isExist = view?.findViewById<RelativeLayout>(R.id.testView)?.isVisible == true
        if (isExist) {
            view?.findViewById<RelativeLayout>(R.id.testView)?.visibility = View.GONE
        } else {
            view?.findViewById<RelativeLayout>(R.id.testView)?.visibility = View.VISIBLE
        }
    }

}
