package com.fenmetra.douzhuan.entity;

/**
 * One submitted video link in the commodity search history. checkMore is local to the list and
 * marks the row whose extra buttons are open.
 */
public class CommoditySearchBean {

    private int id;
    private String videoImg;
    private String videoUrl;
    private String createTime;
    private int promotionStatus;
    private boolean checkMore;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public boolean isCheckMore() {
        return checkMore;
    }

    public void setCheckMore(boolean checkMore) {
        this.checkMore = checkMore;
    }
}
