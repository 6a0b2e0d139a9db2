package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Aggregate of user sections; equals and hashCode cover all five, so changing any section changes
 * equality.
 */
public class UserBean implements Serializable {


    private UserDetailBean user;
    private CommodityCountBean commodityCount;
    private List<UserMessagesBean> userMessages;
    private BindFromUser bind;
    private BalanceBean balance;

    public BindFromUser getBind() {
        return bind;
    }

    public void setBind(BindFromUser bind) {
        this.bind = bind;
    }

    public UserDetailBean getUser() {
        return user;
    }

    public void setUser(UserDetailBean user) {
        this.user = user;
    }

    public CommodityCountBean getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(CommodityCountBean commodityCount) {
        this.commodityCount = commodityCount;
    }

    public List<UserMessagesBean> getUserMessages() {
        return userMessages;
    }

    public void setUserMessages(List<UserMessagesBean> userMessages) {
        this.userMessages = userMessages;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    @Override
    public boolean equals(Object o) {
        if(this==o) {
            return true;
        }
        // Calls equals on each of this bean's sections, so a null section here throws
        // NullPointerException instead of returning false; a null section only on the other side
        // compares unequal.
        if(o instanceof UserBean){
            UserBean bean= (UserBean) o;
            // Sections are checked in a fixed order and the first mismatch returns false right
            // away.
            if(!getUser().equals(bean.getUser())){
                return false;
            }
            if(!getCommodityCount().equals(bean.getCommodityCount())){
                return false;
            }
            if(!getUserMessages().equals(bean.getUserMessages())){
                return false;
            }
            if(!getBind().equals(bean.getBind())){
                return false;
            }
            if(!getBalance().equals(bean.getBalance())){
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so hashing works even where equals would throw on a null
        // section.
        return Objects.hash(getUser(), getCommodityCount(), getUserMessages(), getBind(), getBalance());
    }

    @Override
    public String toString() {
        // Prints each section through its own toString; a null section shows as null.
        return "UserBean{" +
                "user=" + user +
                ", commodityCount=" + commodityCount +
                ", userMessages=" + userMessages +
                ", bind=" + bind +
                ", balance=" + balance +
                '}';
    }
}
