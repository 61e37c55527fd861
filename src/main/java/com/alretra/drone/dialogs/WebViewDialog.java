/*
 * Shows a centered message dialog with a confirm button, sized as a fraction of the screen.
 * onCreate calls init, which inflates the binding, sets the text, adds a pre-draw listener that
 * aligns the text by its line count, and picks the window size from the portrait_only resource and
 * Utils.isScreenChange. onStart and onWindowFocusChanged reapply FLAG_NOT_FOCUSABLE with fixed
 * system UI visibility values, and show(Activity) sets it before showing and clears it after.
 * Confirm and cancel taps go to the listener set through setClicklistener.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.alretra.drone.R;
import com.alretra.drone.databinding.AlretraWebviewDialogBinding;
import com.alretra.drone.utils.Utils;

public class WebViewDialog extends Dialog {
    private Context context;
    private OnCommonClickListenerInterface clickListenerInterface;
    /**
     * Shown as plain text through setText in alretraWebViewCon.
     */
    private String content;
    private AlretraWebviewDialogBinding mVDBind = null;

    public WebViewDialog(Context context, String content) {
        super(context, R.style.LockDialogSetting);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Each call inflates a new binding and replaces the content view, so it is meant to run once
     * from onCreate.
     */
    public void init() {
        mVDBind = AlretraWebviewDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(mVDBind.getRoot());

        mVDBind.alretraWebViewCon.setText(content);
        mVDBind.alretraWebViewCon.getViewTreeObserver()
                .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (mVDBind.alretraWebViewCon.getLineCount() > 1) {
                            mVDBind.alretraWebViewCon.setGravity(Gravity.TOP);
                        } else {
                            mVDBind.alretraWebViewCon.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                        }
                        return true;
                    }
                });

        mVDBind.alretraWebviewConfirm.setOnClickListener(new clickListener());
        mVDBind.alretraCommonCancel.setOnClickListener(new clickListener());

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The sizes are 80% by 30% when portrait_only and isScreenChange are both true, 60% by 50%
        // when only isScreenChange is true, and 40% by 40% otherwise. For example, 1080x1920 at
        // 0.8 and 0.3 gives 864x576, and the int casts truncate.
        if (context.getResources().getBoolean(R.bool.portrait_only)) {
            if (Utils.isScreenChange(context)) {
                lp.width = (int) (dm.widthPixels * 0.8);
                lp.height = (int) (dm.heightPixels * 0.3);
            } else {
                lp.width = (int) (dm.widthPixels * 0.4);
                lp.height = (int) (dm.heightPixels * 0.4);
            }
        } else {
            if (Utils.isScreenChange(context)) {
                lp.width = (int) (dm.widthPixels * 0.6);
                lp.height = (int) (dm.heightPixels * 0.5);
            } else {
                lp.width = (int) (dm.widthPixels * 0.4);
                lp.height = (int) (dm.heightPixels * 0.4);
            }
        }
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Dispatches on the view id; init gives this listener to the confirm and cancel buttons.
            switch (v.getId()) {
                case R.id.alretraCommonCancel:
                    clickListenerInterface.doCancel();
                    break;
                case R.id.alretraWebviewConfirm:
                    clickListenerInterface.doConfirm();
                    break;
            }
        }
    }

    public interface OnCommonClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * FLAG_NOT_FOCUSABLE and visibility value 4870 are applied every time the dialog starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(4870);
    }

    /**
     * Each time focus returns, FLAG_NOT_FOCUSABLE and visibility value 5894 are applied again, replacing the
     * value set in onStart.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }

    /**
     * Same as the other dialogs: FLAG_NOT_FOCUSABLE is set around super.show(), then the attributes
     * are pushed again through the activity's WindowManager.
     */
    public void show(Activity activity) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ((WindowManager) activity.getSystemService(activity.WINDOW_SERVICE))
                .updateViewLayout(getWindow().getDecorView(), getWindow().getAttributes());
    }

}
