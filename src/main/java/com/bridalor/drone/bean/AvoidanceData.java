/*
 * Routes actuator-control-target messages either into six per-direction AvoidanceItem holders or
 * into a calibration target value, depending on which subsystem sent them. setParameter chooses by
 * sysid. Flight-control messages carry status bits in time_usec and are dispatched by
 * target_component, followed by an AVOIDANCE event. Video messages in calibration-release mode
 * store target_system and fire AVOIDANCE_CALL. The getters expose the items to readers.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_set_actuator_control_target;
import com.alretra.drone.h517A.common.H517Constant;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class AvoidanceData extends AlretraDroneVariable {

	/**
	 * Field initializers run after super(myDrone), so each item receives myDrone as the superclass
	 * constructor left it.
	 */
	public AvoidanceItem forward = new AvoidanceItem(myDrone);
	public AvoidanceItem back = new AvoidanceItem(myDrone);
	public AvoidanceItem left = new AvoidanceItem(myDrone);
	public AvoidanceItem right = new AvoidanceItem(myDrone);
	public AvoidanceItem top = new AvoidanceItem(myDrone);
	public AvoidanceItem bottom = new AvoidanceItem(myDrone);
	
	
	/**
	 * Holds the unknown-calibration value until a matching video-system message arrives.
	 */
	int avoidanceTargetSystem = H517Constant.HBS_CalibRequired.HBS_CALIB_REQUIRED_UNKNOWN.getValue();
	
	public AvoidanceData(AlretraDrone myDrone) {
		super(myDrone);
	}
	
	
	public void setParameter(msg_set_actuator_control_target msg_set_actuator_control_target) {
		short target_component = msg_set_actuator_control_target.target_component;
		float[] controls = msg_set_actuator_control_target.controls;
		short group_mlx = msg_set_actuator_control_target.group_mlx;
		//此处应为状态的解析
		int mSystemStatus = ((int)msg_set_actuator_control_target.time_usec) & 7;  //3位
		int mAvoidanceStatus = ((int)msg_set_actuator_control_target.time_usec) &8; 
		int mUpdateStatus = (((int)msg_set_actuator_control_target.time_usec) >> 4) & 0xF;
		if(msg_set_actuator_control_target.sysid==H517Constant.INSTANCE.getPLANE_SYSID_PLANE_FLY_CONTROL()) {
			// Components 1 to 6 map to forward, back, left, right, top and bottom; other values
			// update no item but still fire AVOIDANCE.
			switch (target_component) {
			case 1:{// forward
				forward.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			case 2:{// back
				back.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			case 3:{// left
				left.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			case 4:{  // right
				right.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			case 5:{ // top
				top.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			case 6:{  //bottom
				bottom.update(target_component,controls,group_mlx,mSystemStatus,mAvoidanceStatus,mUpdateStatus);
				break;
			}
			default:
				break;
			}
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE, CommonNotify.DEFAUL);
		}else if(msg_set_actuator_control_target.sysid==H517Constant.INSTANCE.getPLANE_SYSID_PLANE_VIDEO() && group_mlx == H517Constant.HBS_MsgMode.HBS_MSG_MODE_CALIB_RELEASE.getValue()){
			avoidanceTargetSystem = msg_set_actuator_control_target.target_system;
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.AVOIDANCE_CALL, avoidanceTargetSystem);
		}
		
		
	}
	public AvoidanceItem getForward() {
		return forward;
	}
	public AvoidanceItem getBack() {
		return back;
	}
	public AvoidanceItem getLeft() {
		return left;
	}
	public AvoidanceItem getRight() {
		return right;
	}
	public AvoidanceItem getTop() {
		return top;
	}
	public AvoidanceItem getBottom() {
		return bottom;
	}


	public int getAvoidanceTargetSystem() {
		return avoidanceTargetSystem;
	}


	public void setAvoidanceTargetSystem(int avoidanceTargetSystem) {
		this.avoidanceTargetSystem = avoidanceTargetSystem;
	}
	
	

	
}
