/*
 * Grid of picture urls (a case's pictures); a tap on a picture reports the view and its position.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alretra.drone.R;

import java.util.List;

/**
 * 图片列表 Adapter
 */
public class ImgsAdapter extends RecyclerView.Adapter<ImgsAdapter.ViewHolder> {
    private final Context mContext;
    private final MyClickListener mClickListener;
    /**
     * The layout for every cell; it must contain an ImageView with id iv_img, which ViewHolder
     * looks up.
     */
    private final int mLayoutId;
    private final List<String> mList;

    public ImgsAdapter(Context context, MyClickListener clickListener, int layoutId, List<String> list) {
        mContext = context;
        mClickListener = clickListener;
        mLayoutId = layoutId;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because the RecyclerView attaches the cell itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the url at this position into the cell's image, replacing whatever a reused
        // cell showed before.
        Glide.with(mContext).load(mList.get(position)).into(holder.ivImg);
        // Reads getAdapterPosition at tap time rather than the bound position, so the index stays
        // right after items move. While the cell is being removed it can be
        // RecyclerView.NO_POSITION, which is -1.
        holder.ivImg.setOnClickListener(v -> mClickListener.onClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface MyClickListener {
        void onClick(View v, int position);
    }
}
