/*
 * Loads a URL into an ImageView through Glide, tied to the view's Context, either cropped to a
 * circle or centre-cropped, each with or without placeholder images.
 */
package com.briverel.hubsanlib.commonutils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtils {

    public static void displayCircle(ImageView imageView, String url) {
        // This overload skips both Glide's disk cache and memory cache, so each call fetches the
        // image again; the overload with placeholders keeps default caching.
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * placeholder shows while loading and error shows if the load fails; both are drawable
     * resource ids.
     */
    public static void displayCircle(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void displayCenterCrop(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).centerCrop().into(imageView);
    }

    public static void displayCenterCrop(ImageView imageView, String url, int placeholder) {
        // The same drawable serves as placeholder during loading and as the image shown when
        // loading fails.
        Glide.with(imageView.getContext()).load(url).centerCrop()
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
