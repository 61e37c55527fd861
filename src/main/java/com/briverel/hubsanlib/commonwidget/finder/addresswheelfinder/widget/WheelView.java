package com.briverel.hubsanlib.commonwidget.finder.addresswheelfinder.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮: a NumberPicker over a list of texts.
 */
public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /** Shows items and selects the one at selectedIndex. */
    public void setItems(List<String> items, int selectedIndex) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? new String[]{""} : items.toArray(new String[0]));
        setValue(selectedIndex);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    public void setDividerConfig(DividerConfig config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setSelectionDividerHeight(config.visible ? (int) config.thick : 0);
        }
    }

    /** 分割线设置; NumberPicker draws the line full width in the theme colour, so ratio and colour are not applied. */
    public static class DividerConfig {
        private boolean visible = true;
        private float thick = 1f;

        public DividerConfig setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public DividerConfig setThick(float thick) {
            this.thick = thick;
            return this;
        }

        public DividerConfig setRatio(float ratio) {
            return this;
        }

        public DividerConfig setColor(int color) {
            return this;
        }
    }
}
