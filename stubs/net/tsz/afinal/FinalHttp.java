/*
 * Stand-in for afinal's FinalHttp (net.tsz.afinal), done over okhttp: get, form post and file
 * download, each answering its AjaxCallBack on the main thread. The system property
 * "alretra.web.base" (e.g. http://127.0.0.1:8765), when set, replaces the scheme, host and port of
 * every request URL, so the web stand-in answers in place of the vendor's servers.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FinalHttp {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Not part of afinal: when alretra.web.base is set, each request URL keeps its path and query,
     * and only its scheme, host and port are replaced. A URL that okhttp can't parse is returned
     * unchanged.
     */
    static String rebase(String url) {
        String base = System.getProperty("alretra.web.base");
        HttpUrl in = HttpUrl.parse(url);
        if (base == null || base.isEmpty() || in == null) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        return in.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    public HttpHandler<String> get(String url, AjaxCallBack<String> callBack) {
        return text(new Request.Builder().url(rebase(url)).build(), callBack);
    }

    public HttpHandler<String> post(String url, Map<String, String> params, AjaxCallBack<String> callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return text(new Request.Builder().url(rebase(url)).post(form.build()).build(), callBack);
    }

    /** A multipart/form-data post of params' fields and files. */
    public HttpHandler<String> post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
            form.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(e.getValue(), MediaType.parse("application/octet-stream")));
        }
        return text(new Request.Builder().url(rebase(url)).post(form.build()).build(), callBack);
    }

    private HttpHandler<String> text(Request request, AjaxCallBack<String> callBack) {
        callBack.onStart();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String body = response.body().string();
                MAIN.post(() -> {
                    if (code >= 200 && code < 300) {
                        callBack.onSuccess(body);
                    } else {
                        callBack.onFailure(new IOException("HTTP " + code), code, body);
                    }
                });
            }
        });
        return new HttpHandler<>(call);
    }

    public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
        callBack.onStart();
        Call call = client.newCall(new Request.Builder().url(rebase(url)).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(target);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long count = body.contentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long done = current;
                            MAIN.post(() -> callBack.onLoading(count, done));
                        }
                    }
                    MAIN.post(() -> callBack.onSuccess(file));
                } catch (IOException e) {
                    MAIN.post(() -> callBack.onFailure(e, response.code(), e.getMessage()));
                }
            }
        });
        return new HttpHandler<>(call);
    }
}
