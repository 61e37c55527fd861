/*
 * App-wide holder of state shared between screens: the abnormal flight records handed to the
 * record screens, the alternate landing batch, and "don't show again" flags of the home dialogs.
 */
package com.elnotix.bean;

import java.util.List;

public class DataHolder {
    private static final DataHolder INSTANCE = new DataHolder();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    //异常（摔机、断电）的飞行记录
    private List<Object> mFileRecordAbnormal;
    //备降点批次
    private int alternateBatch;
    private boolean alternateBatchUpdate;
    private boolean noShow;
    private boolean noShowBuyCarefree;
    private boolean startService;

    public List<Object> getmFileRecordAbnormal() {
        return mFileRecordAbnormal;
    }

    public void setmFileRecordAbnormal(List<Object> mFileRecordAbnormal) {
        this.mFileRecordAbnormal = mFileRecordAbnormal;
    }

    public int getAlternateBatch() {
        return alternateBatch;
    }

    public void setAlternateBatch(int alternateBatch) {
        this.alternateBatch = alternateBatch;
    }

    public boolean isAlternateBatchUpdate() {
        return alternateBatchUpdate;
    }

    public void setAlternateBatchUpdate(boolean alternateBatchUpdate) {
        this.alternateBatchUpdate = alternateBatchUpdate;
    }

    public boolean isNoShow() {
        return noShow;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }

    public boolean isNoShowBuyCarefree() {
        return noShowBuyCarefree;
    }

    public void setNoShowBuyCarefree(boolean noShowBuyCarefree) {
        this.noShowBuyCarefree = noShowBuyCarefree;
    }

    public boolean isStartService() {
        return startService;
    }
}
