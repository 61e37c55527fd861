/*
 * An event wrapping a list of VideoPhoto items; the constructor keeps the caller's list itself, so
 * later changes to that list show through getVideoPhotos.
 */
package com.priroLin.bean;

import com.peltalin.db.VideoPhoto;

import java.util.ArrayList;

/**
 * 插入模式下把选中的素材带回编辑页。
 */
public class VideoPhotoBus {
    private ArrayList<VideoPhoto> videoPhotos;

    public VideoPhotoBus(ArrayList<VideoPhoto> videoPhotos) {
        this.videoPhotos = videoPhotos;
    }

    public ArrayList<VideoPhoto> getVideoPhotos() {
        return videoPhotos;
    }
}
