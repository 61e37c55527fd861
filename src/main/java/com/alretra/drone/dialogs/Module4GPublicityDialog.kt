/*
 * Dialog from dialog_4g_module_publicity whose buy-now and close views each dismiss it and then
 * call the matching listener method. The listener is read at click time, so it may be set before
 * or after showing. show(activity) skips a null or finishing activity.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alretra.drone.R

/**
 * 4G 模块宣传图：立即购买 / 关闭，点任一先关闭再回调
 */
class Module4GPublicityDialog(context: Context) : Dialog(context, R.style.dialog_style) {

    interface On4gModulePublicityClickListener {
        fun onBuyNow()
        fun doCancel()
    }

    private var clickListener: On4gModulePublicityClickListener? = null

    /**
     * Passing null leaves both views doing nothing but dismiss.
     */
    fun setClicklistener(clickListener: On4gModulePublicityClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_4g_module_publicity, null)
        setContentView(root)
        root.findViewById<View>(R.id.tvModule4GBuyNow).setOnClickListener {
            // Dismissed first, so the dialog is already closing when onBuyNow runs.
            dismiss()
            clickListener?.onBuyNow()
        }
        root.findViewById<View>(R.id.ivModule4GClose).setOnClickListener {
            dismiss()
            clickListener?.doCancel()
        }
    }

    fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        show()
    }
}
