/*
 * Base for the settings fragments. It keeps the host Activity from onAttach, turns the shared
 * settings header's back, title, close and delete-all views on or off, and shows or hides one wait
 * dialog that is reused.
 */
package com.alretra.drone.h517A.view.setting

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R
import com.briverel.hubsanlib.commonwidget.WaitDialog

/**
 * 设置页面的基类：持有宿主 Activity，并管理设置头部（h501m_setting_head：返回、标题、关闭、全部删除）。
 */
open class SettingBaseFragment : Fragment() {
    /** 宿主 Activity，onAttach 时赋值 */
    lateinit var mActivity: Activity
    /**
     * Created on the first showWait(true) and kept, so later shows reuse the same dialog.
     */
    private var waitDialog: WaitDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an Activity, and reading mActivity before onAttach
        // throws because it is lateinit.
        mActivity = context as Activity
    }

    /**
     * isChild 为 true 时显示返回键和标题（进入子页面），否则隐藏；isClose 显示关闭键（关闭设置界面）；
     * isDelete 显示“全部删除”。
     */
    @JvmOverloads
    fun setHead(view: View?, isChild: Boolean, title: String, isClose: Boolean, isDelete: Boolean = false) {
        // With a null view every step is skipped. Back and title both follow isChild, so they show
        // or hide together.
        view?.findViewById<View>(R.id.settingBack)?.visibility = if (isChild) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.settingTitle)?.apply {
            text = title
            visibility = if (isChild) View.VISIBLE else View.GONE
        }
        view?.findViewById<View>(R.id.settingClose)?.apply {
            visibility = if (isClose) View.VISIBLE else View.GONE
            // The listener is attached even when the close button is hidden, and it finishes the
            // host activity.
            setOnClickListener { activity?.finish() }
        }
        view?.findViewById<View>(R.id.tvAllDetele)?.visibility = if (isDelete) View.VISIBLE else View.GONE
    }

    /** 显示或关闭等待框 */
    fun showWait(isShow: Boolean) {
        if (isShow) {
            // A detached fragment has no activity, so the request is dropped and no dialog is
            // created.
            val context = activity ?: return
            if (waitDialog == null) waitDialog = WaitDialog(context)
            waitDialog?.show()
        } else {
            waitDialog?.dismiss()
        }
    }
}
