/*
 * Shows a web page whose address comes in the "ALRETRA_COMM_WEB_URL" extra; the title follows the
 * page's own title. Back goes back in the page history first, close leaves at once.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.ActivityWebInfoBinding

class CommWebActivity : BaseActivity<BasePresenter, ActivityWebInfoBinding>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        initBar(mVBind.llWebInfo)
        AlretraDroneApplication.instance.webViewSet.setWebView(mVBind.web)
        mVBind.web.webViewClient = WebViewClient()
        mVBind.web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mVBind.alretraWebViewTitle.text = title
            }
        }
        mVBind.web.loadUrl(intent.getStringExtra("ALRETRA_COMM_WEB_URL") ?: "")
        mVBind.webBack.setOnClickListener {
            if (mVBind.web.canGoBack()) mVBind.web.goBack() else finish()
        }
        mVBind.webClose.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        mVBind.web.destroy()
        super.onDestroy()
    }
}
