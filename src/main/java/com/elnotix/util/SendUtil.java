/*
 * Sends zipped flight records to the flight-log server (multipart post, act "upload"); the answer
 * goes to the AjaxCallBack on the main thread.
 */
package com.elnotix.util;

import android.os.Handler;
import android.os.Looper;

import com.alretra.drone.alretraDrone.api.ApiHttpClient;
import com.briverel.hubsanlib.commonutils.LogX;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SendUtil {
    /**
     * The endpoint is passed through ApiHttpClient.rebase before each request is built.
     */
    private static final String FLY_LOG_API = "https://flylog.example/new_flight_log/api.php";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 上传飞行记录压缩包：time 记录时间（秒），type 文件夹类型，sign 校验，user 用户
     */
    public static void uploadJsonRecordFile_new(String time, String name, String type, String sign, String user,
                                                File zip, AjaxCallBack<String> callBack) {
        // Form fields are sent in this order. The file part reuses name as its filename and is
        // typed as a zip.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("act", "upload")
                .addFormDataPart("time", time)
                .addFormDataPart("fileName", name)
                .addFormDataPart("folderOpt", type)
                .addFormDataPart("sign", sign)
                .addFormDataPart("user", user)
                .addFormDataPart("file", name, RequestBody.create(zip, MediaType.parse("application/zip")))
                .build();
        send(body, name, callBack);
    }

    /**
     * 上传旧格式（old 用户）飞行记录压缩包；开发模式下 devTag 作为备注一起上传
     */
    public static void uploadJsonRecordFile(String zipPath, String name, String devTag, boolean isDevMode,
                                            AjaxCallBack<String> callBack) {
        File zip = new File(zipPath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("act", "upload")
                .addFormDataPart("fileName", name)
                .addFormDataPart("remark", isDevMode ? devTag : "")
                .addFormDataPart("file", name, RequestBody.create(zip, MediaType.parse("application/zip")))
                .build();
        send(body, name, callBack);
    }

    /**
     * 上传数据库（旧版）飞行记录文件：oldPath 复制为 newPath（名字 newName）后上传，fallInfo 为摔机信息备注
     */
    public static void uploadRecordFile(String oldPath, String newPath, String newName, String fallInfo,
                                        boolean isDevMode, AjaxCallBack<String> callBack) {
        try {
            // A copy already at newPath is replaced. If the copy fails, onFailure is posted with
            // errorNo 0, and onStart is never called.
            java.nio.file.Files.copy(new File(oldPath).toPath(), new File(newPath).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogX.e("uploadRecordFile " + oldPath + ": " + e.getMessage());
            MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("act", "upload")
                .addFormDataPart("fileName", newName)
                .addFormDataPart("remark", fallInfo == null ? "" : fallInfo)
                .addFormDataPart("file", newName, RequestBody.create(new File(newPath), MediaType.parse("text/plain")))
                .build();
        send(body, newName, callBack);
    }

    private static void send(RequestBody body, String name, AjaxCallBack<String> callBack) {
        Request request = new Request.Builder().url(ApiHttpClient.rebase(FLY_LOG_API)).post(body).build();
        // onStart is queued on the main thread before the request is enqueued, so it runs before
        // any result callback.
        MAIN.post(callBack::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogX.e("upload " + name + ": " + e.getMessage());
                // Network failures report errorNo 0. HTTP errors report the status code instead,
                // so a caller can tell the two apart.
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read on OkHttp's background thread before posting, because it can be
                // read only once and reading is blocking I/O.
                String text = response.body().string();
                MAIN.post(() -> {
                    // Any 2xx status counts as success. Otherwise the body text is passed on as
                    // the message, with the status code as errorNo.
                    if (response.isSuccessful()) {
                        callBack.onSuccess(text);
                    } else {
                        callBack.onFailure(new IOException("HTTP " + code), code, text);
                    }
                });
            }
        });
    }
}
