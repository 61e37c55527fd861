/*
 * Draws two four-bar signal meters side by side, the left for the sky link and the right for the
 * ground link. In each meter the lowest level bars get the level colour and the rest get the
 * primary colour. Settings go through the inner Builder, which writes this view's fields directly,
 * and nothing is redrawn until build() calls invalidate(). When not connected, a diagonal line is
 * drawn across both meters.
 */
package com.alretra.drone.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 4G 信号格：左边天网（飞机端）右边地网（地面端）各 4 格，level 格用 levelColor，其余用 primaryColor；
 * 未连接时画一条斜线。通过 Builder() 设置后 build() 重绘。
 */
class SignalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var skyNetLevel = 0
    private var terNetLevel = 0
    private var connected = true
    private var skyNetPrimaryColor = Color.GRAY
    private var skyNetLevelColor = Color.WHITE
    private var terNetPrimaryColor = Color.GRAY
    private var terNetLevelColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    inner class Builder {
        fun setSkyNetLevel(level: Int) = apply { skyNetLevel = level }
        fun setTerNetLevel(level: Int) = apply { terNetLevel = level }
        fun setConnected(value: Boolean) = apply { connected = value }
        fun setSkyNetPrimaryColor(color: Int) = apply { skyNetPrimaryColor = color }
        fun setSkyNetLevelColor(color: Int) = apply { skyNetLevelColor = color }
        fun setTerNetPrimaryColor(color: Int) = apply { terNetPrimaryColor = color }
        fun setTerNetLevelColor(color: Int) = apply { terNetLevelColor = color }
        // The setters change the fields at once; this is the only Builder call that asks for a
        // redraw.
        fun build() = invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Prefers 36 by 14 dp in pixels unless the parent's measure spec fixes a size.
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((36 * density).toInt(), widthMeasureSpec),
            resolveSize((14 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The width is split into nine slots: slots 0-3 hold the sky bars, slot 4 is a gap, and
        // slots 5-8 hold the ground bars; each bar fills 70% of its slot.
        val barWidth = width / 9f
        for (i in 0 until 4) {
            // Each bar reaches the bottom and starts a quarter step lower than the next: at height
            // 40, bar 0 starts at 30 and bar 3 at 0.
            val top = height * (3 - i) / 4f
            // A level of 2 colours bars 0 and 1; a level of 0 or below colours none, and 4 or
            // above colours all.
            paint.color = if (i < skyNetLevel) skyNetLevelColor else skyNetPrimaryColor
            canvas.drawRect(i * barWidth, top, i * barWidth + barWidth * 0.7f, height.toFloat(), paint)
            val left = (5 + i) * barWidth
            paint.color = if (i < terNetLevel) terNetLevelColor else terNetPrimaryColor
            canvas.drawRect(left, top, left + barWidth * 0.7f, height.toFloat(), paint)
        }
        if (!connected) {
            paint.color = skyNetPrimaryColor
            paint.strokeWidth = 2 * resources.displayMetrics.density
            canvas.drawLine(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }
}
