/*
 * Builds the remote-control settings screen for the aircraft. It shows or hides rows by aircraft
 * type and saves each choice to preferences as soon as it changes: GPS unlock, image
 * stabilization, Fn function, emergency motor stop and disconnection behavior. onCreateView
 * inflates the binding, registers for drone events, calls initView to build the dropdowns and
 * restore their labels, then wires the toggles; onDestroy removes the listener. The stick-mode
 * screen and the relay Wi-Fi list both load into the remoteMode container and hide the scroll view
 * while open. Each is opened and closed by one toggle method whose state is its own fragment
 * field, and the header back button is rebound to that method whenever a child opens.
 */
package com.alretra.drone.h517A.view.setting.remoteControl

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import com.briverel.hubsanlib.commonutils.rx.RxTimerUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H517aSettingRemoteControlBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.alretra.drone.h517A.view.setting.relayControl.RelayWifiFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import com.bridalor.utils.AirType

/**
 * Listens to drone events only to refresh the displayed model name, and to the stick-mode child
 * only to learn when it enters its feel sub-page.
 */
class RemoteControlFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener,
    RemoteModeFragment.RemoteListener {
    /**
     * Set in onCreateView; most uses go through ?., but setDisconnectionBehavior and the
     * child-screen toggles dereference it with !!, so they need the view to exist.
     */
    private var mVDBind: H517aSettingRemoteControlBinding? = null

    /**
     * Non-null exactly while the relay Wi-Fi list is attached; addWifiList uses it to decide
     * whether a call opens or closes the list.
     */
    private var mRelayWifiFragment: RelayWifiFragment? = null
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null
    /**
     * Non-null exactly while the stick-mode screen is attached; toRockControlMode uses it as its
     * open/closed state, and onStop asks it to dismiss its own dropdown.
     */
    private var modeFragment: RemoteModeFragment? = null
    private var mSpinerPopWindowMap: SpinerPopWindow<String>? = null
    /**
     * The list index of each Fn label is also the value stored under FN_FUNCTION, so the order
     * here and in getUnit must agree.
     */
    private var parameterList: List<String>? = null
    /**
     * Index 0 and 1 map to the two motor-stop values written by emergencyItemClickListener; the
     * order must match that listener.
     */
    private var emergencyList: List<String>? = null
    /**
     * Re-read from SETTING_RELAYCONTROL_TYPE on every tap of the remote-to-air row; the initial 2
     * equals that read's default.
     */
    var connectType = 2
    /**
     * True while the stick-mode child shows its feel sub-page, so the next back press steps back
     * inside the child instead of closing it.
     */
    private var isinFeelFragment = false
    /**
     * Kept so a second tap cannot stack another dialog on one that is still showing.
     */
    private var disconnectionBehaviorDialog: CommonDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDBind = H517aSettingRemoteControlBinding.inflate(inflater)
        // Requires the fragment to be attached to an activity at this point.
        app = activity!!.application as AlretraDroneApplication
        drone = app?.drone
        // Paired with removeDroneListener in onDestroy.
        drone?.events?.addDroneListener(this)
        mVDBind?.fnLayout?.visibility = View.VISIBLE
        mVDBind?.fnLine?.visibility = View.VISIBLE
        mVDBind?.llAirEmergencyStopMode?.visibility = View.VISIBLE
        mVDBind?.vAirEmergencyStopModeLine?.visibility = View.VISIBLE
        // Must follow the binding and drone assignments, because initView reads the relay model
        // name from drone and sets up views from mVDBind.
        initView(mVDBind?.root!!)

        // The same call with false and an empty title is used when either child screen closes,
        // restoring this main header.
        setHead(mVDBind?.root, false, "", true, false)
        // Any touch on the scroll view closes both open dropdowns; returning false leaves the
        // touch unconsumed so scrolling still works.
        mVDBind?.hubsanbleScrollview?.setOnTouchListener { _: View, _: MotionEvent ->
            if (mSpinerPopWindowMap != null) {
                mSpinerPopWindowMap!!.dismiss()
            }
            if (mEmergencyPopWindowMap != null) {
                mEmergencyPopWindowMap!!.dismiss()
            }
            false
        }
        if (AirType.isAfterH717DRAir(drone)) {
            mVDBind?.llGPSSafe?.visibility = View.GONE
            mVDBind?.vGPSSafe?.visibility = View.GONE
        } else {
            mVDBind?.llGPSSafe?.visibility = View.VISIBLE
            mVDBind?.vGPSSafe?.visibility = View.VISIBLE
            // The stored flag defaults to true when never saved, so a fresh install starts in the
            // true state.
            setIsNeedGpsStatus(
                PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
            )
            // Each tap reads the stored value and passes its opposite to setIsNeedGpsStatus, which
            // persists it, so the preference is the only state and the switch cannot drift from
            // it.
            mVDBind?.isNeedGps?.setOnClickListener {
                if (PreferencesUtils.getInstance().getBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)) {
                    setIsNeedGpsStatus(false)
                } else {
                    setIsNeedGpsStatus(true)
                }
            }
        }

        // Stabilization row exists only for aircraft matched by isDetect817DorC9or717D; elsewhere
        // the row and its divider are hidden and the preference is left untouched.
        if (AirType.isDetect817DorC9or717D(drone)) {
            mVDBind?.llImageStabilization?.visibility = View.VISIBLE
            mVDBind?.vImageStabilizationLine?.visibility = View.VISIBLE
            setIsImageStabilization(
                PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
            )
            // Same read-then-invert toggle as the GPS switch, with the same default of true.
            mVDBind?.isImageStabilization?.setOnClickListener(View.OnClickListener {
                if (PreferencesUtils.getInstance().getBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)) {
                    setIsImageStabilization(false)
                } else {
                    setIsImageStabilization(true)
                }
            })
        } else {
            mVDBind?.llImageStabilization?.visibility = View.GONE
            mVDBind?.vImageStabilizationLine?.visibility = View.GONE
        }

        if (arguments != null) {
            val toTodo = arguments?.getString("todo")
            if (H517Constant.TO_CONNECT_SET == (toTodo)) {
                addWifiList()
            }
        }
        if (AirType.isH717Type(drone)) {
            mVDBind?.remoteControlNetwork?.text = getString(R.string.synchLeas_text5)
        }
        if (isKXWDesign) {
            mVDBind?.remoteControlToAir?.visibility = View.GONE
            mVDBind?.wifiSetLine?.visibility = View.GONE
        }

        // Restores the last confirmed choice; a stored value equal to neither the return nor the
        // hover value makes setDisconnectionBehavior change nothing, leaving both buttons as laid
        // out.
        setDisconnectionBehavior(
            PreferencesUtils.getInstance().getInt("AIR_DISCONNECTION_BEHAVIOR", 0)
        )
        mVDBind?.tvReturn?.setOnClickListener {
            // The choice is only offered while the aircraft reports a connection; otherwise a
            // toast is shown and nothing is stored.
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
        }
        mVDBind?.tvHover?.setOnClickListener {
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                app?.toastUtil?.showToast(
                    AlretraDroneApplication.application,
                    resources.getString(R.string.h_air_disconnected)
                )
                return@setOnClickListener
            }
            showDisconnectionBehaviorDialog(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
        }
        return mVDBind?.root
    }

    /**
     * A dialog that appears when setting the behavior of the aircraft after disconnection.
     */
    private fun showDisconnectionBehaviorDialog(type: Int) {
        // Guards against repeated taps opening several dialogs at once.
        if (disconnectionBehaviorDialog != null && disconnectionBehaviorDialog!!.isShowing) {
            return
        }
        // Stays empty for any type other than return or hover.
        var content = ""
        if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
            // return mode
            content = getString(R.string.disconnection_behavior_des1)
        } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
            // hover mode
            content = getString(R.string.disconnection_behavior_des2)
        }
        // The left ok button applies and saves the choice; the right cancel button only dismisses,
        // leaving the stored value and buttons unchanged.
        disconnectionBehaviorDialog = CommonDialog.BuilderType(
            activity
        ).setDialogType(CommonDialog.TITLE_TIPS).setTitle(
            R.string.warm_tip
        ).setContent(content).setRightButton(R.string.cancel) { _: DialogInterface?, _: Int ->
            disconnectionBehaviorDialog!!.dismiss()
        }.setLeftButton(R.string.ok) { _: DialogInterface?, _: Int ->
            if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
                // For 1500 ms the chosen side shows a progress spinner, the content dims to 0.3
                // alpha and both buttons are disabled, so no second choice can start until the
                // named timer restores everything.
                mVDBind?.returnProgress?.visibility = View.VISIBLE
                mVDBind?.hoverProgress?.visibility = View.GONE
                mVDBind?.disconnectionBehaviorContent?.alpha = 0.3f
                mVDBind?.tvReturn?.isEnabled = false
                mVDBind?.tvHover?.isEnabled = false
                RxTimerUtil.timer("returnProgress", 1500L) {
                    mVDBind?.returnProgress?.visibility = View.GONE
                    mVDBind?.hoverProgress?.visibility = View.GONE
                    mVDBind?.disconnectionBehaviorContent?.alpha = 1.0f
                    mVDBind?.tvReturn?.isEnabled = true
                    mVDBind?.tvHover?.isEnabled = true
                }

                // Written under the same key onCreateView reads on the next open, so the choice
                // survives restarts.
                PreferencesUtils.getInstance().putInt(
                    "AIR_DISCONNECTION_BEHAVIOR",
                    CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value
                )

                setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value)
            } else if (type == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
                // Mirror of the return branch with the spinner on the hover side.
                mVDBind?.returnProgress?.visibility = View.GONE
                mVDBind?.hoverProgress?.visibility = View.VISIBLE
                mVDBind?.disconnectionBehaviorContent?.alpha = 0.3f
                mVDBind?.tvReturn?.isEnabled = false
                mVDBind?.tvHover?.isEnabled = false
                RxTimerUtil.timer("hoverProgress", 1500L) {
                    mVDBind?.returnProgress?.visibility = View.GONE
                    mVDBind?.hoverProgress?.visibility = View.GONE
                    mVDBind?.disconnectionBehaviorContent?.alpha = 1.0f
                    mVDBind?.tvReturn?.isEnabled = true
                    mVDBind?.tvHover?.isEnabled = true
                }

                PreferencesUtils.getInstance().putInt(
                    "AIR_DISCONNECTION_BEHAVIOR",
                    CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value
                )
                setDisconnectionBehavior(CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value)
            }
            // Dismissed after the choice is applied, in both branches.
            disconnectionBehaviorDialog!!.dismiss()
        }.build()
        disconnectionBehaviorDialog!!.show()
    }

    /**
     * Updates the disconnection behavior buttons and tip according to the selected mode.
     */
    private fun setDisconnectionBehavior(mode: Int) {
        // Selected button gets its highlight drawable (bg1 for return, bg3 for hover) and
        // isSelected true, the other gets bg0; the tip repeats the dialog text for that mode.
        if (mode == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_RETURN.value) {
            // return mode
            mVDBind?.tvReturn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg1)
            mVDBind?.tvHover?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvReturn?.isSelected = true
            mVDBind?.tvHover?.isSelected = false
            mVDBind!!.disconnectionBehaviorTip.text =
                getString(R.string.disconnection_behavior_des1)
        } else if (mode == CommonActivation.DISCONNECTED_BEHAVIOR.DISCONNECTED_BEHAVIOR_HOVER.value) {
            // hover mode
            mVDBind?.tvReturn?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg0)
            mVDBind?.tvHover?.setBackgroundResource(R.drawable.shape_assistrd_flight_btn_bg3)
            mVDBind?.tvReturn?.isSelected = false
            mVDBind?.tvHover?.isSelected = true
            mVDBind!!.disconnectionBehaviorTip.text =
                getString(R.string.disconnection_behavior_des2)
        }
    }

    /**
     * True when isDetect817DorC9or717D matches or the aircraft's airSelectMode equals the literal
     * compared below; a null drone gives false unless the AirType check says otherwise.
     */
    private val isKXWDesign: Boolean
        get() {
            if (AirType.isDetect817DorC9or717D(drone)) {
                return true
            } else if ("H717CK" == drone?.airBaseParameters?.airSelectMode) {
                return true
            }
            return false
        }

    /**
     * Updates the switch image and tip and writes the flag in one place, so every caller keeps
     * view and preference in step.
     */
    private fun setIsNeedGpsStatus(isNeedGps: Boolean) {
        if (isNeedGps) {
            mVDBind?.isNeedGps?.setImageResource(R.drawable.zino_grid_line_swith_off)
            mVDBind?.isNeedGpsTip?.text =
                resources.getString(R.string.h517_setting_aircraft_32)
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, true)
        } else {
            mVDBind?.isNeedGps?.setImageResource(R.drawable.zino_grid_line_swith_on)
            mVDBind?.isNeedGpsTip?.text = resources.getString(R.string.gps_tip2)
            PreferencesUtils.getInstance().putBoolean(Constants.H_NO_GPS_CAN_UNLOCK_117A, false)
        }

        // setGPSTips chooses between the same two tip strings used above, keyed on the same flag.
        if (AirType.isH717Type(drone)) {
            setGPSTips(isNeedGps)
        }

    }

    /**
     * Only the switch image and the stored flag change; this row has no tip text.
     */
    private fun setIsImageStabilization(isImageStabilization: Boolean) {
        if (isImageStabilization) {
            mVDBind?.isImageStabilization?.setImageResource(R.drawable.zino_grid_line_swith_off)
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, true)
        } else {
            mVDBind?.isImageStabilization?.setImageResource(R.drawable.zino_grid_line_swith_on)
            PreferencesUtils.getInstance().putBoolean(Constants.H_IS_IMAGE_STABILIZATION, false)
        }
    }

    private fun setGPSTips(isNeedGps: Boolean) {
        if (isNeedGps) {
            mVDBind?.isNeedGpsTip?.text =
                resources.getString(R.string.h517_setting_aircraft_32)
        } else {
            mVDBind?.isNeedGpsTip?.text = resources.getString(R.string.gps_tip2)
        }
    }

    /**
     * The clicked position becomes both the label and the stored FN_FUNCTION value; for example
     * picking the third entry stores 2, which getUnit turns back into fn_function3 on the next
     * open.
     */
    private var itemClickListener =
        AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            mSpinerPopWindowMap?.dismiss()
            mVDBind?.fnSpiner?.text = parameterList?.get(position)
            PreferencesUtils.getInstance().putInt("FN_FUNCTION", position)
        }

    /**
     * Position 0 stores the stop-anytime value and 1 the stop-only-on-error value; any other
     * position would change the label but store nothing.
     */
    private var emergencyItemClickListener =
        AdapterView.OnItemClickListener { _: AdapterView<*>?, _: View?, position: Int, _: Long ->
            mEmergencyPopWindowMap?.dismiss()
            mVDBind?.airEmergencyStopModeSpiner?.text = emergencyList?.get(position)
            when (position) {
                0 -> {
                    PreferencesUtils.getInstance().putInt("AIR_EMERGENCY_STOP_MODE",
                        H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value)
                }
                1 -> {
                    PreferencesUtils.getInstance().putInt("AIR_EMERGENCY_STOP_MODE",
                        H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value)
                }
            }
        }
    /**
     * Declared below the listener that uses it; the lambda reads the property only when an item is
     * clicked, by which time initView has assigned it.
     */
    private var mEmergencyPopWindowMap: SpinerPopWindow<String>? = null

    /**
     * Called once from onCreateView after the binding exists; builds both dropdowns, wires the row
     * clicks, then restores the saved labels.
     */
    fun initView(view: View) {
        // The relay heartbeat must already hold a model name, because of the !!.
        setName(drone?.relayHeartBeat?.h501m_modelName!!)
        view.findViewById<View>(R.id.remoteControlToAir).setOnClickListener { _: View? ->
            connectType = PreferencesUtils.getInstance().getInt(
                "SETTING_RELAYCONTROL_TYPE",
                2
            )
            // Only type 2 acts: value 1 matches but does nothing, and other values match no
            // branch.
            when (connectType) {
                1 -> {
                }
                // The Wi-Fi list opens only when connectionType reads 1 and the motors report
                // AIR_MOTOR_STOP; otherwise a toast tells which condition failed.
                2 -> if (drone?.airConnectionStatus?.connectionType == 1) {
                    if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                        addWifiList()
                    } else {
                        app?.toastUtil?.showToast(
                            activity,
                            resources.getString(R.string.alretra_501_air_is_running)
                        )
                    }
                } else {
                    app?.toastUtil?.showToast(
                        activity,
                        resources.getString(R.string.h117_relay_no_connect)
                    )
                }
            }
        }
        view.findViewById<View>(R.id.rockSetting).setOnClickListener { _: View? -> toRockControlMode() }

        parameterList = ArrayList()
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function1))
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function2))
        (parameterList as ArrayList<String>).add(getString(R.string.fn_function3))

        emergencyList = ArrayList()
        (emergencyList as ArrayList<String>).add(getString(R.string.air_emergency_stop_mode_any))
        (emergencyList as ArrayList<String>).add(getString(R.string.air_emergency_stop_mode_fault))

        mSpinerPopWindowMap =
            SpinerPopWindow(activity, parameterList, itemClickListener)

        mEmergencyPopWindowMap =
            SpinerPopWindow(activity, emergencyList, emergencyItemClickListener)

        // Width is copied from the anchor at tap time, when layout has measured it; the popup is
        // not focusable, so touches outside it still reach the scroll view, whose touch listener
        // dismisses it.
        mVDBind?.fnSpiner?.setOnClickListener {
            val width = mVDBind?.fnSpiner?.width
            mSpinerPopWindowMap?.width = width!!
            mSpinerPopWindowMap?.isFocusable = false
            mSpinerPopWindowMap?.isClippingEnabled = false
            mSpinerPopWindowMap?.showAsDropDown(mVDBind?.fnSpiner)
        }

        mVDBind?.airEmergencyStopModeSpiner?.setOnClickListener {
            val width = mVDBind?.airEmergencyStopModeSpiner?.width
            mEmergencyPopWindowMap?.width = width!!
            mEmergencyPopWindowMap?.isFocusable = false
            mEmergencyPopWindowMap?.isClippingEnabled = false
            mEmergencyPopWindowMap?.showAsDropDown(mVDBind?.airEmergencyStopModeSpiner)
        }
        // Must run after the lists exist so labels match the stored values.
        getUnit()
        getEmergencyMode()
    }

    /**
     * Reads FN_FUNCTION with default 0; stored values outside 0 to 2 leave the label text
     * unchanged.
     */
    private fun getUnit() {
        when (PreferencesUtils.getInstance().getInt("FN_FUNCTION", 0)) {
            0 -> mVDBind?.fnSpiner?.text = getString(R.string.fn_function1)
            1 -> mVDBind?.fnSpiner?.text = getString(R.string.fn_function2)
            2 -> mVDBind?.fnSpiner?.text = getString(R.string.fn_function3)
        }
    }

    /**
     * Defaults to the stop-only-on-error value, so a fresh install shows the fault-only label.
     */
    private fun getEmergencyMode() {
        when (PreferencesUtils.getInstance().getInt(
            "AIR_EMERGENCY_STOP_MODE",
            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value
        )) {
            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value ->
                mVDBind?.airEmergencyStopModeSpiner?.text = getString(R.string.air_emergency_stop_mode_any)
            H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value ->
                mVDBind?.airEmergencyStopModeSpiner?.text = getString(R.string.air_emergency_stop_mode_fault)
        }
    }

    /**
     * At most one substitution is made, tested in the order written, so a name holding two
     * patterns only gets the first; for example "X-HT18MY" becomes "X-HT018y".
     */
    private fun setName(name: String) {
        var mName: String? = name
        if (mName!!.contains("HT18MF")) {
            mName = mName.replace("HT18MF", "HT018f")
        } else if (mName.contains("HT18MAF")) {
            mName = mName.replace("HT18MAF", "Ht018f")
        } else if (mName.contains("HT018AF")) {
            mName = mName.replace("HT018AF", "Ht018F")
        } else if (mName.contains("HT18MY")) {
            mName = mName.replace("HT18MY", "HT018y")
        }
        mVDBind?.remoteControlModel?.text = mName
    }

    /**
     * Acts as a toggle on modeFragment: the first call opens the stick-mode screen, the next
     * closes it.
     */
    private fun toRockControlMode() {
        if (modeFragment == null) {
            // The main list is hidden and the shared container shown so the child fills the
            // screen.
            mVDBind?.hubsanbleScrollview!!.visibility = View.GONE
            mVDBind?.remoteMode!!.visibility = View.VISIBLE
            modeFragment = RemoteModeFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.remoteMode, modeFragment!!).commitAllowingStateLoss()
            setHead(
                mVDBind?.root,
                true,
                getString(R.string.h517_setting_aircraft_20),
                true,
                false
            )
            (mVDBind?.root?.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView).setOnClickListener {
                if (isinFeelFragment) {
                    isinFeelFragment = false
                    modeFragment?.mBack()
                    setHead(mVDBind?.root,
                        true,
                        getString(R.string.h517_setting_aircraft_20),
                        true,
                        false)
                } else {
                    toRockControlMode()
                }
            }
            // Registers this fragment so the child can report entry to its feel page through
            // intoFeelSetting.
            modeFragment?.setRemoteListener(this)
        } else {
            // Close path: restores the main header, removes the child and shows the main list
            // again.
            setHead(mVDBind?.root, false, "", true, false)
            if (modeFragment != null && activity != null) {
                childFragmentManager.beginTransaction()
                    .remove(modeFragment!!).commitAllowingStateLoss()
                modeFragment = null
                mVDBind?.hubsanbleScrollview!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called by RemoteModeFragment; the flag makes the next back press go through mBack instead of
     * closing the screen.
     */
    override fun intoFeelSetting() {
        isinFeelFragment = true
        setHead(mVDBind?.root,
            true,
            getString(R.string.h517_setting_aircraft_30),
            true,
            false)
    }

    /**
     * Same toggle pattern as toRockControlMode, keyed on mRelayWifiFragment; the back button calls
     * this method again, which takes the close path.
     */
    private fun addWifiList() {
        if (mRelayWifiFragment == null) {
            mVDBind?.hubsanbleScrollview!!.visibility = View.GONE
            mRelayWifiFragment = RelayWifiFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.remoteMode, mRelayWifiFragment!!).commitAllowingStateLoss()
            setHead(
                mVDBind?.root,
                true,
                getString(R.string.alretra_501_relay_wifi_dialog_first_title),
                true,
                false
            )
            (mVDBind?.root?.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView)
                .setOnClickListener { _: View? -> addWifiList() }
        } else {
            setHead(mVDBind?.root, false, "", true, false)
            if (mRelayWifiFragment != null) {
                mVDBind?.hubsanbleScrollview!!.visibility = View.VISIBLE

                childFragmentManager.beginTransaction()
                    .remove(mRelayWifiFragment!!).commitAllowingStateLoss()
                mRelayWifiFragment = null
            }
        }
    }

    /**
     * Only relay version info is handled, re-reading the model name so the label follows a relay
     * change; every other event is ignored.
     */
    override fun onDroneEvent(
        event: AlretraDroneInterfaces.DroneEventsType,
        drone: AlretraDrone,
        obj: Any
    ) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_VERSION_INFO ->
                setName(drone.relayHeartBeat?.h501m_modelName!!)
            else -> {
            }
        }
    }

    /**
     * Closes all dropdowns, including the child's, so none stays attached to the window while the
     * fragment is stopped.
     */
    override fun onStop() {
        if (modeFragment != null) {
            modeFragment!!.dismissSpinerPopWindow()
        }
        if (mSpinerPopWindowMap != null) {
            mSpinerPopWindowMap!!.dismiss()
        }
        if (mEmergencyPopWindowMap != null) {
            mEmergencyPopWindowMap!!.dismiss()
        }
        super.onStop()
    }

    /**
     * Stops drone callbacks before the fragment is gone and closes any dropdown still open.
     */
    override fun onDestroy() {
        drone?.events?.removeDroneListener(this)
        if (mSpinerPopWindowMap != null) {
            mSpinerPopWindowMap!!.dismiss()
        }
        if (mEmergencyPopWindowMap != null) {
            mEmergencyPopWindowMap!!.dismiss()
        }
        super.onDestroy()
    }
}
