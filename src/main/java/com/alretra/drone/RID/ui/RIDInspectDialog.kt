/*
 * Inflates the layout once at construction and wires three clicks to the event interface. Close
 * and the frame call their event and then dismiss, while the state text only calls diaCheck and
 * leaves the dialog open.
 */
package com.alretra.drone.RID.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.alretra.drone.databinding.DialogRidInspectBinding

/**
 * Remote ID 起飞前自检提示：点状态重新自检，点框体去设置，关闭即取消
 */
class RIDInspectDialog(context: Context, private val event: RIDInspectDialogEvent) : Dialog(context) {

    interface RIDInspectDialogEvent {
        fun diaCheck()
        fun diaGoSetting()
        fun diaCancel()
    }

    private val binding = DialogRidInspectBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        binding.btnClose.setOnClickListener {
            event.diaCancel()
            dismiss()
        }
        binding.tvRIDState.setOnClickListener { event.diaCheck() }
        binding.rlDialog.setOnClickListener {
            event.diaGoSetting()
            dismiss()
        }
    }

    /**
     * Shows only for a non-null activity that is not finishing; a null activity makes isFinishing
     * null, not false, so nothing is shown.
     */
    fun show(activity: Activity?) {
        if (activity?.isFinishing == false) show()
    }
}
