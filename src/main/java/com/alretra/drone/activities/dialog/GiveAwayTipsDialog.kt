/*
 * Shows a tips message with one link to a replacement service page and an OK button that dismisses
 * the dialog. initView runs from init and picks setZh or setUs from test mode and region checks.
 * Both builders produce the same HTML layout and differ only in the address used. Each builder
 * first sets the parsed HTML, then rebuilds the text with custom clickable spans over the link
 * ranges. Tapping a link opens CommWebActivity with the address in a bundle, instead of a browser.
 */
package com.alretra.drone.activities.dialog

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.hubsanlib.base.BaseDialog
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogGiveAwayTipsBinding
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils

class GiveAwayTipsDialog @JvmOverloads constructor(
    activity: FragmentActivity,
    style: Int = R.style.dialog_style
) : BaseDialog<DialogGiveAwayTipsBinding>(activity, style) {

    init {
        initView()
    }

    override fun initViewBinding(): DialogGiveAwayTipsBinding {
        return DialogGiveAwayTipsBinding.inflate(layoutInflater)
    }

    override fun initWidget() {

    }

    /**
     * In test mode the choice follows isLunarCnSetting; otherwise it follows isForeign. True
     * selects setZh and false selects setUs.
     */
    fun initView() {
        if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting()) {
                setZh()
            } else {
                setUs()
            }
        } else {
            if (Constants.isForeign()) {
                setZh()
            } else {
                setUs()
            }
        }
        binding.tvTipsOK.setOnClickListener { dismiss() }
    }

    private fun setZh() {
        // The markup joins two tip strings around a bold label and an anchor whose text and href
        // are both the service address.
        var targetTextString: Spanned?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            targetTextString = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            targetTextString = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>"
            )
        }
        // The parsed HTML is shown first. If the result is not Spannable, this plain version stays
        // and the link keeps no custom click handling.
        binding.tvGiveAwayTipsContent.setText(targetTextString)

        if (targetTextString is Spannable) {
            val innerString: Spannable = targetTextString
            // These link spans are collected before clearSpans, because their start and end
            // offsets are read from innerString afterwards.
            val urls: Array<URLSpan> = innerString.getSpans(0, innerString.length, URLSpan::class.java)
            val style: SpannableStringBuilder = SpannableStringBuilder(targetTextString)
            // clearSpans drops every copied span, including the font colours and bold. The builder
            // then keeps only the clickable spans added below.
            style.clearSpans()
            for (url in urls) {
                // The click handler ignores the URLSpan's own address and always opens the fixed
                // address under the "ALRETRA_COMM_WEB_URL" key.
                val myURLSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_ZH_URL)
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    // updateDrawState recolours the link with color_1fd1d5 and removes the
                    // underline, since the cleared spans no longer style it.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_1fd1d5))
                        ds.isUnderlineText = false
                    }
                }
                // Each clickable span covers the same range as the URLSpan it replaces.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                style.setSpan(myURLSpan, innerString.getSpanStart(url), innerString.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // LinkMovementMethod is what makes ClickableSpan receive taps; without it the link
            // text would not respond.
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvGiveAwayTipsContent.setText(style)
        }
    }

    private fun setUs() {
        // Taiwan region settings use the TW address and all others the EN address. The same choice
        // is made again in onClick.
        val targetTextUs =
            if (Constants.isForeignTaiWan()) Constants.ALRETRA_REPLACE_SERVICE_TW_URL else Constants.ALRETRA_REPLACE_SERVICE_EN_URL
        var targetTextString:Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            targetTextString = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + targetTextUs + "\">" + targetTextUs + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            targetTextString = Html.fromHtml(
                "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips2) + "<br></font>" +
                        "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                        "<font color=#1fd1d5><a href=\"" + targetTextUs + "\">" + targetTextUs + "</a></font>" +
                        "<font color =#4f5d73>" + activity.getString(R.string.give_away_tips3) + "<br></font>"
            )
        }
        binding.tvGiveAwayTipsContent.setText(targetTextString)

        if (targetTextString is Spannable) {
            val innerString: Spannable = targetTextString
            val urls: Array<URLSpan> = innerString.getSpans(0, innerString.length, URLSpan::class.java)
            val style: SpannableStringBuilder = SpannableStringBuilder(targetTextString)
            style.clearSpans()
            for (url in urls) {
                val myURLSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        // isForeignTaiWan is checked again at click time, so the opened address
                        // follows the current setting rather than the value used to build the
                        // text.
                        if (Constants.isForeignTaiWan()) {
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                        } else {
                            bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_EN_URL)
                        }
                        openActivity(CommWebActivity::class.java, bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setColor(ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_1fd1d5))
                        ds.isUnderlineText = false
                    }
                }
                style.setSpan(myURLSpan, innerString.getSpanStart(url), innerString.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvGiveAwayTipsContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvGiveAwayTipsContent.setText(style)
        }
    }
}
