/*
 * Decides, for the remote, the drone, the battery and the RID module, whether firmware must be
 * updated and how urgently, and packs firmware bytes into framed packets for sending. Each
 * check*FWUpdate method first confirms that a product name and a cached FIRMWARE_VERSIONS string
 * exist. It then builds a ProductUpdateBean and calls the matching *NeedUpdate method, which
 * clears and refills that device's private force and recheck flags while listing the parts whose
 * online version Utils.compareVersion reports as newer. The check method then maps the list and
 * the flags to a FirUpdateType value, so the flags only mean something right after the matching
 * *NeedUpdate call. Separately, the size and file-info helpers walk the firmware folders on disk,
 * and getBytes uses the int-to-byte helpers to build transfer frames.
 */
package com.alretra.drone.h517A.firmwareUpdate.utils

import android.content.Context
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.h517A.firmwareUpdate.bean.FirmwareBean
import com.alretra.drone.h517A.firmwareUpdate.bean.ProductUpdateBean
import com.alretra.drone.h517A.firmwareUpdate.bean.SendFileInfoBean
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareCommon
import com.alretra.drone.h517A.firmwareUpdate.common.FirmwareParameter
import com.alretra.drone.h517A.picPre.bean.TypeCommon
import com.alretra.drone.h517A.picPre.service.picProtocol.PicDecodeDatas
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Every member sits in the companion object, so the flags below form one process-wide set shared
 * by every caller, not one set per instance.
 */
class FirmwareUtils {
    companion object {
        /**
         * Set true whenever the drone check queues the video (IT) part. Nothing in this class ever
         * sets it back to false, so a true value from an earlier check stays.
         */
        var ITNeddUpdate = false

        /**
         * Drone result flags. checkAirNeedUpdate clears both at its start. It sets force when a
         * part's version is banned or below the minimum forced version, and sets recheck when a
         * part reports no version outside an update. checkDroneFWUpdate reads them right after
         * that call.
         */
        private var isDroneNeedForce = false
        private var isDroneRecheck = false
        /**
         * Remote result flags, cleared at the start of both remote need-update methods and read by
         * checkRemoteFWUpdate after it calls checkRemoteNeedFWUpdate.
         */
        private var isRemoteNeedForce = false
        private var isRemoteRecheck = false
        /**
         * Set when the stick part reports no version while an update is under way;
         * checkRemoteFWUpdate then returns UPDATE_CONTINUE.
         */
        private var isRemoteRSNoV = false
        /**
         * Set when the remote Wi-Fi version text contains "_bak"; like isRemoteRSNoV, it makes
         * checkRemoteFWUpdate return UPDATE_CONTINUE.
         */
        private var isRemoteInBat = false
        /**
         * Battery flags, reset and set only by checkBatNeedUpdate and read by checkBatFWUpdate.
         */
        private var isBatNeedForce = false
        private var isBatRecheck = false
        /**
         * RID flags, reset and set only by checkRIDNeedUpdate and read by checkRIDFWUpdate.
         */
        private var isRIDNeedForce = false
        private var isRIDRecheck = false

        //是否需要等待 ack 重发机制
        fun isNeetWaitACK(type: Int): Boolean {
            //遥控器升级 透传升级
            if (type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value ||
                type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value ||
                type == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value
            ) {
                // These three system IDs get false, meaning no ACK wait and resend.
                return false
            }
            // Every other type gets true, including values that match no known system ID.
            return true
        }

        /*
        * Byte数组转short
        * */
        fun bytesToShort(bytes: ByteArray?): ShortArray? {
            // Null input gives null. Otherwise each byte is widened to its unsigned value 0..255,
            // so byte -1 (0xFF) becomes 255 and 127 stays 127, and the result has the same length
            // as the input.
            if (null == bytes) return null
            val s = ShortArray(bytes.size)
            for (i in bytes.indices) {
                s[i] = ((bytes[i].toInt() and 0xff) or 0x00).toShort()
            }
            return s
        }

        /*
        * short转byte
        * */
        fun short2byte(buf: ShortArray): ByteArray? {
            // Reverse of bytesToShort: only the low 8 bits of each short are kept, so 255 becomes
            // byte -1 and 300 (0x12C) becomes 44 (0x2C). An empty input gives an empty array.
            var s = 0
            val len = buf.size
            val b = ByteArray(len)
            while (s < len) {
                b[s] = ((buf[s + 0].toInt() and 0xff) or 0x00).toByte()
                ++s
            }
            return b
        }

        /**
         * 获取所有要发送升级文件的总大小
         */
        fun calculationFilesSize(firmwares: ArrayList<FirmwareBean>): HashMap<Int, Long> {
            // Builds a map from firmware option number to the summed byte size of that firmware's
            // files, plus key 100 holding the total over all firmwares.
            val map = HashMap<Int, Long>()
            var fwTotalSize: Long = 0
            for (firmware in firmwares) {
                // File names come from the firmware's folder under Constants.ALRETRA_FIRMWARE; a
                // null listing leaves that firmware's size at 0 while it still gets a map entry.
                val filesAllName = FileUtils.getFilesAllName(Constants.ALRETRA_FIRMWARE + firmware.firmwarepath)
                var perTotalSize: Long = 0
                if (filesAllName != null) {
                    for (item in filesAllName) {
                        val file = File(item)
                        // A listed file that no longer exists is skipped and adds nothing to
                        // either sum.
                        if (file.exists()) {
                            perTotalSize += file.length()
                            fwTotalSize += file.length()
                        }
                    }
                }
                // Two firmwares with the same option number overwrite each other's entry here, yet
                // both still count toward the total.
                map[FirmwareCommon.getOptionNumber(firmware.softwareName)] = perTotalSize
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }
            // Example: one firmware with files of 10 and 20 bytes and another with one 5-byte file
            // give {optA=30, optB=5, 100=35}.
            map[100] = fwTotalSize
            LogX.e("firmware totalSize:  $fwTotalSize")
            return map
        }

        /**
         * Same sums as calculationFilesSize, but the file list comes from
         * FileUtils.getFilesAllNameV2. getSendFileInfo uses the same listing, so these sizes line
         * up with the beans built there.
         */
        fun calculationFilesSizeV2(firmwares: ArrayList<FirmwareBean>): HashMap<Int, Long> {
            val map = HashMap<Int, Long>()
            var fwTotalSize: Long = 0
            for (firmware in firmwares) {
                val filesAllName = FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmware.firmwarepath)
                var perTotalSize: Long = 0
                if (filesAllName != null) {
                    for (item in filesAllName) {
                        val file = File(item)
                        if (file.exists()) {
                            perTotalSize += file.length()
                            fwTotalSize += file.length()
                        }
                    }
                }
                map[FirmwareCommon.getOptionNumber(firmware.softwareName)] = perTotalSize
                LogX.e("firmware perTotalSize:  $perTotalSize")
            }
            // Key 100 holds the grand total and is written after all per-firmware keys.
            map[100] = fwTotalSize
            LogX.e("firmware totalSize:  $fwTotalSize")
            return map
        }

        /**
         * 获取到要发送的文件数据基本信息
         */
        fun getSendFileInfo(firmwares: ArrayList<FirmwareBean>): ArrayList<SendFileInfoBean> {
            val fileInfoBeans = ArrayList<SendFileInfoBean>()
            // Ids are numbered from 1 across all firmwares in list order and keep counting from
            // one firmware to the next.
            var id = 0
            for (firmware in firmwares) {
                val filesAllName = FileUtils.getFilesAllNameV2(Constants.ALRETRA_FIRMWARE + firmware.firmwarepath)
                if (filesAllName != null) {
                    for (item in filesAllName) {
                        // The id is bumped before the exists check, so a missing file leaves a
                        // gap. Example: firmware A lists two files and the second is missing, then
                        // B lists one; the beans get ids 1 and 3.
                        id++
                        val file = File(item)
                        if (file.exists()) {
                            val fileInfoBean = SendFileInfoBean()
                            fileInfoBean.fileSize = file.length()
                            fileInfoBean.id = id
                            fileInfoBean.softwareName = firmware.softwareName
                            // sysID uses the same option number that the size maps use as their
                            // key, so a bean can be matched to its size entry.
                            fileInfoBean.sysID = FirmwareCommon.getOptionNumber(firmware.softwareName)
                            fileInfoBean.path = file.path
                            fileInfoBean.name = file.name
                            fileInfoBeans.add(fileInfoBean)
                            LogX.e("需要发送的文件Bean：$fileInfoBean")
                        }
                    }
                }
            }
            LogX.e("需要发送的文件数：${fileInfoBeans.size}")
            return fileInfoBeans
        }

        fun checkRemoteFWUpdate(drone: AlretraDrone, context: Context, productName: String): Int {
            // Returns a FirUpdateType value for the remote. The flags it reads are refreshed by
            // the checkRemoteNeedFWUpdate call further down, which must run before the result
            // chain.
            LogX.e(
                "firmware======checkFWUpdate=========" + drone.relayHeartBeat.remotoBaseVersion + "  "
                        + drone.relayHeartBeat.softwareVer + "  " + drone.relayHeartBeat.remotoStickVer + " "
            )
            // An empty product name or no cached FIRMWARE_VERSIONS string both return
            // UPDATE_NO_NEED before any flag is touched, so the remote flags keep their values
            // from the last check.
            if (productName.isEmpty()) {
                LogX.e("没有这个遥控器名字 productName：$productName")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            // The cached string is only tested for null or emptiness here; the versions themselves
            // are looked up through ProductUpdateBean.
            val data = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (data.isNullOrEmpty()) {
                LogX.e("Remote没有服务器数据")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productUpdateBean = ProductUpdateBean(context, productName)

            //要升级的固件
            val needUpdateRemoteFw: ArrayList<String> = checkRemoteNeedFWUpdate(drone, productUpdateBean)
            // Order matters. An update already running (updatingType 1), a missing stick version
            // during an update, a backup-system Wi-Fi firmware, or a base version of "upgrading"
            // all win over force. Force wins over a plain non-empty list, and every forcing branch
            // also queues its part. Recheck only shows when nothing is queued.
            return if (TypeCommon.updatingType == 1
                || isRemoteRSNoV || isRemoteInBat
                || drone.relayHeartBeat.remotoBaseVersion == "upgrading"
            ) {
                LogX.e("接收到遥控器升级数据")
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else if (isRemoteNeedForce) {
                FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            } else if (needUpdateRemoteFw.size > 0) {
                FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            } else if (isRemoteRecheck) {
                FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            } else if (drone.relayHeartBeat.remotoBaseVersion == "upgrading" ||
                "V_factory" == drone.relayHeartBeat.remotoBaseVersion
            ) {
                FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
            } else {
                FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
        }

        fun checkRemoteNeedFWUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // All four remote flags are cleared first, so results from an earlier call never carry
            // into this one.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            val needUpdateFW = arrayListOf<String>()

            // 1 判断遥控器是否要升级
            //当前遥控器固件版本
            val deviceRW = drone.relayHeartBeat.softwareVer          //遥控器wifi 版本号
            val deviceRS = drone.relayHeartBeat.remotoStickVer       //遥控器摇控杆协处理器版本号
            // Online versions come from the product bean. A part whose online version is null or
            // empty is skipped entirely, whatever the device reports.
            val onlineRW = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
            val onlineRS = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteStick.value)?.version
            val onlineForceV = productBean.forceverVersions
            val onlineMinForce = productBean.minforcever

            // 2 遥控器
            if (!onlineRW.isNullOrEmpty() && !deviceRW.isNullOrEmpty()) {
                // "_bak" in the device version marks the remote as running its backup system. The
                // part is queued whatever its number, and checkRemoteFWUpdate turns isRemoteInBat
                // into UPDATE_CONTINUE.
                if (deviceRW.contains("_bak")) {
                    // 备份系统 升级线上RW
                    isRemoteInBat = true
                    LogX.e("需要更新的遥控器固件 备份系统 RW版本：$deviceRW ")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceRW)) {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RW版本：$deviceRW ")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                } else if (Utils.compareVersion(onlineRW, deviceRW)) {
                    LogX.e("需要更新的遥控器固件 RW版本：$deviceRW 线上RW版本：$onlineRW")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    // 判断是否小于最小版本
                    if (!onlineMinForce.isNullOrEmpty()) {
                        val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.RemoteFW.RemoteWifi.value)
                        if (Utils.compareVersion(minF, deviceRW)) {
                            isRemoteNeedForce = true
                            LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$minF RW版本：$deviceRW ")
                        }
                    }
                }
            } else if (!onlineRW.isNullOrEmpty() && deviceRW.isNullOrEmpty()) {
                LogX.e("需要更新的遥控器固件 没拿到版本号 RW版本：$deviceRW 线上RW版本：$onlineRW")
                if (TypeCommon.updatingType != 1) {
                    isRemoteRecheck = true
                } else {
                    //正在升级不重新选择
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                }
            }

            // The stick part follows the same rules as Wi-Fi, minus the backup-system case.
            if (!onlineRS.isNullOrEmpty() && !deviceRS.isNullOrEmpty()) {
                if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceRS)) {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RS版本：$deviceRS ")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                } else if (Utils.compareVersion(onlineRS, deviceRS)) {
                    LogX.e("需要更新的遥控器固件 RS版本：$deviceRS 线上RS版本：$onlineRS")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                    // 判断是否小于最小版本
                    if (!onlineMinForce.isNullOrEmpty()) {
                        val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.RemoteFW.RemoteStick.value)
                        if (Utils.compareVersion(minF, deviceRS)) {
                            isRemoteNeedForce = true
                            LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$minF RS版本：$deviceRS ")
                        }
                    }
                }
            } else if (!onlineRS.isNullOrEmpty() && deviceRS.isNullOrEmpty()) {
                LogX.e("需要更新的遥控器固件 没拿到版本号 RS版本：$deviceRS 线上RS版本：$onlineRS")
                if (TypeCommon.updatingType == 1 ||
                    drone.relayHeartBeat.remotoBaseVersion == "upgrading"
                ) {
                    //正在升级的不重新选择
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteStick.value)
                    isRemoteRSNoV = true
                } else {
                    isRemoteRecheck = true
                }
            }
            LogX.e("需要更新的遥控器固件：$needUpdateFW")
            return needUpdateFW
        }

        /*
        * HT061M 遥控器 不需要更新 RS
        * */
        fun checkRemoteNeedFWUpdateHT061M(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Same rules as the Wi-Fi half of checkRemoteNeedFWUpdate. The stick part is never
            // looked at, so isRemoteRSNoV always stays false after this reset.
            isRemoteNeedForce = false
            isRemoteRecheck = false
            isRemoteRSNoV = false
            isRemoteInBat = false
            val needUpdateFW = arrayListOf<String>()

            // 1 判断遥控器是否要升级
            //当前遥控器固件版本
            val deviceRW = drone.relayHeartBeat.softwareVer          //遥控器wifi 版本号
            val onlineRW = productBean.getFirmwareVersion(FirmwareCommon.RemoteFW.RemoteWifi.value)?.version
            val onlineForceV = productBean.forceverVersions
            val onlineMinForce = productBean.minforcever

            // 2 遥控器
            if (!onlineRW.isNullOrEmpty() && !deviceRW.isNullOrEmpty()) {
                if (deviceRW.contains("_bak")) {
                    // 备份系统 升级线上RW
                    isRemoteInBat = true
                    LogX.e("需要更新的遥控器固件 备份系统 RW版本：$deviceRW ")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceRW)) {
                    isRemoteNeedForce = true
                    LogX.e("需要更新的遥控器固件 版本禁用 RW版本：$deviceRW ")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                } else if (Utils.compareVersion(onlineRW, deviceRW)) {
                    LogX.e("需要更新的遥控器固件 RW版本：$deviceRW 线上RW版本：$onlineRW")
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                    // 判断是否小于最小版本
                    if (!onlineMinForce.isNullOrEmpty()) {
                        val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.RemoteFW.RemoteWifi.value)
                        if (Utils.compareVersion(minF, deviceRW)) {
                            isRemoteNeedForce = true
                            LogX.e("需要更新的遥控器固件 小于最低强制升级版本 minF:$minF RW版本：$deviceRW ")
                        }
                    }
                }
            } else if (!onlineRW.isNullOrEmpty() && deviceRW.isNullOrEmpty()) {
                LogX.e("需要更新的遥控器固件 没拿到版本号 RW版本：$deviceRW 线上RW版本：$onlineRW")
                // Same outcome as the other method's missing-version case, with the test written
                // the other way round.
                if (TypeCommon.updatingType == 1) {
                    //正在升级不重新选择
                    needUpdateFW.add(FirmwareCommon.RemoteFW.RemoteWifi.value)
                } else {
                    isRemoteRecheck = true
                }
            }

            LogX.e("需要更新的遥控器固件：$needUpdateFW")
            return needUpdateFW
        }

        /**
         * 获取最低版本
         */
        private fun getMinForceVersionStr(minForceList: String, firName: String): String {
            // Splits the list on ";" and returns the last entry whose text contains firName, whole
            // and unparsed; no match gives an empty string. Example: "a1;b2;a3" with firName "a"
            // gives "a3", and that full text is what callers pass to compareVersion.
            val list = minForceList.split(";")
            var forceVersion = ""
            for (i in 0..list.lastIndex) {
                if (list[i].contains(firName)) {
                    forceVersion = list[i]
                }
                if (i == list.lastIndex) {
                    return forceVersion
                }
            }
            return forceVersion
        }

        /**
         * 检测飞机固件的升级类型
         */
        fun checkDroneFWUpdate(drone: AlretraDrone, context: Context, productName: String): Int {
            // Maps the drone's part list and flags to a FirUpdateType. The need check runs before
            // the result chain, so isDroneNeedForce and isDroneRecheck are fresh when read.
            LogX.e(
                "firmware======checkFWUpdate=========" + drone.airBaseParameters.airBaseVersion + "  \n"
                        + drone.airBaseParameters.autopilotVer + "  \n" + drone.airBaseParameters.airRemoteVersion + "  \n"
                        + drone.airBaseParameters.cloudVersion + "  \n" + drone.airBaseParameters.softwareVersion + "  \n" + drone.airBaseParameters.tofVersion + "  \n" + productName
            )
            // As with the remote, these early returns leave the drone flags and ITNeddUpdate as
            // the last check left them.
            if (productName.isEmpty()) {
                LogX.e("没有这个飞机名字 productName：$productName")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val data = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (data.isNullOrEmpty()) {
                LogX.e("没有服务器数据")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productUpdateBean = ProductUpdateBean(context, productName)

            //要升级的固件
            val needUpdateDroneFw = checkAirNeedUpdate(drone, productUpdateBean, productName)
            // 1 判断当前固件的airBaseVer是什么 是不是 upgrading
            return if (TypeCommon.updatingType == 2) {
                // With updatingType 2, the result is UPDATE_CONTINUE no matter what the list
                // holds.
                LogX.e("接收到飞机升级数据 ${TypeCommon.updatingType}")
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else if (drone.airBaseParameters.airBaseVersion == "upgrading" && needUpdateDroneFw.size > 0) {
                LogX.e("upgrading 并且有固件要升级 提示继续升级 ${TypeCommon.updatingType}")
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else if (isDroneNeedForce) {    //强制升级
                FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            } else if (needUpdateDroneFw.size > 0) {    //正常升级
                FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            } else if (isDroneRecheck) {  //需要重新选择
                FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            } else if (drone.airBaseParameters.airBaseVersion == "upgrading" ||
                "V_factory" == drone.airBaseParameters.airBaseVersion
            ) {
                // Only reached with an empty list, because any non-empty list returned earlier. A
                // base version of "upgrading" or "V_factory" then asks for the base version to be
                // set.
                LogX.e("大版本号  bas:" + drone.airBaseParameters.airBaseVersion)
                if (needUpdateDroneFw.size == 0) {
                    //工厂版本或大版本号升级且没有固件要升级 提交大版本号到服务器
                    FirmwareCommon.FirUpdateType.UPDATE_SET_VERSION.value
                } else {
                    FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
                }
            } else {
                FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
        }

        /**
         * Battery variant: batVerStatus 1 together with a queued battery part means resume. After
         * that come force, normal, recheck and none, in that order.
         */
        fun checkBatFWUpdate(drone: AlretraDrone, context: Context, productName: String): Int {
            LogX.e("firmware======checkBatFWUpdate=========" + drone.airBaseParameters.batteryVersion)
            if (productName.isEmpty()) {
                LogX.e("没有这个电池名字 productName：$productName")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val data = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (data.isNullOrEmpty()) {
                LogX.e("没有服务器数据")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productUpdateBean = ProductUpdateBean(context, productName)

            //要升级的固件
            val needUpdateBatFw: ArrayList<String> = checkBatNeedUpdate(drone, productUpdateBean)
            LogX.e("接收到电池升级数据  batVerStatus = ${drone.airBaseParameters.batVerStatus}")
            return if (drone.airBaseParameters.batVerStatus == 1 && needUpdateBatFw.size > 0) {
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else if (isBatNeedForce) {    //强制升级
                FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            } else if (needUpdateBatFw.size > 0) {    //正常升级
                FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            } else if (isBatRecheck) {  //需要重新选择
                FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            } else {
                FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
        }

        /**
         * RID variant of the battery check, with ridVerStatus 1 plus a queued RID part meaning
         * resume.
         */
        fun checkRIDFWUpdate(drone: AlretraDrone, context: Context, productName: String): Int {
            LogX.e("firmware======checkRIDFWUpdate=========" + drone.ridData.ridVer)
            if (productName.isEmpty()) {
                LogX.e("没有这个RID名字 ridName：$productName")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val data = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "")
            if (data.isNullOrEmpty()) {
                LogX.e("没有服务器数据")
                return FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
            val productUpdateBean = ProductUpdateBean(context, productName)

            //要升级的固件
            val needUpdateRIDFw: ArrayList<String> = checkRIDNeedUpdate(drone, productUpdateBean)
            LogX.e("接收到RID升级数据  ridVerStatus = ${drone.ridData.ridVerStatus}")
            return if (drone.ridData.ridVerStatus == 1 && needUpdateRIDFw.size > 0) {
                FirmwareCommon.FirUpdateType.UPDATE_CONTINUE.value
            } else if (isRIDNeedForce) {    //强制升级
                FirmwareCommon.FirUpdateType.UPDATE_FORCE.value
            } else if (needUpdateRIDFw.size > 0) {    //正常升级
                FirmwareCommon.FirUpdateType.UPDATE_NORMAL.value
            } else if (isRIDRecheck) {  //需要重新选择
                FirmwareCommon.FirUpdateType.UPDATE_RECHECK.value
            } else {
                FirmwareCommon.FirUpdateType.UPDATE_NO_NEED.value
            }
        }

        fun checkRIDNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Unlike the drone parts, a missing device RID version is handled before any online
            // version is looked at. It therefore sets recheck even when the server lists no RID
            // firmware.
            isRIDNeedForce = false
            isRIDRecheck = false
            val needUpdateFW = arrayListOf<String>()
            //固件版本号
            val deviceRIDVer = drone.ridData.ridVer
            val onlineRIDVer = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.RID.value)?.version
            val onlineForceV = productBean.forceverVersions
            val onlineMinForce = productBean.minforcever

            // RID
            if (deviceRIDVer.isNullOrEmpty()) {
                LogX.e("需要更新的RID固件 没版本号 RID版本：$deviceRIDVer 线上RID版本：$onlineRIDVer   ridVerStatus = ${drone.ridData.ridVerStatus}")
                // ridVerStatus 1 keeps a running RID update going by queueing the part instead of
                // asking for recheck.
                if (drone.ridData.ridVerStatus == 1) {
                    //正在升级的不重新选择
                    needUpdateFW.add(FirmwareCommon.PlaneFW.RID.value)
                } else {
                    isRIDRecheck = true
                }
            } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceRIDVer)) {
                isRIDNeedForce = true
                LogX.e("需要更新的RID固件 版本禁用 RID版本：$deviceRIDVer ")
                needUpdateFW.add(FirmwareCommon.PlaneFW.RID.value)
            } else if (Utils.compareVersion(onlineRIDVer, deviceRIDVer)) {
                LogX.e("需要更新的RID固件 RID版本：$deviceRIDVer 线上RID版本：$onlineRIDVer")
                needUpdateFW.add(FirmwareCommon.PlaneFW.RID.value)
                // 判断是否小于最小版本
                if (!onlineMinForce.isNullOrEmpty()) {
                    val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.RID.value)
                    if (Utils.compareVersion(minF, deviceRIDVer)) {
                        isRIDNeedForce = true
                        LogX.e("需要更新的RID固件 小于最低强制升级版本 minF:$minF RID版本：$deviceRIDVer ")
                    }
                }
            }

            LogX.e("需要更新的RID固件：$needUpdateFW")
            return needUpdateFW
        }

        /**
         * Checks flight control, gimbal, video (IT) and image transmission, in that order, each
         * with the same rule: missing version, then banned version, then newer online version with
         * an optional minimum-force test. Results build up in one list, and any part can set the
         * shared force or recheck flag.
         */
        fun checkAirNeedUpdate(
            drone: AlretraDrone,
            productBean: ProductUpdateBean,
            productName: String
        ): ArrayList<String> {
            // Only the two drone flags are reset; ITNeddUpdate is left as it was.
            isDroneNeedForce = false
            isDroneRecheck = false
            val needUpdateFW = arrayListOf<String>()
            //固件版本号
            val deviceFK = drone.airBaseParameters.autopilotVer       //飞控
            val deviceDT = drone.airBaseParameters.airRemoteVersion   //图传
            val deviceGB = drone.airBaseParameters.cloudVersion       //GB
            val deviceIT = drone.airBaseParameters.softwareVersion    //wifi
            val onlineFK = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneFlyControl.value)?.version
            val onlineDT = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneRepeater.value)?.version
            val onlineGB = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneGimbal.value)?.version
            val onlineIT = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.PlaneVideo.value)?.version
            val onlineForceV = productBean.forceverVersions
            val onlineMinForce = productBean.minforcever

            // 1 飞控
            if (deviceFK.isNullOrEmpty()) {
                LogX.e("需要更新的固件 无版本号 FK版本：$deviceFK 线上IT版本：$onlineFK")
                if (TypeCommon.updatingType == 2) {
                    //正在升级的不重新选择
                    needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                } else {
                    isDroneRecheck = true
                }
            } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceFK)) {
                isDroneNeedForce = true
                LogX.e("需要更新的固件 版本禁用 FK版本：$deviceFK ")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
            } else if (Utils.compareVersion(onlineFK, deviceFK)) {
                LogX.e("需要更新的固件 FK版本：$deviceFK 线上FK版本：$onlineFK")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                // 判断是否小于最小版本
                if (!onlineMinForce.isNullOrEmpty()) {
                    val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.PlaneFlyControl.value)
                    if (Utils.compareVersion(minF, deviceFK)) {
                        isDroneNeedForce = true
                        LogX.e("需要更新的固件 小于最低强制升级版本 minF:$minF FK版本：$deviceFK ")
                    }
                }
            }

            // 2 gimbal
            if (deviceGB.isNullOrEmpty()) {
                LogX.e("需要更新的固件 无版本号 GB版本：$deviceGB 线上GB版本：$onlineGB")
                if (TypeCommon.updatingType == 2) {
                    //正在升级的不重新选择
                    needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
                } else {
                    isDroneRecheck = true
                }
            } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceGB)) {
                isDroneNeedForce = true
                LogX.e("需要更新的固件 版本禁用 GB版本：$deviceGB ")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
            } else if (Utils.compareVersion(onlineGB, deviceGB)) {
                LogX.e("需要更新的固件 GB版本：$deviceGB 线上GB版本：$onlineGB")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneGimbal.value)
                // 判断是否小于最小版本
                if (!onlineMinForce.isNullOrEmpty()) {
                    val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.PlaneGimbal.value)
                    if (Utils.compareVersion(minF, deviceGB)) {
                        isDroneNeedForce = true
                        LogX.e("需要更新的固件 小于最低强制升级版本 minF:$minF GB版本：$deviceGB ")
                    }
                }
            }

            // 3 IT
            if (deviceIT.isNullOrEmpty()) {
                LogX.e("需要更新的固件 没版本号 IT版本：$deviceIT 线上IT版本：$onlineIT")
                if (drone.airBaseParameters.airBaseVersion == "upgrading") {
                    needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
                    ITNeddUpdate = true
                } else {
                    isDroneRecheck = true
                }
            } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceIT)) {
                // Every path that queues the video part also sets ITNeddUpdate.
                ITNeddUpdate = true
                isDroneNeedForce = true
                LogX.e("需要更新的固件 版本禁用 IT版本：$deviceIT ")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
            } else if (Utils.compareVersion(onlineIT, deviceIT)) {
                ITNeddUpdate = true
                LogX.e("需要更新的固件 IT版本：$deviceIT 线上IT版本：$onlineIT")
                needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneVideo.value)
                // 判断是否小于最小版本
                if (!onlineMinForce.isNullOrEmpty()) {
                    val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.PlaneVideo.value)
                    if (Utils.compareVersion(minF, deviceIT)) {
                        isDroneNeedForce = true
                        LogX.e("需要更新的固件 小于最低强制升级版本 minF:$minF IT版本：$deviceIT ")
                    }
                }
            }

            // 4 图传
            if (productName != "H817CY" && productName != "H717CK" && !AirType.isDetect817DorC9or717D(drone)) {
                if (deviceDT.isNullOrEmpty()) {
                    LogX.e("需要更新的固件 无版本号 图传版本：${deviceDT} 线上版本：$onlineDT")
                    if (TypeCommon.updatingType == 2) {
                        //正在升级的不重新选择
                        needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                    } else {
                        isDroneRecheck = true
                    }
                } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceDT)) {
                    isDroneNeedForce = true
                    LogX.e("需要更新的固件 版本禁用 图传版本：$deviceDT ")
                    needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                } else if (Utils.compareVersion(onlineDT, deviceDT)) {
                    LogX.e("需要更新的固件 图传版本：$deviceDT 线上版本：$onlineDT")
                    needUpdateFW.add(FirmwareCommon.PlaneFW.PlaneRepeater.value)
                    // 判断是否小于最小版本
                    if (!onlineMinForce.isNullOrEmpty()) {
                        val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.PlaneRepeater.value)
                        if (Utils.compareVersion(minF, deviceDT)) {
                            isDroneNeedForce = true
                            LogX.e("需要更新的固件 小于最低强制升级版本 minF:$minF 图传版本：$deviceDT ")
                        }
                    }
                }
            }

            LogX.e("需要更新的飞机固件：$needUpdateFW")
            return needUpdateFW
        }

        fun checkBatNeedUpdate(drone: AlretraDrone, productBean: ProductUpdateBean): ArrayList<String> {
            // Only the battery flags are reset; the drone flags set by checkAirNeedUpdate are
            // untouched.
            isBatNeedForce = false
            isBatRecheck = false
            val needUpdateFW = arrayListOf<String>()
            //电池版本号
            val deviceBat = drone.airBaseParameters?.batteryVersion
            val onlineBat = productBean.getFirmwareVersion(FirmwareCommon.PlaneFW.Battery.value)?.version
            val onlineForceV = productBean.forceverVersions
            val onlineMinForce = productBean.minforcever

            // 电池
            if (deviceBat.isNullOrEmpty()) {
                LogX.e("需要更新的固件 没版本号 电池版本：$deviceBat 线上IT版本：$onlineBat   batVerStatus = ${drone.airBaseParameters.batVerStatus}")
                if (drone.airBaseParameters.batVerStatus == 1) {
                    //正在升级的不重新选择
                    needUpdateFW.add(FirmwareCommon.PlaneFW.Battery.value)
                } else {
                    isBatRecheck = true
                }
            } else if (!onlineForceV.isNullOrEmpty() && onlineForceV.contains(deviceBat)) {
                isBatNeedForce = true
                LogX.e("需要更新的固件 版本禁用 电池版本：$deviceBat ")
                needUpdateFW.add(FirmwareCommon.PlaneFW.Battery.value)
            } else if (Utils.compareVersion(onlineBat, deviceBat)) {
                LogX.e("需要更新的固件 GB版本：$deviceBat 线上GB版本：$onlineBat")
                needUpdateFW.add(FirmwareCommon.PlaneFW.Battery.value)
                // 判断是否小于最小版本
                if (!onlineMinForce.isNullOrEmpty()) {
                    val minF = getMinForceVersionStr(onlineMinForce, FirmwareCommon.PlaneFW.Battery.value)
                    if (Utils.compareVersion(minF, deviceBat)) {
                        isBatNeedForce = true
                        LogX.e("需要更新的固件 小于最低强制升级版本 minF:$minF GB版本：$deviceBat ")
                    }
                }
            }

            LogX.e("需要更新的电池固件：$needUpdateFW")
            return needUpdateFW
        }

        /**
         * 协议数据包格式：
         * 帧头"@#$&" + 包数(1) + 包长(2) + 文件ID(1) + packageID(4) + 文件内容 + 校验和(2)
         * 发送数据之前需要加上帧头 和包数 获取包长度
         * @param fileID 文件ID
         * @param packageID 包序号
         */
        @JvmStatic
        fun getBytes(fileID: Int, packageID: Int, mByte: ByteArray): ByteArray {
            // The 2-byte length, the package ID and the checksum are all written low byte first.
            // The checksum covers only the payload (file ID, package ID and content), never the
            // header.
            val fireHeader = "@#\$&".toByteArray()
            // intToByteArray is big-endian, so index 3 is the low byte; the count byte is always
            // 1.
            val packCnt = byteArrayOf(intToByteArray(1)[3])    //将整形的最低字节转换成一个字节数组
            // The length counts only the payload: the content plus 1 file-ID byte and 4 package-ID
            // bytes. Example: 100 content bytes give 105, written as 0x69 0x00.
            val pacLen = intToByteArrayV2(mByte.size + 5)
            val headerLen = fireHeader.size + packCnt.size + pacLen.size
            val newPackLen = mByte.size + 5
            val checkLen = 2
            // Example continued: header 4 + 1 + 2 = 7, payload 105, checksum 2, total 114 bytes.
            val totalLen = headerLen + newPackLen + checkLen
            // fireHeader: @#$&
            // fileID: 文件ID
            // packageID int四字节
            // mByte 内容
            val newByte = ByteArray(totalLen)
            System.arraycopy(fireHeader, 0, newByte, 0, fireHeader.size)
            System.arraycopy(packCnt, 0, newByte, fireHeader.size, packCnt.size)
            System.arraycopy(pacLen, 0, newByte, fireHeader.size + packCnt.size, pacLen.size)
            val packContent = ByteArray(newPackLen)
            // Only the low byte of fileID is kept, so 3 stays 3 and 257 becomes 1.
            System.arraycopy(intToByteArray(fileID), 3, packContent, 0, 1)
            // packageID goes low byte first: 258 becomes 02 01 00 00.
            System.arraycopy(intToByteArrayV24B(packageID), 0, packContent, 1, 4)
            System.arraycopy(mByte, 0, packContent, 5, mByte.size)
            System.arraycopy(packContent, 0, newByte, headerLen, newPackLen)
            // Only the low 16 bits of the checksum result are written, low byte first, directly
            // after the payload.
            System.arraycopy(
                intToByteArrayV2(PicDecodeDatas.checkSum(packContent, newPackLen)),
                0,
                newByte,
                headerLen + newPackLen,
                checkLen
            )
            return newByte
        }

        fun getCusFirmwareName(fID:Int): String {
            // Maps a firmware system ID to its short tag. The chain stops at the first match, and
            // any ID not listed gives an empty string.
            if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE.value){
                return "RW"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_VIDEO.value){
                return "IT"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_FLY_CONTROL.value){
                return "FC"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PHONE.value){
                return "APP"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_REPEATER.value){
                return "PW"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_REMOTE_STICK.value){
                return "RS"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_GIMBAL.value){
                return "G"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_PLANE_BATTERY.value){
                return "BAT"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_DRONEID_BLE.value){
                return "RID"
            }else if (fID == FirmwareParameter.HBS_FIRWARE_TYPE.MAV_SYSID_TOF_N0.value){
                return "8"
            }
            return ""
        }

        //将整形的低两个字节转换成字节数组，低位在前
        private fun intToByteArrayV2(a: Int): ByteArray {
            // Writes the low 16 bits, low byte first, and drops higher bits, so 65536 + 5 gives 05
            // 00.
            return byteArrayOf(
                (a and 0xFF).toByte(),
                (a shr 8 and 0xFF).toByte()
            )
        }

        // int 转 byte 数组，高位在前
        fun intToByteArray(a: Int): ByteArray {
            // Big-endian over 4 bytes: 0x01020304 gives 01 02 03 04, so index 3 holds the lowest
            // byte.
            return byteArrayOf(
                (a shr 24 and 0xFF).toByte(),
                (a shr 16 and 0xFF).toByte(),
                (a shr 8 and 0xFF).toByte(),
                (a and 0xFF).toByte()
            )
        }

        /**
         * Little-endian mirror of intToByteArray: 0x01020304 gives 04 03 02 01. getBytes uses it
         * for the package ID.
         */
        fun intToByteArrayV24B(a: Int): ByteArray {
            val result = ByteArray(4)
            result[3] = (a shr 24 and 0xFF).toByte()
            result[2] = (a shr 16 and 0xFF).toByte()
            result[1] = (a shr 8 and 0xFF).toByte()
            result[0] = (a and 0xFF).toByte()
            return result
        }
    }
}
