package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of Taobao union orders.
 */
public class MarketBean {

    private List<MarketListBean> list;
    private int pageNum;
    private int pages;

    public List<MarketListBean> getList() {
        return list;
    }

    public void setList(List<MarketListBean> list) {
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
     * One Taobao union order; tkStatus 0 待付款, 12 已付款, 3 已结算, 13 已关闭. time is a
     * number of seconds as a string and itemImg is protocol-relative.
     */
    public static class MarketListBean implements Serializable {

        private String itemTitle;
        private String adzoneName;
        private String itemImg;
        private String tkCreateTime;
        private String itemPrice;
        private String totalCommissionRate;
        private String pubSharePreFee;
        private String time;
        private int tkStatus;
        private boolean seePrivacy;
        private String tbUid;
        private String itemId;

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getAdzoneName() {
            return adzoneName;
        }

        public void setAdzoneName(String adzoneName) {
            this.adzoneName = adzoneName;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getTkCreateTime() {
            return tkCreateTime;
        }

        public void setTkCreateTime(String tkCreateTime) {
            this.tkCreateTime = tkCreateTime;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getTotalCommissionRate() {
            return totalCommissionRate;
        }

        public void setTotalCommissionRate(String totalCommissionRate) {
            this.totalCommissionRate = totalCommissionRate;
        }

        public String getPubSharePreFee() {
            return pubSharePreFee;
        }

        public void setPubSharePreFee(String pubSharePreFee) {
            this.pubSharePreFee = pubSharePreFee;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getTkStatus() {
            return tkStatus;
        }

        public void setTkStatus(int tkStatus) {
            this.tkStatus = tkStatus;
        }

        public boolean isSeePrivacy() {
            return seePrivacy;
        }

        public void setSeePrivacy(boolean seePrivacy) {
            this.seePrivacy = seePrivacy;
        }

        public String getTbUid() {
            return tbUid;
        }

        public void setTbUid(String tbUid) {
            this.tbUid = tbUid;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
    }
}
