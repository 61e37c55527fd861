/*
 * Lets the user tune three exp values, each shown both as a draggable BezierView curve and as a
 * text field, and stores each in preferences as an integer in hundredths (50 means 0.50).
 * onCreateView wires all the listeners, then loads the saved values and writes them into the text
 * fields straight away. The curves get their values only one second later, through a runnable
 * posted to a main-looper handler, with showWait(true) called until then. Dragging a curve, typing
 * a value and pressing Done, or tapping reset each update the matching text field and preference
 * key, and onDestroy drops any runnable still pending.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import java.math.BigDecimal

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.BezierView
import com.bridalor.drone.AlretraDrone

class RemoteFeelFragment : SettingBaseFragment(){
    /**
     * Values in hundredths, so 50 stands for 0.50; onCreateView overwrites them with the saved
     * preferences, and the delayed runnable reads them when it runs.
     */
    var exp1=50
    var exp2=50
    var exp3=50
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    /**
     * Bound to the main looper so the posted runnable touches views on the UI thread; onDestroy
     * clears it.
     */
    private val updateExpHandler = Handler(Looper.getMainLooper())

    /**
     * Runs once, about a second after onCreateView, and reads exp1..exp3 at that moment, so a Done
     * entry or reset made during that second is what the curves end up showing.
     */
    private val updateExpRunnable = Runnable {
        showWait(false)
        mView?.findViewById<BezierView>(R.id.exp1)?.setValue(exp1)
        mView?.findViewById<BezierView>(R.id.exp2)?.setValue(exp2)
        mView?.findViewById<BezierView>(R.id.exp3)?.setValue(exp3)
        LogX.e("DevLog#  setvalue "+" exp1:"+exp1+" exp2:"+exp2+" exp3:"+exp3)
    }

    /**
     * Null until onCreateView; every listener below looks its child views up through it on each
     * call instead of caching them.
     */
    private var mView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.h517_remote_feel_setting, container, false)
        // The cast assumes the application class is AlretraDroneApplication; the editor listeners
        // rely on app being set here for their toasts.
        app =  activity?.application as (AlretraDroneApplication)
        drone = app?.drone
        // While a finger is down or moving on the curve, the enclosing ScrollView is told not to
        // intercept, so a vertical drag bends the curve instead of scrolling the page; ACTION_UP
        // hands scrolling back. Returning false leaves the event for the BezierView's own touch
        // handling.
        mView?.findViewById<BezierView>(R.id.exp1)?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action==MotionEvent.ACTION_UP){
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        false
                    )
                }else{
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        true
                    )
                }
                return false
            }
        })

        // The curve's value is a fraction; it is shown as text and stored truncated to hundredths,
        // so 0.456 is saved as 45. Only the text field and the preference follow the drag; exp1
        // keeps its value until a Done entry or reset.
        mView?.findViewById<BezierView>(R.id.exp1)?.setFeelListener { value ->
                mView?.findViewById<EditText>(R.id.expText)?.setText(Utils.formateDouble(value))
                PreferencesUtils.getInstance().putInt(Constants.EXP1, (value * 100).toInt())
            }

        // Same scroll locking as the first curve, applied to the second.
        mView?.findViewById<BezierView>(R.id.exp2)?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action==MotionEvent.ACTION_UP){
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        false
                    )
                }else{
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        true
                    )
                }
                return false
            }
        })
        // Same mirroring as the first curve, into exp2Text and the EXP2 key.
        mView?.findViewById<BezierView>(R.id.exp2)?.setFeelListener { value ->
                mView?.findViewById<EditText>(R.id.exp2Text)?.setText(Utils.formateDouble(value))
                PreferencesUtils.getInstance().putInt(Constants.EXP2, (value * 100).toInt())
            }
        // Same scroll locking, applied to the third curve.
        mView?.findViewById<BezierView>(R.id.exp3)?.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if(event.action==MotionEvent.ACTION_UP){
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        false
                    )
                }else{
                    mView?.findViewById<ScrollView>(R.id.fellScaleView)?.requestDisallowInterceptTouchEvent(
                        true
                    )
                }
                return false
            }
        })
        // Same mirroring, into exp3Text and the EXP3 key.
        mView?.findViewById<BezierView>(R.id.exp3)?.setFeelListener { value ->
                mView?.findViewById<EditText>(R.id.exp3Text)?.setText(Utils.formateDouble(value))
                PreferencesUtils.getInstance().putInt(Constants.EXP3, (value * 100).toInt())
            }
        // Reset puts all three values back to 50, shows "0.50" in each field and saves each key.
        // The fields are assigned before the setValue calls so the curves receive 50.
        mView!!.findViewById<TextView>(R.id.expReset).setOnClickListener{
            exp1 =50
            exp2 =50
            exp3 =50
            mView?.findViewById<EditText>(R.id.expText)?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
            mView?.findViewById<EditText>(R.id.exp2Text)?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
            mView?.findViewById<EditText>(R.id.exp3Text)?.setText("0.50")
            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
            mView?.findViewById<BezierView>(R.id.exp1)?.setValue(exp1)
            mView?.findViewById<BezierView>(R.id.exp2)?.setValue(exp2)
            mView?.findViewById<BezierView>(R.id.exp3)?.setValue(exp3)
        }
        mView!!.findViewById<EditText>(R.id.expText).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is handled; any other IME action leaves the value alone.
                // Returning false does not consume the action, so the editor's default Done
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val str: String = mView!!.findViewById<EditText>(R.id.expText).text.toString()
                    // Empty or out-of-range input falls back to the default of 0.50
                    if (str.isEmpty()) {
                        app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        exp1 =50
                        mView?.findViewById<EditText>(R.id.expText)?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                        mView?.findViewById<BezierView>(R.id.exp1)?.setValue(exp1)
                    }else {
                        val fvalue = str.toDoubleOrNull() ?: 0.0
                        // The accepted range is inclusive: 0.1 becomes 10 and 0.9 becomes 90,
                        // while 0.95 or 0.05 shows the error toast and resets to 50.
                        if (fvalue < 0.1 || fvalue > 0.9) {
                            app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            exp1=50
                            mView?.findViewById<EditText>(R.id.expText)?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                            mView?.findViewById<BezierView>(R.id.exp1)?.setValue(exp1)
                        } else {
                            var data = str
                            // Typed input such as ".3" is shown back as "0.3"; the parsed number
                            // is the same either way.
                            if (data.startsWith(".")) {
                                data = "0$data"
                            }
                            // The conversion truncates, so 0.257 becomes 25 and is saved and drawn
                            // as 0.25, while the field keeps showing what was typed.
                            exp1 = BigDecimal.valueOf(fvalue).movePointRight(2).toInt()
                            mView?.findViewById<EditText>(R.id.expText)?.setText(data)
                            PreferencesUtils.getInstance().putInt(Constants.EXP1, exp1)
                            mView?.findViewById<BezierView>(R.id.exp1)?.setValue(exp1)
                        }
                    }
                }
                return false
            }
        })
        // Same validation and fallback as the first field, applied to exp2 and the EXP2 key.
        mView!!.findViewById<EditText>(R.id.exp2Text).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val str: String = mView!!.findViewById<EditText>(R.id.exp2Text).text.toString()
                    if (str.isEmpty()) {
                        app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        exp2 =50
                        mView?.findViewById<EditText>(R.id.exp2Text)?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                        mView?.findViewById<BezierView>(R.id.exp2)?.setValue(exp2)
                    } else {
                        val fvalue = str.toDoubleOrNull() ?: 0.0
                        if (fvalue < 0.1 || fvalue > 0.9) {
                            app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            exp2=50
                            mView?.findViewById<EditText>(R.id.exp2Text)?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                            mView?.findViewById<BezierView>(R.id.exp2)?.setValue(exp2)
                        } else {
                            var data = str
                            if (data.startsWith(".")) {
                                data = "0$data"
                            }
                            exp2 = BigDecimal.valueOf(fvalue).movePointRight(2).toInt()
                            mView?.findViewById<EditText>(R.id.exp2Text)?.setText(data)
                            PreferencesUtils.getInstance().putInt(Constants.EXP2, exp2)
                            mView?.findViewById<BezierView>(R.id.exp2)?.setValue(exp2)
                        }
                    }
                }
                return false
            }
        })
        // Same validation and fallback again, for exp3 and the EXP3 key.
        mView!!.findViewById<EditText>(R.id.exp3Text).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val str: String = mView!!.findViewById<EditText>(R.id.exp3Text).text.toString()
                    if (str.isEmpty()) {
                        app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                        exp3 =50
                        mView?.findViewById<EditText>(R.id.exp3Text)?.setText("0.50")
                        PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                        mView?.findViewById<BezierView>(R.id.exp3)?.setValue(exp3)
                    } else {
                        val fvalue = str.toDoubleOrNull() ?: 0.0
                        if (fvalue < 0.1 || fvalue > 0.9) {
                            app!!.toastUtil.showToast(activity, resources.getString(R.string.setting_input_value_erroe))
                            exp3=50
                            mView?.findViewById<EditText>(R.id.exp3Text)?.setText("0.50")
                            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                            mView?.findViewById<BezierView>(R.id.exp3)?.setValue(exp3)
                        } else {
                            var data = str
                            if (data.startsWith(".")) {
                                data = "0$data"
                            }
                            exp3 = BigDecimal.valueOf(fvalue).movePointRight(2).toInt()
                            mView?.findViewById<EditText>(R.id.exp3Text)?.setText(data)
                            PreferencesUtils.getInstance().putInt(Constants.EXP3, exp3)
                            mView?.findViewById<BezierView>(R.id.exp3)?.setValue(exp3)
                        }
                    }
                }
                return false
            }
        })
        // The saved hundredths are loaded after all the listeners are attached; a key that was
        // never saved reads as 50.
        exp1 = PreferencesUtils.getInstance().getInt(Constants.EXP1, 50)
        exp2 =  PreferencesUtils.getInstance().getInt(Constants.EXP2, 50)
        exp3 =  PreferencesUtils.getInstance().getInt(Constants.EXP3, 50)
        // Each stored integer is turned back into a fraction for display, so 35 becomes 0.35
        // before it is formatted into the field.
        mView?.findViewById<EditText>(R.id.expText)?.setText(Utils.formateDouble(Utils.commRetainDouble(exp1/100.0,2)))
        mView?.findViewById<EditText>(R.id.exp2Text)?.setText(Utils.formateDouble(Utils.commRetainDouble(exp2/100.0,2)))
        mView?.findViewById<EditText>(R.id.exp3Text)?.setText(Utils.formateDouble(Utils.commRetainDouble(exp3/100.0,2)))
        // The curves are not set here; they wait for the delayed runnable, which calls
        // showWait(false) once it pushes the values in.
        showWait(true)
        // The one-second delay is the only thing that orders the curve update after view creation,
        // and it re-reads the fields when it runs.
        updateExpHandler.postDelayed(updateExpRunnable,1000)
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on this handler, so the runnable
        // cannot fire after the fragment is destroyed.
        updateExpHandler.removeCallbacksAndMessages(null)
    }
}
