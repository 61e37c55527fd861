/*
 * Builds the connect guide and clicks its help entry; the started intent must name
 * WebTermActivity. That same intent then builds the help page, whose WebView must have last loaded
 * the URL the intent carries under termUrl.
 */
package com.lorbelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.ucenter.newUserCenter.WebTermActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Web pages: the connect guide's help entry opens the help page, which loads the address it was given. */
@RunWith(RobolectricTestRunner.class)
public class ConnectHelpPageTest {

    @Before
    public void setUp() {
    }

    @Test
    public void helpPageLoadsItsAddress() {
        InstructionsActivity guide = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
        guide.findViewById(R.id.connect_tips1).performClick();
        // Under Robolectric the click only records the intent on the activity's shadow and nothing
        // launches, so the test builds the next page itself.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebTermActivity.class.getName(), next.getComponent().getClassName());

        WebTermActivity page = Robolectric.buildActivity(WebTermActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.web);
        assertEquals(next.getStringExtra("termUrl"), shadowOf(web).getLastLoadedUrl());
    }
}
