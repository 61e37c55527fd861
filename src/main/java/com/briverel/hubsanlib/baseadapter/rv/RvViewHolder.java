/*
 * Wraps one RecyclerView item view and caches child lookups by id in a SparseArray, so repeated
 * getView calls for an id skip findViewById. Every setter goes through getView and returns the
 * holder, so an adapter can chain several calls on one item.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 通用ViewHolder: finds child views by id once and keeps them.
 */
public class RvViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public RvViewHolder(View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // A miss also stores a null result, and SparseArray.get returns null for both cases, so an
        // id absent from the item is searched again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type decides, so asking for the wrong view class
        // fails with ClassCastException at the call site.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public RvViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public RvViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public RvViewHolder setVisible(int viewId, boolean visible) {
        // false gives GONE, not INVISIBLE, so the hidden view takes no room in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public RvViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public RvViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
