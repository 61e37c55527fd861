/*
 * Shows an explanatory page about linking a device to an account, then hands the device to a
 * confirmation screen. initWidget reads the MyEquipment parcel from the intent, sets up the title
 * bar and the formatted text, and wires the next button to toNext.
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
import com.alretra.drone.databinding.ActDeviceAssAccountDesBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

class DeviceAssAccountDesActivity : BaseActivity<BasePresenter, ActDeviceAssAccountDesBinding>() {

    private var device: MyEquipment? = null
    override fun initWidget() {
        // Null when the intent has no "AIRBEAN" extra; toNext forwards the value unchanged, null
        // or not.
        device = intent.getParcelableExtra("AIRBEAN")

        initTitle()
        initData()

        mVBind.tvAssDesNext.setOnClickListener {

            toNext()
        }
    }

    private fun toNext() {
        val bundle = Bundle()
        bundle.putParcelable("AIRBEAN",device)
        // This screen always sends a CONFIRM_TYPE of 0.
        bundle.putInt("CONFIRM_TYPE",0)
        openActivity(ConfirmAccDevInfoActivity::class.java,bundle)
    }

    private fun initData() {
        // Builds two question-and-answer blocks from string resources, each question enlarged with
        // big, all in one fixed font color; API 24 and later use the overload with
        // FROM_HTML_MODE_LEGACY, older releases only have the one-argument fromHtml, so the markup
        // is repeated in both branches.
        val desc: Spanned = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(
                      "<font color =#4f5d73><big>" + getString(R.string.equ_text_questions1) + "</big><br></font>"
                    + "<font color =#4f5d73>" + getString(R.string.equ_text_context1) + "</font><br><br>"
                    + "<font color =#4f5d73><big>" + getString(R.string.equ_text_questions2) + "</big><br></font>"
                    + "<font color =#4f5d73>" + getString(R.string.equ_text_context2) + "</font><br><br>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                      "<font color =#4f5d73><big>" + getString(R.string.equ_text_questions1) + "</big><br></font>"
                    + "<font color =#4f5d73>" + getString(R.string.equ_text_context1) + "</font><br><br>"
                    + "<font color =#4f5d73><big>" + getString(R.string.equ_text_questions2) + "</big><br></font>"
                    + "<font color =#4f5d73>" + getString(R.string.equ_text_context2) + "</font><br><br>"
            )
        }

        mVBind.tvAssDesContent.text = desc

        // Without a scrolling movement method the TextView clips text taller than itself instead
        // of letting the user scroll.
        mVBind.tvAssDesContent.movementMethod = ScrollingMovementMethod.getInstance()

    }

    private fun initTitle() {
        mVBind.ntbAssDes.setNtbWhiteBg(true)
        mVBind.ntbAssDes.setTitleText(getString(R.string.equ_text_title))
        mVBind.ntbAssDes.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

    /**
     * No presenter is created, so this screen issues no requests.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }

}
