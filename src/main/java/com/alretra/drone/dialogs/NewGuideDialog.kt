/*
 * Shows a full-screen, tap-to-advance beginner guide that steps through the overlay views guide2
 * to guide12, then dismisses itself. minit, called from onCreate, builds the layout, sizes the
 * window from the screen sizes stored in preferences, and swaps one tip text for H717-type
 * aircraft. Each tap on newGuideLay calls showNext, which hides every step with reSet and shows
 * the one chosen by currentShow. show(Activity) and onStart add the window with FLAG_NOT_FOCUSABLE,
 * and all three with onWindowFocusChanged apply the immersive system-UI flags so the bars stay
 * hidden while the dialog is up.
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
import com.briverel.hubsanlib.commonutils.DisplayUtil
import com.briverel.hubsanlib.commonutils.LogX
import com.alretra.drone.AlretraDroneApplication
import com.alretra.drone.R
import com.alretra.drone.databinding.H501mNewGuideDialogBinding
import com.alretra.drone.utils.Constants
import com.alretra.drone.utils.Utils
import com.alretra.drone.utils.preference.PreferencesUtils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * 新手指南弹窗
 */
class NewGuideDialog(mContext: Context, private val airSelectMode: String) :
    Dialog(mContext, R.style.new_guide_Dialog) {
    /**
     * Step counter read by showNext: a value of n reveals guide(n+1), and any value above 11
     * dismisses the dialog; starting at 1 makes the first tap show guide2.
     */
    private var currentShow = 1
    private var clickListenerInterface: OnCommonClickListenerInterface? = null
    private lateinit var mVDBind: H501mNewGuideDialogBinding
    var mContext: Context
    private var app: AlretraDroneApplication? = null
    private var drone: AlretraDrone? = null

    interface OnCommonClickListenerInterface {
        fun selectMode(type: String)
    }

    init {
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        minit()
    }

    private fun minit() {
        mVDBind = H501mNewGuideDialogBinding.inflate(LayoutInflater.from(mContext))
        setContentView(mVDBind.root)
        val window = window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        // These sizes are provisional: the width and height are overwritten further down from the
        // stored screen sizes before the method ends.
        layoutParams.height = DisplayUtil.getScreenHeight(context)
        layoutParams.width = DisplayUtil.getScreenWidth(context)
        layoutParams.gravity = Gravity.CENTER
        window.attributes = layoutParams

        // Right padding equals the stored BARHEIGHT value, which falls back to 0 when nothing was
        // saved.
        val h = PreferencesUtils.getInstance().getInt("BARHEIGHT", 0)
        LogX.e("状态栏高度：$h")
        mVDBind.newGuideLay.setPadding(0, 0, h, 0)
        app = mContext.applicationContext as AlretraDroneApplication
        drone = app!!.drone


        // H717-type aircraft get tips19 as the text of the fifth step instead of the layout's own
        // text.
        if (AirType.isH717Type(drone)) {
            mVDBind.guide5Text.text = context.getString(R.string.tips19)
        }

        mVDBind.newGuideLay.setOnClickListener {
            // Taps are ignored whenever Utils.isFastClick for the "newGuideLay" key with 300 ms
            // returns true, so showNext is not reached for them.
            if (Utils.isFastClick("newGuideLay",300L)){
                return@setOnClickListener
            }
            showNext()
        }


        val displayHeight = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 0)
        var widthPixels = PreferencesUtils.getInstance().getInt(Constants.SCREEN_WIDTH, 0)

        // 根据屏幕方向设置宽高，宽取较大值
        var heightPixels: Int
        // Puts the larger stored value in heightPixels and the smaller in widthPixels; for
        // example, stored height 1080 and width 2340 take the else branch and give widthPixels
        // 1080, heightPixels 2340. Equal values also take the else branch, and when neither key is
        // stored both become 0.
        if (displayHeight > widthPixels){
            heightPixels = displayHeight
        }else{
            val temp = widthPixels
            widthPixels = displayHeight
            heightPixels = temp
        }

        // The larger value becomes the window width, so the dialog is always laid out landscape,
        // e.g. 2340 wide by 1080 high.
        layoutParams.width = heightPixels
        layoutParams.height = widthPixels
        window.attributes = layoutParams

        // Left gravity replaces the CENTER gravity set above.
        window.setGravity(Gravity.LEFT)
    }


    /**
     * The when branch picks the step from the current counter, and the counter is bumped
     * afterwards. With the counter at 11 guide12 appears and it becomes 12, so the next tap
     * reaches else and dismisses.
     */
    fun showNext() {
        reSet()
        when (currentShow) {
            1 -> mVDBind.guide2.visibility = View.VISIBLE
            2 -> mVDBind.guide3.visibility = View.VISIBLE
            3 -> mVDBind.guide4.visibility = View.VISIBLE
            4 -> mVDBind.guide5.visibility = View.VISIBLE
            5 -> mVDBind.guide6.visibility = View.VISIBLE
            6 -> mVDBind.guide7.visibility = View.VISIBLE
            7 -> mVDBind.guide8.visibility = View.VISIBLE
            8 -> mVDBind.guide9.visibility = View.VISIBLE
            9 -> mVDBind.guide10.visibility = View.VISIBLE
            10 -> mVDBind.guide11.visibility = View.VISIBLE
            11 -> mVDBind.guide12.visibility = View.VISIBLE
            else -> dismiss()
        }

        // After guide6 is shown, the listed aircraft types skip guide7: the counter goes from 5 to
        // 7, so the next tap shows guide8.
        if (currentShow == 5) {
            if (AirType.isDetect817DorC9or717D(drone))
                currentShow++
        }

        currentShow++
    }

    /**
     * Hides every step, guide1 included, so after showNext only the single step it made visible
     * remains on screen.
     */
    fun reSet() {
        mVDBind.guide1.visibility = View.GONE
        mVDBind.guide2.visibility = View.GONE
        mVDBind.guide3.visibility = View.GONE
        mVDBind.guide4.visibility = View.GONE
        mVDBind.guide5.visibility = View.GONE
        mVDBind.guide6.visibility = View.GONE
        mVDBind.guide7.visibility = View.GONE
        mVDBind.guide8.visibility = View.GONE
        mVDBind.guide9.visibility = View.GONE
        mVDBind.guide10.visibility = View.GONE
        mVDBind.guide11.visibility = View.GONE
        mVDBind.guide12.visibility = View.GONE
    }


    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface?) {
        this.clickListenerInterface = clickListenerInterface
    }

    private fun hideSystemUI() {
    }

    override fun onStart() {
        super.onStart()
        // onStart runs inside super.show(), so this re-applies the not-focusable flag and the
        // immersive, hidden-bar system UI while the window is being attached.
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        window!!.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // On regaining focus the window stays focusable and the immersive flags are re-applied,
        // since focus changes can bring the system bars back.
        if (hasFocus) {
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window!!.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    /**
     * Showing while not focusable keeps the dialog from taking focus as it appears, so the
     * activity's hidden system bars are not shown again; focusability is restored only after
     * super.show() returns.
     */
    fun show(context: Activity) {
        val window = window

        //设置 Dialog 不可获取焦点
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )

        super.show() //显示 Dialog

        //显示完毕，清除标记 Dialog 可获取焦点
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        //更新 Dialog 布局
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The cleared flag only takes effect once the decor view's layout is pushed to the window
        // manager again.
        wm.updateViewLayout(window.decorView, window.attributes)
    }
}
