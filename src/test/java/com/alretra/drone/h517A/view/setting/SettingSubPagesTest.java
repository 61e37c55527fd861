package com.alretra.drone.h517A.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alretra.drone.R;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h517A.view.setting.commonSetting.VersionsDetailFragment;
import com.alretra.drone.h517A.view.setting.relayControl.RelayWifiFragment;
import com.alretra.drone.h517A.view.setting.remoteControl.RemoteFeelFragment;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.AirType;
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Return-home height and the settings' sub-pages (version details, remote feel, relay Wi-Fi, gimbal calibration) with the simulated drone. */
@RunWith(RobolectricTestRunner.class)
public class SettingSubPagesTest extends DroneSettingTestBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15760);
    }

    /** Return-home height (H717 models: 20..500 m, own key) is kept when released and shown when the settings open again. */
    @Test
    public void returnHomeHeightKept() throws Exception {
        app.drone.airBaseParameters.airSelectMode = AirType.H717DR;
        DroneSettingActivity activity = open("");
        IndicatorSeekBar height = activity.findViewById(R.id.turnBackHeightSeekBar);
        height.setProgress(120f);
        height.getOnSeekChangeListener().onStopTrackingTouch(height);
        assertEquals(120, PreferencesUtils.getInstance().getInt("MIN_BACK_HEIGHT_H717B", 0));
        activity.finish();
        assertEquals(120, ((IndicatorSeekBar) open("").findViewById(R.id.turnBackHeightSeekBar)).getProgress());
    }

    /** Version details: versions → the flight controller's row → details with the versions the drone reports. */
    @Test
    public void versionDetailsReadFromDrone() throws Exception {
        waitFor(() -> "V2.0.5".equals(app.drone.airBaseParameters.cloudVersion));
        DroneSettingActivity activity = open("");
        click(activity.findViewById(R.id.otherImageLay));
        click(page(activity).getView().findViewById(R.id.versions));
        Fragment versions = child(page(activity));
        click(versions.getView().findViewById(R.id.fkV));
        Fragment details = child(versions);
        assertTrue(details instanceof VersionsDetailFragment);
        assertEquals("V3.1.0", ((TextView) details.getView().findViewById(R.id.fkV)).getText().toString());
        assertEquals("V2.0.5", ((TextView) details.getView().findViewById(R.id.ytVersion)).getText().toString());
    }

    /** Remote feel: a typed exp value is kept in hundredths; one outside 0.1..0.9, or a lone decimal point, is refused and reset to 0.50. */
    @Test
    public void remoteFeelKeptAndOutOfRangeRefused() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_REMOTE_SET);
        click(page(activity).getView().findViewById(R.id.rockSetting));
        Fragment mode = child(page(activity));
        click(mode.getView().findViewById(R.id.remoteFeel));
        Fragment feel = child(mode);
        assertTrue(feel instanceof RemoteFeelFragment);
        EditText exp = feel.getView().findViewById(R.id.expText);
        exp.setText("0.3");
        exp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(30, PreferencesUtils.getInstance().getInt(Constants.EXP1, 0));
        exp.setText("0.95");
        exp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_input_value_erroe), ShadowToast.getTextOfLatestToast());
        assertEquals("0.50", exp.getText().toString());
        assertEquals(50, PreferencesUtils.getInstance().getInt(Constants.EXP1, 0));
        // A lone decimal point is refused the same way.
        exp.setText("0.3");
        exp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowToast.reset();
        exp.setText(".");
        exp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.setting_input_value_erroe), ShadowToast.getTextOfLatestToast());
        assertEquals("0.50", exp.getText().toString());
        assertEquals(50, PreferencesUtils.getInstance().getInt(Constants.EXP1, 0));
    }

    /** Relay Wi-Fi (opened as the status list opens it): the drone's list is shown, the chosen network is set on the drone. */
    @Test
    public void relayWifiChosenSetOnDrone() throws Exception {
        DroneSettingActivity activity = open(H517Constant.TO_CONNECT_SET);
        Fragment relay = child(page(activity));
        assertTrue(relay instanceof RelayWifiFragment);
        click(relay.getView().findViewById(R.id.alretraRelayRefresh));
        ListView list = relay.getView().findViewById(R.id.alretraRelayListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        click(relay.getView().findViewById(R.id.alretraRelayReset));
        waitFor(() -> "Relay-B".equals(sim.relaySSID));
    }

    /** Gimbal calibration from the gimbal page: confirmed, the command reaches the drone and the settings close. */
    @Test
    public void gimbalCalibrationSent() throws Exception {
        waitFor(() -> app.drone.airRelayEquipmentCertification.isAirEquipmentCertification()); // as the drone reports it
        DroneSettingActivity activity = open("yuntaiCalibration");
        click(page(activity).getView().findViewById(R.id.cCalibration));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonConfirm));
        waitFor(() -> sim.commands.stream().anyMatch(c -> c.command == SendMsgAPIH517A.CMD_CALIBRATION && c.param1 == 2f)); // 2: gimbal
        assertTrue(activity.isFinishing());
    }
}
