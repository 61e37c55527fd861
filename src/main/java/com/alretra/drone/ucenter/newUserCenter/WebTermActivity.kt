/*
 * Shows a terms or help page: "termUrl" in the page and "termTitle" in the title bar (the page's
 * own title when that is empty). Back walks the page's history and then closes it.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.ActivityWebTermBinding

class WebTermActivity : BaseActivity<BasePresenter?, ActivityWebTermBinding?>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        val web = mVBind!!.web
        val title = intent.getStringExtra("termTitle")
        mVBind!!.alretraWebViewTitle.text = title
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (TextUtils.isEmpty(title)) mVBind!!.alretraWebViewTitle.text = pageTitle
            }
        }
        intent.getStringExtra("termUrl")?.let { web.loadUrl(it) }
        mVBind!!.webBack.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        if (mVBind!!.web.canGoBack()) mVBind!!.web.goBack() else super.onBackPressed()
    }
}
