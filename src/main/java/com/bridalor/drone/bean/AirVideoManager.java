/*
 * The aircraft's video file list, filled one param_value entry at a time; when the last entry has
 * arrived the album screens are told through RxBus (VIDEO_LIST_TRA_COMPLETE).
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.briverel.hubsanlib.commonutils.rx.RxBus;

import java.util.ArrayList;

public class AirVideoManager {
    public ArrayList<PicBean> videoList = new ArrayList<>();
    public boolean isOnlinePlaying;

    public void setVideoList(msg_param_value mav) {
        PicBean bean = new PicBean();
        bean.setServiceName(new String(mav.param_value2).trim());
        bean.setSourceIndex(mav.param_index);
        AirPicManager.fill(bean, PicFileParameter.filePath_video);
        if (!videoList.contains(bean)) {
            videoList.add(bean);
        }
    }

    public void setRefreshData(String lastName) {
        RxBus.getDefault().postSticky(new MessageBus(lastName, "VIDEO_LIST_TRA_COMPLETE"));
    }

    public void clear() {
        videoList.clear();
    }
}
