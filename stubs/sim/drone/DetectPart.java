/*
 * Part of the simulated drone for its on-board detection: stands in for the aircraft reporting what
 * it sees in its 640x360 detection picture. Every tick, once set, the target box goes out as
 * PARAM_VALUE type 47 index 1 (param_id "x1,y1,x2,y2", value = custom: 0 detected, 2 locked), the
 * landing pad as index 2 (param_id "c_x,c_y,radius", value = opt_code, 1 found) and the auto-park
 * state as index 3 (value, 4 = finished).
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;

public class DetectPart implements SimulatedDrone.Part {
    static final int PARAM_TYPE_DETECT_POSITION = 47;
    public volatile String target;
    public volatile int targetCustom;
    public volatile String park;
    public volatile int parkCode = 1;
    public volatile int parkStatus;

    @Override
    public void tick(SimulatedDrone drone) {
        if (target != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, target, targetCustom, 1, 3);
        if (park != null) drone.sendText(PARAM_TYPE_DETECT_POSITION, park, parkCode, 2, 3);
        if (parkStatus != 0) drone.sendText(PARAM_TYPE_DETECT_POSITION, "", parkStatus, 3, 3);
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        return false;
    }
}
