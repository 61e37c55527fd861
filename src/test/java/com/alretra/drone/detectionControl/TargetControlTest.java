package com.alretra.drone.detectionControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.bridalor.application.AlretraHandleMessageApp;
import com.bridalor.drone.AlretraDrone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Detection/track control: stick values from the target's place in the 640x360 detection picture. */
@RunWith(RobolectricTestRunner.class)
public class TargetControlTest {

    @Test
    public void targetRightOfCentreTurnsRightAndFarAboveFliesForward() {
        AlretraDrone drone = ((AlretraHandleMessageApp) RuntimeEnvironment.getApplication()).drone;
        DetectionControl control = new DetectionControl(new Handler(Looper.getMainLooper()), "H817D");
        assertTrue(control.turnAngle(480, 180, 180, 0, 100) > 0);
        assertTrue(control.turnAngle(160, 180, 180, 0, 100) < 0);
        assertTrue(control.getElevator(60, drone, 0) > 0);
        assertEquals(0, control.getElevator(178, drone, 0), 0); // near the centre: dead band
    }

    /** One frame later (the control reads the clock), the heading for a target at this horizontal scale. */
    static double rudder(double scale) throws InterruptedException {
        Thread.sleep(20);
        return GZRockControl.INSTANCE.dealRudderRaw(scale, 800);
    }

    @Test
    public void headingThatSwingsBackAndForthIsHalved() throws InterruptedException {
        assertEquals(200, rudder(0.25), 0.01);
        assertEquals(-200, rudder(-0.25), 0.01);
        assertEquals(200, rudder(0.25), 0.01);
        assertEquals(-100, rudder(-0.25), 0.01);
    }
}
