/*
 * Stand-in for the remote controller's identity (part of the simulated drone): the controller reports its
 * serial number with the telemetry, every second, as PARAM_VALUE of type PARAM_TYPE_REMOTE_SN (SendMsgAPIH517A),
 * which the app keeps as the controller SN that binding a remote controller to a device sends.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;

public class DevicesPart implements SimulatedDrone.Part {
    static final int PARAM_TYPE_REMOTE_SN = 50;

    /** The remote controller's serial number (16 characters at most); tests may change it. */
    public volatile String remoteSn = "RC2612010001";
    private int ticks;

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        return false;
    }

    @Override
    public void tick(SimulatedDrone drone) {
        if (ticks++ % 2 == 0) drone.sendText(PARAM_TYPE_REMOTE_SN, remoteSn, 0, 1, 1);
    }
}
