/*
 * Base class for the app's screens: onCreate runs a fixed sequence of setup steps, and subclasses
 * shape it through hook methods. It registers the activity with AppManager and picks a screen
 * orientation and status bar style. It then reads the subclass's second generic argument, calls
 * that binding class's static inflate method and sets the root view. After that it asks the
 * subclass for its presenter and widgets, and applies system-window fitting that is redone
 * whenever the screen orientation changes. Shared helpers cover RxJava subscriptions released in
 * onDestroy, LoadSir page states, navigation with fade transitions, progress and wait dialogs,
 * toasts, permission results and locale wrapping of the base context.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.baseapp.AppManager;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.FragmentStateFixer;
import com.briverel.hubsanlib.commonutils.ScreenOrientationHelper;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.multilanguage.MultiLanguageService;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 描述: Activity基类
 */
@SuppressLint("Registered")
public abstract class BaseActivity<P extends BasePresenter, VB extends ViewBinding> extends RxAppCompatActivity {
    /**
     * Set in onCreate from initPreData after the view binding exists, so it is null until then.
     */
    protected P mPresenter;
    /**
     * Created by reflection in onCreate; it stays null if the binding class has no static
     * inflate(LayoutInflater) method.
     */
    protected VB mVBind;
    protected View conentView;
    protected Bundle mSavedInstanceState;
    /**
     * Points to this activity from onCreate onward and is null before that; getActivity,
     * setStatusBar and showWait depend on it.
     */
    public Activity mBContext;
    /**
     * 定位权限
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * 读写权限 适用于Android 13 以下
     */
    protected String[] storageBELOW33Permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 读写权限 适用于Android 13 或以上
     */
    protected String[] storageMT33Permissions = new String[]{
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /**
     * 读取相机权限
     */
    protected String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Created in onCreate and disposed in onDestroy; addSubscription must not be called before
     * onCreate, or it throws a NullPointerException.
     */
    protected CompositeDisposable mCompositeDisposable = null;
    /**
     * A single subscription that subclasses may assign; onDestroy disposes it only if it is not
     * already disposed.
     */
    protected Disposable mDisposable = null;

    /**
     * Set through setRefreshLayout; onPause ends any refresh or load-more still running on it.
     */
    protected RefreshLayout refreshLayout = null;

    protected WaitDialog dialog = null;

    /**
     * Static string forms of the storage and camera permissions; the Up13 array swaps the storage
     * entries for the media-read permissions.
     */
    protected static String[] scPermissions = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    protected static String[] scPermissionsUp13 = new String[]{
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.CAMERA"};

    /**
     * Stays null until setLoadSir registers a view, so the show methods do nothing before that.
     */
    private LoadService mLoadService;
    private ScreenOrientationHelper screenOrientationHelper = null;

    /**
     * 屏幕方向默认为 竖屏
     * <p>
     * true  横屏布局
     * <p>
     * false 竖屏布局
     */
    protected boolean isLandscapeMode() {
        return false;
    }

    /**
     * 是否竖/横屏，以自适应屏幕旋转
     *
     * @return true or false
     */
    protected boolean isOrHorMode() {
        // Only matters on the portrait path of doBeforeSetcontentView, and there only on API 26
        // with a translucent or floating window.
        return true;
    }

    /**
     * 是否全屏（包含导航）
     */
    protected boolean isUseFullScreenMode() {
        // When true, the root view is not made to fit system windows, both in onCreate and after
        // each orientation change, and initProcess skips fitting the first child.
        return false;
    }


    /**
     * 初始化presenter
     */
    public abstract P initPreData();

    public abstract void initWidget();


    /**
     * 初始化变量
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 处理页面被回收后再恢复时的状态
        FragmentStateFixer.INSTANCE.fixState(this, savedInstanceState);

        // RTL -> LTR
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        super.onCreate(savedInstanceState);
        // The null check keeps an existing composite if a subclass created one before this point.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        this.mBContext = this;

        // Hides the navigation bar and re-hides it each time the system UI visibility changes,
        // restoring the status bar style as well.
        if (StatusBarUtil.hasNavBar(this)) {
            StatusBarUtil.hideNavigationBar(mBContext);
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    StatusBarUtil.hideNavigationBar(getActivity());
                    setStatusBar();
                }
            });
        }

        // Must come before setContentView, because a window feature such as FEATURE_NO_TITLE can
        // only be requested before content is added.
        doBeforeSetcontentView();
        // Index 1 is VB in BaseActivity<P, VB>. The cast to ParameterizedType requires the
        // concrete activity to extend BaseActivity directly with both type arguments given; a
        // deeper subclass makes getGenericSuperclass return a plain Class, and this line throws a
        // ClassCastException.
        Class<?> entityClass = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        try {
            // Looks up the generated static inflate(LayoutInflater) and invokes it with a null
            // receiver. If lookup or invocation fails, the stack trace is printed and no content
            // view is set.
            Method method = entityClass.getDeclaredMethod("inflate", LayoutInflater.class);
            mVBind = (VB) method.invoke(null, getLayoutInflater());
            conentView = mVBind.getRoot();
            setContentView(conentView);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        mSavedInstanceState = savedInstanceState;
        // Runs after the binding and content view exist, so a presenter created here may use
        // mVBind and mSavedInstanceState.
        mPresenter = initPreData();
        // initProcess expects conentView to be a ViewGroup, since it casts the root to reach its
        // first child.
        initProcess();
        initWidget();

        boolean useNoSensorMode = isUseFullScreenMode();
        // The result is passed in inverted: full-screen mode turns fitting off, normal mode turns
        // it on.
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), !useNoSensorMode);

        // 屏幕方向变化时重新设置根布局是否适配系统窗口
        screenOrientationHelper = new ScreenOrientationHelper();
        // The helper is disabled in onDestroy; until then, each orientation change reapplies the
        // same fitting rule.
        screenOrientationHelper.init(getActivity(), new ScreenOrientationHelper.ScreenOrientationChangeListener() {
            @Override
            public void onChange(int orientation) {
                boolean useNoSensorMode = isUseFullScreenMode();
                StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), !useNoSensorMode);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置屏幕方向
     */
    protected void doBeforeSetcontentView() {
        // Pairs with removeActivity in onDestroy, so AppManager tracks every activity built on
        // this class while it exists.
        AppManager.getAppManager().addActivity(this);
        //去掉标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // When the portrait_only resource is false, the activity always uses sensor landscape,
        // whatever isLandscapeMode returns.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            if (!isLandscapeMode()) {  // 竖屏
                if (isOrHorMode()) {
                    //Only fullscreen opaque activities can request orientation
                    if ((Build.VERSION.SDK_INT == 26) && isTranslucentOrFloating()) {
                        // Clears the orientation stored in the framework's activity info. The
                        // BEHIND request on the next line is then dropped by the overridden
                        // setRequestedOrientation under the same API 26 condition.
                        fixOrientation();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {// 横屏
                // Sensor landscape allows either landscape direction, following the device sensor.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // Runs after the orientation request and before any content is set; the system UI listener
        // in onCreate calls it again later.
        setStatusBar();

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //Only fullscreen opaque activities can request orientation
        if ((Build.VERSION.SDK_INT == 26) && isTranslucentOrFloating()) {
            // Every orientation value is ignored on API 26 while the window is translucent or
            // floating, including calls made by subclasses.
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the hidden Window styleable array and calls ActivityInfo's non-public static
            // isTranslucentOrFloating with the activity's styled attributes. Any reflection
            // failure is caught, so the method returns false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Writes -1, the value of ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, into the
            // activity's private mActivityInfo. The method returns false if the field cannot be
            // reached; the caller ignores this result.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 封装的rxjava的add
     */
    public void addSubscription(Disposable disposable) {
        // A null disposable is ignored. Once onDestroy has disposed the composite, RxJava disposes
        // any newly added disposable at once.
        if (disposable == null) {
            return;
        }
        mCompositeDisposable.add(disposable);
    }

    protected void setStatusBar() {
        // Subclasses may override this to change the status bar; the override is also used by the
        // navigation-bar visibility listener.
        StatusBarUtil.setColor(mBContext, getResources().getColor(R.color.white));
        //设置状态栏图标颜色
        StatusBarUtil.changStatusIconCollor(mBContext, true);
    }

    public Activity getActivity() {
        return mBContext;
    }

    protected void initProcess() {
        // Only from API 23 (M) upward. The first child of the root, not the root itself, gets
        // fitsSystemWindows, unless the screen uses full-screen mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (conentView != null) {
                View view = ((ViewGroup) conentView).getChildAt(0);
                if ((view != null) && !isUseFullScreenMode()) {
                    view.setFitsSystemWindows(true);
                }
            }
        }
    }

    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    public void showEmptyDevice() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyDeviceCallback.class);
        }
    }

    /**
     * The message is not shown; every failure displays the same ErrorCallback page.
     */
    public void onLoadFail(String msg) {
        if (mLoadService != null) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    public void showContent() {
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    public void setLoadSir(View view) {
        // Wraps the given view in LoadSir's default configuration; tapping a retry area calls
        // onRetryBtnClick, which does nothing unless overridden.
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }

    protected void onRetryBtnClick() {
    }

    protected void initBar(View view) {
        // Replaces all padding of the view, leaving only a top inset equal to the status bar
        // height; its left, right and bottom padding become 0.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(mBContext), 0, 0);
    }

    // 打开Activity,使用淡入淡出转场动画
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(mBContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        // Must follow startActivity to apply the fade to that transition; opensActivity below
        // skips it and uses the default animation.
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void opensActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(mBContext, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void setResultOk() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        // setResult must come before finish so that the result reaches the caller. The transition
        // call after finish sets the exit animation.
        finish();
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void setResultOk(Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    /**
     * 提示数据加载进度
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(mBContext);
    }

    /**
     * 提示数据加载进度
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(mBContext, msg, true);
    }

    /**
     * 取消进度框
     */
    public void stopProgressDialog() {
        // Passes this, the same object as mBContext once onCreate has run.
        LoadingDialog.cancelDialogForLoading(this);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int id) {
        ToastUitl.showShort(id);
    }

    public void showLongToast(int id) {
        ToastUitl.showLong(id);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showToastWithImg(String msg, int id) {
        ToastUitl.showToastWithImg(msg, id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Ends refresh and load-more animations so the indicators are not left spinning when the
        // activity returns.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // The composite is disposed and then cleared, and RxBus's sticky events are removed
            // from its shared default instance. If mDisposable is still active, it is disposed and
            // the sticky events are removed again.
            mCompositeDisposable.dispose();//取消注册，以避免内存泄露
            mCompositeDisposable.clear();
            RxBus.getDefault().removeAllStickyEvents();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();//取消注册，以避免内存泄露
            RxBus.getDefault().removeAllStickyEvents();
        }
        AppManager.getAppManager().removeActivity(this);

        if (screenOrientationHelper != null) {
            screenOrientationHelper.disable();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that PermissionReq can complete the request it started.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the locale from MultiLanguageService before the activity
        // reads any resources.
        super.attachBaseContext(MultiLanguageService.INSTANCE.changeContextLocale(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Keeps only the incoming uiMode and copies every other setting from the current
            // resources configuration, so the override changes nothing except uiMode.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void showWait(boolean isShow) {
        // Returns silently before onCreate or once the activity is finishing or destroyed, so a
        // dialog is never shown on a dead window.
        if (mBContext == null) return;
        if (isShow) {
            if (mBContext.isDestroyed()) return;
            if (mBContext.isFinishing()) return;

            if (dialog == null) {
                // Created lazily and then reused on every later call, so at most one WaitDialog
                // exists per activity.
                dialog = new WaitDialog(mBContext);
            }
            if (mBContext.isDestroyed()) return;
            if (mBContext.isFinishing()) return;

            dialog.show();
        } else {
            if (dialog != null) {
                try {
                    if (mBContext.isDestroyed()) return;
                    if (mBContext.isFinishing()) return;

                    // Any exception from dismiss is swallowed; the dialog reference is kept so
                    // that it can be shown again.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
        }
    }
}
