/*
 * Bottom-positioned payment sheet for an order. It shows a tip chosen by type, a pay method and
 * amount derived from the order's currency, and the product image. The confirm button only passes
 * the order to the callback and leaves the dialog open; the close button dismisses it. Everything
 * is set in init from the constructor arguments.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogPayCostBinding
import com.alretra.drone.equipmentManage.bean.OrderBean
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

/**
 * @describe : 支付弹窗界面
 */
class PayCostDialog(activity: FragmentActivity, style: Int, orderBean: OrderBean?, type:  Int,
                    private val mPayCallBack: PayCallBack?) : BaseDialog<DialogPayCostBinding>(activity, style) {

    private var mOrderBean: OrderBean? = orderBean
    private var mType: Int = type

    /**
     * 方法描述：初始化方法
     */
    init {
        initView()
    }

    constructor(activity: FragmentActivity, orderBean: OrderBean?, type: Int, callBack: PayCallBack?
    ) : this(activity, R.style.dialog_style, orderBean, type, callBack)

    /**
     * 方法描述：初始化方法
     */
    private fun initView() {
        // Type 0 shows the replacement-service text; every other value shows the purchase-cost
        // text.
        if (mType == 0)
            binding.tvPayCostTip.text = activity.getString(R.string.this_replacement_service)
        else
            binding.tvPayCostTip.text = activity.getString(R.string.this_purchase_cost)
        binding.imgDialogClose.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                dismiss()
            }
        })
        binding.tvConfirmPay.setOnClickListener(object :OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                mPayCallBack?.payCall(mOrderBean)
            }
        })
        // With a null order, the pay-method, amount and image views keep their layout defaults.
        if (mOrderBean != null){
            // An empty or null currency, and any value other than exactly "usd", shows WeChat Pay
            // with its icon visible. Only "usd" shows Credit Card and hides the icon, so "USD"
            // counts as WeChat.
            if (TextUtils.isEmpty(mOrderBean?.currency_type)) {
                binding.imgPayMode.visibility = View.VISIBLE
                binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
            } else if (mOrderBean?.currency_type!! == "usd") {
                binding.imgPayMode.visibility = View.GONE
                binding.tvPayMode.text = activity.getString(R.string.Credit_Card)
            } else {
                binding.imgPayMode.visibility = View.VISIBLE
                binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
            }
            // The prefix follows the same rule: "usd" with price 9.99 gives "$ 9.99", and anything
            // else gives "¥ 9.99".
            var mode = "¥ "
            if (mOrderBean?.currency_type == "usd")
                mode = "$ "
            binding.tvPayAmount.text = mode + mOrderBean?.product_price
            // Without a product SKU, a placeholder drawable is shown instead of the looked-up
            // device image.
            if(mOrderBean != null && !TextUtils.isEmpty(mOrderBean?.product_sku))
                binding.imgPayCost.setImageBitmap(DevicInfoUtil.obtainDevicImg(activity, mOrderBean?.product_sku!!))
            else
                binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
        }

    }


    override fun initViewBinding(): DialogPayCostBinding = DialogPayCostBinding.inflate(layoutInflater)
    /**
     * Reports Gravity.BOTTOM to the base dialog as its direction mode.
     */
    override fun initUseDirectionMode(): Int {
        return Gravity.BOTTOM
    }
    /**
     * 方法描述：接口回调
     */
    interface PayCallBack {

        //确认支付
        fun payCall(orderBean : OrderBean?)
    }

    override fun initWidget() {
    }


}
