/*
 * Part of the simulated drone for waypoint routes and the surround: stands in for the aircraft keeping
 * the route it was sent, flying it and pausing it, and for its surround's pause. While refuse is set,
 * each waypoint (CMD_WAYPOINT 31047) is kept with the commands and answered with COMMAND_ACK result 4
 * (failed); otherwise the drone acknowledges it with 0 as any command and keeps it in route (index 0
 * begins a new route). While the drone flies the route (SimulatedDrone.flyingRoute) it moves towards the
 * next waypoint at the route's speed (the first waypoint's, or the app's CMD_FLY_MODE (6, 6) speed) and
 * holds at the last; the app's suspend (action 3) pauses it until its recover (action 4). The surround
 * runs from its start (7, 1) until it is stopped or the motors stop, paused likewise. Both report their
 * state every tick, and once when they end, as PARAM_VALUE type 55: param_index the mode (6 route,
 * 7 surround), param_count the status (1 flying, 0 ended; paused: route 3, surround 4), param_value the
 * route's speed (0 while paused), param_id the route's next waypoint (1-based).
 * It returns false for CMD_FLY_MODE, so the drone still answers and keeps it.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WaypointPart implements SimulatedDrone.Part {
    static final int CMD_WAYPOINT = 31047;
    static final int CMD_FLY_MODE = 31041;
    static final int PARAM_TYPE_MODE_STATUS = 55;
    static final int ROUTE = 6, SURROUND = 7;
    static final int START = 1, STOP = 2, SUSPEND = 3, RECOVER = 4, SPEED = 6;
    static final int FLYING = 1, ENDED = 0, ROUTE_PAUSED = 3, SURROUND_PAUSED = 4;
    public volatile boolean refuse = false;

    /** The route as sent: {lat, lon, speed m/s} by waypoint. */
    public final List<double[]> route = new CopyOnWriteArrayList<>();
    /** The waypoint flown to (1-based), the speed flown (m/s), paused by the app. */
    public volatile int nextPoint = 1;
    public volatile double speed;
    public volatile boolean routePaused;
    public volatile boolean surrounding, surroundPaused;
    private boolean routeReported, surroundReported;

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!(msg instanceof msg_command_long)) return false;
        msg_command_long cmd = (msg_command_long) msg;
        if (cmd.command == CMD_FLY_MODE) {
            flyMode((int) cmd.param1, (int) cmd.param2, cmd.param3);
            return false;
        }
        if (cmd.command != CMD_WAYPOINT) return false;
        if (!refuse) {
            if (cmd.param1 == 0) route.clear();
            route.add(new double[]{cmd.param3, cmd.param4, cmd.param6});
            return false;
        }
        drone.commands.add(cmd);
        msg_command_ack ack = new msg_command_ack();
        ack.command = CMD_WAYPOINT;
        ack.result = 4;
        drone.send(ack, SimulatedDrone.SYSID);
        return true;
    }

    private void flyMode(int mode, int action, float value) {
        if (mode == ROUTE && action == START) {
            nextPoint = 1;
            speed = route.isEmpty() ? 0 : route.get(0)[2];
            routePaused = false;
        } else if (mode == ROUTE && (action == SUSPEND || action == RECOVER)) {
            routePaused = action == SUSPEND;
        } else if (mode == ROUTE && action == SPEED) {
            speed = value;
        } else if (mode == SURROUND && action == START) {
            surrounding = true;
            surroundPaused = false;
        } else if (mode == SURROUND && (action == SUSPEND || action == RECOVER)) {
            surroundPaused = action == SUSPEND;
        } else if ((mode == SURROUND || mode == 0) && action == STOP) {
            surrounding = false;
        }
    }

    @Override
    public void tick(SimulatedDrone drone) {
        if (drone.systemStatus != 4) surrounding = false; // landed
        if (drone.flyingRoute) {
            if (!routePaused) fly(drone);
            report(drone, ROUTE, routePaused ? ROUTE_PAUSED : FLYING, routePaused ? 0 : speed, nextPoint);
        } else if (routeReported) {
            report(drone, ROUTE, ENDED, 0, 0);
        }
        routeReported = drone.flyingRoute;
        if (surrounding || surroundReported) report(drone, SURROUND, !surrounding ? ENDED : surroundPaused ? SURROUND_PAUSED : FLYING, 0, 0);
        surroundReported = surrounding;
    }

    /** Half a second of the route: towards the next waypoint at the speed; reached, on to the one after (the last is held). */
    private void fly(SimulatedDrone drone) {
        if (route.isEmpty()) return;
        double[] to = route.get(Math.min(nextPoint, route.size()) - 1);
        double north = (to[0] - drone.lat) * 111319.5, east = (to[1] - drone.lon) * 111319.5 * Math.cos(Math.toRadians(drone.lat));
        double left = Math.hypot(north, east), step = speed * 0.5;
        if (left > step) {
            drone.lat += (to[0] - drone.lat) * step / left;
            drone.lon += (to[1] - drone.lon) * step / left;
            return;
        }
        drone.lat = to[0];
        drone.lon = to[1];
        if (nextPoint < route.size()) nextPoint++;
    }

    private static void report(SimulatedDrone drone, int mode, int status, double speed, int nextPoint) {
        drone.sendText(PARAM_TYPE_MODE_STATUS, String.valueOf(nextPoint), (float) speed, mode, status);
    }
}
