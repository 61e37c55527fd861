/*
 * Reads device media on a background thread and publishes it through sticky RxBus events, so
 * subscribers that attach later still get the latest state. getPhotoFromLocalStorage posts the
 * start event on the caller thread, then a new thread merges readImages and readVideos, images
 * first and each newest-modified first, into one list for the final event.
 */
package com.peltalin.util

import android.app.Activity
import android.provider.MediaStore
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.peltalin.bean.SelectPhotoBean
import com.peltalin.bean.SelectPhotoBus

/**
 * 从系统媒体库读取本机的照片和视频，结果以 SelectPhotoBus(0, 列表, 0) 发出；开始读取时先发 SelectPhotoBus(2, 0, 0)。
 */
object ReadVideoPhoto {

    /**
     * @param type 0 只读照片，1 只读视频，2 照片和视频都读
     */
    fun getPhotoFromLocalStorage(activity: Activity, type: Int) {
        RxBus.getDefault().postSticky(SelectPhotoBus(2, 0, 0))
        Thread {
            val list = ArrayList<SelectPhotoBean>()
            // Type 0 skips videos, 1 skips images, and any other value reads both.
            if (type != 1) list.addAll(readImages(activity))
            if (type != 0) list.addAll(readVideos(activity))
            RxBus.getDefault().postSticky(SelectPhotoBus(0, list, 0))
        }.start()
    }

    private fun readImages(activity: Activity): List<SelectPhotoBean> {
        val list = ArrayList<SelectPhotoBean>()
        try {
            activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    list.add(SelectPhotoBean(cursor.getString(0), 0, ""))
                }
            }
        } catch (e: Exception) {
            // A failed query is logged and returns whatever was read so far, possibly an empty
            // list.
            LogX.e("readImages: $e")
        }
        return list
    }

    private fun readVideos(activity: Activity): List<SelectPhotoBean> {
        val list = ArrayList<SelectPhotoBean>()
        try {
            activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION),
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // DURATION is in milliseconds: it is kept raw and also formatted as whole
                    // seconds, e.g. 90500 gives "01:30".
                    list.add(SelectPhotoBean(cursor.getString(0), 1, CutUtil.secToTimeInt((cursor.getLong(1) / 1000).toInt()), cursor.getLong(1)))
                }
            }
        } catch (e: Exception) {
            LogX.e("readVideos: $e")
        }
        return list
    }
}
