/*
 * Builds two AlertDialogs and skips each one when the activity is null or finishing. Cancel only
 * closes the dialog; OK runs the caller's listener.
 */
package com.alretra.drone.h717A.view

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.Common

/** 右侧栏用到的简单对话框 */
object DialogFactory {

    /** 单手机引导：确定后把相机画面作为地图预览 */
    @JvmStatic
    fun setSinglePhoneGuideDialog(activity: Activity?, listener: DialogInterface.OnClickListener) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.single_phone_guide_tips)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, listener)
            .show()
    }

    /** 对焦模式选择：选中项记在 Common，确定后由调用者发给相机 */
    @JvmStatic
    fun setFocusDialog(activity: Activity?, focusMode: Int, listener: DialogInterface.OnClickListener) {
        if (activity == null || activity.isFinishing) return
        // Seeds Common with the current mode, so pressing OK without touching the list still finds
        // a mode set.
        Common.setFocusMode(focusMode)
        // Each tap on an item overwrites the mode in Common at once, even if the dialog is
        // cancelled afterwards.
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(R.array.focus_mode_items, focusMode) { _, which -> Common.setFocusMode(which) }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok, listener)
            .show()
    }
}
