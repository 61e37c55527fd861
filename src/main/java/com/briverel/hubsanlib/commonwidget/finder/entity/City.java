/*
 * Holds a city name and its counties; the list starts empty and getDistricts returns it live, so
 * additions go straight into it.
 */
package com.briverel.hubsanlib.commonwidget.finder.entity;

import java.util.ArrayList;

/**
 * 城市, with its counties in districts.
 */
public class City {
    private String name;
    private ArrayList<County> districts = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<County> getDistricts() {
        return districts;
    }
}
