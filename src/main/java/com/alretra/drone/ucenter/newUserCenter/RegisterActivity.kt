/*
 * Registration screen that checks an account name and password, requires the terms checkbox, and
 * sends an email registration request with the stored country name and a device id. When the
 * response is code 200, the token is decrypted, the user bean and token are stored in preferences,
 * and records saved while logged out are moved into a folder named by the account email. It then
 * opens the profile editor and closes. The terms text is built from string resources, with two
 * clickable spans that open the terms or privacy page in WebTermActivity. On start it clears the
 * stored user bean and may show a one-time dialog about network settings.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.google.common.io.Files
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.databinding.ActivityRegisterBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.CommonResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.bean.CommonUrl
import com.elnotix.file.FileRecord

import java.io.File

import net.tsz.afinal.http.AjaxCallBack

class RegisterActivity : BaseActivity<BasePresenter, ActivityRegisterBinding>() {

    /**
     * Launcher for the app settings screen, used by the dialog's right button. It is assigned at
     * the end of initWidget, after the dialog is built but before any button can be clicked, and
     * it is unregistered in onDestroy.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    private var emailCode: String = ""
    /**
     * Whether the terms checkbox is ticked. The chooseImg listener flips it together with the
     * drawable, and the register button refuses to continue while it is false.
     */
    private var chooseTearm: Boolean = false

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    override fun initWidget() {
        initBar(mVBind.llRegisterRoot)
        mVBind.toLogin.setOnClickListener {
            openActivity(LoginActivity::class.java)
            finish()
        }

        mVBind.chooseImg.setOnClickListener {
            if (chooseTearm) {
                chooseTearm = false
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box))
            } else {
                chooseTearm = true
                mVBind.chooseImg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_check_box_choose))
            }
        }

        mVBind.register.setOnClickListener {
            // Terms acceptance is required before any field is validated.
            if (!chooseTearm) {
                showLongToast(getString(R.string.tips12))
                return@setOnClickListener
            }
            // The wait indicator is shown before validation, so a failed check hides it again.
            // After that, the request callback's onStart, onSuccess and onFailure control it.
            showWait(true)
            mVBind.register.setEnabled(false)
            if (check()) {
                emailRegister()
            } else {
                showWait(false)
            }
            mVBind.register.setEnabled(true)
        }

        // Clears any stored user bean so no earlier account stays stored during registration;
        // dealRegisterSuccess writes the new one.
        PreferencesUtils.getInstance().putString("USERBEAN", "")

        val termsLead = getString(R.string.h_terms7)
        val termsOfUse = getString(R.string.h_terms2)
        val termsJoin = getString(R.string.h_terms3)
        val privacyPolicy = getString(R.string.h_terms4)
        val termsTail = getString(R.string.h_terms8)
        val ssb = SpannableStringBuilder()
        // The fifth string is appended only for the Japanese setting. Both spans cover only the
        // second and fourth strings, so their offsets are the same either way.
        if (Utils.isJapaneseLunarSetting()) {
            ssb.append(termsLead + termsOfUse + termsJoin + privacyPolicy + termsTail)
        } else {
            ssb.append(termsLead + termsOfUse + termsJoin + privacyPolicy)
        }
        // The first link covers string 2. For example, if string 1 has 10 characters and string 2
        // has 8, the span is [10, 18).
        ssb.setSpan(clickableSpan, termsLead.length, termsLead.length + termsOfUse.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second link starts after strings 1 to 3 and runs for the length of string 4.
        ssb.setSpan(
            clickableSpan2,
            termsLead.length + termsOfUse.length + termsJoin.length,
            termsLead.length + termsOfUse.length + termsJoin.length + privacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the ClickableSpans would not receive clicks.
        mVBind.termsExplain.movementMethod = LinkMovementMethod.getInstance()
        mVBind.termsExplain.setText(ssb)

        // The dialog appears only when isNetworkConnected() is not 2, airplane mode is off, and
        // Constants.isTipNetworking is not already set.
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2 && !Utils.getAirplaneMode(this) && !Constants.isTipNetworking) {
            runOnUiThread {
                val commonDialog = CommonDialog.BuilderType(this)
                    .setDialogType(CommonDialog.TITLE_TIPS)
                    .setTitle(R.string.permission_set_title)
                    .setContent(
                        """
                    ${getString(R.string.permission_set_context11)}
                    ${getString(R.string.permission_set_context12)}
                    """.trimIndent()
                    )
                    .setLeftButton(
                        resources.getString(R.string.give_away_tips1)
                    ) { dialog1: DialogInterface, which: Int -> dialog1.dismiss() }
                    .setRightButton(
                        resources.getString(R.string.go_to_setting)
                    ) { dialog1: DialogInterface, which: Int ->
                        registerActivity?.launch(PermissionUtil.getAppDetailSettingIntent(activity))
                        dialog1.dismiss()
                    }
                    .setDisListener {
                    }
                    .build()
                // The dialog is not shown on a finishing activity, whose window is going away. The
                // flag is set only after a real show, so the tip stays pending otherwise.
                if (!isFinishing) {
                    commonDialog.show()
                    Constants.isTipNetworking = true
                }
            }
        }

        // The result from the settings screen needs no handling here; the launcher only brings the
        // user back.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result.resultCode
        }
    }


    /**
     * Opens the terms of use. The URL is CommonUrl.term_us plus "zh" when Utils.isLunarSetting()
     * is true, otherwise plus "en". WebTermActivity receives termUrl and termTitle.
     */
    internal var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            var lang = "en"
            if (Utils.isLunarSetting()) {
                lang = "zh"
            }
            val termUrl = CommonUrl.term_us + lang
            val bundle = Bundle().apply {
                putString("termUrl", termUrl)
                putString("termTitle", getString(R.string.h_terms5))
            }
            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Same as clickableSpan, but uses CommonUrl.term_private and the h_terms6 title.
     */
    internal var clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            var lang = "en"
            if (Utils.isLunarSetting()) {
                lang = "zh"
            }
            val termUrl = CommonUrl.term_private + lang
            val bundle = Bundle().apply {
                putString("termUrl", termUrl)
                putString("termTitle", getString(R.string.h_terms6))
            }
            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Reads the trimmed fields, shows a toast and returns false at the first failure. The password
     * must be 6 to 20 characters inclusive after trimming, so 5 characters fail and 20 pass.
     */
    private fun check(): Boolean {
        val account: String = mVBind.telephone.text.toString().trim()
        if (account.isEmpty()) {
            showShortToast(getString(R.string.please_enter_login_name))
            return false
        }

        val password: String = mVBind.telPassword.text.toString().trim()
        if (password.isEmpty() || password.length < 6 || password.length > 20) {
            showShortToast(getString(R.string.login_password_tip2))
            return false
        }
        return true
    }

    /**
     * The trimmed telephone field is sent as the account, together with the trimmed password, the
     * country name from preferences and the device id.
     */
    private fun emailRegister() {
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        HubApi.registerEmail(
            mVBind.telephone.text.toString().trim(),
            mVBind.telPassword.text.toString().trim(),
            countryName,
            DeviceIdUtil.getDeviceId(this),
            registerEmailCallBack
        )
    }

    private val registerEmailCallBack: AjaxCallBack<String?> = object : AjaxCallBack<String?>() {
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false)
            // The body is first parsed as CommonResponse only to read its code. If parsing gives
            // null, nothing is shown and nothing is logged.
            val apiResponse = ApiResponse.get(t, CommonResponse::class.java)
            if (apiResponse != null) {
                when (apiResponse.code) {
                    200 -> {
                        showShortToast(getString(R.string.login_register_add_info))
                        // The same raw text is parsed again as UserInfoResponse in
                        // dealRegisterSuccess.
                        dealRegisterSuccess(t)
                    }

                    else -> {
                        // For any code other than 200, the message comes from
                        // getErrorMsg("register") and the screen stays open.
                        showShortToast(apiResponse.getErrorMsg("register"))
                    }
                }
                LogX.e("onSuccess----------------##########$apiResponse")
            }
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            showWait(false)
            // Transport failures show a system error message for errorNo, using the application
            // instance as context.
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.instance, errorNo)
        }
    }

    private fun dealRegisterSuccess(t: String?) {
        val apiResponse = ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse
        // The token arrives encrypted. It is replaced in the bean before serialization, so the
        // stored USERBEAN and TOKEN hold the same decrypted value.
        val token = RsaSecret.decryptByPublic(apiResponse.token, 20)
        apiResponse.token = token
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(apiResponse))
        PreferencesUtils.getInstance().putString("TOKEN", token)
        // Records are moved before the editor opens and this screen finishes, so the move runs on
        // the main thread first.
        copyNoLogin2Current(apiResponse)
        val bundle = Bundle()
        bundle.putString("uid", apiResponse.id)
        openActivity(RegisterEditUserInfoActivity::class.java, bundle)
        finish()
    }

    // Moves records saved while logged out into the folder of the new account.
    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {
        // The email names the destination. For example, an entry "a.alretra" moves from
        // txtrecordFilePathNoLogin into txtrecordFilePath + email + "/a.alretra".
        val homeNo = userInfo.email
        // Creating the source folder first makes sure the folder exists before listFiles reads it.
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        val logNoLoginDirs = File(FileRecord.txtrecordFilePathNoLogin).listFiles()
        val list: ArrayList<File> = ArrayList()
        for (file in logNoLoginDirs) {
            // Only entries whose names contain the tested suffix are moved; all others stay.
            if (file.name.contains(".alretra")) {
                list.add(file)
            }
        }

        if (!File(FileRecord.txtrecordFilePath + homeNo).exists()) File(FileRecord.txtrecordFilePath + homeNo).mkdirs()

        for (file in list) {
            val name = file.name
            // Each moved group gets a destination subfolder with the same name.
            if (!File(FileRecord.txtrecordFilePath + homeNo + File.separator + name).exists()) File(FileRecord.txtrecordFilePath + homeNo + File.separator + name).mkdirs()
            val logFiles = file.listFiles()
            for (logFile in logFiles) {
                // Only plain files are copied; nested directories are left in the source.
                if (!logFile.isDirectory) {
                    try {
                        Files.copy(logFile, File(FileRecord.txtrecordFilePath + homeNo + File.separator + name + File.separator + logFile.name))
                        // The source file is deleted only after its copy succeeds.
                        logFile.delete()
                    } catch (e: Throwable) {
                    }
                }
            }
            // File.delete removes only an empty directory, so a source folder that still holds a
            // file or a subdirectory stays.
            file.delete()
        }
    }

    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        // The launcher is unregistered before super.onDestroy tears down the activity.
        registerActivity?.unregister()
        super.onDestroy()
    }
}
