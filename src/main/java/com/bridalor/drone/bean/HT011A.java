/*
 * Turns on-screen stick positions for a remote controller into joystick commands on the drone.
 * Each stick call reads the operating mode preference, decides the hand layout, returns early
 * while the aircraft is locked, updates its own in-use flag and sends the values in the format the
 * drone's protocol needs. leftUsing and rightUsing are merged by isUsingJoystick into
 * airBaseParameters, and that shared flag is read back on the next call to choose the hand layout.
 * The four HT011A fields are plain stored values with accessors.
 */
package com.bridalor.drone.bean;

import com.alretra.drone.utils.Constants;
import com.alretra.drone.utils.preference.PreferencesUtils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;
import com.bridalor.utils.AirType;

/**
 * 无人机发送RC数据遥控器
 */
public class HT011A extends AlretraDroneVariable
{
	// 模式选择
	private int operatingMode;
	// true：美国手  false：日本手
	private boolean usOrJp;
	// 左手摇杆使用
	boolean leftUsing 	= false;
	// 右手摇杆使用
	boolean rightUsing 	= false;

	// 遥控控制方式-左-左右
	private int HT011A_XX;
	// 遥控控制方式-左-上下
	private int HT011A_YY;
	// 遥控控制方式-右-左右
	private int HT011A_ZZ;
	// 遥控控制方式-右-上下
	private int HT011A_RR;

	/**
	 * 构造
	 * @param drone 无人机
	 */
	public HT011A(AlretraDrone drone)
	{
		super(drone);
	}

	/**
	 * 取HT011A_左右
	 */
	public int getHT011A_XX()
	{
		return HT011A_XX;
	}
	/**
	 * 设HT011A_左右
	 */
	public void setHT011A_XX(int hT011A_XX )
	{
		HT011A_XX = hT011A_XX;
	}

	/**
	 * @return the HT011A_动力
	 */
	public int getHT011A_YY()
	{
		return HT011A_YY;
	}
	/**
	 * @param hT011A_YY the HT011A_动力 to set
	 */
	public void setHT011A_YY(int hT011A_YY )
	{
		HT011A_YY = hT011A_YY;
	}

	/**
	 * @return the HT011A_yaw
	 */
	public int getHT011A_ZZ()
	{
		return HT011A_ZZ;
	}
	/**
	 * @param hT011A_ZZ the HT011A_yaw to set
	 */
	public void setHT011A_ZZ(int hT011A_ZZ )
	{
		HT011A_ZZ = hT011A_ZZ;
	}

	/**
	 * @return the HT011A_camera
	 */
	public int getHT011A_RR()
	{
		return HT011A_RR;
	}
	/**
	 * @param hT011A_RR the HT011A_camera to set
	 */
	public void setHT011A_RR(int hT011A_RR )
	{
		HT011A_RR = hT011A_RR;
	}
	/**
	 * Set the strength of the up, down, left or right of the left joystick
	 * 设置左边摇杆上下左右强度
	 * @param x Left and right intensity
	 * @param y Upper and lower intensity
	 */
	public void setLeftJoystickValue(int x, int y)
	{
		// Operating mode defaults to 3 when no preference is stored. The layout is Japanese
		// (false) only when detection is running, the shared in-use flag from an earlier call is
		// set and H517A_REMOTE_MODE is 1; otherwise it is American.
		operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
		if(myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.usingJoystick){
			if(PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0) == 1) // 选中日本手
				usOrJp = false;
			else
				usOrJp = true;
		}else{
			usOrJp = true;
		}
		myDrone.joystick.setJoystickMode(usOrJp);
		if(myDrone.airMode.isAirLockStatus())
			return;

		// 处于空中定位空闲时，以及撤回/降落时，摇杆不被使用
		if(myDrone.airBaseParameters.isGZRuning() && Math.abs(x)<100 && Math.abs(y)<100){
			leftUsing = false;
			isUsingJoystick();
			return;
		}

		// 避障
		if(myDrone.airBaseParameters.isDetectioning() && !myDrone.airBaseParameters.isGZRuning()){
			if(Math.abs(x)> 100 || Math.abs(y) > 100){
				leftUsing = true;
				isUsingJoystick();
			}else {
				// 判断左手方向，置零
				leftUsing = false;
				isUsingJoystick();
				x = 0;
				y = 0;
			}
		}else{
			leftUsing = true;
			isUsingJoystick();
		}
		// On non-501M protocols the value goes out a second
		// time when the relay reports a model name and isCommRelayerName holds, so getModelName
		// must not return null here.
		if(AirType.isUse501MProtocol(myDrone))
			myDrone.joystick.setRockerLeftValue(x, y, operatingMode, usOrJp);
		else {
			String modelName = myDrone.relayHeartBeat.getModelName();	 //图传型号
			myDrone.joystick.setRockerLeftValue(x, y, operatingMode, usOrJp);
			if(modelName.length() > 0 && myDrone.commonButtonStatus.isCommRelayerName())
				myDrone.joystick.setRockerLeftValue(x, y, operatingMode, usOrJp);
		}
	}

	/**
	 * Set the right joystick up, down, left or right strength
	 * 设置右边摇杆上下左右强度
	 * @param x Left and right intensity
	 * @param y Upper and lower intensity
	 */
	public void setRightJoystickValue(int x, int y){
		operatingMode = PreferencesUtils.getInstance().getInt("SETTING_REMOTE_MODEL",3);
		if(myDrone.airBaseParameters.isDetectioning() && myDrone.airBaseParameters.usingJoystick){
			if(PreferencesUtils.getInstance().getInt(Constants.H517A_REMOTE_MODE, 0) == 1) // 选中日本手
				usOrJp = false;
			else
				usOrJp = true;
		}else{
			usOrJp = true;
		}

		myDrone.airBaseParameters.getAirSelectMode();
		myDrone.joystick.setJoystickMode(usOrJp);
		if(myDrone.airMode.isAirLockStatus())
			return;

		if(myDrone.airBaseParameters.isGZRuning() && Math.abs(x) < 100 && Math.abs(y)<100){
			rightUsing = false;
			isUsingJoystick();
			return;
		}
		// 避障
		if(myDrone.airBaseParameters.isDetectioning() && !myDrone.airBaseParameters.isGZRuning()){
			if(Math.abs(x) > 100 || Math.abs(y) > 100){
				rightUsing = true;
				isUsingJoystick();
			}else{
				// 判断右手方向，置零
				rightUsing = false;
				isUsingJoystick();
				x = 0;
				y = 0;
			}
		}else{
			rightUsing = true;
			isUsingJoystick();
		}
		// Unlike the left stick, on non-501M protocols values are sent only when the relay has a
		// model name and isCommRelayerName holds; otherwise nothing goes out.
		if(AirType.isUse501MProtocol(myDrone))
			myDrone.joystick.setRockerRightValue(x, y, operatingMode, usOrJp);
		else{
			if(myDrone.relayHeartBeat.getModelName().length() > 0 && myDrone.commonButtonStatus.isCommRelayerName())
				myDrone.joystick.setRockerRightValue(x, y, operatingMode, usOrJp);
		}
	}
	
	/**
	 * 对外公开摇杆是否在被使用
	 */
	private void isUsingJoystick(){
		// Either stick in use marks the whole controller in use; both must be idle to clear it.
		if(leftUsing || rightUsing)
			myDrone.airBaseParameters.setUsingJoystick(true);
		else
			myDrone.airBaseParameters.setUsingJoystick(false);
	}
}
