/*
 * Confirm/cancel dialog before a flight record is sent for analysis. In developer mode (isDevMode)
 * its note field (beizhu) is shown, and what is typed there is passed to doConfirm as the device tag;
 * otherwise doConfirm gets "". The caller dismisses the dialog in both callbacks.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.SendRecordDialogBinding

class SendRecordDialog(
    context: Activity, title: String, content: String, confirm: String, cancel: String,
    private val type: Int, isDevMode: Boolean
) : Dialog(context, R.style.home_Dialog) {
    private val binding = SendRecordDialogBinding.inflate(layoutInflater)
    private var clickListener: OnCommonClickListenerInterface? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.alretraCommonTitle.text = title
        binding.alretraCommonContent.text = content
        binding.alretraCommonConfirm.text = confirm
        binding.alretraCommonCancel.text = cancel
        binding.beizhu.visibility = if (isDevMode) View.VISIBLE else View.GONE
        binding.alretraCommonConfirm.setOnClickListener {
            clickListener?.doConfirm(if (isDevMode) binding.beizhu.text.toString() else "")
        }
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

    interface OnCommonClickListenerInterface {
        fun doConfirm(devTag: String)
        fun doCancel()
    }
}
