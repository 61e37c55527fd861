/*
 * Camera parameter values of the H717-family cameras.
 */
package com.bridalor.drone.bean;

public class H717CameraParamenter {
    /** 存储位置 (sdCardStatus.storageMode) */
    public enum VPS_SD_SELECT_E {
        VPS_SD_SELECT_EXTERNAL(0),
        VPS_SD_SELECT_INTERNAL(1);

        private final int value;

        VPS_SD_SELECT_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
