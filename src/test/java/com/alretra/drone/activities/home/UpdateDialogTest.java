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
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.lorbelix.InstructionsActivity;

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

    @Before
    public void setUp() {
        PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true);
        // the update answer as the home caches it (app/update.html, code 600)
        PreferencesUtils.getInstance().putString("UPDATE_INFO", "{\"code\":600,\"data\":{\"appurl\":\"" + APK
                + "\",\"appcodeversion\":\"9\",\"description\":\"New flight modes\"}}");
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private UpdateSoftDialog enter() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // past the click debounce
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateSoftDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateSoftDialog) ShadowDialog.getLatestDialog();
    }

    private static Intent started(String className) throws InterruptedException {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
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
        assertEquals(APK, started(Intent.ACTION_VIEW).getDataString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void offeredOnceADayThenEnterGoesToTheConnectGuide() throws Exception {
        enter().findViewById(R.id.alretraUpdateCancel).performClick();
        Dialog offered = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        started(InstructionsActivity.class.getName());
        assertTrue(ShadowDialog.getLatestDialog() == offered && !offered.isShowing());
    }
}
