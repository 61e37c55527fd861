/*
 * Plain mutable holder pairing a file's name with its full path. The constructor and setters store
 * values as given, with no checks, so either may be null.
 */
package com.briverel.hubsanlib.basebean;

/**
 * 文件名与完整路径
 */
public class FileBean {
    private String fileName;
    private String filePath;

    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
