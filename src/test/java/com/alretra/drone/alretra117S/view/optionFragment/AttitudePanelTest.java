/*
 * Checks the 117S attitude and map-data panels of the flight screen against the simulated drone.
 * The screen `a`, the drone `sim` and helpers such as waitFor, command, idle and motorsRunning
 * come from FlightScreenBase. beforeOpen sets preferences before the screen opens. Each test
 * changes sim fields and waits for panel text, icon rotation, drawables or sent commands to
 * follow. The telemetry tests read text through text(), which is scoped to the attitude panel.
 */
package com.alretra.drone.alretra117S.view.optionFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.h717A.FlightScreenBase;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import android.app.Dialog;
import com.alretra.drone.alretraDrone.bean.AirModeConstantH501M;
import com.alretra.drone.alretraDrone.view.optionFragment.modeView.ModeChooseDialog;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 117S attitude panel (H117SAireAttitudeFragment) and map-data panel (H117SRockMapDataFragment) of the flight screen show the drone's telemetry. */
@RunWith(RobolectricTestRunner.class)
public class AttitudePanelTest extends FlightScreenBase {
    @Override
    protected int port() {
        // The base port goes through TestPorts.of; each test class here uses its own base, such as
        // 15020, 15100 or 15140.
        return com.exo.flyblackhawk.TestPorts.of(15020);
    }

    @Override
    protected void beforeOpen() {
        // Without this preference the attitude values are not shown, and the text() reads would
        // have nothing to match.
        PreferencesUtils.getInstance().putBoolean("SHOWPICH", true); // attitude shown
        PreferencesUtils.getInstance().putBoolean("DEV_SHOW_VERTICALSCREEN", true); // the vertical-screen switch shown
    }

    String text(int id) {
        // Looks up the panel container first, so an id that also exists elsewhere on the screen
        // resolves inside this panel only.
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.h501m_option_head_data_fragment);
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAttitudeHeightAndSpeed() {
        // Roll, pitch and yaw show as whole degrees followed by °; later a roll of -10.5 shows as
        // "-10°".
        waitFor(() -> "1°".equals(text(R.id.alretraRoll_hide)));
        assertEquals("-2°", text(R.id.alretraPitch_hide));
        assertEquals("90°", text(R.id.alretraYaw_hide));
        // Height is shown with one decimal and "m" (12.5m, then 30f as 30.0m); horizontal speed
        // with one decimal and "m/s".
        waitFor(() -> "12.5m".equals(text(R.id.VSNAValue_hide)));
        assertEquals("1.2m/s", text(R.id.HSNAValue_hide));
        sim.rollDeg = -10.5f;
        sim.relativeAlt = 30f;
        // Both values are checked in one condition, because roll and height may reach the panel on
        // different updates.
        waitFor(() -> "-10°".equals(text(R.id.alretraRoll_hide)) && "30.0m".equals(text(R.id.VSNAValue_hide)));
    }

    @Test
    public void stickRowShowsTheRemotesSticks() {
        // Sticks show as value / 10 percent: 500 gives 50%, -300 gives -30% and 800 gives 80%,
        // while the rudder's 40 inside the dead zone gives 0%, not 4%.
        sim.sticks[0] = 500; // elevator
        sim.sticks[1] = -300; // aileron
        sim.sticks[3] = 40; // rudder, within the dead zone
        sim.sticks[2] = 800; // throttle
        // Waits on throttle only; the other three are asserted right after, from the same refresh.
        waitFor(() -> "80%".equals(text(R.id.alretraRockerThrottle_hide)));
        assertEquals("50%", text(R.id.alretraRockerElevator_hide));
        assertEquals("-30%", text(R.id.alretraRockerAileron_hide));
        assertEquals("0%", text(R.id.alretraRockerRudder_hide));
    }

    @Test
    public void mapDataPanelTurnsTheHeadingIconWithTheDronesYaw() {
        View head = a.findViewById(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment).findViewById(R.id.alretraHeadImage);
        // Exact float equality holds because the icon's rotation is the yaw in degrees, 90 and
        // then -45.
        waitFor(() -> head.getRotation() == 90f);
        sim.yawDeg = -45f;
        waitFor(() -> head.getRotation() == -45f);
    }

    @Test
    public void mapDataPanelHeadButtonSwitchesTheHeadModeOnTheDrone() {
        ImageView head = a.findViewById(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment).findViewById(R.id.alretraHeadImage);
        waitFor(() -> app().drone.airMode.isHeadMode()); // the drone reports head mode
        head.performClick();
        assertEquals(1f, command(SendMsgAPIH517A.CMD_HEAD_MODEL, c -> true).param1, 0f); // in head mode: headless asked for
        assertFalse(head.isEnabled()); // until the drone answers
        waitFor(head::isEnabled); // the drone reports headless
        assertEquals(R.drawable.alretra_501_no_head_normal, shadowOf(head.getDrawable()).getCreatedFromResId());
        // Cleared between the two clicks, so the record of the first click in fastClickMap cannot
        // block the second, which follows at once.
        Utils.fastClickMap.clear();
        head.performClick();
        // The filter param1 != 1 skips the earlier headless request and finds the new one asking
        // for head mode (0).
        assertEquals(0f, command(SendMsgAPIH517A.CMD_HEAD_MODEL, c -> c.param1 != 1).param1, 0f); // the next switch asks head mode again
        waitFor(() -> head.isEnabled() && app().drone.airMode.isHeadMode());
    }

    @Test
    public void mapDataPanelBadgeFollowsTheDronesMode() {
        View panel = a.findViewById(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment), badge = panel.findViewById(R.id.modeImageLay);
        // Motors running first, since the badge follows flight modes that the drone reports while
        // flying.
        motorsRunning();
        a.findViewById(R.id.hbsSwitchs).performClick(); // the map as main window
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_FOLLOW_MODE;
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.h501m_followme_02, shadowOf(((ImageView) panel.findViewById(R.id.modeImage)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, a.findViewById(R.id.mapRightLayTwo).getVisibility()); // no route row
        sim.customMode = AirModeConstantH501M.ALRETRA_V2_GPS_HOLD;
        // GPS hold hides the badge as INVISIBLE, which keeps its space, not GONE.
        waitFor(() -> badge.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void mapDataPanelModeTextOpensTheModeList() {
        a.findViewById(com.exo.flyblackhawk.R.id.h501m_option_right_locationshow_fragment).findViewById(R.id.modeText).performClick();
        // Lets the click's posted work run, so the mode dialog has been shown before it is read.
        idle(300);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ModeChooseDialog && d.isShowing());
    }

    @Test
    public void verticalScreenRockerButtonOpensTheVirtualRocker() {
        a.findViewById(R.id.imgScreenSwitching).performClick(); // to the vertical screen
        // The switch to the vertical screen needs time on the looper before h717VScreen holds the
        // rocker button.
        idle(500);
        a.findViewById(R.id.h717VScreen).findViewById(R.id.alretraMenuRockerBtnOpen).performClick();
        idle(200);
        // Only the selected state of the virtual rocker is checked, not its visibility.
        assertTrue(a.findViewById(R.id.alretraVirtualRocker).isSelected());
    }
}
