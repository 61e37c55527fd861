/*
 * Checked exception carrying a numeric code and a user-facing text. The text is also the exception
 * message, so getMessage and getDisplayMessage return the same string.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * 请求失败：错误码与显示给用户的信息
 */
public class ApiException extends Exception {
    private final int code;
    private final String displayMessage;

    public ApiException(Throwable cause, int code, String displayMessage) {
        super(displayMessage, cause);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
