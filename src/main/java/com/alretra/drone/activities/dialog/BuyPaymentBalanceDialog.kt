/*
 * Shows a purchase prompt whose message depends on a trial state value and whose fee line shows
 * the balance from an AirCarefreeBean. The constructor stores the state, bean and listener, and
 * init then calls initView, which fills the texts through setView and wires the two buttons.
 * Choosing to wait dismisses the dialog and then calls onBuyYet. Choosing to buy calls
 * onBuyPaymentBalance with the stored state and bean but leaves the dialog open, so closing it is
 * up to the listener.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.commonutils.TimeUtil
import com.alretra.drone.R
import com.alretra.drone.activities.bean.AirCarefreeBean
import com.alretra.drone.databinding.DialogBuyPaymentBalanceBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class BuyPaymentBalanceDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    mDroneTryState: Int,
    mAirCarefreeBean: AirCarefreeBean,
    style: Int = R.style.dialog_style,
    mBuyPaymentBalanceListener: BuyPaymentBalanceListener?
) : BaseDialog<DialogBuyPaymentBalanceBinding>(activity, style) {

    private var mDroneTryState: Int = mDroneTryState
    private var mAirCarefreeBean: AirCarefreeBean? = mAirCarefreeBean
    private var mListener: BuyPaymentBalanceListener? = mBuyPaymentBalanceListener

    init {
        initView()
    }

    override fun initViewBinding(): DialogBuyPaymentBalanceBinding {
        return DialogBuyPaymentBalanceBinding.inflate(layoutInflater)
    }

    override fun initWidget() {

    }

    fun initView() {
        setView()
        // The dialog is dismissed before the callback runs, so onBuyYet is always called with the
        // dialog already closing.
        binding.tvBuyYet.setOnClickListener {
            dismiss()
            if (mListener != null) {
                mListener?.onBuyYet()
            }
        }
        binding.tvBuyNow.setOnClickListener {
            if (mListener != null) {
                mListener?.onBuyPaymentBalance(mDroneTryState, mAirCarefreeBean)
            }
        }
    }

    private fun setView() {
        var content: Spanned? = null
        // State 2 shows the remaining days, and states 3 and 4 show the ended text with a return
        // note. Any other value leaves content null, so the text view is set to null.
        when (mDroneTryState) {
            2 -> {
                var remainDay: Long
                try {
                    val simpleDateFormat = SimpleDateFormat(TimeUtil.dateFormatYMDHMS)
                    val currentDate = Date()
                    val date = simpleDateFormat.parse(mAirCarefreeBean?.droneTry?.addtime) as Date
                    // The time since addtime is truncated to whole days, so 10.5 days counts as
                    // 10. A null or unparsable addtime throws inside the try, and the catch treats
                    // it as 0 days elapsed.
                    val diff = currentDate.time - date.time
                    remainDay = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                    remainDay = 0
                }
                // Remaining days are 31 minus the days elapsed. Example: 10 elapsed days leave 21,
                // while 40 elapsed days give -9, which is clamped to 0.
                remainDay = 31 - remainDay
                if (remainDay < 0) {
                    remainDay = 0
                }
                // API 24 and later use the FROM_HTML_MODE_LEGACY overload with the day count.
                // Older versions use the one-argument fromHtml with the ended text instead.
                content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        "<font color =#0095eb><big><big>" + String.format(
                            activity.getString(R.string.exp_aircraft_remain_time),
                            remainDay.toString()
                        ) + "</big></big></font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    Html.fromHtml(
                        "<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font>"
                    )
                }
            }
            3, 4 -> {
                content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        "<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font>"
                                + "<font color =#c4c4c4>(" + activity.getString(R.string.experience_return_des) + ")</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    Html.fromHtml(
                        "<font color =#0095eb><big><big>" + activity.getString(R.string.experience_end_des) + "</big></big></font>"
                                + "<font color =#c4c4c4>(" + activity.getString(R.string.experience_return_des) + ")<br></font>"
                    )
                }
            }
        }
        binding.tvBuyPaymentBalanceContent.setText(content)

        // In test mode the prefix follows isLunarCnSetting or isForeignTaiWan; otherwise it
        // follows isForeign or isForeignTaiWan. Either condition being true gives "¥ ", and
        // neither gives "$ ".
        var currencyMsc: String
        if (Utils.isTestMode()) {
            currencyMsc = if (Utils.isLunarCnSetting() || Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        } else {
            currencyMsc = if (Constants.isForeign() || Constants.isForeignTaiWan()) {
                "¥ "
            } else {
                "$ "
            }
        }
        // A null bean or balance is concatenated as the text "null" after the prefix.
        binding.tvPaymentFeeAmount.setText(currencyMsc + mAirCarefreeBean?.balance)
    }

    /**
     * Implemented by the caller to receive the two button choices; see initView for when each is
     * called.
     */
    interface BuyPaymentBalanceListener {

        fun onBuyYet()

        fun onBuyPaymentBalance(mDroneTryState: Int, mAirCarefreeBean: AirCarefreeBean?)
    }
}
