/*
 * Holds the single static reference to the active player; Jzvd reads and replaces it in startVideo
 * and release.
 */
package com.alretra.drone.flysch.utils.videoview;

/**
 * 记录当前正在使用的播放器，同一时间只有一个在播。
 */
public class JzvdMgr {
    private static Jzvd currentJzvd;

    public static Jzvd getCurrentJzvd() {
        return currentJzvd;
    }

    public static void setCurrentJzvd(Jzvd jzvd) {
        currentJzvd = jzvd;
    }
}
