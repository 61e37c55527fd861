/*
 * The app's shared okhttp client: form posts and query gets answered through an okhttp Callback
 * on okhttp's thread, each request optionally tagged so that cancelRequest can drop it. Request
 * URLs go through ApiHttpClient.rebase. OnDataListener is the callback shape of the app's API
 * classes (SamApi) built on this client.
 */
package com.alretra.drone.alretraDrone.api;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds one OkHttpClient for the whole app, so every request shares its connection pool,
 * dispatcher and timeouts; requests are sent asynchronously and each Callback runs on okhttp's own
 * threads, not on the main thread.
 */
public class OkHttpUtil {

    /**
     * Listener shape for the API classes: onResponse gets the request URL, the body already read
     * as text, the headers and the Response, and onFailure gets the URL and a message or an HTTP
     * status as text.
     */
    public interface OnDataListener {
        void onResponse(String url, String json, Headers headers, Response response);

        void onFailure(String url, String code);
    }

    /**
     * Created lazily by initOkHttp and never replaced afterwards.
     */
    private static OkHttpUtil mInstance;

    private final OkHttpClient mClient;

    private OkHttpUtil() {
        // Connecting gives up after 15 s, and reading and writing after 30 s each; a timeout
        // reaches the Callback as onFailure.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Synchronized, so that first calls racing on several threads still build only one client.
     */
    public static synchronized void initOkHttp() {
        if (mInstance == null) {
            mInstance = new OkHttpUtil();
        }
    }

    /**
     * Passes through initOkHttp on every call, so callers need no separate setup step before the
     * first request.
     */
    public static OkHttpUtil getInstance() {
        initOkHttp();
        return mInstance;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public void postBody(String url, Map<String, ?> params, Callback callback) {
        postBody(url, params, null, callback);
    }

    public void postBody(String url, Map<String, ?> params, String tag, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // A null value becomes an empty field and any other value goes through String.valueOf,
            // so an Integer 3 is sent as "3"; params itself must not be null.
            form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // The tag is the value that cancelRequest compares against later; the three-argument
        // postBody passes null here.
        Request request = new Request.Builder().url(ApiHttpClient.rebase(url)).tag(tag).post(form.build()).build();
        mClient.newCall(request).enqueue(callback);
    }

    public void getBody(String url, Map<String, ?> params, Callback callback) {
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before anything
        // is sent; the builder encodes each query value.
        HttpUrl.Builder builder = HttpUrl.get(ApiHttpClient.rebase(url)).newBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        // Requests built here carry no tag, so cancelRequest cannot match them.
        mClient.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(callback);
    }

    public void cancelRequest(String tag) {
        // Searches both the waiting queue and the calls in flight, so a tagged request is dropped
        // at whatever stage it has reached, and its Callback then gets onFailure; tag must not be
        // null, because equals is called on it.
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
