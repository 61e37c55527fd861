package com.alretra.drone.equipmentManage.bean;

import java.util.List;

/**
 * 设备的异常维修记录：激活日期、异常记录、维修记录、最后一次提交飞行记录
 */
public class AbnormalList {
    private String active_date;
    private List<AbnormalBean> crash;
    private List<AbnormalBean> repairs;
    private AbnormalBean flylog_lasttime_submit;

    public String getActive_date() {
        return active_date;
    }

    public void setActive_date(String active_date) {
        this.active_date = active_date;
    }

    public List<AbnormalBean> getCrash() {
        return crash;
    }

    public void setCrash(List<AbnormalBean> crash) {
        this.crash = crash;
    }

    public List<AbnormalBean> getRepairs() {
        return repairs;
    }

    public void setRepairs(List<AbnormalBean> repairs) {
        this.repairs = repairs;
    }

    public AbnormalBean getFlylog_lasttime_submit() {
        return flylog_lasttime_submit;
    }

    public void setFlylog_lasttime_submit(AbnormalBean flylog_lasttime_submit) {
        this.flylog_lasttime_submit = flylog_lasttime_submit;
    }

}
