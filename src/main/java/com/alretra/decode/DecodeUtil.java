/*
 * Static helpers that find H.264 Annex B start codes in a byte buffer and classify the NAL unit
 * type in the header byte after them. The type is the low five bits of that byte.
 */
package com.alretra.decode;

public class DecodeUtil {

    /**
     * 视频解码工具类
     */
    static String TAG = "MediaCodec";

    /**
     * Scans begin..end-3 for the first start code. If none is found, the loop stops at end-3 and
     * that value is returned, so callers confirm the result with isHead. For example,
     * findHead(buf, 0, 10) with no start code returns 7.
     */
    public static int findHead(byte[] data, int begin, int end) {
        int i = begin;
        for (; i < end - 3; i++) {
            if (isHead(data, i)) {
                break;
            }
        }
        if (i == end) {
            return -1;
        }
        return i;
    }

    public static boolean isHead(byte[] b, int idx) {
        boolean ret = (b[idx] == 0x00 &&
                b[idx + 1] == 0x00 &&
                b[idx + 2] == 0x00 &&
                b[idx + 3] == 0x01 &&
                idx + 4 < b.length &&
                isVideoFrameHeadType(b[idx + 4]));
        // The 3-byte form 00 00 01 is accepted as well as 00 00 00 01. In both cases the following
        // header byte must be a video type.
        ret = ret || (b[idx] == 0x00 &&
                b[idx + 1] == 0x00 &&
                b[idx + 2] == 0x01 &&
                isVideoFrameHeadType(b[idx + 3]));
        return ret;
    }

    public static boolean isVideoFrameHeadType(byte head) {
        // Accepted types are 1 (non-IDR slice), 5 (IDR), 6 (SEI), 7 (SPS) and 8 (PPS). Any other
        // type is not treated as a unit boundary.
        int type = (byte) (head & 0x1F);
        return (type == 7 || type == 8 || type == 5 || type == 1 || type == 6);
    }

    public static boolean isIFram(byte head) {
        return (byte) (head & 0x1F) == 0x05;
    }

    public static boolean isPPSFram(byte head) {
        return (byte) (head & 0x1F) == 8;
    }

    public static boolean isSPSFram(byte head) {
        return (byte) (head & 0x1F) == 7;
    }

    private byte[] rbps = {0, 0, 0, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private byte[] rbps2 = {0, 0, 0, 1, 6, 1, 7, 0, 0, 3, 2, 0, 0, 6, 4, 80};

}
