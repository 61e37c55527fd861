/*
 * Final step of a password reset. It reads the reset type, a verification code and the account
 * number from the intent, then checks the new password and its confirmation. It sends the
 * encrypted code and the new password to either the email or the telephone reset endpoint. On code
 * 200 it closes ForgetPasswordActivity through AppManager and then itself; for other codes the
 * user stays here with the server message.
 */
package com.alretra.drone.ucenter.newUserCenter

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityResetPasswordBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse

import net.tsz.afinal.http.AjaxCallBack

class ResetPasswordActivity : BaseActivity<BasePresenter, ActivityResetPasswordBinding>() {

    /**
     * Selects the endpoint: exactly "email" uses email reset, and any other value uses telephone
     * reset.
     */
    private var type: String = ""
    private var passwordStr: String = ""
    private var rePasswordStr: String = ""
    private var numberStr: String = ""
    private var codeStr: String = ""

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
        StatusBarUtil.setRootViewFitsSystemWindows(activity, false)
    }
    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    override fun initWidget() {
        initBar(mVBind.llResetPasswordRoot)
        // The `!!` throws if an extra is missing, so callers must supply type, codeStr and
        // numberStr.
        type = intent.getStringExtra("type")!!
        codeStr = intent.getStringExtra("codeStr")!!
        numberStr = intent.getStringExtra("numberStr")!!

        mVBind.back.setOnClickListener { finish() }

        mVBind.next.setOnClickListener {
            if (check()) {
                requestResetPassword()
            }
        }
    }


    /**
     * Stores the trimmed values in fields that requestResetPassword reads later. The password must
     * be 6 to 20 characters, and the confirmation is compared after trimming too.
     */
    private fun check(): Boolean {
        passwordStr = mVBind.password.text.toString().trim()
        if (passwordStr.isEmpty() || passwordStr.length < 6 || passwordStr.length > 20) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }

        rePasswordStr = mVBind.rePassword.text.toString().trim()
        if (passwordStr != rePasswordStr) {
            showShortToast(getString(R.string.login_password_no_equal))
            return false
        }
        return true
    }

    /**
     * Only the code is encrypted with RsaSecret.encryptByPublic; the account number and password
     * are passed as entered.
     */
    private fun requestResetPassword() {
        if ("email" == type) {
            HubApi.emailResetPassword(
                numberStr, passwordStr, RsaSecret.encryptByPublic(codeStr, 20), emailResetCallBack
            )
        } else {
            HubApi.telephoneResetPassword(
                numberStr, passwordStr, RsaSecret.encryptByPublic(codeStr, 20), telephoneResetCallBack
            )
        }
    }


    private val emailResetCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            // If the body does not parse, nothing happens apart from hiding the wait indicator.
            val apiResponse = ApiResponse.get(t, CommonResponse::class.java)
            if (apiResponse != null) {
                val apiResponse: CommonResponse = apiResponse
                // This toast is shown for every parsed response, success included.
                showShortToast(apiResponse.getErrorMsg("resetPassword"))
                if (apiResponse.code == 200) {
                    // Closing ForgetPasswordActivity as well takes the user back past the whole
                    // reset flow.
                    AppManager.getAppManager().finishActivity(ForgetPasswordActivity::class.java)
                    finish()
                }
                LogX.e("onSuccess----------------$t##########$apiResponse")
            }
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            // Transport failures show a system error for errorNo and then hide the wait indicator.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
            showWait(false)
        }
    }

    private val telephoneResetCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            val apiResponse = ApiResponse.get(t, CommonResponse::class.java)
            if (apiResponse != null) {
                val apiResponse: CommonResponse = apiResponse
                // Same handling as the email callback.
                showShortToast(apiResponse.getErrorMsg("resetPassword"))
                if (apiResponse.code == 200) {
                    AppManager.getAppManager().finishActivity(ForgetPasswordActivity::class.java)
                    finish()
                }
                LogX.e("onSuccess----------------$t##########$apiResponse")
            }
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
            showWait(false)
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
