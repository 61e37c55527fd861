package com.elnotix.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.Utils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.Constants;
import com.elnotix.bean.LeftXYValue;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RightXYValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordUtil {


    /**
     * Aircraft positions filled by getAllLatLng and getAllLatLng_diff; both clear and refill this
     * one list and return it, so a later call changes the list an earlier caller still holds.
     */
    private static List<LatLng> allLatLngList = new ArrayList<>();


    /**
     * Shared result list of getGoogleAllLatLng and getGoogleAllLatLng_diff, holding coordinates
     * rounded to seven decimals; it is cleared and refilled on each of those calls.
     */
    private static List<LatLng> allGoogleLatLngList = new ArrayList<>();


    /**
     * Joystick positions from getJoystickAllLatLng, rounded to seven decimals; cleared at the
     * start of each call.
     */
    private static List<LatLng> allJoystickLatLngList = new ArrayList<>();


    /**
     * Result list of getGoogleJoystickAllLatLng, cleared at the start of each call and returned
     * directly.
     */
    private static List<LatLng> allGoogleJoystickLatLngList = new ArrayList<>();


    /**
     * Like the string lists below, this is reused by its getAll* parser: it is cleared only when
     * the input is non-empty, then refilled and returned directly, so empty input leaves the
     * previous contents in place.
     */
    private static List<String> allHeightList = new ArrayList<>();


    private static List<String> allDisList = new ArrayList<>();

    /**
     * Filled by getAllFlyLineDis from the FLY_LINE_DIS content, one running-distance entry per
     * sample.
     */
    private static List<String> allDisLineList = new ArrayList<>();


    /**
     * Filled by getAllFlySpeed, which shortens each entry to at most four characters.
     */
    private static List<String> allSpeedList = new ArrayList<>();


    private static List<String> allBatteryList = new ArrayList<>();


    private static List<String> allWifiSignalList = new ArrayList<>();


    private static List<String> allGpsNumberList = new ArrayList<>();


    /**
     * Filled by getFlyRotate, one entry per sample from the FLY_ROTATE content.
     */
    private static List<String> allFlyRotateList = new ArrayList<>();

    /**
     * Each list from here on belongs to one status parser; if that parser meets an entry reading
     * "null", it returns null and leaves the list holding only the entries before it.
     */
    private static List<String> allFlyPitch = new ArrayList<String>();

    private static List<String> allFlyRoll = new ArrayList<String>();

    private static List<String> allFlyYaw = new ArrayList<String>();

    private static List<String> allFlyCiChangX = new ArrayList<String>();

    private static List<String> allFlyCiChangY = new ArrayList<String>();

    private static List<String> allFlyCiChangZ = new ArrayList<String>();

    private static List<String> allFlyGPSStatus = new ArrayList<String>();

    private static List<String> allFlyBatteryStatus = new ArrayList<String>();

    private static List<String> allFlyAirStatus = new ArrayList<String>();

    private static List<String> allFlySensorStatus = new ArrayList<String>();

    private static List<String> allFlyYuntaiStatus = new ArrayList<String>();

    private static List<String> allFlyCiChangLoad = new ArrayList<String>();

    private static List<String> allFlyMorotA = new ArrayList<String>();

    private static List<String> allFlyMorotB = new ArrayList<String>();

    private static List<String> allFlyMorotC = new ArrayList<String>();

    private static List<String> allFlyMorotD = new ArrayList<String>();

    private static List<String> allFlyLatlngDiff = new ArrayList<String>();

    // 显示最大高度
    private static List<Double> maxHeightDouble;
    // 是否起飞
    private static boolean isTakeoff = false;
    // 起飞高度
    private static double mTakeoffAltitude = 0;
    // 最大速度
    private static List<Double> maxSpeedDouble;

    /**
     * Time in milliseconds of the last click that repeatedClick let through; it is static, so
     * every RecordUtil instance shares one click window.
     */
    private static long lastClickTime;
    /**
     * Running distance built up by computingDistance, reset to zero by cancelAllSBNUll and its
     * first call, and rounded for display by getFlyLineAllDis.
     */
    private static double distance = 0.0;
    /**
     * oldLat and oldLng hold the previous fix used by computingDistance; each accepted point
     * replaces them.
     */
    private static double oldLat = 0.0;
    private static double oldLng = 0.0;
    /**
     * While false, the next computingDistance call seeds the previous point with its own
     * arguments, so its first step measures zero distance.
     */
    private static boolean isFirstComputing = false;



    public static int fastForward = 1;
    public static float alphaOne = 1.0f;
    public static float alphaZero = 0.5f;

    // 文件保存路径
    public static String recordTempPath = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/recordTemp/";
    /**
     * Both paths sit under external storage; readTempFile always reads from recordTempPath, so
     * files written elsewhere through saveTempFile are not seen by the getters.
     */
    public static String recordFilePath = Environment.getExternalStorageDirectory().getPath() + "/data/flyblackhawk/recordFile/";

    // ++++++++++ 实时转播 ++++++++++
    // 文件名
    public static String FLY_DIS = "FLY_DIS.txt";
    /**
     * Each file holds one telemetry field, with samples joined by ";" in write order, so the same
     * index in every file belongs to the same moment.
     */
    public static String FLY_SPEED = "FLY_SPEED.txt";
    public static String FLY_HEIGHT = "FLY_HEIGHT.txt";
    public static String FLY_LATLNG = "FLY_LATLNG.txt";
    public static String FLY_LEFT_XY = "FLY_LEFT_XY.txt";
    public static String FLY_RIGHT_XY = "FLY_RIGHT_XY.txt";
    public static String FLY_GPS_NUMBER = "FLY_GPS_NUMBER.txt";
    public static String FLY_WIFI_SIGNAL = "FLY_WIFI_SIGNAL.txt";
    public static String FLY_BATTERY = "FLY_BATTERY.txt";
    public static String FLY_JOYSTICK_LATLNG = "FLY_JOYSTICK_LATLNG.txt";
    public static String FLY_LINE_DIS = "FLY_LINE_DIS.txt";
    public static String FLY_ROTATE = "FLY_ROTATE.txt";

    /**
     * Attitude, magnetometer, status and motor files use the same one-sample-per-";" format as the
     * files above.
     */
    public static String Fly_airPitch = "airPitch.txt";
    public static String Fly_airRoll = "airRoll.txt";
    public static String Fly_airYaw = "airYaw.txt";
    public static String Fly_cichang_x = "cichang_x.txt";
    public static String Fly_cichang_y = "cichang_y.txt";
    public static String Fly_cichang_z = "cichang_z.txt";
    public static String Fly_gpsStatus= "gps_status.txt";
    public static String Fly_battery_status = "battery_status.txt";
    public static String Fly_air_status = "air_status.txt";
    public static String Fly_sensor_status = "sensor_status.txt";
    public static String Fly_yuntai_status = "yuntai_status.txt";
    public static String Fly_cichang_load= "cichang_load.txt";

    public static String Fly_morotA= "Fly_morotA.txt";
    public static String Fly_morotB= "Fly_morotB.txt";
    public static String Fly_morotC= "Fly_morotC.txt";
    public static String Fly_morotD= "Fly_morotD.txt";


    public static String Fly_latlngDiff= "Fly_latlngDiff.txt";

    // 上一个点的距离
    public static double lastDis = 0.0;

    // 以上为实时转播 ===========

    public static String trackTimeStamp = "";

    // ++++++++++ 实时转播 ++++++++++
    // 初始化各项数据
    public static void initAllData(String disStr, String spedStr, String heightStr, double flyLat, double flyLng,
                                   String leftX, String leftY, String rightX, String rightY, String gpsNumberStr, String wifiSignalStr,
                                   String batteryStr, double latJot, double lngJot, double flyRoteData, String flyAirPitch,
                                   String flyAirRoll, String flyAirYaw, String flyCiChangX, String flyCiChangY,
                                   String flyCiChangZ, String flyGPSStatus, String flyBatteryStatus, String flyAirStatus, String flySensorStatus,String flyYuntaiStatus, String flyCiChangLoad, String flyMorotA, String flyMorotB, String flyMorotC, String flyMorotD) {
        // Each call appends exactly one sample to every file, so the files grow for the whole
        // session until deleteAllTempFile clears them; for example a height of 35.2 adds "35.2;"
        // to FLY_HEIGHT.
        saveTempFile(recordTempPath, disStr + ";", FLY_DIS);
        saveTempFile(recordTempPath, spedStr + ";", FLY_SPEED);
        saveTempFile(recordTempPath, heightStr + ";", FLY_HEIGHT);
        // Positions are stored as "lat,lng;" pairs, e.g. 22.5 and 113.9 become "22.5,113.9;", the
        // form getAllLatLng splits first on ";" and then at the first comma.
        saveTempFile(recordTempPath, flyLat + "," + flyLng + ";", FLY_LATLNG);
        saveTempFile(recordTempPath, leftX + "," + leftY + ";", FLY_LEFT_XY);
        saveTempFile(recordTempPath, rightX + "," + rightY + ";", FLY_RIGHT_XY);
        saveTempFile(recordTempPath, gpsNumberStr + ";", FLY_GPS_NUMBER);
        saveTempFile(recordTempPath, wifiSignalStr + ";", FLY_WIFI_SIGNAL);
        saveTempFile(recordTempPath, batteryStr + ";", FLY_BATTERY);
        saveTempFile(recordTempPath, latJot + "," + lngJot + ";", FLY_JOYSTICK_LATLNG);
        // State "0" makes computingDistance return lastDis without moving any point, so this
        // records the total most recently computed elsewhere; before any computation it writes
        // "0.0;".
        saveTempFile(recordTempPath, computingDistance("0", flyLat, flyLng, "") + ";",
                FLY_LINE_DIS);
        // The double is written with Java's default text form, so 90 becomes "90.0;".
        saveTempFile(recordTempPath, flyRoteData + ";", FLY_ROTATE);

        saveTempFile(recordTempPath, flyAirPitch + ";", Fly_airPitch);
        saveTempFile(recordTempPath, flyAirRoll + ";", Fly_airRoll);
        saveTempFile(recordTempPath, flyAirYaw + ";", Fly_airYaw);
        saveTempFile(recordTempPath, flyCiChangX + ";", Fly_cichang_x);
        saveTempFile(recordTempPath, flyCiChangY + ";", Fly_cichang_y);
        saveTempFile(recordTempPath, flyCiChangZ + ";", Fly_cichang_z);
        // gps星级状态
        saveTempFile(recordTempPath, flyGPSStatus + ";", Fly_gpsStatus);
        // 电池状态
        saveTempFile(recordTempPath, flyBatteryStatus + ";", Fly_battery_status);
        // 飞控状态
        saveTempFile(recordTempPath, flyAirStatus + ";", Fly_air_status);
        // 传感器状态
        saveTempFile(recordTempPath, flySensorStatus + ";", Fly_sensor_status);
        // 云台
        saveTempFile(recordTempPath, flyYuntaiStatus + ";", Fly_yuntai_status);
        // 磁场负载
        saveTempFile(recordTempPath, flyCiChangLoad + ";", Fly_cichang_load);
        // 电机状态
        saveTempFile(recordTempPath, flyMorotA + ";", Fly_morotA);
        saveTempFile(recordTempPath, flyMorotB + ";", Fly_morotB);
        saveTempFile(recordTempPath, flyMorotC + ";", Fly_morotC);
        saveTempFile(recordTempPath, flyMorotD + ";", Fly_morotD);

    }

    // 获取距离，从缓存中
    public static String getSBFlyDis() {
         // readTempFile removes only the last character, so a file holding "12;15;" comes back as
         // "12;15", ready for getAllFlyDis; a missing file gives "".
         return readTempFile(FLY_DIS);
    }

    public static String getSBFlyRotate() {
        // Returns the FLY_ROTATE samples in the same ";"-joined form, which getFlyRotate splits.
        return readTempFile(FLY_ROTATE);
    }

    public static String getSBFlyLineDis() {
         // The line-distance file holds the running totals written through computingDistance, one
         // per sample.
         return readTempFile(FLY_LINE_DIS);
    }

    // 获取卫星数量，从缓存中
    public static String getSBGPSNumber() {
         // Returns the GPS-number samples, later split by getAllFlyGps.
         return readTempFile(FLY_GPS_NUMBER);
    }

    // 获取电池电量从 ，从缓存中
    public static String getSBBattery() {
         // Returns the battery samples, later split by getAllFlyBattery.
         return readTempFile(FLY_BATTERY);
    }

    // 获取信号大小，从缓存中
    public static String getSBWifiSignal() {
         // Returns the signal samples, later split by getAllFlyWifi.
         return readTempFile(FLY_WIFI_SIGNAL);
    }

    // 获取高度，从缓存中
    public static String getSBHeight() {
         // Returns the height samples, later split by getAllFlyHeight.
         return readTempFile(FLY_HEIGHT);
    }


    /**
     * 获取磁场负载
     *
     * @return
     */
    public static String getFTCiChangLoad() {
        // The "" start value is always replaced, because readTempFile returns "" itself on a read
        // failure and never null.
        String ftCiChangLoad = "";
        ftCiChangLoad = readTempFile(Fly_cichang_load);
        return ftCiChangLoad;
    }

    /**
     * Each motor getter reads its own motor file in the same way, returning "" when the file
     * cannot be read.
     */
    public static String getMorotD() {
        String ftCiChangLoad = "";
        ftCiChangLoad = readTempFile(Fly_morotD);
        return ftCiChangLoad;
    }

    public static String getMorotC() {
        String ftCiChangLoad = "";
        ftCiChangLoad = readTempFile(Fly_morotC);
        return ftCiChangLoad;
    }

    public static String getMorotB() {
        String ftCiChangLoad = "";
        ftCiChangLoad = readTempFile(Fly_morotB);
        return ftCiChangLoad;
    }

    public static String getMorotA() {
        String ftCiChangLoad = "";
        ftCiChangLoad = readTempFile(Fly_morotA);
        return ftCiChangLoad;
    }

    /**
     * 获取云台状态
     *
     * @return
     */
    public static String getFTYuntaiStatus() {
        // Returns the gimbal status samples that getAllFlyYuntaiStatus splits.
        String ftYuntaiStatus = "";
        ftYuntaiStatus = readTempFile(Fly_yuntai_status);
        return ftYuntaiStatus;
    }

    /**
     * 传感状态
     *
     * @return
     */
    public static String getFTSensorStatus() {
        // Returns the sensor status samples that getAllFlySensorStatus splits.
        String ftSensorStatus = "";
        ftSensorStatus = readTempFile(Fly_sensor_status);
        return ftSensorStatus;
    }

    /**
     * 飞控状态
     *
     * @return
     */
    public static String getFTAirStatus() {
        // Returns the flight-control status samples that getAllFlyAirStatus splits.
        String ftAirStatus = "";
        ftAirStatus = readTempFile(Fly_air_status);
        return ftAirStatus;
    }

    /**
     * 飞行电池状态
     *
     * @return
     */
    public static String getFTBatteryStatus() {
        // Returns the battery status samples that getAllFlyBatteryStatus splits.
        String ftBatteryStatus = "";
        ftBatteryStatus = readTempFile(Fly_battery_status);
        return ftBatteryStatus;
    }

    /**
     * GPS星级状态
     *
     * @return
     */
    public static String getFTGPSStatus() {
        // Returns the GPS status samples that getAllFlyGPSStatus splits.
        String ftGPSStatus = "";
        ftGPSStatus = readTempFile(Fly_gpsStatus);
        return ftGPSStatus;
    }

    // 各项状态

    /**
     * 磁场Z轴
     *
     * @return
     */
    public static String getFTCiChangZ() {
        // The three magnetometer getters read one axis file each and return the text unparsed.
        String ftCiChangZ = "";
        ftCiChangZ = readTempFile(Fly_cichang_z);
        return ftCiChangZ;
    }

    /**
     * 磁场y轴
     *
     * @return
     */
    public static String getFTCiChangY() {
        String ftCiChangY = "";
        ftCiChangY = readTempFile(Fly_cichang_y);
        return ftCiChangY;
    }

    /**
     * 磁场x轴
     *
     * @return
     */
    public static String getFTCiChangX() {
        String ftCiChangX = "";
        ftCiChangX = readTempFile(Fly_cichang_x);
        return ftCiChangX;
    }

    /**
     * 偏航角
     *
     * @return
     */
    public static String getFTYaw() {
        // The attitude getters return the raw yaw, roll and pitch text that the matching
        // getAllFly* parsers split.
        String ftYaw = "";
        ftYaw = readTempFile(Fly_airYaw);
        return ftYaw;
    }

    /**
     * 翻滚角
     *
     * @return
     */
    public static String getFTRoll() {
        String ftRoll = "";
        ftRoll = readTempFile(Fly_airRoll);
        return ftRoll;
    }

    /**
     * 俯仰角
     *
     * @return
     */
    public static String getFTPitch() {
        String ftPitch = "";
        ftPitch = readTempFile(Fly_airPitch);
        return ftPitch;
    }


    // 获取速度，从缓存中
    public static String getSBSpeed() {

        // Returns the speed samples that getAllFlySpeed splits and shortens.
        return readTempFile(FLY_SPEED);
    }

    // 返回经纬度，从缓存中
    public static String getSBLatLat() {

        // Returns "lat,lng" pairs joined by ";", the input for getAllLatLng and its variants.
        return readTempFile(FLY_LATLNG);
    }

    // 返回摇杆经纬度，从缓存中
    public static String getSBJoystickLatLat() {

        // Returns joystick "lat,lng" pairs in the same form, the input for getJoystickAllLatLng.
        return readTempFile(FLY_JOYSTICK_LATLNG);
    }

    // 获取左摇杆姿态，从缓存中
    public static String getSBLeftXY() {

        // Returns "x,y" pairs joined by ";", the input for getAllLeftXY.
        return readTempFile(FLY_LEFT_XY);
    }

    // 获取右摇杆姿态，从缓存中
    public static String getSBRightXY() {

        // Returns "x,y" pairs joined by ";", the input for getAllRightXY.
        return readTempFile(FLY_RIGHT_XY);
    }

    // ++++++++++ SB ++++++++++

    // 记录最大高度值-- 参数即为当前数值
    public static void setMaxHeightValue(double hv) {

        // Created lazily because cancelAllSBNUll sets the list to null; every sample is kept, so
        // the list grows with each call until the next reset.
        if (maxHeightDouble == null) {
            maxHeightDouble = new ArrayList<Double>();
        }

        maxHeightDouble.add(hv);
    }

    // 获取当前最大高度
    public static double getMaxHeightValue() {
        double maxHV = 0;

        if (maxHeightDouble != null && maxHeightDouble.size() > 0) {

            try {
                // Collections.max scans every stored sample, e.g. [3.0, 7.5, 2.0] gives 7.5; with
                // no samples the method returns 0.
                maxHV = Collections.max(maxHeightDouble);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return maxHV;
    }

    // 设定起飞高度
    public static void setTakeoffAltitude(double ta) {

        // Only the first call after a reset stores the altitude; later calls are ignored until
        // cancelAllSBNUll clears isTakeoff, and mTakeoffAltitude keeps its old value until then.
        if (!isTakeoff) {

            mTakeoffAltitude = ta;
            isTakeoff = true;
        }
    }

    // 获取起飞高度
    public static double getTakeoffAltitude() {

        return mTakeoffAltitude;
    }

    // 记录最大速度值
    public static void setMaxSpeedValue(double mv) {
        // Same lazy creation as the height list; every sample is kept until the list is cleared.
        if (maxSpeedDouble == null) {
            maxSpeedDouble = new ArrayList<Double>();
        }

        maxSpeedDouble.add(mv);
    }

    // 获取当前最大最大速度值
    public static double getMaxSpeedValue() {
        double maxSV = 0;

        if (maxSpeedDouble != null && maxSpeedDouble.size() > 0) {

            // Returns the largest stored speed, or 0 when none were recorded; setMaxSpeedValue
            // takes a primitive, so the list holds no nulls.
            maxSV = Collections.max(maxSpeedDouble);
        }

        return maxSV;
    }

    // 清理所有的状态值
    public static void cancelAllSBNUll() {

        // 最大高度
        if (maxHeightDouble != null) {
            // The list is both emptied and set to null, so the next setMaxHeightValue starts a new
            // one; lastDis is left as it is here.
            maxHeightDouble.clear();
            maxHeightDouble = null;
        }
        // 最大速度
        maxSpeedDouble = null;
        // 起飞状态
        isTakeoff = false;

        oldLat = 0.0;
        oldLng = 0.0;
        distance = 0.0;

        // With isFirstComputing false, the next computingDistance call reseeds the previous point
        // instead of measuring from a stale one.
        isFirstComputing = false;

        // Removes every file under recordTempPath, descending into subfolders, but keeps the
        // directories themselves.
        deleteAllTempFile();
    }

    // ++++++++++ 播放 ++++++++++

    // ===== 俯仰角 =====
    public static List<String> getAllFlyPitch(String flyPitch) {

        // A null argument throws at length(); an empty one returns null and keeps the old list.
        // String.split drops trailing empty parts, so "1.5;2.0;" gives two entries, while
        // "1.5;null;2" returns null with the list holding only "1.5".
        if (flyPitch.length() > 0) {

            cancelAllFlyPitch();

            String[] heightSplit = flyPitch.split(";");

            for (String heightStr : heightSplit) {
                // The == check compares references; equals is what actually matches the text
                // "null".
                if (heightStr == "null" || heightStr.equals("null")) {
                    return null;
                }

                allFlyPitch.add(heightStr);
            }

            return allFlyPitch;
        }

        return null;
    }

    public static void cancelAllFlyPitch() {
        if (allFlyPitch != null && allFlyPitch.size() > 0) {
            allFlyPitch.clear();
        }
    }

    // ======== 翻滚角 ========
    public static List<String> getAllFlyRoll(String flyRoll) {
        // Same scheme as getAllFlyPitch, applied to roll samples.
        if (flyRoll.length() > 0) {

            cancelAllFlyRoll();

            String[] rollSplit = flyRoll.split(";");

            for (String rollStr : rollSplit) {

                if (rollStr == "null" || rollStr.equals("null")) {
                    return null;
                }

                allFlyRoll.add(rollStr);
            }

            return allFlyRoll;
        }

        return null;
    }

    public static void cancelAllFlyRoll() {

        if (allFlyRoll != null && allFlyRoll.size() > 0) {
            allFlyRoll.clear();
        }

    }


    // ======= 偏航角 ========
    public static List<String> getAllFlyYaw(String flyYaw) {

        // Same scheme as getAllFlyPitch, applied to yaw samples.
        if (flyYaw.length() > 0) {

            cancelAllFlyYaw();

            String[] yawSplit = flyYaw.split(";");

            for (String yawStr : yawSplit) {
                if (yawStr == "null" || yawStr.equals("null")) {
                    return null;
                }

                allFlyYaw.add(yawStr);
            }

            return allFlyYaw;
        }

        return null;
    }

    public static void cancelAllFlyYaw() {

        if (allFlyYaw != null && allFlyYaw.size() > 0) {
            allFlyYaw.clear();
        }
    }


    // ======= 磁场（X轴） ========
    public static List<String> getAllFlyCiCHangX(String flyCiChangX) {

        // Same scheme for the magnetometer X axis: the shared list is cleared, refilled and
        // returned, and null is returned on empty input or on a "null" entry.
        if (flyCiChangX.length() > 0) {

            cancelAllCiCHangX();

            String[] xSplit = flyCiChangX.split(";");

            for (String xStr : xSplit) {
                if (xStr == "null" || xStr.equals("null")) {
                    return null;
                }

                allFlyCiChangX.add(xStr);
            }

            return allFlyCiChangX;
        }

        return null;
    }

    public static void cancelAllCiCHangX() {

        if (allFlyCiChangX != null && allFlyCiChangX.size() > 0) {
            allFlyCiChangX.clear();
        }

    }

    // ======= 磁场（Y轴） ========
    public static List<String> getAllFlyCiCHangY(String flyCiChangY) {

        // Same scheme for the magnetometer Y axis.
        if (flyCiChangY.length() > 0) {

            cancelAllCiCHangY();

            String[] ySplit = flyCiChangY.split(";");

            for (String yStr : ySplit) {
                if (yStr == "null" || yStr.equals("null")) {
                    return null;
                }

                allFlyCiChangY.add(yStr);
            }

            return allFlyCiChangY;
        }

        return null;
    }

    public static void cancelAllCiCHangY() {
        if (allFlyCiChangY != null && allFlyCiChangY.size() > 0) {
            allFlyCiChangY.clear();
        }

    }

    // ======= 磁场（Z轴） ========
    public static List<String> getAllFlyCiCHangZ(String flyCiChangZ) {

        // Same scheme for the magnetometer Z axis.
        if (flyCiChangZ.length() > 0) {

            cancelAllCiCHangZ();

            String[] zSplit = flyCiChangZ.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlyCiChangZ.add(zStr);
            }

            return allFlyCiChangZ;
        }

        return null;
    }

    public static void cancelAllCiCHangZ() {
        if (allFlyCiChangZ != null && allFlyCiChangZ.size() > 0) {
            allFlyCiChangZ.clear();
        }

    }

    // ==== GPS 星级状态 ===
    public static List<String> getAllFlyGPSStatus(String flyCiChangZ) {

        // Same split-and-check scheme, filling allFlyGPSStatus from the GPS status text.
        if (flyCiChangZ.length() > 0) {

            cancelAllGPSStatus();

            String[] zSplit = flyCiChangZ.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlyGPSStatus.add(zStr);
            }

            return allFlyGPSStatus;
        }

        return null;
    }

    public static void cancelAllGPSStatus() {
        if (allFlyGPSStatus != null && allFlyGPSStatus.size() > 0) {
            allFlyGPSStatus.clear();
        }
    }

    // ==== 电池状态 ===
    public static List<String> getAllFlyBatteryStatus(String battery_state_data) {

        // Same scheme for battery status entries.
        if (battery_state_data.length() > 0) {

            cancelAllBatteryStatus();

            String[] zSplit = battery_state_data.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlyBatteryStatus.add(zStr);
            }

            return allFlyBatteryStatus;
        }

        return null;
    }

    public static void cancelAllBatteryStatus() {
        if (allFlyBatteryStatus != null && allFlyBatteryStatus.size() > 0) {
            allFlyBatteryStatus.clear();
        }
    }

    // ==== 飞控状态 ===
    public static List<String> getAllFlyAirStatus(String battery_state_data) {

        // Same scheme for flight-control status entries.
        if (battery_state_data.length() > 0) {

            cancelAllAirStatus();

            String[] zSplit = battery_state_data.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlyAirStatus.add(zStr);
            }

            return allFlyAirStatus;
        }

        return null;
    }

    public static void cancelAllAirStatus() {
        if (allFlyAirStatus != null && allFlyAirStatus.size() > 0) {
            allFlyAirStatus.clear();
        }
    }


    // ==== 传感器状态 ===
    public static List<String> getAllFlySensorStatus(String battery_state_data) {

        // Same scheme for sensor status entries.
        if (battery_state_data.length() > 0) {

            cancelAllSensorStatus();

            String[] zSplit = battery_state_data.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlySensorStatus.add(zStr);
            }

            return allFlySensorStatus;
        }

        return null;
    }

    public static void cancelAllSensorStatus() {
        if (allFlySensorStatus != null && allFlySensorStatus.size() > 0) {
            allFlySensorStatus.clear();
        }
    }

    // ==== 云台状态 ===
    public static List<String> getAllFlyYuntaiStatus(String battery_state_data) {

        // Same scheme for gimbal status entries.
        if (battery_state_data.length() > 0) {

            cancelAllYuntaiStatus();

            String[] zSplit = battery_state_data.split(";");

            for (String zStr : zSplit) {
                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }

                allFlyYuntaiStatus.add(zStr);
            }

            return allFlyYuntaiStatus;
        }

        return null;
    }

    public static void cancelAllYuntaiStatus() {
        if (allFlyYuntaiStatus != null && allFlyYuntaiStatus.size() > 0) {
            allFlyYuntaiStatus.clear();
        }
    }

    // ==== 磁场负载 ===
    public static List<String> getAllFlyCiChangLoad(String ftCiChangLoad) {

        // Same scheme for magnetometer load entries.
        if (ftCiChangLoad.length() > 0) {

            cancelAllCiChangLoad();

            String[] zSplit = ftCiChangLoad.split(";");

            for (String zStr : zSplit) {

                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }
                allFlyCiChangLoad.add(zStr);
            }

            return allFlyCiChangLoad;
        }

        return null;
    }

    public static void cancelAllCiChangLoad() {
        if (allFlyCiChangLoad != null && allFlyCiChangLoad.size() > 0) {
            allFlyCiChangLoad.clear();
        }
    }

    // ==== 电机状态A ===
    public static List<String> getAllFlyMorotA(String ftMorotA) {

        // The four motor parsers repeat the scheme, each with its own list, so parsing one motor
        // leaves the others untouched.
        if (ftMorotA.length() > 0) {

            cancelAllMorotA();

            String[] zSplit = ftMorotA.split(";");

            for (String zStr : zSplit) {

                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }
                allFlyMorotA.add(zStr);
            }

            return allFlyMorotA;
        }

        return null;
    }

    public static void cancelAllMorotA() {
        if (allFlyMorotA != null && allFlyMorotA.size() > 0) {
            allFlyMorotA.clear();
        }
    }

    // ==== 电机状态B ===
    public static List<String> getAllFlyMorotB(String ftMorotB) {

        if (ftMorotB.length() > 0) {

            cancelAllMorotB();

            String[] zSplit = ftMorotB.split(";");

            for (String zStr : zSplit) {

                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }
                allFlyMorotB.add(zStr);
            }

            return allFlyMorotB;
        }

        return null;
    }

    public static void cancelAllMorotB() {
        if (allFlyMorotB != null && allFlyMorotB.size() > 0) {
            allFlyMorotB.clear();
        }
    }

    // ==== 电机状态C ===
    public static List<String> getAllFlyMorotC(String ftMorotC) {

        if (ftMorotC.length() > 0) {

            cancelAllMorotC();

            String[] zSplit = ftMorotC.split(";");

            for (String zStr : zSplit) {

                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }
                allFlyMorotC.add(zStr);
            }

            return allFlyMorotC;
        }

        return null;
    }

    public static void cancelAllMorotC() {
        if (allFlyMorotC != null && allFlyMorotC.size() > 0) {
            allFlyMorotC.clear();
        }
    }

    // ==== 电机状态D ===
    public static List<String> getAllFlyMorotD(String ftMorotD) {

        if (ftMorotD.length() > 0) {

            cancelAllMorotD();

            String[] zSplit = ftMorotD.split(";");

            for (String zStr : zSplit) {

                if (zStr == "null" || zStr.equals("null")) {
                    return null;
                }
                allFlyMorotD.add(zStr);
            }

            return allFlyMorotD;
        }

        return null;
    }

    public static void cancelAllMorotD() {
        if (allFlyMorotD != null && allFlyMorotD.size() > 0) {
            allFlyMorotD.clear();
        }
    }


    // ====== 经纬度 ======
    public static List<LatLng> getAllLatLng(String latlngStr) {
        // Unlike the string parsers, this list is cleared even when the input is empty, and the
        // method then returns null.
        allLatLngList.clear();
        if (latlngStr.length() > 0) {

            cancelAllLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                // Each entry is split at its first comma; an entry without a comma makes indexOf
                // return -1 and substring throw StringIndexOutOfBoundsException. Example:
                // "22.5,113.9;22.6,114.0" gives two points.
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                // An entry such as ",114.0" has an empty latitude and is skipped; text that is not
                // a number throws NumberFormatException from Double.valueOf.
                if (!lat.isEmpty() && !lng.isEmpty()) {
                    LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));

                    allLatLngList.add(latLng);
                }

            }
            LogX.e("allLatLngList:" + allLatLngList.size());
            return allLatLngList;
        }

        return null;
    }

    public static LatLng getAllLatLng4File(String latlngStr) {
        // Parses a single "lat,lng" pair with no ";". ",5" yields an empty latitude and returns
        // null, while "5," splits to one part and throws ArrayIndexOutOfBoundsException.
        String lat = latlngStr.split(",")[0];
        String lng = latlngStr.split(",")[1];

        if (!lat.isEmpty() && !lng.isEmpty()) {
            LatLng latLng = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            return latLng;
        }

        return null;
    }

    public static List<LatLng> getGoogleAllLatLng(String latlngStr) {
        allGoogleLatLngList.clear();
        LogX.e("latlngStr:" + latlngStr);
        if (latlngStr.length() > 0) {

            cancelAllLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                if (!lat.isEmpty() && !lng.isEmpty()) {
                    // Both coordinates are rounded half-up to seven decimals, e.g. 22.123456789
                    // becomes 22.1234568.
                    LatLng latLng = new LatLng(retainDecimalDouble(Double.valueOf(lat), 7),
                            retainDecimalDouble(Double.valueOf(lng), 7));

                    LogX.e("latitude:" + latLng.latitude + " ,longitude:" + latLng.longitude);

                    allGoogleLatLngList.add(latLng);
                }

            }

            return allGoogleLatLngList;
        }

        return null;
    }

    public static LatLng getGoogleAllLatLng4File(String latlngStr) {
        String lat = latlngStr.split(",")[0];
        String lng = latlngStr.split(",")[1];

        if (!lat.isEmpty() && !lng.isEmpty()) {
            // Single-pair form of getGoogleAllLatLng with the same seven-decimal rounding and the
            // same exceptions as getAllLatLng4File.
            LatLng latLng = new LatLng(retainDecimalDouble(Double.valueOf(lat), 7),
                    retainDecimalDouble(Double.valueOf(lng), 7));

            LogX.e("latitude:" + latLng.latitude + " ,longitude:" + latLng.longitude);

            return latLng;
        }

        return null;
    }

    public static List<LatLng> getAllLatLng_diff(String latlngStr, double home_latitude_diff, double home_longitude_diff) {
        allLatLngList.clear();
        if (latlngStr.length() > 0) {

            cancelAllLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                if (!lat.isEmpty() && !lng.isEmpty()) {
                    // Each parsed coordinate is passed to Utils.sub together with its home offset
                    // before the point is stored; otherwise parsing matches getAllLatLng.
                    LatLng latLng = new LatLng(Utils.sub(Double.valueOf(lat), home_latitude_diff), Utils.sub(Double.valueOf(lng), home_longitude_diff));

                    allLatLngList.add(latLng);
                }

            }
            LogX.e("allLatLngList:" + allLatLngList.size());
            return allLatLngList;
        }

        return null;
    }

    public static LatLng getAllLatLng_diff4File(String latlngStr, double home_latitude_diff, double home_longitude_diff) {
        String lat = latlngStr.split(",")[0];
        String lng = latlngStr.split(",")[1];

        if (!lat.isEmpty() && !lng.isEmpty()) {
            // Single-pair form of getAllLatLng_diff; the offsets go through Utils.sub unrounded.
            LatLng latLng = new LatLng(Utils.sub(Double.valueOf(lat), home_latitude_diff), Utils.sub(Double.valueOf(lng), home_longitude_diff));
            return latLng;
        }

        return null;
    }

    public static List<LatLng> getGoogleAllLatLng_diff(String latlngStr, double home_latitude_diff, double home_longitude_diff) {
        allGoogleLatLngList.clear();
        LogX.e("latlngStr:" + latlngStr);
        if (latlngStr.length() > 0) {

            cancelAllLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                if (!lat.isEmpty() && !lng.isEmpty()) {
                    // Rounding to seven decimals happens first, and Utils.sub with the offset is
                    // applied to the rounded value.
                    LatLng latLng = new LatLng(Utils.sub(retainDecimalDouble(Double.valueOf(lat), 7), home_latitude_diff),
                            Utils.sub(retainDecimalDouble(Double.valueOf(lng), 7), home_longitude_diff));

                    LogX.e("latitude:" + latLng.latitude + " ,longitude:" + latLng.longitude);

                    allGoogleLatLngList.add(latLng);
                }

            }

            return allGoogleLatLngList;
        }

        return null;
    }


    public static LatLng getGoogleAllLatLng_diff4File(String latlngStr, double home_latitude_diff, double home_longitude_diff) {
        String lat = latlngStr.split(",")[0];
        String lng = latlngStr.split(",")[1];

        if (!lat.isEmpty() && !lng.isEmpty()) {
            // Single-pair form of getGoogleAllLatLng_diff: round first, then Utils.sub with the
            // offset.
            LatLng latLng = new LatLng(Utils.sub(retainDecimalDouble(Double.valueOf(lat), 7), home_latitude_diff),
                    Utils.sub(retainDecimalDouble(Double.valueOf(lng), 7), home_longitude_diff));

            LogX.e("latitude:" + latLng.latitude + " ,longitude:" + latLng.longitude);

            return latLng;
        }

        return null;
    }

    // latlng results
    public static void cancelAllLatLngList() {
        // The null test never fires for these lists, since they are initialised at declaration and
        // never reassigned.
        if (allLatLngList != null && allLatLngList.size() > 0) {
            allLatLngList.clear();
        }
    }

    // joystick latlng results
    public static void cancelAllJoystickLatLngList() {
        if (allJoystickLatLngList != null && allJoystickLatLngList.size() > 0) {
            allJoystickLatLngList.clear();
        }
    }

    // latlng results
    public static void cancelGoogleAllLatLngList() {
        if (allGoogleLatLngList != null && allGoogleLatLngList.size() > 0) {
            allGoogleLatLngList.clear();
        }
    }

    // joystick latlng results
    public static void cancelGoogleAllJoystickLatLngList() {
        if (allGoogleJoystickLatLngList != null && allGoogleJoystickLatLngList.size() > 0) {
            allGoogleJoystickLatLngList.clear();
        }
    }


    // ====== 摇杆经纬度 ======
    public static List<LatLng> getJoystickAllLatLng(String latlngStr) {
        allJoystickLatLngList.clear();
        if (latlngStr.length() > 0) {

            cancelAllJoystickLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                if (!lat.isEmpty() && !lng.isEmpty()) {
                    // Joystick points are rounded to seven decimals like the Google variant;
                    // entries with an empty side are skipped.
                    LatLng latLng = new LatLng(retainDecimalDouble(Double.valueOf(lat), 7),
                            retainDecimalDouble(Double.valueOf(lng), 7));
                    allJoystickLatLngList.add(latLng);
                }

            }

            return allJoystickLatLngList;
        }

        return null;
    }

    // google earth 摇杆经纬度点
    public static List<LatLng> getGoogleJoystickAllLatLng(String latlngStr) {
        allGoogleJoystickLatLngList.clear();
        if (latlngStr.length() > 0) {

            cancelGoogleAllJoystickLatLngList();

            String[] latlngSplit = latlngStr.split(";");

            for (String str : latlngSplit) {
                String lat = str.substring(0, str.indexOf(","));

                String lng = str.substring(str.indexOf(",") + 1, str.length());

                if (!lat.isEmpty() && !lng.isEmpty()) {
                    // A latitude text of 11 or more characters makes both texts be cut to their
                    // first ten characters with no rounding, e.g. "22.12345678" becomes
                    // "22.1234567"; a longitude shorter than ten characters then throws
                    // StringIndexOutOfBoundsException. Shorter latitudes take the rounding path
                    // instead.
                    if (lat.length() >= 11) {
                        LatLng latLng = new LatLng(Double.valueOf(lat.substring(0, 10)),
                                Double.valueOf(lng.substring(0, 10)));

                        allGoogleJoystickLatLngList.add(latLng);
                    } else {
                        LatLng latLng = new LatLng(retainDecimalDouble(Double.valueOf(lat), 7),
                                retainDecimalDouble(Double.valueOf(lng), 7));

                        allGoogleJoystickLatLngList.add(latLng);
                    }

                }

            }

            return allGoogleJoystickLatLngList;
        }

        return null;
    }

    // ======= 高度 ========
    public static List<String> getAllFlyHeight(String heightStr) {
        // Heights are kept as raw text with no "null" check, unlike the attitude and status
        // parsers.
        if (heightStr.length() > 0) {

            cancelAllHtightList();

            String[] heightSplit = heightStr.split(";");

            for (String disStr : heightSplit) {
                allHeightList.add(disStr);
            }

            return allHeightList;
        }

        return null;
    }

    public static void cancelAllHtightList() {
        if (allHeightList != null && allHeightList.size() > 0) {
            allHeightList.clear();
        }
    }

    // ======= 距离 ========
    public static List<String> getAllFlyDis(String disStr) {
        // Distance entries are stored unchanged; empty input returns null and keeps the previous
        // list.
        if (disStr.length() > 0) {

            cancelAllDisList();

            String[] disSplit = disStr.split(";");

            for (String str : disSplit) {
                allDisList.add(str);
            }

            return allDisList;
        }

        return null;
    }


    // 飞行轨迹
    public static List<String> getAllFlyLineDis(String linedisStr) {
        // Each entry is a running total written through computingDistance in initAllData.
        if (linedisStr.length() > 0) {

            cancelAllLineDisList();

            String[] linedisSplit = linedisStr.split(";");

            for (String str : linedisSplit) {
                allDisLineList.add(str);
            }

            return allDisLineList;
        }

        return null;
    }

    public static void cancelAllDisList() {
        if (allDisList != null && allDisList.size() > 0) {
            allDisList.clear();
        }
    }

    public static void cancelAllLineDisList() {
        if (allDisLineList != null && allDisLineList.size() > 0) {
            allDisLineList.clear();
        }
    }

    // ======= 速度 ========
    public static List<String> getAllFlySpeed(String speedStr) {
        if (speedStr.length() > 0) {

            cancelAllSpeedList();

            String[] speedSplit = speedStr.split(";");

            for (String disStr : speedSplit) {
                // Entries longer than three characters are cut to their first four, e.g. "12.3456"
                // becomes "12.3" and "123.45" becomes "123."; this truncates the text and does not
                // round.
                if (disStr.length() > 3) {
                    allSpeedList.add(disStr.substring(0, 4));
                } else {
                    allSpeedList.add(disStr);
                }
            }

            return allSpeedList;
        }

        return null;
    }

    //======= 旋转角度 ======
    public static List<String> getFlyRotate(String disStr) {
        if (disStr.length() > 0) {

            // Rotation entries are kept as raw text, one per sample.
            cancelFlyRotateList();

            String[] FlyRotate = disStr.split(";");

            for (String Str : FlyRotate) {
                allFlyRotateList.add(Str);
            }

            return allFlyRotateList;
        }

        return null;
    }

    public static void cancelAllSpeedList() {
        if (allSpeedList != null && allSpeedList.size() > 0) {
            allSpeedList.clear();
        }
    }

    public static void cancelFlyRotateList() {
        if (allFlyRotateList != null && allFlyRotateList.size() > 0) {
            allFlyRotateList.clear();
        }
    }

    // ======== 左摇杆姿态 ========
    public static List<LeftXYValue> getAllLeftXY(String flyLeftXY) {
        // A new list is built on every call instead of a shared static one, and empty input gives
        // an empty list, not null.
        List<LeftXYValue> leftXY = new ArrayList<LeftXYValue>();

        if (flyLeftXY.length() > 0) {
            String[] xySplit = flyLeftXY.split(";");

            for (String str : xySplit) {
                // Each "x,y" entry is split at its first comma; an entry without a comma throws
                // StringIndexOutOfBoundsException.
                String leftX = str.substring(0, str.indexOf(","));

                String leftY = str.substring(str.indexOf(",") + 1, str.length());

                LeftXYValue lxv = new LeftXYValue();
                lxv.setLeftX(leftX);
                lxv.setLeftY(leftY);

                leftXY.add(lxv);
            }
        }

        return leftXY;
    }


    // ======== 左摇杆姿态 ========
    public static List<LeftXYValue> getAllLeftXY4File(String flyLeftXY) {
        // Produces the same result as getAllLeftXY for the same input.
        List<LeftXYValue> leftXY = new ArrayList<LeftXYValue>();

        if (flyLeftXY.length() > 0) {
            String[] xySplit = flyLeftXY.split(";");

            for (String str : xySplit) {
                String leftX = str.substring(0, str.indexOf(","));

                String leftY = str.substring(str.indexOf(",") + 1, str.length());

                LeftXYValue lxv = new LeftXYValue();
                lxv.setLeftX(leftX);
                lxv.setLeftY(leftY);

                leftXY.add(lxv);
            }
        }

        return leftXY;
    }

    // ======== 右摇杆姿态 ========
    public static List<RightXYValue> getAllRightXY(String flyRightXY) {
        // Same construction as getAllLeftXY, producing RightXYValue objects in a new list on each
        // call.
        List<RightXYValue> rightXY = new ArrayList<RightXYValue>();

        if (flyRightXY.length() > 0) {
            String[] xySplit = flyRightXY.split(";");

            for (String str : xySplit) {
                String rightX = str.substring(0, str.indexOf(","));

                String rightY = str.substring(str.indexOf(",") + 1, str.length());

                RightXYValue rxv = new RightXYValue();
                rxv.setRightX(rightX);
                rxv.setRightY(rightY);

                rightXY.add(rxv);
            }
        }

        return rightXY;
    }

    // ======== 右摇杆姿态 ========
    public static List<RightXYValue> getAllRightXY4File(String flyRightXY) {
        // Produces the same result as getAllRightXY for the same input.
        List<RightXYValue> rightXY = new ArrayList<RightXYValue>();

        if (flyRightXY.length() > 0) {
            String[] xySplit = flyRightXY.split(";");

            for (String str : xySplit) {
                String rightX = str.substring(0, str.indexOf(","));

                String rightY = str.substring(str.indexOf(",") + 1, str.length());

                RightXYValue rxv = new RightXYValue();
                rxv.setRightX(rightX);
                rxv.setRightY(rightY);

                rightXY.add(rxv);
            }
        }

        return rightXY;
    }

    // ====== 电池 =====
    public static List<String> getAllFlyBattery(String batteryStr) {
        // Battery entries are stored as raw text; empty input returns null and leaves the shared
        // list as it was.
        if (batteryStr.length() > 0) {

            cancelAllBatteryList();

            String[] batterySplit = batteryStr.split(";");

            for (String disStr : batterySplit) {
                allBatteryList.add(disStr);
            }

            return allBatteryList;
        }

        return null;
    }

    public static void cancelAllBatteryList() {
        if (allBatteryList != null && allBatteryList.size() > 0) {
            allBatteryList.clear();
        }
    }

    // ===== 信号 =====
    public static List<String> getAllFlyWifi(String wifiStr) {
        // Signal entries are stored as raw text in the shared list.
        if (wifiStr.length() > 0) {

            cancelAllWifiList();

            String[] wifiSplit = wifiStr.split(";");

            for (String disStr : wifiSplit) {
                allWifiSignalList.add(disStr);
            }

            return allWifiSignalList;
        }

        return null;
    }

    public static void cancelAllWifiList() {
        if (allWifiSignalList != null && allWifiSignalList.size() > 0) {
            allWifiSignalList.clear();

        }
    }

    // ===== GPS号 =====
    public static List<String> getAllFlyGps(String GpsStr) {

        // GPS-number entries are stored as raw text in the shared list.
        if (GpsStr.length() > 0) {

            cancelAllGPSList();

            String[] gpsSplit = GpsStr.split(";");

            for (String disStr : gpsSplit) {
                allGpsNumberList.add(disStr);
            }
            return allGpsNumberList;
        }

        return null;
    }


    public static LatLng getStartEndLatLng(String flyLatlng) {

        // TextUtils.isEmpty covers both null and "", each of which returns null; otherwise the
        // whole string must be one "lat,lng" pair, and a missing comma throws.
        if (!TextUtils.isEmpty(flyLatlng)) {

            String lat = flyLatlng.substring(0, flyLatlng.indexOf(","));

            String lng = flyLatlng.substring(flyLatlng.indexOf(",") + 1, flyLatlng.length());

            double dlat = Double.valueOf(lat);

            double dlng = Double.valueOf(lng);

            return new LatLng(dlat, dlng);
        }

        return null;
    }

    public static LatLng getStartEndN0LatLng(List<RecordItem> flightRecordPack) {
        LatLng startLatLng = null;
        for (int i = 0; i < flightRecordPack.size(); i++) {
            // Points with zero latitude or zero longitude count as having no fix and are skipped,
            // so ["0.0,0.0", "22.5,113.9"] yields 22.5,113.9. With no valid point the last parsed
            // value is returned, or null for an empty list.
            startLatLng = getStartEndLatLng(flightRecordPack.get(i).getPlaneLAL());
            if (startLatLng != null && startLatLng.latitude != 0 && startLatLng.longitude != 0)
                return startLatLng;
        }
        return startLatLng;
    }

    // google earth
    public static LatLng getGoogleStartEndLatLng(String flyLatlng) {

        // Parses the pair in the same way as getStartEndLatLng, without rounding.
        if (!TextUtils.isEmpty(flyLatlng)) {

            String lat = flyLatlng.substring(0, flyLatlng.indexOf(","));

            String lng = flyLatlng.substring(flyLatlng.indexOf(",") + 1, flyLatlng.length());

            double dlat = Double.valueOf(lat);

            double dlng = Double.valueOf(lng);

            return new LatLng(dlat, dlng);
        }

        return null;
    }


    // google earth 获取起始点
    public static LatLng getGoogleStartEndN0LatLng(List<RecordItem> flightRecordPack) {
        LatLng startLatLng = null;
        for (int i = 0; i < flightRecordPack.size(); i++) {
            // Same first-valid-point search as getStartEndN0LatLng.
            startLatLng = getGoogleStartEndLatLng(flightRecordPack.get(i).getPlaneLAL());
            if (startLatLng != null && startLatLng.latitude != 0 && startLatLng.longitude != 0)
                return startLatLng;
        }
        return startLatLng;
    }

    public static void cancelAllGPSList() {
        if (allGpsNumberList != null && allGpsNumberList.size() > 0) {
            allGpsNumberList.clear();
        }
    }


    // 保留指定位数的小数
    public static double retainDecimalDouble(double doubleData, int decimal) {
        // new BigDecimal(double) keeps the exact binary value before rounding half-up, so 2.675
        // (stored slightly below) rounds to 2.67 at two places, while 0.125 rounds to 0.13.
        BigDecimal b = new BigDecimal(doubleData);
        return b.setScale(decimal, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 累加轨迹中相邻两点的距离
    public static double getFlyLinDistance(List<LatLng> latlnglist) {
        double flyLinDis = 0.0;
        // A null or empty list gives 0.0; a single point also gives 0.0, because the loop runs
        // size minus one times.
        if (latlnglist == null || latlnglist.size() == 0) {
            return flyLinDis;
        }

        for (int i = 0; i < latlnglist.size() - 1; i++) {

            LatLng startLatLng = latlnglist.get(i);
            LatLng endLatLng = latlnglist.get(i + 1);

            LatLng start = new LatLng(startLatLng.latitude, startLatLng.longitude);
            LatLng end = new LatLng(endLatLng.latitude, endLatLng.longitude);

            // Each step adds the Constants.getDistance result for one pair of neighbours, summed
            // through addDouble; the unit is whatever that method returns.
            double disMap = Constants.getDistance(
                    start.latitude, start.longitude,
                    end.latitude, end.longitude);

            flyLinDis = RecordUtil.addDouble(flyLinDis, disMap);
        }
        return flyLinDis;
    }

    // 递增计算距离
    public static double computingDistance(String distanceState, double oldLat2, double oldLng2, String isGeHuiCalculate) {
        // Null or empty state counts as "1"; state "0" only reads lastDis and changes nothing.
        if (TextUtils.isEmpty(distanceState)) {
            distanceState = "1";
        }
        if (distanceState.equals("0")) {
            return lastDis;
        }
        double result = 0.0;
        // The first call after a reset sets the previous point to the current one, so the first
        // step adds nothing.
        if (!isFirstComputing) {
            distance = 0.0;
            oldLat = oldLat2;
            oldLng = oldLng2;
            isFirstComputing = true;
        }
        // A fix with a zero latitude or longitude is skipped and 0.0 is returned, not the running
        // total, and the previous point is left in place.
        if (oldLat2 != 0 && oldLng2 != 0) {

            LatLng old = new LatLng(oldLat, oldLng);
            LatLng now = new LatLng(oldLat2, oldLng2);

            double jd_dis = Constants.getDistance(old.latitude, old.longitude, now.latitude, now.longitude);

            // A single step above 10000 is discarded as a jump. Otherwise the step is scaled by
            // 1.2: a 100 step adds 120, so a total of 500 becomes 620.
            if (jd_dis > 10000) {
                jd_dis = 0;
            }
            // 实时转播修正系数
            jd_dis = jd_dis * 1.2;
            distance = RecordUtil.addDouble(distance, jd_dis);
            oldLat = oldLat2;
            oldLng = oldLng2;

            // lastDis is updated so that later state-"0" calls, such as the one in initAllData,
            // record this total.
            lastDis = distance;
            result = distance;
        }

        return result;
    }

    public static String getFlyLineAllDis() {
        // Math.round rounds half up to a long, e.g. 1234.5 becomes "1235".
        return String.valueOf(Math.round(distance));
    }

    public static String getDuration(long minute, long second) {

        // The difference second minus minute is divided by 1000 and doubled: minute 1000 and
        // second 4500 give 3.5, then "7.0".
        float result = (second - minute) / 1000f;

        result = result * 2;

        return String.valueOf(result);
    }

    public static String getTime(long minute, long second) {

        // Same difference without doubling: 1000 and 4500 give "3.5".
        float result = (second - minute) / 1000f;
        return String.valueOf(result);
    }

    public static String getAverage(float dis, long minute, long second) {

        // The divisor is the raw difference with no division by 1000: dis 100 over a difference of
        // 50 gives "2.0", and a zero difference gives "Infinity" or "NaN".
        float result = dis / (second - minute);

        return String.valueOf(result);
    }

    public static String formatSecond(int second) {

        // Zero or negative input returns "00:00"; otherwise 125 gives min 2 and ss 5, which become
        // "02:05".
        if (second <= 0) {
            return "00:00";
        }

        Integer hour = second / (60 * 60);

        Integer min = second / 60 - hour * 60;

        Integer ss = second - min * 60 - hour * 60 * 60;

        String sb = "";
        if (hour > 0) {

            sb = unitFormat(min) + ":" + unitFormat(ss);

        } else if (min > 0) {

            sb = unitFormat(min) + ":" + unitFormat(ss);

        } else {

            sb = unitFormat(min) + ":" + unitFormat(ss);

        }

        return sb;
    }

    /**
     * 00:00:00
     *
     * @param second
     * @return
     */
    public static String formatHSecond(int second) {

        // Example: 3725 gives hour 1, min 2, ss 5, so "01:02:05"; 360000 gives "100:00:00",
        // because unitFormat pads single digits only.
        if (second <= 0) {
            return "00:00:00";
        }

        Integer hour = second / (60 * 60);

        Integer min = second / 60 - hour * 60;

        Integer ss = second - min * 60 - hour * 60 * 60;

        String sb = "";
        if (hour > 0) {
            sb = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(ss);
        } else if (min > 0) {
            sb = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(ss);
        } else {
            sb = unitFormat(hour) + ":" + unitFormat(min) + ":" + unitFormat(ss);
        }

        return sb;
    }


    private static String unitFormat(int i) {
        String retStr;
        // Only 0 through 9 are padded, so 7 becomes "07", while 42 and negative values are left as
        // they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    // 保留多少位小数
    public static double retainDouble(double data, int point) {
        // Same exact-binary half-up rounding as retainDecimalDouble.
        BigDecimal bd = new BigDecimal(data);
        return bd.setScale(point, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int secondsToMin(int second) {

        int minute;

        // Returns the minutes left after whole hours are removed: 3725 gives hour 1, sec 125, and
        // then 2.
        int hour = second / 3600;

        int sec = second - hour * 3600;

        minute = sec / 60;

        return minute;
    }

    public static String formattime(long s) {

        // The input is in milliseconds and minutes are not capped at 60: 125000 gives "02:05", and
        // 3725000 gives "62:05".
        String min = s / (60 * 1000) + "";

        String sec = (s % (60 * 1000)) / 1000 + "";

        if (min.length() < 2) {
            min = "0" + min;
        }

        if (sec.length() < 2) {
            sec = "0" + sec;
        }

        return min + ":" + sec;
    }

    public static Double addDouble(Double d1, Double d2) {

        // Going through toString keeps the shortest decimal form, so 0.1 + 0.2 gives 0.3, not
        // 0.30000000000000004; a null argument throws NullPointerException.
        BigDecimal bd1 = new BigDecimal(d1.toString());

        BigDecimal bd2 = new BigDecimal(d2.toString());

        return new Double(bd1.add(bd2).doubleValue());
    }

    public static String getcueDate(long time) {
        // Formats in the device's default time zone, using the same pattern that strToDate parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    /**
     * 将double型数据转化成String型
     *
     * @param data
     * @return
     */
    public static String doubleToString(double data) {

        return String.valueOf(data);
    }

    /**
     * 将int型数据转化成String型
     *
     * @param data
     * @return
     */
    public static String intToString(int data) {

        return String.valueOf(data);
    }

    /**
     * 将String型有规则的数据字符串  转化成  以一定单位分隔的 String 类型
     *
     * @param data
     * @return
     */
    public static String getString(String data) {

        // Groups thousands and keeps no decimals, rounding half-even: "1234567.8" gives
        // "1,234,568". The separator follows the default locale, and non-numeric text throws
        // NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("###,###");

        return decimalFormat.format(Double.parseDouble(data));
    }

    public static String getCurrentCity(Context activity, double latitude, double longitude) {
        LogX.e("startLatLng:" + latitude + "     ,endLatLng:" + longitude);
        // getFromLocation is synchronous and asks for at most one result; on IOException the list
        // stays null and the method returns null.
        Geocoder geocoder = new Geocoder(activity);
        List<Address> list = null;
        String latLongString = null;

        try {
            list = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
            LogX.e("====IOException===");
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Address address = list.get(i);
                latLongString = address.getLocality();
                String currentCountry = address.getCountryCode();
                LogX.e("====getCountryCode===>" + currentCountry + "    ,latLongString:" + latLongString);
                // For each result, the lowercased country code is saved under "CURRENTCOUNTRY"
                // with the "v2_explore_flag_" prefix, e.g. "US" becomes "v2_explore_flag_us"; the
                // returned locality may itself be null.
                if (currentCountry != null && !TextUtils.isEmpty(currentCountry)) {
                    // 国家类
                    String countryClass = "v2_explore_flag_" + currentCountry.toLowerCase();

                    PreferencesUtils.getInstance().putString("CURRENTCOUNTRY", countryClass);
                }

            }
        }

        return latLongString;


    }

    public static File saveTempFile(String filePath, String content, String fileName) {

        File file = null;

        try {

            File temp = new File(filePath);

            // mkdirs creates the final directory together with any missing parents before the
            // write that follows.
            if (!temp.exists()) {
                temp.mkdirs();
            }

            file = new File(temp, fileName);

            if (!file.exists()) {
                file.createNewFile();
            }


            // Append mode adds content to the end of the file. All failures are printed and
            // swallowed; the File is returned even when the write failed, and null only if
            // building the path threw.
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bw = new BufferedWriter(fileWriter);
            try {
                bw.write(content);//写入内存
                bw.flush();//写入磁盘
            } finally {
                bw.close();//关闭流
            }

        } catch (Exception E) {

            E.printStackTrace();
        }

        return file;
    }

    public static File saveTempFile2(String filePath, String content, String fileName) {

        File file = null;

        try {

            File temp = new File(filePath);

            if (!temp.exists()) {
                temp.mkdir();
            }

            file = new File(temp, fileName);

            if (!file.exists()) {
                file.createNewFile();
            }

            // Same as saveTempFile except that false truncates the file, so content replaces what
            // was there.
            FileWriter fileWriter = new FileWriter(file, false);
            BufferedWriter bw = new BufferedWriter(fileWriter);
            bw.write(content);//写入内存
            bw.flush();//写入磁盘
            bw.close();//关闭流

        } catch (Exception E) {

            E.printStackTrace();
        }

        return file;
    }

    public static String readTempFile(String fileName) {
        String res = "";
        try {
            // Always reads from recordTempPath whatever path the writer used; a missing file
            // raises FileNotFoundException, an IOException, and the method returns "".
            FileReader fileReader = new FileReader(recordTempPath + fileName);
            BufferedReader reader = new BufferedReader(fileReader);
            String line = reader.readLine();
            StringBuilder sb = new StringBuilder();
            while (line != null) {
                // Lines are joined without newline characters, so multi-line content runs
                // together.
                sb.append(line);
                line = reader.readLine();
            }
            reader.close();
            if (sb.toString().length() > 0) {
                // Removes the last character, which for files written by initAllData is the
                // trailing ";".
                res = sb.deleteCharAt(sb.length() - 1).toString();
            }

        } catch (IOException e) {
            e.printStackTrace();
            LogX.e("readString: " + "IOException");
        }

        return res;
    }

    private static void deleteAllFiles(File root) {
        // listFiles returns null when root is missing or is not a directory, so nothing happens;
        // directories are descended into but kept, and only files are deleted.
        File files[] = root.listFiles();
        if (files != null)
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                } else {
                    if (f.exists()) {
                        try {
                            f.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    }

    private static void deleteAllTempFile() {
        File file = new File(RecordUtil.recordTempPath);
        deleteAllFiles(file);
    }

    public static void deleteRecordFile(String recordPath) {
        // Deletes one file, or a directory only if it is empty; a path that does not exist is
        // ignored.
        File file = new File(recordPath);
        if (file.exists()) {
            try {
                file.delete();
                LogX.e("删除成功");
            } catch (Exception e) {
                e.printStackTrace();
                LogX.e("删除失败");
            }
        }
    }

    /**
     * Same seven-decimal rounding as retainDecimalDouble(data, 7), available only through an
     * instance.
     */
    public double sevenDouble(double data) {
        BigDecimal bd = new BigDecimal(data);
        return bd.setScale(7, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public boolean repeatedClick(long wcjg) {
        long curClickTime = System.currentTimeMillis();
        // Returns true when less than wcjg milliseconds have passed since the last accepted click;
        // a rejected click leaves the time unchanged, so with 500, clicks at t, t+300 and t+600
        // give false, true, false.
        if ((curClickTime - lastClickTime) < wcjg) {
            // 两次点击间隔小于 wcjg, 忽略该次点击
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

    public static String getStringDate() {
        Date currentTime = new Date(System.currentTimeMillis());
        // Gives the date with hyphens, a space, then hours, minutes and seconds as six digits with
        // no separators.
        SimpleDateFormat ff = new SimpleDateFormat("yyyy-MM-dd HHmmss");
        return ff.format(currentTime);
    }

    public static Date strToDate(String dateStr) {
        Date date = null;
        // Uses the same pattern that getcueDate produces; any exception is printed and the method
        // returns whatever date holds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        try {

            date = new Date(formatter.parse(dateStr).getTime());

        } catch (Exception e) {

            e.printStackTrace();
        }

        return date;
    }

    public static List<String> getAllMotorStatus(String battery_state_data) {

        List<String> data = new ArrayList<>();

        // Entries are kept as they are, with no "null" check, in a new list on each call; empty
        // input returns null.
        if (battery_state_data.length() > 0) {

            String[] zSplit = battery_state_data.split(";");

            for (String zStr : zSplit) {
                data.add(zStr);
            }

            return data;
        }

        return null;
    }

    public static void appendData(String fileName, String content) {
        //参数true代表不覆盖原文件的内容
        FileWriter writer = null;
        try {
            // fileName is a full path, not a name under recordTempPath, and content is appended
            // with no separator added.
            writer = new FileWriter(fileName, true);
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
