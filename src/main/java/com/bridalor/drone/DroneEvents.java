/*
 * Hands drone events to the registered listeners on the main thread.
 */
package com.bridalor.drone;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class DroneEvents {
    private final AlretraDrone drone;
    /**
     * Iteration works on a snapshot, so listeners added or removed during a dispatch do not affect
     * that pass.
     */
    private final CopyOnWriteArrayList<AlretraDroneInterfaces.OnDroneListener> droneListeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DroneEvents(AlretraDrone drone) {
        this.drone = drone;
    }

    public void addDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called once per event.
        if (listener != null && !droneListeners.contains(listener)) droneListeners.add(listener);
    }

    public void removeDroneListener(AlretraDroneInterfaces.OnDroneListener listener) {
        droneListeners.remove(listener);
    }

    public void notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType event) {
        // Listeners receive null as the extra object.
        notifyDroneEvent(event, null);
    }

    public void notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType event, Object obj) {
        // On the main thread, listeners run at once; from any other thread the call reposts
        // itself, so listeners run only on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (AlretraDroneInterfaces.OnDroneListener listener : droneListeners) {
                listener.onDroneEvent(event, drone, obj);
            }
        } else {
            handler.post(() -> notifyDroneEvent(event, obj));
        }
    }
}
