/*
 * Stand-in for AndPermission's runtime PermissionRequest.
 */
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.Arrays;
import java.util.List;

public final class PermissionRequest {
    private final Context context;
    private final String[] permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    /**
     * Unlike AndPermission, which asks the user for any missing permission, start shows no request
     * and only reports the current grant state.
     */
    public void start() {
        List<String> list = Arrays.asList(permissions);
        if (AndPermission.hasPermissions(context, permissions)) {
            if (granted != null) granted.onAction(list);
        } else if (denied != null) {
            denied.onAction(list);
        }
    }
}
