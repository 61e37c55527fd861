/*
 * Shows a terms or privacy page in a WebView: the address comes in the "termUrl" extra and the
 * title in "termTitle"; the back image closes the screen.
 */
package com.alretra.drone.ucenter.newUserCenter

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.ActivityWebTermBinding

class WebTermActivity : BaseActivity<BasePresenter, ActivityWebTermBinding>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        initBar(mVBind.llWebTermRoot)
        mVBind.alretraWebViewTitle.text = intent.getStringExtra("termTitle")
        AlretraDroneApplication.instance.webViewSet.setWebView(mVBind.web)
        mVBind.web.loadUrl(intent.getStringExtra("termUrl") ?: "")
        mVBind.webBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        mVBind.web.destroy()
        super.onDestroy()
    }
}
