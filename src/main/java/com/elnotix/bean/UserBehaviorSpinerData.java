/*
 * A plain holder of two text fields, each set and returned as given; the time stays a string and
 * is never parsed here.
 */
package com.elnotix.bean;

/** 用户行为列表的一行：操作名称和发生时间 */
public class UserBehaviorSpinerData {
    private String content;
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
