/*
 * Shows function modes as icon-and-label rows and highlights the one chosen through
 * setCurrentPosition. The mode list is copied at construction. Each row is then built from
 * scratch, its height is scaled from the height passed in, and the current row switches to the
 * active icon and press color.
 */
package com.alretra.drone.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alretra.drone.R;
import com.alretra.drone.alretraDrone.bean.FuntionModes;

import java.util.ArrayList;
import java.util.List;

public class SelectModeAdapter extends BaseAdapter {

	private Context mContext;
	private List<FuntionModes> datas = new ArrayList<FuntionModes>();
	/**
	 * Starts at -10, which matches no real position, so no row is highlighted until a caller picks
	 * one.
	 */
	private int currentPosition = -10;
	private int height;

	public SelectModeAdapter(Context mContext, List<FuntionModes> datas, int height) {
		this.mContext = mContext;
		this.height = height;
		// A null or empty list leaves the internal copy empty, so getCount returns 0.
		if (datas != null && !datas.isEmpty()) {
			this.datas.clear();
			this.datas.addAll(datas);
		}
	}

	/**
	 * Only stores the index. Rows change on their next getView, such as after the caller invokes
	 * notifyDataSetChanged.
	 */
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View ModeView = View.inflate(mContext, R.layout.mode_select_item, null);
		LinearLayout modeselectLay = (LinearLayout) ModeView.findViewById(R.id.modeselectLay);
		ImageView mspic = (ImageView) ModeView.findViewById(R.id.mspic);
		TextView mstext = (TextView) ModeView.findViewById(R.id.mstext);
		
		// Lists longer than four split 80% of the height over 4.5 rows, and shorter ones over 4.
		// With height 900 that gives 160 versus 180 px per row.
		if (datas.size()>4) {
			modeselectLay.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (Double.valueOf(height).doubleValue()*0.8/4.5)));
		}else {
			modeselectLay.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (Double.valueOf(height).doubleValue()*0.8/4)));
		}

		FuntionModes fms = datas.get(position);
		mstext.setText(fms.getModeShowName());
		mspic.setImageDrawable(ContextCompat.getDrawable(mContext, fms.getIconId_NormalStatu()));
		if (currentPosition == position) {
			mspic.setImageDrawable(ContextCompat.getDrawable(mContext, fms.getIconId_ActiveStatu()));
			mstext.setTextColor(ContextCompat.getColor(mContext, R.color.home_test_press));
		}

		return ModeView;
	}

}
