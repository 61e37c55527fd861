/*
 * One page of the user's after-sales cases: data.data holds the cases of the requested page.
 */
package com.alretra.drone.activities.bean;

import java.util.List;

public class CaseListBean {
    private int code;
    private String message;
    /**
     * The page wrapper; the cases are reached as getData().getData().
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Middle level that only wraps the list, holding the cases of the requested page alone.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * A list row carries fewer fields than CaseDetailsBean.DataBean: no phone, log, pictures
         * or result.
         */
        public static class DataBean {
            private int id;
            private String repair_id;
            private String product_name;
            private String serial_number;
            private String title;
            /**
             * 0 已提交待处理，1 处理中，2 已处理
             */
            private int done;

            public int getId() {
                return id;
            }

            public String getRepair_id() {
                return repair_id;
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

            /**
             * Uses the same 0, 1, 2 status codes as the details record.
             */
            public int getDone() {
                return done;
            }
        }
    }
}
