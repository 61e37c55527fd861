/*
 * Shows the firmware update notes page: the address comes in the "termUrl" extra (the callers'
 * "termType" is empty and unused); the title follows the page's own title.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.ActivityUpdateWebTermBinding

class WebUpdateActivity : BaseActivity<BasePresenter, ActivityUpdateWebTermBinding>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        initBar(mVBind.llUpdateWebTerm)
        AlretraDroneApplication.instance.webViewSet.setWebView(mVBind.web)
        mVBind.web.webViewClient = WebViewClient()
        mVBind.web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mVBind.alretraWebViewTitle.text = title
            }
        }
        mVBind.web.loadUrl(intent.getStringExtra("termUrl") ?: "")
        mVBind.webBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        mVBind.web.destroy()
        super.onDestroy()
    }
}
