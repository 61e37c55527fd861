package com.alretra.drone.ucenter.newUserCenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alretra.drone.utils.preference.PreferencesUtils;
import com.exo.standin.WebStandIn;

import org.junit.After;
import org.junit.Before;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Shared steps of the user-centre tests: the stand-in started, an account made on it, and waiting for replies. */
public abstract class UcTestSupport {

    @Before
    public void startWeb() {
        WebStandIn.start();
        PreferencesUtils.getInstance().putBoolean("FIRST_OPEN_APP", true);
    }

    @After
    public void stopWeb() {
        WebStandIn.stop();
    }

    /** Registers an account on the user-centre stand-in, as another phone would have. */
    public static void account(String name, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(WebStandIn.get().baseUrl() + "/ucenter/registerEmail").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(name, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8")
                    + "&country=&deviceId=x").getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    /** Idles the main looper until done holds (at most 5 s). */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The last request the stand-in received at this path, or null. */
    static WebStandIn.Request last(String path) {
        WebStandIn.Request found = null;
        for (WebStandIn.Request r : WebStandIn.get().requests()) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }
}
