/*
 * Confirm/cancel dialog with a title and a message (clearing records, logging out). The caller
 * sets an OnCommonClickListenerInterface and dismisses the dialog itself in both callbacks.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.RecordCleanDialogBinding

/**
 * Unlike OneButTipsDialog, the texts are applied and the buttons wired at construction, and
 * neither button dismisses.
 */
class RecordCleanDialog(
    context: Activity, title: String, content: String, confirm: String, cancel: String,
    private val type: Int
) : Dialog(context, R.style.home_Dialog) {
    /**
     * Inflated with the dialog's own layoutInflater, which is available because the Dialog
     * constructor has already run.
     */
    private val binding = RecordCleanDialogBinding.inflate(layoutInflater)
    private var clickListener: OnCommonClickListenerInterface? = null

    init {
        setContentView(binding.root)
        // Touches outside do not close it; the back key is not blocked here.
        setCanceledOnTouchOutside(false)
        binding.alretraCommonTitle.text = title
        binding.alretraCommonContent.text = content
        binding.alretraCommonConfirm.text = confirm
        binding.alretraCommonCancel.text = cancel
        // The listener is looked up at click time, so setClicklistener may come after
        // construction; without it taps do nothing.
        binding.alretraCommonConfirm.setOnClickListener { clickListener?.doConfirm() }
        binding.alretraCommonCancel.setOnClickListener { clickListener?.doCancel() }
    }

    fun setClicklistener(listener: OnCommonClickListenerInterface) {
        clickListener = listener
    }

    fun show(activity: Activity) {
        if (!activity.isFinishing) {
            show()
        }
    }

    /**
     * Both methods are abstract, so every caller handles confirm and cancel.
     */
    interface OnCommonClickListenerInterface {
        fun doConfirm()
        fun doCancel()
    }
}
