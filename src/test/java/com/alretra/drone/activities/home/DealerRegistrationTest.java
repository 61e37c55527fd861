/*
 * Signs in a dealer account known to the WebStandIn server, then registers a drone whose code is
 * scanned. The login activity finishes and starts DealerRegistrationActivity, whose intent is
 * replayed into a new activity. Its scan button starts ScanCodeActivity, answered through
 * receiveResult with scan text carrying an "SN:" prefix; the server then holds the registration
 * under the serial without that prefix, tagged with the dealer's username.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alretra.drone.R;
import com.alretra.drone.activities.ScanCodeActivity;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dealer registration: login, then scan a drone's code and register it. */
@RunWith(RobolectricTestRunner.class)
public class DealerRegistrationTest {
    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        // The server accepts only accounts added this way.
        web.cases().addDealerAccount("shop7", "pw");
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void loginThenRegisterScannedDrone() throws Exception {
        DealerRegistrationLoginActivity login = Robolectric.buildActivity(DealerRegistrationLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("shop7");
        ((EditText) login.findViewById(R.id.etPsw)).setText("pw");
        login.findViewById(R.id.tvLogin).performClick();
        FactoryCheckTest.waitFor(login::isFinishing);
        // Read from the application's shadow, which records activity starts from any context,
        // including the finishing login.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DealerRegistrationActivity.class.getName(), next.getComponent().getClassName());

        DealerRegistrationActivity reg = Robolectric.buildActivity(DealerRegistrationActivity.class, next).setup().get();
        reg.findViewById(R.id.tvScan).performClick();
        Intent[] scan = new Intent[1];
        // The scan page may start after the click is handled; the one-element array lets the
        // lambda hand out the intent it took.
        FactoryCheckTest.waitFor(() -> (scan[0] = shadowOf(reg).getNextStartedActivity()) != null);
        assertEquals(ScanCodeActivity.class.getName(), scan[0].getComponent().getClassName());
        // The server keys the registration by "DR7654321", so the "SN:" prefix of the scan text is
        // dropped before sending.
        shadowOf(reg).receiveResult(scan[0], Activity.RESULT_OK, new Intent().putExtra("scanResult", "SN:DR7654321"));
        reg.findViewById(R.id.tvDealerRegistration).performClick();
        FactoryCheckTest.waitFor(() -> web.cases().registrations.containsKey("DR7654321"));
        assertEquals("shop7", web.cases().registrations.get("DR7654321").get("username"));
    }
}
