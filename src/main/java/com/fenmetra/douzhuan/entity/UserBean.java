/*
 * Holds one user's data as five sections, each a separate bean or list, and gives value equality
 * over them. equals and hashCode both read the same five sections through the getters, so equal
 * beans hash alike as long as each section's own equals and hashCode agree. toString prints each
 * section using its own toString.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class UserBean implements Serializable {


    /**
     * Sections are stored as given and shared with callers, so changing one after the bean is used
     * as a HashMap key changes its hash.
     */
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

    /**
     * Uses instanceof, so subclasses of UserBean can compare equal, while null or other types
     * return false.
     */
    @Override
    public boolean equals(Object o) {
        if(this==o) {
            return true;
        }
        // Compares each section null-safely, so a null section on either side compares unequal
        // unless the other side's section is null too.
        if(o instanceof UserBean){
            UserBean bean= (UserBean) o;
            if(!Objects.equals(getUser(), bean.getUser())){
                return false;
            }
            if(!Objects.equals(getCommodityCount(), bean.getCommodityCount())){
                return false;
            }
            // For the message lists, Objects.equals falls through to List.equals, which needs the
            // same elements in the same order; [a, b] and [b, a] differ.
            if(!Objects.equals(getUserMessages(), bean.getUserMessages())){
                return false;
            }
            if(!Objects.equals(getBind(), bean.getBind())){
                return false;
            }
            if(!Objects.equals(getBalance(), bean.getBalance())){
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so hashing works with null sections, as equals does.
        return Objects.hash(getUser(), getCommodityCount(), getUserMessages(), getBind(), getBalance());
    }

    /**
     * Reads the fields directly rather than through the getters; a null section prints as "null".
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "user=" + user +
                ", commodityCount=" + commodityCount +
                ", userMessages=" + userMessages +
                ", bind=" + bind +
                ", balance=" + balance +
                '}';
    }
}
