/*
 * Moves the panel only through translationY: 0 means fully shown, hideOffset() means hidden, and
 * isShow records which end it rests at. onLayout reapplies that resting position after each
 * layout, onTouchEvent tracks the finger by rawY and clamps between the two ends, and
 * touchActionUp either snaps back after a short slide or animates to the nearer end.
 */
package com.peltalin.widgets.slidebottom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 从底部拉出的面板：第一个子 View 是一直露出的把手，其余内容在收起时移出屏幕。
 * 拖动把手跟手移动，抬手时按位置展开或收起；移动距离很短时交给 ShortSlideListener。
 */
class SlideBottomLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** 滑动距离很短（近似点击）时的回调 */
    interface ShortSlideListener {
        fun onShortSlide(eventY: Float)
    }

    private var shortSlideListener: ShortSlideListener? = null
    private var downY = 0f
    private var isShow = false
    private val shortSlideDistance = 20 * resources.displayMetrics.density

    init {
        orientation = VERTICAL
    }

    fun setShortSlideListener(listener: ShortSlideListener?) {
        shortSlideListener = listener
    }

    /** 收起时的位移：整体高度减去把手高度 */
    private fun hideOffset(): Float {
        val handle = if (childCount > 0) getChildAt(0).height else 0
        // Clamped at 0 so that a handle taller than the panel never gives a negative offset.
        return (height - handle).coerceAtLeast(0).toFloat()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // hideOffset depends on the measured size, so the resting position is recomputed whenever
        // the layout changes.
        translationY = if (isShow) 0f else hideOffset()
    }

    /** 面板是否已完全展开 */
    fun arriveTop(): Boolean = isShow && translationY == 0f

    fun show() {
        isShow = true
        animate().translationY(0f).setDuration(200).start()
    }

    fun hide() {
        isShow = false
        animate().translationY(hideOffset()).setDuration(200).start()
    }

    fun switchVisible() {
        if (isShow) hide() else show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                // Movement is measured from the resting end, not from the current translation,
                // e.g. hidden at 600 px and dragged up 200 px gives 400.
                val base = if (isShow) 0f else hideOffset()
                translationY = (base + event.rawY - downY).coerceIn(0f, hideOffset())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchActionUp(event.rawY)
        }
        return true
    }

    /** 抬手：移动很短时回调 ShortSlideListener，否则过半展开、不过半收起 */
    fun touchActionUp(eventY: Float) {
        if (Math.abs(eventY - downY) < shortSlideDistance) {
            shortSlideListener?.onShortSlide(eventY)
            // A short slide does not toggle the panel; it restores the resting position after the
            // listener has run.
            translationY = if (isShow) 0f else hideOffset()
            return
        }
        // Worked with hideOffset 600: released at 250 it shows, at 300 or more it hides.
        if (translationY < hideOffset() / 2) show() else hide()
    }
}
