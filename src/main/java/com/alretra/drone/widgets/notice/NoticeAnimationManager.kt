/*
 * Shows notices as text strips in a layout, fading each in and, unless it is meant to stay, fading
 * it out after its showTime. addAnimalMessage and removeView share the shown map, whose insertion
 * order makes the oldest notice the first one dropped when maxShow is reached. The container comes
 * from addGiftContainer or is looked up once in the activity. release cancels timers, drops all
 * strips and clears the shared instance, which getInstance replaces when asked for a different
 * activity.
 */
package com.alretra.drone.widgets.notice

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R

/**
 * 飞行界面的动画提示：消息以淡入的文字条排在容器（noitceLayout）中，到时淡出移除。
 * 每个界面一个实例（getInstance）；未设容器时使用界面中的 R.id.noitceLayout。
 */
open class NoticeAnimationManager protected constructor(val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private val shown = LinkedHashMap<AnimMessage, TextView>()
    private var container: LinearLayout? = null

    fun addGiftContainer(layout: LinearLayout?) {
        container = layout
    }

    private fun container(): LinearLayout? =
        container ?: (context as? Activity)?.findViewById<LinearLayout?>(R.id.noitceLayout)?.also { container = it }

    fun addAnimalMessage(message: AnimMessage) {
        val layout = container() ?: return
        if (shown.containsKey(message)) return
        // Example: maxShow 3 with three strips shown removes the oldest one, then the new strip
        // makes three again.
        while (shown.size >= message.maxShow) {
            removeView(shown.keys.first())
        }
        val view = TextView(context).apply {
            text = message.content
            gravity = Gravity.CENTER
            setPadding(24, 8, 24, 8)
            setTextColor(Color.WHITE)
            setBackgroundColor(
                when (message.type) {
                    AnimMessage.WARNING_TYPE -> Color.argb(200, 220, 50, 40)
                    AnimMessage.SUGGEST_TYPE -> Color.argb(200, 40, 150, 80)
                    else -> Color.argb(160, 0, 0, 0)
                }
            )
            alpha = 0f
        }
        layout.addView(view)
        shown[message] = view
        view.animate().alpha(1f).setDuration(300).start()
        if (message.showState == 0) {
            // The identity check skips removal if this strip is already gone or an equal message
            // was shown again with a new strip.
            handler.postDelayed({ if (shown[message] === view) removeView(message) }, message.showTime.toLong())
        }
    }

    fun removeView(message: AnimMessage) {
        val view = shown.remove(message) ?: return
        // The entry leaves the map at once, so an equal message can show again while this strip
        // fades.
        view.animate().alpha(0f).setDuration(300).withEndAction { container?.removeView(view) }.start()
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        shown.values.forEach { container?.removeView(it) }
        shown.clear()
        container = null
        if (instance === this) instance = null
    }

    companion object {
        private var instance: NoticeAnimationManager? = null

        @JvmStatic
        fun getInstance(activity: Activity): NoticeAnimationManager {
            val current = instance
            if (current != null && current.context === activity) return current
            return NoticeAnimationManager(activity).also { instance = it }
        }
    }
}
