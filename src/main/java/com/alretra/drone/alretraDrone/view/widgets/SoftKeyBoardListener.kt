/*
 * Detects the soft keyboard opening and closing by watching how the visible height of the activity
 * window changes on each global layout pass. The first pass records a baseline. A drop of more
 * than 200 px counts as the keyboard showing, a rise of more than 200 px counts as it hiding, and
 * the baseline moves only when one of those fires.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 监听软键盘弹出/收起（根布局可见高度的变化）
 */
class SoftKeyBoardListener(activity: Activity) {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    private val rootView: View = activity.window.decorView
    private var rootViewVisibleHeight = 0
    private var listener: OnSoftKeyBoardChangeListener? = null

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // The first layout pass only records the baseline and reports nothing.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
            } else if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD) {
                // For example, a baseline of 1800 and a visible height of 1100 report
                // keyBoardShow(700) and make 1100 the new baseline. A later return to 1800 reports
                // keyBoardHide(700).
                listener?.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD) {
                listener?.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    companion object {
        /**
         * Height changes of 200 px or less are ignored, and the baseline stays put.
         */
        private const val MIN_KEYBOARD = 200

        @JvmStatic
        fun setListener(activity: Activity?, listener: OnSoftKeyBoardChangeListener) {
            if (activity == null) return
            // Each call creates a new instance that registers its own layout listener, and the
            // listener is attached to that new instance.
            SoftKeyBoardListener(activity).listener = listener
        }
    }
}
