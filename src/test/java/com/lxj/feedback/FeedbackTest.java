/*
 * SuggestActivity is driven through its submit button twice: once empty, which must only show a
 * toast, and once filled in. After the second submit the activity must finish, and the web store
 * must hold exactly one suggestion with the typed content and contact. The second test installs
 * CrashHandler, lets a thread die from an uncaught exception, and expects one timestamped log
 * naming that exception. WebStandIn is started before each test and stopped after it.
 */
package com.lxj.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.exo.standin.WebStandIn;
import com.lxj.feedback.SystemErrorTest.CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Feedback: a suggestion reaches the feedback stand-in; an uncaught exception leaves a crash log. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void suggestionIsSentToTheServer() throws Exception {
        SuggestActivity activity = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        // 空内容：只提示，不发送
        activity.findViewById(R.id.btSuggestSubmit).performClick();
        // The empty submit shows feedback_empty; the later check for exactly one stored suggestion
        // shows that this submit sent nothing.
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etSuggestContent)).setText("The map is slow to load");
        ((EditText) activity.findViewById(R.id.etSuggestContact)).setText("pilot@example.com");
        activity.findViewById(R.id.btSuggestSubmit).performClick();
        // Sleeps 100 ms and drains the main looper up to 50 times, about 5 s in all, and stops as
        // soon as the activity is finishing; the assert below fails if it never finishes.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        List<JSONObject> kept = web.store().list("suggestions");
        assertEquals(1, kept.size());
        assertEquals("The map is slow to load", kept.get(0).getString("content"));
        assertEquals("pilot@example.com", kept.get(0).getString("contact"));
    }

    @Test
    public void uncaughtExceptionWritesCrashLog() throws Exception {
        // Installed as the Application does at start (on a fresh process: no earlier handler in the JVM).
        Thread.setDefaultUncaughtExceptionHandler(null);
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        Thread t = new Thread(() -> {
            throw new IllegalStateException("boom in test");
        });
        t.start();
        // The default handler runs on the dying thread before it ends, so once join returns the
        // log file can be listed.
        t.join();
        File[] logs = CrashHandler.getInstance().getCrashDir().listFiles();
        assertNotNull(logs);
        assertEquals(1, logs.length);
        // The name is crash-, then a four-digit field and five two-digit fields, all separated by
        // dashes, then .log.
        assertTrue(logs[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d\\.log"));
        String text = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(text.contains("IllegalStateException: boom in test"));
    }
}
