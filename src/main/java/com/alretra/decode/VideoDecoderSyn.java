/*
 * Wraps an Android MediaCodec H.264 decoder that renders straight to a Surface. DecodeThread calls
 * onFrame for each unit, and onFrame creates or resets the codec on demand using the SPS and PPS
 * held in DecodeThread's static fields. Each call feeds one input buffer without blocking and then
 * releases every ready output buffer for display. Errors, or a long run without a free input
 * buffer, call resetData. That clears the shared parameter sets so DecodeThread collects a new
 * SPS/PPS/I frame bundle, and it can also mark the codec for reset.
 */
package com.alretra.decode;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.h517A.common.H517Constant;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class VideoDecoderSyn {
    private MediaCodec mCodec;
    long timeT = 0;

    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Set by resetData(true). The next onFrame then calls MediaCodec.reset() on the existing codec
     * instead of creating a new one.
     */
    boolean needReset = false;
    private int width;
    private int height;
    Surface mSurface;
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC; // H.264 Advanced Video

    public VideoDecoderSyn(Surface surface, int width, int height) {
        LogX.e("dev.tester log MediaCodecUtil() width = [" + width + "], height = [" + height + "]");
        mSurface = surface;
        this.width = width;
        this.height = height;
    }

    /**
     * DecodeThread.sps and pps must already hold the current parameter sets, since they become
     * csd-0 and csd-1. Odd dimensions are rounded down to even, so 1281x721 becomes 1280x720.
     * Colour format Surface with an output surface means decoded frames are rendered to it.
     */
    private void initDecoder() {

        if (mCodec != null && needReset) {
            mCodec.reset();
            LogX.e("dev.tester log mCodec reset");
        } else {
            try {
                mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if ((width & 0x01) == 1) {
            width--;
        }
        if ((height & 0x01) == 1) {
            height--;
        }
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        ByteBuffer pps = ByteBuffer.wrap(DecodeThread.pps, 0, DecodeThread.pps.length);
        ByteBuffer sps = ByteBuffer.wrap(DecodeThread.sps, 0, DecodeThread.sps.length);
        mediaFormat.setByteBuffer("csd-0", sps);
        mediaFormat.setByteBuffer("csd-1", pps);

        LogX.e("dev.tester log initDecoder 2 " + " pps:" + Arrays.toString(DecodeThread.pps) + "  sps:" + Arrays.toString(DecodeThread.sps));
        mCodec.configure(mediaFormat, mSurface, null, 0);
        mCodec.start();
        LogX.e("dev.tester log initDecoder end");
        needReset = false;
    }

    int badCount = 0;

    /**
     * Synchronized so resetCodec and onFrame cannot use the codec at the same time. When
     * H517Constant.isReceiveRefresh is false, no decoding happens and only resetData(false) runs.
     * Always returns true.
     */
    public synchronized boolean onFrame(byte[] buf, int offset, int length, int dataType, int frameWidth, int frameHeight) {
        boolean isReceive = H517Constant.isReceiveRefresh;
        if (isReceive) {
            ByteBuffer inputBuffer = null;

            if (mCodec == null || needReset) {
                LogX.e("dev.tester log 初始化或重置:" + (System.currentTimeMillis() - timeT) + " dataType:" + dataType + " frameWidth：" + frameWidth + " needReset：" + needReset);
                initDecoder();
            }
            //dequeueInputBuffer会出现未知异常
            int inputIndex = -1;
            // Up to ten non-blocking attempts to get an input buffer. An exception triggers a
            // codec reset on the next call and ends the attempts.
            for (int i = 0; i < 10 && inputIndex < 0; i++) {
                try {
                    inputIndex = mCodec.dequeueInputBuffer(0);
                    badCount++;
                } catch (Exception e) {
                    resetData(true);
                    LogX.e("dev.tester log 重新找PPS PSP Iframe " + "Exception e:" + e);
                    e.printStackTrace();
                    return true;
                }
            }
            // badCount rises on every attempt, success included, and returns to 0 only when a
            // buffer is obtained. Three calls of ten failed attempts each reach 30 and force new
            // parameter sets without resetting the codec.
            if (badCount >= 30) {
                LogX.e("dev.tester log 重新找PPS PSP Iframe " + badCount);
                resetData(false);
            }
            if (inputIndex >= 0) {
                badCount = 0;

                inputBuffer = mCodec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                inputBuffer.put(buf, offset, length);
                try {
                    // Presentation time is always 0, so output order follows the decoder's own
                    // order.
                    mCodec.queueInputBuffer(inputIndex, 0, length, 0, 0);
                } catch (Exception e) {
                    resetData(true);
                    LogX.e("dev.tester log 重新找PPS PSP Iframe Exception e:" + e);
                    e.printStackTrace();
                }
            }


            // Drains every ready output buffer without waiting. Passing true renders each one to
            // the surface.
            int outIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
            if (outIndex >= 0) {
                while (outIndex >= 0) {
                    mCodec.releaseOutputBuffer(outIndex, true);
                    outIndex = mCodec.dequeueOutputBuffer(bufferInfo, 0);
                }
                return true;
            } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                LogX.e("dev.tester log format changed, color: "
                        + mCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT));
            }
        } else {
            resetData(false);
        }
        return true;
    }


    /**
     * After this, mCodec is null, so the next onFrame creates a new codec. It is also nulled if
     * stop or release throws.
     */
    public void stopCodec() {
        try {
            if (mCodec != null) {
                mCodec.stop();
                mCodec.release();
                mCodec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCodec = null;
        }
    }

    /**
     * Clears pending input, sets the parameter sets to the one-byte placeholder and clears
     * hasSetPPS, so DecodeThread must send a new bundle before any frame reaches the codec.
     */
    public void resetData(boolean isBad) {
        badCount = 0;
        DataReceive.getInstance().mOutputDatasQueue.clear();
        DecodeThread.hasSetPPS = false;
        DecodeThread.pps = reset;
        DecodeThread.sps = reset;
        DecodeThread.iFrame = reset;
        if (isBad) {
            needReset = true;
        }
    }

    /**
     * Runs resetData(true), releases the codec and blanks the surface. The next onFrame configures
     * a new codec with the sps and pps received after that.
     */
    public synchronized void resetCodec() {
        resetData(true);
        stopCodec();
        clearSurface();
    }

    /**
     * One-byte placeholder written into DecodeThread's parameter fields after a reset.
     */
    byte[] reset = new byte[]{0};

    /**
     * Attaches a short-lived EGL ES2 context to the decoder's surface, clears it to opaque black
     * and presents that, then destroys the surface and context and terminates the display.
     */
    private void clearSurface() {
        EGLDisplay mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1);
        int[] attribToChooseConfig = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_NONE, 0,
                EGL14.EGL_NONE
        };
        EGLConfig[] eglConfig = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(mEGLDisplay, attribToChooseConfig, 0, eglConfig, 0, eglConfig.length, numConfigs, 0);
        int[] contextAttribs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };
        EGLContext mEGLContext = EGL14.eglCreateContext(mEGLDisplay,
                eglConfig[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        int[] surfaceAttribs = {
                EGL14.EGL_NONE
        };
        EGLSurface mEGLSurface = EGL14.eglCreateWindowSurface(mEGLDisplay,
                eglConfig[0], mSurface, surfaceAttribs, 0);
        EGL14.eglMakeCurrent(mEGLDisplay, mEGLSurface, mEGLSurface, mEGLContext);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        EGL14.eglSwapBuffers(mEGLDisplay, mEGLSurface);
        EGL14.eglDestroySurface(mEGLDisplay, mEGLSurface);
        EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
        EGL14.eglTerminate(mEGLDisplay);
    }
}
