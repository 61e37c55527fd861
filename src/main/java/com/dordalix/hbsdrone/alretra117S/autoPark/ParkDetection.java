/*
 * Records the frame size. initDetector reports success only for positive width and height, and
 * detectionStartV2 answers opt_code 0 with zero centre and radius on every call.
 */
package com.dordalix.hbsdrone.alretra117S.autoPark;

/**
 * 降落标识识别（原为本地库的模型识别，这里没有模型）：初始化记下画面尺寸，识别总是答“未识别到”（opt_code 0）
 */
public class ParkDetection {
    private int width, height;
    private boolean initialized;

    public boolean initDetector(int width, int height, int threads, String modelPath) {
        this.width = width;
        this.height = height;
        initialized = width > 0 && height > 0;
        return initialized;
    }

    public ParkPosition detectionStartV2(byte[] rgb) {
        return new ParkPosition(0, 0, 0, 0);
    }

    public void detectionEnd() {
        initialized = false;
    }
}
