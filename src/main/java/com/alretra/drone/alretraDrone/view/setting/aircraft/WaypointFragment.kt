/*
 * A settings page with a seek bar for the default altitude of new waypoints. The bar runs from 0
 * to MAX_ALT - MIN_ALT and each value is shifted by MIN_ALT, so it covers 10 to 120 m. Every
 * change is shown in the label and written to the mission through init.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment

/**
 * H501M 航点参数：新航点的默认高度（10～120 m），拖动即写入任务（h501mMission.init）。
 */
class WaypointFragment : SettingBaseFragment() {
    private var app: AlretraDroneApplication? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        app = activity?.application as? AlretraDroneApplication
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val altText = TextView(context).apply { id = R.id.waypointDefaultAltText }
        val altBar = SeekBar(context).apply {
            id = R.id.waypointDefaultAltBar
            max = MAX_ALT - MIN_ALT
            // A 50 m default gives progress 40. With no mission, 50 is assumed, and values outside
            // 10 to 120 are clamped, so 5 m shows as 10.
            progress = ((app?.h501mMission?.defaultAlt?.valueInMeters() ?: 50.0).toInt() - MIN_ALT).coerceIn(0, MAX_ALT - MIN_ALT)
        }
        altText.text = getString(R.string.waypoint_default_alt, altBar.progress + MIN_ALT)
        // The listener is attached after the initial progress is set, so opening the page does not
        // write to the mission. Later changes are written whether or not the user made them.
        altBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                altText.text = getString(R.string.waypoint_default_alt, progress + MIN_ALT)
                app?.h501mMission?.init((progress + MIN_ALT).toDouble())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        root.addView(altText)
        root.addView(altBar)
        return root
    }

    companion object {
        private const val MIN_ALT = 10
        private const val MAX_ALT = 120
    }
}
