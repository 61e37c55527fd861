/*
 * Shows and edits the map settings screen: the map type, three on/off switches, a line seekbar and
 * the insideYes/insideNo choice, all saved through PreferencesUtils. onCreateView inflates the
 * binding and takes the drone from the application. initView then builds the map-type popup, loads
 * the saved values into the views and wires the handlers. Each switch handler reads the stored
 * boolean, not the view, and its setter redraws the icon and writes the flipped value back. The
 * insideYes/insideNo choice is confirmed in a dialog whose confirm path stops decoding and video,
 * closes the activity and asks the drone to restart control.
 */
package com.alretra.drone.h517A.view.setting.mapSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.decode.DataReceive
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingMapRansferBinding
import com.alretra.drone.dialogs.MapChooseDialog
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.service.VideoLocalSocket

class MapSettingFragment : SettingBaseFragment(), OnSeekChangeListener {
    /**
     * Popup that lists parameterList. It is created in initParameterList and dismissed when the
     * map view is touched, when an item is picked, on stop and on destroy.
     */
    private var mSpinerPopWindowMap: SpinerPopWindow<String>? = null
    /**
     * Map type labels in the order normal, satellite, night. A list index plus one is the value
     * stored under H517A_MAP_MODE.
     */
    private var parameterList: MutableList<String>? = null

    var mVDBind: H517aSettingMapRansferBinding? = null
    var app: AlretraDroneApplication? = null
    var drone: AlretraDrone? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDBind = H517aSettingMapRansferBinding.inflate(inflater)
        // mActivity must already be set when the view is created, or the !! throws.
        app = mActivity!!.application as AlretraDroneApplication
        drone = app?.drone
        initView()
        setHead(mVDBind?.root, false, "", true, false)
        // Returning false leaves the touch unconsumed, so the map view still gets it after the
        // popup closes.
        mVDBind?.mapSetView?.setOnTouchListener { _, _ ->
            mSpinerPopWindowMap?.dismiss()
            false
        }
        return mVDBind?.root
    }

    /**
     * Stores position plus one. For example, picking satellite at position 1 saves 2, which
     * getUnit later turns back into the satellite label.
     */
    private val itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->

        mSpinerPopWindowMap?.dismiss()
        mVDBind?.mapModeSpiner?.text = parameterList?.get(position)
        LogX.e("选择的地图类型" + (position + 1))
        PreferencesUtils.getInstance().putInt(Constants.H517A_MAP_MODE, position + 1)
    }

    private fun initView() {
        // Must run first because it creates the popup that the spinner click handler shows, and it
        // sets the starting radio states.
        initParameterList()
        getUnit()
        getPreference()
        mVDBind?.alretraMapSeekbar?.setOnSeekChangeListener(this)
        // The toggle decides from the stored flag, not from the icon, so the preference stays the
        // single source of truth. The setter then writes the opposite value.
        mVDBind?.isLngLatShow?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)) {
                setIsShowLatLng(false)
            } else {
                setIsShowLatLng(true)
            }

        }
        mVDBind?.mapCalibrationRadioIsOpen?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_517a", false)) {
                setMapCalibrationRadioIsOpen(false)
            } else {
                setMapCalibrationRadioIsOpen(true)
            }
        }
        mVDBind?.mapCenterRadioIsOpen?.setOnClickListener {
            if (PreferencesUtils.getInstance().getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)) {
                setMapCenterIsOpen(false)
            } else {
                setMapCenterIsOpen(true)
            }
        }
        mVDBind?.mapModeSpiner?.setOnClickListener {
            val width = mVDBind?.mapModeSpiner?.width
            LogX.e("---->  " + width + " ")

            // Sizes the popup to the spinner's current width so the drop-down lines up under it.
            mSpinerPopWindowMap?.setWidth(width!!)
            mSpinerPopWindowMap?.isFocusable = false
            mSpinerPopWindowMap?.isClippingEnabled = false
            mSpinerPopWindowMap?.showAsDropDown(mVDBind?.mapModeSpiner)
        }
        // The radios are not changed here. Their checked state only moves when the dialog is
        // confirmed.
        mVDBind?.insideYesLay?.setOnClickListener {
            val senstiveTips = resources.getString(R.string.map_tip3)
            showDeleteDialog(1, senstiveTips)
        }
        mVDBind?.insideNoLay?.setOnClickListener {
            val senstiveTips = resources.getString(R.string.map_tip5)
            showDeleteDialog(2, senstiveTips)

        }
    }

    /**
     * Running the setters here writes the same values back again. For the lat/lng switch it also
     * sends HBS_SET_IS_SHOW_LATLNG each time the screen opens.
     */
    private fun getPreference() {
        val mapCalibrationIsOpen = PreferencesUtils.getInstance().getBoolean("mapCalibrationRadioOpenClose_517a", false)
        val mapCenterIsOpen = PreferencesUtils.getInstance().getBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)
        val showLatLngIsOpen = PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false)
        setMapCalibrationRadioIsOpen(mapCalibrationIsOpen)
        setMapCenterIsOpen(mapCenterIsOpen)
        setIsShowLatLng(showLatLngIsOpen)

        // Falls back to 50 when no progress has been saved yet.
        val seekBarValue = PreferencesUtils.getInstance().getInt("MAP_LINE_SEEKBER_517A", 50)

        LogX.e("setSeekBarValue:$seekBarValue")
        mVDBind?.alretraMapSeekbar?.setProgress(seekBarValue)
    }

    override fun onSeeking(seekParams: SeekParams?) {

    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
        LogX.e("onStartTrackingTouch  " + seekBar?.progress)

    }

    /**
     * Progress is saved only when the finger lifts, not in onSeeking. A null seekBar makes the !!
     * throw.
     */
    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
        LogX.e("onStopTrackingTouch  " + seekBar?.progress)
        val listener_progress = seekBar?.progress
        mVDBind?.alretraMapSeekbar?.setProgress(listener_progress!!.toInt())
        PreferencesUtils.getInstance().putInt("MAP_LINE_SEEKBER_517A", listener_progress!!.toInt())

    }

    /**
     * Picks the icon, saves the flag and then notifies drone event listeners with an empty
     * payload, whether the switch was turned on or off.
     */
    private fun setIsShowLatLng(isOpen: Boolean) {
        if (isOpen) {
            mVDBind?.isLngLatShow?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", true)
        } else {
            mVDBind?.isLngLatShow?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("SHOW_LATITUDE_LONGITUDE", false)
        }
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HBS_SET_IS_SHOW_LATLNG, "")
    }

    /**
     * 地图校准开关，保存到偏好设置
     */
    private fun setMapCalibrationRadioIsOpen(isOpen: Boolean) {
        if (isOpen) {
            mVDBind?.mapCalibrationRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_517a", true)
        } else {
            mVDBind?.mapCalibrationRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("mapCalibrationRadioOpenClose_517a", false)
        }

    }

    /**
     * 地图中心开关，保存到偏好设置
     */
    private fun setMapCenterIsOpen(isOpen: Boolean) {
        if (isOpen) {
            mVDBind?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", true)
        } else {
            mVDBind?.mapCenterRadioIsOpen?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean("SETTING_MAP_CENTER_OPEN_CLOSE_517A", false)

        }
    }

    /**
     * The order of these adds fixes the index-to-mode mapping that itemClickListener and getUnit
     * rely on.
     */
    private fun initParameterList() {
        parameterList = ArrayList()
        parameterList?.add(getString(R.string.setting_map_normal_model))
        parameterList?.add(getString(R.string.setting_map_satellite_model))
        parameterList?.add(getString(R.string.setting_map_type_night))

        mSpinerPopWindowMap = SpinerPopWindow(mActivity, parameterList, itemClickListener)

        // Starts from MAP_USER_SET_TYPE, with insideNo checked when nothing is stored.
        val userSetInside = PreferencesUtils.getInstance().getBoolean("MAP_USER_SET_TYPE", false)
        mVDBind?.insideYes?.isChecked = userSetInside
        mVDBind?.insideNo?.isChecked = !userSetInside
    }

    /**
     * Uses 1 (normal) when nothing is stored. A stored value outside 1 to 3 leaves the spinner
     * text as the layout set it.
     */
    private fun getUnit() {

        val mode = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, 1)
        LogX.e("地图类型$mode")
        when (mode) {
            1 -> //普通
                mVDBind?.mapModeSpiner?.text = getString(R.string.setting_map_normal_model)
            2 -> //卫星
                mVDBind?.mapModeSpiner?.text = getString(R.string.setting_map_satellite_model)
            3 -> //夜间
                mVDBind?.mapModeSpiner?.text = getString(R.string.setting_map_night_model)
        }
    }


    /**
     * A type of 1 selects insideYes on confirm. Any other value selects insideNo.
     */
    private fun showDeleteDialog(type: Int, tips: String) {
        val dialog = MapChooseDialog(mActivity, resources.getString(R.string.title_alert), tips, resources.getString(R.string.ok), resources.getString(R.string.cancel), 0)
        dialog.show(mActivity)
        dialog.setClicklistener(object : MapChooseDialog.OnCommonClickListenerInterface {
            override fun doConfirm() {
                // Marks the choice as made by the user. MAP_USER_SET_TYPE then holds true for
                // insideYes and false for insideNo.
                PreferencesUtils.getInstance().putBoolean("MAP_IS_USER_SET_TYPE", true)
                if (type == 1) {
                    PreferencesUtils.getInstance().putBoolean("MAP_USER_SET_TYPE", true)
                    mVDBind?.insideYes?.isChecked = true
                    mVDBind?.insideNo?.isChecked = false
                } else {
                    PreferencesUtils.getInstance().putBoolean("MAP_USER_SET_TYPE", false)
                    mVDBind?.insideYes?.isChecked = false
                    mVDBind?.insideNo?.isChecked = true
                }

                dialog.dismiss()
                // Stops stream decoding and the local video socket before closing the activity. It
                // then sends RESTART_CONTROL with the drone's airSelectMode, but only when a drone
                // is present.
                DataReceive.getInstance().setIsNeedDecoding(false)
                VideoLocalSocket.getInstance().stopRunning()
                if (activity != null) {
                    activity!!.finish()
                }
                if (drone != null) {
                    val events = drone?.events
                    events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.RESTART_CONTROL, drone?.airBaseParameters?.airSelectMode)
                }
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })


    }


    /**
     * Dismissed before stopping so the popup does not stay shown after the fragment leaves the
     * screen.
     */
    override fun onStop() {
        mSpinerPopWindowMap?.dismiss()
        super.onStop()
    }

    /**
     * Dismissed again here so the popup does not outlive the fragment.
     */
    override fun onDestroy() {
        mSpinerPopWindowMap?.dismiss()
        super.onDestroy()
    }

}
