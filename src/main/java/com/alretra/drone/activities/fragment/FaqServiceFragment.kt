/*
 * Online-service page of the service tab: one button that opens the customer-service chat in
 * WeChat, or says that the WeChat client is missing.
 */
package com.alretra.drone.activities.fragment

import android.os.Bundle
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.R
import com.alretra.drone.databinding.FragmentFaqServiceBinding
import com.alretra.drone.utils.Utils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Needs no presenter; everything happens in the click listener that initWidget sets on the service
 * button.
 */
class FaqServiceFragment : BaseFragment<BasePresenter, FragmentFaqServiceBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): FaqServiceFragment {
            val fragment = FaqServiceFragment()
            // The arguments stay empty, and the page reads nothing from them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun initPresenter(): BasePresenter? = null

    override fun initWidget() {
        mVBind.tvGoCustomerService.setOnClickListener {
            // A fresh WeChat API object is built from the app id on each tap.
            val api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
            // Returns early with a toast when the check fails, so sendReq is reached only after it
            // passes.
            if (!Utils.isWxAppInstalledAndSupported(context, api)) {
                showShortToast(R.string.wechat_client_not_installed)
                return@setOnClickListener
            }
            // The request names the enterprise id and the service link, and sendReq hands it to
            // WeChat to open the chat.
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "CORP_ID_PLACEHOLDER"
            req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
            api.sendReq(req)
        }
    }
}
