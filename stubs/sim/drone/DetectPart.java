/*
 * Part of the simulated drone for its on-board detection: stands in for the aircraft reporting what
 * it sees in its 640x360 detection picture. Every tick, once set, the target box goes out as
 * PARAM_VALUE type 47 index 1 (param_id "x1,y1,x2,y2", value = custom: 0 detected, 2 locked), the
 * landing pad as index 2 (param_id "c_x,c_y,radius", value = opt_code, 1 found) and the auto-park
 * state as index 3 (value, 4 = finished), and the detect status (H517Constant.DeStatus) as PARAM_VALUE
 * type 43. The box the user draws (CMD_DETECT_RECT from the phone's tracker, or CMD_DETECT_TARGET
 * custom 0/1) becomes its locked target with status SHOW_GO (2), as the aircraft's detector answers;
 * an empty box or CMD_DETECT_TARGET custom 2 drops it.
 * Creative shots: CMD_DETECT_OPTION PREPARE (param2 the originality mode: 9 ellipse, 1 rocket, 10 go-away, 13 drift,
 * 15 master lens) enters its flight mode (19, 11, 20, 22, 30; reported in the heartbeat while the motors run), BEGIN (or
 * BEGINMASTERLENS) with the motors running flies the shot for SHOT_MS (status TRACKING, the aircraft moving east), then
 * the drone hovers again (GPS hold); QUIT, or CANCEL while the shot flies, leaves the mode, CANCEL before it drops the box.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;

public class DetectPart implements SimulatedDrone.Part {
    static final int PARAM_TYPE_DETECT_POSITION = 47;
    static final int PARAM_TYPE_DETECT = 43;
    static final int CMD_DETECT_RECT = 31043, CMD_DETECT_TARGET = 31044;
    static final int TRACKING = 1, SHOW_GO = 2;
    static final int PREPARE = 0, BEGIN = 1, CANCEL = 4, QUIT = 5, BEGINMASTERLENS = 7;
    /** Flight mode of each originality mode that PREPARE names: {originality mode, flight mode}. */
    static final int[][] SHOT_MODES = {{9, 19}, {1, 11}, {10, 20}, {13, 22}, {15, 30}};
    public static final long SHOT_MS = 4000;
    public volatile String target;
    public volatile int targetCustom;
    public volatile String park;
    public volatile int parkCode = 1;
    public volatile int parkStatus;
    /** Detect status reported while not 0: 2 SHOW_GO once a box is drawn, 1 TRACKING. */
    public volatile int status;
    /** The creative shot's flight mode (0 none) and when its flight ends (0 not flying). */
    public volatile int shotMode;
    private volatile long shotEnd, quietUntil;

    /** The flight mode to report: the creative shot's while the motors run, else 0. */
    int flightMode(SimulatedDrone drone) {
        return drone.systemStatus == 4 ? shotMode : 0;
    }

    @Override
    public void tick(SimulatedDrone drone) {
        if (target != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, target, targetCustom, 1, 3);
        if (park != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, park, parkCode, 2, 3);
        if (parkStatus != 0) drone.sendText(PARAM_TYPE_DETECT_POSITION, "", parkStatus, 3, 3);
        if (status != 0) drone.sendText(PARAM_TYPE_DETECT, "", status, 0, 1);
        if (shotEnd != 0) { // the shot flies, plainly eastwards, until its time is up or the motors stop
            drone.lon += 0.00002;
            if (System.currentTimeMillis() > shotEnd || drone.systemStatus != 4) leave();
        }
    }

    private void leave() {
        shotMode = status = 0;
        shotEnd = 0;
        target = null;
        quietUntil = System.currentTimeMillis() + 1500; // boxes the app's tracker sent before it saw the end
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!(msg instanceof msg_command_long)) return false;
        msg_command_long c = (msg_command_long) msg;
        // x1, y1, x2, y2 in the 640x360 picture; CMD_DETECT_TARGET's param7 = custom * 256 + track flag
        if ((c.command == CMD_DETECT_RECT || c.command == CMD_DETECT_TARGET) && System.currentTimeMillis() > quietUntil) {
            boolean box = c.param3 > c.param1 && c.param4 > c.param2 && (c.command == CMD_DETECT_RECT || (int) c.param7 / 256 != 2);
            target = box ? (int) c.param1 + "," + (int) c.param2 + "," + (int) c.param3 + "," + (int) c.param4 : null;
            targetCustom = 2;
            if (status != TRACKING) status = box ? SHOW_GO : 0;
        } else if (c.command == SimulatedDrone.CMD_DETECT_OPTION) { // param1 the option, param2 the originality mode
            int option = (int) c.param1;
            if (option == PREPARE && drone.systemStatus == 4) {
                for (int[] m : SHOT_MODES) if (m[0] == (int) c.param2) shotMode = m[1];
            } else if ((option == BEGIN || option == BEGINMASTERLENS) && shotMode != 0 && drone.systemStatus == 4) {
                status = TRACKING;
                shotEnd = System.currentTimeMillis() + SHOT_MS;
            } else if (option == QUIT && shotMode != 0 || option == CANCEL && shotEnd != 0) {
                leave();
            } else if (option == CANCEL) {
                target = null;
                status = 0;
            }
        }
        return false; // acked and kept by the drone as every command
    }
}
