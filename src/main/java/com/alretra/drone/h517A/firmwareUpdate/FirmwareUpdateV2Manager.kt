/*
 * Runs a multi-step firmware upgrade for a drone over its message API. The steps are: clear the
 * total version, prepare, then for each file send a begin, stream the file through
 * FirmwareFileSendV2 and confirm its MD5. After the last file it restarts, polls status and writes
 * the final version. Each send method records its step in delayedType, and onDroneEvent moves
 * forward only when an incoming event matches that pending step. A one-second Handler loop,
 * started by setListener, resends the pending step, drives the update light, watches USB and
 * air-link state, triggers lost-packet resends and reports progress. setFirmwares must run before
 * sendCleanVersion so the file list and package total exist, and ondestroy stops the loop and
 * unregisters both listeners.
 */
package com.alretra.drone.h517A.firmwareUpdate

import android.content.Context
import android.os.Handler

import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.R
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_TYPE
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareFileSendV2
import com.alretra.drone.h517A.firmwareUpdate.utils.FirmwareUtils
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import java.util.ArrayList

/**
 * 新升级 manager类
 */
class FirmwareUpdateV2Manager(var drone: AlretraDrone?, var context: Context) :
    AlretraDroneInterfaces.OnDroneListener, FirmwareFileSendV2.SendFilelistener {
    /**
     * Receives every status, step, toast and progress callback; until setListener runs it is null,
     * so those callbacks are skipped.
     */
    private var fsListener: FirmwareSendListener? = null
    private var firmwares: ArrayList<FirmwareBean> = ArrayList()
    /**
     * Number of firmware beans given to setFirmwares; it is the divisor in the status-phase
     * progress formula.
     */
    private var firmwareCount = 0
    /**
     * Rebuilt from zero on each status-phase progress pass by counting the set finishState bits.
     */
    private var needUpdateCount = 0
    private var productType = 1
    private var version = ""
    /**
     * Once true, sendCleanVersion sends nothing, and the next INTO_UPDATING event ends the flow
     * instead of sending prepare.
     */
    private var isFinsih = false //该变量记录是否更新完毕，升级的时候根据该值以及type 设置版本号
    /**
     * Last step passed to the listener; setUPAirProcess reports step 2 only when this differs.
     */
    private var currentStep = 1
    private var sentVersionText = ""
    /**
     * Set before both version sends to the plane-repeater type value ORed with 0x40.
     */
    private var fType = 1
    /**
     * Built from firmwares by setFirmwares; currentIndex selects the entry that sendBegain sends.
     */
    private var sendFileInfos = ArrayList<SendFileInfoBean>()
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the manager must
     * be created on a thread that has one.
     */
    private val delayedHandler = Handler()
    /**
     * Set after a long USB disconnect; while true, the air-link-lost toast in the status phase is
     * held back.
     */
    var showUSBExcepter = false //提示usb异常
    /**
     * Counts loop ticks without USB and is zeroed whenever USB is present.
     */
    var usbDisconnectTime = 0
    /**
     * Counts status-phase ticks without an air link; every seventh one shows a toast.
     */
    var restartDisconnectTime = 0

    /**
     * 升级时的重发延迟
     */
    var delayed_UPDATE_SET_TOTAL_VER = 0
    /**
     * Like the counter above, each of these counts the ticks spent waiting on one step. The loop
     * resends on every second count, and the status texts show count / 2 as the resend number.
     */
    var delayed_UPDATE_SET_TOTAL_VER_FINISH = 0
    var delayed_UPGRADE_PREPARE = 0
    var delayed_UPGRADE_BEGAIN = 0
    var delayed_UPGRADE_MD5 = 0
    var delayed_UPGRADE_RESTART = 0
    var delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS = 0
    /**
     * Each sender sets this after sending, and onDroneEvent drops events that do not match it, so
     * stale or repeated replies cannot advance the flow.
     */
    var delayedType = 100//当前等待重发的步骤，100 为空闲
    /**
     * Kept so the loop can resend the same digest without recomputing it.
     */
    private var md5Shorts: ShortArray? = null
    /**
     * Set by sendBegain and used with !! by the transfer, MD5 and progress code, so those must not
     * run before a begin.
     */
    private var currentFile: SendFileInfoBean? = null
    private var currentIndex = 0
    /**
     * When true, the periodic "updating" tip is switched on after the last file is sent.
     */
    private var hasPlaneVideo = false
    private var fileType = 0
    private var currentUDSyst = 0
    /**
     * Firmware ID seen on the last status-phase progress pass; a change of ID forces the
     * percentage to be recomputed.
     */
    private var lastPerFID = 0
    /**
     * Counts ticks while the sender flags lost packets; at exactly 5 a lost-packet resend is
     * started.
     */
    var sendLostCount = 0
    /**
     * Last overall percentage sent to the listener; the temp field below holds the raw drone
     * process value it came from.
     */
    private var lastPerFProcess = 0.0
    private var lastPerFProcessTemp = 0.0
    /**
     * Entry 100 of the size map divided by 2048; for example, 1,048,576 gives 512. Transfer
     * progress is measured against this value.
     */
    private var totalPackage: Long = 0
    /**
     * While true, the loop shows the updating toast every 15 ticks.
     */
    private var needShowUpdating = false
    /**
     * Starts at 15 when the tip is enabled, so the first check (15 % 15 == 0) fires at once.
     */
    private var tipCount = 0

    init {
        // Registered here and removed in ondestroy; without this, no upgrade event reaches
        // onDroneEvent.
        drone?.events?.addDroneListener(this)
    }

    /**
     * 设置升级监听
     */
    fun setListener(listener: FirmwareSendListener) {
        fsListener = listener
        // Starts the one-second loop with its first tick after 1000 ms; the runnable reposts
        // itself until ondestroy clears the handler.
        delayedHandler.postDelayed(delayedRunnable, 1000)
    }

    /**
     * 设置升级包列表
     *
     */
    fun setFirmwares(
        tempFirmwares: ArrayList<FirmwareBean>,
        productType: Int,
        version: String,
        hasPlaneVideo: Boolean
    ) {
        LogX.e("firmware firmwares=" + firmwares.size + "  version=" + version)
        this.hasPlaneVideo = hasPlaneVideo
        currentUDSyst = 0
        this.productType = productType
        firmwares.clear()
        firmwares.addAll(tempFirmwares)
        this.version = version
        firmwareCount = firmwares.size
        // Per-file send records in the order the begins will walk them.
        sendFileInfos = FirmwareUtils.getSendFileInfo(firmwares)
        // Registers this manager with the shared sender so that, after a file is streamed, its
        // sendMD5 callback lands here.
        FirmwareFileSendV2.getInstance(context).setListener(this)
        //计算所有文件大小
        val mapFileSize = FirmwareUtils.calculationFilesSizeV2(firmwares)
        // The !! throws if the map is non-empty but has no entry 100; if the map is empty,
        // totalPackage keeps its old value.
        if (mapFileSize.isNotEmpty()) totalPackage = mapFileSize[100]!!.toLong() / 2048
    }

    //升级  清楚版本号   重置为 upgrading
    fun sendCleanVersion() {
        // The "upgrading" text takes the place of the version for the whole upgrade.
        sentVersionText = "upgrading"
        // Once finished, loop resends cannot overwrite the final version with "upgrading".
        if (!isFinsih) {
            fType = HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
            LogX.e("firmware  第一步 rgstr = $sentVersionText  fType=$fType ")
            fsListener?.statusStr("Upgrading·· send SET_TOTAL_VER ${delayed_UPDATE_SET_TOTAL_VER / 2}")
            // Sends the text length and its bytes packed into shorts by bytesToShort.
            drone?.sendMsgAPIH517A?.sendFirmwareFile(
                HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
                fType,
                sentVersionText.length,
                FirmwareUtils.bytesToShort(sentVersionText.toByteArray())
            )
            // Only in this state, or the FINISH state, is INTO_UPDATING accepted.
            delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value
        }
    }

    /**
     * 发送 准备
     */
    fun sendPrepare() {
        LogX.e("firmware  ====》 第二步 发送 sendPrepare fileType=$fileType ")
        fsListener?.statusStr("Upgrading·· send PREPARE ${delayed_UPGRADE_PREPARE / 2}")
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value)
        // Makes PREPARE events acceptable and lets the loop resend prepare every two ticks.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value
    }

    /**
     * 发送 begin 命令
     */
    private fun sendBegain() {
        LogX.e("firmware  ====》第三步 发送 begin currentIndex = $currentIndex size = ${sendFileInfos.size}")
        // Throws if currentIndex is outside sendFileInfos; for example, an empty list fails at
        // index 0.
        currentFile = sendFileInfos[currentIndex]
        LogX.e("firmware  ====》第三步 发送 begin currentFile = ${currentFile?.toString()}")
        LogX.e("firmware  ====》第三步 发送 begin fileType=$fileType ")
        fsListener?.statusStr(
            "Upgrading·· ${EXOUtils.getEXOUpdateVersionsName(currentFile!!.name)} send BEGAN ${delayed_UPGRADE_BEGAIN / 2} ${currentFile!!.name} ${currentFile!!.fileSize} "
        )
        // The begin carries sysID, the size narrowed to Int, the version name, the step code and
        // the file id.
        drone?.sendMsgAPIH517A?.sendFirmwareBegin(
            currentFile!!.sysID,
            currentFile!!.fileSize.toInt(),
            EXOUtils.getEXOUpdateVersionsName(currentFile!!.name),
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value,
            currentFile!!.id
        )
        // Only a BEGAIN event in this state starts the transfer.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value
    }

    //发送文件
    private fun transFile() {
        LogX.e("firmware  ====》第四步 transFile")
        // Calls exit(false) and then reset() on the shared sender before each file; ondestroy
        // instead calls exit(true).
        FirmwareFileSendV2.getInstance(context).exit(false)
        FirmwareFileSendV2.getInstance(context).reset()
        // The loop never resends in TRANS; it only computes transfer progress from the sender's
        // package count.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value
        LogX.e("firmware  ====》第四步 ${EXOUtils.getEXOUpdateVersionsName(currentFile?.name)}    ${currentFile?.fileSize}")
        // When the sender finishes the file it calls back sendMD5.
        FirmwareFileSendV2.getInstance(context).sendFile(currentFile, drone)
        fsListener?.statusStr("trans·· ${FirmwareUtils.getCusFirmwareName(currentFile!!.sysID)} send  ${currentFile?.id}  ${EXOUtils.getEXOUpdateVersionsName(currentFile?.name)} ${currentFile?.fileSize} ")
    }

    /**
     * 发送 md5
     */
    override fun sendMD5(msg: ShortArray?) {
        // Also the entry point for loop resends, which pass the stored digest back in.
        md5Shorts = msg
        sendLostCount = 0
        LogX.e("firmware  ====》第五步 md5  ")
        // Clearing the flag lets the loop's MD5 resend condition pass and stops lost-packet tick
        // counting.
        FirmwareFileSendV2.needSendLost = false
        fsListener?.statusStr(
            "Upgrading·· ${FirmwareUtils.getCusFirmwareName(currentFile!!.sysID)} send MD5 ${delayed_UPGRADE_MD5 / 2} ${
                EXOUtils.getEXOUpdateVersionsName(
                    currentFile?.name
                )
            } ${currentFile?.fileSize} "
        )
        drone?.sendMsgAPIH517A?.sendFirmwareMD5(
            HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value,
            currentFile!!.id,
            msg
        )
        // Only an MD5 event in this state is acted on.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value
    }

    //发送重启
    private fun sendRestart() {
        LogX.e("firmware  ====》第六步 发送 RESTART fileType=$fileType ${delayed_UPGRADE_RESTART / 2}")
        // The !! throws if the drone has no firmwareUpdateInfo or firmwareID.
        fsListener?.statusStr("Upgrading·· ${FirmwareUtils.getCusFirmwareName(drone?.firmwareUpdateInfo?.firmwareID!!)} send RESTART ${delayed_UPGRADE_RESTART / 2}")
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value)
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value
    }

    /** 工作流程 状态机
     * 第一步 清除版本号
     * 第二步 发送 sendPrepare
     * 第三步 发送 begin
     * 第四步 发送文件
     * 第五步 发送 md5校验
     * 第六步 发送 重启
     * 第七步 请求状态
     */

    /**
     * 请求状态
     */
    fun requestStatus() {
        LogX.e("firmware  ====》 第七步 发送 requestStatus  ")
        // The !! throws without update info; status text appears only once the drone reports
        // progress above 0.
        if (drone?.firmwareUpdateInfo?.process!! > 0f) {
            fsListener?.statusStr("Upgrading·· ${FirmwareUtils.getCusFirmwareName(drone?.firmwareUpdateInfo?.firmwareID!!)}  ${drone?.firmwareUpdateInfo?.process}%  status = ${drone?.firmwareUpdateInfo?.finishState}")
        }
        drone?.sendMsgAPIH517A?.sendFirmwareUpdateStepV2(HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
        // Also reached from any ALRETRA_FIRMWARE_STATUS event; in this state the loop polls every
        // two ticks and computes status-phase progress.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
    }

    /**
     * 发送当前版本号
     */
    private fun sendNewVersion() {
        sentVersionText = version
        // Marks the upgrade finished, so the next INTO_UPDATING ends the flow instead of sending
        // prepare.
        isFinsih = true
        fType = HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value or 0x40
        LogX.e("firmware  升级完成设置版本号 version=$version  fType=$fType")
        fsListener?.statusStr("Upgrading·· send SET_TOTAL_VER ${delayed_UPDATE_SET_TOTAL_VER_FINISH / 2}")
        drone?.sendMsgAPIH517A?.sendFirmwareFile(
            HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value,
            fType,
            sentVersionText.length,
            FirmwareUtils.bytesToShort(sentVersionText.toByteArray())
        )
        // A separate state from the first version send, so INTO_UPDATING knows which send it
        // answers and STATUS events are ignored meanwhile.
        delayedType = HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value
    }

    /**
     * 升级  设置步骤
     */
    private fun updateCurrentStep(i: Int) {
        currentStep = i
        fsListener?.upCurrentStep(i)
    }

    /**
     * 计算并回调升级进度
     */
    private fun setUPAirProcess() {
        needUpdateCount = 0
        var sendProcess = 0.0
        // The status phase maps to 50 to 100 percent and the transfer phase to 0 to 50.
        if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
            // For ID 100 the method returns before any listener update.
            if (drone?.firmwareUpdateInfo?.firmwareID == 100) {
                return
            } else {
                // Bits 2, 3, 5, 7, 9 and 10 of finishState each count one pending firmware; for
                // example, finishState 0x0C (bits 2 and 3) gives 2.
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(2).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(3).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(5).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(7).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(9).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                if ((drone?.firmwareUpdateInfo?.finishState?.toInt()!!
                        .shr(10).and(0x0001) == 0x0001)
                ) {
                    needUpdateCount++
                }
                val finishCount = (firmwareCount - needUpdateCount).toDouble()
                LogX.e("firmware  进度 needUpdateCount:$needUpdateCount firmwareCount：$firmwareCount finishCount：$finishCount")
                LogX.e("firmware  进度 process:${drone?.firmwareUpdateInfo?.process!!} finishCount：$finishCount")

                // Recomputes only on a new firmware ID or a rise in raw process, so a lower or
                // repeated reading keeps the bar where it is.
                if (lastPerFID != drone?.firmwareUpdateInfo?.firmwareID || drone?.firmwareUpdateInfo?.process!!.toInt() > lastPerFProcessTemp.toInt()) {
                    // Example: firmwareCount 4, needUpdateCount 2 and process 40 give finishCount
                    // 2 and 50 + 25 + 40 / 4 / 2 = 80.
                    sendProcess = 50 + (finishCount * 50 / firmwareCount) * 1.0 + drone?.firmwareUpdateInfo?.process!!.toDouble() / firmwareCount / 2
                    lastPerFProcess = sendProcess
                    LogX.e("firmware 升级 进度 sendProcess:$sendProcess ")
                    lastPerFProcessTemp = drone?.firmwareUpdateInfo?.process!!.toDouble()
                    LogX.e("firmware  进度 更新Per lastPerFProcessTemp:$lastPerFProcessTemp ")
                } else {
                    // Otherwise the last percentage is reused; if that is still 0, the report
                    // stays 0.
                    if (lastPerFProcess > 0) {
                        sendProcess = lastPerFProcess
                    }
                    LogX.e("firmware  进度 不更新 lastPerFProcess:$sendProcess ")
                }
                // Turns the updating tip off once a non-100 ID is reported and neither the
                // previous nor the current ID is plane video.
                if (drone?.firmwareUpdateInfo?.firmwareID != 100 && (lastPerFID != HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value && drone?.firmwareUpdateInfo?.firmwareID != HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value)) {
                    needShowUpdating = false
                    LogX.e("needShowUpdating1:$needShowUpdating  lastPerFID:$lastPerFID firmwareID:${drone?.firmwareUpdateInfo?.firmwareID}")
                }
                lastPerFID = drone?.firmwareUpdateInfo?.firmwareID!!
                LogX.e("firmware 升级 进度 sendProcess:$sendProcess ")
            }
        } else {
            // Guards the Long division below, which would throw on zero.
            if (totalPackage == 0L) {
                sendProcess = 0.0
            } else {
                // Integer percent of packages sent, halved and capped at 50; for example, 256 of
                // 512 gives tSend 50 and progress 25.0.
                var tSend = 100 * FirmwareFileSendV2.totalSendPackage / totalPackage
                sendProcess = if (tSend / 2 >= 50) {
                    50.0
                } else {
                    (tSend / 2).toDouble()
                }
                // The clamp affects only the status text shown below.
                if (tSend >= 100) {
                    tSend = 100
                }
                fsListener?.statusStr("Upgrading·· ${FirmwareUtils.getCusFirmwareName(currentFile!!.sysID)} Trans  $tSend %  ")
            }
        }
        lastPerFProcess = sendProcess
        LogX.e("firmware  进度 tSend=${FirmwareFileSendV2.totalSendPackage}  tP=$totalPackage pr:$sendProcess ")
        if (currentStep != 2)
            updateCurrentStep(2)
        // In the transfer phase, lastPerFID still holds whatever the last status pass left there,
        // starting at 0.
        fsListener?.upProcess(sendProcess.toInt(), lastPerFID)
    }

    /**
     * 升级 消息API监听
     */
    override fun onDroneEvent(
        event: DroneEventsType?,
        drone: AlretraDrone?,
        mObjece: Any?
    ) {
        when (event) {
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING -> {
                //第一步重置完成，然后发送准备
                if (Utils.isFastClick_fw_updatingUpdate(3000) || (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value && delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value)) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_INTO_UPDATING 拦截")
                    return
                }
                if (!isFinsih) sendPrepare() else {
                    // Finish path: goes idle, turns the update light off and reports step 3.
                    delayedType = 100
                    needShowUpdating = false
                    LogX.e("firmware   全部升级完成")
                    drone?.sendMsgAPIH517A?.firmwareUpdateLight(0)
                    fsListener?.statusStr(context.resources.getString(R.string.firmware_finish_tip1))
                    updateCurrentStep(3)

                }
            }
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE -> {
                // Dropped unless prepare is pending, or when the 500 repeat check reports true.
                if (Utils.isFastClick_fw_prepareUpdate(500) || delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_PREPARE 拦截")
                    return
                }
                // Prepare always restarts from the first file.
                currentIndex = 0
                sendBegain()
                updateCurrentStep(1)
            }
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN -> {
                // Dropped unless a begin is pending, or when the 50 repeat check reports true.
                if (Utils.isFastClick_fwUpdate(50) || delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_BEGAIN 拦截")
                    return
                }
                LogX.e("firmware 开始升传文件")
                updateCurrentStep(2)
                transFile()
            }
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5 -> {
                if (delayedType != FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                    LogX.e("ALRETRA_ZINO_FIRMWARE_MD5 拦截")
                    return
                }
                // Zero moves on. Any other value steps the index back, so checkHasNextFile
                // re-increments it and resends the same file's begin. For example, a failure at
                // index 2 goes to 1, then back to 2.
                if (mObjece as Int == 0) checkHasNextFile()
                else {
                    currentIndex--
                    LogX.e("MD5校验失败")
                    checkHasNextFile()
                }
            }
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART -> {
                // A restart reply switches straight to status polling, with no delayedType check.
                requestStatus()
            }
            DroneEventsType.ALRETRA_FIRMWARE_STATUS -> {
                // Ignored while the final version send is pending.
                if (delayedType == FirmwareParameter.HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                    LogX.e("ALRETRA_FIRMWARE_STATUS 拦截")
                    return
                }
                delayedType = HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value
                // A reported value of 0f ends the upgrade; any other value just keeps polling.
                if (mObjece as Float == 0f) {
                    // Per the comment below, types 2 and 3 finish at once without a version send.
                    if (productType == 2 || productType == 3) {
                        //电池升级没有版本号，直接完成
                        sentVersionText = version
                        isFinsih = true
                        delayedType = 100
                        needShowUpdating = false
                        fsListener?.statusStr(context.resources.getString(R.string.firmware_finish_tip1))
                        updateCurrentStep(3)
                        LogX.e("firmware   电池全部升级完成")
                    } else {
                        sendNewVersion()
                    }
                    // Zeroes the drone's update info so later progress passes start clean.
                    drone?.firmwareUpdateInfo?.process = 0f
                    drone?.firmwareUpdateInfo?.firmwareID = 0
                    drone?.firmwareUpdateInfo?.finishState = 0f
                }
            }
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD -> {
                // Going idle stops resends and the update light; onFailed(2) is the no-disk case
                // in the interface doc.
                delayedType = 100
                fsListener?.onFailed(2)
            }
            DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST -> {
                // Resets the tick count so the next lost-packet resend waits another five ticks.
                sendLostCount = 0
            }
            else -> {}
        }
    }

    /**
     * Either starts the next file's begin or, after the last one, moves to restart.
     */
    private fun checkHasNextFile() {
        if (isHasNextFile()) {
            currentIndex++
            LogX.e("firmware 继续发送文件")
            sendBegain()
        } else {
            LogX.e("firmware 文件发送完  sendRestart")
            fsListener?.sentFileFinish()
            sendRestart()
            if (hasPlaneVideo) {
                needShowUpdating = true
                LogX.e("needShowUpdating2:$needShowUpdating")
                // Sets the count so the first updating tip fires on the next tick.
                tipCount = 15
            }
        }
    }

    /**
     * 是否有下一个文件
     */
    private fun isHasNextFile(): Boolean {
        LogX.e("****************  currentIndex =  $currentIndex       sendFileInfos.size = ${sendFileInfos.size}")
        // True while a file follows currentIndex; for an empty list, size - 1 is -1, so the result
        // is false.
        return currentIndex < sendFileInfos.size - 1
    }

    fun ondestroy() {
        // Teardown: unregisters from drone events, stops the loop, turns firmwareStreamOff back to
        // false and calls exit(true) on the sender.
        drone?.events?.removeDroneListener(this)
        delayedHandler.removeCallbacksAndMessages(null)
        drone?.airBaseParameters?.firmwareStreamOff = false
        FirmwareFileSendV2.getInstance(context).exit(true)
    }


    /**
     * Runs once a second on delayedHandler and does all the timing work: step resends, update
     * light, connection watching, lost-packet resends, progress and tips.
     */
    private val delayedRunnable: Runnable = object : Runnable {
        override fun run() {
            // Only the pending step's counter rises. Resends fire on even counts (every 2 s), and
            // MD5 fires every third tick and only when no lost-packet resend is pending.
            if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER.value) {
                delayed_UPDATE_SET_TOTAL_VER++
                if (delayed_UPDATE_SET_TOTAL_VER % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendCleanVersion()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_PREPARE.value) {
                delayed_UPGRADE_PREPARE++
                if (delayed_UPGRADE_PREPARE % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_PREPARE")
                    sendPrepare()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_BEGAIN.value) {
                delayed_UPGRADE_BEGAIN++
                if (delayed_UPGRADE_BEGAIN % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_BEGAIN")
                    sendBegain()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_MD5.value) {
                delayed_UPGRADE_MD5++
                if (delayed_UPGRADE_MD5 % 3 == 0 && !FirmwareFileSendV2.needSendLost) {
                    LogX.e("firmware ===重发 delayed_UPGRADE_MD5")
                    sendMD5(md5Shorts)
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_RESTART.value) {
                delayed_UPGRADE_RESTART++
                if (delayed_UPGRADE_RESTART % 2 == 0) {
                    sendRestart()
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value) {
                delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS++
                if (delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS % 2 == 0) {
                    LogX.e("firmware ===重发 delayed_HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS")
                    requestStatus()
                }
                //飞机连接断开时定时提示
                if (!drone?.airConnectionStatus?.isAirConnection!! && !showUSBExcepter) {
                    restartDisconnectTime++
                    if (restartDisconnectTime % 7 == 0) {
                        needShowUpdating = false
                        LogX.e("needShowUpdating3:$needShowUpdating")
                        fsListener?.showToats(context.getString(R.string.firmware_update_tips_2), 5000)
                    }
                }
            } else if (delayedType == HBS_FIRWARE_UPGRADE_STEP.FIRMWARE_UPDATE_SET_TOTAL_VER_FINISH.value) {
                delayed_UPDATE_SET_TOTAL_VER_FINISH++
                if (delayed_UPDATE_SET_TOTAL_VER_FINISH % 2 == 0) {
                    LogX.e("firmware ===重发 UPDATE_SET_TOTAL_VER")
                    sendNewVersion()
                }
            }
            // While any step is pending, the update-light command is sent on each tick, except for
            // product types 2 and 3.
            if (delayedType != 100 && (productType != 2 && productType != 3)) {
                drone?.sendMsgAPIH517A?.firmwareUpdateLight(1);
            }
            // The !! throws without airConnectionStatus.
            if (!drone?.airConnectionStatus?.isUSBConnect!!) {
                usbDisconnectTime++
                if (usbDisconnectTime >= 60) {
                    if (usbDisconnectTime % 7 == 0) {
                        showUSBExcepter = true
                        if (Utils.isForeground(AlretraApplication.getApplication(), "com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity")) {
                            fsListener?.showToats(context.getString(R.string.firmware_update_tips_3), 4000);
                        }
                    }
                }
                // Wraps the counter so it stays bounded.
                if (usbDisconnectTime > 10000) {
                    usbDisconnectTime = 0
                }
            } else {
                showUSBExcepter = false
                usbDisconnectTime = 0
            }
            if (FirmwareFileSendV2.needSendLost) {
                sendLostCount++
                if (sendLostCount == 5) {
                    FirmwareFileSendV2.getInstance(context).sendFileLost(currentFile, drone)
                }
            }
            // Progress is reported only during transfer and status polling.
            if (delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_TRANS.value || delayedType == HBS_FIRWARE_UPGRADE_STEP.HBS_FIRWARE_UPGRADE_FILE_REQUEST_STATUS.value)
                setUPAirProcess()
            if (needShowUpdating) {
                LogX.e("needShowUpdating4:" + "tipCount" + tipCount)
                if (tipCount % 15 == 0) {
                    tipCount = 0
                    showUpdatingTips()
                }
                tipCount++
            }
            // Reposting keeps the loop alive; only ondestroy's removeCallbacksAndMessages stops
            // it.
            delayedHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Left empty; transfer progress comes instead from FirmwareFileSendV2.totalSendPackage on each
     * loop tick.
     */
    override fun sendProcess(
        totalSize: Long,
        packageIndex: Int,
        sendCount: Int,
        perProcess: Int
    ) {

    }


    /**
     * Callbacks through which the manager reports status text, steps, progress, toasts, file-send
     * completion and failure.
     */
    interface FirmwareSendListener {
        /**
         * 单独升级失败
         * 2-nodisk
         */
        fun onFailed(type: Int)

        /**
         * 文件发送完成
         */
        fun sentFileFinish()

        /**
         * 更新状态回调
         * 设置文本状态
         */
        fun statusStr(statusStr: String)

        /**
         * 显示Toast
         */
        fun showToats(str: String, time: Int)

        /**
         * 更新进度
         */
        fun upProcess(process: Int, firmwareType: Int)

        /**
         * 设置当前的步骤
         * 1.begin 2.trans 3.成功
         */
        fun upCurrentStep(step: Int)

    }

    /**
     * Called by the loop every 15 ticks while needShowUpdating is true.
     */
    private fun showUpdatingTips() {
        fsListener?.showToats(context.getString(R.string.firmware_update_tips_7), 5000)
    }
}
