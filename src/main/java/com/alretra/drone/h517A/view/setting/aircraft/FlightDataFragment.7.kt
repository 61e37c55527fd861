/*
 * Drives the aircraft settings screen held in mView: it toggles the stored
 * LOWPOWER_RETURN_BACK_OFF flag and redraws its switch and tip, swaps the scroll view for a child
 * settings panel and back, and shows two calibration prompt dialogs. The fields
 * otherSettingFragment, btrTipsDialgo and btrTipsH817Dialgo carry state between calls, with null
 * meaning closed. onStop and onDestroy clean up the popups, the drone listener and the handler.
 */
package com.alretra.drone.h517A.view.setting.aircraft

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.utils.AirImage

class FlightDataFragment : SettingBaseFragment(),AlretraDroneInterfaces.OnDroneListener{

    private var mView:View? = null

    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var mSpinerPopWindowLight:SpinerPopWindow<String>?=null

    private var otherSettingFragment:OtherSettingFragment?=null


    internal var mMyHandler: MyHandler? = null

    private var drone: AlretraDrone? = null

    /**
     * The popups are dismissed before the fragment stops so none stays on screen while it is
     * stopped.
     */
    override fun onStop() {
        mSpinerPopWindow?.dismiss()
        mSpinerPopWindowLight?.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        mSpinerPopWindow?.dismiss()
        mSpinerPopWindowLight?.dismiss()
        // Removing the listener and all queued handler messages stops drone callbacks and delayed
        // work from reaching a destroyed fragment, and nulling mMyHandler stops it from being used
        // again.
        drone?.events?.removeDroneListener(this)
        mMyHandler?.removeCallbacksAndMessages(null)
        mMyHandler= null
        super.onDestroy()
    }

    /**
     * Each dialog field also acts as a guard: while it is non-null the show method does nothing,
     * and the dialog's dismiss listener resets it to null so the next call builds a new dialog.
     */
    var btrTipsDialgo: CommonDialog? = null
    var btrTipsH817Dialgo: CommonDialog? = null

    /**
     * Shows the low-battery row and its divider, then makes the switch image flip the stored flag;
     * getPreferenceBack redraws the switch from the saved value, so the screen always shows what
     * was stored.
     */
    private fun h117MBattery() {

        mView?.findViewById<LinearLayout>(R.id.lowBatteryLay)?.visibility =
            View.VISIBLE
        mView?.findViewById<View>(R.id.batteryLine)?.visibility =
            View.VISIBLE
        mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setOnClickListener {
            // An unset flag reads as false, so the first tap stores true and the next tap stores
            // false again.
            if (PreferencesUtils.getInstance().getBoolean(
                    "LOWPOWER_RETURN_BACK_OFF",
                    false
                )
            ) {
                PreferencesUtils.getInstance()
                    .putBoolean("LOWPOWER_RETURN_BACK_OFF", false)
            } else {
                PreferencesUtils.getInstance()
                    .putBoolean("LOWPOWER_RETURN_BACK_OFF", true)
            }
            getPreferenceBack()
        }
    }

    /**
     * false shows the off drawable with low_battery_option_tip1, and true shows the on drawable
     * with low_battery_option_tip2.
     */
    private fun lowpowerBackOff(isOff:Boolean){
        if (!isOff) {
            mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mView?.findViewById<TextView>(R.id.lowBatteryTip)?.setText(getText(R.string.low_battery_option_tip1))
        } else {
            mView?.findViewById<ImageView>(R.id.lowBatteryImage)?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mView?.findViewById<TextView>(R.id.lowBatteryTip)?.setText(getText(R.string.low_battery_option_tip2))
        }
    }

    private fun getPreferenceBack() {
        lowpowerBackOff(
            PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)
        )
    }
    /**
     * Works as a toggle keyed on otherSettingFragment: when it is null, the panel opens in the
     * aricraftFragment container in place of the scroll view; when it is set, the panel is removed
     * and the scroll view returns.
     */
    private fun addOtherSetting() {
        if (otherSettingFragment == null) {
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility=View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility=View.VISIBLE
            otherSettingFragment = OtherSettingFragment()
            val localFactoryTransaction = this.childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the swap go through even after the state has been
            // saved, but that swap is not kept if the state is later restored.
            localFactoryTransaction.replace(com.exo.flyblackhawk.R.id.aricraftFragment, otherSettingFragment!!).commitAllowingStateLoss()
            setHead(mView,true,getString(R.string.h517_setting_aircraft_4),true,false)
            // The back button closes the other-settings panel again
            mView!!.findViewById<ImageView>(R.id.settingBack).setOnClickListener {
                addOtherSetting()
            }
        } else {
            setHead(mView,false,"",true,false)
            // The close only runs while an activity is attached; otherwise the fragment reference
            // stays set, and the next call tries the close again.
            if (otherSettingFragment != null && activity !=null) {
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility=View.GONE
                val localFactoryTransaction = this.childFragmentManager.beginTransaction()
                localFactoryTransaction.remove(otherSettingFragment!!).commitAllowingStateLoss()
                otherSettingFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility=View.VISIBLE
            }
        }
    }

    private fun horizontalTips() {
        if (btrTipsDialgo == null) {
            // The GIF frames come from AirImage for the current drone, which may still be null at
            // this point.
            val list = AirImage.optCalibrationPageAircraftGif(drone)
            btrTipsDialgo = CommonDialog.BuilderType(activity)
                    .setDialogType(CommonDialog.PIC_TIPS)
                    .setContent(R.string.tips47)
                    .setPicGif(list)
                    .setRightButton(R.string.alretra_hy007_start_calibration,{dialog,_->
                        PreferencesUtils.getInstance()
                            .putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                        // The calibration flag is written to preferences before the activity
                        // finishes.
                        activity!!.finish()
                        dialog.dismiss()
                    })
                    .setLeftButton(R.string.cancel,{dialog,_->
                        dialog.dismiss()
                    })
                    .setDisListener {
                        // userOnDismiss runs first, then the field is cleared so that
                        // horizontalTips can build a new dialog.
                        btrTipsDialgo?.userOnDismiss()
                        btrTipsDialgo = null
                    }.build()
            btrTipsDialgo?.show()
        }
    }

    /**
     * Uses the same confirm, cancel and dismiss flow as horizontalTips, but shows a titled text
     * dialog with no GIF frames.
     */
    private fun horizontalH817Tips() {
        if (btrTipsH817Dialgo == null) {
            btrTipsH817Dialgo = CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setContent(R.string.tips47)
                .setTitle(R.string.title_alert)
                .setRightButton(R.string.alretra_hy007_start_calibration,{dialog,_->
                    PreferencesUtils.getInstance().putBoolean(Constants.H517A_CALLCALIBRATION_LEVEL, true)
                    activity!!.finish()
                    dialog.dismiss()
                })
                .setLeftButton(R.string.cancel,{dialog,_->
                    dialog.dismiss()
                })
                .setDisListener {
                    btrTipsH817Dialgo?.userOnDismiss()
                    btrTipsH817Dialgo = null
                }.build()
            btrTipsH817Dialgo?.show()
        }
    }

}
