/*
 * Shows a reminder to check the aircraft, built from the CheckCount layout, where both buttons
 * only dismiss it; show(activity) is the guarded way to open it.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.alretra.drone.R
import com.alretra.drone.databinding.CheckCountBinding

/**
 * 飞行若干次后提醒检查飞机的提示框；“知道了”或关闭按钮关闭
 */
class CheckCountDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CheckCountBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.myKnow.setOnClickListener { dismiss() }
        binding.checkCountClose.setOnClickListener { dismiss() }
    }

    fun show(activity: Activity?) {
        // A null or finishing activity means no show, so the dialog never opens over a page that
        // is closing.
        if (activity == null || activity.isFinishing) return
        show()
    }
}
