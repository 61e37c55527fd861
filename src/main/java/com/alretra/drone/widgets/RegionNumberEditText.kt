/*
 * A numeric text field that caps what the user types: setRegion stores the upper bound and chooses
 * integer or decimal input, and the listener added by setTextWatcher replaces any parsed value
 * above that bound with the bound. The listener reads max on every change, so a later setRegion
 * also moves the cap.
 */
package com.alretra.drone.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 限定范围的数字输入框：setRegion(max, min, decimals) 之后 setTextWatcher()，输入超过 max 时改为 max
 * （小于 min 的数要等输入完成后由调用方检查）
 */
class RegionNumberEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Until setRegion runs this leaves the field effectively uncapped.
     */
    private var max = Int.MAX_VALUE

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }

    /** max 最大值，min 最小值，decimals 小数位数（整数为 0） */
    fun setRegion(max: Int, min: Int, decimals: Int) {
        this.max = max
        inputType = if (decimals > 0) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else InputType.TYPE_CLASS_NUMBER
    }

    fun setTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty text, or text that is not a number yet, such as a lone ".", gives null and
                // is left alone.
                val value = s?.toString()?.toDoubleOrNull() ?: return
                if (value > max) {
                    // Example: with max 120, typing 1205 parses to 1205.0 and becomes "120";
                    // setText fires afterTextChanged again, but 120 is not above max, so it stops
                    // there.
                    setText(max.toString())
                    // Puts the cursor after the new text so typing goes on at the end.
                    setSelection(text?.length ?: 0)
                }
            }
        })
    }
}
