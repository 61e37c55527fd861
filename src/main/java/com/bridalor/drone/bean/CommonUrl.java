/*
 * Holds fixed help-page addresses as constants, with no logic of their own. The terms and privacy
 * addresses end in an open lang= parameter and need a language code appended. The other six come
 * in cn/en pairs, so the caller picks one by language.
 */
package com.bridalor.drone.bean;

/**
 * 网页地址：条款、隐私、USB 连接说明、升级提示页和每日飞行安全须知。语言后缀由调用方拼接。
 */
public class CommonUrl {
    /**
     * Ends with "lang=" and no value, so using it as-is sends an empty language parameter.
     */
    public static final String term_us = "https://www.vendor.example/app/terms.html?lang=";
    public static final String term_private = "https://www.vendor.example/app/privacy.html?lang=";
    /**
     * Each page has a fixed _CN and _EN constant, and no other languages exist here, so any other
     * locale must fall back to one of the two.
     */
    public static final String USB_CONNECT_CN = "https://www.vendor.example/app/usb_connect.html?lang=cn";
    public static final String USB_CONNECT_EN = "https://www.vendor.example/app/usb_connect.html?lang=en";
    public static final String UPDATE_TIPS_CN = "https://www.vendor.example/app/update_tips.html?lang=cn";
    public static final String UPDATE_TIPS_EN = "https://www.vendor.example/app/update_tips.html?lang=en";
    public static final String FLY_TIPS_CN = "https://www.vendor.example/app/fly_tips.html?lang=cn";
    public static final String FLY_TIPS_EN = "https://www.vendor.example/app/fly_tips.html?lang=en";
}
