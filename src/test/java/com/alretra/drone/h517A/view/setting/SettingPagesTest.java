package com.alretra.drone.h517A.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.h517A.firmwareUpdate.FirmwareRig;
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateActivity;
import com.alretra.drone.h517A.firmwareUpdate.FirmwareUpdateV2Activity;
import com.exo.standin.FirmwareStandIn;

import com.alretra.drone.alretraDrone.view.setting.aircraft.H501MFlightDataFragment;
import com.alretra.drone.alretraDrone.view.setting.aircraft.MaxSpeedFragment;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.view.setting.battery.BatteryMoreFragment;
import com.alretra.drone.h517A.view.setting.commonSetting.VersionsFragment;
import com.alretra.drone.h517A.view.setting.relayControl.ChannalSetFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings pages reached from the flight screen's settings, each doing its job with the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest extends DroneSettingTestBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15480);
    }

    /** Aircraft settings: flight data → aircraft parameters (versions from the drone) → max speed kept as set. */
    @Test
    public void aircraftParametersAndMaxSpeed() throws Exception {
        app.drone.airBaseParameters.airSelectMode = "H717CK";
        waitFor(() -> "V3.1.0".equals(app.drone.airBaseParameters.autopilotVer));
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.waypointParameterSetting517));
        Fragment aircraft = child(page(activity));
        assertTrue(aircraft instanceof H501MFlightDataFragment);
        assertEquals("V3.1.0", ((TextView) aircraft.getView().findViewById(R.id.settingAirVersion)).getText().toString());

        click(aircraft.getView().findViewById(R.id.aireMaxSpeedLay));
        Fragment maxSpeed = child(aircraft);
        assertTrue(maxSpeed instanceof MaxSpeedFragment);
        assertFalse(aircraft.getView().findViewById(R.id.aireMaxSpeedLay).isShown()); // the page shows in place of the rows
        SeekBar horizontal = maxSpeed.getView().findViewById(R.id.horizintalBar);
        horizontal.setProgress(40);
        shadowOf(horizontal).getOnSeekBarChangeListener().onStopTrackingTouch(horizontal);
        assertEquals(50, PreferencesUtils.getInstance().getInt("SETTING_MAX_HORIZINTAL_SPEED", 0));
        assertEquals("50%", ((TextView) maxSpeed.getView().findViewById(R.id.horizintalSpeed)).getText().toString());
    }

    /** A minimum return height outside 20..100 is refused: error toast, field and setting back to 20; 45 is kept. */
    @Test
    public void minReturnHeightOutOfRangeRefused() throws Exception {
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.waypointParameterSetting517));
        EditText height = child(page(activity)).getView().findViewById(R.id.minBackHeight);
        height.setText("45");
        height.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(45, PreferencesUtils.getInstance().getInt("MIN_BACK_HEIGHT", 0));
        height.setText("150");
        height.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_input_value_erroe), ShadowToast.getTextOfLatestToast());
        assertEquals("20", height.getText().toString());
        assertEquals(20, PreferencesUtils.getInstance().getInt("MIN_BACK_HEIGHT", 0));
    }

    /** Versions: the common settings' versions page shows the version the drone reports. */
    @Test
    public void versionsReadFromDrone() throws Exception {
        waitFor(() -> "V1.2.3".equals(app.drone.airBaseParameters.airBaseVersion));
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.otherImageLay));
        click(page(activity).getView().findViewById(R.id.versions));
        Fragment versions = child(page(activity));
        assertTrue(versions instanceof VersionsFragment);
        assertEquals("V1.2.3", ((TextView) versions.getView().findViewById(R.id.versionText)).getText().toString());
    }

    /** Versions: newer firmware for the linked model that the home picks (H817D): the aircraft's update asks for USB, then opens once the drone reports it. */
    @Test
    public void versionsOpenTheAircraftUpdateForTheLinkedModel() throws Exception {
        PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true);
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        waitFor(() -> !home.findViewById(R.id.airNameBt).isEnabled() && !app.drone.relayHeartBeat.modelName.isEmpty()); // the home picks the linked model and asks the remote's versions
        home.findViewById(R.id.alretra_select_spriner_submit).performClick(); // enter: the home sets the model (gotoAirControl)
        waitFor(() -> "H817D".equals(app.drone.airBaseParameters.airSelectMode) && "V3.1.0".equals(app.drone.airBaseParameters.autopilotVer)
                && !app.drone.airBaseParameters.modelName.isEmpty());
        FirmwareStandIn.current.publish("H817D", "3.2.0", "FC", new byte[9000]); // the default product of a model the code doesn't name
        FirmwareRig.cacheServerVersions();
        waitFor(() -> !PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isEmpty());
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.otherImageLay));
        click(page(activity).getView().findViewById(R.id.versions));
        click(child(page(activity)).getView().findViewById(R.id.droneUpdate));
        android.app.Dialog usbTips = ShadowDialog.getLatestDialog(); // connect the aircraft by USB, then next
        assertTrue(usbTips.isShowing());
        sim.airUSB = true;
        // the home clears the model name when the link drops, as the test's clock jumps may make it seem; the drone reports it again
        waitFor(() -> app.drone.airHeartBeat.usAirUSB == 1 && !app.drone.airBaseParameters.modelName.isEmpty());
        click(usbTips.findViewById(R.id.rightButton));
        android.content.Intent next;
        do next = shadowOf(app).getNextStartedActivity(); while (next != null && next.getComponent() == null); // the home's permission requests aside
        assertEquals(FirmwareUpdateV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("updateType", 0));
    }

    /** Versions: aircraft off, remote controller linked, newer firmware for its model: the remote's update button opens its update. */
    @Test
    public void versionsOpenTheRemoteUpdateWhileTheAircraftIsOff() throws Exception {
        FirmwareStandIn.current.publish("HT018F", "1.2.0", "RW", new byte[3000]); // the product the code names for the relay model
        FirmwareRig.cacheServerVersions();
        sim.aircraftOn = false;
        app.drone.sendMsgAPIH517A.sendRequesRelayVersion();
        waitFor(() -> !app.drone.airConnectionStatus.isAirConnection() && !app.drone.relayHeartBeat.remotoStickVer.isEmpty()
                && app.drone.battery.remoteBatteryValue > 0 && !PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS", "").isEmpty());
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.otherImageLay));
        click(page(activity).getView().findViewById(R.id.versions));
        click(child(page(activity)).getView().findViewById(R.id.remoteUpdate));
        assertEquals(FirmwareUpdateActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Battery settings: the low-battery return switch is stored and shown with its tip. */
    @Test
    public void batteryLowPowerReturnSwitch() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_BATTERY_SET);
        ImageView lowBattery = page(activity).getView().findViewById(R.id.lowBatteryImage);
        click(lowBattery);
        assertTrue(PreferencesUtils.getInstance().getBoolean("LOWPOWER_RETURN_BACK_OFF", false));
        assertEquals(R.drawable.zino_grid_line_swith_on, shadowOf(lowBattery.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.low_battery_option_tip2),
                ((TextView) page(activity).getView().findViewById(R.id.lowBatteryTip)).getText().toString());
    }

    /** Battery settings: "more" opens the battery's details under a titled back button, which closes them again. */
    @Test
    public void batteryMoreOpensAndCloses() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_BATTERY_SET);
        Fragment battery = page(activity);
        click(battery.getView().findViewById(R.id.batteryMore));
        assertTrue(child(battery) instanceof BatteryMoreFragment);
        assertEquals(activity.getString(R.string.alretra_more), ((TextView) battery.getView().findViewById(R.id.settingTitle)).getText().toString());
        assertEquals(View.GONE, battery.getView().findViewById(R.id.mapSetView).getVisibility());
        click(battery.getView().findViewById(R.id.settingBack));
        assertTrue(battery.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(View.VISIBLE, battery.getView().findViewById(R.id.mapSetView).getVisibility());
    }

    /** Battery settings: the four cell voltages (H717DR: mV, four cells), capacity, flight time and temperature the drone sends are shown. */
    @Test
    public void batteryValuesFromDrone() throws Exception {
        app.drone.airBaseParameters.airSelectMode = "H717DR";
        simSettings.cellVoltages = new int[]{4012, 3950, 3987, 3899};
        sim.batteryTemperature = 40;
        sim.batteryRemaining = 50; // of 3800 mAh and 1500 s
        DroneSettingActivity activity = open(H517Constant.TO_BATTERY_SET);
        View page = page(activity).getView();
        waitFor(() -> "3.899V".equals(((TextView) page.findViewById(R.id.batteryFourText)).getText().toString()));
        assertEquals("4.012V", ((TextView) page.findViewById(R.id.batteryOneText)).getText().toString());
        assertEquals("3.950V", ((TextView) page.findViewById(R.id.batteryTwoText)).getText().toString());
        assertEquals("3.987V", ((TextView) page.findViewById(R.id.batteryThreeText)).getText().toString());
        waitFor(() -> "1900mah".equals(((TextView) page.findViewById(R.id.surplusTotalPower)).getText().toString()));
        assertEquals("12:30", ((TextView) page.findViewById(R.id.hasFlightTime)).getText().toString());
        assertEquals("36°C", ((TextView) page.findViewById(R.id.batteryTemperature)).getText().toString()); // the page shows 0.9 of it
    }

    /** Map settings: the latitude/longitude switch is stored and shown. */
    @Test
    public void mapLatLngSwitch() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_MAP_SET);
        ImageView latLng = page(activity).getView().findViewById(R.id.isLngLatShow);
        click(latLng);
        assertTrue(PreferencesUtils.getInstance().getBoolean("SHOW_LATITUDE_LONGITUDE", false));
        assertEquals(R.drawable.zino_grid_line_swith_off, shadowOf(latLng.getDrawable()).getCreatedFromResId());
    }

    /** Remote control: the stick mode chosen on the mode page is stored and read back when the page opens again. */
    @Test
    public void remoteModeWrittenAndReadBack() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_REMOTE_SET);
        click(page(activity).getView().findViewById(R.id.rockSetting));
        Fragment mode = child(page(activity));
        click(mode.getView().findViewById(R.id.operatingModeSpinner));
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 1, 1);
        assertEquals(1, PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0));
        activity.finish();

        DroneSettingActivity again = open(H517Constant.TO_REMOTE_SET);
        click(page(again).getView().findViewById(R.id.rockSetting));
        assertEquals(again.getString(R.string.setting_remote_jp),
                ((TextView) child(page(again)).getView().findViewById(R.id.operatingModeSpinner)).getText().toString());
    }

    /** Relay Wi-Fi: a channel chosen on the channel page and confirmed is set on the drone. */
    @Test
    public void relayChannelSetOnDrone() throws Exception {
        app.drone.airBaseParameters.airSelectMode = "H817CY";
        DroneSettingActivity activity = open(H517Constant.TO_IT_SET);
        click(page(activity).getView().findViewById(R.id.channelSetLay));
        Fragment channels = child(page(activity));
        assertTrue(channels instanceof ChannalSetFragment);
        assertFalse(page(activity).getView().findViewById(R.id.channelSetLay).isShown());
        waitFor(() -> !app.drone.airRelayAck.signalWifiList.isEmpty());
        click(channels.getView().findViewById(R.id.channal_5));
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonConfirm).performClick();
        waitFor(() -> sim.chosenChannel == 149); // 5 GHz relay: the fifth button is channel 149
        assertTrue(activity.isFinishing());
    }
}
