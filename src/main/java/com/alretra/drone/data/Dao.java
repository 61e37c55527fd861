/*
 * Access to the app's database of planned flights (DBHelper), made once by the application.
 */
package com.alretra.drone.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alretra.drone.drone.variables.AirLine;
import com.alretra.drone.drone.variables.AlternatePoint;
import com.alretra.drone.drone.variables.mission.waypoints.Waypoint;
import com.alretra.drone.helpers.units.Altitude;
import com.alretra.drone.helpers.units.Length;
import com.bridalor.drone.AlretraDrone;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a single DBHelper. The waypoint and write methods open databases through it, while the
 * airline and alternate point queries use a database the caller supplies. Each list method reads
 * its cursor from the current position to the end and then closes it.
 */
public class Dao {
    private final AlretraDrone drone;
    private final DBHelper helper;

    public Dao(AlretraDrone drone, Context context) {
        this.drone = drone;
        // No file is opened here; the database opens on the first getReadableDatabase or
        // getWritableDatabase call.
        this.helper = new DBHelper(context);
    }

    // ---- 航线与航点 ----

    public Cursor getAirLines(SQLiteDatabase db) {
        // Rows come in airline_id order, which with AUTOINCREMENT is the order they were inserted.
        return db.query("airline", null, null, null, null, null, "airline_id");
    }

    public List<AirLine> listAirline(Cursor c) {
        List<AirLine> list = new ArrayList<>();
        // An empty or exhausted cursor yields an empty list; getColumnIndexOrThrow throws
        // IllegalArgumentException if a column is absent.
        while (c.moveToNext()) {
            AirLine airLine = new AirLine(-1);
            airLine.setAirline_id(c.getInt(c.getColumnIndexOrThrow("airline_id")));
            airLine.setAirling_date(c.getLong(c.getColumnIndexOrThrow("airling_date")));
            airLine.setAirline_length(c.getDouble(c.getColumnIndexOrThrow("airline_length")));
            airLine.setAirline_num(c.getInt(c.getColumnIndexOrThrow("airline_num")));
            list.add(airLine);
        }
        // The cursor is closed here even though the caller opened it, so it cannot be read again
        // after this call.
        c.close();
        return list;
    }

    public Cursor Airline2WayPoints(int airlineId) {
        // airlineId is bound as an argument rather than written into the SQL; ordering by
        // waypoint_id keeps the waypoints in insertion order.
        return helper.getReadableDatabase().query("waypoint", null, "airline_id = ?",
                new String[]{String.valueOf(airlineId)}, null, null, "waypoint_id");
    }

    public List<Waypoint> listWaypoint(Cursor c) {
        List<Waypoint> list = new ArrayList<>();
        while (c.moveToNext()) {
            list.add(new Waypoint(new LatLng(c.getDouble(c.getColumnIndexOrThrow("lat")), c.getDouble(c.getColumnIndexOrThrow("lon"))),
                    new Altitude(c.getDouble(c.getColumnIndexOrThrow("altitude"))),
                    c.getDouble(c.getColumnIndexOrThrow("speed")),
                    new Length(c.getDouble(c.getColumnIndexOrThrow("delay")))));
        }
        c.close();
        return list;
    }

    public void deleteWaypointsbyAirlineid(int airlineId) {
        helper.getWritableDatabase().delete("waypoint", "airline_id = ?", new String[]{String.valueOf(airlineId)});
    }

    /**
     * Touches only the airline table; the airline's waypoints stay until
     * deleteWaypointsbyAirlineid is called with the same id.
     */
    public void deleteAirlineByid(int airlineId) {
        helper.getWritableDatabase().delete("airline", "airline_id = ?", new String[]{String.valueOf(airlineId)});
    }

    // ---- 备降点 ----

    public Cursor getAlternatePointCursor(SQLiteDatabase db) {
        return db.query("alternate_point", null, null, null, null, null, "alternate_id");
    }

    public Cursor getAlternatePointCursorById(SQLiteDatabase db, int alternateId) {
        // alternate_id is the primary key, so this cursor has zero or one row.
        return db.query("alternate_point", null, "alternate_id = ?", new String[]{String.valueOf(alternateId)}, null, null, null);
    }

    public List<AlternatePoint> getAlternatePointLists(Cursor c) {
        List<AlternatePoint> list = new ArrayList<>();
        while (c.moveToNext()) {
            AlternatePoint point = new AlternatePoint();
            point.setAlternate_id(c.getInt(c.getColumnIndexOrThrow("alternate_id")));
            point.setAlternate_lat(c.getDouble(c.getColumnIndexOrThrow("alternate_lat")));
            point.setAlternate_lon(c.getDouble(c.getColumnIndexOrThrow("alternate_lon")));
            point.setAlternate_title(c.getString(c.getColumnIndexOrThrow("alternate_title")));
            point.setAlternate_time(c.getString(c.getColumnIndexOrThrow("alternate_time")));
            point.setAlternate_batch(c.getInt(c.getColumnIndexOrThrow("alternate_batch")));
            list.add(point);
        }
        c.close();
        return list;
    }

    public List<AlternatePoint> getAlternatePointListsById(Cursor c) {
        // Uses the same row mapping as the full list, so with a by-id cursor the result has at
        // most one point.
        return getAlternatePointLists(c);
    }

    /**
     * alternate_id is never put, so an insert gets a new autoincremented id and an update leaves
     * the key as it was.
     */
    private ContentValues alternateValues(AlternatePoint point) {
        ContentValues values = new ContentValues();
        values.put("alternate_lat", point.getAlternate_lat());
        values.put("alternate_lon", point.getAlternate_lon());
        values.put("alternate_title", point.getAlternate_title());
        values.put("alternate_time", point.getAlternate_time());
        values.put("alternate_batch", point.getAlternate_batch());
        return values;
    }

    public void insetAlternatePoint(AlternatePoint point) {
        // The id the new row receives is not returned; callers re-query to read it.
        helper.getWritableDatabase().insert("alternate_point", null, alternateValues(point));
    }

    public void updateAlternatePoint(AlternatePoint point) {
        // Matches on the point's own alternate_id; when no row has that id, the call changes
        // nothing.
        helper.getWritableDatabase().update("alternate_point", alternateValues(point), "alternate_id = ?",
                new String[]{String.valueOf(point.getAlternate_id())});
    }

    public void deleteAlternatePoint() {
        // A null where clause clears the whole table; AUTOINCREMENT keeps later rows from reusing
        // the deleted ids.
        helper.getWritableDatabase().delete("alternate_point", null, null);
    }
}
