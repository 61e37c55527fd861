/*
 * The live broadcast the app started (rtmp push to the address the user set). completeLive ends it.
 */
package com.bridalio.utils;

import android.app.Activity;

import com.bridalio.LiveStreamModel;

public class CreateBroadcast {
    /** 正在进行的直播，没有时为 null */
    public static CreateBroadcast broadcast;

    /** 结束直播并停止推流 */
    public void completeLive(Activity activity) {
        if (LiveStreamModel.liveStreamModel != null) {
            LiveStreamModel.liveStreamModel.closeLiveStream(activity);
        }
        broadcast = null;
    }
}
