/*
 * Holds one notice for the animated notice list. Equality uses only content, type and showTime, so
 * two messages that differ only in maxShow or showState count as the same entry in the manager's
 * map.
 */
package com.alretra.drone.widgets.notice

/**
 * 动画提示的一条消息：content 文字，type 类型（提示/说明/警告），showTime 显示时长（毫秒），
 * maxShow 同时显示的最多条数，showState 非 0 时一直显示到 removeView。
 * 同样的文字、类型和时长视为同一条消息（重复添加不再触发动画）。
 */
class AnimMessage @JvmOverloads constructor(
    val content: String,
    val type: Int,
    val showTime: Int,
    val maxShow: Int,
    val showState: Int = 0
) {
    override fun equals(other: Any?): Boolean =
        other is AnimMessage && other.content == content && other.type == type && other.showTime == showTime

    override fun hashCode(): Int = (content.hashCode() * 31 + type) * 31 + showTime

    companion object {
        const val SUGGEST_TYPE = 0
        const val DESC_TYPE = 1
        const val WARNING_TYPE = 2
    }
}
