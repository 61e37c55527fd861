/*
 * Shows the surround type choice as a dialog in the home_Dialog style: pointInterestSurroundingLay
 * reports 1, imageSurroundingLay reports 2, and wcclose calls doCancel.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mChooseSurroundTypeDialogBinding
import com.bridalor.drone.AlretraDrone

/**
 * 环绕方式选择：1 = 兴趣点环绕，2 = 图像环绕（框选目标）。
 * 选择交给 OnCommonClickListenerInterface，由调用方决定是否关闭对话框。
 */
class H501MChooseSurroundTypeDialog(context: Context?, private val drone: AlretraDrone) :
    Dialog(context!!, R.style.home_Dialog) {
    /**
     * Properties are initialized in declaration order, so this is ready before the init block uses
     * it.
     */
    private val binding = H501mChooseSurroundTypeDialogBinding.inflate(layoutInflater)
    private var clickListener: OnCommonClickListenerInterface? = null

    init {
        setContentView(binding.root)
        binding.pointInterestSurroundingLay.setOnClickListener { clickListener?.doConfirm(1) }
        binding.imageSurroundingLay.setOnClickListener { clickListener?.doConfirm(2) }
        binding.wcclose.setOnClickListener { clickListener?.doCancel() }
    }

    fun setClicklistener(listener: OnCommonClickListenerInterface) {
        // Replaces any earlier listener; until a listener is set, taps do nothing.
        clickListener = listener
    }

    fun show(activity: Activity?) {
        // When the activity is null or finishing, the dialog is not shown at all.
        if (activity != null && !activity.isFinishing) {
            show()
        }
    }

    /**
     * This is a separate type from the follow dialog's interface of the same shape, so a listener
     * passed here must implement this one.
     */
    interface OnCommonClickListenerInterface {
        fun doConfirm(type: Int)
        fun doCancel()
    }
}
