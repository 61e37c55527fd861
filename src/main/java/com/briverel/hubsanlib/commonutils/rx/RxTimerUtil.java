/*
 * Runs one-shot or repeating RxJava timers under string tags, keeping each subscription in a
 * static map so a tag has at most one live timer. Starting a timer first cancels what the tag
 * held, and callbacks run on the Android main thread.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 按标签管理的定时器：同一标签重新开始时先取消旧的，回调在主线程
 */
public class RxTimerUtil {
    /**
     * Shared across the process; a one-shot timer stays in the map after firing until its tag is
     * reused or cancelled.
     */
    private static final Map<String, Disposable> timers = new ConcurrentHashMap<>();

    public interface IRxNext {
        void doNext(long number);
    }

    /** milliseconds 毫秒后执行一次 */
    public static void timer(final String tag, long milliseconds, final IRxNext next) {
        // Cancelling first restarts the countdown: calling timer twice on one tag 600 ms apart
        // with 1000 ms fires once, 1000 ms after the second call.
        cancel(tag);
        timers.put(tag, Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    // A one-shot timer always emits 0.
                    if (next != null) next.doNext(number);
                }));
    }

    /** 每隔 milliseconds 毫秒执行一次，直到 cancel */
    public static void interval(String tag, long milliseconds, final IRxNext next) {
        cancel(tag);
        // The first tick comes after a full period, counting 0, 1, 2 and so on: with 1000 ms, 0
        // arrives at one second and 1 at two.
        timers.put(tag, Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) next.doNext(number);
                }));
    }

    public static void cancel(String tag) {
        // An unknown tag does nothing; a null tag throws, as ConcurrentHashMap rejects null keys.
        Disposable disposable = timers.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
