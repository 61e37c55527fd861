/*
 * Base for screens without view binding. It holds one wait dialog built on first use and one
 * CompositeDisposable for Rx subscriptions, plus toast and start-activity helpers and two
 * permission sets split by Android version. onDestroy empties the disposable set, then dismisses
 * and drops the dialog before the superclass runs, so every subscription passed to addSubscription
 * ends with the screen.
 */
package com.alretra.drone.activities.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 不用 ViewBinding 的界面的公共基类：等待框、提示、订阅管理和常用权限。
 */
public class CommActivity extends RxAppCompatActivity {

    /** 读写照片、视频和记录文件需要的权限（Android 13 以下） */
    protected String[] commPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /** Android 13 及以上 */
    protected String[] commPermissionsUp13 = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * Cleared in onDestroy; clear disposes every held item but leaves the set usable.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private WaitDialog waitDialog;

    public Activity getActivity() {
        return this;
    }

    /** 标题栏返回键；子类可改写 */
    public void onBack() {
        finish();
    }

    public void showWait(boolean show) {
        // Does nothing once the activity is finishing or destroyed, so no dialog is shown on or
        // dismissed from a window that is going away.
        if (isFinishing() || isDestroyed()) return;
        if (show) {
            // The dialog is built on the first show and reused after that; a hide before any show
            // does nothing.
            if (waitDialog == null) waitDialog = new WaitDialog(this);
            waitDialog.show();
        } else if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        showShortToast(getString(resId));
    }

    public void addSubscription(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just starts the activity with no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        super.onDestroy();
    }
}
