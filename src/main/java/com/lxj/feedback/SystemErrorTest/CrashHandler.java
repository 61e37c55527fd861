/*
 * The app's handler of uncaught exceptions: it writes the stack trace with the time and the
 * device to a crash log file under the app's files area (crash/crash-<time>.log) and then hands the
 * exception to the handler that was installed before it.
 */
package com.lxj.feedback.SystemErrorTest;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // a second init (a new Application in the same process) must not hand errors back to itself
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /** 崩溃日志目录（未 init 时为 null） */
    public File getCrashDir() {
        return mContext == null ? null : new File(mContext.getExternalFilesDir(null), "crash");
    }

    /**
     * 保存崩溃日志，返回日志文件，失败为null
     */
    public File saveCrashInfo(Throwable ex) {
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ROOT).format(new Date());
        File dir = new File(mContext.getExternalFilesDir(null), "crash");
        File file = new File(dir, "crash-" + time + ".log");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time=" + time);
            writer.println("model=" + Build.MODEL + " android=" + Build.VERSION.RELEASE);
            ex.printStackTrace(writer);
            return file;
        } catch (Exception e) {
            Log.e("CrashHandler", "save crash log failed", e);
            return null;
        }
    }
}
