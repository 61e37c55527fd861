/*
 * Stand-in for TakePhoto (org.devio.takephoto, not served by Maven Central): only the members the
 * app calls. The picture comes from the system camera or a gallery pick, unchanged (no crop).
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    /** 拍照，照片写入 outPutUri */
    void onPickFromCapture(Uri outPutUri);

    /** 从相册选一张 */
    void onPickFromGallery();

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
