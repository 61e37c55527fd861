/*
 * Checks that the web pages opened from the home load what they are given. page(type) builds an
 * intent with a url on the WebStandIn server and an empty synUrl list; WebInfoActivity,
 * NTWebInfoActivity and the ucenter page each must report that url as last loaded. The second test
 * opens the home without presetting DAY_TIPS, drains started intents until FlyTipsWebActivity
 * appears, and replays it to check it loads the English tips address.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alretra.drone.R;
import com.alretra.drone.activities.AlretraUcenterWebviewActivity;
import com.alretra.drone.ucenter.newUserCenter.NTWebInfoActivity;
import com.alretra.drone.ucenter.newUserCenter.WebInfoActivity;
import com.exo.standin.WebStandIn;
import com.bridalor.drone.bean.CommonUrl;
import com.lorbelix.FlyTipsWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The web pages the home opens load the address they are given (here one on the web stand-in), and the fly tips page its own. */
@RunWith(RobolectricTestRunner.class)
public class HomeWebPagesTest {
    private String url;

    @Before
    public void setUp() {
        // A path on the running server, so the loaded address is one the test controls.
        url = WebStandIn.start().baseUrl() + "/index/activity/index";
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    private Intent page(Class<?> type) {
        // An empty synUrl list is supplied along with the url.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url)
                .putStringArrayListExtra("synUrl", new ArrayList<>());
    }

    @Test
    public void pagesLoadTheirAddress() {
        WebView web = Robolectric.buildActivity(WebInfoActivity.class, page(WebInfoActivity.class)).setup().get().findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        web = Robolectric.buildActivity(NTWebInfoActivity.class, page(NTWebInfoActivity.class)).setup().get().findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        AlretraUcenterWebviewActivity ucenter = Robolectric.buildActivity(AlretraUcenterWebviewActivity.class,
                page(AlretraUcenterWebviewActivity.class).putExtra("one", "3")).setup().get();
        // The ucenter page holds its WebView as the first child of the alretraWebViewFragment
        // container rather than under R.id.web.
        web = (WebView) ((ViewGroup) ucenter.findViewById(R.id.alretraWebViewFragment)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** Once a day the model list opens the fly tips page by itself; it loads the tips of the app's language. */
    @Test
    public void homeOpensTheDailyFlyTipsPage() throws Exception {
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        Intent[] tips = new Intent[1];
        com.alretra.drone.equipmentManage.EquipmentListTest.await(() -> {
            // Each poll drains every started intent, since the home starts other pages too, and
            // keeps the tips one.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && FlyTipsWebActivity.class.getName().equals(i.getComponent().getClassName())) tips[0] = i;
            }
            return tips[0] != null;
        });
        WebView web = Robolectric.buildActivity(FlyTipsWebActivity.class, tips[0]).setup().get().findViewById(R.id.web);
        // Under the test's default locale the tips page loads FLY_TIPS_EN.
        assertEquals(CommonUrl.FLY_TIPS_EN, shadowOf(web).getLastLoadedUrl());
    }
}
