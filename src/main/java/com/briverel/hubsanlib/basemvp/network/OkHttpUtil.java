/*
 * Holds one lazily created OkHttpClient with fixed timeouts and an interceptor that can redirect
 * each request's scheme, host and port. Downloads go through the same client via getClient.
 * postBody sends parameters as a form, getBody as query parameters. Both enqueue the call and
 * return at once, and the given Callback receives the result.
 */
package com.briverel.hubsanlib.basemvp.network;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 简单的 OkHttp 表单 POST / 带参 GET，可按 tag 取消。系统属性 "alretra.web.base"（如 http://127.0.0.1:8765）
 * 有值时，请求地址的协议、主机和端口换成它的，代码中的地址不变。
 */
public class OkHttpUtil {
    private static volatile OkHttpUtil instance;
    private final OkHttpClient client;

    private OkHttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(rebase(chain.request().url())).build()))
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void postBody(String url, Map<String, ?> params, Callback callback) {
        postBody(url, params, null, callback);
    }

    /** 表单 POST，tag 可用于 cancelRequest */
    public void postBody(String url, Map<String, ?> params, String tag, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // A null map throws here. A null value is sent as an empty string, and any other value
        // through String.valueOf.
        for (Map.Entry<String, ?> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // With a null tag, the request can never equal a string tag, so cancelRequest cannot reach
        // it.
        Request request = new Request.Builder().url(url).tag(tag).post(body.build()).build();
        client.newCall(request).enqueue(callback);
    }

    /** 参数拼在查询串上的 GET */
    public void getBody(String url, Map<String, ?> params, Callback callback) {
        // HttpUrl.get throws on a malformed url before anything is queued.
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            httpUrl.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        client.newCall(new Request.Builder().url(httpUrl.build()).get().build()).enqueue(callback);
    }

    /** 取消该 tag 下排队与进行中的请求 */
    public void cancelRequest(String tag) {
        // Both lists are scanned because the dispatcher moves a call from queued to running when
        // it starts it. Matching uses equals on the request tag.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    private static HttpUrl rebase(HttpUrl url) {
        // The property is read on every request, so setting or clearing it takes effect without
        // building a new client.
        String base = System.getProperty("alretra.web.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        // Path, query and fragment are kept. A base without a port takes its scheme's default, so
        // an http base sends to port 80.
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
