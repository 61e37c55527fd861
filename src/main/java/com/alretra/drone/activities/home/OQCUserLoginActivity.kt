/*
 * Collects an OQC username and password and sends them through SamApi.OQCLogin. On a success code,
 * it stores the returned token and the username in preferences, then replaces itself with
 * OQCDetectActivity. The saved username is prefilled into the name field the next time this screen
 * opens. Replies come back through onResponse or onFailure, and both first hide the wait
 * indicator.
 */
package com.alretra.drone.activities.home

import android.view.View
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.bean.OQCLoginBean
import com.alretra.drone.databinding.ActivityOqcUserLoginBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class OQCUserLoginActivity : BaseActivity<BasePresenter, ActivityOqcUserLoginBinding>(), View.OnClickListener, OkHttpUtil.OnDataListener {

    override fun initPreData(): BasePresenter? {
        return null    }
    var app: AlretraDroneApplication? = null
    var gson: Gson = Gson()

    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        initTitle()

        mVBind.tvLogin.setOnClickListener(this)

        if (PreferencesUtils.getInstance().getString("OQC_Username", "").isNotEmpty()) {//填入上次登录的用户名
            mVBind.etUserName.setText(PreferencesUtils.getInstance().getString("OQC_Username", ""))
        }
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_user_login))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                finish()
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvLogin -> {
                // The username is checked before the password, so when both are empty only the
                // username prompt appears. Input is not trimmed, so spaces alone pass the check.
                if (mVBind.etUserName.text.toString().isEmpty()) {
                    app?.toastUtil?.showToast(R.string.oqc_user_login_tip1)
                } else if (mVBind.etPsw.text.toString().isEmpty()) {
                    app?.toastUtil?.showToast(R.string.oqc_user_login_tip2)
                } else {
                    showWait(true)
                    SamApi.OQCLogin(this, this, mVBind.etUserName.text.toString(), mVBind.etPsw.text.toString())
                }
            }
        }
    }

    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        showWait(false)
        when (url) {
            "https://after-sale.example/index/oqc_login/login.html" -> {
                LogX.e("OQC用户登陆")
                try {
                    // Only code and message are read from a failing reply, and the full bean is
                    // parsed only on success. A reply that is not valid JSON, or that has no code
                    // field, is caught below with no toast.
                    val jsonObject = JSONObject(json)
                    if (jsonObject.getInt("code") == 1) {
                        val bean = gson.fromJson(json, OQCLoginBean::class.java)
                        //登陆成功
                        app?.toastUtil?.showToast(bean.message)
                        // The token is saved under OQC_Token. The username is taken from the
                        // field, and OQCDetectActivity displays it later.
                        PreferencesUtils.getInstance().putString("OQC_Token", bean.data.token)
                        PreferencesUtils.getInstance().putString("OQC_Username", mVBind.etUserName.text.toString())
                        // This screen closes before the detect screen opens, so Back from there
                        // does not return to the login form.
                        finish()
                        openActivity(OQCDetectActivity::class.java)
                    } else {
                        app?.toastUtil?.showToast(jsonObject.getString("message"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Any network failure gives the same generic toast, and the entered fields are kept for a
     * retry.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        app?.toastUtil?.showToast(R.string.net_error_tip)
    }
}
