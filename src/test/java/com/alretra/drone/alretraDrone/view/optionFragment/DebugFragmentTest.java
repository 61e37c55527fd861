/*
 * Checks the debug panel that the flight screen shows when DEVELOPER_MODE is set before it opens.
 * Its video-log switch sends CMD_VIDEO_LOG on and then off and shows or hides the info text. The
 * 5.8G button sends that band. The video-info dialog fills its list from the statistics the drone
 * starts sending once logging is on.
 */
package com.alretra.drone.alretraDrone.view.optionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.MAVLink.common.msg_command_long;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.Common;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;
import com.alretra.drone.h717A.dialog.ShowVideoInfoDialog;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Debug panel (DebugFragment): shown on the flight screen in developer mode; its switches reach the drone. */
@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest extends FlightScreenBase {
    @Override
    protected int port() {
        return com.exo.flyblackhawk.TestPorts.of(15200);
    }

    @Override
    protected void beforeOpen() {
        // Set in beforeOpen, because the debug panel is only shown on a screen that opens in
        // developer mode.
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true);
    }

    @Test
    public void videoLogSwitchSendsOnThenOff() {
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.debugFrag);
        panel.findViewById(R.id.videoInfoSet).performClick();
        // The first click turns the log on (param1 1) and the second turns it off (param1 0); the
        // switch keeps its own state between clicks.
        command(SendMsgAPIH517A.CMD_VIDEO_LOG, c -> c.param1 == 1);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tvVideoInfo).getVisibility());
        panel.findViewById(R.id.videoInfoSet).performClick();
        command(SendMsgAPIH517A.CMD_VIDEO_LOG, c -> c.param1 == 0);
        assertEquals(View.GONE, panel.findViewById(R.id.tvVideoInfo).getVisibility());
    }

    @Test
    public void hd58gButtonSendsThe58gBand() {
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.debugFrag);
        panel.findViewById(R.id.fb58g).performClick();
        msg_command_long c = command(SendMsgAPIH517A.CMD_FREQUENCY_BAND, x -> true);
        // Zero tolerance: param1 must be exactly the enum's band value.
        assertEquals(Common.NEW_REMOTE_FREQUENCY_BAND.NEW_FREQUENCY_BAND_5_8G.getValue(), c.param1, 0f);
    }

    @Test
    public void videoInfoDialogListsTheDronesVideoStatistics() {
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.debugFrag);
        panel.findViewById(R.id.videoInfoAllSet).performClick();
        // The cast fails the test if the latest dialog is of any other type.
        ShowVideoInfoDialog d = (ShowVideoInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        panel.findViewById(R.id.videoInfoSet).performClick(); // the drone starts sending its video statistics
        waitFor(() -> !d.getVideoInfoList().isEmpty());
        // The entry itself is the assertion message, so a mismatch prints the line received. It
        // must start with "0_", then digits, then "_25:bitrate 4000kbps".
        assertTrue(d.getVideoInfoList().get(0), d.getVideoInfoList().get(0).matches("0_\\d+_25:bitrate 4000kbps"));
        // The adapter must show every entry in the list, no more and no fewer.
        assertEquals(d.getVideoInfoList().size(), ((RecyclerView) d.findViewById(R.id.rvVideoInfo)).getAdapter().getItemCount());
    }
}
