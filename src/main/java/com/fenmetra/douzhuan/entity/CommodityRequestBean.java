package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

/**
 * Filter for the home commodity list, sent field by field to pri/index/commodityList. Every value
 * is a string; null leaves that filter out.
 */
public class CommodityRequestBean implements Serializable {

    private String sort; //1-6 排序
    private String dateStr;
    private String discounts; //0 全部 1 有券 2 无券
    private String minSale;
    private String maxSale;
    private String minMoney;
    private String maxMoney;
    private String minRatio;
    private String maxRatio;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getMinSale() {
        return minSale;
    }

    public void setMinSale(String minSale) {
        this.minSale = minSale;
    }

    public String getMaxSale() {
        return maxSale;
    }

    public void setMaxSale(String maxSale) {
        this.maxSale = maxSale;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(String minMoney) {
        this.minMoney = minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(String maxMoney) {
        this.maxMoney = maxMoney;
    }

    public String getMinRatio() {
        return minRatio;
    }

    public void setMinRatio(String minRatio) {
        this.minRatio = minRatio;
    }

    public String getMaxRatio() {
        return maxRatio;
    }

    public void setMaxRatio(String maxRatio) {
        this.maxRatio = maxRatio;
    }
}
