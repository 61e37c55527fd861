/*
 * Tracks how the device is connected and samples signal strength into the shared static mRssi4G,
 * which holds Wi-Fi RSSI or mobile dBm depending on the current link. init asks for
 * READ_PHONE_STATE and only then calls initNetWork, which picks the first poller from the current
 * connection. Three Runnables on one shared Handler then hand control to each other. WifiRunnble
 * and NetRunnble each re-post themselves every 3000 ms while their link type holds and post
 * another runnable when it changes. NonNetRunnble waits while there is no network. destroy stops
 * the chain by clearing the Handler and removing the signal listener.
 */
package com.alretra.drone.Communication4G.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.NetWorkUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class NetManager {
    public static String TAG = "NetManager";
    //没有网络
    public static final int NETWORN_NONE = 0;
    //wifi网络
    public static final int NETWORN_WIFI = 1;
    //移动网络
    public static final int NETWORN_MOBILE = 6;
    /**
     * Codes 2–5 give the mobile generation, 6 is a mobile link whose subtype matched no case, 0 is
     * no network and 1 is Wi-Fi.
     */
    public static final int NETWORN_2G = 2;
    public static final int NETWORN_3G = 3;
    public static final int NETWORN_4G = 4;
    public static final int NETWORN_5G = 5;




    //信号强度
    public static int mRssi4G = 25;
    /**
     * Set only by init; every other method and runnable reads it, so init must run first or they
     * throw NullPointerException.
     */
    private static Context context;
    public static TelephonyManager telephonyManager;
    /**
     * Overwritten by each getDataNetworkRssi call, so destroy can only unregister the most recent
     * listener.
     */
    private static PhoneStateListener phoneStateListener;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * every runnable runs there.
     */
    private static Handler handler = new Handler();


    public static void init(Context mContext) {
        context = mContext;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        String[] PERMISSIONS = new String[permissions.size()];
        permissions.toArray(PERMISSIONS);
        // If the user denies the request nothing is scheduled, and mRssi4G keeps its last value.
        if(AndPermission.hasPermissions(context,PERMISSIONS)){
            initNetWork();
        }else {
            AndPermission.with(context)
                    .runtime()
                    .permission(PERMISSIONS)
                    .onGranted(permissions1 -> initNetWork())
                    .start();
        }
    }


    /**
     * On a mobile link without a SIM nothing is posted, so no polling starts until init is called
     * again.
     */
    private static void initNetWork() {
        int simState = telephonyManager.getSimState();
        LogX.e(TAG + "当前的SIM卡状态:" + simState);
        LogX.e(TAG + "当前网络类型:" + getNetworkState(context));
        if (NetWorkUtils.isNetworkAvailable(context)) {
            if (getNetworkState(context) == NETWORN_WIFI) {
                handler.postDelayed(new WifiRunnble(), 0);
            } else {
                boolean isExist = NetWorkUtils.checkSimState(context);
                if (isExist) {
                    handler.postDelayed(new NetRunnble(), 0);
                }
            }

        } else {
            //无网络
            LogX.e(TAG + "当前网络不可用");
            // The 3000 ms delay gives the connection time to appear before NonNetRunnble checks
            // again.
            handler.postDelayed(new NonNetRunnble(), 3000);
        }
    }


    /**
     * Registers a one-shot listener; the reading arrives later, asynchronously, in
     * onSignalStrengthsChanged, not before this method returns.
     */
    public static void getDataNetworkRssi() {
        if (telephonyManager != null) {
            // Without the permission it returns quietly, and NetRunnble keeps retrying every 3 s.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                    super.onSignalStrengthsChanged(signalStrength);
                   // The string form of SignalStrength is parsed because the 4G/5G values below
                   // are cut out of its text.
                   String signalinfo=signalStrength.toString();
                   String[] params=signalinfo.split(" ");
                    int asu = signalStrength.getGsmSignalStrength();
                    // Converts GSM ASU to dBm, for example asu 20 gives -113 + 40 = -73 dBm.
                    int dbm = -113 + 2 * asu;

                    try {
                    if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.Q){
                        //是否4G或5G网络
                       if(getNetworkState(context)==NETWORN_5G||getNetworkState(context)==NETWORN_4G){
                           // Each value sits between two field names in the text. If the text held
                           // "rsrp=-95 rsrq", the substring after "rsrp" is "=-95 ", removeEquals
                           // gives "-95 ", and trimming gives -95. A missing name or a non-numeric
                           // piece throws here, and the catch below drops it.
                           if(getNetworkState(context) == NETWORN_5G){
                               //5G网络
                               mRssi4G = Integer.parseInt(
                                       removeEquals(signalinfo.substring(signalinfo.indexOf("ssRsrp")+6, signalinfo.indexOf("ssRsrq"))).trim());

                           }
                           else if(getNetworkState(context)==NETWORN_4G) {
                               //4G网络
                               mRssi4G = Integer.parseInt(removeEquals(signalinfo.substring(signalinfo.indexOf("rsrp") + 4, signalinfo.indexOf("rsrq"))).trim());
                           }
                       }else {
                           mRssi4G = dbm;
                       }
                    }else {
                        if(getNetworkState(context)==NETWORN_5G||getNetworkState(context)==NETWORN_4G){
                            // Before Android Q the tenth space-separated token is used, with any
                            // "name=" prefix removed.
                            mRssi4G =Integer.parseInt(removeEquals(params[9]).trim());
                        }
                        else {
                            mRssi4G = dbm;
                        }
                    }
                    } catch (RuntimeException e) {
                    }


                    LogX.e(TAG + "当前网络类型:" + getNetworkState(context) + ",信号强度:" + mRssi4G + "dBm,asu:" + asu + ",CdmaDbm:" + signalStrength.getCdmaDbm() + ",CdmaEcio:" + signalStrength.getCdmaEcio() + ",Level:" + signalStrength.getLevel() + ",EvdoEcio:" + signalStrength.getEvdoEcio() + ",EvdoSnr:" + signalStrength.getEvdoSnr()
                            +",EvdoDbm:"+signalStrength.getEvdoDbm());


                    if (mRssi4G > 0||mRssi4G<-55) {
                    } else if (mRssi4G < -55&&mRssi4G>=-70) {
                    } else if (mRssi4G < -70&&mRssi4G>=-85) {
                    } else  if (mRssi4G < -85) {
                    } else {
                    }
                    // Unregistering after the first callback limits each NetRunnble tick to a
                    // single reading.
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                }
            };
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }


    /**
     * The Wi-Fi RSSI, in dBm, replaces any mobile reading in mRssi4G.
     */
    public static void getWifiRssi() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        //获得信号强度值
        mRssi4G = wifiInfo.getRssi();
        LogX.e(TAG + "wifi信号强度:" + mRssi4G);
    }


    /**
     * Drops everything up to and including the first '='. For example "ssRsrp=-80" gives "-80",
     * while a null, empty or '='-free string is returned unchanged.
     */
    private static String removeEquals(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("=")) {
                str = str.substring(str.indexOf("=") + 1, str.length());
            }
        }
        return str;
    }




    /**
     * Wi-Fi is tested before mobile, so a connected or connecting Wi-Fi wins even when mobile is
     * also up.
     */
    public static int getNetworkState(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 未接入网络或已断开
        if (manager == null){
            return NETWORN_NONE;
        }
        // With no usable active network it returns NONE before any per-type check.
        android.net.NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // 未接入网络或已断开
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return NETWORN_NONE;
        }
        // wifi
        android.net.NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo != null) {
            android.net.NetworkInfo.State state = wifiNetworkInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return  NETWORN_WIFI;
            }
        }
        // 移动网络
        android.net.NetworkInfo gprsNetworkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (gprsNetworkInfo != null) {
            android.net.NetworkInfo.State state = gprsNetworkInfo.getState();
            String subTypeName = gprsNetworkInfo.getSubtypeName();
            // The subtype comes from the active network, while the connection state and subtype
            // name come from the mobile NetworkInfo.
            int subType = networkInfo.getSubtype();

            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA: //2G
                    case TelephonyManager.NETWORK_TYPE_EDGE: // 2G
                    case TelephonyManager.NETWORK_TYPE_GSM: // 2G
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS: //2G
                        return  NETWORN_2G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: //3G
                    case TelephonyManager.NETWORK_TYPE_HSDPA:  // 3G
                    case TelephonyManager.NETWORK_TYPE_HSPA:   // 3G
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS: // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // 3G
                    case TelephonyManager.NETWORK_TYPE_EHRPD: // 3G
                    case TelephonyManager.NETWORK_TYPE_HSPAP:// 3G
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return   NETWORN_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE: // 4G
                        return  NETWORN_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:// 5G
                        return NETWORN_5G;
                    // Unknown subtypes fall back to name matching: the three named 3G standards
                    // map to 3G, and anything else maps to the generic NETWORN_MOBILE (6).
                    default:
                        // 中国移动 联通 电信 三种 3G 标准
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA") || subTypeName.equalsIgnoreCase("WCDMA") || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            return NETWORN_3G;
                        }else {
                            return  NETWORN_MOBILE;
                        }
                }
            }
        }
        // Also reached when the mobile link is neither connected nor connecting.
        return  NETWORN_NONE;
    }


    public static void destroy() {
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // A null token removes every pending post, which ends whichever polling loop is running.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Runs once per post after a delay. With a SIM but still no network it calls initNetWork,
     * which posts another instance 3 s later, so waiting continues. Without a SIM it also calls
     * initNetWork, which starts Wi-Fi polling once Wi-Fi is up.
     */
    static class NonNetRunnble implements Runnable {

        @Override
        public void run() {
            boolean isExist = NetWorkUtils.checkSimState(context);
            if (isExist) {
                boolean isAvailable = NetWorkUtils.isNetworkAvailable(context);
                if (isAvailable) {
                    if (getNetworkState(context) == NETWORN_WIFI) {
                        handler.postDelayed(new WifiRunnble(), 0);
                        // Removes only pending posts of this same instance; the instance posted
                        // just above is a different object and stays queued.
                        handler.removeCallbacks(this);
                    } else {
                        handler.postDelayed(new NetRunnble(), 0);
                        handler.removeCallbacks(this);
                    }
                } else {
                    //无网络
                    LogX.e(TAG + "当前网络不可用");
                    initNetWork();
                    handler.removeCallbacks(this);
                }

            } else {
                initNetWork();
            }
        }
    }


    /**
     * Polls mobile signal every 3 s while a SIM is present and the link is not Wi-Fi. If the SIM
     * is missing it posts nothing, and polling stops.
     */
    static class NetRunnble implements Runnable {
        @Override
        public void run() {
            boolean isExist = NetWorkUtils.checkSimState(context);
            if (isExist) {
                boolean isAvailable = NetWorkUtils.isNetworkAvailable(context);
                if (isAvailable) {
                    if (getNetworkState(context) == NETWORN_WIFI) {
                        handler.postDelayed(new WifiRunnble(), 0);
                        handler.removeCallbacks(this);
                    } else {
                        try {
                            // A parse or registration exception is dropped so that the re-post
                            // below still happens.
                            getDataNetworkRssi();
                        } catch (Exception e) {
                        }
                        handler.postDelayed(this, 3000);
                    }
                } else {
                    //无网络
                    LogX.e(TAG + "当前网络不可用");
                    handler.postDelayed(new NonNetRunnble(), 3000);
                    handler.removeCallbacks(this);
                }
            }
        }
    }


    /**
     * Refreshes the Wi-Fi RSSI every 3 s. When the link leaves Wi-Fi it hands over to NetRunnble
     * if a SIM is present, and otherwise stops.
     */
    static class WifiRunnble implements Runnable {

        @Override
        public void run() {
            boolean isAvailable = NetWorkUtils.isNetworkAvailable(context);
            if (isAvailable) {
                //WIFI
                if (getNetworkState(context) == NETWORN_WIFI) {
                    getWifiRssi();
                    handler.postDelayed(this, 3000);
                } else {
                    boolean isExist = NetWorkUtils.checkSimState(context);
                    if (isExist) {
                        handler.postDelayed(new NetRunnble(), 0);
                    }
                    handler.removeCallbacks(this);
                }
            } else {
                //无网络
                LogX.e(TAG + "当前网络不可用");
                handler.postDelayed(new NonNetRunnble(), 3000);
                handler.removeCallbacks(this);
            }
        }
    }

}
