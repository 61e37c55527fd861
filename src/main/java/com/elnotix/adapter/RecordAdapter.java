/*
 * Adapts a mixed list of flight records to ListView rows. An item is either a PathRecord or a List
 * whose index 0 is a RecordHead, index 2 a RecordFoot and index 3 the date String. Rows are
 * inflated once and reused through a ViewHolder tag, and get alternating backgrounds by position.
 * The delete text calls the OnDeleteListioner with the position and the record. updataView puts a
 * looked-up city into the record, then updates the address text only if that row is currently
 * visible. The delete flag is stored and returned but not read while building rows.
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

public class RecordAdapter extends BaseAdapter{
	private Context mContext;
	private List<Object> mRecordList;
	private OnDeleteListioner mOnDeleteListioner;//删除接口
	private boolean delete = false ;//是否显示删除图标

	public RecordAdapter(Context context,List<Object> recordlist){
		this.mContext = context;
		this.mRecordList = recordlist;
	}

	/**
	 * Replaces the backing list reference only; no redraw is triggered here.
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
	 * Sets one decimal place with half-up rounding: "3.14" gives "3.1" and "3.15" gives "3.2".
	 * Non-numeric or null input is returned as it came, because any exception is caught and
	 * ignored.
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
		// Only a fresh row is inflated and has its views looked up; a recycled row gets its holder
		// from the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(mContext,R.layout.alretra_record_history_list_item, null);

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
		// Even positions get the normal background and odd ones the pressed background. It is set
		// on every bind because a recycled row keeps the background of its last position.
		if(position%2==0){
			holder.linearLayout.setBackgroundResource(R.drawable.alretra_record_history_list_nomal_bg);
		}else{
			holder.linearLayout.setBackgroundResource(R.drawable.alretra_record_history_list_pressed_bg);
		}



		// The row source is picked by runtime type: a PathRecord, or a List in the head/foot/date
		// layout.
		if(mRecordList.get(position) instanceof PathRecord ){
			final PathRecord pathRecord = (PathRecord) mRecordList.get(position);

			holder.date.setText(pathRecord.getDate());
			holder.address.setText(pathRecord.getmAddress());
			holder.dis.setText(format1dian(pathRecord.getmFlyLineAllDis())+" m");
			// Duration string times 1000, rounded, then halved: "7" gives 7000 and then 3500,
			// handed to RecordUtil.formattime.
			long second = Math.round(Double.valueOf(pathRecord.getDuration())*1000)/2;
			holder.time.setText(RecordUtil.formattime(second));
			holder.maxHeight.setText(format1dian(pathRecord.getmMaxHeight())+" m");
			AirImage.optAirRecordIcon(mContext,pathRecord.getmAirType(),holder.RecordMainListItemPic);
			// The lambda captures this bind's position and record and is replaced on each rebind
			// of the recycled row.
			holder.delete.setOnClickListener(v -> {
				if(mOnDeleteListioner != null){
					mOnDeleteListioner.onDeleteItem(position,pathRecord);
				}



			});
		}else if(mRecordList.get(position) instanceof List<?>){

			final List recordList = (List) mRecordList.get(position);
			
			RecordHead head = (RecordHead) recordList.get(0);
			RecordFoot foot = (RecordFoot) recordList.get(2);
			String date = (String) recordList.get(3);
			holder.date.setText(date);
			holder.address.setText(foot.getCity());
			holder.dis.setText(format1dian(foot.getSumDis())+" m");
			// Num is parsed as a double and truncated to int. (num - 1) / 2 is integer division,
			// so 8 gives 3, passed to formatSecond.
			int num = (int) Double.parseDouble(foot.getNum());
			holder.time.setText(RecordUtil.formatSecond((num -1)/2));
			holder.maxHeight.setText(format1dian(foot.getMaxAlt())+" m");
			// The plane type code from the head goes through AirType.CODE2PLANE to get the value
			// used for the icon.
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
	 * The city is stored in the model before any view work, so it shows on later binds even if the
	 * row is not visible now.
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


		int firstposition = listview.getFirstVisiblePosition();
		int lastposition = listview.getLastVisiblePosition();
		// Rows outside the visible range have no child view. Child index = position minus first
		// visible, so position 7 with first visible 5 is child 2.
		if(position >= firstposition && position <= lastposition){
			view = listview.getChildAt(position-firstposition);
			ViewHolder holder = (ViewHolder) view.getTag();
			// The address is taken back from the model, so the view shows exactly what was stored.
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
	 * Per-row view cache, stored as the row's tag so later binds skip findViewById.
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
