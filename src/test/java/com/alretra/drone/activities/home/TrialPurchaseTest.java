/*
 * A Robolectric test that the home offers a trial aircraft for the connected aircraft's serial
 * number. setUp starts WebStandIn and a SimulatedDrone reporting SN, then starts the MAVLink
 * client on the simulator's port; tearDown stops all three. The test stores a trial offer and a
 * product under sku "AL", builds the home and asks the drone for its activation serial. After
 * waiting for the serial, it calls getProductBySn itself and polls for BuyExperienceMachineDialog.
 * It checks the dollar amounts and that the server saw a getProductBySn request carrying the full
 * serial.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.h517A.view.setting.DroneSettingTestBase;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.bean.CommonActivation;
import sim.drone.SimulatedDrone;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Model list: the trial-aircraft offer for the connected aircraft's serial number opens with the stand-in's prices. */
@RunWith(RobolectricTestRunner.class)
public class TrialPurchaseTest {
    private static final String SN = "ALA070FFFFF1FF000001"; // longer than 18, '1' at index 11: a trial aircraft
    private WebStandIn web;
    private SimulatedDrone sim;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        sim = new SimulatedDrone(com.exo.flyblackhawk.TestPorts.of(15640));
        // Set before start so the simulator reports this serial from the start.
        sim.serialNumber = SN;
        sim.start();
        // The client reads the port from this preference, so it must be written before
        // startService.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, com.exo.flyblackhawk.TestPorts.of(15640));
        AlretraHandleMessageApp.mAVClient.startService();
    }

    @After
    public void tearDown() {
        // Stops things in reverse order of setUp: client, then simulator, then server.
        AlretraHandleMessageApp.mAVClient.stopBindService();
        sim.stop();
        WebStandIn.stop();
    }

    /**
     * Builds a JSON object from alternating keys and values: item("sku", "AL") gives {"sku":"AL"}.
     * Each key must be a String or the cast throws. An odd count makes the last key read past the
     * array and throw.
     */
    private static JSONObject item(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void trialOfferOpensWithStandInPrices() throws Exception {
        // Set before the home is built; with "US" the amounts below are expected with a "$ "
        // prefix.
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "US");
        // carefree_price 99 becomes "$ 99" in tvBuyExchangeAmount, and balance 400 becomes "$ 400"
        // in tvBuyFinalPaymentAmount.
        web.store().add("trial_offers", item("sku", "AL", "currency_type", "usd", "carefree_price", "99", "balance", "400"));
        web.store().add("products", item("sku", "AL", "name", "EXO Mini", "cny", "199", "usd", "29"));

        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity activity = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlretraDroneApplication app = (AlretraDroneApplication) activity.getApplication();
        // Sends the serial-number request over the link; the reply fills
        // airBaseParameters.activationSN.
        app.drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), ""); // as the home asks
        DroneSettingTestBase.waitFor(() -> SN.equals(app.drone.airBaseParameters.activationSN)); // whole, as the drone sent it
        NewSelectModelsFragment models = null;
        // Keeps the last NewSelectModelsFragment; if there is none, the call below throws a
        // NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSelectModelsFragment) {
                models = (NewSelectModelsFragment) f;
            }
        }
        models.getProductBySn();

        Dialog dialog = null;
        // Stops at the first BuyExperienceMachineDialog or after 100 rounds of 50 ms, about 5 s.
        // Each round sleeps before running the looper so the server reply can arrive.
        for (int i = 0; i < 100 && !(dialog instanceof BuyExperienceMachineDialog); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog instanceof BuyExperienceMachineDialog);
        assertEquals("$ 99", ((TextView) dialog.findViewById(R.id.tvBuyExchangeAmount)).getText().toString());
        assertEquals("$ 400", ((TextView) dialog.findViewById(R.id.tvBuyFinalPaymentAmount)).getText().toString());
        boolean asked = false;
        // Checks every recorded request; one with the exact path and the full serial is enough.
        for (WebStandIn.Request r : web.requests()) {
            asked |= r.path.equals("/index/api/getProductBySn.html") && SN.equals(r.param("serial_number"));
        }
        assertTrue(asked);
    }
}
