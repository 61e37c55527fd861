/*
 * Shared replay engine for the attitude, motor and 4G log timers. A Runnable on the main-thread
 * Handler advances playIndex and calls onUpdate. It then reposts itself after a delay worked out
 * from the Dtime strings, and calls onStop once the last entry is reached. startTrace,
 * updateMainIdx and stopTrace all cancel or check the same running flag and pending Runnable, so
 * only one tick chain is ever queued.
 */
package com.elnotix.util;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * 姿态、电机、4G 日志回放的公共部分：按每条的 Dtime（距最近一条轨迹记录的 ms）排时间，
 * 在主线程按顺序回调。旧格式记录没有可靠的 Dtime，按轨迹帧间隔播放。
 */
abstract class DelayPlayer {
    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> dtimes;
    private final boolean isOldRecord;
    public int playIndex;
    private boolean running;

    DelayPlayer(List<String> dtimes, int index, boolean isOldRecord) {
        this.dtimes = dtimes;
        this.playIndex = index;
        this.isOldRecord = isOldRecord;
    }

    abstract void onUpdate(int index);

    abstract void onStop(int index);

    private long dtime(int i) {
        try {
            // A Dtime that is not a number counts as 0, so a bad entry plays with no gap rather
            // than stopping the replay.
            return Long.parseLong(dtimes.get(i).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 从 playIndex 到下一条的等待时间 */
    private long delayToNext() {
        if (isOldRecord) return TraceRePlayTimer.FRAME_MS;
        // Dtime is measured from the latest trace frame, so a drop means the frame changed.
        // Example: now 400 and next 100 give max(0, 500 − 400) + 100 = 200 ms; now 100 and next
        // 300 give 200 ms.
        long now = dtime(playIndex), next = dtime(playIndex + 1);
        // Dtime 变小说明下一条属于下一帧轨迹
        return next >= now ? next - now : Math.max(0, TraceRePlayTimer.FRAME_MS - now) + next;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // At or past the last index, the tick stops and reports that last index; for an empty
            // list it reports 0.
            if (playIndex >= dtimes.size() - 1) {
                running = false;
                onStop(Math.max(0, dtimes.size() - 1));
                return;
            }
            // The delay is computed before the increment, so it is measured from the old index to
            // the entry now being shown.
            long delay = delayToNext();
            playIndex++;
            onUpdate(playIndex);
            handler.postDelayed(this, delay);
        }
    };

    public void startTrace() {
        running = true;
        handler.removeCallbacks(tick);
        if (dtimes.isEmpty()) return;
        // The first tick waits no longer than one frame. With only one entry left it fires at once
        // and goes straight to onStop. For an empty list nothing is posted, although running stays
        // true.
        handler.postDelayed(tick, Math.min(playIndex + 1 < dtimes.size() ? delayToNext() : 0, TraceRePlayTimer.FRAME_MS));
    }

    /** 主轨迹跳到新位置后，从新的 playIndex 继续 */
    public void updateMainIdx() {
        // While running, any pending tick is dropped and one runs at once. The next entry shown is
        // therefore playIndex + 1, counted from whatever playIndex the caller has just set.
        if (!running) return;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopTrace() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
