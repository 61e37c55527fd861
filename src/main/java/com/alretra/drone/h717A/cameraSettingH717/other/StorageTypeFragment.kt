/*
 * Lets the user choose whether the camera records to the drone's internal memory or to the SD
 * card, and shows the free space and capacity of each. When the view is created, the fragment
 * registers as a drone event listener, paints both rows with placeholder text and attaches click
 * handlers. A click on the row that is not already active sends the new storage mode to the drone.
 * The screen is not changed at that moment; both rows are repainted with real sizes only when the
 * drone reports a camera-parameter event. The listener stays registered until onDestroy removes
 * it.
 */
package com.alretra.drone.h717A.cameraSettingH717.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter

class StorageTypeFragment : Fragment(), View.OnClickListener, AlretraDroneInterfaces.OnDroneListener {
    /**
     * Holds the inflated layout. Every view lookup in onClick and setStatus goes through it, so it
     * must be assigned before either of them runs.
     */
    internal lateinit var mView: View
    private var app: AlretraDroneApplication? = null
    /**
     * Taken from the application in onCreateView. If it is null, storageMode is null too, so
     * setStatus matches neither branch and leaves the rows untouched, and sendSettingValue sends
     * nothing.
     */
    private var drone : AlretraDrone? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.cam_storage_type_fragment, container, false)
        app = AlretraDroneApplication.getApplication() as AlretraDroneApplication?
        drone = app!!.drone
        // From here on, onDroneEvent can call setStatus at any time until onDestroy removes the
        // listener.
        drone?.events?.addDroneListener(this)
        // Passing 0 shows the default text in place of sizes, because no parameter event has
        // arrived yet.
        setStatus(0)
        mView.findViewById<RelativeLayout>(R.id.bodyMemoryLay).setOnClickListener(this)
        mView.findViewById<RelativeLayout>(R.id.sdCardLay).setOnClickListener(this)
        return mView
    }

    /**
     * Finds out which row was tapped by comparing v with the two row views looked up again from
     * mView.
     */
    override fun onClick(v: View?) {
        if (v == mView.findViewById<RelativeLayout>(R.id.bodyMemoryLay)) {
            // If the mode is already internal, returning here avoids sending the drone a command
            // it has already applied. Otherwise the internal value is sent.
            if (drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) return
            sendSettingValue(H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value)
        } else if (v == mView.findViewById<RelativeLayout>(R.id.sdCardLay)) {
            // The same guard applies to the SD card row. While setStatus has this row disabled, it
            // receives no clicks at all.
            if (drone?.sdCardStatus?.storageMode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) return
            sendSettingValue(H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value)
        }
    }

    /**
     * Only the camera-parameter event triggers a repaint, and it passes 1 so that real sizes
     * replace the placeholders. All other events are ignored.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, extra: Any?) {
        if (event == AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER) {
            setStatus(1)
        }
    }

    /**
     * When t is 0, both rows show default text; any other value shows surplus and capacity. The
     * active mode's row gets the pressed background and highlight colour, and the other row gets
     * the normal background. A storage mode that matches neither value leaves everything as it is.
     */
    private fun setStatus(t: Int) {
        val storage_mode = drone?.sdCardStatus?.storageMode
        if (storage_mode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_INTERNAL.value) {
            //内存卡
            //根布局背景
            mView.findViewById<RelativeLayout>(R.id.bodyMemoryLay).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            //标题
            mView.findViewById<TextView>(R.id.bodyMemoryTitle).setTextColor( ContextCompat.getColor(app!!, R.color.home_test_press))
            // Colours the memory value text with the same highlight as its title, marking this row
            // as the active one.
            mView.findViewById<TextView>(R.id.bodyMemoryValue)?.setTextColor(ContextCompat.getColor(context!!, R.color.home_test_press))
            //内容
            if (t == 0) mView.findViewById<TextView>(R.id.bodyMemoryValue)?.text = getString(R.string.record_defaul_text_value)
            else mView.findViewById<TextView>(R.id.bodyMemoryValue)?.text = Utils.MBtoGB(drone?.sdCardStatus?.drone_surplus!!) + " / " + Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!)
            //TF卡
            mView.findViewById<RelativeLayout>(R.id.sdCardLay).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            // The SD card flag decides how the card row looks and whether it can be clicked. When
            // no card is present, the row shows a status string and is disabled, whatever t is.
            if (drone?.sdCardStatus?.isSdcardStatus!!) {
                mView.findViewById<TextView>(R.id.sdCardTitle).setTextColor(ContextCompat.getColor(app!!, R.color.white))
                if (t == 0) mView.findViewById<TextView>(R.id.sdCardValue)?.text = getString(R.string.record_defaul_text_value)
                else mView.findViewById<TextView>(R.id.sdCardValue)?.text = Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!) + " / " + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)
                mView.findViewById<TextView>(R.id.sdCardValue)?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                //设置点击
                mView.findViewById<RelativeLayout>(R.id.sdCardLay)?.isEnabled = true
            } else {
                mView.findViewById<TextView>(R.id.sdCardTitle).setTextColor( ContextCompat.getColor(app!!, R.color.color_e0e0e0))
                //内容
                mView.findViewById<TextView>(R.id.sdCardValue)?.text = getString(R.string.status_list_text21)
                mView.findViewById<TextView>(R.id.sdCardValue)?.setTextColor(ContextCompat.getColor(context!!, R.color.color_e0e0e0))
                //设置点击
                mView.findViewById<RelativeLayout>(R.id.sdCardLay)?.isEnabled = false
            }

        } else if (storage_mode == H717CameraParamenter.VPS_SD_SELECT_E.VPS_SD_SELECT_EXTERNAL.value) {
            //卡
            //根布局背景
            mView.findViewById<RelativeLayout>(R.id.sdCardLay).background = ContextCompat.getDrawable(app!!, R.drawable.cam_parameter_button_press)
            //标题
            mView.findViewById<TextView>(R.id.sdCardTitle).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
            //内容

            if (drone?.sdCardStatus?.isSdcardStatus!!) {
                // When a card is present, the title keeps the highlight colour, and the value text
                // below gets the same highlight.
                mView.findViewById<TextView>(R.id.sdCardTitle).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                if (t == 0) mView.findViewById<TextView>(R.id.sdCardValue)?.text = getString(R.string.record_defaul_text_value)
                else mView.findViewById<TextView>(R.id.sdCardValue)?.text = Utils.MBtoGB(drone?.sdCardStatus?.sd_surplus!!) + " / " + Utils.MBtoGB(drone?.sdCardStatus?.sd_capacity!!)
                // In external mode the card's size text is highlighted to mark the active row.
                mView.findViewById<TextView>(R.id.sdCardValue).setTextColor(ContextCompat.getColor(app!!, R.color.home_test_press))
                //设置点击
                mView.findViewById<RelativeLayout>(R.id.sdCardLay)?.isEnabled = true
            } else {
                //内容
                mView.findViewById<TextView>(R.id.sdCardTitle).setTextColor( ContextCompat.getColor(app!!, R.color.color_e0e0e0))
                // With no card, the status string replaces the sizes even though this mode is
                // selected.
                mView.findViewById<TextView>(R.id.sdCardValue)?.text = getString(R.string.status_list_text21)
                mView.findViewById<TextView>(R.id.sdCardValue)?.setTextColor(ContextCompat.getColor(context!!, R.color.color_e0e0e0))
                //设置点击
                mView.findViewById<RelativeLayout>(R.id.sdCardLay)?.isEnabled = false
            }

            //内存卡
            //根布局背景
            mView.findViewById<RelativeLayout>(R.id.bodyMemoryLay).background = ContextCompat.getDrawable(app!!, R.drawable.zino_rec_parameter_button_normal)
            //标题
            mView.findViewById<TextView>(R.id.bodyMemoryTitle).setTextColor(ContextCompat.getColor(app!!, R.color.white))
            //内容
            if (t == 0) mView.findViewById<TextView>(R.id.bodyMemoryValue)?.text = getString(R.string.record_defaul_text_value)
            else mView.findViewById<TextView>(R.id.bodyMemoryValue)?.text = Utils.MBtoGB(drone?.sdCardStatus?.drone_surplus!!) + " / " + Utils.MBtoGB(drone?.sdCardStatus?.drone_capacity!!)
            // The inactive internal row keeps white text in external mode.
            mView.findViewById<TextView>(R.id.bodyMemoryValue)?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        }
    }

    /**
     * Removes the listener before the fragment is destroyed, so drone events no longer reach
     * setStatus after this.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
    /**
     * Only logs the mode and sends it. The display catches up when the drone answers with a
     * camera-parameter event.
     */
    private fun sendSettingValue(type: Int) {
        LogX.e("=========存储方式设置====type:$type")
        drone?.sendMsgAPIH517A?.sendSDStatuValueH717(type)
    }
}
