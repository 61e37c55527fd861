// Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg): hands the command to the system's
// ffmpeg binary (Debian package ffmpeg) through ProcessBuilder; each output line goes to the log
// callback. execute blocks until ffmpeg exits; cancel ends the running command.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static volatile Process process;
    private static volatile boolean cancelled;

    public static int execute(String[] arguments) {
        Config.lastOutput.setLength(0);
        cancelled = false;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.addAll(Arrays.asList(arguments));
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            process = p;
            BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Config.lastOutput.append(line).append('\n');
                LogCallback callback = Config.logCallback;
                if (callback != null) callback.apply(new LogMessage(line));
            }
            int rc = p.waitFor();
            return cancelled ? Config.RETURN_CODE_CANCEL : rc;
        } catch (Exception e) {
            Config.lastOutput.append(e.getMessage()).append('\n');
            return 1;
        } finally {
            process = null;
        }
    }

    public static void cancel() {
        Process p = process;
        if (p != null) {
            cancelled = true;
            p.destroy();
        }
    }
}
