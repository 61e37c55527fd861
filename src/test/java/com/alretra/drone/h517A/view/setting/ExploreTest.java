package com.alretra.drone.h517A.view.setting;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import sim.drone.SimulatedDrone;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private static final int PORT = 14713;
    private SimulatedDrone sim;
    private AlretraDroneApplication app;

    @Before
    public void setUp() throws Exception {
        WebStandIn.start();
        sim = new SimulatedDrone(PORT);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService();
        DroneSettingTest.waitFor(() -> app.drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
        WebStandIn.stop();
    }

    static void dump(View v, String indent, StringBuilder sb) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id);
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        if (v.getVisibility() != View.VISIBLE) sb.append(" [hidden]");
        sb.append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ", sb);
    }

    @Test
    public void explore() throws Exception {
        Intent intent = new Intent().putExtra("todo", "");
        DroneSettingActivity a = Robolectric.buildActivity(DroneSettingActivity.class, intent).setup().get();
        int[] ids = {R.id.flightImageLay, R.id.remoteImageLay, R.id.relayImageLay, R.id.mapImageLay, R.id.otherImageLay, R.id.setCloundImageLay, R.id.batteryImgLay};
        for (int id : ids) {
            try {
                a.findViewById(id).performClick();
                for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50); }
                StringBuilder sb = new StringBuilder();
                dump(a.findViewById(R.id.hbsSettingFLy), "", sb);
                System.out.println("=== PAGE " + a.getResources().getResourceEntryName(id) + "\n" + sb);
            } catch (Throwable t) {
                System.out.println("=== PAGE " + a.getResources().getResourceEntryName(id) + " FAILED");
                t.printStackTrace(System.out);
            }
        }
    }
}
