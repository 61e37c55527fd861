package com.alretra.drone;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SanityTest {
    @Test
    public void loadsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertNotNull(app.getString(com.exo.flyblackhawk.R.string.app_name));
        android.view.LayoutInflater.from(app).inflate(com.exo.flyblackhawk.R.layout.alretra_welcome, null);
    }
}
