/*
 * Builder collects texts and listeners, and create() builds a CustomDialog from the TipsDialog
 * layout. The positive and negative buttons pass the dialog to their listener without dismissing
 * it. The dialogCancel view dismisses it, and alretraCommDialogDeleteSubmit is hidden.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.TipsDialogBinding

/**
 * 标题、内容加确定/取消的确认框（清空航点、地图校准等），由 Builder 组装；按钮回调里由调用方关闭
 */
class CustomDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    fun show(activity: Activity?) {
        if (activity != null && !activity.isFinishing) show()
    }

    /**
     * context is nullable, yet every resource setter and create() use !!, so a null context throws
     * a NullPointerException there.
     */
    class Builder(private val context: Context?) {
        private var title: String? = null
        private var message: String? = null
        private var positiveText: String? = null
        private var negativeText: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        private var negativeListener: DialogInterface.OnClickListener? = null
        private var dialog: CustomDialog? = null

        /**
         * Each setter returns the Builder through apply, so calls can be chained.
         */
        fun setTitle(title: String?) = apply { this.title = title }
        fun setTitle(resId: Int) = setTitle(context!!.getString(resId))
        fun setMessage(message: String?) = apply { this.message = message }
        fun setMessage(resId: Int) = setMessage(context!!.getString(resId))

        fun setPositiveButton(resId: Int, listener: DialogInterface.OnClickListener) = apply {
            positiveText = context!!.getString(resId)
            positiveListener = listener
        }

        fun setNegativeButton(resId: Int, listener: DialogInterface.OnClickListener) = apply {
            negativeText = context!!.getString(resId)
            negativeListener = listener
        }

        // 调用方在 create()/show 之后才设置，所以直接作用于已建好的对话框
        fun setCancelable(cancelable: Boolean) = apply { dialog?.setCancelable(cancelable) }

        fun create(): CustomDialog {
            // Texts are read only at this point, so setters called later do not change this
            // dialog.
            val customDialog = CustomDialog(context!!)
            val binding = TipsDialogBinding.inflate(LayoutInflater.from(context))
            customDialog.setContentView(binding.root)
            binding.dialogTittleTxt.text = title
            binding.message.text = message
            binding.positiveButton.text = positiveText
            binding.negativeButton.text = negativeText
            // The listener receives this dialog, so it can dismiss it; with no listener a tap does
            // nothing.
            binding.positiveButton.setOnClickListener { positiveListener?.onClick(customDialog, DialogInterface.BUTTON_POSITIVE) }
            binding.negativeButton.setOnClickListener { negativeListener?.onClick(customDialog, DialogInterface.BUTTON_NEGATIVE) }
            binding.alretraCommDialogDeleteSubmit.visibility = View.GONE
            binding.dialogCancel.setOnClickListener { customDialog.dismiss() }
            // Kept so setCancelable can reach it; a second create() replaces it.
            dialog = customDialog
            return customDialog
        }
    }
}
