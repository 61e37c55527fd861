/*
 * Draws one bar per Wi-Fi channel, evenly spaced across the width. The channel in use is green and
 * full height, and the others are grey and half height. An explicit channel list set through
 * setChannalNumbers takes priority; otherwise the channel ids found in the data are used. Both
 * setters replace their list and invalidate.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bridalor.drone.bean.SignalWifiItem

/**
 * 图传信道柱状图：每个信道一根柱，飞机当前使用的信道（param_value == 1）高亮并画满。
 */
class MBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var channalNumbers: List<Int> = emptyList()
    private var data: List<SignalWifiItem> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setChannalNumbers(numbers: List<Int>) {
        channalNumbers = numbers
        invalidate()
    }

    fun setData(list: List<SignalWifiItem>?) {
        data = list ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fallback drops items whose param_id is null. A channel listed twice gets two bars.
        val channals = if (channalNumbers.isNotEmpty()) channalNumbers else data.mapNotNull { it.param_id }
        if (channals.isEmpty()) return
        // For example, width 300 with 3 channels gives barWidth 100. Bar 1 then spans x = 125 to
        // 175, because a quarter of the slot is left empty on each side.
        val barWidth = width.toFloat() / channals.size
        channals.forEachIndexed { index, channal ->
            val chosen = data.any { it.param_id == channal && it.param_value == 1 }
            paint.color = if (chosen) Color.GREEN else Color.GRAY
            val top = if (chosen) 0f else height / 2f
            canvas.drawRect(index * barWidth + barWidth / 4, top, (index + 1) * barWidth - barWidth / 4, height.toFloat(), paint)
        }
    }
}
