/*
 * Supplies product choices to a list widget, one row per ProductBean. Each row is inflated fresh
 * and sized from the screen height stored in preferences. The row then gets a label in a bundled
 * font and, when one can be loaded, a product image looked up by the product's name.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alretra.drone.R;
import com.alretra.drone.activities.bean.ProductBean;
import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.utils.AirImage;

import java.util.ArrayList;

public class ProductsListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * After construction this holds the caller's own list, so changes made through that reference
     * show up on the next redraw.
     */
    private ArrayList<ProductBean> datas = new ArrayList<ProductBean>();


    public ProductsListAdapter(Context mContext, ArrayList<ProductBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ModeView = View.inflate(mContext, R.layout.product_select_item, null);
        RelativeLayout modeselectLay = (RelativeLayout) ModeView.findViewById(R.id.item_lay);
        ImageView mspic = (ImageView) ModeView.findViewById(R.id.item_pic);
        // Rows take a fifth of the stored screen height, or of 200 when none is saved. For
        // example, 1080 gives 216 px rows with 324 px wide images at the 3:2 ratio set below, and
        // the fallback gives 40 by 60.
        int ITEMHEIGHT = PreferencesUtils.getInstance().getInt(Constants.SCREEN_HEIGHT, 200) / 5;
        modeselectLay.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ITEMHEIGHT));
        TextView mstext = (TextView) ModeView.findViewById(R.id.showName);
        // The font is loaded from assets again for every row.
        mstext.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Regular_0.otf"));
        ViewGroup.LayoutParams wh = mspic.getLayoutParams();
        wh.width = (int) (ITEMHEIGHT * (3.0d / 2));
        wh.height = ITEMHEIGHT;
        mspic.setLayoutParams(wh);
        ProductBean air = datas.get(position);
        mstext.setText(air.getShowName());
        Bitmap back = AirImage.optGetSelectAirImage(mContext, air.getName(), mContext.getResources().getBoolean(R.bool.portrait_only));
        // A null bitmap leaves whatever image the layout defines.
        if (back != null) {
            mspic.setImageBitmap(back);
        }
        return ModeView;
    }

}
