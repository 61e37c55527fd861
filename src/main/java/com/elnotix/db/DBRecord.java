/*
 * Flight records kept in the database (when file saving is off, and the old version's records):
 * one row per flight in table "record", whose columns hold the series of the flight as text, and
 * table "record_number" with the date and maximum height of each flight of 50 s or longer.
 */
package com.elnotix.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.elnotix.bean.PathRecord;
import com.elnotix.util.RecordUtil;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Callers must call open() before any insert, update or query, because db stays null until then;
 * close() closes the helper, which also closes the database it opened.
 */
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
    /**
     * Set by open() and used by every method below that reads or writes a table.
     */
    private SQLiteDatabase db;

    public DBRecord(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    public void open() {
        // On first use this creates flyrecord.db, and Helper.onCreate builds both tables in it.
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
        // The argument order must match COLUMNS index by index, because the loop below pairs
        // values[i] with COLUMNS[i]; a new column has to go at the same position in both arrays.
        String[] values = {date, address, distance, duration, averagespeed, startpoint, endpoint, maxHeight,
                height, latlng, leftXY, rightXY, wifiSignal, gpsNumber, battery, flyLineDis, maxSpeed,
                takeoffAltitude, joystickLatLng, airRotate, country, airType, filePath, pitch, roll, yaw,
                cichangX, cichangY, cichangZ, autopilotVer, yuntaiVer, pictureVer, gpsStatus, batteryStatus,
                airStatus, sensorStatus, yuntaiStatus, cichangLoad, motorA, motorB, motorC, motorD, latlngDiff};
        ContentValues cv = new ContentValues();
        // Every value is stored as text, and a null argument is stored as SQL NULL for that
        // column.
        for (int i = 0; i < COLUMNS.length; i++) {
            cv.put(COLUMNS[i], values[i]);
        }
        // SQLiteDatabase.insert returns the new _id, or -1 if the row could not be written.
        return db.insert(TABLE, null, cv);
    }

    /**
     * 更新某条记录的城市地址
     */
    public void updateCityAddress(String id, String address) {
        ContentValues cv = new ContentValues();
        cv.put("address", address);
        // The id is bound as text against the integer _id, and SQLite's numeric affinity converts
        // it, so "12" matches row 12; an id with no row changes nothing.
        db.update(TABLE, cv, "_id = ?", new String[]{id});
    }

    /**
     * 记录一次有效飞行（日期、最大高度）
     */
    public void insertRecordNumber(String date, String maxHeight) {
        ContentValues cv = new ContentValues();
        cv.put("date", date);
        cv.put("maxHeight", maxHeight);
        // This row is written on its own and has no key linking it to a row of table record.
        db.insert(TABLE_NUMBER, null, cv);
    }

    /** 某国家（country 为空时全部）的全部记录，新的在前 */
    public List<PathRecord> queryRecordAll(String country) {
        List<PathRecord> list = new ArrayList<>();
        // An empty or null country selects every row, and ordering by _id DESC puts the latest
        // insert first; the cursor is closed even if toRecord throws.
        try (Cursor c = TextUtils.isEmpty(country)
                ? db.query(TABLE, null, null, null, null, null, "_id DESC")
                : db.query(TABLE, null, "country = ?", new String[]{country}, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                list.add(toRecord(c));
            }
        }
        return list;
    }

    public PathRecord queryRecordById(int id) {
        try (Cursor c = db.query(TABLE, null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null)) {
            // Returns null when no row has that id.
            return c.moveToNext() ? toRecord(c) : null;
        }
    }

    public void delete(int id) {
        // Deleting an id that has no row does nothing, and the matching record_number row, if any,
        // is left in place.
        db.delete(TABLE, "_id = ?", new String[]{String.valueOf(id)});
    }

    /** 全部记录条数（不分国家） */
    public int queryFlySizeNoCountry() {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            // COUNT(*) yields one row even on an empty table, so this returns 0 there through the
            // count itself.
            return c.moveToNext() ? c.getInt(0) : 0;
        }
    }

    /** 记录的最大高度 */
    public double queryFlyMaxTakeoffAltitude() {
        // This reads the maxHeight column across all countries; cells that fail to parse count as
        // 0, and the result is never below 0.
        return maxOf("maxHeight", null);
    }

    public String queryFlyMaxSpeed() {
        // String.valueOf on the double gives text such as "12.0" for a best of 12, and "0.0" for
        // an empty table.
        return String.valueOf(maxOf("maxSpeed", null));
    }

    /** 某国家记录中的最远飞行距离 */
    public double queryFlyMaxDis(String country) {
        return maxOf("distance", country);
    }

    /** column 列等于 value（数值相等）的第一条记录的日期，没有返回"" */
    public String queryFlyMaxDate(String column, String value) {
        // Matching is numeric: value "30" matches a stored "30.0" because both parse to 30.0,
        // while an unparsable value becomes 0 and then matches any zero, null or unparsable cell;
        // scanning newest first returns the latest match.
        double v = parse(value);
        try (Cursor c = db.query(TABLE, new String[]{"date", column}, null, null, null, null, "_id DESC")) {
            while (c.moveToNext()) {
                if (parse(c.getString(1)) == v) return c.getString(0);
            }
        }
        return "";
    }

    /** 数据库记录的总距离加上 fileDis（文件记录的总距离），取整米 */
    public int queryFlyAllDis(String country, int fileDis) {
        // The cast drops the fraction after fileDis is added, so a stored total of 120.7 plus
        // fileDis 50 gives 170.
        return (int) (sumOf("distance", country) + fileDis);
    }

    /** 数据库记录的总时长加上 fileTime 秒，格式化显示 */
    public String queryFlyAllTime(String country, int fileTime) {
        // The sum is cut to whole seconds before formatting, so 90.5 s stored plus fileTime 30
        // gives 120 s.
        return RecordUtil.formatHSecond((int) (sumOf("duration", country) + fileTime));
    }

    private double maxOf(String column, String country) {
        // Starting at 0 means an empty column, or one holding only negative values, yields 0.
        double max = 0;
        for (String v : column(column, country)) max = Math.max(max, parse(v));
        return max;
    }

    private double sumOf(String column, String country) {
        double sum = 0;
        // Null or unparsable cells add 0 instead of stopping the sum.
        for (String v : column(column, country)) sum += parse(v);
        return sum;
    }

    private List<String> column(String column, String country) {
        List<String> list = new ArrayList<>();
        // The whole column is loaded into memory as text; with a country given, only rows whose
        // country equals it exactly are read.
        try (Cursor c = TextUtils.isEmpty(country)
                ? db.query(TABLE, new String[]{column}, null, null, null, null, null)
                : db.query(TABLE, new String[]{column}, "country = ?", new String[]{country}, null, null, null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    private static double parse(String v) {
        try {
            // Double.parseDouble throws NullPointerException on a null cell and
            // NumberFormatException on other text, and both map to 0.
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    /** LatLng.toString() 形式 "lat/lng: (a,b)" 读回 */
    private static LatLng point(String s) {
        if (s == null) return null;
        // Stripping the prefix and the closing parenthesis leaves "a,b", so "lat/lng:
        // (22.5,114.1)" gives 22.5 and 114.1; text with no comma returns null, and a part that
        // does not parse becomes 0.
        String t = s.replace("lat/lng: (", "").replace(")", "");
        String[] p = t.split(",");
        if (p.length < 2) return null;
        return new LatLng(parse(p[0]), parse(p[1]));
    }

    private static PathRecord toRecord(Cursor c) {
        PathRecord r = new PathRecord();
        // getColumnIndexOrThrow makes a missing column throw IllegalArgumentException instead of
        // reading index -1.
        r.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
        r.setDate(str(c, "date"));
        // A null address becomes "" so the record always carries a non-null address.
        r.setmAddress(str(c, "address") == null ? "" : str(c, "address"));
        r.setDistance(str(c, "distance"));
        r.setDuration(str(c, "duration"));
        r.setAveragespeed(str(c, "averagespeed"));
        r.setStartpoint(point(str(c, "startpoint")));
        r.setEndpoint(point(str(c, "endpoint")));
        r.setmMaxHeight(str(c, "maxHeight"));
        r.setmHeight(str(c, "height"));
        r.setmLatLng(str(c, "latlng"));
        r.setmLeftXY(str(c, "leftXY"));
        r.setmRightXY(str(c, "rightXY"));
        r.setmWifiSignal(str(c, "wifiSignal"));
        r.setmGPSNumber(str(c, "gpsNumber"));
        r.setmBattery(str(c, "battery"));
        r.setmFlyLineAllDis(str(c, "flyLineDis"));
        // The replay reads the same per-frame series, and the start point, under these names.
        r.setMFlyLineDistance(str(c, "flyLineDis"));
        r.setMSpeed(str(c, "averagespeed"));
        r.setMGoogleStartPoint(r.getStartpoint());
        r.setmMaxSpeed(str(c, "maxSpeed"));
        r.setmTakeoffAltitude(str(c, "takeoffAltitude"));
        r.setmJoystickLatLng(str(c, "joystickLatLng"));
        r.setmAirRotate(str(c, "airRotate"));
        r.setmAirType(str(c, "airType"));
        r.setFilePath(str(c, "filePath"));
        r.setAirPitch(str(c, "pitch"));
        r.setAirRoll(str(c, "roll"));
        r.setAirYaw(str(c, "yaw"));
        r.setCichang_x(str(c, "cichang_x"));
        r.setCichang_y(str(c, "cichang_y"));
        r.setCichang_z(str(c, "cichang_z"));
        r.setAirAutopilotVer(str(c, "autopilotVer"));
        r.setYuntaiVer(str(c, "yuntaiVer"));
        r.setPictureVer(str(c, "pictureVer"));
        r.setGpsStatus(str(c, "gpsStatus"));
        r.setAirBatteryStatus(str(c, "batteryStatus"));
        r.setAirStatus(str(c, "airStatus"));
        r.setSensorStatus(str(c, "sensorStatus"));
        r.setYuntaiStatus(str(c, "yuntaiStatus"));
        r.setCichang_load(str(c, "cichang_load"));
        r.setMotorA(str(c, "motorA"));
        r.setMotorB(str(c, "motorB"));
        r.setMotorC(str(c, "motorC"));
        r.setMotorD(str(c, "motorD"));
        r.setLaglngDiff(str(c, "latlngDiff"));
        return r;
    }

    private static String str(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Builds the record table from COLUMNS with every column typed TEXT, so numbers are
            // kept as text and only turned into doubles in Java by parse.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (String column : COLUMNS) {
                sql.append(", ").append(column).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
            // onCreate runs only when the database file does not exist yet, so both tables are
            // created together.
            db.execSQL("CREATE TABLE " + TABLE_NUMBER + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, maxHeight TEXT)");
        }

        /**
         * The helper stays at version 1 and this method is empty, so raising the version would
         * leave the existing tables as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
