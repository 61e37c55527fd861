/*
 * A bottom-anchored dialog for choosing a province, city and county from a preloaded list, shown
 * in three WheelView columns. Each wheel is filled from the selection of the wheel to its left:
 * turning the province wheel reloads cities and counties at index 0, and turning the city wheel
 * reloads counties. Submit closes the dialog and maps the three indexes back to entries, passing
 * null for a level with no children. The bar and wheels are built in code, and the setters restyle
 * them afterwards.
 */
package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget.WheelView;
import com.briverel.hubsanlib.commonwidget.finder.entity.City;
import com.briverel.hubsanlib.commonwidget.finder.entity.County;
import com.briverel.hubsanlib.commonwidget.finder.entity.Province;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 省市区选择器: a bottom dialog with a cancel / title / submit bar over three wheels
 * (province, city, county); submit hands the three chosen entries to the listener.
 */
public class AddressPicker extends Dialog {
    /**
     * Must hold at least one province, because the constructor reads index 0.
     */
    private final ArrayList<Province> mProvinces;
    private final TextView tvCancel;
    private final TextView tvTitle;
    private final TextView tvSubmit;
    private final View topLine;
    /**
     * Index 0 is province, 1 city and 2 county; every lookup in the listeners and on submit relies
     * on this order.
     */
    private final WheelView[] mWheels = new WheelView[3];
    private OnAddressPickListener mListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        mProvinces = provinces;
        // Must precede setContentView, since Android rejects window feature requests after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad, pad, pad);
        tvCancel = new TextView(activity);
        tvCancel.setText(android.R.string.cancel);
        // Cancel only dismisses; the listener is never called.
        tvCancel.setOnClickListener(v -> dismiss());
        tvTitle = new TextView(activity);
        tvTitle.setGravity(Gravity.CENTER);
        tvSubmit = new TextView(activity);
        tvSubmit.setText(android.R.string.ok);
        tvSubmit.setOnClickListener(v -> {
            // The dialog closes even when no listener is set.
            dismiss();
            if (mListener != null) {
                // Wheel indexes equal list positions because each wheel was filled from these
                // lists in order.
                Province province = mProvinces.get(mWheels[0].getSelectedIndex());
                // WheelView shows an empty list as one blank entry at index 0, so these emptiness
                // checks turn it into null; a province with no cities passes (province, null,
                // null).
                City city = province.getDistricts().isEmpty() ? null : province.getDistricts().get(mWheels[1].getSelectedIndex());
                County county = city == null || city.getDistricts().isEmpty() ? null : city.getDistricts().get(mWheels[2].getSelectedIndex());
                mListener.onAddressPicked(province, city, county);
            }
        });
        bar.addView(tvCancel);
        // Width 0 with weight 1 gives the title all the space between cancel and submit.
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(tvSubmit);
        root.addView(bar);
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
        // The line is 1 pixel high, not 1 dp.
        root.addView(topLine, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            mWheels[i] = new WheelView(activity);
            // Equal weights split the width into thirds until setColumnWeight changes them.
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        // A new province resets city and county to their first entries; setValue on a NumberPicker
        // does not fire this listener, so refilling wheels causes no loop.
        mWheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> showCities(newVal, 0, 0));
        // The province index is read from the first wheel, because this listener only receives the
        // city index.
        mWheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> showCounties(mWheels[0].getSelectedIndex(), newVal, 0));
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // BOTTOM gravity with full width and wrap height makes a sheet at the screen bottom; the
        // transparent background removes the default dialog frame.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fills all three wheels from the first province and its first city.
        setSelectedItem(0, 0, 0);
    }

    /**
     * Keeps list order, so a name's index is its entry's index.
     */
    private static <T> List<String> names(List<T> items, Function<T, String> name) {
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(name.apply(item));
        }
        return names;
    }

    /**
     * Fills provinces first and then cascades, since each wheel's list depends on the index chosen
     * in the wheel before it.
     */
    private void setSelectedItem(int province, int city, int county) {
        mWheels[0].setItems(names(mProvinces, Province::getName), province);
        showCities(province, city, county);
    }

    private void showCities(int province, int city, int county) {
        // An empty city list becomes one blank entry in the wheel.
        mWheels[1].setItems(names(mProvinces.get(province).getDistricts(), City::getName), city);
        showCounties(province, city, county);
    }

    private void showCounties(int province, int city, int county) {
        List<City> cities = mProvinces.get(province).getDistricts();
        // With no cities the county wheel gets an empty list; otherwise it shows the counties of
        // the city at that index.
        mWheels[2].setItems(cities.isEmpty() ? new ArrayList<>() : names(cities.get(city).getDistricts(), County::getName), county);
    }

    /** Selects the entries whose names match; a name not found selects the first entry. */
    public void setSelectedItem(Province province, City city, County county) {
        // province must not be null, but city and county may be; an unknown name gives indexOf -1,
        // which Math.max turns into 0, the first entry.
        int p = Math.max(0, names(mProvinces, Province::getName).indexOf(province.getName()));
        List<City> cities = mProvinces.get(p).getDistricts();
        // The city is matched only among the chosen province's cities, so a city from another
        // province falls back to index 0.
        int c = city == null ? 0 : Math.max(0, names(cities, City::getName).indexOf(city.getName()));
        // Counties are matched under city c; with no cities or a null county, index 0 is used.
        int k = cities.isEmpty() || county == null ? 0 : Math.max(0, names(cities.get(c).getDistricts(), County::getName).indexOf(county.getName()));
        setSelectedItem(p, c, k);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        // Read only on submit, so it can be set or replaced after the dialog is shown.
        mListener = listener;
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleTextSize(int sp) {
        // The single-argument setTextSize reads the value as sp.
        tvTitle.setTextSize(sp);
    }

    public void setCancelTextSize(int sp) {
        tvCancel.setTextSize(sp);
    }

    public void setSubmitTextSize(int sp) {
        tvSubmit.setTextSize(sp);
    }

    public void setCancelTextColor(int color) {
        tvCancel.setTextColor(color);
    }

    public void setSubmitTextColor(int color) {
        tvSubmit.setTextColor(color);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        // Applies the colour to all three wheels.
        for (WheelView wheel : mWheels) {
            wheel.setTextColor(color);
        }
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        // Only on Android 10 and above does this change anything: visible and thick set the
        // divider height in pixels, while ratio and colour are ignored.
        for (WheelView wheel : mWheels) {
            wheel.setDividerConfig(config);
        }
    }

    /** 省、市、县三列的宽度比例 */
    public void setColumnWeight(float province, float city, float county) {
        // Weights are relative: 2, 1, 1 gives the province column half the width and the others a
        // quarter each.
        float[] weights = {province, city, county};
        for (int i = 0; i < 3; i++) {
            ((LinearLayout.LayoutParams) mWheels[i].getLayoutParams()).weight = weights[i];
        }
    }

    public interface OnAddressPickListener {
        /**
         * city and county are null when the level above has no entries.
         */
        void onAddressPicked(Province province, City city, County county);
    }
}
