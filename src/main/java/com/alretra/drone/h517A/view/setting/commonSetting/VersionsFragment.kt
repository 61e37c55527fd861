/*
 * Shows the firmware versions of the aircraft, remote and battery on a settings page, and guards
 * each update button before handing off to a firmware update activity. onCreateView registers the
 * fragment for drone events, reads the model names and the reported versions, then builds
 * ProductUpdateBean objects when the cached "FIRMWARE_VERSIONS" preference is non-empty. onResume
 * runs the per-device checks that colour the buttons red; when the aircraft or remote has no
 * update flagged, it also starts a one-second polling loop that pushes the bean's version to the
 * drone through sendNewVersion while it differs from the version the drone reports. Drone events
 * refresh the shown versions, build missing beans and reset per-device state on disconnection.
 * Update clicks pass checks on the connection, motors, 4G, battery and storage, then start the
 * update activity and finish the host.
 */
package com.alretra.drone.h517A.view.setting.commonSetting

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.drone.variables.Version
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.view.setting.SettingBaseFragment
import com.alretra.drone.ucenter.newUserCenter.WebUpdateActivity
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatName
import com.bridalor.utils.RemoteName

/**
 * The fragment is added as a drone listener in onCreateView and removed in onDestroy, so
 * onDroneEvent can run only between those two calls.
 */
class VersionsFragment : SettingBaseFragment(), OnDroneListener {

    private var mView: View? = null
    private var drone: AlretraDrone? = null
    /**
     * Built once by fwUpTips and reused for later shows; onDestroy only drops the reference.
     */
    private var fwUpTipsDialgo: CommonDialog? = null
    private var fwUpTipsType = 0
    /**
     * Assigned in onCreateView; the toast and colour calls that use it must come after that.
     */
    lateinit var app: AlretraDroneApplication
    /**
     * Short names used by the FWCheck methods. Each is set in onCreateView, or later by the
     * matching version event, only if the matching
     * model name is already reported (and, for aircraft and battery, only if the aircraft link is
     * up). It stays empty otherwise, and the matching check then returns at once. The
     * disconnection events clear them again.
     */
    private var remoteName = ""
    private var droneName = ""
    private var batName = ""
    /**
     * Product names are the first choice for building the beans; the short names above are the
     * fallback when these come out empty.
     */
    private var airProductName = ""
    private var batProductName = ""
    private var remoteProductName = ""
    /**
     * Results of the FirmwareUtils checks. Only UPDATE_NORMAL, UPDATE_FORCE and UPDATE_CONTINUE
     * count as an update being needed; 0 is the reset value after a disconnection.
     */
    private var airNneedUpdate = 0
    private var batNneedUpdate = 0
    private var rmNneedUpdate = 0
    private var mListerner: VersionListener? = null
    /**
     * Stay null until a model name is reported and the cached firmware preference is non-empty.
     * While a bean is null, its polling loop ends on its first pass.
     */
    private var airProductBean: ProductUpdateBean? = null
    private var batProductBean: ProductUpdateBean? = null
    private var remoteProductBean: ProductUpdateBean? = null
    /**
     * Pass counters for the polling loops. A loop stops once its counter is above 60, and the
     * counter is reset to 0 when it stops.
     */
    private var airVersionRequestTime = 0
    private var batVersionRequestTime = 0
    private var remoteVersionRequestTime = 0
    /**
     * Main-looper handlers, so the loops read drone state and call sendNewVersion on the UI
     * thread.
     */
    private val airVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Each pass compares the version held in airProductBean with the aircraft's reported
     * airBaseVersion. A mismatch pushes the bean's version and keeps looping; a match, a missing
     * bean or an empty reported version ends the loop.
     */
    private val airVersionRunnable = object : Runnable {
        override fun run() {
            var sendFinish = false //循环发送是否结束
            if (airProductBean != null && !TextUtils.isEmpty(drone?.airBaseParameters?.airBaseVersion)) {
                if (!airProductBean?.getVersion().equals(drone?.airBaseParameters?.airBaseVersion)) {//判断当前版本号与接口返回版本号是否一致
                    //版本号不一致
                    sendNewVersion(1)
                    sendFinish = false
                } else {
                    sendFinish = true
                }
            } else {
                sendFinish = true
            }
            // removeCallbacksAndMessages(null) also drops the extra copy that sendNewVersion
            // queued, so stopping here ends every pending pass on this handler.
            if (sendFinish || airVersionRequestTime > 60) {
                airVersionRequestTime = 0
                airVersionHandler.removeCallbacksAndMessages(null)
            } else {
                // sendNewVersion also raises this counter and posts this runnable, so a
                // mismatching pass adds two. For example, from 0 one mismatch leaves the counter
                // at 2, with the runnable posted twice.
                airVersionRequestTime++
                airVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    private val batVersionHandler = Handler(Looper.getMainLooper())
    private val batVersionRunnable = object : Runnable {
        override fun run() {
            var sendFinish = false //循环发送是否结束
            if (batProductBean != null && !TextUtils.isEmpty(drone?.airBaseParameters?.airBaseVersion)) {
                if (!batProductBean?.getVersion().equals(drone?.airBaseParameters?.airBaseVersion)) {//判断当前版本号与接口返回版本号是否一致
                    //版本号不一致
                    sendNewVersion(3)
                    sendFinish = false
                } else {
                    sendFinish = true
                }
            } else {
                sendFinish = true
            }
            if (sendFinish || batVersionRequestTime > 60) {
                batVersionRequestTime = 0
                batVersionHandler.removeCallbacksAndMessages(null)
            } else {
                batVersionRequestTime++
                batVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    private val remoteVersionHandler = Handler(Looper.getMainLooper())
    /**
     * Same loop for the remote, comparing remoteProductBean's version with
     * relayHeartBeat.remotoBaseVersion and sending with type 2. It is started by remoteFWCheck and
     * reposted by sendNewVersion.
     */
    private val remoteVersionRunnable = object : Runnable {
        override fun run() {
            var sendFinish = false //循环发送是否结束
            if (remoteProductBean != null && !TextUtils.isEmpty(drone?.relayHeartBeat?.remotoBaseVersion)) {
                if (!remoteProductBean?.getVersion().equals(drone?.relayHeartBeat?.remotoBaseVersion)) {//判断当前版本号与接口返回版本号是否一致
                    //版本号不一致
                    sendNewVersion(2)
                    sendFinish = false
                } else {
                    sendFinish = true
                }
            } else {
                sendFinish = true
            }
            if (sendFinish || remoteVersionRequestTime > 60) {
                remoteVersionRequestTime = 0
                remoteVersionHandler.removeCallbacksAndMessages(null)
            } else {
                remoteVersionRequestTime++
                remoteVersionHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * A non-null value means the detail child fragment is on screen; toDetailFragment uses this to
     * decide whether to open or close it.
     */
    private var versionsDetailFragment: VersionsDetailFragment? = null

    fun getVersionsDetailFragment(): VersionsDetailFragment? {
        return versionsDetailFragment
    }

    fun setVersionsDetailFragment(versionsDetailFragment: VersionsDetailFragment?) {
        this.versionsDetailFragment = versionsDetailFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.h517a_setting_versions,  container,  false)
        // The cast throws if the host activity's application is of another class.
        app = activity?.application as AlretraDroneApplication
        drone = app.drone
        // Registered before the names and versions are read, so version events that arrive later
        // still refresh this page.
        drone!!.events.addDroneListener(this)
        // The remote name is read only when the relay has reported a model name; otherwise
        // remoteFWCheck skips until the name is set.
        if (!drone?.relayHeartBeat?.h501m_modelName.isNullOrEmpty()) {
            remoteName = RemoteName.optRemoteName( drone,  true)
        }
        if(drone?.airConnectionStatus?.isAirConnection!!){
            if (!drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                droneName = AirName.optAirModeProductName( drone,  true)
            }
        }
        if(drone?.airConnectionStatus?.isAirConnection!!){
            if (!drone?.airBaseParameters?.batModeName.isNullOrEmpty()) {
                batName = BatName.optBatName( drone)
            }
        }
        // The aircraft row and its label both open the "air" detail, and tcV opens "remote". A
        // second tap on any of them closes the open detail instead, because toDetailFragment
        // toggles.
        mView?.findViewById<TextView>(R.id.fkV)?.setOnClickListener { toDetailFragment("air") }
        mView?.findViewById<RelativeLayout>(R.id.hubsnaAirVersionH117M)?.setOnClickListener { toDetailFragment("air") }
        mView?.findViewById<TextView>(R.id.tcV)?.setOnClickListener { toDetailFragment("remote") }
        // Checks run in this order: aircraft link, then stopped motors, then the model branch.
        // Models matched by isDetect817DorC9or717D go straight on. Other models need a non-empty
        // relay model name, isDirectLine other than 1, and enough remote battery (limit 9 when
        // ITNeddUpdate is set, else 7). For example, a remote battery of 8 with ITNeddUpdate set
        // and both remote versions reported is refused.
        mView?.findViewById<AppCompatTextView>(R.id.droneUpdate)?.setOnClickListener { view ->
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
                return@setOnClickListener
            }
            if (drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                return@setOnClickListener
            }
            if(AirType.isDetect817DorC9or717D(drone)) {
                clickDroneUpdate()
            }else{
                if(drone?.relayHeartBeat?.modelName !="" && drone?.airHeartBeat?.isDirectLine !=1 ) {
                    if (checkRemotePower(if(FirmwareUtils.ITNeddUpdate) 9 else 7)) clickDroneUpdate()
                }
            }
        }
        // Same guards as the aircraft button, but the remote battery limit is fixed at 7.
        mView?.findViewById<AppCompatTextView>(R.id.batUpdate)?.setOnClickListener { view ->
            if (!drone?.airConnectionStatus?.isAirConnection!!) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
                return@setOnClickListener
            }
            if (drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                return@setOnClickListener
            }
            if(AirType.isDetect817DorC9or717D(drone)) {
                clickBatUpdate()
            }else{
                if(drone?.relayHeartBeat?.modelName !="" && drone?.airHeartBeat?.isDirectLine !=1 ) {
                    if(checkRemotePower(7)) clickBatUpdate()
                }
            }
        }
        // The remote button tests the repeater link, not the aircraft link. It still refuses while
        // the motors are not stopped. clickRemoteUpdate then repeats its own battery check.
        mView?.findViewById<AppCompatTextView>(R.id.remoteUpdate)?.setOnClickListener { view ->
            if (!drone?.airConnectionStatus?.isRepeaterConnection!!) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.disconnected),5000)
                return@setOnClickListener
            }
            if (drone?.airMode?.motorStatus != H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_STOP.value) {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.alretra_501_air_is_running),5000)
                return@setOnClickListener
            }
            if(drone?.relayHeartBeat?.h501m_modelName != ""  && drone?.airHeartBeat?.isDirectLine !=1 )  clickRemoteUpdate()
        }
        // Opens the update notes page in WebUpdateActivity. Utils.isLunarSetting picks the page,
        // which is passed as the "termUrl" extra.
        mView?.findViewById<LinearLayout>(R.id.updateTips)?.setOnClickListener(View.OnClickListener { view ->
            val url = if (Utils.isLunarSetting()) CommonUrl.UPDATE_TIPS_CN else CommonUrl.UPDATE_TIPS_EN
            val bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termType", "")
            startActivity(Intent(activity, WebUpdateActivity::class.java).putExtras(bundle))

        })
        // Shows the app's own version with a " V " prefix.
        val versionNamse = Version.getVersionNamse(activity)
        mView?.findViewById<TextView>(R.id.otherVersion)?.text = " V $versionNamse"
        // Fills in the versions known at this moment; they can be empty until the version events
        // arrive and onDroneEvent rewrites them.
        mView?.findViewById<AppCompatTextView>(R.id.versionText)?.text = drone?.airBaseParameters?.airBaseVersion
        mView?.findViewById<AppCompatTextView>(R.id.remoteVersionText)?.text = drone?.relayHeartBeat?.remotoBaseVersion
        mView?.findViewById<AppCompatTextView>(R.id.batVersionText)?.text = drone?.airBaseParameters?.batteryVersion
        // The battery row and its divider are shown only for drones that
        // AirType.isSupportedBatteryUpgrade accepts.
        if(AirType.isSupportedBatteryUpgrade(drone)) {
            mView?.findViewById<RelativeLayout>(R.id.batVersionLay)?.visibility = View.VISIBLE
            mView?.findViewById<View>(R.id.batVersionLine)?.visibility = View.VISIBLE
        }else{
            mView?.findViewById<RelativeLayout>(R.id.batVersionLay)?.visibility = View.GONE
            mView?.findViewById<View>(R.id.batVersionLine)?.visibility = View.GONE
        }
        // Runs last, so the beans are built after the names above are read.
        initVersion()
        return mView
    }
    /**
     * The three steps are independent. Any bean left null here is retried by onDroneEvent when
     * that device's version event arrives.
     */
    private fun initVersion(){
        initAirVersion()
        initRemoteVersion()
        initBatVersion()
    }
    /**
     * The cached preference is only tested for being non-empty. The bean itself is built from the
     * activity and a name: the product name, or droneName if that is empty.
     */
    private fun initAirVersion(){
        if( !drone?.airBaseParameters?.modelName.isNullOrEmpty()){
            airProductName = AirName.optAirModeProductName(drone, true)
            val json = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (!json.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(airProductName)) {
                    airProductBean = ProductUpdateBean( activity,  airProductName)
                } else if (!TextUtils.isEmpty(droneName)) {
                    airProductBean = ProductUpdateBean( activity,  droneName)
                }
            }
        }
    }
    /**
     * The remote product name goes through optRemoteName and then optRemoteProductNameText;
     * remoteName is the fallback.
     */
    private fun initRemoteVersion(){
        if( !drone?.relayHeartBeat?.h501m_modelName.isNullOrEmpty()){
            remoteProductName = RemoteName.optRemoteName( drone,  true)
            remoteProductName = RemoteName.optRemoteProductNameText( remoteProductName)
            val json = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (!json.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(remoteProductName)) {
                    remoteProductBean = ProductUpdateBean( activity,  remoteProductName)
                } else if (!TextUtils.isEmpty(remoteName)) {
                    remoteProductBean = ProductUpdateBean( activity,  remoteName)
                }
            }
        }
    }
    /**
     * Like the aircraft case, but keyed on batModeName, with batName as the fallback.
     */
    private fun initBatVersion(){
        if( !drone?.airBaseParameters?.batModeName.isNullOrEmpty()){
            batProductName = BatName.optBatName(drone)
            val json = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (!json.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(batProductName)) {
                    batProductBean = ProductUpdateBean( activity,  batProductName)
                } else if (!TextUtils.isEmpty(batName)) {
                    batProductBean = ProductUpdateBean( activity,  batName)
                }
            }
        }
    }
    /**
     * productType follows the polling loops: 1 is the aircraft, 2 the remote, 3 the battery. A
     * product missing from the server's list (no version) sends nothing.
     */
    private fun sendNewVersion(productType: Int){
        var version = ""
        var fType = 0
        if(productType == 1){
            version = airProductBean?.getVersion() ?: return
            // The firmware type is sent with the 0x40 bit set via `or`.
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40

        }else if(productType == 2){
            version = remoteProductBean?.getVersion() ?: return
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40

        }else if(productType == 3){
            version = batProductBean?.getVersion() ?: return
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value or 0x40
        }
        LogX.e("firmware  设置版本号 version=$version  fType=$fType")
        // Sends the FIRMWARE_UPDATE_SET_TOTAL_VER step with the type, the version's character
        // count and the version bytes passed through FirmwareUtils.bytesToShort.
        drone?.sendMsgAPIH517A?.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType, version.length, FirmwareUtils.bytesToShort(version.toByteArray()))
        // Clearing the drone's stored version makes the next loop pass find it empty and stop,
        // until the drone reports a version again.
        if(productType == 1){

            drone?.airBaseParameters?.airBaseVersion = ""
        }else if(productType == 2){
            drone?.relayHeartBeat?.remotoBaseVersion = ""
        }else if(productType == 3){
            drone?.airBaseParameters?.batteryVersion = ""
        }
        // Both the aircraft and the remote loops are rescheduled whatever productType was, each
        // one second ahead.
        airVersionRequestTime++
        airVersionHandler.postDelayed(airVersionRunnable, 1000)
        remoteVersionRequestTime++
        remoteVersionHandler.postDelayed(remoteVersionRunnable,1000)
    }

    fun getMListerner(): VersionListener? {
        return mListerner
    }

    /**
     * Both setters write the same field; setVersionListener only rules out null.
     */
    fun setMListerner(mListerner: VersionListener?) {
        this.mListerner = mListerner
    }

    fun setVersionListener(mListerner: VersionListener) {
        this.mListerner = mListerner
    }

    /**
     * Calls toDetailFragment with an empty type. This closes the detail when it is open and opens
     * an empty-typed detail when it is not.
     */
    fun mBack() {
        toDetailFragment("")
    }

    /**
     * Receives the type string ("air", "remote" or "") each time a detail page opens.
     */
    interface VersionListener {
        fun intoVersionSetting(type: String)
    }

    /**
     * 升级遥控器
     */
    private fun clickRemoteUpdate() {
        // The same remote battery limit as the aircraft path: 9 with ITNeddUpdate set, else 7.
        if (!checkRemotePower(if(FirmwareUtils.ITNeddUpdate) 9 else 7))  return
        if (!checkNeedClose4G()) return

        // With the "ALL_FIRMWARE_UPDATE" preference set, the update-needed result is skipped. Only
        // a USB link and a reported relay model name are required.
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            if (drone?.airConnectionStatus?.isUSBConnect!!
                && !drone?.relayHeartBeat?.h501m_modelName.isNullOrEmpty()
            ) {
                if (activity != null) {
                    // The host activity is finished even when the activity could not be started.
                    activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateActivity::class.java))
                }
                activity?.finish()
            } else {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.firmware_update_tips_3),4000)
            }
        } else {
            // When an update is flagged, the aircraft link must be down, the motors stopped, and
            // the remote battery at least 10. For example, 9% with both remote versions reported
            // is refused.
            if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            ) {
                if (drone?.airConnectionStatus?.isAirConnection!!) {
                    app.toastUtil.showToast( activity,  getString(R.string.h517_fw_31))
                    return
                }
                if(drone?.airHeartBeat?.isMotorRunning!!) {
                    app.toastUtil.showToast( activity,  getString(R.string.alretra_501_air_is_running))
                    return
                }
                if (!checkRemotePower(10)) return
                if (drone?.airConnectionStatus?.isUSBConnect!!
                    && !drone?.relayHeartBeat?.h501m_modelName.isNullOrEmpty()
                ) {
                    if (activity != null) {
                        activity?.startActivity(Intent().setClass(activity!!, FirmwareUpdateActivity::class.java))
                    }
                    activity?.finish()
                } else {
                    AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.firmware_update_tips_3),4000)
                }
            } else {//不需要升级有提示
                // With no update flagged, the button is dimmed to 0.5, mRunnable restores it after
                // 300 ms, and remoteFWCheck runs again in case the cached result has changed.
                mHandler.postDelayed(mRunnable, 300)
                remoteFWCheck()
                mView?.findViewById<AppCompatTextView>(R.id.remoteUpdate)?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.lxj_latest_version), 3000)
            }
        }
    }

    /**
     * Shared by the three "latest version" paths. Running mRunnable resets every button's alpha,
     * drops everything pending on mHandler and calls showWait(false).
     */
    var mHandler = Handler(Looper.getMainLooper())
    var mRunnable = Runnable {
        mView?.findViewById<AppCompatTextView>(R.id.droneUpdate)?.alpha = 1.0f
        mView?.findViewById<AppCompatTextView>(R.id.remoteUpdate)?.alpha = 1.0f
        mView?.findViewById<AppCompatTextView>(R.id.batUpdate)?.alpha = 1.0f
        mHandler.removeCallbacksAndMessages(null)
        showWait(false)
    }

    private fun clickDroneUpdate() {
        // The 4G check comes first, so no other checks or dialogs appear while 4G is on.
        if (!checkNeedClose4G()) return

        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            // In the all-firmware path, Utils.checkFKVersion compares the relay softwareVer with
            // this array; a false result shows firmware_update_tips and stops.
            var firmwareVer: Array<String> = arrayOf("0","6","8")
            if(!Utils.checkFKVersion(firmwareVer,drone?.relayHeartBeat?.softwareVer)){
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.firmware_update_tips),5000)
                return
            }
            intoFirmwareActivity(1)
        } else {
            if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            ) {
                // When ITNeddUpdate is set, storage is checked too. An exFAT card is refused
                // except on the detect models. Types outside isH717Type need a card present and
                // sd_surplus above 200; a value of exactly 200 is refused, because the test is <=.
                if(FirmwareUtils.ITNeddUpdate){
                    if (!AirType.isDetect817DorC9or717D(drone)) {
                        if (drone?.sdCardStatus?.isEXFAT!!) {
                            app.toastUtil.showToast( activity,  getString(R.string.h517_fw_32))
                            return
                        }
                    }
                    if(!AirType.isH717Type(drone)){
                        if (!drone?.sdCardStatus?.isSdcardStatus!!) {
                            app.toastUtil.showToast( activity,  getString(R.string.hbs_sdcard_absence))
                            return
                        }
                    }
                    if(!AirType.isH717Type(drone)){
                        if (drone?.sdCardStatus?.sd_surplus!! <= 200) {
                            app.toastUtil.showToast( activity,  getString(R.string.download_error_sdcard_not_free_817D))
                            return
                        }
                    }
                }
                // Motors are checked before the aircraft battery, so checkAirPower's toast appears
                // only once the motors are stopped.
                if(drone?.airHeartBeat?.isMotorRunning!!){
                    app.toastUtil.showToast( activity,  getString(R.string.alretra_501_air_is_running))
                    return
                }else {
                    if(!checkAirPower()) return
                }
                LogX.e("进入升级 airNneedUpdate：${airNneedUpdate}")
                // Detect models with ITNeddUpdate set get the backupTips dialog first; all others
                // go straight to intoFirmwareActivity.
                if(AirType.isDetect817DorC9or717D(drone) && FirmwareUtils.ITNeddUpdate) backupTips(1) else intoFirmwareActivity(1)
            } else {
                // Same dim-and-restore path as the remote button, with airFWCheck rerun.
                mHandler.postDelayed(mRunnable, 300)
                airFWCheck()
                mView?.findViewById<AppCompatTextView>(R.id.droneUpdate)?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.lxj_latest_version), 3000)
            }
        }
    }

    private fun clickBatUpdate(){
        if (!checkNeedClose4G()) return

        // The all-firmware path skips every battery and motor check and goes straight to update
        // type 2.
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            intoFirmwareActivity(2)
        }else{
            if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
                    || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
                    || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            ) {
                // A flagged battery update needs the aircraft link, stopped motors and at least
                // 30% aircraft battery.
                if(drone?.airConnectionStatus?.isAirConnection!!){
                    if(drone?.airHeartBeat?.isMotorRunning!!){
                        app.toastUtil.showToast( activity,  getString(R.string.alretra_501_air_is_running))
                        return
                    }else {
                        if(!checkBatPower()) return
                    }
                }else{
                    AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.disconnected), 5000)
                    return
                }
                LogX.e("进入升级 batNneedUpdate：${batNneedUpdate}")
                // Detect models show backupTips(2) first; others open the update activity
                // directly.
                if(AirType.isDetect817DorC9or717D(drone)) backupTips(2) else intoFirmwareActivity(2)
            }else{
                // No update flagged: the battery button dims and recovers through the shared
                // mRunnable after 300 ms.
                mHandler.postDelayed(mRunnable, 300)
                batFWCheck()
                mView?.findViewById<AppCompatTextView>(R.id.batUpdate)?.alpha = 0.5f
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),resources.getString(R.string.lxj_latest_version), 3000)
            }
        }
    }
    /**
     * type is passed on as the "updateType" extra: 1 for the aircraft, 2 for the battery.
     */
    private fun intoFirmwareActivity(type: Int) {
        if(AirType.isDetect817DorC9or717D(drone)) {
            // without the aircraft USB link, show the connection tips first
            if (!(drone?.airHeartBeat != null && drone?.airHeartBeat?.usAirUSB == 1)) {
                fwUpTips(type)
                return
            }
        }
        // The link, model name and 4G are checked again here, because backupTips can call this
        // later, once the dialog's button is pressed.
        if (drone?.airConnectionStatus?.isAirConnection!!) {
            if (!drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                if (checkNeedClose4G()) {
                    if (activity != null) {
                        val intent = Intent().setClass(activity!!, FirmwareUpdateV2Activity::class.java)
                                .putExtra("updateType", type)
                        activity?.startActivity(intent)
                    }
                    // The host finishes after a successful start, so the update activity takes
                    // over the screen.
                    activity?.finish()
                }
            } else {
                AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.equ_text2),4000)
            }
        } else {
            AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.h_air_disconnected),4000)
        }
    }
    /**
     * Reruns all three checks on every resume, so the buttons follow the latest cached result;
     * each check returns early when its name is empty.
     */
    override fun onResume() {
        super.onResume()
        airFWCheck()
        batFWCheck()
        remoteFWCheck()
    }

    /**
     * A flagged result turns the button red with the h517_fw_4 text. Any other result posts the
     * aircraft polling loop, one second ahead.
     */
    private fun airFWCheck() {
        if (droneName.isNullOrEmpty()) {
            return
        }
        // The `!!` on drone and activity depend on onCreateView having run and the fragment being
        // attached.
        airNneedUpdate = FirmwareUtils.checkDroneFWUpdate( drone!!,  activity!!,  droneName)
        if (airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            || airNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {// 系统检测有新版本更新
            mView?.findViewById<AppCompatTextView>(R.id.droneUpdate)?.text = getString(R.string.h517_fw_4)
            mView?.findViewById<AppCompatTextView>(R.id.droneUpdate)?.setTextColor(ContextCompat.getColor(app, R.color.red))
        } else {
            airVersionHandler.postDelayed(airVersionRunnable, 1000)
        }
    }
    /**
     * Only colours the button; unlike the other two checks, it starts no polling loop.
     */
    private fun batFWCheck() {
        if (batName.isNullOrEmpty()) {
            return
        }
        batNneedUpdate = FirmwareUtils.checkBatFWUpdate( drone!!,  activity!!,  batName)
        if (batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            || batNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {// 系统检测有新版本更新
            mView?.findViewById<AppCompatTextView>(R.id.batUpdate)?.text = getString(R.string.h517_fw_4)
            mView?.findViewById<AppCompatTextView>(R.id.batUpdate)?.setTextColor(ContextCompat.getColor(app, R.color.red))
        }
    }
    /**
     * A flagged result turns the remote button red. Otherwise the remote polling loop is posted,
     * one second ahead.
     */
    private fun remoteFWCheck() {
        if (remoteName.isNullOrEmpty()) {
            return
        }
        rmNneedUpdate = FirmwareUtils.checkRemoteFWUpdate( drone!!,  activity!!,  remoteName)
        if (rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            || rmNneedUpdate == FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
        ) {// 系统检测有新版本更新
            mView?.findViewById<AppCompatTextView>(R.id.remoteUpdate)?.text = getString(R.string.h517_fw_4)
            mView?.findViewById<AppCompatTextView>(R.id.remoteUpdate)?.setTextColor(ContextCompat.getColor(app, R.color.red))
        } else {
            remoteVersionHandler.postDelayed(remoteVersionRunnable,1000)
        }
    }
    /**
     * Only the left button is set; pressing it continues to intoFirmwareActivity with the same
     * type and then dismisses the dialog.
     */
    private fun backupTips(type: Int) {
        CommonDialog.BuilderType( activity)
            .setDialogType(CommonDialog.TITLE_TIPS)
            .setContent(R.string.firmware_tip4)
            .setLeftButton(R.string.h501m_surround_study_tip14, DialogInterface.OnClickListener { dialog, _ ->
                intoFirmwareActivity(type)
                dialog.dismiss()
            })?.build()?.show()
    }
    /**
     * 打开或关闭版本详情页
     */
    private fun toDetailFragment(airType: String) {
        // Opening notifies the listener, swaps the scroll view for the frame, passes the type as
        // the "type" argument and replaces the frame's content with a new detail fragment.
        if (versionsDetailFragment == null) {
            if (mListerner != null) mListerner!!.intoVersionSetting(airType)
            mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.GONE
            mView?.findViewById<FrameLayout>(R.id.settingFarme)?.visibility = View.VISIBLE
            val arguments = Bundle()
            arguments.putString("type", airType)
            versionsDetailFragment = VersionsDetailFragment()
            versionsDetailFragment?.arguments = arguments
            // commitAllowingStateLoss lets the change run after the state is saved, at the cost of
            // it not being restored.
            childFragmentManager.beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.settingFarme, versionsDetailFragment!!)
                .commitAllowingStateLoss()
        }else{
            // Closing happens only while attached. It removes the child, clears the field so the
            // next call opens again, and restores the scroll view.
            if(activity != null){
                childFragmentManager.beginTransaction()
                        .remove(versionsDetailFragment!!)
                        .commitAllowingStateLoss()
                versionsDetailFragment = null
                mView?.findViewById<ScrollView>(R.id.aircraftScrollView)?.visibility = View.VISIBLE
                mView?.findViewById<FrameLayout>(R.id.settingFarme)?.visibility = View.GONE
            }
        }
    }
    /**
     * The limit is 50 when ITNeddUpdate is set, else 30. The refusal needs the battery below the
     * limit and both autopilotVer and airRemoteVersion to differ from the empty string. For
     * example, at 40% with ITNeddUpdate set, 50 and "%" are formatted into h517_fw_26 and false is
     * returned.
     */
    private fun checkAirPower(): Boolean {
        val powerPercent = if(FirmwareUtils.ITNeddUpdate) 50 else 30
        if (drone?.battery?.batteryValue!! <powerPercent && ""!= drone?.airBaseParameters?.autopilotVer  &&""!= drone?.airBaseParameters?.airRemoteVersion) {
            app.toastUtil.showToast( activity,  java.lang.String.format(getString(R.string.h517_fw_26)  , powerPercent.toString(),"%"))
            return false
        }
        return true
    }
    /**
     * Fixed 30% limit with no version condition; at 29% it refuses.
     */
    private fun checkBatPower(): Boolean {
        LogX.e("BatteryValue:${drone?.battery?.batteryValue} limit:30")
        if (drone?.battery?.batteryValue!! < 30) {
            app.toastUtil.showToast( activity,  java.lang.String.format(getString(R.string.h517_fw_26)  , 30.toString(),"%"))
            return false
        }
        return true
    }
    /**
     * Refuses only when the remote battery is below limit and both remotoStickVer and softwareVer
     * differ from the empty string. With limit 7, a value of 6 is refused, while 7 passes.
     */
    private fun checkRemotePower(limit: Int): Boolean {
        if (drone?.battery?.remoteBatteryValue !!< limit && ""!= drone?.relayHeartBeat?.remotoStickVer && ""!=drone?.relayHeartBeat?.softwareVer) {
            app.toastUtil.showToast( activity,  getString(R.string.h517_fw_25)  )
            return false
        }
        return true
    }

    /**
     * Called at several steps of the update flow, so turning 4G on while a dialog is open is still
     * caught before launch.
     */
    private fun checkNeedClose4G():Boolean{
        if(drone?.air4GData?.isOnoff4G!!){
            app.toastUtil.showToast( activity,  getString(R.string.upgrate_need_close_4g))
            return false
        }
        return true
    }

    /**
     * Uses the drone passed with the event to refresh the texts, and builds only beans that are
     * still null, so an existing bean is never replaced.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, obj: Any) {
        when(event) {
            DroneEventsType.ALRETRA_RELAYER_VERSION_INFO ->{//遥控器版本号
                mView?.findViewById<AppCompatTextView>(R.id.remoteVersionText)?.text = drone.relayHeartBeat?.remotoBaseVersion
                if (remoteName.isEmpty() && !drone.relayHeartBeat?.h501m_modelName.isNullOrEmpty()) {
                    remoteName = RemoteName.optRemoteName( drone,  true)
                    remoteFWCheck()
                }
                if(remoteProductBean == null){
                    initRemoteVersion()
                }
            }
            // One event refreshes both the aircraft and the battery versions, and retries both of
            // their beans.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION ->{//飞机版本号
                mView?.findViewById<AppCompatTextView>(R.id.versionText)?.text = drone.airBaseParameters?.airBaseVersion
                mView?.findViewById<AppCompatTextView>(R.id.batVersionText)?.text = drone.airBaseParameters?.batteryVersion
                if (droneName.isEmpty() && drone.airConnectionStatus?.isAirConnection == true
                    && !drone.airBaseParameters?.modelName.isNullOrEmpty()) {
                    droneName = AirName.optAirModeProductName( drone,  true)
                    airFWCheck()
                }
                if (batName.isEmpty() && drone.airConnectionStatus?.isAirConnection == true
                    && !drone.airBaseParameters?.batModeName.isNullOrEmpty()) {
                    batName = BatName.optBatName( drone)
                    batFWCheck()
                }
                if(airProductBean == null){
                    initAirVersion()
                }
                if(batProductBean == null){
                    initBatVersion()
                }
            }
            // Clearing the names makes airFWCheck and batFWCheck return early, and zeroing the
            // flags makes clicks treat the devices as not flagged. Polling loops already queued
            // end on their next pass, because their bean is now null.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION ->{
                droneName = ""
                airProductName = ""
                batName = ""
                batProductName = ""
                airProductBean = null
                batProductBean = null
                airNneedUpdate = 0
                batNneedUpdate = 0
                airVersionRequestTime = 0
                batVersionRequestTime = 0
            }
            // The relay counterpart of the reset above, for the remote.
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION ->{
                remoteName = ""
                remoteProductName = ""
                remoteProductBean = null
                rmNneedUpdate = 0
                remoteVersionRequestTime = 0
            }
            else -> {
            }
        }


    }

    override fun onDestroy() {
        // Stops events reaching this fragment after it is destroyed.
        drone?.events?.removeDroneListener(this)
        airVersionHandler.removeCallbacksAndMessages(null)
        batVersionHandler.removeCallbacksAndMessages(null)
        remoteVersionHandler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
        fwUpTipsDialgo = null
        super.onDestroy()
    }

   private fun fwUpTips(type:Int) {
       // A dialog that is already showing is not shown twice.
       if (fwUpTipsDialgo != null && fwUpTipsDialgo?.isShowing!!) return
       fwUpTipsType = type

       if (fwUpTipsDialgo == null) {
           // The gif comes from AirImage.optFwUpdate717Gif, and AirType.isSet717BzUpdateTips
           // chooses between the two text resources.
           val url = AirImage.optFwUpdate717Gif( drone)
           fwUpTipsDialgo = CommonDialog.BuilderType( activity)
                   .setDialogType(CommonDialog.PIC_TIPS)
                   .setContent (
                       if(AirType.isSet717BzUpdateTips( drone))
                           R.string.h717d_conusb_tip1
                       else
                           R.string.tip2
                   )
                   .setPicGif(url)
                   .setLeftButton(R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->  dialog.dismiss() })
                   .setRightButton(R.string.hubsna_zino_exit_next, DialogInterface.OnClickListener { dialog, _ ->
                       if (drone?.airHeartBeat != null && drone?.airHeartBeat?.usAirUSB == 1) {
                       // Reached only when usAirUSB equals 1; otherwise pressing Next does nothing
                       // and the dialog stays open.
                       if (drone?.airConnectionStatus?.isAirConnection!!) {
                           if (!checkNeedClose4G()) return@OnClickListener
                           // Type 1 needs the aircraft model name and type 2 the battery model
                           // name. A match starts the update activity with that type, dismisses
                           // the dialog and finishes the host.
                           if (fwUpTipsType == 1 && !drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                               val intent = Intent()
                               activity?.let {
                                   intent.setClass(it, FirmwareUpdateV2Activity::class.java)
                                           .putExtra("updateType", 1)
                               }
                               activity?.startActivity(intent)
                               dialog.dismiss()
                               activity?.finish()
                               return@OnClickListener
                           }
                           if(fwUpTipsType == 2 && !drone?.airBaseParameters?.batModeName.isNullOrEmpty()){
                               val intent = Intent()
                               activity?.let {
                                   intent.setClass(it, FirmwareUpdateV2Activity::class.java)
                                           .putExtra("updateType", 2)
                               }
                               activity?.startActivity(intent)
                               dialog.dismiss()
                               activity?.finish()
                               return@OnClickListener
                           }

                           // The link is up but the model name for the chosen type is missing, so
                           // the equ_text2 tip is shown.
                           AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.equ_text2),4000)

                       } else {
                           AlretraToast.getAlretraToast().showToastMessage( AlretraApplication.getApplication(),activity?.resources?.getString(R.string.h_air_disconnected),4000)
                       }
                   }})?.build()
       }
       // Shows the dialog, whether it was just built or kept from an earlier call.
       fwUpTipsDialgo?.show()
    }


}
