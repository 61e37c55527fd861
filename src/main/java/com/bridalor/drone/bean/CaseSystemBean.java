/*
 * The after-sales case form being filled in (phone, model, serial, problem, lost flag, flight log
 * names, picture urls). It lives on the drone so that a half-filled form survives leaving the case
 * page; null text fields mean "not entered yet".
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;

public class CaseSystemBean extends AlretraDroneVariable {
    public String phoneNum;
    public String productName;
    /**
     * 机型在产品列表中的位置
     */
    public int productId;
    public String snCode;
    public String descriptiveProblem;
    /**
     * 0 未丢失，1 丢失
     */
    public int isLost;
    /**
     * 飞行日志名，每个以 ";" 结尾
     */
    public String log;
    /**
     * 1 附带飞行日志
     */
    public int isLog;
    /**
     * 已上传图片的地址
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    public CaseSystemBean(AlretraDrone myDrone) {
        super(myDrone);
    }
}
