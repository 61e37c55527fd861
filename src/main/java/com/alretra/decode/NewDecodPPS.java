/*
 * Reads the picture size out of an H.264 SPS: it finds the start code, strips emulation-prevention
 * bytes into rbsp, then walks the SPS fields with an MSB-first bit reader. bits, ue and se all
 * advance the shared static bitPos, so each call resets rbsp and bitPos first, and the method is
 * synchronized because concurrent calls would share that cursor.
 */
package com.alretra.decode;

/**
 * 从 H.264 SPS 中解析画面宽高
 */
public class NewDecodPPS {

    private static byte[] rbsp;
    private static int bitPos;

    /**
     * @param sps 含起始码的 SPS 单元
     * @return {宽, 高}，解析失败返回 null
     */
    public static synchronized int[] getSizeFromSps(byte[] sps) {
        try {
            int start = 0;
            while (start + 2 < sps.length && !(sps[start] == 0 && sps[start + 1] == 0 && sps[start + 2] == 1)) start++;
            start += 3;
            // 去掉防竞争字节 00 00 03
            byte[] buf = new byte[sps.length];
            int n = 0, zeros = 0;
            // Starts one byte past the start code to skip the NAL header; a 03 after two zero
            // bytes is dropped and resets the count, so 00 00 03 01 is copied as 00 00 01.
            for (int i = start + 1; i < sps.length; i++) {
                if (zeros >= 2 && sps[i] == 3) {
                    zeros = 0;
                    continue;
                }
                zeros = sps[i] == 0 ? zeros + 1 : 0;
                buf[n++] = sps[i];
            }
            rbsp = buf;
            bitPos = 0;
            int profile = bits(8);
            // The 16 bits are the constraint flags and level_idc; the ue that follows is the SPS
            // id.
            bits(16);
            ue();
            int chroma = 1;
            // Only these profiles carry chroma format, bit depths and scaling lists; every other
            // profile keeps chroma 1 (4:2:0).
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                    || profile == 83 || profile == 86 || profile == 118 || profile == 128) {
                chroma = ue();
                if (chroma == 3) bits(1);
                ue();
                ue();
                bits(1);
                if (bits(1) == 1) {
                    for (int i = 0; i < (chroma != 3 ? 8 : 12); i++) {
                        if (bits(1) == 1) {
                            int last = 8, next = 8;
                            for (int j = 0; j < (i < 6 ? 16 : 64); j++) {
                                // Scaling values are read only to move the cursor past them; once
                                // next becomes 0, the rest of the list consumes no bits.
                                if (next != 0) next = (last + se() + 256) % 256;
                                last = next == 0 ? last : next;
                            }
                        }
                    }
                }
            }
            ue();
            int pocType = ue();
            if (pocType == 0) {
                ue();
            } else if (pocType == 1) {
                bits(1);
                se();
                se();
                int cycle = ue();
                for (int i = 0; i < cycle; i++) se();
            }
            ue();
            bits(1);
            int wMbs = ue() + 1;
            int hMaps = ue() + 1;
            int frameMbsOnly = bits(1);
            if (frameMbsOnly == 0) bits(1);
            bits(1);
            int width = wMbs * 16;
            // With frameMbsOnly 0, map units are field pairs, so the height doubles.
            int height = (2 - frameMbsOnly) * hMaps * 16;
            if (bits(1) == 1) {
                int l = ue(), r = ue(), t = ue(), b = ue();
                int cropX = chroma == 0 || chroma == 3 ? 1 : 2;
                // For progressive 4:2:0, cropY is 2: 68 map units give 1088 rows, and a bottom
                // crop of 4 leaves 1088 - 4*2 = 1080.
                int cropY = (chroma == 1 ? 2 : 1) * (2 - frameMbsOnly);
                width -= (l + r) * cropX;
                height -= (t + b) * cropY;
            }
            return new int[]{width, height};
        } catch (Exception e) {
            // Any exception, such as reading past the end of rbsp, makes the method return null.
            return null;
        }
    }

    private static int bits(int n) {
        int v = 0;
        for (int i = 0; i < n; i++) {
            v = (v << 1) | ((rbsp[bitPos >> 3] >> (7 - (bitPos & 7))) & 1);
            bitPos++;
        }
        return v;
    }

    private static int ue() {
        int zeros = 0;
        while (bits(1) == 0) zeros++;
        // Exp-Golomb: for the bits 00111 it counts two zeros, reads 11 and returns 3 + 3 = 6.
        return (1 << zeros) - 1 + bits(zeros);
    }

    private static int se() {
        int k = ue();
        // Maps k = 1, 2, 3, 4 to 1, -1, 2, -2.
        return (k & 1) == 1 ? (k + 1) / 2 : -(k / 2);
    }
}
