package com.briverel.hubsanlib.basemvp;

/**
 * MVP 中 View 的基类型：各 Contract.View 继承它
 */
public interface BaseView {
    /** 请求结果提示，method 为请求名 */
    void showMessage(String message, String method);

    /** 加载失败 */
    void showErrorView(String msg);
}
