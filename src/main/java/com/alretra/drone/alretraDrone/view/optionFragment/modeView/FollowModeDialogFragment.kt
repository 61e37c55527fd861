/*
 * Runs a two-step follow-mode dialog. In step one, three setters receive phone GPS strength,
 * aircraft height and aircraft distance. Each setter recolours its label and updates a readiness
 * flag. The confirm button looks active only when all three flags are true, and its click handler
 * checks the flags again before calling startFollow. Otherwise it posts a tip through the drone
 * event bus. stepTwo switches to cancel and confirm buttons, and cancelFollow returns to step one.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.percent.PercentRelativeLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.utils.Utils
import com.alretra.drone.widgets.notice.AnimMessage
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDroneInterfaces

class FollowModeDialogFragment : Fragment() {
    /**
     * Null until setFollowModeDialogListener is called; the shutdown click dereferences it with
     * !!, so it must be set before the user can tap.
     */
    var listener:FollowModeDialogListener?=null
    interface FollowModeDialogListener{
        fun hintFollow(type:Int)
        fun cancelFollow()
        fun startFollow()
        fun backFollow()
        fun setFollowType(type: Int)
    }
    /**
     * Holds the inflated layout; before onCreateView it is null, so every setter and step method
     * silently does nothing.
     */
    internal var view: View?=null

    companion object {
        /** 跟随方向：前方 */
        const val TYPE_FRONT = 0
    }
    var type:Int=2
    private lateinit var app:AlretraDroneApplication
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view=inflater.inflate(R.layout.h501m_mode_follow_dialog,container,false)
        app=(AlretraApplication.getApplication() as AlretraDroneApplication)
        // Must run after view is assigned, because stepOne finds its buttons through that field.
        stepOne()
        view?.findViewById<PercentRelativeLayout>(R.id.fragment_option_head_view)?.run {
            setOnClickListener {  }
        }
        // The empty click listener and the always-true touch listener consume touches, so taps
        // never reach views underneath the dialog.
        view?.setOnTouchListener { v, event -> true }
        return view
    }
    fun setFollowModeDialogListener(mListener:FollowModeDialogListener){
        listener=mListener
    }

    /**
     * Last GPS value shown; because it starts at 0, a first report of exactly 0 is skipped and the
     * label keeps its layout text.
     */
    var gpsSign: Float = 0f
    /**
     * Starting at -1 means the first height report, even 0, always refreshes the label.
     */
    private var tempAirHight:Float=-1.0f
    var phoneGPSGood:Boolean=false
    var hightEnough:Boolean=false
    var distanctEnough:Boolean=false
    /**
     * Starts at 0.0, so a first distance report of exactly 0.0 changes nothing.
     */
    private var tempAirDistance=0.0
    /**
     * Repaints only when the value changes. The threshold is strict: 6.0 shows weak, and 6.5 shows
     * strong. A weak value always greys the button, but a strong one lights it only if height and
     * distance are already enough.
     */
    fun setFollowGpsSign(gpsSign:Float){
        if (this.gpsSign!=gpsSign){
            if (gpsSign>6.0f){
                view?.findViewById<AppCompatTextView>(R.id.GPSSignal)?.run {
                    text=AlretraDroneApplication.getApplication().getString(R.string.h501m_strong)
                }
                view?.findViewById<AppCompatTextView>(R.id.GPSSignal)?.run {
                    setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                }
                phoneGPSGood=true
                if (hightEnough&&distanctEnough){
                    view?.findViewById<Button>(R.id.leftBtn)?.run {
                        setBackgroundResource(R.drawable.h501m_mode_press_bg)
                    }
                }
            }else{
                view?.findViewById<AppCompatTextView>(R.id.GPSSignal)?.run {
                    text=AlretraDroneApplication.getApplication().getString(R.string.h501m_weak)
                }
                view?.findViewById<AppCompatTextView>(R.id.GPSSignal)?.run {
                    setTextColor( ContextCompat.getColor( AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                }
                phoneGPSGood=false
                view?.findViewById<Button>(R.id.leftBtn)?.run {
                    setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
                }
            }
            this.gpsSign=gpsSign
        }
    }
    /**
     * Height counts as enough only above 5.0. The label truncates, so 5.9 shows "5m" in the good
     * colour, while 5.0 shows "5m" in red.
     */
    fun setFollowAirHight(airHight:Float){
        if (tempAirHight!=airHight){
            if (airHight>5.0f){
                view?.findViewById<AppCompatTextView>(R.id.ariHight)?.run {
                    setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                }
                hightEnough=true
                if (phoneGPSGood&&distanctEnough){
                    view?.findViewById<Button>(R.id.leftBtn)?.run {
                        setBackgroundResource(R.drawable.h501m_mode_press_bg)
                    }
                }
            }else{
                view?.findViewById<AppCompatTextView>(R.id.ariHight)?.run {
                    setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                }
                hightEnough=false
                view?.findViewById<Button>(R.id.leftBtn)?.run {
                    setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
                }
            }
            view?.findViewById<AppCompatTextView>(R.id.ariHight)?.run {
                text="${airHight.toInt()}m"
            }
            tempAirHight=airHight
        }
    }
    /**
     * Same rule as height, using a Double: 5.0 is not enough, and 5.01 is enough but displays as
     * "5m".
     */
    fun setFollowAirDastinct(airDistance:Double){
        if (tempAirDistance!=airDistance){
            if (airDistance>5.0){
                view?.findViewById<AppCompatTextView>(R.id.ariDistanct)?.run {
                    setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.titlebg))
                }
                distanctEnough=true
                if (phoneGPSGood&&hightEnough){
                    view?.findViewById<Button>(R.id.leftBtn)?.run {
                        setBackgroundResource(R.drawable.h501m_mode_press_bg)
                    }
                }
            }else{
                view?.findViewById<AppCompatTextView>(R.id.ariDistanct)?.run {
                    setTextColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.cube_holo_red_dark))
                }
                distanctEnough=false
                view?.findViewById<Button>(R.id.leftBtn)?.run {
                    setBackgroundColor(ContextCompat.getColor(AlretraDroneApplication.getApplication(),R.color.button_grad))
                }
            }
            view?.findViewById<AppCompatTextView>(R.id.ariDistanct)?.run {
                text="${airDistance.toInt()}m"
            }
            tempAirDistance=airDistance
        }
    }
    /**
     * Resets the dialog to step one and re-binds the click listeners on every call, so calling it
     * again replaces rather than stacks them.
     */
    fun stepOne(){
        view?.findViewById<ImageView>(R.id.modedialogBack)?.run {
            visibility=View.GONE
        }
        view?.findViewById<ImageView>(R.id.shutdown)?.run {
            visibility=View.VISIBLE
        }
        view?.findViewById<LinearLayout>(R.id.steponeBt)?.run {
            visibility=View.VISIBLE
        }
        view?.findViewById<LinearLayout>(R.id.steptwoBt)?.run {
            visibility=View.GONE
        }
        view?.findViewById<Button>(R.id.nomalFllow)?.run {
            isEnabled=true //正常跟随按钮不锁住
        }
        view?.findViewById<ImageView>(R.id.shutdown)?.run {
            setOnClickListener {
                listener!!.backFollow()
            }
        }
        // Checks run in a fixed order (GPS, then height, then distance), so only the first unmet
        // condition is reported. The button background is cosmetic, and only these flags decide
        // whether startFollow runs.
        view?.findViewById<Button>(R.id.leftBtn)?.run {
            visibility=View.VISIBLE
            setOnClickListener {
                if (!phoneGPSGood){
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_phone_weekGPS), 1000)
                    return@setOnClickListener
                }else if (!hightEnough){
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_air_height_notenough), 1000)
                    return@setOnClickListener
                }else if (!distanctEnough){
                    commNotify(AlretraDroneApplication.getApplication().getString(R.string.h501m_air_distance_notenough), 1000)
                    return@setOnClickListener
                }else{
                    if (Utils.isFastClick_fwUpdate(1000)) return@setOnClickListener  //跟随模式加锁反复点击影响
                    listener?.startFollow()
                }
            }
        }
    }

    /**
     * app is lateinit and is assigned in onCreateView, so calling this before the view is created
     * throws. Callers pass 1000 as the duration carried in the NotifyBean.
     */
    fun commNotify(message : String, duration : Int) { // 发送提示消息
        app.drone.airBaseParameters.getAirSelectMode()
        val notifyBean : NotifyBean = NotifyBean(message, AnimMessage.SUGGEST_TYPE,duration)
        app.drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS, notifyBean)
    }
    /**
     * Nothing in this class calls stepTwo, so the host must switch to it. It hides step one's
     * controls and disables nomalFllow; rightBtnTwo then sends hintFollow with the fixed value 2.
     */
    fun stepTwo(){
        view?.findViewById<ImageView>(R.id.modedialogBack)?.run {
            visibility=View.GONE
        }
        view?.findViewById<ImageView>(R.id.shutdown)?.run {
            visibility=View.GONE
        }
        //第一步的确定按钮隐藏
        view?.findViewById<Button>(R.id.leftBtn)?.run {
            visibility=View.GONE
        }
        //第二步的取消按钮显示
        view?.findViewById<Button>(R.id.leftBtnTwo)?.run {
            visibility=View.VISIBLE
        }
        view?.findViewById<Button>(R.id.rightBtnTwo)?.run {
            visibility=View.VISIBLE
        }
        //第一步的View隐藏
        view?.findViewById<LinearLayout>(R.id.steponeBt)?.run {
            visibility=View.GONE
        }
        //第二步的View显示
        view?.findViewById<LinearLayout>(R.id.steptwoBt)?.run {
            visibility=View.VISIBLE
        }

        view?.findViewById<Button>(R.id.nomalFllow)?.run {
            isEnabled=false  //选择了一种跟随方式后将其他的跟随方式锁住
        }
        view?.findViewById<Button>(R.id.leftBtnTwo)?.run {
            setOnClickListener {
                listener?.cancelFollow()
            }
        }
        view?.findViewById<Button>(R.id.rightBtnTwo)?.run {
            setOnClickListener {
                listener?.hintFollow(2)
            }
        }
    }
    /**
     * Only returns the layout to step one; it does not notify the listener.
     */
    fun cancelFollow(){
        stepOne()
    }
}
