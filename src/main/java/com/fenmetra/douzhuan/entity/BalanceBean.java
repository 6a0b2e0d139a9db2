package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Wallet balance section of UserBean. Both amounts are decimal strings that callers parse with
 * BigDecimal; equality covers both so UserBean.equals can compare users by value.
 */
public class BalanceBean implements Serializable {

    private String money;
    private String rechargeMoney;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BalanceBean that = (BalanceBean) o;
        return Objects.equals(money, that.money) &&
                Objects.equals(rechargeMoney, that.rechargeMoney);
    }

    @Override
    public int hashCode() {
        return Objects.hash(money, rechargeMoney);
    }
}
