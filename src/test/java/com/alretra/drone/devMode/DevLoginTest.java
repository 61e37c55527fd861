package com.alretra.drone.devMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alretra.drone.R;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Developer login (opened with inType 12 by four long presses) leads to the test screen. */
@RunWith(RobolectricTestRunner.class)
public class DevLoginTest {

    @Test
    public void storedPasswordOpensTestScreen() {
        PreferencesUtils.getInstance().putString("DEV_DEVELOPER_PASSWORD", "7777");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevLoginActivity.class).putExtra("inType", 12);
        DevLoginActivity login = Robolectric.buildActivity(DevLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.lgpassword)).setText("7777");
        login.findViewById(R.id.loginBt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ForTestActivity.class.getName(), next.getComponent().getClassName());

        ForTestActivity test = Robolectric.buildActivity(ForTestActivity.class, next).setup().get();
        test.findViewById(R.id.openTestMode_yes).performClick();
        assertEquals(true, PreferencesUtils.getInstance().getBoolean("DEVELOPER_MODE", false));
    }
}
