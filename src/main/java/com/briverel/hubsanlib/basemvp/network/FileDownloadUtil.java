/*
 * Downloads one URL with the shared OkHttp client into a file under saveDir and reports progress,
 * success or failure through OnDownloadListener. download queues the call and returns at once. The
 * body is then streamed to disk in 8 KB chunks on OkHttp's callback thread.
 */
package com.briverel.hubsanlib.basemvp.network;

import com.briverel.hubsanlib.commonutils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：保存到 saveDir 下、以网址最后一段为名，回调在下载线程
 */
public class FileDownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** 进度 0-100 */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    public static FileDownloadUtil newInstance() {
        return new FileDownloadUtil();
    }

    public void download(String url, String saveDir, final OnDownloadListener listener) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            listener.onDownloadFailed(e);
            return;
        }
        new File(saveDir).mkdirs();
        final File file = new File(saveDir, FileUtil.getNameFromUrl(url));
        OkHttpUtil.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status or a missing body fails with the status in the message,
                    // such as HTTP 404. The response is closed so its connection is released.
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Progress is sent only when the length is known. With 20000 bytes and
                        // reads of 8192, 8192 and 3616, it sends 40, then 81, then 100. The same
                        // percentage may repeat.
                        if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                    }
                    out.flush();
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
