/*
 * Holds a province name and its cities; the list starts empty and getDistricts returns it live,
 * for Gson or callers to fill.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;

/**
 * 省份, with its cities in districts.
 */
public class Province {
    private String name;
    private ArrayList<City> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<City> getDistricts() {
        return districts;
    }
}
