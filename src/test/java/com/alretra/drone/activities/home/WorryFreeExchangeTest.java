/*
 * Checks the worry-free exchange offer on the home screen. setUp seeds a fresh WebStandIn with a
 * PNG banner route and stored records for the device, its earlier activation and the published
 * offer; tearDown stops it after each test. The test opens the home activity, connects an aircraft
 * with serial SN, polls until WorryFreeExchangeDialog is showing, and checks that a canBuyCarefree
 * request carried that serial. It then closes the offer and expects a second, different dialog to
 * be showing. Network work runs off the main thread, so the until helper keeps draining
 * Robolectric's paused main looper while it waits.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.WorryFreeExchangeDialog;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Model list: a connected aircraft without the replacement service gets the worry-free exchange offer the server publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")   // the offer is made in the Chinese app (Constants.isForeign)
public class WorryFreeExchangeTest {
    /**
     * The same serial goes into the device and activation records, the aircraft's activationSN and
     * the expected sn request parameter; all four must agree, or the offer request never matches
     * the stored records.
     */
    private static final String SN = "AL0700FFF0110002";
    private WebStandIn web;

    @Before
    public void setUp() throws Exception {
        // Started fresh per test, so records and the request log never carry over between tests.
        web = WebStandIn.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 300x400 RGB image encoded as real PNG bytes, so the banner download decodes as
        // an image instead of failing.
        ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        // Every path under /banner/ gets the same 200 image response, whatever file name the
        // offer's banner address ends with.
        web.register("/banner/", (r, s) -> new WebStandIn.Response(200, "image/png", png.toByteArray()));
        JSONObject device = new JSONObject();
        device.put("serial_number", SN);
        device.put("email", "");
        web.store().add("devices", device);
        // Without this record for the same serial, the device would not count as activated before.
        web.store().add("activations", new JSONObject(java.util.Map.of("sn", SN)));   // activated before
        JSONObject offer = new JSONObject();
        offer.put("activity_banner", "https://carefree.vendor.example/banner/cf.png");
        // The nested activity object is created first and then filled through getJSONObject, so
        // the url sits inside "activity" rather than at the top level.
        offer.put("activity", new JSONObject());
        offer.getJSONObject("activity").put("url", "https://carefree.vendor.example/index/activity");
        web.store().add("carefree_activity", offer);
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /**
     * Polls at most 200 times, sleeping 50 ms and idling the main looper between checks, which is
     * about 10 s in all. The final assertTrue fails the test if the condition never held. For
     * example, if the dialog appears on the third check, the loop exits at i = 2.
     */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void connectedAircraftGetsTheOfferAndClosingItExplains() throws Exception {
        // The value is the bare day number, such as 7 on the 7th of a month, written before the
        // activity is built so the check on opening sees it.
        com.alretra.drone.utils.preference.PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        AlretraDroneApplication app = (AlretraDroneApplication) home.getApplication();
        // The serial is set before the connection flag flips, so it is already in place when the
        // connection change is handled.
        app.drone.airBaseParameters.activationSN = SN;   // the aircraft connects
        app.drone.airConnectionStatus.setAirConnection(true);
        until(() -> ShadowDialog.getLatestDialog() instanceof WorryFreeExchangeDialog && ShadowDialog.getLatestDialog().isShowing());
        // Scans the whole request log, so any number of other requests may come before or after
        // this one.
        assertTrue(web.requests().stream().anyMatch(r -> r.path.equals("/index/api/canBuyCarefree") && SN.equals(r.param("sn"))));

        Dialog offer = ShadowDialog.getLatestDialog();
        // The close button is looked up inside the offer dialog itself, not in the activity.
        offer.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ShadowDialog.getLatestDialog();
        // tips != offer rules out the offer merely still being the latest dialog; the explanation
        // has to be a new dialog that is showing.
        assertTrue(!offer.isShowing() && tips != offer && tips.isShowing());
    }
}
