/*
 * An altitude in metres.
 */
package com.alretra.drone.helpers.units;

/**
 * Mutable value in metres; set overwrites it in place, so every holder of the same instance sees
 * the change.
 */
public class Altitude {
    private double altitude;

    public Altitude(double altitude) {
        this.altitude = altitude;
    }

    public double valueInMeters() {
        return altitude;
    }

    public void set(double altitude) {
        this.altitude = altitude;
    }
}
