/*
 * The same notice manager, but with its own single instance, kept apart from
 * NoticeAnimationManager's and replaced when a different context asks for it.
 */
package com.alretra.drone.widgets.notice

import android.content.Context

/**
 * 竖屏（VS）界面的动画提示，与 NoticeAnimationManager 相同，各自一个实例
 */
class VSNoticeAnimationManager private constructor(context: Context) : NoticeAnimationManager(context) {

    companion object {
        private var instance: VSNoticeAnimationManager? = null

        @JvmStatic
        fun getInstance(context: Context): VSNoticeAnimationManager =
            instance?.takeIf { it.context === context } ?: VSNoticeAnimationManager(context).also { instance = it }
    }
}
