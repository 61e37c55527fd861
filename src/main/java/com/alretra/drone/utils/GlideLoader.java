/*
 * Draws the image picker's pictures with Glide.
 */
package com.alretra.drone.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * 图片选择器的图片加载器
 */
public class GlideLoader implements ImageLoader {
    /**
     * Grid pictures are centre-cropped and decoded as RGB_565, two bytes per pixel instead of
     * four. This halves their memory but drops transparency.
     */
    private final RequestOptions mOptions = new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565);
    /**
     * Previews bypass the memory cache, so a large preview is not kept in memory after display and
     * is loaded again each time it is shown.
     */
    private final RequestOptions mPreOptions = new RequestOptions().skipMemoryCache(true);

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mPreOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
