/*
 * Shows the aircraft settings panel of the drone settings dialog and keeps it in step with live
 * drone events. onCreateView inflates the layout, takes the shared AlretraDrone from the
 * application, registers this fragment as its event listener and fills the rows through initView.
 * onDroneEvent then rewrites the certification, version and gimbal status text as events arrive,
 * and onDestroy unregisters the listener. Tapping a row opens a child fragment (waypoint, GPS test
 * or max speed) in an overlay frame that slides over the scroll list. The back arrow calls the
 * same method again, which slides the overlay out and removes the child.
 */
package com.alretra.drone.alretraDrone.view.setting.aircraft

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.exo.flyblackhawk.R
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.view.setting.SettingBaseFragment
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

/**
 * The host activity must implement OnCancelSettingDialog, and the drone must already be present on
 * the application before the view is created.
 */
class H501MFlightDataFragment : SettingBaseFragment(), AlretraDroneInterfaces.OnDroneListener {
    /**
     * Each child field is null while its overlay is closed and set while it is open, so the addX
     * methods use it as their open or close toggle.
     */
    private var waypointFragment: WaypointFragment? = null
    private var gpsTestFragment: GPSTestFragment? = null
    private var maxSpeedFragment: MaxSpeedFragment? = null

    /**
     * Root of the inflated layout; every view lookup in this class goes through it, so lookups do
     * nothing after it is gone.
     */
    private var mView: View? = null
    /**
     * The host activity cast at creation, used to close the settings dialog after a rebind
     * request.
     */
    private var listener: OnCancelSettingDialog? = null
    private var drone: AlretraDrone? = null
    var app : AlretraDroneApplication? =null
    /**
     * The drone is fetched and registered before initView runs, because initView dereferences
     * drone with !! on its first connection check.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mView = inflater.inflate(R.layout.h501m_setting_aircraft, container, false)
        app = activity?.application as AlretraDroneApplication
        drone = app?.drone
        // This registration is balanced only by the removal in onDestroy; without that removal the
        // drone would keep calling into a destroyed fragment.
        drone!!.events.addDroneListener(this)
        initView()
        // Starts with the plain header (no back arrow, empty title); the addX methods switch it
        // while an overlay is open.
        setHead(mView, false, "", true)
        // A host activity that does not implement OnCancelSettingDialog makes this cast throw and
        // fails view creation.
        listener = activity as OnCancelSettingDialog
        return mView!!
    }

    /**
     * Binds the row click handlers and fills each row from the drone's current state, so the panel
     * is correct even before the next heartbeat.
     */
    fun initView(){
        mView?.findViewById<LinearLayout>(R.id.otherCheckedGpsTest)!!.setOnClickListener(onClickListener)
        mView?.findViewById<LinearLayout>(R.id.waypointParameterSetting)!!.setOnClickListener(onClickListener)
        mView?.findViewById<LinearLayout>(R.id.otherAuthentication)!!.setOnClickListener(onClickListener)
        // Certification text is only meaningful while the air link is up; when it is down the
        // status is blanked instead of reporting a stale yes or no.
        if(drone!!.airConnectionStatus.isAirConnection){
            if(drone!!.airRelayEquipmentCertification.isAirEquipmentCertification){
                mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
            }else{
                mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
            }
        }else{
            mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = ""
        }

        // Model and both version rows come from airBaseParameters only while connected;
        // settingAirVersion is cleared to a single space rather than an empty string, the same as
        // on disconnection.
        if(drone!!.airConnectionStatus.isAirConnection){
            mView?.findViewById<TextView>(R.id.settingAirModel)!!.text = drone!!.airBaseParameters.modelName
            mView?.findViewById<TextView>(R.id.settingAirVersion)!!.text = drone!!.airBaseParameters.autopilotVer
            mView?.findViewById<TextView>(R.id.settingAutopilotVer)!!.text = drone!!.airBaseParameters.softwareVersion
        }else{
            mView?.findViewById<TextView>(R.id.settingAutopilotVer)!!.text = ""
            mView?.findViewById<TextView>(R.id.settingAirVersion)!!.text = " "
            mView?.findViewById<TextView>(R.id.settingAirModel)!!.text = ""
        }
        // The return-height, max-speed and park rows stay in their layout default state unless
        // airSelectMode matches "H717CK" here; only in that case does the max-speed row get a
        // click handler.
        if("H717CK" == app?.drone?.airBaseParameters?.airSelectMode){
            mView?.findViewById<View>(R.id.miniReturnline)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.miniReturnHeightLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.aireMaxSpeedLine)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.aireMaxSpeedLay)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.aireMaxSpeedLay)!!.setOnClickListener(onClickListener)
            mView?.findViewById<View>(R.id.parkline)?.visibility = View.VISIBLE
            mView?.findViewById<LinearLayout>(R.id.parkLay)?.visibility = View.VISIBLE
            // The park radio pair reflects IS_AUTO_PARK, default false; each button writes its own
            // fixed value on click, so the preference follows the last button tapped.
            val isPark = PreferencesUtils.getInstance().getBoolean(Constants.IS_AUTO_PARK,false)
            mView?.findViewById<RadioButton>(R.id.parkOpen)?.isChecked = isPark
            mView?.findViewById<RadioButton>(R.id.parkOpen)?.setOnClickListener {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK,true)
            }
            mView?.findViewById<RadioButton>(R.id.parkClose)?.setOnClickListener {
                PreferencesUtils.getInstance().putBoolean(Constants.IS_AUTO_PARK,false)
            }
        }
        // Minimum return height is kept in preferences under MIN_BACK_HEIGHT with a default of 20
        // and shown as text in the edit field.
        val minBackHeight = PreferencesUtils.getInstance().getInt("MIN_BACK_HEIGHT", 20)
        mView?.findViewById<EditText>(R.id.minBackHeight)?.setText("" + minBackHeight)
        mView?.findViewById<EditText>(R.id.minBackHeight)
            ?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView,
                    actionId: Int,
                    event: KeyEvent?,
                ): Boolean {
                    // Only the IME Done action is handled: the keyboard is hidden first, then the
                    // typed value is checked and stored.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val imm =
                            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.windowToken, 0)
                        val etPhone = mView?.findViewById<EditText>(R.id.minBackHeight)
                        val edMax = etPhone?.text.toString()
                        // Valid input is a number from 20 to 100 inclusive; 45 is stored as is,
                        // while 150, 5 or an empty field show an error toast and reset both the
                        // field and the preference to 20.
                        if("" != edMax){
                            val edMax = edMax.toInt()
                            if(edMax >= 20 && edMax <=100){
                                PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", edMax)
                                // True tells the editor the action was consumed; every other path,
                                // including the reset to 20, falls through and returns false.
                                return true
                            }
                            app?.toastUtil?.showToast(activity,
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            mView?.findViewById<EditText>(R.id.minBackHeight)?.setText("20")
                            PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", 20)
                        }else{
                            app?.toastUtil?.showToast(activity,
                                resources.getString(R.string.setting_input_value_erroe)
                            )
                            mView?.findViewById<EditText>(R.id.minBackHeight)?.setText("20")
                            PreferencesUtils.getInstance().putInt("MIN_BACK_HEIGHT", 20)
                        }

                    }
                    return false
                }
            })
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onStop() {
        super.onStop()
    }

    /**
     * Removes the listener added in onCreateView before the superclass tears down; drone is
     * assumed non-null here as well.
     */
    override fun onDestroy() {
        drone!!.events.removeDroneListener(this)
        super.onDestroy()
    }

    /**
     * Runs for every drone event while registered; only the cases below change the view, and other
     * event types are ignored.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when (event) {
            // On each heartbeat the certification text is refreshed while connected; when
            // disconnected it is left unchanged, since the disconnection event clears it.
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                if(drone.airConnectionStatus.isAirConnection){
                    if(drone.airRelayEquipmentCertification.isAirEquipmentCertification){
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_yes)
                    }else{
                        mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = AlretraApplication.getApplication().resources.getString(R.string.alretra_501_setting_other_equipment_certification_no)
                    }
                }
            }
            // Clears certification and both version rows; settingAirVersion again gets a single
            // space, matching initView's disconnected state.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                mView?.findViewById<TextView>(R.id.otherAuthenticationStatus)!!.text = ""
                mView?.findViewById<TextView>(R.id.settingAirVersion)!!.text = " "
                mView?.findViewById<TextView>(R.id.settingAutopilotVer)!!.text = ""
            }
            // A software version event refills both version rows from airBaseParameters, so they
            // update without reopening the panel.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                val autopilotVer = drone.airBaseParameters.autopilotVer
                mView?.findViewById<TextView>(R.id.settingAirVersion)!!.text = autopilotVer
                mView?.findViewById<TextView>(R.id.settingAutopilotVer)!!.text = drone.airBaseParameters.softwareVersion
            }
            // Nothing is done when the layout has no cloudVersion view; otherwise cloudStatus
            // shows white good text or red error text.
            DroneEventsType.ALRETRA_CLOUD_ERROR_TIPS -> if (mView?.findViewById<TextView>(R.id.cloudVersion) == null) {
            } else {
                LogX.e("object:" + obj)
                // isCloudGood selects the case: true shows the good string, false builds an error
                // line from cloudErrorCode and the hex gimbal code.
                if (drone.airBaseParameters.isCloudGood) {
                    mView?.findViewById<TextView>(R.id.cloudStatus)?.text =
                        getString(R.string.cloudStatusGood)
                    mView?.findViewById<TextView>(R.id.cloudStatus)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),
                            R.color.white))
                } else {
                    // Pad the gimbal error code to four hex digits
                    var yuntaiException = Utils.IntToHex(drone.airBaseParameters.yuntaiException)
                    // Pads by length: a three-character result such as ABC becomes 0ABC, A1
                    // becomes 00A1 and 7 becomes 0007; four or more characters are kept, and an
                    // empty result stays empty.
                    if (yuntaiException.length < 4) {
                        if (yuntaiException.length >= 3) {
                            yuntaiException = "0$yuntaiException"
                        } else if (yuntaiException.length >= 2) {
                            yuntaiException = "00$yuntaiException"
                        } else if (yuntaiException.length >= 1) {
                            yuntaiException = "000$yuntaiException"
                        }
                    }
                    // The text is the bad-status string, then cloudErrorCode, then "0x" and the
                    // padded hex, e.g. a code 3 with hex 001A yields the string followed by
                    // 30x001A.
                    mView?.findViewById<TextView>(R.id.cloudStatus)?.text =
                        getString(R.string.cloudStatusBad) + drone.airBaseParameters.cloudErrorCode + "0x" + yuntaiException
                    mView?.findViewById<TextView>(R.id.cloudStatus)?.setTextColor(ContextCompat.getColor(AlretraApplication.getApplication(),
                            R.color.red))
                }
            }
            else -> {}
        }
    }
    /**
     * Implemented by the host activity so this fragment can close the whole settings dialog.
     */
    interface OnCancelSettingDialog {
        fun cancelDialog()
    }
    //toType为3时表示打开最大速度页，为2时表示打开GPS测试页，为1时表示打开航点参数页
    internal var toType = 0
    /**
     * One shared click handler for every row; it sets toType before opening a child page, which
     * the GPS page's back button reads.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener {
        when(it.id){
            R.id.otherAuthentication ->{
                if(drone!!.airConnectionStatus.isAirConnection){
                    // Rebind is requested only when the link is up and the motor status equals
                    // AIR_MOTOR_STOP; running motors or no link show a toast instead.
                    if(drone!!.airMode.motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value){
                        PreferencesUtils.getInstance().putBoolean(Constants.H501M_REQUEST_BIND,true)
                        // The request is stored as the H501M_REQUEST_BIND flag and the dialog is
                        // closed; acting on the flag is left to whoever reads it.
                        listener!!.cancelDialog()
                    }else{
                        app?.toastUtil?.showToast(activity,
                            AlretraApplication.getApplication().resources.getString(R.string.alretra_501_air_is_running)
                        )
                    }
                }else{
                    app?.toastUtil?.showToast(activity,
                        resources.getString(R.string.disconnected)
                    )
                }
            }

            R.id.waypointParameterSetting ->{
                toType = 1
                addAirCraft()
            }
            R.id.otherCheckedGpsTest ->{
                toType = 2
                addgpsTest()
            }
            // An empty autopilotVer skips the check and opens the page; otherwise checkFKVersion
            // is called with "1", "1", "50" and the version, and a false result shows the tip
            // toast instead.
            R.id.aireMaxSpeedLay -> {
                if(drone?.airBaseParameters?.autopilotVer != "" && !Utils.checkFKVersion(
                        arrayOf("1", "1", "50"),drone?.airBaseParameters?.autopilotVer)){
                    app?.toastUtil?.showToast(activity,
                        AlretraApplication.getApplication().resources.getString(R.string.zino_setting_tips2)
                    )
                }else{
                    toType = 3
                    addMaxSpeed()
                }
            }
        }

    }

    /**
     * Toggles the waypoint overlay: with no child it hides the list, slides the frame in and
     * attaches a WaypointFragment; with one it restores the plain header and slides it back out.
     */
    fun addAirCraft(){
        if(waypointFragment == null){
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility =
                View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in
                )
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
            }

            // replace swaps out any child already in the frame; commitAllowingStateLoss lets the
            // commit run even after state has been saved.
            waypointFragment = WaypointFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, waypointFragment!!)
                .commitAllowingStateLoss()

            // The back arrow is rebound to call this same method, so the next tap takes the close
            // branch.
            setHead(mView, true, getString(R.string.setting_ari_craft), true)
            (mView?.findViewById<View>(R.id.settingBack) as ImageView).setOnClickListener {
                addAirCraft()
            }
        }else {
            // The header is reset at once, but the child is removed only when the slide-out ends,
            // so it stays visible while it animates away.
            setHead(mView, false, "", true)
            if (waypointFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_out
                )
                // The end callback hides the frame, removes the child and clears the field; until
                // it fires the field is still set and the page counts as open.
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                            View.GONE
                        childFragmentManager.beginTransaction()
                            .remove(waypointFragment!!)
                            .commitAllowingStateLoss()
                        waypointFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
                // The list is made visible and fades in alongside the slide-out, so both run at
                // the same time.
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.let {
                    it.visibility = View.VISIBLE
                }
                val animation_in = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in_alpha
                )
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.startAnimation(
                    animation_in
                )
            }
        }
    }
    /**
     * Same open and close toggle as addAirCraft, for GPSTestFragment in the same frame.
     */
    fun addgpsTest(){
        if(gpsTestFragment == null){
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility =
                View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in
                )
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
            }

            gpsTestFragment = GPSTestFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, gpsTestFragment!!)
                .commitAllowingStateLoss()

            setHead(mView, true, getString(R.string.setting_flight_parameter_user_test_gps), true)
            (mView?.findViewById<View>(R.id.settingBack) as ImageView).setOnClickListener {
                // The back arrow checks toType: when it is 1 the tap goes to addAirCraft,
                // otherwise it closes this GPS page; the click handler sets 2 before opening this
                // page, so the close path is taken.
                if (toType == 1) addAirCraft()else addgpsTest()
            }
        }else {
            setHead(mView, false, "", true)
            if (gpsTestFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_out
                )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                            View.GONE
                        childFragmentManager.beginTransaction()
                            .remove(gpsTestFragment!!)
                            .commitAllowingStateLoss()
                        gpsTestFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.let {
                    it.visibility = View.VISIBLE
                }
                val animation_in = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in_alpha
                )
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.startAnimation(
                    animation_in
                )
            }
        }
    }
    /**
     * Same open and close toggle as addAirCraft, for MaxSpeedFragment; reached only after the
     * version check on the max-speed row.
     */
    fun addMaxSpeed(){
        if(maxSpeedFragment == null){
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility =
                View.GONE
            mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                View.VISIBLE
            if (activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in
                )
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
            }

            maxSpeedFragment = MaxSpeedFragment()
            childFragmentManager.beginTransaction()
                .replace(R.id.aricraftFragment, maxSpeedFragment!!)
                .commitAllowingStateLoss()

            // The title uses the max-speed string, and the back arrow toggles this method again to
            // close the page.
            setHead(mView, true, getString(R.string.zino_air_max_speed), true)
            (mView?.findViewById<View>(R.id.settingBack) as ImageView).setOnClickListener {
                addMaxSpeed()
            }
        }else {
            setHead(mView, false, "", true)
            if (maxSpeedFragment != null && activity != null) {
                val animation = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_out
                )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.visibility =
                            View.GONE
                        childFragmentManager.beginTransaction()
                            .remove(maxSpeedFragment!!)
                            .commitAllowingStateLoss()
                        maxSpeedFragment = null
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                mView?.findViewById<FrameLayout>(R.id.aricraftFragment)?.startAnimation(
                    animation
                )
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.let {
                    it.visibility = View.VISIBLE
                }
                val animation_in = AnimationUtils.loadAnimation(
                    activity,
                    R.anim.h501m_setting_in_alpha
                )
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.startAnimation(
                    animation_in
                )
            }
        }
    }
}
