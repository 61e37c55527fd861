/*
 * Builds a TipsDialog from options collected on a Builder. The setters only store values until
 * create() inflates the layout, fills the title, message and positive button text, and wires the
 * close and negative buttons to dismiss. setCancelable is the one setter that also updates a
 * dialog already made by create(). show(activity) does nothing while that activity is finishing.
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
 * 提示对话框：标题、内容与一个（或两个）按钮，由 Builder 组装
 */
class TipsDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    /**
     * Nothing is shown for a finishing activity, and the caller is not told.
     */
    fun show(activity: Activity) {
        if (!activity.isFinishing) show()
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var buttonVisibility = true
        private var canClose = true
        private var cancelable = true
        private var positiveText: String? = null
        private var positiveListener: DialogInterface.OnClickListener? = null
        /**
         * The dialog from the latest create(). It is null before create() runs, so calling
         * setCancelable earlier only stores the flag.
         */
        private var dialog: TipsDialog? = null

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(message: String) = apply { this.message = message }

        // false: 只显示一个按钮
        fun setButtonVisibility(visible: Boolean) = apply { buttonVisibility = visible }

        // false: 不能通过关闭按钮或点击外部关闭
        fun setCanClose(canClose: Boolean) = apply { this.canClose = canClose }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
            // This reaches the built dialog directly and does not combine the flag with canClose
            // as create() does. So setCancelable(true) after create() with canClose false makes
            // the dialog cancelable again.
            dialog?.setCancelable(cancelable)
        }

        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener) = apply {
            positiveText = text
            positiveListener = listener
        }

        fun create(): TipsDialog {
            val tipsDialog = TipsDialog(context)
            val binding = TipsDialogBinding.inflate(LayoutInflater.from(context))
            tipsDialog.setContentView(binding.root)
            binding.dialogTittleTxt.text = title
            binding.message.text = message
            binding.positiveButton.text = positiveText
            // The listener receives the dialog and BUTTON_POSITIVE, but the dialog is not
            // dismissed here, so the listener must dismiss it if needed.
            binding.positiveButton.setOnClickListener {
                positiveListener?.onClick(tipsDialog, DialogInterface.BUTTON_POSITIVE)
            }
            // One value drives both the negative button and its divider line, so hiding the second
            // button also hides the separator.
            val two = if (buttonVisibility) View.VISIBLE else View.GONE
            binding.negativeButton.visibility = two
            binding.line.visibility = two
            binding.alretraCommDialogDeleteSubmit.visibility = View.GONE
            binding.dialogCancel.visibility = if (canClose) View.VISIBLE else View.GONE
            binding.dialogCancel.setOnClickListener { tipsDialog.dismiss() }
            binding.negativeButton.setOnClickListener { tipsDialog.dismiss() }
            tipsDialog.setCanceledOnTouchOutside(canClose)
            // Cancelling needs both flags, e.g. cancelable true with canClose false gives
            // setCancelable(false).
            tipsDialog.setCancelable(cancelable && canClose)
            dialog = tipsDialog
            return tipsDialog
        }
    }
}
