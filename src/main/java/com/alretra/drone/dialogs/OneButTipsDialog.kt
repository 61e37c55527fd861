package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alretra.drone.R
import com.alretra.drone.databinding.OneButTipDialogBinding

/**
 * 标题、内容加确认/取消两个按钮的提示框；点任一按钮先关闭再回调。type 为样式（调用方都传 0）
 */
open class OneButTipsDialog(
    context: Context?, private val title: String, private val content: String,
    private val confirm: String, private val cancel: String, private val type: Int
) : Dialog(context!!, R.style.dialog_style) {

    // 只关心确认的调用方实现 confim()
    interface OnCommonClickListenerInterface {
        fun doConfirm() = confim()
        fun doCancel() {}
        fun confim() {}
    }

    private var clickListenerInterface: OnCommonClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OneButTipDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.alretraCommonTitle.text = title
        binding.alretraCommonContent.text = content
        binding.alretraCommonConfirm.text = confirm
        binding.alretraCommonCancel.text = cancel
        binding.alretraCommonConfirm.setOnClickListener {
            dismiss()
            clickListenerInterface?.doConfirm()
        }
        binding.alretraCommonCancel.setOnClickListener {
            dismiss()
            clickListenerInterface?.doCancel()
        }
    }

    fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        show()
    }
}
