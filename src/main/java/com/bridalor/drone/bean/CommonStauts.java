/*
 * Steps of the IMU calibration as the aircraft reports them (which face to turn up, done).
 */
package com.bridalor.drone.bean;

public class CommonStauts {
    public enum ImuStatus {
        nor(0),
        prepare(1),
        forward(2),
        back(3),
        left(4),
        right(5),
        obover(6),
        finish(7);

        private final int value;

        ImuStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
