/*
 * Recursively deletes a folder and everything in it. The nested deletes are not checked; the
 * result is only whether the top folder itself was removed, which fails if any child is left. A
 * path that does not exist returns false.
 */
package com.elnotix.util;

import java.io.File;

/** 删除文件或整个文件夹 */
public class DeleteFileUtil {
    /** 删除文件夹及其中全部内容，成功返回 true */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) deleteDirectory(f.getAbsolutePath());
                else f.delete();
            }
        }
        return dir.delete();
    }
}
