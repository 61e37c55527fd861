/*
 * Builds and shows a one-button tips dialog whose button dismisses it, keeping the last dialog
 * built so that closeFpvDig can dismiss it later from elsewhere.
 */
package com.alretra.drone.h717A.view

import android.app.Activity
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R

object DialogsUtil {
    private var fpvCloseTipsDig: CommonDialog? = null

    fun fpvCloseTips(activity: Activity) {
        fpvCloseTipsDig = CommonDialog.BuilderType(activity).setDialogType(CommonDialog.TIPS).setTitle(R.string.cam_tis2).setContent(R.string.cam_tis1).setLeftButton(R.string.h501m_surround_study_tip14) { dialog, v -> dialog.dismiss(); fpvCloseTipsDig = null }.build()
        fpvCloseTipsDig?.show()
    }

    fun closeFpvDig() {
        fpvCloseTipsDig?.dismiss()
        fpvCloseTipsDig = null
    }
}
