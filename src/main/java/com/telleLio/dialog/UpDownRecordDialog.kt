/*
 * A centred dialog that lets the user pick a sync scope and then start a sync or clear local
 * flights, sending the choice as a sticky RecordMessage with code 3 on RxBus. Three selector
 * buttons set synScope, and the start and clean buttons post it as a positive or negated string.
 * Cancel dismisses and updates the hosting RecordActivity. The context must be an Activity.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.SynFlyBinding
import com.elnotix.bean.RecordMessage
import com.elnotix.ui.RecordActivity

class UpDownRecordDialog(context: Context) : Dialog(context, R.style.hintCount) {

    private var mVDBind: SynFlyBinding? = null
    internal var context: Context
    internal var activity: Activity
    /**
     * Scope sent with both actions: 1, 6 or 120, depending on the selector tapped. It starts at 1,
     * the same value selectOne sets.
     */
    var synScope = 1L

    init {
        this.context = context
        // The cast throws if the context is not an Activity; the cancel handler further assumes a
        // RecordActivity.
        this.activity = context as Activity
        initView()
    }

    fun initView() {
        mVDBind = SynFlyBinding.inflate(LayoutInflater.from(context))
        setContentView(mVDBind?.root as LinearLayout)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window!!.attributes
        // Sizing comes from the screen, truncated by toInt: a 1080 px wide screen gives 1080 ×
        // 0.824 = 889.92, so 889 px.
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.824).toInt()
        layoutParams.height = (context.resources.displayMetrics.heightPixels * 0.52).toInt()
        window!!.attributes = layoutParams
        window!!.setGravity(Gravity.CENTER)

        mVDBind?.cancel?.setOnClickListener {
            dismiss()
            (activity as RecordActivity).isQuit = true;
            RecordActivity.synThread = null

        }

        mVDBind?.cleanLocalFly?.setOnClickListener {
            dismiss()
            // Posts the negated scope, so with selectAll it sends "-120". The sign is the only
            // difference from the start message.
            RxBus.getDefault().postSticky(RecordMessage(3, "" + synScope * -1L))

        }
        mVDBind?.startSyn?.setOnClickListener {
            // Unlike the other buttons, this one leaves the dialog open.
            RxBus.getDefault().postSticky(RecordMessage(3, "" + synScope))


        }

        // The selectors act as a single choice: each one highlights itself and clears the other
        // two backgrounds.
        mVDBind?.selectOne?.setOnClickListener {
            mVDBind?.selectOne?.setBackgroundResource(R.drawable.syn_have_selected_time)
            mVDBind?.selectSix?.background = null
            mVDBind?.selectAll?.background = null
            synScope = 1L
        }
        mVDBind?.selectSix?.setOnClickListener {
            mVDBind?.selectSix?.setBackgroundResource(R.drawable.syn_have_selected_time)
            mVDBind?.selectOne?.background = null
            mVDBind?.selectAll?.background = null
            synScope = 6L
        }
        mVDBind?.selectAll?.setOnClickListener {
            mVDBind?.selectAll?.setBackgroundResource(R.drawable.syn_have_selected_time)
            mVDBind?.selectSix?.background = null
            mVDBind?.selectOne?.background = null
            synScope = 120L
        }

    }

    fun getStartSynView(): TextView? {
        return mVDBind?.startSyn
    }

    fun getCleanLocalFlyView(): TextView? {
        return mVDBind?.cleanLocalFly
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁止返回键取消对话框
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}
