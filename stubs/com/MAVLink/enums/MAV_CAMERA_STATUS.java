/*
 * Stand-in for com.MAVLink.enums.MAV_CAMERA_STATUS of the drone's MAVLink dialect (not served):
 * the camera mode and shoot status values the camera reports (mode 0 is photo; shoot status 0 not
 * reported, 1 shooting, 2 shot done).
 */
package com.MAVLink.enums;

public class MAV_CAMERA_STATUS {
    public enum H117A_CAMERA_MODE_E {
        CAM_MODE_PHOTO(0),
        CAM_MODE_RECORD(1);

        private final int value;

        H117A_CAMERA_MODE_E(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum HBS_SHOOT_STATUS {
        HBS_SHOOT_STATUS_NONE(0),
        HBS_SHOOT_STATUS_ON(1),
        HBS_SHOOT_STATUS_OFF(2);

        private final int value;

        HBS_SHOOT_STATUS(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
