/*
 * Keeps a single static loading Dialog: each show call cancels the previous one, inflates the base
 * loading layout with the message, and shows it on a transparent window owned by the Activity.
 * cancelDialogForLoading cancels it only while that owner is alive, and it clears the static
 * reference in both cases.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.briverel.hubsanlib.R;

/**
 * 加载进度框：同一时间只显示一个
 */
public class LoadingDialog {
    /**
     * Holds at most one dialog; its Activity stays reachable through this field until
     * cancelDialogForLoading runs.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        // Uses the base_loading string and allows the back key to cancel.
        return showDialogForLoading(context, context.getString(R.string.base_loading), true);
    }

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // Closing any earlier dialog first keeps one on screen, even when it belongs to another
        // Activity.
        cancelDialogForLoading(context);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, null);
        ((TextView) view.findViewById(R.id.base_loading_text)).setText(msg);
        mLoadingDialog = new Dialog(context, R.style.dialog_style);
        // This owner is what cancelDialogForLoading checks later.
        mLoadingDialog.setOwnerActivity(context);
        mLoadingDialog.setCancelable(cancelable);
        // Outside touches never close it; the back key does so only when cancelable is true.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading(Activity context) {
        if (mLoadingDialog != null) {
            Activity owner = mLoadingDialog.getOwnerActivity();
            // A dialog with no owner, or whose owner is finishing or destroyed, is forgotten
            // without being cancelled.
            if (owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
                mLoadingDialog.cancel();
            }
            // Cleared in every case, so the next show never reaches the old dialog.
            mLoadingDialog = null;
        }
    }
}
