/*
 * Once registered with an Application, each activity lifecycle event is forwarded to its lambda
 * when one was given. Start and stop events also move a shared counter, and onForeground and
 * onBackground fire only when that counter crosses zero.
 */
package com.briverel.hubsanlib.baseapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 按位置传入的各生命周期回调（可为 null）；count 为处于前台（已 start 未 stop）的 Activity 数。
 * onForeground 在 count 由 0 变 1 时调用，onBackground 在 count 降到 0 时调用。
 */
class ActivityLifecycleCallbacks(
    private val onCreated: ((Activity, Bundle?) -> Unit)?,
    private val onForeground: ((Activity) -> Unit)?,
    private val onResumed: ((Activity) -> Unit)?,
    private val onPaused: ((Activity) -> Unit)?,
    private val onBackground: ((Activity) -> Unit)?,
    private val onSaveInstanceState: ((Activity, Bundle) -> Unit)?,
    private val onDestroyed: ((Activity) -> Unit)?
) : Application.ActivityLifecycleCallbacks {

    /**
     * Reflects only starts and stops seen after registration. When activity A opens B, B is
     * started before A is stopped, so the count goes 1, 2, 1 and no background event fires.
     */
    var count = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onCreated?.invoke(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        count++
        if (count == 1) onForeground?.invoke(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        onResumed?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPaused?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        count--
        if (count == 0) onBackground?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        onSaveInstanceState?.invoke(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        onDestroyed?.invoke(activity)
    }
}
