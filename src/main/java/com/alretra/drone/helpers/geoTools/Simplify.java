/*
 * Path simplification (Ramer-Douglas-Peucker): keeps the points that lie farther than the
 * tolerance from the line between the kept neighbours.
 */
package com.alretra.drone.helpers.geoTools;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Recursive Ramer-Douglas-Peucker over screen Points; the first and last points are always kept.
 */
public class Simplify {
    public static List<Point> simplify(List<Point> list, double tolerance) {
        // A list of zero to two points comes back unchanged, as a copy.
        if (list.size() < 3) {
            return new ArrayList<>(list);
        }
        int index = 0;
        double dmax = 0;
        Point first = list.get(0);
        Point last = list.get(list.size() - 1);
        // Finds the interior point farthest from the first–last chord. On a tie the earlier index
        // wins, because the comparison is strict.
        for (int i = 1; i < list.size() - 1; i++) {
            double d = distance(list.get(i), first, last);
            if (d > dmax) {
                index = i;
                dmax = d;
            }
        }
        List<Point> result = new ArrayList<>();
        if (dmax > tolerance) {
            List<Point> left = simplify(list.subList(0, index + 1), tolerance);
            // Drops the left half's last point: it is the split point and also starts the right
            // half, so this keeps it from appearing twice.
            result.addAll(left.subList(0, left.size() - 1));
            result.addAll(simplify(list.subList(index, list.size()), tolerance));
        } else {
            result.add(first);
            result.add(last);
        }
        return result;
    }

    /** 点到线段所在直线的距离 */
    private static double distance(Point p, Point a, Point b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double len = Math.hypot(dx, dy);
        // When first and last coincide the chord has no length, so this falls back to plain
        // point-to-point distance.
        if (len == 0) {
            return Math.hypot(p.x - a.x, p.y - a.y);
        }
        return Math.abs(dy * p.x - dx * p.y + b.x * a.y - b.y * a.x) / len;
    }
}
