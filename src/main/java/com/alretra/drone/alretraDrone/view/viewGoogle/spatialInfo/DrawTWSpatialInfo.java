/*
 * Loads airspace zones from the taiwan.json asset into a DrawTWSpatialBean once, then works on one
 * GoogleMap in two ways. As the camera moves, drawTWSpatialInfoGM adds pink circles and polygons
 * for zones near the view center and flags each one drawn, so a zone is added at most once per
 * instance. For a chosen point, doJudgeAreaGM tests every zone and either places a single warning
 * marker and reports a tip to the listener, or removes that marker. Distances use a spherical
 * great-circle formula, and containment uses a bounding-box check followed by ray casting.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.spatialInfo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.view.viewGoogle.GoogleEditorMapFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 台湾空域信息的画图类
 */
public class DrawTWSpatialInfo {
    /**
     * Equatorial earth radius in meters, so getDistance returns meters and the 80000 thresholds
     * below mean 80 km.
     */
    private static double EARTH_RADIUS = 6378137.0;
    private Context mContext;
    private GoogleMap mMap;
    /**
     * The single forbidden-area marker now on the map; addMarkerGM replaces it, and doJudgeAreaGM
     * removes it when the point is outside every zone.
     */
    private Marker gMarkerForbid;
    private MarkerOptions gMarkerForbidOp;
    private DrawTWSpatialBean twSpatialBean;
    private com.google.gson.Gson gson = new com.google.gson.Gson();

    public DrawTWSpatialInfo(Context context, GoogleMap map) {
        this.mContext = context;
        this.mMap = map;
        // Parsing happens only here, and the drawn flags set later live in this object, so a new
        // instance starts with every zone undrawn.
        twSpatialBean = gson.fromJson(getJSONData(), DrawTWSpatialBean.class);
    }


    /**
     * 对应asset 目录下的taiwan.json文件
     */
    private String getJSONData() {
        AssetManager assetManager = mContext.getAssets();
        //创建StringBuffer
        StringBuffer sBuffer = new StringBuffer();
        try (InputStream inputStream = assetManager.open("taiwan.json");
             BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream))) {
            //循环读取缓冲器中的数据
            String read = "";
            // Lines are appended without separators, which JSON tolerates; if opening or reading
            // fails, the exception is printed and whatever text was read so far is returned.
            while ((read = bReader.readLine()) != null) {
                sBuffer.append(read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBuffer.toString();
    }


    public void drawTWSpatialInfoGM(CameraPosition position) {
        // Zones are considered only when zoomed in beyond level 9.5; at wider zoom nothing is
        // added and no flags change.
        if (position.zoom > 9.5) {

            LatLng mLatLng = position.target;
            // 跟随当前视图中心进行绘制
            // 绘制圆形区域
            if (twSpatialBean != null) {
                for (int k = 0; k < twSpatialBean.getCircle().size(); k++) {
                    String center = twSpatialBean.getCircle().get(k).getCenter();
                    LatLng latLngC = null;
                    // A center without a comma is skipped; otherwise the text is split as latitude
                    // first, longitude second.
                    if (center.contains(",")) {
                        String centerLat = center.split(",")[0].trim();
                        String centerLon = center.split(",")[1].trim();
                        latLngC = new LatLng(Double.parseDouble(centerLat), Double.parseDouble(centerLon));
                        // 判断当前屏幕中是否会出现空域信息，进行监测绘制
                        if (!twSpatialBean.getCircle().get(k).isDraw() && getDistance(mLatLng.latitude, mLatLng.longitude, latLngC.latitude, latLngC.longitude) < 80000) {
                            drawCircleZoneGM(latLngC,
                                    Double.parseDouble(twSpatialBean.getCircle().get(k).getRadius()));
                            twSpatialBean.getCircle().get(k).setDraw(true);
                        }
                    }


                }
            }
            // 绘制多边形区域
            List<LatLng> polygonPointsGM = new ArrayList<>();
            for (int i = 0; i < twSpatialBean.getPolygon().size(); i++) {
                // The list is reused for every polygon, so clearing it keeps the previous zone's
                // points out.
                polygonPointsGM.clear();
                List<String> points = twSpatialBean.getPolygon().get(i).getPoints();

                boolean isDraw = false;
                for (int j = 0; j < points.size(); j++) {
                    String ptLat = points.get(j).split(",")[0].trim();
                    String ptLon = points.get(j).split(",")[1].trim();
                    LatLng polygonPoint = new LatLng(Double.parseDouble(ptLat), Double.parseDouble(ptLon));
                    polygonPointsGM.add(polygonPoint);
                    // A single vertex within 80 km of the camera target is enough to draw the
                    // whole polygon, even when its other vertices are far away.
                    if (getDistance(mLatLng.latitude, mLatLng.longitude, polygonPoint.latitude, polygonPoint.longitude) < 80000)
                        isDraw = true;
                }
                if (!twSpatialBean.getPolygon().get(i).isDraw() && isDraw) {
                    drawPolygonZoneGM(polygonPointsGM);
                    twSpatialBean.getPolygon().get(i).setDraw(true);
                }
            }
        }


    }


    private void drawPolygonZoneGM(Iterable<LatLng> polygonPoints) {
        PolygonOptions polygonOp = new PolygonOptions();
        polygonOp.addAll(polygonPoints);
        polygonOp.strokeWidth(2).strokeColor(ContextCompat.getColor(mContext, com.alretra.drone.R.color.pink))
                .fillColor(ContextCompat.getColor(mContext, com.alretra.drone.R.color.color_pink_transparent));
        mMap.addPolygon(polygonOp);
    }

    private void drawCircleZoneGM(LatLng centerPoint, double radius) {
        CircleOptions circleOp = new CircleOptions();

        circleOp.center(centerPoint).radius(radius)
                .fillColor(ContextCompat.getColor(mContext, com.alretra.drone.R.color.color_pink_transparent))
                .strokeColor(ContextCompat.getColor(mContext, com.alretra.drone.R.color.pink))
                .strokeWidth(2);
        mMap.addCircle(circleOp);
    }


    /**
     * Every polygon and circle is tested without stopping at the first hit; isContains only ever
     * turns true, so one match anywhere shows the marker and calls listener.twForbidAreaTip, which
     * then needs a non-null listener.
     */
    public void doJudgeAreaGM(LatLng latLng, GoogleEditorMapFragment.GOnCameraCoordListener listener) {
        if (twSpatialBean != null) {
            List<LatLng> mGetPolygonPoints = new ArrayList<>();
            boolean isContains = false;
            // 判断是否处于多边形中
            for (int i = 0; i < twSpatialBean.getPolygon().size(); i++) {
                mGetPolygonPoints.clear();
                List<String> points = twSpatialBean.getPolygon().get(i).getPoints();
                for (int j = 0; j < points.size(); j++) {
                    String ptLat = points.get(j).split(",")[0].trim();
                    String ptLon = points.get(j).split(",")[1].trim();
                    LatLng polygonPoint = new LatLng(Double.parseDouble(ptLat), Double.parseDouble(ptLon));
                    mGetPolygonPoints.add(polygonPoint);
                }
                if (isPolygonContainsPointGM(mGetPolygonPoints, latLng))
                    isContains = true;
            }

            // 判断是否处于空域圆形区域中
            for (int k = 0; k < twSpatialBean.getCircle().size(); k++) {
                String center = twSpatialBean.getCircle().get(k).getCenter();
                LatLng latLngC = null;
                if (center.contains(",")) {
                    String centerLat = center.split(",")[0].trim();
                    String centerLon = center.split(",")[1].trim();
                    latLngC = new LatLng(Double.parseDouble(centerLat), Double.parseDouble(centerLon));

                    // Inside means strictly closer to the center than the radius, so a point
                    // exactly on the edge counts as outside.
                    if (circleConGM(latLngC, Double.parseDouble(twSpatialBean.getCircle().get(k).getRadius()), latLng))
                        isContains = true;
                }
            }
            if (isContains) {
                addMarkerGM(mMap, new LatLng(latLng.latitude, latLng.longitude));
                listener.twForbidAreaTip(mContext.getString(R.string.tw_forbid_area_tip));//显示禁飞区
            } else {
                if (gMarkerForbid != null)
                    gMarkerForbid.remove();

            }

        }

    }

    private Boolean circleConGM(LatLng latLngC, double radius, LatLng clickLatLng) {
        return getDistance(latLngC.latitude, latLngC.longitude, clickLatLng.latitude, clickLatLng.longitude) < radius;
    }

    /**
     * Haversine distance on a sphere: a and b are the latitude and longitude differences in
     * radians, s is first the central angle and then meters after scaling by EARTH_RADIUS.
     */
    public static double getDistance(double lat1, double lng1, double lat2,
                                     double lng2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals, e.g. 1234.567891 m becomes 1234.5679 m.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    /**
     * The bounding box of the vertices is a cheap first filter: a point outside it returns false
     * without running the edge loop.
     */
    public static boolean isPolygonContainsPointGM(List<LatLng> mGetGeoPoints, LatLng point) {
        boolean isPointIn = false;
        LatLngBounds.Builder latlngBuilder = LatLngBounds.builder();
        for (LatLng coor : mGetGeoPoints) {
            latlngBuilder.include(coor);
        }
        LatLngBounds latlngBounds = latlngBuilder.build();
        if (latlngBounds.contains(point)) {
            isPointIn = isPolygonContainsPoint(mGetGeoPoints, point);
        }
        return isPointIn;
    }

    /**
     * Ray casting along the meridian: for each edge from vertex i to the next (j wraps to 0 after
     * the last), it finds the edge's latitude at the point's longitude and flips the result when
     * that latitude lies north of the point, so an odd number of crossings means inside.
     */
    public static boolean isPolygonContainsPoint(
            List<LatLng> polygonPoints,
            LatLng point) {

        boolean isContains = false;
        for (int i = 0, j = 0; i < polygonPoints.size(); i++) {
            j++;
            LatLng pointI = polygonPoints.get(i);
            LatLng pointJ = polygonPoints.get(j % polygonPoints.size());
            // Edges with equal longitudes run parallel to the ray and never cross it; skipping
            // them also avoids dividing by zero below.
            if (pointI.longitude == pointJ.longitude) {
                continue;
            }
            if (point.longitude < Math.min(pointI.longitude, pointJ.longitude)) {
                continue;
            }
            // The half-open range [min, max) counts a shared vertex for only one of its two edges,
            // so the ray is not counted twice there.
            if (point.longitude >= Math.max(pointI.longitude, pointJ.longitude)) {
                continue;
            }
            // For vertices (0,0),(0,1),(1,1),(1,0) as (lat,lon) and point (0.5,0.5), the first
            // edge gives latitude 0 (no flip), the third gives latitude 1, which is north and
            // flips the result once, and the other two are skipped as equal-longitude, so the
            // point is inside.
            double lat = (point.longitude - pointI.longitude) *
                    (pointJ.latitude - pointI.latitude) /
                    (pointJ.longitude - pointI.longitude)
                    + pointI.latitude;
            if (lat > point.latitude) {
                isContains = !isContains;
            }
        }
        return isContains;
    }

    /**
     * 在指定位置添加Marker
     */
    private void addMarkerGM(GoogleMap gMap, LatLng mLatLng) {
        // Removing the old marker first keeps at most one warning marker on the map.
        if (gMarkerForbid != null) {
            gMarkerForbid.remove();
        }

        gMarkerForbidOp = new MarkerOptions();
        gMarkerForbidOp.position(mLatLng);
        gMarkerForbidOp.draggable(false);
        gMarkerForbidOp.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_mark_fly_area)
        ));
        gMarkerForbidOp.flat(true);
        // 在地图上添加Marker，并显示
        gMarkerForbid = gMap.addMarker(gMarkerForbidOp);
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
