/*
 * Robolectric tests of the home's model selection. The first builds the home, opens
 * ProductSelectDialogActivity from the airNameBt intent, picks a row and checks that the chosen
 * name appears in airName. The second opens the record-entry dialog's shopping entry with nobody
 * signed in and looks for a WelcomeTwoActivity start. The third runs a SimulatedDrone on a test
 * port and starts the MAVLink client. It waits until airNameBt is disabled and the first model
 * name is shown, and stops the client and simulator in a finally block.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.bridalor.utils.AirName;
import sim.drone.SimulatedDrone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Model list: the product select list opens from the model name, and picking a product shows that model. */
@RunWith(RobolectricTestRunner.class)
public class ProductSelectTest {

    @Before
    public void setUp() {
    }

    @Test
    public void pickingAProductShowsItOnTheModelList() {
        com.alretra.drone.utils.preference.PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The row picked below maps to names[1], so at least two names are needed.
        String[] names = AirName.optGetAirNameArray(home, false);
        assertTrue(names.length > 1);
        home.findViewById(R.id.airNameBt).performClick();
        // The intent the button started is reused below, so the dialog activity gets the same
        // extras.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductSelectDialogActivity.class.getName(), next.getComponent().getClassName());

        ProductSelectDialogActivity select = Robolectric.buildActivity(ProductSelectDialogActivity.class, next).setup().get();
        ListView list = select.findViewById(R.id.productList);
        // With the header at position 0, position 2 is the second product, names[1].
        list.performItemClick(null, 2, 2); // row 0 is the header
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
        // airName is read through the com.exo.flyblackhawk R class, not this package's R.
        assertEquals(names[1], ((TextView) home.findViewById(com.exo.flyblackhawk.R.id.airName)).getText().toString());
    }

    /** Nobody signed in: the menu's shopping entry leads to the sign-in screen. */
    @Test
    public void shoppingWithoutASignedInUserOpensTheSignIn() {
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.alretraRecordEnter).performClick();
        // The latest dialog is the one opened by alretraRecordEnter.
        ShadowDialog.getLatestDialog().findViewById(R.id.toShopping).performClick();
        boolean signIn = false;
        // Drains every intent queued for the application until null; signIn ends true if any
        // targets WelcomeTwoActivity.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            signIn |= i.getComponent() != null && WelcomeTwoActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(signIn);
    }

    /** With an aircraft linked, the home picks its model (ZinoMiniPro: the first product) and locks the choice. */
    @Test
    public void homePicksTheLinkedAircraftsModel() throws Exception {
        // The same TestPorts value is given to the simulator here and to the client below, so the
        // client connects to this simulator.
        SimulatedDrone sim = new SimulatedDrone(com.exo.flyblackhawk.TestPorts.of(15620));
        sim.start();
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, com.exo.flyblackhawk.TestPorts.of(15620));
        // Started after the port preference is written, so the client uses that port.
        AlretraHandleMessageApp.mAVClient.startService();
        try {
            NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
            // A disabled airNameBt is the sign that the home has locked the model choice.
            com.alretra.drone.h517A.view.setting.DroneSettingTestBase.waitFor(() -> !home.findViewById(R.id.airNameBt).isEnabled());
            assertEquals(AirName.optGetAirNameArray(home, false)[0],
                    ((TextView) home.findViewById(com.exo.flyblackhawk.R.id.airName)).getText().toString());
        } finally {
            // Runs even if the wait or assertion fails, so the next test does not find the link or
            // simulator still running.
            AlretraHandleMessageApp.mAVClient.stopBindService();
            sim.stop();
        }
    }
}
