/*
 * 图像跟随引导框：开始 → 记住“不再提示”并进入图像跟随；取消 → 关闭
 */
package com.alretra.drone.h717A

import com.alretra.drone.alretraDrone.view.optionFragment.modeView.OriginalityGuideDialog
import com.alretra.drone.utils.preference.PreferencesUtils

/**
 * Wires the guide dialog's two buttons: both dismiss it, and only confirm saves the checkbox state
 * and moves the activity on.
 */
class ImageFollowMeClickListener(private val dialog: OriginalityGuideDialog, private val activity: H717AActivity) :
    OriginalityGuideDialog.OnCommonClickListenerInterface {

    override fun doConfirm() {
        dialog.dismiss()
        // Stores the dialog's check state under SHOW_IMAG_FOLLOW before switching mode.
        PreferencesUtils.getInstance().putBoolean("SHOW_IMAG_FOLLOW", dialog.isCheck())
        activity.goImageFollow()
    }

    override fun doCancel() {
        dialog.dismiss()
    }
}
