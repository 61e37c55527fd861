/*
 * Runs a firmware update for the connected remote-side hardware, from fetching the firmware list
 * to flashing it. On creation it reads the relay's model name into a ProductUpdateBean, deletes
 * firmware folders left from other versions, and asks the server for firmware info; the same
 * button first downloads any missing images through FinalDownFile, then, once every needed image
 * is on disk, hands them to FirmwareUpdateManager. Manager callbacks, download callbacks, drone
 * events and a one-second watchdog all post Messages to MyHandler, which changes the views on the
 * main thread. Shared flags in TypeCommon and FirmwareCommon are set while the screen is open and
 * reset in onDestroy.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.dialogs.TipsDialog
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FinalDownFile
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.alretraDrone.view.widgets.UpdateStepLayout
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utility
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonNotify
import com.bridalor.utils.RemoteImage
import com.bridalor.utils.RemoteName

import java.io.File
import java.lang.ref.WeakReference

import net.tsz.afinal.http.AjaxCallBack

/**
 * Acts as listener for the update manager, the drone event bus and the file downloader; each
 * callback only builds a Message for mMyHandler.
 */
class FirmwareUpdateActivity : CommActivity(), FirmwareUpdateManager.FirmwareSendListener, AlretraDroneInterfaces.OnDroneListener, FinalDownFile.DownFileCallBack {
    private var drone: AlretraDrone? = null
    private var app: AlretraDroneApplication? = null

    private var firmwareUpdateManager: FirmwareUpdateManager? = null
    private var hasShowTip = false
    internal var mMyHandler: MyHandler? = null
    private var isUpdating = false

    /**
     * Model name after the renaming in initProductData; it keys ProductUpdateBean and is matched
     * in showTips.
     */
    private var productName = ""
    /**
     * Images the remote needs, refilled by getRemoteNeedUpateFirmware on every initData call;
     * readyUpdate only downloads entries found here.
     */
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    /**
     * When true, the next successful firmware-info fetch starts the download; a failed fetch sets
     * it too, so a later success downloads without another click.
     */
    private var isClickDownlad = false
    private var productBean: ProductUpdateBean? = null
    /**
     * True from the start of a download until WHAT_DOWLOAD_SUCCES clears it; while true, onDestroy
     * deletes the path held in fOnePaht.
     */
    private var downFalse = false

    /**
     * Message codes dispatched by MyHandler.handleMessage; the watchdog uses the literal 122 for
     * its own message.
     */
    private val WHAT_STATUS = 1
    private val WHAT_DOWLOAD_PROCESS = 2
    private val WHAT_DOWLOAD_SUCCES = 3
    private val WHAT_DOWLOAD_FALSE = 4
    private val WHAT_STEP = 5
    private val WHAT_UPDATE_PROCESS = 6

    private val WHAT_CONNECT_STATUS = 8
    private val WHAT_FIRMWARE_CLEAN = 11

    /**
     * Reset to 0 on every relayer heartbeat.
     */
    var disconnectTime = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        Utils.hideNavigationBar(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmware_update_activity)
        Utils.addFlagsOrClearFlags(this, true)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app!!.drone
        // Events that arrive before the next line creates mMyHandler are dropped, because every
        // event branch posts through mMyHandler?.
        drone?.events?.addDroneListener(this)
        mMyHandler = MyHandler(this)
        Utils.ALRETRA_AOA_APP_IS_START = 1
        // Must run before the folder cleanup below, which reads the product name from productBean
        // and is skipped while that name is empty.
        initProductData()

        val path = Constants.ALRETRA_FIRMWARE
        val file = File(path)
        // Deletes every entry under the firmware root whose name contains the product name but is
        // not exactly name + version; with name HT18MF and version 1.2, HT18MF1.1 and
        // HT18MF1.2-temp are removed and HT18MF1.2 is kept.
        if (file.exists() && !productBean?.getProductName().isNullOrEmpty()) {
            for (f in file.listFiles()) {
                val hasProductName = f.name.contains(productBean?.getProductName()!!)
                if (hasProductName && f.name != (productBean?.getProductName() + productBean?.getVersion())) {
                    FileUtils.deleteDir(f)
                }
            }
        }
        // The fetch is asynchronous, so initData runs first with the bean built now; the success
        // callback later rebuilds the bean and the lists.
        getFirmwareUpdate()
        initData()
        // Created after initData, but readyUpdate's click listener reaches it with ?. only when
        // clicked, so the order is enough.
        firmwareUpdateManager = FirmwareUpdateManager(drone, this)
        firmwareUpdateManager!!.setListener(this)
        findViewById<UpdateStepLayout>(R.id.stepLay).setUpateType(2)
        findViewById<UpdateStepLayout>(R.id.stepLay).setUpdateStep(0)
        // Close and back stay hidden until updateStep reaches 3 or 5; with the back key swallowed
        // in onKeyDown, the screen cannot be left in the middle of an update.
        findViewById<ImageView>(R.id.fClose).visibility = View.GONE
        findViewById<ImageView>(R.id.fBack).visibility = View.GONE
        findViewById<ImageView>(R.id.fClose).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.fBack).setOnClickListener {
            finish()
        }
        updateStep(0)
        // Asks the aircraft to stop the picture stream before any firmware traffic.
        drone?.sendMsgAPIH517A?.requestPicStream(PicFileParameter.STREAM_ON_OFF.STREAM_OFF.value)
        TypeCommon.isInUpdate = true

        // Re-hides the navigation bar on every touch; returning false lets the touch go on to the
        // views.
        findViewById<LinearLayout>(R.id.updateLay).setOnTouchListener { v, event ->
            Utils.hideNavigationBar(this)
            false
        }


        // Stores the result of Utils.checkFKVersion for the parts 0, 6, 2 and the aircraft
        // software version; the log line prints its negation.
        TypeCommon.itLessV062 = run {
            val fKSuit = arrayOf("0", "6", "2")
            Utils.checkFKVersion(fKSuit, drone?.airBaseParameters?.softwareVersion)
        }
        LogX.e("使用旧升级方式：${!TypeCommon.itLessV062}")
    }

    private fun initProductData() {
        findViewById<TextView>(R.id.fTitle).text = getString(R.string.h517_fw_2)
        // The name is read only when the relay heartbeat carries a non-empty model name; otherwise
        // productName keeps its earlier value, which is empty on the first call.
        if (drone != null && drone!!.relayHeartBeat != null && !drone!!.relayHeartBeat.h501m_modelName.isNullOrEmpty()) {
            productName = RemoteName.optRemoteName(drone, false)
            RemoteImage.optRemoteImage(this, drone, findViewById<ImageView>(R.id.typeImg))
        }
        LogX.e("遥控器名称：${drone?.relayHeartBeat?.h501m_modelName}  $productName")
        // Four exact, case-sensitive names are swapped for a different lookup name while airName
        // still shows the name as read; for example HT018f is displayed but the bean is built for
        // HT18MF.
        if (productName == "HT018f") {
            findViewById<AppCompatTextView>(R.id.airName).text = productName
            productName = "HT18MF"
        } else if (productName == "Ht018f") {
            findViewById<AppCompatTextView>(R.id.airName).text = productName
            productName = "HT18MAF"
        } else if (productName == "Ht018F") {
            findViewById<AppCompatTextView>(R.id.airName).text = productName
            productName = "HT018AF"
        } else if (productName == "HT018y") {
            findViewById<AppCompatTextView>(R.id.airName).text = productName
            productName = "HT18MY"
        } else {
            findViewById<AppCompatTextView>(R.id.airName).text = productName
        }
        // A fresh bean is built on every call, so the fetch callback picks up whatever the bean
        // now reads.
        productBean = ProductUpdateBean(this, productName)
    }

    fun initData() {
        // Cleared first because initData runs twice, from onCreate and from the fetch callback,
        // and would otherwise add duplicates.
        firmwares.clear()
        // Shows the Chinese or English update notes depending on Utils.isLunarSetting.
        if (Utils.isLunarSetting()) {
            findViewById<TextView>(R.id.updateTips).text = productBean?.getCn_update_info()
        } else {
            findViewById<TextView>(R.id.updateTips).text = productBean?.getEn_update_info()
        }

        getRemoteNeedUpateFirmware()

        findViewById<AppCompatTextView>(R.id.fversion).text = productBean?.getVersion()
        // The size label is set only when the bean reports a total size.
        if (productBean?.getTotal_size() != null)
            findViewById<AppCompatTextView>(R.id.fSize).text = Utils.FormetFileSize(productBean?.getTotal_size()!!)
        // Runs last because readyUpdate filters against the firmwares list filled above.
        readyUpdate()
    }

    private fun getRemoteNeedUpateFirmware() {
        // The ALL_FIRMWARE_UPDATE preference forces every RemoteFW image into the list; otherwise
        // FirmwareUtils decides from the drone state, and drone!! throws if no drone is attached.
        // Ids with no firmware entry in the bean are skipped in both paths.
        if (PreferencesUtils.getInstance().getBoolean("ALL_FIRMWARE_UPDATE", false)) {
            getRemoteNeedUpateFirmwareDev()
        } else {
            FirmwareUtils.checkRemoteNeedFWUpdate(drone!!, productBean!!).forEach { value ->
                productBean?.getFirmware(value)?.let {
                    firmwares.add(it)
                }
            }
        }
    }

    private fun getRemoteNeedUpateFirmwareDev() {
        FirmwareCommon.RemoteFW.values().forEach {
            productBean?.getFirmware(it.value)?.let { firmware ->
                firmwares.add(firmware)
            }
        }
    }

    private fun getAirNeedUpdateFirmwareDev() {
        FirmwareCommon.PlaneFW.values().forEach {
            productBean?.getFirmware(it.value)?.let { firmware ->
                firmwares.add(firmware)
            }
        }
    }

    private fun getFirmwareUpdate() {
        //版本升级地址
        val updateApi = "https://firmware.vendor.example/index/index/info"
        // Asynchronous; the result arrives in getFirmwareCallBack on a non-UI thread, which is why
        // both handlers use runOnUiThread.
        HubApi.getFirmwareUpdate(updateApi, getFirmwareCallBack)
    }

    private var getFirmwareCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        // Saves the raw response under FIRMWARE_VERSIONS, rebuilds the bean and the firmware
        // lists, and if a download click is pending starts it and clears the flag.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            runOnUiThread {
                LogX.e("固件信息：$t")
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", t)
                initProductData()
                initData()
                if (isClickDownlad) {
                    downLoadF()
                    isClickDownlad = false
                }
            }
        }

        // Re-enables the button that the download click had dimmed and sets isClickDownlad, so the
        // next successful fetch downloads at once.
        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String) {
            super.onFailure(t, errorNo, strMsg)
            runOnUiThread {
                LogX.e("onFailure----------------$errorNo  $strMsg")
                showShortToast(getString(R.string.alretra_alretra_home_title_share_download_failure))
                isClickDownlad = true
                findViewById<Button>(R.id.fDownLoad).isEnabled = true
                findViewById<Button>(R.id.fDownLoad).alpha = 1F
            }
        }

    }

    /**
     * Images that readyUpdate found missing or empty on disk; when it is empty, the button
     * switches to starting the update.
     */
    var downFirmwares: ArrayList<FirmwareBean> = ArrayList()


    /**
     * downFalse is raised before the download and cleared only by downSuccess. FinalDownFile gets
     * a copy because readyUpdate clears downFirmwares again after a successful download. With
     * nothing to download, the button is simply re-enabled.
     */
    private fun downLoadF() {
        downFalse = true
        if (downFirmwares.size > 0) {
            var downFirmwares_c: ArrayList<FirmwareBean> = ArrayList()
            downFirmwares_c.addAll(downFirmwares)
            FinalDownFile(productBean!!, downFirmwares_c, this)
        } else {
            isClickDownlad = true
            findViewById<Button>(R.id.fDownLoad).isEnabled = true
            findViewById<Button>(R.id.fDownLoad).alpha = 1F
        }
    }

    var fOnePaht = ""
    /**
     * Works out which images still have to be downloaded and sets up the button for either
     * downloading or updating. It runs from initData and again after each successful download, so
     * once all images are present the button turns into the start button.
     */
    private fun readyUpdate() {
        val productFilePath = Constants.ALRETRA_FIRMWARE

        val file = File(productFilePath)
        // The "<root><name><version>-temp" folder is removed only when the firmware root exists.
        if (file.exists()) {
            val productfile = productFilePath + productBean?.getProductName() + productBean?.getVersion()
            val file = File("$productfile-temp")
            if (file.exists()) FileUtils.deleteDir(file)
        }

        downFirmwares.clear()

        // Each image is expected at root + name + version + "/" + id; a missing file, or one of
        // zero length (deleted first), is queued only if the remote actually needs that image.
        FirmwareCommon.RemoteFW.values().forEach {
            productBean?.getFirmware(it.value)?.let { firmware ->
                val productfile =
                    Constants.ALRETRA_FIRMWARE + productBean?.getProductName() + productBean?.getVersion() + "/" + it.value
                val file = File(productfile)

                if (!file.exists()) {
                    if (firmwares.contains(firmware)) downFirmwares.add(firmware)
                } else {
                    if (file.exists() && file.length() == 0L) {
                        FileUtils.deleteDir(file)
                        if (firmwares.contains(firmware)) downFirmwares.add(firmware)
                    }
                }
            }
        }


        if (downFirmwares.size > 0) {
            findViewById<Button>(R.id.fDownLoad).text = getString(R.string.h517_fw_15_2)
            // The download click refetches firmware info first; the actual download starts in the
            // success callback because isClickDownlad is set.
            findViewById<Button>(R.id.fDownLoad).setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    isClickDownlad = true
                    getFirmwareUpdate()
                    findViewById<Button>(R.id.fDownLoad).isEnabled = false
                    findViewById<Button>(R.id.fDownLoad).alpha = 0.5f
                }
            })
        } else {
            findViewById<Button>(R.id.fDownLoad).text = getString(R.string.h517_fw_4)
            findViewById<Button>(R.id.fDownLoad).setOnClickListener(object : OnNoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // Throws if there is no drone or no connection status; without a USB link it
                    // only shows a toast.
                    val status = drone?.airConnectionStatus?.isUSBConnect!!
                    if (!status) {
                        commNotify(getString(R.string.h117_relay_no_connect), 2000)
                    } else {
                        findViewById<ImageView>(R.id.fClose).visibility = View.GONE
                        findViewById<ImageView>(R.id.fBack).visibility = View.GONE
                        findViewById<Button>(R.id.fDownLoad).isEnabled = false
                        findViewById<Button>(R.id.fDownLoad).alpha = 0.5f
                        findViewById<Button>(R.id.fDownLoad).setTextColor(
                            ContextCompat.getColor(getActivity(), R.color.color_bcbcbc)
                        )
                        // The manager gets the list and version before sendCleanVersion, whose
                        // result comes back as a FIRMWARE_CLEAN event.
                        firmwareUpdateManager?.setFirmwares(firmwares, productBean?.getVersion()!!)
                        firmwareUpdateManager?.sendCleanVersion()
                        isUpdating = true
                        // Clears every pending message and callback before the watchdog restarts,
                        // so a repeated start never runs two one-second loops.
                        mMyHandler?.removeCallbacksAndMessages(null)
                        mMyHandler?.postDelayed(delayedRunnable, 1000)
                    }
                }
            })
        }
    }

    /**
     * Can be called off the main thread, so every branch only posts a Message. Disconnects and
     * both heartbeats refresh the USB label.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType, drone: AlretraDrone, mObjece: Any) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                LogX.e("firmware 中继断开")
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAYER_HEARTBEAT -> {
                val message = Message()
                message.what = WHAT_CONNECT_STATUS
                mMyHandler?.sendMessage(message)
                disconnectTime = 0
            }
            AlretraDroneInterfaces.DroneEventsType.FIRMWARE_CLEAN -> {
                // The int result travels in obj; MyHandler treats 0 as a successful clean and any
                // other value as a failure.
                val intValue = mObjece as Int
                val message = Message()
                message.what = WHAT_FIRMWARE_CLEAN
                message.obj = intValue
                mMyHandler?.sendMessage(message)
            }
            else -> {
            }
        }
    }

    /**
     * Throws if there is no drone; shows the not-connected text in grey or the connected text in
     * the title color, and records the disconnected case in hasShowTip.
     */
    private fun connectStatus() {
        val status = drone?.airConnectionStatus?.isUSBConnect!!
        if (!status) {
            findViewById<AppCompatTextView>(R.id.usbConn).text = resources.getString(R.string.h517_fw_21)
            findViewById<AppCompatTextView>(R.id.usbConn).setTextColor(
                ContextCompat.getColor(this, R.color.color_bcbcbc)
            )
            hasShowTip = true
        } else {
            hasShowTip = false
            findViewById<AppCompatTextView>(R.id.usbConn).text = resources.getString(R.string.h517_fw_22)
            findViewById<AppCompatTextView>(R.id.usbConn).setTextColor(
                ContextCompat.getColor(this, R.color.pic_title)
            )
        }
    }

    /**
     * Manager callbacks stamp a time and post to the handler, because views may only be changed on
     * the main thread.
     */
    override fun statusStr(statusStr: String) {
        timeTemp1 = System.currentTimeMillis()
        val message = Message()
        message.obj = statusStr
        message.what = WHAT_STATUS
        mMyHandler?.sendMessage(message)
    }

    /**
     * The step number goes in arg1 and reaches updateStep.
     */
    override fun upCurrentStep(step: Int) {
        timeTemp2 = System.currentTimeMillis()
        val message = Message()
        message.arg1 = step
        message.what = WHAT_STEP
        mMyHandler?.sendMessage(message)
    }

    /**
     * Update progress goes in arg1 and reaches stepLay.setUpdateProgress.
     */
    override fun upProcess(process: Int) {
        timeTemp3 = System.currentTimeMillis()
        val message = Message()
        message.arg1 = process
        message.what = WHAT_UPDATE_PROCESS
        mMyHandler?.sendMessage(message)
    }

    /**
     * Download percent travels in obj and is shown on the button as the label text followed by
     * ":NN%".
     */
    override fun downProcess(process: Int) {
        val message = Message()
        message.obj = process
        message.what = WHAT_DOWLOAD_PROCESS
        mMyHandler?.sendMessage(message)
    }

    override fun downSuccess() {
        val message = Message()
        message.what = WHAT_DOWLOAD_SUCCES
        mMyHandler?.sendMessage(message)
    }

    /**
     * The handler sets downFalse again and re-enables the button, so the user can retry.
     */
    override fun downFailure(err: String) {
        val message = Message()
        message.what = WHAT_DOWLOAD_FALSE
        mMyHandler?.sendMessage(message)
    }

    /**
     * First puts step1 to step3 back into the grey, normal, smaller style and hides step4 and
     * step5, then highlights only the given step; step 0 leaves everything in the reset style.
     */
    private fun updateStep(step: Int) {
        LogX.e("当前升级步骤 $step")
        findViewById<UpdateStepLayout>(R.id.stepLay).setUpdateStep(step)
        findViewById<TextView>(R.id.step1).text = getString(R.string.h517_fw_5)
        findViewById<TextView>(R.id.step1).setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        findViewById<TextView>(R.id.step1).setTextSize(DisplayUtil.sp2px(this, 4f).toFloat())
        findViewById<TextView>(R.id.step1).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        findViewById<TextView>(R.id.step2).text = getString(R.string.h517_fw_6)
        findViewById<TextView>(R.id.step2).setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        findViewById<TextView>(R.id.step2).setTextSize(DisplayUtil.sp2px(this, 4f).toFloat())
        findViewById<TextView>(R.id.step2).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        findViewById<TextView>(R.id.step3).text = getString(R.string.h517_fw_8)
        findViewById<TextView>(R.id.step3).setTextColor(ContextCompat.getColor(this, R.color.color_bcbcbc))
        findViewById<TextView>(R.id.step3).setTextSize(DisplayUtil.sp2px(this, 4f).toFloat())
        findViewById<TextView>(R.id.step3).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        findViewById<TextView>(R.id.step4).visibility = View.GONE
        findViewById<TextView>(R.id.step5).visibility = View.GONE

        when (step) {
            0 -> {
            }
            1 -> {
                findViewById<TextView>(R.id.step1).setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                DisplayUtil.sp2px(this, 5f).also { findViewById<TextView>(R.id.step1).setTextSize(it.toFloat()) }
                findViewById<TextView>(R.id.step1).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            2 -> {
                findViewById<TextView>(R.id.step2).setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                DisplayUtil.sp2px(this, 5f).also { findViewById<TextView>(R.id.step2).setTextSize(it.toFloat()) }
                findViewById<TextView>(R.id.step2).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // Step 3 is the finished state: the exit icons return, the button becomes a Finished
            // button that closes the screen, the handler is cleared so the watchdog stops, and a
            // completion dialog is shown.
            3 -> {
                findViewById<TextView>(R.id.step3).setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                DisplayUtil.sp2px(this, 5f).also { findViewById<TextView>(R.id.step3).setTextSize(it.toFloat()) }
                findViewById<TextView>(R.id.step3).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<ImageView>(R.id.fClose).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.fBack).visibility = View.VISIBLE
                findViewById<Button>(R.id.fDownLoad).text = "Finished"
                findViewById<Button>(R.id.fDownLoad).isEnabled = true
                findViewById<Button>(R.id.fDownLoad).alpha = 1f
                findViewById<Button>(R.id.fDownLoad).setTextColor(
                    ContextCompat.getColor(this, R.color.pic_title)
                )
                findViewById<Button>(R.id.fDownLoad).setOnClickListener { finish() }
                mMyHandler?.removeCallbacksAndMessages(null)

                tipDialog(getString(R.string.firmware_finish_tip1),
                    getString(R.string.h501m_waypoint_his_ok), getString(R.string.firmware_finish_tip2))
            }
            4 -> {
                findViewById<TextView>(R.id.step4).setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                DisplayUtil.sp2px(this, 5f).also { findViewById<TextView>(R.id.step4).setTextSize(it.toFloat()) }
                findViewById<TextView>(R.id.step4).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            // Step 5 shows the exit icons again but does not stop the watchdog or change the
            // button.
            5 -> {
                findViewById<TextView>(R.id.step5).setTextColor(ContextCompat.getColor(this, R.color.login_bg))
                DisplayUtil.sp2px(this, 5f).also { findViewById<TextView>(R.id.step5).setTextSize(it.toFloat()) }
                findViewById<TextView>(R.id.step5).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                findViewById<ImageView>(R.id.fClose).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.fBack).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Resets the shared update flags and posts FIRMWARE_UPDATE_SUCCESS on every destroy, whatever
     * the outcome, then stops the handler and manager and unregisters from drone events.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (downFalse) FileUtils.deleteDir(fOnePaht)
        TypeCommon.updatingType = 0
        TypeCommon.firmwareAutoUpdating = 0
        TypeCommon.firmwareUpdatingType = 0
        drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.FIRMWARE_UPDATE_SUCCESS, CommonNotify.DEFAUL)
        mMyHandler?.removeCallbacksAndMessages(null)
        firmwareUpdateManager?.ondestroy()
        drone?.events?.removeDroneListener(this)
        FirmwareCommon.sendingType = 0
        TypeCommon.isInUpdate = false
    }

    override fun onResume() {
        super.onResume()
        // Paired with the false call in onStop.
        Utils.addFlagsOrClearFlags(this, true)
    }

    override fun onStop() {
        super.onStop()
        Utils.addFlagsOrClearFlags(this, false)
    }

    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * Types 1 and 3 show the same message and 2 shows another; any other type is ignored. Each
     * dialog closes the screen when its button is pressed.
     */
    override fun onFailed(type: Int) {
        when (type) {
            1 -> tipDialog(getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close),
                getString(R.string.h517_fw_27))
            2 -> tipDialog(getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close),
                getString(R.string.h517_fw_13))
            3 -> tipDialog(getString(R.string.title_alert),
                getString(R.string.setting_map_calibration_close),
                getString(R.string.h517_fw_27))
        }
    }

    /**
     * One-shot guard for the timeout dialog; tipDialog clears it, so once any dialog has been
     * shown the timeout dialog never appears.
     */
    var showTimeout = true

    /**
     * Seconds counted by the watchdog since the last start click.
     */
    var testStr = 0
    /**
     * Ticks once per second after the update starts and posts the count to the test label. After
     * 480 ticks, about 8 minutes, it stops the manager's disconnect prompt, plays the failure
     * sound and shows a dialog that cannot be closed. It reposts itself until the handler is
     * cleared by step 3, onDestroy or a new start click.
     */
    private val delayedRunnable: Runnable = object : Runnable {
        override fun run() {
            testStr++
            val message = Message()
            message.what = 122
            message.arg1 = testStr
            mMyHandler?.sendMessage(message)
            if (testStr > 480 && showTimeout) {
                showTimeout = false
                firmwareUpdateManager?.canShowDisconn(false)
                Utility.playSound(app, R.raw.remote_upgrate_failed_en)
                tipDialog(getString(R.string.h517_fw_19), getString(R.string.firmware_update_tips_9), getString(R.string.tips38), 2)
            }
            mMyHandler?.postDelayed(this, 1000)
        }
    }

    /**
     * Runs on the main looper; each message is dropped once the weak activity reference is
     * cleared, and views are looked up through the enclosing activity.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference: WeakReference<Activity> = WeakReference<Activity>(activity)

        override fun handleMessage(msg: Message) {
            val activity: Activity? = mActivityReference.get()
            if (activity != null) {
                when (msg.what) {
                    WHAT_STATUS -> {
                        findViewById<TextView>(R.id.info).text = msg.obj.toString()
                    }
                    WHAT_DOWLOAD_PROCESS -> {
                        findViewById<Button>(R.id.fDownLoad).text = activity.getString(R.string.update_tips3) + ":${msg.obj}%"
                    }
                    WHAT_DOWLOAD_SUCCES -> {
                        downFalse = false
                        findViewById<Button>(R.id.fDownLoad).isEnabled = true
                        findViewById<Button>(R.id.fDownLoad).alpha = 1f
                        LogX.e("fDownLoad 1")
                        // Recomputing after a download lets the button switch to the update action
                        // once no images are missing.
                        readyUpdate()
                    }
                    WHAT_DOWLOAD_FALSE -> {
                        downFalse = true
                        findViewById<Button>(R.id.fDownLoad).isEnabled = true
                        findViewById<Button>(R.id.fDownLoad).alpha = 1f
                        LogX.e("fDownLoad 2")
                    }
                    WHAT_STEP -> {
                        updateStep(msg.arg1)
                    }
                    WHAT_UPDATE_PROCESS -> {
                        findViewById<UpdateStepLayout>(R.id.stepLay).setUpdateProcess(msg.arg1)
                    }
                    WHAT_CONNECT_STATUS -> {
                        connectStatus()
                    }
                    WHAT_FIRMWARE_CLEAN -> {
                        if (msg.obj as Int == 0) {
                            showShortToast(getString(R.string.upgrade_clear_success))
                        } else {
                            showShortToast(getString(R.string.upgrade_clear_failed))
                        }
                    }
                    122 -> findViewById<TextView>(R.id.test).text = "" + msg.arg1
                }
            }
        }
    }

    /**
     * Every dialog from here closes the screen through its single button, after posting
     * COMPLETE_UPDATE. A non-zero type makes the dialog impossible to close any other way.
     */
    private fun tipDialog(title: String, btn: String, message: String, type: Int = 0) {
        showTimeout = false
        var builder = TipsDialog.Builder(this)
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setButtonVisibility(false)
        builder.setPositiveButton(btn) { dialog, which ->
            drone?.events?.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.COMPLETE_UPDATE, CommonNotify.DEFAUL)
            dialog.dismiss()
            this.finish()
        }
        if (type != 0) {
            builder.setCanClose(false)
        }
        builder.create().show(this)
        builder.setCancelable(false)
    }

    /**
     * Swallows the back key, so the screen can only be left through the exit icons, the Finished
     * button or a dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showToats(str: String, time: Int) {
        app?.toastUtil?.showToast(this, 1, str)
    }

    var timeTemp1:Long = 0
    var timeTemp2:Long = 0
    var timeTemp3:Long = 0

    /**
     * Only for the unmapped name HT018F: the extra tip panel is shown while the manager reports
     * the restart step and hidden for any other step.
     */
    override fun showTips(type: Int) {
        if (productName == "HT018F") {
            if (type == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                findViewById<LinearLayout>(R.id.h081fTip).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.h081fTip).visibility = View.GONE
            }
        }
    }
}
