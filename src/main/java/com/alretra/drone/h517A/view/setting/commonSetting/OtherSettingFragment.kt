/*
 * Drives the common "other" settings page. It restores two toggles (screen rotation and status
 * list) from stored preferences, shows or hides rows based on stored device-type flags and the
 * aircraft type, and sends a test-camera command. It also offers a beginner-guide shortcut, a
 * live-stream panel and a child version screen. onCreateView inflates the layout and calls
 * initView, which reads preferences and drone state, then registers this fragment so onDroneEvent
 * can refresh serial numbers and the camera-switch icon later. addVersion opens and closes
 * VersionsFragment, and that fragment's intoVersionSetting callback sets isIntoDetail, which the
 * back button reads to choose between leaving a detail page and closing the whole version screen.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.h717A.bean.LiveResultBus
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.H717CameraParamenter
import com.bridalor.utils.AirType

/**
 * Acts as a drone event listener and as the VersionsFragment callback target, so both the drone
 * SDK and the child fragment call back into this class.
 */
class OtherSettingFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener, VersionsFragment.VersionListener {
    /**
     * Every view lookup goes through mView, so anything that runs before onCreateView assigns it
     * finds no views and its null-safe calls do nothing.
     */
    private var mView: View? = null
    private var drone: AlretraDrone? = null
    lateinit var app: AlretraDroneApplication
    /**
     * Non-null exactly while the version screen is showing; addVersion uses this as its
     * open/closed toggle.
     */
    var versionsFragment: VersionsFragment? = null
    /**
     * Set by intoVersionSetting and cleared by the back button, so one back press leaves a detail
     * page and the next closes the version screen.
     */
    var isIntoDetail = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h517a_setting_common, container, false)
        // Must run after mView is assigned, because initView finds every row and icon through it.
        initView()
        // Uses the same arguments addVersion passes when it closes the version screen, so the
        // header starts in its top-level form.
        setHead(mView, false, "", true, false)
        return mView
    }

    override fun onDestroyView() {
        drone?.events?.removeDroneListener(this)
        super.onDestroyView()
    }

    fun initView() {
        app = activity!!.application as AlretraDroneApplication
        drone = app.drone
        // After this registration, AIR_SN, REMOTE_SN and AIR_LOG events reach onDroneEvent and
        // update this page.
        drone?.events?.addDroneListener(this)
        // Sets both toggle icons from stored values before the click handlers, which flip those
        // same values, are attached.
        getPrefrence()
        // The FPV switch row shows only when this flag and USER_TYPE_OQC_DEVICE are both true, and
        // the OQC check runs first, so it wins if several type flags are set. If this flag is true
        // but none of the three type flags is set, the row keeps its layout visibility.
        val isLiveDevice = PreferencesUtils.getInstance().getBoolean("OQC_TIP_INFO_SERVICE", false)
        if (isLiveDevice) {
            if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_OQC_DEVICE", false)) {
                mView?.findViewById<LinearLayout>(R.id.llAlretraFpvSwitch)?.visibility = View.VISIBLE
                mView?.findViewById<View>(R.id.vAlretraFpvSwitchLine)?.visibility = View.VISIBLE
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_TEST_DEVICE", false)) {
                mView?.findViewById<LinearLayout>(R.id.llAlretraFpvSwitch)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.vAlretraFpvSwitchLine)?.visibility = View.GONE
            } else if (PreferencesUtils.getInstance().getBoolean("USER_TYPE_LIVE_DEVICE", false)) {
                mView?.findViewById<LinearLayout>(R.id.llAlretraFpvSwitch)?.visibility = View.GONE
                mView?.findViewById<View>(R.id.vAlretraFpvSwitchLine)?.visibility = View.GONE
            }
        } else {
            mView?.findViewById<LinearLayout>(R.id.llAlretraFpvSwitch)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.vAlretraFpvSwitchLine)?.visibility = View.GONE
        }
        // H717-type aircraft get the air and remote serial rows and lose the screen-rotation row;
        // every other type gets the reverse.
        if (AirType.isH717Type(drone)) {
            mView?.findViewById<View>(R.id.airSNLine)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.airSNLay)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.remoteSNLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.remoteSNLine)?.visibility = View.VISIBLE
            var activationSN = drone?.airBaseParameters?.activationSN
            // An activation SN without any digit is not shown, so the layout text stays until an
            // AIR_SN event brings a value that passes the check.
            if (Utils.isContainNumber(activationSN)) {
                mView?.findViewById<TextView>(R.id.ariSN)?.text = activationSN
            }
            var remoteSN = drone?.airBaseParameters?.controlSN
            if (!TextUtils.isEmpty(remoteSN)) {
                mView?.findViewById<TextView>(R.id.remoteSN)?.text = remoteSN
            }
            mView?.findViewById<LinearLayout>(R.id.alretraScreenLay)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.alretraScreenLine)?.visibility = View.GONE
        } else {
            mView?.findViewById<LinearLayout>(R.id.alretraScreenLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.alretraScreenLine)?.visibility = View.VISIBLE
        }
        //筛子新手引导直接进入
        mView?.findViewById<LinearLayout>(R.id.newGuide)?.setOnClickListener {
            // The guide starts only when the motors are stopped: it sets the three guide flags and
            // closes the activity. Otherwise it shows the "aircraft is running" toast. This
            // handler requires drone to be non-null.
            if (drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                PreferencesUtils.getInstance().putBoolean(Constants.H517A_USER_NEW_GUIDE, true).putBoolean("SHOW_GUIDE_FULLSCENERY", true).putBoolean("SHOW_IMAG_FOLLOW", true) //新手引导
                activity!!.finish()
            } else app.toastUtil.showToast(activity, AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running))
        }
        mView?.findViewById<LinearLayout>(R.id.versions)?.setOnClickListener { addVersion() }
        mView?.findViewById<ImageView>(R.id.alretraScreenIsOpen)?.setOnClickListener {
            // Passes the stored value, and setIsOpenScreen writes its inverse: stored false
            // becomes true and shows the off icon.
            setIsOpenScreen(PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false))
        }
        mView?.findViewById<ImageView>(R.id.alretraFpvSwitch)?.setOnClickListener {
            // Sends the opposite of the current main camera: mainCam 1 sends 0, any other value or
            // null sends 1. The icon changes only when a later AIR_LOG event reports the new
            // state.
            if (drone?.airBaseParameters?.mainCam == 1) {
                drone?.sendMsgAPIH517A?.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.getValue(), 0)
            } else {
                drone?.sendMsgAPIH517A?.testCamSet(H717CameraParamenter.TEST_CAM_VALUE.test_swicth_Mainphoto.getValue(), 1)
            }
        }
        mView?.findViewById<ImageView>(R.id.statusListOpen)?.setOnClickListener {
            setIsOpenStatusList(PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true))
        }
        mView?.findViewById<LinearLayout>(R.id.livestreaming)?.setOnClickListener {
            // Swaps the settings list for the live-stream panel; only the YouTube entry switches
            // back.
            mView?.findViewById<ScrollView>(R.id.commonScrollView)?.visibility = View.GONE
            mView?.findViewById<LinearLayout>(R.id.other_live_view)?.visibility = View.VISIBLE
        }
        mView?.findViewById<TextView>(R.id.livestream_youtube)?.setOnClickListener {
            mView?.findViewById<LinearLayout>(R.id.other_live_view)?.visibility = View.GONE
            mView?.findViewById<ScrollView>(R.id.commonScrollView)?.visibility = View.VISIBLE
            // The event is posted sticky after finish, so a subscriber that registers later still
            // receives it.
            activity!!.finish()
            RxBus.getDefault().postSticky(LiveResultBus("getResultsFromApi"))
        }
    }

    /**
     * 切换屏幕方向
     */
    private fun setIsOpenScreen(isOpenScreen: Boolean) {
        // The stored flag and the icon are inverted. true is stored with the off icon, and false
        // with the on icon, which matches getPrefrence.
        if (isOpenScreen) {
            PreferencesUtils.getInstance().putBoolean("SETTING_ROTATING_SCREEN_117a", false)
            mView?.findViewById<ImageView>(R.id.alretraScreenIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean("SETTING_ROTATING_SCREEN_117a", true)
            mView?.findViewById<ImageView>(R.id.alretraScreenIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    private fun setFpvSwitch(isOpen: Boolean) {
        // Follows the same inverted mapping: an open camera (mainCam 1) shows the off icon.
        if (isOpen) {
            mView?.findViewById<ImageView>(R.id.alretraFpvSwitch)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.alretraFpvSwitch)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * 状态列表显示或隐藏
     */
    private fun setIsOpenStatusList(isOpenScreen: Boolean) {
        // Same toggle pattern as setIsOpenScreen, but for STATUS_LIST_SHOW.
        if (isOpenScreen) {
            PreferencesUtils.getInstance().putBoolean("STATUS_LIST_SHOW", false)
            mView?.findViewById<ImageView>(R.id.statusListOpen)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        } else {
            PreferencesUtils.getInstance().putBoolean("STATUS_LIST_SHOW", true)
            mView?.findViewById<ImageView>(R.id.statusListOpen)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        }
    }

    /**
     * The defaults matter here: rotation defaults to false and shows the on icon, while the status
     * list defaults to true and shows the off icon.
     */
    private fun getPrefrence() {
        if (PreferencesUtils.getInstance().getBoolean("SETTING_ROTATING_SCREEN_117a", false)) {
            mView?.findViewById<ImageView>(R.id.alretraScreenIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.alretraScreenIsOpen)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
        if (PreferencesUtils.getInstance().getBoolean("STATUS_LIST_SHOW", true)) {
            mView?.findViewById<ImageView>(R.id.statusListOpen)?.setImageResource(R.drawable.zino_grid_line_swith_off)
        } else {
            mView?.findViewById<ImageView>(R.id.statusListOpen)?.setImageResource(R.drawable.zino_grid_line_swith_on)
        }
    }

    /**
     * Reads from the drone parameter passed with the event, which shadows the field, and ignores
     * every other event type.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.AIR_SN -> {
                var value = drone.airBaseParameters
                // Applies the same digit check as initView, so the two paths agree on which SN
                // values appear.
                if (Utils.isContainNumber(value?.activationSN)) {
                    mView?.findViewById<TextView>(R.id.ariSN)?.text = drone.airBaseParameters?.activationSN
                }
            }
            AlretraDroneInterfaces.DroneEventsType.REMOTE_SN -> {
                var value = drone.airBaseParameters
                if (!TextUtils.isEmpty(value?.controlSN)) {
                    mView?.findViewById<TextView>(R.id.remoteSN)?.text = drone.airBaseParameters?.controlSN
                }
            }
            AlretraDroneInterfaces.DroneEventsType.AIR_LOG -> {
                var param = drone.airBaseParameters
                // Null parameters compare unequal to 1 and so show the on icon.
                setFpvSwitch(param?.mainCam == 1)
            }
            else -> {
            }
        }
    }

    /**
     * Each call toggles the screen. With no child fragment, it opens the version screen, wires the
     * back button and sets the version title. With one, it restores the default header, removes
     * the fragment and shows the list again.
     */
    private fun addVersion() {
        if (versionsFragment == null) {
            mView?.findViewById<ScrollView>(R.id.commonScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.commonFragment)?.visibility = View.VISIBLE
            versionsFragment = VersionsFragment()
            versionsFragment?.setVersionListener(this)
            val ft = childFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the transaction commit even after state is saved, at
            // the cost of the change possibly not surviving a state restore.
            ft.replace(com.exo.flyblackhawk.R.id.commonFragment, versionsFragment!!).commitAllowingStateLoss()
            setHead(mView, true, getString(R.string.lxj_dialog_up_version), true, false)
            (mView?.findViewById<View>(com.exo.flyblackhawk.R.id.settingBack) as ImageView).setOnClickListener {
                if (isIntoDetail) {
                    isIntoDetail = false
                    versionsFragment?.mBack()
                    setHead(mView, true, getString(R.string.lxj_dialog_up_version), true, false)
                } else addVersion()
            }
        } else {
            setHead(mView, false, "", true, false)
            // If activity is null, only the header is reset; the fragment stays attached and
            // versionsFragment stays set, so the next call takes this branch again.
            if (versionsFragment != null && activity != null) {
                mView?.findViewById<FrameLayout>(R.id.commonFragment)?.visibility = View.GONE
                val ft = childFragmentManager.beginTransaction()
                ft.remove(versionsFragment!!).commitAllowingStateLoss()
                versionsFragment = null
                mView?.findViewById<ScrollView>(R.id.commonScrollView)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called by VersionsFragment. The string "remote" selects the remote-control title, and any
     * other value selects the other menu title.
     */
    override fun intoVersionSetting(type: String) {
        isIntoDetail = true
        if (type == "remote") setHead(getView(), true, getString(R.string.remote_control_settings), true, false) else {
            setHead(getView(), true, getString(R.string.h517_setting_menu_1), true, false)
        }
    }
}
