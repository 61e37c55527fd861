/*
 * Reply to a case picture upload: the url the server keeps the picture under.
 */
package com.alretra.drone.activities.bean;

public class CallBackImgUrlBean {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
