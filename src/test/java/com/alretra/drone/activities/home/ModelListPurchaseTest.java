/*
 * Covers the trial-aircraft purchase paths on the home. setUp seeds a trial offer and a product
 * for sku "AL", presets preferences, opens the home once, signs in and sets the trial serial as
 * activationSN. The terms test lets a SimulatedDrone connect so the home opens the terms page by
 * itself; the other two call the offer methods directly and step through the dialogs.
 * payEndsUnpaid finds the pay request among started intents, replays WXPayEntryActivity, routes
 * its return to the same home through controller.newIntent, and checks the result page says
 * unpaid.
 */
package com.alretra.drone.activities.home;

import static com.alretra.drone.equipmentManage.EquipmentListTest.EMAIL;
import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.dialog.BuyExperienceMachineDialog;
import com.alretra.drone.activities.dialog.BuyPaymentBalanceDialog;
import com.alretra.drone.equipmentManage.EquipmentListTest;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.equipmentManage.dialog.PayExpAirDialog;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.alretra.drone.h517A.view.setting.DroneSettingTestBase;
import com.bridalor.application.MAVLinkClient;
import com.exo.flyblackhawk.TestPorts;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import sim.drone.SimulatedDrone;

/** Model list, trial aircraft: the terms, then the care plan or the balance payment, each paid through WeChat, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ModelListPurchaseTest {
    /**
     * Used as the home's activated serial, the simulated drone's serial and the serial expected on
     * orders and requests.
     */
    private static final String SN = "ALA070FFF0110000001";   // a trial aircraft's serial: longer than 18, '1' at index 11
    /**
     * This class's own drone port, written as the home's link port in setUp.
     */
    private static final int PORT = TestPorts.of(15660);
    private WebStandIn web;
    /**
     * Kept across the test so a returning intent goes to the same home instance.
     */
    private ActivityController<NewSelectTableActivity> controller;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        // The trial offer supplies carefree_price and balance in cny; the product supplies the
        // name and prices for the same sku.
        web.store().add("trial_offers", item("sku", "AL", "currency_type", "cny", "carefree_price", "699", "balance", "2800"));
        web.store().add("products", item("sku", "AL", "name", "EXO Mini", "cny", "699", "usd", "99"));
        Constants.isSHowExperienceMachineTermsDialog = false;
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);   // the home's link: this class's drone port
        controller = Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesUtils.getInstance().putString(Constants.ALRETRA_COUNTRY_NAME, "CN");   // the home's location says China
        EquipmentListTest.signIn();   // signed in once the home is open
        ((AlretraDroneApplication) controller.get().getApplication()).drone.airBaseParameters.activationSN = SN;
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    private static JSONObject item(Object... kv) {
        // Reads arguments as key, value pairs: item("sku", "AL") gives {"sku":"AL"}; an odd count
        // fails on kv[i + 1].
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** The trial state the vendor keeps for the serial (droneTry.description). */
    private void trialState(String state) {
        // The tests use state "1" for the terms path and "2" for the balance due.
        web.store().add("try_orders", item("serial_number", SN, "email", EMAIL, "currency", "cny", "total", "2800", "description", state,
                "addtime", "2026-12-01 10:00:00"));
    }

    private <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        // Waits until the latest dialog is of that type and showing; a newer dialog of another
        // type would keep it waiting.
        await(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** WeChat answers the pay request unpaid; back on the home, the pay result says so. */
    private void payEndsUnpaid() throws InterruptedException {
        Intent wx = null;   // (the fly tips page and a permission request were started before)
        for (int i = 0; i < 100 && wx == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // The pay request is matched by its class name string among all started intents, which
            // are drained on each pass.
            for (Intent f; (f = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (f.getComponent() != null && f.getComponent().getClassName().equals("com.exo.flyblackhawk.wxapi.WXPayEntryActivity")) wx = f;
            }
        }
        // Building the entry activity with that intent makes it answer and start the home again.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewSelectTableActivity.class.getName(), back.getComponent().getClassName());
        // newIntent delivers the return to the home that started the payment instead of creating a
        // new one.
        controller.newIntent(back);
        shadowOf(Looper.getMainLooper()).idle();
        // The home answers by starting PayResultActivity.
        Intent result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals(screen.getString(R.string.pay_result_unpaid), ((TextView) screen.findViewById(R.id.tvPayResult)).getText().toString());
    }

    /** A trial aircraft connects, activated, its vendor trial state 1: the home opens the terms, refused until agreed, then answered OK. */
    @Test
    public void termsNeedAgreement() throws Exception {
        trialState("1");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // With the app's own task on top, the home treats itself as in the foreground when the
        // drone connects.
        task.topActivity = controller.get().getComponentName();   // the app's own task on top, as a device reports it
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        SimulatedDrone sim = new SimulatedDrone(PORT);
        sim.serialNumber = SN;
        // Activated, with trial state "1", is what makes the home open the terms.
        sim.activated = true;
        sim.start();   // answers the link the home started
        Intent[] opened = new Intent[1];
        try {
            DroneSettingTestBase.waitFor(() -> {   // (the home starts its own pages too)
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && ExperienceMachineTermsActivity.class.getName().equals(i.getComponent().getClassName())) opened[0] = i;
                }
                return opened[0] != null;
            });
        } finally {
            // Stopped once the terms intent is seen or the wait ends, before the terms page is
            // driven.
            sim.stop();
        }
        ActivityController<ExperienceMachineTermsActivity> terms = Robolectric.buildActivity(ExperienceMachineTermsActivity.class, opened[0]).setup();
        terms.get().findViewById(R.id.tvExperienceMachineNext).performClick();
        // Next without agreeing only shows the tip; the page stays open.
        assertEquals(terms.get().getString(R.string.agree_terms_tip), ShadowToast.getTextOfLatestToast());
        assertTrue(!terms.get().isFinishing());
        // Tapping the tip row gives the agreement, after which next finishes with RESULT_OK.
        terms.get().findViewById(R.id.llExperienceMachineNextTip).performClick();
        terms.get().findViewById(R.id.tvExperienceMachineNext).performClick();
        assertTrue(terms.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(terms.get()).getResultCode());
    }

    @Test
    public void carePlanFromTrialOfferEndsUnpaid() throws Exception {
        NewSelectModelsFragment models = null;
        // Finds the model list among the home's fragments; models stays null if none is present.
        for (androidx.fragment.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSelectModelsFragment) models = (NewSelectModelsFragment) f;
        }
        models.getProductBySn();   // as after the terms are agreed
        BuyExperienceMachineDialog offer = dialog(BuyExperienceMachineDialog.class);
        offer.findViewById(R.id.tvBuyNow).performClick();   // the care plan (first row)
        dialog(PayCostDialog.class).findViewById(R.id.tvConfirmPay).performClick();
        payEndsUnpaid();
        // The order is kept with pay_status 0 after the unpaid answer.
        JSONObject order = web.store().list("orders").get(0);
        assertEquals(SN, order.getString("serial_number"));
        assertEquals(0, order.getIntValue("pay_status"));
    }

    @Test
    public void balancePaymentEndsUnpaid() throws Exception {
        trialState("2");   // trial running: the balance is due
        controller.get().getProductBySn(true);
        dialog(BuyPaymentBalanceDialog.class).findViewById(R.id.tvBuyNow).performClick();
        PayExpAirDialog pay = dialog(PayExpAirDialog.class);
        boolean asked = false;
        for (WebStandIn.Request r : web.requests()) {
            // The balance offer must have asked tryOrder.html with both the serial and the
            // signed-in email before payment.
            asked |= r.path.equals("/index/api/tryOrder.html") && SN.equals(r.param("serial_number")) && EMAIL.equals(r.param("email"));
        }
        assertTrue(asked);
        pay.findViewById(R.id.tvConfirmPay).performClick();
        payEndsUnpaid();
    }
}
