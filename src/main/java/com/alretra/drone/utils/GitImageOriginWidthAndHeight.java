/*
 * Reads a web image's pixel size without decoding its pixels. getPicSize sends the rebased URL
 * through OkHttp asynchronously; in onResponse, decodeStream with inJustDecodeBounds fills only
 * outWidth and outHeight, and try-with-resources closes the body stream. The listener fires only
 * when both sizes are above zero, so an undecodable body, like a failed request, leaves it
 * uncalled.
 */
package com.alretra.drone.utils;

import android.graphics.BitmapFactory;

import com.briverel.hubsanlib.basemvp.network.OkHttpUtil;
import com.alretra.drone.alretraDrone.api.ApiHttpClient;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 取网络图片的原始宽高（只解码图片头），在后台线程回调；取不到时不回调
 */
public class GitImageOriginWidthAndHeight {

    public interface OnPicListener {
        void onImageSize(int width, int height);
    }

    public static void getPicSize(String url, OnPicListener listener) {
        Request request = new Request.Builder().url(ApiHttpClient.rebase(url)).build();
        OkHttpUtil.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = response.body().byteStream()) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                // When the body cannot be decoded as an image, both sizes are left at -1 and this
                // check fails.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    listener.onImageSize(options.outWidth, options.outHeight);
                }
            }
        });
    }
}
