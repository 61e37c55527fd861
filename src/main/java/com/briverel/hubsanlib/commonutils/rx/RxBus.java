/*
 * An event bus: post sends events through one serialized PublishSubject, and subscribers filter by
 * class with ofType. postSticky also stores the event under its exact runtime class, and
 * toObservableSticky merges that stored event into the live stream, so a late subscriber still
 * gets the latest one. getDefault creates one shared instance on first use with double-checked
 * locking on the volatile field.
 */
package com.briverel.hubsanlib.commonutils.rx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：粘性事件保存每类最后一条，订阅时先收到它
 */
public class RxBus {
    private static volatile RxBus defaultInstance;

    /**
     * toSerialized lets several threads call onNext at once; PublishSubject replays nothing, so
     * plain subscribers see only events posted after they subscribe.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void postSticky(Object event) {
        // Keyed by exact class, so a subclass event stored here is not found by
        // toObservableSticky(SuperClass), even though ofType on the live stream does match it.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        Observable<T> observable = bus.ofType(eventType);
        // The stored event is read once, when this Observable is built, not when it is subscribed.
        Object event = stickyEvents.get(eventType);
        if (event != null) {
            return observable.mergeWith(Observable.just(eventType.cast(event)));
        }
        return observable;
    }

    public void removeAllStickyEvents() {
        // Affects only later toObservableSticky calls; Observables already built keep the event
        // they captured.
        stickyEvents.clear();
    }
}
