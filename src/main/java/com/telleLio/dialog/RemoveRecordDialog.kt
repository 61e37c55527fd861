/*
 * Shows a centered dialog sized to the screen with three removal choices. Each choice closes the
 * dialog and posts a sticky RecordMessage with code 5 and its own choice string on the RxBus. The
 * init block stores the context, casts it to Activity and builds the view, so the dialog is
 * complete once constructed. setIsOld can then be called to hide or show the combined
 * local-and-remote choice.
 */
package com.telleLio.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.drone.R
import com.alretra.drone.databinding.RemoveFlyBinding
import com.elnotix.bean.RecordMessage

class RemoveRecordDialog(context: Context) : Dialog(context, R.style.hintCount) {
    private var mVDBind: RemoveFlyBinding? = null
    internal var activity: Activity
    internal var context: Context
    internal var isOld = false
    /**
     * initView has already run in init, so the binding exists here and the change applies at once:
     * true hides cleanLocalRemote and false shows it again.
     */
    fun setIsOld(setOld: Boolean) {
        isOld = setOld
        if (setOld) {
            mVDBind?.cleanLocalRemote?.visibility = View.GONE
        } else {
            mVDBind?.cleanLocalRemote?.visibility = View.VISIBLE
        }
    }

    fun initView() {
        mVDBind = RemoveFlyBinding.inflate(LayoutInflater.from(context))
        val view = if (mVDBind != null) mVDBind!!.root else null
        setContentView(view!!)
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val wl = window!!.attributes
        val dm = context.resources.displayMetrics //取得屏幕尺寸
        // For a 1080-pixel-wide screen this gives (1080 * 0.824).toInt() = 889 pixels.
        wl.width = (dm.widthPixels * 0.824).toInt() //宽度按屏幕大小的百分比设置
        wl.height = (dm.heightPixels * 0.52).toInt() //高度按屏幕大小的百分比设置
        window!!.attributes = wl
        window!!.setGravity(Gravity.CENTER)
        mVDBind?.cancel?.setOnClickListener { dismiss() }
        mVDBind?.cleanRemote?.setOnClickListener {
            // The dialog is dismissed before the message is posted, so it closes whatever the
            // subscribers do with the message.
            dismiss()
            val message = RecordMessage(5, "clean_remote")
            RxBus.getDefault().postSticky(message)
        }
        mVDBind?.cleanLocal?.setOnClickListener {
            dismiss()
            val message = RecordMessage(5, "clean_local")
            RxBus.getDefault().postSticky(message)
        }
        mVDBind?.cleanLocalRemote?.setOnClickListener {
            dismiss()
            val message = RecordMessage(5, "clean_local_remote")
            RxBus.getDefault().postSticky(message)
        }
    }

    init {
        this.context = context
        // The cast throws ClassCastException unless the context is an Activity, so callers must
        // pass an Activity.
        activity = context as Activity
        initView()
    }
}
