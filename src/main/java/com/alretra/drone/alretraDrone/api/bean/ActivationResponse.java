/*
 * Answer to a drone activation (registerAir): msg is the result code ("100"/"104" done, "103"
 * unknown mail, ...); droneTry, when present, is the trial of an experience drone.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class ActivationResponse {
    private String msg;
    private DroneTry droneTry;

    public String getMsg() {
        return msg;
    }

    public DroneTry getDroneTry() {
        return droneTry;
    }

    public static class DroneTry {
        private String addtime;

        public String getAddtime() {
            return addtime;
        }
    }
}
