/*
 * Callback receiving a failure as an ApiException plus the request's name.
 */
package com.briverel.hubsanlib.basemvp.listener;

import com.briverel.hubsanlib.basemvp.exception.ApiException;

/**
 * 请求失败，iName 为请求名
 */
public interface OnLoadingErrorListener<T> {
    void onError(ApiException e, String iName);
}
