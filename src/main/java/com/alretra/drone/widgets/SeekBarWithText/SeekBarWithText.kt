package com.alretra.drone.widgets.SeekBarWithText

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 航点编辑的数值条（高度、速度、停留时间）的容器
 */
class SeekBarWithText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
