/*
 * Copies a stream in 8 KB blocks until read returns -1, flushes, and closes both streams in
 * finally even when a read or write throws, so callers must not reuse either stream.
 */
package com.priroLin.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：流复制（头像等），复制完关闭两端
 */
public class FileUtils {

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }
}
