/*
 * Abstract base holding a AlretraDrone and the application cast to AlretraDroneApplication; the
 * no-argument constructor leaves both fields null for subclasses to fill.
 */
package com.bridalor.drone;

import com.alretra.drone.AlretraDroneApplication;

public abstract  class AlretraDroneVariable {
    protected AlretraDroneApplication app;
    protected AlretraDrone myDrone;
    public AlretraDroneVariable(AlretraDrone alretraDrone) {
        this.myDrone = alretraDrone;
        app = (AlretraDroneApplication) AlretraDroneApplication.getApplication();
    }

    public AlretraDroneVariable() {
    }
}
