/*
 * Shows a scrolling help text about binding a remote control to the device received in the
 * "AIRBEAN" extra. The next button forwards that device to ConfirmAccDevInfoActivity together with
 * CONFIRM_TYPE 1. No presenter is created, so this screen makes no requests of its own.
 */
package com.alretra.drone.equipmentManage.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.drone.R
import com.alretra.drone.databinding.ActBindRemoteControlDesBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

class BindRemoteControlDesActivity :
    BaseActivity<BasePresenter, ActBindRemoteControlDesBinding>() {

    private var device: MyEquipment? = null

    /**
     * Returning null means mPresenter stays null for this screen, which is fine here because
     * nothing in it calls the presenter.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        // The device may be null if the extra is absent, and it is forwarded unchanged in that
        // case.
        device = intent.getParcelableExtra("AIRBEAN")

        initTitle()

        initData()

        mVBind.tvBindControlNext.setOnClickListener {
            toNext()
        }
    }

    private fun toNext(){
        val mBundle = Bundle()
        mBundle.putParcelable("AIRBEAN", device)
        mBundle.putInt("CONFIRM_TYPE", 1)
        openActivity(ConfirmAccDevInfoActivity::class.java, mBundle)
    }

    private fun initData() {
        // The two-argument Html.fromHtml exists only from API 24 (N), so older devices use the
        // one-argument form. Both branches build the same markup: two question and answer pairs,
        // questions in big text, everything in #4f5d73, and each pair followed by a blank line.
        val des: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "<font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions1) + "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context1) + "</font><br><br><font color =#4f5d73><big>" + getString(
                    R.string.bind_control_des_questions2
                ) + "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context2) + "</font><br><br>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("<font color =#4f5d73><big>" + getString(R.string.bind_control_des_questions1) + "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context1) + "</font><br><br><font color =#4f5d73><big>" + getString(
                R.string.bind_control_des_questions2) + "</big><br></font><font color =#4f5d73>" + getString(R.string.bind_control_des_context2) + "</font><br><br>")
        }
        mVBind.tvAssDesContent.text = des
        // ScrollingMovementMethod lets the TextView scroll the help text when it is taller than
        // the view.
        mVBind.tvAssDesContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun initTitle() {
        mVBind.ntbBindControlDes.setNtbWhiteBg(true)
        mVBind.ntbBindControlDes.setTitleText(getString(R.string.bind_remote_control_des))
        mVBind.ntbBindControlDes.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
    }
}
