/*
 * One page of the terms explanation: newInstance(0) shows the terms of use and newInstance(1) the
 * privacy policy, each loaded into the page's WebView from the address for the app's language.
 * clearWebViewCache drops what the WebView cached once the user has answered.
 */
package com.alretra.drone.activities.fragment

import android.os.Bundle
import android.view.View
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentTermsExplainBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.bean.CommonUrl

class ExplainContentFragment : BaseFragment<BasePresenter, FragmentTermsExplainBinding>() {

    companion object {
        private const val TYPE = "type"

        /** type 0：使用条款，1：隐私政策 */
        fun newInstance(type: Int): ExplainContentFragment {
            val fragment = ExplainContentFragment()
            fragment.arguments = Bundle().apply { putInt(TYPE, type) }
            return fragment
        }
    }

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        val type = arguments?.getInt(TYPE, 0) ?: 0
        // 页面在条款弹窗的标签页里，不需要返回键和标题
        mVBind.imgTermsExplainBack.visibility = View.GONE
        mVBind.tvTermsExplainTitle.text = getString(if (type == 0) R.string.h_terms2 else R.string.h_terms4)
        AlretraDroneApplication.instance.webViewSet.setWebView(mVBind.webTermsExplain)
        val language = if (Utils.isLunarSetting()) "zh" else "en"
        mVBind.webTermsExplain.loadUrl((if (type == 0) CommonUrl.term_us else CommonUrl.term_private) + language)
    }

    fun clearWebViewCache() {
        if (view != null) {
            mVBind.webTermsExplain.clearCache(true)
            mVBind.webTermsExplain.clearHistory()
        }
    }
}
