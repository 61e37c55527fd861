/*
 * Holds the full drone SN list of the record screen for the screens it opens.
 */
package com.elnotix.bean;

import java.util.List;

public class RecordDroneSNDataHolder {
    private static final RecordDroneSNDataHolder INSTANCE = new RecordDroneSNDataHolder();

    public static RecordDroneSNDataHolder getInstance() {
        return INSTANCE;
    }

    private List<String> sns;

    public List<String> getSns() {
        return sns;
    }

    public void setSns(List<String> sns) {
        this.sns = sns;
    }
}
