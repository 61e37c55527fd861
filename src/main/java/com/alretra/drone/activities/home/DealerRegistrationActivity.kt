/*
 * Screen for registering a device serial number with a sales-channel service, with a live aircraft
 * connection status. Serial numbers come from a QR scan, which is launched only after a login
 * check, or from the connected aircraft's activation data. Both sources write into the shared
 * snCode field, which the register button sends. The screen listens to drone events for connection
 * status and polls for the serial. Every network reply returns through onResponse, which branches
 * on the request URL.
 */
package com.alretra.drone.activities.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.ScanCodeActivity
import com.alretra.drone.databinding.ActivityDealerRegistrationBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces.DroneEventsType
import com.bridalor.drone.AlretraDroneInterfaces.OnDroneListener
import com.bridalor.drone.bean.CommonActivation
import com.elnotix.bean.DataHolder
import okhttp3.Headers
import okhttp3.Response
import org.json.JSONObject

/**
 * Serves as its own click listener, HTTP callback target and drone event listener, so every async
 * result lands back in this class.
 */
class DealerRegistrationActivity : BaseActivity<BasePresenter, ActivityDealerRegistrationBinding>(),
    View.OnClickListener,
    OkHttpUtil.OnDataListener,
    OnDroneListener {
    /**
     * No presenter is used; all logic lives in the activity.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    /**
     * Set once in initWidget and used by onResponse to open the scanner only after the login check
     * succeeds.
     */
    private var registerActivity: ActivityResultLauncher<Intent>? = null
    var app: AlretraDroneApplication? = null
    protected var drone: AlretraDrone? = null
    /**
     * Counts heartbeats between serial-number requests to the aircraft; see onDroneEvent.
     */
    private var heartCount = 0 //心跳计数
    private var isAirConnect = false//飞行器连接
    private var tipsDialog: CommonDialog? = null
    private var registrationTipsDialog: CommonDialog? = null
    private var popupWindow: CommonPopupWindow? = null
    /**
     * An empty string means no serial yet, and the register button rejects it. It is overwritten
     * by whichever source reports last, the scan or the aircraft.
     */
    private var snCode = ""
    var gson:Gson = Gson()

    override fun initWidget() {
        // The cast requires the application class to be AlretraDroneApplication; the drone instance
        // comes from it.
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone
        // Registers this activity to receive heartbeat, connection and version events handled in
        // onDroneEvent.
        drone?.events?.addDroneListener(this)
        this.initTitle()

        mVBind.tvScan.setOnClickListener(this)
        mVBind.tvDealerRegistration.setOnClickListener(this)
        // Shows the stored login name, or the unknown-status string if none was saved.
        mVBind.tvOQCLoginAccount.text =
            PreferencesUtils.getInstance().getString("SALES_CHANNEL_REGISTRATION_USERNAME",
                getString(R.string.unknown))


        // Registered during initWidget, while the activity is being set up, which the result API
        // requires before launch.
        registerActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val data = result.data
                // Spaces are stripped before parsing. For example, "AB : 123:X" becomes
                // "AB:123:X".
                val viewPath = data!!.getStringExtra("scanResult")?.replace(" ", "")
                if (viewPath!!.contains(":")) {
                    // Takes the text between the first and second colon, so "AB:123:X" yields
                    // "123". A result without a colon is rejected below.
                    val scannedSn = viewPath.split(":")[1]

                    // Values of 22 characters or fewer are accepted, including an empty value from
                    // input such as "AB:".
                    if (scannedSn.length > 22) {//序列号大于 22
                        showTips(getString(R.string.sn_format_abnormal))
                    } else {
                        snCode = scannedSn
                        mVBind.tvSNCode.text = snCode
                    }

                } else {
                    showTips(getString(R.string.sn_format_abnormal))
                }

            }
        }

    }

    /**
     * Configures the title bar: back closes the screen, and the right-side text opens the logout
     * confirmation.
     */
    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.titleText = getString(R.string.sales_channel_registration)
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                finish()
            }
        })
        mVBind.ntbAccountManage.setRightTitleVisibility(true)
        mVBind.ntbAccountManage.setRightTitle(getString(R.string.alretra_person_user_login_out))
        mVBind.ntbAccountManage.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                initPopupWindow()
            }
        })

    }

    /**
     * Scanning never starts directly; it first asks the server whether the user is logged in, and
     * onResponse decides whether to launch the scanner.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.tvScan -> {
                SamApi.salesChannelRegistrationIsLogin(this, this)

            }

            R.id.tvDealerRegistration -> {


                // An empty serial shows a tip and makes no network call.
                if (snCode.isEmpty()) {
                    showTips(getString(R.string.oqc_sn_code_none))
                } else {
                    // The wait indicator is hidden again in onResponse or onFailure.
                    showWait(true)
                    SamApi.dealerRegistration(this, this, snCode)

                }

            }
        }
    }

    /**
     * Builds a full-screen popup from the shared dialog layout with a dimmed background. Its
     * buttons are wired in initPopupData before the popup is created.
     */
    private fun initPopupWindow() {
        val inflater = LayoutInflater.from(this)
        val contentView = inflater.inflate(R.layout.popu_base_dialog, null)
        initPopupData(contentView)
        popupWindow = CommonPopupWindow.Builder(this)
            .setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.animTranslateCenter)
            .setBackGroundLevel(0.5f)
            .setOutsideTouchable(true)
            .setViewOnclickListener { view, layoutResId ->
            }.create()
        // The field is assigned before showing, because the button handlers in initPopupData
        // reference popupWindow when clicked.
        popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
    }

    private fun initPopupData(contentView: View) {
        val tvSubmit = contentView.findViewById<TextView>(R.id.tv_submit)
        val tvCancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.alretra_person_user_login_out)
        // Confirming starts the logout request and closes the popup; the result arrives in
        // onResponse.
        tvSubmit.setOnClickListener {
            logout()
            popupWindow!!.dismiss()
        }
        tvCancel.setOnClickListener { popupWindow!!.dismiss() }
    }


    /**
     * Shown after a successful registration; confirming it closes the screen.
     */
    private fun showRegistrationTips(contenText: String) {
        if (!this.isFinishing) {
            // DataHolder's flag is shared through its singleton. After one display it suppresses
            // further ones until something resets it.
            if (!DataHolder.getInstance().isNoShow())
                run {
                    if (registrationTipsDialog == null)
                        // The dialog is built only when none exists, and the dismiss listener
                        // below clears it so the next call builds a fresh one with new text.
                        registrationTipsDialog = CommonDialog.BuilderType(this).setDialogType(CommonDialog.TITLE_TIPS)
                            .setTitle(R.string.warm_tip).setContent(contenText).setLeftButton(
                                ""
                            ) { dialog, _ ->
                                dialog.dismiss()
                            }.setRightButton(
                                R.string.i_got_it
                            ) { dialog, _ ->
                                dialog.dismiss()
                                // Closes the screen after the user acknowledges the result.
                                finish()
                            }.setDisListener {
                                registrationTipsDialog = null
                            }
                            .build()

                    registrationTipsDialog?.show()
                    // Set right after showing, so later successful registrations in the same run
                    // show no dialog.
                    DataHolder.getInstance().isNoShow = true
                }

        }
    }

    private fun logout() {
        showWait(true)
        SamApi.salesChannelRegistrationLogout(this, this)
    }

    /**
     * Dispatches on the request URL; each reply is parsed as JSON, and a code of 1 is treated as
     * success.
     */
    override fun onResponse(url: String?, json: String, headers: Headers?, response: Response?) {
        // Clears the wait indicator for every reply, including the login check, which never turned
        // it on.
        showWait(false)

        when (url) {
            "https://after-sale-distributor.vendor.example/index/login/logout.html" -> {//退出
                LogX.e("销售渠道登记退出登录: $json")

                // On success the screen closes and the login screen opens; otherwise the server
                // message is toasted.
                if (JSONObject(json).getInt("code") == 1) {
                    finish()
                    openActivity(DealerRegistrationLoginActivity::class.java)
                } else {
                    showShortToast(JSONObject(json).getString("message"))
                }

            }

            "https://after-sale-distributor.vendor.example/index/sales_register/register.html" -> {//注册
                LogX.e("销售渠道登记操作记录数据: $json")

                // Success shows the one-time registration dialog; any other code shows the server
                // message in the tip dialog.
                if (JSONObject(json).getInt("code") == 1) {
                    showRegistrationTips(JSONObject(json).getString("message"))
                } else {
                    showTips(JSONObject(json).getString("message"))
                }

            }
            else-> {//判断是否登录
                // Matched by substring rather than equality, so the login-check URL may carry
                // extra text such as query parameters.
                if (url!!.contains("https://after-sale-distributor.vendor.example/index/login/isLogin.html")) {
                    LogX.e("判断销售渠道登记是否登录: $json")

                    val jsonObject = JSONObject(json)
                    // Code 1 opens the scanner, whose result comes back through registerActivity.
                    // Any other code, including -999, closes this screen and opens the login
                    // screen.
                    if (jsonObject.getInt("code") == 1) {
                        registerActivity?.launch(Intent(this, ScanCodeActivity::class.java))
                    } else if (jsonObject.getInt("code") == -999) {
                        finish()
                        openActivity(DealerRegistrationLoginActivity::class.java)
                    } else {
                        finish()
                        openActivity(DealerRegistrationLoginActivity::class.java)
                    }
                }
            }
        }


    }

    /**
     * Any network failure hides the wait indicator and shows a generic toast, whatever the request
     * was.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    /**
     * Updates the connection label from drone events and reads the serial number from version
     * data.
     */
    override fun onDroneEvent(event: DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            DroneEventsType.ALRETRA_HEARTBEAT -> {//收到遥控器心跳事件
                isAirConnect = true
                mVBind.airConnectStatus.text = (resources.getString(R.string.h517_fw_22))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.green))

                // The first request goes out on the 5th heartbeat. The counter then resets to 1,
                // so each later request follows 4 more heartbeats.
                heartCount++
                if (heartCount % 5 == 0) {
                    heartCount = 1
                    sendActivationAPI(
                        CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value,
                        ""
                    )

                }
            }

            // Marks the aircraft disconnected, which affects how relay events are shown.
            DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {//检测到飞行器没有连接
                isAirConnect = false
                mVBind.airConnectStatus.text = (resources.getString(R.string.h517_fw_21))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }

            // A relay connection alone shows the disconnected state; the label turns green only on
            // heartbeats.
            DroneEventsType.ALRETRA_CONNECTION_RELAY -> {//是否连接上了中继
                if (!isAirConnect) {
                    mVBind.airConnectStatus.text = (resources.getString(R.string.h517_fw_21))
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }

            DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {//检测到中继没有连接
                mVBind.airConnectStatus.text = (resources.getString(R.string.h517_fw_21))
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }

            // Takes the activation serial from the aircraft parameters. With a colon, only the
            // text between the first and second colon is kept; otherwise the whole value is used.
            // It replaces any scanned value.
            DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {//解析飞行器软件版本号
                if (drone?.airBaseParameters?.activationSN!!.contains(":")) {
                    snCode = drone.airBaseParameters?.activationSN!!.split(":")[1]
                } else {
                    snCode = drone.airBaseParameters?.activationSN!!
                }
                mVBind.tvSNCode.text = snCode
            }

            else ->{}
        }
    }

    /**
     * Forwards an activation command and serial to the drone, doing nothing when no drone is
     * present.
     */
    private fun sendActivationAPI(option: Int, sn: String) {
        drone?.sendMsgAPIH517A?.activationAir(option, sn)
    }

    /**
     * Only one tip dialog is shown at a time; a message that arrives while one is visible is
     * dropped.
     */
    private fun showTips(contenText: String) {
        if (tipsDialog?.isShowing == true) return
        tipsDialog = CommonDialog.BuilderType(this)
            .setDialogType(CommonDialog.TITLE_TIPS).setTitle(R.string.warm_tip).setContent(contenText)
            .setRightButton(R.string.i_got_it) { dialog, _ ->
                dialog.dismiss()
                // Clearing the field on both button press and dismiss lets the next call build a
                // new dialog.
                tipsDialog = null
            }.setDisListener {
                tipsDialog = null
            }
            .build()
        tipsDialog?.show()
    }

    override fun onDestroy() {
       // Releases the result launcher before the activity is torn down.
       registerActivity?.unregister()
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }

}
