/*
 * Holds the editing module's process-wide state (the multi-select flag, the ordered selection list
 * and the picker mode) and turns selected media into database rows. setDataToDB walks
 * selectedResourcesSet, copies each file into an import directory through copyFile, then builds a
 * VideoPhotos row for setCreateDataToDB, which skips paths already stored. The duration, time and
 * date helpers feed both those rows and the detail texts, and the ApiQ methods reuse copyFile for
 * other sources.
 */
package com.peltalin.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.Formatter
import com.alretra.drone.R
import com.briverel.hubsanlib.commonutils.LogX
import com.peltalin.bean.SelectPhotoBean
import com.peltalin.db.DBDao
import com.peltalin.db.VideoPhotos
import com.priroLin.utils.CutConstants
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 剪辑模块的共享状态和文件工具：素材选择集合、选择页模式、素材入库、时长和文件信息。
 */
object CutUtil {
    /**
     * These constants go into VideoPhotos.type as strings, unlike SelectPhotoBean.type, which
     * setDataToDB reads as an Int where 1 means video.
     */
    const val VIDEO = "0"
    const val PHOTO = "1"
    const val COLLECT = "2"

    /** 剪辑主页是否处于多选编辑状态 */
    @JvmField
    var isDownSelece = false

    /** 选择素材页里当前选中的素材，按选中先后排列 */
    @JvmField
    var selectedResourcesSet: ArrayList<SelectPhotoBean> = ArrayList()

    /** 1: 导入素材，2: 合成视频 */
    private var selectPhotoManagerTag = 0

    fun getSelectPhotoManagerTag(): Int = selectPhotoManagerTag

    fun setSelectPhotoManagerTag(tag: Int) {
        selectPhotoManagerTag = tag
    }

    /**
     * 把选中的素材复制到导入目录（视频 originVideo，照片 originPic）并写入数据库。
     */
    fun setDataToDB() {
        for (bean in selectedResourcesSet) {
            // SelectPhotoBean uses 1 for video, as ReadVideoPhoto builds it, so any other type is
            // copied and stored as a photo.
            val video = bean.type == 1
            val dir = if (video) CutConstants.ALRETRA_CROP_ORIGIN_VIDEO else CutConstants.ALRETRA_CROP_ORIGIN_PIC
            // Only the file name is kept, so two selected files with the same name from different
            // folders map to one target; the later copy overwrites it and setCreateDataToDB then
            // keeps a single row.
            val localPath = dir + File(bean.path).name
            // An unreadable source is logged and skipped; the loop goes on with the remaining
            // beans, and a failed copy below likewise adds no row.
            val input = try {
                FileInputStream(bean.path)
            } catch (e: Exception) {
                LogX.e("setDataToDB ${bean.path}: $e")
                continue
            }
            if (!copyFile(input, localPath)) continue
            val photos = VideoPhotos()
            photos.type = if (video) VIDEO else PHOTO
            photos.photoVideoPath = localPath
            photos.isCollect = "0"
            photos.select = false
            if (video) {
                // The duration the media store gave at read time is preferred; 0 falls back to
                // reading the copied file, which itself yields 0 when unreadable.
                val time = if (bean.duration > 0) bean.duration else getVideoLongTime(localPath)
                photos.durring = time
                // Milliseconds are truncated to whole seconds before formatting, e.g. 65900 ms
                // gives 65 s and "01:05".
                photos.photoVideoPlayTime = secToTimeInt((time / 1000).toInt())
                photos.photoVideoDate = getFileDate(localPath)
            } else {
                photos.photoVideoPlayTime = ""
                photos.photoVideoDate = ""
            }
            setCreateDataToDB(photos)
        }
    }

    /** 已有同路径记录时不再保存 */
    fun setCreateDataToDB(photos: VideoPhotos) {
        // The copied path is the key, so re-importing a file with the same name writes no second
        // row.
        if (!DBDao.selectIsExists4j(photos.photoVideoPath)) {
            DBDao.saveData(photos)
        }
    }

    /** 视频时长，毫秒；读不到时为 0 */
    fun getVideoLongTime(path: String?): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            // A missing duration key gives 0, a non-numeric one throws inside the try and also
            // gives 0, and release runs on every path.
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            LogX.e("getVideoLongTime: $e")
            return 0L
        } finally {
            retriever.release()
        }
    }

    /** 秒数转成 mm:ss，超过一小时为 hh:mm:ss */
    fun secToTimeInt(time: Int): String {
        // Worked: 3725 s gives hour 1, minute 2, second 5, so "01:02:05"; 125 s gives "02:05".
        val hour = time / 3600
        val minute = time % 3600 / 60
        val second = time % 60
        return if (hour > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", hour, minute, second)
        else String.format(Locale.ROOT, "%02d:%02d", minute, second)
    }

    /** 文件修改时间 yyyy-MM-dd HH:mm */
    fun getFileDate(path: String?): String {
        // File.lastModified is 0 for a missing file, so such a path prints the epoch instant in
        // the device time zone.
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date(File(path).lastModified()))
    }

    fun isVideo(path: String): Boolean {
        val name = path.lowercase(Locale.ROOT)
        // Decided by extension alone, ignoring case; anything else, including other video formats,
        // counts as a photo in originDir and in compose.
        return name.endsWith(".mp4") || name.endsWith(".mov") || name.endsWith(".3gp") || name.endsWith(".avi") || name.endsWith(".mkv")
    }

    /** 视频详情：名称、大小、时间、分辨率、时长 */
    fun getVideoMediaPlayer4Name(context: Context, path: String): String {
        val file = File(path)
        val retriever = MediaMetadataRetriever()
        var width: String? = null
        var height: String? = null
        try {
            retriever.setDataSource(path)
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        } catch (e: Exception) {
            LogX.e("getVideoMediaPlayer4Name: $e")
        } finally {
            retriever.release()
        }
        return context.getString(R.string.cut_detail_name) + file.name + "\n" +
                context.getString(R.string.cut_detail_size) + Formatter.formatFileSize(context, file.length()) + "\n" +
                context.getString(R.string.cut_detail_time) + getFileDate(path) + "\n" +
                context.getString(R.string.cut_detail_resolution) + (width ?: "-") + "x" + (height ?: "-") + "\n" +
                context.getString(R.string.cut_detail_duration) + secToTimeInt((getVideoLongTime(path) / 1000).toInt())
    }

    /** 照片详情：名称、大小、时间、分辨率 */
    fun getPhotoDetial4Name(context: Context, path: String): String {
        val file = File(path)
        val options = BitmapFactory.Options()
        // Only the bounds are decoded, so no pixels are allocated; an undecodable file leaves
        // outWidth and outHeight at -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return context.getString(R.string.cut_detail_name) + file.name + "\n" +
                context.getString(R.string.cut_detail_size) + Formatter.formatFileSize(context, file.length()) + "\n" +
                context.getString(R.string.cut_detail_time) + getFileDate(path) + "\n" +
                context.getString(R.string.cut_detail_resolution) + options.outWidth + "x" + options.outHeight
    }

    /** 拍照得到的图片复制到 dir 下的 username.png（头像） */
    fun photoUriToFileApiQ(context: Context, uri: Uri, dir: String) {
        val input = try {
            context.contentResolver.openInputStream(uri) ?: return
        } catch (e: Exception) {
            LogX.e("photoUriToFileApiQ $uri: $e")
            return
        }
        // The name is fixed, so each capture replaces the previous avatar; dir must end with a
        // separator because the name is appended directly.
        copyFile(input, dir + "username.png")
    }

    /** 通过 content uri 把相册里的素材复制到导入目录，文件名不变 */
    fun uriToFileApiQ(context: Context, uri: Uri?, path: String) {
        val input = try {
            // With a null uri the plain path is opened instead; either way the target name and
            // directory come from path, not from the uri.
            uri?.let { context.contentResolver.openInputStream(it) } ?: FileInputStream(path)
        } catch (e: Exception) {
            LogX.e("uriToFileApiQ $path: $e")
            return
        }
        copyFile(input, originDir(path) + File(path).name)
    }

    /** 直接按路径把素材复制到导入目录 */
    fun pathToFileApiQ(path: String) {
        val input = try {
            FileInputStream(path)
        } catch (e: Exception) {
            LogX.e("pathToFileApiQ $path: $e")
            return
        }
        copyFile(input, originDir(path) + File(path).name)
    }

    private fun originDir(path: String): String =
        if (isVideo(path)) CutConstants.ALRETRA_CROP_ORIGIN_VIDEO else CutConstants.ALRETRA_CROP_ORIGIN_PIC

    private fun copyFile(input: InputStream, target: String): Boolean {
        try {
            File(target).parentFile?.mkdirs()
            input.use { inp -> FileOutputStream(target).use { inp.copyTo(it) } }
            return true
        } catch (e: Exception) {
            LogX.e("copyFile $target: $e")
            return false
        }
    }
}
