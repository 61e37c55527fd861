/*
 * Callback with no arguments, called when a request ends.
 */
package com.briverel.hubsanlib.basemvp.listener;

/**
 * 请求结束
 */
public interface OnLoadCompleteListener {
    void onCompleteResult();
}
