/*
 * Base fragment for the settings pages; its shared code shows or hides the back, title and close
 * parts of the settings header.
 */
package com.alretra.drone.alretraDrone.view.setting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alretra.drone.R

/**
 * H501M 设置页面的基类：管理设置头部（h501m_setting_head：返回、标题、关闭）。
 */
open class SettingBaseFragment : Fragment() {

    /**
     * isChild 为 true 时显示返回键和标题（进入子页面），否则隐藏；isClose 显示关闭键（关闭设置界面）。
     */
    fun setHead(view: View?, isChild: Boolean, title: String, isClose: Boolean) {
        // Each lookup is null-safe, so a missing view or header part is skipped.
        view?.findViewById<View>(R.id.settingBack)?.visibility = if (isChild) View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.settingTitle)?.apply {
            text = title
            visibility = if (isChild) View.VISIBLE else View.GONE
        }
        view?.findViewById<View>(R.id.settingClose)?.apply {
            visibility = if (isClose) View.VISIBLE else View.GONE
            // Close finishes the host activity; if the fragment is detached, activity is null and
            // the tap does nothing.
            setOnClickListener { activity?.finish() }
        }
    }
}
