// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): log line callback.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
