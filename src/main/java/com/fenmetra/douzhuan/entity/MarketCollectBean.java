/*
 * Carries summary totals, two rates and one count as a serializable bean; every total and rate is
 * kept as text and is null until set, while unPayCount is an int that reads 0 when never set.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class MarketCollectBean implements Serializable {

    /**
     * Totals are strings, so a caller doing arithmetic must parse them first, for example with new
     * BigDecimal(text), which fails on null or non-numeric text.
     */
    private String alipayTotalPriceTotal;
    private String pubSharePreFeeTotal;
    private String pubShareFeeTotal;
    private String refundFeeTotal;
    private int unPayCount;
    /**
     * Rates are plain text too; nothing here checks their range or whether they carry a percent
     * sign.
     */
    private String unPayRate;
    private String refundRate;

    public String getAlipayTotalPriceTotal() {
        return alipayTotalPriceTotal;
    }

    public void setAlipayTotalPriceTotal(String alipayTotalPriceTotal) {
        this.alipayTotalPriceTotal = alipayTotalPriceTotal;
    }

    public String getPubSharePreFeeTotal() {
        return pubSharePreFeeTotal;
    }

    public void setPubSharePreFeeTotal(String pubSharePreFeeTotal) {
        this.pubSharePreFeeTotal = pubSharePreFeeTotal;
    }

    public String getPubShareFeeTotal() {
        return pubShareFeeTotal;
    }

    public void setPubShareFeeTotal(String pubShareFeeTotal) {
        this.pubShareFeeTotal = pubShareFeeTotal;
    }

    public String getRefundFeeTotal() {
        return refundFeeTotal;
    }

    public void setRefundFeeTotal(String refundFeeTotal) {
        this.refundFeeTotal = refundFeeTotal;
    }

    public int getUnPayCount() {
        return unPayCount;
    }

    public void setUnPayCount(int unPayCount) {
        this.unPayCount = unPayCount;
    }

    public String getUnPayRate() {
        return unPayRate;
    }

    public void setUnPayRate(String unPayRate) {
        this.unPayRate = unPayRate;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(String refundRate) {
        this.refundRate = refundRate;
    }
}
