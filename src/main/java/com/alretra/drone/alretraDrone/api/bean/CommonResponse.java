/*
 * The common part of the user centre's answers: code (200 = done) and errorMsg.
 */
package com.alretra.drone.alretraDrone.api.bean;

public class CommonResponse {
    private int code;
    private String errorMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
