/*
 * Dialog pinned to the screen's start edge that lists modes as text rows, each with its
 * normal-state icon. The adapter is built once in init over the modes fetched at construction. A
 * row click hands that mode's modeId to the callback set last. A tap on the blank area dismisses
 * the dialog.
 */
package com.alretra.drone.h717A.vs.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.bean.FuntionModes
import com.alretra.drone.databinding.H717vsfLeftModeDialogBinding

/**
 * 竖屏界面左侧的模式选择列表（FuntionModes.getVSFunctionModes），点击一项把它的 modeId
 * （NORMAL、MASTER_LENS、FOLLOW、ORIGINALITY…）交给 setClicklistener 设置的回调；点空白处关闭。
 */
class VSFModeChooseDialog(context: Context?) : Dialog(context!!, R.style.home_Dialog) {
    private val binding = H717vsfLeftModeDialogBinding.inflate(layoutInflater)
    /**
     * Read once at construction, so the list does not change while the dialog exists.
     */
    private val modes = FuntionModes(context).vsFunctionModes
    /**
     * Stays null until setClicklistener is called; until then a row click does nothing and does
     * not close the dialog.
     */
    private var clickListener: ((String) -> Unit)? = null

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.START)
        binding.modeTypeList.adapter = object : BaseAdapter() {
            override fun getCount() = modes.size
            override fun getItem(position: Int) = modes[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Reuses convertView as a TextView when one is given; otherwise it creates a bare
                // TextView.
                val text = (convertView ?: TextView(parent!!.context)) as TextView
                text.text = modes[position].modeShowName
                text.setCompoundDrawablesWithIntrinsicBounds(modes[position].iconId_NormalStatu, 0, 0, 0)
                return text
            }
        }
        binding.modeTypeList.setOnItemClickListener { _, _, position, _ -> clickListener?.invoke(modes[position].modeId) }
        binding.modeTypeBlankArea.setOnClickListener { dismiss() }
    }

    fun setClicklistener(listener: (String) -> Unit) {
        clickListener = listener
    }

    fun show(activity: Activity) {
        if (!activity.isFinishing) {
            show()
        }
    }
}
