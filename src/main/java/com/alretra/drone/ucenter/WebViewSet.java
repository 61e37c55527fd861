/*
 * The settings the app's web pages share: JavaScript and DOM storage on, pages fitted to the
 * view width.
 */
package com.alretra.drone.ucenter;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSet {

    public void setWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
