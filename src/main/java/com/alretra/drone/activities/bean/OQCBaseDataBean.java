/*
 * Plain reply of the after-sales, dealer and factory-check servers: a code (1 = success) and the
 * message to show.
 */
package com.alretra.drone.activities.bean;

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
