/*
 * Abstract holder of one dialog's settings and views, all in public fields that other code reads
 * and writes directly, plus five abstract styling hooks for subclasses to apply to those views.
 */
package com.briverel.hubsanlib.commonwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 对话框的数据与视图：CommonDialog.BuilderType 填写文字、监听、图片和倒计时，
 * CommonDialog.createDialog 按这些字段设置已绑定的视图。
 */
public abstract class DialogBuilder {
    public Context context;
    public Dialog dialog;
    public String dialogType, title, content, leftBtnText, rightBtnText;
    public DialogInterface.OnClickListener leftBtnClickListener, rightBtnClickListener;
    public DialogInterface.OnDismissListener disListener;
    /**
     * Image resource ids and the countdown values for the two buttons; as ints they stay 0 until
     * set.
     */
    public int picGifId, picId, leftTimeClock, rightTimeClock;
    public Bitmap picGifBitmap;
    /**
     * View references stay null until assigned; this class never assigns them itself.
     */
    public TextView titleText, contentText;
    public ImageView titleTextLine, picGifView;
    public Button leftBtn, rightBtn;
    public View line_right;
    public LinearLayout llBtnRoot;

    public abstract void setContentColor(int color);

    public abstract void setContentSize(int size);

    public abstract void setContentMaxHeight(int maxHeight);

    public abstract void setLeftButtonColor(int color);

    public abstract void setRightButtonEnable(boolean enable);
}
