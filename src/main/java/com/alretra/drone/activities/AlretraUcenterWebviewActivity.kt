/*
 * The user-centre web page. "one" tells what opens it: "2" a message link ("Msgurl"), "7" a shop
 * link posted with its parameters ("url", "paramet"), other values (the splash ad, the mall after
 * the forum login) the "url" extra when there is one. Closing it answers RESULT_OK, so the splash
 * that launched it goes on into the app.
 */
package com.alretra.drone.activities

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.AlretraPersonUcenterWebviewBinding

class AlretraUcenterWebviewActivity : BaseActivity<BasePresenter?, AlretraPersonUcenterWebviewBinding?>() {
    private lateinit var webView: WebView

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        webView = WebView(this)
        mVBind!!.alretraWebViewFragment.addView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                mVBind!!.alretraWebviewWaitDialog.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                mVBind!!.alretraWebViewTitle.text = title
            }
        }
        when (intent.getStringExtra("one")) {
            "2" -> intent.getStringExtra("Msgurl")?.let { webView.loadUrl(it) }
            "7" -> intent.getStringExtra("url")?.let {
                webView.postUrl(it, (intent.getStringExtra("paramet") ?: "").toByteArray())
            }
            else -> intent.getStringExtra("url")?.let { webView.loadUrl(it) }
        }
        mVBind!!.alretraUcenterWebviewHomeBack.setOnClickListener { onBackPressed() }
        mVBind!!.alretraUcenterWebviewFinish.setOnClickListener { close() }
    }

    private fun close() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else close()
    }
}
