package com.alretra.drone.alretraDrone.view.alternateLanding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.alretra.drone.drone.variables.AlternatePoint;
import com.alretra.drone.h517A.mavLink.SendMsgAPIH517A;
import com.alretra.drone.h717A.FlightScreenBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Alternate landing: the saved plans listed from the map drawer, and the return to the alternate point sent to the drone. */
@RunWith(RobolectricTestRunner.class)
public class AlternateLandingTest extends FlightScreenBase {
    @Override
    protected int port() {
        return 15140;
    }

    @Test
    public void savedPlanIsListedAndReturnIsSentWhileFlying() {
        AlternatePoint p = new AlternatePoint();
        p.setAlternate_lat(22.55);
        p.setAlternate_lon(113.95);
        p.setAlternate_title("A");
        p.setAlternate_time("2026-12-18 08:00");
        app().getDao().insetAlternatePoint(p);
        a.isOpenDrawer(true, false);
        idle(300);
        a.findViewById(R.id.llAlternateLanding).performClick();
        idle(300);
        RecyclerView list = a.findViewById(R.id.rvAlternateLanding);
        assertEquals(1, list.getAdapter().getItemCount());

        motorsRunning();
        in(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, R.id.bzFasterOp).performClick(); // left panel: back to the alternate point
        command(SendMsgAPIH517A.CMD_BACK_ALTERNATE, c -> c.param1 == 2);
    }

    @Test
    public void returnRefusedOnTheGround() {
        in(com.exo.flyblackhawk.R.id.h501m_option_left_fragment, R.id.bzFasterOp).performClick();
        settle();
        assertTrue(sim.commands.stream().noneMatch(c -> c.command == SendMsgAPIH517A.CMD_BACK_ALTERNATE));
    }
}
