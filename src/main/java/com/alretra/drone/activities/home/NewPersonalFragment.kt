/*
 * Drives the personal-center screen: it loads the stored user, refreshes it from the server when
 * online and switches between logged-in and not-logged-in layouts. Guest mode, read from
 * preferences, sends most entry taps to the welcome screen instead of the feature. Three request
 * callbacks share the fragment state: the user-info callback replaces userInfo and redraws, and
 * the logout and web-login callbacks read intoType to pick mall or forum handling. A sticky bus
 * subscription redraws whenever the saved user changes. A timed handler on the test label and the
 * More row opens the developer login after four long presses or a ten-second hold.
 */
package com.alretra.drone.activities.home

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.galneFen.SchoolMainWebViewActivity
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.CopyUtils
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.briverel.hubsanlib.commonutils.StringUtils
import com.briverel.hubsanlib.commonutils.image.ImageLoaderUtils
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.NewPersonalBus
import com.alretra.drone.databinding.AlretraFragmentNewTablePersonalBinding
import com.alretra.drone.devMode.DevLoginActivity
import com.alretra.drone.dialogs.RecordCleanDialog
import com.alretra.drone.equipmentManage.activity.EquipmentListActivity
import com.alretra.drone.alretraDrone.api.ApiResponse
import com.alretra.drone.alretraDrone.api.HubApi
import com.alretra.drone.alretraDrone.api.MyHttpUtils
import com.alretra.drone.alretraDrone.api.RSAsecurity
import com.alretra.drone.alretraDrone.api.RsaSecret
import com.alretra.drone.alretraDrone.api.bean.LogoutResponse
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.alretraDrone.api.bean.WebLoginResponse
import com.alretra.drone.alretraDrone.hutils.DeviceIdUtil
import com.alretra.drone.alretraDrone.hutils.FileUtils
import com.alretra.drone.ucenter.newUserCenter.EditUserInfoActivity
import com.alretra.drone.ucenter.newUserCenter.MoreActivity
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.NetUtil
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.application.AlretraApplication
import com.bridalor.drone.AlretraDrone
import com.lxj.feedback.SuggestActivity
import com.lxj.feedback.helper.SystemErrorUpload
import com.elnotix.ui.RecordActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.tsz.afinal.http.AjaxCallBack

/**
 * @description 个人中心界面
 */

class NewPersonalFragment : BaseFragment<BasePresenter,AlretraFragmentNewTablePersonalBinding>() {

    /**
     * Guest flag, re-read from "IS_CUSTOMER_MODE" in initWidget and initData; when true most
     * entries call gotoLogin instead of opening their screen.
     */
    var isCustomerMode = false
    private var drone: AlretraDrone? = null

    var loginOutDialog: RecordCleanDialog? = null

    /**
     * Long presses on the test label; the fourth (count above 3) opens the developer login, and
     * intoTestRunnable resets it to 0 when it runs with delayType 1.
     */
    var tochuCount = 0

    /**
     * Current user: loaded from preferences, replaced after a successful refresh and re-read from
     * "USERBEAN" on bus events; null selects the not-logged-in view.
     */
    private var userInfo: UserInfoResponse? = null
    private lateinit var app: AlretraDroneApplication
    private val path = Constants.USERCENTER

    /**
     * Set from the FOUR_INDEX argument; stays -1 when the fragment has no arguments.
     */
    private var mCurIndex = -1 // 当前显示

    /**
     * "mall" or "forum", set by the tapped entry before webLoginRequest; the logout and web-login
     * callbacks read it to choose their target.
     */
    private var intoType = ""

    /**获取用户信息**/
    private val getUserInfoCallBack = object : AjaxCallBack<String>() {
        // A response that fails to parse is ignored, so the current view stays as it is; code 200
        // saves the raw JSON under "LOGING_USER_INFO" and then parses and shows it, and any other
        // code shows the not-logged-in view.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            val userInfoResponse = ApiResponse.get(t, UserInfoResponse::class.java) as? UserInfoResponse
            if (userInfoResponse != null) {
                if (context != null && !context.isFinishing) {
                    // 其实是已登录，data是下载的最新信息
                    context.runOnUiThread {
                         if (userInfoResponse.code == 200) {

                             PreferencesUtils.getInstance().putString("LOGING_USER_INFO", t)
                            dealRegisterSuccess(t)
                        } else {
                            setNotLoginView()
                        }
                    }
                }
            }
        }

        override fun onStart() {
            super.onStart()
        }

        // A failed refresh falls back to the cached user when there is one, so an offline or
        // erroring server still shows the last saved account.
        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            if (context != null && !context.isFinishing) {
                context.runOnUiThread {
                    if (userInfo != null) {// 已登录但请求失败，显示之前保存的内容
                        initData()
                    } else {
                        setNotLoginView()
                    }
                }
            }
        }
    }

    /**退出的回调**/
    var logoutCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        // On code 200 after a mall entry, each sync URL is loaded in a new WebView; for three URLs
        // i runs 1..3 and loads indexes 0, 1, 2. The stored "USERBEAN" is then cleared, the
        // welcome screen opened and the host activity finished. Other codes only show the error
        // text.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            if (context != null && !context.isFinishing) {
                showWait(false)
                val logoutResponse = ApiResponse.get(t, LogoutResponse::class.java) as? LogoutResponse

                if (logoutResponse != null) {
                    if (logoutResponse.code == 200) {// 退出成功
                        val tong = logoutResponse.tongbu
                        if ("mall" == intoType) {// 加载商城的同步网址
                            val synUrl = StringUtils.getTongbuWebUrl(tong)
                            val lenth = synUrl!!.size
                            for (i in 1..lenth) {
                                val webView = WebView(context)
                                webView.loadUrl(synUrl[i - 1])
                            }
                        }

                        PreferencesUtils.getInstance().putString("USERBEAN", "")
                        openActivity(WelcomeTwoActivity::class.java)
                        context.finish()
                    } else {
                        showShortToast(logoutResponse.errorMsg)
                    }
                }
            }
        }

        // Shows the wait indicator; the success and failure handlers both hide it again.
        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    /**获取论坛和商城的登录回调**/
    var webLoginCallBack: AjaxCallBack<String> = object : AjaxCallBack<String>() {
        // On code 200 the sync URLs, entry type, target address (shopurl for mall, forumurl
        // otherwise) and sync value are bundled into WebInfoActivity. A non-200 code shows the
        // error, and code 417 also returns the user to the welcome screen and finishes the host
        // activity.
        override fun onSuccess(t: String) {
            super.onSuccess(t)
            if (context != null && !context.isFinishing) {
                showWait(false)
                val webLoginResponse = ApiResponse.get(t, WebLoginResponse::class.java) as? WebLoginResponse

                if (webLoginResponse != null) {
                    if (webLoginResponse.code == 200) {
                        val tong = webLoginResponse.tongbu
                        if ("mall" == intoType) {// 把token给商城
                            val synUrl = StringUtils.getTongbuWebUrl(tong)
                            val bundle = Bundle()
                            bundle.putStringArrayList("synUrl", synUrl)
                            bundle.putString("intoWebType", "mall")
                            bundle.putString("url", webLoginResponse.shopurl)
                            bundle.putString("tongbu", tong)
                            openActivity(WebInfoActivity::class.java, bundle)
                        } else {// 把token传递给论坛
                            val synUrl = StringUtils.getTongbuWebUrl(tong)
                            val bundle = Bundle()
                            bundle.putStringArrayList("synUrl", synUrl)
                            bundle.putString("intoWebType", "forum")
                            bundle.putString("url", webLoginResponse.forumurl)
                            bundle.putString("tongbu", tong)
                            openActivity(WebInfoActivity::class.java, bundle)
                        }
                    } else {
                        showShortToast(webLoginResponse.errorMsg)
                        if (webLoginResponse.code ==417) {
                            openActivity(WelcomeTwoActivity::class.java)
                            context.finish()
                        }
                    }
                }
            }
        }

        override fun onStart() {
            super.onStart()
            showWait(true)
        }

        override fun onFailure(t: Throwable, errorNo: Int, strMsg: String?) {
            super.onFailure(t, errorNo, strMsg)
            MyHttpUtils.showSysErrorMessage(AlretraDroneApplication.getInstance(), errorNo)
            showWait(false)
        }
    }

    /**
     * 2 while the More row is held down, 1 otherwise; intoTestRunnable branches on it when it
     * fires.
     */
    var delayType = 1

    /**
     * Guest-gated entries check isCustomerMode at tap time, so a mode change made by initData
     * takes effect without rebinding.
     */
    private fun initView() {
        mVBind.flyRecordLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    openActivity(RecordActivity::class.java)
                }
            }
        })

        /**软件反馈**/
        mVBind.feedBackLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                    if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    openActivity(SuggestActivity::class.java)
                }
            }
        })

        // 更多
        mVBind.moreLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                openActivity(MoreActivity::class.java)
            }
        })

        // 修改用户信息
        mVBind.centerEdit.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    openActivity(EditUserInfoActivity::class.java)
                }
            }
        })

        // 学院
        mVBind.schoolLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // The network check comes first, so an offline guest sees the no-network toast
                // instead of being sent to login.
                if (NetUtil.isConnected(context)) {
                    if (isCustomerMode!!) {
                        gotoLogin()
                    } else {
                        openActivity(SchoolMainWebViewActivity::class.java)
                    }
                } else {
                    showShortToast(context.resources.getString(R.string.alretra_person_user_no_network_notify))
                }
            }
        })

        // 退出
        mVBind.logoutLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                showDeleteDialog()
            }
        })

        // 商城
        mVBind.mallLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    // intoType must be set before the request, because the web-login callback
                    // reads it to choose between shopurl and forumurl.
                    intoType = "mall"
                    webLoginRequest()
                }
            }
        })

        // 论坛
        mVBind.forumLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    intoType = "forum"
                    webLoginRequest()
                }
            }
        })

        // 说明
        mVBind.alretraPersonSecondLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // This row only does something for guests; a logged-in tap is ignored.
                if (isCustomerMode!!) {
                    gotoLogin()
                }
            }
        })

        mVBind.equipmentLay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (isCustomerMode!!) {
                    gotoLogin()
                } else {
                    openActivity(EquipmentListActivity::class.java)
                }
            }
        })


    }

    /**公用获取数据的接口**/
    private fun getUserInfo() {
        // Online it asks the server and redraws from the callback; offline it redraws straight
        // away from the cached user.
        if (NetWorkUtils.IsNetWorkEnable(context)) {
            getUserInfoRequest()
        } else {
            // 断网时就显示本地保存的数据
            initData()
        }
    }

    /**显示删除**/
    private fun showDeleteDialog() {
        // A new dialog is built on every tap and replaces the previous reference.
        loginOutDialog = RecordCleanDialog(
            context, resources.getString(R.string.title_alert),
            getString(R.string.h_is_login_out), resources.getString(R.string.ok),
            resources.getString(R.string.cancel), 0
        )

        loginOutDialog!!.show(context as Activity)

        if (loginOutDialog != null) {
            loginOutDialog!!.setClicklistener(object : RecordCleanDialog.OnCommonClickListenerInterface {
                override fun doConfirm() {
                    // Online, navigation waits for the logout callback; offline, the saved user is
                    // cleared locally and the welcome screen opened at once. The dialog is
                    // dismissed on both paths.
                    if (NetWorkUtils.IsNetWorkEnable(context)) {// 执行退出的请求
                        logoutRequest()
                    } else {    //直接退出
                        PreferencesUtils.getInstance().putString("USERBEAN", "")
                        openActivity(WelcomeTwoActivity::class.java)
                        context.finish()

                    }
                    if (loginOutDialog != null) {
                        loginOutDialog!!.dismiss()
                    }
                }

                override fun doCancel() {
                    if (loginOutDialog != null) {
                        loginOutDialog!!.dismiss()
                    }
                }
            })
        }
    }

    /**获取本地登录用户信息信息**/
    private fun initData() {
        // Re-reads the guest flag, so a logged-in guest still gets the not-logged-in layout
        // although the user fields below are filled in.
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        if (userInfo != null) {
            if (!isCustomerMode) {
                setLoginView()
            } else {// 游客显示未登录界面
                setNotLoginView()
            }
        } else {
            setNotLoginView()
        }

        // 显示的内容
        if (!TextUtils.isEmpty(userInfo?.facebig)) {
            ImageLoaderUtils.displayCircle(
                mVBind.uicon, userInfo?.facebig,
                R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon
            )
        } else if (!TextUtils.isEmpty(userInfo?.facesmall)) {
            ImageLoaderUtils.displayCircle(
                mVBind.uicon, userInfo?.facesmall,
                R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon
            )
        } else {// 从本地文件读取
            if (Utils.fileIsExists(path + "userphoto/" + "username" + ".png")) {
                try {
                    ImageLoaderUtils.displayCircle(mVBind.uicon, path + "userphoto/" + "username" + ".png")
                } catch (e: java.lang.Exception) {
                    mVBind.uicon.setImageResource(R.drawable.h501m_center_user_icon)
                }
            } else {// 显示默认头像
                ImageLoaderUtils.displayCircle(
                    mVBind.uicon, "",
                    R.drawable.h501m_center_user_icon, R.drawable.h501m_center_user_icon
                )
            }
        }

        // 根据app_nick 是否存在，展示用户名还是昵称
        if (userInfo?.app_nick.isNullOrEmpty()) {
            mVBind.alretraPersonUserName.setText(userInfo?.username)
            mVBind.showUserEmail.setText(userInfo?.email)

        } else {
            mVBind.alretraPersonUserName.setText(userInfo?.app_nick)
            mVBind.showUserEmail.setText(userInfo?.email)
        }

        // 根据用户语言展示图片
        val appLocal = AlretraApplication.getApplication().getResources().getConfiguration().locale.language
        val cn = appLocal.endsWith("zh")
        var res = 0
        when (userInfo?.level) {
            "1" -> if (cn) {
                res = R.drawable.v1_cn
            } else {
                res = R.drawable.v1_en
            }

            "2" -> if (cn) {
                res = R.drawable.v2_cn
            } else {
                res = R.drawable.v2_en
            }

            "3" -> if (cn) {
                res = R.drawable.v3_cn
            } else {
                res = R.drawable.v3_en
            }

            "4" -> if (cn) {
                res = R.drawable.v4_cn
            } else {
                res = R.drawable.v4_en
            }

            else -> {}
        }
        if (res != 0) {
            mVBind.vipImage.setImageDrawable(ContextCompat.getDrawable(app, res))
        }
        // Copies whatever email the label currently shows; the listener is bound again on every
        // redraw.
        mVBind.showUserEmailCopy.setOnClickListener {
            CopyUtils.copyStringToClipBoard(context, mVBind.showUserEmail.getText().toString())
            showShortToast(resources.getString(R.string.user_email_alreadcopy))
        }
    }

    /**获取用户信息的请求*/
    private fun getUserInfoRequest() {
        // Sends the cached id, username, the token after DESAndRSAEncrypt (null when there is no
        // token) and the device id; the result arrives in getUserInfoCallBack.
        HubApi.getUserInfo(
            userInfo?.id, userInfo?.username,
            userInfo?.token?.let { RSAsecurity.DESAndRSAEncrypt(it) },
            DeviceIdUtil.getDeviceId(AlretraDroneApplication.getApplication()),
            getUserInfoCallBack
        )
    }

    /**处理登录成功数据**/
    private fun dealRegisterSuccess(t: String) {
        // The hard cast throws if the response does not parse to UserInfoResponse.
        userInfo = ApiResponse.get(t, UserInfoResponse::class.java) as UserInfoResponse
        val token = userInfo!!.token
        // 被加密的token 所以需要解密
        val secretToken = RsaSecret.decryptByPublic(token, 20)

        // The token is replaced before serializing, so "USERBEAN" and "TOKEN" both hold the
        // decrypted token that later requests encrypt again before sending.
        userInfo!!.setToken(secretToken)

        // 使用SharedPreferences保存序列化后的JSON字符串
        PreferencesUtils.getInstance().putString("USERBEAN", JSON.toJSONString(userInfo)).putString("TOKEN", secretToken)

        // 显示账户
        initData()
    }

    /**退出的请求**/
    private fun logoutRequest() {
        // Without a user nothing is sent; a user without a token throws at the non-null assertion
        // below.
        if (userInfo == null) return
        HubApi.logout(
            userInfo!!.username,
            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token!!), DeviceIdUtil.getDeviceId(context), logoutCallBack
        )
    }

    /**获取论坛或商城的登录请求，成功后进入论坛或商城**/
    private fun webLoginRequest() {
        if (userInfo == null) return
        // Sends the username, the stored country name, the encrypted token and the device id; the
        // result goes to webLoginCallBack, which opens mall or forum.
        val countryName = PreferencesUtils.getInstance().getString(Constants.ALRETRA_COUNTRY_NAME, "")
        HubApi.webLogin(
            userInfo!!.username, countryName,
            RSAsecurity.DESAndRSAEncrypt(userInfo!!.token!!), DeviceIdUtil.getDeviceId(context), webLoginCallBack
        )
    }

    // 设置未登录或登出的页面
    private fun setNotLoginView() {
        // The edit entry stays visible so a tap on it can still reach gotoLogin; the name, badge,
        // name row and logout row are hidden.
        mVBind.centerEdit.setVisibility(View.VISIBLE)
        mVBind.alretraPersonUserName.setVisibility(View.GONE)
        mVBind.vipImage.setVisibility(View.GONE)
        mVBind.nameLay.setVisibility(View.GONE)
        mVBind.noLoginText.setVisibility(View.VISIBLE)
        mVBind.logoutLay.setVisibility(View.GONE)
    }

    private fun setLoginView() {
        mVBind.centerEdit.setVisibility(View.VISIBLE)
        mVBind.alretraPersonUserName.setVisibility(View.VISIBLE)
        mVBind.vipImage.setVisibility(View.VISIBLE)
        mVBind.nameLay.setVisibility(View.VISIBLE)
        mVBind.noLoginText.setVisibility(View.GONE)
        mVBind.logoutLay.setVisibility(View.VISIBLE)
    }

    private fun gotoLogin() {
        openActivity(WelcomeTwoActivity::class.java)
    }

    /**
     * The app and stored user must be loaded before getUserInfo, which reads userInfo; guests and
     * users with nothing stored get the not-logged-in view without any request.
     */
    override fun initWidget() {
        initBar(mVBind.alretraPersonSecondLay)
        app = AlretraApplication.getApplication() as AlretraDroneApplication
        drone = app.drone

        this.userInfo = PreferencesUtils.getInstance().getPrefUserInfo()
        isCustomerMode = PreferencesUtils.getInstance().getBoolean("IS_CUSTOMER_MODE", false)
        if (userInfo != null) {
            if (!isCustomerMode) {
                getUserInfo()
            } else {// 游客显示未登录界面
                setNotLoginView()
            }
        } else {
            setNotLoginView()
        }
        // 错误日志中 填写的邮箱
        SystemErrorUpload.useremail = userInfo?.getEmail()
        // 创建文件夹
        FileUtils.creatfileDir(path)
        FileUtils.creatfileDir(path + "userphoto/")
        initView()

        // Read after initView; only the index is taken from the arguments.
        val bundle = arguments
        if (bundle != null) {
            mCurIndex = bundle.getInt(FOUR_INDEX)
        }

        // 特定账号不显示商城和学院入口
        if ("reviewer@mail.example" == userInfo?.getEmail()) {
            mVBind.shopLay.setVisibility(View.GONE)
            mVBind.schoolLay.setVisibility(View.GONE)
        }

        // 监听更新登录数据
        addSubscription(RxBus.getDefault().toObservableSticky(NewPersonalBus::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (context != null && !context.isFinishing) {
                    userInfo = ApiResponse.get(
                        PreferencesUtils.getInstance().getString("USERBEAN", ""),
                        UserInfoResponse::class.java
                    ) as? UserInfoResponse
                    context.runOnUiThread {
                        if (userInfo != null) {// 显示登录成功
                            initData()
                        } else {
                            setNotLoginView()
                        }
                    }
                }
            })
    }

    override fun initPresenter(): BasePresenter? {
        return null
    }

    /**
     * The test label text and its listeners are rebuilt on every resume, so preference changes
     * made on other screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        intoTest()
    }

    var clicking = false
    private val intoTestHandler = Handler(Looper.getMainLooper())
    /**
     * Runs after a delay. With delayType 2, meaning the More row is still held, it opens the
     * developer login with inType 1 when a user is stored and otherwise asks the user to log in.
     * With delayType 1 it resets the long-press count. Either way it clears every pending callback
     * on the handler.
     */
    private val intoTestRunnable =
        Runnable {
            if (delayType == 2) {
                if ("" != PreferencesUtils.getInstance().getString("USERBEAN", "")) {
                    if (clicking) {
                        delayType = 1
                        clicking = false
                        intoTestHandler.removeCallbacksAndMessages(null)
                        val intoType = Bundle()
                        intoType.putInt("inType", 1)
                        openActivity(DevLoginActivity::class.java, intoType)
                    }
                }else{
                    app.toastUtil.showToast(context, context.resources.getString(R.string.devicemanager_pleaseLogin))
                }
            } else {
                tochuCount = 0
                intoTestHandler.removeCallbacksAndMessages(null)
            }
        }

    /**
     * Developer mode takes precedence over tester mode for the label text; with neither set the
     * label is empty.
     */
    private fun intoTest() {
        val isTest = PreferencesUtils.getInstance().getBoolean("DEV_DEVELOPER_TESTER", false)
        val setDevMode = PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false)
        if (setDevMode) {
            mVBind.intoTest.setText("当前为开发模式(长按4次进入设置)")
        } else if (isTest) {
            mVBind.intoTest.setText("测试模式")
        } else {
            mVBind.intoTest.setText("")
        }
        // Each long press schedules the runnable five seconds later. Unless the More row is being
        // held, the first runnable resets the count and removes the rest, so the four presses must
        // fall within five seconds of the first. Returning false leaves the event unconsumed.
        mVBind.intoTest.setOnLongClickListener {
            intoTestHandler.postDelayed(intoTestRunnable, 5000)
            tochuCount++
            if (tochuCount > 3) {//进入长按四次密码设置页
                val intoType = Bundle()
                intoType.putInt("inType", 12)
                openActivity(DevLoginActivity::class.java, intoType)
            }
            false
        }

        // A press schedules the runnable ten seconds later, and release or cancel removes it, so
        // only an unbroken ten-second hold reaches the developer login; releasing also cancels any
        // pending long-press reset. Returning false leaves the row's click handling in place.
        mVBind.moreLay.setOnTouchListener { _, event ->
            when (event!!.action) {
                // 按下事件
                MotionEvent.ACTION_DOWN -> {
                    delayType = 2
                    clicking = true
                    intoTestHandler.postDelayed(intoTestRunnable, 10000)// 10秒后执行
                }
                // 弹起/取消 事件
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    delayType = 1
                    clicking = false
                    intoTestHandler.removeCallbacksAndMessages(null)
                }
            }
            false
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Argument key read into mCurIndex by initWidget.
         */
        const val FOUR_INDEX = "NEWPERSONAL_INDEX"
    }

}
