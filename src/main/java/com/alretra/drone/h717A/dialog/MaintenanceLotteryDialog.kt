/*
 * Shows a tap-to-draw prize dialog for a device serial number. The main image starts idle; a tap
 * switches it to an animated image and posts the serial to a remote service. A successful reply
 * that carries a prize swaps in one of ten result images, chosen by the prize's discount_id. Any
 * failure, any code other than 1, or a missing prize shows a toast and closes the dialog. The
 * state field drives both the click handler and initStateView, so it must be set before
 * initStateView is called.
 */
package com.alretra.drone.h717A.dialog

import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briverel.hubsanlib.base.BaseDialog
import com.briverel.hubsanlib.basemvp.basebean.BaseResponseBean
import com.briverel.hubsanlib.basemvp.network.OkHttpUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogMaintenanceLotteryBinding
import com.alretra.drone.h717A.bean.PrizeBean

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class MaintenanceLotteryDialog @JvmOverloads constructor(activity: FragmentActivity,
                               private var sn: String,
                               style: Int = R.style.dialog_style
) : BaseDialog<DialogMaintenanceLotteryBinding>(activity, style) {

    /**
     * Called only when the user taps the image while a prize is on screen; closing through the
     * close button or an error path never calls it.
     */
    var mLotteryListener: LotteryListener? = null
    // 0: idle, 1: drawing in progress, 2: prize shown
    private var state = 0
    /**
     * Holds the most recently parsed reply and is overwritten by each response.
     */
    private var prizeBean: BaseResponseBean<PrizeBean>? = null

    init {
        // Sets the first image and both click listeners as soon as the dialog is constructed.
        initView()
    }

    private fun initView() {
        // State is still 0 here, so the -1 argument is ignored and the idle image loads.
        initStateView(-1)
        binding.imgMaintenanceLottery.setOnClickListener {
            // State 2 means a prize image is showing; state 0 starts a new request, and a tap while
            // a draw is running (state 1) is ignored.
            if (state == 2) {
                mLotteryListener?.onLotteryResult()
                dismiss()
            } else if (state == 0) {
                // State must be 1 before initStateView runs, so the animated image is chosen
                // instead of the idle one.
                state = 1
                initStateView(-1)
                getLottery()
            }
        }
        binding.imgMaintenanceLotteryClose.setOnClickListener {
            dismiss()
        }
    }

    private fun getLottery() {
        val map = HashMap<String, String>()
        map["serial_number"] = sn
        // Sent as a fixed value with every request; the body carries only these two fields.
        map["lucky_id"] = "3"
        OkHttpUtil.getInstance().postBody("https://after-sale.service.example/index/service/lucky.html",
            map, object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // This callback runs off the UI thread, which is why showToast posts its work
                    // through runOnUiThread.
                    showToast(activity.getString(R.string.network_error))
                    dismiss()
                    LogX.e("prizeBean = $e")
                }

                override fun onResponse(call: Call, response: Response) {
                    // The body is read on this callback thread; parsing and every view change run
                    // inside the posted block, because initStateView and dismiss touch views.
                    val jsonStr = response.body!!.string()
                    LogX.e("prizeBean jsonStr = $jsonStr")
                    activity.runOnUiThread {
                        try {
                            // The TypeToken keeps the generic argument, so data is parsed as a
                            // PrizeBean and not as a plain map.
                            prizeBean = Gson().fromJson(jsonStr,
                                object : TypeToken<BaseResponseBean<PrizeBean>>() {}.type
                            )
                            if (prizeBean != null) {
                                LogX.e("prizeBean prizeBean = $prizeBean")
                                // Only code 1 counts as success; any other code gives the generic
                                // network-error toast.
                                if (prizeBean?.code == 1) {
                                    if (prizeBean?.data != null && prizeBean?.data?.prize != null) {
                                        // Setting state to 2 first makes initStateView branch on
                                        // discount_id, and it makes the next tap deliver the
                                        // result.
                                        state = 2
                                        initStateView(prizeBean?.data?.prize?.discount_id!!)
                                    } else {
                                        // A success code without a prize shows the server's own
                                        // message as it is.
                                        showToast(prizeBean?.message!!)
                                        dismiss()
                                    }
                                } else {
                                    showToast(activity.getString(R.string.network_error))
                                    dismiss()
                                }
                            } else {
                                showToast(activity.getString(R.string.network_error))
                                dismiss()
                            }
                        } catch (e: Exception) {
                            showToast(activity.getString(R.string.network_error))
                            dismiss()
                        }

                    }
                }
            }
        )
    }

    /**
     * Safe to call from the OkHttp callback thread because the toast is posted to the UI thread.
     */
    private fun showToast(message: String) {
        activity.runOnUiThread {
            ToastUitl.showShort(message)
        }
    }

    /**
     * Type is read only when state is 2; callers pass -1 in the other states.
     */
    private fun initStateView(type: Int) {
        when (state) {
            0 -> {
                Glide.with(activity).load(R.raw.maintenance_lottery).into(binding.imgMaintenanceLottery)
            }
            1 -> {
                Glide.with(activity).load(R.raw.maintenance_lottery_gif).into(binding.imgMaintenanceLottery)
            }
            2 -> {
                // Example: a discount_id of 3 loads maintenance_lottery_3, and 0 loads
                // maintenance_lottery_0. Any value outside 0..9, such as 12 or -1, falls to maintenance_lottery_0.
                when (type) {
                    0 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_0).into(binding.imgMaintenanceLottery)
                    1 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_1).into(binding.imgMaintenanceLottery)
                    2 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_2).into(binding.imgMaintenanceLottery)
                    3 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_3).into(binding.imgMaintenanceLottery)
                    4 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_4).into(binding.imgMaintenanceLottery)
                    5 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_5).into(binding.imgMaintenanceLottery)
                    6 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_6).into(binding.imgMaintenanceLottery)
                    7 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_7).into(binding.imgMaintenanceLottery)
                    8 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_8).into(binding.imgMaintenanceLottery)
                    9 ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_9).into(binding.imgMaintenanceLottery)
                    else
                    ->
                        Glide.with(activity).load(R.raw.maintenance_lottery_0).into(binding.imgMaintenanceLottery)
                }

            }
        }
    }


    /**
     * Left empty; all setup happens in initView, called from init.
     */
    override fun initWidget() {

    }

    override fun initViewBinding(): DialogMaintenanceLotteryBinding =
        DialogMaintenanceLotteryBinding.inflate(layoutInflater)


    /**
     * A single callback that tells the owner the user has acknowledged a displayed prize.
     */
    interface LotteryListener {
        fun onLotteryResult()
    }
}
