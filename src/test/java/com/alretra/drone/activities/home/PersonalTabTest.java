/*
 * A single Robolectric test of the personal tab with nobody signed in. It sets IS_CUSTOMER_MODE
 * and today's DAY_TIPS, then builds NewSelectTableActivity and opens the personal tab. It checks
 * that the not-logged-in text shows and the user name is hidden. It then checks that tapping the
 * fly record row starts WelcomeTwoActivity.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Personal tab: with no user signed in it shows the not-logged-in view and its entries lead to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {

    @Before
    public void setUp() {
    }

    @Test
    public void guestSeesNotLoggedInAndEntriesOpenSignIn() {
        // Set before the activity is built, so the home reads it during setup.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", true);
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity activity = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        activity.findViewById(R.id.alretraMainTablePerRoot).performClick();
        // Runs the tab's fragment transaction so the personal fragment's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        View personal = null;
        // Keeps the last NewPersonalFragment; if none is found, personal is null and the first
        // assertion fails with an exception.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewPersonalFragment) {
                personal = f.getView();
            }
        }
        assertEquals(View.VISIBLE, personal.findViewById(R.id.noLoginText).getVisibility());
        assertEquals(View.GONE, personal.findViewById(R.id.alretraPersonUserName).getVisibility());

        personal.findViewById(R.id.flyRecordLay).performClick();
        // Takes the first intent still queued for this activity, which must be the one the fly
        // record tap started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeTwoActivity.class.getName(), next.getComponent().getClassName());
    }
}
