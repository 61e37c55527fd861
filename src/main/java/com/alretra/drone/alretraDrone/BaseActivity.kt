/*
 * Base activity that keeps the screen immersive. Before the parent's onCreate it hides the
 * navigation bar and hides it again whenever system UI visibility changes. It sets root-view
 * fitsSystemWindows to the opposite of isUseFullScreenMode and repeats that on each orientation
 * change through a ScreenOrientationHelper, which onDestroy disables. It also gives subclasses
 * toast and animated notice helpers.
 */
package com.alretra.drone.alretraDrone

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.alretra.drone.R
import com.alretra.drone.activities.helpers.BasePermissionFragmentActivity
import com.alretra.drone.alretraDrone.hutils.HViewUtils
import com.alretra.drone.utils.AlretraToast
import com.alretra.drone.widgets.notice.AnimMessage
import com.alretra.drone.widgets.notice.NoticeAnimationManager

/**
 * @Description 界面基类，用于配置沉浸栏
 */
open class BaseActivity : BasePermissionFragmentActivity() {
    protected var mBContext: Activity? = null

    /**
     * All setup runs before super.onCreate, so mBContext is already set when the parent class's
     * creation code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBContext = this
        HViewUtils.hideNavigationBar(this)
        hideNavigationBar()
        if (StatusBarUtil.hasNavBar(mBContext)) {
            StatusBarUtil.hideNavigationBar(mBContext)
            // This listener is registered only on devices that report a navigation bar. Each
            // visibility change, such as a swipe that shows the bars, hides them again and
            // reapplies setStatusBar.
            window.decorView.setOnSystemUiVisibilityChangeListener {
                StatusBarUtil.hideNavigationBar(activity)
                setStatusBar()
            }
        }
        // With the default isUseFullScreenMode of false this passes true, so the content is laid
        // out clear of the system bars.
        StatusBarUtil.setRootViewFitsSystemWindows(activity, !isUseFullScreenMode)
        screenOrientationHelper = ScreenOrientationHelper()
        screenOrientationHelper!!.init(activity, object : ScreenOrientationHelper.ScreenOrientationChangeListener {
            override fun onChange(orientation: Int) {
                StatusBarUtil.setRootViewFitsSystemWindows(activity, !isUseFullScreenMode)
            }
        })
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this) // 入栈：Utils.isForeground 读栈顶
    }

    /**
     * @Description 配置沉浸栏
     */
    protected open fun setStatusBar() {
        StatusBarUtil.setColor(mBContext, resources.getColor(R.color.white))
        StatusBarUtil.changStatusIconCollor(mBContext, true)
    }

    override fun onCreateView() {}
    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().removeActivity(this)
        if(screenOrientationHelper != null){
            screenOrientationHelper!!.disable()
        }
    }
    private var screenOrientationHelper: ScreenOrientationHelper ? = null

    protected open val isUseFullScreenMode: Boolean
        /**
         * @Description 是否需要将沉浸栏高度赋给DecorView
         */
        get() = false

    /**
     * @Description 加个简单统一封装的土司
     *
     * @params message 要显示的文字
     * @params duration 显示时百
     */
    fun commNotify(message: String, duration: Int){
        // An empty message shows nothing.
        if (message.length != 0){
            AlretraToast.getAlretraToast().showToastMessage(this, message, duration)
        }
    }

    /**
     * @Description 提示控制界面失效时也不用toast话，用动画显示，防止连续复制也不用触发动画
     */
    fun noticeTip(tipContent: String?, tipType: Int, tipShowTime: Int){
        NoticeAnimationManager.getInstance(this).addAnimalMessage(AnimMessage(tipContent ?: "", tipType, tipShowTime, 10))
    }
    /**
     * Removal builds a new AnimMessage from the arguments, so pass the same content, type and time
     * that were used when the notice was added.
     */
    fun removeNoticeTip(tipContent: String, tipType: Int, tipShowTime: Int){
        NoticeAnimationManager.getInstance(this).removeView(AnimMessage(tipContent, tipType, tipShowTime, 10))
    }
    fun noticeTipLongTime(tipContent: String, tipType: Int, tipShowTime: Int, showState:Int){
        NoticeAnimationManager.getInstance(this).addAnimalMessage(AnimMessage(tipContent, tipType, tipShowTime, 10,showState))
    }

    /**
     * 用于隐藏手机的导航栏
     */
    override fun hideNavigationBar() {
        // This is immersive sticky mode: the status and navigation bars are hidden, content is
        // laid out under them, and a swipe shows them only briefly.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
