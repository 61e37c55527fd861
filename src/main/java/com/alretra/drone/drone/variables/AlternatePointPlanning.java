/*
 * One saved batch of alternate landing points, with the time it was saved.
 */
package com.alretra.drone.drone.variables;

import java.util.ArrayList;
import java.util.List;

public class AlternatePointPlanning {
    private String time;
    private List<AlternatePoint> alternatePoints = new ArrayList<>();

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<AlternatePoint> getAlternatePoints() {
        return alternatePoints;
    }

    public void setAlternatePoints(List<AlternatePoint> alternatePoints) {
        this.alternatePoints = alternatePoints;
    }
}
