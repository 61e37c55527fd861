/*
 * Gates developer test screens behind a password read from preferences during widget setup. A
 * login tap compares the typed text with it: a match opens one of two test activities chosen by
 * the intent's inType extra and then finishes, while a mismatch shows an error toast. Setup then
 * displays a stored device code.
 */
package com.alretra.drone.devMode

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.databinding.ActivityDevLoginBinding
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.utils.preference.PreferencesUtils

class DevLoginActivity : BaseActivity<BasePresenter, ActivityDevLoginBinding>() {
    internal var userInfo: UserInfoResponse? = null
    var app: AlretraDroneApplication? = null
    var tpassWord: String = ""
    /**
     * Read from the intent extra "inType"; 0 when absent.
     */
    private var inType: Int = 0
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        app = AlretraDroneApplication.application as AlretraDroneApplication?
        tpassWord = PreferencesUtils.getInstance().getString("DEV_DEVELOPER_PASSWORD",
            "")
        inType = intent.getIntExtra("inType", 0)
        mVBind!!.loginBt.setOnClickListener { v ->
            val lgpassword: String = mVBind!!.lgpassword.getText().toString()
            // The stored developer password unlocks the screen
            if (tpassWord == lgpassword) {
                // Any value other than 1 or 12 opens nothing, yet a correct password still closes
                // the screen.
                if (inType == 1) {
                    openActivity(FortesterActivity::class.java)
                } else if (inType == 12) {
                    openActivity(ForTestActivity::class.java)
                }
                finish()
            } else {
                // If either is null, a wrong password gets no feedback.
                if (app != null) {
                    if (null != app!!.toastUtil) {
                        app!!.toastUtil!!.showToast(this, "密码错误")
                    }
                }
            }
        }

        getDriverID()
    }

    /**
     * Shows the "PHONE_ID_FORTEST" preference, or blank if unset, in the driverID view.
     */
    private fun getDriverID() {
        val driverID = PreferencesUtils.getInstance().getString("PHONE_ID_FORTEST", "")
        LogX.e("mSzAndroidID:" + driverID)
        mVBind!!.driverID.setText("设备编码：" + driverID)
    }
}
