/*
 * Checks the fly-school pages against data seeded in the fly-school server store: the category,
 * course and manual lists, the media pager, and video release on pause. It also checks the school
 * web page's URL and its JS confirm and prompt dialogs. Tests open the home activity, tap its
 * fly-school tab, and reach the child page fragments through child. rows returns -1 while a page,
 * view or adapter is not ready, so waitFor keeps polling instead of throwing. Started activities
 * are read from the application's shadow queue and built by hand with their intents.
 */
package com.alretra.drone.flysch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.flysch.activity.FlySchoolMediaActivity;
import com.alretra.drone.flysch.fragment.CourseFlySchoolFragment;
import com.alretra.drone.flysch.fragment.ManualsFlySchoolFragment;
import com.alretra.drone.flysch.fragment.NewFlySchoolFragment;
import com.alretra.drone.flysch.fragment.RecommendFlySchoolFragment;
import com.alretra.drone.flysch.utils.videoview.Jzvd;
import com.alretra.drone.flysch.utils.videoview.JzvdStd;
import com.exo.standin.WebStandIn;
import com.galneFen.SchoolMainWebViewActivity;
import com.galneFen.SchoolUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

/** Fly school: its pages are filled from the fly-school server, a post opens the media pager, the school web page opens. */
@RunWith(RobolectricTestRunner.class)
public class FlySchoolTest {

    private WebStandIn web;

    @Before
    public void setUp() {
        web = WebStandIn.start();
        WebStandIn.Store s = web.store();
        // fastjson accepts these unquoted keys and single-quoted values. Category 7 matches only
        // the first video's cid, so the course page shows 1 row, while the recommend page shows
        // both videos, 2 rows.
        s.add("flyschool.categories", JSON.parseObject("{id:7,name:'Basics',sortid:1}"));
        // Two image_group entries are what make the media pager count 2.
        s.add("flyschool.videos", JSON.parseObject("{id:1,cid:7,title:'Take-off',media_type:2,sortid:2,"
                + "image_group:[{url:'" + web.baseUrl() + "/img/a.png'},{url:'" + web.baseUrl() + "/img/b.png'}]}"));
        s.add("flyschool.videos", JSON.parseObject("{id:2,cid:3,title:'Landing',media_type:0,sortid:1}"));
        // The manual's pid 5 matches this drone's id 5, giving the manuals page its single row.
        s.add("flyschool.drones", JSON.parseObject("{id:5,drone:'H717A',sortid:1,status:1}"));
        s.add("flyschool.manuals", JSON.parseObject("{id:9,pid:5,title:'Quick start',file:'" + web.baseUrl() + "/qs.pdf'}"));
    }

    @After
    public void tearDown() {
        WebStandIn.stop();
    }

    /**
     * Polls up to 100 times at 50 ms plus a main-looper idle, about 5 s, then asserts.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first child fragment of the type, or null while the parent has not added it yet.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static int rows(Fragment page, int recyclerId) {
        // -1 for a page not yet there, not yet inflated, or without an adapter keeps equality
        // waits false without a null pointer.
        if (page == null || page.getView() == null) {
            return -1;
        }
        RecyclerView rv = page.getView().findViewById(recyclerId);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Opens the home's fly-school tab and returns its page. */
    private static NewFlySchoolFragment openSchool(NewSelectTableActivity home) {
        home.findViewById(R.id.alretraMainTableFlySchRoot).performClick();   // the home's fly-school tab
        // Idling lets the tab's page switch and fragment attach run before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws NoSuchElementException if the tab did not add a NewFlySchoolFragment.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(NewFlySchoolFragment.class::isInstance).map(NewFlySchoolFragment.class::cast).findFirst().get();
    }

    /** The recommend page's row of the post with this title, laid out on a phone screen. */
    private static View recommendRow(NewFlySchoolFragment school, String title) {
        RecyclerView rv = child(school, RecommendFlySchoolFragment.class).getView().findViewById(R.id.rvRecommendFlySchoolList);
        // Exact 1080 by 2000 specs make the list create its row views. Only laid-out rows are
        // children, so the search returns null for a post outside them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (title.contentEquals(((android.widget.TextView) row.findViewById(R.id.tvRecommendFlySchoolTitle)).getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void pagesFilledFromServerAndPostOpensMediaPager() throws Exception {
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        NewFlySchoolFragment school = openSchool(home);
        // The fly-school tab is the home pager's page at index 4.
        assertEquals(4, ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.alretraMainTableViewPager)).getCurrentItem());

        // 推荐：cid 0 = 全部
        waitFor(() -> rows(child(school, RecommendFlySchoolFragment.class), R.id.rvRecommendFlySchoolList) == 2);
        // 课程：第一个分类的内容
        school.getView().findViewById(R.id.layoutFlySchoolCourse).performClick();
        waitFor(() -> rows(child(school, CourseFlySchoolFragment.class), R.id.rvRecommendFlySchoolList) == 1);
        // 手册：产品列表与手册
        school.getView().findViewById(R.id.imgFlySchoolDown).performClick();
        waitFor(() -> rows(child(school, ManualsFlySchoolFragment.class), R.id.rvManualsFlySchool) == 1);
        // The request log shows the manuals page asked the server for its product list.
        assertTrue(web.requests().stream().anyMatch(r -> r.path.equals("/index/api/getDrone")));

        // 推荐页的图片帖子打开媒体页，两张图
        recommendRow(school, "Take-off").performClick();
        Intent media;   // (the home started its own pages before)
        // The queue holds activities the home started earlier, so entries are drained until the
        // media pager appears. If the queue runs out, media is null and the next line throws
        // instead of failing an assert.
        do {
            media = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (media != null && !FlySchoolMediaActivity.class.getName().equals(media.getComponent().getClassName()));
        assertEquals(FlySchoolMediaActivity.class.getName(), media.getComponent().getClassName());
        // The captured intent is used so the pager gets the post's images from its extras.
        FlySchoolMediaActivity pager = Robolectric.buildActivity(FlySchoolMediaActivity.class, media).setup().get();
        androidx.viewpager.widget.ViewPager vp = pager.findViewById(R.id.vpFlySchoolPicPager);
        assertEquals(2, vp.getAdapter().getCount());
    }

    @Test
    public void pausingTheSchoolReleasesThePlayingVideo() throws Exception {
        String url = web.baseUrl() + "/v/hover.mp4";
        // A third video in category 7, with media type 1 and a URL, raises the recommend list to 3
        // rows.
        web.store().add("flyschool.videos", JSON.parseObject("{id:3,cid:7,title:'Hover',media_type:1,sortid:3,url:'" + url + "'}"));
        // Robolectric's media player needs info registered for this data source: a 10000 ms
        // duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // The controller is kept so the test can pause the home later.
        ActivityController<NewSelectTableActivity> home = Robolectric.buildActivity(NewSelectTableActivity.class).setup();
        NewFlySchoolFragment school = openSchool(home.get());
        waitFor(() -> rows(child(school, RecommendFlySchoolFragment.class), R.id.rvRecommendFlySchoolList) == 3);
        JzvdStd player = recommendRow(school, "Hover").findViewById(R.id.jcsVideoPlay);
        player.startButton.performClick();   // the user plays the video
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Jzvd.CURRENT_STATE_PLAYING, player.currentState);
        home.pause();   // the school page releases all videos
        assertEquals(Jzvd.CURRENT_STATE_NORMAL, player.currentState);
    }

    @Test
    public void schoolWebPageOpens() {
        SchoolMainWebViewActivity activity = Robolectric.buildActivity(SchoolMainWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.schoolWebView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The loaded URL must start with the school URL followed by the l parameter and also carry
        // modelname.
        assertTrue(url, url.startsWith(SchoolUtil.Companion.getSchoolUrl() + "l="));
        assertTrue(url, url.contains("&modelname="));
    }

    @Test
    public void schoolPageConfirmGetsTheUsersCancel() {
        SchoolMainWebViewActivity activity = Robolectric.buildActivity(SchoolMainWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.schoolWebView);
        // A JsResult with an empty receiver; its shadow records whether it was confirmed or
        // cancelled.
        JsResult result = new JsResult(r -> { });
        // The chrome client's confirm handler is called directly, as the page's confirm() would
        // reach it, and it shows the app's dialog.
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, shadowOf(webView).getLastLoadedUrl(), "Leave the course?", result);
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonCancel).performClick(); // the user cancels
        assertTrue(shadowOf(result).wasCancelled()); // the page's confirm() returns false
        assertFalse(result.getResult());
    }

    @Test
    public void schoolPagePromptWaitsForTheUser() {
        SchoolMainWebViewActivity activity = Robolectric.buildActivity(SchoolMainWebViewActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.schoolWebView);
        JsPromptResult result = new JsPromptResult(r -> { });
        // The prompt is sent with pilot as its default text; cancelling must still cancel the
        // result instead of returning that default.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, shadowOf(webView).getLastLoadedUrl(), "Your name?", "pilot", result);
        ShadowDialog.getLatestDialog().findViewById(R.id.alretraCommonCancel).performClick(); // the user cancels
        assertTrue(shadowOf(result).wasCancelled()); // the page's prompt() returns null
    }
}
