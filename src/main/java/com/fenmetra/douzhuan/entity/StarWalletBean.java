/*
 * Holds a wallet summary together with its detail entries: a total kept as text, two int counters
 * and a list of nested StarWalletDetailsBean records. The list is stored and returned by
 * reference, and each entry carries its own prices, rates, times and state codes. Both classes are
 * Serializable, so the outer bean and its entries can go through Java serialization, provided the
 * list object itself is serializable.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包明细
 */

public class StarWalletBean implements Serializable {

    /**
     * summoney is text, so any arithmetic on it needs parsing; it is not recomputed from the
     * entries in info.
     */
    private String summoney;
    /**
     * num and sum are independent ints; nothing here ties either to info.size(), and both read 0
     * when never set.
     */
    private int num;
    private int sum;
    /**
     * Stored as the caller's list, so adding to the returned list changes this bean too; null is
     * allowed.
     */
    private List<StarWalletDetailsBean> info;

    public String getSummoney() {
        return summoney;
    }

    public void setSummoney(String summoney) {
        this.summoney = summoney;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public List<StarWalletDetailsBean> getInfo() {
        return info;
    }

    public void setInfo(List<StarWalletDetailsBean> info) {
        this.info = info;
    }

    /**
     * Static, so entries can be built without an outer StarWalletBean; Serializable, because
     * entries in the outer list must be serializable for the outer bean to serialize.
     */
    public static class StarWalletDetailsBean implements Serializable{

        /**
         * id reads 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int id;
        private String itemTitle;
        private String sellerShopTitle;
        /**
         * Prices and fees are strings, keeping their decimal digits exact; convert with BigDecimal
         * before adding, because "0.1" plus "0.2" as doubles gives 0.30000000000000004.
         */
        private String payPrice;
        /**
         * Times are kept as text in the form they were set; nothing here parses or orders them, so
         * sorting these strings compares characters, not instants.
         */
        private String tkPaidTime;
        private String tkEarningTime;
        private String tradeParentId;
        /**
         * tkStatus, settlementState and refundTag are int codes that read 0 when never set;
         * rebateState, by contrast, is a String and reads null.
         */
        private int tkStatus;
        private String inviterCommissionFee;
        private String alimamaShareFee;
        /**
         * Rates are strings as well; nothing checks their range or format.
         */
        private String inviterRate;
        /**
         * itemImg is kept as a plain string and is never loaded here.
         */
        private String itemImg;
        private String alipayTotalPrice;
        private String drCommissionFee;
        private String buyerCommissionFee;
        private String buyerRate;
        private String drRate;
        private int settlementState;
        private String settlementTime;
        private String tkCreateTime;
        private int refundTag;
        /**
         * rebateState is the one state value kept as text, so compare it with equals, not ==.
         */
        private String rebateState;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public String getSellerShopTitle() {
            return sellerShopTitle;
        }

        public void setSellerShopTitle(String sellerShopTitle) {
            this.sellerShopTitle = sellerShopTitle;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getTkPaidTime() {
            return tkPaidTime;
        }

        public void setTkPaidTime(String tkPaidTime) {
            this.tkPaidTime = tkPaidTime;
        }

        public String getTkEarningTime() {
            return tkEarningTime;
        }

        public void setTkEarningTime(String tkEarningTime) {
            this.tkEarningTime = tkEarningTime;
        }

        public String getTradeParentId() {
            return tradeParentId;
        }

        public void setTradeParentId(String tradeParentId) {
            this.tradeParentId = tradeParentId;
        }

        public int getTkStatus() {
            return tkStatus;
        }

        public void setTkStatus(int tkStatus) {
            this.tkStatus = tkStatus;
        }

        public String getInviterCommissionFee() {
            return inviterCommissionFee;
        }

        public void setInviterCommissionFee(String inviterCommissionFee) {
            this.inviterCommissionFee = inviterCommissionFee;
        }

        public String getAlimamaShareFee() {
            return alimamaShareFee;
        }

        public void setAlimamaShareFee(String alimamaShareFee) {
            this.alimamaShareFee = alimamaShareFee;
        }

        public String getInviterRate() {
            return inviterRate;
        }

        public void setInviterRate(String inviterRate) {
            this.inviterRate = inviterRate;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getAlipayTotalPrice() {
            return alipayTotalPrice;
        }

        public void setAlipayTotalPrice(String alipayTotalPrice) {
            this.alipayTotalPrice = alipayTotalPrice;
        }

        public String getDrCommissionFee() {
            return drCommissionFee;
        }

        public void setDrCommissionFee(String drCommissionFee) {
            this.drCommissionFee = drCommissionFee;
        }

        public String getBuyerCommissionFee() {
            return buyerCommissionFee;
        }

        public void setBuyerCommissionFee(String buyerCommissionFee) {
            this.buyerCommissionFee = buyerCommissionFee;
        }

        public String getBuyerRate() {
            return buyerRate;
        }

        public void setBuyerRate(String buyerRate) {
            this.buyerRate = buyerRate;
        }

        public String getDrRate() {
            return drRate;
        }

        public void setDrRate(String drRate) {
            this.drRate = drRate;
        }

        public int getSettlementState() {
            return settlementState;
        }

        public void setSettlementState(int settlementState) {
            this.settlementState = settlementState;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public String getTkCreateTime() {
            return tkCreateTime;
        }

        public void setTkCreateTime(String tkCreateTime) {
            this.tkCreateTime = tkCreateTime;
        }

        public int getRefundTag() {
            return refundTag;
        }

        public void setRefundTag(int refundTag) {
            this.refundTag = refundTag;
        }

        public String getRebateState() {
            return rebateState;
        }

        public void setRebateState(String rebateState) {
            this.rebateState = rebateState;
        }
    }
}
