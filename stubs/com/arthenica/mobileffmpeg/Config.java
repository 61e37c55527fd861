// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): return codes, log callback and the
// output of the last command run by FFmpeg.execute.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile LogCallback logCallback;
    static final StringBuffer lastOutput = new StringBuffer();

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static String getLastCommandOutput() {
        return lastOutput.toString();
    }
}
