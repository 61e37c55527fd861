/*
 * Opens DroneSettingActivity with a connected simulated drone and checks four paths: the
 * optical-flow switch round trip, the refused GPS-test timeout, IMU calibration driven by the
 * drone, and the certification screen when the drone and repeater report they are not certified.
 * open, waitFor, sim and app come from DroneSettingTestBase. This class supplies only its port and
 * the tests. The tests that need certification first wait for the app to see the drone's report,
 * then flip or use it.
 */
package com.alretra.drone.h517A.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.dialogs.EquipmentCertificationDialog;
import com.alretra.drone.usbmuxd.usb.AlretraUSBServices;
import com.alretra.drone.usbmuxd.usb.ConnectStatus;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.MAVLinkClient;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import sim.drone.DevicesPart;
import sim.drone.SimulatedDrone;

/** Drone settings opened as the flight screen opens them (extra "todo"), with the simulated drone connected. */
@RunWith(RobolectricTestRunner.class)
public class DroneSettingTest extends DroneSettingTestBase {
    /**
     * Gives this class a port of its own for the base's simulated drone.
     */
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15440);
    }

    /** Flight data: the optical-flow switch is sent to the drone and its answer turns the switch on. */
    @Test
    public void flightDataSwitchSentAndShownBack() throws Exception {
        DroneSettingActivity activity = open("");
        ImageView gl = activity.findViewById(R.id.glOption);
        gl.performClick();
        // The click must reach the drone as value 1 in sensor switch slot 5, and the drone's
        // answer must set glStatus to 1.
        waitFor(() -> Integer.valueOf(1).equals(sim.sensorSwitch.get(5)));
        waitFor(() -> app.drone.airMode.glStatus == 1);
        // The image is checked by the resource id it was created from, read through the shadow.
        assertEquals(R.drawable.zino_grid_line_swith_off, shadowOf(gl.getDrawable()).getCreatedFromResId());
    }

    /** A GPS-test timeout outside 5..30 is refused: error toast, field and setting back to 15. */
    @Test
    public void gpsTimeoutOutOfRangeRefused() throws Exception {
        DroneSettingActivity activity = open("");
        EditText timeout = activity.findViewById(R.id.gpsTestTimeout);
        // 31 is one above the 5..30 range; Done on the keyboard submits it as a user would.
        timeout.setText("31");
        timeout.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs the posted work so the toast and the reset text exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_input_value_erroe), ShadowToast.getTextOfLatestToast());
        assertEquals("15", timeout.getText().toString());
        // The stored setting also stays at 15, not only the field.
        assertEquals(15, PreferencesUtils.getInstance().getInt("SETTING_OTHER_TEST_GPS_TIMEOUT_H501M", 0));
    }

    /** IMU calibration: from flight data to the calibration screen, started, stepped through by the drone to the end. */
    @Test
    public void imuCalibrationRunsThroughSteps() throws Exception {
        waitFor(() -> app.drone.airRelayEquipmentCertification.isAirEquipmentCertification()); // as the drone reports it
        // The "Calibration" extra opens settings where the imuCalibration entry can be clicked.
        DroneSettingActivity settings = open("Calibration");
        settings.findViewById(R.id.imuCalibration).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(IMUCalibrationActivity.class.getName(), next.getComponent().getClassName());
        IMUCalibrationActivity imu = Robolectric.buildActivity(IMUCalibrationActivity.class, next).setup().get();
        imu.findViewById(R.id.startBtn).performClick();
        // The drone steps the calibration to its end: the finish layout shows and the calibration
        // layout is gone.
        waitFor(() -> imu.findViewById(R.id.finishLay).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, imu.findViewById(R.id.calibartion_Lay).getVisibility());
        // The last command the sim received must carry param1 equal to 1.
        assertEquals(1f, sim.commands.get(sim.commands.size() - 1).param1, 0f);
    }

    /** The drone reports its certification withdrawn: IMU calibration opens the certification screen, which says so. */
    @Test
    public void uncertifiedAircraftShownByTheCertificationScreen() throws Exception {
        waitFor(() -> app.drone.airRelayEquipmentCertification.isAirEquipmentCertification());
        // Both the drone and its repeater report not certified; the wait below confirms the app
        // has seen the change before the screen opens.
        sim.certified = false;
        sim.part(DevicesPart.class).certified = false; // nor the repeater
        waitFor(() -> !app.drone.airRelayEquipmentCertification.isAirEquipmentCertification());
        open("Calibration").findViewById(R.id.imuCalibration).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(EquipmentCertificationDialog.class.getName(), next.getComponent().getClassName());
        EquipmentCertificationDialog dialog = Robolectric.buildActivity(EquipmentCertificationDialog.class, next).setup().get();
        String no = dialog.getString(R.string.equipment_not_certified);
        // The status text is filled with the not-certified string in both slots.
        assertEquals(dialog.getString(R.string.equipment_certification_status, no, no),
                ((android.widget.TextView) dialog.findViewById(R.id.equipmentCertificationText)).getText().toString());
    }
}
