package com.fenmetra.douzhuan.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * The user section of UserBean. vipLevel 0 is no VIP, 1 common, 2 super, 3 or more team; vipDate
 * is yyyy-MM-dd. Equality covers every field so UserBean.equals can compare users by value.
 */
public class UserDetailBean implements Serializable {

    private String userId;
    private String userKey;
    private String userName;
    private String userPhone;
    private String userProfile; //头像
    private String userEmail;
    private int vipLevel;
    private String vipDate;
    private int userStatus; //2 低级会员
    private int contactStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getVipDate() {
        return vipDate;
    }

    public void setVipDate(String vipDate) {
        this.vipDate = vipDate;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(int contactStatus) {
        this.contactStatus = contactStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserDetailBean that = (UserDetailBean) o;
        return vipLevel == that.vipLevel &&
                userStatus == that.userStatus &&
                contactStatus == that.contactStatus &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(userKey, that.userKey) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(userPhone, that.userPhone) &&
                Objects.equals(userProfile, that.userProfile) &&
                Objects.equals(userEmail, that.userEmail) &&
                Objects.equals(vipDate, that.vipDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, userKey, userName, userPhone, userProfile, userEmail, vipLevel, vipDate, userStatus, contactStatus);
    }
}
