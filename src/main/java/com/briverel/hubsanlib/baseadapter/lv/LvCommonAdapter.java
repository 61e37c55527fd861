/*
 * Base ListView adapter over a list the caller keeps: getCount and getItem read it live, and
 * getView takes a recycled or new holder from LvViewHolder.get and passes it with the item and
 * position to the subclass's convert. Item ids are simply positions.
 */
package com.briverel.hubsanlib.baseadapter.lv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用Adapter: every item uses layoutId and is bound in convert.
 */
public abstract class LvCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public LvCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    protected abstract void convert(LvViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share mLayoutId, so any recycled convertView can be rebound as is; only a null
        // one causes inflation.
        LvViewHolder holder = LvViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
