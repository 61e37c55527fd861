/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library) BaseQuickAdapter: one item layout
 * bound through convert, an optional footer view after the items, item clicks, and the load-more
 * switch (the listener is asked for more when the last item is bound while load-more is on).
 * Load animations are accepted and not played.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER_VIEW = 0x00000333;

    protected int mLayoutResId;
    protected List<T> mData;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            // Unlike the library's vertical, full-width footer layout, this one keeps
            // LinearLayout's default horizontal orientation and wraps its width.
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void openLoadAnimation(int animationType) {
    }

    public void isFirstOnly(boolean firstOnly) {
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooterLayout == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 0 : FOOTER_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            return (K) new BaseViewHolder(mFooterLayout);
        }
        // Unlike the library, which builds K by reflection, this always makes a plain
        // BaseViewHolder, even when K is a subclass.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (position >= mData.size()) {
            return;
        }
        convert(holder, mData.get(position));
        // Unlike the library, nothing marks a load as running, so each rebind of the last item
        // posts another request.
        if (position == mData.size() - 1 && mLoadMoreEnable && mRequestLoadMoreListener != null) {
            holder.itemView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
