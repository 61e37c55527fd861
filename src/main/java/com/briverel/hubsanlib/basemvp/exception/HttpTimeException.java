/*
 * Unchecked exception holding an int code beside its message, so it can be thrown without a throws
 * clause.
 */
package com.briverel.hubsanlib.basemvp.exception;

/**
 * 接口返回的业务错误（带错误码）
 */
public class HttpTimeException extends RuntimeException {
    private final int code;

    public HttpTimeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
