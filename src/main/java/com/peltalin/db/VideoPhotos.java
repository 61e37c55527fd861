/*
 * Holds one imported clip or photo as a LitePal row; the getters and setters are its only
 * behaviour, and CutUtil.setDataToDB fills the fields before saving the row through DBDao.
 */
package com.peltalin.db;

import org.litepal.crud.LitePalSupport;

/**
 * 数据库中的一条素材记录（LitePal 表 VideoPhotos），按 photoVideoPath、type、isCollect 查询。
 */
public class VideoPhotos extends LitePalSupport {
    /**
     * CutUtil writes its VIDEO ("0") or PHOTO ("1") constant here, so the value is compared as a
     * string, not as a number.
     */
    private String type;
    private String photoVideoPath;
    private String photoVideoPlayTime;
    private String photoVideoDate;
    private String isCollect;
    private boolean select;
    /**
     * Video length in milliseconds, as stored by CutUtil.setDataToDB; photo rows leave it at 0.
     */
    private long durring;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getPhotoVideoPath() { return photoVideoPath; }
    public void setPhotoVideoPath(String photoVideoPath) { this.photoVideoPath = photoVideoPath; }
    public String getPhotoVideoPlayTime() { return photoVideoPlayTime; }
    public void setPhotoVideoPlayTime(String photoVideoPlayTime) { this.photoVideoPlayTime = photoVideoPlayTime; }
    public String getPhotoVideoDate() { return photoVideoDate; }
    public void setPhotoVideoDate(String photoVideoDate) { this.photoVideoDate = photoVideoDate; }
    public String getIsCollect() { return isCollect; }
    public void setIsCollect(String isCollect) { this.isCollect = isCollect; }
    public boolean getSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public long getDurring() { return durring; }
    public void setDurring(long durring) { this.durring = durring; }
}
