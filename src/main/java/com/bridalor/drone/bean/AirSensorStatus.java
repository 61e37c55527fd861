/*
 * Decodes a MAVLink SYS_STATUS message into per-sensor flags and one packed fault word, then
 * forwards derived values to the drone's other state objects and fires events. dealSys_Status is
 * the single entry point. It tests the present mask, the health mask and errors_count1 bit by bit,
 * setting a boolean per sensor and setting or clearing a matching bit of sensorValue. Any failed
 * check raises sensorError. It also forwards activation status, sign-extends several 16-bit
 * counters into airBaseParameters and ends with sensor status and state events.
 * set_CALIBRATION_WRONG keeps bit 13 of the same word.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_sys_status;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class AirSensorStatus extends AlretraDroneVariable {

	
	 /**
	  * Raw onboard_control_sensors_health of the latest message, narrowed to int.
	  */
	 public int sensors_health;

	 /**
	  * Raw onboard_control_sensors_present of the latest message, narrowed to int.
	  */
	 public int sensors_present;
	 public int errors_count1;
	 public int errors_count2;
	 
	 /**
	  * True when any present, health or self-test check in the latest dealSys_Status call failed;
	  * reset at the start of every call.
	  */
	 public boolean sensorError = false;
	 /**
	  * Fault word where a set bit means a failed check: GPS present 0, GPS health 1, mag pass 2,
	  * mag health 3, mag present 4, pressure health 5, pressure present 6, accel pass/TOF 7, accel
	  * health 8, accel present 9, gyro pass 10, gyro health 11, gyro present 12, calibration 13.
	  * Bits are set or cleared one at a time, so bit 13 survives dealSys_Status calls.
	  */
	 public int sensorValue = 0 ;
	 
	 /**
	  * INIT flags mirror present-mask bits, HEAKTH flags mirror health-mask bits, and PASS/TOF
	  * flags mirror bits 0 to 3 of errors_count1.
	  */
	 public boolean SENSOR_ABSOLUTE_PRESSURE_INIT ;
	 public boolean SENSOR_GPS_INIT ;
	 public boolean SENSOR_3D_GYRO_INIT ; 
	 public boolean SENSOR_3D_ACCEL_INIT ;
	 public boolean SENSOR_3D_MAG_INIT ;
	 public boolean SENSOR_ABSOLUTE_PRESSURE_HEAKTH ;

	 public boolean SENSOR_GPS_HEAKTH ;
	 public boolean SENSOR_3D_GYRO_HEAKTH ;
	 public boolean SENSOR_3D_ACCEL_HEAKTH ;
	 public boolean SENSOR_3D_MAG_HEAKTH ;
	 
	 public boolean SENSOR_3D_MAG_PASS ;
	 public boolean SENSOR_3D_GYRO_PASS ;
	 public boolean SENSOR_3D_ACCEL_PASS ;
	 public boolean SENSOR_3D_ACCEL_TOF ;
	 
	 
	 
	 
	public AirSensorStatus(AlretraDrone myDrone) {
		super(myDrone);
	}
	
	public int getSensorValue() {
		return sensorValue;
	}
	
	public void setSensorValue(int sensorValue) {
		this.sensorValue = sensorValue;
	}

	
	/**
	 * Returns the int field widened to long.
	 */
	public long getSensors_present() {
		return sensors_present;
	}

	public boolean isSENSOR_ABSOLUTE_PRESSURE_INIT() {
		return SENSOR_ABSOLUTE_PRESSURE_INIT;
	}

	public boolean isSENSOR_GPS_INIT() {
		return SENSOR_GPS_INIT;
	}

	public boolean isSENSOR_3D_GYRO_INIT() {
		return SENSOR_3D_GYRO_INIT;
	}

	public boolean isSENSOR_3D_ACCEL_INIT() {
		return SENSOR_3D_ACCEL_INIT;
	}

	public boolean isSENSOR_3D_MAG_INIT() {
		return SENSOR_3D_MAG_INIT;
	}

	public boolean isSENSOR_ABSOLUTE_PRESSURE_HEAKTH() {
		return SENSOR_ABSOLUTE_PRESSURE_HEAKTH;
	}

	public boolean isSENSOR_GPS_HEAKTH() {
		return SENSOR_GPS_HEAKTH;
	}

	public boolean isSENSOR_3D_GYRO_HEAKTH() {
		return SENSOR_3D_GYRO_HEAKTH;
	}

	public boolean isSENSOR_3D_ACCEL_HEAKTH() {
		return SENSOR_3D_ACCEL_HEAKTH;
	}

	public boolean isSENSOR_3D_MAG_HEAKTH() {
		return SENSOR_3D_MAG_HEAKTH;
	}

	public boolean isSENSOR_3D_MAG_PASS() {
		return SENSOR_3D_MAG_PASS;
	}

	public boolean isSENSOR_3D_GYRO_PASS() {
		return SENSOR_3D_GYRO_PASS;
	}

	public boolean isSENSOR_3D_ACCEL_PASS() {
		return SENSOR_3D_ACCEL_PASS;
	}

	/**
	 * Present and health masks use the same positions: gyro 0, accel 1, mag 2, pressure 3, GPS 5.
	 * For example, present 0x2F with health 0x2B leaves every INIT flag true but clears
	 * SENSOR_3D_MAG_HEAKTH, setting sensorValue bit 3 and sensorError.
	 */
	public void dealSys_Status(msg_sys_status msg_sys_status) {
		
		sensors_present = (int) msg_sys_status.onboard_control_sensors_present;
		sensors_health = (int) msg_sys_status.onboard_control_sensors_health;
		errors_count1 = msg_sys_status.errors_count1;
		errors_count2 =msg_sys_status.errors_count2;
		// Only the low three bits are kept, so a drop_rate_comm of 13 gives 5; the same value
		// feeds both setActivationStatus and the NEED_ACTIVATION event.
		int packetLoss = msg_sys_status.drop_rate_comm & 7;
		myDrone.airBaseParameters.setActivationStatus(packetLoss);
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.NEED_ACTIVATION, packetLoss);// activation status reported by the aircraft
		// Cleared first so that a message with every check passing reports no error.
		sensorError = false;
		if ((msg_sys_status.onboard_control_sensors_present & (1l << 0)) == 0) {
			SENSOR_3D_GYRO_INIT = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<12);
		} else {
			SENSOR_3D_GYRO_INIT = true;
			sensorValue = sensorValue & (~(1<<12));

		}
		if ((msg_sys_status.onboard_control_sensors_present & (1l << 1)) == 0) {
			sensorError = true;
			SENSOR_3D_ACCEL_INIT = false;
			sensorValue = sensorValue | (1<<9);

		} else {
			SENSOR_3D_ACCEL_INIT = true;
			sensorValue = sensorValue & (~(1<<9));
		}
		if ((msg_sys_status.onboard_control_sensors_present & (1l << 3)) == 0) {
			SENSOR_ABSOLUTE_PRESSURE_INIT = false;
			sensorValue = sensorValue | (1<<6);
			sensorError = true;
		} else {
			SENSOR_ABSOLUTE_PRESSURE_INIT = true;
			sensorValue = sensorValue & (~(1<<6));

		}
		if ((msg_sys_status.onboard_control_sensors_present & (1l << 2)) == 0) {
			sensorError = true;
			SENSOR_3D_MAG_INIT = false;
			sensorValue = sensorValue | (1<<4);
			

		} else {
			SENSOR_3D_MAG_INIT = true;
			sensorValue = sensorValue & (~(1<<4));

		}
		if ((msg_sys_status.onboard_control_sensors_present & (1l << 5)) == 0) {
			sensorError = true;
			SENSOR_GPS_INIT = false;
			sensorValue = sensorValue | 1;

		} else {
			SENSOR_GPS_INIT = true;
			sensorValue = sensorValue & (~(1));

		}
		if ((msg_sys_status.onboard_control_sensors_health & (1l << 0)) == 0) {
			sensorError = true;
			SENSOR_3D_GYRO_HEAKTH = false;
			sensorValue = sensorValue | (1<<11);

		} else {
			SENSOR_3D_GYRO_HEAKTH = true;
			sensorValue = sensorValue & (~(1<<11));

		}
		if ((msg_sys_status.onboard_control_sensors_health & (1l << 1)) == 0) {
			sensorError = true;
			SENSOR_3D_ACCEL_HEAKTH = false;
			sensorValue = sensorValue | (1<<8);
			

		} else {
			SENSOR_3D_ACCEL_HEAKTH = true;
			sensorValue = sensorValue & (~(1<<8));

		}
		if ((msg_sys_status.onboard_control_sensors_health & (1l << 3)) == 0) {
			SENSOR_ABSOLUTE_PRESSURE_HEAKTH = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<5);

		} else {
			SENSOR_ABSOLUTE_PRESSURE_HEAKTH = true;
			sensorValue = sensorValue & (~(1<<5));
		}
		if ((msg_sys_status.onboard_control_sensors_health & (1l << 2)) == 0) {
			SENSOR_3D_MAG_HEAKTH = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<3);
		} else {
			SENSOR_3D_MAG_HEAKTH = true;
			sensorValue = sensorValue & ~(1<<3);

		}
		if ((msg_sys_status.onboard_control_sensors_health & (1l << 5)) == 0) {
			sensorError = true;
			SENSOR_GPS_HEAKTH = false;
			sensorValue = sensorValue | (1<<1);

		} else {
			SENSOR_GPS_HEAKTH = true;
			sensorValue = sensorValue & (~(1<<1));

		}
		// errors_count1 bits act as pass flags, with 1 meaning passed: bit 0 mag, bit 1 gyro, bit
		// 2 accel, bit 3 accel TOF.
		if (((msg_sys_status.errors_count1 >> 1) & 1) == 1) {
			SENSOR_3D_GYRO_PASS = true;
			sensorValue = sensorValue & (~(1<<10));

		} else {
			SENSOR_3D_GYRO_PASS = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<10);

		}
		if (((msg_sys_status.errors_count1 >> 2) & 1) == 1) {
			SENSOR_3D_ACCEL_PASS = true;
			sensorValue = sensorValue & (~(1<<7));

		} else {
			SENSOR_3D_ACCEL_PASS = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<7);
		}
		// Shares bit 7 with the accel pass check and runs after it, so bit 7 ends up set when
		// either check fails, and sensorError still records a failure of either.
		if (((msg_sys_status.errors_count1 >> 3) & 1) == 1) {
			SENSOR_3D_ACCEL_TOF = true;
			if (SENSOR_3D_ACCEL_PASS) {
				sensorValue = sensorValue & (~(1<<7));
			}

		} else {
			SENSOR_3D_ACCEL_TOF = false;
			sensorError = true;
			sensorValue = sensorValue | (1<<7);
		}
		if (((msg_sys_status.errors_count1 >> 0) & 1) == 1) {
			SENSOR_3D_MAG_PASS = true;
			sensorValue = sensorValue & (~(1<<2));

		} else {
			SENSOR_3D_MAG_PASS = false;
			sensorError = true;
			sensorValue = sensorValue | (1 << 2);
		}
		// Only a value of exactly 1 reports wrong calibration; 0 or any other value reports
		// normal, and one of the two events fires on every message.
		if(msg_sys_status.errors_count2 == 1){
				myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_WRONG,CommonNotify.DEFAUL);
				myDrone.airSysStatus.set_CALIBRATION_WRONG(true);
		}else{
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_CALIBRATION_NORMAL,CommonNotify.DEFAUL);
			myDrone.airSysStatus.set_CALIBRATION_WRONG(false);
		}
		int errors_comm = msg_sys_status.errors_comm;
		int errors_count3 = msg_sys_status.errors_count3;
		int errors_count4 = msg_sys_status.errors_count4;
		int load = msg_sys_status.load;
		// Splits the 32-bit enabled mask, so 0x00030004 gives 4 for the low half and 3 for the
		// high half.
		long odometer_1 = msg_sys_status.onboard_control_sensors_enabled & 0x0000FFFF;
		long odometer_2= msg_sys_status.onboard_control_sensors_enabled>> 16;
		int odometer_3 = msg_sys_status.voltage_battery;
		short odometer_4 = msg_sys_status.current_battery;

		// values with bit 15 set are 16-bit two's complement negatives
		if(((errors_comm >> 15) & 1) == 1 ){
			// Worked case: 0xFFFE minus 1 is 0xFFFD, XOR 0xFFFF gives 2, and negating yields -2.
			errors_comm = errors_comm - 0x01;
			errors_comm =  -(errors_comm ^ 0xFFFF);
			
		}
		if(((errors_count3 >> 15) & 1) == 1 ){
			errors_count3 = errors_count3 - 0x01;
			errors_count3 =  -(errors_count3 ^ 0xFFFF);
		}
		if(((errors_count4 >> 15) & 1) == 1 ){
			errors_count4 = errors_count4 - 0x01;
			errors_count4 =  -(errors_count4 ^ 0xFFFF);
		}
		if(((load >> 15) & 1) == 1 ){
			load = load - 0x01;
			load =  -(load ^ 0xFFFF);
		}
		myDrone.airBaseParameters.setErrors_comm(errors_comm);
		myDrone.airBaseParameters.setErrors_count3(errors_count3);
		myDrone.airBaseParameters.setErrors_count4(errors_count4);
		myDrone.airBaseParameters.setLoad(load);	
		myDrone.airBaseParameters.setDianji_1(odometer_1);	
		myDrone.airBaseParameters.setDianji_2(odometer_2);	
		myDrone.airBaseParameters.setDianji_3(odometer_3);	
		myDrone.airBaseParameters.setDianji_4(odometer_4);	
		// Aggregate status is 1 if any check above failed, else 0; ALRETRA_SENSOR_STATE then fires
		// regardless.
		if (sensorError) {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS, 1);
		} else {
			myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATUS, 0);
		}
		myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.ALRETRA_SENSOR_STATE, CommonNotify.DEFAUL);

		

	}

	/**
	 * The only code that touches bit 13, since dealSys_Status writes bits 0 to 12 alone.
	 */
	public void set_CALIBRATION_WRONG(boolean isWrong) {
		if (isWrong) {
			sensorValue = sensorValue | (1 << 13);
		} else {
			sensorValue = sensorValue & (~(1 << 13));
		}

	}
	 

}
