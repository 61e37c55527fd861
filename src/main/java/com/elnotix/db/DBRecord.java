/*
 * Flight records kept in the database (when file saving is off, and the old version's records):
 * one row per flight in table "record", whose columns hold the series of the flight as text, and
 * table "record_number" with the date and maximum height of each flight of 50 s or longer.
 */
package com.elnotix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBRecord {
    private static final String DB_NAME = "flyrecord.db";
    private static final String TABLE = "record";
    private static final String TABLE_NUMBER = "record_number";
    /**
     * Columns of table record after _id, in the order of insertRecord's arguments.
     */
    private static final String[] COLUMNS = {"date", "address", "distance", "duration", "averagespeed",
            "startpoint", "endpoint", "maxHeight", "height", "latlng", "leftXY", "rightXY", "wifiSignal",
            "gpsNumber", "battery", "flyLineDis", "maxSpeed", "takeoffAltitude", "joystickLatLng", "airRotate",
            "country", "airType", "filePath", "pitch", "roll", "yaw", "cichang_x", "cichang_y", "cichang_z",
            "autopilotVer", "yuntaiVer", "pictureVer", "gpsStatus", "batteryStatus", "airStatus", "sensorStatus",
            "yuntaiStatus", "cichang_load", "motorA", "motorB", "motorC", "motorD", "latlngDiff"};

    private final Helper helper;
    private SQLiteDatabase db;

    public DBRecord(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    public void open() {
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    /**
     * 保存一次飞行，返回行号
     */
    public long insertRecord(String date, String address, String distance, String duration, String averagespeed,
                             String startpoint, String endpoint, String maxHeight, String height, String latlng,
                             String leftXY, String rightXY, String wifiSignal, String gpsNumber, String battery,
                             String flyLineDis, String maxSpeed, String takeoffAltitude, String joystickLatLng,
                             String airRotate, String country, String airType, String filePath, String pitch,
                             String roll, String yaw, String cichangX, String cichangY, String cichangZ,
                             String autopilotVer, String yuntaiVer, String pictureVer, String gpsStatus,
                             String batteryStatus, String airStatus, String sensorStatus, String yuntaiStatus,
                             String cichangLoad, String motorA, String motorB, String motorC, String motorD,
                             String latlngDiff) {
        String[] values = {date, address, distance, duration, averagespeed, startpoint, endpoint, maxHeight,
                height, latlng, leftXY, rightXY, wifiSignal, gpsNumber, battery, flyLineDis, maxSpeed,
                takeoffAltitude, joystickLatLng, airRotate, country, airType, filePath, pitch, roll, yaw,
                cichangX, cichangY, cichangZ, autopilotVer, yuntaiVer, pictureVer, gpsStatus, batteryStatus,
                airStatus, sensorStatus, yuntaiStatus, cichangLoad, motorA, motorB, motorC, motorD, latlngDiff};
        ContentValues cv = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            cv.put(COLUMNS[i], values[i]);
        }
        return db.insert(TABLE, null, cv);
    }

    /**
     * 更新某条记录的城市地址
     */
    public void updateCityAddress(String id, String address) {
        ContentValues cv = new ContentValues();
        cv.put("address", address);
        db.update(TABLE, cv, "_id = ?", new String[]{id});
    }

    /**
     * 记录一次有效飞行（日期、最大高度）
     */
    public void insertRecordNumber(String date, String maxHeight) {
        ContentValues cv = new ContentValues();
        cv.put("date", date);
        cv.put("maxHeight", maxHeight);
        db.insert(TABLE_NUMBER, null, cv);
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String column : COLUMNS) {
                sql.append(", ").append(column).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
            db.execSQL("CREATE TABLE " + TABLE_NUMBER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, maxHeight TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
