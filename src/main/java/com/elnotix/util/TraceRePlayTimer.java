/*
 * Plays a trace at a fixed 500 ms per point on the main-thread Handler. startTrace queues the
 * first tick one frame later. Each tick moves mIndex forward and calls update, until the last
 * index, where it calls stop instead. Example with size 3 starting at 0: update(1) at 500 ms,
 * update(2) at 1000 ms, stop(2) at 1500 ms.
 */
package com.elnotix.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 轨迹回放计时器：每帧（记录每 500 ms 一条）在主线程回调 update(index)，放到最后一帧回调 stop(index)。
 */
public class TraceRePlayTimer {
    /** 两条轨迹记录之间的时间（ms） */
    public static final long FRAME_MS = 500;

    public interface TraceRePlayListener {
        void update(int index);

        void stop(int index);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mSize;
    private final TraceRePlayListener mListener;
    private int mIndex;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            // With a size of 0 the first tick calls stop(0) rather than a negative index.
            if (mIndex >= mSize - 1) {
                mRunning = false;
                mListener.stop(Math.max(0, mSize - 1));
                return;
            }
            mIndex++;
            mListener.update(mIndex);
            mHandler.postDelayed(this, FRAME_MS);
        }
    };

    /** @param size 轨迹点个数  @param index 从这一帧开始 */
    public TraceRePlayTimer(int size, int index, TraceRePlayListener listener) {
        mSize = size;
        mIndex = index;
        mListener = listener;
    }

    /**
     * This only moves the counter. A running timer's next tick shows index + 1 at its usual time.
     */
    public void setPlayIndex(int index) {
        mIndex = index;
    }

    public void startTrace() {
        mRunning = true;
        // Removing a pending tick first keeps repeated startTrace calls from running two chains at
        // once.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, FRAME_MS);
    }

    public void stopTrace() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }
}
