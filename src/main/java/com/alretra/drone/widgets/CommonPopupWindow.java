package com.alretra.drone.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹出窗：Builder 设置内容、大小、动画、背景变暗程度和外部点击关闭，create() 生成；
 * 关闭时恢复界面亮度。
 */
public class CommonPopupWindow extends PopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final Context mContext;
    private float mBackGroundLevel = 1f;

    private CommonPopupWindow(Context context) {
        mContext = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        setBackGroundAlpha(mBackGroundLevel);
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackGroundAlpha(1f);
    }

    private void setBackGroundAlpha(float alpha) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final CommonPopupWindow mWindow;
        private View mView;
        private ViewInterface mListener;

        public Builder(Context context) {
            mWindow = new CommonPopupWindow(context);
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWindow.setWidth(width);
            mWindow.setHeight(height);
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mWindow.setAnimationStyle(animationStyle);
            return this;
        }

        public Builder setBackGroundLevel(float level) {
            mWindow.mBackGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mWindow.setOutsideTouchable(touchable);
            mWindow.setFocusable(touchable);
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            mListener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            mWindow.setContentView(mView);
            if (mListener != null) {
                mListener.getChildView(mView, 0);
            }
            return mWindow;
        }
    }
}
