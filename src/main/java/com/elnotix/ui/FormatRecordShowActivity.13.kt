/*
 * Replays one stored flight record on a map screen. setupRecord reads the header, footer and
 * per-sample items held in this activity's fields. It turns each item into many per-field display
 * lists, fills the version, serial-number and charger views from the header, and then draws the
 * offset-corrected track, moves the camera and sets up the seek bar. Lists built with an
 * unconditional add stay index-aligned with recordItems. Lists that skip empty fields can be
 * shorter, so a seek index into them may point at a different sample. setupRecord must run after
 * recordHead, recordFoot and recordItems are set, and the camera moves only if gMap is already
 * assigned.
 */
package com.elnotix.ui

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.utils.EXOUtils
import com.alretra.drone.utils.Utils
import com.bridalor.utils.AirImage
import com.bridalor.utils.AirName
import com.bridalor.utils.AirType
import com.elnotix.bean.LeftXYValue
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RightXYValue
import com.elnotix.db.DBRecord
import com.elnotix.util.RecordUtil

/**
 * Acts as the map's ready callback, its location source and listener, a share-tool callback of
 * FileRecordShareFragment, and the click and long-click handler for its own views, so one instance
 * serves all of these roles.
 */
class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener, LocationSource,
    LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Gives access to mTrackUtil, which setupRecord uses to write the resolved city back for this
     * record.
     */
    private var app: AlretraDroneApplication? = null

    //数据库
    private var dbhelper: DBRecord? = null

    //全部信息
    private var gallAirLatLng: MutableList<LatLng>? = null
    //存储飞机坐标与地图对应的实际的坐标
    private var gallAirLatLng_really: MutableList<LatLng>? = null
    /**
     * Null until it is assigned; setupRecord only animates the camera when it is non-null.
     */
    private var gMap: GoogleMap? = null

    //航迹开始点
    private var gstartLatLng: LatLng? = null

    /**
     * Latitude offset subtracted from every drawn point and from the start point; at 0.0 the drawn
     * track equals the raw coordinates.
     */
    private var lagDiff: Double = 0.0
    private var lngDiff: Double = 0.0

    /**
     * Read with a safe call, so charger-count text is only set once the binding exists.
     */
    private var mVDBind:LayoutTestShowViewBinding? =null

    /**
     * Header of the record: plane type, firmware versions, serial numbers, user email and charger
     * data.
     */
    private var recordHead: RecordHead? = null
    /**
     * Footer of the record: city and summed distance used in the summary views.
     */
    private var recordFoot: RecordFoot? = null
    /**
     * One entry per logged sample; every per-field list below is derived from it in setupRecord.
     */
    private var recordItems: List<RecordItem>? = null
    /**
     * Each of the following lists holds one display string per sample, unless its loop skips items
     * with an empty source field.
     */
    private var allHeight: MutableList<String>? = null
    private var allBattery: MutableList<String>? = null
    private var rmtBattery: MutableList<String>? = null

    private var agcValue0Str: MutableList<String>? = null
    private var allGPSNumber: MutableList<String>? = null
    /**
     * Holds the raw Int values, unlike the neighbouring string lists.
     */
    private var GpsInterfs: MutableList<Int>? = null
    private var timeStamps: MutableList<String>? = null

    private var allWifiSignal: MutableList<String>? = null
    private var allHdSignal: MutableList<String>? = null
    private var allDistance: MutableList<String>? = null
    private var allSpeed: MutableList<String>? = null
    /**
     * Per-sample cumulative distance after dealH117MDis, the same conversion used for the footer
     * total.
     */
    private var flyLineDis:MutableList<String>? = null

    private var errorGim: MutableList<String>? = null
    /**
     * Phone position per sample; a sample with no phone coordinates gets (0.0, 0.0), so the list
     * stays aligned with recordItems.
     */
    private var allJoystickLatLng: MutableList<LatLng> ?= null
    /**
     * Left stick pair from the first two fields of joystick_RTAE; samples with an empty field are
     * skipped.
     */
    private var allLeftXY:MutableList<LeftXYValue>? =null
    /**
     * Right stick pair from the third and fourth fields of joystick_RTAE, filtered the same way as
     * allLeftXY.
     */
    private var allRightXY:MutableList<RightXYValue>? = null
    private var airPitch:MutableList<String>? = null
    private var airRoll:MutableList<String>? = null
    private var airYaw:MutableList<String>? = null
    /**
     * Filled from the third posture_PRY field, the same field as airYaw.
     */
    private var allRotate:MutableList<String>? = null
    private var ciChangLoad: MutableList<String>? = null
    private var ciChangX: MutableList<String>? = null
    private var ciChangY: MutableList<String>? = null
    private var ciChangZ: MutableList<String>? = null
    private var gpsStatus: MutableList<String>? = null
    private var morotStr:MutableList<String>? = null
    private var morotA: MutableList<String>? = null
    private var morotB: MutableList<String>? = null
    private var morotC: MutableList<String>? = null
    private var morotD: MutableList<String>? = null
    private var batSNList: MutableList<String>? = null
    private var icmpNetWorkList: MutableList<String>? = null
    private var batPowerList: MutableList<String>? = null
    private var batCapacity: MutableList<String>? = null
    private var returnHeight: MutableList<String>? = null
    private var airTemplates: MutableList<String>? = null
    private var abnormalPowerList: MutableList<String>? = null
    private var fillLightSet: MutableList<String>? = null
    private var avoidanceSet: MutableList<String>? = null
    private var antiWindSet: MutableList<String>? = null
    private var binbot_dis: MutableList<String>? = null
    private var pMCSValueList: MutableList<String>? = null
    private var rMCSValueList: MutableList<String>? = null
    private var snrValueList: MutableList<String>? = null
    private var skySnrList: MutableList<String>? = null
    private var pMCSClassList: MutableList<String>? = null
    private var rMCSClassList: MutableList<String>? = null
    private var KXWMCSList: MutableList<String>? = null
    private var airStatus: MutableList<String>? = null
    private var rFreband: MutableList<String>? = null
    private var volDiffDtStatus:MutableList<String>? = null
    private var batErrorCntStatus:MutableList<String>? = null
    private var accZStatus:MutableList<String>? = null
    private var pyhagorous3_ACCStatus:MutableList<String>? = null
    private var pyhagorous3_GYROStatus:MutableList<String>? = null
    private var optFlowEnabledStatus:MutableList<String>? = null
    private var imuSensorErrorStatus:MutableList<String>? = null
    private var gpsPositionStatus:MutableList<String>? = null
    private var batEStatus:MutableList<String>? = null
    private var sensorStatus:MutableList<String>? = null
    private var exhaustionModeData:MutableList<String>? = null //电量耗尽后模式
    private var airLockData:MutableList<String>? = null //解锁状态
    private var movingTakeOffData:MutableList<String>? = null
    private var beginnerModeData:MutableList<String>? = null //新手模式

    //失联处理类型
    private var disconnectionBehaviorData:MutableList<String>? = null

    /**
     * Obstacle info for each direction; a null or empty value is stored as "" so that each list
     * keeps one entry per sample.
     */
    private var fAvoidanceData: MutableList<String>? = null //前
    private var bAvoidanceData: MutableList<String>? = null   //后
    private var leftAvoData: MutableList<String>? = null    //左
    private var rightAvoData: MutableList<String>? = null  //右
    private var topAvoData: MutableList<String>? = null     //上
    private var bootomAvoData: MutableList<String>? = null  //下

    /**
     * Per-direction distance log strings, stored as "" when the source is null or empty.
     */
    private var tofLogForwardData: MutableList<String>? = null //前
    private var tofLogRearData: MutableList<String>? = null   //后
    private var tofLogLeftData: MutableList<String>? = null    //左
    private var tofLogRightData: MutableList<String>? = null  //右
    private var tofLogTopData: MutableList<String>? = null     //上


    /**
     * Stringified numeric values, one per sample, with no filtering.
     */
    private var realTimeITData: MutableList<String>? = null
    private var realTimeRUSBData: MutableList<String>? = null

    /**
     * Localized have/none label per sample; only a has4G value of exactly 1 counts as present.
     */
    private var has4GData: MutableList<String>? = null //是否有4G
    private var use4GData: MutableList<String>? = null //是否使用4G
    private var signal4GData: MutableList<String>? = null //无人机信号格数
    private var phoneSignal4GData: MutableList<String>? = null //手机信号格数
    /**
     * Localized off/auto/open label chosen from the stream constants; any other value gives "".
     */
    private var typeUse4GData: MutableList<String>? = null //使用4G类型
    private var bitrate4GData: MutableList<String>? = null //4G比特率

    /**
     * Shown as-is in the date view at the end of setupRecord.
     */
    private var recordDate: String? = null
    private var airType: String? = null
    private var airRemoteVersion: String? = null
    /**
     * Key passed to updataCityName so that the resolved city is saved against this record.
     */
    private var mRecordItemId: Int = 0
    /**
     * Together with the version strings below it, read for display only after setupRecord has
     * called tuchuanVersion().
     */
    private var pictureVer: String? = null

    private var tofVersion: String? = null
    private var RSVersion: String? = null
    private var RWVersion: String? = null
    private var RW1002Version: String? = null
    private var PW1002Version: String? = null

    /**
     * 绘制运行轨迹
     */
    private fun setupRecord() {
        // Clears the previous map drawing and starts a fresh polyline before any new points are
        // added, so that replaying again does not stack tracks.
        gCancelMap()
        gInitpolyline()
        //重置快进值
        RecordUtil.fastForward = 1
        val tvFastForward = findViewById<TextView>(R.id.recordShowFastForward)
        tvFastForward.text = "X" + RecordUtil.fastForward

        if (dbhelper == null)
            dbhelper = DBRecord(applicationContext)
        // Runs before the lists are rebuilt, so any default view state it sets is in place before
        // the header values below overwrite it.
        setDefauleValue()
        if (recordItems != null) {
            // Empties RecordUtil's shared coordinate lists before the conversions below refill
            // them from this record.
            RecordUtil.cancelAllLatLngList()
            gallAirLatLng_really = mutableListOf()
            for (item in recordItems!!) {
                // Converts each item's planeLAL string to a LatLng with no offset applied.
                val latlng: LatLng = RecordUtil.getGoogleAllLatLng4File(item.planeLAL)
                gallAirLatLng_really!!.add(latlng)
            }

            gallAirLatLng = mutableListOf()
            for (item in recordItems!!) {
                // Same conversion, but with lagDiff and lngDiff subtracted, giving the points used
                // for drawing and seeking.
                val latlng: LatLng = RecordUtil.getGoogleAllLatLng_diff4File(item.planeLAL, lagDiff, lngDiff)
                gallAirLatLng!!.add(latlng)
            }
            airType = recordHead!!.planeType

            allHeight = mutableListOf()
            for (item in recordItems!!) {
                allHeight!!.add(item.alt)
            }

            allBattery = mutableListOf()
            for (item in recordItems!!) {
                allBattery!!.add(item.power)
            }

            rmtBattery = mutableListOf()
            for (item in recordItems!!) {
                rmtBattery!!.add(item.rmtPower)
            }

            agcValue0Str = mutableListOf()
            for (item in recordItems!!) {
                // Joins four AGC readings into one comma-separated string per sample, such as
                // values 12, 13, 7 and 8 becoming "12,13,7,8".
                agcValue0Str!!.add("" + item.agcValue0 .toString() + "," + item.agcValue1 .toString() + ","
                        + item.skyAgc0.toString() + "," + item.skyAgc1.toString())
            }

            //GPS卫星个数记录
            allGPSNumber = mutableListOf()
            for (item in recordItems!!) {
                allGPSNumber!!.add(item.gpsNum)
            }
            // Uses safe calls instead of !!, but the list was just assigned, so every sample is
            // added.
            GpsInterfs = mutableListOf()
            for (item in recordItems!!) {
                GpsInterfs?.add(item.gpsInterf)
            }
            timeStamps = mutableListOf()
            for (item in recordItems!!) {
                timeStamps?.add(item.systime)
            }
            allWifiSignal = mutableListOf()
            for (item in recordItems!!) {
                allWifiSignal!!.add(item.sgnFC)
            }

            allHdSignal = mutableListOf()
            for (item in recordItems!!) {
                allHdSignal!!.add(item.sgnIT)
            }

            allDistance = mutableListOf()
            for (item in recordItems!!) {
                allDistance!!.add(item.dis)
            }
            // Each cumulative distance goes through dealH117MDis so that it matches the footer
            // total shown in recordShowAllDis.
            flyLineDis = mutableListOf()
            for (item in recordItems!!) {
                flyLineDis!!.add(dealH117MDis(item.sumDis))
            }

            allSpeed = mutableListOf()
            for (item in recordItems!!) {
                allSpeed!!.add(item.speed)
            }

            errorGim = mutableListOf()
            for (item in recordItems!!) {
                errorGim!!.add(item.errGim)
            }

            allJoystickLatLng = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.phoneLAL)){
                    // phoneLAL is "lat,lng"; each part is parsed and kept to 7 decimals. A value
                    // without a comma or with a non-numeric part throws here and stops the whole
                    // setup.
                    val lat = RecordUtil.retainDecimalDouble(item.phoneLAL.split(",")[0].toDouble(), 7)
                    val lng = RecordUtil.retainDecimalDouble(item.phoneLAL.split(",")[1].toDouble(), 7)
                    val latlng = LatLng(lat,lng)
                    allJoystickLatLng!!.add(latlng)
                }else{
                    // A placeholder point takes the slot of a missing position, keeping index i
                    // matched to recordItems[i].
                    val latlng = LatLng(0.0,0.0)
                    allJoystickLatLng!!.add(latlng)
                }
            }

            allLeftXY = mutableListOf()
            for (item in recordItems!!){
                // Expects at least four comma-separated fields; fewer than two throws on lists[1],
                // and the right-stick loop below needs four. Empty strings are skipped, so this
                // list can be shorter than recordItems.
                if (!TextUtils.isEmpty(item.joystick_RTAE)){
                    val joyRTAE = item.joystick_RTAE
                    val lists = joyRTAE.split(",")
                    val bean = LeftXYValue()
                    bean.leftX = lists[0]
                    bean.leftY = lists[1]
                    allLeftXY!!.add(bean)
                }
            }

            allRightXY = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.joystick_RTAE)){
                    val joyRTAE = item.joystick_RTAE
                    val lists = joyRTAE.split(",")
                    val bean = RightXYValue()
                    bean.rightX = lists[2]
                    bean.rightY = lists[3]
                    allRightXY!!.add(bean)
                }
            }

            airPitch = mutableListOf()
            for (item in recordItems!!){
                // posture_PRY is "pitch,roll,yaw"; these loops take fields 0, 1 and 2, and skip
                // samples with an empty string.
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airPitch!!.add(item.posture_PRY.split(",")[0])
                }
            }

            airRoll = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airRoll!!.add(item.posture_PRY.split(",")[1])
                }
            }

            airYaw = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    airYaw!!.add(item.posture_PRY.split(",")[2])
                }
            }

            allRotate = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.posture_PRY)){
                    allRotate!!.add(item.posture_PRY.split(",")[2])
                }
            }

            ciChangX = mutableListOf()
            for (item in recordItems!!) {
                // magMsg fields 0 to 2 become the X, Y and Z lists; field 3 is read later for
                // ciChangLoad.
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangX!!.add(item.magMsg.split(",")[0])
                }
            }
            ciChangY = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangY!!.add(item.magMsg.split(",")[1])
                }
            }
            ciChangZ = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    ciChangZ!!.add(item.magMsg.split(",")[2])
                }
            }

            gpsStatus = mutableListOf()
            for (item in recordItems!!) {
                gpsStatus!!.add(item.isGpsPool)
            }

            fAvoidanceData = mutableListOf() //前
            for (item in recordItems!!) {
                // Null or empty values become "" rather than being skipped, unlike the TextUtils
                // filters above, so the index stays aligned.
                if (item.obsFInfo.isNullOrEmpty()) {
                    fAvoidanceData?.add("")
                } else {
                    fAvoidanceData?.add(item.obsFInfo)
                }
            }
            bAvoidanceData = mutableListOf() //后
            for (item in recordItems!!) {
                if (item.obsRInfo.isNullOrEmpty()) {
                    bAvoidanceData?.add("")
                } else {
                    bAvoidanceData?.add(item.obsRInfo)
                }
            }
            leftAvoData = mutableListOf() //左
            for (item in recordItems!!) {
                if (item.obsLeftInfo.isNullOrEmpty()) {
                    leftAvoData?.add("")
                } else {
                    leftAvoData?.add(item.obsLeftInfo)
                }
            }
            rightAvoData = mutableListOf() //右
            for (item in recordItems!!) {
                if (item.obsRightInfo.isNullOrEmpty()) {
                    rightAvoData?.add("")
                } else {
                    rightAvoData?.add(item.obsRightInfo)
                }
            }

            topAvoData = mutableListOf() //上
            for (item in recordItems!!) {
                if (item.obsTopInfo.isNullOrEmpty()) {
                    topAvoData?.add("")
                } else {
                    topAvoData?.add(item.obsTopInfo)
                }
            }

            bootomAvoData = mutableListOf()
            for (item in recordItems!!) {
                if (item.obsBottomInfo.isNullOrEmpty()) { //下
                    bootomAvoData?.add("")
                } else {
                    bootomAvoData?.add(item.obsBottomInfo)
                }
            }

            tofLogForwardData = mutableListOf() //前
            for (item in recordItems!!) {
                if (item.tofLog_forward.isNullOrEmpty()) {
                    tofLogForwardData?.add("")
                } else {
                    tofLogForwardData?.add(item.tofLog_forward)
                }
            }
            tofLogRearData = mutableListOf() //后
            for (item in recordItems!!) {
                if (item.tofLog_rear.isNullOrEmpty()) {
                    tofLogRearData?.add("")
                } else {
                    tofLogRearData?.add(item.tofLog_rear)
                }
            }
            tofLogLeftData = mutableListOf() //左
            for (item in recordItems!!) {
                if (item.tofLog_left.isNullOrEmpty()) {
                    tofLogLeftData?.add("")
                } else {
                    tofLogLeftData?.add(item.tofLog_left)
                }
            }
            tofLogRightData = mutableListOf() //右
            for (item in recordItems!!) {
                if (item.tofLog_rear.isNullOrEmpty()) {
                    tofLogRightData?.add("")
                } else {
                    tofLogRightData?.add(item.tofLog_rear)
                }
            }

            tofLogTopData = mutableListOf() //上
            for (item in recordItems!!) {
                if (item.tofLog_top.isNullOrEmpty()) {
                    tofLogTopData?.add("")
                } else {
                    tofLogTopData?.add(item.tofLog_top)
                }
            }

            realTimeITData = mutableListOf()
            for (item in recordItems!!) {
                realTimeITData?.add(item.realTimeIT.toString())
            }

            realTimeRUSBData = mutableListOf()
            for (item in recordItems!!) {
                realTimeRUSBData?.add(item.realTimeRUSB.toString())
            }

            has4GData = mutableListOf()
            for (item in recordItems!!) {
                // Any value other than 1, including 0, shows the none label.
                if (item.has4G == 1) {
                    has4GData?.add(getString(R.string.flylog_have))
                } else {
                    has4GData?.add(getString(R.string.flylog_none))
                }
            }

            use4GData = mutableListOf()
            for (item in recordItems!!) {
                if (item.use4G == 1) {
                    use4GData?.add(getString(R.string.setting_yes))
                } else {
                    use4GData?.add(getString(R.string.setting_no))
                }
            }

            signal4GData = mutableListOf()
            for (item in recordItems!!) {
                signal4GData?.add(item.signal4G.toString())
            }

            phoneSignal4GData = mutableListOf()
            for (item in recordItems!!) {
                phoneSignal4GData?.add(item.phoneSignal4G.toString())
            }

            typeUse4GData = mutableListOf()
            for (item in recordItems!!) {
                // Compares against the stream constants' values; an unrecognised code is stored as
                // an empty string, not as the raw number.
                if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OFF.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_close))
                } else if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_AUTO.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_auto))
                } else if (item.typeUse4G == H517Constant.SET_STREAM_ON_OFF.MAV_SET_STREAM_OPEN.getValue()) {
                    typeUse4GData?.add(getString(R.string.agora_4g_open))
                } else {
                    typeUse4GData?.add("")
                }
            }

            bitrate4GData = mutableListOf()
            for (item in recordItems!!) {
                bitrate4GData?.add(item.bitrate4G.toString())
            }

            exhaustionModeData = mutableListOf()
            for (item in recordItems!!){
                exhaustionModeData?.add(item.exhaustionMode.toString())
            }

            airLockData = mutableListOf()
            for (item in recordItems!!){
                airLockData?.add(item.airLock.toString())
            }

            movingTakeOffData = mutableListOf()
            for (item in recordItems!!){
                movingTakeOffData?.add(item.movingTakeOff.toString())
            }

            beginnerModeData = mutableListOf()
            for (item in recordItems!!){
                beginnerModeData?.add(item.beginnerMode.toString())
            }

            disconnectionBehaviorData = mutableListOf()
            for (item in recordItems!!){
                disconnectionBehaviorData?.add(item.disconnectionBehaviorType.toString())
            }

            morotStr = mutableListOf()
            for (item in recordItems!!) {
                var morotReason = ""
                // Only the codes "3", "4" and "5" map to text; every other code, including null,
                // leaves morotReason as "", so each sample still adds one entry.
                when (item.stMotor) {
                    "3" -> {
                        morotReason = getString(R.string.alretra_501_waypoint_stop)
                    }
                    "4" -> {
                        morotReason = getString(R.string.flight_turn)
                    }
                    "5" -> {
                        morotReason = getString(R.string.h501m_idling)
                    }
                }
                morotStr?.add("${morotReason}")
            }

            //电池状态
            dealBatterStatus()

            airStatus = mutableListOf()
            for (item in recordItems!!) {
                // moFly is stored as-is for every sample.
                airStatus!!.add(item.moFly)
            }

            batEStatus = mutableListOf()
            for (item in recordItems!!){
                batEStatus!!.add(item.batEStatus.toString())
            }

            sensorStatus = mutableListOf()
            for (item in recordItems!!){
                // Keeps only the first field of sens_FHC, and samples with an empty string are
                // skipped.
                if (!TextUtils.isEmpty(item.sens_FHC)){
                    sensorStatus!!.add(item.sens_FHC.split(",")[0])
                }
            }

            //运台状态
            dealYuntaiStatu()

            ciChangLoad = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.magMsg)){
                    // The fourth magMsg field; a non-empty magMsg with fewer than four fields
                    // throws here.
                    ciChangLoad!!.add(item.magMsg.split(",")[3])
                }
            }
            morotA = mutableListOf()
            for (item in recordItems!!) {
                // motorValue holds four comma-separated values, one per motor, split into morotA
                // to morotD; each needs at least four fields.
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotA!!.add(item.motorValue.split(",")[0])
                }
            }
            morotB = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotB!!.add(item.motorValue.split(",")[1])
                }
            }
            morotC = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotC!!.add(item.motorValue.split(",")[2])
                }
            }
            morotD = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.motorValue)){
                    morotD!!.add(item.motorValue.split(",")[3])
                }
            }

            //遥控器信道扫描
            rFreband = mutableListOf()
            for (item in recordItems!!) {
                val freband = item.rFreband
                // Two known band codes get readable labels; any other value is shown as its raw
                // number text.
                if (freband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_3G.value) {
                    rFreband!!.add("2.3G")
                } else if (freband == Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_2_4G.value) {
                    rFreband!!.add("2.4G")
                } else {
                    rFreband!!.add(item.rFreband.toString())
                }
            }

            //开始处理遥控器信道扫描数据
            rMCSValueList = mutableListOf()
            for (item in recordItems!!) {
                // String templates turn each numeric value into text, so null would appear as
                // "null".
                rMCSValueList!!.add("${item.rMCSValue}")
            }
            pMCSValueList = mutableListOf()
            for (item in recordItems!!) {
                pMCSValueList!!.add("${item.pMCSValue}")
            }
            snrValueList = mutableListOf()
            for (item in recordItems!!) {
                snrValueList!!.add("${item.snrValue}")
            }
            skySnrList = mutableListOf()
            for (item in recordItems!!) {
                skySnrList!!.add("${item.skySnr}")
            }

            KXWMCSList = mutableListOf()
            for (item in recordItems!!) {
                KXWMCSList!!.add("${item.kXWMCS}")
            }

            batSNList = mutableListOf()
            for (item in recordItems!!) {
                // Samples with no battery serial are skipped, so this list only has entries where
                // batSN is present.
                if (!TextUtils.isEmpty(item.batSN)){
                    batSNList!!.add(item.batSN)
                }
            }

            icmpNetWorkList = mutableListOf()
            for (item in recordItems!!) {
                icmpNetWorkList!!.add(item.icmpNetWork.toString())
            }

            abnormalPowerList = mutableListOf()
            for (item in recordItems!!) {
                // Maps the boolean to localized yes/no text, with one entry for every sample.
                if (item.isAbnormalPower){
                    abnormalPowerList!!.add(getString(R.string.setting_yes))
                }else{
                    abnormalPowerList!!.add(getString(R.string.setting_no))
                }
            }

            rMCSClassList = mutableListOf()
            for (item in recordItems!!) {
                rMCSClassList!!.add("${item.rMCSClass}")
            }
            pMCSClassList = mutableListOf()
            for (item in recordItems!!) {
                pMCSClassList!!.add("${item.pMCSClass}")
            }

            batPowerList = mutableListOf()
            for (item in recordItems!!) {
                batPowerList!!.add("" + item.bat_power)
            }

            batCapacity = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.batCapacity)){
                    batCapacity!!.add(item.batCapacity)
                }
            }

            //返航高度
            returnHeight = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.returnHeight)){
                    returnHeight!!.add(item.returnHeight)
                }
            }

            //补光灯
            fillLightSet = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.fillLightSet)){
                    fillLightSet!!.add(item.fillLightSet)
                }
            }

            //温度档
            airTemplates = mutableListOf()
            for (item in recordItems!!) {
                // The concatenation is never empty, even for a null value (it gives "null"), so
                // every sample adds an entry and this list stays aligned.
                if (!TextUtils.isEmpty("" + item.planetemprate)) {
                    airTemplates!!.add("" + item.planetemprate)
                }
            }

            //避障设置
            avoidanceSet = mutableListOf()
            for (item in recordItems!!) {
                // The settings lists below keep only samples where the string is non-empty, so
                // their lengths can differ from recordItems.
                if (!TextUtils.isEmpty(item.avoidanceSet)) {
                    avoidanceSet!!.add(item.avoidanceSet)
                }
            }

            //抗风
            antiWindSet = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.antiWind)) {
                    antiWindSet!!.add(item.antiWind)
                }
            }

            //避障距离
            binbot_dis = mutableListOf()
            for (item in recordItems!!) {
                if (!TextUtils.isEmpty(item.binbot_dis)) {
                    binbot_dis!!.add(item.binbot_dis)
                }
            }

            volDiffDtStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.volDiffDt)){
                    volDiffDtStatus!!.add(item.volDiffDt)
                }
            }

            batErrorCntStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.batErrorCnt)){
                    batErrorCntStatus!!.add(item.batErrorCnt)
                }
            }

            accZStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.accZ)){
                    accZStatus!!.add(item.accZ)
                }
            }

            pyhagorous3_ACCStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.pyhagorous3_ACC)){
                    pyhagorous3_ACCStatus!!.add(item.pyhagorous3_ACC)
                }
            }

            pyhagorous3_GYROStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.pyhagorous3_GYRO)){
                    pyhagorous3_GYROStatus!!.add(item.pyhagorous3_GYRO)
                }
            }

            optFlowEnabledStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.optFlowEnabled)){
                    optFlowEnabledStatus!!.add(item.optFlowEnabled)
                }
            }

            imuSensorErrorStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.imuSensorError)){
                    imuSensorErrorStatus!!.add(item.imuSensorError)
                }
            }

            gpsPositionStatus = mutableListOf()
            for (item in recordItems!!){
                if (!TextUtils.isEmpty(item.gpsPositionStatus)){
                    gpsPositionStatus!!.add(item.gpsPositionStatus)
                }
            }



            /*---------------------------版本信息----------------------------*/
            val airVersion: String = EXOUtils.getEXOVersionsName(recordHead!!.verFC)
            val airAICloudVersion: String = EXOUtils.getEXOVersionsName(recordHead!!.verG)

            //图传遥控
            tuchuanVersion()

            //飞控
            findViewById<AppCompatTextView>(R.id.airAutopilotVerText).text = "" + airVersion
            // The safe call lets a layout without this view skip it instead of failing.
            findViewById<TextView>(R.id.user_look_version)?.text = airVersion
            findViewById<AppCompatTextView>(R.id.airYunTaiVerText).text = "" + airAICloudVersion
            //图传
            findViewById<AppCompatTextView>(R.id.airPictureVerText).text = "" + EXOUtils.getEXOVersionsName(pictureVer)
            //RW
            findViewById<AppCompatTextView>(R.id.RWVersionKt).text = AirName.optGetSoftwareVer(RWVersion)
            //RS
            findViewById<AppCompatTextView>(R.id.RSVersionKt).text = AirName.optGetRemotoStickVer(RSVersion)
            //1002RW
            findViewById<AppCompatTextView>(R.id.rw1002Version).text = "" + RW1002Version
            //1002PW
            findViewById<AppCompatTextView>(R.id.pw1002Version).text = "" + PW1002Version
            //TOF
            findViewById<AppCompatTextView>(R.id.tofVersionKt).text = "" + EXOUtils.getEXOVersionsName(tofVersion)
            //远端
            findViewById<AppCompatTextView>(R.id.airRemoteVersionKt).text = "" + EXOUtils.getEXOVersionsName(airRemoteVersion)

            //手机账号
            if(isStringNull(recordHead!!.userEmail)){
                findViewById<AppCompatTextView>(R.id.tvUserEmail).text = recordHead!!.userEmail
            }else{
                //Null
                findViewById<AppCompatTextView>(R.id.tvUserEmail).text = ""
                //次手机
                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)?.text = getString(R.string.unknown)
            }

            //SN号
            if(isStringNull(recordHead?.SN)){
                findViewById<AppCompatTextView>(R.id.snText).text = recordHead?.SN
                // The !! on SN relies on the isStringNull check above; the same serial is then
                // used to look up the activation email and the last login time.
                getActionEmail(recordHead?.SN!!)

                //去查询最近登录时间
                getLastTimeMsg(recordHead?.SN!!)

            }else{
                //次手机
                findViewById<AppCompatTextView>(R.id.tvIsSecondPhone)?.text = getString(R.string.unknown)
            }

            //远端SN
            if (isStringNull(recordHead?.remoteSn)) {
                // The remote serial is shown only when the check passes; otherwise the view keeps
                // its previous text.
                findViewById<AppCompatTextView>(R.id.remoteSnText).text = recordHead?.remoteSn
            }

            //使用非原装充电器的状态
            findViewById<AppCompatTextView>(R.id.useOriginalChargerText).text = getStateString(recordHead?.useOriginalCharger!!.toString())

            //使用非原装充电器的次数
            mVDBind?.useNonOriginalChargerTimesText?.text = "${recordHead?.useNonOriginalChargerTimes}"

            LogX.e("pictureVer=${pictureVer}")
            // Runs after every per-sample list is built, since it displays data derived from them.
            showFallData()

            // Map, summary and seek-bar setup run only when there is at least one sample; an empty
            // list still builds every list above as empty.
            if (!recordItems.isNullOrEmpty()) {
                //设置行政区域
                var city = recordFoot!!.city
                //起点经纬度
                gstartLatLng = RecordUtil.getGoogleStartEndN0LatLng(recordItems!!)
                //通过获取到的起始经纬度， 将经纬度转为国内坐标
                gstartLatLng =
                    LatLng(Utils.sub(gstartLatLng!!.latitude, lagDiff).toDouble(), Utils.sub(gstartLatLng!!.longitude, lngDiff).toDouble())
                //刷新数据库中的地址
                app!!.mTrackUtil.updataCityName(gstartLatLng!!.latitude, gstartLatLng!!.longitude, mRecordItemId, city)
                // Draws the start marker and the offset track in the polyline prepared by
                // gInitpolyline.
                gAddOriginTrace(gstartLatLng, gallAirLatLng)
                if(null != gstartLatLng) {
                    // Camera moves to the start point at zoom 18 with no tilt and no bearing; if
                    // the map is not ready yet, it stays where it is.
                    if (gMap != null) {
                        val currentPoint = LatLng(gstartLatLng?.latitude!!, gstartLatLng?.longitude!!)
                        gMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(currentPoint, 18F, 0F, 0F)))
                    }
                }


                // Looks up an icon name from the header plane type; the lookup can give null when
                // the type is not in CODE2PLANE, and the result goes straight to optAirRecordIcon.
                var airIconName = AirType.CODE2PLANE[recordHead!!.planeType]
                val ivIcon = findViewById<ImageView>(R.id.recordShowPic)
                AirImage.optAirRecordIcon(
                    this,
                    airIconName,
                    ivIcon
                )


                //创建时间
                findViewById<TextView>(R.id.recordShowDate).text = recordDate

                //地址,使用国内轨迹地址
                findViewById<TextView>(R.id.recordShowAddress).text = recordFoot!!.city

                //总距离
                findViewById<AppCompatTextView>(R.id.recordShowAllDis).text = format1dian(dealH117MDis(recordFoot!!.sumDis)) + "m"
                format2dian(dealH117MDis(recordFoot!!.sumDis))

                //总时间
                findViewById<AppCompatTextView>(R.id.recordShowAllTime).text = RecordUtil.formatSecond((gallAirLatLng!!.size - 1) / 2)
                // The seek range 0 to size - 1 lets each progress value index one track point
                // directly.
                findViewById<SeekBar>(R.id.recordShowSeekBar).max = gallAirLatLng!!.size - 1
                findViewById<SeekBar>(R.id.recordShowSeekBar).progress = 0
                //当前距离
                findViewById<TextView>(R.id.recordShowDis).text = "0m"
                //当前速度
                findViewById<TextView>(R.id.recordShowSpeed).text = "0.0 m/s"

                //时间显示
                showItemDate(0,false)

            }
        } else {
            // Reached when recordItems is null; no views or map content are updated.
            Log.i("MY", "mRecord == null")
        }
    }
}
