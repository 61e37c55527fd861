/*
 * Compares the requested position with the current one before calling super, and when they match
 * calls the listener itself with the current selected view and id.
 */
package com.alretra.drone.widgets.spinners

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

/**
 * 再次选中同一项时也通知选择监听的下拉框
 */
class SpinnerSelfSelect @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    override fun setSelection(position: Int) {
        val same = position == selectedItemPosition
        // AdapterView fires no selection callback for an unchanged position, so without the manual
        // call below a repeat pick would go unreported.
        super.setSelection(position)
        if (same) {
            onItemSelectedListener?.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }
}
