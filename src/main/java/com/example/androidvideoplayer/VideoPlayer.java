package com.example.androidvideoplayer;

/**
 * 视频播放模块入口，应用启动时创建
 */
public class VideoPlayer {
}
