/*
 * Explains why a refused permission is needed and offers a dialog whose right button opens this
 * app's page in system settings. getDialogMessage picks a string resource by tip code, and
 * showGoSetDialog puts that text into a CommonDialog.
 */
package com.briverel.hubsanlib.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonwidget.dialog.CommonDialog;

/**
 * 权限被拒后引导去系统设置
 */
public class PermissionUtil {

    /** 本应用的系统详情设置页 */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets the intent be started from a non-activity context too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 提示文案：1 定位，2 存储，3 相机，5 定位/存储/相机，7 麦克风，11 定位与存储
     */
    public static String getDialogMessage(Context context, int tipCode) {
        int resId;
        switch (tipCode) {
            case 1:
                resId = R.string.base_permission_tip_location;
                break;
            case 2:
                resId = R.string.base_permission_tip_storage;
                break;
            case 3:
                resId = R.string.base_permission_tip_camera;
                break;
            case 5:
                resId = R.string.base_permission_tip_location_storage_camera;
                break;
            case 7:
                resId = R.string.base_permission_tip_microphone;
                break;
            case 11:
                resId = R.string.base_permission_tip_location_storage;
                break;
            // Any unlisted code, such as 4 or 6, falls back to the generic text. Codes are matched
            // exactly by the switch, not combined as bits.
            default:
                resId = R.string.base_permission_tip_other;
                break;
        }
        return context.getString(resId);
    }

    /** 弹出去设置的对话框 */
    public static void showGoSetDialog(final Activity activity, int tipCode) {
        CommonDialog dialog = new CommonDialog.BuilderType(activity)
                .setDialogType(CommonDialog.Companion.getTITLE_TIPS())
                .setTitle(R.string.permission_set_title)
                .setContent(getDialogMessage(activity, tipCode))
                .setLeftButton(R.string.button_setup_cancel, (d, which) -> d.dismiss())
                .setRightButton(R.string.go_to_setting, (d, which) -> {
                    // Settings opens first, then the dialog closes. The left button only closes
                    // it.
                    activity.startActivity(getAppDetailSettingIntent(activity));
                    d.dismiss();
                })
                .build();
        dialog.show(activity);
    }
}
