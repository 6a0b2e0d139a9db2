package com.fenmetra.douzhuan.entity;

/**
 * Merchant header of the store detail screen.
 */
public class MerchantDetailBean {

    private String merchantLogo;
    private String merchantName;
    private int merchantCargoNum;

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMerchantCargoNum() {
        return merchantCargoNum;
    }

    public void setMerchantCargoNum(int merchantCargoNum) {
        this.merchantCargoNum = merchantCargoNum;
    }
}
