/*
 * A dialog that reuses the base loading layout on a transparent window and ignores both the back
 * key and outside touches, so only code can dismiss it.
 */
package com.briverel.hubsanlib.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;

import com.briverel.hubsanlib.R;

/**
 * 等待框：居中转圈，不可取消
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.dialog_style);
        // The layout's text is left as inflated; no message is set.
        setContentView(LayoutInflater.from(context).inflate(R.layout.base_dialog_loading, null));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
