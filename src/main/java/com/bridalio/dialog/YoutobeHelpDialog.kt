/*
 * Shows one help string in a plain TextView dialog that also closes on a tap outside its window.
 */
package com.bridalio.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.alretra.drone.R

/**
 * 直播帮助：如何填写推流地址
 */
class YoutobeHelpDialog(context: Context) : Dialog(context) {
    init {
        setContentView(TextView(context).apply { setText(R.string.flight_live_help) })
        setCanceledOnTouchOutside(true)
    }
}
