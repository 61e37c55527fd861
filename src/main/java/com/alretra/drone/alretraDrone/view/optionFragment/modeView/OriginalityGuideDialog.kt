/*
 * Builds the creative-mode guide dialog in code: a title, a text, a don't-show-again checkbox, and
 * a row with cancel and start buttons. setClicklistener attaches one
 * OnCommonClickListenerInterface to both buttons, and that listener tells them apart by view id.
 * The ids set in init are therefore what routes a press to doConfirm or doCancel. After a press,
 * callers can read isCheck to learn whether the checkbox was ticked.
 */
package com.alretra.drone.alretraDrone.view.optionFragment.modeView

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.alretra.drone.R

/**
 * 创意模式引导：标题、说明、“不再提示”，取消（originality_cancel）和开始（originality_start）
 */
class OriginalityGuideDialog(context: Context, title: String?, content: String?, val type: Int) : Dialog(context) {

    /** 按键回调：按 v.id 区分取消和开始；默认转给 doConfirm / doCancel */
    interface OnCommonClickListenerInterface : View.OnClickListener {
        override fun onClick(v: View?) {
            // Any id other than originality_start, including a null view, counts as cancel.
            if (v?.id == R.id.originality_start) doConfirm() else doCancel()
        }

        fun doConfirm() {}

        fun doCancel() {}
    }

    private val noShow = CheckBox(context)
    private val cancel = Button(context)
    private val start = Button(context)

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(TextView(context).apply { text = title })
        root.addView(TextView(context).apply { text = content })
        noShow.setText(R.string.flight_guide_no_show)
        root.addView(noShow)
        cancel.id = R.id.originality_cancel
        cancel.setText(R.string.cancel)
        start.id = R.id.originality_start
        start.setText(R.string.ok)
        root.addView(LinearLayout(context).apply { addView(cancel); addView(start) })
        setContentView(root)
    }

    fun setClicklistener(listener: OnCommonClickListenerInterface) {
        cancel.setOnClickListener(listener)
        start.setOnClickListener(listener)
    }

    /** “不再提示”是否勾选 */
    fun isCheck(): Boolean = noShow.isChecked

    fun show(activity: Activity?) {
        if (activity?.isFinishing == false) show()
    }
}
