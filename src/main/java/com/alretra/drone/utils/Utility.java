/*
 * Each playSound call makes its own MediaPlayer and frees it in the completion callback, so
 * overlapping calls play side by side. When creation fails, the call only logs.
 * playSoundLowBattery just forwards to playSound.
 */
package com.alretra.drone.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.briverel.hubsanlib.commonutils.LogX;

/**
 * 提示音播放
 */
public class Utility {

    /** 播放 raw 资源中的提示音，播完释放 */
    public static void playSound(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            LogX.e("playSound: no player for " + rawId);
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /** 低电量提示音 */
    public static void playSoundLowBattery(Context context, int rawId) {
        playSound(context, rawId);
    }
}
