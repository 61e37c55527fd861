/*
 * Feedback module: the upload of crash logs (CrashHandler's files) and of the user's suggestions to
 * the feedback server, and the MD5 signature that the app's log uploads carry.
 */
package com.lxj.feedback.helper;

import android.content.Context;
import android.os.Build;

import com.alretra.drone.alretraDrone.api.OkHttpUtil;
import com.lxj.feedback.SystemErrorTest.CrashHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * useremail and apperr_autoup are static and set from outside; each upload reads their values at
 * the moment its parameters are built.
 */
public class SystemErrorUpload {

    /** 崩溃日志上传 */
    public static final String CRASH_URL = "https://feedback.vendor.example/feedback/crash";
    /** 意见反馈 */
    public static final String SUGGEST_URL = "https://feedback.vendor.example/feedback/suggest";

    /** 当前登录用户的邮箱，随上传一起发送 */
    public static String useremail = "";
    /** 服务器配置：为 "1" 时自动上传崩溃日志 */
    public static String apperr_autoup = "";

    /**
     * autoUploadError is the only instance method, so an instance exists just to call it.
     */
    public SystemErrorUpload(Context context) {
    }

    /** MD5（小写十六进制） */
    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x prints a byte as two lowercase hex digits, taking negative bytes as
                // unsigned: 10 gives "0a" and -1 gives "ff", so the 16-byte hash becomes 32
                // characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** 服务器开启自动上传时，上传崩溃日志，上传成功的删除 */
    public void autoUploadError() {
        File dir = CrashHandler.getInstance().getCrashDir();
        File[] logs = dir == null ? null : dir.listFiles();
        // The crash directory is null before CrashHandler.init, and listFiles gives null when the
        // directory does not exist; either case, or a flag other than "1", uploads nothing.
        if (!"1".equals(apperr_autoup) || logs == null) {
            return;
        }
        for (File log : logs) {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("user", useremail);
                params.put("name", log.getName());
                params.put("model", Build.MODEL);
                // Each log is read whole into memory; a read failure lands in the catch below and
                // skips only that file.
                params.put("log", new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
                // The signature is the MD5 of the file name followed directly by the user email.
                params.put("sign", digest(log.getName() + useremail));
                OkHttpUtil.getInstance().postBody(CRASH_URL, params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        // A log is deleted only after the server accepts it; a failure or error
                        // status keeps it for the next call.
                        if (response.isSuccessful()) {
                            log.delete();
                        }
                        response.close();
                    }
                });
            } catch (IOException ignored) {
            }
        }
    }

    /** 提交意见反馈 */
    public static void uploadSuggest(String content, String contact, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("user", useremail);
        params.put("contact", contact);
        params.put("content", content);
        params.put("model", Build.MODEL);
        // The caller's callback receives the raw response and has to close it, as OkHttp requires.
        OkHttpUtil.getInstance().postBody(SUGGEST_URL, params, callback);
    }
}
