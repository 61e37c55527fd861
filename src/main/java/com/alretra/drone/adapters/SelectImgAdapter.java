/*
 * Grid of the pictures chosen for a case, each with a delete badge; the add tile is the
 * adapter's footer. Taps on the picture or on the badge report the view and the position.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alretra.drone.R;

import java.util.List;

/**
 * 选择图片 Adapter
 */
public class SelectImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context mContext;
    private final MyClickListener mClickListener;
    /**
     * true 只查看，不显示删除
     */
    private final boolean onlyShow;

    public SelectImgAdapter(Context context, MyClickListener clickListener, int layoutResId, List<String> data, boolean onlyShow) {
        super(layoutResId, data);
        mContext = context;
        mClickListener = clickListener;
        this.onlyShow = onlyShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivDelete = helper.getView(R.id.iv_delete);
        Glide.with(mContext).load(item).into(ivImg);
        ivDelete.setVisibility(onlyShow ? View.GONE : View.VISIBLE);
        ivImg.setOnClickListener(v -> mClickListener.onClick(v, helper.getAdapterPosition()));
        ivDelete.setOnClickListener(v -> mClickListener.onClick(v, helper.getAdapterPosition()));
    }

    public interface MyClickListener {
        void onClick(View view, int pos);
    }
}
