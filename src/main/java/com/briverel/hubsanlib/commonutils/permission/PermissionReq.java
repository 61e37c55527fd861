/*
 * Requests runtime permissions through a builder: with chooses an Activity or Fragment host,
 * permissions and result fill in the request, and request asks only for those not yet granted.
 * Listeners wait in a static map under a generated request code until the host forwards its
 * callback to the static onRequestPermissionsResult. That method removes the entry and reports
 * onGranted or onDenied. When everything is already granted, onGranted runs immediately and
 * nothing is stored.
 */
package com.briverel.hubsanlib.commonutils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限申请：PermissionReq.with(activity).permissions(...).result(listener).request()，
 * 宿主的 onRequestPermissionsResult 需转交 PermissionReq.onRequestPermissionsResult
 */
public class PermissionReq {
    /**
     * One counter for the whole process; the first request uses 0x101 and each later one the next
     * value.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger(0x100);
    /**
     * An entry is removed only when its result is forwarded to onRequestPermissionsResult.
     */
    private static final SparseArray<ResultListener> sResultListeners = new SparseArray<>();

    private final Activity mActivity;
    private final Fragment mFragment;
    private String[] mPermissions = new String[0];
    private ResultListener mResultListener;

    private PermissionReq(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PermissionReq with(Activity activity) {
        return new PermissionReq(activity, null);
    }

    public static PermissionReq with(Fragment fragment) {
        // Permission checks use the fragment's Activity, but the request goes through the
        // Fragment, so the result arrives in the Fragment's callback.
        return new PermissionReq(fragment.requireActivity(), fragment);
    }

    public PermissionReq permissions(String... permissions) {
        // Starts as an empty array, and request then reports onGranted at once.
        mPermissions = permissions;
        return this;
    }

    public PermissionReq result(ResultListener listener) {
        mResultListener = listener;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            // Only permissions not yet held are kept, e.g. asking for CAMERA and RECORD_AUDIO
            // while CAMERA is held requests RECORD_AUDIO alone.
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mResultListener != null) mResultListener.onGranted();
            return;
        }
        // requestCode 只取低 16 位（Fragment 的限制）
        int requestCode = sRequestCode.incrementAndGet() & 0xffff;
        // Without a listener nothing is stored, so the forwarded result is later ignored; once the
        // counter passes 0xffff, the masked code wraps to 0 and counts up again.
        if (mResultListener != null) sResultListeners.put(requestCode, mResultListener);
        String[] asked = denied.toArray(new String[0]);
        if (mFragment != null) {
            mFragment.requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, asked, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes with no stored listener are ignored, so a host can forward every result it
        // receives.
        ResultListener listener = sResultListeners.get(requestCode);
        if (listener == null) return;
        sResultListeners.remove(requestCode);
        // An empty grantResults counts as denied, and any single non-granted entry denies the
        // whole request, e.g. one of two refused gives onDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }
}
