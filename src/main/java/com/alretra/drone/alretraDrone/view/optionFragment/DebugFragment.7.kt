/*
 * A debug overlay fragment that writes drone telemetry, joystick, camera and frame-timing
 * diagnostics into text views of the layout held in `view`. Each public setter compares the
 * incoming value with a copy cached in a temp field, updates its text view only when the value
 * changed, and then stores the new value. Repeated identical samples therefore cost no
 * findViewById or text update. Two preference flags, SHOWPICH and DETECT_LOG, are read once at
 * construction and gate the combined stick and attitude text and every detectLog output. While
 * `view` is null the safe calls skip the text updates, but the caches still advance.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h717A.bean.VideoInfoBean
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.ViewConstant
import com.alretra.drone.utils.immersionbar.NotchUtils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import java.math.BigDecimal

class DebugFragment : Fragment(), View.OnClickListener,
        AlretraDroneInterfaces.OnDroneListener {
    private var drone: AlretraDrone? = null
    /**
     * The flag is read once when the fragment is constructed, so a later change to the preference
     * has no effect on this instance.
     */
    private var showRocket = PreferencesUtils.getInstance().getBoolean("SHOWPICH", false) //显示摇杆数据
    private var detectLog = PreferencesUtils.getInstance().getBoolean("DETECT_LOG", false) //检测时长数据

    private var view: View? = null

    /**
     * Maps a band code from Common.NEW_REMOTE_FREQUENCY_BAND to a label with a leading space; an
     * unknown code falls back to the raw number, so 7 gives " 7".
     */
    private fun getFrequencyBand(state: Int): String {
        return when (state) {
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value -> " 2.3G"
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value -> " 2.4G"
            Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.value -> " 5.8G"
            else -> " $state"
        }
    }

    //保留二位小数
    private fun getBigDecimalValue(value: String): Float {
        // Trailing zeros are stripped first, so "3.14500" becomes "3.145", which rounds half-up to
        // 3.15 before the Float conversion; a non-numeric string makes the BigDecimal constructor
        // throw NumberFormatException.
        var s = subZeroAndDot(value)
        val bd = BigDecimal(s)
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()

    }

    private fun subZeroAndDot(s: String): String {
        var s = s
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros.
        // The end anchor makes the lazy 0+? still take every trailing zero, and then a bare
        // trailing dot is removed, turning "2.000" into "2".
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "")
            s = s.replace("[.]$".toRegex(), "")
        }
        return s
    }

    //俯仰，翻滚，航向值
    private var tempPitch = 0f
    private var tempYaw = 0f
    private var tempRoll = 0f
    fun setAttitude(roll: Float, pitch: Float, yaw: Float) {
        // The combined rollData text is refreshed when any of the three angles differs from its
        // cache; this check must run before the per-axis blocks below overwrite the temp fields,
        // or it would always see equal values.
        if (showRocket && (tempPitch != pitch || tempYaw != yaw || tempRoll != roll)
            ) {
            view?.findViewById<AppCompatTextView>(R.id.rollData)?.text =
                    "Pitch:${pitch.toInt()}\nRoll:${roll.toInt()}\nYaw:${yaw.toInt()}"
        }
        // Each axis has its own cache, so one changed angle updates only its own view; toInt
        // truncates toward zero, so 12.9 shows as 12.
        if (tempPitch != pitch) {
            view?.findViewById<AppCompatTextView>(R.id.tvPitch)?.text =
                    "Pitch:${pitch.toInt()}"
            tempPitch = pitch
        }

        if (tempYaw != yaw) {
            view?.findViewById<AppCompatTextView>(R.id.tvYaw)?.text =
                    "Yaw:${yaw.toInt()}"
            tempYaw = yaw
        }
        if (tempRoll != roll) {
            view?.findViewById<AppCompatTextView>(R.id.tvRoll)?.text =
                    "Roll:${roll.toInt()}"
            tempRoll = roll
        }
    }

    /**
     * Starting the caches at -1 means the first call updates all four views unless a reading
     * itself equals -1.
     */
    private var tempEle1: Long = -1
    private var tempEle2: Long = -1
    private var tempEle3: Int = -1
    private var tempEle4: Short = -1
    fun setELE(
        ele1: Long,
        ele2: Long,
        ele3: Int,
        ele4: Short
    ) {

        if (tempEle1 != ele1) {
            // ele1 and ele2 arrive as Long but are shown through toInt, so values outside the Int
            // range wrap.
            view?.findViewById<AppCompatTextView>(R.id.tvEle1)?.text =
                    "ELE1:${ele1.toInt()}"
            tempEle1 = ele1
        }
        if (tempEle2 != ele2) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle2)?.text =
                    "ELE2:${ele2.toInt()}"
            tempEle2 = ele2
        }
        if (tempEle3 != ele3) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle3)?.text =
                    "ELE3:${ele3}"
            tempEle3 = ele3
        }
        if (tempEle4 != ele4) {
            view?.findViewById<AppCompatTextView>(R.id.tvEle4)?.text =
                    "ELE4:${ele4.toInt()}"
            tempEle4 = ele4
        }
    }

    private var tempBarometerH = 0f;

    // 气压计高度
    fun setBarometerHeight(barometerH: Float) {
        if (tempBarometerH != barometerH) {
            view?.findViewById<AppCompatTextView>(R.id.tvBarometer)?.text =
                    "Barometer:${barometerH.toInt()}"
            tempBarometerH = barometerH
        }
    }

    private var tempSmartDetectStatus = -1;

    // 自动夜景
    private fun setSmartDetectStatus() {
        // With no drone or camera the nullable status cannot equal the cache, so the branch runs
        // and the !! below throws NullPointerException.
        var isSame =
            (tempSmartDetectStatus == drone?.hCamera?.smartDetectStatus)
        if (!isSame) {
            view?.findViewById<AppCompatTextView>(R.id.smartDetectStatus)?.apply {
                text = "自动夜景：${drone?.hCamera?.smartDetectStatus.let { it }}"
            }
            tempSmartDetectStatus = drone?.hCamera?.smartDetectStatus!!
        }
    }

    //摇杆数据
    fun handlerSetRockerData() {
        // Each raw stick value is scaled by 0.1 and truncated, so a raw 873 shows as 87%; the !!
        // calls need a drone to be set whenever showRocket is on.
        if (showRocket) {
            val throttleRaw: Int = drone?.joystick!!.throttleRaw;
            val rudderRaw: Int = drone?.joystick!!.rudderRaw;
            val elevatorRaw: Int = drone?.joystick!!.elevatorRaw;
            val aileronRaw: Int = drone?.joystick!!.aileronRaw;
            view?.findViewById<AppCompatTextView>(R.id.rocketData)?.text =
                    "T:${(throttleRaw * 0.1).toInt()}%\nR:${(rudderRaw * 0.1).toInt()}%\nE:${(elevatorRaw * 0.1).toInt()}%\nA:${(aileronRaw * 0.1).toInt()}%"
        }
    }

    /**
     * Forwards the pair to the drone's testCamSet and does nothing while no drone is set.
     */
    fun setApiData(type: Int, position: Int) {
        drone?.sendMsgAPIH517A?.testCamSet(type, position)
    }

    /**
     * Rolling frame-time average: frames are counted and ViewConstant.perFrameTimeTemp is summed
     * until 20 have been collected.
     */
    var perFTCount = 0
    var perFTTotal = 0L
    var perFTPJ = 0L

    /**
     * 显示屏幕和图传信息
     */
    fun setItImageInfo(
        sWidth: Int,
        sHeight: Int,
        width: Int,
        height: Int,
        ffDecode: Boolean
    ) {
        // Returns early when the fragment has no host activity, because the notch queries below
        // need one.
        if (activity == null) {
            return
        }
        // ffDecode true is labelled software decoding and false hardware decoding.
        val type = if (ffDecode) "软解码" else "硬解码"
        view?.findViewById<AppCompatTextView>(R.id.itImageTnfo)?.text =
            "屏幕宽度:$sWidth" +
                    "\n屏幕高度:$sHeight" +
                    "\n刘海屏:${NotchUtils.hasNotchScreen(activity as Activity)}" +
                    "\n刘海屏高度:${NotchUtils.getNotchHeight(activity as Activity)}" +
                    "\n图传宽度:$width" +
                    "\n图传高度:$height" +
                    "\n解码方式：$type"

        //屏幕宽 屏幕高 是否有刘海 刘海高度 图传宽高 解码方式
    }

    /**
     * 显示检测时长数据
     */
    fun detectLog(
        detectTime: Long,
        pjDeteTime: Long,
        dealTime2Temp: Long,
        pjSurface: Long,
        overCountExt: Int,
        overCountTip: Int
    ) {
        // With DETECT_LOG off the averaging is skipped too, so perFTPJ keeps its last value.
        if (!detectLog) {
            return
        }
        perFTCount++
        perFTTotal += ViewConstant.perFrameTimeTemp
        // 每20帧计算一次平均帧时长
        if (perFTCount == 20) {
            // Integer division over the 20-frame window, so a total of 670 gives 33. Between
            // windows the text keeps the previous average, which stays 0 until the first window
            // completes.
            perFTPJ = (perFTTotal / perFTCount)
            perFTTotal = 0L
            perFTCount = 0
        }

        view?.findViewById<AppCompatTextView>(R.id.detectLog)?.text =
            "单次识别:" + detectTime + "  平均时长:" + pjDeteTime + "  surface:" + dealTime2Temp + "  平均:" + pjSurface + "  帧:" +
                    ViewConstant.perFrameTimeTemp + "  帧平均:" + perFTPJ + "   卡顿次数:" + overCountExt + "  卡顿提示次数:" + overCountTip


    }

    fun detectLog2(str: String) {
        // H517Constant.testX is a shared counter that advances on every call, even when logging is
        // hidden; it wraps to 0 once it passes 350, so it cycles through 0..350.
        H517Constant.testX++
        if (H517Constant.testX > 350) {
            H517Constant.testX = 0
        }
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog2)?.text =
                str + "\ntestX:" + H517Constant.testX
        }
    }

    fun detectLog3(str: String) {
        // detectLog3 to detectLog7 each write their string to one fixed view, and only when
        // DETECT_LOG was on at construction.
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog3)?.text = str
        }
    }

    fun detectLog4(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog4)?.text = str
        }
    }

    fun detectLog5(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog5)?.text = str
        }
    }

    fun detectLog6(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog6)?.text = str
        }
    }

    fun detectLog7(str: String) {
        if (detectLog) {
            view?.findViewById<AppCompatTextView>(R.id.detectLog7)?.text = str
        }
    }

    private fun sendYuntaiTest(open: Int) {
        drone?.sendMsgAPIH517A?.sendYunTaiTest(open)
    }

    private var tempVideoInfo: VideoInfoBean? = null
    private var showVideoInfoDialog: ShowVideoInfoDialog? = null


    /**
     * A null sample is ignored. The first sample is always shown and cached; after that, only a
     * sample whose id differs from the cached one is formatted as ofs_id_count:data, so ofs 0, id
     * 5, count 3 and data "abc" give "0_5_3:abc".
     */
    fun setVideoInfo(videoInfo: VideoInfoBean?) {
        if (videoInfo == null) {
            return
        }
        if (tempVideoInfo != null) {
            if (tempVideoInfo?.id != videoInfo.id) {
                val strBuilder =
                    StringBuilder().let { strBuilder ->
                        strBuilder.append(videoInfo.ofs)
                        strBuilder.append("_")
                            .append(videoInfo.id)
                            .append("_")
                            .append(videoInfo.count.toInt())
                            .append(":")
                            .append(videoInfo.data)
                        strBuilder.toString()
                    }
                // The same formatted line goes both to the dialog, if one is set, and to
                // tvVideoInfo, and the cache then moves to the new sample.
                showVideoInfoDialog?.addInfoData(strBuilder)
                view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text =
                    strBuilder

                tempVideoInfo = videoInfo
            }
            // Runs for every sample after the first, including ones with an unchanged id, so any
            // addInfoData in the same call is followed by removeInfoData.
            showVideoInfoDialog?.removeInfoData()
        } else {
            // First-sample path: it uses the same format and targets as the changed-id path and
            // seeds tempVideoInfo for the comparisons that follow.
            val strBuilder =
                StringBuilder().let { strBuilder ->
                    strBuilder.append(videoInfo.ofs)
                    strBuilder.append("_")
                        .append(videoInfo.id)
                        .append("_")
                        .append(videoInfo.count.toInt())
                        .append(":")
                        .append(videoInfo.data)
                    strBuilder.toString()
                }
            showVideoInfoDialog?.addInfoData(strBuilder)
            view?.findViewById<AppCompatTextView>(R.id.tvVideoInfo)?.text =
                strBuilder
            tempVideoInfo = videoInfo

        }
    }

}
