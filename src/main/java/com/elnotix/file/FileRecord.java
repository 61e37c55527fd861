/*
 * Flight records as files. Each flight is a folder "yyyy-MM-dd HH:mm:ss.alretraRecord" under the
 * user's record folder (txtrecordFilePath + email, or txtrecordFilePathNoLogin), holding
 * flyHeader.txt (one RecordHead JSON), flyConfig.txt, flyItems.txt (one RecordItem JSON a line),
 * flyFooter.txt (the latest RecordFoot JSON) and the side files flyMotor.txt, flyAttitude.txt and
 * fly4GLog.txt (one JSON a line). saveJsonHead2Txt opens a new folder; the other writers append to
 * the folder of the flight being recorded.
 */
package com.elnotix.file;

import com.bridalor.application.AlretraApplication;
import com.briverel.hubsanlib.commonutils.LogX;
import com.elnotix.bean.Log4GInfoBean;
import com.elnotix.bean.RecordFlightAttitude;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.bean.RecordItem;
import com.elnotix.bean.RecordMotorValue;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class FileRecord {
    /**
     * Every path below is built from ROOT once, when the class is first loaded, under the app's
     * external files folder "flyblackhawk".
     */
    private static final String ROOT = AlretraApplication.getApplication().getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/";
    //登录用户的飞行记录根目录，后接邮箱
    public static String txtrecordFilePath = ROOT + "flyRecord/";
    //未登录时的飞行记录目录
    public static String txtrecordFilePathNoLogin = ROOT + "flyRecordNoLogin/";
    //旧版本（old 用户）的飞行记录目录
    public static String txtrecordFilePathOld = ROOT + "flyRecordOld/";
    //下载的压缩包缓存
    public static String downloadZipTemp = ROOT + "downloadZipTemp/";
    //上传的压缩包缓存
    private static final String uploadZipTemp = ROOT + "uploadZipTemp/";
    //用户信息（头像等）目录，后接邮箱
    public static String loginUserFilePath = ROOT + "userInfo/";
    //true：飞行记录写文件；false：写数据库
    public static boolean isFileSave = true;

    public static final String RECORD_SUFFIX = ".alretraRecord";
    public static final String HEAD = "flyHeader.txt";
    public static final String CONFIG = "flyConfig.txt";
    public static final String ITEMS = "flyItems.txt";
    public static final String FOOT = "flyFooter.txt";
    public static final String MOTOR = "flyMotor.txt";
    public static final String ATTITUDE = "flyAttitude.txt";
    public static final String LOG4G = "fly4GLog.txt";

    /**
     * One Gson instance serves every read and write in this class; its default compact output
     * keeps each object on one line, which readLines relies on.
     */
    public static Gson gson = new Gson();

    /**
     * There is one shared instance, so all writers share one currentDir: the folder of the flight
     * being recorded.
     */
    private static final FileRecord fileRecord = new FileRecord();

    //正在记录的飞行文件夹
    private File currentDir;

    public static FileRecord getFileRecord() {
        return fileRecord;
    }

    /**
     * 新建一次飞行的文件夹并写入头部
     */
    public synchronized void saveJsonHead2Txt(RecordHead head, String userPath) {
        // The folder name is the current time to the second plus the suffix. Two calls within the
        // same second give the same folder, and the header in it is overwritten.
        String name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + RECORD_SUFFIX;
        currentDir = new File(userPath, name);
        currentDir.mkdirs();
        // mkdirs runs before the header is written, so the header file's parent folder exists.
        writeHeadFile(gson.toJson(head), new File(currentDir, HEAD));
    }

    public synchronized void saveJsonConfig2Txt(String userPath) {
        // The config file is overwritten with a fixed version JSON on each call, so it never
        // grows.
        write(new File(flightDir(userPath), CONFIG), "{\"VerCode\":\"18\"}\n", false);
    }

    public synchronized void saveJsonItem2Txt(RecordItem item, String userPath) {
        // Items are appended one JSON per line; getFileJsonItem reads them back in the same order.
        write(new File(flightDir(userPath), ITEMS), gson.toJson(item) + "\n", true);
    }

    /**
     * 尾部只保留最新一条
     */
    public synchronized void saveJsonFoot2Txt(RecordFoot foot, String userPath) {
        // append is false, so the file holds only the newest foot; readOne also takes the last
        // parsed line.
        write(new File(flightDir(userPath), FOOT), gson.toJson(foot) + "\n", false);
    }

    public synchronized void saveJsonMotorValue2Txt(RecordMotorValue value, String userPath) {
        write(new File(flightDir(userPath), MOTOR), gson.toJson(value) + "\n", true);
    }

    public synchronized void saveJsonFlightAttitude2Txt(RecordFlightAttitude value, String userPath) {
        write(new File(flightDir(userPath), ATTITUDE), gson.toJson(value) + "\n", true);
    }

    public synchronized void saveJson4GLogValue2Txt(Log4GInfoBean value, String userPath) {
        write(new File(flightDir(userPath), LOG4G), gson.toJson(value) + "\n", true);
    }

    /**
     * 覆盖写入头部文件
     */
    public void writeHeadFile(String json, File file) {
        // This method is not synchronized; it writes whatever file it is given, not necessarily
        // one inside currentDir.
        write(file, json + "\n", false);
    }

    //getNewJsonRecord 找到的最近一次飞行的时间（yyyy/MM/dd HH:mm:ss）
    public static String flyLogdate;

    /**
     * 目录下最近一次飞行的尾部（含飞机最后位置），同时记下它的时间；没有飞行时返回null
     */
    public static RecordFoot getNewJsonRecord(String path) {
        List<File> dirs = fileRecord.recordDirs(path);
        if (dirs.isEmpty()) {
            return null;
        }
        // Folder names are sorted newest first. Removing the suffix and turning '-' into '/'
        // leaves the date as yyyy/MM/dd and keeps the time HH:mm:ss. flyLogdate is only set when a
        // flight exists; when there is none, it keeps its previous value.
        flyLogdate = dirs.get(0).getName().replace(RECORD_SUFFIX, "").replace('-', '/');
        // recordDirs has already checked that this foot parses, so null here means the file
        // changed between the two reads.
        return readOne(new File(dirs.get(0), FOOT), RecordFoot.class);
    }

    /**
     * 目录下每次飞行的头部，新的在前；头部或尾部读不出的飞行不计入
     */
    public List<RecordHead> getJsonHead(String path) {
        List<RecordHead> list = new ArrayList<>();
        for (File dir : recordDirs(path)) {
            // getJsonHead, getJsonFoot, getJsonDate and getJsonLogFile all walk recordDirs in the
            // same order. Their lists line up by index as long as the folder does not change
            // between calls.
            list.add(readOne(new File(dir, HEAD), RecordHead.class));
        }
        return list;
    }

    /**
     * 压缩一次飞行的文件夹（或单个文件）到上传缓存，失败返回null
     */
    public File zipFile(String path, String zipName) {
        File src = new File(path);
        // The upload cache folder is created on demand. A zip that already has the same name is
        // truncated and rewritten.
        new File(uploadZipTemp).mkdirs();
        File zip = new File(uploadZipTemp, zipName);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A folder contributes only its direct files, because subfolders are skipped below. A
            // plain file is zipped alone.
            File[] files = src.isDirectory() ? src.listFiles() : new File[]{src};
            for (File f : files) {
                if (f.isDirectory()) {
                    continue;
                }
                // Entries from a folder are prefixed with the folder name, so unzipping recreates
                // a folder ending in the record suffix, which moveRecordDirs recognises.
                out.putNextEntry(new ZipEntry(src.isDirectory() ? src.getName() + "/" + f.getName() : f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
            // Returning inside the try still closes the stream first, so the caller gets a
            // finished archive.
            return zip;
        } catch (IOException e) {
            LogX.e("zipFile " + path + ": " + e.getMessage());
            // A partly written archive is removed, so a failure leaves no zip behind.
            zip.delete();
            return null;
        }
    }

    /**
     * 清空上传缓存
     */
    public static void cleanUpload() {
        // Only direct children are deleted. The upload cache is private to this class, and zipFile
        // puts only files into it.
        File[] files = new File(uploadZipTemp).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * 与 getJsonHead 同序：每次飞行的尾部
     */
    public List<RecordFoot> getJsonFoot(String path) {
        List<RecordFoot> list = new ArrayList<>();
        for (File dir : recordDirs(path)) {
            list.add(readOne(new File(dir, FOOT), RecordFoot.class));
        }
        return list;
    }

    /**
     * 与 getJsonHead 同序：每次飞行的日期（文件夹名去掉后缀）
     */
    public List<String> getJsonDate(String path) {
        List<String> list = new ArrayList<>();
        for (File dir : recordDirs(path)) {
            // These dates keep the '-' separators, unlike flyLogdate.
            list.add(dir.getName().replace(RECORD_SUFFIX, ""));
        }
        return list;
    }

    /**
     * 与 getJsonHead 同序：每次飞行的文件夹
     */
    public List<File> getJsonLogFile(String path) {
        return recordDirs(path);
    }

    /** 一次飞行（文件夹）的全部条目 */
    public List<RecordItem> getFileJsonItem(String dirPath) {
        return readLines(new File(dirPath, ITEMS), RecordItem.class);
    }

    public List<RecordFlightAttitude> getFileJsonFlightAttitude(String dirPath) {
        return readLines(new File(dirPath, ATTITUDE), RecordFlightAttitude.class);
    }

    public List<RecordMotorValue> getFileJsonMotorValue(String dirPath) {
        return readLines(new File(dirPath, MOTOR), RecordMotorValue.class);
    }

    public List<Log4GInfoBean> getFileJson4GLogValue(String dirPath) {
        return readLines(new File(dirPath, LOG4G), Log4GInfoBean.class);
    }

    /** 读一个尾部文件，读不出返回null */
    public RecordFoot getJsonSingleFoot(String filePath) {
        return readOne(new File(filePath), RecordFoot.class);
    }

    /** 缺头部的飞行补一个空头部 */
    public void saveJsonSingleHead(String filePath) {
        // The file is overwritten with the JSON of a default RecordHead, which gives recordDirs a
        // header it can parse.
        write(new File(filePath), gson.toJson(new RecordHead()) + "\n", false);
    }

    /** 缺条目的飞行补一个空条目文件 */
    public void saveJsonSingleItem(String filePath) {
        // An empty items file reads back as an empty list rather than being skipped as missing.
        write(new File(filePath), "", false);
    }

    /** 没有条目的飞行补一个空尾部 */
    public void saveJsonSingleFoot(String filePath) {
        // The file is overwritten with a default RecordFoot, so the flight has the foot that
        // recordDirs requires.
        write(new File(filePath), gson.toJson(new RecordFoot()) + "\n", false);
    }

    /** 由条目算出的尾部写入指定飞行文件夹 */
    public void saveJsonFoot2TxtBug(RecordFoot foot, String dirPath) {
        // This writes into the given folder, not into currentDir, so it can repair any stored
        // flight.
        write(new File(dirPath, FOOT), gson.toJson(foot) + "\n", false);
    }

    /**
     * 清空下载缓存
     */
    public static void cleanDownlad() {
        // self is false, so the download cache folder itself stays and only its contents are
        // removed.
        deleteTree(new File(downloadZipTemp), false);
    }

    /**
     * 解压下载的记录包到 tempDir，再把其中每次飞行的文件夹移到 recordDir
     */
    public static void unzip(String zipPath, String tempDir, String recordDir) {
        File temp = new File(tempDir);
        temp.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(temp, entry.getName());
                // Each entry is resolved against temp. An entry whose canonical path does not
                // start with temp's path (for example "../x") is skipped.
                if (!out.getCanonicalPath().startsWith(temp.getCanonicalPath())) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parents are created because an archive may list files without separate directory
                // entries.
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
                }
            }
        } catch (IOException e) {
            LogX.e("unzip " + zipPath + ": " + e.getMessage());
            // When extraction fails, nothing is moved; whatever was already extracted stays in
            // tempDir.
            return;
        }
        new File(recordDir).mkdirs();
        moveRecordDirs(temp, new File(recordDir));
    }

    private static void moveRecordDirs(File from, File recordDir) {
        File[] files = from.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (!f.isDirectory()) continue;
            // A folder counts as a flight if its name ends with the suffix or it holds a header;
            // any other folder is searched recursively. An existing flight with the same name is
            // deleted first, so the downloaded copy replaces it.
            if (f.getName().endsWith(RECORD_SUFFIX) || new File(f, HEAD).isFile()) {
                File target = new File(recordDir, f.getName());
                deleteTree(target, true);
                if (!f.renameTo(target)) LogX.e("unzip: cannot move " + f);
            } else {
                moveRecordDirs(f, recordDir);
            }
        }
    }

    /**
     * Deletion is depth first: children go before their parent. With self false, only the contents
     * are removed.
     */
    private static void deleteTree(File file, boolean self) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) deleteTree(f, true);
        }
        if (self) file.delete();
    }

    private File flightDir(String userPath) {
        // currentDir is reused only when its parent is the given user folder. When no flight has
        // started, or the user folder differs, a new time-named folder begins. That folder has no
        // header unless saveJsonHead2Txt made it, so recordDirs skips it until a header and foot
        // exist.
        if (currentDir == null || !new File(userPath).getAbsoluteFile().equals(currentDir.getParentFile().getAbsoluteFile())) {
            String name = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + RECORD_SUFFIX;
            currentDir = new File(userPath, name);
        }
        // mkdirs runs on every call, so a folder deleted mid-flight is recreated before the next
        // write.
        currentDir.mkdirs();
        return currentDir;
    }

    private List<File> recordDirs(String path) {
        List<File> dirs = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files == null) {
            return dirs;
        }
        // Files compare by path string, and names start with yyyy-MM-dd HH:mm:ss, so reverse order
        // is newest first. For example, "… 10:05:00" comes before "… 09:59:59".
        Arrays.sort(files, Collections.reverseOrder());
        for (File dir : files) {
            // A folder is listed only if both its header and its foot yield a parsed object; stray
            // files and incomplete flights are left out.
            if (dir.isDirectory() && readOne(new File(dir, HEAD), RecordHead.class) != null
                    && readOne(new File(dir, FOOT), RecordFoot.class) != null) {
                dirs.add(dir);
            }
        }
        return dirs;
    }

    private static <T> T readOne(File file, Class<T> type) {
        List<T> list = readLines(file, type);
        // The last parsed line wins. The result is null when the file is missing or no line
        // parses.
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * 逐行读取JSON，读不出的行跳过
     */
    private static <T> List<T> readLines(File file, Class<T> type) {
        List<T> list = new ArrayList<>();
        // A missing file gives an empty list, not an error, so callers treat "not written yet" as
        // "no data".
        if (!file.isFile()) {
            return list;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                try {
                    // Gson returns null for a blank line, which is then skipped. A malformed line
                    // throws a RuntimeException, which is logged, and reading goes on with the
                    // next line.
                    T t = gson.fromJson(line, type);
                    if (t != null) {
                        list.add(t);
                    }
                } catch (RuntimeException e) {
                    LogX.e("record line " + file + ": " + e.getMessage());
                }
            }
        } catch (IOException e) {
            LogX.e("record file " + file + ": " + e.getMessage());
        }
        return list;
    }

    private static void write(File file, String text, boolean append) {
        // FileWriter uses the platform default charset. Write errors are only logged, so callers
        // are never told that a line was lost.
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(text);
        } catch (IOException e) {
            LogX.e("record write " + file + ": " + e.getMessage());
        }
    }
}
