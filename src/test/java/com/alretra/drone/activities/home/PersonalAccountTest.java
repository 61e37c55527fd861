/*
 * Robolectric tests for the signed-in side of the home's personal tab, run against a WebStandIn
 * server started and stopped around each test. signedInPersonalTab types a known account into
 * LoginActivity and waits for it to finish. It then builds NewSelectTableActivity, keeps it in the
 * home field and returns the NewPersonalFragment view. Each test calls it first, because the later
 * checks read home's started intents and finishing state. await drives the main looper until a
 * condition holds, letting the app's background work land between polls.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.databinding.ActivityLoginBinding;
import com.alretra.drone.ucenter.newUserCenter.LoginActivity;
import com.alretra.drone.ucenter.newUserCenter.MoreActivity;
import com.alretra.drone.ucenter.newUserCenter.UcTestSupport;
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The signed-in user on the personal tab: logout, More's account deletion, and the shop and forum rows. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAccountTest {

    /**
     * Runs before each test, so every test has a server for its login and user-centre calls and
     * FIRST_OPEN_APP is true before any activity is built.
     */
    @Before
    public void setUp() {
        WebStandIn.start();
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
    }

    @After
    public void tearDown() {
        // Pairs with the start in setUp, so no server is left running after a test.
        WebStandIn.stop();
    }

    /** Signs in through the login screen, then opens the home's personal tab. */
    private View signedInPersonalTab() throws Exception {
        // Sets up the account whose address and password are typed below, so the login has a
        // matching record.
        UcTestSupport.account("pilot@example.com", "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding lb = ActivityLoginBinding.bind(login.findViewById(R.id.llLoginRoot));
        lb.loginName.setText("pilot@example.com");
        lb.loginPassword.setText("secret12");
        // chooseImg is clicked before the login button, so its state is already set when the login
        // runs.
        lb.chooseImg.performClick();
        lb.login.performClick();
        // The login activity finishing is taken as a successful sign-in; await fails the assertion
        // after about 5 s.
        assertTrue(await(login::isFinishing));

        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        // Stored in the field, not returned, because callers also need the activity itself to read
        // its started intents and whether it is finishing.
        home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        home.findViewById(R.id.alretraMainTablePerRoot).performClick();
        // Runs the fragment transaction queued by the tab click, so the personal fragment has a
        // view to search for.
        shadowOf(Looper.getMainLooper()).idle();
        View personal = null;
        // Keeps the last NewPersonalFragment found; if there is none, personal stays null and the
        // caller fails on its first findViewById.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewPersonalFragment) {
                personal = f.getView();
            }
        }
        return personal;
    }

    /**
     * Null until signedInPersonalTab runs.
     */
    private NewSelectTableActivity home;

    @Test
    public void signedInUserShownThenLogsOut() throws Exception {
        View personal = signedInPersonalTab();
        TextView name = personal.findViewById(R.id.alretraPersonUserName);
        View page = personal;
        // The user name is filled in after the tab opens, so it is polled rather than read once.
        assertTrue(await(() -> "pilot@example.com".contentEquals(name.getText())));
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.noLoginText).getVisibility());

        page.findViewById(R.id.logoutLay).performClick();
        // The latest dialog is the one the logout row just opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.alretraCommonConfirm).performClick();
        assertTrue(await(home::isFinishing));
        assertEquals("", PreferencesUtils.getInstance().getString("USERBEAN", ""));
        assertFalse((Boolean) WebStandIn.get().userCentre().account("pilot@example.com").get("signedIn"));
        boolean welcome = false;
        // getNextStartedActivity removes each intent it returns, so this drains home's whole queue
        // until it returns null. welcome ends true if any intent targets WelcomeTwoActivity,
        // wherever it falls in the order.
        for (android.content.Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            welcome |= i.getComponent() != null && WelcomeTwoActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(welcome);
    }

    /** More's bottom row deletes the account (not a sign-out): its words and its confirm say so. */
    @Test
    public void moreAccountDeletionRowSaysSo() throws Exception {
        signedInPersonalTab().findViewById(R.id.moreLay).performClick();
        // A one-slot array lets the lambda hand back the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes one intent off the queue; one that is not for MoreActivity is dropped,
        // and the next poll looks at the next one.
        assertTrue(await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && MoreActivity.class.getName().equals(next[0].getComponent().getClassName())));
        // Built from the captured intent, so MoreActivity starts with whatever extras the tab
        // passed it.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next[0]).setup().get();
        View row = more.findViewById(R.id.rlLogoutRoot);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row's label is its first child view.
        assertEquals("Delete account", ((TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString());
        row.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Your account will be deleted and you will be signed out.", ((TextView) confirm.findViewById(R.id.alretraCommonContent)).getText().toString());
        confirm.findViewById(R.id.alretraCommonConfirm).performClick();
        // Once MoreActivity finishes, the server no longer has the account at all.
        assertTrue(await(more::isFinishing));
        assertNull(WebStandIn.get().userCentre().account("pilot@example.com"));
    }

    /** The Shop and Forum rows: a tap on the words the tab shows signs the user in to each and opens its page for that user. */
    @Test
    public void shopAndForumOpenByATapOnTheirRows() throws Exception {
        View personal = signedInPersonalTab();
        // Each pair holds the label shown on the tab and the path segment and intoWebType the page
        // must use: the shop label pairs with "mall", the forum label with "forum".
        String[][] rows = {{home.getString(R.string.home_personal_shop), "mall"}, {home.getString(R.string.home_personal_forum), "forum"}};
        for (String[] row : rows) {
            // Found by its visible text, so the tap below lands where those words are drawn.
            View shown = shownText(personal, row[0]);
            int[] at = new int[2];
            // Example: at = (100, 400) with width 80 and height 30 gives a tap at (140, 415), the
            // centre of the text.
            shown.getLocationInWindow(at);
            // The tap goes to the decor view at that point, not to the TextView directly, so the
            // test covers whichever view receives a touch there.
            FlightScreenRig.tap(home.getWindow().getDecorView(), at[0] + shown.getWidth() / 2f, at[1] + shown.getHeight() / 2f);
            Intent[] page = new Intent[1];
            assertTrue(await(() -> (page[0] = shadowOf(home).getNextStartedActivity()) != null && page[0].getComponent() != null
                    && WebInfoActivity.class.getName().equals(page[0].getComponent().getClassName())));
            assertEquals(row[1], page[0].getStringExtra("intoWebType"));
            // For the shop row this requires a URL beginning baseUrl + "/mall/".
            assertTrue(page[0].getStringExtra("url").startsWith(WebStandIn.get().baseUrl() + "/" + row[1] + "/"));
            // The synUrl list must hold exactly two entries.
            assertEquals(2, page[0].getStringArrayListExtra("synUrl").size());
        }
    }

    /** The text view on screen that shows the given words. */
    private static View shownText(View view, String text) {
        // A match must be a TextView that is shown (it and its ancestors visible and attached)
        // with exactly the given text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition re-checks for a ViewGroup, so a plain view skips the loop. Children
        // are searched depth-first in order, and the first match returns; null means nothing on
        // screen shows the text.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Up to 100 rounds: each round runs pending main-looper work, then tests done, then sleeps 50
     * ms so other threads can move. That gives about 5 s at most. It returns false rather than
     * throwing, so each caller asserts on it.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
