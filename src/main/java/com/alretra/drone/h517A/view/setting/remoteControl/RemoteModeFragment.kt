/*
 * Shows the remote control settings: an operating-mode picker in a drop-down popup, three speed
 * seek bars with a reset button, an unlock-take-off switch, and a toggle into a nested
 * feel-settings child fragment. Every control reads its starting value from PreferencesUtils and
 * writes back as soon as the user changes it, so the preference store is the shared state between
 * visits. onCreateView must run first, because it inflates mView and every later lookup goes
 * through it. The scroll view and the child-fragment frame swap visibility, so only one of them
 * shows at a time.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class RemoteModeFragment : SettingBaseFragment(){
    private var mView: View? = null
    /**
     * Display strings for the mode popup; an entry's index is the number stored as the remote
     * mode, so the order of the entries must match the mapping in getUnit.
     */
    private var parameterList: MutableList<String>? = null
    /**
     * Created in initParameterList and null before that; every call goes through ?., so a dismiss
     * before creation does nothing.
     */
    private var mSpinerPopWindowRemote: SpinerPopWindow<String>? = null
    /**
     * Non-null exactly while the feel child fragment is shown; toremoteFeelFragment uses it as its
     * open/closed flag.
     */
    private var remoteFeelFragment: RemoteFeelFragment? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null


    /**
     * Host callback, fired only when the feel settings open, never when they close.
     */
    interface RemoteListener{
        fun intoFeelSetting()
    }
    var mListerner:RemoteListener?=null

    fun setRemoteListener(mListerner:RemoteListener){
        this.mListerner = mListerner
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mView = inflater.inflate(R.layout.h517a_setting_remote_mode, container, false)

        // activity!! throws if the fragment is not attached, and the cast requires the application
        // to be a AlretraDroneApplication.
        app = activity!!.application as AlretraDroneApplication
        drone = app?.drone
        // initView builds the popup and fills in the stored mode; controlInitView then wires the
        // seek bars and loads their saved values.
        initView()
        controlInitView()
        // Touching the scroll view closes the mode drop-down
        mView?.findViewById<ScrollView>(R.id.hremodeScrollview)?.setOnTouchListener(object:View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                mSpinerPopWindowRemote?.dismiss()
                // Returning false leaves the touch unconsumed, so the scroll view still scrolls
                // while the popup closes.
                return false
            }
        })
        // The feel row is made visible only when the SHOWEXP preference is true; otherwise it
        // keeps whatever visibility the layout gives it.
        if (PreferencesUtils.getInstance().getBoolean( "SHOWEXP", false)) {
            mView?.findViewById<View>(R.id.remoteFeelLine)?.setVisibility(View.VISIBLE)
            mView?.findViewById<LinearLayout>(R.id.remoteFeel)?.setVisibility(View.VISIBLE)

        }
        return mView
    }

    fun initView(){
        initParameterList()
        getUnit()

        mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.setOnClickListener {
            // The width is read at click time, after layout, so the popup matches the spinner's
            // width; width!! throws if the spinner view is missing.
            val width = mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.width
            LogX.e("---->  $width ")
            mSpinerPopWindowRemote?.width = width!!
            // A non-focusable popup does not take focus, which is why it is closed explicitly on
            // scroll touch, item click, onStop and onDestroy.
            mSpinerPopWindowRemote?.isFocusable = false
            mSpinerPopWindowRemote?.isClippingEnabled = false
            mSpinerPopWindowRemote?.showAsDropDown(mView?.findViewById<TextView>(R.id.operatingModeSpinner))
        }

        mView?.findViewById<LinearLayout>(R.id.remoteFeel)?.setOnClickListener{
            toremoteFeelFragment()

        }
        mView?.findViewById<LinearLayout>(R.id.llUnlockTakeOff)?.visibility = View.VISIBLE
        mView?.findViewById<View>(R.id.vUnlockTakeOffLine)?.visibility = View.VISIBLE
        // The switch is restored from the stored flag, which defaults to false when the key has
        // never been written.
        setUnlockTakeOffStatus(PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false))
        mView?.findViewById<ImageView>(R.id.isUnlockTakeOff)?.setOnClickListener{
            // The toggle reads the stored value rather than the icon, so the preference is the
            // source of truth and the switch flips it each tap.
            if (PreferencesUtils.getInstance().getBoolean(Constants.H_UNLOCK_TAKE_OFF, false)){
                setUnlockTakeOffStatus(false)
            }else{
                setUnlockTakeOffStatus(true)
            }
        }

    }
    private fun initParameterList(){
        parameterList = java.util.ArrayList()
        parameterList!!.add(getString(R.string.setting_remote_us))
        parameterList!!.add(getString(R.string.setting_remote_jp))
        mSpinerPopWindowRemote =
            SpinerPopWindow(activity as Activity?, parameterList, itemClickListener)
    }

    private fun getUnit(){
        // Stored 0 and 1 map to the two list entries, and 2 maps to a third string; any other
        // value leaves the text as the layout set it. For example, a stored 1 shows the second
        // list entry.
        val model = PreferencesUtils.getInstance().getInt( Constants.H517A_REMOTE_MODE, 0)
        when(model){
            0-> mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.setText(getString(R.string.setting_remote_us))
            1-> mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.setText(getString(R.string.setting_remote_jp))
            2 -> mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.setText(getString(R.string.h517_setting_aircraft_29))
        }

    }

    /**
     * Lets code outside the fragment close the mode popup.
     */
    fun dismissSpinerPopWindow(){
        mSpinerPopWindowRemote?.dismiss()
    }

    private val itemClickListener = object : AdapterView.OnItemClickListener {
        // The clicked position is stored directly as the mode, so picking the second entry stores
        // 1, which getUnit maps back to the same text on the next visit.
        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, l: Long) {
            mSpinerPopWindowRemote?.dismiss()
            LogX.e("parameterList----->" + parameterList?.get(position))
            mView?.findViewById<TextView>(R.id.operatingModeSpinner)?.setText(parameterList?.get(position))
            PreferencesUtils.getInstance().putInt( Constants.H517A_REMOTE_MODE, position)

        }
    }

    override fun onStop() {
        mSpinerPopWindowRemote?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mSpinerPopWindowRemote?.dismiss()
        super.onDestroy()
    }

    /**
     * Back acts as a toggle: it closes the feel page if it is shown, and opens it if it is not.
     */
    fun mBack(){
        toremoteFeelFragment()
    }

    /**
     * Opening creates the child fragment, hides the scroll view and shows the frame; closing
     * removes it and reverses both. commitAllowingStateLoss lets the transaction run even after
     * state is saved, at the cost of losing it on restore.
     */
    private fun toremoteFeelFragment(){
        if (remoteFeelFragment == null) {
            mListerner?.intoFeelSetting()
            mView?.findViewById<ScrollView>(R.id.hremodeScrollview)?.setVisibility(View.GONE)
            mView?.findViewById<FrameLayout>(R.id.settingRemodeFarme)?.setVisibility(View.VISIBLE)
            remoteFeelFragment = RemoteFeelFragment()
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(com.exo.flyblackhawk.R.id.settingRemodeFarme, remoteFeelFragment!!).commitAllowingStateLoss()

        } else if (remoteFeelFragment != null && activity != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(remoteFeelFragment!!).commitAllowingStateLoss()
            remoteFeelFragment = null
            mView?.findViewById<ScrollView>(R.id.hremodeScrollview)?.setVisibility(View.VISIBLE)
            mView?.findViewById<FrameLayout>(R.id.settingRemodeFarme)?.setVisibility(View.GONE)
        }
    }

    private fun controlInitView(){
        // The minimum of 10 is set before getPrefrence applies stored progress, so it governs the
        // range those values land in.
        mView?.findViewById<IndicatorSeekBar>(R.id.verticalBar)?.setMin(10F)
        mView?.findViewById<IndicatorSeekBar>(R.id.verticalBar)?.setOnSeekChangeListener(object :OnSeekChangeListener{
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                // progress!! throws if the listener is called with a null seek bar.
                val progress = seekBar?.getProgress()
                val view = mView
                if (view != null) {
                    view?.findViewById<IndicatorSeekBar>(R.id.verticalBar)?.setProgress(progress!!.toFloat())
                }
                // The value is saved only when the drag ends, so each gesture makes one write and
                // onSeeking does nothing.
                PreferencesUtils.getInstance().putInt( "SETTING_MAX_VERTICAL_SPEED", progress!!)

            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // Same pattern as the vertical bar, stored under its own key.
        mView?.findViewById<IndicatorSeekBar>(R.id.horizintalBar)?.setMin(10F)
        mView?.findViewById<IndicatorSeekBar>(R.id.horizintalBar)?.setOnSeekChangeListener(object :OnSeekChangeListener{
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar?.getProgress()
                val view = mView
                if (view != null) {
                    view?.findViewById<IndicatorSeekBar>(R.id.horizintalBar)?.setProgress(progress!!.toFloat())
                }
                PreferencesUtils.getInstance().putInt( "SETTING_MAX_HORIZINTAL_SPEED", progress!!)
            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // Same pattern again, for the course speed.
        mView?.findViewById<IndicatorSeekBar>(R.id.courseBar)?.setMin(10F)
        mView?.findViewById<IndicatorSeekBar>(R.id.courseBar)?.setOnSeekChangeListener(object :OnSeekChangeListener{
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progress = seekBar?.getProgress()
                val view = mView
                if (view != null) {
                    view?.findViewById<IndicatorSeekBar>(R.id.courseBar)?.setProgress(progress!!.toFloat())
                }
                PreferencesUtils.getInstance().putInt( "SETTING_MAX_COURSE_SPEED", progress!!)
            }

            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }
        })
        // Saved values are loaded after the minimums and listeners are set up.
        getPrefrence()
        mView?.findViewById<TextView>(R.id.cloudDefault)?.setOnClickListener{
            setDefault()
        }
    }

    private fun getPrefrence(){
        // A missing key falls back to 100, the same value setDefault writes.
        var value = PreferencesUtils.getInstance().getInt( "SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.verticalBar)?.setProgress(value!!.toFloat())
        value = PreferencesUtils.getInstance().getInt( "SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.horizintalBar)?.setProgress(value!!.toFloat())
        value = PreferencesUtils.getInstance().getInt( "SETTING_MAX_COURSE_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.courseBar)?.setProgress(value!!.toFloat())
    }

    /**
     * Writes each preference and its bar together, so the view and the store agree after a reset.
     */
    private fun setDefault(){
        PreferencesUtils.getInstance().putInt( "SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.verticalBar)?.setProgress(100F)
        PreferencesUtils.getInstance().putInt( "SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.horizintalBar)?.setProgress(100F)
        PreferencesUtils.getInstance().putInt( "SETTING_MAX_COURSE_SPEED", 100)
        mView?.findViewById<IndicatorSeekBar>(R.id.courseBar)?.setProgress(100F)
    }

    /**
     * Callers pass the desired new state; the method updates both the icon and the stored flag so
     * the two cannot drift apart.
     */
    private fun setUnlockTakeOffStatus(unlockTakeOff: Boolean){
        if (unlockTakeOff){
            mView?.findViewById<ImageView>(R.id.isUnlockTakeOff)?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean( Constants.H_UNLOCK_TAKE_OFF, true)
        }else{
            mView?.findViewById<ImageView>(R.id.isUnlockTakeOff)?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean( Constants.H_UNLOCK_TAKE_OFF, false)
        }

    }
}
