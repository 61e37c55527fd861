/*
 * The app's message hub: owns the drone model and the link client that feeds it, and hands each
 * message the drone sends to the bean that handles it.
 */
package com.bridalor.application;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_global_position_int;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_param_set;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_sys_status;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.bean.VideoInfoBean;
import com.alretra.drone.h517A.view.setting.bean.CloudSetBean;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType;
import com.bridalor.drone.bean.CommonNotify;
import com.bridalor.drone.bean.DetectStatusBean;
import com.bridalor.drone.bean.H717CameraParamenter;
import com.alretra.drone.detectionControl.v2.TargetPositionV2;
import com.dordalix.hbsdrone.alretra117S.autoPark.ParkPosition;
import com.elnotix.falllLog.FallDataUtil;
import com.elnotix.util.CountryEnum;
import com.elnotix.util.TrackDroneDataUtil;

/**
 * handleMessage runs as a dispatcher: for most message types it first writes the values into a
 * bean on drone and only then raises an event through drone.events, so a listener that reads the
 * bean when the event arrives already sees the new value.
 */
public class AlretraHandleMessageApp extends AlretraApplication {
    /** MAVLink 组件号：Open Drone ID（RID）模块 */
    public static final int MAV_COMP_ID_ODID_TXRX_1 = 236;
    /** SYS_STATUS 传感器位：电池 */
    public static final long MAV_SYS_STATUS_SENSOR_BATTERY = 1L << 25;
    /** PARAM_VALUE.param_type 设备认证：param_index 1 飞机 / 2 中继（遥控器），param_value 1 已认证 */
    public static final int PARAM_TYPE_CERTIFICATION = 53;
    /** PARAM_VALUE.param_type 云台水平校准（答 CMD_CALIBRATION 4）：param_value 当前水平值 */
    public static final int PARAM_TYPE_GIMBAL_HORIZONTAL = 54;
    /**
     * Static so code without this instance can reach the link client; set by the constructor.
     */
    public static MAVLinkClient mAVClient;
    public AlretraDrone drone;
    /**
     * Created lazily by getmUDPthread.
     */
    private JoystickSendThread mUDPthread;

    public AlretraHandleMessageApp() {
        // The drone is built first so the client can be given it, and the drone then gets the
        // client back, linking the two both ways.
        drone = new AlretraDrone();
        mAVClient = new MAVLinkClient(this, drone);
        drone.mavLinkClient = mAVClient;
    }

    public AlretraDrone getDrone() {
        return drone;
    }

    /** 收到飞机消息（主线程） */
    public void handleMessage(MAVLinkMessage msg) {
        // Message ids with no case here are dropped.
        switch (msg.msgid) {
            // Heartbeats are split by sender in a fixed order: the remote, the gimbal, then
            // everything else; only the remote and gimbal branches leave before the air-connection
            // step.
            case msg_heartbeat.MAVLINK_MSG_ID_HEARTBEAT:
                if (msg.sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK()) { // 遥控器（中继）心跳：手机经 USB 连着遥控器
                    drone.airConnectionStatus.setUSBConnect(true);
                    drone.airConnectionStatus.setRepeaterConnection(true);
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CONNECTION_RELAY, CommonNotify.DEFAUL);
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAYER_HEARTBEAT, CommonNotify.DEFAUL);
                    break;
                }
                // The gimbal id sits in the high four bits of sysid, e.g. sysid 0x35 gives (0x35
                // >> 4) & 0x0F = 3.
                if (((msg.sysid >> 4) & 0x0F) == H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL()) { // 云台心跳：system_status 5 (CRITICAL) 起为故障
                    drone.airBaseParameters.cloudGood = ((msg_heartbeat) msg).system_status < 5;
                    break;
                }
                // Any heartbeat not from the remote or the gimbal, the RID module's included,
                // marks the aircraft connected; the flag makes the event and time sync fire once
                // per connection, until onDroneLost clears it.
                if (!drone.airConnectionStatus.isAirConnection()) {
                    drone.airConnectionStatus.setAirConnection(true);
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_CONNECTION, CommonNotify.DEFAUL);
                    drone.sendMsgAPIH517A.sendFKSysTime(); // 连上即对时，应答后才可拍照/录像
                }
                if (msg.compid == MAV_COMP_ID_ODID_TXRX_1) { // RID 模块自己的心跳：模块状态与区域在其 base_mode/custom_mode
                    drone.ridData.setRIDData((msg_heartbeat) msg);
                    break;
                }
                drone.airMode.airCurrentMode = (int) ((msg_heartbeat) msg).custom_mode; // 飞控心跳 custom_mode：飞行模式
                drone.airMode.waypointMode = drone.airMode.airCurrentMode == AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY; // 航点飞行中：地图不可编辑航点
                drone.airHeartBeat.usAirUSB = (((msg_heartbeat) msg).base_mode >> 1) & 0x01; // base_mode 1 位：飞机经 USB 连着手机（固件升级）
                drone.airMode.headMode = drone.airMode.airCurrentMode != AirModeConstantH501M.ALRETRA_V2_FREE_HEAD; // 飞行模式 128：无头模式（定点飞行，机头自由）
                // The previous state is kept so a flight record starts or stops only on a change,
                // not on every heartbeat.
                boolean wasRunning = drone.airHeartBeat.motorRunning;
                // 电机：system_status 4 (MAV_STATE_ACTIVE) 为转动，其余为停止（base_mode 只带 USB 一位）
                drone.airMode.motorStatus = ((msg_heartbeat) msg).system_status == 4 ? 1 : 0;
                drone.airHeartBeat.motorRunning = drone.airMode.motorStatus == 1;
                // Previous false with system_status 4 now gives running true and
                // recordFlight(true); a later status 3 gives recordFlight(false).
                if (drone.airHeartBeat.motorRunning != wasRunning) recordFlight(!wasRunning);
                // This event carries the heartbeat itself, unlike most events here, which carry
                // CommonNotify.DEFAUL.
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_HEARTBEAT, msg);
                break;
            case msg_sys_status.MAVLINK_MSG_ID_SYS_STATUS:
                if (msg.sysid == H517Constant.INSTANCE.getMAV_SYSID_REMOTE_STICK()) { // 遥控器自己的状态：剩余电量 %
                    drone.battery.remoteBatteryValue = ((msg_sys_status) msg).battery_remaining;
                    break;
                }
                drone.airSysStatus.dealSys_Status((msg_sys_status) msg);
                msg_sys_status st = (msg_sys_status) msg; // 电池：剩余电量 %，总电压 mV -> 0.1 V
                drone.battery.batteryValue = st.battery_remaining;
                // 11800 mV gives 118.0 here and, by integer division, 1180 in voltage1 below.
                drone.airBaseParameters.voltage = st.voltage_battery / 100f;
                drone.battery.batteryReady = (st.onboard_control_sensors_health & MAV_SYS_STATUS_SENSOR_BATTERY) != 0; // 电池自检通过
                drone.battery.voltage1 = st.voltage_battery / 10; // 10 mV
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_BATTERY, CommonNotify.DEFAUL);
                break;
            case msg_battery_status.MAVLINK_MSG_ID_BATTERY_STATUS: // 电池状态 (0 低电 / 1 正常 / 2 严重低电 / 3 迫降 / 4 过放)
                drone.battery.batteryFunction = ((msg_battery_status) msg).battery_function;
                // Only function 1 counts as enough; every warning state sets it false.
                drone.battery.batteryEnough = drone.battery.batteryFunction == 1;
                drone.battery.voltage0 = ((msg_battery_status) msg).voltages[0]; // 剩余容量 mAh
                drone.battery.voltage8 = ((msg_battery_status) msg).voltages[8]; // 剩余飞行时间 s
                // Integer division drops the fraction, e.g. 2567 gives 25.
                drone.battery.temperature = ((msg_battery_status) msg).temperature / 100; // 0.01 °C -> °C
                break;
            case msg_servo_output_raw.MAVLINK_MSG_ID_SERVO_OUTPUT_RAW: // 电机输出 1～4 (us)，记录中则存入飞行记录
                msg_servo_output_raw servo = (msg_servo_output_raw) msg;
                // The cast needs the running application to be an AlretraDroneApplication,
                // otherwise it throws ClassCastException.
                com.elnotix.util.TrackUtil track = ((AlretraDroneApplication) this).mTrackUtil;
                // Motor values are stored on every message as decimal strings but saved only while
                // a record runs.
                track.setMorotStatus("" + servo.servo1_raw, "" + servo.servo2_raw, "" + servo.servo3_raw, "" + servo.servo4_raw);
                if (track.isRecordRunning()) track.saveMotorValueThread();
                break;
            case msg_manual_control.MAVLINK_MSG_ID_MANUAL_CONTROL: // 遥控器：摇杆 x 俯仰、y 横滚、z 油门、r 方向 (-1000～1000)，按键带遥控器模式
                msg_manual_control stick = (msg_manual_control) msg;
                drone.joystick.elevatorRaw = stick.x;
                drone.joystick.aileronRaw = stick.y;
                drone.joystick.throttleRaw = stick.z;
                drone.joystick.rudderRaw = stick.r;
                // ht016 gets the whole message, buttons included.
                drone.ht016.joystickModel(stick);
                break;
            case msg_safety_allowed_area.MAVLINK_MSG_ID_SAFETY_ALLOWED_AREA:
                if (((msg.sysid >> 4) & 0x0F) != H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL()) { // 云台 PID 应答只给 V2
                    drone.tofParameter.setTOFParameter((msg_safety_allowed_area) msg);
                }
                // The V2 parameters are updated from every SAFETY_ALLOWED_AREA, gimbal replies
                // included.
                drone.tofParameterV2.setTOFParameter((msg_safety_allowed_area) msg);
                break;
            case msg_set_actuator_control_target.MAVLINK_MSG_ID_SET_ACTUATOR_CONTROL_TARGET: // 避障：飞控所发 time_usec 8～9 位为避障模式（0 关 1 刹停 2 绕障）
                // time_usec 0x200 shifts to 2 and masks to 2; the mode bits are read only from the
                // flight controller's sysid, while avoidanceData takes every sender.
                if (msg.sysid == H517Constant.INSTANCE.getPLANE_SYSID_PLANE_FLY_CONTROL()) drone.airMode.avoidanceStatus = (int) (((msg_set_actuator_control_target) msg).time_usec >> 8) & 0x03;
                drone.avoidanceData.setParameter((msg_set_actuator_control_target) msg);
                break;
            case msg_param_value.MAVLINK_MSG_ID_PARAM_VALUE: // 文本应答：param_type 区分
                dealParamValue((msg_param_value) msg);
                break;
            case msg_param_set.MAVLINK_MSG_ID_PARAM_SET: // 4G 状态，param_type 2 为错误码，3 为模块 IMEI
                msg_param_set set = (msg_param_set) msg;
                // Any param_type other than 2 or 3 is treated as a 4G data update.
                if (set.param_type == 3) {
                    drone.air4GData.setIMEI(set.getParam_Value2());
                } else if (set.param_type == 2) {
                    drone.air4GData.updateErrorCode(set);
                } else {
                    drone.air4GData.update4GData(set);
                }
                break;
            case msg_serial_control.MAVLINK_MSG_ID_SERIAL_CONTROL: // RID 信息；激活序列号全文（在 PARAM_TYPE_ACTIVATION_SN 应答之前）
                msg_serial_control sc = (msg_serial_control) msg;
                // Every device other than the activation serial is passed on as RID info.
                if (sc.device != SendMsgAPIH517A.PAYLOAD_ACTIVATION_SN) {
                    drone.ridData.setRIDInfo(sc);
                    break;
                }
                // Only the first count bytes of data are copied, e.g. count 12 copies data[0] to
                // data[11]; trim then drops spaces and control characters at both ends.
                byte[] sn = new byte[sc.count];
                for (int i = 0; i < sn.length; i++) sn[i] = (byte) sc.data[i];
                drone.airBaseParameters.activationSN = new String(sn, java.nio.charset.StandardCharsets.UTF_8).trim();
                break;
            case msg_global_position_int.MAVLINK_MSG_ID_GLOBAL_POSITION_INT:
                drone.airGPS.setGlobalPosition((msg_global_position_int) msg);
                break;
            case msg_gps_raw_int.MAVLINK_MSG_ID_GPS_RAW_INT:
                drone.airGPS.setGpsRaw((msg_gps_raw_int) msg);
                break;
            case msg_attitude.MAVLINK_MSG_ID_ATTITUDE:
                drone.attitude.setAttitude((msg_attitude) msg);
                break;
            case msg_command_ack.MAVLINK_MSG_ID_COMMAND_ACK:
                dealCommandAck((msg_command_ack) msg);
                break;
        }
    }

    /** 电机起转开始飞行记录（起飞点为此刻飞机位置），停转结束记录 */
    private void recordFlight(boolean start) {
        // Start and stop both use the aircraft's current GPS position.
        double lat = drone.airGPS.getAirLat(), lng = drone.airGPS.getAirLon();
        // Only a start opens the fall-data record; the track util below is told about both starts
        // and stops.
        if (start) TrackDroneDataUtil.INSTANCE.startFlyRecording(FallDataUtil.serializeFallData(),
                drone.airBaseParameters.getAirSelectMode(), drone.airMode.motorStatus, lat, lng);
        // 国家码统一 USA；飞机频段 app 未保存，记 0
        ((AlretraDroneApplication) this).mTrackUtil.startOrStopRecordingTrack(start, CountryEnum.USA.name(),
                drone.airBaseParameters.getAirSelectMode(), 0, lat, lng);
        // The motor event follows both records, so its listeners see them already started or
        // stopped.
        drone.events.notifyDroneEvent(start ? DroneEventsType.ALRETRA_MOTOR_START : DroneEventsType.ALRETRA_MOTOR_STOP, CommonNotify.DEFAUL);
    }

    /** 固件升级应答的事件，按所答步骤（SendMsgAPIH517A.PARAM_TYPE_FIRMWARE） */
    private static final DroneEventsType[] FIRMWARE_EVENTS = {DroneEventsType.ALRETRA_ZINO_FIRMWARE_NEED_SD,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE, DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_TRANS_INDEX_ACK, DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART, DroneEventsType.ALRETRA_ZINO_FIRMWARE_END,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING, DroneEventsType.ALRETRA_ZINO_FIRMWARE_INTO_UPDATING,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_PREPARE, DroneEventsType.ALRETRA_ZINO_FIRMWARE_BEGAIN,
            DroneEventsType.ALRETRA_ZINO_FIRMWARE_MD5, DroneEventsType.ALRETRA_ZINO_FIRMWARE_RESTART,
            DroneEventsType.ALRETRA_FIRMWARE_STATUS, DroneEventsType.FIRMWARE_CLEAN, DroneEventsType.ALRETRA_FIRMWARE_SEND_LOST};

    /**
     * param_type chooses how param_index, param_value and the param_value2 text are read; an
     * unlisted type falls to the default and is parsed as album data.
     */
    private void dealParamValue(msg_param_value value) {
        switch (value.param_type) {
            case SendMsgAPIH517A.PARAM_TYPE_ACTIVATION_SN: // 激活应答（序列号已随 SERIAL_CONTROL 到），param_value 为体验机状态
                drone.airBaseParameters.expAircraftStatus = (int) value.param_value;
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL);
                drone.events.notifyDroneEvent(DroneEventsType.AIR_SN, CommonNotify.DEFAUL); // 序列号页面听 AIR_SN
                break;
            case SendMsgAPIH517A.PARAM_TYPE_SIGNAL_WIFI:
                drone.airRelayAck.setSignalWifi(value);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_RELAY_WIFI:
                drone.airRelayAck.setRelayWifi(value);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_SENSOR_SWITCH: // 传感器开关状态
                // param_value2 names the sensor, e.g. text "2" with value 1 sets smHStatus to 1;
                // an unknown name changes nothing, yet AVOIDANCE_STATUS still fires.
                int state = (int) value.param_value;
                switch (new String(value.param_value2).trim()) {
                    case "1": drone.airMode.smQStatus = state; break;
                    case "2": drone.airMode.smHStatus = state; break;
                    case "5": drone.airMode.glStatus = state; break;
                    case "6": drone.airMode.tofXStatus = state; break;
                }
                drone.events.notifyDroneEvent(DroneEventsType.AVOIDANCE_STATUS, CommonNotify.DEFAUL);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_IMU_CALIBRATION:
                drone.compassCalibration.imuStatus = (int) value.param_value;
                drone.events.notifyDroneEvent(DroneEventsType.IMU_CALIBRATION, CommonNotify.DEFAUL);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_CALL_CALIBRATION:
                // Value 5 selects the geomagnetic event; every other value reports level
                // calibration.
                drone.events.notifyDroneEvent(value.param_value == 5 ? DroneEventsType.ALRETRA_CALLCALIBRATION_GEOMAGNETIC : DroneEventsType.ALRETRA_CALLCALIBRATION_LEVEL, CommonNotify.DEFAUL);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_VERSION:
                String version = new String(value.param_value2).trim();
                // An index outside 1 to 4 stores nothing but still fires the version event.
                if (value.param_index == 1) drone.airBaseParameters.airBaseVersion = version;
                else if (value.param_index == 2) drone.airBaseParameters.autopilotVer = version;
                else if (value.param_index == 3) drone.airBaseParameters.cloudVersion = version;
                else if (value.param_index == 4) drone.airBaseParameters.modelName = version; // 4：飞机型号
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_RECORD:
                // This event carries param_index, not the value.
                drone.airMode.setRecord(value.param_value == 1);
                drone.events.notifyDroneEvent(drone.airMode.isRecord() ? DroneEventsType.ALRETRA_YES_RECORD : DroneEventsType.ALRETRA_NO_RECORD, value.param_index);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_CAMERA:
                setCameraState(new String(value.param_value2).trim(), value.param_value);
                // Camera values arrive one field per message; events fire only on the last, when
                // param_index equals param_count, e.g. 5 of 5, so listeners see the whole set.
                if (value.param_index == value.param_count) { // 相机状态上报：参数与状态两个事件
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER, CommonNotify.DEFAUL);
                    drone.events.notifyDroneEvent(DroneEventsType.H_DELAY_CAM_STATUS, CommonNotify.DEFAUL);
                }
                break;
            case SendMsgAPIH517A.PARAM_TYPE_RID:
                String rid = new String(value.param_value2).trim();
                // Indexes 3 and 4 both write the operator id; only 4 raises
                // ALRETRA_RID_OPERATOR_IMPORT, with param_value cast to short.
                if (value.param_index == 1) drone.ridData.setRIDModeName(rid);
                else if (value.param_index == 2) drone.ridData.setRIDVer(rid);
                else if (value.param_index == 3) drone.ridData.setRIDOperatorID(rid);
                if (value.param_index == 4) {
                    drone.ridData.setRIDOperatorID(rid);
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RID_OPERATOR_IMPORT, (short) value.param_value);
                } else {
                    drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL);
                }
                break;
            case SendMsgAPIH517A.PARAM_TYPE_GIMBAL_CALIBRATION:
                // The text must hold an integer, otherwise parseInt throws NumberFormatException.
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_YUNTAI_CALIBRATION_BUS, new CloudSetBean(
                        Integer.parseInt(new String(value.param_value2).trim()), value.param_value, value.param_index, value.param_count));
                break;
            case SendMsgAPIH517A.PARAM_TYPE_FPV_STREAM:
                // Any nonzero value means the stream is on.
                drone.airBaseParameters.setFPVStreamOn(value.param_value != 0);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_RELAY_VERSION:
                // Index 1 fills both model-name fields; any index other than 1 to 3 goes to
                // remotoStickVer.
                if (value.param_index == 1) drone.relayHeartBeat.h501m_modelName = drone.relayHeartBeat.modelName = new String(value.param_value2).trim();
                else if (value.param_index == 2) drone.relayHeartBeat.remotoBaseVersion = new String(value.param_value2).trim();
                else if (value.param_index == 3) drone.relayHeartBeat.softwareVer = new String(value.param_value2).trim(); // 遥控器 Wi-Fi（RW）
                else drone.relayHeartBeat.remotoStickVer = new String(value.param_value2).trim(); // 摇杆协处理器（RS）
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAYER_VERSION_INFO, CommonNotify.DEFAUL);
                break;
            case PARAM_TYPE_GIMBAL_HORIZONTAL:
                drone.airBaseParameters.ytHorizontalStatus = (int) value.param_value;
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_SOFT_VERSION, CommonNotify.DEFAUL); // 水平校准页听此事件
                break;
            case PARAM_TYPE_CERTIFICATION:
                // Index 1 is the aircraft; every other index is taken as the relay.
                if (value.param_index == 1) drone.airRelayEquipmentCertification.airEquipmentCertification = value.param_value == 1;
                else drone.airRelayEquipmentCertification.repeaterEquipmentCertification = value.param_value == 1;
                break;
            case SendMsgAPIH517A.PARAM_TYPE_REMOTE_SN:
                drone.airBaseParameters.controlSN = new String(value.param_value2).trim();
                drone.events.notifyDroneEvent(DroneEventsType.REMOTE_SN, CommonNotify.DEFAUL);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_FIRMWARE:
                // param_index indexes FIRMWARE_EVENTS directly, e.g. 2 gives
                // ALRETRA_ZINO_FIRMWARE_BEGAIN and 13 gives ALRETRA_FIRMWARE_STATUS; the table has
                // 16 entries, so any index outside 0 to 15 throws ArrayIndexOutOfBoundsException.
                DroneEventsType fwEvent = FIRMWARE_EVENTS[value.param_index];
                // Only the status step fills firmwareUpdateInfo: param_count is the firmware id,
                // param_value the finish state and param_value2 a decimal progress text such as
                // "42.5"; other steps pass param_value truncated to int.
                if (fwEvent == DroneEventsType.ALRETRA_FIRMWARE_STATUS) {
                    drone.firmwareUpdateInfo.firmwareID = value.param_count;
                    drone.firmwareUpdateInfo.finishState = value.param_value;
                    drone.firmwareUpdateInfo.process = Float.parseFloat(new String(value.param_value2).trim());
                    drone.events.notifyDroneEvent(fwEvent, value.param_value);
                } else {
                    drone.events.notifyDroneEvent(fwEvent, (int) value.param_value);
                }
                break;
            case SendMsgAPIH517A.PARAM_TYPE_BATTERY_CELL: // 电池页随下一次 SYS_STATUS 的 ALRETRA_BATTERY 刷新
                // Indexes outside 1 to 4 are ignored, and no event fires from here.
                if (value.param_index == 1) drone.battery.voltage6_2 = (int) value.param_value;
                else if (value.param_index == 2) drone.battery.voltage6_1 = (int) value.param_value;
                else if (value.param_index == 3) drone.battery.voltage7_2 = (int) value.param_value;
                else if (value.param_index == 4) drone.battery.voltage7_1 = (int) value.param_value;
                break;
            case SendMsgAPIH517A.PARAM_TYPE_DETECT:
                // A new bean per message, so a listener may keep the one it receives.
                DetectStatusBean detect = new DetectStatusBean();
                detect.detectStatus = (int) value.param_value;
                detect.mastercamStatus = value.param_index;
                drone.events.notifyDroneEvent(DroneEventsType.DETECT_STATUS, detect);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_DETECT_POSITION:
                // param_value2 holds comma-separated integers: index 1 needs four, stamped with
                // the phone clock on arrival, and index 2 needs three plus param_value; too few
                // fields throw ArrayIndexOutOfBoundsException and non-numbers
                // NumberFormatException.
                String[] v = new String(value.param_value2).trim().split(",");
                if (value.param_index == 1) {
                    TargetPositionV2 tp = new TargetPositionV2(Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3]), System.currentTimeMillis());
                    tp.setCustom((int) value.param_value);
                    drone.airMode.detectMode.targetPositionV2 = tp;
                    drone.events.notifyDroneEvent(DroneEventsType.DETECT_POSITION, CommonNotify.DEFAUL);
                } else if (value.param_index == 2) {
                    drone.airMode.detectMode.parkPosition = new ParkPosition((int) value.param_value, Integer.parseInt(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]));
                    drone.events.notifyDroneEvent(DroneEventsType.DETECT_PARK, CommonNotify.DEFAUL);
                } else {
                    // Any other index reports the auto-park status with param_value as int.
                    drone.events.notifyDroneEvent(DroneEventsType.AUTO_PARK_STATUS, (int) value.param_value);
                }
                break;
            case SendMsgAPIH517A.PARAM_TYPE_VIDEO_LOG:
                // The generic fields are reused: param_count is the offset, param_index the id,
                // param_value the count and param_value2 the text chunk.
                VideoInfoBean info = new VideoInfoBean();
                info.setOfs(value.param_count);
                info.setId(value.param_index);
                info.setCount((long) value.param_value);
                info.setData(new String(value.param_value2).trim());
                drone.events.notifyDroneEvent(DroneEventsType.VIDEO_LOG_DATA, info);
                break;
            case SendMsgAPIH517A.PARAM_TYPE_MODE_STATUS: // 航线 / 环绕的状态：面板轮询 bean；航线另报下一个航点
                if (value.param_index == AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY) {
                    drone.airMode.surroundMode.surroundStatus = value.param_count;
                    break;
                }
                // Any param_index other than surround is taken as the waypoint route, whose
                // param_value2 text must parse as an integer or parseInt throws.
                drone.airMode.waypointModeBean.status = value.param_count;
                drone.airMode.waypointModeBean.speek = value.param_value;
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_WAYPOINT_STATUS, Integer.parseInt(new String(value.param_value2).trim()));
                break;
            default: // 相册文件列表
                drone.airAlbumManager.setMavData(value);
                break;
        }
    }

    /** 按名字写入相机状态字段：大小写不计（iso / ISO / iSO 同值），16 字符的名字按前缀 */
    private void setCameraState(String name, float value) {
        if (name.equals("tlapseVision")) drone.airMode.imageWrapping = value == H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.getValue(); // 视觉（环绕）延时：3 已进入，取消或结束后 0
        // Public fields of hCamera and then sdCardStatus are scanned by reflection with no early
        // exit, so a name present in both beans is written into both.
        for (Object bean : new Object[]{drone.hCamera, drone.sdCardStatus}) {
            for (java.lang.reflect.Field f : bean.getClass().getFields()) {
                String n = f.getName();
                // The full match ignores case but the 16-character prefix match does not, so the
                // field must start with the name exactly.
                if (!n.equalsIgnoreCase(name) && !(name.length() == 16 && n.startsWith(name))) continue;
                try {
                    // Only int, long and boolean fields are written, others are skipped; numbers
                    // are truncated, e.g. 2.9 becomes 2, and any nonzero value becomes true.
                    if (f.getType() == int.class) f.setInt(bean, (int) value);
                    else if (f.getType() == long.class) f.setLong(bean, (long) value);
                    else if (f.getType() == boolean.class) f.setBoolean(bean, value != 0);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
    }

    private void dealCommandAck(msg_command_ack ack) {
        // Acks for commands without a case are ignored.
        switch (ack.command) {
            case SendMsgAPIH517A.CMD_PHOTO_ACTION:
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_CAMERA_PHOTO_RESULT, (int) ack.result);
                break;
            case SendMsgAPIH517A.CMD_SYS_TIME:
                // Result 0 marks the time sync done; any other result marks it failed.
                drone.airBaseParameters.setSyncTimeSuccess_heart(ack.result == 0);
                break;
            case SendMsgAPIH517A.CMD_WAYPOINT: // 航点上传应答
                drone.events.notifyDroneEvent(ack.result == 0 ? DroneEventsType.ALRETRA_SEND_WAYPOINT_SUCCESS : DroneEventsType.ALRETRA_SEND_WAYPOINT_FAILED, (int) ack.result);
                break;
            case SendMsgAPIH517A.CMD_RECORDING_MODE:
            case SendMsgAPIH517A.CMD_CAMERA_PARAMETER:
            case SendMsgAPIH517A.CMD_CAMERA_PARAMETER_H717:
                drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_ZINO_CAMERA_PARAMENTER, (int) ack.result);
                break;
            case SendMsgAPIH517A.CMD_FLY_MODE: // 模式指令：按发出的顺序对上所答的模式与动作，结果 (0 成功) 随事件
            case SendMsgAPIH517A.CMD_DETECT_OPTION:
                // answered gives the arguments recorded for the sent command this ack belongs to,
                // or null, in which case no event fires.
                int[] sent = drone.sendMsgAPIH517A.answered(ack.command);
                DroneEventsType modeEvent = sent == null ? null : modeAckEvent(sent, ack.result == 0);
                if (modeEvent != null) drone.events.notifyDroneEvent(modeEvent, (int) ack.result);
                break;
            case SendMsgAPIH517A.CMD_DELAY_CAM: // 定时拍：视觉（环绕）延时（图像类型）的进入（状态 3）与开始（状态 0）的应答回给界面
                int[] delay = drone.sendMsgAPIH517A.answered(ack.command);
                // delay[1] packs type × 256 + status, so only the image type's enter and start
                // statuses reach DELAY_CAM_VISION_ACK; any other type or status fires nothing.
                int image = H717CameraParamenter.DelayPhotographyType.Delay_Photography_image.getValue() * 256;
                if (delay != null && (delay[1] == image + H717CameraParamenter.DelayCamStatus.VPS_TLAPSE_VISION_ENTER.getValue() || delay[1] == image + H717CameraParamenter.DelayCamStatus.TLAPSE_CMD_START.getValue()))
                    drone.events.notifyDroneEvent(DroneEventsType.DELAY_CAM_VISION_ACK, (int) ack.result);
                break;
        }
    }

    /** 模式指令的应答事件，sent 为所答的 {command, 模式, 动作}（识别指令：{command, 选项, 创意模式}）；界面不等其应答的为 null */
    private static DroneEventsType modeAckEvent(int[] sent, boolean ok) {
        if (sent[0] == SendMsgAPIH517A.CMD_DETECT_OPTION) { // 创意模式的准备（进入模式，界面开始画框）与开始（大师镜头也可 BEGINMASTERLENS）
            // Options other than BEGIN, BEGINMASTERLENS and PREPARE, and modes outside the five
            // listed below, give null.
            if (sent[1] != H517Constant.DetectOption.BEGIN.value && sent[1] != H517Constant.DetectOption.BEGINMASTERLENS.value
                    && sent[1] != H517Constant.DetectOption.PREPARE.value) return null;
            int mode = sent[2];
            return mode == AirModeConstantH501M.OriginalityMode.ELLIPSE.getValue() ? DroneEventsType.ALRETRA_ELLIPSE_ACK
                    : mode == AirModeConstantH501M.OriginalityMode.CLIMB_TO_SKY_DIGICAM.getValue() ? DroneEventsType.ALRETRA_ORIGINALITY_ROCKET_ACK
                    : mode == AirModeConstantH501M.OriginalityMode.GO_AWAY.getValue() ? DroneEventsType.ORIGINALITY_GO_AWAY_ACK
                    : mode == AirModeConstantH501M.OriginalityMode.DRIFT_DIGICAM.getValue() ? DroneEventsType.ORIGINALITY_DRIFT_ACK
                    : mode == AirModeConstantH501M.OriginalityMode.GREAT_MASTER_LENS.getValue() ? DroneEventsType.ORIGINALITY_MASTER_LENS_ACK : null;
        }
        int action = sent[2]; // 1 开始，2 停止，3 暂停，4 恢复
        // Follow and waypoint give null for pause or resume; surround reports pause and resume
        // whatever the result, and line, full scenery and mode 23 report only starts, with the
        // result carried in the event.
        switch (sent[1]) {
            case AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE:
                if (action == 1) return ok ? DroneEventsType.ALRETRA_YES_FOLLOW_MODE : DroneEventsType.ALRETRA_START_FOLLOW_FALSE;
                return action == 2 ? (ok ? DroneEventsType.ALRETRA_NO_FOLLOW_MODE : DroneEventsType.ALRETRA_CLOSE_FOLLOW_FAILED) : null;
            case AirModeConstantH501M.ALRETRA_V2_SURROUND_FLY:
                if (action == 1) return ok ? DroneEventsType.ALRETRA_YES_SURROUND_FLY : DroneEventsType.ALRETRA_START_SURROUND_FALSE;
                if (action == 2) return ok ? DroneEventsType.ALRETRA_NO_SURROUND_FLY : DroneEventsType.ALRETRA_CLOSE_SURROUND_FAILED;
                return action == 3 ? DroneEventsType.ALRETRA_SURROUND_SUSPEND : action == 4 ? DroneEventsType.ALRETRA_SURROUND_RESTART : null;
            case AirModeConstantH501M.ALRETRA_V2_WAYPOINT_FLY:
                if (action == 1) return ok ? DroneEventsType.ALRETRA_OPEN_WAYPOINT_SUCCESS : DroneEventsType.ALRETRA_OPEN_WAYPOINT_FAILED;
                return action == 2 ? (ok ? DroneEventsType.ALRETRA_CLOSE_WAYPOINT_SUCCESS : DroneEventsType.ALRETRA_CLOSE_WAYPOINT_FAILED) : null;
            case AirModeConstantH501M.ALRETRA_V2_LINE_MODE:
                return action == 1 ? DroneEventsType.ALRETRA_LINE_MODE_ACK : null;
            case AirModeConstantH501M.ALRETRA_V2_FULL_SCENERY_VIDEO:
                return action == 1 ? DroneEventsType.ALRETRA_FULL_SCENRY_ACK : null;
            case 23: // 远距离模式
                return action == 1 ? DroneEventsType.ALRETRA_RANGE_MODE_ACK : null;
        }
        // Any other mode id gives null.
        return null;
    }

    /** 心跳超时或链路关闭 */
    public void onDroneLost() {
        // Loss is reported once: later calls find the flag already false and do nothing until a
        // heartbeat in handleMessage sets it again.
        if (drone.airConnectionStatus.isAirConnection()) {
            drone.airConnectionStatus.setAirConnection(false);
            drone.sendMsgAPIH517A.forgetUnanswered();
            drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_AIR_DISCONNECTION, CommonNotify.DEFAUL);
        }
    }

    /** 遥控器心跳超时或链路关闭 */
    public void onRelayLost() {
        // Same once-only check for the remote; its next heartbeat sets both flags again.
        if (drone.airConnectionStatus.isUSBConnect()) {
            drone.airConnectionStatus.setUSBConnect(false);
            drone.airConnectionStatus.setRepeaterConnection(false);
            drone.events.notifyDroneEvent(DroneEventsType.ALRETRA_RELAY_DISCONNECTION, CommonNotify.DEFAUL);
        }
    }

    /** 虚拟摇杆发送线程 */
    public JoystickSendThread getmUDPthread() {
        // Created on the first call; later calls return the same object.
        if (mUDPthread == null) mUDPthread = new JoystickSendThread(drone);
        return mUDPthread;
    }
}
