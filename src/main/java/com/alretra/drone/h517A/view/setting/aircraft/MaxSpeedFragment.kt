/*
 * Lets the user set three maximum speed percentages (vertical, horizontal and course), each with a
 * SeekBar and a percent label, and keeps them in PreferencesUtils under
 * SETTING_MAX_VERTICAL_SPEED, SETTING_MAX_HORIZINTAL_SPEED and SETTING_MAX_COURSE_SPEED.
 * onCreateView inflates the layout and calls initView. initView attaches listeners to all three
 * bars, then loads the saved values through getPrefrence and wires the cloudDefault text to
 * setDefault. Labels follow a bar while it moves, but a value is written only when the user lifts
 * the finger or when defaults are restored. Stored and shown values always equal bar progress plus
 * 10.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class MaxSpeedFragment : SettingBaseFragment() {
    private var drone: AlretraDrone? = null
    var app: AlretraDroneApplication? = null
    private var mView: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept in mView because every listener and helper finds its widgets
        // through it, so initView must run after this assignment.
        mView = inflater.inflate(R.layout.setting_max_speed, container, false)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone

        initView()

        return mView
    }

    private fun initView() {

        // Bar position 0 stands for 10%, so every shown or stored value is offset by 10
        mView?.findViewById<SeekBar>(R.id.verticalBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs on every progress change, including changes made by code in getPrefrence and
            // setDefault, so the label stays in step with the bar. It never writes the preference;
            // for progress 35 the label reads 45%.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                mView?.findViewById<TextView>(R.id.verticalSpeek)?.text = (progress + 10).toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Runs only when a user drag ends, so this is the one place a dragged value is saved.
            // A bar left at 0 stores 10.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                var progress = seekBar.progress
                progress += 10
                mView?.findViewById<TextView>(R.id.verticalSpeek)?.text = progress.toString() + "%"
                PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED",progress);
            }
        })

        mView?.findViewById<SeekBar>(R.id.horizintalBar)?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                mView?.findViewById<TextView>(R.id.horizintalSpeed)?.text =
                    (progress + 10).toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                var progress = seekBar.progress
                progress += 10
                mView?.findViewById<TextView>(R.id.horizintalSpeed)?.text = progress.toString() + "%"
                PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED",progress);
            }
        })

        mView?.findViewById<SeekBar>(R.id.courseBar)?.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                mView?.findViewById<TextView>(R.id.courseSpeek)?.text = (progress + 10).toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                var progress = seekBar.progress
                progress += 10
                mView?.findViewById<TextView>(R.id.courseSpeek)?.text = progress.toString() + "%"
                PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED",progress);
            }
        })

        // Listeners are attached before the saved values are loaded, so the progress set in
        // getPrefrence also reaches onProgressChanged. onStopTrackingTouch does not fire for that,
        // so nothing is written back during loading.
        getPrefrence()


        mView?.findViewById<TextView>(R.id.cloudDefault)?.setOnClickListener {
            setDefault()
        }


    }

    /**
     * Reads each stored percentage, using 100 when the key is absent, and subtracts 10 to get the
     * bar position. For a stored 55 the bar goes to 45 and the label reads 55%; with nothing
     * stored the bar goes to 90 and the label reads 100%.
     */
    private fun getPrefrence(){
        var progress =PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.verticalBar)?.progress = progress - 10
        mView?.findViewById<TextView>(R.id.verticalSpeek)?.text =  progress.toString() + "%"
        progress =PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.horizintalBar)?.progress = progress - 10
        mView?.findViewById<TextView>(R.id.horizintalSpeed)?.text =  progress.toString() + "%"
        progress =PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.courseBar)?.progress = progress - 10
        mView?.findViewById<TextView>(R.id.courseSpeek)?.text =  progress.toString() + "%"

    }

    /**
     * Restores 100% on all three axes by storing 100 and setting progress to 90, which is 100
     * minus the offset of 10. Setting progress from code does not call onStopTrackingTouch, so
     * each preference is written here directly.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.verticalBar)?.progress = 90
        mView?.findViewById<TextView>(R.id.verticalSpeek)?.text = "100%"

        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.horizintalBar)?.progress = 90
        mView?.findViewById<TextView>(R.id.horizintalSpeed)?.text = "100%"

        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED",100)
        mView?.findViewById<SeekBar>(R.id.courseBar)?.progress = 90
        mView?.findViewById<TextView>(R.id.courseSpeek)?.text = "100%"

    }


}
