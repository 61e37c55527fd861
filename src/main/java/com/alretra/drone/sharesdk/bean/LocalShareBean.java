/*
 * Mutable carrier read by LocalShareUtils. The title becomes the subject and the chooser title,
 * and the content becomes the extra text. filePath is the single shared file; filePathList is the
 * stream for multiple files.
 */
package com.alretra.drone.sharesdk.bean;

import android.net.Uri;

import java.util.ArrayList;

/**
 * 系统分享的内容：标题、正文，以及一个文件路径或一组文件 Uri。
 */
public class LocalShareBean {
    private String textTitle;
    private String textContent;
    private String filePath;
    /**
     * Passed unchanged as EXTRA_STREAM when several images are shared.
     */
    private ArrayList<Uri> filePathList;

    public String getTextTitle() {
        return textTitle;
    }

    public void setTextTitle(String textTitle) {
        this.textTitle = textTitle;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ArrayList<Uri> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(ArrayList<Uri> filePathList) {
        this.filePathList = filePathList;
    }
}
