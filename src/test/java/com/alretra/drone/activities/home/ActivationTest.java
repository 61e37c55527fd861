/*
 * Runs the activation screen and the home with a SimulatedDrone on its own port, linked through
 * AlretraUSBServices, and WebStandIn on the server side. setUp signs in, turns customer mode off,
 * stores country US and waits for the drone connection; tearDown closes the USB client, stops
 * drone and server and sets ConnectStatus.mIsStoped. activate walks the two-step form to the
 * success view. The tests check the registration request, a care-plan purchase through WeChat pay,
 * the give-away tips, activation started from the home, and a refused email.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.alretra.drone.h517A.view.setting.DroneSettingTestBase.waitFor;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.equipmentManage.EquipmentListTest;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.bridalor.application.MAVLinkClient;
import com.alretra.drone.activities.dialog.BuyExchangeDialog;
import com.alretra.drone.activities.dialog.GiveAwayTipsDialog;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.exo.standin.DeviceStandIn;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import sim.drone.SimulatedDrone;

/** Activation: the connected drone's serial, the country already known, the signed-in user's email → activated. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15300);
    private SimulatedDrone sim;
    private AlretraDroneApplication app;
    private WebStandIn web;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        EquipmentListTest.signIn();
        // Customer mode off and country US are stored before the drone connects; the activation
        // request and the kept record must carry US.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false);
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "US");
        sim = new SimulatedDrone(PORT);
        sim.start();
        app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        // The app's link reads this port, so it connects to this SimulatedDrone.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        // Robolectric does not bind real services, so the component name is mapped to the binder
        // of a set-up AlretraUSBServices before startService.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlretraUSBServices.class),
                Robolectric.setupService(AlretraUSBServices.class).onBind(null));
        app.mAlretraUSBClient.startService();
        // Every test starts with the drone connected.
        waitFor(() -> app.drone.airConnectionStatus.isAirConnection());
    }

    @After
    public void tearDown() {
        // The USB client is closed before the drone it talks to is stopped; mIsStoped is static
        // and outlives this test.
        app.mAlretraUSBClient.closeUsbOnActivityStop();
        sim.stop();
        ConnectStatus.mIsStoped = true;
        WebStandIn.stop();
    }

    private ActivityController<ActivationActivity> activate() throws Exception {
        ActivityController<ActivationActivity> controller = Robolectric.buildActivity(ActivationActivity.class).setup();
        ActivationActivity activity = controller.get();
        // Waits until the drone's activation serial has arrived before the first tap.
        waitFor(() -> "AP12345678901234".equals(app.drone.airBaseParameters.activationSN));
        View action = activity.findViewById(R.id.action);
        action.performClick();   // step 1 → the form, email filled from the signed-in user
        ((TextView) activity.findViewById(R.id.phone)).setText("13800000000");   // asked for in China only
        action.performClick();   // step 2 → stored country → register
        // activate ends at the success view and returns the controller so a test can deliver new
        // intents.
        waitFor(() -> activity.findViewById(R.id.jhSuccess).getVisibility() == View.VISIBLE);
        return controller;
    }

    /** Activation registers the connected drone; then the care plan is offered, and buying it goes through WeChat pay, which answers unpaid. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void activatesThenCarePlanPurchaseEndsUnpaid() throws Exception {
        // Adds a product under AP with a name and two prices; the offer dialog after activation
        // comes from it.
        DeviceStandIn.addProduct(web, "AP", "Blackhawk 2 换新服务", "199", "29");
        ActivityController<ActivationActivity> controller = activate();
        WebStandIn.Request sent = null;
        // Keeps the last droneActive request; if none was made, sent stays null and the next line
        // throws.
        for (WebStandIn.Request r : web.requests()) {
            if (r.path.equals("/index/api/droneActive.html")) sent = r;
        }
        assertEquals(EquipmentListTest.EMAIL, sent.param("email"));
        assertEquals("AP12345678901234", sent.param("sn"));
        assertEquals("US", sent.param("country"));
        waitFor(() -> sim.activated);   // the finish message reached the drone
        ShadowApplication shadowApp = shadowOf(app);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuyExchangeDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.llBuyExchangeRoot).performClick();   // agree to the terms
        offer.findViewById(R.id.tvBuyNow).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PayCostDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmPay).performClick();

        // The pay tap starts an activity later, so the wait peeks without consuming until one
        // appears.
        waitFor(() -> shadowApp.peekNextStartedActivity() != null);
        Intent wx = shadowApp.getNextStartedActivity();   // the WeChat stand-in answers the app's pay entry
        assertEquals("com.exo.flyblackhawk.wxapi.WXPayEntryActivity", wx.getComponent().getClassName());
        // Building WXPayEntryActivity from that intent makes it answer, which starts
        // ActivationActivity again.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Intent back = shadowApp.getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), back.getComponent().getClassName());
        // The answer is delivered to the existing activation activity through newIntent, then the
        // looper runs its reaction.
        controller.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();

        // The activation screen then opens PayResultActivity, which must show the unpaid text.
        Intent result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals(screen.getString(R.string.pay_result_unpaid), ((TextView) screen.findViewById(R.id.tvPayResult)).getText().toString());
        boolean ordered = false;
        for (WebStandIn.Request r : web.requests()) {
            // At least one request to /wxappapipay.php must carry an orderid.
            ordered |= r.path.equals("/wxappapipay.php") && r.param("orderid") != null;
        }
        assertTrue(ordered);
    }

    /** A model whose care plan is given away: after activation the give-away tips show instead of an offer. */
    @Test
    public void givenAwayCarePlanShowsTheTips() throws Exception {
        DeviceStandIn.addProduct(web, "AP", "Blackhawk 2 换新服务", "199", "29");
        // With give_away set to 1 on the stored product, the dialog after activation must be
        // GiveAwayTipsDialog, not an offer.
        web.store().first("products", "sku", "AP").put("give_away", 1);
        activate();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiveAwayTipsDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        tips.findViewById(R.id.tvTipsOK).performClick();
        // OK closes the tips.
        assertTrue(!tips.isShowing());
    }

    /** The home, with a connected drone whose activation is not finished, registers it for the signed-in user and tells the drone. */
    @Test
    public void homeRegistersTheUnactivatedDrone() throws Exception {
        // The home registers the drone for the email stored in this USERBEAN.
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"" + EquipmentListTest.EMAIL + "\",\"token\":\"t\"}");
        // Only the home is built; no activation screen is opened.
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        waitFor(() -> sim.activated);
        // The record the server kept for the serial must hold the signed-in email and the stored
        // country.
        com.alibaba.fastjson.JSONObject kept = web.store().first("activations", "sn", "AP12345678901234");
        assertEquals(EquipmentListTest.EMAIL, kept.getString("email"));
        assertEquals("US", kept.getString("country"));
    }

    /** A mistyped e-mail on the form is refused before anything is sent. */
    @Test
    public void mistypedEmailIsRefused() throws Exception {
        ActivationActivity activity = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        waitFor(() -> "AP12345678901234".equals(app.drone.airBaseParameters.activationSN));
        View action = activity.findViewById(R.id.action);
        // Same first step as activate; the email then gets no dot after the @.
        action.performClick();
        ((TextView) activity.findViewById(R.id.email)).setText("pilot@example");
        ((TextView) activity.findViewById(R.id.phone)).setText("13800000000");
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast must be the email tip text.
        assertEquals(activity.getString(R.string.login_email_tip2), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No request reached droneActive.html, so the email was refused before anything was sent.
        for (WebStandIn.Request r : web.requests()) {
            assertTrue(!r.path.equals("/index/api/droneActive.html"));
        }
    }
}
