package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alretra.drone.R;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Terms page, then the authority (permissions) page, as the first start shows them. */
@RunWith(RobolectricTestRunner.class)
public class FirstOpenTermsTest {

    @Test
    public void agreeToTermsThenAuthorityLeadsToWelcome() {
        FirstOpenAppActivity first = Robolectric.buildActivity(FirstOpenAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        first.findViewById(R.id.tvYetTermsExplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false));

        first.findViewById(R.id.tvSetting).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(first).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(WelcomeTwoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
    }
}
