/*
 * A Runnable reposts itself on the main looper every level × 250 ms (level 1: 250 ms, level 4:
 * 1000 ms) and plays only for levels 1 to 4. Level 5 keeps ticking silently, so a later updateURI
 * applies at the next tick. The player is created lazily on an audible tick, then reused and
 * rewound before each start.
 */
package com.alretra.drone.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.alretra.drone.R

/**
 * 避障告警声：按距离级别 level（1 最近 … 4 较远，5 无障碍）循环播放雷达提示音，级别越近间隔越短。
 */
class PlaySoundCycles(private val context: Context?, private var level: Int) {
    private val handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    private var stopped = false

    private val playRunnable = object : Runnable {
        override fun run() {
            if (stopped) return
            if (level in 1..4) {
                if (player == null && context != null) player = MediaPlayer.create(context, R.raw.radar_warning_beep_100)
                player?.seekTo(0)
                player?.start()
            }
            handler.postDelayed(this, (level * 250).toLong())
        }
    }

    init {
        handler.post(playRunnable)
    }

    /** 更新距离级别 */
    fun updateURI(level: Int) {
        this.level = level
    }

    fun stop() {
        stopped = true
        handler.removeCallbacksAndMessages(null)
        player?.release()
        player = null
    }
}
