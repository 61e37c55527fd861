/*
 * Part of the simulated drone for the flight screen: stands in for the aircraft's 4G module taking
 * the live-streaming tokens (SERIAL_CONTROL, device 6 = PAYLOAD_TOKEN, baudrate = token type, text in
 * segments timeout/flags; keeps the last token of each type) and for the camera's recording: in video
 * mode (CameraPart's cameraMode 1, as the app's CMD_RECORDING_MODE sets it) the shutter (CMD_PHOTO_ACTION 31001, param1 1) starts or stops it; while it runs, and once
 * when it stops, the state goes out as PARAM_VALUE type 30 (value 1/0, index = seconds recorded).
 * In photo mode the shutter takes a photo: the camera reports hbsShootStatus 1 (shooting), then on
 * the next tick 2 (done). The target tracking state, once set, goes out every tick as PARAM_VALUE
 * type 43 (value = H517Constant.DeStatus). While the video log is on (CMD_VIDEO_LOG 31019, param1 1)
 * the video link's statistics go out every tick as PARAM_VALUE type 45 (text, count, index = sample
 * number, count field = offset).
 */
package sim.drone;

import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_serial_control;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlightPart implements SimulatedDrone.Part {
    static final int PAYLOAD_TOKEN = 6;
    static final int CMD_PHOTO_ACTION = 31001;
    static final int PARAM_TYPE_RECORD = 30;
    static final int PARAM_TYPE_DETECT = 43;
    static final int CMD_VIDEO_LOG = 31019, PARAM_TYPE_VIDEO_LOG = 45;
    static final float SHOOT_ON = 1, SHOOT_DONE = 2;

    public volatile boolean recording = false;
    private volatile long recordStart;
    private volatile boolean reportStop;
    private volatile boolean shooting;
    /** Target tracking state (H517Constant.DeStatus, 1 tracking); 0: not reported. */
    public volatile int detectStatus = 0;
    public volatile boolean videoLog;
    private int videoLogId;

    /** Token type (MAVTransferType value) to the token text received. */
    public final Map<Integer, String> tokens = new ConcurrentHashMap<>();
    private final StringBuilder pending = new StringBuilder();

    @Override
    public void tick(SimulatedDrone drone) {
        if (recording || reportStop) {
            drone.sendText(PARAM_TYPE_RECORD, "", recording ? 1 : 0, (int) ((System.currentTimeMillis() - recordStart) / 1000), 1);
            reportStop = false;
        }
        if (shooting) {
            shooting = false;
            shoot(drone, SHOOT_DONE);
        }
        if (detectStatus != 0) drone.sendText(PARAM_TYPE_DETECT, "", detectStatus, 0, 1);
        if (videoLog) drone.sendText(PARAM_TYPE_VIDEO_LOG, "bitrate 4000kbps", 25, ++videoLogId, 0);
    }

    private static void shoot(SimulatedDrone drone, float status) {
        CameraPart camera = drone.part(CameraPart.class);
        camera.state.put("hbsShootStatus", status);
        camera.sendState(drone);
    }

    @Override
    public boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg) {
        if (msg instanceof msg_command_long && ((msg_command_long) msg).command == CMD_PHOTO_ACTION
                && ((msg_command_long) msg).param1 == 1) {
            if (drone.part(CameraPart.class).state.get("cameraMode") != 1f) { // photo mode
                shoot(drone, SHOOT_ON);
                shooting = true;
                return false;
            }
            recording = !recording;
            if (recording) recordStart = System.currentTimeMillis(); else reportStop = true;
            return false; // the drone still acknowledges and keeps the command
        }
        if (msg instanceof msg_command_long && ((msg_command_long) msg).command == CMD_VIDEO_LOG) {
            videoLog = ((msg_command_long) msg).param1 == 1;
            return false;
        }
        if (!(msg instanceof msg_serial_control) || ((msg_serial_control) msg).device != PAYLOAD_TOKEN) return false;
        msg_serial_control m = (msg_serial_control) msg;
        if (m.timeout == 0) pending.setLength(0);
        for (int i = 0; i < m.count; i++) pending.append((char) (m.data[i] & 0xFF));
        if (m.timeout == m.flags - 1) tokens.put((int) m.baudrate, pending.toString());
        return true;
    }
}
