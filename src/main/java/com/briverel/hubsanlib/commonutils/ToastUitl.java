/*
 * Shows toasts using the Context from BaseApplication.getAppContext, so callers need no Activity.
 * Short and long variants accept either text or a string resource id. showToastWithImg builds a
 * vertical layout in code, image above text, and shows it as a centred short toast.
 */
package com.briverel.hubsanlib.commonutils;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.briverel.hubsanlib.baseapp.BaseApplication;

/**
 * Toast 工具
 */
public class ToastUitl {

    private static Context context() {
        // Every method here gets its Context from this single call.
        return BaseApplication.getAppContext();
    }

    public static void showShort(CharSequence message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int strResId) {
        // The int overloads treat the value as a string resource id; a number that is not one
        // makes the resource lookup throw.
        Toast.makeText(context(), strResId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(context(), message, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int strResId) {
        Toast.makeText(context(), strResId, Toast.LENGTH_LONG).show();
    }

    /** 带图片的居中 Toast */
    public static void showToastWithImg(String text, int imgResId) {
        Context ctx = context();
        // Views are built in code with the same Context; the image is added first, so it sits
        // above the text.
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(ctx);
        image.setImageResource(imgResId);
        layout.addView(image);
        TextView tv = new TextView(ctx);
        tv.setText(text);
        layout.addView(tv);
        Toast toast = new Toast(ctx);
        toast.setView(layout);
        // Zero offsets with CENTER place the toast in the middle of the screen rather than at the
        // default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
