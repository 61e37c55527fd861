/*
 * The daily flight-safety tips page that the model list opens once a day ("from" = "index"):
 * the page in a web view, and a countdown after which "I know" closes it; the close view closes
 * it at any time.
 */
package com.lorbelix

import android.os.Handler
import android.os.Looper
import android.webkit.WebViewClient
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.databinding.ActivityWebFlyTipBinding
import com.alretra.drone.utils.Utils
import com.bridalor.drone.bean.CommonUrl

class FlyTipsWebActivity : BaseActivity<BasePresenter?, ActivityWebFlyTipBinding?>() {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Seconds left before "I know" takes effect.
     */
    private var count = 5

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        mVBind!!.web.settings.javaScriptEnabled = true
        mVBind!!.web.webViewClient = WebViewClient()
        // The model list passes only where it comes from ("from" = "index"): the page is the tips page of the app's language.
        mVBind!!.web.loadUrl(if (Utils.isLunarSetting()) CommonUrl.FLY_TIPS_CN else CommonUrl.FLY_TIPS_EN)
        mVBind!!.iKnow.isEnabled = false
        mVBind!!.iKnow.setOnClickListener { finish() }
        mVBind!!.webClose.setOnClickListener { finish() }
        handler.post(clockRunnable)
    }

    private val clockRunnable = object : Runnable {
        override fun run() {
            if (count > 0) {
                mVBind!!.timeClock.text = "${count}s"
                count--
                handler.postDelayed(this, 1000)
            } else {
                mVBind!!.timeClock.text = ""
                mVBind!!.iKnow.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(clockRunnable)
        super.onDestroy()
    }
}
