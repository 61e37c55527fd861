/*
 * Stand-in for the SwitchLayout animation library (com.tandong.swichlayout): plain fade, slide and
 * scale animations started on a view.
 */
package com.tandong.swichlayout;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class SwitchLayout {

    private static void start(View view, Animation animation, int duration) {
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void getFadingIn(View view, int duration) {
        start(view, new AlphaAnimation(0f, 1f), duration);
    }

    /** interpolator null: linear */
    public static void getSlideFromLeft(View view, Interpolator interpolator, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        if (interpolator != null) a.setInterpolator(interpolator);
        start(view, a, duration);
    }

    public static void getSlideFromRight(View view, Interpolator interpolator, int duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        if (interpolator != null) a.setInterpolator(interpolator);
        start(view, a, duration);
    }

    /** isCloseActivity true: 缩小回左上角 */
    public static void ScaleBigLeftTop(View view, boolean isCloseActivity, Interpolator interpolator, int duration) {
        Animation a = isCloseActivity
                ? new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                : new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        if (interpolator != null) a.setInterpolator(interpolator);
        start(view, a, duration);
    }
}
