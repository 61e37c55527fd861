/*
 * Part of the simulated drone for waypoint routes: stands in for the aircraft refusing a route it can't
 * take. While refuse is set, each waypoint (CMD_WAYPOINT 31047) is kept with the commands and answered
 * with COMMAND_ACK result 4 (failed); otherwise the drone acknowledges it with 0 as any command.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;

public class WaypointPart implements SimulatedDrone.Part {
    static final int CMD_WAYPOINT = 31047;
    public volatile boolean refuse = false;

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!refuse || !(msg instanceof msg_command_long) || ((msg_command_long) msg).command != CMD_WAYPOINT) return false;
        drone.commands.add((msg_command_long) msg);
        msg_command_ack ack = new msg_command_ack();
        ack.command = CMD_WAYPOINT;
        ack.result = 4;
        drone.send(ack, SimulatedDrone.SYSID);
        return true;
    }
}
