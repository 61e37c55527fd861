/*
 * Base activity that exposes itself as activity from construction on, and calls the onCreateView
 * hook right after super.onCreate has run. hideNavigationBar is an empty hook that subclasses may
 * override.
 */
package com.alretra.drone.activities.helpers

import android.app.Activity
import android.os.Bundle
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

/**
 * 界面基类：activity 在构造时即可用（子类在 super.onCreate 之前就会用到），
 * onCreate 之后调用 onCreateView
 */
open class BasePermissionFragmentActivity : RxAppCompatActivity() {
    protected val activity: Activity = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateView()
    }

    open fun onCreateView() {}

    open fun hideNavigationBar() {}
}
