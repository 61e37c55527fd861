/*
 * Full-screen dialog that shows the camera and battery temperatures as whole degrees, scaled to
 * 90%, and colours each panel by temperature band. initWidget registers the dialog as a drone
 * listener and fills in the readings once if the air link is up. After that, onDroneEvent
 * refreshes the readings on each H_DELAY_CAM_STATUS event. On ALRETRA_AIR_DISCONNECTION it resets
 * them to zero with the green style. The dismiss listener removes the listener registration, so
 * every way of closing the dialog ends the event updates.
 */
package com.alretra.drone.h717A.view.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogCpuTemperatureBinding
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces

/**
 * Implementing OnDroneListener lets the drone's event source call onDroneEvent on this dialog
 * while it is registered.
 */
class CPUTemperatureDialog : BaseDialog<DialogCpuTemperatureBinding?>,
    AlretraDroneInterfaces.OnDroneListener {
    /**
     * These hold the last scaled values shown. They start at 0 and are written only by
     * setViewState; onDisCon changes the text but leaves these fields as they are.
     */
    var cpuTemperature: Int = 0
    var batteryTemperature: Int = 0

    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    private var orientationHelper: ScreenOrientationHelper? = null

    /**
     * The one-argument form below uses R.style.dialog_style, while this one lets a caller pass
     * another theme.
     */
    constructor(activity: FragmentActivity, style: Int) : super(activity, style)

    constructor(activity: FragmentActivity) : super(activity, R.style.dialog_style)


    override fun initViewBinding(): DialogCpuTemperatureBinding {
        return DialogCpuTemperatureBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        // Consuming the system window insets stops the decor view from padding the content for the
        // system bars, so with the MATCH_PARENT layout the dialog covers the whole screen.
        ViewCompat.setOnApplyWindowInsetsListener(window!!.decorView) { v, insets ->
            insets.consumeSystemWindowInsets()
        }
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The cast requires the application object to be a AlretraDroneApplication.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // This registration is paired with removeDroneListener in dismissDialog; without that
        // removal, drone events would keep reaching this dialog after it closes.
        drone?.events?.addDroneListener(this)

        // Pure scroll mode with overscroll bounce and drag gives the content an elastic scroll
        // without refresh or load actions.
        binding!!.srlCpuTemperature.setEnableOverScrollBounce(true)
        binding!!.srlCpuTemperature.setEnableOverScrollDrag(true)
        binding!!.srlCpuTemperature.setEnablePureScrollMode(true)

        binding!!.imgCpuTemperatureBack.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })

        // The readings are filled in now only while the air link is connected; otherwise nothing
        // is set until the next camera-status event.
        if (drone?.airConnectionStatus!!.isAirConnection) {
            setViewState()
        }

        // Every way of dismissing the dialog, whether the back image or a system dismiss, goes
        // through this cleanup.
        setOnDismissListener { d: DialogInterface? -> dismissDialog() }

        // This turns off fitsSystemWindows on the activity's root view and applies it again on
        // each orientation change reported by the helper.
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false)
        val helper = ScreenOrientationHelper()
        orientationHelper = helper
        helper.init(activity,
            object : ScreenOrientationHelper.ScreenOrientationChangeListener {
                override fun onChange(orientation: Int) {
                    StatusBarUtil.setRootViewFitsSystemWindows(activity, false)
                }
            })
    }

    /**
     * The cleanup unregisters the dialog from drone events and calls disable on the
     * ScreenOrientationHelper set up in initWidget.
     */
    private fun dismissDialog() {
        drone!!.events.removeDroneListener(this)
        orientationHelper?.disable()
    }

    /**
     * Both readings are reset to 0° in the green style, which matches the lowest band in
     * setViewState.
     */
    private fun onDisCon() {
        binding!!.let {
            it.tvCpuTemperature.text = "0°"
            it.tvBatteryTemperature.text = "0°"
            it.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)
            it.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
            it.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
            it.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)
            it.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
            it.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
            it.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
        }
    }

    private fun setViewState() {
        // Shown values are 90% of the reported temperatures
        cpuTemperature = (drone?.hCamera?.camTemperature!!.toDouble() * 0.9).toInt()
        // Example: a reported 68 gives 61.2, and toInt truncates that to 61, which falls in the
        // orange band; a reported 51 gives 45.9, which becomes 45 and falls in the yellow band.
        batteryTemperature = (drone?.battery?.temperature!!.toDouble() * 0.9).toInt()
        binding!!.let {
            it.tvCpuTemperature.text = "$cpuTemperature°"
            it.tvBatteryTemperature.text = "$batteryTemperature°"
            // The bands work on the scaled value: up to 40 is green, 41 to 60 yellow, 61 to 86
            // orange, and 87 and above red. Because the values are Int, the branches together
            // cover every value, and negative values count as green.
            if (cpuTemperature <= 40) {
                it.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_green)
            } else if (41 <= cpuTemperature && cpuTemperature < 61) {
                it.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_yellow)
            } else if (61 <= cpuTemperature && cpuTemperature < 87) {
                it.rlCpuTemperatureRoot.background =
                    ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_orange)
            } else if (cpuTemperature >= 87) {
                it.rlCpuTemperatureRoot.background = ContextCompat.getDrawable(activity, R.drawable.image_cpu_temperature_red)
            }
            // The battery uses the same bands as the camera, but each band sets three images and
            // three text colours to its matching resources.
            if (batteryTemperature <= 40) {
                it.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_green)
                it.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_green)
                it.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_green)
                it.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
                it.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
                it.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_79ff65))
            } else if (41 <= batteryTemperature && batteryTemperature < 61) {
                it.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                it.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_yellow)
                it.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_yellow)
                it.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
                it.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
                it.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_ffff04))
            } else if (61 <= batteryTemperature && batteryTemperature < 87) {
                it.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_orange)
                it.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_orange)
                it.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_orange)
                it.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
                it.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
                it.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9e00))
            } else if (batteryTemperature >= 87) {
                it.imgBatteryTemperatureTopLine.setImageResource(R.drawable.image_battery_temperature_red)
                it.imgBatteryTemperatureBottomLine.setImageResource(R.drawable.image_battery_temperature_red)
                it.imgBatteryTemperatureLable.setImageResource(R.drawable.icon_battery_temperature_red)
                it.tvBatteryTemperatureTitle.setTextColor(ContextCompat.getColor(activity, R.color.red))
                it.tvBatteryTemperature.setTextColor(ContextCompat.getColor(activity, R.color.red))
                it.tvBatteryTemperatureUnit.setTextColor(ContextCompat.getColor(activity, R.color.red))
            }
        }
    }

    /**
     * The drone parameter is ignored, and the field set in initWidget is used instead. All other
     * event types fall through to the empty else branch.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType?,
        drone: AlretraDrone?,
        obj: Any?
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> onDisCon()

            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> setViewState()


            else -> {

            }
        }
    }

    companion object {
        /**
         * The dialog is built with the default style and shown, and no reference to it is kept; it
         * closes through its back image or a normal dismiss.
         */
        fun showDialog(activity: FragmentActivity) {
            val cpuTemperatureDialog = CPUTemperatureDialog(activity)
            cpuTemperatureDialog.show()
        }
    }
}
