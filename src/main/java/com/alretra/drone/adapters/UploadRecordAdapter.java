/*
 * Lists flight records for upload selection, where each entry is either a PathRecord or a List
 * holding a RecordHead at index 0, a RecordFoot at index 2 and a date string at index 3. getView
 * fills a recycled row from whichever form it finds. It wires a delete tap to the
 * OnDeleteListioner and a select tap that flips the item's 0/1 flag and hands the whole list to
 * UploadRecordListener. updataView writes a resolved city into the model and patches the visible
 * row's address in place. The adapter keeps the caller's list and objects, so the caller sees
 * selection changes directly.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.R;
import com.alretra.drone.utils.AssetsPicName;
import com.alretra.drone.utils.MLoadImg;
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.util.RecordUtil;

import java.math.BigDecimal;
import java.util.List;

public class UploadRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Mixed list of PathRecord and List entries. getView fills no fields for any other element
     * type, so such a row keeps what it showed before.
     */
    private List<Object> mRecordList;
    private UploadRecordListener uploadRecordListener;
    private AlretraDrone drone;

    public UploadRecordAdapter(AlretraDrone drone, Context context, List<Object> records, UploadRecordListener l) {
        mContext = context;
        mRecordList = records;
        uploadRecordListener = l;
        this.drone = drone;
    }

    /**
     * Replaces the reference only. The caller must refresh the list view, for example with
     * notifyDataSetChanged, for rows to show the new data.
     */
    public void setPathRecordValue(List<Object> newRecords) {
        mRecordList = newRecords;
    }

    public void setDelete(boolean delete){
        this.delete = delete;
    }
    private boolean delete = false;

    public boolean isDelete(){
        return delete;
    }


    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private OnDeleteListioner mOnDeleteListioner;
    public void setOnDeleteListioner(OnDeleteListioner mOnDeleteListioner){
        this.mOnDeleteListioner = mOnDeleteListioner;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Caches a row's child views in the convertView tag so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView date;
        TextView address;
        TextView dis;
        TextView time;
        TextView maxHeight;
        ImageView RecordMainListItemPic;
        LinearLayout linearLayout;
        TextView delete;
        ImageView ivSelect;
    }


    /**
     * 对传递进来的数据进行四舍五入保留一位小数
     */
    public static String format1dian(String doubleStr) {
        // Starts as the input so that any parse failure returns the text unchanged.
        String result = doubleStr;
        try {
            // Rounds half up to one decimal: "2.45" becomes "2.5" and "3" becomes "3.0". A null or
            // non-numeric string throws, is caught, and the original value is returned.
            result = new BigDecimal(doubleStr).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {

        }
        return result;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A holder is built and tagged only for new rows, and reused rows fetch theirs from the
        // tag. Every field below must therefore be set on every call to overwrite the previous
        // item's values.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.upload_record_list_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.RecordListItemDate);
            holder.address = (TextView) convertView.findViewById(R.id.RecordListItemAddress);
            holder.dis = (TextView) convertView.findViewById(R.id.RecordListItemDis);
            holder.time = (TextView) convertView.findViewById(R.id.RecordListItemTime);
            holder.maxHeight = (TextView) convertView.findViewById(R.id.RecordListItemMaxHeight);
            holder.RecordMainListItemPic = (ImageView) convertView.findViewById(R.id.RecordMainListItemPic);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.RecordListItemLay);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            Object o = mRecordList.get(position);
            // PathRecord entries carry their own address, distance, duration, height, air type
            // string and select flag.
            if (o instanceof PathRecord) {
                final PathRecord item = (PathRecord) o;
                holder.date.setText(item.getDate());
                holder.address.setText(item.getmAddress());
                holder.dis.setText(format1dian(item.getmFlyLineAllDis()) + " m");
                // The duration is parsed as a double, multiplied by 1000, rounded and then halved
                // with long division before formatting. For example, "12.5" gives 12500 and then
                // 6250.
                long sec =Math.round(Double.valueOf(item.getDuration()) * 1000) / 2;
                holder.time.setText(RecordUtil.formattime(sec));
                holder.maxHeight.setText(format1dian(item.getmMaxHeight()) + " m");
                // Flag 0 shows the plain option drawable and any other value shows the _selected
                // one, matching the toggle below.
                if (item.isSelect()==0){
                    holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
                }else {
                    holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
                }
                //PathRecord中的airType
                if ("H717CK".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.ic_717ck_record
                            .getImgName()));
                } else if ("H717D".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.ic_717d_record
                            .getImgName()));
                } else if ("H717DR".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.EXO_717DR_record
                            .getImgName()));
                } else if ("H817D".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817c_min
                            .getImgName()));
                } else if ("H817CY".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817d_min
                            .getImgName()));
                } else if ("H817C9".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.img_h817c9_record
                            .getImgName()));
                } else if ("H817DR".equals(item.getmAirType())) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817c_min
                            .getImgName()));
                } else {
                    // Any air type not matched above, including null, gets the bundled default
                    // picture.
                    holder.RecordMainListItemPic.setImageResource(R.drawable.alretra_record_pic_defaul);
                }

                // Listeners are replaced on every bind so the captured position and item always
                // belong to the row's current entry, not the one it showed before recycling.
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDeleteListioner != null) {
                            mOnDeleteListioner.onDeleteItem(position, item);
                        }
                    }
                });

                holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the model object itself and updates the icon directly,
                        // so the choice survives scrolling without a rebind. It then reports the
                        // full list to the listener.
                        if (item.isSelect() == 0){
                            item.setSelect(1);
                            holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
                        }else {
                            item.setSelect(0);
                            holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
                        }
                        uploadRecordListener.onUploadRecordListener(v, mRecordList);
                    }
                });
            }

            else if (o instanceof List) {
                //datalog(List)
                final List<Object> item = (List<Object>) o;
                // The head supplies the plane type and select flag, and the foot supplies city,
                // distance, count and altitude. A list shorter than four entries, or other types
                // at these indexes, throws here.
                final RecordHead head = (RecordHead) item.get(0);
                final RecordFoot foot = (RecordFoot) item.get(2);
                String date = (String) item.get(3);
                holder.date.setText(date);
                holder.address.setText(foot.getCity());
                holder.dis.setText(format1dian(foot.getSumDis()) + " m");
                // The count string is parsed as a double, truncated to int, reduced by one and
                // halved with integer division before formatting. For example, "21" gives 10 and
                // "20" gives 9.
                holder.time.setText(RecordUtil.formatSecond(((int) Double.parseDouble(foot.getNum()) - 1) / 2));
                holder.maxHeight.setText(format1dian(foot.getMaxAlt()) + " m");
                // Selection for log entries lives on the head, so reading it here and toggling it
                // in the click handler below keep the icon and model in step.
                if (head.isSelect() == 0){
                    holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
                }else {
                    holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
                }
                //PlaneType, handle write log(List) image
                if ("H817D".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    // The plane code from the head is translated through AirType.CODE2PLANE to the
                    // same names used for PathRecord before a thumbnail is chosen. A code with no
                    // matching name falls to the default picture.
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817c_min
                            .getImgName()));
                } else if ("H817CY".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817d_min
                            .getImgName()));
                } else if ("H817C9".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.img_h817c9_record
                            .getImgName()));
                } else if ("H717CK".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.ic_717ck_record
                            .getImgName()));
                } else if ("H717D".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.ic_717d_record
                            .getImgName()));
                } else if ("H717DR".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.EXO_717DR_record
                            .getImgName()));
                } else if ("H817DR".equals(AirType.CODE2PLANE.get(head.getPlaneType()))) {
                    holder.RecordMainListItemPic.setImageBitmap(MLoadImg.getImgAssets(mContext, AssetsPicName.product_817c_min
                            .getImgName()));
                } else {
                    holder.RecordMainListItemPic.setImageResource(R.drawable.alretra_record_pic_defaul);
                }

                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnDeleteListioner != null) {
                            // The callback receives the whole List entry rather than the head
                            // alone.
                            mOnDeleteListioner.onDeleteItem(position, item);
                        }
                    }
                });

                holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (head.isSelect() == 0){
                            head.setSelect(1);
                            holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query_selected);
                        }else {
                            head.setSelect(0);
                            holder.ivSelect.setBackgroundResource(R.drawable.options_case_report_and_query);
                        }
                        // This is the same list reference the adapter holds, so the listener sees
                        // the flag just changed.
                        uploadRecordListener.onUploadRecordListener(v, mRecordList);
                    }
                });
            }

        return convertView;
    }

    public interface UploadRecordListener {
        /**
         * 条目选择按钮点击事件
         *
         * @param view       被点击的选择按钮
         * @param recordList 修改后的全部数据列表
         */
        void onUploadRecordListener(View view, List<Object> recordList);
    }


    /**
     * 更新数据
     */
    public void updataView(int position, ListView listView, String citys) {
        // position must be a valid index into the current list, otherwise get throws.
        Object o = mRecordList.get(position);
        // The city is stored on the model first, so a later full rebind, or scrolling the row back
        // into view, shows it as well.
        if (o instanceof PathRecord) {
            ((PathRecord)o).setmAddress(citys);
        }else if (o instanceof List) {
            List<Object> item = (List<Object>) o;
            RecordHead head = (RecordHead) item.get(0);
            RecordFoot foot = (RecordFoot) item.get(2);
            foot.setCity(citys);
            LogX.e("记录位置信息 city = " + citys );
        }
        int visibleFirstPosi = listView.getFirstVisiblePosition(); //当前可见item的第一条记录,即最开始可见的Item序号
        int visibleLastPosi = listView.getLastVisiblePosition(); //当前可见item的最后一条记录，即最后可见的Item的序号
        // Off-screen rows need no view update because getView reads the stored city when they
        // reappear. For example, with rows 5 to 12 visible, position 7 maps to child 2.
        if (position >= visibleFirstPosi && position <= visibleLastPosi) {
            View view = listView.getChildAt(position - visibleFirstPosi); //当前view
            // The child is a row built by getView, so its tag holds the ViewHolder set there.
            ViewHolder holderView = (ViewHolder) view.getTag();//拿到item的holder


            // Reads the address back from the model, so the text matches exactly what getView
            // would show for this entry.
            String address = "";
            if (o instanceof PathRecord) {
                address = ((PathRecord)o).getmAddress();

            }else if (o instanceof List) {
                List<Object> item = (List<Object>) o;
                RecordHead head = (RecordHead) item.get(0);
                RecordFoot foot = (RecordFoot) item.get(2);
                address = foot.getCity();
            }
            LogX.e("citys=====》" + address);
            holderView.address.setText(address);
        }
    }

}
