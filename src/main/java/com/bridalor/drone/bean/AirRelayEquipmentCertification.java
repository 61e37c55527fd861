/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Certification flags for the aircraft and the repeater; both start false and are set only through
 * the setters or direct field writes.
 */
public class AirRelayEquipmentCertification extends AlretraDroneVariable {
    public boolean airEquipmentCertification = false;
    public boolean repeaterEquipmentCertification = false;

    public AirRelayEquipmentCertification(AlretraDrone myDrone) {
        super(myDrone);
    }

    public boolean isAirEquipmentCertification() {
        return airEquipmentCertification;
    }

    public void setAirEquipmentCertification(boolean airEquipmentCertification) {
        this.airEquipmentCertification = airEquipmentCertification;
    }

    public boolean isRepeaterEquipmentCertification() {
        return repeaterEquipmentCertification;
    }

    public void setRepeaterEquipmentCertification(boolean repeaterEquipmentCertification) {
        this.repeaterEquipmentCertification = repeaterEquipmentCertification;
    }
}
