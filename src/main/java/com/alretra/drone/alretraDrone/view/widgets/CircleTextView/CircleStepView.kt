/*
 * Draws one upgrade step as a circle. A grey ring is always drawn first, and then setStep picks a
 * blue overlay: a progress arc, a fixed quarter arc, or a filled disc. setStep and setProcess only
 * store their values and invalidate, and onDraw reads both on each frame.
 */
package com.alretra.drone.alretraDrone.view.widgets.CircleTextView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 升级步骤圆圈：未开始为灰色圆环，进行中画出进度弧（0~100），完成为实心圆
 */
class CircleStepView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var step = CircleStepViewComment.NO_RUN
    private var process = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4 * resources.displayMetrics.density }
    private val oval = RectF()

    fun setStep(step: Int) {
        this.step = step
        invalidate()
    }

    fun setProcess(process: Int) {
        // Out-of-range values are clamped. For example, 150 becomes 100 and -5 becomes 0.
        this.process = process.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The oval is inset by half the stroke width so the thick ring is not cut off at the view
        // edges.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.style = Paint.Style.STROKE
        paint.color = Color.GRAY
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#2F8CFF")
        // A step value that matches none of the branches leaves only the grey ring, which is also
        // what NO_RUN shows.
        when (step) {
            // The arc starts at -90°, the top of the circle, and sweeps clockwise. For example,
            // process 25 gives 360×25/100 = 90°, a quarter ring.
            CircleStepViewComment.RUNNING_PROC -> canvas.drawArc(oval, -90f, 360f * process / 100, false, paint)
            CircleStepViewComment.RUNNING_WAITE -> canvas.drawArc(oval, -90f, 90f, false, paint)
            CircleStepViewComment.FINISH -> {
                paint.style = Paint.Style.FILL
                canvas.drawOval(oval, paint)
            }
        }
    }
}
