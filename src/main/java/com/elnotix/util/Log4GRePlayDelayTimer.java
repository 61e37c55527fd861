/*
 * Replay timer for 4G log entries with two modes. Built from Dtime strings, it is a DelayPlayer
 * that forwards update and stop to TraceRePlayListener. Built from an id map, it never replays a
 * list: startTimer only posts the last index given to setIdx, with its mapped id, to TimerListener
 * on the main thread.
 */
package com.elnotix.util;

import java.util.List;
import java.util.Map;

/**
 * 4G 日志回放计时器。按 Dtime 列表回放时回调 TraceRePlayListener；
 * 用 idIndexMap 构造时，setIdx 记下进度条位置，startTimer 在主线程把位置和它对应的轨迹 id 交给 onLe4GInfo。
 */
public class Log4GRePlayDelayTimer extends DelayPlayer {
    public interface TraceRePlayListener {
        void update(int index);

        void stop(int index);
    }

    public interface TimerListener {
        void onLe4GInfo(int idx, int idx1);
    }

    private TraceRePlayListener mListener;
    private TimerListener mTimerListener;
    private Map<Integer, Integer> mIdIndexMap;
    private int mIdx;

    public Log4GRePlayDelayTimer(List<String> dtimes, int index, TraceRePlayListener listener, boolean isOldRecord) {
        super(dtimes, index, isOldRecord);
        mListener = listener;
    }

    public Log4GRePlayDelayTimer(Map<Integer, Integer> idIndexMap, TimerListener listener) {
        // The list is empty, so startTrace would post nothing; in this mode startTimer never calls
        // it.
        super(java.util.Collections.<String>emptyList(), 0, false);
        mIdIndexMap = idIndexMap;
        mTimerListener = listener;
    }

    public void setIdx(int idx) {
        mIdx = idx;
    }

    public void startTimer() {
        if (mTimerListener == null) {
            startTrace();
            return;
        }
        // The index and id are captured now, so a later setIdx does not change the posted values.
        // When the map has no entry, the index itself stands in as the id.
        Integer id = mIdIndexMap.get(mIdx);
        int idx = mIdx;
        handler.post(() -> mTimerListener.onLe4GInfo(idx, id == null ? idx : id));
    }

    @Override
    void onUpdate(int index) {
        mListener.update(index);
    }

    @Override
    void onStop(int index) {
        mListener.stop(index);
    }
}
