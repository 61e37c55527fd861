/*
 * Strips the two saved-fragment keys from a restoring bundle, so fragment state is not rebuilt
 * from it. It only helps if it runs before the bundle reaches super.onCreate. A null bundle, which
 * means a fresh start, is left alone.
 */
package com.briverel.hubsanlib.commonutils

import android.app.Activity
import android.os.Bundle

/**
 * 页面被回收后恢复时，丢弃保存的 Fragment 状态，由页面重新创建 Fragment
 */
object FragmentStateFixer {
    fun fixState(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments")
            savedInstanceState.remove("android:fragments")
            LogX.e("FragmentStateFixer", "drop saved fragments of " + activity.javaClass.simpleName)
        }
    }
}
