/*
 * Draws a white ball that moves around the view's center, advancing one step per frame while
 * visible.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 上传中的等待动画：一个小球绕圆周转动
 */
class AroundCircleBall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var angle = 0.0

    override fun onDraw(canvas: Canvas) {
        val r = Math.min(width, height) / 2f
        val ball = r / 5
        // The ball's center orbits at r - ball so the whole ball stays inside the smaller side.
        val x = width / 2f + (r - ball) * Math.cos(angle).toFloat()
        val y = height / 2f + (r - ball) * Math.sin(angle).toFloat()
        canvas.drawCircle(x, y, ball, paint)
        // Each frame adds π/12 and redraws after 40 ms, so a full turn takes 24 frames, about 0.96
        // s. Once the view is not visible, no further frame is scheduled.
        if (visibility == VISIBLE) {
            angle += STEP
            postInvalidateDelayed(FRAME_MS)
        }
    }

    companion object {
        private const val STEP = Math.PI / 12
        private const val FRAME_MS = 40L
    }
}
