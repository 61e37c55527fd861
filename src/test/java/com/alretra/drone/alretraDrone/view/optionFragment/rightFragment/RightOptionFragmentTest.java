package com.alretra.drone.alretraDrone.view.optionFragment.rightFragment;

import com.alretra.drone.R;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older right panels (rightFragment.RightOptionFragment on BaseRightFragment, and optionFragment.RightOptionFragment,
 * which takes its host activity as listener). Nothing in the app shows them (the flight screen always puts
 * RightOptionH817DFragment in its right slot), so the test puts each there with the flight screen as its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class RightOptionFragmentTest extends FlightScreenBase {
    @Override
    protected int port() {
        return 15180;
    }

    @Test
    public void photoVideoSwitchAsksTheCameraForVideo() throws InterruptedException {
        RightOptionFragment right = new RightOptionFragment();
        right.setRightOptionListener(a);
        a.getSupportFragmentManager().beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_fragment, right).commitNow();
        app().drone.hCamera.cameraMode = 0; // photo mode, as the camera reports it
        Thread.sleep(1500); // past the switch's 1.5 s wall-clock throttle, which the other test of this JVM may have started
        right.requireView().findViewById(R.id.cameraToggleVideoPic).performClick();
        command(SendMsgAPIH517A.CMD_RECORDING_MODE, c -> c.param1 == 1);
    }

    @Test
    public void optionPanelPhotoVideoSwitchAsksTheCameraForVideo() throws InterruptedException {
        com.alretra.drone.alretraDrone.view.optionFragment.RightOptionFragment right =
                new com.alretra.drone.alretraDrone.view.optionFragment.RightOptionFragment();
        a.getSupportFragmentManager().beginTransaction()
                .replace(com.exo.flyblackhawk.R.id.h501m_option_right_fragment, right).commitNow();
        app().drone.hCamera.cameraMode = 0;
        Thread.sleep(1500); // the switch's throttle, as above
        right.requireView().findViewById(R.id.cameraToggleVideoPic).performClick();
        command(SendMsgAPIH517A.CMD_RECORDING_MODE, c -> c.param1 == 1);
    }
}
