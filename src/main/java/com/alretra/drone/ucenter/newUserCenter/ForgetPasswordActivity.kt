/*
 * Runs the forgot-password screen. The user enters an email or phone number, asks for a code, then
 * moves on to ResetPasswordActivity once the typed code matches the stored key. The send button
 * calls checkSendCode, which sets type, then sends a check request. That request's callback asks
 * for the code only when the server answers 418. The code callback stores key and starts a 60-step
 * countdown on the send button through codeHandler and codeRunnable. Each callback shows the wait
 * dialog in onStart and hides it on its finishing paths, and onDestroy drops pending countdown
 * posts.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Bundle
import android.os.Handler
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityForgetPasswordBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import net.tsz.afinal.http.AjaxCallBack

class ForgetPasswordActivity : BaseActivity<BasePresenter, ActivityForgetPasswordBinding>() {

    /**
     * checkSendCode sets this to "email" or "telephone" each time send is tapped; the Next button
     * forwards it in the bundle.
     */
    private var type = ""
    /**
     * This is read from the input in check when Next is tapped, while numberCode is read when send
     * is tapped, so the two differ if the user edits the field in between.
     */
    private var numberStr = ""
    private var numberCode = ""
    private var codeStr = ""
    /**
     * This holds the decrypted key from a successful code response, and check compares the typed
     * code against it.
     */
    private var key = ""

    /**
     * Code 200 shows a toast and stops the wait dialog. Code 418 leaves the dialog up and chains
     * requestTelephoneCode, whose callback shows it again in onStart. Any other code, or an
     * unparsed response, just hides the dialog.
     */
    var checkTelephoneCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            var obj: CommonResponse? = null
            obj = ApiResponse.get<CommonResponse?>(t, CommonResponse::class.java)
            if (obj != null) {
                if (obj.code == 200) {
                    showShortToast(getString(R.string.login_no_tel_error_code_418))
                    showWait(false)
                } else if (obj.code == 418) {
                    //发送验证码
                    requestTelephoneCode()

                } else {
                    showWait(false)
                }
                LogX.e("onSuccess----------------" + t + "##########" + obj)
            } else {
                showWait(false)
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }


    /**
     * The dialog is hidden before parsing, so a null parse still ends the wait. Code 200 starts
     * the countdown and stores the key; any other code shows the server's errorMsg.
     */
    var getCodeCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            var obj: FindPsswordCodeResponse? = null
            obj = ApiResponse.get<FindPsswordCodeResponse?>(
                t,
                FindPsswordCodeResponse::class.java
            )
            if (obj != null) {
                if (obj.code == 200) {
                    senddingCode(true)
                    key = RsaSecret.decryptByPublic(obj.key, 20)
                } else {
                    showShortToast(obj.errorMsg)
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }


    /**
     * This mirrors checkTelephoneCallBack for email: 200 stops with a toast, 418 chains
     * requestgetEmailCode, and anything else hides the dialog.
     */
    var checkEmailCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            var obj: CommonResponse? = null
            obj = ApiResponse.get<CommonResponse?>(t, CommonResponse::class.java)
            if (obj != null) {
                if (obj.code == 200) {
                    showWait(false)
                    showShortToast(getString(R.string.login_no_email_error_code_418))
                } else {
                    if (obj.code == 418) {
                        //发送验证码
                        requestgetEmailCode()
                    } else {
                        showWait(false)
                    }
                }
                LogX.e("onSuccess----------------" + t + "##########" + obj)

            } else {
                showWait(false)
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }


    /**
     * This works like getCodeCallBack but answers the email code request.
     */
    var getEmailCodeCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            var obj: FindPsswordCodeResponse? = null
            obj =
                ApiResponse.get<FindPsswordCodeResponse?>(
                    t,
                    FindPsswordCodeResponse::class.java
                )
            if (obj != null) {
                if (obj.code == 200) {
                    senddingCode(true)
                    key = RsaSecret.decryptByPublic(obj.key, 20)
                } else {
                    showShortToast(obj.errorMsg)
                }
                LogX.e("onSuccess----------------" + t + "##########" + obj)
            }

        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }
    override fun isUseFullScreenMode(): Boolean {
        return true
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initBar(mVBind.llForgetPassword)

        mVBind.back.setOnClickListener {
            finish()
        }

        // The check request always runs first, and only its 418 answer leads to a code being sent.
        mVBind.sendCode.setOnClickListener {
            if (checkSendCode()) {
                //先校验,然后再发验证码
                if (type == "email" ) {
                    requestCheckEmail()
                } else {
                    requestCheckTelephone()
                }

            }
        }

        // The Next button moves on only when check passes. It hands type, the typed code and the
        // number to ResetPasswordActivity.
        mVBind.next.setOnClickListener {
            if (check()) {
                var bundle: Bundle = Bundle()
                bundle.putString("type", type)
                bundle.putString("codeStr", codeStr)
                bundle.putString("numberStr", numberStr)
                openActivity(ResetPasswordActivity::class.java, bundle)
            }
        }

        // Only the input hint changes here; the email-or-phone decision is made later from the
        // typed text.
        if (Constants.isCnForeign()) {
            mVBind.number.hint = getString(R.string.login_name)
        } else {
            mVBind.number.hint = getString(R.string.login_email)
        }

    }

    /**
     * This refreshes numberStr and codeStr from the inputs. An empty code and a mismatched code
     * show the same tip.
     */
    private fun check(): Boolean {
        numberStr = mVBind.number.text.toString().trim()
        codeStr = mVBind.code.text.toString().trim()
        if (numberStr.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        if (codeStr.isEmpty()) {
            showShortToast(getString(R.string.login_code_tip3))
            return false
        } else {
            if (codeStr == key) {
                return true
            } else {
                showShortToast(getString(R.string.login_code_tip3))
                return false
            }
        }
    }

    private fun checkSendCode(): Boolean {
        numberCode = mVBind.number.text.toString().trim()
        if (numberCode.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        // Any text that Utils.isEmail rejects is treated as a phone number.
        if (Utils.isEmail(numberCode)) {
            type = "email"
        } else {
            type = "telephone"
        }
        return true
    }

    private fun requestCheckTelephone() {
        HubApi.checkTelephone(numberCode, checkTelephoneCallBack)
    }

    private fun requestTelephoneCode() {
        HubApi.getFindPsswordTelephoneCode(numberCode, getCodeCallBack)
    }

    private fun requestCheckEmail() {
        HubApi.checkEmail(numberCode, checkEmailCallBack)
    }

    /**
     * This sends the stored country name, which defaults to an empty string when nothing is saved.
     */
    private fun requestgetEmailCode() {
        HubApi.getEmailCode(
            numberCode,
            PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, ""),
            getEmailCodeCallBack
        )
    }

    /**
     * This counts the seconds left before the send button is enabled again.
     */
    var timeCount: Int = 60;
    /**
     * With true, this disables the button, clears pending posts so a repeated success cannot run
     * two countdowns, resets the count to 60 and runs the runnable at once. With false, it
     * restores the label and enables the button.
     */
    fun senddingCode(type: Boolean) {
        if (type) {
            mVBind.sendCode.isEnabled = false
            codeHandler.removeCallbacksAndMessages(null)
            timeCount = 60
            codeHandler.postDelayed(codeRunnable, 0)
        } else {
            codeHandler.removeCallbacksAndMessages(null)
            mVBind.sendCode.text = getString(R.string.login_send_code)
            mVBind.sendCode.isEnabled = true
        }
    }


    private val codeHandler: Handler = Handler()
    /**
     * The runnable decrements before it checks the count, so the first label shown is 59. It
     * reposts every second down to 1, and the next tick reaches 0 and calls senddingCode(false),
     * so the button stays disabled for about 59 seconds.
     */
    private val codeRunnable: Runnable = object : Runnable {
        override fun run() {
            timeCount--;
            if (timeCount > 0) {
                mVBind.sendCode.text = "" + timeCount
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }

    /**
     * Pending posts are removed first so the runnable does not touch the views after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        codeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
