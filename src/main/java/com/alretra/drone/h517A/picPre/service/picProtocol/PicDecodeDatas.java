/*
 * Frames and unframes album packets (layout in PicFileParameter) and hands each payload of a
 * drone packet to where it goes: file data to PicFileSave (acknowledged through
 * PicUDPACKSendSocket), notices and file information to the album screens as MessageBus, online
 * video to the drone's decoder.
 */
package com.alretra.drone.h517A.picPre.service.picProtocol;

import com.alretra.drone.file.fileUtils.PicFileSave;
import com.alretra.drone.h517A.picPre.bean.MessageBus;
import com.alretra.drone.h517A.picPre.bean.TypeCommon;
import com.alretra.drone.h517A.picPre.service.PicUDPACKSendSocket;
import com.briverel.hubsanlib.commonutils.LogX;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.bridalor.drone.AlretraDrone;

import java.nio.charset.StandardCharsets;

/**
 * Framing is static and used by both sockets; an instance only holds the drone so online video can
 * reach its decoder.
 */
public class PicDecodeDatas {
    private final AlretraDrone drone;

    public PicDecodeDatas(AlretraDrone drone) {
        this.drone = drone;
    }

    // 校验和: 数据字节（无符号）累加
    public static int checkSum(byte[] data, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += data[i] & 0xFF;
        }
        // Only the low 16 bits are kept to fit the frame's two checksum bytes, e.g. bytes 0xFF and
        // 0x02 sum to 0x0101.
        return sum & 0xFFFF;
    }

    /**
     * Frame layout: 4 head bytes, version 1, payload length (2, low byte first), payload, then the
     * payload's checksum (2, low byte first). A 3-byte payload becomes 12 bytes, and lengths above
     * 65535 wrap in the length bytes.
     */
    public static byte[] pack(byte[] payload) {
        byte[] out = new byte[7 + payload.length + 2];
        System.arraycopy(PicFileParameter.HEAD.getBytes(StandardCharsets.US_ASCII), 0, out, 0, 4);
        out[4] = 1;
        out[5] = (byte) payload.length;
        out[6] = (byte) (payload.length >> 8);
        System.arraycopy(payload, 0, out, 7, payload.length);
        int sum = checkSum(payload, payload.length);
        out[7 + payload.length] = (byte) sum;
        out[8 + payload.length] = (byte) (sum >> 8);
        return out;
    }

    /** The payload of one framed packet, or null when the frame or its checksum is wrong. */
    public static byte[] unpack(byte[] data, int len) {
        // Needs at least the 9 framing bytes and the literal head; the version byte at index 4 is
        // not checked.
        if (len < 9 || data[0] != '@' || data[1] != '#' || data[2] != '$' || data[3] != '&') return null;
        int payloadLen = (data[5] & 0xFF) | (data[6] & 0xFF) << 8;
        // Bytes beyond the declared payload and checksum are ignored.
        if (len < 9 + payloadLen) return null;
        byte[] payload = new byte[payloadLen];
        System.arraycopy(data, 7, payload, 0, payloadLen);
        int sum = (data[7 + payloadLen] & 0xFF) | (data[8 + payloadLen] & 0xFF) << 8;
        return sum == checkSum(payload, payloadLen) ? payload : null;
    }

    /**
     * Little-endian 32-bit read, e.g. bytes 01 00 00 80 give 0x80000001, a negative int.
     */
    public static int readInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    public void decode(byte[] data, int len) {
        byte[] payload = unpack(data, len);
        // An empty payload has no command byte, so it is dropped like a bad frame.
        if (payload == null || payload.length == 0) {
            LogX.e("PicDecodeDatas bad packet len=" + len);
            return;
        }
        // Decoded for every packet, though only the info, notice and meta cases use the text.
        String text = new String(payload, 1, payload.length - 1, StandardCharsets.UTF_8);
        switch (payload[0]) {
            case PicFileParameter.CMD_FILE_INFO:
                PicFileSave.getInstance().start(text);
                RxBus.getDefault().post(new MessageBus(text, TypeCommon.TRANSSTART));
                break;
            case PicFileParameter.CMD_FILE_DATA:
                // A data payload is the command, the package id (4 bytes, low byte first), then
                // file bytes; the ACK echoes the same id after the write.
                int packageId = readInt(payload, 1);
                PicFileSave.getInstance().write(packageId, payload, 5, payload.length - 5);
                PicUDPACKSendSocket.getInstance().sendAck(packageId);
                break;
            case PicFileParameter.CMD_FILE_END:
                PicFileSave.getInstance().finish();
                RxBus.getDefault().post(new MessageBus(PicFileSave.getInstance().getFilename(), TypeCommon.DOWNLOAD_SUCCESS));
                break;
            case PicFileParameter.CMD_NOTICE:
                // The text serves as both content and type, so subscribers match on the notice
                // string itself.
                RxBus.getDefault().post(new MessageBus(text, text));
                break;
            case PicFileParameter.CMD_FILE_META:
                RxBus.getDefault().post(new MessageBus(text, TypeCommon.STR_FILE_SIZE));
                break;
            case PicFileParameter.CMD_ONLINE_DATA:
                // Video bytes are dropped when no decoder is attached; the command byte is
                // stripped before passing them on.
                if (drone != null && drone.onLineJNI != null) {
                    byte[] video = new byte[payload.length - 1];
                    System.arraycopy(payload, 1, video, 0, video.length);
                    drone.onLineJNI.inputData(video, video.length);
                }
                break;
            default:
                LogX.e("PicDecodeDatas unknown cmd " + payload[0]);
        }
    }
}
