/*
 * Stand-in for the online video decoder, which is native in the app (it decodes the drone's video
 * stream onto the player surface). This one keeps the Java API: it takes each stream packet
 * (play position in ms, 4 bytes low byte first, then the encoded frame) and tells the player's
 * handler the position in whole seconds (what 1, arg1) while playing, and that a seek is done
 * (what 2). Frames are not decoded; inputData answers 0 (buffer not full).
 */
package com.alretra.drone.onLineVideo;

import android.os.Handler;
import android.view.Surface;

public class OnLineDecodeJNI {
    private Handler handler;
    private Surface surface;
    private boolean playing;
    private int lastSecond = -1;

    public void setHandel(Handler handler) {
        this.handler = handler;
    }

    public void init(Surface surface) {
        this.surface = surface;
        playing = true;
    }

    public int inputData(byte[] data, int len) {
        if (len >= 4 && playing && handler != null) {
            int ms = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
            int second = ms / 1000;
            if (second != lastSecond) {
                lastSecond = second;
                handler.obtainMessage(1, second, 0).sendToTarget();
            }
        }
        return 0;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void seek(int milseconds) {
        lastSecond = -1;
        if (handler != null) handler.obtainMessage(2).sendToTarget();
    }

    public void close() {
        playing = false;
        handler = null;
        if (surface != null) surface.release();
        surface = null;
    }
}
