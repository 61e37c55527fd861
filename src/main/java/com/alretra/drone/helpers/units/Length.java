/*
 * A length in metres; toString gives "12.3 m" (km from 1000 m on).
 */
package com.alretra.drone.helpers.units;

import java.util.Locale;

public class Length {
    private double length;

    public Length(double length) {
        this.length = length;
    }

    public double valueInMeters() {
        return length;
    }

    public void set(double length) {
        this.length = length;
    }

    @Override
    public String toString() {
        if (length >= 1000) {
            return String.format(Locale.US, "%.1f km", length / 1000);
        }
        return String.format(Locale.US, "%.1f m", length);
    }
}
