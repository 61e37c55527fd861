/*
 * Shows a bottom-anchored payment confirmation dialog for one trial order. The init block stores
 * the constructor arguments and then builds the view, so every field is set before initView reads
 * them. initView wires the close and confirm buttons, then fills in the payment method, the price
 * and the device picture. The picture comes from DevicInfoUtil, keyed by the serial number's
 * two-letter prefix. Confirming only passes the order to the callback, so the caller decides when
 * to dismiss.
 */
package com.alretra.drone.equipmentManage.dialog

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.activities.bean.TryOrderBean
import com.alretra.drone.databinding.DialogPayCostBinding
import com.alretra.drone.equipmentManage.utils.DevicInfoUtil

class PayExpAirDialog(activity: FragmentActivity, style: Int, tryOrderBean: TryOrderBean?, type: Int, payCallBack: PayCallBack?) :
    BaseDialog<DialogPayCostBinding>(activity, style) {

    private var mTryOrderBean: TryOrderBean? = null
    private val mPayCallBack: PayCallBack?
    private var mType = 1

    /**
     * These assignments must come before initView, which reads mTryOrderBean and mPayCallBack
     * while binding the views.
     */
    init {
        mTryOrderBean = tryOrderBean
        mPayCallBack = payCallBack
        mType = type
        initView()
    }

    /**
     * Convenience constructor that supplies R.style.dialog_style as the theme.
     */
    constructor(activity: FragmentActivity, tryOrderBean: TryOrderBean?, type: Int, payCallBack: PayCallBack?) : this(activity, R.style.dialog_style, tryOrderBean, type, payCallBack)

    interface PayCallBack {
        fun payCall(mTryOrderBean: TryOrderBean?)
    }

    private fun initView() {
        binding.tvPayCostTip.text = activity.getString(R.string.this_purchase_cost)
        binding.imgDialogClose.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
               dismiss()
            }
        })

        binding.tvConfirmPay.setOnClickListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // Does not dismiss the dialog, and a null callback makes the button do nothing.
                mPayCallBack?.payCall(mTryOrderBean)
            }
        })


        // With a null order, the payment mode, amount and image keep whatever the layout defines.
        if (mTryOrderBean != null) {
            // Yuan is the default: only the exact lowercase currency "usd" switches to dollars and
            // the credit-card label. For example, currency "usd" with total "9.9" shows "$ 9.9",
            // while an empty currency or "cny" shows "¥ 9.9" and WeChat Pay.
            var price: String? = "¥ "
            if (!TextUtils.isEmpty(mTryOrderBean!!.currency)) {
                val currency = mTryOrderBean!!.currency
                if (currency == "usd") {
                    binding.imgPayMode.visibility = View.GONE
                    binding.tvPayMode.text = activity.getString(R.string.Credit_Card)
                    price = "$ "
                } else {
                    binding.imgPayMode.visibility = View.VISIBLE
                    binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
                }
            } else {
                binding.imgPayMode.visibility = View.VISIBLE
                binding.tvPayMode.text = activity.getString(R.string.wechat_pay)
            }
            binding.tvPayAmount.text = price + mTryOrderBean!!.total

            // The first two characters of the serial number identify the device model
            if (!TextUtils.isEmpty(mTryOrderBean!!.serial_number) && mTryOrderBean!!.serial_number!!.length >= 2) {
                val mode = mTryOrderBean!!.serial_number!!.substring(0, 2)
                binding.imgPayCost.setImageBitmap(DevicInfoUtil.obtainDevicImg(activity,mode))
            } else {
                // Serial numbers that are empty or shorter than two characters get the generic
                // placeholder picture.
                binding.imgPayCost.setImageResource(R.drawable.alretra_photo_bg)
            }
        }

    }

    override fun initViewBinding(): DialogPayCostBinding {
        return DialogPayCostBinding.inflate(layoutInflater)
    }

    override fun initUseDirectionMode(): Int {
        // Anchors the dialog at the bottom of the screen.
        return Gravity.BOTTOM
    }

    override fun initWidget() {

    }

}
