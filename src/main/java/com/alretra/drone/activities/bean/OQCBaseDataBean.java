/*
 * Read-only envelope: getters only, so code stays 0 and message null until filled.
 */
package com.alretra.drone.activities.bean;

/**
 * OQC / 经销商接口的通用应答：code 1 为成功，message 为提示
 */
public class OQCBaseDataBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
