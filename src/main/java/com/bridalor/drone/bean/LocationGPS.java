/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * All four coordinates start at 0.0, a real point where the equator meets the prime meridian, so a
 * 0.0 pair alone does not show that no fix has arrived.
 */
public class LocationGPS extends AlretraDroneVariable {
    /**
     * The difference pair is stored on its own; nothing here derives it from the location pair.
     */
    public double differenceLat = 0.0;
    public double differenceLon = 0.0;
    public boolean testGPS = false;
    public double locationLat = 0.0;
    public double locationLon = 0.0;

    public LocationGPS(AlretraDrone myDrone) {
        super(myDrone);
    }

    public double getDifferenceLat() {
        return differenceLat;
    }

    public double getDifferenceLon() {
        return differenceLon;
    }

    public boolean isTestGPS() {
        return testGPS;
    }

    public void setTestGPS(boolean testGPS) {
        this.testGPS = testGPS;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public double getLocationLon() {
        return locationLon;
    }
}
