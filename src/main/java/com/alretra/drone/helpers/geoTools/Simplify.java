/*
 * Path simplification (Ramer-Douglas-Peucker): drops the points that lie within the tolerance of
 * the line through their neighbours.
 */
package com.alretra.drone.helpers.geoTools;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class Simplify {

    public static List<Point> simplify(List<Point> list, double tolerance) {
        if (list.size() < 3) {
            return new ArrayList<>(list);
        }
        boolean[] keep = new boolean[list.size()];
        keep[0] = true;
        keep[list.size() - 1] = true;
        simplifySection(list, 0, list.size() - 1, tolerance, keep);
        List<Point> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (keep[i]) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    private static void simplifySection(List<Point> list, int first, int last, double tolerance, boolean[] keep) {
        if (last <= first + 1) {
            return;
        }
        double maxDistance = -1;
        int index = first;
        for (int i = first + 1; i < last; i++) {
            double d = distanceToLine(list.get(i), list.get(first), list.get(last));
            if (d > maxDistance) {
                maxDistance = d;
                index = i;
            }
        }
        if (maxDistance > tolerance) {
            keep[index] = true;
            simplifySection(list, first, index, tolerance, keep);
            simplifySection(list, index, last, tolerance, keep);
        }
    }

    private static double distanceToLine(Point p, Point a, Point b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        if (dx == 0 && dy == 0) {
            return Math.hypot(p.x - a.x, p.y - a.y);
        }
        return Math.abs(dy * p.x - dx * p.y + b.x * a.y - b.y * a.x) / Math.hypot(dx, dy);
    }
}
