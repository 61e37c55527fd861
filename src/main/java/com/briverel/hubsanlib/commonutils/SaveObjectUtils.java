/*
 * Reads and writes whole text files as UTF-8. I/O errors are only logged through LogX, so callers
 * get an empty string or a false result inside, never an exception.
 */
package com.briverel.hubsanlib.commonutils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文本文件读写
 */
public class SaveObjectUtils {

    /** 读出整个文件的文本；失败返回空串 */
    public static String getFileContent(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the length at open time. The loop stops when the buffer is
            // full or the stream ends, and only the off bytes actually read are decoded.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogX.e("SaveObjectUtils", "read " + file + ": " + e.getMessage());
            // An empty file also returns an empty string, so callers cannot tell the two cases
            // apart.
            return "";
        }
    }

    /** 写入 dirName/fileName（覆盖） */
    public static void writeTxtToFile(String content, String dirName, String fileName) {
        File dir = new File(dirName);
        dir.mkdirs();
        write(new File(dir, fileName), content);
    }

    /** 先写临时文件，再改名为 path/name */
    public static void writeTxtToFileTemp(String content, String path, String name) {
        File dir = new File(path);
        dir.mkdirs();
        File tmp = new File(dir, name + ".tmp");
        // If writing the temp file fails, the target file under name is left untouched.
        if (write(tmp, content)) {
            tmp.renameTo(new File(dir, name));
        }
    }

    private static boolean write(File file, String content) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogX.e("SaveObjectUtils", "write " + file + ": " + e.getMessage());
            return false;
        }
    }
}
