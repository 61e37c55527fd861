/*
 * Stands in for the drone's 4G module (when fitted: a test sets fitted): every second it reports the module's state as the app's
 * Air4GData reads it (PARAM_SET, the status word in the float's bits: bits 0-1 switch state
 * 0 off / 1 on / 2 auto, bit 2 4G in use, bits 3-5 air signal, bit 6 network broken; the module's
 * serial number as text; before it, the module's IMEI as PARAM_SET type 3), and takes the app's switch command (CMD_PARAM_SET_4G: param1 1 = 4G,
 * param2 1 = on/off, param3 the state), answering with COMMAND_ACK.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_param_set;

public class Module4GPart implements SimulatedDrone.Part {
    static final int CMD_PARAM_SET_4G = 31032;

    /** The drone carries a 4G module. */
    public volatile boolean fitted;
    /** Switch state (0 off, 1 on, 2 auto), 4G in use, air signal 0..4, module serial number. */
    public volatile int state = 1;
    public volatile boolean inUse = true;
    public volatile int signal = 4;
    public volatile String sn = "4G0123456789";
    /** The module's IMEI, reported before its state (PARAM_SET type 3, param_id). */
    public volatile String imei = "860123456789012";
    private int ticks;

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!fitted || !(msg instanceof msg_command_long) || ((msg_command_long) msg).command != CMD_PARAM_SET_4G) return false;
        msg_command_long cmd = (msg_command_long) msg;
        drone.commands.add(cmd);
        if ((int) cmd.param1 == 1 && (int) cmd.param2 == 1) {
            state = (int) cmd.param3;
            inUse = state != 0;
        }
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        ack.result = 0;
        drone.send(ack, SimulatedDrone.SYSID);
        report(drone);
        return true;
    }

    @Override
    public void tick(SimulatedDrone drone) {
        if (fitted && ticks++ % 2 == 0) report(drone);
    }

    private void report(SimulatedDrone drone) {
        msg_param_set id = new msg_param_set();
        id.param_type = 3;
        id.target_system = 1;
        id.setParam_Value2(imei);
        drone.send(id, SimulatedDrone.SYSID);
        msg_param_set m = new msg_param_set();
        int status = (state & 0x03) | (inUse ? 1 << 2 : 0) | (signal & 0x07) << 3;
        m.param_value = Float.intBitsToFloat(status);
        m.param_type = 1;
        m.target_system = 1;
        m.setParam_Value2(sn);
        drone.send(m, SimulatedDrone.SYSID);
    }
}
