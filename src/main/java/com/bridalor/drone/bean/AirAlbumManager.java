/*
 * Routes album entries reported by the aircraft in MAVLink param_value messages to a picture list
 * or a video list, chosen by file extension. Each matching entry posts a sticky RxBus notice
 * naming its list and is handed to the matching manager. The entry whose index reaches param_count
 * triggers that manager's refresh, and clear empties both lists.
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * 无人机相册管理类
 */
public class AirAlbumManager extends AlretraDroneVariable {
    /**
     * Starts at 1; being public, it can also be changed without setDealStatus.
     */
    public int dealStatus = 1;
    public AirPicManager airPicManager;
    public AirVideoManager airvideoManager;

    public AirAlbumManager(AlretraDrone myDrone){
        super(myDrone);
        airPicManager = new AirPicManager();
        airvideoManager = new AirVideoManager();
    }

    public AirAlbumManager(){
        airPicManager = new AirPicManager();
        airvideoManager = new AirVideoManager();
    }

    //设置处理状态
    public void setDealStatus(int status){
        dealStatus = status;
    }

    //获取处理状态
    public int getDealStatus(){
        return dealStatus;
    }

    public void setMavData(msg_param_value mav){
        // The file name arrives as bytes decoded with the platform default charset. trim strips
        // padding so the suffix checks below see the real ending.
        String value = new String(mav.param_value2).trim();
        int index = mav.param_index;
        int count = mav.param_count;
        LogX.e("alex.morgan log value2Str = " + value+" index = "+index+" count = "+count);
        // Video names match on MP4 with no dot, while picture names need the dot; names matching
        // neither are logged and dropped.
        if (value.endsWith("MP4") ||
                value.endsWith("mp4") ){
            RxBus.getDefault().postSticky(new MessageBus("video list", "VIDEO_LIST"));
            airvideoManager.setVideoList(mav);
            // An index at or past count marks the last entry, for example index 12 of count 12,
            // and only then is the list refreshed, using that last name.
            if (index>=count){
                airvideoManager.setRefreshData(value);
            }
        }
        else if (value.endsWith(".JPG") ||
                value.endsWith(".jpg") ||
                value.endsWith(".DNG") ||
                value.endsWith(".dng") ||
                value.endsWith(".RAW") ||
                value.endsWith(".raw") ){
            RxBus.getDefault().postSticky(new MessageBus("pic list", "PIC_LIST"));
            airPicManager.setPicList(mav);
            if (index>=count){
                airPicManager.setRefreshData(value);
            }
        }
    }
    /**
     * Both lists are emptied together so the next listing starts fresh.
     */
    public void clear(){
        airPicManager.clear();
        airvideoManager.clear();
    }
}
