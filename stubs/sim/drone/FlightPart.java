/*
 * Part of the simulated drone for the flight screen: stands in for the aircraft's 4G module taking
 * the live-streaming tokens (SERIAL_CONTROL, device 6 = PAYLOAD_TOKEN, baudrate = token type, text in
 * segments timeout/flags). Keeps the last token of each type.
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_serial_control;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlightPart implements SimulatedDrone.Part {
    static final int PAYLOAD_TOKEN = 6;

    /** Token type (MAVTransferType value) to the token text received. */
    public final Map<Integer, String> tokens = new ConcurrentHashMap<>();
    private final StringBuilder pending = new StringBuilder();

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (!(msg instanceof msg_serial_control) || ((msg_serial_control) msg).device != PAYLOAD_TOKEN) return false;
        msg_serial_control m = (msg_serial_control) msg;
        if (m.timeout == 0) pending.setLength(0);
        for (int i = 0; i < m.count; i++) pending.append((char) (m.data[i] & 0xFF));
        if (m.timeout == m.flags - 1) tokens.put((int) m.baudrate, pending.toString());
        return true;
    }
}
