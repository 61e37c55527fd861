/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Capacity and surplus values are long so sizes beyond the int range fit; every field starts at 0
 * or false until reported, and nothing here converts units.
 */
public class SDCardStatus extends AlretraDroneVariable {
    public int storageMode = 0;
    public int camFPS = 0;
    public int camRes = 0;
    /**
     * sdcardStatus (boolean) and sdStatus (int) are separate; isSdcardStatus reads only the
     * boolean, and sdStatus has no accessor.
     */
    public boolean sdcardStatus = false;
    /**
     * The sd_ and drone_ fields form two parallel pairs of surplus and capacity; only the two
     * surplus values have getters.
     */
    public long sd_surplus = 0;
    public long drone_surplus = 0;
    public int sdStatus = 0;
    public long drone_capacity = 0;
    public long sd_capacity = 0;
    public int hbsShootStatus = 0;
    public boolean EXFAT = false;

    public SDCardStatus(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getStorageMode() {
        return storageMode;
    }

    public int getCamFPS() {
        return camFPS;
    }

    public long getSd_surplus() {
        return sd_surplus;
    }

    public long getDrone_surplus() {
        return drone_surplus;
    }

    public int getHbsShootStatus() {
        return hbsShootStatus;
    }

    public boolean isSdcardStatus() {
        return sdcardStatus;
    }

    public void setSdcardStatus(boolean sdcardStatus) {
        this.sdcardStatus = sdcardStatus;
    }

    public boolean isEXFAT() {
        return EXFAT;
    }

    public void setEXFAT(boolean EXFAT) {
        this.EXFAT = EXFAT;
    }
}
