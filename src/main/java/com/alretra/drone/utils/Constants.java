/*
 * App-wide constants: preference keys (each key's value is its own name), intent extra keys,
 * folders under the app's files area, picture sizes of the detection pipeline, and a few
 * process-wide flags that screens set while the app runs.
 */
package com.alretra.drone.utils;

import android.os.Environment;

import com.alretra.drone.utils.preference.PreferencesUtils;

import java.util.Locale;

public class Constants {

    /**
     * 应用数据根目录（与拍照录像数据同一目录）
     */
    public static final String APP_FILES_PATH = Environment.getExternalStorageDirectory().getPath()
            + "/Android/data/com.exo.flyblackhawk/files/flyblackhawk/data/flyblackhawk/";

    // ---------- 偏好设置的key ----------
    public static final String SYS_LANGUAGE = "SYS_LANGUAGE";
    /**
     * Like every preference key in this block, each value is the same text as its constant's name.
     * Changing a value makes data already saved under the old text unreadable through the new key.
     */
    public static final String SCREEN_WIDTH = "SCREEN_WIDTH";
    public static final String SCREEN_HEIGHT = "SCREEN_HEIGHT";
    public static final String SCREEN_REAL_WIDTH = "SCREEN_REAL_WIDTH";
    public static final String SCREEN_REAL_HEIGHT = "SCREEN_REAL_HEIGHT";
    public static final String DOWNLOAD_FILE_UPDATE = "DOWNLOAD_FILE_UPDATE";
    public static final String ALRETRA_TEST_GPS_IS_USCCESS = "ALRETRA_TEST_GPS_IS_USCCESS";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK = "ALRETRA_NO_GPS_CAN_UNLOCK";
    public static final String ALRETRA_NO_GPS_CAN_UNLOCK_H501M = "ALRETRA_NO_GPS_CAN_UNLOCK_H501M";
    public static final String H_NO_GPS_CAN_UNLOCK_117A = "H_NO_GPS_CAN_UNLOCK_117A";
    public static final String H_UNLOCK_TAKE_OFF = "H_UNLOCK_TAKE_OFF";
    public static final String H_IS_IMAGE_STABILIZATION = "H_IS_IMAGE_STABILIZATION";
    public static final String H_SERVO_OUTPUT_RAW = "H_SERVO_OUTPUT_RAW";
    public static final String ALRETRA_COUNTRY_NAME = "ALRETRA_COUNTRY_NAME";
    public static final String ALRETRA_717_GRID_LINE = "ALRETRA_717_GRID_LINE";
    public static final String ALRETRA_ZION_GRID_LINE = "ALRETRA_ZION_GRID_LINE";
    public static final String ALRETRA_IS_PLAY_H517A = "ALRETRA_IS_PLAY_H517A";
    public static final String CALLCALIBRATION_TLY = "CALLCALIBRATION_TLY";
    public static final String H517A_CALLCALIBRATION_LEVEL = "H517A_CALLCALIBRATION_LEVEL";
    public static final String H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC = "H517A_REQUAST_CALLCALIBRATION_GEOMAGNETIC";
    public static final String H517A_MAP_MODE = "H517A_MAP_MODE";
    public static final String H517A_PARAMETERS_UNIT = "H517A_PARAMETERS_UNIT";
    public static final String H517A_REMOTE_MODE = "H517A_REMOTE_MODE";
    public static final String H517A_REQUEST_BIND = "H517A_REQUEST_BIND";
    public static final String H501M_REQUEST_BIND = "H501M_REQUEST_BIND";
    public static final String H517A_USER_NEW_GUIDE = "H517A_USER_NEW_GUIDE";
    public static final String EXP1 = "EXP1";
    public static final String EXP2 = "EXP2";
    public static final String EXP3 = "EXP3";
    public static final String FILL_LIGHT_STATUS = "FILL_LIGHT_STATUS";
    public static final String IMG_SCREEN_SWITCHING = "IMG_SCREEN_SWITCHING";
    public static final String INP_CUT_VIDEO_PHOTO = "INP_CUT_VIDEO_PHOTO";
    public static final String IS_AUTO_PARK = "IS_AUTO_PARK";
    public static final String IS_SHOW_CALHISTOGRAM = "IS_SHOW_CALHISTOGRAM";
    public static final String MAX_DETECTION_TIME = "MAX_DETECTION_TIME";
    public static final String SHOW_DETECTION_TEST = "SHOW_DETECTION_TEST";
    public static final String SHOW_INDOOR_DETECTION_TEST = "SHOW_INDOOR_DETECTION_TEST";
    public static final String WIND_OPTION = "WIND_OPTION";

    // ---------- intent extra的key ----------
    public static final String FLY_RECORD_SEARCH_KEY = "FLY_RECORD_SEARCH_KEY";
    /**
     * These are extra names, so the screen that puts them and the one that reads them must both
     * use these constants for the lookup to match.
     */
    public static final String PDF_DATA_URL = "PDF_DATA_URL";
    public static final String PDF_DATA_TITLE = "PDF_DATA_TITLE";

    // ---------- 服务器地址 ----------
    public static final String DRONEACTIVE_SEARCH = "https://flylog.example/index/api/droneActiveSearch.html";
    public static final String alretra_app_update_url = "https://www.vendor.example/app/update.html";
    /**
     * The three after-sales addresses differ only in the final path segment: zh, tw or en.
     */
    public static final String ALRETRA_REPLACE_SERVICE_ZH_URL = "https://after-sale.vendor.example/zh";
    public static final String ALRETRA_REPLACE_SERVICE_TW_URL = "https://after-sale.vendor.example/tw";
    public static final String ALRETRA_REPLACE_SERVICE_EN_URL = "https://after-sale.vendor.example/en";

    // ---------- 文件目录 ----------
    /** 广告图缓存目录和文件名 */
    public static final String image_filePath = APP_FILES_PATH + "ad/";
    /**
     * Both ad pictures live in the image_filePath folder under separate names, so the phone and
     * pad versions can be cached side by side, e.g. APP_FILES_PATH + "ad/ad_phone.png".
     */
    public static final String inage_fileName_phone = "ad_phone.png";
    public static final String image_fileName_pad = "ad_pad.png";
    /**
     * Each folder below is APP_FILES_PATH plus a subfolder that ends in a slash, so a file name
     * can be appended directly. These are strings only and create no folder.
     */
    public static final String DOWNLAOD_SHARE_IMAGE = APP_FILES_PATH + "shareImage/";
    public static final String SHARE_RECORD_PATH = APP_FILES_PATH + "shareRecord/";
    public static final String SAVE_SHARE_RECORD_PATH = APP_FILES_PATH + "saveShareRecord/";
    public static final String USERCENTER = APP_FILES_PATH + "userCenter/";
    /** 下载的固件包 */
    public static final String ALRETRA_FIRMWARE = APP_FILES_PATH + "firmware/";
    /** 相册缓存：大图和视频 */
    public static final String ALBUMTEMP_BIG = APP_FILES_PATH + "albumTemp/big/";
    /**
     * Sits beside albumTemp/big/ under the same albumTemp parent.
     */
    public static final String ALBUMTEMP_VIDEO = APP_FILES_PATH + "albumTemp/video/";
    /** 识别跟踪的检测图片 */
    public static final String PIC_DETECTION_PATH = APP_FILES_PATH + "detection/";

    // ---------- 识别跟踪的图片尺寸 ----------
    public static final int DETECTION_PIC_WIDTH = 640;
    /**
     * 640 by 360 is a 16:9 frame (640 / 360 ≈ 1.78). The _V2 pair below repeats the same numbers.
     */
    public static final int DETECTION_PIC_HEIGHT = 360;
    public static final int DT_PIC_WIDTH_640_V2 = 640;
    public static final int DT_PIC_HEIGHT_360_V2 = 360;
    /**
     * 540 by 1080 is a portrait frame, twice as tall as it is wide.
     */
    public static final int DT_PIC_WIDTH_540_V2 = 540;
    public static final int DT_PIC_HEIGHT_1080_V2 = 1080;

    /** 云台舵机输出范围：从 0 起，拖动位置按比例换算 (moveY / total * 跨度) */
    public static final int minCloundAngle = 0;
    /**
     * With the proportional mapping, a drag of moveY 150 over a total of 600 gives 150 / 600 ×
     * 1000 = 250 output units.
     */
    public static final int maxCloundAngle = 1000;

    // ---------- 运行时标记 ----------
    public static boolean isTipNetworking = false;
    /**
     * The flags below are not stored in preferences, so each starts from the value written here
     * whenever the process starts and lives only while it runs.
     */
    public static boolean OPEN_APP_FIRST_TIME_CITY = true;
    public static boolean OPEN_APP_FIRST_TIME_CN = true;
    public static boolean isSHowExperienceMachineTermsDialog = true;
    public static boolean isShowEnable4gCommunication = true;
    public static int ALRETRA_ACTIVITY_EXIT_TAG = 0;
    public static long ALRETRA_CLICK_QUIT_FULLSCREEN_TIME = 0L;
    public static int isFocusUpdate = 0;
    /** 识别检测间隔(ms) */
    public static int detect_time = 100;

    /**
     * 遥控器模式
     */
    public enum RemoteModeType {
        /**
         * Each mode carries an explicit value, so its number stays 0, 1 or 2 even if the constants
         * are reordered, unlike ordinal().
         */
        remote_mode_normal(0), remote_mode_sport(1), remote_mode_film(2);

        public final int value;

        RemoteModeType(int value) {
            this.value = value;
        }
    }

    /**
     * 简体中文界面
     */
    public static boolean isForeign() {
        return Utils.isLunarCnSetting();
    }

    /**
     * 繁体中文界面
     */
    public static boolean isForeignTaiWan() {
        return Utils.isLunarTwSetting();
    }

    /**
     * 中文界面（简体或繁体）
     */
    public static boolean isCnForeign() {
        return Utils.isLunarSetting();
    }

    /**
     * 国内用户：定位到的国家是中国，未定位时看系统地区
     */
    public static boolean isForeignDomestic() {
        // Reads the saved country name, getting an empty string when none has been stored.
        String country = PreferencesUtils.getInstance().getString(ALRETRA_COUNTRY_NAME, "");
        if (country.isEmpty()) {
            // With no stored country, this falls back to the country part of the default locale.
            // For example, zh_CN gives "CN", and a locale with no country gives "", which then
            // counts as not domestic.
            country = Locale.getDefault().getCountry();
        }
        // The comparison ignores case, so a stored "cn" counts as domestic while "US" does not.
        return "CN".equalsIgnoreCase(country);
    }

    /**
     * 两点间的距离(米)
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance: the inputs are in degrees and are converted to radians first.
        // Swapping the two points gives the same result because the half-angle sines are squared.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        // s is the central angle in radians: 2·asin(√(sin²(Δlat/2) + cos lat1·cos
        // lat2·sin²(Δlng/2))).
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        // The angle times the sphere radius of 6378137 metres gives the arc length. For example,
        // points 0.001° of latitude apart on one meridian give a ≈ 1.745e-5 rad, about 111.3 m.
        return s * 6378137.0;
    }
}
