/*
 * Robolectric tests of the update offer shown when a model is entered. setUp accepts the use
 * agreement, clears RxBus sticky events and publishes an app update at APK. It builds the home and
 * waits until UPDATE_INFO holds that URL. enter() moves the clock forward, taps the submit button
 * and returns the UpdateSoftDialog once it is showing. started() drains the application's started
 * intents for one with a given class or action. One test confirms and expects a view intent for
 * APK; the other cancels, enters again and expects the connect guide with no new offer.
 */
package com.alretra.drone.activities.home;

import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.dialogs.UpdateSoftDialog;
import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.exo.standin.WebStandIn;
import com.lorbelix.InstructionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Model list: entering a model while a newer app is published offers the update once a day; otherwise it goes on to the connect guide. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private static final String APK = "https://www.vendor.example/app/flyblackhawk-9.apk";
    private NewSelectTableActivity home;
    /**
     * Static, so it keeps growing across the tests in this class: the first enter() idles 1 s, the
     * next 2 s, and so on.
     */
    private static int entries;

    @Before
    public void setUp() throws InterruptedException {
        PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true);
        RxBus.getDefault().removeAllStickyEvents();   // no model entry left from an earlier test
        // the vendor publishes a newer app; the home asks for it once the server configuration has come
        JSONObject update = new JSONObject();
        update.put("appurl", APK);
        // appcodeversion is given as a string in the stored record.
        update.put("appcodeversion", "9");
        update.put("description", "New flight modes");
        // start() returns the server whose store receives the update record.
        WebStandIn.start().store().add("app_updates", update);
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        // The dialog can only appear once the home has saved the update info, so tests start after
        // this.
        await(() -> PreferencesUtils.getInstance().getString("UPDATE_INFO", "").contains(APK));
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    private UpdateSoftDialog enter() throws InterruptedException {
        // past the click debounce (AntiShake keeps the last click's time across tests; the clock starts again in each)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(++entries));
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        // The dialog must be both the latest and showing, because a hidden earlier dialog can
        // still be the latest.
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateSoftDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateSoftDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent started(String className) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // An intent with no component is matched by its action, so
                // started(Intent.ACTION_VIEW) finds the view intent. All queued intents are
                // drained, and the last match wins.
                if (className.equals(i.getComponent() == null ? i.getAction() : i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void newerAppIsOfferedAndConfirmOpensItsDownload() throws Exception {
        UpdateSoftDialog dialog = enter();
        assertEquals("New flight modes", ((TextView) dialog.findViewById(R.id.alretraUpdateContent)).getText().toString());
        dialog.findViewById(R.id.alretraUpdateConfirm).performClick();
        // The download opens as a view intent whose data is the APK URL.
        assertEquals(APK, started(Intent.ACTION_VIEW).getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void offeredOnceADayThenEnterGoesToTheConnectGuide() throws Exception {
        enter().findViewById(R.id.alretraUpdateCancel).performClick();
        // Kept so the check below can show that no new dialog opened after the cancel.
        Dialog offered = ShadowDialog.getLatestDialog();
        // One more second puts the second tap past the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        started(InstructionsActivity.class.getName());
        // The latest dialog is still the cancelled one and it is hidden, so the second entry made
        // no new offer that day.
        assertTrue(ShadowDialog.getLatestDialog() == offered && !offered.isShowing());
    }
}
