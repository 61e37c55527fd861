/*
 * Turns msg_safety_allowed_area messages into three distances and three status integers, keeping
 * the latest values for listeners. setTOFParameter first sends a formatted dump to app.mTrackUtil
 * for non-bottom frames, then overwrites every field from every message, whatever its frame or
 * sender, and fires HE_TOF_REFRESH. Accessors read and overwrite the cached fields without
 * notifying anyone, and OPTFLOW_STATUS lists named integer codes.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.drone.alretraDrone.bean.Common;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * H517的TOF参数
 **/
public class TOFParameterH517 extends AlretraDroneVariable {


    /**
     * Each distance is the message value divided by 100; for example, p1y 250 gives
     * bottoomDistance 2.5.
     */
    public float bottoomDistance = 0f;
    //后方
    public  float behindDistance;

    /**
     * glStatus and glQuality are p2y and p2x truncated to int, and tofStatus keeps only the lowest
     * bit of the truncated p2z.
     */
    public   int  glStatus;
    public   int  tofStatus;

    public int glQuality = 0;
    public  float frontDistance;

    public TOFParameterH517(AlretraDrone drone){
        super(drone);
    }

    /**
     * Produces the same comma-terminated dump of the six floats and the frame as the per-direction
     * class.
     */
    private String getTOFLog(msg_safety_allowed_area message) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("p1x:%.2f,", message.p1x))
                .append(String.format("p1y:%.2f,", message.p1y))
                .append(String.format("p1z:%.2f,", message.p1z))
                .append(String.format("p2x:%.2f,", message.p2x))
                .append(String.format("p2y:%.2f,", message.p2y))
                .append(String.format("p2z:%.2f,", message.p2z))
                .append(String.format("frame:%d,", message.frame));

        return builder.toString();
    }

    /**
     * No sysid or frame check guards the field updates, so every message overwrites all six
     * fields; the frame only decides which log setter, if any, gets the dump.
     */
    public void setTOFParameter(msg_safety_allowed_area message){
        //记录tof数据
        if (message.frame != Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()) {
            if (message.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_FORWARD.getValue()) {
                app.mTrackUtil.setTofLog_forward(getTOFLog(message));
            } else if (message.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_REAR.getValue()) {
                app.mTrackUtil.setTofLog_rear(getTOFLog(message));
            } else if (message.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_LEFT.getValue()) {
                app.mTrackUtil.setTofLog_left(getTOFLog(message));
            } else if (message.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_RIGHT.getValue()) {
                app.mTrackUtil.setTofLog_right(getTOFLog(message));
            } else if (message.frame == Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_TOP.getValue()) {
                app.mTrackUtil.setTofLog_top(getTOFLog(message));
            }
        }
        // Float division keeps fractions, so p1x 155 gives frontDistance 1.55.
        frontDistance = message.p1x/100;
        bottoomDistance = message.p1y/100;
        behindDistance = message.p1z/100;
        // For example, p2z 3.7 truncates to 3 and 3 & 1 gives 1; the mask means tofStatus is
        // always 0 or 1.
        tofStatus = ((int)(message.p2z)) & 0x1 ;
        glStatus = (int)(message.p2y);
        glQuality = (int)(message.p2x);
        // Fires after every message, once all six fields hold the new values.
        myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.HE_TOF_REFRESH, CommonNotify.DEFAUL);
    }

    public int getGlQuality() {
        return glQuality;
    }

    public void setGlQuality(int glQuality) {
        this.glQuality = glQuality;
    }

    public  int getGlStatus() {
        return glStatus;
    }

    /**
     * Like every setter here, it changes only the cached value, and the next message overwrites
     * it.
     */
    public void setGlStatus(int glStatus) {
        this.glStatus = glStatus;
    }

    public  int getTofStatus() {
        return tofStatus;
    }

    public void setTofStatus(int tofStatus) {
        this.tofStatus = tofStatus;
    }

    public float getFrontDistance() {
        return frontDistance;
    }

    public void setFrontDistance(float frontDistance) {
        this.frontDistance = frontDistance;
    }

    public float getBottoomDistance() {
        return bottoomDistance;
    }

    public void setBottoomDistance(float bottoomDistance) {
        this.bottoomDistance = bottoomDistance;
    }

    public float getBehindDistance() {
        return behindDistance;
    }

    public void setBehindDistance(float behindDistance) {
        this.behindDistance = behindDistance;
    }

    /**
     * Holds codes 0 to 3, and getValue returns the constructor argument; no method in this class
     * maps a field onto these constants.
     */
    public enum OPTFLOW_STATUS{
        OPTFLOW_NORMAL(0),
        OPTFLOW_LOW_LIGHT(1),
        OPTFLOW_RANGE_LIMIT(2),
        OPTFLOW_ERROR(3);


        private  int  value ;

        OPTFLOW_STATUS(int   value){
          this.value = value;
        }

        public  int  getValue(){
            return  value;
        }
    }



}
