/*
 * The aircraft's pic file list, filled one param_value entry at a time; when the last entry has
 * arrived the album screens are told through RxBus (PIC_LIST_TRA_COMPLETE).
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.briverel.hubsanlib.commonutils.rx.RxBus;

import java.util.ArrayList;

public class AirPicManager {
    public ArrayList<PicBean> picList = new ArrayList<>();

    public void setPicList(msg_param_value mav) {
        PicBean bean = new PicBean();
        bean.setServiceName(new String(mav.param_value2).trim());
        bean.setSourceIndex(mav.param_index);
        if (!picList.contains(bean)) {
            picList.add(bean);
        }
    }

    public void setRefreshData(String lastName) {
        RxBus.getDefault().postSticky(new MessageBus(lastName, "PIC_LIST_TRA_COMPLETE"));
    }

    public void clear() {
        picList.clear();
    }
}
