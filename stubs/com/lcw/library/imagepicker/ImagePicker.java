/*
 * Stand-in for lcw ImagePicker: keeps the options and asks the system for pictures; the caller
 * reads the chosen paths from the result's "selectItems" string list, as with the library.
 */
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static ImagePicker mImagePicker;

    private String title;
    private boolean showCamera;
    private boolean showImage;
    private boolean showVideo;
    private boolean singleType;
    private int maxCount;
    private ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        if (mImagePicker == null) {
            mImagePicker = new ImagePicker();
        }
        return mImagePicker;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Only the title and whether maxCount exceeds one reach the request; the camera, video,
     * single-type and image-loader settings are kept but unused, and the count is not capped,
     * unlike the library's own picker screen.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
