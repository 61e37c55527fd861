/*
 * Handles both buttons of a common dialog: either one dismisses the dialog held in the shared
 * ObjectRef, and confirm then calls the fragment's exitActivity.
 */
package com.alretra.drone.alretraDrone.view.optionFragment

import com.alretra.drone.alretraDrone.view.widgets.H501MCommonDialog
import kotlin.jvm.internal.Ref

class ExitDialogClickListener(private val exitDialog: Ref.ObjectRef<H501MCommonDialog>,private val fragment: H117MHeadDataFragment) :
    H501MCommonDialog.OnCommonClickListenerInterface {
     override fun doConfirm() {
        // The dialog is dismissed before the activity exits.
        exitDialog.element.dismiss()
        fragment.exitActivity()
    }

    override fun doCancel() {
        exitDialog.element.dismiss()
    }
}
