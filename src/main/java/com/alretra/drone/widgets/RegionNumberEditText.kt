package com.alretra.drone.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 限定数值范围的输入框：setRegion 设定上下限和小数位数，setTextWatcher 后输入超过上限即改为上限，
 * 失去焦点时低于下限改为下限。
 */
class RegionNumberEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var max = Int.MAX_VALUE
    private var min = 0
    private var decimals = 0

    fun setRegion(max: Int, min: Int, decimals: Int) {
        this.max = max
        this.min = min
        this.decimals = decimals
        inputType = if (decimals > 0) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
    }

    fun setTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val value = s?.toString()?.toDoubleOrNull() ?: return
                if (value > max) {
                    setText(max.toString())
                    setSelection(text?.length ?: 0)
                }
            }
        })
        setOnFocusChangeListener { _, hasFocus ->
            val value = text?.toString()?.toDoubleOrNull()
            if (!hasFocus && value != null && value < min) setText(min.toString())
        }
    }
}
