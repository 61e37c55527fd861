/*
 * One after-sales case as the details page shows it: what the user declared (phone, product,
 * serial, description, lost flag, flight logs, pictures) and, once handled, the service's
 * analysis, its pictures and the result.
 */
package com.alretra.drone.activities.bean;

import java.util.List;

public class CaseDetailsBean {
    /**
     * Reply envelope; the case itself is in data.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Read-only case record: every field has a getter only, so primitives stay 0 and objects null
     * unless filled.
     */
    public static class DataBean {
        private int id;
        private String email;
        private String repair_id;
        private String phone;
        private String product_name;
        private String serial_number;
        private String title;
        private int losted;
        /**
         * 飞行日志名，以 ";" 分隔；没有日志时为 null
         */
        private String log;
        /**
         * Each user picture is wrapped in an ImgsBean holding one url string.
         */
        private List<ImgsBean> imgs;
        /**
         * 0 已提交待处理，1 处理中，2 已处理
         */
        private int done;
        /**
         * 处理时间（秒）
         */
        private long update_time;
        private String description;
        /**
         * Analysis pictures use their own class because their url field is named imgs_urls1
         * instead of imgs_urls.
         */
        private List<Imgs1Bean> imgs1;
        private String content;

        public int getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getRepair_id() {
            return repair_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getTitle() {
            return title;
        }

        public int getLosted() {
            return losted;
        }

        /**
         * Returns the raw string: "a.log;b.log" splits into two names, and callers must handle
         * null before splitting.
         */
        public String getLog() {
            return log;
        }

        /**
         * Returns the held list itself, so changes made through it show in this bean.
         */
        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public int getDone() {
            return done;
        }

        /**
         * The value is in seconds, so millisecond APIs need it times 1000, e.g. 60 becomes 60000.
         */
        public long getUpdate_time() {
            return update_time;
        }

        public String getDescription() {
            return description;
        }

        public List<Imgs1Bean> getImgs1() {
            return imgs1;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * 用户上传的图片
     */
    public static class ImgsBean {
        /**
         * The one url of a user-uploaded picture.
         */
        private String imgs_urls;

        public String getImgs_urls() {
            return imgs_urls;
        }
    }

    /**
     * 分析描述图片
     */
    public static class Imgs1Bean {
        private String imgs_urls1;

        public String getImgs_urls1() {
            return imgs_urls1;
        }
    }
}
