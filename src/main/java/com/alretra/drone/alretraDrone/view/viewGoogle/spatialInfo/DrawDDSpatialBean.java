/*
 * Plain container for polygon zones: each zone keeps a title, a limit height, a list of coordinate
 * strings and a drawn flag that callers set once the zone is on the map. Both classes implement
 * Serializable, so instances can pass through Java serialization.
 */
package com.alretra.drone.alretraDrone.view.viewGoogle.spatialInfo;

import java.io.Serializable;
import java.util.List;

public class DrawDDSpatialBean implements Serializable {

    private List<PolygonBean> polygon;

    public List<PolygonBean> getPolygon() {
        return polygon;
    }

    public void setPolygon(List<PolygonBean> polygon) {
        this.polygon = polygon;
    }

    public static class PolygonBean implements Serializable {
        private String title;
        private int limitHeight;
        private boolean isDraw;
        /**
         * Each entry is coordinate text, and nothing here parses or checks its format.
         */
        private List<String> points;

        public int getLimitHeight() {
            return limitHeight;
        }

        public void setLimitHeight(int limitHeight) {
            this.limitHeight = limitHeight;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getPoints() {
            return points;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }
    }
}
