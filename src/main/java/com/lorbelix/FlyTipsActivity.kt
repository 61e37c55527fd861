/*
 * Shows a full-screen flight tips image under a translucent status bar, and closes itself when
 * either the action view or the close view is tapped.
 */
package com.lorbelix

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityFlyTipsBinding
import com.alretra.drone.utils.language.AppLanguageUtils

/**
 * desc:FlyTips
 */
class FlyTipsActivity : BaseActivity<BasePresenter?, ActivityFlyTipsBinding?>() {
    private var locale: String? = null

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        initBar(mVBind!!.clFlyTips)
        mVBind!!.action.setOnClickListener { v: View? -> finish() }
        locale = AppLanguageUtils.getAppLanguage(this)
        // Any language other than exactly "zh", including a null result, switches the image to the
        // English drawable; for "zh" the layout's own image stays.
        if (locale != "zh"){
            mVBind!!.tips.setImageDrawable(ContextCompat.getDrawable(this@FlyTipsActivity,R.drawable.fly_tips_en))
        }
        mVBind!!.close.setOnClickListener { finish() }
    }


}
