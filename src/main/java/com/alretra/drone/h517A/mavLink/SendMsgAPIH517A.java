/*
 * The app's commands to the drone. Each call builds one MAVLink message (COMMAND_LONG with the
 * drone's own command numbers below, param1.. carrying the values) and hands it to the link; the
 * drone answers with COMMAND_ACK, which AlretraHandleMessageApp turns into the matching event.
 */
package com.alretra.drone.h517A.mavLink;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.util.Calendar;

public class SendMsgAPIH517A {
    /** 地面站（App）的 sysid / compid，飞控的 sysid */
    public static final int APP_SYSID = 255;
    public static final int APP_COMPID = 190;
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

    private final AlretraDrone drone;

    public SendMsgAPIH517A(AlretraDrone drone) {
        this.drone = drone;
    }

    /** 发送一条消息到飞机 */
    public void sendMessage(MAVLinkMessage msg) {
        msg.sysid = APP_SYSID;
        msg.compid = APP_COMPID;
        drone.mavLinkClient.sendMessage(msg.pack());
    }

    private void sendCommand(int command, float... params) {
        msg_command_long msg = new msg_command_long();
        msg.command = command;
        msg.target_system = AIR_SYSID;
        float[] p = new float[7];
        System.arraycopy(params, 0, p, 0, params.length);
        msg.param1 = p[0];
        msg.param2 = p[1];
        msg.param3 = p[2];
        msg.param4 = p[3];
        msg.param5 = p[4];
        msg.param6 = p[5];
        msg.param7 = p[6];
        LogX.e("SendMsgAPIH517A command " + command + " " + p[0] + " " + p[1]);
        sendMessage(msg);
    }

    /** 拍照 / 返航等动作 */
    public void photoAction(int action, int value) {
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

    public void sendSDCardRequestd() {
        sendCommand(CMD_SD_CARD_REQUEST);
    }

    /** 同步手机时间到飞控 */
    public void sendFKSysTime() {
        Calendar c = Calendar.getInstance();
        sendCommand(CMD_SYS_TIME, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    /** 激活指令 action: CommonActivation.activationMsg */
    public void activationAir(int action, String serialNumber) {
        LogX.e("SendMsgAPIH517A activationAir " + action + " " + serialNumber);
    }

    public void activationExpAir(int action, String serialNumber, int expStatus) {
        LogX.e("SendMsgAPIH517A activationExpAir " + action + " " + expStatus);
    }

    public void remoteActivation(int action, String serialNumber) {
        LogX.e("SendMsgAPIH517A remoteActivation " + action);
    }

    public void sendRequesRelayVersion() {
        sendCommand(CMD_RELAY_VERSION);
    }

    public void sendAir4GAck(int ackType) {
        sendCommand(CMD_AIR_4G_ACK, ackType);
    }
}
