/*
 * Plain state the drone reports about itself; the message hub fills it, the screens read it.
 */
package com.bridalor.drone.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

/**
 * Every field is public and starts at 0 or false, so a screen that reads before the first report
 * sees those defaults, which look the same as a reported 0. Only some fields have accessors; the
 * rest are read and written directly.
 */
public class HCamera extends AlretraDroneVariable {
    public int wBalance = 0;
    public int camTemperature = 0;
    public int verShoot = 0; // 竖拍：1 开 / 0 关
    public int cameraMode = 0;
    public int cameraVessionID = 0;
    public int aeMode = 0;
    public int resolution = 0;
    public int darkMode = 0;
    /**
     * iSO, ISO and iso are three separate ints; writing one leaves the other two unchanged.
     */
    public int iSO = 0;
    public int exposure = 0;
    public int ev = 0;
    public boolean watermarkClose = false;
    public int recbitrateClass = 0;
    public int darkModeGain = 0;
    public int format = 0;
    public int shutterSpeed = 0;
    public int sharpness = 0;
    public int saturation = 0;
    public int timerCamStatus = 0;
    public int constrast = 0;
    public int meteringMode = 0;
    public int colorStyle = 0;
    public int ISO = 0;
    public int fpvRes = 0;
    public int SLNRaw = 0;
    public int snap_mode = 0;
    public int enPanoMode = 0;
    public int videoMode = 0;
    public int smartDetectStatus = 0;
    public int iso = 0;
    public int delayCamStatus = 0;
    public int camZoom = 0;
    /**
     * A plain flag; nothing in this class sets or clears it on its own.
     */
    public boolean appSetCamZoom = false;
    public int timerCamTime = 0;
    public int picratio = 0;
    /**
     * delayTotalNumble, like panoTotalNumble below, stays 0 until reported, so a progress ratio
     * built from it needs a zero check; with 12 of 48 taken, integer division 12 / 48 gives 0, so
     * scale first: 12 * 100 / 48 = 25.
     */
    public int delayTotalNumble = 0;
    public int delayCamNumble = 0; // 延时摄影：已拍张数
    public int delayCamProcess = 0; // 延时摄影拍完后合成视频的进度 %
    public int panoStatus = 0; // 全景拍照：1 拍摄中 / 0 未拍
    public int panoNumble = 0; // 全景：已拍张数
    public int panoTotalNumble = 0; // 全景：总张数
    public int longExposureValue = 0;
    public int superLight = 0;
    public int is48MpShoot = 0;
    public boolean saveSubtitles = false;
    public int videoBitRate = 0;
    /**
     * FPVBitRate and fpvBitRate further down are distinct fields; getFPVBitRate returns only
     * FPVBitRate.
     */
    public int FPVBitRate = 0;
    public int swValue = 0;
    public int swStatus = 0;
    public int isHLog = 0;
    public int nightMode = 0;
    public int isAutoNight = 0;
    public int fpvBitRate = 0;
    public int colorCam = 0;
    public int pic_fmt = 0;
    public int HDRTimes = 0;
    public int ctiFrmCnt = 0;
    public int AEBctiFrmCnt = 0;
    public int timeLapse = 0;
    public int isAvoidanceNewVersion = 0;
    public int fpvMode = 0;
    public int antiFlickerStatus = 0;

    public HCamera(AlretraDrone myDrone) {
        super(myDrone);
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public int getCameraVessionID() {
        return cameraVessionID;
    }

    /**
     * Reads ISO only, not iSO or iso.
     */
    public int getISO() {
        return ISO;
    }

    public int getRecbitrateClass() {
        return recbitrateClass;
    }

    public int getShutterSpeed() {
        return shutterSpeed;
    }

    public int getColorStyle() {
        return colorStyle;
    }

    public int getFpvRes() {
        return fpvRes;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public int getLongExposureValue() {
        return longExposureValue;
    }

    public int getFPVBitRate() {
        return FPVBitRate;
    }

    public int getColorCam() {
        return colorCam;
    }

    public int getIsAvoidanceNewVersion() {
        return isAvoidanceNewVersion;
    }

    /**
     * Returns the stored int as is, not a boolean, so callers compare it with 1.
     */
    public int getIsVerShoot() {
        return verShoot;
    }

    /**
     * setVerShoot, setAppSetCamZoom and setSaveSubtitles are the only setters here; every other
     * field is changed by direct assignment.
     */
    public void setVerShoot(int verShoot) {
        this.verShoot = verShoot;
    }

    public boolean isAppSetCamZoom() {
        return appSetCamZoom;
    }

    public void setAppSetCamZoom(boolean appSetCamZoom) {
        this.appSetCamZoom = appSetCamZoom;
    }



    public boolean isSaveSubtitles() {
        return saveSubtitles;
    }

    public void setSaveSubtitles(boolean saveSubtitles) {
        this.saveSubtitles = saveSubtitles;
    }





    public int getwBalance() {
        return wBalance;
    }

    public int getResolution() {
        return resolution;
    }
}
