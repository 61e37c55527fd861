/*
 * Turns msg_safety_allowed_area messages into six direction distances, packed sensor status values
 * and a second set of coordinates, and keeps the latest values in fields that listeners read after
 * an event fires. setTOFParameter is the only entry point. It first sends a formatted dump of the
 * message to app.mTrackUtil for every frame except the bottom one, then picks a branch by the
 * sender's system id. Flight-control messages fill the distance and status fields and fire
 * TOFDATA, while gimbal messages fill frame and the p fields and fire CLOUDTOFDATA.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_safety_allowed_area;
import com.alretra.drone.h517A.common.H517Constant;
import com.alretra.drone.alretraDrone.bean.Common;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneInterfaces;
import com.bridalor.drone.AlretraDroneVariable;

public class TOFParameter extends AlretraDroneVariable {

    /**
     * Each distance starts at 0 and keeps its last value until a flight-control message whose
     * frame selects it arrives; messages with other frames leave it untouched.
     */
    public float forwardDis = 0;     // 前方距离
    public float behindDis = 0;      // 后方距离
    public float leftDis = 0;        // 左边距离
    public float rightDis = 0;       // 右边距离
    public float topDis = 0;         // 上方距离
    public float bottomDis = 0;      // 下方距离
    /**
     * These private status fields are unpacked from p1y and p1z of flight-control messages only.
     */
    private int temperature;           // 环境温度
    private int isHealth;              // 健康状态
    private int quality;               // 信号质量
    private int hotStatus;
    private int position;        // 数据位置 参照HBS_DEVICE_ORIENTATION

    /**
     * 云台ToF
     */
    public int frame;
    /**
     * These are filled only by gimbal-sourced messages; p1x holds the message's p1x truncated
     * toward zero but stored as a float.
     */
    public float p2x;
    public float p2y;
    public float p2z;
    public float p1x;

    public TOFParameter(AlretraDrone drone){
        super(drone);
    }

    /**
     * Builds one line with the six float fields to two decimals and then the frame, each entry
     * ending in a comma; for example, p1x 1.5 becomes "p1x:1.50,".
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
     * Logging and field updates are independent: a bottom-frame message is not logged, but it
     * still updates bottomDis if it comes from the flight-control id.
     */
    public void setTOFParameter(msg_safety_allowed_area message){
        //记录tof数据
        if (message.frame != Common.HBS_DEVICE_ORIENTATION.DEVICE_ORIENTATION_BOTTOM.getValue()) {
            // Only forward, rear, left, right and top frames reach a log setter; any other frame
            // value is skipped without error.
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

        // The routing key is the upper nibble of sysid, compared with the low nibble of each known
        // id; for example, sysid 0x35 gives (0x35 >> 4) & 0x0F = 3. If it matches neither id,
        // nothing is stored and no event fires.
        int sysid = (message.sysid >> 4) & 0x0F;
        //飞机上报TOF状态
        if (sysid == (H517Constant.INSTANCE.getMAV_SYSID_PLANE_FLY_CONTROL() & 0x0F)) {
            position = message.frame;
            float dis = message.p1x;
            // Frames 1 to 6 each select one distance field; any other value only updates position.
            switch (position) {
                case 0x01:
                    forwardDis = dis;
                    break;
                case 0x02:
                    behindDis = dis;
                    break;
                case 0x03:
                    leftDis = dis;
                    break;
                case 0x04:
                    rightDis = dis;
                    break;
                case 0x05:
                    topDis = dis;
                    break;
                case 0x06:
                    bottomDis = dis;
                    break;
                default:
                    break;
            }
            // p1y carries packed integer bits, so its raw IEEE 754 bit pattern is read instead of
            // its numeric value: bit 16 gives hotStatus, bits 8 to 15 give temperature and bits 0
            // to 7 give isHealth. For example, bits 0x00011A01 give hotStatus 1, temperature 26
            // and isHealth 1.
            int health = Float.floatToIntBits(message.p1y);
            hotStatus = (health >>16) & 0x1;
            temperature = (health >> 8) & 0xff;
            isHealth = health & 0xff;
            // The cast truncates toward zero, so p1z 87.9 gives quality 87.
            quality = (int) message.p1z;
            // The event fires only after every field from this message is written, so listeners
            // read a complete update.
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.TOFDATA, CommonNotify.DEFAUL);
        }
        else if (sysid == (H517Constant.INSTANCE.getMAV_SYSID_PLANE_GIMBAL() & 0x0F)) {
            // frame stores the raw message frame and is separate from position, which only the
            // flight-control branch sets.
            frame = message.frame;
            p2x = message.p2x;
            p2y = message.p2y;
            p2z = message.p2z;
            p1x = (int) message.p1x;
            myDrone.events.notifyDroneEvent(AlretraDroneInterfaces.DroneEventsType.CLOUDTOFDATA, CommonNotify.DEFAUL);
        }
    }

    public int getHotStatus() {
        return hotStatus;
    }

    public int getPosition() {
        return position;
    }

    public float getForwardDis() {
        return forwardDis;
    }

    public float getBehindDis() {
        return behindDis;
    }

    public float getLeftDis() {
        return leftDis;
    }

    public float getRightDis() {
        return rightDis;
    }

    public float getTopDis() {
        return topDis;
    }

    public float getBottomDis() {
        return bottomDis;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getIsHealth() {
        return isHealth;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * Setters only overwrite the cached value and fire no event, and the next matching message
     * replaces it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setForwardDis(float forwardDis) {
        this.forwardDis = forwardDis;
    }

    public void setBehindDis(float behindDis) {
        this.behindDis = behindDis;
    }

    public void setLeftDis(float leftDis) {
        this.leftDis = leftDis;
    }

    public void setRightDis(float rightDis) {
        this.rightDis = rightDis;
    }

    public void setTopDis(float topDis) {
        this.topDis = topDis;
    }

    public void setBottomDis(float bottomDis) {
        this.bottomDis = bottomDis;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setHotStatus(int hotStatus) {
        this.hotStatus = hotStatus;
    }

    public int getFrame() {
        return frame;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public float getP2x() {
        return p2x;
    }

    public void setP2x(float p2x) {
        this.p2x = p2x;
    }

    public float getP2y() {
        return p2y;
    }

    public void setP2y(float p2y) {
        this.p2y = p2y;
    }

    public float getP2z() {
        return p2z;
    }

    public void setP2z(float p2z) {
        this.p2z = p2z;
    }

    /**
     * Returns the whole-number value stored by the gimbal branch, as a float.
     */
    public float getP1x() {
        return p1x;
    }

    public void setP1x(float p1x) {
        this.p1x = p1x;
    }
}
