/*
 * Feeds a ListView with flight records of two shapes, mixed in one List<Object>. An item is either
 * a PathRecord or a List holding a RecordHead at index 0, a RecordFoot at index 2 and a date
 * String at index 3. getView inflates each row once, caches its views in a ViewHolder tag, fills
 * date, address, distance, duration, height and aircraft icon, and wires the delete text to the
 * registered OnDeleteListioner. updataView writes a resolved city into the record and, if that row
 * is on screen, refreshes only its address view. The delete flag is only stored and returned here.
 */
package com.elnotix.adapter;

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
import com.alretra.drone.widgets.swipe.OnDeleteListioner;
import com.bridalor.utils.AirImage;
import com.bridalor.utils.AirType;
import com.elnotix.bean.PathRecord;
import com.elnotix.bean.RecordFoot;
import com.elnotix.bean.RecordHead;
import com.elnotix.util.RecordUtil;

import java.math.BigDecimal;
import java.util.List;

public class AbnormalRecordAdapter extends BaseAdapter{
	private Context mContext;
	private List<Object> mRecordList;
	private OnDeleteListioner mOnDeleteListioner;//删除接口
	private boolean delete = false ;//是否显示删除图标

	public AbnormalRecordAdapter(Context context,List<Object> recordlist){
		this.mContext = context;
		this.mRecordList = recordlist;
	}

	/**
	 * Only swaps the list reference; rows already drawn are not redrawn by this call.
	 */
	public void setPathRecordValue(List<Object> recordlist){
		this.mRecordList = recordlist;
	}

	public void setDelete(boolean delete){
		this.delete = delete;
	}

	public boolean isDelete(){
		return delete;
	}

	public void setOnDeleteListioner(OnDeleteListioner listioner){
		this.mOnDeleteListioner = listioner;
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
	 * Rounds a numeric string half-up to one decimal, so "12.345" gives "12.3" and "12.35" gives
	 * "12.4". Any exception, such as non-numeric text or null, is swallowed and the input is
	 * returned unchanged.
	 */
	public static String format1dian(String str){
		try{
			BigDecimal b = new BigDecimal(str);
			str = b.setScale(1, b.ROUND_HALF_UP).toString();
		}catch(Exception e){}
		return str;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no row to recycle, so a new row is inflated and its views are
		// stored in the tag; recycled rows reuse that holder.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext,R.layout.alretra_abnormal_record_list_item, null);

			holder.date = (TextView)convertView.findViewById(R.id.RecordListItemDate);
			holder.address = (TextView)convertView.findViewById(R.id.RecordListItemAddress);
			holder.dis = (TextView)convertView.findViewById(R.id.RecordListItemDis);
			holder.time = (TextView)convertView.findViewById(R.id.RecordListItemTime);
			holder.maxHeight = (TextView)convertView.findViewById(R.id.RecordListItemMaxHeight);
			holder.RecordMainListItemPic = (ImageView) convertView.findViewById(R.id.RecordMainListItemPic);
			holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.RecordListItemLay);
			holder.delete = (TextView) convertView.findViewById(R.id.tv_delete);


			convertView.setTag(holder);

		}else{
			holder = (ViewHolder) convertView.getTag();


		}

		// The item's runtime class picks the data source; row texts are set only in these two
		// branches.
		if(mRecordList.get(position) instanceof PathRecord ){
			final PathRecord pathRecord = (PathRecord) mRecordList.get(position);

			holder.date.setText(pathRecord.getDate());
			holder.address.setText(pathRecord.getmAddress());
			holder.dis.setText(format1dian(pathRecord.getmFlyLineAllDis())+" m");
			// Duration is parsed as a double, scaled by 1000, rounded and halved: "10" gives 10000
			// and then 5000, which is passed to RecordUtil.formattime.
			long second = Math.round(Double.valueOf(pathRecord.getDuration())*1000)/2;
			holder.time.setText(RecordUtil.formattime(second));
			holder.maxHeight.setText(format1dian(pathRecord.getmMaxHeight())+" m");
			AirImage.optAirRecordIcon(mContext,pathRecord.getmAirType(),holder.RecordMainListItemPic);
			// The listener is set again on every bind, so a recycled row always reports its
			// current position and record.
			holder.delete.setOnClickListener(v -> {
				if(mOnDeleteListioner != null){
					mOnDeleteListioner.onDeleteItem(position,pathRecord);
				}



			});
		}else if(mRecordList.get(position) instanceof List<?>){

			final List recordList = (List) mRecordList.get(position);
			
			// Index 1 of the record list is not read here.
			RecordHead head = (RecordHead) recordList.get(0);
			RecordFoot foot = (RecordFoot) recordList.get(2);
			String date = (String) recordList.get(3);
			holder.date.setText(date);
			holder.address.setText(foot.getCity());
			holder.dis.setText(format1dian(foot.getSumDis())+" m");
			// Num is parsed as a double and cut to int, then (num - 1) / 2 uses integer division:
			// "21.0" gives 21 and then 10 for formatSecond.
			int num = (int) Double.parseDouble(foot.getNum());
			holder.time.setText(RecordUtil.formatSecond((num -1)/2));
			holder.maxHeight.setText(format1dian(foot.getMaxAlt())+" m");
			// The head's plane type code is mapped through AirType.CODE2PLANE before the icon is
			// chosen.
			AirImage.optAirRecordIcon(mContext,AirType.CODE2PLANE.get(head.getPlaneType()),holder.RecordMainListItemPic);
			holder.delete.setOnClickListener(v -> {
				if(mOnDeleteListioner != null){
					mOnDeleteListioner.onDeleteItem(position,recordList);
				}
			});




		}

		return convertView;
	}
	
	/**
	 * Changes the model first, so the city stays in place for later getView calls even when the
	 * row is off screen.
	 */
	public void updataView(int position,ListView listview,String citys){

		View view;
		Object object = mRecordList.get(position);
		boolean ispath = object instanceof PathRecord;
		if(ispath) {
			PathRecord pathRecord = (PathRecord) object;
			pathRecord.setmAddress(citys);
		}else if(object instanceof List<?>){
			List recordList = (List) object;
			RecordHead head = (RecordHead) recordList.get(0);
			RecordFoot foot = (RecordFoot) recordList.get(2);

			foot.setCity(citys);
			LogX.e("记录位置信息 city = " + citys);
		}


		// Only visible rows have child views, and getChildAt counts from the first visible row:
		// position 12 with first visible 10 is child 2.
		int firstposition = listview.getFirstVisiblePosition();
		int lastposition = listview.getLastVisiblePosition();
		if(position >= firstposition && position <= lastposition){
			view = listview.getChildAt(position-firstposition);
			ViewHolder holder = (ViewHolder) view.getTag();
			// The text is read back from the model just written, not from the citys argument.
			if(ispath){
				PathRecord pathRecord = (PathRecord) object;
				citys = pathRecord.getmAddress();
			}else if(object instanceof List<?>){
				List recordList = (List) object;
				RecordHead head = (RecordHead) recordList.get(0);
				RecordFoot foot = (RecordFoot) recordList.get(2);

				citys = foot.getCity();
			}else{
				citys = "";
			}

			LogX.e("citys=====》"+citys);
			holder.address.setText(citys);
		}
	}


	/**
	 * Cached child views of one row, kept in the row's tag so findViewById runs only when the row
	 * is inflated.
	 */
	class ViewHolder{
		TextView date;//日期
		TextView address;//地址
		TextView dis;//航行里程
		TextView time;//用时
		TextView maxHeight;//最大高度
		ImageView RecordMainListItemPic;//飞机类型
		LinearLayout linearLayout;//Item布局
		TextView delete;
	}
}
