package com.alretra.drone.h517A.firmwareUpdate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.widget.Button;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.api.HubApi;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;

import net.tsz.afinal.http.AjaxCallBack;

import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sim.drone.DevicesPart;
import sim.drone.FirmwarePart;
import sim.drone.SimulatedDrone;

/** The simulated drone with its firmware part on its own port, the link opened as the splash opens it, the remote plugged in. */
public class FirmwareRig {
    final SimulatedDrone sim;
    final FirmwarePart firmware;
    final AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
    final AlretraDrone drone = app.drone;

    FirmwareRig(int port) throws Exception {
        sim = new SimulatedDrone(port);
        firmware = sim.part(FirmwarePart.class);
        sim.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, port);
        PreferencesUtils.getInstance().putInt(PicFileParameter.ALBUM_PORT_KEY, port + 10);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService();
        waitFor(() -> drone.airConnectionStatus.isAirConnection() && drone.airConnectionStatus.isUSBConnect()); // the remote's heartbeat
    }

    /** The remote controller reports this model (and Wi-Fi/stick versions 1.0.0) in answer to the app's relay-version request. */
    void remote(String model) throws InterruptedException {
        sim.part(DevicesPart.class).modelName = model;
        drone.sendMsgAPIH517A.sendRequesRelayVersion();
        waitFor(() -> model.equals(drone.relayHeartBeat.h501m_modelName) && !drone.relayHeartBeat.remotoStickVer.isEmpty());
    }

    void stop() {
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
    }

    /** Polls up to ~20 s, the app's one-second step timers running twice as fast as the wall clock. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps download and waits until every part is on the phone and the button offers the update. */
    static void download(Button button) throws InterruptedException {
        button.performClick();
        waitFor(() -> button.getText().toString().equals(button.getContext().getString(R.string.h517_fw_4)));
    }

    /** Asks the firmware server for its versions and caches them as the home screen does at start. */
    public static void cacheServerVersions() {
        HubApi.getFirmwareUpdate("https://firmware.example/index/index/info", new AjaxCallBack<String>() {
            @Override
            public void onSuccess(String info) {
                PreferencesUtils.getInstance().putString("FIRMWARE_VERSIONS", info);
            }
        });
    }

    static byte[] content(int size, long seed) {
        byte[] b = new byte[size];
        new Random(seed).nextBytes(b);
        return b;
    }
}
