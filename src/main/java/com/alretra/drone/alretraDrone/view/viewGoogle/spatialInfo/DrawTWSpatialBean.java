/*
 * Getter and setter holder that mirrors the zone data's structure. Values stay as strings, so
 * callers split "lat,lng" and parse the radius themselves. Each shape carries an isDraw flag that
 * starts as false.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.spatialInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 台湾禁飞区数据（assets 的 taiwan.json）：圆形区域（中心 "lat,lng"、半径米）和多边形区域（顶点 "lat,lng"）
 */
public class DrawTWSpatialBean implements Serializable {

    private List<CircleBean> circle;
    private List<PolygonBean> polygon;

    /**
     * Returns the stored list itself, or null if it was never set; the polygon getter works the
     * same way.
     */
    public List<CircleBean> getCircle() {
        return circle;
    }

    public void setCircle(List<CircleBean> circle) {
        this.circle = circle;
    }

    public List<PolygonBean> getPolygon() {
        return polygon;
    }

    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public static class CircleBean implements Serializable {
        private String center;
        /**
         * The radius is a string in metres and must be parsed before use.
         */
        private String radius;
        private boolean isDraw;

        public String getCenter() {
            return center;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }
    }

    public static class PolygonBean implements Serializable {
        private List<String> points;
        private boolean isDraw;

        public List<String> getPoints() {
            return points;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }
    }
}
