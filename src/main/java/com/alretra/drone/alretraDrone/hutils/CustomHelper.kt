/*
 * Starts TakePhoto for the avatar: "takePhoto" shoots a new picture into the app's cache,
 * "pickPic" picks one from the gallery. Compression is on; the result comes back to the
 * activity's takeSuccess.
 */
package com.alretra.drone.alretraDrone.hutils

import android.app.Activity
import android.net.Uri
import org.devio.takephoto.app.TakePhoto
import org.devio.takephoto.compress.CompressConfig
import java.io.File

object CustomHelper {

    fun selectPic(activity: Activity, type: String, takePhoto: TakePhoto) {
        takePhoto.onEnableCompress(CompressConfig.ofDefaultConfig(), false)
        when (type) {
            "takePhoto" -> {
                val file = File(activity.externalCacheDir, "temp/" + System.currentTimeMillis() + ".jpg")
                file.parentFile?.mkdirs()
                takePhoto.onPickFromCapture(Uri.fromFile(file))
            }
            "pickPic" -> takePhoto.onPickFromGallery()
        }
    }
}
