/*
 * Drives a multi-firmware upgrade over the drone link as a chain of request and acknowledgement
 * steps, each resent by a one-second main-thread timer until the matching drone event arrives. A
 * caller registers a listener, which starts the timer, passes the firmware list with setFirmwares
 * and calls sendCleanVersion; that call's acknowledgement starts updateFW, which walks the list
 * one firmware at a time. Each firmware runs PREPARE, BEGAIN, data transfer through the shared
 * FirmwareFileSend singleton, MD5, RESTART and END, and END's acknowledgement moves on to the next
 * firmware. delayedType holds the step now awaiting a reply, and both the timer and onDroneEvent
 * read and overwrite it. When the list is used up the final version string is sent, and its
 * acknowledgement reports Finished.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.MAVLink.common.msg_command_long
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSend
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.BlockingQueue

/**
 * Receives drone events through the listener registered in init and file-transfer callbacks from
 * FirmwareFileSend. Both paths and the timer change the same fields; the timer runs on the main
 * looper, while sendPrepare and sendBegain do their work on new threads.
 */
class FirmwareUpdateManager(var drone: AlretraDrone?, var context: Context)
    : AlretraDroneInterfaces.OnDroneListener
    , FirmwareFileSend.SendFilelistener {
    // Per-step tick counters for the retry timer. Each grows by one per tick while its step is in
    // delayedType, which sets the resend rhythm; half its value is shown as the resend count in
    // status strings.
    var delayed_UPDATE_SET_TOTAL_VER = 0
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    var delayed_UPGRADE_MD5 = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_END = 0
    var delayed_UPGRADE_RESTART = 0
    // Step now awaiting an acknowledgement, which the timer keeps resending. It starts at 100 and
    // is set back to 100 when a reply arrives or after about 500 ticks of retries.
    var delayedType = 0

    // Time in milliseconds of the last handled index ACK or lost-package resend, shared by both
    // handlers to space them out.
    var timeTemp: Long = 0L
    // Option number of the current firmware without bit 0x40, used as the key into filseSizes.
    var fileTypeName: Int = 0
    // Counts consecutive index ACKs that repeat the same package number, shown in the status line.
    var indexACKCountTest = 0
    var lastIndexACKTest = 0
    // Last digest arrays handed to sendMD5, kept so the timer can resend the same values.
    var md5S: ShortArray? = null//定时器里面使用的变量
    var md5SPayload: ShortArray? = null//定时器里面使用的变量

    // Path of the file being sent now; isHasNextFile advances it through filePahts.
    private var srcPathTest: String = ""
    // Current firmware option number with bit 0x40 set, as passed to every step message.
    private var fileType: Int = 0
    private var filePahts: List<String> = mutableListOf()
    // Index into filePahts of the current file; -1 means none taken yet.
    private var fileIndex = -1
    private var totalSize: Long = 0L
    private var sendCount: Long = 0L
    // Package count of the current file, only shown in status text.
    private var totalC: Int = 0
    private var srcFile: File? = null
    // Queue drained by queueSendLost while needSendQueue stays true; the MD5 event clears that
    // flag.
    private var lostQueue: BlockingQueue<ArrayList<Int>>? = null
    private var sendQueueRunning = false
    private var needSendQueue = false
    private var isSending = false
    // Set when the first PREPARE success sends BEGAIN for a firmware, so repeated PREPARE replies
    // don't resend it; sendFirmware clears it.
    private var isPrepare = false


    private var firmwares = arrayListOf<FirmwareBean>()
    // Index of the next firmware to start. updateFW increments it right after starting one, so
    // during a transfer it is one past the current firmware.
    private var currentUDSyst = 0
    private var version: String = ""
    // Step shown to the UI: 1 prepare, 2 transferring or restart needed, 3 finished.
    private var currentStep: Int = 1
    private var rgstr: String = ""
    // Target type for the version messages, always MAV_SYSID_REMOTE with bit 0x40 set.
    private var fType: Int = 1
    private var fsListener: FirmwareSendListener? = null
    // Short label for the current firmware, used in every status string.
    private var cfwStr: String = ""
    // Last transfer phase reached. An MD5 success moves on to the next file only when this is
    // TRANS or BEGAIN, then sets it to MD5 so a repeated reply is ignored.
    private var step: Int = 1
    // Package index seen at the previous progress update; a repeat of it does not add to
    // sendCount.
    var tempPackageIndex = 0
    private var firmwareCount = 0
    // Set by sendNewVersion. After that, sendCleanVersion does nothing and an 'upgrading'
    // acknowledgement no longer starts updateFW.
    private var isFinsih = false
    // Last total percent sent to the listener. It starts at -1 so the first value is always
    // reported.
    var temptotalProcess = 0
    // Per-firmware sizes from FirmwareUtils.calculationFilesSize, keyed by option number, with the
    // entry under key 100 read as the total.
    private var filseSizes: HashMap<Int, Long>? = null


    // Registers for drone events at once, but the retry timer only starts in setListener.
    init {
        drone?.events?.addDroneListener(this)
        temptotalProcess = -1
        delayedType = 100
    }

    /**
     * 各种命令交互之间的延迟
     */
    private val delayedHandler: Handler = Handler(Looper.getMainLooper())
    // Retry and watchdog tick, run every 1000 ms on the main looper from setListener until
    // ondestroy. It increments the counter of the step named by delayedType and resends that step
    // when the counter reaches a multiple of its cycle: 2 ticks for most steps, 3 for MD5, and 2
    // or 10 for END. The give-up check only runs on resend ticks, so retries stop at 502 with
    // cycle 2, at 501 with cycle 3 and at 510 with cycle 10. It then tracks USB loss and passes
    // delayedType to showTips.
    private val delayedRunnable: Runnable = object : Runnable {
        override fun run() {
            if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                delayed_UPGRADE_END++
                var cycle = 2
                // Gimbal END is resent every 10 ticks instead of every 2.
                if (fileType == (FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0x40)) {
                    cycle = 10
                }
                if (delayed_UPGRADE_END % cycle == 0) {
                    LogX.e("firmware ===重发 UPGRADE_END  " + fileType + " " + delayed_UPGRADE_END + " ")
                    sendEnd()
                    if (delayed_UPGRADE_END > 500) {
                        delayedType = 100
                        delayed_UPGRADE_END = 0
                    }
                }
                // For RemoteWifi, while USB is down and the long USB warning isn't showing, a
                // reconnect hint toast appears every 7 ticks.
                if (fileType == (FirmwareCommon.getOptionNumber(FirmwareCommon.RemoteFW.RemoteWifi.value) or 0x40)) {
                    //遥控器同位更新仍然断开
                    if (!drone?.airConnectionStatus?.isUSBConnect!! && !showUSBExcepter) {
                        restartDisconnectTime++
                        if (restartDisconnectTime % 7 == 0 && canShowUSBDis) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_4), 5000)
                            restartDisconnectTime = 0
                        }
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                delayed_UPGRADE_RESTART++
                if (delayed_UPGRADE_RESTART % 2 == 0) {
                    sendRestart()
                    if (delayed_UPGRADE_RESTART > 500) {
                        delayedType = 100
                        delayed_UPGRADE_RESTART = 0
                    }
                }
                //天空端同步更新仍然断开
                if (fileType == (FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneRepeater.value) or 0x40)) {
                    if (!drone?.airConnectionStatus?.isAirConnection()!! && !showUSBExcepter) {
                        restartDisconnectTime++
                        if (restartDisconnectTime % 7 == 0 && canShowUSBDis) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_2), 5000)
                        }
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                delayed_UPDATE_SET_TOTAL_VER++
                if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendCleanVersion()
                    if (delayed_UPDATE_SET_TOTAL_VER > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER = 0
                    }
                }

            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value) {
                delayed_UPGRADE_MD5++
                if (delayed_UPGRADE_MD5 % 3 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_MD5")
                    sendMD5(md5S, md5SPayload)
                    if (delayed_UPGRADE_MD5 > 500) {
                        delayedType = 100
                        delayed_UPGRADE_MD5 = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                delayed_UPGRADE_PREPARE++
                if (delayed_UPGRADE_PREPARE % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_PREPARE")
                    sendPrepare()
                    if (delayed_UPGRADE_PREPARE > 500) {
                        delayedType = 100
                        delayed_UPGRADE_PREPARE = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                delayed_UPGRADE_BEGAIN++
                if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_BEGAIN")
                    sendBegain()
                    if (delayed_UPGRADE_BEGAIN > 500) {
                        delayedType = 100
                        delayed_UPGRADE_BEGAIN = 0
                    }
                }
            } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                delayed_UPDATE_SET_TOTAL_VER_FINISH++
                if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendNewVersion()
                    if (delayed_UPDATE_SET_TOTAL_VER_FINISH > 500) {
                        delayedType = 100
                        delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
                    }
                }
            }
            // USB watchdog: ticks without USB are counted, and any reconnect resets the count. The
            // first warning fires at tick 91, the first multiple of 7 at or above 90, then every 7
            // ticks (98, 105, ...). It is shown only while toasts are allowed and the upgrade
            // activity is in the foreground. The count wraps to 0 above 10000.
            if (drone?.airConnectionStatus?.isUSBConnect!!) {
                usbDisconnectTime = 0
                showUSBExcepter = false
            } else {
                usbDisconnectTime++
                if (usbDisconnectTime >= 90 && usbDisconnectTime % 7 == 0) {
                    showUSBExcepter = true
                    if (canShowUSBDis && Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")) {
                        fsListener?.showToats(context.getString(R.string.firmware_update_tips_3), 4000)
                    }
                }
                if (usbDisconnectTime > 10000) usbDisconnectTime = 0
            }
            // Gives the UI the current step on every tick, including the value 100.
            fsListener?.showTips(delayedType)
            // Reposts itself, so the loop runs until ondestroy removes all callbacks.
            delayedHandler.postDelayed(this, 1000)
        }
    }

    // Callbacks to the screen: status text, failure codes (2 for NEED_SD, otherwise the MD5
    // reply), steps 1 to 3, overall percent, toasts and the per-tick step value.
    interface FirmwareSendListener {
        fun statusStr(statusStr: String)
        fun onFailed(errorCode: Int)
        fun upCurrentStep(step: Int)
        fun upProcess(process: Int)
        fun showToats(content: String, time: Int)
        fun showTips(delayedType: Int)
    }

    // This must be called before the run starts, because it is what launches the retry timer. Each
    // call posts another copy of the runnable.
    fun setListener(listener: FirmwareSendListener) {
        fsListener = listener
        delayedHandler.postDelayed(delayedRunnable, 1000)
    }

    /**
     * 设置升级列表
     */
    fun setFirmwares(firmwares: ArrayList<FirmwareBean>, version: String) {
        // Restarts the walk at the first firmware.
        currentUDSyst = 0
        this.firmwares = firmwares
        this.version = version
        // Sizes are computed once here; setUPRemoteProcess reads the entry for the running
        // firmware on every progress update.
        this.filseSizes = FirmwareUtils.calculationFilesSize(firmwares)
        if (filseSizes != null && !filseSizes!!.isEmpty())
            totalSize = filseSizes!![100]!!.toLong()
        LogX.e("firmware init " + totalSize)
        // firmwareCount splits the progress bar into equal shares, one per firmware.
        firmwareCount = firmwares.size
    }

    /**
     * 升级开始前把汇总版本号设为 upgrading
     */
    fun sendCleanVersion() {
        // The isFinsih check makes this do nothing after sendNewVersion, so a late timer resend of
        // this step sends nothing.
        rgstr = "upgrading"
        if (!isFinsih) {
            fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
            LogX.e("firmware  第一步 rgstr=" + rgstr + "  fType=" + fType + " ")
            // The number after the step name is the step's counter divided by 2, roughly the
            // resend count.
            fsListener?.statusStr("Upgrading··" + cfwStr + " send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER / 2)
            if (drone?.sendMsgAPIH517A != null) drone!!.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType,
                    rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray()))
            // Arms the timer to resend this step every 2 ticks until INTO_UPDATING answers.
            delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }


    /**
     * 准备发送文件，等待遥控器收到开始发送的返回
     */
    private fun sendPrepare() {
        // File length is read and PREPARE is sent on a new thread, while delayedType is set at
        // once on the caller's thread. The timer therefore starts counting retries even before the
        // thread runs.
        Thread(Runnable {
            LogX.e("firmware  ====》 第二步 发送 sendPrepare fileType=" + fileType + " ")
            fsListener?.statusStr("Upgrading··" + cfwStr + " send PREPARE " + delayed_UPGRADE_PREPARE / 2)
            srcFile = File(srcPathTest)
            if (drone?.sendMsgAPIH517A != null) drone!!.sendMsgAPIH517A.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value, fileType, srcFile?.length()!!)
            // Package count is the length divided by 240, truncated: a 1000-byte file gives 4.
            totalC = (srcFile!!.length() / 240.toDouble()).toInt()
        }).start()
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value
    }


    /**
     * 在遥控端准备好的情况下在这里开始发送文件
     */
    private fun sendBegain() {
        // BEGAIN rereads srcPathTest, so when a firmware has several files, each file gets its own
        // BEGAIN with its own length.
        Thread(Runnable {
            LogX.e("firmware  ====》第三步 发送 begin fileType=" + fileType + " ")
            fsListener?.statusStr("Upgrading··" + cfwStr + " send BEGAN " + delayed_UPGRADE_BEGAIN / 2)
            srcFile = File(srcPathTest)
            if (drone?.sendMsgAPIH517A != null) drone!!.sendMsgAPIH517A.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value, fileType, srcFile?.length()!!)

            totalC = (srcFile!!.length() / 240.toDouble()).toInt()
        }).start()
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value
    }

    // Called by FirmwareFileSend with the digest after a transfer, and by the timer every 3 ticks
    // with the stored arrays. Storing them first lets the resend reuse exactly what was sent.
    override fun sendMD5(md5S: ShortArray?, md5SPayload: ShortArray?) {
        this.md5S = md5S
        this.md5SPayload = md5SPayload
        LogX.e("firmware  ====》第五步 md5 fileType=" + fileType + " ")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send MD5 " + delayed_UPGRADE_MD5 / 2)
        drone?.sendMsgAPIH517A?.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value, fileType,
                md5S?.size!!, md5SPayload)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
    }

    // Reports the length of the last file in the list, since srcFile was last set by sendPrepare
    // or sendBegain.
    private fun sendRestart() {
        LogX.e("firmware  ====》第六步 发送 RESTART fileType=" + fileType + " " + delayed_UPGRADE_RESTART / 2)
        fsListener?.statusStr("Upgrading··" + cfwStr + " send RESTART " + delayed_UPGRADE_RESTART / 2)
        if (drone?.sendMsgAPIH517A != null) drone?.sendMsgAPIH517A!!.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value, fileType, srcFile?.length()!!)

        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
    }

    // Normally sent only by the timer, after the RESTART event sets delayedType to END. Each index
    // ACK resets its counter, so the wait for the next resend starts over.
    private fun sendEnd() {
        LogX.e("firmware  ====》 第七步 发送 end " + " fileType=" + fileType + " }")
        fsListener?.statusStr("Upgrading··" + cfwStr + " send END " + delayed_UPGRADE_END / 2)
        if (drone?.sendMsgAPIH517A != null) drone?.sendMsgAPIH517A!!.sendFirmwareUpdateStep(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value, fileType, srcFile?.length()!!)
        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
    }

    /**
     * 固件升级完成更新版本号
     */
    private fun sendNewVersion() {
        // Sets isFinsih before sending, which turns off sendCleanVersion and lets the
        // INTO_UPDATING success report Finished.
        rgstr = version
        isFinsih = true
        fType = FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value or 0x40
        LogX.e("firmware  升级完成设置版本号 version=" + version + "  fType=" + fType)
        fsListener?.statusStr("Upgrading··" + cfwStr + " send SET_TOTAL_VER " + delayed_UPDATE_SET_TOTAL_VER_FINISH / 2)
        if (drone?.sendMsgAPIH517A != null) drone!!.sendMsgAPIH517A.sendFirmwareFile(FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value, fType,
                rgstr.length, FirmwareUtils.bytesToShort(rgstr.toByteArray()))

        delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }

    // Keeps currentStep in step with what the UI shows; the event handlers compare against it.
    private fun updateCurrentStep(step: Int) {
        currentStep = step
        fsListener?.upCurrentStep(step)
    }


    var restartDisconnectTime = 0

    var usbDisconnectTime = 0
    var showUSBExcepter = false
    var canShowUSBDis = true

    /**
     * 各个固件遍历升级
     */
    private fun updateFW() {
        // Starts the firmware at currentUDSyst and advances the index; once the index reaches the
        // list size, it sends the final version instead. It is called from the 'upgrading'
        // acknowledgement and from each END event.
        LogX.e("firmware   currentUDSyst=" + currentUDSyst + " firmwares.size=" + firmwares.size)
        if (currentUDSyst < firmwares.size) {
            val bean = firmwares[currentUDSyst]
            val path = Constants.ALRETRA_FIRMWARE + bean.firmwarepath
            val file = File(path)
            LogX.e("firmware 开始升级 " + currentUDSyst + "  软件类型=" + bean.softwareName + " path:" + file.path)
            cfwStr = bean.softwareName
            // Maps known software names to a short status label; other names keep the full name.
            when (bean.softwareName) {
                "PlaneFlyControl" -> {
                    cfwStr = "FC"
                }
                "PlaneRepeater" -> {
                    cfwStr = "PW"
                }
                "PlaneGimbal" -> {
                    cfwStr = "G"
                }
                "PlaneVideo" -> {
                    cfwStr = "IT"
                }
                "RemoteStick" -> {
                    cfwStr = "RS"
                }
                "RemoteWifi" -> {
                    cfwStr = "RW"
                }
                "Battery" -> {
                    cfwStr = "Bat"
                }
                "TOFNo1" -> {
                    cfwStr = "TOF"
                }
            }
            // If the file is missing, nothing is sent and the index stays where it is.
            if (file.exists()) {
                LogX.e("firmware 开始升级 " + file.absolutePath)
                sendFirmware(FirmwareCommon.getOptionNumber(bean.softwareName), path)
                // Incremented after sendFirmware, so the progress offset uses currentUDSyst - 1
                // for the running firmware.
                currentUDSyst++

                sendCount = 0
            }
        } else {
            sendNewVersion()
        }
    }

    /**
     * 升级单个固件
     */
    private fun sendFirmware(fileType: Int, path: String) {
        // Clears the per-firmware flags and resets the shared FirmwareFileSend singleton before
        // pointing its callbacks here.
        isPrepare = false
        isSending = false
        val send = FirmwareFileSend.getInstance(context)
        send.exit(false)
        send.reset()
        // FirmwareCommon.sendingType keeps the bare option number; isNeetWaitACK later reads it to
        // choose the transfer mode.
        FirmwareCommon.sendingType = fileType
        send.setListener(this)
        fileTypeName = fileType
        this.fileType = fileType or 0x40
        PreferencesUtils.getInstance().putInt("FIRMWARE_UPDATE_TYPE", this.fileType)
        // A firmware may have several files. They are sent one after another, each with its own
        // BEGAIN and MD5, before a single RESTART and END.
        filePahts = FileUtils.getFilesAllName(path)
        fileIndex = -1
        // When the file list is empty, no PREPARE is sent.
        if (isHasNextFile()) {
            sendPrepare()
        }
    }

    /**
     * 固件升级完成重启遥控器
     */
    fun sendResetRemoteStickMavLink() {
        // Builds a MAVLink COMMAND_LONG with command field 0 and sysid
        // H517Constant.MAV_SYSID_REMOTE_STICK, and sends it through the relay path.
        val mavLinkMsgResetFS = msg_command_long()
        mavLinkMsgResetFS.command = 0
        mavLinkMsgResetFS.sysid = H517Constant.MAV_SYSID_REMOTE_STICK
        drone!!.mavLinkClient.sendRelayPacker(mavLinkMsgResetFS.pack())
    }


    /***************************以下为命令处理**********************************************
     */
    override fun onDroneEvent(type: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        // Advances the step chain on drone replies. Most branches first set delayedType to 100 to
        // stop the running retry, then start the next step, which arms its own retry.
        if (type != null) {
            when (type) {
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                    // Replies that Utils.isFastClick_fw_updatingUpdate(1000) flags as repeats are
                    // dropped.
                    if (Utils.isFastClick_fw_updatingUpdate(1000)) {
                        return
                    }
                    val data = obj as Int
                    // The same reply answers both version messages, and delayedType tells which
                    // one is pending. A value of 0 resends, 1 accepts, and any other value is
                    // ignored.
                    if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                        when (data) {
                            0 -> {
                                LogX.e("firmware   设置版本号 " + version + " 失败 重传设置版本号")
                                sendNewVersion()
                            }
                            1 -> {
                                delayedType = 100
                                LogX.e("firmware   设置版本号 " + version + " 完成 全部升级完成  升级状态：" + isFinsih)
                                if (isFinsih) {
                                    fsListener?.statusStr("Finished")
                                    updateCurrentStep(3)
                                }
                            }
                            else -> {
                            }
                        }
                    } else if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {//升级需要设置汇总版本号
                        when (data) {
                            0 -> {
                                LogX.e("firmware   设置版本号 upgrading 失败 重传设置版本号")
                                sendCleanVersion()
                            }
                            1 -> {
                                LogX.e("firmware   设置版本号 upgrading 完成 开始固件升级  升级状态：" + isFinsih)
                                delayedType = 100
                                if (!isFinsih) {
                                    updateFW()//开始固件升级
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                    // Once BEGAIN is being sent, late PREPARE replies are ignored so they cannot
                    // stop its retry.
                    if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) return
                    delayedType = 100
                    val data = obj as Int
                    when (data) {
                        1 -> {
                            // Guarded by isPrepare, so only the first success per firmware sends
                            // BEGAIN.
                            if (!isPrepare) {
                                isPrepare = true
                                sendBegain()
                                // Re-reports step 1 only while the UI is still before the transfer
                                // step.
                                if (currentStep < 2) {
                                    updateCurrentStep(1)
                                }
                                fsListener?.statusStr("prepare")
                                LogX.e("准备升级")
                            }
                        }
                        // Value 2 only reports that a restart is needed; no retry is armed, since
                        // delayedType is already 100.
                        2 -> {//need restart
                            updateCurrentStep(2)
                            fsListener?.statusStr("need restart remote")
                        }
                    }
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                    delayedType = 100
                    // BEGAIN replies that Utils.isFastClick_fwUpdate(50) flags are dropped,
                    // although delayedType has already been cleared.
                    if (Utils.isFastClick_fwUpdate(50)) {
                        return
                    }
                    LogX.e("firmware 开始升级 currentStep=" + currentStep + "  srcPathTest=" + srcPathTest)
                    if (currentStep < 3) {
                        updateCurrentStep(2)
                    }
                    // For types where isNeetWaitACK holds, only the first package (-1) goes now,
                    // and each later one is sent from the index ACK. Otherwise sendFile streams
                    // the whole file and reports through sendProcess and sendFinish.
                    if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
                        LogX.e("firmware began send OnePackage -1")
                        FirmwareFileSend.getInstance(context).sendOnePackage(srcPathTest, fileType, drone, -1)
                        isSending = true
                    } else {
                        LogX.e("firmware began send one file")
                        FirmwareFileSend.getInstance(context).sendFile(srcPathTest, fileType, drone)
                    }
                    step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_LOSE -> {
                    // Lost-package reports leave an MD5 retry running but stop any other retry.
                    if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value)
                        delayedType = 100
                    // The gap is measured in milliseconds, so resends are spaced at least 10 or 20
                    // ms apart, depending on TypeCommon.itLessV062.
                    val maxSecond = if (TypeCommon.itLessV062) 10 else 20
                    if (System.currentTimeMillis() - timeTemp > maxSecond) {
                        val data = obj as ArrayList<Int>
                        FirmwareFileSend.getInstance(context).sendFileLose(srcPathTest, fileType, drone, data)
                        data.toArray().toString()
                        // The status shows the first lost index over the package count.
                        fsListener?.statusStr("Upgrading.. " + cfwStr + " send lost " + data[0] + " / " + totalC)
                        timeTemp = System.currentTimeMillis()
                    }
                    step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK -> {
                    // Gimbal ACKs that arrive within 20 ms of the last handled one are dropped.
                    if (fileType == (FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0x40)
                            && System.currentTimeMillis() - timeTemp < 20) {//云台频率20ms
                        LogX.e("firmware==========速度过快：" + (System.currentTimeMillis() - timeTemp))
                        return
                    }
                    timeTemp = System.currentTimeMillis()
                    // An ACK shows the transfer has started, so PREPARE or BEGAIN retries stop;
                    // other retries, such as MD5, keep running.
                    if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value ||
                            delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_PREPARE.value) {
                        delayedType = 100
                    }
                    val data = obj as Int
                    setUPRemoteProcess(data, 1)
                    LogX.e("firmware========== indexACK= " + data + " indexACKCountTest:" + indexACKCountTest + "  lastIndexACKTest = " + lastIndexACKTest)
                    // Example: ACKs 5, 5, 5 give counts 0, 1, 2; a new index resets the count to
                    // 0.
                    if (lastIndexACKTest == data) {
                        indexACKCountTest++
                    } else {
                        indexACKCountTest = 0
                    }
                    fsListener?.statusStr("Upgrading·· " + cfwStr + " send " + data + "*" + indexACKCountTest + " " + totalC + "  " + drone?.airBaseParameters?.firmwareStreamOff)
                    // The ACK's index is passed straight back to sendOnePackage, so the drone
                    // paces the transfer at one package per ACK.
                    FirmwareFileSend.getInstance(context).sendOnePackage(srcPathTest, fileType, drone, data)
                    // Each ACK restarts the END retry counter.
                    delayed_UPGRADE_END = 0
                    lastIndexACKTest = data
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                    // An MD5 success that arrives after RESTART is armed is ignored.
                    if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value) {
                        LogX.e("MD5校验成功 已经在发restart")
                        return
                    }
                    needSendQueue = false
                    delayedType = 100
                    val data = obj as Int
                    if (data == 1) {
                        // Advances only from TRANS or BEGAIN; the step then becomes MD5, so a
                        // second success does not skip a file.
                        if (step == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value || step == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_BEGAIN.value) {
                            checkHasNextFile()
                        }
                        step = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_MD5.value
                    } else {
                        // On failure the code is passed to onFailed, and no retry is armed.
                        fsListener?.onFailed(data)
                        LogX.e("MD5校验失败")
                        fsListener?.statusStr("Upgrading··" + cfwStr + " MD5 check false")
                    }
                    delayed_UPGRADE_END = 0
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                    // RESTART acknowledged: END is not sent here; the timer sends it once its
                    // counter reaches the next multiple of the cycle.
                    delayedType = 100
                    LogX.e("firmware====  开始发送end " + fileType)
                    delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value
                    LogX.e("firmware==== yes 开始发送end " + fileType)
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_END -> {
                    // An END reply counts only while END is pending; a repeated END that arrives
                    // after the next firmware's PREPARE, or the final version, is armed is ignored.
                    if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) return
                    delayedType = 100
                    fsListener?.statusStr("complete")
                    // Moves on to the next firmware or, after the last one, to the final version.
                    updateFW()
                }
                DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                    delayedType = 100
                    // Reports failure code 2 to the UI.
                    fsListener?.onFailed(2)
                }
                else -> {

                }
            }
        }
    }


    // Called after a successful MD5: the next file of the same firmware gets BEGAIN, otherwise
    // RESTART follows. For the gimbal, RESTART is left to the timer, so the first one goes out on
    // its second tick.
    private fun checkHasNextFile() {
        if (isHasNextFile()) {
            LogX.e("firmware 继续发送文件")
            FirmwareFileSend.getInstance(context).reset()
            sendBegain()
        } else {
            LogX.e("firmware 文件发送完  sendRestart")
            if (fileType == (FirmwareCommon.getOptionNumber(FirmwareCommon.PlaneFW.PlaneGimbal.value) or 0x40)) {
                delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                LogX.e("firmware==== yes 开始发送restart " + fileType)
            } else {
                sendRestart()
            }
        }
    }

    // Callback from FirmwareFileSend after a file's data is sent. Another file of the same
    // firmware gets its BEGAIN from the MD5 success; after the last file, ACK-paced types arm the
    // RESTART retry unless END is already pending. Streamed types change nothing here.
    override fun sendFinish() {
        LogX.e("firmware one file")
        if (fileIndex < filePahts.size - 1) {
            LogX.e("send another file")
        } else {
            if (FirmwareUtils.isNeetWaitACK(FirmwareCommon.sendingType)) {
                LogX.e("firmware send end===")
                if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_END.value) {
                    delayedType = FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_RESTART.value
                    LogX.e("firmware==== yes 开始发送restart " + fileType)
                }
            }
        }
    }


    // Progress callback that updates the bar through setUPRemoteProcess. The status shows a
    // percentage when sendCount is above 1, and otherwise the index over ftotalSize.
    override fun sendProcess(ftotalSize: Long, packageIndex: Int, sendCount: Int, perProcess: Int) {
        setUPRemoteProcess(packageIndex, sendCount)
        if (sendCount > 1) {
            fsListener?.statusStr("Upgrading···" + cfwStr + " " + perProcess + "% ")
        } else {
            fsListener?.statusStr("Upgrading···" + cfwStr + " " + packageIndex + "/" + ftotalSize + " ")
        }
    }

    // Turns sent packages into an overall percent. sendCount grows by sendCountTemp only for a new
    // package index and while it is no larger than the firmware size; the fraction is
    // sendCount*240/size, capped at 1. Each firmware owns 100/firmwareCount of the bar, offset by
    // the firmwares already done. Example: 2 firmwares, the second running (currentUDSyst 2), size
    // 24000, sendCount 50: 0.5 gives 25 + 50 = 75, and the return value is this firmware's share,
    // 25.
    private fun setUPRemoteProcess(packageIndex: Int, sendCountTemp: Int): Int {
        if (this.sendCount <= filseSizes!![fileTypeName]!!.toLong() && tempPackageIndex != packageIndex) {
            this.sendCount += sendCountTemp
        }
        var temp = (this.sendCount * 240).toDouble() / filseSizes!![fileTypeName]!!.toDouble()
        if (temp > 1) temp = 1.0
        var rightTemp = temp * 100
        rightTemp /= firmwareCount
        val totalprocess = (rightTemp + 1.0 / firmwareCount * 100 * (currentUDSyst - 1)).toInt()
        // The listener is called only when the whole-number total changes.
        if (temptotalProcess != totalprocess) {
            fsListener?.upProcess(totalprocess)
        }
        tempPackageIndex = packageIndex
        temptotalProcess = totalprocess
        return rightTemp.toInt()
    }

    // Advances fileIndex, makes the next path current and saves it to preferences. With 3 paths it
    // returns true three times (indexes 0, 1, 2), then false.
    private fun isHasNextFile(): Boolean {
        LogX.e("firmware  fileIndex=" + fileIndex + "  size=" + filePahts.size + " " + (fileIndex < filePahts.size - 1))
        if (fileIndex < filePahts.size - 1) {
            fileIndex++
            srcPathTest = filePahts[fileIndex]
            PreferencesUtils.getInstance().putString("FIRMWARE_UPDATE_URL", srcPathTest)
            return true
        }
        return false
    }

    // Stops listening, cancels every pending timer tick and shuts down the shared sender with
    // exit(true).
    fun ondestroy() {
        drone?.events?.removeDroneListener(this)
        delayedHandler.removeCallbacksAndMessages(null)
        drone?.airBaseParameters?.firmwareStreamOff = false
        FirmwareFileSend.getInstance(context).exit(true)
    }


    fun commNotify(message: String, duration: Int) {
        AlretraToast.getAlretraToast().showToastMessage(AlretraApplication.getApplication(), message, duration)
    }

    /**
     * 重新发送队列里面的丢包数据
     */
    private fun queueSendLost() {
        // Background loop that blocks on the lost queue and resends each batch, sleeping 10 ms
        // between batches, until needSendQueue is false when checked.
        Thread(Runnable {
            while (needSendQueue) {
                val lostPacket = lostQueue?.take()
                LogX.e("firmware ===》  Lose开始发送文件 lostPackage：一共" + lostQueue?.size)
                FirmwareFileSend.getInstance(context).sendFileLose(srcPathTest, fileType, drone, lostPacket)
                Thread.sleep(10)
            }
            sendQueueRunning = false
        }).start()
    }

    // Turns the disconnect toasts in the timer on or off; the counters keep running while toasts
    // are off.
    fun canShowDisconn(showUSBDis: Boolean) {
        canShowUSBDis = showUSBDis
    }

    fun sendTrans() {
    }

}
