/*
 * Base RecyclerView adapter over a list the caller keeps: onCreateViewHolder inflates
 * getLayoutId(viewType) and attaches click and long-click handlers to the item view once per
 * holder, and onBindViewHolder passes the item at the bound position to convert. The handlers read
 * mOnItemClickListener when a click happens, so a listener set after holders exist still receives
 * clicks.
 */
package com.briverel.hubsanlib.baseadapter.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 通用Adapter: each view type inflates getLayoutId(viewType); every item is bound
 * through convert(holder, item, position). Item clicks go to the OnItemClickListener.
 */
public abstract class RvMultiItemTypeAdapter<T> extends RecyclerView.Adapter<RvViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected OnItemClickListener mOnItemClickListener;

    public RvMultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * viewType is 0 for every item unless a subclass overrides getItemViewType, which this class
     * leaves at RecyclerView's default.
     */
    protected abstract int getLayoutId(int viewType);

    protected abstract void convert(RvViewHolder holder, T t, int position);

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        RvViewHolder holder = new RvViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at click time, so it reflects moves since binding,
                // and it can be RecyclerView.NO_POSITION (-1) while an update is pending.
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long press returns false and is not consumed.
        itemView.setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
