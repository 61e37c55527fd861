package com.bridalio;

import android.app.Activity;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.drone.AlretraDroneApplication;
import com.alretra.drone.R;
import com.alretra.drone.h717A.bean.LiveResultBus;
import com.bridalio.utils.AudioRecordManager;
import com.priroLin.utils.CutConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LiveStreamModel {


    public static byte[] audiobyte;
    public static byte[] localPcmBuffer;
    public static LiveStreamModel liveStreamModel;

    public static boolean isUserClose = false;
    public static boolean isOpenAudio = false;

    public static FileOutputStream rtmpprogressOutput;
    public static FileOutputStream rtmpfaildOutput;
    private static AudioRecordManager manager;

    public byte[] currentBuffer;


    public static String rtmpAddress;

    public int index;
    public static boolean isOpenLivestream = false;

    public static String share_addr;
    Random random = new Random();

    /**
     * The no-argument DatagramSocket constructor binds each socket to an ephemeral local port, and
     * both are only used for sending. Both are created in one try, so if the first constructor
     * throws, neither socket is set. The new instance is also recorded in the static
     * liveStreamModel.
     */
    public LiveStreamModel() {
        if (youtubesocket == null) {
            try {
                youtubesocket = new DatagramSocket();
                youtubaudioesocket = new DatagramSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        liveStreamModel = this;
    }

    /**
     * Makes sure the CutConstants crop directory exists, removes any earlier rtmpprogress.txt and
     * rtmpfailed.txt, and opens fresh streams on them. Every log write in this class goes through
     * these two static streams, so this must run before streaming starts. An exception here leaves
     * whichever stream was not yet opened null.
     */
    public void setInit() {
        File out0 = null;
        try {
            if (!new File(CutConstants.ALRETRA_CROP_PATH).exists()) {
                new File(CutConstants.ALRETRA_CROP_PATH).mkdirs();
            }
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt").exists()) {
                out0 = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
                out0.delete();
            } else {
                out0 = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpprogress.txt");
            }
            rtmpprogressOutput = new FileOutputStream(out0);
            File out1 = null;
            if (new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt").exists()) {
                out1 = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
                out1.delete();
            } else {
                out1 = new File(CutConstants.ALRETRA_CROP_PATH + "rtmpfailed.txt");
            }
            rtmpfaildOutput = new FileOutputStream(out1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set by openAudio while the PCM reading loop runs; the loop clears it on exit so a later
     * openAudio can start a new one.
     */
    public static Thread audioThread;

    DatagramSocket youtubesocket;
    DatagramSocket youtubaudioesocket;
    FileOutputStream outputStream;
    File h264bigfile;

    /**
     * Runs off the caller's thread. It deletes any leftover rtmpttt.h264 and assigns write, which
     * makes sendData stop launching further sessions, then calls setYoutobeLiveStream. Also reused
     * as the restart path after FFmpeg exits.
     */
    private void createRtmpService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File out = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/live/rtmpttt.h264");
                if (out.exists()) {
                    out.delete();
                }
                try {
                    if (write == null) {
                        try {
                            write = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/live/rtmpttt.h264");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Thread.sleep(0);
                    setYoutobeLiveStream(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    int datecount = 0;
    /**
     * A non-null value means a session has been launched. It is cleared when FFmpeg fails and in
     * closeLiveStream, which lets the next sendData start a new session.
     */
    File write = null;
    int framecount = 0;
    List<String> frameString = new ArrayList<>();
    List<List<Byte>> allFrameList = new ArrayList<>();
    String history = "";
    /**
     * Selects the pipeline. With 1, FFmpeg reads video from rtmpttt.h264 and only audio goes over
     * UDP; any other value, including this default of 2, sends both video and audio over UDP.
     */
    int sendmodel = 2;
    Thread sendThread = null;

    /**
     * Starts at most one sender thread, and only while a stream is open and not closed by the
     * user. The loop keeps resending whatever currentBuffer holds plus audiobyte, then sleeps
     * vtimeCount / 10 ms. For a 2000-byte frame: 2000 / 512 = 3, plus 1 gives 4, times 10 gives
     * 40, so it sleeps 4 ms and logs "l2000s40". sendThread is reset in finally so a later call
     * can start a new thread.
     */
    private void sendThreadData() {
        try {
            if (sendThread == null && isOpenLivestream && !isUserClose) {
                sendThread = new Thread(() -> {
                    try {
                        datecount += currentBuffer.length;
                        while (isOpenLivestream) {
                            byte[] videoByte;
                            int vtimeCount = 0;
                            try {
                                videoByte = currentBuffer;
                                DatagramPacket pack = new DatagramPacket(videoByte, videoByte.length, new InetSocketAddress("127.0.0.1", 11355));
                                youtubesocket.send(pack);
                                vtimeCount = 10 * (videoByte.length / 512 + 1);
                                DatagramPacket pcmPack = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                                youtubaudioesocket.send(pcmPack);
                                rtmpfaildOutput.write(("l" + (videoByte.length) + "s" + vtimeCount).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                Thread.sleep(vtimeCount / 10);
                            } catch (Exception e) {
                                rtmpfaildOutput.write(("发送帧率图像出错---" + e.getMessage()).getBytes());
                                rtmpfaildOutput.write("\n".getBytes());
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        sendThread = null;
                        e.printStackTrace();
                    } finally {
                        sendThread = null;
                    }
                });
                sendThread.start();
            }
        } catch (Throwable throwable) {
            try {
                rtmpfaildOutput.write(("出异常了" + throwable.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The buffer is kept as currentBuffer before anything else. A session is launched only when an
     * address is set, no stream is open and write is null.
     */
    public void sendData(final byte[] buffer) {
        currentBuffer = buffer;
        try {
            if (rtmpAddress != null && !isOpenLivestream && write == null) {
                createRtmpService();
            }
        } catch (Throwable throwable) {
            try {
                rtmpfaildOutput.write(("抛出throwable:" + throwable.getMessage()).getBytes());
                rtmpfaildOutput.write("\n".getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // In mode 1 the video comes from the file, so only audio is sent, and only after a session
        // exists, the user has not closed it and audiobyte is non-null.
        if (sendmodel == 1) {
            try {
                if (write != null) {
                    if (isUserClose) {
                        return;
                    }
                    if (audiobyte == null) {
                        return;
                    } else {
                        DatagramPacket pcmPack = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                        youtubaudioesocket.send(pcmPack);
                    }
                }
            } catch (Throwable throwable) {
                try {
                    rtmpfaildOutput.write(("出异常了" + throwable.getMessage()).getBytes());
                    rtmpfaildOutput.write("\n".getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Falls back to the generated buffer when no microphone data is present. If
                // localPcmBuffer has not been built yet, the video packet still goes out, and the
                // failed audio send is logged with the buffer length.
                if (audiobyte == null || audiobyte.length <= 0) {
                    audiobyte = localPcmBuffer;
                }
                DatagramPacket pack = new DatagramPacket(buffer, buffer.length, new InetSocketAddress("127.0.0.1", 11355));
                youtubesocket.send(pack);
                DatagramPacket pcmPack = new DatagramPacket(audiobyte, audiobyte.length, new InetSocketAddress("127.0.0.1", 11256));
                youtubaudioesocket.send(pcmPack);
            } catch (Throwable throwable) {
                try {
                    rtmpfaildOutput.write(("sendError:" + throwable.getMessage() + "-" + buffer.length).getBytes());
                    rtmpfaildOutput.write("\n".getBytes());
                } catch (Exception e) {
                    // failures while writing the error log are ignored
                }
            }
        }
    }

    /**
     * Resets the counter and the user-close flag, then returns without doing anything when
     * rtmpAddress is null or empty (TextUtils.isEmpty covers both).
     */
    public void setYoutobeLiveStream(boolean isSystem) {
        datecount = 0;
        isUserClose = false;
        if (TextUtils.isEmpty(rtmpAddress)) {
            return;
        } else {
            try {
                // silent placeholder PCM used when no microphone data is available
                if (localPcmBuffer == null) {
                    try {
                        // Built once and kept in the static field: all zero bytes except 0x01 at
                        // indices 0, 10, 20 and so on. It also becomes the current audiobyte.
                        byte[] audioDatat = new byte[7056];
                        for (int i = 0; i < audioDatat.length; i++) {
                            if (i % 10 == 0) {
                                audioDatat[i] = (byte) 0x01;
                            }
                        }
                        localPcmBuffer = audioDatat;
                        audiobyte = localPcmBuffer;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The arguments are joined with ";;;" and split below, so no argument, rtmpAddress
                // included, may contain ";;;". Both variants read the PCM input as stereo, 44100
                // Hz, s16le and write FLV with -y. Mode 1 reads the file in real time with -re.
                // The default variant reads video from UDP 11355 with a thread queue of 256, using
                // the ultrafast preset and 128k audio.
                String commandLine = sendmodel == 1 ? ("-re;;;-i;;;" + (new File(AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/live/rtmpttt.h264").getAbsolutePath()) + ";;;-ac;;;2;;;-ar;;;44100;;;-f;;;s16le;;;-i;;;udp://127.0.0.1:11256;;;-c:a;;;libmp3lame;;;-c:v;;;h264;;;-f;;;flv;;;-y;;;" + rtmpAddress)
                        : ("-thread_queue_size;;;256;;;-i;;;udp://127.0.0.1:11355;;;-ac;;;2;;;-ar;;;44100;;;-f;;;s16le;;;-i;;;udp://127.0.0.1:11256;;;-c:a;;;libmp3lame;;;-c:v;;;h264;;;-preset:v;;;ultrafast;;;-b:a;;;128k;;;-f;;;flv;;;-y;;;" + rtmpAddress);
                // Drops any callback left from an earlier session before the new one is installed.
                Config.enableLogCallback(null);

                final String[] commands = commandLine.split(";;;");
                // Appends every FFmpeg log line to rtmpprogress.txt. A line containing "Duration"
                // is the point at which the launching message is posted as a sticky LiveResultBus
                // event.
                Config.enableLogCallback(new LogCallback() {
                    @Override
                    public void apply(LogMessage message) {
                        String progress = message.getText();
                        if (progress.contains("Duration")) {
                            String launching = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchingLiving);
                            RxBus.getDefault().postSticky(new LiveResultBus(launching));
                        }
                        try {
                            rtmpprogressOutput.write(progress.getBytes());
                            rtmpprogressOutput.write("\n".getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Set before the FFmpeg thread starts, so sendData does not launch a second
                // session in the meantime.
                isOpenLivestream = true;
                String launch = AlretraDroneApplication.getInstance().getResources().getString(R.string.Living_launchLiving);
                RxBus.getDefault().postSticky(new LiveResultBus(launch));

                // FFmpeg.execute blocks until FFmpeg exits, so it runs on its own thread. Success
                // and cancel both clear the flag and restart unless the user closed the stream.
                // Any other code also clears write, logs the last command output to rtmpfailed.txt
                // and restarts on the same condition.
                new Thread(() -> {

                    int rc = FFmpeg.execute(commands);

                    if (rc == Config.RETURN_CODE_SUCCESS) {
                        isOpenLivestream = false;
                        try {
                            System.out.println();
                            isOpenLivestream = false;
                            if (!isUserClose) {
                                createRtmpService();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (rc == Config.RETURN_CODE_CANCEL) {
                        String lastOutput = Config.getLastCommandOutput();
                        System.out.println(lastOutput);
                        isOpenLivestream = false;
                        try {
                            System.out.println();
                            isOpenLivestream = false;
                            if (!isUserClose) {
                                createRtmpService();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String lastOutput = Config.getLastCommandOutput();
                        isOpenLivestream = false;
                        try {
                            if (write != null) {
                                write = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            write = null;
                        }
                        try {
                            rtmpfaildOutput.write(lastOutput.getBytes());
                            rtmpfaildOutput.write("\n".getBytes());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        isOpenLivestream = false;
                        if (!isUserClose) {
                            createRtmpService();
                        }
                    }
                }).start();
            } catch (Exception e) {
                // Any failure while building or starting the session leaves the stream marked
                // closed and logs the message.
                isOpenLivestream = false;
                e.printStackTrace();
                try {
                    rtmpfaildOutput.write(e.getMessage().getBytes());
                    rtmpfaildOutput.write("\n".getBytes());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * The recorder is created and started once. The loop then keeps replacing audiobyte with
     * readAudioData output for as long as isOpenAudio holds, so sendData always sends the most
     * recent PCM.
     */
    public void openAudio() {
        synchronized (LiveStreamModel.class) {
            if (manager == null) {
                manager = new AudioRecordManager();
                manager.start();
            }
            isOpenAudio = true;
        }
        if (audioThread == null) {
            audioThread = new Thread(() -> {
                while (isOpenAudio) {
                    audiobyte = manager.readAudioData();
                }
                audioThread = null;
            });
            audioThread.start();
        }
    }

    /**
     * Reports only whether the recorder exists; it stays true for about 50 ms after closeAudio,
     * because the recorder is cleared asynchronously.
     */
    public boolean isAudioOpen() {
        if (manager != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops the reading loop first, then waits 50 ms on a separate thread before stopping and
     * clearing the recorder, so the loop can see isOpenAudio as false first. If openAudio ran
     * again in the meantime, the recorder is kept for the running loop. audiobyte goes back
     * to the generated buffer, so sendData keeps sending audio.
     */
    public void closeAudio() {
        isOpenAudio = false;
        if (manager != null) {
            new Thread(() -> {
                try {
                    Thread.sleep(50);
                    synchronized (LiveStreamModel.class) {
                        if (!isOpenAudio && manager != null) {
                            manager.stop();
                            manager = null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
        audiobyte = localPcmBuffer;
    }

    /**
     * Cancels FFmpeg and sets isUserClose so the exit handler does not restart. Clearing
     * rtmpAddress stops sendData from launching a new session. The method also stops audio, clears
     * write and deletes the rtmpttt.h264 file.
     */
    public void closeLiveStream(Activity activity) {
        FFmpeg.cancel();
        isUserClose = true;
        LiveStreamModel.rtmpAddress = null;
        LiveStreamModel.share_addr = null;
        isOpenLivestream = false;
        closeAudio();
        try {
            if (write != null) {
                write = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            write = null;
        }
        try {
            File out = new File(AlretraDroneApplication.getInstance().getExternalFilesDir("flyblackhawk") + "/data/flyblackhawk/live/rtmpttt.h264");
            if (out.exists()) {
                out.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
