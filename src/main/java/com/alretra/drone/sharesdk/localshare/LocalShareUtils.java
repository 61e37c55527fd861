/*
 * Builds send intents and opens the system chooser from the held Context. Single image or video
 * shares turn filePath into a FileProvider content Uri, using the package name plus .fileprovider
 * as the authority. Multi-image shares take ready-made Uris from the bean. Every path ends in
 * start, which adds the subject, the text and read permission, then launches the chooser as a new
 * task.
 */
package com.alretra.drone.sharesdk.localshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.alretra.drone.sharesdk.bean.LocalShareBean;

import java.io.File;

/**
 * 通过系统分享面板分享图片、视频或多张图片。
 */
public class LocalShareUtils {
    private static LocalShareUtils instance;
    private final Context context;

    private LocalShareUtils(Context context) {
        this.context = context;
    }

    public static LocalShareUtils getInstance(Context context) {
        // Replaces the cached instance whenever a different Context is passed, so the most recent
        // caller's Context is the one kept.
        if (instance == null || instance.context != context) {
            instance = new LocalShareUtils(context);
        }
        return instance;
    }

    public void obtainShareImage(LocalShareBean bean) {
        share(bean, "image/*");
    }

    public void obtainShareVideo(LocalShareBean bean) {
        share(bean, "video/*");
    }

    public void obtainShareImageList(LocalShareBean bean) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, bean.getFilePathList());
        start(intent, bean);
    }

    /** 文件的 content:// Uri（应用的 FileProvider），供多图分享 */
    public Uri UrigetImageContentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private void share(LocalShareBean bean, String type) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(bean.getFilePath()));
        start(new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri), bean);
    }

    private void start(Intent intent, LocalShareBean bean) {
        intent.putExtra(Intent.EXTRA_SUBJECT, bean.getTextTitle()).putExtra(Intent.EXTRA_TEXT, bean.getTextContent())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // the application Context.
        context.startActivity(Intent.createChooser(intent, bean.getTextTitle()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
