/*
 * Presenter for the flight screen. It turns UI actions into commands on the drone's
 * SendMsgAPIH517A and turns drone events into view updates. Most flight-mode actions go through
 * modeCmd, which sends a mode code, an ACTION_* code and up to four float parameters. Each
 * incoming event goes first to view.onDroneViewEvent and then through one when block that reads
 * the presenter's own drone. State kept between calls (waypointHis, the surround settings, the
 * last head, detect and camera reports) decides which view callback an acknowledgement reaches and
 * whether a change is redrawn.
 */
package com.alretra.drone.h717A

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.VibrationEffect
import android.os.Vibrator
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M
import com.alretra.drone.alretraDrone.bean.Common
import com.alretra.drone.alretraDrone.bean.NotifyBean
import com.alretra.drone.alretraDrone.hutils.CommonTools
import com.alretra.drone.alretraDrone.variables.mission.H501MMission
import com.alretra.drone.alretraDrone.variables.mission.H501MMissionItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.H501MSpatialCoordItem
import com.alretra.drone.alretraDrone.variables.mission.waypoints.Waypointh501m
import com.alretra.drone.detectionControl.v2.TargetPositionV2
import com.alretra.drone.h517A.common.H517Constant
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.utils.Constants
import com.alretra.drone.widgets.notice.AnimMessage
import com.briverel.hubsanlib.commonutils.LogX
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.bean.DetectStatusBean
import com.bridalor.drone.AlretraDroneInterfaces
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * 飞行界面的 presenter：把界面的操作转成发给飞机的指令（SendMsgAPIH517A），把飞机事件转给界面
 */
class H717APresenter(private val context: Context, private val view: H717AContract.View) :
    H717AContract.Presenter, AlretraDroneInterfaces.OnDroneListener {

    /**
     * The context's application must be AlretraDroneApplication, or construction throws on this
     * cast.
     */
    private val app = context.applicationContext as AlretraDroneApplication
    private val drone: AlretraDrone = app.drone
    /**
     * Shared mission from the application. Waypoint add, delete and upload all read or edit it,
     * and with a null mission items are neither stored nor sent.
     */
    var mission: H501MMission? = app.h501mMission

    /** 竖屏显示 */
    var isVerticalScreen = false
    /** 自动降落进行中 */
    var isAutoParking = false
    /**
     * Written only by setisSendWaypoint. The upload happens inside that call, not later.
     */
    private var isSendWaypoint = false
    /** 航线由航点记录面板上传 / 开始（否则由右侧航线行）：其应答回给该面板 */
    private var waypointHis = false
    /**
     * Default speed for new waypoints and for points without their own speed. setSpeedWaypoint
     * updates it.
     */
    private var waypointSpeed = 5f
    private var followType = 0
    private var surroundType = 0
    private var surroundSpeed = 3f
    /**
     * Radius sent by startSurround. Each ALRETRA_AIR_GPS event overwrites it with the drone's
     * distance from the phone, truncated (12.7 m gives 12), and setSurroundRadio overwrites it
     * with the chosen value.
     */
    private var surroundRadio = 10
    /**
     * Surround centre, set from a map tap through addFocus or setSurroundMapPoint. Both values
     * stay 0 until then and are sent as they are.
     */
    private var surroundLat = 0f
    private var surroundLon = 0f
    private var showSurroundDialog = false
    private var gFocusMark: Marker? = null
    /**
     * Map bearing from setBearing, passed along with every attitude update.
     */
    private var bearing = 0f
    private var mode = 0
    /**
     * Virtual stick state; the ROCKER tool inverts it.
     */
    private var toggleOpen = false
    private var linePath: List<LatLng>? = null
    private var detectRunning = false
    /**
     * Null until the first heartbeat, so that heartbeat always pushes the head icon.
     */
    private var headMode: Boolean? = null
    /** 延时摄影：拍摄间隔 s（开始时所发），相机上次报的状态与张数/进度；全景拍照：上次报的拍摄中与张数 */
    private var delayCamInterval = 0
    /**
     * Starts at idle, so a first report of idle does not call isDelayCamRUn. It is reset to idle
     * on disconnection.
     */
    private var delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
    /**
     * Last progress text. An update is sent only when a new non-empty text differs from this one.
     */
    private var delayCamShow = ""
    private var panoRunning = false
    private var panoNumble = 0

    init {
        // Registers itself on the view at construction. Event listening starts only in setupView
        // or onResume.
        view.setPresenter(this)
    }

    /** 只在拒绝处读取：不是 GPS 模式时在提示栏说明 */
    override val isGPSMode: Boolean
        get() = drone.airGPS.gpsNumber >= MIN_GPS_NUMBER || refuseTip(com.alretra.drone.R.string.h501m_start_mode_false)

    /**
     * Every non-null event goes to the view's generic handler first. The when block below then
     * handles selected types, reading state from this.drone rather than the drone argument.
     */
    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        if (event != null && drone != null) view.onDroneViewEvent(event, drone, obj)
        // 头部数据：电量、卫星数、速度与高度、距离（离手机）、姿态
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_BATTERY -> view.setBatteryView(this.drone.battery.batteryValue, 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_GPS_NUMBER -> view.setGPSNum(this.drone.airGPS.gpsNumber)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ALTITUDE -> {
                val d = this.drone
                val alt = CommonTools.floatDouble_OnePoint(d.airBaseParameters.altitude)
                view.setSpeakAirhight(CommonTools.floatDouble_OnePoint(d.airBaseParameters.vx.toDouble()), alt)
                val phone = d.locationGPS
                // A phone fix of exactly (0,0) counts as no fix, and the distance shown is 0.
                val dist = if (phone.locationLat == 0.0 && phone.locationLon == 0.0) 0.0 else Constants.getDistance(phone.locationLat, phone.locationLon, d.airGPS.airLat, d.airGPS.airLon)
                view.setHNAValueAlretraHeight(CommonTools.floatDouble_OnePoint(dist), alt)
                // 飞行记录：高度、距离与速度
                app.mTrackUtil.setAirHeight(d.airBaseParameters.altitude)
                app.mTrackUtil.setAirDisSpeed(dist, d.airBaseParameters.vx.toDouble())
            }
            // 连接状态：心跳带飞行模式（电机停转时为地面状态码），101 为断开
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                view.setairConnectionStatusView(connectionStatus())
                // 机头图标跟随飞机的有头(0)/无头(1)
                val head = this.drone.airMode.isHeadMode
                if (head != headMode) view.setHeadModel(if (head) 0 else 1)
                headMode = head
                // 飞机进入 / 离开 detect 模式（21、47）：开始 / 结束图像跟随
                val detect = this.drone.airMode.airCurrentMode.let { it == 21 || it == 47 }
                // Only a change reaches the view, so detectModeRunning fires once on entry and
                // once on exit; the head icon above works the same way.
                if (detect != detectRunning) view.detectModeRunning(detect)
                detectRunning = detect
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                view.setairConnectionStatusView(STATUS_DISCONNECTED)
                // 断开时界面收起了延时摄影与全景：重连后按相机所报重新显示
                delayCamStatus = H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value
                delayCamShow = ""
                panoRunning = false
                panoNumble = 0
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_RECORD -> {
                view.showRecTime(true)
                // obj must be an Int number of seconds: 125 becomes "02:05". Any other type throws
                // ClassCastException.
                val s = obj as Int
                view.setAlretraCameraRecTime(String.format("%02d:%02d", s / 60, s % 60))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_RECORD -> view.showRecTime(false)
            // 相机模式（快门图标、竖屏切换按钮）：1 拍照，2 录像待机，3 录像中；延时 4/5 由面板自己设
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER ->
                view.setCameraType(if (this.drone.hCamera.cameraMode == 0) 1 else if (this.drone.airMode.isRecord) 3 else 2)
            AlretraDroneInterfaces.DroneEventsType.H_DELAY_CAM_STATUS -> cameraStatus() // 相机状态上报完
            // The attitude angles go to the view together with the bearing last set through
            // setBearing.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_ATTITUDE -> this.drone.attitude.let { view.setAttitude(it.roll, it.pitch, it.yaw, bearing) }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HT016_CHANGE_STATE -> view.setRockerData() // 遥控器每条摇杆数据：头部摇杆行
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_GPS -> { // 模式面板：飞机高度、与手机的距离
                val height = this.drone.airBaseParameters.altitude.toFloat()
                val phone = app.localLatLon // 手机未定位 (0,0)：距离记 0
                val dist = if (phone.notifyLat == 0.0 && phone.notifyLon == 0.0) 0.0 else com.alretra.drone.utils.Constants.getDistance(phone.notifyLat, phone.notifyLon,
                    this.drone.airGPS.airLat, this.drone.airGPS.airLon)
                view.setFollowGpsSign(phone.localGPSNumber.toFloat()) // 跟随面板：手机 GPS 星数
                view.setFollowAirHight(height)
                view.setFollowAirDistance(dist)
                view.setSurrowAirHight(height)
                view.setWaypointAirHight(height)
                view.setSrroundAriRadiusData(dist)
                surroundRadio = dist.toInt() // 环绕半径：环绕面板显示的飞机距离
                // 地图：飞机位置与朝向
                view.addMMarkerMap(this.drone.airGPS.airLat, this.drone.airGPS.airLon, this.drone.attitude.yaw.toDouble(), false)
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_4G_HEARTBEAT -> view.onDrone4GHeartbeat(this.drone.air4GData)
            // 面板发来的提示（NotifyBean）：在飞行界面的提示栏显示
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ZINO_TIPS -> (obj as NotifyBean).let { view.commNiticeMessage(it.message ?: "", it.type, it.duration) }
            AlretraDroneInterfaces.DroneEventsType.AGORA_STATE_MESSAGE -> view.agoraStateMessage(obj as Int) // 4G 序列号变了：退出直播并重新取 token
            // 航点上传的应答：回给上传它的面板（航点记录面板 / 右侧航线行）
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SEND_WAYPOINT_SUCCESS, AlretraDroneInterfaces.DroneEventsType.ALRETRA_SEND_WAYPOINT_FAILED ->
                if (waypointHis) view.uploadWaypointHisResult(obj == 0) else view.sendWayPointResult(obj == 0)
            // 模式指令的应答（obj 为结果，0 成功）：回给发出它的面板
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_FOLLOW_MODE, AlretraDroneInterfaces.DroneEventsType.ALRETRA_START_FOLLOW_FALSE -> view.startFollowCallBack(obj == 0)
            // For these acknowledgements obj is the result code. Only 0 counts as success; any
            // other value, or a null obj, is passed as false.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_FOLLOW_MODE, AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_FOLLOW_FAILED -> view.cancelFollowCallBack(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_YES_SURROUND_FLY, AlretraDroneInterfaces.DroneEventsType.ALRETRA_START_SURROUND_FALSE -> view.startSurroundCallBack(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_NO_SURROUND_FLY, AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_SURROUND_FAILED -> view.cancelSurroundCallBack(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SURROUND_SUSPEND -> view.supentCalback(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_SURROUND_RESTART -> view.restartCalback(obj == 0)
            // Only the record panel's start is forwarded. When waypointHis is false, this
            // acknowledgement goes no further here.
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_OPEN_WAYPOINT_SUCCESS, AlretraDroneInterfaces.DroneEventsType.ALRETRA_OPEN_WAYPOINT_FAILED ->
                if (waypointHis) view.startWaypointHisResult(obj == 0) // 右侧航线行的开始：地图自己听 ALRETRA_OPEN_WAYPOINT_SUCCESS
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_WAYPOINT_SUCCESS, AlretraDroneInterfaces.DroneEventsType.ALRETRA_CLOSE_WAYPOINT_FAILED -> view.cancelWayPointCallBack(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_LINE_MODE_ACK -> {
                view.startLineModeResult(obj == 0)
                if (obj == 0) view.closeLineModeTwo() // 线路飞行中：收起面板，线路留在地图上
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_FULL_SCENRY_ACK -> view.fullSceneryVideoStarted(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RANGE_MODE_ACK -> view.rangeModeStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ELLIPSE_ACK -> view.ellipseStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_ACK -> view.rocketStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_GO_AWAY_ACK -> view.goAwayStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_DRIFT_ACK -> view.driftStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.ORIGINALITY_MASTER_LENS_ACK -> view.masterLensStartSuccess(obj == 0)
            AlretraDroneInterfaces.DroneEventsType.DELAY_CAM_VISION_ACK -> view.delayDigicamSuccess(obj == 0) // 视觉（环绕）延时的进入与开始
            // obj must be a DetectStatusBean here, and AUTO_PARK_STATUS below needs an Int in the
            // same way.
            AlretraDroneInterfaces.DroneEventsType.DETECT_STATUS -> view.fkDetectStatus(obj as DetectStatusBean)
            AlretraDroneInterfaces.DroneEventsType.DETECT_POSITION -> view.updateDetectPosition()
            AlretraDroneInterfaces.DroneEventsType.DETECT_PARK -> view.fkParkPosition()
            AlretraDroneInterfaces.DroneEventsType.AUTO_PARK_STATUS -> view.autoParkStatus(obj as Int)
            AlretraDroneInterfaces.DroneEventsType.AVOIDANCE -> view.updateAvoidanceView() // 避障画面
            // 航线飞行面板：速度与下一个航点
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_WAYPOINT_STATUS -> view.setWaypointSpeektNextPoint(this.drone.airMode.waypointModeBean.speek, obj as Int)
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_MOTOR_START -> view.updateHomeMarker(this.drone.airGPS.airLat, this.drone.airGPS.airLon) // 起飞点
            else -> {}
        }
    }

    /** 相机上报：延时摄影的状态、张数与合成进度，全景拍照的拍摄中与张数，变了才交给界面 */
    private fun cameraStatus() {
        // Runs once per H_DELAY_CAM_STATUS event. cameraParamenter is called every time, but each
        // other value is compared with the one kept from the previous report, so the view hears
        // only about changes.
        val cam = drone.hCamera
        view.cameraParamenter()
        // isDelayCamRUn fires only when the status changes.
        if (cam.delayCamStatus != delayCamStatus) view.isDelayCamRUn(cam.delayCamStatus)
        delayCamStatus = cam.delayCamStatus
        val delayNumber = "${cam.delayCamNumble}/${cam.delayTotalNumble}"
        // While not idle the text is "taken/total process". Idle gives the empty string, which is
        // stored but never sent.
        val show = if (delayCamStatus == H517Constant.VPS_TLAPSE_ST_E.VPS_TLAPSE_IDLE.value) "" else "$delayNumber ${cam.delayCamProcess}"
        if (show.isNotEmpty() && show != delayCamShow) {
            // Elapsed shooting time is pictures taken times the interval given to startDelayMode.
            // 30 pictures at 2 s give 60 s, shown as "01:00"; with 120 in total, the integer
            // percentage is 30*100/120 = 25.
            val s = cam.delayCamNumble * delayCamInterval // 已拍时长
            view.updateDelayCamShow(String.format("%02d:%02d", s / 60, s % 60), delayNumber,
                cam.delayCamNumble * 100 / cam.delayTotalNumble, cam.delayCamProcess)
        }
        delayCamShow = show
        // panoStatus 1 means a panorama is being shot; fullSceneryPicRunning fires on entry and on
        // exit.
        val pano = cam.panoStatus == 1
        if (pano != panoRunning) view.fullSceneryPicRunning(pano)
        panoRunning = pano
        // A count update goes out only while shooting and only when the count changed. 3 of 8
        // gives "3/8" and 3*100/8 = 37.
        if (pano && cam.panoNumble != panoNumble) {
            view.updateFullSceneryPic("${cam.panoNumble}/${cam.panoTotalNumble}", cam.panoNumble * 100 / cam.panoTotalNumble)
        }
        panoNumble = cam.panoNumble
    }

    /** 界面就绪：开始接收飞机事件 */
    fun setupView() {
        // Starts listening to drone events. If the drone is already connected, the status bar is
        // filled now instead of at the next heartbeat.
        drone.events.addDroneListener(this)
        if (drone.airConnectionStatus.isAirConnection) view.setairConnectionStatusView(connectionStatus())
    }

    /** 状态栏的状态：飞行中为飞行模式；电机停转时按电池、GPS、RID 给地面状态码，都正常为电机锁定（就绪） */
    private fun connectionStatus(): Int = when {
        // The checks run in this order, so with both a low battery and weak GPS the low-battery
        // code wins.
        drone.airHeartBeat.motorRunning -> drone.airMode.airCurrentMode
        !drone.battery.isBatteryEnough -> AirModeConstantH501M.ALRETRA_AIR_LOW_BATTERY
        !drone.airGPS.isGpsSignalGood -> AirModeConstantH501M.ALRETRA_WEAK_GPS_SIGNAL
        drone.ridData.isRIDAbnormal -> AirModeConstantH501M.ALRETRA_RID_ABNORMAL
        else -> AirModeConstantH501M.ALRETRA_MOTOR_LOCK
    }

    fun isToggleOpen(): Boolean = toggleOpen

    /** 打开/关闭虚拟摇杆，结果回给界面 */
    fun openOrCloseRocker(open: Boolean, type: Int) {
        // The stored flag is what the ROCKER tool inverts next time.
        toggleOpen = open
        view.openOrCloseRocker(open, type)
    }

    private fun modeCmd(mode: Int, action: Int, p1: Float = 0f, p2: Float = 0f, p3: Float = 0f, p4: Float = 0f) {
        // Every mode command is logged with all its parameters.
        LogX.e("H717APresenter mode $mode action $action $p1 $p2 $p3 $p4")
        // Parameters the caller leaves out are sent as 0.
        drone.sendMsgAPIH517A.sendFlyModeCmd(mode, action, p1, p2, p3, p4)
    }

    override fun sendCloudPlatform(angle: Int) {
        // Drag and click differ only in the second argument: 0 here, 1 in sendCloudPlatformClick.
        drone.sendMsgAPIH517A.sendGimbalPitch(angle, 0)
    }

    override fun sendCloudPlatformClick(angle: Int) {
        drone.sendMsgAPIH517A.sendGimbalPitch(angle, 1)
    }

    override fun sendDetectPosition(startX: Int, startY: Int, endX: Int, endY: Int, videoWidth: Int, videoHeight: Int, track_flag: Long) {
        drone.sendMsgAPIH517A.sendDetectRect(startX, startY, endX, endY, videoWidth, videoHeight, track_flag)
    }

    override fun sendDetectPosition(position: TargetPositionV2?, midX: Int, midY: Int, track_flag: Int) {
        // Without a target, a new TargetPositionV2 with custom set to 2 is sent, keeping its
        // default corners.
        val p = position ?: TargetPositionV2().apply { setCustom(2) }
        drone.sendMsgAPIH517A.sendDetectTarget(p.x1, p.y1, p.x2, p.y2, p.custom, midX, midY, track_flag)
    }

    /** 竖屏界面框选的目标：(x1, y1)-(x2, y2)，视频宽高，开始时间 */
    fun sendDetectPosition2(x1: Int, y1: Int, x2: Int, y2: Int, videoWidth: Int, videoHeight: Int, startTime: Long) {
        sendDetectPosition(x1, y2, y1, x2, videoWidth, videoHeight, startTime)
    }

    override fun sendDetectPositionTest(status: Int) {
        drone.sendMsgAPIH517A.detectOptionTest(status)
    }

    override fun sendShowLinePre(effective_range_s: Float, effective_range_v: Float, point_dis_v: Float, point_dis_s: Float) {
        // The two point distances go out in the order point_dis_s, point_dis_v, the reverse of the
        // parameter list.
        modeCmd(LINE, ACTION_PRE, effective_range_s, effective_range_v, point_dis_s, point_dis_v)
    }

    override fun sendShowLineStart() = modeCmd(LINE, ACTION_START)
    override fun sendShowLineStop() = modeCmd(LINE, ACTION_STOP)
    override fun sendShowLineSuspend() = modeCmd(LINE, ACTION_SUSPEND)
    override fun sendShowLineRecover() = modeCmd(LINE, ACTION_RECOVER)
    override fun sendFullSceneryStart() = modeCmd(FULL_SCENERY_VIDEO, ACTION_START)
    override fun sendFullSceneryStop() = modeCmd(FULL_SCENERY_VIDEO, ACTION_STOP)
    override fun sendFullScenerySpeed(scenerySpeed: Float) = modeCmd(FULL_SCENERY_VIDEO, ACTION_SPEED, scenerySpeed)
    override fun sendFullSceneryAngle(sceneryAngle: Float) = modeCmd(FULL_SCENERY_VIDEO, ACTION_ANGLE, sceneryAngle)
    override fun sendShowRangeStart(effective_range_s: Float) = modeCmd(RANGE, ACTION_START, effective_range_s)
    override fun sendShowRangeStop() = modeCmd(RANGE, ACTION_STOP)
    override fun sendShowRangeSuspend() = modeCmd(RANGE, ACTION_SUSPEND)
    override fun sendShowRangeRecover() = modeCmd(RANGE, ACTION_RECOVER)
    /**
     * The turn type goes as a float in the first parameter.
     */
    override fun sendEllipseTurn(type_turn: Int) = modeCmd(ELLIPSE, ACTION_TURN, type_turn.toFloat())
    override fun sendEllipseStart() = modeCmd(ELLIPSE, ACTION_START)
    override fun sendEllipseStop() = modeCmd(ELLIPSE, ACTION_STOP)

    /**
     * The offsets and the midpoint go as four floats in this order.
     */
    override fun sendEllipsePosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int) =
        modeCmd(ELLIPSE, ACTION_POSITION, delta_x.toFloat(), delta_y.toFloat(), midX.toFloat(), midY.toFloat())

    override fun sendRocketStart(action_height: Int) = modeCmd(ROCKET, ACTION_START, action_height.toFloat())
    override fun sendRocketStop() = modeCmd(ROCKET, ACTION_STOP)

    override fun sendRocketPosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int) =
        modeCmd(ROCKET, ACTION_POSITION, delta_x.toFloat(), delta_y.toFloat(), midX.toFloat(), midY.toFloat())

    override fun sendGoAwayStart(goaway_vel: Int) = modeCmd(GOAWAY, ACTION_START, goaway_vel.toFloat())
    override fun sendGoAwayStop() = modeCmd(GOAWAY, ACTION_STOP)

    override fun sendGoAwaytPosition(delta_x: Int, delta_y: Int, midX: Int, midY: Int) =
        modeCmd(GOAWAY, ACTION_POSITION, delta_x.toFloat(), delta_y.toFloat(), midX.toFloat(), midY.toFloat())

    override fun setBearing(bearing: Float) {
        this.bearing = bearing
    }

    override fun setCameraZoom(scale: Float) {
        drone.sendMsgAPIH517A.sendCameraZoom(scale)
    }

    /** 手势跟踪需要飞机在飞、GPS 良好；不能时在提示栏说明原因 */
    override fun checkCanGZ(): Boolean = (drone.airHeartBeat.motorRunning || refuseTip(com.alretra.drone.R.string.alretra_501_open_fly)) && isGPSMode

    /**
     * Values 1 to 19 count as low and show a tip. 0, and 20 or more, do not.
     */
    override fun lowBatteryNumber(): Boolean = (drone.battery.batteryValue in 1 until LOW_BATTERY).also { if (it) refuseTip(com.alretra.drone.R.string.Low_battery_exit_tip) }

    /** 拒绝：在提示栏说明原因，返回 false */
    private fun refuseTip(res: Int): Boolean {
        // Shows the tip for 3000 ms and always returns false, so callers can put it after || as
        // the refusal branch.
        view.commNiticeMessage(context.getString(res), AnimMessage.SUGGEST_TYPE, 3000)
        return false
    }

    override fun setMode(mode: Int) {
        this.mode = mode
        if (mode == 16) view.showRangeModeView() // 远距离模式：高度面板
    }

    override fun findAriLoction() {
        view.toWayPointLocation(drone.airGPS.airLat, drone.airGPS.airLon)
    }

    override fun showGuideOver() {
        // Only records that the guide was seen.
        PreferencesUtils.getInstance().putBoolean(KEY_GUIDE_OVER, true)
    }

    /**
     * The orientation argument is not used; the view picks the camera.
     */
    override fun focusChangeCam(isCamLandscape: Boolean) {
        view.selectPlayCamera()
    }

    override fun setFollowType(followType: Int) {
        this.followType = followType
    }

    /** 大小窗切换（视频/地图） */
    override fun switchPlay() {
        view.switchMap()
    }

    override fun setGmapcameraFocus(focusPoint: Marker?) {
        gFocusMark = focusPoint
    }

    override fun getGFocusMark(): Marker? = gFocusMark

    override fun isOpenDrawer() {
        view.isOpenDrawer(true, true)
    }

    override fun showDelayTips(type: Int) {
        view.commNiticeMessage(context.getString(com.alretra.drone.R.string.app_name), type, 0)
        // 定时拍面板按所选方式显示参数
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.DELAYCAM_SHOW, type)
    }

    override fun showFullSceneryPicTips() {
        view.showFSceneryPicDialog() // 全景方式选择面板
    }

    override fun dismisDialog() {
        view.dismissModeDialog()
    }

    override fun startFollow(): Boolean {
        // Refused when the drone is not flying or GPS is weak. checkCanGZ shows one tip for the
        // first failing check, and nothing is sent.
        if (!checkCanGZ()) return false
        // The follow type set through setFollowType goes as the first parameter.
        modeCmd(FOLLOW, ACTION_START, followType.toFloat())
        return true
    }

    override fun disChooseFollowTypeWDialog() {
        view.dismissModeDialog()
    }

    override fun cancelFollow() = modeCmd(FOLLOW, ACTION_STOP)

    override fun option(type: Common.EditorTools) {
        when (type) {
            // Clears the waypoints locally only; no command goes to the drone.
            Common.EditorTools.TRASHAll -> deleteAllWaypoint()
            // 快门：拍照模式拍一张，录像模式开始/停止录像
            Common.EditorTools.selectPhotoVideo -> drone.sendMsgAPIH517A.photoAction(ACTION_SHUTTER, 0)
            // 拍照/录像切换：相机模式 0 拍照，1 录像
            Common.EditorTools.videoOrPic -> drone.sendMsgAPIH517A.sendRecordingMode(if (drone.hCamera.cameraMode == 0) 1 else 0)
            Common.EditorTools.DRAW -> view.isGestureDetection(true) // 手指在地图上画航线
            Common.EditorTools.uploadWaypoint -> {
                waypointHis = false
                // Uploads now and sends the acknowledgement to the right-hand route row.
                setisSendWaypoint(true) // 上传地图上点选的航点
            }
            // 航点开始/停止：飞控报告航线飞行中时停止，否则开始
            Common.EditorTools.StartWaypoint -> if (drone.airMode.isWaypointMode) cancelWaypoint() else {
                // Only the start branch sets waypointHis to false; the stop branch leaves it as it
                // was.
                waypointHis = false
                modeCmd(WAYPOINT, ACTION_START)
            }
            Common.EditorTools.MARKER -> view.editorToolChanged(Common.EditorTools.WAYPOINT) // 地图点选加航点
            Common.EditorTools.TRASH -> view.editorToolChanged(Common.EditorTools.DELETE) // 地图点选删航点
            Common.EditorTools.LIGHTHOUSE -> view.editorToolChanged(Common.EditorTools.FOCUS) // 地图点选灯塔（兴趣点）
            Common.EditorTools.delayCamSuspend -> modeCmd(DELAYCAM, ACTION_SUSPEND)
            Common.EditorTools.restartDelayMode -> modeCmd(DELAYCAM, ACTION_RECOVER)
            Common.EditorTools.PreviewPic -> context.startActivity(Intent(context, PicPreviewActivity::class.java)) // 相册
            Common.EditorTools.showModeDialog -> view.editorToolChanged(Common.EditorTools.MODE) // 地图面板的模式按钮
            Common.EditorTools.ROCKER -> openOrCloseRocker(!toggleOpen, 0) // 竖屏的摇杆按钮：开/关虚拟摇杆
            Common.EditorTools.alretraHead -> drone.sendMsgAPIH517A.sendHeadModel(if (drone.airMode.isHeadMode) 1 else 0) // 有头(0)/无头(1)切换
            // 模式面板运行条的一键停止（及竖屏、fnStopAllMode 发的同样工具）：延时、全景拍照、长距离飞行、全部模式
            Common.EditorTools.stopDelayMode -> stopDelayMode()
            Common.EditorTools.stopFullSceneryMode -> modeCmd(FULL_SCENERY_PIC, ACTION_STOP)
            Common.EditorTools.stopRangeMode -> sendShowRangeStop()
            Common.EditorTools.STOP_ALLMODE -> stopAllMode()
            else -> {}
        }
    }

    override fun vibrate() {
        // Without a vibrator service this does nothing.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun setShowdSurroundnDialog(surroundnDialog: Boolean) {
        showSurroundDialog = surroundnDialog
    }

    override fun startSurround(): Boolean {
        if (!checkCanGZ()) return false
        // The parameters are type, radius, centre latitude and centre longitude, taken from the
        // values stored earlier.
        modeCmd(SURROUND, ACTION_START, surroundType.toFloat(), surroundRadio.toFloat(), surroundLat, surroundLon)
        return true
    }

    override fun setSurroundType(surroundTye: Int) {
        surroundType = surroundTye
    }

    override fun setSurroundMapPoint(clat: Float, clon: Float) {
        surroundLat = clat
        surroundLon = clon
    }

    /**
     * Re-centres on the last stored map point.
     */
    override fun centerSurround() = modeCmd(SURROUND, ACTION_CENTER, surroundLat, surroundLon)

    override fun setSpeedSurround(surroundSpeed: Float) {
        this.surroundSpeed = surroundSpeed
        // Stored, and sent at once as the first parameter.
        modeCmd(SURROUND, ACTION_SPEED, surroundSpeed)
    }

    override fun setSurroundRadio(surroundRadio: Int) {
        this.surroundRadio = surroundRadio
        // Stored for the next startSurround and sent at once. The next ALRETRA_AIR_GPS event
        // overwrites the stored value again.
        modeCmd(SURROUND, ACTION_RADIUS, surroundRadio.toFloat())
    }

    override fun suspendSurroundMode() = modeCmd(SURROUND, ACTION_SUSPEND)
    override fun reStartSurround() = modeCmd(SURROUND, ACTION_RECOVER)
    /**
     * Sends the stop to the DELAYCAM mode code.
     */
    override fun stopDCamSurround() = modeCmd(DELAYCAM, ACTION_STOP)
    override fun cancelSurround() = modeCmd(SURROUND, ACTION_STOP)

    override fun detectOption(commend: Int, intP: Short, param1: Float, param2: Float, mode: Int) {
        drone.sendMsgAPIH517A.detectOption(commend, intP, param1, param2, mode)
    }

    override fun startOrStopDetectionMode(isStartDetection: Boolean) =
        modeCmd(DETECT, if (isStartDetection) ACTION_START else ACTION_STOP)

    override fun detectSpeedOption(commend: Int, intP: Short, param1: Float, permit: Int) {
        drone.sendMsgAPIH517A.sendDetectSpeedOption(commend, intP, param1, permit)
    }

    override fun isParking(flag: Boolean) {
        // The flag is set before the command goes out, so stopAllMode sees it even before any
        // acknowledgement.
        isAutoParking = flag
        modeCmd(PARK, if (flag) ACTION_START else ACTION_STOP)
    }

    override fun setisSendWaypoint(flag: Boolean) {
        isSendWaypoint = flag
        // Passing false only clears the flag; nothing is cancelled on the drone.
        if (flag) sendWaypoints()
    }

    private fun sendWaypoints() {
        // Only spatial items are sent, in mission order, and nothing is sent without a mission.
        // Each point uses its own speed and wait time when it is a Waypointh501m, and otherwise
        // waypointSpeed and 0.
        val points = mission?.items?.filterIsInstance<H501MSpatialCoordItem>() ?: return
        drone.sendMsgAPIH517A.sendWaypointMission(
            points.map { it.coordinate }, points.map { it.altitude.valueInMeters().toFloat() },
            points.map { (it as? Waypointh501m)?.speed?.toFloat() ?: waypointSpeed }, points.map { (it as? Waypointh501m)?.waitTime?.toFloat() ?: 0f }
        )
    }

    override fun setSpeedWaypoint(waypointSpeed: Float) {
        this.waypointSpeed = waypointSpeed
        modeCmd(WAYPOINT, ACTION_SPEED, waypointSpeed)
    }

    override fun deleteWaypoint(item: H501MMissionItem?) {
        // Removing an item that is not in the list changes nothing, but the update event is still
        // sent.
        mission?.items?.remove(item)
        missionChanged()
    }

    /** 地图重画航点 */
    private fun missionChanged() {
        drone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_MISSION_UPDATE)
    }

    override fun deleteAllWaypoint() {
        // The map line is cleared directly; no ALRETRA_MISSION_UPDATE event is sent here.
        mission?.items?.clear()
        view.clearWaypointLine()
    }

    override fun suspendWaypoint() = modeCmd(WAYPOINT, ACTION_SUSPEND)
    override fun reStartWaypoint() = modeCmd(WAYPOINT, ACTION_RECOVER)
    override fun cancelWaypoint() = modeCmd(WAYPOINT, ACTION_STOP)

    override fun backToAlternatePoint(alternatePointDist: Int) {
        val p = PreferencesUtils.getInstance() // 地图上选定的备降点
        // Missing or unparsable stored coordinates are sent as 0.
        drone.sendMsgAPIH517A.sendBackToAlternatePoint(alternatePointDist,
            p.getString("ALTERNATE_LAT", "")?.toFloatOrNull() ?: 0f, p.getString("ALTERNATE_LNG", "")?.toFloatOrNull() ?: 0f)
    }

    override fun onResume() {
        // Re-registers for events and sends any requests left by the settings page.
        drone.events.addDroneListener(this)
        callCalibration()
    }

    /** 设置页或状态列表留下的校准、对频请求：回到飞行界面时各读一次，发给飞机 */
    fun callCalibration() {
        val p = PreferencesUtils.getInstance()
        // Each pair links a preference flag to a command: 5, 6 and 7 go to sendCalibration, and 0
        // means sendBind. Each flag is cleared before its command is sent, so every request goes
        // out once. When several flags are set, they are sent in the order listed.
        mapOf(Constants.H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC to 5, Constants.H517A_CALLCALIBRATION_LEVEL to 6, Constants.CALLCALIBRATION_TLY to 7, Constants.H517A_REQUEST_BIND to 0)
            .filterKeys { p.getBoolean(it, false) }.forEach { (key, type) ->
                p.putBoolean(key, false)
                if (type == 0) drone.sendMsgAPIH517A.sendBind() else drone.sendMsgAPIH517A.sendCalibration(type)
            }
    }

    override fun startDelayMode(picCount: Int, timeCount: Int, delay_start: Float, delay_count: Int, take_time: Int, timer: Int, p1: Int, p2: Int) {
        // Kept for cameraStatus, which multiplies it by the picture count to show elapsed time.
        delayCamInterval = picCount // 面板的拍摄间隔 s
        drone.sendMsgAPIH517A.delayCam717(picCount, timeCount, delay_start, delay_count, take_time, timer, p1, p2)
    }

    fun stopDelayMode() = modeCmd(DELAYCAM, ACTION_STOP)

    /** 退出界面前结束正在进行的模式 */
    fun stopAllMode() {
        // Auto landing is stopped first with its own command, then a stop goes out with mode 0.
        if (isAutoParking) isParking(false)
        modeCmd(0, ACTION_STOP)
    }

    /** 画好的线路：发送线路飞行的航点 */
    override fun onPathFinished(newPath: List<LatLng>?) {
        // Stored even when null or empty, but nothing is sent in that case.
        linePath = newPath
        if (newPath.isNullOrEmpty()) return
        waypointHis = false
        // Every point gets the mission's default altitude (0 without a mission) and the single
        // waypointSpeed.
        drone.sendMsgAPIH517A.sendWaypointMission(newPath, newPath.map { defaultAltitude() }, waypointSpeed)
        view.updateMap(newPath)
    }

    override fun reEditLine() {
        linePath = null
        view.cleanLineModeMap()
    }

    override fun startExhaustionMode(flag: Boolean) =
        modeCmd(AirModeConstantH501M.ALRETRA_V2_VISION_HOLD.toInt(), if (flag) ACTION_START else ACTION_STOP)

    override fun addFocus(selectPos: LatLng) {
        setSurroundMapPoint(selectPos.latitude.toFloat(), selectPos.longitude.toFloat())
    }

    override fun addOneWayPoint(p0: LatLng?): H501MMissionItem {
        // Without a tapped point, the drone's current position is used.
        val point = p0 ?: LatLng(drone.airGPS.airLat, drone.airGPS.airLon)
        // Created with the default altitude, waypointSpeed and no wait. With a null mission the
        // item is returned but not stored.
        val item = Waypointh501m(mission, point, mission?.defaultAlt, waypointSpeed.toDouble(), 0.0)
        mission?.items?.add(item)
        missionChanged()
        return item
    }

    /** 记录飞机当前位置为下一个航点（高度沿用上一个） */
    override fun recordOneWapoint(mLastItem: Waypointh501m?): H501MMissionItem {
        val here = LatLng(drone.airGPS.airLat, drone.airGPS.airLon)
        // With a previous item its altitude is reused; otherwise the mission default is used.
        val item = if (mLastItem != null) Waypointh501m(mission, here, mLastItem.altitude, waypointSpeed.toDouble(), 0.0) else Waypointh501m(mission, here, mission?.defaultAlt, waypointSpeed.toDouble(), 0.0)
        mission?.items?.add(item)
        return item
    }

    /**
     * Landing needs only the motors running; GPS is not checked.
     */
    override fun checkCanPark(): Boolean = drone.airHeartBeat.motorRunning

    /**
     * Line and range modes use the same checks as follow: flying and in GPS mode.
     */
    override fun checkCanLineMode(): Boolean = checkCanGZ()

    override fun checkCanRangeMode(): Boolean = checkCanGZ()

    override fun startFullSceneryPic(value: Int) = modeCmd(FULL_SCENERY_PIC, ACTION_START, value.toFloat())

    override fun destroy() {
        drone.events.removeDroneListener(this)
    }

    override fun onTouchListener() {
        view.dismissRightOption()
    }

    /**
     * Marks the record panel as owner, uploads, and sends start right away without waiting for the
     * upload acknowledgement.
     */
    override fun startWaypointHis() {
        waypointHis = true
        sendWaypoints()
        modeCmd(WAYPOINT, ACTION_START)
    }

    override fun toSetting(tab: String): Boolean {
        if (context !is Activity) return false
        context.startActivity(Intent().setClassName(context, SETTING_ACTIVITY).putExtra("todo", tab))
        return true
    }

    override fun dealCalibration(twoHex: Double, nearestFlyHeight: Double) {
        // Only logs the values.
        LogX.e("H717APresenter dealCalibration $twoHex $nearestFlyHeight")
    }

    override fun recordUserBehavior(type: Int) {
        drone.sendMsgAPIH517A.sendUserAction(type)
    }

    /**
     * Uploads without starting; the type argument is not used.
     */
    override fun uploadWaypointHis(type: Int) {
        waypointHis = true
        sendWaypoints()
    }

    override fun toCalibrationSetting() {
        view.showStatusList() // 状态区：状态列表（校准入口在其中）
    }

    override fun toSettingCamera() {
        view.showCameraSet()
    }

    /** RID 自检：结果回给界面 */
    fun checkRIDInspect() {
        // The second argument is 1 when the drone reports 4G and 0 otherwise.
        view.setRIDInspectStutas(drone.airHeartBeat.motorRunning, if (drone.air4GData.isHas4G) 1 else 0)
    }

    /** 维修提示：记下已看过的炸机记录时间 */
    fun maintenancePromptTips(crashTime: String) {
        // Stores the given crash time string as seen; no comparison happens here.
        PreferencesUtils.getInstance().putString(KEY_MAINTENANCE_SEEN, crashTime)
    }

    private fun defaultAltitude(): Float = mission?.defaultAlt?.valueInMeters()?.toFloat() ?: 0f

    companion object {
        /**
         * Fewer satellites than this make isGPSMode false.
         */
        private const val MIN_GPS_NUMBER = 6
        /**
         * Status given to the status bar on disconnection.
         */
        private const val STATUS_DISCONNECTED = 101
        private const val LOW_BATTERY = 20
        private const val VIBRATE_MS = 100L
        private const val KEY_GUIDE_OVER = "H717A_GUIDE_OVER"
        private const val KEY_MAINTENANCE_SEEN = "H717A_MAINTENANCE_SEEN"
        private const val SETTING_ACTIVITY = "com.alretra.drone.h517A.view.setting.DroneSettingActivity"

        /**
         * Mode codes passed as modeCmd's first argument.
         */
        private val FOLLOW = AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE.toInt()
        private val WAYPOINT = AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY.toInt()
        private val SURROUND = AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY.toInt()
        private val ROCKET = AirModeConstantH501M.ALRETRA_V2_ROCKET_MODE.toInt()
        private val LINE = AirModeConstantH501M.ALRETRA_V2_LINE_MODE.toInt()
        private val FULL_SCENERY_VIDEO = AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_VIDEO.toInt()
        private val DELAYCAM = AirModeConstantH501M.ALRETRA_V2_DELAYCAM.toInt()
        private val FULL_SCENERY_PIC = AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_PIC.toInt()
        private val ELLIPSE = AirModeConstantH501M.ALRETRA_V2_ELLIPSE_MODE.toInt()
        private val GOAWAY = AirModeConstantH501M.ALRETRA_V2_GOAWAY_MODE.toInt()
        private val DETECT = AirModeConstantH501M.ALRETRA_V2_DETECT_MODE.toInt()
        private val PARK = AirModeConstantH501M.ALRETRA_V2_LAND_MODE.toInt()
        /**
         * RANGE is a literal, unlike the codes above, which come from AirModeConstantH501M.
         */
        private const val RANGE = 23

        /**
         * ACTION_SHUTTER is photoAction's action value, and the others are modeCmd's second
         * argument. ACTION_SHUTTER and ACTION_START are both 1 but go to different calls.
         */
        const val ACTION_SHUTTER = 1
        const val ACTION_START = 1
        const val ACTION_STOP = 2
        const val ACTION_SUSPEND = 3
        const val ACTION_RECOVER = 4
        const val ACTION_PRE = 5
        const val ACTION_SPEED = 6
        const val ACTION_ANGLE = 7
        const val ACTION_POSITION = 8
        const val ACTION_TURN = 9
        const val ACTION_CENTER = 10
        const val ACTION_RADIUS = 11
    }
}
