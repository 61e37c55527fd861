/*
 * Expands or collapses a panel by animating its layout height, and turns an arrow icon to match.
 * toggle sets the arrow at once (180° open, 0° closed) and, when opening, makes the panel visible
 * before animate runs a 200 ms ValueAnimator that writes each frame's height and requests layout.
 * When closing, the panel is set GONE only on the last frame. A null panel or icon is skipped.
 */
package com.alretra.drone.utils

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * 下拉列表的展开/收起动画：把 view 的高度在 0 和 height 之间变化，指示图标随之旋转。
 */
class HiddenAnimUtils private constructor(context: Context?, private val hideView: View?, private val down: ImageView?, private val height: Int) {

    /** show 为 true 时展开，否则收起 */
    fun toggle(show: Boolean) {
        if (show) {
            hideView?.visibility = View.VISIBLE
            down?.rotation = 180f
            animate(0, height, false)
        } else {
            down?.rotation = 0f
            animate(height, 0, true)
        }
    }

    private fun animate(start: Int, end: Int, hideAtEnd: Boolean) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = DURATION
        animator.addUpdateListener {
            val v = hideView ?: return@addUpdateListener
            v.layoutParams.height = it.animatedValue as Int
            v.requestLayout()
            if (hideAtEnd && it.animatedFraction >= 1f) v.visibility = View.GONE
        }
        animator.start()
    }

    companion object {
        private const val DURATION = 200L

        fun newInstance(context: Context?, hideView: View?, down: ImageView?, height: Int): HiddenAnimUtils =
            HiddenAnimUtils(context, hideView, down, height)
    }
}
