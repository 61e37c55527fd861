/*
 * Lets the user set three maximum speed limits (vertical, horizontal and course), each shown as a
 * percentage equal to seek bar progress plus 10. Dragging a bar updates only its label, and
 * releasing it writes the percentage to PreferencesUtils under that bar's own key. getPrefrence
 * reads the stored values back into the bars and labels, and setDefault resets all three to 100.
 * The view must be inflated before initView runs, because every lookup goes through mView.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone

class MaxSpeedFragment() : SettingBaseFragment() {
    /**
     * Inflated layout root; every findViewById in this class goes through it with safe calls, so
     * lookups made while it is null do nothing.
     */
    private var mView: View? = null
    var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.setting_max_speed, container, false)
        // Casts the application to AlretraDroneApplication to reach its drone handle.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        initView()
        return mView
    }

    private fun initView() {
        mView?.findViewById<SeekBar?>(R.id.verticalBar)?.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Fires on every progress step, so only the label changes here and saving waits
                // until the user lets go; for example, progress 40 shows 50%.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    (progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.verticalSpeek)?.text = "$it%"
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Persists once per drag using the same plus-10 mapping, so the stored value
                // always equals the shown percentage; for example, progress 90 stores 100.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    (seekBar.progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.verticalSpeek)?.text = "$it%"
                        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", it)
                    }
                }
            })
        }
        mView?.findViewById<SeekBar?>(R.id.horizintalBar)?.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    (progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.horizintalSpeed)?.text = "$it%"
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    (seekBar.progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.horizintalSpeed)?.text = "$it%"
                        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", it)
                    }
                }

            })
        }
        // The course bar follows the same pattern, with its own label and preference key.
        mView?.findViewById<SeekBar?>(R.id.courseBar)?.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    (progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.courseSpeek)?.text = "$it%"
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    (seekBar.progress + 10).let {
                        mView?.findViewById<TextView?>(R.id.courseSpeek)?.text = "$it%"
                        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", it)
                    }
                }
            })
        }
        // Runs after the listeners are attached, so the progress assignments in getPrefrence can
        // also fire onProgressChanged, which writes the same label text again.
        getPrefrence()

        mView?.findViewById<TextView?>(R.id.cloudDefault)?.setOnClickListener {
            setDefault()
        }
    }

    /**
     * Keys that were never set default to 100, which becomes progress 90; a stored value of 10
     * maps to progress 0.
     */
    private fun getPrefrence() {
        PreferencesUtils.getInstance().getInt("SETTING_MAX_VERTICAL_SPEED", 100).let {
            mView?.findViewById<SeekBar?>(R.id.verticalBar)?.progress = it - 10
            mView?.findViewById<TextView?>(R.id.verticalSpeek)?.text = "$it%"
        }
        PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 100).let {
            mView?.findViewById<SeekBar?>(R.id.horizintalBar)?.progress = it - 10
            mView?.findViewById<TextView?>(R.id.horizintalSpeed)?.text = "$it%"
        }
        PreferencesUtils.getInstance().getInt("SETTING_MAX_COURSE_SPEED", 100).let {
            mView?.findViewById<SeekBar?>(R.id.courseBar)?.progress = it - 10
            mView?.findViewById<TextView?>(R.id.courseSpeek)?.text = "$it%"

        }
    }

    /**
     * Writes 100 to all three keys and sets each bar to 90 directly, matching the plus-10 mapping
     * without needing a drag to save.
     */
    private fun setDefault() {
        PreferencesUtils.getInstance().putInt("SETTING_MAX_VERTICAL_SPEED", 100)
        mView?.findViewById<SeekBar?>(R.id.verticalBar)?.progress = 90
        mView?.findViewById<TextView?>(R.id.verticalSpeek)?.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_HORIZINTAL_SPEED", 100)
        mView?.findViewById<SeekBar?>(R.id.horizintalBar)?.progress = 90
        mView?.findViewById<TextView?>(R.id.horizintalSpeed)?.text = "100%"
        PreferencesUtils.getInstance().putInt("SETTING_MAX_COURSE_SPEED", 100)
        mView?.findViewById<SeekBar?>(R.id.courseBar)?.progress = 90
        mView?.findViewById<TextView?>(R.id.courseSpeek)?.text = "100%"
    }
}
