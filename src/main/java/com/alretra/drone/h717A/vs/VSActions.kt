/*
 * Integer codes for the photo key's actions, plus small helpers that show a short toast and reach
 * the application Context.
 */
package com.alretra.drone.h717A.vs

import android.content.Context
import android.widget.Toast
import com.alretra.drone.AlretraDroneApplication

/**
 * 拍照键发送给飞机的动作（SendMsgAPIH517A.photoAction 的 action 参数）
 */
enum class ROHS517Action(val value: Int) {
    /**
     * The integer passed on is value, which starts at 1, not the enum ordinal.
     */
    PIDTRANS_ACTION_SHUTTER(1),
    PIDTRANS_ACTION_RETURN_TO_ALRETRA(2)
}

/**
 * 未连接飞机时拍照键的动作（SendMsgAPPH717A.photoAction）
 */
enum class ROHS501Action(val value: Int) {
    PIDTRANS_ACTION_OPERATING_PHOTOS(1),
    PIDTRANS_ACTION_RETURN_TO_ALRETRA(2)
}

/** 竖屏界面的提示 */
object ToastUtils {
    fun showShort(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}

/** 竖屏界面取应用 Context */
object AlretraApp {
    /**
     * Read afresh from AlretraDroneApplication.getInstance() on each access.
     */
    val context: Context
        get() = AlretraDroneApplication.getInstance()
}
