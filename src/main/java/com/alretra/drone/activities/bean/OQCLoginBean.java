/*
 * Login reply of the factory-check (OQC) and dealer servers: code, message and the session token.
 */
package com.alretra.drone.activities.bean;

public class OQCLoginBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
