/*
 * Offers two payment options for an AirCarefreeBean, shows its carefree_price and balance with a
 * currency sign, and reports the choice through BuyExperienceMachineListener. buyType is the
 * shared state. Row clicks set it to 0 or 1, onBuyExchangeState mirrors it into two mutually
 * exclusive selection images, and the buy-now button passes it to the listener. initView runs once
 * from init.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirCarefreeBean
import com.alretra.drone.databinding.DialogBuyExperienceMachineBinding

class BuyExperienceMachineDialog(activity: FragmentActivity, airCarefreeBean: AirCarefreeBean, style: Int = R.style.dialog_style, private var mListener: BuyExperienceMachineListener?): BaseDialog<DialogBuyExperienceMachineBinding>(activity, style) {

    /**
     * 0 means the llBuyExchangeRoot option and 1 the llBuyFinalPaymentRoot option. It is declared
     * before init, so it is already 0 when initView first draws the selection.
     */
    private var buyType: Int = 0

    constructor(activity: FragmentActivity, airCarefreeBean: AirCarefreeBean, mListener: BuyExperienceMachineListener?) : this(activity, airCarefreeBean,R.style.dialog_style, mListener)

    /**
     * Starts null, but the init block assigns it before initView runs, because initializers and
     * init blocks run in declaration order.
     */
    private var mAirCarefreeBean: AirCarefreeBean? = null


    init {
        mAirCarefreeBean = airCarefreeBean
        initView()
    }

    override fun initViewBinding(): DialogBuyExperienceMachineBinding {
        return  DialogBuyExperienceMachineBinding.inflate(layoutInflater)
    }

    override fun initWidget() {

    }

    fun initView() {
        val mSpanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#0095eb>" +"("+ activity.getString(R.string.experience_aircraft_open_des) +")" + "</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("<font color =#0095eb>" + "("+activity.getString(R.string.experience_aircraft_open_des) +")"+ "</font>")
        }
        binding.tvBuyExperienceMachineTip.text = mSpanned
        mAirCarefreeBean?.let {
            // Defaults to ¥. Only a currency_type exactly equal to usd switches it: usd with
            // carefree_price 99 shows $ 99, while an empty or any other value keeps ¥.
            var price = "¥ "
            if (!TextUtils.isEmpty(mAirCarefreeBean?.currency_type)) {
                price = if (mAirCarefreeBean?.currency_type!!.equals("usd")) {
                    "$ "
                } else {
                    "¥ "
                }
            }
            binding.tvBuyExchangeAmount.text = price+"${mAirCarefreeBean?.carefree_price}"
            binding.tvBuyFinalPaymentAmount.text = price+"${mAirCarefreeBean?.balance}"
        }
        // Called before any click, so the option 0 image starts out selected.
        onBuyExchangeState()
        binding.llBuyExchangeRoot.setOnClickListener {
            buyType = 0
            onBuyExchangeState()
        }

        binding.llBuyFinalPaymentRoot.setOnClickListener {
            buyType = 1
            onBuyExchangeState()
        }
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            mListener?.onBuyYet()
        }
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            // Passes buyType as it is at the tap: 0 unless the final-payment row was tapped last.
            mListener?.onBuyExperienceMachine(buyType, mAirCarefreeBean)
        }
    }
    private fun onBuyExchangeState() {
        if (buyType == 1) {
            binding.imgBuyCareRefreshState.isSelected = false
            binding.imgBuyFinalPaymentState.isSelected = true
        } else {
            binding.imgBuyCareRefreshState.isSelected = true
            binding.imgBuyFinalPaymentState.isSelected = false
        }
    }
    interface BuyExperienceMachineListener{
        fun onBuyExperienceMachine(buyType: Int, airCarefreeBean: AirCarefreeBean?)

        fun onBuyYet()
    }
}
