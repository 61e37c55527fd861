/*
 * Shows the update notes given at construction and forwards button taps to an optional listener
 * set through setClicklistener. Confirm opens the url in a viewer when it is non-empty and then
 * reports doConfirm(1). Cancel only reports doCancel; the dialog itself stays open.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.alretra.drone.R
import com.alretra.drone.databinding.UpdateTipDialogBinding

/**
 * 新版本提示：显示更新说明；确认打开下载地址并回调 doConfirm(1)，取消回调 doCancel
 */
class UpdateSoftDialog(context: Context, private val url: String?, private val description: String?) :
    Dialog(context, R.style.dialog_style) {

    interface OnUpdateClickListenerInterface {
        fun doConfirm(type: Int)
        fun doCancel()
        fun exitApp()
    }

    /**
     * Stays null until setClicklistener is called; until then taps reach no callback.
     */
    private var clickListenerInterface: OnUpdateClickListenerInterface? = null

    fun setClicklistener(clickListenerInterface: OnUpdateClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UpdateTipDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.alretraUpdateContent.text = description
        binding.alretraUpdateConfirm.setOnClickListener {
            // A null or empty url skips the launch but still reports doConfirm(1). NEW_TASK lets
            // the launch work when the context is not an activity.
            if (!url.isNullOrEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            clickListenerInterface?.doConfirm(1)
        }
        binding.alretraUpdateCancel.setOnClickListener { clickListenerInterface?.doCancel() }
    }

    fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        show()
    }
}
