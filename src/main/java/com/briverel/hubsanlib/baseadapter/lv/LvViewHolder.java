/*
 * Caches the child views of one row: the constructor stores the holder as the row view's tag, get
 * returns that tag for recycled rows or inflates a new row, and getView looks each id up once
 * before serving it from a SparseArray. The setters return the holder so calls chain.
 */
package com.briverel.hubsanlib.baseadapter.lv;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用ViewHolder, kept as the tag of its convertView.
 */
public class LvViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private LvViewHolder(View convertView) {
        mConvertView = convertView;
        convertView.setTag(this);
    }

    /** The holder of convertView, or a new one over a freshly inflated layoutId. */
    public static LvViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new LvViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Assumes convertView came from this class; a row whose tag is some other object fails the
        // cast, and one with no tag yields null.
        return (LvViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A stored null looks the same as a miss, so an id absent from the row is searched again
        // on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public LvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public LvViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }
}
