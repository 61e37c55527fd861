/*
 * Holds the state of a debug screen fragment. A seek bar listener saves a background transparency
 * to preferences and applies it to the testView layout. Two main-looper handlers run repeating
 * tasks. The yuntai task re-posts itself every two seconds and sends 1 or 0 depending on
 * yuntaiTest. The daikuan task checks the drone's frequency once a second while daikuanTest is
 * set, and clears its own handler once the flag is false.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CameraParamenter

class DebugFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {

    /**
     * All lookups through this use safe calls, so while it is null the transparency change is
     * saved but not shown.
     */
    internal var view: View? = null

    private var app: AlretraDroneApplication? = null
    var drone: AlretraDrone? = null
    var isMaintenanceDevice = false

    var fpvThread: Thread? = null

    private var mMyHandler: MyHandler? = null

    /**
     * Read once when the instance is constructed, so a later change to the "SHOWPICH" or
     * "DETECT_LOG" preference does not reach an existing instance.
     */
    var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)
    var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false)

    /**
     * 设置透明度，最小为5
     */
    private var onBarChange: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Left empty, so the alpha changes only when the user releases the thumb, not while
        // dragging.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // A progress of 40 stores 40 and sets alpha 0.4. A progress of 3, or exactly 5, stores
            // 5 and sets alpha 0.05.
            if (seekBar.progress > 5) {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", seekBar.progress)
                if (view?.findViewById<RelativeLayout>(R.id.testView) != null) {
                    view?.findViewById<RelativeLayout>(R.id.testView)?.alpha = (seekBar.progress / 100.0).toFloat()
                }
            } else {
                PreferencesUtils.getInstance().putInt("BG_TRANCE", 5)
                if (view?.findViewById<RelativeLayout>(R.id.testView) != null) {
                    view?.findViewById<RelativeLayout>(R.id.testView)?.alpha = (5 / 100.0).toFloat()
                }
            }
        }
    }

    /**
     * These start at -1, 0f or false, before any value has been assigned to them.
     */
    private var tempNewRemoteFrequencyband = -1
    private var tempNewAirFrequencyband = -1
    private var tempBatPower = -1
    private var tempMotilityAbnormalAlert = -1
    private var tempMotilityAbnormalAlertParam3 = -1

    private var tempBitrate4G = -1
    private var tempYtTemperatrue = -1
    private var tempMainCam = -1
    private var tempCeva = -1
    private var tempPzlx = -1
    private var tempTxsf = -1
    private var tempCupRate = -1

    private var tempPitch = 0f
    private var tempRoll = 0f
    private var tempYaw = 0f
    private var tempHilstateAttiQuat2 = 0f
    private var tempHilstateAttiQuat3 = 0f
    private var tempBarometerH = 0f
    private var tempEle1 = -1L
    private var tempEle2 = -1L
    private var tempEle3 = -1
    private var tempEle4: Short = -1
    private var tempIsMotilityAbnormalAlert = false
    private var tempSmartDetectStatus = -1

    private var tempIsRecord = false
    private var tempVideoInfo: VideoInfoBean? = null
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null
    private var perFTTotal = 0L
    private var perFTCount = 0
    private var perFTPJ = 0L

    /**
     * Both start true for a new fragment instance.
     */
    private var isFirstInTx = true
    private var isFirstInCpu = true

    private var yuntaiTest = false
    private val yuntaiTestHandler: Handler = Handler(Looper.getMainLooper())
    private val yuntaiTestRunnable = object : Runnable {
        override fun run() {
            if (yuntaiTest) {
                sendYuntaiTest(1)
            } else {
                sendYuntaiTest(0)
            }
            // Re-posts unconditionally, so the loop continues until something removes the
            // callbacks from yuntaiTestHandler.
            yuntaiTestHandler.postDelayed(this, 2 * 1000)
        }
    }

    private var daikuanTest = false
    private val daikuanHandler: Handler = Handler(Looper.getMainLooper())
    private val daikuanRunnable = object : Runnable {
        override fun run() {
            if (daikuanTest) {
                val current = drone?.airBaseParameters?.frequency
                val targetByte = CameraParamenter.HBS_frequency_range.HBS_frequency_range_20M.value
                // When the drone or its airBaseParameters is null, current is null and never
                // equals targetByte, so setFrequency(20) is attempted through a safe call.
                if (current != targetByte) {
                    drone?.sendMsgAPIH517A?.setFrequency(20)
                }
                daikuanHandler.postDelayed(this, 1000)
            } else {
                // Clears every callback and message queued on daikuanHandler, which ends the
                // one-second loop.
                daikuanHandler.removeCallbacksAndMessages(null)
            }
        }
    }

}
