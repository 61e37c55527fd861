/*
 * Drives the flight screen's 4G module dialog with a SimulatedDrone whose Module4GPart is fitted,
 * and a WebStandIn server holding module and order records. setUp finds the module part, fits it
 * and reports the phone network up. openDialog waits for the drone's 4G flag and the network state
 * before tapping the head-bar entry. The tests cover switching the module off, refusal while the
 * motors turn, ordering a renewal close to expiry, and a renewal tap far from expiry with no user
 * stored.
 */
package com.alretra.drone.Communication4G.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.Payment4GRenewDialog;
import com.alretra.drone.activities.base.BaseNetworkManager;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sim.drone.Module4GPart;
import sim.drone.SimulatedDrone;

/** The 4G module dialog, opened from the flight screen's head bar, with a drone that carries a 4G module. */
@RunWith(RobolectricTestRunner.class)
public class Module4GInfoDialogTest {
    FlightScreenRig rig;
    Module4GPart module;
    WebStandIn web;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        rig = new FlightScreenRig(com.exo.flyblackhawk.TestPorts.of(15560));
        // Keeps the last Module4GPart among the drone's parts; with none, module stays null and
        // the next line throws.
        for (SimulatedDrone.Part p : rig.drone.parts) if (p instanceof Module4GPart) module = (Module4GPart) p;
        module.fitted = true;
        // openDialog later waits until the manager reports 2 before it taps anything.
        BaseNetworkManager.getInstance().pingNetWork(1); // the phone's network answers
    }

    @After
    public void tearDown() {
        rig.stop();
        WebStandIn.stop();
    }

    Dialog openDialog(H717AActivity a) {
        // Nothing is tapped until the drone reports 4G on and the network manager reports 2.
        assertTrue(FlightScreenRig.waitFor(() -> a.drone.air4GData.isOnoff4G() && BaseNetworkManager.getInstance().isNetworkConnected() == 2));
        // tapped again while it hasn't opened: the head bar takes one tap a second
        assertTrue(FlightScreenRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Module4GInfoDialog
                || !a.findViewById(R.id.ll4GModule).performClick()));
        // In the wait above, || skips the tap once the latest dialog is a Module4GInfoDialog;
        // otherwise each poll taps again, and the wait can also end when a tap returns false
        // because no click listener ran, so d is checked here.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    long switchCommands() {
        // Counts every command carrying the 4G parameter-set id, whatever its value; the refusal
        // test expects zero.
        return rig.drone.commands.stream().filter(c -> c.command == SendMsgAPIH517A.CMD_PARAM_SET_4G).count();
    }

    @Test
    public void showsTheModuleStateAndSwitchesItOff() {
        H717AActivity a = rig.open();
        Dialog d = openDialog(a);
        TextView sky = d.findViewById(R.id.tv4GmoduleSkySignal);
        // The sky signal must reach the strong-signal text, and the open button must start
        // selected, before the switch is tried.
        assertTrue(FlightScreenRig.waitFor(() -> a.getString(R.string.agora_signal_strong).contentEquals(sky.getText())));
        assertTrue(d.findViewById(R.id.tv4GOpen).isSelected());

        d.findViewById(R.id.tv4GClose).performClick();
        assertTrue("module switched off", FlightScreenRig.waitFor(() -> d.findViewById(R.id.tv4GClose).isSelected()));
        // module.state is read from the drone part itself, so this shows the switch command
        // reached the drone, not just the buttons.
        assertEquals(0, module.state);
        assertTrue(FlightScreenRig.waitFor(() -> a.getString(R.string.agora_off).contentEquals(sky.getText())));
    }

    @Test
    public void switchingOffWhileMotorsTurnIsRefused() {
        H717AActivity a = rig.open();
        Dialog d = openDialog(a);
        rig.drone.systemStatus = 4; // motors running
        assertTrue(FlightScreenRig.waitFor(() -> a.drone.airMode.motorStatus == 1)); // AIR_MOTOR_ROTATION
        d.findViewById(R.id.tv4GClose).performClick();
        // A fixed idle, not a wait: the test checks that nothing happens, so there is no condition
        // to poll.
        FlightScreenRig.idle(1500);
        // No 4G set command was sent at all, the module still reads 1, and the selection stays on
        // open.
        assertEquals(0, switchCommands());
        assertEquals(1, module.state);
        assertTrue(d.findViewById(R.id.tv4GOpen).isSelected());
        assertFalse(d.findViewById(R.id.tv4GClose).isSelected());
    }

    /** The vendor's record of the module (by the IMEI the drone reports), expiring in days. */
    String moduleExpiring(int days, int status) {
        // The L makes the multiply long: 10 days gives 864,000,000 ms, but 90 days gives
        // 7,776,000,000, which would overflow int. The dialog text is compared with this exact
        // string.
        String expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L));
        JSONObject m = new JSONObject();
        m.put("imei", module.imei);
        m.put("expire_date", expiry);
        m.put("renew_key", "RK-1");
        m.put("status", status);
        web.store().add("modules_4g", m);
        // Every test that calls this runs with country US; the order test then expects currency
        // usd.
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "US");
        return expiry;
    }

    @Test
    public void renewalOrderIsPlacedAndStaysUnpaid() {
        String expiry = moduleExpiring(10, 0);
        // The order placed later must carry the email stored in this USERBEAN.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"pilot@example.com\"}");
        H717AActivity a = rig.open();
        Dialog d = openDialog(a);
        TextView expires = d.findViewById(R.id.tv4GExpirationTime);
        assertTrue(FlightScreenRig.waitFor(() -> expiry.contentEquals(expires.getText())));
        assertTrue("renewable within 30 days", d.findViewById(R.id.tv4GRenewBtn).isSelected());

        // The order is read without a further wait, so it must be stored by the time the payment
        // dialog is the latest one.
        d.findViewById(R.id.tv4GRenewBtn).performClick();
        assertTrue(FlightScreenRig.waitFor(() -> ShadowDialog.getLatestDialog() instanceof Payment4GRenewDialog));
        List<JSONObject> orders = web.store().list("orders_4g");
        assertEquals(1, orders.size());
        assertEquals("pilot@example.com", orders.get(0).getString("email"));
        assertEquals(module.imei, orders.get(0).getString("imei"));
        assertEquals("usd", orders.get(0).getString("currency"));
        assertEquals("4g", orders.get(0).getString("product"));

        Dialog pay = ShadowDialog.getLatestDialog();
        // tvBuyYet closes the payment dialog, and the stored order's pay_status is still 0
        // afterwards.
        pay.findViewById(R.id.tvBuyYet).performClick();
        assertFalse(pay.isShowing());
        assertEquals(0, (int) web.store().list("orders_4g").get(0).getInteger("pay_status"));
    }

    @Test
    public void renewalFarFromExpiryIsNotOfferedAndSignedOutIsRefused() {
        String expiry = moduleExpiring(90, 0);
        H717AActivity a = rig.open();
        Dialog d = openDialog(a);
        TextView expires = d.findViewById(R.id.tv4GExpirationTime);
        assertTrue(FlightScreenRig.waitFor(() -> expiry.contentEquals(expires.getText())));
        // Ninety days out, the renew button is not selected.
        assertFalse(d.findViewById(R.id.tv4GRenewBtn).isSelected());

        // This test stores no USERBEAN; the tap must end in the login toast, and no request path
        // may end in orderForApp.html.
        d.findViewById(R.id.tv4GRenewBtn).performClick();
        // A fixed idle, because the check is that no order request appears.
        FlightScreenRig.idle(500);
        assertEquals(a.getString(R.string.devicemanager_pleaseLogin), ShadowToast.getTextOfLatestToast());
        assertTrue(web.requests().stream().noneMatch(r -> r.path.endsWith("orderForApp.html")));
    }
}
