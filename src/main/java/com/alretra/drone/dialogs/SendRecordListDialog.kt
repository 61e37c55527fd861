/*
 * Confirm/cancel dialog that lists the abnormal flight records (drop or power-off) about to be
 * sent, in an AbnormalRecordAdapter; with no record it shows tvNoData instead of the list.
 * doConfirm gets "" (no note). The caller dismisses the dialog in both callbacks.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.SendRecordListDialogBinding
import com.elnotix.adapter.AbnormalRecordAdapter

class SendRecordListDialog(
    context: Activity, title: String, content: String, confirm: String, cancel: String,
    records: List<Any>?
) : Dialog(context, R.style.home_Dialog) {
    private val binding = SendRecordListDialogBinding.inflate(layoutInflater)
    private var clickListener: OnCommonClickListenerInterface? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.alretraCommonTitle.text = title
        binding.alretraCommonContent.text = content
        binding.alretraCommonConfirm.text = confirm
        binding.alretraCommonCancel.text = cancel
        val list = records ?: emptyList()
        binding.recordFlyList.adapter = AbnormalRecordAdapter(context, list)
        binding.tvNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recordFlyList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        binding.alretraCommonConfirm.setOnClickListener { clickListener?.doConfirm("") }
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
        fun doConfirm(inputContent: String)
        fun doCancel()
    }
}
