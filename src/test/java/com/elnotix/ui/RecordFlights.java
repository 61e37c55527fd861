/*
 * Test helper that fixes the pilot's identity and produces real flight folders by feeding a GPS
 * position, height and speed into the application's TrackUtil and starting and stopping its
 * recorder. record blocks the calling thread: it waits for the recorder to start, sleeps for the
 * requested number of half-second samples, stops it, drains the main looper until recording has
 * ended, then returns the newest folder under userFolder. A one-second pause after each flight
 * keeps the next folder name distinct.
 */
package com.elnotix.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.MAVLink.common.msg_global_position_int;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.elnotix.file.FileRecord;
import com.elnotix.util.DeleteFileUtil;
import com.elnotix.util.TrackUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** Test help: signs a pilot in and records flights with the app's own writer (TrackUtil → FileRecord). */
public final class RecordFlights {
    public static final String EMAIL = "pilot@example.com";

    private RecordFlights() {
    }

    public static void signIn() {
        // Turns customer mode off and stores a user JSON holding the email and a token.
        PreferencesUtils.getInstance().putBoolean("IS_CUSTOMER_MODE", false);
        PreferencesUtils.getInstance().putString("USERBEAN", "{\"email\":\"" + EMAIL + "\",\"token\":\"t\"}");
    }

    /** 每个测试从空的记录文件夹开始 */
    public static void clear() {
        DeleteFileUtil.deleteDirectory(userFolder().getAbsolutePath());
    }

    public static File userFolder() {
        // The folder name is the base path with the email appended directly.
        return new File(FileRecord.txtrecordFilePath + EMAIL);
    }

    /** Flies ticks half-second samples at height/speed over lat,lon through TrackUtil and waits for its closing foot. */
    public static File record(double lat, double lon, double height, double speed, int ticks) throws InterruptedException {
        AlretraDroneApplication app = (AlretraDroneApplication) RuntimeEnvironment.getApplication();
        msg_global_position_int pos = new msg_global_position_int();
        // Degrees are stored as integers in 1e-7 units, so 22.5 becomes 225000000.
        pos.lat = (int) (lat * 1e7);
        pos.lon = (int) (lon * 1e7);
        app.drone.airGPS.setGlobalPosition(pos);
        TrackUtil track = app.mTrackUtil;
        track.setAirHeight(height);
        track.setAirDisSpeed(25, speed);
        // 飞行页设置的状态（电池经 TrackDroneDataUtil，飞行状态经 H717AActivity）
        track.setBatteryStatus("0");
        track.setAirStatus("0");
        track.startOrStopRecordingTrack(true, "USA", "", 0, lat, lon);
        // Waits up to 100 × 50 ms (about 5 s) for the recorder thread to report it is running.
        for (int i = 0; i < 100 && !track.isRecordRunning(); i++) Thread.sleep(50);
        // Half a second per tick plus 100 ms of slack, so 3 ticks sleep 1600 ms.
        Thread.sleep(500L * ticks + 100);
        track.startOrStopRecordingTrack(false, "USA", "", 0, lat, lon);
        // Idles the main looper while waiting so stop work posted to it can finish.
        for (int i = 0; i < 100 && track.isRecordRunning(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // listFiles returns null for a missing folder, so callers must make sure userFolder
        // exists.
        File[] dirs = userFolder().listFiles();
        File newest = null;
        // Folder names compare as strings, and the greatest one is taken as the newest; with no
        // folders the method returns null.
        for (File d : dirs) if (newest == null || d.getName().compareTo(newest.getName()) > 0) newest = d;
        // 文件夹名精确到秒：下一次飞行换一个名字
        Thread.sleep(1000);
        return newest;
    }
}
