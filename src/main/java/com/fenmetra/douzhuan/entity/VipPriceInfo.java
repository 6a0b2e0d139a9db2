/*
 * Describes one priced option: an int type code plus level, price, real price and platform, kept
 * as text.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class VipPriceInfo implements Serializable {


    /**
     * vipType reads 0 when never set, while the string fields read null.
     */
    private int vipType;
    private String vipLevel;
    /**
     * vipPrice and vipRealPrice are independent strings; nothing computes one from the other or
     * compares them.
     */
    private String vipPrice;
    private String vipRealPrice;
    private String platform;

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getVipRealPrice() {
        return vipRealPrice;
    }

    public void setVipRealPrice(String vipRealPrice) {
        this.vipRealPrice = vipRealPrice;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
