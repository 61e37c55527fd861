/*
 * The app's commands to the drone. Each call builds one MAVLink message (COMMAND_LONG with the
 * drone's own command numbers below, param1.. carrying the values) and hands it to the link; the
 * drone answers with COMMAND_ACK, which AlretraHandleMessageApp turns into the matching event.
 */
package com.alretra.drone.h517A.mavLink;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_safety_set_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;

import java.util.Calendar;

public class SendMsgAPIH517A {
    /** 地面站（App）的 sysid / compid，飞控的 sysid */
    public static final int APP_SYSID = 255;
    public static final int APP_COMPID = 190;
    /**
     * target_system of every COMMAND_LONG built by sendCommand.
     */
    public static final int AIR_SYSID = 1;

    /** 飞机自定义命令号 (COMMAND_LONG.command) */
    public static final int CMD_PHOTO_ACTION = 31001;
    public static final int CMD_RECORDING_MODE = 31002;
    public static final int CMD_CAMERA_PARAMETER = 31003;
    public static final int CMD_CAMERA_PARAMETER_H717 = 31004;
    public static final int CMD_PIC_STREAM = 31005;
    public static final int CMD_SD_CARD_REQUEST = 31006;
    public static final int CMD_SYS_TIME = 31007;
    public static final int CMD_RELAY_VERSION = 31008;
    public static final int CMD_AIR_4G_ACK = 31009;
    public static final int CMD_CAMERA_VALUE_H717 = 31010;
    public static final int CMD_CAM_FOCUS = 31011;
    public static final int CMD_CAMERA_RES_FPS = 31012;
    public static final int CMD_SD_STATUS_H717 = 31013;
    public static final int CMD_DELAY_CAM = 31014;
    public static final int CMD_DELAY_CAM_STOP = 31015;
    public static final int CMD_FULL_SCENERY = 31016;
    public static final int CMD_SWITCH_VIDEO_SIZE = 31017;
    public static final int CMD_TEST_CAM = 31018;
    public static final int CMD_VIDEO_LOG = 31019;
    public static final int CMD_DETECT_OPTION = 31020;
    public static final int CMD_AVOIDANCE = 31021;
    public static final int CMD_SENSOR_SWITCH = 31022;
    public static final int CMD_FREQUENCY = 31023;
    public static final int CMD_FREQUENCY_BAND = 31024;
    public static final int CMD_WIFI_SIGNAL = 31025;
    public static final int CMD_HEAD_MODEL = 31026;
    public static final int CMD_RANGE_MODE = 31027;
    public static final int CMD_STOP_BEGINNER = 31028;
    public static final int CMD_KICK_APP = 31029;
    public static final int CMD_CALIBRATION = 31030;
    /**
     * Numbered above CMD_USER_ACTION though listed here; every command number in this class is
     * distinct.
     */
    public static final int CMD_BIND = 31050;
    public static final int CMD_YUNTAI_TEST = 31031;
    public static final int CMD_PARAM_SET_4G = 31032;
    public static final int CMD_RID = 31033;
    /**
     * Firmware uses two command numbers: the v1 command carries step, file type and length, and
     * the v2 command carries step, system id, size and file id, or step and file id for the MD5.
     */
    public static final int CMD_FIRMWARE_STEP = 31034;
    public static final int CMD_FIRMWARE_STEP_V2 = 31035;
    public static final int CMD_FIRMWARE_LIGHT = 31036;
    public static final int CMD_ACTIVATION = 31037;
    public static final int CMD_REMOTE_ACTIVATION = 31038;
    public static final int CMD_RELAYER = 31039;
    public static final int CMD_PIC_LIST = 31040;
    public static final int CMD_FLY_MODE = 31041;
    public static final int CMD_GIMBAL_PITCH = 31042;
    public static final int CMD_DETECT_RECT = 31043;
    public static final int CMD_DETECT_TARGET = 31044;
    public static final int CMD_CAMERA_ZOOM = 31045;
    public static final int CMD_DETECT_SPEED = 31046;
    public static final int CMD_WAYPOINT = 31047;
    public static final int CMD_BACK_ALTERNATE = 31048;
    public static final int CMD_USER_ACTION = 31049;

    /** SERIAL_CONTROL.device：文本/数据负载类型 */
    public static final int PAYLOAD_FIRMWARE_FILE = 1;
    public static final int PAYLOAD_FIRMWARE_MD5 = 2;
    public static final int PAYLOAD_FIRMWARE_VERSION = 3;
    public static final int PAYLOAD_RID_OPERATOR = 4;
    public static final int PAYLOAD_RID_SN = 5;
    public static final int PAYLOAD_TOKEN = 6;
    public static final int PAYLOAD_ACTIVATION_SN = 7;
    public static final int PAYLOAD_RELAYER_WIFI = 8;

    /** PARAM_VALUE.param_type of the drone's text answers (0: album file names) */
    public static final int PARAM_TYPE_ACTIVATION_SN = 10;
    public static final int PARAM_TYPE_SIGNAL_WIFI = 11;
    public static final int PARAM_TYPE_RELAY_WIFI = 12;
    /** param_id: sensor (1/2 视觉, 5 光流, 6 TOF), param_value: its state */
    public static final int PARAM_TYPE_SENSOR_SWITCH = 13;
    /** param_value: IMU 校准步骤 (CommonStauts.ImuStatus) */
    public static final int PARAM_TYPE_IMU_CALIBRATION = 14;
    /** 地磁 / 水平校准开始的应答：param_value 校准类型（5 地磁，6 水平） */
    public static final int PARAM_TYPE_CALL_CALIBRATION = 20;
    /** param_id: 版本号，param_index 1 飞机 / 2 飞控 / 3 云台 */
    public static final int PARAM_TYPE_VERSION = 15;
    /** 录像状态：param_value 1 录像中 / 0 未录像，param_index 已录秒数 */
    public static final int PARAM_TYPE_RECORD = 30;
    /** 相机状态：param_id 为 HCamera / SDCardStatus 的字段名（截到 16 字符），param_value 为值，末条 (index == count) 后通知 */
    public static final int PARAM_TYPE_CAMERA = 16;
    /** RID 模块：param_index 1 型号 / 2 版本 / 3 操作者 ID；4 操作者 ID 导入结果（param_value） */
    public static final int PARAM_TYPE_RID = 40;
    /** 云台高级校准：param_id 校准类型，param_value 状态（0 校准中 1 成功 2 失败），param_index 剩余进度 / param_count 总进度 */
    public static final int PARAM_TYPE_GIMBAL_CALIBRATION = 41;
    /** param_value: 图传流开关 */
    public static final int PARAM_TYPE_FPV_STREAM = 42;
    /** param_id: 遥控器序列号（遥控器随遥测上报） */
    public static final int PARAM_TYPE_REMOTE_SN = 50;
    /** 固件升级应答：param_index 所答步骤 (HBS_FIRWARE_UPGRADE_STEP；0 需要 SD 卡，15 丢包已报告)，param_value 结果 / 下一包序号 /
     *  状态（待完成固件位，0 为完成；param_count 固件 ID，param_id 进度 %） */
    public static final int PARAM_TYPE_FIRMWARE = 51;
    /** 单节电芯电压（H717 系 mV，其余 0.1 V）：param_index 1～4 前左、前右、后左、后右，param_value 电压 */
    public static final int PARAM_TYPE_BATTERY_CELL = 44;
    /** 图像跟踪状态：param_value 为 H517Constant.DeStatus，param_index 为大师镜头阶段 */
    public static final int PARAM_TYPE_DETECT = 43;
    /** 飞机识别到的位置（检测画面 640x360）：param_index 1 跟踪目标框 param_id "x1,y1,x2,y2"、param_value 为 custom；
     *  2 停机坪 param_id "c_x,c_y,radius"、param_value 为 opt_code；3 自动降落状态 param_value */
    public static final int PARAM_TYPE_DETECT_POSITION = 47;
    /** 图传视频统计（调试开关 CMD_VIDEO_LOG 打开时）：param_id 内容，param_value 计数，param_index 编号，param_count 偏移 */
    public static final int PARAM_TYPE_VIDEO_LOG = 45;
    /** 遥控器版本（答 CMD_RELAY_VERSION）：param_index 1 型号 / 2 版本 / 3 Wi-Fi（RW）版本 / 4 摇杆（RS）版本 */
    public static final int PARAM_TYPE_RELAY_VERSION = 52;
    /** 航线 / 环绕进行中的状态（进行中持续上报，结束时一条）：param_index 模式（6 航线 / 7 环绕），param_count 状态（1 进行中 / 0 结束；
     *  暂停：航线 3、环绕 4），param_value 航线速度 m/s（暂停时 0），param_id 航线的下一个航点（从 1 起） */
    public static final int PARAM_TYPE_MODE_STATUS = 55;

    /**
     * Link the messages go out on, and the source of the relay SSID and key for
     * sendRelayerInstruction.
     */
    private final AlretraDrone drone;
    /** 已发出、未应答的飞行模式与识别指令 {command, param1, param2}，最早的在前：COMMAND_ACK 只带命令号，按发出的顺序对上 */
    private final java.util.List<int[]> unanswered = new java.util.concurrent.CopyOnWriteArrayList<>();

    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    /** 发送一条消息到飞机 */
    public void sendMessage(MAVLinkMessage msg) {
        // Every outgoing message is stamped with the app's ids here, overriding any ids the caller
        // set; target fields are left as given.
        msg.sysid = APP_SYSID;
        msg.compid = APP_COMPID;
        drone.mavLinkClient.sendMessage(msg.pack());
    }

    /**
     * Builds one COMMAND_LONG addressed to the flight controller. The given values fill param1
     * onward and the rest stay 0; callers pass at most seven values, since arraycopy throws on
     * more.
     */
    private void sendCommand(int command, float... params) {
        msg_command_long msg = new msg_command_long();
        msg.command = command;
        msg.target_system = AIR_SYSID;
        float[] p = new float[7];
        // E.g. sendCommand(CMD_RANGE_MODE, 1, 30f) gives param1 1, param2 30 and param3 to param7
        // 0.
        System.arraycopy(params, 0, p, 0, params.length);
        msg.param1 = p[0];
        msg.param2 = p[1];
        msg.param3 = p[2];
        msg.param4 = p[3];
        msg.param5 = p[4];
        msg.param6 = p[5];
        msg.param7 = p[6];
        LogX.e("SendMsgAPIH517A command " + command + " " + p[0] + " " + p[1]);
        // Only fly-mode, detect and delay-camera commands are remembered for answered(). Params
        // are truncated to int, so 2.7 is stored as 2.
        if (command == CMD_FLY_MODE || command == CMD_DETECT_OPTION) unanswered.add(new int[]{command, (int) p[0], (int) p[1]});
        if (command == CMD_DELAY_CAM) unanswered.add(new int[]{command, (int) p[6]}); // 定时拍：{command, param7 类型 * 256 + 状态}
        sendMessage(msg);
    }

    /** 飞机应答了 command：它最早发出、未应答的一条 {command, param1, param2}，没有则 null */
    public int[] answered(int command) {
        // Scans oldest first and takes the first entry with this command. The copy-on-write list
        // lets the scan run while other threads add; if remove returns false, another thread took
        // that entry and the scan moves on.
        for (int[] sent : unanswered) {
            if (sent[0] == command && unanswered.remove(sent)) return sent;
        }
        return null;
    }

    /** 链路断开：发出的指令不再有应答 */
    public void forgetUnanswered() {
        // Clears every pending entry, so later ACKs match nothing and answered() returns null.
        unanswered.clear();
    }

    /** 拍照 / 返航等动作 */
    public void photoAction(int action, int value) {
        // action goes in param1 and value in param2.
        sendCommand(CMD_PHOTO_ACTION, action, value);
    }

    /** 相机模式 (拍照/录像...) */
    public void sendRecordingMode(int mode) {
        sendCommand(CMD_RECORDING_MODE, mode);
    }

    public void sendCameraParameter(int type, int value) {
        sendCommand(CMD_CAMERA_PARAMETER, type, value);
    }

    public void sendCameraParameterH717(int type, int value) {
        sendCommand(CMD_CAMERA_PARAMETER_H717, type, value);
    }

    /** 图传/相册数据流开关 */
    public void requestPicStream(int onOff) {
        sendCommand(CMD_PIC_STREAM, onOff);
    }

    /** 请求相册文件列表：195 图片，196 视频 */
    public void requestPicList(int type) {
        sendCommand(CMD_PIC_LIST, type);
    }

    public void sendSDCardRequestd() {
        sendCommand(CMD_SD_CARD_REQUEST);
    }

    /** 同步手机时间到飞控 */
    public void sendFKSysTime() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added to send the first month as 1; the hour is on
        // the 24-hour clock.
        sendCommand(CMD_SYS_TIME, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /** 激活指令 action: CommonActivation.activationMsg；序列号随 SERIAL_CONTROL 发出，飞机以 PARAM_VALUE(SN) 和 SYS_STATUS 的激活状态回答 */
    public void activationAir(int action, String serialNumber) {
        // Plain activation sends a tryTime of 0 as param3.
        activationAir(action, serialNumber, 0);
    }

    /** 体验机激活：附带体验时长 */
    public void activationAir(int action, String serialNumber, long tryTime) {
        LogX.e("SendMsgAPIH517A activationAir " + action + " " + serialNumber + " " + tryTime);
        // A non-empty serial number is sent as an ACTIVATION_SN payload, tagged with the action,
        // before the command; a null or empty one sends the command alone.
        if (serialNumber != null && !serialNumber.isEmpty()) {
            sendPayload(PAYLOAD_ACTIVATION_SN, action, toShorts(serialNumber));
        }
        // tryTime travels as float param3; longs above 16,777,216 are rounded to the nearest
        // representable float.
        sendCommand(CMD_ACTIVATION, action, 0, tryTime);
    }

    public void activationExpAir(int action, String serialNumber, int expStatus) {
        LogX.e("SendMsgAPIH517A activationExpAir " + action + " " + expStatus);
        // serialNumber is not sent here; only action and expStatus go out.
        sendCommand(CMD_ACTIVATION, action, expStatus);
    }

    public void remoteActivation(int action, String serialNumber) {
        LogX.e("SendMsgAPIH517A remoteActivation " + action);
        if (serialNumber != null && !serialNumber.isEmpty()) {
            sendPayload(PAYLOAD_ACTIVATION_SN, action, toShorts(serialNumber));
        }
        sendCommand(CMD_REMOTE_ACTIVATION, action);
    }

    /** 中继指令：请求 Wi-Fi 列表 / 设置 Wi-Fi（relayList 的 SSID 与密码）/ 请求中继版本 */
    public void sendRelayerInstruction(AlretraDroneInterfaces.RelayerType type) {
        // A version request sends CMD_RELAY_VERSION only, with no CMD_RELAYER.
        if (type == AlretraDroneInterfaces.RelayerType.ALRETRA_REQUEST_RELAYER_VERSION_INFO) {
            sendRequesRelayVersion();
            return;
        }
        if (type == AlretraDroneInterfaces.RelayerType.ALRETRA_SET_WIFI) {
            // SSID and key are joined by a newline into one payload, which is sent before the
            // command.
            sendPayload(PAYLOAD_RELAYER_WIFI, 0, toShorts(drone.relayList.relayerSSID + "\n" + drone.relayList.relayerKey));
        }
        // The enum's ordinal is the value sent, so reordering RelayerType changes what the drone
        // receives.
        sendCommand(CMD_RELAYER, type.ordinal());
    }

    public void sendRequesRelayVersion() {
        sendCommand(CMD_RELAY_VERSION);
    }

    public void sendAir4GAck(int ackType) {
        sendCommand(CMD_AIR_4G_ACK, ackType);
    }
    /**
     * 文本/数据负载：按 70 字节分段放入 SERIAL_CONTROL，device 为负载类型，baudrate 带一个整型参数，
     * timeout 为段号，flags 为总段数。
     */
    private void sendPayload(int kind, int param, short[] data) {
        // Ceiling to 70-value segments, at least one: 150 bytes gives 3 segments of 70, 70 and 10;
        // an empty array still sends one segment with count 0.
        int chunks = Math.max(1, (data.length + 69) / 70);
        for (int c = 0; c < chunks; c++) {
            msg_serial_control msg = new msg_serial_control();
            msg.device = (short) kind;
            msg.baudrate = param;
            msg.timeout = c;
            msg.flags = (short) chunks;
            msg.count = (short) Math.min(70, data.length - c * 70);
            // Copies into the message's data array, which holds 70 values in SERIAL_CONTROL; the
            // unused tail of a short segment stays 0 and count marks the used part.
            System.arraycopy(data, c * 70, msg.data, 0, msg.count);
            sendMessage(msg);
        }
    }

    private static short[] toShorts(String text) {
        // Each UTF-8 byte becomes one unsigned value, so "é" becomes 195, 169.
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        short[] result = new short[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (short) (bytes[i] & 0xFF);
        }
        return result;
    }

    public void sendCameraValueH717(int type, int param1, int param2) {
        // type, param1 and param2 fill param1 to param3 of the command.
        sendCommand(CMD_CAMERA_VALUE_H717, type, param1, param2);
    }

    /** 对焦/测光点 */
    public void sendCamFocusParameter(int type, int mode, int x, int y) {
        // Point and lock share CMD_CAM_FOCUS; the point's x and y take param3 and param4, while
        // the lock puts its value in param3.
        sendCommand(CMD_CAM_FOCUS, type, mode, x, y);
    }

    public void sendCamFocusLock(int type, int mode, int value) {
        sendCommand(CMD_CAM_FOCUS, type, mode, value);
    }

    public void sendCameraResAndFps(int type, int res, int fps) {
        sendCommand(CMD_CAMERA_RES_FPS, type, res, fps);
    }

    /** 存储位置 */
    public void sendSDStatuValueH717(int type) {
        sendCommand(CMD_SD_STATUS_H717, type);
    }

    /** 延时摄影：七个 param 放不下八个值，最后两个合为 type * 256 + status */
    public void delayCam717(int p1, int p2, float p3, int p4, int p5, int p6, int photographyType, int status) {
        // E.g. type 2 and status 1 go in param7 as 2*256+1 = 513. The status stays separable only
        // while it is below 256, and this packed value is what answered() returns as the second
        // element.
        sendCommand(CMD_DELAY_CAM, p1, p2, p3, p4, p5, p6, photographyType * 256 + status);
    }

    public void delayCamStop717(int photographyType, int status) {
        // The stop command carries type and status as separate params.
        sendCommand(CMD_DELAY_CAM_STOP, photographyType, status);
    }

    /** 全景：param1 0 开始 / 1 角度 / 2 速度 */
    public void sendFullSceneryStart(float angle, float speed) {
        // Full scenery uses param1 as sub-action: 0 starts with both angle and speed, 1 sets the
        // angle, 2 sets the speed.
        sendCommand(CMD_FULL_SCENERY, 0, angle, speed);
    }

    public void sendFullScenerySetAngle(float angle) {
        sendCommand(CMD_FULL_SCENERY, 1, angle);
    }

    public void sendFullScenerySetSpeed(float speed) {
        sendCommand(CMD_FULL_SCENERY, 2, speed);
    }

    public void sendSwichVideoSize(int size) {
        sendCommand(CMD_SWITCH_VIDEO_SIZE, size);
    }

    public void testCamSet(int type, int value) {
        sendCommand(CMD_TEST_CAM, type, value);
    }

    public void sendVideoLogParam(int open) {
        sendCommand(CMD_VIDEO_LOG, open);
    }

    /** 智能跟随/识别 */
    public void detectOption(int opt, short confirmation, float param, float param2, int param6) {
        // param5 is always 0 here and param6 carries param6; opt and confirmation are what
        // answered() returns for this command.
        sendCommand(CMD_DETECT_OPTION, opt, confirmation, param, param2, 0, param6);
    }

    public void detectOptionTest(int position) {
        // opt -1 marks a test request, with the position in param3.
        sendCommand(CMD_DETECT_OPTION, -1, 0, position);
    }

    /** 避障模式 */
    public void setAvoidance(int mode, int appControl) {
        sendCommand(CMD_AVOIDANCE, mode, appControl);
    }

    /** 传感器开关：param1 1 视觉 / 2 视觉(下) / 5 光流 / 6 TOF */
    public void setSM(int status, int sensor, int appControl) {
        // Order matters: the sensor goes in param1 and the status in param2, the reverse of the
        // method's arguments.
        sendCommand(CMD_SENSOR_SWITCH, sensor, status, appControl);
    }

    public void setGL(int status, int appControl) {
        // Fixed sensor 5, optical flow in the list above.
        sendCommand(CMD_SENSOR_SWITCH, 5, status, appControl);
    }

    public void setTOF(int status, int sensor, int appControl) {
        // Same layout as setSM: sensor, status, appControl.
        sendCommand(CMD_SENSOR_SWITCH, sensor, status, appControl);
    }

    /** 图传带宽 (MHz) */
    public void setFrequency(int frequency) {
        sendCommand(CMD_FREQUENCY, frequency);
    }

    public void sendFrequencybandSwitch(int band) {
        sendCommand(CMD_FREQUENCY_BAND, band);
    }

    /** 信道信号列表：param1 0 查询 / 1 设置，param2 0 信号 / 1 信道，param3 频段或信道 */
    public void getWifiSignalList() {
        sendCommand(CMD_WIFI_SIGNAL, 0, 0);
    }

    public void getWifiSignalChannalList() {
        sendCommand(CMD_WIFI_SIGNAL, 0, 1);
    }

    public void setWifiSignalList(int channal) {
        sendCommand(CMD_WIFI_SIGNAL, 1, 0, channal);
    }

    public void setWifiSignalChannalList(int channal) {
        sendCommand(CMD_WIFI_SIGNAL, 1, 1, channal);
    }

    public void sendHeadModel(int mode) {
        sendCommand(CMD_HEAD_MODEL, mode);
    }

    public void sendRangeMode(int act, float value) {
        // act goes in param1 and value in param2.
        sendCommand(CMD_RANGE_MODE, act, value);
    }

    public void sendStopBeginnerMode() {
        sendCommand(CMD_STOP_BEGINNER);
    }

    public void kickAPPRequest(int type) {
        sendCommand(CMD_KICK_APP, type);
    }

    /** 校准：param1 1 IMU / 2 云台 / 3 云台高级 / 4 水平 */
    public void imuCalibration() {
        sendCommand(CMD_CALIBRATION, 1);
    }

    public void sendYunTaiCalibration() {
        sendCommand(CMD_CALIBRATION, 2);
    }

    public void sendYunTaiAdvancedCalibration(int type) {
        sendCommand(CMD_CALIBRATION, 3, type);
    }

    /** 设置页请求的校准：5 地磁 / 6 水平 / 7 陀螺仪 */
    public void sendCalibration(int type) {
        // type goes straight into param1, after the codes 1 to 4 used by the methods above.
        sendCommand(CMD_CALIBRATION, type);
    }

    /** 与飞机对频 */
    public void sendBind() {
        sendCommand(CMD_BIND);
    }

    public void sendGlobalHorizontalCalibration(int step) {
        sendCommand(CMD_CALIBRATION, 4, step);
    }

    public void sendYunTaiTest(int open) {
        sendCommand(CMD_YUNTAI_TEST, open);
    }

    public void sendParamSetMsgType4G(int msgType, int type4G, int value) {
        sendCommand(CMD_PARAM_SET_4G, msgType, type4G, value);
    }

    /** 云台 PID 参数写入 */
    public String sendPTZParameCmd(int systemId, int componentId, int type, float p1x, float p1y, float p1z, float p2x, float p2y, float p2z) {
        // Carries gimbal PID values in MAVLink's SAFETY_SET_ALLOWED_AREA: frame holds the type and
        // p1/p2 the six values. The returned text records what was sent as
        // "sys,comp,type:p1x,p1y,p1z,p2x,p2y,p2z".
        msg_safety_set_allowed_area msg = new msg_safety_set_allowed_area();
        msg.target_system = (short) systemId;
        msg.target_component = (short) componentId;
        msg.frame = (short) type;
        msg.p1x = p1x;
        msg.p1y = p1y;
        msg.p1z = p1z;
        msg.p2x = p2x;
        msg.p2y = p2y;
        msg.p2z = p2z;
        sendMessage(msg);
        return systemId + "," + componentId + "," + type + ":" + p1x + "," + p1y + "," + p1z + "," + p2x + "," + p2y + "," + p2z;
    }

    /** RID：param1 1 查询信息 / 2 设置区域 */
    public void getRIDInfo() {
        // RID query; the answers arrive as PARAM_TYPE_RID values.
        sendCommand(CMD_RID, 1);
    }

    public void setRIDRegion(int regionId) {
        sendCommand(CMD_RID, 2, regionId);
    }

    public void getRIDSNCode(String sn) {
        // The serial number goes out only as a RID_SN payload, with no command.
        sendPayload(PAYLOAD_RID_SN, 0, toShorts(sn));
    }

    public void setRIDOperator(String operatorId) {
        sendPayload(PAYLOAD_RID_OPERATOR, 0, toShorts(operatorId));
    }

    /** 直播 token */
    public void sendAirRtcAndRtmToken(int type, String token) {
        // type rides in each segment's baudrate field.
        sendPayload(PAYLOAD_TOKEN, type, toShorts(token));
    }

    /** 固件升级 */
    public void sendFirmwareUpdateStep(int step, int fileType, long fileLength) {
        // fileLength travels as float param3 and is exact only up to 16,777,216 bytes.
        sendCommand(CMD_FIRMWARE_STEP, step, fileType, fileLength);
    }

    public void sendFirmwareUpdateStepV2(int step) {
        sendCommand(CMD_FIRMWARE_STEP_V2, step);
    }

    public void sendFirmwareBegin(int sysId, int fileSize, String versionName, int step, int fileId) {
        // The command goes before the version text, and fileId is also sent as the payload's
        // baudrate value.
        sendCommand(CMD_FIRMWARE_STEP_V2, step, sysId, fileSize, fileId);
        sendPayload(PAYLOAD_FIRMWARE_VERSION, fileId, toShorts(versionName));
    }

    public void sendFirmwareFile(int step, int fileType, int length, short[] payload) {
        sendCommand(CMD_FIRMWARE_STEP, step, fileType, length);
        // One command per package, then only the first length values of payload in 70-value
        // segments: a full 244-value package gives 4 segments of 70, 70, 70 and 34.
        sendPayload(PAYLOAD_FIRMWARE_FILE, step, java.util.Arrays.copyOf(payload, length));
    }

    public void sendFirmwareMD5(int step, int fileId, short[] md5) {
        sendCommand(CMD_FIRMWARE_STEP_V2, step, fileId);
        // The 16 MD5 values fit in one segment.
        sendPayload(PAYLOAD_FIRMWARE_MD5, fileId, md5);
    }

    public void firmwareUpdateLight(int on) {
        sendCommand(CMD_FIRMWARE_LIGHT, on);
    }

    /** 飞行模式：模式、动作（开始/停止/暂停/恢复…）及参数 */
    public void sendFlyModeCmd(int mode, int action, float p1, float p2, float p3, float p4) {
        // Remembered in unanswered as {CMD_FLY_MODE, mode, action}, so the ACK can be matched back
        // to the mode and action.
        sendCommand(CMD_FLY_MODE, mode, action, p1, p2, p3, p4);
    }

    /** 云台俯仰角，click=1 为点击复位 */
    public void sendGimbalPitch(int angle, int click) {
        // angle goes in param1 and click in param2.
        sendCommand(CMD_GIMBAL_PITCH, angle, click);
    }

    /** 框选跟踪：框的两角与视频宽高 */
    public void sendDetectRect(int startX, int startY, int endX, int endY, int videoWidth, int videoHeight, long trackFlag) {
        // trackFlag is a long sent as float param7, exact only up to 16,777,216.
        sendCommand(CMD_DETECT_RECT, startX, startY, endX, endY, videoWidth, videoHeight, trackFlag);
    }

    /** 识别出的目标 */
    public void sendDetectTarget(int x1, int y1, int x2, int y2, int custom, int midX, int midY, int trackFlag) {
        // custom and trackFlag share param7 as custom*256 + trackFlag, e.g. 3 and 1 give 769; midX
        // and midY take param5 and param6.
        sendCommand(CMD_DETECT_TARGET, x1, y1, x2, y2, midX, midY, custom * 256 + trackFlag);
    }

    public void sendCameraZoom(float scale) {
        sendCommand(CMD_CAMERA_ZOOM, scale);
    }

    public void sendDetectSpeedOption(int opt, short confirmation, float param, int permit) {
        // permit goes in param4.
        sendCommand(CMD_DETECT_SPEED, opt, confirmation, param, permit);
    }

    /** 航点任务：逐点发送 序号、总数、纬度、经度、高度、速度 */
    public void sendWaypointMission(java.util.List<com.google.android.gms.maps.model.LatLng> points, java.util.List<Float> altitudes, float speed) {
        // Every point gets the same speed and a hover time of 0.
        sendWaypointMission(points, altitudes, java.util.Collections.nCopies(points.size(), speed), java.util.Collections.nCopies(points.size(), 0f));
    }

    /** 航点任务：每个航点带自己的速度（m/s）和悬停时间（s） */
    public void sendWaypointMission(java.util.List<com.google.android.gms.maps.model.LatLng> points, java.util.List<Float> altitudes, java.util.List<Float> speeds, java.util.List<Float> waits) {
        for (int i = 0; i < points.size(); i++) {
            // One COMMAND_LONG per point, with index i from 0 and the total. The lists must be at
            // least as long as points, or get throws. Latitude and longitude are narrowed to
            // float, where one step near 100 degrees is about 7.6e-6 degrees.
            sendCommand(CMD_WAYPOINT, i, points.size(), (float) points.get(i).latitude, (float) points.get(i).longitude, altitudes.get(i), speeds.get(i), waits.get(i));
        }
    }

    /** 返航到备降点（lat/lng：地图上选定的备降点） */
    public void sendBackToAlternatePoint(int dist, float lat, float lng) {
        // dist goes in param1 and the point's latitude and longitude in param2 and param3.
        sendCommand(CMD_BACK_ALTERNATE, dist, lat, lng);
    }

    public void sendUserAction(int type) {
        // type goes in param1.
        sendCommand(CMD_USER_ACTION, type);
    }
}
