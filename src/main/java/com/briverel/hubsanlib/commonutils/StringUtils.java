/*
 * Static string helpers: an emptiness test over TextUtils, two date strings produced by
 * TimeUtil.strFormatData with its pattern constants, a scan that collects every quoted src value
 * from a script string, and a network URL check that needs both a non-empty string and
 * URLUtil.isNetworkUrl.
 */
package com.briverel.hubsanlib.commonutils;

import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {
    /**
     * Group 1 is the run of non-quote characters after src= and a single or double quote; the
     * closing quote may be either kind, so src="a'b" yields a, and unquoted or empty values never
     * match.
     */
    private static final Pattern SRC = Pattern.compile("src=[\"']([^\"']+)[\"']");

    public static boolean isNotEmpty(CharSequence str) {
        return !TextUtils.isEmpty(str);
    }

    /** 毫秒时间转 yyyy-MM-dd */
    public static String formatDate(long time) {
        return TimeUtil.strFormatData(TimeUtil.dateFormatYMD, time);
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String getDate() {
        return TimeUtil.strFormatData(TimeUtil.dateFormatYMDHMS, System.currentTimeMillis());
    }

    /** 从同步登录返回的脚本串中取出每个 src 网址 */
    public static ArrayList<String> getTongbuWebUrl(String tongbu) {
        ArrayList<String> urls = new ArrayList<>();
        // A null input gives an empty list instead of throwing.
        if (tongbu == null) return urls;
        Matcher m = SRC.matcher(tongbu);
        while (m.find()) {
            urls.add(m.group(1));
        }
        return urls;
    }

    /** 是否有效的网络地址 */
    public static boolean urlIsValidFor(String url) {
        // URLUtil.isNetworkUrl accepts only http and https addresses, so a file or content URL
        // returns false.
        return isNotEmpty(url) && URLUtil.isNetworkUrl(url);
    }
}
