/*
 * Models one page of a paged commodity list: the page number, page size, total count, page count
 * and that page's rows as CommodityDetailBean items. Nothing here computes or checks these values;
 * pages is stored as set, not derived from total and pageSize. The nested row class is
 * Serializable and the page wrapper is not, so a single row can go into a Bundle or Intent extra,
 * but a whole page cannot go through Java serialization.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

public class CommodityBean {

    private int pageNum;
    private int pageSize;
    private int total;
    private int pages;
    /**
     * The list is null until setList is called, so callers must handle null as well as an empty
     * list.
     */
    private List<CommodityDetailBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<CommodityDetailBean> getList() {
        return list;
    }

    public void setList(List<CommodityDetailBean> list) {
        this.list = list;
    }

    /**
     * This class is static nested, so a row holds no reference to a CommodityBean and serializes
     * on its own. Every field is a primitive or a String, which Java serialization handles.
     */
    public static class CommodityDetailBean implements Serializable {

        private int userId;
        private int commodityId;
        private String commodityName;
        private String commodityCover;
        /**
         * Money values come in mixed types: commodityMoney and vipRatio are ints, while vipMoney,
         * coupon, rebate and preVideoRebate are strings that callers must parse before doing
         * arithmetic.
         */
        private int commodityMoney;
        /**
         * The status and flag ints here have no constants or range checks. Setters accept any int,
         * and an unset one reads as 0.
         */
        private int commodityStatus;
        private int videoApplyStatus;
        private int entityApplyStatus;
        private int grassVideo;

        /**
         * createTime is kept as the raw string; this class does no date parsing.
         */
        private String createTime;
        private int videoComplete;
        private int videoInventory;

        private int bigGun;
        private int sales;
        private String coupon;

        private String vipMoney;
        private int vipRatio;

        private int commodityFrom;

        private String rebate;
        private String preVideoRebate;

        public int getVideoInventory() {
            return videoInventory;
        }

        public void setVideoInventory(int videoInventory) {
            this.videoInventory = videoInventory;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommodityCover() {
            return commodityCover;
        }

        public void setCommodityCover(String commodityCover) {
            this.commodityCover = commodityCover;
        }

        public int getCommodityMoney() {
            return commodityMoney;
        }

        public void setCommodityMoney(int commodityMoney) {
            this.commodityMoney = commodityMoney;
        }

        public String getVipMoney() {
            return vipMoney;
        }

        public void setVipMoney(String vipMoney) {
            this.vipMoney = vipMoney;
        }

        public int getVipRatio() {
            return vipRatio;
        }

        public void setVipRatio(int vipRatio) {
            this.vipRatio = vipRatio;
        }

        public int getCommodityStatus() {
            return commodityStatus;
        }

        public void setCommodityStatus(int commodityStatus) {
            this.commodityStatus = commodityStatus;
        }

        public int getVideoApplyStatus() {
            return videoApplyStatus;
        }

        public void setVideoApplyStatus(int videoApplyStatus) {
            this.videoApplyStatus = videoApplyStatus;
        }

        public int getEntityApplyStatus() {
            return entityApplyStatus;
        }

        public void setEntityApplyStatus(int entityApplyStatus) {
            this.entityApplyStatus = entityApplyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getVideoComplete() {
            return videoComplete;
        }

        public void setVideoComplete(int videoComplete) {
            this.videoComplete = videoComplete;
        }

        public int getGrassVideo() {
            return grassVideo;
        }

        public void setGrassVideo(int grassVideo) {
            this.grassVideo = grassVideo;
        }

        public int getBigGun() {
            return bigGun;
        }

        public void setBigGun(int bigGun) {
            this.bigGun = bigGun;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public int getCommodityFrom() {
            return commodityFrom;
        }

        public void setCommodityFrom(int commodityFrom) {
            this.commodityFrom = commodityFrom;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        /**
         * preVideoRebate, like rebate, is returned as stored, and it stays null until its setter
         * runs.
         */
        public String getPreVideoRebate() {
            return preVideoRebate;
        }

        public void setPreVideoRebate(String preVideoRebate) {
            this.preVideoRebate = preVideoRebate;
        }
    }
}
