/*
 * Assorted helpers of the app: number and size formatting, version comparison, click throttles
 * keyed by name, language and region checks, device state checks (network, GPS, Bluetooth,
 * airplane mode, tablet), picture loading and saving for the splash ad and the share pages, and a
 * few window helpers. The instance methods are reached through the application's utils field.
 */
package com.alretra.drone.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Geocoder;
import android.location.Address;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil;
import com.alretra.drone.utils.language.AppLanguageUtils;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;
import com.bridalor.drone.AlretraDrone;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Throttle state (fastClickMap and the long[] slots) is static and unsynchronized, so every caller
 * in the process shares each throttle.
 */
public class Utils {

    /** 下载文件目录 */
    public static final String DOWNLAOD_HY007_FILE = Constants.APP_FILES_PATH + "download/";
    /** 分享图片目录 */
    public static final String DOWNLAOD_SHARE_IMAGE = Constants.DOWNLAOD_SHARE_IMAGE;

    /** AOA（USB）应用已启动：1 已启动，0 未启动 */
    public static int ALRETRA_AOA_APP_IS_START = 0;
    /** 正在切换服务器 */
    public static boolean switchService = false;

    /** isFastClick(name, time)：每个名字上次通过的时间 */
    public static final HashMap<String, Long> fastClickMap = new HashMap<>();


    /**
     * true when less than `time` ms passed since the last call that returned false for the same `last`.
     */
    private static boolean throttle(long[] last, long time) {
        // Uses wall-clock time. The first call passes because each slot starts at 0; if the clock
        // is set back, calls stay blocked until it passes the stored time again.
        long now = System.currentTimeMillis();
        // Blocked calls do not move the stored time. With time 500, a call at 1000 ms passes and
        // stores 1000, a call at 1300 is blocked, and a call at 1600 passes and stores 1600.
        if (now - last[0] < time) {
            return true;
        }
        last[0] = now;
        return false;
    }

    /**
     * One-element arrays serve as mutable long slots that throttle updates in place; each method
     * below owns exactly one slot.
     */
    private static final long[] clickHolder = new long[1];
    private static final long[] cameraChangeHolder = new long[1];
    private static final long[] cameraChange2Holder = new long[1];
    private static final long[] cameraClick117Holder = new long[1];
    private static final long[] cameraMapHolder = new long[1];
    private static final long[] fwUpdateHolder = new long[1];
    private static final long[] fwUpdatingHolder = new long[1];
    private static final long[] fwPrepareHolder = new long[1];
    private static final long[] gzTipsHolder = new long[1];
    private static final long[] gzTips2Holder = new long[1];
    private static final long[] gzTips3Holder = new long[1];

    /** 测试手机：配置串（SHOW_FLY_LOG）里列有本机标识 */
    public static boolean isTestPhone(Context context, String phones) {
        // A plain substring test, so the id may sit anywhere in the text with any separator; a
        // null or empty text returns false without reading the id.
        return !TextUtils.isEmpty(phones) && phones.contains(DeviceIdUtil.getDeviceId(context));
    }

    /** 500ms内的重复点击 */
    public static boolean isFastClick() {
        // One slot serves every caller, so a tap on one button blocks a tap on any other for 500
        // ms.
        return throttle(clickHolder, 500);
    }

    /** 按名字限制调用频率 */
    public static boolean isFastClick(String name, long time) {
        long now = System.currentTimeMillis();
        // Works like throttle but keyed by name; names stay in the map, and each call brings its
        // own window. For example, "a" with 1000 passes at t 0 and is blocked at t 600, while "a"
        // with 500 at t 600 passes.
        Long last = fastClickMap.get(name);
        if (last != null && now - last < time) {
            return true;
        }
        fastClickMap.put(name, now);
        return false;
    }

    /**
     * The camera and firmware throttles below differ only in their slot, so each is independent of
     * the others and of isFastClick.
     */
    public static boolean isCameraChangeFastClick(long time) {
        return throttle(cameraChangeHolder, time);
    }

    public static boolean isCameraChangeFastClick2(long time) {
        return throttle(cameraChange2Holder, time);
    }

    public static boolean isCameraFastClick117(long time) {
        return throttle(cameraClick117Holder, time);
    }

    public static boolean isCameraFastMap(long time) {
        return throttle(cameraMapHolder, time);
    }

    public static boolean isFastClick_fwUpdate(long time) {
        return throttle(fwUpdateHolder, time);
    }

    public static boolean isFastClick_fw_updatingUpdate(long time) {
        return throttle(fwUpdatingHolder, time);
    }

    public static boolean isFastClick_fw_prepareUpdate(long time) {
        return throttle(fwPrepareHolder, time);
    }

    /** 故障提示的间隔 */
    public static boolean isCheckGZFastTips(long time) {
        return throttle(gzTipsHolder, time);
    }

    public static boolean isCheckGZFastTips2(long time) {
        return throttle(gzTips2Holder, time);
    }

    public static boolean isCheckGZFastTips3(long time) {
        return throttle(gzTips3Holder, time);
    }

    // ---------- 数字格式 ----------

    public static String formateFloat(float value) {
        // DecimalFormat follows the default locale, so the separator may be a comma. It rounds
        // HALF_EVEN: 0.125 gives 0.12 and 3 gives 3.00.
        return new DecimalFormat("0.00").format(value);
    }

    public static String formateDouble(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * Same rules with one and three decimals: 0.25 gives 0.2 and 1 gives 1.000.
     */
    public static String formateDoubleOne(double value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formateDoubleThree(double value) {
        return new DecimalFormat("0.000").format(value);
    }

    /** 保留num位小数（四舍五入） */
    public static double commRetainDouble(double value, int num) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 with num 2 gives 2.68. A
        // negative num rounds to tens, hundreds and so on, and NaN or infinity throws
        // NumberFormatException.
        return BigDecimal.valueOf(value).setScale(num, RoundingMode.HALF_UP).doubleValue();
    }

    /** 经纬度保留7位小数 */
    public String sevenDouble(double value) {
        // toPlainString keeps trailing zeros and never uses exponent form: 116.4 gives 116.4000000
        // and 1.0E-8 gives 0.0000000.
        return BigDecimal.valueOf(value).setScale(7, RoundingMode.HALF_UP).toPlainString();
    }

    /** 精确减法 */
    public static double sub(double v1, double v2) {
        // 0.3 minus 0.1 gives 0.2 here, while plain double subtraction gives 0.19999999999999998.
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static String MBtoGB(long mb) {
        // 1024 is the switch point: 1023 gives 1023MB, and 1536 gives 1.50GB through
        // formateDouble.
        if (mb >= 1024) {
            return formateDouble(mb / 1024.0) + "GB";
        }
        return mb + "MB";
    }

    public static String FormetFileSize(long size) {
        // Each unit starts at 1024 of the one below: 1536 gives 1.50KB and 1048576 gives 1.00MB.
        // Sizes of a terabyte or more stay in GB, such as 1024.00GB.
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576.0) + "MB";
        }
        return df.format(size / 1073741824.0) + "GB";
    }

    public static String convertFileSize(long size) {
        return FormetFileSize(size);
    }

    public static double meters2Feet(double meters) {
        // Feet per metre, 1 / 0.3048 rounded: 100 m gives 328.08399 ft.
        return meters * 3.2808399;
    }

    public static double ms2mph(double ms) {
        return ms * 2.2369363;
    }

    public static String boolean2IntStr(boolean value) {
        return value ? "1" : "0";
    }

    public static String int2BooleanStr(String value) {
        return "1".equals(value) ? "true" : "false";
    }

    public static String int2BooleanStr(int value) {
        return value == 1 ? "true" : "false";
    }

    public static String IntToHex(int value) {
        // Upper case with no prefix or padding: 10 gives A, and -1 gives FFFFFFFF, its two's
        // complement.
        return Integer.toHexString(value).toUpperCase(Locale.ROOT);
    }

    /** 秒 -> HH:mm:ss */
    public static String time2String(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** 秒 -> mm:ss，超过一小时为HH:mm:ss */
    public static String secToTimeInt(int seconds) {
        if (seconds >= 3600) {
            return time2String(seconds);
        }
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate2(long time) {
        // Uses the device's default time zone; Locale.ROOT keeps ASCII digits in every language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(time));
    }

    public static boolean isNumeric(String str) {
        // The whole text must be ASCII digits, so "-1", "1.5" and " 1" are false. Any length
        // passes, so a true result may still overflow int.
        return !TextUtils.isEmpty(str) && Pattern.matches("[0-9]+", str);
    }

    public static boolean isContainNumber(String str) {
        return !TextUtils.isEmpty(str) && Pattern.compile("[0-9]").matcher(str).find();
    }

    public static boolean isEmail(String str) {
        // At least one dot must follow the @, so user@localhost fails; \w here means ASCII
        // letters, digits and underscore.
        return !TextUtils.isEmpty(str) && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", str);
    }

    // ---------- 版本比较 ----------

    /**
     * true when online (a.b.c) is newer than device.
     */
    public static boolean compareVersion(String online, String device) {
        if (TextUtils.isEmpty(online) || TextUtils.isEmpty(device)) {
            return false;
        }
        // All characters except digits and dots are removed first, so V1.2.3-beta compares as
        // 1.2.3, but 1.2b3 becomes 1.23.
        String[] o = online.replaceAll("[^0-9.]", "").split("\\.");
        String[] d = device.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(o.length, d.length); i++) {
            // A missing or empty segment counts as 0, so 1.2 equals 1.2.0; a segment too large for
            // int throws NumberFormatException.
            int a = i < o.length && !o[i].isEmpty() ? Integer.parseInt(o[i]) : 0;
            int b = i < d.length && !d[i].isEmpty() ? Integer.parseInt(d[i]) : 0;
            // The first unequal segment decides numerically: 1.10.0 against 1.9.9 compares 10 with
            // 9 and returns true.
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /**
     * 飞控版本不低于minVersion（如 {"1","1","50"}）
     */
    public static boolean checkFKVersion(String[] minVersion, String version) {
        // The minimum is passed as online, so this is true unless the minimum is strictly newer.
        // With minimum 1.1.50, versions 1.1.50 and 1.2.0 give true and 1.1.9 gives false; an empty
        // version gives true.
        return !compareVersion(TextUtils.join(".", minVersion), version);
    }

    /**
     * 图传版本不低于minVersion
     */
    public static boolean checkITVersionTemp(String[] minVersion, String version) {
        // The empty check comes first, so a null or empty version gives false here, where
        // checkFKVersion alone gives true.
        return !TextUtils.isEmpty(version) && checkFKVersion(minVersion, version);
    }

    // ---------- 语言和地区 ----------

    public static boolean isLunarSetting() {
        // True for any app language text starting with zh, whatever the region or script.
        return AppLanguageUtils.getAppLanguage(AlretraApplication.getApplication()).startsWith("zh");
    }

    public static boolean isLunarCnSetting() {
        Locale locale = AppLanguageUtils.getAppLocale(AlretraApplication.getApplication());
        // Chinese splits by region. zh with TW, HK or the Hant script counts as traditional for
        // isLunarTwSetting; every other zh locale, including plain zh, counts as simplified here.
        return locale.getLanguage().equals("zh") && !isTwRegion(locale);
    }

    public static boolean isLunarTwSetting() {
        Locale locale = AppLanguageUtils.getAppLocale(AlretraApplication.getApplication());
        return locale.getLanguage().equals("zh") && isTwRegion(locale);
    }

    /** 繁体：台湾、香港或Hant */
    private static boolean isTwRegion(Locale locale) {
        return "TW".equals(locale.getCountry()) || "HK".equals(locale.getCountry()) || "Hant".equals(locale.getScript());
    }

    public static boolean isJapaneseLunarSetting() {
        return AppLanguageUtils.getAppLanguage(AlretraApplication.getApplication()).startsWith("ja");
    }

    public static boolean isZh(Context context) {
        return AppLanguageUtils.getAppLanguage(context).startsWith("zh");
    }

    /** SIM卡或系统的地区码，如 "CN"、"TW" */
    public static String getAreaCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM country comes first; with no telephony service or no SIM, the default locale's
        // country is used.
        String code = tm == null ? "" : tm.getSimCountryIso();
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        // getSimCountryIso returns lower case such as cn, so upper-casing lets getAreaCodeSecond
        // compare with CN.
        return code.toUpperCase(Locale.ROOT);
    }

    /** 没有定位时判断是否国内 */
    public static boolean getAreaCodeSecond(Context context) {
        return "CN".equals(getAreaCode(context));
    }

    /** 没有定位时的国家码 */
    public static String getCnSecondCode(Context context) {
        return getAreaCode(context);
    }

    /** 经纬度所在国家码，查不到时为地区码 */
    public static String getCountryCode(Context context, double lat, double lng) {
        try {
            // Asks for one English-locale result; the lookup can block on the network, so it
            // belongs off the main thread.
            List<Address> list = new Geocoder(context, Locale.ENGLISH).getFromLocation(lat, lng, 1);
            if (list != null && !list.isEmpty() && list.get(0).getCountryCode() != null) {
                return list.get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, a null or empty list, or a missing country code falls back to the SIM or
        // locale code.
        return getAreaCode(context);
    }

    /**
     * 点(lon,lat)是否在以(centerLon,centerLat)为圆心、radius米为半径的圆内
     */
    public static boolean getMapDistance(double lon, double lat, double centerLon, double centerLat, double radius) {
        // Coordinates arrive as lon, lat but go to Constants.getDistance as lat, lon, centerLat,
        // centerLon; a distance equal to radius counts as inside.
        return Constants.getDistance(lat, lon, centerLat, centerLon) <= radius;
    }

    // ---------- 设备状态 ----------

    /** 测试模式：开发者页或测试者页打开了测试开关 */
    public static boolean isTestMode() {
        return PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
                || PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Android 4.4 及以上 */
    public static boolean systemVerIs4() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isTablet(Context context) {
        // The screen-size bucket rises small 1, normal 2, large 3, xlarge 4, so >= catches large
        // and xlarge. PhoneInfoUtil.phoneType uses the 600 dp smallest width instead.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 当前是竖屏 */
    public static boolean isScreenChange(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean getAirplaneMode(Context context) {
        // Any nonzero global value means airplane mode is on; a missing setting counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean isOpenWifi(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean isOpenBluetooth(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean hasGPSDevice(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    }

    public static boolean gpsIsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either GPS or network location being enabled gives true; isDoubleOpen needs both.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** GPS和网络定位都打开 */
    public static boolean isDoubleOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 开启了模拟位置 */
    public static boolean isOpenVirtualPosition(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0;
    }

    public static boolean hasLocationPermissions(Context context) {
        // Both fine and coarse must be granted, so a user who grants only approximate location on
        // Android 12 or later gets false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** 指定的Activity是否在最前 */
    public static boolean isForeground(Context context, String className) {
        Activity top = com.briverel.hubsanlib.baseapp.AppManager.getAppManager().currentActivity();
        // className must be the fully qualified name that getClass().getName() returns; with no
        // current Activity the result is false.
        return top != null && top.getClass().getName().equals(className);
    }

    /** 软解码：飞机选择了软解或手机不支持硬解 */
    public static boolean usSoftwareDecode(AlretraDrone drone) {
        return PreferencesUtils.getInstance().getBoolean("IS_SOFTWARE_DECODE", false);
    }

    // ---------- 窗口 ----------

    public static void hideNavigationBar(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. The LAYOUT
        // flags lay content out as if the bars were absent, so it does not jump.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** 保持屏幕常亮 */
    public static void addFlagsOrClearFlags(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Hiding needs the window token of a focused view; with nothing focused, the keyboard is
        // left as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---------- 图片和文件 ----------

    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** 删除目录中的图片 */
    public static void deleteSDCardImage(String path, Context context) {
        // Every plain file directly inside path is deleted, whatever its type. Subfolders stay and
        // failed deletes are ignored; a missing folder gives null from listFiles, and nothing
        // happens.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 is a preference: an opaque image decodes at 2 bytes per pixel, about 2 MB for
        // 1000 × 1000 instead of 4 MB. An image with alpha may still use ARGB_8888.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, opt);
    }

    public static int getDrawableRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** 大图：原图，不缓存到磁盘 */
    public static RequestOptions getRequestOpt() {
        // skipMemoryCache(false) is Glide's default, so the memory cache still works and only the
        // disk cache is off.
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
    }

    /** 大图：不缓存 */
    public static RequestOptions getRequestPicturesNo() {
        return new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
    }

    /** 下载网络图片，失败为null */
    public Bitmap GetImageInputStream(String imageUrl) {
        try {
            // Blocks on the network on the calling thread. On the main thread, Android throws
            // NetworkOnMainThreadException, which the catch below turns into null.
            HttpURLConnection conn = (HttpURLConnection) new URL(com.alretra.drone.alretraDrone.api.ApiHttpClient.rebase(imageUrl)).openConnection();
            // Only connecting is limited, to 6000 ms; no read timeout is set here.
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            try (InputStream is = conn.getInputStream()) {
                // An error status makes getInputStream throw, and a body that is not an image
                // decodes to null, so both end as null.
                return BitmapFactory.decodeStream(is);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 读取本地图片，失败为null */
    public Bitmap getLoacalBitmap(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    /** 保存图片为PNG */
    public boolean savaADImage(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        // Missing parent folders are created; if that fails, false comes back before any file is
        // opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            // PNG is lossless, so the quality 100 has no effect; the stream closes even when
            // compress throws.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 微信已安装且支持开放接口（客服、支付） */
    public static boolean isWxAppInstalledAndSupported(Context context, IWXAPI api) {
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }
}
