/*
 * Runs two flows on the home screen's editing tab with native graphics, making media with the
 * ffmpeg command. The first test serves two photos and a video through PhoneMedia and imports them
 * into DBDao. It then opens one photo and composes all three into a video, which must appear as
 * the tab's single created video. The second test puts files into the album folders and checks
 * share, select-all and delete in edit mode. Started activities are taken by next from the
 * recorded intents and built by hand, and clearLibrary empties the album folder and DBDao after
 * each test.
 */
package com.peltalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.alretra.drone.activities.home.NewSelectTableActivity;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.peltalin.adapter.GridRecyclerViewAdapter;
import com.peltalin.adapter.GrideResourcesMainAdapter;
import com.alretra.drone.utils.Constants;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhoto;
import com.peltalin.db.VideoPhotos;
import com.peltalin.util.CutUtil;
import com.priroLin.ui.EditCutVideoActivity;
import com.priroLin.utils.CutConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Video editing from the home's editing tab: import two photos and a video from the phone, compose a video of them through ffmpeg, find it among the created videos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditTest {

    /** The phone's media store: two photos and one video, made with ffmpeg. */
    public static class PhoneMedia extends ContentProvider {
        /**
         * These paths are set by the test before the provider is registered; query returns them as
         * rows.
         */
        static String photo;
        static String photo2;
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.toString().contains("/video/")) {
                c.addRow(new Object[]{video, 1000L});
            } else {
                c.addRow(new Object[]{photo});
                c.addRow(new Object[]{photo2});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /**
     * Runs ffmpeg from PATH, overwrites outputs, prints only errors into the test's own output,
     * and fails unless ffmpeg exits with 0.
     */
    private static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /**
     * Up to 300 rounds, each sleeping 50 ms of real time and advancing the main looper by 50 ms,
     * so about 15 s of each clock; the final assert fails if done is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pickFromPhoneComposeVideoAndFindItInCreatedList() throws Exception {
        File dcim = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dcim.mkdirs();
        PhoneMedia.photo = new File(dcim, "IMG_0001.jpg").getPath();
        PhoneMedia.photo2 = new File(dcim, "IMG_0002.jpg").getPath();
        PhoneMedia.video = new File(dcim, "VID_0001.mp4").getPath();
        // testsrc draws a 320x240 pattern: one frame makes each photo, and 10 fps for 1 s makes a
        // ten-frame video.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=1", "-frames:v", "1", PhoneMedia.photo);
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=1", "-frames:v", "1", PhoneMedia.photo2);
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p", PhoneMedia.video);
        // The authority media is the one MediaStore URIs use, so the app's media queries reach
        // PhoneMedia.
        Robolectric.setupContentProvider(PhoneMedia.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);

        // 首页的剪辑页
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)); // today's fly tips shown: none opens over the test
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        home.findViewById(R.id.alretraMainTableMakeRoot).performClick();
        EditVideoMainFragment edit = (EditVideoMainFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditVideoMainFragment).findFirst().get();
        View importButton = edit.getView().findViewById(R.id.cutImportRes);
        // The tab counts as ready once the import button has a click listener.
        waitFor(importButton::hasOnClickListeners);

        // 选择素材：三项都勾选，导入
        importButton.performClick();
        SelectResourceActivity select = Robolectric.buildActivity(SelectResourceActivity.class, next(SelectResourceActivity.class)).setup().get();
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        // Three items: the two photos and the video from PhoneMedia.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Each row comes from the adapter's getView with no recycled view instead of from the
            // grid's children, and its cutRLPhoto is clicked for item i.
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.cutRLPhoto).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.photoManageDone).performClick();
        waitFor(select::isFinishing);
        List<VideoPhotos> imported = DBDao.INSTANCE.selectALlData();
        assertEquals(3, imported.size());
        // The video's duration is 1000, the value in PhoneMedia's second column.
        assertEquals(1000L, imported.stream().filter(v -> v.getType().equals(CutUtil.VIDEO)).findFirst().get().getDurring());

        // 看图：导入的照片按剪辑首页打开它的方式打开
        VideoPhoto photo = new VideoPhoto();
        photo.setType(CutUtil.PHOTO);
        photo.setPhotoVideoPath(imported.stream().filter(v -> v.getType().equals(CutUtil.PHOTO)).findFirst().get().getPhotoVideoPath());
        // Opened as the editing page opens a photo: a PHOTO-typed VideoPhoto with the imported
        // path, passed as a Parcelable.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), ShowPictureActivity.class).putExtra(Constants.INP_CUT_VIDEO_PHOTO, (android.os.Parcelable) photo);
        ShowPictureActivity picture = Robolectric.buildActivity(ShowPictureActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, picture.findViewById(R.id.showPictureImage).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.cutVideo).getVisibility());
        android.widget.ImageView image = picture.findViewById(R.id.showPictureImage);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable); // decoded under the native graphics: its pixels, not a blank
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // A JPEG has no alpha channel, so a decoded center pixel reads 255, while a freshly
        // created ARGB bitmap reads 0.
        assertTrue(Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) == 255);

        // 合成：两张照片 + 视频，在合成页选中
        edit.getView().findViewById(R.id.cutCreatVideo).performClick();
        SyntheticVideoActivity synthetic = Robolectric.buildActivity(SyntheticVideoActivity.class, next(SyntheticVideoActivity.class)).setup().get();
        RecyclerView resources = synthetic.findViewById(R.id.recycle_resource);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, resources.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            // getChildAt reads attached rows, so all three rows must be laid out at once.
            resources.getChildAt(i).findViewById(R.id.cutRLPhoto).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        synthetic.findViewById(R.id.tvRight).performClick();
        EditCutVideoActivity cut = Robolectric.buildActivity(EditCutVideoActivity.class, next(EditCutVideoActivity.class)).setup().get();
        // This page's tvRight must finish it within waitFor's 15 s; the output folder is read only
        // after that.
        cut.findViewById(R.id.tvRight).performClick();
        waitFor(cut::isFinishing);
        File[] created = new File(CutConstants.ALRETRA_CROP_MY_CREATE).listFiles();
        // Exactly one file of more than 1000 bytes means a single video with real content was
        // written.
        assertEquals(1, created.length);
        assertTrue(created[0].length() > 1000);

        // 剪辑首页的"我的作品"里有这个视频
        RecyclerView mine = edit.getView().findViewById(R.id.recycler_video);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(created[0].getAbsolutePath(), ((GridRecyclerViewAdapter) mine.getAdapter()).getVideoPhotos().get(0).getPhotoVideoPath());
    }

    @After
    public void clearLibrary() {
        // Removes the whole parent of ALBUMTEMP_BIG and every imported row, so the next test
        // starts with no album files and an empty DBDao.
        kotlin.io.FilesKt.deleteRecursively(new File(Constants.ALBUMTEMP_BIG).getParentFile());
        DBDao.INSTANCE.deleteAllData();
    }

    @Test
    public void editModeShareAndDeleteLeaveNoStaleSelection() throws Exception {
        // 飞机相册下载的一段视频和一张照片
        new File(Constants.ALBUMTEMP_BIG).mkdirs();
        new File(Constants.ALBUMTEMP_VIDEO).mkdirs();
        // The file names are appended straight to the constants, so each constant must end with a
        // path separator.
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=1", "-frames:v", "1", Constants.ALBUMTEMP_BIG + "P_0001.jpg");
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p", Constants.ALBUMTEMP_VIDEO + "V_0001.mp4");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        PreferencesUtils.getInstance().putString("DAY_TIPS", "" + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        NewSelectTableActivity home = Robolectric.buildActivity(NewSelectTableActivity.class).setup().get();
        home.findViewById(R.id.alretraMainTableMakeRoot).performClick();
        EditVideoMainFragment edit = (EditVideoMainFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EditVideoMainFragment).findFirst().get();
        View selectButton = edit.getView().findViewById(R.id.cutSelectOrCancel);
        waitFor(edit.getView().findViewById(R.id.cutImportRes)::hasOnClickListeners);
        RecyclerView grid = edit.getView().findViewById(R.id.recycle_resource);
        // All starts recorded so far are then drained, so the later null check sees only what the
        // share click started.
        GrideResourcesMainAdapter adapter = (GrideResourcesMainAdapter) grid.getAdapter();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;

        // 视频页进入编辑：没勾选时分享不发出；勾选一项分享后，再进编辑时没有旧的勾选
        selectButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        home.findViewById(R.id.cutMainShare).performClick();
        // With nothing selected, share starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        grid.getChildAt(0).findViewById(R.id.cutRLPhoto).performClick();
        home.findViewById(R.id.cutMainShare).performClick();
        // With one item selected, share starts a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        selectButton.performClick();
        // The second selectButton click leaves edit mode; no item may keep its selection.
        assertTrue(adapter.getVideoPhotoList().stream().noneMatch(VideoPhoto::isSelect));

        // 全选删除后视频页为空，显示空页提示
        selectButton.performClick();
        home.findViewById(R.id.cutMainDelete).performClick();
        // Delete after select-all must leave the video list empty, which shows the empty text.
        assertEquals(View.VISIBLE, edit.getView().findViewById(R.id.alretraNoVideoText).getVisibility());

        // 照片页进入编辑，点一次全选就全部选中
        edit.getView().findViewById(R.id.cutSelectPhoto).performClick();
        selectButton.performClick();
        selectButton.performClick();
        // On the photo tab the first click enters edit mode and the second selects every item.
        assertTrue(adapter.getVideoPhotoList().stream().allMatch(VideoPhoto::isSelect));
    }

    /** The next activity the app started, skipping others (a dialog page the home may open). */
    private static Intent next(Class<?> activity) {
        // Takes recorded intents in start order and drops each one that has no component or names
        // another class. Dropped intents are gone for later calls.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && activity.getName().equals(i.getComponent().getClassName())) return i;
        }
        // Reached when the recorded intents run out without a match.
        throw new AssertionError("not started: " + activity.getName());
    }
}
