/*
 * Shows the school web page inside a WebView and handles navigation and page dialogs. initWidget
 * reads the drone from the application and calls initData, which builds the page URL from the app
 * language and the selected model name and passes it to show. show configures the WebView, starts
 * the load and installs both clients. The page clients answer JavaScript dialogs, page errors and
 * certificate errors. Back presses and the title back button step through web history before
 * closing the activity. The wait indicator started in initData is cleared only when load progress
 * reaches 100.
 */
package com.galneFen

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.AlretraSchoolMainWebviewBinding
import com.alretra.drone.dialogs.WebViewDialog
import com.alretra.drone.utils.Utils
import com.bridalor.drone.AlretraDrone

class SchoolMainWebViewActivity : BaseActivity<BasePresenter?, AlretraSchoolMainWebviewBinding?>(),
    View.OnClickListener {
    /**
     * Set in initWidget, which must run before initData, since initData reads the model name
     * through drone.
     */
    private lateinit var app: AlretraDroneApplication
    private lateinit var drone: AlretraDrone

    override fun initWidget() {
        app = application as AlretraDroneApplication
        drone = app.drone
        mVBind!!.schoolTitleBack.setOnClickListener(this)
        initData()
    }

    fun initData() {
        // Stays visible until MyWebViewClient.onProgressChanged reports 100; if progress never
        // reaches 100, it is not cleared.
        showWait(true)
        val language = SchoolUtil.getCurrentLanguage(this)
        val schoolUrl = SchoolUtil.schoolUrl
        // schoolUrl already ends with "?", so only the parameters are appended: language "en" and
        // model "M1" give schoolUrl + "l=en&modelname=M1". The values are appended without URL
        // encoding.
        val url = schoolUrl + "l=" + language + "&modelname=" + drone.airBaseParameters
            .getAirSelectModeName()
        show(url)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.schoolTitleBack) {
            // A tap is ignored when Utils.isCameraChangeFastClick(800) returns true.
            if (!Utils.isCameraChangeFastClick(800)) {
                this.goBack()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed only while the page has history; otherwise the default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && mVBind!!.schoolWebView.canGoBack()) {
            this.goBack()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Shared by the title back button and the back key: it pops one page of web history, or closes
     * the activity when there is none.
     */
    fun goBack() {
        if (mVBind!!.schoolWebView.canGoBack()) {
            mVBind!!.schoolWebView.goBack()
        } else {
            this.finish()
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The navigation bar is hidden again each time the window regains focus, for example after
        // a dialog closes.
        if (hasFocus) {
            Utils.hideNavigationBar(this)
        }
    }

    fun show(url: String) {
        val webSettings = mVBind!!.schoolWebView.getSettings()
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setUserAgentString("android")
        webSettings.setDomStorageEnabled(true)
        mVBind!!.schoolWebView.requestFocus()
        mVBind!!.schoolWebView.setHorizontalScrollBarEnabled(false)
        mVBind!!.schoolWebView.setVerticalScrollBarEnabled(false)
        mVBind!!.schoolWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webSettings.setDefaultTextEncodingName("UTF-8")
        webSettings.setJavaScriptEnabled(true)
        mVBind!!.schoolWebView.setInitialScale(1)
        webSettings.setSupportZoom(false)
        webSettings.setBuiltInZoomControls(false)
        webSettings.setDisplayZoomControls(false)

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setDomStorageEnabled(true)

        // Network images stay blocked while the page loads and are unblocked in onPageFinished, so
        // the page text can render before its images.
        webSettings.setBlockNetworkImage(true)
        webSettings.setSaveFormData(false)

        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setDatabaseEnabled(true)

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        webSettings.setSupportMultipleWindows(false)
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setAllowFileAccess(false)

        webSettings.setTextZoom(100) // Set the size percentage of Web text
        // The load starts before the clients below are set, so callbacks from the start of this
        // load may reach the default clients.
        mVBind!!.schoolWebView.loadUrl(url) // Load URL page
        mVBind!!.schoolWebView.setWebChromeClient(MyWebViewClient())
        mVBind!!.schoolWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Turns automatic image loading back on if it was switched off, then lifts the
                // network image block set in show.
                if (!mVBind!!.schoolWebView.getSettings().getLoadsImagesAutomatically()) {
                    mVBind!!.schoolWebView.getSettings().setLoadsImagesAutomatically(true)
                }
                mVBind!!.schoolWebView.getSettings().setBlockNetworkImage(false)
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // Replaces the failed page with a fixed inline HTML message, centered and padded
                // from the top.
                view.loadDataWithBaseURL(
                    null, ("<div align=\"center\"><br>"
                            + "<span style=\"color:#242424;display:block;padding-top:50px\">"
                            + "\u6570\u636e\u52a0\u8f7d\u5931\u8d25"
                            + "</span>" + "</div>"), "text/html", "utf-8", null
                )
            }

            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError
            ) {
                // Asks the user what to do with the certificate error: continue calls
                // handler.proceed and cancel calls handler.cancel, and each button closes the
                // dialog.
                val dialog = CommonDialog.BuilderType(this@SchoolMainWebViewActivity.activity)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.warm_tip)
                    .setContent(R.string.notification_error_ssl_cert_invalid)
                    .setLeftButton("continue") { dialog: DialogInterface, which: Int ->
                        handler.proceed()
                        dialog.dismiss()
                    }
                    .setRightButton("cancel") { dialog: DialogInterface, which: Int ->
                        handler.cancel()
                        dialog.dismiss()
                    }
                    .setDisListener({ dialog1: DialogInterface? -> }).build()

                // show is skipped while the activity is finishing, and an exception from show is
                // printed instead of thrown.
                try {
                    if (!isFinishing()) {
                        dialog.show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Runs after loadUrl has been issued, so LOAD_NO_CACHE, not the LOAD_DEFAULT set above, is
        // the mode once show returns.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE)
    }

    /**
     * Shows the page's JavaScript alert, confirm and prompt calls as WebViewDialog windows with
     * the message indented, and clears the wait indicator when loading is complete. Each handler
     * returns true, so the WebView shows no dialog of its own.
     */
    inner class MyWebViewClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView, url: String, message: String, result: JsResult
        ): Boolean {
            val webViewDialog: WebViewDialog
            webViewDialog = WebViewDialog(AlretraDroneApplication.getInstance(), "\n" + "\t\t" + message)
            webViewDialog.show()
            webViewDialog.setClicklistener(object : WebViewDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    webViewDialog.dismiss()
                }

                override fun doCancel() {
                    webViewDialog.dismiss()
                }
            })
            // The alert is confirmed right away, so the page continues while the dialog is still
            // open; both buttons only close it.
            result.confirm()
            return true
        }

        override fun onJsConfirm(
            view: WebView, url: String, message: String, result: JsResult
        ): Boolean {
            val webViewDialog: WebViewDialog
            webViewDialog = WebViewDialog(AlretraDroneApplication.getInstance(), "\n" + "\t\t" + message)
            webViewDialog.show()
            webViewDialog.setClicklistener(object : WebViewDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // The page's confirm() result depends on the button: confirm resolves to true,
                    // cancel to false.
                    result.confirm()
                    webViewDialog.dismiss()
                }

                override fun doCancel() {
                    result.cancel()
                    webViewDialog.dismiss()
                }
            })
            // Cancelling the dialog without a button also cancels the result, so the page is not
            // left waiting.
            webViewDialog.setOnCancelListener { result.cancel() }
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            val webViewDialog = WebViewDialog(
                AlretraDroneApplication.getInstance(), ("\n" + "\t\t" + message)
            )
            webViewDialog.show()
            webViewDialog.setClicklistener(object : WebViewDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // The page receives defaultValue, because no text entered by the user is read
                    // here.
                    result.confirm(defaultValue)
                    webViewDialog.dismiss()
                }

                override fun doCancel() {
                    result.cancel()
                    webViewDialog.dismiss()
                }
            })
            // As in onJsConfirm, a cancelled dialog cancels the prompt result.
            webViewDialog.setOnCancelListener { result.cancel() }
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Hide the loading indicator once the page has fully loaded
            if (newProgress == 100) {
                this@SchoolMainWebViewActivity.showWait(false)
            }
        }
    }
}
