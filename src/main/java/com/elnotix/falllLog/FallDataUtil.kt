/*
 * Reads flight error records stored in preferences and turns them into text, records which flights
 * still need uploading, pulls fields out of a record's '#'-separated pictureVer string, and finds
 * the most recently modified record file. serializeFallData and recordFallRecordName both work on
 * PreferencesUtils hash maps, one keyed "FLYERRORLOGS" and the other "FLYERRORLOGS_NEED_UPLOAD".
 * tuchuanVersion and getFlySerialNumbers split the same string and differ only in which segment
 * they return. The two last-file lookups share one sort and differ only in the folder: a per-user
 * folder named by email, or the no-login folder.
 */
package com.elnotix.falllLog

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.bean.PathRecord
import com.elnotix.file.FileRecord

import java.io.File
import java.math.BigDecimal
import java.util.Arrays
import java.util.Comparator

object FallDataUtil {
    @JvmStatic
    fun floatFormatOnePoint(number: Float): String {
        val bigDecimal = BigDecimal(number.toDouble())
        // Rounds to one decimal place with BigDecimal rounding mode 4, half-up, applied to the
        // exact double value of the float; 12.25f is exact in binary and gives "12.3".
        return bigDecimal.setScale(1, 4).toString()
    }


    /**
     * Builds one line per stored entry in the form time:<time>,FlightNumber:<flyNumber>,<flags>;
     * plus a newline, and returns an empty string when the map has no entries. Each map value is
     * parsed as a JSON object string, and the map key itself is not written out.
     */
    @JvmStatic
    fun serializeFallData(): String {
        var fallData = ""
        val flyLogsMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS")
        for ((key, value) in flyLogsMap) {
            val flyTime = key
            val hashMap = JSON.parseObject(value)
            val flyNumber = hashMap.getString("flyNumber")
            val isFall = hashMap.getString("isFall")
            val isPowerOff = hashMap.getString("isPowerOff")
            val dataType = hashMap.getString("datatType")
            var airName = ""
            if (hashMap.containsKey("airName")) {
                airName = hashMap.getString("airName")
            }
            // time is empty when the JSON has no time key, so that line then starts with "time:,".
            val time = if (hashMap.containsKey("time")) hashMap.getString("time") else ""
            var restartType = ""
            if (hashMap.containsKey("restartType")) {
                restartType = hashMap.getString("restartType")
            }

            var str = ""
            // Bits are read only when isFall is non-empty and Utils.isNumeric accepts it;
            // otherwise only the power-off flag can appear. Example: isFall "5" (binary 101) sets
            // bits 0 and 2 and yields "Roll&Collision".
            if ("" != isFall && Utils.isNumeric(isFall)) {
                val isFallInt = isFall.toInt()

                // bit 0: roll, bit 1: roll sideways, bit 2: collision
                if (1 == isFallInt shr 0 and 1) {
                    // An ampersand goes before a flag name only when a flag is already present, so
                    // the joined names never start with a separator.
                    if (TextUtils.isEmpty(str)) {
                        str += "Roll"
                    } else {
                        str += "&Roll"
                    }
                }

                if (1 == isFallInt shr 1 and 1) {
                    if (TextUtils.isEmpty(str)) {
                        str += "RollSideways"
                    } else {
                        str += "&RollSideways"
                    }
                }
                if (1 == isFallInt shr 2 and 1) {
                    if (TextUtils.isEmpty(str)) {
                        str += "Collision"
                    } else {
                        str += "&Collision"
                    }
                }
            }
            // Power-off is appended last and only for the exact string "1"; with isFall "5" this
            // gives "Roll&Collision&PowerOff".
            if ("1" == isPowerOff) {
                if (TextUtils.isEmpty(str)) {
                    str += "PowerOff"
                } else {
                    str += "&PowerOff"
                }
            }

            // With no flags the line still keeps the comma before the flags, e.g.
            // "time:T,FlightNumber:7,;".
            fallData += "time:" + time + ",FlightNumber:" + flyNumber + "," + str + ";\n"
        }
        return fallData
    }

    /**
     * Read-modify-write of the upload map: the whole map is loaded, one entry is set and the whole
     * map is written back, so a repeated startTimeStr replaces its earlier type.
     */
    @JvmStatic
    fun recordFallRecordName(startTimeStr: String, type: String){
        LogX.e("fallLog =====================================写入需要上传：" + startTimeStr + "  type:" + type)
        val needUploadMap = PreferencesUtils.getInstance().getHashMap("FLYERRORLOGS_NEED_UPLOAD")
        needUploadMap[startTimeStr] = type
        PreferencesUtils.getInstance().putHashMap(needUploadMap, "FLYERRORLOGS_NEED_UPLOAD")
    }

    /**
     * Returns the second '#'-separated segment of pictureVer, or "0" when there is no '#' or only
     * one segment survives the split; pictureVer must not be null or the !! throws. Example:
     * "A#12#SN9" gives "12".
     */
    @JvmStatic
    fun tuchuanVersion(mRecord: PathRecord):String{
        val pictureVer = mRecord.pictureVer!!
        var flyNumber = "0"
        if (pictureVer.contains("#")) {
            // dropLastWhile removes trailing empty segments, so "A#" yields one segment and the
            // default stays; an empty middle segment, as in "A##SN9", is kept and returned as an
            // empty string.
            val arr = pictureVer.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (arr.size > 1) {
                flyNumber = arr[1]
            }
            LogX.e("fallLog最新飞行记录 flyNumber:$flyNumber")
        }
        return flyNumber
    }

    /**
     * Same split as tuchuanVersion but returns the third segment, or an empty string when there
     * are fewer than three; "A#12#SN9" gives "SN9".
     */
    @JvmStatic
    fun getFlySerialNumbers(mRecord: PathRecord):String{
        val pictureVer = mRecord.pictureVer!!
        var flySerialNumbers = ""
        if (pictureVer.contains("#")) {
            val arr = pictureVer.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            if (arr.size > 2) {
                flySerialNumbers = arr[2]
            }
            LogX.e("fallLog  flySerialNumbers:" + flySerialNumbers)
        }
        return flySerialNumbers
    }

    /**
     * Returns the most recently modified entry in the current user's record folder, named by the
     * user's email under FileRecord.txtrecordFilePath, or null when that folder is empty or cannot
     * be listed.
     */
    @JvmStatic
    fun getLastRecordFile(): File? {
        val userInfo = PreferencesUtils.getInstance().prefUserInfo
        val dirStr: String = FileRecord.txtrecordFilePath + userInfo.email + File.separator
        if (!File(dirStr).exists()) {
            // mkdir creates only the last folder level, so the parent path must already exist for
            // this to succeed.
            File(dirStr).mkdir()
        }

        val recordFileList: MutableList<File> = ArrayList<File>()
        val file: File = File(dirStr)
        val records = file.listFiles()
        // listFiles returns null when the path is not a readable directory, which is why both null
        // and empty lead to a null result.
        if (records != null && records.isNotEmpty()) {
            // newest first
            Arrays.sort(records, object : Comparator<File> {
                override fun compare(o1: File, o2: File): Int {
                    // Orders newer files first by lastModified; the sign of the Long difference is
                    // tested instead of being returned, so it never has to fit in an Int.
                    val diff = o1.lastModified() - o2.lastModified()
                    if (diff > 0) {
                        return -1
                    } else if (diff == 0L) {
                        return 0
                    }
                    return 1
                }

                override fun equals(obj: Any?): Boolean {
                    return true

                }
            })
            // After the descending sort the first element has the largest lastModified; entries
            // are not filtered, so a subfolder can be returned too.
            val firstFile: File = records[0]
            return firstFile

        }else{
            return null

        }
    }

    /**
     * Same newest-entry lookup as getLastRecordFile, but in the folder used when no user is logged
     * in.
     */
    @JvmStatic
    fun getNLLastRecordFile(): File? {
        val dirStr: String = FileRecord.txtrecordFilePathNoLogin
        if (!File(dirStr).exists()) {
            File(dirStr).mkdir()
        }

        val recordFileList: MutableList<File> = ArrayList<File>()
        val file: File = File(dirStr)
        val records = file.listFiles()
        if (records != null && records.isNotEmpty()) {
            // newest first
            Arrays.sort(records, object : Comparator<File> {
                override fun compare(o1: File, o2: File): Int {
                    val diff = o1.lastModified() - o2.lastModified()
                    if (diff > 0) {
                        return -1
                    } else if (diff == 0L) {
                        return 0
                    }
                    return 1
                }

                override fun equals(obj: Any?): Boolean {
                    return true

                }
            })
            val firstFile: File = records[0]
            return firstFile

        }else{
            return null

        }
    }
}
