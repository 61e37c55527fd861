/*
 * Tests whether the phone's position lies in fixed latitude/longitude boxes, and falls back to
 * locale-based checks when no position is known. The position comes first from the application's
 * live location, then from coordinates saved in preferences. A pair of zeros at either stage
 * counts as no position. All box tests go through InRectangle, so each table entry must follow the
 * corner order that method expects.
 */
package com.alretra.drone.utils;

import com.google.android.gms.maps.MapsInitializer;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.application.AlretraApplication;

public class LocationCommonUtil {

    /**
     * For any point to match, InRectangle needs x to be the upper and x1 the lower bound of the
     * first coordinate, and y the lower and y1 the upper bound of the second.
     */
    private static class Rectangle {
        public Rectangle(double x, double y, double x1, double y1) {


            this.x = x;
            this.y = y;

            this.x1 = x1;
            this.y1 = y1;
        }

        public double x = 0;
        public double y = 0;

        public double x1 = 0;
        public double y1 = 0;
    }

    // 中国区域的矩形范围数据
    private static Rectangle[] region = {
            new Rectangle(22.506214, 113.993797, 22.169283, 114.375572),
            new Rectangle(22.461167, 113.840332, 22.172781, 113.996201),

            new Rectangle(22.516839, 114.065809, 22.496698, 114.384842),
            new Rectangle(22.536659, 114.085121, 22.514143, 114.384499),
            new Rectangle(22.560281, 114.153271, 22.537927, 114.159107),

            new Rectangle(22.15275, 113.548679, 22.112201, 113.598633),
            new Rectangle(22.165945, 113.538551, 22.151796, 113.599319),
            new Rectangle(22.192253, 113.528166, 22.166263, 113.566275),
            new Rectangle(22.207034, 113.534689, 22.192094, 113.564558),
            new Rectangle(22.21353, 113.53529, 22.206319, 113.56209),
            new Rectangle(22.213093, 113.533938, 22.207332, 113.535461),
            new Rectangle(22.217046, 113.543379, 22.212477, 113.550739),
            new Rectangle(22.215318, 113.550954, 22.212577, 113.558207),

    };

    // 台湾区域的矩形范围数据（北纬上限在前，下限在后）
    private static Rectangle[] regionTw = {
            new Rectangle(25.941667, 119.300833, 20.756944, 124.575),
    };

    /**
     * 判断当前是否在台湾地区：优先使用定位坐标，无坐标时使用地区代码
     *
     * @return
     */
    public static boolean isTaiwanArea() {

        AlretraDroneApplication application = (AlretraDroneApplication) AlretraApplication.getApplication();
        double lat = application.getLocalLatLon().getNotifyLat();
        double lng = application.getLocalLatLon().getNotifyLon();
        // Both zero counts as no fix, so the saved GET_LAT and GET_LNG strings are used instead. A
        // stored value that is not a number makes parseDouble throw NumberFormatException.
        if (lat == 0 && lng == 0) {
            lat = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LAT", "0"));
            lng = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LNG", "0"));
        }
        //当前坐标不为0
        if (lat != 0 || lng != 0) {
            // A point outside the box does not settle the answer: the phone's area code still
            // decides, so a TW area code gives true wherever the point is.
            if (LocationCommonUtil.IsInsideTaiWan(lat, lng)) {
                return true;
            } else {
                //判断其他地区手机定位 判断当前地区
                return Utils.getAreaCode(application.getApplicationContext()).equals("TW");
            }
        } else {
            //判断当前手机地区代码
            return Utils.getAreaCode(application.getApplicationContext()).equals("TW");
        }
    }


    public static boolean isInArea() {
        AlretraDroneApplication application = (AlretraDroneApplication) AlretraApplication.getApplication();
        double lat = application.getLocalLatLon().getNotifyLat();
        double lng = application.getLocalLatLon().getNotifyLon();
        if (lat == 0 && lng == 0) {
            lat = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LAT", "0"));
            lng = Double.parseDouble(PreferencesUtils.getInstance().getString("GET_LNG", "0"));
        }
        // Coordinates only choose the branch here, and with any position the answer comes from
        // Constants.isForeignDomestic whatever the point is.
        if (lat == 0 && lng == 0) {
            //判断其他地区手机定位 判断当前地区
            return Utils.getAreaCodeSecond(application.getApplicationContext());
        } else {
            return Constants.isForeignDomestic();
        }

    }

    /**
     * 判断谷歌地图是否可用
     *
     * @return
     */
    public static boolean checkGooglePlayServices() {
        try {
            // initialize returns a ConnectionResult code, where 0 is SUCCESS, and catching
            // Throwable also turns missing map classes into false.
            return MapsInitializer.initialize(AlretraDroneApplication.getApplication()) == 0 ;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Expects latitude as x and longitude as y, as isTaiwanArea passes them to IsInsideTaiWan, and
     * returns true on the first box that contains the point.
     */
    public static boolean IsInsideChina(double x, double y) {
        for (int i = 0; i < region.length; i++) {
            if (InRectangle(region[i], x, y)) {
                return true;
            }
        }
        return false;
    }

    public static boolean IsInsideTaiWan(double x, double y) {
        for (int i = 0; i < regionTw.length; i++) {
            if (InRectangle(regionTw[i], x, y)) {
                return true;
            }
        }
        return false;
    }


    // 矩形判断
    private static boolean InRectangle(Rectangle p, double tagX, double tagY) {
        // Bounds are inclusive. With the Taiwan box, (25.0, 121.5) passes because 119.300833 <=
        // 121.5 <= 124.575 and 25.941667 >= 25.0 >= 20.756944.
        return p.y <= tagY && p.y1 >= tagY && p.x >= tagX && p.x1 <= tagX;
    }

}
