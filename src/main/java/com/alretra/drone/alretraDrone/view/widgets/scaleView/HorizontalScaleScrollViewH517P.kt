/*
 * A horizontal scale fixed to steps -4 through 4 whose tick labels come from a string list that
 * setTextData can replace at any time.
 */
package com.alretra.drone.alretraDrone.view.widgets.scaleView

import android.content.Context
import android.util.AttributeSet

/**
 * H517P 的曝光补偿刻度尺：-4 ~ 4 共 9 格，可设置每格下方的文字（如 "-2" ... "2"）
 */
class HorizontalScaleScrollViewH517P @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    HorizontalScaleScrollView(context, attrs, defStyle) {

    override val minScale = -4
    override val maxScale = 4
    private var textData: List<String> = emptyList()

    fun setTextData(datas: List<String>) {
        textData = datas
        recycleBitmap()
        invalidate()
    }

    /**
     * Scale -4 reads index 0 and 4 reads index 8; past the end of a short list the label is null.
     */
    override fun labelOf(scale: Int): String? = textData.getOrNull(scale - minScale)
}
