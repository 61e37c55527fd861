/*
 * Holds one flag for whether the flight screen is in control; it starts false, and changing it
 * sends nothing.
 */
package com.bridalor.drone;

/** 飞行界面的生命周期状态：界面是否在操控中 */
public class LifeHandler {
    private final AlretraDrone drone;
    private boolean zinoInControl;

    public LifeHandler(AlretraDrone drone) {
        this.drone = drone;
    }

    public void setZinoInControl(boolean inControl) {
        zinoInControl = inControl;
    }

    public boolean isZinoInControl() {
        return zinoInControl;
    }
}
