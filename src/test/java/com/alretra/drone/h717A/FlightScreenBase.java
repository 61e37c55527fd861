package com.alretra.drone.h717A;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import sim.drone.SimulatedDrone;

/** The flight screen opened as FlightScreenTest opens it, with the simulated drone on a port of the test's own. */
public abstract class FlightScreenBase {
    protected SimulatedDrone sim;
    protected H717AActivity a;

    protected abstract int port();

    /** Settings the test needs before the screen opens. */
    protected void beforeOpen() {
    }

    @Before
    public void openFlightScreen() throws Exception {
        sim = new SimulatedDrone(port());
        com.alretra.drone.alretraDrone.view.FlightScreenRig.videoPort(sim, port());
        sim.start();
        Utils.fastClickMap.clear();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, port());
        PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
        PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
        beforeOpen();
        AlretraHandleMessageApp.mAVClient.startService();
        a = Robolectric.buildActivity(H717AActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), H717AActivity.class)).setup().get();
        waitFor(() -> app().drone.airGPS.gpsNumber == sim.satellites);
    }

    @After
    public void closeLink() {
        AlretraHandleMessageApp.mAVClient.stopBindService();
        sim.stop();
    }

    /** The drone's heartbeat reports its motors running; waited for. */
    protected void motorsRunning() {
        sim.systemStatus = 4;
        waitFor(() -> app().drone.airHeartBeat.motorRunning);
    }

    protected static AlretraDroneApplication app() {
        return (AlretraDroneApplication) RuntimeEnvironment.getApplication();
    }

    /** Opens the mode list from the mode panel (ModeFragment) and picks the entry at position. */
    protected void chooseMode(int position) {
        a.findViewById(R.id.alretraMenuRockerBtnOpen).performClick();
        idle(200);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView list = d.findViewById(R.id.modeTypeList);
        list.performItemClick(list.getChildAt(position), position, position);
        idle(300);
    }

    /** The first command that reached the drone and matches, waited for. */
    protected msg_command_long command(int command, Predicate<msg_command_long> match) {
        msg_command_long[] found = new msg_command_long[1];
        waitFor(() -> {
            found[0] = sim.commands.stream().filter(c -> c.command == command && match.test(c)).findFirst().orElse(null);
            return found[0] != null;
        });
        return found[0];
    }

    /** The fly-mode command (mode, action) that reached the drone. */
    protected msg_command_long flyModeCmd(int mode, int action) {
        return command(SendMsgAPIH517A.CMD_FLY_MODE, c -> c.param1 == mode && c.param2 == action);
    }

    protected boolean noFlyModeCmd(int mode) {
        return sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_FLY_MODE && c.param1 == mode);
    }

    protected <T extends View> T in(int containerId, int id) {
        return a.findViewById(containerId).findViewById(id);
    }

    public static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the link deliver about two seconds of telemetry. */
    public static void settle() {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle(100);
            sleep(50);
        }
    }

    /**
     * Idles the main looper until the condition holds, failing the test after 30 s. The screen's clock runs at
     * about real time, so that the link's 3 s heartbeat timeout only counts heartbeats that are really late.
     */
    public static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean(); idle(50)) {
            assertTrue(System.currentTimeMillis() < end);
            sleep(50);
        }
    }

    static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
}
