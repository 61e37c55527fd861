package com.alretra.drone.alretraDrone.view.widgets.CircleTextView

/**
 * 升级步骤圆圈的状态
 */
object CircleStepViewComment {
    /** 未开始 */
    const val NO_RUN = 0
    /** 进行中（显示进度） */
    const val RUNNING_PROC = 1
    /** 进行中（等待） */
    const val RUNNING_WAITE = 2
    /** 已完成 */
    const val FINISH = 3
}
