/*
 * Stand-in for the drone and its remote controller (a device that can't be had here): a small
 * simulated drone on loopback UDP that speaks MAVLink v1 to the app's MAVLinkClient. It answers
 * the first datagram's sender with a heartbeat every 500 ms and telemetry every second (sys_status,
 * remote mode in manual_control, TOF distances in safety_allowed_area), and answers each
 * COMMAND_LONG with COMMAND_ACK (result 0). Start: `java sim.drone.SimulatedDrone [port]`
 * (default 14550), or new SimulatedDrone(port).start() from a test.
 */
package sim.drone;

import com.MAVLink.MAVLinkPacket;
import com.MAVLink.Messages.MAVLinkMessage;
import com.MAVLink.Parser;
import com.MAVLink.common.msg_command_ack;
import com.MAVLink.common.msg_command_long;
import com.MAVLink.common.msg_heartbeat;
import com.MAVLink.common.msg_manual_control;
import com.MAVLink.common.msg_safety_allowed_area;
import com.MAVLink.common.msg_sys_status;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedDrone {
    public static final int SYSID = 1;

    /** Telemetry the drone reports; tests may change it. */
    public volatile int voltageBattery = 11800;   // mV
    public volatile short currentBattery = 350;   // 10 mA
    public volatile byte batteryRemaining = 87;   // %
    public volatile long sensorsPresent = 0x2F;
    public volatile long sensorsHealth = 0x2F;
    public volatile int remoteButtons = 0x20;     // remote mode 1 in bits 5-6
    public volatile float tofBottom = 155;        // cm

    /** Every command received, in order. */
    public final List<msg_command_long> commands = new CopyOnWriteArrayList<>();

    private final int port;
    private DatagramSocket socket;
    private volatile SocketAddress app;
    private int seq;

    public SimulatedDrone(int port) {
        this.port = port;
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
                if (packet != null && packet.unpack() instanceof msg_command_long) {
                    msg_command_long cmd = (msg_command_long) packet.unpack();
                    commands.add(cmd);
                    msg_command_ack ack = new msg_command_ack();
                    ack.command = cmd.command;
                    ack.result = 0;
                    send(ack);
                }
            }
        }
    }

    private void tickLoop(DatagramSocket s) {
        for (int tick = 0; !s.isClosed(); tick++) {
            msg_heartbeat hb = new msg_heartbeat();
            hb.type = 2; // MAV_TYPE_QUADROTOR
            hb.autopilot = 3;
            hb.system_status = 4; // MAV_STATE_ACTIVE
            hb.mavlink_version = 3;
            send(hb);
            if (tick % 2 == 0) {
                msg_sys_status st = new msg_sys_status();
                st.onboard_control_sensors_present = sensorsPresent;
                st.onboard_control_sensors_health = sensorsHealth;
                st.voltage_battery = voltageBattery;
                st.current_battery = currentBattery;
                st.battery_remaining = batteryRemaining;
                send(st);
                msg_manual_control mc = new msg_manual_control();
                mc.buttons = remoteButtons;
                send(mc);
                msg_safety_allowed_area tof = new msg_safety_allowed_area();
                tof.p1z = tofBottom;
                send(tof);
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private synchronized void send(MAVLinkMessage msg) {
        SocketAddress to = app;
        if (to == null || socket.isClosed()) return;
        msg.sysid = SYSID;
        msg.compid = 1;
        MAVLinkPacket packet = msg.pack();
        packet.seq = seq++ & 0xFF;
        byte[] data = packet.encodePacket();
        try {
            socket.send(new DatagramPacket(data, data.length, to));
        } catch (IOException ignored) {
        }
    }
}
