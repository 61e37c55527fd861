/*
 * Drop-down list of aircraft models under the model field of the case form. Each row shows the
 * item's text (toString); a tap reports the text and its list position to the listener.
 */
package com.alretra.drone.activities.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.drone.databinding.SelectDroneSpinerItemLayoutBinding;
import com.alretra.drone.databinding.SelectDroneSpinerWindowLayoutBinding;

import java.util.List;

/**
 * A popup whose content is a list view over list. T only needs a useful toString, because both the
 * row text and the reported text are String.valueOf of the item.
 */
public class SpinerPopWindowSelectDrone<T> extends PopupWindow {
    /**
     * Kept as passed, not copied. The adapter and the click handler read it each time they are
     * called.
     */
    private final List<T> list;
    private final SpinerPopWindowSelectDroneListener listener;

    public SpinerPopWindowSelectDrone(Context context, List<T> list, SpinerPopWindowSelectDroneListener listener) {
        super(context);
        this.list = list;
        this.listener = listener;
        SelectDroneSpinerWindowLayoutBinding binding = SelectDroneSpinerWindowLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // On older Android versions a popup closes on an outside touch only when it has a
        // background, hence the fully transparent drawable next to setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        binding.listview.setAdapter(new MyAdapter());
        // position is the row index in list. For example, a tap on the third row reports
        // String.valueOf(list.get(2)) and 2.
        binding.listview.setOnItemClickListener((parent, view, position, id) ->
                listener.onItemClick(view, String.valueOf(list.get(position)), position));
    }

    public interface SpinerPopWindowSelectDroneListener {
        void onItemClick(View view, String item, int pos);
    }

    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // A row's id is just its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Binds to the recycled row when one is given. Otherwise it inflates a new row without
            // attaching it to parent, because the list view attaches it.
            SelectDroneSpinerItemLayoutBinding item = convertView == null
                    ? SelectDroneSpinerItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : SelectDroneSpinerItemLayoutBinding.bind(convertView);
            item.tvName.setText(String.valueOf(list.get(position)));
            return item.getRoot();
        }
    }
}
