/*
 * Drives the developer login screen under Robolectric: login writes a password into
 * PreferencesUtils, opens DevLoginActivity with the given inType extra, types the same password,
 * clicks login and runs pending main-looper work so the Intent that login started can be read.
 * Each test checks which page its inType leads to, builds that page from the same Intent, and
 * clicks its buttons to check the preference flags they write.
 */
package com.alretra.drone.devMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Developer login (opened with inType 12 by four long presses) leads to the test screen. */
@RunWith(RobolectricTestRunner.class)
public class DevLoginTest {

    /** Logs in with the stored password and returns the page it opens. */
    private static Intent login(int inType) {
        // Written before the activity is built, so the screen has a stored password to compare the
        // typed text with.
        PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", "7777");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevLoginActivity.class).putExtra("inType", inType);
        DevLoginActivity login = Robolectric.buildActivity(DevLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.lgpassword)).setText("7777");
        login.findViewById(R.id.loginBt).performClick();
        // Runs work posted by the click before the started Intent is read below.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the recorded Intent as it returns it, so each login call
        // reads it exactly once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void storedPasswordOpensTestScreen() {
        Intent next = login(12);
        assertEquals(ForTestActivity.class.getName(), next.getComponent().getClassName());

        // Built from the very Intent the login started, so the page receives whatever extras login
        // put on it.
        ForTestActivity test = Robolectric.buildActivity(ForTestActivity.class, next).setup().get();
        test.findViewById(R.id.openTestMode_yes).performClick();
        assertEquals(true, PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false));
    }

    /** inType 1 opens the tester page: its switch turns the tester flag on, off and on again. */
    @Test
    public void testerSwitchTurnsOnAndOff() {
        Intent next = login(1);
        assertEquals(FortesterActivity.class.getName(), next.getComponent().getClassName());
        FortesterActivity tester = Robolectric.buildActivity(FortesterActivity.class, next).setup().get();
        tester.findViewById(R.id.openTestMode_yes).performClick();
        // The default is false, so the assertion passes only once the click has stored true.
        assertTrue(PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false));
        tester.findViewById(R.id.openTestMode_no).performClick();
        // The default is true here, so a missing key fails; only a stored false passes.
        assertFalse(PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", true));
        tester.findViewById(R.id.openTestMode_yes).performClick();
        assertTrue(PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false));
    }
}
