/*
 * Remote controller flight modes (HT016 remote mode, bits 5-6 of manual_control.buttons).
 */
package com.bridalor.utils;

public class Constants {
    public enum RemoteModeType {
        remote_mode_normal(0),
        remote_mode_sport(1),
        remote_mode_film(2);

        /**
         * getValue returns the declared number; it matches ordinal() for these three constants,
         * but only getValue stays tied to the numbers if constants are reordered.
         */
        private final int value;

        RemoteModeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** 两点间的距离(米) */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Delegates unchanged, latitude before longitude for each point.
        return com.alretra.drone.utils.Constants.getDistance(lat1, lng1, lat2, lng2);
    }
}
