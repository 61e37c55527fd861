/*
 * A plain holder with no logic of its own: each field is written by its setter and returned
 * unchanged by its getter, and nothing checks that current_page lies within pages or that files is
 * non-null.
 */
package com.elnotix.bean;

import java.util.ArrayList;

/** 服务器飞行日志列表的一页：文件名列表与分页 */
public class ServiceRecordResponse {
    private ArrayList<String> files;
    private int current_page;
    private int pages;

    public ArrayList<String> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
