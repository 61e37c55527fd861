/*
 * Runs a three-step panel for setting up and controlling a surround flight, showing one of three
 * sections of a single inflated layout at a time. Step one picks the surround centre type, step
 * two shows altitude and radius values pushed in from outside and only lets the start button go on
 * when both pass their thresholds, and step three controls a running surround with a speed seek
 * bar, pause/resume and centre buttons. Every real transition is delegated to a
 * SurroundModeDialogListener, so the host should set it before the view is created, because
 * onCreateView already reports the surround type to it. Two flags shared between the data setters
 * and the start button gate step two, while a main-thread poll of the drone's surround status
 * keeps the pause/resume button label and isSurrounding current.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

class SurroundModeDialogFragment : Fragment() {
    /**
     * Root of the inflated layout; every step method and data setter reaches its widgets through
     * this with safe calls, so calls made before onCreateView do nothing.
     */
    internal var view: View? = null
    var listener: SurroundModeDialogListener? = null
    private lateinit var app: AlretraDroneApplication
    /**
     * Which section to show, read from the "step" argument; 1, 2, 3 and 22 are handled, and any
     * other value leaves the layout with no step method applied.
     */
    var step = 1
    /**
     * Raw radius from setSrroundAriRadiusDataShow, not rounded or clamped, used by showTime to
     * estimate the lap duration.
     */
    var radius = 0f
    /**
     * Set by setSrroundAriHightData and read by setSrroundAriRadiusData and the start button, so
     * both checks must pass before step three can be requested.
     */
    var hightEnough = false
    var radiusEnough = false
    private val drone: AlretraDrone
    /**
     * True while the user drags the speed bar and for about two seconds after release, so speed
     * values pushed through setSpeek don't overwrite the user's choice.
     */
    var isSendding = false
    /**
     * Ticks counted by setSpeekRun after a drag ends; it is reset to 0 when the hold is released.
     */
    var totoalsecond = 0

    /**
     * Strict thresholds: the height must be above 5.0 and the radius above 5.0, so exactly 5 still
     * counts as not enough.
     */
    var heightRequest = 5.0f
    var radiusRequest = 5.0
    /**
     * Last height shown; starting at -1 makes the first real height always redraw.
     */
    private var tempHight = -1f
    /**
     * Centre type chosen in step one: 2 is the default (rockPlace), 1 is currentPlace and 3 is
     * mapPlace, which step 22 also forces.
     */
    var typePlace = 2
    /**
     * Mirrors the polled surround status and decides whether the suspendMode button sends suspend
     * or start.
     */
    var isSurrounding = true

    fun setSurroundModeDialogListener(mListener: SurroundModeDialogListener) {
        listener = mListener
    }

    init {
        // Resolved once at construction from the application, so the fragment always polls the
        // same drone instance.
        drone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.h501m_mode_surround_dialog, container, false)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        val bundle = arguments
        if (bundle != null) {
            // Missing arguments keep the default step 1.
            step = bundle.getInt("step", 1)
        }
        if (step == 1) {
            stepOne()
        } else if (step == 2) {
            stepTwo()
        } else if (step == 3) {
            stepThree()
        } else if (step == 22) {
            // Step 22 opens step two with the map centre type already chosen, before the type is
            // reported to the listener below.
            typePlace = 3
            stepTwo()
        }
        // An empty click listener makes the header consume clicks so they do nothing.
        view?.findViewById<PercentRelativeLayout>(R.id.fragment_option_head_view)?.setOnClickListener { }
        val mSseekar = view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)
        mSseekar?.setOnSeekBarChangeListener(mSseekarListener)
        listener?.setSurroundType(typePlace)
        // Starts the status poll at once; it reposts itself every 500 ms until onDestroyView or
        // onDestroy removes it.
        suspendHandler.postDelayed(suspendkRun, 0)

        val language = AlretraApplication.getApplication().resources.configuration.locale.language
        LogX.e("----language-----------" + language)
        // Only non-Chinese locales get smaller text sizes, with smaller ones still on
        // portrait-only layouts and an extra shrink of the centre button for French.
        if (!language.endsWith("zh")) {
            if (app.resources.getBoolean(R.bool.portrait_only)) {
                if (language.endsWith("fr")) {
                    view?.findViewById<AppCompatButton>(R.id.centerMode)?.textSize = 10f
                }
                view?.findViewById<AppCompatTextView>(R.id.modedialogTitle)?.textSize = 12f
                view?.findViewById<AppCompatButton>(R.id.rockPlace)?.textSize = 10f
                view?.findViewById<AppCompatTextView>(R.id.rockPlaceTips)?.textSize = 9f
                view?.findViewById<AppCompatButton>(R.id.currentPlace)?.textSize = 10f
                view?.findViewById<AppCompatTextView>(R.id.textView6)?.textSize = 9f
            } else {
                view?.findViewById<AppCompatTextView>(R.id.modedialogTitle)?.textSize = 18f
                view?.findViewById<AppCompatButton>(R.id.rockPlace)?.textSize = 13f
                view?.findViewById<AppCompatTextView>(R.id.rockPlaceTips)?.textSize = 12f
                view?.findViewById<AppCompatButton>(R.id.currentPlace)?.textSize = 13f
                view?.findViewById<AppCompatTextView>(R.id.textView6)?.textSize = 12f
            }
        }

        // Returning true consumes every touch on the root so it never reaches views beneath the
        // panel.
        view?.setOnTouchListener { _, _ -> true }
        return view
    }

    //遥杆高度
    fun setSrroundAriHightData(hight: Float) {

        // Repeated identical heights are skipped, so colours and text redraw only when the value
        // changes.
        if (tempHight != hight) {
            // For example, 5.8 passes and turns the height labels to the title colour, while 5.0
            // fails and turns them red and greys the start button.
            if (hight > heightRequest) {
                hightEnough = true
                view?.findViewById<AppCompatTextView>(R.id.ariHight)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
                view?.findViewById<AppCompatTextView>(R.id.ariHightTwo)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
                view?.findViewById<AppCompatTextView>(R.id.ariHightThree)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
                /**两个条件都满足*/
                if (radiusEnough) {
                    view?.findViewById<AppCompatButton>(R.id.startSurround)?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
                }
            } else {
                hightEnough = false
                view?.findViewById<AppCompatTextView>(R.id.ariHight)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.cube_holo_red_dark))
                view?.findViewById<AppCompatTextView>(R.id.ariHightTwo)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.cube_holo_red_dark))
                view?.findViewById<AppCompatTextView>(R.id.ariHightThree)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.cube_holo_red_dark))
                view?.findViewById<AppCompatButton>(R.id.startSurround)?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.button_grad))
            }
            // The shown value is cut down, not rounded, so 5.8 shows "5m" even though it passes
            // the check.
            val withUnit = "" + hight.toInt() + "m"
            view?.findViewById<AppCompatTextView>(R.id.ariHight)?.text = withUnit
            view?.findViewById<AppCompatTextView>(R.id.ariHightTwo)?.text = withUnit
            view?.findViewById<AppCompatTextView>(R.id.ariHightThree)?.text = withUnit

            tempHight = hight
        }
    }


    //飞行 半径
    fun setSrroundAriRadiusData(radius: Double) {
        // Unlike the height setter this has no repeat check, so colours update on every call.
        if (radius > radiusRequest) {
            radiusEnough = true
            view?.findViewById<AppCompatTextView>(R.id.radius)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
            if (hightEnough) {
                view?.findViewById<AppCompatButton>(R.id.startSurround)?.setBackgroundResource(R.drawable.h501m_mode_press_bg)
            }
        } else {
            radiusEnough = false
            view?.findViewById<AppCompatTextView>(R.id.radius)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.cube_holo_red_dark))
            view?.findViewById<AppCompatButton>(R.id.startSurround)?.setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.button_grad))
        }
        // Radii of 1000 or more still change the colour and the flag, but the previous text stays
        // on screen.
        if (radius < 1000) {
            val right = "" + radius.toInt() + "m"
            view?.findViewById<AppCompatTextView>(R.id.radius)?.text = right
        }
    }

    //飞行 半径
    fun setSrroundAriRadiusDataShow(radius: Float) {
        // Shadows the parameter so the raw value can be kept in the field before rounding.
        var radius = radius
        this.radius = radius
        radius = Math.round(radius).toFloat()
        // The display never shows less than 5 m: 3.4 rounds to 3 and shows "5m", while 7.5 rounds
        // to 8 and shows "8m".
        if (radius < 5) {
            radius = 5f
        }
        view?.findViewById<AppCompatTextView>(R.id.radiusTwo)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
        val right = "" + radius.toInt() + "m"
        view?.findViewById<AppCompatTextView>(R.id.radiusTwo)?.text = right

    }

    fun stepOne() {

        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.shutdown)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.steptone)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.steptwo)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepthree)?.visibility = View.GONE
        // The !! requires a listener to be set before this button is tapped; it throws otherwise.
        view?.findViewById<ImageView>(R.id.shutdown)?.setOnClickListener { listener!!.backSurround() }

        view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setOnClickListener {
            // The three centre buttons act as one radio group: the chosen one gets the checked
            // background and title colour, and the other two are reset to unchecked and white.
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            typePlace = 2
            listener?.setSurroundType(2)
        }
        view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setOnClickListener {
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            typePlace = 1
            listener?.setSurroundType(1)
        }
        view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setOnClickListener {
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_01)
            view?.findViewById<AppCompatButton>(R.id.currentPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<AppCompatButton>(R.id.rockPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.white))
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setBackgroundResource(R.drawable.h501m_checkbox_02)
            view?.findViewById<AppCompatButton>(R.id.mapPlace)?.setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(), R.color.titlebg))
            typePlace = 3
            listener?.setSurroundType(3)
        }

        // 第一步地点选择后进入下一步
        view?.findViewById<AppCompatTextView>(R.id.nextOne)?.setOnClickListener {
            // Records globally whether the map centre type was chosen before asking the listener
            // to move on.
            FuntionModes.isSurroundModeMapPoint = typePlace == 3
            listener?.stepTwoSurround()
        }
    }

    fun stepTwo() {
        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.VISIBLE
        view?.findViewById<ImageView>(R.id.shutdown)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.steptone)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.steptwo)?.visibility = View.VISIBLE
        view?.findViewById<PercentLinearLayout>(R.id.stepthree)?.visibility = View.GONE
        // Going back clears any map point on the listener side and rebuilds step one in place.
        view?.findViewById<ImageView>(R.id.modedialogBack)?.setOnClickListener {
            listener?.cleanMapPoint()
            stepOne()
        }
        view?.findViewById<ImageView>(R.id.shutdown)?.setOnClickListener {
            // Step one is restored before the listener closes, so the panel is already reset if it
            // is shown again.
            stepOne()
            listener!!.backSurround()
        }

        view?.findViewById<AppCompatButton>(R.id.startSurround)?.setOnClickListener {
            // The radius check comes first, so when both fail only the radius tip shows; each tip
            // is shown for 1000.
            if (!radiusEnough) {
                val notEnoughNotify = AlretraDroneApplication.getApplication().getString(R.string.h501m_air_radius_notenough)
                commNotify(notEnoughNotify, 1000)
                return@setOnClickListener
            } else {
                if (!hightEnough) {
                    val notEnoughNotify = AlretraDroneApplication.getApplication().getString(R.string.h501m_air_height_notenough)
                    commNotify(notEnoughNotify, 1000)
                    return@setOnClickListener
                } else {
                    // Returns early when Utils.isFastClick_fwUpdate(1000) reports a fast click, so
                    // quick repeat taps don't send the step-three request twice.
                    if (Utils.isFastClick_fwUpdate(1000)) {
                        LogX.e("pic 禁止快速点击")
                        return@setOnClickListener
                    }
                    listener?.stepThteeSurround()
                }
            }
        }
    }

    /**
     * Wraps the message as a suggestion-type NotifyBean and sends it on the drone event bus as a
     * ALRETRA_ZINO_TIPS event; it uses the lateinit app, so it must run after onCreateView.
     */
    fun commNotify(message: String, duration: Int) {
        val notifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE, duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }

    fun stepThree() {
        // Back and close are hidden, so during the surround leftBtn, which cancels, is the way
        // out.
        view?.findViewById<ImageView>(R.id.modedialogBack)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.shutdown)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.steptone)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.steptwo)?.visibility = View.GONE
        view?.findViewById<PercentLinearLayout>(R.id.stepthree)?.visibility = View.VISIBLE
        view?.findViewById<AppCompatButton>(R.id.leftBtn)?.setOnClickListener { listener?.cancelSurround() }
        view?.findViewById<AppCompatButton>(R.id.rightBtn)?.setOnClickListener { listener?.hintSurround(2) }
        view?.findViewById<AppCompatButton>(R.id.suspendMode)?.setOnClickListener {
            // isSurrounding comes from the status poll, so the same button sends suspend or start
            // depending on the drone's last reported state.
            if (isSurrounding) {
                listener?.suspendSurround()
            } else {
                listener?.startSurround()
            }
            // The button stays disabled for one second, after which clickRun turns it back on.
            view?.findViewById<AppCompatButton>(R.id.suspendMode)?.isEnabled = false
            clickHandler.postDelayed(clickRun, 1000)
        }
        view?.findViewById<AppCompatButton>(R.id.centerMode)?.setOnClickListener { listener?.centerSurround() }
    }

    fun cancelFollow() {
        stepOne()
    }

    /**
     * Ignored while isSendding is true. The bar uses progress = speed × 10 + 30, so 1.5 m/s sets
     * progress 45 and -3.0 m/s sets 0.
     */
    fun setSpeek(fspeek: Float) {
        if (!isSendding) {
            val sp = CommonTools.floatFormat_OnePoint(fspeek)
            view?.findViewById<AppCompatTextView>(R.id.setSpeed)?.text = "" + sp + "m/s"
            view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.progress = (fspeek * 10).toInt() + 30
            showTime(fspeek)
        }

    }


    /**
     * Speed is sent only when the drag ends, not on every progress change.
     */
    var mSseekarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int,
                                       fromUser: Boolean) {

        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            setSpeekHandler.removeCallbacks(setSpeekRun)
            totoalsecond = 0
            isSendding = true

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Inverse of the mapping in setSpeek: progress 45 gives 1.5 m/s and progress 10 gives
            // -2.0 m/s.
            val speek = (seekBar.progress - 30) / 10.0f
            listener?.setSpeedSurround(speek)
            val sp = CommonTools.floatFormat_OnePoint(speek)
            view?.findViewById<AppCompatTextView>(R.id.setSpeed)?.text = "" + sp + "m/s"
            // Starts the hold that keeps isSendding true for about two more seconds so pushed
            // values don't jump the bar back.
            setSpeekHandler.removeCallbacks(setSpeekRun)
            totoalsecond = 0
            setSpeekHandler.postDelayed(setSpeekRun, 1000)
            isSendding = true
            showTime(speek)

        }
    }

    private val setSpeekHandler = Handler(Looper.getMainLooper())
    /**
     * The first tick sets the count to 1 and reposts; the second raises it to 2, clears the
     * handler, resets the count and ends the hold, so the hold lasts about two seconds.
     */
    private val setSpeekRun = object : Runnable {
        override fun run() {
            totoalsecond += 1
            if (totoalsecond > 1) {
                setSpeekHandler.removeCallbacksAndMessages(null)
                totoalsecond = 0
                isSendding = false
            } else {
                setSpeekHandler.postDelayed(this, 1000)
            }

        }
    }

    //防止连续两次点击
    private val clickHandler = Handler(Looper.getMainLooper())
    /**
     * Re-enables the pause/resume button one second after a tap and clears any other pending
     * re-enable.
     */
    private val clickRun = Runnable {
        view?.findViewById<AppCompatButton>(R.id.suspendMode)?.isEnabled = true
        clickHandler.removeCallbacksAndMessages(null)
    }

    fun setRestart(status: Boolean) {
    }

    /**
     * Clears the drag hold first, so this speed is always applied even right after the user has
     * moved the bar.
     */
    fun setMaxSpeek(speek: Float) {
        isSendding = false
        setSpeek(speek)
    }

    fun setSuspendText(isSurrounding: Boolean) {
    }

    /**
     * Estimates surround time in seconds as |radius × 6.32 / speed|, so a radius of 10 at 2 m/s
     * gives 31 s; negative speeds give the same time, and zero speed shows "--:--".
     */
    fun showTime(speek: Float) {
        if (speek == 0.0f) {
            view?.findViewById<AppCompatTextView>(R.id.surroundTime)?.text = "--:--"
        } else {
            val time = Math.abs(radius * 6.32f / speek).toInt()
            //设置环绕时间
            if (time < 3600) {
                val timeStr = CommonTools.secToMinuteSecond(time)
                view?.findViewById<AppCompatTextView>(R.id.surroundTime)?.text = timeStr
            } else {
                view?.findViewById<AppCompatTextView>(R.id.surroundTime)?.text = "--:--"
            }
        }
    }

    override fun onDestroyView() {
        suspendHandler.removeCallbacks(suspendkRun)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops the status poll so it doesn't keep running after the fragment is gone; the button
        // label goes back to the suspend string.
        suspendHandler.removeCallbacksAndMessages(null)
        view?.findViewById<AppCompatButton>(R.id.suspendMode)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend)
        super.onDestroy()
    }

    fun surroundSuspend(status: Boolean) {

    }


    private val suspendHandler = Handler(Looper.getMainLooper())
    private val suspendkRun = object : Runnable {
        override fun run() {
            // Read from the drone on each tick, not pushed, so the label follows the status within
            // about 500 ms.
            val mode = drone.airMode.surroundMode
            val status = mode.surroundStatus
            // A status of 4 sets isSurrounding to false and shows the recovery string; any other
            // value restores suspend, so the next tap sends the matching command.
            if (status == 4) {
                isSurrounding = false
                view?.findViewById<AppCompatButton>(R.id.suspendMode)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_recovery)
            } else {
                isSurrounding = true
                view?.findViewById<AppCompatButton>(R.id.suspendMode)?.text = AlretraDroneApplication.getApplication().getString(R.string.h501m_suspend)
            }
            suspendHandler.postDelayed(this, 500)
        }
    }

    /**
     * Callbacks the host implements; the fragment never changes steps by itself beyond returning
     * to step one, and asks the host to move forward, stop, change speed or set the centre type.
     */
    interface SurroundModeDialogListener {
        fun backSurround()

        fun forwardSurround()

        fun suspendSurround()

        fun cancelSurround()

        fun centerSurround()

        fun stepTwoSurround()

        fun stepThteeSurround()

        fun hintSurround(type: Int)

        fun setSpeedSurround(speed: Float)

        fun setSurroundType(type: Int)

        fun startSurround()

        fun cleanMapPoint()

    }
}
