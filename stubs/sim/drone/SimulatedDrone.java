/*
 * Stand-in for the drone and its remote controller (a device that can't be had here): a small
 * simulated drone on loopback UDP that speaks MAVLink v1 to the app's MAVLinkClient. It answers
 * the first datagram's sender with a heartbeat every 500 ms and telemetry every second (sys_status
 * with the activation state, remote mode in manual_control, TOF distances in safety_allowed_area,
 * position in global_position_int, satellites in gps_raw_int, attitude), and answers each
 * COMMAND_LONG with COMMAND_ACK (result 0; 4, refused, for a flight mode's start while the motors are
 * stopped; a helix's start, CMD_FLY_MODE 15, is flown for HELIX_MS as flight mode 15, a long-range flight's, mode 23,
 * as flight mode 31 until its stop) plus what the
 * command asks for: activation serial number, channel signal list, relay Wi-Fi list, sensor switch
 * state, IMU calibration steps;
 * it reports its versions with the telemetry. Gimbal PID parameters (safety_set_allowed_area) are kept
 * as written and read back. While the aircraft is switched off (aircraftOn false) only the remote
 * controller (DevicesPart) sends. Start: `java sim.drone.SimulatedDrone [port]` (default 14550), or
 * new SimulatedDrone(port).start() from a test.
 */
package sim.drone;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_attitude;
import com.MAVLink.common.msg_battery_status;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_global_position_int;
import com.MAVLink.common.msg_gps_raw_int;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_param_value;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_safety_set_allowed_area;
import com.MAVLink.common.msg_serial_control;
import com.MAVLink.common.msg_set_actuator_control_target;
import com.MAVLink.common.msg_servo_output_raw;
import com.MAVLink.common.msg_sys_status;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedDrone {
    public static final int SYSID = 1;
    /** sysid of the gimbal's answers (upper nibble 3, as the app's TOFParameter routes them) */
    public static final int GIMBAL_SYSID = 0x33;

    // The app's command numbers and text-answer types (SendMsgAPIH517A)
    static final int CMD_SENSOR_SWITCH = 31022;
    static final int CMD_WIFI_SIGNAL = 31025;
    static final int CMD_CALIBRATION = 31030;
    static final int CMD_ACTIVATION = 31037;
    static final int CMD_REMOTE_ACTIVATION = 31038;
    static final int CMD_RELAYER = 31039;
    static final int CMD_PIC_LIST = 31040;
    static final int CMD_AVOIDANCE = 31021;
    static final int CMD_FLY_MODE = 31041;
    static final int CMD_DETECT_OPTION = 31020;
    static final int CMD_BIND = 31050;
    static final int CMD_HEAD_MODEL = 31026;
    static final int PAYLOAD_ACTIVATION_SN = 7;
    static final int PAYLOAD_RELAYER_WIFI = 8;
    static final int PARAM_TYPE_ACTIVATION_SN = 10;
    static final int PARAM_TYPE_SIGNAL_WIFI = 11;
    static final int PARAM_TYPE_RELAY_WIFI = 12;
    static final int PARAM_TYPE_SENSOR_SWITCH = 13;
    static final int PARAM_TYPE_IMU_CALIBRATION = 14;
    static final int PARAM_TYPE_CALL_CALIBRATION = 20;
    static final int PARAM_TYPE_VERSION = 15;
    static final int PARAM_TYPE_CERTIFICATION = 53;
    static final int PARAM_TYPE_GIMBAL_HORIZONTAL = 54;

    /** Telemetry the drone reports; tests may change it. */
    public volatile int voltageBattery = 11800;   // mV
    public volatile short currentBattery = 350;   // 10 mA
    public volatile byte batteryRemaining = 87;   // %
    /** Battery capacity (mAh) and flight time (s) when full, of which BATTERY_STATUS reports what remains; its temperature. */
    public volatile int batteryCapacity = 3800, batteryFlightTime = 1500;
    public volatile int batteryTemperature = 32;  // °C
    public volatile long sensorsPresent = 0x2F | 1 << 25; // gyro, accel, mag, pressure, GPS ...; bit 25 the battery
    public volatile long sensorsHealth = 0x2F | 1 << 25;
    public volatile int selfTestPassed = 0x0F;    // errors_count1 bits: mag, gyro, accel, accel TOF passed
    public volatile int remoteButtons = 0x20;     // remote mode 1 in bits 5-6
    /** The remote's sticks, -1000..1000, sent in its MANUAL_CONTROL: elevator (x), aileron (y), throttle (z), rudder (r); centred. */
    public final short[] sticks = new short[4];
    public volatile float tofBottom = 155;        // cm
    public volatile double lat = 22.5431;         // degrees
    public volatile double lon = 113.9468;
    public volatile float relativeAlt = 12.5f;    // m
    public volatile float speedNorth = 1.2f;      // m/s
    public volatile int satellites = 14;
    public volatile int fixType = 3;              // 3D fix
    public volatile float rollDeg = 1.5f;
    public volatile float pitchDeg = -2.0f;
    public volatile float yawDeg = 90f;
    /** Heartbeat custom_mode: the flight mode (the app's AirMode.airCurrentMode codes, e.g. 21 detect); while unset (-1)
     *  GPS hold (3) with the motors running, idle (0) with them stopped. */
    public volatile long customMode = -1;
    /** Heartbeat system_status: 3 standby (motors stopped), 4 active (motors running). */
    public volatile short systemStatus = 3;
    /** Return home (CMD_FLY_MODE mode 4, action 1): reported as the flight mode until stopped (action 2) or the motors stop. */
    public volatile boolean returningHome = false;
    /** Route flight (CMD_FLY_MODE mode 6, action 1): reported as the flight mode (6) until stopped (action 2) or the motors stop. */
    public volatile boolean flyingRoute = false;
    /** Long-range flight (CMD_FLY_MODE mode 23, action 1): reported as flight mode 31 until stopped (action 2) or the motors stop. */
    public volatile boolean flyingRange = false;
    /** Helix (CMD_FLY_MODE mode 15, action 1): reported as the flight mode (15) for HELIX_MS, until stopped (action 2) or the motors stop; then GPS hold. */
    public static final long HELIX_MS = 6000;
    private volatile long helixEnd;
    /** The aircraft is on the phone's USB (heartbeat base_mode bit 1). */
    public volatile boolean airUSB = false;
    /** Head mode as the app set it (CMD_HEAD_MODEL param1: 0 head, 1 headless); headless is reported as flight mode 128 in place of idle or GPS hold. */
    public volatile boolean headless = false;
    /** false: the aircraft is powered off while the remote controller stays linked (only DevicesPart sends). */
    public volatile boolean aircraftOn = true;

    /** Activation: serial number (sent whole in SERIAL_CONTROL, up to 70 bytes), activated flag, trial-aircraft state. */
    public volatile String serialNumber = "AP12345678901234";
    public volatile boolean activated = false;
    public volatile int expStatus = 0;

    /** Relay channels (channel -> signal strength) and the chosen one; relay's Wi-Fi scan. */
    public final Map<Integer, Integer> channelSignal = new ConcurrentHashMap<>();
    public volatile int chosenChannel = 1;
    public final List<String> relayWifi = new CopyOnWriteArrayList<>(List.of("Relay-A", "Relay-B"));
    public volatile String relaySSID = "";

    /** Versions it reports: aircraft, flight controller, gimbal; then its model name. */
    public final String[] versions = {"V1.2.3", "V3.1.0", "V2.0.5", "ZinoMiniPro"};
    /** Equipment certification of the aircraft; a fault of the gimbal (its heartbeat reports CRITICAL). */
    public volatile boolean certified = true;
    public volatile boolean gimbalFault = false;
    /** The gimbal's level trim, stepped by the level calibration (CMD_CALIBRATION 4: 1 down, 2 up). */
    public volatile int gimbalLevel = 0;
    /** Obstacle avoidance: mode as the app set it (CMD_AVOIDANCE param1: 0 off, 1 brake, 2 bypass); obstacle distances (m)
     *  by side: front, back, left, right, top, bottom. */
    public volatile int avoidanceMode = 0;
    public final float[][] obstacles = {{0, 8f, 6.5f, 9f, 10f}, {0, 12f, 15f, 11f, 14f}, {20f, 20f, 20f, 20f, 20f},
            {20f, 20f, 20f, 20f, 20f}, {20f, 20f, 20f, 20f, 20f}, {1.5f, 1.5f, 1.5f, 1.5f, 1.5f}};

    /** Sensor switches (sensor -> state) as the app wrote them. */
    public final Map<Integer, Integer> sensorSwitch = new ConcurrentHashMap<>();

    /** Gimbal PID parameters by loop (frame): {p1x limit, p2x P, p2y I, p2z D}. */
    public final Map<Integer, float[]> gimbalParams = new ConcurrentHashMap<>();

    /** Album: file name -> content (photos .JPG, videos .MP4), dated by name. */
    public final Map<String, byte[]> album = new ConcurrentHashMap<>();

    /** More parts of the drone (camera, album, firmware ...): each sees every message first and may take it. */
    public interface Part {
        /** @return true when this part answered the message */
        boolean onMessage(SimulatedDrone drone, MAVLinkMessage msg);

        /** Called every 500 ms. */
        default void tick(SimulatedDrone drone) {
        }
    }

    public final List<Part> parts = new CopyOnWriteArrayList<>();

    /** The registered part of this type. */
    public <T extends Part> T part(Class<T> type) {
        return type.cast(parts.stream().filter(type::isInstance).findFirst().get());
    }

    /** Every command received, in order. */
    public final List<msg_command_long> commands = new CopyOnWriteArrayList<>();

    private final int port;
    private DatagramSocket socket;
    private volatile SocketAddress app;
    private int seq;
    private String pendingText = "";

    public SimulatedDrone(int port) {
        this.port = port;
        for (int ch = 1; ch <= 8; ch++) channelSignal.put(ch, 20 + ch * 7 % 60);
        for (String name : new String[]{"2612011015.JPG", "2612011016.JPG", "2612030900.JPG", // 16 characters at most
                "2612021200AA.MP4", "2612031300AA.MP4"}) {
            byte[] data = new byte[1500 + name.length() * 10];
            for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7 + name.hashCode());
            album.put(name, data);
        }
        for (int frame = 0; frame < 3; frame++) gimbalParams.put(frame, new float[]{50f, 1.2f, 0.05f, 0.01f});
        parts.add(new FlightPart());
        parts.add(new CameraPart());
        parts.add(new SettingsPart());
        parts.add(new VideoPart());
        parts.add(new Module4GPart());
        parts.add(new AlbumPart(port + 10));
        parts.add(new DevicesPart());
        parts.add(new FirmwarePart(port + 12));
        parts.add(new WaypointPart());
        parts.add(new DetectPart());
    }

    public static void main(String[] args) throws Exception {
        new SimulatedDrone(args.length > 0 ? Integer.parseInt(args[0]) : 14550).start();
        Thread.currentThread().join();
    }

    public void start() throws IOException {
        socket = new DatagramSocket(port, InetAddress.getLoopbackAddress());
        DatagramSocket s = socket;
        Thread reader = new Thread(() -> readLoop(s), "SimulatedDrone-rx");
        reader.setDaemon(true);
        reader.start();
        Thread ticker = new Thread(() -> tickLoop(s), "SimulatedDrone-tx");
        ticker.setDaemon(true);
        ticker.start();
    }

    public void stop() {
        socket.close();
    }

    private void readLoop(DatagramSocket s) {
        Parser parser = new Parser();
        byte[] buf = new byte[2048];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
            } catch (IOException e) {
                return;
            }
            app = p.getSocketAddress();
            for (int i = 0; i < p.getLength(); i++) {
                MAVLinkPacket packet = parser.mavlink_parse_char(buf[i] & 0xFF);
                if (packet == null) continue;
                MAVLinkMessage msg = packet.unpack();
                synchronized (this) { // between two heartbeats, not during one (tickLoop)
                    if (parts.stream().anyMatch(part -> part.onMessage(this, msg))) continue;
                    if (msg instanceof msg_command_long) {
                        onCommand((msg_command_long) msg);
                    } else if (msg instanceof msg_serial_control) {
                        onText((msg_serial_control) msg);
                    } else if (msg instanceof msg_safety_set_allowed_area) {
                        onGimbalParam((msg_safety_set_allowed_area) msg);
                    }
                }
            }
        }
    }

    private void onCommand(msg_command_long cmd) {
        commands.add(cmd);
        int action = (int) cmd.param1;
        // On the ground (motors stopped) a flight mode's start is refused (4): CMD_FLY_MODE action 1 of any mode but the
        // camera's time-lapse (17) and panorama (18), and a tracking or originality start (CMD_DETECT_OPTION BEGIN 1, BEGINMASTERLENS 7).
        boolean refused = systemStatus != 4 && (cmd.command == CMD_FLY_MODE && cmd.param2 == 1 && action != 17 && action != 18
                || cmd.command == CMD_DETECT_OPTION && (action == 1 || action == 7));
        msg_command_ack ack = new msg_command_ack();
        ack.command = cmd.command;
        ack.result = (short) (refused ? 4 : 0);
        send(ack, SYSID);
        switch (cmd.command) {
            case CMD_ACTIVATION:
                if (action == 1) { // SERIALNUM_FILISHED: activated with the sent number
                    activated = true;
                    if (!pendingText.isEmpty()) serialNumber = pendingText;
                } else if (action == 2) { // FORBID
                    activated = false;
                } else if (action == 3) { // CANCERFORBID
                    activated = true;
                } else if (action == 6) { // SET_EXP_STATUS
                    expStatus = (int) cmd.param2;
                }
                pendingText = "";
                byte[] sn = serialNumber.getBytes(java.nio.charset.StandardCharsets.UTF_8); // the whole serial, then the state
                msg_serial_control text = new msg_serial_control();
                text.device = PAYLOAD_ACTIVATION_SN;
                text.count = (short) sn.length;
                for (int i = 0; i < sn.length; i++) text.data[i] = sn[i];
                send(text, SYSID);
                sendText(PARAM_TYPE_ACTIVATION_SN, "", expStatus, 1, 1);
                break;
            case CMD_SENSOR_SWITCH: // param1 sensor, param2 state; answers the kept state
                sensorSwitch.put(action, (int) cmd.param2);
                sendText(PARAM_TYPE_SENSOR_SWITCH, String.valueOf(action), cmd.param2, 1, 1);
                break;
            case CMD_CALIBRATION: // param1 1: IMU, steps prepare .. finish (the aircraft is turned at once)
                if (action == 1) {
                    for (int step = 1; step <= 7; step++) sendText(PARAM_TYPE_IMU_CALIBRATION, "", step, step, 7);
                } else if (action == 2 || action == 5 || action == 6 || action == 7) { // gimbal / compass / level / TLY: started
                    sendText(PARAM_TYPE_CALL_CALIBRATION, "", action, 1, 1);
                } else if (action == 4) { // gimbal level: one step down (param2 1) or up
                    gimbalLevel += cmd.param2 == 1 ? -1 : 1;
                    sendText(PARAM_TYPE_GIMBAL_HORIZONTAL, "", gimbalLevel, 1, 1);
                }
                break;
            case CMD_PIC_LIST: // 195 photos, 196 videos: names as PARAM_VALUE (type 0), index 1..count
                String ext = action == 195 ? ".JPG" : ".MP4";
                List<String> names = new java.util.ArrayList<>(new java.util.TreeSet<>(album.keySet()));
                names.removeIf(n -> !n.endsWith(ext));
                for (int i = 0; i < names.size(); i++) sendText(0, names.get(i), 0, i + 1, names.size());
                break;
            case CMD_AVOIDANCE:
                avoidanceMode = action;
                break;
            case CMD_BIND: // binding started (the flight screen's request type 0)
                sendText(PARAM_TYPE_CALL_CALIBRATION, "", 0, 1, 1);
                break;
            case CMD_FLY_MODE: // param1 mode (0 all), param2 action
                if (refused) break;
                if (action == 4 && cmd.param2 == 1) returningHome = true;
                else if ((action == 4 || action == 0) && cmd.param2 == 2) returningHome = false;
                if (action == 6 && cmd.param2 == 1) flyingRoute = true;
                else if ((action == 6 || action == 0) && cmd.param2 == 2) flyingRoute = false;
                if (action == 23 && cmd.param2 == 1) flyingRange = true;
                else if ((action == 23 || action == 0) && cmd.param2 == 2) flyingRange = false;
                if (action == 15 && cmd.param2 == 1) helixEnd = System.currentTimeMillis() + HELIX_MS;
                else if ((action == 15 || action == 0) && cmd.param2 == 2) helixEnd = 0;
                break;
            case CMD_HEAD_MODEL:
                headless = action == 1;
                break;
            case CMD_REMOTE_ACTIVATION:
                pendingText = "";
                break;
            case CMD_WIFI_SIGNAL: // param1 0 get / 1 set, param3 channel
                if (action == 1) chosenChannel = (int) cmd.param3;
                int count = channelSignal.size(), index = 1;
                for (Map.Entry<Integer, Integer> e : new java.util.TreeMap<>(channelSignal).entrySet()) {
                    int value = e.getKey() == chosenChannel ? 1 : e.getValue();
                    sendText(PARAM_TYPE_SIGNAL_WIFI, String.valueOf(e.getKey()), value, index++, count);
                }
                break;
            case CMD_RELAYER: // RelayerType ordinal: 0 list, 1 set
                if (action == 1) {
                    relaySSID = pendingText.split("\n")[0];
                    pendingText = "";
                } else if (action == 0) {
                    for (int i = 0; i < relayWifi.size(); i++) {
                        sendText(PARAM_TYPE_RELAY_WIFI, relayWifi.get(i), 0, i + 1, relayWifi.size());
                    }
                }
                break;
        }
    }

    /** SERIAL_CONTROL text from the app (activation number, relay SSID and key) */
    private void onText(msg_serial_control msg) {
        if (msg.device != PAYLOAD_ACTIVATION_SN && msg.device != PAYLOAD_RELAYER_WIFI) return;
        byte[] bytes = new byte[msg.count];
        for (int i = 0; i < msg.count; i++) bytes[i] = (byte) msg.data[i];
        String text = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
        pendingText = msg.timeout == 0 ? text : pendingText + text;
    }

    /** Gimbal PID: p1z 1 writes the values, anything else reads; both answer the stored values. */
    private void onGimbalParam(msg_safety_set_allowed_area msg) {
        if (msg.p1z == 1f) {
            gimbalParams.put((int) msg.frame, new float[]{msg.p1x, msg.p2x, msg.p2y, msg.p2z});
        }
        float[] v = gimbalParams.getOrDefault((int) msg.frame, new float[4]);
        msg_safety_allowed_area answer = new msg_safety_allowed_area();
        answer.frame = msg.frame;
        answer.p1x = v[0];
        answer.p2x = v[1];
        answer.p2y = v[2];
        answer.p2z = v[3];
        send(answer, GIMBAL_SYSID);
    }

    public void sendText(int type, String text, float value, int index, int count) {
        msg_param_value pv = new msg_param_value();
        pv.param_type = (short) type;
        pv.setParam_Value2(text);
        pv.param_value = value;
        pv.param_index = index;
        pv.param_count = count;
        send(pv, SYSID);
    }

    private void tickLoop(DatagramSocket s) {
        long start = System.currentTimeMillis();
        for (int tick = 0; !s.isClosed(); tick++) {
            try {
                if (tick > 0) Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            if (!aircraftOn) { // powered off: only the remote controller goes on
                for (Part part : parts) if (part instanceof DevicesPart) part.tick(this);
                continue;
            }
            msg_heartbeat hb = new msg_heartbeat();
            synchronized (this) { // the mode and states as sent: a command's change and its report come wholly before or after them
                hb.type = 2; // MAV_TYPE_QUADROTOR
                hb.autopilot = 3;
                hb.system_status = systemStatus;
                hb.mavlink_version = 3;
                if (systemStatus != 4) returningHome = flyingRoute = flyingRange = false; // landed
                if (systemStatus != 4 || System.currentTimeMillis() > helixEnd) helixEnd = 0; // landed or the helix flown
                int cameraMode = part(CameraPart.class).flightMode(); // a time-lapse (17) or panorama (18) running
                int shotMode = part(DetectPart.class).flightMode(this); // a creative shot prepared or flying
                hb.custom_mode = customMode >= 0 ? customMode : returningHome ? 4 : flyingRoute ? 6 : flyingRange ? 31 : helixEnd != 0 ? 15 : shotMode != 0 ? shotMode : cameraMode != 0 ? cameraMode : systemStatus == 4 ? 3 : 0;
                if (headless && (hb.custom_mode == 0 || hb.custom_mode == 3)) hb.custom_mode = 128; // free head
                hb.base_mode = (short) (airUSB ? 1 << 1 : 0);
                send(hb, SYSID);
                hb.system_status = (short) (gimbalFault ? 5 : 3);
                send(hb, GIMBAL_SYSID);
                for (Part part : parts) part.tick(this);
            }
            if (tick % 2 == 0) {
                long now = System.currentTimeMillis() - start;
                msg_sys_status st = new msg_sys_status();
                st.onboard_control_sensors_present = sensorsPresent;
                st.onboard_control_sensors_health = sensorsHealth;
                st.errors_count1 = selfTestPassed;
                st.voltage_battery = voltageBattery;
                st.current_battery = currentBattery;
                st.battery_remaining = batteryRemaining;
                st.drop_rate_comm = activated ? 1 : 0; // the app reads the activation state here
                send(st, SYSID);
                msg_battery_status bat = new msg_battery_status();
                bat.voltages[0] = batteryCapacity * batteryRemaining / 100; // mAh left
                bat.voltages[8] = batteryFlightTime * batteryRemaining / 100; // s left
                bat.temperature = (short) (batteryTemperature * 100); // 0.01 °C
                bat.current_battery = currentBattery;
                bat.battery_remaining = batteryRemaining;
                bat.battery_function = (short) (batteryRemaining > 20 ? 1 : batteryRemaining > 10 ? 0 : 2); // good / low / very low
                send(bat, SYSID);
                msg_servo_output_raw motors = new msg_servo_output_raw(); // 1000 us stopped, about 1500 us hovering
                motors.time_usec = now * 1000;
                int out = systemStatus == 4 ? 1500 : 1000;
                motors.servo1_raw = out;
                motors.servo2_raw = out + 10;
                motors.servo3_raw = out + 20;
                motors.servo4_raw = out + 30;
                send(motors, SYSID);
                for (int side = 1; side <= 6; side++) { // healthy (status 0), avoidance bit 3, mode in bits 8-9
                    msg_set_actuator_control_target obstacle = new msg_set_actuator_control_target();
                    obstacle.time_usec = (avoidanceMode != 0 ? 8 : 0) | (long) avoidanceMode << 8;
                    obstacle.target_component = (short) side;
                    System.arraycopy(obstacles[side - 1], 0, obstacle.controls, 0, 5);
                    send(obstacle, SYSID);
                }
                sendText(PARAM_TYPE_CERTIFICATION, "", certified ? 1 : 0, 1, 2);
                msg_manual_control mc = new msg_manual_control();
                mc.buttons = remoteButtons;
                mc.x = sticks[0];
                mc.y = sticks[1];
                mc.z = sticks[2];
                mc.r = sticks[3];
                send(mc, SYSID);
                msg_safety_allowed_area tof = new msg_safety_allowed_area();
                tof.p1z = tofBottom;
                send(tof, SYSID);
                msg_global_position_int pos = new msg_global_position_int();
                pos.time_boot_ms = now;
                pos.lat = (int) Math.round(lat * 1e7);
                pos.lon = (int) Math.round(lon * 1e7);
                pos.relative_alt = Math.round(relativeAlt * 1000);
                pos.alt = pos.relative_alt + 30000;
                pos.vx = (short) Math.round(speedNorth * 100);
                pos.hdg = Math.round(yawDeg * 100) % 36000;
                send(pos, SYSID);
                msg_gps_raw_int raw = new msg_gps_raw_int();
                raw.time_usec = now * 1000;
                raw.lat = pos.lat;
                raw.lon = pos.lon;
                raw.alt = pos.alt;
                raw.fix_type = (short) fixType;
                raw.satellites_visible = (short) satellites;
                send(raw, SYSID);
                msg_attitude att = new msg_attitude();
                att.time_boot_ms = now;
                att.roll = (float) Math.toRadians(rollDeg);
                att.pitch = (float) Math.toRadians(pitchDeg);
                att.yaw = (float) Math.toRadians(yawDeg);
                send(att, SYSID);
                for (int i = 0; i < versions.length; i++) sendText(PARAM_TYPE_VERSION, versions[i], 0, i + 1, versions.length);
            }
        }
    }

    /** Sends bytes as they are (tests: a damaged frame). */
    public synchronized void sendRaw(byte[] data) throws IOException {
        socket.send(new DatagramPacket(data, data.length, app));
    }

    public void send(MAVLinkMessage msg, int sysid) {
        send(msg, sysid, 1);
    }

    public synchronized void send(MAVLinkMessage msg, int sysid, int compid) {
        SocketAddress to = app;
        if (to == null || socket.isClosed()) return;
        msg.sysid = sysid;
        msg.compid = compid;
        MAVLinkPacket packet = msg.pack();
        packet.seq = seq++ & 0xFF;
        byte[] data = packet.encodePacket();
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException ignored) {
        }
    }
}
