/*
 * The album requests to the drone. File requests (data, information, removal, stop and the online
 * player's start/play/pause/seek/stop) go to the album service as one packet through
 * PicUDPSendSocket:
 * CMD_REQUEST(1) + transType(1) + fileType(1) + param(4, low byte first; ms for the player) +
 * nameLen(1) + name(ASCII) + idCount(1) + ids(2 each, low byte first).
 * The file lists and the image stream switch are drone link commands (SendMsgAPIH517A).
 */
package com.alretra.drone.h517A.picPre.service;

import com.alretra.drone.h517A.picPre.service.picProtocol.PicFileParameter;
import com.briverel.hubsanlib.commonutils.LogX;
import com.bridalor.drone.AlretraDrone;

import java.nio.charset.StandardCharsets;

public class AlbumAPI {
    private static final AlbumAPI instance = new AlbumAPI();
    private AlretraDrone drone;

    public static AlbumAPI getInstance() {
        return instance;
    }

    public void init(AlretraDrone drone) {
        this.drone = drone;
    }

    public void reqPicDatasList(String name, int fileType, int transType, short[] ids) {
        request(name, fileType, transType, 0, ids);
    }

    private void request(String name, int fileType, int transType, int param, short[] ids) {
        LogX.e("AlbumAPI request " + name + " fileType=" + fileType + " transType=" + transType + " param=" + param);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] payload = new byte[9 + nameBytes.length + ids.length * 2];
        payload[0] = (byte) PicFileParameter.CMD_REQUEST;
        payload[1] = (byte) transType;
        payload[2] = (byte) fileType;
        for (int i = 0; i < 4; i++) payload[3 + i] = (byte) (param >> (8 * i));
        payload[7] = (byte) nameBytes.length;
        System.arraycopy(nameBytes, 0, payload, 8, nameBytes.length);
        int p = 8 + nameBytes.length;
        payload[p++] = (byte) ids.length;
        for (short id : ids) {
            payload[p++] = (byte) id;
            payload[p++] = (byte) (id >> 8);
        }
        PicUDPSendSocket.getInstance().send(payload);
    }

    // 停止文件传输
    public void picStop(String name) {
        request(name, 0, PicFileParameter.TRANSTYPE.TRANS_TYPE_FSTOP.value, 0, new short[0]);
    }

    public void onLineStart(String name, int milseconds) {
        request(name, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_ONLINE_START.value, milseconds, new short[0]);
    }

    public void onLinePlay(String name) {
        request(name, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_ONLINE_PLAY.value, 0, new short[0]);
    }

    public void onLinePause(String name) {
        request(name, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_ONLINE_PAUSE.value, 0, new short[0]);
    }

    public void onLineSeek(String name, int milseconds) {
        request(name, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_ONLINE_SEEK.value, milseconds, new short[0]);
    }

    public void onLineStop(String name) {
        request(name, PicFileParameter.FILETYPE.FILE_VIDEO.value, PicFileParameter.TRANSTYPE.TRANS_TYPE_ONLINE_STOP.value, 0, new short[0]);
    }

    // 图传开关
    public void requestPicStream(int onOff) {
        if (drone != null) drone.sendMsgAPIH517A.requestPicStream(onOff);
    }

    // 请求文件列表: 195 图片, 196 视频；飞机逐条回 PARAM_VALUE（文件名），由 AirAlbumManager 接收
    public void requestPicList(int type) {
        if (drone != null) drone.sendMsgAPIH517A.requestPicList(type);
    }
}
