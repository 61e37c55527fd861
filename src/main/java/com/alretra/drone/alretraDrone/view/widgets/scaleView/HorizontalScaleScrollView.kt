/*
 * Draws a horizontal tick ruler from minScale to maxScale and marks the current value with a
 * thicker yellow line. The ticks and labels are drawn once into a cached bitmap the size of the
 * view. Later frames reuse it until setPaintColor or recycleBitmap clears it, and then the next
 * onDraw rebuilds it. Subclasses can change the range and add labels by overriding minScale,
 * maxScale and labelOf.
 */
package com.alretra.drone.alretraDrone.view.widgets.scaleView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 曝光补偿刻度尺（717：-9 ~ 9），当前刻度居中并高亮。
 * 刻度画在一张缓存位图上，recycleBitmap 在页面销毁时释放它。
 */
open class HorizontalScaleScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle) {

    protected open val minScale = -9
    protected open val maxScale = 9
    private var curScale = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; strokeWidth = 2f }
    private val curPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.YELLOW; strokeWidth = 4f }
    private var bitmap: Bitmap? = null

    fun setCurScale(scale: Int) {
        // Clamped to the range. For example, 12 becomes 9 with the default -9..9 range.
        curScale = scale.coerceIn(minScale, maxScale)
        invalidate()
    }

    fun getCurScale(): Int = curScale

    /** 禁用时置灰 */
    fun setPaintColor(color: Int) {
        paint.color = color
        // Clearing the cache forces the ticks to be redrawn in the new colour, because the old
        // bitmap still holds the old colour.
        bitmap = null
        invalidate()
    }

    /**
     * After recycling, the field is set to null so onDraw builds a new bitmap instead of drawing
     * the recycled one.
     */
    fun recycleBitmap() {
        bitmap?.recycle()
        bitmap = null
    }

    /** 刻度下方的文字，默认为空 */
    protected open fun labelOf(scale: Int): String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        // One extra slot at each end keeps the outer ticks off the edges. For example, width 400
        // and range -9..9 give 19 ticks and step 400/20 = 20, so -9 is at x = 20 and 9 is at x =
        // 380.
        val step = width.toFloat() / (maxScale - minScale + 2)
        if (bitmap == null) {
            val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(b)
            paint.textSize = height / 3f
            for (i in minScale..maxScale) {
                val x = step * (i - minScale + 1)
                // Values divisible by 3 get half-height ticks and the rest get quarter-height
                // ticks. -9, -6, 0 and 9 are long, while -8 is short because -8 % 3 is -2.
                c.drawLine(x, 0f, x, if (i % 3 == 0) height / 2f else height / 4f, paint)
                labelOf(i)?.let { c.drawText(it, x - paint.measureText(it) / 2, height - 2f, paint) }
            }
            bitmap = b
        }
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
        // The current value is drawn on every frame over the cached ruler, so moving it does not
        // rebuild the bitmap.
        val x = step * (curScale - minScale + 1)
        canvas.drawLine(x, 0f, x, height / 2f, curPaint)
    }
}
