package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of DOU+ monitoring records.
 */
public class DouPlusBean {

    private List<DouPlusListBean> list;
    private int pageNum;
    private int pages;

    public List<DouPlusListBean> getList() {
        return list;
    }

    public void setList(List<DouPlusListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * One monitored DOU+ order; warnStatus 0 未开始, 1 监控中, 2 已结束, 3 监控警告.
     */
    public static class DouPlusListBean implements Serializable {

        private int id;
        private String videoId;
        private String dyAutoId;
        private String itemId;
        private String title;
        private String cover;
        private String dyName;
        private String startTime; //yyyy-MM-dd HH:mm:ss
        private String endTime;
        private int identity; //0 用户 其他 粉丝
        private String money;
        private int playCount;
        private String warnMoney;
        private int warnStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getDyAutoId() {
            return dyAutoId;
        }

        public void setDyAutoId(String dyAutoId) {
            this.dyAutoId = dyAutoId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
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

        public String getDyName() {
            return dyName;
        }

        public void setDyName(String dyName) {
            this.dyName = dyName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public String getWarnMoney() {
            return warnMoney;
        }

        public void setWarnMoney(String warnMoney) {
            this.warnMoney = warnMoney;
        }

        public int getWarnStatus() {
            return warnStatus;
        }

        public void setWarnStatus(int warnStatus) {
            this.warnStatus = warnStatus;
        }
    }
}
