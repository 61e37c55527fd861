/*
 * Shows a read-only list of user behavior entries in a popup sized to its content, and each row
 * gives the entry's content and time. The constructor inflates the window layout and makes it the
 * content view. It then gives the layout's list view an anonymous BaseAdapter that reads the list
 * passed in, and sets no listener on the rows.
 */
package com.elnotix.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.alretra.drone.databinding.ChartSpinerWindowLayoutBinding;
import com.alretra.drone.databinding.UserBehaviorSpinerItemLayoutBinding;
import com.elnotix.bean.UserBehaviorSpinerData;

import java.util.List;

/**
 * 回放页的用户行为下拉列表：每行一条操作（名称 + 时间），只用来查看。
 */
public class SpinerPopWindow4UserBehavior<T extends UserBehaviorSpinerData> extends PopupWindow {
    private final List<T> mList;

    public SpinerPopWindow4UserBehavior(Context context, List<T> list) {
        super(context);
        mList = list;
        ChartSpinerWindowLayoutBinding bind = ChartSpinerWindowLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(bind.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events such as back, and with a background drawable set,
        // a touch outside it dismisses it; the fully transparent color leaves the layout's own
        // background showing.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        bind.listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero rows, so getItem and getView are never asked for a
                // position.
                return mList == null ? 0 : mList.size();
            }

            @Override
            public Object getItem(int position) {
                return mList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again instead of being inflated again, since it comes
                // from this adapter's own item layout.
                UserBehaviorSpinerItemLayoutBinding item = convertView == null
                        ? UserBehaviorSpinerItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                        : UserBehaviorSpinerItemLayoutBinding.bind(convertView);
                T data = mList.get(position);
                item.tvName.setText(data.getContent());
                item.tvTime.setText(data.getTime());
                return item.getRoot();
            }
        });
    }
}
