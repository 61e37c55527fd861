/*
 * Builds a simple prompt dialog in code: a logo, an image, a title and content text stacked
 * vertically, then two buttons. Clicks go to an optional listener that is set after construction.
 * The buttons only call the listener and do not close the dialog themselves.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R

/**
 * 通用提示框：图片、标题、内容，左键（确认）和右键（取消）
 */
class H501MCommonDialog(
    context: Context?, title: String?, content: String?, leftText: String?, rightText: String?,
    imageRes: Int, logoRes: Int
) : Dialog(context!!) {

    /** 按键回调，各处只实现自己用到的那一对 */
    interface OnCommonClickListenerInterface {
        fun doConfirm() {}
        fun doCancel() {}
        fun onLeftBtnClick() {}
        fun onRightBtnClick() {}
        fun submitClick() {}
        fun cancelClick() {}
    }

    /**
     * Stays null until setClicklistener is called, and button clicks before that do nothing.
     */
    private var listener: OnCommonClickListenerInterface? = null

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setBackgroundResource(R.color.white)
        root.addView(ImageView(context).apply { setImageResource(logoRes) })
        root.addView(ImageView(context).apply { setImageResource(imageRes) })
        root.addView(TextView(context).apply { text = title; setTextColor(0xff000000.toInt()) })
        root.addView(TextView(context).apply { text = content; setTextColor(0xff333333.toInt()) })
        val buttons = LinearLayout(context)
        buttons.addView(Button(context).apply {
            text = leftText
            // One left click calls all three confirm-style callbacks in this order:
            // onLeftBtnClick, doConfirm, submitClick.
            setOnClickListener { listener?.apply { onLeftBtnClick(); doConfirm(); submitClick() } }
        })
        buttons.addView(Button(context).apply {
            text = rightText
            // One right click calls onRightBtnClick, doCancel and then cancelClick.
            setOnClickListener { listener?.apply { onRightBtnClick(); doCancel(); cancelClick() } }
        })
        root.addView(buttons)
        setContentView(root)
    }

    fun setClicklistener(listener: OnCommonClickListenerInterface) {
        this.listener = listener
    }

    fun show(activity: Activity?) {
        // A null activity gives null, which is not equal to false, so the dialog is shown only for
        // a non-null activity that is not finishing.
        if (activity?.isFinishing == false) show()
    }
}
