/*
 * Shows a drone battery screen with four voltage bars, remaining capacity, total voltage,
 * temperature, remaining flight time and a status text. It also has a low-battery switch stored in
 * preferences and a "more" child page. onCreateView binds the layout, registers the fragment as a
 * drone listener and hides bars the aircraft type does not use. If the aircraft is already
 * connected, it fills the values at once. After that, ALRETRA_BATTERY events refresh the screen
 * through setBatteryValue, which hands H717 types to setBatteryValueH717B, and a disconnection
 * event resets every field to zero text. The listener added in onCreateView is removed in
 * onDestroy.
 */
package com.alretra.drone.h517A.view.setting.battery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingBatteryBinding
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirType

/**
 * Serves as both the settings page and the drone event sink; mVDBind is set only in onCreateView,
 * so every view access goes through ?. and does nothing while it is null.
 */
class BatterySettingFragment : SettingBaseFragment(),
    AlretraDroneInterfaces.OnDroneListener {
    /**
     * Lower edge of the window that the readings v1..v4 are clamped into: it is subtracted from
     * each reading, so a reading of 34 or less counts as 0.
     */
    private var minVol = 34
    /**
     * Upper edge of the window: with minVol 34 the span maxTemp is 43 − 34 = 9, so a reading of 43
     * or more counts as 9.
     */
    private var maxVol = 43
    /**
     * Non-null exactly while the "more" page is attached; addBatteryMore uses it as its toggle
     * state.
     */
    private var mBatteryMoreFragment: BatteryMoreFragment? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var mVDBind: H517aSettingBatteryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingBatteryBinding.inflate(inflater)
        // Requires an attached activity whose application is a AlretraDroneApplication, because the
        // non-null cast throws otherwise.
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // Registered before any value is filled, so battery events from this point on update the
        // views.
        drone?.events?.addDroneListener(this)
        initView()
        setHead(mVDBind?.root, false, "", true, false)
        // Two-battery types keep only bars one and two and make batterySuiLay invisible, while
        // three-battery types drop only bar four. This hiding matches the bars that
        // setBatteryValueH717B fills per type.
        if (AirType.isBattery2PlaneType(drone)) {
            mVDBind?.batteryFourProgressBar?.visibility = View.GONE
            mVDBind?.batteryFourText?.visibility = View.GONE
            mVDBind?.batteryThreeProgressBar?.visibility = View.GONE
            mVDBind?.batteryThreeText?.visibility = View.GONE
            mVDBind?.batterySuiLay?.visibility = View.INVISIBLE
        } else if (AirType.isBattery3PlaneType(drone)) {
            mVDBind?.batteryFourProgressBar?.visibility = View.GONE
            mVDBind?.batteryFourText?.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the space of these views, so the rest of the layout
        // does not shift.
        if (AirType.is817Dor817DRAirPlanType(drone)) {
            mVDBind?.batteryTemperature?.visibility = View.INVISIBLE
            mVDBind?.batteryTemText?.visibility = View.INVISIBLE
        }
        // Values are filled here only when already connected; otherwise the views keep their
        // layout defaults until the first ALRETRA_BATTERY event.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            setBatteryValue()
        }
        return mVDBind?.root
    }

    /**
     * Syncs the switch image and tip to the stored value first, then wires the click handlers.
     */
    private fun initView() {
        getPreference()
        mVDBind?.batteryMore?.setOnClickListener { addBatteryMore() }
        // Flips the stored LOWPOWER_RETURN_BACK_OFF flag (default false), then re-reads it through
        // getPreference, so the image and tip always show what was saved.
        mVDBind?.lowBatteryImage?.setOnClickListener { if (PreferencesUtils.getInstance()
                .getBoolean("LOWPOWER_RETURN_BACK_OFF",false)) {
            PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF",false)
        } else {
            PreferencesUtils.getInstance().putBoolean("LOWPOWER_RETURN_BACK_OFF",true)
        }
            getPreference() }
    }

    private fun getPreference() {
        lowpowerBackOff(PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF",false))
    }

    /**
     * false shows the off image with tip1; true shows the on image with tip2.
     */
    private fun lowpowerBackOff(isOff: Boolean) {
        if (!isOff) {
            mVDBind?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip1)
        } else {
            mVDBind?.lowBatteryImage?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.lowBatteryTip?.text = getText(R.string.low_battery_option_tip2)
        }
    }

    /**
     * Toggles the "more" page. The first call hides mapSetView, puts BatteryMoreFragment into
     * batteryFragment and turns the header into a titled back button. The next call restores the
     * header and mapSetView and removes the child. commitAllowingStateLoss lets the transaction
     * run even after state is saved.
     */
    private fun addBatteryMore() {
        if (mBatteryMoreFragment == null) {
            mVDBind?.mapSetView!!.visibility = View.GONE
            mBatteryMoreFragment = BatteryMoreFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.batteryFragment, mBatteryMoreFragment!!).commitAllowingStateLoss()
            setHead(mVDBind?.root, true, getString(R.string.alretra_more), true, false)
            val settingBack = mVDBind?.root!!.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView
            // A back click re-enters with mBatteryMoreFragment set, so it takes the closing
            // branch.
            settingBack.setOnClickListener { addBatteryMore() }
        } else {
            setHead(view, false, "", true, false)
            if (mBatteryMoreFragment != null) {
                mVDBind?.mapSetView!!.visibility = View.VISIBLE
                childFragmentManager.beginTransaction().remove(mBatteryMoreFragment!!)
                    .commitAllowingStateLoss()
                mBatteryMoreFragment = null
            }
        }
    }


    /**
     * The drone parameter shadows the field: the differential-pressure branch reads the event's
     * drone, while setBatteryValue reads the field.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            // Zeros every value so earlier readings are not left on screen after link loss; the
            // status falls back to the cloudStatusGood text.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mVDBind?.batteryOneText?.text = "0V"
                mVDBind?.batteryOneProgressBar?.progress = 0
                mVDBind?.batteryTwoText?.text = "0V"
                mVDBind?.batteryTwoProgressBar?.progress = 0
                mVDBind?.batteryThreeText?.text = "0V"
                mVDBind?.batteryThreeProgressBar?.progress = 0
                mVDBind?.batteryFourText?.text = "0V"
                mVDBind?.batteryFourProgressBar?.progress = 0
                mVDBind?.hasFlightTime?.text = "00:00"
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
                mVDBind?.surplusTotalPower?.text = "0mah"
                mVDBind?.surplusTotalVoltage?.text = "0V"
                mVDBind?.batteryTemperature?.text = "0°C"
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> setBatteryValue()
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY_DIFFERENTIAL_PRESSURE -> {
                // Only one state is handled here: the text turns to cloudStatusBad in red and is
                // never set back anywhere in this class.
                if (drone?.battery?.isBatteryXundian!!) {
                    mVDBind?.batteryDifferentialPressure?.text =
                        getString(R.string.cloudStatusBad)
                    mVDBind?.batteryDifferentialPressure?.setTextColor(
                        ContextCompat.getColor(
                            AlretraDroneApplication.getApplication(),
                            R.color.red
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Path for non-H717 types; it fills all four bars whatever is hidden, and hidden bars simply
     * get values nobody sees.
     */
    private fun setBatteryValue() {
        if (AirType.isH717Type(drone)) {
            setBatteryValueH717B()
        } else {
            val volume0 = drone!!.battery.voltage0
            val volume1 = drone!!.battery.voltage1
            val totalVoltage = volume1 / 100f
            val volume3 = drone!!.battery.voltage3
            val volume5 = drone!!.battery.voltage5
            val surPlusTime = drone!!.battery.voltage8
            val temperature = drone!!.battery.temperature
            val v1 = drone!!.battery.voltage6_2
            val v2 = drone!!.battery.voltage6_1
            val v3 = drone!!.battery.voltage7_2
            val v4 = drone!!.battery.voltage7_1

            // Offsets each reading by minVol and clamps it into 0..maxTemp; for example, readings
            // 38, 40, 36, 42 become 4, 6, 2, 8.
            var v1Temp = v1 - minVol
            var v2Temp = v2 - minVol
            var v3Temp = v3 - minVol
            var v4Temp = v4 - minVol
            val maxTemp = maxVol - minVol
            if (v1Temp > maxTemp) v1Temp = maxTemp
            if (v1Temp < 0) v1Temp = 0
            if (v2Temp > maxTemp) v2Temp = maxTemp
            if (v2Temp < 0) v2Temp = 0
            if (v3Temp > maxTemp) v3Temp = maxTemp
            if (v3Temp < 0) v3Temp = 0
            if (v4Temp > maxTemp) v4Temp = maxTemp
            if (v4Temp < 0) v4Temp = 0

            // Share of each cell in the remaining capacity, relative to a quarter of 3800
            val v1Temp1 = (v1Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                    * volume0 / (3800 / 4.0))
            // Each bar gets its clamped value's share of the sum, times volume0, divided by 950.
            // With 4, 6, 2, 8 (sum 20) and volume0 1900, bar one gets 4/20 × 1900/950 = 0.4, which
            // shows as 40. If all four clamp to 0 the result is NaN, which toInt turns into 0.
            val v2Temp1 = (v2Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                    * volume0 / (3800 / 4.0))
            val v3Temp1 = (v3Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                    * volume0 / (3800 / 4.0))
            val v4Temp1 = (v4Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                    * volume0 / (3800 / 4.0))

            // Display text divides the raw reading by 10 before formatting, so 38 is shown from
            // 3.8 with "V" appended.
            val v1Percentage = v1 / 10.0
            val v2Percentage = v2 / 10.0
            val v3Percentage = v3 / 10.0
            val v4Percentage = v4 / 10.0

            LogX.e("v1Temp:" + v1Temp.toDouble() + " " + (v1Temp + v2Temp + v3Temp + v4Temp) + " " + volume0 + " " + 3800 / 4.toDouble() + " ")
            LogX.e("v1:" + v1 + " " + v2 + " " + v3 + " " + v4 + " 计算后：" + v1Temp1 + " " + v2Temp1 + " " + v3Temp1 + " " + v4Temp1 + " ")

            // Progress is the share × 100, so max is 100; a share above 1.0 gives progress above
            // max, which ProgressBar clamps.
            mVDBind?.batteryOneProgressBar?.max = 100
            mVDBind?.batteryTwoProgressBar?.max = 100
            mVDBind?.batteryThreeProgressBar?.max = 100
            mVDBind?.batteryFourProgressBar?.max = 100

            // Bar four's drawable is assigned again on every refresh.
            mVDBind?.batteryFourProgressBar?.progressDrawable =
                ContextCompat.getDrawable(
                    AlretraApplication.getApplication(),
                    R.drawable.h517a_battery_progress_vertical
                )

            mVDBind?.batteryOneProgressBar?.progress = (v1Temp1 * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleOne(v1Percentage) + "V"

            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp1 * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleOne(v2Percentage) + "V"

            mVDBind?.batteryThreeProgressBar?.progress = (100 * v3Temp1).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleOne(v3Percentage) + "V"

            mVDBind?.batteryFourProgressBar?.progress = (v4Temp1 * 100).toInt()
            mVDBind?.batteryFourText?.text = Utils.formateDoubleOne(v4Percentage) + "V"

            mVDBind?.surplusTotalPower?.text = volume0.toString() + "mah"
            // The total comes from voltage1 / 100 as a Float, so 1520 shows as 15.2V.
            mVDBind?.surplusTotalVoltage?.text = totalVoltage.toString() + "V"
            // Temperature is scaled by 0.9 and truncated, so 35 shows as 31°C.
            mVDBind?.batteryTemperature?.text = (temperature * 0.9).toInt().toString() + "°C"
            mVDBind?.hasFlightTime?.text = Utils.secToTimeInt(surPlusTime)
            // Only a volume3 of exactly zero gives the good status; any other value shows the bad
            // text.
            if (volume3 == 0) {
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
            } else {
                mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusBad)
            }
        }
    }

    /**
     * Uses the same offset and clamp as setBatteryValue, but divides raw values by 1000 and shows
     * three decimals. For is717BatType it divides by 3800/3 and zeroes v4, so only three values
     * share volume0.
     */
    private fun setBatteryValueH717B() {
        val volume0 = drone!!.battery.voltage0
        val volume1 = drone!!.battery.voltage1
        val totalVoltage = volume1 / 100f
        val volume3 = drone!!.battery.voltage3
        val volume5 = drone!!.battery.voltage5
        val surPlusTime = drone!!.battery.voltage8
        val temperature = drone!!.battery.temperature
        val v1 = drone!!.battery.voltage6_2
        val v2 = drone!!.battery.voltage6_1
        val v3 = drone!!.battery.voltage7_2
        val v4 = drone!!.battery.voltage7_1

        // Readings here are in millivolts, so they are brought to tenths of a volt before the offset
        var v1Temp = v1 / 100 - minVol
        var v2Temp = v2 / 100 - minVol
        var v3Temp = v3 / 100 - minVol
        var v4Temp = v4 / 100 - minVol
        val maxTemp = maxVol - minVol
        if (v1Temp > maxTemp) v1Temp = maxTemp
        if (v1Temp < 0) v1Temp = 0
        if (v2Temp > maxTemp) v2Temp = maxTemp
        if (v2Temp < 0) v2Temp = 0
        if (v3Temp > maxTemp) v3Temp = maxTemp
        if (v3Temp < 0) v3Temp = 0
        if (v4Temp > maxTemp) v4Temp = maxTemp
        if (v4Temp < 0) v4Temp = 0

        // 717 batteries have three cells, so the fourth is ignored
        var averageVal = 3800.0 / 4
        // Worked case: clamped 4, 6, 2 with v4 forced to 0 gives sum 12. With volume0 1900 and
        // averageVal ≈ 1266.67, bar one gets 4/12 × 1900/1266.67 ≈ 0.5, which shows as 50.
        if(AirType.is717BatType(drone)) {
            averageVal = 3800.0 / 3
            v4Temp = 0
        }

        val v1Temp1 = (v1Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                * volume0 / averageVal)
        val v2Temp1 = (v2Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                * volume0 / averageVal)
        val v3Temp1 = (v3Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                * volume0 / averageVal)
        val v4Temp1 = (v4Temp.toDouble() / (v1Temp + v2Temp + v3Temp + v4Temp)
                * volume0 / averageVal)

        val v1Percentage = v1 / 1000.0
        val v2Percentage = v2 / 1000.0
        val v3Percentage = v3 / 1000.0
        val v4Percentage = v4 / 1000.0

        LogX.e("v1Temp:" + v1Temp.toDouble() + " " + (v1Temp + v2Temp + v3Temp + v4Temp) + " " + volume0 + " " + averageVal + " ")
        LogX.e("v1:" + v1 + " " + v2 + " " + v3 + " " + v4 + " 计算后：" + v1Temp1 + " " + v2Temp1 + " " + v3Temp1 + " " + v4Temp1 + " ")

        mVDBind?.batteryOneProgressBar?.max = 100
        mVDBind?.batteryTwoProgressBar?.max = 100
        mVDBind?.batteryThreeProgressBar?.max = 100
        mVDBind?.batteryFourProgressBar?.max = 100

        mVDBind?.batteryFourProgressBar?.progressDrawable =
            ContextCompat.getDrawable(
                AlretraApplication.getApplication(),
                R.drawable.h517a_battery_progress_vertical
            )

        // Fills only the bars that onCreateView left visible for the type (two, three or four);
        // unfilled bars keep whatever they showed before.
        if(AirType.isBattery2PlaneType(drone)){
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp1 * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(v1Percentage) + "V"

            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp1 * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(v2Percentage) + "V"
        }else if(AirType.isBattery3PlaneType(drone)) {
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp1 * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(v1Percentage) + "V"

            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp1 * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(v2Percentage) + "V"

            mVDBind?.batteryThreeProgressBar?.progress = (v3Temp1 * 100).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleThree(v3Percentage) + "V"
        }else{
            mVDBind?.batteryOneProgressBar?.progress = (v1Temp1 * 100).toInt()
            mVDBind?.batteryOneText?.text = Utils.formateDoubleThree(v1Percentage) + "V"

            mVDBind?.batteryTwoProgressBar?.progress = (v2Temp1 * 100).toInt()
            mVDBind?.batteryTwoText?.text = Utils.formateDoubleThree(v2Percentage) + "V"

            mVDBind?.batteryThreeProgressBar?.progress = (v3Temp1 * 100).toInt()
            mVDBind?.batteryThreeText?.text = Utils.formateDoubleThree(v3Percentage) + "V"

            mVDBind?.batteryFourProgressBar?.progress = (v4Temp1 * 100).toInt()
            mVDBind?.batteryFourText?.text = Utils.formateDoubleThree(v4Percentage) + "V"
        }



        // Summary fields use the same formulas and status rule as the non-H717 path.
        mVDBind?.surplusTotalPower?.text = volume0.toString() + "mah"
        mVDBind?.surplusTotalVoltage?.text = totalVoltage.toString() + "V"
        mVDBind?.batteryTemperature?.text = (temperature * 0.9).toInt().toString() + "°C"
        mVDBind?.hasFlightTime?.text = Utils.secToTimeInt(surPlusTime)
        if (volume3 == 0) {
            mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusGood)
        } else {
            mVDBind?.batteryStatus?.text = activity?.resources?.getString(R.string.cloudStatusBad)
        }
    }

    /**
     * Unregisters the listener added in onCreateView before the base class teardown.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
