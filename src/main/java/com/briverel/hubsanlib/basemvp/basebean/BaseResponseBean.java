/*
 * Generic holder for a response envelope whose payload of type T sits under data or responseData,
 * and whose text sits under message or msg. msg is the one field with no setter.
 */
package com.briverel.hubsanlib.basemvp.basebean;

/**
 * 接口返回的通用结构：code、message、data；支付接口另带 errorCode、responseData，部分接口的提示为 msg
 */
public class BaseResponseBean<T> {
    /**
     * code and errorCode are ints, so a field never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int code;
    private String message;
    private String msg;
    private T data;
    private int errorCode;
    private T responseData;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public T getResponseData() {
        return responseData;
    }

    public void setResponseData(T responseData) {
        this.responseData = responseData;
    }
}
