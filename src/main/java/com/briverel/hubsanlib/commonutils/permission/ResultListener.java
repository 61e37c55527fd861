package com.briverel.hubsanlib.commonutils.permission;

/**
 * 权限申请结果
 */
public abstract class ResultListener {
    /** 全部授予 */
    public void onGranted() {
    }

    /** 有权限被拒绝 */
    public void onDenied() {
    }
}
