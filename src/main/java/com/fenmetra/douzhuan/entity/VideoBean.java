package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a Douyin account's videos; cursor is sent back to get the next page.
 */
public class VideoBean {

    private int error_code;
    private long cursor;
    private boolean has_more;
    private List<VideoListBean> list;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<VideoListBean> getList() {
        return list;
    }

    public void setList(List<VideoListBean> list) {
        this.list = list;
    }

    /**
     * One Douyin video. awemeId is 0 until it is looked up; create_time is in seconds.
     */
    public static class VideoListBean implements Serializable {

        private String item_id;
        private long awemeId;
        private String title;
        private String cover;
        private long create_time;
        private String share_url;
        private VideoStatisticsBean statistics;
        private boolean keep; //是否已关注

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

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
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
    }
}
