/*
 * Drives the on-screen panel for a running waypoint route: it polls the drone's waypoint state
 * every 200 ms to show the current speed and a pause or resume label, and forwards button taps and
 * speed changes to a WaypointModeDialogListener. Speed maps to the seek bar as progress = speed ×
 * 10 − 10, so progress 0 is 1.0 m/s. While the user is changing speed, isSendding stops the poll
 * from moving the slider, and setSpeekRun clears it about four seconds after release. Hosts push
 * altitude and next-point updates through setAriHightData and setSpeek.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.AlretraToast
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

class WaypointModeDialogFragment : Fragment() {
    var isSendding: Boolean = false// 用来判断当前是否有再为设置速度
    var listener: WaypointModeDialogListener? = null
    /**
     * Seconds counted by setSpeekRun since the last speed release; reset to 0 when isSendding is
     * cleared.
     */
    var totoalsecond: Int = 0
    internal var view: View? = null
    /**
     * Refreshed by the poll from the drone's waypoint status; it decides whether the pause/resume
     * button calls suspendWaypoint or startWaypoint.
     */
    var isWayPointFlying: Boolean = true
    private var app: AlretraDroneApplication? = null
    private val drone: AlretraDrone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * Starts at -1 so the first altitude pushed, any value but -1, always repaints the label.
     */
    private var tempHight: Float = -1.0f

    fun setWaypointModeDialogListener(mListener: WaypointModeDialogListener) {
        listener = mListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.h501m_mode_waypoint_dialog, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        // For H717 the slider max of 40 maps to (40 + 10) / 10 = 5 m/s, matching the label and the
        // clamp in updateSpeek.
        if (AirType.isH717Type(drone)) {
            view?.findViewById<AppCompatTextView>(R.id.maxSpeedText)?.text = "5"
            view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.max = 40
        }
        view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.setOnSeekBarChangeListener(mSseekarListener)
        setView()

        SuspendHandler.postDelayed(SuspendkRun, 0)

        view?.setOnTouchListener { _, _ ->
            true
        }
        return view
    }

    fun setAriHightData(hight: Float) {

        // Only rewrites the label when the altitude differs from the last one shown.
        if (tempHight != hight) {
            if (hight == 0.0f) {
                view?.findViewById<AppCompatTextView>(R.id.ariHightThree)?.text = "0m"
            } else {
                view?.findViewById<AppCompatTextView>(R.id.ariHightThree)?.text = hight.toInt().toString() + "m"
            }
            tempHight = hight
        }
    }

    fun commNotify(message: String, duration: Int) {

        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    interface WaypointModeDialogListener {
        fun setSpeedWaypoint(speed: Float)
        fun startWaypoint()// 开始执行航线
        fun suspendWaypoint()// 暂停执行航线

        fun hintWaypoint()
        fun cancelWaypoint()
    }

    var mSseekarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            setSpeekHandler.removeCallbacks(setSpeekRun)
            totoalsecond = 0
            isSendding = true

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Inverse of updateSpeek's mapping: progress 0 gives 1.0 m/s, progress 40 gives 5.0
            // m/s.
            val speed = (seekBar.progress + 10) / 10f
            listener?.setSpeedWaypoint(speed)
            val setSpeek = CommonTools.floatFormat_OnePoint(speed)
            view?.findViewById<AppCompatTextView>(R.id.setSpeed)?.text = "${setSpeek}m/s"

            // keep isSendding set for a few seconds so status updates don't move the seek bar
            setSpeekHandler.removeCallbacks(setSpeekRun)
            totoalsecond = 0
            setSpeekHandler.postDelayed(setSpeekRun, 1000)

            isSendding = true
        }

    }

    // clears isSendding once more than three seconds have passed
    private val setSpeekHandler: Handler = Handler()
    /**
     * First runs one second after release and then reposts itself each second; on the fourth run
     * the counter exceeds 3, so isSendding clears about four seconds after release.
     */
    private val setSpeekRun: Runnable = object : Runnable {
        override fun run() {
            totoalsecond += 1
            if (totoalsecond > 3) {
                // Dropping every pending post also discards extra copies queued by repeated
                // releases, which all share the same counter.
                setSpeekHandler.removeCallbacksAndMessages(null)
                totoalsecond = 0
                isSendding = false
            } else {
                setSpeekHandler.postDelayed(this, 1000)
            }
        }
    }

    private val clickHandler: Handler = Handler()
    private val clickRun: Runnable = object : Runnable {
        override fun run() {
            view?.findViewById<AppCompatButton>(R.id.suspendMode)?.isEnabled = true
            clickHandler.removeCallbacksAndMessages(null)
        }
    }

    fun setView() {
        view?.findViewById<PercentRelativeLayout>(R.id.fragment_option_head_view)?.setOnClickListener {}
        view?.findViewById<ImageView>(R.id.modedialogBack)?.setVisibility(View.GONE)
        view?.findViewById<ImageView>(R.id.shutdown)?.setVisibility(View.GONE)

        view?.findViewById<AppCompatButton>(R.id.leftBtn)?.setOnClickListener {
            listener?.cancelWaypoint()
        }
        view?.findViewById<AppCompatButton>(R.id.rightBtn)?.setOnClickListener {
            listener?.hintWaypoint()
        }
        // The button is disabled for one second after a tap so a double tap cannot send two
        // commands before the status poll flips the label.
        view?.findViewById<AppCompatButton>(R.id.suspendMode)?.setOnClickListener {
            if (isWayPointFlying) {
                listener?.suspendWaypoint()
            } else {
                listener?.startWaypoint()
            }
            view?.findViewById<AppCompatButton>(R.id.suspendMode)?.isEnabled = false
            clickHandler.postDelayed(clickRun, 1000)
        }
    }

    fun setSpeek(fspeek: Float, nextPoint: Int) {
        // Shows nextPoint as the waypoint number label.
        view?.findViewById<AppCompatTextView>(R.id.waypointNumber)?.text = nextPoint.toString() + ""
    }

    fun updateSpeek(fspeek: Float) {
        //不在此次发送增加速度时候，方可更新
        var fspeekT = fspeek
        if (!isSendding) {
            // Clamping to 5 keeps progress within the H717 max: 5 × 10 − 10 = 40.
            if (AirType.isH717Type(drone) && fspeekT > 5f) {
                fspeekT = 5f
            }
            val setSpeek = CommonTools.floatFormat_OnePoint(fspeekT)
            view?.findViewById<AppCompatTextView>(R.id.setSpeed)?.text = "${setSpeek}m/s"
            // For example a reported 3.0 m/s sets progress 20.
            view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.progress = (fspeekT * 10).toInt() - 10
        }
    }

    private val SuspendHandler: Handler = Handler()
    private val SuspendkRun: Runnable = object : Runnable {
        override fun run() {
            updateSpeek(drone.airMode.waypointModeBean.speek)
            val status = drone.airMode.waypointModeBean.status
            // Status 3 is treated as paused: the button shows the recovery label and its next tap
            // calls startWaypoint; any other status shows suspend.
            if (status == 3) {
                isWayPointFlying = false
                view?.findViewById<AppCompatButton>(R.id.suspendMode)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_recovery)
            } else {
                isWayPointFlying = true
                view?.findViewById<AppCompatButton>(R.id.suspendMode)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend)
            }
            // Reposts itself every 200 ms until onDestroy removes it.
            SuspendHandler.postDelayed(this, 200)
        }
    }

    fun setSpeekSuccess(status: Boolean) {
    }

    fun waypointSuspend(status: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        SuspendHandler.removeCallbacksAndMessages(null)
    }

}
