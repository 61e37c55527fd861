/*
 * Shows a renewal prompt that is sized relative to the screen and has two buttons. Both buttons
 * pass the clicked View to the single Payment4GRenewDialogEvent callback. The receiver tells the
 * buttons apart by that view.
 */
package com.alretra.drone.activities.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.databinding.Payment4gRenewDialogBinding

class Payment4GRenewDialog(
    activity: FragmentActivity,
    style: Int,
    mPayment4GRenewDialogEvent: Payment4GRenewDialogEvent
) : BaseDialog<Payment4gRenewDialogBinding>(activity, style) {

    var payment4GRenewDialogEvent: Payment4GRenewDialogEvent = mPayment4GRenewDialogEvent

    override fun initViewBinding(): Payment4gRenewDialogBinding {
        return Payment4gRenewDialogBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        val dm = activity.resources.displayMetrics
        // The dialog layout takes 45% of the screen width and 70% of the height, truncated by
        // toInt. Example: a 2000x1000 px screen gives 900x700.
        binding?.llDialog!!.layoutParams.width = (dm.widthPixels * 0.45).toInt()
        binding?.llDialog!!.layoutParams.height = (dm.heightPixels * 0.7).toInt()
        binding?.llDialog!!.requestLayout()

        // Neither click dismisses the dialog, so closing it is left to the callback.
        binding?.tvBuyYet!!.setOnClickListener {
            payment4GRenewDialogEvent.onPayment4GRenewDialogEvent(it)
        }
        binding?.tvBuyNow!!.setOnClickListener {
            payment4GRenewDialogEvent.onPayment4GRenewDialogEvent(it)
        }
    }

    interface Payment4GRenewDialogEvent {
        fun onPayment4GRenewDialogEvent(v: View)
    }
}
