/*
 * Shows a purchase dialog for a ProductBySku and reports the user's choice through
 * SelectProductSkuListener. The title, terms text and price line are chosen from Constants and
 * Utils region checks. The init block runs initView once; it picks one of setZh, setTw or setUs to
 * fill the content and amount views, then wires the agreement row and both buttons. The only state
 * the buttons share is the selection of imgBuyExchangeState, which onBuyExchangeState reads to
 * enable or disable tvBuyNow. Both buttons dismiss the dialog before calling the listener.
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
import com.alretra.drone.databinding.DialogBuyExchangeBinding
import com.alretra.drone.equipmentManage.bean.ProductBySku
import com.alretra.drone.ucenter.newUserCenter.CommWebActivity
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils

class BuyExchangeDialog constructor(activity: FragmentActivity, style: Int = R.style.dialog_style, productBySku: ProductBySku, private var mListener: SelectProductSkuListener?): BaseDialog<DialogBuyExchangeBinding>(activity, style) {

    /**
     * Lets callers omit the style by forwarding R.style.dialog_style, the same as the primary
     * default. This is needed because style comes before productBySku and cannot be skipped
     * positionally.
     */
    constructor(activity: FragmentActivity, productBySku: ProductBySku, mListener: SelectProductSkuListener?) : this(activity, R.style.dialog_style, productBySku, mListener)

    /**
     * Declared before the init block, so Kotlin assigns it before initView runs. setZh, setTw,
     * setUs and the buy-now handler all read it.
     */
    private var mProductBySku: ProductBySku? = productBySku

    init {
        initView()
    }

    override fun initViewBinding(): DialogBuyExchangeBinding {
        return DialogBuyExchangeBinding.inflate(layoutInflater)
    }

    /**
     * Left empty; all setup is done in initView, which the init block calls.
     */
    override fun initWidget() {

    }

    /**
     * The title and the visibility of the line and amount rows depend only on
     * Constants.isForeignTaiWan. The content text depends on a separate chain that checks
     * Utils.isTestMode first.
     */
    fun initView() {
        if (Constants.isForeignTaiWan()) {
            binding.tvTestDeviceTitle.text = activity!!.resources.getString(R.string.care_refresh_terms)
            binding.rlBuyExchangeLine.visibility = View.GONE
            binding.rlBuyExchangeAmount.visibility = View.GONE
        } else {
            binding.tvTestDeviceTitle.text = activity!!.resources.getString(R.string.alretra_care_refresh1)
            binding.rlBuyExchangeLine.visibility = View.VISIBLE
            binding.rlBuyExchangeAmount.visibility = View.VISIBLE
        }
        // In test mode the Utils setting checks decide the content. Otherwise Constants.isForeign
        // is tested before Constants.isForeignTaiWan, so setZh wins when both are true, and setUs
        // is the fallback when nothing matches.
        if (Utils.isTestMode()) {
            if (Utils.isLunarCnSetting()) {
                setZh()
            } else if (Utils.isLunarTwSetting()) {
                setTw()
            } else {
                setUs()
            }
        } else if (Constants.isForeign()) {
            setZh()
        } else if (Constants.isForeignTaiWan()) {
            setTw()
        } else {
            setUs()
        }

        // Starts unchecked, so tvBuyNow is disabled until the user taps the row;
        // onBuyExchangeState must run here to apply that initial state.
        binding.imgBuyExchangeState.isSelected = false
        onBuyExchangeState()

        // Any tap in the row flips the selection and recomputes the button state. For example,
        // unchecked to checked enables tvBuyNow, and a second tap disables it again.
        binding.llBuyExchangeRoot.setOnClickListener {
            binding.imgBuyExchangeState.isSelected = !binding.imgBuyExchangeState.isSelected
            onBuyExchangeState()
        }

        binding.tvBuyYet.setOnClickListener {
            dismiss()
            mListener?.onBuyYet()
        }
        binding.tvBuyNow.setOnClickListener {
            dismiss()
            // mProductBySku is only assigned from the non-null constructor argument, so the !!
            // holds in this code.
            mListener?.onSelectProductSku(mProductBySku!!)
        }
    }

    /**
     * Fills the content with three resource strings plus a link to ALRETRA_REPLACE_SERVICE_ZH_URL,
     * shows the cny price, and sends link taps to CommWebActivity. setTw is identical except for
     * the URL constant, so a change to one usually belongs in both.
     */
    private fun setZh() {
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N). Older
        // devices use the one-argument overload with the same markup.
        val span: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                    "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                    "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>"
                    , Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                    "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                    "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_ZH_URL + "</a></font>"
            )
        }
        // The parsed text is set first so it still shows when the result is not Spannable and the
        // link rewrite below is skipped.
        binding.tvBuyExchangeContent.text = span
        if (span is Spannable) {
            // Replace the link spans so the link opens in the in-app web page
            val urlSpans = span.getSpans(0, span.length, URLSpan::class.java)
            // The copy keeps the characters, but clearSpans drops every span, including the
            // markup's font colors and bold. Only the ClickableSpan styling added below remains.
            val stringBuilder = SpannableStringBuilder(span)
            stringBuilder.clearSpans()
            for (urlSpan in urlSpans) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_ZH_URL)
                        openActivity(CommWebActivity::class.java,bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Overrides the color and underline that the super call applies to links,
                        // so the link draws in color_1fd1d5 without an underline.
                        ds.color = ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_1fd1d5)
                        ds.isUnderlineText = false
                    }
                }
                // Start and end come from the original span because the builder no longer holds
                // the URLSpan. The ranges still line up because both hold the same text.
                stringBuilder.setSpan(clickableSpan, span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A TextView needs LinkMovementMethod to pass taps to a ClickableSpan; without it
            // onClick never fires.
            binding.tvBuyExchangeContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = stringBuilder
        }
        // For example, cny 199 is shown as ¥ 199.
        binding.tvBuyExchangeAmount.text = "¥ ${mProductBySku?.cny}"
    }

    private fun setTw() {
        val span: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                    "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                    "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a></font>"
                    , Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh12) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>" +
                    "<font color=#4f5d73><b>" + activity.getString(R.string.alretra_care_refresh17) + "</b></font>" +
                    "<font color=#1fd1d5><a href=\"" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "\">" + Constants.ALRETRA_REPLACE_SERVICE_TW_URL + "</a></font>"
            )
        }
        binding.tvBuyExchangeContent.text = span
        if (span is Spannable) {
            // Replace the link spans so the link opens in the in-app web page
            val urlSpans = span.getSpans(0, span.length, URLSpan::class.java)
            val stringBuilder = SpannableStringBuilder(span)
            stringBuilder.clearSpans()
            for (urlSpan in urlSpans) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val bundle = Bundle()
                        bundle.putString("ALRETRA_COMM_WEB_URL", Constants.ALRETRA_REPLACE_SERVICE_TW_URL)
                        openActivity(CommWebActivity::class.java,bundle)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(AlretraDroneApplication.application, R.color.color_1fd1d5)
                        ds.isUnderlineText = false
                    }
                }
                stringBuilder.setSpan(clickableSpan, span.getSpanStart(urlSpan), span.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvBuyExchangeContent.movementMethod = LinkMovementMethod.getInstance()
            binding.tvBuyExchangeContent.text = stringBuilder
        }
        binding.tvBuyExchangeAmount.text = "¥ ${mProductBySku?.cny}"
    }

    /**
     * Uses a different first string and no link, so no span rewrite is needed. The price comes
     * from usd with a dollar sign.
     */
    private fun setUs() {
        val span: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh7) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>"
                    , Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml("<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh7) + "<br></font>" +
                    "<font color =#4f5d73>" + activity.getString(R.string.alretra_care_refresh16) + "<br></font>"
            )
        }
        binding.tvBuyExchangeContent.text = span
        binding.tvBuyExchangeAmount.text = "$ ${mProductBySku?.usd}"
    }

    /**
     * tvBuyNow is enabled only while imgBuyExchangeState is selected. Its text color is switched
     * at the same time so its look follows the state.
     */
    private fun onBuyExchangeState() {
        if (binding.imgBuyExchangeState.isSelected) {
            binding.tvBuyNow.setTextColor(activity.resources.getColor(R.color.home_test_press, null))
            binding.tvBuyNow.isEnabled = true
        } else {
            binding.tvBuyNow.setTextColor(activity.resources.getColor(R.color.instruction_next_text_color, null))
            binding.tvBuyNow.isEnabled = false
        }
    }

    /**
     * Both callbacks fire after the dialog is dismissed. onSelectProductSku receives the dialog's
     * own product.
     */
    interface SelectProductSkuListener {
        fun onBuyYet()

        fun onSelectProductSku(productBySku: ProductBySku)
    }
}
