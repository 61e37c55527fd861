// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): one line of FFmpeg log output.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
