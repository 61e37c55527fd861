/*
 * Links the app to a SimulatedDrone over a local port stored in preferences, with WebStandIn
 * answering web calls. setUp builds the simulator without starting it, takes its DevicesPart to
 * read and change the controller serial, and points the app's link at the port; link then starts
 * the simulator, starts the app's MAVLink service and waits for the aircraft connection. One test
 * checks that the account page's controller row appears after the aircraft serial is requested,
 * the other that a controller with an empty serial receives a serial-number activation command.
 */
package com.alretra.drone.equipmentManage;

import static com.alretra.drone.equipmentManage.DeviceServicesTest.SN;
import static com.alretra.drone.equipmentManage.DeviceServicesTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.alretraDrone.view.FlightScreenRig;
import com.alretra.drone.equipmentManage.activity.AccountManageActivity;
import com.alretra.drone.equipmentManage.fragment.AccountInfoFragment;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.application.MAVLinkClient;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.bean.CommonActivation;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sim.drone.DevicesPart;
import sim.drone.SimulatedDrone;

/** Serials from the link: the aircraft's (AIR_SN) on the account page, the controller's asked for by the model list. */
@RunWith(RobolectricTestRunner.class)
public class DroneSerialTest {
    private static final int PORT = com.exo.flyblackhawk.TestPorts.of(15937);
    private WebStandIn web;
    private SimulatedDrone sim;
    private DevicesPart controller;
    private AlretraDrone drone;

    @Before
    public void setUp() throws Exception {
        web = WebStandIn.start();
        sim = new SimulatedDrone(PORT);
        // The simulated aircraft reports the same serial as the device record accountManage
        // stores.
        sim.serialNumber = SN;
        // The first DevicesPart among the simulator's parts; get() throws if there is none.
        controller = (DevicesPart) sim.parts.stream().filter(p -> p instanceof DevicesPart).findFirst().get();
        // Stored before link() starts the service, so the service connects on this port.
        PreferencesUtils.getInstance().putInt(MAVLinkClient.DRONE_LINK_PORT, PORT);
        drone = ((AlretraDroneApplication) RuntimeEnvironment.getApplication()).drone;
    }

    @After
    public void tearDown() {
        // The service is stopped before the simulator, the reverse of the start order in link().
        AlretraHandleMessageApp.mAVClient.stopBindService();
        sim.stop();
        WebStandIn.stop();
    }

    private void link() throws Exception {
        sim.start();
        AlretraHandleMessageApp.mAVClient.startService();
        // waitFor returns false when the condition never holds, which fails the assertion.
        assertTrue(FlightScreenRig.waitFor(() -> drone.airConnectionStatus.isAirConnection()));
    }

    /** The aircraft's serial arrives while the account page is open: the controller row shows the controller's serial. */
    @Test
    public void aircraftSerialShowsControllerRowOnAccountInfo() throws Exception {
        EquipmentListTest.signIn();
        link();
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class, DeviceServicesTest.accountManage(web)).setup().get();
        AccountInfoFragment info = page(manage, AccountInfoFragment.class);
        View row = info.getView().findViewById(R.id.rlControlSn);
        // The controller serial reaches the drone's base parameters first, so the row can be
        // checked as still hidden after it has arrived.
        assertTrue(FlightScreenRig.waitFor(() -> controller.remoteSn.equals(drone.airBaseParameters.controlSN)));
        assertEquals(View.GONE, row.getVisibility());   // no aircraft serial yet

        // Requests the aircraft serial with an empty payload; the row should show only once that
        // serial arrives.
        drone.sendMsgAPIH517A.activationAir(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue(), "");   // as the home asks
        assertTrue(FlightScreenRig.waitFor(() -> row.getVisibility() == View.VISIBLE));
        assertEquals(controller.remoteSn, ((TextView) info.getView().findViewById(R.id.tvControlSn)).getText().toString());
    }

    /** A controller without a serial yet connects while the model list shows: its model is asked first, then its serial. */
    @Test
    public void controllerHeartbeatAsksItsSerialOnModelList() throws Exception {
        // An empty serial makes the controller look unregistered when it connects.
        controller.remoteSn = "";
        // Stores today's day of the month under DAY_TIPS, so the home screen opens no fly tips
        // over the test.
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        // The home screen is built before sign-in and link, so it is showing when the controller
        // connects.
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        EquipmentListTest.signIn();   // signed in once the home is open
        link();
        // Waits for a command to the simulator with CMD_REMOTE_ACTIVATION and the
        // serial-number-get value as param1.
        assertTrue(FlightScreenRig.waitFor(() -> sim.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_REMOTE_ACTIVATION
                && c.param1 == CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.getValue())));
        // The model name comes from the relay heartbeat, checked after the serial request has been
        // seen.
        assertEquals("HT018F", drone.relayHeartBeat.getH501m_modelName());
    }
}
