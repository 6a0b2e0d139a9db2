package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * A followed (关注) Douyin video; createTime is in seconds.
 */
public class VideoKeepBean implements Serializable {

    private String item_id;
    private long awemeId;
    private String title;
    private String cover;
    private long createTime;
    private String share_url;
    private VideoStatisticsBean statistics;
    private boolean keep;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public long getAwemeId() {
        return awemeId;
    }

    public void setAwemeId(long awemeId) {
        this.awemeId = awemeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public VideoStatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(VideoStatisticsBean statistics) {
        this.statistics = statistics;
    }

    public boolean isKeep() {
        return keep;
    }

    public void setKeep(boolean keep) {
        this.keep = keep;
    }

    /**
     * Two beans are the same video when their item_id matches, so a bean from another screen finds
     * its row with indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(item_id, ((VideoKeepBean) o).item_id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(item_id);
    }
}
