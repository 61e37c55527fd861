/*
 * Shows a signed-in web page (shop, forum, after-sales) with a title bar. The sync URLs of the
 * web login ("synUrl") are loaded first, each in its own WebView, so the site sees the user's
 * session; then "url" is loaded in the page. Back goes back in the page's history, close ends it.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.ActivityWebInfoBinding

class WebInfoActivity : BaseActivity<BasePresenter?, ActivityWebInfoBinding?>() {

    private val synWebs = ArrayList<WebView>()

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        val web = mVBind!!.web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        web.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mVBind!!.alretraWebViewTitle.text = title
            }
        }
        intent.getStringArrayListExtra("synUrl")?.forEach { synWebs.add(WebView(this).apply { loadUrl(it) }) }
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
        mVBind!!.webBack.setOnClickListener { if (web.canGoBack()) web.goBack() else finish() }
        mVBind!!.webClose.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        if (mVBind!!.web.canGoBack()) mVBind!!.web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        synWebs.forEach { it.destroy() }
        synWebs.clear()
        super.onDestroy()
    }
}
