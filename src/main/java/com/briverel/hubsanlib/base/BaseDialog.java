/*
 * Base for full-screen dialogs tied to a FragmentActivity, built around a ViewBinding supplied by
 * the subclass. Every constructor stores the activity first and then calls initView. initView
 * makes the dialog non-cancelable with a transparent background, sizes its window to the screen,
 * places it by initUseDirectionMode, sets the binding's root as content and calls initWidget. The
 * window is shown without taking focus and gets fixed system UI flags again on start and on each
 * focus gain. Helpers mirror those of the activity base class: subscription collection,
 * navigation, progress dialogs and toasts.
 */
package com.briverel.hubsanlib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    protected CompositeDisposable mCompositeDisposable = null;
    protected Disposable mDisposable = null;
    /**
     * Used for screen size, navigation and progress dialogs; it is stored before initView runs,
     * because initView reads it.
     */
    protected FragmentActivity activity;
    protected VB binding;

    /**
     * initViewBinding and initWidget run inside this constructor, before the subclass's own field
     * initializers and constructor body, so they must not depend on subclass fields.
     */
    public BaseDialog(@NonNull FragmentActivity context) {
        super(context);
        activity = context;
        initView();
    }


    public BaseDialog(@NonNull FragmentActivity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        initView();
    }

    public BaseDialog(@NonNull FragmentActivity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity = context;
        initView();
    }

    private void initView() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The back key and outside touches cannot close the dialog; it closes only when code
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding = initViewBinding();
        // Color value 0 gives a fully transparent background, so only the binding's own views are
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Height and width are set to the full screen size, so any sizing or centering of visible
        // content must be done in the layout.
        layoutParams.height = DisplayUtil.getScreenHeight(activity);
        layoutParams.width = DisplayUtil.getScreenWidth(activity);
        // Subclasses override initUseDirectionMode to change the gravity; it is read once, here.
        layoutParams.gravity = initUseDirectionMode();

        getWindow().setAttributes(layoutParams);
        getWindow().setContentView(binding.getRoot());
        initWidget();
    }

    /**
     * 初始化View Binding
     *
     * @return ViewBinding
     */
    public abstract VB initViewBinding();

    /**
     * 初始化参数
     */
    public abstract void initWidget();


    @Override
    protected void onStart() {
        super.onStart();
        // Re-sets the not-focusable flag and fixed system UI flags each time the dialog starts.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(4870);
    }

    /**
     * 当窗口焦点改变时调用
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when focus is gained; the window stays focusable and the system UI flags are
        // re-applied each time, and loss of focus changes nothing.
        if (hasFocus) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    /** 以不可获取焦点的方式显示，显示后恢复焦点并刷新窗口布局 */
    @Override
    public void show() {
        // The window is added while it cannot take focus, then the flag is cleared.
        // updateViewLayout pushes the changed attributes to the window that is already on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

    /**
     * 封装的rxjava的add
     */
    public void addSubscription(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A null disposable is ignored; the composite is created in initView, so this works from
        // construction onward.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        // Disposal happens when the dialog is dismissed, not when a listener is set.
        super.dismiss();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();//取消注册，以避免内存泄露
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();//取消注册，以避免内存泄露
        }
    }


    protected int initUseDirectionMode() {
        // Default placement is centered; the value is a Gravity constant applied to the window's
        // layout parameters.
        return Gravity.CENTER;
    }

    // 打开Activity,使用淡入淡出转场动画
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // Starts the activity from the owning FragmentActivity and sets the fade transition on it,
        // not on the dialog.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.stv_fadein, R.anim.stv_fadeout);
    }

    public void opensActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 提示数据加载进度
     */
    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(activity);
    }

    /**
     * 提示数据加载进度
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(activity, msg, true);
    }

    /**
     * 取消进度框
     */
    public void stopProgressDialog() {
        // Uses the owning activity, the same one passed to startProgressDialog, so the loading
        // dialog it shows is the one cancelled.
        LoadingDialog.cancelDialogForLoading(activity);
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

}
