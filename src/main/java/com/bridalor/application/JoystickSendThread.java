/*
 * Sends the virtual joystick (drone.joystick) to the drone as MANUAL_CONTROL every 50 ms while
 * the flight screen's on-screen sticks are in use.
 */
package com.bridalor.application;

import com.MAVLink.common.msg_manual_control;
import com.bridalor.drone.AlretraDrone;

/**
 * Runs at most one background sender at a time; a second start while a thread exists does nothing,
 * and the volatile flag lets the loop see a stop without locking.
 */
public class JoystickSendThread {
    private static final long PERIOD_MS = 50;
    private final AlretraDrone drone;
    private Thread thread;
    /** 发送线程已退出（或从未启动） */
    public volatile boolean isExitUDPSendJoystick = false;

    public JoystickSendThread(AlretraDrone drone) {
        this.drone = drone;
    }

    public synchronized void startSendJoystickThread() {
        if (thread != null) return;
        isExitUDPSendJoystick = false;
        thread = new Thread(() -> {
            // Each pass reads the joystick fields again, so the drone receives the latest stick
            // values about every 50 ms.
            while (!isExitUDPSendJoystick) {
                msg_manual_control msg = new msg_manual_control();
                // Casting to short keeps only the low 16 bits, so values outside -32768..32767
                // wrap; for example, 40000 becomes -25536.
                msg.x = (short) drone.joystick.elevator;
                msg.y = (short) drone.joystick.aileron;
                msg.z = (short) drone.joystick.throttle;
                msg.r = (short) drone.joystick.rudder;
                drone.mavLinkClient.sendMessage(msg.pack());
                try {
                    Thread.sleep(PERIOD_MS);
                } catch (InterruptedException e) {
                    // An interrupt from stop ends the loop at once instead of waiting for the next
                    // flag check.
                    return;
                }
            }
        }, "JoystickSend");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stopSendJoystickThread() {
        isExitUDPSendJoystick = true;
        // Setting the flag and interrupting together stop the thread whether it is sleeping or
        // sending, and clearing the field lets a later start create a new one.
        if (thread != null) thread.interrupt();
        thread = null;
    }
}
