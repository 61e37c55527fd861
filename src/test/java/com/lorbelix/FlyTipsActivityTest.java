/*
 * For each of the two clickable views, builds a fresh tips screen, checks that the tips view is
 * shown and the activity is not finishing, then clicks that view and expects the activity to be
 * finishing.
 */
package com.lorbelix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.IntentFilter;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fly tips: the tips screen shows and closes on either of its views. */
@RunWith(RobolectricTestRunner.class)
public class FlyTipsActivityTest {

    @Before
    public void setUp() {
    }

    @Test
    public void closesOnEitherView() {
        // Each id gets its own activity, because once the first click finishes it, that screen
        // can't show that the other view closes it too.
        for (int id : new int[]{R.id.action, R.id.close}) {
            FlyTipsActivity activity = Robolectric.buildActivity(FlyTipsActivity.class).setup().get();
            assertTrue(activity.findViewById(R.id.tips).isShown());
            assertFalse(activity.isFinishing());
            activity.findViewById(id).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
