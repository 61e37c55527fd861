/*
 * Robolectric tests of the home's promotions dialogs. setUp starts WebStandIn, serves a blank PNG
 * for banner images, and stores promotions 7 and 8. shown() waits for a showing
 * PromotionalActivitiesDialog. optOut clears NO_PROMPTS_ACTIVE_IDS, taps the dialog's toggle and
 * returns the saved list, which tells which promotion the dialog holds. One test closes the first
 * dialog and expects the second. The other pre-lists id 7 and expects 8 to be shown first.
 */
package com.alretra.drone.activities.home;

import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.PromotionalActivitiesDialog;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Model list: the promotions the server publishes open as banner dialogs, one after another; a banner marked "no prompts" is skipped. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsDialogTest {
    private WebStandIn web;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400×200 image encoded as PNG gives the banner request real image bytes to load.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        // Registered for /banner/, the path both bannerImg URLs use, so both promotions get the
        // same image.
        web.register("/banner/", (r, s) -> new WebStandIn.Response(200, "image/png", png.toByteArray()));
        // Adds id 7 before id 8; the tests expect the dialogs in that order.
        for (int id = 7; id <= 8; id++) {
            JSONObject p = new JSONObject();
            p.put("id", id);
            p.put("url", "https://after-sale.vendor.example/index/activity/index?id=" + id);
            p.put("bannerImg", "https://dl.vendor.example/banner/" + id + ".png");
            web.store().add("promotions", p);
        }
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /** The open promotions dialog, waited for. */
    private static PromotionalActivitiesDialog shown() throws InterruptedException {
        // A one-slot array lets the lambda return the dialog. The await result is ignored, so on
        // timeout this returns null and the caller fails on first use.
        PromotionalActivitiesDialog[] d = new PromotionalActivitiesDialog[1];
        await(() -> {
            // Keeps the last showing one, so after the first dialog closes the next call picks up
            // its successor.
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                if (x instanceof PromotionalActivitiesDialog && x.isShowing()) d[0] = (PromotionalActivitiesDialog) x;
            }
            return d[0] != null;
        });
        return d[0];
    }

    /** The banner id the user opts out of with the dialog's "no prompts" toggle. */
    private static String optOut(PromotionalActivitiesDialog d) {
        // Cleared first so the result holds only this dialog's id: for promotion 7 the tap leaves
        // ["7"].
        PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS", "");
        d.findViewById(R.id.ivNoPrompts).performClick();
        return PreferencesUtils.getInstance().getString("NO_PROMPTS_ACTIVE_IDS", "");
    }

    @Test
    public void homeShowsThePromotionsOneAfterAnother() throws Exception {
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        PromotionalActivitiesDialog first = shown();
        assertEquals("[\"7\"]", optOut(first));
        first.findViewById(R.id.ivClose).performClick();
        // Lets the home open the next promotion after the close.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[\"8\"]", optOut(shown()));
    }

    @Test
    public void bannerMarkedNoPromptsIsSkipped() throws Exception {
        // With id 7 already listed, only promotion 8 is left to show.
        PreferencesUtils.getInstance().putString("NO_PROMPTS_ACTIVE_IDS", "[\"7\"]");
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        assertEquals("[\"8\"]", optOut(shown()));
    }
}
