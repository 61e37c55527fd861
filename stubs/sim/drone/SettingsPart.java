/*
 * Stand-in for the drone's settings answers (part of the simulated drone): its Remote ID module
 * (heartbeat with the module's bits, model/version/operator ID on request, operator import, serial
 * number), the FPV stream switch, the gimbal's advanced calibration steps, and its battery's cell voltages.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_serial_control;

import java.nio.charset.StandardCharsets;

public class SettingsPart implements SimulatedDrone.Part {
    // The app's numbers (SendMsgAPIH517A)
    static final int CMD_PIC_STREAM = 31005;
    static final int CMD_CALIBRATION = 31030;
    static final int CMD_RID = 31033;
    static final int PAYLOAD_RID_OPERATOR = 4;
    static final int PAYLOAD_RID_SN = 5;
    static final int PARAM_TYPE_RID = 40;
    static final int PARAM_TYPE_GIMBAL_CALIBRATION = 41;
    static final int PARAM_TYPE_FPV_STREAM = 42;
    static final int PARAM_TYPE_BATTERY_CELL = 44;

    /** Remote ID module (aircraft that carry one; tests switch it on), region (1 US), what it reports and the operator ID kept. */
    public volatile boolean ridInstalled = false;
    public volatile int ridRegion = 1;
    public volatile String ridModel = "RID-M1", ridVersion = "V1.0.4", ridSN = "RID0012345678", ridOperator = "";
    /** FPV stream on/off as the app last switched it; gimbal calibration steps (counted down). */
    public volatile boolean fpvStream = true;
    public volatile int gimbalCalibrationSteps = 3;
    /** Battery cell voltages in mV (front left, front right, rear left, rear right), sent with every heartbeat. */
    public volatile int[] cellVoltages = {3801, 3795, 3810, 3788};

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (msg instanceof msg_serial_control) {
            msg_serial_control sc = (msg_serial_control) msg;
            if (sc.device == PAYLOAD_RID_OPERATOR) {
                ridOperator = text(sc);
                drone.sendText(PARAM_TYPE_RID, ridOperator, 0, 4, 4); // import result 0: done
            } else if (sc.device == PAYLOAD_RID_SN) {
                sendSN(drone);
            } else {
                return false;
            }
            return true;
        }
        if (!(msg instanceof msg_command_long)) return false;
        msg_command_long cmd = (msg_command_long) msg;
        int action = (int) cmd.param1;
        if (cmd.command != CMD_RID && cmd.command != CMD_PIC_STREAM && !(cmd.command == CMD_CALIBRATION && action == 3)) return false;
        drone.commands.add(cmd);
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        drone.send(ack, SimulatedDrone.SYSID);
        if (cmd.command == CMD_RID) { // 1 info, 2 region
            if (action == 2) ridRegion = (int) cmd.param2;
            String[] info = {ridModel, ridVersion, ridOperator};
            for (int i = 0; i < info.length; i++) drone.sendText(PARAM_TYPE_RID, info[i], 0, i + 1, 3);
        } else if (cmd.command == CMD_PIC_STREAM) {
            fpvStream = action != 0;
            drone.sendText(PARAM_TYPE_FPV_STREAM, "", action, 1, 1);
        } else { // advanced gimbal calibration (param2 type): progress counts down, then success
            String type = String.valueOf((int) cmd.param2);
            for (int left = gimbalCalibrationSteps; left >= 0; left--) drone.sendText(PARAM_TYPE_GIMBAL_CALIBRATION, type, 0, left, gimbalCalibrationSteps);
            drone.sendText(PARAM_TYPE_GIMBAL_CALIBRATION, type, 1, 0, gimbalCalibrationSteps);
        }
        return true;
    }

    /** The RID module in the drone's heartbeat: base_mode bits 5 installed, 6 on, 7 self-checked; region in custom_mode; then the battery's cells. */
    @Override
    public void tick(SimulatedDrone drone) {
        drone.baseMode = (short) (ridInstalled ? 1 << 5 | 1 << 6 | 1 << 7 : 0);
        if (ridInstalled) drone.customMode = ridRegion; // else custom_mode carries the flight mode
        for (int i = 0; i < cellVoltages.length; i++) drone.sendText(PARAM_TYPE_BATTERY_CELL, "", cellVoltages[i], i + 1, cellVoltages.length);
    }

    private void sendSN(SimulatedDrone drone) {
        byte[] bytes = ridSN.getBytes(StandardCharsets.UTF_8);
        msg_serial_control sc = new msg_serial_control();
        sc.device = PAYLOAD_RID_SN;
        sc.count = (short) bytes.length;
        for (int i = 0; i < bytes.length; i++) sc.data[i] = bytes[i];
        drone.send(sc, SimulatedDrone.SYSID);
    }

    private static String text(msg_serial_control sc) {
        byte[] bytes = new byte[sc.count];
        for (int i = 0; i < sc.count; i++) bytes[i] = (byte) sc.data[i];
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
