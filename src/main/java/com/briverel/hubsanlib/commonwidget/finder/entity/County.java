/*
 * Holds only a county name, filled in from the address data by Gson.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

/**
 * 区县.
 */
public class County {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
