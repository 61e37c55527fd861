/*
 * Clips every child to the largest circle centred in the container. The clip path is rebuilt on
 * each dispatchDraw and wrapped in save/restore, so the clip does not leak into the rest of the
 * canvas.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 圆形容器：所有子视图都裁剪为容器的内切圆（头像框）
 */
class CircleFrameLayoutAll @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun dispatchDraw(canvas: Canvas) {
        clip.reset()
        // The radius is half the shorter side. For example, a 200×100 view gives a circle centred
        // at (100, 50) with radius 50.
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
