/*
 * Creative shooting modes (panorama, time-lapse) and whether one is running.
 */
package com.bridalor.drone.bean;

/**
 * Both flags start false and are set independently; nothing here stops both being true at once, so
 * a check for any running mode must test each flag.
 */
public class OriginalityMode {
    public boolean fullSceneryCamRunning;
    public boolean delayCamRunning;

    public boolean isFullSceneryCamRunning() {
        return fullSceneryCamRunning;
    }

    public void setFullSceneryCamRunning(boolean fullSceneryCamRunning) {
        this.fullSceneryCamRunning = fullSceneryCamRunning;
    }

    public boolean isDelayCamRunning() {
        return delayCamRunning;
    }

    public void setDelayCamRunning(boolean delayCamRunning) {
        this.delayCamRunning = delayCamRunning;
    }
}
