/*
 * Replay timer for attitude and motor data with two modes. Built from Dtime strings, it is a
 * DelayPlayer that forwards update and stop to TraceRePlayListener. Built with a delay, it acts as
 * a Runnable: run waits that many milliseconds on the main thread, then calls play and then
 * complete.
 */
package com.elnotix.util;

import java.util.List;
import java.util.Map;

/**
 * 姿态/电机数据回放计时器。按 Dtime 列表回放时回调 TraceRePlayListener；
 * 作为 Runnable（拖动进度条时）等 delay ms 后在主线程回调一次 TimerListener.play()，再 complete()。
 */
public class RePlayDelayTimer extends DelayPlayer implements Runnable {
    public interface TraceRePlayListener {
        void update(int index);

        void stop(int index);
    }

    public interface TimerListener {
        void play();

        void complete();
    }

    private TraceRePlayListener mListener;
    private TimerListener mTimerListener;
    private long mDelay;

    public RePlayDelayTimer(List<String> dtimes, int index, TraceRePlayListener listener, boolean isOldRecord) {
        super(dtimes, index, isOldRecord);
        mListener = listener;
    }

    /** @param idIndexMap 轨迹 id 与位置的对应（此处只为与 Log4G 计时器同形） */
    public RePlayDelayTimer(Map<Integer, Integer> idIndexMap, long delay, TimerListener listener) {
        super(java.util.Collections.<String>emptyList(), 0, false);
        mTimerListener = listener;
        mDelay = delay;
    }

    @Override
    void onUpdate(int index) {
        mListener.update(index);
    }

    @Override
    void onStop(int index) {
        mListener.stop(index);
    }

    @Override
    public void run() {
        // play always comes before complete. Each call to run queues its own pair, and stopTrace
        // does not cancel them.
        handler.postDelayed(() -> {
            mTimerListener.play();
            mTimerListener.complete();
        }, mDelay);
    }
}
