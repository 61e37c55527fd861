/*
 * Reads the device from AIRBEAN, the mode from CONFIRM_TYPE and the user from saved preferences,
 * shows them, and on Next posts a form to DeviceApi.DRONE_BIND. Mode 1 also shows the remote
 * controller SN read from the connected drone, and it refuses to post while that SN is empty. The
 * reply goes to onConfirm, which opens DealResultActivity with either a success type or the
 * returned code, then closes this page.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.alretraDrone.api.bean.UserInfoResponse
import com.alretra.drone.databinding.ActConfirmAccDevInfoBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.postForResult
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener

/**
 * 确认账号与设备信息后提交：CONFIRM_TYPE 0 把设备关联到当前账号（type 10），
 * 1 把当前连接的遥控器绑定到设备（type 32）。结果交给 DealResultActivity。
 */
class ConfirmAccDevInfoActivity : BaseActivity<BasePresenter, ActConfirmAccDevInfoBinding>(), BaseView {
    private var device: MyEquipment? = null
    private var userInfo: UserInfoResponse? = null
    private var drone: AlretraDrone? = null
    /**
     * Defaults to 0. Only 1 is tested, so any other value behaves like 0.
     */
    private var confirmType = 0

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        device = intent.getParcelableExtra("AIRBEAN")
        confirmType = intent.getIntExtra("CONFIRM_TYPE", 0)
        userInfo = PreferencesUtils.getInstance().prefUserInfo
        // Null when the application or its drone is missing. The controller SN row then shows
        // empty text, and mode 1 stops at the toast.
        drone = (AlretraDroneApplication.getApplication() as AlretraDroneApplication?)?.drone
        mVBind.ntbConfirmInfo.setNtbWhiteBg(true)
        mVBind.ntbConfirmInfo.setTitleText(getString(R.string.confirm_acc_dev_info))
        mVBind.ntbConfirmInfo.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvConfirmAccount.text = userInfo?.email
        mVBind.tvConfirmAirSn.text = device?.serial_number
        mVBind.rlConfirmControlSn.visibility = if (confirmType == 1) View.VISIBLE else View.GONE
        mVBind.tvConfirmControlSn.text = drone?.airBaseParameters?.controlSN
        mVBind.tvConfirmNext.text = getString(R.string.confirm_acc_dev_info_next)
        mVBind.tvConfirmNext.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                postConfirm()
            }
        })
    }

    private fun postConfirm() {
        // Read back from the text view, not from the drone, so the value posted is the one filled
        // in when the page opened.
        val remoteSn = mVBind.tvConfirmControlSn.text.toString()
        if (confirmType == 1 && TextUtils.isEmpty(remoteSn)) {
            showShortToast(getString(R.string.devicemanager_notGetRemoteSn))
            return
        }
        showWait(true)
        val builder = FormBodys.Builder()
        // For example, mode 1 posts type 32 and adds remote_sn, while mode 0 posts type 10 with no
        // remote_sn.
        builder.add("type", if (confirmType == 1) 32 else 10)
        builder.add("email", userInfo?.email)
        builder.add("sku", device?.sku)
        builder.add("sn", device?.serial_number)
        if (confirmType == 1) builder.add("remote_sn", remoteSn)
        addSubscription(postForResult<String>(this, "onConfirm", DeviceApi.DRONE_BIND, builder.build(), String::class.java) {
            onConfirm(it)
        })
    }

    private fun onConfirm(result: BaseResponseBean<String>?) {
        showWait(false)
        val bundle = Bundle()
        // Only code 100 counts as success: mode 1 maps to result type 2 and mode 0 to 0. Any other
        // code goes on as ALRETRA_NET_CODE, and a null result is sent as 1.
        if (result?.code == 100) {
            bundle.putInt("ALRETRA_RESULT_TYPE", if (confirmType == 1) 2 else 0)
        } else {
            bundle.putInt("ALRETRA_NET_CODE", result?.code ?: 1)
        }
        openActivity(DealResultActivity::class.java, bundle)
        finish()
    }

    /**
     * Hides the wait view and toasts the message. The page stays open, so Next can be tapped
     * again.
     */
    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
    }
}
