/*
 * Carries video data between threads through two process-wide bounded queues, each holding up to
 * 200 byte arrays. DecodeThread takes from mOutputDatasQueue. The isNeedDecoding flag is a plain
 * static that the setter logs on every change.
 */
package com.alretra.decode;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.concurrent.ArrayBlockingQueue;

/**
 *
 * 接收、传递数据到解码器接口，简单封装了get，set和调用方法
 */
public class DataReceive {
    private static final String TAG = "MediaCodec";
    private static final int CACHE_BUFFER_SIZE=200;
    public final static ArrayBlockingQueue<byte[]> mOutputDatasQueue =new ArrayBlockingQueue<byte[]>(CACHE_BUFFER_SIZE);
    public final static ArrayBlockingQueue<byte[]> needDecodeQueue =new ArrayBlockingQueue<byte[]>(CACHE_BUFFER_SIZE);
    public static boolean isNeedDecoding;


    /**
     * Holder class: the JVM creates INSTANCE only on the first getInstance call, and class
     * initialisation makes that creation happen once.
     */
    private static class SingletonInstance {
        private static final DataReceive INSTANCE = new DataReceive();
    }

    public static DataReceive getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     *当从编码器接口获得帧数据，需要传递给解码器的提供的接口方法，内部会交给解码器线程处理
     * @param data
     */
    public void putFrameFromEncoder(byte[] data) {
        // When the queue is full, all cached chunks are dropped so the new one can always be
        // queued, keeping the newest data at the cost of a gap.
        if(mOutputDatasQueue.size()>=CACHE_BUFFER_SIZE){
            mOutputDatasQueue.clear();
        }
        mOutputDatasQueue.offer(data);
    }

    /**
     * 属于直接从接收到数据后，用于传递给解码器提供的接口
     * @param data
     */
    public void putFramerToDecode(byte[] data) {
        // No overflow handling here: offer returns false and the chunk is lost when the queue
        // already holds 200 entries.
        needDecodeQueue.offer(data);
    }

    public static boolean isIsNeedDecoding() {
        return isNeedDecoding;
    }

    public void setIsNeedDecoding(boolean isNeedDecoding) {
        DataReceive.isNeedDecoding = isNeedDecoding;
        LogX.e(TAG + " isNeedDecoding:" + DataReceive.isNeedDecoding);
    }
}
