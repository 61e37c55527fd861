package com.elnotix.bean;

/** 按手机号查用户的应答：code、message 和用户资料（邮箱） */
public class LoginCheckMobileBean {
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
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
