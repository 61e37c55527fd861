/*
 * Subclasses name a concrete binding class as the second type argument, which onCreateView finds
 * by climbing the class hierarchy, so mPresenter is already set whenever initWidget runs. The host
 * stored in onAttach backs the dialog, activity-launch and padding helpers, onInvisible fires from
 * both onPause and hiding, and onDestroy dismisses the wait dialog and disposes the subscriptions.
 * LoadSir states stay inert until setLoadSir registers a view.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 描述: Fragment基类。onCreateView 用第二个泛型参数的 inflate(LayoutInflater, ViewGroup, boolean)
 * 生成 mVBind，onViewCreated 依次调用 initPresenter、initWidget；其余帮助方法与 BaseActivity 相同
 */
public abstract class BaseFragment<P extends BasePresenter, VB extends ViewBinding> extends Fragment {
    protected P mPresenter;
    protected VB mVBind;
    protected View rootView;
    /** 宿主 Activity，onAttach 时赋值 */
    protected FragmentActivity context;
    protected Bundle mSavedInstanceState;
    /**
     * Created with the fragment and disposed in onDestroy; RxJava disposes anything added to an
     * already disposed composite at once, so addSubscription after onDestroy cancels the
     * subscription immediately.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    protected Disposable mDisposable = null;
    protected RefreshLayout refreshLayout = null;
    protected WaitDialog dialog = null;
    private LoadService mLoadService;

    /** 定位权限 */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** 读写权限 适用于Android 13 以下 */
    protected String[] storageBELOW33Permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** 读写权限 适用于Android 13 或以上 */
    protected String[] storageMT33Permissions = new String[]{
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO
    };

    /** 初始化presenter，可返回 null */
    public abstract P initPresenter();

    protected abstract void initWidget();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity, so this
        // fragment can only be attached to one.
        this.context = (FragmentActivity) context;
    }

    /** 宿主 Activity（onAttach 之前为 null） */
    @NonNull
    @Override
    public FragmentActivity getContext() {
        return context;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mSavedInstanceState = savedInstanceState;
        // Starting at the direct superclass, climb until the type is BaseFragment with its
        // arguments; for C extends A and A extends BaseFragment<P, FooBinding>, C's superclass is
        // the plain class A, so the loop steps once to A's generic superclass and stops there.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != BaseFragment.class) {
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        // Index 1 is VB; it must be a concrete class at the BaseFragment level, because a type
        // variable there fails the Class cast on the next line.
        Type vbType = ((ParameterizedType) type).getActualTypeArguments()[1];
        Class<?> vbClass = (Class<?>) (vbType instanceof ParameterizedType ? ((ParameterizedType) vbType).getRawType() : vbType);
        try {
            // getDeclaredMethod only finds an inflate declared on the binding class itself, and
            // invoke gets a null receiver, so that method must be static.
            Method method = vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // false keeps the root detached, since the fragment manager adds the returned view to
            // the container itself.
            mVBind = (VB) method.invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is a ReflectiveOperationException too, so an error thrown
            // inside inflate is also rethrown here, unchecked and naming the class.
            throw new IllegalStateException("cannot inflate " + vbClass.getName(), e);
        }
        rootView = mVBind.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = initPresenter();
        initWidget();
    }

    /** 不可见时（暂停或被隐藏）调用 */
    protected void onInvisible() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding raises onInvisible; showing the fragment again calls nothing here.
        if (hidden) {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        // Stops any running refresh or load-more animation of the registered layout before the
        // fragment pauses.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        super.onPause();
        // A fragment that is hidden and then paused gets onInvisible twice, once from each path.
        onInvisible();
    }

    @Override
    public void onDestroy() {
        // Closes the wait dialog if showWait ever created one.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        mCompositeDisposable.dispose();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so requests made through PermissionReq receive their callbacks.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** 封装的rxjava的add */
    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        mCompositeDisposable.add(disposable);
    }

    public void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void setLoadSir(View view) {
        // Registers view with the default LoadSir setup; a retry tap on a callback calls
        // onRetryBtnClick, which does nothing unless overridden.
        mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick());
    }

    protected void onRetryBtnClick() {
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

    /** 顶部留出状态栏高度 */
    protected void initBar(View view) {
        // Replaces all four paddings, so any left, right or bottom padding the view had becomes 0.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
    }

    // 打开Activity,使用淡入淡出转场动画
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        opensActivity(pClass, pBundle);
        // overridePendingTransition must follow startActivity directly to apply to that
        // transition; opensActivity starts the same Intent without it.
        context.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void opensActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(context);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(context, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(context);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int id) {
        ToastUitl.showShort(id);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showLongToast(int id) {
        ToastUitl.showLong(id);
    }

    public void showWait(boolean isShow) {
        // No dialog is shown or dismissed before onAttach or once the host is finishing or
        // destroyed.
        if (context == null || context.isDestroyed() || context.isFinishing()) return;
        if (isShow) {
            // The dialog is made once and reused by later calls.
            if (dialog == null) {
                dialog = new WaitDialog(context);
            }
            dialog.show();
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** 宿主标记此页用新线程模式（见宿主的设置） */
    protected boolean isBaseFragmentNewThread;

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public void setBaseFragmentNewThread(boolean newThread) {
        isBaseFragmentNewThread = newThread;
    }
}
