/*
 * Shows the map settings screen and keeps its controls in step with stored preferences. Each
 * control writes a boolean or int into PreferencesUtils under a fixed key, and getPreference and
 * setSeekBarValue read those keys back to set the widgets' checked state and progress.
 * onCreateView inflates the layout, takes the drone from the application, wires the listeners in
 * initView and then syncs the widgets. That order matters because initView dereferences drone. The
 * map type row swaps the settings scroll view for a child H501MMapTypeFragment and back, and the
 * "inside" choice is stored only after a confirmation dialog.
 */
package com.alretra.drone.alretraDrone.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.SeekBar

import com.exo.flyblackhawk.R
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class H501MMapSettingFragment : SettingBaseFragment() {

    /**
     * Non-null while the map type panel is open or still animating closed; addAirCraft uses this
     * nullness to choose between opening and closing the panel.
     */
    private var mapTypeFragment: H501MMapTypeFragment? = null
    /**
     * Mirrors the "map_line_seekbar" preference. The add and reduce buttons keep it within 0..100.
     */
    internal var seekbarValue: Int = 0
    internal var view: View? = null
    private var isChanging: Boolean = false

    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null

    /**
     * Every click is stored at once. The two inside rows open a dialog instead of storing. Any
     * other id, such as the calibration radios, falls through to getPreference, which re-syncs all
     * widgets from storage, because calibration is stored by the RadioGroup listener.
     */
    inner class radioClick : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.mapCenterRadioOpen -> PreferencesUtils.getInstance().putBoolean("mapCenterRadioOpenClose_207s", true)
                R.id.mapCenterRadioClose -> PreferencesUtils.getInstance().putBoolean("mapCenterRadioOpenClose_207s", false)
                R.id.mapGuideRadioOpen -> PreferencesUtils.getInstance().putBoolean("mapGuideRadioOpenClose", true)
                R.id.mapGuideRadioClose -> PreferencesUtils.getInstance().putBoolean("mapGuideRadioOpenClose", false)
                R.id.insideYesLay -> showDeleteDialog(1, resources.getString(R.string.map_tip3))
                R.id.insideNoLay -> showDeleteDialog(2, resources.getString(R.string.map_tip5))
                R.id.LngLatShow -> PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", true)
                R.id.LngLatClose -> PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", false)
                else -> getPreference()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must be inflated before anything else, because every later lookup goes
        // through this root view.
        view = inflater.inflate(R.layout.h501m_setting_map_ransfer, container, false)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // Listeners are registered before getPreference sets checked states. Setting a radio's
        // checked state from code also fires onCheckedChange, which writes back the calibration
        // value it just read.
        initView()
        getPreference()
        // Main header state. addAirCraft restores it when the map type panel closes.
        setHead(view, false, "", true)
        return view
    }

    fun initView() {
        // Add and reduce share one listener that tells them apart by view id.
        view?.findViewById<ImageView>(R.id.add)?.setOnClickListener(seebarListener)
        view?.findViewById<ImageView>(R.id.reduce)?.setOnClickListener(seebarListener)
        view?.findViewById<LinearLayout>(R.id.setMapType)?.setOnClickListener { addAirCraft() }

        view?.findViewById<LinearLayout>(R.id.insideYesLay)?.setOnClickListener(radioClick())
        view?.findViewById<LinearLayout>(R.id.insideNoLay)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapCalibrationRadioOpen)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapCalibrationRadioClose)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapCenterRadioOpen)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapCenterRadioClose)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapGuideRadioOpen)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.mapGuideRadioClose)?.setOnClickListener(radioClick())
        // The seek bar saves only when a drag ends, so intermediate positions are never stored.
        view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.setOnSeekBarChangeListener(mSseekarListener)
        view?.findViewById<RadioGroup>(R.id.radioGroup1)?.setOnCheckedChangeListener(onCheckedChange)
        view?.findViewById<RadioButton>(R.id.LngLatShow)?.setOnClickListener(radioClick())
        view?.findViewById<RadioButton>(R.id.LngLatClose)?.setOnClickListener(radioClick())

        // Loads the stored line value, or 50 if none is stored, into the seek bar.
        setSeekBarValue()
        //H717CK支持显示经纬度
        if ("H717CK" == drone!!.airBaseParameters.airSelectMode) {
            // The latitude and longitude rows are made visible only when airSelectMode equals
            // "H717CK". For any other mode they keep the visibility set in the layout. drone must
            // be non-null here, or the !! throws.
            view?.findViewById<View>(R.id.showLngLatLine)?.setVisibility(View.VISIBLE)
            view?.findViewById<LinearLayout>(R.id.showLngLatLay)?.setVisibility(View.VISIBLE)
        }

    }

    /**
     * Fires for both user taps and checked states set from code. Only the two calibration ids are
     * stored, and other ids in the group are ignored.
     */
    private val onCheckedChange = RadioGroup.OnCheckedChangeListener { _, selectedid ->
        when (selectedid) {
            R.id.mapCalibrationRadioClose -> PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_207s", false)
            R.id.mapCalibrationRadioOpen -> PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_207s", true)
        }
    }

    /**
     * Moves the value in steps of 5 and clamps it, so 98 becomes 100 rather than 103, and 3
     * becomes 0. The value is saved first and then read back by setSeekBarValue to move the bar.
     * Moving the bar from code reaches only the empty onProgressChanged, so nothing is saved
     * twice.
     */
    private var seebarListener = View.OnClickListener { v ->
        if (v.id == R.id.add) {
            seekbarValue += 5
            if (seekbarValue > 100) seekbarValue = 100
        } else if (v.id == R.id.reduce) {
            seekbarValue -= 5
            if (seekbarValue < 0) seekbarValue = 0
        }
        PreferencesUtils.getInstance().putInt("map_line_seekbar", seekbarValue)
        setSeekBarValue()
    }

//拉动的进度条
    var mSseekarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar,
            progress: Int,
            fromUser: Boolean
        ) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

            // Marks that a touch drag is in progress until onStopTrackingTouch clears it.
            isChanging = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

            // Syncs the field with the final drag position so that a later add or reduce steps
            // from there.
            seekbarValue = seekBar.progress
            PreferencesUtils.getInstance().putInt("map_line_seekbar", seekBar.progress)
            isChanging = false
        }
    }


    /**
     * Reads each flag, defaulting to false, and checks the matching radio. For the paired radios
     * the other button is also cleared explicitly.
     */
    fun getPreference() {
        val isOpenCalibration = PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_207s", false)
        val isOpenCenter = PreferencesUtils.getInstance().getBoolean("mapCenterRadioOpenClose_207s", false)
        val isGuide = PreferencesUtils.getInstance().getBoolean("mapGuideRadioOpenClose", false)
        val isNormal = PreferencesUtils.getInstance().getInt("mapNormalSatelliteNightModel_207s", 1)
        val isLngLatShow = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        if (isOpenCalibration) {
            view?.findViewById<RadioButton>(R.id.mapCalibrationRadioOpen)?.isChecked = true
        } else {
            view?.findViewById<RadioButton>(R.id.mapCalibrationRadioClose)?.isChecked = true
        }
        if (isOpenCenter) {
            view?.findViewById<RadioButton>(R.id.mapCenterRadioOpen)?.isChecked = true
            view?.findViewById<RadioButton>(R.id.mapCenterRadioClose)?.isChecked = false
        } else {
            view?.findViewById<RadioButton>(R.id.mapCenterRadioClose)?.isChecked = true
            view?.findViewById<RadioButton>(R.id.mapCenterRadioOpen)?.isChecked = false
        }
        if (isGuide) {
            view?.findViewById<RadioButton>(R.id.mapGuideRadioOpen)?.isChecked = true
            view?.findViewById<RadioButton>(R.id.mapGuideRadioClose)?.isChecked = false
        } else {
            view?.findViewById<RadioButton>(R.id.mapGuideRadioClose)?.isChecked = true
            view?.findViewById<RadioButton>(R.id.mapGuideRadioOpen)?.isChecked = false
        }
        // The inside pair follows MAP_USER_SET_TYPE, defaulting to No when nothing is stored.
        val isInside = PreferencesUtils.getInstance().getBoolean("MAP_USER_SET_TYPE", false)
        view?.findViewById<RadioButton>(R.id.insideYes)?.isChecked = isInside
        view?.findViewById<RadioButton>(R.id.insideNo)?.isChecked = !isInside

        if (isLngLatShow){
            view?.findViewById<RadioButton>(R.id.LngLatShow)?.isChecked = true
            view?.findViewById<RadioButton>(R.id.LngLatClose)?.isChecked = false
        }else{
            view?.findViewById<RadioButton>(R.id.LngLatShow)?.isChecked = false
            view?.findViewById<RadioButton>(R.id.LngLatClose)?.isChecked = true
        }

    }

    private fun setSeekBarValue() {// 获得进度条上的值
        // Falls back to 50 when no value has been stored yet.
        seekbarValue = PreferencesUtils.getInstance().getInt("map_line_seekbar", 50)
        view?.findViewById<SeekBar>(R.id.alretraMapSeekbar)?.progress = seekbarValue
    }

    /**
     * Works as a toggle. While mapTypeFragment is null it opens the panel, and otherwise it closes
     * it.
     */
    fun addAirCraft() {
        if (mapTypeFragment == null) {
            view?.findViewById<ScrollView>(R.id.mapSetView)?.setVisibility(View.GONE)
            view?.findViewById<FrameLayout>(R.id.mapTypeFragment)?.setVisibility(View.VISIBLE)
            // The slide-in animation is skipped when there is no activity to load it from, but the
            // panel is still shown.
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in)
                view?.findViewById<FrameLayout>(R.id.mapTypeFragment)?.startAnimation(animation)
            }
            mapTypeFragment = H501MMapTypeFragment()
            // commitAllowingStateLoss lets the transaction go through even after the state has
            // been saved, instead of throwing.
            childFragmentManager.beginTransaction().replace(
                R.id.mapTypeFragment, mapTypeFragment!!
            ).commitAllowingStateLoss()
            // The header switches to the map mode title, and the back button is rebound to
            // addAirCraft so that pressing it closes the panel.
            setHead(view, true, getString(R.string.setting_map_mode), true)
            (view?.findViewById<View>(R.id.settingBack) as ImageView).setOnClickListener { addAirCraft() }
        } else {
            // Restores the same header state that onCreateView set.
            setHead(view, false, "", true)
            if (mapTypeFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_out)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                    }

                    override fun onAnimationRepeat(animation: Animation) {
                    }

                    // The child is removed and the reference cleared only once the slide-out ends.
                    // Until then mapTypeFragment stays non-null, so another tap during the
                    // animation enters this close branch again.
                    override fun onAnimationEnd(animation: Animation) {
                        view?.findViewById<FrameLayout>(R.id.mapTypeFragment)?.setVisibility(View.GONE)
                        childFragmentManager
                            .beginTransaction()
                            .remove(mapTypeFragment!!)
                            .commitAllowingStateLoss()
                        mapTypeFragment = null
                    }
                })
                view?.findViewById<FrameLayout>(R.id.mapTypeFragment)?.startAnimation(animation)
                // The settings list is shown at once and fades in while the panel slides out over
                // it.
                view?.findViewById<ScrollView>(R.id.mapSetView)?.setVisibility(View.VISIBLE)
                val animation1 = AnimationUtils.loadAnimation(activity, R.anim.h501m_setting_in_alpha)
                view?.findViewById<ScrollView>(R.id.mapSetView)?.startAnimation(animation1)
            }

        }
    }


    /**
     * Stores the choice only on confirm. MAP_IS_USER_SET_TYPE becomes true either way, and
     * MAP_USER_SET_TYPE becomes true for type 1 and false for any other type. Cancel stores
     * nothing and leaves the radios as they are.
     */
    private fun showDeleteDialog(type : Int,tips: String) {
        val dialog = MapChooseDialog(
            activity, resources.getString(R.string.title_alert), tips
            ,resources.getString(R.string.ok), resources.getString(R.string.cancel), 0
        )
        // The dialog is shown before its listener is attached, so confirm and cancel rely on the
        // listener being set before the user taps.
        dialog.show(activity)
        dialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {

            override fun doConfirm() {
                PreferencesUtils.getInstance().putBoolean("MAP_IS_USER_SET_TYPE",true)
                if (type == 1){
                    PreferencesUtils.getInstance().putBoolean("MAP_USER_SET_TYPE",true)
                    // The radios are updated only here, after the value is stored, so the screen
                    // matches what was saved.
                    view?.findViewById<RadioButton>(R.id.insideYes)?.isChecked = true
                    view?.findViewById<RadioButton>(R.id.insideNo)?.isChecked = false
                }else {
                    PreferencesUtils.getInstance().putBoolean("MAP_USER_SET_TYPE",false)
                    view?.findViewById<RadioButton>(R.id.insideYes)?.isChecked = false
                    view?.findViewById<RadioButton>(R.id.insideNo)?.isChecked = true
                }



                dialog.dismiss()
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
    }

}
