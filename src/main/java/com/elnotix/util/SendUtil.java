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
    private static final String FLY_LOG_API = "https://flylog.example/new_flight_log/api.php";
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * 上传飞行记录压缩包：time 记录时间（秒），type 文件夹类型，sign 校验，user 用户
     */
    public static void uploadJsonRecordFile_new(String time, String name, String type, String sign, String user,
                                                File zip, AjaxCallBack<String> callBack) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("act", "upload")
                .addFormDataPart("time", time)
                .addFormDataPart("fileName", name)
                .addFormDataPart("folderOpt", type)
                .addFormDataPart("sign", sign)
                .addFormDataPart("user", user)
                .addFormDataPart("file", name, RequestBody.create(zip, MediaType.parse("application/zip")))
                .build();
        Request request = new Request.Builder().url(ApiHttpClient.rebase(FLY_LOG_API)).post(body).build();
        MAIN.post(callBack::onStart);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogX.e("uploadJsonRecordFile_new " + name + ": " + e.getMessage());
                MAIN.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                String text = response.body().string();
                MAIN.post(() -> {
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
