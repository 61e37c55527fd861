/*
 * Loads grid thumbnails through Glide, bound to the activity, and maps a file path back to its
 * media-store content uri by querying the DATA column.
 */
package com.peltalin.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File

/**
 * 选择素材网格的缩略图加载（照片和视频首帧），以及按文件路径查媒体库 content uri。
 */
class AlxImageLoader(private val activity: Activity) {

    /** 异步加载本地文件的缩略图到 imageView */
    fun setAsyncBitmapFromSD(path: String?, imageView: ImageView?) {
        // A destroyed activity is skipped because Glide.with rejects one; a null path or view
        // simply returns.
        if (path == null || imageView == null || activity.isDestroyed) return
        Glide.with(activity).load(File(path)).centerCrop().into(imageView)
    }

    companion object {
        /** 媒体库中该视频的 uri，库里没有时为 null */
        @JvmStatic
        fun getVideoContentUri(context: Context, path: String): Uri? =
            contentUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path)

        /** 媒体库中该图片的 uri，库里没有时为 null */
        @JvmStatic
        fun getImageContentUri(context: Context, path: String): Uri? =
            contentUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path)

        private fun contentUri(context: Context, base: Uri, path: String): Uri? {
            // Takes the first row whose DATA column equals the path exactly and appends its _ID to
            // the collection uri, e.g. id 42 gives base/42; no matching row or a null cursor falls
            // through to null, and use closes the cursor either way.
            context.contentResolver.query(
                base, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(path), null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return Uri.withAppendedPath(base, cursor.getLong(0).toString())
            }
            return null
        }
    }
}
