/*
 * Keeps one process-wide stack of activities that callers push and remove. The last one added
 * counts as current, and finishActivity closes each tracked activity of a class.
 */
package com.briverel.hubsanlib.baseapp;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 结束指定类的所有 Activity */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // Exact class match, so an instance of a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator avoids a ConcurrentModificationException from
                // changing the stack while looping over it.
                it.remove();
                activity.finish();
            }
        }
    }

    /** 栈顶（当前）的 Activity，栈空时为 null */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
