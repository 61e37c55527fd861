/*
 * Reads the bundled address asset as UTF-8 and parses it with Gson into a province list, nesting
 * cities and counties through their districts fields.
 */
package com.briverel.hubsanlib.commonwidget.finder.helper;

import android.content.Context;

import com.briverel.hubsanlib.commonwidget.finder.entity.Province;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 省市区数据: assets/address.json, a list of provinces, each with "name" and "districts"
 * (cities, each with their counties).
 */
public class AddressHelper {
    public static final String ADDRESS_FILE = "address.json";

    public static ArrayList<Province> getAddressProvice(Context context) throws IOException {
        // The try-with-resources closes the asset stream even when parsing throws; a missing asset
        // reaches the caller as IOException.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ADDRESS_FILE), StandardCharsets.UTF_8)) {
            // The anonymous TypeToken keeps the ArrayList<Province> element type, so Gson builds
            // Province objects instead of generic maps.
            return new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {}.getType());
        }
    }
}
