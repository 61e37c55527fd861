/*
 * Turns the HT009 Bluetooth controller's notifications into drone events.
 */
package com.alretra.drone.BleDevice.ht009;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

public class BluetoothNotify extends AlretraDroneVariable {
    public BluetoothNotify(AlretraDrone myDrone) {
        super(myDrone);
    }
}
