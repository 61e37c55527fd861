/*
 * Draws a fixed white rectangle outline over its children, marking the focus area. The four bounds
 * are given to the constructor in the layout's own pixel coordinates and cannot be changed
 * afterwards.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.widget.RelativeLayout

/**
 * 对焦区域提示：在 (left, top, right, bottom) 画出可对焦的范围
 */
class FocusRelativeLayout(
    context: Context, private val left0: Int, private val top0: Int, private val right0: Int, private val bottom0: Int
) : RelativeLayout(context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        // ViewGroups skip onDraw by default. Without this call the rectangle would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(left0.toFloat(), top0.toFloat(), right0.toFloat(), bottom0.toFloat(), paint)
    }
}
