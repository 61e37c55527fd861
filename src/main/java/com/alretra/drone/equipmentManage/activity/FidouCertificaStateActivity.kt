/*
 * Either shows a failure passed in through ALRETRA_NET_CODE or queries DeviceApi.FIDOU_STATE with
 * the device SN and shows the answer. setState records whether the device passed in certified and
 * updates the icon, texts and button label. The Next button reads certified to pick the page it
 * opens with the same device, then closes this page.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Bundle
import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaStateBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment
import com.alretra.drone.equipmentManage.mvp.DeviceApi
import com.alretra.drone.equipmentManage.mvp.postForResult
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.basemvp.BaseView
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.boby.FormBodys
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener

/**
 * 届度认证状态：按设备 sn 向服务器查询（code 100 为已认证）。已认证可继续申请换新，
 * 未认证去认证须知页。带 ALRETRA_NET_CODE 打开时为认证申请失败，直接显示该返回码。
 */
class FidouCertificaStateActivity : BaseActivity<BasePresenter, ActFidouCertificaStateBinding>(), BaseView {
    private var device: MyEquipment? = null
    /**
     * Stays false until setState runs, so tapping Next before the reply arrives opens the notice
     * page.
     */
    private var certified = false

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        device = intent.getParcelableExtra("AIRBEAN")
        mVBind.ntbFidouCertificaState.setNtbWhiteBg(true)
        mVBind.ntbFidouCertificaState.setTitleText(getString(R.string.fidou_certifica))
        mVBind.ntbFidouCertificaState.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.tvFidouCertificaStateNext.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                val bundle = Bundle()
                bundle.putParcelable("AIRBEAN", device)
                openActivity(if (certified) ReplacementServiceActivity::class.java else FidouCertificaNoticeActivity::class.java, bundle)
                finish()
            }
        })
        // Only the presence of the extra is tested, so the query is skipped whatever code it
        // carries, even 100.
        if (intent.hasExtra("ALRETRA_NET_CODE")) {
            setState(false, DeviceNetTipUtil.obtainProductServiceNetTip(this, intent.getIntExtra("ALRETRA_NET_CODE", 1)))
            return
        }
        showWait(true)
        val builder = FormBodys.Builder()
        builder.add("sn", device?.serial_number)
        addSubscription(postForResult<String>(this, "onFidouState", DeviceApi.FIDOU_STATE, builder.build(), String::class.java) {
            showWait(false)
            // Only code 100 counts as passed. A null reply gives not passed with an empty tip. In
            // every case the server message becomes the tip.
            setState(it?.code == 100, it?.message ?: "")
        })
    }

    private fun setState(passed: Boolean, tip: String) {
        certified = passed
        mVBind.imgFidouCertificaState.isSelected = passed
        mVBind.tvFidouCertificaState.text = getString(if (passed) R.string.fidou_state_passed else R.string.fidou_state_not_passed)
        mVBind.tvFidouCertificaStateTip.text = tip
        mVBind.tvFidouCertificaStateNext.text = getString(if (passed) R.string.fidou_state_next_replace else R.string.fidou_state_next_apply)
    }

    override fun showMessage(message: String?, method: String?) {
        showWait(false)
        // An error shows the not-passed state with the message as tip, so Next then leads to the
        // notice page.
        setState(false, message ?: "")
    }

    override fun showErrorView(msg: String?) {
    }
}
