/*
 * Dialog that keeps the four texts from its constructor and applies them in onCreate, which runs
 * on first show. Confirm and cancel each dismiss the dialog and then call the listener if one is
 * set. The listener interface has only default methods, and doConfirm forwards to confim, so an
 * implementer may override just one of them. DeleteTipsDialog and MapChooseDialog reuse all of
 * this.
 */
package com.alretra.drone.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alretra.drone.R;
import com.alretra.drone.databinding.OneButTipDialogBinding;

/**
 * 标题、内容加确认/取消两个按钮的提示框；点任一按钮先关闭再回调。type 为样式（调用方都传 0）
 */
public class OneButTipsDialog extends Dialog {
    private final String title;
    private final String content;
    private final String confirm;
    private final String cancel;
    /**
     * Read at click time; while it is null the buttons only dismiss.
     */
    private OnCommonClickListenerInterface clickListenerInterface;

    public OneButTipsDialog(Context context, String title, String content, String confirm, String cancel, int type) {
        super(context, R.style.dialog_style);
        this.title = title;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    // 只关心确认的调用方实现 confim()
    public interface OnCommonClickListenerInterface {
        /**
         * Overriding doConfirm replaces this call, so confim then no longer runs.
         */
        default void doConfirm() {
            confim();
        }

        /**
         * Cancel does nothing by default.
         */
        default void doCancel() {
        }

        default void confim() {
        }
    }

    public void setClicklistener(OnCommonClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneButTipDialogBinding binding = OneButTipDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.alretraCommonTitle.setText(title);
        binding.alretraCommonContent.setText(content);
        binding.alretraCommonConfirm.setText(confirm);
        binding.alretraCommonCancel.setText(cancel);
        binding.alretraCommonConfirm.setOnClickListener(v -> {
            dismiss();
            if (clickListenerInterface != null) clickListenerInterface.doConfirm();
        });
        binding.alretraCommonCancel.setOnClickListener(v -> {
            dismiss();
            if (clickListenerInterface != null) clickListenerInterface.doCancel();
        });
    }

    public void show(Context context) {
        // Returns on null or on a finishing activity; a context that is not an Activity is shown
        // without the finishing check.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        show();
    }
}
