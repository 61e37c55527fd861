/*
 * Product list of the after-sales server, offered in the aircraft model popup.
 */
package com.alretra.drone.activities.bean;

import java.util.List;

public class SelectDroneSpinerData {
    private int code;
    private String message;
    /**
     * The products offered; each row carries only an id and a name.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only row: id and name have getters only.
     */
    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * 下拉框显示的文字
         */
        @Override
        public String toString() {
            // An adapter that shows each item's toString() displays the name here; a null name
            // returns null.
            return name;
        }
    }
}
