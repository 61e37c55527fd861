package com.peltalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alretra.drone.R;
import com.peltalin.adapter.GridRecyclerViewAdapter;
import com.alretra.drone.utils.Constants;
import com.peltalin.db.DBDao;
import com.peltalin.db.VideoPhoto;
import com.peltalin.db.VideoPhotos;
import com.peltalin.util.CutUtil;
import com.priroLin.ui.EditCutVideoActivity;
import com.priroLin.utils.CutConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Video editing: pick a photo and a video from the phone, compose a video of them through ffmpeg, find it among the created videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditTest {

    /** The phone's media store: one photo and one video, made with ffmpeg. */
    public static class PhoneMedia extends ContentProvider {
        static String photo;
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

    private static void ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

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
        PhoneMedia.video = new File(dcim, "VID_0001.mp4").getPath();
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=1", "-frames:v", "1", PhoneMedia.photo);
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=10", "-t", "1", "-pix_fmt", "yuv420p", PhoneMedia.video);
        Robolectric.setupContentProvider(PhoneMedia.class, "media");

        // 选择素材：两项都勾选，导入
        CutUtil.INSTANCE.setSelectPhotoManagerTag(1);
        SelectResourceActivity select = Robolectric.buildActivity(SelectResourceActivity.class).setup().get();
        GridView grid = select.findViewById(R.id.photoManagerGridView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.cutRLPhoto).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.findViewById(R.id.photoManageDone).isEnabled());
        select.findViewById(R.id.photoManageDone).performClick();
        waitFor(select::isFinishing);
        List<VideoPhotos> imported = DBDao.INSTANCE.selectALlData();
        assertEquals(2, imported.size());

        // 看图：导入的照片按剪辑首页打开它的方式打开
        ArrayList<VideoPhoto> list = new ArrayList<>();
        for (VideoPhotos p : imported) {
            VideoPhoto vp = new VideoPhoto();
            vp.setType(p.getType());
            vp.setPhotoVideoPath(p.getPhotoVideoPath());
            vp.setDurring(p.getDurring());
            list.add(vp);
        }
        VideoPhoto photo = list.stream().filter(v -> v.getPhotoVideoPath().endsWith(".jpg")).findFirst().get();
        Intent show = new Intent(RuntimeEnvironment.getApplication(), ShowPictureActivity.class).putExtra(Constants.INP_CUT_VIDEO_PHOTO, (android.os.Parcelable) photo);
        ShowPictureActivity picture = Robolectric.buildActivity(ShowPictureActivity.class, show).setup().get();
        assertEquals(View.VISIBLE, picture.findViewById(R.id.showPictureImage).getVisibility());
        assertEquals(View.GONE, picture.findViewById(R.id.cutVideo).getVisibility());

        // 合成：照片 + 视频
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCutVideoActivity.class).putParcelableArrayListExtra("list", list);
        EditCutVideoActivity edit = Robolectric.buildActivity(EditCutVideoActivity.class, intent).setup().get();
        edit.findViewById(R.id.tvRight).performClick();
        waitFor(edit::isFinishing);
        File[] created = new File(CutConstants.ALRETRA_CROP_MY_CREATE).listFiles();
        assertEquals(1, created.length);
        assertTrue(created[0].length() > 1000);

        // 剪辑首页的"我的作品"里有这个视频
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EditVideoMainFragment()).commitNow();
        RecyclerView mine = home.findViewById(R.id.recycler_video);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == 1);
        assertEquals(created[0].getAbsolutePath(), ((GridRecyclerViewAdapter) mine.getAdapter()).getVideoPhotos().get(0).getPhotoVideoPath());
    }
}
