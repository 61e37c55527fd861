/*
 * Runs one firmware update screen for an aircraft or remote controller, a battery, or a RemoteID
 * module, picked by the "updateType" extra. onCreate cleans out old downloads, fetches firmware
 * info and calls initData, which works out which firmwares the device needs and whether any files
 * are still missing. The button then either downloads those files or starts the update through
 * FirmwareUpdateV2Manager. Manager, download and drone callbacks arrive as Messages on MyHandler,
 * which changes the UI on the main looper. A one-second ticker shows a timeout dialog if the file
 * transfer or the flashing runs too long.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alretra.drone.alretraDrone.view.widgets.UpdateStepLayout
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.WelcomeActivity
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.dialogs.TipsDialog
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon.PlaneFW
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FinalDownFile
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.WebUpdateActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.drone.bean.CommonUrl
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.bridalor.utils.BatImage
import com.bridalor.utils.BatName

import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList


import net.tsz.afinal.http.AjaxCallBack

/**
 * Acts as the update manager's listener, the drone event listener and the download callback at
 * once. Every callback only posts a Message to mMyHandler, so views are touched only on the main
 * looper.
 */
class FirmwareUpdateV2Activity : CommActivity(), FirmwareUpdateV2Manager.FirmwareSendListener, AlretraDroneInterfaces.OnDroneListener, FinalDownFile.DownFileCallBack {
    private var firmwareUpdateManager: FirmwareUpdateV2Manager? = null
    private var drone: AlretraDrone? = null
    private var isDeveloperMode = false
    /**
     * Set from the "updateType" intent extra in onCreate; any value other than 2 or 3 takes the
     * aircraft/remote path.
     */
    private var updateType = 1                                          //1：飞机/遥控器 2:电池 3:无线ID
    /**
     * Set on every upProcess call to the firmware type being flashed. The timeout check uses it to
     * choose between a non-closable OK dialog and the plain failure dialog.
     */
    private var currentUpFirmwareType = 0
    /**
     * Passed to the manager in setFirmwares. Always false for battery (2) and RemoteID (3)
     * updates.
     */
    private var hasPlaneVideo = false

    private var productName: String = ""
    private var productBean: ProductUpdateBean? = null
    /**
     * Firmwares the connected device needs, rebuilt by every initData call. It stays empty when
     * the connection check in getAirNeedUpdaetFirmware fails, and the start button treats an empty
     * list as "already latest".
     */
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    private var needCheckFalse = true               //是否需要开启升级超时检测
    /**
     * Incremented once a second by delayRunnable after the USB link drops during an update, and
     * reset to 0 whenever the link comes back.
     */
    var disconnectTime = 0
    /**
     * True once the user has asked for a download (or the info fetch failed), so the next
     * successful info fetch goes straight on to downLoadF. It also keeps the button disabled while
     * only the air link is down.
     */
    private var isClickDownlad = false

    /**
     * Created in onCreate before the manager, so callbacks always find a handler. It also runs
     * delayedRunnable, so removeCallbacksAndMessages(null) on it stops the timeout ticker as well.
     */
    internal var mMyHandler: MyHandler? = null
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6
    private val WHAT_CONNECT_STATUS = 8
    private val WHAT_FIRMWARE_CLEAN = 10
    private val AIR_CONNECTION = 11

    var needRepairDialog: CommonDialog? = null
    private var fwUpTipsDialgo: CommonDialog? = null
    /**
     * Set by sentFileFinish. The timeout check reads it to tell a transfer timeout (false) from a
     * flashing timeout (true).
     */
    private var fileSendFinish = false
    private var limitTime = 360              //检测 升级超时时间
    /**
     * Hides the navigation bar before super.onCreate, then sets up views per updateType. It prunes
     * stale firmware folders, fires the network info fetch and runs initData at once with the
     * locally built productBean, so the screen is usable before the response arrives.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmware_update_activity)
        updateType = intent.getIntExtra("updateType", 1)
        Utils.addFlagsOrClearFlags(this, true)
        // app must be set before drone is read from it, and drone must be set before the manager
        // is built and before the per-type branches query AirType, BatName and AirName.
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        fileSendFinish = false
        needCheckFalse = true
        Utils.ALRETRA_AOA_APP_IS_START = 1
        if (drone != null && drone!!.events != null) {
            drone!!.events.addDroneListener(this)
        }
        mMyHandler = MyHandler(this)
        val context: Context = this
        firmwareUpdateManager = FirmwareUpdateV2Manager(drone, context)
        firmwareUpdateManager?.setListener(this)
        isDeveloperMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        // Battery updates always show the clean-update button. RemoteID and aircraft updates show
        // it only when AirType.isCleanAirUpdatePlaneType holds, and all three open the same
        // dialogTips confirmation.
        if (updateType == 2) {
            fTitle.text = getString(R.string.h517_fw_33)
            productName = BatName.optBatName(drone)
            typeImg.setImageResource(BatImage.getBatteryPicture(drone))
            if (AirType.isDetect817DorC9or717D(drone)) {
                fTis.text = getString(R.string.tip3)
            } else {
                fTis.text = getString(R.string.upgrade_aircraft_notice2)
            }
            cleanUpdate.visibility = View.VISIBLE
            cleanUpdate.setOnClickListener { dialogTips() }
            airName.text = drone?.airBaseParameters?.batModeName
        } else if (updateType == 3) {
            fTitle.text = getString(R.string.h517_fw_1)
            productName = "RemoteID-I01"
            typeImg.setImageResource(R.drawable.image_update_rid)
            if (AirType.isDetect817DorC9or717D(drone)) {
                fTis.text = getString(R.string.tip3)
            } else {
                fTis.text = getString(R.string.upgrade_aircraft_notice2)
            }
            if (AirType.isCleanAirUpdatePlaneType(drone)) {
                cleanUpdate.visibility = View.VISIBLE
                cleanUpdate.setOnClickListener { dialogTips() }
            } else {
                cleanUpdate.visibility = View.GONE
            }
            airName.text = drone?.ridData?.ridModeName
        } else {
            fTitle.text = getString(R.string.h517_fw_1)
            productName = AirName.optAirModeProductName(drone, false)
            AirImage.optAirNameSetAirUpdate(context, drone, typeImg)
            if (AirType.isDetect817DorC9or717D(drone)) {
                fTis.text = getString(R.string.tip3)
            } else {
                fTis.text = getString(R.string.upgrade_aircraft_notice2)
            }
            if (AirType.isCleanAirUpdatePlaneType(drone)) {
                cleanUpdate.visibility = View.VISIBLE
                cleanUpdate.setOnClickListener { dialogTips() }
            } else {
                cleanUpdate.visibility = View.GONE
            }
            airName.text = EXOUtils.getEXOName(drone?.airBaseParameters?.modelName)
        }
        // productName chosen above decides which product's firmware list the bean describes and
        // which folder names under Constants.ALRETRA_FIRMWARE belong to it.
        productBean = ProductUpdateBean(context, productName)
        LogX.e("firmware productName:$productName  productBean: $productBean")
        if (productBean != null) {
            val directory = File(Constants.ALRETRA_FIRMWARE)
            if (directory.exists() && !productBean?.productName.isNullOrEmpty()) {
                val files = directory.listFiles()
                // Deletes every entry whose name contains the product name but is not exactly
                // productName+version. For example, with product "P" and version "2", "P1" and
                // "P2-temp" are removed while "P2" is kept, so only the current version's files
                // stay on disk.
                for (file in files) {
                    if (file.getName().contains(productBean?.productName!!)) {
                        if (file.getName() != productBean?.productName + productBean?.version) {
                            FileUtils.deleteDir(file)
                        }
                    }
                }
            }
        }
        getFirmwareUpdate()
        initData()
        stepLay.setUpateType(updateType)
        stepLay.setUpdateStep(0)
        fClose.visibility = View.GONE
        fBack.visibility = View.GONE
        fClose.setOnClickListener{ finish()}
        fBack.setOnClickListener{ finish()}
        updateStep(0)
        // Asks the drone to stop the picture stream while this screen is open, and
        // TypeCommon.isInUpdate is raised; onDestroy clears isInUpdate.
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        TypeCommon.isInUpdate = true
        // The touch listener returns false, so it re-hides the navigation bar without consuming
        // touches meant for child views.
        updateLay.setOnTouchListener { _, _ ->
            Utils.hideNavigationBar(this)
            return@setOnTouchListener false
        }
        // Resets the shared package counter of FirmwareFileSendV2 so this session's transfer
        // starts counting from zero.
        FirmwareFileSendV2.totalSendPackage = 0
        val linearParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) //创建LinearLayout.LayoutParams对象
        // The left margin equals the notch height, so the tip texts are not hidden under a display
        // cutout in landscape.
        linearParams.setMargins(NotchUtils.getNotchHeight(this), 0, 0, 0)
        fTis.layoutParams = linearParams
        updateTips.layoutParams = linearParams
    }

    var timeTemp1: Long = 0
    var timeTemp2: Long = 0
    var timeTemp3: Long = 0
    /**
     * 发送文件完毕
     */
    override fun sentFileFinish() {
        // Once all file data is sent, the same tick counter gets a 900 limit instead of 360,
        // leaving time to flash. For example, if sending ends at tick 200, the timeout now fires
        // only after tick 900, about 700 seconds later.
        fileSendFinish = true
        limitTime = 900
    }

    /**
     * Refreshes the release notes (Chinese or English by Utils.isLunarSetting), version and size
     * from productBean. It then rebuilds firmwares and lets readyUpdate decide between the
     * download and start-update states. It runs from onCreate, after each info fetch and on every
     * air-connection event.
     */
    fun initData() {
        if (Utils.isLunarSetting()) {
            updateTips.text = productBean?.cn_update_info
        } else {
            updateTips.text = productBean?.en_update_info
        }
        fversion.text = productBean?.version
        if (productBean != null) {
            // total_size is force-unwrapped, so this runs only when productBean exists.
            fSize.text = Utils.FormetFileSize(productBean?.total_size!!)
        }
        firmwares.clear()
        getAirNeedUpdaetFirmware()
        readyUpdate()
    }

    /**
     * Fills firmwares in one of two ways. With the ALL_FIRMWARE_UPDATE preference set, it takes
     * every known firmware. Otherwise it requires the needed link, asks FirmwareUtils which module
     * names need updating for this updateType, and maps each name to its FirmwareBean.
     */
    private fun getAirNeedUpdaetFirmware() {
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            getAirNeedUpdateFirmwareDev()
            LogX.e("开发 需要升级的固件：${firmwares.size}")
            hasPlaneVideo = (updateType != 2) && (updateType != 3)
        } else {
            //强制升级连接检测
            if (AirType.isDetect817DorC9or717D(drone)) {
                if (drone?.airConnectionStatus?.isAirConnection!! == false) {
                    commNotify(getString(R.string.h117_air_no_connect), 3000)
                    return
                }
            } else {
                if (drone?.airConnectionStatus?.isUSBConnect!! == false) {
                    commNotify(getString(R.string.h117_relay_no_connect), 3000)
                    return
                }
            }
            var needUpadateList = if (updateType == 2) {
                //电池 升级
                FirmwareUtils.checkBatNeedUpdate(drone!!, productBean!!)
            } else if (updateType == 3) {
                FirmwareUtils.checkRIDNeedUpdate(drone!!, productBean!!)
            } else {
                //飞机 遥控器 升级
                if (drone?.airBaseParameters?.modelName.isNullOrEmpty()) {
                    var airSelectMode = drone?.airBaseParameters?.airSelectMode
                    FirmwareUtils.checkAirNeedUpdate(drone!!, productBean!!, airSelectMode!!)
                } else {
                    var productNameAir = AirName.optAirModeProductName(drone, true)
                    FirmwareUtils.checkAirNeedUpdate(drone!!, productBean!!, productNameAir)
                }
            }
            hasPlaneVideo = false
            for (name in needUpadateList) {
                // Names that productBean has no firmware for are skipped.
                val fw = productBean?.getFirmware(name)
                if (fw != null) {
                    // On official H817CY aircraft, when the video module needs updating and
                    // Utils.checkFKVersion fails for the current software version against the
                    // parts "0", "6", "7", the list is replaced by the video firmware alone and
                    // the method returns. Only that module is offered in this pass.
                    if (AirType.isH817CYOfficialAir(drone)) {
                        if (fw.softwareName == PlaneFW.PlaneVideo.value) {
                            if (!Utils.checkFKVersion(arrayOf("0", "6", "7"), drone!!.airBaseParameters.softwareVersion)) {
                                hasPlaneVideo = (updateType != 2) && (updateType != 3)
                                firmwares.clear()
                                firmwares.add(fw)
                                LogX.e("正常 需要升级的固件：$needUpadateList firmwares：${firmwares.size}")
                                return
                            }
                            firmwares.add(fw)
                        } else {
                            firmwares.add(fw)
                        }
                    } else {
                        firmwares.add(fw)
                    }
                }
                if (name == PlaneFW.PlaneVideo.value) hasPlaneVideo = true         //视频模块需要升级
            }
            LogX.e("正常 需要升级的固件：$needUpadateList firmwares：${firmwares.size}")
        }
    }

    /**
     * Does nothing while a repair dialog is already showing, so repeated calls don't stack
     * dialogs. The dialog is shown only if the activity is not finishing.
     */
    private fun updateNeedRepairTip() {
        if (needRepairDialog != null) {
            if (needRepairDialog?.isShowing!!) return
        }
        needRepairDialog = CommonDialog
                .BuilderType(activity)
                .setDialogType(CommonDialog.TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(getString(R.string.update_need_repair_tip))
                .setLeftButton(resources.getString(R.string.i_got_it)) { dialog, which ->
                    dialog.dismiss()
                }.setDisListener {
                }.build()
        if (!activity.isFinishing) {
            needRepairDialog?.show()
        }
    }

    /**
     * Developer path: every PlaneFW value with a firmware in productBean is added, except
     * PlaneRepeater, whatever the device reports.
     */
    private fun getAirNeedUpdateFirmwareDev() {
        //开发者 升级选项
        PlaneFW.values().forEach { enum ->
            val fw = productBean?.getFirmware(enum.value)
            if (fw != null && enum.value != PlaneFW.PlaneRepeater.value) {
                firmwares.add(fw)
            }
        }
    }
    /**
     * Both callbacks switch to the UI thread before touching views or the bean, since they change
     * views and rerun initData.
     */
    private var getFirmwareCallBack = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            runOnUiThread {
                LogX.e("固件信息：$t")
                // The raw response is stored under FIRMWARE_VERSIONS before productBean is rebuilt
                // and initData reruns with it.
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t)
                productBean = ProductUpdateBean(activity, productName)
                initData()
                // Only a fetch started by a download click goes on to download. The flag is
                // cleared first so a later fetch does not download again.
                if (isClickDownlad) {
                    isClickDownlad = false
                    downLoadF()
                }
            }
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$errorNo  $strMsg")
                // A failed fetch re-enables the button and leaves isClickDownlad true, so the
                // connection handler keeps the button state tied to the pending download.
                isClickDownlad = true
                fDownLoad.isEnabled = true
                fDownLoad.alpha = 1.0f
            }
        }
    }

    private fun getFirmwareUpdate() {
        HubApi.getFirmwareUpdate("https://firmware.example/index/index/info", getFirmwareCallBack)
    }


    /**
     * Copies downFirmwares into a fresh list before handing it to FinalDownFile with this activity
     * as callback, so a later readyUpdate clearing downFirmwares does not touch the list in use.
     * With nothing to download, it just re-enables the button.
     */
    private fun downLoadF() {
        downFalse = true
        if (downFirmwares.size > 0) {

            val allFirmwares = ArrayList<FirmwareBean>()
            allFirmwares.addAll(downFirmwares)
            FinalDownFile(productBean!!, allFirmwares, this)
        } else {
            isClickDownlad = true;
            fDownLoad.isEnabled = true
            fDownLoad.alpha = 1.0f
        }
    }

    private var downFalse: Boolean = false

    var downFirmwares: ArrayList<FirmwareBean> = ArrayList()

    /**
     * Drops any leftover "-temp" folder, then checks which needed firmware files are missing or
     * empty. If any are, the button becomes a download button; otherwise the manager gets the list
     * and the button starts the update.
     */
    private fun readyUpdate() {
        //删除临时下载文件夹
        if (File(Constants.ALRETRA_FIRMWARE).exists()) {
            val file: File = File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "-temp")
            if (file.exists()) {
                FileUtils.deleteDir(file)
            }
        }
        downFirmwares.clear()
        // A file counts as missing when its path under productName+version plus the enum value
        // does not exist, or exists with length 0 (it is deleted first). Only firmwares the device
        // needs are added, so extra files in the bean never trigger a download.
        PlaneFW.values().forEach { enum ->
            val fw = productBean?.getFirmware(enum.value)
            if (fw != null) {
                val file = File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version + "/" + enum.value)
                if (file.exists()) {
                    if (file.length() == 0L) {
                        FileUtils.deleteDir(file)
                        if (firmwares.contains(fw)) {
                            downFirmwares.add(fw)
                        }
                    }
                } else {
                    if (firmwares.contains(fw)) {
                        downFirmwares.add(fw)
                    }
                }
            }
        }
        if (downFirmwares.size > 0) {
            fDownLoad.text = getString(R.string.h517_fw_15_2)
            // The click fetches firmware info again rather than downloading directly; the fetch's
            // onSuccess sees isClickDownlad and calls downLoadF with the refreshed bean.
            fDownLoad.setOnClickListener {
                isClickDownlad = true;
                getFirmwareUpdate()
                fDownLoad.isEnabled = false
                fDownLoad.alpha = 0.5f
                LogX.e("fDownLoad 5")
            }
        } else {
            fDownLoad.text = getString(R.string.h517_fw_4)
            productBean?.version?.let {
                // Runs only when a version is known, so the manager is never primed without one.
                firmwareUpdateManager?.setFirmwares(firmwares, updateType, it, hasPlaneVideo)
            }
            // Checks the link again at click time, since it may have dropped after initData. An
            // empty list closes the screen as already up to date.
            fDownLoad.setOnClickListener {
                if (AirType.isDetect817DorC9or717D(drone)) {
                    if (drone?.airConnectionStatus?.isAirConnection!! == false) {
                        commNotify(getString(R.string.h117_air_no_connect), 3000)
                        return@setOnClickListener
                    }
                } else {
                    if (drone?.airConnectionStatus?.isUSBConnect!! == false) {
                        commNotify(getString(R.string.h117_relay_no_connect), 3000)
                        return@setOnClickListener
                    }
                }
                if (firmwares.size == 0) {
                    showShortToast(R.string.lxj_latest_version)
                    finish()
                    return@setOnClickListener
                }
                fClose.visibility = View.GONE
                fBack.visibility = View.GONE
                fDownLoad.isEnabled = false
                fDownLoad.alpha = 0.5f
                LogX.e("fDownLoad 4")
                fDownLoad.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
                // Order matters: controls are locked before sendPrepare, and the timeout ticker
                // starts one second later with testStr counting from whatever it already holds.
                firmwareUpdateManager?.sendPrepare()
                isUpdating = true
                mMyHandler?.postDelayed(delayedRunnable, 1000)
            }
            // With TypeCommon.firmwareAutoUpdating at 1, the manager is asked for its status right
            // away instead of waiting for a click.
            if (TypeCommon.firmwareAutoUpdating == 1) {
                //自定开始升级
                firmwareUpdateManager?.requestStatus()
            }
        }
    }

    /**
     * Ticks once a second on mMyHandler. Each tick sends testStr to the "test" view through
     * message 122 and reschedules itself. Once testStr passes limitTime while needCheckFalse is
     * set, the timeout dialog is shown a single time.
     */
    private val delayedRunnable = object : Runnable {
        override fun run() {
            testStr++
            val msg = Message()
            msg.what = 122
            msg.arg1 = testStr
            mMyHandler?.sendMessage(msg)
            mMyHandler?.postDelayed(this, 1000)
            // Strictly greater, so with the first limit of 360 the dialog appears on tick 361.
            // needCheckFalse is cleared first so later ticks don't show it again.
            if (testStr > limitTime && needCheckFalse) {
                needCheckFalse = false
                if (!fileSendFinish) {
                    //文件传输超时
                    var errorCount = PreferencesUtils.getInstance().getInt("UPDATE_FAILE_COUNT", 0)
                    PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT", ++errorCount)
                    if (errorCount >= 3) {
                        val title = getString(R.string.h517_fw_19)
                        val btn = getString(R.string.i_got_it)
                        val msgTip = getString(R.string.firmware_update_tips_11)
                        tipDialog(title, btn, msgTip)
                    } else {
                        val title = getString(R.string.h517_fw_19)
                        val btn = getString(R.string.firmware_update_tips_9)
                        val msgTip = getString(R.string.firmware_update_tips_5)
                        tipDialog(title, btn, msgTip, 4)
                    }
                } else
                //文件发送完毕 监测固件升级超时处理
                {
                    // After the file is sent, a timeout while flashing gimbal, flight control,
                    // battery or DroneID BLE gets a non-closable OK dialog (type 3). Any other
                    // type gets the closable failure dialog.
                    if (currentUpFirmwareType == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value ||
                            currentUpFirmwareType == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value ||
                            currentUpFirmwareType == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value ||
                            currentUpFirmwareType == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value) {
                        val title = getString(R.string.h517_fw_19)
                        val btn = getString(R.string.ok)
                        val msgTip = getString(R.string.firmware_update_tips_10)
                        tipDialog(title, btn, msgTip, 3)
                    } else {
                        val title = getString(R.string.h517_fw_19)
                        val btn = getString(R.string.i_got_it)
                        val msgTip = getString(R.string.firmware_update_tips_11)
                        tipDialog(title, btn, msgTip)
                    }
                }
            }
        }
    }

    /**
     * Deletes the current version's firmware folder and turns the button back into a download that
     * goes through the info fetch, like the click set up in readyUpdate.
     */
    private fun clearUpdate() {
        val file: File = File(Constants.ALRETRA_FIRMWARE + productBean?.productName + productBean?.version)
        FileUtils.DeleteFile(file)
        fDownLoad.text = getString(R.string.alretra_alretra_home_title_share_download)
        fDownLoad.setOnClickListener {
            isClickDownlad = true;
            getFirmwareUpdate()
            fDownLoad.isEnabled = false
            fDownLoad.alpha = 0.5f
            LogX.e("fDownLoad 6")
        }

    }

    private var app: AlretraDroneApplication? = null
    /**
     * Relay and air disconnections and both heartbeat kinds all map to WHAT_CONNECT_STATUS, so the
     * link label is refreshed on each heartbeat. FIRMWARE_CLEAN carries an Int result, and a new
     * air connection reruns initData.
     */
    override fun onDroneEvent(event: DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                val msg = Message()
                msg.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg)
            }
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                val msg = Message()
                msg.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg)
            }
            DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                val msg = Message()
                msg.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg)
            }
            DroneEventsType.ALRETRA_HEARTBEAT -> {
                val msg = Message()
                msg.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(msg)
            }
            DroneEventsType.FIRMWARE_CLEAN -> {
                val result = mObjece as Int
                var msg = Message()
                msg.what = WHAT_FIRMWARE_CLEAN
                msg.obj = result
                mMyHandler?.sendMessage(msg)
            }
            DroneEventsType.ALRETRA_AIR_CONNECTION -> {
                val msg = Message()
                msg.what = AIR_CONNECTION
                mMyHandler?.sendMessage(msg)
            }
            else -> {}
        }
    }

    /**
     * Tick count of delayedRunnable, shown in the "test" view and compared with limitTime. Nothing
     * in this class resets it.
     */
    var testStr = 0
    /**
     * Set when the update starts (click or step 2). It lets a USB drop start the disconnect
     * counter and keeps the button disabled when links come back.
     */
    private var isUpdating = false
    /**
     * Updates the link label and the button. For isDetect817DorC9or717D drones only the USB link
     * is shown. Other drones show USB lost, air lost, or both up. A USB drop during an update
     * starts the disconnect counter only once, guarded by hasShowTip until the link returns.
     */
    private fun connectStatus() {
        if (AirType.isDetect817DorC9or717D(drone)) {
            if (drone?.airConnectionStatus?.isUSBConnect!! == false) {
                usbConn.text = resources.getString(R.string.h517_fw_21)
                usbConn.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
                if (!hasShowTip && isUpdating) {
                    disconnectTime = 0
                    // Earlier pending runs are removed before posting, so only one disconnect
                    // counter runs at a time.
                    delayedHandler.removeCallbacksAndMessages(null)
                    delayedHandler.postDelayed(delayRunnable, 0)
                }
                hasShowTip = true
            } else {
                hasShowTip = false
                disconnectTime = 0
                delayedHandler.removeCallbacksAndMessages(null)
                usbConn.text = resources.getString(R.string.h517_fw_22)
                usbConn.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
            }
        } else {
            if (drone?.airConnectionStatus?.isUSBConnect!! == false) {
                usbConn.text = resources.getString(R.string.h517_fw_21)
                usbConn.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
                if (!hasShowTip && isUpdating) {
                    disconnectTime = 0
                    delayedHandler.removeCallbacksAndMessages(null)
                    delayedHandler.postDelayed(delayRunnable, 0)
                }
                hasShowTip = true
            } else {
                hasShowTip = false
                // USB is up but the aircraft link is down. The button stays enabled unless a
                // download has been requested and not yet started.
                if (drone?.airConnectionStatus?.isAirConnection!! == false) {
                    usbConn.text = resources.getString(R.string.h_air_disconnected)
                    usbConn.setTextColor(ContextCompat.getColor(this, R.color.v2_photo_editor_save_color))
                    if (!isClickDownlad) {
                        fDownLoad.isEnabled = true
                        fDownLoad.alpha = 1.0f
                    } else {
                        fDownLoad.isEnabled = false
                        fDownLoad.alpha = 0.5f
                    }
                } else {
                    usbConn.text = resources.getString(R.string.h517_fw_22)
                    usbConn.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
                    disconnectTime = 0
                    delayedHandler.removeCallbacksAndMessages(null)
                    // When both links are up, the button is re-enabled only if no update is
                    // running, so reconnecting mid-update cannot restart it.
                    if (!isUpdating) {
                        fDownLoad.isEnabled = true
                        fDownLoad.alpha = 1.0f
                    }
                }
            }
        }
    }

    private val delayedHandler = Handler(Looper.getMainLooper())
    /**
     * Counts seconds of USB loss and stops rescheduling once disconnectTime passes 300.
     * connectStatus resets it and cancels pending runs when the link returns.
     */
    private val delayRunnable = object : Runnable {
        override fun run() {
            disconnectTime++
            LogX.e("disconnectTime=$disconnectTime")
            if (disconnectTime <= 300) {
                delayedHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Posts the manager's status text for the "info" view; the time of the call is kept in
     * timeTemp1.
     */
    override fun statusStr(statusStr: String) {
        timeTemp1 = System.currentTimeMillis();
        val msg = Message()
        msg.obj = statusStr
        msg.what = WHAT_STATUS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Posts the manager's current step; MyHandler locks the controls at step 2 and updateStep
     * finishes the session at step 3.
     */
    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis();
        val msg = Message()
        msg.arg1 = step
        msg.what = WHAT_STEP
        mMyHandler?.sendMessage(msg)
    }

    /**
     * The type is stored before the message is posted, so a timeout tick after this call already
     * sees the new type.
     */
    override fun upProcess(process: Int, firmwareType: Int) {
        currentUpFirmwareType = firmwareType        //当前升级的固件类型  type @FirmwareParameter
        timeTemp3 = System.currentTimeMillis();
        val msg = Message()
        msg.arg1 = process
        msg.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    /**
     * The percentage travels in msg.obj, not arg1, and the handler shows it as the download text
     * with a "%" suffix.
     */
    override fun downProcess(process: Int) {
        val msg = Message()
        msg.obj = process
        msg.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(msg)
    }

    override fun downSuccess() {
        val msg = Message()
        msg.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(msg)
    }

    /**
     * 下载失败
     */
    override fun downFailure(err: String) {
        // Only logs the error; the handler re-enables the button as a download button and shows a
        // failure toast.
        LogX.e("downFailure = $err")
        val msg = Message()
        msg.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Resets all three step labels to grey 14sp normal, then marks the current one in bold 15sp,
     * so step 0 leaves all plain. Step 3 also ends the session: it stops the ticker and all
     * pending messages, resets the failure count and the TypeCommon flags, shows the finish dialog
     * and turns the button into a close button.
     */
    private fun updateStep(step: Int) {
        LogX.e("当前升级步骤 $step")
        stepLay.setUpdateStep(step)
        step1.text = getString(R.string.h517_fw_5)
        step1.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        step1.textSize = 14.0f
        step1.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        step2.text = getString(R.string.h517_fw_6)
        step2.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        step2.textSize = 14.0f
        step2.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        step3.text = getString(R.string.h517_fw_10)
        step3.setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        step3.textSize = 14.0f
        step3.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        step4.visibility = View.GONE
        step5.visibility = View.GONE
        if (step == 1) {
            step1.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
            step1.textSize = 15.0f
            step1.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (step == 2) {
            step2.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
            step2.textSize = 15.0f
            step2.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (step == 3) {
            step3.setTextColor(ContextCompat.getColor(this, R.color.login_bg))
            step3.textSize = 15.0f
            step3.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            fClose.visibility = View.VISIBLE
            fBack.visibility = View.VISIBLE
            fDownLoad.text = resources.getString(R.string.login_ok)
            fDownLoad.isEnabled = true
            fDownLoad.setTextColor(ContextCompat.getColor(this, R.color.pic_title))
            fDownLoad.alpha = 1.0f
            fDownLoad.setOnClickListener { finish() }
            needCheckFalse = false
            mMyHandler?.removeCallbacksAndMessages(null)
            PreferencesUtils.getInstance().putInt("UPDATE_FAILE_COUNT", 0)
            val title = getString(R.string.firmware_finish_tip1)
            val btn = getString(R.string.h501m_waypoint_his_ok)
            val msgTip = getString(R.string.firmware_finish_tip3)
            tipDialog(title, btn, msgTip)
            drone?.airBaseParameters?.setBatSN("")
            TypeCommon.updatingType = 0
            TypeCommon.firmwareAutoUpdating = 0
            TypeCommon.firmwareUpdatingType = 0;
        }
    }
    /**
     * Clears the shared TypeCommon and FirmwareCommon state, stops both handlers and the manager,
     * and unregisters the listener. FIRMWARE_UPDATE_SUCCESS is notified on every teardown,
     * whatever the update's outcome.
     */
    override fun onDestroy() {
        super.onDestroy()
        TypeCommon.updatingType = 0
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0;
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FIRMWARE_UPDATE_SUCCESS, CommonNotify.DEFAUL)
        mMyHandler?.removeCallbacksAndMessages(null)
        delayedHandler.removeCallbacksAndMessages(null)
        firmwareUpdateManager?.ondestroy()
        drone?.events?.removeDroneListener(this)
        FirmwareCommon.sendingType = 0
        TypeCommon.isInUpdate = false
        drone?.airBaseParameters?.setBatSN("")
    }

    override fun onResume() {
        super.onResume()
        // Utils.addFlagsOrClearFlags is given true on resume and false on stop, so its flags hold
        // only while the screen is visible.
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    private var hasShowTip = false
    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Failure code travels in msg.obj under what 9; the handler shows dialogs for codes 1, 2 and 3
     * and ignores any other code.
     */
    override fun onFailed(type: Int) {
        val msg = Message()
        msg.obj = type
        msg.what = 9
        mMyHandler?.sendMessage(msg)
    }

    /**
     * Runs on the main looper and keeps the activity only through a WeakReference. Messages that
     * arrive after the activity has been collected are dropped.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity>

        init {
            mActivityReference = WeakReference(activity)
        }

        /**
         * Already on the main looper, so each runOnUiThread block runs at once, in message order.
         */
        override fun handleMessage(msg: Message) {
            val activity = mActivityReference.get()
            if (activity != null) {
                if (msg.what == WHAT_STATUS) {
                    runOnUiThread {
                        findViewById<TextView>(R.id.info).text = msg.obj.toString()
                    }
                } else if (msg.what == WHAT_DOWLOAD_PROCESS) {
                    runOnUiThread {
                        findViewById<Button>(R.id.fDownLoad).text = activity.getString(R.string.update_tips3) + ":" + msg.obj + "%"
                    }
                } else if (msg.what == WHAT_DOWLOAD_SUCCES) {
                    runOnUiThread {
                        // A finished download reruns readyUpdate; once every needed file is on
                        // disk, the button switches to starting the update.
                        downFalse = false
                        fDownLoad.isEnabled = true
                        fDownLoad.alpha = 1.0f
                        LogX.e("fDownLoad 1")
                        readyUpdate()
                    }
                } else if (msg.what == WHAT_DOWLOAD_FALSE) {
                    runOnUiThread {
                        showShortToast(R.string.alretra_alretra_home_title_share_download_failure)
                        LogX.e("fDownLoad 2")
                        fDownLoad.isEnabled = true
                        fDownLoad.alpha = 1.0f
                        fDownLoad.text = getString(R.string.h517_fw_15_2)
                    }
                } else if (msg.what == WHAT_STEP) {
                    runOnUiThread {
                        val step = msg.arg1
                        // Step 2 locks close, back and the button and marks the update as running
                        // before updateStep repaints the labels.
                        if (step == 2) {
                            fClose.visibility = View.GONE
                            fBack.visibility = View.GONE
                            fDownLoad.isEnabled = false
                            fDownLoad.alpha = 0.5f
                            LogX.e("fDownLoad 4")
                            fDownLoad.setTextColor(ContextCompat.getColor(this@FirmwareUpdateV2Activity.activity, R.color.color_bcbcbc))
                            isUpdating = true
                        }
                        updateStep(step)
                    }
                } else if (msg.what == WHAT_UPDATE_PROCESS) {
                    runOnUiThread {
                        // Progress values above 100 are ignored, so the step bar never goes past
                        // full.
                        if (msg.arg1 <= 100) {
                            stepLay.setUpdateProcess(msg.arg1)
                        }
                    }
                } else if (msg.what == WHAT_CONNECT_STATUS) {
                    connectStatus()
                } else if (msg.what == WHAT_FIRMWARE_CLEAN) {
                    runOnUiThread {
                        val result = msg.obj as Int
                        // 0 means the drone cleared its firmware files, which leads to the restart
                        // dialog; any other value only shows a toast.
                        if (result == 0) {
                            clearDialog()
                        } else {
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    }
                } else if (msg.what == AIR_CONNECTION) {
                    runOnUiThread {
                        initData()
                    }
                } else if (msg.what == 9) {
                    runOnUiThread {
                        val result = msg.obj as Int
                        if (result == 1) {
                            val title = getString(R.string.title_alert)
                            val btn = getString(R.string.setting_map_calibration_close)
                            val msgTip = getString(R.string.h517_fw_27)
                            tipDialog(title, btn, msgTip)
                        } else if (result == 2) {
                            val title = getString(R.string.title_alert)
                            val btn = getString(R.string.setting_map_calibration_close)
                            val msgTip = getString(R.string.h517_fw_13)
                            tipDialog(title, btn, msgTip)
                        } else if (result == 3) {
                            val title = getString(R.string.title_alert)
                            val btn = getString(R.string.setting_map_calibration_close)
                            val msgTip = getString(R.string.h517_fw_27)
                            tipDialog(title, btn, msgTip)
                        }
                    }
                } else if (msg.what == 122) {
                    runOnUiThread {
                        findViewById<TextView>(R.id.test).text = msg.arg1.toString() + ""
                    }
                }
            }
        }
    }

    /**
     * Builds a TipsDialog whose one button runs an action chosen by matching its label. The tips_8
     * label opens the update guide, and the tips_9 label raises CLOSE_APP. Every button press then
     * notifies COMPLETE_UPDATE and closes this screen. Types 3 and 4 make the dialog impossible to
     * close any other way.
     */
    private fun tipDialog(title: String, btn: String, msg: String, type: Int = 1) {
        val builder = TipsDialog.Builder(this)
        builder.setMessage(msg)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btn) { dialog, which ->
            when {
                btn == getString(R.string.firmware_update_tips_8) -> {
                    gotoUpdateGuid()
                }
                btn == getString(R.string.firmware_update_tips_9) -> {
                    drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CLOSE_APP, CommonNotify.DEFAUL)
                }
            }
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.COMPLETE_UPDATE, CommonNotify.DEFAUL)
            dialog.dismiss()
            finish()
        }
        if (type == 3 || type == 4) {
            builder.setCanClose(false)
        } else {
            builder.setCanClose(true)
        }
        builder.create().show(this)
        builder.setCancelable(false)
    }

    /**
     * Built only when activity is non-null. Its button clears the battery SN and relaunches
     * WelcomeActivity as a new task, clearing the current one, so the app restarts after the drone
     * reports its firmware files cleared.
     */
    private fun clearDialog() {
        val clearDialog = activity?.let {
            CommonDialog
                    .BuilderType(it)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.clear_firmware_file_tip)
                    .setLeftButton(resources.getString(R.string.i_got_it)) { dialog, which ->
                        dialog.dismiss()
                        drone?.airBaseParameters?.setBatSN("")
                        val intent = Intent(activity, WelcomeActivity::class.java)
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    }.setDisListener {
                    }
        }?.build()
        if (!activity.isFinishing) {
            clearDialog?.show()
        }
    }

    /**
     * Back key presses are consumed, so the user leaves only through the close, back or dialog
     * buttons this class shows.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showToats(str: String, time: Int) {
        var context: Context = this
        // The class name string must match this activity's full name, or toasts from the manager
        // stop showing.
        if (Utils.isForeground(context, "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity")) {
            app?.toastUtil?.showToast(context, 1, str)
        }
    }

    /**
     * Opens WebUpdateActivity with the Chinese or English guide URL, chosen by
     * Utils.isLunarSetting, under "termUrl" and an empty "termType".
     */
    private fun gotoUpdateGuid() {
        var term = CommonUrl.UPDATE_TIPS_EN
        if (Utils.isLunarSetting()) {
            //查看当前是否是中文 获取对应的网址
            term = CommonUrl.UPDATE_TIPS_CN
        }
        val bundle = Bundle()
        bundle.putString("termUrl", term)
        bundle.putString("termType", "")
        startActivity(Intent(this, WebUpdateActivity::class.java).putExtras(bundle))
    }

    /**
     * The confirm button sends the FILE_CLEAN upgrade step to the drone and resets local transfer
     * state. The drone's answer comes back as a FIRMWARE_CLEAN event. Dismissing the dialog nulls
     * the field.
     */
    private fun dialogTips() {
        fwUpTipsDialgo = CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.firmware_tip1)
                .setContent(R.string.firmware_tip3)
                .setLeftButton(R.string.cancel) { dialog, which ->
                    dialog.dismiss()
                }.setRightButton(R.string.firmware_tip2) { dialog, which ->
                    drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_CLEAN.value)
                    initUpdateView()
                    dialog.dismiss()
                }.setDisListener {
                    fwUpTipsDialgo = null
                }.build()
        fwUpTipsDialgo?.dialogData?.setLeftButtonColor(ContextCompat.getColor(this, R.color.color_b0b0b0))
        fwUpTipsDialgo?.show()
    }

    /**
     * Puts the transfer state back to its starting values: timeout flags reset, firmware stream
     * flag off, the FirmwareFileSendV2 instance told to exit, and sendingType at 0.
     */
    private fun initUpdateView() {
        fileSendFinish = false
        needCheckFalse = true
        drone?.airBaseParameters?.firmwareStreamOff = false;
        FirmwareFileSendV2.getInstance(this)?.exit(true);
        FirmwareCommon.sendingType = 0
    }
}

// firmware_update_activity 的视图（代替 kotlinx.android.synthetic）
private val FirmwareUpdateV2Activity.airName: AppCompatTextView get() = findViewById(R.id.airName)
private val FirmwareUpdateV2Activity.cleanUpdate: Button get() = findViewById(R.id.cleanUpdate)
private val FirmwareUpdateV2Activity.fBack: ImageView get() = findViewById(R.id.fBack)
private val FirmwareUpdateV2Activity.fClose: ImageView get() = findViewById(R.id.fClose)
private val FirmwareUpdateV2Activity.fDownLoad: Button get() = findViewById(R.id.fDownLoad)
private val FirmwareUpdateV2Activity.fSize: AppCompatTextView get() = findViewById(R.id.fSize)
private val FirmwareUpdateV2Activity.fTis: TextView get() = findViewById(R.id.fTis)
private val FirmwareUpdateV2Activity.fTitle: TextView get() = findViewById(R.id.fTitle)
private val FirmwareUpdateV2Activity.fversion: AppCompatTextView get() = findViewById(R.id.fversion)
private val FirmwareUpdateV2Activity.step1: TextView get() = findViewById(R.id.step1)
private val FirmwareUpdateV2Activity.step2: TextView get() = findViewById(R.id.step2)
private val FirmwareUpdateV2Activity.step3: TextView get() = findViewById(R.id.step3)
private val FirmwareUpdateV2Activity.step4: TextView get() = findViewById(R.id.step4)
private val FirmwareUpdateV2Activity.step5: TextView get() = findViewById(R.id.step5)
private val FirmwareUpdateV2Activity.stepLay: UpdateStepLayout get() = findViewById(R.id.stepLay)
private val FirmwareUpdateV2Activity.typeImg: ImageView get() = findViewById(R.id.typeImg)
private val FirmwareUpdateV2Activity.updateLay: LinearLayout get() = findViewById(R.id.updateLay)
private val FirmwareUpdateV2Activity.updateTips: TextView get() = findViewById(R.id.updateTips)
private val FirmwareUpdateV2Activity.usbConn: AppCompatTextView get() = findViewById(R.id.usbConn)
