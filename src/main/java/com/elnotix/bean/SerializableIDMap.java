/*
 * Carries the record id → list position map in an intent (INDEX_INFO).
 */
package com.elnotix.bean;

import java.io.Serializable;
import java.util.Map;

public class SerializableIDMap implements Serializable {
    private Map<Integer, Integer> map;

    public Map<Integer, Integer> getMap() {
        return map;
    }

    public void setMap(Map<Integer, Integer> map) {
        this.map = map;
    }
}
