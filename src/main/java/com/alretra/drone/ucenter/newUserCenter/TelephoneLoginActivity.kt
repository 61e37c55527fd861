/*
 * Logs a user in with a phone number and a verification code sent to it. Tapping send first checks
 * the number with the server, and only a 418 reply goes on to request a code; a successful code
 * request starts a 60-second countdown on the send button. Tapping next sends the number, the
 * stored country name, the encrypted code and the device id. On success the token is decrypted,
 * the user and token are saved to preferences, records made without login are moved into the
 * user's folder, and the home screen opens. Each request's callbacks show the wait indicator on
 * start and hide it again.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityTelephoneLoginBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.FindPsswordCodeResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.preference.PreferencesUtils
import com.elnotix.file.FileRecord
import java.io.File
import java.util.ArrayList
import net.tsz.afinal.http.AjaxCallBack

class TelephoneLoginActivity : BaseActivity<BasePresenter, ActivityTelephoneLoginBinding>() {
    private var type: String = ""
    override fun isUseFullScreenMode(): Boolean {
        return true
    }
    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true);
    }
    override fun initWidget() {
        initBar(mVBind.llTelephoneLoginRoot)
        mVBind.back.setOnClickListener {
            finish()
        }
        mVBind.sendCode.setOnClickListener {
            if (checkSendCode()) {
                requestCheckTelephone()
            }
        }
        mVBind.next.setOnClickListener {
            if (check()) {
                telephoneLogin()
            }
        }
    }
    /**
     * numberCode is set only by checkSendCode and is the number the code requests send; the login
     * sends numberStr, which check reads from the input.
     */
    private var numberStr = ""
    private var numberNext = ""
    private var numberCode = ""
    private var codeStr = ""
    /**
     * Holds the key from a successful code request, after decryption.
     */
    var key= ""
    /**
     * Re-reads both inputs on every tap and stops at the first empty one with a toast. The number
     * is checked before the code.
     */
    private fun check(): Boolean {
        numberStr = mVBind.number.text.toString().trim()
        codeStr=mVBind.code.text.toString().trim()
        if (numberStr.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        if (codeStr.isEmpty()) {
            showShortToast(getString(R.string.login_code_tip2))
            return false
        }
        return true
    }

    private fun checkSendCode(): Boolean {
        numberCode = mVBind.number.text.toString().trim()
        if (numberCode.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        return true
    }
    /**
     * First step of the send-code chain; the reply goes to checkTelephoneCallBack.
     */
    private fun requestCheckTelephone() {
        HubApi.checkTelephone(
            numberCode,
            checkTelephoneCallBack
        )
    }
    private fun requestTelephoneCode() {
        HubApi.getFindPsswordTelephoneCode(
            numberCode, getCodeCallBack
        )
    }
    /**
     * The country name comes from preferences, with an empty string as the default. The code is
     * encrypted with RSAsecurity.DESAndRSAEncrypt before it is sent.
     */
    private fun telephoneLogin(){
        HubApi.telephoneLogin(numberStr, PreferencesUtils.getInstance()
            .getString(Constants.ALRETRA_COUNTRY_NAME, ""),RSAsecurity.DESAndRSAEncrypt(codeStr),DeviceIdUtil.getDeviceId(this),
            tloginCallBack
        )
    }

    var checkTelephoneCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            val response = ApiResponse.get(t, CommonResponse::class.java)
            if (response != null) {
                val result = response as CommonResponse
                // A 200 reply shows a toast and hides the wait indicator. On 418 the indicator
                // stays up, and the code request's own callbacks take it over. Any other code hides
                // it and logs.
                if (result.code == 200) {
                    showShortToast(getString(R.string.login_no_tel_error_code_418))
                    showWait(false)
                } else if (result.code == 418) {
                    requestTelephoneCode()
                } else {
                    showWait(false)
                }
                LogX.e("onSuccess----------------$t##########$result")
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
            showWait(false)
            // A failed check leaves the send button enabled so the user can retry.
            senddingCode(false)
            MyHttpUtils.showSysErrorMessage(
                AlretraDroneApplication.instance,
                errorNo
            )
        }
    }

    var getCodeCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            val response = ApiResponse.get(t, FindPsswordCodeResponse::class.java)
            if (response != null) {
                val result = response as FindPsswordCodeResponse
                // The countdown starts only when the server accepts the code request.
                if (result.code == 200) {
                    senddingCode(true)
                    key = RsaSecret.decryptByPublic(result.key, 20)
                    LogX.e("key received")
                }else{
                    showShortToast(result.errorMsg)
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(throwable: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(throwable, errorNo, strMsg)
            showWait(false)

            MyHttpUtils.showSysErrorMessage(
                AlretraDroneApplication.instance,
                errorNo
            )
        }
    }

    var tloginCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            val response = ApiResponse.get(t, CommonResponse::class.java)
            if (response != null) {
                val result = response as CommonResponse
                // On 200 the whole raw reply is passed on and parsed again as UserInfoResponse.
                if (result.code == 200) {
                    dealRegisterSuccess(t)
                } else {
                    showShortToast(result.getErrorMsg("telephoneLogin"))
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(throwable: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(throwable, errorNo, strMsg)
            showWait(false)

            MyHttpUtils.showSysErrorMessage(
                AlretraDroneApplication.instance,
                errorNo
            )
        }
    }
    /**
     * Decrypts the token and writes it back into userinfo, so the stored USERBEAN JSON and the
     * TOKEN entry both hold the plain token. Records are moved before jumpHome finishes this
     * screen.
     */
    private fun dealRegisterSuccess(t: String?) {
        val userinfo = ApiResponse.get(
            t,
            UserInfoResponse::class.java
        ) as UserInfoResponse
        val token: String =  RsaSecret.decryptByPublic(userinfo.token, 20)
        userinfo.token =token
        PreferencesUtils.getInstance()
            .putString("USERBEAN", JSON.toJSONString(userinfo))
        PreferencesUtils.getInstance().putString("TOKEN", token)
        copyNoLogin2Current(userinfo)
        jumpHome()
    }
    private fun jumpHome() {
        openActivity(NewSelectTableActivity::class.java)
        // Written after the home screen is opened but before this one finishes; it marks the app
        // as out of customer mode.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        finish()
    }
    override fun initPreData(): BasePresenter? {
        return null
    }
    override fun onDestroy() {
        codeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
    var timeCount = 60
    private val codeHandler = Handler(Looper.getMainLooper())
    /**
     * Each run decrements before it checks. After a reset to 60, the first run shows 59 at once.
     * Later runs show 58 down to 1, one per second. At about 59 s timeCount reaches 0, and the
     * button gets its text back and is enabled again.
     */
    private val codeRunnable: Runnable = object : Runnable {
        override fun run() {
            timeCount--
            if (timeCount > 0) {
                mVBind.sendCode.setText("$timeCount")
                codeHandler.postDelayed(this, 1000)
            } else {
                senddingCode(false)
            }
        }
    }
    /**
     * Both branches clear every pending runnable first, so repeated calls never run two countdowns
     * at once. true disables the button, resets to 60 and starts at once. false restores the send
     * text and enables the button.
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

    // Moves the records made without login into the folder of the logged-in user
    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {
        // The target folder is txtrecordFilePath with the user's email appended directly, with no
        // separator added.
        val userId = userInfo.getEmail()
        // Creating the folder first gives listFiles a directory to read, even on first use.
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val allFile = File(FileRecord.txtrecordFilePathNoLogin).listFiles()
        val list = ArrayList<File>()
        for (i in allFile) {
            // Only entries whose names contain ".alretra" are moved, and each is treated as a
            // folder of files.
            if (i.name.contains(".alretra")) {
                list.add(i)
            }
        }
        if (!File(FileRecord.txtrecordFilePath + userId).exists()) {
            File(FileRecord.txtrecordFilePath + userId).mkdirs()
        }
        for (dir in list) {
            val name = dir.name
            if (!File(FileRecord.txtrecordFilePath + userId + File.separator + name).exists()) {
                File(FileRecord.txtrecordFilePath + userId + File.separator + name).mkdirs()
            }
            val childs = dir.listFiles()
            // Only plain files are moved; subfolders are skipped. Each file is copied with Guava's
            // Files.copy and then deleted. Errors are swallowed, so a file that fails to copy
            // stays where it was.
            for (logFile in childs) {
                if (!logFile.isDirectory) {
                    try {
                        Files.copy(
                            logFile, File(
                                FileRecord.txtrecordFilePath + userId + File.separator + name + File.separator + logFile.name
                            )
                        )
                        logFile.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
            // File.delete removes only an empty directory, so a folder that still holds skipped or
            // failed entries remains.
            dir.delete()
        }
    }
}
