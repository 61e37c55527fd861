/*
 * Opens the home screen, then polls until the app's nofly.db holds two rows in nofly_area. It then
 * reads row id 2 back and checks its city and latitude, and that NoflyArea parses its runway text
 * into one entry.
 */
package com.lorlavel;

import static com.alretra.drone.equipmentManage.EquipmentListTest.await;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.lorlavel.model.NoflyArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The home reads the app's no-fly areas (assets/nofly.json) into their database. */
@RunWith(RobolectricTestRunner.class)
public class NoflyAreaTest {

    /**
     * Returns 0 when the database file does not exist yet or when the query throws (for example,
     * the table is not created yet), so a poll on this count waits instead of failing.
     */
    private static int rows(File db) {
        if (!db.exists()) return 0;
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT COUNT(*) FROM nofly_area", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;   // table not written yet
        }
    }

    @Test
    public void homeStoresTheNoflyAreasWithTheirRunways() throws Exception {
        com.alretra.drone.utils.preference.PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        File db = RuntimeEnvironment.getApplication().getDatabasePath("nofly.db");
        // Polls through EquipmentListTest.await instead of reading right after setup; until the
        // count is 2, rows keeps returning smaller values or 0.
        await(() -> rows(db) == 2);
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery("SELECT city, runway, latid FROM nofly_area WHERE id = ?", new String[]{"2"})) {
            c.moveToFirst();
            assertEquals("Shenzhen", c.getString(0));
            // latid is read as text, so it is compared with the string 22.6393 and not with a
            // number.
            assertEquals("22.6393", c.getString(2));
            // the stored runway reads back as its two ends
            assertEquals(1, new NoflyArea().runwayStringToAirPlane(c.getString(1)).size());
        }
    }
}
