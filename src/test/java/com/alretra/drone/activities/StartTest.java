/*
 * Covers the splash, WelcomeActivity, and the first-run FirstOpenAppActivity under Robolectric.
 * splashRunsOut builds the splash, advances the main looper five seconds so its countdown ends,
 * and returns the next started activity; the tests use it to show the target depends on the stored
 * IS_AGREE_USE_AGREEMENT flag. Other tests tap skip or the ad, pass an empty message link, walk
 * the agreement and permission pages, and serve an ad picture from WebStandIn.
 */
package com.alretra.drone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.FirstOpenAppActivity;
import com.alretra.drone.equipmentManage.EquipmentListTest;
import com.alretra.drone.ucenter.newUserCenter.WelcomeTwoActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the splash and where it leads, and the first-run agreement. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next() {
        // Takes the next activity start recorded on the application and consumes it; null means
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent splashRunsOut() {
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Five seconds of main-looper time lets the countdown run out; the splash must have
        // finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
        return next();
    }

    @Test
    public void firstRunEndsOnTheAgreementScreen() {
        Intent intent = splashRunsOut();
        assertEquals(FirstOpenAppActivity.class.getName(), intent.getComponent().getClassName());
        // A default of -1 makes a missing extra fail, rather than pass as 0.
        assertEquals(0, intent.getIntExtra("type", -1));
    }

    @Test
    public void storedAgreementEndsOnWelcomeTwo() {
        // Stored before the splash is built, so it is in place when the countdown ends.
        PreferencesUtils.getInstance().putBoolean("IS_AGREE_USE_AGREEMENT", true);
        assertEquals(WelcomeTwoActivity.class.getName(), splashRunsOut().getComponent().getClassName());
    }

    @Test
    public void skipLeavesTheSplashAtOnce() {
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Tapping alretraTime finishes the splash at once, without idling the looper.
        splash.findViewById(R.id.alretraTime).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(FirstOpenAppActivity.class.getName(), next().getComponent().getClassName());
        // the countdown was cancelled: nothing else opens when its time would have run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The skip left exactly one activity start.
        assertEquals(null, next());
    }

    @Test
    public void agreeingGoesOnThroughThePermissionPageToWelcomeTwo() {
        // Carries type 0, as the splash passes it on first run.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FirstOpenAppActivity.class).putExtra("type", 0);
        FirstOpenAppActivity activity = Robolectric.buildActivity(FirstOpenAppActivity.class, start).setup().get();
        // Runs work posted during setup before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvYetTermsExplain).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The agreement is stored at once, before the permission page is passed.
        assertTrue(PreferencesUtils.getInstance().getBoolean("IS_AGREE_USE_AGREEMENT", false));

        // the permission page follows; going on asks for the permissions, and a refusal still goes on
        activity.findViewById(R.id.tvSetting).performClick();
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // A new int array is all 0, which equals PERMISSION_GRANTED, so the fill is what turns the
        // answer into a refusal.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Answers the request directly with the same code and list, as the system would.
        activity.onRequestPermissionsResult(code, asked, denied);
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        assertEquals(WelcomeTwoActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A message link without an address opens no page: the splash runs out as usual. */
    @Test
    public void messageLinkWithoutAddressLetsTheSplashRunOut() {
        // one is set to "2" and Msgurl to an empty string; the splash must still run out and go to
        // the agreement screen.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("one", "2").putExtra("Msgurl", "");
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
        assertEquals(FirstOpenAppActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The ad's page covers the splash, which waits for it; closing the page goes on into the app. */
    @Test
    public void closingTheAdsPageGoesOnIntoTheApp() {
        // The server lives only for this test and is stopped in finally even when an assertion
        // fails.
        WebStandIn.start();
        try {
            ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
            WelcomeActivity splash = controller.get();
            splash.findViewById(R.id.alretraAd).performClick();
            // The ad page is started for a result, which Robolectric records instead of opening.
            Intent page = shadowOf(splash).getNextStartedActivityForResult().intent;
            // Pausing and stopping stands for the page covering the splash, which must not finish
            // meanwhile.
            controller.pause().stop();
            assertTrue(!splash.isFinishing());
            // The result arrives while the splash is stopped, and start lets it go on to the
            // agreement screen and finish.
            shadowOf(splash).receiveResult(page, android.app.Activity.RESULT_OK, null);
            controller.start();
            assertEquals(FirstOpenAppActivity.class.getName(), next().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            WebStandIn.stop();
        }
    }

    /** Online, the splash shows the ad the user centre publishes, and a tap on it opens the ad's page. */
    @Test
    public void splashShowsTheServersAdAndOpensIt() throws Exception {
        WebStandIn web = WebStandIn.start();
        try {
            // A blank 300 by 400 PNG is served for paths under /ads/, which both image entries
            // use; its width later shows it was loaded.
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", png);
            web.register("/ads/", (r, st) -> new WebStandIn.Response(200, "image/png", png.toByteArray()));
            JSONObject ad = new JSONObject();
            ad.put("ad_version", "3");
            ad.put("ad_slogan", "Fly further");
            ad.put("android_phone_ad_img_url", "https://ucenter.vendor.example/ads/spring-phone.png");
            ad.put("android_pad_ad_img_url", "https://ucenter.vendor.example/ads/spring-pad.png");
            ad.put("ad_url", "https://www.vendor.example/ads/spring.html");
            // The ad record the splash reads: its version, slogan, phone and pad image paths, and
            // the page opened on a tap.
            web.store().add("splash_ads", ad);

            WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            ImageView picture = splash.findViewById(R.id.alretraAd);
            // Waits until the image view holds a bitmap 300 pixels wide, the served picture's
            // width.
            EquipmentListTest.await(() -> picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 300);
            picture.performClick();
            Intent page = shadowOf(splash).getNextStartedActivityForResult().intent;
            assertEquals(AlretraUcenterWebviewActivity.class.getName(), page.getComponent().getClassName());
            // The page's url extra must be the record's ad_url.
            assertEquals("https://www.vendor.example/ads/spring.html", page.getStringExtra("url"));
        } finally {
            WebStandIn.stop();
        }
    }
}
