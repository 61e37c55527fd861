/*
 * Robolectric tests of the device account-management screens, whose web calls go to a WebStandIn
 * server started before each test, with the user signed in through EquipmentListTest.
 * accountManage stores one device record on that server and builds the Intent carrying a matching
 * MyEquipment under "AIRBEAN"; page waits for a fragment to attach, next takes and builds the
 * activity a screen started, and last finds the latest request to a path. Each test clicks through
 * screens, then checks the text shown, the parameters sent and the records the server's store
 * holds afterwards.
 */
package com.alretra.drone.equipmentManage;

import static com.alretra.drone.equipmentManage.EquipmentListTest.EMAIL;
import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.R;
import com.alretra.drone.equipmentManage.activity.AbnormalMaintenanceActivity;
import com.alretra.drone.equipmentManage.activity.AccountManageActivity;
import com.alretra.drone.equipmentManage.activity.ConfirmAccDevInfoActivity;
import com.alretra.drone.equipmentManage.activity.DealResultActivity;
import com.alretra.drone.equipmentManage.activity.DeviceAssAccountDesActivity;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.bean.OrderBean;
import com.alretra.drone.equipmentManage.fragment.AccountInfoFragment;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.alretra.drone.equipmentManage.activity.FidouCertificaActivity;
import com.alretra.drone.equipmentManage.activity.FidouCertificaNoticeActivity;
import com.alretra.drone.equipmentManage.activity.FidouCertificaStateActivity;
import com.alretra.drone.equipmentManage.activity.PayResultActivity;
import com.alretra.drone.equipmentManage.activity.ReplacementServiceActivity;
import com.alretra.drone.equipmentManage.bean.DeviceRemote;
import com.alretra.drone.equipmentManage.dialog.FCMakeConnentDialog;
import com.alretra.drone.equipmentManage.dialog.PayCostDialog;
import com.alretra.drone.wxapi.WXPayEntryActivity;
import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker.AddressPicker;
import com.exo.standin.DeviceStandIn;

import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Device list → account management: account info (unlink, link), abnormal maintenance records. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    /**
     * Shared with DroneSerialTest, which imports it statically; the stored device record, the
     * MyEquipment bean and every store lookup here key on this serial.
     */
    static final String SN = "AKA070FFFFFFF09";
    private WebStandIn web;

    @Before
    public void setUp() {
        // Started before signIn, so any request the sign-in makes finds a server to answer it.
        web = WebStandIn.start();
        EquipmentListTest.signIn();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /** The device as the stand-in keeps it and the device list hands it on ("AIRBEAN"). */
    static Intent accountManage(WebStandIn web) {
        // fastjson's JSONObject(true) keeps keys in insertion order.
        JSONObject device = new JSONObject(true);
        device.put("serial_number", SN);
        device.put("sku", "AK");
        device.put("email", EMAIL);
        device.put("losted", 0);
        web.store().add("devices", device);
        // The bean repeats the stored record's serial, sku and email, so what the screen starts
        // with agrees with what the server returns for the device.
        MyEquipment bean = new MyEquipment();
        bean.setSerial_number(SN);
        bean.setSku("AK");
        bean.setEmail(EMAIL);
        // Callers may retarget this Intent with setClass and keep the AIRBEAN extra, as the
        // replacement tests do.
        return new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class).putExtra("AIRBEAN", bean);
    }

    /**
     * Waits until the activity's support FragmentManager holds a fragment of the given type and
     * returns the first such one; the activity must be a FragmentActivity or the cast fails.
     */
    static <T extends Fragment> T page(Activity activity, Class<T> type) throws InterruptedException {
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager();
        await(() -> fm.getFragments().stream().anyMatch(type::isInstance));
        return type.cast(fm.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /**
     * Takes the next Intent the given activity started, asserts its target class, and builds that
     * activity through setup so its create, start and resume steps have run; with no started
     * Intent the test fails on a null pointer.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Scans every recorded request and keeps overwriting the match, so the latest request with
     * exactly this path wins; null when none matched, which the Fidou test uses to wait for the
     * first call.
     */
    private WebStandIn.Request last(String path) {
        WebStandIn.Request found = null;
        for (WebStandIn.Request r : web.requests()) {
            if (r.path.equals(path)) found = r;
        }
        return found;
    }

    @Test
    public void unlinksThenLinksTheDeviceFromAccountInfo() throws Exception {
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class, accountManage(web)).setup().get();
        AccountInfoFragment info = page(manage, AccountInfoFragment.class);
        TextView status = info.getView().findViewById(R.id.tvBelongAccountStatus);
        // Waiting for the account email means the device fetch has answered; a click on the status
        // before that would act on a page with no device data.
        await(() -> EMAIL.equals(((TextView) info.getView().findViewById(R.id.tvBelongAccount)).getText().toString()));

        status.performClick();   // linked to this account: confirm the unlink
        // The dialog's right button confirms the unlink.
        ShadowDialog.getLatestDialog().findViewById(com.briverel.hubsanlib.R.id.rightButton).performClick();
        // peekNextStartedActivity leaves the Intent in place, so next() below can still take it.
        await(() -> shadowOf(manage).peekNextStartedActivity() != null);
        // The unlink goes out as a droneBind request whose type parameter is 11.
        assertEquals("11", last("/index/api/droneBind").param("type"));
        DealResultActivity unlinked = next(manage, DealResultActivity.class);
        assertEquals(manage.getString(R.string.deal_result_account_unlinked),
                ((TextView) unlinked.findViewById(R.id.tvDealResultTip)).getText().toString());

        // the result page makes the account page fetch the device again: now free to link
        await(() -> manage.getString(R.string.not_associated).equals(((TextView) info.getView().findViewById(R.id.tvBelongAccount)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the double-tap guard
        status.performClick();
        DeviceAssAccountDesActivity des = next(manage, DeviceAssAccountDesActivity.class);
        des.findViewById(R.id.tvAssDesNext).performClick();
        ConfirmAccDevInfoActivity confirm = next(des, ConfirmAccDevInfoActivity.class);
        // The confirm page shows the serial carried from the AIRBEAN extra through the description
        // page.
        assertEquals(SN, ((TextView) confirm.findViewById(R.id.tvConfirmAirSn)).getText().toString());
        confirm.findViewById(R.id.tvConfirmNext).performClick();
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        DealResultActivity linked = next(confirm, DealResultActivity.class);
        assertEquals(manage.getString(R.string.deal_result_account_linked),
                ((TextView) linked.findViewById(R.id.tvDealResultTip)).getText().toString());
        // The server's record holds the account email again, so the link reached the store and not
        // just the result page.
        assertEquals(EMAIL, web.store().first("devices", "serial_number", SN).getString("email"));
    }

    @Test
    public void abnormalMaintenanceListsCrashesSinceActivation() throws Exception {
        JSONObject activation = new JSONObject(true);
        activation.put("sn", SN);
        activation.put("addtime", "2026-01-01 10:00:00");
        // An activation record for the device, so the crash below falls after it.
        web.store().add("activations", activation);
        JSONObject crash = new JSONObject(true);
        crash.put("serial_number", SN);
        crash.put("type", "crash");
        crash.put("email", EMAIL);
        crash.put("addtime", "2026-03-02 12:30:00");
        crash.put("description", "1");
        web.store().add("droneLogs", crash);
        JSONObject submitted = new JSONObject(true);   // that flight's record, submitted to the flight-log server
        // The file name joins the pilot's email with the crash's addtime, the same two values the
        // crash record holds.
        submitted.put("fileName", EMAIL + "_2026-03-02 12:30:00.alretraRecord.zip");
        submitted.put("user", EMAIL);
        submitted.put("folderOpt", "2");
        // Seconds since the epoch, one hour before now.
        submitted.put("time", System.currentTimeMillis() / 1000 - 3600);
        web.store().add("flightlogs", submitted);

        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class, accountManage(web)).setup().get();
        AccountInfoFragment info = page(manage, AccountInfoFragment.class);
        info.getView().findViewById(R.id.rlAbnormalMaintenance).performClick();
        AbnormalMaintenanceActivity records = next(manage, AbnormalMaintenanceActivity.class);
        ListView list = records.findViewById(R.id.nolvAbnormalList);
        // The list fills once the crash-log request answers, so the count is awaited rather than
        // read at once.
        await(() -> list.getAdapter().getCount() == 1);
        // A null convertView makes the adapter build a fresh row from the current data.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals(EMAIL, ((TextView) row.findViewById(R.id.tvItemOperatorName)).getText().toString());
        assertEquals("2026-03-02 12:30:00", ((TextView) row.findViewById(R.id.tvItemLandingTime)).getText().toString());
        // The crash-log query is sent with the device serial as its serial_number parameter.
        assertEquals(SN, last("/index/api/getDroneLog.html").param("serial_number"));
        // The submitted status arrives after the row itself, once the flight-log lookup answers,
        // so a fresh row is built on each check until it shows.
        await(() -> records.getString(R.string.crash_log_submited).contentEquals(
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvSubmitStatus)).getText()));
    }

    /** Two pilots' crashes; the flight-log search fails for the second: the first's submitted flight is still marked. */
    @Test
    public void failedLogSearchStillMarksTheOtherCrash() throws Exception {
        JSONObject activation = new JSONObject(true);
        activation.put("sn", SN);
        activation.put("addtime", "2026-01-01 10:00:00");
        web.store().add("activations", activation);
        // Two crash records for the same device, one per pilot, each with its own addtime.
        for (String email : new String[]{EMAIL, "other@example.com"}) {
            JSONObject crash = new JSONObject(true);
            crash.put("serial_number", SN);
            crash.put("type", "crash");
            crash.put("email", email);
            crash.put("addtime", email.equals(EMAIL) ? "2026-03-02 12:30:00" : "2026-03-03 09:00:00");
            crash.put("description", "1");
            web.store().add("droneLogs", crash);
        }
        // Replaces the FlightLogStandIn.API handler: a search for the first pilot answers status
        // 100 with that pilot's file name, and any other user gets HTTP 503.
        web.register(com.exo.standin.FlightLogStandIn.API, (r, s) -> EMAIL.equals(r.param("user"))
                ? WebStandIn.Response.json(JSONObject.parseObject("{status:'100',files:['" + EMAIL + "_2026-03-02 12:30:00.alretraRecord.zip']}"))
                : WebStandIn.Response.status(503, "down"));

        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class, accountManage(web)).setup().get();
        page(manage, AccountInfoFragment.class).getView().findViewById(R.id.rlAbnormalMaintenance).performClick();
        AbnormalMaintenanceActivity records = next(manage, AbnormalMaintenanceActivity.class);
        ListView list = records.findViewById(R.id.nolvAbnormalList);
        // Both rows are listed even though one search fails.
        await(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the one checked as submitted; only the first pilot's search returns a file, so
        // this mark shows the other pilot's failed search did not stop it.
        await(() -> records.getString(R.string.crash_log_submited).contentEquals(
                ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tvSubmitStatus)).getText()));
    }

    /** Value-added service → Fidou notice (the device with its bound remote) → request → state → replacement. */
    @Test
    public void fidouNoticeRequestThenCertifiedState() throws Exception {
        Intent manage = accountManage(web);
        // The server's device record gets a remote with serial RC0001, and the bean below gets the
        // same serial, so the screen and the server agree.
        web.store().first("devices", "serial_number", SN).put("remote", new JSONObject(java.util.Map.of("remote_sn", "RC0001", "drone_sn", SN)));
        // The bean accountManage put on the Intent, changed here and then passed to the notice
        // screen.
        MyEquipment device = manage.getParcelableExtra("AIRBEAN");
        DeviceRemote remote = new DeviceRemote();
        remote.setRemote_sn("RC0001");
        device.setRemote(remote);
        FidouCertificaNoticeActivity notice = Robolectric.buildActivity(FidouCertificaNoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FidouCertificaNoticeActivity.class).putExtra("AIRBEAN", device)).setup().get();
        notice.findViewById(R.id.applyFidouCertifica).performClick();
        // The right button confirms the dialog the apply click opens.
        ShadowDialog.getLatestDialog().findViewById(com.briverel.hubsanlib.R.id.rightButton).performClick();   // carry on
        FidouCertificaActivity request = next(notice, FidouCertificaActivity.class);
        assertEquals("RC0001", ((TextView) request.findViewById(R.id.tvControlSnCode)).getText().toString());
        // The request screen opens an FCMakeConnentDialog as soon as it starts.
        assertEquals(true, ShadowDialog.getLatestDialog() instanceof FCMakeConnentDialog);
        // last returns null until the first droneBind request is recorded.
        await(() -> last("/index/api/droneBind") != null);
        assertEquals("4", last("/index/api/droneBind").param("type"));
        // Polls up to 80 times, sleeping 100 ms and then running posted main-looper work, about 8
        // s in all; it stops as soon as the request screen has started a next activity, and next()
        // below fails if none has.
        for (int i = 0; i < 80 && shadowOf(request).peekNextStartedActivity() == null; i++) {   // the request screen waits 6 s
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FidouCertificaStateActivity state = next(request, FidouCertificaStateActivity.class);
        // The state page fills its text once the server answers, so the passed text is awaited.
        await(() -> state.getString(R.string.fidou_state_passed).equals(((TextView) state.findViewById(R.id.tvFidouCertificaState)).getText().toString()));
        state.findViewById(R.id.tvFidouCertificaStateNext).performClick();
        // next() asserts the replacement page is what opens; the built activity itself is not
        // used.
        next(state, ReplacementServiceActivity.class);
    }

    /** Replacement service: the shipping form makes an order, paying it goes through WeChat, which answers unpaid. */
    @Test
    public void replacementOrderPaymentEndsUnpaid() throws Exception {
        // Adds a product with the device's sku AK, so the replacement form has a product for this
        // device.
        DeviceStandIn.addProduct(web, "AK", "EXO Mini 换新服务", "199", "29");
        Intent intent = accountManage(web);
        // setClass retargets the Intent while the AIRBEAN extra stays on it.
        intent.setClass(RuntimeEnvironment.getApplication(), ReplacementServiceActivity.class);
        // The controller is kept so the WeChat result can later be delivered to this same form
        // through newIntent.
        ActivityController<ReplacementServiceActivity> controller = Robolectric.buildActivity(ReplacementServiceActivity.class, intent).setup();
        ReplacementServiceActivity form = controller.get();
        ((TextView) form.findViewById(R.id.edName)).setText("Li Lei");
        ((TextView) form.findViewById(R.id.edEmail)).setText("lilei@example.com");
        ((TextView) form.findViewById(R.id.etTelephone)).setText("13800000000");
        ((TextView) form.findViewById(R.id.tvDetailAddress)).setText("12 Road");
        // Each try advances the main looper 600 ms, clicks the shipping-address row and succeeds
        // once the latest dialog is an AddressPicker.
        await(() -> {   // the region list loads in the background
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            form.findViewById(R.id.rlShipAddressLayout).performClick();
            return ShadowDialog.getLatestDialog() instanceof AddressPicker;
        });
        // Reaches the picker's top bar by child position under android.R.id.content, so this
        // depends on the picker's view order.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();   // submit the first region
        form.findViewById(R.id.applyReplacementService).performClick();
        // The payment dialog appears once the order request has answered.
        await(() -> ShadowDialog.getLatestDialog() instanceof PayCostDialog);
        // The order request carries the email typed into the form and the device serial from the
        // extra.
        WebStandIn.Request order = last("/index/api/replaceOrder");
        assertEquals("lilei@example.com", order.param("email_address"));
        assertEquals(SN, order.param("sn"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirmPay).performClick();
        // Watched on the application's shadow: the payment Intent is recorded there and not on the
        // form.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building WXPayEntryActivity from that Intent runs its handling of the WeChat answer; the
        // Intent it starts next is handed to the form by newIntent, which then starts the result
        // page.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        PayResultActivity result = next(form, PayResultActivity.class);
        assertEquals(form.getString(R.string.pay_result_unpaid), ((TextView) result.findViewById(R.id.tvPayResult)).getText().toString());
        // The order found by the orderid sent to /wxappapipay.php still has pay_status 0 on the
        // server.
        assertEquals(0, web.store().first("orders", "orderid", last("/wxappapipay.php").param("orderid")).getIntValue("pay_status"));
    }

    /** An unpaid replacement order whose detail address holds a dash: shown whole, and sent back whole. */
    @Test
    public void unpaidOrderKeepsItsDashedDetailAddress() throws Exception {
        Intent intent = accountManage(web);
        JSONObject stored = new JSONObject(true);
        stored.put("orderid", "R1");
        stored.put("sn", SN);
        stored.put("pay_status", 0);
        web.store().add("orders", stored);
        OrderBean order = new OrderBean();
        order.setOrderid("R1");
        order.setName("Li Lei");
        order.setEmail_address("lilei@example.com");
        order.setPhone("13800000000");
        order.setProvince("上海市");
        order.setCity("上海市");
        // The stored address holds two dashes: the part before the first one is the district, the
        // rest is the detail address.
        order.setAddress("徐汇区-Room 3-12 Road");
        MyEquipment device = intent.getParcelableExtra("AIRBEAN");
        device.setOrder(order);
        intent.putExtra("AIRBEAN", device).setClass(RuntimeEnvironment.getApplication(), ReplacementServiceActivity.class);
        ReplacementServiceActivity form = Robolectric.buildActivity(ReplacementServiceActivity.class, intent).setup().get();
        // Split at the first dash, "徐汇区-Room 3-12 Road" leaves "Room 3-12 Road" as the detail
        // text; the later dash stays in it.
        assertEquals("Room 3-12 Road", ((TextView) form.findViewById(R.id.tvDetailAddress)).getText().toString());
        form.findViewById(R.id.applyReplacementService).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PayCostDialog);
        // The submission joins district and detail again with one dash, giving back the address
        // exactly as it was stored.
        assertEquals("徐汇区-Room 3-12 Road", web.store().first("orders", "orderid", "R1").getString("address"));
    }
}
