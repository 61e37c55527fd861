/*
 * No-fly areas (airports) in their own database, filled from the app's nofly.json.
 */
package com.lorlavel.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorlavel.model.NoflyArea;

import java.util.List;

public class AirDao {
    private final SQLiteOpenHelper helper;

    public AirDao(Context context) {
        helper = new SQLiteOpenHelper(context, "nofly.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The id column is the primary key, which is what the replace in addNewAirs
                // matches on; coordinates and runway are kept as text.
                db.execSQL("CREATE TABLE nofly_area (id INTEGER PRIMARY KEY, country TEXT, city TEXT, mark TEXT, runway TEXT, airport TEXT, latid TEXT, lonid TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 写入禁飞区，id 相同的替换
     */
    public void addNewAirs(List<NoflyArea> areas) {
        // A null list writes nothing; an empty one opens and commits an empty transaction.
        if (areas == null) {
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // All rows go in one transaction: an exception on any row skips setTransactionSuccessful,
        // so endTransaction rolls back the whole batch.
        db.beginTransaction();
        try {
            for (NoflyArea area : areas) {
                ContentValues cv = new ContentValues();
                cv.put("id", area.getId());
                cv.put("country", area.getCountry());
                cv.put("city", area.getCity());
                cv.put("mark", area.getMark());
                // A missing or empty runway list is stored as an empty string, otherwise as the
                // text from runwayToString.
                cv.put("runway", area.getRunway() == null || area.getRunway().isEmpty() ? "" : area.runwayToString());
                cv.put("airport", area.getAirport());
                cv.put("latid", area.getLatid());
                cv.put("lonid", area.getLonid());
                // On a clash of id the old row is deleted and the new one inserted, so loading the
                // same data twice leaves one row per id.
                db.insertWithOnConflict("nofly_area", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
