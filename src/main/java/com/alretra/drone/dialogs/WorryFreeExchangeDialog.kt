/*
 * Shows a full-screen dialog with one banner image, loaded by Glide from activityBanner, and a
 * close button. The constructor only stores its arguments. onCreate inflates the binding,
 * stretches the window to the whole screen and then calls init, which sizes the card and image to
 * the banner's aspect ratio and wires both clicks. Either click dismisses the dialog and then
 * hands the clicked view to the listener, which can tell the two apart by view id. Callers use
 * show(Activity) rather than plain show() so the focus flags and layout update are applied in
 * order.
 */
package com.alretra.drone.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.commonutils.ConvertUtils
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.alretra.drone.R
import com.alretra.drone.databinding.DialogWorryFreeExchangeBinding

class WorryFreeExchangeDialog(context: Context, activity_banner: String, url: String, mListener: WorryFreeExchangeDialogListener,
    width: Int, height: Int
) : Dialog(context, R.style.dialog_style) {

    private val mCntext: Context
    private val activityBanner: String
    private val activityUrl: String
    private val listener: WorryFreeExchangeDialogListener
    private val bannerWidth: Int
    private val bannerHeight: Int

    private lateinit var mVDBind: DialogWorryFreeExchangeBinding

    init {
        this.mCntext = context
        this.activityBanner = activity_banner
        this.activityUrl = url
        this.listener = mListener
        this.bannerWidth = width
        this.bannerHeight = height
    }

    interface WorryFreeExchangeDialogListener {
        fun worryFreeExchangeDialogOnClick(v: View)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVDBind = DialogWorryFreeExchangeBinding.inflate(LayoutInflater.from(mCntext))
        setContentView(mVDBind.root)
        val window = window
        // Clearing the decor view's padding lets the screen-sized width and height set below cover
        // the display exactly.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.height = DisplayUtil.getScreenHeight(mCntext)
        attributes.width = DisplayUtil.getScreenWidth(mCntext)
        attributes.gravity = Gravity.CENTER
        window.setWindowAnimations(R.style.animTranslateCenter)
        window.attributes = attributes
        init()
    }

    private fun init() {
        val displayMetrics = mCntext.resources.displayMetrics
        // The card is four fifths of the display width, so a 1080 px wide screen gives an 864 px
        // card.
        mVDBind.llDialog.layoutParams.width = displayMetrics.widthPixels * 4 / 5
        // Scale by the banner's aspect ratio before dividing so the ratio is not truncated to zero
        mVDBind.llDialog.layoutParams.height = displayMetrics.widthPixels * 4 / 5 * bannerHeight / bannerWidth + ConvertUtils.toPx(70f)
        mVDBind.llDialog.requestLayout()
        mVDBind.ivActivityImg.layoutParams.width = displayMetrics.widthPixels * 4 / 5
        // The image takes the same width as the card and a height at the banner's ratio, which
        // leaves the extra 70 dp of the card for the close button.
        mVDBind.ivActivityImg.layoutParams.height = mVDBind.ivActivityImg.layoutParams.width * bannerHeight / bannerWidth
        mVDBind.ivActivityImg.requestLayout()
        Glide.with(mCntext).load(activityBanner).into(mVDBind.ivActivityImg)
        mVDBind.ivActivityImg.setOnClickListener {
            dismiss()
            // dismiss() runs before the callback, so the listener always finds the dialog already
            // closed.
            listener.worryFreeExchangeDialogOnClick(it)
        }
        mVDBind.ivClose.setOnClickListener {
            dismiss()
            listener.worryFreeExchangeDialogOnClick(it)
        }
    }

    fun show(context: Activity) {
        val window = window
        // The window is added without focus, focus is allowed again once it is showing, and
        // updateViewLayout then pushes the changed attributes to the decor view through the
        // activity's window manager.
        window!!.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        super.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(window.decorView, window.attributes)
    }
}
