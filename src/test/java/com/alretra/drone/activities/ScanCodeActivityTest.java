/*
 * Tests ScanCodeActivity under Robolectric with the camera permission either granted or denied.
 * With it granted, a QR code made with ZXing is painted into a bitmap and handed to the activity's
 * ZBarView, and the decoded text must come back as the activity's result. With it denied, the
 * activity must ask for the permission during setup.
 */
package com.alretra.drone.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alretra.drone.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** QR scan: a QR picture fed to the scanner comes back as "scanResult"; without the camera permission it asks. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    @Test
    public void decodedQrCodeIsReturnedAsScanResult() throws Exception {
        // Granted before the activity is built, since the second test shows it asks during setup
        // when the permission is missing.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();

        // m.get(x, y) is true for a dark module; copying it pixel by pixel gives a 200 by 200
        // black-on-white image.
        BitMatrix m = new QRCodeWriter().encode("SN-H717A-000123", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ((ZBarView) activity.findViewById(R.id.zbarview)).decodeQRCode(qr);

        ShadowActivity shadow = shadowOf(activity);
        // The decoded text must come back under scanResult with RESULT_OK, and the activity
        // finishes itself.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SN-H717A-000123", shadow.getResultIntent().getStringExtra("scanResult"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutCameraPermissionItAsksForIt() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ScanCodeActivity activity = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request must carry code 1000 and ask for CAMERA alone.
        assertEquals(1000, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    }
}
