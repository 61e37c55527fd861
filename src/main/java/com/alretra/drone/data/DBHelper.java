/*
 * The app's database of planned flights: airlines (waypoint missions), their waypoints and the
 * alternate landing points.
 */
package com.alretra.drone.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens alretra.db through SQLiteOpenHelper, which runs onCreate only when the file is first
 * created, so these tables exist before any Dao query runs.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "alretra.db";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE airline (airline_id INTEGER PRIMARY KEY AUTOINCREMENT, airling_date INTEGER, airline_length REAL, airline_num INTEGER)");
        // Waypoints refer to their airline only by the airline_id value, with no foreign key, so
        // deleting an airline row leaves its waypoint rows in place.
        db.execSQL("CREATE TABLE waypoint (waypoint_id INTEGER PRIMARY KEY AUTOINCREMENT, airline_id INTEGER, lat REAL, lon REAL, altitude REAL, speed REAL, delay REAL)");
        db.execSQL("CREATE TABLE alternate_point (alternate_id INTEGER PRIMARY KEY AUTOINCREMENT, alternate_lat REAL, alternate_lon REAL, alternate_title TEXT, alternate_time TEXT, alternate_batch INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
