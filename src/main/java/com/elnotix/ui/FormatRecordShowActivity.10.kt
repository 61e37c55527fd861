/*
 * Replays one recorded flight on screen. Each telemetry channel is held as its own list, and all
 * lists share one index, the seek-bar position; showItemDate reads that index from every list and
 * writes the values into text views, icons and progress bars. recordHead and recordDate must be
 * loaded before the first call, because showItemDate returns without touching any view while
 * either is null. Most lists are optional and are skipped when null or empty, but the total
 * distance, distance, height, speed, both signal lists and the GPS count are indexed directly. The
 * whole pass runs in one try block, so the first exception ends it and every later view keeps the
 * previous sample's value.
 */
package com.elnotix.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.utils.Utils
import com.bridalor.drone.bean.TOFParameterH517
import com.elnotix.bean.LeftXYValue
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RightXYValue
import com.elnotix.util.RecordUtil
import java.util.Locale

/**
 * Activity that holds a loaded flight record as dozens of parallel per-sample lists and redraws
 * any one sample of them on request. It also declares the map location source, location listener,
 * map-ready, share-tool, click and long-click interfaces, so the activity itself can be registered
 * as each of those listeners.
 */
class FormatRecordShowActivity : CommActivity(),
    LocationSource.OnLocationChangedListener,
    LocationSource,
    LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Application instance. Its utils.sevenDouble formats every latitude and longitude shown, and
     * it serves as the Context for the battery-compartment colour lookup. It is dereferenced with
     * !!, so while it is null the pass throws at the first coordinate that is present and skips
     * everything after it.
     */
    private var app: AlretraDroneApplication? = null

    /**
     * showItemDate does nothing while this is null. Its plat and verCode decide how GPS status
     * codes are read and where the battery serial number comes from. Its history messages and
     * frequency switches are shown once per pass, whatever the sample index.
     */
    private var recordHead: RecordHead? = null//记录头部信息

    /**
     * Indexed with no null or emptiness check. Each entry goes straight to format2dian and gets an
     * m suffix, with no numeric parsing.
     */
    private var allHeight: List<String>? = null            //高度(m)

    /**
     * Each LatLng is shown through its toString text, cut after the first colon. A null or empty
     * list leaves the joystick coordinate view with whatever it showed before.
     */
    private var allJoystickLatLng: List<LatLng>? = null

    /**
     * Feeds both the bracketed coordinate view and the plain GPS text view. When the list is null
     * or empty, both get an empty coordinate, so the bracketed view shows ().
     */
    private var gallAirLatLng_really: List<LatLng>? = null //真实飞机经纬度

    /**
     * Optional. When present, the entry at the current index is shown as latitude,longitude, each
     * part formatted with sevenDouble.
     */
    private var homeLatLng: List<LatLng>? = null //home点经纬度

    private var allSpeed: List<String>? = null             //速度
    /**
     * A blank entry counts as signal 0. Any other entry is parsed with toInt, so non-numeric text
     * throws.
     */
    private var allWifiSignal: List<String>? = null        //wifi信号
    /**
     * A blank entry counts as 0. The video signal icon is only updated for values of zero or more,
     * so a negative value keeps the previous icon.
     */
    private var allHdSignal: List<String>? = null          //视频wifi信号
    /**
     * Shown as it is in recordShowDate. A null value makes showItemDate return before any view is
     * written.
     */
    private var recordDate: String? = null //录制日期
    private var flyLineDis: List<String>? = null //飞行总路程
    /**
     * Also read with no null check, but an empty entry only skips the distance view; it does not
     * throw.
     */
    private var allDistance: List<String>? = null  //距离(m)

    /**
     * The GPS satellite count is written only when isStringNull accepts the entry; otherwise the
     * previous count stays on screen.
     */
    private var allGPSNumber: List<String>? = null    //GPS颗数

    /**
     * Shown as it is in rFrebandValue whenever the list is non-empty; entries are not checked one
     * by one.
     */
    private var rFreband: List<String>? = null

    /**
     * Written as it is to rMCSValue. Like the other link lists below, it is skipped only when the
     * whole list is null or empty.
     */
    private var rMCSValueList: List<String>? = null
    /**
     * Written to rMCSClassValue late in the pass, so an earlier failure leaves it stale.
     */
    private var rMCSClassList: List<String>? = null
    private var pMCSValueList: List<String>? = null
    private var pMCSClassList: List<String>? = null
    /**
     * Signal-to-noise entries shown unchanged in snrValue.
     */
    private var snrValueList: List<String>? = null

    /**
     * Shown unchanged in skySnrValue, next to the snrValue view.
     */
    private var skySnrList: List<String>? = null

    /**
     * Each entry is one comma-separated string. Only entries that split into at least four parts
     * fill the four gain views, in order. For example, "12,13,14,15" puts 12 in agcValue0Text and
     * 15 in tvSkyAgc1, and "12,13" changes nothing.
     */
    private var agcValue0Str: List<String>? = null //接收信号增益值

    /**
     * Written unchanged to batPowerValue.
     */
    private var batPowerList: List<String>? = null
    /**
     * Read only for records whose plat contains "android" and whose verCode is below 18. Every
     * other record shows recordHead.batSerialNum instead.
     */
    private var batSNList: List<String>? = null//电池序列号

    /**
     * Written unchanged to icmpNetWorkValue.
     */
    private var icmpNetWorkList: List<String>? = null
    /**
     * Despite its name, it is written to the isModifiedBattery binding view.
     */
    private var abnormalPowerList: List<String>? = null
    /**
     * Written unchanged to KXWMCSValue.
     */
    private var KXWMCSList: List<String>? = null


    /**
     * Shown unchanged when isStringNull accepts the entry.
     */
    private var morotStr: List<String>? = null //电机状态
    /**
     * Codes "0" to "4" choose a battery status string. "1" is shown in white and the other four in
     * red; any other code shows the unknown string in white.
     */
    private var batteryStatus: List<String>? = null   //电池状态
    /**
     * Written unchanged to apsTime when isStringNull accepts the entry.
     */
    private var aspTimeDatas: List<String>? = null
    /**
     * Mutable list shown unchanged in batEStatusText.
     */
    private var batEStatus: MutableList<String>? = null
    /**
     * Each entry is passed through showAirModel, and the result is put into a string template
     * before display.
     */
    private var airStatus: List<String>? = null       //飞行器状态
    /**
     * The four motor lists are read together. Only morotA is tested for being non-empty, and then
     * B, C and D are indexed with !!, so all four must be filled and stay the same length. Each
     * value is written to two views.
     */
    private var morotA: List<String>? = null       //电机1
    private var morotB: List<String>? = null       //电机2
    private var morotC: List<String>? = null       //电机3
    private var morotD: List<String>? = null       //电机4
    /**
     * Only this X list is tested. The Y, Z and length lists are then indexed with !! at the same
     * position, so they must be present whenever X is.
     */
    private var ciChangX: List<String>? = null       //磁场x
    private var ciChangY: List<String>? = null       //磁场y
    private var ciChangZ: List<String>? = null       //磁场z
    private var ciChangLoad: List<String>? = null       //磁场模长
    /**
     * Its meaning depends on the record's platform and version; see the GPS branch in
     * showItemDate.
     */
    private var gpsStatus: List<String>? = null       //GPS状态
    /**
     * Only "1" shows the good gimbal status. Any other value, including an empty one, falls
     * through to the error code in errorGim at the same index.
     */
    private var yuntaiStatusList: List<String>? = null       //云台状态
    /**
     * Integer strings. They are read only when the gimbal status is not "1", and shown as a
     * zero-padded code after 0x.
     */
    private var errorGim: List<String>? = null       //云台错误码
    /**
     * Shown unchanged when isStringNull accepts the entry.
     */
    private var batCapacity: List<String>? = null    //电池容量
    private var returnHeight: List<String>? = null //返航高度
    /**
     * "0" to "3" each select one of four strings. Any other value leaves the fill-light view as it
     * was.
     */
    private var fillLightSet: List<String>? = null//补光灯
    /**
     * Each value is multiplied by 0.9 and truncated toward zero for display, so "25.5" becomes
     * 22.95 and shows 22. Text that will not parse is shown raw.
     */
    private var airTemplates: List<String>? = null
    /**
     * "0", "1" and "2" select the close, air-stop and bypass strings. Other values leave the
     * previous text.
     */
    private var avoidanceSet: List<String>? = null//智能避障设置
    /**
     * "0" and "1" map to the close and open strings. Any other value leaves the view unchanged.
     */
    private var antiWindSet: List<String>? = null//抗风机制
    /**
     * The roll, yaw and pitch lists are each shown unchanged when non-empty and accepted by
     * isStringNull.
     */
    private var airRoll: List<String>? = null
    private var airYaw: List<String>? = null
    private var airPitch: List<String>? = null

    /**
     * Entries containing "-" are shown as they are. Any other entry is parsed as a long and
     * formatted with TimeUtil using dateFormatHMSS3; if that throws, the raw text is shown
     * instead.
     */
    private var timeStamps: MutableList<String>? = null //时间戳

    /**
     * Written to batteryTypeKt when isStringNull accepts the entry.
     */
    private var batteryType: MutableList<String>? = null
    /**
     * Written to fchwVersion when isStringNull accepts the entry.
     */
    private var fkFiremwareV: List<String>? = null
    /**
     * Written to imuKt when isStringNull accepts the entry.
     */
    private var imTemperature: List<String>? = null
    /**
     * Only the exact string "1" shows the bad status in red. Every other value, including an empty
     * one, shows the good status in white.
     */
    private var batteryCo: List<String>? = null
    /**
     * Written to the FPVRate binding view.
     */
    private var FPVRateDatas: List<String>? = null
    /**
     * Written to the bigInterval binding view.
     */
    private var bigIntervalNumDatas: List<String>? = null
    /**
     * The integer rid_ lists are shown through toString, and the string rid_ lists below are shown
     * as they are. Each list is skipped only when null or empty; single entries are not checked.
     */
    private var rid_installedDatas: List<Int>? = null
    private var rid_openDatas: List<Int>? = null
    private var rid_checkedDatas: List<Int>? = null
    private var rid_reginIDDatas: List<Int>? = null
    private var brid_localReginIDDatas: List<Int>? = null
    private var rid_modelNameDatas: MutableList<String>? = null
    private var rid_verDatas: MutableList<String>? = null
    private var rid_snDatas: MutableList<String>? = null
    private var rid_opeIdDatas: MutableList<String>? = null
    private var rid_errorDatas: List<Int>? = null
    private var rid_stateDatas: List<Int>? = null
    private var rid_gpsDatas: List<Int>? = null
    private var rid_statusDatas: List<Int>? = null

    /**
     * One of eight progress bars that draw stick deflection. Each stick axis owns a pair of bars:
     * one shows positive values, the other shows the size of negative values, and both are 0 at
     * centre. They are dereferenced with !!, so all eight must be set before showItemDate runs.
     */
    private var alretraProgressBarLeftright: ProgressBar? = null
    private var alretraProgressBarLeftleft: ProgressBar? = null
    private var alretraProgressBarLeftUp: ProgressBar? = null
    private var alretraProgressBarLeftBottom: ProgressBar? = null
    private var alretraProgressBarRightUp: ProgressBar? = null
    private var alretraProgressBarRightBottom: ProgressBar? = null
    private var alretraProgressBarRightright: ProgressBar? = null
    private var alretraProgressBarRightleft: ProgressBar? = null

    /**
     * Parsed with Integer.valueOf and passed to setBatteryImg. An empty entry leaves the icon
     * unchanged; non-numeric text throws.
     */
    private var allBattery: List<String>? = null

    /**
     * leftX and leftY are read with !! and parsed. A null or empty list treats both axes as 0,
     * which centres the left-stick bars.
     */
    private var allLeftXY: List<LeftXYValue>? = null

    /**
     * Same rules as the left stick, using rightX and rightY for the right-stick bars.
     */
    private var allRightXY: List<RightXYValue>? = null

    /**
     * A value of 1 puts the gps_lost2 text into returnBackOptionkt, shows it, and turns gpsError
     * dark red. Any other value hides returnBackOptionkt and turns gpsError white. This runs after
     * the powAct check, so it decides the final state of that shared view.
     */
    private var GpsInterfs: List<Int>? = null

    /**
     * Written unchanged to tofLogForwardKT when the entry is accepted.
     */
    private var tofLogForwardData: List<String>? = null//前障碍物距离

    /**
     * Each of the six avoidance lists fills one binding view and is checked on its own, so a
     * missing direction does not affect the others.
     */
    private var fAvoidanceData: List<String>? = null//前避障
    private var bAvoidanceData: List<String>? = null//后避障
    private var leftAvoData: List<String>? = null//左避障
    private var rightAvoData: List<String>? = null//右避障
    private var topAvoData: List<String>? = null//顶部避障
    private var bootomAvoData: List<String>? = null//底部避障

    /**
     * Written to binbotDisKt when isStringNull accepts the entry.
     */
    private var binbot_dis: List<String>? = null
    /**
     * "2" and "3" each select a specific mode string, and every other value selects the default
     * one. The same text goes to both uRockTypeKt and user_look_hand.
     */
    private var uRockType: List<String>? = null //摇杆模式

    /**
     * Always accessed with ?. in showItemDate. While it is null, every binding-based update is
     * silently skipped, but the findViewById-based updates still run.
     */
    private var mVDBind: LayoutTestShowViewBinding? = null

    /**
     * A count shown as plain text: "0" in white, any other accepted value in red.
     */
    private var xudiancount: List<String>? = null
    /**
     * Same display and colour rule as xudiancount, in guofangCountKt.
     */
    private var guofangCount: List<String>? = null
    /**
     * Same display and colour rule, in haodianfastcountKt.
     */
    private var haodianfastcount: List<String>? = null
    /**
     * Shown through getStateString: white for "0", red for anything else.
     */
    private var isOld: List<String>? = null
    /**
     * Only the exact string "true" shows the relay icon. Anything else, or a null or empty list,
     * shows the default joystick icon.
     */
    private var isUSBConnects: List<String>? = null
    /**
     * Shown through getStateString when isStringNull accepts the entry.
     */
    private var isHeadMode: List<String>? = null
    /**
     * Read twice per pass. First it goes through getStateString into battery_control; then "1"
     * shows the return_back_close text in returnBackOptionkt and any other value hides that view.
     */
    private var powAct: List<String>? = null
    /**
     * Shown through getStateString: white for "0", red otherwise.
     */
    private var isBatteryXundian: List<String>? = null
    /**
     * Same getStateString and colour rule as isBatteryXundian.
     */
    private var isBatteryOld: List<String>? = null
    /**
     * "0" shows the no string and any other accepted value shows the yes string. The raw value is
     * written first and replaced straight away.
     */
    private var strongWind: List<String>? = null
    /**
     * Shown through getStateString in currentBatteryErrorText.
     */
    private var volMathchMax: List<String>? = null
    /**
     * Shown through getStateString in biggerBatteryErrorText.
     */
    private var volMathchBigger: List<String>? = null
    /**
     * Bitmask entries parsed as a long. The message comes from the first clear bit, tested in the
     * order 0x1, 0x2, 0x8, 0x20, 0x4, and the good status appears only when all five bits are set.
     * For example, 0x2D has 0x2 clear, so sensor_status_4 is shown.
     */
    private var sensors_present: List<String>? = null
    /**
     * Decoded by the same bit order and messages as sensors_present, into sensors_healthKt.
     */
    private var sensors_health: List<String>? = null
    /**
     * Written unchanged to errorsCount1Kt when the entry is accepted.
     */
    private var errors_count1: List<String>? = null
    /**
     * Shown through getStateString: white for "0", red otherwise.
     */
    private var errors_count2: List<String>? = null
    /**
     * Integer codes. Each accepted entry adds a user-option mark, is looked up as option text, and
     * falls back to the raw number when the lookup returns an empty string.
     */
    private var userActions: List<String>? = null
    /**
     * "0", "1" and "2" map to N, S and F. Any other value writes an empty string to control_mode.
     */
    private var remoteType: List<String>? = null
    /**
     * Written unchanged to the isOverChange binding view.
     */
    private var isOVerchange: List<String>? = null

    /**
     * Written unchanged to volDiffDtValue when isStringNull accepts the entry.
     */
    private var volDiffDtStatus: List<String>? = null
    /**
     * Written unchanged to batErrorCntValue.
     */
    private var batErrorCntStatus: List<String>? = null
    /**
     * Written unchanged to the accZValue binding view.
     */
    private var accZStatus: List<String>? = null
    private var pyhagorous3_ACCStatus: List<String>? = null
    private var pyhagorous3_GYROStatus: List<String>? = null
    private var optFlowEnabledStatus: List<String>? = null
    /**
     * Written unchanged to imuSensorErrorValue.
     */
    private var imuSensorErrorStatus: List<String>? = null
    /**
     * Newlines are removed before display, so a multi-line entry shows on one line.
     */
    private var gpsPositionStatus: List<String>? = null
    /**
     * Divided by 100 before display and given an m suffix, so "12345" becomes 123.45 before
     * format2dian.
     */
    private var altitudeLocals: List<String>? = null
    /**
     * "0" shows the bad status in red; every other value shows the good status in white.
     */
    private var tofStatus: List<String>? = null
    /**
     * An empty entry skips the numeric comparison and is passed as it is to format2dian.
     */
    private var tofbottooms: List<String>? = null
    /**
     * Each entry goes through format2dian into tofReflectionIntensity.
     */
    private var tofReflection: List<String>? = null
    /**
     * Each entry is compared as a string with the OPTFLOW_STATUS values. Normal is white; low
     * light, range limit and error are red; any other value clears the text and sets it white.
     */
    private var glStatus: List<String>? = null
    /**
     * Written unchanged to glQualityKt when the entry is accepted.
     */
    private var glQualitys: List<String>? = null
    /**
     * Written unchanged to batteryUseTime when the entry is accepted.
     */
    private var batteryUseTimes: List<String>? = null
    /**
     * Written to isUSBConnectValue, separately from isUSBConnects, which picks the joystick icon.
     */
    private var usbConStatus: List<String>? = null
    /**
     * Comma-separated voltages. Five parts give the total plus four cell values; four parts give
     * only the four cells. Any other count leaves the views unchanged.
     */
    private var batteryV: List<String>? = null
    /**
     * Written unchanged to remotecrol_battery when the entry is accepted.
     */
    private var rmtBattery: List<String>? = null

    /**
     * Draws sample seekBarPosition from every loaded list and moves the seek bar to it. fromUser
     * only decides whether setSeekUserMark also runs. All lists are read at the same index, so
     * they must stay aligned and hold at least seekBarPosition + 1 entries; an index past the end
     * or a bad number throws, is caught at the end, and leaves the remaining views on the previous
     * sample. Where two lists write one view, as with returnBackOptionkt, the later block wins.
     */
    @SuppressLint("SetTextI18n")
    private fun showItemDate(seekBarPosition: Int, fromUser: Boolean) {

        // One try covers the whole pass, so anything after a failing step is not drawn for this
        // position. Only the timestamp and temperature blocks catch their own parse errors.
        try {

            // Without a header or a date, nothing is drawn, not even the seek-bar position.
            if (recordHead == null || recordDate == null)
                return

            //录制的日期
            val fileShowDataView: TextView = findViewById(R.id.recordShowDate)
            fileShowDataView.text = recordDate

            //飞行的总路程
            val dis = format2dian(
                Utils.commRetainDouble(
                    flyLineDis!![seekBarPosition].toDouble(),
                    1
                ).toString()
            )
            val disView: AppCompatTextView = findViewById(R.id.recordShowAllDis)

            disView.text = "${dis}m"

            //距离飞行器的距离
            if (!TextUtils.isEmpty(allDistance!![seekBarPosition])) {

                // Only a non-empty distance entry is parsed; an empty one keeps the previous
                // distance text. The inner disView shadows the outer one of the same name.
                val distance = format2dian(
                    Utils.commRetainDouble(
                        allDistance!![seekBarPosition].toDouble(),
                        1
                    ).toString()
                )
                val disView: TextView = findViewById(R.id.recordShowDis)

                disView.text = "${distance}m"
            }

            //飞机高度
            val heightView: TextView = findViewById(R.id.recordShowHeight)
            heightView.text = "${format2dian(allHeight!![seekBarPosition])}m"

            //飞机速度
            val speedStr = allSpeed!![seekBarPosition]
            val speedView: TextView = findViewById(R.id.recordShowSpeed)
            val speed: Double = speedStr.toDouble()
            speedView.text = "${format2dian(Utils.commRetainDouble(speed, 1).toString())}m/s"

            //wifi信号
            val signal = if (!TextUtils.isEmpty(allWifiSignal!![seekBarPosition]))
                // A blank entry becomes 0 instead of throwing; non-numeric text still throws in
                // toInt.
                allWifiSignal!![seekBarPosition].toInt()
            else 0

            set117WifiSignalImg(signal)

            //视频wifi信号
            val signalHD = if (!TextUtils.isEmpty(allHdSignal!![seekBarPosition]))
                allHdSignal!![seekBarPosition].toInt()
            else 0

            // Skipping negative values means such a sample keeps whatever video signal icon was
            // drawn before.
            if (signalHD >= 0) {
                set117VideoWifiSignalImg(signalHD)
            }

            if (isStringNull(allGPSNumber!![seekBarPosition])) {
                val gpsNumView: TextView = findViewById(R.id.recordGPSnumber)
                gpsNumView.text = allGPSNumber!![seekBarPosition]
            }

            val joystickLatLng =
                if (allJoystickLatLng != null && allJoystickLatLng!!.isNotEmpty())
                    // A null or empty list gives an empty string, which skips the joystick view
                    // update below.
                    allJoystickLatLng!![seekBarPosition].toString()
                else ""
            if (!TextUtils.isEmpty(joystickLatLng)) {
                //只显示冒号后面的坐标部分
                val joystickView: AppCompatTextView = findViewById(R.id.recordShowJoystickLatLng)
                // Takes the text after the first colon. If there is none, indexOf gives -1, the
                // start becomes 0, and the whole string is kept.
                joystickView.text =
                    joystickLatLng.substring(joystickLatLng.indexOf(":") + 1, joystickLatLng.length)
            }

            val allTimeView: AppCompatTextView = findViewById(R.id.recordShowAllTime)
            // The elapsed-time label uses half the index with integer division, so position 7
            // shows formatSecond(3) and positions 6 and 7 share a label.
            allTimeView.text = RecordUtil.formatSecond(seekBarPosition / 2)
            val seekBar: SeekBar = findViewById(R.id.recordShowSeekBar)
            // Also moves the bar to the shown position, so code that steps through samples moves
            // the thumb as well as a drag does.
            seekBar.progress = seekBarPosition

            //飞机经纬度
            val airLatLngText =
                if (gallAirLatLng_really != null && gallAirLatLng_really!!.isNotEmpty()) {
                    // Each coordinate is formatted separately with sevenDouble and the two are
                    // joined with a comma.
                    val lat = "" + app!!.utils.sevenDouble(gallAirLatLng_really!![seekBarPosition].latitude)
                    val lng = "" + app!!.utils.sevenDouble(gallAirLatLng_really!![seekBarPosition].longitude)
                    "$lat,$lng"
                } else ""
            val airLatLngView: AppCompatTextView = findViewById(R.id.recordShowAirLatLng)
            // The same text goes into brackets here and without brackets below, so an empty list
            // shows "()" and an empty GPS text.
            airLatLngView.text = "($airLatLngText)"
            val airGpsLatView: AppCompatTextView = findViewById(R.id.airGpsLatText)
            airGpsLatView.text = airLatLngText

            // Attitude values are copied without formatting; a rejected entry keeps the previous
            // angle.
            if (airPitch != null && airPitch!!.isNotEmpty() && isStringNull(airPitch!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airPitchText).text = airPitch!![seekBarPosition]
            }
            if (airRoll != null && airRoll!!.isNotEmpty() && isStringNull(airRoll!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airRollText).text = airRoll!![seekBarPosition]
            }
            if (airYaw != null && airYaw!!.isNotEmpty() && isStringNull(airYaw!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.airYawText).text = airYaw!![seekBarPosition]
            }

            //避障
            if (fAvoidanceData != null && fAvoidanceData!!.isNotEmpty() && isStringNull(fAvoidanceData!![seekBarPosition])) {
                // Each avoidance value is written only when its list has data and the entry passes
                // isStringNull. The ?. calls skip silently when the binding is null.
                mVDBind?.fAvoidance?.text = fAvoidanceData!![seekBarPosition]
            }
            if (bAvoidanceData != null && bAvoidanceData!!.isNotEmpty() && isStringNull(bAvoidanceData!![seekBarPosition])) {
                mVDBind?.bAvoidance?.text = bAvoidanceData!![seekBarPosition]
            }
            if (leftAvoData != null && leftAvoData!!.isNotEmpty() && isStringNull(leftAvoData!![seekBarPosition])) {
                mVDBind?.leftAvoidance?.text = leftAvoData!![seekBarPosition]
            }
            if (rightAvoData != null && rightAvoData!!.isNotEmpty() && isStringNull(rightAvoData!![seekBarPosition])) {
                mVDBind?.rightAvoidance?.text = rightAvoData!![seekBarPosition]
            }
            if (topAvoData != null && topAvoData!!.isNotEmpty() && isStringNull(topAvoData!![seekBarPosition])) {
                mVDBind?.topAvoidance?.text = topAvoData!![seekBarPosition]
            }
            if (bootomAvoData != null && bootomAvoData!!.isNotEmpty() && isStringNull(bootomAvoData!![seekBarPosition])) {
                mVDBind?.bottomAvoidance?.text = bootomAvoData!![seekBarPosition]
            }

            //障碍物距离
            if (tofLogForwardData != null && tofLogForwardData!!.isNotEmpty() && isStringNull(tofLogForwardData!![seekBarPosition])) {
                // Obstacle distances follow the same pattern, each in its own direction view.
                mVDBind?.tofLogForwardKT?.text = tofLogForwardData!![seekBarPosition]
            }
            if (tofLogRearData != null && tofLogRearData!!.isNotEmpty() && isStringNull(tofLogRearData!![seekBarPosition])) {
                mVDBind?.tofLogRearKT?.text = tofLogRearData!![seekBarPosition]
            }
            if (tofLogLeftData != null && tofLogLeftData!!.isNotEmpty() && isStringNull(tofLogLeftData!![seekBarPosition])) {
                mVDBind?.tofLogLeftKT?.text = tofLogLeftData!![seekBarPosition]
            }
            if (tofLogRightData != null && tofLogRightData!!.isNotEmpty() && isStringNull(tofLogRightData!![seekBarPosition])) {
                mVDBind?.tofLogRightKT?.text = tofLogRightData!![seekBarPosition]
            }
            if (tofLogTopData != null && tofLogTopData!!.isNotEmpty() && isStringNull(tofLogTopData!![seekBarPosition])) {
                mVDBind?.tofLogTopKT?.text = tofLogTopData!![seekBarPosition]
            }

            // These two real-time values use the same list, entry and binding checks as the
            // readings above.
            if (realTimeITData != null && realTimeITData!!.isNotEmpty() && isStringNull(realTimeITData!![seekBarPosition])) {
                mVDBind?.realTimeITValue?.text = realTimeITData!![seekBarPosition]
            }
            if (realTimeRUSBData != null && realTimeRUSBData!!.isNotEmpty() && isStringNull(realTimeRUSBData!![seekBarPosition])) {
                mVDBind?.realTimeRUSBValue?.text = realTimeRUSBData!![seekBarPosition]
            }

            //有无4G
            if (has4GData != null && has4GData!!.isNotEmpty() && isStringNull(
                    has4GData!![seekBarPosition]
                )
            ) {
                // The 4G fields use findViewById with a nullable type and ?., so a layout without
                // these views skips them instead of throwing.
                findViewById<AppCompatTextView?>(R.id.has4GKt)?.text =
                    has4GData!![seekBarPosition]
            }

            //是否开启4G
            if (use4GData != null && use4GData!!.isNotEmpty() && isStringNull(
                    use4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.use4GKt)?.text =
                    use4GData!![seekBarPosition]
            }

            //4G信号量
            if (signal4GData != null && signal4GData!!.isNotEmpty() && isStringNull(
                    signal4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.signal4GKt)?.text =
                    signal4GData!![seekBarPosition]
            }

            //4G信号量(手机读取值)
            if (phoneSignal4GData != null && phoneSignal4GData!!.isNotEmpty() && isStringNull(
                    phoneSignal4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.phoneSignal4GKt)?.text =
                    phoneSignal4GData!![seekBarPosition]
            }

            //4G类型
            if (typeUse4GData != null && typeUse4GData!!.isNotEmpty() && isStringNull(
                    typeUse4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.typeUse4GKt)?.text =
                    typeUse4GData!![seekBarPosition]
            }

            //4G码率
            if (bitrate4GData != null && bitrate4GData!!.isNotEmpty() && isStringNull(
                    bitrate4GData!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView?>(R.id.bitrate4GKt)?.text =
                    bitrate4GData!![seekBarPosition]
            }

            //耗尽模式
            if (exhaustionModeData != null && exhaustionModeData!!.isNotEmpty()) {
                // No per-entry check here. The raw value, even an empty one, goes to
                // getStateString.
                findViewById<AppCompatTextView?>(R.id.exhaustionModeKt)?.text =
                    getStateString(exhaustionModeData!![seekBarPosition])
            }

            //空中急停模式
            if (airLockData != null && airLockData!!.isNotEmpty()) {
                // Parsed with toInt, so an empty entry throws and ends the pass. The value is
                // matched against the AIR_MOTOR_BEHAVIOR values, and anything else shows the
                // unknown string.
                when (airLockData!![seekBarPosition].toInt()) {
                    H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ANYTIME.value -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.air_emergency_stop_mode_any)
                    }

                    H517Constant.AIR_MOTOR_BEHAVIOR.AIR_MOTOR_STOP_ONLY_ERROR.value -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.air_emergency_stop_mode_fault)
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.airLockKt).text =
                            getString(R.string.unknown)
                    }
                }
            }

            //移动起飞
            if (movingTakeOffData != null && movingTakeOffData!!.isNotEmpty()) {
                findViewById<AppCompatTextView?>(R.id.movingTakeOffKt)?.text =
                    getStateString(movingTakeOffData!![seekBarPosition])
            }

            //新手模式
            if (beginnerModeData != null && beginnerModeData!!.isNotEmpty()) {
                findViewById<AppCompatTextView?>(R.id.beginnerModeKt)?.text =
                    getStateString(beginnerModeData!![seekBarPosition])
            }

            //遥控器断联后动作
            if (disconnectionBehaviorData != null && disconnectionBehaviorData!!.isNotEmpty()) {
                // Its text comes from getDisconnectionBehaviorString, with no per-entry check.
                findViewById<AppCompatTextView?>(R.id.disconnectionBehavior)?.text =
                    getDisconnectionBehaviorString(disconnectionBehaviorData!![seekBarPosition])
            }

            //电机状态
            if (morotStr != null && morotStr!!.isNotEmpty() && isStringNull(
                    morotStr!![seekBarPosition]
                )
            ) {
                // Motor status text is copied as it is when accepted.
                findViewById<AppCompatTextView>(R.id.airMorotStatusStrText).text =
                    morotStr!![seekBarPosition]
            }

            //电池状态
            if (batteryStatus != null && batteryStatus!!.isNotEmpty()) {
                // Compared as strings, so a code such as " 1" with a space falls into the unknown
                // branch.
                when (batteryStatus!![seekBarPosition]) {

                    "0" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_lowElectric)
                        // The low-battery, critical, forced-landing and over-discharge codes are
                        // all drawn in red; only the good code and the unknown fallback are white.
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "1" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.cloudStatusGood)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        )
                    }

                    "2" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_veryLowElectric)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "3" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_forceLand)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    "4" -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.flight_overLose)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FF0000"
                            )
                        )
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).text =
                            getString(R.string.unknown)
                        findViewById<AppCompatTextView>(R.id.airBatteryStatusText).setTextColor(
                            Color.parseColor(
                                "#FFFFFF"
                            )
                        )
                    }
                }
            }

            // No emptiness check here. A null powAct passes null to getStateString, and a list
            // shorter than the index throws.
            findViewById<AppCompatTextView>(R.id.battery_control).text =
                getStateString(powAct?.get(seekBarPosition))

            if (batEStatus != null && batEStatus!!.isNotEmpty() && isStringNull(
                    batEStatus!![seekBarPosition]
                )
            ) {
                // Shown only when the mutable battery-status list has an accepted entry at this
                // index.
                mVDBind?.batEStatusText?.text = batEStatus?.get(seekBarPosition)
            }

            //飞行器状态
            if (airStatus != null && airStatus!!.isNotEmpty()) {
                val ms = airStatus!![seekBarPosition]
                val temp = showAirModel(ms)
                // The showAirModel result for the current entry is converted to text through a
                // template.
                findViewById<AppCompatTextView>(R.id.airAirStatusText).text = "$temp"
            }

            //磁场 X Y Z 模长
            if (ciChangX != null && ciChangX!!.isNotEmpty()) {
                // Four field values go through format2dian. Only the X list was checked, so a null
                // Y, Z or length list throws here.
                mVDBind?.cichangX?.text = format2dian(ciChangX!![seekBarPosition])
                mVDBind?.cichangY?.text = format2dian(ciChangY!![seekBarPosition])
                mVDBind?.cichangZ?.text = format2dian(ciChangZ!![seekBarPosition])
                mVDBind?.cichangLoad?.text = format2dian(ciChangLoad!![seekBarPosition])
            }

            if (gpsStatus != null && gpsStatus!!.isNotEmpty()) {
                // Platform and version from the header decide which of two code tables is used for
                // the GPS signal.
                val plat = recordHead?.plat
                val gpsSignal = gpsStatus!![seekBarPosition]

                // The check is case-insensitive because plat is uppercased, so "ios" and "iOS"
                // both match.
                if (plat != null && plat.uppercase(Locale.getDefault()).contains("IOS")) {

                    val verCode = recordHead?.verCode

                    //iOS低版本记录只区分"1"为弱信号
                    if (Utils.isNumeric(verCode) && verCode!!.toInt() < 15) {
                        // isNumeric is tested before toInt, so a non-numeric verCode falls to the
                        // else branch instead of throwing.
                        when (gpsSignal) {
                            "1" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    } else {
                        // The same GPS code table as the lower non-iOS branch: "2" is good in
                        // white, "0" is weak in red, and any other code is strong in white.
                        when (gpsSignal) {
                            "2" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.cloudStatusGood)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }

                            "0" -> {

                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    }
                } else {

                    // Non-iOS records with a numeric verCode above 100 use the rule where "1"
                    // means weak; all others use the "2"/"0" table. For example, code "0" shows
                    // strong with verCode "101" but weak with verCode "50".
                    val verCode = recordHead?.verCode

                    if (Utils.isNumeric(verCode) && verCode!!.toInt() > 100) {
                        when (gpsSignal) {
                            "1" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }
                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    } else {
                        when (gpsSignal) {
                            "2" -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.cloudStatusGood)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }

                            "0" -> {

                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_weak)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FF0000")
                                )
                            }

                            else -> {
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).text =
                                    getString(R.string.h501m_strong)
                                findViewById<AppCompatTextView>(R.id.airGPSStatusText).setTextColor(
                                    Color.parseColor("#FFFFFF")
                                )
                            }
                        }
                    }
                }

            }

            //电池电量图标
            if ((allBattery != null) && allBattery!!.isNotEmpty()) {
                // Empty entries keep the current battery icon; numeric ones are parsed and drawn.
                if (!TextUtils.isEmpty(allBattery!![seekBarPosition])) {

                    val battery = Integer.valueOf(
                        allBattery!![seekBarPosition]
                    )
                    setBatteryImg(battery)

                }
            }

            ///当前遥控器摇杆左边位置 X Y===>进度条的进度
            val batteryX: Int
            val batteryY: Int
            if (allLeftXY != null && allLeftXY!!.isNotEmpty()) {
                // Both axes are asserted non-null and parsed. A null or non-numeric value throws
                // before any stick bar is updated.
                batteryX = Integer.valueOf(allLeftXY!![seekBarPosition].leftX!!)
                batteryY = Integer.valueOf(allLeftXY!![seekBarPosition].leftY!!)
            } else {
                batteryX = 0
                batteryY = 0
            }

            ///当前遥控器摇杆右边位置 X Y===>进度条的进度
            val batteryRightX: Int
            val batteryRightY: Int
            if (allRightXY != null && allRightXY!!.isNotEmpty()) {
                batteryRightX = Integer.valueOf(allRightXY!![seekBarPosition].rightX!!)
                batteryRightY = Integer.valueOf(allRightXY!![seekBarPosition].rightY!!)
            } else {
                batteryRightX = 0
                batteryRightY = 0
            }

            // Each axis splits across two bars. A positive value fills one bar and zeroes the
            // other, a negative value fills the opposite bar with its absolute value, and 0 clears
            // both. For example, X = -40 sets the left bar to 40 and the right bar to 0.
            if (batteryX > 0) {
                alretraProgressBarLeftright!!.progress = batteryX
                alretraProgressBarLeftleft!!.progress = 0
            } else if (batteryX == 0) {
                alretraProgressBarLeftright!!.progress = 0
                alretraProgressBarLeftleft!!.progress = 0
            } else {
                alretraProgressBarLeftright!!.progress = 0
                alretraProgressBarLeftleft!!.progress = Math.abs(batteryX)
            }

            // Vertical left-stick value: positive goes to the up bar, negative to the bottom bar.
            if (batteryY > 0) {
                alretraProgressBarLeftUp!!.progress = batteryY
                alretraProgressBarLeftBottom!!.progress = 0
            } else if (batteryY == 0) {
                alretraProgressBarLeftUp!!.progress = 0
                alretraProgressBarLeftBottom!!.progress = 0
            } else {
                alretraProgressBarLeftUp!!.progress = 0
                alretraProgressBarLeftBottom!!.progress = Math.abs(batteryY)
            }


            // Right-stick horizontal value, with the same positive/negative split.
            if (batteryRightX > 0) {
                alretraProgressBarRightright!!.progress = batteryRightX
                alretraProgressBarRightleft!!.progress = 0
            } else if (batteryRightX == 0) {
                alretraProgressBarRightright!!.progress = 0
                alretraProgressBarRightleft!!.progress = 0
            } else {
                alretraProgressBarRightright!!.progress = 0
                alretraProgressBarRightleft!!.progress = Math.abs(batteryRightX)
            }

            // Right-stick vertical value: positive fills the up bar, the size of a negative value
            // fills the bottom bar.
            if (batteryRightY > 0) {
                alretraProgressBarRightUp!!.progress = batteryRightY
                alretraProgressBarRightBottom!!.progress = 0
            } else if (batteryRightY == 0) {
                alretraProgressBarRightUp!!.progress = 0
                alretraProgressBarRightBottom!!.progress = 0
            } else {
                alretraProgressBarRightUp!!.progress = 0
                alretraProgressBarRightBottom!!.progress = Math.abs(batteryRightY)
            }

            //轨迹
            gSetTraceLine(seekBarPosition)

            //当前用户操作
            if (userActions != null && userActions!!.isNotEmpty()) {
                // An accepted entry is marked on the track and then shown as option text.
                // Integer.valueOf throws on non-numeric codes.
                if (isStringNull(userActions!![seekBarPosition])) {
                    addUserOptionMark(userActions!![seekBarPosition])

                    val userOptionStr =
                        H517Constant.getUserOptionStr(
                            this,
                            Integer.valueOf(userActions!![seekBarPosition])
                        )

                    // An empty lookup result falls back to showing the raw code number.
                    if (!TextUtils.isEmpty(userOptionStr)) {
                        val userAction: AppCompatTextView = findViewById(R.id.userActionKt)
                        userAction.text = userOptionStr
                    } else {
                        val userAction: AppCompatTextView = findViewById(R.id.userActionKt)
                        userAction.text = "${userActions!![seekBarPosition]}"
                    }
                }
                // The seek mark is placed only for user-driven seeks, and only when the list has
                // data, even if this entry was rejected above.
                if (fromUser) {
                    setSeekUserMark(seekBarPosition)
                }
            }

            // The home point is shown only when the list is non-empty, formatted with the same
            // sevenDouble pairing as the aircraft position.
            if (homeLatLng.isNullOrEmpty().not()) {

                var homeLatLngText = ""//飞机HOME点经纬度
                homeLatLngText += app!!.utils.sevenDouble(
                    homeLatLng!![seekBarPosition].latitude
                )
                homeLatLngText += ","
                homeLatLngText += app!!.utils.sevenDouble(
                    homeLatLng!![seekBarPosition].longitude
                )
                val counterView: AppCompatTextView = findViewById(R.id.homeLatText)
                counterView.text = "$homeLatLngText"
            }

            if (fkFlyLog.isNullOrEmpty().not()) {
                if (!TextUtils.isEmpty(fkFlyLog!![seekBarPosition])) {
                    // Each entry must split into at least 15 comma-separated fields. With fewer,
                    // the first missing index throws after the earlier fields were already
                    // written.
                    val logs = fkFlyLog!![seekBarPosition].split(",")

                    mVDBind?.timeUsec?.text = format2dian(logs[0])
                    mVDBind?.xacc?.text = format2dian(logs[1])
                    mVDBind?.yacc?.text = format2dian(logs[2])
                    mVDBind?.zacc?.text = format2dian(logs[3])
                    mVDBind?.xgyro?.text = format2dian(logs[4])
                    mVDBind?.ygyro?.text = format2dian(logs[5])
                    mVDBind?.zgyro?.text = format2dian(logs[6])
                    mVDBind?.xmag?.text = format2dian(logs[7])
                    mVDBind?.ymag?.text = format2dian(logs[8])
                    mVDBind?.zmag?.text = format2dian(logs[9])
                    mVDBind?.absPressure?.text = format2dian(logs[10])
                    mVDBind?.diffPressure?.text = format2dian(logs[11])
                    mVDBind?.pressureAlt?.text = format2dian(logs[12])
                    mVDBind?.temperature?.text = format2dian(logs[13])
                    mVDBind?.fieldsUpdated?.text = format2dian(logs[14])
                }
            }
            // A status of exactly "1" shows good in white. Anything else reads errorGim at the
            // same index with !!.
            if (yuntaiStatusList != null && yuntaiStatusList!!.size > 0) {

                if (!TextUtils.isEmpty(yuntaiStatusList!![seekBarPosition]) && yuntaiStatusList!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).setTextColor(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                } else {
                    val errorCodeG = errorGim!![seekBarPosition]
                    if (!TextUtils.isEmpty(errorCodeG)) {
                        // The IntToHex result is left-padded by length: one character gets three
                        // zeros, two get two, three or more get one. So "A" becomes "000A" and
                        // "1F" becomes "001F" before " 0x" is added. Empty codes leave the view
                        // unchanged.
                        var errorCodeHas = Utils.IntToHex(errorCodeG.toInt())

                        if (errorCodeHas.length >= 3) {
                            errorCodeHas = "0${errorCodeHas}"
                        } else if (errorCodeHas.length >= 2) {
                            errorCodeHas = "00${errorCodeHas}"
                        } else if (errorCodeHas.length >= 1) {
                            errorCodeHas = "000${errorCodeHas}"
                        }

                        val gimbalStatus =
                            getString(R.string.cloudStatusBad) + " 0x" + errorCodeHas
                        findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).text = gimbalStatus
                        findViewById<AppCompatTextView>(R.id.airYuntaiStatusText).setTextColor(
                            Color.parseColor("#FF0000")
                        )
                    }
                }
            }
            // Any value other than the exact string "0" is treated as good.
            if (tofStatus != null && tofStatus!!.size > 0) {
                if (tofStatus!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).text =
                        getString(R.string.cloudStatusBad)
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).setTextColor(
                        Color.parseColor(
                            "#FF0000"
                        )
                    )
                } else {
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.tofStatusKt).setTextColor(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                }
            }

            //底部TOF值为10时显示--
            if (tofbottooms != null && tofbottooms!!.size > 0) {
                // isEmpty is tested first, so an empty entry never reaches toFloat and goes to
                // format2dian instead.
                if (!TextUtils.isEmpty(tofbottooms!![seekBarPosition]) && tofbottooms!![seekBarPosition].toFloat() == 10.0f) {
                    findViewById<AppCompatTextView>(R.id.tofBottomKt).text =
                        "--"
                } else {
                    findViewById<AppCompatTextView>(R.id.tofBottomKt).text =
                        "${format2dian(tofbottooms!![seekBarPosition])}"
                }

            }

            if (tofReflection != null && tofReflection!!.size > 0) {
                findViewById<AppCompatTextView>(R.id.tofReflectionIntensity).text =
                    "${format2dian(tofReflection!![seekBarPosition])}"
            }

            if (glStatus != null && glStatus!!.isNotEmpty()) {
                val status = glStatus!![seekBarPosition]

                // Status codes are compared as text against the string form of each constant, so
                // the order of these checks does not change the result.
                if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_NORMAL.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.cloudStatusGood)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_LOW_LIGHT.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.status_list_text26)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_RANGE_LIMIT.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.status_list_text27)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                } else if (status == TOFParameterH517.OPTFLOW_STATUS.OPTFLOW_ERROR.value.toString()) {
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text =
                        getString(R.string.cloudStatusBad)
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(this, R.color.red)
                    )
                } else {
                    // Unmatched codes clear the text rather than keeping the previous sample's
                    // status.
                    findViewById<AppCompatTextView>(R.id.glStatusKt).text = ""
                    findViewById<AppCompatTextView>(R.id.glStatusKt).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                }
            }

            if (glQualitys != null && glQualitys!!.isNotEmpty() && isStringNull(
                    glQualitys!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.glQualityKt).text =
                    glQualitys!![seekBarPosition]
            }
            if (batteryUseTimes != null && batteryUseTimes!!.isNotEmpty() && isStringNull(
                    batteryUseTimes!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.batteryUseTime).text =
                    batteryUseTimes!![seekBarPosition]
            }
            if (rmtBattery != null && rmtBattery!!.isNotEmpty() && isStringNull(
                    rmtBattery!![seekBarPosition]
                )
            ) {
                findViewById<AppCompatTextView>(R.id.remotecrol_battery).text =
                    rmtBattery!![seekBarPosition]
            }

            if (agcValue0Str != null && agcValue0Str!!.isNotEmpty() && isStringNull(
                    agcValue0Str!![seekBarPosition]
                )
            ) {
                val agcValue0StrValueList =
                    agcValue0Str!![seekBarPosition].split(",")

                // Entries with fewer than four parts are ignored. Parts after the fourth are not
                // shown.
                if (agcValue0StrValueList.size >= 4) {
                    mVDBind?.agcValue0Text?.text = agcValue0StrValueList[0]
                    mVDBind?.tvAgcvalue1?.text = agcValue0StrValueList[1]
                    mVDBind?.tvSkyAgc0?.text = agcValue0StrValueList[2]
                    mVDBind?.tvSkyAgc1?.text = agcValue0StrValueList[3]
                }

            }

            //电池电压及分压
            if (batteryV != null && batteryV!!.isNotEmpty()) {
                // An empty entry splits into one empty part, which matches neither size, so the
                // voltage views keep their previous values.
                val batteryLs = batteryV!![seekBarPosition].split(",")

                if (batteryLs.size == 5) {
                    findViewById<AppCompatTextView>(R.id.dianyaText).text =
                        format2dian(batteryLs[0])
                    findViewById<AppCompatTextView>(R.id.fenya_1).text =
                        format2dian(batteryLs[1])
                    findViewById<AppCompatTextView>(R.id.fenya_2).text =
                        format2dian(batteryLs[2])
                    findViewById<AppCompatTextView>(R.id.fenya_3).text =
                        format2dian(batteryLs[3])
                    findViewById<AppCompatTextView>(R.id.fenya_4).text =
                        format2dian(batteryLs[4])
                } else if (batteryLs.size == 4) {
                    findViewById<AppCompatTextView>(R.id.fenya_1).text =
                        format2dian(batteryLs[0])
                    findViewById<AppCompatTextView>(R.id.fenya_2).text =
                        format2dian(batteryLs[1])
                    findViewById<AppCompatTextView>(R.id.fenya_3).text =
                        format2dian(batteryLs[2])
                    findViewById<AppCompatTextView>(R.id.fenya_4).text =
                        format2dian(batteryLs[3])
                }
            }


            if (powAct != null && powAct!!.size > 0) {
                // Only "1" shows the return_back_close text. GpsInterfs below may overwrite both
                // the text and the visibility.
                if (powAct!![seekBarPosition] == "1") {
                    findViewById<TextView>(R.id.returnBackOptionkt).text = getString(R.string.return_back_close)
                    findViewById<TextView>(R.id.returnBackOptionkt).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.returnBackOptionkt).visibility = View.GONE
                }
            }
            if (GpsInterfs != null && GpsInterfs!!.isNotEmpty()) {

                // When this list has data, its value decides whether returnBackOptionkt is
                // visible, overriding the powAct result above.
                if (GpsInterfs!![seekBarPosition] == 1) {
                    findViewById<TextView>(R.id.returnBackOptionkt).text = getString(R.string.gps_lost2)
                    findViewById<TextView?>(R.id.returnBackOptionkt)?.visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.gpsError).setTextColor(Color.parseColor("#CC0000"))
                } else {
                    findViewById<TextView?>(R.id.returnBackOptionkt)?.visibility = View.GONE
                    findViewById<AppCompatTextView>(R.id.gpsError).setTextColor(Color.parseColor("#FFFFFF"))
                }

                // The integer is converted to text before getStateString, whatever colour branch
                // ran.
                findViewById<AppCompatTextView>(R.id.gpsError).text =
                    getStateString(GpsInterfs!![seekBarPosition].toString())
            }

            if (timeStamps != null && timeStamps!!.size > 0 && isStringNull(timeStamps!![seekBarPosition])) {
                // A dash marks text that is already formatted, so it is shown as it is.
                if (timeStamps!![seekBarPosition].contains("-")) {
                    findViewById<AppCompatTextView>(R.id.timeStampText).text =
                        timeStamps!![seekBarPosition].toString()
                } else {
                    try {
                        // The local try keeps a bad timestamp from ending the pass; the raw text
                        // is shown instead.
                        val timeLong = timeStamps!![seekBarPosition].toLong()
                        val timeStr =
                            TimeUtil.strFormatData(TimeUtil.dateFormatHMSS3, timeLong)
                        findViewById<AppCompatTextView>(R.id.timeStampText).text = timeStr
                    } catch (th: Exception) {
                        findViewById<AppCompatTextView>(R.id.timeStampText).text =
                            timeStamps!![seekBarPosition].toString()
                    }
                }

            }
            if (batteryType != null && batteryType!!.size > 0 && isStringNull(batteryType!![seekBarPosition])) {
                mVDBind?.batteryTypeKt?.text = batteryType!![seekBarPosition]
            }
            if (imTemperature != null && imTemperature!!.size > 0 && isStringNull(imTemperature!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.imuKt).text = imTemperature!![seekBarPosition]
            }
            if (fkFiremwareV != null && fkFiremwareV!!.size > 0 && isStringNull(fkFiremwareV!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.fchwVersion).text = fkFiremwareV!![seekBarPosition]
            }

            if (batteryCo != null && batteryCo!!.size > 0) {
                if ("1" == batteryCo!![seekBarPosition]) {
                    findViewById<AppCompatTextView>(R.id.batteryCom).text = getString(R.string.cloudStatusBad)
                    // Colours are resolved with app as the Context, so a null app throws here.
                    val colorH = ContextCompat.getColor(app!!, R.color.red)
                    findViewById<AppCompatTextView>(R.id.batteryCom).setTextColor(colorH)
                } else {
                    findViewById<AppCompatTextView>(R.id.batteryCom).text = getString(R.string.cloudStatusGood)
                    val colorOk = ContextCompat.getColor(app!!, R.color.white)
                    findViewById<AppCompatTextView>(R.id.batteryCom).setTextColor(colorOk)
                }
            }

            if (aspTimeDatas != null && aspTimeDatas!!.size > 0 && isStringNull(aspTimeDatas!![seekBarPosition])) {
                findViewById<AppCompatTextView>(R.id.apsTime).text = aspTimeDatas!![seekBarPosition]
            }
            if (FPVRateDatas != null && FPVRateDatas!!.size > 0 && isStringNull(FPVRateDatas!![seekBarPosition])) {
                mVDBind?.FPVRate?.text = FPVRateDatas!![seekBarPosition]
            }
            if (bigIntervalNumDatas != null && bigIntervalNumDatas!!.size > 0 && isStringNull(bigIntervalNumDatas!![seekBarPosition])) {
                mVDBind?.bigInterval?.text = bigIntervalNumDatas!![seekBarPosition]
            }

            // The rid_ values are shown through toString with no per-entry filtering, so 0 is
            // shown as "0".
            if (rid_errorDatas != null && rid_errorDatas!!.isNotEmpty()) {
                mVDBind?.ridErrorValue?.text = rid_errorDatas!![seekBarPosition].toString()
            }
            if (rid_gpsDatas != null && rid_gpsDatas!!.isNotEmpty()) {
                mVDBind?.ridGpsValue?.text = rid_gpsDatas!![seekBarPosition].toString()
            }
            if (rid_installedDatas != null && rid_installedDatas!!.isNotEmpty()) {
                mVDBind?.ridInstalledValue?.text = rid_installedDatas!![seekBarPosition].toString()
            }
            if (rid_statusDatas != null && rid_statusDatas!!.isNotEmpty()) {
                mVDBind?.ridStatusValue?.text = rid_statusDatas!![seekBarPosition].toString()
            }
            if (rid_checkedDatas != null && rid_checkedDatas!!.isNotEmpty()) {
                mVDBind?.ridCheckedValue?.text = rid_checkedDatas!![seekBarPosition].toString()
            }
            if (rid_openDatas != null && rid_openDatas!!.isNotEmpty()) {
                mVDBind?.ridOpenValue?.text = rid_openDatas!![seekBarPosition].toString()
            }
            if (rid_reginIDDatas != null && rid_reginIDDatas!!.isNotEmpty()) {
                mVDBind?.ridReginIDValue?.text = rid_reginIDDatas!![seekBarPosition].toString()
            }
            if (brid_localReginIDDatas != null && brid_localReginIDDatas!!.isNotEmpty()) {
                mVDBind?.ridLocalReginIDValue?.text = brid_localReginIDDatas!![seekBarPosition].toString()
            }
            if (rid_modelNameDatas != null && rid_modelNameDatas!!.isNotEmpty()) {
                mVDBind?.ridModelNameValue?.text = rid_modelNameDatas!![seekBarPosition]
            }
            if (rid_verDatas != null && rid_verDatas!!.isNotEmpty()) {
                mVDBind?.ridVerValue?.text = rid_verDatas!![seekBarPosition]
            }
            if (rid_snDatas != null && rid_snDatas!!.isNotEmpty()) {
                mVDBind?.ridSnValue?.text = rid_snDatas!![seekBarPosition]
            }
            if (rid_opeIdDatas != null && rid_opeIdDatas!!.isNotEmpty()) {
                mVDBind?.ridOpeIdValue?.text = rid_opeIdDatas!![seekBarPosition]
            }
            if (rid_stateDatas != null && rid_stateDatas!!.isNotEmpty()) {
                mVDBind?.ridStateValue?.text = rid_stateDatas!![seekBarPosition].toString()
            }

            //电机1-4
            if (morotA != null && morotA!!.isNotEmpty()) {
                // Each motor value goes to two views, one in each of two panels.
                findViewById<AppCompatTextView>(R.id.dianji_1).text = morotA!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_2).text = morotB!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_3).text = morotC!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.dianji_4).text = morotD!![seekBarPosition]

                findViewById<AppCompatTextView>(R.id.airEle1Text).text = morotA!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle2Text).text = morotB!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle3Text).text = morotC!![seekBarPosition]
                findViewById<AppCompatTextView>(R.id.airEle4Text).text = morotD!![seekBarPosition]

            }

            // The frequency-band and link values below are copied as they are.
            if (rFreband != null && rFreband!!.isNotEmpty()) {
                mVDBind?.rFrebandValue?.text = rFreband!![seekBarPosition]
            }

            if (rMCSValueList != null && rMCSValueList!!.isNotEmpty()) {
                mVDBind?.rMCSValue?.text = rMCSValueList!![seekBarPosition]
            }
            if (pMCSValueList != null && pMCSValueList!!.isNotEmpty()) {
                mVDBind?.pMCSValue?.text = pMCSValueList!![seekBarPosition]
            }
            if (snrValueList != null && snrValueList!!.isNotEmpty()) {
                mVDBind?.snrValue?.text = snrValueList!![seekBarPosition]
            }
            if (skySnrList != null && skySnrList!!.isNotEmpty()) {
                mVDBind?.skySnrValue?.text = skySnrList!![seekBarPosition]
            }

            if (KXWMCSList != null && KXWMCSList!!.isNotEmpty()) {
                mVDBind?.KXWMCSValue?.text = KXWMCSList!![seekBarPosition]
            }

            // verCode is parsed with toInt here without the isNumeric check used earlier, so a
            // non-numeric verCode throws. The "android" test is case-sensitive, unlike the iOS
            // test above.
            if (recordHead!!.verCode.toInt() < 18 && recordHead!!.plat.contains("android")) {
                if (batSNList != null && batSNList!!.isNotEmpty()) {
                    mVDBind?.batSelNum?.text = batSNList!![seekBarPosition]
                    val batSN = findViewById<AppCompatTextView>(R.id.batSerialNum)
                    // findViewById returns null when the layout has no batSerialNum view, so the
                    // write is guarded.
                    if (batSN != null) {
                        batSN.text = batSNList!![seekBarPosition]
                    }
                }
            } else {
                // Newer or non-Android records take the serial number from the header, so it stays
                // the same at every seek position.
                mVDBind?.batSelNum?.text = recordHead!!.batSerialNum
                val batSN = findViewById<AppCompatTextView>(R.id.batSerialNum)
                if (batSN != null) {
                    batSN.text = recordHead!!.batSerialNum
                }
            }

            if (icmpNetWorkList != null && icmpNetWorkList!!.isNotEmpty()) {
                mVDBind?.icmpNetWorkValue?.text = icmpNetWorkList!![seekBarPosition]
            }

            if (abnormalPowerList != null && abnormalPowerList!!.isNotEmpty()) {
                mVDBind?.isModifiedBattery?.text = abnormalPowerList!![seekBarPosition]
            }

            if (rMCSClassList != null && rMCSClassList!!.isNotEmpty()) {
                mVDBind?.rMCSClassValue?.text = rMCSClassList!![seekBarPosition]
            }

            if (pMCSClassList != null && pMCSClassList!!.isNotEmpty()) {
                mVDBind?.pMCSClassValue?.text = pMCSClassList!![seekBarPosition]
            }

            if (batPowerList != null && batPowerList!!.isNotEmpty()) {
                mVDBind?.batPowerValue?.text = batPowerList!![seekBarPosition]
            }

            if (usbConStatus != null && usbConStatus!!.isNotEmpty()) {
                mVDBind?.isUSBConnectValue?.text = usbConStatus!![seekBarPosition]
            }

            if (altitudeLocals != null && altitudeLocals!!.isNotEmpty()) {
                val altitudeLocal = altitudeLocals!![seekBarPosition]
                if (isStringNull(altitudeLocal)) {
                    // For example, "12345" becomes 123.45, then goes through format2dian and gets
                    // an m suffix.
                    val altitudeLocalD =
                        (altitudeLocal.toDouble() + 0.toFloat()) / 100
                    val jdHeightText: AppCompatTextView = findViewById(R.id.jdHeightText)
                    jdHeightText.text = "${format2dian(altitudeLocalD.toString())}m"
                }
            }

            if (fkFlyLog2 != null && fkFlyLog2!!.isNotEmpty()) {
                if (!TextUtils.isEmpty(fkFlyLog2!![seekBarPosition])) {
                    // Each entry must split into at least 19 comma-separated fields. With fewer,
                    // the pass stops at the first missing index after part of the panel was
                    // updated.
                    val logs = fkFlyLog2!![seekBarPosition].split(",")

                    mVDBind?.timeUsec2?.text = format2dian(logs[0])
                    mVDBind?.attiQuat?.text = format2dian(logs[1])
                    mVDBind?.attiQuat1?.text = format2dian(logs[2])
                    mVDBind?.attiQuat2?.text = format2dian(logs[3])
                    mVDBind?.attiQuat3?.text = format2dian(logs[4])
                    mVDBind?.rollspeed?.text = format2dian(logs[5])
                    mVDBind?.pitchspeed?.text = format2dian(logs[6])
                    mVDBind?.yawspeed?.text = format2dian(logs[7])
                    mVDBind?.stateLat?.text = format2dian(logs[8])
                    mVDBind?.stateLon?.text = format2dian(logs[9])
                    mVDBind?.stateAlt?.text = format2dian(logs[10])
                    mVDBind?.stateVx?.text = format2dian(logs[11])
                    mVDBind?.stateVy?.text = format2dian(logs[12])
                    mVDBind?.stateVz?.text = format2dian(logs[13])
                    mVDBind?.indAirs?.text = format2dian(logs[14])
                    mVDBind?.trueAirs?.text = format2dian(logs[15])
                    mVDBind?.stateXacc?.text = format2dian(logs[16])
                    mVDBind?.stateYacc?.text = format2dian(logs[17])
                    mVDBind?.stateZacc?.text = format2dian(logs[18])
                }
            }



            // When the header has a message, it follows the label; otherwise the label is shown
            // alone.
            if (isStringNull(recordHead!!.historyflyErrorMsg)) {
                findViewById<AppCompatTextView>(R.id.history_error).text =
                    "${getString(R.string.flight_historyflyErrorMsg)}${recordHead!!.historyflyErrorMsg}"
            } else {
                findViewById<AppCompatTextView>(R.id.history_error).text =
                    getString(R.string.flight_historyflyErrorMsg)
            }

            // Same rule for the over-discharge history message.
            if (isStringNull(recordHead!!.historyoverDischargedMsg)) {
                findViewById<AppCompatTextView>(R.id.history_fangdian).text =
                    "${getString(R.string.flight_historyoverDischargedMsg)}${recordHead!!.historyoverDischargedMsg}"
            } else {
                findViewById<AppCompatTextView>(R.id.history_fangdian).text =
                    getString(R.string.flight_historyoverDischargedMsg)
            }

            if (batteryLongUnUsed != null && batteryLongUnUsed!!.isNotEmpty()) {
                // Shown through getStateString: white for "0", red for any other accepted value.
                if (isStringNull(batteryLongUnUsed!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt).text =
                        getStateString(batteryLongUnUsed!![seekBarPosition])
                    if (batteryLongUnUsed!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<AppCompatTextView>(R.id.batteryLongUnunseKt)
                            .setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (remoteType != null && remoteType!!.isNotEmpty()) {
                //遥控器模式
                val modeStr = when (remoteType!![seekBarPosition]) {
                    "0" -> "N"
                    "1" -> "S"
                    "2" -> "F"
                    else -> ""
                }

                val modeKT: AppCompatTextView = findViewById(R.id.control_mode)
                modeKT.text = modeStr
            }

            if (isUSBConnects != null && isUSBConnects!!.isNotEmpty()) {
                // Compared with the literal "true", so "TRUE" or "1" shows the default joystick
                // icon.
                if ("true" == isUSBConnects!![seekBarPosition]) {
                    findViewById<ImageView>(R.id.joystickTypeKt)
                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.h501m_statusba_relay))
                } else {
                    findViewById<ImageView>(R.id.joystickTypeKt)
                        .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.record_yaogan))
                }
            } else {
                findViewById<ImageView>(R.id.joystickTypeKt)
                    .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.record_yaogan))
            }

            if (uRockType != null && uRockType!!.isNotEmpty()) {

                // The same mode string goes to two views; "2" and "3" are the only special cases.
                when (uRockType!![seekBarPosition]) {

                    "2" -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.setting_remote_jp)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.setting_remote_jp)
                    }

                    "3" -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.h517_setting_aircraft_29)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.h517_setting_aircraft_29)
                    }

                    else -> {
                        findViewById<AppCompatTextView>(R.id.uRockTypeKt).text =
                            getString(R.string.setting_remote_us)
                        findViewById<TextView>(R.id.user_look_hand).text =
                            getString(R.string.setting_remote_us)

                    }
                }
            }

            if (isHeadMode != null && isHeadMode!!.isNotEmpty()) {
                // Head-mode state is shown through getStateString; no colour is applied.
                if (isStringNull(isHeadMode!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.isHeadModeKt).text =
                        getStateString(isHeadMode!![seekBarPosition])
                }
            }

            if (isBatteryXundian != null && isBatteryXundian!!.isNotEmpty()) {
                if (isStringNull(isBatteryXundian!![seekBarPosition])) {
                    mVDBind?.isBatteryXundianKt?.text = getStateString(isBatteryXundian!![seekBarPosition])
                    if (isBatteryXundian!![seekBarPosition] == "0") {
                        mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isBatteryXundianKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (isBatteryOld != null && isBatteryOld!!.isNotEmpty()) {
                if (isStringNull(isBatteryOld!![seekBarPosition])) {
                    mVDBind?.isBatteryOldKt?.text = getStateString(isBatteryOld!![seekBarPosition])
                    if (isBatteryOld!![seekBarPosition] == "0") {
                        mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isBatteryOldKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (xudiancount != null && xudiancount!!.isNotEmpty()) {
                if (isStringNull(xudiancount!![seekBarPosition])) {
                    mVDBind?.xudiancountKt?.text = "${xudiancount!![seekBarPosition]}"
                    if (xudiancount!![seekBarPosition] == "0") {
                        mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.xudiancountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (guofangCount != null && guofangCount!!.isNotEmpty()) {
                if (isStringNull(guofangCount!![seekBarPosition])) {
                    mVDBind?.guofangCountKt?.text = "${guofangCount!![seekBarPosition]}"
                    if (guofangCount!![seekBarPosition] == "0") {
                        mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.guofangCountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (strongWind != null && strongWind!!.isNotEmpty()) {
                if (isStringNull(strongWind!![seekBarPosition])) {
                    // The raw value is written and then replaced at once by the yes or no string
                    // below.
                    findViewById<AppCompatTextView>(R.id.strongWindKt).text = "${strongWind!![seekBarPosition]}"
                    if (strongWind!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.strongWindKt).text = getString(R.string.setting_no)
                    } else {
                        findViewById<AppCompatTextView>(R.id.strongWindKt).text = getString(R.string.setting_yes)
                    }
                }
            }
            if (volMathchMax != null && volMathchMax!!.isNotEmpty()) {
                if (isStringNull(volMathchMax!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.currentBatteryErrorText).text =
                        getStateString(volMathchMax!![seekBarPosition])
                }
            }
            if (volMathchBigger != null && volMathchBigger!!.isNotEmpty()) {
                if (isStringNull(volMathchBigger!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.biggerBatteryErrorText).text =
                        getStateString(volMathchBigger!![seekBarPosition])
                }
            }

            if (haodianfastcount != null && haodianfastcount!!.isNotEmpty()) {
                if (isStringNull(haodianfastcount!![seekBarPosition])) {
                    mVDBind?.haodianfastcountKt?.text = "${haodianfastcount!![seekBarPosition]}"
                    if (haodianfastcount!![seekBarPosition] == "0") {
                        mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.haodianfastcountKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }
            if (isOld != null && isOld!!.isNotEmpty()) {
                if (isStringNull(isOld!![seekBarPosition])) {
                    mVDBind?.isOldKt?.text = getStateString(isOld!![seekBarPosition])
                    if (isOld!![seekBarPosition] == "0") {
                        mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        mVDBind?.isOldKt?.setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (sensors_present != null && sensors_present!!.isNotEmpty()) {
                if (isStringNull(sensors_present!![seekBarPosition])) {
                    // The bits are tested in a fixed order and the first clear bit wins. For
                    // example, 0x2D (bits 0x1, 0x4, 0x8, 0x20 set) stops at 0x2 and shows
                    // sensor_status_4; 0x2F shows the good status.
                    if (sensors_present!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_3)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_4)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_2)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_8)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_9)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_present!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.h501m_sensor_status_7)
                    } else {
                        findViewById<AppCompatTextView>(R.id.sensors_presentKt).text =
                            resources.getString(R.string.cloudStatusGood)
                    }
                }
            }

            if (sensors_health != null && sensors_health!!.isNotEmpty()) {
                if (isStringNull(sensors_health!![seekBarPosition])) {
                    // Health bits use the same first-clear-bit order and messages as the
                    // present-sensor mask.
                    if (sensors_health!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_3)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_4)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_2)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000001 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_8)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000002 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_9)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000008 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_6)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000004 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.geomagnetic_init_failed)
                    } else if (sensors_health!![seekBarPosition].toLong() and 0x00000020 == 0x00000000L) {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.h501m_sensor_status_7)
                    } else {
                        findViewById<AppCompatTextView>(R.id.sensors_healthKt).text =
                            resources.getString(R.string.cloudStatusGood)
                    }
                }
            }

            if (errors_count1 != null && errors_count1!!.isNotEmpty()) {
                if (isStringNull(errors_count1!![seekBarPosition])) {
                    mVDBind?.errorsCount1Kt?.text = errors_count1!![seekBarPosition]
                }
            }

            if (isOVerchange != null && isOVerchange!!.isNotEmpty()) {
                if (isStringNull(isOVerchange!![seekBarPosition])) {
                    mVDBind?.isOverChange?.text = isOVerchange!![seekBarPosition]
                }
            }

            if (errors_count2 != null && errors_count2!!.isNotEmpty()) {
                if (isStringNull(errors_count2!![seekBarPosition])) {
                    // Text comes from getStateString; the colour depends only on whether the raw
                    // value is exactly "0".
                    findViewById<AppCompatTextView>(R.id.errors_count2Kt).text =
                        getStateString(errors_count2!![seekBarPosition])
                    if (errors_count2!![seekBarPosition] == "0") {
                        findViewById<AppCompatTextView>(R.id.errors_count2Kt)
                            .setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        findViewById<AppCompatTextView>(R.id.errors_count2Kt)
                            .setTextColor(Color.parseColor("#FF0000"))
                    }
                }
            }

            if (batCapacity != null && batCapacity!!.isNotEmpty()) {
                if (isStringNull(batCapacity!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batCapacityKt).text = batCapacity!![seekBarPosition]
                }
            }
            if (returnHeight != null && returnHeight!!.isNotEmpty()) {
                if (isStringNull(returnHeight!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.returnHeightKt).text = returnHeight!![seekBarPosition]
                }
            }

            if (fillLightSet != null && fillLightSet!!.isNotEmpty()) {
                // Values outside "0" to "3" keep the previous fill-light text.
                if (fillLightSet!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.zino_video_auto)
                } else if (fillLightSet!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.setting_map_calibration_open)
                } else if (fillLightSet!![seekBarPosition] == "2") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.setting_map_calibration_close)
                } else if (fillLightSet!![seekBarPosition] == "3") {
                    findViewById<AppCompatTextView>(R.id.fillLightSetKt).text =
                        getString(R.string.tips50)
                }
            }

            if (airTemplates != null && airTemplates!!.isNotEmpty()) {
                if (isStringNull(airTemplates!![seekBarPosition])) {
                    try {
                        // The local try means an unparseable value is shown raw instead of ending
                        // the pass.
                        val s1 = airTemplates!![seekBarPosition].toFloat()
                        findViewById<AppCompatTextView>(R.id.airTemplatesText).text =
                            (s1 * 0.9f).toInt().toString()
                    } catch (th: Exception) {
                        findViewById<AppCompatTextView>(R.id.airTemplatesText).text =
                            airTemplates!![seekBarPosition]
                    }
                }
            }

            if (avoidanceSet != null && avoidanceSet!!.isNotEmpty()) {
                // Values outside "0" to "2" keep the previous avoidance text.
                if (avoidanceSet!![seekBarPosition] == "0") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.setting_map_calibration_close)
                } else if (avoidanceSet!![seekBarPosition] == "1") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.airstop_title)
                } else if (avoidanceSet!![seekBarPosition] == "2") {
                    findViewById<AppCompatTextView>(R.id.avoidanceSetKt).text =
                        getString(R.string.bypass_title)
                }
            }

            if (antiWindSet != null && antiWindSet!!.isNotEmpty()) {
                // Any value other than "0" or "1" leaves windOptionText unchanged.
                when (antiWindSet!![seekBarPosition]) {
                    "0" -> findViewById<AppCompatTextView>(R.id.windOptionText).text =
                        getString(R.string.setting_map_calibration_close)
                    "1" -> findViewById<AppCompatTextView>(R.id.windOptionText).text =
                        getString(R.string.setting_map_calibration_open)
                }
            }

            if (binbot_dis != null && binbot_dis!!.isNotEmpty()) {
                if (isStringNull(binbot_dis!![seekBarPosition])) {
                    mVDBind?.binbotDisKt?.text = binbot_dis!![seekBarPosition]
                }
            }

            if (volDiffDtStatus != null && volDiffDtStatus!!.isNotEmpty()) {
                if (isStringNull(volDiffDtStatus!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.volDiffDtValue).text = volDiffDtStatus!![seekBarPosition]
                }
            }

            if (batErrorCntStatus != null && batErrorCntStatus!!.isNotEmpty()) {
                if (isStringNull(batErrorCntStatus!![seekBarPosition])) {
                    findViewById<AppCompatTextView>(R.id.batErrorCntValue).text = batErrorCntStatus!![seekBarPosition]
                }
            }

            if (accZStatus != null && accZStatus!!.isNotEmpty()) {
                if (isStringNull(accZStatus!![seekBarPosition])) {
                    mVDBind?.accZValue?.text = accZStatus!![seekBarPosition]
                }
            }

            if (pyhagorous3_ACCStatus != null && pyhagorous3_ACCStatus!!.isNotEmpty()) {
                if (isStringNull(pyhagorous3_ACCStatus!![seekBarPosition])) {
                    mVDBind?.pyhagorous3ACCValue?.text = pyhagorous3_ACCStatus!![seekBarPosition]
                }
            }

            if (pyhagorous3_GYROStatus != null && pyhagorous3_GYROStatus!!.isNotEmpty()) {
                if (isStringNull(pyhagorous3_GYROStatus!![seekBarPosition])) {
                    mVDBind?.pyhagorous3GYROValue?.text = pyhagorous3_GYROStatus!![seekBarPosition]
                }
            }

            if (optFlowEnabledStatus != null && optFlowEnabledStatus!!.isNotEmpty()) {
                if (isStringNull(optFlowEnabledStatus!![seekBarPosition])) {
                    mVDBind?.optFlowEnabledValue?.text = optFlowEnabledStatus!![seekBarPosition]
                }
            }

            if (imuSensorErrorStatus != null && imuSensorErrorStatus!!.isNotEmpty()) {
                if (isStringNull(imuSensorErrorStatus!![seekBarPosition])) {
                    mVDBind?.imuSensorErrorValue?.text = imuSensorErrorStatus!![seekBarPosition]
                }
            }

            if (gpsPositionStatus != null && gpsPositionStatus!!.isNotEmpty()) {
                if (isStringNull(gpsPositionStatus!![seekBarPosition])) {
                    // Newlines are stripped so a multi-line GPS position status fits on one line.
                    mVDBind?.gpsPositionStatusValue?.text =
                        gpsPositionStatus!![seekBarPosition].replace("\n", "")
                }
            }

            // A switch value of 1 shows support and any other non-null value shows nonsupport; a
            // null value leaves the view as it is.
            if (recordHead?.aFreSwitch != null){
                mVDBind?.AFreSwitchValue?.text = if (recordHead?.aFreSwitch == 1) getString(R.string.support) else getString(R.string.nonsupport)
            }

            if (recordHead?.rFreSwitch != null){
                mVDBind?.RFreSwitchValue?.text = if (recordHead?.rFreSwitch == 1) getString(R.string.support) else getString(R.string.nonsupport)
            }

        } catch (e: Exception) {
            // Any failure above ends here: the trace is printed and logged, and the views not yet
            // reached keep their previous content.
            e.printStackTrace()
            LogX.e("===>Exception:$e")
        }
    }

}
