/*
 * Collects drone telemetry, firmware versions and battery, GPS, gimbal and obstacle data from the
 * shared drone model and preferences, and copies them into the shared app.mTrackUtil record.
 * startFlyRecording loads the stored user info first, then runs the track, version, battery,
 * obstacle and GPS/motor collectors. Each public track or update method reruns one collector alone
 * when that data is refreshed. Nothing is returned: every method mutates app.mTrackUtil, and any
 * field a method does not reassign keeps its earlier value. initTrackYuntai also rewrites the
 * flyHeader.txt header of the latest record on an IO thread when idxValue is a multiple of 8 and
 * the air Wi-Fi signal is at least 3.
 */
package com.elnotix.util

import android.text.TextUtils

import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.common.MonitorGPSStatus
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.variables.Version
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.application.AlretraHandleMessageApp
import com.bridalor.utils.AirType
import com.elnotix.bean.RecordHead
import com.elnotix.falllLog.FallDataUtil
import com.elnotix.file.FileRecord

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

object TrackDroneDataUtil {
    /**
     * Both references are resolved once, when this object is first accessed, so the application
     * and its drone must already exist by then. Every method reads and writes through these same
     * instances.
     */
    private val app = AlretraDroneApplication.getApplication() as AlretraDroneApplication
    private val drone = (AlretraApplication.getApplication() as AlretraHandleMessageApp).drone
    /**
     * Null until startFlyRecording reads it from preferences. While it is null, the email is
     * recorded as empty and updataHeader uses the no-login record directory and
     * getNLLastRecordFile.
     */
    private var userInfo: UserInfoResponse? = null
    /**
     * 开始记录飞行数据
     */
    fun startFlyRecording(
        fallDataStr: String,
        droneName: String,
        motorStatus: Int,
        homeLat: Double,
        homeLng: Double
    ) {
        // Loaded first because initTrackData and initUpdateVersion, which run next, copy its email
        // into the record.
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        initTrackData(fallDataStr)
        initUpdateVersion()
        initTrackBatterStatus(droneName)
        initUpdatOBSFInfo()
        initGPSStatusandMotroStatus(motorStatus)
        initTrackYuntai(homeLat, homeLng)
    }

    /**
     * Reruns only the track-data copy, for example when a new fall-log string is available. It
     * reuses whatever userInfo was last loaded and does not reload it.
     */
    fun trackData(fallDataStr: String) {
        initTrackData(fallDataStr)
    }

    private fun initTrackData(fallDataStr: String) {
        // Read from preferences with an empty default and stored unchanged below as
        // batteryGuoFangStr.
        val batteryGuoFangStr = PreferencesUtils.getInstance().getString(
            "BATTERY_OVER_DISCHARGE"
            , ""
        )

        // Several of these fields, including the picture, relay and remote versions and the fly
        // ID, are also set by initUpdateVersion from the same drone sources, so the order of the
        // two calls does not change them.
        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.verRS = drone.relayHeartBeat.softwareVer
        app.mTrackUtil.verRW = drone.relayHeartBeat.remotoStickVer
        app.mTrackUtil.verPW = drone.airBaseParameters.airRemoteVersion
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())
        app.mTrackUtil.tofVer = drone.airBaseParameters.tofVersion.toString()
        app.mTrackUtil.fallDataStr = fallDataStr
        app.mTrackUtil.haodianFastCount = drone.battery.voltage3.toString() //耗电快 历史状态（存在异常:0xff,不存在：0）
        app.mTrackUtil.batteryGuoFangStr = batteryGuoFangStr //不存在：0
        app.mTrackUtil.overDischarged = drone.battery.batteryFunction.toString() //过放（0x01,存在：0）


        // A user with a non-empty email has it recorded. Otherwise the email is reset to empty, so
        // an address from an earlier run does not remain in the record.
        if (null != userInfo && !TextUtils.isEmpty(userInfo?.email)) {
            app.mTrackUtil.setUserEmail(userInfo?.email)
        } else {
            app.mTrackUtil.setUserEmail("")
        }


    }

    /**
     * 主动刷新电池数据时调用此方法
     */
    fun trackBatterStatus(droneName: String) {
        initTrackBatterStatus(droneName)
    }

    /**
     * Copies battery levels, capacity, status, the two flight-log blocks and the charge-mismatch
     * counters. Only verBat depends on the aircraft type and is set only when isH717Type is true.
     */
    private fun initTrackBatterStatus(droneName: String) {
        app.mTrackUtil.setAirBattery(drone.battery.batteryValue)
        app.mTrackUtil.setRmtBattery(drone.battery.remoteBatteryValue)
        app.mTrackUtil.batCapacity = drone.battery.voltage0.toString()
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.verBat = drone.airBaseParameters.batteryVersion.toString()
        }
        app.mTrackUtil.setBatteryStatus(drone.battery.batteryFunction.toString())
        // The value's toString has its square brackets stripped, so a list rendered as [3, 7] is
        // stored as 3, 7. A null anywhere in the safe-call chain stores null.
        val hil_sen =
            drone.airBaseParameters?.fly_log?.toString()?.replace("[", "")?.replace("]", "")
        val hil_state =
            drone.airBaseParameters?.fly_log2?.toString()?.replace("[", "")?.replace("]", "")
        app.mTrackUtil.hil_sen = hil_sen
        app.mTrackUtil.hil_state = hil_state


        //过放次数小于1000时才记录
        if (drone.airBaseParameters?.overchangeTimes!! < 1000) {
            app.mTrackUtil.batteryGuoFang = drone.airBaseParameters?.overchangeTimes.toString()
        }


        //获取巡电充电数据
        app.mTrackUtil.volAndPowerNotMathchMax = drone.battery.volAndPowerNotMathchMax
        app.mTrackUtil.volAndPowerNotMathchBigger = drone.battery.volAndPowerNotMathchBigger
    }

    /**
     * 主动刷新GPS数据时调用此方法
     */
    fun trackGPSStatusandMotroStatus(motorStatus: Int) {
        initGPSStatusandMotroStatus(motorStatus)
    }

    private fun initGPSStatusandMotroStatus(motorStatus: Int) {
        // The satellite count num is read once and used for both the stored count and the
        // interference check, so both use the same reading.
        app.mTrackUtil.setGPSStatus(drone.airGPS.gpsSignalStatus.toString() + "")
        app.mTrackUtil.stMotor = (motorStatus).toString()
        val num = drone.airGPS.gpsNumber
        app.mTrackUtil.setAirGPSNumber(num)
        // In any other motor state gpsInterf is not touched, so it keeps the value from the last
        // sample taken while the motor was rotating.
        if(motorStatus == H517Constant.AIR_MOTOR_STATUS.AIR_MOTOR_ROTATION.value){
            //只有在电机转动状态下才判断GPS干扰
            val lostGps = MonitorGPSStatus.lostGPS(num)
            // lostGPS decides from the satellite count alone. A true result stores 1 and a false
            // result stores 0.
            if(lostGps){
                app.mTrackUtil.setGpsInterf(1)
            }else{
                app.mTrackUtil.setGpsInterf(0)
            }
        }
    }

    /**
     * Reruns initTrackYuntai (startFlyRecording runs it with the home coordinates it is given),
     * which also drives the periodic header refresh.
     */
    fun trackYuntai(homeLat: Double, homeLng: Double) {
        initTrackYuntai(homeLat, homeLng)
    }

    /**
     * Builds the '#'-joined status summary and sets many individual record fields from the gimbal,
     * battery, sensors, TOF, remote and preferences, then may refresh the header file.
     */
    private fun initTrackYuntai(homeLat: Double, homeLng: Double) {
        var gimbalExcepHex = ""
        var gimbalStatus = ""
        // A healthy gimbal records status 1 with an empty exception code. Otherwise it records
        // status 0 with the yuntaiException value as text, and both values are reused below for
        // isGimnor and errGim.
        if (drone.airBaseParameters.isCloudGood) {
            gimbalStatus = "1" //云台状态（正常:1，异常：0）
            gimbalExcepHex = ""
        } else {
            gimbalStatus = "0" //云台状态（正常:1，异常：0）
            gimbalExcepHex =
                drone.airBaseParameters.yuntaiException.toString() // 异常代码
        }


        val cycNum = drone.battery.voltage2 //循环次数
        PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0)

        val isHead = PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0) //摇杆操作模式
        // Maps the stored stick mode 0 to "1", 1 to "2" and any other value to "3". For example, a
        // stored 1 is recorded in moJst as "2".
        var remoteRocket = when (isHead) { //遥控器摇杆模式.(模式1:1)
            0 -> "1" //模式1
            1 -> "2" //模式2
            else -> "3" //模式3
        }
        /*前双臂*/
        val baforeLeft = drone.battery.voltage6_2!!.toInt()  //6号
        val baforeRight = drone.battery.voltage6_1!!.toInt() //6号
        /*后双臂*/
        val afterLeft = drone.battery.voltage7_2!!.toInt() //7号
        val afterRight = drone.battery.voltage7_1!!.toInt()  //7号
        val allBatVoltage =
            drone.airBaseParameters.voltage // 飞机全电压
        val lastHeightAir = drone.airBaseParameters.altitude_local  //最后记录的飞行高度
        val usbStatus = Utils.boolean2IntStr(drone.airConnectionStatus?.isUSBConnect()!!) //飞机usb（正常：1，异常：0）
        val headStatus = Utils.boolean2IntStr(drone.airMode.isHeadMode) //飞机航向（正常：1，异常：0）
        val overHeadStatus =  drone.battery.batteryFunction //电池可充电(0x01,正常:0,异常：1)
        val xunDianStatus = Utils.boolean2IntStr(drone.battery.isBatteryXundian) //电池巡电(0x02,正常:0)
        val oldStatus = Utils.boolean2IntStr(drone.battery.isBatteryOld) //电池老化

        //陀螺仪，加速度计，气压计  按位存储：bit9 bit3 bit0
        val hzType: Int = drone.airSysStatus.sensors_present
        val hzValue = drone.airSysStatus.sensors_health
        //飞控定义的错误标志位，按位编码
        val count1 = drone.airSysStatus.errors_count1
        val count2 = drone.airSysStatus.errors_count2
        //飞行秒数
        val flyTime = drone.airBaseParameters.totalFlyTime

        val gryStatus = drone.tofParameter.tofStatus  //激光（正常：1，异常时候是错误码:1-10）
        val gryDis = drone.tofParameter.bottoomDistance  //激光高度
        val lightFlowStatus = drone.tofParameter.glStatus //光流（正常：1，异常：0）
        val lightQuality = drone.tofParameter.glQuality  //gl质量（0-100,异常：0）
        val motrStatus = Utils.boolean2IntStr(drone.airConnectionStatus?.isUSBConnect()!!)
        // Example: a raw 4123 becomes 4.123 before formateDoubleThree is applied. The four results
        // go into yuntaiStatus, each with a V suffix, and are also joined with commas into
        // setPVoltage.
        val baforeLeftStr: String = Utils.formateDoubleThree(baforeLeft / 1000.0)
        val baforeRightStr: String = Utils.formateDoubleThree(baforeRight / 1000.0)
        val afterLeftStr: String = Utils.formateDoubleThree(afterLeft / 1000.0)
        val afterRightStr: String = Utils.formateDoubleThree(afterRight / 1000.0)
        // With no airBSSID this is null, so the concatenation below writes the text null into
        // yuntaiStatus. planeMac further down is also set to null.
        val buildVersion = drone.airBSSID?.airBssid //飞机BSSID


        // Fields are positional and unnamed, joined only by '#'. Inserting, removing or reordering
        // one shifts every later field, and the '##' after usbStatus leaves an empty field at that
        // position. The low-power preference is appended as true or false.
        val yuntaiStatus = (gimbalStatus + "#"//云台状态（正常:1，异常：0）
                + allBatVoltage + "#" //飞机全电压
                + lastHeightAir + "#" //最后记录的飞行高度
                + homeLat + "#" //起飞点经纬度
                + homeLng + "#" //起飞点经纬度
                + usbStatus + "##" //飞机usb（正常：1，异常：0）
                + headStatus + "#" //飞机航向（正常：1，异常：0）
                + overHeadStatus + "#" //电池可充电(0x01,正常:0,异常：1)
                + xunDianStatus + "#" //电池巡电(0x02,正常:0)
                + oldStatus + "#" //电池老化
                + hzType + "#" //陀螺仪，加速度计，气压计  按位存储：bit9 bit3 bit0
                + hzValue + "#" //陀螺仪，加速度计，气压计  按位存储：bit9 bit3 bit0
                + count1 + "#" //飞控错误标志位1
                + count2 + "#" //飞控错误标志位2
                + flyTime + "#" //飞行秒数
                + gryStatus + "#" //激光（正常：1，异常时候是错误码:1-10）
                + gryDis + "#" //激光高度
                + lightFlowStatus + "#" //光流（正常：1，异常：0）
                + lightQuality + "#" //gl质量（0-100,异常：0）
                + cycNum + "#" //电池循环次数
                + motrStatus + "#" //飞机usb
                + baforeLeftStr + "V " + baforeRightStr + "V " + afterLeftStr + "V " + afterRightStr + "V " + "#" //前双臂 后双臂
                + buildVersion + "#" //飞机BSSID
                + PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false) + "#"
                + drone.battery.batteryType + "#" + drone.airBaseParameters.getAPHardwareVer()
                + "#"//AP硬件版本
                + drone.airBaseParameters.imuTemperature + "#"//惯导温度
                + Utils.boolean2IntStr(drone.battery.isBatteryReady)  //电池已完成充电
                + "#" + H517Constant.cUserAction //用户操作： 0x01：用户点击信息接收，0x02：用户点击单次照片，0x03：用户开始视频，0x04：用户停止视频
                + "#" + drone.ht016.remoteModeType //遥控器模式

                )
        // 1 when the battery is flagged as long unused, else 0. It is reused in batStatus and
        // islongUnUse.
        val bat_SN_large = if(drone.battery.isLongUnUsedBattery) 1 else 0

        // The total voltage is divided by 10, so a raw 118 is stored as "11.8".
        app.mTrackUtil.zongV = (drone.airBaseParameters.voltage / 10.0f).toString() + "" //OSD总电压
        app.mTrackUtil.setBatteryLoopCount(cycNum.toString() + "") //电池循环次数
        app.mTrackUtil.setYuntaiStatus(yuntaiStatus)
        app.mTrackUtil.setHomeLAL("$homeLat,$homeLng")
        app.mTrackUtil.isHead = Utils.boolean2IntStr(drone.airMode.isHeadMode)
        app.mTrackUtil.setPVoltage(
            (baforeLeftStr + "," + baforeRightStr + "," + afterLeftStr + "," + afterRightStr)
        )
        app.mTrackUtil.qyjAlt = ((drone.airBaseParameters.altitude_local).toString() + "")
        // Joins the patrol, aging and long-unused flags with commas. For example, patrolled, not
        // aged and not long unused gives "1,0,0" when boolean2IntStr yields 1 and 0.
        app.mTrackUtil.batStatus =
            (Utils.boolean2IntStr(drone.battery.isBatteryXundian) + ","
                    + Utils.boolean2IntStr(drone.battery.isBatteryOld) + "," + bat_SN_large
                    )

        app.mTrackUtil.isXuDian = Utils.boolean2IntStr(drone.battery.isBatteryXundian)

        app.mTrackUtil.isOld = Utils.boolean2IntStr(drone.battery.isBatteryOld)
        app.mTrackUtil.islongUnUse = "" + bat_SN_large

        // Stores the present mask, the health mask and the first error word, comma-joined in that
        // order.
        app.mTrackUtil.setSens_FHC(
            "${drone.airSysStatus.sensors_present},${drone.airSysStatus.sensors_health},${drone.airSysStatus.errors_count1}"
        )


        // When isH717Type is true, TOF and optical-flow health and quality come from
        // tofParameterV2 and opticalFlowData. Other aircraft use the status and quality in
        // tofParameter.
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.stTOF = drone.tofParameterV2.getIsHealth().toString()
            app.mTrackUtil.stGL = drone.opticalFlowData.getIsHealth().toString()
            app.mTrackUtil.quGL = drone.opticalFlowData.getQuality().toString()
        } else {

            ///激光,光流状态
            app.mTrackUtil.stTOF = drone.tofParameter.tofStatus.toString() + ""

            app.mTrackUtil.stGL = drone.tofParameter.glStatus.toString() + ""

            app.mTrackUtil.quGL = drone.tofParameter.glQuality.toString() + ""
        }


        app.mTrackUtil.verFCHW = drone.airBaseParameters.getAPHardwareVer()


        //用户操作： 0x01：用户点击信息接收，0x02：用户点击单次照片，0x03：用户开始视频，0x04：用户停止视频
        app.mTrackUtil.ua = (H517Constant.cUserAction.toString() + "")
        // setRmode records the remote's own remoteModeType, while moJst records the stick mode
        // mapped from preferences.
        app.mTrackUtil.setRmode(drone.ht016.remoteModeType.toString() + "")


        app.mTrackUtil.moJst = remoteRocket + ""


        app.mTrackUtil.planeMac = drone.airBSSID?.airBssid

        //H717 机型使用新的 TOF 字段
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.disTOF = drone.tofParameterV2.bottomDis.toString() + ""
            app.mTrackUtil.tofReflection = drone.tofParameterV2.getQuality().toString() + ""
        } else {
            app.mTrackUtil.disTOF = drone.tofParameter.bottoomDistance.toString() + ""
            app.mTrackUtil.tofReflection = drone.tofParameterV2.getQuality().toString() + ""
        }

        app.mTrackUtil.batteryType = drone.battery.batteryType.toString()
        app.mTrackUtil.stMag = (drone.airSysStatus.errors_count2.toString() + "")
        app.mTrackUtil.temprate = drone.battery.temperature.toString() + ""
        app.mTrackUtil.isGimnor = (gimbalStatus + "")
        app.mTrackUtil.errGim = (gimbalExcepHex + "")

        // These three values are copied into the RecordHead later by setHeaderData, so the header
        // reflects the most recent run of this method.
        app.mTrackUtil.setUseOriginalCharger(drone.airBaseParameters?.illegalCharger!!)
        app.mTrackUtil.setUseNonOriginalChargerTimes(drone.airBaseParameters?.illegalChargerCount!!)
        app.mTrackUtil.setBatEStatus(drone.airBaseParameters?.batEStatusH517P!!)


        val lat = PreferencesUtils.getInstance().getString(
            "ALTERNATE_LAT_REAL", ""  // 替代点纬度
        )
        val lng = PreferencesUtils.getInstance().getString("ALTERNATE_LNG_REAL", "") //替代点经度
        // The alternate point is written only when a latitude is stored. With none stored, the
        // previous alternatePoint stays.
        if (!lat.isNullOrEmpty()) {
            app.mTrackUtil.alternatePoint = "$lat,$lng"
        }
        // pPowAct is "1" when the low-power return preference is set and "0" otherwise. The same
        // preference also appears as true or false inside yuntaiStatus.
        if (PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false)) {
            app.mTrackUtil.setpPowAct("1")
        } else {
            app.mTrackUtil.setpPowAct("0")
        }
        val key = if (AirType.isH717Type(drone)) {
            "MIN_BACK_HEIGHT_H717B"
        } else {
            ""
        }
        // When the key holds no stored value, the default comes from
        // AirType.isFlightdataDefaultHeight(drone).
        var height = PreferencesUtils.getInstance().getInt(
            key,
            AirType.isFlightdataDefaultHeight(drone)
        )
        app.mTrackUtil.returnHeight = height.toString() + ""

        val fillLightStatus =
            PreferencesUtils.getInstance().getInt(Constants.FILL_LIGHT_STATUS, 0)  //补光灯状态

        app.mTrackUtil.fillLightSet = fillLightStatus.toString() + ""

        app.mTrackUtil.avoidanceSet = app.drone.airMode.getAvoidanceStatus().toString() + ""

        // frontDistance is multiplied by 100 before storing, so a reading of 2 is stored as 200.
        app.mTrackUtil.binbot_dis = (drone.tofParameter.frontDistance * 100).toString() + ""

        app.mTrackUtil.antiWind = if (PreferencesUtils.getInstance().getBoolean(Constants.WIND_OPTION, false)) "1" else "0"

        app.mTrackUtil.setAirHeight(
            Utils.commRetainDouble(drone.airBaseParameters.altitude, 1)
        )




        // Refreshes the header file on every eighth idxValue while the signal is at least 3. For
        // example, idxValue 16 with signal 3 triggers it, but idxValue 17, or signal 2, does not.
        // idxValue is not changed here.
        if (app.mTrackUtil.idxValue % 8 == 0 && app.mTrackUtil.getAirWifiSignal() >= 3) {
            updataHeader()
        }

    }


    /**
     * 本地数据更新，刷新头部文件
     */
    private fun updataHeader() {
        // Loads the JSON head list from the record directory and overlays the current record
        // fields on its first entry through setHeaderData. The result is written as flyHeader.txt
        // inside the latest record folder. A null or empty list writes nothing, and no onNext is
        // ever emitted.
        val addl = Observable.create(ObservableOnSubscribe<Boolean> { e ->            //判断是否为无账号添加 ，无账号的目录
            if (userInfo == null) {  ///APP 未登录
                val recordFilePath: String = FileRecord.txtrecordFilePathNoLogin
                var list = FileRecord.getFileRecord().getJsonHead(recordFilePath)
                if (null != list && !list.isEmpty()) {
                    var lastRecordFile: File? = FallDataUtil.getNLLastRecordFile()
                    var head = setHeaderData(list[0])
                    val headFileStr: String = lastRecordFile?.absolutePath + "/flyHeader.txt"
                    val gson = FileRecord.gson.toJson(head)
                    val file = File(headFileStr)
                    FileRecord.getFileRecord().writeHeadFile(gson, file)
                }
            } else {

                val recordFilePath: String =
                    FileRecord.txtrecordFilePath + userInfo?.email + File.separator
                var list = FileRecord.getFileRecord().getJsonHead(recordFilePath)
                if (null != list && !list.isEmpty()) {
                    var lastRecordFile: File? = FallDataUtil.getLastRecordFile()
                    var head = setHeaderData(list[0])
                    val headFileStr: String =
                        lastRecordFile?.absolutePath + "/flyHeader.txt"
                    val gson = FileRecord.gson.toJson(head)
                    val file = File(headFileStr)
                    FileRecord.getFileRecord().writeHeadFile(gson, file)
                }
            }
            // Completing without any onNext lets the observer dispose its subscription in
            // onComplete.
            e.onComplete()
        } as ObservableOnSubscribe<Boolean>)
        // The work runs on Schedulers.io() and the callbacks run on the main thread. The
        // Disposable is kept only so it can be disposed once the stream ends.
        addl.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                var disposa: Disposable? = null
                override fun onNext(result: Boolean) {

                }

                override fun onSubscribe(d: Disposable) {
                    disposa = d
                }

                // An exception thrown inside the create block, such as a failed read or write,
                // arrives here. It is dropped after the subscription is disposed.
                override fun onError(e: Throwable) {

                    if (disposa != null && !disposa!!.isDisposed) {
                        disposa!!.dispose()
                        disposa = null
                    }
                }

                override fun onComplete() {
                    if (disposa != null && !disposa!!.isDisposed) {
                        disposa!!.dispose()
                        disposa = null
                    }
                }
            })

    }

    /**
     * Mutates and returns the same RecordHead instance it receives. It copies current version, ID,
     * battery, charger, motor-aging, plane-type and user fields from app.mTrackUtil and the drone,
     * with most string values passed through obtHeadDefault.
     */
    private fun setHeaderData(bean: RecordHead): RecordHead {
        var headBean = bean
        headBean.verFC = obtHeadDefault(app.mTrackUtil.autopilotVer)
        headBean.verFCHW = obtHeadDefault(app.mTrackUtil.verFCHW)
        headBean.verG = obtHeadDefault(app.mTrackUtil.yuntaiVer)
        headBean.verIT = obtHeadDefault(app.mTrackUtil.pictureVer)
        // restartType is read from TrackUtil's static field, not from the app instance.
        headBean.restartType = obtHeadDefault(TrackUtil.restartType)
        headBean.planeMac = obtHeadDefault(app.mTrackUtil.planeMac)
        headBean.plat = obtHeadDefault(
            "android-" + Utils.getSystemVersion() + "-" + Utils.getSystemModel()
        )
        headBean.flyID = obtHeadDefault(app.mTrackUtil.FlyID)
        headBean.verTOF = obtHeadDefault(app.mTrackUtil.tofVer)
        headBean.verRS = obtHeadDefault(app.mTrackUtil.verRW)
        headBean.verRW = obtHeadDefault(app.mTrackUtil.verRS)
        headBean.verRW1002 = obtHeadDefault(app.mTrackUtil.verRW1002)
        headBean.verPW1002 = obtHeadDefault(app.mTrackUtil.verPW1002)
        headBean.verPW = obtHeadDefault(app.mTrackUtil.verPW)


        // Both strings come from the last initTrackData run, which stores them on the record.
        headBean.setHistoryflyErrorMsg(obtHeadDefault(app.mTrackUtil.fallDataStr))
        headBean.setHistoryoverDischargedMsg(obtHeadDefault(app.mTrackUtil.batteryGuoFangStr))


        //APP版本信息和系统相关信息
        headBean.verApp = obtHeadDefault(Version.getVersionNamse(AlretraDroneApplication.getApplication()))
        headBean.verCode = ("18")
        // SN and remoteSn are overwritten only when the record has text, so an empty value keeps
        // whatever the loaded header already held.
        if (!TextUtils.isEmpty(app.mTrackUtil.SN)) {
            //飞机sn号
            headBean.setSN(app.mTrackUtil.SN)
        }
        if (!TextUtils.isEmpty(app.mTrackUtil.remoteSn)) {
            //遥控器sn号
            headBean.remoteSn = app.mTrackUtil.remoteSn
        }
        //用户邮箱
        headBean.userEmail = obtHeadDefault(app.mTrackUtil.userEmail)
        // These come from values set by initTrackYuntai and initUpdateVersion, so they reflect
        // those methods' last runs.
        headBean.useOriginalCharger = app.mTrackUtil.getUseOriginalCharger()
        headBean.useNonOriginalChargerTimes = app.mTrackUtil.getUseNonOriginalChargerTimes()
        headBean.totalflytime = app.mTrackUtil.totalflytime
        //电池自身的信息
        headBean.setBatSerialNum(obtHeadDefault(app.mTrackUtil.batSerialNum))
        //电池版本
        headBean.verBat = obtHeadDefault(app.mTrackUtil.verBat)
        headBean.setBatLog_1(obtHeadDefault(app.mTrackUtil.BatLog_1))
        headBean.setBatLog_2(obtHeadDefault(app.mTrackUtil.BatLog_2))
        headBean.setBatLog_3(obtHeadDefault(app.mTrackUtil.BatLog_3))
        headBean.setBatLog_4(obtHeadDefault(app.mTrackUtil.BatLog_4))
        //电池固件
        headBean.setBatCoulomVer(obtHeadDefault(app.mTrackUtil.batCoulomVet));
        //飞机固件名称
        headBean.setAircraftName(obtHeadDefault(app.mTrackUtil.AircraftName));
        //遥控器固件名称
        headBean.setRemoteName(obtHeadDefault(app.mTrackUtil.RemoteName));
        headBean.setITErrorCode(app.mTrackUtil.ITErrorCode);
        headBean.setRUSBErrorCode(app.mTrackUtil.RUSBErrorCode);
        // Battery FCC and the two frequency-band switch flags are read directly from the drone,
        // not from mTrackUtil. Each switch flag is 1 when supported and 0 otherwise.
        headBean.setBatFcc(drone.airBaseParameters.getBatFcc())
        headBean.setETimeMotorStatus(app.mTrackUtil.ETimeMotorStatus)
        headBean.setAFreSwitch(if (drone.airHeartBeat.isSuportRemoteFrebandSwitch()) 1 else 0)
        headBean.setRFreSwitch(if (drone.relayHeartBeat.isSuportRemoteFrebandSwitch()) 1 else 0)
        //飞控测试，
        headBean.setFCtestTime(app.mTrackUtil.fcTestTime)
        headBean.setFCtestFlag(app.mTrackUtil.fcTestFlag)
        //电机老化
        headBean.setLastAgeDate(app.mTrackUtil.lastAgeDate)
        headBean.setAgeTimes(app.mTrackUtil.ageTimes)
        headBean.setAgeStatus_arm1(app.mTrackUtil.getAgeStatus_arm1())
        headBean.setAgeStatus_arm2(app.mTrackUtil.getAgeStatus_arm2())
        headBean.setAgeStatus_arm3(app.mTrackUtil.getAgeStatus_arm3())
        headBean.setAgeStatus_arm4(app.mTrackUtil.getAgeStatus_arm4())

        //借用planeType字段 记录飞机选择型号。
        val planeSource = drone.airBaseParameters.getAirSelectMode()

        /**
         * 优先使用 H117 Pro 机型名称
         */
        var airNameDes = app.mTrackUtil.h117ProAirName
        // An empty or null h117ProAirName falls back to the aircraft's selected mode. The chosen
        // name is looked up in AirType.PLANE2CODE, and a missing entry stores an empty planeType.
        if (airNameDes == null || "" == airNameDes) {
            airNameDes = planeSource
        }
        var planeType = AirType.PLANE2CODE[airNameDes]
        if (TextUtils.isEmpty(planeType)) {
            planeType = ""
        }
        headBean.planeType = planeType


        ///电池型号
        headBean.batteryType = obtHeadDefault(app.mTrackUtil.batteryType)
        return headBean
    }

    /**
     * Returns value unchanged when TextUtils.isEmpty reports text, and an empty string otherwise.
     */
    private fun obtHeadDefault(value: String): String {
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        return ""
    }

    fun updatOBSFInfo() {
        initUpdatOBSFInfo()
    }

    private fun initUpdatOBSFInfo() {
        // Avoidance-capable aircraft get six direction strings. Other aircraft get only front and
        // rear distance lists read from airBaseParameters.
        if (AirType.isAvoidancePlaneType(drone)) {
            var frontInfo = ""
            var rearInfo = ""
            var leftInfo = ""
            var rightInfo = ""
            var topInfo = ""
            var bottomInfo = ""
            // Each direction string is its direction status, five distances through formateFloat,
            // the isHealth flag and the overall avoidance status, separated by the full-width
            // comma '，'. If any direction is null or has fewer than 5 distances, all six strings
            // stay empty.
            if (drone.avoidanceData.forward.dis != null && drone.avoidanceData.forward.dis.size >= 5 && drone.avoidanceData.back.dis != null && drone.avoidanceData.back.dis.size >= 5
                && drone.avoidanceData.left.dis != null && drone.avoidanceData.left.dis.size >= 5 && drone.avoidanceData.right.dis != null && drone.avoidanceData.right.dis.size >= 5
                && drone.avoidanceData.top.dis != null && drone.avoidanceData.top.dis.size >= 5 && drone.avoidanceData.bottom.dis != null && drone.avoidanceData.bottom.dis.size >= 5) {
                //前
                frontInfo =
                    app.drone.airMode.getSmQStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.forward.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.forward.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.forward.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.forward.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.forward.dis[4]
                    ) + "，" + drone.avoidanceData.forward.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()

                //后
                rearInfo =
                    app.drone.airMode.getSmHStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.back.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.back.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.back.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.back.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.back.dis[4]
                    ) + "，" + drone.avoidanceData.back.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()

                //左
                leftInfo =
                    app.drone.airMode.getSmLStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.left.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.left.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.left.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.left.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.left.dis[4]
                    ) + "，" + drone.avoidanceData.left.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()

                //右
                rightInfo =
                    app.drone.airMode.getSmRStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.right.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.right.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.right.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.right.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.right.dis[4]
                    ) + "，" + drone.avoidanceData.right.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()

                //上
                topInfo =
                    app.drone.airMode.getSmSStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.top.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.top.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.top.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.top.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.top.dis[4]
                    ) + "，" + drone.avoidanceData.top.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()

                //下
                bottomInfo =
                    app.drone.airMode.getSmXStatus().toString() + "，" + Utils.formateFloat(drone.avoidanceData.bottom.dis[0]) + "，" + Utils.formateFloat(
                        drone.avoidanceData.bottom.dis[1]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.bottom.dis[2]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.bottom.dis[3]
                    ) + "，" + Utils.formateFloat(
                        drone.avoidanceData.bottom.dis[4]
                    ) + "，" + drone.avoidanceData.bottom.isHealth + "，" + app.drone.airMode.getAvoidanceStatus()
            }
            // All six fields are assigned unconditionally, so a failed length check clears any
            // earlier obstacle strings.
            app.mTrackUtil.obsFInfo = frontInfo
            app.mTrackUtil.obsRInfo = rearInfo
            app.mTrackUtil.obsLeftInfo = leftInfo
            app.mTrackUtil.obsRightInfo = rightInfo
            app.mTrackUtil.obsTopInfo = topInfo
            app.mTrackUtil.obsBottomInfo = bottomInfo

        } else {
            // Five front distances, then five rear ones, each joined by '，' with no status prefix.
            // On this branch the left, right, top and bottom fields are not touched.
            val frontInfo = Utils.formateFloat(drone.airBaseParameters.getfDis1()) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getfDis2()
            ) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getfDis3()
            ) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getfDis4()
            ) + "，" + Utils.formateFloat(drone.airBaseParameters.getfDis5())
            val rearInfo = Utils.formateFloat(drone.airBaseParameters.getbDis1()) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getbDis2()
            ) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getbDis3()
            ) + "，" + Utils.formateFloat(
                drone.airBaseParameters.getbDis4()
            ) + "，" + Utils.formateFloat(drone.airBaseParameters.getbDis5())
            app.mTrackUtil.obsFInfo = frontInfo
            app.mTrackUtil.obsRInfo = rearInfo
        }
    }

    fun updateVersion() {
        initUpdateVersion()
    }

    /**
     * Copies firmware versions, model names, fly ID, battery serial, SNs, user email and total
     * flight time into the record. It runs from startFlyRecording and from updateVersion.
     */
    private fun initUpdateVersion() {
        app.mTrackUtil.setAutopilotVer(drone.airBaseParameters.autopilotVer)
        app.mTrackUtil.setYunTaiVer(drone.airBaseParameters.cloudVersion)
        app.mTrackUtil.setPictureVer(drone.airBaseParameters.softwareVersion)
        app.mTrackUtil.setVerRS(drone.relayHeartBeat.softwareVer)
        app.mTrackUtil.setVerRW(drone.relayHeartBeat.remotoStickVer)
        app.mTrackUtil.setVerRW(drone.relayHeartBeat.remotoStickVer)
        app.mTrackUtil.setAircraftName(EXOUtils.getEXOName(drone?.airBaseParameters?.modelName))
        // A missing remote model name is recorded as empty, so the remaining copies still run.
        app.mTrackUtil.setRemoteName(drone.relayHeartBeat?.h501m_modelName ?: "")
        app.mTrackUtil.setVerRW1002(drone.relayHeartBeat.wifiVersion)
        app.mTrackUtil.setVerPW1002(drone.airBaseParameters.getPW1002Var())
        app.mTrackUtil.setVerPW(drone.airBaseParameters.airRemoteVersion)
        app.mTrackUtil.setTofVer(drone.airBaseParameters.tofVersion.toString())
        app.mTrackUtil.setFlyID(drone.droneFallLog.flyNumber.toString())

        //电池序列号
        if (AirType.isH717Type(drone)) {
            app.mTrackUtil.batSerialNum = drone.airBaseParameters.getBatSN()
        } else {
            app.mTrackUtil.batSerialNum = drone.battery.voltage4.toString() // 电池序列号
        }
        if (null != userInfo && !TextUtils.isEmpty(userInfo?.email)) {
            app.mTrackUtil.setUserEmail(userInfo?.email)
        } else {
            app.mTrackUtil.setUserEmail("")
        }

        // Empty SNs leave the stored ones unchanged, so a later reading without SNs does not erase
        // earlier ones.
        if (!TextUtils.isEmpty(drone.airBaseParameters?.activationSN)) {
            app.mTrackUtil.setSN(drone.airBaseParameters?.activationSN!!)
        }
        if (!TextUtils.isEmpty(drone.airBaseParameters?.controlSN)) {
            app.mTrackUtil.remoteSn = (drone.airBaseParameters?.controlSN!!)
        }
        // Total flight time is stored only when it is positive. Zero or less keeps the previous
        // value.
        val totalflytime = drone.airBaseParameters?.totalFlyTime!!
        if (totalflytime > 0) {
            app.mTrackUtil.setTotalflytime(drone.airBaseParameters?.totalFlyTime!!)
        }
    }

}
