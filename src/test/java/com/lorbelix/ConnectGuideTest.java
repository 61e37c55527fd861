package com.lorbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Model list: entering the shown model without an aircraft goes to the connect guide, which opens its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class ConnectGuideTest {

    @Before
    public void setUp() {
        // today's fly tips were shown, as the app stores it: the home's 500 ms tips timer opens nothing over the test
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Test
    public void enterGoesToConnectGuide() {
        PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true);
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.alretra_select_spriner_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), next.getComponent().getClassName());

        InstructionsActivity guide = Robolectric.buildActivity(InstructionsActivity.class, next).setup().get();
        guide.findViewById(R.id.instructionConnectCourse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.getSupportFragmentManager().findFragmentById(R.id.instrucationMainFly) instanceof SelectConnectModel);
    }
}
