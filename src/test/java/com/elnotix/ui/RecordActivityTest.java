package com.elnotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.R;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Personal tab → records: the list of flights on the phone with their statistics. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    @Before
    public void setUp() {
        WebStandIn.start();
        RecordFlights.signIn();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void listsRecordedFlightsWithStatistics() throws Exception {
        RecordFlights.record(22.5, 113.9, 30, 6, 3);
        File second = RecordFlights.record(22.6, 114.0, 55, 9, 3);

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.recordFlyList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.RecordMaxAltitude)).getText().toString().startsWith("55"));
        assertEquals(RecordFlights.EMAIL, ((TextView) activity.findViewById(R.id.user_email)).getText().toString());
        assertTrue(second.getName().startsWith(((TextView) activity.findViewById(R.id.RecordMainListDate)).getText().toString().substring(0, 10)));
    }
}
