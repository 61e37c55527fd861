/*
 * RecyclerView adapter that shows a row of thumbnails, one per ImageBindInfo, each loaded by Glide
 * from the item's VideoPhoto path. Items are added only through addItemVideoInfo, which appends
 * and announces the single inserted position. getDatas returns the live backing list, so callers
 * that change it directly must notify the adapter themselves.
 */
package com.priroLin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alretra.drone.R;
import com.priroLin.model.ImageBindInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {

    private List<ImageBindInfo> lists = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public TrimVideoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public List<ImageBindInfo> getDatas() {
        return lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoHolder videoHolder = new VideoHolder(inflater.inflate(R.layout.video_thumb_item_layout, parent, false));
        return videoHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, int position) {
        VideoHolder holder = (VideoHolder) hold;
        // The position indexes lists directly, so the list must not shrink without a matching
        // notification, or this get goes out of range.
        Glide.with(context)
                .load(lists.get(position).getVideoPhot().getPhotoVideoPath()).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void addItemVideoInfo(ImageBindInfo imageBindInfo) {
        lists.add(imageBindInfo);
        // A new item is always last, so its index is size minus one; for example, the third added
        // item is announced at position 2.
        notifyItemInserted(lists.size() - 1);
    }

    private final class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView img;


        VideoHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.thumb);

        }
    }
}
