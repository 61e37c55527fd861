/*
 * Read-only reply with getters only; the token sits one level down at getData().getToken(), and
 * getData() stays null until data is filled, so check it first.
 */
package com.alretra.drone.activities.bean;

/**
 * OQC / 经销商登录的应答：提示信息与登录令牌
 */
public class OQCLoginBean {
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
