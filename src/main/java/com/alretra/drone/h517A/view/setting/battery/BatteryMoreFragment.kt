/*
 * Battery details page made of a single TextView. It reads the drone's battery object and fills
 * battery_more_info with the battery type and six yes/no states. It redraws on drone events while
 * the view exists.
 */
package com.alretra.drone.h517A.view.setting.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * 电池“更多”页：电池型号及飞机回传的电池状态（自放电、老化、长期未用、系统保护、未知电池、通讯异常），
 * 随飞机消息刷新。
 */
class BatteryMoreFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    private var infoText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is null when the application is not AlretraDroneApplication, and then nothing is
        // shown and no listener is registered.
        drone = (activity?.application as? AlretraDroneApplication)?.drone
        infoText = TextView(inflater.context).apply { id = R.id.batteryMoreInfo }
        showBattery()
        // Registered here and removed in onDestroyView, so registration follows the view's
        // lifetime.
        drone?.events?.addDroneListener(this)
        return infoText
    }

    private fun showBattery() {
        val battery = drone?.battery ?: return
        // Turns each flag into the yes or no string. The communication-error code counts as yes
        // for any nonzero value.
        fun state(b: Boolean) = getString(if (b) R.string.battery_more_yes else R.string.battery_more_no)
        infoText?.text = getString(
            R.string.battery_more_info,
            battery.batteryType,
            state(battery.isBatteryXundian),
            state(battery.isBatteryOld),
            state(battery.isLongUnUsedBattery),
            state(battery.isSystemProtection),
            state(battery.unKnowBattery),
            state(battery.batteryCommunicationError != 0)
        )
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, mObjece: Any?) {
        // Any event type triggers a full redraw, posted with runOnUiThread. Once the fragment is
        // detached, activity is null and the event is ignored.
        activity?.runOnUiThread { showBattery() }
    }

    override fun onDestroyView() {
        drone?.events?.removeDroneListener(this)
        super.onDestroyView()
    }
}
