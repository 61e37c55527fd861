package com.elnotix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.alretra.drone.R;
import com.elnotix.file.FileRecord;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;

/** The checks the record list makes on what it finds on the phone. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {

    @Before
    public void setUp() {
        WebStandIn.start();
        RecordFlights.signIn();
        RecordFlights.clear();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void noFlightsGiveAnEmptyList() {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertEquals(0, ((ListView) activity.findViewById(R.id.recordFlyList)).getAdapter().getCount());
        assertEquals("0", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
    }

    @Test
    public void missingHeaderIsRecreatedAndUnreadableOneLeftOut() throws Exception {
        File lost = RecordFlights.record(22.5, 113.9, 30, 6, 2);
        File garbled = RecordFlights.record(22.6, 114.0, 40, 7, 2);
        // 头部没写成：一次飞行缺头部文件，另一次头部不是JSON
        assertTrue(new File(lost, FileRecord.HEAD).delete());
        try (FileWriter out = new FileWriter(new File(garbled, FileRecord.HEAD))) {
            out.write("\u0000\u0000garbled");
        }

        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();

        assertTrue(new File(lost, FileRecord.HEAD).length() > 0);
        assertEquals(1, ((ListView) activity.findViewById(R.id.recordFlyList)).getAdapter().getCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.RecordAllNumber)).getText().toString());
        assertTrue(lost.getName().startsWith(((TextView) activity.findViewById(R.id.RecordMainListDate)).getText().toString().substring(0, 10)));
    }
}
