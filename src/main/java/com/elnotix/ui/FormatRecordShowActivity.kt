/*
 * Declares the state of a screen that shows a recorded flight log on a Google map and replays it.
 * The class is an Android activity built on CommActivity that also acts as the map's
 * OnMapReadyCallback, as a LocationSource with its change listener, as a Play Services
 * LocationListener, as a view click and long-click listener, and as the share callback of
 * FileRecordShareFragment. Most of the record is held as parallel nullable lists, one list per
 * logged quantity. Next to them sit four replay timers, each with its own listener and frame
 * counter. No list is filled in where it is declared, so each stays null until assigned, and code
 * reading them has to handle null.
 */
package com.elnotix.ui

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.activities.home.CommActivity
import com.alretra.drone.databinding.LayoutTestShowViewBinding
import com.alretra.drone.h517A.view.setting.adapter.SpinerPopWindow
import com.elnotix.bean.LeftXYValue
import com.elnotix.bean.Log4GInfoBean
import com.elnotix.bean.RecordFlightAttitude
import com.elnotix.bean.RecordFoot
import com.elnotix.bean.RecordHead
import com.elnotix.bean.RecordItem
import com.elnotix.bean.RecordMotorValue
import com.elnotix.bean.RightXYValue
import com.elnotix.bean.UserBehaviorSpinerData
import com.elnotix.db.DBRecord
import com.elnotix.util.Log4GRePlayDelayTimer
import com.elnotix.util.RePlayDelayTimer
import com.elnotix.util.TraceRePlayTimer
import com.elnotix.widget.SpinerPopWindow4UserBehavior
import java.io.File
import java.util.concurrent.ExecutorService

/**
 * One instance fills every listener role here. Clicks from any view registered with it therefore
 * reach the same onClick and onLongClick, which can only tell the views apart by the View argument
 * they receive.
 */
class FormatRecordShowActivity : CommActivity(), LocationSource.OnLocationChangedListener, LocationSource, LocationListener, FileRecordShareFragment.OnShareTool, OnMapReadyCallback, View.OnClickListener, View.OnLongClickListener {
    /**
     * Being lateinit, the binding has no default. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, so it has to be set before any view is reached through
     * it.
     */
    private lateinit var mVDBind: LayoutTestShowViewBinding
    /**
     * This lateinit executor follows the same rule as the binding: it must be assigned before the
     * first task is submitted to it.
     */
    private lateinit var mThreadPool: ExecutorService
    private var GpsInterfs: List<Int>? = null
    private var progressBar1: ProgressBar? = null
    /**
     * These three flags start false and keep that value until code assigns them.
     */
    private var startOrStopProgress = false
    private var isTestPhone = false
    private var isOldRecord = false
    private var alretraProgressBarLeftUp: ProgressBar? = null
    private var alretraProgressBarLeftBottom: ProgressBar? = null
    private var alretraProgressBarLeftleft: ProgressBar? = null
    private var alretraProgressBarLeftright: ProgressBar? = null
    private var alretraProgressBarRightUp: ProgressBar? = null
    private var alretraProgressBarRightBottom: ProgressBar? = null
    private var alretraProgressBarRightleft: ProgressBar? = null
    private var alretraProgressBarRightright: ProgressBar? = null
    private var app: AlretraDroneApplication? = null
    private var isDebug = false
    private var mSpinerPopWindow: SpinerPopWindow<String>? = null
    private var gMap: GoogleMap? = null
    /**
     * The home points and the alternate home points are kept in two separate list fields.
     */
    private var homeLatLng: MutableList<LatLng>? = null
    private var alternhomeLatLng: MutableList<LatLng>? = null
    private var gUiSettings: UiSettings? = null
    private var savedInstanceState: Bundle? = null

    /**
     * This is a per-instance private val, not a const in the companion, so each activity object
     * carries its own copy of the value.
     */
    private val AMAP_LOADED = 0

    //地图上要绘制的点
    private var gallAirLatLng: MutableList<LatLng>? = null
    /**
     * This list is a separate field from gallAirLatLng, so assigning one does not change which
     * list the other refers to.
     */
    private var gallAirLatLng_really: MutableList<LatLng>? = null
    private var allJoystickLatLng: MutableList<LatLng>? = null
    private var gstartLatLng: LatLng? = null //起始位置
    //飞行距离
    private var allDistance: MutableList<String>? = null
    //飞行高度
    private var allHeight: MutableList<String>? = null
    //飞行速度
    private var allSpeed: MutableList<String>? = null
    //rssi
    private var allWifiSignal: MutableList<String>? = null

    //航向
    private var allRotate: MutableList<String>? = null
    //高清信号
    private var allHdSignal: MutableList<String>? = null
    //gps搜索颗数
    private var allGPSNumber: MutableList<String>? = null
    private var allBattery: MutableList<String>? = null
    private var allLeftXY: MutableList<LeftXYValue>? = null
    private var allRightXY: MutableList<RightXYValue>? = null
    //卫星信号量
    private var snrValueList: MutableList<String>? = null
    /**
     * Timestamps are held as strings, so any ordering or arithmetic on them needs parsing first.
     */
    private var timeStamps: MutableList<String>? = null

    /**
     * The p and r MCS value lists below are declared in pairs with matching class lists.
     */
    private var pMCSValueList: MutableList<String>? = null
    private var rMCSValueList: MutableList<String>? = null

    private var pMCSClassList: MutableList<String>? = null
    private var rMCSClassList: MutableList<String>? = null

    //gps 轨迹
    private var gPolyoptions: PolylineOptions? = null
    /**
     * The replayed track and the original track are held as two separate Polyline references, so
     * each can be updated or removed on its own.
     */
    private var gPolyline: Polyline? = null
    private var gOriginPolyline: Polyline? = null
    /**
     * Four timers drive replay on their own: the track, 4G info, flight attitude and motor values.
     * Each is paired with its own frame counter below.
     */
    private var mRePlay: TraceRePlayTimer? = null
    private var mRePlayLog4GInfo: Log4GRePlayDelayTimer? = null
    private var mRePlayFlightAttitude: RePlayDelayTimer? = null
    private var mRePlayMotorValue: RePlayDelayTimer? = null
    /**
     * Each frame counter starts at 0 and belongs to one timer, so the four streams can sit at
     * different positions.
     */
    private var playingFrames = 0
    private var playingFramesLog4G = 0
    private var playingFramesFlightAttitude = 0
    private var playingFramesMotorValue = 0
    /**
     * This is a Boolean companion flag to playingFramesLog4G, starting false.
     */
    private var playingFramesLog4GTemp: Boolean = false
    private var lineColor = 0

    /**
     * Markers returned by the map stay drawn until Marker.remove is called on them. Dropping these
     * references alone does not clear them from the map.
     */
    private var gHomeMarker: Marker? = null //home 点
    private var gOriginStartMarker //原始数据 起始点
            : Marker? = null
    private var gOriginRoleMarker: Marker? = null
    private var gOriginAlternMarker: Marker? = null
    private var gOriginPhoneMarker: Marker? = null
    /**
     * The GoogleMap from this fragment arrives asynchronously through onMapReady, which this class
     * implements. gMap can therefore be null until that callback has run.
     */
    private var recordGoogleShowMap: SupportMapFragment? = null
    private var dbhelper: DBRecord? = null
    /**
     * This size is an Int kept apart from the list it describes, so the two can drift if only one
     * is updated.
     */
    private var mRecordListSize = 0
    /**
     * The element type is Any, so entries need an is check or a cast before their fields can be
     * read.
     */
    private var recordlist: MutableList<Any>? = null
    private var recordItems: List<RecordItem>? = null
    /**
     * The head and foot records are held as single objects, next to the list of RecordItem
     * entries.
     */
    private var recordHead: RecordHead? = null
    private var recordFoot: RecordFoot? = null
    private var fg: Fragment? = null
    private var recordShareFragment: FileRecordShareFragment? = null
    private var recordFile: File? = null
    /**
     * This is an Int that starts at 0 until an action is stored in it.
     */
    private var preAction = 0
    private var sensorStatus: MutableList<String>? = null //IMU工作状态
    private var imuSensorErrorStatus: MutableList<String>? = null //IMU传感器错误状态
    /**
     * These two fields are typed as java.util.ArrayList rather than MutableList, so only an
     * ArrayList can be assigned to them.
     */
    private var sns: java.util.ArrayList<String>? = null //飞机序列号
    private var mFileRecordAbnormal: java.util.ArrayList<Any>? = null

    /**
     * Both differences are Doubles that start at 0.0, so adding them before any assignment leaves
     * a coordinate unchanged.
     */
    private var lagDiff = 0.0
    private var lngDiff = 0.0
    private var batteryStatus: MutableList<String>? = null
    private var gpsStatus: MutableList<String>? = null
    private var rmtBattery: MutableList<String>? = null
    private var skySnrList: MutableList<String>? = null //飞机卫星信噪比数据
    private var batEStatus: MutableList<String>? = null

    //--------flightAttitude----------
    private var recordFlightAttitude: List<RecordFlightAttitude>? = null

    //----------motorValue-------------
    private var recordMotorValue: List<RecordMotorValue>? = null

    //-----------log4GInfo--------------
    private var recordLog4GInfo: List<Log4GInfoBean>? = null
    /**
     * This flag starts false.
     */
    private var isStop = false
    /**
     * Like the serial numbers, these three time lists are typed as java.util.ArrayList, one for
     * each of the three delayed replay streams.
     */
    private var dtimesMotorValue: java.util.ArrayList<String>? = null
    private var dtimesLog4GInfo: java.util.ArrayList<String>? = null
    private var dtimesFlightAttitude: java.util.ArrayList<String>? = null
    private var yuntaiStatusList: MutableList<String>? = null
    private var volDiffDtStatus: MutableList<String>? = null
    private var batErrorCntStatus: MutableList<String>? = null
    private var accZStatus: MutableList<String>? = null
    private var pyhagorous3_ACCStatus: MutableList<String>? = null
    private var pyhagorous3_GYROStatus: MutableList<String>? = null
    private var optFlowEnabledStatus: MutableList<String>? = null
    private var gpsPositionStatus: MutableList<String>? = null
    private var voltages: MutableList<String>? = null
    private var altitudeLocals: MutableList<String>? = null //当前位置的大概海拔
    /**
     * The playback width of 7 is larger than the track width of 4. A line drawn with it is
     * therefore wider than the full track.
     */
    private val LINE_WIDTH = 4 //轨迹的宽度
    private val LINE_PLAYER_WIDTH = 7 //轨迹播放的宽度
    /**
     * This flag starts false.
     */
    private var firstInit = false
    /**
     * The user behaviour popup and the data list it shows are kept as separate fields, typed to
     * UserBehaviorSpinerData.
     */
    private var userBehaviorSpinnersPopWindow: SpinerPopWindow4UserBehavior<UserBehaviorSpinerData>? = null
    private var userBehaviorParameterList: MutableList<UserBehaviorSpinerData>? = null
    private var itemClickListener: ItemClickListener? = null
    /**
     * This time starts at 0L until a spinner click stores a value.
     */
    private var clickUserBehaviorSpinnersTime: Long = 0
    /**
     * Both pairs of coordinates start at 0. One pair is for the user behaviour spinner and one is
     * general.
     */
    private var lastUserBehaviorSpinnersX = 0
    private var lastUserBehaviorSpinnersY = 0
    private var lastX: Int = 0
    private var lastY: Int = 0
    /**
     * This listener is a val created once when the activity object is built, so every seek bar
     * given this field shares the same instance.
     */
    private val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = OnSeekBarChangeListener()
    /**
     * Each listener field is typed to the nested interface of its own timer class. A listener for
     * one timer type cannot be assigned to another timer's field.
     */
    private var traceRePlayListener: TraceRePlayTimer.TraceRePlayListener? = null
    private var traceRePlayFlightAttitudeListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayMotorValueListener: RePlayDelayTimer.TraceRePlayListener? = null
    private var traceRePlayLog4GListener: Log4GRePlayDelayTimer.TraceRePlayListener? = null
    /**
     * The Runnable is nullable and starts unset, while its handler is created with the activity.
     */
    private var showWDialogRunnable: Runnable? = null
    /**
     * Both handlers are vals created during construction, so they exist before onCreate runs.
     */
    private val showWDialogHandler = ShowWDialogHandler()
    private val handler = HandlerListener()

    /**
     * The angle is a Float and starts at 0f.
     */
    private var rotateAngle = 0f
    private var tofStatus: MutableList<String>? = null
    private var tofbottooms: MutableList<String>? = null
    private var tofReflection: MutableList<String>? = null
    private var glStatus: MutableList<String>? = null
    private var glQualitys: MutableList<String>? = null
    private var batteryUseTimes: MutableList<String>? = null
    private var usbConStatus: MutableList<String>? = null

    /**
     * This list is declared on its own, between the TOF and GL fields and the battery group.
     */
    private var errorGim: MutableList<String>? = null

    private var batteryV: MutableList<String>? = null
    private var airMac: MutableList<String>? = null
    private var returnHeight: MutableList<String>? = null
    private var returnBackClose: MutableList<String>? = null
    private var batteryType: MutableList<String>? = null
    private var fkFiremwareV: MutableList<String>? = null
    private var imTemperature: MutableList<String>? = null
    private var batteryCo: MutableList<String>? = null
    private var aspTimeDatas: MutableList<String>? = null
    private var FPVRateDatas: MutableList<String>? = null
    private var bigIntervalNumDatas: MutableList<String>? = null
    /**
     * The rid fields below mix Int lists with String lists. The Int lists hold numeric values
     * directly, while the String lists need parsing before any comparison.
     */
    private var rid_installedDatas: MutableList<Int>? = null
    private var rid_openDatas: MutableList<Int>? = null
    private var rid_checkedDatas: MutableList<Int>? = null
    private var rid_reginIDDatas: MutableList<Int>? = null
    private var brid_localReginIDDatas: MutableList<Int>? = null
    private var rid_modelNameDatas: MutableList<String>? = null
    private var rid_verDatas: MutableList<String>? = null
    private var rid_snDatas: MutableList<String>? = null
    private var rid_opeIdDatas: MutableList<String>? = null
    private var rid_errorDatas: MutableList<Int>? = null
    private var rid_stateDatas: MutableList<Int>? = null
    private var rid_gpsDatas: MutableList<Int>? = null
    private var rid_statusDatas: MutableList<Int>? = null
    private var isUSBConnects: MutableList<String>? = null
    /**
     * This is one String for the whole record, not a per-sample list.
     */
    private var pictureVer: String? = null
    private var uRockType: MutableList<String>? = null
    private var isHeadMode: MutableList<String>? = null
    private var powAct: MutableList<String>? = null
    private var batteryFunction: MutableList<String>? = null
    private var isBatteryXundian: MutableList<String>? = null
    private var isBatteryOld: MutableList<String>? = null
    private var isOld: MutableList<String>? = null
    private var xudiancount: MutableList<String>? = null
    private var haodianfastcount: MutableList<String>? = null
    private var guofangCount: MutableList<String>? = null
    private var strongWind: MutableList<String>? = null //强风
    private var volMathchMax: MutableList<String>? = null //电压最大差
    private var volMathchBigger: MutableList<String>? = null //电压差过大
    private var sensors_present: MutableList<String>? = null
    private var sensors_health: MutableList<String>? = null
    private var errors_count1: MutableList<String>? = null
    private var errors_count2: MutableList<String>? = null
    private var flyTime: MutableList<String>? = null
    private var batteryNoReady: MutableList<String>? = null
    private var batteryRemain: MutableList<String>? = null
    private var batSNList: MutableList<String>? = null
    /**
     * User actions are held as strings, one list for the record.
     */
    private var userActions: MutableList<String>? = null
    private var remoteType: MutableList<String>? = null
    private var isOVerchange: MutableList<String>? = null
    private var fAvoidanceData: MutableList<String>? = null //前避障
    private var bAvoidanceData: MutableList<String>? = null //后避障
    private var leftAvoData: MutableList<String>? = null //左避障
    private var rightAvoData: MutableList<String>? = null //右避障
    private var topAvoData: MutableList<String>? = null //上避障
    private var bootomAvoData: MutableList<String>? = null //下视
    private var tofLogForwardData: MutableList<String>? = null ////前视 tof
    private var tofLogRearData: MutableList<String>? = null ////后视 tof
    private var tofLogLeftData: MutableList<String>? = null ////左视 tof
    private var tofLogRightData: MutableList<String>? = null ////右视 tof
    private var tofLogTopData: MutableList<String>? = null ////上视 tof
    private var realTimeITData: MutableList<String>? = null
    private var realTimeRUSBData: MutableList<String>? = null
    private var has4GData: MutableList<String>? = null
    private var use4GData: MutableList<String>? = null
    private var signal4GData: MutableList<String>? = null
    private var phoneSignal4GData: MutableList<String>? = null ////手机4G rssi
    private var typeUse4GData: MutableList<String>? = null ////4G的平台
    private var bitrate4GData: MutableList<String>? = null ////4G 下行码率
    private var exhaustionModeData: MutableList<String>? = null ////耗循环模式
    private var airLockData: MutableList<String>? = null ////飞行锁定
    private var movingTakeOffData: MutableList<String>? = null ////运动起飞
    private var beginnerModeData: MutableList<String>? = null ////新手模式
    private var disconnectionBehaviorData: MutableList<String>? = null ////断连动作
    /**
     * The version fields are single nullable Strings, one value per record rather than one per
     * sample.
     */
    private var airRemoteVersion: String? = null ////遥控器版本
    private var tofVersion: String? = null ////Tof 版本
    private var RSVersion: String? = null
    private var RWVersion: String? = null
    private var RW1002Version: String? = null
    private var PW1002Version: String? = null

    /**
     * Model info and the fall strings are single nullable values that start null.
     */
    private var modelInfo: String? = null
    private var fallHisStr: String? = null
    private var currentFallDataStr: String? = null
    private var fkFlyLog: MutableList<String>? = null
    private var fkFlyLog2: MutableList<String>? = null
    private var batteryLongUnUsed: MutableList<String>? = null
    /**
     * The BSSID field is one String for the record, while pitch, roll and yaw below are per-sample
     * lists.
     */
    private var airBssids: String? = null
    private var airPitch: MutableList<String>? = null
    private var airRoll: MutableList<String>? = null
    private var airYaw: MutableList<String>? = null
    private var binbot_dis: MutableList<String>? = null
    private var airStatus: MutableList<String>? = null
    private var flyLineDis: MutableList<String>? = null
    /**
     * The flight number and air type are single Strings that start null.
     */
    private var flyNumber: String? = null
    private var airType: String? = null

    /** 记录是否显示地图类型  true 显示google 地图，false 显示百度地图  */
    private var showMapType = true
    /**
     * mapType is a nullable String kept next to the Boolean showMapType. The two are separate
     * fields, so setting one does not set the other.
     */
    private var mapType: String? = null
    private var avoidanceSet: MutableList<String>? = null

    /**
     * The takeoff serial number is a single String, unlike the per-sample lists around it.
     */
    private var flySerialNumbers: String? = null //起飞序列号
    private var rFreband: MutableList<String>? = null // 射频频带
    private var airTemplates: MutableList<String>? = null

    /**
     * The AGC values are kept as strings, like the battery capacity and power lists that follow.
     */
    private var agcValue0Str: MutableList<String>? = null
    private var batCapacity: MutableList<String>? = null
    private var batPowerList: MutableList<String>? = null

    /**
     * This combined motor list is declared beside the four morotA to morotD lists further down.
     */
    private var morotStr: MutableList<String>? = null
    private var abnormalPowerList: MutableList<String>? = null
    private var fillLightSet: MutableList<String>? = null //补光灯
    private var antiWindSet: MutableList<String>? = null //抗风环境选择
    private var parameterList: MutableList<String>? = null
    /**
     * The fall info is a single nullable String.
     */
    private var fallInfo: String? = null

    //磁场数据
    private var ciChangLoad: MutableList<String>? = null
    /**
     * The three axis lists and the load list are separate fields, so a reading at one index is
     * split across four lists.
     */
    private var ciChangX: MutableList<String>? = null
    private var ciChangY: MutableList<String>? = null
    private var ciChangZ: MutableList<String>? = null

    /**
     * The ICMP network entries are held as strings.
     */
    private var icmpNetWorkList: MutableList<String>? = null
    /**
     * The Map type is read-only, so entries cannot be added or removed through this field; a new
     * map has to be assigned to change it.
     */
    private var idIndexMap: Map<Int, Int>? = null

    /**
     * The four motor lists are separate fields, each starting null until it is filled.
     */
    private var morotA: MutableList<String>? = null
    private var morotB: MutableList<String>? = null
    private var morotC: MutableList<String>? = null
    private var morotD: MutableList<String>? = null
    /**
     * The record date is held as one String for the whole record.
     */
    private var recordDate: String? = null

    /**
     * This item id starts at 0 until a record item is chosen.
     */
    private var mRecordItemId = 0

    /**
     * These MCS entries are held as strings in a nullable list.
     */
    private var KXWMCSList: MutableList<String>? = null

    companion object {

        @JvmField
        var mRecordPosition = 0

    }
}
