/*
 * Builds the list of selectable function modes for the mode menu, where each entry carries an id,
 * a localized label and drawable ids for its normal and active icons. An instance made with a
 * Context acts as a factory: getFunctionModes and getVSFunctionModes read the aircraft model
 * string from the application-wide AlretraDrone, choose a fixed set of modes for that model, and
 * wrap each index into an entry made with the four-argument constructor. Entries made that way
 * have no Context, so they cannot act as factories.
 */
package com.alretra.drone.alretraDrone.bean;

import android.content.Context;

import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.utils.Utils;
import com.bridalor.drone.AlretraDrone;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能模式列表
 */
public class FuntionModes {

	/**
	 * Mutable static flag that starts false and is shared program-wide; no method in this class
	 * reads or writes it.
	 */
	public static boolean isSurroundModeMapPoint = false;

	private String modeId;

	private String modeShowName;

	private int iconId_NormalStatu;

	private int iconId_ActiveStatu;

	private int[] iconId_NormalStatus = {
			R.drawable.h501m_f_btn,
			R.drawable.h501m_waypoint_btn,
			R.drawable.h501m_surround_btn,
			R.drawable.h501m_follow_btn
	};

	private int[] iconId_ActiveStatus = {
			R.drawable.h501m_mode_close_02,
			R.drawable.h501m_waypoint_02,
			R.drawable.h501m_surround_02,
			R.drawable.h501m_followme_02
	};

	/**
	 * Only the one-argument constructor sets this, so it is null on entries built with the
	 * four-argument constructor, and calling either list method on such an entry throws a
	 * NullPointerException at the first getString.
	 */
	private Context context;

	public FuntionModes(Context context){
		this.context = context;
	}

	public FuntionModes(String modeId, String modeShowName, int iconId_NormalStatu, int iconId_ActiveStatu){
		this.modeId = modeId;
		this.modeShowName = modeShowName;
		this.iconId_NormalStatu = iconId_NormalStatu;
		this.iconId_ActiveStatu = iconId_ActiveStatu;
	}

	/**
	 * Fills four parallel lists in which index i of each list describes the same mode, then zips
	 * them into entries. H717D, H817D, H717CK, H817C9 and H817CY get seven modes; H717DR and
	 * H817DR get nine, adding master lens and the range mode; any other model gets NORMAL only.
	 */
	public List<FuntionModes> getFunctionModes(){
		AlretraDrone alretraDrone = ((AlretraDroneApplication)AlretraDroneApplication.getInstance()).drone;
		List<FuntionModes> functionModesReturn = new ArrayList<>();
		List<String> modeIds = new ArrayList<>();
		List<String> modeShowName = new ArrayList<>();
		List<Integer> iconId_NormalStatuList = new ArrayList<>();
		List<Integer> iconId_ActiveStatuList = new ArrayList<>();

		// A switch on a String throws a NullPointerException when the value is null, so a null
		// model string never reaches the default branch.
		switch (alretraDrone.airBaseParameters.getAirSelectMode()){
			case "H717D":
			case "H817D":
			case "H717CK":
			case "H817C9":
			case "H817CY":
				modeIds.addAll(Arrays.asList("NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE"));
				modeShowName.addAll(Arrays.asList(context.getString(R.string.mode_type_normal),
						context.getString(R.string.delay_cam_mode),
						context.getString(R.string.alretra_603_waypoint_mode),
						context.getString(R.string.alretra_603_surround_fly_mode),
						context.getString(R.string.alretra_603_follow_mode),
						context.getString(R.string.mode_originality),
						context.getString(R.string.h501m_line_mode)));
				iconId_NormalStatuList.addAll(Arrays.asList(R.drawable.h501m_f_btn,
						R.drawable.delay_cam_btn,
						R.drawable.h501m_waypoint_btn,
						R.drawable.h501m_surround_btn,
						R.drawable.h501m_trace_btn,
						R.drawable.h501m_quickshot_btn,
						R.drawable.h501m_line_btn));
				iconId_ActiveStatuList.addAll(Arrays.asList(R.drawable.h501m_mode_close_02,
						R.drawable.delay_cam_actic,
						R.drawable.h501m_waypoint_02,
						R.drawable.h501m_surround_02,
						R.drawable.h117_trace_active,
						R.drawable.h501m_quickshot_02,
						R.drawable.h501m_line_02));
				break;
			case "H717DR":
			case "H817DR":
				// The final id "RANGE_MOD" equals AirModeConstantH501M.RANGE_MODE, and it pairs
				// with the auto_long_range_fly label and the stretching-distance icons at the same
				// index.
				modeIds.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"));
				modeShowName.addAll(Arrays.asList(context.getString(R.string.mode_type_normal),
						context.getString(R.string.greate_master_mode),
						context.getString(R.string.delay_cam_mode),
						context.getString(R.string.alretra_603_waypoint_mode),
						context.getString(R.string.alretra_603_surround_fly_mode),
						context.getString(R.string.alretra_603_follow_mode),
						context.getString(R.string.mode_originality),
						context.getString(R.string.h501m_line_mode),
						context.getString(R.string.auto_long_range_fly)));
				iconId_NormalStatuList.addAll(Arrays.asList(R.drawable.h501m_f_btn,
						R.drawable.h501m_master_shot_btn,
						R.drawable.delay_cam_btn,
						R.drawable.h501m_waypoint_btn,
						R.drawable.h501m_surround_btn,
						R.drawable.h501m_trace_btn,
						R.drawable.h501m_quickshot_btn,
						R.drawable.h501m_line_btn,
						R.drawable.icon_stretching_distance));
				iconId_ActiveStatuList.addAll(Arrays.asList(R.drawable.h501m_mode_close_02,
						R.drawable.icon_mode_master_shot_selected,
						R.drawable.delay_cam_actic,
						R.drawable.h501m_waypoint_02,
						R.drawable.h501m_surround_02,
						R.drawable.h117_trace_active,
						R.drawable.h501m_quickshot_02,
						R.drawable.h501m_line_02,
						R.drawable.icon_stretching_distance_selected));
				break;
			default:
				// Every unlisted model still gets exactly one entry, so callers never receive an
				// empty list.
				modeIds.addAll(List.of("NORMAL"));
				modeShowName.addAll(List.of(context.getString(R.string.mode_type_normal)));
				iconId_NormalStatuList.addAll(List.of(R.drawable.h501m_f_btn));
				iconId_ActiveStatuList.addAll(List.of(R.drawable.h501m_mode_close_02));
				break;
		}

		// The count comes from modeIds alone, so a shorter label or icon list would throw an
		// IndexOutOfBoundsException; in the DR branch, each list gets nine items, which yields
		// nine entries in the order added.
		for (int i = 0; i < modeIds.size(); i++){
			functionModesReturn.add(new FuntionModes(modeIds.get(i), modeShowName.get(i), iconId_NormalStatuList.get(i), iconId_ActiveStatuList.get(i)));
		}
		return functionModesReturn;
	}

	/**
	 * Gives a smaller mode set than getFunctionModes, and the set depends on Utils.isTestMode().
	 * In test mode, H717DR gets NORMAL, MASTER_LENS, FOLLOW and ORIGINALITY. Otherwise, both
	 * H717DR and H817DR get NORMAL and MASTER_LENS. Every other case gets NORMAL only.
	 */
	public List<FuntionModes> getVSFunctionModes(){
		AlretraDrone alretraDrone = ((AlretraDroneApplication)AlretraDroneApplication.getInstance()).drone;
		List<FuntionModes> functionModesReturn = new ArrayList<>();
		List<String> modeIds = new ArrayList<>();
		List<String> modeShowName = new ArrayList<>();
		List<Integer> iconId_NormalStatuList = new ArrayList<>();
		List<Integer> iconId_ActiveStatuList = new ArrayList<>();
		if (Utils.isTestMode()){
			switch (alretraDrone.airBaseParameters.getAirSelectMode()){
				// Only H717DR is matched in test mode, so H817DR falls through to the NORMAL-only
				// default here, unlike the non-test branch below.
				case "H717DR":
					modeIds.addAll(Arrays.asList("NORMAL", "MASTER_LENS", "FOLLOW", "ORIGINALITY"));
					modeShowName.addAll(Arrays.asList(context.getString(R.string.mode_type_normal),
							context.getString(R.string.greate_master_mode),
							context.getString(R.string.alretra_603_follow_mode),
							context.getString(R.string.mode_originality)));
					iconId_NormalStatuList.addAll(Arrays.asList(R.drawable.h501m_f_btn,
							R.drawable.h501m_master_shot_btn,
							R.drawable.h501m_trace_btn,
							R.drawable.h501m_quickshot_btn));
					iconId_ActiveStatuList.addAll(Arrays.asList(R.drawable.h501m_mode_close_02,
							R.drawable.icon_mode_master_shot_selected,
							R.drawable.h117_trace_active,
							R.drawable.h501m_quickshot_02));
					break;
				default:
					modeIds.addAll(List.of("NORMAL"));
					modeShowName.addAll(List.of(context.getString(R.string.mode_type_normal)));
					iconId_NormalStatuList.addAll(List.of(R.drawable.h501m_f_btn));
					iconId_ActiveStatuList.addAll(List.of(R.drawable.h501m_mode_close_02));
					break;
			}
		} else {
			switch (alretraDrone.airBaseParameters.getAirSelectMode()){
				case "H717DR":
				case "H817DR":
					modeIds.addAll(Arrays.asList("NORMAL", "MASTER_LENS"));
					modeShowName.addAll(Arrays.asList(context.getString(R.string.mode_type_normal),
							context.getString(R.string.greate_master_mode)));
					iconId_NormalStatuList.addAll(Arrays.asList(R.drawable.h501m_f_btn,
							R.drawable.h501m_master_shot_btn));
					iconId_ActiveStatuList.addAll(Arrays.asList(R.drawable.h501m_mode_close_02,
							R.drawable.icon_mode_master_shot_selected));
					break;
				default:
					modeIds.addAll(List.of("NORMAL"));
					modeShowName.addAll(List.of(context.getString(R.string.mode_type_normal)));
					iconId_NormalStatuList.addAll(List.of(R.drawable.h501m_f_btn));
					iconId_ActiveStatuList.addAll(List.of(R.drawable.h501m_mode_close_02));
					break;
			}
		}
		// This uses the same parallel-list rule as getFunctionModes: every list must have as many
		// items as modeIds, in matching order.
		for (int i = 0; i < modeIds.size(); i++){
			functionModesReturn.add(new FuntionModes(modeIds.get(i), modeShowName.get(i), iconId_NormalStatuList.get(i), iconId_ActiveStatuList.get(i)));
		}
		return functionModesReturn;
	}

	public String getModeId() {
		return modeId;
	}

	public void setModeId(String modeId) {
		this.modeId = modeId;
	}

	public String getModeShowName() {
		return modeShowName;
	}

	public void setModeShowName(String modeShowName) {
		this.modeShowName = modeShowName;
	}

	public int getIconId_NormalStatu() {
		return iconId_NormalStatu;
	}

	public void setIconId_NormalStatu(int iconId_NormalStatu) {
		this.iconId_NormalStatu = iconId_NormalStatu;
	}

	public int getIconId_ActiveStatu() {
		return iconId_ActiveStatu;
	}

	public void setIconId_ActiveStatu(int iconId_ActiveStatu) {
		this.iconId_ActiveStatu = iconId_ActiveStatu;
	}
}
