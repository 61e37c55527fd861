/*
 * Stand-in for the remote controller (part of the simulated drone): it sends its own heartbeat (sysid
 * MAV_SYSID_REMOTE_STICK, H517Constant) every 500 ms, answers the relay-version request (CMD_RELAY_VERSION)
 * with its model, version, Wi-Fi (RW) and stick (RS) versions as PARAM_VALUE of type PARAM_TYPE_RELAY_VERSION
 * (param_index 1-4), reports its battery in its own SYS_STATUS (battery_remaining), and its serial number
 * with the telemetry, every second, as PARAM_VALUE of type PARAM_TYPE_REMOTE_SN (SendMsgAPIH517A), which the
 * app keeps as the controller SN that binding a remote controller to a device sends, and its equipment certification
 * (PARAM_VALUE type 53, index 2). After its Wi-Fi or stick firmware is flashed it restarts as a remote does: for
 * RESTART_MS it sends nothing and answers nothing (the app's 3 s heartbeat timeout counts it gone), then goes on.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_sys_status;

public class DevicesPart implements SimulatedDrone.Part {
    static final int PARAM_TYPE_REMOTE_SN = 50;
    static final int PARAM_TYPE_RELAY_VERSION = 52;
    static final int CMD_RELAY_VERSION = 31008;
    static final int REMOTE_SYSID = 6;
    static final long RESTART_MS = 4000;

    /** The remote controller's serial number (16 characters at most); tests may change it. */
    public volatile String remoteSn = "RC2612010001";
    public volatile String modelName = "HT018F";
    public volatile String version = "V1.0.4";
    /** Versions of its Wi-Fi (RW) and stick (RS) firmware. */
    public volatile String wifiVersion = "1.0.0";
    public volatile String stickVersion = "1.0.0";
    /** Its battery, % */
    public volatile byte battery = 76;
    /** Equipment certification of the remote controller (relay), reported with its serial number. */
    public volatile boolean certified = true;
    private int ticks;
    private volatile long restartUntil;

    /** Restarts after flashing (FirmwarePart): silent for RESTART_MS. */
    void restart() {
        restartUntil = System.currentTimeMillis() + RESTART_MS;
    }

    private boolean restarting() {
        return System.currentTimeMillis() < restartUntil;
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (msg instanceof msg_command_long && ((msg_command_long) msg).command == CMD_RELAY_VERSION && !restarting()) {
            String[] answer = {modelName, version, wifiVersion, stickVersion};
            for (int i = 0; i < answer.length; i++) drone.sendText(PARAM_TYPE_RELAY_VERSION, answer[i], 0, i + 1, answer.length);
        }
        return false;
    }

    @Override
    public void tick(SimulatedDrone drone) {
        if (restarting()) return;
        msg_heartbeat hb = new msg_heartbeat();
        hb.type = 6; // MAV_TYPE_GCS: the controller
        hb.mavlink_version = 3;
        drone.send(hb, REMOTE_SYSID);
        if (ticks++ % 2 == 0) {
            drone.sendText(PARAM_TYPE_REMOTE_SN, remoteSn, 0, 1, 1);
            drone.sendText(SimulatedDrone.PARAM_TYPE_CERTIFICATION, "", certified ? 1 : 0, 2, 2);
            msg_sys_status st = new msg_sys_status();
            st.battery_remaining = battery;
            drone.send(st, REMOTE_SYSID);
        }
    }
}
