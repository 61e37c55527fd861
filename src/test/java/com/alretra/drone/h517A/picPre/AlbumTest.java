package com.alretra.drone.h517A.picPre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h517A.picPre.activity.PicPreviewActivity;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h517A.picPre.service.PicUDPSendSocket;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sim.drone.SimulatedDrone;

/** The drone's album as the app opens it, against the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private static final int PORT = 14681;
    private SimulatedDrone sim;
    private AlretraDroneApplication app;
    private AlretraDrone drone;
    private ActivityController<PicPreviewActivity> screen;

    @Before
    public void setUp() throws Exception {
        sim = new SimulatedDrone(PORT);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        drone = app.drone;
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService(); // the link as the splash opens it
        waitFor(() -> drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        PicUDPSendSocket.getInstance().onClose();
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Ignore("the page change never reaches onPageSelected under Robolectric yet: no list request leaves the app")
    @Test
    public void photosAreListedByDate() throws Exception {
        screen = Robolectric.buildActivity(PicPreviewActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screen.get().findViewById(R.id.videoBt).performClick(); // the video tab, then back to photos
        waitFor(() -> drone.airAlbumManager.airvideoManager.videoList.size() == 2);
        screen.get().findViewById(R.id.picBt).performClick();
        waitFor(() -> sim.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_PIC_LIST && c.param1 == 195));
        List<PicBean> photos = drone.airAlbumManager.airPicManager.picList;
        waitFor(() -> photos.size() == 3);
        RecyclerView list = screen.get().findViewById(R.id.rvPicPreview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5); // 2 days + 3 photos
        assertEquals("IMG_20261201_101500.JPG", photos.get(0).getDetailsName());
    }
}
