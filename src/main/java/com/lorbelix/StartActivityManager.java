/*
 * Holds a lazily created shared instance that requests runtime permissions and, once they are
 * granted, opens H717AActivity. startControlActivity chooses a permission set by API level and
 * sends one request. On grant it stores two preference values, starts the activity and can finish
 * the caller. On denial it shows a dialog that leads to settings.
 */
package com.lorbelix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;
import com.alretra.drone.h717A.H717AActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;

public class StartActivityManager {

    /**
     * Permission set used below API 33, where storage access goes through the legacy
     * external-storage permissions.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * From API 33 the legacy storage permissions give way to the per-media READ_MEDIA_*
     * permissions, so this set replaces the one above there.
     */
    protected String[] needPermissionsUp13 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA};
    protected String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    protected String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    protected String[] cameraPermissions = {
            Manifest.permission.CAMERA};

    private static StartActivityManager startActivityManager;
    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static StartActivityManager getActivityManager(){
        if (startActivityManager == null){
            startActivityManager = new StartActivityManager();
        }
        return startActivityManager;
    }
    public void selectmap(Context activity){
    }

    public void startControlActivity(final Activity activity, String airName, final boolean isFinish) {
       // For example, on API 32 the five-entry legacy set is requested, and on API 33 the
       // six-entry media set.
       final String[] permissions = (Build.VERSION.SDK_INT<33?needPermissions:needPermissionsUp13);
        PermissionReq.with(activity).permissions(permissions).result(new ResultListener(){
            @Override
            public void onGranted() {
                super.onGranted();
                // Both preference writes happen only on the granted path: SHOW_WINDOW_TAG gets 2
                // and the air-name key gets the fixed string shown.
                PreferencesUtils.getInstance().putInt("SHOW_WINDOW_TAG", 2);
                activity.startActivity(new Intent(activity, H717AActivity.class));
                PreferencesUtils.getInstance().putString("ALRETRA_AIR_NAME", "H817D");
                // The caller is finished only after startActivity has been issued, so the new
                // activity is already launching when the old one closes.
                if (isFinish) {
                    activity.finish();
                }
            }

            @Override
            public void onDenied() {
                // On denial nothing is launched; the dialog is shown with the argument 5 and the
                // caller stays open.
                PermissionUtil.showGoSetDialog(activity,5);
            }
        }).request();
    }
}
