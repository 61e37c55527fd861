/*
 * File helpers: creatFilePath makes a folder with its parents when it does not exist.
 */
package com.alretra.drone.utils;

import java.io.File;

public class MyFile {

    public static boolean creatFilePath(String path) {
        File file = new File(path);
        return file.exists() || file.mkdirs();
    }
}
