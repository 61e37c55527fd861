/*
 * Handles the exit confirmation dialog: confirming dismisses it and then calls the activity's
 * mFinish, while cancelling only dismisses it.
 */
package com.alretra.drone.h717A

import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog

class ExitDialogClickListener(private val exitDialog: H501MCommonDialog, private val activity: H717AActivity) : H501MCommonDialog.OnCommonClickListenerInterface {

    override fun doConfirm() {
        exitDialog.dismiss()
        activity.mFinish()
    }

    override fun doCancel() {
        exitDialog.dismiss()
    }
}
