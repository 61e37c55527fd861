/*
 * Import preview for a gimbal PID parameter file. It shows one line with the model key, one line
 * per axis listing that axis's parameters, and Cancel and Import buttons. Import hands the same
 * bean to the registered callback.
 */
package com.alretra.drone.h517A.view.setting.cloud.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.h517A.view.setting.cloud.bean.CloudParameterBean

/**
 * 预览导入文件中的云台 PID 参数（各轴 P/I/D/Limit），点击导入时把参数交给 setClicklistener 的回调。
 */
class PIDParameterPreviewDialog(context: Context?, private val bean: CloudParameterBean?) : Dialog(context!!) {
    /**
     * Set through setClicklistener; until then Import does nothing.
     */
    private var clickListener: ((CloudParameterBean?) -> Unit)? = null

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(40, 30, 40, 30)
        }
        root.addView(TextView(context).apply { text = bean?.key })
        bean?.dict?.forEach { axis ->
            root.addView(TextView(context).apply {
                // An axis with key Roll and parameters P 1.2 and I 0.1 is shown as "Roll  P: 1.2
                // I: 0.1".
                text = axis.key + "  " + axis.dict.joinToString("  ") { "${it.key}: ${it.real}" }
            })
        }
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = context!!.getString(R.string.cancel)
            setOnClickListener { dismiss() }
        })
        buttons.addView(Button(context).apply {
            text = context!!.getString(R.string.VideoEdit_import)
            // Import does not dismiss the dialog; the callback decides whether to.
            setOnClickListener { clickListener?.invoke(bean) }
        })
        root.addView(buttons)
        setContentView(root)
    }

    fun setClicklistener(listener: (CloudParameterBean?) -> Unit) {
        clickListener = listener
    }

    fun show(activity: Activity?) {
        // Does nothing when the activity is null or finishing.
        if (activity != null && !activity.isFinishing) show()
    }
}
