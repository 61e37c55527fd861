/*
 * Wraps LitePal calls that save, query, update and delete VideoPhotos records, matching rows by
 * the photoVideoPath, type or isCollect columns. Callers use this singleton object directly. The
 * two delete methods catch any exception and only log it, while saves, queries and the update let
 * exceptions reach the caller.
 */
package com.peltalin.db

import android.content.ContentValues
import android.text.TextUtils

import com.briverel.hubsanlib.commonutils.LogX

import org.litepal.LitePal

object DBDao {
    fun saveAllData(videoPhotoList: List<VideoPhotos>) {
        LitePal.saveAll(videoPhotoList)
    }

    fun saveData(mVideoPhoto: VideoPhoto) {
        mVideoPhoto.save()
    }

    fun saveData(mVideoPhotos: VideoPhotos) {
        mVideoPhotos.save()
    }

    /**
     * When the path is null or empty no query runs and nothing is deleted; otherwise every
     * VideoPhotos row with that exact photoVideoPath is removed, duplicates included.
     */
    fun deletePathData(videoPhotPath: String?) {
        try {
            if (!TextUtils.isEmpty(videoPhotPath)) {
                LitePal.deleteAll(
                    VideoPhotos::class.java,
                    "photoVideoPath = ?",
                    videoPhotPath
                )
            }
        } catch (e: Exception) {
            LogX.e("SQL数据库删除单个记录异常")
        }
    }

    fun deleteAllData() {
        try {
            LitePal.deleteAll(VideoPhotos::class.java)
        } catch (e: Exception) {
            LogX.e("SQL数据库删除所有记录异常")
        }
    }

    /**
     * The value is bound through the ? placeholder and compared as a string, so callers must pass
     * the same string form that was stored.
     */
    fun selectData(type: String): MutableList<VideoPhotos> {
        return LitePal.where(
            "type = ?",
            type
        ).find(VideoPhotos::class.java)
    }

    fun selectALlData(): MutableList<VideoPhotos> {
        return LitePal.findAll(VideoPhotos::class.java)
    }

    fun selectCollect(isCollect: String): MutableList<VideoPhotos> {
        return LitePal.where("isCollect = ?", isCollect).find(
            VideoPhotos::class.java
        )
    }

    fun selectVideoPhoto(photoVideoPath: String): MutableList<VideoPhotos> {
        return LitePal.where(
            "photoVideoPath = ?", photoVideoPath
        ).find(VideoPhotos::class.java)
    }

    /**
     * Queries the VideoPhoto table, whereas selectIsExists4j queries VideoPhotos; both return true
     * as soon as at least one row has the given path.
     */
    fun selectIsExists(path: String): Boolean {
        return LitePal.where("photoVideoPath = ?", path).find(VideoPhoto::class.java).size > 0
    }

    fun selectIsExists4j(path: String): Boolean {
        return LitePal.where("photoVideoPath = ?", path).find(VideoPhotos::class.java).size > 0
    }

    /**
     * Sets isCollect on every VideoPhotos row matching the path; when no row matches, nothing
     * changes and no error is raised.
     */
    fun updateItem(path: String, collect: String) {
        val values = ContentValues()
        values.put("isCollect", collect)
        LitePal.updateAll(
            VideoPhotos::class.java, values, "photoVideoPath = ?", path
        )
    }
}
