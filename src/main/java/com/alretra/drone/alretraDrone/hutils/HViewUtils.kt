/*
 * Screen and window helpers: the real display size in pixels (with system bars), the status bar
 * height, immersive full screen and dimming the window behind a popup.
 */
package com.alretra.drone.alretraDrone.hutils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager

/**
 * Each helper works only on the context or activity passed to that call and keeps no state.
 */
object HViewUtils {

    @JvmStatic
    fun getRealWidth(context: Context): Int {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point.x
    }

    @JvmStatic
    fun getRealHeight(context: Context): Int {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point.y
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // The height is looked up by name among the platform's own dimension resources;
        // getIdentifier gives 0 when no such entry exists, and the method then returns 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        // This assignment replaces any flags set earlier rather than adding to them; with
        // IMMERSIVE_STICKY a swipe shows the bars briefly before they hide again.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * 设置窗口透明度（弹窗时背景变暗），1f恢复
     */
    @JvmStatic
    fun updateBackgroundAlpha(activity: Activity?, alpha: Float) {
        val window = activity?.window ?: return
        val params = window.attributes
        params.alpha = alpha
        // The window applies the new alpha only when the attributes are assigned back; a null
        // activity does nothing.
        window.attributes = params
    }
}
