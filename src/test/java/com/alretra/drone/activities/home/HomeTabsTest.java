/*
 * Exercises NewSelectTableActivity, the home. The first test presets today's day under DAY_TIPS,
 * opens the home, polls the server's request log for about 5 s until the promotions path appears,
 * then reads pager and tab state through a view binding bound to the home's own root. It switches
 * tabs by clicking their roots and checks the first back press only warns. The second test leaves
 * a crash file, enables automatic upload through the service_config store, starts the home and
 * waits until the sent file is deleted.
 */
package com.alretra.drone.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.IntentFilter;
import android.os.Looper;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.databinding.NewselectTableActivityBinding;
import com.alibaba.fastjson.JSONObject;
import com.alretra.drone.equipmentManage.EquipmentListTest;
import com.exo.standin.WebStandIn;
import com.lxj.feedback.SystemErrorTest.CrashHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home tabs: the home opens on the model list (which asks for promotions), switches tabs, and the first back press warns. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Before
    public void setUp() {
        // The returned handle is not kept; the tests reach the server through WebStandIn.get().
        WebStandIn.start();
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    @Test
    public void opensOnModelListSwitchesTabsAndWarnsOnBack() throws Exception {
        com.alretra.drone.utils.preference.PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity activity = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        boolean askedPromotions = false;
        // Up to 100 checks 50 ms apart, about 5 s; the whole request log is rescanned each time.
        for (int i = 0; i < 100 && !askedPromotions; i++) {
            Thread.sleep(50);
            for (WebStandIn.Request r : WebStandIn.get().requests()) {
                // |= keeps the flag true once the promotions request has been seen.
                askedPromotions |= r.path.equals("/index/api/getPromotingEvent");
            }
        }
        assertTrue(askedPromotions);
        // Binding onto the existing view tree reads the activity's own views instead of inflating
        // new ones.
        NewselectTableActivityBinding binding = NewselectTableActivityBinding.bind(
                activity.findViewById(R.id.newSelectTableLay));
        // Page 0 is the model list, with the main tab selected.
        assertEquals(0, binding.alretraMainTableViewPager.getCurrentItem());
        assertTrue(binding.alretraMainTableMain.isSelected());

        binding.alretraMainTablePerRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Per tab maps to page 3 and moves the selection off the main tab.
        assertEquals(3, binding.alretraMainTableViewPager.getCurrentItem());
        assertTrue(binding.alretraMainTablePer.isSelected());
        assertFalse(binding.alretraMainTableMain.isSelected());

        binding.alretraMainTableMainRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, binding.alretraMainTableViewPager.getCurrentItem());

        // The first back press only shows the toast; the activity stays open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.alretra_again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A crash left by the last run is sent on the next start once the server configuration turns the upload on. */
    @Test
    public void crashLogIsSentOnTheNextStart() throws Exception {
        // The file is placed in CrashHandler's crash directory, named like the files it writes.
        File crash = new File(CrashHandler.getInstance().getCrashDir(), "crash-2026-12-18-20-00-00.log");
        crash.getParentFile().mkdirs();
        Files.write(crash.toPath(), "java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        JSONObject config = new JSONObject();
        // With apperr_autoup "1" the home sends crash logs on start.
        config.put("apperr_autoup", "1");
        WebStandIn.get().store().add("service_config", config);
        Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        // The upload deletes the sent file, so its absence marks the end of sending.
        EquipmentListTest.await(() -> !crash.exists());
        JSONObject sent = WebStandIn.get().store().list("crashes").get(0);
        // The file name and its text reach the server unchanged.
        assertEquals(crash.getName(), sent.getString("name"));
        assertEquals("java.lang.IllegalStateException: boom", sent.getString("log"));
    }
}
