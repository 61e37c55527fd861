/*
 * Shows live flight telemetry in one screen fragment: attitude angles, speed, two distance
 * readouts, two latitude/longitude strings and four stick positions. Callers use the public
 * setters, which mostly wrap each value in a Message with a numeric code and post it to MyHandler
 * on the main looper. handleMessage then routes the code to a view-writing method, so those
 * callers need not be on the UI thread, while setAttitude writes views directly. Two preferences
 * pick the layout and units: SHOW_LATITUDE_LONGITUDE, held in showLatlon, chooses between the
 * plain view IDs and their _hide twins, and parameterUnit chooses metric or imperial text.
 * Per-value caches skip rewriting a view when the incoming value equals the last one written.
 */
package com.alretra.drone.alretra117S.view.optionFragment

import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.briverel.hubsanlib.commonwidget.percent.PercentLinearLayout
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import java.lang.ref.WeakReference

class H117SAireAttitudeFragment : Fragment() {
    internal var view: View? = null
    /**
     * Last angles written by setAttitude, null until the first call so that call always writes all
     * three; one cache serves both the plain and _hide angle views.
     */
    var pitch: Float? = null
    var roll: Float? = null
    var yaw: Float? = null
    private lateinit var app: AlretraDroneApplication
    private var drone: AlretraDrone? = null
    internal var mMyHandler: MyHandler? = null
    /**
     * Counts rocker messages (code 9) so the stick readout is refreshed only on every third one;
     * see handleMessage.
     */
    var showCount = 0
    /**
     * Selects the target views: true writes the plain IDs, false the _hide IDs. Reloaded from
     * preferences in onResume and setAttitude.
     */
    var showLatlon = false
    /**
     * 0 gives metric text (m/s, m); any other value converts to mph and ft. Stays -1 until
     * onCreateView reads the preference.
     */
    var parameterUnit=-1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        view=inflater.inflate(R.layout.h117a_option_head_data_fragment,container,false)
        mMyHandler = MyHandler(this)
        // showLatlon is still false here, since onResume has not run yet, so the placeholder
        // values written by updateUnit go into the _hide views.
        parameterUnit=PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT,0)
        updateUnit()
        // app and drone are set only after the layout is inflated; message 9 and
        // handlerSetRockerData read drone, which stays null if the application holds none.
        app = activity!!.application as AlretraDroneApplication
        drone=app.drone
        return view
    }

    override fun onResume() {
        super.onResume()
        // Picks up a unit change made while this fragment was paused and redraws the placeholders
        // in the new unit.
        var unit = PreferencesUtils.getInstance().getInt(Constants.H517A_PARAMETERS_UNIT, 0)
        if (unit != parameterUnit) {
            parameterUnit = unit
            updateUnit()
        }
        applyShowLatlon(PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false))
        // Exactly one of the two latitude/longitude rows is visible at a time.
        if (showLatlon) {
            view?.findViewById<PercentLinearLayout>(R.id.LatLonshowLay)?.visibility = View.VISIBLE
            view?.findViewById<PercentLinearLayout>(R.id.LatLonLayhit)?.visibility = View.GONE
        } else {
            view?.findViewById<PercentLinearLayout>(R.id.LatLonshowLay)?.visibility = View.GONE
            view?.findViewById<PercentLinearLayout>(R.id.LatLonLayhit)?.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the three caches and writes "0.0" through the unit-aware setters, so each placeholder
     * is redrawn in the current unit.
     */
    private fun updateUnit(){
        tempSpeak = ""
        tempAirhight = ""
        tempHNAValue = ""
        setSpeakView("0.0")
        setAirhightView("0.0")
        setHNAValueView("0.0")
    }

    private fun applyShowLatlon(value: Boolean) {
        if (showLatlon != value) {
            roll = null
            pitch = null
            yaw = null
            tempSpeak = ""
            tempAirhight = ""
            tempHNAValue = ""
        }
        showLatlon = value
    }

    /**
     * Runs on the calling thread and touches views directly, unlike the other setters, so it must
     * be called on the main thread. Does nothing unless the SHOWPICH preference is true.
     */
    fun setAttitude(roll: Float,pitch:Float,yaw:Float){
        if (PreferencesUtils.getInstance().getBoolean("SHOWPICH", false)) {
            applyShowLatlon(PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false))
            // Swaps which attitude and rocker rows are shown; each check changes visibility only
            // when it differs from the target, so repeated calls leave the views alone.
            if (showLatlon) {
                if (view?.findViewById<LinearLayout>(R.id.attitudeTestLay_hide)?.visibility == View.VISIBLE) {
                    view?.findViewById<LinearLayout>(R.id.attitudeTestLay_hide)?.visibility = View.GONE
                }
                if (view?.findViewById<LinearLayout>(R.id.attitudeTestLay)?.visibility == View.GONE) {
                    view?.findViewById<LinearLayout>(R.id.attitudeTestLay)?.visibility = View.VISIBLE
                }
                if (view?.findViewById<PercentLinearLayout>(R.id.rockLayHite)?.visibility == View.VISIBLE) {
                    view?.findViewById<PercentLinearLayout>(R.id.rockLayHite)?.visibility = View.GONE
                }
                view?.findViewById<PercentLinearLayout>(R.id.rockLay)?.visibility = View.VISIBLE
            } else {
                if (view?.findViewById<LinearLayout>(R.id.attitudeTestLay_hide)?.visibility == View.GONE) {
                    view?.findViewById<LinearLayout>(R.id.attitudeTestLay_hide)?.visibility = View.VISIBLE
                }
                if (view?.findViewById<LinearLayout>(R.id.attitudeTestLay)?.visibility == View.VISIBLE) {
                    view?.findViewById<LinearLayout>(R.id.attitudeTestLay)?.visibility = View.GONE
                }
                if (view?.findViewById<PercentLinearLayout>(R.id.rockLayHite)?.visibility == View.GONE) {
                    view?.findViewById<PercentLinearLayout>(R.id.rockLayHite)?.visibility = View.VISIBLE
                }
                view?.findViewById<PercentLinearLayout>(R.id.rockLay)?.visibility = View.GONE
            }
            // Angles are truncated toward zero by toInt: roll 12.7 shows "12°" and -3.9 shows
            // "-3°". A value equal to the cached one is skipped.
            if (showLatlon) {
                if (this.roll != roll) {
                    view?.findViewById<TextView>(R.id.alretraRoll)?.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    view?.findViewById<TextView>(R.id.alretraPitch)?.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    view?.findViewById<TextView>(R.id.alretraYaw)?.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }
            } else {
                if (this.roll != roll) {
                    view?.findViewById<TextView>(R.id.alretraRoll_hide)?.text = "${roll.toInt()}°"
                    this.roll = roll
                }
                if (this.pitch != pitch) {
                    view?.findViewById<TextView>(R.id.alretraPitch_hide)?.text = "${pitch.toInt()}°"
                    this.pitch = pitch
                }
                if (this.yaw != yaw) {
                    view?.findViewById<TextView>(R.id.alretraYaw_hide)?.text = "${yaw.toInt()}°"
                    this.yaw = yaw
                }
            }
        }
    }

    /**
     * Posts code 2; handleMessage writes the string only if it differs from the current text.
     * setAlretraTopRockerLatLon does the same with code 3.
     */
    fun setAlretraTopAirLatLon(data:String){
        val message= Message()
        message.what=2
        message.obj=data
        mMyHandler?.sendMessage(message)
    }

    fun setAlretraTopRockerLatLon(data:String){
        val message= Message()
        message.what=3
        message.obj=data
        mMyHandler?.sendMessage(message)
    }

    /**
     * Posts code 6 with a speed string in m/s; an empty or null string is dropped in
     * handleMessage.
     */
    fun setSpeak(speed:String){
        val message= Message()
        message.what=6
        message.obj=speed
        mMyHandler?.sendMessage(message)
    }

    /**
     * Raw string last written to a speed view, shared by both view sets and both units; it is
     * compared before any conversion, so an unchanged input costs no parsing.
     */
    private var tempSpeak = ""
    private fun setSpeakView(speed:String){
        if(parameterUnit==0){
            if (showLatlon) {
                if (tempSpeak != speed) {
                    view?.findViewById<TextView>(R.id.HSNAValue)?.text = "${speed}m/s"
                    tempSpeak = speed
                }
            } else {
                if (tempSpeak != speed) {
                    view?.findViewById<AppCompatTextView>(R.id.HSNAValue_hide)?.text = "${speed}m/s"
                    tempSpeak = speed
                }
            }
        } else {
            if (showLatlon) {
                if (tempSpeak != speed) {
                    view?.findViewById<TextView>(R.id.HSNAValue)?.text =
                        "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph"
                    tempSpeak = speed
                }
            } else {
                if (tempSpeak != speed) {
                    view?.findViewById<AppCompatTextView>(R.id.HSNAValue_hide)?.text =
                        "${CommonTools.floatDouble_OnePoint(Utils.ms2mph(speed.toDouble()))}mph"
                    tempSpeak = speed
                }
            }
        }
    }

    /**
     * Posts code 7 with a distance in metres, handled by setAirhightView.
     */
    fun setAirhight(dist:String){
        val message= Message()
        message.what=7
        message.obj=dist
        mMyHandler?.sendMessage(message)
    }

    private var tempAirhight = ""
    fun setAirhightView(dist:String){
        if(parameterUnit == 0){
            if (showLatlon) {
                if (tempAirhight != dist) {
                    view?.findViewById<TextView>(R.id.VSNAValue)?.text = "${dist}m"
                    tempAirhight = dist
                }
            } else {
                if (tempAirhight != dist) {
                    view?.findViewById<AppCompatTextView>(R.id.VSNAValue_hide)?.text = "${dist}m"
                    tempAirhight = dist
                }
            }
        } else {
            // Converts metres with Utils.meters2Feet, then formats with
            // CommonTools.floatDouble_OnePoint before appending "ft".
            if (showLatlon) {
                if (tempAirhight != dist) {
                    view?.findViewById<TextView>(R.id.VSNAValue)?.text =
                        "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempAirhight = dist
                }
            } else {
                if (tempAirhight != dist) {
                    view?.findViewById<AppCompatTextView>(R.id.VSNAValue_hide)?.text =
                        "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempAirhight = dist
                }
            }
        }
    }


    /**
     * Posts code 8, handled by setHNAValueView, which follows the same pattern as setAirhightView
     * with its own cache.
     */
    fun setHNAValue(dist:String){
        val message= Message()
        message.what=8
        message.obj=dist
        mMyHandler?.sendMessage(message)
    }

    private var tempHNAValue = ""
    fun setHNAValueView(dist:String){
        if(parameterUnit == 0){
            if (showLatlon) {
                if (tempHNAValue != dist) {
                    view?.findViewById<TextView>(R.id.HNAValue)?.text = "${dist}m"
                    tempHNAValue = dist
                }
            } else {
                if (tempHNAValue != dist) {
                    view?.findViewById<AppCompatTextView>(R.id.HNAValue_hide)?.text = "${dist}m"
                    tempHNAValue = dist
                }
            }
        } else {
            if (showLatlon) {
                if (tempHNAValue != dist) {
                    view?.findViewById<TextView>(R.id.HNAValue)?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempHNAValue = dist
                }
            } else {
                if (tempHNAValue != dist) {
                    view?.findViewById<AppCompatTextView>(R.id.HNAValue_hide)?.text = "${CommonTools.floatDouble_OnePoint(Utils.meters2Feet(dist.toDouble()))}ft"
                    tempHNAValue = dist
                }
            }
        }
    }

    /**
     * Carries no payload: the handler reads the four stick values from drone.joystick itself when
     * the message is processed.
     */
    fun setRockerData(){
        val message= Message()
        message.what=9
        mMyHandler?.sendMessage(message)
    }

    /**
     * Shows each value scaled by 0.1 and truncated: a raw 735 shows "73%", -735 shows "-73%". Of
     * the arguments, heightRaw comes from getRudderRaw, pitchRaw from getElevatorRaw and yawRaw
     * from getAileronRaw.
     */
    private fun handlerSetRockerData(powerRaw:Int,heightRaw:Int,pitchRaw:Int,yawRaw:Int){
        if(showLatlon){
            // Throttle has no dead zone, unlike the three channels below.
            view?.findViewById<TextView>(R.id.alretraRockerThrottle)?.text="${(powerRaw*0.1).toInt()}%"
            // The dead-zone test reads the joystick again instead of using the argument: a live
            // reading with magnitude under 50 shows "0%", so 49 or -49 gives "0%" while 50 gives
            // "5%".
            if(Math.abs(drone?.joystick?.getRudderRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerRudder)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerRudder)?.text="${(heightRaw*0.1).toInt()}%"
            }
            if(Math.abs(drone?.joystick?.getElevatorRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerElevator)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerElevator)?.text="${(pitchRaw*0.1).toInt()}%"
            }
            if(Math.abs(drone?.joystick?.getAileronRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerAileron)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerAileron)?.text="${(yawRaw*0.1).toInt()}%"
            }
        } else {
            view?.findViewById<TextView>(R.id.alretraRockerThrottle_hide)?.text="${(powerRaw*0.1).toInt()}%"
            if(Math.abs(drone?.joystick?.getRudderRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerRudder_hide)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerRudder_hide)?.text="${(heightRaw*0.1).toInt()}%"
            }
            if(Math.abs(drone?.joystick?.getElevatorRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerElevator_hide)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerElevator_hide)?.text="${(pitchRaw*0.1).toInt()}%"
            }
            if(Math.abs(drone?.joystick?.getAileronRaw()!!)<50) {
                view?.findViewById<TextView>(R.id.alretraRockerAileron_hide)?.text="0%"
            } else {
                view?.findViewById<TextView>(R.id.alretraRockerAileron_hide)?.text="${(yawRaw*0.1).toInt()}%"
            }
        }
    }

    /**
     * Dropping queued messages and clearing mMyHandler turns later setter calls into no-ops
     * through the safe call, so no message reaches the views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler=null
    }

    /**
     * Bound to the main looper, so handleMessage always runs on the UI thread whatever thread
     * posted the message.
     */
    inner class MyHandler : android.os.Handler {
        val mActivityReference: WeakReference<Fragment>
        constructor(activity: Fragment): super(Looper.getMainLooper()) {
            this.mActivityReference=WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            // Messages are handled only while the weakly held fragment is still reachable.
            if (mActivityReference.get() != null) {

                when (msg.what) {
                    2 ->{
                        // The current text is compared with the incoming string first, so a
                        // repeated position does not reset the TextView.
                        if (view?.findViewById<TextView>(R.id.alretraTopAirLatLon)?.text
                                != msg.obj.toString()) {
                            view?.findViewById<TextView>(R.id.alretraTopAirLatLon)?.text =
                                    msg.obj.toString()
                        }
                    }
                    3 ->{
                        if (view?.findViewById<TextView>(R.id.alretraTopRockerLatLon)?.text
                                != msg.obj.toString()) {
                            view?.findViewById<TextView>(R.id.alretraTopRockerLatLon)?.text =
                                    msg.obj.toString()
                        }
                    }
                    6 ->{
                        // TextUtils.isEmpty treats null as empty, so a message with no obj is
                        // ignored along with an empty string.
                        if(!TextUtils.isEmpty(msg.obj?.toString())) {
                            setSpeakView(msg.obj?.toString()!!)
                        }
                    }
                    7->{
                        if(!TextUtils.isEmpty(msg.obj?.toString())) {
                            setAirhightView(msg.obj?.toString()!!)
                        }
                    }
                    8->{
                        if(!TextUtils.isEmpty(msg.obj?.toString())) {
                            setHNAValueView(msg.obj?.toString()!!)
                        }
                    }
                    9->{
                        // Each reading is null if drone or its joystick is null; the centred
                        // shortcut below needs all four non-null and zero.
                        var powerRaw:Int?=drone?.joystick?.getThrottleRaw()
                        var heightRaw:Int?=drone?.joystick?.getRudderRaw()
                        var pitchRaw:Int?=drone?.joystick?.getElevatorRaw()
                        var yawRaw:Int?=drone?.joystick?.getAileronRaw()
                        // refresh on every third update, or at once when all sticks are centred
                        if(showCount%3==0||(powerRaw!=null&&
                                        powerRaw==0&&heightRaw!=null&&
                                        heightRaw==0&&pitchRaw!=null
                                        &&pitchRaw==0&&yawRaw!=null&&yawRaw==0)){
                            if (powerRaw != null && heightRaw != null && pitchRaw != null && yawRaw != null) {
                                handlerSetRockerData(powerRaw, heightRaw, pitchRaw, yawRaw)
                            }
                            // Resetting before the increment restarts the counter at 1: refresh at
                            // 0, skip 1 and 2, refresh at 3, or earlier as soon as all sticks read
                            // zero.
                            showCount=0
                        }
                        showCount++
                    }
                }
            }
        }
    }

}
