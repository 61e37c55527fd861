/*
 * Base activity that asks for runtime permissions through PermissionReq each time it resumes. API
 * level 33 and above gets the location, media-read and camera set, while older levels get
 * location, external-storage and camera. A denial opens the go-to-settings dialog from
 * PermissionUtil. The system's results are passed back to PermissionReq, and the back key closes
 * the activity.
 */
package com.alretra.drone.alretraDrone.view.viewAMap;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.briverel.hubsanlib.commonutils.PermissionUtil;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.permission.ResultListener;

public class CheckPermissionsActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {


    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    protected String[] needPermissionsUp13 = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Narrower permission groups kept next to the two full sets; onResume here requests only one
     * of the full sets.
     */
    protected String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    protected String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    protected String[] cameraPermissions = {

            Manifest.permission.CAMERA
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from settings or another app triggers the request
        // again.
        String[] strings = Build.VERSION.SDK_INT >= 33 ? needPermissionsUp13 : needPermissions;
        PermissionReq.with(this).permissions(strings).result(new ResultListener() {
            @Override
            public void onGranted() {
                super.onGranted();
            }

            @Override
            public void onDenied() {
                PermissionUtil.showGoSetDialog(CheckPermissionsActivity.this, 5);
            }
        }).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding hands the system's answer to PermissionReq, which was given the
        // ResultListener in onResume.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and consumes the key instead of passing it to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
