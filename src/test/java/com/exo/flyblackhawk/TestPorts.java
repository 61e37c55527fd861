package com.exo.flyblackhawk;

import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * The simulated drone's ports for this test JVM: each test class names a base port of its own, and this adds an
 * offset that no other test JVM on the machine holds (a second run of the suite at the same time gets another), so
 * two runs never bind the same port. The offset is claimed by holding a lock port (10100 + k) for the JVM's life;
 * while all four are held, the JVM waits for one.
 */
public final class TestPorts {
    private static final int OFFSET = claim();
    private static DatagramSocket lock;

    private TestPorts() {
    }

    public static int of(int base) {
        return base + OFFSET;
    }

    private static int claim() {
        while (true) { // all four held (other runs' test JVMs): wait until one ends
            for (int k = 0; k < 4; k++) { // the bases lie in 11371..16003: four offsets stay below the ephemeral ports
                try {
                    lock = new DatagramSocket(10100 + k, InetAddress.getLoopbackAddress());
                    return k * 4700;
                } catch (java.net.SocketException taken) {
                    // another test JVM holds this offset
                }
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
