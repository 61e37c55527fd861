package com.alretra.drone.alretraDrone.view.optionFragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alretra.drone.R;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Debug panel (DebugFragment): shown on the flight screen in developer mode; its switches reach the drone. */
@RunWith(RobolectricTestRunner.class)
public class DebugFragmentTest extends FlightScreenBase {
    @Override
    protected int port() {
        return 15200;
    }

    @Override
    protected void beforeOpen() {
        PreferencesUtils.getInstance().putBoolean("DEVELOPER_MODE", true);
    }

    @Test
    public void videoLogSwitchSendsOnThenOff() {
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.debugFrag);
        panel.findViewById(R.id.videoInfoSet).performClick();
        command(SendMsgAPIH517A.CMD_VIDEO_LOG, c -> c.param1 == 1);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tvVideoInfo).getVisibility());
        panel.findViewById(R.id.videoInfoSet).performClick();
        command(SendMsgAPIH517A.CMD_VIDEO_LOG, c -> c.param1 == 0);
        assertEquals(View.GONE, panel.findViewById(R.id.tvVideoInfo).getVisibility());
    }
}
