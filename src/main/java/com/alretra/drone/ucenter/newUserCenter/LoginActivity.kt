/*
 * Drives the account sign-in screen: the sign-in button checks the terms box and both input
 * fields, then posts the credentials with the stored country name and a device id, and
 * loginCallBack handles the reply. On code 200 the body is parsed again, its token is decrypted
 * and stored with the user record, and record folders saved without a login are moved under the
 * user's email. A message to MyHandler then runs jumpHome on the main looper. initWidget must run
 * before any click, since it creates mMyHandler and the result launcher used by the settings
 * dialog.
 */
package com.alretra.drone.ucenter.newUserCenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.PermissionUtil
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.permission.ResultListener
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.base.BaseNetworkManager
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.activities.home.NewSelectTableActivity
import com.alretra.drone.databinding.ActivityLoginBinding
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.bean.CommonUrl
import com.elnotix.file.FileRecord

import java.io.File
import java.lang.ref.WeakReference

import net.tsz.afinal.http.AjaxCallBack

/**
 *@描述 登录界面
 */
class LoginActivity : BaseActivity<BasePresenter, ActivityLoginBinding>() {

    /**
     * Set in initWidget and needed before any login reply arrives, because dealRegisterSuccess
     * hands the home jump to it.
     */
    lateinit var mMyHandler : MyHandler

    /**
     * Whether the terms box is ticked; chooseImg toggles it and both its icon, and sign-in is
     * refused while it is false.
     */
    private var chooseTearm = false
    /**
     * Copied from Constants.isForeign() in initWidget; when true, phone sign-in is shown and the
     * name hint asks for a login name instead of an email.
     */
    private var isZH = false

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.changStatusIconCollor(this,true)
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }

    override fun initWidget() {
        initBar(mVBind.llLoginRoot)
        isZH = Constants.isForeign()
        mMyHandler = MyHandler(this)
        mVBind.login.setOnClickListener {
            // The terms check comes first, so an unticked box only shows a toast and leaves the
            // button enabled and the fields unread.
            if (!chooseTearm) {
                showLongToast(getString(R.string.tips12));
                return@setOnClickListener;
            }
            // The button is disabled and the wait indicator shown before validation; a failed
            // check undoes both here, otherwise loginCallBack re-enables the button when a reply
            // arrives.
            mVBind.login.isEnabled = false
            showWait(true)
            if (check()) {
                loginRequest()
            } else {
                showWait(false)
                mVBind.login.isEnabled = true
            }
        }

        mVBind.forgetPassword.setOnClickListener {
            openActivity(ForgetPasswordActivity::class.java)

        }
        mVBind.toRegist.setOnClickListener {
            goRegitst()
        }
        mVBind.telephoneLogin.setOnClickListener {
            openActivity(TelephoneLoginActivity::class.java)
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


        if (isZH) {
            mVBind.telephoneLogin.visibility = View.VISIBLE
        } else {
            mVBind.telephoneLogin.visibility = View.GONE
        }

        val termsLead = getString(R.string.h_terms1);
        val termsOfUse = getString(R.string.h_terms2);
        val termsJoin = getString(R.string.h_terms3);
        val privacyPolicy = getString(R.string.h_terms4);
        val termsTail = getString(R.string.h_terms8);
        val builder = SpannableStringBuilder();
        var logicStr = ""
        // In Japanese settings a fifth terms string is appended; it lies after both spans, so it
        // stays plain text.
        if (Utils.isJapaneseLunarSetting()) {
            logicStr = termsLead + termsOfUse + termsJoin + privacyPolicy + termsTail
        } else {
            logicStr = termsLead + termsOfUse + termsJoin + privacyPolicy
        }
        builder.append(logicStr)
        // Span offsets are cumulative lengths: with the four strings 5, 4, 3 and 6 long, the
        // terms link covers 5 to 9 and the privacy link covers 12 to 18.
        builder.setSpan(clickableSpan, termsLead.length, termsLead.length + termsOfUse.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, termsLead.length + termsOfUse.length + termsJoin.length,
                termsLead.length + termsOfUse.length + termsJoin.length
                        + privacyPolicy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mVBind.loginTermsExplain.movementMethod = LinkMovementMethod.getInstance();
        mVBind.loginTermsExplain.text = builder


        if (isZH) {
            mVBind.loginName.hint = getString(R.string.login_name)
        } else {
            mVBind.loginName.hint = getString(R.string.login_email)
        }

        // Shown at most once per process, because isTipNetworking is set once the dialog displays;
        // it is skipped in airplane mode or when the network status is 2.
        if (BaseNetworkManager.getInstance().isNetworkConnected() != 2
                && !Utils.getAirplaneMode(this) && !Constants.isTipNetworking ) {
            runOnUiThread {
                val b = CommonDialog.BuilderType(this)
                        .setDialogType(CommonDialog.TITLE_TIPS)
                        .setTitle(R.string.permission_set_title)
                        .setContent("""
                    ${getString(R.string.permission_set_context11)}
                    ${getString(R.string.permission_set_context12)}
                    """.trimIndent())
                        .setLeftButton(resources.getString(R.string.give_away_tips1))
                        { dialog, which -> dialog.dismiss()}
                        .setRightButton(resources.getString(R.string.go_to_setting))
                        { dialog, which ->
                            registerActivity?.launch(PermissionUtil.getAppDetailSettingIntent(activity))
                            dialog.dismiss() }
                        .setDisListener { }
                        .build()
                // The dialog is posted to the UI thread, so the activity may already be finishing;
                // isTipNetworking flips only if the dialog was actually shown.
                if (!isFinishing) {
                    b.show()
                    Constants.isTipNetworking = true
                }
            }
        }

        // The settings dialog's right button launches through this launcher, which is assigned
        // after the dialog is built but used only when that button is tapped; the result is not
        // acted on.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.resultCode
        }
    }



    /**
     * Asks for location permissions; either way RegisterActivity opens and this screen finishes,
     * but location is turned on only when they are granted.
     */
    private fun goRegitst() {
        PermissionReq.with(this).permissions(*locationPermissions).result(object : ResultListener() {
            override fun onGranted() {
                (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.openLocation();
                openActivity(RegisterActivity::class.java)
                finish()
            }

            override fun onDenied() {
                openActivity(RegisterActivity::class.java)
                finish()
            }
        }).request()
    }

    /**
     * Opens the terms page in WebTermActivity, with the URL built as CommonUrl.term_us plus zh or
     * en, chosen by Utils.isLunarSetting().
     */
    private var clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            var lang = if (Utils.isLunarSetting()) "zh" else "en"
            var url = CommonUrl.term_us + lang
            var bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termTitle", getString(R.string.h_terms5))
            openActivity(WebTermActivity::class.java, bundle)
        }
    }

    /**
     * Same as clickableSpan but for the privacy page, using term_private and the h_terms6 title.
     */
    private var clickableSpan2 = object : ClickableSpan() {
        override fun onClick(widget: View) {
            var lang = if (Utils.isLunarSetting()) "zh" else "en"
            var url = CommonUrl.term_private + lang
            var bundle = Bundle()
            bundle.putString("termUrl", url)
            bundle.putString("termTitle", getString(R.string.h_terms6))
            openActivity(WebTermActivity::class.java, bundle)
        }

    }

    /**
     * Copies both fields into nameStr and passwordStr, which loginRequest sends; only emptiness is
     * checked, so a value of spaces passes.
     */
    fun check(): Boolean {
        nameStr = mVBind.loginName.text.toString()
        passwordStr = mVBind.loginPassword.text.toString()
        if (nameStr.isEmpty()) {
            showShortToast(getString(R.string.login_no_number))
            return false
        }
        if (passwordStr.isEmpty()) {
            showShortToast(getString(R.string.login_no_password))
            return false
        }
        return true
    }

    private var nameStr = ""
    private var passwordStr = ""
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Sends the country name saved in preferences, or an empty string if none, plus the device id;
     * the reply goes to loginCallBack.
     */
    private fun loginRequest() {
        HubApi.login(nameStr, passwordStr, PreferencesUtils.getInstance()
                .getString(Constants.ALRETRA_COUNTRY_NAME, ""), DeviceIdUtil.getDeviceId(this), loginCallBack)
    }

    /**
     * Reached only after loginCallBack has seen code 200; parses the same body again, replaces the
     * token with its decrypted form, and stores the user record as JSON under USERBEAN and the
     * token under TOKEN before moving records.
     */
    private fun dealRegisterSuccess(t: String?) {
        val o = ApiResponse.get(t, UserInfoResponse::class.java)
        val response = o as UserInfoResponse
        var token = RsaSecret.decryptByPublic(response.token, 20)
        response.token = token
        LogX.e("dealRegisterSuccess")
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(response))
        PreferencesUtils.getInstance().putString("TOKEN", token)
        copyNoLogin2Current(response)
        // The home jump goes through MyHandler, so it runs on the main looper after this callback
        // returns.
        val message = Message()
        message.what = 1
        mMyHandler.sendMessage(message)
    }

    /**
     * Clears customer mode, opens the home screen, asks AppManager to finish WelcomeTwoActivity,
     * posts a sticky NewPersonalBus(0), then closes this screen.
     */
    fun jumpHome() {
        showShortToast(getString(R.string.alretra_person_user_login_success))
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false)
        openActivity(NewSelectTableActivity::class.java)
        AppManager.getAppManager().finishActivity(WelcomeTwoActivity::class.java)
        RxBus.getDefault().postSticky(NewPersonalBus(0))
        finish()
    }

    /**
     * Moves each .alretra entry of the record folder used without a login into a same-named folder
     * under the email, so a.alretra/x.log becomes txtrecordFilePath + email + /a.alretra/x.log; each
     * file is copied, then deleted.
     */
    private fun copyNoLogin2Current(userInfo: UserInfoResponse) {
        var email:String = userInfo.email
        if (!File(FileRecord.txtrecordFilePathNoLogin).exists()) {
            File(FileRecord.txtrecordFilePathNoLogin).mkdirs()
        }
        val noUserNameNoLoginArray = File(FileRecord.txtrecordFilePathNoLogin).listFiles()!!
        val noLoginList = ArrayList<File>()
        for (file in noUserNameNoLoginArray) {
            val fileName = file.name
            // Only names containing .alretra are moved; each is treated as a folder, and folders
            // nested inside it are not copied.
            if (fileName.contains(".alretra")) {
                noLoginList.add(file)
            }
        }
        if (!File(FileRecord.txtrecordFilePath + email).exists()) {
            File(FileRecord.txtrecordFilePath + email).mkdirs()
        }

        for (file in noLoginList) {
            val dirName = file.name
            if (!File(FileRecord.txtrecordFilePath + email + File.separator + dirName).exists()) {
                File(FileRecord.txtrecordFilePath + email + File.separator + dirName).mkdirs()
            }
            val logFiles = file.listFiles()!!
            for (logFile in logFiles) {
                if (!logFile.isDirectory) {
                    //copy file
                    try {
                        com.google.common.io.Files.copy(logFile, File(FileRecord.txtrecordFilePath + email + File.separator + dirName + File.separator + logFile.name))
                        logFile.delete()
                    } catch (e: Throwable) {

                    }
                }
            }
            // File.delete removes only an empty folder, so a folder that still holds an uncopied
            // file or a subfolder stays.
            file.delete()
        }
    }

    /**
     * Handles the login reply; onSuccess acts only when ApiResponse.get returns an object, and
     * both restore the button; onFailure also shows the system message for errorNo.
     */
    var loginCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {

        override fun onSuccess(t: String?) {
            super.onSuccess(t)
            showWait(false);
            val o = ApiResponse.get(t, UserInfoResponse::class.java)
            if (o != null) {
                val response = o as UserInfoResponse
                // Only code 200 proceeds, and the raw body is also kept under LOGING_USER_INFO;
                // any other code shows errorMsg.
                if (response.code == 200) {
                    dealRegisterSuccess(t)
                    PreferencesUtils.getInstance().putString("LOGING_USER_INFO", t)
                } else {
                    showShortToast(response.errorMsg)
                }
                LogX.e("onSuccess---登录成功-------------")
                LogX.e("onSuccess---登录成功-------------##########")
            }
            mVBind.login.isEnabled = true
        }

        override fun onStart() {
            super.onStart()
            LogX.e("onStart----------------")
        }

        override fun onFailure(t: Throwable?, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            LogX.e("onFailure----------------"+errorNo + "  " + strMsg)
            showWait(false);
            mVBind.login.isEnabled = true
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
        }
    }

    /**
     * Holds the activity weakly and handles only what == 1, which dealRegisterSuccess sends to run
     * jumpHome.
     */
    inner class MyHandler(activity: Activity) : Handler(Looper.getMainLooper()) {
        val mActivityReference = WeakReference<Activity>(activity)
        override fun handleMessage(msg: Message) {
            if (mActivityReference.get() != null) {
                when (msg.what) {
                    1 -> {
                        jumpHome()
                    }
                }
            }
        }
    }
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Turns off location, which goRegitst may have turned on, and unregisters the result launcher
     * before the base teardown.
     */
    override fun onDestroy() {
        (AlretraApplication.getApplication() as AlretraDroneApplication).drone.gpsManager.closeLocation();
        registerActivity?.unregister()
        super.onDestroy()
    }

}
