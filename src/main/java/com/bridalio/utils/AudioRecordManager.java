/*
 * Wraps one AudioRecord: start opens the microphone and begins recording, readAudioData reads one
 * chunk per call, and stop releases the recorder, so start must come before the other two.
 */
package com.bridalio.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 直播用麦克风录音：44100Hz 双声道 16 位 PCM
 */
public class AudioRecordManager {

    /** 每次读取的字节数（40ms） */
    private static final int READ_SIZE = 7056;
    private AudioRecord audioRecord;

    public void start() {
        int min = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer holds at least two reads: 44100 samples × 2 channels × 2 bytes × 0.04 s =
        // 7056 bytes per read, so 14112 bytes.
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, READ_SIZE * 2));
        audioRecord.startRecording();
    }

    public byte[] readAudioData() {
        byte[] data = new byte[READ_SIZE];
        audioRecord.read(data, 0, data.length);
        return data;
    }

    public void stop() {
        audioRecord.stop();
        audioRecord.release();
    }
}
