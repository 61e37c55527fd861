/*
 * Generic base activity that builds its layout from the ViewBinding named as its type argument.
 * onCreate adjusts saved fragment state, forces left-to-right layout, creates the subscription
 * container and hides the navigation bar. It then registers with AppManager and sets the
 * orientation and status bar, inflates the binding by reflection and sets it as content, and
 * finally calls process and then the subclass's initWidget. attachBaseContext and
 * applyOverrideConfiguration apply the app language. onDestroy disposes subscriptions, clears
 * sticky RxBus events and unregisters from AppManager. The remaining members are shared helpers
 * for dialogs, toasts, navigation with fade transitions and permission results.
 */
package com.alretra.drone.alretraDrone

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briverel.hubsanlib.baseapp.AppManager
import com.briverel.hubsanlib.commonutils.FragmentStateFixer
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonutils.ToastUitl
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService
import com.briverel.hubsanlib.commonutils.permission.PermissionReq
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.briverel.hubsanlib.commonwidget.LoadingDialog
import com.briverel.hubsanlib.commonwidget.WaitDialog
import com.alretra.drone.R
import com.alretra.drone.utils.AlretraToast

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

import org.devio.takephoto.app.TakePhotoActivity

/**
 * Fun：界面基类，目前主要用于ViewBinding的使用
 */
abstract class TakePhotoBaseActivity<VB:ViewBinding> : TakePhotoActivity(){
    /**
     * The Up13 arrays swap the legacy external storage permissions for the READ_MEDIA_*
     * permissions that Android 13 introduced. Nothing here chooses between the two sets; that is
     * left to subclasses.
     */
    protected var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    protected var needPermissionsUp13 = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    )
    protected var locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    protected var storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    protected var storagePermissionsUp13 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO
    )
    protected var cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    protected var scPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    protected var scPermissionsUp13 = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.CAMERA
    )
    /**
     * showWait creates this dialog the first time it is needed and reuses it afterwards.
     */
    protected var dialog: WaitDialog?=null
    protected var conentView:View? = null
    /**
     * This is assigned only in onCreate, and only if the reflective inflate succeeds. If that
     * fails, the exception is just printed, and reading mVBind throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mVBind:VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both steps run before super.onCreate, so they apply before the parent sets up. Forcing
        // LTR keeps the layout direction fixed whatever language the user picks.
        FragmentStateFixer.fixState(this, savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        super.onCreate(savedInstanceState)
        // addSubscription dereferences this container with !!, so subscriptions can be added only
        // after this line has run.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        if (StatusBarUtil.hasNavBar(this)) {
            StatusBarUtil.hideNavigationBar(this)
            window.decorView.setOnSystemUiVisibilityChangeListener {
                StatusBarUtil.hideNavigationBar(this)
                setStatusBar()
            }
        }
        doBeforeSetcontentView()
        // This works only when the runtime class directly extends this one with a concrete
        // binding, for example SomeActivity : TakePhotoBaseActivity<SomeBinding>(), which yields
        // SomeBinding's class. An intermediate subclass without type arguments, or one that is
        // still generic, makes one of these casts throw, and that exception is not caught.
        val type = javaClass.genericSuperclass
        val parameterizedType = type as ParameterizedType

        val vbCLass = parameterizedType.actualTypeArguments[0] as Class<*>
        try {
            val method: Method =
                vbCLass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because inflate is called as a static method on the binding
            // class. The result is cast to VB unchecked.
            mVBind = method.invoke(null, layoutInflater) as VB
            conentView = mVBind.root
            setContentView(conentView)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // process and initWidget run even when inflation failed. In that case conentView is still
        // null.
        process(savedInstanceState)
        initWidget()
    }

    /**
     * @Description 干setcontentview前的事：按资源配置屏幕方向，设置状态栏。
     */
    protected open fun doBeforeSetcontentView() {
        // Registering here pairs with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this)
        // When the portrait_only resource is false, sensor landscape lets the device turn between
        // both landscape directions.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        setStatusBar()
    }

    /**
     * @Description 配置沉浸栏
     */
    protected open fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.white,null))
        StatusBarUtil.changStatusIconCollor(this, true)
    }

    /**
     * @Description 除非特殊需求，否则不用动
     */
    protected open fun process(savedInstanceState: Bundle?) {
        // Unless the subclass asks for full screen, the first child of the root keeps clear of the
        // system bars. An empty root returns null, and the safe call then skips it.
        if (!isUseFullScreenMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (conentView as ViewGroup).getChildAt(0)
                ?.apply { this.fitsSystemWindows = true }
        }
    }

    abstract fun initWidget()

    /**
     * @Description 是否需要将沉浸栏高度赋给DecorView
     */
    protected open fun isUseFullScreenMode(): Boolean = false

    /**
     * 此方法用于将状态栏高度设置为传入View的顶部内边距
     * @param conentView 传入conentView
     */
    protected open fun initBar(conentView: View) {
        // Only the top padding is set, to the status bar height; the left, right and bottom
        // padding become 0.
        conentView.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0) //将位移动态设置到沉浸栏
    }

    fun commNotify(message: String, duration: Int){
        // An empty message shows nothing.
        if (message.length != 0){
            AlretraToast.getAlretraToast().showToastMessage(this, message, duration)
        }
    }

    /**
     * Declared null here and created in onCreate.
     */
    protected var mCompositeDisposable: CompositeDisposable? = null
    /***Creates context given the [locale language][Locale.getDefault],  */
    override fun attachBaseContext(newBase: Context?) {
            // The locale is applied to the base context before any resources are read. A null
            // newBase throws because of !!.
            super.attachBaseContext(
            MultiLanguageService.changeContextLocale(newBase!!)
        )
    }

    /***Applies the user language to the base activity theme and resources  */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // The override is rebuilt from the current resources configuration, so the locale chosen
        // in attachBaseContext is kept. The incoming uiMode, such as night mode, is restored
        // afterwards so it is not lost.
        if (overrideConfiguration != null) {
            val uiMode: Int = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
        // dispose stops every added subscription and clear then empties the container. Either
        // branch also asks RxBus to remove all of its sticky events, not only those of this
        // activity.
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
            mCompositeDisposable!!.clear()
            RxBus.getDefault().removeAllStickyEvents()
        }
        // Nothing in this class assigns mDisposable; subclasses set it. It is disposed only if it
        // is still live.
        if (mDisposable != null) {
            if (!mDisposable!!.isDisposed()) {
                mDisposable!!.dispose();
                RxBus.getDefault().removeAllStickyEvents()
            }
        }
        AppManager.getAppManager().removeActivity(this)
    }

    protected fun showWait(isShow: Boolean) {
        if (isShow) {
            // Nothing is shown once the activity is finishing or destroyed, because the window is
            // going away.
            if (isDestroyed || isFinishing) {
                return
            }
            if (dialog == null) {
                dialog = WaitDialog(this)
            }
            if (!this.isDestroyed && !this.isFinishing){
                dialog?.show()
            }
        } else {
            if (dialog != null) {
                // Dismissal is skipped when the activity is going away, and any exception while
                // dismissing is ignored.
                try {
                    if (isDestroyed || isFinishing) {
                        return
                    }
                    dialog?.dismiss()
                } catch (e: Exception) {
                    //关闭对话框时的异常忽略
                }
            }
        }
    }
    protected var mDisposable: Disposable? = null
    open fun addSubscription(disposable: Disposable?) {
        // This throws if the disposable is null or if it is called before onCreate has created the
        // container.
        mCompositeDisposable!!.add(disposable!!)
    }

    /**
     * @Des 无参数的界面转换
     * @param cls
     */
    open fun openActivity(cls: Class<*>) {
        openActivity(cls, null)
    }

    /**
     * @Des 带参的界面转换
     * @param cls
     * @param bundle
     */
    open fun openActivity(cls: Class<*>, bundle: Bundle?) {
        // A null bundle starts the activity with no extras. Both the start and the returns below
        // use the same fade animations.
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    /**
     * @Des 不带参数的返回
     */
    open fun setResultOk() {
        // The caller receives RESULT_OK with an empty Intent, and this activity then finishes.
        setResult(RESULT_OK, Intent())
        finish()
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    /**
     * @Des 带参数的返回
     */
    open fun setResultOk(bundle: Bundle?) {
        val intent = Intent()
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        setResult(RESULT_OK, intent)
        finish()
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout)
    }

    /**
     * 显示加载对话框
     */
    open fun startProgressDialog() {
        LoadingDialog.showDialogForLoading(this)
    }

    /**
     * 显示带文字的加载对话框
     * @param msg
     */
    open fun startProgressDialog(msg: String) {
        LoadingDialog.showDialogForLoading(this, msg, true)
    }

    /**
     * 关闭加载对话框
     */
    open fun stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(this)
    }

    /**
     * Toast提示
     * @param text
     */
    open fun showShortToast(text: String) {
        ToastUitl.showShort(text)
    }
    /**
     * @param resId
     */
    open fun showShortToast(resId: Int) {
        ToastUitl.showShort(resId)
    }
    /**
     * @param resId
     */
    open fun showLongToast(resId: Int) {
        ToastUitl.showLong(resId)
    }

    /**
     * @param text
     */
    open fun showLongToast(text: String) {
        ToastUitl.showLong(text)
    }
    /**
     * 显示图文Toast
     * @param text
     * @param res
     */
    open fun showToastWithImg(text: String, res: Int) {
        ToastUitl.showToastWithImg(text, res)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result goes to the parent first and is then forwarded to PermissionReq, which
        // handles requests made through it.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    protected val activity: Activity
        @JvmName("activity") get() = this

    // Subclasses also use the Java-style names of these members.
    fun getActivity(): Activity = this
    protected val mvBind: VB get() = mVBind
    @JvmName("cameraPermissionsArray") fun getCameraPermissions() = cameraPermissions
    @JvmName("storagePermissionsArray") fun getStoragePermissions() = storagePermissions
    @JvmName("storagePermissionsUp13Array") fun getStoragePermissionsUp13() = storagePermissionsUp13
}
