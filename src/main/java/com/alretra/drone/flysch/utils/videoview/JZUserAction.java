package com.alretra.drone.flysch.utils.videoview;

/**
 * 播放器的用户操作回调。type: 0 点开始，3 暂停，4 继续，6 播放完，7/8 进出全屏，101 点封面，102 点空白处，104 点全屏按钮（列表内）。
 * objects 是 setUp 时传入的附加对象。
 */
public interface JZUserAction {
    void onEvent(int type, Object url, int screen, Object... objects);
}
