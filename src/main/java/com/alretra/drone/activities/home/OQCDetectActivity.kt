/*
 * Lets a logged-in quality-check operator get a drone serial number, either from a scan result or
 * from the connected aircraft, and submit it to a statistics endpoint through SamApi. Both network
 * calls report back to onResponse or onFailure, which hide the wait indicator and then branch on
 * the request URL. Drone events arrive through onDroneEvent, which keeps a connection label up to
 * date and, every few heartbeats, asks the aircraft for its serial number. The aircraft's reply
 * then overwrites snCode. The scan launcher is registered in initWidget and unregistered in
 * onDestroy.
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
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.activities.ScanCodeActivity
import com.alretra.drone.activities.bean.OQCBaseDataBean
import com.alretra.drone.databinding.ActivityOqcDetectBinding
import com.alretra.drone.alretraDrone.api.OkHttpUtil
import com.alretra.drone.alretraDrone.api.SamApi
import com.alretra.drone.utils.preference.PreferencesUtils
import com.alretra.drone.widgets.CommonPopupWindow
import com.bridalor.drone.AlretraDrone
import com.bridalor.drone.AlretraDroneInterfaces
import com.bridalor.drone.bean.CommonActivation
import okhttp3.Headers
import okhttp3.Response

class OQCDetectActivity : BaseActivity<BasePresenter, ActivityOqcDetectBinding>(), View.OnClickListener,
    OkHttpUtil.OnDataListener, AlretraDroneInterfaces.OnDroneListener {

    override fun initPreData(): BasePresenter? {
        return null
    }

    var app: AlretraDroneApplication? = null
    var gson: Gson = Gson()
    protected var drone: AlretraDrone? = null
    /**
     * Serial number to submit. Empty means nothing has been scanned or reported yet, and onClick
     * rejects that case. Both the scan result and the ALRETRA_AIR_SOFT_VERSION event write it, so
     * whichever arrives last wins.
     */
    private var snCode: String = ""
    private var popupWindow: CommonPopupWindow? = null
    /**
     * True from a heartbeat until an air disconnection. It lets a relay connection event leave the
     * label alone while the aircraft itself is reachable.
     */
    private var isAirConnect: Boolean = false
    /**
     * Counts heartbeats to space out the serial-number queries sent from onDroneEvent.
     */
    private var heartCount: Int = 0
    private var registerActivity: ActivityResultLauncher<Intent>? = null

    override fun initWidget() {
        app = activity?.application as AlretraDroneApplication
        drone = app!!.drone
        // From here on, drone events are delivered to onDroneEvent on this activity.
        drone?.events?.addDroneListener(this)
        initTitle()
        mVBind.tvScan.setOnClickListener(this)
        mVBind.tvOQCDetect.setOnClickListener(this)
        // Shows the username that OQCUserLoginActivity saved on a successful login, or an
        // "unknown" string if none was saved.
        mVBind.tvOQCLoginAccount.text = PreferencesUtils.getInstance().getString("OQC_Username", getString(R.string.unknown))

        // Registered during initWidget because the Activity Result API requires registration
        // before the activity reaches STARTED.
        registerActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                snCode = result.data?.getStringExtra("scanResult")!!.trim()
                // Keeps only the field after the first colon, so "SN:ABC123" becomes "ABC123".
                // With several colons, only the second field survives.
                snCode = if (snCode.contains(":")) {
                    snCode.split(":")[1]
                } else {
                    snCode
                }
                mVBind.tvSNCode.text = snCode
            }
        }
    }

    private fun initTitle() {
        mVBind.ntbAccountManage.setNtbWhiteBg(true)
        mVBind.ntbAccountManage.setTitleText(getString(R.string.oqc_detect))
        mVBind.ntbAccountManage.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                finish()
            }
        })

        mVBind.ntbAccountManage.setRightTitleVisibility(true)
        mVBind.ntbAccountManage.setRightTitle(getString(R.string.alretra_person_user_login_out))

        // The right title opens the logout confirmation popup instead of logging out at once.
        mVBind.ntbAccountManage.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                initPopupWindow()
            }

        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvScan -> {
                registerActivity?.launch(Intent(this, ScanCodeActivity::class.java))
            }
            R.id.tvOQCDetect -> {
                if (snCode.isEmpty()) {
                    showShortToast(R.string.oqc_sn_code_none)
                } else {
                    // The wait indicator shown here is hidden again in onResponse or onFailure.
                    showWait(true)
                    SamApi.OQCDetectStatistics(this, this, snCode)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds a full-screen confirmation popup and shows it under the title bar. Its own buttons,
     * wired in initPopupData, handle confirm and cancel.
     */
    private fun initPopupWindow() {
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.popu_base_dialog, null)
        initPopupData(contentView)
        popupWindow = CommonPopupWindow.Builder(this@OQCDetectActivity).setView(contentView)
            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setAnimationStyle(R.style.animTranslateCenter).setBackGroundLevel(0.5f).setOutsideTouchable(true)
            .setViewOnclickListener { _: View?, _: Int -> }.create()
        popupWindow!!.showAsDropDown(mVBind.ntbAccountManage)
    }

    private fun initPopupData(view: View) {
        val llSubmit = view.findViewById<TextView>(R.id.tv_submit)
        val llCancel = view.findViewById<TextView>(R.id.tv_cancel)
        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.alretra_person_user_login_out)
        // Confirming starts the logout request and then closes the popup; the result arrives later
        // in onResponse.
        llSubmit.setOnClickListener {
            logout()
            popupWindow!!.dismiss()
        }
        llCancel.setOnClickListener {
            popupWindow!!.dismiss()
        }
    }

    private fun logout() {
        showWait(true)
        SamApi.OQCLoginOut(this, this)
    }

    /**
     * Matches the exact request URL, so any endpoint change in SamApi must be repeated here. A URL
     * that matches nothing only hides the wait indicator.
     */
    override fun onResponse(url: String?, json: String?, headers: Headers?, response: Response?) {
        showWait(false)
        when (url) {
            "https://after-sale.example/index/oqc_login/logout.html" -> {
                LogX.e("OQC用户退出登录: $json")
                val bean = gson.fromJson(json, OQCBaseDataBean::class.java)
                // Code 1 means success. The screen then closes and the login screen opens; any
                // other code leaves the user here with the server's message.
                if (bean.code == 1) {
                    finish()
                    // 返回登录页面
                    openActivity(OQCUserLoginActivity::class.java)
                } else {
                    showShortToast(bean.message)
                }
            }
            "https://after-sale.example/index/oqc/statistics.html" -> {
                LogX.e("OQC检测操作记录数据: $json")
                val bean = gson.fromJson(json, OQCBaseDataBean::class.java)
                // The message is shown whatever the outcome. Only success closes the screen, so
                // after a failure snCode stays in place for another try.
                showShortToast(bean.message)
                if (bean.code == 1) {
                    finish()
                }
            }
        }
    }

    /**
     * Both requests share this handler, so any network failure gives the same generic toast.
     */
    override fun onFailure(url: String?, error: String?) {
        showWait(false)
        showShortToast(R.string.net_error_tip)
    }

    override fun onDroneEvent(event: AlretraDroneInterfaces.DroneEventsType?, drone: AlretraDrone?, obj: Any?) {
        when (event) {
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_HEARTBEAT -> {
                isAirConnect = true
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_22)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
                // Starting from 0, the fifth heartbeat sends the first query and resets the count
                // to 1. Later queries then come every fourth heartbeat (2, 3, 4, 5).
                heartCount++
                if (heartCount % 5 == 0) {
                    heartCount = 1
                    //每隔几次心跳查询一次序列号
                    sendActivationAPI(CommonActivation.activationMsg.HBS_ACTIVATION_SERIALNUM_GET.value, "")
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_DISCONNECTION -> {
                isAirConnect = false
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_CONNECTION_RELAY -> {
                // A relay connection alone marks the aircraft as disconnected, unless a heartbeat
                // has already shown it to be connected.
                if (!isAirConnect) {
                    mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                    mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
                }
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_RELAY_DISCONNECTION -> {
                mVBind.airConnectStatus.text = resources.getString(R.string.h517_fw_21)
                mVBind.airConnectStatus.setTextColor(ContextCompat.getColor(this, R.color.red))
            }
            AlretraDroneInterfaces.DroneEventsType.ALRETRA_AIR_SOFT_VERSION -> {
                // Uses the same colon handling as the scan result, and replaces any scanned code
                // with the one the aircraft reports.
                snCode = if (drone?.airBaseParameters?.activationSN!!.contains(":")) {
                    drone.airBaseParameters?.activationSN!!.split(":")[1]
                } else {
                    drone.airBaseParameters?.activationSN!!
                }
                mVBind.tvSNCode.text = snCode
            }
            else -> {

            }
        }
    }

    /**
     * Forwards an activation message to the aircraft. If drone is null, nothing is sent.
     */
    private fun sendActivationAPI(option: Int, sn: String?) {
        drone?.sendMsgAPIH517A?.activationAir(option, sn)
    }


    override fun onDestroy() {
        // Releases the launcher registered in initWidget before the base class tears the activity
        // down.
        registerActivity?.unregister()
        drone?.events?.removeDroneListener(this)
        super.onDestroy()
    }
}
