/*
 * getLayoutId ignores viewType and returns the constructor's id, so every item inflates that one
 * layout and subclasses only implement convert.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;

import java.util.List;

/**
 * RecyclerView 单一布局的通用Adapter: every item uses layoutId.
 */
public abstract class RvCommonAdapter<T> extends RvMultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public RvCommonAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }
}
