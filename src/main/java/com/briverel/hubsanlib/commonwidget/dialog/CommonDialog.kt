/*
 * Builds and runs a full-screen modal prompt with a title, a message, an optional image and up to
 * two buttons. BuilderType gathers text, listeners, images and countdowns into its DialogBuilder
 * fields. Its build method inflates one of four layouts chosen by dialog type, binds the layout's
 * views into those same fields, and hands the builder to the new CommonDialog. The dialog's
 * createDialog then copies each setting onto its view. A button given a countdown starts disabled,
 * and a main-looper Handler rewrites its label once a second until the count runs out; while a
 * count is positive the back key is swallowed.
 */
package com.briverel.hubsanlib.commonwidget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.briverel.hubsanlib.R
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StringUtils

import java.lang.ref.WeakReference

/**
 * Everything this class adds to a plain Dialog reads dialogData, and only BuilderType.build sets
 * that through setBuilder.
 */
class CommonDialog : Dialog {

    /**
     * 左侧倒计时Handler
     */
    private var mLeftHandler: MyLeftHandler? = null

    /**
     * 右侧倒计时Handler
     */
    private var mRightHandler: MyRightHandler? = null


    /**
     * These are the values accepted by BuilderType.setDialogType. build compares dialogType
     * against them to pick a layout. Any other value, including null, falls through to the title
     * layout.
     */
    companion object {

        /**
         * 提示
         */
        var TIPS: String = "TIPS"

        /**
         * 标题提示
         */
        var TITLE_TIPS: String = "TITLE_TIPS"

        /**
         * 图片提示
         */
        var PIC_TIPS: String = "PIC_TIPS"

        /**
         * 图片标题提示
         */
        var PIC_TITLE_TIPS: String = "PIC_TITLE_TIPS"

    }

    /**
     * Must be assigned by setBuilder before createDialog, onKeyDown or either handler reads it.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dialogData: DialogBuilder


    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    protected constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    /**
     * Called from build after the layout views are bound. createDialog therefore always finds the
     * builder's view fields filled for the chosen layout.
     */
    private fun setBuilder(dialogData: DialogBuilder) {
        this.dialogData = dialogData
        createDialog()
    }

    /**
     * Applies the builder's settings to views that are already inflated, so it must run after one
     * of the create methods. It starts countdowns first, then lays out the buttons, then the
     * title, message and images.
     */
    fun createDialog() {
        // 左侧倒计时
        if (dialogData.leftTimeClock > 0) {
            // A counting button is disabled and dimmed to 0.7 alpha until its handler reaches zero
            // and restores full alpha and white text.
            dialogData?.leftBtn?.isEnabled = false
            dialogData?.leftBtn?.alpha = 0.7f
            dialogData?.leftBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.right_bg
                )
            )
            mLeftHandler = dialogData.dialog?.let { MyLeftHandler(it) }
            // Delay 0 posts the first tick at once, so the label shows the starting count
            // immediately instead of the raw format text.
            mLeftHandler?.sendEmptyMessageDelayed(10, 0)
        }
        // 右侧倒计时
        if (dialogData.rightTimeClock > 0) {
            dialogData?.rightBtn?.isEnabled = false
            dialogData?.rightBtn?.alpha = 0.7f
            dialogData?.rightBtn?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.right_bg
                )
            )
            mRightHandler = dialogData.dialog?.let { MyRightHandler(it) }
            mRightHandler?.sendEmptyMessageDelayed(10, 0)
        }
        //左按钮文字以及事件
        if ((dialogData.leftBtn != null) && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
            dialogData.leftBtn?.visibility = View.VISIBLE
            dialogData.leftBtn?.text = dialogData.leftBtnText
            if (dialogData.leftBtnClickListener != null) {
                dialogData.leftBtn?.setOnClickListener {
                    // The left button reports BUTTON_POSITIVE and the right reports
                    // BUTTON_NEGATIVE. The dialog is not dismissed here; the listener must do that
                    // itself.
                    dialogData.leftBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_POSITIVE)
                }
            }
        } else {
            dialogData.leftBtn?.visibility = View.GONE
        }
        //右按钮文字以及事件
        if ((dialogData.rightBtn != null) && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.rightBtn?.text = dialogData.rightBtnText
            if (dialogData.rightBtnClickListener != null) {
                dialogData.rightBtn?.setOnClickListener {
                    dialogData.rightBtnClickListener?.onClick(dialogData.dialog, DialogInterface.BUTTON_NEGATIVE)
                }
            }
            dialogData.rightBtn?.visibility = View.VISIBLE
            dialogData.line_right?.visibility = View.VISIBLE
        } else {
            dialogData.rightBtn?.visibility = View.GONE
        }
        //左右按钮都存在的改变背景色
        if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.line_right?.visibility = View.VISIBLE
            dialogData.leftBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.btn_left_radius
                )
            }
            dialogData.rightBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.btn_right_radius
                )
            }
            //左按钮为隐藏 右按钮为显示
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.VISIBLE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.line_right?.visibility = View.GONE
            dialogData.rightBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.btn_left_right_radius
                )
            }
            //左按钮为显示 右按钮为隐藏
        } else if (dialogData.leftBtn?.visibility == View.VISIBLE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.visibility = View.VISIBLE
            dialogData.line_right?.visibility = View.GONE
            dialogData.leftBtn?.background = dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.btn_left_right_radius
                )
            }
        } else if (dialogData.leftBtn?.visibility == View.GONE && dialogData.rightBtn?.visibility == View.GONE) {
            dialogData.llBtnRoot?.visibility = View.GONE
        }
        if (dialogData.disListener != null) {
            dialogData.dialog?.setOnDismissListener(dialogData.disListener)
        } else {
            dialogData.dialog?.setOnDismissListener(myonDismissListener)
        }
        // With no title, both the title and its divider image are removed. Layouts without these
        // views leave the fields null, so the safe calls do nothing.
        if ((dialogData.titleText != null) && StringUtils.isNotEmpty(dialogData.title)) {
            dialogData.titleText?.text = dialogData.title
        } else {
            dialogData.titleText?.visibility = View.GONE
            dialogData.titleTextLine?.visibility = View.GONE
        }
        // Empty content leaves whatever text the layout itself defines.
        if ((dialogData.contentText != null) && StringUtils.isNotEmpty(dialogData.content)) {
            dialogData.contentText?.text = dialogData.content
        }
        // The GIF resource, the GIF bitmap and the static picture are each applied when set. If
        // more than one is set, all of them target the same picGifView in this order.
        if ((dialogData.picGifView != null) && dialogData.picGifId != 0) {
            dialogData.context?.run {
                Glide.with(this).load(dialogData.picGifId).into(dialogData.picGifView!!)
            }
        }
        if ((dialogData.picGifView != null) && dialogData.picGifBitmap != null) {
            dialogData.context?.run {
                Glide.with(this).load(dialogData.picGifBitmap).into(dialogData.picGifView!!)
            }
        }
        if ((dialogData.picGifView != null) && dialogData.picId != 0) {
            dialogData.picGifView?.setImageDrawable(dialogData.context?.let {
                ContextCompat.getDrawable(
                    it,
                    dialogData.picId
                )
            })
        }
        setOnDismissListener { dialog -> //关闭屏幕方向辅助
            dismissDialog()
            (dialogData.disListener ?: myonDismissListener).onDismiss(dialog)
        }
    }

    /**
     * 结束倒计时，恢复左右按钮
     */
    fun finishClock() {
        dialogData.leftTimeClock = 0
        dialogData.rightTimeClock = 0
        userOnDismiss()
        //左按钮恢复
        restoreButton(dialogData.leftBtn, dialogData.leftBtnText)
        //右按钮恢复
        restoreButton(dialogData.rightBtn, dialogData.rightBtnText)
    }

    private fun restoreButton(btn: Button?, btnText: String?) {
        if ((btn != null) && StringUtils.isNotEmpty(btnText)) {
            var text = btnText
            if (text != null) {
                text = text.replace("(%s)", "")
            }
            btn.text = text
            btn.isEnabled = true
            btn.alpha = 1.0f
            btn.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Removes every queued tick from both handlers. A countdown then stops where it is without
     * re-enabling its button.
     */
    fun userOnDismiss() {
        mLeftHandler?.removeCallbacksAndMessages(null)
        mRightHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * 监听返回按钮
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 左右倒计时有一个的话
            if (dialogData.leftTimeClock > 0 || dialogData.rightTimeClock > 0) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 关闭屏幕方向辅助
     */
    private fun dismissDialog() {
        val orientationHelper = ScreenOrientationHelper()
        orientationHelper.disable()
    }

    /**
     * The window is made non-focusable while it is shown, so showing it does not take focus.
     * Afterwards the flag is cleared and the changed attributes are pushed through the activity's
     * WindowManager, so the dialog can receive touches and keys.
     */
    fun show(activity: Activity) {
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(this.window!!.decorView, window!!.attributes)
    }

    /**
     * 隐藏虚拟按键
     */
    override fun onStart() {
        // Runs during show, before the window is added. The non-focusable flag and the immersive
        // system-UI flags are therefore already in place when the window first appears.
        super.onStart()
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // The navigation and status bars are hidden. IMMERSIVE_STICKY lets a swipe reveal them
        // briefly without clearing these flags.
        window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus is regained, the window stays focusable and the flags are re-applied, with
        // LAYOUT_FULLSCREEN added, so the bars stay hidden after another window has taken focus.
        if (hasFocus) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * The default dismiss action when no caller listener is given: it cancels both countdowns'
     * pending ticks.
     */
    private val myonDismissListener = DialogInterface.OnDismissListener { userOnDismiss() }

    inner class MyLeftHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference = WeakReference(dialog)

        /**
         * Each tick reposts itself one second later while the counter is positive. For example, a
         * count of 3 with text "OK(%s)" shows "OK(3)", "OK(2)" and "OK(1)" at 0, 1 and 2 seconds.
         * At 3 seconds it shows "OK" and the button is re-enabled.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                // If the button or its text is missing, the tick does nothing and posts no further
                // message, so the countdown chain ends.
                if (dialogData.leftBtn != null && StringUtils.isNotEmpty(dialogData.leftBtnText)) {
                    if (dialogData.leftTimeClock > 0) { // 循环继续
                        mLeftHandler?.sendEmptyMessageDelayed(10, 1000)
                        var leftText = dialogData.leftBtnText
                        if (leftText != null) {
                            // The button text itself is the format string, so it should contain
                            // "%s" to receive the count. The count is passed as a string.
                            leftText = String.format(
                                leftText,
                                "" + dialogData.leftTimeClock
                            )
                        }
                        dialogData.leftBtn?.text = leftText
                    } else {//倒计时执行完
                        var leftText = dialogData.leftBtnText
                        if (leftText != null) {
                            // Only the exact substring "(%s)" is removed. A label using another
                            // placeholder form keeps it after the count ends.
                            leftText = leftText.replace("(%s)", "")
                        }
                        dialogData.leftBtn?.text = leftText
                        dialogData.leftBtn?.isEnabled = true
                        dialogData.leftBtn?.alpha = 1.0f
                        dialogData.leftBtn?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                    // The decrement runs in both branches. After the final restoring tick the
                    // counter stands at -1, and no message is queued.
                    dialogData.leftTimeClock = dialogData.leftTimeClock - 1
                }
            }
        }
    }

    inner class MyRightHandler(dialog: Dialog) : Handler(Looper.getMainLooper()) {
        var mActivityReference: WeakReference<Dialog> = WeakReference(dialog)

        /**
         * Same cycle as MyLeftHandler, applied to the right button and rightTimeClock.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10) {
                if (dialogData.rightBtn != null && StringUtils.isNotEmpty(dialogData.rightBtnText)) {
                    if (dialogData.rightTimeClock > 0) { // 循环继续
                        mRightHandler?.sendEmptyMessageDelayed(10, 1000)
                        var rightText = dialogData.rightBtnText
                        if (rightText != null) {
                            rightText = String.format(
                                rightText,
                                "" + dialogData.rightTimeClock
                            )
                        }
                        dialogData.rightBtn?.text = rightText
                    } else {//倒计时执行完
                        var rightText = dialogData.rightBtnText
                        if (rightText != null) {
                            rightText = rightText.replace("(%s)", "")
                        }
                        dialogData.rightBtn?.text = rightText
                        dialogData.rightBtn?.isEnabled = true
                        dialogData?.rightBtn?.alpha = 1.0f
                        dialogData?.rightBtn?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    }
                    // As on the left, the counter ends at -1 once the button is restored, and the
                    // chain stops.
                    dialogData.rightTimeClock = dialogData.rightTimeClock - 1
                }
            }
        }
    }

    /**
     * A fluent builder: each setter stores a value and returns this. Nothing touches views until
     * build. The given context is stored by init and used to inflate the layout and resolve
     * resources.
     */
    /** 单按钮提示框（消息 + 确定），用 BuilderType 的提示样式建成 */
    class Builder(context: Context) {
        private val builder = BuilderType(context).setDialogType(TITLE_TIPS)

        private var single = false
        private var barColor: Int? = null

        /** true：只留确定一个按钮，带调用方给的文字 */
        fun setSingleBtnLabel(single: Boolean): Builder {
            this.single = single
            return this
        }

        fun setMessage(message: String?): Builder {
            builder.setContent(message)
            return this
        }

        fun setIcon(icon: Int): Builder {
            builder.setDialogType(PIC_TITLE_TIPS)
            builder.setPic(icon)
            return this
        }

        fun setPositiveButton(text: String?, listener: DialogInterface.OnClickListener?): Builder {
            builder.setRightButton(text, listener?.let { l ->
                DialogInterface.OnClickListener { d, _ -> l.onClick(d, DialogInterface.BUTTON_POSITIVE) }
            })
            return this
        }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener): Builder {
            builder.setDisListener(listener)
            return this
        }

        /** 按钮栏的颜色 */
        fun setBarColor(color: Int): Builder {
            barColor = color
            return this
        }

        fun createDialog(): CommonDialog {
            val dialog = builder.build()
            if (single) {
                builder.leftBtn?.visibility = View.GONE
                builder.line_right?.visibility = View.GONE
            }
            barColor?.let { color -> listOf(builder.llBtnRoot, builder.leftBtn, builder.rightBtn).forEach { it?.setBackgroundColor(color) } }
            return dialog
        }
    }

    class BuilderType(context: Context?) : DialogBuilder() {


        fun setDialogType(dialogType: String?): BuilderType {
            this.dialogType = dialogType
            return this
        }

        fun setContent(message: String?): BuilderType {
            this.content = message
            return this
        }

        fun setContent(message: Int): BuilderType {
            // getText returns a CharSequence that is cast to String. This works only with a
            // non-null context and unstyled resource text; the other resource-id setters below use
            // the same cast.
            this.content = this.context?.getText(message) as String
            return this
        }

        fun setTitle(title: String?): BuilderType {
            this.title = title
            return this
        }

        fun setTitle(title: Int): BuilderType {
            this.title = this.context?.getText(title) as String
            return this
        }

        fun setLeftButton(
            leftBtnText: String?,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText = leftBtnText
            this.leftBtnClickListener = listener
            return this
        }

        fun setLeftButton(
            leftBtnText: Int,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.leftBtnText = this.context?.getText(leftBtnText) as String
            this.leftBtnClickListener = listener
            return this
        }

        fun setRightButton(
            rightBtnText: String?,
            listener: DialogInterface.OnClickListener?
        ): BuilderType {
            this.rightBtnText = rightBtnText
            this.rightBtnClickListener = listener
            return this
        }

        fun setRightButton(
            rightBtnText: Int,
            listener: DialogInterface.OnClickListener
        ): BuilderType {
            this.rightBtnText = this.context?.getText(rightBtnText) as String
            this.rightBtnClickListener = listener
            return this
        }

        /**
         * Like the other overrides below, it acts on views that exist only after build has run.
         * Calling it before build does nothing, and a value of 0 is ignored.
         */
        override fun setContentColor(i: Int) {
            if (contentText != null && i != 0) {
                contentText?.setTextColor(i)
            }
        }

        override fun setContentSize(size: Int) {
            if (contentText != null && size != 0) {
                // The TextView textSize property takes scaled pixels, so 14 means 14sp.
                contentText?.textSize = size.toFloat()
            }
        }
        override fun setContentMaxHeight(maxHeight: Int) {
            if (contentText != null && maxHeight != 0) {
                // maxHeight is in pixels. Together with the scrolling movement method set at
                // build, longer content scrolls inside the message view.
                contentText?.maxHeight = maxHeight
            }
        }
        override fun setLeftButtonColor(i: Int) {
            if (leftBtn != null && i != 0) {
                leftBtn?.setTextColor(i)
            }
        }

        /**
         * Disabled here means 0.5 alpha, which differs from the 0.7 used while a countdown runs. A
         * later countdown tick or finishClock can re-enable the button.
         */
        override fun setRightButtonEnable(enable: Boolean) {
            if (rightBtn != null) {
                if (enable) {
                    rightBtn?.alpha = 1.0f
                    rightBtn?.isEnabled = true
                } else {
                    rightBtn?.alpha = 0.5f
                    rightBtn?.isEnabled = false
                }
            }
        }

        /**
         * A listener set here replaces the default one that cancels the countdown handlers.
         */
        fun setDisListener(listener: DialogInterface.OnDismissListener): BuilderType {
            this.disListener = listener
            return this
        }

        /**
         * 设置图片 Gif
         */
        fun setPicGif(picGifId: Int): BuilderType {
            this.picGifId = picGifId
            return this
        }

        /**
         * 设置图片 Gif
         */
        fun setPicGif(picGifBitmap: Bitmap): BuilderType {
            this.picGifBitmap = picGifBitmap
            return this
        }

        /**
         * 设置图片
         */
        fun setPic(picId: Int): BuilderType {
            this.picId = picId
            return this
        }

        /**
         * 设置左按钮文本计时器
         */
        fun setLeftTimeClock(leftTimeClock: Int): BuilderType {
            // The count is in seconds, one tick per second. Zero or a negative value means no
            // countdown. The matching button text should carry "(%s)" so the count shows and is
            // stripped at the end.
            this.leftTimeClock = leftTimeClock
            return this
        }

        /**
         * 设置右按钮文本计时器
         */
        fun setRightTimeClock(rightTimeClock: Int): BuilderType {
            this.rightTimeClock = rightTimeClock
            return this
        }

        /**
         * 标题提示
         */
        private fun createTitleTips(){
            // Every create method follows the same steps. It inflates its layout, gives the dialog
            // window a transparent background with no padding, sizes the window to the full
            // screen, and binds only the views that layout has. Fields for absent views are left
            // as they are.
            val inflater =context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The new dialog is stored in the builder's dialog field. build later casts it back
            // and returns it.
            dialog = CommonDialog(context, R.style.dialog_style)
            // 获取布局
            val view = inflater.inflate(R.layout.common_dialog_type1, null)
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val lp = dialogWindow?.attributes
            lp?.width = DisplayUtil.getScreenWidth(context)
            lp?.height = DisplayUtil.getScreenHeight(context)
            dialogWindow?.attributes = lp
            dialogWindow?.setContentView(view)
            titleText = view.findViewById<View>(R.id.dialogTittleTxt) as TextView
            titleTextLine = view.findViewById<View>(R.id.dialogTitleLine) as ImageView
            contentText = view.findViewById<View>(R.id.message) as TextView
            leftBtn = view.findViewById<View>(R.id.leftButton) as Button
            rightBtn = view.findViewById<View>(R.id.rightButton) as Button
            line_right = view.findViewById<View>(R.id.line_right) as View
            llBtnRoot = view.findViewById<View>(R.id.llBtnRoot) as LinearLayout
            // The scrolling movement method lets message text taller than the view scroll by
            // touch.
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * 图片提示
         */
        private fun createPicTips(){
            // This layout has an image view and no title view, so title settings have no visible
            // effect for PIC_TIPS.
            val inflater =context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = CommonDialog(context, R.style.dialog_style)
            // 获取布局
            val view = inflater.inflate(R.layout.common_dialog_type2, null)
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val lp = dialogWindow?.attributes
            lp?.width = DisplayUtil.getScreenWidth(context)
            lp?.height = DisplayUtil.getScreenHeight(context)
            dialogWindow?.attributes = lp
            dialogWindow?.setContentView(view)
            contentText = view.findViewById<View>(R.id.message) as TextView
            picGifView = view.findViewById<View>(R.id.pic_gif) as ImageView
            leftBtn = view.findViewById<View>(R.id.leftButton) as Button
            rightBtn = view.findViewById<View>(R.id.rightButton) as Button
            line_right = view.findViewById<View>(R.id.line_right) as View
            llBtnRoot = view.findViewById<View>(R.id.llBtnRoot) as LinearLayout
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * 图片标题提示
         */
        private fun createTitlePicTips(){
            // The only layout that binds both the title views and the image view.
            val inflater =context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = CommonDialog(context, R.style.dialog_style)
            // 获取布局
            val view = inflater.inflate(R.layout.common_dialog_type4, null)
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val lp = dialogWindow?.attributes
            lp?.width = DisplayUtil.getScreenWidth(context)
            lp?.height = DisplayUtil.getScreenHeight(context)
            dialogWindow?.attributes = lp
            dialogWindow?.setContentView(view)
            titleText = view.findViewById<View>(R.id.dialogTittleTxt) as TextView
            titleTextLine = view.findViewById<View>(R.id.dialogTitleLine) as ImageView
            contentText = view.findViewById<View>(R.id.message) as TextView
            picGifView = view.findViewById<View>(R.id.pic_gif) as ImageView
            leftBtn = view.findViewById<View>(R.id.leftButton) as Button
            rightBtn = view.findViewById<View>(R.id.rightButton) as Button
            line_right = view.findViewById<View>(R.id.line_right) as View
            llBtnRoot = view.findViewById<View>(R.id.llBtnRoot) as LinearLayout
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * 提示
         */
        private fun createTips(){
            // The plainest layout: message and buttons only. Title and image settings have no view
            // to land on.
            val inflater =context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            dialog = CommonDialog(context, R.style.dialog_style)
            // 获取布局
            val view = inflater.inflate(R.layout.common_dialog_type3, null)
            val dialogWindow = dialog?.window
            dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
            val lp = dialogWindow?.attributes
            lp?.width = DisplayUtil.getScreenWidth(context)
            lp?.height = DisplayUtil.getScreenHeight(context)
            dialogWindow?.attributes = lp
            dialogWindow?.setContentView(view)
            contentText = view.findViewById<View>(R.id.message) as TextView
            leftBtn = view.findViewById<View>(R.id.leftButton) as Button
            rightBtn = view.findViewById<View>(R.id.rightButton) as Button
            line_right = view.findViewById<View>(R.id.line_right) as View
            llBtnRoot = view.findViewById<View>(R.id.llBtnRoot) as LinearLayout
            contentText?.movementMethod = ScrollingMovementMethod.getInstance()
        }

        /**
         * Each call creates a fresh CommonDialog and wires this builder into it. The builder's
         * view fields are overwritten, so they always refer to the latest dialog built.
         */
        fun build(): CommonDialog {
            when (dialogType) {
                PIC_TIPS -> createPicTips()
                PIC_TITLE_TIPS -> createTitlePicTips()
                TITLE_TIPS -> createTitleTips()
                TIPS -> createTips()
                else -> createTitleTips()
            }
            (dialog as CommonDialog).setBuilder(this)
            return dialog as CommonDialog
        }

        init {
            this.context = context
        }
    }
}
