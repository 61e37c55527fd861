/*
 * Edit text that hides the soft keyboard whenever it loses focus, whether focus is cleared
 * programmatically or by the framework through this method.
 */
package com.alretra.drone.alretraDrone.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * 数字输入框：失去焦点时收起软键盘
 */
class MEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun clearFocus() {
        super.clearFocus()
        // Uses this view's window token, so the keyboard is hidden for the window this field
        // belongs to.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}
