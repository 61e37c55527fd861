/*
 * Shows a paid or unpaid state built from the extras. Both the title-bar back and the back button
 * return, through setResultOk, exactly the extras this page received, so the caller reads its own
 * parameters back. The paid case stops early; the unpaid text is chosen by the code.
 */
package com.alretra.drone.equipmentManage.activity

import android.view.View
import com.alretra.drone.R
import com.alretra.drone.databinding.ActPayResultBinding
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.equipmentManage.utils.DeviceNetTipUtil
import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener

/**
 * 支付结果：WX_PAY_TYPE 1 为已支付（WX_PAY_SKU 为所购商品）；否则 ALRETRA_NET_CODE 0 为取消支付，
 * 1 为未支付，其余为服务器返回码。返回时把收到的参数原样交回（ActivationActivity 按 ALRETRA_PAY_TYPE 提示）。
 */
class PayResultActivity : BaseActivity<BasePresenter, ActPayResultBinding>() {

    override fun initPreData(): BasePresenter? = null

    override fun initWidget() {
        mVBind.ntbPayResult.setNtbWhiteBg(true)
        mVBind.ntbPayResult.setTitleText(getString(R.string.pay_result))
        val back = object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Falls back to an empty Bundle when the page was opened without extras.
                setResultOk(intent.extras ?: android.os.Bundle())
            }
        }
        mVBind.ntbPayResult.setOnBackListener(back)
        mVBind.tvPayResultBack.text = getString(R.string.pay_result_back)
        mVBind.tvPayResultBack.setOnClickListener(back)
        // Any value other than 1, including a missing extra, counts as unpaid.
        val paid = intent.getIntExtra("WX_PAY_TYPE", 0) == 1
        mVBind.imgPayResult.isSelected = paid
        if (paid) {
            mVBind.tvPayResult.text = getString(R.string.pay_result_paid)
            // Shows the purchased product name, or nothing when WX_PAY_SKU is absent.
            mVBind.tvPayResultTip.text = intent.getParcelableExtra<ProductBySku>("WX_PAY_SKU")?.name ?: ""
            return
        }
        // A missing code defaults to 1, the generic unpaid text. Code 0 clears the tip, and any
        // other code shows the tip for that code.
        when (val code = intent.getIntExtra("ALRETRA_NET_CODE", 1)) {
            0 -> {
                mVBind.tvPayResult.text = getString(R.string.pay_result_cancelled)
                mVBind.tvPayResultTip.text = ""
            }
            1 -> {
                mVBind.tvPayResult.text = getString(R.string.pay_result_unpaid)
                mVBind.tvPayResultTip.text = getString(R.string.pay_failure)
            }
            else -> {
                mVBind.tvPayResult.text = getString(R.string.pay_result_unpaid)
                mVBind.tvPayResultTip.text = DeviceNetTipUtil.obtainProductServiceNetTip(this, code)
            }
        }
    }
}
