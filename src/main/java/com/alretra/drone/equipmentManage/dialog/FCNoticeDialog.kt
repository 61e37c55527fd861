/*
 * Shows a scrollable notice built from a title and four text resources, all in one colour and
 * separated by line breaks, with a button that closes the dialog. The text is built and bound in
 * init, so it is ready as soon as the dialog is constructed.
 */
package com.alretra.drone.equipmentManage.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogFcNoticeBinding

/**
 * @className FCNoticeDialog
 * @describeContent : 飞控须知提示Dialog
 */
class FCNoticeDialog @JvmOverloads constructor(activity: FragmentActivity, style: Int = R.style.dialog_style) : BaseDialog<DialogFcNoticeBinding>(activity, style) {

    /**
     * 方法描述：构造函数 初始化
     * @param [activity]  上下文
     */
    init {
        initView()
    }

    /**
     * 方法描述：初始化控件信息通用属性
     */
    private fun initView() {
        // Both branches build the same markup: five strings in #4f5d73 separated by br tags. API
        // 24 and above use the overload with FROM_HTML_MODE_LEGACY; older levels only have the
        // single-argument form.
        val noticeHtml: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_title) + "<br></font>"
                        + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context1) + "<br></font>"
                        + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context2) + "<br></font>"
                        + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context3) + "<br></font>"
                        + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context4) + "</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        else
            Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_title) + "<br></font>" + "<font color =#4f5d73>" + activity.getString(
                    R.string.fc_notice_context1
                ) + "<br></font>" + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context2) + "<br></font>" + "<font color =#4f5d73>" + activity.getString(
                    R.string.fc_notice_context3
                ) + "<br></font>" + "<font color =#4f5d73>" + activity.getString(R.string.fc_notice_context4) + "</font>"
            )
        binding.tvFcNoticeContent.text = noticeHtml
        // Lets a long notice scroll inside the TextView instead of being cut off.
        binding.tvFcNoticeContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvFcNoticeNext.setOnClickListener { dismiss() }
    }

    override fun initViewBinding(): DialogFcNoticeBinding = DialogFcNoticeBinding.inflate(layoutInflater)

    /**
     * Left empty because all setup happens in init.
     */
    override fun initWidget() {
    }
}
