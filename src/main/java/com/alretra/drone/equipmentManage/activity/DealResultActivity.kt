/*
 * Chooses success or failure from the extras. A non-negative ALRETRA_RESULT_TYPE selects the
 * success text for that operation; otherwise the tip for ALRETRA_NET_CODE is shown. Every success,
 * of any type, posts a sticky DeviceBus event.
 */
package com.alretra.drone.equipmentManage.activity

import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.ActivityDealResultBinding
import com.alretra.drone.equipmentManage.bean.DeviceBus
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener

/**
 * 设备操作的结果页。ALRETRA_RESULT_TYPE 为成功的操作：0 关联账号，1 解除账号关联，2 绑定遥控器，
 * 3 解绑遥控器（成功后发 DeviceBus 让设备页重新取数据）；否则 ALRETRA_NET_CODE 为失败的返回码。
 */
class DealResultActivity : BaseActivity<BasePresenter, ActivityDealResultBinding>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        mVBind.ntbDealResult.setNtbWhiteBg(true)
        mVBind.ntbDealResult.setTitleText(getString(R.string.equ_text1))
        mVBind.ntbDealResult.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        // Defaults to -1, so opening the page without this extra leads to the failure branch.
        val resultType = intent.getIntExtra("ALRETRA_RESULT_TYPE", -1)
        if (resultType >= 0) {
            mVBind.imgDealResult.isSelected = true
            mVBind.tvDealResult.text = getString(R.string.deal_result_success)
            mVBind.tvDealResultTip.text = getString(
                when (resultType) {
                    0 -> R.string.deal_result_account_linked
                    1 -> R.string.deal_result_account_unlinked
                    2 -> R.string.deal_result_remote_bound
                    else -> R.string.deal_result_remote_unbound
                }
            )
            // Posted for all four success types, not only for type 3.
            RxBus.getDefault().postSticky(DeviceBus())
        } else {
            mVBind.imgDealResult.isSelected = false
            mVBind.tvDealResult.text = getString(R.string.deal_result_failed)
            mVBind.tvDealResultTip.text =
                DeviceNetTipUtil.obtainProductServiceNetTip(this, intent.getIntExtra("ALRETRA_NET_CODE", 1))
        }
    }
}
