/*
 * Callback receiving one request's result value, typed by T.
 */
package com.briverel.hubsanlib.basemvp.listener;

/**
 * 请求返回的数据
 */
public interface OnLoadingProgressListener<T> {
    void onLoadingResult(T result);
}
