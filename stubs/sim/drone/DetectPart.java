/*
 * Part of the simulated drone for its on-board detection: stands in for the aircraft reporting what
 * it sees in its 640x360 detection picture. Every tick, once set, the target box goes out as
 * PARAM_VALUE type 47 index 1 (param_id "x1,y1,x2,y2", value = custom: 0 detected, 2 locked), the
 * landing pad as index 2 (param_id "c_x,c_y,radius", value = opt_code, 1 found) and the auto-park
 * state as index 3 (value, 4 = finished), and the detect status (H517Constant.DeStatus) as PARAM_VALUE
 * type 43. The box the user draws (CMD_DETECT_RECT from the phone's tracker, or CMD_DETECT_TARGET
 * custom 0/1) becomes its locked target with status SHOW_GO (2), as the aircraft's detector answers;
 * an empty box or CMD_DETECT_TARGET custom 2 drops it.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;

public class DetectPart implements SimulatedDrone.Part {
    static final int PARAM_TYPE_DETECT_POSITION = 47;
    static final int PARAM_TYPE_DETECT = 43;
    static final int CMD_DETECT_RECT = 31043, CMD_DETECT_TARGET = 31044;
    static final int TRACKING = 1, SHOW_GO = 2;
    public volatile String target;
    public volatile int targetCustom;
    public volatile String park;
    public volatile int parkCode = 1;
    public volatile int parkStatus;
    /** Detect status reported while not 0: 2 SHOW_GO once a box is drawn, 1 TRACKING. */
    public volatile int status;

    @Override
    public void tick(SimulatedDrone drone) {
        if (target != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, target, targetCustom, 1, 3);
        if (park != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, park, parkCode, 2, 3);
        if (parkStatus != 0) drone.sendText(PARAM_TYPE_DETECT_POSITION, "", parkStatus, 3, 3);
        if (status != 0) drone.sendText(PARAM_TYPE_DETECT, "", status, 0, 1);
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!(msg instanceof msg_command_long)) return false;
        msg_command_long c = (msg_command_long) msg;
        // x1, y1, x2, y2 in the 640x360 picture; CMD_DETECT_TARGET's param7 = custom * 256 + track flag
        if (c.command == CMD_DETECT_RECT || c.command == CMD_DETECT_TARGET) {
            boolean box = c.param3 > c.param1 && c.param4 > c.param2 && (c.command == CMD_DETECT_RECT || (int) c.param7 / 256 != 2);
            target = box ? (int) c.param1 + "," + (int) c.param2 + "," + (int) c.param3 + "," + (int) c.param4 : null;
            targetCustom = 2;
            if (status != TRACKING) status = box ? SHOW_GO : 0;
        }
        return false; // acked and kept by the drone as every command
    }
}
