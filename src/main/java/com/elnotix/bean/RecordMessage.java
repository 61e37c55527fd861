/*
 * Sticky RxBus message of the record screens: message is the code (0 address of a record, 1 record
 * position, 3 up/down choice, 4 switch user, 6 refresh list), object its text.
 */
package com.elnotix.bean;

public class RecordMessage {
    private int message;
    private String object;

    public RecordMessage(int message, String object) {
        this.message = message;
        this.object = object;
    }

    public int getMessage() {
        return message;
    }

    public String getObject() {
        return object;
    }
}
