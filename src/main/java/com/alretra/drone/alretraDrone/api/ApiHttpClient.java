/*
 * The app's FinalHttp client for the vendor's web servers, set once by the application, and the
 * server setting shared by all of the app's HTTP helpers: when the system property
 * "alretra.web.base" holds a base URL (e.g. http://127.0.0.1:8765), rebase puts its scheme, host
 * and port in place of those of a request URL, so the URLs in the code stay as written.
 */
package com.alretra.drone.alretraDrone.api;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import java.util.Map;

import okhttp3.HttpUrl;

public class ApiHttpClient {

    /** 服务器地址的设置（系统属性），空时按代码中的地址请求 */
    public static final String WEB_BASE_PROPERTY = "alretra.web.base";

    private static FinalHttp mHttpClient;

    public static void setHttpClient(FinalHttp httpClient) {
        mHttpClient = httpClient;
    }

    public static FinalHttp getHttpClient() {
        return mHttpClient;
    }

    public static void get(String url, AjaxCallBack<String> callBack) {
        mHttpClient.get(rebase(url), callBack);
    }

    public static void post(String url, Map<String, String> params, AjaxCallBack<String> callBack) {
        mHttpClient.post(rebase(url), params, callBack);
    }

    /**
     * The request URL on the configured server; unchanged when none is set.
     */
    public static String rebase(String url) {
        String base = System.getProperty(WEB_BASE_PROPERTY);
        HttpUrl in = HttpUrl.parse(url);
        if (base == null || base.isEmpty() || in == null) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        return in.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
