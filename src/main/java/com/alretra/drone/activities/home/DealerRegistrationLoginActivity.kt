/*
 * Collects a username and password for sales channel registration, sends them through SamApi, and
 * on a successful reply saves a token and the username and moves on to DealerRegistrationActivity.
 * initWidget prefills the username saved by an earlier successful login. onClick checks both
 * fields and shows a wait indicator; OkHttpUtil then calls back onResponse or onFailure, and each
 * of them hides it. The activity is both the click listener and the data listener, so the request
 * and its result both pass through this one instance.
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
import com.alretra.drone.databinding.ActivitySalesChannelRegistrationLoginBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/*销售渠道登记登录页*/
class DealerRegistrationLoginActivity :
    BaseActivity<BasePresenter, ActivitySalesChannelRegistrationLoginBinding>(),
    OkHttpUtil.OnDataListener, View.OnClickListener {

    /**
     * Set in initWidget from the activity's application. Its toastUtil shows every message on this
     * screen, and the null-safe calls skip the toast while it is unset.
     */
    var app: AlretraDroneApplication? = null
    /**
     * Used only to map a successful login reply onto OQCLoginBean.
     */
    var gson: Gson = Gson()

    override fun initWidget() {
        app= activity?.application as AlretraDroneApplication
        initTitle()

        mVBind.tvLogin.setOnClickListener(this)

        // This key is written only after a successful login in onResponse, so the field is
        // prefilled only once a login has succeeded; the empty default leaves the field blank.
        val username = PreferencesUtils.getInstance()
            .getString("SALES_CHANNEL_REGISTRATION_USERNAME", "")
        if (username.length > 0) {
            mVBind.etUserName.setText(PreferencesUtils.getInstance()
                .getString("SALES_CHANNEL_REGISTRATION_USERNAME", ""))
        }
    }

    //标题栏
    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.sales_channel_registration_login))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The username is checked before the password, so only one tip shows at a time, and
            // empty fields never reach the network.
            R.id.tvLogin-> {
                if (mVBind.etUserName.getText().toString().length == 0) {
                    app?.toastUtil?.showToast(R.string.oqc_user_login_tip1);
                } else if (mVBind.etPsw.getText().toString().length == 0) {
                    app?.toastUtil?.showToast(R.string.oqc_user_login_tip2);
                } else {
                    showWait(true);
                    SamApi.salesChannelRegistrationLogin(this,
                        this, mVBind.etUserName.getText().toString(),
                        mVBind.etPsw.getText().toString());
                }
            }
        }
    }

    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        showWait(false);
        // Replies are matched by request URL, and any other URL is ignored, although the wait
        // indicator has already been hidden above.
        when (url) {
            "https://after-sale-distributor.example/index/login/login.html" -> {
                LogX.e("销售渠道登记登录: " + json);
                try {
                    val jo = JSONObject(json)
                    // A code of 1 means success; any other value shows the server's message field.
                    // If the reply has no code or message, or is not JSON, the JSONException is
                    // printed and the generic network tip is shown.
                    if (jo.getInt("code") == 1) {
                        val data = gson.fromJson(json, OQCLoginBean::class.java)
                        app?.toastUtil?.showToast(data.getMessage())
                        // The token and the typed username are saved together, which is what lets
                        // initWidget prefill the name next time.
                        PreferencesUtils.getInstance().putString("SALES_CHANNEL_REGISTRATION_TOKEN", data.getData().getToken())
                            .putString("SALES_CHANNEL_REGISTRATION_USERNAME", mVBind.etUserName.getText().toString())
                        // Finishing first means this login screen does not stay on the back stack
                        // under the registration screen.
                        finish()
                        openActivity(DealerRegistrationActivity::class.java)
                    } else {
                        app?.toastUtil?.showToast(jo.getString("message"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    app?.toastUtil?.showToast(R.string.net_error_tip)
                }
            }
        }
    }

    /**
     * Every transport failure shows the same generic network tip, whatever the URL.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        app?.toastUtil?.showToast(R.string.net_error_tip)
    }

    override fun initPreData(): BasePresenter? {
        return null
    }
}
