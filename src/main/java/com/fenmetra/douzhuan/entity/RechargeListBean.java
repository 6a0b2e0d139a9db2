package com.fenmetra.douzhuan.entity;

/**
 * One recharge.
 */
public class RechargeListBean {

    private String money;
    private String createTime;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
