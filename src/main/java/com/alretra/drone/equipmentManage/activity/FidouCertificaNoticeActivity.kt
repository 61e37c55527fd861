/*
 * Shows the certification notice that comes before a request. Four title and body pairs from
 * string resources are rendered as styled HTML in one scrolling text view. The apply button opens
 * a confirmation dialog, and only its confirm button moves on. Confirming hands the same "AIRBEAN"
 * device record to FidouCertificaActivity and finishes this screen, so going back from the request
 * screen does not return here.
 */
package com.alretra.drone.equipmentManage.activity

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.view.View

import com.briverel.hubsanlib.base.BaseActivity
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog
import com.alretra.drone.R
import com.alretra.drone.databinding.ActFidouCertificaNoticeBinding
import com.alretra.drone.equipmentManage.bean.MyEquipment

class FidouCertificaNoticeActivity :
    BaseActivity<BasePresenter, ActFidouCertificaNoticeBinding>() {
    private var applyDialog: CommonDialog? = null
    private var device: MyEquipment? = MyEquipment()
    /**
     * Returns no presenter, since this screen makes no requests and only shows text and routes
     * onward.
     */
    override fun initPreData(): BasePresenter? {
        return null
    }


    override fun initWidget() {
        device = intent.getParcelableExtra("AIRBEAN")
        initTitle()
        initData()
        mVBind!!.applyFidouCertifica.setOnClickListener {

            showDialog()
        }

    }

    /**
     * Built once on the first tap and reused after that. The left button only dismisses, leaving
     * the user on this notice, while the right button forwards the device and closes this screen.
     */
    private fun showDialog() {
        if (applyDialog == null) {
            applyDialog = CommonDialog.BuilderType(this)
                .setDialogType(CommonDialog.TITLE_TIPS)
                .setTitle(R.string.warm_tip)
                .setContent(R.string.fidou_certifica_tip)
                .setLeftButton(R.string.under_consideration) { di, i -> //取消
                    di.dismiss()
                }.setRightButton(R.string.carry_on_apply) { di, i ->
                    var bundle = Bundle().apply {
                        putParcelable("AIRBEAN", device)
                    }
                    openActivity(FidouCertificaActivity::class.java, bundle)
                    di.dismiss()
                    finish()
                }.setDisListener(DialogInterface.OnDismissListener {
                    applyDialog?.userOnDismiss()
                })
                .build()
        }
        applyDialog?.show()

    }

    /**
     * Both branches build identical markup. Each title is in big text, all text uses one fixed
     * font color, sections are separated by a blank line, and the last body ends with a single
     * break. API 24 and above use the overload with FROM_HTML_MODE_LEGACY, while older releases
     * lack it and use the one-argument form.
     */
    private fun initData() {
        var content: Spanned?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            content = Html.fromHtml(
                "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title1) + "</big><br></font>" +

                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content1) + "</font><br><br>" +
                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title2) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content2) + "</font><br><br>" +
                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title3) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content3) + "</font><br><br>" +

                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title4) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content4) + "</font><br>", Html.FROM_HTML_MODE_LEGACY
            )
        else
            content = Html.fromHtml(
                "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title1) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content1) + "</font><br><br>" +
                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title2) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content2) + "</font><br><br>" +
                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title3) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content3) + "</font><br><br>" +
                        "<font color =#4f5d73><big>" + getString(R.string.fidou_certifica_notice_title4) + "</big><br></font>" +
                        "<font color =#4f5d73>" + getString(R.string.fidou_certifica_notice_content4) + "</font><br>"
            )

        mVBind!!.tvFidouCertifica.text = content
        // ScrollingMovementMethod lets the TextView scroll its own text when the content is taller
        // than the view.
        mVBind!!.tvFidouCertifica.movementMethod = ScrollingMovementMethod.getInstance()

    }

    /**
     * The white title bar's back action just finishes, returning to whichever screen opened the
     * notice.
     */
    private fun initTitle() {
        mVBind!!.ntbFidouCertifica.setNtbWhiteBg(true)
        mVBind!!.ntbFidouCertifica.setTitleText(getString(R.string.fidou_certifica_notice))
        mVBind!!.ntbFidouCertifica.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
    }

}
