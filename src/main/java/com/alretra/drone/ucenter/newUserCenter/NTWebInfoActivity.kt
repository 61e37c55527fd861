/*
 * Shows a signed-in web page (promotions, events) full screen, without a title bar: the sync URLs
 * of the web login ("synUrl") are loaded first, then "url". The back key walks the page's history
 * and then closes it.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.ActivityNtWebInfoBinding

class NTWebInfoActivity : BaseActivity<BasePresenter?, ActivityNtWebInfoBinding?>() {

    private val syncWebs = mutableListOf<WebView>()

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        val web = mVBind!!.web
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        intent.getStringArrayListExtra("synUrl")?.forEach { syncWebs.add(WebView(this).apply { loadUrl(it) }) }
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (mVBind!!.web.canGoBack()) mVBind!!.web.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        syncWebs.forEach { it.destroy() }
        syncWebs.clear()
        super.onDestroy()
    }
}
