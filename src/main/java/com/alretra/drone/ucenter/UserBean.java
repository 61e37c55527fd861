/*
 * The user centre's reply: a result code, the API version and the data of the request (ad
 * version, slogan, image addresses and page of the splash ad, mall link and language).
 */
package com.alretra.drone.ucenter;

public class UserBean {

    public int code;
    public String msg;
    public String apiversion;
    public Data data;

    public static class Data {
        public String ad_version;
        public String ad_slogan;
        public String android_phone_ad_img_url;
        public String android_pad_ad_img_url;
        public String ad_url;
        public String mallurl;
        public String applang;
    }
}
