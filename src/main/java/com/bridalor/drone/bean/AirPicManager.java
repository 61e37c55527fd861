/*
 * The aircraft's pic file list, filled one param_value entry at a time; when the last entry has
 * arrived the album screens are told through RxBus (PIC_LIST_TRA_COMPLETE).
 */
package com.bridalor.drone.bean;

import com.MAVLink.common.msg_param_value;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.alretra.drone.h517A.picPre.bean.PicBean;
import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.briverel.hubsanlib.commonutils.rx.RxBus;

import java.util.ArrayList;

/**
 * Picture list built one entry per received message; the list keeps arrival order and is emptied
 * only by clear.
 */
public class AirPicManager {
    public ArrayList<PicBean> picList = new ArrayList<>();

    /**
     * Each message becomes one PicBean, named from param_value2 and indexed by param_index.
     * Duplicates are skipped through contains, which relies on PicBean.equals, so what counts as a
     * duplicate is decided there.
     */
    public void setPicList(msg_param_value mav) {
        PicBean bean = new PicBean();
        // trim strips leading and trailing characters up to U+0020, which includes NUL padding in
        // the fixed-size byte field.
        bean.setServiceName(new String(mav.param_value2).trim());
        bean.setSourceIndex(mav.param_index);
        fill(bean, PicFileParameter.filePath_big);
        if (!picList.contains(bean)) {
            picList.add(bean);
        }
    }

    /** 缩略图/原图路径；日期取自文件名中的 yyMMddHHmm（文件名最多 16 字符） */
    static void fill(PicBean bean, String detailsDir) {
        String name = bean.getServiceName();
        bean.setThumbnailPath(PicFileParameter.filePath + name);
        bean.setDetailsName(name);
        bean.setDetailsPath(detailsDir + name);
        // Takes the first run of ten digits in the name. If no such run exists, the date stays
        // unset, and a parse failure is swallowed the same way. The formatter uses the device's
        // default time zone.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d{10}").matcher(name);
        try {
            if (m.find()) bean.setDate(new java.text.SimpleDateFormat("yyMMddHHmm").parse(m.group()).getTime());
        } catch (java.text.ParseException ignored) {
        }
    }

    public void setRefreshData(String lastName) {
        // postSticky keeps the last event, so a subscriber that registers after the list finished
        // still receives it along with lastName.
        RxBus.getDefault().postSticky(new MessageBus(lastName, "PIC_LIST_TRA_COMPLETE"));
    }

    public void clear() {
        picList.clear();
    }
}
