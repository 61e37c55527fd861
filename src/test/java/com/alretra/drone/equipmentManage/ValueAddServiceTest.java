/*
 * Tests the value-added service page of account management with a simulated drone and remote
 * controller connected over the app's link. Each setup signs in and seeds a paid order for the
 * device SN. It then starts the simulator with that SN, copies the remote SN it will report, and
 * points the link at the simulator's port. It waits until the app holds both SNs. Each test opens
 * AccountManageActivity from DeviceServicesTest.accountManage, gets the fragment with page, and
 * follows started screens with next. Results are checked both on screen and in the server's store
 * or request log. Teardown stops the link client, then the simulator, then the server.
 */
package com.alretra.drone.equipmentManage;

import static com.alretra.drone.equipmentManage.DeviceServicesTest.SN;
import static com.alretra.drone.equipmentManage.DeviceServicesTest.next;
import static com.alretra.drone.equipmentManage.DeviceServicesTest.page;
import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.equipmentManage.activity.AccountManageActivity;
import com.alretra.drone.equipmentManage.activity.BindRemoteControlDesActivity;
import com.alretra.drone.equipmentManage.activity.ConfirmAccDevInfoActivity;
import com.alretra.drone.equipmentManage.activity.DealResultActivity;
import com.alretra.drone.equipmentManage.bean.MyEquipment;
import com.alretra.drone.equipmentManage.dialog.FCNoticeDialog;
import com.alretra.drone.equipmentManage.fragment.ValueAddServiceFragment;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import sim.drone.DevicesPart;
import sim.drone.SimulatedDrone;

/** Account management's value-added service page, with the device's drone and remote controller connected. */
@RunWith(RobolectricTestRunner.class)
public class ValueAddServiceTest {
    /**
     * TestPorts.of derives this test's port from its base; the same number goes to the simulator
     * and to the app's link preference.
     */
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15580);
    private WebStandIn web;
    private SimulatedDrone sim;
    private String remoteSn;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        EquipmentListTest.signIn();
        // The order is keyed by the same SN the simulator reports.
        web.store().add("orders", new JSONObject(Map.of("sn", SN, "pay_status", 1)));   // replacement service held
        sim = new SimulatedDrone(PORT);
        // Set before start so the activation answer carries the SN that the device in the intent
        // has.
        sim.serialNumber = SN;
        // The remote SN is taken from the simulator's DevicesPart so the assertions compare
        // against what the link really sends. If no such part exists, remoteSn stays null and the
        // wait below throws.
        for (SimulatedDrone.Part p : sim.parts) if (p instanceof DevicesPart) remoteSn = ((DevicesPart) p).remoteSn;
        sim.start();
        // The port is stored before the link client is started.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        AlretraHandleMessageApp.mAVClient.startService();
        AlretraDrone drone = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone;
        // FlightScreenRig.waitFor returns whether the condition came true, so assertTrue turns a
        // timeout into a failure.
        assertTrue(FlightScreenRig.waitFor(() -> drone.airConnectionStatus.isAirConnection()));
        drone.sendMsgAPIH517A.activationAir(0, "");   // the aircraft's SN, as the home screen asks for it
        // Both SNs must be in the app before any test, or the bind screens would see empty values.
        assertTrue(FlightScreenRig.waitFor(() -> SN.equals(drone.airBaseParameters.activationSN)
                && remoteSn.equals(drone.airBaseParameters.controlSN)));
    }

    @After
    public void tearDown() {
        AlretraHandleMessageApp.mAVClient.stopBindService();
        sim.stop();
        WebStandIn.stop();
    }

    private AccountManageActivity open(android.content.Intent intent) {
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(AccountManageActivity.class, intent).setup().get();
    }

    /** Bind: the remote controller's SN as the link reports it reaches the device server with the device. */
    @Test
    public void bindsTheConnectedRemoteController() throws Exception {
        AccountManageActivity manage = open(DeviceServicesTest.accountManage(web));
        ValueAddServiceFragment service = page(manage, ValueAddServiceFragment.class);
        TextView bind = service.getView().findViewById(R.id.tvBindControl);
        // The bind button is enabled only after the page has loaded, so it is awaited before the
        // click.
        await(bind::isEnabled);
        bind.performClick();
        BindRemoteControlDesActivity des = next(manage, BindRemoteControlDesActivity.class);
        des.findViewById(R.id.tvBindControlNext).performClick();
        ConfirmAccDevInfoActivity confirm = next(des, ConfirmAccDevInfoActivity.class);
        // The confirm screen shows the SN the link reported, not one taken from the server.
        assertEquals(remoteSn, ((TextView) confirm.findViewById(R.id.tvConfirmControlSn)).getText().toString());
        confirm.findViewById(R.id.tvConfirmNext).performClick();
        // Confirming sends a network request, and the result screen starts only after the reply,
        // so the start is awaited before next.
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        DealResultActivity result = next(confirm, DealResultActivity.class);
        assertEquals(result.getString(R.string.deal_result_remote_bound), ((TextView) result.findViewById(R.id.tvDealResultTip)).getText().toString());
        // The server record now carries the remote under remote.remote_sn, proving the SN reached
        // the device server.
        assertEquals(remoteSn, web.store().first("devices", "serial_number", SN).getJSONObject("remote").getString("remote_sn"));
    }

    /** Bind on a device linked to no account opens the bind steps. */
    @Test
    public void bindOpensForADeviceLinkedToNoAccount() throws Exception {
        android.content.Intent intent = DeviceServicesTest.accountManage(web);
        // Email is cleared both on the server and in the AIRBEAN extra, so the app and server
        // agree the device has no account.
        web.store().first("devices", "serial_number", SN).remove("email");
        MyEquipment device = intent.getParcelableExtra("AIRBEAN");
        device.setEmail(null);
        // The edited parcelable is put back into the same intent, replacing the extra that was
        // read.
        AccountManageActivity manage = open(intent.putExtra("AIRBEAN", device));
        ValueAddServiceFragment service = page(manage, ValueAddServiceFragment.class);
        TextView bind = service.getView().findViewById(R.id.tvBindControl);
        await(bind::isEnabled);
        bind.performClick();
        next(manage, BindRemoteControlDesActivity.class);
    }

    /** Unbind: the bound remote is confirmed away; the server answers from the remote SN sent. */
    @Test
    public void unbindsTheBoundRemoteController() throws Exception {
        android.content.Intent intent = DeviceServicesTest.accountManage(web);
        // The binding is seeded before the page opens, so the page loads it as already bound.
        web.store().first("devices", "serial_number", SN).put("remote", new JSONObject(Map.of("remote_sn", remoteSn, "drone_sn", SN)));
        AccountManageActivity manage = open(intent);
        ValueAddServiceFragment service = page(manage, ValueAddServiceFragment.class);
        TextView bind = service.getView().findViewById(R.id.tvBindControl);
        // The wait is for the status label to show the bound SN and the button to be enabled,
        // which means the page finished loading.
        await(() -> remoteSn.contentEquals(((TextView) service.getView().findViewById(R.id.tvBindControlStatus)).getText()) && bind.isEnabled());
        bind.performClick();
        // The latest dialog's right button confirms the unbind.
        ShadowDialog.getLatestDialog().findViewById(com.briverel.hubsanlib.R.id.rightButton).performClick();
        await(() -> shadowOf(manage).peekNextStartedActivity() != null);
        DealResultActivity result = next(manage, DealResultActivity.class);
        assertEquals(result.getString(R.string.deal_result_remote_unbound), ((TextView) result.findViewById(R.id.tvDealResultTip)).getText().toString());
        // The server dropped the remote key from the device record after the unbind.
        assertNull(web.store().first("devices", "serial_number", SN).get("remote"));
    }

    /** A remote controller that reports a blank SN can't be bound: nothing is sent. */
    @Test
    public void blankRemoteSnIsRefused() throws Exception {
        // Blanking the SN on the running simulator changes what the link reports next; the app's
        // controlSN is awaited until it follows.
        for (SimulatedDrone.Part p : sim.parts) if (p instanceof DevicesPart) ((DevicesPart) p).remoteSn = "";
        AlretraDrone drone = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone;
        assertTrue(FlightScreenRig.waitFor(() -> drone.airBaseParameters.controlSN.isEmpty()));
        // CONFIRM_TYPE 1 and setClass open the confirmation screen directly with the same device
        // extras.
        android.content.Intent intent = DeviceServicesTest.accountManage(web).putExtra("CONFIRM_TYPE", 1);
        ConfirmAccDevInfoActivity confirm = Robolectric.buildActivity(ConfirmAccDevInfoActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ConfirmAccDevInfoActivity.class)).setup().get();
        confirm.findViewById(R.id.tvConfirmNext).performClick();
        assertEquals(confirm.getString(R.string.devicemanager_notGetRemoteSn), ShadowToast.getTextOfLatestToast());
        // The request log proves droneBind was never called, not only that a toast appeared.
        assertTrue(web.requests().stream().noneMatch(r -> r.path.equals("/index/api/droneBind")));
    }

    /** The page made by the factory without a device opens, left as laid out. */
    @Test
    public void pageWithoutADeviceOpens() throws Exception {
        AccountManageActivity manage = open(DeviceServicesTest.accountManage(web));
        // newInstance is called without a device, and commitNow attaches it at once so its view
        // exists for the check below.
        ValueAddServiceFragment empty = ValueAddServiceFragment.Companion.newInstance();
        manage.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).commitNow();
        assertEquals("", ((TextView) empty.getView().findViewById(R.id.tvAirName)).getText().toString());
    }

    /** The notice's red part opens the FC notice, which its button closes. */
    @Test
    public void fcNoticeOpensFromTheNoticeLink() throws Exception {
        ValueAddServiceFragment service = page(open(DeviceServicesTest.accountManage(web)), ValueAddServiceFragment.class);
        TextView notice = service.getView().findViewById(R.id.tvFidouCertificaNotice);
        ClickableSpan[] spans = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        // Index 1 assumes the notice text holds at least two clickable spans, the second being the
        // link to the FC notice.
        spans[1].onClick(notice);
        FCNoticeDialog dialog = (FCNoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvFcNoticeContent)).getText().toString().startsWith(notice.getContext().getString(R.string.fc_notice_title)));
        dialog.findViewById(R.id.tvFcNoticeNext).performClick();
        // The dialog's button dismisses it.
        assertTrue(!dialog.isShowing());
    }
}
